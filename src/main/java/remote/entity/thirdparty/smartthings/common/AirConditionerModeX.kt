/*
 * Maps a JSON object's timestamp and value, both kept as nullable strings.
 */
package remote.entity.thirdparty.smartthings.common

import com.google.gson.annotations.SerializedName

data class AirConditionerModeX(
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("value")
    val value: String?
)
