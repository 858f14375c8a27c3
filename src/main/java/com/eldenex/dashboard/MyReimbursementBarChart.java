/*
 * Filters a list of reimbursement records by the month and category picked on the dashboard and
 * draws the matches on an MPAndroidChart bar chart as pairs of bars, limit amount beside utilized
 * amount. FN_BarChart does all the work in one pass. It collects matching records into two
 * parallel entry lists and styles the chart, marker, legend and axes. It then either refills the
 * chart's existing two data sets or builds them, and finally groups the bars. The record list is
 * given once at construction and read on every call, so FN_BarChart can be called again whenever
 * the selection changes.
 */
package com.eldenex.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;

import com.eldenex.Class.BarChartMarkerView;
import com.eldenex.Class.ReimbursementChartData;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;

import java.util.ArrayList;
import java.util.HashMap;

public class MyReimbursementBarChart {


    Context mContext;
    /**
     * Source records for every draw; each one must give a month, a category, a processing month
     * and numeric limit and utilized amounts as strings.
     */
    ArrayList<ReimbursementChartData> reimbursementChartDataArrayList;

    /**
     * Keeps the caller's list itself rather than a copy, so records added to it later are picked
     * up by the next FN_BarChart call.
     */
    public  MyReimbursementBarChart(Context context,ArrayList<ReimbursementChartData> ReimbursementChartData){

        mContext=context;
        reimbursementChartDataArrayList=ReimbursementChartData;
    }

