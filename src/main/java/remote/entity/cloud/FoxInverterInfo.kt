/*
 * Gson binds each snake_case JSON key to a read-only nullable field, and every value, even the is_
 * ones, stays a String.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class FoxInverterInfo(
    @SerializedName("device_id") val deviceId:String?,
    @SerializedName("device_type_cd") val deviceTypeCd:String?,
    @SerializedName("is_assigned_uid") val isAssignedUid:String?,
    @SerializedName("is_ems_sync") val isEmsSync:String?,
    @SerializedName("product_model_nm") val productModelNm:String?
)
