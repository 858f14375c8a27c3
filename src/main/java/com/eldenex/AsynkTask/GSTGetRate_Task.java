/*
 * Fetches GST rate data for an expense entry from a web service on a background thread and reports
 * the outcome to an ExpensesDetails screen. FN_CallExpenseScreenAddDetails copies the request
 * values into fields, then starts an inner AsyncTask whose doInBackground calls Exp_GSTDataCode.
 * That method posts a JSON body, reads the TABLE0 array and returns a list whose first entry is
 * "1001" for success or otherwise an error text. onTaskCompleted then runs on the UI thread and
 * passes either the parsed GSTData or the error text to the screen, so the request fields must be
 * set before the task starts.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.GSTData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.LoginService;
import com.eldenex.WebService.WebService;
import com.eldenex.dialog.ExpensesDetails;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GSTGetRate_Task {

    Activity mactivity;
    Context mcontext;
    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    WebService webService;
    /**
     * These values are written by FN_CallExpenseScreenAddDetails and read by the background task.
     * V_Action decides whether a progress dialog is shown ("QRFromMobile") and whether a timeout
     * dismisses the dialog again.
     */
    String V_GstNo = "", V_VendorCode = "", V_DestUnit = "", V_HsnNo = "", V_Amount = "", V_InvoiceDate = "", V_SysDate = "", V_Identification = "", V_Action  = "";
    Double V_PkId;
    boolean active_Task;
    ProgressDialog progressDialog;
    GlobalVariable globalVariable;
    Context context;
    LoginService loginService;
    /**
     * Overwritten for each parsed row, so only the last row of TABLE0 reaches FN_LoadGstData.
     */
    GSTData gstData;
    ArrayList<GSTData> gstDataArrayList = new ArrayList<>();
    JSONObject jObject = null;

    GSTGetRateExp_Task gstGetRateExp_task;
    GSTGetRate_Task gstGetRate_task;

    public GSTGetRate_Task(Context context, Activity activity) {
        this.mcontext = context;
        this.mactivity = activity;
        generalScreenMode = new GeneralScreenMode(mcontext);
        internet_connection = new Internet_Connection(context);
        webService = new WebService(mcontext);
    }

    /**
     * Each TABLE0 row that has RCMAPPLICABLE becomes a GSTData, and every other listed key must
     * also be present or getString throws JSONException. The returned list always holds exactly
     * "1001", whether or not any row was parsed, and an empty response object skips parsing.
     */
    public  ArrayList<String> FN_GSTtest(JSONObject response) throws JSONException {
        ArrayList<String> authresult = new ArrayList<String>();
        if (response.length() > 0) {
            // Throws JSONException if the response has no TABLE0 key.
            JSONArray jarray = response.getJSONArray("TABLE0");
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject jsonObject = jarray.getJSONObject(i);

                if (jsonObject.has("RCMAPPLICABLE")) {
                    String RCMAPPLICABLE = jsonObject.getString("RCMAPPLICABLE");
                    String HSNNO = jsonObject.getString("HSNNO");
                    String STATE = jsonObject.getString("STATE");
                    String GST = jsonObject.getString("GST");
                    String GST_AMT = jsonObject.getString("GST_AMT");
                    String CGST = jsonObject.getString("CGST");
                    String CGST_AMT = jsonObject.getString("CGST_AMT");
                    String SGST_UGST = jsonObject.getString("SGST_UGST");
                    String SGST_UGST_AMT = jsonObject.getString("SGST_UGST_AMT");
                    String IGST = jsonObject.getString("IGST");
                    String IGST_AMT = jsonObject.getString("IGST_AMT");
                    String CESS = jsonObject.getString("CESS");
                    String CESS_AMT = jsonObject.getString("CESS_AMT");
                    gstData = new GSTData( RCMAPPLICABLE, HSNNO, STATE, GST, GST_AMT, CGST, CGST_AMT, SGST_UGST, SGST_UGST_AMT,  IGST, IGST_AMT, CESS, CESS_AMT);
                    gstDataArrayList.add(gstData);
                }
            }
        }
        authresult.add("1001");
        return authresult;
    }

    /**
     * Runs on the background thread and returns the first entry that onTaskCompleted acts on. If
     * the first row has RESULT "1002", the list is [MESSAGE]. Any other RESULT gives ["1001"]. A
     * row without RESULT is parsed as rate data and gives ["1001"]. An empty response object gives
     * an empty list.
     */
    public ArrayList<String> Exp_GSTDataCode(String GstNo, String VendorCode, String DestUnit, String HsnNo, String Amount, String InvoiceDate, String SysDate, String Identification, Double PkId) {
        ArrayList<String> authresult = new ArrayList<String>();
        String result;
        try {
            String url = GeneralScreenMode.SOAP_ADDRESS + "ExpGSTGetRateData";
            JSONObject param = new JSONObject();

            param.put("P_GstNo", GstNo);
            param.put("P_VendorCode", VendorCode);
            param.put("P_DestUnit", DestUnit);
            param.put("P_HsnNo", HsnNo);
            param.put("P_Amount", Amount);
            param.put("P_InvoiceDate", InvoiceDate);
            param.put("P_SysDate", SysDate);
            param.put("P_Identification", Identification);
            param.put("P_Pkid", PkId);

            String jsonStr = param.toString();

            result = webService.FN_GetDataFromService(url, jsonStr);
            jObject = new JSONObject(result);
            if (jObject.length() > 0) {
                JSONArray jArray = jObject.getJSONArray("TABLE0");
                if (jArray.length() > 0) {
                    JSONObject jsonObject = jArray.getJSONObject(0);
                    if(jsonObject.has("RESULT")) {
                        String RESULT = jsonObject.getString("RESULT");
                        if (RESULT.equals("1002")) {
                            String MESSAGE = jsonObject.getString("MESSAGE");
                            authresult.add(MESSAGE);
                        } else {
                            authresult.add("1001");
                        }
                    }else {
                        authresult = FN_GSTtest(jObject);
                    }
                } else {
                    // FN_GSTtest already returns ["1001"], so this yields ["1001", "1001"]; only
                    // the first entry is read later.
                    authresult = FN_GSTtest(jObject);
                    authresult.add("1001");
                }

            }

            Log.e("======","Step2");
            return authresult;
        } catch (Exception e) {
            Log.e("======","Step3");
            Log.e("error", e.toString());
            // The exception text becomes the first entry. For a timeout it contains
            // "java.net.SocketTimeoutException", which onTaskCompleted looks for; any other
            // exception text is shown as the error message.
            authresult.add(e.toString());
            return authresult;
        }
    }

    /**
     * AsyncTask here takes Void parameters, so the request is passed through fields.
     * THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of queueing on the
     * serial default. Each call replaces gstGetRateExp_task with a new task.
     */
    public void FN_CallExpenseScreenAddDetails(String V_GstNo, String V_VendorCode, String V_DestUnit, String V_HsnNo, String V_Amount, String V_InvoiceDate, String V_SysDate, String V_Identification, Double V_PkId) {
        this.V_GstNo = V_GstNo;
        this.V_VendorCode = V_VendorCode;
        this.V_DestUnit = V_DestUnit;
        this.V_HsnNo = V_HsnNo;
        this.V_Amount = V_Amount;
        this.V_InvoiceDate = V_InvoiceDate;
        this.V_SysDate = V_SysDate;
        this.V_Identification = V_Identification;
        this.V_PkId = V_PkId;

        gstGetRateExp_task = new GSTGetRateExp_Task(mactivity);
        gstGetRateExp_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Called from onPostExecute on the UI thread. Nothing is shown if the task was cancelled or
     * the list is empty. Timeout detection searches the whole list's toString, so a timeout text
     * anywhere in the list triggers the timeout message.
     */
    private void onTaskCompleted(ArrayList<String> result) {

        if (!gstGetRateExp_task.isCancelled()) {
            if (!result.isEmpty()) {
                if(result.toString().contains("java.net.SocketTimeoutException")){
                    if (progressDialog != null) progressDialog.dismiss();
                    Log.e("Message1", result.toString());
                    Log.e("Message", result.toString());
                    if (!V_Action.equals("Testing") && progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // Results reach the user only when mcontext is an ExpensesDetails; any other
                    // context gets no callback.
                    if (mcontext instanceof ExpensesDetails) {
                        ((ExpensesDetails) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }
                } else{
                    // "1001" means rate data was loaded into gstData, for example from a row
                    // without RESULT.
                    if (result.get(0).equals("1001")) {
                        if (mcontext instanceof ExpensesDetails) {
                            ((ExpensesDetails) mcontext).FN_LoadGstData(gstData);
                        }
                    } else {
                        if (mcontext instanceof ExpensesDetails) {
                            ((ExpensesDetails) mcontext).FN_ErrorMesg(result.get(0));
                        }
                    }
                }


            }
        }
    }

    /**
     * The constructor marks the outer task as active. The activity reference controls whether the
     * result is delivered.
     */
    private class GSTGetRateExp_Task extends AsyncTask<Void, Void, Void> {
        ArrayList<String> authresult;
        boolean completed;
        Activity activity;
        String auth;

        protected GSTGetRateExp_Task(Activity activity) {
            this.activity = activity;
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {
            // The dialog has to be created here on the UI thread, before doInBackground starts.
            if (V_Action.equals("QRFromMobile")) {
                FN_Dialog("Processing...");
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                authresult = Exp_GSTDataCode(V_GstNo, V_VendorCode, V_DestUnit, V_HsnNo, V_Amount, V_InvoiceDate, V_SysDate, V_Identification, V_PkId);
            } catch (Exception e) {
                Log.e("Error doInBackground", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Recorded so that setActivity can redeliver the result if it is called after
            // completion.
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp","=======================");
            // With a null activity the result is kept in authresult and not delivered.
            if (null != activity) {
                onTaskCompleted(authresult);
            }
        }

        /**
         * Reattaches a screen; if the task has already finished, the stored result is delivered at
         * once.
         */
        private void setActivity(ExpensesDetails activity) {
            Log.e("setActivity","=============================");
            this.activity = activity;
            if (completed) {
                notifyActivityTaskCompleted();
            }
        }
    }

    /**
     * Creates a dialog that cannot be dismissed by the user, replacing any earlier progressDialog
     * reference. Only onTaskCompleted closes it, so it must be called on the UI thread, as
     * onPreExecute does.
     */
    public void FN_Dialog(String msg) {
        Log.e("Step1","============");
        progressDialog = new ProgressDialog(mactivity);
        progressDialog.setMessage(msg.toString());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();



    }
}
