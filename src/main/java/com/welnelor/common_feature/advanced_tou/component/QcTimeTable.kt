/*
 * Draws a weekly schedule grid with day initials across the top, hour labels down the side, and a
 * scrollable canvas of seven day columns by 24 hour rows on which each operation appears as one
 * rounded bar per repeat day. QcTimeTable builds the list to draw and decides whether taps may
 * select bars, then passes everything to TimeDayGraph. Each canvas draw pass clears and refills
 * the shared rectList with every bar's bounds, and the tap handler reads that list afterwards, so
 * hit testing always reflects the most recent draw.
 */
package com.welnelor.common_feature.advanced_tou.component

import android.content.res.Resources
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.welnelor.common_feature.advanced_tou.time_table.OperationState
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableStatus
import com.welnelor.common_feature.advanced_tou.time_table.TimeTableUIState
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.gray17
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.qBackground
import kotlinx.coroutines.launch

// Hit areas of the drawn bars, rebuilt on every draw and checked on tap.
var rectList = mutableListOf<Pair<RectData, OperationState>>()
/**
 * One hour row is 60dp converted to pixels with the system display density rather than the
 * composition's density; at density 2.0 it is 120f. Grid rows, bar positions and the auto-scroll
 * target all derive from it.
 */
val height: Float = 60 * Resources.getSystem().displayMetrics.density

/**
 * Stacks the day header, a divider and the hour graph, and turns uiState into the graph's inputs.
 */
@Composable
fun QcTimeTable(
    uiState: TimeTableUIState,
    onClick: (OperationState) -> Unit,
    onClickEmptySpace: () -> Unit
) {
    Column(
        modifier = Modifier.background(MaterialTheme.colorScheme.qBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        DayLabels()

        HorizontalDivider(
            modifier = Modifier
                .height(1.dp)
                .background(MaterialTheme.colorScheme.gray17)
                .shadow(elevation = 0.4.dp)
        )

        // A selected operation is appended at the end, so its bars are drawn after, and on top of,
        // the others, and its hit rects are added to rectList last.
        val operationList = if (uiState.selectedOperation == null) {
            uiState.operationList
        } else {
            uiState.operationList + uiState.selectedOperation
        }
        // Bars can only be picked while uiState.hasChanges is false; otherwise every tap goes to
        // onClickEmptySpace.
        TimeDayGraph(
            status = uiState.timeTableStatus,
            operationList = operationList,
            selectedOperation = uiState.selectedOperation,
            isOperationSelectable = !uiState.hasChanges,
            onClickOperation = onClick,
            onClickEmptySpace = onClickEmptySpace
        )
    }
}

/**
 * Seven day initials from Sunday, spaced evenly; the 40dp start padding leaves room for the
 * 40dp-wide hour label column.
 */
@Composable
fun DayLabels() {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 40.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        listOf("S", "M", "T", "W", "T", "F", "S").forEach {
            QcText(
                text = it,
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
                color = MaterialTheme.colorScheme.gray33
            )
        }
    }
}

/**
 * Scrollable hour-by-day canvas that paints operation bars, records their bounds in rectList for
 * tap hit testing, and scrolls to the selected operation's start hour.
 */
