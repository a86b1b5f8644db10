// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting; not served by Maven Central):
// only the classes and members this app calls, keeping the library's data model, drawn simply on a Canvas.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The chart's size and the rectangle the data is drawn in. */
public class ViewPortHandler {
    protected final RectF mContentRect = new RectF();
    protected float mChartWidth = 0f;
    protected float mChartHeight = 0f;

    public void setChartDimens(float width, float height) {
        mChartWidth = width;
        mChartHeight = height;
    }

    public void restrainViewPort(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        mContentRect.set(offsetLeft, offsetTop, mChartWidth - offsetRight, mChartHeight - offsetBottom);
    }

    public RectF getContentRect() { return mContentRect; }

    public float contentLeft() { return mContentRect.left; }

    public float contentRight() { return mContentRect.right; }

    public float contentTop() { return mContentRect.top; }

    public float contentBottom() { return mContentRect.bottom; }

    public float contentWidth() { return mContentRect.width(); }

    public float contentHeight() { return mContentRect.height(); }

    public float getChartWidth() { return mChartWidth; }

    public float getChartHeight() { return mChartHeight; }

    public boolean hasChartDimens() { return mChartWidth > 0 && mChartHeight > 0; }
}
