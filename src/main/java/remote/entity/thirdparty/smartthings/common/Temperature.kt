/*
 * Holds a reading's timestamp, unit and value; the value is a Double, so fractional temperatures
 * keep their decimals.
 */
package remote.entity.thirdparty.smartthings.common

import com.google.gson.annotations.SerializedName

data class Temperature(
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("value")
    val value: Double?
)
