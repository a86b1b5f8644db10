/*
 * Gson-mapped history record tying a device and box ID to creation timestamps, stored as doubles
 * under plain and UTC keys.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class ACHistoryInfo(
    @SerializedName("box_id")
    val boxId: String?,
    @SerializedName("create_dt")
    val createDt: Double?,
    @SerializedName("create_dt_utc")
    val createDtUtc: Double?,
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("device_type_cd")
    val deviceTypeCd: String?,
)
