// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting; not served by Maven Central):
// only the classes and members this app calls, keeping the library's data model, drawn simply on a Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * A chart with an x axis and a left and right y axis. Each data set follows one y axis (left by
 * default); an axis with no data sets of its own takes the other's range. This stand-in does not
 * zoom or scroll: it always shows the whole axis range.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    /**
     * Only stored in this stub. In MPAndroidChart, when this is on, a pinch zooms x and y
     * together.
     */
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected boolean mDrawGridBackground = false;
    // Made in init(), which runs from the Chart constructor before this class's field initialisers.
    protected Paint mGridBackgroundPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;
    protected float mMinOffset = 15f;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mGridBackgroundPaint = new Paint();
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mAxisLinePaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    @Override
    public float getXChartMin() { return mXAxis.mAxisMinimum; }

    @Override
    public float getXChartMax() { return mXAxis.mAxisMaximum; }

    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }

    public boolean isPinchZoomEnabled() { return mPinchZoomEnabled; }

    /**
     * Only stored here: this stub never zooms. In MPAndroidChart a double tap zooms in when this
     * is on, which is the default.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) { mDoubleTapToZoomEnabled = enabled; }

    public boolean isDoubleTapToZoomEnabled() { return mDoubleTapToZoomEnabled; }

    /** Whether dragging over the chart moves the highlight along (the chart cannot scroll here). */
    public void setHighlightPerDragEnabled(boolean enabled) { mHighlightPerDragEnabled = enabled; }

    public boolean isHighlightPerDragEnabled() { return mHighlightPerDragEnabled; }

    @Override
    protected boolean isHighlightPerDragEnabledForTouch() { return mHighlightPerDragEnabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    /** This stand-in does not zoom: the whole range stays shown. */
    public void zoomToCenter(float scaleX, float scaleY) {
        invalidate();
    }

    /** The x range of the data, before the axis settings are applied. */
    protected void calcXRange() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mData.notifyDataChanged();
        calcXRange();
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        calculateOffsets();
        invalidate();
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        float w = 0f;
        for (float v : axis.computeLabelValues()) w = Math.max(w, mAxisLabelPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        return w + Utils.convertDpToPixel(5f);
    }

    @Override
    protected void calculateOffsets() {
        float min = Utils.convertDpToPixel(mMinOffset);
        float left = min + labelWidth(mAxisLeft), right = min + labelWidth(mAxisRight), top = min, bottom = min;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
            float h = mAxisLabelPaint.getTextSize() + Utils.convertDpToPixel(mXAxis.getYOffset());
            XAxis.XAxisPosition p = mXAxis.getPosition();
            if (p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTH_SIDED) bottom += h;
            if (p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.BOTH_SIDED) top += h;
        }
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        float xVal = getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y).x;
        Highlight best = null;
        float bestDist = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || set.getEntryCount() == 0) continue;
            Entry e = set.getEntryForXValue(xVal, Float.NaN);
            if (e == null) continue;
            Transformer t = getTransformer(set.getAxisDependency());
            float px = t.xToPixel(e.getX()), py = t.yToPixel(e.getY());
            float dist = highlightDistance(x, y, px, py);
            if (dist < bestDist) {
                bestDist = dist;
                best = new Highlight(e.getX(), e.getY(), px, py, i, set.getAxisDependency());
            }
        }
        return best != null && bestDist < mMaxHighlightDistance ? best : null;
    }

    /** The distance between a touch and a drawn value that decides which value is selected. */
    protected float highlightDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        if (mViewPortHandler.getChartWidth() != getWidth() || mViewPortHandler.getChartHeight() != getHeight()) calculateOffsets();
        if (mDrawGridBackground) canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        drawXAxis(canvas);
        drawYAxis(canvas, mAxisLeft);
        drawYAxis(canvas, mAxisRight);
        if (mRenderer != null) {
            // This stub draws the highlight before the data, so the data is painted over it.
            // MPAndroidChart draws the data first and the highlight on top.
            if (valuesToHighlight()) mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            mRenderer.drawData(canvas);
            mRenderer.drawValues(canvas);
        }
        // This stub never draws the legend that Chart holds, and calculateOffsets leaves no room
        // for one. MPAndroidChart renders the legend and reserves offsets for it.
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void prepareLabelPaint(AxisBase axis, Paint.Align align) {
        mAxisLabelPaint.setColor(axis.getTextColor());
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        mAxisLabelPaint.setTextAlign(align);
    }

    protected void drawXAxis(Canvas c) {
        if (!mXAxis.isEnabled()) return;
        Transformer t = mLeftAxisTransformer;
        float top = mViewPortHandler.contentTop(), bottom = mViewPortHandler.contentBottom();
        XAxis.XAxisPosition p = mXAxis.getPosition();
        boolean atBottom = p == XAxis.XAxisPosition.BOTTOM || p == XAxis.XAxisPosition.BOTTOM_INSIDE || p == XAxis.XAxisPosition.BOTH_SIDED;
        boolean atTop = p == XAxis.XAxisPosition.TOP || p == XAxis.XAxisPosition.TOP_INSIDE || p == XAxis.XAxisPosition.BOTH_SIDED;
        float[] values = mXAxis.computeLabelValues();
        if (mXAxis.isDrawGridLinesEnabled()) {
            mAxisLinePaint.setColor(mXAxis.getGridColor());
            for (float v : values) c.drawLine(t.xToPixel(v), top, t.xToPixel(v), bottom, mAxisLinePaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
            if (atBottom) c.drawLine(mViewPortHandler.contentLeft(), bottom, mViewPortHandler.contentRight(), bottom, mAxisLinePaint);
            if (atTop) c.drawLine(mViewPortHandler.contentLeft(), top, mViewPortHandler.contentRight(), top, mAxisLinePaint);
        }
        if (mXAxis.isDrawLabelsEnabled()) {
            prepareLabelPaint(mXAxis, Paint.Align.CENTER);
            float off = Utils.convertDpToPixel(mXAxis.getYOffset());
            for (float v : values) {
                String label = mXAxis.getValueFormatter().getAxisLabel(v, mXAxis);
                float px = t.xToPixel(v);
                // For BOTTOM_INSIDE and TOP_INSIDE, this stub draws the labels outside the content
                // edge, as it does for BOTTOM and TOP, and calculateOffsets reserves no room for
                // them. MPAndroidChart draws the labels of the inside positions within the content
                // area.
                if (atBottom) c.drawText(label, px, bottom + off + mAxisLabelPaint.getTextSize(), mAxisLabelPaint);
                if (atTop) c.drawText(label, px, top - off, mAxisLabelPaint);
            }
        }
    }

    protected void drawYAxis(Canvas c, YAxis axis) {
        if (!axis.isEnabled()) return;
        Transformer t = getTransformer(axis.getAxisDependency());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        float x = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        float[] values = axis.computeLabelValues();
        if (axis.isDrawGridLinesEnabled()) {
            mAxisLinePaint.setColor(axis.getGridColor());
            for (float v : values) c.drawLine(mViewPortHandler.contentLeft(), t.yToPixel(v), mViewPortHandler.contentRight(), t.yToPixel(v), mAxisLinePaint);
        }
        if (axis.isDrawZeroLineEnabled() && axis.mAxisMinimum <= 0f && axis.mAxisMaximum >= 0f) {
            mAxisLinePaint.setColor(axis.getZeroLineColor());
            c.drawLine(mViewPortHandler.contentLeft(), t.yToPixel(0f), mViewPortHandler.contentRight(), t.yToPixel(0f), mAxisLinePaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            mAxisLinePaint.setColor(axis.getAxisLineColor());
            c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
        if (axis.isDrawLabelsEnabled()) {
            prepareLabelPaint(axis, left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            float off = Utils.convertDpToPixel(5f);
            for (float v : values) {
                c.drawText(axis.getValueFormatter().getAxisLabel(v, axis), left ? x - off : x + off,
                        t.yToPixel(v) + mAxisLabelPaint.getTextSize() / 3f, mAxisLabelPaint);
            }
        }
    }
}
