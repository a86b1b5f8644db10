/*
 * Converts weather values into display assets. getIcon maps an integer condition code to a
 * drawable, and getTemperature formats a reading with a unit symbol chosen by region.
 */
package com.welnelor.common_feature.energy_flow.util

import com.welnelor.common_feature.core.model.Region
import com.welnelor.designlibrary.R
import kotlin.math.roundToInt

object WeatherParser {
    /**
     * A null code, or any code not listed, falls to the error icon, the same icon that 44 gets.
     */
    fun getIcon(code: Int?) = when (code) {
        0 -> R.drawable.ic_tornado_weather
        15, 25 -> R.drawable.ic_snow_wind_weather
        1, 2 -> R.drawable.ic_storm_weather
        5, 7 -> R.drawable.ic_rain_snow_weather
        6, 8, 10, 18, -> R.drawable.ic_sleet_weather
        3, 4, 47 -> R.drawable.ic_thunderstorms_weather
        41, 16, 13, 14 -> R.drawable.ic_snow_weather
        17 -> R.drawable.ic_hail_weather
        9, 39, 45 -> R.drawable.ic_rain_light_weather
        12, 11 -> R.drawable.ic_rain_weather
        40 -> R.drawable.ic_rain_heavy_weather
        22, 21, 20 -> R.drawable.ic_fog_weather
        19 -> R.drawable.ic_sandstorm_weather
        24, 23 -> R.drawable.ic_wind_weather
        26 -> R.drawable.ic_cloudy_weather
        27 -> R.drawable.ic_mostly_cloudy_weather
        28, 30 -> R.drawable.ic_cloudy_day_weather
        29 -> R.drawable.ic_cloudy_night_weather
        31, 33 -> R.drawable.ic_night_weather
        34, 32, 36 -> R.drawable.ic_day_weather
        37 -> R.drawable.ic_isolated_thunderstorms_weather
        42, 43, 46 -> R.drawable.ic_snow_heavy_weather
        44 -> R.drawable.ic_error_weather
        else -> R.drawable.ic_error_weather
    }

    /**
     * The input is treated as Fahrenheit. US shows it rounded as it is, and every other region
     * converts it first. For example, 212.0 gives "100℃" and 77.6 in the US gives "78℉".
     */
    fun getTemperature(temperature: Double, region: Region): String {
        val symbol: String
        val degree: Int

        when (region) {
            Region.US -> {
                symbol = "℉"
                // roundToInt throws IllegalArgumentException for NaN in either branch.
                degree = temperature.roundToInt()
            }

            else -> {
                symbol = "℃"
                degree = toCelsius(temperature).roundToInt()
            }
        }

        return degree.toString() + symbol
    }

    /**
     * Fahrenheit-to-Celsius formula. The Double operand keeps the division fractional.
     */
    private fun toCelsius(temperature: Double) = (temperature - 32) * 5 / 9
}
