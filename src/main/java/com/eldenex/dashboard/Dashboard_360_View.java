/*
 * Shows a tabbed expense dashboard whose charts and tables are filled from one server request.
 * That request is sent again whenever the user changes the period spinner, picks a date or flips
 * the consolidate switch. Each trigger builds the same XML DataSet from the current filterValue,
 * onoffValue, onoff_E, fromDate and toDate, and passes it to Fn_ExecutionDashBoardTask, which
 * sends it through DashBoardTask only while a connection is available. FN_ReadMBD13Data parses the
 * response's TABLE0 to TABLE6 arrays into seven lists owned by this activity. FN_SuccessDashBoard1
 * then hands those lists, with the same filter fields, to each fragment's shared instance and asks
 * it to draw. The filter fields are shared state read both when a request is built and when
 * results are handed out, so they must be set before a request is sent.
 */
package com.eldenex.dashboard;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.eldenex.AsynkTask.DashBoardTask;
import com.eldenex.Class.CostcenterTableData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.JmdData;
import com.eldenex.Class.RegionTableData;
import com.eldenex.Class.SubcatTableData;
import com.eldenex.Class.UserDetailsTableData;
import com.eldenex.Class.VoucherNumberTableData;
import com.eldenex.Class.ZoneData;
import com.eldenex.Fragment.CostCenter_Fragment;
import com.eldenex.Fragment.Jmd_Fragment;
import com.eldenex.Fragment.Region_Fragment;
import com.eldenex.Fragment.Subcategori_Fragment;
import com.eldenex.Fragment.UserDetails_Fragment;
import com.eldenex.Fragment.VoucherDetails_Fragment;
import com.eldenex.Fragment.Zone_Fragment;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.Dashboard360ViewAdapter;
import com.eldenex.library.GeneralScreenMode;
import com.google.android.material.tabs.TabLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click listener for the two date fields, their calendar icons and the refresh
 * icon; the switch and the spinner get anonymous listeners in onCreate instead.
 */
public class Dashboard_360_View extends AppCompatActivity implements View.OnClickListener {

    TabLayout tabLayout;
    ViewPager viewPager;
    Toolbar toolbar;
    GeneralScreenMode generalScreenMode;
    /**
     * Both hold the same user id from GlobalVariable: userId feeds the toolbar, and P_UserId goes
     * into every request and to the fragments.
     */
    String userId = "",P_UserId = "";
    GlobalVariable globalVariable;
    private Spinner calender_spinner;
    /**
     * Text of the last spinner item chosen, compared case-insensitively against Weekly, Monthly,
     * Annually and Periods; any other text sends nothing.
     */
    String calenderData;
    ImageView startdt_imgv,enddt_imgv,dshbordRfrshBtn,sinlePerson,multiplePerson;
    EditText startdt_et,enddt_et;
    DashBoardTask dashBoardTask;
    Calendar calendar;
    /**
     * Start year, zero-based month and day for each DatePickerDialog, reread from calendar every
     * time a picker opens.
     */
    int y,m,d;
    /**
     * fromDate and toDate hold dd/MM/yyyy text from the pickers and stay null until a date is
     * picked. onoffValue is the Consolidate flag, N or Y. onoff_E is the suffix added to the USD
     * and VRD section codes while consolidating.
     */
    String fromDate,toDate,onoffValue = "N",onoff_E = "";
    LinearLayout startDate_layout,endDate_layout;
    /**
     * Report period code sent as RepoPeriod: W, M, A or P, starting at M until the spinner changes
     * it.
     */
    String filterValue = "M";
    Switch switch1;
    Internet_Connection internet_connection;
    View view_snackbar;
    /**
     * The region fragment gets new data in FN_SuccessDashBoard1 only while this is false; the
     * switch and both date pickers set it to false alongside their requests.
     */
    boolean regionChartExecuted = false;

