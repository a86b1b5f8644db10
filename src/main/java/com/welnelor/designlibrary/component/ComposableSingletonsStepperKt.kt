/*
 * Keeps one stored composable lambda whose only call is QcStepperPreview.
 */
package com.welnelor.designlibrary.component

import androidx.compose.runtime.Composable

object ComposableSingletonsStepperKt {
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            QcStepperPreview()
        }
}
