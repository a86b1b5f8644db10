/*
 * Gson maps each snake_case JSON key onto a camelCase property through @SerializedName.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * Every field, even capacity and the is_ flags, arrives as a nullable String that callers must
 * parse themselves.
 */
data class FoxBmsInfo(
    @SerializedName("capacity")
    val capacity: String?,
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("device_type_cd")
    val deviceTypeCd: String?,
    @SerializedName("is_assigned_uid")
    val isAssignedUid: String?,
    @SerializedName("is_ems_sync")
    val isEmsSync: String?,
    @SerializedName("product_model_nm")
    val productModelNm: String?,
    @SerializedName("version")
    val version: String?
)
