/*
 * Gson maps a history record's snake_case JSON keys onto nullable properties, and both creation
 * times are held as Double rather than Long.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class HistoryInfo(
    @SerializedName("device_id")
    val deviceID: String?,
    @SerializedName("create_dt")
    val createDt: Double?,
    @SerializedName("create_dt_utc")
    val createDtUTC: Double?,
    @SerializedName("device_type_cd")
    val deviceTypeCD: String?
)
