/*
 * Gson reads the network's ip, integer status and type string, and absent keys stay null.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbNetwork(
    @SerializedName("ip")
    val ip: String?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("type")
    val type: String?
)
