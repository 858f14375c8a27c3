/*
 * Books, loads and checks expense invoice vouchers against a remote JSON service for several
 * screens, then hands the outcome back to whichever screen started the work. A caller first fills
 * the shared V_ fields and detail lists through FN_CallInvoiceScreenViewDetails or
 * FN_CallInvoiceScreenAddDetails, which start VoucherView_Task. On a pool thread, the task runs
 * FN_ExpInvoiceDet, which turns the lists into XML datasets, posts them as one JSON request and
 * reads the reply, calling Fn_DataInFetching to parse it. Back on the UI thread, onTaskCompleted
 * closes the progress dialog and then either navigates on "1001" or shows error text. All phases
 * share instance fields, so a second call made before the first finishes overwrites the values the
 * running task reads.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.eldenex.Class.CreditCardAdjData;
import com.eldenex.Class.GSTData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.InvoiceAdvanceDetailsData;
import com.eldenex.Class.InvoiceDetailsData;
import com.eldenex.Class.InvoiceEntryData;
import com.eldenex.Class.InvoiceRecoveryDetailsData;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.QrcodeData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.UserLogData;
import com.eldenex.Class.VendorDetailData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.EXP_T_InvoiceEntryActivity;
import com.eldenex.UnoPackage.InvoiceDetailActivity;
import com.eldenex.UnoPackage.commonapprovalActivity;
import com.eldenex.WebService.WebService;
import com.eldenex.commonactivity.ApprovalCountDetailDataActivity;
import com.eldenex.commonactivity.UploladDocForVoucher;
import com.eldenex.dashboard.Dashboard_360_View;
import com.eldenex.dialog.CommonDialogs;
import com.eldenex.dialog.InvoiceDetails;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves one calling screen: mcontext and mactivity pick the callback target, and
 * every request value is kept in fields. Nothing here locks those fields, even though the caller
 * thread writes them and the background thread reads them.
 */
public class EXPInvoiceEntryDetails {
    //Intialize variable
    VoucherView_Task voucherView_task;
    /**
     * Created fresh in FN_Dialog when each task starts and dismissed in every branch of
     * onTaskCompleted, so it is null until the first task has run onPreExecute.
     */
    ProgressDialog progressDialog;
    InvoiceEntryData invoiceEntryData;
    InvoiceDetailsData invoiceDetailsData;
    PaymentData paymentData;
    InvoiceAdvanceDetailsData invoiceAdvanceDetailsData;
    InvoiceRecoveryDetailsData invoiceRecoveryDetailsData;
    ScanFileData scanFileData;
    UserLogData userLogData;
    VendorDetailData vendorDetailData;
    QrcodeData qrcodeData;
    CommonDialogs commonDialogs;
    GSTData gstData;
    /**
     * Amount fields default to "0" and flags to fixed values such as "N". V_VoucherType "VE" is
     * sent as an intent extra and as a navigation argument. V_AuctionCodeHideShow and
     * V_PettyCashFlagAdj change only when a reply carries the matching key, so a value from an
     * earlier reply can survive into a later navigation.
     */
    String V_VoucherType = "VE", V_Mode ="", V_Action = "", V_company = "", V_unit = "", V_VoucherNo = "", V_UserId = "",
            V_SysDate = "", V_InvoiceNo ="" , V_Unit = "", V_InvoiceWithPO = "", V_InvoiceFor = "", V_MenuName = "",
            v_FromScreen = "", V_PONo = "", V_VendorId = "",V_VendorName = "", V_VoucherDate = "",
            V_GSTNumber = "",V_DocCategory = "VE",V_invoiceDate="",V_expPeriodFrom="",V_expPeriodTo="",V_dueDate="",
            V_creditDays="0",V_paymentDate="",V_remark="",V_invoiceValue="0",V_taxDeduction="0",V_creditCardDeduction="0",
            V_otherAdvanceDeduction="0",V_finalPayable="0",V_VoucherStatus = "",V_HSNNo = "",V_CostCenter = "",V_BasicCost = "0",
            V_HSNPkId = "", V_CrdtcrdXml = "", V_AuctionCodeHideShow = "", V_AuctionCode="", V_BeneficiaryMailID = "",
            V_AdjustedAdvTds ="0.00", V_PettyCash ="", V_PettyCashFlagAdj = "N", Result = null;

    /**
     * Both totals are reset to 0 and summed again on every FN_ExpInvoiceDet call from the advance
     * rows. For example, rows with current adjustments "100.50" and "49.50" give V_CurrentAdjAmt
     * 150.0, which is what goes out as P_otherAdvded.
     */
    double V_CurrentAdjAmt = 0,V_AdjustedAdvTds1 = 0;
    /**
     * Set from VOUCHER_PK_ID only after a successful save-type reply, and then passed to
     * EXP_T_InvoiceEntryActivity.ShowResultAlert. Any other reply leaves the previous value in
     * place.
     */
    int V_VoucherPkId = 0;
    Activity mactivity;
    Context mcontext;
    /**
     * The last parsed service reply. Fn_DataInFetching reads it from this field rather than from a
     * parameter, so it gives correct results only after FN_ExpInvoiceDet has assigned it for the
     * current request.
     */
    JSONObject jObject = null;
    WebService webService;
    boolean active_Task;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    /**
     * Header row (at most one) from the full voucher parse; FN_ScreenNavigation passes it to
     * InvoiceDetailActivity or puts it in the expense-screen intent as "Header".
     */
    ArrayList<InvoiceEntryData> invoiceEntryDataArrayList = new ArrayList<>();
    /**
     * Summary rows collected by the FS action, one per TABLE0 row that has VOUCHERNO, and shown
     * through InvoiceDetailActivity.DisplayInvoiceData.
     */
    ArrayList<InvoiceEntryData> invoiceEntryDataList = new ArrayList<>();
    /**
     * FN_CallInvoiceScreenAddDetails assigns the caller's lists to these fields by reference, so
     * clear() and add() in Fn_DataInFetching change the caller's own list objects.
     */
    ArrayList<InvoiceDetailsData> invoiceDetailsDataArrayList = new ArrayList<>();
    ArrayList<InvoiceAdvanceDetailsData> invoiceAdvanceDetailsDataArrayList = new ArrayList<>();
    ArrayList<InvoiceRecoveryDetailsData> invoiceRecoveryDetailsDataArrayList = new ArrayList<>();
    ArrayList<PaymentData> paymentDataArrayList = new ArrayList<>();
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<>();
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
    ArrayList<VendorDetailData> vendorDetailDataArrayList = new ArrayList<>();
    ArrayList<QrcodeData> qrcodedataArrayList = new ArrayList<>();
    /**
     * Built with new here, not by the framework. The instanceof Dashboard_360_View checks in this
     * class test mcontext, not this field.
     */
    Dashboard_360_View dashboard_360_view;
    /**
     * Inputs for the QR-code validation request. They are kept apart from the voucher fields so
     * that a validation call does not overwrite V_VoucherNo.
     */
    String V_DocNumber = "",V_SellerGSTNumber = "",V_VoucherNumber = "";

    /**
     * The constructor prepares the helpers that every request needs. It must run on a context
     * whose application object is a GlobalVariable.
     */
    public EXPInvoiceEntryDetails(Context context, Activity activity) {
        //Initialize Variable
        mcontext = context;
        mactivity = activity;
        generalScreenMode = new GeneralScreenMode(mcontext);
        internet_connection = new Internet_Connection(mcontext);
        webService = new WebService(mcontext);
        // Casts the application context, so the app's Application class must be GlobalVariable, or
        // this line throws ClassCastException when the object is built.
        globalVariable = (GlobalVariable) mcontext.getApplicationContext();
        dashboard_360_view = new Dashboard_360_View();
    }

