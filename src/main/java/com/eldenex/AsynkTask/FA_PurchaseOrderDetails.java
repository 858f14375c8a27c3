/*
 * Fetches one purchase order's details from a web service on a background thread and opens a
 * detail screen with them when the reply carries data. FN_CallScreenViewDetails stores the request
 * values in fields and starts PurchaseOrder_Task. That task shows a progress dialog unless the
 * action is "FS", calls Fetch_PurchaseOrderDetails on a pool thread and passes the status list to
 * onTaskCompleted on the main thread. On success, Insert_DetailsList fills four lists from TABLE0
 * to TABLE3, and onTaskCompleted starts FAMS_T_AssetPODet1 with them. Other outcomes become
 * messages through FixedAssetApprovalActivity when the context is one.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.PurchaseOrderGenerationData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.UserLogData;
import com.eldenex.UnoPackage.FAMS_T_AssetPODet1;
import com.eldenex.UnoPackage.FixedAssetApprovalActivity;
import com.eldenex.WebService.WebService;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in fields read by the caller, the pool thread and the completion handler.
 * Starting a second fetch on the same instance before the first finishes overwrites the request
 * values and the dialog that the first task still uses.
 */
public class FA_PurchaseOrderDetails {

    //region Variable Declaration
    Context mcontext;
    Activity mactivity;
    /**
     * The latest task; onTaskCompleted checks its cancelled flag.
     */
    PurchaseOrder_Task purchaseOrder_Task;
    GeneralScreenMode generalScreenMode;
    /**
     * Created by FN_Dialog for every action except "FS", and dismissed in onTaskCompleted under
     * the same condition.
     */
    ProgressDialog progressDialog;
    WebService webService;
    /**
     * Purchase order rows from TABLE0. This list and the three below are only ever appended to, so
     * repeated fetches on one instance accumulate rows.
     */
    ArrayList<PurchaseOrderGenerationData> purchaseOrderGenerationDataArrayList = new ArrayList<>();
    /**
     * Payment stage rows from TABLE1.
     */
    ArrayList<PurchaseOrderGenerationData.PaymentDetails> paymentDetailsArrayList = new ArrayList<>();
    /**
     * User log rows from TABLE2.
     */
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<>();
    /**
     * Scanned file rows from TABLE3.
     */
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();

    boolean active_Task;

    //region Screen Navigation Params
    String
            V_Action = "",
            V_UnitShrtDescr = "",
            V_CompanyshrtDescr = "",
            V_DirectPO = "",
            V_PONo = "",
            V_UserId = "",
            V_loginid = "";
    //endregion

    //endregion

    //region Constructor
    public
    FA_PurchaseOrderDetails(Context mcontext, Activity mactivity) {
        // The context's type later decides whether messages and navigation happen at all.
        this.mcontext = mcontext;
        this.mactivity = mactivity;
        generalScreenMode = new GeneralScreenMode(mcontext);
        webService = new WebService(this.mcontext);
    }
    //endregion

