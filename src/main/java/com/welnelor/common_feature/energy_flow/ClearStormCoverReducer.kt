/*
 * Orbit reducer that replaces stormCoverState with a default-constructed StormCoverState,
 * discarding what an earlier StormCoverReducer stored; other fields are kept.
 */
package com.welnelor.common_feature.energy_flow

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Clear old storm cover effect.
 */
internal object ClearStormCoverReducer : (SimpleContext<EnergyFlowState>) -> EnergyFlowState {
    override fun invoke(ctx: SimpleContext<EnergyFlowState>): EnergyFlowState {
        return ctx.state.copy(
            stormCoverState = StormCoverState()
        )
    }
}
