/*
 * Shows per-unit amounts from a list of JmdData as a horizontal bar chart, a pie chart or a list,
 * and turns a picked unit into a drill-down request to the hosting Dashboard_360_View activity.
 * onCreateView publishes the fragment through a static instance, and onViewCreated binds the views
 * and the spinner that switches between the two charts. The dashboard then calls
 * FN_GetJmdDataFromDashboard to store the rows and filter strings, which FN_JmdChart and
 * FN_PieJmdChart read to draw. A bar double-tap, a pie slice tap or a list click writes the chosen
 * unit into jmdselectedValue, copies it into five sibling fragments and sends the same XML
 * request.
 */
package com.eldenex.Fragment;

import android.annotation.SuppressLint;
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

import com.eldenex.Class.JmdData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.ChartListAdapter;
import com.eldenex.adapter.ListviewJmdAdapter;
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

/**
 * Is also the list's item click listener, so a row tap goes through onItemClick below.
 */
public class Jmd_Fragment extends Fragment implements AdapterView.OnItemClickListener {
    public Spinner jmd_spinner;
    ArrayList<JmdData> jmdDataArrayList;
    /**
     * jmdselectedValue starts as "ALL", so a bar double-tap before any bar is picked asks for
     * every unit; the other strings keep these defaults until FN_GetJmdDataFromDashboard replaces
     * them.
     */
    String jmdselectedValue = "ALL", onoff_E = "", fromDate, toDate, onoffValue = "N", filterValue = "M";
    LinearLayout jmd_layout;
    HorizontalBarChart barchart_jmd;
    PieChart piechart_jmd;
    ImageView img_jmdZoom;
    ListView jmdListview;
    /**
     * Screen height in pixels, read once in onViewCreated and used as the expanded height of
     * jmd_layout.
     */
    int screenHeight;
    String P_UserId = "";

    /**
     * One-element flag for the zoom toggle: false means jmd_layout has its normal 350dp height,
     * true means it fills the screen height.
     */
    final boolean[] tapAlredayExicuted = {false};
    /**
     * Holds the fragment whose onCreateView ran last; getInstance returns null until a view has
     * been created.
     */
    private static Jmd_Fragment instance;
    public static Jmd_Fragment getInstance(){
        return instance;
    }
    Internet_Connection internet_connection;
    public Jmd_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View res = inflater.inflate(R.layout.fragment_jmd, container, false);
        // Publishing this here lets other classes reach the fragment through getInstance as soon
        // as its view exists.
        instance = this;

        return res;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        internet_connection = new Internet_Connection(getContext());
        jmd_spinner = (Spinner) view.findViewById(R.id.jmd_spinner);
        // The icon order fixes the spinner positions: 0 is the bar chart icon and 1 is the pie
        // chart icon, which the listener below relies on.
        ChartListAdapter mAdapter = new ChartListAdapter(getContext(), new Integer[]{R.drawable.ic_baseline_bar_chart_24, R.drawable.ic_baseline_pie_chart_24});
        jmd_spinner.setAdapter(mAdapter);

        img_jmdZoom = (ImageView) view.findViewById(R.id.img_jmdZoom);
        jmd_layout = (LinearLayout) view.findViewById(R.id.jmd_layout);
        jmdListview = (ListView) view.findViewById(R.id.jmdListview);
        barchart_jmd = (HorizontalBarChart) view.findViewById(R.id.barchart_jmd);
        piechart_jmd = (PieChart) view.findViewById(R.id.piechart_jmd);
        // getSize fills the Point in pixels, so screenHeight can go straight into
        // LayoutParams.height.
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        screenHeight = size.y;

