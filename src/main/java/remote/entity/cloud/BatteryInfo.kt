/*
 * Battery rack record that Gson deserializes from snake_case keys, with every field nullable.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * Keys such as site_id and installed_date arrive as Double, so whole numbers need converting
 * before use as ids or timestamps.
 */
data class BatteryInfo(
    @SerializedName("rack_id")
    val rackID: String?,
    @SerializedName("device_id")
    val deviceID: String?,
    @SerializedName("total_rack_cnt")
    val totalRackCnt: Double?,
    @SerializedName("module")
    val module: String?,
    @SerializedName("site_id")
    val siteID: Double?,
    @SerializedName("installed_date")
    val installedDate: Double?,
    @SerializedName("serial_num")
    val serialNum: String?,
    @SerializedName("model_nm")
    val modelNm: String?,
    @SerializedName("capacity")
    val capacity: String?,
)
