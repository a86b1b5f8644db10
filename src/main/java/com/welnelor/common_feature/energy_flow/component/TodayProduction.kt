/*
 * Renders the dashboard card for today's solar production and its clean-energy score, plus a
 * simpler card with no score. EnergyScore keeps three saveable booleans: one for expand/collapse
 * and one for each of two modal bottom sheets. When collapsed it shows the compact score bar from
 * NonExpandedEnergyScore; when expanded it animates in ExpandEnergyScore, which adds the hourly
 * chart, a larger bar and a legend. Every view reads only from state.productionState, and
 * TodayProductionChart wraps an MPAndroidChart LineChart through AndroidView, so the chart is
 * configured once in its factory and refreshed on each recomposition.
 */
package com.welnelor.common_feature.energy_flow.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.welnelor.common_feature.R
import com.welnelor.common_feature.core.util.DataUnit
import com.welnelor.common_feature.core.util.toFormattedNumber
import com.welnelor.common_feature.core.util.toFormattedValueWithUnit
import com.welnelor.common_feature.energy_flow.EnergyFlowState
import com.welnelor.designlibrary.component.Gray23Divider
import com.welnelor.designlibrary.component.bottomsheet.QcModalBottomSheet
import com.welnelor.designlibrary.component.text.QcText
import com.welnelor.designlibrary.theme.AppColors
import com.welnelor.designlibrary.theme.gray06
import com.welnelor.designlibrary.theme.gray06Opacity50
import com.welnelor.designlibrary.theme.gray33
import com.welnelor.designlibrary.theme.gray71
import com.welnelor.designlibrary.theme.qPrimary

/**
 * Builds a collapsible card that holds today's production figure and the clean-energy score. The
 * chevron button flips isExpanded, which swaps the compact score column for the animated expanded
 * section. Score and production info taps open their bottom sheets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnergyScore(state: EnergyFlowState) {

    // rememberSaveable keeps the expanded flag across configuration changes such as rotation, so
    // the card does not collapse when the activity is recreated.
    val isExpanded = rememberSaveable { mutableStateOf(false) }

    // Rotate the image when expanding/collapsing
    val rotationAngle =
        animateFloatAsState(
            targetValue = if (isExpanded.value) 180f else 0f,
            label = "",
            animationSpec = tween(300, easing = FastOutLinearInEasing)
        )

    // Set to true by the score InfoRow in either the collapsed or the expanded layout, and cleared
    // only by the sheet's dismiss request.
    val showCleanEnergyScoreBottomSheet =
        rememberSaveable { mutableStateOf(false) }
    // Set only by the today-production InfoRow below and cleared by that sheet's dismiss request.
    val showTodayProductionBottomSheet =
        rememberSaveable { mutableStateOf(false) }

    // One sheet state serves both bottom sheets below. skipPartiallyExpanded makes each sheet open
    // straight to full height with no half-open stop.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    Column(
        modifier = Modifier
            .padding(horizontal = 28.dp)
            .padding(top = 12.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(
                MaterialTheme.colorScheme.gray06Opacity50,
            )
    ) {

        // The outer row puts the text columns, weighted to fill the width, to the left of the
        // fixed-size toggle button.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Row(
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(vertical = 12.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1f shares the width equally with the collapsed score column while that
                // column is present, and takes all of it once the card is expanded.
                Column(
                    modifier =
                        Modifier
                            .padding(start = 16.dp)
                            .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The first argument is the third-party flag from production state, while both
                    // score rows pass a constant true. The lambda raises the flag that opens the
                    // today-production sheet.
                    InfoRow(
                        state.productionState.isThirdParty,
                        { showTodayProductionBottomSheet.value = true }
                    ) {
                        QcText(
                            text = stringResource(R.string.today_production),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                        )
                    }
                    // Formats the raw production number with the Wh unit through the shared
                    // formatter, which chooses the final text and scale.
                    QcText(
                        text =
                            state.productionState.todayProduction.toFormattedValueWithUnit(DataUnit.Wh),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.gray71,
                    )
                }
                // The compact score only shows while collapsed, because the expanded section draws
                // its own larger score bar.
                if (!isExpanded.value) {
                    Column(
                        modifier =
                            Modifier
                                .padding(start = 16.dp)
                                .weight(1f),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        NonExpandedEnergyScore(state) { showCleanEnergyScoreBottomSheet.value = true }
                    }
                }
            }
            // Each tap inverts the expanded flag. That change drives the icon rotation and the
            // AnimatedVisibility below.
            IconButton(
                onClick = { isExpanded.value = !isExpanded.value },
                modifier = Modifier.padding(start = 12.dp)
            ) {
                // The rotation is the animated value, 0 when collapsed and 180 when expanded,
                // tweened over 300 ms, so the same drawable points the other way once expanded.
                Image(
                    painter = painterResource(com.welnelor.designlibrary.R.drawable.ic_re_spread_default),
                    contentDescription = null,
                    modifier = Modifier.rotate(rotationAngle.value)
                )
            }
        }


        // Expanded content
        AnimatedVisibility(
            visible = isExpanded.value,
            enter = fadeIn() + expandVertically(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // Enters with a fade and vertical expand and leaves with a fade and shrink. Its score
            // label opens the same clean-energy sheet as the collapsed row.
            ExpandEnergyScore(state) { showCleanEnergyScoreBottomSheet.value = true }
        }

        // The sheet is composed only while its flag is true. Dismissal clears the flag, which
        // removes it from composition.
        if (showCleanEnergyScoreBottomSheet.value) {
            QcModalBottomSheet(
                title = stringResource(R.string.dashboard_txt_3),
                sheetState =
                    sheetState,
                onDismissRequest = { showCleanEnergyScoreBottomSheet.value = false }
            ) {
                BottomSheetContainer(maxHeightRatio = 0.5f) {
                    // The score is held as a fraction and multiplied by 100 for display, so 0.42
                    // becomes 42 before formatting and gets a percent sign appended.
                    QcText(
                        text = "${(state.productionState.todayEnergyScore * 100).toFormattedNumber()}%",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = MaterialTheme.colorScheme.qPrimary,
                    )
                }
            }
        }
        // Uses the same sheetState as the clean-energy sheet, so both sheets take visibility from
        // one shared state object.
        if (showTodayProductionBottomSheet.value) {
            QcModalBottomSheet(
                title = stringResource(R.string.today_production),
                sheetState =
                    sheetState,
                onDismissRequest = { showTodayProductionBottomSheet.value = false }
            ) {
                BottomSheetContainer(maxHeightRatio = 0.5f) {
                    QcText(
                        text = stringResource(R.string.today_production),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
            }
        }
    }
}

/**
 * Draws the compact score label and an 8 dp stacked bar. The bar layers yesterday's score, today's
 * score and a gray marker over a gray06 track.
 */
