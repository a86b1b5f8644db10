/*
 * Serializable record carrying a single power value, stored as a Double.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.Serializable

@Serializable
data class MqttCoreLoad(
    val power: Double,
)
