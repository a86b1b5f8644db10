package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Per-appliance generation history; the keys are the SmartThings device type names. A type the
 * site does not have is absent and reads as null.
 */
@Serializable
data class SmartThingsHistoryResponse(
    @SerialName("Air Conditioner")
    val airConditioner: List<SmartThingsAirConditioner>? = null,
    @SerialName("HeatPump")
    val heatPump: List<SmartThingsHeatPump>? = null,
    @SerialName("Smart Plug")
    val smartPlug: List<SmartThingsSmartPlug>? = null,
    @SerialName("TV")
    val tv: List<SmartThingsTV>? = null
)
