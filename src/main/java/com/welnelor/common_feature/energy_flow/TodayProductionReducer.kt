/*
 * Orbit reducer that writes today's figures into productionState and keeps its other fields:
 * production, an energy score from demand and consumption, fetchTodayReport's chart entries and
 * the third-party flag.
 */
package com.welnelor.common_feature.energy_flow

import com.github.mikephil.charting.data.Entry
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.domain.model.SiteReport
import com.welnelor.common_feature.energy_flow.util.EnergyScoreUtil
import kotlin.jvm.internal.Ref
import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * handle TodayReport reducer.
 */
internal class TodayProductionReducer(
    private val report: SiteReport,
    private val generationTotal: Ref.DoubleRef,
    private val chartEntries: List<Entry>
) : (SimpleContext<EnergyFlowState>) -> EnergyFlowState {
    override fun invoke(ctx: SimpleContext<EnergyFlowState>): EnergyFlowState {
        return ctx.state.copy(
            productionState = ctx.state.productionState.copy(
                todayProduction = if (CommonConfig.isDemo) {
                    // Demo mode uses the total fetchTodayReport summed over hours 0 to 23, live
                    // mode the report's generationKwh; either is scaled by 1000, so 2.5 becomes
                    // 2500.0.
                    generationTotal.element
                } else {
                    report.generationKwh
                }.times(1000).toDouble(),
                todayEnergyScore = EnergyScoreUtil.toPercentValue(report.demandKwh,report.consumptionKwh),
                todayProductionEntryList = chartEntries,
                isThirdParty = report.isThirdParty,
            )
        )
    }
}
