/*
 * Gson model with a nullable integer status and type string, the same shape as EmbEss.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbGateway(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("type")
    val type: String?
)