    //For Jmd Data
    ArrayList<JmdData> JmdDataArrayList = new ArrayList<>();
    //for zone data
    ArrayList<ZoneData> zoneDataArrayList = new ArrayList<>();
    //for region data
    ArrayList<RegionTableData> regionTableDataArrayList = new ArrayList<>();
    //for subcat data
    ArrayList<SubcatTableData> subcatDataArrayList = new ArrayList<>();
    //for costcenter data
    ArrayList<CostcenterTableData> costcenterTableDataArrayList = new ArrayList<>();
    //for Userdetails Data
    ArrayList<UserDetailsTableData> userdetailsTableArrayList = new ArrayList<>();
    //for voucherNo data
    ArrayList<VoucherNumberTableData> vouchernoTableArrayList = new ArrayList<>();


    /**
     * Order matters: FN_AllControls must find the views before listeners are attached to them.
     * calendar is captured once here, so every picker opens on the day this screen was created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_360_dashboard_view);
        FN_AllControls();
        calendar = Calendar.getInstance();

        startdt_imgv.setOnClickListener(this);
        startdt_et.setOnClickListener(this);
        enddt_imgv.setOnClickListener(this);
        enddt_et.setOnClickListener(this);
        dshbordRfrshBtn.setOnClickListener(this);

        // The two branches differ only in the flag values and which person icon shows. Each change
        // re-sends the request with the current dates and period.
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    switch1.setText("ON");
                    // With consolidation on, the section list becomes
                    // JMGD,ZNGD,RGD,SCD,CCD,USD-E,VRD-E; with it off, the -E suffix is dropped
                    // from both codes.
                    onoffValue = "Y";
                    onoff_E = "-E";
                    sinlePerson.setVisibility(View.GONE);
                    multiplePerson.setVisibility(View.VISIBLE);
                    regionChartExecuted = false;
                    // fromDate and toDate are inserted as they stand, so before any date is picked
                    // they reach the request as the text null.
                    Fn_ExecutionDashBoardTask("MBD13",P_UserId,"D23",
                            "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>"+P_UserId+"</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>ALL</JMDGRPUNIT><ZONEGRPUNIT>ALL</ZONEGRPUNIT><statename>ALL</statename><CostCenter>ALL</CostCenter><SubCategory>ALL</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD"+onoff_E+",VRD"+onoff_E+"</DashSequ><fromDate>"+fromDate+"</fromDate><toDate>"+toDate+"</toDate><Consolidate>"+onoffValue+"</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>"+filterValue+"</RepoPeriod></Table></DataSet>","","");
                }else {
                    switch1.setText("OFF");
                    onoffValue = "N";
                    onoff_E = "";
                    sinlePerson.setVisibility(View.VISIBLE);
                    multiplePerson.setVisibility(View.GONE);
                    regionChartExecuted = false;
                    Fn_ExecutionDashBoardTask("MBD13",P_UserId,"D23",
                            "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>"+P_UserId+"</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>ALL</JMDGRPUNIT><ZONEGRPUNIT>ALL</ZONEGRPUNIT><statename>ALL</statename><CostCenter>ALL</CostCenter><SubCategory>ALL</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD"+onoff_E+",VRD"+onoff_E+"</DashSequ><fromDate>"+fromDate+"</fromDate><toDate>"+toDate+"</toDate><Consolidate>"+onoffValue+"</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>"+filterValue+"</RepoPeriod></Table></DataSet>","","");
                }
            }
        });

        // Each recognised period sets filterValue, shows or hides the date rows, and sends a
        // request unless dates are still needed.
        calender_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                calenderData = parent.getItemAtPosition(position).toString();
                // Weekly, Monthly and Annually send empty fromDate and toDate and a fixed section
                // list without the -E suffix, whatever the switch is set to; only Consolidate
                // carries the switch state.
                if(calenderData.equalsIgnoreCase("Weekly")){
                    filterValue = "W";
                    startDate_layout.setVisibility(View.GONE);
                    endDate_layout.setVisibility(View.GONE);
                    Fn_ExecutionDashBoardTask("MBD13",P_UserId,"D23",
                            "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>"+P_UserId+"</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>ALL</JMDGRPUNIT><ZONEGRPUNIT>ALL</ZONEGRPUNIT><statename>ALL</statename><CostCenter>ALL</CostCenter><SubCategory>ALL</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD,VRD</DashSequ><fromDate></fromDate><toDate></toDate><Consolidate>"+onoffValue+"</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>"+filterValue+"</RepoPeriod></Table></DataSet>","","");

                }else if(calenderData.equalsIgnoreCase("Monthly")){
                    filterValue = "M";
                    startDate_layout.setVisibility(View.GONE);
                    endDate_layout.setVisibility(View.GONE);
                    Fn_ExecutionDashBoardTask("MBD13",P_UserId,"D23",
                            "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>"+P_UserId+"</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>ALL</JMDGRPUNIT><ZONEGRPUNIT>ALL</ZONEGRPUNIT><statename>ALL</statename><CostCenter>ALL</CostCenter><SubCategory>ALL</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD,VRD</DashSequ><fromDate></fromDate><toDate></toDate><Consolidate>"+onoffValue+"</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>"+filterValue+"</RepoPeriod></Table></DataSet>","","");

                }else if(calenderData.equalsIgnoreCase("Annually")){
                    filterValue = "A";
                    startDate_layout.setVisibility(View.GONE);
                    endDate_layout.setVisibility(View.GONE);
                    Fn_ExecutionDashBoardTask("MBD13",P_UserId,"D23",
                            "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>"+P_UserId+"</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>ALL</JMDGRPUNIT><ZONEGRPUNIT>ALL</ZONEGRPUNIT><statename>ALL</statename><CostCenter>ALL</CostCenter><SubCategory>ALL</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD,VRD</DashSequ><fromDate></fromDate><toDate></toDate><Consolidate>"+onoffValue+"</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>"+filterValue+"</RepoPeriod></Table></DataSet>","","");

                }else if(calenderData.equalsIgnoreCase("Periods")){
                    // Periods shows the date rows but sends a request only when both fields
                    // already hold text. Otherwise the date pickers send it once both dates are
                    // chosen.
                    filterValue = "P";
                    startDate_layout.setVisibility(View.VISIBLE);
                    endDate_layout.setVisibility(View.VISIBLE);
                    if ((startdt_et.getText().length() > 0) && (enddt_et.getText().length() > 0)){
                        Fn_ExecutionDashBoardTask("MBD13",P_UserId,"D23",
                                "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>"+P_UserId+"</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>ALL</JMDGRPUNIT><ZONEGRPUNIT>ALL</ZONEGRPUNIT><statename>ALL</statename><CostCenter>ALL</CostCenter><SubCategory>ALL</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD"+onoff_E+",VRD"+onoff_E+"</DashSequ><fromDate>"+fromDate+"</fromDate><toDate>"+toDate+"</toDate><Consolidate>"+onoffValue+"</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>"+filterValue+"</RepoPeriod></Table></DataSet>","","");
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        // Runs last because it needs toolbar, generalScreenMode and userId, which FN_AllControls
        // has set.
        setToolbar();

    }

    /**
     * Looks up every view and creates the helper objects. It must run after setContentView and
     * before any listener or request touches these fields.
     */
    public void FN_AllControls(){
        //tabLayout and viewPager
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.pager);
        //Toolbar ID
        toolbar = findViewById(R.id.toolbar);
        internet_connection = new Internet_Connection(this);

