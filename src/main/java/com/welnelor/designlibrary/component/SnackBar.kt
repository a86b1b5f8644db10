/*
 * Draws a rounded snack bar row (an icon, then the message text) for use as the snackbar slot of a
 * Material 3 SnackbarHost, and adds a helper that replaces whatever snack bar is showing with a
 * new short one. In the previews, a Scaffold owns a remembered SnackbarHostState, and button
 * clicks launch coroutines that call the helper on that state. The host then passes each
 * SnackbarData to QcSnackBar. A dark preview wraps the same preview in a design dark-mode flag.
 */
package com.welnelor.designlibrary.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit
import com.welnelor.designlibrary.component.button.QcButton
import com.welnelor.designlibrary.component.image.QcImage
import com.welnelor.designlibrary.component.image.ImageSize
import com.welnelor.designlibrary.component.image.QcImageRes
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray25
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.LocalDesignDarkMode
import com.welnelor.designlibrary.theme.qBackground
import kotlinx.coroutines.launch
import com.welnelor.designlibrary.component.image.QcImages

/**
 * Renders one snack bar from host-supplied data. Only the message text of data.visuals is read, so
 * any action label or dismiss action carried in the data gets no control here.
 */
@Composable
fun QcSnackBar(
    data: SnackbarData,
    image: QcImageRes,
    modifier: Modifier = Modifier,
    offsetBottom: Dp = 0.dp,
    textFontSize: TextUnit = 14.sp,
    textFontType: FontWeight = FontWeight.Normal,
    textColor: Color = MaterialTheme.colorScheme.gray33,
    textAlign: TextAlign = TextAlign.Start,
    backgroundColor: Color = MaterialTheme.colorScheme.gray25,
    imageColor: Color? = null
) {
    // The padding calls stack, so the bottom gap is 8dp plus offsetBottom. With the preview's 10dp
    // that is 18dp. The bar also grows past 48dp high when the text wraps.
    Surface(
        modifier = modifier
            .padding(8.dp)
            .padding(bottom = offsetBottom)
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp),
        shape = RoundedCornerShape(12.dp),
        color = backgroundColor
    ) {
        Row(
            modifier = Modifier.padding(16.dp, 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // imageColor is passed through unchanged as colorFilter, including when it is null.
            QcImage(image = image, size = ImageSize.SIZE_16, colorFilter = imageColor)
            Spacer(modifier = Modifier.size(8.dp))
            QcText(text = data.visuals.message, fontSize = textFontSize, fontWeight = textFontType, textAlign = textAlign, color = textColor)
        }
    }
}

// SnackBar 상태관리 시에는 snackbarHostState 를 이용하세요
// Dismisses the snack bar currently shown before showing the new message.
@OptIn(ExperimentalMaterial3Api::class)
suspend fun SnackbarHostState.showSnackBarDirect(message : String) {
    // showSnackbar waits in a queue behind any snack bar still showing. Dismissing first lets the
    // new message appear at once instead of after the old one times out.
    currentSnackbarData?.dismiss()
    // This suspends until the snack bar is dismissed or its short duration ends. The returned
    // result is discarded, so the caller cannot tell which happened.
    showSnackbar(
        message = message,
        duration = SnackbarDuration.Short
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true, showSystemUi = true, device = Devices.PIXEL_7_PRO)
@Composable
fun QcSnackBarPreview() {
    // remember keeps the same host state across recompositions, so the host and the button
    // callbacks share one queue.
    var snackbarHostState = remember { SnackbarHostState() }
    // The click handlers are not suspending, so each click launches into this composition-bound
    // scope, which is cancelled when the preview leaves composition.
    var scope = rememberCoroutineScope()

    Scaffold(
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { data ->
                    QcSnackBar(data, QcImages.Error, textFontType= FontWeight.Bold, offsetBottom = 10.dp)
                },
            )
        },
    ) {
        // The Scaffold's inner padding is applied before the extra 20dp, so the buttons stay clear
        // of the snack bar area at the bottom.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.qBackground)
                .fillMaxSize()
                .padding(it)
                .padding(20.dp),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            QcButton(
                text = "SnackBar",
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    scope.launch {
                        // Tapping twice in a row dismisses the first snack bar before the second
                        // appears.
                        snackbarHostState.showSnackBarDirect("This is a snack bar.")
                    }
                }
            )
            QcButton(
                text = "SnackBar",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                onClick = {
                    scope.launch {
                        // This shows a long message that wraps, using the first lorem ipsum sample
                        // cut to at most 50 characters.
                        snackbarHostState.showSnackBarDirect(LoremIpsum().values.first().take(50))
                    }
                }
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true, showSystemUi = true, device = Devices.PIXEL_7_PRO, widthDp = 360, heightDp = 720, uiMode = 0x30)
@Composable
private fun QcSnackBarPreviewDarkMode() {
    // This reruns the light preview with LocalDesignDarkMode set to true for everything inside it.
    CompositionLocalProvider(
        LocalDesignDarkMode provides true,
        content = { QcSnackBarPreview() }
    )
}
