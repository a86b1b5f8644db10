/*
 * Supplies a new integer state starting at 0, creating a separate holder on each call.
 */
package com.welnelor.products.energy_management.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SelectScheduleIndexState : () -> MutableState<Int> {
    override fun invoke(): MutableState<Int> {
        return mutableStateOf(0)
    }
}
