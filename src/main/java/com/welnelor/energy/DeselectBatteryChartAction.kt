/*
 * Clears the battery chart selection by setting its flag to false and the shared selected index to
 * null.
 */
package com.welnelor.energy

import androidx.compose.runtime.MutableState

internal class DeselectBatteryChartAction(
    private val batteryChartSelected: MutableState<Boolean>,
    private val chartSelectedIndex: MutableState<Int?>,
) : () -> Unit {
    override fun invoke() {
        batteryChartSelected.value = false
        chartSelectedIndex.value = null
    }
}
