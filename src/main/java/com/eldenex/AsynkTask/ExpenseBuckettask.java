/*
 * Fetches expense bucket data from the FN_MBDashBoard service method on a background thread and
 * reports success or an error message to an ExpenseBucket screen. FN_CallExpenseBucket stores the
 * six request values and also passes them as varargs to ExpenseBucket_Task, whose doInBackground
 * builds the request through FN_ExpenseData. The activity itself turns data rows into the result
 * list via FN_InProcessData. onTaskCompleted then reads that list's first element as a status to
 * choose between FN_SuccessExpense and FN_ErrorExpense.
 */
package com.eldenex.AsynkTask;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.WebService.WebService;
import com.eldenex.commonactivity.ExpenseBucket;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpenseBuckettask {

    boolean active_Task;
    ExpenseBucket_Task expenseBucket_task;
    Context mcontext;
    ExpenseBucket mactivity;
    GeneralScreenMode generalScreenMode;
    WebService webService;
    final int TimeOut=8000;

    String v_Action,v_UserId,v_RepoType ,v_Xml, v_AsonDate,v_ComponentCode;

    public ExpenseBuckettask(Context context, ExpenseBucket activity) {
        this.mcontext = context;
        this.mactivity = activity;
        generalScreenMode=new GeneralScreenMode(mcontext);
        webService=new WebService(mcontext);
    }

    /**
     * The varargs order must match the indexes doInBackground reads, from Action at 0 to
     * ComponentCode at 5. v_Action is also kept so the completion callback can tell the activity
     * which request finished.
     */
    public void FN_CallExpenseBucket(String Action, String UserId , String RepoType  ,
                                      String Xml, String AsonDate,String ComponentCode ) {
        this.v_Action = Action;
        this.v_UserId = UserId;
        this.v_RepoType = RepoType;
        this.v_Xml = Xml;
        this.v_AsonDate = AsonDate;
        this.v_ComponentCode = ComponentCode;
        expenseBucket_task = new ExpenseBucket_Task(this.mactivity);
        expenseBucket_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                v_Action,v_UserId,v_RepoType,v_Xml,v_AsonDate,v_ComponentCode);
    }

    /**
     * The first element decides the outcome. Text containing SocketTimeoutException, or any
     * unrecognised text, is itself the error; 1001 is success; 1002 takes its message from the
     * second element; an empty list becomes "No Result Found...".
     */
    public void onTaskCompleted(ArrayList<String> Auth,String Action) {
        if(!expenseBucket_task.isCancelled()) {
            Log.e("Error 2", Auth.toString());
            if (Auth.size() > 0) {
                if (Auth.get(0).toString().contains("SocketTimeoutException")) {
                    mactivity.FN_ErrorExpense(Action, Auth.get(0).toString());
                } else if (Auth.get(0).toString().equals("1001")) {

                    mactivity.FN_SuccessExpense(Action);

                } else if (Auth.get(0).toString().equals("1002")) {
                    // Every 1002 list that FN_ExpenseData builds itself has the message as its
                    // second element.
                    mactivity.FN_ErrorExpense(Action,Auth.get(1).toString());
                }
                else {
                    mactivity.FN_ErrorExpense(Action,Auth.get(0).toString());
                }
            } else {
                mactivity.FN_ErrorExpense(Action, "No Result Found...");
            }
        }
    }

    private class ExpenseBucket_Task extends AsyncTask<String, Void, Void> {

        ArrayList<String> authresult;
        ExpenseBucket activity;
        boolean completed;

        protected ExpenseBucket_Task(ExpenseBucket activity) {
            this.activity = activity;
            active_Task=true;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... params) {

            // Runs on the worker thread, so FN_InProcessData on the activity is also called off
            // the UI thread.
            authresult =FN_ExpenseData(params[0].toString(),  params[1].toString(),params[2].toString(),
                    params[3].toString(), params[4].toString(),params[5].toString());

            return null;

        }


        @Override
        protected void onPostExecute(Void result) {


            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted()
        {
            Log.e("notifyActivityTaskComp","=======================");
            if ( null != this.activity )
            {
                // Reports with the outer v_Action, which a later FN_CallExpenseBucket call on the
                // same instance overwrites.
                onTaskCompleted(authresult,v_Action);
            }
        }
    }


    /**
     * Sends the six values as one JSON object and returns a status list. Data rows are delegated
     * to FN_InProcessData. A single 1002 row gives ["1002", MESSAGE], an empty TABLE0 gives
     * ["1002", "No Result Found..."], and a failure appends the exception text.
     */
    public ArrayList<String> FN_ExpenseData(String Action, String UserId , String RepoType  ,
                                             String Xml, String AsonDate,String ComponentCode ) {
        ArrayList<String> List = new ArrayList<String>();
        String response;
        try {



            String METHOD_NAME = "FN_MBDashBoard";
            String SOAP_ACTION = GeneralScreenMode.SOAP_ADDRESS + METHOD_NAME;

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("P_Action", Action);
            jsonObject1.put("P_UserId", UserId);
            jsonObject1.put("P_RepoType", RepoType);
            jsonObject1.put("P_Xml", Xml);
            jsonObject1.put("P_AsonDate", AsonDate);
            jsonObject1.put("P_ComponentCode", ComponentCode);

            String jsonRequest = jsonObject1.toString();
            response = webService.FN_GetDataFromService(SOAP_ACTION,jsonRequest);
            JSONObject object = new JSONObject(response);
            JSONArray Table_Array = object.getJSONArray("TABLE0");
            if(Table_Array.length()>0) {

                if (Table_Array.length() > 1) {

                    List = mactivity.FN_InProcessData(Action, Table_Array);

                } else {
                    JSONObject json = Table_Array.getJSONObject(0);
                    // A single row whose RESULT is anything other than 1002 leaves the list empty,
                    // and onTaskCompleted reports that as "No Result Found...".
                    if (json.has("RESULT")) {
                        if (json.getString("RESULT").equals("1002")) {
                            List.add("1002");
                            List.add(json.getString("MESSAGE"));
                        }
                    } else {
                        List = mactivity.FN_InProcessData(Action, Table_Array);

                    }
                }
            }
            else{
                List.add("1002");
                List.add("No Result Found...");

            }
            Log.e("======","Step2");
            return List;
        } catch (Exception e) {
            Log.e("======","Step3");
            Log.e("error",e.toString());
            // The exception text is appended as a list element. A timeout, for example, gives text
            // containing SocketTimeoutException, which onTaskCompleted passes to FN_ErrorExpense.
            List.add( e.toString());
            return List;
        }
    }
}
