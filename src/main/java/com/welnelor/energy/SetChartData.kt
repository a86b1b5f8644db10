/*
 * Builds chart bars from state in two steps. First it makes one stacked bar per timeline slot,
 * choosing series by the isSelect flags. Then it hands the bars to SetChartDataReducer, which
 * stores them, recomputes totals and clears isLoading. The series lists must already be in state
 * before this runs.
 */
package com.welnelor.energy

import com.github.mikephil.charting.data.BarEntry
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

// Builds one stacked bar per timeline slot from the currently selected series.
internal suspend fun SimpleSyntax<EnergyState, EnergySideEffect>.setChartData() {
    // The number of bars comes from timelineEntry. A series shorter than the timeline adds 0f for
    // each missing slot, and a longer one has its extra values ignored.
    val barEntry = state.timelineEntry.indices.map { index ->
        val values = mutableListOf<Float>()

        // Stack order is grid export, battery charge, consumed, produced, battery discharge, grid
        // import. A grid or battery flag adds two segments.
        if (state.isSelectGrid) {
            val grid = state.gridExportedEntry.getOrNull(index)?.toFloat() ?: 0f
            values.add(grid)
        }
        if (state.isSelectBattery) {
            val battery = state.batteryChargeEntry.getOrNull(index)?.toFloat() ?: 0f
            values.add(battery)
        }
        if (state.isSelectConsumed) {
            val consumed = state.consumedEntry.getOrNull(index)?.toFloat() ?: 0f
            values.add(consumed)
        }

        if (state.isSelectProduced) {
            val produced = state.producedEntry.getOrNull(index)?.toFloat() ?: 0f
            values.add(produced)
        }

        if (state.isSelectBattery) {
            val battery = state.batteryDischargeEntry.getOrNull(index)?.toFloat() ?: 0f
            values.add(battery)
        }
        if (state.isSelectGrid) {
            val grid = state.gridImportedEntry.getOrNull(index)?.toFloat() ?: 0f
            values.add(grid)
        }
        // The bar's x position is its slot index. With no flag set, each bar gets an empty value
        // array.
        BarEntry(index.toFloat(), values.toFloatArray())
    }
    reduce(SetChartDataReducer(barEntry))
}
