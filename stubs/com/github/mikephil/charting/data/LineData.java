// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting; not served by Maven Central):
// only the classes and members this app calls, keeping the library's data model, drawn simply on a Canvas.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

/** The line data sets of a line chart. */
public class LineData extends ChartData<ILineDataSet> {
    public LineData() { super(); }

    public LineData(ILineDataSet... dataSets) { super(dataSets); }

    public LineData(List<ILineDataSet> dataSets) { super(dataSets); }
}
