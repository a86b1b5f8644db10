/*
 * Pairs the current air conditioner mode with its supported modes, and Gson leaves either one null
 * when it is missing.
 */
package remote.entity.thirdparty.smartthings.common

import com.google.gson.annotations.SerializedName

data class AirConditionerMode(
    @SerializedName("airConditionerMode")
    val airConditionerMode: AirConditionerModeX?,
    @SerializedName("supportedAcModes")
    val supportedAcModes: SupportedAcModes?
)
