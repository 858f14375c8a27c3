/*
 * Sends a document number, seller GST number and voucher number with an action code to
 * LoginService.QRCodeValidation on a pool thread, then routes the reply to the invoice entry
 * screen. FN_CallInvoiceForValidation stores the inputs in fields that the inner AsyncTask reads
 * in doInBackground, and the reply or exception text returns through onPostExecute to
 * onTaskCompleted on the UI thread. A timeout marker produces a retry message, a "SellerGstin"
 * reply is shown as validation data only for the "VAL" action, and any other text is shown as a
 * company-wise error.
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

public class QRcodeValidation_Task {

    /********************
     * Declaration Part *
     ********************/
    Context context;
    Context mcontext;

    Activity mactivity;
    QRcodeValid_Task qRcodeValid_task;

    GlobalVariable globalVariable;
    ProgressDialog progressDialog;

    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    WebService webService;

    boolean active_Task;

    /**
     * The action and invoice values are set by FN_CallInvoiceForValidation and read later by the
     * background thread.
     */
    String V_Action = "",  V_UserId = "",Result = null,V_DocNumber="",V_SellerGSTNumber="",
    V_VoucherNumber="";

    /************************
     * Initialization Place *
     ************************/
    public QRcodeValidation_Task(Activity activity) {

        // The application context feeds the helper objects, while mactivity is kept for the dialog
        // and screen callbacks, since a ProgressDialog needs an activity window.
        mcontext = activity.getApplicationContext();
        mactivity = activity;
        generalScreenMode = new GeneralScreenMode(mcontext);
        internet_connection = new Internet_Connection(mcontext);
        webService = new WebService(mcontext);
    }

    /********************
     * Event Place Part *
     ********************/
    public void FN_CallInvoiceForValidation(String s_action,String s_docnumber,String s_sellergstnumber,
                                            String s_vouchernumber) {
        V_Action = s_action;
        V_DocNumber = s_docnumber;
        V_SellerGSTNumber = s_sellergstnumber;
        V_VoucherNumber = s_vouchernumber;

        // A fresh task per call, because an AsyncTask runs only once; the pool executor lets it
        // run alongside other AsyncTasks.
        qRcodeValid_task = new QRcodeValid_Task(mactivity);
        qRcodeValid_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /***************************************
     * Start Displaying Dailog Part Region *
     ***************************************/
    public void FN_Dialog(String task) {
        Log.e("Step1", "============");
        progressDialog = new ProgressDialog(mactivity);
        progressDialog.setMessage(task.toString());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /************************
     * Display Result Region *
     ************************/
    private void onTaskCompleted(String result) {
        // Cancelled tasks and empty replies return with no callback; the progress dialog is
        // dismissed only in the timeout branch below.
        if (qRcodeValid_task.isCancelled() || (result.length() == 0)) {
            return;
        }

        // Exception text is passed through as the result, so a timeout shows up as the exception
        // class name in the string.
        if (result.toString().contains("java.net.SocketTimeoutException")) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Log.e("Message1", result.toString());
           if (mactivity instanceof EXP_T_InvoiceEntryActivity) {
               ((EXP_T_InvoiceEntryActivity)mactivity).FN_ErrorMesg("Request Time Out.Try Again...");
            }
        } else if (result.contains("SellerGstin")) {
            // A "SellerGstin" reply under any action other than "VAL" reaches no screen.
            if (V_Action.equals("VAL")) {
                if (mactivity instanceof EXP_T_InvoiceEntryActivity) {
                    ((EXP_T_InvoiceEntryActivity) mactivity).FN_DisplayValidateData(result.toString());
                }
            }
        }  else {
            // All remaining text, including exception strings other than a timeout, goes to the
            // invoice entry screen as a company-wise error.
            if (mactivity instanceof EXP_T_InvoiceEntryActivity) {
                ((EXP_T_InvoiceEntryActivity) mactivity).FN_DisplayCompanyWiseError(result.toString());
            }
        }

    }


    /*******************************
     * Start WebService Task Region *
     *******************************/
    private class QRcodeValid_Task extends AsyncTask<Void, Void, Void> {
        String auth;
        Activity activity;
        boolean completed;

        protected QRcodeValid_Task(Activity activity) {
            this.activity = activity;
            active_Task = true;

        }

        @Override
        protected void onPreExecute() {
            // The dialog appears only for the "QRFromMobile" action; "VAL" requests run without
            // one.
            if (V_Action.equals("QRFromMobile")) {
                FN_Dialog("Processing...");
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {


                // The network call runs off the UI thread; its four arguments come from the fields
                // set before the task started.
                auth = new LoginService(activity).QRCodeValidation(V_Action,V_DocNumber,V_SellerGSTNumber,V_VoucherNumber);

            } catch (Exception exception) {
                Log.e("Error doInBackground", exception.toString());
                // A failure is stored as its exception text, so onTaskCompleted receives a string
                // and routes it like a reply.
                auth = exception.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            // With no activity attached, the result is kept in auth and no screen is called.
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
}
