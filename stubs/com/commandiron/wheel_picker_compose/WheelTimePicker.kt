// Stand-in for commandiron WheelPickerCompose's WheelTimePicker (com.commandiron:WheelPickerCompose;
// not served by Maven Central): hour and minute wheels (and an AM/PM wheel for TimeFormat.AM_PM),
// built on the in-tree picker's WheelTextPicker. Each snap reports the time; a time outside
// minTime..maxTime is not taken and the wheel goes back.
package com.commandiron.wheel_picker_compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.commandiron.wheel_picker_compose.core.TimeFormat
import com.welnelor.common_feature.advanced_tou.component.wheelpicker.SelectorProperties
import com.welnelor.common_feature.advanced_tou.component.wheelpicker.WheelPickerDefaults
import com.welnelor.common_feature.advanced_tou.component.wheelpicker.WheelTextPicker
import java.time.LocalTime
import java.time.temporal.ChronoUnit

@Composable
fun WheelTimePicker(
    modifier: Modifier = Modifier,
    startTime: LocalTime = LocalTime.now(),
    minTime: LocalTime = LocalTime.MIN,
    maxTime: LocalTime = LocalTime.MAX,
    timeFormat: TimeFormat = TimeFormat.HOUR_24,
    size: DpSize = DpSize(128.dp, 128.dp),
    rowCount: Int = 3,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    textColor: Color = LocalContentColor.current,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onSnappedTime: (snappedTime: LocalTime) -> Unit = {},
) {
    var snappedTime by remember { mutableStateOf(startTime.truncatedTo(ChronoUnit.MINUTES)) }
    val amPm = timeFormat == TimeFormat.AM_PM
    // Hours 0..23, or 1..12 with AM/PM.
    val hours = if (amPm) (1..12).toList() else (0..23).toList()
    val wheelWidth = size.width / (if (amPm) 3 else 2)

    // Takes the time if it lies in minTime..maxTime and returns null; else returns the index the
    // wheel goes back to.
    fun snap(time: LocalTime, currentIndex: () -> Int): Int? {
        if (time.isBefore(minTime) || time.isAfter(maxTime)) return currentIndex()
        snappedTime = time
        onSnappedTime(time)
        return null
    }
    fun hourIndex(time: LocalTime) = if (amPm) hours.indexOf(if (time.hour % 12 == 0) 12 else time.hour % 12) else time.hour

    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        WheelTextPicker(
            startIndex = hourIndex(startTime),
            size = DpSize(wheelWidth, size.height),
            texts = hours.map { it.toString().padStart(2, '0') },
            count = rowCount,
            style = textStyle,
            color = textColor,
            selectorProperties = selectorProperties,
            onSnappedIndex = { index ->
                val hour = hours[index].let { if (amPm) it % 12 + (if (snappedTime.hour >= 12) 12 else 0) else it }
                snap(snappedTime.withHour(hour)) { hourIndex(snappedTime) }
            },
        )
        WheelTextPicker(
            startIndex = startTime.minute,
            size = DpSize(wheelWidth, size.height),
            texts = (0..59).map { it.toString().padStart(2, '0') },
            count = rowCount,
            style = textStyle,
            color = textColor,
            selectorProperties = selectorProperties,
            onSnappedIndex = { index -> snap(snappedTime.withMinute(index)) { snappedTime.minute } },
        )
        if (amPm) {
            WheelTextPicker(
                startIndex = if (startTime.hour >= 12) 1 else 0,
                size = DpSize(wheelWidth, size.height),
                texts = listOf("AM", "PM"),
                count = rowCount,
                style = textStyle,
                color = textColor,
                selectorProperties = selectorProperties,
                onSnappedIndex = { index ->
                    val hour = snappedTime.hour % 12 + (if (index == 1) 12 else 0)
                    snap(snappedTime.withHour(hour)) { if (snappedTime.hour >= 12) 1 else 0 }
                },
            )
        }
    }
}
