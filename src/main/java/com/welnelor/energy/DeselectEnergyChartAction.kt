/*
 * Clears the energy chart selection: its flag becomes false and the shared selected index becomes
 * null.
 */
package com.welnelor.energy

import androidx.compose.runtime.MutableState

internal class DeselectEnergyChartAction(
    private val energyChartSelected: MutableState<Boolean>,
    private val chartSelectedIndex: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        energyChartSelected.value = false
        chartSelectedIndex.value = null
    }
}
