/*
 * Gson model pairing an integer status with a type string, either of which may be null.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbEss(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("type")
    val type: String?
)
