/*
 * Loads FnF and ELMS approval lists, and submits approval actions on them, through one web-service
 * method, then hands the outcome back to whichever of FnfApprovalActivity or ElmsApprovalActivity
 * created the object. The constructor captures every request value. FN_CallTask starts
 * Approval_Task on the thread pool, and its doInBackground calls Fetch_ElmsApprovalList, which
 * parses TABLE0 rows into fnfapprovalList or elmsapprovalList depending on the menu serial number.
 * Back on the UI thread, onPostExecute passes the returned status string to onTaskCompleted, which
 * chooses a list display, a success dialog or an error message from Action, Action_Name and the
 * activity type. The request values are fixed at construction, so calling FN_CallTask again
 * repeats the same request; SA and SX clear their list first, while A and EX append to it.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.ELmsData;
import com.eldenex.Class.FnfData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.ElmsApprovalActivity;
import com.eldenex.UnoPackage.FnfApprovalActivity;
import com.eldenex.WebService.WebService;
import com.eldenex.database.ApproveListTable;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElmsApprovalTask {
    Context context;
    WebService webService;
    GeneralScreenMode generalScreenMode;
    ApproveListTable approveListTable;
    Context mcontext;
    Activity mactivity;
    /**
     * The task most recently started by FN_CallTask; onTaskCompleted reads its cancelled flag, so
     * it is assigned before the task is executed.
     */
    Approval_Task approval_task;
    boolean active_Task;
    Internet_Connection internet_connection;
    /**
     * Both lists are filled on the worker thread by the row readers and handed to the activity by
     * onTaskCompleted after a 1001 result.
     */
    List<FnfData> fnfapprovalList = new ArrayList<FnfData>();
    List<ELmsData> elmsapprovalList = new ArrayList<ELmsData>();
    ArrayList<String> arrayList_removeIndex = new ArrayList<String>();
    /**
     * Result holds the status code or server message from the latest Fetch_ElmsApprovalList run on
     * this instance; 1001 means rows were read.
     */
    String Result = null,V_UserId="",V_MenuId="",Action="",V_VoucherType="",V_Unit,V_FilterBy="",V_MenuSlNo="0",V_Company;
    String Action_Name,P_xml;
    FnfData fnfData;
    ELmsData eLmsData;
    /**
     * Stores the request exactly as given. mactivity is set only when mcontext is one of the two
     * approval activities; otherwise it stays null, and the task never reports back because
     * notifyActivityTaskCompleted requires a non-null activity.
     */
    public ElmsApprovalTask(String v_UserId, String v_Company,String v_MenuId,String v_Action,
                                  String v_VoucherType,String v_FilterBy,String V_Unit,String v_MenuSlNo,
                                  Context mcontext,String xml,String pActionName,
                                  ArrayList<String> arrayList_removeIndex) {
        this.V_UserId = v_UserId;
        this.V_Company = v_Company;
        this.V_MenuId = v_MenuId;
        this.Action = v_Action;
        this.V_VoucherType = v_VoucherType;
        this.V_FilterBy = v_FilterBy;
        this.V_Unit = V_Unit;
        this.V_MenuSlNo = v_MenuSlNo;
        this.mcontext = mcontext;
        this.P_xml = xml;
        this.Action_Name = pActionName;
        this.arrayList_removeIndex = arrayList_removeIndex;
        if(mcontext instanceof FnfApprovalActivity){
        this.mactivity = (FnfApprovalActivity) mcontext;
        }
        else if(mcontext instanceof ElmsApprovalActivity){
            this.mactivity = (ElmsApprovalActivity) mcontext;
        }
        internet_connection = new Internet_Connection(mcontext);
        webService=new WebService(mcontext);
        generalScreenMode=new GeneralScreenMode(mcontext);
    }
    /**
     * Uses the shared thread pool instead of the serial default executor, so this fetch can run
     * alongside other AsyncTasks.
     */
    public void FN_CallTask() {
        approval_task = new Approval_Task(this.mactivity);
        approval_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    /**
     * Runs on the UI thread with the status string from Fetch_ElmsApprovalList and shows nothing
     * if the task was cancelled. Action SA or SX marks a list load, whose outcome goes to the
     * screen as a list view or an on-screen error. Any other Action is a submission, where
     * Action_Name picks the success text and errors dismiss the progress dialog and show a
     * message.
     */
    private void onTaskCompleted(String authen) {
        Log.e("Error 1",authen.toString());
        Log.e("Error 3",String.valueOf(approval_task.isCancelled()));
        try{
            if(!approval_task.isCancelled()){
                if(authen.length() != 0){
                    // Connection failures arrive as text: either an exception string containing
                    // SocketTimeoutException, or one of two fixed messages compared after
                    // upper-casing.
                    if(authen.toString().contains("java.net.SocketTimeoutException")||
                            authen.toString().toUpperCase().equals("REQUEST TIME OUT.TRY AGAIN...")||
                            authen.toString().toUpperCase().equals("INTERNET CONNECTION UNAVAILABLE...")){
                        // The cast here depends only on Action. If the activity is of the other
                        // type, the exception thrown is caught at the end and only logged.
                        if(Action.equalsIgnoreCase("SA"))
                        {
                            ((FnfApprovalActivity)mcontext).Fn_ShowErrorOnScreen(authen);
                        }
                        else if(Action.equalsIgnoreCase("SX"))
                        {
                            ((ElmsApprovalActivity)mcontext).Fn_ShowErrorOnScreen(authen);
                        }
                        else if(mcontext instanceof FnfApprovalActivity)
                        {
                            ((FnfApprovalActivity)mcontext).progressDialog.dismiss();
                            ((FnfApprovalActivity)mcontext).Fn_ShowMessage(authen);
                        }
                        else if(mcontext instanceof ElmsApprovalActivity)
                        {
                            ((ElmsApprovalActivity)mcontext).progressDialog.dismiss();
                            ((ElmsApprovalActivity)mcontext).Fn_ShowMessage(authen);
                        }
                    }else{
                        // 1001 is the success code that Fetch_ElmsApprovalList sets when rows were
                        // read, or when its single row had no RESULT key.
                        if(authen.equals("1001")){
                            // An FnF screen loads with SA and submits with Approve or Revision;
                            // Action_Name is read only when Action is not SA.
                            if(mcontext instanceof FnfApprovalActivity) {
                            if(Action.equalsIgnoreCase("SA")) {
                                (((FnfApprovalActivity) mcontext)).ShowFnfListView(fnfapprovalList);
                                (((FnfApprovalActivity) mcontext)).hideAndShow();
                            }
                            else if(Action_Name.equalsIgnoreCase("Approve"))
                            {
                                ((FnfApprovalActivity) mcontext).FN_Approve_revision_list();
                                ((FnfApprovalActivity) mcontext).FN_ShowSuccessDialog("Department Approved Successfully");
                            }
                            else if(Action_Name.equalsIgnoreCase("Revision"))
                            {
                                ((FnfApprovalActivity) mcontext).FN_Approve_revision_list();
                                ((FnfApprovalActivity) mcontext).FN_ShowSuccessDialog("Department Revision Successfully");

                            }}
                            else if(mcontext instanceof ElmsApprovalActivity){
                                // An ELMS screen loads with SX and submits with Approve or Reject,
                                // mirroring the FnF branch above.
                                if(Action.equalsIgnoreCase("SX")) {
                                    (((ElmsApprovalActivity) mcontext)).ShowELmsListView(elmsapprovalList);
                                    (((ElmsApprovalActivity) mcontext)).hideAndShow();
                                }
                                else if(Action_Name.equalsIgnoreCase("Approve"))
                                {
                                    ((ElmsApprovalActivity) mcontext).FN_Approve_reject_list();
                                    ((ElmsApprovalActivity) mcontext).FN_ShowSuccessDialog("Proposal Approved Successfully");
                                }
                                else if(Action_Name.equalsIgnoreCase("Reject"))
                                {
                                    ((ElmsApprovalActivity) mcontext).FN_Approve_reject_list();
                                    ((ElmsApprovalActivity) mcontext).FN_ShowSuccessDialog("Proposal Rejected Successfully");

                                }
                            }
                        }
                        else{
                            // Any other non-empty string is a server MESSAGE or exception text and
                            // is shown to the user unchanged.
                            if(mcontext instanceof FnfApprovalActivity) {
                            if(Action.equalsIgnoreCase("SA")) {
                                ((FnfApprovalActivity) mcontext).Fn_ShowErrorOnScreen(authen);
                            }
                            else if(Action_Name.equalsIgnoreCase("Approve"))
                            {
                                ((FnfApprovalActivity) mcontext).progressDialog.dismiss();
                                ((FnfApprovalActivity) mcontext).Fn_ShowMessage(authen);
                            }
                            else if(Action_Name.equalsIgnoreCase("Revision"))
                            {
                                ((FnfApprovalActivity) mcontext).progressDialog.dismiss();
                                ((FnfApprovalActivity) mcontext).Fn_ShowMessage(authen);
                            }}
                            else if(mcontext instanceof ElmsApprovalActivity){
                                if(Action.equalsIgnoreCase("SX")) {
                                    ((ElmsApprovalActivity) mcontext).Fn_ShowErrorOnScreen(authen);
                                }
                                else if(Action_Name.equalsIgnoreCase("Approve"))
                                {
                                    ((ElmsApprovalActivity) mcontext).progressDialog.dismiss();
                                    ((ElmsApprovalActivity) mcontext).Fn_ShowMessage(authen);
                                }
                                else if(Action_Name.equalsIgnoreCase("Reject"))
                                {
                                    ((ElmsApprovalActivity) mcontext).progressDialog.dismiss();
                                    ((ElmsApprovalActivity) mcontext).Fn_ShowMessage(authen);
                                }
                            }
                        }
                    }
                }else{
                    // An empty status is routed like a server error, with the empty string as the
                    // message.
                    if(mcontext instanceof FnfApprovalActivity){
                    if(Action.equalsIgnoreCase("SA"))
                    {
                        ((FnfApprovalActivity) mcontext).Fn_ShowErrorOnScreen(authen);
                    }
                    else if(Action_Name.equalsIgnoreCase("Approve"))
                    {
                        ((FnfApprovalActivity) mcontext).progressDialog.dismiss();
                        ((FnfApprovalActivity)mcontext).Fn_ShowMessage(authen);
                    }
                    else if(Action_Name.equalsIgnoreCase("Revision"))
                    {
                        ((FnfApprovalActivity)mcontext).progressDialog.dismiss();
                        ((FnfApprovalActivity)mcontext). Fn_ShowMessage(authen);
                    }}
                    else if(mcontext instanceof ElmsApprovalActivity){
                        if(Action.equalsIgnoreCase("SX"))
                        {
                            ((ElmsApprovalActivity)mcontext).Fn_ShowErrorOnScreen(authen);
                        }
                        else if(Action_Name.equalsIgnoreCase("Approve"))
                        {
                            ((ElmsApprovalActivity)mcontext).progressDialog.dismiss();
                            ((ElmsApprovalActivity)mcontext).Fn_ShowMessage(authen);
                        }
                        else if(Action_Name.equalsIgnoreCase("Reject"))
                        {
                            ((ElmsApprovalActivity)mcontext).progressDialog.dismiss();
                            ((ElmsApprovalActivity)mcontext).Fn_ShowMessage(authen);
                        }
                    }
                }
            }
        }catch (Exception e){
            // Any exception from the UI calls above is logged and swallowed, so the activity gets
            // no further callback for this request.
            Log.e("Error onTaskCompleted",e.toString());
        }
    }
    /**
     * Holds the activity reference and the result string auth; the request values themselves are
     * read from the outer instance's fields.
     */
    private class Approval_Task extends AsyncTask<Void, Void, Void> {
        String auth;
        Activity activity;
        boolean completed;
        protected Approval_Task(Activity activity) {
            this.activity = activity;
            // Marks the outer instance as having a task in flight.
            active_Task=true;
        }

        @Override
        protected void onPreExecute() {

        }
        @Override
        protected Void doInBackground(Void... params) {
            try{
                // Only SA, A, SX and EX call the service; any other Action leaves auth null.
                switch (Action){
                    case "SA":
                        // A list load replaces the previous rows instead of appending to them.
                        fnfapprovalList.clear();
                        Log.e("Auth is", auth=Fetch_ElmsApprovalList(Action,V_MenuSlNo,V_Company, V_VoucherType,V_UserId,V_FilterBy,V_Unit,P_xml));
                        break;
                    // A and EX do not clear either list, so any data rows returned for them are
                    // appended to the current contents.
                    case "A":
                        Log.e("Auth is", auth=Fetch_ElmsApprovalList(Action,V_MenuSlNo,V_Company, V_VoucherType,V_UserId,V_FilterBy,V_Unit,P_xml));
                        break;
                    case "SX":
                        elmsapprovalList.clear();
                        Log.e("Auth is", auth=Fetch_ElmsApprovalList(Action,V_MenuSlNo,V_Company, V_VoucherType,V_UserId,V_FilterBy,V_Unit,P_xml));
                        break;
                    case "EX":
                        Log.e("Auth is", auth=Fetch_ElmsApprovalList(Action,V_MenuSlNo,V_Company, V_VoucherType,V_UserId,V_FilterBy,V_Unit,P_xml));
                        break;
                }

            }catch (Exception e){
                // Fetch_ElmsApprovalList catches its own failures, so an exception reaching here
                // leaves auth as it was.
                Log.e("Error doInBackground",e.toString());
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // completed is recorded so that setActivity can redeliver the result to an activity
            // attached after the task finished.
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted()
        {
            Log.e("notifyActivityTaskComp","=======================");
            // A null activity means the constructor did not recognise mcontext, so the result is
            // dropped.
            if ( null != this.activity )
            {
                onTaskCompleted(auth);
            }
        }

        /**
         * Swaps in a new activity reference and, if the background work has already finished,
         * delivers the stored auth to onTaskCompleted at once.
         */
        private void setActivity(Activity activity)
        {
            Log.e("setActivity","=============================");
            this.activity = activity;
            if ( this.completed )
            {
                notifyActivityTaskCompleted();
            }
        }
    }

    /**
     * Runs on the worker thread and sends all eight values as one JSON object to
     * MB_ELMSApprovalData. It returns 1001 when rows were parsed, the server's MESSAGE when a
     * single row carries RESULT, 1002 when an empty TABLE0 comes with a TABLE1 row lacking RESULT,
     * and the exception text on any failure, including a missing key in a row.
     */
    public String Fetch_ElmsApprovalList(String Action, String MenuSlNo,String company,String VoucherType,
                                         String userId,String Filterby,String Unit,String XML) {
        try {
            approveListTable = new ApproveListTable(context);
            String METHOD_NAME = "MB_ELMSApprovalData";
            // The SOAP action is the shared base address followed by the method name.
            String SOAP_ACTION = GeneralScreenMode.SOAP_ADDRESS + METHOD_NAME;

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("P_Action", Action);
            jsonObject1.put("P_MenuSlNo", MenuSlNo);
            jsonObject1.put("P_Company", company);
            jsonObject1.put("P_VoucherType", VoucherType);
            jsonObject1.put("P_userId", userId);
            jsonObject1.put("P_FilterBy", Filterby);
            jsonObject1.put("P_Unit", Unit);
            jsonObject1.put("P_xml", XML);
            String jsonRequest = jsonObject1.toString();
            String response = webService.FN_GetDataFromService(SOAP_ACTION, jsonRequest);
            JSONObject object = new JSONObject(response);
            // TABLE0 is required; if it is absent, getJSONArray throws and the method returns the
            // JSONException text.
            JSONArray ElmsApprovalList = object.getJSONArray("TABLE0");
            // With two or more rows, every row is treated as data and no RESULT row is looked for.
            // For example, three rows for menu 13050 become up to three FnfData entries, because
            // rows without EMPCODE are skipped.
            if(ElmsApprovalList.length()>1){
                for(int i=0;i<ElmsApprovalList.length();i++) {
                    JSONObject objectElmsList = ElmsApprovalList.getJSONObject(i);
                    // The menu serial number, not Action, chooses the row type. Any other number
                    // parses nothing but still yields 1001.
                    if(MenuSlNo.equalsIgnoreCase("13050")){
                        FN_ReadFNFApprovaldata(objectElmsList);
                    }
                    else if(MenuSlNo.equalsIgnoreCase("110120102")) {
                        FN_ReadELMSApprovaldata(objectElmsList);

                    }
                }
                Result = "1001";
            }else{
                // A single row may be either a status row or one record, so RESULT is checked
                // before parsing.
                if (ElmsApprovalList.length() > 0) {
                JSONObject objectElmsList = ElmsApprovalList.getJSONObject(0);
                if (objectElmsList.has("RESULT")) {
                    Result =  objectElmsList.getString("MESSAGE");
                } else {
                        if (MenuSlNo.equalsIgnoreCase("13050")) {
                        FN_ReadFNFApprovaldata(objectElmsList);
                    } else if (MenuSlNo.equalsIgnoreCase("110120102")) {
                        FN_ReadELMSApprovaldata(objectElmsList);
                    }
                    Result = "1001";
                }
                    }else{
                    // An empty TABLE0 falls back to the first TABLE1 row for a message. If TABLE1
                    // is absent, Result keeps the value it held before this call.
                    if (object.has("TABLE1")) {
                        JSONArray ErrorList = object.getJSONArray("TABLE1");
                        // getJSONObject(0) throws on an empty TABLE1, and the exception text then
                        // becomes the returned value.
                        JSONObject objectErrorList = ErrorList.getJSONObject(0);
                        if (objectErrorList.has("RESULT")) {
                            Result = objectErrorList.getString("MESSAGE");
                        } else {
                            Result = "1002";
                        }

                    }
                }
            }
            Log.e("Result",Result);
            return Result;
        } catch (Exception e) {
            Log.e("error", e.toString());
            // onTaskCompleted tests this exception string for SocketTimeoutException to tell a
            // timeout from a server message.
            return e.toString();
        }
    }

    /**
     * Rows without EMPCODE are ignored. Once EMPCODE is present, all seventeen keys are required,
     * and a missing one throws JSONException out through Fetch_ElmsApprovalList, which returns its
     * text. The literal false goes in the thirteenth constructor position.
     */
    public void FN_ReadFNFApprovaldata(JSONObject json) throws JSONException {
        if (json.has("EMPCODE")) {
            String PK_ID = json.getString("PK_ID");
            String EMPCODE = json.getString("EMPCODE");
            String EMPNAME = json.getString("EMPNAME");
            String RELIEVINGREMARKS = json.getString("RELIEVINGREMARKS");
            String GRATUITY = json.getString("GRATUITY");
            String ADDITION = json.getString("ADDITION");
            String DEDUCTION = json.getString("DEDUCTION");
            String WRITEOFF = json.getString("WRITEOFF");
            // The service key contains an ampersand, so the local name differs from it.
            String TOTALF_AND_FPAYABLE = json.getString("TOTALF&FPAYABLE");
            String GROSSPAYABLE = json.getString("GROSSPAYABLE");
            String RELIEVEDDATE = json.getString("RELIEVEDDATE");
            String GRDADJAMT = json.getString("GRDADJAMT");
            String TCADMBALANCES = json.getString("TCADMBALANCES");
            String HDNWRITEOFF = json.getString("HDNWRITEOFF");
            String HDNADDITION = json.getString("HDNADDITION");
            String HDNDEDUCTION = json.getString("HDNDEDUCTION");
            String HDNNETFNFAMT = json.getString("HDNNETFNFAMT");
            fnfData = new FnfData(PK_ID, EMPCODE,EMPNAME,RELIEVINGREMARKS,GRATUITY,ADDITION,DEDUCTION,
                    WRITEOFF,
                    TOTALF_AND_FPAYABLE,
                    GROSSPAYABLE,
                    RELIEVEDDATE,
                    GRDADJAMT,false,
                    TCADMBALANCES,
                    HDNWRITEOFF,
                    HDNADDITION,
                    HDNDEDUCTION,
                    HDNNETFNFAMT
            );
            FN_AddDataToElmsApprovalList(fnfData);
        }
    }

    /**
     * Appends without any duplicate check, so a row returned twice gives two entries.
     */
    public void FN_AddDataToElmsApprovalList(FnfData elms) {
        fnfapprovalList.add(elms);
    }

    /**
     * Same rule as the FnF reader: EMPCODE gates the row, and then all thirty-five keys are
     * required. Every value, including amounts and dates, is taken as text by getString and passed
     * on unparsed, and false is the last constructor argument.
     */
    public void FN_ReadELMSApprovaldata(JSONObject json) throws JSONException {
        if(json.has("EMPCODE")){
            String EMPCODE = json.getString("EMPCODE");
            String EMPNAME = json.getString("EMPNAME");
            // This key contains a slash, so the local name differs from it.
            String APPROVED_REJECT = json.getString("APPROVED/REJECT");
            String PROPOSALNO = json.getString("PROPOSALNO");
            String SCHEME = json.getString("SCHEME");
            String GROSSELIGIBLEAMT = json.getString("GROSSELIGIBLEAMT");
            String PREVIOUSLOANBALANCE = json.getString("PREVIOUSLOANBALANCE");
            String NETELIGIBLEAMT = json.getString("NETELIGIBLEAMT");
            String ELIGIBILITYREMARKS = json.getString("ELIGIBILITYREMARKS");
            String PROPOSALSTAT = json.getString("PROPOSALSTAT");
            String ELIGIBLE = json.getString("ELIGIBLE");
            String PROPOSALAMT = json.getString("PROPOSALAMT");
            String APPRVDAMT = json.getString("APPRVDAMT");
            String LASTAPPRVDBY = json.getString("LASTAPPRVDBY");
            String LASTAPPROVEDAMOUNT = json.getString("LASTAPPROVEDAMOUNT");
            String PK_ID = json.getString("PK_ID");
            String STATFLAG = json.getString("STATFLAG");
            String REMARKS = json.getString("REMARKS");
            String HDNSTATFLAG = json.getString("HDNSTATFLAG");
            String PROPOSALDATE = json.getString("PROPOSALDATE");
            String BANKACNO = json.getString("BANKACNO");
            String BANKNAME = json.getString("BANKNAME");
            String PROPOSALREMARKS = json.getString("PROPOSALREMARKS");
            String GROSSSALARY = json.getString("GROSSSALARY");
            String DATEOFJOINING = json.getString("DATEOFJOINING");
            String EMPLOYMENTYEAR = json.getString("EMPLOYMENTYEAR");
            String PREVIOUSLOANBALASONDATE = json.getString("PREVIOUSLOANBALASONDATE");
            String DATEOFRESIGNATION = json.getString("DATEOFRESIGNATION");
            String DATEOFRELIEVING = json.getString("DATEOFRELIEVING");
            String TENUREEMI = json.getString("TENUREEMI");
            String TENURE = json.getString("TENURE");
            String EMIAMOUNT = json.getString("EMIAMOUNT");
            String DPID = json.getString("DPID");
            String CLID = json.getString("CLID");
            String DPNAME = json.getString("DPNAME");
            eLmsData = new ELmsData(
                    EMPCODE,
                    EMPNAME,
                    APPROVED_REJECT,
                    PROPOSALNO,
                    SCHEME,
                    GROSSELIGIBLEAMT,
                    PREVIOUSLOANBALANCE,
                    NETELIGIBLEAMT,
                    ELIGIBILITYREMARKS,
                    PROPOSALSTAT,
                    ELIGIBLE,
                    PROPOSALAMT,
                    APPRVDAMT,
                    LASTAPPRVDBY,
                    LASTAPPROVEDAMOUNT,
                    PK_ID,
                    STATFLAG,
                    REMARKS,
                    HDNSTATFLAG,
                    PROPOSALDATE,
                    BANKACNO,
                    BANKNAME,
                    PROPOSALREMARKS,
                    GROSSSALARY,
                    DATEOFJOINING,
                    EMPLOYMENTYEAR,
                    PREVIOUSLOANBALASONDATE,
                    DATEOFRESIGNATION,
                    DATEOFRELIEVING,
                    TENUREEMI,
                    TENURE,
                    EMIAMOUNT,
                    DPID,
                    CLID,
                    DPNAME,
                    false);
            // Rows are appended in the order the service sent them; duplicates are kept.
            elmsapprovalList.add(eLmsData);
        }
    }

    }
