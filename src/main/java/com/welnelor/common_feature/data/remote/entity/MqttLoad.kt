/*
 * Serializable holder for one load power value; the field has no default, so decoding requires it.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.Serializable

@Serializable
data class MqttLoad(
    val power: Double
)
