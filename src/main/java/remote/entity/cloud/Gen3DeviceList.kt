/*
 * Gson reads the same keys as Gen2DeviceList, with Gen3DeviceInfo under device_info.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class Gen3DeviceList(
    @SerializedName("fox_inv_history_info")val foxInvHistoryInfo:List<FoxInvHistoryInfo>?,
    @SerializedName("nmi_info")val nmiInfo:NMIInfo,
    @SerializedName("device_info")val deviceInfo:Gen3DeviceInfo?,
    @SerializedName("battery_info") val batteryInfo: List<BatteryInfo>?,
    @SerializedName("gen_type") val genType: String?,
    @SerializedName("history_info") val historyInfo: List<HistoryInfo>?,
    @SerializedName("provision_state") val provisionState: String?,
)
