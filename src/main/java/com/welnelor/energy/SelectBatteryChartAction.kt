/*
 * Records a selection on the battery chart. It stores the index in the shared state, clears the
 * energy chart's flag and sets the battery chart's flag.
 */
package com.welnelor.energy

import androidx.compose.runtime.MutableState

internal class SelectBatteryChartAction(
    private val chartSelectedIndex: MutableState<Int?>,
    private val energyChartSelected: MutableState<Boolean>,
    private val batteryChartSelected: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        chartSelectedIndex.value = index
        energyChartSelected.value = false
        batteryChartSelected.value = true
    }
}
