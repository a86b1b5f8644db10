package com.welnelor.products.home_appliance.smart_plug

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler
import kotlin.math.min

/**
 * Bar renderer for the home appliance consumption charts: each bar gets a rounded top (radius half
 * the bar width) and a square bottom, so it sits flat on the x axis.
 */
class RoundedBarChart(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawBar(c: Canvas, bar: RectF, paint: Paint) {
        val radius = min(bar.width() / 2f, bar.height() / 2f)
        c.drawRoundRect(bar, radius, radius, paint)
        // Squares off the lower corners that the round rect left rounded.
        if (bar.height() > radius) {
            c.drawRect(bar.left, bar.top + radius, bar.right, bar.bottom, paint)
        }
    }
}
