/*
 * Immutable energy flow state where every field has a default, so EnergyFlowState() starts with an
 * invalid system config, an online device and zero appliance consumption.
 */
package com.welnelor.common_feature.energy_flow

import com.welnelor.common_feature.domain.constants.SystemConfig

data class EnergyFlowState(
    val systemConfig: SystemConfig = SystemConfig.Invalid,
    val weatherState: WeatherState = WeatherState(),
    val stormCoverState: StormCoverState = StormCoverState(),
    val flowState: FlowState = FlowState(),
    val isDeviceOffline: Boolean = false,
    val productionState: ProductionState = ProductionState(),
    val homeApplianceConsumption: Double = 0.0
)
