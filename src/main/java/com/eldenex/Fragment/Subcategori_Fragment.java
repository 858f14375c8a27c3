/*
 * Shows subcategory amounts as a list, a horizontal bar chart and a pie chart, with a spinner
 * choosing which chart is visible. The hosting Dashboard_360_View activity passes in rows and
 * filter values through FN_GetSubcatDataFromDashboard, which also fills the list.
 * FN_SubCategoriChart and FN_PieSubCategoriChart then build the charts from those stored rows, so
 * they need both that call and onViewCreated to have run first. A subcategory picked by list
 * click, pie tap, or bar selection followed by a double tap is copied to CostCenter_Fragment and
 * UserDetails_Fragment. It is then sent with the stored filters to the activity's
 * Fn_ExecutionDashBoardTask as an XML string.
 */
package com.eldenex.Fragment;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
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

import com.eldenex.Class.SubcatTableData;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.ChartListAdapter;
import com.eldenex.adapter.ListviewSubcatAdapter;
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
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * List rows route their clicks to onItemClick because FN_GetSubcatDataFromDashboard registers this
 * fragment as the list's click listener.
 */
public class Subcategori_Fragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Static handle returned by getInstance. It stays null until the first onCreateView and then
     * points at whichever fragment created its view last.
     */
    private static Subcategori_Fragment instance = null;
    public Spinner subcatSpinner;
    PieChart piechart_subcategori;
    HorizontalBarChart barchart_subcategori;
    LinearLayout subcat_layout;
    ListView subcatListview;
    ImageView img_subcatZoom;
    /**
     * Filter values inserted into the outgoing XML request. Only subcatSelectedValue is reassigned
     * in this class; the region, JMD and zone values go out as "ALL" unless package code sets
     * them.
     */
    String regionselectedValue = "ALL", subcatSelectedValue = "ALL", jmdselectedValue = "ALL", zoneSelectedValue = "ALL";
    ArrayList<SubcatTableData> subcatDataArrayList = new ArrayList<>();
    /**
     * The dates stay null until FN_GetSubcatDataFromDashboard runs; string concatenation would
     * then put the text "null" into the request.
     */
    String fromDate, toDate, onoff_E = "", onoffValue = "N", filterValue = "M", P_UserId = "";
    /**
     * Display height in pixels, read in onViewCreated and used by the zoom button to stretch the
     * chart layout to full screen.
     */
    int screenHeight;
    // Zoom toggle state for the chart layout
    final boolean[] tapAlredayExicuted = {false};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The static handle is published here, before onViewCreated has bound any views, so
        // callers that use it early see null chart fields.
        instance = this;
        View view = inflater.inflate(R.layout.fragment_subcategori, container, false);
        return view;
    }

    public static Subcategori_Fragment getInstance() {
        return instance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every view used by the chart and data methods is bound here. Calling those methods
        // before this point dereferences null fields.
        barchart_subcategori = view.findViewById(R.id.barchart_subcategori);
        piechart_subcategori = view.findViewById(R.id.piechart_subcategori);
        subcat_layout = view.findViewById(R.id.subcat_layout);
        subcatListview = view.findViewById(R.id.subcatListview);
        img_subcatZoom = view.findViewById(R.id.img_subcatZoom);
        subcatSpinner = view.findViewById(R.id.subcat_spinner);

        // getSize fills the Point with the display width and height in pixels; only the height is
        // kept.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenHeight = size.y;

        // Index 0 is the bar icon and index 1 the pie icon; the spinner listener below switches
        // charts by these same positions.
        Integer[] imagearray = {R.drawable.ic_baseline_bar_chart_24, R.drawable.ic_baseline_pie_chart_24};
        ChartListAdapter spinnerAdapter = new ChartListAdapter(getContext(), imagearray);
        subcatSpinner.setAdapter(spinnerAdapter);
        subcatSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 hides the pie, shows the bar chart and replays its animation. The
                // zoom icon is made visible in both branches.
                if (adapterView.getSelectedItemPosition() == 0) {
                    piechart_subcategori.setVisibility(view.GONE);
                    barchart_subcategori.setVisibility(view.VISIBLE);
                    img_subcatZoom.setVisibility(view.VISIBLE);
                    barchart_subcategori.animateXY(2000, 2000);
                } else {
                    // Position 1 does the reverse and replays the pie's 1400 ms ease-in-out
                    // animation.
                    if (adapterView.getSelectedItemPosition() == 1) {
                        barchart_subcategori.setVisibility(view.GONE);
                        piechart_subcategori.setVisibility(view.VISIBLE);
                        img_subcatZoom.setVisibility(view.VISIBLE);
                        piechart_subcategori.animateY(1400, Easing.EaseInOutQuad);
                    } else {
                        adapterView.getSelectedItemPosition();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Keeps the caller's list reference, not a copy, along with the filter values later placed in
     * every request. Both chart builders read subcatDataArrayList, so this must run before them.
     * The list adapter gets the same list, so a list position indexes the same row in onItemClick.
     */
    public void FN_GetSubcatDataFromDashboard(ArrayList<SubcatTableData> subcatData, String userId, String onoff_E, String fromDate, String toDate, String onoffValue, String filterValue) {
        subcatDataArrayList = subcatData;
        this.P_UserId = userId;
        this.onoff_E = onoff_E;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.onoffValue = onoffValue;
        this.filterValue = filterValue;
        ListviewSubcatAdapter listviewSubcatAdapter = new ListviewSubcatAdapter(getActivity(), R.layout.dashboard_chart_listview_layout, subcatData);
        subcatListview.setAdapter(listviewSubcatAdapter);
        subcatListview.setOnItemClickListener(this);
    }

    /**
     * Converts density-independent pixels to pixels by scaling with display density and rounding.
     * For example, 350 dp at density 2.625 gives 918.75, which rounds to 919 px.
     */
    public int dpToPx(int dp) {
        float density = getActivity().getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    /**
     * Builds and styles the bar chart and attaches its gesture, selection and zoom listeners. The
     * whole body is inside a try, so a failure part way leaves the chart partly configured, and
     * the error is only logged.
     */
    public void FN_SubCategoriChart() {
        try {
            // Hiding the layout does not end the method. With a null list, the loop's size() call
            // throws, and the catch below logs it.
            if (subcatDataArrayList == null) {
                subcat_layout.setVisibility(View.GONE);
            }

            ArrayList<BarEntry> yValueAmount = new ArrayList<>();
            ArrayList<String> yValueSubcategori = new ArrayList<>();

            // Bar x position i and label index i come from the same row, so the index-based axis
            // formatter can turn a bar's x back into its subcategory. A non-numeric amount makes
            // parseFloat throw.
            for (int i = 0; i < subcatDataArrayList.size(); i++) {
                // Adding all Table item details
                String subcat = subcatDataArrayList.get(i).getSubcat();
                yValueSubcategori.add(subcat);
                String amount = subcatDataArrayList.get(i).getAmount();
                yValueAmount.add(new BarEntry(i, Float.parseFloat(amount)));
            }

            Resources resources = getContext().getResources();
            // Colors repeat when there are more rows than colors in the resource array. With 5
            // colors and 7 rows, the indices used are 0,1,2,3,4,0,1. recycle() releases the
            // TypedArray once all colors are read.
            TypedArray typedArray = resources.obtainTypedArray(R.array.PieChart_colors);
            int length = typedArray.length();
            ArrayList<Integer> colorList = new ArrayList<>();
            int count = 0;
            for (int i = 0; i < subcatDataArrayList.size(); i++) {
                if (count >= length) {
                    count = 0;
                }
                colorList.add(typedArray.getColor(count, 0));
                count++;
            }
            typedArray.recycle();

            BarDataSet barDataSet = new BarDataSet(yValueAmount, "Amount");
            barDataSet.setColors(colorList);
            barDataSet.setValueTextColor(Color.BLACK);
            barDataSet.setValueTextSize(11f);
            BarData barData = new BarData(barDataSet);
            barData.setValueTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            barchart_subcategori.setData(barData);
            barchart_subcategori.setFitBars(true);
            // Each bar takes half of one x unit, leaving a gap between neighbouring categories.
            barchart_subcategori.getBarData().setBarWidth(0.5f);
            barchart_subcategori.getDescription().setEnabled(false);
            barchart_subcategori.setDrawGridBackground(false);
            barchart_subcategori.setDrawBarShadow(false);

            barchart_subcategori.setDragEnabled(true);
            // Between 6 and 8 categories show at once; further bars are reached by the dragging
            // enabled just above.
            barchart_subcategori.setVisibleXRange(6, 8);

            // animation
            barchart_subcategori.animateXY(2000, 2000);
            // Double Tap disable in Barchart
            barchart_subcategori.setDoubleTapToZoomEnabled(false);
            // Refreass barChart
            barchart_subcategori.invalidate();
            // A granularity of 1 keeps one label per whole x index. IndexAxisValueFormatter maps x
            // 0, 1, 2 to the first, second and third subcategory names.
            XAxis xAxis = barchart_subcategori.getXAxis();
            xAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            xAxis.setGranularity(1f); // minimum axis-step (interval) is 1
            xAxis.setGranularityEnabled(true);
            xAxis.setDrawGridLines(false);
            xAxis.setCenterAxisLabels(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(Color.BLACK);
            xAxis.setTextSize(10f);
            xAxis.setAxisMinimum(0f);
            xAxis.setValueFormatter(new IndexAxisValueFormatter(yValueSubcategori));

            // The left axis is hidden, but its zero minimum and 10 percent top space still set the
            // bars' value range.
            YAxis yAxis = barchart_subcategori.getAxisLeft();
            yAxis.setEnabled(false);
            yAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            yAxis.setValueFormatter(new LargeValueFormatter());
            yAxis.setDrawGridLines(false);
            yAxis.setSpaceTop(10.0f);
            yAxis.setAxisMinimum(0f);
            yAxis.setTextSize(11f);

            YAxis rightYAxis = barchart_subcategori.getAxisRight();
            rightYAxis.setEnabled(false);

            //disable legend
            Legend legend = barchart_subcategori.getLegend();
            legend.setEnabled(false);

            // Double Tap listener
            barchart_subcategori.setOnChartGestureListener(new OnChartGestureListener() {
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
                    // Clears any child views on the chart before passing the selection on.
                    barchart_subcategori.removeAllViews();
                    Log.e("Subcat barchart LABEl", regionselectedValue + " " + subcatSelectedValue);
                    /*Cost_Center_Fragment*/
                    CostCenter_Fragment.getInstance();
                    // The selection is written to CostCenter_Fragment's static field. The
                    // getInstance() call above it has its result discarded.
                    CostCenter_Fragment.subcatSelectedValue = subcatSelectedValue;
                    /*User_Details_Fragment*/
                    UserDetails_Fragment.getInstance().subcatSelectedValue = subcatSelectedValue;
                    ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23", "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT><ZONEGRPUNIT>" + zoneSelectedValue + "</ZONEGRPUNIT><statename>" + regionselectedValue + "</statename><CostCenter>ALL</CostCenter><SubCategory>" + subcatSelectedValue + "</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>" + filterValue + "</RepoPeriod></Table></DataSet>", "", "");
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

            barchart_subcategori.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                // Selecting a bar only records its label and sends nothing. The label comes from
                // running the bar's x through the axis formatter, so x=2 yields the third row's
                // subcategory.
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    /*Subcategori Selected*/
                    subcatSelectedValue = barchart_subcategori.getXAxis().getValueFormatter().getFormattedValue(e.getX(), barchart_subcategori.getXAxis());
                }

                @Override
                public void onNothingSelected() {
                }
            });

            // The first click stretches the layout to the full screen height, and the next click
            // returns it to 350 dp. The flag lives in a one-element final array so this anonymous
            // class can change it. Only the bar builder attaches this listener, so the zoom icon
            // does nothing until FN_SubCategoriChart has run.
            img_subcatZoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!tapAlredayExicuted[0]) {
                        ViewGroup.LayoutParams layoutParams = subcat_layout.getLayoutParams();
                        layoutParams.height = screenHeight;
                        subcat_layout.setLayoutParams(layoutParams);
                        tapAlredayExicuted[0] = true;
                    } else {
                        ViewGroup.LayoutParams layoutParams = subcat_layout.getLayoutParams();
                        layoutParams.height = dpToPx(350);
                        subcat_layout.setLayoutParams(layoutParams);
                        tapAlredayExicuted[0] = false;
                    }
                }
            });

        } catch (Exception e) {
            // Any exception from building the bar chart ends up here: a null list, a bad amount or
            // an unbound view.
            Log.e("Error SubCategoriChart", e.toString());
        }
    }

    /**
     * Builds the pie chart from the same rows with the same color cycle. There is no try here, so
     * a null list or non-numeric amount throws to the caller.
     */
    public void FN_PieSubCategoriChart() {
        if (subcatDataArrayList == null) {
            subcat_layout.setVisibility(View.GONE);
        }

        piechart_subcategori.setRotationEnabled(true);
        piechart_subcategori.setHoleColor(Color.WHITE);
        // Default focus highlighting exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            piechart_subcategori.setDefaultFocusHighlightEnabled(true);
        }
        piechart_subcategori.setHoleRadius(55f);
        piechart_subcategori.setTransparentCircleRadius(60f);
        piechart_subcategori.setDrawSliceText(false);
        piechart_subcategori.setDrawMarkers(false);
        piechart_subcategori.setDrawEntryLabels(false);
        piechart_subcategori.setTransparentCircleAlpha(110);
        piechart_subcategori.setEntryLabelTextSize(10);
        piechart_subcategori.setEntryLabelColor(Color.BLACK);
        // Each slice is drawn at least 40 degrees wide so small amounts stay visible. Small slices
        // therefore no longer match their exact share of the total.
        piechart_subcategori.setMinAngleForSlices(40f);
        piechart_subcategori.getDescription().setEnabled(false);
        piechart_subcategori.setCenterText("SubCategori");
        piechart_subcategori.setCenterTextSize(18);
        piechart_subcategori.setHighlightPerTapEnabled(true);
        piechart_subcategori.setCenterTextColor(Color.BLACK);

        ArrayList<PieEntry> yValueAmount = new ArrayList<>();

        // Lopp for Adding Amount and Subcategori Value:
        for (int i = 0; i < subcatDataArrayList.size(); i++) {
            String subcat = subcatDataArrayList.get(i).getSubcat();
            String amount = subcatDataArrayList.get(i).getAmount();
            // The slice label carries the subcategory name, which the selection listener below
            // reads back as the chosen value.
            yValueAmount.add(new PieEntry(Float.parseFloat(amount), subcat));
        }
        Resources resources = getContext().getResources();
        TypedArray typedArray = resources.obtainTypedArray(R.array.PieChart_colors);
        int length = typedArray.length();
        ArrayList<Integer> colorList = new ArrayList<>();
        int count = 0;
        for (int i = 0; i < subcatDataArrayList.size(); i++) {
            if (count >= length) {
                count = 0;
            }
            colorList.add(typedArray.getColor(count, 0));
            count++;
        }
        typedArray.recycle();

        PieDataSet pieDataSet = new PieDataSet(yValueAmount, "");
        pieDataSet.setColors(colorList);
        pieDataSet.setSliceSpace(3f);
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextSize(10f);
        pieData.setValueTextColor(Color.BLACK);
        pieData.setDrawValues(true);
        Legend legend = piechart_subcategori.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(true);
        legend.setFormSize(10f);
        // This text size and the Y entry space are set again further down; the later calls, 10f
        // and 5f, are the ones that apply.
        legend.setTextSize(5f);
        legend.setTypeface(Typeface.DEFAULT_BOLD);
        legend.setTextColor(Color.BLACK);
        legend.setYEntrySpace(1f);
        legend.setFormToTextSpace(5f);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(10f);
        legend.setXEntrySpace(10f);
        legend.setYEntrySpace(5f);
        legend.setYOffset(5f);

        // Custom legend entry i uses colorList.get(i), matching slice i's color. The legend is
        // then disabled, so these entries are not drawn while it stays off.
        List<LegendEntry> legendEntrySubcat = new ArrayList<>();
        for (int i = 0; i < subcatDataArrayList.size(); i++) {
            String subcat = subcatDataArrayList.get(i).getSubcat();
            LegendEntry legendEntry = new LegendEntry();
            legendEntry.formColor = colorList.get(i);
            legendEntry.label = subcat;
            legendEntrySubcat.add(legendEntry);
        }
        legend.setCustom(legendEntrySubcat);
        legend.setEnabled(false);

        // New data is set before notifyDataSetChanged and invalidate so the redraw and the
        // following animation use the current rows.
        piechart_subcategori.setData(pieData);
        piechart_subcategori.notifyDataSetChanged();
        piechart_subcategori.invalidate();
        piechart_subcategori.animateY(1400, Easing.EaseInOutQuad);

        // chart Touch Listener
        piechart_subcategori.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // This clears child views of the bar chart, not the pie, before handling the
                // slice.
                barchart_subcategori.removeAllViews();
                // The cast holds because every entry added to this data set above is a PieEntry.
                PieEntry pieEntry = (PieEntry) e;
                subcatSelectedValue = pieEntry.getLabel();
                /*Cost_Center_Fragment*/
                CostCenter_Fragment.getInstance();
                // Same propagation as the bar double tap: CostCenter_Fragment gets the value
                // through its static field, UserDetails_Fragment through its current instance.
                CostCenter_Fragment.subcatSelectedValue = subcatSelectedValue;
                /*User_Details_Fragment*/
                UserDetails_Fragment.getInstance().subcatSelectedValue = subcatSelectedValue;
                Log.e("Subcat pie LABEl", regionselectedValue + " " + subcatSelectedValue);
                ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23", "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT><ZONEGRPUNIT>" + zoneSelectedValue + "</ZONEGRPUNIT><statename>" + regionselectedValue + "</statename><CostCenter>ALL</CostCenter><SubCategory>" + subcatSelectedValue + "</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>" + filterValue + "</RepoPeriod></Table></DataSet>", "", "");

            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes subcatDataArrayList, which is the list given to the adapter. The
        // clicked row's subcategory is sent with the same request as the chart selections.
        subcatSelectedValue = subcatDataArrayList.get(position).getSubcat();
        /*Cost_Center_Fragment*/
        CostCenter_Fragment.getInstance();
        CostCenter_Fragment.subcatSelectedValue = subcatSelectedValue;

        /*User_Details_Fragment*/
        UserDetails_Fragment.getInstance().subcatSelectedValue = subcatSelectedValue;
        Log.e("Subcat list LABEl", regionselectedValue + " " + subcatSelectedValue);
        ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23", "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT><ZONEGRPUNIT>" + zoneSelectedValue + "</ZONEGRPUNIT><statename>" + regionselectedValue + "</statename><CostCenter>ALL</CostCenter><SubCategory>" + subcatSelectedValue + "</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>" + filterValue + "</RepoPeriod></Table></DataSet>", "", "");
    }
}
