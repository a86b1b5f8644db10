/*
 * Gson fills this record by its @SerializedName keys, sharing five of them with FoxBmsInfo but
 * lacking capacity and product_model_nm.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * id alone is an Int; the rest are nullable Strings.
 */
data class FoxESSBatteryInfo(
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("device_type_cd")
    val deviceTypeCd: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("is_assigned_uid")
    val isAssignedUid: String?,
    @SerializedName("is_ems_sync")
    val isEmsSync: String?,
    @SerializedName("version")
    val version: String?
)
