package com.welnelor.energy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.welnelor.design.component.AppColors
import com.welnelor.design.util.dpToPx
import com.welnelor.energy.chart.ChartColorMarker
import com.welnelor.energy.chart.ChartLineMarker

@Composable
fun SocChart(state: EnergyState, onSelect: (Int) -> Unit, onNothingSelect: () -> Unit, selectedIndex: Int?) {
    val batteryChartSelected = rememberSaveable { mutableStateOf(false) }
    Box(modifier = Modifier
        .fillMaxWidth()
        .padding(top = 28.dp)
        .padding(horizontal = 16.dp)
        .height(120.dp), contentAlignment = Alignment.TopStart) {

        val set1 = LineDataSet(state.socChart, "${stringResource(com.welnelor.design.R.string.battery_soc)}(%)").apply {
            color = AppColors.green.toArgb()
            setDrawCircles(false)
            setDrawFilled(true)
            this.fillColor = AppColors.green.copy(alpha = 0.5f).toArgb()
            setDrawCircleHole(false)
            setDrawValues(false)
            isHighlightEnabled = true
            // A transparent highlight hides the chart's own highlight line, so only
            // ChartLineMarker shows the selection.
            highLightColor = Color.Transparent.toArgb()
        }

        val data = LineData(set1)
        AndroidView(
            factory = { context ->
                LineChart(context).apply {
                    this.data = data
                    description.isEnabled = true
                    val chartWidthEnd = context.resources.displayMetrics.widthPixels - dpToPx(25f, context)
                    // This uses the display width, not the chart's width, so the text sits 25dp in
                    // from the screen's right edge.
                    description.setPosition(chartWidthEnd, y)
                    description.text = "${context.getString(com.welnelor.design.R.string.battery_soc)}(%)"
                    description.textColor = AppColors.gray500.toArgb()
                    description.textSize = 8f
                    legend.isEnabled = false
                        xAxis.setDrawLabels(true)
                        xAxis.setDrawAxisLine(true)
                        xAxis.setDrawGridLines(false)
                        xAxis.position = XAxis.XAxisPosition.BOTTOM
                        xAxis.textColor = AppColors.gray500.toArgb()
                        xAxis.textSize = 8f
                        xAxis.valueFormatter = IndexAxisValueFormatter(state.xAxisList)
                        xAxis.granularity = 12f
                        // Starting at -1 keeps index 0 off the left edge of the plot.
                        xAxis.axisMinimum = -1f
                        xAxis.axisMaximum = 95f
                        xAxis.setLabelCount(9)
                        // The labelled 0–100 scale is drawn on the chart's right axis, and the
                        // left axis is hidden.
                        val axisLeftOfSoc = axisRight
                        axisLeftOfSoc.setDrawGridLines(false)
                        axisLeftOfSoc.setDrawAxisLine(true)
                        axisLeftOfSoc.setDrawLabels(true)
                        axisLeftOfSoc.axisMinimum = 0f
                        axisLeftOfSoc.axisMaximum = 100f
                        axisLeftOfSoc.textColor = AppColors.gray500.toArgb()
                        axisLeftOfSoc.textSize = 8f
                        val axisRightOfSoc = axisLeft
                        axisRightOfSoc.setDrawGridLines(false)
                        axisRightOfSoc.setDrawAxisLine(false)
                        axisRightOfSoc.setDrawLabels(false)
                        // The hidden axis keeps the same 0–100 range so both axes scale the data
                        // the same way.
                        axisRightOfSoc.axisMinimum = 0f
                        axisRightOfSoc.axisMaximum = 100f
                    onChartGestureListener = ChartGestureListener(this, batteryChartSelected)
                }
            },
            modifier = Modifier.matchParentSize(),
            update = {
                it.apply {
                    // set1 is rebuilt on every recomposition, so the chart's data is replaced here
                    // too. notifyDataSetChanged and invalidate below make it recompute and redraw.
                    this.data = data
                    setDrawGridBackground(false)
                    setTouchEnabled(true)
                    setPinchZoom(false)
                    setDoubleTapToZoomEnabled(false)
                    xAxis.valueFormatter = IndexAxisValueFormatter(state.xAxisList)
                    notifyDataSetChanged()
                    invalidate()
                    setHighlightPerDragEnabled(true)
                    setHighlightPerTapEnabled(true)
                    marker = ChartLineMarker
                    // The listener is recreated on each update so the newest onSelect and
                    // onNothingSelect are used.
                    setOnChartValueSelectedListener(ChartValueSelectedListener(onSelect, onNothingSelect))
                    // Markers follow batteryChartSelected, which ChartGestureListener holds.
                    // rememberSaveable keeps it across recreation.
                    setDrawMarkers(batteryChartSelected.value)
                }
            })

            selectedIndex?.let {
                if (batteryChartSelected.value) {
                    // An index past socEntry shows 0 instead of throwing.
                    val percent = state.socEntry.getOrNull(it) ?: 0f
                    // For example, 57.5f becomes "57.50 %". The decimal separator follows the
                    // default locale.
                    val value = "${"%.2f".format(percent)} %"
                    // For example, index 60 on a 360dp-wide screen gives an offset of 60 * 360 /
                    // 120 = 180dp.
                    val marginOffset = LocalConfiguration.current.screenWidthDp

                    // Places the marker horizontally in proportion to the selected index
                    ChartColorMarker(color = AppColors.green, value = value,
                        modifier = Modifier.offset(x = (it * marginOffset / 120.0f).dp, y = 0.dp))
                }
        }
    }
}
