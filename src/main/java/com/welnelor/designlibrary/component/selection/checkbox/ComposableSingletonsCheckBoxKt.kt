/*
 * Keeps one composable lambda in an object so it is created only once; invoking it calls
 * QcCheckBoxPreview.
 */
package com.welnelor.designlibrary.component.selection.checkbox

import androidx.compose.runtime.Composable

object ComposableSingletonsCheckBoxKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        QcCheckBoxPreview()
    }
}
