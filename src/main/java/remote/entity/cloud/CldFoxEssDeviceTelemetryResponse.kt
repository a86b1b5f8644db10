/*
 * Carries Fox ESS telemetry parsed by Gson from snake_case keys: a per-device list plus battery
 * and PV totals. Every field is nullable, so a missing key can come through as null.
 */
package remote.entity.cloud

import com.google.gson.annotations.SerializedName

data class CldFoxEssDeviceTelemetryResponse(
    @SerializedName("device_list")
    val deviceList: List<FoxESSDeviceList>?,
    @SerializedName("total_bat_cap")
    val totalBatCap: Double?,
    @SerializedName("total_bat_cnt")
    val totalBatCnt: Double?,
    @SerializedName("total_pv_cap")
    val totalPvCap: Double?,
    @SerializedName("total_pv_cnt")
    val totalPvCnt: Double?,
    @SerializedName("total_pv_max")
    val totalPvMax: Double?
)
