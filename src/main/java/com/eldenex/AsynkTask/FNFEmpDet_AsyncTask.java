/*
 * Fetches one employee's detail record set from a web service on a background thread, then opens a
 * detail screen with it. The constructor stores the request values and builds the connection,
 * service, screen and progress-dialog helpers. FN_CallTask starts the inner task: onPreExecute
 * shows the dialog, doInBackground calls FetchFNFEmpDet_Task, and onPostExecute hands the returned
 * status string to onTaskCompleted on the main thread. FetchFNFEmpDet_Task fills four shared lists
 * from the TABLE0, TABLE1, TABLE2 and TABLE4 arrays of the JSON reply, and callActivity later
 * passes those same lists to FNFEmpDet_Activity. The context given to the constructor must be a
 * FnfApprovalActivity, because every path except success casts it to one to show a message.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.FNFEmpDetData0;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.fnfEmpDetData1;
import com.eldenex.Class.fnfEmpDetData2;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.FNFEmpDet_Activity;
import com.eldenex.UnoPackage.FnfApprovalActivity;
import com.eldenex.WebService.WebService;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FNFEmpDet_AsyncTask {
    Context mcontext,context;
    ProgressDialog progressDialog;
    FNFEmpDet_Task fnfEmpDet_task;
    String V_Empcode="", Action,V_UserId ="",V_Company,department="";
    Internet_Connection internet_connection;
    Activity mactivity;
    WebService webService;
    boolean active_Task;
    GeneralScreenMode generalScreenMode;
    FNFEmpDetData0 fnfEmpDetData0;
    fnfEmpDetData1 fnfEmpDetData1;
    fnfEmpDetData2 fnfEmpDetData2;
    ScanFileData scanFileData;
    /**
     * These lists are written on the background thread by FetchFNFEmpDet_Task and read on the main
     * thread by callActivity; the task's onPostExecute runs only after doInBackground returns,
     * which orders the two.
     */
    ArrayList<FNFEmpDetData0> FNFEmpDetData0ArrayList = new ArrayList<>();
    ArrayList<fnfEmpDetData1> FNFEmpDetData1ArrayList = new ArrayList<>();
    ArrayList<fnfEmpDetData2> FNFEmpDetData2ArrayList = new ArrayList<>();
    ArrayList<ScanFileData> FNFEmpDetData4ArrayList = new ArrayList<>();

    /**
     * Holds the status of the last fetch, either "1001" or "No Data"; when the fetch throws, the
     * exception text is returned instead and this field keeps its earlier value.
     */
    String Result=null;
    /**
     * Only stores the request values here; nothing is sent until FN_CallTask. The ProgressDialog
     * is built on mcontext, so that context needs to be an Activity, which the later casts to
     * FnfApprovalActivity also require.
     */
    public FNFEmpDet_AsyncTask(String action,String v_UserId, String v_Company, String v_Department, String v_Empcode, Context v_mcontext) {
        Action = action;
        V_UserId = v_UserId;
        V_Company = v_Company;
        department = v_Department;
        V_Empcode = v_Empcode;
        mcontext = v_mcontext;

        internet_connection = new Internet_Connection(mcontext);
        webService = new WebService(mcontext);
        generalScreenMode = new GeneralScreenMode(mcontext);
        progressDialog = new ProgressDialog(mcontext);

    }
    /**
     * A new task is built on each call because an AsyncTask instance can be executed only once;
     * THREAD_POOL_EXECUTOR lets it run beside other AsyncTasks instead of queuing behind them on
     * the default serial executor.
     */
    public void FN_CallTask() {
        fnfEmpDet_task = new FNFEmpDet_Task(mactivity);
        fnfEmpDet_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Runs on the main thread with the string from FetchFNFEmpDet_Task, and every branch dismisses
     * the progress dialog first. Only the exact value "1001" opens the detail screen. Any other
     * value, such as timeout text, "1002", "No Data" or an exception message, is shown through
     * FnfApprovalActivity.Fn_ShowMessage. A failure inside any branch, for example a failed cast,
     * is reported the same way with the exception text.
     */
    private void onTaskCompleted(String result) {
        Log.e("FNFEmpDet_Task complet",result.toString());
        try {
                // An empty string skips the checks below and is passed to Fn_ShowMessage as an
                // empty message.
                if (result.length() != 0 ) {
                    // The upper-cased comparisons match these two fixed messages whatever their
                    // letter case. A socket timeout instead arrives as exception text, so it is
                    // matched by substring.
                    if (result.contains("java.net.SocketTimeoutException") || result.toUpperCase().equals("REQUEST TIME OUT.TRY AGAIN...") || result.toUpperCase().equals("INTERNET CONNECTION UNAVAILABLE...")) {
                        progressDialog.dismiss();
                        ((FnfApprovalActivity)mcontext).Fn_ShowMessage(result);
                    }  else if (result.equals("1001")) {
                        progressDialog.dismiss();
                        Log.i("Result is", result);
                        callActivity(mcontext);
                    } else if (result.contains("1002")) {
                        progressDialog.dismiss();
                        ((FnfApprovalActivity)mcontext).Fn_ShowMessage(result);
                    }else {
                        progressDialog.dismiss();
                      ((FnfApprovalActivity)mcontext).Fn_ShowMessage(result);
                    }
                } else {
                    progressDialog.dismiss();
                    ((FnfApprovalActivity)mcontext).Fn_ShowMessage(result);
                }
            }
        catch (Exception e) {
            progressDialog.dismiss();
            ((FnfApprovalActivity)mcontext).Fn_ShowMessage(e.toString());
            Log.e("Error onTaskCompleted",e.toString());
        }

    }
    /**
     * The four lists are passed as extras through the Serializable overload of putExtra, which is
     * the overload chosen for an ArrayList. Their element classes must therefore be serializable
     * for the intent to be delivered.
     */
    public void callActivity(Context mcontext)
    {
        this.context = mcontext;
        final Intent i = new Intent(mcontext, FNFEmpDet_Activity.class);
        i.putExtra("fnfempdetarraylist",FNFEmpDetData0ArrayList);
        i.putExtra("fnfempdetarraylist2",FNFEmpDetData1ArrayList);
        i.putExtra("fnfempdetarraylist3",FNFEmpDetData2ArrayList);
        i.putExtra("fnfempdetarraylist4",FNFEmpDetData4ArrayList);
        mcontext.startActivity(i);
        generalScreenMode.Animation(1);

    }
    /**
     * Runs on the background thread. It puts the five arguments under the keys P_Action,
     * P_Company, P_Department, P_userId and P_EmpCode, posts that JSON to the MB_FNFEmpDet
     * endpoint under SOAP_ADDRESS, and parses the reply. The locals Action and department shadow
     * the fields of the same name, so here they hold key strings, not request values.
     */
    public String FetchFNFEmpDet_Task(String paction,String pCompany,String pDepartment,String puserid,String pEmpcode) {

        try {
            String SOAP_Link = GeneralScreenMode.SOAP_ADDRESS + "MB_FNFEmpDet";
            String Action = "P_Action";
            String Company = "P_Company";
            String department = "P_Department";
            String userId = "P_userId";
            String Empcode = "P_EmpCode";

            JSONObject object = new JSONObject();
            object.put(Action,paction);
            object.put(Company,pCompany);
            object.put(department, pDepartment);
            object.put(userId, puserid);
            object.put(Empcode, pEmpcode);
            String jsonobject = object.toString();
            String jsonResponse = "";
            jsonResponse = webService.FN_GetDataFromService(SOAP_Link, jsonobject);
            // A reply that is not a JSON object makes this constructor throw; the catch then
            // returns the exception text, which onTaskCompleted shows as a message.
            JSONObject rootOBJ = new JSONObject(jsonResponse);

            // Each table is optional. Rows without the key column, EMPCODE here, are skipped. A
            // row that has it must carry every other key read below, because getString throws
            // JSONException on a missing key, which aborts the whole parse.
            if ( rootOBJ.has("TABLE0")) {
                JSONArray Array = rootOBJ.getJSONArray("TABLE0");
                for (int j = 0; j < Array.length(); j++) {
                    JSONObject UserName_obj = Array.getJSONObject(j);
                    if (UserName_obj.has("EMPCODE")) {
                        String EMPCODE                 = UserName_obj.getString("EMPCODE");
                        String EMPNAME                 = UserName_obj.getString("EMPNAME");
                        String DESIGNATION             = UserName_obj.getString("DESIGNATION");
                        String DEPARTMENT              = UserName_obj.getString("DEPARTMENT");
                        String LOCATION                = UserName_obj.getString("LOCATION");
                        String TOTALLEAVESPAYABLE      = UserName_obj.getString("TOTALLEAVESPAYABLE");
                        String NPRECOVERYDAYS          = UserName_obj.getString("NPRECOVERYDAYS");
                        String LEAVESPDAYS             = UserName_obj.getString("NPRECOVERYDAYS");
                        String PLADJUSTMENTDAYS        = UserName_obj.getString("PLADJUSTMENTDAYS");
                        String SERVICEYEARS            = UserName_obj.getString("SERVICEYEARS");
                        String DATEOFJOINING           = UserName_obj.getString("DATEOFJOINING");
                        String EMPGRPDOJ               = UserName_obj.getString("EMPGRPDOJ");
                        String DATEOFRESIGNATION       = UserName_obj.getString("DATEOFRESIGNATION");
                        String RELIEVEDDATE            = UserName_obj.getString("RELIEVEDDATE");
                        String LASTWORKINGDATE         = UserName_obj.getString("LASTWORKINGDATE");
                        String PAYOUTDATE              = UserName_obj.getString("PAYOUTDATE");
                        String ABANDDATE               = UserName_obj.getString("ABANDDATE");
                        String TERMINATEDDATE          = UserName_obj.getString("TERMINATEDDATE");
                        String RELREMARKS              = UserName_obj.getString("RELREMARKS");
                        String LASTBASIC               = UserName_obj.getString("LASTBASIC");
                        String CONFIRMATIONDATE        = UserName_obj.getString("CONFIRMATIONDATE");
                        String FRELTASTARTDT           = UserName_obj.getString("FRELTASTARTDT");
                        String FNFREMARKS              = UserName_obj.getString("FNFREMARKS");
                        String NOMINEENAMES            = UserName_obj.getString("NOMINEENAMES");
                        String STATENAME               = UserName_obj.getString("STATENAME");



                        // All arguments are strings, so the compiler cannot catch a swapped pair;
                        // the order here must follow the FNFEmpDetData0 constructor's parameter
                        // order.
                        fnfEmpDetData0 = new FNFEmpDetData0(EMPCODE,EMPNAME,DESIGNATION,DEPARTMENT,LOCATION,TOTALLEAVESPAYABLE,NPRECOVERYDAYS
                                ,LEAVESPDAYS,PLADJUSTMENTDAYS,SERVICEYEARS,DATEOFJOINING,EMPGRPDOJ,DATEOFRESIGNATION,RELIEVEDDATE,LASTWORKINGDATE,PAYOUTDATE
                                ,ABANDDATE,TERMINATEDDATE,RELREMARKS,LASTBASIC,CONFIRMATIONDATE,FRELTASTARTDT,FNFREMARKS,NOMINEENAMES,STATENAME);

                        FNFEmpDetData0ArrayList.add(fnfEmpDetData0);
                        Log.i("Data Aaded in","FNFEmpDetData0ArrayList");
                    }
                }
                // The table's presence alone sets "1001", even if it is empty or none of its rows
                // had EMPCODE.
                Result = "1001";
            }
            // TABLE1 and TABLE2 share one five-column row shape keyed on PK_ID; TABLE2's columns
            // carry a D prefix.
            if ( rootOBJ.has("TABLE1")) {
                JSONArray Array = rootOBJ.getJSONArray("TABLE1");
                for (int j = 0; j < Array.length(); j++) {
                    JSONObject UserName_obj = Array.getJSONObject(j);
                    if (UserName_obj.has("PK_ID")) {
                        String PK_ID                 = UserName_obj.getString("PK_ID");
                        String COMPONENT             = UserName_obj.getString("COMPONENT");
                        String CTCFORMONTH           = UserName_obj.getString("CTCFORMONTH");
                        String PAIDSALARYASPERREG    = UserName_obj.getString("PAIDSALARYASPERREG");
                        String BALACEPAYABLE         = UserName_obj.getString("BALACEPAYABLE");


                        fnfEmpDetData1 = new fnfEmpDetData1(PK_ID,COMPONENT,CTCFORMONTH,PAIDSALARYASPERREG,BALACEPAYABLE);

                        FNFEmpDetData1ArrayList.add(fnfEmpDetData1);

                    }
                }
                Log.i("Data Aaded in","FNFEmpDetData1ArrayList");
                Result = "1001";
            }
            if ( rootOBJ.has("TABLE2")) {
                JSONArray Array = rootOBJ.getJSONArray("TABLE2");
                for (int j = 0; j < Array.length(); j++) {
                    JSONObject UserName_obj = Array.getJSONObject(j);
                    if (UserName_obj.has("PK_ID")) {
                        String PK_ID                 = UserName_obj.getString("PK_ID");
                        String DCOMPONENT            = UserName_obj.getString("DCOMPONENT");
                        String DCTCFORMONTH          = UserName_obj.getString("DCTCFORMONTH");
                        String DPAIDSALARYASPERREG   = UserName_obj.getString("DPAIDSALARYASPERREG");
                        String DBALACEPAYABLE        = UserName_obj.getString("DBALACEPAYABLE");


                        fnfEmpDetData2 = new fnfEmpDetData2(PK_ID,DCOMPONENT,DCTCFORMONTH,DPAIDSALARYASPERREG,DBALACEPAYABLE);

                        FNFEmpDetData2ArrayList.add(fnfEmpDetData2);

                    }
                }
                Log.i("Data Aaded in","FNFEmpDetData2ArrayList");
                Result = "1001";
            }
            // Attachment rows are kept only when they have FILENAME.
            if ( rootOBJ.has("TABLE4")) {
                JSONArray Array = rootOBJ.getJSONArray("TABLE4");
                for (int j = 0; j < Array.length(); j++) {
                    JSONObject UserName_obj = Array.getJSONObject(j);
                    if (UserName_obj.has("FILENAME")) {
                        // PK_ID and VOUCHERPKID go through Integer.parseInt, so an empty or
                        // non-numeric value throws NumberFormatException. The method then returns
                        // the exception text instead of a status.
                        int PK_ID =  Integer.parseInt(UserName_obj.getString("PK_ID"));
                        String v_VoucherPkId =  UserName_obj.getString("VOUCHERPKID");
                        String v_VoucherId =  UserName_obj.getString("VOUCHERID");
                        String v_FileName =  UserName_obj.getString("FILENAME");
                        String v_FilePath =  UserName_obj.getString("FILEPATH");
                        String v_FileExt =  UserName_obj.getString("FILEEXTENSION");
                        String v_DocCategory =  UserName_obj.getString("DOCCATEGORY");
                        String v_DocName =  UserName_obj.getString("DOCNAME");
                        String v_UserId =  UserName_obj.getString("USERID");

                        Log.e("v_FileName",v_FileName);
                        Log.e("v_PKId",String.valueOf(PK_ID));
                        // Each attachment becomes a ScanFileData tagged "server" and "IMG", with
                        // the document category, name and user id from the row, and empty strings
                        // or null for the remaining fields.
                        scanFileData = new ScanFileData("server", PK_ID,
                                Integer.parseInt(v_VoucherPkId), v_VoucherId, v_FileName, v_FilePath,
                                v_FileExt, "IMG", "", v_DocCategory, v_DocName,
                                v_UserId.toString(), "", null);

                        FNFEmpDetData4ArrayList.add(scanFileData);
                    }
                }
                Log.i("Data Aaded in","FNFEmpDetData4ArrayList");
                Result = "1001";
            }
            else {
                Result = "No Data";
            }
            Log.e("Result",Result);

            return Result;
        } catch (Exception er) {
            Log.e("error", er.toString());
            // The exception text becomes the result string, which onTaskCompleted shows to the
            // user.
            return er.toString();
        }
    }
    /**
     * Keeps the fetch outcome in auth between doInBackground and onPostExecute. The activity and
     * completed fields let setActivity replay the completion if the task finished before an
     * activity was attached.
     */
    private class FNFEmpDet_Task extends AsyncTask<Void, Void, Void> {
        String auth;
        Activity activity;
        boolean completed;
        public FNFEmpDet_Task(Activity activity) {
            this.activity = activity;
            // Sets the outer active_Task flag when the task object is built, before it is
            // executed.
            active_Task = true;
        }
        @Override
        protected void onPreExecute() {
            // The dialog ignores back presses and outside touches, so it stays up until
            // onTaskCompleted dismisses it.
            progressDialog.setMessage("Processing");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                FNFEmpDetData0ArrayList.clear();

                // FetchFNFEmpDet_Task catches its own exceptions and returns their text, so auth
                // normally holds either a status or an error message.
                auth = FetchFNFEmpDet_Task(Action,V_Company,department,V_UserId,V_Empcode);
                Log.e("doInBackground auth",auth);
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

        /**
         * completed is reset only when an activity is attached, so a later setActivity replays the
         * notification only if the task finished with none. onTaskCompleted is still called here
         * in either case.
         */
        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp","=======================");
            if (null != activity) {
                completed = false;
            }
            onTaskCompleted(auth);
        }
        private void setActivity(Activity activity) {
            Log.e("setActivity","=============================");
            this.activity = activity;
            if (completed) {
                notifyActivityTaskCompleted();
            }
        }
    }
}