        calender_spinner = findViewById(R.id.calender_spinner);
        // Position 1 is preselected before the listener exists. A Spinner still reports its
        // initial selection once it is laid out, so this choice can trigger the first request
        // without user action.
        calender_spinner.setSelection(1);
        switch1 = findViewById(R.id.switch1);
        // The activity's root content view serves as the anchor for error snackbars shown by
        // FN_ErrorMesg.
        view_snackbar = findViewById(android.R.id.content);
        sinlePerson = findViewById(R.id.singlePerson);
        multiplePerson = findViewById(R.id.multiplePerson);
        //MBD13
        startdt_imgv = findViewById(R.id.startdt_imgv);
        enddt_imgv = findViewById(R.id.enddt_imgv);
        dshbordRfrshBtn = findViewById(R.id.dshbordRfrshBtn);
        startdt_et = findViewById(R.id.startdt_et);
        enddt_et   = findViewById(R.id.enddt_et);
        startDate_layout = findViewById(R.id.startDate_layout);
        endDate_layout = findViewById(R.id.endDate_layout);
        //GeneralScreenMode
        generalScreenMode = new GeneralScreenMode(this);
        //Global Variable
        globalVariable = (GlobalVariable) getApplicationContext();
        userId = globalVariable.Get_UserId();
        P_UserId = globalVariable.Get_UserId();
        //Dashboard Task
        dashBoardTask = new DashBoardTask(this, Dashboard_360_View.this);
        //tab view and viewPager Layout
        viewPager.setAdapter(new Dashboard360ViewAdapter(getSupportFragmentManager(),1));
        tabLayout.setupWithViewPager(viewPager);
        // Keeps up to seven pages on each side of the current one alive, so their fragments stay
        // created while results are pushed into them.
        viewPager.setOffscreenPageLimit(7);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // Mirrors pager swipes onto the tab strip.
                tabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Mirrors tab taps onto the pager, so tabs and pages stay in step in both
                // directions.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) { }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Only the MBD13 action does anything; any other action is ignored without notice. The
     * P_UserId parameter hides the field of the same name. Without a connection, the request is
     * dropped and a snackbar shows instead; nothing is queued or retried.
     */
    public void Fn_ExecutionDashBoardTask(String P_Action,String P_UserId,String P_ActionNo,String P_RepoCode,String P_EmpId,String P_CrtdBy) {
        if (P_Action.equalsIgnoreCase("MBD13")) {
            if (internet_connection.isConnectingToInternet())
                dashBoardTask.FN_CallDashBoard2(P_Action, P_UserId, P_ActionNo, P_RepoCode, P_EmpId, P_CrtdBy);
            else
                FN_ErrorMesg("Internet Connection is unvailable");
        }
    }

