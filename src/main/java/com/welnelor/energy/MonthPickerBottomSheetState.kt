/*
 * Factory for a new Compose boolean state that starts at false, with a separate instance for each
 * call.
 */
package com.welnelor.energy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object MonthPickerBottomSheetState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
