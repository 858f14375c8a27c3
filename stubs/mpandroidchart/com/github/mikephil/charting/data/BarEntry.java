// Stand-in for MPAndroidChart's BarEntry: one bar.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }

    /** The values of a stacked bar; a plain bar has none. */
    public float[] getYVals() {
        return null;
    }
}
