// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting; not served by Maven Central):
// only the classes and members this app calls, keeping the library's data model, drawn simply on a Canvas.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** The common settings of a chart part: shown or not, text size (dp) and colour. */
public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;
    protected float mTextSize = 10f;
    protected int mTextColor = Color.BLACK;

    public boolean isEnabled() { return mEnabled; }

    public void setEnabled(boolean enabled) { mEnabled = enabled; }

    public float getXOffset() { return mXOffset; }

    public void setXOffset(float xOffset) { mXOffset = xOffset; }

    public float getYOffset() { return mYOffset; }

    public void setYOffset(float yOffset) { mYOffset = yOffset; }

    /** The text size in dp (6..24). */
    public float getTextSize() { return mTextSize; }

    public void setTextSize(float size) { mTextSize = Math.max(6f, Math.min(24f, size)); }

    public int getTextColor() { return mTextColor; }

    public void setTextColor(int color) { mTextColor = color; }
}
