/*
 * Shows amounts grouped by region, subcategory and cost center as three bar charts and five
 * tables, all filled from one remote request per filter change. Each user action (picking a date,
 * flipping the switch, double-tapping a chart, tapping a table row) builds an XML filter string
 * and passes it to Fn_ExecutionDashBoardTask, which checks connectivity and hands it to
 * DashBoardTask. FN_ReadMBD13Data turns a JSON reply into five shared lists, and
 * FN_SuccessDashBoard1 rebuilds the charts and tables from those lists. Selection fields such as
 * regionselectedValue, regionstatename and costCenterSelectedValue carry earlier picks into later
 * requests, so the order of taps decides the filter that is sent.
 */
package com.eldenex.dashboard;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.AsynkTask.DashBoardTask;
import com.eldenex.AsynkTask.VoucherViewDetails;
import com.eldenex.Class.CostcenterTableData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.RegionTableData;
import com.eldenex.Class.SubcatTableData;
import com.eldenex.Class.UserDetailsTableData;
import com.eldenex.Class.VoucherNumberTableData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps every view, list and filter value in fields because the anonymous listeners created in
 * onCreate and in the chart builders read and overwrite them long after those methods return. All
 * of this state lives in the activity instance and is read and written on the UI callbacks shown
 * here.
 */
public class ViewDashboardSettingsActivity extends AppCompatActivity {
    TableLayout region_tablelayout, costcenter_tablelayout, subcat_tablelayout, userdetails_tablelayout, vouchernumber_tablelayout;
    ScrollView region_scrollview, costcenter_scrollView, subcat_scrollView, userdetails_scrollView, vouchernumber_scrollview;
    LinearLayout region_layout, costcenter_layout, subcat_layout, userdetails_layout, vouchernumber_layout;
    TextView costcenter_textview, subcat_textview, userdetails_textview, vouchernumber_textview;
    BarChart barChart_costcenter, barchart_subcategori;
    HorizontalBarChart barchart_region;
    DateValidator dateValidator;
    ProgressDialog progressDialog;
    ImageView img_RegionZoom, img_subcatZoom, img_costCenterZoom, sinlePerson, multiplePerson, dashboardSetting, startdt_imgv, enddt_imgv;
    private Spinner viewDataspinner;
    Switch switch1;
    EditText startdt_et, enddt_et;

    GeneralScreenMode generalScreenMode;
    VoucherViewDetails voucherViewDetails;

    GlobalVariable globalVariable;
    //Internet Connection
    Internet_Connection internet_connection;
    Context context;
    DashBoardTask dashBoardTask;

    /**
     * The single rows hold the header row last built for each table. The arrays are allocated
     * again on every rebuild with one slot per list element, so they only reference the rows added
     * by the latest call.
     */
    TableRow tableRow, costceter_TR, subcat_TR, userdetails_TR, voucherumber_TR;
    TableRow[] tableRow_aray, costcenter_TR_array, subcat_TR_array, userdetails_TR_array, voucher_TR_array;

    /**
     * Only item3 is written in the code shown, with the text of the spinner item the user last
     * selected.
     */
    String item1, item2, item3;

    /**
     * Chart selections start as ALL, so a double tap before any bar has been tapped asks for every
     * region, subcategory or cost center. regionselectedValue is set by tapping a region bar.
     * costCenterSelectedValue is set either by a cost center bar or by a cost center table row,
     * and a later user-details row click sends it again. P_UserId goes into every request, while
     * userId only feeds the toolbar.
     */
    String regionselectedValue = "ALL", subcatSelectedValue = "ALL",
            costCenterSelectedValue = "ALL", userId = "", P_UserId = "";
    /**
     * Overwritten from the shared Calendar each time either date picker opens, so they are the
     * picker's starting date, not the date the user chose.
     */
    int selectedDay, selectedMonth, selectedYear;
    /**
     * Both hold text in dd/MM/yyyy form copied from the edit texts after the range check. When a
     * pick is rejected the edit text is cleared first, so the field then holds an empty string.
     */
    String fromDate, toDate;

    /**
     * The five lists are filled by FN_ReadMBD13Data, cleared before each refill, and read by the
     * chart and table builders. They are never reassigned, so the listeners and builders always
     * see the same list objects with their latest contents.
     */
    ArrayList<RegionTableData>
            regionTableDataArrayList = new ArrayList<>();
    ArrayList<SubcatTableData>
            subcatDataArrayList = new ArrayList<>();
    ArrayList<CostcenterTableData>
            costcenterTableDataArrayList = new ArrayList<>();
    ArrayList<UserDetailsTableData>
            userdetailsTableArrayList = new ArrayList<>();
    ArrayList<VoucherNumberTableData>
            vouchernoTableArrayList = new ArrayList<>();

    /**
     * V_creditedby keeps the creator name of the last user-details row tapped. onoff_E is "-E"
     * while the switch is on and empty while it is off, and is appended to the USD and VRD entries
     * of DashSequ in most requests, for example "USD-E,VRD-E".
     */
    String V_creditedby, onoff_E = "";
    /**
     * Sent as the Consolidate value of every request; it starts at "N", the same value the
     * switch's off branch writes.
     */
    String onoffValue = "N";
    /**
     * Pixel height of the display, set once in onCreate and used as the layout height when a chart
     * is zoomed to fill the screen.
     */
    int screenHeight;

    /**
     * When true, FN_SuccessDashBoard1 skips FN_RegionChart, so a drill-down keeps the region chart
     * as it was. The double-tap handlers set it; date picks and the switch reset it so the next
     * reply redraws the region chart.
     */
    boolean regionChartExecuted = false;
    /**
     * One flag shared by all three zoom buttons. Whichever button is tapped reads it, so after any
     * chart has been expanded, the next tap on any zoom button runs its restore branch and sets it
     * back to false.
     */
    final boolean[] tapAlredayExicuted = {false};

    /**
     * Region chosen by tapping a cell of the region table, kept apart from regionselectedValue
     * (set by the chart). Subcategory and cost center row clicks send this value as statename, so
     * a region cell tapped first narrows those later requests.
     */
    String regionstatename = "ALL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, otherwise every lookup
        // returns null.
        setContentView(R.layout.activity_360_dashboard_settings);

        internet_connection = new Internet_Connection(ViewDashboardSettingsActivity.this);
        // DashBoardTask is given this activity twice, once as a context and once as the activity
        // itself; every request in this class goes through this single instance.
        dashBoardTask = new DashBoardTask(ViewDashboardSettingsActivity.this, this);
        dateValidator = new DateValidator();

        startdt_et = findViewById(R.id.startdt_et);
        enddt_et = findViewById(R.id.enddt_et);
        startdt_imgv = findViewById(R.id.startdt_imgv);
        enddt_imgv = findViewById(R.id.enddt_imgv);
        switch1 = findViewById(R.id.switch1);
        sinlePerson = findViewById(R.id.singlePerson);
        multiplePerson = findViewById(R.id.multiplePerson);
        dashboardSetting = findViewById(R.id.dashboardSetting);

        barchart_region = findViewById(R.id.barchart_region);
        barchart_subcategori = findViewById(R.id.barchart_subcategori);
        barChart_costcenter = findViewById(R.id.barchart_costcenter);


        region_layout = findViewById(R.id.region_layout);
        img_RegionZoom = findViewById(R.id.img_regionZoom);
        region_scrollview = findViewById(R.id.region_scrollview);
        region_tablelayout = findViewById(R.id.region_tablelayout);

        subcat_layout = findViewById(R.id.subcat_layout);
        img_subcatZoom = findViewById(R.id.img_subcatZoom);
        subcat_textview = findViewById(R.id.subcat_textview);
        subcat_scrollView = findViewById(R.id.subcat_scrollView);
        subcat_tablelayout = findViewById(R.id.subcat_tablelayout);

        costcenter_layout = findViewById(R.id.costcenter_layout);
        img_costCenterZoom = findViewById(R.id.img_costCenterZoom);
        costcenter_scrollView = findViewById(R.id.costcenter_scrollView);
        costcenter_textview = findViewById(R.id.costcenter_textview);
        costcenter_tablelayout = findViewById(R.id.costcenter_tablelayout);

        userdetails_layout = findViewById(R.id.userDetails_layout);
        userdetails_textview = findViewById(R.id.userDetails_textview);
        userdetails_scrollView = findViewById(R.id.userDetails_scrollView);
        userdetails_tablelayout = findViewById(R.id.userDetails_tablelayout);

