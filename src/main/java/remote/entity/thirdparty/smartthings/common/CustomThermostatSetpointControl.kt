/*
 * Groups the maximum and minimum setpoint objects, and either may be null when the JSON lacks it.
 */
package remote.entity.thirdparty.smartthings.common

import com.google.gson.annotations.SerializedName

data class CustomThermostatSetpointControl(
    @SerializedName("maximumSetpoint")
    val maximumSetpoint: MaximumSetpoint?,
    @SerializedName("minimumSetpoint")
    val minimumSetpoint: MinimumSetpoint?
)