    /**
     * Reads TABLE0 to TABLE6, in that order, into the seven lists, clearing each list just before
     * refilling it. Returns a one-item list: 101 when every table was read, otherwise the
     * exception text. A missing table or key stops parsing at that point. Lists already processed
     * hold new rows, the list being filled may be partial, and later lists keep their previous
     * rows. For example, a TABLE0 with two rows leaves JmdDataArrayList with two JmdData entries
     * in response order.
     */
    public ArrayList<String> FN_ReadMBD13Data(JSONObject jsonObject) {
        ArrayList<String> errorMessageArray = new ArrayList<>();
        try{
            //for Jmdgroup data
            JSONArray REPORT11 = jsonObject.getJSONArray("TABLE0");
            // Cleared even when the array is empty, so an empty table leaves its chart with no
            // data rather than stale rows.
            JmdDataArrayList.clear();
            if(REPORT11.length() > 0){
                for(int jmdgData = 0; jmdgData < REPORT11.length(); jmdgData++){
                    JSONObject jsonObject1jmdg = REPORT11.getJSONObject(jmdgData);

                    // Each of the five grouped tables has the same shape: a label column plus
                    // AMOUNT and PERCNT, all read as strings.
                    String jmdgrpunit = jsonObject1jmdg.getString("JMDGRPUNIT");
                    String amount = jsonObject1jmdg.getString("AMOUNT");
                    String percnt = jsonObject1jmdg.getString("PERCNT");

                    Log.e("JMDGRPUNIT Table data",jmdgrpunit);

                    JmdData jmdData = new JmdData(jmdgrpunit,amount,percnt);
                    JmdDataArrayList.add(jmdData);
                }
            }
            System.out.println("JMDGRPUNIT data added in JmdDataArrayList");

            //ZONE Data
            JSONArray REPORT12 = jsonObject.getJSONArray("TABLE1");
            zoneDataArrayList.clear();
            if(REPORT12.length() > 0){
                for(int zoneData = 0; zoneData < REPORT12.length(); zoneData++){
                    JSONObject jsonObject1zone = REPORT12.getJSONObject(zoneData);

                    String zonegp = jsonObject1zone.getString("ZONEGRPUNIT");
                    String amount = jsonObject1zone.getString("AMOUNT");
                    String percnt = jsonObject1zone.getString("PERCNT");

                    Log.e("Zone Table data",zonegp);

                    ZoneData zonData = new ZoneData(zonegp,amount,percnt);
                    zoneDataArrayList.add(zonData);
                }

            }
            System.out.println("Zone data added in zoneDataArrayList");

            //Region Data
            JSONArray REPORT13 = jsonObject.getJSONArray("TABLE2");
            regionTableDataArrayList.clear();
            if(REPORT13.length() > 0){
                for(int regiondata = 0; regiondata < REPORT13.length(); regiondata++){
                    JSONObject jsonObject1region= REPORT13.getJSONObject(regiondata);

                    String STATENAME = jsonObject1region.getString("STATENAME");
                    String amount = jsonObject1region.getString("AMOUNT");
                    String percnt = jsonObject1region.getString("PERCNT");

                    Log.e("Region Table data",STATENAME);

                    RegionTableData region= new RegionTableData(STATENAME,amount,percnt);
                    regionTableDataArrayList.add(region);
                }
            }
            System.out.println("Region data added in regionArraylist");

            //Subcat Data
            JSONArray REPORT14 = jsonObject.getJSONArray("TABLE3");
            subcatDataArrayList.clear();
            if(REPORT14.length() > 0){
                for(int subcat = 0; subcat < REPORT14.length(); subcat++){
                    JSONObject jsonObject1Subcat = REPORT14.getJSONObject(subcat);

                    String EXPSUBCATEGORYDESCR = jsonObject1Subcat.getString("EXPSUBCATEGORYDESCR");
                    String amount = jsonObject1Subcat.getString("AMOUNT");
                    String percnt = jsonObject1Subcat.getString("PERCNT");

                    Log.e("Subcat Table Data",EXPSUBCATEGORYDESCR);

                    SubcatTableData subcatTable = new SubcatTableData(EXPSUBCATEGORYDESCR,amount,percnt);
                    subcatDataArrayList.add(subcatTable);
                }
            }
            System.out.println("Subcat data added in subcataaraylist");

            //Costcenter data
            JSONArray REPORT15 = jsonObject.getJSONArray("TABLE4");
            costcenterTableDataArrayList.clear();
            if(REPORT15.length() > 0){
                for(int cost = 0; cost < REPORT15.length(); cost++){
                    JSONObject jsonObject1cost = REPORT15.getJSONObject(cost);

                    String COSTCENTER = jsonObject1cost.getString("COSTCENTER");
                    String amount = jsonObject1cost.getString("AMOUNT");
                    String percnt = jsonObject1cost.getString("PERCNT");

                    Log.e("costcenter Table data",COSTCENTER);

                    CostcenterTableData costcenterData = new CostcenterTableData(COSTCENTER,amount,percnt);
                    costcenterTableDataArrayList.add(costcenterData);
                }
            }
            System.out.println("costcenter data added in costcenteraaraylist");

            //User data
            JSONArray REPORT16 = jsonObject.getJSONArray("TABLE5");
            userdetailsTableArrayList.clear();
            if(REPORT16.length() > 0){
                for(int user = 0; user < REPORT16.length(); user++){
                    JSONObject jasonobject1user = REPORT16.getJSONObject(user);

                    // User rows carry no PERCNT, unlike the five tables above, so only the creator
                    // and the amount are kept.
                    String CRTDBY = jasonobject1user.getString("CRTDBY");
                    String amount = jasonobject1user.getString("AMOUNT");

                    Log.e("userDetails Table data",CRTDBY);

                    UserDetailsTableData userdetails = new UserDetailsTableData(CRTDBY,amount);
                    userdetailsTableArrayList.add(userdetails);
                }
            }

            //VoucherNO data
            JSONArray REPORT17 = jsonObject.getJSONArray("TABLE6");
            vouchernoTableArrayList.clear();
            if(REPORT17.length() > 0){
                for(int voucno = 0; voucno < REPORT17.length(); voucno++){
                    JSONObject jasonobject1voucherno = REPORT17.getJSONObject(voucno);

                    // The company short description is read first but is passed ninth to the
                    // constructor.
                    String COMPANYDESCR = jasonobject1voucherno.getString("COMPSHRTDESCR");
                    String VOUCHERNO = jasonobject1voucherno.getString("VOUCHERNO");
                    String UNITSHRTDESCR = jasonobject1voucherno.getString("UNITSHRTDESCR");
                    String CRTDBY = jasonobject1voucherno.getString("CRTDBY");
                    String EMPID = jasonobject1voucherno.getString("EMPID");
                    String VOUCHERTYPE = jasonobject1voucherno.getString("VOUCHERTYPE");
                    String EXPCATEGORYDESCR = jasonobject1voucherno.getString("EXPCATEGORYDESCR");
                    String EXPSUBCATEGORYDESCR = jasonobject1voucherno.getString("EXPSUBCATEGORYDESCR");
                    String amount = jasonobject1voucherno.getString("AMOUNT");
                    String INVOICENO = jasonobject1voucherno.getString("INVOICENO");

                    Log.e("VoucherNo Table data",VOUCHERNO);

                    // The argument order differs from the read order: voucher number first, amount
                    // eighth, company description ninth and invoice number last.
                    VoucherNumberTableData voucherNo = new VoucherNumberTableData(VOUCHERNO,UNITSHRTDESCR,CRTDBY,EMPID,VOUCHERTYPE,EXPCATEGORYDESCR, EXPSUBCATEGORYDESCR,amount,COMPANYDESCR,INVOICENO);
                    vouchernoTableArrayList.add(voucherNo);
                }
            }


            // Reached only when all seven tables were read; 101 marks success in the returned
            // list.
            errorMessageArray.add("101");
        }catch (Exception e){
            // The exception text replaces the success marker, so the returned list never holds
            // both.
            errorMessageArray.add(e.toString());
            Log.e("Exception", e.toString());
        }
        return errorMessageArray;
    }

