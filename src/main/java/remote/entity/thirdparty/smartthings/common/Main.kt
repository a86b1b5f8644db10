/*
 * Gson maps each capability key of a JSON object to a nullable field, so a capability missing from
 * the payload comes out as null; the dotted "custom.thermostatSetpointControl" key fills
 * customThermostatSetpointControl.
 */
package remote.entity.thirdparty.smartthings.common

import com.google.gson.annotations.SerializedName

data class Main(
    @SerializedName("switch")
    val switch: Switch?,
    @SerializedName("temperatureMeasurement")
    val temperatureMeasurement: TemperatureMeasurement?,
    @SerializedName("thermostatCoolingSetpoint")
    val thermostatCoolingSetpoint: ThermostatCoolingSetpoint?,
    @SerializedName("airConditionerMode")
    val airConditionerMode: AirConditionerMode?,
    @SerializedName("custom.thermostatSetpointControl")
    val customThermostatSetpointControl: CustomThermostatSetpointControl?
)
