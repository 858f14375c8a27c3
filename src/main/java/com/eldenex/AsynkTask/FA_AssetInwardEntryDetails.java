/*
 * Fetches the details of one asset inward entry from a web service on a background thread and,
 * when the reply carries data, opens a detail screen with that data. A caller builds the object
 * with a context and an activity, then calls FN_CallScreenViewDetails, which saves the request
 * values in fields and starts AssetInward_Task. The task shows a progress dialog unless the action
 * is "FS", runs Fetch_AssetInwardDetails off the main thread and hands the resulting status list
 * to onTaskCompleted on the main thread. On success, Insert_DetailsList fills six lists from
 * response tables TABLE0 to TABLE5. onTaskCompleted then either starts FAMS_T_AssetInwardDet1 with
 * those lists or, when the context is a FixedAssetApprovalActivity, shows a message.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.AssetInwardData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.UserLogData;
import com.eldenex.UnoPackage.FAMS_T_AssetInwardDet1;
import com.eldenex.UnoPackage.FixedAssetApprovalActivity;
import com.eldenex.WebService.WebService;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The request fields, the dialog and the result lists are shared by the caller, the pool thread
 * and the completion handler. A second call to FN_CallScreenViewDetails before the first task
 * finishes would overwrite values that the first task still reads.
 */
public class FA_AssetInwardEntryDetails {

    //region Variable Declaration
    Context mcontext;
    /**
     * The window for the progress dialog and the starting point of the next screen. The task also
     * holds it and passes results on only when it is not null.
     */
    Activity mactivity;
    /**
     * The task most recently started by FN_CallScreenViewDetails. onTaskCompleted reads its
     * cancelled flag, so it must be assigned before any completion arrives.
     */
    AssetInward_Task assetInward_Task;
    /**
     * Supplies SOAP_ADDRESS, which Fetch_AssetInwardDetails prefixes to the service method name to
     * form the request URL.
     */
    GeneralScreenMode generalScreenMode;
    /**
     * Created only by FN_Dialog and closed only in onTaskCompleted. It is never created for action
     * "FS", so both places skip it for that action.
     */
    ProgressDialog progressDialog;
    WebService webService;
    /**
     * Header rows from TABLE0. Every result list is filled on the pool thread and read on the main
     * thread in FN_ScreenNavigation. Nothing here clears the lists, so each successful fetch on
     * the same instance appends its rows to those from earlier fetches.
     */
    ArrayList<AssetInwardData> assetInwardDataArrayList = new ArrayList<>();
    /**
     * One invoice object per TABLE1 row.
     */
    ArrayList<AssetInwardData.AssetInwardData_InvoiceDetails> assetInwardDatainvoiceDetailsArrayList = new ArrayList<>();
    /**
     * Advance rows from TABLE2.
     */
    ArrayList<AssetInwardData.AssetInwardData_AdvanceDetails> assetInwardDataAdvanceDetailsArrayList = new ArrayList<>();
    /**
     * Per-asset rows from TABLE3.
     */
    ArrayList<AssetInwardData.AssetInwardData_AssetDetails> assetInwardDataAssetDetailsArrayList = new ArrayList<>();
    /**
     * User log rows from TABLE4.
     */
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<>();
    /**
     * Scanned file rows from TABLE5.
     */
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();

    boolean active_Task;

    //region Screen Navigation Params
    String
            V_Action = "",
            V_UnitShrtDescr = "",
            V_CompanyshrtDescr = "",
            V_PONo = "",
            V_InvoiceNo = "",
            V_UserId = "",
            V_loginid = "",
            V_pkid = "";
    //endregion

    //endregion

