/*
 * Spreads a pair into updateEnergyFlowCase, passing first as the realtime snapshot and second as
 * the offline flag.
 */
package com.welnelor.common_feature.energy_flow

import com.welnelor.common_feature.domain.model.CldRealtimeMonitoring

fun EnergyFlowViewModel.updateEnergyFlowCaseFromPair(
    realtimeMonitoringWithOffline: Pair<CldRealtimeMonitoring, Boolean>,
) {
    updateEnergyFlowCase(realtimeMonitoringWithOffline.first, realtimeMonitoringWithOffline.second)
}