    /**
     * Starts a load or approval request. It stores the identifying values and does not touch the
     * detail lists, so FN_ExpInvoiceDet serialises whatever lists are left from earlier calls;
     * invoice rows are sent only for actions I, E, IA and EA. V_Mode is kept for
     * FN_ScreenNavigation, which uses it to pick a screen for contexts that are not known screen
     * types.
     */
    public void FN_CallInvoiceScreenViewDetails(String mode,String Action,String company,String unit,String Vendor,
                                                String Inv_no,String Voucher_no,String Invoice_value,
                                                String Inv_date,String vendor_id,String PE_FRM_Date,String PE_To_Date,
                                                String User_ID,String AdjAdvTds,String pettycash){

        V_Mode = mode;
        V_Action = Action;
        V_company = company;
        V_unit =unit;
        V_VendorName = Vendor;
        V_InvoiceNo = Inv_no; V_VoucherNo = Voucher_no ; V_invoiceValue = Invoice_value ;
        V_invoiceDate = Inv_date; V_VendorId = vendor_id; V_expPeriodFrom = PE_FRM_Date;
        // V_AdjustedAdvTds is stored, but the request sends V_AdjustedAdvTds1, which
        // FN_ExpInvoiceDet recomputes from the advance rows.
        V_expPeriodTo = PE_To_Date; V_UserId = User_ID;V_AdjustedAdvTds = AdjAdvTds;V_PettyCash = pettycash;
        Log.e("FN_CallInvoiceScre","=== "+Inv_no);
        //Call Function
        voucherView_task = new VoucherView_Task(mactivity);
        // The thread pool lets tasks from this and other instances run side by side instead of
        // queuing on AsyncTask's default serial executor.
        voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Sends a QR-code check through QRcodeValidation_Task with the fixed action "VAL". This path
     * skips VoucherView_Task, so no progress dialog from this class is shown and onTaskCompleted
     * is not called.
     */
    public void FN_CallInvoiceForValidation(String docNum, String sellerGst, String VoucherNo){
        V_DocNumber = docNum;
        V_SellerGSTNumber = sellerGst;
        V_VoucherNumber = VoucherNo;
        new QRcodeValidation_Task(mactivity).FN_CallInvoiceForValidation("VAL", V_DocNumber, V_SellerGSTNumber, V_VoucherNumber);

    }
    /**
     * Starts a save request carrying the full voucher. Amounts arrive as strings and go into the
     * JSON unchanged, except for the two advance totals, which are recomputed. V_finalPayable is
     * used three times: as the voucher amount, as the net payable, and as the Amount of every
     * payment row.
     */
    public void FN_CallInvoiceScreenAddDetails(String Mode,String Action,String company,String unit,String Voucher_no,
                                                String User_ID,String Inv_no, String Inv_Date,String InvoicePO,
                                                String PONO,String InvoiceFor, String GSTNumber,String Vendorid,
                                                String VendorName, String PE_FRM_Date,String PE_To_Date,
                                                String DueDate, String CreditDays,String PayDate,
                                                String Remark, ArrayList<InvoiceDetailsData> invoice_detail_array,
                                                ArrayList<PaymentData> payment_detail_array,
                                                ArrayList<UserLogData> UserLog_detail_array,
                                                ArrayList<InvoiceAdvanceDetailsData> advance_detail_array,
                                                String Invoice_Value, String TaxDeduction, String CreditCardDeduction,
                                                String OtherAdvanceDeduction, String FinalPayable,
                                                String hsnNo, String costcenter, String basiccost, String hsnpkId,
                                                String crdtcrdXml,String auctionCode,String beneficiaryMailId,
                                                String AdjustedAdvTds,String pettycash, ArrayList<QrcodeData> qrcodeDataArrayList){
        V_Mode = Mode;
        V_Action = Action;
        V_company = company;
        V_unit =unit;
        V_VoucherNo = Voucher_no  ; V_UserId = User_ID ; V_InvoiceNo = Inv_no; V_invoiceDate = Inv_Date;
        V_InvoiceWithPO = InvoicePO; V_PONo = PONO; V_InvoiceFor = InvoiceFor; V_GSTNumber = GSTNumber;
        V_VendorId = Vendorid; V_VendorName = VendorName; V_expPeriodFrom = PE_FRM_Date;
        V_expPeriodTo = PE_To_Date; V_dueDate = DueDate; V_creditDays = CreditDays; V_paymentDate = PayDate;
        V_remark = Remark;
        // The lists are stored by reference; FN_ExpInvoiceDet walks them on the background thread,
        // so the caller should not change them until the task finishes.
        invoiceDetailsDataArrayList = invoice_detail_array;
        paymentDataArrayList = payment_detail_array;
        userLogDataArrayList = UserLog_detail_array;
        invoiceAdvanceDetailsDataArrayList = advance_detail_array ;
        V_invoiceValue = Invoice_Value ; V_taxDeduction = TaxDeduction ; V_creditCardDeduction = CreditCardDeduction;
        V_otherAdvanceDeduction = OtherAdvanceDeduction; V_finalPayable = FinalPayable; V_HSNNo = hsnNo;
        V_BasicCost = basiccost; V_HSNPkId = hsnpkId;
        V_CostCenter = costcenter; V_CrdtcrdXml = crdtcrdXml; V_AuctionCode = auctionCode;
        V_BeneficiaryMailID = beneficiaryMailId; V_AdjustedAdvTds = AdjustedAdvTds;V_PettyCash = pettycash;
        // This same list is cleared later if a view-type reply is parsed, which also empties the
        // caller's list.
        qrcodedataArrayList = qrcodeDataArrayList;
        //Call Function
        voucherView_task = new VoucherView_Task(mactivity);
        voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
    //Progress Dialog
    public void FN_Dialog(String Message){
        Log.e("Step1","============");
        progressDialog = new ProgressDialog(mactivity);
        progressDialog.setMessage(Message.toString());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();//For Start Progress
    }
    /**
     * Runs on the UI thread from onPostExecute. The result is never null: FN_ExpInvoiceDet returns
     * a list from both its normal path and its catch block. Its shape is ["1001"] for success,
     * ["1002", message] for a server-reported error, or a single other string such as an exception
     * text. An empty list means the reply matched no handled case.
     */
    public void onTaskCompleted(ArrayList<String>  result) {
        // Skips all handling, including dismissing the dialog, when the latest task has been
        // cancelled.
        if (!voucherView_task.isCancelled()) {
            Log.e("Error 2", result.toString());
            if (result.size()>0) {
                // The catch in FN_ExpInvoiceDet stores e.toString(), which starts with the
                // exception class name. A value like "java.net.SocketTimeoutException: timeout" is
                // matched here and replaced by a fixed retry message.
                if (result.get(0).toString().contains("SocketTimeoutException")) {
                    Log.e("Message", result.get(0).toString());
                    progressDialog.dismiss();
                    // The first matching screen type wins, and each type receives the text through
                    // its own error method. A context that matches none of these types gets no
                    // message; only the dialog is closed. InvoiceDetailActivity also receives
                    // V_Action, so it can tell which request failed.
                    if (mcontext instanceof commonapprovalActivity)
                    {
                        ((commonapprovalActivity) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }
                    else  if (mcontext instanceof ApprovalCountDetailDataActivity)
                    {
                        ((ApprovalCountDetailDataActivity) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }
                    else if (mcontext instanceof EXP_T_InvoiceEntryActivity)
                    {
                        ((EXP_T_InvoiceEntryActivity) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }
                    else if (mactivity instanceof InvoiceDetailActivity)
                    {
                        ((InvoiceDetailActivity) mcontext).FN_ErrorMessage("Request Time Out.Try Again...", V_Action);
                    }
                    else if (mcontext instanceof UploladDocForVoucher)
                    {
                        ((UploladDocForVoucher) mcontext).FN_OnErrorCallback("Request Time Out.Try Again...");
                    }
                    else if (mcontext instanceof Dashboard_360_View)
                    {
                        ((Dashboard_360_View) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    }
                }
                else if (result.get(0).toString().equals("1001")){
                    // Dismisses the dialog before navigating, so that a screen opened by
                    // FN_ScreenNavigation does not appear under a dialog that is still showing.
                    progressDialog.dismiss();
                    FN_ScreenNavigation();
                }
                else if (result.get(0).toString().equals("1002")){
                    //Display error alert with the returned message
                    Log.e("Message", result.get(1).toString());
                    // Index 1 is present because every place that adds "1002" adds the server
                    // MESSAGE right after it.
                    progressDialog.dismiss();

                    if (mcontext instanceof commonapprovalActivity)
                    {
                        ((commonapprovalActivity) mcontext).FN_ErrorMesg(result.get(1).toString());
                    }
                    else  if (mcontext instanceof ApprovalCountDetailDataActivity)
                    {
                        ((ApprovalCountDetailDataActivity) mcontext).FN_ErrorMesg(result.get(1).toString());
                    }
                    else if (mcontext instanceof EXP_T_InvoiceEntryActivity)
                    {
                        ((EXP_T_InvoiceEntryActivity) mcontext).FN_ErrorMesg(result.get(1).toString());
                    }
                    else if (mactivity instanceof InvoiceDetailActivity)
                    {
                        ((InvoiceDetailActivity) mcontext).FN_ErrorMessage(result.get(1).toString(), V_Action);
                    }
                    else if (mcontext instanceof UploladDocForVoucher)
                    {
                        ((UploladDocForVoucher) mcontext).FN_OnErrorCallback(result.get(1).toString());
                    }
                    else if (mcontext instanceof Dashboard_360_View)
                    {
                        ((Dashboard_360_View) mcontext).FN_ErrorMesg(result.get(1).toString());
                    }
                }
                else {
                    // Any other first element lands here, for example a parse exception text or an
                    // unmatched code, and the screen shows it word for word.
                    Log.e("Message", result.get(0).toString());
                    progressDialog.dismiss();

                    if (mcontext instanceof commonapprovalActivity)
                    {
                        ((commonapprovalActivity) mcontext).FN_ErrorMesg(result.get(0).toString());
                    }
                    else  if (mcontext instanceof ApprovalCountDetailDataActivity)
                    {
                        ((ApprovalCountDetailDataActivity) mcontext).FN_ErrorMesg(result.get(0).toString());
                    }
                    else if (mcontext instanceof EXP_T_InvoiceEntryActivity)
                    {
                        ((EXP_T_InvoiceEntryActivity) mcontext).FN_ErrorMesg(result.get(0).toString());
                    }
                    else if (mactivity instanceof InvoiceDetailActivity)
                    {
                        ((InvoiceDetailActivity) mcontext).FN_ErrorMessage(result.get(0).toString(), V_Action);
                    }
                    else if (mcontext instanceof UploladDocForVoucher)
                    {
                        ((UploladDocForVoucher) mcontext).FN_OnErrorCallback(result.get(0).toString());
                    }
                    else if (mcontext instanceof Dashboard_360_View)
                    {
                        ((Dashboard_360_View) mcontext).FN_ErrorMesg(result.get(0).toString());
                    }

                }
            } else {
                // Reached when the reply was an empty object for a non-SI action, or when no
                // branch added a code, for example a REMARKS value other than SUCCESS or 1002.
                progressDialog.dismiss();
                // Adds the placeholder to the task's own result list so that the shared dispatch
                // below can read element 0. This chain has no UploladDocForVoucher branch, so that
                // screen gets no text in this case.
                result.add("No Details Found...");
                if (mcontext instanceof commonapprovalActivity)
                {
                    ((commonapprovalActivity) mcontext).FN_ErrorMesg(result.get(0).toString());
                }
                else  if (mcontext instanceof ApprovalCountDetailDataActivity)
                {
                    ((ApprovalCountDetailDataActivity) mcontext).FN_ErrorMesg(result.get(0).toString());
                }
                else if (mcontext instanceof EXP_T_InvoiceEntryActivity)
                {
                    ((EXP_T_InvoiceEntryActivity) mcontext).FN_ErrorMesg(result.get(0).toString());
                }
                else if (mactivity instanceof InvoiceDetailActivity)
                {
                    ((InvoiceDetailActivity) mcontext).FN_ErrorMessage(result.get(0).toString(), V_Action);
                }
                else if (mcontext instanceof Dashboard_360_View)
                {
                    ((Dashboard_360_View) mcontext).FN_ErrorMesg(result.get(0).toString());
                }
            }
        }
    }
    /**
     * Sends the parsed data to the calling screen. The context's type is checked first; then
     * V_Action chooses the screen method for known screens, or V_Mode chooses an intent for other
     * callers. It runs only after a "1001" result.
     */
    public void FN_ScreenNavigation() {
        Log.e("V_Mode", V_Mode);
        if (mcontext instanceof EXP_T_InvoiceEntryActivity) {
            // An SI reply fills the advance, vendor and flag fields. The invoice and payment lists
            // passed along are whatever this instance holds, such as the caller's lists from an
            // earlier add call.
            if (V_Action.toUpperCase().equals("SI")){
                ((EXP_T_InvoiceEntryActivity) mcontext).FN_AddPODetails(invoiceDetailsDataArrayList, paymentDataArrayList,
                        invoiceAdvanceDetailsDataArrayList, vendorDetailDataArrayList, V_AuctionCodeHideShow, V_PettyCashFlagAdj);
            }
            else {
                ((EXP_T_InvoiceEntryActivity) mcontext).ShowResultAlert(V_VoucherNo, "Success", V_Action, V_VoucherPkId);
            }
        } else if (mactivity instanceof InvoiceDetailActivity) {
            // These checks lowercase V_Action, so "FS" and "fs" both match here.
            // Fn_DataInFetching, however, compares FS, H and SI with exact case, so callers must
            // pass those actions in upper case for the right parser to run.
            if (V_Action.toLowerCase().equals("fs")) {
                ((InvoiceDetailActivity) mcontext).DisplayInvoiceData(invoiceEntryDataList);
            }
            else if (V_Action.toLowerCase().equals("a")){
                ((InvoiceDetailActivity) mcontext).ShowResultAlert(V_VoucherNo, "Success",V_Action);
            }
            else {
                // Every other action gives the detail screen the full set of lists filled by the
                // view parse, together with the identifying fields.
                Log.e("tested", "==================");
                ((InvoiceDetailActivity) mcontext).ScreenNavigation(V_Mode,V_unit,V_VoucherNo,V_VoucherType,V_company,
                        invoiceEntryDataArrayList,  invoiceDetailsDataArrayList,  paymentDataArrayList,  userLogDataArrayList,
                        vendorDetailDataArrayList,  scanFileDataArrayList,  invoiceAdvanceDetailsDataArrayList,
                        invoiceRecoveryDetailsDataArrayList);
            }
        } else if (mcontext instanceof InvoiceDetails) {
            ((InvoiceDetails) mcontext).FN_LoadGstData(gstData);
        } else if (mcontext instanceof UploladDocForVoucher) {
            ((UploladDocForVoucher) mcontext).Dialog_forMessage();
        } else {
            // Only for contexts that are not one of the known screens. V_Mode, compared in upper
            // case, decides whether to open the expense screen read-only with every parsed list
            // attached.
            if (V_Mode.toUpperCase().equals("EXPENSESDET")){
                Log.e("tested", "==================");
                //Call Expense Screen
                Intent inama = new Intent(mactivity, EXP_T_InvoiceEntryActivity.class);
                inama.putExtra("MenuName", "Invoice Expense");
                inama.putExtra("Mode", "view");
                inama.putExtra("FromScreen", "Approve");
                inama.putExtra("VoucherNo", V_VoucherNo);
                inama.putExtra("VoucherType", V_VoucherType);
                inama.putExtra("Company", V_company);
                inama.putExtra("Unit", V_unit);
                // putExtra picks the Serializable overload for these lists, so the element classes
                // must be serializable or sending the intent fails at run time.
                inama.putExtra("Header", invoiceEntryDataArrayList);
                inama.putExtra("Invoice", invoiceDetailsDataArrayList);
                inama.putExtra("PayDet", paymentDataArrayList);
                inama.putExtra("UserDet", userLogDataArrayList);
                inama.putExtra("Advance", invoiceAdvanceDetailsDataArrayList);
                inama.putExtra("Recovery", invoiceRecoveryDetailsDataArrayList);
                inama.putExtra("Vendor", vendorDetailDataArrayList);
                inama.putExtra("ScanDet", scanFileDataArrayList);
                inama.putExtra("AuctionCodeHideShow", V_AuctionCodeHideShow);
                mactivity.startActivity(inama);
            }
            else if (V_Mode.toUpperCase().equals("CATEGORYEXP")){
                Log.e("tested", "==================");
            }
        }
    }
    /**
     * Runs on the background thread. It builds the invoice, advance, payment, QR-code and user-log
     * XML strings, posts them with the header fields as one JSON request, and returns a result
     * code list for onTaskCompleted. The P_Action parameter chooses the branches, but the JSON
     * sends V_Action. Likewise the invoice number comes from V_InvoiceNo, not from P_InvoiceNo.
     */
    public ArrayList<String> FN_ExpInvoiceDet(String P_Action, String P_Company, String P_Unit, String P_InvoiceNo
            , String P_VoucherNo, String P_UserId){

        StringBuilder invoiceDetailsDataXmlBuilder = new StringBuilder();
        StringBuilder advanceDetailsDataXmlBuilder = new StringBuilder();
        StringBuilder paymentgDetailsDataXmlBuilder = new StringBuilder();
        StringBuilder userlogDetailsDataXmlBuilder = new StringBuilder();
        StringBuilder qrcodedetSB = new StringBuilder(); //QR code details
        ArrayList<String > Message = new ArrayList<>();

        // Any failure inside, whether network, JSON or number parsing, is caught, and its toString
        // becomes the only element returned.
        try {
            //Invoice Details
            if (invoiceDetailsDataArrayList != null && invoiceDetailsDataArrayList.size() > 0 &&
                    (P_Action.toUpperCase().equals("I") || P_Action.toUpperCase().equals("E")|| P_Action.toUpperCase().equals("IA") || P_Action.toUpperCase().equals("EA"))) {
                // Invoice rows are serialised only for actions I, E, IA and EA, compared in upper
                // case, and only when the list is non-empty. All other requests send an empty
                // Dataset. Every row is marked Select Y.
                invoiceDetailsDataXmlBuilder.append("<Dataset>");
                for (int i = 0; i < invoiceDetailsDataArrayList.size(); i++) {
                    InvoiceDetailsData invoicedetailsdata = invoiceDetailsDataArrayList.get(i);
                    invoiceDetailsDataXmlBuilder.append("<Table>");
                    invoiceDetailsDataXmlBuilder.append("<Select>");
                    invoiceDetailsDataXmlBuilder.append("Y");
                    invoiceDetailsDataXmlBuilder.append("</Select>");
                    invoiceDetailsDataXmlBuilder.append("<ExpSubCategory>");
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_ExpSubCategory());
                    invoiceDetailsDataXmlBuilder.append("</ExpSubCategory>");
                    invoiceDetailsDataXmlBuilder.append("<ExpDescr>");
                    // Only free-text values pass through TextUtils.htmlEncode, so markup
                    // characters cannot break the XML; for example "A&B" becomes "A&amp;B".
                    // String.valueOf turns a null description into the text "null" before
                    // encoding.
                    invoiceDetailsDataXmlBuilder.append(TextUtils.htmlEncode(String.valueOf(invoicedetailsdata.getV_ExpDescr())));
                    invoiceDetailsDataXmlBuilder.append("</ExpDescr>");
                    invoiceDetailsDataXmlBuilder.append("<CostCenter>");//Cost Center
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_CostCenter());
                    invoiceDetailsDataXmlBuilder.append("</CostCenter>");
                    invoiceDetailsDataXmlBuilder.append("<CompanyGST>");//CompanyGST
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_CompanyGst());
                    invoiceDetailsDataXmlBuilder.append("</CompanyGST>");
                    invoiceDetailsDataXmlBuilder.append("<ExpensePurpose>");//ExpensePurpose
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_ExpensePurpose());
                    invoiceDetailsDataXmlBuilder.append("</ExpensePurpose>");
                    invoiceDetailsDataXmlBuilder.append("<InvBasedon>");//InvBasedon
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_InvBasedon());
                    invoiceDetailsDataXmlBuilder.append("</InvBasedon>");
                    invoiceDetailsDataXmlBuilder.append("<POQty>");//POQty
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_POQty());
                    invoiceDetailsDataXmlBuilder.append("</POQty>");
                    invoiceDetailsDataXmlBuilder.append("<ReceivedQty>");//ReceiveQty
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_ReceivedQty());
                    invoiceDetailsDataXmlBuilder.append("</ReceivedQty>");
                    invoiceDetailsDataXmlBuilder.append("<PendingQty>");//Peding_Qty
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_PendingQty());
                    invoiceDetailsDataXmlBuilder.append("</PendingQty>");
                    invoiceDetailsDataXmlBuilder.append("<POQty>");//POQty
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_POQty());
                    invoiceDetailsDataXmlBuilder.append("</POQty>");
                    invoiceDetailsDataXmlBuilder.append("<BasicCostPerQty>");//BasicCostPerQty
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_BasicCostPerQty());
                    invoiceDetailsDataXmlBuilder.append("</BasicCostPerQty>");
                    invoiceDetailsDataXmlBuilder.append("<BasicCost>");//Basic_Cost
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_BasicCost());
                    invoiceDetailsDataXmlBuilder.append("</BasicCost>");
                    invoiceDetailsDataXmlBuilder.append("<Discount>");//Discount
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_Discount());
                    invoiceDetailsDataXmlBuilder.append("</Discount>");
                    invoiceDetailsDataXmlBuilder.append("<DiscAmt>");//DiscAmt
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_DiscAmt());
                    invoiceDetailsDataXmlBuilder.append("</DiscAmt>");
                    invoiceDetailsDataXmlBuilder.append("<BasicCostPerQtyAfterDiscount>");//BasicCostPerQtyAfterDiscount
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_BasicCostPerQtyAfterDiscount());
                    invoiceDetailsDataXmlBuilder.append("</BasicCostPerQtyAfterDiscount>");
                    invoiceDetailsDataXmlBuilder.append("<BasicCostAfterDiscount>");//BasicCostAfterDiscount
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_BasicCostAfterDiscount());
                    invoiceDetailsDataXmlBuilder.append("</BasicCostAfterDiscount>");
                    invoiceDetailsDataXmlBuilder.append("<VAT>");//VAT
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_VAT());
                    invoiceDetailsDataXmlBuilder.append("</VAT>");
                    invoiceDetailsDataXmlBuilder.append("<VATAmt>");//VATAmt
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_VATAmt());
                    invoiceDetailsDataXmlBuilder.append("</VATAmt>");
                    invoiceDetailsDataXmlBuilder.append("<STRate>");//STRate
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_STRate());
                    invoiceDetailsDataXmlBuilder.append("</STRate>");
                    invoiceDetailsDataXmlBuilder.append("<STChargedByVendor>");//STChargedByVendor
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_STChargedByVendor());
                    invoiceDetailsDataXmlBuilder.append("</STChargedByVendor>");
                    invoiceDetailsDataXmlBuilder.append("<CompanyPortion>");//Company_Portion
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_CompanyPortion());
                    invoiceDetailsDataXmlBuilder.append("</CompanyPortion>");
                    invoiceDetailsDataXmlBuilder.append("<VendorPortion>");//Vendor_Portion
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_VendorPortion());
                    invoiceDetailsDataXmlBuilder.append("</VendorPortion>");
                    invoiceDetailsDataXmlBuilder.append("<HSNNo>");//HSNNo
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_HSNNumber());
                    invoiceDetailsDataXmlBuilder.append("</HSNNo>");
                    invoiceDetailsDataXmlBuilder.append("<RCMApplicable>");//RCMApplicable
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_RCMApplicable());
                    invoiceDetailsDataXmlBuilder.append("</RCMApplicable>");
                    invoiceDetailsDataXmlBuilder.append("<GSTPercent>");//GSTPercent
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_GSTRate());
                    invoiceDetailsDataXmlBuilder.append("</GSTPercent>");
                    invoiceDetailsDataXmlBuilder.append("<GSTAmount>");//GSTAmount
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_GSTAmt());
                    invoiceDetailsDataXmlBuilder.append("</GSTAmount>");
                    invoiceDetailsDataXmlBuilder.append("<CGSTPercent>");//CGSTPercent
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_CGSTRate());
                    invoiceDetailsDataXmlBuilder.append("</CGSTPercent>");
                    invoiceDetailsDataXmlBuilder.append("<CGSTAmount>");//CGSTAmount
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_CGSTAmt());
                    invoiceDetailsDataXmlBuilder.append("</CGSTAmount>");
                    invoiceDetailsDataXmlBuilder.append("<SGST_UGSTPercent>");//SGSTPercent
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_SGST_UGSTRate());
                    invoiceDetailsDataXmlBuilder.append("</SGST_UGSTPercent>");
                    invoiceDetailsDataXmlBuilder.append("<SGST_UGSTAmount>");//SGSTAmount
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_SGST_UGSTAmt());
                    invoiceDetailsDataXmlBuilder.append("</SGST_UGSTAmount>");
                    invoiceDetailsDataXmlBuilder.append("<IGSTPercent>");//IGSTPercent
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_IGSTRate());
                    invoiceDetailsDataXmlBuilder.append("</IGSTPercent>");
                    invoiceDetailsDataXmlBuilder.append("<IGSTAmount>");//IGSTAmount
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_IGSTAmt());
                    invoiceDetailsDataXmlBuilder.append("</IGSTAmount>");
                    invoiceDetailsDataXmlBuilder.append("<CESSPercent>");//CESSPercent
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_CESSRate());
                    invoiceDetailsDataXmlBuilder.append("</CESSPercent>");
                    invoiceDetailsDataXmlBuilder.append("<CESSAmount>");//CESSAmount
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_CESSAmt());
                    invoiceDetailsDataXmlBuilder.append("</CESSAmount>");
                    invoiceDetailsDataXmlBuilder.append("<OtherTax>");//OtherTax
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_OtherTax());
                    invoiceDetailsDataXmlBuilder.append("</OtherTax>");
                    invoiceDetailsDataXmlBuilder.append("<OtherTaxAmt>");//OtherTaxAmt
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_OtherTaxAmt());
                    invoiceDetailsDataXmlBuilder.append("</OtherTaxAmt>");
                    invoiceDetailsDataXmlBuilder.append("<Charges1>");//Charges1
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_Charges1());
                    invoiceDetailsDataXmlBuilder.append("</Charges1>");
                    invoiceDetailsDataXmlBuilder.append("<Charges2>");//Charges2
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_Charges2());
                    invoiceDetailsDataXmlBuilder.append("</Charges2>");
                    invoiceDetailsDataXmlBuilder.append("<Total>");//Total
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_Total());
                    invoiceDetailsDataXmlBuilder.append("</Total>");
                    invoiceDetailsDataXmlBuilder.append("<TDSBasedOn>");//TDSBasedOn
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_TDSBasedOn());
                    invoiceDetailsDataXmlBuilder.append("</TDSBasedOn>");
                    invoiceDetailsDataXmlBuilder.append("<TDS>");//TDS
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_TDS());
                    invoiceDetailsDataXmlBuilder.append("</TDS>");
                    invoiceDetailsDataXmlBuilder.append("<TDSAmt>");//TDSAmt
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_TDSAmt());
                    invoiceDetailsDataXmlBuilder.append("</TDSAmt>");
                    invoiceDetailsDataXmlBuilder.append("<WCT>");//WCT
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_WCT());
                    invoiceDetailsDataXmlBuilder.append("</WCT>");
                    invoiceDetailsDataXmlBuilder.append("<WCTAmt>");//WCTAmt
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_WCTAmt());
                    invoiceDetailsDataXmlBuilder.append("</WCTAmt>");
                    invoiceDetailsDataXmlBuilder.append("<ESIC>");//ESIC
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_ESIC());
                    invoiceDetailsDataXmlBuilder.append("</ESIC>");
                    invoiceDetailsDataXmlBuilder.append("<ESICAmt>");//ESICAmt
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_ESICAmt());
                    invoiceDetailsDataXmlBuilder.append("</ESICAmt>");
                    invoiceDetailsDataXmlBuilder.append("<OtherDeduction>");//OtherDeduction
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_OtherDeduction());
                    invoiceDetailsDataXmlBuilder.append("</OtherDeduction>");
                    invoiceDetailsDataXmlBuilder.append("<GLCode>");//GLCode
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_GlCode());
                    invoiceDetailsDataXmlBuilder.append("</GLCode>");
                    invoiceDetailsDataXmlBuilder.append("<CreditCardAdjAmount>");//CreditCardAdjAmount
                    // Every row carries the header-level credit card deduction passed in by the
                    // caller, not a value read from the row.
                    invoiceDetailsDataXmlBuilder.append(V_creditCardDeduction);
                    invoiceDetailsDataXmlBuilder.append("</CreditCardAdjAmount>");
                    invoiceDetailsDataXmlBuilder.append("<NetPayable>");//NetPayable
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_NetPayable());
                    invoiceDetailsDataXmlBuilder.append("</NetPayable>");
                    invoiceDetailsDataXmlBuilder.append("<ProductCode>");//ProductCode
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_ProductCode());
                    invoiceDetailsDataXmlBuilder.append("</ProductCode>");
                    invoiceDetailsDataXmlBuilder.append("<PK_ID>");//PK_ID
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_Pk_Id());
                    invoiceDetailsDataXmlBuilder.append("</PK_ID>");
                    //Credit card adjustment details
                    ArrayList<CreditCardAdjData> creditCardAdjDataArrayList = generalScreenMode.parseXML_CreditCardDetails(V_CrdtcrdXml.toString());
                    Log.e("creditCardAd", String.valueOf(creditCardAdjDataArrayList.size()));
                    // Checked entries become Table rows. If entries exist but none is checked, the
                    // wrapper is sent with an empty Dataset. If parsing yields no entries at all,
                    // a single row of empty elements is sent instead.
                    if (creditCardAdjDataArrayList.size() > 0) {
                        invoiceDetailsDataXmlBuilder.append("<CrdtcrdXml><Dataset>");
                        for (int l1 = 0; l1 < creditCardAdjDataArrayList.size(); l1++) {
                            CreditCardAdjData CACards = creditCardAdjDataArrayList.get(l1);
                            // Added only if CACards.isV_Chk() is True
                            if (CACards.isV_Chk()) {
                                invoiceDetailsDataXmlBuilder.append("<Table>");
                                invoiceDetailsDataXmlBuilder.append("<chk>");
                                invoiceDetailsDataXmlBuilder.append("Y");
                                invoiceDetailsDataXmlBuilder.append("</chk>");
                                invoiceDetailsDataXmlBuilder.append("<CompShrtDescr>");
                                invoiceDetailsDataXmlBuilder.append(CACards.getV_Company());
                                invoiceDetailsDataXmlBuilder.append("</CompShrtDescr>");
                                invoiceDetailsDataXmlBuilder.append("<Empcode>");
                                invoiceDetailsDataXmlBuilder.append(CACards.getV_EmpCode());
                                invoiceDetailsDataXmlBuilder.append("</Empcode>");
                                invoiceDetailsDataXmlBuilder.append("<CreditCardNumber>");
                                invoiceDetailsDataXmlBuilder.append(CACards.getV_CreditCardNum());
                                invoiceDetailsDataXmlBuilder.append("</CreditCardNumber>");
                                invoiceDetailsDataXmlBuilder.append("<PostingDate>");
                                invoiceDetailsDataXmlBuilder.append(CACards.getV_PostingDate());
                                invoiceDetailsDataXmlBuilder.append("</PostingDate>");
                                invoiceDetailsDataXmlBuilder.append("<TranDate>");
                                invoiceDetailsDataXmlBuilder.append(CACards.getV_TranDate());
                                invoiceDetailsDataXmlBuilder.append("</TranDate>");
                                invoiceDetailsDataXmlBuilder.append("<Supplier>");
                                invoiceDetailsDataXmlBuilder.append(TextUtils.htmlEncode(String.valueOf(CACards.getV_Supplier())));
                                invoiceDetailsDataXmlBuilder.append("</Supplier>");
                                invoiceDetailsDataXmlBuilder.append("<Amount>");
                                invoiceDetailsDataXmlBuilder.append(CACards.getV_Amount());
                                invoiceDetailsDataXmlBuilder.append("</Amount>");
                                invoiceDetailsDataXmlBuilder.append("<AdjustedAmt>");
                                invoiceDetailsDataXmlBuilder.append(CACards.getV_AdjsutedAmt());
                                invoiceDetailsDataXmlBuilder.append("</AdjustedAmt>");
                                invoiceDetailsDataXmlBuilder.append("<BalanceAmt>");
                                invoiceDetailsDataXmlBuilder.append(CACards.getV_BalanceAmt());
                                invoiceDetailsDataXmlBuilder.append("</BalanceAmt>");
                                invoiceDetailsDataXmlBuilder.append("<curAdjustedAmount>");
                                invoiceDetailsDataXmlBuilder.append(CACards.getV_CurAdjustedAmt());
                                invoiceDetailsDataXmlBuilder.append("</curAdjustedAmount>");
                                invoiceDetailsDataXmlBuilder.append("<pk_id>");
                                invoiceDetailsDataXmlBuilder.append(CACards.getV_PKId());
                                invoiceDetailsDataXmlBuilder.append("</pk_id>");
                                invoiceDetailsDataXmlBuilder.append("<Remarks>");
                                // Remarks are encoded like the supplier name because both can hold
                                // free text typed by a user.
                                invoiceDetailsDataXmlBuilder.append(TextUtils.htmlEncode(String.valueOf(CACards.getRemarks())));//Remark
                                invoiceDetailsDataXmlBuilder.append("</Remarks>");
                                invoiceDetailsDataXmlBuilder.append("</Table>");
                            }
                        }
                        invoiceDetailsDataXmlBuilder.append("</Dataset></CrdtcrdXml>");
                    } else {
                        invoiceDetailsDataXmlBuilder.append("<CrdtcrdXml><Dataset>");
                        // This placeholder lists the column names without a Table wrapper or a
                        // Remarks element. The receiving side therefore sees the expected shape
                        // even when no card adjustment exists.
                        invoiceDetailsDataXmlBuilder.append("<chk/><CompShrtDescr/><Empcode/><CreditCardNumber/><PostingDate/><TranDate/><Supplier/><Amount/><AdjustedAmt/><BalanceAmt/><curAdjustedAmount/><pk_id/>");
                        invoiceDetailsDataXmlBuilder.append("</Dataset></CrdtcrdXml>");
                    }
                    invoiceDetailsDataXmlBuilder.append("<PK_ID1>");//PK_ID1
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_PK_Id1());
                    invoiceDetailsDataXmlBuilder.append("</PK_ID1>");
                    invoiceDetailsDataXmlBuilder.append("<STNetAmt>");//STNetAmt
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_STNetAmt());
                    invoiceDetailsDataXmlBuilder.append("</STNetAmt>");
                    invoiceDetailsDataXmlBuilder.append("<hdnTDSRate>");//hdnTDSRate
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_hdnTDSRate());
                    invoiceDetailsDataXmlBuilder.append("</hdnTDSRate>");
                    invoiceDetailsDataXmlBuilder.append("<hdnSchargeRate>");//hdnSchargeRate
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_hdnSchargeRate());
                    invoiceDetailsDataXmlBuilder.append("</hdnSchargeRate>");
                    invoiceDetailsDataXmlBuilder.append("<hdnEduRate>");//hdnEduRate
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_hdnEduRate());
                    invoiceDetailsDataXmlBuilder.append("</hdnEduRate>");
                    invoiceDetailsDataXmlBuilder.append("<Limit>");//Limit
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_Limit());
                    invoiceDetailsDataXmlBuilder.append("</Limit>");
                    invoiceDetailsDataXmlBuilder.append("<ReceivedBefore>");//ReceivedBefore
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_ReceivedBefore());
                    invoiceDetailsDataXmlBuilder.append("</ReceivedBefore>");
                    invoiceDetailsDataXmlBuilder.append("<hdnGLCode>");//hdnGLCode
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_hdnGLCode());
                    invoiceDetailsDataXmlBuilder.append("</hdnGLCode>");
                    invoiceDetailsDataXmlBuilder.append("<SerCategoryShrt>");//SerCategoryShrt
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_SerCategoryshrt());
                    invoiceDetailsDataXmlBuilder.append("</SerCategoryShrt>");
                    invoiceDetailsDataXmlBuilder.append("<PayPurpose_FK>");//PayPurpose_FK
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_payPurpose_fk());
                    invoiceDetailsDataXmlBuilder.append("</PayPurpose_FK>");
                    invoiceDetailsDataXmlBuilder.append("<ExpensePurposeShrtDescr>");//ExpensePurposeShrtDescr
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_ExpensePurposeShrtDescr());
                    invoiceDetailsDataXmlBuilder.append("</ExpensePurposeShrtDescr>");
                    invoiceDetailsDataXmlBuilder.append("<TDSAppl>");//TDSAppl
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_TDSAppl());
                    invoiceDetailsDataXmlBuilder.append("</TDSAppl>");
                    invoiceDetailsDataXmlBuilder.append("<hdnHSN_PKId>");//hdnHSN_PKId
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_hdnHSN_PKId());
                    invoiceDetailsDataXmlBuilder.append("</hdnHSN_PKId>");
                    invoiceDetailsDataXmlBuilder.append("<hdnPurpose>");//hdnPurpose
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_hdnPurpose());
                    invoiceDetailsDataXmlBuilder.append("</hdnPurpose>");
                    invoiceDetailsDataXmlBuilder.append("<hdnGSTAmount>");//hdnGSTAmt
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_hdnGSTAmt());
                    invoiceDetailsDataXmlBuilder.append("</hdnGSTAmount>");
                    invoiceDetailsDataXmlBuilder.append("<REMPID>");//REMPID
                    invoiceDetailsDataXmlBuilder.append(invoicedetailsdata.getV_REMPID());
                    invoiceDetailsDataXmlBuilder.append("</REMPID>");
                    invoiceDetailsDataXmlBuilder.append("<LRemarks>");//LRemarks
                    // Line remarks are user text, so they are encoded just like the description at
                    // the top of the row.
                    invoiceDetailsDataXmlBuilder.append(TextUtils.htmlEncode(String.valueOf(invoicedetailsdata.getV_LRemarks())));
                    invoiceDetailsDataXmlBuilder.append("</LRemarks>");
                    invoiceDetailsDataXmlBuilder.append("</Table>");
                }
                invoiceDetailsDataXmlBuilder.append("</Dataset>");
            }
            else {
                invoiceDetailsDataXmlBuilder.append("<Dataset>");
                invoiceDetailsDataXmlBuilder.append("</Dataset>");
            }

            //Advance Details
            V_CurrentAdjAmt = 0;
            V_AdjustedAdvTds1 = 0;
            if (invoiceAdvanceDetailsDataArrayList != null && invoiceAdvanceDetailsDataArrayList.size() > 0) {
                advanceDetailsDataXmlBuilder.append("<Dataset>");
                for (int j = 0; j < invoiceAdvanceDetailsDataArrayList.size(); j++) {
                    InvoiceAdvanceDetailsData advancedetailsdata = invoiceAdvanceDetailsDataArrayList.get(j);
                    advanceDetailsDataXmlBuilder.append("<Table>");
                    // A row is selected only when its current adjustment is above zero: "25.00"
                    // gives Y and "0" gives N. An empty or non-numeric value makes parseDouble
                    // throw, and the outer catch then turns the whole request into an exception
                    // text.
                    if (Double.parseDouble(advancedetailsdata.getV_CurrentAdjAmt()) > 0.00) {
                        advanceDetailsDataXmlBuilder.append("<Select>");//Select
                        advanceDetailsDataXmlBuilder.append("Y");
                        advanceDetailsDataXmlBuilder.append("</Select>");
                    } else {
                        advanceDetailsDataXmlBuilder.append("<Select>");//Select
                        advanceDetailsDataXmlBuilder.append("N");
                        advanceDetailsDataXmlBuilder.append("</Select>");
                    }
                    advanceDetailsDataXmlBuilder.append("<AdvanceAgainst>");//AdvanceAgainst
                    advanceDetailsDataXmlBuilder.append(advancedetailsdata.getV_AdvanceAgainst());
                    advanceDetailsDataXmlBuilder.append("</AdvanceAgainst>");
                    advanceDetailsDataXmlBuilder.append("<CostCenter>");//CostCenter
                    advanceDetailsDataXmlBuilder.append(advancedetailsdata.getV_CostCenter());
                    advanceDetailsDataXmlBuilder.append("</CostCenter>");
                    advanceDetailsDataXmlBuilder.append("<PONo>");//PONo
                    advanceDetailsDataXmlBuilder.append(advancedetailsdata.getV_PONo());
                    advanceDetailsDataXmlBuilder.append("</PONo>");
                    advanceDetailsDataXmlBuilder.append("<AdvanceAmount>");//AdvanceAmount
                    advanceDetailsDataXmlBuilder.append(advancedetailsdata.getV_AdvanceAmount());
                    advanceDetailsDataXmlBuilder.append("</AdvanceAmount>");
                    advanceDetailsDataXmlBuilder.append("<AdjustedAmt>");//AdjustedAmt
                    advanceDetailsDataXmlBuilder.append(advancedetailsdata.getV_AdjustAmt());
                    advanceDetailsDataXmlBuilder.append("</AdjustedAmt>");
                    advanceDetailsDataXmlBuilder.append("<BalanceAdvance>");//BalanceAdvance
                    advanceDetailsDataXmlBuilder.append(advancedetailsdata.getV_BalanceAdvance());
                    advanceDetailsDataXmlBuilder.append("</BalanceAdvance>");
                    advanceDetailsDataXmlBuilder.append("<CurrentAdjustAmt>");//CurrentAdjustAmt
                    advanceDetailsDataXmlBuilder.append(advancedetailsdata.getV_CurrentAdjAmt());
                    advanceDetailsDataXmlBuilder.append("</CurrentAdjustAmt>");
                    advanceDetailsDataXmlBuilder.append("<POTDSAmt>");//POTDSAmt
                    advanceDetailsDataXmlBuilder.append(advancedetailsdata.getV_poTds());
                    advanceDetailsDataXmlBuilder.append("</POTDSAmt>");
                    advanceDetailsDataXmlBuilder.append("<AdjustedTDS>");//AdjustedTDS
                    advanceDetailsDataXmlBuilder.append(advancedetailsdata.getV_AdjstedTds());
                    advanceDetailsDataXmlBuilder.append("</AdjustedTDS>");
                    advanceDetailsDataXmlBuilder.append("<PK_ID>");//PK_ID
                    advanceDetailsDataXmlBuilder.append(advancedetailsdata.getV_PK_ID());
                    advanceDetailsDataXmlBuilder.append("</PK_ID>");
                    advanceDetailsDataXmlBuilder.append("<PK_ID1>");//PK_ID1
                    advanceDetailsDataXmlBuilder.append(advancedetailsdata.getV_PK_ID1());
                    advanceDetailsDataXmlBuilder.append("</PK_ID1>");
                    advanceDetailsDataXmlBuilder.append("</Table>");
                    // All rows count toward the totals, including unselected ones, which add zero.
                    // V_AdjustedAdvTds1 likewise adds each row's adjusted TDS, so "10" and "5"
                    // give 15.0 sent as P_AdjustedAdvTds.
                    V_CurrentAdjAmt += Double.parseDouble(advancedetailsdata.getV_CurrentAdjAmt());

                    V_AdjustedAdvTds1 += Double.parseDouble(advancedetailsdata.getV_AdjstedTds());
                }
                advanceDetailsDataXmlBuilder.append("</Dataset>");
            } else {
                // With no advances, one placeholder row with Select N is sent, so the service
                // always receives at least one Table in this dataset.
                advanceDetailsDataXmlBuilder.append("<Dataset>");
                advanceDetailsDataXmlBuilder.append("<Table>");
                advanceDetailsDataXmlBuilder.append("<Select>N</Select>");
                advanceDetailsDataXmlBuilder.append("<AdvanceAgainst/>");
                advanceDetailsDataXmlBuilder.append("<CostCenter/>");
                advanceDetailsDataXmlBuilder.append("<PONo/>");
                advanceDetailsDataXmlBuilder.append("<AdvanceAmount/>");
                advanceDetailsDataXmlBuilder.append("<AdjustedAmt />");
                advanceDetailsDataXmlBuilder.append("<BalanceAdvance />");
                advanceDetailsDataXmlBuilder.append("<CurrentAdjustAmt />");
                advanceDetailsDataXmlBuilder.append("<PK_ID />");
                advanceDetailsDataXmlBuilder.append("<PK_ID1 />");
                advanceDetailsDataXmlBuilder.append("</Table>");
                advanceDetailsDataXmlBuilder.append("</Dataset>");
            }

            //Payment Details
            if (paymentDataArrayList != null && paymentDataArrayList.size() > 0) {
                // Each payment row is sent as Chk Y and Select true, with Amount set to
                // V_finalPayable whatever the row holds. With two rows and a final payable of
                // "5000", both rows carry 5000. The location and instrument fields are always sent
                // empty.
                paymentgDetailsDataXmlBuilder.append("<Dataset>");
                for (int k = 0; k < paymentDataArrayList.size(); k++) {
                    PaymentData paydetailsdata = paymentDataArrayList.get(k);
                    paymentgDetailsDataXmlBuilder.append("<Table>");
                    paymentgDetailsDataXmlBuilder.append("<Chk>");//Chk
                    paymentgDetailsDataXmlBuilder.append("Y");
                    paymentgDetailsDataXmlBuilder.append("</Chk>");
                    paymentgDetailsDataXmlBuilder.append("<PayPKID>");//PkId
                    paymentgDetailsDataXmlBuilder.append(paydetailsdata.getPkId());
                    paymentgDetailsDataXmlBuilder.append("</PayPKID>");
                    paymentgDetailsDataXmlBuilder.append("<Select>");//Select
                    paymentgDetailsDataXmlBuilder.append("true");
                    paymentgDetailsDataXmlBuilder.append("</Select>");
                    paymentgDetailsDataXmlBuilder.append("<Amount>");//Amount
                    paymentgDetailsDataXmlBuilder.append(V_finalPayable);
                    paymentgDetailsDataXmlBuilder.append("</Amount>");
                    paymentgDetailsDataXmlBuilder.append("<PayToID>");//PayToId
                    paymentgDetailsDataXmlBuilder.append(paydetailsdata.getPaytoId());
                    paymentgDetailsDataXmlBuilder.append("</PayToID>");
                    paymentgDetailsDataXmlBuilder.append("<FavouringName>");//FavouringName
                    // The favouring name is the only encoded payment value; account, IFSC code and
                    // bank name are appended as they are.
                    paymentgDetailsDataXmlBuilder.append(TextUtils.htmlEncode(String.valueOf(paydetailsdata.getPayToName())));
                    paymentgDetailsDataXmlBuilder.append("</FavouringName>");
                    paymentgDetailsDataXmlBuilder.append("<PayMode>");//PayMode
                    paymentgDetailsDataXmlBuilder.append(paydetailsdata.getPaymentMode());
                    paymentgDetailsDataXmlBuilder.append("</PayMode>");
                    paymentgDetailsDataXmlBuilder.append("<AccountNo>");//AccountNo
                    paymentgDetailsDataXmlBuilder.append(paydetailsdata.getAccountNo());
                    paymentgDetailsDataXmlBuilder.append("</AccountNo>");
                    paymentgDetailsDataXmlBuilder.append("<IFSCCode>");//IFSCCode
                    paymentgDetailsDataXmlBuilder.append(paydetailsdata.getIfscCode());
                    paymentgDetailsDataXmlBuilder.append("</IFSCCode>");
                    paymentgDetailsDataXmlBuilder.append("<BankName>");//BankName
                    paymentgDetailsDataXmlBuilder.append(paydetailsdata.getBankName());
                    paymentgDetailsDataXmlBuilder.append("</BankName>");
                    paymentgDetailsDataXmlBuilder.append("<payablelocation>");//payablelocation
                    paymentgDetailsDataXmlBuilder.append("");
                    paymentgDetailsDataXmlBuilder.append("</payablelocation>");
                    paymentgDetailsDataXmlBuilder.append("<IntstrNo>");//InstrNo
                    paymentgDetailsDataXmlBuilder.append("");
                    paymentgDetailsDataXmlBuilder.append("</IntstrNo>");
                    paymentgDetailsDataXmlBuilder.append("<InstrDate>");//InstrDate
                    paymentgDetailsDataXmlBuilder.append("");
                    paymentgDetailsDataXmlBuilder.append("</InstrDate>");
                    paymentgDetailsDataXmlBuilder.append("</Table>");
                }
                paymentgDetailsDataXmlBuilder.append("</Dataset>");
            } else {
                // The empty-case row uses a PK_ID element with 0, where filled rows use PayPKID,
                // and it carries Chk N and Select false.
                paymentgDetailsDataXmlBuilder.append("<Dataset>");
                paymentgDetailsDataXmlBuilder.append("<Table>");
                paymentgDetailsDataXmlBuilder.append("<Chk>N</Chk>");
                paymentgDetailsDataXmlBuilder.append("<PK_ID>0</PK_ID>");
                paymentgDetailsDataXmlBuilder.append("<Select>false</Select>");
                paymentgDetailsDataXmlBuilder.append("<Amount>0</Amount>");
                paymentgDetailsDataXmlBuilder.append("<PayToID />");
                paymentgDetailsDataXmlBuilder.append("<FavouringName />");
                paymentgDetailsDataXmlBuilder.append("<PayMode />");
                paymentgDetailsDataXmlBuilder.append("<AccountNo />");
                paymentgDetailsDataXmlBuilder.append("<IFSCCode />");
                paymentgDetailsDataXmlBuilder.append("<BankName />");
                paymentgDetailsDataXmlBuilder.append("<payablelocation />");
                paymentgDetailsDataXmlBuilder.append("<IntstrNo />");
                paymentgDetailsDataXmlBuilder.append("<InstrDate />");
                paymentgDetailsDataXmlBuilder.append("</Table>");
                paymentgDetailsDataXmlBuilder.append("</Dataset>");
            }

            //QR code Details
            if (qrcodedataArrayList != null && qrcodedataArrayList.size() > 0) {
                // QR-code values are appended without encoding, one Table per scanned code, in
                // list order.
                qrcodedetSB.append("<Dataset>");
                for (int i = 0; i < qrcodedataArrayList.size(); i++) {
                    QrcodeData qrcodeData = qrcodedataArrayList.get(i);
                    qrcodedetSB.append("<Table>");
                    qrcodedetSB.append("<Pk_id>");
                    qrcodedetSB.append(qrcodeData.getPkId());
                    qrcodedetSB.append("</Pk_id>");
                    qrcodedetSB.append("<SellerGstin>");
                    qrcodedetSB.append(qrcodeData.getSellerGstin());
                    qrcodedetSB.append("</SellerGstin>");
                    qrcodedetSB.append("<BuyerGstin>");
                    qrcodedetSB.append(qrcodeData.getBuyerGstin());
                    qrcodedetSB.append("</BuyerGstin>");
                    qrcodedetSB.append("<DocNo>");
                    qrcodedetSB.append(qrcodeData.getDocNo());
                    qrcodedetSB.append("</DocNo>");
                    qrcodedetSB.append("<DocTyp>");
                    qrcodedetSB.append(qrcodeData.getDocTyp());
                    qrcodedetSB.append("</DocTyp>");
                    qrcodedetSB.append("<DocDt>");
                    qrcodedetSB.append(qrcodeData.getDocDt());
                    qrcodedetSB.append("</DocDt>");
                    qrcodedetSB.append("<TotInvVal>");
                    qrcodedetSB.append(qrcodeData.getTotInvVal());
                    qrcodedetSB.append("</TotInvVal>");
                    qrcodedetSB.append("<ItemCnt>");
                    qrcodedetSB.append(qrcodeData.getItemCnt());
                    qrcodedetSB.append("</ItemCnt>");
                    qrcodedetSB.append("<MainHsnCode>");
                    qrcodedetSB.append(qrcodeData.getMainHsnCode());
                    qrcodedetSB.append("</MainHsnCode>");
                    qrcodedetSB.append("<Irn>");
                    qrcodedetSB.append(qrcodeData.getIrn());
                    qrcodedetSB.append("</Irn>");
                    qrcodedetSB.append("<IrnDt>");
                    qrcodedetSB.append(qrcodeData.getIrnDt());
                    qrcodedetSB.append("</IrnDt>");

                    qrcodedetSB.append("</Table>");
                }
                qrcodedetSB.append("</Dataset>");
            } else {
                // An empty Table marks the absence of QR data, so the P_QrcodeXml parameter always
                // holds a Dataset element.
                qrcodedetSB.append("<Dataset>");
                //No qrcode details
                qrcodedetSB.append("<Table></Table>");
                qrcodedetSB.append("</Dataset>");
            }

            //User Log Details
            userlogDetailsDataXmlBuilder.append("<Dataset>");
            userlogDetailsDataXmlBuilder.append("<Table>");
            userlogDetailsDataXmlBuilder.append("<Action />");
            userlogDetailsDataXmlBuilder.append("<UserID />");
            userlogDetailsDataXmlBuilder.append("<UserName />");
            userlogDetailsDataXmlBuilder.append("<Role />");
            userlogDetailsDataXmlBuilder.append("<Date />");
            userlogDetailsDataXmlBuilder.append("<Remarks />");
            userlogDetailsDataXmlBuilder.append("<Designation />");
            userlogDetailsDataXmlBuilder.append("</Table>");
            userlogDetailsDataXmlBuilder.append("</Dataset>");

            String name = "MB_ExpInvoiceBooking";

            // The endpoint is the shared service base address with the method name appended
            // directly, with no separator added here.
            String urls = GeneralScreenMode.SOAP_ADDRESS + name;
            JSONObject filldatestring = new JSONObject();
            // The key names and fixed values below make up the request contract for the booking
            // method. Recovery and instrument fields are always sent blank or zero, with receipt
            // mode "S".
            filldatestring.put("P_Action", V_Action);
            filldatestring.put("P_Company", P_Company);
            filldatestring.put("P_Unit", P_Unit);
            filldatestring.put("P_InvoiceNo", V_InvoiceNo);
            filldatestring.put("P_InvoiceNoDt", V_invoiceDate);
            filldatestring.put("P_VoucherNo", P_VoucherNo);
            filldatestring.put("P_VoucherAmount", V_finalPayable);
            filldatestring.put("P_Invoicepo", V_InvoiceWithPO);
            filldatestring.put("P_pono", V_PONo);
            filldatestring.put("P_vendorid", V_VendorId);
            filldatestring.put("P_vendorName", V_VendorName);
            filldatestring.put("P_ExpfrmDt", V_expPeriodFrom);
            filldatestring.put("P_ExptoDt", V_expPeriodTo);
            filldatestring.put("P_InvoiceValue", V_invoiceValue);
            filldatestring.put("P_Taxdeduction", V_taxDeduction);
            filldatestring.put("P_creditcardded", V_creditCardDeduction);
            // This sends the advance total computed above, not V_otherAdvanceDeduction from the
            // caller, so the two can differ when the screen's figure does not match the rows.
            filldatestring.put("P_otherAdvded", V_CurrentAdjAmt);
            filldatestring.put("P_netpayable", V_finalPayable);
            filldatestring.put("P_netReceived", "0");
            filldatestring.put("P_recoveryUnit","");
            filldatestring.put("P_receiptMode", "S");
            filldatestring.put("P_bankGlCode","");
            filldatestring.put("P_instrumentNo", "");
            filldatestring.put("P_instrumntDt", "");
            filldatestring.put("P_instbankname", "");
            filldatestring.put("P_instBankbranch","");
            filldatestring.put("P_ComponentCode","");
            filldatestring.put("P_instrAmt", 0);
            // Each XML string is placed in the JSON as a plain string value, so JSONObject escapes
            // its quotes when building fillstring.
            filldatestring.put("P_InvoiceDetxml", invoiceDetailsDataXmlBuilder.toString());
            filldatestring.put("P_advdetxml", advanceDetailsDataXmlBuilder.toString());
            filldatestring.put("P_Paymntdetxml", paymentgDetailsDataXmlBuilder.toString());
            filldatestring.put("P_Userlogxml", userlogDetailsDataXmlBuilder.toString());
            filldatestring.put("P_UserId", P_UserId);
            filldatestring.put("P_role", "");
            filldatestring.put("P_dept", "");
            filldatestring.put("P_SysDate_P", "");//SysDate
            filldatestring.put("UniqueCode", "");
            filldatestring.put("P_Remarks", V_remark);//Remark
            filldatestring.put("P_InvoiceFor", V_InvoiceFor);
            filldatestring.put("P_CreditDays", V_creditDays);//CreditDays
            filldatestring.put("P_DueDate", V_dueDate);//DueDate
            filldatestring.put("P_PaymentDate", V_paymentDate);//PaymentDate
            filldatestring.put("P_AuctionCode", V_AuctionCode);//AuctionCode
            filldatestring.put("P_HSNNo", V_HSNNo);//HSNNo
            filldatestring.put("P_CostCenter", V_CostCenter);//CostCenter
            filldatestring.put("P_BasicCost", V_BasicCost);//BasicCost
            filldatestring.put("P_GSTNo", V_GSTNumber);//GSTNumber
            filldatestring.put("P_HsnPkId", V_HSNPkId);//HSNPkId
            filldatestring.put("P_BeneficiaryMailID", V_BeneficiaryMailID);
            filldatestring.put("P_AdjustedAdvTds", V_AdjustedAdvTds1);
            filldatestring.put("P_PettyCash",V_PettyCash);
            filldatestring.put("P_QrcodeXml",qrcodedetSB.toString());
            String fillstring = filldatestring.toString();
            // A blocking network call, which is why this method runs inside doInBackground. This
            // local Result is separate from the field of the same name.
            String Result = webService.FN_GetDataFromService(urls,fillstring);
            // A reply that is not a JSON object, such as an empty or HTML body, throws here and
            // comes back as the exception text.
            jObject = new JSONObject(Result);
            // An empty object counts as success only for SI. For any other action the list stays
            // empty, and onTaskCompleted then shows "No Details Found...".
            if (jObject.length() <=0){
                if (P_Action.toLowerCase().equals("si")){
                    Message.add("1001");
                }
            } else {
                // A non-empty reply must contain TABLE0; without it getJSONArray throws, and the
                // exception text is returned.
                JSONArray table = jObject.getJSONArray("TABLE0");
                // For actions other than SI, the reply is searched for a 1002 error row before any
                // parsing, so that an error reply is not read as data.
                if (!P_Action.toLowerCase().equals("si")){
                    //Check the response for an error result before parsing
                    if (table.length() > 0) {
                        JSONObject jsonObject = table.getJSONObject(0);
                        // When TABLE0's first row has RESULT, any value other than "1002" leads to
                        // the full parse; "1002" returns the server MESSAGE.
                        if (jsonObject.has("RESULT")) {
                            if (!jsonObject.getString("RESULT").toString().equals("1002")) {
                                Message = Fn_DataInFetching(P_Action);
                            } else {
                                Message.add("1002");
                                Message.add(jsonObject.getString("MESSAGE"));
                            }
                        } else if (!jObject.has("TABLE1")) {
                            Message = Fn_DataInFetching(P_Action);
                        } else {
                            JSONArray table1 = jObject.getJSONArray("TABLE1");
                            if (table1.length() > 0) {
                                JSONObject jsonObject1 = table1.getJSONObject(0);
                                if (!jsonObject1.has("RESULT")) {
                                    Message = Fn_DataInFetching(P_Action);
                                } else if (jsonObject1.getString("RESULT").toString().equals("1002")) {
                                    Message.add("1002");
                                    Message.add(jsonObject1.getString("MESSAGE"));
                                } else {
                                    Message = Fn_DataInFetching(P_Action);
                                }
                            }
                        }
                    } else if (jObject.has("TABLE1")) {
                        JSONObject jsonObject = jObject.getJSONArray("TABLE1").getJSONObject(0);
                        if (jsonObject.has("RESULT")) {
                            if (jsonObject.getString("RESULT").toString().equals("1002")) {
                                Message.add("1002");
                                Message.add(jsonObject.getString("MESSAGE"));
                            }
                        } else if (jObject.has("TABLE2")) {
                            JSONObject jsonObject1 = jObject.getJSONArray("TABLE2").getJSONObject(0);
                            if (jsonObject1.has("RESULT")
                                    && jsonObject1.getString("RESULT").toString().equals("1002")) {
                                Message.add("1002");
                                Message.add(jsonObject1.getString("MESSAGE"));
                            }
                        }
                    }
                }
                else if (jObject.length() <= 1) {
                    JSONObject jsonObject = table.getJSONObject(0);
                    if (jsonObject.getString("RESULT").toString().equals("1002")) {
                        Message.add("1002");
                        Message.add(jsonObject.getString("MESSAGE"));
                    } else {
                        Message.add("1001");
                    }
                }
                else {
                    Message = Fn_DataInFetching(P_Action);
                }
            }
            Log.e("======","Step2");
            return Message;
        } catch (Exception e){
            Log.e("======","Step3");
            Log.e("error",e.toString());
            // Returns the partly built list with the exception text added, so onTaskCompleted
            // shows the text unless it is a timeout.
            Message.add(e.toString());
            return Message;
        }
    }
    /**
     * Reads jObject, set by FN_ExpInvoiceDet, according to the action. It fills this instance's
     * lists and fields as it goes and returns ["1001"], ["1002", message], an empty list, or an
     * exception text. Lists filled before an exception stay filled.
     */
    public ArrayList<String> Fn_DataInFetching(String P_Action){
        ArrayList<String > Message1 = new ArrayList<>();
        try {
            Log.e("P_action",P_Action);
            JSONArray table = jObject.getJSONArray("TABLE0");
            if (jObject.length() <= 0) {
                JSONObject jsonObject = table.getJSONObject(0);
                if (jsonObject.has("RESULT")) {
                    Message1.add("1002");
                    Message1.add(jsonObject.getString("MESSAGE"));
                }
            }
            else if(P_Action.toUpperCase().equals("I") || P_Action.toUpperCase().equals("E") || P_Action.toUpperCase().equals("IA") || P_Action.toUpperCase().equals("EA") || P_Action.toUpperCase().equals("A")){
                JSONObject jsonObject = table.getJSONObject(0);
                if (jsonObject.has("REMARKS")) {
                    String mez = jsonObject.getString("REMARKS");
                    if (mez.toUpperCase().equals("SUCCESS")) {
                        V_VoucherNo = jsonObject.getString("VOUCHERNO");
                        // A VOUCHER_PK_ID that is not numeric throws here, so the caller gets an
                        // exception text even though the reply reported success.
                        V_VoucherPkId =Integer.parseInt( jsonObject.getString("VOUCHER_PK_ID"));
                        Message1.add("1001");
                    }
                    else if (mez.toLowerCase().equals("1002"))//For QR code Error Display
                    {
                        Message1.add("1002");
                        Message1.add(jsonObject.getString("MESSAGE"));
                    }
                }
                else if (jsonObject.has("RESULT")){
                    String mez = jsonObject.getString("RESULT");
                    if (mez.toUpperCase().equals("SUCCESS")) {
                        V_VoucherNo = jsonObject.getString("VOUCHERNO");
                        V_VoucherPkId =Integer.parseInt( jsonObject.getString("VOUCHER_PK_ID"));
                        Message1.add("1001");
                    }
                    else if (mez.toLowerCase().equals("1002"))//For QR code Error Display
                    {
                        Message1.add("1002");
                        Message1.add(jsonObject.getString("MESSAGE"));
                    }
                }
                else {
                    Message1.add("1002");
                    Message1.add(jsonObject.getString("MESSAGE"));
                }
            }
            else if (P_Action.toUpperCase().equals("DA")) {
                JSONObject jsonObject = table.getJSONObject(0);
                if (jsonObject.has("RESULT")) {
                    String mez = jsonObject.getString("RESULT");
                    if (mez.toUpperCase().equals("SUCCESS")) {
                        V_VoucherNo = jsonObject.getString("VOUCHERNO");
                        Message1.add("1001");
                    }
                    else if (mez.toLowerCase().equals("1002"))
                    {
                        Message1.add("1002");
                        Message1.add(jsonObject.getString("MESSAGE"));
                    }
                }
                else {
                    Message1.add("1002");
                    Message1.add(jsonObject.getString("MESSAGE"));
                }
            }
            else if (P_Action.toUpperCase().equals("C")) {
                JSONObject jsonObject = table.getJSONObject(0);
                if (jsonObject.has("RESULT")) {
                    String mez = jsonObject.getString("RESULT");
                    if (mez.toUpperCase().equals("1001")) {
                        Message1.add("1001");
                    }
                    else if (mez.toLowerCase().equals("1002"))
                    {
                        Message1.add("1002");
                        Message1.add(jsonObject.getString("MESSAGE"));
                    }
                }
                else {
                    Message1.add("1002");
                    Message1.add(jsonObject.getString("MESSAGE"));
                }
            }
            else if (P_Action.equals("FS")) {
                for (int i = 0; i < table.length(); i++) {
                    JSONObject jsonObject = table.getJSONObject(i);
                    if (jsonObject.has("VOUCHERNO")) {
                        //Parse Json Result - Intialise
                        String CompShrtDescr = "", VOUCHERNO = "", vendorId = "", vendorName = "", invoiceNo = "",
                                invoiceDate = "", expPeriodFrom = "", expPeriodTo = "", invoicAmt = "",
                                totDeduction = "", adjAdvanceAmt = "", adjCrdtCardAmt = "", voucherAmt = "", InvFor = "",
                                Statflag = "", DocExits = "", PK_Id = "",unitShrthDescr ="",AdjAdvTds ="",CrdtNoteAmt ="";
                        //Parse Json Result - Get
                        CompShrtDescr = jsonObject.getString("COMPSHRTDESCR");
                        VOUCHERNO = jsonObject.getString("VOUCHERNO");
                        vendorId = jsonObject.getString("VENDORID");
                        vendorName = jsonObject.getString("VENDORNAME");
                        invoiceNo = jsonObject.getString("INVOICENO");
                        invoiceDate = jsonObject.getString("INVOICEDATE");
                        expPeriodFrom = jsonObject.getString("EXPPERIODFROM");
                        expPeriodTo = jsonObject.getString("EXPPERIODTO");
                        invoicAmt = jsonObject.getString("INVOICEAMT");
                        totDeduction = jsonObject.getString("TOTALDEDUCTION");
                        adjAdvanceAmt = jsonObject.getString("ADVANCEADJAMT");
                        adjCrdtCardAmt = jsonObject.getString("CREDITCARDADJAMT");
                        voucherAmt = jsonObject.getString("VOUCHERAMT");
                        InvFor = jsonObject.getString("INVFOR");
                        Statflag = jsonObject.getString("STATFLAG");
                        DocExits = jsonObject.getString("DOCEXIST");
                        PK_Id = jsonObject.getString("PK_ID");
                        unitShrthDescr = jsonObject.getString("UNITSHRTDESCR");
                        // The value is thrown away, but getString still requires the key, so a row
                        // without BENEFICIARYMAILID aborts the FS parse with an exception.
                        jsonObject.getString("BENEFICIARYMAILID");
                        AdjAdvTds = jsonObject.getString("ADJUSTEDTDS");
                        CrdtNoteAmt = jsonObject.getString("CREDITNOTEAMT");
                        invoiceEntryData = new InvoiceEntryData(CompShrtDescr, VOUCHERNO, invoiceDate, invoiceNo,
                                voucherAmt, "", "", vendorId, "", vendorName, adjAdvanceAmt, "",
                                expPeriodFrom, expPeriodTo, Statflag, "", adjCrdtCardAmt, "", InvFor, Statflag,
                                "", "", "", invoicAmt, "", "", "", "", totDeduction, DocExits, PK_Id,unitShrthDescr,"",
                                AdjAdvTds,CrdtNoteAmt,"");
                        invoiceEntryDataList.add(invoiceEntryData);
                    }
                }
                //Return Mess Success
                Message1.add("1001");
            }
            else if (P_Action.equals("H")) {
                //GST Details
                Log.e("Step GST","Start here");
                JSONObject jsonObject = table.getJSONObject(0);
                if (jsonObject.has("RCMAPPLICABLE")){
                    Log.e("Step GST","123455");
                    String V_RCMApplicable = jsonObject.getString("RCMAPPLICABLE");
                    String V_HsnNum = jsonObject.getString("HSNNO");
                    String V_State = jsonObject.getString("STATE");
                    String V_GSTRate = jsonObject.getString("GST");
                    String V_GSTAmount = jsonObject.getString("GST_AMT");
                    String V_CGSTRate = jsonObject.getString("CGST");
                    String V_CGSTAmount = jsonObject.getString("CGST_AMT");
                    String V_SGSTRate = jsonObject.getString("SGST_UGST");
                    String V_SGSTAmount = jsonObject.getString("SGST_UGST_AMT");
                    String V_IGSTRate = jsonObject.getString("IGST");
                    String V_IGSTAmount = jsonObject.getString("IGST_AMT");
                    String V_CESSRate = jsonObject.getString("CESS");
                    String V_CESSAmount = jsonObject.getString("CESS_AMT");

                    gstData = new GSTData( V_RCMApplicable, V_HsnNum,  V_State,  V_GSTRate,  V_GSTAmount,
                            V_CGSTRate,  V_CGSTAmount,  V_SGSTRate,  V_SGSTAmount,  V_IGSTRate,  V_IGSTAmount,
                            V_CESSRate,  V_CESSAmount);
                    Log.e("Step Advance","123455");
                }
                Log.e("Step GST","Endt here");
                Message1.add("1001");
            }
            else if (P_Action.equals("SI")) {
                //For Entry Screen
                if (jObject.has("TABLE0")) {
                    table = jObject.getJSONArray("TABLE0");
                    for (int w = 0; w < table.length(); w++) {
                        JSONObject jsonObject3 = table.getJSONObject(w);
                        if (jsonObject3.has("ADVANCEAMOUNT")) {
                            //Parse Json Advance Details
                            String adv_source = "", hdr_pf = "";
                            // HDR_FK is read only when SOURCE is present, and both default to
                            // empty for rows without a source.
                            if (jsonObject3.has("SOURCE")) {
                                adv_source = jsonObject3.getString("SOURCE");
                                if (jsonObject3.has("HDR_FK")){
                                    hdr_pf = jsonObject3.getString("HDR_FK");
                                }
                            }
                            String adv_costCenter = jsonObject3.getString("COSTCENTER");
                            String adv_PONO = jsonObject3.getString("PONO");
                            String adv_AdvanceAmount = jsonObject3.getString("ADVANCEAMOUNT");
                            String adv_AdjustedAmt = jsonObject3.getString("ADJUSTEDAMT");
                            String adv_BalanceAdv = jsonObject3.getString("BALANCEADVANCE");
                            String adv_CurrAdjAmt = jsonObject3.getString("CURRENTADJUSTAMT");
                            String adv_Pk_Id = jsonObject3.getString("PK_ID");
                            String adv_Pk_Id1 = jsonObject3.getString("PK_ID1");
                            String adv_Advagainist = jsonObject3.getString("ADVANCEAGAINST");
                            String adv_potds = jsonObject3.getString("POTDSAMT");
                            String advs_adjTds = jsonObject3.getString("ADJUSTEDTDS");
                            invoiceAdvanceDetailsData = new InvoiceAdvanceDetailsData(adv_source,hdr_pf, adv_costCenter, adv_PONO, adv_AdvanceAmount,
                                    adv_AdjustedAmt, adv_BalanceAdv, adv_CurrAdjAmt,adv_Pk_Id,adv_Pk_Id1,adv_Advagainist,
                                    adv_potds,advs_adjTds);
                            invoiceAdvanceDetailsDataArrayList.add(invoiceAdvanceDetailsData);
                        }
                    }
                }
                //parse Json Vendor Details
                if (jObject.has("TABLE1")) {
                    JSONArray table1 = jObject.getJSONArray("TABLE1");
                    for (int m = 0; m < table1.length(); m++) {
                        JSONObject jsonObject = table1.getJSONObject(m);
                        if (jsonObject.has("TITLE")) {
                            String title = "",value = "";
                            title = jsonObject.getString("TITLE"); value = jsonObject.getString("VALUE");
                            vendorDetailData = new VendorDetailData(title, value);
                            vendorDetailDataArrayList.add(vendorDetailData);
                        }
                    }
                }
                //Auction Code Hide/Show
                if (jObject.has("TABLE2")){
                    JSONObject jsonObject5 = jObject.getJSONArray("TABLE2").getJSONObject(0);
                    if (jsonObject5.has("AUCTIONCODEHIDESHOW")) {
                        V_AuctionCodeHideShow = jsonObject5.getString("AUCTIONCODEHIDESHOW");
                    }
                }
                //Petty Cash adjustment flag
                if (jObject.has("TABLE6")){
                    JSONObject jsonObject = jObject.getJSONArray("TABLE6").getJSONObject(0);
                    if (jsonObject.has("PETTYCASHADJ")) {
                        V_PettyCashFlagAdj = jsonObject.getString("PETTYCASHADJ");
                    }
                }
                //Return Mess Success
                Message1.add("1001");
            }
            else {
                invoiceEntryDataArrayList.clear();
                invoiceDetailsDataArrayList.clear();
                invoiceAdvanceDetailsDataArrayList.clear();
                invoiceRecoveryDetailsDataArrayList.clear();
                paymentDataArrayList.clear();
                userLogDataArrayList.clear();
                scanFileDataArrayList.clear();
                qrcodedataArrayList.clear();

                //Parse Json Result - Header
                JSONObject jsonObject = table.getJSONObject(0);
                // The header is built only when the first TABLE0 row has INVOICENO. All the keys
                // read below are then required, and a missing key aborts the parse.
                if (jsonObject.has("INVOICENO")) {
                    String HD_InvoiceDate = jsonObject.getString("INVOICEDATE");
                    String HD_InvoiceNo = jsonObject.getString("INVOICENO");
                    String HD_VoucherAmt = jsonObject.getString("VOUCHERAMT");
                    String HD_InvoiceWithPo = jsonObject.getString("WITHPO");
                    String HD_PONO = jsonObject.getString("PONO");
                    String HDR_VendorId = jsonObject.getString("VENDORID");
                    String HDR_VendorName = jsonObject.getString("VENDORNAME");
                    String HD_AdvAdj = jsonObject.getString("ADVANCEADJAMT");
                    String HD_OtherAdj = jsonObject.getString("RECOVERYAMT"); //Other Recovery Amount
                    String HD_ExpPeriodFrom = jsonObject.getString("EXPPERIODFROM");
                    String HD_ExpPeriodTo = jsonObject.getString("EXPPERIODTO");
                    String HD_Remark = jsonObject.getString("REMARKS");
                    String HD_CCAdj = jsonObject.getString("CREDITCARDADJAMT");
                    String HD_PkId = jsonObject.getString("PK_ID");
                    String HD_GSTNumber = jsonObject.getString("GSTNUMBER");
                    String HD_InvoiceFor = jsonObject.getString("INVFOR");
                    String HD_StatFlag = jsonObject.getString("STATFLAG");
                    String HD_DueDate = jsonObject.getString("DUEDATE");
                    String HD_PayDate = jsonObject.getString("PAYMENTDATE");
                    String HD_CreditDay = jsonObject.getString("CREDITDAYS");
                    String HD_InvValue = jsonObject.getString("INVOICEAMT");
                    String HD_TaxDeduction = jsonObject.getString("TAXOTHERDEDUCTION");
                    String HD_AuctionCode = jsonObject.getString("AUCTIONCODE");
                    String HD_AuctionCodeHideShow = jsonObject.getString("AUCTIONCODEHIDESHOW");
                    String HDR_BeneficiaryMailID = jsonObject.getString("BENEFICIARYMAILID");
                    String HD_AdjustedTds = jsonObject.getString("ADJUSTEDTDSAMT");
                    String HD_CreditNoteAmt = jsonObject.getString("CREDITNOTEAMT");
                    String HD_PettyCashFlag = jsonObject.getString("PETTCASHADGFLG");
                    //QR code effective date
                    globalVariable.setV_hdnEInvEffectiveDate(jsonObject.getString("HDNEINVEFFECTIVEDATE"));
                    // Argument order must match the InvoiceEntryData constructor exactly.
                    // HD_GSTNumber fills two slots, and the empty strings fill slots this reply
                    // does not provide.
                    invoiceEntryData = new InvoiceEntryData("", "", HD_InvoiceDate, HD_InvoiceNo, HD_VoucherAmt,
                            HD_InvoiceWithPo, HD_PONO, HDR_VendorId, HD_GSTNumber, HDR_VendorName, HD_AdvAdj,
                            HD_OtherAdj, HD_ExpPeriodFrom, HD_ExpPeriodTo, "", HD_Remark, HD_CCAdj,
                            HD_PkId, HD_InvoiceFor, HD_StatFlag, HD_DueDate, HD_PayDate, HD_CreditDay, HD_InvValue,
                            HD_TaxDeduction, HD_AuctionCode, HD_AuctionCodeHideShow, HD_GSTNumber, "", "", "", "",
                            HDR_BeneficiaryMailID, HD_AdjustedTds, HD_CreditNoteAmt, HD_PettyCashFlag);
                    invoiceEntryDataArrayList.add(invoiceEntryData);
                }
                Log.e("Step2", "=============================");
                //Parse Json Result - Details
                Log.e("Invoice expense Data","Start Here");
                // Only TABLE1 rows with EXPSUBCATEGORY become invoice lines. Every key read for a
                // line is required, so one incomplete row stops the parse after the earlier rows
                // were added.
                if (jObject.has("TABLE1")){
                    table = jObject.getJSONArray("TABLE1");
                    for (int j =0 ; j <table.length(); j++){
                        jsonObject = table.getJSONObject(j);
                        if (jsonObject.has("EXPSUBCATEGORY")) {
                            String P_PoForId = "", P_PoForName = "", V_Company ="";
                            // Rows carry either POFORID with POFORNAME, or COMPANY; the missing
                            // pair is left as empty strings.
                            if (jsonObject.has("POFORID")) {
                                P_PoForId = jsonObject.getString("POFORID");
                                P_PoForName = jsonObject.getString("POFORNAME");
                            } else {
                                V_Company = jsonObject.getString("COMPANY");
                            }
                            String ExpSubCategory = jsonObject.getString("EXPSUBCATEGORY");
                            String ExpDescr = jsonObject.getString("EXPDESCR");
                            String CostCenter = jsonObject.getString("COSTCENTER");
                            String ExpenseShrtDescr = jsonObject.getString("EXPENSEPURPOSESHRTDESCR");
                            String ReceivedQty = jsonObject.getString("RECEIVEDQTY");
                            String POQty = jsonObject.getString("POQTY");
                            String Peding_Qty = jsonObject.getString("PENDINGQTY");
                            String Basic_CostPerQty = jsonObject.getString("BASICCOSTPERQTY");
                            String Basic_Cost = jsonObject.getString("BASICCOST");
                            String Discount = jsonObject.getString("DISCOUNT");
                            String DiscAmt = jsonObject.getString("DISCAMT");
                            String BasicCostPerQtyAfterDiscount = jsonObject.getString("BASICCOSTPERQTYAFTERDISCOUNT");
                            String BasicCostAfterDiscount = jsonObject.getString("BASICCOSTAFTERDISCOUNT");
                            String VATAmt = jsonObject.getString("VATAMT");
                            String VAT = jsonObject.getString("VAT");
                            String STRate = jsonObject.getString("STRATE");
                            String STNetAmt = jsonObject.getString("STNETAMT");
                            String Company_Portion = jsonObject.getString("COMPANYPORTION");
                            String Vendor_Portion = jsonObject.getString("VENDORPORTION");
                            String STChargeByVendor = jsonObject.getString("STCHARGEDBYVENDOR");
                            String OtherTaxAmt = jsonObject.getString("OTHERTAXAMT");
                            String OtherTax = jsonObject.getString("OTHERTAX");
                            String Charges1 = jsonObject.getString("CHARGES1");
                            String Charges2 = jsonObject.getString("CHARGES2");
                            String Total = jsonObject.getString("TOTAL");
                            String TDSBasedOn = jsonObject.getString("TDSBASEDON");
                            String TDS = jsonObject.getString("TDS");
                            String TDSAmt = jsonObject.getString("TDSAMT");
                            String TDSSection = jsonObject.getString("TDSSECTION");
                            String WCTAmt = jsonObject.getString("WCTAMT");
                            String WCT = jsonObject.getString("WCT");
                            String OtherDeduction = jsonObject.getString("OTHERDEDUCTION");
                            String CreditCardAdj = jsonObject.getString("CREDITCARDADJAMOUNT");
                            String NetPayable = jsonObject.getString("NETPAYABLE");
                            String PK_IDD = jsonObject.getString("PK_ID");
                            String V_crdtcrd = jsonObject.getString("CRDTCRDXML");
                            String PK_Id1 = jsonObject.getString("PK_ID1");
                            String hdnTDSRate = jsonObject.getString("HDNTDSRATE");
                            String SchargeRate = jsonObject.getString("HDNSCHARGERATE");
                            String EduRate = jsonObject.getString("HDNEDURATE");
                            String Limit = jsonObject.getString("LIMIT");
                            String ReceivedBefore = jsonObject.getString("RECEIVEDBEFORE");
                            String hdn_GLCODE = jsonObject.getString("HDNGLCODE");
                            String ServiceCategory = jsonObject.getString("SERCATEGORYSHRT");
                            String PayPurpose_FK = jsonObject.getString("PAYPURPOSE_FK");
                            String InvoiceBasedon = jsonObject.getString("INVBASEDON");
                            String ExpensePurpose = jsonObject.getString("EXPENSEPURPOSE");
                            String TDSAppl = jsonObject.getString("TDSAPPL");
                            String ESIC = jsonObject.getString("ESIC");
                            String ESICAmt = jsonObject.getString("ESICAMT");
                            //GST Details
                            String HsnNo = jsonObject.getString("HSNNO");
                            String RCMApplicable = jsonObject.getString("RCMAPPLICABLE");
                            String GSTRate = jsonObject.getString("GSTPERCENT");
                            String GSTAmount = jsonObject.getString("GSTAMOUNT");
                            String CGSTRate = jsonObject.getString("CGSTPERCENT");
                            String CGSTAmount = jsonObject.getString("CGSTAMOUNT");
                            String SGSTRate = jsonObject.getString("SGST_UGSTPERCENT");
                            String SGSTAmount = jsonObject.getString("SGST_UGSTAMOUNT");
                            String IGSTRate = jsonObject.getString("IGSTPERCENT");
                            String IGSTAmount = jsonObject.getString("IGSTAMOUNT");
                            String CESSRate = jsonObject.getString("CESSPERCENT");
                            String CESSAmount = jsonObject.getString("CESSAMOUNT");
                            String HsnPkId = jsonObject.getString("HDNHSN_PKID");
                            String hdnPurpose = jsonObject.getString("HDNPURPOSE");
                            String DocCategory = jsonObject.getString("HDNDOCCATEGORY");
                            String Docname = jsonObject.getString("HDNDOCNAME");
                            String hdnGSTAmount = jsonObject.getString("HDNGSTAMOUNT");
                            String RemId = jsonObject.getString("ID");
                            String RempId = jsonObject.getString("REMPID");
                            String LRemarks = jsonObject.getString("LREMARKS");
                            String ProductCode = jsonObject.getString("PRODUCTCODE");
                            String CompanyGst = jsonObject.getString("COMPANYGST");
                            String GlCode = jsonObject.getString("GLCODE");
                            // This global flag is overwritten for each line, so the value from the
                            // last line wins.
                            globalVariable.setV_hdnEinvno(jsonObject.getString("HDNVENDOREINVAPPL"));
                            //Intialise Invoice Details
                            invoiceDetailsData = new InvoiceDetailsData(P_PoForId, P_PoForName, V_Company, ExpSubCategory,
                                    ExpDescr, DocCategory, Docname, CostCenter, ExpenseShrtDescr, ReceivedQty, POQty, Peding_Qty,
                                    Basic_CostPerQty, Basic_Cost, Discount, DiscAmt, BasicCostPerQtyAfterDiscount,
                                    BasicCostAfterDiscount, VATAmt, VAT, STRate, STNetAmt, Company_Portion, Vendor_Portion,
                                    STChargeByVendor, Company_Portion, Vendor_Portion, OtherTaxAmt, OtherTax, Charges1,
                                    Charges2, Total, TDSBasedOn, "", TDS, TDSAmt, TDSSection, WCTAmt, WCT,
                                    OtherDeduction, CreditCardAdj, NetPayable, PK_IDD, V_crdtcrd, PK_Id1, hdnTDSRate,
                                    SchargeRate, EduRate, Limit, ReceivedBefore, hdn_GLCODE, ServiceCategory, PayPurpose_FK,
                                    InvoiceBasedon, ExpensePurpose, TDSAppl, ESIC, ESICAmt, HsnNo, RCMApplicable, GSTRate,
                                    GSTAmount, CGSTRate, CGSTAmount, SGSTRate, SGSTAmount, IGSTRate, IGSTAmount, CESSRate,
                                    CESSAmount, RemId, HsnPkId, hdnPurpose, hdnGSTAmount, RempId, LRemarks, ProductCode,
                                    CompanyGst, GlCode);

                            Log.e("V_Total","End "+ Total);
                            invoiceDetailsDataArrayList.add(invoiceDetailsData);
                            Log.e("V_Total","End1 "+invoiceDetailsData.getV_Total());
                            Log.e("V_Total","End1 "+invoiceDetailsData.getV_NetPayable());
                        }
                    }
                }
                Log.e("Invoice expense Data","End Here");
                Log.e("Step Advance","Start here");
                //parse Json Advance Details
                if (jObject.has("TABLE2")){
                    table = jObject.getJSONArray("TABLE2");
                    for (int w = 0; w < table.length(); w++) {
                        jsonObject = table.getJSONObject(w);
                        if (jsonObject.has("ADVANCEAMOUNT")) {
                            Log.e("Step PAYTOID","123455");
                            String adv_source = "", hdr_pf = "";
                            // Unlike the SI parser, this one reads HDR_FK whenever SOURCE exists,
                            // so HDR_FK is required alongside SOURCE.
                            if (jsonObject.has("SOURCE")) {
                                adv_source = jsonObject.getString("SOURCE");
                                hdr_pf = jsonObject.getString("HDR_FK");
                            }
                            String adv_costCenter = jsonObject.getString("COSTCENTER");
                            String adv_PONO = jsonObject.getString("PONO");
                            String adv_AdvanceAmount = jsonObject.getString("ADVANCEAMOUNT");
                            String adv_AdjustedAmt = jsonObject.getString("ADJUSTEDAMT");
                            String adv_BalanceAdv = jsonObject.getString("BALANCEADVANCE");
                            String adv_CurrAdjAmt = jsonObject.getString("CURRENTADJUSTAMT");
                            String adv_Pk_Id = jsonObject.getString("PK_ID");
                            String adv_Pk_Id1 = jsonObject.getString("PK_ID1");
                            String adv_Advagainist = jsonObject.getString("ADVANCEAGAINST");
                            String adv_potds = jsonObject.getString("POTDSAMT");
                            String advs_adjTds = jsonObject.getString("ADJUSTEDTDS");

                            invoiceAdvanceDetailsData = new InvoiceAdvanceDetailsData(adv_source,hdr_pf,adv_costCenter,adv_PONO,
                                    adv_AdvanceAmount,adv_AdjustedAmt,adv_BalanceAdv, adv_CurrAdjAmt,adv_Pk_Id,adv_Pk_Id1,adv_Advagainist ,adv_potds,advs_adjTds);
                            invoiceAdvanceDetailsDataArrayList.add(invoiceAdvanceDetailsData);
                            Log.e("Step Advance","123455");
                        }
                    }
                }
                //parse Json User Log Details
                Log.e("Step Advance","Endt here");
                Log.e("User Log","Start here");
                if (jObject.has("TABLE3")){
                    table = jObject.getJSONArray("TABLE3");
                    for (int y = 0; y < table.length(); y++) {
                        jsonObject = table.getJSONObject(y);
                        if (jsonObject.has("ACTION")) {
                            // The user-log primary key must be numeric, or Integer.parseInt throws
                            // and the rest of the reply is not parsed.
                            int UserLog_PKId =Integer.parseInt( jsonObject.getString("PK_ID"));
                            String UserLog_Action = jsonObject.getString("ACTION");
                            String UserLog_UserId = jsonObject.getString("USERID");
                            String UserLog_UserName = jsonObject.getString("USERNAME");
                            String UserLog_Role = jsonObject.getString("ROLE");
                            String UserLog_Designatio = jsonObject.getString("DESIGNATION");
                            String UserLog_Date = jsonObject.getString("DATE");
                            String UserLog_Remarks = jsonObject.getString("REMARKS");
                            userLogData = new UserLogData(UserLog_PKId,UserLog_Action,UserLog_Date,UserLog_UserId,
                                    UserLog_UserName,UserLog_Role,UserLog_Designatio,UserLog_Remarks);
                            userLogDataArrayList.add(userLogData);
                        }
                    }
                }
                Log.e("User Log","End here");
                //Checked on the last parsed row
                if (jsonObject.has("AUCTIONCODEHIDESHOW")) {
                    V_AuctionCodeHideShow = jsonObject.getString("AUCTIONCODEHIDESHOW");
                }
                //Parse json Payment Details
                Log.e("Step PAYTOID","Start here");
                if (jObject.has("TABLE4")){
                    table = jObject.getJSONArray("TABLE4");
                    // Only the first payment row is read, even if TABLE4 holds more than one.
                    if (table.length() > 0){
                        JSONObject jsonObject2 = table.getJSONObject(0);
                        if (jsonObject2.has("PAYTOID") ) {
                            Log.e("Step PAYTOID","123455");
                            int PK_Id = Integer.parseInt(jsonObject2.getString("PAYPKID"));
                            double V_Amount = Double.parseDouble(jsonObject2.getString("AMOUNT"));
                            String V_PaytoId= jsonObject2.getString("PAYTOID");
                            String V_PayToBy = jsonObject2.getString("FAVOURINGNAME");
                            String V_PayMode = jsonObject2.getString("PAYMODE");
                            String V_AccountNo = jsonObject2.getString("ACCOUNTNO");
                            String V_IfscCode = jsonObject2.getString("IFSCCODE");
                            String V_BankName = jsonObject2.getString("BANKNAME");
                            // These four values are read only so that their keys are required;
                            // PaymentData receives none of them.
                            jsonObject2.getString("PRINTLOCATION");
                            jsonObject2.getString("PAYABLELOCATION");
                            jsonObject2.getString("INSTRNO");
                            jsonObject2.getString("INSTRDATE");
                            String V_PayModeDescr = jsonObject2.getString("PAYMODEDESCR");
                            paymentData = new PaymentData(PK_Id,V_Amount,V_PayMode,V_AccountNo,V_IfscCode,V_BankName,
                                    V_PaytoId,V_PayToBy, V_PayModeDescr);
                            paymentDataArrayList.add(paymentData);
                            Log.e("Step PAYTOID","123455");
                        }
                    }
                }
                Log.e("Step PAYTOID","Endt here");
                //Parse json Recovery Details
                Log.e("Vendor Log","Start here");
                // Recovery rows are kept only when they have RECEIPTMODE, and they are only
                // displayed; recovery values are never sent back in a request.
                if (jObject.has("TABLE5")){
                    table = jObject.getJSONArray("TABLE5");
                    for (int r = 0; r < table.length(); r++) {
                        JSONObject jsonObject6 = table.getJSONObject(r);
                        if (jsonObject6.has("RECEIPTMODE")) {
                            String Rec_Unit = jsonObject6.getString("UNITSHRTDESCR");
                            String Rec_ReceiptMode = jsonObject6.getString("RECEIPTMODE");
                            String Rec_AccCode = jsonObject6.getString("ACCCDSHRTDESCR");
                            String Rec_InstrNo = jsonObject6.getString("INSTRNO");
                            String Rec_InstrDate = jsonObject6.getString("INSTRDT");
                            String Rec_InstrBankName = jsonObject6.getString("INSTRBANKNAME");
                            String Rec_InstrBankBranch = jsonObject6.getString("INSTRBANKBRANCH");
                            String Rec_RecoveryAgainst = jsonObject6.getString("RECOVERYAGAINSTVALUE");
                            String Rec_InstrAmt = jsonObject6.getString("INSTRAMT");
                            String Rec_RecvApprvl = jsonObject6.getString("RECVAPPRVL");
                            invoiceRecoveryDetailsData = new InvoiceRecoveryDetailsData(Rec_Unit, Rec_ReceiptMode,
                                    Rec_AccCode, Rec_InstrNo, Rec_InstrDate, Rec_InstrBankName, Rec_InstrBankBranch,
                                    Rec_RecoveryAgainst, Rec_InstrAmt, Rec_RecvApprvl);
                            invoiceRecoveryDetailsDataArrayList.add(invoiceRecoveryDetailsData);
                        }
                    }
                }
                Log.e("Vendor Log","End here");
                //parse Json Vendor Details
                Log.e("Vendor Details","Start here");
                // Vendor pairs are appended to a list this branch does not clear, so repeated
                // loads on one instance add to it.
                if (jObject.has("TABLE6")){
                    table = jObject.getJSONArray("TABLE6");
                    for (int m = 0; m < table.length(); m++) {
                        JSONObject jsonObject7 = table.getJSONObject(m);
                        if (jsonObject7.has("TITLE")) {
                            String title = jsonObject7.getString("TITLE");
                            String value = jsonObject7.getString("VALUE");
                            vendorDetailData = new VendorDetailData(title, value);
                            vendorDetailDataArrayList.add(vendorDetailData);
                        }
                    }
                }
                Log.e("Vendor Details","End here");
                //parse Json Scan File Details
                Log.e("Scan File","Start here");
                // Each scanned file row becomes a ScanFileData marked "server" with type "IMG".
                // PK_ID and VOUCHERPKID must both be numeric.
                if (jObject.has("TABLE7")){
                    table = jObject.getJSONArray("TABLE7");
                    for (int s = 0; s < table.length(); s++) {
                        JSONObject jsonObject8 = table.getJSONObject(s);
                        if (jsonObject8.has("FILENAME")) {
                            int v_PKId = Integer.parseInt(jsonObject8.getString("PK_ID"));
                            String v_VoucherPkId = jsonObject8.getString("VOUCHERPKID");
                            String v_VoucherId = jsonObject8.getString("VOUCHERID");
                            String v_FileName = jsonObject8.getString("FILENAME");
                            String v_FilePath = jsonObject8.getString("FILEPATH");
                            String v_FileExtension = jsonObject8.getString("FILEEXTENSION");
                            String v_DocCategory = jsonObject8.getString("DOCCATEGORY");
                            String v_DocName = jsonObject8.getString("DOCNAME");
                            String v_UserId = jsonObject8.getString("USERID");
                            Log.e("v_FileName", v_FileName);
                            Log.e("v_PKId", String.valueOf(v_PKId));
                            scanFileData = new ScanFileData("server", v_PKId, Integer.parseInt(v_VoucherPkId),
                                    v_VoucherId, v_FileName, v_FilePath, v_FileExtension, "IMG", "", v_DocCategory,
                                    v_DocName, v_UserId.toString(), "", null);
                            scanFileDataArrayList.add(scanFileData);
                        }
                    }
                }
                Log.e("Scan File","End here");
                // Reached only if every table above parsed without an exception; the tables
                // themselves may be missing or empty.
                Message1.add("1001");
                Log.e("======","Step1");
            }
        } catch (Exception e) {
            // Whatever the lists already held is kept, and the exception text is returned as the
            // only element.
            Message1.add(e.toString());
        }
        return Message1;
    }
    /**
     * This inner task holds a reference to the outer instance and runs FN_ExpInvoiceDet in the
     * background. It keeps the returned list in authresult for use on the UI thread.
     */
    private class VoucherView_Task extends AsyncTask<Void, Void, Void> {
        Activity activity;
        ArrayList<String> authresult;
        boolean completed;
        String ValidateResult = "";
        protected VoucherView_Task(Activity activity) {
            this.activity = activity;
            // The flag is set when the task is built, before executeOnExecutor schedules it.
            active_Task = true;
        }
        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so the dialog is visible for the whole
            // network call.
            FN_Dialog("Processing...");//Call FN_Dialog Function
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Log.e("doInBackground","=== "+V_InvoiceNo);
            // Reads the fields on the pool thread; values the caller changes after starting the
            // task can reach this call.
            authresult = FN_ExpInvoiceDet(V_Action, V_company, V_unit, V_InvoiceNo, V_VoucherNo, V_UserId);
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after doInBackground returns, so the screen callbacks reached
            // through onTaskCompleted may touch views.
            completed= true;
            notifyActivityTaskCompleted();
        }
        private void notifyActivityTaskCompleted(){
            Log.e("notifyActivityTaskComp","=======================");
            // Results are delivered only when an activity was supplied; with null, onTaskCompleted
            // is never called and the progress dialog stays on screen.
            if (activity != null){
                onTaskCompleted(authresult);
            }
        }
    }
}
