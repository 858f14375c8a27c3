/*
 * Checks a vendor GST number with the GSTVendorGSTValidator web service and reports the outcome to
 * an ExpensesDetails screen. FN_CallExpenseScreenAddDetails starts an inner AsyncTask only when a
 * connection is available; the task shows a dialog, calls Exp_VenodrGSTValidateCode on a pool
 * thread, and passes the resulting list to onTaskCompleted on the UI thread.
 * Exp_VenodrGSTValidateCode sends a JSON request, reads the first row of TABLE0 and returns a list
 * whose first item is the result code. onTaskCompleted dismisses the dialog and forwards the list,
 * calling the screen only when the context is an ExpensesDetails.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.WebService;
import com.eldenex.dialog.ExpensesDetails;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/*********************************************************
 It is used to have Vendor GST validation
 *********************************************************/


public class VendorGSTValidate_Task {
    /********************
     * Declaration Part *
     ********************/
    Context mcontext;
    Activity mactivity;

    GSTValidateVendorExp_Task gstValidateVendorExp_task;
    VendorGSTValidate_Task vendorGSTValidate_task;


    GeneralScreenMode generalScreenMode;
    ProgressDialog progressDialog;
    WebService webService;
    Internet_Connection internet_connection;

    boolean active_Task;
    JSONObject jObject = null;

    /**
     * The GST number is stored here before the task starts so doInBackground can read it.
     */
    String V_VendorGSTNo = "",V_Action="";

    /************************
     * Initialization Place *
     ************************/
    public VendorGSTValidate_Task(Context context, Activity activity) {
        mcontext = context;
        mactivity = activity;
        generalScreenMode = new GeneralScreenMode(mcontext);
        internet_connection = new Internet_Connection(mcontext);
        webService = new WebService(mcontext);
    }       //Initialization Region

    /**********************************************
     * Exp_VenodrGSTValidateCode Function
     *  it is used to validate vendor gst nos.
     **********************************************/

    public ArrayList<String> Exp_VenodrGSTValidateCode(String s_vendorgstno) {
        // The list layout is: on "1001", [code, vendor name, vendor address]; otherwise [code,
        // message]. For example, a first row of RESULT "1001", VENDORNAME "A", VENDORADD "B" gives
        // ["1001", "A", "B"].
        ArrayList<String> arrayList = new ArrayList<String>();

        try {
            // The endpoint is the shared SOAP_ADDRESS base with the service name appended.
            String V_WebServiceNm = GeneralScreenMode.SOAP_ADDRESS + "GSTVendorGSTValidator";

            JSONObject tempObject = new JSONObject();
            // The request body is one JSON object with the single key P_GstNo holding the number
            // as given.
            tempObject.put("P_GstNo",s_vendorgstno);

            String stringRequest = tempObject.toString();

            String stringResponse = webService.FN_GetDataFromService(V_WebServiceNm,stringRequest);
            // Only the first row is used; an empty TABLE0, a reply that is not JSON, or a missing
            // key throws and lands in the catch below.
            JSONArray tableArray = new JSONObject(stringResponse).getJSONArray("TABLE0");
            JSONObject jObject = tableArray.getJSONObject(0);

            if (jObject.getString("RESULT").equals("1001"))
            {
                arrayList.add(jObject.getString("RESULT"));
                arrayList.add(jObject.getString("VENDORNAME"));
                arrayList.add(jObject.getString("VENDORADD"));
            }
            else
            {
                arrayList.add(jObject.getString("RESULT"));
                arrayList.add(jObject.getString("MESSAGE"));
            }
        } catch (Exception e){
            Log.e("======","Step3");
            Log.e("error",e.toString());
            // Any failure appends "1002" and the exception text; if the failure comes after items
            // were already added, those stay ahead of this pair.
            arrayList.add("1002");
            arrayList.add(e.toString());
        }
        return arrayList;
    }

    /********************
     * Event Place Part *
     ********************/

