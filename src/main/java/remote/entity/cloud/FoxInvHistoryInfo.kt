/*
 * Gson maps each snake_case JSON key onto a nullable, mutable field, so an absent key leaves that
 * field null.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class FoxInvHistoryInfo(
    @SerializedName("inv_create_dt_utc") var invCreateDtUTC: Double?,
    @SerializedName("fox_inv_id") var foxInvID: String?,
    @SerializedName("inv_create_dt") var invCreateDt: Double?,
    @SerializedName("device_type_cd") var deviceTypeCD: String?
)
