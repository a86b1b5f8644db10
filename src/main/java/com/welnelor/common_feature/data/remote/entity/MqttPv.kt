/*
 * Fault flag and power reading, decoded by kotlinx.serialization using the property names.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.Serializable

@Serializable
data class MqttPv(
    val fault: Boolean,
    val power: Double,
)
