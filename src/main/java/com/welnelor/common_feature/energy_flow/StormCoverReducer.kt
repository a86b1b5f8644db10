/*
 * Orbit reducer that builds a new StormCoverState from its constructor arguments: the event list
 * as passed, plus the status and activation flag read from the StormCoverAlerts.
 * ClearStormCoverReducer resets the same field to its defaults.
 */
package com.welnelor.common_feature.energy_flow

import com.welnelor.common_feature.domain.model.StormCoverAlerts
import com.welnelor.common_feature.domain.model.StormCoverEvent
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * StormCover Effect
 */
internal class StormCoverReducer(
    private val stormCoverEventAlertList: List<StormCoverEvent>,
    private val alerts: StormCoverAlerts,
) : (SimpleContext<EnergyFlowState>) -> EnergyFlowState {
    override fun invoke(ctx: SimpleContext<EnergyFlowState>): EnergyFlowState {
        return ctx.state.copy(
            stormCoverState = StormCoverState(
                events = stormCoverEventAlertList,
                status = alerts.stormCoverStatus,
                isActivated = alerts.stormCoverIsActivated,
            )
        )
    }
}
