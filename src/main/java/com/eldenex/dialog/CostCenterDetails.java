/*
 * Shows the cost-center split for one voucher: it reads the voucher's details from the launching
 * intent, posts them as JSON to the FN_CostCenter service, and lists the parsed rows in a
 * RecyclerView. Control flows from onCreate through execution to CostCenterTask, whose
 * doInBackground calls FN_CostCenterDetail and then Fn_DataInFetching. onPostExecute hands the
 * status list to onTaskCompleted on the UI thread. The two CostCenterData lists and jObject are
 * written on the background thread and read only after completion, so the adapter must be built
 * after the task ends. Save returns the edited list to the caller as the activity result; touches
 * and resumes restart the shared session timer.
 */
package com.eldenex.dialog;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.CostCenterData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.WebService.WebService;
import com.eldenex.adapter.CostCenterDetailsAdapter;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Handles clicks on the refresh and save buttons itself, so both buttons route into onClick.
 */
public class CostCenterDetails extends AppCompatActivity implements View.OnClickListener {

    Internet_Connection internet_connection;
    WebService webService;
    SessionTimerClass sessionTimerClass;
    boolean active_Task;
    View view_snackBar;
    GeneralScreenMode generalScreenMode;
    final int TimeOut = 8000;
    /**
     * Holds the full rows parsed from TABLE0. The list is cleared and refilled on each fetch, can
     * be edited in place through updateCostCenterArrayList, and is the list that save sends back.
     */
    ArrayList<CostCenterData> costCenterDataArrayList = new ArrayList<>();
    /**
     * Holds rows parsed from TABLE1. Only the key, the five percentages and RCMAPPLICABLE are set;
     * every other field is an empty string.
     */
    ArrayList<CostCenterData> costCenterDataArrayListAmountBased = new ArrayList<>();
    GlobalVariable globalVariable;
    ProgressDialog progressDialog;
    /**
     * Request parameters that onCreate overwrites with intent extras; a missing key leaves null
     * rather than these defaults, because Bundle.getString returns null when no mapping exists.
     */
    String V_UserId = "", V_UtilityId = "", V_Amount = "", V_InvoiceDate = "", V_VoucherNo = "", V_PayToId = "", V_GSTNo = "", V_HSNNo = "", V_Unit = "", V_Mode = "";
    String V_screenAction = "", V_Addition = "0.00", V_Deduction = "0.00", V_Company = "", V_RecrUnit = "";
    String V_spAction;
    /**
     * Last parsed service reply. FN_CostCenterDetail must assign it before Fn_DataInFetching runs,
     * because the latter reads the tables from this field rather than from a parameter.
     */
    JSONObject jObject = null;
    Bundle bundle;
    TableRow tableRow;
    /**
     * Target table for addHeader_Row and addDetails_Row, bound to R.id.tbl_CostCenter in
     * FN_Controls.
     */
    TableLayout tbl_userlog;
    LinearLayout tableLinearLayout;
    LinearLayout liner_progress;
    TextView lbl_error;
    Button btn_refresh, btnsave;
    ScrollView scrollView;
    ProgressBar progressBar;
    /**
     * The most recent fetch. execution replaces it on every run, and onTaskCompleted checks this
     * instance for cancellation.
     */
    CostCenterTask costCenterTask;
    CostCenterDetailsAdapter costCenterDetailsAdapter;
    RecyclerView recycler_CostCenterDetail;
    CostCenterData costCenterData;