        vouchernumber_layout = findViewById(R.id.voucherNumber_layout);
        vouchernumber_textview = findViewById(R.id.voucherNumber_textview);
        vouchernumber_scrollview = findViewById(R.id.voucherNumber_scrollView);
        vouchernumber_tablelayout = findViewById(R.id.voucherNumber_tablelayout);


        // The application context is cast to GlobalVariable, so the app's application class must
        // be GlobalVariable or this line throws ClassCastException.
        globalVariable = (GlobalVariable) getApplicationContext();
        P_UserId = globalVariable.Get_UserId().toString();
        generalScreenMode = new GeneralScreenMode(this);
        voucherViewDetails = new VoucherViewDetails(this);
        userId = globalVariable.Get_UserId().toString();

        viewDataspinner = findViewById(R.id.spinner_ViewData);
        progressDialog = new ProgressDialog(this);

        // Screen Height calculation..
        Point size = new Point();

        // getSize fills the Point with the default display size in pixels; only the height is
        // kept.
        getWindowManager().getDefaultDisplay().getSize(size);
        screenHeight = size.y;

        // First request, sent before any listener exists: both date tags are empty, Consolidate is
        // the initial "N", and DashSequ has no "-E" suffix because onoff_E is still empty.
        Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><statename>ALL</statename><SubCategory>ALL</SubCategory><CostCenter>ALL</CostCenter><DashSequ>RGD,SCD,CCD,USD,VRD</DashSequ><fromDate></fromDate><toDate></toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno></Table></DataSet>",
                "", "");

        // Captured once, so every date picker opens at the day and time this activity was created,
        // not at the last date the user picked.
        final Calendar calendar = Calendar.getInstance();

        startdt_imgv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedYear = calendar.get(Calendar.YEAR);
                selectedMonth = calendar.get(Calendar.MONTH);
                selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(ViewDashboardSettingsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int years, int months, int days) {
                        // DatePicker months are zero-based, so one is added before padding; for
                        // example months 2 and days 5 give "03" and "05", and the text becomes
                        // "05/03/" followed by the year.
                        int pMonth = months + 1;
                        String P_c_date;
                        String P_c_month;
                        String mm = pMonth + "";
                        if (pMonth < 10) {
                            P_c_month = "0" + mm;
                        } else {
                            P_c_month = mm;
                        }
                        String dd = days + "";
                        if (days < 10) {
                            P_c_date = "0" + dd;
                        } else {
                            P_c_date = dd;
                        }

                        // Written before validation so the parse below reads the new value from
                        // the edit text.
                        startdt_et.setText(P_c_date + "/" + P_c_month + "/" + years);

                        // Must match the dd/MM/yyyy text built above; the end date picker uses the
                        // same pattern, so the two strings compare consistently.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                        // If the end date is still empty, parsing it throws ParseException, which
                        // is only printed, so the range check runs only once both fields hold
                        // text. A start later than the end makes compareTo positive, and the start
                        // text is cleared with an error.
                        try {
                            if (sdf.parse(startdt_et.getText().toString()).compareTo(sdf.parse(enddt_et.getText().toString())) > 0) {
                                startdt_et.setError("From date cannot be more then To date");
                                startdt_et.setText("");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Read after the possible clear, so a rejected start date leaves fromDate
                        // as an empty string.
                        fromDate = startdt_et.getText().toString();
                        // Clears the error only when a date survived the check; after a rejected
                        // pick the text is empty, so the "cannot be more" error set above stays
                        // visible.
                        if (startdt_et.getText().length() > 0) {
                            startdt_et.setError(null);
                        }

                        // With no end date yet, no request is sent; the user is prompted to pick
                        // one, and the end date listener then sends the request using this start
                        // date.
                        if (enddt_et.getText().toString().isEmpty()) {
                            enddt_et.setError("This field can not be blank");
                        } else {


                            enddt_et.requestFocus();
                            // Still needed after the empty-end check because a rejected start date
                            // has just been cleared; in that case nothing is cleared and no
                            // request is sent.
                            if (startdt_et.getText().length() > 0 && enddt_et.getText().length() > 0) {
                                barchart_region.removeAllViews();
                                barchart_subcategori.removeAllViews();
                                barChart_costcenter.removeAllViews();
                                // The tables are emptied before the request so stale rows do not
                                // stay visible while the reply is pending, or at all if the device
                                // is offline.
                                region_tablelayout.removeAllViews();
                                subcat_tablelayout.removeAllViews();
                                costcenter_tablelayout.removeAllViews();
                                userdetails_tablelayout.removeAllViews();
                                vouchernumber_tablelayout.removeAllViews();

                                // Sends both dates and the current switch state; regionstatename
                                // is not used here, so statename, subcategory and cost center are
                                // all reset to ALL.
                                Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                                        "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><statename>ALL</statename><SubCategory>ALL</SubCategory><CostCenter>ALL</CostCenter><DashSequ>RGD,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno></Table></DataSet>",
                                        "", "");

                                // Reset so the reply rebuilds the region chart for the new date
                                // range even if an earlier drill-down had frozen it.
                                regionChartExecuted = false;
                            }
                        }
                    }
                }, selectedYear, selectedMonth, selectedDay);
                datePickerDialog.show();
            }
        });

        // end date calender
        enddt_imgv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same starting-date rule as the start picker: the dialog opens at the date held
                // by the shared calendar.
                selectedYear = calendar.get(Calendar.YEAR);
                selectedMonth = calendar.get(Calendar.MONTH);
                selectedDay = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(ViewDashboardSettingsActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int years, int months, int days) {
                        // Same padding as the start picker; for example months 11 and days 9 give
                        // "12" and "09".
                        int pMonth = months + 1;
                        String P_c_date;
                        String P_c_month;
                        String mm = pMonth + "";
                        if (pMonth < 10) {
                            P_c_month = "0" + mm;
                        } else {
                            P_c_month = mm;
                        }
                        String dd = days + "";
                        if (days < 10) {
                            P_c_date = "0" + dd;
                        } else {
                            P_c_date = dd;
                        }

                        enddt_et.setText(P_c_date + "/" + P_c_month + "/" + years);

                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                        try {
                            // The same comparison as the start picker, but here a rejected range
                            // clears the end date instead, keeping the start the user already
                            // chose.
                            if (sdf.parse(startdt_et.getText().toString()).compareTo(sdf.parse(enddt_et.getText().toString())) > 0) {
                                enddt_et.setError("To date cannot be less then From date");
                                enddt_et.setText("");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Like fromDate, toDate becomes an empty string when the pick was
                        // rejected.
                        toDate = enddt_et.getText().toString();
                        if (enddt_et.getText().length() > 0) {
                            enddt_et.setError(null);
                        }

                        // Without a start date the request is held back and focus moves to the
                        // start field; unlike the start picker, focus does not move to the other
                        // field when both are filled.
                        if (startdt_et.getText().toString().isEmpty()) {
                            startdt_et.setError("This field can not be blank");
                            startdt_et.requestFocus();
                        } else {

                            // Skips the request when the end date was just cleared by the range
                            // check.
                            if (startdt_et.getText().length() > 0 && enddt_et.getText().length() > 0) {
                                barchart_region.removeAllViews();
                                barchart_subcategori.removeAllViews();
                                barChart_costcenter.removeAllViews();
                                region_tablelayout.removeAllViews();
                                subcat_tablelayout.removeAllViews();
                                costcenter_tablelayout.removeAllViews();
                                userdetails_tablelayout.removeAllViews();
                                vouchernumber_tablelayout.removeAllViews();


                                // Same request body as the start picker's, so whichever date is
                                // picked last triggers the reload with both dates.
                                Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                                        "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><statename>ALL</statename><SubCategory>ALL</SubCategory><CostCenter>ALL</CostCenter><DashSequ>RGD,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno></Table></DataSet>",
                                        "", "");

                                // Lets the reply redraw the region chart for the new range.
                                regionChartExecuted = false;
                            }
                        }
                    }
                }, selectedYear, selectedMonth, selectedDay);
                datePickerDialog.show();
            }
        });

        // Flipping the switch changes three things used by later requests: the label text, the
        // Consolidate value and the DashSequ suffix. It then clears every view and reloads at once
        // with the current dates, without checking them first.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    switch1.setText("ON");
                    // "Y" and "-E" are set together, so every request built afterwards carries
                    // both until the switch is turned off.
                    onoffValue = "Y";
                    onoff_E = "-E";
                    // Only the icon matching the mode stays visible: multiplePerson while on,
                    // sinlePerson while off.
                    sinlePerson.setVisibility(View.GONE);
                    multiplePerson.setVisibility(View.VISIBLE);

                    barchart_region.removeAllViews();
                    barchart_subcategori.removeAllViews();
                    barChart_costcenter.removeAllViews();
                    region_tablelayout.removeAllViews();
                    subcat_tablelayout.removeAllViews();
                    costcenter_tablelayout.removeAllViews();
                    userdetails_tablelayout.removeAllViews();
                    vouchernumber_tablelayout.removeAllViews();
                    // Reset before the request so its reply redraws the region chart.
                    regionChartExecuted = false;

                    // Statename, subcategory and cost center go back to ALL; the drill-down
                    // selections kept in fields are not sent here.
                    Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                            "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><statename>ALL</statename><SubCategory>ALL</SubCategory><CostCenter>ALL</CostCenter><DashSequ>RGD,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno></Table></DataSet>",
                            "", "");


                } else {
                    switch1.setText("OFF");
                    // Writing "N" and an empty suffix brings later requests back to the DashSequ
                    // form without "-E".
                    onoffValue = "N";
                    onoff_E = "";
                    sinlePerson.setVisibility(View.VISIBLE);
                    multiplePerson.setVisibility(View.GONE);

                    barchart_region.removeAllViews();
                    barchart_subcategori.removeAllViews();
                    barChart_costcenter.removeAllViews();
                    region_tablelayout.removeAllViews();
                    subcat_tablelayout.removeAllViews();
                    costcenter_tablelayout.removeAllViews();
                    userdetails_tablelayout.removeAllViews();
                    vouchernumber_tablelayout.removeAllViews();
                    regionChartExecuted = false;

                    Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                            "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><statename>ALL</statename><SubCategory>ALL</SubCategory><CostCenter>ALL</CostCenter><DashSequ>RGD,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno></Table></DataSet>",
                            "", "");
                }
            }
        });//table layout visibility on spinner click.

        // Switches between chart mode (position 0) and table mode (position 1) for the region,
        // subcategory and cost center sections; any other position changes nothing. The
        // user-details and voucher tables are not touched here.
        viewDataspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {


                // Stores the text of the chosen item; the branches below test the position, not
                // this text.
                item3 = adapterView.getItemAtPosition(position).toString();
                if (adapterView.getSelectedItemPosition() == 1) {
                    // The dialog cannot be dismissed by the user; it is closed only by the Timer
                    // below.
                    progressDialog.setMessage("Loading Table...");
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();

                    // Dismisses the dialog after a fixed 1000 ms, whether or not the three tables
                    // below have finished building.
                    new Timer().schedule(new TimerTask() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }
                    }, 1000);

                    // Hides each chart together with its zoom button, so a zoom cannot be toggled
                    // while tables are shown.
                    barchart_region.setVisibility(View.GONE);
                    img_RegionZoom.setVisibility(View.GONE);
                    barchart_subcategori.setVisibility(View.GONE);
                    img_subcatZoom.setVisibility(View.GONE);
                    barChart_costcenter.setVisibility(View.GONE);
                    img_costCenterZoom.setVisibility(View.GONE);

                    region_scrollview.setVisibility(View.VISIBLE);
                    subcat_scrollView.setVisibility(View.VISIBLE);
                    costcenter_scrollView.setVisibility(View.VISIBLE);

                    // Rebuilds the three tables from the lists already loaded; no request is sent,
                    // so the rows reflect the last reply.
                    add_Details_Row();
                    Sub_addDetails_Row();
                    costcenter_addDetails_Row();

                } else if (adapterView.getSelectedItemPosition() == 0) {

                    // Chart mode only changes visibility; the charts keep the data they were last
                    // given and are not rebuilt.
                    region_scrollview.setVisibility(View.GONE);
                    subcat_scrollView.setVisibility(View.GONE);
                    costcenter_scrollView.setVisibility(View.GONE);

                    barchart_region.setVisibility(View.VISIBLE);
                    img_RegionZoom.setVisibility(View.VISIBLE);
                    barchart_subcategori.setVisibility(View.VISIBLE);
                    img_subcatZoom.setVisibility(View.VISIBLE);
                    barChart_costcenter.setVisibility(View.VISIBLE);
                    img_costCenterZoom.setVisibility(View.VISIBLE);


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


            }
        });

        setToolbar();
    }

    /**
     * Runs the blink animation resource on the spinner; the animation is reloaded from resources
     * on each call.
     */
    public void blinking() {
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        viewDataspinner.startAnimation(animation);
    }

    /**
     * Gate for every request in this class: only the action MBD13 goes further, and only when the
     * device reports a connection. Any other action returns without effect.
     */
    public void Fn_ExecutionDashBoardTask(String P_Action, String P_Userid, String P_Send_Formid, String P_DataXML, String P_InsertQry, String P_Status) {
        // The action is upper-cased first, so "mbd13" is accepted as well.
        if (P_Action.toString().toUpperCase().equals("MBD13")) {
            if (internet_connection.isConnectingToInternet()) {
                // Forwards all six arguments unchanged; the reply handling happens in
                // DashBoardTask, and this method returns before it arrives.
                dashBoardTask.FN_CallDashBoard1(P_Action, P_Userid, P_Send_Formid, P_DataXML, P_InsertQry, P_Status);
            } else {
                // When offline only a toast is shown; views already cleared by the caller stay
                // empty until a later request succeeds.
                Toast.makeText(this, "Internet Connection is unvailable \n Try Again", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Parses a reply object holding arrays TABLE0 to TABLE4 into the region, subcategory, cost
     * center, user-details and voucher lists, in that order. It returns a one-element list: the
     * success marker "101", or the text of the first exception. The chart and table builders read
     * these lists afterwards.
     */
    public ArrayList<String> FN_ReadMBD13Data(JSONObject JsnObject) throws JSONException {
        ArrayList<String> ReturnValue = new ArrayList<>();
        try {
            // getJSONArray throws JSONException when TABLE0 is absent, which the catch below turns
            // into the return value instead of letting it propagate.
            JSONArray regionTableArray = JsnObject.getJSONArray("TABLE0");
            // Each list is cleared just before its own array is read, so old rows never mix with
            // new ones in a list that was reached.
            regionTableDataArrayList.clear();
            if (regionTableArray.length() > 0) {
                for (int i = 0; i < regionTableArray.length(); i++) {
                    JSONObject jsonObject = regionTableArray.getJSONObject(i);

                    // getString throws when STATENAME, AMOUNT or PERCNT is missing from a row;
                    // rows already added to the list stay there.
                    String region = jsonObject.getString("STATENAME");
                    String amount = jsonObject.getString("AMOUNT");
                    String percent = jsonObject.getString("PERCNT");

                    Log.e("Region Table data", region);

                    RegionTableData regionTableData = new RegionTableData(region, amount, percent);
                    regionTableDataArrayList.add(regionTableData);
                }
            }
            System.out.println("Region data added in regionaaraylist");
            //regionTableArray End.

            JSONArray subCatTableArray = JsnObject.getJSONArray("TABLE1");
            // An empty TABLE1 leaves the subcategory list empty, which later yields a chart with
            // no bars and a table with only its header row.
            subcatDataArrayList.clear();
            if (subCatTableArray.length() > 0) {
                for (int i = 0; i < subCatTableArray.length(); i++) {
                    JSONObject jsonObject = subCatTableArray.getJSONObject(i);

                    // Each subcategory row needs EXPSUBCATEGORYDESCR, AMOUNT and PERCNT; the chart
                    // later parses AMOUNT as a float.
                    String subcat = jsonObject.getString("EXPSUBCATEGORYDESCR");
                    subcatDataArrayList.add(new SubcatTableData(subcat, jsonObject.getString("AMOUNT"), jsonObject.getString("PERCNT")));

                    Log.e("Subcat Table Data", subcat);
                }
            }
            System.out.println("Subcat data added in subcataaraylist");


            // Cost center rows use the COSTCENTER key with the same AMOUNT and PERCNT fields as
            // the other two groupings.
            JSONArray costCenterTableArray = JsnObject.getJSONArray("TABLE2");
            costcenterTableDataArrayList.clear();
            if (costCenterTableArray.length() > 0) {
                for (int i = 0; i < costCenterTableArray.length(); i++) {
                    JSONObject jsonObject = costCenterTableArray.getJSONObject(i);

                    String costcenter = jsonObject.getString("COSTCENTER");
                    costcenterTableDataArrayList.add(new CostcenterTableData(costcenter, jsonObject.getString("AMOUNT"), jsonObject.getString("PERCNT")));

                    Log.e("costcenter Table data", costcenter);
                }
            }
            System.out.println("costcenter data added in costcenteraaraylist");
            //CostCenter Table End.


            JSONArray userDetailsTableArray = JsnObject.getJSONArray("TABLE3");
            // User-detail rows carry only CRTDBY and AMOUNT, so no percentage is stored for them.
            userdetailsTableArrayList.clear();
            if (userDetailsTableArray.length() > 0) {
                for (int i = 0; i < userDetailsTableArray.length(); i++) {
                    JSONObject jsonObject = userDetailsTableArray.getJSONObject(i);

                    String creditedby = jsonObject.getString("CRTDBY");
                    String amount = jsonObject.getString("AMOUNT");

                    Log.e("userDetails Table data", creditedby);

                    UserDetailsTableData userDetailsTableData = new UserDetailsTableData(creditedby, amount);
                    userdetailsTableArrayList.add(userDetailsTableData);
                }
            }


            // TABLE4 is read last, so if an earlier table fails this list keeps the rows of the
            // previous reply.
            JSONArray voucherNoTableArray = JsnObject.getJSONArray("TABLE4");
            vouchernoTableArrayList.clear();
            if (voucherNoTableArray.length() > 0) {
                for (int i = 0; i < voucherNoTableArray.length(); i++) {
                    JSONObject jsonObject = voucherNoTableArray.getJSONObject(i);

                    String voucherNo = jsonObject.getString("VOUCHERNO");
                    // Eight fields are read with getString and must be present; COMPSHRTDESCR and
                    // INVOICENO use optString, which returns an empty string when the key is
                    // absent instead of throwing.
                    vouchernoTableArrayList.add(new VoucherNumberTableData(voucherNo, jsonObject.getString("UNITSHRTDESCR"),
                            jsonObject.getString("CRTDBY"), jsonObject.getString("EMPID"), jsonObject.getString("VOUCHERTYPE"),
                            jsonObject.getString("EXPCATEGORYDESCR"), jsonObject.getString("EXPSUBCATEGORYDESCR"),
                            jsonObject.getString("AMOUNT"), jsonObject.optString("COMPSHRTDESCR"), jsonObject.optString("INVOICENO")));

                    Log.e("VoucherNo Table data", voucherNo);
                }
            }
            // Added only after all five arrays are parsed without error.
            ReturnValue.add("101");
        } catch (Exception e) {
            // Example: if TABLE0 and TABLE1 parse but TABLE2 is missing, the region and
            // subcategory lists hold new rows, the cost center list was never reached, and the
            // user and voucher lists still hold the previous reply; the returned list holds the
            // exception text.
            ReturnValue.add(e.toString());
            Log.e("Exception", e.toString());
        }
        return ReturnValue;
    }

    /**
     * Rebuilds the charts and then all five tables from the lists, only for action MBD13 (compared
     * case-insensitively). The region chart is skipped while regionChartExecuted is true, so
     * drill-downs keep showing every region.
     */
    public void FN_SuccessDashBoard1(String P_ActionName) {
        Log.e("P_Action....", P_ActionName);

        try {
            if (P_ActionName.toString().toUpperCase().equals("MBD13")) {
                // Double-tap and row drill-downs set the flag before their reply arrives; date
                // picks and the switch clear it.
                if (regionChartExecuted != true) {
                    FN_RegionChart();
                }


                // The order matters only because one try block wraps all calls: if a chart builder
                // throws, for example when an AMOUNT cannot be parsed as a float, every later
                // chart and table in this list is left unbuilt.
                FN_SubCategoriChart();
                FN_CostCenterChart();
                // Tables are rebuilt on every reply even in chart mode; the spinner only decides
                // which of the two is visible.
                add_Details_Row();
                Sub_addDetails_Row();
                costcenter_addDetails_Row();
                userdetails_addDetails_Row();
                voucherNumber_addDetails_Row();
            }
        } catch (Exception e) {
            // Exceptions are only printed, so a failed rebuild leaves whatever the views held
            // before.
            e.printStackTrace();
        }
    }

    // convert dp-pixel
    public int dpToPx(int dp) {
        // Scales dp by the display density and rounds; for example 400 dp on a density of 2.5
        // gives 1000 px, and 300 dp at density 2.0 gives 600 px.
        float density = getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    /**
     * Draws the region list as a horizontal bar chart with one bar per region, indexed from zero,
     * and installs the zoom button, the double-tap drill-down and the bar selection handlers. Each
     * call replaces the listeners set by the previous call.
     */
    public void FN_RegionChart() {

        if (regionTableDataArrayList == null) {
            region_layout.setVisibility(View.GONE);
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        XAxis xAxis;
        YAxis left;

        final ArrayList<String> labels1 = new ArrayList<>();

        // The description, pinch zoom, grid background, bar shadow and full-bar highlight are
        // turned off before data is set.
        barchart_region.getDescription().setEnabled(false);
        barchart_region.setPinchZoom(false);
        barchart_region.setDrawGridBackground(false);
        barchart_region.setDrawBarShadow(false);
        barchart_region.setHighlightFullBarEnabled(false);


        // The x value of each bar is its list index, which is what lets IndexAxisValueFormatter
        // map a bar back to labels1 at the same index.
        for (int i = 0; i < regionTableDataArrayList.size(); i++) {
            labels1.add(regionTableDataArrayList.get(i).getRegion());
            // The amount string must parse as a float; otherwise NumberFormatException ends this
            // method and, through the caller's catch, the rest of the rebuild.
            yVals1.add(new BarEntry(i, Float.parseFloat(regionTableDataArrayList.get(i).getAmount_in_Cr())));
        }



        BarDataSet bardataset1 = new BarDataSet(yVals1, "Amount");
        // MATERIAL_COLORS is applied to the bars in turn, repeating once the list of colors runs
        // out.
        bardataset1.setColors(ColorTemplate.MATERIAL_COLORS);
        bardataset1.setValueTextColor(Color.BLACK);
        bardataset1.setValueTextSize(11f);

        BarData dataRY = new BarData(bardataset1);
        dataRY.setValueTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        barchart_region.setData(dataRY);

        // Pads the axis range by half a bar width at each end so the first and last bars are not
        // cut off.
        barchart_region.setFitBars(true);

        // At most 10 and at least 7 x units are shown at once; with more regions the rest are
        // reached by dragging, which is enabled below.
        barchart_region.setVisibleXRange(7f, 10f);
        barchart_region.setDragEnabled(true);
        barchart_region.setDoubleTapToZoomEnabled(false);
        // Each bar takes half of its one-unit slot, leaving an equal gap between neighbours.
        barchart_region.getBarData().setBarWidth(0.5f);
        // Both axes animate over 2000 ms; invalidate then requests a redraw with the new data.
        barchart_region.animateXY(2000, 2000);
        barchart_region.invalidate();

        xAxis = barchart_region.getXAxis();
        xAxis.setDrawLabels(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // A granularity of 1 keeps labels on whole indexes, so no label falls between two bars.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setCenterAxisLabels(false);
        xAxis.setAxisLineWidth(2);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(11);
        // Starting the axis at 0 keeps the first bar, at index 0, aligned with the first label.
        xAxis.setAxisMinimum(0f);
        xAxis.setXOffset(0f);
        xAxis.setYOffset(0f);

        // The label count is the span between the first and last x values; for five regions at
        // indexes 0 to 4, diff is 4.0 and difference is 4. With no entries both ends stay 0, so
        // the count is 0.
        float startYear = 0f;
        float endYear = startYear;
        if (!yVals1.isEmpty()) {
            startYear = (float) yVals1.get(0).getX();
            endYear = yVals1.get(yVals1.size() - 1).getX();
        }
        float diff = endYear - startYear;
        int difference = new Float(diff).intValue();



        // Turns an index into the label at that position of labels1; an index outside the list
        // gets an empty label.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels1));
        xAxis.setLabelCount(difference);

        left = barchart_region.getAxisLeft();
        // Both value axes are hidden, so amounts are read only from the labels drawn on the bars.
        left.setEnabled(false);
        left.setDrawGridLines(false);
        YAxis right = barchart_region.getAxisRight();
        right.setEnabled(false);


        // The legend shows the single "Amount" data set below the chart, aligned left and outside
        // the plotting area.
        Legend l2 = barchart_region.getLegend();
        l2.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l2.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l2.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l2.setDrawInside(false);
        l2.setFormSize(8f);
        l2.setXEntrySpace(4f);

        // onclick region chart zooming

        img_RegionZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap hides the other four sections and stretches the region section to the
                // full screen height; the next tap shows them again and sets the height back to
                // 400 dp. The flag tested here is shared with the other two zoom buttons.
                if (tapAlredayExicuted[0] == false) {
                    subcat_layout.setVisibility(View.GONE);
                    costcenter_layout.setVisibility(View.GONE);
                    userdetails_layout.setVisibility(View.GONE);
                    vouchernumber_layout.setVisibility(View.GONE);

                    // The existing LayoutParams object is changed and passed back in, since
                    // setLayoutParams is what makes the view lay itself out again.
                    ViewGroup.LayoutParams params = region_layout.getLayoutParams();
                    params.height = screenHeight;
                    region_layout.setLayoutParams(params);
                    tapAlredayExicuted[0] = true;
                } else {
                    subcat_layout.setVisibility(View.VISIBLE);
                    costcenter_layout.setVisibility(View.VISIBLE);
                    userdetails_layout.setVisibility(View.VISIBLE);
                    vouchernumber_layout.setVisibility(View.VISIBLE);

                    ViewGroup.LayoutParams params = region_layout.getLayoutParams();
                    // Sets the height back to a fixed 400 dp rather than to the value the layout
                    // had before the zoom.
                    params.height = dpToPx(400);
                    region_layout.setLayoutParams(params);

                    tapAlredayExicuted[0] = false;
                }
            }
        });

        // Only the double tap is handled; the remaining gesture callbacks are empty but have to be
        // present because the interface declares them.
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
                // Only the subcategory and cost center charts are cleared, since the region chart
                // is kept by the regionChartExecuted flag set below.
                barchart_subcategori.removeAllViews();
                barChart_costcenter.removeAllViews();

                // Filters by the last region bar selected (ALL if none), HTML-escaped so a name
                // such as "A&B" is sent as "A&amp;B" and cannot break the XML. DashSequ always
                // carries RGD-E here, whatever the switch says.
                Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                        "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><statename>" + TextUtils.htmlEncode(regionselectedValue) + "</statename><SubCategory>ALL</SubCategory><CostCenter>ALL</CostCenter><DashSequ>RGD-E,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno></Table></DataSet>",
                        "", "");

                // Set right after the request is handed off, so the reply rebuilds every chart
                // except the region one.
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
                // Reads the label of the tapped bar through the axis formatter; for a bar at x 2
                // this gives labels1 at index 2. A tap only records the name, and a double tap
                // sends it.
                regionselectedValue = barchart_region.getXAxis().getValueFormatter().getFormattedValue(e.getX(), barchart_region.getXAxis());


            }

            @Override
            public void onNothingSelected() {

            }
        });
    }


    /**
     * Looks up the platform dimension named status_bar_height; getIdentifier returns 0 when it is
     * not found, and the method then returns 0 instead of reading a size.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Builds the subcategory bar chart from subcatDataArrayList in the same way as the region
     * chart, with one bar per list index, and installs its double-tap drill-down, bar selection
     * and zoom handlers.
     */
    public void FN_SubCategoriChart() {

        if (subcatDataArrayList == null) {
            subcat_layout.setVisibility(View.GONE);
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        ArrayList<String> labels1 = new ArrayList<>();


        // Amounts come from getAmount; as in the region chart, a value that does not parse as a
        // float throws out of this method.
        for (int i = 0; i < subcatDataArrayList.size(); i++) {
            labels1.add(subcatDataArrayList.get(i).getSubcat());
            yVals1.add(new BarEntry(i, Float.parseFloat(subcatDataArrayList.get(i).getAmount())));
        }


        BarDataSet bardataset1 = new BarDataSet(yVals1, "Amount");
        bardataset1.setColors(ColorTemplate.MATERIAL_COLORS);

        bardataset1.setValueTextColor(Color.BLACK);
        bardataset1.setValueTextSize(11f);

        BarData dataRY = new BarData(bardataset1);
        dataRY.setValueTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        barchart_subcategori.setData(dataRY);

        barchart_subcategori.setFitBars(true);
        barchart_subcategori.getBarData().setBarWidth(0.5f);
        barchart_subcategori.getDescription().setEnabled(false);
        barchart_subcategori.setDrawGridBackground(false);
        barchart_subcategori.setDrawBarShadow(false);
        barchart_subcategori.setDragEnabled(true);
        // Shows between 6 and 8 bars at a time; dragging reveals the others.
        barchart_subcategori.setVisibleXRange(6f, 8f);
        barchart_subcategori.animateXY(2000, 2000);
        barchart_subcategori.setDoubleTapToZoomEnabled(false);
        barchart_subcategori.invalidate();


        XAxis xAxis = barchart_subcategori.getXAxis();
        xAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(10);
        xAxis.setAxisMinimum(0f);
        // Labels follow the list order, so the bar at index i shows the subcategory at index i.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels1));


        YAxis yAxis = barchart_subcategori.getAxisLeft();
        yAxis.setEnabled(false);
        yAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        yAxis.setValueFormatter(new LargeValueFormatter());
        yAxis.setDrawGridLines(false);
        yAxis.setSpaceTop(10f);
        yAxis.setAxisMinimum(0f);
        yAxis.setTextSize(11f);

        YAxis rightAxis = barchart_subcategori.getAxisRight();
        rightAxis.setEnabled(false);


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
                // Clears the subcategory and cost center charts before the request whose reply
                // refills them.
                barchart_subcategori.removeAllViews();
                barChart_costcenter.removeAllViews();
                // Sends both the last region bar and the last subcategory bar chosen, each ALL if
                // never chosen, so tapping a region bar first narrows this drill-down too.
                Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                        "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><statename>" + TextUtils.htmlEncode(regionselectedValue) + "</statename><SubCategory>" + TextUtils.htmlEncode(subcatSelectedValue) + "</SubCategory><CostCenter>ALL</CostCenter><DashSequ>RGD-E,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno></Table></DataSet>",
                        "", "");

                // Prevents the reply from redrawing the region chart, so all regions stay visible
                // after this drill-down.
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

        barchart_subcategori.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // Stores the tapped subcategory's label for the next double tap on this chart.
                subcatSelectedValue = barchart_subcategori.getXAxis().getValueFormatter().getFormattedValue(e.getX(), barchart_subcategori.getXAxis());

            }

            @Override
            public void onNothingSelected() {

            }
        });


        // onclick subcatregorie chart zooming
        img_subcatZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands the subcategory section to the screen height and hides the other four,
                // or restores them and sets the height back to 300 dp, depending on the shared
                // flag.
                if (tapAlredayExicuted[0] == false) {
                    region_layout.setVisibility(View.GONE);
                    costcenter_layout.setVisibility(View.GONE);
                    userdetails_layout.setVisibility(View.GONE);
                    vouchernumber_layout.setVisibility(View.GONE);

                    ViewGroup.LayoutParams params = subcat_layout.getLayoutParams();
                    params.height = screenHeight;
                    subcat_layout.setLayoutParams(params);
                    tapAlredayExicuted[0] = true;
                } else {
                    region_layout.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = subcat_layout.getLayoutParams();
                    // Restored to a fixed 300 dp, smaller than the 400 dp used for the region
                    // section.
                    params.height = dpToPx(300);
                    subcat_layout.setLayoutParams(params);
                    costcenter_layout.setVisibility(View.VISIBLE);
                    userdetails_layout.setVisibility(View.VISIBLE);
                    vouchernumber_layout.setVisibility(View.VISIBLE);
                    tapAlredayExicuted[0] = false;
                }
            }
        });
    }


    /**
     * Builds the cost center bar chart from costcenterTableDataArrayList, one bar per list index,
     * and installs its double-tap drill-down, bar selection and zoom handlers.
     */
    public void FN_CostCenterChart() {

        if (costcenterTableDataArrayList == null) {
            costcenter_layout.setVisibility(View.GONE);
        }

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        XAxis xAxis;
        YAxis left;
        YAxis right;
        BarDataSet bardataset1;

        final ArrayList<String> labels1 = new ArrayList<>();


        // Label and bar are added at the same index, keeping labels1 and the bar x values aligned.
        for (int i = 0; i < costcenterTableDataArrayList.size(); i++) {
            labels1.add(costcenterTableDataArrayList.get(i).getCostcenter());
            yVals1.add(new BarEntry(i, Float.parseFloat(costcenterTableDataArrayList.get(i).getAmount())));
        }

        bardataset1 = new BarDataSet(yVals1, "Amount");
        bardataset1.setColors(ColorTemplate.MATERIAL_COLORS);
        bardataset1.setValueTextColor(Color.BLACK);
        bardataset1.setValueTextSize(11f);

        BarData dataRY = new BarData(bardataset1);
        // LargeValueFormatter shortens the values drawn on the bars with suffixes, so 1500 is
        // shown as 1.5k.
        dataRY.setValueFormatter(new LargeValueFormatter());
        dataRY.setValueTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        barChart_costcenter.setData(dataRY);
        barChart_costcenter.setFitBars(true);
        barChart_costcenter.getDescription().setEnabled(false);
        barChart_costcenter.getBarData().setBarWidth(0.5f);
        barChart_costcenter.setDrawGridBackground(false);
        barChart_costcenter.setDrawBarShadow(false);
        barChart_costcenter.setDragEnabled(true);
        barChart_costcenter.setDoubleTapToZoomEnabled(false);
        // Between 5 and 8 bars are visible at a time; dragging shows the others.
        barChart_costcenter.setVisibleXRange(5f, 8f);
        barChart_costcenter.animateXY(2000, 2000);
        barChart_costcenter.invalidate();


        xAxis = barChart_costcenter.getXAxis();
        xAxis.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Removes the extra space after the last bar on the x axis.
        xAxis.setSpaceMax(0f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        xAxis.setDrawGridLines(false);
        xAxis.setCenterAxisLabels(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(11);
        xAxis.setAxisMinimum(0f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels1));

        // Unlike the other two charts, this left axis stays enabled, starts at 0, leaves 10
        // percent headroom above the tallest bar, and shortens its labels the same way as the bar
        // values.
        left = barChart_costcenter.getAxisLeft();
        left.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        left.setValueFormatter(new LargeValueFormatter());
        left.setDrawGridLines(false);
        left.setSpaceTop(10f);
        left.setAxisMinimum(0f);
        left.setTextSize(11f);


        right = barChart_costcenter.getAxisRight();
        right.setEnabled(false);


        barChart_costcenter.setOnChartGestureListener(new OnChartGestureListener() {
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
                // Same clearing as the other drill-downs before the request whose reply refills
                // both charts.
                barchart_subcategori.removeAllViews();
                barChart_costcenter.removeAllViews();
                // Sends the last region bar and the last cost center bar chosen; here DashSequ has
                // the "-E" suffix only on VRD, while USD is always sent without it.
                Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                        "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><statename>" + TextUtils.htmlEncode(regionselectedValue) + "</statename><SubCategory>ALL</SubCategory><CostCenter>" + TextUtils.htmlEncode(costCenterSelectedValue) + "</CostCenter><DashSequ>RGD-E,SCD,CCD,USD,VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno></Table></DataSet>",
                        "", "");

                // Keeps the region chart as it is when the reply arrives.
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

        barChart_costcenter.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The tapped label is saved where the cost center table row click also writes, so
                // whichever happened last is sent by a later user-details row click.
                costCenterSelectedValue = barChart_costcenter.getXAxis().getValueFormatter().getFormattedValue(e.getX(), barChart_costcenter.getXAxis());

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // onclick CostCenter chart zooming
        img_costCenterZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands the cost center section or restores the layout using the shared flag;
                // the restore height is 300 dp.
                if (tapAlredayExicuted[0] == false) {
                    region_layout.setVisibility(View.GONE);
                    subcat_layout.setVisibility(View.GONE);
                    userdetails_layout.setVisibility(View.GONE);
                    vouchernumber_layout.setVisibility(View.GONE);

                    ViewGroup.LayoutParams params = costcenter_layout.getLayoutParams();
                    params.height = screenHeight;
                    costcenter_layout.setLayoutParams(params);
                    tapAlredayExicuted[0] = true;
                } else {
                    region_layout.setVisibility(View.VISIBLE);
                    subcat_layout.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams params = costcenter_layout.getLayoutParams();
                    params.height = dpToPx(300);
                    costcenter_layout.setLayoutParams(params);
                    userdetails_layout.setVisibility(View.VISIBLE);
                    vouchernumber_layout.setVisibility(View.VISIBLE);
                    tapAlredayExicuted[0] = false;
                }
            }
        });
    }

    // add_region_row
    public void add_Header_Row() {
        try {
            // Clearing first makes the header the first row; add_Details_Row then appends the data
            // rows beneath it.
            region_tablelayout.removeAllViews();
            tableRow = new TableRow(this);
            tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            // getColor(int) on Resources reads the color from the app's resources for the dark
            // primary header background.
            tableRow.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

            tableRow.addView(add_Header_Text("Region"));
            tableRow.addView(add_Divider());
            tableRow.addView(add_Header_Text("Amount_in_Cr"));
            tableRow.addView(add_Divider());
            tableRow.addView(add_Header_Text("Percentage"));
            region_tablelayout.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            Log.e("Error addHeader_Row", e.toString());
        }
    }

    public TextView add_Header_Text(String P_HeaderName) {
        // Header cells are white bold text, centered, stretched to the row width and padded 10 px
        // left and right, 15 px top and bottom.
        TextView regiontextView = new TextView(this);
        regiontextView.setText(P_HeaderName);
        try {
            regiontextView.setTextColor(Color.WHITE);
            regiontextView.setGravity(Gravity.CENTER);
            regiontextView.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
            regiontextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            regiontextView.setPadding(10, 15, 10, 15);
            regiontextView.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            Log.e("Error addHeader_Text", e.toString());
        }
        return regiontextView;
    }

    public View add_Divider() {
        View v = new View(this);
        // A 3-pixel-wide black strip as tall as the row, placed between cells to draw the column
        // lines.
        TableRow.LayoutParams paramsView = new TableRow.LayoutParams(3, TableRow.LayoutParams.MATCH_PARENT);
        v.setLayoutParams(paramsView);
        v.setBackgroundColor(Color.BLACK);
        return v;
    }

    /**
     * Rebuilds the region table from regionTableDataArrayList: header first, then one row per list
     * element with region, amount and percentage cells split by dividers. Any exception in the
     * loop is logged and the rows added so far stay in the table.
     */
    public void add_Details_Row() {

        if (regionTableDataArrayList == null) {
            region_layout.setVisibility(View.GONE);
        }
        add_Header_Row();

        try {
            // Sized to the current list; with an empty list the array has length 0 and only the
            // header row remains.
            tableRow_aray = new TableRow[regionTableDataArrayList.size()];
            for (int i = 0; i < regionTableDataArrayList.size(); i++) {
                RegionTableData region_TableData = regionTableDataArrayList.get(i);
                String region = region_TableData.getRegion();
                String amount = region_TableData.getAmount_in_Cr();
                String percentage = region_TableData.getPercentage();


                tableRow_aray[i] = new TableRow(this);
                tableRow_aray[i].setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                // All three cells get the same record, so tapping any cell of a row filters by
                // that row's region.
                tableRow_aray[i].addView(add_Details_Text(region, i, region_TableData));
                tableRow_aray[i].addView(add_Divider());
                tableRow_aray[i].addView(add_Details_Text(amount, i, region_TableData));
                tableRow_aray[i].addView(add_Divider());
                tableRow_aray[i].addView(add_Details_Text(percentage, i, region_TableData));
                region_tablelayout.addView(tableRow_aray[i], new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

            }
        } catch (Exception e) {
            Log.e("Error addRow loop", e.toString());
        }
    }

    /**
     * Creates a data cell whose tap records the row's region in regionstatename and requests data
     * for it. The index parameter is not read inside this method.
     */
    public TextView add_Details_Text(String P_HeaderName, int From_Index_No, RegionTableData regionTableData) {
        TextView regiontextView = new TextView(this);
        regiontextView.setText(P_HeaderName);
        regiontextView.setTextColor(Color.BLACK);
        regiontextView.setTextSize(12);
        regiontextView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        regiontextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        regiontextView.setPadding(10, 15, 10, 15);
        regiontextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the subcategory and cost center tables are cleared; the region table stays,
                // and the reply rebuilds it as well.
                subcat_tablelayout.removeAllViews();
                costcenter_tablelayout.removeAllViews();
                // Kept in a field so later subcategory and cost center row taps send the same
                // region.
                regionstatename = regionTableData.getRegion();

                // Sends the tapped region with subcategory and cost center reset to ALL, and RGD-E
                // in DashSequ, like the chart drill-downs.
                Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                        "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><statename>" + TextUtils.htmlEncode(regionstatename) + "</statename><SubCategory>ALL</SubCategory><CostCenter>ALL</CostCenter><DashSequ>RGD-E,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno></Table></DataSet>",
                        "", "");

            }
        });
        return regiontextView;
    }

    // HeaerRow Sub_category
    public void subcat_HeaderRow() {
        try {
            // Starts the subcategory table afresh with a two-column header; Sub_addDetails_Row
            // then adds the data rows.
            subcat_tablelayout.removeAllViews();
            subcat_TR = new TableRow(this);
            subcat_TR.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            subcat_TR.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            subcat_TR.addView(subcat_Header_Text("Subcategori"));
            subcat_TR.addView(add_Divider());
            subcat_TR.addView(subcat_Header_Text("Amount"));
            subcat_tablelayout.addView(subcat_TR, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            Log.e("Error subcat_Header_Row", e.toString());
        }
    }

    public TextView subcat_Header_Text(String P_HeaderName) {
        // Same styling as the region header except for the padding, 15 px left and 20 px right.
        TextView subcastTextView = new TextView(this);
        subcastTextView.setText(P_HeaderName);
        try {
            subcastTextView.setTextColor(Color.WHITE);
            subcastTextView.setGravity(Gravity.CENTER);
            subcastTextView.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
            subcastTextView.setGravity(Gravity.CENTER);
            subcastTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            subcastTextView.setPadding(15, 15, 20, 15);
        } catch (Exception e) {
            Log.e("Error addHeader_Text", e.toString());
        }
        return subcastTextView;
    }

    //  sub_category add row.
    public void Sub_addDetails_Row() {
        if (subcatDataArrayList == null) {
            subcat_layout.setVisibility(View.GONE);
        }

        // The header is rebuilt before the data rows, so each call leaves exactly one header and
        // the rows of the current list.
        subcat_HeaderRow();
        try {
            subcat_TR_array = new TableRow[subcatDataArrayList.size()];
            for (int i = 0; i < subcatDataArrayList.size(); i++) {
                SubcatTableData subcatTableData = subcatDataArrayList.get(i);
                String subcat = subcatTableData.getSubcat();
                String amount = subcatTableData.getAmount();

                subcat_TR_array[i] = new TableRow(this);
                subcat_TR_array[i].setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                // Both cells carry the row's record, so either cell starts the same drill-down.
                subcat_TR_array[i].addView(subcat_Details_Text(subcat, i, subcatTableData));
                subcat_TR_array[i].addView(add_Divider());
                subcat_TR_array[i].addView(subcat_Details_Text(amount, i, subcatTableData));
                subcat_tablelayout.addView(subcat_TR_array[i], new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            }
        } catch (Exception e) {
            Log.e("Error Sub_addRow loop", e.toString());
        }
    }

    /**
     * The tap sends the subcategory from the row's record, not the cell text, so a tap on the
     * amount cell still filters by the subcategory.
     */
    public TextView subcat_Details_Text(final String P_HeaderName, int From_Index_No, SubcatTableData subcatTableData) {
        TextView subcatDetailsTextView = new TextView(this);
        subcatDetailsTextView.setText(P_HeaderName);
        subcatDetailsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The subcategory and cost center tables are cleared and refilled when the reply
                // arrives.
                subcat_tablelayout.removeAllViews();
                costcenter_tablelayout.removeAllViews();

                // Combines the region cell tapped earlier (regionstatename, ALL by default) with
                // this subcategory; both values are HTML-escaped before being placed in the XML.
                Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                        "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" +  P_UserId  + "</Userid><FYYear>ALL</FYYear><statename>" + TextUtils.htmlEncode(regionstatename) + "</statename><SubCategory>" + TextUtils.htmlEncode(subcatTableData.getSubcat())  + "</SubCategory><CostCenter>ALL</CostCenter><DashSequ>RGD-E,SCD,CCD,USD" + onoff_E + ",VRD" + onoff_E + "</DashSequ><fromDate>"+ fromDate + "</fromDate><toDate>"+ toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno></Table></DataSet>",
                        "", "");
            }
        });
        subcatDetailsTextView.setTextColor(Color.BLACK);
        subcatDetailsTextView.setTextSize(12);
        subcatDetailsTextView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        subcatDetailsTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        subcatDetailsTextView.setPadding(5, 15, 5, 15);
        return subcatDetailsTextView;
    }

    // Cost center added Row
    public void costcenter_HeaderRow() {
        try {
            // Clears the cost center table and adds its two-column header as the first row.
            costcenter_tablelayout.removeAllViews();
            costceter_TR = new TableRow(this);
            costceter_TR.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            costceter_TR.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            costceter_TR.addView(costcenter_Header_Text("CostCenter"));
            costceter_TR.addView(add_Divider());
            costceter_TR.addView(costcenter_Header_Text("Amount"));
            costcenter_tablelayout.addView(costceter_TR, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            Log.e("Error costC_Header_Row", e.toString());
        }
    }

    public TextView costcenter_Header_Text(String P_HeaderName) {
        // Cost center headers use wider padding, 100 px left and 50 px right, than the other
        // tables.
        TextView costcenterTextView = new TextView(this);
        costcenterTextView.setText(P_HeaderName);
        try {
            costcenterTextView.setTextColor(Color.WHITE);
            costcenterTextView.setGravity(Gravity.CENTER);
            costcenterTextView.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
            costcenterTextView.setGravity(Gravity.CENTER);
            costcenterTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            costcenterTextView.setPadding(100, 15, 50, 15);
        } catch (Exception e) {
            Log.e("Error addHeader_Text", e.toString());
        }
        return costcenterTextView;
    }

    // Cost center add Row
    public void costcenter_addDetails_Row() {
        if (costcenterTableDataArrayList == null) {
            costcenter_layout.setVisibility(View.GONE);
        }

        costcenter_HeaderRow();
        // Unlike the other tables, the try block sits inside the loop, so a failing row is logged
        // and skipped while the rest are still added.
        costcenter_TR_array = new TableRow[costcenterTableDataArrayList.size()];
        for (int i = 0; i < costcenterTableDataArrayList.size(); i++) {
            try {

                final CostcenterTableData cctd = costcenterTableDataArrayList.get(i);
                final String V_CostCenter = cctd.getCostcenter();
                String amount = cctd.getAmount();


                costcenter_TR_array[i] = new TableRow(this);
                costcenter_TR_array[i].setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                // These cells get no click listener of their own, so the tap is handled by the row
                // listener set below.
                costcenter_TR_array[i].addView(costcenter_Details_Text(V_CostCenter, i, cctd));
                costcenter_TR_array[i].addView(add_Divider());
                costcenter_TR_array[i].addView(costcenter_Details_Text(amount, i, cctd));
                // Taping a row records the cost center and requests data for it, keeping the
                // region tapped earlier in the region table.
                costcenter_TR_array[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subcat_tablelayout.removeAllViews();
                        costcenter_tablelayout.removeAllViews();

                        // Shared with the cost center chart selection; a later user-details row
                        // click sends this value.
                        costCenterSelectedValue = V_CostCenter;

                        // Here only VRD gets the "-E" suffix, and the region comes from the table
                        // selection (regionstatename), not from the chart.
                        Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                                "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><statename>" + TextUtils.htmlEncode(regionstatename) + "</statename><SubCategory>ALL</SubCategory><CostCenter>" + TextUtils.htmlEncode(V_CostCenter) + "</CostCenter><DashSequ>RGD-E,SCD,CCD,USD,VRD" + onoff_E + "</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno></Table></DataSet>",
                                "", "");

                    }
                });

                costcenter_tablelayout.addView(costcenter_TR_array[i], new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            } catch (Exception e) {
                Log.e("Eror Cstcntr_adRow_loop", e.toString());
            }
        }
    }

    public TextView costcenter_Details_Text(String P_HeaderName, int From_Index_No, CostcenterTableData costcenterTableData) {
        // Plain black cell text with even 15 px padding; the record and index parameters are not
        // used.
        TextView costcenterDetailsView = new TextView(this);
        costcenterDetailsView.setText(P_HeaderName);
        costcenterDetailsView.setTextColor(Color.BLACK);
        costcenterDetailsView.setTextSize(12);
        costcenterDetailsView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        costcenterDetailsView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        costcenterDetailsView.setPadding(15, 15, 15, 15);
        return costcenterDetailsView;
    }


    // userDetails add Row
    public void userDetails_HeaderRow() {
        try {
            // Clears the user-details table before adding its header, so a rebuild never doubles
            // the rows.
            userdetails_tablelayout.removeAllViews();
            userdetails_TR = new TableRow(this);
            userdetails_TR.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            userdetails_TR.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            userdetails_TR.addView(userDetails_HeaderText("CreditedBy"));
            userdetails_TR.addView(add_Divider());
            userdetails_TR.addView(userDetails_HeaderText("Amount"));
            userdetails_tablelayout.addView(userdetails_TR, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            Log.e("Error usrDtls HeaderRow", e.toString());
        }
    }

    public TextView userDetails_HeaderText(String P_HeaderName) {
        TextView userdetailsHeaderTextView = new TextView(this);
        userdetailsHeaderTextView.setText(P_HeaderName);
        try {
            userdetailsHeaderTextView.setTextColor(Color.WHITE);
            userdetailsHeaderTextView.setGravity(Gravity.CENTER);
            userdetailsHeaderTextView.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
            userdetailsHeaderTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            // Wide 100 px side padding on both header cells.
            userdetailsHeaderTextView.setPadding(100, 15, 100, 15);
            userdetailsHeaderTextView.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            Log.e("Error user addHeaderTxt", e.toString());
        }

        return userdetailsHeaderTextView;
    }

    /**
     * Rebuilds the user-details table with one row per creator and amount. A row tap filters by
     * that creator together with the cost center chosen last, so picking a cost center first
     * narrows this list.
     */
    public void userdetails_addDetails_Row() {
        userDetails_HeaderRow();
        try {
            // Sized to the list, so an empty reply leaves just the header.
            userdetails_TR_array = new TableRow[userdetailsTableArrayList.size()];
            for (int i = 0; i < userdetailsTableArrayList.size(); i++) {
                final UserDetailsTableData udtd = userdetailsTableArrayList.get(i);
                final String V_Creditedby = udtd.getCreditedby();
                String amount = udtd.getAmount();

                userdetails_TR_array[i] = new TableRow(this);
                userdetails_TR_array[i].setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                userdetails_TR_array[i].addView(userDetails_addDetailText(V_Creditedby, i, udtd));
                userdetails_TR_array[i].addView(add_Divider());
                userdetails_TR_array[i].addView(userDetails_addDetailText(amount, i, udtd));
                userdetails_TR_array[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears only the user-details and voucher tables, the two that depend on
                        // the creator filter.
                        userdetails_tablelayout.removeAllViews();
                        vouchernumber_tablelayout.removeAllViews();

                        V_creditedby = V_Creditedby;

                        // Sends statename ALL, the HTML-escaped creator in USDCrtdby and the last
                        // cost center choice; DashSequ has no "-E" suffix here even while the
                        // switch is on.
                        Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23",
                                "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear><statename>ALL</statename><SubCategory>ALL</SubCategory><CostCenter>" + TextUtils.htmlEncode(costCenterSelectedValue) + "</CostCenter><DashSequ>RGD-E,SCD,CCD,USD,VRD</DashSequ><fromDate>"+ fromDate + "</fromDate><toDate>"+ toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby>" + TextUtils.htmlEncode(V_creditedby) + "</USDCrtdby><VRDVoucherno></VRDVoucherno></Table></DataSet>",
                                "", "");
                    }
                });

                userdetails_tablelayout.addView(userdetails_TR_array[i], new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            }
        } catch (Exception e) {
            Log.e("Error userdetails loop", e.toString());
        }
    }

    public TextView userDetails_addDetailText(String P_HeaderName, int From_Index_No, UserDetailsTableData userDetailsTableData) {
        // Same cell styling as the cost center cells; the extra parameters are not read.
        TextView userDetailsTextView = new TextView(this);
        userDetailsTextView.setText(P_HeaderName);
        userDetailsTextView.setTextColor(Color.BLACK);
        userDetailsTextView.setTextSize(12);
        userDetailsTextView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        userDetailsTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        userDetailsTextView.setPadding(15, 15, 15, 15);
        return userDetailsTextView;
    }


    // VoucherNumberDetails  add Row
    public void vouchernumber_HeaderRow() {
        try {
            // The voucher header has five columns (voucher number, amount, subcategory, creator
            // and category), matching the cell order of voucherNumber_addDetails_Row.
            vouchernumber_tablelayout.removeAllViews();
            voucherumber_TR = new TableRow(this);
            voucherumber_TR.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            voucherumber_TR.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            voucherumber_TR.addView(voucherNo_HeaderText("VoucherNo."));
            voucherumber_TR.addView(add_Divider());
            voucherumber_TR.addView(voucherNo_HeaderText("Amount"));
            voucherumber_TR.addView(add_Divider());
            voucherumber_TR.addView(voucherNo_HeaderText("ExpSubCategoryDescr"));
            voucherumber_TR.addView(add_Divider());
            voucherumber_TR.addView(voucherNo_HeaderText("CreditedBy"));
            voucherumber_TR.addView(add_Divider());
            voucherumber_TR.addView(voucherNo_HeaderText("ExpCategoryDescr "));
            vouchernumber_tablelayout.addView(voucherumber_TR, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            Log.e("Error Voucher HeaderRow", e.toString());
        }
    }

    public TextView voucherNo_HeaderText(String P_HeaderName) {
        // Header cells for the voucher table, with even 15 px padding on all sides.
        TextView voucherNoTextView = new TextView(this);
        voucherNoTextView.setText(P_HeaderName);
        try {
            voucherNoTextView.setTextColor(Color.WHITE);
            voucherNoTextView.setGravity(Gravity.CENTER);
            voucherNoTextView.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
            voucherNoTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            voucherNoTextView.setPadding(15, 15, 15, 15);
            voucherNoTextView.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            Log.e("Error user addHeaderTxt", e.toString());
        }
        return voucherNoTextView;
    }

    /**
     * Rebuilds the voucher table; each row shows five of the fields read from TABLE4, and tapping
     * it opens the details view for that voucher.
     */
    public void voucherNumber_addDetails_Row() {
        vouchernumber_HeaderRow();
        try {
            voucher_TR_array = new TableRow[vouchernoTableArrayList.size()];
            for (int i = 0; i < vouchernoTableArrayList.size(); i++) {
                final VoucherNumberTableData vntd = vouchernoTableArrayList.get(i);
                final String V_VoucherNo = vntd.getVoucherNo();
                // Unit, creator, employee id and voucher type are not shown in the row, but the
                // click handler below passes them on, which is why they are captured as final
                // locals.
                final String V_UnitShrtDescr = vntd.getUnitShrtDescr();
                final String V_CrtdBy = vntd.getCrtdBy();
                final String V_EmpID = vntd.getEmpID();
                final String V_VoucherType = vntd.getVoucherType();
                String V_expCategoryDescr = vntd.getExpCategDesc();
                String V_expSubCatDescr = vntd.getExpSubCategDesc();
                String V_amount = vntd.getAmount();

                voucher_TR_array[i] = new TableRow(this);
                voucher_TR_array[i].setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

                voucher_TR_array[i].addView(voucherNo_addDetailText(V_VoucherNo, i, vntd));
                voucher_TR_array[i].addView(add_Divider());
                voucher_TR_array[i].addView(voucherNo_addDetailText(V_amount, i, vntd));
                voucher_TR_array[i].addView(add_Divider());
                voucher_TR_array[i].addView(voucherNo_addDetailText(V_expSubCatDescr, i, vntd));
                voucher_TR_array[i].addView(add_Divider());
                voucher_TR_array[i].addView(voucherNo_addDetailText(V_CrtdBy, i, vntd));
                voucher_TR_array[i].addView(add_Divider());
                voucher_TR_array[i].addView(voucherNo_addDetailText(V_expCategoryDescr, i, vntd));
                voucher_TR_array[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the fixed values "EXPENSESDET" and "STFC", then unit, voucher
                        // number, creator, an empty string, voucher type and employee id, in that
                        // order.
                        voucherViewDetails.FN_CallScreenViewDetails("EXPENSESDET", "STFC", V_UnitShrtDescr, V_VoucherNo, V_CrtdBy, "", V_VoucherType, V_EmpID);
                    }
                });
                vouchernumber_tablelayout.addView(voucher_TR_array[i], new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
            }
        } catch (Exception e) {
            Log.e("Error userdetails loop", e.toString());
        }
    }

    public TextView voucherNo_addDetailText(String P_HeaderName, int From_Index_No, VoucherNumberTableData vouchernoTableData) {
        // The index and record parameters are not read; every voucher cell looks the same.
        TextView voucherNoTextView = new TextView(this);
        voucherNoTextView.setText(P_HeaderName);
        voucherNoTextView.setTextColor(Color.BLACK);
        voucherNoTextView.setTextSize(12);
        voucherNoTextView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        voucherNoTextView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        voucherNoTextView.setPadding(15, 15, 15, 15);
        return voucherNoTextView;
    }


    // User defined Tool Bar.
    private void setToolbar() {
        // The layout's toolbar becomes the action bar, so getSupportActionBar below returns it
        // rather than null.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Hides the home icon, then GeneralScreenMode sets the action bar with the user id and the
        // "360 View Dashboard" heading.
        actionBar.setDisplayShowHomeEnabled(false);
        // set the heading of the Tool Bar.
        generalScreenMode.Fn_setSupportActionBar(this, actionBar, userId, "360 View Dashboard", "");
    }


}
