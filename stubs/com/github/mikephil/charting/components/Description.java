// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting; not served by Maven Central):
// only the classes and members this app calls, keeping the library's data model, drawn simply on a Canvas.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.MPPointF;

/** The description text drawn on the chart (bottom right, or at a set pixel position). */
public class Description extends ComponentBase {
    private String text = "Description Label";
    private MPPointF mPosition;

    public Description() {
        mTextSize = 8f;
    }

    public String getText() { return text; }

    public void setText(String text) { this.text = text; }

    /** Draws the text right-aligned ending at (x, y) pixels. */
    public void setPosition(float x, float y) {
        if (mPosition == null) mPosition = MPPointF.getInstance(x, y);
        else { mPosition.x = x; mPosition.y = y; }
    }

    public MPPointF getPosition() { return mPosition; }
}
