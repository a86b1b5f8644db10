/*
 * Draws a horizontal slider with a bordered value label that moves along above the track, plus a
 * plain slider that snaps to discrete steps. For the labelled slider, the value goes through
 * getSliderOffset and calcFraction to become a start padding, so the label sits at the same
 * fraction of the row's width as the value sits in its range. Both sliders are stateless: the
 * caller holds the value and passes the updated one back in.
 */
package com.welnelor.design.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.ranges.ClosedFloatingPointRange

/**
 * Each drag reports the new value as its string form through onRadiusChange; the thumb and label
 * only move once the caller supplies the updated value.
 */
@Composable
fun SliderWithLabel(
    modifier: Modifier = Modifier,
    value: Float = 0f,
    valueRange: ClosedFloatingPointRange<Float>,
    labelMinWidth: Dp = 24.dp,
    onRadiusChange: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        BoxWithConstraints {
            // BoxWithConstraints supplies maxWidth, so the offset scales with whatever width the
            // row is given.
            val offset = getSliderOffset(
                value = value,
                valueRange = valueRange,
                boxWidth = maxWidth,
                labelWidth = labelMinWidth + 16.dp
            )
            SliderLabel(
                label = value,
                minWidth = labelMinWidth,
                modifier = Modifier
                    .padding(start = offset)
            )
        }

        Slider(
            value = value,
            onValueChange = { onRadiusChange(it.toString()) },
            valueRange = valueRange,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            colors = SliderDefaults.colors(
                thumbColor = MaterialTheme.colorScheme.qPrimary,
                activeTrackColor = MaterialTheme.colorScheme.qPrimary,
                inactiveTrackColor = MaterialTheme.colorScheme.gray25
            )
        )
    }
}

@Composable
fun SliderLabel(
    label: Number,
    minWidth: Dp,
    modifier: Modifier = Modifier
) {
    val stroke = BorderStroke(1.dp, MaterialTheme.colorScheme.gray33)

    Box(
        modifier = modifier
            .border(stroke, shape = RoundedCornerShape(4.dp))
            .defaultMinSize(minWidth = minWidth)
    ) {
        // The label shows the number's toString, so a Float of 5 reads as "5.0".
        QCountTextView(
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .padding(vertical = 4.dp),
            text = label.toString(),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.gray33
        )
    }
}

// Start offset for the label so that it follows the value's position along the track.
private fun getSliderOffset(
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    boxWidth: Dp,
    labelWidth: Dp
): Dp {
    // valueRange must have start no greater than endInclusive, or coerceIn throws
    // IllegalArgumentException.
    val coercedValue = value.coerceIn(valueRange.start, valueRange.endInclusive)
    val positionFraction = calcFraction(valueRange.start, valueRange.endInclusive, coercedValue)
    // For example, with a 300dp box, labelMinWidth 24dp (so labelWidth 40dp), range 0..10 and
    // value 5, the fraction is 0.5 and the offset is (300 − 40) × 0.5 = 130dp.
    return (boxWidth - labelWidth) * positionFraction
}

/**
 * A zero-width range returns 0 rather than dividing by zero, and the result is clamped to 0..1;
 * for a = 0, b = 10, pos = 5 it gives 0.5.
 */
private fun calcFraction(a: Float, b: Float, pos: Float) =
    (if (b - a == 0f) 0f else (pos - a) / (b - a)).coerceIn(0f, 1f)

@Composable
fun StepsSlider(
    modifier: Modifier = Modifier,
    value: Float,
    steps: Int,
    valueRange: ClosedFloatingPointRange<Float> = 0f..100f,
    onValueChange: (Float) -> Unit
) {
    // remember keeps one interaction source across recompositions, so the slider's drag and press
    // state is not reset on each redraw.
    val interactionSource = remember { MutableInteractionSource() }
    Slider(
        modifier = modifier,
        value = value,
        onValueChange = { onValueChange(it) },
        interactionSource = interactionSource,
        thumb = {

        },
        track = {

        },
        steps = steps,
        valueRange = valueRange
    )
}