    /**
     * Extras are read before setToolbar because the title uses V_UserId. FN_Controls must run
     * before fn_EnableDisableCnt and execution, since both touch the bound views.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cost_center_detail);

        internet_connection = new Internet_Connection(CostCenterDetails.this);
        sessionTimerClass = new SessionTimerClass(this);
        generalScreenMode = new GeneralScreenMode(CostCenterDetails.this);
        webService = new WebService(CostCenterDetails.this);

        globalVariable = (GlobalVariable) getApplicationContext();
        // This value is replaced three lines later by the "UserId" extra, so the extra is what the
        // toolbar and the request use.
        V_UserId = globalVariable.Get_UserId().toString();
        // The activity must be started with extras; if getExtras returns null, the first getString
        // call throws.
        bundle = getIntent().getExtras();

        V_UserId = bundle.getString("UserId");
        V_UtilityId = bundle.getString("Utilityid");
        V_Amount = bundle.getString("Amount");
        V_InvoiceDate = bundle.getString("InvoiceDate");
        V_VoucherNo = bundle.getString("VoucherNo");
        V_PayToId = bundle.getString("PayToId");
        V_GSTNo = bundle.getString("GSTNo");
        V_HSNNo = bundle.getString("HSNNo");
        V_Unit = bundle.getString("Unit");
        // Must not be null, because fn_EnableDisableCnt calls toUpperCase on it.
        V_Mode = bundle.getString("Mode");
        V_Addition = bundle.getString("Addition");
        V_Deduction = bundle.getString("Deduction");
        V_spAction = bundle.getString("spAction");
        V_screenAction = bundle.getString("screenAction");
        V_Company = bundle.getString("Company");
        V_RecrUnit = bundle.getString("RecrUnit");

        setToolbar();
        FN_Controls();

        // Applies the save-button visibility before the fetch starts. execution then hides the
        // button again until a successful reply re-applies this rule.
        fn_EnableDisableCnt(V_Mode);
         execution();
    }

    /**
     * Turns off the home icon and sets the title "Cost Center Details" through GeneralScreenMode,
     * passing the current user id.
     */
    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(CostCenterDetails.this, actionbar, V_UserId, "Cost Center Details", "");
    }

    /**
     * Binds every view the other methods use. The scroll view id comes from the ucrop library's R
     * class rather than the app's own R.
     */
    public void FN_Controls() {
        view_snackBar = (View) findViewById(android.R.id.content);
        tableLinearLayout = (LinearLayout) findViewById(R.id.tableLinearLayout);
        liner_progress = (LinearLayout) findViewById(R.id.liner_progress);
        scrollView = (ScrollView) findViewById(com.yalantis.ucrop.R.id.scrollView);
        tbl_userlog = (TableLayout) findViewById(R.id.tbl_CostCenter);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        lbl_error = (TextView) findViewById(R.id.lbl_error);
        btn_refresh = (Button) findViewById(R.id.btn_refresh);
        btnsave = (Button) findViewById(R.id.btnsave);
        btnsave.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);

        recycler_CostCenterDetail = (RecyclerView) findViewById(R.id.recycler_CostCenterDetail);
    }

    /**
     * Builds a fresh adapter and layout manager. It passes both list fields and the mode and
     * action strings, and is called only from onTaskCompleted once the lists are filled; each call
     * replaces the previous adapter.
     */
    public void FN_CostCenterAdapter() {
        costCenterDetailsAdapter = new CostCenterDetailsAdapter(this, costCenterDataArrayList, costCenterDataArrayListAmountBased, V_Mode, V_spAction, V_screenAction);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_CostCenterDetail.setLayoutManager(mLayoutManager);
        recycler_CostCenterDetail.setItemAnimator(new DefaultItemAnimator());
        recycler_CostCenterDetail.setAdapter(costCenterDetailsAdapter);
    }

    /**
     * Any touch or key event restarts the static session timer; stopping it first keeps one
     * countdown running.
     */
    @Override  public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimerClass.stopTimer();  // stoping timer
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    /**
     * Re-creates the timer holder with this activity before restarting the static timer, so the
     * restarted countdown is tied to the screen now in front.
     */
    @Override protected void onResume() {
        super.onResume();
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity", "onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    /**
     * When a connection is available, it hides refresh, error and save, shows the progress row,
     * and starts a new CostCenterTask. Otherwise it shows the offline message and the refresh
     * button, which calls this method again.
     */
    private void execution() {
        if (internet_connection.isConnectingToInternet()) {
            liner_progress.setVisibility(TableLayout.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            btn_refresh.setVisibility(View.GONE);
            lbl_error.setVisibility(View.GONE);
            btnsave.setVisibility(View.GONE);
            costCenterTask = new CostCenterTask(CostCenterDetails.this);
            costCenterTask.execute();
        } else {
            Log.e("Internet", "==================");
            progressBar.setVisibility(View.GONE);
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText("Internet Connection UnAvailable...");
            btn_refresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one header row of 15 titles split by 14 dividers. The order matches the values that
     * addDetails_Row writes per row.
     */
    public void addHeader_Row() {
        tableRow = new TableRow(this);
        tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        tableRow.setBackgroundResource(R.drawable.tablerow_border);
        tableRow.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        tableRow.addView(addHeader_Text("Unit"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("Amount"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("Utility Id"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("Percentage"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("GSTPercent"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("GSTAmount"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("CGSTPercent"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("CGSTAmount"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("SGST_UGSTPercent"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("SGST_UGSTAmount"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("IGSTPercent"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("IGSTAmount"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("CESSPercent"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("CESSAmount"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("Total"));
        tbl_userlog.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Header cell: white, bold, centered text with 10 px side and 15 px top and bottom padding.
     */
    public TextView addHeader_Text(String VText) {
        TextView textview = new TextView(this);
        textview.setText(VText);
        textview.setTextColor(Color.WHITE);
        textview.setGravity(Gravity.CENTER);
        textview.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
        textview.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        textview.setPadding(10, 15, 10, 15);
        return textview;
    }

    /**
     * Column divider: a black view 3 px wide that stretches to the row height.
     */
    public View addDivider() {
        View view = new View(this);
        view.setLayoutParams(new TableRow.LayoutParams(3, TableRow.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    /**
     * Writes one table row per entry of costCenterDataArrayList. The local V_ variables shadow the
     * activity fields of the same names, so those fields are left untouched.
     */
    public void addDetails_Row() {
        CostCenterData costCenterData;
        for (int i = 0; i < costCenterDataArrayList.size(); i++) {
            String V_Unit, V_Amount, V_UtilityId, V_Percentage, V_GSTPercent, V_GSTAmount, V_CGSTPercent, V_CGSTAmount, V_SGST_UGSTPercent;
            String V_SGST_UGSTAmount, V_IGSTPercent, V_IGSTAmount, V_CESSPercent, V_CESSAmount, V_Total;

            costCenterData = costCenterDataArrayList.get(i);
            V_Unit = costCenterData.getV_Unit();
            V_Amount = costCenterData.getV_Amount();
            V_UtilityId = costCenterData.getV_UtilityId();
            V_Percentage = costCenterData.getV_Percentage();
            V_GSTPercent = costCenterData.getV_GSTPercent();
            V_GSTAmount = costCenterData.getV_GSTAmount();
            V_CGSTPercent = costCenterData.getV_CGSTPercent();
            V_CGSTAmount = costCenterData.getV_CGSTAmount();
            V_SGST_UGSTPercent = costCenterData.getV_SGST_UGSTPercent();
            V_SGST_UGSTAmount = costCenterData.getV_SGST_UGSTAmount();
            V_IGSTPercent = costCenterData.getV_IGSTPercent();
            V_IGSTAmount = costCenterData.getV_IGSTAmount();
            V_CESSPercent = costCenterData.getV_CESSPercent();
            V_CESSAmount = costCenterData.getV_CESSAmount();
            V_Total = costCenterData.getV_Total();

            tableRow = new TableRow(this);
            tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            tableRow.setBackgroundResource(R.drawable.tablerow_border);
            // Shades even indexes only: rows 0, 2, 4 get helptablerow2, while rows 1, 3 keep the
            // border drawable.
            if (i % 2 == 0) {
                tableRow.setBackgroundColor(getApplication().getResources().getColor(R.color.helptablerow2));
            }
            tableRow.addView(addDetails_Text(V_Unit));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(V_Amount));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(V_UtilityId));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(V_Percentage));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(V_GSTPercent));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(V_GSTAmount));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(V_CGSTPercent));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(V_CGSTAmount));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(V_SGST_UGSTPercent));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(V_SGST_UGSTAmount));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(V_IGSTPercent));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(V_IGSTAmount));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(V_CESSPercent));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(V_CESSAmount));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(V_Total));
            tableRow.addView(addDivider());
            tbl_userlog.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Detail cell: black, normal weight, with the same padding as headers; no gravity is set, so
     * the text keeps the default alignment.
     */
    public TextView addDetails_Text(String VText) {
        TextView textview = new TextView(this);
        textview.setText(VText);
        textview.setTextColor(Color.BLACK);
        textview.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        textview.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        textview.setPadding(10, 15, 10, 15);
        return textview;
    }

    /**
     * Refresh re-runs the fetch. Save checks each row's total before returning the list.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                execution();
                break;
            case R.id.btnsave:
                // The loop stops at the first negative total and shows an error with a 1-based row
                // number. Example: totals "10.5", "-2" stop at i=1 with "row 2", and nothing is
                // saved. An empty list leaves 0, so it saves. A non-numeric total throws
                // NumberFormatException here.
                float V_Total = 0;
                for (int i = 0; i < costCenterDataArrayList.size(); i++) {
                    V_Total = Float.parseFloat(costCenterDataArrayList.get(i).getV_Total());
                    if (V_Total < 0) {
                        displayError("Amount cannot be zero at row " + (i + 1));
                        break;
                    }
                }
                // Checks the last value parsed, which is negative only when the loop broke on an
                // error.
                if(V_Total >= 0){
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("CostCenterData",costCenterDataArrayList);
                    // The caller receives result code 1 and reads the list under the key
                    // "CostCenterData".
                    setResult(1, resultIntent);
                    finish();
                    // Runs the exit animation after finish; onBackPressed uses animation 2
                    // instead.
                    generalScreenMode.Animation(4);
                }
                break;
        }
    }

    /**
     * Runs on the UI thread from onPostExecute. The timeout text is checked first, then "1001",
     * then "1002" with its message at index 1, and any other first element is shown as is.
     */
    private void onTaskCompleted(ArrayList<String> authResult) {
        Log.e("onTaskCompleted", authResult.size() > 0 ? authResult.get(0).toString() : "");
        if (!costCenterTask.isCancelled()) {
            Log.e("TaskCancelled", authResult.toString());
            if (authResult.size() > 0) {
                // Both catch blocks store ex.toString(), which starts with the exception class
                // name, so a timeout thrown inside the web service call is found by substring.
                if (authResult.get(0).toString().contains("java.net.SocketTimeoutException")) {
                    Log.e("Message", authResult.get(0).toString());
                    progressBar.setVisibility(View.GONE);
                    lbl_error.setVisibility(View.VISIBLE);
                    lbl_error.setText("Request Time Out.Try Again...");
                    btn_refresh.setVisibility(View.VISIBLE);
                } else {
                    // "1001" is added only by Fn_DataInFetching after both tables parsed. The
                    // lists are full at this point, so the progress row is hidden, the save rule
                    // re-applied and the adapter built.
                    if (authResult.get(0).toString().equals("1001")) {
                        tableLinearLayout.setVisibility(View.VISIBLE);
                        recycler_CostCenterDetail.setVisibility(View.VISIBLE);
                        liner_progress.setVisibility(TableLayout.GONE);
                        fn_EnableDisableCnt(V_Mode);
                        FN_CostCenterAdapter();
                        costCenterDetailsAdapter.notifyDataSetChanged();
                    } else if (authResult.get(0).toString().equals("1002")) {
                        Log.e("Message", authResult.get(1).toString());
                        progressBar.setVisibility(View.GONE);
                        lbl_error.setVisibility(View.VISIBLE);
                        lbl_error.setText(authResult.get(1).toString());
                        btn_refresh.setVisibility(View.VISIBLE);
                        btnsave.setVisibility(View.GONE);
                    } else {
                        Log.e("Message", authResult.get(0).toString());
                        progressBar.setVisibility(View.GONE);
                        lbl_error.setVisibility(View.VISIBLE);
                        lbl_error.setText(authResult.get(0).toString());
                        btn_refresh.setVisibility(View.VISIBLE);
                        btnsave.setVisibility(View.GONE);
                    }
                }
            } else {
                // An empty list comes from FN_CostCenterDetail when the first TABLE0 object has
                // neither PK_ID nor RESULT.
                costCenterTask.cancel(true);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                progressBar.setVisibility(View.GONE);
                lbl_error.setVisibility(View.VISIBLE);
                lbl_error.setText("Error Fetching Data");
                btn_refresh.setVisibility(View.VISIBLE);
            }
        } else {
            // Cancelled-task path: shows the message at index 1, as in the "1002" case.
            progressDialog.dismiss();
            Log.e("Message", authResult.get(0).toString());
            progressBar.setVisibility(View.GONE);
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText(authResult.get(1).toString());
            btn_refresh.setVisibility(View.VISIBLE);
            btnsave.setVisibility(View.GONE);
        }
    }

    /**
     * An inner class, so doInBackground reads the request fields and fills the list fields
     * directly. Only authResult crosses back to the activity.
     */
    private class CostCenterTask extends AsyncTask<Void, Void, Void> {
        CostCenterDetails activity;
        ArrayList<String> authResult;
        boolean completed;

        /**
         * Keeps the activity reference that notifyActivityTaskCompleted uses to deliver the
         * result.
         */
        protected CostCenterTask(CostCenterDetails activity) {
            this.activity = activity;
            active_Task = true;
        }

        @Override protected void onPreExecute() {

        }

        /**
         * Network call and JSON parsing run off the main thread; all view changes wait for
         * onPostExecute.
         */
        @Override protected Void doInBackground(Void... params) {
            authResult = FN_CostCenterDetail(V_spAction, V_UserId, V_UtilityId, V_VoucherNo, V_Amount, V_InvoiceDate);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Marks completion before handing the result over.
            completed = true;
            notifyActivityTaskCompleted();
        }

        /**
         * Skips delivery when no activity was given, so no callback runs without a target.
         */
        private void notifyActivityTaskCompleted() {
            if (null != activity) {
                activity.onTaskCompleted(authResult);
            }
        }
    }

    /**
     * Sends the method arguments together with the GST, HSN, pay-to, unit, addition, deduction,
     * company and recruitment-unit fields as one JSON body. Example: a reply
     * {"TABLE0":[{"RESULT":"1002","MESSAGE":"No data"}]} returns ["1002","No data"], while a reply
     * whose first TABLE0 object has PK_ID is handed to Fn_DataInFetching. Any exception returns
     * its text as the only element.
     */
    public ArrayList<String> FN_CostCenterDetail(String P_Action, String P_Userid, String p_Utilityid, String VoucherNo, String p_Amt, String InvoiceDate) {
        ArrayList<String> LstWebResult = new ArrayList<>();
        try {
            String URL = GeneralScreenMode.SOAP_ADDRESS+"FN_CostCenter";
            JSONObject jsobj = new JSONObject();
            jsobj.put("P_Action", P_Action);
            jsobj.put("P_Userid", P_Userid);
            jsobj.put("p_Utilityid", p_Utilityid);
            jsobj.put("p_Amt", p_Amt);
            jsobj.put("InvoiceDate", InvoiceDate);
            jsobj.put("VoucherNo", VoucherNo);
            jsobj.put("GSTNo", V_GSTNo);
            jsobj.put("PayToId", V_PayToId);
            jsobj.put("Unit", V_Unit);
            jsobj.put("HSNNo", V_HSNNo);
            jsobj.put("p_Addition", V_Addition);
            jsobj.put("p_Deduction", V_Deduction);
            jsobj.put("p_Company", V_Company);
            jsobj.put("p_RecrUnit", V_RecrUnit);

            String result = webService.FN_GetDataFromService(URL, jsobj.toString());
            // Stored in the field, not a local, so Fn_DataInFetching parses this same reply.
            jObject = new JSONObject(result);
            if (jObject.length() > 0) {
                // If TABLE0 is missing or empty, this throws, and the catch returns the exception
                // text.
                JSONObject jsnobject = jObject.getJSONArray("TABLE0").getJSONObject(0);
                if (jsnobject.has("PK_ID")) {
                    LstWebResult = Fn_DataInFetching();
                } else if (jsnobject.has("RESULT")) {
                    if (jsnobject.getString("RESULT").equals("1002")) {
                        LstWebResult.add("1002");
                        LstWebResult.add(jsnobject.getString("MESSAGE"));
                    } else {
                        LstWebResult.add("1002");
                        LstWebResult.add("Error Fetching Data");
                    }
                }
            } else {
                LstWebResult.add("1002");
                LstWebResult.add("Error Fetching Data");
            }
            Log.e("======", "Step2");
            return LstWebResult;
        } catch (Exception ex) {
            Log.e("======", "Step3");
            Log.e("error", ex.toString());
            LstWebResult.add(ex.toString());
            return LstWebResult;
        }
    }

    /**
     * Both lists are cleared first, so a refresh replaces the rows instead of appending
     * duplicates. A missing key in any record throws, which ends parsing with the exception text
     * instead of "1001". Rows added before the failure stay in the lists.
     */
    private ArrayList<String> Fn_DataInFetching() {
        ArrayList<String> ArLstResult = new ArrayList<>();
        costCenterDataArrayList.clear();
        costCenterDataArrayListAmountBased.clear();
        try {
            JSONArray jArray = jObject.getJSONArray("TABLE0");
            if (jObject.length() > 0) {
                if(jObject.has("TABLE0")){
                    JSONArray json = jObject.getJSONArray("TABLE0");
                    for (int i = 0; i < json.length(); i++) {
                        JSONObject e = json.getJSONObject(i);
                        // TABLE0 entries without UTILITYID are skipped silently; every entry that
                        // has it must carry all 26 keys read below.
                        if(e.has("UTILITYID")){
                            String V_PK_ID = e.getString("PK_ID");
                            String V_UNITSHRTDESCR = e.getString("UNITSHRTDESCR");
                            String V_AMT = e.getString("AMT");
                            String V_UTILITYID = e.getString("UTILITYID");
                            String V_PERCENTAGE = e.getString("PERCENTAGE");
                            String V_COSTCENTERBASED = e.getString("COSTCENTERBASEDON");
                            String V_GSTIN_NUMBER = e.getString("GSTIN_NUMBER");
                            String V_HSNNO = e.getString("HSNNO");
                            String V_PAYTOID = e.getString("PAYTOID");
                            String V_GSTPERCENT = e.getString("GSTPERCENT");
                            String V_GSTAMOUNT = e.getString("GSTAMOUNT");
                            String V_CGSTPERCENT = e.getString("CGSTPERCENT");
                            String V_CGSTAMOUNT = e.getString("CGSTAMOUNT");
                            String V_SGST_UGSTPERCENT = e.getString("SGST_UGSTPERCENT");
                            String V_SGST_UGSTAMOUNT = e.getString("SGST_UGSTAMOUNT");
                            String V_IGSTPERCENT = e.getString("IGSTPERCENT");
                            String V_IGSTAMOUNT = e.getString("IGSTAMOUNT");
                            String V_CESSPERCENT = e.getString("CESSPERCENT");
                            String V_CESSAMOUNT = e.getString("CESSAMOUNT");
                            String V_ADDITION = e.getString("ADDITION");
                            String V_DEDUCTION = e.getString("DEDUCTION");
                            String V_TOTAL = e.getString("TOTAL");
                            String V_RCMAPPLICABLE = e.getString("RCMAPPLICABLE");
                            String V_CGSTAMT = e.getString("CGST_AMT");
                            String V_SGST_UGST_AMT = e.getString("SGST_UGST_AMT");
                            String V_IGSTAMT = e.getString("IGST_AMT");

                            // The argument order must match the CostCenterData constructor; the
                            // TABLE1 record below fills the same 26 positions with empty strings.
                            costCenterData = new CostCenterData(V_PK_ID, V_UNITSHRTDESCR, V_AMT, V_UTILITYID, V_PERCENTAGE, V_COSTCENTERBASED, V_GSTIN_NUMBER,
                                    V_HSNNO, V_PAYTOID, V_GSTPERCENT, V_GSTAMOUNT,V_CGSTPERCENT, V_CGSTAMOUNT, V_SGST_UGSTPERCENT, V_SGST_UGSTAMOUNT,
                                    V_IGSTPERCENT, V_IGSTAMOUNT, V_CESSPERCENT, V_CESSAMOUNT, V_ADDITION, V_DEDUCTION,V_TOTAL, V_RCMAPPLICABLE
                                    , V_CGSTAMT, V_SGST_UGST_AMT, V_IGSTAMT);
                            costCenterDataArrayList.add(costCenterData);
                        }
                    }
                }
                if(jObject.has("TABLE1")){
                  JSONArray json1 = jObject.getJSONArray("TABLE1");
                  for (int i=0; i < json1.length(); i++){
                      JSONObject json_data = json1.getJSONObject(i);
                      // Only entries carrying HDR_FK become records; that key is stored in the
                      // PK_ID position.
                      if(json_data.has("HDR_FK") ){
                          String PK_ID = json_data.getString("HDR_FK");
                          String V_GSTPERCENT = json_data.getString("GSTPERCENT");
                          String V_CGSTPERCENT = json_data.getString("CGSTPERCENT");
                          String V_SGST_UGST_PERCENT = json_data.getString("SGST_UGSTPERCENT");
                          String V_IGSTPERCENT = json_data.getString("IGSTPERCENT");
                          String V_CESSPERCENT = json_data.getString("CESSPERCENT");
                          String V_RCMAPPLICABLE = json_data.getString("RCMAPPLICABLE");
                          costCenterData = new CostCenterData(PK_ID, "", "", "", "", "", "",
                                  "","",V_GSTPERCENT,"",V_CGSTPERCENT,"",V_SGST_UGST_PERCENT,"",
                                  V_IGSTPERCENT,"",V_CESSPERCENT,"",
                                  "","","",V_RCMAPPLICABLE,"","","");
                          costCenterDataArrayListAmountBased.add(costCenterData);
                      }
                  }
                }
                // Added even when TABLE1 is absent, so a reply with TABLE0 alone still counts as
                // "1001".
                ArLstResult.add("1001");
                Log.e("======", "Step1");
            } else {
                // This branch needs an empty reply object, which the caller's length check already
                // excludes.
                JSONObject jsnobject = jArray.getJSONObject(0);
                if (jsnobject.has("RESULT")) {
                    ArLstResult.add("1002");
                    ArLstResult.add(jsnobject.getString("MESSAGE"));
                }
            }
        } catch (Exception ex) {
            ArLstResult.add(ex.toString());
        }
        return ArLstResult;
    }

    /**
     * Compares case-insensitively: "view" or "Cancel" hide save, and any other mode shows it.
     */
    public void fn_EnableDisableCnt(String V_Mode) {
        String str_View = "VIEW", str_Cancel = "CANCEL";
        if (V_Mode.toUpperCase().equals(str_View) || V_Mode.toUpperCase().equals(str_Cancel)) {
            btnsave.setVisibility(View.GONE);
        } else {
            btnsave.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the message on the root content view through GeneralScreenMode.ShowErrorMesg.
     */
    public void displayError(String V_Message){
        generalScreenMode.ShowErrorMesg(view_snackBar, V_Message);
    }

    /**
     * Replaces the record at index in costCenterDataArrayList, which is the list save returns. An
     * index outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public void updateCostCenterArrayList(int index, CostCenterData costCenterData){
        costCenterDataArrayList.set(index,costCenterData);
    }

    @Override public void finish() { super.finish(); }

    /**
     * Closes the screen with exit animation 2, then lets the default back handling run.
     */
    @Override public void onBackPressed() {
        finish();
        generalScreenMode.Animation(2);
        super.onBackPressed();
    }
}
