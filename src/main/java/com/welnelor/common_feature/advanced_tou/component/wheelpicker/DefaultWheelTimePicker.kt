/*
 * Renders a two-column hour and minute wheel picker in Compose, with separator lines drawn over
 * the middle row, and keeps the chosen time in remembered state. Hour rows come from getHourList
 * between the minimum and maximum pairs, and minute rows come in quarter-hour steps from
 * getMinuteList, narrowed by getFilterMinuteList when isFromEnd is set. Each wheel's snap callback
 * updates snappedTime only when the new time lies within minTime..maxTime. It then passes a
 * SnappedTime to onSnappedTime, and a non-null result becomes the row index to show. The Canvas
 * draws from sizes that onSizeChanged records after layout.
 */
package com.welnelor.common_feature.advanced_tou.component.wheelpicker

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import java.time.LocalTime
import java.time.temporal.ChronoUnit

@Composable
internal fun DefaultWheelTimePicker(
    minimumTime: Pair<Int, Int>,
    maximumTime: Pair<Int, Int>,
    selectedTime: Pair<Int, Int>? = null,
    isFromEnd: Boolean = false,
    lineColor: Color = Color.Black,
    startTime: LocalTime = LocalTime.now(),
    minTime: LocalTime = LocalTime.MIN,
    maxTime: LocalTime = LocalTime.MAX,
    timeFormat: TimeFormat = TimeFormat.HOUR_24,
    size: DpSize = DpSize(128.dp, 128.dp),
    rowCount: Int = 3,
    isScrolling: (Boolean) -> Unit,
    onSnappedTime: (SnappedTime, TimeFormat) -> Int? = { _, _ -> null }
) {
    // Seconds and nanos are dropped, so snappedTime holds whole minutes. Both wheels read and
    // write it, so the minute wheel combines its minute with whatever hour the hour wheel last
    // accepted.
    var snappedTime by remember { mutableStateOf(startTime.truncatedTo(ChronoUnit.MINUTES)) }
    val hourList = getHourList(minimumTime, maximumTime)
    val minuteList = getMinuteList()

    // This starts as the full quarter-hour list. The hour callback replaces it only when isFromEnd
    // is set, which changes the minute wheel's texts and its startIndex.
    var minutesState by remember {
        mutableStateOf(minuteList)
    }

    // The 30.dp spacer between the columns is also used in the canvas math as width.value * 1.5f,
    // which is the raw number 45f in pixels with no density conversion.
    val width = 30.dp
    // These are remembered state. onSizeChanged fills them after layout, and the draw pass
    // reads them.
    var canvasHeight by remember { mutableStateOf(0) }
    var canvasWidth by remember { mutableStateOf(0) }

    Box {
        Row(verticalAlignment = Alignment.Top) {
            WheelTextPicker(
                modifier = Modifier,
                size = DpSize(size.width / 2, size.height),
                texts = hourList.map { it.text },
                count = rowCount,
                selectorProperties = WheelPickerDefaults.selectorProperties(false),
                startIndex = getIndexOfHour(selectedTime, hourList),
                onSnappedIndex = { index ->
                    val listItem = hourList.find { it.index == index }
                    val hour = listItem?.value
                    if (hour != null) {
                        // An hour value of 24 maps to 0 because LocalTime.withHour only accepts
                        // 0..23 and throws otherwise. The value 24 appears in hourList when
                        // maximumTime.first is 24.
                        val time = snappedTime.withHour(if (hour == 24) 0 else hour)
                        // A time outside minTime..maxTime leaves snappedTime unchanged, so the
                        // lookups below still see the previously accepted hour.
                        if (!time.isBefore(minTime) && !time.isAfter(maxTime)) snappedTime = time
                        // Hour 24 is looked up directly because snappedTime.hour would read 0.
                        // Otherwise the lookup uses snappedTime.hour, which after a rejected snap
                        // is the old hour, so the reported index can differ from the snapped one.
                        val hourItem = if (hour == 24) {
                            hourList.find {
                                it.value == 24
                            }
                        } else {
                            hourList.find {
                                it.value == snappedTime.hour
                            }
                        }
                        if (isFromEnd) {
                            // Hour 24 forces the minute to 0 and offers only "00". The first hour
                            // row offers only the quarters after minimumTime.second, and every
                            // other row gets the full list.
                            when {
                                hour == 24 -> {
                                    snappedTime = snappedTime.withMinute(0)
                                    minutesState = listOf(Minute("00", 0, 0))
                                }

                                // For example, minimumTime (9, 15) makes hourList start at 9, so
                                // snapping to that row leaves only 30 and 45.
                                index == hourList.first().index -> {
                                    minutesState = getFilterMinuteList(minimumTime.second)
                                }

                                else -> {
                                    minutesState = getMinuteList()
                                }
                            }
                        }
                        // When onSnappedTime returns null, or the snapped index matches no hour,
                        // control falls through to the row of startTime.hour, or 0 if that hour is
                        // absent.
                        hourItem?.index?.let {
                            val selectedIndex = onSnappedTime(
                                SnappedTime.Hour(snappedTime, it),
                                timeFormat
                            )
                            if (selectedIndex != null) return@WheelTextPicker selectedIndex
                        }
                    }
                    return@WheelTextPicker hourList.find { it.value == startTime.hour }?.index ?: 0
                },
                isScrolling = isScrolling
            )
            Spacer(modifier = Modifier.width(width))
            WheelTextPicker(
                modifier = Modifier,
                size = DpSize(size.width / 2, size.height),
                texts = minutesState.map { it.text },
                count = rowCount,
                startIndex = getIndexOfMinute(
                    selectedTime,
                    minutesState
                ),
                selectorProperties = WheelPickerDefaults.selectorProperties(false),
                onSnappedIndex = {
                    val listItem = minutesState.find { listItem -> listItem.index == it }
                    val hour = hourList.find { listItemHour ->
                        listItemHour.value == snappedTime.hour
                    }?.value
                    val minute = listItem?.value
                    if (minute != null) {
                        if (hour != null) {
                            // The hour is taken from snappedTime and must exist in hourList. If
                            // startTime lies outside the listed hours, nothing is updated and the
                            // fallback below runs.
                            val time = snappedTime.withMinute(minute).withHour(hour)
                            if (!time.isBefore(minTime) && !time.isAfter(maxTime)) snappedTime = time
                            minutesState.find { listItemMinute ->
                                listItemMinute.value == snappedTime.minute
                            }?.index?.let {
                                val selectedIndex = onSnappedTime(
                                    SnappedTime.Minute(snappedTime, it),
                                    timeFormat
                                )
                                // With no override, the callback returns the row of the current
                                // snapped minute. It returns null if that minute is not in
                                // minutesState, for example after the list was filtered.
                                if (selectedIndex != null) return@WheelTextPicker selectedIndex
                            }
                        }
                    }
                    return@WheelTextPicker minutesState.find { hourObject ->
                        hourObject.value == snappedTime.minute
                    }?.index
                },
                isScrolling = isScrolling
            )
        }
        //line for center layout picker
        Canvas(
            modifier = Modifier
                .size(size.width + width, size.height)
                .onSizeChanged {
                    // Dividing by 3 places the two lines at one third and two thirds of the
                    // height, framing the middle row when rowCount is 3. A height of 384 px gives
                    // lines at 128 and 256.
                    canvasHeight = it.height / 3
                    // Each line is split in two halves, leaving a gap of 45f on either side of the
                    // horizontal centre where the spacer sits.
                    canvasWidth = it.width
                },
            onDraw = {
                drawLine(
                    color = lineColor,
                    start = Offset(x = 0F, y = canvasHeight.toFloat()),
                    end = Offset(x = canvasWidth / 2f - (width.value * 1.5f), y = canvasHeight.toFloat()),
                    strokeWidth = 5f
                )
                drawLine(
                    color = lineColor,
                    start = Offset(x = 0F, y = canvasHeight * 2f),
                    end = Offset(
                        x = canvasWidth / 2f - (width.value * 1.5f),
                        y = canvasHeight * 2f
                    ),
                    strokeWidth = 5f
                )

                drawLine(
                    color = lineColor,
                    start = Offset(x = canvasWidth / 2f + (width.value * 1.5f), y = canvasHeight.toFloat()),
                    end = Offset(x = canvasWidth.toFloat(), y = canvasHeight.toFloat()),
                    strokeWidth = 5f
                )
                drawLine(
                    color = lineColor,
                    start = Offset(
                        x = canvasWidth / 2f + (width.value * 1.5f),
                        y = canvasHeight * 2f
                    ),
                    end = Offset(x = canvasWidth.toFloat(), y = canvasHeight * 2f),
                    strokeWidth = 5f
                )
            }
        )
    }
}

