/*
 * Each call negates the Boolean held in the given MutableState, so two calls in a row restore the
 * original value.
 */
package com.welnelor.design.component

import androidx.compose.runtime.MutableState

internal class QTextFieldTextVisibilityToggle(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val textVisible = state.value
        state.value = !textVisible
    }
}
