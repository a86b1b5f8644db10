/*
 * Draws full-width horizontal separators. Each solid variant is a Spacer whose height sets the
 * bar's thickness and whose background fills it with a theme color. The default thickness is 12dp,
 * or 16dp for the bottom variant. The dashed variant strokes a 1dp dashed outline around a canvas
 * instead.
 */
package com.welnelor.designlibrary.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.welnelor.designlibrary.theme.gray16
import com.welnelor.designlibrary.theme.gray23
import com.welnelor.designlibrary.theme.gray25

@Composable
fun Gray25Divider(
    modifier: Modifier = Modifier,
    thickness: Dp = 12.dp
) {
    Spacer(
        modifier
            .fillMaxWidth()
            .height(thickness)
            .background(color = MaterialTheme.colorScheme.gray25)
    )
}

@Composable
fun Gray23Divider(
    modifier: Modifier = Modifier,
    thickness: Dp = 12.dp
) {
    Spacer(
        modifier
            .fillMaxWidth()
            .height(thickness)
            .background(color = MaterialTheme.colorScheme.gray23)
    )
}

@Composable
fun Gray16Divider(
    modifier: Modifier = Modifier,
    height: Dp = 12.dp
) {
    Spacer(
        modifier
            .fillMaxWidth()
            .height(height)
            .background(color = MaterialTheme.colorScheme.gray16)
    )
}

/**
 * Unlike the three fixed-color dividers, the color here is a parameter, and its default is read
 * from the current theme at call time.
 */
@Composable
fun BottomDivider(
    modifier: Modifier = Modifier,
    height: Dp = 16.dp,
    color: Color = MaterialTheme.colorScheme.gray25
) {
    Spacer(
        modifier
            .fillMaxWidth()
            .height(height)
            .background(color = color)
    )
}

@Composable
fun DashedDivider(
    modifier: Modifier,
    color: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
    intervals: FloatArray = floatArrayOf(10f, 10f),
    phase: Float = 10f
) {
    // With the default intervals of 10 and 10, each dash is 10px drawn and then 10px skipped, and
    // a phase of 10 shifts the pattern's start by one interval.
    val pathEffect = PathEffect.dashPathEffect(intervals, phase)
    Canvas(
        modifier
            .fillMaxWidth()
    ) {
        // No size is passed, so the rounded rect spans the whole canvas, and its height comes only
        // from the caller's modifier, which has no default here.
        drawRoundRect(
            color = color,
            style = Stroke(width = 1.dp.toPx(), pathEffect = pathEffect)
        )
    }
}
