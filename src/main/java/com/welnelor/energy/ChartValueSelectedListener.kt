/*
 * Turns a value selection on an MPAndroidChart bar chart into an integer index. It switches
 * markers on, refreshes the chart and passes the entry's rounded x position to the callback.
 */
package com.welnelor.energy

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.roundToInt

class ChartValueSelectedListener(
    private val chart: BarChart,
    private val onSelect: (Int) -> Unit
) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        // A null entry is ignored, so markers stay as they were.
        if (e != null) {
            chart.setDrawMarkers(true)
            chart.notifyDataSetChanged()
            // For example, an entry at x = 2.6 reports index 3 and one at x = 2.4 reports 2.
            onSelect(e.x.roundToInt())
        }
    }

    override fun onNothingSelected() {}
}
