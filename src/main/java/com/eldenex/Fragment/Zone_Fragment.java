/*
 * Shows one list of zone amounts as a horizontal bar chart or a pie chart, with a list of the same
 * zones below, and lets the user drill down by zone. The hosting dashboard activity hands in the
 * data and report filters through FN_GetZoneDataFromDashboard, then calls FN_ZoneChart and
 * FN_PieZoneChart to build the charts, and the spinner switches which chart is visible. Tapping a
 * list row or a pie slice, or double-tapping the bar chart after picking a bar, copies the chosen
 * zone into four sibling fragments' static instances. It then asks Dashboard_360_View to rerun its
 * dashboard task with an XML filter built from this fragment's stored fields.
 */
package com.eldenex.Fragment;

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

import com.eldenex.Class.ZoneData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.ChartListAdapter;
import com.eldenex.adapter.ListviewZoneAdapter;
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

public class Zone_Fragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Chart-type picker; position 0 shows the bar chart and position 1 the pie chart, matching the
     * drawable order given to ChartListAdapter in onViewCreated.
     */
    public Spinner zone_spinner;
    /**
     * Set in onCreateView, so getInstance returns null until a view has been created, and
     * afterwards returns the fragment whose view was inflated most recently.
     */
    private static Zone_Fragment instance;
    /**
     * zoneSelectedValue starts as "ALL" and is replaced by whichever zone the user picks; the
     * other strings are request filters that FN_GetZoneDataFromDashboard overwrites, except
     * jmdselectedValue, which no method here assigns.
     */
    String zoneSelectedValue = "ALL"; String jmdselectedValue = "ALL"; String onoff_E = ""; String onoffValue = "N"; String filterValue = "M";
    String fromDate; String toDate; String P_UserId = "";
    LinearLayout zone_layout;
    PieChart piechart_zone;
    HorizontalBarChart barchart_zone;
    ImageView img_zoneZoom;
    /**
     * One-element array used as a mutable flag by the zoom button's listener: false means the next
     * tap expands the chart area to full screen height, true means the next tap shrinks it back to
     * 350dp.
     */
    final boolean[] tapAlredayExicuted = {false};
    /**
     * Display height in pixels, read once in onViewCreated and used as the expanded height of
     * zone_layout.
     */
    int screenHeight;
    /**
     * Shared source for both charts, the list adapter and onItemClick, so a row or entry index i
     * always refers to zoneDataArrayList.get(i).
     */
    ArrayList<ZoneData> zoneDataArrayList;
    Internet_Connection internet_connection;
    ListView zoneListview;

    /**
     * Lets other classes reach this fragment without a reference, for example to call
     * FN_GetZoneDataFromDashboard once data arrives.
     */
    public static Zone_Fragment getInstance() {
        return instance;
    }

    public Zone_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered before the view exists, so a caller that gets the instance this early must
        // not touch the view fields, which are still null until onViewCreated.
        instance = this;
        return inflater.inflate(R.layout.fragment_zone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        internet_connection = new Internet_Connection(getContext());
        zone_spinner = (Spinner) view.findViewById(R.id.zone_spinner);
        ChartListAdapter chartListAdapter = new ChartListAdapter(getContext(), new Integer[]{R.drawable.ic_baseline_bar_chart_24, R.drawable.ic_baseline_pie_chart_24});
        zone_spinner.setAdapter(chartListAdapter);
        img_zoneZoom = (ImageView) view.findViewById(R.id.img_zoneZoom);
        zone_layout = (LinearLayout) view.findViewById(R.id.zone_layout);
        zoneListview = (ListView) view.findViewById(R.id.zoneListview);
        barchart_zone = (HorizontalBarChart) view.findViewById(R.id.barchart_zone);
        piechart_zone = (PieChart) view.findViewById(R.id.piechart_zone);

        // The full display size in pixels is captured once; rotating the device does not update
        // screenHeight unless the view is created again.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenHeight = size.y;

        zone_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each branch hides the other chart and replays its animation, so the newly
                // visible chart redraws from zero; the zoom button is shown for both.
                if (parent.getSelectedItemPosition() == 0) {
                    piechart_zone.setVisibility(View.GONE);
                    barchart_zone.setVisibility(View.VISIBLE);
                    img_zoneZoom.setVisibility(View.VISIBLE);
                    barchart_zone.animateXY(2000, 2000);

                } else if (parent.getSelectedItemPosition() == 1) {
                    barchart_zone.setVisibility(View.GONE);
                    piechart_zone.setVisibility(View.VISIBLE);
                    img_zoneZoom.setVisibility(View.VISIBLE);
                    piechart_zone.animateY(1400, Easing.EaseInOutQuad);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Stores the data and filters that later chart builds and click handlers read, and fills the
     * list. It must run after onViewCreated, because zoneListview is null before then, and before
     * FN_ZoneChart or FN_PieZoneChart, which loop over zoneDataArrayList.
     */
    public void FN_GetZoneDataFromDashboard(ArrayList<ZoneData> arrayList, String userid, String onoffE, String fromDate, String endDate, String saveonoffvalue, String repoperiod) {
        zoneDataArrayList = arrayList;
        P_UserId = userid;
        onoff_E = onoffE;
        this.fromDate = fromDate;
        toDate = endDate;
        onoffValue = saveonoffvalue;
        filterValue = repoperiod;

        // The adapter gets the same list object that onItemClick indexes into, so row positions
        // and list indices stay aligned.
        zoneListview.setAdapter(new ListviewZoneAdapter(getActivity(), R.layout.dashboard_chart_listview_layout, arrayList));
        zoneListview.setOnItemClickListener(this);
    }

    /**
     * Converts density-independent pixels to screen pixels, rounding to the nearest pixel: 350dp
     * at density 2.0 gives 700, and at density 2.625 gives 918.75, which rounds to 919.
     */
    public int dpToPx(int dp) {
        float density = getActivity().getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    /**
     * Builds the horizontal bar chart from zoneDataArrayList, with one bar per zone at x = 0, 1, 2
     * and so on, and attaches the selection, double-tap and zoom handlers. Any exception, such as
     * a null list or a non-numeric amount, is logged and leaves the chart partly configured.
     */
    public void FN_ZoneChart() {
        try {
                // When no data has been given the chart area is hidden, but execution continues
                // and the loop below throws on the null list, so control ends in the catch block.
                if(zoneDataArrayList==null){
                    zone_layout.setVisibility(View.GONE);
                }
                ArrayList<BarEntry> zoneAmt = new ArrayList<>();
                ArrayList<String> labellist = new ArrayList<>();
                for (int i = 0; i < zoneDataArrayList.size(); i++) {
                    labellist.add(zoneDataArrayList.get(i).getZONEGRPUNIT());
                    // The x value is the row index, which the IndexAxisValueFormatter below turns
                    // back into the zone name; a null or non-numeric amount throws here and skips
                    // the rest of the setup.
                    zoneAmt.add(new BarEntry(i, Float.parseFloat(zoneDataArrayList.get(i).getAmount())));
                }
                TypedArray typedArray = getContext().getResources().obtainTypedArray(R.array.PieChart_colors);
                int length = typedArray.length();
                int colorposition = 0;
                ArrayList<Integer> clor = new ArrayList<>();
                // Colours are taken from the resource array in order and wrap around when there
                // are more zones than colours: with 3 colours and 5 zones the positions used are
                // 0, 1, 2, 0, 1.
                for (int i = 0; i < zoneDataArrayList.size(); i++) {
                    if (colorposition >= length) {
                        colorposition = 0;
                    }
                    clor.add(typedArray.getColor(colorposition, 0));
                    colorposition++;
                }
                // TypedArray instances are shared resources and must be recycled once the colours
                // have been copied out.
                typedArray.recycle();
                BarDataSet set = new BarDataSet(zoneAmt, "Amount");
                set.setColors(clor);
                set.setValueTextColor(Color.BLACK);
                set.setValueTextSize(11);

                BarData data = new BarData(set);
                data.setValueFormatter(new LargeValueFormatter());
                data.setValueTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                barchart_zone.setData(data);
                barchart_zone.setFitBars(true);
                barchart_zone.getDescription().setEnabled(false);
                // Bar width is given in x-axis units, so 0.5 leaves half of each one-unit slot
                // empty between neighbouring bars.
                barchart_zone.getBarData().setBarWidth(0.5f);

                barchart_zone.setDrawGridBackground(false);
                barchart_zone.setDrawBarShadow(false);
                barchart_zone.setDragEnabled(true);
                barchart_zone.setDoubleTapToZoomEnabled(false);
                // Shows at least 6 and at most 8 bars at a time; because setDragEnabled is on,
                // longer lists are reached by dragging.
                barchart_zone.setVisibleXRange(6f, 8f);
                barchart_zone.animateXY(2000, 2000);
                barchart_zone.invalidate();

                XAxis xAxis = barchart_zone.getXAxis();
                xAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                xAxis.setSpaceMax(0f);
                // Granularity 1 keeps axis labels on whole indices, so the formatter is never
                // asked for a label between two zones.
                xAxis.setGranularity(1f);
                xAxis.setGranularityEnabled(true);
                xAxis.setDrawGridLines(false);
                xAxis.setCenterAxisLabels(false);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextColor(Color.BLACK);
                xAxis.setTextSize(11);
                // Starting the axis at 0 lines up the first bar's index with the first label in
                // labellist.
                xAxis.setAxisMinimum(0f);

                xAxis.setValueFormatter(new IndexAxisValueFormatter(labellist));

                YAxis leftAxis = barchart_zone.getAxisLeft();
                leftAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                leftAxis.setValueFormatter(new LargeValueFormatter());
                leftAxis.setDrawGridLines(false);
                leftAxis.setSpaceTop(10);
                // Amounts are drawn from zero, so bar lengths compare directly; setSpaceTop(10)
                // adds 10 percent of headroom above the largest bar.
                leftAxis.setAxisMinimum(0f);
                leftAxis.setTextSize(11);

                barchart_zone.getAxisRight().setEnabled(false);
                barchart_zone.getLegend().setEnabled(false);

                // Each call to FN_ZoneChart installs a new listener object; the chart keeps only
                // the latest one, so calling it again does not stack handlers.
                barchart_zone.setOnChartGestureListener(new OnChartGestureListener() {
                    @Override
                    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

                    }

                    @Override
                    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

                    }

                    @Override
                    public void onChartLongPressed(MotionEvent me) {
                    }

                    // Double-tap starts the drill-down using whatever zoneSelectedValue holds at
                    // that moment: the last bar selected, or the last zone picked in the list or
                    // pie, or "ALL" if nothing has been picked yet.
                    @Override
                    public void onChartDoubleTapped(MotionEvent me) {
                        barchart_zone.removeAllViews();
                        Log.e("Zone pie LABEl", jmdselectedValue + " " + zoneSelectedValue);

                        // These four fragments are reached through their static getters; if any of
                        // them has not created its view yet and the getter returns null, this line
                        // throws before the dashboard task is started.
                        Region_Fragment.GetInstance().zoneSelectedValue = zoneSelectedValue;
                        CostCenter_Fragment.getInstance().zoneSelectedValue = zoneSelectedValue;
                        Subcategori_Fragment.getInstance().zoneSelectedValue = zoneSelectedValue;
                        UserDetails_Fragment.getInstance().zoneSelectedValue = zoneSelectedValue;

                        ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                                "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>"+P_UserId+"</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT><ZONEGRPUNIT>"+ zoneSelectedValue+ "</ZONEGRPUNIT><statename>ALL</statename><CostCenter>ALL</CostCenter><SubCategory>ALL</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD"+onoff_E+",VRD"+onoff_E+"</DashSequ><fromDate>"+fromDate+"</fromDate><toDate>"+toDate+"</toDate><Consolidate>"+onoffValue+"</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>"+filterValue+"</RepoPeriod></Table></DataSet>" ,"","");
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

                barchart_zone.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        zoneSelectedValue = barchart_zone.getXAxis().getValueFormatter().getFormattedValue(e.getX(), barchart_zone.getXAxis());
                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });


                img_zoneZoom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap flips between the full display height and a fixed 350dp, and
                        // the flag records which height is applied next.
                        if (!tapAlredayExicuted[0]) {
                            ViewGroup.LayoutParams params = zone_layout.getLayoutParams();
                            params.height = screenHeight;
                            zone_layout.setLayoutParams(params);
                            tapAlredayExicuted[0] = true;
                        } else {
                            ViewGroup.LayoutParams params = zone_layout.getLayoutParams();
                            params.height = dpToPx(350);
                            zone_layout.setLayoutParams(params);
                            tapAlredayExicuted[0] = false;
                        }
                    }
                });

        } catch (Exception e) {
            Log.e("FN_ZoneChart", e.toString());
        }
    }

    /**
     * Builds the pie chart from the same data, with one slice per zone, labelled by zone name and
     * coloured in the same wrapping order as the bars, so a zone has the same colour in both
     * charts. Tapping a slice starts the drill-down at once, unlike the bar chart.
     */
    public void FN_PieZoneChart() {
        try {
            // As in FN_ZoneChart, a null list hides the area and the loop below then throws into
            // the catch block.
            if (zoneDataArrayList == null) {
                zone_layout.setVisibility(View.GONE);
            }
            piechart_zone.setRotationEnabled(true);
            piechart_zone.setHoleColor(Color.WHITE);
            // The default focus highlight setter exists only from API level 26, so older devices
            // skip it.
            if(Build.VERSION.SDK_INT>=26){
                piechart_zone.setDefaultFocusHighlightEnabled(true);
            }
            piechart_zone.setHoleRadius(45f);
            piechart_zone.setDrawSliceText(false);
            piechart_zone.setDrawMarkers(false);
            piechart_zone.setDrawEntryLabels(false);
            piechart_zone.setTransparentCircleAlpha(110);
            piechart_zone.setTransparentCircleRadius(60f);
            piechart_zone.setHoleColor(Color.WHITE);
            piechart_zone.setEntryLabelTextSize(10f);
            piechart_zone.setEntryLabelColor(Color.BLACK);
            // Slices smaller than 25 degrees are widened to 25 so very small zones stay tappable;
            // the angles then no longer match the amounts exactly.
            piechart_zone.setMinAngleForSlices(25f);
            piechart_zone.getDescription().setEnabled(false);
            piechart_zone.setCenterText("Zone");
            piechart_zone.setCenterTextSize(18f);
            piechart_zone.setHighlightPerTapEnabled(true);
            piechart_zone.setCenterTextColor(Color.BLACK);
            piechart_zone.notifyDataSetChanged();

            ArrayList<PieEntry> zone = new ArrayList<>();
            for (int i = 0; i < zoneDataArrayList.size(); i++) {
                String Zonelabel = zoneDataArrayList.get(i).getZONEGRPUNIT();
                // The zone name is kept as the entry label because onValueSelected reads it back
                // from the tapped slice.
                zone.add(new PieEntry(Float.parseFloat(zoneDataArrayList.get(i).getAmount()), Zonelabel));
            }

            TypedArray ta = getContext().getResources().obtainTypedArray(R.array.PieChart_colors);
            int length = ta.length();
            int position = 0;
            ArrayList<Integer> Colors = new ArrayList<>();
            // Same wrap-around colour selection as the bar chart, which keeps index i in Colors
            // aligned with slice i and with legend entry i below.
            for (int i = 0; i < zoneDataArrayList.size(); i++) {
                if (position >= length) {
                    position = 0;
                }
                Colors.add(ta.getColor(position, 0));
                position++;
            }
            ta.recycle();

            PieDataSet pieDataSet = new PieDataSet(zone, "");
            pieDataSet.setColors(Colors);
            pieDataSet.setSliceSpace(3f);
            pieDataSet.setValueLinePart1Length(0.6f);
            pieDataSet.setValueLinePart2Length(0.6f); // line outside length
            pieDataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

            PieData pieData = new PieData(pieDataSet);
            pieData.setValueTextSize(10f);
            pieData.setValueTextColor(Color.BLACK);
            pieData.setDrawValues(true);

            Legend legend = piechart_zone.getLegend();
            piechart_zone.getLegend().setWordWrapEnabled(true);
            legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
            legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
            legend.setOrientation(Legend.LegendOrientation.VERTICAL);
            legend.setWordWrapEnabled(true);
            legend.setDrawInside(false);
            legend.setFormSize(10f);      // circle size
            legend.setFormToTextSpace(5f); //chart circle to text content space
            legend.setForm(Legend.LegendForm.CIRCLE); //legend circle shape
            legend.setTextSize(10f);
            legend.setTextColor(Color.BLACK);
            legend.setYEntrySpace(1f);
            legend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            legend.setXEntrySpace(10f);
            legend.setYEntrySpace(5f);
            legend.setYOffset(5f);
            ArrayList<LegendEntry> legendEntryArrayList = new ArrayList<>();
            // Builds one custom legend entry per zone using the slice colours, but the legend is
            // then disabled, so these entries are not drawn.
            for (int i = 0; i < zoneDataArrayList.size(); i++) {
                LegendEntry legendEntry = new LegendEntry();
                legendEntry.formColor = Colors.get(i);
                legendEntry.label = zoneDataArrayList.get(i).getZONEGRPUNIT();
                legendEntryArrayList.add(legendEntry);
            }
            legend.setCustom(legendEntryArrayList);
            legend.setEnabled(false);

            // Data is attached after all dataset styling is done, followed by a redraw and the
            // entry animation.
            piechart_zone.setData(pieData);
            piechart_zone.notifyDataSetChanged();
            piechart_zone.invalidate();
            piechart_zone.animateY(1400, Easing.EaseInOutQuad);

            // Slice selection does the full drill-down: it records the slice label, pushes it to
            // the sibling fragments, and rebuilds the dashboard request like the bar chart's
            // double-tap.
            piechart_zone.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    barchart_zone.removeAllViews();
                    PieEntry pieEntry = (PieEntry) e;
                    // The cast holds because every entry in this chart's dataset was created as a
                    // PieEntry above.
                    zoneSelectedValue = pieEntry.getLabel();
                    Log.e("Zone pie LABEl", jmdselectedValue + " " + zoneSelectedValue);

                    // Same propagation as the bar double-tap, with the same requirement that all
                    // four sibling fragments have created their views.
                    Region_Fragment.GetInstance().zoneSelectedValue = zoneSelectedValue;
                    CostCenter_Fragment.getInstance().zoneSelectedValue = zoneSelectedValue;
                    Subcategori_Fragment.getInstance().zoneSelectedValue = zoneSelectedValue;
                    UserDetails_Fragment.getInstance().zoneSelectedValue = zoneSelectedValue;

                    ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                            "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>"+P_UserId+"</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT><ZONEGRPUNIT>"+ zoneSelectedValue+ "</ZONEGRPUNIT><statename>ALL</statename><CostCenter>ALL</CostCenter><SubCategory>ALL</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD"+onoff_E+",VRD"+onoff_E+"</DashSequ><fromDate>"+fromDate+"</fromDate><toDate>"+toDate+"</toDate><Consolidate>"+onoffValue+"</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>"+filterValue+"</RepoPeriod></Table></DataSet>","","");
                }

                @Override
                public void onNothingSelected() {
                }
            });

        } catch (Exception e) {
            Log.e("FN_PieZoneChart", e.toString());
        }
    }

    // listview item click
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes zoneDataArrayList directly, which works because that same list
        // backs the adapter set in FN_GetZoneDataFromDashboard.
        zoneSelectedValue = zoneDataArrayList.get(position).getZONEGRPUNIT();

        // A list tap triggers the same propagation and request as a pie slice tap, so all three
        // selection paths leave the siblings and the dashboard with the same zone.
        Region_Fragment.GetInstance().zoneSelectedValue = zoneSelectedValue;
        CostCenter_Fragment.getInstance().zoneSelectedValue = zoneSelectedValue;
        Subcategori_Fragment.getInstance().zoneSelectedValue = zoneSelectedValue;
        UserDetails_Fragment.getInstance().zoneSelectedValue = zoneSelectedValue;

        Log.e("zone List LABEL is", jmdselectedValue + " " + zoneSelectedValue);

        ((Dashboard_360_View) getActivity()).Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>"+P_UserId+"</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT><ZONEGRPUNIT>"+ zoneSelectedValue+ "</ZONEGRPUNIT><statename>ALL</statename><CostCenter>ALL</CostCenter><SubCategory>ALL</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD"+onoff_E+",VRD"+onoff_E+"</DashSequ><fromDate>"+fromDate+"</fromDate><toDate>"+toDate+"</toDate><Consolidate>"+onoffValue+"</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>"+filterValue+"</RepoPeriod></Table></DataSet>","","");
    }
}
