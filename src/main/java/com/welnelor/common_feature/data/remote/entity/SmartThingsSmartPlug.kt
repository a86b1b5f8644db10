/*
 * Decodes one kotlinx.serialization record, reading JSON key colec_dt into colecDt; both fields
 * accept JSON null.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartThingsSmartPlug(
    @SerialName("colec_dt")
    val colecDt: String?,
    val gen: Double?
)
