/*
 * Immutable snapshot of the energy flow: PowerState values for PV, battery, grid and load, plus
 * generator power, battery SOC, off-grid flag, operation mode, network type and flow case.
 */
package com.welnelor.common_feature.energy_flow

import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.common_feature.energy_flow.model.EnergyFlowCase
import com.welnelor.common_feature.energy_flow.model.NetworkConnectionType

/**
 * Every field has a default, so FlowState() gives an empty state starting at Case0.
 */
data class FlowState(
    val pvPowerState: PowerState = PowerState(),
    val batteryPowerState: PowerState = PowerState(),
    val gridPowerState: PowerState = PowerState(),
    val loadPowerState: PowerState = PowerState(),
    val generatorPower: Double? = null,
    val batterySOC: Double? = null,
    val isOffGrid: Boolean = false,
    val operationMode: OperationMode? = null,
    val networkType: NetworkConnectionType? = null,
    val energyFlowCase: EnergyFlowCase = EnergyFlowCase.Case0,
)
