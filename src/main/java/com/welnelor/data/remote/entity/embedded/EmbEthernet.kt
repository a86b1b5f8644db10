/*
 * Gson model of the Ethernet link; unlike the snake_case keys, "isDevExist" is read in camelCase.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbEthernet(
    @SerializedName("address")
    val address: String?,
    @SerializedName("internet_connection")
    val internetConnection: Boolean?,
    @SerializedName("isDevExist")
    val isDevExist: Boolean?
)
