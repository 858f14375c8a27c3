/*
 * Sends recurring utility-expense voucher requests to a web service on a background AsyncTask and
 * reports the outcome to the screen that created this object. Each public entry point copies its
 * arguments into the V_ fields and lists, then starts a new VoucherView_Task. On a pool thread,
 * that task calls FN_UtilityExpRecuDet, which turns the lists into XML strings, posts them with
 * the scalar fields as JSON, and reads the JSON reply, partly through Fn_DataInFetching. The
 * result is a list of strings: "1001" for success, "1002" plus a message, or an exception's text.
 * On the UI thread, onTaskCompleted turns that list into a dismissed dialog, an error on the
 * calling screen, or navigation through FN_ScreenNavigation.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.eldenex.Class.CostCenterData;
import com.eldenex.Class.CreditCardAdjData;
import com.eldenex.Class.PayModeData;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.UserLogData;
import com.eldenex.Class.UtilityAdvanceDetailsData;
import com.eldenex.Class.UtilityRecurringBookingData;
import com.eldenex.Class.UtilityRecurringExpensesData;
import com.eldenex.Class.UtilityVendorData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.UtilityDetailActivity;
import com.eldenex.UnoPackage.UtilityExpenseBkgActivity;
import com.eldenex.UnoPackage.commonapprovalActivity;
import com.eldenex.WebService.WebService;
import com.eldenex.commonactivity.ApprovalCountDetailDataActivity;
import com.eldenex.commonactivity.UploladDocForVoucher;
import com.eldenex.dashboard.Dashboard_360_View;
import com.eldenex.dialog.CommonDialogs;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An instance holds both the inputs of the next request and the data parsed from the last reply in
 * its fields. A running task reads these fields when doInBackground starts and writes reply data
 * back into the same lists. Starting a second call on one instance before the first finishes lets
 * the two share and overwrite that state.
 */
