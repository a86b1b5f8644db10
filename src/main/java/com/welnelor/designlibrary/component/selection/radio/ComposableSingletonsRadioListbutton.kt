/*
 * Stores one composable lambda that only calls QcRadioListButtonPreview.
 */
package com.welnelor.designlibrary.component.selection.radio

import androidx.compose.runtime.Composable

object ComposableSingletonsRadioListbuttonKt {
    internal val `lambda-1`: @Composable () -> Unit = {
        QcRadioListButtonPreview()
    }
}