    //region Constructor
    public
    FA_AssetInwardEntryDetails(Context mcontext, Activity mactivity) {
        // The type of this context later decides whether messages are shown and navigation happens
        // at all; both need a FixedAssetApprovalActivity.
        this.mcontext = mcontext;
        this.mactivity = mactivity;
        // Both helpers are built once here and reused for every fetch made by this instance.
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
            String P_PONo,
            String P_InvoiceNo,
            String P_UserId,
            String loginid,
            String P_pkid
    ) {
        //region Assigning variables
        V_Action = P_Action;
        // These fields are the only input to the task. doInBackground reads them when it runs,
        // onPreExecute and onTaskCompleted read V_Action, and FN_ScreenNavigation reads the unit,
        // company, PO, invoice and login values. They must therefore be set before the task
        // starts. AsyncTask makes values written before executeOnExecutor visible to
        // doInBackground.
        V_UnitShrtDescr = P_UnitShrtDescr;
        V_CompanyshrtDescr = P_CompanyshrtDescr;
        V_PONo = P_PONo;
        V_InvoiceNo = P_InvoiceNo;
        V_UserId = P_UserId;
        V_loginid = loginid;
        V_pkid = P_pkid;
        //endregion

        assetInward_Task = new AssetInward_Task(mactivity);
        // Use built-in THREAD_POOL_EXECUTOR (Similar to parallel execution)
        assetInward_Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    //endregion

    //region Checking On Screen Result
    public
    void onTaskCompleted(ArrayList<String> result) {
        // Runs on the main thread with the list built by Fetch_AssetInwardDetails. Its first
        // element is a status code, a server message or the text of an exception, and the branches
        // below choose the outcome from it.
        if (!assetInward_Task.isCancelled()) {
            // Logs the whole result list at error level on every completion, successful ones
            // included.
            Log.e("Error 2", result.toString());

            //region Close Progress Dialog
            if (!V_Action.toUpperCase().equals("FS")) {
                // Mirrors onPreExecute: for "FS" (in any letter case) no dialog was created by
                // this fetch, so it must not be dismissed.
                progressDialog.dismiss();
            }
            //endregion

            if (result.size() > 0) {
                //region Check Exception occurred
                if (result.get(0).toString().contains("SocketTimeoutException")) {
                    // When the exception text caught in Fetch_AssetInwardDetails names
                    // SocketTimeoutException, the user sees a fixed retry message instead of the
                    // raw text.
                    Log.e("Message", result.get(0).toString());
                    // Messages go only through FixedAssetApprovalActivity. With any other context,
                    // the outcome is only logged.
                    if (mcontext instanceof FixedAssetApprovalActivity) {
                        ((FixedAssetApprovalActivity) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }
                }
                //endregion

                //region Navigation to Approval Form
                else if (result.get(0).toString().equals("1001")) {
                    // "1001" is added only after TABLE0 had at least one row and
                    // Insert_DetailsList finished without throwing, so the header list holds at
                    // least one row from this fetch.
                    FN_ScreenNavigation();
                }
                //endregion

                //region Data Not Available
                else if (result.get(0).toString().equals("1002")) {
                    // An empty TABLE0 produces two elements, "1002" and "No Details Found...", and
                    // the second element is the one shown.
                    Log.e("Message", result.get(1).toString());
                    if (mcontext instanceof FixedAssetApprovalActivity) {
                        ((FixedAssetApprovalActivity) mcontext).FN_ErrorMesg(result.get(1).toString());
                    }
                }
                //endregion

                //region Any other exception
                else {
                    // Anything else is either the MESSAGE from a TABLE0 row that has a RESULT key
                    // or the text of an exception caught during the fetch. It is shown unchanged.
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
        // Does nothing unless the context is a FixedAssetApprovalActivity. The extra keys below
        // are the contract with FAMS_T_AssetInwardDet1, which must read its values under the same
        // names.
        if (mcontext instanceof FixedAssetApprovalActivity) {
            Intent obj = new Intent(mactivity, FAMS_T_AssetInwardDet1.class);

            obj.putExtra("LoginId", V_loginid);
            obj.putExtra("ProposalUnit", V_UnitShrtDescr);
            obj.putExtra("Company", V_CompanyshrtDescr);
            obj.putExtra("PONo", V_PONo);
            obj.putExtra("InvoiceNo", V_InvoiceNo);
            // The lists pass through the Serializable overload of putExtra, so their element
            // classes must be serializable when the Intent is delivered.
            obj.putExtra("AssetInwardDataArrayList", assetInwardDataArrayList);
            obj.putExtra("AssetInwarddatainvoicedetailarraylist", assetInwardDatainvoiceDetailsArrayList);
            obj.putExtra("AssetInwarddataadvancedetailarraylist", assetInwardDataAdvanceDetailsArrayList);
            obj.putExtra("AssetInwarddataassetdetailarraylist", assetInwardDataAssetDetailsArrayList);
            obj.putExtra("UserLog", userLogDataArrayList);
            obj.putExtra("ScanDet", scanFileDataArrayList);

            // The current activity is not finished here, so the detail screen opens on top of it.
            mactivity.startActivity(obj);
        }
    }
    //endregion

    //region Showing Loader
    public
    void FN_Dialog(String message) {
        // Replaces the progressDialog field with a new dialog that neither the back key nor an
        // outside touch can dismiss, so it stays open until onTaskCompleted closes it. Called from
        // onPreExecute on the main thread.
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
    class AssetInward_Task extends AsyncTask<Void, Void, Void> {
        /**
         * The activity given at construction; notifyActivityTaskCompleted forwards the result only
         * when it is not null.
         */
        Activity activity;
        boolean completed;

        protected
        AssetInward_Task(Activity mactivity) {
            this.activity = mactivity;
            active_Task = true;
        }

        /**
         * Runs on the main thread before the background work. The action is upper-cased first, so
         * "af" becomes "AF" and shows "Fetching Details...". "FS" gets no dialog, and any other
         * value, including an empty one, shows "Processing...".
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

        /**
         * Written by doInBackground and read on the main thread in notifyActivityTaskCompleted.
         * AsyncTask calls onPostExecute only after doInBackground has returned, which makes the
         * value visible there.
         */
        ArrayList<String> authresult;

        /**
         * Runs on a pool thread and blocks on the web call. Fetch_AssetInwardDetails catches its
         * own exceptions, so authresult is always a list with at least one element.
         */
        @Override
        protected
        Void doInBackground(Void... arg) {
            authresult = Fetch_AssetInwardDetails(
                    V_Action,
                    V_UnitShrtDescr,
                    V_CompanyshrtDescr,
                    V_PONo,
                    V_InvoiceNo,
                    V_UserId,
                    V_pkid
            );

            return null;
        }

        /**
         * AsyncTask calls this on the main thread only for a task that was not cancelled.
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
    ArrayList<String> Fetch_AssetInwardDetails(
            String P_Action,
            String P_UnitShrtDescr,
            String P_CompanyshrtDescr,
            String P_PONo,
            String P_InvoiceNo,
            String P_UserId,
            String P_pkid
    ) {
        // Sends the seven request values as one JSON object to SOAP_ADDRESS +
        // "FA_AssetInwardEntryDetails", and TABLE0 of the reply decides the result. An empty
        // TABLE0 gives ["1002", "No Details Found..."]. A first row with a RESULT key gives [its
        // MESSAGE], and nothing is parsed. Otherwise every table is parsed and the result is
        // ["1001"]. Any exception gives [exception text].
        ArrayList<String> arrayList = new ArrayList<>();
        try {
            String mMethodName = "FA_AssetInwardEntryDetails";
            String mUrl = generalScreenMode.SOAP_ADDRESS + mMethodName;

            JSONObject mainObject = new JSONObject();

            mainObject.put("P_Action", P_Action);
            mainObject.put("P_UnitShrtDescr", P_UnitShrtDescr);
            mainObject.put("P_CompanyshrtDescr", P_CompanyshrtDescr);
            mainObject.put("P_PONo", P_PONo);
            mainObject.put("P_InvoiceNo", P_InvoiceNo);
            mainObject.put("P_UserId", P_UserId);
            mainObject.put("P_pkid", P_pkid);

            String jsonpara = mainObject.toString();
            String response = webService.FN_GetDataFromService(mUrl, jsonpara);
            JSONObject root = new JSONObject(response);
            // getJSONArray throws if TABLE0 is absent, and the catch below turns that into the
            // result.
            JSONArray err = root.getJSONArray("TABLE0");
            if (err.length() > 0) {
                JSONObject er = err.getJSONObject(0);
                if (er.has("RESULT")) {
                    arrayList.add(er.getString("MESSAGE"));
                } else {
                    // If a row lacks any key that is read, Insert_DetailsList throws part way
                    // through. The lists keep the rows added so far, and the result becomes the
                    // exception text instead of "1001".
                    Insert_DetailsList(root);
                    arrayList.add("1001");
                }
            } else {
                arrayList.add("1002");
                arrayList.add("No Details Found...");
            }
        } catch (Exception e) {
            Log.e("error", e.toString());
            // The exception text is the only element; onTaskCompleted looks for
            // SocketTimeoutException in it.
            arrayList.add(e.toString());
        }
        return arrayList;
    }
    //endregion

    //region Inserting Details To Array list
    public
    void Insert_DetailsList(JSONObject root) throws JSONException {
        //region Inward Header
        if (root.has("TABLE0")) {
            // Tables map by name: TABLE0 header, TABLE1 invoice, TABLE2 advance, TABLE3 assets,
            // TABLE4 user log and TABLE5 scanned files. A missing table is skipped, but within a
            // present table every listed key is required, because getString and getInt throw on a
            // missing key. TABLE0 is read here in full, after the fetch used its first row only as
            // a status check.
            JSONArray jsonArray = root.getJSONArray("TABLE0");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject er = jsonArray.getJSONObject(i);
                // Arguments are positional. Because all of them are strings, a key out of order
                // would put its value into the wrong field without any compile error.
                assetInwardDataArrayList.add(new AssetInwardData(
                        er.getString("INVOICEDT"),
                        er.getString("INVOICERECEIVEDDATE"),
                        er.getString("CREDITNOTEAMT"),
                        er.getString("GSTNO"),
                        er.getString("PODT"),
                        er.getString("VENDORSHRTDESCR"),
                        er.getString("NAME"),
                        er.getString("STATFLAG")
                ));
            }
        }
        //endregion

        //region Invoice Details
        if (root.has("TABLE1")) {
            JSONArray jsonArray = root.getJSONArray("TABLE1");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject er = jsonArray.getJSONObject(i);
                // One invoice object per TABLE1 row. A new key must be inserted at the matching
                // constructor position, for the same positional reason as above.
                assetInwardDatainvoiceDetailsArrayList.add(new AssetInwardData.AssetInwardData_InvoiceDetails(
                        er.getString("GROSSINVAMOUNT"),
                        er.getString("ADVADJAMOUNT"),
                        er.getString("NETINVAMOUNT"),
                        er.getString("INPROCESSAMOUNT"),
                        er.getString("PAIDAMOUNT"),
                        er.getString("ADJTDSAMOUNT"),
                        er.getString("INVOICENO"),
                        er.getString("INVOICEDATE"),
                        er.getString("CHALLANNO"),
                        er.getString("CHALLANDATE"),
                        er.getString("EXPECTEDDELIVERYDATE"),
                        er.getString("PROPOSALUNIT"),
                        er.getString("PROPOSALNO"),
                        er.getString("ASSETSUBCATEGORY"),
                        er.getString("ASSETCATEGORY"),
                        er.getString("ASSETBROADCATEGORY"),
                        er.getString("ASSETDESCRIPTION"),
                        er.getString("NEWASSET"),
                        er.getString("SUBUNIT"),
                        er.getString("SUBUNITLOCATION"),
                        er.getString("SUBUNITLOCATIONDESCRIPTION"),
                        er.getString("UOM"),
                        er.getString("PROPOSALQTY"),
                        er.getString("POQTY"),
                        er.getString("RECEIVEDQTY"),
                        er.getString("TOTALPENDINGQTY"),
                        er.getString("ASSETMFGR"),
                        er.getString("ASSETMODEL"),
                        er.getString("ASSETCOST"),
                        er.getString("BASICCOSTPERQTY"),
                        er.getString("BASICCOST"),
                        er.getString("VATPERCENT"),
                        er.getString("VATAMT"),
                        er.getString("SERVICEPERCENT"),
                        er.getString("SERVICETAX"),
                        er.getString("OTHERTAXPERCENT"),
                        er.getString("OTHERTAX"),
                        er.getString("RCMAPPLICABLE"),
                        er.getString("HSNNO"),
                        er.getString("TOTALGST"),
                        er.getString("GSTTAX"),
                        er.getString("CGST"),
                        er.getString("CGSTTAX"),
                        er.getString("SGST_UGST"),
                        er.getString("SGST_UGSTTAX"),
                        er.getString("IGST"),
                        er.getString("IGSTTAX"),
                        er.getString("CESS"),
                        er.getString("CESSTAX"),
                        er.getString("CHARGES1"),
                        er.getString("CHARGES2"),
                        er.getString("TDS"),
                        er.getString("TDSPERCENT"),
                        er.getString("ESICPERCENT"),
                        er.getString("ESIC"),
                        er.getString("NETPAYABLE"),
                        er.getString("RETENTION"),
                        er.getString("WCTPERCENT"),
                        er.getString("WCT"),
                        er.getString("RCMPERCENT"),
                        er.getString("RCM"),
                        er.getString("TOTAL"),
                        er.getString("ADDITION"),
                        er.getString("DEDUCTION"),
                        er.getString("CUSTODIANCODE"),
                        er.getString("CUSTODIANNAME"),
                        er.getString("LEASEDFROM"),
                        er.getString("LEASEDTO"),
                        er.getString("DELIVERYUNIT"),
                        er.getString("MODE"),
                        er.getString("PROCESSORSPEED"),
                        er.getString("PROCESSORTYPE"),
                        er.getString("HARDDISKSIZE"),
                        er.getString("ADDITIONALHARDDISK"),
                        er.getString("MONITORTYPEANDSIZE"),
                        er.getString("RAMTYPE"),
                        er.getString("RAMSIZE"),
                        er.getString("CDORDVD"),
                        er.getString("PROPFK"),
                        er.getString("CAPITALISATION"),
                        er.getString("PODEVIATION"),
                        er.getString("BASICCOSTPERQTYORIGINAL"),
                        er.getString("RECEIVEDBY"),
                        er.getString("RECEIVEDDATE"),
                        er.getString("STATUS"),
                        er.getString("RECEIVEDBEFORE"),
                        er.getString("WORKCOMPLETION"),
                        er.getString("INWARDOFASSET"),
                        er.getString("TDSAPP"),
                        er.getString("COMMONUSAGEASSET"),
                        er.getString("CHARGES1ORIGINAL"),
                        er.getString("CHARGES2ORIGINAL"),
                        er.getString("SUBNATURE"),
                        er.getString("NATURE"),
                        er.getString("WORKCOMPDT"),
                        er.getString("TOTPENDINGQTYORIGINAL"),
                        er.getString("RETENTIONPERCENT"),
                        er.getString("CHILDPO"),
                        er.getString("CHILDPOASSETCOST"),
                        er.getString("MAINASSETID"),
                        er.getString("BUYBACKVALUE"),
                        er.getString("BUYBACKASSETID"),
                        er.getString("USERID"),
                        er.getString("USERNAME"),
                        er.getString("ASSTACCCODE"),
                        er.getString("TDSBASEDON"),
                        er.getString("HDNHSNNO"),
                        er.getString("HDNGST"),
                        er.getString("HDNCGST"),
                        er.getString("HDNSGST"),
                        er.getString("HDNIGST"),
                        er.getString("HDNCESS"),
                        er.getString("LEASEDCODE"),
                        er.getString("ORIGINALLEASEDENDDT"),
                        er.getString("LEASEREMARK"),
                        er.getString("LEASEDIFFMNT"),
                        er.getString("BASICTDSSECTION"),
                        er.getString("BASICTDSRATE"),
                        er.getString("CHARGESTDSSECTION"),
                        er.getString("CHARGESTDSRATE"),
                        er.getString("CHARGESTDSAMT"),
                        er.getString("TOTALTDSAMT"),
                        er.getString("TCSAMOUNT")
                ));
            }
        }
        //endregion

        //region Advance Details
        if (root.has("TABLE2")) {
            JSONArray jsonArray = root.getJSONArray("TABLE2");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject er = jsonArray.getJSONObject(i);
                // Advance rows follow the same positional rule.
                assetInwardDataAdvanceDetailsArrayList.add(new AssetInwardData.AssetInwardData_AdvanceDetails(
                        er.getString("SOURCE"),
                        er.getString("ADVANCEAMT"),
                        er.getString("ADJUSTEDAMT"),
                        er.getString("BALANCEAMT"),
                        er.getString("CURRENTADJAMT"),
                        er.getString("ADVANCETDSAMT"),
                        er.getString("ADJUSTEDTDSAMT"),
                        er.getString("BALANCETDSAMT"),
                        er.getString("CURRENTADJTDS")
                ));
            }
        }
        //endregion

        //region Asset Details
        if (root.has("TABLE3")) {
            JSONArray jsonArray = root.getJSONArray("TABLE3");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject er = jsonArray.getJSONObject(i);
                // Keys such as DELIVERYUNIT and ASSETCOST also appear in TABLE1, but each table is
                // read into its own list.
                assetInwardDataAssetDetailsArrayList.add(new AssetInwardData.AssetInwardData_AssetDetails(
                        er.getString("DELIVERYUNIT"),
                        er.getString("ASSETSUBCATEGORY"),
                        er.getString("ASSETCATEGORY"),
                        er.getString("ASSETBROADCATEGORY"),
                        er.getString("ASSETDESCRIPTION"),
                        er.getString("NEWASSET"),
                        er.getString("CUSTODIANCODE"),
                        er.getString("CUSTODIANNAME"),
                        er.getString("USERID"),
                        er.getString("USERNAME"),
                        er.getString("QTY"),
                        er.getString("ASSETCOST"),
                        er.getString("RESIDUALVALUE"),
                        er.getString("INSTALLATIONDATE"),
                        er.getString("WARRANTYVALIDUPTODATE"),
                        er.getString("SERIALNUMBER"),
                        er.getString("MONITORSERIALNUMBER"),
                        er.getString("OTHERSERIALNUMBER"),
                        er.getString("PROCESSORSPEED"),
                        er.getString("PROCESSORTYPE"),
                        er.getString("HARDDISKSIZE"),
                        er.getString("ADDITIONALHARDDISK"),
                        er.getString("MONITORTYPEANDSIZE"),
                        er.getString("RAMTYPE"),
                        er.getString("RAMSIZE"),
                        er.getString("CDORDVD"),
                        er.getString("BASICCOST"),
                        er.getString("VATAMT"),
                        er.getString("VATAMTVALUE"),
                        er.getString("SERVICETAX"),
                        er.getString("SERVICETAXVALUE"),
                        er.getString("OTHERTAX"),
                        er.getString("OTHERTAXVALUE"),
                        er.getString("RCMAPPLICABLE"),
                        er.getString("HSNNO"),
                        er.getString("TOTALGST"),
                        er.getString("GSTTAXVALUE"),
                        er.getString("CGST"),
                        er.getString("CGSTTAXVALUE"),
                        er.getString("SGST_UGST"),
                        er.getString("SGST_UGSTTAXVALUE"),
                        er.getString("IGST"),
                        er.getString("IGSTTAXVALUE"),
                        er.getString("CESS"),
                        er.getString("CESSTAXVALUE"),
                        er.getString("CHARGES1"),
                        er.getString("CHARGES2"),
                        er.getString("WCT"),
                        er.getString("WCTVALUE"),
                        er.getString("RCM"),
                        er.getString("RCMVALUE"),
                        er.getString("ADDITION"),
                        er.getString("COMMONUSAGE"),
                        er.getString("SUBNATURE"),
                        er.getString("NATURE"),
                        er.getString("WORKCOMPDT"),
                        er.getString("ASSETID"),
                        er.getString("CHILDPOASSETCOST"),
                        er.getString("ROWNO"),
                        er.getString("UNIQUECODE"),
                        er.getString("HDNHSNNO"),
                        er.getString("HDNGST"),
                        er.getString("HDNCGST"),
                        er.getString("HDNSGST"),
                        er.getString("HDNIGST"),
                        er.getString("HDNCESS"),
                        er.getString("DELAYREMARK")
                ));
            }
        }
        //endregion

        //region User Log
        if (root.has("TABLE4")) {
            JSONArray jsonArray = root.getJSONArray("TABLE4");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject er = jsonArray.getJSONObject(i);
                // PK_ID is read with getInt; a value that cannot be read as an int throws and ends
                // the whole parse.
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
        if (root.has("TABLE5")) {
            JSONArray jsonArray = root.getJSONArray("TABLE5");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject er = jsonArray.getJSONObject(i);
                // The first argument is the literal "server" for every row. The blank strings and
                // the trailing null fill constructor positions that this reply does not supply,
                // and PK_ID and VOUCHERPKID are read as ints.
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
