package com.welnelor.designlibrary.component.selection.radio

import androidx.compose.runtime.Composable

/**
 * Each lambda here is created once and reused. None of them captures state.
 */
object `ComposableSingletons$RadioButtonKt` {
    // Preview content: every selected/enabled combination of the radio button
    internal val `lambda-1`: @Composable () -> Unit = {
        QcRadioButton(selected = true, isEnabled = true)
        QcRadioButton(selected = true, isEnabled = false)
        QcRadioButton(selected = false, isEnabled = true)
        QcRadioButton(selected = false, isEnabled = false)
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        QcRadioButtonPreview()
    }
}
