/*
 * Nullable device id and response code, decoded with kotlinx.serialization.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.Serializable

@Serializable
data class DeviceStatusResponse(
    val deviceId: String?,
    val responseCd: String?,
)
