/*
 * Keeps three stored composable lambdas. The first two draw fixed 0% and 100% labels in small,
 * light gray71 text, and the third renders QcSliderPreview.
 */
package com.welnelor.designlibrary.component

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray71

object ComposableSingletonsSliderKt {
    internal val lambda1: @Composable () -> Unit =
        @Composable {
            // Modifier is the empty companion, so the label brings no size or padding of its own.
            QcText(
                Modifier,
                "0%",
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
                color = MaterialTheme.colorScheme.gray71
            )
        }

    /**
     * Same style as lambda1 with only the text changed, so both end labels match.
     */
    internal val lambda2: @Composable () -> Unit =
        @Composable {
            QcText(
                Modifier,
                "100%",
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
                color = MaterialTheme.colorScheme.gray71
            )
        }

    internal val lambda3: @Composable () -> Unit =
        @Composable {
            QcSliderPreview()
        }
}
