// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting; not served by Maven Central):
// only the classes and members this app calls, keeping the library's data model, drawn simply on a Canvas.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: its value range (set or taken from the data), labels, axis line and grid lines. */
public abstract class AxisBase extends ComponentBase {
    protected ValueFormatter mAxisValueFormatter;
    protected boolean mDrawLabels = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawGridLines = true;
    protected int mGridColor = Color.GRAY;
    protected int mAxisLineColor = Color.GRAY;
    protected int mLabelCount = 6;
    protected boolean mForceLabels = false;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    public float mAxisMinimum = 0f;
    public float mAxisMaximum = 0f;
    public float mAxisRange = 0f;
    protected float mSpaceMin = 0f;
    protected float mSpaceMax = 0f;

    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }

    public boolean isDrawLabelsEnabled() { return mDrawLabels; }

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }

    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }

    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }

    public int getGridColor() { return mGridColor; }

    public void setGridColor(int color) { mGridColor = color; }

    public int getAxisLineColor() { return mAxisLineColor; }

    public void setAxisLineColor(int color) { mAxisLineColor = color; }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter != null ? mAxisValueFormatter : ValueFormatter.DEFAULT;
    }

    public void setValueFormatter(ValueFormatter f) { mAxisValueFormatter = f; }

    /** The number of labels (2..25) the axis aims for. */
    public int getLabelCount() { return mLabelCount; }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
        mForceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public boolean isForceLabelsEnabled() { return mForceLabels; }

    /** The smallest step between two labels. */
    public float getGranularity() { return mGranularity; }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public boolean isGranularityEnabled() { return mGranularityEnabled; }

    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }

    public float getAxisMinimum() { return mAxisMinimum; }

    /** Fixes the lowest value shown instead of taking it from the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    public float getAxisMaximum() { return mAxisMaximum; }

    /** Fixes the highest value shown instead of taking it from the data. */
    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    public void resetAxisMinimum() { mCustomAxisMin = false; }

    public void resetAxisMaximum() { mCustomAxisMax = false; }

    public boolean isAxisMinCustom() { return mCustomAxisMin; }

    public boolean isAxisMaxCustom() { return mCustomAxisMax; }

    /** Sets the range from the data range, where not fixed by setAxisMinimum/Maximum. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : (dataMin - mSpaceMin);
        float max = mCustomAxisMax ? mAxisMaximum : (dataMax + mSpaceMax);
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }

    /** The label positions from the axis minimum to its maximum. */
    public float[] computeLabelValues() {
        float min = mAxisMinimum, max = mAxisMaximum, range = Math.abs(max - min);
        int count = mLabelCount;
        if (count <= 0 || range <= 0 || Float.isInfinite(range)) return new float[] {};
        if (mForceLabels) {
            float[] out = new float[count];
            float step = range / (count - 1);
            for (int i = 0; i < count; i++) out[i] = min + i * step;
            return out;
        }
        double interval = range / count;
        double magnitude = Math.pow(10, (int) Math.floor(Math.log10(interval)));
        interval = Math.round(interval / magnitude) * magnitude;
        if (interval == 0) interval = magnitude;
        if (mGranularityEnabled && interval < mGranularity) interval = mGranularity;
        double digit = interval / Math.pow(10, (int) Math.floor(Math.log10(interval)));
        if (digit > 5) interval = Math.floor(10 * Math.pow(10, (int) Math.floor(Math.log10(interval))));
        double first = Math.ceil(min / interval) * interval;
        int n = 0;
        for (double f = first; f <= max + 1e-6 && n < 1000; f += interval) n++;
        float[] out = new float[n];
        double f = first;
        for (int i = 0; i < n; i++, f += interval) out[i] = (float) (f == 0.0 ? 0.0 : f);
        return out;
    }
}