    /**
     * The activity has three roles: it receives bar selection events, it hosts the marker view and
     * it supplies colours. Month and category are compared in upper case, so "this months" and
     * "THIS MONTHS" select the same records.
     */
    public  void FN_BarChart(MainNavigationDrawerActivity context, BarChart barChart, String selectedMonth,String selectedCategory) {
        ArrayList<HashMap<String, String>> barGraphDetails = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> Barchart;
        // barEntryArrayList gathers utilized amounts and barEntryArrayList1 gathers limit amounts;
        // both grow in step, one entry per matching record, so equal indexes form one bar pair.
        ArrayList<BarEntry> barEntryArrayList=new ArrayList<>();
        ArrayList<BarEntry> barEntryArrayList1=new ArrayList<>();
        // Counts the matching records; it later becomes the x axis maximum, one unit per bar pair.
        int j=0;
        // First case, all categories for this or last month: only the month decides which records
        // are drawn.
        if(selectedCategory.toString().toUpperCase().equals("ALL")&&
                (selectedMonth.toString().toUpperCase().equals("THIS MONTHS")||selectedMonth.toString().toUpperCase().equals("LAST MONTHS"))){
            j=0;
            for(int iterator=0;iterator<reimbursementChartDataArrayList.size();iterator++){
                if((selectedMonth.toString().toUpperCase().equals(reimbursementChartDataArrayList.get(iterator).getMonth().toUpperCase()))||
                        (selectedMonth.toString().toUpperCase().equals(reimbursementChartDataArrayList.get(iterator).getMonth().toUpperCase()))){
                    Barchart=new HashMap<String, String>();
                    Barchart.put("Category",reimbursementChartDataArrayList.get(iterator).getCategory().toUpperCase());
                    Barchart.put("Value",reimbursementChartDataArrayList.get(iterator).getLimitAmt().toUpperCase());
                    barGraphDetails.add(Barchart);

                    // The x value is the record's position in the full list plus one, not its rank
                    // among matches: matches at positions 0 and 2 get x 1 and 3, and j ends at 2.
                    // Float.parseFloat throws if an amount is null or not numeric, which stops the
                    // whole draw.
                    barEntryArrayList.add(new BarEntry(iterator+1, Float.parseFloat(reimbursementChartDataArrayList.get(iterator).getUtlizeAmt())));
                    barEntryArrayList1.add(new BarEntry(iterator+1, Float.parseFloat(reimbursementChartDataArrayList.get(iterator).getLimitAmt())));
                    j++;
                }
            }

        }
        else if(!selectedCategory.toString().toUpperCase().equals("ALL")&&
                (selectedMonth.toString().toUpperCase().equals("THIS MONTHS")||selectedMonth.toString().toUpperCase().equals("LAST MONTHS"))){
            // Second case, a named category for this or last month: a record must match both the
            // category and the month.
            j=0;
            for(int iterator=0;iterator<reimbursementChartDataArrayList.size();iterator++){
                if((selectedCategory.toUpperCase().equals(reimbursementChartDataArrayList.get(iterator).getCategory().toUpperCase()))&&
                        ((selectedMonth.toString().toUpperCase().equals(reimbursementChartDataArrayList.get(iterator).getMonth().toUpperCase()))||
                                (selectedMonth.toString().toUpperCase().equals(reimbursementChartDataArrayList.get(iterator).getMonth().toUpperCase())))){
                    Barchart=new HashMap<String, String>();
                    Barchart.put("Category",reimbursementChartDataArrayList.get(iterator).getCategory().toUpperCase());
                    Barchart.put("Value",reimbursementChartDataArrayList.get(iterator).getLimitAmt().toUpperCase());
                    barGraphDetails.add(Barchart);

                    barEntryArrayList.add(new BarEntry(iterator+1, Float.parseFloat(reimbursementChartDataArrayList.get(iterator).getUtlizeAmt())));
                    barEntryArrayList1.add(new BarEntry(iterator+1, Float.parseFloat(reimbursementChartDataArrayList.get(iterator).getLimitAmt())));
                    j++;
                }
            }

        }
        else{
            // Any other month text: category and month must both match, so with category ALL only
            // records whose own category reads ALL are drawn.
            j=0;
            for(int iterator=0;iterator<reimbursementChartDataArrayList.size();iterator++){
                if((selectedCategory.toUpperCase().equals(reimbursementChartDataArrayList.get(iterator).getCategory().toUpperCase()))&&
                        ((selectedMonth.toString().toUpperCase().equals(reimbursementChartDataArrayList.get(iterator).getMonth().toUpperCase()))||
                                (selectedMonth.toString().toUpperCase().equals(reimbursementChartDataArrayList.get(iterator).getMonth().toUpperCase())))){
                    Log.e("ProcMnth",reimbursementChartDataArrayList.get(iterator).getProcMonth().toUpperCase());
                    Barchart=new HashMap<String, String>();
                    // In this case the record's processing month, not its category, is stored as
                    // the label text.
                    Barchart.put("Category",reimbursementChartDataArrayList.get(iterator).getProcMonth().toUpperCase());
                    Barchart.put("Value",reimbursementChartDataArrayList.get(iterator).getLimitAmt().toUpperCase());
                    barGraphDetails.add(Barchart);

                    barEntryArrayList.add(new BarEntry(iterator+1, Float.parseFloat(reimbursementChartDataArrayList.get(iterator).getUtlizeAmt())));
                    barEntryArrayList1.add(new BarEntry(iterator+1, Float.parseFloat(reimbursementChartDataArrayList.get(iterator).getLimitAmt())));
                    j++;
                }
            }
        }

        // Tapping a bar reports to the activity, so the activity has to implement the chart's
        // value selection listener.
        barChart.setOnChartValueSelectedListener(context);

        barChart.getDescription().setEnabled(false);

        barChart.setPinchZoom(false);

        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);

        // Marker shown over a tapped bar, inflated from barchart_marker_view and given the text
        // Bar.
        BarChartMarkerView barChartMarkerView = new BarChartMarkerView(context,
                R.layout.barchart_marker_view, "Bar");
        barChartMarkerView.setChartView(barChart); // For bounds control
        barChart.setMarker(barChartMarkerView);
        barChart.setDrawMarkers(true);

        // Bars grow in along both axes over 3000 ms each.
        barChart.animateXY(3000, 3000);

