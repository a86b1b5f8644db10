/*
 * Creates a new Compose visibility state for the third-party sheet each time it is invoked,
 * starting hidden.
 */
package com.welnelor.energy

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ShowThirdPartyBottomSheetState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
