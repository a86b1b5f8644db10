/*
 * Carries a timestamp, a unit and an Int value from JSON, each null when absent.
 */
package remote.entity.thirdparty.smartthings.common

import com.google.gson.annotations.SerializedName

data class MinimumSetpoint(
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("value")
    val value: Int?
)
