/*
 * Supplies a new boolean state starting at false, creating a separate holder on each call.
 */
package com.welnelor.products.energy_management.settings

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowActionInfoBottomSheetState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