@Composable
fun NonExpandedEnergyScore(
    state: EnergyFlowState,
    showBottomSheet: () -> Unit
) {
    // Taps on the label call the caller's lambda, which in EnergyScore opens the clean-energy
    // sheet.
    InfoRow(true, { showBottomSheet() }) {
        QcText(
            text = stringResource(R.string.dashboard_txt_3),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
        )
    }
    // The track fills the full width. Clipping comes before the background, so the rounded 2 dp
    // corners also trim the child bars.
    Box(
        modifier =
            Modifier
                .clip(RoundedCornerShape(2.dp))
                .background(MaterialTheme.colorScheme.gray06)
                .fillMaxWidth()
                .height(8.dp)
    ) {
        // The score is used directly as a fraction of the track width: a yesterday score of 0.6
        // fills 60% of the track.
        Box(
            modifier =
                Modifier
                    .background(Color(0xFFA9E6E4))
                    .fillMaxWidth(state.productionState.yesterdayEnergyScore.toFloat())
                    .height(8.dp)
        )
        // Box draws its children in order, so today's bar paints over yesterday's. Yesterday's
        // color stays visible only where its score is higher than today's.
        Box(
            modifier =
                Modifier
                    .background(MaterialTheme.colorScheme.qPrimary)
                    .fillMaxWidth(state.productionState.todayEnergyScore.toFloat())
                    .height(8.dp)
        )
        // This overlay matches yesterday's bar width and is drawn last, so its marker sits on top
        // of both colored bars.
        Box(
            modifier =
                Modifier
                    .fillMaxWidth(state.productionState.yesterdayEnergyScore.toFloat())
                    .height(8.dp)
                    .drawWithContent {
                        // The marker band is 5% of this box's width. A box 200 px wide gives a 10
                        // px band.
                        val sweepWidth = size.width * 0.05f
                        // Only the height of this size is read below; the clip bounds use their
                        // own arithmetic.
                        val clippedSize = Size(size.width / 2 + sweepWidth, size.height)
                        // Clips to a band that ends at the horizontal midpoint. With width 200 the
                        // band runs from 90 to 100 px, across the full bar height.
                        clipRect(
                            left = size.width / 2 - sweepWidth,
                            top = 0f,
                            right = size.width / 2,
                            bottom = clippedSize.height
                        ) {
                            // Fills the whole box in gray, but the clip leaves only the band
                            // visible.
                            drawRect(SolidColor(Color(0xFFC1C1C1)), size = size)
                        }
                        // Draws the box's own content after the stripe, so any content would
                        // appear above the marker.
                        drawContent()
                    }
        )
    }
}

