/*
 * Wraps DefaultWheelTimePicker, passing every setting through unchanged except the snap callback.
 * Snapped times reach onSnappedTime only while the picker is in its initial state or when a
 * selectedTime is given.
 */
package com.welnelor.common_feature.advanced_tou.component.wheelpicker

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.welnelor.designlibrary.theme.qPrimary
import java.time.LocalTime

@Composable
fun WheelTimePicker(
    minimumTime: Pair<Int, Int> = Pair(0, 0),
    maximumTime: Pair<Int, Int> = Pair(23, 45),
    selectedTime: Pair<Int, Int>? = null,
    isFromEnd: Boolean = false,
    lineColor: Color = MaterialTheme.colorScheme.qPrimary,
    startTime: LocalTime = LocalTime.now(),
    minTime: LocalTime = LocalTime.MIN,
    maxTime: LocalTime = LocalTime.MAX,
    timeFormat: TimeFormat = TimeFormat.HOUR_24,
    size: DpSize = DpSize(128.dp, 128.dp),
    rowCount: Int = 3,
    isScrolling:(Boolean)->Unit,
    onSnappedTime: (LocalTime) -> Unit = {},
) {
    // Remembered so it survives recomposition; starting true lets the first snaps through even
    // without a selectedTime.
    var isInitialState by remember { mutableStateOf(true) }
    // Rebuilt only when selectedTime or onSnappedTime changes; isInitialState is read as state on
    // each call, so its later flip needs no rebuild.
    val internalOnSnappedTime = remember(selectedTime, onSnappedTime) {
        { snappedTime: SnappedTime, _: TimeFormat ->
            if (isInitialState || selectedTime != null) {
                // The initial state ends once the wheel settles on a quarter-hour.
                if (snappedTime.snappedLocalTime.minute in listOf(0, 15, 30, 45)){
                    isInitialState = false
                }
                onSnappedTime(snappedTime.snappedLocalTime)
                // Yields the snapped index. With selectedTime null, once a snap at 10:15 has ended
                // the initial state, later snaps yield null and are not reported.
                snappedTime.snappedIndex
            } else null
        }
    }

    DefaultWheelTimePicker(
        minimumTime,
        maximumTime,
        selectedTime,
        isFromEnd,
        lineColor,
        startTime,
        minTime,
        maxTime,
        timeFormat,
        size,
        rowCount,
        isScrolling,
        internalOnSnappedTime
    )
}
