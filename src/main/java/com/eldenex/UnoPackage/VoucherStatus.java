/*
 * Looks up the action log for one voucher. The user fills in company, unit, voucher type and
 * voucher number, and can pick values from HelpMasterActivity. Go starts VoucherStatus_Task, which
 * calls the FN_VoucherStatus SOAP method off the UI thread; fn_voucherStatus parses the returned
 * rows into userLogDataArrayList and reports a status list whose first element is 1001 for rows
 * found, 1002 followed by a message, or error text. onTaskCompleted reads that list on the UI
 * thread and either shows a message in lbl_error or fills the RecyclerView and swaps the form
 * (linearMain) for the result panel (linearResult). The fields company, unit, voucherNo,
 * VoucherType and userID are shared state: onClick and the spinner write them, and the background
 * task reads them, so they must be set before the task starts.
 */
package com.eldenex.UnoPackage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.UserLogData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.adapter.VoucherStatusAdapter;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Serves as the click listener for all four buttons; onClick tells them apart by view id.
 */
public class VoucherStatus extends AppCompatActivity implements View.OnClickListener {
    boolean active_Task;
    CrossIcon_EditText txtCompany, txtUnit, txtVoucherNo;
    ImageButton helpCompany,helpUnit,helpVoucherNo;
    BetterSpinner spnVoucherType;
    Button btnGo;
    LinearLayout linearMain, linearResult;

    VoucherStatus_Task voucherStatus_Task;
    ProgressDialog progressDialog;
    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    GlobalVariable globalVariable;
    TextView lbl_error;
    ProgressBar progressBar;
    /**
     * fn_voucherStatus clears and refills this list on the worker thread, and displayData passes
     * this same list to VoucherStatusAdapter after the task ends.
     */
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<UserLogData>();
    UserLogData userLogData;
    List<String> list_VoucherType = new ArrayList<String>();

    /**
     * VoucherType holds the server code, not the visible label. Its start value EMPAD matches the
     * spinner's initial text Employee Advance set in fn_controls, so a search made without
     * touching the spinner sends the matching code. onCreate overwrites company and unit from
     * GlobalVariable.
     */
    String company = "", unit  ="", VoucherType= "EMPAD", voucherNo = "", userID = "", V_UserId = "";

    /**
     * All three lookups share this request code; onActivityResult tells them apart by the Target
     * extra that HelpMasterActivity sends back.
     */
    int HelpMaster_RequestCode = 1;
    /**
     * Scratch references reused by fn_voucherStatus while walking the response: the response's
     * second child, its first table, and the current row.
     */
    SoapObject responsebody = null;
    SoapObject table = null;
    SoapObject table_Row = null;

    VoucherStatusAdapter voucherStatusAdapter;
    final int TimeOut=8000;
    RecyclerView recycler_voucherStatus;
    /**
     * Status list built by fn_voucherStatus and returned on every call as the same object, so the
     * task's authresult and this field refer to one list. Element 0 is a code or error text;
     * element 1 is the message when element 0 is 1002.
     */
    ArrayList arrayListResult = new ArrayList();

