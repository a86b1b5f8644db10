/*
 * Gson-mapped wrapper pairing a report result with its status string.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class DeviceReportResponse(
    @SerializedName("result") val result: DeviceReportResult?,
    @SerializedName("status") val status: String?
)
