/*
 * Draws a dashed 1dp outline on a canvas that fills the available width; the caller's modifier
 * sets its height.
 */
package com.welnelor.design.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

@Composable
fun DashedDivider(
    modifier: Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
    intervals: FloatArray = floatArrayOf(10f, 10f),
    phase: Float = 10f,
) {
    // Intervals alternate on and off lengths in pixels: with the defaults 10f and 10f, each dash
    // and each gap is 10px, and phase 10f shifts where the pattern starts.
    val pathEffect = PathEffect.dashPathEffect(intervals, phase)
    Canvas(
        modifier.fillMaxWidth()
    ) {
        // With no size given, the rectangle takes the canvas size, so a zero-height canvas gives a
        // flat line.
        drawRoundRect(
            color = color,
            style = Stroke(width = 1.dp.toPx(), pathEffect = pathEffect),
        )
    }
}
