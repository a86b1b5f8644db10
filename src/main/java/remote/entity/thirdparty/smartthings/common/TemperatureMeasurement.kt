/*
 * Wraps the nested "temperature" JSON object, which Gson turns into Temperature or null.
 */
package remote.entity.thirdparty.smartthings.common

import com.google.gson.annotations.SerializedName

data class TemperatureMeasurement(
    @SerializedName("temperature")
    val temperature: Temperature?
)
