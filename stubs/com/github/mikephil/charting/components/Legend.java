// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting; not served by Maven Central):
// only the classes and members this app calls, keeping the library's data model, drawn simply on a Canvas.
package com.github.mikephil.charting.components;

/** The chart legend. This stand-in keeps its settings but draws no legend. */
public class Legend extends ComponentBase {
}
