/*
 * Clears every chart selection at once. The shared index becomes null and both the energy and
 * battery selected flags become false.
 */
package com.welnelor.energy

import androidx.compose.runtime.MutableState

internal class ResetChartSelectionAction(
    private val chartSelectedIndex: MutableState<Int?>,
    private val energyChartSelected: MutableState<Boolean>,
    private val batteryChartSelected: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        chartSelectedIndex.value = null
        energyChartSelected.value = false
        batteryChartSelected.value = false
    }
}