/**
 * Shows a simpler production card with no energy score and no expand toggle. It has only the
 * title, the formatted Wh value and the hourly chart.
 */
@Composable
fun NoConsumptionCTTodayProduction(state: EnergyFlowState) {
    // Padding after the background insets the content inside the rounded gray panel, not outside
    // it.
    Column(
        Modifier
            .padding(horizontal = 28.dp)
            .padding(top = 12.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(
                MaterialTheme.colorScheme.gray06Opacity50,
            )
            .padding(horizontal = 13.dp, vertical = 16.dp)
    ) {
        // SpaceBetween pins the title to the left edge and the value to the right edge.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            QcText(
                text = stringResource(R.string.today_production),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
            QcText(
                text =
                    state.productionState.todayProduction.toFormattedValueWithUnit(DataUnit.Wh),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.End
            )
        }
        // Reuses the same chart composable as the expanded EnergyScore section, so both cards plot
        // the same entry list.
        TodayProductionChart(state)
    }
}

/**
 * Fills the expanded area of EnergyScore: the hourly chart, a divider, the score label and
 * percentage, a 12 dp stacked bar, and a legend for today and yesterday.
 */
@Composable
fun ExpandEnergyScore(
    state: EnergyFlowState,
    showBottomSheet: () -> Unit,
) {
    Column {
        TodayProductionChart(state)
        Gray23Divider(Modifier.padding(horizontal = 16.dp).padding(vertical = 16.dp), 1.dp)
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // The label opens the clean-energy sheet through the caller's lambda, as the collapsed
            // row does.
            InfoRow(true, { showBottomSheet() }) {
                QcText(
                    text = stringResource(R.string.dashboard_txt_3),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                )
            }
            // Shows the same percentage text as the clean-energy sheet, the score times 100, in a
            // smaller 10 sp size.
            QcText(
                text = "${(state.productionState.todayEnergyScore * 100).toFormattedNumber()}%",
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                color = MaterialTheme.colorScheme.qPrimary,
            )
        }
        // Follows the same layering as the compact bar (track, yesterday, today, then marker
        // overlay) at 12 dp height, inset 16 dp on each side.
        Box(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(MaterialTheme.colorScheme.gray06)
                    .fillMaxWidth()
                    .height(12.dp)
        ) {
            Box(
                modifier =
                    Modifier
                        .background(Color(0xFFA9E6E4))
                        .fillMaxWidth(state.productionState.yesterdayEnergyScore.toFloat())
                        .height(12.dp)
            )
            Box(
                modifier =
                    Modifier
                        .background(MaterialTheme.colorScheme.qPrimary)
                        .fillMaxWidth(state.productionState.todayEnergyScore.toFloat())
                        .height(12.dp)
            )
            // The marker band math matches the compact bar: 5% of yesterday's bar width, ending at
            // its midpoint.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth(state.productionState.yesterdayEnergyScore.toFloat())
                        .height(12.dp)
                        .drawWithContent {
                            val sweepWidth = size.width * 0.05f
                            val clippedSize = Size(size.width / 2 + sweepWidth, size.height)
                            clipRect(
                                left = size.width / 2 - sweepWidth,
                                top = 0f,
                                right = size.width / 2,
                                bottom = clippedSize.height
                            ) {
                                drawRect(SolidColor(Color(0xFFC1C1C1)), size = size)
                            }
                            drawContent()
                        }
            )
        }
        // The legend pairs each swatch with its label. The 36 dp end padding after "today"
        // separates the two pairs.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A solid primary-color swatch, matching today's bar.
            Box(
                modifier =
                    Modifier.size(10.dp).clip(RoundedCornerShape(2.dp))
                        .background(MaterialTheme.colorScheme.qPrimary)
            )
            QcText(
                text = stringResource(R.string.today),
                modifier = Modifier.padding(start = 4.dp, end = 36.dp),
                fontSize = 10.sp,
                fontWeight = FontWeight.Light,
                color = MaterialTheme.colorScheme.gray33,
            )
            // Stacks yesterday's color with the same clipped gray band as the bars, so the swatch
            // matches yesterday's bar. In this 10 dp square, 5% gives a band of about 0.5 dp just
            // left of center.
            Box(modifier = Modifier.size(10.dp)) {
                Box(
                    modifier =
                        Modifier
                            .size(10.dp)
                            .clip(RoundedCornerShape(2.dp))
                            .background(Color(0xFFA9E6E4))
                )
                Box(
                    modifier =
                        Modifier
                            .size(10.dp)
                            .drawWithContent {
                                val sweepWidth = size.width * 0.05f
                                val clippedSize = Size(size.width / 2 + sweepWidth, size.height)
                                clipRect(
                                    left = size.width / 2 - sweepWidth,
                                    top = 0f,
                                    right = size.width / 2,
                                    bottom = clippedSize.height
                                ) {
                                    drawRect(SolidColor(Color(0xFFC1C1C1)), size = size)
                                }
                                drawContent()
                            }
                )
            }

            QcText(
                text = stringResource(R.string.yesterday),
                modifier = Modifier.padding(start = 4.dp),
                fontSize = 10.sp,
                fontWeight = FontWeight.Light,
                color = MaterialTheme.colorScheme.gray33,
            )
        }
    }
}