@Composable
fun TimeDayGraph(
    status: TimeTableStatus,
    operationList: List<OperationState>,
    selectedOperation: OperationState? = null,
    isOperationSelectable: Boolean = false,
    onClickOperation: (OperationState) -> Unit,
    onClickEmptySpace: () -> Unit
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Keyed on status and the selected id, so the scroll reruns when either changes but not on
    // every recomposition; with no selection nothing scrolls.
    LaunchedEffect(status, selectedOperation?.operationId) {
        coroutineScope.launch {
            if (selectedOperation != null) {
                // Scrolls to the top of the start hour row: start hour 9 at density 2.0 gives 9 *
                // 120 = 1080 px. Minutes are ignored, and a null start time scrolls to the top.
                scrollState.animateScrollTo(
                    value = height.toInt() * (selectedOperation.startTime?.first ?: 0),
                    animationSpec = tween(750)
                )
            }
        }
    }
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            TimeLabels()

            // 24 rows of 60dp make the full day 1440dp tall inside the vertical scroll.
            Canvas(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((60 * 24).dp)
                    .padding(top = 10.dp)
                    .pointerInput(isOperationSelectable) {
                        // Bounds checks are inclusive on all four edges. Every bar containing the
                        // tap fires, so overlapping bars or a bar listed twice give several
                        // onClickOperation calls; onClickEmptySpace fires only when none matched.
                        detectTapGestures(
                            onTap = { offset ->
                                var isSelected = false
                                rectList.forEach { (rect, operationState) ->
                                    if (isOperationSelectable
                                        && rect.x <= offset.x && offset.x <= rect.x + rect.width
                                        && rect.y <= offset.y && offset.y <= rect.y + rect.height
                                    ) {
                                        onClickOperation.invoke(operationState)
                                        isSelected = true
                                    }
                                }
                                if (!isSelected) onClickEmptySpace.invoke()
                            }
                        )
                    }
            ) {
                // Seven equal day columns; a 700 px wide canvas gives 100 px each.
                val colWidth = size.width / 7
                val rowHeight = height
                val spacing = 5f
                val barCornerRadius = 10f

                // Eight lines for i = 0..7 border the seven columns, each running down to the
                // bottom of row 24.
                for (i in 0..7) {
                    drawLine(
                        color = Color.LightGray,
                        start = Offset(
                            colWidth * i,
                            0f
                        ),
                        end = Offset(
                            colWidth * i,
                            (rowHeight * 25) - rowHeight
                        ),
                        strokeWidth = 1f
                    )
                }
                // 25 lines for j = 0..24 mark the top of each hour from 00:00 and the end of the
                // day.
                for (j in 0 until 25) {
                    drawLine(
                        color = Color.LightGray,
                        start = Offset(0f, rowHeight * j),
                        end = Offset(size.width, rowHeight * j),
                        strokeWidth = 1f
                    )
                }

                // Cleared before redrawing so stale bounds from an earlier pass can't be hit; the
                // list is only valid after a draw.
                rectList.clear()
                operationList.forEach { operation ->
                    val startTimeHour = toFloatTime(operation.startTime ?: Pair(0, 0))
                    val endTimeHour = toFloatTime(operation.endTime ?: Pair(0, 0))
                    // Reduces to rowHeight * start + spacing. With rowHeight 120 and a 9:30 start
                    // (9.5) the bar's top is 1140 + 5 = 1145. A null time counts as 0:00.
                    val startOffsetY = rowHeight * (startTimeHour + 1) - rowHeight + spacing
                    // Reduces to rowHeight * (end - start) - 2 * spacing, leaving a 5 px gap at
                    // both ends; 9:30 to 11:00 at 120 gives 180 - 10 = 170. An end before the
                    // start gives a negative height.
                    val barHeight = rowHeight * (endTimeHour + 1) - startOffsetY - rowHeight - spacing

                    // Repeat days are 1-based: x is colWidth * (day - 1) + 5, so day 1 sits in the
                    // first (S) column and day 3 at width 100 starts at 205. Width colWidth - 10
                    // leaves 5 px on each side.
                    operation.repeatDays.forEach { days ->
                        val startOffsetX = colWidth * days - colWidth + spacing

                        // Only the selected operation's bars change style with the table status;
                        // all other bars get the plain fill below.
                        if (selectedOperation?.operationId == operation.operationId) {
                            when (status) {
                                // With no edit in progress, the selected bar looks like an
                                // unselected one.
                                TimeTableStatus.None -> {
                                    drawRoundRect(
                                        color = Color(0x6600C6C1),
                                        topLeft = Offset(startOffsetX, startOffsetY),
                                        size = Size(colWidth - 10, barHeight),
                                        cornerRadius = CornerRadius(barCornerRadius, barCornerRadius),
                                        style = Fill
                                    )
                                }

                                // While adding, editing or saving, the selected bar is drawn as a
                                // 4 px outline only, with no fill.
                                TimeTableStatus.Adding,
                                TimeTableStatus.Editing,
                                TimeTableStatus.Saving -> {
                                    drawRoundRect(
                                        color = Color(0x6600C6C1),
                                        topLeft = Offset(startOffsetX, startOffsetY),
                                        size = Size(colWidth - 10, barHeight),
                                        cornerRadius = CornerRadius(barCornerRadius, barCornerRadius),
                                        style = Stroke(width = 4f)
                                    )
                                }

                                // A thicker 6 px outline is painted first and then the usual fill
                                // over it.
                                TimeTableStatus.Saved -> {
                                    drawRoundRect(
                                        color = Color(0x8000C6C1),
                                        topLeft = Offset(startOffsetX, startOffsetY),
                                        size = Size(colWidth - 10, barHeight),
                                        cornerRadius = CornerRadius(barCornerRadius, barCornerRadius),
                                        style = Stroke(width = 6f)
                                    )
                                    drawRoundRect(
                                        color = Color(0x6600C6C1),
                                        topLeft = Offset(startOffsetX, startOffsetY),
                                        size = Size(colWidth - 10, barHeight),
                                        cornerRadius = CornerRadius(barCornerRadius, barCornerRadius),
                                        style = Fill
                                    )
                                }

                                // An overlap draws a 4 px outline in a separate colour, then a
                                // half-transparent white fill over it.
                                TimeTableStatus.AddingOverlapped,
                                TimeTableStatus.EditingOverlapped -> {
                                    drawRoundRect(
                                        color = Color(0xFFFD2F40),
                                        topLeft = Offset(startOffsetX, startOffsetY),
                                        size = Size(colWidth - 10, barHeight),
                                        cornerRadius = CornerRadius(barCornerRadius, barCornerRadius),
                                        style = Stroke(width = 4f)
                                    )
                                    drawRoundRect(
                                        color = Color.White.copy(alpha = 0.5f),
                                        topLeft = Offset(startOffsetX, startOffsetY),
                                        size = Size(colWidth - 10, barHeight),
                                        cornerRadius = CornerRadius(barCornerRadius, barCornerRadius),
                                        style = Fill
                                    )

                                }
                            }
                        } else {
                            // Default style shared by every bar that is not the selected
                            // operation.
                            drawRoundRect(
                                color = Color(0x6600C6C1),
                                topLeft = Offset(startOffsetX, startOffsetY),
                                size = Size(colWidth - 10, barHeight),
                                cornerRadius = CornerRadius(barCornerRadius, barCornerRadius),
                                style = Fill
                            )
                        }
                        // The stored rect uses the same x, y, width and height as the drawn bar,
                        // so what is tapped matches what is drawn.
                        rectList.add(
                            Pair(
                                RectData(
                                    x = startOffsetX,
                                    y = startOffsetY,
                                    width = colWidth - 10,
                                    height = barHeight
                                ), operation
                            )
                        )
                    }

                }
            }
        }
    }
}

/**
 * 25 hour labels from 00:00 to 24:00, each 60dp tall, down a 40dp column beside the canvas.
 */
@Composable
fun TimeLabels() {
    val times = listOf(
        "00", "01", "02", "03", "04", "05", "06", "07", "08", "09",
        "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
        "20", "21", "22", "23", "24"
    )
    Column(
        Modifier
            .width(40.dp)
            .padding(top = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        times.forEach { time ->
            QcText(
                text = time + ":00",
                modifier = Modifier.height(height = 60.dp),
                fontSize = 12.sp,
                fontWeight = FontWeight.Light,
                color = MaterialTheme.colorScheme.gray33
            )
        }
    }
}

/**
 * Converts (hour, minute) into fractional hours: (9, 30) gives 9.5 and (23, 45) gives 23.75.
 * Minutes are not range-checked.
 */
fun toFloatTime(pairTime: Pair<Int, Int>): Float {
    return pairTime.first * 1f + if (pairTime.second == 0) 0f else pairTime.second.toFloat() / 60f
}

@Preview(
    showSystemUi = true,
    showBackground = true
)
@Composable
fun PreviewQcTimeTable() {
}
