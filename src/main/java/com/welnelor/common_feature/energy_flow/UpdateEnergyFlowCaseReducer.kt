/*
 * Maps one realtime monitoring snapshot onto the screen's flow state. Each of the four power
 * channels keeps its raw value and gets a status from PowerStatusType.getStatus, which receives
 * the offline flag and the power with null read as 0.0; the battery status also receives the state
 * of charge. Network type and operation mode are decoded only when present, and the energy flow
 * case comes from EnergyFlowUtil using the same zero-defaulted powers plus generator power.
 */
package com.welnelor.common_feature.energy_flow

import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.util.systemConfig
import com.welnelor.common_feature.domain.constants.OperationMode
import com.welnelor.common_feature.domain.constants.SystemConfig
import com.welnelor.common_feature.domain.model.CldRealtimeMonitoring
import com.welnelor.common_feature.energy_flow.model.NetworkConnectionType
import com.welnelor.common_feature.energy_flow.model.PowerStatusType
import com.welnelor.common_feature.energy_flow.model.PowerType
import com.welnelor.common_feature.energy_flow.util.EnergyFlowUtil
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Rebuilds flowState entirely from one realtime snapshot; other EnergyFlowState fields keep their
 * values through copy, except isDeviceOffline.
 */
class UpdateEnergyFlowCaseReducer(
    private val realtimeMonitoring: CldRealtimeMonitoring,
    private val isOffline: Boolean
) : (SimpleContext<EnergyFlowState>) -> EnergyFlowState {
    /**
     * Nulls stay in each PowerState value while the status and case calculations see 0.0. For
     * example, pvPower null and gridPower 3.2 store a null PV value but pass pv = 0.0 and grid =
     * 3.2 to getEnergyFlowCase, so a missing reading is treated as zero flow rather than skipped.
     */
    override fun invoke(context: SimpleContext<EnergyFlowState>): EnergyFlowState = context.state.copy(
        flowState = FlowState(
            pvPowerState = PowerState(
                realtimeMonitoring.pvPower,
                status = PowerStatusType.getStatus(
                    PowerType.Module,
                    isOffline,
                    realtimeMonitoring.pvPower ?: 0.0
                )
            ),
            batteryPowerState = PowerState(
                realtimeMonitoring.batteryPower,
                status = PowerStatusType.getStatus(
                    PowerType.Battery,
                    isOffline,
                    realtimeMonitoring.batteryPower ?: 0.0,
                    realtimeMonitoring.batterySOC ?: 0.0
                )
            ),
            gridPowerState = PowerState(
                realtimeMonitoring.gridPower,
                status = PowerStatusType.getStatus(
                    PowerType.Grid,
                    isOffline,
                    realtimeMonitoring.gridPower ?: 0.0
                )
            ),
            loadPowerState = PowerState(
                realtimeMonitoring.loadPower,
                status = PowerStatusType.getStatus(
                    PowerType.Load,
                    isOffline,
                    realtimeMonitoring.loadPower ?: 0.0
                )
            ),
            batterySOC = realtimeMonitoring.batterySOC,
            networkType = realtimeMonitoring.networkType?.let {
                // A null networkType leaves the field null rather than mapping to any default
                // type.
                NetworkConnectionType.getType(
                    it
                )
            },
            isOffGrid = realtimeMonitoring.offGrid,
            operationMode = realtimeMonitoring.operationMode?.let {
                // Decoding reads the global CommonConfig.systemConfig each time the reducer runs,
                // so the same raw mode value can map to different codes on AC, AC case-1 and other
                // systems, and a config change takes effect on the next snapshot.
                OperationMode.parseToCode(
                    value = it,
                    isAC = SystemConfig.isACSystem(CommonConfig.systemConfig),
                    isACCase1 = SystemConfig.isACCase1(CommonConfig.systemConfig)
                )
            },
            generatorPower = realtimeMonitoring.generatorPower,
            energyFlowCase = EnergyFlowUtil.getEnergyFlowCase(
                pv = realtimeMonitoring.pvPower ?: 0.0,
                grid = realtimeMonitoring.gridPower ?: 0.0,
                battery = realtimeMonitoring.batteryPower ?: 0.0,
                load = realtimeMonitoring.loadPower ?: 0.0,
                noConsumptionCT = CommonConfig.systemConfig == SystemConfig.AC_Case1_NoConsumption,
                generatorPower = realtimeMonitoring.generatorPower ?: 0.0
            )

        ),
        isDeviceOffline = isOffline
    )
}
