/*
 * Draws a divider above a padded, centred wheel time picker for choosing an end time. Drags on the
 * surrounding box are consumed by detectPickerDrags. The picker's scroll and snap events go to the
 * two listener classes, which share isPickerInScroll: scrolling sets it to true, and a snap clears
 * it and reports the chosen end time.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.welnelor.common_feature.advanced_tou.component.wheelpicker.WheelTimePicker
import com.welnelor.designlibrary.component.Gray25Divider

@Composable
fun AnimatedVisibilityScope.PickerSection(
    startTime: Pair<Int, Int>?,
    endTime: Pair<Int, Int>?,
    onSelectEndTime: (Pair<Int, Int>) -> Unit,
    isPickerInScroll: MutableState<Boolean>
) {
    Gray25Divider(thickness = 1.dp)
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .pointerInput(Unit) { detectPickerDrags() },
        contentAlignment = Alignment.Center) {
        // The range runs from startTime, or 00:00 when it is null, up to 24:00. The snap listener
        // is rebuilt whenever onSelectEndTime changes. The scroll listener is created once and
        // keeps the first isPickerInScroll it was given.
        WheelTimePicker(
            minimumTime = startTime ?: Pair(0, 0),
            maximumTime = Pair(24, 0),
            selectedTime = endTime,
            isFromEnd = true,
            isScrolling = remember { PickerScrollStartListener(isPickerInScroll) },
            onSnappedTime = remember(onSelectEndTime) { PickerEndTimeListener(onSelectEndTime, isPickerInScroll) }
        )
    }
}