        // Only toggles which chart is visible and replays its animation; the data must already
        // have been set by FN_JmdChart or FN_PieJmdChart.
        jmd_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 shows the bar chart and hides the pie chart; position 1 does the
                // reverse, and the zoom icon stays visible for both.
                if (adapterView.getSelectedItemPosition() == 0) {
                    piechart_jmd.setVisibility(View.GONE);
                    barchart_jmd.setVisibility(View.VISIBLE);
                    img_jmdZoom.setVisibility(View.VISIBLE);
                    barchart_jmd.animateXY(2000, 2000);

                } else if (adapterView.getSelectedItemPosition() == 1) {
                    barchart_jmd.setVisibility(View.GONE);
                    piechart_jmd.setVisibility(View.VISIBLE);
                    img_jmdZoom.setVisibility(View.VISIBLE);
                    piechart_jmd.animateY(1400, Easing.EaseInOutQuad);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * Stores the rows and the filter values that later requests reuse, and fills the list at once;
     * the charts are drawn only when FN_JmdChart or FN_PieJmdChart is called afterwards.
     */
    public void FN_GetJmdDataFromDashboard(ArrayList<JmdData> jmdDataArrayList, String P_UserId, String onoff_E, String fromDate, String toDate, String onoffValue, String filterValue) {
        this.jmdDataArrayList = jmdDataArrayList;
        this.P_UserId = P_UserId;
        this.onoff_E = onoff_E;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.onoffValue = onoffValue;
        this.filterValue = filterValue;

        //for Get ListView to show JMD values
        ListviewJmdAdapter jmdAdapter = new ListviewJmdAdapter(getActivity(), R.layout.dashboard_chart_listview_layout, jmdDataArrayList);
        // The adapter gets the same list object, so a click position indexes jmdDataArrayList
        // directly in onItemClick.
        jmdListview.setAdapter(jmdAdapter);
        jmdListview.setOnItemClickListener(this);

    }

    /**
     * Scales dp by the display density and rounds, e.g. 350 dp at density 2.0 gives 700 px and at
     * 1.5 gives 525 px.
     */
    public int dpToPx(int dp) {
        float density = getActivity().getResources()
                .getDisplayMetrics()
                .density;
        return Math.round((float) dp * density);
    }

    // For Bar Chart
    public void FN_JmdChart() {
        try {
            // A null list hides the chart container, but the method goes on and the loop below
            // then reaches the catch block.
            if (null == jmdDataArrayList) {
                jmd_layout.setVisibility(View.GONE);
            }
            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
            ArrayList<String> JMDlabels = new ArrayList<String>();

            barchart_jmd.getDescription().setEnabled(false);
            barchart_jmd.setPinchZoom(false);
            barchart_jmd.setDrawGridBackground(false);
            barchart_jmd.setDrawBarShadow(false);
            barchart_jmd.setHighlightFullBarEnabled(false);

            // Bar i sits at x = i and its label is JMDlabels[i], so the x index is the only link
            // between a bar and its unit name.
            for (int i = 0; i < jmdDataArrayList.size(); i++) {
                final String xValue = jmdDataArrayList.get(i).getJMDGRPUNIT();
                JMDlabels.add(xValue);
                yVals1.add(new BarEntry(i, Float.parseFloat((jmdDataArrayList.get(i).getAmount()))));

            }
            // Colors cycle through the resource array by i modulo its length, e.g. a 5-color array
            // and 7 units give indices 0,1,2,3,4,0,1.
            TypedArray colourArray = getContext().getResources().obtainTypedArray(R.array.PieChart_colors);
            ArrayList<Integer> colors = new ArrayList<>();

            for (int i = 0; i < jmdDataArrayList.size(); i++) {
                int colorX = colourArray.getColor(i % colourArray.length(), 0);
                colors.add(colorX);
            }
            // The TypedArray must be recycled after use; the colors were already copied into the
            // list.
            colourArray.recycle();

            BarDataSet set1 = new BarDataSet(yVals1, "Amount");
            set1.setColors(colors);
            set1.setValueTextColor(Color.BLACK);
            set1.setValueTextSize(11f);
            BarData barData = new BarData(set1);
            barData.setValueTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            barchart_jmd.setData(barData);
            // setFitBars pads the x range so the first and last bars are not cut off at the edges.
            barchart_jmd.setFitBars(true);


            // Set custom bar width
            float barWidth = 0.5f; // Adjust this value as needed
            // A width of 0.5 in x units leaves a gap of half a slot between neighbouring bars.
            barchart_jmd.getBarData().setBarWidth(barWidth);

            //for UI
            barchart_jmd.getDescription().setEnabled(false);
            barchart_jmd.setDrawGridBackground(false);
            barchart_jmd.setDrawBarShadow(false);
            barchart_jmd.setDragEnabled(true);
            // Limits the view to between 6 and 8 categories, so longer lists scroll with the drag
            // enabled above; it must follow setData to take effect.
            barchart_jmd.setVisibleXRange(6, 8); // manage position X scale of graph
            barchart_jmd.animateXY(2000, 2000); //here we apply animation when we land on a bar chart

            barchart_jmd.setDoubleTapToZoomEnabled(false); // Disable double-tap to zoom

            barchart_jmd.invalidate(); // Refresh the chart


            //for X-axis Data
            final XAxis xAxis = barchart_jmd.getXAxis();
            xAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            xAxis.setGranularity(1f);
            xAxis.setGranularityEnabled(true);
            xAxis.setDrawGridLines(false);
            xAxis.setCenterAxisLabels(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTextColor(Color.BLACK);
            xAxis.setTextSize(10f);
            xAxis.setAxisMinimum(0f);
            xAxis.setXOffset(0f);
            xAxis.setYOffset(0f);

            // Label count spans the first to the last bar position
            int visibleBarCount = yVals1.isEmpty() ? 0 : (new Float(yVals1.get(yVals1.size() - 1).getX() - yVals1.get(0).getX())).intValue();
            // The index formatter turns x value i into JMDlabels[i], and onValueSelected uses the
            // same formatter to read a bar's unit back.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(JMDlabels));
            // For n bars at x 0 to n-1 this is n-1, e.g. 5 units give 4 labels; an empty list
            // gives 0.
            xAxis.setLabelCount(visibleBarCount);


            //For Left side Y-axis Data
            final YAxis leftAxis = barchart_jmd.getAxisLeft();
            // The value axis is hidden, so its formatter, spacing and minimum affect only the
            // scale the bars are drawn against.
            leftAxis.setEnabled(false);
            leftAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            leftAxis.setValueFormatter(new LargeValueFormatter());
            leftAxis.setDrawGridLines(false);
            leftAxis.setSpaceTop(10f);
            leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
            leftAxis.setTextSize(11f);

            //For Right side Y-axis Data
            YAxis rightAxis = barchart_jmd.getAxisRight();
            rightAxis.setEnabled(false);

            Legend legend = barchart_jmd.getLegend();
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
            legend.setDrawInside(false);
            legend.setFormSize(8f);
            legend.setXEntrySpace(4f);
            // The legend is configured but then disabled, so only the axis labels name the bars.
            legend.setEnabled(false);


            // Set a touch listener or gesture listener for the chart itself
            barchart_jmd.setOnChartGestureListener(new OnChartGestureListener() {
                @Override
                public void onChartDoubleTapped(MotionEvent me) {
                    // This method is called when the chart is double-tapped
                    barchart_jmd.removeAllViews();
                    // A double tap drills down on the unit picked by the last bar selection, or on
                    // "ALL" if no bar was selected yet.
                    Log.e("jmd barchart LABEL", jmdselectedValue);
                    // Each sibling fragment is reached through its static instance, so all five
                    // must have created their views before this runs. The request then sets
                    // JMDGRPUNIT to the chosen unit, leaves the other filters at ALL and adds
                    // onoff_E after USD and VRD in DashSequ, e.g. an empty onoff_E gives
                    // "...,USD,VRD".
                    Zone_Fragment.getInstance().jmdselectedValue = jmdselectedValue;
                    Region_Fragment.GetInstance().jmdselectedValue = jmdselectedValue;
                    Subcategori_Fragment.getInstance().jmdselectedValue = jmdselectedValue;
                    CostCenter_Fragment.getInstance().jmdselectedValue = jmdselectedValue;
                    UserDetails_Fragment.getInstance().jmdselectedValue = jmdselectedValue;
                    ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                            "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT><ZONEGRPUNIT>ALL</ZONEGRPUNIT><statename>ALL</statename><CostCenter>ALL</CostCenter><SubCategory>ALL</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>" + filterValue + "</RepoPeriod></Table></DataSet>", "", "");

                }

                @Override
                public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                    // This method is called when a gesture starts on the chart
                }

                @Override
                public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                    // This method is called when a gesture ends on the chart
                }

                @Override
                public void onChartLongPressed(MotionEvent me) {
                    // This method is called when a long-press gesture is detected on the chart
                }

                @Override
                public void onChartSingleTapped(MotionEvent me) {
                    // This method is called when the chart is single-tapped

                }

                @Override
                public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
                    // This method is called when a fling gesture is detected on the chart
                }

                @Override
                public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
                    // This method is called when the chart is scaled using a pinch gesture
                }

                @Override
                public void onChartTranslate(MotionEvent me, float dX, float dY) {
                    // This method is called when the chart is translated using a drag gesture
                }
            });


            // Set a listener on the bars
            barchart_jmd.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                // Only records the unit for a later double tap; e.g. selecting the bar at x = 2
                // sets jmdselectedValue to JMDlabels[2].
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    // E represents the XAxis selected.
                    // Get the label text using a value formatter of the x axis:
                    jmdselectedValue = barchart_jmd.getXAxis().getValueFormatter().getFormattedValue(e.getX(), barchart_jmd.getXAxis());
                }

                @Override
                public void onNothingSelected() {
                    // Called when nothing is selected
                }
            });

            // Each click flips between full screen height and 350dp, using the flag to remember
            // which height is applied.
            img_jmdZoom.setOnClickListener(new View.OnClickListener() {
                @SuppressLint({"RestrictedApi", "ResourceAsColor"})
                @Override
                public void onClick(View view) {

                    if (!tapAlredayExicuted[0]) {
                        ViewGroup.LayoutParams params = jmd_layout.getLayoutParams();
                        params.height = screenHeight;
                        jmd_layout.setLayoutParams(params);
                        tapAlredayExicuted[0] = true;

                    } else {
                        ViewGroup.LayoutParams params = jmd_layout.getLayoutParams();
                        // The normal height is given in dp and converted so it keeps the same
                        // physical size across screen densities.
                        params.height = dpToPx(350);
                        jmd_layout.setLayoutParams(params);
                        tapAlredayExicuted[0] = false;

                    }
                }
            });
        } catch (Exception ex) {
            // Any exception, such as a NumberFormatException from parseFloat on an amount, is
            // logged under this tag, and the chart keeps the settings applied before it.
            Log.e("Error FN_JmdChart", ex.toString());
        }
    }

    // For Pie Chart
    public void FN_PieJmdChart() {
        // Unlike the bar chart method there is no try block here, so an exception from the code
        // below goes to the caller.
        if (null == jmdDataArrayList) {
            jmd_layout.setVisibility(View.GONE);
        }

        piechart_jmd.setExtraOffsets(10, 10, 10, 10);
        piechart_jmd.setRotationEnabled(true);
        piechart_jmd.setHoleColor(Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            piechart_jmd.setDefaultFocusHighlightEnabled(true);
        }
        piechart_jmd.setHoleRadius(45);
        piechart_jmd.setDrawSliceText(false);
        piechart_jmd.setDrawMarkers(false);
        piechart_jmd.setDrawEntryLabels(false); //no show all labels in pie charts....
        piechart_jmd.setTransparentCircleAlpha(110);
        piechart_jmd.setTransparentCircleRadius(60);
        piechart_jmd.setHoleColor(Color.WHITE);
        piechart_jmd.setEntryLabelTextSize(10);
        piechart_jmd.setEntryLabelColor(Color.BLACK);
        // Gives small slices at least 25 degrees, so a unit with a tiny amount can still be seen
        // and tapped.
        piechart_jmd.setMinAngleForSlices(25f);

        piechart_jmd.getDescription().setEnabled(false);
        piechart_jmd.setCenterText("JMD");
        piechart_jmd.setCenterTextSize(18);
        piechart_jmd.setHighlightPerTapEnabled(true);

        piechart_jmd.setCenterTextColor(Color.BLACK);
        piechart_jmd.notifyDataSetChanged(); //for set data dynamically and refresh............
        ArrayList<PieEntry> entries = new ArrayList<>();
        String zoneUnit = "";

        // Each slice carries its unit name as the PieEntry label, which the tap listener reads
        // back as the selected value.
        for (int i = 0; i < jmdDataArrayList.size(); i++) {
            zoneUnit = jmdDataArrayList.get(i).getJMDGRPUNIT();
            entries.add(new PieEntry(Float.parseFloat((jmdDataArrayList.get(i).getAmount())), zoneUnit));
        }

        TypedArray colourArray = getContext().getResources().obtainTypedArray(R.array.PieChart_colors);
        int ArraySize = colourArray.length();
        int ArrayCount = 0;
        ArrayList<Integer> colors = new ArrayList<>();
        // Wraps the palette index with a counter instead of modulo; the result matches the bar
        // chart, so a unit at the same position gets the same color in both charts.
        for (int i = 0; i < jmdDataArrayList.size(); i++) {
            if (ArrayCount >= ArraySize) {
                ArrayCount = 0;
            }
            int colorX = colourArray.getColor(ArrayCount, 0);
            colors.add(colorX);
            ArrayCount = ArrayCount + 1;
        }
        colourArray.recycle();

        // The empty label keeps the data set name out of the legend.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        dataSet.setSliceSpace(3f);
        // Names and values are placed outside the slices; slice text is turned off above, so only
        // the values show.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        data.setValueTextSize(10);
        data.setValueTextColor(Color.BLACK);
        data.setDrawValues(true);//show values in pie graph
        Legend l = piechart_jmd.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setWordWrapEnabled(true);
        l.setFormSize(10f); // set the size of the legend forms/shapes
        l.setTextSize(5f); // set the size of the legend text
        l.setTypeface(Typeface.DEFAULT_BOLD);
        l.setTextColor(Color.BLACK);
        l.setYEntrySpace(1f); // set the space between the legend entries on the y-axis
        l.setFormToTextSpace(5f); // set the space between the legend form/shape and its label
        l.setForm(Legend.LegendForm.CIRCLE);
        l.setTextSize(10);
        l.setXEntrySpace(10f);
        l.setYEntrySpace(5f);
        l.setYOffset(5f);

        //custom legend entries, one per JMD unit
        ArrayList<LegendEntry> customLegend = new ArrayList<LegendEntry>();
        // Builds one entry per unit with colors.get(i), which works because colors has exactly one
        // color per row.
        for (int i = 0; i < jmdDataArrayList.size(); i++) {
            zoneUnit = jmdDataArrayList.get(i).getJMDGRPUNIT();
            LegendEntry entry = new LegendEntry();
            entry.formColor = colors.get(i); // Set the color of the legend form
            entry.label = zoneUnit; // Set the label text dynamically
            customLegend.add(entry);
        }
        l.setCustom(customLegend);
        // The custom legend is set up but disabled, so it is not drawn.
        l.setEnabled(false);

        // notifyDataSetChanged after setData recomputes the chart from the new entries before
        // invalidate redraws it.
        piechart_jmd.setData(data);
        piechart_jmd.notifyDataSetChanged();
        piechart_jmd.invalidate();
        piechart_jmd.animateY(1400, Easing.EaseInOutQuad);

        //Here below code is for pie chart click event
        piechart_jmd.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Unlike the bar chart, one tap on a slice starts the drill-down at once, using
                // the slice label as the unit.
                barchart_jmd.removeAllViews();
                // Assuming that `e` is an instance of `PieEntry`
                PieEntry pieEntry = (PieEntry) e;

                // Retrieve the label text from the PieEntry
                jmdselectedValue = pieEntry.getLabel();
                Log.e("Pie LABEL", jmdselectedValue);
                // Copies the unit into the five sibling fragments and sends the same request as
                // the bar double-tap, so all three selection paths filter the dashboard the same
                // way.
                Zone_Fragment.getInstance().jmdselectedValue = jmdselectedValue;
                Region_Fragment.GetInstance().jmdselectedValue = jmdselectedValue;
                Subcategori_Fragment.getInstance().jmdselectedValue = jmdselectedValue;
                CostCenter_Fragment.getInstance().jmdselectedValue = jmdselectedValue;
                UserDetails_Fragment.getInstance().jmdselectedValue = jmdselectedValue;
                ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                        "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT><ZONEGRPUNIT>ALL</ZONEGRPUNIT><statename>ALL</statename><CostCenter>ALL</CostCenter><SubCategory>ALL</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>" + filterValue + "</RepoPeriod></Table></DataSet>", "", "");
            }

            @Override
            public void onNothingSelected() {
                // Code to be executed when nothing is selected in the chart
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked row's unit becomes the selection; position matches the list index because
        // the adapter was built from this list.
        jmdselectedValue = jmdDataArrayList.get(position).getJMDGRPUNIT();
        Log.e("jmd List LABEL is", jmdselectedValue);
        // Follows the same steps as the pie tap: copy the unit into the five siblings, then ask
        // the activity to reload with JMDGRPUNIT set to this unit.
        Zone_Fragment.getInstance().jmdselectedValue = jmdselectedValue;
        Region_Fragment.GetInstance().jmdselectedValue = jmdselectedValue;
        Subcategori_Fragment.getInstance().jmdselectedValue = jmdselectedValue;
        CostCenter_Fragment.getInstance().jmdselectedValue = jmdselectedValue;
        UserDetails_Fragment.getInstance().jmdselectedValue = jmdselectedValue;
        ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT><ZONEGRPUNIT>ALL</ZONEGRPUNIT><statename>ALL</statename><CostCenter>ALL</CostCenter><SubCategory>ALL</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>" + filterValue + "</RepoPeriod></Table></DataSet>", "", "");

    }

}
