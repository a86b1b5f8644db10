/*
 * Orbit reducer that stores the inverse of the isHealth flag given at construction: true clears
 * isDeviceOffline, false sets it.
 */
package com.welnelor.common_feature.energy_flow

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Offline device effect.
 */
internal class DeviceOfflineReducer(
    private val isHealth: Boolean
) : (SimpleContext<EnergyFlowState>) -> EnergyFlowState {
    override fun invoke(ctx: SimpleContext<EnergyFlowState>): EnergyFlowState {
        return ctx.state.copy(
            isDeviceOffline = !isHealth
        )
    }
}
