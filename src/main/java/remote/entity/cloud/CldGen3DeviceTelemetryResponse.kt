package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * Same shape as the Gen2 response except device_list holds Gen3DeviceList. Absent keys stay null,
 * and counts are Double.
 */
data class CldGen3DeviceTelemetryResponse (
    @SerializedName("total_pv_max") val totalPVMax : Double?, // 총 태양광 최대 출력
    @SerializedName("device_list") val deviceList : List<Gen3DeviceList>?,
    @SerializedName("total_pv_cap") val totalPVCap : Double?,
    @SerializedName("total_bat_cnt") val totalBatCnt : Double?, // 총 배터리 수
    @SerializedName("total_bat_cap") val totalBatCap : Double?, // 총 배터리 용량
    @SerializedName("total_pv_cnt") val totalPVCnt : Double? // 총 태양광 수
)
