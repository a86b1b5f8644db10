package com.welnelor.common_feature.energy_flow

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Set home appliance consumption.
 */
internal class HomeApplianceConsumptionReducer(
    private val consumption: Double
) : (SimpleContext<EnergyFlowState>) -> EnergyFlowState {
    override fun invoke(ctx: SimpleContext<EnergyFlowState>): EnergyFlowState {
        // The report gives kWh; the card shows Wh, as the Energy tab does (e.g. 2.5 becomes 2500.0).
        return ctx.state.copy(
            homeApplianceConsumption = consumption * 1000
        )
    }
}
