/*
 * Gson fills a timestamp, a unit and an integer value; any JSON key left out stays null.
 */
package remote.entity.thirdparty.smartthings.common

import com.google.gson.annotations.SerializedName

data class MaximumSetpoint(
    @SerializedName("timestamp")
    val timestamp: String?,
    @SerializedName("unit")
    val unit: String?,
    @SerializedName("value")
    val value: Int?
)
