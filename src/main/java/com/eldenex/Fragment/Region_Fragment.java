/*
 * Shows one region table as a scrollable list plus a bar chart and a pie chart, and turns a user's
 * pick of a region into a dashboard drill-down. The host first calls FN_GetDataFromDashboard to
 * store the rows and report filters, then FN_RegionChart and FN_PieRegionChart to draw from those
 * stored rows; all three rely on the views bound in onViewCreated. A spinner switches between the
 * two charts. A list click, a pie-slice tap or a bar double tap records the region, copies it into
 * three sibling fragments and sends an XML filter string to the hosting Dashboard_360_View
 * activity.
 */
package com.eldenex.Fragment;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.eldenex.Class.RegionTableData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.ChartListAdapter;
import com.eldenex.adapter.ListviewRegionAdapter;
import com.eldenex.dashboard.Dashboard_360_View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

/**
 * Other classes reach the live instance through the static GetInstance, so the drill-down filters
 * in the package-visible fields below can be read or set from outside.
 */
public class Region_Fragment extends Fragment implements AdapterView.OnItemClickListener {
    public Spinner regionSpinner;
    Internet_Connection internet_connection;
    boolean regionChartExecuted = false;
    ImageView img_regionZoom;
    /**
     * Zoom toggle state for img_regionZoom: false means the card has its compact height, true
     * means it has been stretched to the screen height.
     */
    final boolean[] tapAlredayExicuted = {false};
    ListView regionListview;
    HorizontalBarChart barchart_region;
    PieChart piechart_region;
    /**
     * Every filter starts as "ALL". jmdselectedValue and zoneSelectedValue are not assigned in
     * this class, so they stay "ALL" in each request unless other code in the package sets them.
     */
    String regionselectedValue = "ALL", zoneSelectedValue = "ALL", jmdselectedValue = "ALL",
            fromDate, toDate, onoff_E = "", P_UserId = "", onoffValue = "N", filterValue = "M";
    /**
     * Holds the most recently created instance; it is null until onCreateView first runs, and a
     * later instance replaces it.
     */
    private static Region_Fragment region_fragment;
    int screenHeight;
    LinearLayout region_layout;
    ArrayList<RegionTableData> regionTableDataArrayList;


    public Region_Fragment() {
        // Required empty public constructor
    }

