package com.welnelor.energy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.welnelor.design.R
import com.welnelor.design.component.AppColors
import com.welnelor.design.util.dpToPx
import com.welnelor.energy.chart.ChartColorMarker
import com.welnelor.energy.chart.ChartLineMarker
import com.welnelor.energy.util.EnergyTab
import kotlin.math.abs

private fun homeApplianceEnergyLambda64(state: MutableState<Int?>): Int? {
    return state.value
}

private fun homeApplianceEnergyLambda66(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun homeApplianceEnergyLambda67(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

@Composable
fun HomeApplianceChart(
    state: EnergyState,
    onSelect: (Int) -> Unit,
    onNothingSelect: () -> Unit,
    selectedIndex: Int?
) {
    // rememberSaveable keeps the flag across configuration changes. The gesture listener receives
    // it, and the update block reads it to toggle the markers.
    val selected = rememberSaveable(key = null) { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .height(176.dp),
        contentAlignment = Alignment.TopStart
    ) {
        val dataSet = BarDataSet(
            state.smartThingsEnergyEntry, "Energy (kWh)"
        )

        // The chart cycles through these colors by entry index, so the bars alternate between full
        // and half alpha.
        val colors = ArrayList<Int>().apply {
            add(AppColors.blueGray.toArgb())
            add(AppColors.blueGray.copy(alpha = 0.5f).toArgb())
        }


        if (colors.isNotEmpty()) {
            dataSet.colors = colors
        }
        dataSet.setDrawValues(false)
        // Highlighting stays enabled for selection callbacks, but alpha 0 hides the highlight
        // overlay; the marker shows the selection instead.
        dataSet.highLightAlpha = 0
        val dataSets: List<IBarDataSet> = listOf(dataSet)
        val data = BarData(dataSets)

        AndroidView(
            modifier = Modifier.matchParentSize(),
            factory = { context ->
                BarChart(context).apply {
                    this.data = data
                    description.isEnabled = true
                    // This puts the description 40 dp in from the screen's right edge and keeps
                    // its current y.
                    description.setPosition(context.resources.displayMetrics.widthPixels - dpToPx(40.0F, context), y)
                    description.text = context.getString(R.string.energy) + "(kWh)"
                    description.textColor = AppColors.gray500.toArgb()
                    description.textSize = 8.0f

                    legend.isEnabled = false

                    xAxis.apply {
                        setDrawLabels(true)
                        setDrawAxisLine(true)
                        setDrawGridLines(false)
                        position = XAxis.XAxisPosition.BOTTOM
                        textColor = AppColors.gray500.toArgb()
                        textSize = 8.0f
                    }

                    axisRight.apply {
                        valueFormatter = EnergyGraphFormatter
                        setDrawGridLines(false)
                        setDrawAxisLine(true)
                        setDrawLabels(true)
                        setDrawZeroLine(true)
                        textColor = AppColors.gray500.toArgb()
                        textSize = 8.0f
                    }

                    axisLeft.apply {
                        setDrawGridLines(false)
                        setDrawAxisLine(false)
                        setDrawLabels(false)
                    }

                    xAxis.setDrawAxisLine(true)

                    setPinchZoom(false)

                    dataSet.isHighlightEnabled = true
                    isDoubleTapToZoomEnabled = false
                    isHighlightFullBarEnabled = true
                    defaultFocusHighlightEnabled = false
                    isHighlightPerDragEnabled = true
                    setHighlightPerTapEnabled(true)
                    onChartGestureListener = chartGestureListener(this, selected)

                }
            },
            update = { chart ->
                // 데이터 업데이트
                chart.data = data

                chart.setFitBars(true)
                chart.setDrawGridBackground(false)

                chart.xAxis.valueFormatter = IndexAxisValueFormatter(state.xAxisList)
                when (state.selectTab) {
                    EnergyTab.Day -> {
                        chart.xAxis.apply {
                            // With the axis running from -1 to 95, a granularity of 12 gives 96 /
                            // 12 = 8 intervals, which matches the 9 labels.
                            granularity = 12f
                            // The axis starts at -1 so the bar at index 0 is not cut off at the
                            // left edge.
                            axisMinimum = -1f
                            axisMaximum = 95f
                            labelCount = 9
                        }
                    }
                    else -> {
                        chart.xAxis.apply {
                            granularity = 1f
                            axisMinimum = -1f
                            // Ending the axis at the list size leaves one empty slot past the last
                            // index, matching the slot before index 0.
                            axisMaximum = state.xAxisList.size.toFloat()
                        }
                    }
                }

                chart.notifyDataSetChanged()
                chart.invalidate()
                chart.isHighlightPerDragEnabled = true
                chart.setHighlightPerTapEnabled(true)
                chart.marker = ChartLineMarker

                chart.setOnChartValueSelectedListener(chartSelectionListener(onSelect, onNothingSelect))

                chart.setDrawMarkers(selected.value)
            }
        )

        // The overlay needs both a selected index and the selected flag.
        if (selectedIndex != null && selected.value) {
            val maxEntry = when (state.selectTab) {
                // These values match each tab's axisMaximum in the update block, so the marker and
                // the bar use the same range.
                EnergyTab.Day -> 95f
                else -> state.xAxisList.size.toFloat()
            }
            val currentEnergy = when (state.selectSmartThingsIndex) {
                // getOrNull turns an index past the list end into 0 instead of throwing.
                0 -> state.heatPumpEnergy.getOrNull(selectedIndex)?.toFloat() ?: 0f
                1 -> state.airConditionerEnergy.getOrNull(selectedIndex)?.toFloat() ?: 0f
                2 -> state.tvEnergy.getOrNull(selectedIndex)?.toFloat() ?: 0f
                3 -> state.smartPlugEnergy.getOrNull(selectedIndex)?.toFloat() ?: 0f
                else -> 0f
            }

            // Zero prints as "0". Above 10000 the value is divided by 1000 and truncated, so 12345
            // gives "12". Otherwise it keeps one decimal, so 1234 gives "1.2". The sign is dropped
            // in every case.
            val energyText = if (currentEnergy == 0f) "0"
            else if( abs(currentEnergy) > 10000) "${abs(currentEnergy).toInt() / 1000}"
            else "%.1f".format(abs(currentEnergy) / 1000)
            val energy = "$energyText kWh"
            val itemWidth = LocalConfiguration.current.screenWidthDp

            ChartColorMarker(
                color = AppColors.blueGray,
                text = energy,
                modifier = Modifier.offset(
                    x = (itemWidth * selectedIndex / maxEntry).dp,
                    y = 0.dp
                )
            )
        }
    }
}
