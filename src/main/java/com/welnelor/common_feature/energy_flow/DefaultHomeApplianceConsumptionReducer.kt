/*
 * Orbit reducer that sets homeApplianceConsumption to a fixed 1809.0 as is, with none of the
 * by-1000 scaling HomeApplianceConsumptionReducer applies to report values.
 */
package com.welnelor.common_feature.energy_flow

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Default home appliance consumption of 1809Wh
 */
internal object DefaultHomeApplianceConsumptionReducer : (SimpleContext<EnergyFlowState>) -> EnergyFlowState {
    override fun invoke(ctx: SimpleContext<EnergyFlowState>): EnergyFlowState {
        return ctx.state.copy(
            homeApplianceConsumption = 1809.0
        )
    }
}
