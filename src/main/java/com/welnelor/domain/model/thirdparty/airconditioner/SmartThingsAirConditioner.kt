/*
 * Immutable value holding an air conditioner's power state, its current and set temperatures each
 * with its own unit string, its mode choices and its temperature bounds.
 */
package com.welnelor.domain.model.thirdparty.airconditioner

data class SmartThingsAirConditioner(
    val isOn: Boolean,
    val currentTemperature: Double,
    val currentTemperatureUnit: String,
    val setTemperature: Double,
    val setTemperatureUnit: String,
    val mode: String,
    val modeList: List<String>,
    val minTemperature: Double,
    val maxTemperature: Double
)
