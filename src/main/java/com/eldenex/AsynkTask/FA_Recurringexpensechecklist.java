/*
 * Fetches a recurring-expense checklist from a web service on a background thread and, on success,
 * opens a processing screen with the parsed rows. FN_CallScreenViewDetails stores the request
 * values in fields and starts Recurring_Task. That task shows a progress dialog chosen by the
 * action code, calls Fetch_RecurringExpenseApprovalList off the UI thread, and then hands the
 * resulting status list to onTaskCompleted. The fetch posts the values as JSON, checks TABLE0 and
 * TABLE1, and on data rows has Insert_RecurringExpenseApprovalList fill three lists. In this code
 * those lists reach the next screen's Intent only through onTaskCompleted, which runs after the
 * background work ends.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.RecurringExpenseData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.UserLogData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.FAMS_P_RecProcessing;
import com.eldenex.UnoPackage.FixedAssetApprovalActivity;
import com.eldenex.WebService.WebService;
import com.eldenex.database.ApproveListTable;
import com.eldenex.dialog.CommonDialogs;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request values, status and parsed results are all instance fields shared by the UI thread and
 * the task's worker thread. Each successful fetch appends to the result lists rather than
 * replacing them.
 */
public class FA_Recurringexpensechecklist {

    /**
     * mcontext decides where feedback goes: error messages are shown and navigation happens only
     * when it is a FixedAssetApprovalActivity.
     */
    Context mcontext,context;
    Activity mactivity;
    WebService webService;
    /**
     * Status of the last fetch: a server MESSAGE, "1001", "1002", an exception's toString(), or
     * null when no branch set it.
     */
    String Result = null;
    /**
     * Created by FN_Dialog in onPreExecute and dismissed in onTaskCompleted; each FN_Dialog call
     * replaces the previous instance.
     */
    ProgressDialog progressDialog;
    Recurring_Task recurring_task;
    boolean active_Task;
    GeneralScreenMode generalScreenMode;
    CommonDialogs commonDialogs;
    Internet_Connection internet_connection;
    /**
     * Copied from FN_CallScreenViewDetails so the parameterless task can read them. V_Action is
     * compared upper-cased: "FS" shows no dialog, "AF" shows "Fetching Details...", and any other
     * value shows "Processing...".
     */
    String V_Action ="",V_Unit="" ,V_Company="",V_Against="",V_BatchNo="",V_UserId="",V_VendCode="",V_PONo="";
    String V_CatShrtDescr,V_Source,V_loginid;
    String V_VendorName ="" ,V_VendorFavour="",V_Assetsubcategory="",V_ProcessMonth="",V_GstNo="",V_HsnNo="",V_PayMode="",V_PayableLocation="";
    String V_InvoiceNo ="",V_Invoice_date="" ,V_Amount="";
    ApproveListTable approveListTable;
    ScanFileData scanFileData;
    /**
     * The three lists go into the Intent through putExtra's Serializable overload, so their
     * element classes must be serializable for the extras to be written.
     */
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
    UserLogData userLogData;
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<>();
    RecurringExpenseData recurringExpenseData;
    ArrayList<RecurringExpenseData> recurringExpenseDataArrayList = new ArrayList<>();

    /**
     * mcontext and mactivity may be the same object; mcontext feeds the helpers, while mactivity
     * owns the dialog and starts the next screen.
     */
    public FA_Recurringexpensechecklist(Context context, Activity mactivtiy) {

        this.mcontext = context;
        this.mactivity = mactivtiy;
        generalScreenMode = new GeneralScreenMode(mcontext);
        internet_connection = new Internet_Connection(context);
        webService = new WebService(mcontext);
    }

