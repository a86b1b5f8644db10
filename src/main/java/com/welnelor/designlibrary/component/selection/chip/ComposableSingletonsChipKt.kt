/*
 * Keeps one composable lambda in an object so it is created only once; invoking it calls
 * QcChipsPreview.
 */
package com.welnelor.designlibrary.component.selection.chip

import androidx.compose.runtime.Composable

object ComposableSingletonsChipKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        QcChipsPreview()
    }
}
