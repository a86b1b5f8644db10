/*
 * Creates a fresh MutableState for an expanded flag, starting false on every invoke.
 */
package com.welnelor.products.home_appliance

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object FilterItemExpandedState : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
