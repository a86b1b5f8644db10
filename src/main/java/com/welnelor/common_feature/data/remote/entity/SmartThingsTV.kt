/*
 * Same shape as SmartThingsSmartPlug: colec_dt maps to colecDt, and both nullable fields accept
 * JSON null.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartThingsTV(
    @SerialName("colec_dt")
    val colecDt: String?,
    val gen: Double?
)
