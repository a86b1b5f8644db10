/*
 * Response wrapper with a nullable status string and a nullable list of DeviceProfileResult
 * entries.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class DeviceProfileResponse(
    @SerializedName("result")
    val result: List<DeviceProfileResult>?,
    @SerializedName("status")
    val status: String?
)
