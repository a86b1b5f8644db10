/*
 * Plays a Lottie animation from the app assets in an endless loop, showing the dark-mode file when
 * dark mode is on and the resource has one. Both the light and dark compositions are loaded and
 * both progress states are animated on every composition. The final branch only chooses which pair
 * is drawn. The two previews render the same resource with and without dark mode provided.
 */
package com.welnelor.designlibrary.component.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.welnelor.designlibrary.test.QcPreview
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.isDesignInDarkMode

/**
 * Wrapper for Lottie animations.
 */
@Composable
fun QcLottieAnimation(
    lottie: QcLottieRes,
    modifier: Modifier = Modifier,
) {
    val lottieComposition =
        rememberLottieComposition(spec = LottieCompositionSpec.Asset(lottie.lottieJson))
    val darkLottieComposition =
        rememberLottieComposition(spec = LottieCompositionSpec.Asset(lottie.lottieDarkJson.orEmpty()))
    // Each composition keeps its own progress, playing from start to end and repeating with no
    // limit.
    val lottieProgress by animateLottieCompositionAsState(
        composition = lottieComposition.value,
        isPlaying = true,
        iterations = LottieConstants.IterateForever
    )
    val darkLottieProgress by animateLottieCompositionAsState(
        composition = darkLottieComposition.value,
        isPlaying = true,
        iterations = LottieConstants.IterateForever
    )
    // Both conditions are needed. In dark mode, Lotties.Loading has no dark file and takes the
    // light branch, while LivePvToGrid draws its dark file.
    if (isDesignInDarkMode() && lottie.lottieDarkJson != null) {
        LottieAnimation(
            composition = darkLottieComposition.value,
            progress = { darkLottieProgress },
            modifier = modifier,
        )
    } else {
        LottieAnimation(
            composition = lottieComposition.value,
            progress = { lottieProgress },
            modifier = modifier,
        )
    }
}

@Preview
@Composable
private fun QcLottieAnimationPreview() {
    QcPreview {
        QcLottieAnimation(lottie = Lotties.Loading)
    }
}

@Preview(name = "Dark mode")
@Composable
private fun QcLottieAnimationPreviewDarkMode() {
    // Dark mode is provided here, but Loading has no dark file, so this preview still draws the
    // light animation.
    CompositionLocalProvider(LocalDesignDarkMode provides true) {
        QcPreview {
            QcLottieAnimation(
                lottie = Lotties.Loading,
            )
        }
    }
}
