// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting; not served by Maven Central):
// only the classes and members this app calls, keeping the library's data model, drawn simply on a Canvas.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.List;

/** A labelled list of entries and how they are drawn. */
public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    List<T> getEntriesForXValue(float xValue);

    /** The entry with the x value closest to xValue, or null if there is none. */
    T getEntryForXValue(float xValue, float closestToY);

    int getEntryIndex(T e);

    void calcMinMax();

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    int getColor();

    int getColor(int index);

    List<Integer> getColors();

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    ValueFormatter getValueFormatter();

    int getValueTextColor();

    float getValueTextSize();

    boolean isHighlightEnabled();

    void setHighlightEnabled(boolean enabled);

    int getHighLightColor();

    YAxis.AxisDependency getAxisDependency();

    boolean isVisible();
}
