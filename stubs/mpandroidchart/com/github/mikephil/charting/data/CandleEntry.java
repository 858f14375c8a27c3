// Stand-in for MPAndroidChart's CandleEntry: a candle (high, low, open, close) at x.
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {

    private final float high;

    /**
     * This stub drops open, close and low, unlike MPAndroidChart, which keeps them with getters.
     */
    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        this.high = shadowH;
    }

    public float getHigh() {
        return high;
    }
}
