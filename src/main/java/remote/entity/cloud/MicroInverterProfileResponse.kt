/*
 * Gson decodes one profile record and renames short JSON keys such as create_dt and device_type_cd
 * to longer Kotlin names.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * Dates are read as Long and siteId as Int, unlike HistoryInfo's Double create_dt, so fractional
 * JSON values here fail to parse.
 */
data class MicroInverterProfileResponse(
    @SerializedName("combiner_id")
    val combinerId: String?,
    @SerializedName("create_dt")
    val createDate: Long?,
    @SerializedName("create_id")
    val createId: String?,
    @SerializedName("device_id")
    val deviceId: String?,
    @SerializedName("device_type_cd")
    val deviceTypeCode: String?,
    @SerializedName("site_id")
    val siteId: Int?,
    @SerializedName("update_dt")
    val updateDate: Long?,
    @SerializedName("update_id")
    val updateId: String?,
    @SerializedName("version")
    val version: String?
)
