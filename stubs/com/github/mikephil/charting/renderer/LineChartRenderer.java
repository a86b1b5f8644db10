// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting; not served by Maven Central):
// only the classes and members this app calls, keeping the library's data model, drawn simply on a Canvas.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws each data set as straight lines between its entries, with optional fill and circles. */
public class LineChartRenderer extends DataRenderer {
    protected LineDataProvider mChart;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    private int drawnCount(ILineDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            int count = drawnCount(set);
            // Points are always joined by straight segments here, unlike the library, which can
            // also draw stepped and cubic or horizontal Bézier lines according to the data set's
            // mode.
            Path line = new Path();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float px = trans.xToPixel(e.getX()), py = trans.yToPixel(e.getY() * mAnimator.getPhaseY());
                if (j == 0) line.moveTo(px, py); else line.lineTo(px, py);
            }
            if (set.isDrawFilledEnabled() && count > 0) {
                Path fill = new Path(line);
                // The fill always reaches down to the bottom of the content area here, unlike the
                // library, where the data set's fill formatter gives the line at which the fill
                // ends.
                float bottom = mViewPortHandler.contentBottom();
                fill.lineTo(trans.xToPixel(set.getEntryForIndex(count - 1).getX()), bottom);
                fill.lineTo(trans.xToPixel(set.getEntryForIndex(0).getX()), bottom);
                fill.close();
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getFillColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                c.drawPath(fill, mRenderPaint);
            }
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            c.drawPath(line, mRenderPaint);
        }
        c.restore();
        drawCircles(c, data);
    }

    protected void drawCircles(Canvas c, LineData data) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawCirclesEnabled()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float radius = Utils.convertDpToPixel(set.getCircleRadius());
            int count = drawnCount(set);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float px = trans.xToPixel(e.getX()), py = trans.yToPixel(e.getY() * mAnimator.getPhaseY());
                if (px < mViewPortHandler.contentLeft() || px > mViewPortHandler.contentRight()) continue;
                mRenderPaint.setColor(set.getCircleColor(j));
                c.drawCircle(px, py, radius, mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(set.getCircleHoleColor());
                    c.drawCircle(px, py, radius / 2f, mRenderPaint);
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) return;
        float offset = Utils.convertDpToPixel(5f);
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || !set.isDrawValuesEnabled()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            int count = drawnCount(set);
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                float px = trans.xToPixel(e.getX()), py = trans.yToPixel(e.getY() * mAnimator.getPhaseY());
                if (px < mViewPortHandler.contentLeft() || px > mViewPortHandler.contentRight()) continue;
                c.drawText(set.getValueFormatter().getPointLabel(e), px, py - offset, mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) return;
        for (Highlight high : indices) {
            ILineDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            Entry e = data.getEntryForHighlight(high);
            if (e == null) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float px = trans.xToPixel(e.getX()), py = trans.yToPixel(e.getY() * mAnimator.getPhaseY());
            high.setDraw(px, py);
            mHighlightPaint.setStyle(Paint.Style.STROKE);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(0.5f));
            // Both highlight lines are always drawn, 0.5 dp wide, unlike the library, where the
            // data set can turn either line off and set their width.
            c.drawLine(px, mViewPortHandler.contentTop(), px, mViewPortHandler.contentBottom(), mHighlightPaint);
            c.drawLine(mViewPortHandler.contentLeft(), py, mViewPortHandler.contentRight(), py, mHighlightPaint);
        }
    }
}
