/*
 * Builds the stacked bars of the appliance energy chart and stores them as smartThingsEnergyEntry:
 * one bar per timeline entry, each with two segments taken from the four appliance series in
 * state.
 */
package com.welnelor.energy

import com.github.mikephil.charting.data.BarEntry
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<EnergyState, EnergySideEffect>.applyHomeApplianceChart() {
    // The bar count follows the timeline, not the series, so a series shorter than the timeline
    // gives 0 for its missing slots.
    val latestTimelineIndex = state.timelineEntry.size

    // Each bar stacks the selected appliance first, then the sum of the other three
    val list = List(latestTimelineIndex) { index ->
        val listValue = ArrayList<Float>()
        //HeatPumpList
        if (state.selectSmartThingsIndex == 0) {
            val tvEnergy = state.tvEnergy.getOrNull(index) ?: 0.0
            val acEnergy = state.airConditionerEnergy.getOrNull(index) ?: 0.0
            val spEnergy = state.smartPlugEnergy.getOrNull(index) ?: 0.0
            val hpEnergy = state.heatPumpEnergy.getOrNull(index)
            listValue.add((hpEnergy?.toFloat() ?: 0F))
            listValue.add((tvEnergy + acEnergy + spEnergy).toFloat())
        }
        //ACList
        if (state.selectSmartThingsIndex == 1) {
            // Index 1 puts airConditionerEnergy on top and sums tvEnergy, heatPumpEnergy and
            // smartPlugEnergy, whatever the local names say; e.g. ac 2.0, tv 1.0, hp 0.5 and sp
            // 0.5 give [2.0, 2.0].
            val acEnergy = state.tvEnergy.getOrNull(index) ?: 0.0
            val hpEnergy = state.heatPumpEnergy.getOrNull(index) ?: 0.0
            val spEnergy = state.smartPlugEnergy.getOrNull(index) ?: 0.0
            val tvEnergy = state.airConditionerEnergy.getOrNull(index)
            listValue.add((tvEnergy?.toFloat() ?: 0F))
            listValue.add((acEnergy + hpEnergy + spEnergy).toFloat())
        }
        //TVList
        if (state.selectSmartThingsIndex == 2) {
            // Index 2 puts tvEnergy on top, and index 3 below puts smartPlugEnergy on top.
            val tvEnergy = state.airConditionerEnergy.getOrNull(index) ?: 0.0
            val acEnergy = state.heatPumpEnergy.getOrNull(index) ?: 0.0
            val spEnergy = state.smartPlugEnergy.getOrNull(index) ?: 0.0
            val acHpEnergy = state.tvEnergy.getOrNull(index)
            listValue.add((acHpEnergy?.toFloat() ?: 0F))
            listValue.add((tvEnergy + acEnergy + spEnergy).toFloat())
        }
        //PlugList
        if (state.selectSmartThingsIndex == 3) {
            val tvEnergy = state.airConditionerEnergy.getOrNull(index) ?: 0.0
            val acEnergy = state.heatPumpEnergy.getOrNull(index) ?: 0.0
            val spEnergy = state.tvEnergy.getOrNull(index) ?: 0.0
            val hpEnergy = state.smartPlugEnergy.getOrNull(index)

            listValue.add((hpEnergy?.toFloat() ?: 0F))
            listValue.add((tvEnergy + acEnergy + spEnergy).toFloat())
        }
        // An index outside 0..3 leaves listValue empty, so every bar has no segments.
        BarEntry(index.toFloat(), listValue.toFloatArray())
    }

    // Only smartThingsEnergyEntry is replaced, and the energy series stay as they were read.
    reduce {
        state.copy(smartThingsEnergyEntry = list)
    }
}
