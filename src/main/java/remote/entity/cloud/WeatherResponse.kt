/*
 * Holds one weather reading read by Gson; any key missing from the JSON leaves its property null.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class WeatherResponse(
    @SerializedName(value = "ambientTemperature") val ambientTemperature: Double?,
    @SerializedName(value = "apparentTemperature") val apparentTemperature: Double?,
    @SerializedName(value = "cloudcover") val cloudcover: String?,
    @SerializedName(value = "dhi") val dhi: String?,
    @SerializedName(value = "dni") val dni: String?,
    @SerializedName(value = "@dto") val dto: String?,
    @SerializedName(value = "ghi") val ghi: String?,
    @SerializedName(value = "humidity") val humidity: Double?,
    @SerializedName(value = "iconCode") val iconCode: Int?,
    @SerializedName(value = "sunriseUtc") val sunriseUtc: Long?,
    @SerializedName(value = "sunsetUtc") val sunsetUtc: Long?,
    @SerializedName(value = "timestamp") val timestamp: Long?,
    @SerializedName(value = "windspeed") val windspeed: Double?,
)
