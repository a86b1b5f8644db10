package com.welnelor.common_feature.energy_flow.util

import com.welnelor.common_feature.energy_flow.model.EnergyFlowCase

/**
 * 에너지 흐름 계산
 *
 * @param pv PV 전력
 * @param grid 그리드 전력
 * @param battery 배터리 전력
 * @param load 로드 전력
 * @param noConsumptionCT CT 미연결 여부
 * @param generatorPower 발전기 전력 (0이면 일반 모드, > 0이면 발전기 전력 공급 모드)
 */
object EnergyFlowUtil {
    /**
     * Branches are tried top to bottom and the first match wins, so reordering changes results.
     * Example: pv 5, grid -2, battery 1, load 3 matches pv > load and gives Case321.
     */
    fun getEnergyFlowCase(
        pv: Double,
        grid: Double,
        battery: Double,
        load: Double,
        noConsumptionCT: Boolean,
        generatorPower: Double,
    ): EnergyFlowCase = when {
        // --- Case 0: No Consumption CT
        noConsumptionCT -> EnergyFlowCase.Case0

        //--- Generator to load flow - 발전기 → 로드
        generatorPower > 0.0 -> EnergyFlowCase.GeneratorToLoadCase

        // --- Case 32X: Pv Charging
        battery > 0.0 && grid < 0.0 && pv > load -> if (load > 0.0) EnergyFlowCase.Case321 // BatteryCharging -- Pv-Grid
        else EnergyFlowCase.Case322  // BatteryCharging -- Pv-Grid

        // --- Case 2X: Grid-Battery-Out via Pv
        battery == 0.0 && grid < 0.0 && pv > 0.0 -> if (load > 0.0) EnergyFlowCase.Case23
        else EnergyFlowCase.Case24  // Grid-Out

        // Runs before the Case 4X branches, so those see this sign mix only with grid <= load.
        battery < 0.0 && grid > 0.0 && grid > load && pv > 0.0 -> if (load > 0.0) EnergyFlowCase.Case421
        else EnergyFlowCase.Case422 // BatteryDischarging - Grid-In -- Pv

        // case 1X: Grid-In

        battery > 0.0 && grid > 0.0 -> if (pv > 0.0) EnergyFlowCase.Case11 else EnergyFlowCase.Case12 // BatteryCharging - Grid-In

        // --- Case 2X: Grid-Out
        battery < 0.0 && grid < 0.0 && pv > 0.0 -> if (load > 0.0) EnergyFlowCase.Case21
        else EnergyFlowCase.Case22 // BatteryCharging -- Grid-Out

        // Negative load falls through to Case0.
        battery < 0.0 && grid == 0.0 && pv > 0.0 -> if (load > 0.0) EnergyFlowCase.Case25
        else if (load == 0.0) EnergyFlowCase.Case26
        else EnergyFlowCase.Case0  // BatteryCharging

        battery == 0.0 && grid == 0.0 && pv > 0.0 -> if (load > 0.0) EnergyFlowCase.Case27
        else EnergyFlowCase.Case0           // nothing

        // --- Case 3X: Pv-Grid
        battery > 0.0 && grid < 0.0 && pv > 0.0 -> if (pv < load) EnergyFlowCase.Case311
        else EnergyFlowCase.Case312 // BatteryCharging -- Pv-Grid

        battery > 0.0 && grid < 0.0 && pv == 0.0 -> if (load > 0.0) EnergyFlowCase.Case313
        else EnergyFlowCase.Case314 // BatteryCharging -- Pv-Grid

        // --- Case 31x: Pv-Grid - DisCharging
        battery > 0.0 && grid == 0.0 -> if (pv > 0.0) EnergyFlowCase.Case315
        else if (pv == 0.0) EnergyFlowCase.Case316
        else EnergyFlowCase.Case0 // BatteryCharging

        // --- Case 4X: Pv-Grid
        battery < 0.0 && grid > 0.0 && pv > 0.0 && load > 0.0 -> if (grid < load) EnergyFlowCase.Case411
        else EnergyFlowCase.Case412 // BatteryDischarging - Grid-In -- Pv with Consumption

        // Negative pv falls through to Case0.
        battery == 0.0 && grid > 0.0 && load > 0.0 -> if (pv > 0.0) EnergyFlowCase.Case413
        else if (pv == 0.0) EnergyFlowCase.Case414
        else EnergyFlowCase.Case0 // BatteryDischarging - Grid-In

        // pv is exactly 0.0 here.
        battery < 0.0 && grid > 0.0 && grid > load && pv == 0.0 -> if (load > 0.0) EnergyFlowCase.Case423
        else EnergyFlowCase.Case424 // BatteryDischarging - Grid-In

        // --- Case X: Nothing
        else -> EnergyFlowCase.Case0
    }
}
