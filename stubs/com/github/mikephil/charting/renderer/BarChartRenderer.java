// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting; not served by Maven Central):
// only the classes and members this app calls, keeping the library's data model, drawn simply on a Canvas.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws bars as rectangles, a stacked bar as one rectangle per stack value, colours taken in turn
 * from the data set. Subclasses may change how one bar is painted by overriding drawBar.
 */
public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected final RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (set.isVisible()) drawDataSet(c, set, i);
        }
        c.restore();
    }

    /** The number of entries drawn while the x animation runs. */
    protected int drawnCount(IBarDataSet set) {
        return (int) Math.ceil(set.getEntryCount() * mAnimator.getPhaseX());
    }

    /**
     * Bar shadows and bar borders are never drawn here, unlike the library, which draws them when
     * the chart or data set turns them on.
     */
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float halfWidth = mChart.getBarData().getBarWidth() / 2f;
        float phaseY = mAnimator.getPhaseY();
        int colorIndex = 0;
        int count = drawnCount(dataSet);
        for (int j = 0; j < count; j++) {
            BarEntry e = dataSet.getEntryForIndex(j);
            float[] vals = e.getYVals();
            if (vals == null) {
                float y = e.getY();
                setBarRect(e.getX(), halfWidth, Math.max(y, 0f) * phaseY, Math.min(y, 0f) * phaseY, trans);
                mRenderPaint.setColor(dataSet.getColor(colorIndex++));
                if (isBarVisible()) drawBar(c, mBarRect, mRenderPaint);
            } else {
                float posY = 0f, negY = 0f;
                for (float v : vals) {
                    float from, to;
                    if (v >= 0f) { from = posY; to = posY + v; posY = to; }
                    else { from = negY; to = negY + v; negY = to; }
                    setBarRect(e.getX(), halfWidth, to * phaseY, from * phaseY, trans);
                    mRenderPaint.setColor(dataSet.getColor(colorIndex++));
                    if (isBarVisible()) drawBar(c, mBarRect, mRenderPaint);
                }
            }
        }
    }

    /** Puts the pixel rectangle of a bar at x from y value bottom to y value top into mBarRect. */
    protected void setBarRect(float x, float halfWidth, float top, float bottom, Transformer trans) {
        mBarRect.set(x - halfWidth, top, x + halfWidth, bottom);
        trans.rectValueToPixel(mBarRect);
    }

    protected boolean isBarVisible() {
        return mBarRect.right >= mViewPortHandler.contentLeft() && mBarRect.left <= mViewPortHandler.contentRight();
    }

    /** Paints one bar (or one stack value) in its pixel rectangle. */
    protected void drawBar(Canvas c, RectF bar, Paint paint) {
        c.drawRect(bar, paint);
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) return;
        float offset = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isDrawValuesEnabled() || !set.isVisible()) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
            int count = drawnCount(set);
            for (int j = 0; j < count; j++) {
                BarEntry e = set.getEntryForIndex(j);
                // Each entry gets one label showing its y value, which is the total for a stacked
                // entry. The label always sits above a positive bar and below a negative one. The
                // library instead labels each value of a stacked bar and places labels by the
                // chart's draw-value-above-bar setting.
                float y = e.getY() * mAnimator.getPhaseY();
                float px = trans.xToPixel(e.getX());
                if (px < mViewPortHandler.contentLeft() || px > mViewPortHandler.contentRight()) continue;
                float py = trans.yToPixel(y);
                py = y >= 0 ? py - offset : py + offset + mValuePaint.getTextSize();
                c.drawText(set.getValueFormatter().getBarLabel(e), px, py, mValuePaint);
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null || indices == null) return;
        float halfWidth = data.getBarWidth() / 2f;
        for (Highlight high : indices) {
            IBarDataSet set = data.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            BarEntry e = (BarEntry) data.getEntryForHighlight(high);
            if (e == null) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float phaseY = mAnimator.getPhaseY();
            // A stacked entry always highlights its whole bar here, ignoring the highlight's stack
            // index and isHighlightFullBarEnabled. The library highlights only the selected stack
            // value unless full-bar highlighting is on.
            if (e.isStacked()) {
                setBarRect(e.getX(), halfWidth, e.getPositiveSum() * phaseY, -e.getNegativeSum() * phaseY, trans);
            } else {
                setBarRect(e.getX(), halfWidth, Math.max(e.getY(), 0f) * phaseY, Math.min(e.getY(), 0f) * phaseY, trans);
            }
            high.setDraw(mBarRect.centerX(), mBarRect.top);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }
}
