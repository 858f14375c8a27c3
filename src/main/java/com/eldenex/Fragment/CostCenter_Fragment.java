/*
 * Shows cost-center amounts as a list and as a bar or pie chart, and turns a choice of one cost
 * center into a dashboard request sent to the host activity. The host first calls
 * FN_GetCostDataFromDashboard, which stores the rows in a static list, keeps the filter values and
 * fills the list. FN_CostCenterChart and FN_PieCostCenterChart then build their charts from that
 * same list, and the spinner picks which chart is visible. A list tap, a pie-slice tap or a
 * bar-chart double tap stores the chosen name in costCenterSelectedValue, sends the request
 * through Dashboard_360_View.Fn_ExecutionDashBoardTask and copies the name into
 * UserDetails_Fragment. Views are bound in onViewCreated, so the FN_ methods must only run after
 * it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.eldenex.Class.CostcenterTableData;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.ChartListAdapter;
import com.eldenex.adapter.ListviewCostAdapter;
import com.eldenex.dashboard.Dashboard_360_View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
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

/**
 * The fragment is itself the list's item-click listener; FN_GetCostDataFromDashboard registers it
 * each time it sets the list adapter.
 */
public class CostCenter_Fragment extends Fragment implements AdapterView.OnItemClickListener{
    public Spinner costcenterSpinner;
    HorizontalBarChart barchart_costcenter;
    PieChart piechart_costcenter;
    ImageView img_costCenterZoom;
    LinearLayout costCenter_layout;
    ListView costcenterListview;
    /**
     * Each of these strings is spliced into the XML request built in the three selection handlers.
     * costCenterSelectedValue starts as "ALL" and is overwritten by every bar, slice or list
     * selection.
     */
    String costCenterSelectedValue = "ALL", regionselectedValue = "ALL",
            jmdselectedValue = "ALL", zoneSelectedValue = "ALL",
            onoff_E = "",onoffValue="N", filterValue="M",fromDate,toDate,P_UserId = "";
    /**
     * Static, so there is one value for the class rather than one per fragment; it fills the
     * SubCategory element of every request.
     */
    static String subcatSelectedValue = "ALL";
    /**
     * Static list shared by both chart builders and onItemClick. It is null until
     * FN_GetCostDataFromDashboard runs, and while it is null both chart builders hide the whole
     * cost-center layout.
     */
    static ArrayList<CostcenterTableData> costcenterTableDataArrayList;
    /**
     * Display height in pixels, taken in onViewCreated and used as the expanded height when the
     * zoom image is tapped.
     */
    int screenHeight;
    /**
     * One-element final array so the anonymous click listener can flip it. false means the layout
     * is at its 350dp height, true means it is at full screen height.
     */
    final boolean[] tapAlredayExicuted = {false};

