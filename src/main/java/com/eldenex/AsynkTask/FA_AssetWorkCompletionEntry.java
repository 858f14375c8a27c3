/*
 * Loads work-completion entry data for a purchase order from a web service in the background and
 * then opens the work-completion entry screen with it. FN_CallScreenViewDetails copies its
 * arguments into fields and starts Asset_Task, which shows a progress dialog unless the action is
 * "FS". It then calls Fetch_AssetWorkApprovalList on a pool thread and hands the single status
 * string to onTaskCompleted on the main thread. On "1001", Insert_AssetWorkApprovalList has
 * already filled three lists, from TABLE0, TABLE1 and TABLE2, and FN_ScreenNavigation passes them
 * to the next activity. Other outcomes close the dialog and show a message through
 * FixedAssetApprovalActivity.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.AssetWorkCompletionData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.UserLogData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.FAMS_T_AssetWorkComplnEntry;
import com.eldenex.UnoPackage.FixedAssetApprovalActivity;
import com.eldenex.WebService.WebService;
import com.eldenex.database.ApproveListTable;
import com.eldenex.dialog.CommonDialogs;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public
 class FA_AssetWorkCompletionEntry {
     //region Variable Declaration
     Context mcontext;
     Activity mactivity;
     /**
      * Set anew on every FN_CallScreenViewDetails call; onTaskCompleted checks the latest task's
      * cancelled state.
      */
     Asset_Task asset_task;
     CommonDialogs commonDialogs;
     Context context;
     GeneralScreenMode generalScreenMode;
     Internet_Connection internet_connection;
     ApproveListTable approveListTable;
     AssetWorkCompletionData assetWorkCompletionData;
     UserLogData userLogData;
     ScanFileData scanFileData;
     ProgressDialog progressDialog;
     WebService webService;
     /**
      * Written by the fetch on the worker thread and reset to "1002" at the start of each fetch.
      */
     String Result = null;

     /**
      * Work-completion rows from TABLE0; nothing here empties these lists, so repeated fetches on
      * one instance append to the rows already held.
      */
     ArrayList<AssetWorkCompletionData> assetworkDataArrayList = new ArrayList<>();
     /**
      * Log rows from the optional TABLE1.
      */
     ArrayList<UserLogData> userLogDataArrayList = new ArrayList<>();
     /**
      * Scanned-file rows from the optional TABLE2.
      */
     ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
     boolean active_Task;

     //region VariavbleDeclaration
     String
             V_Action = "",
             V_CompShrtDescr = "",
             V_UnitShrtDescr = "",
             V_PONo = "",
             V_UserId = "",
             V_PODt = "",
             V_loginid
     ;
     //endregion

     //endregion

     //region Constructor
     public
     FA_AssetWorkCompletionEntry(Context mcontext, Activity mactivity) {
         this.mcontext = mcontext;
         this.mactivity = mactivity;
         generalScreenMode = new GeneralScreenMode(mcontext);
         internet_connection = new Internet_Connection(mcontext);
         webService = new WebService(this.mcontext);
     }
     //endregion

     //region Calling Fetch Records
     public
     void FN_CallScreenViewDetails(
             String P_Action,
             String P_CompanyshrtDescr,
             String P_UnitShrtDescr,
             String P_PONo,
             String P_UserId,
             String loginid
     ) {
         //region Assigning Variables
         V_Action = P_Action;
         // Argument order differs from FA_AssetSplitDetails: company comes before unit here, and
         // the fields must be set before the task starts because the task reads them.
         V_CompShrtDescr = P_CompanyshrtDescr;
         V_UnitShrtDescr = P_UnitShrtDescr;
         V_PONo = P_PONo;
         V_UserId = P_UserId;
         // The login id is only forwarded to the next screen; the service request does not include
         // it.
         V_loginid = loginid;
         //endregion

         asset_task = new Asset_Task(mactivity);
         // Use built-in THREAD_POOL_EXECUTOR (Similar to parallel execution)
         asset_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
     }
     //endregion

     //region Checking On Screen Result
     public
     void onTaskCompleted(ArrayList<String> result) {
         // A cancelled task skips all handling, including closing the dialog.
         if(!asset_task.isCancelled()){
             Log.e("Error 2", result.toString());
             // The fetch always returns one element, so this test passes for results from
             // Asset_Task.
             if (result.size()>0) {
                 //region Check Exception occurred
                 if (result.get(0).toString().contains("SocketTimeoutException")) {
                     // Matched by substring because the fetch returns e.toString(), such as
                     // "java.net.SocketTimeoutException: ...", and this test runs before the code
                     // comparisons.
                     Log.e("Message", result.get(0).toString());

                     //region Close Progress Dialog
                     if(!V_Action.toUpperCase().equals("FS")){
                         // The dialog is created only for actions other than "FS", so dismiss is
                         // guarded by the same test.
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
                         // The dialog is closed first, then the lists already filled during the
                         // fetch are passed on.
                         progressDialog.dismiss();
                     }
                     //endregion

                     FN_ScreenNavigation();
                 }
                 //endregion

                 //region Data Not Available
                 else if (result.get(0).toString().equals("1002")) {
                     // Unlike the asset-split flow, the message here is fixed and no second
                     // element is consulted.
                     Log.e("Message", "Data Not Available");

                     //region CLose Progress Dialog
                     if(!V_Action.toUpperCase().equals("FS")){
                         progressDialog.dismiss();
                     }
                     //endregion

                     if (mcontext instanceof FixedAssetApprovalActivity) {
                         ((FixedAssetApprovalActivity)mcontext).FN_ErrorMesg("Data Not Available");
                     }
                 }
                 //endregion

                 //region Any other exception
                 else {
                     // Shows a server MESSAGE or exception text unchanged; a status row with
                     // MESSAGE "Y" displays "Y".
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
                     // Reached only for an empty result list; it closes the dialog and shows
                     // nothing.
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
         // Only the approval activity navigates; for other contexts the fetched lists stay in this
         // object.
         if (mcontext instanceof FixedAssetApprovalActivity) {
             Intent obj = new Intent(mactivity, FAMS_T_AssetWorkComplnEntry.class);

             obj.putExtra("Action", V_Action);
             // Extras are read back by key on the receiving screen, so these names must stay in
             // step with it.
             obj.putExtra("CompanyshrtDescr", V_CompShrtDescr);
             obj.putExtra("UnitShrtDescr", V_UnitShrtDescr);
             obj.putExtra("PONo", V_PONo);
             obj.putExtra("UserId", V_UserId);
             obj.putExtra("loginid", V_loginid);
             obj.putExtra("assetworkDataArrayList", assetworkDataArrayList);
             // The two detail lists travel under the short keys "UserLog" and "ScanDet", not under
             // their field names.
             obj.putExtra("UserLog", userLogDataArrayList);
             obj.putExtra("ScanDet", scanFileDataArrayList);

             mactivity.startActivity(obj);
         }
     }
     //endregion

     //region Showing Loader
     public
     void FN_Dialog(String message) {
         Log.e("Step1", "============");
         // A new dialog is made per call and the field keeps the latest, which is the one
         // dismissed later.
         progressDialog = new ProgressDialog(mactivity);
         progressDialog.setMessage(message.toString());
         // Back-press and outside-touch cancelling are off, so only onTaskCompleted can close the
         // dialog.
         progressDialog.setCancelable(false);
         progressDialog.setCanceledOnTouchOutside(false);
         progressDialog.show();
     }
     //endregion

     //region Getting Fetch Asset Data through Async Task
     private
     class Asset_Task extends AsyncTask<Void, Void, Void> {
         /**
          * Used only as a null check before the result is delivered.
          */
         Activity activity;
         boolean completed;

         protected
         Asset_Task(Activity mactivity) {
             this.activity = mactivity;
             active_Task = true;
         }

         @Override
         protected
         void onPreExecute() {
             // Case-insensitive: "AF" shows "Fetching Details...", "FS" shows no dialog, and
             // anything else shows "Processing...".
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
             // Runs on a THREAD_POOL_EXECUTOR thread; the result waits in authresult until
             // onPostExecute runs on the main thread.
             authresult = Fetch_AssetWorkApprovalList(
                     V_Action,
                     V_CompShrtDescr,
                     V_UnitShrtDescr,
                     V_PONo,
                     V_UserId
             );

             return null;
         }

         @Override
         protected
         void onPostExecute(Void result) {
             // onPostExecute runs on the main thread, which is where the dialog is dismissed and
             // the activity started.
             completed = true;
             notifyActivityTaskCompleted();
         }

         private
         void notifyActivityTaskCompleted() {
             Log.e("notifyActivityTaskComp", "=======================");
             // The result is dropped if the task was built with a null activity.
             if (null != activity) {
                 onTaskCompleted(authresult);
             }
         }
     }
     //endregion

     //region Getting Data From Service
     public
     ArrayList Fetch_AssetWorkApprovalList(
             String P_Action,
             String P_CompanyshrtDescr,
             String P_UnitShrtDescr,
             String P_PONo,
             String P_UserId
     ) {
         // Always returns exactly one string: a code, a server message or exception text.
         ArrayList arrayList = new ArrayList();
         // Remains "1002" for an empty root, or for an empty TABLE0 without a TABLE1 key.
         Result = "1002";
         try {
             approveListTable = new ApproveListTable(context);

             String mMethodName = "FA_AssetWorkCompletionEntry";
             // URL is the shared base address plus "FA_AssetWorkCompletionEntry".
             String mUrl = generalScreenMode.SOAP_ADDRESS + mMethodName;

             JSONObject mainObject = new JSONObject();

             mainObject.put("P_Action", P_Action);
             mainObject.put("P_CompanyshrtDescr", P_CompanyshrtDescr);
             mainObject.put("P_UnitShrtDescr", P_UnitShrtDescr);
             mainObject.put("P_PONo", P_PONo);
             mainObject.put("P_UserId", P_UserId);

             String jsonpara = mainObject.toString();
             // Blocking call, safe to make here because this method runs in doInBackground.
             String response = webService.FN_GetDataFromService(mUrl, jsonpara);
             JSONObject root = new JSONObject(response);
             if (root.length() > 0) {
                 // A missing TABLE0 key throws, and the catch turns the exception text into the
                 // result.
                 JSONArray err = root.getJSONArray("TABLE0");
                 if (err.length() > 0) {
                     JSONObject er = err.getJSONObject(0);
                     // RESULT in the first row marks a status row; its MESSAGE is returned instead
                     // of parsing data.
                     if (er.has("RESULT")) {
                         Result = er.getString("MESSAGE");
                     } else {
                         // If parsing throws, "1001" is never set and the exception text is
                         // returned, but rows already appended stay in the lists.
                         Insert_AssetWorkApprovalList(root);
                         Result = "1001";
                     }
                 } else {
                     // For an empty TABLE0 the status comes from TABLE1's first row; an empty
                     // TABLE1 throws at getJSONObject(0), and the exception text is returned.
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
             // toString keeps the exception class name, which the timeout check in onTaskCompleted
             // relies on.
             Result = e.toString();
         }
         // Added outside the try so success and failure both yield a one-element list.
         arrayList.add(Result);
         return arrayList;
     }
     //endregion

     //region Inserting Details To Array list
     public
     void Insert_AssetWorkApprovalList(JSONObject root) throws JSONException {
         if (root.length() > 0) {
             {
                 // Every TABLE0 row becomes one AssetWorkCompletionData; a missing key throws and
                 // stops the loop part way.
                 JSONArray err = root.getJSONArray("TABLE0");
                 String PODT, VENDORSHRTDESCR, NAME, DELIVERYUNIT, PROPOSALUNIT, PROPOSALNO, ASSETSUBCATEGORY, ASSETCATEGORY, ASSETBROADCATEGORY,
                         ASSETDESCRIPTION, UOM, PROPOSALQTY, WORKCOMPLPERCENT, WORKCOMPLPERCENTP, WORKCOMPLETIONDATE, ASSETMFGR, ASSETMODEL, MODE,
                         BASICCOSTPERQTY, BASICCOST, STATFLAG, APPRVLSTATUS, HDNDATE;
                 int PKID, WRKCOMPPKID;
                 for (int i = 0; i < err.length(); i++) {
                     JSONObject er = err.getJSONObject(i);
                     PODT = er.getString("PODT");
                     // PKID and WRKCOMPPKID are read with getInt, which throws JSONException when
                     // the value cannot be read as a number; every other field is read as a
                     // string.
                     PKID = er.getInt("PKID");
                     WRKCOMPPKID = er.getInt("WRKCOMPPKID");
                     VENDORSHRTDESCR = er.getString("VENDORSHRTDESCR");
                     NAME = er.getString("NAME");
                     DELIVERYUNIT = er.getString("DELIVERYUNIT");
                     PROPOSALUNIT = er.getString("PROPOSALUNIT");
                     PROPOSALNO = er.getString("PROPOSALNO");
                     ASSETSUBCATEGORY = er.getString("ASSETSUBCATEGORY");
                     ASSETCATEGORY = er.getString("ASSETCATEGORY");
                     ASSETBROADCATEGORY = er.getString("ASSETBROADCATEGORY");
                     ASSETDESCRIPTION = er.getString("ASSETDESCRIPTION");
                     UOM = er.getString("UOM");
                     PROPOSALQTY = er.getString("PROPOSALQTY");
                     WORKCOMPLPERCENT = er.getString("WORKCOMPLPERCENT");
                     WORKCOMPLPERCENTP = er.getString("WORKCOMPLPERCENTP");
                     WORKCOMPLETIONDATE = er.getString("WORKCOMPLETIONDATE");
                     ASSETMFGR = er.getString("ASSETMFGR");
                     ASSETMODEL = er.getString("ASSETMODEL");
                     MODE = er.getString("MODE");
                     BASICCOSTPERQTY = er.getString("BASICCOSTPERQTY");
                     BASICCOST = er.getString("BASICCOST");
                     STATFLAG = er.getString("STATFLAG");
                     APPRVLSTATUS = er.getString("APPRVLSTATUS");
                     HDNDATE = er.getString("HDNDATE");

                     // The field keeps only the most recent row, while the list collects all of
                     // them.
                     assetWorkCompletionData = new AssetWorkCompletionData(
                             PODT,
                             PKID,
                             WRKCOMPPKID,
                             VENDORSHRTDESCR,
                             NAME,
                             DELIVERYUNIT,
                             PROPOSALUNIT,
                             PROPOSALNO,
                             ASSETSUBCATEGORY,
                             ASSETCATEGORY,
                             ASSETBROADCATEGORY,
                             ASSETDESCRIPTION,
                             UOM,
                             PROPOSALQTY,
                             WORKCOMPLPERCENT,
                             WORKCOMPLPERCENTP,
                             WORKCOMPLETIONDATE,
                             ASSETMFGR,
                             ASSETMODEL,
                             MODE,
                             BASICCOSTPERQTY,
                             BASICCOST,
                             STATFLAG,
                             APPRVLSTATUS,
                             HDNDATE
                     );
                     assetworkDataArrayList.add(assetWorkCompletionData);
                 }
                 //region User Log
                 if (root.has("TABLE1")) {
                     // TABLE1 is optional; if it is absent or empty the log list is left
                     // unchanged.
                     JSONArray err1 = root.getJSONArray("TABLE1");
                     if (err1.length() > 0) {
                         for (int i1 = 0; i1 < err1.length(); i1++) {
                             JSONObject er1 = err1.getJSONObject(i1);
                             // PK_ID is read as an int; the other log fields are strings.
                             int PK_ID = er1.getInt("PK_ID");
                             String ACTION = er1.getString("ACTION");
                             String DATE = er1.getString("DATE");
                             String USERID = er1.getString("USERID");
                             String USERNAME = er1.getString("USERNAME");
                             String ROLE = er1.getString("ROLE");
                             String DESIGNATION = er1.getString("DESIGNATION");
                             String REMARKS = er1.getString("REMARKS");


                             userLogData = new UserLogData(
                                     PK_ID,
                                     ACTION,
                                     DATE,
                                     USERID,
                                     USERNAME,
                                     ROLE,
                                     DESIGNATION,
                                     REMARKS
                             );
                             // Rows are appended in the order the server sends them.
                             userLogDataArrayList.add(userLogData);
                         }
                     }
                 }
                 //endregion


                 //region Scanned Files
                 if (root.has("TABLE2")) {
                     // TABLE2 is optional in the same way; each row describes one file already
                     // stored on the server.
                     JSONArray err1 = root.getJSONArray("TABLE2");
                     if (err1.length() > 0) {
                         for (int i1 = 0; i1 < err1.length(); i1++) {
                             JSONObject er1 = err1.getJSONObject(i1);
                             int PK_ID = er1.getInt("PK_ID");
                             // Both ids are read with getInt and throw if the value is not
                             // numeric.
                             int VOUCHERPKID = er1.getInt("VOUCHERPKID");
                             String VOUCHERID = er1.getString("VOUCHERID");
                             String FILENAME = er1.getString("FILENAME");
                             String FILEPATH = er1.getString("FILEPATH");
                             String FILEEXTENSION = er1.getString("FILEEXTENSION");
                             String USERID = er1.getString("USERID");

                             // Only the server-supplied fields are filled; the literal "server" is
                             // passed first, and the remaining arguments are passed as empty
                             // strings and null.
                             scanFileData = new ScanFileData(
                                     "server",
                                     PK_ID,
                                     VOUCHERPKID,
                                     VOUCHERID,
                                     FILENAME,
                                     FILEPATH,
                                     FILEEXTENSION,
                                     "",
                                     "",
                                     "",
                                     "",
                                     USERID,
                                     "",
                                     null
                             );
                             // The file list is appended after the log list, but each goes to its
                             // own extra, so their order does not mix.
                             scanFileDataArrayList.add(scanFileData);
                         }
                     }
                 }
                 //endregion
             }
         }
     }
     //endregion
 }
