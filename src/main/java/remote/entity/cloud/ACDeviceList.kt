/*
 * Holds a device list payload that Gson maps from snake_case JSON keys, grouping battery, BMS,
 * history and profile lists with device info. Only acProfileList and thirdParty are declared
 * non-nullable.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class ACDeviceList(
    @SerializedName("battery_info")
    val batteryInfo: List<ACBatteryInfo>?,
    @SerializedName("bms_info")
    val bmsInfo: List<ACBmsInfo>?,
    @SerializedName("device_info")
    val deviceInfo: ACDeviceInfo?,
    @SerializedName("gen_type")
    val genType: String?,
    @SerializedName("history_info")
    val historyInfo: List<ACHistoryInfo>?,
    @SerializedName("provision_state")
    val provisionState: String?,
    @SerializedName("ac_profile_list")
    val acProfileList: List<ACProfileInfo>,
    @SerializedName("third_party")
    val thirdParty: String
)
