package com.welnelor.energy

import android.view.MotionEvent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.matchParentSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.welnelor.design.R
import com.welnelor.design.component.AppColors
import com.welnelor.design.util.dpToPx
import com.welnelor.energy.chart.ChartLineMarker
import com.welnelor.energy.util.EnergyTab

@Composable
fun EnergyChart(
    state: EnergyState,
    showMarker: Boolean,
    onSelect: (Int) -> Unit,
    onNothingSelect: () -> Unit,
){
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 28.dp)
            .padding(horizontal = 16.dp)
            .height(242.dp),
        contentAlignment = Alignment.TopStart
    ){


        val barDataSet = BarDataSet(state.chartEntry,"Energy (kWh)").apply {

            val colorList = mutableListOf<Int>()

            if(state.isSelectGrid) colorList.add(AppColors.gray500.toArgb())
            if(state.isSelectBattery) colorList.add(AppColors.green.toArgb())
            if(state.isSelectConsumed) colorList.add(AppColors.purple.toArgb())
            if(state.isSelectProduced) colorList.add(AppColors.yellow.toArgb())
            if(state.isSelectBattery) colorList.add(AppColors.green.toArgb())
            if(state.isSelectGrid) colorList.add(AppColors.gray500.toArgb())

            // setColors cycles through the list by index. With an empty list the data set keeps
            // its default color.
            if(colorList.isNotEmpty()) setColors(colorList)

            setDrawValues(false)
            // A zero alpha makes the highlight overlay invisible. Selection shows only through the
            // marker and the callbacks.
            highLightAlpha = 0
        }

        val barData = BarData(listOf(barDataSet))

        AndroidView(
            factory = { context ->
                BarChart(context).apply barChart@{
                    // The factory runs once. The update block reassigns the data on every
                    // recomposition.
                    this.data = barData
                    this.description.apply {
                        isEnabled = true
                        setPosition(context.resources.displayMetrics.widthPixels - dpToPx(40f, context),this@barChart.y)
                        setText(context.getString(R.string.energy) + "(kWh)")
                        textColor = AppColors.gray500.toArgb()
                        textSize = 8f
                    }
                    this.legend.apply {
                        isEnabled = false
                    }
                    //x
                    this.xAxis.apply {
                        setDrawLabels(true)
                        setDrawAxisLine(true)
                        setDrawGridLines(false)
                        position = XAxis.XAxisPosition.BOTTOM

                        textColor = AppColors.gray500.toArgb()
                        textSize = 8f
                    }
                    //y
                    this.axisRight.apply {
                        valueFormatter = EnergyGraphFormatter
                        setDrawGridLines(false)
                        setDrawAxisLine(true)
                        setDrawLabels(true)
                        setDrawZeroLine(true)

                        textColor = AppColors.gray500.toArgb()
                        textSize = 8f
                    }
                    this.axisLeft.apply {
                        setDrawGridLines(false)
                        setDrawAxisLine(false)
                        setDrawLabels(false)
                    }

                    this.xAxis.setDrawAxisLine(true)

                    // 확대/축소 비활성
                    setPinchZoom(false)
                    barDataSet.isHighlightEnabled  = true
                    setDoubleTapToZoomEnabled(false)
                    // The whole stacked bar is highlighted, not a single segment, so e.x is always
                    // the bar's index.
                    setHighlightFullBarEnabled(true)
                    setDefaultFocusHighlightEnabled(false)
                    // Dragging moves the selection across bars, and each move fires
                    // onValueSelected.
                    setHighlightPerDragEnabled(true)
                    setHighlightPerTapEnabled(true)

                    // NoConsumptionCT : y축의 최소값 0으로
                    if(state.energyChartType == EnergyChartType.NoConsumptionCT){
                        this.axisRight.apply {
                            axisMinimum = 0f
                        }
                        // Bars follow the left axis by default, so its minimum sets the bar scale.
                        // The right axis gets the same minimum so its labels stay aligned with the
                        // bars.
                        this.axisLeft.apply {
                            axisMinimum = 0f
                        }
                    }
                }
            },
            modifier = Modifier.matchParentSize(),
            update = { chart ->
                chart.data = barData

                chart.setFitBars(true)

                chart.setDrawGridBackground(false)

                chart.xAxis.valueFormatter = IndexAxisValueFormatter(state.xAxisList)

                when (state.selectTab) {
                    EnergyTab.Day -> {
                        with(chart){
                            xAxis.granularity = 12f
                            xAxis.axisMinimum = -1f
                            // Day spans slots 0 to 95. With granularity 12 and 9 labels, ticks
                            // fall at 0, 12, … 96. The -1 start keeps the first bar from being
                            // clipped at the edge.
                            xAxis.axisMaximum = 96f
                            xAxis.labelCount = 9
                        }
                    }
                    EnergyTab.Month -> {
                        with(chart){
                            xAxis.granularity = 3f
                            xAxis.axisMinimum = -1f
                            // Using size as the maximum leaves the same one-slot margin after the
                            // last index (size - 1) as the -1 minimum leaves before index 0.
                            xAxis.axisMaximum = state.xAxisList.size.toFloat()
                        }
                    }
                    else -> {
                        with(chart){
                            xAxis.granularity = 1f
                            xAxis.axisMinimum = -1f
                            xAxis.axisMaximum = state.xAxisList.size.toFloat()
                        }
                    }
                }

                chart.zoomToCenter(0f, 0f)

                chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                    override fun onValueSelected(e: Entry?, h: Highlight?) {
                        // Entries sit at integer x indices, so truncating gives the bar index.
                        if (e != null) onSelect(e.x.toInt())
                    }

                    // Left empty. Clearing is driven by the tap hit test in onChartSingleTapped
                    // instead.
                    override fun onNothingSelected() {}
                })

                chart.setOnChartGestureListener(object : OnChartGestureListener {
                    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

                    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}

                    override fun onChartLongPressed(me: MotionEvent?) {}

                    override fun onChartDoubleTapped(me: MotionEvent?) {}

                    // A tap that hits no bar clears the selection
                    override fun onChartSingleTapped(me: MotionEvent?) {
                        // getHighlightByTouchPoint returns null when the touch is near no bar.
                        // Only then is the selection cleared.
                        if (me != null && chart.getHighlightByTouchPoint(me.x, me.y) == null) onNothingSelect()
                    }

                    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}

                    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}

                    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
                })

                chart.marker = ChartLineMarker
                chart.setDrawMarkers(showMarker)

                chart.notifyDataSetChanged()
                chart.invalidate()

            },
        )
    }
}