    public void FN_CallExpenseScreenAddDetails(String s_vendorGstNo) {
        // Without a connection nothing starts and no callback or dialog appears.
        if (internet_connection.isConnectingToInternet()) {
            V_VendorGSTNo = s_vendorGstNo;
            // A new task is built for each call, since an AsyncTask runs only once; the pool
            // executor lets it run alongside other AsyncTasks.
            gstValidateVendorExp_task = new GSTValidateVendorExp_Task(mactivity);
            gstValidateVendorExp_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /************************
     * Display Result Region *
     ************************/
    private void onTaskCompleted(ArrayList<String> arrayList) {
        // A cancelled task leaves the dialog open and calls no screen.
        if (gstValidateVendorExp_task.isCancelled()) {
        }else {
            // When the first item is "1001", the list text is checked for a timeout name first;
            // otherwise, like every other branch, the list goes to FN_ErrorMesg1 after the dialog
            // is dismissed.
            if(arrayList.get(0).equals("1001")){
                if (arrayList.toString().contains("java.net.SocketTimeoutException")) {
                    progressDialog.dismiss();
                    Log.e("Message1", arrayList.toString());
                    Log.e("Message", arrayList.toString());
                    if ((!V_Action.equals("Testing"))) {
                        progressDialog.dismiss();
                    }


                    // mcontext is the context given to the constructor, so callbacks fire only
                    // when that context is an ExpensesDetails.
                    if (mcontext instanceof ExpensesDetails) {
                        ((ExpensesDetails) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }

                }else if (arrayList.get(0).equals("1001")) {
                    progressDialog.dismiss();
                    if (mcontext instanceof ExpensesDetails) {
                        ((ExpensesDetails) mcontext).FN_ErrorMesg1(arrayList);
                    }

                } else if (arrayList.get(0).equals("1002")) {
                    if (mcontext instanceof ExpensesDetails) {
                        progressDialog.dismiss();
                        ((ExpensesDetails) mcontext).FN_ErrorMesg1(arrayList);
                    }
                } else {
                    if (mcontext instanceof ExpensesDetails) {
                        progressDialog.dismiss();
                        ((ExpensesDetails) mcontext).FN_ErrorMesg1(arrayList);
                    }
                }
            } else {
                // Codes other than "1001", including the "1002" made from exceptions, end up here.
                if (mcontext instanceof ExpensesDetails) {
                    progressDialog.dismiss();
                    ((ExpensesDetails)mcontext).FN_ErrorMesg1(arrayList);
                }
            }

        }

    }

    /*******************************
     * Start WebService Task Region *
     *******************************/
    private class GSTValidateVendorExp_Task extends AsyncTask<Void, Void, Void> {
        /**
         * Filled by Exp_VenodrGSTValidateCode on the background thread and read in onPostExecute,
         * which AsyncTask runs afterwards.
         */
        ArrayList<String> authresult;
        String auth;
        Activity activity;
        boolean completed;

        protected GSTValidateVendorExp_Task(Activity activity) {
            this.activity = activity;
            active_Task = true;

        }

        @Override
        protected void onPreExecute() {
                // The dialog is shown on every run, before the background call, so progressDialog
                // is set when onTaskCompleted dismisses it.
                FN_Dialog("Processing...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Exp_VenodrGSTValidateCode catches its own exceptions and returns them as a
                // "1002" list, so the list reaches onTaskCompleted even when the request fails.
                authresult = Exp_VenodrGSTValidateCode(V_VendorGSTNo);
            } catch (Exception exception) {
                Log.e("Error doInBackground", exception.toString());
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
            // With no activity attached, the list is kept in authresult and no screen is called.
            if (null != activity) {
                onTaskCompleted(authresult);
            }
        }

        private void setActivity(ExpensesDetails activity) {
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
        // Each call builds a new dialog and replaces the field reference; it runs on the UI thread
        // from onPreExecute.
        progressDialog = new ProgressDialog(mactivity);
        progressDialog.setMessage(task.toString());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }
}
