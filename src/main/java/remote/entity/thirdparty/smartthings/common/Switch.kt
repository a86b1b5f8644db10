/*
 * Wraps the nested "switch" JSON object, which Gson maps to SwitchX or leaves null.
 */
package remote.entity.thirdparty.smartthings.common

import com.google.gson.annotations.SerializedName

data class Switch(
    @SerializedName("switch")
    val switch: SwitchX?
)
