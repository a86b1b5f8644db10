/*
 * Gson builds one access point entry from JSON.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

/**
 * The security type, strength and type fields stay as raw integers, with no mapping applied here.
 */
data class WifiApInfo(
    @SerializedName("sec_type")
    val secType: Int?,
    @SerializedName("ssid")
    val ssid: String?,
    @SerializedName("strength")
    val strength: Int?,
    @SerializedName("type")
    val type: Int?
)
