/*
 * Gson-mapped reply holding a device ID and a response code, both nullable.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class DeviceStatusResponse(
    @SerializedName("deviceId")
    val deviceId: String?,

    @SerializedName("responseCd")
    val responseCd: String?
)
