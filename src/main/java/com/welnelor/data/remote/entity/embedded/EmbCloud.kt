/*
 * Cloud link as parsed by Gson: two URLs, an integer status and a type, each of them nullable.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbCloud(
    @SerializedName("cloud_url")
    val cloudUrl: String?,
    @SerializedName("daq_api_url")
    val daqApiUrl: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("type")
    val type: String?
)
