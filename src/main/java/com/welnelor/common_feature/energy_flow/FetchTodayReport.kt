/*
 * Loads today's report, either demo data or the dashboard range from midnight to the given hour.
 * It sums the per-hour generation into a running total, takes cumulative chart points every three
 * hours, and reduces both into state through TodayProductionReducer. A failed result skips the
 * reduce and leaves the state untouched.
 */
package com.welnelor.common_feature.energy_flow

import com.github.mikephil.charting.data.Entry
import com.welnelor.common_feature.core.CommonConfig
import com.welnelor.common_feature.core.util.systemConfig
import com.welnelor.common_feature.domain.constants.SystemConfig
import kotlin.jvm.internal.Ref
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Fetch today's report.
 */
internal suspend fun SimpleSyntax<EnergyFlowState, EnergyFlowSideEffect>.fetchTodayReport(
    viewModel: EnergyFlowViewModel,
    hour: Int,
    dateStr: String,
) {
    // 0~23, we need to convert 0~23 to 0~21,
    // and 0,3,6,...,21 is valid
    val end = if (CommonConfig.isDemo) {
        // demo always covers the whole day (00-23)
        23
    } else {
        (hour / 3) * 3
    }

    val getTodayReportResult = if (CommonConfig.isDemo) {
        viewModel.reportUseCase.getDemoTodayReport(
            isAC = SystemConfig.isACSystem(systemConfig = CommonConfig.systemConfig)
        )
    } else {
        // Range bounds are dateStr plus a two-digit hour, e.g. hour 9 gives dateStr+"00" to
        // dateStr+"09".
        viewModel.reportUseCase.getDashboardReport(
            from = dateStr + "00",
            to = dateStr + String.format("%02d", hour),
        )
    }

    if (getTodayReportResult.isSuccess) {
        val report = getTodayReportResult.getOrThrow()
        val list = arrayListOf<Entry>()

        val generationTotal = Ref.DoubleRef()
        // accumulate generation, adding a chart entry every 3 hours from 6 to 21
        for (i in 0..end) {
            generationTotal.element += report.generationData.getOrNull(i) ?: 0.0
            // Example with hour 14: end is 12, so points land at i=6, 9, 12 with x values 0, 1, 2;
            // missing hours add 0.
            if (i % 3 == 0 && i in 6..21) {
                list.add(Entry(((i - 6) / 3).toFloat(), generationTotal.element.toFloat()))
            }
        }
        reduce(
            TodayProductionReducer(
                report = report,
                generationTotal = generationTotal,
                chartEntries = list
            )
        )
    }
}
