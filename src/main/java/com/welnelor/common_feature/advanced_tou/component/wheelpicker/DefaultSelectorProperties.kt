/*
 * Gives fixed values for SelectorProperties: each constructor value comes back as Compose State
 * through rememberUpdatedState. A caller that passes a new instance on recomposition sees the new
 * values in the same State objects.
 */
package com.welnelor.common_feature.advanced_tou.component.wheelpicker

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

internal class DefaultSelectorProperties(
    private val enabled: Boolean,
    private val shape: Shape,
    private val color: Color,
    private val border: BorderStroke?,
) : SelectorProperties {

    @Composable
    override fun enabled(): State<Boolean> {
        // rememberUpdatedState keeps one State per call site and sets it to the current argument
        // on every recomposition, so it never holds the first value when a newer one has been
        // passed.
        return rememberUpdatedState(newValue = enabled)
    }

    @Composable
    override fun shape(): State<Shape> {
        return rememberUpdatedState(newValue = shape)
    }

    @Composable
    override fun color(): State<Color> {
        return rememberUpdatedState(newValue = color)
    }

    @Composable
    override fun border(): State<BorderStroke?> {
        return rememberUpdatedState(newValue = border)
    }
}