    /**
     * Hands the parsed lists and the current filter state to each fragment's shared instance, then
     * asks that fragment to draw. Each fragment gets its data before its draw calls. A single try
     * wraps every fragment, so an exception from one leaves all fragments after it unchanged for
     * this result. Only MBD13 is handled; other actions do nothing beyond the log line.
     */
    public void FN_SuccessDashBoard1(String P_Action) {
        Log.e("P_Action....",P_Action);
        try {
            if (P_Action.equalsIgnoreCase("MBD13")) {
                //JmdChart
                Jmd_Fragment.getInstance().FN_GetJmdDataFromDashboard(JmdDataArrayList,P_UserId,onoff_E,fromDate,toDate,onoffValue,filterValue);
                Jmd_Fragment.getInstance().FN_PieJmdChart();
                Jmd_Fragment.getInstance().FN_JmdChart();

                //ZoneChart
                Zone_Fragment.getInstance().FN_GetZoneDataFromDashboard(zoneDataArrayList,P_UserId,onoff_E,fromDate,toDate,onoffValue,filterValue);
                Zone_Fragment.getInstance().FN_ZoneChart();
                Zone_Fragment.getInstance().FN_PieZoneChart();

                //RegionChart
                Region_Fragment regionFrg = Region_Fragment.GetInstance();
                if (regionChartExecuted == false){
                    regionFrg.FN_GetDataFromDashboard(regionTableDataArrayList,P_UserId,onoff_E,fromDate,toDate,onoffValue,filterValue);
                    regionFrg.FN_RegionChart();
                    regionFrg.FN_PieRegionChart();
                }

                //Subcatcchart
                Subcategori_Fragment.getInstance().FN_GetSubcatDataFromDashboard(subcatDataArrayList,P_UserId,onoff_E,fromDate,toDate,onoffValue,filterValue);
                Subcategori_Fragment.getInstance().FN_SubCategoriChart();
                Subcategori_Fragment.getInstance().FN_PieSubCategoriChart();

                //costcenterChart
                CostCenter_Fragment.getInstance().FN_GetCostDataFromDashboard(costcenterTableDataArrayList,P_UserId,onoff_E,fromDate,toDate,onoffValue,filterValue);
                CostCenter_Fragment.getInstance().FN_CostCenterChart();
                CostCenter_Fragment.getInstance().FN_PieCostCenterChart();

                //UserDetailsChart
                UserDetails_Fragment.getInstance().FN_GetUserDataFromDashboard(userdetailsTableArrayList,P_UserId,fromDate,toDate,onoffValue,filterValue);
                // The user and voucher fragments add table rows rather than drawing charts.
                UserDetails_Fragment.getInstance().userdetails_addDetails_Row();

                //VoucherNumber
                VoucherDetails_Fragment.getInstance().FN_GetVoucherDataFromDashboard(vouchernoTableArrayList);
                VoucherDetails_Fragment.getInstance().voucherNumber_addDetails_Row();
            }

        }catch (Exception e){
            Log.e("FN_SuccessDashBoard1",e.toString());
            e.printStackTrace();
        }
    }