        // The legend sits inside the plot at the top right, in one horizontal row, shifted 10 in
        // from the right edge.
        Legend legend = barChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(true);
        legend.setYOffset(0f);
        legend.setXOffset(10f);
        legend.setYEntrySpace(10f);
        legend.setTextSize(13f);

        XAxis xAxis = barChart.getXAxis();
        // A step of one keeps one label per bar pair, and centring moves each label to the middle
        // of its group instead of the group's left edge.
        xAxis.setGranularity(1f);

        xAxis.setCenterAxisLabels(true);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(11f);

        YAxis leftAxis = barChart.getAxisLeft();
        // Large amounts are shortened on the left axis, for example 25000 shows as 25k.
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        // The axis starts at zero so bar heights compare directly, with 35 percent headroom above
        // the tallest bar for value labels and the legend drawn inside the top.
        leftAxis.setSpaceTop(35f);
        leftAxis.setAxisMinimum(0f);

        leftAxis.setTextSize(13f);
        // Remove right y-axis
        barChart.getAxisRight().setEnabled(false);

        // A chart that already holds data is refilled in place. Set index 0 is the limit set and
        // index 1 the utilized set, the order the else branch creates them in, so the chart must
        // already hold both.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {

            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            BarDataSet set2 = (BarDataSet) barChart.getData().getDataSetByIndex(1);
            set1.setValues(barEntryArrayList1);
            set2.setValues(barEntryArrayList);
            ((BarData) barChart.getData()).notifyDataChanged();
            // The data and the chart must both be told of the new values before the redraw, or
            // their cached ranges and entry counts stay stale.
            barChart.notifyDataSetChanged();

        } else {

            context.getApplication().getResources().getIntArray(R.array.UtilizeAmt);
            context.getApplication().getResources().getIntArray(R.array.LimitAmt);

            // Limit set first, utilized set second, each bar outlined in black 2 wide.
            // Highlighting stays on so taps still reach the listener and the marker, but its
            // colour is transparent so no tint covers the tapped bar.
            BarDataSet barDataSet= new BarDataSet(barEntryArrayList1, "Limit Amt");
            barDataSet.setColor(context.getApplicationContext().getResources().getColor(R.color.LimitAmt));
           barDataSet.setHighLightColor(Color.TRANSPARENT);
            barDataSet.setHighlightEnabled(true);
            barDataSet.setBarBorderColor(Color.BLACK);
            barDataSet.setBarShadowColor(Color.GRAY);
            barDataSet.setBarBorderWidth(2f);

            BarDataSet barDataSet1 = new BarDataSet(barEntryArrayList, "Utilize Amt");
            barDataSet1.setColor(context.getApplicationContext().getResources().getColor(R.color.UtilizeAmt));
            barDataSet1.setHighLightColor(Color.TRANSPARENT);
            barDataSet1.setHighlightEnabled(true);
            barDataSet1.setBarBorderColor(Color.BLACK);
            barDataSet1.setBarShadowColor(Color.GRAY);
            barDataSet1.setBarBorderWidth(2f);

            barDataSet.setValueTextSize(10f);
            barDataSet1.setValueTextSize(10f);

            // Values printed above the bars use the same shortened form as the axis.
            BarData data = new BarData(barDataSet, barDataSet1);
            data.setValueFormatter(new LargeValueFormatter());
            barChart.setData(data);
        }

        // Bar width must be set before groupBars, which sizes groups from it: 2 sets times (0.3
        // bar plus 0 space) plus 0.4 group space gives a group width of exactly 1. So j groups
        // laid out from x 0 fill the axis range 0 to j; with two matches the groups span 0 to 1
        // and 1 to 2.
        barChart.getBarData().setBarWidth(0.3f);
        barChart.getXAxis().setAxisMinimum(0);
        barChart.getXAxis().setAxisMaximum(j);
        // groupBars rewrites every entry's x value to place the pairs side by side from x 0,
        // replacing the x values given when the entries were built.
        barChart.groupBars(0, 0.4f, 0f);
        barChart.invalidate();
    }

}
