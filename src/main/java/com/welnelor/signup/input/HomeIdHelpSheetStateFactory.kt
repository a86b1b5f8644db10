/*
 * Singleton callable that creates a new home ID help sheet visibility flag, starting hidden, on
 * every invoke.
 */
package com.welnelor.signup.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object HomeIdHelpSheetStateFactory : () -> MutableState<Boolean> {
    override operator fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