    /**
     * Returns whichever instance last ran onCreateView, or null if none has, so callers must wait
     * until the view exists.
     */
    public static Region_Fragment GetInstance(){
        return region_fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers this instance before the layout is returned, so GetInstance works as soon as
        // the view hierarchy exists.
        region_fragment = this;
        return inflater.inflate(R.layout.fragment_region, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        internet_connection = new Internet_Connection(getContext());
        regionSpinner = view.findViewById(R.id.region_spinner);
        // The adapter holds exactly two icons, so spinner position 0 means bar chart and position
        // 1 means pie chart; onItemSelected relies on that order.
        ChartListAdapter arrayAdapter = new ChartListAdapter(getContext(),
                new Integer[]{R.drawable.ic_baseline_bar_chart_24, R.drawable.ic_baseline_pie_chart_24});
        regionSpinner.setAdapter(arrayAdapter);
        img_regionZoom = view.findViewById(R.id.img_regionZoom);
        region_layout = view.findViewById(R.id.region_layout);
        regionListview = view.findViewById(R.id.regionListview);
        barchart_region = view.findViewById(R.id.barchart_region);
        piechart_region = view.findViewById(R.id.piechart_region);

        //for getting screen height
        Point screenSize = new Point();
        // Full display height in pixels; the zoom button later uses it as the expanded height of
        // region_layout.
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        screenHeight = screenSize.y;

        regionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Only one chart is visible at a time. The zoom icon stays visible in both modes
                // because it resizes the shared region_layout container.
                if (arg0.getSelectedItemPosition() == 0) {
                    piechart_region.setVisibility(View.GONE);
                    barchart_region.setVisibility(View.VISIBLE);
                    img_regionZoom.setVisibility(View.VISIBLE);
                    // Replays the entry animation each time the user switches to a chart, so the
                    // newly shown chart animates in again.
                    barchart_region.animateXY(2000, 2000);
                } else if (arg0.getSelectedItemPosition() == 1) {
                    barchart_region.setVisibility(View.GONE);
                    piechart_region.setVisibility(View.VISIBLE);
                    img_regionZoom.setVisibility(View.VISIBLE);

                    piechart_region.animateY(1400, Easing.EaseInOutQuad);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

    }

    /**
     * Stores the rows and the report filters that every later drill-down request repeats. It must
     * run before either chart method, because both read regionTableDataArrayList. The same list
     * backs the ListView adapter, so a list position equals an index into
     * regionTableDataArrayList.
     */
    public void FN_GetDataFromDashboard(ArrayList<RegionTableData> Lst_RegionTableData, String userId, String Onoff_E,
                                        String FromDate, String ToDate, String OnoffValue, String FilterValue) {
        regionTableDataArrayList = Lst_RegionTableData;
        P_UserId = userId;
        onoff_E = Onoff_E;
        fromDate = FromDate;
        toDate = ToDate;
        onoffValue = OnoffValue;
        filterValue = FilterValue;
        ListviewRegionAdapter listviewRegionAdapter = new ListviewRegionAdapter(getActivity(),
                R.layout.dashboard_chart_listview_layout, regionTableDataArrayList);
        // Setting the adapter refreshes only the list; the charts change only when FN_RegionChart
        // or FN_PieRegionChart is called.
        regionListview.setAdapter(listviewRegionAdapter);

        //ListView Clickevent
        regionListview.setOnItemClickListener(this);
    }

    /**
     * Converts density-independent pixels to device pixels with rounding, for example 350 dp at
     * density 2.75 gives 962.5, which rounds to 963 px.
     */
    public int dpToPx(int dp) {
        float density = getActivity().getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    //FN_BARCHART
    public void FN_RegionChart() {
        /* Empty data , getting Error msg*/
        if (regionTableDataArrayList == null || regionTableDataArrayList.isEmpty()) {
            // A null or empty list hides the whole chart card and skips every chart setup below,
            // including the zoom and gesture listeners.
            region_layout.setVisibility(View.GONE);
            return;
        }
        region_layout.setVisibility(View.VISIBLE);
        ArrayList<BarEntry> BarEntryarraylist = new ArrayList<>();
        ArrayList<String> regionArraylist = new ArrayList<>();
        barchart_region.getDescription().setEnabled(false);
        barchart_region.setPinchZoom(false);
        barchart_region.setDrawGridBackground(false);
        barchart_region.setDrawBarShadow(false);
        barchart_region.setHighlightFullBarEnabled(false);
        // Entry i gets x = i, so bar positions double as indexes into regionArraylist. Each amount
        // string must parse as a float, or Float.parseFloat throws and the chart is never built.
        for (int i = 0; i < regionTableDataArrayList.size(); i++) {
            String RegionLabel = regionTableDataArrayList.get(i).getRegion();
            regionArraylist.add(RegionLabel);
            BarEntryarraylist.add(new BarEntry(i, Float.parseFloat(regionTableDataArrayList.get(i).getAmount_in_Cr())));
        }
        //For Getting Colors to get for Bar
        TypedArray Chart_colors = getContext().getResources().obtainTypedArray(R.array.PieChart_colors);
        ArrayList<Integer> colors = new ArrayList<>();
        for (int k = 0; k < regionTableDataArrayList.size(); k++) {
            // Colors repeat when there are more regions than palette entries. For example, with 8
            // palette colors, region 9 (k = 8) uses color 0 and region 10 uses color 1.
            colors.add(Chart_colors.getColor(k % Chart_colors.length(), 0));
        }
        // A TypedArray must be recycled after use; the colors were already copied into the list
        // above.
        Chart_colors.recycle();

        BarDataSet barDataSet = new BarDataSet(BarEntryarraylist, "Amount");
        barDataSet.setColors(colors);
        barDataSet.setValueTextColor(Color.BLACK);
        barDataSet.setValueTextSize(11f);//to set Bar values size
        BarData barData = new BarData(barDataSet);
        barData.setValueTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        barchart_region.setData(barData);
        barchart_region.setFitBars(true);
        // Keeps between 7 and 10 x units on screen at once; with drag enabled below, the user
        // scrolls to see the remaining regions.
        barchart_region.setVisibleXRange(7, 10);
        barchart_region.setDragEnabled(true);
        // With double-tap zoom off, a double tap does not zoom the chart and is left for
        // onChartDoubleTapped, which sends the drill-down request.
        barchart_region.setDoubleTapToZoomEnabled(false);
        barchart_region.getBarData().setBarWidth(0.5f);
        barchart_region.animateXY(2000, 2000);
        barchart_region.invalidate();

        // below line is to get x axis
        // of our bar chart.
        XAxis xAxis = barchart_region.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // A granularity of 1 keeps labels on whole x values, so each label lines up with one bar
        // index rather than a fractional position.
        xAxis.setGranularity(1);
        xAxis.setGranularityEnabled(true);
        //below line is to make our
        // x axis line as invisible.
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setCenterAxisLabels(false);
        xAxis.setAxisLineWidth(2f);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(11f);
        xAxis.setAxisMinimum(0.0f);
        xAxis.setXOffset(0f);
        xAxis.setYOffset(0f);

        // The span between the first and last x values; since x runs 0..n-1, it equals n-1. For
        // example, 5 regions give MAX_X = 4 and 1 region gives 0.
        int MAX_X = new Float(BarEntryarraylist.get(BarEntryarraylist.size() - 1).getX() - BarEntryarraylist.get(0).getX()).intValue();
        // Maps each integer x position to the region name at that index; onValueSelected uses this
        // same formatter to turn a tapped bar back into a region name.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(regionArraylist));
        xAxis.setLabelCount(MAX_X);
        YAxis leftYAxis = barchart_region.getAxisLeft();
        leftYAxis.setEnabled(false);
        leftYAxis.setDrawGridLines(false);
        barchart_region.getAxisRight().setEnabled(false);

        //legends
        Legend l = barchart_region.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setFormSize(8f);
        l.setXEntrySpace(4f);
        // The legend is hidden after being styled, so bar colors are explained only by the x-axis
        // labels.
        l.setEnabled(false);

        img_regionZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap alternates the card between full screen height and 350 dp. The
                // collapsed height is fixed here, so the card does not return to a different
                // layout height it may have had before.
                if (tapAlredayExicuted[0] == false) {
                    ViewGroup.LayoutParams layoutParams = region_layout.getLayoutParams();
                    layoutParams.height = screenHeight;
                    region_layout.setLayoutParams(layoutParams);
                    tapAlredayExicuted[0] = true;
                } else {
                    ViewGroup.LayoutParams layoutParams = region_layout.getLayoutParams();
                    layoutParams.height = dpToPx(350);
                    region_layout.setLayoutParams(layoutParams);
                    tapAlredayExicuted[0] = false;
                }
            }
        });


        barchart_region.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {
                // A double tap sends whatever region the last bar selection stored. If no bar has
                // been selected yet, regionselectedValue is still its previous value, which starts
                // as "ALL". The cast requires the host activity to be a Dashboard_360_View. In
                // DashSequ, onoff_E is appended after USD and after VRD, so an empty onoff_E gives
                // JMGD,ZNGD,RGD,SCD,CCD,USD,VRD.
                Log.e("Region barchart LABEL", regionselectedValue);
                ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23", "<DataSet>" +
                        "<Table>" +
                        "<RepoAction>ALL</RepoAction>" +
                        "<Userid>" + P_UserId + "</Userid>" +
                        "<FYYear>ALL</FYYear>" +
                        "<JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT>" +
                        "<ZONEGRPUNIT>" + zoneSelectedValue + "</ZONEGRPUNIT>" +
                        "<statename>" + regionselectedValue + "</statename>" +
                        "<CostCenter>ALL</CostCenter>" +
                        "<SubCategory>ALL</SubCategory>" +
                        "<DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ>" +
                        "<fromDate>" + fromDate + "</fromDate>" +
                        "<toDate>" + toDate + "</toDate>" +
                        "<Consolidate>" + onoffValue + "</Consolidate>" +
                        "<USDCrtdby></USDCrtdby>" +
                        "<VRDVoucherno></VRDVoucherno>" +
                        "<RepoPeriod>" + filterValue + "</RepoPeriod>" +
                        "</Table>" +
                        "</DataSet>", "", "");
                // Copies the region into three sibling fragments so their own requests use the
                // same filter; each getInstance must return a live fragment at this point.
                CostCenter_Fragment.getInstance().regionselectedValue = regionselectedValue;
                Subcategori_Fragment.getInstance().regionselectedValue = regionselectedValue;
                UserDetails_Fragment.getInstance().regionselectedValue = regionselectedValue;
                regionChartExecuted = true;
            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        barchart_region.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Selecting a bar only records its region name, for example x = 2 gives
                // regionArraylist.get(2); the request itself waits for a double tap.
                regionselectedValue = barchart_region.getXAxis().getValueFormatter().getFormattedValue(e.getX(),
                        barchart_region.getXAxis());
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }
    //PIECHART

