/*
 * Gson parses a Wi-Fi status reply, turning its nested ap_info object into WifiApInfo.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

/**
 * apInfo is null when the reply has no ap_info key.
 */
data class WifiInfoResponse(
    @SerializedName("ap_info")
    val apInfo: WifiApInfo?,
    @SerializedName("error_code")
    val errorCode: Int?,
    @SerializedName("status")
    val status: Int?
)
