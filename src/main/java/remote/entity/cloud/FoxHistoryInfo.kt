/*
 * Gson fills each history entry from the JSON keys named in @SerializedName.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * create_dt and create_dt_utc parse as Double?, not Long, so numeric values keep any fraction.
 */
data class FoxHistoryInfo(
    @SerializedName("box_id")
    val boxId: String?,
    @SerializedName("create_dt")
    val createDt: Double?,
    @SerializedName("create_dt_utc")
    val createDtUtc: Double?,
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("device_type_cd")
    val deviceTypeCd: String?
)
