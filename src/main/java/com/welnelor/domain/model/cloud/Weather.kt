package com.welnelor.domain.model.cloud

/**
 * Weather condition for one location.
 *
 * @property code Weather condition code.
 * @property fahrenheitTemperature Temperature in Fahrenheit units.
 */
data class Weather(
    val code: Int,
    val fahrenheitTemperature: Double
)
