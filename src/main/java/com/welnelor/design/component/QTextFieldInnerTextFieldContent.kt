package com.welnelor.design.component

import androidx.compose.runtime.Composable

/**
 * Wraps a composable lambda, and invoking the wrapper renders that lambda unchanged with no added
 * layout.
 */
internal class QTextFieldInnerTextFieldContent(
    private val innerTextField: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        innerTextField()
    }
}
