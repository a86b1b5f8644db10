/*
 * Converts between dp, sp and pixel units. The three Composable extensions read the density of the
 * current composition, while dpToPx computes it from a Context's display metrics so it can run
 * outside composition.
 */
package com.welnelor.design.util

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Composable density function
 */
@Composable
fun Dp.dpToPx(): Float {
    val localDensity = LocalDensity.current

    return with(localDensity) { this@dpToPx.toPx() }
}

@Composable
fun TextUnit.toPx(): Float {
    val localDensity = LocalDensity.current

    return with(localDensity) { this@toPx.toPx() }
}

@Composable
fun Int.pxToDp(): Dp {
    val localDensity = LocalDensity.current

    return with(localDensity) { this@pxToDp.toDp() }
}

/**
 * Can be used from non-Composable functions
 */
fun dpToPx(dp: Float, context: Context): Float {
    val displayMetrics = context.resources.displayMetrics
    val dpi = displayMetrics.densityDpi
    // Dividing by the 160 dpi baseline gives the scale: for example, 480 dpi gives 3.0, so 10 dp
    // becomes 30 px.
    val density = dpi / 160f

    return dp * density
}
