/*
 * Holds an optional icon resource and temperature text, empty by default.
 */
package com.welnelor.common_feature.energy_flow

data class WeatherState(
    val iconRes: Int? = null,
    val temperature: String = "",
)
