/*
 * Paints a colored, optionally blurred rounded rectangle behind a composable's content as a
 * shadow. The rectangle is the content bounds grown by spread on every side and shifted by the
 * offsets. It is drawn in drawBehind, so it sits under the content, and the extra modifier
 * argument is chained in before this drawing step.
 */
package com.welnelor.designlibrary.component

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.shadow(
    color: Color = Color.White,
    borderRadius: Dp = 0.dp,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
    spread: Dp = 0.dp,
    modifier: Modifier = Modifier
) = this.then(
    modifier.drawBehind {
        val canvas = drawContext.canvas
        val paint = Paint().apply {
            // A zero blur radius skips the mask filter, which leaves a hard-edged shape in the
            // paint color.
            if (blurRadius != 0.dp) {
                this.asFrameworkPaint().apply {
                    maskFilter = (BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL))
                }
            }
            this.color = color
        }

        // All edges move with the offset; right/bottom follow size + spread + offset
        val spreadPixel = spread.toPx()
        // Example: spread 4dp and offsetX 2dp at density 2 give left = -8 + 4 = -4 and right =
        // width + 8 + 4.
        val leftPixel = (0f - spreadPixel) + offsetX.toPx()
        val topPixel = (0f - spreadPixel) + offsetY.toPx()
        val rightPixel = size.width + spreadPixel + offsetX.toPx()
        val bottomPixel = size.height + spreadPixel + offsetY.toPx()

        // radiusX and radiusY both use borderRadius, so every corner is a circular arc of that
        // radius.
        canvas.drawRoundRect(
            left = leftPixel,
            top = topPixel,
            right = rightPixel,
            bottom = bottomPixel,
            radiusX = borderRadius.toPx(),
            radiusY = borderRadius.toPx(),
            paint = paint
        )
    }
)
