/*
 * Keeps two composable lambdas, each created once: the first contains no calls and emits nothing,
 * and the second calls QSwitchPreview.
 */
package com.welnelor.designlibrary.component.selection

import androidx.compose.runtime.Composable

object ComposableSingletonsSwitchKt {
    internal val `lambda-1`: @Composable () -> Unit = {
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        QSwitchPreview()
    }
}
