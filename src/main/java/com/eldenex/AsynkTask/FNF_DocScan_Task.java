/*
 * Loads the documents attached to the ProposalNo value from a web service in the background, then
 * hands them to ElmsDetActivity. FN_Execution checks connectivity and starts the inner task:
 * onPreExecute shows a progress dialog, doInBackground calls FN_DocScan, and onPostExecute passes
 * the returned status list to onTaskCompleted on the main thread. FN_DocScan fills the shared
 * scanFileDataArrayList and fileStatus from the reply's TABLE0. It returns a list whose first
 * entry is a status or error text; for "1002", the second entry is the message. The context must
 * be an ElmsDetActivity, both for the casts that report results and for mactivity to be set.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.ScanFileData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.ElmsDetActivity;
import com.eldenex.UnoPackage.UploadingList_Activity;
import com.eldenex.WebService.WebService;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FNF_DocScan_Task {
    Context mcontext;
    String Action="", ProposalNo ="";
    Internet_Connection internet_connection;
    Activity mactivity;
    WebService webService;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    ElmsDetActivity elmsDetActivity;
    ProgressDialog progressDialog;
    FNFDocScan_Task fnfDocScan_task;
    boolean active_Task;
    /**
     * Gets one "Uploaded" entry per file added to scanFileDataArrayList, so the two lists stay
     * index-aligned.
     */
    List<String> fileStatus;
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
    ScanFileData scanFileData;
    /**
     * mactivity is set only when the context is an ElmsDetActivity. The application context must
     * be a GlobalVariable, or the cast below throws ClassCastException.
     */
    public FNF_DocScan_Task(String action,String proposalNo, Context context) {
        fileStatus = new ArrayList<>();
        Action = action;
        ProposalNo = proposalNo;
        mcontext = context;
        if (context instanceof ElmsDetActivity) {
            mactivity = (ElmsDetActivity) context;
        }

        internet_connection = new Internet_Connection(mcontext);
        webService = new WebService(mcontext);
        globalVariable = (GlobalVariable) context.getApplicationContext();
        generalScreenMode = new GeneralScreenMode(mcontext);
        elmsDetActivity = new ElmsDetActivity();
        progressDialog = new ProgressDialog(context);
    }
    /**
     * With no connection the task is never built and the dialog is never shown; only a snackbar
     * message appears.
     */
    public void FN_Execution() {
        if (internet_connection.isConnectingToInternet()) {
            try {
                fnfDocScan_task = new FNFDocScan_Task(mactivity);
                fnfDocScan_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }catch (Exception er) {
                Log.e("Error FN_Execution",er.toString());
            }
        } else {
            ((ElmsDetActivity) mcontext).Fn_ShowSnackBarMessage("Internet Connection Unavailable...");
        }

    }

    /**
     * Branches on the first entry of the result list. Timeout text gives a fixed "Request Time
     * Out..." message. "1001" passes the filled file list to FN_ElmsScanDetails. "1002" shows the
     * server message at index 1. Anything else, such as exception text, is shown as is. An empty
     * list only dismisses the dialog.
     */
    private void onTaskCompleted(ArrayList<String> result) {
        int ScanFileDataListSize=0;
        try {
            if (!fnfDocScan_task.isCancelled()) {
                Log.e("Error 2",result.toString());
                if (result.size() > 0) {
                    if (result.get(0).toString().contains("java.net.SocketTimeoutException")) {
                        progressDialog.dismiss();
                        ((ElmsDetActivity) mcontext).Fn_ShowSnackBarMessage("Request Time Out...");
                    } else if (result.get(0).toString().equals("1001")) {
                        progressDialog.dismiss();
                        ((ElmsDetActivity) mcontext).FN_ElmsScanDetails(scanFileDataArrayList);

                    } else if (result.get(0).toString().equals("1002")) {
                        progressDialog.dismiss();
                        ((ElmsDetActivity) mcontext).Fn_ShowSnackBarMessage(result.get(1).toString());
                    } else {
                        progressDialog.dismiss();
                        ((ElmsDetActivity) mcontext).Fn_ShowSnackBarMessage(result.get(0).toString());
                    }
                }else {
                    progressDialog.dismiss();
                }
            } else {
                progressDialog.dismiss();
            }

            ScanFileDataListSize = scanFileDataArrayList.size();
        } catch (Exception e) {
            progressDialog.dismiss();
            ((ElmsDetActivity) mcontext).Fn_ShowSnackBarMessage(e.toString());
            Log.e("Error onTaskCompleted",e.toString());
        }

    }
    /**
     * Sends the action and proposal id, the latter as P_AttachToValue. The voucher type and user
     * id go as empty strings, and the foreign key and document id as zero.
     */
    public ArrayList<String> FN_DocScan(String pAction,String pProposalId) {
        ArrayList<String> Result = new ArrayList<>();
        try {
            String v_PName = "P_action";
            String v_PVoucherType = "P_VoucherType";
            String v_PAttachToValue = "P_AttachToValue";
            String v_PAttachFk = "P_AttachFk";
            String v_PDocPkid = "P_DocPkid";
            String v_PUserId = "P_userId";

            int Foreinkey = 0, Docpkid = 0;

            String actionname = "FN_DocScan";
            String SOAP_Link = GeneralScreenMode.SOAP_ADDRESS + actionname;
            JSONObject object = new JSONObject();
            object.put(v_PName, pAction);
            object.put(v_PVoucherType, "");
            object.put(v_PAttachToValue, pProposalId);
            object.put(v_PAttachFk, Foreinkey);
            object.put(v_PDocPkid, Docpkid);
            object.put(v_PUserId, "");
            String jsonobject = object.toString();
            String jsonResponse = "";
            jsonResponse = webService.FN_GetDataFromService(SOAP_Link, jsonobject);
            JSONObject rootOBJ = new JSONObject(jsonResponse);
            // A reply without TABLE0 makes getJSONArray throw, so the list then holds only the
            // exception text.
            JSONArray TABLE0 = rootOBJ.getJSONArray("TABLE0");
            // A non-empty TABLE0 yields "1001" even when none of its rows has FILENAME and nothing
            // is added.
            if (TABLE0.length() > 0) {
                for (int j = 0; j < TABLE0.length(); j++) {
                    JSONObject UserName_obj = TABLE0.getJSONObject(j);
                    if (UserName_obj.has("FILENAME")) {
                        int PK_ID =  Integer.parseInt(UserName_obj.getString("PK_ID"));
                        String v_VoucherPkId =  UserName_obj.getString("VOUCHERPKID");
                        String v_VoucherId =  UserName_obj.getString("VOUCHERID");
                        String v_FileName =  UserName_obj.getString("FILENAME");
                        String v_FilePath =  UserName_obj.getString("FILEPATH");
                        String v_FileExt =  UserName_obj.getString("FILEEXTENSION");

                        Log.e("v_FileName",v_FileName);
                        Log.e("v_PKId",String.valueOf(PK_ID));
                        // The user id comes from GlobalVariable.Get_UserId, not from the reply;
                        // the category and name fields are left empty.
                        scanFileData = new ScanFileData("server", PK_ID,
                                Integer.parseInt(v_VoucherPkId), v_VoucherId, v_FileName, v_FilePath,
                                v_FileExt, "IMG", "", "", "",
                                globalVariable.Get_UserId(), "", null);
                        Log.e("path", v_FilePath);
                        scanFileDataArrayList.add(scanFileData);
                        fileStatus.add("Uploaded");
                    }
                }
                Result.add("1001");
            }else{
                // With an empty TABLE0, only the first TABLE1 row is read. A RESULT of "1002"
                // gives two entries, code then MESSAGE. Any other RESULT leaves the list empty. A
                // missing RESULT gives "1002" with "No Data Found...". An empty TABLE1 throws, so
                // the list holds the exception text.
                JSONArray TABLE1 = rootOBJ.getJSONArray("TABLE1");
                JSONObject object1 = TABLE1.getJSONObject(0);

                if (object1.has("RESULT")) {
                    if (object1.getString("RESULT").toString().equals("1002")) {
                        Result.add("1002");
                        Result.add(object1.getString("MESSAGE"));
                    }
                }else {
                    Result.add("1002");
                    Result.add("No Data Found...");
                }
            }
            return Result;
        } catch (Exception er) {
            Log.e("error", er.toString());
            Result.add(er.toString());
            return Result;
        }
    }

    /**
     * Keeps the status list in authresult between doInBackground and onPostExecute, and can replay
     * the completion through setActivity.
     */
    private class FNFDocScan_Task extends AsyncTask<Void, Void, Void> {
        ArrayList<String> authresult;
        Activity activity;
        boolean completed;
        public FNFDocScan_Task(Activity activity) {
            this.activity = activity;
            active_Task = true;
        }
        @Override
        protected void onPreExecute() {
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                authresult = FN_DocScan(Action,ProposalNo);
                Log.e("======","Step4");
            }catch (Exception e) {
                Log.e("Error doInBackground",e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            completed = true;
            notifyActivityTaskCompleted();
        }
        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp","=======================");
            // Results reach onTaskCompleted only when an activity is attached; with a null
            // activity the dialog shown in onPreExecute is not dismissed here.
            if (null != activity) {
                onTaskCompleted(authresult);
            }
        }
        /**
         * Attaching an activity after the task has finished delivers the stored result at once.
         */
        private void setActivity(UploadingList_Activity activity) {
            Log.e("setActivity","=============================");
            this.activity = activity;
            if (completed) {
                notifyActivityTaskCompleted();
            }
        }
    }
}