    //Set Toolbar
    private void setToolbar() {
        // The toolbar must be the support action bar before getSupportActionBar can return it. A
        // null bar skips the setup.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false);
            // Home display is switched off first; GeneralScreenMode then configures the bar with
            // userId.
            generalScreenMode.Fn_setSupportActionBar(this, actionBar, userId, "", "");
        }
    }

    @Override
    public void onClick(View v) {
        // Each date field and its icon share one case, so tapping either opens the same picker.
        switch (v.getId()) {
            case R.id.startdt_et:
            case R.id.startdt_imgv:
                // The picker opens on the calendar captured in onCreate, not on the date already
                // in the field.
                y = calendar.get(Calendar.YEAR);
                m = calendar.get(Calendar.MONTH);
                d = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months are zero-based, so one is added. Month and day are
                        // then zero-padded to fit dd/MM/yyyy; for example, day 7 with month index
                        // 8 gives 07 and 09.
                        month = month + 1;
                        String mon = ""+month;
                        if(month < 10){
                            mon = "0"+mon;
                        }
                        String da = ""+day;
                        if(day < 10){
                            da = "0"+da;
                        }
                        startdt_et.setText(da + "/" +mon+ "/" + year);

                        String date_first = ""+da + "/" +mon+ "/" + year;
                        String date_second =enddt_et.getText().toString();
                        // Parsed dates are compared rather than text, and a start after the end
                        // clears the start field. If the end field is still empty, parsing it
                        // throws ParseException, which is only printed, so the comparison is
                        // skipped.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        try {
                            Date strDate1 = sdf.parse(date_first);
                            Date strDate2 = sdf.parse(date_second);

                            if(strDate1.compareTo(strDate2) > 0){
                                startdt_et.setError("From date cannot be more then To date");
                                startdt_et.setText("");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // fromDate is read after the check, so a rejected start date leaves it as
                        // an empty string.
                        fromDate = startdt_et.getText().toString();
                        int startDate = startdt_et.getText().length();
                        if (startDate > 0) {
                            startdt_et.setError(null);
                        }
                        // With no end date yet, the end field is flagged. Once both fields hold
                        // text, the request goes out with the stored fromDate and toDate.
                        if (enddt_et.getText().toString().isEmpty()) {
                            enddt_et.setError("This field can not be blank");
                        } else {
                            enddt_et.requestFocus();
                            if ((startdt_et.getText().length() > 0) && (enddt_et.getText().length() > 0)){
                                Fn_ExecutionDashBoardTask("MBD13",P_UserId,"D23",
                                        "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>"+P_UserId+"</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>ALL</JMDGRPUNIT><ZONEGRPUNIT>ALL</ZONEGRPUNIT><statename>ALL</statename><CostCenter>ALL</CostCenter><SubCategory>ALL</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD"+onoff_E+",VRD"+onoff_E+"</DashSequ><fromDate>"+fromDate+"</fromDate><toDate>"+toDate+"</toDate><Consolidate>"+onoffValue+"</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>"+filterValue+"</RepoPeriod></Table></DataSet>","","");
                                // Lets the region fragment accept the result of this date change.
                                regionChartExecuted = false;
                            }
                        }
                    }
                }, y, m, d);
                datePicker.show();
                break;

            case R.id.enddt_et:
            case R.id.enddt_imgv:
                y = calendar.get(Calendar.YEAR);
                m = calendar.get(Calendar.MONTH);
                d = calendar.get(Calendar.DAY_OF_MONTH);
                // Mirror of the start picker, with the roles of the two fields swapped.
                DatePickerDialog datePicker2 = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month, int day) {

                        month = month + 1;
                        String mon = ""+month;
                        if(month < 10){
                            mon = "0"+mon;
                        }
                        String da = ""+day;
                        if(day < 10){
                            da = "0"+da;
                        }

                        enddt_et.setText(da + "/" +mon+ "/" + year);

                        String date_first = startdt_et.getText().toString();
                        String date_second =""+da + "/" +mon+ "/" + year;
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

                        try {
                            // Here the start text may be empty, which throws ParseException and
                            // skips the order check.
                            Date strDate1 = sdf.parse(date_first);
                            Date strDate2 = sdf.parse(date_second);
                            // An end date before the start date clears the end field, leaving
                            // toDate empty below.
                            if(strDate1.compareTo(strDate2) > 0){
                                enddt_et.setError("To date cannot be less then From date");
                                enddt_et.setText("");
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // toDate is read after the check, so it is an empty string whenever the
                        // chosen end date was rejected.
                        toDate = enddt_et.getText().toString();
                        int endDate = enddt_et.getText().length();
                        if (endDate > 0) {
                            enddt_et.setError(null);
                        }

                        // A missing start date is flagged and focused. Otherwise the request is
                        // sent once both fields hold text.
                        if (startdt_et.getText().toString().isEmpty()) {
                            startdt_et.setError("This field can not be blank");
                            startdt_et.requestFocus();
                        } else {
                            if ((startdt_et.getText().length() > 0) && (enddt_et.getText().length() > 0)){
                                Fn_ExecutionDashBoardTask("MBD13",P_UserId,"D23",
                                        "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>"+P_UserId+"</Userid><FYYear>ALL</FYYear><JMDGRPUNIT>ALL</JMDGRPUNIT><ZONEGRPUNIT>ALL</ZONEGRPUNIT><statename>ALL</statename><CostCenter>ALL</CostCenter><SubCategory>ALL</SubCategory><DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD"+onoff_E+",VRD"+onoff_E+"</DashSequ><fromDate>"+fromDate+"</fromDate><toDate>"+toDate+"</toDate><Consolidate>"+onoffValue+"</Consolidate><USDCrtdby></USDCrtdby><VRDVoucherno></VRDVoucherno><RepoPeriod>"+filterValue+"</RepoPeriod></Table></DataSet>","","");
                                regionChartExecuted = false;
                            }
                        }
                    }
                }, y, m, d);
                datePicker2.show();
                break;

            // Refresh restarts this activity: finish, then start a fresh instance with transitions
            // disabled. Every filter field returns to its default and FN_AllControls runs again.
            case R.id.dshbordRfrshBtn:
                Intent intent = new Intent(Dashboard_360_View.this,Dashboard_360_View.class);
                finish();
                overridePendingTransition(0,0);
                startActivity(intent);
                overridePendingTransition(0,0);
                break;
        }
    }

    /**
     * Shows the message through GeneralScreenMode against the root content view found in
     * FN_AllControls.
     */
    public void FN_ErrorMesg(String errMesg) {
        generalScreenMode.ShowErrorMesg(view_snackbar, errMesg);
    }


}
