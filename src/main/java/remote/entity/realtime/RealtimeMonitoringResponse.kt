/*
 * Top-level realtime payload pairing a device_id with its nested monitoring_data sample.
 */
package remote.entity.realtime

import com.google.gson.annotations.SerializedName

data class RealtimeMonitoringResponse(
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("monitoring_data") val monitoringData: MonitoringDataResponse?
)
