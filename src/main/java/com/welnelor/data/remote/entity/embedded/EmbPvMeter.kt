/*
 * Holds the pv_meter object's integer status and type string, both nullable.
 */
package com.welnelor.data.remote.entity.embedded

import com.google.gson.annotations.SerializedName

data class EmbPvMeter(
    @SerializedName("status")
    val status: Int?,
    @SerializedName("type")
    val type: String?
)
