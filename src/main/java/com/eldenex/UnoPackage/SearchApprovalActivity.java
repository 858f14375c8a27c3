/*
 * Screen that collects approval search criteria (company, approval menu, voucher type and an
 * optional voucher filter) and returns them to the calling activity with result code 1. On open it
 * calls delete on the local help table. When online, it runs a background task that calls the help
 * master service for the screen-code column. When the task returns 1001, it reads that column's
 * rows from the local help table into MenuIdData entries and fills the three dropdowns. The same
 * task class also sends a clear-lock request, and the shared V_CallingAction value (FX for the
 * fetch, CL for clear lock) decides both which call the task makes and how onTaskCompleted reports
 * the result. Session timers restart on resume and on every user interaction.
 */
package com.eldenex.UnoPackage;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.MenuIdData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.ApprovalService;
import com.eldenex.WebService.HelpMasterService;
import com.eldenex.adapter.MenuIdListAdapter;
import com.eldenex.database.HelpMasterTable;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Every button of the screen reports to the single onClick below, which dispatches on the view id.
 */
public class SearchApprovalActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    ImageButton helpvoucherno;
    Button btn_refresh,btnsearch,btnclearlock;
    ProgressBar progressBar;
    TextView lbl_error;
    BetterSpinner spncompany,spinnermenuid,spnvouchertype;
    CrossIcon_EditText txtvoucherno;
    LinearLayout liner_progress,liner_view,linear_vouchertype;
    /**
     * Rows read from the help table for exp_screencode, one MenuIdData per row. Several rows can
     * share a menu name: the menu dropdown shows each name once, and the voucher-type dropdown
     * gathers every row with the chosen name.
     */
    ArrayList<MenuIdData> arrayList_menuid = new ArrayList<MenuIdData>();
    MenuIdData menuIdData;
    MenuIdListAdapter menuIdListAdapter;
    ArrayAdapter<String> dataAdapter_company,dataAdapter_approvetype,dataAdapter_vouchertype;
    /**
     * Backing lists of the three dropdown adapters. The adapters are built over these list
     * objects, so the lists are cleared or appended in place rather than replaced.
     */
    List<String> list_company = new ArrayList<>();
    List<String> list_vouchertype = new ArrayList<>();
    List<String> list_approvetype = new ArrayList<>();
    HelpMasterService helpMasterService;
    SessionTimerClass sessionTimerClass;
    boolean active_Task;
    commonsearchapproval_Task commonsearchapproval_task;
    /**
     * Help column that SpinnerLoadData and the background fetch read. Execution resets it to
     * exp_screencode each time it runs.
     */
    String V_ColumnName ="";
    Internet_Connection internet_conn;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    View view,viewforsnackbar;
    ApprovalService approvalService;
    ProgressDialog progressDialog;
    /**
     * V_Company keeps the raw company entry, while the dropdown shows it uppercased.
     * V_CallingAction is read both in doInBackground and in onTaskCompleted, so it must keep the
     * same value from starting a task until that task reports.
     */
    String V_Company = "", V_CallingAction = "";
    /**
     * V_MenuSINo stays "0" until a menu row has been matched; the search button refuses to return
     * while it is "0".
     */
    String V_MenuId="",V_MenuSINo="0",V_MenuName="";
    /**
     * onActivityResult compares against the literal 1001, so that literal and this constant must
     * stay equal.
     */
    public final int HelpMaster_RequestCode = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commmonsearchapproval);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        FN_SetToolbarActionBar();
        // Flag on HelpMasterActivity set while this screen is open; the back button and toolbar
        // navigation clear it before finishing.
        HelpMasterActivity.HelpMasterActivityIsAlive = true;
        globalVariable=(GlobalVariable) getApplicationContext();
        internet_conn=new Internet_Connection(this);
        generalScreenMode=new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);
        view=findViewById(android.R.id.content);
        viewforsnackbar = findViewById(android.R.id.content);
        liner_progress = findViewById(R.id.liner_progress);
        liner_view = findViewById(R.id.liner_view);
        linear_vouchertype = findViewById(R.id.linear_vouchertype);
        progressBar=findViewById(R.id.progressBar);
        btn_refresh = findViewById(R.id.btn_refresh);
        btn_refresh.setOnClickListener(this);
        helpvoucherno = findViewById(R.id.helpvoucherno);
        helpvoucherno.setOnClickListener(this);
        btnsearch = (Button)findViewById(R.id.btnserach);
        btnsearch.setOnClickListener(this);
        lbl_error = findViewById(R.id.lbl_error);
        spncompany = (BetterSpinner)findViewById(R.id.spncompany);
        spinnermenuid = (BetterSpinner)findViewById(R.id.spinnermenuid);
        spnvouchertype = (BetterSpinner)findViewById(R.id.spnvouchertype);

        txtvoucherno = (CrossIcon_EditText)findViewById(R.id.txtvoucherno);
        // Returning false lets the editor's default action handling still run.
        txtvoucherno.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        // Runs before the first fetch, so it happens before any help rows are read for the
        // dropdowns.
        fn_clearMasterData();
        // The dropdowns are filled only after this fetch reports success in onTaskCompleted.
        Execution();
    }


    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Stopping and starting again on every touch or key measures inactivity from the latest
        // interaction.
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionTimerClass bound to this activity is created on each resume before the
        // timer restarts.
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity", "onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }


    public void FN_SetToolbarActionBar(){

        setSupportActionBar(toolbar);        // setting the actionbar
        // The getDrawable overload taking a theme exists only from API 21 (Lollipop), so older
        // devices use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_24dp, null));
        }
        else
        {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_24dp));
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.actionbartitletextcolor));
        // to place back arrow image in toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The clear-lock button stays hidden until the first fetch succeeds; onTaskCompleted makes
        // it visible.
        btnclearlock = (Button)findViewById(R.id.btnclearlock);
        btnclearlock.setOnClickListener(this);
        btnclearlock.setVisibility(View.GONE);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation click behaves the same as onBackPressed.
                HelpMasterActivity.HelpMasterActivityIsAlive = false;
                commonsearchapproval_task = new commonsearchapproval_Task(SearchApprovalActivity.this);
                if(commonsearchapproval_task.isCancelled())
                {
                    commonsearchapproval_task.cancel(true);
                }
                finish();
            }
        });

    }


    /**
     * Runs on the UI thread after the fetch returns 1001. It builds the approval-type list from
     * the help table, fills the company list from the global string, wires the three dropdowns and
     * preselects defaults. An exception is logged and leaves the dropdowns as far as they had got.
     */
    public  void LoadfirstTimeData(){
        liner_view.setVisibility(View.VISIBLE);
        String[] ListItem;
        try {
            // V_ColumnName is exp_screencode here because Execution set it, so this fills
            // arrayList_menuid and list_approvetype.
            SpinnerLoadData(V_ColumnName);

            // Load Company



            Log.e("Step 1", "===============");
            // Companies arrive as one ';'-separated string, e.g. "abc;xyz" gives entries abc and
            // xyz, which are appended to list_company.
            ListItem = globalVariable.Get_Company().split(";");
            for (int i = 0; i < ListItem.length; i++) {
                list_company.add(ListItem[i]);
            }

            dataAdapter_company = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, list_company);
            dataAdapter_company
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spncompany.setAdapter(dataAdapter_company);

            spncompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.e("Position", String.valueOf(position));
                    spncompany.setError(null);
                    // V_Company keeps the raw entry; clear lock sends V_Company, while search
                    // sends the displayed uppercase text.
                    V_Company=  list_company.get(position);
                }
            });

            // split always returns at least one element, so entry 0 exists and becomes the default
            // company.
            V_Company=  list_company.get(0);
            spncompany.setText(V_Company.toUpperCase().toString());

            Log.e("Step 2", "===============");
            dataAdapter_approvetype = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, list_approvetype);
            dataAdapter_approvetype
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnermenuid.setAdapter(dataAdapter_approvetype);
    // here we will onclick to load data vouchertype
            spinnermenuid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Log.e("Position", String.valueOf(position));
                    spinnermenuid.setError(null);
                    MenuIdData data;
                    // Matches the chosen name against the menu rows, ignoring case. The first
                    // matching row supplies the serial number, name and id, and its name reloads
                    // the voucher types. If no row matches, the previous values stay.
                    for(int k=0;k<arrayList_menuid.size();k++)
                    {
                        data=arrayList_menuid.get(k);
                        if(list_approvetype.get(position).toLowerCase().equals(data.getMenuName().toLowerCase()))
                        {
                            V_MenuSINo=String.valueOf(data.getMenuSlNo());
                            V_MenuName=data.getMenuName().toString();
                            V_MenuId=data.getMenuId().toString();
                            Log.e("V_MenuSINo", V_MenuSINo);
                            Log.e("getMenuName",data.getMenuName().toString());
                            FN_LoadVocuherTypeData(data.getMenuName());
                            break;
                        }
                    }
                }
            });

            // A default is chosen only when there are two or more approval types; with exactly
            // one, nothing is preselected and V_MenuSINo stays "0" until the user picks. The text
            // is set to ALL, and the menu fields come from entry 0, which is ALL whenever
            // SpinnerLoadData added it.
            if(list_approvetype.size() > 1)
            {
                spinnermenuid.setText("ALL");
                MenuIdData data2;
                for(int k=0;k<arrayList_menuid.size();k++)
                {
                    data2=arrayList_menuid.get(k);
                    if(list_approvetype.get(0).toLowerCase().equals(data2.getMenuName().toLowerCase()))
                    {
                        V_MenuSINo=String.valueOf(data2.getMenuSlNo());
                        V_MenuName=data2.getMenuName().toString();
                        V_MenuId=data2.getMenuId().toString();
                        Log.e("V_MenuSINo", V_MenuSINo);
                        Log.e("getMenuName",data2.getMenuName().toString());
                        FN_LoadVocuherTypeData(data2.getMenuName());
                        break;
                    }
                }
            }

            Log.e("Step 3", "===============");
            // Rebuilds the voucher adapter over list_vouchertype, which FN_LoadVocuherTypeData may
            // already have filled just above.
            dataAdapter_vouchertype = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, list_vouchertype);
            dataAdapter_vouchertype
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnvouchertype.setAdapter(dataAdapter_vouchertype);

            spnvouchertype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    spnvouchertype.setError(null);
                }
            });

        }
        catch (Exception ex)
        {
            Log.e("Error LoadfirstTimeData",ex.toString());
        }
    }

    /**
     * Replaces list_vouchertype with the uppercased voucher types of every menu row whose name
     * equals _MenuName ignoring case; e.g. rows SALES/inv and sales/crn, chosen as SALES, give INV
     * and CRN. With exactly one type, that type is filled in and its row hidden; with zero or
     * several types, the row is shown.
     */
    public  void FN_LoadVocuherTypeData(String _MenuName)
    {
        try
        {

            list_vouchertype.clear();
            // Clearing the text keeps a voucher type from the previously chosen menu from being
            // submitted.
            spnvouchertype.setText("");
            // Load Voucher Type
            MenuIdData data;
            for(int k=0;k<arrayList_menuid.size();k++) {
                data = arrayList_menuid.get(k);

                if (_MenuName.toLowerCase().equals(data.getMenuName().toLowerCase())) {
                    list_vouchertype.add(data.getVoucherType().toUpperCase());
                }
            }

            Log.e("Size",String.valueOf(list_vouchertype.size()));
            dataAdapter_vouchertype = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, list_vouchertype);
            dataAdapter_vouchertype
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnvouchertype.setAdapter(dataAdapter_vouchertype);
            if(list_vouchertype.size()==1)
            {
                spnvouchertype.setText(list_vouchertype.get(0).toString());
                linear_vouchertype.setVisibility(View.GONE);
            }
            else
            {
                linear_vouchertype.setVisibility(View.VISIBLE);
            }

        }
        catch (Exception ex)
        {
            Log.e("Error LoadVocuherData",ex.toString());
        }
    }

    @Override
    public void onBackPressed() {
        try{
            HelpMasterActivity.HelpMasterActivityIsAlive = false;
            commonsearchapproval_task = new commonsearchapproval_Task(SearchApprovalActivity.this);
            if(commonsearchapproval_task.isCancelled())
            {
                commonsearchapproval_task.cancel(true);
            }
            finish();
        }
        catch (Exception ex)
        {
            Log.e("Error onBackPressed",ex.toString());
        }

    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId())
            {
                case R.id.btn_refresh:
                    // Menu rows are cleared so the next successful load does not add them a second
                    // time. Execution then hides the refresh button again.
                    arrayList_menuid.clear();
                    btn_refresh.setVisibility(View.VISIBLE);
                    Execution();
                    break;
                case R.id.btnclearlock:
                    // Reset here; the dialog's Yes button sets CL just before starting the task.
                    V_CallingAction = "";
                    FN_ClearLock();
                    break;
                case R.id.btnserach:
                    Log.e("spncompany ",String.valueOf(spncompany.getPosition()));
                   // Checks company, approval type, voucher type and menu serial in that order;
                   // the first failure shows its message and nothing is returned.
                   if(spncompany.getText().length()==0)
                   {
                       spncompany.setError("Please Select Company");
                   }
                   else if(spinnermenuid.getText().length()==0)
                   {
                       spinnermenuid.setError("Please Select Approve Type...");
                   }
                   else if(spnvouchertype.getText().length()==0)
                   {
                       spnvouchertype.setError("Please Select Voucher Type");
                   }
                   else if(V_MenuSINo.equals("0"))
                   {
                       // "0" means no menu row has been matched, so there is no serial to send.
                       Toast.makeText(this, "Invalid MenuId...", Toast.LENGTH_SHORT).show();
                   }
                   else
                   {
                       Log.e("V_MenuSINosdesfrgerg",V_MenuSINo);
                       // Extras are read back by exact key, so spellings such as VocuherType must
                       // stay as they are.
                       Intent intent = new Intent(SearchApprovalActivity.this, commonapprovalActivity.class);
                       intent.putExtra("Company", spncompany.getText().toString());
                       intent.putExtra("MenuId", V_MenuId.toString());
                       intent.putExtra("MenuSlNo", V_MenuSINo.toString());
                       intent.putExtra("MenuName", V_MenuName.toString());
                       intent.putExtra("VocuherType", spnvouchertype.getText().toString());
                       intent.putExtra("FilterBy", txtvoucherno.getText().toString());
                       // Returns result code 1 with the criteria to the caller and closes this
                       // screen.
                       setResult(1,intent);
                       finish();
                   }
                    break;
                case R.id.spinnermenuid:
                     if(spncompany.getText().length()==0)
                    {
                        spncompany.setError("Please Select Company...");
                    }
                   else if(list_approvetype.size()==0)
                    {
                        // With no approval types loaded, the menu rows are cleared and the fetch
                        // runs again.
                        spinnermenuid.setError("Loading...");
                        arrayList_menuid.clear();
                        V_ColumnName="exp_screencode";
                         Execution();
                    }
                    else
                    {
                        Log.e("Position","====");
                    }
                    break;
                case R.id.helpvoucherno:
                     // Opens HelpMasterActivity to look up filter values for the current company,
                     // menu serial, voucher type and user; the choice comes back in
                     // onActivityResult with Target "Filteration".
                     Intent intent = new Intent(SearchApprovalActivity.this, HelpMasterActivity.class);
                    intent.putExtra("Target", "Filteration");
                    intent.putExtra("ColumnName", "EXP_Filteration");
                    // The typed text is sent with % appended, e.g. "INV12" is sent as "INV12%".
                    intent.putExtra("pValue", txtvoucherno.getText().toString()+"%");
                    intent.putExtra("ParamStr1", spncompany.getText().toString());
                    intent.putExtra("ParamStr2", "Execute");
                    intent.putExtra("ParamStr3", V_MenuSINo.toString());
                    intent.putExtra("FltrColumn", "ALL");
                    intent.putExtra("ParamStr4", spnvouchertype.getText().toString());
                    intent.putExtra("ParamStr5", "ALL");
                    intent.putExtra("ParamStr6", globalVariable.Get_UserId().toString());
                    intent.putExtra("OnlineOffline", "Online");
                    startActivityForResult(intent, HelpMaster_RequestCode);
                    break;
                case R.id.spnvouchertype:
                     // Voucher types need an approval type first. If the list is empty, the fetch
                     // runs again, and Execution resets V_ColumnName to exp_screencode before
                     // starting it.
                     if(spinnermenuid.getText().length()==0)
                    {
                        spinnermenuid.setError("Please Select Approve Type...");
                    }
                     else if(list_vouchertype.size()==0)
                     {
                         spnvouchertype.setError("Loading...");
                         V_ColumnName="exp_vouchertypeapp";
                         Execution();
                     }
                    break;
            }
        }
        catch (Exception ex)
        {
            Log.e("Error onClick",ex.toString());
        }
    }


    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data)
    {
        super.onActivityResult(requestCode,resultCode,data);
        try {
            // result returned by the help master lookup
            Log.e("requestCode",String.valueOf(requestCode));
            Log.e("resultCode",String.valueOf(resultCode));

            // Accepts only this screen's request code together with result code 1. A null data
            // intent throws here and is caught and logged below.
            if (requestCode == 1001 && resultCode == 1) {
                Log.e("onActivityResult1","====================");
                String Target = data.getStringExtra("Target");
                HelpmasterData _helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");

                // The target is compared in lower case, so "Filteration" matches. Col1 of the
                // chosen row becomes the filter text.
                switch (Target.toLowerCase().toString()) {

                    case "filteration":
                        txtvoucherno.setText(_helpmasterData.getV_Col1().toString());
                        break;
                }
            }
        }
        catch (Exception ex)
        {
            Log.e("Catch Ex",ex.toString());

        }
    }

    /**
     * Checks connectivity before asking and again when Yes is pressed, since the connection can
     * drop while the dialog is open. The progress dialog cannot be cancelled, so it stays until
     * onTaskCompleted dismisses it in the CL branch.
     */
    public void FN_ClearLock(){
        try {
            if (!internet_conn.isConnectingToInternet()) {
                generalScreenMode.ShowErrorMesg(viewforsnackbar, "Internet Connection UnAvailable...");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Clear Lock");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (internet_conn.isConnectingToInternet()) {
                            progressDialog = new ProgressDialog(SearchApprovalActivity.this);
                            progressDialog.setMessage("Clearing Lock...");
                            progressDialog.setCancelable(false);
                            progressDialog.setCanceledOnTouchOutside(false);
                            progressDialog.show();
                            // Set before the task is created because doInBackground reads it on
                            // the worker thread.
                            V_CallingAction = "CL";
                            commonsearchapproval_task = new commonsearchapproval_Task(SearchApprovalActivity.this);
                            // The thread-pool executor runs this task alongside other AsyncTasks
                            // instead of queuing it behind them on the serial default.
                            commonsearchapproval_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                        } else {
                            generalScreenMode.ShowErrorMesg(viewforsnackbar, "Internet Connection UnAvailable...");
                        }
                    }
                });

                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });


                builder.create().show();
            }
        }
        catch (Exception ex)
        {
            Log.e("Error approverejectdia",ex.toString());
            generalScreenMode.ShowErrorMesg(viewforsnackbar,ex.toString());
        }
    }

    /**
     * Starts the FX fetch of the screen-code column when online. Offline, it shows the message and
     * the refresh button instead.
     */
    public void Execution()
    {
        liner_progress.setVisibility(View.VISIBLE);
        lbl_error.setVisibility(View.GONE);
        btn_refresh.setVisibility(View.GONE);
        V_CallingAction="";
        V_ColumnName ="exp_screencode";
        if (internet_conn.isConnectingToInternet()) {
            progressBar.setVisibility(View.VISIBLE);
            try
            {
                V_CallingAction="FX";
                commonsearchapproval_task = new commonsearchapproval_Task(SearchApprovalActivity.this);
                commonsearchapproval_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
            catch (Exception ex)
            {
                Log.e("Error Execution",ex.toString());
            }
        } else {
            progressBar.setVisibility(View.GONE);
            lbl_error.setVisibility(View.VISIBLE);
            btn_refresh.setVisibility(View.VISIBLE);
            lbl_error.setText("Internet Connection UnAvailable...");

        }
    }

    /**
     * Reads the help rows for ColumnName; for exp_screencode it then appends the distinct
     * uppercase menu names to list_approvetype. E.g. names sales, ALL, sales and Purchase give ALL
     * first, then SALES and PURCHASE.
     */
    public void SpinnerLoadData(String ColumnName) {
        try {

            fn_HelpData(ColumnName);
            List list = new ArrayList();

            if (ColumnName.toLowerCase().equals("exp_screencode"))
            {
                MenuIdData data;
                for(int k=0;k<arrayList_menuid.size();k++)
                {
                    data=arrayList_menuid.get(k);
                    Log.e("getMenuName",data.getMenuName().toString());
                    list.add(data.getMenuName().toUpperCase().toString());
                }

                // distinct menu names, with "ALL" placed first when present
                HashSet hashSet = new HashSet(list);
                // The check runs on the joined text such as "[SALES, ALL]", so any name containing
                // ALL, e.g. SMALL, also puts ALL first.
                if(list.toString().toUpperCase().contains("ALL"))
                {
                    list_approvetype.add("ALL");
                }
                // HashSet iteration order is unspecified, so the names after ALL come in no fixed
                // order.
                Iterator iterator = hashSet.iterator();
                while (iterator.hasNext()) {
                    Object e = iterator.next();
                    if(!(e.toString().toUpperCase().equals("ALL")))
                    {
                        list_approvetype.add(e.toString());
                    }
                }
            }
            else if (ColumnName.toLowerCase().equals("exp_vouchertypeapp"))
            {

            }

        } catch (Exception ex) {
            Log.e("Error SpinnerLoadData", ex.toString());
        }

    }

    /**
     * The Range suppression silences the lint warning that getColumnIndex can return -1. Each
     * row's Col1 to Col4 are passed in order to fn_LoadList.
     */
    @SuppressLint("Range")
    public void fn_HelpData(String ColumnName) {
        try {

            HelpMasterTable helpMasterTable = new HelpMasterTable(this);
            helpMasterTable.openToRead();
            Cursor cursor;

            cursor = helpMasterTable.Get_helpData(ColumnName);

            int RowCount = cursor.getCount();

            if (cursor != null && (RowCount > 0))//check cursor empty or not
            {
                cursor.moveToFirst();

                for (int i = 0; i < RowCount; i++) {

                    fn_LoadList(ColumnName, cursor.getString(cursor.getColumnIndex("Col1")),
                            cursor.getString(cursor.getColumnIndex("Col2")),
                            cursor.getString(cursor.getColumnIndex("Col3")),
                            cursor.getString(cursor.getColumnIndex("Col4")));
                    cursor.moveToNext();
                }
                cursor.close();
            }
            helpMasterTable.close();
        } catch (Exception ex) {
            Log.e("Error fn_HelpData", ex.toString());
        }
    }

    public void fn_clearMasterData() {
        try {
            HelpMasterTable helpMasterTable = new HelpMasterTable(this);
            helpMasterTable.openToRead();
            helpMasterTable.delete();
            helpMasterTable.close();

        } catch (Exception ex) {
            Log.e("Error clearMasterData", ex.toString());
        }
    }

    /**
     * Compares ColumnName with exact case, unlike SpinnerLoadData, which lowercases it.
     * Screen-code rows become MenuIdData entries, and voucher-type rows add only Col1.
     */
    public void fn_LoadList(String ColumnName, String _Col1,
                            String _Col2, String _Col3, String _Col4) {

        try {

            if (ColumnName.equals("exp_screencode")) {

                menuIdData = new MenuIdData(_Col1,_Col2,_Col3,_Col4);
                arrayList_menuid.add(menuIdData);
            }
            else if (ColumnName.equals("exp_vouchertypeapp")) {

                        list_vouchertype.add(_Col1);
            }
        } catch (Exception ex) {
            Log.e("Error fn_LoadList", ex.toString());
        }
    }

//    ############# Search Voucher Data Start
private class commonsearchapproval_Task extends AsyncTask<Void, Void, Void> {

    /**
     * auth holds the raw service reply; it stays null if the call threw or the action matched
     * neither branch, and onTaskCompleted turns null into "".
     */
    SearchApprovalActivity activity;
    String auth;
    boolean completed;

    protected commonsearchapproval_Task(SearchApprovalActivity activity) {
        this.activity = activity;
        // Sets the outer activity's active_Task flag whenever a task object is built.
        active_Task = true;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Void doInBackground(Void... params) {
        try {
       // The action chooses the call. The screen-code fetch passes "Execute", the user id and
       // "MB"; the voucher-type fetch passes the user id, menu serial and company. Exceptions are
       // logged and leave auth null.
       if(V_CallingAction.toUpperCase().toString().equals("FX")) {
            helpMasterService = new HelpMasterService(getApplicationContext());
            if(V_ColumnName.equals("exp_screencode")) {
                auth = helpMasterService.HelpMaster(V_ColumnName, "%", "Execute", globalVariable.Get_UserId().toString(), "MB", "ALL", 0, 100000, "", "", "");
            }
            else if(V_ColumnName.equals("exp_vouchertypeapp"))
            {
                auth = helpMasterService.HelpMaster(V_ColumnName, "%", globalVariable.Get_UserId().toString(),V_MenuSINo, V_Company, "ALL", 0, 100000, "", "", "");
            }
        }
        else if(V_CallingAction.toUpperCase().toString().equals("CL")) {
           approvalService =new ApprovalService(SearchApprovalActivity.this);
           // Clear lock sends CL with the raw V_Company and the user id.
           auth=approvalService.ApproveReject_Voucher("CL","",V_Company,"","","",globalVariable.Get_UserId());
        }
        }
        catch (Exception e)
        {
            Log.e("Error doInBackground", e.toString());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the UI thread, so the result is handed to the activity there.
        completed = true;
        notifyActivityTaskCompleted();
    }

    private void notifyActivityTaskCompleted() {
        Log.e("notifyActivityTaskComp","=======================");
        if (null != activity) {
            activity.onTaskCompleted(auth);
        }
    }

    private void setActivity(SearchApprovalActivity activity) {
        Log.e("setActivity","=============================");
        this.activity = activity;
        if (completed) {

            notifyActivityTaskCompleted();
        }
    }

}

    /**
     * Sorts the reply into empty, a timeout (text containing SocketTimeoutException in any case),
     * the exact success code 1001, or anything else. Each branch reports according to
     * V_CallingAction: FX on the progress area, CL by dismissing the dialog and showing a
     * snackbar.
     */
    private void onTaskCompleted(String result)
    {
        if (result == null) {
            result = "";
        }
        Log.e("result",result);
        // Checks the task held in the field, which is the one most recently created.
        if (!commonsearchapproval_task.isCancelled())
        {
            try {
                // For an empty reply during FX, the error label is shown with blank text, together
                // with the refresh button.
                if (result.length() == 0) {
                    Log.e("Custom Error", result.toString());
                    if (V_CallingAction.toUpperCase().toString().equals("FX")) {
                        progressBar.setVisibility(View.GONE);
                        lbl_error.setVisibility(View.VISIBLE);
                        btn_refresh.setVisibility(View.VISIBLE);
                        lbl_error.setText(result.toString().trim());
                    }
                    else if (V_CallingAction.toUpperCase().toString().equals("CL")) {
                        progressDialog.dismiss();
                        generalScreenMode.ShowErrorMesg(viewforsnackbar, result.toString().trim());
                    }
                } else {
                    if (result.toUpperCase().toString().contains("SOCKETTIMEOUTEXCEPTION")) {
                        Log.e("Custom Error", result.toString());
                        if (V_CallingAction.toUpperCase().toString().equals("FX")) {
                            progressBar.setVisibility(View.GONE);
                            lbl_error.setVisibility(View.VISIBLE);
                            btn_refresh.setVisibility(View.VISIBLE);
                            lbl_error.setText("Request Time Out.Try Again...");
                        }
                        else if (V_CallingAction.toUpperCase().toString().equals("CL")) {
                            progressDialog.dismiss();
                            generalScreenMode.ShowErrorMesg(viewforsnackbar, "Request Time Out.Try Again...");
                        }
                    } else {

                            // Only the exact string 1001 counts as success; e.g. "1001 " with a
                            // trailing space goes to the error branch and is shown trimmed.
                            if (result.equals("1001"))
                            {
                                Log.e("Result", "Sending Pin Code");
                                if (V_CallingAction.toUpperCase().toString().equals("FX")) {
                                    liner_progress.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.GONE);
                                    lbl_error.setVisibility(View.GONE);
                                    btn_refresh.setVisibility(View.GONE);
                                    Log.e("Result", "Sending Pin Code");
                                    // The only place the dropdowns are filled, so they appear only
                                    // after a successful fetch.
                                    LoadfirstTimeData();
                                    btnclearlock.setVisibility(View.VISIBLE);
                                }
                                else if (V_CallingAction.toUpperCase().toString().equals("CL")) {
                                    progressDialog.dismiss();
                                    generalScreenMode.ShowMesg(viewforsnackbar,"Lock Cleared...");
                                }
                            }
                            else {
                                Log.e("Custom Error", result.toString());
                                if (V_CallingAction.toUpperCase().toString().equals("FX")) {
                                    progressBar.setVisibility(View.GONE);
                                    lbl_error.setVisibility(View.VISIBLE);
                                    btn_refresh.setVisibility(View.VISIBLE);
                                    lbl_error.setText(result.toString().trim());
                                }
                                else if (V_CallingAction.toUpperCase().toString().equals("CL")) {
                                    progressDialog.dismiss();
                                    generalScreenMode.ShowErrorMesg(viewforsnackbar, result.toString().trim());
                                }
                            }

                       }
                    }
                }
                catch (Exception e)
                {
                    // An exception in the branches above is reported as a failure that shows the
                    // raw reply text.
                    Log.e("Error onTaskCompleted",e.toString());
                    Log.e("Custom Error",result.toString());
                    if (V_CallingAction.toUpperCase().toString().equals("FX")) {
                        progressBar.setVisibility(View.GONE);
                        lbl_error.setVisibility(View.VISIBLE);
                        btn_refresh.setVisibility(View.VISIBLE);
                        lbl_error.setText(result.toString().trim());
                    }
                    else if (V_CallingAction.toUpperCase().toString().equals("CL")) {
                        progressDialog.dismiss();
                        generalScreenMode.ShowErrorMesg(viewforsnackbar, result.toString().trim());
                    }
                }
            }
        }


}
