/*
 * Holds one decoded WebSocket message with action, version, revision, timestamp, device id and
 * nested monitoring data.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so explicit JSON nulls decode without error.
 */
@Serializable
data class WebSocketResponse(
    val action: String?,
    val version: String?,
    val rev: String?,
    val timestamp: String?,
    val deviceId: String?,
    val monitoringData: WebSocketMonitoringData?
)
