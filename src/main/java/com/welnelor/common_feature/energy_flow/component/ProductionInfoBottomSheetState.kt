/*
 * Each call creates a new, unshared MutableState flag that starts as false.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object ProductionInfoBottomSheetState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(value = false)
}
