/*
 * Runs a dashboard report request for the credit-card statement screen off the main thread and
 * hands the outcome back to the owning activity. FN_CallCredicard stores its five arguments in
 * fields and starts the inner task. The task's background step sends them as JSON through
 * WebService and reduces the "TABLE0" array to a list of strings. On completion the first entry of
 * that list is read as a code: "1001" means success, "1002" means an error whose text is the
 * second entry, and anything else is itself the error text. The activity's success or error
 * handler is then called with the status value.
 */
package com.eldenex.AsynkTask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.WebService.WebService;
import com.eldenex.commonactivity.CredicardStatementActivity;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CredicardTask {
    GeneralScreenMode generalScreenMode;
    Context mcontext;
    CredicardStatementActivity mactivity;
    WebService webService;
    String v_Company;
    String v_UserId;
    String v_VoucherType;
    String v_Status;
    String v_HName;
    /**
     * Holds the most recently started task. onTaskCompleted checks the cancelled flag of this
     * field, not of the task that is finishing.
     */
    Credicard_Task Credicard_Task;
    boolean active_Task;


    public CredicardTask(Context mcontext,CredicardStatementActivity mactivity) {
        this.mcontext = mcontext;
        this.mactivity = mactivity;
        generalScreenMode = new GeneralScreenMode(this.mcontext);
        webService = new WebService(this.mcontext);
    }

    /**
     * v_Status is read from the field again when the task completes, rather than from the task's
     * own parameters, so the status reported is the one from the latest call.
     */
    public void FN_CallCredicard(String p_Company,String p_UserId, String p_VoucherType, String p_Status,String p_HName) {
        this.v_Company=p_Company;
        this.v_UserId=p_UserId;
        this.v_VoucherType=p_VoucherType;
        this.v_Status=p_Status;
        this.v_HName=p_HName;
        Credicard_Task = new Credicard_Task(this.mactivity);
        // THREAD_POOL_EXECUTOR lets this request run alongside other AsyncTasks instead of queuing
        // on the default serial executor. The argument order must match the indices read in
        // doInBackground.
        Credicard_Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, this.v_Company, this.v_UserId,this.v_VoucherType,this.v_Status,this.v_HName);
    }

    private class Credicard_Task extends AsyncTask<String, Void, Void> {

        boolean completed;
        CredicardStatementActivity activity;
        ArrayList<String> authresult;
        String _Action = "";
        final int TimeOut = 8000;

        protected Credicard_Task(CredicardStatementActivity activity) {
            this.activity = activity;
            active_Task = true;
        }

        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(String... params) {
            // The indices 0 to 4 follow the order in which FN_CallCredicard passes the values. The
            // result is kept in a field because the task's result type is Void.
            authresult = FN_CreditCardData(params[0].toString(),params[1].toString(),params[2].toString(),params[3].toString(),params[4].toString());
            return null;

        }


        @Override
        protected void onPostExecute(Void result) {
            // Runs on the main thread after doInBackground returns, so the activity's dashboard
            // handlers are called from the UI thread.
            completed = true;
            notifyActivityTaskCompleted();
        }


        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            if (null != activity) {
                onTaskCompleted(authresult,v_Status);
            }
        }


        /**
         * For example, ["1001"] calls FN_SuccessDashBoard, ["1002","Server busy"] shows "Server
         * busy", and an empty list shows "No Result Found...".
         */
        public void onTaskCompleted(ArrayList<String> authresult1,String Status) {
            if(!Credicard_Task.isCancelled()) {
                Log.e("Error 2", authresult1.toString());
                if (authresult1.size() > 0) {
                    // Checked first because FN_CreditCardData puts the exception text at index 0.
                    // A timeout's toString includes the class name, so it matches here.
                    if (authresult1.get(0).toString().contains("SocketTimeoutException")) {
                          mactivity.FN_ErrorDashBoard(Status,authresult1.get(0).toString());
                    } else {
                        if (authresult1.get(0).toString().equals("1001")) {
                            mactivity.FN_SuccessDashBoard(Status);
                        } else if (authresult1.get(0).toString().equals("1002")) {
                            mactivity.FN_ErrorDashBoard(Status,authresult1.get(1).toString());
                        } else {
                            mactivity.FN_ErrorDashBoard(Status,authresult1.get(0).toString());
                        }
                    }
                } else {
                     mactivity.FN_ErrorDashBoard(Status,"No Result Found...");
                }
            }
        }

        /**
         * Unless the activity builds the list, the result is one of these shapes: ["1001"],
         * ["1002", message] or [exception text]. If the request fails part-way, the list may also
         * be empty.
         */
        public ArrayList<String> FN_CreditCardData(String v_Company,String v_UserId, String v_VoucherType, String v_Status,String v_HName) {
            ArrayList<String> statementdata = new ArrayList<String>();
            try {
                String SOAP_ACTION = GeneralScreenMode.SOAP_ADDRESS + "MB_DashBoardReport";
                JSONObject obj = new JSONObject();
                obj.put("P_Comany",v_Company);
                obj.put("P_UserId", v_UserId);
                obj.put("P_VoucherType",v_VoucherType);
                obj.put("P_Status",v_Status);
                obj.put("P_HName",v_HName);
                String statement = obj.toString();
                String response1 = webService.FN_GetDataFromService(SOAP_ACTION,statement);
                JSONObject jsonResponse = new JSONObject(response1);
                JSONArray Jarray = jsonResponse.getJSONArray("TABLE0");
                if (Jarray.length() > 0) {
                    // With more than one row, the activity's FN_InProcessData builds the list from
                    // the whole array.
                    if(Jarray.length()>1){
                        statementdata =   mactivity.FN_InProcessData(v_Status,Jarray);
                    }
                    else {
                        JSONObject object = Jarray.getJSONObject(0);
                        if(object.has("RESULT")) {
                            // Only RESULT "1002" is handled. A single row carrying any other
                            // RESULT leaves the list empty, which onTaskCompleted reports as "No
                            // Result Found...".
                            if (object.getString("RESULT").equals("1002")) {
                                // A "no records found" message, matched case-insensitively, is
                                // turned into success code "1001", so an empty report is not shown
                                // as an error.
                                if (object.getString("MESSAGE").toLowerCase().contains("no records found")) {
                                    statementdata.add("1001");
                                } else {
                                    statementdata.add("1002");
                                    statementdata.add(object.getString("MESSAGE"));
                                }
                            }
                        }
                        else {
                            // A single row without a RESULT column is treated as report data, just
                            // like several rows.
                            statementdata = mactivity.FN_InProcessData(v_Status,Jarray);
                        }
                    }
                }
                else
                {
                    // An empty table is reported in the same two-entry error shape the server
                    // uses.
                    statementdata.add("1002");
                    statementdata.add("No Result Found...");
                }

                Log.e("======", "Step2");

            } catch (Exception e) {
                Log.e("======", "Step3");
                Log.e("error", e.toString());
                // Exception text goes in as the only entry. For example,
                // "java.net.SocketTimeoutException: ..." triggers the timeout branch in
                // onTaskCompleted.
                statementdata.add(e.toString());
            }
            return statementdata;
        }
    }
}