    /**
     * Each call replaces recurring_task with a new task. THREAD_POOL_EXECUTOR lets it run
     * alongside other AsyncTasks instead of queuing behind them on the default serial executor.
     */
    public void FN_CallScreenViewDetails(String V_Action, String V_Unit, String V_Company, String V_Against, String V_BatchNo,
                                                   String V_UserId, String V_VendCode, String V_PONo, String V_CatShrtDescr,
                                                   String V_Source, String V_loginid) {

        this.V_Action = V_Action;
        this.V_Unit = V_Unit;
        this.V_Company = V_Company;
        this.V_Against = V_Against;
        this.V_BatchNo = V_BatchNo;
        this.V_UserId = V_UserId;
        this.V_VendCode= V_VendCode;
        this.V_PONo = V_PONo;
        this.V_CatShrtDescr = V_CatShrtDescr;
        this.V_Source = V_Source;
        this.V_loginid = V_loginid;
        recurring_task = new FA_Recurringexpensechecklist.Recurring_Task(mactivity);
        recurring_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{});
    }

    /**
     * Runs on the UI thread from onPostExecute and branches on the first status string. It
     * dismisses the dialog where one was shown, and either navigates or passes a message to the
     * activity.
     */
    public void onTaskCompleted(ArrayList<String> authresult) {

        // Once the current task is cancelled, nothing is dismissed or shown.
        if (!recurring_task.isCancelled()) {
            Log.e("Error 2", authresult.toString());
            if (authresult.size() > 0) {
                // A caught exception is stored as e.toString(), which starts with the class name,
                // e.g. "java.net.SocketTimeoutException: timeout", so a substring test identifies
                // a timeout.
                if (authresult.get(0).toString().contains("SocketTimeoutException")) {
                    Log.e("Message", authresult.get(0).toString());
                    // "FS" requests never open a dialog in onPreExecute, so there is nothing to
                    // dismiss for them.
                    if (!V_Action.toUpperCase().equals("FS")) {
                        progressDialog.dismiss();
                    }
                    if (mcontext instanceof FixedAssetApprovalActivity) {
                        ((FixedAssetApprovalActivity) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }
                } else if (authresult.get(0).toString().equals("1001")) {
                    // "1001": details were loaded, open the processing screen
                    progressDialog.dismiss();
                    FN_ScreenNavigation();
                } else if (authresult.get(0).toString().equals("1002")) {
                    // For ["1002"] the list has one entry, so msg becomes "Data Not Available".
                    // The list from Fetch_RecurringExpenseApprovalList holds at most one entry, so
                    // this default applies to results from this class.
                    String msg = authresult.size() > 1 ? authresult.get(1).toString() : "Data Not Available";
                    Log.e("Message", msg);
                    if (!V_Action.toUpperCase().equals("FS")) {
                        progressDialog.dismiss();
                    }
                    if (mcontext instanceof FixedAssetApprovalActivity) {
                        ((FixedAssetApprovalActivity) mcontext).FN_ErrorMesg(msg);
                    }
                } else {
                    // Any other status, such as a server MESSAGE or non-timeout exception text, is
                    // shown verbatim.
                    Log.e("Message", authresult.get(0).toString());
                    if (!V_Action.toUpperCase().equals("FS")) {
                        progressDialog.dismiss();
                    }
                    if (mcontext instanceof FixedAssetApprovalActivity) {
                        ((FixedAssetApprovalActivity) mcontext).FN_ErrorMesg(authresult.get(0).toString());
                    }
                }

            } else {
                // An empty list means the fetch set no status, for example when the response
                // object was empty or TABLE0 was empty with no TABLE1. Only the dialog is closed
                // and no message appears.
                if (!V_Action.toUpperCase().equals("FS")) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    /**
     * Navigates only when mcontext is a FixedAssetApprovalActivity, starting from mactivity. The
     * extra key names must match what the receiving screen reads.
     */
    public void FN_ScreenNavigation() {
        if (mcontext instanceof FixedAssetApprovalActivity) {
            Intent in = new Intent(mactivity, FAMS_P_RecProcessing.class);
            in.putExtra("UserId", V_UserId);
            in.putExtra("Action", V_Action);
            in.putExtra("Unit", V_Unit);
            in.putExtra("Company", V_Company);
            in.putExtra("Against", V_Against);
            in.putExtra("BatchNo", V_BatchNo);
            in.putExtra("VendCode", V_VendCode);
            in.putExtra("vendourfavour", V_VendorFavour);
            in.putExtra("PONo", V_PONo);
            in.putExtra("catchshrtdescr", V_CatShrtDescr);
            in.putExtra("source", V_Source);
            in.putExtra("loginid", V_loginid);
            in.putExtra("RecurringExpenseDataArrayList",recurringExpenseDataArrayList);
            in.putExtra("UserLog", userLogDataArrayList);
            in.putExtra("ScanDet",scanFileDataArrayList);
            mactivity.startActivity(in);
        }
    }

    /**
     * Declared as an inner, non-static class so it can read the outer V_ fields and call the outer
     * methods directly.
     */
    private class Recurring_Task extends AsyncTask<Void, Void, Void> {

        ArrayList<String> authresult;
        boolean r_completed;
        Activity r_activity;

        protected Recurring_Task(Activity activity) {

            this.r_activity = activity;
            // Sets the flag on the enclosing instance, not on the task.
            active_Task = true;
        }


        @Override
        protected void onPreExecute() {

            // Runs on the UI thread before doInBackground, so the dialog is visible for the whole
            // fetch.
            if (V_Action.toUpperCase().equals("AF")) {
                FN_Dialog("Fetching Details...");
            } else if (!V_Action.toUpperCase().equals("FS")) {
                FN_Dialog("Processing...");
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Runs on a worker thread, so no UI work is done here. The list is kept in a field for
            // onPostExecute to pass on.
            authresult = Fetch_RecurringExpenseApprovalList(V_Action, V_Unit, V_Company, V_Against, V_BatchNo, V_UserId, V_VendCode, V_PONo, V_CatShrtDescr, V_Source);
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            r_completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            // r_activity is the mactivity given at construction. If it is null, the completion
            // callback is skipped entirely.
            if (null != r_activity) {
                onTaskCompleted(authresult);
            }
        }

    }

    /**
     * The dialog cannot be dismissed by back press or outside touch, so it blocks the screen until
     * onTaskCompleted dismisses it.
     */
    public void FN_Dialog(String msg) {
        Log.e("Step1", "============");
        progressDialog = new ProgressDialog(mactivity);
        progressDialog.setMessage(msg.toString());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Returns zero or one status string. If TABLE0's first row has RESULT, the status is its
     * MESSAGE. If TABLE0 has rows without RESULT, they are parsed and the status is "1001". If
     * TABLE0 is empty, TABLE1's first row gives MESSAGE or "1002". Any exception gives its text.
     */
    public ArrayList Fetch_RecurringExpenseApprovalList(String P_Action, String P_Unit, String P_Company, String P_Against, String P_BatchNo,
                                                        String P_UserId, String P_VendCode, String P_PONo, String P_Catshrtdescr, String P_Source) {
        ArrayList<String> result = new ArrayList<String>();
        // Reset so a status from an earlier call is not reported for this one.
        Result = null;
        try {

            approveListTable = new ApproveListTable(context);
            String Table_Name = "TABLE0";
            String Proc_Name = "FA_RecurringExpenseChecklist";
            // The endpoint is the shared service base address followed by the procedure name.
            String Url = GeneralScreenMode.SOAP_ADDRESS + Proc_Name;

            JSONObject dataToSend = new JSONObject();
            dataToSend.put("P_Action", P_Action);
            dataToSend.put("P_Unit", P_Unit);
            dataToSend.put("P_Company", P_Company);
            dataToSend.put("P_Against", P_Against);
            dataToSend.put("P_BatchNo", P_BatchNo);
            dataToSend.put("P_UserId", P_UserId);
            dataToSend.put("P_VendCode", P_VendCode);
            dataToSend.put("P_PONo", P_PONo);
            dataToSend.put("P_Catshrtdescr", P_Catshrtdescr);
            dataToSend.put("P_Source", P_Source);
            // The request body is the JSON text of the ten P_ values; the key names must match
            // what the service expects.
            String postParameters = dataToSend.toString();
            String res = webService.FN_GetDataFromService(Url, postParameters);
            JSONObject jsonObject = new JSONObject(res);
            if (jsonObject.length() > 0) {
                // getJSONArray throws if TABLE0 is absent. The catch below turns that into the
                // exception text as the status.
                JSONArray jsonMainNode = jsonObject.getJSONArray(Table_Name);
                if (jsonMainNode.length() > 0) {
                    JSONObject jsonOP = jsonMainNode.getJSONObject(0);
                    // Only the first row is checked. A RESULT column marks it as a server message
                    // row rather than checklist data.
                    if (jsonOP.has("RESULT")) {
                        Result = jsonOP.getString("MESSAGE");
                    } else {
                        // If any row lacks a column, this throws and the status becomes the
                        // exception text. Rows parsed before the failure stay in the lists.
                        Insert_RecurringExpenseApprovalList(jsonObject);
                        Result = "1001";
                    }
                } else {
                    if (jsonObject.has("TABLE1")) {
                        JSONArray jsonOPArray = jsonObject.getJSONArray("TABLE1");
                        // getJSONObject(0) throws on an empty TABLE1, which is also reported
                        // through the catch.
                        JSONObject jsonObject1 = jsonOPArray.getJSONObject(0);
                        if (jsonObject1.has("RESULT")) {
                            Result = jsonObject1.getString("MESSAGE");
                        } else {
                            Result = "1002";
                        }
                    }
                }
            }

        } catch (Exception e) {
            Log.e("error", e.toString());
            Result = e.toString();
        }

        // A null status gives an empty list, which onTaskCompleted handles by closing the dialog
        // only.
        if (Result != null) {
            result.add(Result);
        }
        return result;
    }

    /**
     * Converts TABLE0 rows to RecurringExpenseData, optional TABLE1 rows to UserLogData, and
     * optional TABLE2 rows to ScanFileData. It appends to the instance lists without clearing
     * them.
     */
    public void Insert_RecurringExpenseApprovalList(JSONObject jsonObject) throws JSONException {

        if (jsonObject.length() > 0) {

            JSONArray jsonObjectTABLE0 = jsonObject.getJSONArray("TABLE0");
            // Every listed column is required in every row; getString throws JSONException on a
            // missing key and coerces numbers to text.
            for (int i = 0; i < jsonObjectTABLE0.length(); i++) {
                JSONObject jsonObjectTABLE00 = jsonObjectTABLE0.getJSONObject(i);

                String STATENAME = jsonObjectTABLE00.getString("STATENAME");
                String STATECODE= jsonObjectTABLE00.getString("STATECODE");
                String ASSETID= jsonObjectTABLE00.getString("ASSETID");
                String ASSETSUBCATEGORY= jsonObjectTABLE00.getString("ASSETSUBCATEGORY");
                String HSNNO= jsonObjectTABLE00.getString("HSNNO");
                String GSTNO= jsonObjectTABLE00.getString("GSTNO");
                String ASSETDESCR= jsonObjectTABLE00.getString("ASSETDESCR");
                String BATCHNUMBER= jsonObjectTABLE00.getString("BATCHNUMBER");
                String PONO= jsonObjectTABLE00.getString("PONO");
                String BILLINGDATE= jsonObjectTABLE00.getString("BILLINGDATE");
                String BASICCOST= jsonObjectTABLE00.getString("BASICCOST");
                String VATAMT= jsonObjectTABLE00.getString("VATAMT");
                String SERVICETAX= jsonObjectTABLE00.getString("SERVICETAX");
                String GSTPERCENT= jsonObjectTABLE00.getString("GSTPERCENT");
                String GSTAMOUNT= jsonObjectTABLE00.getString("GSTAMOUNT");
                String CGSTPERCENT= jsonObjectTABLE00.getString("CGSTPERCENT");
                String CGSTAMOUNT= jsonObjectTABLE00.getString("CGSTAMOUNT");
                String SGST_UGSTPERCENT= jsonObjectTABLE00.getString("SGST_UGSTPERCENT");
                String SGST_UGSTAMOUNT= jsonObjectTABLE00.getString("SGST_UGSTAMOUNT");
                String IGSTPERCENT= jsonObjectTABLE00.getString("IGSTPERCENT");
                String IGSTAMOUNT= jsonObjectTABLE00.getString("IGSTAMOUNT");
                String CESSPERCENT= jsonObjectTABLE00.getString("CESSPERCENT");
                String CESSAMOUNT= jsonObjectTABLE00.getString("CESSAMOUNT");
                String OTHERTAX= jsonObjectTABLE00.getString("OTHERTAX");
                String CHARGES1= jsonObjectTABLE00.getString("CHARGES1");
                String CHARGES2= jsonObjectTABLE00.getString("CHARGES2");
                String ADDITION= jsonObjectTABLE00.getString("ADDITION");
                String TOTAL= jsonObjectTABLE00.getString("TOTAL");
                String DEDUCTION= jsonObjectTABLE00.getString("DEDUCTION");
                String TDS= jsonObjectTABLE00.getString("TDS");
                String WCT= jsonObjectTABLE00.getString("WCT");
                String RCM= jsonObjectTABLE00.getString("RCM");
                String NETPAYABLE= jsonObjectTABLE00.getString("NETPAYABLE");
                String REMARKS= jsonObjectTABLE00.getString("REMARKS");
                String CURRENTREADING= jsonObjectTABLE00.getString("CURRENTREADING");
                String VENDORFAVOUR= jsonObjectTABLE00.getString("VENDORFAVOUR");
                String UNOUNIT= jsonObjectTABLE00.getString("UNOUNIT");
                String FROMDATE1= jsonObjectTABLE00.getString("FROMDATE1");
                String TODATE1= jsonObjectTABLE00.getString("TODATE1");
                String CURRENTREADINGDATE= jsonObjectTABLE00.getString("CURRENTREADINGDATE");
                String TOTALAMT= jsonObjectTABLE00.getString("TOTALAMT");
                String BASICVATAMT= jsonObjectTABLE00.getString("BASICVATAMT");
                String NOOFDAYS= jsonObjectTABLE00.getString("NOOFDAYS");
                String BILLABLECOPIESVAT= jsonObjectTABLE00.getString("BILLABLECOPIESVAT");
                String BILLINGPERIOD= jsonObjectTABLE00.getString("BILLINGPERIOD");
                String RCMAPPLICABLE= jsonObjectTABLE00.getString("RCMAPPLICABLE");
                String PAYMODE= jsonObjectTABLE00.getString("PAYMODE");
                String PAYLOCATION= jsonObjectTABLE00.getString("PAYLOCATION");
                String EMPCODE= jsonObjectTABLE00.getString("EMPCODE");
                String INVOICENO= jsonObjectTABLE00.getString("INVOICENO");
                String INVOICEDATE= jsonObjectTABLE00.getString("INVOICEDATE");
                String VENDORCODE= jsonObjectTABLE00.getString("VENDORCODE");
                String UNITSHRTDESCR= jsonObjectTABLE00.getString("UNITSHRTDESCR");
                String GST_PKID= jsonObjectTABLE00.getString("GST_PKID");

                // GST_PKID is read last but passed first. The argument order must follow the
                // RecurringExpenseData constructor, not the read order.
                recurringExpenseData = new RecurringExpenseData(GST_PKID,STATENAME, STATECODE,ASSETID, ASSETSUBCATEGORY,
                        HSNNO,  GSTNO, ASSETDESCR,  BATCHNUMBER,  PONO,  BILLINGDATE,  BASICCOST,
                        VATAMT,  SERVICETAX,  GSTPERCENT,  GSTAMOUNT,  CGSTPERCENT,  CGSTAMOUNT,  SGST_UGSTPERCENT,
                        SGST_UGSTAMOUNT,  IGSTPERCENT,  IGSTAMOUNT,  CESSPERCENT,  CESSAMOUNT,  OTHERTAX,
                        CHARGES1,  CHARGES2,  ADDITION,  TOTAL,  DEDUCTION,  TDS,
                        WCT,  RCM,  NETPAYABLE,  REMARKS,  CURRENTREADING,  VENDORFAVOUR,
                        UNOUNIT,  FROMDATE1,  TODATE1,  CURRENTREADINGDATE,  TOTALAMT,  BASICVATAMT,
                        NOOFDAYS,  BILLABLECOPIESVAT,  BILLINGPERIOD,  RCMAPPLICABLE,  PAYMODE,  PAYLOCATION,
                        EMPCODE,  INVOICENO,  INVOICEDATE,  VENDORCODE,  UNITSHRTDESCR);


                recurringExpenseDataArrayList.add(recurringExpenseData);
            }

            // TABLE1 and TABLE2 are optional; when absent, their lists are left unchanged.
            if (jsonObject.has("TABLE1")) {
                JSONArray jsonObjectTABLE1 = jsonObject.getJSONArray("TABLE1");
                if (jsonObjectTABLE1.length() > 0) {
                    for (int i = 0; i < jsonObjectTABLE1.length(); i++) {
                        JSONObject jsonObjectTABLE10 = jsonObjectTABLE1.getJSONObject(i);

                        // getInt also accepts numeric strings such as "12" and throws for values
                        // that cannot be read as a number.
                        int PkId = jsonObjectTABLE10.getInt("PK_ID");
                        String Action = jsonObjectTABLE10.getString("ACTION");
                        String date = jsonObjectTABLE10.getString("DATE");
                        String UserId = jsonObjectTABLE10.getString("USERID");
                        String UserName = jsonObjectTABLE10.getString("USERNAME");
                        String Role = jsonObjectTABLE10.getString("ROLE");
                        String Designation = jsonObjectTABLE10.getString("DESIGNATION");
                        String Remarks = jsonObjectTABLE10.getString("REMARKS");

                        userLogData = new UserLogData(PkId, Action, date, UserId, UserName, Role, Designation, Remarks);
                        userLogDataArrayList.add(userLogData);

                    }
                }
            }
            if (jsonObject.has("TABLE2")) {
                JSONArray jsonObjectTABLE2 = jsonObject.getJSONArray("TABLE2");
                if (jsonObjectTABLE2.length() > 0) {
                    for (int i = 0; i < jsonObjectTABLE2.length(); i++) {
                        JSONObject jsonObjectTABLE20 = jsonObjectTABLE2.getJSONObject(i);

                        int PkId = jsonObjectTABLE20.getInt("PK_ID");
                        int VpkId = jsonObjectTABLE20.getInt("VOUCHERPKID");
                        String VoucherID = jsonObjectTABLE20.getString("VOUCHERID");
                        String FileName = jsonObjectTABLE20.getString("FILENAME");
                        String FilePath = jsonObjectTABLE20.getString("FILEPATH");
                        String FileExt = jsonObjectTABLE20.getString("FILEEXTENSION");
                        String UserId = jsonObjectTABLE20.getString("USERID");


                        // The "server" tag and the empty and null arguments fill positional
                        // constructor slots that have no column in this response.
                        scanFileData = new ScanFileData("server", PkId, VpkId, VoucherID, FileName, FilePath, FileExt, "", "", "", "", UserId, "", null);
                        scanFileDataArrayList.add(scanFileData);

                    }
                }
            }

        }
    }

}
