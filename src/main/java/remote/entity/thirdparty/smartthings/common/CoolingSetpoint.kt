/*
 * Holds a cooling setpoint reading, with the timestamp and unit as text and the value as a
 * nullable Double.
 */
package remote.entity.thirdparty.smartthings.common

import com.google.gson.annotations.SerializedName

data class CoolingSetpoint(
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("value")
    val value: Double?
)
