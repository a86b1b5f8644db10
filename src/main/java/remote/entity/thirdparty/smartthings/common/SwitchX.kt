/*
 * Holds the timestamp and string value of a switch reading, both nullable when keys are missing.
 */
package remote.entity.thirdparty.smartthings.common

import com.google.gson.annotations.SerializedName

data class SwitchX(
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("value")
    val value: String?
)
