/*
 * Keeps one composable lambda in an object so it is created only once; invoking it calls
 * QcCheckBoxButtonPreview.
 */
package com.welnelor.designlibrary.component.selection.checkbox

import androidx.compose.runtime.Composable

object ComposableSingletonsCheckBoxButtonKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        QcCheckBoxButtonPreview()
    }
}
