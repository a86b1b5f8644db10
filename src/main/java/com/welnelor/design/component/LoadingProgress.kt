/*
 * Shows a modal dialog that loops the Lottie animation from the "loading.json" asset until the
 * caller stops composing it. The composition loads asynchronously, and nothing is drawn until it
 * is ready. The progress state then advances every frame. Back press and outside taps are both
 * turned off, so the user cannot close it. The dim level of the dialog's window is chosen from the
 * theme's dark mode check.
 */
package com.welnelor.design.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.welnelor.design.theme.isInDarkMode

@Composable
fun LoadingProgressDialog(
    onDismissRequest: () -> Unit
) {
    val composition by rememberLottieComposition(
        LottieCompositionSpec.Asset("loading.json")
    )

    val progress by animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )


    Dialog(onDismissRequest = { onDismissRequest() }, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        // Dim the background behind the dialog more strongly in dark mode
        if(isInDarkMode()) {
            val view = LocalView.current
            // Inside a Dialog, the parent of the composed view provides the platform window, which
            // is the only place the dim amount can be set. Composing this outside a Dialog makes
            // the cast throw.
            val window = (view.parent as DialogWindowProvider).window
            window.setDimAmount(0.5f)
        } else {
            val view = LocalView.current
            val window = (view.parent as DialogWindowProvider).window
            window.setDimAmount(0.3f)
        }
            // The column is held to a 150 dp square, and wrapContentSize after it lets the
            // animation measure at its own size instead of being stretched to fill.
            Column(
                modifier = Modifier
                    .size(150.dp)
                    .wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                LottieAnimation(
                    composition,
                    { progress },
                )
            }
    }
}

@Preview
@Composable
fun TestLoadingProgressDialog() {
    // A no-op dismiss callback is enough for the preview, since the dialog never dismisses itself.
    LoadingProgressDialog(onDismissRequest = {})
}
