package com.welnelor.common_feature.energy_flow

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Set home appliance consumption.
 */
internal class HomeApplianceConsumptionReducer(
    private val consumption: Double
) : (SimpleContext<EnergyFlowState>) -> EnergyFlowState {
    override fun invoke(ctx: SimpleContext<EnergyFlowState>): EnergyFlowState {
        // The value is stored as given, so zero or negative input reaches state unchanged.
        return ctx.state.copy(
            homeApplianceConsumption = consumption
        )
    }
}
