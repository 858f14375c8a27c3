/*
 * Fetches an expense voucher, or the setup data for a new voucher, from the MB_EmpExpBooking
 * service, then opens the voucher screen, a dialog or an error message. A caller builds it with
 * its screen as context and calls one of the two FN_CallScreenViewDetails methods. These store the
 * request values in fields and start VoucherView_Task, and the mode string chosen there drives
 * every later step. On a pool thread the task maps the mode to an action code and calls
 * FN_Travelreq, which posts the request and gives the reply to one of four parsers that fill
 * shared lists and a header object. Back on the main thread, onTaskCompleted reads the status
 * list, dismisses the progress dialog, and either calls FN_ScreenNavigation, which packs those
 * lists into an intent, or shows an error through the host screen.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.AdvanceData;
import com.eldenex.Class.EmployeeExpHdrData;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.PayModeData;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.RecoveryData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.UserLogData;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.TravelRequisitionDetActivity;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.UnoPackage.commonapprovalActivity;
import com.eldenex.WebService.WebService;
import com.eldenex.commonactivity.ApprovalCountDetailDataActivity;
import com.eldenex.commonactivity.ExpenseBucket;
import com.eldenex.dashboard.Dashboard_360_View;
import com.eldenex.dialog.CommonDialogs;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All request values and parsed results live in instance fields. The entry methods write the V_
 * fields, the background parsers fill the lists, and navigation reads both, so one instance
 * carries one request at a time and overlapping calls share the same state.
 */
public class VoucherViewDetails {

    /**
     * Built from the context in the constructor. FN_ScreenNavigation calls its Animation(1) after
     * starting a screen, and its static SOAP_ADDRESS is the base of the service URL.
     */
    GeneralScreenMode generalScreenMode;
    Context mcontext;
    /**
     * Host screen, cast from the context in the constructor. It stays null when the context is
     * none of the seven listed activity types, and it is then passed to the task and used for
     * intents and dialogs as it stands.
     */
    Activity activity;
    CommonDialogs commonDialogs;

    /**
     * Application object, cast in the constructor. The parsers read location and attachment
     * defaults from it and store flags in it, such as the product code applicability and the
     * unsettled-advance flag, so those values outlive this instance.
     */
    GlobalVariable globalVariable;

    /**
     * Request values copied in by the entry methods and read by the task and by navigation. V_Mode
     * picks the action code, the dialog text, the parser and the target screen.
     * FN_CallScreenViewDetails does not set V_SRMobileOrWeb or V_CreditDashboardPKID, so they hold
     * null unless FN_CallScreenViewDetails1 ran earlier on this instance. PendingForDoc is filled
     * from the voucher header and passed on in the MAINVIEW and REVISION intents.
     */
    String V_VoucherType = "", V_Mode = "",V_SRMobileOrWeb,V_CreditDashboardPKID, V_company = "", V_unit = "", V_trNo = "" ,V_UserId = "" , V_SysDate = "",
            V_trDate = "", V_VaucherAmt = "", V_tourStartDt = "", V_tourEndDt = "", V_Status = "", V_EmpCode = "",PendingForDoc = "";

    /**
     * The latest task started. Each entry call replaces it before execution, and onTaskCompleted
     * checks its cancelled state before acting on a result.
     */
    VoucherView_Task voucherView_task;
    boolean active_Task;

    WebService webService;

    final int TimeOut = 8000;
    /**
     * Parsed service reply. FN_Travelreq sets it, and Fn_DataInFetching reads this field rather
     * than a parameter, so FN_Travelreq must have parsed the reply first in the same request.
     */
    JSONObject jObject = null;
    /**
     * Flat header values in a fixed order, filled by Fn_DataInFetching and FN_GetBookingData_OCR
     * and sent as the TrDet extra. The order is: voucher date, tour start, tour end, total,
     * advance adjustment, card adjustment, net payable, status or an empty string, advance
     * required, TRNO and PK_ID, eleven entries in all.
     */
    ArrayList<String> arraytable1 = new ArrayList<String>();

    /**
     * Lists filled by the parsers and put into intents as extras. Fn_DataInFetching clears all of
     * them first, FN_GetBookingData_OCR clears only some, FN_GetUnSettledFlag clears only this
     * expense list, and FN_GetBookingData clears none. A screen can therefore receive rows left
     * from an earlier request on the same instance.
     */
    ArrayList<ExpensesData> expensesDataArrayList = new ArrayList<ExpensesData>();
    ArrayList<AdvanceData> advanceDataArrayList = new ArrayList<AdvanceData>();
    ArrayList<RecoveryData> recoveryDataArrayList = new ArrayList<>();
    ArrayList<PaymentData> paymentDataArrayList = new ArrayList<>();
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<>();
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
    ArrayList<PayModeData> payModeDataArrayList = new ArrayList<>();

    /**
     * Last parsed row or header object; each parser overwrites the ones it builds.
     * employeeExpHdrData is sent as the HdrDet extra and keeps its value from an earlier request,
     * or null, when the current parser does not set it.
     */
    ExpensesData expensesData;
    AdvanceData advanceData;
    EmployeeExpHdrData employeeExpHdrData;
    RecoveryData recoveryData;
    PaymentData paymentData;
    UserLogData userLogData;
    ScanFileData scanFileData;
    PayModeData payModeData;
    /**
     * Created in the constructor so that onTaskCompleted has a dialog to dismiss even when
     * onPreExecute shows none for the mode. FN_Dialog replaces it with a new dialog that it shows.
     */
    ProgressDialog progressDialog;
    /**
     * Name of the activity type matched in the constructor, sent as the Tag extra. It stays null
     * for a context of any other type.
     */
    String TAG;

    /**
     * Tests the context against seven activity types in order, keeps the first match as activity
     * and sets TAG to its name. Any other context leaves both null, and the EXPENSESDET and
     * default paths then build tasks with a null activity. The application object must be a
     * GlobalVariable, or the cast below throws ClassCastException.
     */
    public VoucherViewDetails(Context mcontext) {
        this.mcontext = mcontext;
        if (mcontext instanceof commonapprovalActivity) {
            activity = (commonapprovalActivity) mcontext;
            TAG = "commonapprovalActivity";
        } else if (mcontext instanceof MainNavigationDrawerActivity) {
            activity = (MainNavigationDrawerActivity) mcontext;
            TAG = "MainNavigationDrawerActivity";
        }
        else if (mcontext instanceof ApprovalCountDetailDataActivity) {
            activity = (ApprovalCountDetailDataActivity) mcontext;
            TAG = "ApprovalCountDetailDataActivity";
        } else if (mcontext instanceof TravelRequisition_Activity) {
            activity = (TravelRequisition_Activity) mcontext;
            TAG = "TravelRequisition_Activity";
        }else if (mcontext instanceof ExpenseBucket) {
            activity = (ExpenseBucket) mcontext;
            TAG = "ExpenseBucket";
        } else if (mcontext instanceof TravelRequisitionDetActivity) {
            activity = (TravelRequisitionDetActivity) mcontext;
            TAG = "TravelRequisitionDetActivity";
        } else if (mcontext instanceof Dashboard_360_View) {
            activity = (Dashboard_360_View) mcontext;
            TAG = "Dashboard_360_View";
        }
        generalScreenMode = new GeneralScreenMode(this.mcontext);
        globalVariable = (GlobalVariable) mcontext.getApplicationContext();
        webService = new WebService(mcontext);
        progressDialog = new ProgressDialog(this.mcontext);
    }

