/*
 * Records a selection on the energy chart. It stores the index, clears the battery flag and sets
 * the energy flag; note that its constructor takes the battery flag before the energy flag.
 */
package com.welnelor.energy

import androidx.compose.runtime.MutableState

internal class SelectEnergyChartAction(
    private val chartSelectedIndex: MutableState<Int?>,
    private val batteryChartSelected: MutableState<Boolean>,
    private val energyChartSelected: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        chartSelectedIndex.value = index
        batteryChartSelected.value = false
        energyChartSelected.value = true
    }
}
