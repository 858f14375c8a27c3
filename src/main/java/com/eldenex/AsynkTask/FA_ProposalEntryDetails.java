/*
 * Fetches one asset proposal's details from a web service on a background thread and, on success,
 * opens the proposal entry screen with the fetched rows. A caller invokes
 * FN_CallScreenViewDetails, which saves the request values into fields that the inner task then
 * reads. The task shows a progress dialog, runs Fetch_AssetProposalApprovalList off the main
 * thread, and passes the resulting list to onTaskCompleted on the main thread. Each returned row
 * goes through Insert_AssetProposalApprovalList into a shared list, which FN_ScreenNavigation
 * sends as an Intent extra, while errors go to FixedAssetApprovalActivity.FN_ErrorMesg.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.AssetProposalData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.FAMS_T_ProposalEntry;
import com.eldenex.UnoPackage.FixedAssetApprovalActivity;
import com.eldenex.WebService.WebService;
import com.eldenex.database.ApproveListTable;
import com.eldenex.dialog.CommonDialogs;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FA_ProposalEntryDetails {

    /**
     * Created by FN_Dialog only when the action is not "FS", and dismissed in onTaskCompleted, so
     * in "FS" mode it can still be null.
     */
    ProgressDialog progressDialog;
    Context mcontext;
    Activity mactivity;
    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    WebService webService;

    String Result = null;

    ApproveListTable approveListTable;
    AssetProposalData assetProposalData;
    /**
     * Filled on the background thread by Insert_AssetProposalApprovalList and read on the main
     * thread by FN_ScreenNavigation. Nothing in this class clears it, so rows from earlier calls
     * on the same instance remain.
     */
    ArrayList<AssetProposalData> assetProposalDataArrayList = new ArrayList<>();
    boolean active_Task;
    AssetProposal_Task assetProposal_task;

    CommonDialogs commonDialogs;

    // To Declare Global Variable
    String V_Action = "", V_UnitShrtDesc = "", V_CompShrtDescr = "", V_ProposalNo = "", V_UserId = "";

    Context context;
    String V_LoginId = "", V_Remarks = "", V_ProposedBy = "", V_ProposedDate = "";
    public FA_ProposalEntryDetails(Context mcontext, Activity Activity) {
        this.mcontext = mcontext;
        this.mactivity = Activity;
        generalScreenMode = new GeneralScreenMode(mcontext);
        internet_connection = new Internet_Connection(mcontext);
        webService = new WebService(mcontext);
    }

    // Stores the request parameters and starts the background fetch
    public void FN_CallScreenViewDetails(String Action, String UnitShrtDesc, String CompShrtDescr, String ProposalNo, String UserId, String LoginId) {

        // These fields must be set before the task starts, because onPreExecute and doInBackground
        // read them instead of taking arguments.
        V_Action = Action;
        V_UnitShrtDesc = UnitShrtDesc;
        V_CompShrtDescr = CompShrtDescr;
        V_ProposalNo = ProposalNo;
        V_UserId = UserId;
        V_LoginId = LoginId;

        assetProposal_task = new AssetProposal_Task(mactivity);
        // THREAD_POOL_EXECUTOR lets this fetch run alongside other AsyncTasks rather than queueing
        // behind them on the default serial executor.
        assetProposal_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Dispatches on the first result element: text containing a timeout, "1001" for rows loaded,
     * "1002" for no data, or anything else shown as an error message. An empty list only closes
     * the dialog.
     */
    public void onTaskCompleted(ArrayList<String> result) {

        if (assetProposal_task.isCancelled() == false) {

            Log.e("Error 2", result.toString());
            if (result.size() > 0) {
                // Matched by substring because an exception caught during the fetch is stored
                // through toString, which gives text such as "java.net.SocketTimeoutException:
                // ..." with the class name first.
                if (result.get(0).toString().contains("SocketTimeoutException") == true) {
                    Log.e("Message", result.get(0).toString());
                    // In "FS" mode onPreExecute shows no dialog, so progressDialog may be null and
                    // the dismiss is skipped.
                    if (!V_Action.toUpperCase().equals("FS")) {
                        progressDialog.dismiss();
                    }
                    if (mcontext instanceof FixedAssetApprovalActivity) {
                        ((FixedAssetApprovalActivity) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }
                } else if (result.get(0).toString().equals("1001")) {
                    // A null check is used here instead of the action test, so this path does not
                    // depend on the mode.
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    FN_ScreenNavigation();

                } else if (result.get(0).toString().equals("1002")) {
                    // Uses a second element as the message when one exists, otherwise "Data Not
                    // Available".
                    String msg = result.size() > 1 ? result.get(1).toString() : "Data Not Available";
                    Log.e("Message", msg);
                    if (!V_Action.toUpperCase().equals("FS")) {
                        progressDialog.dismiss();
                    }
                    if (mcontext instanceof FixedAssetApprovalActivity) {
                        ((FixedAssetApprovalActivity) mcontext).FN_ErrorMesg(msg);
                    }
                } else {
                    Log.e("Message", result.get(0).toString());
                    if (!V_Action.toUpperCase().equals("FS")) {
                        progressDialog.dismiss();
                    }
                    if (mcontext instanceof FixedAssetApprovalActivity) {
                        ((FixedAssetApprovalActivity) mcontext).FN_ErrorMesg(result.get(0).toString());
                    }
                }
            } else {
                // An empty list means TABLE0 was empty and TABLE1 was absent, so no message is
                // shown.
                if (!V_Action.toUpperCase().equals("FS")) {
                    progressDialog.dismiss();
                }
            }
        }

    }

    public void FN_ScreenNavigation() {
        // Navigation happens only when the context is FixedAssetApprovalActivity; otherwise the
        // fetched rows stay unused.
        if (mcontext instanceof FixedAssetApprovalActivity) {
            Intent i = new Intent(mactivity, FAMS_T_ProposalEntry.class);
            i.putExtra("LoginId", V_LoginId);
            i.putExtra("ProposalUnit", V_UnitShrtDesc);
            i.putExtra("Company", V_CompShrtDescr);
            i.putExtra("ProposalNo", V_ProposalNo);
            i.putExtra("Remarks", V_Remarks);
            i.putExtra("ProposedBy", V_ProposedBy);
            i.putExtra("ProposedDate", V_ProposedDate);
            // ArrayList is Serializable, so this resolves to the Serializable overload of
            // putExtra.
            i.putExtra("AssetProposalArrayList", assetProposalDataArrayList);
            mactivity.startActivity(i);
        }
    }

    public void FN_Dialog(String message) {
        Log.e("Step1", "============");
        progressDialog = new ProgressDialog(mactivity);
        progressDialog.setMessage(message.toString());
        // Neither the back key nor an outside touch closes the dialog; only onTaskCompleted
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public ArrayList Fetch_AssetProposalApprovalList(String Action, String UnitShrtDesc, String CompShrtDescr, String ProposalNo, String UserId) {
        String serviceName;
        ArrayList<String> authResultlist = new ArrayList<String>();
        String NAMESPACE = GeneralScreenMode.SOAP_ADDRESS;
        // Reset so that a value from an earlier call cannot become this call's result when no
        // branch below assigns it.
        Result = null;
        try {
            approveListTable = new ApproveListTable(context);
            serviceName = NAMESPACE + "FA_AssetProposalDetals";
            JSONObject jdata = new JSONObject();

            jdata.put("P_Action", Action);
            jdata.put("P_UnitShrtDesc", UnitShrtDesc);
            jdata.put("P_CompShrtDescr", CompShrtDescr);
            jdata.put("P_ProposalNo", ProposalNo);
            jdata.put("P_UserId", UserId);

            String sdata = jdata.toString();

            String Response = webService.FN_GetDataFromService(serviceName, sdata);
            JSONObject teckresponse = new JSONObject(Response);

            JSONArray jsonArray1 = teckresponse.getJSONArray("TABLE0");
            Log.e("jsonArray", jsonArray1.toString());

            // With two or more rows, every row is treated as data. A status row is recognised only
            // when it is the single row.
            if (jsonArray1.length() > 1) {
                for (int i = 0; i < jsonArray1.length(); i++) {
                    jsonArray1.getJSONObject(i);
                    Insert_AssetProposalApprovalList(jsonArray1.getJSONObject(i));
                }
                Result = "1001";
            } else if (jsonArray1.length() > 0) {
                JSONObject jsonObject = jsonArray1.getJSONObject(0);
                // A lone row carrying "RESULT" is a status reply rather than data, so its MESSAGE
                // text becomes the result and nothing is inserted.
                if (jsonObject.has("RESULT")) {
                    Result = jsonObject.getString("MESSAGE");
                } else {
                    Insert_AssetProposalApprovalList(jsonArray1.getJSONObject(0));
                    Result = "1001";
                }
            } else if (teckresponse.has("TABLE1")) {

                // TABLE1 is read only when TABLE0 is empty. Its first row's MESSAGE is used when
                // it has "RESULT"; otherwise the result is "1002".
                JSONArray jsonArray2 = teckresponse.getJSONArray("TABLE1");
                JSONObject jsonObject1 = jsonArray2.getJSONObject(0);

                if (jsonObject1.has("RESULT")) {
                    Result = jsonObject1.getString("MESSAGE");
                } else {
                    Result = "1002";
                }
            }
        } catch (Exception e) {
            // A missing TABLE0, an unparsable response or a missing field in a row lands here. The
            // exception text becomes the result, and rows already inserted stay in the list.
            Log.e("error", e.toString());

            Result = e.toString();
        }
        // When no branch assigned Result, which happens when TABLE0 is empty and TABLE1 is absent,
        // the returned list is empty.
        if (Result != null) {
            authResultlist.add(Result);
        }
        return authResultlist;
    }


    /**
     * Each key is read with getString, which throws JSONException when the key is absent. A row
     * missing any field therefore stops the loop in Fetch_AssetProposalApprovalList and becomes an
     * error result.
     */
    public void Insert_AssetProposalApprovalList(JSONObject jsonObj) throws JSONException {
        String PkId = jsonObj.getString("PKID");
        String DeliveryUnit = jsonObj.getString("DELIVERYUNIT");
        String AssetSubCategory = jsonObj.getString("ASSETSUBCATEGORY");
        String AssetCategory = jsonObj.getString("ASSETCATEGORY");
        String AssetBroadCategory = jsonObj.getString("ASSETBROADCATEGORY");
        String AssetDescription = jsonObj.getString("ASSETDESCRIPTION");

        String MainAssetId = jsonObj.getString("MAINASSETID");
        String Uom = jsonObj.getString("UOM");
        String AssetMfgr = jsonObj.getString("ASSETMFGR");
        String StatFlag = jsonObj.getString("STATFLAG");
        String ApprovalRemarks = jsonObj.getString("APPROVALREMARKS");

        String ApprlStatus = jsonObj.getString("APPRLSTATUS");
        String AssetModel = jsonObj.getString("ASSETMODEL");
        String CustodianCode = jsonObj.getString("CUSTODIANCODE");
        String CustodianName = jsonObj.getString("CUSTODIANNAME");
        String UserId = jsonObj.getString("USERID");

        String UserName = jsonObj.getString("USERNAME");
        String ContactPersonName = jsonObj.getString("CONTACTPERSONNAME");
        String ContactPersonNumber = jsonObj.getString("CONTACTPERSONNUMBER");
        String DeliveryAddress = jsonObj.getString("DELIVERYADDRESS");
        String SubUnit = jsonObj.getString("SUBUNIT");

        String SubUnitLocation = jsonObj.getString("SUBUNITLOCATION");
        String Mode = jsonObj.getString("MODE");
        String Qty = jsonObj.getString("QTY");
        String HiddenXml = jsonObj.getString("HIDDENXML");
        String Remarks = jsonObj.getString("REMARKS");

        String HiddenCapitlsnMode = jsonObj.getString("HIDDENCAPITLSNMODE");
        String ApprvlStatus = jsonObj.getString("APPRVLSTATUS");
        String ProposalBy = jsonObj.getString("PROPOSALBY");
        String ProposalDt = jsonObj.getString("PROPOSALDT");
        String WorkCompletionFlag = jsonObj.getString("WORKCOMPLETIONFLAG");

        String DeliveryAt = jsonObj.getString("DELIVERYAT");
        String ParentDeliveryAdd = jsonObj.getString("PARENTDELIVERYADD");
        String RRDeliveryAdd = jsonObj.getString("RRDELIVERYADD");
        String CommonUsage = jsonObj.getString("COMMONUSAGE");
        // Arguments follow the constructor's order, not the read order above. MainAssetId,
        // CustodianCode, UserId, ContactPersonNumber and Qty are passed last, so a reordering here
        // must match AssetProposalData's parameter list.
        assetProposalData = new AssetProposalData(PkId, DeliveryUnit, AssetSubCategory, AssetCategory, AssetBroadCategory, AssetDescription, Uom, AssetMfgr, StatFlag, ApprovalRemarks, ApprlStatus, AssetModel, CustodianName, UserName, ContactPersonName, DeliveryAddress, SubUnit, SubUnitLocation, Mode, HiddenXml, Remarks, HiddenCapitlsnMode, ApprvlStatus, ProposalBy, ProposalDt, WorkCompletionFlag, DeliveryAt, ParentDeliveryAdd, RRDeliveryAdd, CommonUsage, MainAssetId, CustodianCode, UserId, ContactPersonNumber, Qty);
        assetProposalDataArrayList.add(assetProposalData);

    }

    // To Execute Asynctask Process
    private class AssetProposal_Task extends AsyncTask<Void, Void, Void> {

        ArrayList<String> authresult;
        Activity activity;
        boolean completed;

        protected AssetProposal_Task(Activity activity) {
            this.activity = activity;
            // Sets the outer class's flag when the task is created; nothing in this class resets
            // it.
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {
            // "AF" shows "Fetching Details...", "FS" shows no dialog, and any other action shows
            // "Processing...". toUpperCase makes the test case-insensitive, so "af" also gets the
            // fetching message.
            if (V_Action.toUpperCase().equals("AF")) {
                FN_Dialog("Fetching Details...");
            } else if (!V_Action.toUpperCase().equals("FS")) {
                FN_Dialog("Processing...");
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread, so no views are touched here. The list reaches the UI only
            // through onPostExecute.
            authresult = Fetch_AssetProposalApprovalList(V_Action, V_UnitShrtDesc, V_CompShrtDescr, V_ProposalNo, V_UserId);
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            // onTaskCompleted is called only when an activity was supplied at construction, so a
            // null activity means the result is silently dropped.
            if (null != activity) {
                onTaskCompleted(authresult);
            }
        }
    }

}
