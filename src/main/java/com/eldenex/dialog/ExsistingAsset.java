/*
 * Loads the existing-asset records chosen by the launching screen from a web service and lists
 * them in a RecyclerView. onCreate reads the Intent extras, binds the views and calls
 * FN_Execution. FN_Execution checks connectivity and starts ExsistAssetDet_Task, which calls
 * FN_ExsistingAssetService on a background thread. That method clears and refills the shared
 * exsistingAsset1ArrayList and returns a status string, and onTaskCompleted uses that string to
 * pick which views to show. The session timer restarts on every user interaction and on resume,
 * and a menu action opens a filter dialog.
 */
package com.eldenex.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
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

import com.eldenex.Class.ExsistingAsset1;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.WebService.WebService;
import com.eldenex.adapter.ExsistingAdapter;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens for clicks on its own buttons; only btn_refresh is handled in onClick.
 */
public  class ExsistingAsset extends AppCompatActivity implements View.OnClickListener {
    LinearLayout tableLinearLayout;
    TableLayout tbl_userlog;
    TableRow tableRow;
    LinearLayout liner_credituserid,liner_progress;
    GlobalVariable globalVariable;
    RecyclerView recycler_CreditCardDetails;
    String V_UserId;
    CheckBox[] checkBox;
    GeneralScreenMode generalScreenMode;
    WebService webService;
    TextView txt_error;
    CrossIcon_EditText txt_credituserid;
    ImageButton helpcredituserid;
    ScrollView scrollView;
    ProgressBar progressBar;
    TextView lbl_error;
    Button btn_refresh,btnsave,btncancel,btnsearch;
    /**
     * Filled from the launching Intent's extras and sent as the five service parameters;
     * V_AssetSubCategory is also overwritten by addDetails_Row.
     */
    String V_Action,V_AssetSubCategory,V_DeliveryUnit,V_AssetUserID,V_MainAssetID;
    Bundle bundle;
    /**
     * Set to true when a task object is constructed; nothing in this class resets it.
     */
    boolean active_Task;
    ExsistAssetDet_Task exsistAssetDet_task;
    Internet_Connection internet_connection;
    /**
     * Holds the parsed rows: cleared and refilled by FN_ExsistingAssetService on the background
     * thread, then wrapped by the adapter built in FN_ExsistAssetDetails.
     */
    ArrayList<ExsistingAsset1> exsistingAsset1ArrayList=new ArrayList<>();
    ExsistingAsset1 exsistingAsset1;
    /**
     * Request code that onActivityResult matches to read a chosen user id and reload;
     * DateDialog_Code below is matched to fill the filter dialog's date field.
     */
    public final int Dialog_RequestCode=1001;
    /**
     * Passed to the adapter and checked for "MODIFY" in onTaskCompleted; stays empty unless
     * something assigns it.
     */
    String V_Mode="";
    public final int DateDialog_Code=1002;
    /**
     * Scratch fields reused for every parsed row, so while parsing, a row missing a key keeps the
     * value left by the previous row.
     */
    String  V_PurchaseOrderNo="",V_Purchaseorderdare="",V_Subcategory="",V_Assetdescription="",V_AssetID="",V_Unit="",V_BroadCategory="",V_Category="",V_UserID="",V_CustodianCode="";
    CrossIcon_EditText txtTrandate,txtAmount,txtSupplier;
    ExsistingAdapter exsistingAdapter;
    ImageButton helpTrandate;
    View view_snackbar;
    EditText[] inputtext_amt,inputtext_remarks;
    SessionTimerClass sessionTimerClass;
    /**
     * False while a load runs and true after a successful one; each change is followed by
     * invalidateOptionsMenu so the menu is rebuilt.
     */
    boolean ismenuoptionshow=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exsisting_asset);
        generalScreenMode=new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);
        internet_connection = new Internet_Connection(this);
        webService = new WebService(this);

        // Requires extras: if the Intent has none, getExtras returns null and the getString calls
        // below throw.
        bundle=getIntent().getExtras();
        V_Action=bundle.getString("Action");
        V_AssetSubCategory=bundle.getString("SubCateShrtDesc");
        V_DeliveryUnit=bundle.getString("UnitShrtDesc");
        V_AssetUserID=bundle.getString("UserCode");
        V_MainAssetID=bundle.getString("MainAssetId");

        // The cast only works when the application object is a GlobalVariable.
        globalVariable = (GlobalVariable) getApplicationContext();
        // Replaces the Internet_Connection instance created a few lines above.
        internet_connection = new Internet_Connection(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        V_UserId = globalVariable.Get_UserId().toString();

        // Runs after V_UserId is read because the action bar setup uses it; FN_Controls must run
        // before FN_Execution, which touches the bound views.
        Fn_setSupportActionBar(toolbar);
        FN_Controls();
        FN_Execution();
    }
    @Override
    public void onUserInteraction(){
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Builds a fresh timer for this activity each time it returns to the foreground, then
        // restarts it through the static stop and start calls.
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity", "onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_filter) {
            showDialog();
        }
        return super.onOptionsItemSelected(item);
    }
    public void Fn_setSupportActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Passes the screen name "ExsistingAsset" and the logged-in user id to the shared action
        // bar setup.
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(this, actionBar, V_UserId, "ExsistingAsset", "");
    }
    public void FN_Controls() {
        view_snackbar = findViewById(android.R.id.content);
        scrollView = findViewById(R.id.scrollView);
        recycler_CreditCardDetails = findViewById(R.id.recycler_CreditCardDetails);
        liner_progress = (LinearLayout) findViewById(R.id.liner_progress);
        liner_credituserid = (LinearLayout) findViewById(R.id.liner_credituserid);

        txt_credituserid = (CrossIcon_EditText) findViewById(R.id.txt_credituserid);
        helpcredituserid = (ImageButton) findViewById(R.id.helpcredituserid);
        // The help button, refresh button and save button all send clicks to this activity, but
        // onClick reacts only to refresh.
        helpcredituserid.setOnClickListener(this);

        tableLinearLayout = findViewById(R.id.tableLinearLayout);
        tbl_userlog = findViewById(R.id.tbl_creditcard);
        txt_error=findViewById(R.id.txt_error);
        progressBar=findViewById(R.id.progressBar);
        lbl_error=findViewById(R.id.lbl_error);
        btn_refresh=(Button)findViewById(R.id.btn_refresh);
        btn_refresh.setOnClickListener(this);
        btnsave=(Button)findViewById(R.id.btnsave);
        btnsave.setOnClickListener(this);

        // Prefills the user field with the logged-in user id; onActivityResult may later replace
        // it.
        txt_credituserid.setText(V_UserId);
    }
    /**
     * Builds one black, medium-weight body cell that fills its table column.
     */
    public TextView addDetails_Text(String rowData) {
        TextView textView = new TextView(this);
        textView.setText(rowData);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        textView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        textView.setPadding(10, 15, 10, 15);
        return textView;
    }
    /**
     * Adds a header row with four column titles, each followed by a divider; exceptions are logged
     * and the row is skipped.
     */
    public void addHeader_Row() {
        try {
            tableRow = new TableRow(this);
            tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            tableRow.setBackgroundResource(R.drawable.tablerow_border);
            // setBackgroundColor replaces the border drawable set on the line above, so the header
            // shows a plain colour.
            tableRow.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            tableRow.addView(addHeader_Text("PurchaseorderNo"));
            tableRow.addView(addDivider());
            tableRow.addView(addHeader_Text("PurchaseOrderDate"));
            tableRow.addView(addDivider());
            tableRow.addView(addHeader_Text("Assetsubcategory"));
            tableRow.addView(addDivider());
            tableRow.addView(addHeader_Text("Description"));
            tableRow.addView(addDivider());
            tbl_userlog.addView(tableRow, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            Log.e("Add header", e.toString());
        }
    }
    public TextView addHeader_Text(String rowData) {
        TextView textView = new TextView(this);
        textView.setText(rowData);
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
        textView.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        textView.setPadding(10, 15, 10, 15);
        return textView;
    }
    /**
     * A 3-pixel-wide black strip as tall as its row, placed after each cell as a column separator.
     */
    public View addDivider() {
        View ll = new View(this);
        ll.setLayoutParams(new TableRow.LayoutParams(3, TableRow.LayoutParams.MATCH_PARENT));
        ll.setBackgroundColor(Color.BLACK);
        return ll;
    }
    /**
     * Adds one table row per list entry in the same column order as the header. Each pass writes
     * the shared V_ fields, so afterwards V_AssetSubCategory holds the last row's subcategory, and
     * a later FN_Execution sends that value to the service.
     */
    public void addDetails_Row() {
        try {
            for (int i = 0; i < exsistingAsset1ArrayList.size(); i++) {
                exsistingAsset1 = exsistingAsset1ArrayList.get(i);
                V_PurchaseOrderNo = exsistingAsset1.getPurchaseOrderNo();
                V_Purchaseorderdare=exsistingAsset1.getPurchaseOrderDate();
                V_AssetSubCategory=exsistingAsset1.getSubCategory();
                V_Assetdescription=exsistingAsset1.getAssetDescr();

                tableRow = new TableRow(this);
                tableRow = new TableRow(this);
                tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                tableRow.setBackgroundResource(R.drawable.tablerow_border);
                tableRow.addView(addDetails_Text(V_PurchaseOrderNo));
                tableRow.addView(addDivider());
                tableRow.addView(addDetails_Text(V_Purchaseorderdare));
                tableRow.addView(addDivider());
                tableRow.addView(addDetails_Text(V_AssetSubCategory));
                tableRow.addView(addDivider());
                tableRow.addView(addDetails_Text(V_Assetdescription));
                tableRow.addView(addDivider());
                tbl_userlog.addView(tableRow, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            }
        }  catch (Exception e) {
            Log.e("addDetails_Row", e.toString());
        }
    }
    /**
     * Each call builds and starts a new task; a task already running is left as it is.
     */
    public void FN_Execution() {
        ismenuoptionshow=false;
        // Hides the data-dependent menu actions until a load succeeds.
        invalidateOptionsMenu();
        if (internet_connection.isConnectingToInternet()) {
            liner_credituserid.setVisibility(View.GONE);
            liner_progress.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            lbl_error.setVisibility(View.GONE);
            lbl_error.setText("");
            btnsave.setVisibility(View.GONE);

            // The AsyncTask must be new here, because an AsyncTask instance can be executed only
            // once.
            exsistAssetDet_task = new ExsistAssetDet_Task(this);
            exsistAssetDet_task.execute();
        }else{
            Log.e("Internet","==================");
            liner_credituserid.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText("Internet Connection Unavailable...");
            btn_refresh.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onBackPressed() {
        finish();
        generalScreenMode.Animation(2);
        super.onBackPressed();
    }
    /**
     * Builds a filter dialog with no title bar and a transparent window background. It cannot be
     * cancelled, so only Search or Cancel closes it.
     */
    public void showDialog()
    {
        Dialog builder = new Dialog(this);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        builder.getWindow().setWindowAnimations(R.style.pausedialog);

        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.creditcard_dialog_layout, null);
        builder.setContentView(dialogView);
        builder.setCancelable(false);

        txtTrandate = (CrossIcon_EditText) builder.findViewById(R.id.txtTrandate);
        txtAmount = (CrossIcon_EditText) builder.findViewById(R.id.txtAmount);
        txtSupplier = (CrossIcon_EditText) builder.findViewById(R.id.txtSupplier);
        btncancel = (Button) builder.findViewById(R.id.btncancel);
        btnsearch = (Button) builder.findViewById(R.id.btnsearch);
        helpTrandate = (ImageButton) builder.findViewById(R.id.helpTrandate);

        // Reads the three filter fields, closes the dialog and redraws the list. Needs
        // exsistingAdapter, which exists only after a successful load has called
        // FN_ExsistAssetDetails.
        btnsearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String V_trandate =txtTrandate.getText().toString();
                String V_amt =txtAmount.getText().toString();
                String V_supplier=txtSupplier.getText().toString();

                builder.dismiss();
                exsistingAdapter.notifyDataSetChanged();
            }
        });

        helpTrandate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shared date picker, which writes its result into txtTrandate.
                generalScreenMode.FN_Date(ExsistingAsset.this, txtTrandate);
            }
        });
        // Stops the date field taking focus, so the date is set through the picker.
        txtTrandate.setFocusable(false);
        // Returning false lets the keyboard's default editor action go ahead.
        txtAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtSupplier.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                builder.dismiss();         }
        });
        builder.show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.e("requestCode",String.valueOf(requestCode));
        Log.e("resultCode",String.valueOf(resultCode));

        try {
            //date
            if (requestCode == DateDialog_Code) {
                if (resultCode == 1) {
                    String date = data.getStringExtra("date").toString();
                    Log.e("date", date);
                    int dateMode = data.getIntExtra("dateMode", 0);
                    // Only date mode 1 fills the transaction date; other modes are ignored.
                    if (dateMode == 1) {
                        txtTrandate.setText(date.toString());
                    }
                }
            }

            if (requestCode == Dialog_RequestCode) {
                if (resultCode == 1) {
                    String value = data.getStringExtra("UserId");
                    // Shows the returned user id and then reloads the list.
                    txt_credituserid.setText(value);
                    FN_Execution();
                }
            }
        } catch (Exception e) {
            Log.e("onActivityResult", e.toString());
        }
    }
    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.btn_refresh)
        {
            // Hides the button and starts a fresh load; FN_Execution shows it again if the device
            // is still offline.
            btn_refresh.setVisibility(View.GONE);
            FN_Execution();
        }

    }
    /**
     * Runs on the main thread with the status string from FN_ExsistingAssetService and does
     * nothing if the task was cancelled. An empty string only hides the progress bar. Text
     * containing "java.net.SocketTimeoutException" is shown with a refresh button. "1001" shows
     * the list. Any other text is shown as an error.
     */
    private void onTaskCompleted(String result) {

        if(!exsistAssetDet_task.isCancelled()) {
            Log.e("Error 2", result.toString());

            if (result.length() != 0) {
                if (result.toString().contains("java.net.SocketTimeoutException")) {

                    progressBar.setVisibility(View.GONE);
                    lbl_error.setVisibility(View.VISIBLE);
                    btn_refresh.setVisibility(View.VISIBLE);
                    lbl_error.setText(result.toString());
                    Log.e("Custom Error", result.toString());

                } else if (result == "1001") {
                    tableLinearLayout.setVisibility(View.VISIBLE);
                    recycler_CreditCardDetails.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    lbl_error.setVisibility(View.GONE);
                    btn_refresh.setVisibility(View.GONE);
                    liner_progress.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);

                    if (V_Mode.equals("MODIFY")) {
                        FN_ExsistAssetDetails();
                        exsistingAdapter.notifyDataSetChanged();
                    } else {
                        FN_ExsistAssetDetails();
                        exsistingAdapter.notifyDataSetChanged();
                    }
                    // Allows the data-dependent menu actions once records are on screen.
                    ismenuoptionshow = true;
                    invalidateOptionsMenu();
                } else  {
                    progressBar.setVisibility(View.GONE);
                    lbl_error.setVisibility(View.VISIBLE);

                    // Refresh is hidden only for this exact text, ignoring case. For example, the
                    // service's own "No Record Found" lowercases to "no record found", which
                    // differs, so refresh stays visible.
                    if(result.toLowerCase().toString().equals("no records found"))
                    {
                        btn_refresh.setVisibility(View.GONE);
                    }
                    else{
                        btn_refresh.setVisibility(View.VISIBLE);
                    }

                    lbl_error.setText(result.toString());
                    Log.e("Custom Error", result.toString());
                }
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Runs on the background thread. It posts the five parameters as JSON to SOAP_ADDRESS plus the
     * method name and reads the "TABLE0" array from the reply. It returns RESULT, or MESSAGE when
     * RESULT is "1002", or "1001" once data rows are parsed, or "No Record Found" for an empty
     * array, or the exception text on any failure.
     */
    public String FN_ExsistingAssetService(String p_action,String p_subcateshrtdesc,String p_unitshrtdesc,String p_userCode,String p_mainAssetid)
    {
        String value = "";
        String METHOD_NAME = "MB_ExistAssetDetails", resultData = "";

        String URL = GeneralScreenMode.SOAP_ADDRESS + METHOD_NAME;
        // Clears the list before calling, so a failed call leaves only the rows added before the
        // failure.
        exsistingAsset1ArrayList.clear();
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("P_Action",p_action);
            paramObject.put("P_SubCateShrtDesc", p_subcateshrtdesc);
            paramObject.put("P_UnitShrtDesc", p_unitshrtdesc);
            paramObject.put("P_UserCode",p_userCode);
            paramObject.put("P_MainAssetId",p_mainAssetid);

            String paramData = paramObject.toString();

            resultData = webService.FN_GetDataFromService(URL,paramData);

            Log.e("ResultData",resultData);

            JSONArray respJson = new JSONObject(resultData).getJSONArray("TABLE0");
            if (respJson.length() > 0) {
                JSONObject jsonObject = respJson.getJSONObject(0);
                // A first element that has a RESULT key is a status reply with no data rows.
                if (jsonObject.has("RESULT")) {
                    value=respJson.getJSONObject(0).getString("RESULT");

                    if(value.equals("1002"))
                    {
                        value=respJson.getJSONObject(0).getString("MESSAGE");
                    }
                } else {
                    // Every element becomes one ExsistingAsset1 built from the ten scratch fields;
                    // absent keys keep their earlier values.
                    for (int i = 0; i < respJson.length(); i++) {
                        jsonObject = respJson.getJSONObject(i);
                        if(jsonObject.has("PURCHASEORDERNO") ) {
                            V_PurchaseOrderNo = jsonObject.getString("PURCHASEORDERNO");
                        }
                        if(jsonObject.has("PURCHASEORDERDATE") ) {
                            V_Purchaseorderdare = jsonObject.getString("PURCHASEORDERDATE");
                        }
                        if(jsonObject.has("ASSETDESCR") ) {
                            V_Assetdescription = jsonObject.getString("ASSETDESCR");
                        }
                        if(jsonObject.has("SUBCATEGORY") ) {
                            V_Subcategory = jsonObject.getString("SUBCATEGORY");
                        }
                        if(jsonObject.has("ASSETID") ) {
                            V_AssetID = jsonObject.getString("ASSETID");
                        }
                        if(jsonObject.has("BROADCATEGORY") ) {
                            V_BroadCategory = jsonObject.getString("BROADCATEGORY");
                        }

                        if(jsonObject.has("UNIT") ) {
                            V_Unit = jsonObject.getString("UNIT");
                        }

                        if(jsonObject.has("CATEGORY") ) {
                            V_Category = jsonObject.getString("CATEGORY");
                        }

                        if(jsonObject.has("USERID") ) {
                            V_UserID= jsonObject.getString("USERID");
                        }

                        if(jsonObject.has("CUSTODIANCODE") ) {
                            V_CustodianCode = jsonObject.getString("CUSTODIANCODE");
                        }

                        exsistingAsset1=new ExsistingAsset1(V_PurchaseOrderNo,V_Purchaseorderdare,V_Subcategory,V_Assetdescription,V_AssetID,V_Unit,V_BroadCategory,V_Category,V_UserID,V_CustodianCode);
                        exsistingAsset1ArrayList.add(exsistingAsset1);
                    }
                    value = "1001";
                }
            } else {
                value = "No Record Found";
            }

        } catch (Exception ex) {
            // Exception text is returned as the status, which is how a timeout reaches the
            // SocketTimeoutException check in onTaskCompleted.
            value = ex.toString();
        }
        return value;
    }
    /**
     * Binds a new adapter over the shared list with the current V_Mode each time it runs, along
     * with a linear layout manager and the default item animator.
     */
    public void FN_ExsistAssetDetails() {
        exsistingAdapter=new ExsistingAdapter(exsistingAsset1ArrayList,this,this,V_Mode);
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        recycler_CreditCardDetails.setLayoutManager(linearLayoutManager3);
        recycler_CreditCardDetails.setItemAnimator(new DefaultItemAnimator());
        recycler_CreditCardDetails.setAdapter(exsistingAdapter);
    }
    /**
     * Fetches the data off the main thread and hands the status string back on the main thread.
     * The completed flag lets setActivity deliver the result right away if it is given an activity
     * after the task has finished.
     */
    private class ExsistAssetDet_Task extends AsyncTask<Void, Void, Void> {
        ExsistingAsset activity;
        String auth;
        boolean completed;

        protected ExsistAssetDet_Task(ExsistingAsset act) {
            this.activity = act;
            // Marks the activity as having a task; the flag is set on the activity, not on the
            // task.
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Calls the outer instance's method with the outer fields directly, not through the
            // activity field, and keeps the returned status for onPostExecute.
            auth = FN_ExsistingAssetService(V_Action,V_AssetSubCategory,V_DeliveryUnit,V_AssetUserID,V_MainAssetID);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread; it records completion first so that a later setActivity can
            // re-deliver the result.
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp","=======================");
            // Skips delivery when no activity is attached.
            if (null != activity) {
                activity.onTaskCompleted(auth);
            }
        }

        private void setActivity(ExsistingAsset activity) {
            Log.e("setActivity","=============================");
            this.activity = activity;
            // If the task has already finished, the stored result goes straight to the new
            // activity.
            if (completed) {
                notifyActivityTaskCompleted();
            }
        }
    }
}
