/*
 * Sends scanned QR invoice values to the server on a background thread and hands the reply to
 * whichever screen started the request. FN_SendEncodedData copies its thirteen arguments into
 * fields, then starts the inner AsyncTask, whose doInBackground reads those fields and calls
 * LoginService.ScanQRcode. The reply, or the text of any exception, comes back through
 * onPostExecute to onTaskCompleted on the UI thread. onTaskCompleted picks a callback by looking
 * for a timeout marker, the keys "SellerGstin" or "ShrtDescr", or the exact code "1001". The
 * fields are shared with the inner task, so a second call before the first finishes overwrites the
 * values and the task reference.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.EXP_T_InvoiceEntryActivity;
import com.eldenex.UnoPackage.QRCodeFinal;
import com.eldenex.WebService.LoginService;
import com.eldenex.WebService.WebService;
import com.eldenex.library.GeneralScreenMode;

public class QRcodeFinal_Task {

    /********************
     * Declaration Part *
     ********************/
    Context context;
    /**
     * mcontext and mactivity hold the same activity from the constructor; the callbacks below pick
     * a screen with instanceof checks on them.
     */
    Context mcontext;

    Activity mactivity;
    QRcodeScan_Task qRcodeScan_task;

    GlobalVariable globalVariable;
    ProgressDialog progressDialog;

    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    WebService webService;

    LoginService loginService;
    /**
     * Set to true each time an inner task is constructed.
     */
    boolean active_Task;

    /**
     * Hold the arguments of the latest FN_SendEncodedData call; the background thread reads them
     * later, so they must be assigned before the task starts.
     */
    String V_Action = "", V_EncodedData = "", V_UniqueId = "", V_Mode = "", V_UserId = "", V_JsonData = "",
            V_SellerGst = "", V_BuyerGst = "", V_DocNo = "", V_DocTyp = "", V_DocDt = "", V_TotalInvVal = "",
            V_ItemCnt = "", V_MainHSNCode = "", V_Irn = "", V_IrnDt = "";

    /************************
     * Initialization Place *
     ************************/
    public QRcodeFinal_Task(Activity activity) {
        mcontext = activity;
        mactivity = activity;
        generalScreenMode = new GeneralScreenMode(mcontext);
        internet_connection = new Internet_Connection(context);
        webService = new WebService(mcontext);
    }

    /********************
     * Event Place Part *
     ********************/
    public void FN_SendEncodedData(String s_action, String s_userid, String s_encodeddata,
                                   String s_sellergst, String s_buyergst, String s_docno, String s_doctyp,
                                   String s_docdt, String s_totalinvval, String s_itemCnt, String s_mainhsncode,
                                   String s_irn, String s_irndt) {
        V_Action = s_action;
        V_UserId = s_userid;
        V_EncodedData = s_encodeddata;
        V_SellerGst = s_sellergst;
        V_BuyerGst = s_buyergst;
        V_DocNo = s_docno;
        V_DocTyp = s_doctyp;
        V_DocDt = s_docdt;
        V_TotalInvVal = s_totalinvval;
        V_ItemCnt =s_itemCnt;
        V_MainHSNCode = s_mainhsncode;
        V_Irn = s_irn;
        V_IrnDt = s_irndt;

        // A new task is built for each call because an AsyncTask instance can be executed only
        // once; THREAD_POOL_EXECUTOR lets it run alongside other AsyncTasks instead of waiting on
        // the serial default executor.
        qRcodeScan_task = new QRcodeScan_Task(mactivity);
        qRcodeScan_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }


    /************************
     * Display Result Region *
     ************************/
    private void onTaskCompleted(String result) {
        // The dialog is closed first, so it also goes away when the result is dropped just below.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A cancelled task or an empty reply ends here with no callback to any screen.
        if (qRcodeScan_task.isCancelled() || (result.length() == 0)) {
            return;
        }

        // Exception text from doInBackground is itself the result, so a timeout is spotted by the
        // exception class name inside the string.
        if (result.toString().contains("java.net.SocketTimeoutException")) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Log.e("Message1", result.toString());
            Log.e("Message", result.toString());
            if ((!V_Action.equals("QRFromMobile")) && progressDialog != null) {
                progressDialog.dismiss();
            }
            // Only a QRCodeFinal screen gets the timeout message.
            if (mcontext instanceof QRCodeFinal) {
                ((QRCodeFinal) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
            }

        } else if (result.contains("SellerGstin")) {
            // The "SellerGstin" check runs before the "ShrtDescr" check, so a reply with both keys
            // goes to FN_DisplayReturnedData.
            if (mactivity instanceof EXP_T_InvoiceEntryActivity) {
                ((EXP_T_InvoiceEntryActivity) mactivity).FN_DisplayReturnedData(result.toString());
            }
            if (mactivity instanceof QRCodeFinal) {
                ((QRCodeFinal) mactivity).FN_DisplayReturnedData(result.toString());
            }
        } else if(result.contains("ShrtDescr")){
            // Replies with "ShrtDescr" go only to the invoice entry screen as vendor data.
            if (mactivity instanceof EXP_T_InvoiceEntryActivity) {
                ((EXP_T_InvoiceEntryActivity) mactivity).FN_DisplayVendorDataData(result.toString());
            }

        }else if (result.equals("1001")) {
            // Only the exact string "1001" counts as a successful insert; "1001" inside longer
            // text falls to the error branch.
            if (mactivity instanceof QRCodeFinal) {
                ((QRCodeFinal) mactivity).FN_Success("Data inserted Successfully");
            }
        }else {
            // Any other text, including exception strings other than a timeout, is shown as an
            // error on QRCodeFinal.
            if (mactivity instanceof QRCodeFinal) {
                ((QRCodeFinal) mactivity).FN_lblError(result);
            }
        }

    }


    /*******************************
     * Start WebService Task Region *
     *******************************/
    private class QRcodeScan_Task extends AsyncTask<Void, Void, Void> {
        /**
         * Holds the service reply or exception text; it is written in doInBackground and read in
         * onPostExecute, which AsyncTask runs after the background step.
         */
        String auth;
        Activity activity;
        boolean completed;

        protected QRcodeScan_Task(Activity activity) {
            this.activity = activity;
            active_Task = true;

        }

        @Override
        protected void onPreExecute() {
            // The dialog is shown only for the "QRFromMobile" action; other actions run with no
            // visible progress.
            if (V_Action.equals("QRFromMobile")) {
                FN_Dialog("Processing...");
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {

                auth = new LoginService(activity).ScanQRcode(V_Action,V_UserId,V_EncodedData,V_SellerGst,V_BuyerGst,V_DocNo,V_DocTyp,V_DocDt,V_TotalInvVal,V_ItemCnt,V_MainHSNCode,V_Irn,V_IrnDt);

            } catch (Exception exception) {
                Log.e("Error doInBackground", exception.toString());
                // The exception text is stored as the result, so onTaskCompleted reports the
                // failure instead of getting no value.
                auth = exception.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Marks the result as ready before the completion callback runs.
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            // With no activity attached, the result stays in auth and no screen is called.
            if (null != activity) {
                onTaskCompleted(auth);

            }
        }

        private void setActivity(QRCodeFinal activity) {
            Log.e("setActivity", "=============================");
            this.activity = activity;
            if (completed) {
                notifyActivityTaskCompleted();
            }
        }
    }

    /***************************************
     * Start Displaying Dailog Part Region *
     ***************************************/
    public void FN_Dialog(String task) {
        Log.e("Step1", "============");
        // Each call builds a new dialog and replaces the field reference; it is called from
        // onPreExecute, which runs on the UI thread.
        progressDialog = new ProgressDialog(mactivity);
        progressDialog.setMessage(task.toString());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
}
