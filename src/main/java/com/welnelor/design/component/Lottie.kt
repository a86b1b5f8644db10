/*
 * Loops the Lottie animation from a named asset forever, with the caller's modifier applied.
 * Progress is read through a lambda at draw time, and nothing is drawn until the asset has loaded.
 */
package com.welnelor.design.component

import androidx.compose.ui.Modifier

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

@Composable
fun InfiniteLottie(
    modifier: Modifier = Modifier,
    assetName: String
) {
    // The asset spec is the remember key, so passing a different assetName loads a new
    // composition.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset(assetName)
    )

    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )

    LottieAnimation(composition, { progress }, modifier = modifier, maintainOriginalImageBounds = true)
}
