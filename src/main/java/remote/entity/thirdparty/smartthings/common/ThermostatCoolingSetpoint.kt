/*
 * Wraps the nested "coolingSetpoint" JSON object, which Gson maps to CoolingSetpoint or null.
 */
package remote.entity.thirdparty.smartthings.common

import com.google.gson.annotations.SerializedName

data class ThermostatCoolingSetpoint(
    @SerializedName("coolingSetpoint")
    val coolingSetpoint: CoolingSetpoint?
)
