/*
 * Gson-mapped history entry with nullable, reassignable var fields, holding creation times under
 * plain and UTC keys.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class ACInvHistoryInfo(
    @SerializedName("inv_create_dt_utc") var invCreateDtUTC: Double?,
    @SerializedName("fox_inv_id") var foxInvID: String?,
    @SerializedName("inv_create_dt") var invCreateDt: Double?,
    @SerializedName("device_type_cd") var deviceTypeCD: String?
)