    /**
     * Set in onCreateView, so getInstance returns the fragment whose view was created most
     * recently, or null if none has been.
     */
    static CostCenter_Fragment instance;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_cost_center,container,false);
        instance = this;
        return view;
    }

    public static CostCenter_Fragment getInstance(){
        return instance;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These fields are used by every FN_ method and listener below; calling those before this
        // point would dereference null views.
        costcenterSpinner = view.findViewById(R.id.costcenter_spinner);
        img_costCenterZoom = view.findViewById(R.id.img_costCenterZoom);
        barchart_costcenter = view.findViewById(R.id.barchart_costcenter);
        piechart_costcenter = view.findViewById(R.id.piechart_costcenter);
        costCenter_layout = view.findViewById(R.id.costCenter_layout);
        costcenterListview = view.findViewById(R.id.costcenterListview);

        Point size = new Point();
        // Point.y receives the display height in pixels, for example 1920 on a 1080x1920 screen.
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        screenHeight = size.y;

        // The spinner holds two icons: position 0 is the bar chart and position 1 is the pie
        // chart, matching the branches in onItemSelected.
        ChartListAdapter adapter = new ChartListAdapter(getContext(), new Integer[]{R.drawable.ic_baseline_bar_chart_24, R.drawable.ic_baseline_pie_chart_24});
        costcenterSpinner.setAdapter(adapter);
        costcenterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 shows the bar chart and hides the pie. The zoom image stays visible
                // for both charts, and the animation is replayed so the newly shown chart redraws.
                if (adapterView.getSelectedItemPosition() == 0) {
                    piechart_costcenter.setVisibility(View.GONE);
                    barchart_costcenter.setVisibility(View.VISIBLE);
                    img_costCenterZoom.setVisibility(View.VISIBLE);
                    barchart_costcenter.animateXY(2000, 2000);
                }
                else if (adapterView.getSelectedItemPosition() == 1) {
                    barchart_costcenter.setVisibility(View.GONE);
                    piechart_costcenter.setVisibility(View.VISIBLE);
                    img_costCenterZoom.setVisibility(View.VISIBLE);
                    piechart_costcenter.animateY(1400, Easing.EaseInOutQuad);
                }
                else if (adapterView.getSelectedItemPosition() == 2) {
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Stores the rows and the filter values that later drill-down requests send, then shows the
     * rows in the list. It draws no chart; the chart methods read the static list it sets. List
     * position i maps to element i of the same list, which onItemClick relies on.
     */
    public void FN_GetCostDataFromDashboard(ArrayList<CostcenterTableData> costcenterTableData, String Userid, String onoff_E,String fromDate, String toDate,String onoffValue,String filterValue) {
        costcenterTableDataArrayList = costcenterTableData;
        this.P_UserId = Userid;
        this.onoff_E = onoff_E;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.onoffValue = onoffValue;
        this.filterValue = filterValue;
        costcenterListview.setAdapter(new ListviewCostAdapter(getActivity(),R.layout.dashboard_chart_listview_layout,costcenterTableData));
        costcenterListview.setOnItemClickListener(this);

    }
    /**
     * Converts density-independent pixels to pixels, rounding to the nearest whole pixel. For
     * example, 350dp at density 2.0 gives 700px, and at 1.5 gives 525px.
     */
    public int dpToPx(int dp) {
        float density = getActivity().getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }
    /**
     * Builds the horizontal bar chart with one bar per row: x is the row index and y is the parsed
     * amount, labelled with the cost-center name. It also installs the double-tap, selection and
     * zoom listeners. Calling it again replaces the data and the listeners.
     */
    public void FN_CostCenterChart() {

        //if the list is null, the cost center layout is hidden
        if (costcenterTableDataArrayList == null) {
            costCenter_layout.setVisibility(View.GONE);
            return;
        }

        //BarEntry contains only two Float type input
        ArrayList<BarEntry> BarEntry2 = new ArrayList<>();
        ArrayList<String> daysXAxis = new ArrayList<>();

        for (int i = 0; i < costcenterTableDataArrayList.size(); i++) {
            daysXAxis.add((costcenterTableDataArrayList.get(i).getCostcenter()));
            // Using i as x ties bar i to daysXAxis index i and to list row i. An amount that is
            // not a number makes Float.parseFloat throw NumberFormatException.
            BarEntry2.add(new BarEntry(i, Float.parseFloat(costcenterTableDataArrayList.get(i).getAmount())));
        }

        //using PieChart_colors array and cycling through its colours for each entry
        TypedArray colorArray = getContext().getResources().obtainTypedArray(R.array.PieChart_colors);
        int size = colorArray.length();
        int colorInt = 0;
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < costcenterTableDataArrayList.size(); i++) {
            // Colors wrap around the resource array. With 3 colors and 5 rows the indices used are
            // 0,1,2,0,1. getColor returns 0 if an entry is not a color.
            if (colorInt >= size)
                colorInt = 0;
            colors.add(colorArray.getColor(colorInt, 0));
            colorInt++;
        }
        // The colors are already copied into ints, so the TypedArray can be released here.
        colorArray.recycle();

        //To pass BarEntry2 data into dataset
        BarDataSet bardataset = new BarDataSet(BarEntry2, "Amount");


        //Putting the attribued colorInt into dataset
        bardataset.setColors(colors);
        bardataset.setValueTextColor(Color.BLACK);
        bardataset.setValueTextSize(11);

        //Putting bardatasets inside the bardata
        BarData data = new BarData(bardataset);

        //format values to 1K/1M/....
        data.setValueFormatter(new LargeValueFormatter());
        data.setValueTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        barchart_costcenter.setData(data);

        // Pads both ends of the x range by half a bar width so the first and last bars are not cut
        // off.
        barchart_costcenter.setFitBars(true);

        barchart_costcenter.getDescription().setEnabled(false);
        // Entries are 1 unit apart on x, so a width of 0.5 leaves a gap of half a unit between
        // bars.
        barchart_costcenter.getBarData().setBarWidth(0.5f);
        barchart_costcenter.setDrawGridBackground(false);
        barchart_costcenter.setDrawBarShadow(false);
        barchart_costcenter.setDragEnabled(true);
        // With double-tap zoom off, a double tap only runs onChartDoubleTapped below.
        barchart_costcenter.setDoubleTapToZoomEnabled(false);
        // Shows between 5 and 8 x units at once; other bars are reached by dragging. The range is
        // computed from the chart's data, so this call comes after setData.
        barchart_costcenter.setVisibleXRange(5, 8);
        barchart_costcenter.animateXY(2000, 2000);
        barchart_costcenter.invalidate();

        XAxis xAxis = barchart_costcenter.getXAxis();
        xAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        xAxis.setSpaceMax(0f);
        //granularity 1 keeps the axis labels in steps of 1
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(11);

        // With axis minimum 0 and no extra space at the maximum, the axis spans exactly the bar
        // indices.
        xAxis.setAxisMinimum(0);

        //x-axis labels are the cost center names
        xAxis.setValueFormatter(new IndexAxisValueFormatter(daysXAxis));

        YAxis yAxis = barchart_costcenter.getAxisLeft();

        yAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        yAxis.setValueFormatter(new LargeValueFormatter());
        yAxis.setDrawGridLines(false);
        // Leaves 10 percent headroom above the tallest bar so its value label fits.
        yAxis.setSpaceTop(10);
        yAxis.setAxisMinimum(0);
        yAxis.setTextSize(11);

        YAxis rightAxis = barchart_costcenter.getAxisRight();
        rightAxis.setEnabled(false);

        Legend legend = barchart_costcenter.getLegend();
        legend.setEnabled(false);

        barchart_costcenter.setOnChartGestureListener(new OnChartGestureListener() {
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
                // Sends the request with whatever costCenterSelectedValue last held, from a bar, a
                // pie slice or a list row, or "ALL" before any selection. A single tap only
                // selects the bar, and the double tap sends it. onoff_E is appended to the fixed
                // DashSequ list.
                barchart_costcenter.removeAllViews();
                ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23", "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT><ZONEGRPUNIT>" + zoneSelectedValue + "</ZONEGRPUNIT><statename>" + regionselectedValue + "</statename><CostCenter>" + costCenterSelectedValue + "</CostCenter><SubCategory>" + subcatSelectedValue + "</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD,VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate +"</toDate><Consolidate>"+ onoffValue +"</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>"+ filterValue +"</RepoPeriod></Table></DataSet>", "", "");
                UserDetails_Fragment.getInstance().costCenterSelectedValue = costCenterSelectedValue;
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
        barchart_costcenter.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Formats the selected entry's x through the axis formatter. For example, x = 2
                // yields the cost-center name of the third row.
                costCenterSelectedValue = barchart_costcenter.getXAxis().getValueFormatter().getFormattedValue(e.getX(), barchart_costcenter.getXAxis());
            }

            @Override
            public void onNothingSelected() {

            }
        });
        img_costCenterZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //toggles the layout between full screen height and 350dp
                if (!tapAlredayExicuted[0]) {
                    ViewGroup.LayoutParams layoutParams = costCenter_layout.getLayoutParams();
                    layoutParams.height = screenHeight;
                    costCenter_layout.setLayoutParams(layoutParams);
                    tapAlredayExicuted[0] = true;
                }
                else {
                    ViewGroup.LayoutParams layoutParams = costCenter_layout.getLayoutParams();
                    // Collapsed height in pixels, for example 1050px on a density-3.0 screen.
                    layoutParams.height = dpToPx(350);
                    costCenter_layout.setLayoutParams(layoutParams);
                    tapAlredayExicuted[0] = false;
                }
            }
        });
    }

    /**
     * Builds the pie chart from the same static list, with one slice per row. Each slice's value
     * is the parsed amount and its label is the cost-center name, and names are drawn on the chart
     * instead of in a legend. It then installs a slice-selection listener that sends the request
     * at once.
     */
    public void FN_PieCostCenterChart() {

        //if the list is null, the cost center layout is hidden
        if (costcenterTableDataArrayList == null) {
            costCenter_layout.setVisibility(View.GONE);
            return;
        }

        piechart_costcenter.setExtraOffsets(10, 10, 10, 10);
        piechart_costcenter.setRotationEnabled(true);
        piechart_costcenter.setHoleColor(Color.WHITE);
        // setDefaultFocusHighlightEnabled exists only from API 26, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            piechart_costcenter.setDefaultFocusHighlightEnabled(true);

        piechart_costcenter.setHoleRadius(50f);
        piechart_costcenter.setDrawEntryLabels(true);
        piechart_costcenter.setTransparentCircleRadius(60f);
        piechart_costcenter.setTransparentCircleAlpha(110);
        piechart_costcenter.setEntryLabelTextSize(10);
        piechart_costcenter.setEntryLabelColor(Color.BLACK);
        //setMinAngleForSlices keeps small slices from overlapping
        piechart_costcenter.setMinAngleForSlices(25f);

        Description description = piechart_costcenter.getDescription();
        description.setEnabled(false);

        piechart_costcenter.setCenterText("CosCenter");
        piechart_costcenter.setCenterTextSize(18f);
        piechart_costcenter.setHighlightPerTapEnabled(true);
        piechart_costcenter.setCenterTextColor(Color.BLACK);

        Legend legend = piechart_costcenter.getLegend();
        piechart_costcenter.getLegend().setWordWrapEnabled(true);
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setFormSize(10f);
        legend.setFormToTextSpace(5f);
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setTextSize(10f);
        legend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        //Legend horizontal space
        legend.setXEntrySpace(0);
        //Vertical
        legend.setYEntrySpace(5f);
        legend.setYOffset(5f);
        legend.setEnabled(false);

        //ArrayList is for pieDataSet
        ArrayList<PieEntry> xValues = new ArrayList<>();
        for (int i = 0; i < costcenterTableDataArrayList.size(); i++) {
            String label = costcenterTableDataArrayList.get(i).getCostcenter();
            // The label stored in each PieEntry is the cost-center name that onValueSelected reads
            // back. A non-numeric amount throws NumberFormatException here, as in the bar chart.
            xValues.add(new PieEntry(Float.parseFloat(costcenterTableDataArrayList.get(i).getAmount()), label));
        }

        //using PieChart_colors array and cycling through its colours for each entry
        TypedArray colorArray = getContext().getResources().obtainTypedArray(R.array.PieChart_colors);
        int size = colorArray.length();
        int colorInt = 0;
        ArrayList<Integer> colors = new ArrayList<>();
        for (int i = 0; i < costcenterTableDataArrayList.size(); i++) {
            if (colorInt >= size)
                colorInt = 0;
            colors.add(colorArray.getColor(colorInt, 0));
            colorInt++;
        }
        colorArray.recycle();

        PieDataSet pieDataSet = new PieDataSet(xValues, "");
        pieDataSet.setColors(colors);
        // Puts each cost-center name outside its slice, which together with the minimum slice
        // angle keeps names readable.
        pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(pieDataSet);
        pieData.setValueTextSize(10);
        pieData.setValueTextColor(Color.BLACK);
        pieData.setDrawValues(true);
        piechart_costcenter.setData(pieData);
        // The chart recomputes its layout from the new data before invalidate redraws it.
        piechart_costcenter.notifyDataSetChanged();
        piechart_costcenter.invalidate();
        piechart_costcenter.animateY(1400, Easing.EaseInOutQuad);

        piechart_costcenter.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(final Entry e, Highlight h) {
                // Unlike the bar chart, a single tap on a slice sends the request at once.
                barchart_costcenter.removeAllViews();
                // Every entry in this chart is created above as a PieEntry, so the cast holds and
                // getLabel gives the name directly.
                PieEntry pe = (PieEntry) e;
                costCenterSelectedValue = pe.getLabel();
                Log.e("Pie LABEL", costCenterSelectedValue);
                ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23", "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT><ZONEGRPUNIT>" + zoneSelectedValue + "</ZONEGRPUNIT><statename>" + regionselectedValue + "</statename><CostCenter>" + costCenterSelectedValue + "</CostCenter><SubCategory>" + subcatSelectedValue + "</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD,VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate +"</toDate><Consolidate>"+ onoffValue +"</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>"+ filterValue +"</RepoPeriod></Table></DataSet>", "", "");
                UserDetails_Fragment.getInstance().costCenterSelectedValue = costCenterSelectedValue;
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the static list, which is the list the adapter was built from in
        // FN_GetCostDataFromDashboard, so row and data stay aligned.
        costCenterSelectedValue = costcenterTableDataArrayList.get(i).getCostcenter();
        Log.e("Costcenter List LABEl", subcatSelectedValue + " " + costCenterSelectedValue);

        ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23", "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT><ZONEGRPUNIT>" + zoneSelectedValue + "</ZONEGRPUNIT><statename>" + regionselectedValue + "</statename><CostCenter>" + costCenterSelectedValue + "</CostCenter><SubCategory>" + subcatSelectedValue + "</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD,VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate +"</toDate><Consolidate>"+ onoffValue +"</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>"+ filterValue +"</RepoPeriod></Table></DataSet>", "", "");
        // Copies the chosen cost center into UserDetails_Fragment's field through its static
        // getInstance, as the two chart handlers also do.
        UserDetails_Fragment.getInstance().costCenterSelectedValue = costCenterSelectedValue;
    }
}
