/*
 * Holds a weather reading as an integer code plus a temperature in Fahrenheit.
 */
package com.welnelor.common_feature.domain.model

data class Weather(
    val code: Int,
    val fahrenheitTemperature: Double
)