/**
 * Each Minute's third argument is its row position, which the wheel matches against snapped
 * indices.
 */
fun getMinuteList(): List<Minute> {
    return listOf(
        Minute("00", 0, 0),
        Minute("15", 15, 1),
        Minute("30", 30, 2),
        Minute("45", 45, 3)
    )
}

/**
 * Returns only the quarters strictly after selectedMinute, with rows renumbered from 0. For 45 it
 * returns the full list, because getHourList already moved the first hour forward. Any other value
 * yields an empty list.
 */
fun getFilterMinuteList(selectedMinute: Int): List<Minute> {
    return when (selectedMinute) {
        0 -> listOf(
            Minute("15", 15, 0),
            Minute("30", 30, 1),
            Minute("45", 45, 2)
        )

        15 -> listOf(
            Minute("30", 30, 0),
            Minute("45", 45, 1)
        )

        30 -> listOf(
            Minute("45", 45, 0),
        )

        45 -> getMinuteList()

        else -> emptyList()
    }
}

/**
 * Returns 0 when there is no selection or its minute is not in the given list. For example, (10,
 * 30) against the filtered list for 15 gives row 0.
 */
fun getIndexOfMinute(
    selectedTime: Pair<Int, Int>?,
    minute: List<Minute>
): Int {
    selectedTime ?: return 0
    val minuteSelected = minute.find { it.value == selectedTime.second }
    minuteSelected ?: return 0
    return minuteSelected.index
}


