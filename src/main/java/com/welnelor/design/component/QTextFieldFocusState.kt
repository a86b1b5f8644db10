/*
 * Each invocation builds a new Compose MutableState<Boolean> starting at false, so separate calls
 * never share one state.
 */
package com.welnelor.design.component

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object QTextFieldFocusState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
