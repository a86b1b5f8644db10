/*
 * Pairs a device id with its monitoring data; Gson reads both from snake_case JSON keys.
 */
package com.welnelor.common_feature.data.remote.entity

import com.google.gson.annotations.SerializedName

data class RealtimeMonitoringResponse(
    @SerializedName("device_id") val deviceId: String?,
    @SerializedName("monitoring_data") val monitoringData: MonitoringDataResponse?,
)