    /**
     * Reads company, unit and user id from the application-wide GlobalVariable before fn_controls
     * runs, because fn_controls copies company and unit into the text fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucher_status);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(VoucherStatus.this);
        internet_connection = new Internet_Connection(VoucherStatus.this);
        V_UserId = globalVariable.Get_UserId();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        company = globalVariable.Get_Company().toString();
        userID = globalVariable.Get_UserId().toString();
        Log.e("userID","ff "+userID);

        unit = globalVariable.getLocShortCd().toString();

        FN_SetActionBar(toolbar);
        fn_controls();
    }

    /**
     * Installs the toolbar as the action bar, hides the home icon, then hands it to
     * GeneralScreenMode with the user id and the Voucher Status title.
     */
    public void FN_SetActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(VoucherStatus.this, actionBar, V_UserId, "Voucher Status","");
    }

    /**
     * Back works in two levels: from the result panel it returns to the form with the entered
     * values kept; only from the form does it close the activity.
     */
    @Override
    public void onBackPressed() {
        if(linearMain.getVisibility() == View.VISIBLE) {
            finish();
        }
        else {
            linearMain.setVisibility(View.VISIBLE);
            linearResult.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the views, registers the listeners and seeds the fields; onCreate calls it once, after
     * company and unit are known.
     */
    private void fn_controls() {
        txtCompany = (CrossIcon_EditText) findViewById(R.id.txtCompany);
        txtUnit = (CrossIcon_EditText) findViewById(R.id.txtUnit);
        txtVoucherNo = (CrossIcon_EditText) findViewById(R.id.txtVoucherNo);

        helpCompany = (ImageButton) findViewById(R.id.helpCompany);
        helpUnit = (ImageButton) findViewById(R.id.helpUnit);
        helpVoucherNo = (ImageButton) findViewById(R.id.helpVoucherNo);

        spnVoucherType = (BetterSpinner) findViewById(R.id.spnVoucherType);
        btnGo = (Button) findViewById(R.id.btnGo);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        lbl_error = (TextView) findViewById(R.id.lbl_error);
        recycler_voucherStatus = (RecyclerView) findViewById(R.id.recycler_voucherStatus);

        linearMain = (LinearLayout) findViewById(R.id.linearMain);
        linearResult = (LinearLayout) findViewById(R.id.linearResult);

        helpCompany.setOnClickListener(this);
        helpUnit.setOnClickListener(this);
        helpVoucherNo.setOnClickListener(this);
        btnGo.setOnClickListener(this);

        // These editor action listeners return false, so the text field's default IME handling
        // still runs; they add no behaviour of their own.
        txtCompany.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int actionId,
                                          KeyEvent arg2) {
                return false;
            }
        });

        txtUnit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int actionId,
                                          KeyEvent arg2) {
                return false;
            }
        });

        txtVoucherNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView arg0, int actionId,
                                          KeyEvent arg2) {
                return false;
            }
        });

        // Company unit
        txtCompany.setText(company);
        // Prefills from the GlobalVariable values read in onCreate; the user can still edit them
        // or pick others through the lookups.
        txtUnit.setText(unit);

        // Spinner
        list_VoucherType.add("Employee Advance");
        list_VoucherType.add("Employee Travel");
        list_VoucherType.add("Employee Reimbursement");
        list_VoucherType.add("Vendor");
        list_VoucherType.add("Utility");
        list_VoucherType.add("Purchase Order");

        // Labels become server codes only through the switch in the item listener below, so a new
        // label here needs a matching case there, or picking it leaves VoucherType at its previous
        // value.
        ArrayAdapter voucherTypeArrayAdapter = new ArrayAdapter(VoucherStatus.this, android.R.layout.simple_spinner_dropdown_item, list_VoucherType);
        voucherTypeArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnVoucherType.setAdapter(voucherTypeArrayAdapter);
        // Sets the visible label to match VoucherType's default EMPAD.
        spnVoucherType.setText("Employee Advance");
        spnVoucherType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the chosen label, upper-cased, to its code: for example Vendor becomes
                // VENDOR and selects VE. A label with no case leaves VoucherType unchanged.
                String voucherType = spnVoucherType.getText().toString().toUpperCase();

                switch (voucherType) {
                    case "EMPLOYEE ADVANCE":
                        VoucherType = "EMPAD";
                        break;
                    case "EMPLOYEE TRAVEL":
                        VoucherType = "EMPTR";
                        break;
                    case "EMPLOYEE REIMBURSEMENT":
                        VoucherType = "EMP";
                        break;
                    case "VENDOR":
                        VoucherType = "VE";
                        break;
                    case "UTILITY":
                        VoucherType = "UE";
                        break;
                    case "PURCHASE ORDER":
                        VoucherType = "PO";
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent i;
        // Any click first hides the message left by an earlier attempt.
        lbl_error.setVisibility(View.GONE);

        switch (view.getId()) {
            case R.id.helpCompany:
                i = new Intent(VoucherStatus.this, HelpMasterActivity.class);
                i.putExtra("Target", "Company");
                i.putExtra("ColumnName", "EXP_CompanyForVendorWiseReport");
                // Each lookup sends the current text with % appended as pValue, so typed AB
                // becomes AB% and an empty field becomes just %; ColumnName selects which list
                // HelpMasterActivity loads.
                i.putExtra("pValue", txtCompany.getText().toString() + "%");
                // The company lookup passes the user id in ParamStr1, while the unit lookup passes
                // it in ParamStr3.
                i.putExtra("ParamStr1", userID);
                i.putExtra("ParamStr2", "");
                i.putExtra("ParamStr3", "");
                i.putExtra("FltrColumn", "");
                i.putExtra("ParamStr4", "");
                i.putExtra("ParamStr5", "");
                i.putExtra("ParamStr6", "");
                i.putExtra("OnlineOffline", "Online");

                startActivityForResult(i, HelpMaster_RequestCode);
                break;
            case R.id.helpUnit:
                i = new Intent(VoucherStatus.this, HelpMasterActivity.class);
                i.putExtra("Target", "Unit");
                i.putExtra("ColumnName", "Expense_UnitVoucherstatus");
                i.putExtra("pValue", txtUnit.getText().toString()+"%");
                i.putExtra("ParamStr1", "View");
                i.putExtra("ParamStr2", "");
                i.putExtra("ParamStr3", userID);
                i.putExtra("FltrColumn", "");
                i.putExtra("ParamStr4", "");
                i.putExtra("ParamStr5", "");
                i.putExtra("ParamStr6", "");
                i.putExtra("OnlineOffline", "Online");

                startActivityForResult(i, HelpMaster_RequestCode);
                break;
            case R.id.helpVoucherNo:
                // The voucher-number lookup passes the current VoucherType in ParamStr3, so the
                // type should be chosen before this list is opened. ParamStr1 and ParamStr2 are
                // fixed values here and do not follow the company and unit fields.
                i = new Intent(VoucherStatus.this, HelpMasterActivity.class);
                i.putExtra("Target", "VoucherNo");
                i.putExtra("ColumnName", "EXP_VoucherNOStatus");
                i.putExtra("pValue", txtVoucherNo.getText().toString() + "%");
                i.putExtra("ParamStr1", "AIBHO");
                i.putExtra("ParamStr2", "STFC");
                i.putExtra("ParamStr3", VoucherType);
                i.putExtra("FltrColumn", "");
                i.putExtra("ParamStr4", "");
                i.putExtra("ParamStr5", "");
                i.putExtra("ParamStr6", "");
                i.putExtra("OnlineOffline", "Online");

                startActivityForResult(i, HelpMaster_RequestCode);
                break;

            case R.id.btnGo:
                // Copies the text fields into the activity fields that the background task reads;
                // this must happen before the task starts.
                company = txtCompany.getText().toString();
                unit = txtUnit.getText().toString();
                voucherNo = txtVoucherNo.getText().toString();

                Log.e("VoucherType",VoucherType);
                // Fields are checked in order and only the first empty one gets an error; with
                // unit and voucher number both empty, only txtUnit is marked.
                if(company.equals("")) {
                    txtCompany.setError("Please Enter Company");
                }
                else if(unit.equals("")) {
                    txtUnit.setError("Please Enter Unit");
                }
                else if(voucherNo.equals("")) {
                    txtVoucherNo.setError("Please Enter Voucher Number");
                }
                else {
                    // This check runs on the UI thread before any dialog appears; fn_voucherStatus
                    // makes a separate isInternetAccessible check on the worker thread.
                    if (internet_connection.isConnectingToInternet()) {
                        // The dialog cannot be dismissed by Back or an outside touch;
                        // onTaskCompleted closes it in its result branches.
                        progressDialog = new ProgressDialog(VoucherStatus.this);
                        progressDialog.setMessage("Loading...");
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();

                        voucherStatus_Task = new VoucherStatus_Task(VoucherStatus.this);
                        // THREAD_POOL_EXECUTOR lets this task run in parallel instead of queuing
                        // behind other AsyncTasks on the default serial executor.
                        voucherStatus_Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    } else {
                        Log.e("Internet", "==================");
                        lbl_error.setVisibility(View.VISIBLE);
                        lbl_error.setText("Internet Connection Unavailable...");
                    }
                }
                break;
        }
    }

    /**
     * Receives the row picked in HelpMasterActivity. Success is the custom result code 1, not
     * RESULT_OK, and the Target extra decides which field receives column V_Col1; that field's
     * validation error is cleared as well. Any exception while reading the extras is logged and
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.e("requestCode", String.valueOf(requestCode));
            Log.e("resultCode", String.valueOf(resultCode));

            if (requestCode == HelpMaster_RequestCode) {
                if (resultCode == 1) {

                    Log.e("onActivityResult", "====================");
                    String Target = data.getStringExtra("Target");
                    HelpmasterData helpMaster = ((HelpmasterData) (data.getSerializableExtra("HelpmasterData")));

                    // Target is compared in lower case, so Company, company and COMPANY all match.
                    switch (Target.toLowerCase().toString()) {
                        case "company":
                            txtCompany.setError(null);
                            txtCompany.setText(helpMaster.getV_Col1().toString());
                            break;
                        case "unit":
                            txtUnit.setError(null);
                            txtUnit.setText(helpMaster.getV_Col1().toString());
                            break;
                        case "voucherno":
                            txtVoucherNo.setError(null);
                            txtVoucherNo.setText(helpMaster.getV_Col1().toString());
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            Log.e("Catch Ex", ex.toString());
        }
    }

    /**
     * Called on the UI thread from onPostExecute. For a cancelled task only progressBar is
     * touched. Otherwise element 0 selects the outcome: text containing the SocketTimeoutException
     * class name shows a time-out, 1001 shows the rows, 1002 shows element 1 as the message, and
     * anything else shows Error.
     */
    private void onTaskCompleted(ArrayList<String> authenticationList) {
        if (!voucherStatus_Task.isCancelled()) {
            Log.e("Error task", authenticationList.toString());
            if (authenticationList.size() > 0) {
                if (authenticationList.get(0).toString().contains("java.net.SocketTimeoutException")) {

                    progressDialog.dismiss();
                    lbl_error.setVisibility(View.VISIBLE);
                    lbl_error.setText("Request Time Out.Try Again...");
                } else if (authenticationList.get(0).toString().equals("1001")) {

                    progressDialog.dismiss();
                    lbl_error.setVisibility(View.GONE);
                    lbl_error.setText("");

                    // Binds the freshly filled userLogDataArrayList, then hides the form;
                    // onBackPressed brings the form back.
                    displayData();
                    linearMain.setVisibility(View.GONE);
                    linearResult.setVisibility(View.VISIBLE);

                } else if (authenticationList.get(0).toString().equals("1002")) {

                    progressDialog.dismiss();
                    lbl_error.setVisibility(View.VISIBLE);
                    // A 1002 result carries its message in element 1, because fn_voucherStatus
                    // adds both entries together.
                    lbl_error.setText(authenticationList.get(1).toString());
                } else {
                    progressDialog.dismiss();
                    lbl_error.setVisibility(View.VISIBLE);
                    lbl_error.setText("Error");
                    Log.e("Error", authenticationList.toString());
                }
            }
        }
        // Runs on every path, cancelled or not.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Builds a new adapter, layout manager, divider and animator on each successful search and
     * attaches them to the RecyclerView. It reads userLogDataArrayList, which the finished task
     * has already filled.
     */
    private void displayData() {
        Log.e("userLogDataArrayList", "" + userLogDataArrayList.size());

        recycler_voucherStatus = (RecyclerView) findViewById(R.id.recycler_voucherStatus);
        voucherStatusAdapter = new VoucherStatusAdapter(VoucherStatus.this, VoucherStatus.this, userLogDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(VoucherStatus.this);
        recycler_voucherStatus.setLayoutManager(mLayoutManager);
        recycler_voucherStatus.addItemDecoration(new DividerItemDecoration(VoucherStatus.this, LinearLayoutManager.VERTICAL));
        recycler_voucherStatus.setItemAnimator(new DefaultItemAnimator());
        recycler_voucherStatus.setAdapter(voucherStatusAdapter);
    }

    /**
     * Non-static inner task: doInBackground reads the activity's fields and calls fn_voucherStatus
     * directly, and onPostExecute returns the result through activity.onTaskCompleted on the UI
     * thread.
     */
    private class VoucherStatus_Task extends AsyncTask<Void, Void, Void> {
        ArrayList<String> authresult;
        boolean completed;
        VoucherStatus activity;

        protected VoucherStatus_Task(VoucherStatus act) {
            this.activity = act;
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // The shared fields are read at this moment on the worker thread. If an exception
                // escapes fn_voucherStatus, authresult stays null.
                authresult = fn_voucherStatus(unit, company, voucherNo, VoucherType, userID);
                Log.e("doInBackground", "");
            } catch (Exception ex) {
                Log.e("Error doInBackground", ex.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // completed is set before notifying. AsyncTask calls onCancelled instead of
                // onPostExecute for a cancelled task.
                completed = true;
                notifyActivityTaskCompleted();
            } catch (Exception ex) {
                Log.e("Error onPostExecute", ex.toString());
            }
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            if (null != activity) {
                activity.onTaskCompleted(authresult);
            }
        }
    }

    /**
     * Runs on the worker thread. It sends the five values as FN_VoucherStatus parameters over SOAP
     * 1.1 to GeneralScreenMode.SOAP_ADDRESS and turns the reply into userLogDataArrayList plus a
     * status list. Rows found give [1001]. A single row whose first column is 1002 gives [1002,
     * its second column]. An empty result gives [1002, No Voucher Status Found...]. No access, or
     * any exception, gives one element of message or exception text.
     */
    public ArrayList<String> fn_voucherStatus(String p_unit, String p_company, String p_vounherNo, String p_voucherType, String p_userId) {
        // Results of an earlier search must not be read as this one's status
        arrayListResult.clear();
        if (internet_connection.isInternetAccessible()) {
            // Old rows are cleared only after the access check passes; without access, the
            // previous rows stay in the list.
            userLogDataArrayList.clear();
            try {
                String SOAP_ACTION = "http://tempuri.org/FN_VoucherStatus";
                String METHOD_NAME = "FN_VoucherStatus";
                SoapObject Requestobj = new SoapObject("http://tempuri.org/", METHOD_NAME);

                Requestobj.addProperty("P_unit", p_unit);
                Requestobj.addProperty("P_company", p_company);
                Requestobj.addProperty("P_VoucherNo", p_vounherNo);
                Requestobj.addProperty("P_VoucherType", p_voucherType);
                Requestobj.addProperty("P_UserId", p_userId);

                SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet = true makes ksoap2 encode the request in the form an ASP.NET web service
                // expects.
                soapEnvelope.dotNet = true;
                soapEnvelope.setOutputSoapObject(Requestobj);
                HttpTransportSE androidHttpTransport = new HttpTransportSE(GeneralScreenMode.SOAP_ADDRESS);

                androidHttpTransport.call(SOAP_ACTION, soapEnvelope);
                responsebody = (SoapObject) soapEnvelope.getResponse();
                // The table is read from the response's second child, so property 1 is taken
                // rather than property 0.
                responsebody = (SoapObject) responsebody.getProperty(1);
                Log.e("responsebody count", String.valueOf(responsebody.getPropertyCount()));
                Log.e("responsebody", String.valueOf(responsebody));
                // A child with no properties means no table came back, and that is reported as a
                // 1002 not-found message.
                if (responsebody.getPropertyCount() > 0) {
                    table = (SoapObject) responsebody.getProperty(0);
                    Log.e("responsebody11333", String.valueOf(responsebody.getPropertyCount()));
                    Log.e("Countxxx", String.valueOf(table.getPropertyCount()));
                    // More than one row is always treated as data, while a single row is checked
                    // for the 1002 marker first. For example, three rows yield UserLogData entries
                    // numbered 0, 1 and 2 and a result of [1001].
                    if (table.getPropertyCount() > 1){
                        for (int i = 0; i < table.getPropertyCount(); i++) {
                            table_Row = (SoapObject) table.getProperty(i);
                            // Each column passes through fun_ChangeblankValue before use; server
                            // row order is kept, and the loop index becomes the entry's number.
                            String action = generalScreenMode.fun_ChangeblankValue(table_Row.getProperty("ACTION").toString());
                            String userId = generalScreenMode.fun_ChangeblankValue(this.table_Row.getProperty("USERID").toString());
                            String username = generalScreenMode.fun_ChangeblankValue(this.table_Row.getProperty("USERNAME").toString());
                            String role = generalScreenMode.fun_ChangeblankValue(this.table_Row.getProperty("ROLE").toString());
                            String designation = generalScreenMode.fun_ChangeblankValue(this.table_Row.getProperty("DESIGNATION").toString());
                            String date = generalScreenMode.fun_ChangeblankValue(this.table_Row.getProperty("DATE").toString());
                            String remarks = generalScreenMode.fun_ChangeblankValue(this.table_Row.getProperty("REMARKS").toString());
                            userLogData = new UserLogData(i, action, date, userId, username, role, designation, remarks);
                            userLogDataArrayList.add(userLogData);

                            Log.e("Action","" + action);
                        }
                        arrayListResult.add("1001");
                    }
                    else {

                        // A single row is either an error marker, with 1002 in column 0 and the
                        // message in column 1, or one real log row stored with index 0.
                        table_Row = (SoapObject) table.getProperty(0);
                        String Response = table_Row.getProperty(0).toString();

                        if (Response.toUpperCase().equals("1002")) {
                            arrayListResult.add("1002");
                            arrayListResult.add(table_Row.getProperty(1).toString());
                        } else {
                            String action = generalScreenMode.fun_ChangeblankValue(table_Row.getProperty("ACTION").toString());
                            String userId = generalScreenMode.fun_ChangeblankValue(this.table_Row.getProperty("USERID").toString());
                            String username = generalScreenMode.fun_ChangeblankValue(this.table_Row.getProperty("USERNAME").toString());
                            String role = generalScreenMode.fun_ChangeblankValue(this.table_Row.getProperty("ROLE").toString());
                            String designation = generalScreenMode.fun_ChangeblankValue(this.table_Row.getProperty("DESIGNATION").toString());
                            String date = generalScreenMode.fun_ChangeblankValue(this.table_Row.getProperty("DATE").toString());
                            String remarks = generalScreenMode.fun_ChangeblankValue(this.table_Row.getProperty("REMARKS").toString());
                            userLogData = new UserLogData(0, action, date, userId, username, role, designation, remarks);
                            userLogDataArrayList.add(userLogData);

                            arrayListResult.add("1001");
                        }
                    }
                }
                else {
                    arrayListResult.add("1002");
                    arrayListResult.add("No Voucher Status Found...");
                }
            } catch (SocketException e) {
                Log.e("SocketTimeoutException", e.toString());
                arrayListResult.add("Request Time Out.Try Again...");
            } catch (SocketTimeoutException e) {
                Log.e("SocketTimeoutException", e.toString());
                arrayListResult.add("Request Time Out.Try Again...");
            } catch (Exception e) {
                // Any other failure reports its toString as element 0.
                Log.e("error", e.toString());
                arrayListResult.add(e.toString());
            }
        } else {
            // Reported as a single element with no 1001 or 1002 code, so onTaskCompleted takes its
            // final branch.
            arrayListResult.add("Internet Connection UnAvailable...");
        }
        // Returns the shared arrayListResult itself, not a copy.
        return arrayListResult;
    }
}
