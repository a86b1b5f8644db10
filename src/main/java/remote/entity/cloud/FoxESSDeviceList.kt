/*
 * Groups the nested records of one JSON object: Gson builds each list from an array of battery,
 * BMS, history or inverter entries, while device_info is a single object.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * Every list and object is nullable and stays null when its key is absent, so check before
 * iterating; gen_type and provision_state remain raw Strings.
 */
data class FoxESSDeviceList(
    @SerializedName("battery_info")
    val batteryInfo: List<FoxESSBatteryInfo>?,
    @SerializedName("bms_info")
    val bmsInfo: List<FoxBmsInfo>?,
    @SerializedName("device_info")
    val deviceInfo: FoxDeviceInfo?,
    @SerializedName("fox_inv_history_info")
    val foxInvHistoryInfo: List<FoxInvHistoryInfo>?,
    @SerializedName("gen_type")
    val genType: String?,
    @SerializedName("history_info")
    val historyInfo: List<FoxHistoryInfo>?,
    @SerializedName("inverter_info")
    val inverterInfo: List<FoxInverterInfo>?,
    @SerializedName("provision_state")
    val provisionState: String?
)
