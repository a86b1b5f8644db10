/*
 * Links a bar chart's marker drawing to touch gestures and mirrors that link in a shared Compose
 * boolean. When a gesture starts, the flag turns true and markers are enabled. When it ends, both
 * are switched off, so the flag is true only between a start and its end. Composables that read
 * the same MutableState recompose on each change.
 */
package com.welnelor.energy

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener

class HomeApplianceChartGestureListener internal constructor(
    private val chart: BarChart,
    private val homeApplianceChartSelectedDelegate: MutableState<Boolean>,
) : OnChartGestureListener {
    override fun onChartGestureStart(
        me: MotionEvent?,
        lastPerformedGesture: ChartTouchListener.ChartGesture?
    ) {
        homeApplianceChartSelectedDelegate.value = true
        chart.setDrawMarkers(true)
        // Has the chart recompute from its current data once the marker setting has changed.
        chart.notifyDataSetChanged()
    }
    override fun onChartGestureEnd(
        me: MotionEvent?,
        lastPerformedGesture: ChartTouchListener.ChartGesture?
    ) {
        homeApplianceChartSelectedDelegate.value = false
        // Turning markers off here stops a highlight marker from staying on screen after the
        // finger lifts.
        chart.setDrawMarkers(false)
        chart.notifyDataSetChanged()
    }
    // 사용하지 않는 콜백들 (필요시 구현)
    override fun onChartLongPressed(me: MotionEvent?) { /* no-op */ }
    override fun onChartDoubleTapped(me: MotionEvent?) { /* no-op */ }
    override fun onChartSingleTapped(me: MotionEvent?) { /* no-op */ }
    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) { /* no-op */ }
    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) { /* no-op */ }
    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) { /* no-op */ }
}
