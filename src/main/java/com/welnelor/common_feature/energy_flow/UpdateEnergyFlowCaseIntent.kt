/*
 * Applies one realtime snapshot and its offline flag to the state by running
 * UpdateEnergyFlowCaseReducer inside Orbit's reduce, which supplies the current state.
 */
package com.welnelor.common_feature.energy_flow

import com.welnelor.common_feature.domain.model.CldRealtimeMonitoring
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<EnergyFlowState, EnergyFlowSideEffect>.updateEnergyFlowCaseIntent(
    realtimeMonitoring: CldRealtimeMonitoring,
    isOffline: Boolean
) {
    reduce(UpdateEnergyFlowCaseReducer(realtimeMonitoring, isOffline)::invoke)
}
