/*
 * Wi-Fi counterpart of EmbLte with the same three keys, so both deserialize from identically
 * shaped JSON.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbWifi(
    @SerializedName("address")
    val address: String?,
    @SerializedName("internet_connection")
    val internetConnection: Boolean?,
    @SerializedName("isDevExist")
    val isDevExist: Boolean?
)
