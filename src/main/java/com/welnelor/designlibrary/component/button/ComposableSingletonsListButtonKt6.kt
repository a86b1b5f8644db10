/*
 * Wraps the list button preview in a stored composable lambda.
 */
package com.welnelor.designlibrary.component.button

import androidx.compose.runtime.Composable

/**
 * Preview of List Button
 */
internal object ComposableSingletonsListButtonKt6 {
    val lambda_5: @Composable () -> Unit = {
        QcListButtonPreview()
    }
}
