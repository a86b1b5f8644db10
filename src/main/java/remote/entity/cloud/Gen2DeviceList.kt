/*
 * Gson fills this from one JSON object, nesting inverter history, NMI, device and battery records,
 * with lists for the repeated ones, and every field is nullable.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * Reads the same keys as Gen3DeviceList, differing only in deviceInfo's type and a nullable
 * nmiInfo.
 */
data class Gen2DeviceList(
    @SerializedName("fox_inv_history_info")val foxInvHistoryInfo:List<FoxInvHistoryInfo>?,
    @SerializedName("nmi_info")val nmiInfo:NMIInfo?,
    @SerializedName("device_info")val deviceInfo:Gen2DeviceInfo?,
    @SerializedName("battery_info") val batteryInfo: List<BatteryInfo>?,
    @SerializedName("gen_type") val genType: String?,
    @SerializedName("history_info") val historyInfo: List<HistoryInfo>?,
    @SerializedName("provision_state") val provisionState: String?,
)
