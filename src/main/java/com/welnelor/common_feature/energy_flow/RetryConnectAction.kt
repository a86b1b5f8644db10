package com.welnelor.common_feature.energy_flow

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

suspend fun EnergyFlowViewModel.retryConnectAction(
    state: SimpleSyntax<EnergyFlowState, EnergyFlowSideEffect>
) {
    fetchDeviceStatus().join()
    // A realtime connection is attempted only when the fetched state isn't offline.
    if (!state.state.isDeviceOffline) {
        connectRealtimeEnergyFlow()
    }
}
