/*
 * Holds one weather reading decoded from JSON by kotlinx.serialization; every property is
 * nullable, so a JSON null decodes to null rather than failing.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeatherResponse(
    val ambientTemperature: Double?,
    val apparentTemperature: Double?,
    val cloudcover: String?,
    val dhi: String?,
    val dni: String?,
    @SerialName("@dto")
    val dto: String?,
    val ghi: String?,
    val humidity: Double?,
    val iconCode: Int?,
    val sunriseUtc: Long?,
    val sunsetUtc: Long?,
    val timestamp: String?,
    val windspeed: Double?
)
