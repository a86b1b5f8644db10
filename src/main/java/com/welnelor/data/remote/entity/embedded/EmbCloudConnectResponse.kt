/*
 * Without @SerializedName, Gson reads status, time and type from JSON keys of exactly those names.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbCloudConnectResponse(
    val status: Long?,
    val time: String?,
    val type: Long?,
    @SerializedName("error_code")
    val errorCode: Long?
)
