// Stand-in for MPAndroidChart's LargeValueFormatter: short amounts such as 950, 12.5k, 3.2m.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LargeValueFormatter extends ValueFormatter {

    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};

    @Override
    public String getFormattedValue(float value) {
        double v = Math.abs(value);
        int power = 0;
        while (v >= 999.5 && power < SUFFIX.length - 1) {
            v /= 1000;
            power++;
        }
        // three significant digits
        String pattern = v >= 99.5 ? "0" : v >= 9.95 ? "0.#" : "0.##";
        String text = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US)).format(v);
        return (value < 0 ? "-" : "") + text + SUFFIX[power];
    }
}
