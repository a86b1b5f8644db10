/*
 * Immutable value describing a heat pump as two parts, main and indoor, each with its own power
 * state, temperatures paired with unit strings, and mode.
 */
package com.welnelor.domain.model.thirdparty.heatpump

/**
 * Only the main part carries a list of modes, and the min and max temperature bounds are single
 * values that are not prefixed for either part.
 */
data class SmartThingsHeatPump(

    val mainIsOn: Boolean,
    val mainCurrentTemperature: Double,
    val mainCurrentTemperatureUnit: String,
    val mainSetTemperature: Double,
    val mainSetTemperatureUnit: String,
    val mainMode: String,
    val mainModeList: List<String>,

    val indoorIsOn: Boolean,
    val indoorCurrentTemperature: Double,
    val indoorCurrentTemperatureUnit: String,
    val indoorSetTemperature: Double,
    val indoorSetTemperatureUnit: String,
    val indoorMode: String,

    val minTemperature: Double,
    val maxTemperature: Double
)
