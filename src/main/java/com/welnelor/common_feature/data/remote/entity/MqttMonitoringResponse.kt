/*
 * Holds one monitoring snapshot: battery, PV, generator, grid and load readings with an event
 * time.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx decoding fails when any key is absent.
 */
@Serializable
data class MqttMonitoringResponse(
    val battery: MqttBattery,
    val energyControl: String,
    val eventTime: String,
    val pv: MqttPv,
    val externalPv: MqttExtPv,
    val generator: MqttGenerator,
    val grid: MqttGrid,
    val load: MqttLoad,
    val coreLoad: MqttCoreLoad,
    val networkType: Double,
)
