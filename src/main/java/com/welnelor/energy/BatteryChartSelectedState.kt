/*
 * Creates a new Compose boolean state each time it is invoked, starting at false.
 */
package com.welnelor.energy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BatteryChartSelectedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