    //region Calling Fetch Records
    public
    void FN_CallScreenViewDetails(
            String P_Action,
            String P_UnitShrtDescr,
            String P_CompanyshrtDescr,
            String P_DirectPO,
            String P_PONo,
            String P_UserId,
            String loginid
    ) {
        //region Assigning variables
        V_Action = P_Action;
        // The task reads these fields when it runs, so they must be set before it starts.
        // V_DirectPO and V_UserId go only into the request, while the unit, company, PO and login
        // values are also passed to the next screen.
        V_UnitShrtDescr = P_UnitShrtDescr;
        V_CompanyshrtDescr = P_CompanyshrtDescr;
        V_DirectPO = P_DirectPO;
        V_PONo = P_PONo;
        V_UserId = P_UserId;
        V_loginid = loginid;
        //endregion

        purchaseOrder_Task = new PurchaseOrder_Task(mactivity);
        // Use built-in THREAD_POOL_EXECUTOR (Similar to parallel execution)
        purchaseOrder_Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    //endregion

    //region Checking On Screen Result
    public
    void onTaskCompleted(ArrayList<String> result) {
        // Main-thread handler. After the dialog is closed, the first element selects the outcome:
        // a timeout message, navigation on "1001", the second element's text on "1002", or the
        // element itself shown as a message.
        if (!purchaseOrder_Task.isCancelled()) {
            Log.e("Error 2", result.toString());

            //region Close Progress Dialog
            if (!V_Action.toUpperCase().equals("FS")) {
                // Skipped for "FS" because onPreExecute created no dialog for that action.
                progressDialog.dismiss();
            }
            //endregion

            if (result.size() > 0) {
                //region Check Exception occurred
                if (result.get(0).toString().contains("SocketTimeoutException")) {
                    Log.e("Message", result.get(0).toString());
                    if (mcontext instanceof FixedAssetApprovalActivity) {
                        ((FixedAssetApprovalActivity) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }
                }
                //endregion

                //region Navigation to Approval Form
                else if (result.get(0).toString().equals("1001")) {
                    // "1001" means TABLE0 had at least one row without a RESULT key and every
                    // present table parsed without error.
                    FN_ScreenNavigation();
                }
                //endregion

                //region Data Not Available
                else if (result.get(0).toString().equals("1002")) {
                    Log.e("Message", result.get(1).toString());
                    if (mcontext instanceof FixedAssetApprovalActivity) {
                        ((FixedAssetApprovalActivity) mcontext).FN_ErrorMesg(result.get(1).toString());
                    }
                }
                //endregion

                //region Any other exception
                else {
                    // This is a server MESSAGE or the text of a caught exception, shown unchanged.
                    Log.e("Message", result.get(0).toString());
                    if (mcontext instanceof FixedAssetApprovalActivity) {
                        ((FixedAssetApprovalActivity) mcontext).FN_ErrorMesg(result.get(0).toString());
                    }
                }
                //endregion
            }
        }
    }
    //endregion

    //region Screen Navigation Method
    public
    void FN_ScreenNavigation() {
        // Runs only for a FixedAssetApprovalActivity context. FAMS_T_AssetPODet1 must read the
        // extras under exactly these keys, and the lists travel through the Serializable overload
        // of putExtra.
        if (mcontext instanceof FixedAssetApprovalActivity) {
            Intent obj = new Intent(mactivity, FAMS_T_AssetPODet1.class);

            obj.putExtra("LoginId", V_loginid);
            obj.putExtra("ProposalUnit", V_UnitShrtDescr);
            obj.putExtra("Company", V_CompanyshrtDescr);
            obj.putExtra("PONo", V_PONo);
            obj.putExtra("PurchaseOrderGenerationArrayList", purchaseOrderGenerationDataArrayList);
            obj.putExtra("paymentDetailsArrayList", paymentDetailsArrayList);
            obj.putExtra("UserLog", userLogDataArrayList);
            obj.putExtra("ScanDet", scanFileDataArrayList);

            mactivity.startActivity(obj);
        }
    }
    //endregion

    //region Showing Loader
    public
    void FN_Dialog(String message) {
        // The dialog cannot be cancelled by the user; only onTaskCompleted closes it.
        Log.e("Step1", "============");
        progressDialog = new ProgressDialog(mactivity);
        progressDialog.setMessage(message.toString());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
    //endregion

    //region Getting Fetch Details through Async Task
    private
    class PurchaseOrder_Task extends AsyncTask<Void, Void, Void> {
        Activity activity;
        boolean completed;

        protected
        PurchaseOrder_Task(Activity mactivity) {
            this.activity = mactivity;
            active_Task = true;
        }

        /**
         * The action is upper-cased before matching. "AF" shows "Fetching Details...", "FS" shows
         * nothing, and every other value shows "Processing...".
         */
        @Override
        protected
        void onPreExecute() {
            if (V_Action.toUpperCase().equals("AF")) {
                FN_Dialog("Fetching Details...");
            } else if (!V_Action.toUpperCase().equals("FS")) {
                FN_Dialog("Processing...");
            }
        }

        ArrayList<String> authresult;

        @Override
        protected
        Void doInBackground(Void... arg) {
            // Runs on a pool thread. Fetch_PurchaseOrderDetails catches its own exceptions, so
            // authresult always holds at least one element.
            authresult = Fetch_PurchaseOrderDetails(
                    V_Action,
                    V_UnitShrtDescr,
                    V_CompanyshrtDescr,
                    V_DirectPO,
                    V_PONo,
                    V_UserId
            );

            return null;
        }

        /**
         * Called on the main thread only if the task was not cancelled.
         */
        @Override
        protected
        void onPostExecute(Void result) {
            completed = true;
            notifyActivityTaskCompleted();
        }

        private
        void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            if (null != activity) {
                onTaskCompleted(authresult);
            }
        }
    }
    //endregion

    //region Getting Data From Service
    public
    ArrayList<String> Fetch_PurchaseOrderDetails(
            String P_Action,
            String P_UnitShrtDescr,
            String P_CompanyshrtDescr,
            String P_DirectPO,
            String P_PONo,
            String P_UserId
    ) {
        // Posts the six request values as JSON to SOAP_ADDRESS + "FA_PurchaseOrderDetails". An
        // empty TABLE0 yields ["1002", "No Details Found..."], a first row with a RESULT key
        // yields [MESSAGE], a full parse yields ["1001"], and any exception yields [its text].
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            String mMethodName = "FA_PurchaseOrderDetails";
            String mUrl = generalScreenMode.SOAP_ADDRESS + mMethodName;

            JSONObject mainObject = new JSONObject();

            mainObject.put("P_Action", P_Action);
            mainObject.put("P_UnitShrtDescr", P_UnitShrtDescr);
            mainObject.put("P_CompanyshrtDescr", P_CompanyshrtDescr);
            mainObject.put("P_DirectPO", P_DirectPO);
            mainObject.put("P_PONo", P_PONo);
            mainObject.put("P_UserId", P_UserId);

            String jsonpara = mainObject.toString();
            String response = webService.FN_GetDataFromService(mUrl, jsonpara);
            JSONObject root = new JSONObject(response);
            // A reply without TABLE0, or one that is not a JSON object, throws and ends in the
            // catch.
            JSONArray err = root.getJSONArray("TABLE0");
            if (err.length() > 0) {
                JSONObject er = err.getJSONObject(0);
                if (er.has("RESULT")) {
                    arrayList.add(er.getString("MESSAGE"));
                } else {
                    // A missing key makes this throw mid-parse; the rows already added stay in the
                    // lists, and the result becomes the exception text.
                    Insert_DetailsList(root);
                    arrayList.add("1001");
                }
            } else {
                arrayList.add("1002");
                arrayList.add("No Details Found...");
            }
        } catch (Exception e) {
            Log.e("error", e.toString());
            arrayList.add(e.toString());
        }
        return arrayList;
    }
    //endregion

    //region Inserting Details To Array list
    public
    void Insert_DetailsList(JSONObject root) throws JSONException {
        //region Purchase Order Details
        if (root.has("TABLE0")) {
            // TABLE0 holds purchase order rows (read in full after the status check), TABLE1
            // payment stages, TABLE2 the user log and TABLE3 scanned files. Absent tables are
            // skipped, and any key listed for a present table is required.
            JSONArray jsonArray = root.getJSONArray("TABLE0");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject er = jsonArray.getJSONObject(i);
                // The arguments are positional strings, so the order of keys must match the
                // constructor's parameter order exactly.
                purchaseOrderGenerationDataArrayList.add(new PurchaseOrderGenerationData(
                        er.getString("QUOTATIONNO"),
                        er.getString("QUATATIONDATE"),
                        er.getString("VENDORNAME"),
                        er.getString("GSTIN_NO"),
                        er.getString("POAMOUNT"),
                        er.getString("GROSSADVAMOUNT"),
                        er.getString("NETADVAMOUNT"),
                        er.getString("ADVTDSAMOUNT"),
                        er.getString("INPROCESSAMOUNT"),
                        er.getString("PODT"),
                        er.getString("VENDORSHRTDESCR"),
                        er.getString("STATFLAG"),
                        er.getString("INTERIORPO"),
                        er.getString("PROPOSALUNIT"),
                        er.getString("DELIVERYUNIT"),
                        er.getString("PROPOSALNO"),
                        er.getString("ASSETSUBCATEGORY"),
                        er.getString("ASSETCATEGORY"),
                        er.getString("ASSETBROADCATEGORY"),
                        er.getString("ASSETDESCRIPTION"),
                        er.getString("MAINASSETID"),
                        er.getString("UOM"),
                        er.getString("AREA"),
                        er.getString("PERSQUAREFEETRATE"),
                        er.getString("QTY"),
                        er.getString("ASSETMFGR"),
                        er.getString("ASSETMODEL"),
                        er.getString("CUSTODIANCODE"),
                        er.getString("CUSTODIANNAME"),
                        er.getString("ASSETUSERID"),
                        er.getString("ASSETUSERNAME"),
                        er.getString("CONTACTPERSONNUMBER"),
                        er.getString("DELIVERYADDRESS"),
                        er.getString("SUBUNIT"),
                        er.getString("SUBUNITLOCATION"),
                        er.getString("DELIVERYAT"),
                        er.getString("RATEAPPLYTO"),
                        er.getString("BASICCOSTPERQTY"),
                        er.getString("BASICCOST"),
                        er.getString("DISCOUNT"),
                        er.getString("BASICCOSTPERQTYAFTERDISCOUNT"),
                        er.getString("BASICCOSTAFTERDISCOUNT"),
                        er.getString("CHARGES1"),
                        er.getString("CHARGES2"),
                        er.getString("VAT"),
                        er.getString("SERVICETAX"),
                        er.getString("OTHERTAX"),
                        er.getString("TOTAL"),
                        er.getString("BASICTDSSECTION"),
                        er.getString("BASICTDSRATE"),
                        er.getString("TDSAPPLICABLE"),
                        er.getString("MODE"),
                        er.getString("NEWASSET"),
                        er.getString("LEASEDCODE"),
                        er.getString("LEASEDFROM"),
                        er.getString("ORIGINALLEASEDENDDT"),
                        er.getString("LEASEREMARK"),
                        er.getString("LEASEDTO"),
                        er.getString("ATTACHEDTOCHILDPO"),
                        er.getString("FINALIZEDBY"),
                        er.getString("ADVANCEBASICTDSAMT"),
                        er.getString("CHARGESTDSSECTION"),
                        er.getString("CHARGESTDSRATE"),
                        er.getString("CHARGESTDSAMT"),
                        er.getString("ADVANCECHARGETDSAMT")
                ));
            }
        }
        //endregion

        //region Payment Details
        if (root.has("TABLE1")) {
            JSONArray jsonArray = root.getJSONArray("TABLE1");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject er = jsonArray.getJSONObject(i);
                // One PaymentDetails object per TABLE1 row, using five keys.
                paymentDetailsArrayList.add(new PurchaseOrderGenerationData.PaymentDetails(
                        er.getString("STAGE"),
                        er.getString("PAYMENTIN"),
                        er.getString("WORKCOMPLETIONPERCENTAGE"),
                        er.getString("VALUE"),
                        er.getString("RETENTIONDAYS")
                ));
            }
        }
        //endregion

