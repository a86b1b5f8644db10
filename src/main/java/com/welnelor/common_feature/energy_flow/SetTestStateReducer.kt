/*
 * Reducer that ignores the current state and returns the state it was constructed with.
 */
package com.welnelor.common_feature.energy_flow

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class SetTestStateReducer(
    private val state: EnergyFlowState,
) : (SimpleContext<EnergyFlowState>) -> EnergyFlowState {
    override fun invoke(context: SimpleContext<EnergyFlowState>): EnergyFlowState = this.state
}
