/*
 * Sends one asset verification record to a web service off the main thread and reports the outcome
 * to the verification screen. The caller passes every field to FN_SendEncodedData, which stores
 * them in instance fields and starts an inner AsyncTask. That task shows a blocking progress
 * dialog, then calls MB_AssetVerified_Barcode on a background thread. It hands the resulting
 * status string to onTaskCompleted on the main thread, which dismisses the dialog and gives the
 * activity either the parsed JSON reply or an error text.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.WebService;
import com.eldenex.commonactivity.AssetVerification_Activity;
import com.eldenex.library.GeneralScreenMode;

import org.json.JSONObject;

public class AssetVerification_Task {
    Context mcontext;
    Activity mactivity;


    /**
     * Request values live here between FN_SendEncodedData and the background call;
     * MB_AssetVerified_Barcode reads everything except action and asset id from these fields.
     */
    String V_Action = "", V_EncodedData = "",V_Assetid = "",V_Company = "",V_unit = "",V_lotNo="",V_PhysicalVeriDate ="",V_Available ="",V_remarks ="",V_Userid="";

    ProgressDialog progressDialog;
    boolean active_Task;
    AssetVerificationScan_Task assetVerificationScan_task;

    GlobalVariable globalVariable;

    Internet_Connection internet_connection;
    WebService webService;
    GeneralScreenMode generalScreenMode;
    /**
     * Written on the background thread by MB_AssetVerified_Barcode and read on the main thread by
     * onTaskCompleted after a "1001" status.
     */
    JSONObject jObject = null;

    public AssetVerification_Task(Activity activity,Context context) {
        this.mcontext = context;
        this.mactivity = activity;
        generalScreenMode = new GeneralScreenMode(this.mcontext);
        internet_connection = new Internet_Connection(context);
        webService = new WebService(this.mcontext);
    }


    //Send Encoded Data to server//
    public void FN_SendEncodedData(String V_Action,String V_Assetid,String V_Company,String V_unit,String V_lotNo,String V_PhysicalVeriDate,
                                   String V_Available,String V_remarks,String V_Userid) {
        this.V_Action = V_Action;
        this.V_Assetid = V_Assetid;
        this.V_Company = V_Company;
        this.V_unit = V_unit;
        this.V_lotNo = V_lotNo;
        this.V_PhysicalVeriDate = V_PhysicalVeriDate;
        this.V_Available = V_Available;
        this.V_remarks = V_remarks;
        this.V_Userid = V_Userid;

        // A fresh task is built per call because an AsyncTask instance can only be executed once;
        // the thread pool executor lets it run alongside other tasks instead of queuing serially.
        assetVerificationScan_task = new AssetVerificationScan_Task(mactivity);
        assetVerificationScan_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Does nothing once the task is cancelled or the activity destroyed, so the dialog is left
     * alone on a dead window.
     */
    private void onTaskCompleted(String auth) {
        if (!assetVerificationScan_task.isCancelled() && !mactivity.isDestroyed()) {
            progressDialog.dismiss();
            // An empty status only dismisses the dialog, with no message shown.
            if(auth.length()!=0)
            {
                // A timeout is recognised by the exception text that MB_AssetVerified_Barcode
                // returns, e.g. "java.net.SocketTimeoutException: ...".
                if (auth.toString().contains("java.net.SocketTimeoutException")) {
                    if(mcontext instanceof AssetVerification_Activity)
                    {
                        ((AssetVerification_Activity) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }
                }
                else if (auth.equals("1001"))
                {
                    if (mactivity instanceof AssetVerification_Activity)
                    {
                        ((AssetVerification_Activity)mactivity).FN_ReadJsonData(jObject);
                    }
                }
                else{

                    if (mactivity instanceof AssetVerification_Activity)
                    {
                        ((AssetVerification_Activity) mactivity).FN_ErrorMesg(auth);
                    }

                }

            }
        }
    }


    /**
     * The dialog cannot be cancelled by the user and stays until onTaskCompleted dismisses it;
     * onPreExecute calls this first so progressDialog is set before that dismissal.
     */
    public void FN_Dialog(String msg) {
        Log.e("Step1", "============");
        progressDialog = new ProgressDialog(this.mactivity);
        progressDialog.setMessage(msg.toString());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Returns "1001" only when the reply parses as JSON; any network or parse failure returns the
     * exception's toString instead.
     */
    public String MB_AssetVerified_Barcode(String V_Action, String V_Assetid) {
        String sResponseData = "";

        try {

        String sServiceURL = generalScreenMode.SOAP_ADDRESS+"MB_AssetVerified_Barcode";
        JSONObject mainJObject = new JSONObject();

        //Main Object//
        mainJObject.put("P_Action", V_Action);
        mainJObject.put("P_Assetid", V_Assetid);
        mainJObject.put("P_Company", V_Company);
        mainJObject.put("P_Unit", V_unit);
        mainJObject.put("P_lotNo", V_lotNo);
        mainJObject.put("P_PhysicalVeriDate", V_PhysicalVeriDate);
        mainJObject.put("P_Available", V_Available);
        mainJObject.put("P_Remarks", V_remarks);
        mainJObject.put("P_Userid", V_Userid);

        String mainJSONObject = mainJObject.toString();
        sResponseData = webService.FN_GetDataFromService(sServiceURL, mainJSONObject);
        jObject = new JSONObject(sResponseData);
        // The raw reply is replaced by the success marker; the data itself reaches the activity
        // through jObject.
        sResponseData = "1001";

        } catch (Exception e) {
            e.printStackTrace();
            sResponseData = e.toString();
        }
        return sResponseData;

    }
    /**
     * Non-static inner class, so it reads the outer request fields and calls back into the outer
     * methods directly.
     */
    private class AssetVerificationScan_Task extends AsyncTask<Void, Void, Void> {

        Activity activity;
        boolean completed;
        String auth;

        protected AssetVerificationScan_Task(Activity activity) {
            this.activity = activity;
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {

            FN_Dialog("Processing...");
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // Runs off the main thread; the result reaches the UI only through onPostExecute.
                auth = MB_AssetVerified_Barcode(V_Action, V_Assetid);

            } catch (Exception e) {
                Log.e("Error doInBackground", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            // Recording completion lets setActivity deliver the result later if an activity is
            // attached after the task finishes.
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            // No activity attached means the result is held until setActivity supplies one.
            if (null != activity) {
                onTaskCompleted(auth);
            }
        }

        private void setActivity(AssetVerification_Activity activity) {
            Log.e("setActivity", "=============================");
            this.activity = activity;
            // Replays the finished result immediately for a newly attached activity.
            if (completed) {
                notifyActivityTaskCompleted();
            }
        }
    }

}