public class UtilityUnitExpensesDetails {
    Internet_Connection internet_connection;
    WebService webService;
    UserLogData userLogData;
    CostCenterData costCenterData;
    UtilityRecurringExpensesData utilityRecurringExpensesData;
    UtilityRecurringBookingData utilityRecurringBookingData;
    PaymentData paymentData;
    UtilityVendorData utilityVendorData;
    ScanFileData scanFileData;
    PayModeData payModeData;
    UtilityAdvanceDetailsData utilityAdvanceDetailsData;
    GeneralScreenMode generalScreenMode;
    ProgressDialog progressDialog;
    CommonDialogs commonDialogs;
    boolean active_Task;
    VoucherView_Task voucherView_task;
    Activity mactivity;
    Context mcontext;
    /**
     * Request fields that doInBackground passes to FN_UtilityExpRecuDet. V_Action chooses the
     * server operation, which XML blocks are filled, how the reply is parsed, and which callback
     * runs. An entry point sets only some of these fields. The rest keep whatever an earlier call
     * on this instance stored, or the empty string if nothing was stored yet.
     */
    String V_VoucherType="",V_Mode = "", V_VoucherNo = "", V_SysDate = "", V_trDate = "", V_tourStartDt = "",
            V_tourEndDt = "", V_Status = "", V_Action = "", V_company = "", V_unit = "";
    String V_VoucherAmt = "", V_Invoiceno = "", V_invoicedate = "", V_Expperiodfrom = "", V_ExpperiodTo = "", V_LimitAmount = "", V_Remarks = "", V_DueDate = "";
    String V_StrDate = "", V_UserId = "", V_Department = "", V_UniqueCode = "", V_UtilityId = "", V_ExpSubCategory = "", V_ExpDescr = "", V_PayToID = "", V_PayToFavour = "", V_Frequency = "",
            V_VoucherDt = "", V_CreditDays = "", V_PaymentDate = "", V_GSTNo = "", V_HSNNo = "", V_LateFee = "", V_Addition = "", V_Deduction = "",V_AdvXml="",V_CreditCardDed="",V_OthAdvDed="",
            V_creditCardAdjDataXMl="";
    /**
     * One inner list of cost-centre rows per utility line. FN_UtilityExpRecuDet attaches an inner
     * list to a line only when that list's first element has the line's utility id.
     */
    ArrayList<ArrayList<CostCenterData>> coArrayListArrayList = new ArrayList<>();
    ArrayList<UtilityRecurringBookingData> utilityRecurringBookingDataArrayList = new ArrayList<>();
    /**
     * Filled only by replies to the exact action "FS", and never cleared in this class, so
     * repeated FS calls on one instance keep appending voucher rows.
     */
    ArrayList<UtilityRecurringBookingData> utilityDetailDataList = new ArrayList<>();
    ArrayList<UtilityRecurringExpensesData> utilityRecurringExpensesDataArrayList = new ArrayList<>();
    ArrayList<CostCenterData> costCenterDataArrayList = new ArrayList<>();
    ArrayList<PaymentData> paymentDataArrayList = new ArrayList<>();
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<>();
    ArrayList<UtilityVendorData> utilityVendorDataArrayList = new ArrayList<>();
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
    ArrayList<PayModeData> payModeDataArrayList = new ArrayList<>();
    /**
     * Sent as the advance XML, and also filled from replies. An "AF" reply appends to this list,
     * while a full voucher load clears it before refilling it from TABLE2.
     */
    ArrayList<UtilityAdvanceDetailsData> utilityAdvanceDetailsDataArrayList = new ArrayList<>();
    /**
     * Replaced while building each utility line, by parsing V_creditCardAdjDataXMl through
     * GeneralScreenMode.parseXML_CreditCardDetails.
     */
    ArrayList<CreditCardAdjData> creditCardAdjDataArrayList=new ArrayList<>();
    /**
     * Set only when a save-type reply reports SUCCESS. It is parsed from VOUCHERPK_ID and later
     * passed to UtilityExpenseBkgActivity.ShowResultAlert.
     */
    int V_VoucherPKId=0;
    final int TimeOut = 8000;
    /**
     * The parsed reply. It is a field because Fn_DataInFetching reads it directly instead of
     * taking it as a parameter, so it must be assigned before that method is called.
     */
    JSONObject jObject = null;
/**
 * Keeps both references. mactivity owns the progress dialog and starts new screens. The result
 * callbacks test mcontext, or in two branches mactivity, against a screen class and then cast
 * mcontext, so a cast succeeds only when mcontext really is that screen.
 */
public  UtilityUnitExpensesDetails(Context p_Context, Activity p_Activity){
    this.mcontext = p_Context;
    this.mactivity = p_Activity;

    generalScreenMode = new GeneralScreenMode(this.mcontext);
    internet_connection = new Internet_Connection(p_Context);
    webService = new WebService(this.mcontext);
}
    /**
     * Loads one voucher for viewing with the fixed action "SV". "SV" is not among the actions that
     * build the utility grid, so an empty dataset is sent. The reply then takes the full-load
     * branch of Fn_DataInFetching, which refills all detail lists. On "1001", FN_ScreenNavigation
     * receives those lists.
     */
    public void FN_CallScreenViewDetails(String p_Mode, String p_company, String p_unit, String p_voucher, String user_id, String systemDate, String p_VoucherType) {

        this.V_Mode = p_Mode;
        V_Action = "SV";
        this.V_company = p_company;
        this.V_unit = p_unit;
        this.V_VoucherNo = p_voucher;
        this.V_UserId = user_id;
        this.V_SysDate = systemDate;
        this.V_VoucherType=p_VoucherType;
        // A new task is built on each call because an AsyncTask instance can be executed only
        // once. THREAD_POOL_EXECUTOR runs it in parallel instead of queueing it behind other tasks
        // on AsyncTask's default serial executor.
        voucherView_task = new VoucherView_Task(mactivity);
        voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Entry point for save-type actions such as "I", "E", "IA", "EA", "C" or "A". The list
     * parameters are stored by reference, not copied, so the task serialises the caller's lists as
     * they stand when doInBackground runs. If a reply later clears these fields, the caller's own
     * lists are emptied too.
     */
    public void FN_CallScreenAddDetail(String p_mode, String p_Action, String p_company, String p_unit, String p_voucher, String p_VoucherAmt,
                                       String p_Invoiceno, String p_Invoicedate, String p_Expperiodfrom,
                                       String p_ExpperiodTo,String p_GstNo,String p_HsnNo,String p_LateFee, String p_LimitAmount, String p_Remarks, String p_DueDate,
                                       ArrayList<UtilityRecurringExpensesData> utilityRecurringExpensesDataArrayList,
                                       ArrayList<ArrayList<CostCenterData>> coArrayListArrayList,
                                       ArrayList<PaymentData> paymentDataArrayList,
                                       ArrayList<UserLogData> userLogDataArrayList, String p_StrDate, String p_UserId, String p_Department,
                                       String p_UtilityId, String p_ExpSubCategory, String p_ExpDescr, String p_PayToID, String p_PayToFavour, String p_Frequency, String p_VoucherDt,
                                       String p_CreditDays, String p_PaymentDate,ArrayList<UtilityAdvanceDetailsData> utilityAdvanceDetailsDataArrayList,String p_CreditCardDed,String p_OthAdvDed,String p_creditCardAdjDataXMl) {

        this.V_Mode = p_mode;
        this.V_Action = p_Action;
        this.V_Mode = p_Action;
        this.V_company = p_company;
        this.V_unit = p_unit;
        this.V_VoucherNo = p_voucher;
        this.V_VoucherAmt = p_VoucherAmt;
        this.V_Invoiceno = p_Invoiceno;
        this.V_invoicedate = p_Invoicedate;
        this.V_Expperiodfrom = p_Expperiodfrom;
        this.V_ExpperiodTo = p_ExpperiodTo;
        this.V_GSTNo=p_GstNo;
        this.V_HSNNo=p_HsnNo;
        this.V_LateFee=p_LateFee;
        this.V_LimitAmount = p_LimitAmount;
        this.V_Remarks = p_Remarks;
        this.V_DueDate = p_DueDate;
        this.utilityRecurringExpensesDataArrayList = utilityRecurringExpensesDataArrayList;
        this.coArrayListArrayList = coArrayListArrayList;
        this.paymentDataArrayList = paymentDataArrayList;
        this.userLogDataArrayList = userLogDataArrayList;
        V_StrDate = p_StrDate;
        V_UserId = p_UserId;
        V_Department = p_Department;
        V_UtilityId = p_UtilityId;
        V_ExpSubCategory = p_ExpSubCategory;
        V_ExpDescr = p_ExpDescr;
        V_PayToID = p_PayToID;
        V_PayToFavour = p_PayToFavour;
        V_Frequency = p_Frequency;
        V_VoucherDt = p_VoucherDt;
        V_CreditDays = p_CreditDays;
        V_PaymentDate = p_PaymentDate;
        this.utilityAdvanceDetailsDataArrayList=utilityAdvanceDetailsDataArrayList;
        V_CreditCardDed=p_CreditCardDed;
        V_OthAdvDed=p_OthAdvDed;
        // Raw credit-card adjustment XML. It is parsed once per utility line while the request is
        // built, and only entries marked as checked are sent.
        V_creditCardAdjDataXMl=p_creditCardAdjDataXMl;
        voucherView_task = new VoucherView_Task(mactivity);
        voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Lighter entry point that sets only header-level fields and leaves all lists as they are.
     * Replies are parsed specially for "AF", whose rows are appended to
     * utilityAdvanceDetailsDataArrayList, and for "FS", whose rows are appended to
     * utilityDetailDataList. Any other action follows the save or full-load parsing.
     */
    public void FN_FetchUtilityData(String p_mode, String p_Action, String p_company, String p_unit, String p_Remarks, String p_voucher, String p_VoucherAmt, String p_voucherdt, String p_UserId) {
        this.V_Mode = p_mode;
        this.V_Action = p_Action;
        this.V_company = p_company;
        this.V_unit = p_unit;
        this.V_VoucherNo = p_voucher;
        this.V_Remarks = p_Remarks;
        this.V_VoucherAmt = p_VoucherAmt;
        this.V_VoucherDt = p_voucherdt;
        this.V_UserId = p_UserId;
        voucherView_task = new VoucherView_Task(mactivity);
        voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Creates a new modal dialog each time and stores it in progressDialog, so onTaskCompleted
     * dismisses only the most recent one. Neither the back key nor a touch outside can close it,
     * which keeps the screen blocked until the reply is handled.
     */
    public void FN_Dialog(String p_Message) {
        Log.e("Step1", "============");
        progressDialog = new ProgressDialog(mactivity);
        progressDialog.setMessage(p_Message.toString());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Called on the UI thread from onPostExecute with the list built by FN_UtilityExpRecuDet.
     * Element 0 is "1001" for success, "1002" for a server-side refusal (with the text in element
     * 1), or any other string, which is shown as an error. An empty list means no branch produced
     * a result, and a generic "Error" is shown.
     */
    public void onTaskCompleted(ArrayList<String> result) {
        // Nothing is dismissed or reported once the current task has been cancelled. The check is
        // made on voucherView_task, which always points to the task started most recently.
        if (!voucherView_task.isCancelled()) {
            Log.e("Error 2", result.toString());
            if (result.size() > 0) {
                // The catch blocks store e.toString(), which begins with the exception's class
                // name. A stored value such as "java.net.SocketTimeoutException: timeout"
                // therefore contains the searched text and is reported as a time-out instead of
                // being shown raw.
                if (result.get(0).toString().contains("SocketTimeoutException")) {
                    Log.e("Message", result.get(0).toString());

                    // onPreExecute shows no dialog for "FS". progressDialog may then be null or
                    // belong to an earlier call, so it is dismissed only for other actions. The
                    // same guard is repeated in every branch below.
                    if (!(V_Action.toUpperCase()).equals("FS")) {
                        progressDialog.dismiss();
                    }
                    // The first matching screen class receives the message, so the order of these
                    // checks matters. For example, UtilityDetailActivity and
                    // ApprovalCountDetailDataActivity are tested through mactivity, but mcontext
                    // is what gets cast.
                    if (mcontext instanceof commonapprovalActivity) {
                        ((commonapprovalActivity) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    } else if (mcontext instanceof UtilityExpenseBkgActivity) {
                        ((UtilityExpenseBkgActivity) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    } else if (mactivity instanceof UtilityDetailActivity) {
                        // Errors from an "FS" lookup go to FN_ErrorMessage. Every other action on
                        // UtilityDetailActivity reports through FN_ErrorMessageSnackBar.
                        if (V_Action.toUpperCase().equals("FS")) {
                            ((UtilityDetailActivity) mcontext).FN_ErrorMessage("Request Time Out.Try Again...");
                        } else {
                            ((UtilityDetailActivity) mcontext).FN_ErrorMessageSnackBar("Request Time Out.Try Again...");
                        }

                    } else if ((mactivity instanceof ApprovalCountDetailDataActivity)) {
                        ((ApprovalCountDetailDataActivity) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }
                    else if (mcontext instanceof UploladDocForVoucher) {
                        ((UploladDocForVoucher) mcontext).FN_OnErrorCallback("Request Time Out.Try Again...");
                    }
                    else if (mcontext instanceof Dashboard_360_View) {
                        ((Dashboard_360_View) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }
                } else if (result.get(0).toString().equals("1001")) {
                    if (!(V_Action.toUpperCase()).equals("FS")) {
                        progressDialog.dismiss();
                    }
                    // Success of action "A" does not navigate. UploladDocForVoucher gets
                    // Dialog_forMessage, and any other context is cast to UtilityDetailActivity.
                    // That screen receives V_VoucherNo, which Fn_DataInFetching has just replaced
                    // with the VOUCHERNO from the reply.
                    if (V_Action.toUpperCase().equals("A")) {
                        if (mcontext instanceof UploladDocForVoucher) {
                            ((UploladDocForVoucher) mcontext).Dialog_forMessage();
                        } else {
                            ((UtilityDetailActivity) mcontext).showSuccessApproved(V_VoucherNo);
                        }
                    } else {
                        // Every other successful action, "FS", "AF" and "SV" included, continues
                        // through FN_ScreenNavigation using the lists the reply has just filled.
                        FN_ScreenNavigation();
                    }

                } else if (result.get(0).toString().equals("1002")) {
                    // Both FN_UtilityExpRecuDet and Fn_DataInFetching always add the server's
                    // message right after "1002", so element 1 exists here.
                    Log.e("Message", result.get(1).toString());
                    if (!(V_Action.toUpperCase()).equals("FS")) {
                        progressDialog.dismiss();
                    }
                    if (mcontext instanceof commonapprovalActivity) {
                        ((commonapprovalActivity) mcontext).FN_ErrorMesg(result.get(1).toString());
                    } else if (mcontext instanceof UtilityExpenseBkgActivity) {
                        ((UtilityExpenseBkgActivity) mcontext).FN_ErrorMesg(result.get(1).toString());
                    } else if (mactivity instanceof UtilityDetailActivity) {
                        if (V_Action.toUpperCase().equals("FS")) {
                            ((UtilityDetailActivity) mcontext).FN_ErrorMessage(result.get(1).toString());
                        } else {
                            ((UtilityDetailActivity) mcontext).FN_ErrorMessageSnackBar(result.get(1).toString());
                        }

                    } else if ((mactivity instanceof ApprovalCountDetailDataActivity)) {
                        ((ApprovalCountDetailDataActivity) mcontext).FN_ErrorMesg(result.get(1).toString());
                    }
                    else if (mcontext instanceof UploladDocForVoucher) {
                        ((UploladDocForVoucher) mcontext).FN_OnErrorCallback(result.get(1).toString());
                    }
                    else if (mcontext instanceof Dashboard_360_View) {
                        ((Dashboard_360_View) mcontext).FN_ErrorMesg(result.get(1).toString());
                    }
                } else {
                    // Reached for any first element other than "1001", "1002" or a time-out, which
                    // in practice is a caught exception's text such as a JSONException or a
                    // NumberFormatException. The text is shown unchanged.
                    Log.e("Message", result.get(0).toString());
                    if (!(V_Action.toUpperCase()).equals("FS")) {
                        progressDialog.dismiss();
                    }

                    if (mcontext instanceof commonapprovalActivity) {
                        ((commonapprovalActivity) mcontext).FN_ErrorMesg(result.get(0).toString());
                    } else if (mcontext instanceof UtilityExpenseBkgActivity) {
                        ((UtilityExpenseBkgActivity) mcontext).FN_ErrorMesg(result.get(0).toString());
                    } else if (mactivity instanceof UtilityDetailActivity) {
                        if (V_Action.toUpperCase().equals("FS")) {
                            ((UtilityDetailActivity) mcontext).FN_ErrorMessage(result.get(0).toString());
                        } else {
                            ((UtilityDetailActivity) mcontext).FN_ErrorMessageSnackBar(result.get(0).toString());
                        }
                    } else if ((mactivity instanceof ApprovalCountDetailDataActivity)) {
                        ((ApprovalCountDetailDataActivity) mcontext).FN_ErrorMesg(result.get(0).toString());
                    }
                    else if (mcontext instanceof UploladDocForVoucher) {
                        ((UploladDocForVoucher) mcontext).FN_OnErrorCallback(result.get(0).toString());
                    }
                    else if (mcontext instanceof Dashboard_360_View) {
                        ((Dashboard_360_View) mcontext).FN_ErrorMesg(result.get(0).toString());
                    }
                }
            } else {
                // An empty result arises, for example, when a save reply's REMARKS is neither
                // "SUCCESS" nor "1002". It also arises when a non-si/af reply has an empty TABLE0
                // and no TABLE1, or when the reply object itself is empty for an action other than
                // "si" or "af".
                if (!(V_Action.toUpperCase()).equals("FS")) {
                    progressDialog.dismiss();
                }
                if (mcontext instanceof commonapprovalActivity) {
                    ((commonapprovalActivity) mcontext).FN_ErrorMesg("Error");
                } else if (mcontext instanceof UtilityExpenseBkgActivity) {
                    ((UtilityExpenseBkgActivity) mcontext).FN_ErrorMesg("Error");
                } else if (mactivity instanceof UtilityDetailActivity) {
                    if (V_Action.toUpperCase().equals("FS")) {
                        ((UtilityDetailActivity) mcontext).FN_ErrorMessage("Error");
                    } else {
                        ((UtilityDetailActivity) mcontext).FN_ErrorMessageSnackBar("Error");
                    }
                } else if ((mactivity instanceof ApprovalCountDetailDataActivity)) {
                    ((ApprovalCountDetailDataActivity) mcontext).FN_ErrorMesg("Error");
                }
                else if (mcontext instanceof Dashboard_360_View) {
                    ((Dashboard_360_View) mcontext).FN_ErrorMesg("Error");
                }

            }

        }
    }

    /**
     * Chooses the next step from the screen type, then from V_Mode or V_Action, and hands it the
     * lists that Fn_DataInFetching filled. ArrayList extras go through Intent's Serializable
     * overload, so the receiving screen gets copies rather than these list objects.
     */
    public void FN_ScreenNavigation() {
        if(mcontext instanceof commonapprovalActivity){
            // V_Mode is compared in upper case, so "ExpensesDet" matches too. Only "EXPENSESDET"
            // opens UtilityExpenseBkgActivity from commonapprovalActivity.
            if(V_Mode.toUpperCase().equals("EXPENSESDET")){
                Intent intent = new Intent(mactivity, UtilityExpenseBkgActivity.class);
                intent.putExtra("MenuName", "Recurring Expense");
                intent.putExtra("Mode", "view");
                intent.putExtra("FromScreen", "Approve");
                intent.putExtra("Unit", V_unit);
                intent.putExtra("VoucherNo", V_VoucherNo);
                intent.putExtra("VoucherType", V_VoucherType);
                intent.putExtra("Company", V_company);
                intent.putExtra("UserId", V_UserId);
                // Header, Expense, PayDet, UserDet, Vendor, ScanDet, Advance and PayMode are the
                // keys under which the full-load lists are handed over. The receiving screen must
                // read them by these exact names.
                intent.putExtra("Header",utilityRecurringBookingDataArrayList);
                intent.putExtra("Expense",utilityRecurringExpensesDataArrayList);
                intent.putExtra("PayDet",paymentDataArrayList);
                intent.putExtra("UserDet",userLogDataArrayList);
                intent.putExtra("Vendor",utilityVendorDataArrayList);
                intent.putExtra("ScanDet",scanFileDataArrayList);
                intent.putExtra("Advance",utilityAdvanceDetailsDataArrayList);
                intent.putExtra("PayMode",payModeDataArrayList);
                mactivity.startActivity(intent);
            }else if(V_Mode.toUpperCase().equals("CATEGORYEXP")){
                Log.e("tested","==================");
            }
        }
        else if(mcontext instanceof ApprovalCountDetailDataActivity){
            // Unlike the commonapprovalActivity branch, this branch ignores V_Mode and always
            // opens the voucher view with the same extras.
            Intent intent = new Intent(mactivity, UtilityExpenseBkgActivity.class);
            intent.putExtra("MenuName", "Recurring Expense");
            intent.putExtra("Mode", "view");
            intent.putExtra("FromScreen", "Approve");
            intent.putExtra("Unit", V_unit);
            intent.putExtra("VoucherNo", V_VoucherNo);
            intent.putExtra("VoucherType", V_VoucherType);
            intent.putExtra("Company", V_company);
            intent.putExtra("UserId", V_UserId);
            intent.putExtra("Header",utilityRecurringBookingDataArrayList);
            intent.putExtra("Expense",utilityRecurringExpensesDataArrayList);
            intent.putExtra("PayDet",paymentDataArrayList);
            intent.putExtra("UserDet",userLogDataArrayList);
            intent.putExtra("Vendor",utilityVendorDataArrayList);
            intent.putExtra("ScanDet",scanFileDataArrayList);
            intent.putExtra("Advance",utilityAdvanceDetailsDataArrayList);
            intent.putExtra("PayMode",payModeDataArrayList);
            mactivity.startActivity(intent);
        }
        else if(mcontext instanceof UtilityExpenseBkgActivity){
            // An exact, case-sensitive comparison. Only "AF" shows the freshly appended advance
            // rows through FN_ShowAdvanceDetails. Any other action gets the success alert.
            if(V_Action.equals("AF")){
                Intent intent=new Intent(mcontext,UtilityExpenseBkgActivity.class);
                intent.putExtra("PayMode",payModeDataArrayList);
                ((UtilityExpenseBkgActivity)mcontext).FN_ShowAdvanceDetails(utilityAdvanceDetailsDataArrayList);
            }
            else {
                ((UtilityExpenseBkgActivity) mcontext).ShowResultAlert(V_VoucherNo, "Success", V_Action,V_VoucherPKId);
            }
        }
        else if(mcontext instanceof UtilityDetailActivity){
            // Compared in lower case, while Fn_DataInFetching fills utilityDetailDataList only for
            // the exact string "FS". A lower-case "fs" would therefore reach DisplayUtilityData
            // with no rows added.
            if(V_Action.toLowerCase().equals("fs")){
                ((UtilityDetailActivity) mcontext).DisplayUtilityData(utilityDetailDataList);
            }
            else{
                ((UtilityDetailActivity)mcontext).ScreenNavigation(V_Mode,V_unit,V_VoucherNo,V_VoucherType,utilityRecurringBookingDataArrayList,
                        utilityRecurringExpensesDataArrayList,paymentDataArrayList,userLogDataArrayList,utilityVendorDataArrayList,
                        scanFileDataArrayList,utilityAdvanceDetailsDataArrayList,payModeDataArrayList);
            }
        }
    }

    /**
     * Runs on the task's background thread. It builds three XML strings, posts them with the
     * scalar fields, and turns the reply into the result list. doInBackground passes the expense
     * rows into the parameter named coArrayListArrayList and the nested cost-centre lists into the
     * one named utilityRecurringExpensesDataArrayList, and the body uses each name with that
     * meaning. Any exception ends in the catch with its text as the only element.
     */
    public ArrayList<String> FN_UtilityExpRecuDet(String p_Action, String p_company, String p_unit, String p_voucher, String p_VoucherAmt, String p_Invoiceno,
                                             String p_Invoicedate, String p_Expperiodfrom,  String p_ExpperiodTo, String p_GstNo,String p_HsnNo,
                                             String p_LateFee, String p_LimitAmount, String p_Remarks, String p_DueDate,
                                             ArrayList<UtilityRecurringExpensesData> coArrayListArrayList, ArrayList<ArrayList<CostCenterData>> utilityRecurringExpensesDataArrayList, ArrayList<PaymentData> paymentDataArrayList, ArrayList<UserLogData> userLogDataArrayList, String p_StrDate, String p_UserId, String p_Department,
                                             String p_UtilityId, String p_ExpSubCategory, String p_ExpDescr, String p_PayToID, String p_PayToFavour, String p_Frequency, String p_VoucherDt,
                                             String p_CreditDays, String p_PaymentDate,ArrayList<UtilityAdvanceDetailsData> utilityAdvanceDetailsDataArrayList,String p_CreditCardDed,String p_OthAdvDed,String p_creditCardAdjDataXMl) {
        // Appended to GeneralScreenMode.SOAP_ADDRESS to form the service URL used below.
        String Methodname1 = "MB_ExpRecurringBooking";
        ArrayList<String> message = new ArrayList<>();
        StringBuilder sb1 = new StringBuilder(); // for UtilityRecurringExpensesData
        StringBuilder sb2 = new StringBuilder(); // for PaymentData
        // Advance-adjustment XML. It is always wrapped in a Dataset element further down, even
        // when no row is selected.
        StringBuilder sb3 = new StringBuilder();
        sb3.append("");
        try {
            // The utility grid is filled only for "I", "E", "IA" or "EA" (in any case) and only
            // when at least one expense row exists. Other actions, "C", "A", "SV", "AF" and "FS"
            // among them, send "<Dataset></Dataset>".
            if (coArrayListArrayList.size() > 0 && (p_Action.toUpperCase().equals("I") || p_Action.toUpperCase().equals("E") || p_Action.toUpperCase().equals("IA") || p_Action.toUpperCase().equals("EA"))) {
                sb1.append("<Dataset>");
                for(int i=0;i<coArrayListArrayList.size();i++) {
                    UtilityRecurringExpensesData utilityRecurringExpensesData = coArrayListArrayList.get(i);
                    sb1.append("<UtilityDetails>");
                    sb1.append("<Select>");
                    // Each line is sent with Select set to "N", whatever the row holds.
                    sb1.append("N");
                    sb1.append("</Select>");
                    sb1.append("<UtilityId>");
                    sb1.append(utilityRecurringExpensesData.getV_UtilityId());
                    sb1.append("</UtilityId>");
                    sb1.append("<UtilityIdentificationNo>");
                    sb1.append(utilityRecurringExpensesData.getV_UtlIdentificationNo());
                    sb1.append("</UtilityIdentificationNo>");
                    sb1.append("<Frequency>");
                    sb1.append(utilityRecurringExpensesData.getV_Frequency());
                    sb1.append("</Frequency>");
                    sb1.append("<UnitConsumed>");
                    sb1.append(utilityRecurringExpensesData.getV_UnitConsumed());
                    sb1.append("</UnitConsumed>");
                    sb1.append("<Amount>");
                    sb1.append(utilityRecurringExpensesData.getV_Amount());
                    sb1.append("</Amount>");
                    sb1.append("<Addition>");
                    sb1.append(coArrayListArrayList.get(i).getV_Addition());
                    sb1.append("</Addition>");
                    sb1.append("<Deduction>");
                    sb1.append(coArrayListArrayList.get(i).getV_Deduction());
                    sb1.append("</Deduction>");
                    sb1.append("<Pk_Id>");
                    sb1.append(coArrayListArrayList.get(i).getV_PkId());
                    sb1.append("</Pk_Id>");

                    sb1.append("<Amt>");
                    sb1.append(utilityRecurringExpensesData.getV_NetPayable());
                    sb1.append("</Amt>");
                    sb1.append("<Hiddenxml>");
                    // Cost-centre lists are matched to a line by utility id. For example, with
                    // lines for "U1" and "U2" and inner lists [[a(U1), b(U1)], [c(U2)]], the "U1"
                    // line gets one CostCenter block with two Table entries and one Table1, and
                    // the "U2" line gets a block with one entry.
                    String Header= utilityRecurringExpensesData.getV_UtilityId();
                    for (ArrayList<CostCenterData> lists : utilityRecurringExpensesDataArrayList) {
                        // An empty inner list is skipped before get(0) is called. A line whose id
                        // matches no inner list gets an empty Hiddenxml element, and two inner
                        // lists with the same id give that line two CostCenter blocks.
                        if (lists.size() != 0 && lists.get(0).getV_UtilityId().equals(Header)) {
                            sb1.append("<CostCenter>");
                            if(lists.get(0).getV_UtilityId().equals(Header)) {
                                for (CostCenterData costCenterData1 : lists) {
                                    sb1.append("<Table>");
                                    sb1.append("<Unit>");
                                    sb1.append(costCenterData1.getV_Unit());
                                    sb1.append("</Unit>");
                                    sb1.append("<Amount>");
                                    sb1.append(costCenterData1.getV_Amount());
                                    sb1.append("</Amount>");
                                    sb1.append("<UtilityId>");
                                    sb1.append(costCenterData1.getV_UtilityId());
                                    sb1.append("</UtilityId>");

                                    sb1.append("<Percentage>");
                                    sb1.append(costCenterData1.getV_Percentage());
                                    sb1.append("</Percentage>");
                                    sb1.append("<pk_id>");
                                    sb1.append(costCenterData1.getV_PK_Id());
                                    sb1.append("</pk_id>");
                                    sb1.append("<GSTIN_Number>");
                                    sb1.append(costCenterData1.getV_GSTIN_Number());
                                    sb1.append("</GSTIN_Number>");
                                    sb1.append("<HSNNo>");
                                    sb1.append(costCenterData1.getV_HSNNo());
                                    sb1.append("</HSNNo>");
                                    sb1.append("<PayToID>");
                                    sb1.append(costCenterData1.getV_PayToID());
                                    sb1.append("</PayToID>");
                                    sb1.append("<GSTPercent>");
                                    sb1.append(costCenterData1.getV_GSTPercent());
                                    sb1.append("</GSTPercent>");
                                    sb1.append("<GSTAmount>");
                                    sb1.append(costCenterData1.getV_GSTAmount());
                                    sb1.append("</GSTAmount>");
                                    sb1.append("<CGSTPercent>");
                                    sb1.append(costCenterData1.getV_CGSTPercent());
                                    sb1.append("</CGSTPercent>");
                                    sb1.append("<CGSTAmount>");
                                    sb1.append(costCenterData1.getV_CGSTAmount());
                                    sb1.append("</CGSTAmount>");
                                    sb1.append("<SGST_UGSTPercent>");
                                    sb1.append(costCenterData1.getV_SGST_UGSTPercent());
                                    sb1.append("</SGST_UGSTPercent>");
                                    sb1.append("<SGST_UGSTAmount>");
                                    sb1.append(costCenterData1.getV_SGST_UGSTAmount());
                                    sb1.append("</SGST_UGSTAmount>");
                                    sb1.append("<IGSTPercent>");
                                    sb1.append(costCenterData1.getV_IGSTPercent());
                                    sb1.append("</IGSTPercent>");
                                    sb1.append("<IGSTAmount>");
                                    sb1.append(costCenterData1.getV_IGSTAmount());
                                    sb1.append("</IGSTAmount>");
                                    sb1.append("<CESSPercent>");
                                    sb1.append(costCenterData1.getV_CESSPercent());
                                    sb1.append("</CESSPercent>");
                                    sb1.append("<CESSAmount>");
                                    sb1.append(costCenterData1.getV_CESSAmount());
                                    sb1.append("</CESSAmount>");
                                    sb1.append("<Addition>");
                                    sb1.append(costCenterData1.getV_Addition());
                                    sb1.append("</Addition>");
                                    sb1.append("<Deduction>");
                                    sb1.append(costCenterData1.getV_Deduction());
                                    sb1.append("</Deduction>");
                                    sb1.append("<Total>");
                                    sb1.append(costCenterData1.getV_Total());
                                    sb1.append("</Total>");
                                    sb1.append("<RCMApplicable>");
                                    sb1.append(costCenterData1.getV_RCMApplicable());
                                    sb1.append("</RCMApplicable>");
                                    sb1.append("</Table>");
                                }
                            }
                            // Table1
                            sb1.append("<Table1>");
                            // Table1 repeats the line's own totals: amount, GST, addition,
                            // deduction and net payable, once per CostCenter block.
                            sb1.append("<PrevAmount>");
                            sb1.append(coArrayListArrayList.get(i).getV_Amount());
                            sb1.append("</PrevAmount>");
                            sb1.append("<TotalGSTAmt>");
                            sb1.append(coArrayListArrayList.get(i).getV_GSTAmount());
                            sb1.append("</TotalGSTAmt>");
                            sb1.append("<Addition>");
                            sb1.append(coArrayListArrayList.get(i).getV_Addition());
                            sb1.append("</Addition>");
                            sb1.append("<Deduction>");
                            sb1.append(coArrayListArrayList.get(i).getV_Deduction());
                            sb1.append("</Deduction>");
                            sb1.append("<TotalAmt>");
                            sb1.append(coArrayListArrayList.get(i).getV_NetPayable());
                            sb1.append("</TotalAmt>");
                            sb1.append("</Table1>");
                            sb1.append("</CostCenter>");
                        }
                    }
                    sb1.append("</Hiddenxml>");
                    sb1.append("<CostCenterBasedOn>");
                    sb1.append(coArrayListArrayList.get(i).getV_CostCenterBasedOn());
                    sb1.append("</CostCenterBasedOn>");
                    sb1.append("<OnChangeAmt>");
                    // OnChangeAmt is always sent empty.
                    sb1.append("");
                    sb1.append("</OnChangeAmt>");
                    sb1.append("<OnCstCntrChngFlag>");
                    sb1.append(coArrayListArrayList.get(i).getV_OnCstCntrChngFlag());
                    sb1.append("</OnCstCntrChngFlag>");
                    sb1.append("<GSTAmount>");
                    sb1.append(coArrayListArrayList.get(i).getV_GSTAmount());
                    sb1.append("</GSTAmount>");
                    sb1.append("<NetPayable>");
                    sb1.append(coArrayListArrayList.get(i).getV_NetPayable());
                    sb1.append("</NetPayable>");
                    sb1.append("<CreditCardAdjAmount>");
                    sb1.append(coArrayListArrayList.get(i).getV_CreditCardAdjAmount());
                    sb1.append("</CreditCardAdjAmount>");

                    // Parsing happens inside the line loop, so each UtilityDetails element gets
                    // its own copy of the same credit-card block built from the one input string.
                    // The parsed list replaces the field each time.
                    Log.e("creditCardAd",String.valueOf((creditCardAdjDataArrayList=generalScreenMode.parseXML_CreditCardDetails(p_creditCardAdjDataXMl.toString())).size()));
                    if (creditCardAdjDataArrayList.size()>0) {
                        sb1.append("<CrdtcrdXml><Dataset>");
                        for (int i5 = 0; i5 < creditCardAdjDataArrayList.size(); i5++) {
                            CreditCardAdjData creditCardAdjData = creditCardAdjDataArrayList.get(i5);
                            // Only checked entries are written. For example, three parsed entries
                            // with two checked give two Table elements, and none checked gives an
                            // empty "<Dataset></Dataset>" inside CrdtcrdXml.
                            if (creditCardAdjData.isV_Chk()) {
                                sb1.append("<Table>");
                                sb1.append("<chk>");
                                sb1.append("Y");
                                sb1.append("</chk>");
                                sb1.append("<CompShrtDescr>");
                                sb1.append(creditCardAdjData.getV_Company());
                                sb1.append("</CompShrtDescr>");
                                sb1.append("<Empcode>");
                                sb1.append(creditCardAdjData.getV_EmpCode());
                                sb1.append("</Empcode>");
                                sb1.append("<CreditCardNumber>");
                                sb1.append((creditCardAdjData.getV_CreditCardNum()));
                                sb1.append("</CreditCardNumber>");
                                sb1.append("<PostingDate>");
                                sb1.append((creditCardAdjData.getV_PostingDate()));
                                sb1.append("</PostingDate>");
                                sb1.append("<TranDate>");
                                sb1.append((creditCardAdjData.getV_TranDate()));
                                sb1.append("</TranDate>");
                                sb1.append("<Supplier>");
                                // Supplier and Remarks pass through TextUtils.htmlEncode, so
                                // characters such as & or < in free text do not break the XML. The
                                // other values are appended as they are.
                                sb1.append(TextUtils.htmlEncode(String.valueOf(creditCardAdjData.getV_Supplier())));
                                sb1.append("</Supplier>");
                                sb1.append("<Amount>");
                                sb1.append((creditCardAdjData.getV_Amount()));
                                sb1.append("</Amount>");
                                sb1.append("<AdjustedAmt>");
                                sb1.append((creditCardAdjData.getV_AdjsutedAmt()));
                                sb1.append("</AdjustedAmt>");
                                sb1.append("<BalanceAmt>");
                                sb1.append((creditCardAdjData.getV_BalanceAmt()));
                                sb1.append("</BalanceAmt>");
                                sb1.append("<curAdjustedAmount>");
                                sb1.append((creditCardAdjData.getV_CurAdjustedAmt()));
                                sb1.append("</curAdjustedAmount>");
                                sb1.append("<pk_id>");
                                sb1.append((creditCardAdjData.getV_PKId()));
                                sb1.append("</pk_id>");
                                sb1.append("<Remarks>");
                                sb1.append(TextUtils.htmlEncode(String.valueOf(creditCardAdjData.getRemarks())));
                                sb1.append("</Remarks>");

                                sb1.append("</Table>");
                            }
                        }
                        sb1.append("</Dataset></CrdtcrdXml>");
                    }
                    else {
                        // When parsing yields no entries, a single set of empty elements is
                        // written directly inside Dataset, without a Table wrapper.
                        sb1.append("<CrdtcrdXml><Dataset>");
                        sb1.append("<chk/>");
                        sb1.append("<CompShrtDescr/>");
                        sb1.append("<Empcode/>");
                        sb1.append("<CreditCardNumber/>");
                        sb1.append("<PostingDate/>");
                        sb1.append("<TranDate/>");
                        sb1.append("<Supplier/>");
                        sb1.append("<Amount/>");
                        sb1.append("<AdjustedAmt/>");
                        sb1.append("<BalanceAmt/>");
                        sb1.append("<curAdjustedAmount/>");
                        sb1.append("<pk_id/>");
                        sb1.append("</Dataset></CrdtcrdXml>");
                    }
                    sb1.append("</UtilityDetails>");
                }
                sb1.append("</Dataset>");
            } else {
                sb1.append("<Dataset></Dataset>");
            }
             sb3.append("<Dataset>");
             // Only rows whose select flag reads "true", ignoring case, are sent. Any other value,
             // such as "false" or "Y", leaves that row out, so an all-unselected list sends
             // "<Dataset></Dataset>".
             if (utilityAdvanceDetailsDataArrayList.size()>0) {
                 for(int k=0;k<utilityAdvanceDetailsDataArrayList.size();k++){
                     UtilityAdvanceDetailsData advanceDetailsData=utilityAdvanceDetailsDataArrayList.get(k);
                     if(advanceDetailsData.getV_Select().toUpperCase().equals("TRUE")) {
                         sb3.append("<Table>");
                         sb3.append("<Select>");
                         sb3.append("Y");
                         sb3.append("</Select>");
                         sb3.append("<CostCenter>");
                         sb3.append(advanceDetailsData.getV_CostCenter());
                         sb3.append("</CostCenter>");
                         sb3.append("<PONo>");
                         sb3.append(advanceDetailsData.getV_PONo());
                         sb3.append("</PONo>");
                         sb3.append("<AdvanceAmount>");
                         sb3.append(advanceDetailsData.getV_AdvanceAmount());
                         sb3.append("</AdvanceAmount>");
                         sb3.append("<AdjustedAmt>");
                         sb3.append(advanceDetailsData.getV_AdjustAmt());
                         sb3.append("</AdjustedAmt>");
                         sb3.append("<BalanceAdvance>");
                         sb3.append(advanceDetailsData.getV_BalanceAdvance());
                         sb3.append("</BalanceAdvance>");
                         sb3.append("<CurrentAdjustAmt>");
                         sb3.append(advanceDetailsData.getV_CurrentAdjAmt());
                         sb3.append("</CurrentAdjustAmt>");
                         sb3.append("<PK_ID>");
                         sb3.append(advanceDetailsData.getV_PK_ID());
                         sb3.append("</PK_ID>");
                         sb3.append("<PK_ID1>");
                         sb3.append(advanceDetailsData.getV_PK_ID1());
                         sb3.append("</PK_ID1>");
                         sb3.append("<AdvanceAgainst>");
                         sb3.append(advanceDetailsData.getV_AdvanceAgainst());
                         sb3.append("</AdvanceAgainst>");
                         sb3.append("</Table>");
                     }
                 }
                 }
            sb3.append("</Dataset>");

            // Every payment row is sent, each marked Chk "Y", with Select written as "true" by
            // StringBuilder.append(boolean). Payable location and instrument number and date are
            // always blank.
            if (paymentDataArrayList.size()>0) {
                sb2.append("<Dataset>");
                for(int i1=0;i1<paymentDataArrayList.size();i1++){
                    PaymentData paymentData=paymentDataArrayList.get(i1);
                    sb2.append("<Table>");
                    sb2.append("<Chk>");
                    sb2.append("Y");
                    sb2.append("</Chk>");
                    sb2.append("<PayPKID>");
                    sb2.append(paymentData.getPkId());
                    sb2.append("</PayPKID>");
                    sb2.append("<Select>");
                    sb2.append((true));
                    sb2.append("</Select>");
                    sb2.append("<Amount>");
                    // The amount is formatted through GeneralScreenMode.FN_DoubleToString rather
                    // than appended directly.
                    sb2.append(generalScreenMode.FN_DoubleToString(paymentData.getAmount()));
                    sb2.append("</Amount>");
                    sb2.append("<PayToID>");
                    sb2.append(paymentData.getPaytoId());
                    sb2.append("</PayToID>");
                    sb2.append("<FavouringName>");
                    // Only the favouring name is HTML-encoded among the payment values.
                    sb2.append(TextUtils.htmlEncode(String.valueOf(paymentData.getPayToName())));
                    sb2.append("</FavouringName>");
                    sb2.append("<PayMode>");
                    sb2.append(paymentData.getPaymentMode());
                    sb2.append("</PayMode>");
                    sb2.append("<AccountNo>");
                    sb2.append(paymentData.getAccountNo());
                    sb2.append("</AccountNo>");
                    sb2.append("<IFSCCode>");
                    sb2.append(paymentData.getIfscCode());
                    sb2.append("</IFSCCode>");
                    sb2.append("<BankName>");
                    sb2.append(paymentData.getBankName());
                    sb2.append("</BankName>");
                    sb2.append("<payablelocation>");
                    sb2.append("");
                    sb2.append("</payablelocation>");
                    sb2.append("<IntstrNo>");
                    sb2.append("");
                    sb2.append("</IntstrNo>");
                    sb2.append("<InstrDate>");
                    sb2.append("");
                    sb2.append("</InstrDate>");
                    sb2.append("</Table>");
                }
                sb2.append("</Dataset>");
            }else{
                // With no payments, one placeholder row with Chk "N", a zero key and amount 0 is
                // sent instead of an empty dataset.
                sb2.append("<Dataset><Table><Chk>N</Chk><PK_ID>0</PK_ID><Select>false</Select><Amount>0</Amount><PayToID /><FavouringName /><PayMode /><AccountNo /><IFSCCode /><BankName /><payablelocation /><IntstrNo /><InstrDate /></Table></Dataset>");
            }

            // Keys of the JSON body sent to the service. Free-text scalars such as P_Remarks are
            // put as plain JSON strings, so JSONObject handles their escaping. The three XML
            // strings built above travel as string values.
            JSONObject request_newlyaddrecord_mb = new JSONObject();
            request_newlyaddrecord_mb.put("P_Action",p_Action);
            request_newlyaddrecord_mb.put("P_Company",p_company);
            request_newlyaddrecord_mb.put("P_Unit",p_unit);
            request_newlyaddrecord_mb.put("P_VoucherNo",p_voucher);
            request_newlyaddrecord_mb.put("P_Invoiceno",p_Invoiceno);
            request_newlyaddrecord_mb.put("P_VoucherAmount",p_VoucherAmt);
            request_newlyaddrecord_mb.put("P_Invoicedate",p_Invoicedate);
            // empty period dates are sent as null
            request_newlyaddrecord_mb.put("P_Expperiodfrom", p_Expperiodfrom.equals("") ? null : p_Expperiodfrom);
            // Android's JSONObject.put removes the key when the value is null, so an empty period
            // date leaves that key out of the body entirely.
            request_newlyaddrecord_mb.put("P_Expperiodto", p_ExpperiodTo.equals("") ? null : p_ExpperiodTo);
            request_newlyaddrecord_mb.put("P_LimitAmount",p_LimitAmount);
            request_newlyaddrecord_mb.put("P_Remarks",p_Remarks);
            request_newlyaddrecord_mb.put("P_DueDate",p_DueDate);
            request_newlyaddrecord_mb.put("P_UtilityGridXml",sb1.toString());
            request_newlyaddrecord_mb.put("P_PaymentGridXml",sb2.toString());
            // The user log is never serialised from userLogDataArrayList. A fixed record with
            // empty elements is sent, and P_Role is always empty.
            request_newlyaddrecord_mb.put("P_UserLogXml", "<Dataset><Table><Action /><UserID /><UserName /><Role /><Date /><Remarks /><Designation /></Table></Dataset>");
            request_newlyaddrecord_mb.put("P_StrDate",p_StrDate);
            request_newlyaddrecord_mb.put("P_UserId",p_UserId);
            request_newlyaddrecord_mb.put("P_Role","");
            request_newlyaddrecord_mb.put("P_Department",p_Department);
            request_newlyaddrecord_mb.put("P_UtilityId",p_UtilityId);
            request_newlyaddrecord_mb.put("P_ExpSubCategory",p_ExpSubCategory);
            request_newlyaddrecord_mb.put("P_ExpDescr",p_ExpDescr);
            request_newlyaddrecord_mb.put("P_PayToID",p_PayToID);
            request_newlyaddrecord_mb.put("P_PayToFavour",p_PayToFavour);
            request_newlyaddrecord_mb.put("P_Frequency",p_Frequency);
            request_newlyaddrecord_mb.put("P_VoucherDt",p_VoucherDt);
            request_newlyaddrecord_mb.put("P_CreditDays",p_CreditDays);
            request_newlyaddrecord_mb.put("P_PaymentDate",p_PaymentDate);
            request_newlyaddrecord_mb.put("P_GSTNo",p_GstNo);
            request_newlyaddrecord_mb.put("P_HSNNo",p_HsnNo);
            // An empty late fee is sent as "0", so the service always receives a number-like value
            // for it.
            request_newlyaddrecord_mb.put("P_LateFee",p_LateFee.equals("") ? "0" : p_LateFee);
            request_newlyaddrecord_mb.put("P_AdvXml",sb3.toString());
            request_newlyaddrecord_mb.put("P_CreditCardDed",p_CreditCardDed);
            request_newlyaddrecord_mb.put("P_OthAdvDed",p_OthAdvDed);
            // A blocking network call, which is why this method runs in doInBackground. The
            // returned string must be a JSON object, or the next line throws and the catch reports
            // the parse error.
            String jsonStringData = webService.FN_GetDataFromService(GeneralScreenMode.SOAP_ADDRESS + Methodname1, request_newlyaddrecord_mb.toString());

            // Assigned to the field before any call to Fn_DataInFetching, which reads jObject
            // instead of receiving it.
            jObject=new JSONObject(jsonStringData);
            if (jObject.length() > 0) {
                // TABLE0 is required for any non-empty reply. getJSONArray throws if it is
                // missing, and the exception text becomes the result.
                JSONArray jsonArray = jObject.getJSONArray("TABLE0");
                // For "si", a reply holding only TABLE0 counts as plain success. With more tables
                // it goes to Fn_DataInFetching. "si" is not a save, "FS" or "AF" action there, so
                // it takes the full-load branch that refills every detail list.
                if (p_Action.toLowerCase().equals("si")) {
                    if (jObject.length() > 1) {
                        message = Fn_DataInFetching(p_Action);
                    } else {
                        message.add("1001");
                    }
                } else if (p_Action.toLowerCase().equals("af")) {
                    // Always true here because the outer check already required a non-empty reply,
                    // so "AF" always parses through Fn_DataInFetching.
                    if(jObject.length() >0) {
                        message = Fn_DataInFetching(p_Action);
                    } else {
                        message.add("1001");
                    }
                } else {

                // For save and load actions, a first TABLE0 row with RESULT "1002" is a refusal
                // carrying MESSAGE. Any other first row is handed to Fn_DataInFetching.
                if (jsonArray.length() > 0) {
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    if (jsonObject.has("RESULT")) {
                        if (jsonObject.getString("RESULT").toString().equals("1002")) {
                            message.add("1002");
                            message.add(jsonObject.getString("MESSAGE"));
                        } else {
                            message = Fn_DataInFetching(p_Action);
                        }
                    } else {
                        message = Fn_DataInFetching(p_Action);
                    }

                }else{
                    // With an empty TABLE0, only TABLE1 can explain the outcome. A "1002" RESULT
                    // there passes its MESSAGE on, and anything else becomes "No Record Found...".
                    // When TABLE1 is absent, the result stays empty and onTaskCompleted shows
                    // "Error".
                    if (jObject.has("TABLE1")) {
                    JSONArray  jsonArray1 = jObject.getJSONArray("TABLE1");
                        JSONObject jsonObject = null;
                        if (jsonArray1.length() > 0) {
                            jsonObject = jsonArray1.getJSONObject(0);
                        }
                        if (jsonObject.has("RESULT")) {
                            if (((jsonObject.getString("RESULT")).toString()).equals("1002")) {
                                message.add("1002");
                                message.add(jsonObject.getString("MESSAGE"));
                            } else {
                                message.add("1002");
                                message.add("No Record Found...");
                            }
                        } else {
                            message.add("1002");
                            message.add("No Record Found...");
                        }
                    }

                }
            }
            } else {
                // An empty reply object is success only for "si" and "af". Every other action
                // returns an empty list.
                if (p_Action.toLowerCase().equals("si")) {
                    message.add("1001");
                }
                if (p_Action.toLowerCase().equals("af")) {
                    message.add("1001");
                }
            }
        } catch (Exception e) {
            Log.e("======", "Step3");
            Log.e("error", e.toString());
            // Stored as e.toString(), so the class name stays in the text for the time-out check
            // in onTaskCompleted.
            message.add(e.toString());
            return message;
        }
        Log.e("======", "Step2");
        return message;
    }

    /**
     * Turns the reply in jObject into data for the action just sent. Save actions yield the new
     * voucher number and key. "FS" and "AF" append rows. Every other action clears and refills all
     * detail lists. It returns the same "1001"/"1002" codes as its caller, and any exception
     * becomes the only element.
     */
    public ArrayList<String> Fn_DataInFetching(String action) {
        ArrayList<String> message = new ArrayList<>();
        try {

            String P_Action = action;
            Log.e("P_action", P_Action);
            JSONArray jsonArray = jObject.getJSONArray("TABLE0");
            if (jObject.length() > 0) {
                // Save and approval actions read only the first TABLE0 row, either its REMARKS or
                // its RESULT key. Case is ignored.
                if (P_Action.toUpperCase().equals("I") || P_Action.toUpperCase().equals("E") || P_Action.toUpperCase().equals("IA") ||
                        P_Action.toUpperCase().equals("EA") || P_Action.toUpperCase().equals("C") || P_Action.toUpperCase().equals("A")) {
                    JSONObject jObject1 = jsonArray.getJSONObject(0);
                    if (jObject1.has("REMARKS")) {
                        // On success, V_VoucherNo is replaced by the server's number for the
                        // callbacks to show. Integer.parseInt throws when VOUCHERPK_ID is not an
                        // integer, which turns the whole result into the exception text even
                        // though the voucher number was already updated.
                        if (jObject1.getString("REMARKS").toUpperCase().equals("SUCCESS")) {
                            V_VoucherNo = jObject1.getString("VOUCHERNO");
                            V_VoucherPKId=Integer.parseInt(jObject1.getString("VOUCHERPK_ID"));
                            message.add("1001");
                        } else if (jObject1.getString("REMARKS").toLowerCase().equals("1002")) {
                            message.add("1002");
                            message.add(jObject1.getString("MESSAGE"));
                        }

                    } else if (jObject1.has("RESULT")) {
                        if (jObject1.getString("RESULT").toUpperCase().equals("SUCCESS")) {
                            V_VoucherNo = jObject1.getString("VOUCHERNO");
                            V_VoucherPKId=Integer.parseInt(jObject1.getString("VOUCHERPK_ID"));
                            message.add("1001");
                        } else if (jObject1.getString("RESULT").toLowerCase().equals("1002")) {
                            message.add("1002");
                            message.add(jObject1.getString("MESSAGE"));
                        }
                    } else {
                        // When neither REMARKS nor RESULT is present, MESSAGE must be present, or
                        // getString throws and the exception text is reported instead.
                        message.add("1002");
                        message.add(jObject1.getString("MESSAGE"));
                    }

                }  else if (P_Action.equals("FS")) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObject1 = jsonArray.getJSONObject(i);
                        if (jObject1.has("VOUCHERNO")) {
                            String voucherNo = jObject1.getString("VOUCHERNO");
                            String voucherAmt = jObject1.getString("VOUCHERAMOUNT");
                            String invoiceNo = jObject1.getString("INVOICENO");
                            String invoiceDate = jObject1.getString("INVOICEDATE");
                            String expPeriodFrom = jObject1.getString("EXPPERIODFROM");
                            String expPeriodTo = jObject1.getString("EXPPERIODTO");
                            String limitAmount = jObject1.getString("LIMITAMT");
                            String remarks = jObject1.getString("REMARKS");
                            String expSubCategory = jObject1.getString("EXPSUBCATEGORY");
                            String expDescr = jObject1.getString("EXPDESCR");
                            String payToId = jObject1.getString("PAYTOID");
                            String payToFavour = jObject1.getString("PAYTOFAVOUR");
                            String frequency = jObject1.getString("FREQUENCY");
                            String voucherDt = jObject1.getString("VOUCHERDT");
                            String status = jObject1.getString("STATUS");
                            String DocExists=jObject1.getString("DOCEXISTS");
                            // This local String shadows the int field of the same name, so the
                            // field is not changed here. The row's key reaches the summary object
                            // as text.
                            String V_VoucherPKId=jObject1.getString("PK_ID");

                            utilityRecurringBookingData=new UtilityRecurringBookingData( V_company,  V_unit,  voucherNo,  voucherAmt,  invoiceNo,
                             invoiceDate,  expPeriodFrom,  expPeriodTo,  limitAmount,  remarks,
                             "",  "",  expSubCategory,  expDescr,  payToId,  payToFavour,
                             frequency,  voucherDt,  status,  "",  "",
                             "",  "",  "", DocExists,V_VoucherPKId,"","","");
                            utilityDetailDataList.add(utilityRecurringBookingData);

                        }
                    }
                    // "1001" is returned even when no row had VOUCHERNO. The screen then receives
                    // whatever utilityDetailDataList already holds.
                    message.add("1001");
                } else if(P_Action.equals("AF")) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObject1 = jsonArray.getJSONObject(i);
                            if (jObject1.has("ADJUSTEDAMT")) {
                                String select = jObject1.getString("SELECT");
                                String CostCenter = jObject1.getString("COSTCENTER");
                                String PoNo = jObject1.getString("PONO");
                                String AdvanceAmount = jObject1.getString("ADVANCEAMOUNT");
                                String AdjustedAmt = jObject1.getString("ADJUSTEDAMT");
                                String BalanceAdvance = jObject1.getString("BALANCEADVANCE");
                                String CurrentAdjustAmt = jObject1.getString("CURRENTADJUSTAMT");
                                String pk_id = jObject1.getString("PK_ID");
                                String pk_id1 = jObject1.getString("PK_ID1");
                                String AdvanceAgainst = jObject1.getString("ADVANCEAGAINST");
                                utilityAdvanceDetailsData = new UtilityAdvanceDetailsData(select, CostCenter, PoNo, AdvanceAmount, AdjustedAmt,
                                        BalanceAdvance, CurrentAdjustAmt, pk_id, pk_id1, AdvanceAgainst);

                                // The list is not cleared first, so rows from earlier AF replies,
                                // or rows stored by FN_CallScreenAddDetail, stay in front of the
                                // new ones.
                                utilityAdvanceDetailsDataArrayList.add(utilityAdvanceDetailsData);
                            }
                        }
                        message.add("1001");
                    } else {
                        // Full voucher load. The seven lists are cleared first so that the reply
                        // replaces rather than extends them. When FN_CallScreenAddDetail earlier
                        // stored a caller's lists in these fields, those caller lists are the ones
                        // emptied.
                        utilityRecurringBookingDataArrayList.clear();
                        utilityRecurringExpensesDataArrayList.clear();
                        utilityVendorDataArrayList.clear();
                        paymentDataArrayList.clear();
                        userLogDataArrayList.clear();
                        scanFileDataArrayList.clear();
                        utilityAdvanceDetailsDataArrayList.clear();
                        // The header comes only from the first TABLE0 row, and only when it has
                        // INVOICENO. Otherwise utilityRecurringBookingDataArrayList stays empty.
                        JSONObject jObject2 = jsonArray.getJSONObject(0);
                         if (jObject2.has("INVOICENO")) {
                            String V_VoucherAmount = jObject2.getString("VOUCHERAMOUNT");
                            String InvoiceNo = jObject2.getString("INVOICENO");
                            String Invoicedate = jObject2.getString("INVOICEDATE");
                            String Expperiodfrom = jObject2.getString("PERIODFROM");
                            String Expperiodto = jObject2.getString("PERIODTO");
                            String LimitAmount = jObject2.getString("LIMITAMT");
                            String Remarks = jObject2.getString("REMARKS");
                            String V_ExpPurpose = jObject2.getString("EXPPURPOSE");
                            String V_DueDate = jObject2.getString("DUEDATE");
                            String ExpSubCategory= jObject2.getString("EXPSUBCATEGORY");
                            String ExpDescr=jObject2.getString("EXPDESCR");
                            String payToId= jObject2.getString("PAYTOID");
                            String PayToFavouring=jObject2.getString("PAYTOFAVOUR");
                            String frequency= jObject2.getString("FREQUENCY");
                            String VoucherDt=jObject2.getString("VOUCHERDT");
                            String statFlag=jObject2.getString("STATFLAG");
                            String CreditDays=jObject2.getString("CREDITDAYS");
                            String PaymentDate=jObject2.getString("PAYMENTDATE");
                            String GstNo=jObject2.getString("GSTNO");
                            String HsnNo=jObject2.getString("HSNNO");
                            String DocExists=jObject2.getString("DOCSHRTDESCR");
                            String V_VoucherPKId=jObject2.getString("PK_ID");
                            String ADVANCEADJAMT=jObject2.getString("ADVANCEADJAMT");
                            String CreditCardAdjAmount=jObject2.getString("CREDITCARDADJAMOUNT");
                            String LateFee=jObject2.getString("LATEFEE");

                            // The voucher number is passed as an empty string here. The screens
                            // take it from V_VoucherNo, which travels separately in the intent or
                            // in the ScreenNavigation arguments.
                            utilityRecurringBookingData = new UtilityRecurringBookingData(V_company, V_unit, "", V_VoucherAmount, InvoiceNo,
                                    Invoicedate, Expperiodfrom, Expperiodto, LimitAmount, Remarks, V_ExpPurpose, V_DueDate, ExpSubCategory,
                                     ExpDescr,payToId,PayToFavouring,frequency,VoucherDt,statFlag,
                                     CreditDays,PaymentDate,GstNo,HsnNo,DocExists,"",V_VoucherPKId,ADVANCEADJAMT,
                                     CreditCardAdjAmount,LateFee);
                            utilityRecurringBookingDataArrayList.add(utilityRecurringBookingData);

                        }
                        Log.e("UTILITY Data", "Start Here");
                        Log.e("Step2", "=============================");
                        // Each TABLE1 row with UTILITYID becomes one expense line. PK_ID is parsed
                        // as an int, so a non-numeric key aborts the load into the catch.
                        if (jObject.has("TABLE1")) {
                            JSONArray jsonArray1 = jObject.getJSONArray("TABLE1");
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject jObject3 = jsonArray1.getJSONObject(i);
                                if (jObject3.has("UTILITYID")) {
                                    int PK_ID = Integer.parseInt(jObject3.getString("PK_ID"));
                                    String V_UtlIdentificationNo = jObject3.getString("UTLIDENTIFICATIONNO");
                                    String V_UtilityId = jObject3.getString("UTILITYID");
                                    String V_Frequency = jObject3.getString("FREQUENCY");
                                    String V_UnitConsumed = jObject3.getString("UNITCONSUMED");
                                    String V_Amount = jObject3.getString("AMOUNT");
                                    String V_CostCenterBasedOn = jObject3.getString("COSTCENTERBASEDON");
                                    String V_Addition = jObject3.getString("ADDITION");
                                    String V_Deduction = jObject3.getString("DEDUCTION");
                                    String V_GSTAmount = jObject3.getString("GSTAMOUNT");
                                    String V_NetPayable = jObject3.getString("NETPAYABLE");
                                    String CreditCardAdjAmount = jObject3.getString("CREDITCARDADJAMOUNT");
                                    String CrdtCrdXml=jObject3.getString("CRDTCRDXML");
                                    utilityRecurringExpensesData = new UtilityRecurringExpensesData(V_UtlIdentificationNo, V_Frequency, V_UtilityId, V_UnitConsumed,
                                            V_Amount,PK_ID, V_CostCenterBasedOn, "", V_Addition,
                                            V_Deduction, V_GSTAmount, V_NetPayable,CreditCardAdjAmount,CrdtCrdXml);
                                    utilityRecurringExpensesDataArrayList.add(utilityRecurringExpensesData);
                                }
                            }
                        }
                        Log.e("UTILITY Data", "End Here");
                        // Advance rows are taken from TABLE2 only when a row has the SOURCE key,
                        // although SOURCE itself is not stored.
                        if (jObject.has("TABLE2")) {
                            JSONArray jsonArray1 = jObject.getJSONArray("TABLE2");
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject jObject4 = jsonArray1.getJSONObject(i);
                                if (jObject4.has("SOURCE")) {
                                    String select = jObject4.getString("SELECT");
                                    String CostCenter = jObject4.getString("COSTCENTER");
                                    String PoNo = jObject4.getString("PONO");
                                    String AdvanceAmount = jObject4.getString("ADVANCEAMOUNT");
                                    String AdjustedAmt = jObject4.getString("ADJUSTEDAMT");
                                    String BalanceAdvance = jObject4.getString("BALANCEADVANCE");
                                    String CurrentAdjustAmt = jObject4.getString("CURRENTADJUSTAMT");
                                    String pk_id= jObject4.getString("PK_ID");
                                    String pk_id1= jObject4.getString("PK_ID1");
                                    String AdvanceAgainst= jObject4.getString("ADVANCEAGAINST");
                                    utilityAdvanceDetailsData=new UtilityAdvanceDetailsData(select, CostCenter, PoNo, AdvanceAmount, AdjustedAmt,
                                            BalanceAdvance, CurrentAdjustAmt, pk_id, pk_id1, AdvanceAgainst);
                                    utilityAdvanceDetailsDataArrayList.add(utilityAdvanceDetailsData);
                                }
                            }
                        }
                        Log.e("Step PAYTOID", "Start here");
                        // Only the first TABLE3 row is read, so at most one payment row is loaded.
                        // AMOUNT goes through Float.parseFloat and PAYPKID through
                        // Integer.parseInt.
                        if (jObject.has("TABLE3")) {
                            JSONArray jsonArray1 = jObject.getJSONArray("TABLE3");
                            if(jsonArray1.length()>0) {
                                JSONObject jObject5 = jsonArray1.getJSONObject(0);
                                if (jObject5.has("PAYPKID")) {
                                    int paypkId = Integer.parseInt(jObject5.getString("PAYPKID"));
                                    float amount = Float.parseFloat(jObject5.getString("AMOUNT"));
                                    String payToId = jObject5.getString("PAYTOID");
                                    String fvourName = jObject5.getString("FAVOURINGNAME");
                                    String payMode = jObject5.getString("PAYMODE");
                                    String accountNo = jObject5.getString("ACCOUNTNO");
                                    String ifscCode = jObject5.getString("IFSCCODE");
                                    String bankName = jObject5.getString("BANKNAME");
                                    // These four values are not kept. getString still throws when
                                    // a key is missing, so a payment row without any of them
                                    // aborts the load.
                                    jObject5.getString("PRINTLOCATION");
                                    jObject5.getString("PAYABLELOCATION");
                                    jObject5.getString("INSTRNO");
                                    jObject5.getString("INSTRDATE");
                                    String payModeDesc = jObject5.getString("PAYMODEDESCR");
                                    paymentData = new PaymentData(paypkId, amount, payMode, accountNo, ifscCode, bankName, payToId, fvourName, payModeDesc);
                                    paymentDataArrayList.add(paymentData);
                                }
                            }
                        }
                        Log.e("Step PAYTOID", "Endt here");
                        Log.e("User Log", "Start here");
                        // Each TABLE4 row with ACTION becomes one approval-log entry. The numeric
                        // id passed to UserLogData is always 0.
                        if (jObject.has("TABLE4")) {
                            // Action  USERID  USERNAME  ROLE DESIGNATION  DATE  REMARKS
                            JSONArray jsonArray1 = jObject.getJSONArray("TABLE4");
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject jObject6 = jsonArray1.getJSONObject(i);
                                if (jObject6.has("ACTION")) {
                                    String addOnAction = jObject6.getString("ACTION");
                                    String userId = jObject6.getString("USERID");
                                    String userName = jObject6.getString("USERNAME");
                                    String role = jObject6.getString("ROLE");
                                    String designation = jObject6.getString("DESIGNATION");
                                    String date= jObject6.getString("DATE");
                                    String remarks= jObject6.getString("REMARKS");

                                    userLogData= new UserLogData(0, addOnAction, date,  userId,  userName, role,  designation,  remarks);
                                    userLogDataArrayList.add(userLogData);
                                }
                            }
                        }
                        Log.e("User Log", "End here");
                        Log.e("Vendor Log", "Start here");
                        // TABLE5 rows become title/value pairs for the vendor section, in reply
                        // order.
                        if (jObject.has("TABLE5")) {

                            JSONArray jsonArray1 = jObject.getJSONArray("TABLE5");
                            for (int i = 0; i < jsonArray1.length(); i++) {
                                JSONObject jObject7 = jsonArray1.getJSONObject(i);
                                if (jObject7.has("TITLE")) {
                                    String title = jObject7.getString("TITLE");
                                    String value = jObject7.getString("VALUE");

                                    utilityVendorData= new UtilityVendorData(title,  value);
                                    utilityVendorDataArrayList.add(utilityVendorData);
                                }
                            }
                        }
                        Log.e("Vendor Log", "End here");
                        Log.e("Scan File", "Start here");
                        // Attached documents come from TABLE7. TABLE6 is not read by this method.
                        if (jObject.has("TABLE7")) {
                            /*
                             PK_ID VOUCHERPKID VOUCHERID FILENAME FILEPATH FILEEXTENSION DOCCATEGORY DOCNAME USERID
                             */
                            JSONArray jsonArray3 = jObject.getJSONArray("TABLE7");
                            for (int i = 0; i < jsonArray3.length(); i++) {
                                JSONObject jObject7 = jsonArray3.getJSONObject(i);
                                if (jObject7.has("FILENAME")) {
                                    int PK_ID = Integer.parseInt(jObject7.getString("PK_ID"));
                                    String PKID = jObject7.getString("VOUCHERPKID");
                                    String Id = jObject7.getString("VOUCHERID");
                                    String fileName = jObject7.getString("FILENAME");
                                    String filePath = jObject7.getString("FILEPATH");
                                    String fileExtension = jObject7.getString("FILEEXTENSION");
                                    String docCategory = jObject7.getString("DOCCATEGORY");
                                    String docName = jObject7.getString("DOCNAME");
                                    String userId = jObject7.getString("USERID");

                                    // Each document is tagged "server" and "IMG" whatever its
                                    // FILEEXTENSION. VOUCHERPKID must parse as an int, like PK_ID
                                    // above.
                                    scanFileData = new ScanFileData("server", PK_ID, Integer.parseInt(PKID), Id, fileName, filePath, fileExtension,
                                            "IMG", "", docCategory, docName, userId.toString(), "", null);
                                    scanFileDataArrayList.add(scanFileData);
                                }
                            }
                        }
                        Log.e("Scan File", "End here");
                        // Reached only when every table present parsed without an exception. A
                        // missing optional table (TABLE1 to TABLE7) leaves its list empty but
                        // still succeeds.
                        message.add("1001");
                        Log.e("======", "Step1");
                    }

            } else {
                JSONObject jObject10 = jsonArray.getJSONObject(0);
                if (jObject10.has("RESULT")) {
                    message.add("1002");
                    message.add(jObject10.getString("MESSAGE"));
                } else {
                    message.add("1002");
                    message.add("Error fetching data");
                }
            }
        } catch (Exception e) {
            // Lists filled before the failure keep their partial contents. Only the result code
            // reports the error.
            message.add(e.toString());
        }
        return message;
    }

    /**
     * Carries one request from the UI thread to a pool thread and back. onPreExecute and
     * onPostExecute run on the UI thread, doInBackground runs on the pool thread, and the outer
     * instance's fields hold everything the request needs.
     */
    private class VoucherView_Task extends AsyncTask<Void, Void, Void> {
        Activity activity;
        ArrayList<String> result;
        boolean completed;

        /**
         * The activity is kept only so that notifyActivityTaskCompleted can skip the callback when
         * it is null.
         */
        protected VoucherView_Task(Activity activity) {
            this.activity = activity;
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {
            // "AF" and every other action except "FS" block the screen with a dialog, each with
            // its own text. "FS" runs without one, which is why onTaskCompleted never dismisses
            // for it.
            if (V_Action.toUpperCase().equals("AF")) {
                FN_Dialog("Fetching Details...");
            }else if (V_Action.toUpperCase().equals("FS")) {

            } else {
                FN_Dialog("Processing...");
            }

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The arguments are read from the outer fields at this moment, not when the task was
            // created. An entry point called again in between changes what this request sends.
            result = FN_UtilityExpRecuDet(V_Action, V_company, V_unit, V_VoucherNo, V_VoucherAmt, V_Invoiceno, V_invoicedate,
                    V_Expperiodfrom, V_ExpperiodTo,V_GSTNo,V_HSNNo,V_LateFee, V_LimitAmount, V_Remarks, V_DueDate, utilityRecurringExpensesDataArrayList,
                    coArrayListArrayList, paymentDataArrayList, userLogDataArrayList, V_StrDate, V_UserId, V_Department, V_UtilityId,
                    V_ExpSubCategory, V_ExpDescr, V_PayToID, V_PayToFavour, V_Frequency, V_VoucherDt, V_CreditDays, V_PaymentDate,utilityAdvanceDetailsDataArrayList,V_CreditCardDed,V_OthAdvDed,V_creditCardAdjDataXMl);

            return null;
        }

        @Override
        protected void onPostExecute(Void args) {
            completed = true;
            // Delivery to the screen is delegated to notifyActivityTaskCompleted, which still runs
            // on the UI thread.
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            // activity is the mactivity given to the constructor. When it is null, the result is
            // dropped and no dialog is dismissed.
            if (null != activity) {
                onTaskCompleted(result);
            }
        }

    }
}
