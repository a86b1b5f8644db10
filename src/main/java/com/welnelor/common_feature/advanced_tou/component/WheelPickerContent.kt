/*
 * Shows a thin divider above a centered wheel time picker for choosing a start time. The picker
 * reports its motion through the shared isPickerInScroll state. When the wheel comes to rest, the
 * snapped time goes to the caller as an (hour, minute) pair.
 */
package com.welnelor.common_feature.advanced_tou.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.welnelor.common_feature.advanced_tou.component.wheelpicker.WheelTimePicker
import com.welnelor.designlibrary.component.Gray25Divider

@Composable
internal fun AnimatedVisibilityScope.WheelPickerContent(
    startTime: Pair<Int, Int>?,
    onSelectStartTime: (Pair<Int, Int>) -> Unit,
    isPickerInScroll: MutableState<Boolean>,
) {
    Gray25Divider(thickness = 1.dp)

    // Padded full-width box that holds the picker and the gesture detectors.
    Box(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .pointerInput(Unit) {
                // Vertical drags are detected here with an empty handler, so they trigger no
                // action at this level.
                detectVerticalDragGestures { _, _ -> }
            }.pointerInput(Unit) {
                // Drags that follow a long press are handled the same way, also with no action.
                detectDragGesturesAfterLongPress { _, _ -> }
            },
        contentAlignment = Alignment.Center,
    ) {
        // The wheel spans 00:00 to 23:45, and startTime may be null. Scrolling sets
        // isPickerInScroll to true, and a snap sets it back to false before reporting, so a snap
        // at 7:30 arrives as Pair(7, 30).
        WheelTimePicker(
            minimumTime = Pair(0, 0),
            maximumTime = Pair(23, 45),
            selectedTime = startTime,
            isScrolling = {
                isPickerInScroll.value = true
            },
            onSnappedTime = { selectedTime ->
                isPickerInScroll.value = false
                onSelectStartTime(
                    selectedTime
                        .hour
                        .to(selectedTime.minute),
                )
            },
        )
    }
}
