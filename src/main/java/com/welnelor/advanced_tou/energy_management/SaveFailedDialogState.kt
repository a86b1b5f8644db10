/*
 * Every invocation allocates a new MutableState<Boolean> whose initial value is false.
 */
package com.welnelor.advanced_tou.energy_management

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object SaveFailedDialogState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
