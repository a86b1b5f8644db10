/*
 * Defines a serializable record of one monitoring sample's power, fault, status and battery
 * state-of-charge readings.
 */
package com.welnelor.common_feature.data.remote.entity

import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a payload giving an explicit null for any reading still decodes;
 * kotlinx.serialization generates this class's serializer from the annotation.
 */
@Serializable
data class WebSocketMonitoringData(
    val eventTime: String?,
    val energyControl: String?,
    val networkType: Double?,
    val pvFault: Boolean?,
    val pvPower: Double?,
    val externalPvPower: Double?,
    val batteryFault: Boolean?,
    val batteryPower: Double?,
    val batteryUserSoc: Double?,
    val batteryRealSoc: Double?,
    val loadPower: Double?,
    val coreLoadPower: Double?,
    val gridFault: Boolean?,
    val gridPower: Double?,
    val gridStatus: Boolean?,
    val generatorPower: Double?
)