/**
 * Plots today's production entries as a line chart 90 dp high with hidden y-axes, no legend or
 * description, and six fixed time labels on the x-axis.
 */
@Composable
fun TodayProductionChart(state: EnergyFlowState) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .height(90.dp)
    ) {
        // The data set is rebuilt from the entry list on every recomposition. Theme colors are
        // read here, in composable scope, and converted to ARGB ints because the chart library
        // takes int colors.
        val dataSet =
            LineDataSet(state.productionState.todayProductionEntryList, stringResource(R.string.today)).apply {
                color = MaterialTheme.colorScheme.qPrimary.toArgb()
                setDrawCircles(true)
                setDrawFilled(false)
                setCircleColor(MaterialTheme.colorScheme.qPrimary.toArgb())
                setCircleRadius(2f)
                setDrawCircleHole(false) // Solid dots
                setDrawValues(false) // Set to true if you want to show values
            }
        // This new LineData is passed both to the factory and to update, so the chart always shows
        // the entries from the latest composition.
        val data = LineData(dataSet)
        // The factory runs once to create and style the chart. The update lambda runs after
        // creation and on recomposition, so only the data refresh and touch setting are re-applied
        // each time.
        AndroidView(
            modifier = Modifier.matchParentSize(),
            update = { chart ->
                // Configure the LineChart
                chart.data = data
                chart.setDrawGridBackground(false)

                chart.setTouchEnabled(false) // Disable touch gestures

                chart.notifyDataSetChanged()

                chart.invalidate() // Refresh the chart
            },
            factory = { context ->
                LineChart(context).apply {
                    // Setting data in the factory lets the first frame and the entry animations
                    // below start from real entries.
                    this.data = data
                    description.isEnabled = false
                    legend.isEnabled = false
                    // The bottom x-axis keeps its labels but has no axis line or grid, and only
                    // label text is drawn under the plot.
                    xAxis.apply {
                        setDrawLabels(true)
                        setDrawAxisLine(false)
                        setDrawGridLines(false)
                        position = XAxis.XAxisPosition.BOTTOM
                        // Six labels line up with the six fixed index names in the formatter.
                        this.labelCount = 6
                        this.textColor = AppColors.gray500.toArgb() // Set X-axis label color
                        this.textSize = 8f
                        // Labels for 6 entries
                        valueFormatter =
                            IndexAxisValueFormatter(listOf("6 AM", "9 AM", "12 PM", "3 PM", "6 PM", "9 PM"))
                        // Granularity 1 keeps the labels on whole-number x values, which the index
                        // formatter maps to list positions 0 to 5.
                        granularity = 1f
                    }
                    // Both y-axes are fully hidden, so values appear only through the line's
                    // shape.
                    axisRight.apply {
                        setDrawGridLines(false)
                        setDrawAxisLine(false)
                        setDrawLabels(false)
                    }
                    axisLeft.apply {
                        setDrawGridLines(false)
                        setDrawAxisLine(false)
                        setDrawLabels(false)
                    }
                    // Fixes the x range to 0 to 5, one step per label. The range does not follow
                    // the data, so entries with x outside it fall outside the plot.
                    xAxis.axisMinimum = 0f
                    xAxis.axisMaximum = 5f
                    // These animations start only when the chart is created in the factory: a 1200
                    // ms horizontal reveal and a 300 ms vertical rise. Later data updates redraw
                    // without them.
                    animateX(1200, Easing.Linear)
                    animateY(300, Easing.Linear)
                }
            }
        )
    }
}
