// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting; not served by Maven Central):
// only the classes and members this app calls, keeping the library's data model, drawn simply on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;

/** A bar chart; a touch selects the bar nearest in x. */
public class BarChart extends BarLineChartBase<BarData> implements BarDataProvider {
    private boolean mHighlightFullBarEnabled = false;
    private boolean mFitBars = false;

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void init() {
        super.init();
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public BarData getBarData() { return mData; }

    /** Widens the x range by half a bar on each side so the outer bars are shown whole. */
    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
        if (mData != null) notifyDataSetChanged();
    }

    @Override
    protected void calcXRange() {
        if (mFitBars) {
            float half = mData.getBarWidth() / 2f;
            mXAxis.calculate(mData.getXMin() - half, mData.getXMax() + half);
        } else {
            super.calcXRange();
        }
    }

    /** Whether a selection stands for the whole stacked bar rather than one stack value. */
    public void setHighlightFullBarEnabled(boolean enabled) { mHighlightFullBarEnabled = enabled; }

    @Override
    public boolean isHighlightFullBarEnabled() { return mHighlightFullBarEnabled; }

    @Override
    protected float highlightDistance(float x1, float y1, float x2, float y2) {
        return Math.abs(x1 - x2);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight h = super.getHighlightByTouchPoint(x, y);
        if (h == null || mHighlightFullBarEnabled) return h;
        BarEntry e = (BarEntry) mData.getEntryForHighlight(h);
        if (e == null || !e.isStacked()) return h;
        float yVal = getTransformer(h.getAxis()).getValuesByTouchPoint(x, y).y;
        float[] vals = e.getYVals();
        float pos = 0f, neg = 0f;
        int stack = vals.length - 1;
        for (int i = 0; i < vals.length; i++) {
            float from = vals[i] >= 0 ? pos : neg + vals[i];
            float to = vals[i] >= 0 ? pos + vals[i] : neg;
            if (vals[i] >= 0) pos += vals[i]; else neg += vals[i];
            if (yVal >= from && yVal <= to) { stack = i; break; }
        }
        return new Highlight(h.getX(), h.getY(), h.getXPx(), h.getYPx(), h.getDataSetIndex(), stack, h.getAxis());
    }
}
