/*
 * Serializable grid snapshot with a fault flag, a power value and a status flag, all required.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.Serializable

@Serializable
data class MqttGrid(
    val fault: Boolean,
    val power: Double,
    val status: Boolean
)
