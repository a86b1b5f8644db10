package com.welnelor.common_feature.energy_flow

import com.welnelor.common_feature.domain.model.SiteReport
import com.welnelor.common_feature.energy_flow.util.EnergyScoreUtil
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * handle YesterdayReport reducer.
 */
internal class YesterdayProductionReducer(
    private val report: SiteReport
) : (SimpleContext<EnergyFlowState>) -> EnergyFlowState {
    override fun invoke(ctx: SimpleContext<EnergyFlowState>): EnergyFlowState {
        // Only yesterdayEnergyScore and isThirdParty change; isThirdParty is shared with today's report,
        // so the last reduce wins.
        return ctx.state.copy(
            productionState = ctx.state.productionState.copy(
                yesterdayEnergyScore = EnergyScoreUtil.toPercentValue(report.demandKwh,report.consumptionKwh),
                isThirdParty = report.isThirdParty,
            )
        )
    }
}
