/*
 * Orbit reducer, applied by initState, that copies CommonConfig.systemConfig into the state's
 * systemConfig field as read at the moment the reducer runs.
 */
package com.welnelor.common_feature.energy_flow

import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.util.systemConfig
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Storage for systemConfig
 */
internal object InitSystemConfigReducer : (SimpleContext<EnergyFlowState>) -> EnergyFlowState {
    override fun invoke(ctx: SimpleContext<EnergyFlowState>): EnergyFlowState {
        return ctx.state.copy(
            systemConfig = CommonConfig.systemConfig
        )
    }
}
