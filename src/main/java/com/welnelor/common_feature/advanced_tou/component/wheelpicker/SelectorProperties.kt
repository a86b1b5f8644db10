package com.welnelor.common_feature.advanced_tou.component.wheelpicker

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Properties of the selector, such as [shape], [color], [border].
 */
interface SelectorProperties {
    /**
     * Returns the [Shape] for this selector.
     */
    @Composable
    fun shape(): State<Shape>

    /**
     * Returns the background [Color] for this selector.
     */
    @Composable
    fun color(): State<Color>

    /**
     * Returns the [BorderStroke] of the border to be drawn around the selector.
     */
    @Composable
    fun border(): State<BorderStroke?>

    /**
     * Returns whether the selector is enabled as State, so readers recompose when the value
     * changes.
     */
    @Composable
    fun enabled(): State<Boolean>
}
