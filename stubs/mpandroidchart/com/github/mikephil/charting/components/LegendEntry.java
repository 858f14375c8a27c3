// Stand-in for MPAndroidChart's LegendEntry: one legend item, its colour and label.
package com.github.mikephil.charting.components;

public class LegendEntry {

    public int formColor;
    public String label;
}
