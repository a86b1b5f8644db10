/*
 * Supplies two composable slots for a Material3 slider: a round thumb and a track split into two
 * bars. The track reads the fraction of the value range covered by the current value from the
 * SliderState. It draws the filled part from the start edge and the rest from the end edge, so
 * together they span the full width. Neither lambda writes to the state.
 */
package com.welnelor.design.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The thumb is a 16dp gray circle; sliderState fits the slot type but is never read, so the thumb
 * looks the same at every value.
 */
internal val sliderLambda1: @Composable (SliderState) -> Unit =
    @Composable { sliderState: SliderState ->
        Box(
            modifier = Modifier
                .size(16.dp)
                .background(
                    color = MaterialTheme.colorScheme.gray23,
                    shape = CircleShape
                )
        )
    }

internal val sliderLambda2: @Composable (SliderState) -> Unit =
    @Composable {sliderState: SliderState ->
        // Fraction of the value range covered by the current value
        val pxcFraction = remember {
            // Wrapping the division in derivedStateOf means readers of pxcFraction are told to
            // update only when the result changes; for example, range 0..10 with value 2.5 gives
            // 0.25.
            derivedStateOf {
                (sliderState.value - sliderState.valueRange.start) / (sliderState.valueRange.endInclusive - sliderState.valueRange.start)
            }
        }
        // Fills the track width so the two bars below can be sized as fractions of it.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The filled bar is pinned to the start; at fraction 0.25 on a 200dp track it is 50dp
            // wide.
            Box(
                modifier = Modifier
                    .fillMaxWidth(pxcFraction.value)
                    .align(Alignment.CenterStart)
                    .height(4.dp)
                    .background(
                        color = MaterialTheme.colorScheme.qPrimary,
                        shape = CircleShape
                    )
            )
            // The complementary bar is pinned to the end, 150dp in that example, so both bars meet
            // at the value without overlapping.
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f - pxcFraction.value)
                    .align(Alignment.CenterEnd)
                    .height(4.dp)
                    .background(
                        color = MaterialTheme.colorScheme.gray33,
                        shape = CircleShape
                    )
            )
        }
    }
