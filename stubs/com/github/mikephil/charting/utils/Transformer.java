// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting; not served by Maven Central):
// only the classes and members this app calls, keeping the library's data model, drawn simply on a Canvas.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** Maps values (x, y) of one axis to pixels in the content rectangle, and back. */
public class Transformer {
    protected final ViewPortHandler mViewPortHandler;
    private float mXMin = 0f, mXRange = 1f, mYMin = 0f, mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges shown: x from xChartMin over deltaX, y from yChartMin over deltaY. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mXRange = deltaX == 0f ? 1f : deltaX;
        mYMin = yChartMin;
        mYRange = deltaY == 0f ? 1f : deltaY;
    }

    public float xToPixel(float x) {
        return mViewPortHandler.contentLeft() + (x - mXMin) / mXRange * mViewPortHandler.contentWidth();
    }

    public float yToPixel(float y) {
        return mViewPortHandler.contentBottom() - (y - mYMin) / mYRange * mViewPortHandler.contentHeight();
    }

    /** Turns the value pairs (x0, y0, x1, y1 …) into pixel pairs, in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = xToPixel(pts[i]);
            pts[i + 1] = yToPixel(pts[i + 1]);
        }
    }

    /** Turns a rectangle in values (left/right = x, top/bottom = y) into pixels, in place. */
    public void rectValueToPixel(RectF r) {
        float left = xToPixel(r.left), right = xToPixel(r.right);
        float top = yToPixel(r.top), bottom = yToPixel(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }

    /** The values (x, y) at a pixel. */
    public MPPointF getValuesByTouchPoint(float x, float y) {
        float w = mViewPortHandler.contentWidth(), h = mViewPortHandler.contentHeight();
        float vx = mXMin + (w == 0f ? 0f : (x - mViewPortHandler.contentLeft()) / w * mXRange);
        float vy = mYMin + (h == 0f ? 0f : (mViewPortHandler.contentBottom() - y) / h * mYRange);
        return MPPointF.getInstance(vx, vy);
    }
}
