package com.welnelor.designlibrary.component.selection.radio

import androidx.compose.runtime.Composable

object `ComposableSingletons$RadioListbuttonKt` {
    /**
     * Stored once, so every use shares this wrapper around QcRadioListButtonPreview.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        QcRadioListButtonPreview()
    }
}
