// Stand-in for MPAndroidChart's YAxis: the value axis of a bar chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float spaceTop = 10f;

    /** Room above the largest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
