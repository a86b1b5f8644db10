/*
 * Makes a new nullable Int Compose state that starts at null, so it holds no index until one is
 * written.
 */
package com.welnelor.energy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object HomeApplianceEnergyChartSelectedIndexState : Function0<MutableState<Int?>> {
    override fun invoke(): MutableState<Int?> {
        return mutableStateOf(null as Int?)
    }
}
