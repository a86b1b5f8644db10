/*
 * Listens to touch gestures on an MPAndroidChart bar chart. When any gesture ends, it turns off
 * the highlight markers, refreshes the chart and reports through the callback that nothing is
 * selected. Every other gesture callback is empty, so starts, taps, flings, scales and
 * translations have no effect of their own.
 */
package com.welnelor.energy

import android.view.MotionEvent
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

class ChartGestureListener(
    private val chart: BarChart,
    private val onNothingSelect: () -> Unit
) : OnChartGestureListener {
    override fun onChartGestureStart(
        me: MotionEvent?,
        lastPerformedGesture: ChartTouchListener.ChartGesture?
    ) {
    }

    override fun onChartGestureEnd(
        me: MotionEvent?,
        lastPerformedGesture: ChartTouchListener.ChartGesture?
    ) {
        // Markers are switched off before the chart is refreshed, so the refresh uses the new
        // setting.
        chart.setDrawMarkers(false)
        chart.notifyDataSetChanged()
        // This runs on every gesture end, whatever the gesture was, so the callback should treat
        // it as clearing any stored selection.
        onNothingSelect()
    }

    override fun onChartLongPressed(me: MotionEvent?) {
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
    }

    override fun onChartFling(
        me1: MotionEvent?,
        me2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ) {
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
    }

    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
    }
}