    public void FN_PieRegionChart() {
        /* Empty data , getting Error msg*/
        if (regionTableDataArrayList == null) {
            // Only a null list hides the card here; this method does not set region_layout back to
            // visible, so FN_RegionChart is what makes the card visible again.
            region_layout.setVisibility(View.GONE);
            return;
        }
        piechart_region.setExtraOffsets(10, 10, 10, 10);
        piechart_region.setRotationEnabled(true);
        piechart_region.setHoleColor(Color.WHITE);
        if (Build.VERSION.SDK_INT >= 26) {
            piechart_region.setDefaultFocusHighlightEnabled(true);
        }

        piechart_region.setHoleRadius(45);
        piechart_region.setDrawSliceText(false);
        piechart_region.setDrawMarkers(false);
        piechart_region.setDrawEntryLabels(false);
        piechart_region.setTransparentCircleAlpha(110);
        piechart_region.setTransparentCircleRadius(60f);
        piechart_region.setHoleColor(Color.WHITE);
        piechart_region.setEntryLabelTextSize(10f);
        piechart_region.setEntryLabelColor(Color.BLACK);
        // Draws every slice at no less than 25 degrees so small regions stay tappable. Slice
        // angles then no longer match the amounts exactly.
        piechart_region.setMinAngleForSlices(25f);

        piechart_region.getDescription().setEnabled(false);
        piechart_region.setCenterText("Regions");
        piechart_region.setCenterTextSize(18f);
        piechart_region.setHighlightPerTapEnabled(true);
        piechart_region.setCenterTextColor(Color.BLACK);
        piechart_region.notifyDataSetChanged();

        ArrayList<PieEntry> arrayList = new ArrayList<>();
        for (int i = 0; i < regionTableDataArrayList.size(); i++) {
            String RegionLabel = regionTableDataArrayList.get(i).getRegion();
            // Each slice carries its region name as its label; the slice tap listener reads that
            // label back as the selected region.
            arrayList.add(new PieEntry(Float.parseFloat(regionTableDataArrayList.get(i).getAmount_in_Cr()), RegionLabel));
        }

        //For Getting Colors to get for Pie
        TypedArray Chart_colors = getContext().getResources().obtainTypedArray(R.array.PieChart_colors);
        ArrayList<Integer> colors = new ArrayList<>();
        for (int k = 0; k < regionTableDataArrayList.size(); k++) {
            colors.add(Chart_colors.getColor(k % Chart_colors.length(), 0));
        }
        Chart_colors.recycle();

        PieDataSet pieDataSet = new PieDataSet(arrayList, "");
        pieDataSet.setColors(colors);
        pieDataSet.setValueLinePart1Length(0.6f);
        pieDataSet.setValueLinePart2Length(0.6f);
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.BLACK);
        pieData.setDrawValues(true);
        ////////legends////////////
        Legend l = piechart_region.getLegend();
        piechart_region.getLegend().setWordWrapEnabled(true);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);

        l.setWordWrapEnabled(true);
        l.setDrawInside(false);
        l.setFormSize(10f);
        l.setFormToTextSpace(5f);
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(10f);
        l.setTextColor(Color.BLACK);

        l.setYEntrySpace(1f);
        l.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        l.setXEntrySpace(10f);
        l.setYEntrySpace(5f);
        l.setYOffset(5f);
        //legends to show customly
        ArrayList<LegendEntry> customLegendEntries = new ArrayList<>();
        // Builds one legend entry per region in the same order as the slices, pairing
        // colors.get(ll) with that slice's label; the legend is then disabled, so the entries are
        // built but not shown.
        for (int ll = 0; ll < regionTableDataArrayList.size(); ll++) {
            LegendEntry entry = new LegendEntry();
            entry.formColor = colors.get(ll);
            entry.label = arrayList.get(ll).getLabel();
            customLegendEntries.add(entry);
        }
        l.setCustom(customLegendEntries);
        //...end of LEGENDS///
        l.setEnabled(false);
        // Data is attached only after all styling is set, then redrawn and animated, so the first
        // frame already uses the final configuration.
        piechart_region.setData(pieData);
        piechart_region.notifyDataSetChanged();
        piechart_region.invalidate();
        piechart_region.animateY(1400, Easing.EaseInOutQuad);

        piechart_region.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Unlike the bar chart, a single slice tap both selects the region and sends the
                // request right away; the label is the region name set when the entry was built.
                PieEntry pieEntry = (PieEntry) e;
                regionselectedValue = pieEntry.getLabel();
                Log.e("Pie LABEL", regionselectedValue);
                ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23", "<DataSet>" +
                        "<Table>" +
                        "<RepoAction>ALL</RepoAction>" +
                        "<Userid>" + P_UserId + "</Userid>" +
                        "<FYYear>ALL</FYYear>" +
                        "<JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT>" +
                        "<ZONEGRPUNIT>" + zoneSelectedValue + "</ZONEGRPUNIT>" +
                        "<statename>" + regionselectedValue + "</statename>" +
                        "<CostCenter>ALL</CostCenter>" +
                        "<SubCategory>ALL</SubCategory>" +
                        "<DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ>" +
                        "<fromDate>" + fromDate + "</fromDate>" +
                        "<toDate>" + toDate + "</toDate>" +
                        "<Consolidate>" + onoffValue + "</Consolidate>" +
                        "<USDCrtdby></USDCrtdby>" +
                        "<VRDVoucherno></VRDVoucherno>" +
                        "<RepoPeriod>" + filterValue + "</RepoPeriod>" +
                        "</Table>" +
                        "</DataSet>", "", "");
                CostCenter_Fragment.getInstance().regionselectedValue = regionselectedValue;
                Subcategori_Fragment.getInstance().regionselectedValue = regionselectedValue;
                UserDetails_Fragment.getInstance().regionselectedValue = regionselectedValue;
                regionChartExecuted = true;

            }

            @Override
            public void onNothingSelected() {
            }
        });

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Because the adapter was built from this same list, the clicked position indexes directly
        // into the stored rows. Siblings are updated before the request is sent, which is the
        // reverse of the order used by the chart listeners.
        regionselectedValue = regionTableDataArrayList.get(position).getRegion();
        CostCenter_Fragment.getInstance().regionselectedValue = regionselectedValue;
        Subcategori_Fragment.getInstance().regionselectedValue = regionselectedValue;
        UserDetails_Fragment.getInstance().regionselectedValue = regionselectedValue;
        Log.e("Rgion List LABEL is", regionselectedValue);
        ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23", "<DataSet>" +
                "<Table>" +
                "<RepoAction>ALL</RepoAction>" +
                "<Userid>" + P_UserId + "</Userid>" +
                "<FYYear>ALL</FYYear>" +
                "<JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT>" +
                "<ZONEGRPUNIT>" + zoneSelectedValue + "</ZONEGRPUNIT>" +
                "<statename>" + regionselectedValue + "</statename>" +
                "<CostCenter>ALL</CostCenter>" +
                "<SubCategory>ALL</SubCategory>" +
                "<DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ>" +
                "<fromDate>" + fromDate + "</fromDate>" +
                "<toDate>" + toDate + "</toDate>" +
                "<Consolidate>" + onoffValue + "</Consolidate>" +
                "<USDCrtdby></USDCrtdby>" +
                "<VRDVoucherno></VRDVoucherno>" +
                "<RepoPeriod>" + filterValue + "</RepoPeriod>" +
                "</Table>" +
                "</DataSet>", "", "");

        // Set after each kind of drill-down, whether from the list, a bar double tap or a pie
        // slice, to record that a region request has been sent.
        regionChartExecuted = true;
    }
}
