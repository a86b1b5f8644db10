/*
 * Keeps one stored composable lambda whose only call is QcSearchBarPreview.
 */
package com.welnelor.designlibrary.component

import androidx.compose.runtime.Composable

object ComposableSingletonsSearchBarKt {
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            QcSearchBarPreview()
        }
}
