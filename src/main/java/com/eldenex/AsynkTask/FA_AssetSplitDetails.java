/*
 * Fetches the split details of one fixed asset from a web service on a background thread and then
 * opens the asset-split screen with the results. FN_CallScreenViewDetails stores the screen
 * parameters in fields and starts AssetSplit_Task. The task shows a progress dialog unless the
 * action is "FS", then calls Fetch_AssetSplitApprovalList off the main thread. Back on the main
 * thread, onTaskCompleted branches on the single status string returned. On "1001" it navigates,
 * passing the header and footer lists that Insert_AssetWorkApprovalList filled from TABLE0 and
 * TABLE1. Otherwise it closes the dialog and reports a message through FixedAssetApprovalActivity.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.AssetSplitData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.FAMS_T_AsstSpliting;
import com.eldenex.UnoPackage.FixedAssetApprovalActivity;
import com.eldenex.WebService.WebService;
import com.eldenex.database.ApproveListTable;
import com.eldenex.dialog.CommonDialogs;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FA_AssetSplitDetails {

    //region Variable Declaration
    Context mcontext;
    /**
     * Hosts the progress dialog and starts the next screen, while mcontext is the object tested
     * against FixedAssetApprovalActivity for error display and navigation.
     */
    Activity mactivity;
    AssetSplit_Task assetSplit_task;
    CommonDialogs commonDialogs;
    Context context;
    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    ApproveListTable approveListTable;
    AssetSplitData assetSplitData;
    AssetSplitData.AssetSplitData_Footer assetSplitDataFooter;
    ProgressDialog progressDialog;
    WebService webService;
    /**
     * Written by the fetch on the worker thread and reset to "1002" at the start of every fetch.
     */
    String Result = null;
    /**
     * Header rows from TABLE0, appended only while parsing a successful response; nothing in this
     * class empties the list, so a second fetch on the same instance adds to the rows already
     * held.
     */
    ArrayList<AssetSplitData> assetSplitDataArrayList = new ArrayList<>();
    /**
     * Footer rows from TABLE1, filled alongside the header list and handed to the next screen with
     * it.
     */
    ArrayList<AssetSplitData.AssetSplitData_Footer> assetSplitDataArrayList1 = new ArrayList<>();

    boolean active_Task;

    //region Screen Navigation Params
    String
            V_Action = "",
            V_UnitShrtDescr = "",
            V_CompShrtDescr = "",
            V_AssetID = "",
            V_UserId = "",
            V_pkid = "",
            V_loginid
            ;
    //endregion

    //endregion

    //region Constructor
    public
    FA_AssetSplitDetails(Context mcontext, Activity mactivity) {
        this.mcontext = mcontext;
        this.mactivity = mactivity;
        // generalScreenMode supplies the base address that the fetch prefixes to the method name
        // to build the service URL.
        generalScreenMode = new GeneralScreenMode(mcontext);
        internet_connection = new Internet_Connection(mcontext);
        webService = new WebService(this.mcontext);
    }
    //endregion

    //region Calling Fetch Records
    public
    void FN_CallScreenViewDetails(
            String P_Action,
            String P_UnitShrtDescr,
            String P_CompanyshrtDescr,
            String P_AssetID,
            String P_UserId,
            String P_pkid,
            String loginid
    ) {
        //region Assigning variables
        V_Action = P_Action;
        // The arguments are copied into fields because onPreExecute, doInBackground and
        // FN_ScreenNavigation read the fields, so they must be set before the task is created and
        // executed.
        V_UnitShrtDescr = P_UnitShrtDescr;
        V_CompShrtDescr = P_CompanyshrtDescr;
        V_AssetID = P_AssetID;
        V_UserId = P_UserId;
        V_pkid = P_pkid;
        // The login id is not sent to the service; it is only forwarded as an extra to the next
        // screen.
        V_loginid = loginid;
        //endregion

        assetSplit_task = new AssetSplit_Task(mactivity);
        // Use built-in THREAD_POOL_EXECUTOR (Similar to parallel execution)
        assetSplit_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    //endregion

    //region Checking On Screen Result
    public
    void onTaskCompleted(ArrayList<String> result) {
        // For a cancelled task the whole body is skipped, including closing the progress dialog.
        if(!assetSplit_task.isCancelled()){
            Log.e("Error 2", result.toString());
            // Fetch_AssetSplitApprovalList always returns exactly one element, so with this task
            // the first branch is the one taken and the final else only applies to other callers
            // of this public method.
            if (result.size()>0) {
                //region Check Exception occurred
                if (result.get(0).toString().contains("SocketTimeoutException")) {
                    // The timeout test comes before the code checks and matches by substring,
                    // because the fetch stores e.toString(), which starts with the exception's
                    // class name, for example "java.net.SocketTimeoutException: ...".
                    Log.e("Message", result.get(0).toString());

                    //region Close Progress Dialog
                    if(!V_Action.toUpperCase().equals("FS")){
                        // A dialog exists only when the action is not "FS", since onPreExecute
                        // skips it for that action, so every dismiss uses the same test.
                        progressDialog.dismiss();
                    }
                    //endregion

                    if (mcontext instanceof FixedAssetApprovalActivity) {
                        ((FixedAssetApprovalActivity)mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }
                }
                //endregion

                //region Navigation to Approval Form
                else if (result.get(0).toString().equals("1001")) {
                    //region Close processbar
                    if(!V_Action.toUpperCase().equals("FS")){
                        // The dialog is closed before the next screen is started so it does not
                        // stay over the activity being left.
                        progressDialog.dismiss();
                    }
                    //endregion

                    FN_ScreenNavigation();
                }
                //endregion

                //region Data Not Available
                else if (result.get(0).toString().equals("1002")) {
                    // The fetch returns a single element, so with this task msg is always the
                    // "Data Not Available" fallback.
                    String msg = result.size() > 1 ? result.get(1).toString() : "Data Not Available";
                    Log.e("Message", msg);

                    //region CLose Progress Dialog
                    if(!V_Action.toUpperCase().equals("FS")){
                        progressDialog.dismiss();
                    }
                    //endregion

                    if (mcontext instanceof FixedAssetApprovalActivity) {
                        ((FixedAssetApprovalActivity)mcontext).FN_ErrorMesg(msg);
                    }
                }
                //endregion

                //region Any other exception
                else {
                    // Any other first element is the server's MESSAGE text or an exception's text,
                    // shown as is; a status row whose MESSAGE is "X" ends up here and displays
                    // "X".
                    Log.e("Message", result.get(0).toString());

                    //region Close Progress Dialog
                    if(!V_Action.toUpperCase().equals("FS")){
                        progressDialog.dismiss();
                    }
                    //endregion

                    if (mcontext instanceof FixedAssetApprovalActivity) {
                        ((FixedAssetApprovalActivity)mcontext).FN_ErrorMesg(result.get(0).toString());
                    }
                }
                //endregion
            } else {
                //region Close Progress Dialog
                if(!V_Action.toUpperCase().equals("FS")){
                    // Only an empty result list reaches this branch; it closes the dialog without
                    // showing a message.
                    progressDialog.dismiss();
                }
                //endregion
            }
        }
    }
    //endregion

    //region Screen Navigation Method
    public
    void FN_ScreenNavigation() {
        // Navigation happens only for the approval activity; for any other context the lists are
        // filled but no screen opens.
        if (mcontext instanceof FixedAssetApprovalActivity) {
            Intent obj = new Intent(mactivity, FAMS_T_AsstSpliting.class);

            // The receiving screen reads these extras back by key, so renaming a key changes what
            // it finds under that name.
            obj.putExtra("Action", V_Action);
            obj.putExtra("UnitShrtDescr", V_UnitShrtDescr);
            obj.putExtra("CompanyshrtDescr", V_CompShrtDescr);
            obj.putExtra("AssetId", V_AssetID);
            obj.putExtra("UserId", V_UserId);
            obj.putExtra("P_pkid", V_pkid);
            obj.putExtra("loginid", V_loginid);
            // Both lists are passed whole, carrying every row accumulated on this instance.
            obj.putExtra("assetSplitDataArrayList", assetSplitDataArrayList);
            obj.putExtra("assetSplitDataArrayList1", assetSplitDataArrayList1);

            mactivity.startActivity(obj);
        }
    }
    //endregion

    //region Showing Loader
    public
    void FN_Dialog(String message) {
        Log.e("Step1", "============");
        // Each call builds a new dialog and the field keeps only the latest, which is the one
        // onTaskCompleted dismisses.
        progressDialog = new ProgressDialog(mactivity);
        progressDialog.setMessage(message.toString());
        // With back-press and outside-touch cancelling turned off, the dialog closes only through
        // onTaskCompleted.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
    //endregion

    //region Getting Fetch Asset Data through Async Task
    private
    class AssetSplit_Task extends AsyncTask<Void, Void, Void> {
        /**
         * Only tested for null before the result is delivered.
         */
        Activity activity;
        boolean completed;

        protected
        AssetSplit_Task(Activity mactivity) {
            this.activity = mactivity;
            active_Task = true;
        }

        @Override
        protected
        void onPreExecute() {
            // The action is compared case-insensitively: "af" shows "Fetching Details...", "FS"
            // shows no dialog, and any other action shows "Processing...".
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
            // Runs on a pool thread and reads the fields set before execute; the list is kept in
            // authresult for onPostExecute, which runs on the main thread.
            authresult = Fetch_AssetSplitApprovalList(
                    V_Action,
                    V_UnitShrtDescr,
                    V_CompShrtDescr,
                    V_AssetID,
                    V_UserId,
                    V_pkid
            );

            return null;
        }

        @Override
        protected
        void onPostExecute(Void result) {
            // onPostExecute runs on the main thread, so the dialog calls and startActivity reached
            // through onTaskCompleted happen there.
            completed = true;
            notifyActivityTaskCompleted();
        }

        private
        void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            // The result is delivered only when the task was built with a non-null activity.
            if (null != activity) {
                onTaskCompleted(authresult);
            }
        }
    }
    //endregion

    //region Getting Data From Service
    public
    ArrayList Fetch_AssetSplitApprovalList(
            String P_Action,
            String P_UnitShrtDescr,
            String P_CompanyshrtDescr,
            String P_AssetID,
            String P_UserId,
            String P_pkid
    ) {
        // Raw list that always ends up holding exactly one string: a status code, a server message
        // or exception text.
        ArrayList arrayList = new ArrayList();
        // Stays "1002" for an empty root object, or for an empty TABLE0 with no TABLE1 key.
        Result = "1002";
        try {
            approveListTable = new ApproveListTable(context);

            String mMethodName = "FA_AssetSplitDetails";
            // URL is the base address followed by the method name, e.g. base +
            // "FA_AssetSplitDetails".
            String mUrl = generalScreenMode.SOAP_ADDRESS + mMethodName;

            JSONObject mainObject = new JSONObject();

            mainObject.put("P_Action", P_Action);
            mainObject.put("P_UnitShrtDescr", P_UnitShrtDescr);
            mainObject.put("P_CompanyshrtDescr", P_CompanyshrtDescr);
            mainObject.put("P_AssetID", P_AssetID);
            mainObject.put("P_UserId", P_UserId);
            mainObject.put("P_pkid", P_pkid);

            String jsonpara = mainObject.toString();
            // Blocking network call, made from doInBackground so the main thread is not held.
            String response = webService.FN_GetDataFromService(mUrl, jsonpara);
            JSONObject root = new JSONObject(response);
            if (root.length() > 0) {
                // TABLE0 must be present; if the key is missing getJSONArray throws, the catch
                // below runs, and Result becomes the exception text.
                JSONArray err = root.getJSONArray("TABLE0");
                if (err.length() > 0) {
                    JSONObject er = err.getJSONObject(0);
                    // A first row carrying RESULT is a status row rather than data, and its
                    // MESSAGE becomes the result.
                    if (er.has("RESULT")) {
                        Result = er.getString("MESSAGE");
                    } else {
                        // Parsing comes before "1001" is set; if a row lacks a field the exception
                        // skips that assignment, and rows added before the failure stay in the
                        // lists.
                        Insert_AssetWorkApprovalList(root);
                        Result = "1001";
                    }
                } else {
                    // With TABLE0 empty, the status is taken from TABLE1's first row; an empty
                    // TABLE1 makes getJSONObject(0) throw, so the exception text is returned.
                    if (root.has("TABLE1")) {
                        JSONArray err1 = root.getJSONArray("TABLE1");
                        JSONObject er1 = err1.getJSONObject(0);
                        if (er1.has("RESULT")) {
                            Result = er1.getString("MESSAGE");
                        } else {
                            Result = "1002";
                        }
                    }
                }
            }


        } catch (Exception e) {
            Log.e("error", e.toString());
            // The full toString text is kept so onTaskCompleted can spot "SocketTimeoutException"
            // in it.
            Result = e.toString();
        }
        // The add comes after try/catch so exactly one string is returned on both success and
        // failure.
        arrayList.add(Result);
        return arrayList;
    }
    //endregion

    //region Inserting Details To Array list
    public
    void Insert_AssetWorkApprovalList(JSONObject root) throws JSONException {
        if (root.length() > 0) {
            {
                // Every TABLE0 row becomes a header; getString throws on a missing key, which
                // stops the loop and leaves later rows unread.
                JSONArray err = root.getJSONArray("TABLE0");
                String SUBCATESHRTDESCR, CATESHRTDESCR, BROADCATESHRTDESCR, ASSETDESC, LEASEDFROMDDT, LEASEDTO, QTY1,
                        INVOICENOO, INVOICEDT, ASSTVALUE1, ACTTYPESHRTDESC, STATUS, APPRVLSTATUS, NATURE, APPROVALREMARKS;

                for (int i = 0; i < err.length(); i++) {
                    JSONObject er = err.getJSONObject(i);
                    SUBCATESHRTDESCR = er.getString("SUBCATESHRTDESCR");
                    CATESHRTDESCR = er.getString("CATESHRTDESCR");
                    BROADCATESHRTDESCR = er.getString("BROADCATESHRTDESCR");
                    ASSETDESC = er.getString("ASSETDESC");
                    LEASEDFROMDDT = er.getString("LEASEDFROMDDT");
                    LEASEDTO = er.getString("LEASEDTO");
                    QTY1 = er.getString("QTY1");
                    INVOICENOO = er.getString("INVOICENOO");
                    INVOICEDT = er.getString("INVOICEDT");
                    ASSTVALUE1 = er.getString("ASSTVALUE1");
                    ACTTYPESHRTDESC = er.getString("ACTTYPESHRTDESC");
                    STATUS = er.getString("STATUS");
                    APPRVLSTATUS = er.getString("APPRVLSTATUS");
                    NATURE = er.getString("NATURE");
                    APPROVALREMARKS = er.getString("APPROVALREMARKS");

                    // The field holds only the last row built, while the list holds all of them.
                    assetSplitData = new AssetSplitData(
                            SUBCATESHRTDESCR,
                            CATESHRTDESCR,
                            BROADCATESHRTDESCR,
                            ASSETDESC,
                            LEASEDFROMDDT,
                            LEASEDTO,
                            QTY1,
                            INVOICENOO,
                            INVOICEDT,
                            ASSTVALUE1,
                            ACTTYPESHRTDESC,
                            STATUS,
                            APPRVLSTATUS,
                            NATURE,
                            APPROVALREMARKS
                    );
                    assetSplitDataArrayList.add(assetSplitData);//Header
                }
                //region Footer
                if (root.has("TABLE1")) {
                    JSONArray err1 = root.getJSONArray("TABLE1");
                    if (err1.length() > 0) {
                        for (int i1 = 0; i1 < err1.length(); i1++) {
                            JSONObject er1 = err1.getJSONObject(i1);
                            // Footer keys differ from the header ones (SUBCATEGORYSHRTDESCR,
                            // BROADCATEGORYSHRTDESCR, ASSETDESCR), so each table must be read with
                            // its own names.
                            String PK_ID = er1.getString("PK_ID");
                            String SUBCATEGORYSHRTDESCR = er1.getString("SUBCATEGORYSHRTDESCR");
                            String CATESHRTDESCR1 = er1.getString("CATESHRTDESCR");
                            String BROADCATEGORYSHRTDESCR = er1.getString("BROADCATEGORYSHRTDESCR");
                            String ASSETDESCR = er1.getString("ASSETDESCR");
                            String SPLITQUANTITY = er1.getString("SPLITQUANTITY");
                            String SPLITVALUE = er1.getString("SPLITVALUE");
                            String STATUS1 = er1.getString("STATUS");
                            String APPRVLSTATUS1 = er1.getString("APPRVLSTATUS");


                            assetSplitDataFooter = new AssetSplitData.AssetSplitData_Footer(
                                    PK_ID,
                                    SUBCATEGORYSHRTDESCR,
                                    CATESHRTDESCR1,
                                    BROADCATEGORYSHRTDESCR,
                                    ASSETDESCR,
                                    SPLITQUANTITY,
                                    SPLITVALUE,
                                    STATUS1,
                                    APPRVLSTATUS1
                            );
                            assetSplitDataArrayList1.add(assetSplitDataFooter);//Footer
                        }
                    }
                }
                //endregion


            }
        }
    }
    //endregion
}
