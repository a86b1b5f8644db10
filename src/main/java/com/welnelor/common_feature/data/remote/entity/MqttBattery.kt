/*
 * Serializable battery reading holding a fault flag, power and two separate charge levels.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.Serializable

@Serializable
data class MqttBattery(
    val fault: Boolean,
    val power: Double,
    val realSoc: Double,
    val userSoc: Double,
)
