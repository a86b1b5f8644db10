package com.welnelor.designlibrary.component.selection

import androidx.compose.runtime.Composable

object `ComposableSingletons$SwitchKt` {
    /**
     * Empty body: invoking this lambda emits no UI at all.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        QSwitchPreview()
    }
}
