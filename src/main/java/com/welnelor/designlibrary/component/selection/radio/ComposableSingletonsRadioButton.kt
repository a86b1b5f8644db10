/*
 * Holds composable lambdas for the plain radio button: the first draws the four fixed selected and
 * enabled pairs, and the second only calls QcRadioButtonPreview.
 */
package com.welnelor.designlibrary.component.selection.radio

import androidx.compose.runtime.Composable

object ComposableSingletonsRadioButtonKt {
    // Preview content: every selected/enabled combination of the radio button
    internal val `lambda-1`: @Composable () -> Unit = {
        QcRadioButton(selected = true, enabled = true)
        QcRadioButton(selected = true, enabled = false)
        QcRadioButton(selected = false, enabled = true)
        QcRadioButton(selected = false, enabled = false)
    }

    /**
     * Delegates entirely to QcRadioButtonPreview.
     */
    internal val `lambda-2`: @Composable () -> Unit = {
        QcRadioButtonPreview()
    }
}
