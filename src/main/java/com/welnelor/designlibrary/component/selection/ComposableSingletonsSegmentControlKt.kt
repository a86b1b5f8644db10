/*
 * Keeps one composable lambda in an object so it is created only once; invoking it calls
 * QSegmentButtonPreview.
 */
package com.welnelor.designlibrary.component.selection

import androidx.compose.runtime.Composable

object ComposableSingletonsSegmentControlKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        QSegmentButtonPreview()
    }
}
