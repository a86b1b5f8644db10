package remote.entity.cloud

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, since Gson leaves absent JSON keys null. Counts arrive as Double, not
 * Int.
 */
data class CldGen2DeviceTelemetryResponse (
    @SerializedName("total_pv_max") val totalPVMax : Double?, // 총 태양광 최대 출력
    @SerializedName("device_list") val deviceList : List<Gen2DeviceList>?,
    @SerializedName("total_pv_cap") val totalPVCap : Double?,
    @SerializedName("total_bat_cnt") val totalBatCnt : Double?, // 총 배터리 수
    @SerializedName("total_bat_cap") val totalBatCap : Double?, // 총 배터리 용량
    @SerializedName("total_pv_cnt") val totalPVCnt : Double? // 총 태양광 수
)
