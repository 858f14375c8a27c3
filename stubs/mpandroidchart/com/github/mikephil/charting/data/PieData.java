// Stand-in for MPAndroidChart's PieData: the one data set of a pie chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    /** A pie highlight's x is the slice's index. */
    @Override
    public Entry getEntryForHighlight(Highlight h) {
        int index = (int) h.getX();
        PieDataSet set = getDataSetByIndex(0);
        return index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }
}
