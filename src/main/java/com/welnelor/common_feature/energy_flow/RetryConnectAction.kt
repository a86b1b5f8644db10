package com.welnelor.common_feature.energy_flow

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

fun EnergyFlowViewModel.retryConnectAction(
    state: SimpleSyntax<EnergyFlowState, EnergyFlowSideEffect>
) {
    fetchDeviceStatus()
    // A realtime connection is attempted only when the current state isn't offline.
    if (!state.state.isDeviceOffline) {
        connectRealtimeEnergyFlow()
    }
}
