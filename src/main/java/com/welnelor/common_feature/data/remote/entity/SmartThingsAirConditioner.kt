/*
 * kotlinx.serialization reads the colec_dt key into colecDt; both fields accept JSON null.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartThingsAirConditioner(
    @SerialName("colec_dt") val colecDt: String?,
    val gen: Double?,
)