/**
 * With no selection, the current clock hour is used instead. The result is 0 if that hour is not
 * listed.
 */
fun getIndexOfHour(selectedTime: Pair<Int, Int>?, hours: List<Hour>): Int {
    val now = LocalTime.now()
    val selectedHour = if (selectedTime != null) hours.find {
        it.value == (selectedTime.first)
    } else hours.find {
        it.value == now.hour
    }
    selectedHour ?: return 0
    return selectedHour.index
}

fun getHourList(
    minTime: Pair<Int, Int>,
    maxTime: Pair<Int, Int>,
): List<Hour> {
    val list = ArrayList<Hour>()
    val minMinute = minTime.second
    var minHour = minTime.first
    // A minimum minute of 45 leaves no later quarter in that hour, so the first listed hour moves
    // forward. For example, (8, 45) to (11, 0) yields 09, 10 and 11 at rows 0 to 2.
    if (minMinute == 45) minHour += 1
    val maxHour = maxTime.first
    // When the adjusted minimum exceeds the maximum hour, the result is an empty list.
    if (minHour <= maxHour) {
        for (index in 0 until maxHour - minHour + 1) {
            list.add(
                Hour(
                    text = "${minHour}".padStart(2, '0'),
                    value = minHour,
                    index = index
                )
            )
            // Values go up by one while index counts from 0, so a row's index always equals its
            // position in the list.
            minHour += 1
        }
    }
    return list
}
