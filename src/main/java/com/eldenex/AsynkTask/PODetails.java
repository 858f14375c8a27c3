/*
 * Fetches one purchase order's details from a web service on a background thread, then either
 * opens a detail screen with them or shows an error on the calling activity.
 * FN_CallScreenViewDetails copies the request values into fields and starts VoucherView_Task. That
 * task shows a progress dialog, calls FN_PoDetails off the main thread, and hands the result list
 * to onTaskCompleted. FN_PoDetails posts a JSON request, keeps the parsed reply in jObject, and
 * lets Fn_DataInFetching turn its TABLE0 to TABLE5 arrays into six data lists. The first element
 * of the result list is a status: "1001" leads to FN_ScreenNavigation, which sends those lists on,
 * and anything else becomes an error message.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.POExpensesData;
import com.eldenex.Class.POHeaderData;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.UserLogData;
import com.eldenex.Class.UtilityVendorData;
import com.eldenex.UnoPackage.Exp_T_PurchaseOrder_Activity;
import com.eldenex.UnoPackage.commonapprovalActivity;
import com.eldenex.WebService.WebService;
import com.eldenex.commonactivity.ApprovalCountDetailDataActivity;
import com.eldenex.dashboard.Dashboard_360_View;
import com.eldenex.dialog.CommonDialogs;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PODetails {
    Context mcontext;
    Activity mactivity;
    GeneralScreenMode generalScreenMode;
    WebService webService;
     PODetails.VoucherView_Task voucherView_task;
    /**
     * Request values copied in by FN_CallScreenViewDetails. The background task and
     * FN_ScreenNavigation read them later, so they must be set before the task starts.
     */
    String V_VoucherType = "", V_Mode = "", V_company = "", V_unit = "", V_VoucherNo = "", V_UserId = "";
    String V_SysDate = "";
    String V_trDate = "";
    String V_VaucherAmt = "";
    String V_tourStartDt = "",V_tourEndDt="", V_Status = "";

    /**
     * Holds the dialog shown by FN_Dialog so that onTaskCompleted can dismiss it.
     */
    ProgressDialog progressDialog;
    CommonDialogs commonDialogs;
    boolean active_Task;
    final int TimeOut=8000;
    /**
     * Parsed reply from the last FN_PoDetails call. Fn_DataInFetching reads it from here rather
     * than taking a parameter, so it only works after FN_PoDetails has assigned it.
     */
    JSONObject jObject = null;
    /**
     * Result lists filled by Fn_DataInFetching and cleared at the start of each parse.
     * FN_ScreenNavigation passes them as intent extras.
     */
    ArrayList<POHeaderData> poHeaderDataArrayList = new ArrayList<POHeaderData>();
    ArrayList<POExpensesData> poExpensesDataArrayList = new ArrayList<POExpensesData>();
    ArrayList<PaymentData> paymentDataArrayList = new ArrayList<PaymentData>();
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<UserLogData>();
    ArrayList<UtilityVendorData> utilityVendorDataArrayList = new ArrayList<UtilityVendorData>();
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
    /**
     * Each holds the most recently built item of its kind; the lists above hold all of them.
     */
    POHeaderData poHeaderData ;
    POExpensesData poExpensesData;
    PaymentData paymentData;
    UserLogData userLogData;
    UtilityVendorData utilityVendorData;
    ScanFileData scanFileData;

    /**
     * Keeps both the context and the activity. The activity owns the dialog and starts the next
     * screen, while the context is type-checked in onTaskCompleted to pick which screen receives
     * error messages.
     */
    public PODetails(Context context, Activity activity) {
        mcontext = context;
        mactivity = activity;
        generalScreenMode = new GeneralScreenMode(mcontext);
        webService = new WebService(mcontext);
    }
    /**
     * Must be called on the main thread, since the task it starts shows a dialog in onPreExecute.
     * v_mode only steers FN_ScreenNavigation and is not sent to the service.
     */
    public void FN_CallScreenViewDetails( String v_mode, String company, String  unit, String voucherNo, String V_userid) {

        V_Mode = v_mode;
        V_company = company;
        V_unit = unit;
        V_VoucherNo = voucherNo;
        V_UserId = V_userid;
        // Cleared on every call, so the VoucherType extra sent by FN_ScreenNavigation is an empty
        // string.
        V_SysDate = "";
        V_VoucherType = "";
        voucherView_task = new PODetails.VoucherView_Task(mactivity);
        // Runs on the shared thread pool, so this task does not queue behind other AsyncTasks on
        // the default serial executor.
        voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Shows a progress dialog that cannot be closed by the back key or an outside touch. It stays
     * up until onTaskCompleted dismisses it.
     */
    public void FN_Dialog(String message) {
        Log.e("Step1", "============");
        progressDialog = new ProgressDialog(mactivity);
        progressDialog.setMessage(message.toString());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Wraps one FN_PoDetails call with the progress dialog. The result list is kept in authresult
     * between doInBackground and onPostExecute.
     */
    private class VoucherView_Task extends AsyncTask<Void, Void, Void> {
        ArrayList<String> authresult;
        boolean completed;
        Activity activity;

        protected VoucherView_Task(Activity activity) {
            this.activity = activity;
            // Sets the outer flag as soon as the task is built, before it is executed.
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {
            FN_Dialog("Fetching PO Details...");
        }

        /**
         * Make HTTP request
         **/

        @Override
        protected Void doInBackground(Void... params) {
            // Runs on a worker thread, and the action is always "SV" whatever mode was passed in.
            // The lists and jObject filled here are read on the main thread only after
            // onPostExecute starts.
            authresult = FN_PoDetails( "SV", V_company, V_unit, V_VoucherNo, V_UserId);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            completed = true;
            // Runs on the main thread after doInBackground has returned, so the parsed lists are
            // complete by now.
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            // With a null activity the result is dropped, onTaskCompleted is not called, and the
            // dialog stays on screen.
            if (null != activity) {
                onTaskCompleted(authresult);
            }
        }
    }

    /**
     * Interprets the status list from FN_PoDetails. For example, ["1001"] opens the next screen
     * and ["1002", "No record"] shows "No record". An empty list shows "No Details Found", and any
     * other first element, such as exception text, is shown as the message itself.
     */
    public void onTaskCompleted(ArrayList<String> resultMessage) {
        if (!voucherView_task.isCancelled()) {
            Log.e("Error 2", resultMessage.toString());
            progressDialog.dismiss();
            if (resultMessage.size() > 0) {
                // FN_PoDetails passes exception text through as the first element, so a timeout
                // from the web service is recognised by the class name inside that string.
                if (resultMessage.get(0).toString().contains("SocketTimeoutException")) {
                    Log.e("Message", resultMessage.get(0).toString());
                    // The message goes to whichever of the three activity types the context is.
                    // For any other context type it is only logged.
                    if (mcontext instanceof commonapprovalActivity) {
                        ((commonapprovalActivity) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    } else if (mcontext instanceof ApprovalCountDetailDataActivity) {
                        ((ApprovalCountDetailDataActivity) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    } else if (mcontext instanceof Dashboard_360_View) {
                        ((Dashboard_360_View) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }
                } else {
                    // Success code added by Fn_DataInFetching after every table it found was
                    // parsed, or by FN_PoDetails for an empty reply to action "si".
                    if (resultMessage.get(0).toString().equals("1001")) {
                        FN_ScreenNavigation();
                    } else if (resultMessage.get(0).toString().equals("1002")) {
                        // For the "1002" code the server's message is the second element, added
                        // together with the code.
                        Log.e("Message", resultMessage.get(1).toString());

                        if (mcontext instanceof commonapprovalActivity) {
                            ((commonapprovalActivity) mcontext).FN_ErrorMesg(resultMessage.get(1).toString());
                        } else if (mcontext instanceof ApprovalCountDetailDataActivity) {
                            ((ApprovalCountDetailDataActivity) mcontext).FN_ErrorMesg(resultMessage.get(1).toString());
                        } else if (mcontext instanceof Dashboard_360_View) {
                            ((Dashboard_360_View) mcontext).FN_ErrorMesg(resultMessage.get(1).toString());
                        }
                    } else {
                        Log.e("Message", resultMessage.get(0).toString());
                        if (mcontext instanceof commonapprovalActivity) {
                            ((commonapprovalActivity) mcontext).FN_ErrorMesg(resultMessage.get(0).toString());
                        } else if (mcontext instanceof ApprovalCountDetailDataActivity) {
                            ((ApprovalCountDetailDataActivity) mcontext).FN_ErrorMesg(resultMessage.get(0).toString());
                        } else if (mcontext instanceof Dashboard_360_View) {
                            ((Dashboard_360_View) mcontext).FN_ErrorMesg(resultMessage.get(0).toString());
                        }
                    }
                }
            } else {
                // An empty list means the reply had only TABLE0 with no RESULT key, or was an
                // empty object for an action other than "si".
                Log.e("Message", "No Details Found");
                if (mcontext instanceof commonapprovalActivity) {
                    ((commonapprovalActivity) mcontext).FN_ErrorMesg("No Details Found");
                } else if (mcontext instanceof ApprovalCountDetailDataActivity) {
                    ((ApprovalCountDetailDataActivity) mcontext).FN_ErrorMesg("No Details Found");
                } else if (mcontext instanceof Dashboard_360_View) {
                    ((Dashboard_360_View) mcontext).FN_ErrorMesg("No Details Found");
                }
            }
        }

    }

    /**
     * The mode match ignores case, so "ExpensesDet" passes. Only EXPENSESDET opens a screen;
     * CATEGORYEXP only logs, and any other mode does nothing, so the dialog closes with no new
     * screen.
     */
    public void FN_ScreenNavigation() {
        if (V_Mode.toUpperCase().equals("EXPENSESDET")) {

            Intent navigatetoHistory = new Intent(mactivity, Exp_T_PurchaseOrder_Activity.class);
            navigatetoHistory.putExtra("MenuName", "Recurring Expense");
            navigatetoHistory.putExtra("Mode", "view");
            navigatetoHistory.putExtra("FromScreen", "Approve");
            navigatetoHistory.putExtra("Unit", V_unit);
            navigatetoHistory.putExtra("VoucherNo", V_VoucherNo);
            navigatetoHistory.putExtra("VoucherType", V_VoucherType);
            navigatetoHistory.putExtra("Company", V_company);
            // Each ArrayList goes through the Serializable overload of putExtra. The receiving
            // screen gets whatever Fn_DataInFetching left in it, which is empty for any table the
            // reply lacked.
            navigatetoHistory.putExtra("Header", poHeaderDataArrayList);
            navigatetoHistory.putExtra("POExpenses", poExpensesDataArrayList);
            navigatetoHistory.putExtra("PayDet", paymentDataArrayList);
            navigatetoHistory.putExtra("UserDet", userLogDataArrayList);
            navigatetoHistory.putExtra("Vendor", utilityVendorDataArrayList);
            navigatetoHistory.putExtra("ScanDet", scanFileDataArrayList);
            mactivity.startActivity(navigatetoHistory);
        } else if (V_Mode.toUpperCase().equals("CATEGORYEXP")) {
            Log.e("tested", "==================");
        }
    }

    /**
     * Makes a blocking network call, so it must not run on the main thread. Only action, company,
     * unit, PO number and user id carry values; every other request parameter is sent as an empty
     * string. Any failure, including a reply that is not JSON, is caught and returned as the
     * exception text.
     */
    public ArrayList<String> FN_PoDetails(String action, String companyShrtDescr, String unitShrtDescr, String POno, String UserID) {
        ArrayList<String> Result = new ArrayList<>();
        try {
            String selectMethodName = "MB_PurchaseOrder";
            String URL_Value = "";
            String selectRequestBody = "";
            JSONObject sRequestparams = new JSONObject();
            // The endpoint is the shared service base address with the method name appended.
            URL_Value = GeneralScreenMode.SOAP_ADDRESS + selectMethodName;
            sRequestparams.put("P_Action", action);
            sRequestparams.put("P_CompShrtDescr", companyShrtDescr);
            sRequestparams.put("P_UnitShrtDescr", unitShrtDescr);
            sRequestparams.put("P_WithPr", "");
            sRequestparams.put("P_PrNo", "");
            sRequestparams.put("P_PrDt", "");
            sRequestparams.put("P_PONo", POno);
            sRequestparams.put("P_PODt", "");
            sRequestparams.put("P_POFor", "");
            sRequestparams.put("P_POForID", "");
            sRequestparams.put("P_POForName", "");
            sRequestparams.put("P_TotalPOAmount", "");
            sRequestparams.put("P_AdvanceAmount", "");
            sRequestparams.put("P_TotNetPayable", "");
            sRequestparams.put("P_TotTDSAmt", "");
            sRequestparams.put("P_Remarks", "");
            sRequestparams.put("P_strxml", "");
            sRequestparams.put("P_strxml1", "");
            sRequestparams.put("P_UserId", UserID);
            selectRequestBody = sRequestparams.toString();
            String jsonString = webService.FN_GetDataFromService(URL_Value, selectRequestBody);
            // Stored in the field, not a local, because Fn_DataInFetching reads it from there.
            jObject = new JSONObject(jsonString);
            // A reply of {} has length 0 and skips parsing. Only action "si" treats that as
            // success, so for the task's "SV" action it yields an empty list.
            if (jObject.length() > 0) {
                Result = Fn_DataInFetching(action);
            } else {
                if (action.toLowerCase().equals("si")) {
                    Result.add("1001");
                }
            }
            Log.e("======", "Step2");

        } catch (Exception e) {
            Log.e("======", "Step3");
            Log.e("error", e.toString());
            // The exception text becomes the status element that onTaskCompleted inspects.
            Result.add(e.toString());
        }
        return Result;
    }

    /**
     * Turns jObject into the six lists and returns the status list, with the number of top-level
     * keys picking the case. {"TABLE0":[...],"TABLE1":[...]} has two keys and is parsed as full
     * details. {"TABLE0":[{"RESULT":..,"MESSAGE":"x"}]} has one key and yields ["1002","x"].
     */
    public ArrayList<String> Fn_DataInFetching(String P_action) {
        ArrayList<String> res = new ArrayList<>();

        // Cleared before parsing so that data from an earlier call never mixes in. If parsing
        // fails midway, the lists keep only what was read before the error.
        poHeaderDataArrayList.clear();
        poExpensesDataArrayList.clear();
        utilityVendorDataArrayList.clear();
        paymentDataArrayList.clear();
        userLogDataArrayList.clear();
        scanFileDataArrayList.clear();
        try {
            Log.e("P_action", P_action);
            // TABLE0 is required in both cases. If it is absent the getter throws and the
            // exception text is returned.
            JSONArray jSONArray = jObject.getJSONArray("TABLE0");
            if (jObject.length() > 1) {
                // Header fields come from the first row only. getString throws if any of these
                // keys is missing, which aborts the whole parse.
                JSONObject jsonValue = jSONArray.getJSONObject(0);
                String v_WithPr = jsonValue.getString("WITHPR");
                String v_PRNo = jsonValue.getString("PRNO");
                String v_PRDate = jsonValue.getString("PRDATE");
                String v_POFor = jsonValue.getString("POFOR");
                String v_POForId = jsonValue.getString("POFORID");
                String v_POForName = jsonValue.getString("POFORNAME");
                String v_POdate = jsonValue.getString("PODATE");
                String v_totalpo = jsonValue.getString("TOTALPO");
                String v_Remarks = jsonValue.getString("REMARKS");
                String v_TotalAdv = jsonValue.getString("TOTALADV");
                String v_AdvTotTDSAmt = jsonValue.getString("TOTTDS");
                String v_AdvtdsAmt = jsonValue.getString("TDSAMOUNT");
                String v_AdRemarks = jsonValue.getString("ADREMARKS");
                 poHeaderData = new POHeaderData(V_company,V_unit, v_WithPr, v_PRNo, v_PRDate, v_POFor, v_POForId, v_POForName, v_POdate, v_totalpo, v_Remarks, v_TotalAdv, v_AdvTotTDSAmt, v_AdvtdsAmt, v_AdRemarks);
                poHeaderDataArrayList.add(poHeaderData);
                Log.e("Step2", "=============================");
                Log.e("PO Expenes Data", "Start Here");
                // TABLE1 to TABLE5 are optional and each is read only if present. Rows lacking a
                // table's marker key are skipped rather than failing.
                if (jObject.has("TABLE1")) {
                    JSONArray jSONArray1 = jObject.getJSONArray("TABLE1");
                    for (int o = 0; o < jSONArray1.length(); o++) {
                        JSONObject jsonValue1 = jSONArray1.getJSONObject(o);
                        // A row with EXPSUBCATEGORY must also carry every other column read below,
                        // or the whole parse fails.
                        if (jsonValue1.has("EXPSUBCATEGORY")) {
                            String v_EXPSUBCATEGORY = jsonValue1.getString("EXPSUBCATEGORY");
                            String v_EXPDESCR = jsonValue1.getString("EXPDESCR");
                            String v_COSTCENTER = jsonValue1.getString("COSTCENTER");
                            String v_EXPENSEPURPOSESHRTDESCR = jsonValue1.getString("EXPENSEPURPOSESHRTDESCR");
                            String v_DELIVERYADDRESS = jsonValue1.getString("DELIVERYADDRESS");
                            String v_QTY = jsonValue1.getString("QTY");
                            String v_RATEAPPLYTO = jsonValue1.getString("RATEAPPLYTO");
                            String v_BASICCOSTPERQTY = jsonValue1.getString("BASICCOSTPERQTY");
                            String v_BASICCOST = jsonValue1.getString("BASICCOST");
                            String v_DISCOUNT = jsonValue1.getString("DISCOUNT");
                            String v_DISCOUNTAMT = jsonValue1.getString("DISCOUNTAMT");
                            String v_BASICCOSTPERQTYAFTERDISCOUNT = jsonValue1.getString("BASICCOSTPERQTYAFTERDISCOUNT");
                            String v_BASICCOSTAFTERDISCOUNT = jsonValue1.getString("BASICCOSTAFTERDISCOUNT");
                            String v_CHARGES1 = jsonValue1.getString("CHARGES1");
                            String v_CHARGES2 = jsonValue1.getString("CHARGES2");
                            String v_TOTAL = jsonValue1.getString("TOTAL");
                            String v_TDS = jsonValue1.getString("TDS");
                            String v_TDSAMT = jsonValue1.getString("TDSAMT");
                            String v_TOTNETPAY = jsonValue1.getString("TOTNETPAY");
                            String v_NETPAYABLE = jsonValue1.getString("NETPAYABLE");
                            String v_PKID = jsonValue1.getString("PK_ID");
                            String v_STATUS = jsonValue1.getString("STATUS");
                            String v_APPRVLSTATUS = jsonValue1.getString("APPRVLSTATUS");
                            String v_TDSBASEDON = jsonValue1.getString("TDSBASEDON");
                            String v_POBASEDON = jsonValue1.getString("POBASEDON");
                            String v_EXPPURPOSE = jsonValue1.getString("EXPPURPOSE");
                            String v_TDSAPPL = jsonValue1.getString("TDSAPPL");
                            String v_VAT = jsonValue1.getString("VAT");
                            String v_VATAMT = jsonValue1.getString("VATAMT");
                            String v_OTHERTAX = jsonValue1.getString("OTHERTAX");
                            String v_OTHERTAX_AMT = jsonValue1.getString("OTHERTAXAMT");
                            String v_ADVAMT = jsonValue1.getString("ADVANCEAMOUNT");
                            String v_ADV_TDS_AMT = jsonValue1.getString("ADVANCETDSAMOUNT");
                            String v_GRO_ADVAMT = jsonValue1.getString("GROSSADVANCE");
                            String v_GROSSADVANCEAMT = jsonValue1.getString("GROSSADVANCEAMT");
                            String v_EMPID = jsonValue1.getString("EMPID");
                            String v_ISINNO = jsonValue1.getString("ISINNO");

                            poExpensesData = new POExpensesData(v_EXPSUBCATEGORY, v_EXPDESCR, v_COSTCENTER, v_EXPENSEPURPOSESHRTDESCR, v_DELIVERYADDRESS, v_QTY, v_RATEAPPLYTO, v_BASICCOSTPERQTY, v_BASICCOST, v_DISCOUNT, v_DISCOUNTAMT, v_BASICCOSTPERQTYAFTERDISCOUNT, v_BASICCOSTAFTERDISCOUNT, v_CHARGES1, v_CHARGES2, v_TOTAL, v_TDS, v_TDSAMT, v_TOTNETPAY, v_NETPAYABLE, v_PKID, v_STATUS, v_APPRVLSTATUS, v_TDSBASEDON, v_POBASEDON, v_EXPPURPOSE, v_TDSAPPL, v_VAT, v_VATAMT, v_OTHERTAX, v_OTHERTAX_AMT, v_ADVAMT, v_ADV_TDS_AMT, v_GRO_ADVAMT, v_GROSSADVANCEAMT, v_EMPID, v_ISINNO);
                            poExpensesDataArrayList.add(poExpensesData);
                        }
                    }
                }
                Log.e("PO Expenes Data", "End Here");
                Log.e("Step PAYTOID", "Start here");
                if (jObject.has("TABLE2")) {
                    JSONArray jSONArray2 = jObject.getJSONArray("TABLE2");
                    if (jSONArray2.length() > 0) {
                        // Only the first payment row is read, so at most one PaymentData is
                        // produced.
                        JSONObject jsonValue2 = jSONArray2.getJSONObject(0);
                        if (jsonValue2.has("PAYTOID")) {
                            Log.e("Step PAYTOID", "123455");
                            // PAYPKID and AMOUNT are parsed as numbers. A blank or non-numeric
                            // value throws, and the parse ends with the exception text instead of
                            // "1001".
                            int V_PAYPKID = Integer.parseInt(jsonValue2.getString("PAYPKID"));
                            float V_AMOUNT = Float.parseFloat(jsonValue2.getString("AMOUNT"));
                            String v_PAYTOID = jsonValue2.getString("PAYTOID");
                            String v_FAVOURINGNAME = jsonValue2.getString("FAVOURINGNAME");
                            String v_PAYMODE = jsonValue2.getString("PAYMODE");
                            String v_ACCOUNTNO = jsonValue2.getString("ACCOUNTNO");
                            String v_IFSCCODE = jsonValue2.getString("IFSCCODE");
                            String v_BANKNAME = jsonValue2.getString("BANKNAME");
                            String v_PAYMODEDESCR = jsonValue2.getString("PAYMODEDESCR");
                             paymentData = new PaymentData(V_PAYPKID, V_AMOUNT, v_PAYMODE, v_ACCOUNTNO, v_IFSCCODE, v_BANKNAME, v_PAYTOID, v_FAVOURINGNAME, v_PAYMODEDESCR);
                            paymentDataArrayList.add(paymentData);
                            Log.e("Step PAYTOID", "123455");
                        }
                    }
                }
                Log.e("Step PAYTOID", "Endt here");
                Log.e("User Log", "Start here");
                if (jObject.has("TABLE3")) {
                    JSONArray jSONArray3 = jObject.getJSONArray("TABLE3");
                    for (int o = 0; o < jSONArray3.length(); o++) {
                        JSONObject jsonValue3 = jSONArray3.getJSONObject(o);
                        if (jsonValue3.has("ACTION")) {
                            String v_action = jsonValue3.getString("ACTION");
                            String v_userid = jsonValue3.getString("USERID");
                            String v_username = jsonValue3.getString("USERNAME");
                            String v_role = jsonValue3.getString("ROLE");
                            String v_designation = jsonValue3.getString("DESIGNATION");
                            String v_date = jsonValue3.getString("DATE");
                            String v_u_remarks = jsonValue3.getString("REMARKS");
                            // The first constructor argument is fixed at 0 for every log row.
                            userLogData = new UserLogData(0, v_action, v_date, v_userid, v_username, v_role, v_designation, v_u_remarks);
                            userLogDataArrayList.add(userLogData);
                        }
                    }
                }
                Log.e("User Log", "End here");
                Log.e("Vendor Log", "Start here");//TABLE4
                if (jObject.has("TABLE4")) {
                    JSONArray jSONArray4 = jObject.getJSONArray("TABLE4");
                    for (int o = 0; o < jSONArray4.length(); o++) {
                        JSONObject jsonValue4 = jSONArray4.getJSONObject(o);
                        // Each TITLE/VALUE row becomes one label-value pair, kept in server order.
                        if (jsonValue4.has("TITLE")) {
                            String v_titleName = jsonValue4.getString("TITLE");
                            String v_Values = jsonValue4.getString("VALUE");
                            utilityVendorData = new UtilityVendorData(v_titleName, v_Values);
                            utilityVendorDataArrayList.add(utilityVendorData);
                        }
                    }
                }
                Log.e("Vendor Log", "End here");
                Log.e("Scan File", "Start here");//TABLE5
                if (jObject.has("TABLE5")) {
                    JSONArray jSONArray5 = jObject.getJSONArray("TABLE5");
                    for (int o = 0; o < jSONArray5.length(); o++) {
                        JSONObject jsonValue5 = jSONArray5.getJSONObject(o);
                        if (jsonValue5.has("FILENAME")) {
                            // PK_ID and VOUCHERPKID must be integer strings such as "42"; anything
                            // else throws.
                            int pkid = Integer.parseInt(jsonValue5.getString("PK_ID"));
                            String vPKID = jsonValue5.getString("VOUCHERPKID");
                            String vid = jsonValue5.getString("VOUCHERID");
                            String v_filename = jsonValue5.getString("FILENAME");
                            String v_filepath = jsonValue5.getString("FILEPATH");
                            String v_fileextn = jsonValue5.getString("FILEEXTENSION");
                            String doctype = jsonValue5.getString("DOCCATEGORY");
                            String docname = jsonValue5.getString("DOCNAME");
                            String user_id = jsonValue5.getString("USERID");
                            Log.e("v_FileName",v_filename);
                            Log.e("v_PKId",String.valueOf(pkid));
                            // Every file gets the source "server" and the type "IMG", whatever
                            // FILEEXTENSION says. The remaining slots are filled with empty
                            // strings and null.
                            scanFileData = new ScanFileData("server",pkid,Integer.parseInt(vPKID),vid,v_filename,v_filepath,v_fileextn,"IMG","",doctype,docname,user_id.toString(),"",null);
                            scanFileDataArrayList.add(scanFileData);
                        }
                    }
                }
                Log.e("Scan File", "End here");

                // Added only after every table present has parsed without error, so "1001" means
                // the lists are complete.
                res.add("1001");
                Log.e("======", "Step1");

            } else {
                // A single-key reply carries a status row rather than details.
                JSONObject jsonValue = jSONArray.getJSONObject(0);
                // Without RESULT nothing is added, and the empty list is reported as "No Details
                // Found".
                if (jsonValue.has("RESULT")) {
                    res.add("1002");
                    String v_message = jsonValue.getString("MESSAGE");
                    res.add(v_message);
                }
            }
        } catch (Exception w) {
            // Parse errors become the returned status text. "1001" never appears alongside an
            // error because it is added last.
            res.add(w.toString());
        }
        return res;
    }

}
