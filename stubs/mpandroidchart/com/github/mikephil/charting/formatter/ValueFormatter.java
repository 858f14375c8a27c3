// Stand-in for MPAndroidChart's ValueFormatter: turns axis and data values into label texts.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return new DecimalFormat("###,###,##0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
