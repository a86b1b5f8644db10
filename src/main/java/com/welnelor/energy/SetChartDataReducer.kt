/*
 * Stores the prebuilt bars and clears isLoading.
 */
package com.welnelor.energy

import com.github.mikephil.charting.data.BarEntry
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class SetChartDataReducer(private val chartEntry: List<BarEntry>) :
    (SimpleContext<EnergyState>) -> EnergyState {
    override fun invoke(context: SimpleContext<EnergyState>): EnergyState {
        // Each total sums the whole list in state, whatever the selection flags or timeline
        // length. For example, producedEntry [1.0, 2.5] gives totalProduced 3.5.
        return context.state.copy(
            totalProduced = context.state.producedEntry.sum(),
            totalConsumed = context.state.consumedEntry.sum(),
            totalGridImported = context.state.gridImportedEntry.sum(),
            totalGridExported = context.state.gridExportedEntry.sum(),
            totalDischarged = context.state.batteryDischargeEntry.sum(),
            totalCharged = context.state.batteryChargeEntry.sum(),
            chartEntry = chartEntry,
            isLoading = false
        )
    }
}
