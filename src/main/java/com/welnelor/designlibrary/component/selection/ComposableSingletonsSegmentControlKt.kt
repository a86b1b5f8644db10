package com.welnelor.designlibrary.component.selection

import androidx.compose.runtime.Composable

object `ComposableSingletons$SegmentControlKt` {
    /**
     * Held in a val, so every caller shares one lambda instance.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        QSegmentButtonPreview()
    }
}