    /**
     * Stores the request values and starts a VoucherView_Task on AsyncTask's thread pool, so it
     * returns before the service is called. It does not set V_SRMobileOrWeb or
     * V_CreditDashboardPKID, yet FN_Travelreq still reads them for the request.
     */
    public void FN_CallScreenViewDetails(String pMode, String P_company, String P_Unit, String P_TrNo, String P_UserId, String P_SysDate,
                                         String P_VoucherType,String P_EmpCode) {
        V_Mode = pMode;
        V_company = P_company;
        V_unit = P_Unit;
        V_trNo = P_TrNo;
        V_UserId = P_UserId;
        V_SysDate = P_SysDate;
        V_VoucherType = P_VoucherType;
        V_EmpCode = P_EmpCode;

        // The switch upper-cases the mode, but doInBackground and FN_Dialog compare it exactly.
        // For example, "mainview" enters the MAINVIEW case here, gets the dialog through
        // FN_Dialog's last branch, and is sent as SV by doInBackground's final else, the same
        // action MAINVIEW uses. A null mode throws NullPointerException at this switch.
        switch (pMode.toUpperCase().toString()) {
            // Uses the host activity found in the constructor. FN_CallScreenViewDetails1 casts the
            // context to MainNavigationDrawerActivity for these same two modes instead.
            case "MAINVIEW":
            case "REVISION":
                voucherView_task = new VoucherView_Task(activity);
                voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                Log.e("P_Mode", V_VoucherType);
                break;

            // These four modes cast the context to MainNavigationDrawerActivity, so any other
            // context throws ClassCastException before the task starts.
            case "BOOKING":
            case "ADVANCE":
            case "INITIALFUNDING":
            case "REIMBURSEMENT":
                voucherView_task = new VoucherView_Task((MainNavigationDrawerActivity) mcontext);
                voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                Log.e("P_Mode", pMode);
                break;
            case "EXPENSESDET":
            case "RELOADEXPENSESDET":
                voucherView_task = new VoucherView_Task(activity);
                voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            // Every other mode, such as CATEGORYEXP, runs the same task with the host activity.
            // The mode alone decides later what the task sends and where the result leads.
            default:
                voucherView_task = new VoucherView_Task(activity);
                voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }

    /**
     * Same flow as FN_CallScreenViewDetails, but it also stores P_SROrMobile and P_CreditCardPkId,
     * which FN_Travelreq sends as P_SRMobileOrWeb and P_CreditDashboardPKID. Here MAINVIEW and
     * REVISION also require a MainNavigationDrawerActivity context. SD has its own case, which
     * starts the task the same way as the default.
     */
    public void FN_CallScreenViewDetails1(String pMode, String P_company, String P_Unit, String P_TrNo, String P_UserId, String P_SysDate,
                                         String P_VoucherType,String P_SROrMobile,String P_CreditCardPkId,String P_EmpCode) {
        V_Mode = pMode;
        V_company = P_company;
        V_unit = P_Unit;
        V_trNo = P_TrNo;
        V_UserId = P_UserId;
        V_SysDate = P_SysDate;
        V_VoucherType = P_VoucherType;
        V_SRMobileOrWeb = P_SROrMobile;
        V_CreditDashboardPKID = P_CreditCardPkId;
        V_EmpCode = P_EmpCode;

        switch (pMode.toUpperCase().toString()) {
            case "MAINVIEW":
            case "REVISION":
                // The cast throws ClassCastException unless the context is a
                // MainNavigationDrawerActivity.
                voucherView_task = new VoucherView_Task((MainNavigationDrawerActivity) mcontext);
                voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                Log.e("P_Mode", V_VoucherType);
                break;

            case "BOOKING":
            case "ADVANCE":
            case "INITIALFUNDING":
            case "REIMBURSEMENT":
                voucherView_task = new VoucherView_Task((MainNavigationDrawerActivity) mcontext);
                voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                Log.e("P_Mode", pMode);
                break;
            case "EXPENSESDET":
            case "RELOADEXPENSESDET":
                voucherView_task = new VoucherView_Task(activity);
                voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            // doInBackground sends action SD for this mode, and FN_Travelreq parses the reply with
            // FN_GetBookingData_OCR.
            case "SD":
                voucherView_task = new VoucherView_Task(activity);
                voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                break;
            default:
                voucherView_task = new VoucherView_Task(activity);
                voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }

    /**
     * Builds a new non-cancellable progress dialog showing msg and shows it. The owner is chosen
     * by the exact mode string. The new reference replaces progressDialog, so onTaskCompleted
     * dismisses this one. It is called from onPreExecute on the main thread.
     */
    public void FN_Dialog(String msg) {
        // BOOKING, ADVANCE and INITIALFUNDING need a MainNavigationDrawerActivity context,
        // RELOADEXPENSESDET needs a TravelRequisition_Activity and SD needs an ExpenseBucket. A
        // context of another type throws ClassCastException here, before the request starts.
        if (V_Mode.equals("BOOKING")||V_Mode.equals("ADVANCE")||V_Mode.equals("INITIALFUNDING")) {
            progressDialog = new ProgressDialog((MainNavigationDrawerActivity) mcontext);
        } else if (V_Mode.equals("EXPENSESDET")) {
            // From the 360 dashboard the context itself owns the dialog; otherwise the host
            // activity found in the constructor does.
            if(mcontext instanceof Dashboard_360_View)
                progressDialog = new ProgressDialog((Dashboard_360_View) mcontext);
            else
                progressDialog = new ProgressDialog(activity);
        } else if (V_Mode.equals("RELOADEXPENSESDET")) {
            // RELOADEXPENSESDET is tied to TravelRequisition_Activity, the same screen
            // FN_ScreenNavigation later finishes and starts again.
            progressDialog = new ProgressDialog((TravelRequisition_Activity) mcontext);
        } else if (V_Mode.equals("REVISION") || V_Mode.equals("MAINVIEW")) {
            progressDialog = new ProgressDialog(activity);
        }else if (V_Mode.equals("SD")) {
            progressDialog = new ProgressDialog((ExpenseBucket) mcontext);
        } else {
            // REIMBURSEMENT and any mode not listed above use the host activity as owner.
            progressDialog = new ProgressDialog(activity);
        }
        progressDialog.setMessage(msg.toString());
        // Neither the back key nor a touch outside closes the dialog, so it stays up until
        // onTaskCompleted dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Runs one service request off the main thread. onPreExecute shows the progress dialog,
     * doInBackground calls FN_Travelreq and keeps its status list in authresult, and onPostExecute
     * passes that list to the outer onTaskCompleted on the main thread. It reads the outer V_
     * fields when doInBackground runs, so a later entry call that changes them before then also
     * changes this request.
     */
    private class VoucherView_Task extends AsyncTask<Void, Void, Void>{
        /**
         * Status list from FN_Travelreq. A first entry of 1001 means success; otherwise it is a
         * message or exception text, or 1002 followed by a message.
         */
        ArrayList<String> authresult;
        /**
         * Activity passed at construction. Only when it is non-null does the result reach
         * onTaskCompleted.
         */
        Activity activity;
        boolean completed;

        protected VoucherView_Task(Activity activity) {
            this.activity = activity;
            active_Task = true;
        }

        /**
         * Shows the dialog text for the mode, comparing case-insensitively. Modes without a case,
         * such as an empty string, show nothing and leave progressDialog as it was for
         * onTaskCompleted to dismiss.
         */
        protected void onPreExecute() {
            switch (V_Mode.toUpperCase()) {

                case "BOOKING":
                    FN_Dialog("Processing...");
                    break;
                case "ADVANCE":
                    FN_Dialog("Processing...");
                    break;
                case "REIMBURSEMENT":
                    FN_Dialog("Processing...");
                    break;
                case "REVISION":
                case "MAINVIEW":
                    FN_Dialog("Processing...");
                    break;

                case "EXPENSESDET":
                    FN_Dialog("Processing...");
                    break;

                case "RELOADEXPENSESDET":
                    FN_Dialog("ReLoading...");
                    break;
                case "CATEGORYEXP":
                    FN_Dialog("Fetching Exepnses...");
                    break;
                case "INITIALFUNDING":
                    FN_Dialog("Processing...");
                    break;

                case "SD":
                    FN_Dialog("Processing...");
                    break;

            }
        }

        /**
         * Maps the exact mode string to the service action code and calls FN_Travelreq with the
         * stored fields. BOOKING, ADVANCE, REIMBURSEMENT and INITIALFUNDING send SI; REVISION and
         * RELOADEXPENSESDET send SE; SD sends SD; MAINVIEW, EXPENSESDET, CATEGORYEXP and any other
         * string send SV. The action, together with V_Mode, then decides which parser FN_Travelreq
         * uses for the reply.
         */
        protected Void doInBackground(Void... arg0) {
            if (V_Mode.equals("BOOKING")) {
                authresult = FN_Travelreq("SI", V_company, V_unit, V_trNo, V_UserId, V_SysDate, V_VoucherType
                ,V_SRMobileOrWeb,V_CreditDashboardPKID,V_EmpCode);
            } else if (V_Mode.equals("ADVANCE")) {
                authresult = FN_Travelreq("SI", V_company, V_unit, V_trNo, V_UserId, V_SysDate, V_VoucherType
                        ,V_SRMobileOrWeb,V_CreditDashboardPKID,V_EmpCode);
            } else if (V_Mode.equals("REIMBURSEMENT")) {
                authresult = FN_Travelreq("SI", V_company, V_unit, V_trNo, V_UserId, V_SysDate, V_VoucherType
                        ,V_SRMobileOrWeb,V_CreditDashboardPKID,V_EmpCode);
            } else if (V_Mode.equals("REVISION")) {
                authresult = FN_Travelreq("SE", V_company, V_unit, V_trNo, V_UserId, V_SysDate, V_VoucherType
                        ,V_SRMobileOrWeb,V_CreditDashboardPKID,V_EmpCode);
            } else if (V_Mode.equals("MAINVIEW")) {
                authresult = FN_Travelreq("SV", V_company, V_unit, V_trNo, V_UserId, V_SysDate, V_VoucherType
                        ,V_SRMobileOrWeb,V_CreditDashboardPKID,V_EmpCode);
            } else if (V_Mode.equals("EXPENSESDET")) {
                authresult = FN_Travelreq("SV", V_company, V_unit, V_trNo, V_UserId, V_SysDate, V_VoucherType
                        ,V_SRMobileOrWeb,V_CreditDashboardPKID,V_EmpCode);
            } else if (V_Mode.equals("RELOADEXPENSESDET")) {
                authresult = FN_Travelreq("SE", V_company, V_unit, V_trNo, V_UserId, V_SysDate, V_VoucherType
                        ,V_SRMobileOrWeb,V_CreditDashboardPKID,V_EmpCode);
            } else if (V_Mode.equals("CATEGORYEXP")) {
                authresult = FN_Travelreq("SV", V_company, V_unit, V_trNo, V_UserId, V_SysDate, V_VoucherType
                        ,V_SRMobileOrWeb,V_CreditDashboardPKID,V_EmpCode);
            } else if (V_Mode.equals("INITIALFUNDING")) {
                authresult = FN_Travelreq("SI", V_company, V_unit, V_trNo, V_UserId, V_SysDate, V_VoucherType
                        ,V_SRMobileOrWeb,V_CreditDashboardPKID,V_EmpCode);
            } else if (V_Mode.equals("SD")) {
                authresult = FN_Travelreq("SD", V_company, V_unit, V_trNo, V_UserId, V_SysDate, V_VoucherType
                        ,V_SRMobileOrWeb,V_CreditDashboardPKID,V_EmpCode);
            } else {
                authresult = FN_Travelreq("SV", V_company, V_unit, V_trNo, V_UserId, V_SysDate, V_VoucherType
                        ,V_SRMobileOrWeb,V_CreditDashboardPKID,V_EmpCode);
            }
            Log.e("======", "Step4");
            // The result travels in authresult rather than through AsyncTask's result parameter,
            // so null is returned.
            return null;
        }

        /**
         * Runs on the main thread after doInBackground, so the dialog, intents and error messages
         * in onTaskCompleted are handled on the UI thread.
         */
        @Override
        protected void onPostExecute(Void result) {
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            // onTaskCompleted runs only when the task holds an activity. The EXPENSESDET and
            // default paths pass the constructor's activity, which is null for context types it
            // does not list, and then no dismissal, screen or message follows.
            if (null != activity) {
                onTaskCompleted(authresult);
            }
        }
    }

    /**
     * Turns the status list into an outcome and does nothing if the task was cancelled. Each
     * branch dismisses the progress dialog before acting. A first entry containing
     * SocketTimeoutException, as the text of that exception does, shows a timeout message. 1001
     * navigates, 1002 shows the second entry, and any other first entry is shown as it is. An
     * empty list shows the no-data message. For example, a reply whose TABLE0 row has RESULT 1002
     * arrives as one element, the MESSAGE text, and is shown by the last inner branch.
     */
    public void onTaskCompleted(ArrayList<String> message) {
        if (!voucherView_task.isCancelled()) {
            Log.e("Error 2", message.toString());
            // An empty list comes from a reply with no keys, from an empty TABLE0 for a non-SI
            // action, or from the status branch of either full-voucher parser when the row has no
            // RESULT.
            if (message.size() > 0) {
                if (message.get(0).toString().contains("SocketTimeoutException")) {
                    Log.e("Message", message.get(0).toString());
                    progressDialog.dismiss();
                    showErrorMsg("Request Time Out.Try Again...");
                } else if (message.get(0).toString().equals("1001")) {
                    progressDialog.dismiss();
                    FN_ScreenNavigation();
                }else if (message.get(0).toString().equals("1002")) {
                    Log.e("Message", message.get(1).toString());
                    progressDialog.dismiss();
                    showErrorMsg(message.get(1).toString());
                }   else {
                    Log.e("Message", message.get(0).toString());
                    progressDialog.dismiss();
                    showErrorMsg(message.get(0).toString());
                }
            } else {
                Log.e("Message", message.toString());
                progressDialog.dismiss();
                showErrorMsg("No data found. Try Again...");
            }

        }
    }

    /**
     * Opens the next screen for the upper-cased mode, passing the lists and header parsed by the
     * task as intent extras. Each branch picks its own owner, extras and launch method. A mode
     * without a branch, such as an unlisted string, does nothing after the dialog has been
     * dismissed.
     */
    public void FN_ScreenNavigation() {
        Log.e("V_Mode", V_Mode);
        // EXPENSESDET opens the voucher in view mode for a result. RELOADEXPENSESDET opens it in
        // MODIFY mode with FromScreen Travel and finishes the current screen, so the reloaded
        // voucher takes that screen's place.
        if (V_Mode.toUpperCase().equals("EXPENSESDET") || V_Mode.toUpperCase().equals("RELOADEXPENSESDET")) {
            Intent fillform = new Intent(activity, TravelRequisition_Activity.class);
            fillform.putExtra("MenuName", " ");

            if (V_Mode.toUpperCase().equals("RELOADEXPENSESDET")) {
                fillform.putExtra("Mode", "MODIFY");
                fillform.putExtra("FromScreen", "Travel");
            } else {
                fillform.putExtra("Mode", "view");
            }
            fillform.putExtra("Unit", V_unit);
            fillform.putExtra("UserId", V_UserId);
            fillform.putExtra("TrNo", V_trNo);
            fillform.putExtra("VoucherType", V_VoucherType);
            fillform.putExtra("TrDet", arraytable1);
            fillform.putExtra("HdrDet", employeeExpHdrData);
            fillform.putExtra("expDet", expensesDataArrayList);
            fillform.putExtra("advanceDet", advanceDataArrayList);
            fillform.putExtra("recovery", recoveryDataArrayList);
            fillform.putExtra("PayDet", paymentDataArrayList);
            fillform.putExtra("UserDet", userLogDataArrayList);
            fillform.putExtra("ScanDet", scanFileDataArrayList);
            fillform.putExtra("PayMode", payModeDataArrayList);
            // finish() is called before startActivity on the same activity; the new screen still
            // starts, and the finishing one leaves the back stack.
            if(V_Mode.toUpperCase().equals("RELOADEXPENSESDET")) {
                fillform.putExtra("Tag", TAG);
                activity.finish();
                activity.startActivity(fillform);
            }else {
                fillform.putExtra("Tag", TAG);
                // Started for a result with request code 2, the same code MAINVIEW and REVISION
                // use, so the host receives the return in onActivityResult.
                activity.startActivityForResult(fillform, 2);
            }
            generalScreenMode.Animation(1);
        } else if (V_Mode.toUpperCase().equals("CATEGORYEXP")) {
            Log.e("tested", "==================");
            commonDialogs = new CommonDialogs(mcontext);
            commonDialogs.ShowDeatilsDialog_Exp(activity, expensesDataArrayList, V_trNo);

        } else if (V_Mode.toUpperCase().equals("BOOKING")) {
            Log.e("tested", "==================");
            Intent fillform = new Intent((MainNavigationDrawerActivity) mcontext, TravelRequisition_Activity.class);
            fillform.putExtra("MenuName", "Travel Booking");
            fillform.putExtra("Mode", "add");
            fillform.putExtra("VoucherType", "EMPTR");
            fillform.putExtra("advanceDet", advanceDataArrayList);
            fillform.putExtra("HdrDet", employeeExpHdrData);
            fillform.putExtra("UserId", V_UserId);
            fillform.putExtra("PayMode", payModeDataArrayList);
            fillform.putExtra("Tag",TAG);
            // Started with the context rather than for a result, so nothing returns to the host
            // through onActivityResult.
            mcontext.startActivity(fillform);

            generalScreenMode.Animation(1);
        } else if (V_Mode.toUpperCase().equals("INITIALFUNDING")) {
            Log.e("tested", "==================");
            Intent fillform = new Intent((MainNavigationDrawerActivity) mcontext, TravelRequisition_Activity.class);
            fillform.putExtra("MenuName", "Intial Funding");
            fillform.putExtra("Mode", "add");
            fillform.putExtra("VoucherType", "EMPIF");
            fillform.putExtra("UserId", V_UserId);
            fillform.putExtra("PayMode", payModeDataArrayList);
            fillform.putExtra("expDet", expensesDataArrayList);
            fillform.putExtra("Tag",TAG);
            mcontext.startActivity(fillform);
            generalScreenMode.Animation(1);
        } else if (V_Mode.toUpperCase().equals("ADVANCE")) {
            Log.e("tested", "==================");
            Intent fillform = new Intent((MainNavigationDrawerActivity) mcontext, TravelRequisition_Activity.class);
            fillform.putExtra("MenuName", "Travel Request");
            fillform.putExtra("Mode", "add");
            fillform.putExtra("VoucherType", "EMPAD");
            fillform.putExtra("PayMode", payModeDataArrayList);
            fillform.putExtra("expDet", expensesDataArrayList);
            fillform.putExtra("UserId", V_UserId);
            fillform.putExtra("Tag",TAG);
            mcontext.startActivity(fillform);
            generalScreenMode.Animation(1);
        } else if (V_Mode.toUpperCase().equals("REIMBURSEMENT")) {
            Log.e("tested", "==================");
            Intent fillform = new Intent((MainNavigationDrawerActivity) mcontext, TravelRequisition_Activity.class);
            fillform.putExtra("MenuName", "Reimbursement");
            fillform.putExtra("Mode", "add");
            fillform.putExtra("VoucherType", "EMP");
            fillform.putExtra("UserId", V_UserId);
            fillform.putExtra("PayMode", payModeDataArrayList);
            fillform.putExtra("Tag",TAG);
            fillform.putExtra("advanceDet", advanceDataArrayList);
            mcontext.startActivity(fillform);
            generalScreenMode.Animation(1);
        } else if (V_Mode.toUpperCase().equals("REVISION") || V_Mode.toUpperCase().equals("MAINVIEW")) {
            Intent fillform = new Intent(activity, TravelRequisition_Activity.class);
            fillform.putExtra("MenuName", " ");
            if (V_Mode.toUpperCase().equals("MAINVIEW")) {
                fillform.putExtra("Mode", "view");
            } else {
                fillform.putExtra("Mode", "modify");
            }
            fillform.putExtra("PendingForDoc",PendingForDoc);
            fillform.putExtra("FromScreen", "");
            fillform.putExtra("Unit", V_unit);
            fillform.putExtra("TrNo", V_trNo);
            fillform.putExtra("VoucherType", V_VoucherType);
            fillform.putExtra("UserId", V_UserId);
            fillform.putExtra("TrDet", arraytable1);
            fillform.putExtra("HdrDet", employeeExpHdrData);
            fillform.putExtra("expDet", expensesDataArrayList);
            fillform.putExtra("advanceDet", advanceDataArrayList);
            fillform.putExtra("recovery", recoveryDataArrayList);
            fillform.putExtra("PayDet", paymentDataArrayList);
            fillform.putExtra("Tag",TAG);
            fillform.putExtra("UserDet", userLogDataArrayList);
            fillform.putExtra("ScanDet", scanFileDataArrayList);
            fillform.putExtra("PayMode", payModeDataArrayList);
            activity.startActivityForResult(fillform, 2);
            generalScreenMode.Animation(1);

        } else if (V_Mode.toUpperCase().equals("SD")) {
            Log.e("tested", "==================");
            Intent fillform = new Intent(activity, TravelRequisition_Activity.class);
            fillform.putExtra("MenuName", " ");
                fillform.putExtra("Mode", "add");
            fillform.putExtra("Unit",V_unit);
            fillform.putExtra("UserId", V_UserId);
              fillform.putExtra("VoucherType", V_VoucherType);
            fillform.putExtra("TrDet", arraytable1);
            fillform.putExtra("HdrDet", employeeExpHdrData);
            fillform.putExtra("expDet", expensesDataArrayList);
            fillform.putExtra("advanceDet", advanceDataArrayList);
            fillform.putExtra("PayDet", paymentDataArrayList);
            fillform.putExtra("PayMode", payModeDataArrayList);
            fillform.putExtra("Tag",TAG);
            mcontext.startActivity(fillform);
            generalScreenMode.Animation(1);

        }
    }

    /**
     * Posts one request and chooses the parser for its reply. It runs on the task's pool thread
     * and catches every Exception, returning the exception's text in the list. The reply must be a
     * JSON object with a TABLE0 array. If the first TABLE0 row has RESULT, the reply is a status;
     * otherwise V_Mode and the action pick a parser. Trace: mode ADVANCE sends SI, the first row
     * lacks RESULT, so FN_GetUnSettledFlag builds the list.
     */
    public ArrayList<String> FN_Travelreq(String P_Action, String P_company, String P_Unit, String P_TrNo, String P_UserId, String P_SysDate,
                                          String P_VoucherType,String P_SROrMobile,String P_CreditCardPkId,String P_EmpCode) {
        ArrayList<String> authresult = new ArrayList<String>();

        try {
            // The endpoint is the shared base address plus the operation name.
            String url = GeneralScreenMode.SOAP_ADDRESS + "MB_EmpExpBooking";
            // The service takes a fixed set of keys. All except the ten filled from parameters are
            // sent as empty strings. A null parameter, such as an unset V_SRMobileOrWeb, leaves
            // its key out, because JSONObject.put removes the key for a null value.
            JSONObject jsonVouherInfoData = new JSONObject();
            jsonVouherInfoData.put("P_action", P_Action);
            jsonVouherInfoData.put("P_Company", P_company);
            jsonVouherInfoData.put("P_unit", P_Unit);
            jsonVouherInfoData.put("P_voucherno", P_TrNo);
            jsonVouherInfoData.put("P_voucherDate", "");
            jsonVouherInfoData.put("P_TRStrtDate", "");
            jsonVouherInfoData.put("P_TREndDate", "");
            jsonVouherInfoData.put("P_TotAmount", "");
            jsonVouherInfoData.put("P_AdvAdjAmt", "");
            jsonVouherInfoData.put("P_CreAdjAmt", "");
            jsonVouherInfoData.put("P_NetPayable", "");
            jsonVouherInfoData.put("P_RecUnit", "");
            jsonVouherInfoData.put("P_RecieptMode", "");
            jsonVouherInfoData.put("P_GLCode", "");
            jsonVouherInfoData.put("P_InstruNo", "");
            jsonVouherInfoData.put("P_InstruDate", "");
            jsonVouherInfoData.put("P_InstBankName", "");
            jsonVouherInfoData.put("P_InstBnkBranch", "");
            jsonVouherInfoData.put("P_InstrAmt", "");
            jsonVouherInfoData.put("P_UserRole", "");
            jsonVouherInfoData.put("P_UserDept", "");
            jsonVouherInfoData.put("P_ExpDetXmlData", "");
            jsonVouherInfoData.put("P_AdvDetXmlData", "");
            jsonVouherInfoData.put("P_PayDetXmlData", "");
            jsonVouherInfoData.put("P_UserLogXml", "");
            jsonVouherInfoData.put("P_Username", "");
            jsonVouherInfoData.put("P_ComponentCode", "");
            jsonVouherInfoData.put("P_UserId", P_UserId);
            jsonVouherInfoData.put("P_SysDate", P_SysDate);
            jsonVouherInfoData.put("P_bnkshrt", "");
            jsonVouherInfoData.put("P_UniqueCode", "");
            jsonVouherInfoData.put("P_VoucherType", P_VoucherType);
            jsonVouherInfoData.put("P_VoucherstartTime", "");
            jsonVouherInfoData.put("P_VoucherEndTime", "");
            jsonVouherInfoData.put("P_DocPkId", "");
            jsonVouherInfoData.put("P_SRMobileOrWeb", P_SROrMobile);
            jsonVouherInfoData.put("P_AdvRequired", "");
            jsonVouherInfoData.put("P_WithTRNo", "");
            jsonVouherInfoData.put("P_CreditDashboardPKID", P_CreditCardPkId);
            jsonVouherInfoData.put("P_Subcatgory", "");
            jsonVouherInfoData.put("P_EmpCode", P_EmpCode);

            String jsonData = jsonVouherInfoData.toString();

            // Blocking network call on the task thread. The text must parse as a JSON object, or
            // the JSONException is caught below and returned as the error entry. The parsed object
            // stays in jObject for Fn_DataInFetching.
            String jsonResult = webService.FN_GetDataFromService(url,jsonData);
            jObject = new JSONObject(jsonResult);
            // An object with no keys skips all parsing and returns an empty list, which
            // onTaskCompleted reports as no data.
            if (jObject.length() > 0) {
                // getJSONArray throws when TABLE0 is missing, so a reply without it ends up as an
                // error entry.
                JSONArray jsonSonarray0 = jObject.getJSONArray("TABLE0");
                if (jsonSonarray0.length() > 0) {
                    JSONObject jsonResultObject = jsonSonarray0.getJSONObject(0);
                    // A RESULT key marks a status row. 1002 returns only the MESSAGE text, which
                    // onTaskCompleted shows from index 0. Any other RESULT, for example 0, returns
                    // 1001, and navigation proceeds with the lists as the last parse left them.
                    if (jsonResultObject.has("RESULT")) {
                        if (jsonResultObject.getString("RESULT").equals("1002")) {
                            authresult.add(jsonResultObject.getString("MESSAGE"));
                        } else {
                            authresult.add("1001");
                        }
                    } else if (P_Action.toLowerCase().equals("si") && V_Mode.toUpperCase().equals("BOOKING")) {
                        authresult = FN_GetBookingData(jObject);
                    } else if (P_Action.toLowerCase().equals("si") && V_Mode.toUpperCase().equals("ADVANCE")) {
                        authresult = FN_GetUnSettledFlag(jObject);
                    } else if (P_Action.toLowerCase().equals("si") && V_Mode.toUpperCase().equals("INITIALFUNDING")) {
                        authresult = FN_GetBookingData(jObject);
                    }
                    else if (P_Action.toLowerCase().equals("si") && V_Mode.toUpperCase().equals("REIMBURSEMENT")) {
                        authresult = FN_GetBookingData(jObject);
                    }else if (P_Action.toLowerCase().equals("sd") && V_Mode.toUpperCase().equals("SD")) {
                        authresult = FN_GetBookingData_OCR(jObject);
                    }else {
                        authresult = Fn_DataInFetching(P_Action);
                    }
                } else if (P_Action.toLowerCase().equals("si")) {
                    authresult = FN_GetBookingData(jObject);
                    authresult.add("1001");
                }
            }
            Log.e("======", "Step2");
        } catch (Exception e) {
            Log.e("======", "Step3");
            Log.e("error", e.toString());
            authresult.add(e.toString());
        }

        return authresult;
    }

    /**
     * Parses a full voucher reply from the jObject field into the header list, the header object
     * and the seven lists, for the SV and SE actions. All eight collections are cleared first, so
     * a failure part-way leaves only the rows parsed before it. TABLE0 to TABLE7 are required and
     * TABLE8 is optional. A missing required table or header key throws, and the exception text is
     * returned.
     */
    public ArrayList<String> Fn_DataInFetching(String P_Action) {
        ArrayList<String> authresult = new ArrayList<String>();
        arraytable1.clear();
        expensesDataArrayList.clear();
        recoveryDataArrayList.clear();
        advanceDataArrayList.clear();
        paymentDataArrayList.clear();
        userLogDataArrayList.clear();
        scanFileDataArrayList.clear();
        payModeDataArrayList.clear();

        JSONArray jsonSonarray0, jsonarray1, jsonarray2, jsonarray3, jsonarray4, jsonarray5, jsonarray6,jsonarray7,
                jsonarray8;
        String V_TourStartDate = "", V_TourEndDate = "", V_TourStartTime = "", V_TourEndTime = "", V_Status = "",
                PayPkId = "", V_TRMandateFlag = "" ,PayToId = "E", FavouringName = "",V_paidbycompany="";
        try {
            Log.e("P_action", P_Action);
            // More than one top-level key means the reply carries data tables. A reply with only
            // TABLE0 takes the status branch at the end.
            if (jObject.length() > 1) {
                jsonSonarray0 = jObject.getJSONArray("TABLE0");
                JSONObject jsonHdrObject = jsonSonarray0.getJSONObject(0);
                // When TRMANDATETORY is present, a placeholder header holding only that flag and
                // HPAIDBYCOMP is built first. The full header below replaces it and reads both
                // keys without checking, so both are required in any case.
                if (jsonHdrObject.has("TRMANDATETORY")) {
                    V_TRMandateFlag = jsonHdrObject.getString("TRMANDATETORY");
                    Log.i("Step1","HPAIDBYCOMP");
                    V_paidbycompany = jsonHdrObject.getString("HPAIDBYCOMP");
                    employeeExpHdrData = new EmployeeExpHdrData("", "", "", "", "", "", "", "", "", "",
                            "", "", "", V_TRMandateFlag, "", "", "", "",V_paidbycompany, "0.00");
                    Log.e("TrMandatotry", employeeExpHdrData.getTRMandatetory().toString());
                }

                // Header values are appended in the fixed order described at arraytable1.
                // PENDINGFORDOC is required and feeds the MAINVIEW and REVISION intents.
                arraytable1.add(jsonHdrObject.getString("VOUCHERDT"));
                PendingForDoc = jsonHdrObject.getString("PENDINGFORDOC");
                // Both branches add the same two dates. Only EMPTR vouchers also take tour start
                // and end times from the header; other types keep empty times.
                if (V_VoucherType.toUpperCase().equals("EMPTR")) {
                    arraytable1.add(jsonHdrObject.getString("TOURSTARTDATE"));
                    arraytable1.add(jsonHdrObject.getString("TOURENDDATE"));
                    V_TourStartDate = jsonHdrObject.getString("TOURSTARTDATE");
                    V_TourEndDate = jsonHdrObject.getString("TOURENDDATE");
                    V_TourStartTime = jsonHdrObject.getString("TOURSTARTTIME");
                    V_TourEndTime = jsonHdrObject.getString("TOURENDTIME");

                } else {
                    arraytable1.add(jsonHdrObject.getString("TOURSTARTDATE"));
                    arraytable1.add(jsonHdrObject.getString("TOURENDDATE"));
                    V_TourStartDate = jsonHdrObject.getString("TOURSTARTDATE");
                    V_TourEndDate = jsonHdrObject.getString("TOURENDDATE");
                    V_TourStartTime = "";
                    V_TourEndTime = "";

                }
                Log.e("Step3", "=============================");
                arraytable1.add(jsonHdrObject.getString("TOTALAMT"));
                arraytable1.add(jsonHdrObject.getString("ADVANCEADJAMT"));
                arraytable1.add(jsonHdrObject.getString("CREDITCARDADJAMT"));
                arraytable1.add(jsonHdrObject.getString("NETPAYBLE"));
                // STATUS is optional. An empty string takes its place so later entries keep their
                // positions, and TRNO stays at index 9 either way.
                if (jsonHdrObject.has("STATUS") == true) {
                    arraytable1.add(jsonHdrObject.getString("STATUS"));
                    V_Status = jsonHdrObject.getString("STATUS");

                } else {
                    arraytable1.add("");
                }
                arraytable1.add(jsonHdrObject.getString("ADVANCEREQ"));
                arraytable1.add(jsonHdrObject.getString("TRNO"));
                arraytable1.add(jsonHdrObject.getString("PK_ID"));
                Log.i("Step2","HPAIDBYCOMP");
                // Full header from TABLE0. Every key used here except STATUS is required,
                // including REVISED, REVISION, REMARK, TRLPURPOS and GSTAMT.
                employeeExpHdrData = new EmployeeExpHdrData(jsonHdrObject.getString("VOUCHERDT"), V_TourStartDate, V_TourEndDate, jsonHdrObject.getString("TOTALAMT"),
                        jsonHdrObject.getString("ADVANCEADJAMT"), jsonHdrObject.getString("CREDITCARDADJAMT"), jsonHdrObject.getString("NETPAYBLE"), V_TourStartTime,
                        V_TourEndTime, jsonHdrObject.getString("ADVANCEREQ"), jsonHdrObject.getString("TRNO"), jsonHdrObject.getString("PK_ID"), jsonHdrObject.getString("REVISED"),jsonHdrObject.getString("TRMANDATETORY"), V_Status,
                        jsonHdrObject.getString("REVISION"),jsonHdrObject.getString("REMARK"),jsonHdrObject.getString("TRLPURPOS"),jsonHdrObject.getString("HPAIDBYCOMP"),jsonHdrObject.getString("GSTAMT"));
                Log.e("Step2", "=============================");

                jsonarray1 = jObject.getJSONArray("TABLE1");
                // Only rows with EXPSUBCATEGORY become expense rows; other TABLE1 rows are
                // skipped. Each numeric field must parse, for example PK_ID "12" and NOOFDAYS "3",
                // or the NumberFormatException ends the whole parse.
                for (int i = 0; i < jsonarray1.length(); i++) {
                    JSONObject jsonExpObject = jsonarray1.getJSONObject(i);
                    Log.e("Step EXPSUBCATEGORY", "=============================");
                    if (jsonExpObject.has("EXPSUBCATEGORY") == true) {
                        int PK_Id = Integer.parseInt(jsonExpObject.getString("PK_ID"));
                        String V_CategoryCode = jsonExpObject.getString("EXPSUBCATEGORY");
                        String EXPSUBCATEGORYDESC = jsonExpObject.getString("EXPSUBCATEGORYDESC");
                        // Keeps the part of COSTCENTER before the first hyphen, so "AB-North"
                        // gives "AB". A value without a hyphen is kept whole.
                        String V_Location = jsonExpObject.getString("COSTCENTER").split("-")[0];
                        String EXPPURPOSE = jsonExpObject.getString("EXPPURPOSE");
                        String SHARING = jsonExpObject.getString("SHARING");
                        String SHARINGWITH = jsonExpObject.getString("SHARINGWITH");
                        String TRVMODE = jsonExpObject.getString("TRVMODE");
                        String TRAVELTYPE = jsonExpObject.getString("TRAVELTYPE");
                        String CARRIERCODE = jsonExpObject.getString("CARRIERCODE");
                        String FLIGHT = jsonExpObject.getString("FLIGHT");
                        String FROMLOCATION = jsonExpObject.getString("FROMLOCATION");
                        String STARTDATE = jsonExpObject.getString("STARTDATE");
                        String ENDDATE = jsonExpObject.getString("ENDDATE");
                        int NOOFDAYS = Integer.parseInt(jsonExpObject.getString("NOOFDAYS"));
                        String TOURCITY = jsonExpObject.getString("TOURCITY");
                        String LIMITAMT = jsonExpObject.getString("LIMITAMT").toString();
                        double GROSSAMT = Double.parseDouble(jsonExpObject.getString("GROSSAMT"));
                        double DEDUCTIONAMT = Double.parseDouble(jsonExpObject.getString("DEDUCTIONAMT"));
                        double AMOUNT = Double.parseDouble(jsonExpObject.getString("AMOUNT"));
                        double CREDITCARDADJAMOUNT =    Double.parseDouble(jsonExpObject.getString("CREDITCARDADJAMOUNT"));
                        double NETPAYBLE = Double.parseDouble(jsonExpObject.getString("NETPAYBLE"));
                        String REMARKS = jsonExpObject.getString("REMARKS");
                        String P_Hdnpaidbycomp = jsonExpObject.getString("PAIDBYCOMP");
                        String P_CrdtcrdXml = jsonExpObject.getString("CRDTCRDXML");
                        Log.e("P_CrdtcrdXml",P_CrdtcrdXml);

                        String P_LocationClsApl = jsonExpObject.getString("LOCATIONCLASSIFICATIONAPPL");
                        String P_TrModeAppl = jsonExpObject.getString("TRVMODEAPP");
                        String P_LimitAppl = jsonExpObject.getString("LIMITAPP");
                        String P_TableLimitAmt = jsonExpObject.getString("TABLELIMITAMT");
                        String P_Limitres = jsonExpObject.getString("LIMIRES");
                        String P_ModeSequence = jsonExpObject.getString("TRVMODESEQUENCE");
                        String P_HdnConveyance = jsonExpObject.getString("HDNCONVEYANCE");
                        String P_HdnActualLimiAmt = jsonExpObject.getString("HDNACTUALLIMAMT");
                        String P_HdnscanAttached = jsonExpObject.getString("HDNSCANATTACHED");
                        String P_HdnMOBDOC = jsonExpObject.getString("HDNMOBDOC");
                        String P_alExpPurposeDesc = jsonExpObject.getString("EXPPURPOSEDESC");
                        String P_alPolicyAppl = jsonExpObject.getString("POLICYAPP");
                        String P_CARRIER = jsonExpObject.getString("CARRIER");
                        String HDNUNSETTLEADVFLG = jsonExpObject.getString("UNSETTLEADVFLG");
                        String HDNLODGINGALERT = jsonExpObject.getString("LODGINGALERT");
                        String P_GenuineReason = jsonExpObject.getString("SHARING_ACTUAL");
                        String P_HdnTrvSeq = jsonExpObject.getString("HDNTRVTYPE");
                        String P_alProductcode = jsonExpObject.getString("PRODUCTCODE");
                        String P_alComGST= jsonExpObject.getString("COMPANYGST");
                        String P_alInvoiceNo= jsonExpObject.getString("INVOICENO");
                        String P_alInvoiceDate= jsonExpObject.getString("INVOICEDATE");
                        String P_alVendorGST= jsonExpObject.getString("VENDORGSTNO");

                        String P_alHSNNo= jsonExpObject.getString("HSNNUMBER");
                        String P_GstRate= jsonExpObject.getString("GSTRATE");
                        String P_GstAmount= jsonExpObject.getString("GSTAMOUNT");
                        String P_CGSTRATE= jsonExpObject.getString("CGSTRATE");
                        String P_CGSTAMOUNT= jsonExpObject.getString("CGSTAMOUNT");
                        String P_SGSTUGSTRATE= jsonExpObject.getString("SGSTUGSTRATE");
                        String P_SGSTUGSTAMOUNT= jsonExpObject.getString("SGSTUGSTAMOUNT");
                        String P_IGSTRATE= jsonExpObject.getString("IGSTRATE");
                        String P_IGSTAMOUNT= jsonExpObject.getString("IGSTAMOUNT");
                        String P_CESSRATE= jsonExpObject.getString("CESSRATE");
                        String P_CESSAMOUNT= jsonExpObject.getString("CESSAMOUNT");
                        // These three reads discard their values but still throw when the key is
                        // missing. Every expense row must therefore carry HSNPK_ID convertible to
                        // an integer, plus HDNPURPOSE and HDNGSTAPPL.
                        jsonExpObject.getInt("HSNPK_ID");
                        jsonExpObject.getString("HDNPURPOSE");
                        jsonExpObject.getString("HDNGSTAPPL");

                        String P_alRateperUnit= jsonExpObject.getString("RATEPERUNIT");
                        String P_alQuantity= jsonExpObject.getString("QUANTITY");
                        String P_alUOM= jsonExpObject.getString("UOM");

                        String P_HdnHSNPK_Id= jsonExpObject.getString("HSNPK_ID");
                        String P_HdnGSTAPPL= jsonExpObject.getString("HDNGSTAPPL");

                        String P_alvendorname =  jsonExpObject.getString("VENDNAME");
                        String P_alvendoradrs =  jsonExpObject.getString("VENDADRS");

                        // When present, the product-code flag is written to the application
                        // object; with several rows, the last row carrying it wins.
                        if(jsonExpObject.has("HDNPRODUCTCODEAPPL")){
                            String P_ProductCodeAppl = jsonExpObject.getString("HDNPRODUCTCODEAPPL");
                            globalVariable.setHdnProductcodeAppl(P_ProductCodeAppl);
                        }

                        // The arguments must follow the ExpensesData constructor's order exactly;
                        // most neighbouring arguments are strings, so a swap would still compile.
                        expensesData = new ExpensesData(PK_Id, V_CategoryCode, EXPSUBCATEGORYDESC, V_Location, EXPPURPOSE, SHARING, SHARINGWITH, TRVMODE,
                                TRAVELTYPE, CARRIERCODE, FLIGHT, STARTDATE, ENDDATE, NOOFDAYS, FROMLOCATION, TOURCITY, LIMITAMT, GROSSAMT,
                                DEDUCTIONAMT, AMOUNT, CREDITCARDADJAMOUNT, NETPAYBLE,REMARKS,P_CrdtcrdXml,P_LocationClsApl,P_TrModeAppl,P_LimitAppl,
                                P_TableLimitAmt,P_Limitres,P_ModeSequence,P_HdnConveyance,P_HdnActualLimiAmt,P_HdnscanAttached,P_HdnMOBDOC,
                                P_alExpPurposeDesc,P_alPolicyAppl,P_CARRIER,HDNUNSETTLEADVFLG,HDNLODGINGALERT,P_GenuineReason,P_alProductcode,
                                P_HdnTrvSeq,P_alRateperUnit,P_alQuantity,P_alUOM,P_Hdnpaidbycomp,P_alComGST,P_alInvoiceNo,P_alInvoiceDate,
                                P_alVendorGST,P_alHSNNo,P_GstRate,P_GstAmount,P_CGSTRATE,P_CGSTAMOUNT,P_SGSTUGSTRATE,P_SGSTUGSTAMOUNT,
                                P_IGSTRATE,P_IGSTAMOUNT,P_CESSRATE,P_CESSAMOUNT,P_HdnHSNPK_Id,P_HdnGSTAPPL,P_alvendorname,P_alvendoradrs);
                        expensesDataArrayList.add(expensesData);
                    }
                }

                Log.e("Step ADVANCEAMT", "=============================");
                jsonarray2 = jObject.getJSONArray("TABLE2");
                for (int i = 0; i < jsonarray2.length(); i++) {
                    JSONObject jsonAdvObject = jsonarray2.getJSONObject(i);
                    // Advance rows need ADVANCEAMT. PK_ID and all four amounts must parse as
                    // numbers.
                    if (jsonAdvObject.has("ADVANCEAMT") == true) {
                        int PK_ID_ADVANCE = Integer.parseInt(jsonAdvObject.getString("PK_ID"));
                        String COST_CENTER_ADVANCE = jsonAdvObject.getString("COSTCENTER");
                        String TR_NO_ADVANCE = jsonAdvObject.getString("TRNO");
                        double ADVANCEAMT_ADVANCE = Double.parseDouble(jsonAdvObject.getString("ADVANCEAMT"));
                        double ADJUSTEDAMT_ADVANCE = Double.parseDouble(jsonAdvObject.getString("ADJUSTEDAMT"));
                        double BALANCEADV_ADVANCE = Double.parseDouble(jsonAdvObject.getString("BALANCEADV"));
                        double CURRENTADJUSTAMT_ADVANCE = Double.parseDouble(jsonAdvObject.getString("CURRENTADJUSTAMT"));

                        advanceData = new AdvanceData(PK_ID_ADVANCE, COST_CENTER_ADVANCE, TR_NO_ADVANCE, ADVANCEAMT_ADVANCE, ADJUSTEDAMT_ADVANCE, BALANCEADV_ADVANCE, CURRENTADJUSTAMT_ADVANCE);
                        advanceDataArrayList.add(advanceData);
                    }
                }

                Log.e("Step Recovery", "=============================");
                jsonarray3 = jObject.getJSONArray("TABLE3");
                for (int i = 0; i < jsonarray3.length(); i++) {
                    JSONObject jsonRecObject = jsonarray3.getJSONObject(i);
                    // The RECOVERYAGAINST key only selects the row. The stored value comes from
                    // UNITSHRTDESCR, and the row id is fixed at 0.
                    if (jsonRecObject.has("RECOVERYAGAINST") == true) {
                        String RECOVERYAGAINST = jsonRecObject.getString("UNITSHRTDESCR");
                        String RECEIPTMODE = jsonRecObject.getString("RECEIPTMODE");
                        String ACCCDSHRTDESCR = jsonRecObject.getString("ACCCDSHRTDESCR");
                        String INSTRNO = jsonRecObject.getString("INSTRNO");
                        String INSTRDT = jsonRecObject.getString("INSTRDT");
                        String INSTRBANKNAME = jsonRecObject.getString("INSTRBANKNAME");
                        String INSTRBANKBRANCH = jsonRecObject.getString("INSTRBANKBRANCH");
                        String COMPANYRECEIPTISE = jsonRecObject.getString("COMPONENTCODE");
                        double INSTRAMT = Double.parseDouble(jsonRecObject.getString("INSTRAMT"));

                        recoveryData = new RecoveryData(0, RECOVERYAGAINST, RECEIPTMODE, ACCCDSHRTDESCR,
                                INSTRNO, INSTRDT, INSTRBANKNAME, INSTRBANKBRANCH, COMPANYRECEIPTISE, INSTRAMT);
                        recoveryDataArrayList.add(recoveryData);
                    }
                }

                // Only the first TABLE4 row is read, and only if it has PAYTOID, so the payment
                // list holds at most one entry. Every key read below must be present, and the
                // amount is parsed as a float.
                jsonarray4 = jObject.getJSONArray("TABLE4");
                if (jsonarray4.length() > 0) {
                    JSONObject jsonPayObject = jsonarray4.getJSONObject(0);
                    if (jsonPayObject.has("PAYTOID") == true) {
                        PayPkId = jsonPayObject.getString("PAYPKID");
                        int payPkid = Integer.parseInt(PayPkId);
                        float PAYAMT = Float.parseFloat(jsonPayObject.getString("AMOUNT"));
                        PayToId = jsonPayObject.getString("PAYTOID");
                        FavouringName = jsonPayObject.getString("FAVOURINGNAME");
                        String PayMode = jsonPayObject.getString("PAYMODE");
                        String AccNo = jsonPayObject.getString("ACCOUNTNO");
                        String IfscCode = jsonPayObject.getString("IFSCCODE");
                        String BankName = jsonPayObject.getString("BANKNAME");
                        String PrintLoc = jsonPayObject.getString("PRINTLOCATION");
                        String PayableLoc = jsonPayObject.getString("PAYABLELOCATION");
                        String InsNo = jsonPayObject.getString("INSTRNO");
                        String InsDate = jsonPayObject.getString("INSTRDATE");
                        String PayModeDesc = jsonPayObject.getString("PAYMODEDESCR");

                        paymentData = new PaymentData(payPkid, PAYAMT, PayMode, AccNo, IfscCode, BankName, PayToId, FavouringName, PayModeDesc);
                        paymentDataArrayList.add(paymentData);
                    }
                }

                jsonarray5 = jObject.getJSONArray("TABLE5");
                // User log rows need ACTION; their numeric id is read from PAYPKID.
                for (int i = 0; i < jsonarray5.length(); i++) {
                    JSONObject jsonUserObject = jsonarray5.getJSONObject(i);
                    if (jsonUserObject.has("ACTION") == true) {
                        int V_UserLogId = Integer.parseInt(jsonUserObject.getString("PAYPKID"));
                        String V_UserLogAction = jsonUserObject.getString("ACTION");
                        String V_UserId = jsonUserObject.getString("USERID");
                        String V_UserName = jsonUserObject.getString("USERNAME");
                        String V_RoleDir = jsonUserObject.getString("ROLE");
                        String V_Designation = jsonUserObject.getString("DESIGNATION");
                        String V_Date = jsonUserObject.getString("DATE");
                        String V_Remark = jsonUserObject.getString("REMARKS");

                        userLogData = new UserLogData(V_UserLogId, V_UserLogAction, V_Date, V_UserId, V_UserName, V_RoleDir, V_Designation, V_Remark);
                        userLogDataArrayList.add(userLogData);
                    }

                }

                jsonarray6 = jObject.getJSONArray("TABLE6");
                for (int i = 0; i < jsonarray6.length(); i++) {
                    JSONObject jsonscanObject = jsonarray6.getJSONObject(i);
                    // Scan rows need FILENAME. Each becomes a ScanFileData with the constant
                    // strings server and IMG, empty strings for two fields and a null last
                    // argument.
                    if (jsonscanObject.has("FILENAME") == true) {
                        int V_PKId = Integer.parseInt(jsonscanObject.getString("PK_ID"));
                        int V_VoucherPKId = Integer.parseInt(jsonscanObject.getString("VOUCHERPKID"));
                        String V_VoucherId = jsonscanObject.getString("VOUCHERID");
                        String V_FileName = jsonscanObject.getString("FILENAME");
                        String V_FilePath = jsonscanObject.getString("FILEPATH");
                        String V_FileExtension = jsonscanObject.getString("FILEEXTENSION");
                        String V_DocCategory = jsonscanObject.getString("DOCCATEGORY");
                        String V_DocName = jsonscanObject.getString("DOCNAME");
                        String V_UserId = jsonscanObject.getString("USERID");
                        Log.e("v_FileName", V_FileName);

                        Log.e("v_PKId", String.valueOf(V_PKId));
                        scanFileData = new ScanFileData("server", V_PKId, V_VoucherPKId, V_VoucherId,
                                V_FileName, V_FilePath, V_FileExtension, "IMG", "", V_DocCategory, V_DocName, V_UserId.toString(), "", null);
                        scanFileDataArrayList.add(scanFileData);
                    }
                }
                // TABLE7 and the optional TABLE8 both append to the same pay-mode list, so the
                // screen sees TABLE7's rows before TABLE8's.
                jsonarray7 = jObject.getJSONArray("TABLE7");
                for(int i=0;i<jsonarray7.length();i++){
                    JSONObject jsonPayModeObject = jsonarray7.getJSONObject(i);
                    if (jsonPayModeObject.has("SHRTDESCR") == true) {
                        String shrtdescr = jsonPayModeObject.getString("SHRTDESCR");
                        String descr = jsonPayModeObject.getString("DESCR");
                        payModeData = new PayModeData(shrtdescr,descr);
                        payModeDataArrayList.add(payModeData);
                    }
                }

                if(jObject.has("TABLE8")){
                    jsonarray8 = jObject.getJSONArray("TABLE8");
                    for(int i=0;i<jsonarray8.length();i++){
                        JSONObject jsonPayModeObject = jsonarray8.getJSONObject(i);
                        if (jsonPayModeObject.has("SHRTDESCR")) {
                            String shrtdescr = jsonPayModeObject.getString("SHRTDESCR");
                            String descr = jsonPayModeObject.getString("DESCR");
                            payModeData = new PayModeData(shrtdescr,descr);
                            payModeDataArrayList.add(payModeData);
                        }
                    }
                }

                // Reaching here means every table parsed; 1001 tells onTaskCompleted to navigate.
                authresult.add("1001");
                Log.e("======", "Step1");
            } else {
                jsonSonarray0 = jObject.getJSONArray("TABLE0");
                JSONObject jsonResultObject = jsonSonarray0.getJSONObject(0);

                if (jsonResultObject.has("RESULT")) {
                    authresult.add("1002");
                    authresult.add(jsonResultObject.getString("Message"));
                }
            }

        } catch (Exception e) {
            // The exception text becomes the only or last entry. If 1002 was already added, the
            // text fills the message slot and is shown from index 1.
            authresult.add(e.toString());
        }

        return authresult;
    }

    /**
     * Parses setup data for a new voucher under the SI action and ends with 1001 unless an
     * exception propagates to FN_Travelreq's catch. It appends to the shared lists without
     * clearing them, so repeated requests on one instance add up. TABLE0 supplies open advances in
     * every mode. TABLE1 and TABLE2 are read differently for REIMBURSEMENT, INITIALFUNDING and all
     * other modes.
     */
    public ArrayList<String> FN_GetBookingData(JSONObject jObject) throws JSONException {
        ArrayList<String> authresult = new ArrayList<String>();

        JSONArray jsonarray;
        // An object with no keys skips everything and still returns 1001, so navigation proceeds
        // with whatever the lists already hold.
        if (jObject.length() > 0) {
            jsonarray = jObject.getJSONArray("TABLE0");
            for (int i = 0; i < jsonarray.length(); i++) {
                JSONObject jsonAdvObject = jsonarray.getJSONObject(i);
                // Only rows with ADVANCEAMT count as advances, so a TABLE0 holding other rows adds
                // nothing here.
                if (jsonAdvObject.has("ADVANCEAMT") == true) {
                    int PK_ID_ADVANCE = Integer.parseInt(jsonAdvObject.getString("PK_ID"));
                    String COST_CENTER_ADVANCE = jsonAdvObject.getString("COSTCENTER");
                    String TR_NO_ADVANCE = jsonAdvObject.getString("TRNO");
                    double ADVANCEAMT_ADVANCE = Double.parseDouble(jsonAdvObject.getString("ADVANCEAMT"));
                    double ADJUSTEDAMT_ADVANCE = Double.parseDouble(jsonAdvObject.getString("ADJUSTEDAMT"));
                    double BALANCEADV_ADVANCE = Double.parseDouble(jsonAdvObject.getString("BALANCEADV"));
                    double CURRENTADJUSTAMT_ADVANCE = Double.parseDouble(jsonAdvObject.getString("CURRENTADJUSTAMT"));

                    advanceData = new AdvanceData(PK_ID_ADVANCE, COST_CENTER_ADVANCE, TR_NO_ADVANCE, ADVANCEAMT_ADVANCE, ADJUSTEDAMT_ADVANCE, BALANCEADV_ADVANCE, CURRENTADJUSTAMT_ADVANCE);
                    advanceDataArrayList.add(advanceData);
                }
            }

            // REIMBURSEMENT reads pay modes from an optional TABLE1.
            if(V_Mode.equals("REIMBURSEMENT")){
                if(jObject.has("TABLE1")){
                    jsonarray = jObject.getJSONArray("TABLE1");
                    for(int i=0;i<jsonarray.length();i++){
                        JSONObject jsonPayModeObject = jsonarray.getJSONObject(i);
                        if (jsonPayModeObject.has("SHRTDESCR")) {
                            String shrtdescr = jsonPayModeObject.getString("SHRTDESCR");
                            String descr = jsonPayModeObject.getString("DESCR");
                            payModeData = new PayModeData(shrtdescr,descr);
                            payModeDataArrayList.add(payModeData);
                        }
                    }
                }
            }else if(V_Mode.equals("INITIALFUNDING")){
                if(jObject.has("TABLE1")){
                    jsonarray = jObject.getJSONArray("TABLE1");

                    if(jsonarray.length()==1){
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonExpObject = jsonarray.getJSONObject(i);
                            Log.e("Step EXPSUBCATEGORY", "=============================");
                            if (jsonExpObject.has("EXPSUBCATEGORY") == true) {
                                int PK_Id = 0;
                                String V_CategoryCode = jsonExpObject.getString("EXPSUBCATEGORY");
                                String EXPSUBCATEGORYDESC = jsonExpObject.getString("EXPSUBCATEGORYDESC");
                                // an empty cost center falls back to the user's location code
                                String V_Location = jsonExpObject.getString("COSTCENTER").equals("")
                                        ? globalVariable.getLocShortCd().toString() : jsonExpObject.getString("COSTCENTER");
                                String EXPPURPOSE = jsonExpObject.getString("EXPPURPOSE");
                                String SHARING = jsonExpObject.getString("SHARING");
                                String SHARINGWITH = jsonExpObject.getString("SHARINGWITH");
                                String TRVMODE = jsonExpObject.getString("TRVMODE");
                                String TRAVELTYPE = jsonExpObject.getString("TRAVELTYPE");
                                String CARRIERCODE = jsonExpObject.getString("CARRIERCODE");
                                String FLIGHT = jsonExpObject.getString("FLIGHT");
                                String FROMLOCATION = jsonExpObject.getString("FROMLOCATION");
                                String STARTDATE = jsonExpObject.getString("STARTDATE");
                                String ENDDATE = jsonExpObject.getString("ENDDATE");
                                int NOOFDAYS =0;
                                try {
                                    NOOFDAYS = Integer.parseInt(jsonExpObject.getString("NOOFDAYS"));
                                } catch (NumberFormatException e) {
                                    // a non-numeric day count is treated as 0
                                }
                                String TOURCITY = jsonExpObject.getString("TOURCITY");
                                String LIMITAMT = jsonExpObject.getString("LIMITAMT").toString();
                                // Amounts still use Double.parseDouble, so an empty GROSSAMT
                                // throws NumberFormatException. It leaves this method and becomes
                                // the error entry in FN_Travelreq.
                                double GROSSAMT = Double.parseDouble(jsonExpObject.getString("GROSSAMT"));
                                double DEDUCTIONAMT = Double.parseDouble(jsonExpObject.getString("DEDUCTIONAMT"));
                                double AMOUNT = Double.parseDouble(jsonExpObject.getString("AMOUNT"));
                                double CREDITCARDADJAMOUNT =    Double.parseDouble(jsonExpObject.getString("CREDITCARDADJAMOUNT"));
                                double NETPAYBLE = Double.parseDouble(jsonExpObject.getString("NETPAYBLE"));
                                String REMARKS = jsonExpObject.getString("REMARKS");
                                String P_Hdnpaidbycomp = jsonExpObject.getString("PAIDBYCOMP");
                                String P_CrdtcrdXml = jsonExpObject.getString("CRDTCRDXML");
                                Log.e("P_CrdtcrdXml",P_CrdtcrdXml);

                                String P_LocationClsApl = jsonExpObject.getString("LOCATIONCLASSIFICATIONAPPL");
                                String P_TrModeAppl = jsonExpObject.getString("TRVMODEAPP");
                                String P_LimitAppl = jsonExpObject.getString("LIMITAPP");
                                String P_TableLimitAmt = jsonExpObject.getString("TABLELIMITAMT");
                                String P_Limitres = jsonExpObject.getString("LIMIRES");
                                String P_ModeSequence = jsonExpObject.getString("TRVMODESEQUENCE");
                                String P_HdnConveyance = jsonExpObject.getString("HDNCONVEYANCE");
                                String P_HdnActualLimiAmt = jsonExpObject.getString("HDNACTUALLIMAMT");

                                // The scan-attached and mobile-document values come from the
                                // application object's initial-funding settings, not from
                                // HDNSCANATTACHED and HDNMOBDOC in the reply.
                                String V_InitialScanAttached = globalVariable.getInitialScanAttached();
                                String V_InitialMobDoc = globalVariable.getInitialMobDoc();

                                String P_alExpPurposeDesc = jsonExpObject.getString("EXPPURPOSEDESC");
                                String P_alPolicyAppl = jsonExpObject.getString("POLICYAPP");
                                String P_CARRIER = jsonExpObject.getString("CARRIER");
                                String HDNUNSETTLEADVFLG = jsonExpObject.getString("UNSETTLEADVFLG");
                                String HDNLODGINGALERT = jsonExpObject.getString("LODGINGALERT");
                                String P_GenuineReason = jsonExpObject.getString("SHARING_ACTUAL");
                                String P_HdnTrvSeq = jsonExpObject.getString("HDNTRVTYPE");
                                String P_alProductcode = jsonExpObject.getString("PRODUCTCODE");
                                String P_alComGST= jsonExpObject.getString("COMPANYGST");
                                String P_alInvoiceNo= jsonExpObject.getString("INVOICENO");
                                String P_alInvoiceDate= jsonExpObject.getString("INVOICEDATE");
                                String P_alVendorGST= jsonExpObject.getString("VENDORGSTNO");

                                String P_alHSNNo= jsonExpObject.getString("HSNNUMBER");
                                String P_GstRate= jsonExpObject.getString("GSTRATE");
                                String P_GstAmount= jsonExpObject.getString("GSTAMOUNT");
                                String P_CGSTRATE= jsonExpObject.getString("CGSTRATE");
                                String P_CGSTAMOUNT= jsonExpObject.getString("CGSTAMOUNT");
                                String P_SGSTUGSTRATE= jsonExpObject.getString("SGSTUGSTRATE");
                                String P_SGSTUGSTAMOUNT= jsonExpObject.getString("SGSTUGSTAMOUNT");
                                String P_IGSTRATE= jsonExpObject.getString("IGSTRATE");
                                String P_IGSTAMOUNT= jsonExpObject.getString("IGSTAMOUNT");
                                String P_CESSRATE= jsonExpObject.getString("CESSRATE");
                                String P_CESSAMOUNT= jsonExpObject.getString("CESSAMOUNT");
                                String P_HdnHSNPK_Id= jsonExpObject.getString("HSNPK_ID");
                                jsonExpObject.getString("HDNPURPOSE");
                                String P_HdnGSTAPPL= jsonExpObject.getString("HDNGSTAPPL");

                                String P_alRateperUnit= jsonExpObject.getString("RATEPERUNIT");
                                String P_alQuantity= jsonExpObject.getString("QUANTITY");
                                String P_alUOM= jsonExpObject.getString("UOM");

                                String P_alvendorname =  jsonExpObject.getString("VENDNAME");
                                String P_alvendoradrs =  jsonExpObject.getString("VENDADRS");

                                if(jsonExpObject.has("HDNPRODUCTCODEAPPL")){
                                    String P_ProductCodeAppl = jsonExpObject.getString("HDNPRODUCTCODEAPPL");
                                    globalVariable.setHdnProductcodeAppl(P_ProductCodeAppl);
                                }
                                // Overwrites the shared voucher type, and the value persists for
                                // later requests on this instance. FN_ScreenNavigation still sends
                                // its own fixed type for INITIALFUNDING.
                                V_VoucherType = "EMPIF";
                                expensesData = new ExpensesData(PK_Id, V_CategoryCode, EXPSUBCATEGORYDESC, V_Location, EXPPURPOSE, SHARING, SHARINGWITH, TRVMODE,
                                            TRAVELTYPE, CARRIERCODE, FLIGHT, STARTDATE, ENDDATE, NOOFDAYS, FROMLOCATION, TOURCITY, LIMITAMT, GROSSAMT,
                                            DEDUCTIONAMT, AMOUNT, CREDITCARDADJAMOUNT, NETPAYBLE,REMARKS,P_CrdtcrdXml,P_LocationClsApl,P_TrModeAppl,P_LimitAppl,
                                            P_TableLimitAmt,P_Limitres,P_ModeSequence,P_HdnConveyance,P_HdnActualLimiAmt,V_InitialScanAttached,V_InitialMobDoc,
                                            P_alExpPurposeDesc,P_alPolicyAppl,P_CARRIER,HDNUNSETTLEADVFLG,HDNLODGINGALERT,P_GenuineReason,P_alProductcode,
                                            P_HdnTrvSeq,P_alRateperUnit,P_alQuantity,P_alUOM,P_Hdnpaidbycomp,P_alComGST,P_alInvoiceNo,P_alInvoiceDate,
                                            P_alVendorGST,P_alHSNNo,P_GstRate,P_GstAmount,P_CGSTRATE,P_CGSTAMOUNT,P_SGSTUGSTRATE,P_SGSTUGSTAMOUNT,
                                            P_IGSTRATE,P_IGSTAMOUNT,P_CESSRATE,P_CESSAMOUNT,P_HdnHSNPK_Id,P_HdnGSTAPPL,P_alvendorname,P_alvendoradrs);
                                    expensesDataArrayList.add(expensesData);
                            }
                        }
                    }
                }
            }else{
                // Every other mode takes header defaults from the first TABLE1 row and pay modes
                // from TABLE2; this includes BOOKING, and ADVANCE when TABLE0 was empty. A TABLE1
                // that is present but empty makes getJSONObject(0) throw.
                if(jObject.has("TABLE1")){
                    JSONArray jsonarray1 = jObject.getJSONArray("TABLE1");
                    JSONObject jsonObject = jsonarray1.getJSONObject(0);
                    String V_TRMandateFlag = "";
                    // The placeholder header carries only the TRMANDATETORY flag, with zero
                    // amounts. Without that key, employeeExpHdrData keeps its earlier value,
                    // possibly null.
                    if (jsonObject.has("TRMANDATETORY")) {
                        V_TRMandateFlag = jsonObject.getString("TRMANDATETORY");
                        Log.i("Step3","HPAIDBYCOMP");
                        employeeExpHdrData = new EmployeeExpHdrData("", "", "", "", "", "", "", "", "", "",
                                "", "", "", V_TRMandateFlag, "", "", "", "","0.00","0.00");

                    }
                    // The category, product-code flag and purpose values go into the application
                    // object rather than an expense row. EXPPURPOSE is required whenever
                    // EXPPURPOSEDESC is present.
                    if (jsonObject.has("EXPSUBCATEGORY") == true) {
                       String V_CategoryCode = jsonObject.getString("EXPSUBCATEGORY");
                       globalVariable.setInitialFundExpSubCategoryShrtDescr(V_CategoryCode);

                    }
                    if(jsonObject.has("HDNPRODUCTCODEAPPL")){
                        String P_ProductCodeAppl = jsonObject.getString("HDNPRODUCTCODEAPPL");
                        globalVariable.setHdnProductcodeAppl(P_ProductCodeAppl);
                    }
                    if(jsonObject.has("EXPPURPOSEDESC")){
                        String EXPPURPOSEDESC = jsonObject.getString("EXPPURPOSEDESC");
                        globalVariable.setEXPPURPOSEDESC(EXPPURPOSEDESC);
                        String EXPPURPOSE = jsonObject.getString("EXPPURPOSE");
                        globalVariable.setExpPurpose(EXPPURPOSE);
                    }
                }
                if(jObject.has("TABLE2")){
                    jsonarray = jObject.getJSONArray("TABLE2");
                    for(int i=0;i<jsonarray.length();i++){
                        JSONObject jsonPayModeObject = jsonarray.getJSONObject(i);
                        if (jsonPayModeObject.has("SHRTDESCR")) {
                            String shrtdescr = jsonPayModeObject.getString("SHRTDESCR");
                            String descr = jsonPayModeObject.getString("DESCR");
                            payModeData = new PayModeData(shrtdescr,descr);
                            payModeDataArrayList.add(payModeData);
                        }
                    }
                }
            }
        }
        // Added in every mode, even when no table added anything.
        authresult.add("1001");
        return authresult;
    }

    /**
     * Parses an SD reply into the same structures as Fn_DataInFetching, but reads expenses before
     * the header, payment from TABLE3 and pay modes from TABLE8, and has no recovery, user log or
     * scan tables. Only five collections are cleared, so the user log, scan and pay-mode lists
     * keep earlier rows. TABLE0 to TABLE3 and TABLE8 are required.
     */
    public ArrayList<String> FN_GetBookingData_OCR(JSONObject jObject) {
        ArrayList<String> authresult = new ArrayList<String>();

        arraytable1.clear();
        expensesDataArrayList.clear();
        recoveryDataArrayList.clear();
        advanceDataArrayList.clear();
        paymentDataArrayList.clear();

        JSONArray jsonSonarray0, jsonarray1, jsonarray2, jsonarray4, jsonarray7;
        String V_TRMandateFlag = "", PayPkId = "", FavouringName = "",PayToId = "E",
                V_TourStartDate = "", V_TourEndDate = "", V_TourStartTime = "", V_TourEndTime = "", V_Status = "";
        try {
            // As in Fn_DataInFetching, more than one key means data tables; a reply with only
            // TABLE0 takes the status branch.
            if (jObject.length() > 1) {
                Log.e("Step2", "=============================");
                // Expenses are parsed first because each row overwrites V_VoucherType from
                // HDNVOUCHERTYPE, and the header below checks that type for EMPTR. With two rows,
                // the second row's type decides. Every row gets PK 0, and COSTCENTER is kept
                // whole.
                jsonarray1 = jObject.getJSONArray("TABLE1");
                for (int i = 0; i < jsonarray1.length(); i++) {
                    JSONObject jsonExpObject = jsonarray1.getJSONObject(i);
                    Log.e("Step EXPSUBCATEGORY", "=============================");
                    if (jsonExpObject.has("EXPSUBCATEGORY") == true) {
                        int PK_Id = 0;
                        String V_CategoryCode = jsonExpObject.getString("EXPSUBCATEGORY");
                        String EXPSUBCATEGORYDESC = jsonExpObject.getString("EXPSUBCATEGORYDESC");
                        String V_Location = jsonExpObject.getString("COSTCENTER");
                        String EXPPURPOSE = jsonExpObject.getString("EXPPURPOSE");
                        String SHARING = jsonExpObject.getString("SHARING");
                        String SHARINGWITH = jsonExpObject.getString("SHARINGWITH");
                        String TRVMODE = jsonExpObject.getString("TRVMODE");
                        String TRAVELTYPE = jsonExpObject.getString("TRAVELTYPE");
                        String CARRIERCODE = jsonExpObject.getString("CARRIERCODE");
                        String FLIGHT = jsonExpObject.getString("FLIGHT");
                        String FROMLOCATION = jsonExpObject.getString("FROMLOCATION");
                        String STARTDATE = jsonExpObject.getString("STARTDATE");
                        String ENDDATE = jsonExpObject.getString("ENDDATE");
                        int NOOFDAYS = Integer.parseInt(jsonExpObject.getString("NOOFDAYS"));
                        String TOURCITY = jsonExpObject.getString("TOURCITY");
                        String LIMITAMT = jsonExpObject.getString("LIMITAMT").toString();
                        double GROSSAMT = Double.parseDouble(jsonExpObject.getString("GROSSAMT"));
                        double DEDUCTIONAMT = Double.parseDouble(jsonExpObject.getString("DEDUCTIONAMT"));
                        double AMOUNT = Double.parseDouble(jsonExpObject.getString("AMOUNT"));
                        double CREDITCARDADJAMOUNT =    Double.parseDouble(jsonExpObject.getString("CREDITCARDADJAMOUNT"));
                        double NETPAYBLE = Double.parseDouble(jsonExpObject.getString("NETPAYBLE"));
                        String REMARKS = jsonExpObject.getString("REMARKS");
                        String P_Hdnpaidbycomp = jsonExpObject.getString("PAIDBYCOMP");
                        String P_CrdtcrdXml = jsonExpObject.getString("CRDTCRDXML");
                        Log.e("P_CrdtcrdXml",P_CrdtcrdXml);

                        String P_LocationClsApl = jsonExpObject.getString("LOCATIONCLASSIFICATIONAPPL");
                        String P_TrModeAppl = jsonExpObject.getString("TRVMODEAPP");
                        String P_LimitAppl = jsonExpObject.getString("LIMITAPP");
                        String P_TableLimitAmt = jsonExpObject.getString("TABLELIMITAMT");
                        String P_Limitres = jsonExpObject.getString("LIMIRES");
                        String P_ModeSequence = jsonExpObject.getString("TRVMODESEQUENCE");
                        String P_HdnConveyance = jsonExpObject.getString("HDNCONVEYANCE");
                        String P_HdnActualLimiAmt = jsonExpObject.getString("HDNACTUALLIMAMT");
                        String P_HdnscanAttached = jsonExpObject.getString("HDNSCANATTACHED");
                        String P_HdnMOBDOC = jsonExpObject.getString("HDNMOBDOC");
                        String P_alExpPurposeDesc = jsonExpObject.getString("EXPPURPOSEDESC");
                        String P_alPolicyAppl = jsonExpObject.getString("POLICYAPP");
                        String P_CARRIER = jsonExpObject.getString("CARRIER");
                        String HDNUNSETTLEADVFLG = jsonExpObject.getString("UNSETTLEADVFLG");
                        String HDNLODGINGALERT = jsonExpObject.getString("LODGINGALERT");
                        String P_GenuineReason = jsonExpObject.getString("SHARING_ACTUAL");
                        String P_HdnTrvSeq = jsonExpObject.getString("HDNTRVTYPE");
                        String P_alProductcode = jsonExpObject.getString("PRODUCTCODE");
                        String P_alComGST= jsonExpObject.getString("COMPANYGST");
                        String P_alInvoiceNo= jsonExpObject.getString("INVOICENO");
                        String P_alInvoiceDate= jsonExpObject.getString("INVOICEDATE");
                        String P_alVendorGST= jsonExpObject.getString("VENDORGSTNO");

                        String P_alHSNNo= jsonExpObject.getString("HSNNUMBER");
                        String P_GstRate= jsonExpObject.getString("GSTRATE");
                        String P_GstAmount= jsonExpObject.getString("GSTAMOUNT");
                        String P_CGSTRATE= jsonExpObject.getString("CGSTRATE");
                        String P_CGSTAMOUNT= jsonExpObject.getString("CGSTAMOUNT");
                        String P_SGSTUGSTRATE= jsonExpObject.getString("SGSTUGSTRATE");
                        String P_SGSTUGSTAMOUNT= jsonExpObject.getString("SGSTUGSTAMOUNT");
                        String P_IGSTRATE= jsonExpObject.getString("IGSTRATE");
                        String P_IGSTAMOUNT= jsonExpObject.getString("IGSTAMOUNT");
                        String P_CESSRATE= jsonExpObject.getString("CESSRATE");
                        String P_CESSAMOUNT= jsonExpObject.getString("CESSAMOUNT");
                        String P_HdnHSNPK_Id= jsonExpObject.getString("HSNPK_ID");
                        jsonExpObject.getString("HDNPURPOSE");
                        String P_HdnGSTAPPL= jsonExpObject.getString("HDNGSTAPPL");

                        String P_alRateperUnit= jsonExpObject.getString("RATEPERUNIT");
                        String P_alQuantity= jsonExpObject.getString("QUANTITY");
                        String P_alUOM= jsonExpObject.getString("UOM");

                        String P_alvendorname =  jsonExpObject.getString("VENDNAME");
                        String P_alvendoradrs =  jsonExpObject.getString("VENDADRS");

                        if(jsonExpObject.has("HDNPRODUCTCODEAPPL")){
                            String P_ProductCodeAppl = jsonExpObject.getString("HDNPRODUCTCODEAPPL");
                            globalVariable.setHdnProductcodeAppl(P_ProductCodeAppl);
                        }
                        V_VoucherType = jsonExpObject.getString("HDNVOUCHERTYPE");
                        expensesData = new ExpensesData(PK_Id, V_CategoryCode, EXPSUBCATEGORYDESC, V_Location, EXPPURPOSE, SHARING, SHARINGWITH, TRVMODE,
                                TRAVELTYPE, CARRIERCODE, FLIGHT, STARTDATE, ENDDATE, NOOFDAYS, FROMLOCATION, TOURCITY, LIMITAMT, GROSSAMT,
                                DEDUCTIONAMT, AMOUNT, CREDITCARDADJAMOUNT, NETPAYBLE,REMARKS,P_CrdtcrdXml,P_LocationClsApl,P_TrModeAppl,P_LimitAppl,
                                P_TableLimitAmt,P_Limitres,P_ModeSequence,P_HdnConveyance,P_HdnActualLimiAmt,P_HdnscanAttached,P_HdnMOBDOC,
                                P_alExpPurposeDesc,P_alPolicyAppl,P_CARRIER,HDNUNSETTLEADVFLG,HDNLODGINGALERT,P_GenuineReason,P_alProductcode,
                                P_HdnTrvSeq,P_alRateperUnit,P_alQuantity,P_alUOM,P_Hdnpaidbycomp,P_alComGST,P_alInvoiceNo,P_alInvoiceDate,
                                P_alVendorGST,P_alHSNNo,P_GstRate,P_GstAmount,P_CGSTRATE,P_CGSTAMOUNT,P_SGSTUGSTRATE,P_SGSTUGSTAMOUNT,
                                P_IGSTRATE,P_IGSTAMOUNT,P_CESSRATE,P_CESSAMOUNT,P_HdnHSNPK_Id,P_HdnGSTAPPL,P_alvendorname,P_alvendoradrs);

                        expensesDataArrayList.add(expensesData);
                    }
                }
                // The header and the index layout of arraytable1 match Fn_DataInFetching, but
                // REMARK and TRLPURPOS are passed as empty strings, so those keys are not required
                // here.
                jsonSonarray0 = jObject.getJSONArray("TABLE0");
                JSONObject jsonHdrObject = jsonSonarray0.getJSONObject(0);
                if (jsonHdrObject.has("TRMANDATETORY")) {
                    V_TRMandateFlag = jsonHdrObject.getString("TRMANDATETORY");
                    Log.i("Step4","HPAIDBYCOMP");
                    employeeExpHdrData = new EmployeeExpHdrData("", "", "", "", "", "", "", "", "", "",
                            "", "", "", V_TRMandateFlag, "", "", "", "", "0.00","0.00");
                    Log.e("TrMandatotry", employeeExpHdrData.getTRMandatetory().toString());
                }

                arraytable1.add(jsonHdrObject.getString("VOUCHERDT"));
                PendingForDoc = jsonHdrObject.getString("PENDINGFORDOC");
                if (V_VoucherType.toUpperCase().equals("EMPTR")) {
                    arraytable1.add(jsonHdrObject.getString("TOURSTARTDATE"));
                    arraytable1.add(jsonHdrObject.getString("TOURENDDATE"));
                    V_TourStartDate = jsonHdrObject.getString("TOURSTARTDATE");
                    V_TourEndDate = jsonHdrObject.getString("TOURENDDATE");
                    V_TourStartTime = jsonHdrObject.getString("TOURSTARTTIME");
                    V_TourEndTime = jsonHdrObject.getString("TOURENDTIME");
                } else {
                    arraytable1.add(jsonHdrObject.getString("TOURSTARTDATE"));
                    arraytable1.add(jsonHdrObject.getString("TOURENDDATE"));
                    V_TourStartDate = jsonHdrObject.getString("TOURSTARTDATE");
                    V_TourEndDate = jsonHdrObject.getString("TOURENDDATE");
                    V_TourStartTime = "";
                    V_TourEndTime = "";
                }
                Log.e("Step3", "=============================");
                arraytable1.add(jsonHdrObject.getString("TOTALAMT"));
                arraytable1.add(jsonHdrObject.getString("ADVANCEADJAMT"));
                arraytable1.add(jsonHdrObject.getString("CREDITCARDADJAMT"));
                arraytable1.add(jsonHdrObject.getString("NETPAYBLE"));
                if (jsonHdrObject.has("STATUS") == true) {
                    arraytable1.add(jsonHdrObject.getString("STATUS"));
                    V_Status = jsonHdrObject.getString("STATUS");

                } else {
                    arraytable1.add("");
                }
                arraytable1.add(jsonHdrObject.getString("ADVANCEREQ"));
                arraytable1.add(jsonHdrObject.getString("TRNO"));
                arraytable1.add(jsonHdrObject.getString("PK_ID"));
                Log.i("Step5","HPAIDBYCOMP");
                employeeExpHdrData = new EmployeeExpHdrData(jsonHdrObject.getString("VOUCHERDT"), V_TourStartDate, V_TourEndDate, jsonHdrObject.getString("TOTALAMT"),
                        jsonHdrObject.getString("ADVANCEADJAMT"), jsonHdrObject.getString("CREDITCARDADJAMT"), jsonHdrObject.getString("NETPAYBLE"), V_TourStartTime,
                        V_TourEndTime, jsonHdrObject.getString("ADVANCEREQ"), jsonHdrObject.getString("TRNO"), jsonHdrObject.getString("PK_ID"), jsonHdrObject.getString("REVISED"),jsonHdrObject.getString("TRMANDATETORY"), V_Status,
                        jsonHdrObject.getString("REVISION"),"","",jsonHdrObject.getString("HPAIDBYCOMP"),jsonHdrObject.getString("GSTAMT"));
                Log.e("Step ADVANCEAMT", "=============================");

                jsonarray2 = jObject.getJSONArray("TABLE2");
                for (int i = 0; i < jsonarray2.length(); i++) {
                    JSONObject jsonAdvObject = jsonarray2.getJSONObject(i);
                    if (jsonAdvObject.has("ADVANCEAMT") == true) {
                        int PK_ID_ADVANCE = Integer.parseInt(jsonAdvObject.getString("PK_ID"));
                        String COST_CENTER_ADVANCE = jsonAdvObject.getString("COSTCENTER");
                        String TR_NO_ADVANCE = jsonAdvObject.getString("TRNO");
                        double ADVANCEAMT_ADVANCE = Double.parseDouble(jsonAdvObject.getString("ADVANCEAMT"));
                        double ADJUSTEDAMT_ADVANCE = Double.parseDouble(jsonAdvObject.getString("ADJUSTEDAMT"));
                        double BALANCEADV_ADVANCE = Double.parseDouble(jsonAdvObject.getString("BALANCEADV"));
                        double CURRENTADJUSTAMT_ADVANCE = Double.parseDouble(jsonAdvObject.getString("CURRENTADJUSTAMT"));

                        advanceData = new AdvanceData(PK_ID_ADVANCE, COST_CENTER_ADVANCE, TR_NO_ADVANCE, ADVANCEAMT_ADVANCE, ADJUSTEDAMT_ADVANCE, BALANCEADV_ADVANCE, CURRENTADJUSTAMT_ADVANCE);
                        advanceDataArrayList.add(advanceData);
                    }
                }

                // Payment comes from TABLE3 here: only its first row, and only if it has PAYTOID.
                jsonarray4 = jObject.getJSONArray("TABLE3");
                if (jsonarray4.length() > 0) {
                    JSONObject jsonPayObject = jsonarray4.getJSONObject(0);
                    if (jsonPayObject.has("PAYTOID") == true) {
                        PayPkId = jsonPayObject.getString("PAYPKID");
                        int payPkid = Integer.parseInt(PayPkId);
                        float PAYAMT = Float.parseFloat(jsonPayObject.getString("AMOUNT"));
                        PayToId = jsonPayObject.getString("PAYTOID");
                        FavouringName = jsonPayObject.getString("FAVOURINGNAME");
                        String PayMode = jsonPayObject.getString("PAYMODE");
                        String AccNo = jsonPayObject.getString("ACCOUNTNO");
                        String IfscCode = jsonPayObject.getString("IFSCCODE");
                        String BankName = jsonPayObject.getString("BANKNAME");
                        String PrintLoc = jsonPayObject.getString("PRINTLOCATION");
                        String PayableLoc = jsonPayObject.getString("PAYABLELOCATION");
                        String InsNo = jsonPayObject.getString("INSTRNO");
                        String InsDate = jsonPayObject.getString("INSTRDATE");
                        String PayModeDesc = jsonPayObject.getString("PAYMODEDESCR");

                        paymentData = new PaymentData(payPkid, PAYAMT, PayMode, AccNo, IfscCode, BankName, PayToId, FavouringName, PayModeDesc);
                        paymentDataArrayList.add(paymentData);
                    }
                }

                // Pay modes come from TABLE8, which this reply must contain. They append to a list
                // this method does not clear.
                jsonarray7 = jObject.getJSONArray("TABLE8");
                for (int i = 0; i < jsonarray7.length(); i++) {
                    JSONObject jsonPayModeObject = jsonarray7.getJSONObject(i);
                    if (jsonPayModeObject.has("SHRTDESCR") == true) {
                        String shrtdescr = jsonPayModeObject.getString("SHRTDESCR");
                        String descr = jsonPayModeObject.getString("DESCR");
                        payModeData = new PayModeData(shrtdescr, descr);
                        payModeDataArrayList.add(payModeData);
                    }
                }

                authresult.add("1001");
                Log.e("======", "Step1");
            } else {
                jsonSonarray0 = jObject.getJSONArray("TABLE0");
                JSONObject jsonResultObject = jsonSonarray0.getJSONObject(0);
                if (jsonResultObject.has("RESULT")) {
                    authresult.add("1002");
                    authresult.add(jsonResultObject.getString("Message"));
                }
            }

        }catch (Exception e) {
            authresult.add(e.toString());
        }
        return authresult;
    }

    /**
     * Parses the ADVANCE setup reply. It records the unsettled-advance flag from TABLE0 in the
     * application object and, when TABLE1 has at most one row, prefills that row as an expense.
     * Only the expense list is cleared; the advance list, header and other lists keep their
     * earlier values. TABLE0 and TABLE1 are required, and any exception makes its text the sole
     * entry.
     */
    public ArrayList<String> FN_GetUnSettledFlag(JSONObject jObject) {
        ArrayList<String> aryresult = new ArrayList<String>();
        expensesDataArrayList.clear();
        JSONArray jsonArray1;
        int PK_Id;
        String V_CategoryCode,EXPSUBCATEGORYDESC, V_Location,EXPPURPOSE, SHARING, SHARINGWITH,TRVMODE, TRAVELTYPE, CARRIERCODE, FLIGHT,
                STARTDATE, ENDDATE,FROMLOCATION, TOURCITY, LIMITAMT,P_LocationClsApl,P_TrModeAppl,P_LimitAppl,P_TableLimitAmt
                ,P_Limitres,P_ModeSequence,P_HdnConveyance,P_HdnActualLimiAmt,P_alExpPurposeDesc,
                P_alPolicyAppl,P_CARRIER,HDNUNSETTLEADVFLG,HDNLODGINGALERT,P_GenuineReason,P_alProductcode,P_HdnTrvSeq,P_alRateperUnit,
                P_alQuantity,P_alUOM,P_Hdnpaidbycomp,P_alComGST,P_alInvoiceNo,P_alInvoiceDate,P_alVendorGST,P_alHSNNo,
                P_GstRate,P_GstAmount,P_CGSTRATE,P_CGSTAMOUNT,P_SGSTUGSTRATE,P_SGSTUGSTAMOUNT,P_IGSTRATE,P_IGSTAMOUNT,P_CESSRATE,
                P_CESSAMOUNT,P_HdnHSNPK_Id,P_HdnGSTAPPL,P_alvendorname,P_alvendoradrs;

        double GROSSAMT,DEDUCTIONAMT, AMOUNT, CREDITCARDADJAMOUNT, NETPAYBLE;

        int NOOFDAYS;
        try {
            if (jObject.length() > 0) {

                JSONArray jsonarray0 = jObject.getJSONArray("TABLE0");
                // Every TABLE0 row with UNSETTLEADVFLG writes the flag upper-cased, so rows "y"
                // then "N" leave "N" stored.
                for (int i = 0; i < jsonarray0.length(); i++){
                    JSONObject jsonUnSetObject = jsonarray0.getJSONObject(i);
                    String  UNSETTLEADVFLG;
                    if (jsonUnSetObject.has("UNSETTLEADVFLG") == true){
                        UNSETTLEADVFLG = jsonUnSetObject.getString("UNSETTLEADVFLG");
                        globalVariable.setUnsettleADvFlg(UNSETTLEADVFLG.toUpperCase().toString());
                    }
                }

                jsonArray1 = jObject.getJSONArray("TABLE1");
                // Zero or one row prefills the expense list. With two or more rows the list stays
                // empty, since it was cleared above.
                if(jsonArray1.length()<=1) {
                    for (int i = 0; i < jsonArray1.length(); i++) {
                        JSONObject jsonExpObject = jsonArray1.getJSONObject(i);
                        Log.e("Step EXPSUBCATEGORY", "=============================");
                        if (jsonExpObject.has("EXPSUBCATEGORY") == true) {
                            PK_Id = 0;
                            V_CategoryCode = jsonExpObject.getString("EXPSUBCATEGORY");
                            EXPSUBCATEGORYDESC = jsonExpObject.getString("EXPSUBCATEGORYDESC");
                            V_Location = jsonExpObject.getString("COSTCENTER");
                            if(V_Location.equals("")){
                                V_Location = globalVariable.getLocShortCd().toString();
                            }else{
                                V_Location = jsonExpObject.getString("COSTCENTER");
                            }
                            EXPPURPOSE = jsonExpObject.getString("EXPPURPOSE");
                            SHARING = jsonExpObject.getString("SHARING");
                            SHARINGWITH = jsonExpObject.getString("SHARINGWITH");
                            TRVMODE = jsonExpObject.getString("TRVMODE");
                            TRAVELTYPE = jsonExpObject.getString("TRAVELTYPE");
                            CARRIERCODE = jsonExpObject.getString("CARRIERCODE");
                            FLIGHT = jsonExpObject.getString("FLIGHT");
                            FROMLOCATION = jsonExpObject.getString("FROMLOCATION");
                            STARTDATE = jsonExpObject.getString("STARTDATE");
                            ENDDATE = jsonExpObject.getString("ENDDATE");
                            NOOFDAYS = 0;
                            try {
                                NOOFDAYS = Integer.parseInt(jsonExpObject.getString("NOOFDAYS"));
                            } catch (NumberFormatException e) {
                                // a non-numeric day count is treated as 0
                            }
                            TOURCITY = jsonExpObject.getString("TOURCITY");
                            LIMITAMT = jsonExpObject.getString("LIMITAMT").toString();
                            GROSSAMT = Double.parseDouble(jsonExpObject.getString("GROSSAMT"));
                            DEDUCTIONAMT = Double.parseDouble(jsonExpObject.getString("DEDUCTIONAMT"));
                            AMOUNT = Double.parseDouble(jsonExpObject.getString("AMOUNT"));
                            CREDITCARDADJAMOUNT = Double.parseDouble(jsonExpObject.getString("CREDITCARDADJAMOUNT"));
                            NETPAYBLE = Double.parseDouble(jsonExpObject.getString("NETPAYBLE"));
                            String REMARKS = jsonExpObject.getString("REMARKS");
                            P_Hdnpaidbycomp = jsonExpObject.getString("PAIDBYCOMP");
                            String P_CrdtcrdXml = jsonExpObject.getString("CRDTCRDXML");
                            Log.e("P_CrdtcrdXml", P_CrdtcrdXml);

                            P_LocationClsApl = jsonExpObject.getString("LOCATIONCLASSIFICATIONAPPL");
                            P_TrModeAppl = jsonExpObject.getString("TRVMODEAPP");
                            P_LimitAppl = jsonExpObject.getString("LIMITAPP");
                            P_TableLimitAmt = jsonExpObject.getString("TABLELIMITAMT");
                            P_Limitres = jsonExpObject.getString("LIMIRES");
                            P_ModeSequence = jsonExpObject.getString("TRVMODESEQUENCE");
                            P_HdnConveyance = jsonExpObject.getString("HDNCONVEYANCE");
                            P_HdnActualLimiAmt = jsonExpObject.getString("HDNACTUALLIMAMT");
                            // The scan-attached and mobile-document values come from the
                            // application object's advance settings, not from the reply.
                            String V_AdvScanAttached = globalVariable.getAdvScanAttached();

                            String V_AdvMobDoc = globalVariable.getAdvMobDoc();
                            P_alExpPurposeDesc = jsonExpObject.getString("EXPPURPOSEDESC");
                            P_alPolicyAppl = jsonExpObject.getString("POLICYAPP");
                            P_CARRIER = jsonExpObject.getString("CARRIER");
                            HDNUNSETTLEADVFLG = jsonExpObject.getString("UNSETTLEADVFLG");
                            HDNLODGINGALERT = jsonExpObject.getString("LODGINGALERT");
                            P_GenuineReason = jsonExpObject.getString("SHARING_ACTUAL");
                            P_HdnTrvSeq = jsonExpObject.getString("HDNTRVTYPE");
                            P_alProductcode = jsonExpObject.getString("PRODUCTCODE");
                            P_alComGST = jsonExpObject.getString("COMPANYGST");
                            P_alInvoiceNo = jsonExpObject.getString("INVOICENO");
                            P_alInvoiceDate = jsonExpObject.getString("INVOICEDATE");
                            P_alVendorGST = jsonExpObject.getString("VENDORGSTNO");

                            P_alHSNNo = jsonExpObject.getString("HSNNUMBER");
                            P_GstRate = jsonExpObject.getString("GSTRATE");
                            P_GstAmount = jsonExpObject.getString("GSTAMOUNT");
                            P_CGSTRATE = jsonExpObject.getString("CGSTRATE");
                            P_CGSTAMOUNT = jsonExpObject.getString("CGSTAMOUNT");
                            P_SGSTUGSTRATE = jsonExpObject.getString("SGSTUGSTRATE");
                            P_SGSTUGSTAMOUNT = jsonExpObject.getString("SGSTUGSTAMOUNT");
                            P_IGSTRATE = jsonExpObject.getString("IGSTRATE");
                            P_IGSTAMOUNT = jsonExpObject.getString("IGSTAMOUNT");
                            P_CESSRATE = jsonExpObject.getString("CESSRATE");
                            P_CESSAMOUNT = jsonExpObject.getString("CESSAMOUNT");
                            P_HdnHSNPK_Id = jsonExpObject.getString("HSNPK_ID");
                            jsonExpObject.getString("HDNPURPOSE");
                            P_HdnGSTAPPL = jsonExpObject.getString("HDNGSTAPPL");

                            P_alvendorname = jsonExpObject.getString("VENDNAME");
                            P_alvendoradrs = jsonExpObject.getString("VENDADRS");

                            P_alRateperUnit = jsonExpObject.getString("RATEPERUNIT");
                            P_alQuantity = jsonExpObject.getString("QUANTITY");
                            P_alUOM = jsonExpObject.getString("UOM");

                            if (jsonExpObject.has("HDNPRODUCTCODEAPPL")) {
                                String P_ProductCodeAppl = jsonExpObject.getString("HDNPRODUCTCODEAPPL");
                                globalVariable.setHdnProductcodeAppl(P_ProductCodeAppl);
                            }
                            // Overwrites the shared voucher type for this instance.
                            // FN_ScreenNavigation sends its own fixed type for ADVANCE.
                            V_VoucherType = "EMPAD";

                            expensesData = new ExpensesData(PK_Id, V_CategoryCode, EXPSUBCATEGORYDESC, V_Location, EXPPURPOSE, SHARING, SHARINGWITH, TRVMODE,
                                    TRAVELTYPE, CARRIERCODE, FLIGHT, STARTDATE, ENDDATE, NOOFDAYS, FROMLOCATION, TOURCITY, LIMITAMT, GROSSAMT,
                                    DEDUCTIONAMT, AMOUNT, CREDITCARDADJAMOUNT, NETPAYBLE, REMARKS, P_CrdtcrdXml, P_LocationClsApl, P_TrModeAppl, P_LimitAppl,
                                    P_TableLimitAmt, P_Limitres, P_ModeSequence, P_HdnConveyance, P_HdnActualLimiAmt, V_AdvScanAttached, V_AdvMobDoc,
                                    P_alExpPurposeDesc, P_alPolicyAppl, P_CARRIER, HDNUNSETTLEADVFLG, HDNLODGINGALERT, P_GenuineReason, P_alProductcode,
                                    P_HdnTrvSeq, P_alRateperUnit, P_alQuantity, P_alUOM, P_Hdnpaidbycomp, P_alComGST, P_alInvoiceNo, P_alInvoiceDate,
                                    P_alVendorGST, P_alHSNNo, P_GstRate, P_GstAmount, P_CGSTRATE, P_CGSTAMOUNT, P_SGSTUGSTRATE, P_SGSTUGSTAMOUNT,
                                    P_IGSTRATE, P_IGSTAMOUNT, P_CESSRATE, P_CESSAMOUNT, P_HdnHSNPK_Id, P_HdnGSTAPPL, P_alvendorname, P_alvendoradrs);

                            expensesDataArrayList.add(expensesData);
                        }
                    }
                }
                // A second pass over all TABLE1 rows, run even when there are several, stores the
                // product-code flag; the last row carrying it wins.
                for (int i = 0; i < jsonArray1.length(); i++) {
                    JSONObject jsonExpObject = jsonArray1.getJSONObject(i);
                    if(jsonExpObject.has("HDNPRODUCTCODEAPPL")) {
                        String P_HdnProductcodeAppl = jsonExpObject.getString("HDNPRODUCTCODEAPPL");
                        globalVariable.setHdnProductcodeAppl(P_HdnProductcodeAppl);
                    }
                }
                // Added only when both tables parsed. A reply with no keys returns an empty list
                // instead.
                aryresult.add("1001");
            }
        } catch (Exception e) {
            aryresult.add(e.toString());
        }
        return aryresult;
    }

    /**
     * Forwards msg to the host screen's FN_ErrorMesg by testing the context type in order. A
     * context matching none of the tested types shows nothing, even though onTaskCompleted has
     * already dismissed the progress dialog.
     */
    public void showErrorMsg(String msg) {
        if (mcontext instanceof commonapprovalActivity) {
            ((commonapprovalActivity) mcontext).FN_ErrorMesg(msg);
        } else if (mcontext instanceof MainNavigationDrawerActivity) {
            ((MainNavigationDrawerActivity) mcontext).FN_ErrorMesg(msg);
        } else if (mcontext instanceof MainNavigationDrawerActivity) {
            ((ApprovalCountDetailDataActivity) mcontext).FN_ErrorMesg(msg);
        }else if (mcontext instanceof ApprovalCountDetailDataActivity) {
            ((ApprovalCountDetailDataActivity) mcontext).FN_ErrorMesg(msg);
        }
        else if (mcontext instanceof ExpenseBucket) {
            ((ExpenseBucket) mcontext).FN_ErrorMesg(msg);
        }
        else if (mcontext instanceof Dashboard_360_View) {
            ((Dashboard_360_View) mcontext).FN_ErrorMesg(msg);
        }
        else if (mcontext instanceof TravelRequisitionDetActivity) {
            ((TravelRequisitionDetActivity) mcontext).FN_ErrorMesg(msg);
        }
    }

}
