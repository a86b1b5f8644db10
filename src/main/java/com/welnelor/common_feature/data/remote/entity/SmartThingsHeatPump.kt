package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Same JSON shape as SmartThingsTV.
 */
@Serializable
data class SmartThingsHeatPump(
    @SerialName("colec_dt")
    val colecDt: String?,
    val gen: Double?
)
