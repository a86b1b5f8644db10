/*
 * Each invoke makes a new Compose boolean state, false at the start, and no instance is shared
 * between calls.
 */
package com.welnelor.energy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object HomeApplianceEnergyChartSelectedState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
