/*
 * Shows a month wheel and a day wheel side by side, each half the given width, with two lines
 * framing the middle row. The chosen date lives in snappedDate, which starts at startDate. Each
 * snap moves it only when the new date stays inside minDate..maxDate, then reports a SnappedDate
 * to the caller. The day wheel's labels come from getDayOfMonthList on every recomposition, so its
 * length follows the current month: for example, 31 entries for January and 28 for February in a
 * non-leap year. The disabled flag of each day comes from testing that day against disableDates.
 */
package com.welnelor.common_feature.advanced_tou.component.wheelpicker

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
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
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * Month and day wheels without a year, as a schedule repeats every year. A day inside one of
 * disableDates (compared by month and day) is reported as disabled. A date outside minDate..maxDate
 * is not taken.
 */
@Composable
internal fun DefaultWheelDatePicker(
    modifier: Modifier = Modifier,
    disableDates: List<Pair<LocalDate, LocalDate>> = emptyList(),
    lineColor: Color = Color.Black,
    startDate: LocalDate = LocalDate.now(),
    minDate: LocalDate = LocalDate.MIN,
    maxDate: LocalDate = LocalDate.MAX,
    size: DpSize = DpSize(256.dp, 156.dp),
    rowCount: Int = 3,
    isScrolling: (Boolean) -> Unit,
    onSnappedDate: (SnappedDate) -> Int? = { null },
) {
    // The state is remembered without a key, so a later startDate passed to an already composed
    // picker does not reset it.
    var snappedDate by remember { mutableStateOf(startDate) }
    // The month names come from the default locale and are built once while the picker stays
    // composed.
    val monthTexts = remember {
        (1..12).map { java.time.Month.of(it).getDisplayName(TextStyle.SHORT, Locale.getDefault()) }
    }
    val dayOfMonths = getDayOfMonthList(snappedDate, disableDates)

    var canvasHeight by remember { mutableStateOf(0) }
    var canvasWidth by remember { mutableStateOf(0) }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Row(verticalAlignment = Alignment.Top) {
            WheelTextPicker(
                size = DpSize(size.width / 2, size.height),
                texts = monthTexts,
                count = rowCount,
                selectorProperties = WheelPickerDefaults.selectorProperties(false),
                startIndex = startDate.monthValue - 1,
                onSnappedIndex = { index ->
                    // withMonth keeps the day where it can and otherwise moves it to the month's
                    // last day.
                    val date = snappedDate.withMonth(index + 1)
                    if (!date.isBefore(minDate) && !date.isAfter(maxDate)) snappedDate = date
                    // The kept day may lie in a taken range of the new month: its flag is reported last.
                    onSnappedDate(SnappedDate.Month(snappedDate, snappedDate.monthValue - 1)).also {
                        // This call recomputes the day list because the captured dayOfMonths still
                        // belongs to the previous month. The lambda returns the Month call's
                        // result; the result of this call is dropped.
                        onSnappedDate(SnappedDate.DayOfMonth(snappedDate, snappedDate.dayOfMonth - 1,
                            getDayOfMonthList(snappedDate, disableDates)[snappedDate.dayOfMonth - 1].disable))
                    }
                },
                isScrolling = isScrolling,
            )
            // The day wheel's lambda captures the dayOfMonths of the current composition, which
            // matches snappedDate's month at the time of the snap.
            WheelTextPicker(
                size = DpSize(size.width / 2, size.height),
                texts = dayOfMonths.map { it.text },
                count = rowCount,
                selectorProperties = WheelPickerDefaults.selectorProperties(false),
                startIndex = startDate.dayOfMonth - 1,
                onSnappedIndex = { index ->
                    val dayOfMonth = dayOfMonths.getOrNull(index) ?: return@WheelTextPicker null
                    val date = snappedDate.withDayOfMonth(dayOfMonth.value)
                    if (!date.isBefore(minDate) && !date.isAfter(maxDate)) snappedDate = date
                    onSnappedDate(
                        SnappedDate.DayOfMonth(
                            snappedDate,
                            snappedDate.dayOfMonth - 1,
                            dayOfMonths.getOrNull(snappedDate.dayOfMonth - 1)?.disable ?: false,
                        )
                    )
                },
                isScrolling = isScrolling,
            )
        }
        // Lines framing the middle row, as in DefaultWheelTimePicker.
        Canvas(
            modifier = Modifier
                .size(size.width, size.height)
                .onSizeChanged {
                    // This is the height of one row in whole pixels. For example, a 468 px canvas
                    // with rowCount 3 gives 156. In onDraw, top is then 156 × (2 / 2) = 156, so
                    // the lines are drawn at 156 and 312 around the middle row.
                    canvasHeight = it.height / rowCount
                    canvasWidth = it.width
                },
            onDraw = {
                val top = canvasHeight * ((rowCount - 1) / 2f)
                drawLine(lineColor, Offset(0f, top), Offset(canvasWidth.toFloat(), top), strokeWidth = 5f)
                drawLine(
                    lineColor,
                    Offset(0f, top + canvasHeight),
                    Offset(canvasWidth.toFloat(), top + canvasHeight),
                    strokeWidth = 5f
                )
            }
        )
    }
}

/**
 * The days of date's month; a day falling in one of disableDates, compared in date's year, is
 * marked disabled.
 */
internal fun getDayOfMonthList(
    date: LocalDate,
    disableDates: List<Pair<LocalDate, LocalDate>>,
): List<DayOfMonth> {
    // Builds one entry per day of date's month. Each label is zero-padded to two characters ("7"
    // becomes "07"), and index is the day minus one.
    return (1..date.lengthOfMonth()).map { day ->
        val current = date.withDayOfMonth(day)
        DayOfMonth(
            text = "$day".padStart(2, '0'),
            value = day,
            index = day - 1,
            disable = disableDates.any { (start, end) ->
                val from = start.withYear(current.year)
                // withYear moves Feb 29 to Feb 28 when current's year is not a leap year.
                val to = end.withYear(current.year)
                // When from falls after to, the range wraps over the new year. For example, with a
                // range of Nov 15 to Feb 10, Dec 20 is disabled because it is not before Nov 15,
                // Jan 5 is disabled because it is not after Feb 10, and Mar 1 is enabled.
                // Otherwise both ends are inclusive.
                if (from.isAfter(to)) !current.isBefore(from) || !current.isAfter(to)
                else !current.isBefore(from) && !current.isAfter(to)
            },
        )
    }
}
