// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting; not served by Maven Central):
// only the classes and members this app calls, keeping the library's data model, drawn simply on a Canvas.
package com.github.mikephil.charting.data;

/** One data point: x and y, and an optional object attached to it. */
public class Entry {
    private float x = 0f;
    private float y = 0f;
    private Object mData = null;

    public Entry() {}

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        mData = data;
    }

    public float getX() { return x; }

    public void setX(float x) { this.x = x; }

    public float getY() { return y; }

    public void setY(float y) { this.y = y; }

    public Object getData() { return mData; }

    public void setData(Object data) { mData = data; }

    @Override
    public String toString() { return "Entry, x: " + x + " y: " + y; }
}
