/*
 * Keeps two stored composable lambdas: one shows the given SnackbarData through QcSnackBar with
 * the check image, the other renders QcSnackBarPreview.
 */
package com.welnelor.designlibrary.component

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.welnelor.designlibrary.component.image.QcImages

object ComposableSingletonsSnackBarKt {
    /**
     * See [QcSnackBar]
     */
    internal val lambda1: @Composable (SnackbarData) -> Unit =
        @Composable {
            // it is the SnackbarData passed in by the caller, forwarded unchanged.
            QcSnackBar(
                it,
                image = QcImages.Check,
            )
        }

    /**
     * See [QcSnackBar]
     */
    internal val lambda2: @Composable () -> Unit =
        @Composable {
            QcSnackBarPreview()
        }
}
