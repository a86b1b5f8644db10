/*
 * Orbit reducer that returns a copy of the state with isDeviceOffline set to false, leaving every
 * other field as it was.
 */
package com.welnelor.common_feature.energy_flow

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Clear old offline info
 */
internal object ClearDeviceOfflineReducer : (SimpleContext<EnergyFlowState>) -> EnergyFlowState {
    override fun invoke(ctx: SimpleContext<EnergyFlowState>): EnergyFlowState {
        return ctx.state.copy(
            isDeviceOffline = false,
        )
    }
}
