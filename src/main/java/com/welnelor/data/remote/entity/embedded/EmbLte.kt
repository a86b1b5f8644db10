/*
 * Gson maps the JSON keys onto the LTE link's address and two flags, and any key absent from the
 * payload leaves its property null.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbLte(
    @SerializedName("address")
    val address: String?,
    @SerializedName("internet_connection")
    val internetConnection: Boolean?,
    @SerializedName("isDevExist")
    val isDevExist: Boolean?
)
