/*
 * Draws the tooltip marker for MPAndroidChart charts. When a value is highlighted, the chart calls
 * refreshContent, which writes the R.string.Rs text, a space and the value into tvContent and then
 * lets MarkerView measure and lay itself out. The chart type string given to the constructor
 * selects how the value is read, and getOffset places the marker centred above the touched point.
 */
package com.eldenex.Class;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.eldenex.UnoPackage.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

public class BarChartMarkerView extends MarkerView {
    private TextView tvContent;
    Context mcontext;
    String ChartType="";

    public BarChartMarkerView(Context context, int layoutResource,String ChartTyp) {
        super(context, layoutResource);
        mcontext=context;
        tvContent = (TextView) findViewById(R.id.tvContent);
        this.ChartType=ChartTyp;
    }

    // callbacks everytime the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The type is matched after upper-casing, so "bar" works too. A null type throws here, and
        // any type other than BAR or STACK leaves the previous text unchanged.
        if(ChartType.toUpperCase().equals("BAR")) {
            if (e instanceof CandleEntry) {

                CandleEntry ce = (CandleEntry) e;

                tvContent.setText(mcontext.getApplicationContext().getResources().getString(R.string.Rs)+" "+Utils.formatNumber(ce.getHigh(), 0, true));
            } else {
                Log.e("getX", String.valueOf(e.getX()));
                tvContent.setText(mcontext.getApplicationContext().getResources().getString(R.string.Rs)+" "+String.valueOf(e.getY()));
            }
        }
        if(ChartType.toUpperCase().equals("STACK")) {
            if (e instanceof BarEntry) {
                BarEntry ce = (BarEntry) e;
                // The entry must carry stacked values and the highlight must give a valid stack
                // index. For yVals {200, 300} at index 1, the marker shows 300 with no decimals.
                Log.e("log", ""+ce.getYVals()[highlight.getStackIndex()]);
                tvContent.setText(mcontext.getApplicationContext().getResources().getString(R.string.Rs) + " " + Utils.formatNumber(
                        ce.getYVals()[highlight.getStackIndex()], 0, true));
            } else {
                Log.e("log1", ""+e.getY());

                tvContent.setText(mcontext.getApplicationContext().getResources().getString(R.string.Rs) + " " +  Utils.formatNumber(e.getY(), 0, true));
            }
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Integer division: a marker 121 px wide and 40 px high gets the offset (-60, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }

}
