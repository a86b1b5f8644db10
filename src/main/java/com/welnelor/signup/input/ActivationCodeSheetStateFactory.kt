package com.welnelor.signup.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Creates the initial, hidden visibility state of the activation code bottom sheet. */
object ActivationCodeSheetStateFactory : () -> MutableState<Boolean> {
    override operator fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
