package com.welnelor.energy.chart

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.welnelor.design.component.AppColors

/**
 * Singleton chart marker that draws a vertical highlight line rather than a popup, with zero
 * offsets and nothing to refresh.
 */
object ChartLineMarker : IMarker {
    override fun getOffset(): MPPointF {
        return MPPointF.getInstance(0.0f, 0.0f)
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        return MPPointF.getInstance(0f, 0.0f)
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
    }

    // Draws a vertical line at the highlighted x position down to the bottom of the canvas.
    override fun draw(canvas: Canvas?, posX: Float, posY: Float) {
        // A gray 3 px stroke in the same color as the legend chips' background.
        val paint =
            Paint().apply {
                color = AppColors.gray500Op80.toArgb()
                strokeWidth = 3f
            }
        // offset.y is always 0, so the line starts at the canvas top; a null canvas draws nothing.
        canvas?.drawLine(posX, offset.y, posX, canvas.height.toFloat(), paint)
    }
}
