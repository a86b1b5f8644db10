/*
 * Holds composable preview content for Lottie animations. Each lambda draws the Loading,
 * LivePvToGrid and BeforeValidationSpannerLoading animations at 40, 200 and 80 dp.
 */
package com.welnelor.designlibrary.component.image

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.welnelor.designlibrary.test.QcPreview

/**
 * Lotties Preview
 *
 * */
internal object ComposableSingletonsLottie {
    /**
     * Draws the three animations directly, with no preview wrapper.
     */
    @JvmField
    val lambda1: @Composable () -> Unit = {
        QcLottieAnimation(Lotties.Loading, Modifier.size(40.dp))
        QcLottieAnimation(Lotties.LivePvToGrid, Modifier.size(200.dp))
        QcLottieAnimation(Lotties.BeforeValidationSpannerLoading, Modifier.size(80.dp))
    }

    @JvmField
    val lambda2: @Composable () -> Unit = {
        QcLottieAnimation(Lotties.Loading, Modifier.size(40.dp))
        QcLottieAnimation(Lotties.LivePvToGrid, Modifier.size(200.dp))
        QcLottieAnimation(Lotties.BeforeValidationSpannerLoading, Modifier.size(80.dp))
    }

    /**
     * Runs lambda2 inside QcPreview. lambda1 has the same three calls but is not referenced here.
     */
    @JvmField
    val lambda3: @Composable () -> Unit = {
        QcPreview { lambda2() }
    }
}
