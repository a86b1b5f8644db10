/*
 * Maps a cloud telemetry reply: a list of per-device entries, totals for battery and PV capacity
 * and count, a PV maximum and hub information; a key missing from the JSON leaves its field null.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class CldACDeviceTelemetryResponse(
    @SerializedName(value = "device_list")
    val deviceList: List<ACDeviceList>?,
    @SerializedName(value = "total_bat_cap")
    val totalBatCap: Double?,
    @SerializedName(value = "total_bat_cnt")
    val totalBatCnt: Double?,
    @SerializedName(value = "total_pv_cap")
    val totalPvCap: Double?,
    @SerializedName(value = "total_pv_cnt")
    val totalPvCnt: Double?,
    @SerializedName(value = "total_pv_max")
    val totalPvMax: Double?,
    @SerializedName(value = "hub_info")
    val hubInformation: HubInformation?
)
