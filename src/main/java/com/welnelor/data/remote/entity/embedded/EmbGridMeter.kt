/*
 * Gson model with the same status and type fields as EmbEss and EmbGateway.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbGridMeter(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("type")
    val type: String?
)
