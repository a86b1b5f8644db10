/*
 * Singleton callable returning a new region sheet visibility flag, starting hidden, on every
 * invoke.
 */
package com.welnelor.signup.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object RegionSheetStateFactory : () -> MutableState<Boolean> {
    override operator fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