        //region User Log
        if (root.has("TABLE2")) {
            JSONArray jsonArray = root.getJSONArray("TABLE2");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject er = jsonArray.getJSONObject(i);
                // PK_ID must be readable as an int, or the parse stops with an exception.
                userLogDataArrayList.add(new UserLogData(
                        er.getInt("PK_ID"),
                        er.getString("ACTION"),
                        er.getString("DATE"),
                        er.getString("USERID"),
                        er.getString("USERNAME"),
                        er.getString("ROLE"),
                        er.getString("DESIGNATION"),
                        er.getString("REMARKS")
                ));
            }
        }
        //endregion

        //region Scanned Files
        if (root.has("TABLE3")) {
            JSONArray jsonArray = root.getJSONArray("TABLE3");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject er = jsonArray.getJSONObject(i);
                // "server" is a fixed first argument for every row; the blank strings and the null
                // fill constructor positions that the reply does not provide.
                scanFileDataArrayList.add(new ScanFileData(
                        "server",
                        er.getInt("PK_ID"),
                        er.getInt("VOUCHERPKID"),
                        er.getString("VOUCHERID"),
                        er.getString("FILENAME"),
                        er.getString("FILEPATH"),
                        er.getString("FILEEXTENSION"),
                        "",
                        "",
                        "",
                        "",
                        er.getString("USERID"),
                        "",
                        null
                ));
            }
        }
        //endregion
    }
    //endregion
}
