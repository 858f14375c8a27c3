/*
 * Runs the screen for adding, modifying, viewing, approving and cancelling one expense invoice
 * voucher, with its invoice lines, payment rows, advances, recoveries, attachments, vendor details
 * and user log. onCreate reads the mode from the launching intent. In every mode except add, it
 * also copies the header, line and detail lists out of the bundle, then binds the controls, locks
 * fields by mode and fills them. In add mode the user picks unit, invoice number and date and a PO
 * or vendor, then presses Go, and FN_AddPODetails takes the loaded lines and totals back into the
 * screen. Child dialogs return through onActivityResult, keyed by request code, which keeps
 * V_Total, V_TaxDeduction, V_NetPayable and the first payment row in step. QR scans and e-invoice
 * checks feed FN_DisplayReturnedData and FN_DisplayValidateData, and ShowResultAlert closes the
 * flow after a save.
 */
package com.eldenex.UnoPackage;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AsynkTask.DownloadFile_Task;
import com.eldenex.AsynkTask.EXPInvoiceEntryDetails;
import com.eldenex.AsynkTask.QRcodeFinal_Task;
import com.eldenex.AsynkTask.QRcodeValidation_Task;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.FileOpen;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.InvoiceAdvanceDetailsData;
import com.eldenex.Class.InvoiceDetailsData;
import com.eldenex.Class.InvoiceEntryData;
import com.eldenex.Class.InvoiceRecoveryDetailsData;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.QrcodeData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.Class.UserLogData;
import com.eldenex.Class.VendorDetailData;
import com.eldenex.commonactivity.ShowAllSystemImageActivity;
import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.TravelRequisitionService;
import com.eldenex.adapter.InvoiceAdvanceDetailsAdapter;
import com.eldenex.adapter.InvoiceDetailsAdapter;
import com.eldenex.adapter.InvoiceRecoveryDetailsAdapter;
import com.eldenex.adapter.PaymnetDetailsAdapter;
import com.eldenex.adapter.ScanDetailsAdapter;
import com.eldenex.adapter.UserLogAdapter;
import com.eldenex.adapter.VendorDetailsAdapter;
import com.eldenex.backgroundservice.UploadFile_Receiver;
import com.eldenex.commonactivity.ChoosePDFFile;
import com.eldenex.commonactivity.ViewDocument_Activity;
import com.eldenex.database.InterimScanTable;
import com.eldenex.database.MenuListTable;
import com.eldenex.dialog.CommonDialogs;
import com.eldenex.dialog.CreditCardAdjDetails;
import com.eldenex.dialog.InvoiceAdvanceDetails;
import com.eldenex.dialog.InvoiceDetails;
import com.eldenex.dialog.InvoicePaymentDetails;
import com.eldenex.dialog.UserLogDetails;
import com.eldenex.dialog.VendorDetails;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CameraIntentHelper;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class EXP_T_InvoiceEntryActivity extends AppCompatActivity implements View.OnClickListener  {
    //Expense Tran module
    Button vendordetails,vendorattachments,vendorinvoceentry,vendoruserlog,vendorpayment,btnconfirm,btndraft,invoice_advancedeails;
    TextView lbl_vendorid,lblvendorname;
    Button btn_vendordetails,vendor_approvalattachments;
    LinearLayout liner_UserLog,liner_scan,liner_calAmt,liner_voucherdet,liner_approvescan,liner_tr,liner_pono,liner_invoicefor,liner_GstNo,liner_VendorDetails;
    RecyclerView recycler_scan,recycler_vendordetails,recycler_paydet,recycler_recoverydet,recycler_advancedet,recycler_userlogdet,recycler_approvescan,recycler_invoicedet;
    CardView cardView_recovery,cardView_userLog,cardView_payment,cardView_scan,cardView_approvescan,cardView_vendordetails,cardView_advance,cardView_invoice;
    View viewforsnackbar,view_snackbar;
    BetterSpinner spn_invoicewithpo,spn_invoicefor,spn_pettycash;
    /**
     * The adapters built in FN_Controls are given these same list instances, so onActivityResult
     * edits them in place and then calls notifyDataSetChanged; replacing a list reference needs a
     * new adapter built on the new list.
     */
    ArrayList<InvoiceEntryData> invoiceEntryDataArrayList = new ArrayList<>();
    ArrayList<InvoiceDetailsData> invoiceDetailsDataArrayList = new ArrayList<>();
    ArrayList<PaymentData> paymentDataArrayList = new ArrayList<>();
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<>();
    ArrayList<InvoiceAdvanceDetailsData> invoiceAdvanceDetailsDataArrayList = new ArrayList<>();
    ArrayList<InvoiceRecoveryDetailsData> invoiceRecoveryDetailsDataArrayList = new ArrayList<>();
    ArrayList<ScanFileData> scanFileDataArrayList=new ArrayList<>();
    ArrayList<VendorDetailData> vendorDetailDataArrayList=new ArrayList<>();
    /**
     * Holds the parsed e-invoice validation response. FN_DisplayValidateData clears it and adds
     * one entry each time, and FN_OnSaveClick and FN_OnGoClick pass it to the save call.
     */
    ArrayList<QrcodeData> qrcodedataArrayList=new ArrayList<>();

    InvoiceEntryData invoiceEntryData;
    InvoiceDetailsData invoiceDetailsData;
    PaymentData paymentData;
    UserLogData userLogData;
    InvoiceAdvanceDetailsData invoiceAdvanceDetailsData;
    InvoiceRecoveryDetailsData invoiceRecoveryDetailsData;
    ScanFileData scanFileData,scanFileData1;

    InvoiceAdvanceDetailsAdapter invoiceAdvanceDetailsAdapter;
    InvoiceDetailsAdapter invoiceDetailsAdapter;
    InvoiceRecoveryDetailsAdapter invoiceRecoveryDetailsAdapter;
    PaymnetDetailsAdapter paymnetDetailsAdapter;
    ScanDetailsAdapter scanDetailsAdapter;
    UserLogAdapter userLogAdapter;
    VendorDetailsAdapter vendorDetailsAdapter;

    //Define Variable
    String  V_Company="",V_Unit="",V_UserId="",V_InvoiceWithPO="",V_InvoiceFor="",V_PettyCash="N", V_Mode="", V_MenuName="",V_VoucherType="VE",
            V_VoucherNo="",V_PONo="",V_VendorId="",V_VendorName="",V_FromScreen="",V_VoucherDate="",V_GSTNumber="",V_DocCategory="",V_DocCatDescr="",V_DocName="",V_VoucherPkId="",
            V_creditCardAdjDataXMl="",V_AuctionCode="",V_AuctionCodeHideShow="",V_CompanyGst="",V_FetchingVendorId="",V_PoVendorId="",P_PettyCashFlag="N";
    /**
     * Money totals shared by every recalculation. V_Total is the sum of line totals, and
     * V_TaxDeduction is that sum minus the sum of line net amounts. V_NetPayable is V_Total -
     * V_TaxDeduction - V_CurrentAdjAmt - V_CreditCardCurAdjustedAmt. Example: lines of total 1000
     * and net 900 give a tax of 100, and with 200 of advance and 50 of card adjustment the net
     * payable is 650.
     */
    double V_NetPayable=0.0,V_TaxDeduction=0.0,V_CreditCardCurAdjustedAmt=0.0,V_AdvAdjAmt=0.0,V_AdjustedTds=0.0,V_TotTdsAmt=0.0,V_AdvTDS=0.0
            ,V_CurrentAdjAmt=0.0,V_Total=0.0,V_CreditNoteAmt=0.0,V_AdjustedTDS1;
    /**
     * Becomes true only in FN_AddPODetails. The Go handler does nothing once it is true, and in
     * add mode FN_OnSaveClick refuses to save while it is false.
     */
    boolean V_DataLoaded=false;
    /**
     * Index of the invoice line whose attachment is being added. New attachment names are prefixed
     * with this index plus one, so a file for the first line becomes "1_<name>".
     */
    int V_DocAttachIndex=0;
    /**
     * Set to true at the start of FN_ValidateEInvoice and cleared by any mismatch it or
     * FN_GetFinalHSN or FN_GetFinalCompanyGST finds. FN_OnSaveClick reads it.
     */
    boolean V_EInvoiceValidate=false;
    /**
     * Values passed to the credit card adjustment dialog. V_Existuserid is replaced by the value
     * that dialog returns.
     */
    String V_Existuserid="",V_TAG="";
    /**
     * Request codes for startActivityForResult; onActivityResult picks its branch by these. Every
     * help-master lookup shares Dialog_RequestCode and is told apart by the returned "Target"
     * extra. Camera_RequestCode is also used as the camera permission request code.
     */
    public final int Dialog_RequestCode=1001;
    public final int Request_datedialog=1002;
    public final int PaymentDetRequest_Code=1003;
    public final int Expenses_Dialog_RequestCode=1004;
    public final int Advance_Dialog_RequestCode=1005;
    public final int Camera_RequestCode=1006;
    public final int Gallery_RequestCode=1007;
    public final int PDF_RequestCode=1008;
    public final int CreditCardAdjDet_Dialog_RequestCode=1009;
    Bundle bundle;
    CrossIcon_EditText txtBeneficiaryMailID,txtAuctionCode;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    ImageButton helpcompany,helpinvoicedate,helppono,helpvendorid,helpexpenseperiodfromdate,helpexpenseperiodtodate,helpDueDate,helpGstNo,helpPaymentDate,
            help_netpayble,helpcrdcarddeduction,imgarrow_VendorDetails,qrcode,helpAuctionCode,helpunit;
    CommonDialogs commonDialogs;
    DateValidator dateValidator;
    FloatingActionButton fab_Entry;
    ScrollView scrollView_userlogdet;
    TableLayout tbl_userlog;
    SessionTimerClass sessionTimerClass;
    QRcodeFinal_Task qRcodeFinal_task;
    QRcodeValidation_Task qRcodeValidation_task;
    QrcodeData qrcodeData;
    //EditText
    EditText txtcompany,txtunit,txttrno,txtinvoiceno,txtinvoicedate,txt_pono,txtexpenseperiodfromdate,txtexpenseperiodtodate,
            txt_invoicevalue,txt_taxdeduction,txt_otheradvancededuction,txt_netpayble,
            txt_remarks,txtGstNo,txtcreditdays,txtDueDate,txtPaymentDate;
    EditText txt_vendorid,txtvendorname;
    Button  buttonGo;
    Uri cameraUri;
    EditText  txt_CreditNoteAmount,txt_AdjustedTDS1;
    EditText txt_crdcarddeduction,txt_AdjustedTds;
    LinearLayout linear_remark,liner_expenseperiodfromdate,liner_expenseperiodtodate,liner_creditdays,liner_PaymentDate,liner_DueDate,liner_pettycash,liner_BeneficiaryMailID,liner_AuctionCode;
    IntentResult Result;
    /**
     * Request code for the READ_MEDIA_IMAGES permission asked for on API 33 and above in
     * FN_ScanOption_Dialog.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 200;
    /**
     * Raw JSON string of the last decoded QR payload received by FN_DisplayReturnedData.
     */
    String GlobalJsonData="";
    /**
     * Fields read from the decoded QR payload in FN_DisplayReturnedData. FN_OnGoClick uses
     * V_SellerGst as the GST number when it is not empty.
     */
    String V_SellerGst="",V_BuyerGst="",V_DocNo="",V_DocTyp="",V_DocDt="",V_TotalInvVal="",V_ItemCnt="",V_MainHSNCode="",V_Irn="",V_IrnDt="";
    Double VAL_InvoiceValue=0.0,GST_Amount=0.0,VAL_InvoiceValue_Test=0.0;
    String RCM_Applicable="",DocNo="",SellerGstin="",VoucherNO="";
    /**
     * Path of the file last handed to goToViewFileMode.
     */
    String FullPath=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call in FN_Controls or
        // Fn_setSupportActionBar.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exp_t_invoiceentry);
        // Allows any thread policy, so disk or network work run on the main thread is not flagged
        // by StrictMode.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // The application object is the shared GlobalVariable holder for user, company, system
        // date and the e-invoice flags.
        globalVariable =  (GlobalVariable) getApplicationContext();
        generalScreenMode=new GeneralScreenMode(this);
        internet_connection=new Internet_Connection(this);
        dateValidator=new DateValidator();
        commonDialogs = new CommonDialogs(this);
        interimScanTable=new InterimScanTable(this);


        Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
        try {
            // Any missing extra or empty list in the bundle throws inside this try; the catch only
            // logs it, and every step after the failing one is skipped.
            bundle = getIntent().getExtras();
            V_Mode=bundle.getString("Mode");
            V_UserId=globalVariable.Get_UserId();
            V_FromScreen=bundle.getString("FromScreen");

            // Only in add mode, the voucher date becomes the part of the system date before the
            // first space. IscompareDate later reads it in the dd/MM/yyyy format.
            if(V_Mode.toUpperCase().equals("ADD")){
                V_VoucherDate=globalVariable.getV_SysDate().toString().split(" ")[0].toString().trim();
                V_Company=globalVariable.Get_Company();
                V_Unit=globalVariable.getLocShortCd();
                V_UserId=globalVariable.Get_UserId();
            }else{
                // Every other mode copies the serialized lists from the bundle. The header and
                // invoice lists must each have at least one row, because the next lines and
                // FN_LoadData read index 0.
                V_MenuName=bundle.getString("MenuName");
                V_VoucherType=bundle.getString("VoucherType");
                V_VoucherNo=bundle.getString("VoucherNo");
                V_Company=bundle.getString("Company");
                V_Unit=bundle.getString("Unit");
                invoiceEntryDataArrayList = (ArrayList<InvoiceEntryData>) bundle.getSerializable("Header");
                invoiceDetailsDataArrayList = (ArrayList<InvoiceDetailsData>) bundle.getSerializable("Invoice");
                paymentDataArrayList = (ArrayList<PaymentData>) bundle.getSerializable("PayDet");
                userLogDataArrayList= (ArrayList<UserLogData>) bundle.getSerializable("UserDet");
                invoiceAdvanceDetailsDataArrayList= (ArrayList<InvoiceAdvanceDetailsData>) bundle.getSerializable("Advance");
                invoiceRecoveryDetailsDataArrayList= (ArrayList<InvoiceRecoveryDetailsData>) bundle.getSerializable("Recovery");
                scanFileDataArrayList= (ArrayList<ScanFileData>) bundle.getSerializable("ScanDet");
                vendorDetailDataArrayList=(ArrayList<VendorDetailData>) bundle.getSerializable("Vendor");

                V_VoucherPkId=invoiceEntryDataArrayList.get(0).getV_Pk_Id();
                V_VendorId=invoiceEntryDataArrayList.get(0).getV_VendorId();
                V_CompanyGst=invoiceDetailsDataArrayList.get(0).getV_CompanyGst().toString();
            }
            // The order matters. The action bar step binds btndraft and btnconfirm, and
            // FN_Controls binds every other view and builds the adapters on the lists just loaded.
            // Both must run before fn_EnableDisableCnt and FN_ScreenActionExcees touch those
            // views.
            Fn_setSupportActionBar(toolbar);
            FN_Controls();
            fn_EnableDisableCnt(V_Mode);

            // Adds the attachments saved in the local interim table for this voucher number before
            // the attachment card's visibility is decided. In add mode the voucher number is
            // empty.
            FN_ExisInterimScanData(V_VoucherNo);
            hideAttachDocLayoutIfNoData();
            hideAdvDetLayoutIfNoData(invoiceAdvanceDetailsDataArrayList);
            // Runs after fn_EnableDisableCnt, so its access-based visibility of the draft and
            // confirm buttons is the one that stays.
            FN_ScreenActionExcees(V_Mode);

            if (V_Mode.toUpperCase().equals("ADD")) {
                // The QR scan button is shown only when a new voucher is being added.
                qrcode.setVisibility(View.VISIBLE);
            }

        }catch (Exception ex){Log.e("OnCreate",ex.toString());}

    }
    /**
     * Hides both action buttons, then shows each one only if the menu access flag for the mode is
     * 1. For example, in modify mode with Modify=1 and Approve=0 only the draft button appears.
     * Approve and cancel modes reuse the draft button with a new label, and view mode or any
     * unknown mode leaves both buttons hidden.
     */
    public void FN_ScreenActionExcees(String V_mode) {
        btnconfirm.setVisibility(View.GONE);
        btndraft.setVisibility(View.GONE);
        switch (V_mode.toLowerCase().toString()) {
            case "add":
                if (Fn_ScreenModeAccess("Add") == 1) {
                    btndraft.setVisibility(View.VISIBLE);
                }
                if (Fn_ScreenModeAccess("Approve") == 1) {
                    btnconfirm.setVisibility(View.VISIBLE);
                }
                break;
            case "modify":
                if (Fn_ScreenModeAccess("Modify") == 1) {
                    btndraft.setVisibility(View.VISIBLE);
                }
                if (Fn_ScreenModeAccess("Approve") == 1) {
                    btnconfirm.setVisibility(View.VISIBLE);
                }

                break;
            case "view":
                btnconfirm.setVisibility(View.GONE);
                btndraft.setVisibility(View.GONE);
                break;
            case "approve":
                if (Fn_ScreenModeAccess("Approve") == 1) {
                    btndraft.setVisibility(View.VISIBLE);
                    btnconfirm.setVisibility(View.GONE);
                    btndraft.setText("Send for Approval");
                }
                break;
            case "cancel":
                if (Fn_ScreenModeAccess("Cancel") == 1) {
                    btndraft.setVisibility(View.VISIBLE);
                    btnconfirm.setVisibility(View.GONE);
                    btndraft.setText("CANCEL");

                }
                break;
        }
    }
    /**
     * Looks up the local menu table row for "Invoice Entry" and returns the integer in the column
     * named by mode, such as "Add" or "Approve". It returns 0 when there is no row or when
     * anything throws, so a missing access record hides the buttons.
     */
    public int Fn_ScreenModeAccess(String mode) {
        int x = 0;
        List menu = new ArrayList();
        String SubMenuName = "Invoice Entry";
        try {
            MenuListTable LDA = new MenuListTable(this);
            LDA.openToRead();
            Cursor cur = LDA.ScreenModeAccess(SubMenuName);
            int icount = cur.getCount();

            if (cur != null && icount > 0) {
                // Only the first matching row is read.
                cur.moveToFirst();
                x = cur.getInt(cur.getColumnIndex(mode));
                cur.close();
            }
            LDA.close();
        } catch (Exception ex) {
            Log.e("Error ScreenModeAccess", ex.toString());
        }
        return x;
    }
    /**
     * Also binds the draft and confirm buttons and sets their click listener to this activity, so
     * it must run before any code that changes their text or visibility.
     */
    public void Fn_setSupportActionBar(Toolbar toolbar){
        setSupportActionBar(toolbar);
        ActionBar actionBar =  getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        // The title "Invoice Entry" and the current user id are shown through the shared screen
        // helper.
        generalScreenMode.Fn_setSupportActionBar(this,actionBar,globalVariable.Get_UserId().toString(),"Invoice Entry","");

        btndraft=(Button)findViewById(R.id.btndraft);
        btndraft.setOnClickListener(this);
        btnconfirm=(Button)findViewById(R.id.btnconfirm);
        btnconfirm.setOnClickListener(this);

    }
    /**
     * Binds every view, routes clicks to onClick, sets up the three yes/no-style spinners with
     * default choices, hides the detail panels until a tab is pressed, and creates the adapters
     * for the invoice, advance, recovery, scan and vendor lists. It must run after the lists are
     * read from the bundle, because each adapter keeps the list instance it was given.
     */
    public void FN_Controls() {
        viewforsnackbar = findViewById(android.R.id.content);
        vendordetails = (Button) findViewById(R.id.vendordetails);
        vendorattachments = (Button) findViewById(R.id.vendorattachments);
        vendorinvoceentry = (Button) findViewById(R.id.vendorinvoceentry);
        vendoruserlog = (Button) findViewById(R.id.vendoruserlog);
        vendorpayment = (Button) findViewById(R.id.vendorpayment);
        btn_vendordetails= (Button) findViewById(R.id.btn_vendordetails);
        invoice_advancedeails= (Button) findViewById(R.id.invoice_advancedeails);
        vendor_approvalattachments = (Button) findViewById(R.id.vendor_approvalattachments);

        //********************For UserLog**********************************
        liner_UserLog = (LinearLayout) findViewById(R.id.liner_UserLog);
        liner_VendorDetails=(LinearLayout)findViewById(R.id.liner_VendorDetails);
        liner_calAmt = (LinearLayout) findViewById(R.id.liner_calAmt);
        liner_voucherdet = (LinearLayout) findViewById(R.id.liner_voucherdet);
        liner_scan = (LinearLayout) findViewById(R.id.liner_scan);
        liner_approvescan = (LinearLayout) findViewById(R.id.liner_approvescan);

        cardView_advance=(CardView)findViewById(R.id.cardView_advance);
        cardView_recovery=(CardView)findViewById(R.id.cardView_recovery);
        cardView_invoice=(CardView)findViewById(R.id.cardView_invoice);
        cardView_payment=(CardView)findViewById(R.id.cardView_payment);
        cardView_userLog=(CardView)findViewById(R.id.cardView_userLog);
        cardView_vendordetails=(CardView)findViewById(R.id.cardView_vendordetails);
        cardView_scan=(CardView)findViewById(R.id.cardView_scan);
        cardView_approvescan=(CardView)findViewById(R.id.cardView_approvescan);

        scrollView_userlogdet = (ScrollView) findViewById(R.id.scrollView_userlogdet);
        tbl_userlog = (TableLayout) findViewById(R.id.tbl_userlog);

        //********************For InvoiceEntry**********************************
        txt_CreditNoteAmount=(EditText) findViewById(R.id.txt_CreditNoteAmount);
        txt_AdjustedTDS1=(EditText) findViewById(R.id.txt_AdjustedTDS1);
        view_snackbar= findViewById(android.R.id.content);
        liner_tr = (LinearLayout) findViewById(R.id.liner_tr);
        liner_pono = (LinearLayout) findViewById(R.id.liner_pono);
        liner_invoicefor = (LinearLayout) findViewById(R.id.liner_invoicefor);
        liner_pettycash = (LinearLayout) findViewById(R.id.liner_pettycash);
        liner_GstNo = (LinearLayout) findViewById(R.id.liner_GstNo);
        linear_remark = (LinearLayout) findViewById(R.id.linear_remark);
        fab_Entry = (FloatingActionButton) findViewById(R.id.fab_Entry);
        liner_expenseperiodfromdate = (LinearLayout) findViewById(R.id.liner_expenseperiodfromdate);
        liner_expenseperiodtodate = (LinearLayout) findViewById(R.id.liner_expenseperiodtodate);
        liner_creditdays =(LinearLayout)findViewById(R.id.liner_creditdays);
        liner_DueDate =(LinearLayout)findViewById(R.id.liner_DueDate);
        liner_PaymentDate =(LinearLayout)findViewById(R.id.liner_PaymentDate);
        liner_BeneficiaryMailID =(LinearLayout)findViewById(R.id.liner_BeneficiaryMailID);
        liner_AuctionCode =(LinearLayout)findViewById(R.id.liner_AuctionCode);
        //TxtView
        lblvendorname = (TextView) findViewById(R.id.lblvendorname);
        lbl_vendorid = (TextView) findViewById(R.id.lbl_vendorid);

        //EditText
        txtcompany = (EditText) findViewById(R.id.txtcompany);
        txtunit = (EditText) findViewById(R.id.txtunit);
        txttrno = (EditText) findViewById(R.id.txttrno);
        txtinvoiceno = (EditText) findViewById(R.id.txtinvoiceno);
        txtinvoicedate = (EditText) findViewById(R.id.txtinvoicedate);
        txt_pono = (EditText) findViewById(R.id.txt_pono);
        txt_vendorid = (EditText) findViewById(R.id.txt_vendorid);
        txtvendorname = (EditText) findViewById(R.id.txtvendorname);
        txtexpenseperiodfromdate = (EditText) findViewById(R.id.txtexpenseperiodfromdate);
        txtexpenseperiodtodate = (EditText) findViewById(R.id.txtexpenseperiodtodate);
        txt_invoicevalue = (EditText) findViewById(R.id.txt_invoicevalue);
        txt_taxdeduction = (EditText) findViewById(R.id.txt_taxdeduction);
        txt_crdcarddeduction = (EditText) findViewById(R.id.txt_crdcarddeduction);
        txt_otheradvancededuction = (EditText) findViewById(R.id.txt_otheradvancededuction);
        txt_netpayble = (EditText) findViewById(R.id.txt_netpayble);
        txt_remarks = (EditText) findViewById(R.id.txt_remarks);
        txtGstNo = (EditText) findViewById(R.id.txtGstNo);
        txtcreditdays = (EditText) findViewById(R.id.txtcreditdays);
        txtDueDate = (EditText) findViewById(R.id.txtDueDate);
        txtPaymentDate = (EditText) findViewById(R.id.txtPaymentDate);
        txtBeneficiaryMailID = (CrossIcon_EditText) findViewById(R.id.txtBeneficiaryMailID);
        txt_AdjustedTds = (EditText) findViewById(R.id.txt_AdjustedTds);
        txtAuctionCode = (CrossIcon_EditText) findViewById(R.id.txtAuctionCode);

        // Each of these listeners returns false, so the keyboard's own Next or Done action still
        // runs.
        txtAuctionCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtBeneficiaryMailID.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txt_remarks.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        // The beneficiary mail field gets Next and the remarks field gets Done; both take several
        // lines and scroll.
        FN_textForMultiline(txtBeneficiaryMailID);
        FN_textForMultiline1(txt_remarks);
        //ImageButton
        qrcode = (ImageButton) findViewById(R.id.qrcode);
        helpcompany = (ImageButton) findViewById(R.id.helpcompany);
        helpunit = (ImageButton) findViewById(R.id.helpunit);
        helpinvoicedate = (ImageButton) findViewById(R.id.helpinvoicedate);
        helppono = (ImageButton) findViewById(R.id.helppono);
        helpvendorid = (ImageButton) findViewById(R.id.helpvendorid);
        helpexpenseperiodfromdate = (ImageButton) findViewById(R.id.helpexpenseperiodfromdate);
        helpexpenseperiodtodate = (ImageButton) findViewById(R.id.helpexpenseperiodtodate);
        helpcrdcarddeduction = (ImageButton) findViewById(R.id.helpcrdcarddeduction);
        help_netpayble = (ImageButton) findViewById(R.id.help_netpayble);
        imgarrow_VendorDetails = (ImageButton) findViewById(R.id.imgarrow_VendorDetails);
        buttonGo = (Button) findViewById(R.id.buttonGo);

        helpGstNo = (ImageButton) findViewById(R.id.helpGstNo);
        helpDueDate = (ImageButton) findViewById(R.id.helpDueDate);
        helpPaymentDate = (ImageButton) findViewById(R.id.helpPaymentDate);
        helpAuctionCode = (ImageButton) findViewById(R.id.helpAuctionCode);


        //Spinnner
        spn_invoicewithpo = (BetterSpinner) findViewById(R.id.spn_invoicewithpo);
        spn_invoicefor = (BetterSpinner) findViewById(R.id.spn_invoicefor);
        spn_pettycash = (BetterSpinner) findViewById(R.id.spn_pettycash);
        //RecyclerView
        recycler_invoicedet  = (RecyclerView)findViewById(R.id.recycler_invoicedet);
        recycler_advancedet=(RecyclerView)findViewById(R.id.recycler_advancedet);
        recycler_recoverydet = (RecyclerView) findViewById(R.id.recycler_recoverydet);

        //Event Declaration
        buttonGo.setOnClickListener(this);
        fab_Entry.setOnClickListener(this);

        vendordetails.setOnClickListener(this);
        vendorattachments.setOnClickListener(this);
        vendorinvoceentry.setOnClickListener(this);
        vendorpayment.setOnClickListener(this);
        vendoruserlog.setOnClickListener(this);
        btn_vendordetails.setOnClickListener(this);
        invoice_advancedeails.setOnClickListener(this);
        vendor_approvalattachments.setOnClickListener(this);
        liner_UserLog.setOnClickListener(this);
        liner_VendorDetails.setOnClickListener(this);
        imgarrow_VendorDetails.setOnClickListener(this);
        qrcode.setOnClickListener(this);
        helpcompany.setOnClickListener(this);
        helpunit.setOnClickListener(this);
        helpinvoicedate.setOnClickListener(this);
        helppono.setOnClickListener(this);
        helpGstNo.setOnClickListener(this);
        helpvendorid.setOnClickListener(this);
        helpexpenseperiodfromdate.setOnClickListener(this);
        helpexpenseperiodtodate.setOnClickListener(this);
        helpDueDate.setOnClickListener(this);
        helpPaymentDate.setOnClickListener(this);
        helpcrdcarddeduction.setOnClickListener(this);
        help_netpayble.setOnClickListener(this);
        helpAuctionCode.setOnClickListener(this);

        List<String> list = new ArrayList<String>();
        list.add("YES");
        list.add("NO");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_invoicewithpo.setAdapter(dataAdapter);
        // YES sets V_InvoiceWithPO to "Y", shows the PO row and hides the invoice-for row. NO sets
        // "N" and does the reverse, because without a PO the vendor or employee is picked by hand.
        spn_invoicewithpo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                String itm=spn_invoicewithpo.getText().toString().toUpperCase();
                switch(itm){
                    case "YES" :
                        V_InvoiceWithPO="Y";
                        liner_pono.setVisibility(View.VISIBLE);
                        liner_invoicefor.setVisibility(View.GONE);
                        break;
                    case "NO" :
                        V_InvoiceWithPO="N";
                        liner_pono.setVisibility(View.GONE);
                        liner_invoicefor.setVisibility(View.VISIBLE);

                        break;
                }
            }
        });
        // Only the label is set to YES here. V_InvoiceWithPO is set only when a header row exists,
        // from its WithPO value ("y" in any case means YES). Otherwise it keeps its initial empty
        // value until an item is picked.
        String str="YES";
        spn_invoicewithpo.setText("YES",false); //For Default
        if(invoiceEntryDataArrayList.size() > 0){
            str=invoiceEntryDataArrayList.get(0).getV_WithPO().toString();
            if(str.toLowerCase().equals("y")){
                V_InvoiceWithPO="Y";
                spn_invoicewithpo.setText("YES",false);
            }else{
                V_InvoiceWithPO="N";
                spn_invoicewithpo.setText("NO",false);
            }
        }

        List<String> list1 = new ArrayList<String>();
        list1.add("Vendor");
        list1.add("Employee");
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list1);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_invoicefor.setAdapter(dataAdapter);
        spn_invoicefor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Picking a value clears any earlier error mark on the spinner.
                spn_invoicefor.setError(null);

                String itm=spn_invoicefor.getText().toString().toUpperCase();
                switch(itm){
                    // For a vendor the GST row is shown and the labels say Vendor. For an employee
                    // the GST row is hidden and the same fields are labelled for an employee; the
                    // vendor lookup passes V_InvoiceFor to filter by that type.
                    case "VENDOR" :
                        V_InvoiceFor="v";
                        liner_GstNo.setVisibility(View.VISIBLE);
                        lbl_vendorid.setText("Vendor Id.");
                        lblvendorname.setText("Vendor Name.");
                        break;
                    case "EMPLOYEE" :
                        V_InvoiceFor="E";
                        liner_GstNo.setVisibility(View.GONE);
                        lbl_vendorid.setText("Employee Id.");
                        lblvendorname.setText("Employee Name.");
                        break;
                }
            }
        });
        // New vouchers start as vendor invoices. FN_LoadData later replaces the label and
        // V_InvoiceFor from the header row.
        spn_invoicefor.setText("Vendor",false);  //For intial setup
        V_InvoiceFor="V";

        List<String> list2 = new ArrayList<String>();
        list2.add("NO");
        list2.add("YES");
        dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list2);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spn_pettycash.setAdapter(dataAdapter);
        spn_pettycash.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                spn_pettycash.setError(null);

                // YES and NO map to the "Y"/"N" flag that FN_AdvanceValidation checks for petty
                // cash advances.
                String itm=spn_pettycash.getText().toString().toUpperCase();
                switch(itm){
                    case "YES" :
                        V_PettyCash="Y";
                        break;
                    case "NO" :
                        V_PettyCash="N";
                        break;
                }
            }
        });
        spn_pettycash.setText("NO",false);  //For intial setup
        V_PettyCash="N";

        // Every detail panel starts hidden; the tab buttons in onClick reveal one panel at a time.
        liner_approvescan.setVisibility(View.GONE);
        cardView_invoice.setVisibility(View.GONE);
        cardView_userLog.setVisibility(View.GONE);
        cardView_vendordetails.setVisibility(View.GONE);
        liner_calAmt.setVisibility(View.GONE);
        fab_Entry.setVisibility(View.GONE);


        // Builds the adapters on the lists as they stand now. The payment and user-log lists are
        // not bound to a RecyclerView in this step.
        FN_Invoicedet();
        FN_AdvanceDet();
        FN_RecoveryDet();
        FN_ScanDetails();
        FN_VendorDetail();
    }
    /**
     * In add and modify modes it makes the computed amounts and lookup-filled fields read-only, so
     * they change only through lookups and dialogs. Modify mode also locks the fields that
     * identify the invoice, and add mode hides the date, remark and tab controls until Go loads
     * the details. Every other mode makes the whole form read-only and hides both buttons; cancel
     * mode then shows the draft button again as CANCEL, and a screen opened from approval shows
     * the approval attachments tab instead of the normal one.
     */
    public void fn_EnableDisableCnt(String mode) {
        Log.e("Mode",mode);
        try {
            if(mode.toLowerCase().equals("add") || mode.toLowerCase().equals("modify")){
                //Edittext Enable Disable
                generalScreenMode.txt_enable_disable("d", txtcompany);
                generalScreenMode.txt_enable_disable("d",  txtunit);
                generalScreenMode.txt_enable_disable("d",  txt_pono);
                generalScreenMode.txt_enable_disable("d",  txt_vendorid);
                generalScreenMode.txt_enable_disable("d",  txtvendorname);
                generalScreenMode.txt_enable_disable("d",  txtexpenseperiodfromdate);
                generalScreenMode.txt_enable_disable("d",  txtexpenseperiodtodate);
                generalScreenMode.txt_enable_disable("d",  txt_invoicevalue);
                generalScreenMode.txt_enable_disable("d",  txt_CreditNoteAmount);
                generalScreenMode.txt_enable_disable("d",  txt_AdjustedTDS1);

                generalScreenMode.txt_enable_disable("d",  txt_taxdeduction);
                generalScreenMode.txt_enable_disable("d",  txt_crdcarddeduction);
                generalScreenMode.txt_enable_disable("d",  txt_otheradvancededuction);
                generalScreenMode.txt_enable_disable("d",  txt_netpayble);
                generalScreenMode.txt_enable_disable("d",  txtGstNo);
                generalScreenMode.txt_enable_disable("d",  txtcreditdays);
                generalScreenMode.txt_enable_disable("d",  txtDueDate);
                generalScreenMode.txt_enable_disable("d",  txtPaymentDate);
                helpcompany.setEnabled(false);
                vendor_approvalattachments.setVisibility(View.GONE);
                helpAuctionCode.setEnabled(true);
                // These rows and tabs are made visible again in FN_AddPODetails after a successful
                // Go.
                if(mode.toLowerCase().equals("add")) {
                    liner_expenseperiodfromdate.setVisibility(View.GONE);
                    liner_expenseperiodtodate.setVisibility(View.GONE);
                    liner_DueDate.setVisibility(View.GONE);
                    liner_creditdays.setVisibility(View.GONE);
                    liner_PaymentDate.setVisibility(View.GONE);
                    liner_BeneficiaryMailID.setVisibility(View.GONE);
                    linear_remark.setVisibility(View.GONE);

                    vendoruserlog.setVisibility(View.GONE);
                    btn_vendordetails.setVisibility(View.GONE);

                    vendordetails.setEnabled(false);
                    vendorattachments.setEnabled(false);
                    vendorinvoceentry.setEnabled(false);
                    vendoruserlog.setEnabled(false);
                    vendorpayment.setEnabled(false);
                    btn_vendordetails.setEnabled(false);
                }else{
                    // In modify mode the invoice number, unit, date, PO, vendor, GST, Go and the
                    // spinners cannot change, because they identify the saved voucher.
                    generalScreenMode.txt_enable_disable("d",  txtinvoiceno);
                    helpunit.setEnabled(false);
                    helpinvoicedate.setEnabled(false);
                    txtinvoicedate.setEnabled(false);
                    helppono.setEnabled(false);
                    helpvendorid.setEnabled(false);
                    helpGstNo.setEnabled(false);
                    buttonGo.setEnabled(false);

                    spn_invoicewithpo.setEnabled(false);
                    spn_invoicefor.setEnabled(false);
                    spn_pettycash.setEnabled(false);
                }
                // The voucher number row is hidden while editing; it shows only in the read-only
                // modes.
                liner_tr.setVisibility(View.GONE);
            }else{
                txtAuctionCode.hideCrossIcon();
                generalScreenMode.txt_enable_disable("d",txtcompany);
                generalScreenMode.txt_enable_disable("d",txtunit);
                generalScreenMode.txt_enable_disable("d",txttrno);
                generalScreenMode.txt_enable_disable("d",txtinvoiceno);
                generalScreenMode.txt_enable_disable("d",txtinvoicedate);
                generalScreenMode.txt_enable_disable("d",txt_pono);
                generalScreenMode.txt_enable_disable("d",txt_vendorid);
                generalScreenMode.txt_enable_disable("d",txtvendorname);
                generalScreenMode.txt_enable_disable("d",txtexpenseperiodfromdate);
                generalScreenMode.txt_enable_disable("d",txtexpenseperiodtodate);
                generalScreenMode.txt_enable_disable("d",txt_invoicevalue);
                generalScreenMode.txt_enable_disable("d",  txt_CreditNoteAmount);
                generalScreenMode.txt_enable_disable("d",  txt_AdjustedTDS1);

                generalScreenMode.txt_enable_disable("d",txt_taxdeduction);
                generalScreenMode.txt_enable_disable("d",txt_crdcarddeduction);
                generalScreenMode.txt_enable_disable("d",txt_otheradvancededuction);
                generalScreenMode.txt_enable_disable("d",txt_netpayble);
                generalScreenMode.txt_enable_disable("d",txt_remarks);
                generalScreenMode.txt_enable_disable("d",txtGstNo);
                generalScreenMode.txt_enable_disable("d",txtcreditdays);
                generalScreenMode.txt_enable_disable("d",txtDueDate);
                generalScreenMode.txt_enable_disable("d",txtPaymentDate);
                generalScreenMode.txt_enable_disable("d",txtBeneficiaryMailID);

                helpcompany.setEnabled(false);
                helpunit.setEnabled(false);
                helpinvoicedate.setEnabled(false);
                helppono.setEnabled(false);
                helpvendorid.setEnabled(false);
                helpexpenseperiodfromdate.setEnabled(false);
                helpexpenseperiodtodate.setEnabled(false);
                helpGstNo.setEnabled(false);
                helpDueDate.setEnabled(false);
                helpPaymentDate.setEnabled(false);
                helpAuctionCode.setEnabled(false);
                spn_invoicefor.setEnabled(false);
                spn_invoicewithpo.setEnabled(false);
                txtBeneficiaryMailID.hideCrossIcon();
                spn_pettycash.setEnabled(false);
                btndraft.setVisibility(View.GONE);
                btnconfirm.setVisibility(View.GONE);

                // The click listener is set again because this branch may show the draft button in
                // a mode where it was hidden.
                if(mode.toLowerCase().equals("cancel")) {
                    btndraft.setText("CANCEL");
                    btndraft.setOnClickListener(this);
                    btndraft.setVisibility(View.VISIBLE);
                }else if (V_FromScreen.toUpperCase().equals("APPROVE")){
                    vendor_approvalattachments.setVisibility(View.VISIBLE);
                    vendorattachments.setVisibility(View.GONE);
                }
            }
            // The auction code cannot be typed in any mode; only the auction code lookup fills it.
            generalScreenMode.txt_enable_disable("d",txtAuctionCode);
            // Runs last, so the values from the header row go into controls already set up for the
            // mode. It reads header row 0, and any exception it raises is dropped by the empty
            // catch below.
            FN_LoadData();
        } catch (Exception ex1) {}
    }
    @Override
    public void onClick(View v) {
        Log.e("Log","click");
        try {
            switch (v.getId()) {
                // Confirm saves and approves in one step: "IA" when adding, "EA" when modifying.
                // It does nothing in other modes.
                case R.id.btnconfirm:
                    if(V_Mode.toUpperCase().equals("ADD")){
                        FN_OnSaveClick("IA");
                    }else if(V_Mode.toUpperCase().equals("MODIFY")){
                        FN_OnSaveClick("EA");
                    }
                    break;
                // Draft saves without approval: "I" when adding and "E" when modifying. In cancel
                // mode it sends "C", which FN_OnSaveClick passes through without validation.
                case R.id.btndraft:
                    if(V_Mode.toUpperCase().equals("ADD")){
                        FN_OnSaveClick("I");
                    }else if(V_Mode.toUpperCase().equals("MODIFY")){
                        FN_OnSaveClick("E");
                    }else if(V_Mode.toUpperCase().equals("CANCEL")){
                        FN_OnSaveClick("C");
                    }
                    break;
                case R.id.buttonGo:
                    // Go only acts before the details have been loaded in add mode. If the vendor
                    // from the QR scan and the vendor from the PO lookup are both set and differ
                    // (for example "V100" and "V200"), it shows a mismatch error. If they are
                    // equal, or either one is empty, it loads with action "SI".
                    if(V_Mode.toUpperCase().equals("ADD") && !V_DataLoaded){
                        if(V_FetchingVendorId.compareTo(V_PoVendorId)==0) {
                            FN_OnGoClick("SI");
                        }
                        else{
                            if(!V_PoVendorId.equals("") && !V_FetchingVendorId.equals("")){
                                FN_ErrorMesg("POforID and VendorID Mismatch...");

                            }else {
                                FN_OnGoClick("SI");
                            }
                        }
                    }
                    break;
                case R.id.helpAuctionCode:
                    // Opens the generic lookup screen. The result comes back under
                    // Dialog_RequestCode with the same Target value, which onActivityResult
                    // compares in lower case.
                    Intent intent_helpmaster_for_AuctionCode = new Intent(EXP_T_InvoiceEntryActivity.this, HelpMasterActivity.class);
                    intent_helpmaster_for_AuctionCode.putExtra("Target","auctionCode");
                    intent_helpmaster_for_AuctionCode.putExtra("ColumnName","Expense_AuctionCode");
                    intent_helpmaster_for_AuctionCode.putExtra("pValue","%");
                    intent_helpmaster_for_AuctionCode.putExtra("ParamStr1",V_Unit);
                    intent_helpmaster_for_AuctionCode.putExtra("ParamStr2","");
                    intent_helpmaster_for_AuctionCode.putExtra("ParamStr3","");
                    intent_helpmaster_for_AuctionCode.putExtra("FltrColumn","");
                    intent_helpmaster_for_AuctionCode.putExtra("ParamStr4","");
                    intent_helpmaster_for_AuctionCode.putExtra("ParamStr5","");
                    intent_helpmaster_for_AuctionCode.putExtra("ParamStr6","");
                    intent_helpmaster_for_AuctionCode.putExtra("OnlineOffline","Online");
                    startActivityForResult(intent_helpmaster_for_AuctionCode, Dialog_RequestCode);
                    generalScreenMode.Animation(3);
                    break;
                case R.id.fab_Entry:
                    // Opens the line dialog to add a new invoice line. Its result comes back under
                    // Expenses_Dialog_RequestCode with Action "ADD" and is appended to the invoice
                    // list.
                    Intent intent_invoiceDetDia = new Intent(EXP_T_InvoiceEntryActivity.this, InvoiceDetails.class);
                    intent_invoiceDetDia.putExtra("Mode", V_Mode);
                    intent_invoiceDetDia.putExtra("Action", "ADD");
                    intent_invoiceDetDia.putExtra("VendorId", V_VendorId);
                    intent_invoiceDetDia.putExtra("Unit", V_Unit);
                    intent_invoiceDetDia.putExtra("InvoiceDate", txtinvoicedate.getText().toString());
                    intent_invoiceDetDia.putExtra("GSTNumber", V_GSTNumber);
                    intent_invoiceDetDia.putExtra("InvoiceFor", V_InvoiceFor);
                    intent_invoiceDetDia.putExtra("InvoiceWithPO", V_InvoiceWithPO);
                    intent_invoiceDetDia.putExtra("CompanyGst", V_CompanyGst);
                    startActivityForResult(intent_invoiceDetDia, Expenses_Dialog_RequestCode);
                    generalScreenMode.Animation(3);
                    break;
                case R.id.helpDueDate:
                    // P_dateMode tells FN_DateValidation which field the picked date belongs to: 1
                    // invoice date, 2 due date, 3 payment date, 4 expense period from, 5 expense
                    // period to.
                    P_dateMode=2;
                    generalScreenMode.FN_Date(EXP_T_InvoiceEntryActivity.this,txtDueDate);
                    break;
                case R.id.helpGstNo:
                    // The GST lookup returns the vendor as well as the GST number, and it returns
                    // the vendor's e-invoice flag and effective date, which are stored in
                    // globalVariable for FN_OnSaveClick.
                    Intent intent_helpmaster = new Intent(EXP_T_InvoiceEntryActivity.this, HelpMasterActivity.class);
                    intent_helpmaster.putExtra("Target","GSTNumber");
                    intent_helpmaster.putExtra("ColumnName","EXP_GSTNumber");
                    intent_helpmaster.putExtra("pValue","%");
                    intent_helpmaster.putExtra("ParamStr1",V_Company);
                    intent_helpmaster.putExtra("ParamStr2",V_Unit);
                    intent_helpmaster.putExtra("ParamStr3",V_UserId);
                    intent_helpmaster.putExtra("FltrColumn","");
                    intent_helpmaster.putExtra("ParamStr4","");
                    intent_helpmaster.putExtra("ParamStr5","");
                    intent_helpmaster.putExtra("ParamStr6","");
                    intent_helpmaster.putExtra("OnlineOffline","Online");
                    startActivityForResult(intent_helpmaster, Dialog_RequestCode);
                    break;
                case R.id.helpPaymentDate:
                    P_dateMode=3;
                    generalScreenMode.FN_Date(EXP_T_InvoiceEntryActivity.this,txtPaymentDate);
                    break;
                case R.id.help_netpayble:
                    // The payment dialog opens only when a payment row exists. Such a row is
                    // created by FN_AddPODetails or by the first line added through the line
                    // dialog.
                    if(paymentDataArrayList.size()>0) {
                        callPaymentDet(0);
                    }
                    break;
                case R.id.helpcrdcarddeduction:
                    // The credit card adjustment dialog gets the current adjustment XML so it can
                    // show earlier choices. It returns the new XML and the adjusted amount under
                    // CreditCardAdjDet_Dialog_RequestCode. V_VendorId is sent as the "UserId"
                    // extra.
                    Intent intent_crdcardadjdet = new Intent(EXP_T_InvoiceEntryActivity.this, CreditCardAdjDetails.class);
                    intent_crdcardadjdet.putExtra("Mode", V_Mode);
                    intent_crdcardadjdet.putExtra("Action", "Null");
                    intent_crdcardadjdet.putExtra("data", "NULL");
                    intent_crdcardadjdet.putExtra("creditCardAdjDataXMl", V_creditCardAdjDataXMl);
                    intent_crdcardadjdet.putExtra("VoucherType", V_VoucherType);
                    intent_crdcardadjdet.putExtra("VoucherId", V_VoucherPkId);
                    intent_crdcardadjdet.putExtra("VoucherNo", V_VoucherNo);
                    intent_crdcardadjdet.putExtra("Company", V_Company);
                    intent_crdcardadjdet.putExtra("UserId", V_VendorId);
                    intent_crdcardadjdet.putExtra("Unit",V_Unit);
                    intent_crdcardadjdet.putExtra("InvoiceFor", V_InvoiceFor);
                    intent_crdcardadjdet.putExtra("Existuserid",V_Existuserid);
                    intent_crdcardadjdet.putExtra("Tag", V_TAG);
                    startActivityForResult(intent_crdcardadjdet, CreditCardAdjDet_Dialog_RequestCode);
                    generalScreenMode.Animation(3);
                    break;
                case R.id.helpexpenseperiodfromdate:
                    P_dateMode=4;
                    generalScreenMode.FN_Date(EXP_T_InvoiceEntryActivity.this,txtexpenseperiodfromdate);

                    break;
                case R.id.helpexpenseperiodtodate:
                    P_dateMode=5;
                    generalScreenMode.FN_Date(EXP_T_InvoiceEntryActivity.this,txtexpenseperiodtodate);
                    break;
                case R.id.helpinvoicedate:
                    P_dateMode=1;
                    generalScreenMode.FN_Date(EXP_T_InvoiceEntryActivity.this,txtinvoicedate);
                    break;
                case R.id.helppono:
                    // The PO lookup fills the PO number, vendor id and name, and records the PO
                    // vendor for the Go mismatch check.
                    Intent intent_helpmaster1 = new Intent(EXP_T_InvoiceEntryActivity.this, HelpMasterActivity.class);
                    intent_helpmaster1.putExtra("Target","PONO");
                    intent_helpmaster1.putExtra("ColumnName","EXP_PROPOSALNO");
                    intent_helpmaster1.putExtra("pValue","%");
                    intent_helpmaster1.putExtra("ParamStr1",V_Company);
                    intent_helpmaster1.putExtra("ParamStr2",V_Unit);
                    intent_helpmaster1.putExtra("ParamStr3","");
                    intent_helpmaster1.putExtra("FltrColumn","");
                    intent_helpmaster1.putExtra("ParamStr4","");
                    intent_helpmaster1.putExtra("ParamStr5","");
                    intent_helpmaster1.putExtra("ParamStr6","");
                    intent_helpmaster1.putExtra("OnlineOffline","Online");
                    startActivityForResult(intent_helpmaster1, Dialog_RequestCode);
                    break;
                case R.id.helpunit:
                    // The unit lookup also returns the unit's company GST in its fourth column,
                    // which is then passed to the line dialog.
                    Intent intent_helpmaster2 = new Intent(EXP_T_InvoiceEntryActivity.this, HelpMasterActivity.class);
                    intent_helpmaster2.putExtra("Target","Unit");
                    intent_helpmaster2.putExtra("ColumnName","Expense_InvUnit");
                    intent_helpmaster2.putExtra("pValue","%");
                    intent_helpmaster2.putExtra("ParamStr1",V_Company);
                    intent_helpmaster2.putExtra("ParamStr2","");
                    intent_helpmaster2.putExtra("ParamStr3",V_UserId);
                    intent_helpmaster2.putExtra("FltrColumn","ALL");
                    intent_helpmaster2.putExtra("ParamStr4","");
                    intent_helpmaster2.putExtra("ParamStr5","");
                    intent_helpmaster2.putExtra("ParamStr6","");
                    intent_helpmaster2.putExtra("OnlineOffline","Online");
                    startActivityForResult(intent_helpmaster2, Dialog_RequestCode);
                    break;
                case R.id.helpvendorid:
                    // V_InvoiceFor is sent as ParamStr5, so the lookup lists vendors or employees
                    // to match the invoice-for choice.
                    Intent intent_helpmaster3 = new Intent(EXP_T_InvoiceEntryActivity.this, HelpMasterActivity.class);
                    intent_helpmaster3.putExtra("Target","VendorId");
                    intent_helpmaster3.putExtra("ColumnName","EXP_VendorIdInv");
                    intent_helpmaster3.putExtra("pValue","%");
                    intent_helpmaster3.putExtra("ParamStr1",V_Company);
                    intent_helpmaster3.putExtra("ParamStr2",V_Unit);
                    intent_helpmaster3.putExtra("ParamStr3",V_UserId);
                    intent_helpmaster3.putExtra("FltrColumn","");
                    intent_helpmaster3.putExtra("ParamStr4","");
                    intent_helpmaster3.putExtra("ParamStr5",V_InvoiceFor);
                    intent_helpmaster3.putExtra("ParamStr6","");
                    intent_helpmaster3.putExtra("OnlineOffline","Online");
                    startActivityForResult(intent_helpmaster3, Dialog_RequestCode);
                    break;
                case R.id.imgarrow_VendorDetails:
                // The arrow and the row both open the vendor details screen, using the vendor id
                // from header row 0, so this needs a loaded header.
                case R.id.liner_VendorDetails:
                    Log.e("onClick", "vendor clicklkdc ");
                    Intent intent_vendorDetails = new Intent(EXP_T_InvoiceEntryActivity.this, VendorDetails.class);
                    intent_vendorDetails.putExtra("Action", "SV");
                    intent_vendorDetails.putExtra("Company", V_Company);
                    intent_vendorDetails.putExtra("Unit", V_Unit);
                    intent_vendorDetails.putExtra("VoucherNo", V_VoucherNo);
                    intent_vendorDetails.putExtra("VendorId", invoiceEntryDataArrayList.get(0).getV_VendorId().toString());
                    startActivity(intent_vendorDetails);
                    break;
                case R.id.vendoruserlog:
                    // The whole user log list is passed to a separate screen for display.
                    Intent intent_user = new Intent(EXP_T_InvoiceEntryActivity.this, UserLogDetails.class);
                    intent_user.putExtra("UserLog", userLogDataArrayList);
                    startActivity(intent_user);
                    generalScreenMode.Animation(3);
                    break;
                case R.id.qrcode:
                    FN_QR();
                    break;
                case R.id.vendorinvoceentry:
                    // Each tab branch hides the other panels, shows its own, gives its button the
                    // colorPrimary background and the other buttons colorPrimaryDark. The add-line
                    // button shows only in add or modify mode for invoices without a PO, because
                    // PO invoices get their lines from the PO.
                    liner_voucherdet.setVisibility(View.GONE);
                    cardView_userLog.setVisibility(View.GONE);
                    cardView_vendordetails.setVisibility(View.GONE);
                    liner_approvescan.setVisibility(View.GONE);
                    cardView_scan.setVisibility(View.GONE);
                    liner_calAmt.setVisibility(View.GONE);
                    cardView_invoice.setVisibility(View.VISIBLE);
                    liner_scan.setVisibility(View.VISIBLE);

                    if(V_Mode.toUpperCase().equals("ADD") || V_Mode.equals("MODIFY")){
                      if( V_InvoiceWithPO.toUpperCase().equals("N")) {
                          fab_Entry.setVisibility(View.VISIBLE);
                      }else{
                          fab_Entry.setVisibility(View.GONE);
                      }
                    }else{
                        fab_Entry.setVisibility(View.GONE);
                    }

                    cardView_advance.setVisibility(View.GONE);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimary);
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorpayment.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
                    btn_vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    invoice_advancedeails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_approvalattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    break;
                case R.id.vendordetails:
                    cardView_scan.setVisibility(View.GONE);
                    cardView_invoice.setVisibility(View.GONE);
                    liner_calAmt.setVisibility(View.GONE);
                    liner_voucherdet.setVisibility(View.VISIBLE);
                    liner_approvescan.setVisibility(View.GONE);
                    cardView_userLog.setVisibility(View.GONE);
                    cardView_vendordetails.setVisibility(View.GONE);
                    fab_Entry.setVisibility(View.GONE);
                    cardView_advance.setVisibility(View.GONE);
                    vendordetails.setBackgroundResource(R.color.colorPrimary);
                    vendorattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorpayment.setBackgroundResource(R.color.colorPrimaryDark);
                    btn_vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    invoice_advancedeails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_approvalattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    break;
                case R.id.vendorattachments:
                    // After showing the attachments area, hideAttachDocLayoutIfNoData reveals the
                    // right attachment card when the list has any entries.
                    liner_voucherdet.setVisibility(View.GONE);
                    cardView_scan.setVisibility(View.GONE);
                    cardView_invoice.setVisibility(View.GONE);
                    liner_approvescan.setVisibility(View.VISIBLE);
                    cardView_userLog.setVisibility(View.GONE);
                    cardView_vendordetails.setVisibility(View.GONE);
                    liner_calAmt.setVisibility(View.GONE);
                    if (V_Mode.toUpperCase().equals("ADD") || V_Mode.equals("MODIFY")) {
                        fab_Entry.setVisibility(View.GONE);
                    } else {
                        fab_Entry.setVisibility(View.GONE);
                    }
                    cardView_advance.setVisibility(View.GONE);
                    vendorattachments.setBackgroundResource(R.color.colorPrimary);
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorpayment.setBackgroundResource(R.color.colorPrimaryDark);
                    btn_vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    invoice_advancedeails.setBackgroundResource(R.color.colorPrimaryDark);
                    hideAttachDocLayoutIfNoData();
                    break;
                case R.id.vendor_approvalattachments:
                    // Same panel as the normal attachments tab. This button is shown in place of
                    // that tab when the screen is opened from approval.
                    vendor_approvalattachments.setBackgroundResource(R.color.colorPrimary);
                    liner_voucherdet.setVisibility(View.GONE);
                    cardView_scan.setVisibility(View.GONE);
                    cardView_invoice.setVisibility(View.GONE);
                    liner_approvescan.setVisibility(View.VISIBLE);
                    cardView_userLog.setVisibility(View.GONE);
                    cardView_vendordetails.setVisibility(View.GONE);
                    liner_calAmt.setVisibility(View.GONE);
                    if (V_Mode.toUpperCase().equals("ADD") || V_Mode.equals("MODIFY")) {
                        fab_Entry.setVisibility(View.GONE);
                    } else {
                        fab_Entry.setVisibility(View.GONE);
                    }
                    cardView_advance.setVisibility(View.GONE);
                    vendorattachments.setBackgroundResource(R.color.colorPrimary);
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorpayment.setBackgroundResource(R.color.colorPrimaryDark);
                    btn_vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    invoice_advancedeails.setBackgroundResource(R.color.colorPrimaryDark);
                    hideAttachDocLayoutIfNoData();
                    break;
                case R.id.vendorpayment:
                    cardView_invoice.setVisibility(View.GONE);
                    liner_approvescan.setVisibility(View.GONE);
                    cardView_userLog.setVisibility(View.GONE);
                    cardView_vendordetails.setVisibility(View.GONE);
                    // The payment tab is the only one that shows the amount summary panel.
                    liner_calAmt.setVisibility(View.VISIBLE);
                    liner_voucherdet.setVisibility(View.GONE);
                    cardView_scan.setVisibility(View.GONE);
                    fab_Entry.setVisibility(View.GONE);
                    cardView_advance.setVisibility(View.GONE);
                    vendorpayment.setBackgroundResource(R.color.colorPrimary);
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
                    btn_vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    invoice_advancedeails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_approvalattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    break;
                case R.id.btn_vendordetails:
                    cardView_invoice.setVisibility(View.GONE);
                    liner_approvescan.setVisibility(View.GONE);
                    cardView_userLog.setVisibility(View.GONE);
                    liner_calAmt.setVisibility(View.GONE);
                    cardView_vendordetails.setVisibility(View.VISIBLE);
                    liner_voucherdet.setVisibility(View.GONE);
                    cardView_scan.setVisibility(View.GONE);
                    fab_Entry.setVisibility(View.GONE);
                    cardView_advance.setVisibility(View.GONE);
                    btn_vendordetails.setBackgroundResource(R.color.colorPrimary);
                    vendorpayment.setBackgroundResource(R.color.colorPrimaryDark);
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
                    invoice_advancedeails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_approvalattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    break;
                case R.id.invoice_advancedeails:
                    cardView_invoice.setVisibility(View.GONE);
                    liner_approvescan.setVisibility(View.GONE);
                    cardView_userLog.setVisibility(View.GONE);
                    liner_calAmt.setVisibility(View.GONE);
                    cardView_vendordetails.setVisibility(View.GONE);
                    liner_voucherdet.setVisibility(View.GONE);
                    cardView_scan.setVisibility(View.GONE);
                    fab_Entry.setVisibility(View.GONE);
                    cardView_advance.setVisibility(View.VISIBLE);
                    invoice_advancedeails.setBackgroundResource(R.color.colorPrimary);
                    btn_vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorpayment.setBackgroundResource(R.color.colorPrimaryDark);
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
                    btn_vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_approvalattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    break;
            }
        }catch (Exception ex){Log.e("onClick",ex.toString());}
    }
    /**
     * Starts a scan with the ZXing integration library: every barcode format, no beep, camera 0
     * and no saved image. The scanned text comes back to onActivityResult, where
     * IntentIntegrator.parseActivityResult picks it out.
     */
    public void FN_QR() {
        IntentIntegrator scanIntegrator = new IntentIntegrator(this);
        scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        scanIntegrator.setBeepEnabled(false);
        scanIntegrator.setCameraId(0);
        scanIntegrator.setPrompt("SCAN");

        scanIntegrator.setBarcodeImageEnabled(false);

        scanIntegrator.initiateScan();

    }

    /**
     * Clears the fields a QR scan fills, so a cancelled or new scan does not leave values from an
     * older one.
     */
    public void FN_ClearFields() {
        txtinvoiceno.setText("");
        txtinvoicedate.setText("");
        txtGstNo.setText("");
        txt_vendorid.setText("");
        txtvendorname.setText("");

    }

    /**
     * Reads the vendor JSON returned after a QR scan, using the keys ShrtDescr, Name, EInvApp and
     * EInvEffectiveDate. It stores the vendor's e-invoice flag and effective date in
     * globalVariable for FN_OnSaveClick, and records the vendor as V_FetchingVendorId for the Go
     * mismatch check. A missing key throws and is logged, and the fields after it stay unchanged.
     */
    public void FN_DisplayVendorDataData(String strJson) {
        try {
            //Convert JSON String to JSON Object
            JSONObject myJson = new JSONObject(strJson);
            //Read member Attribute data
            V_VendorId = myJson.get("ShrtDescr").toString();
            V_VendorName = myJson.get("Name").toString();
            globalVariable.setV_hdnEinvno(myJson.get("EInvApp").toString());
            globalVariable.setV_hdnEInvEffectiveDate(myJson.get("EInvEffectiveDate").toString());

            V_FetchingVendorId = V_VendorId;

            txt_vendorid.setText(V_VendorId);
            txtvendorname.setText(V_VendorName);
        } catch (Exception e) {
            Log.e("MYAPP", "unexpected JSON exception", e);
        }
    }

    /**
     * Shows an error only for vendor invoices, with a different message for one particular company
     * code than for all others.
     */
    public void FN_DisplayCompanyWiseError(String VendorId) {
        if (V_Company.toUpperCase().equals("STFC")) {
            if (V_InvoiceFor.toUpperCase().toString().compareTo("V") == 0) {
                FN_ErrorMesg("Kindly first read e - invoice QR code by using contoso claimbook mobile app..");
            }
        } else {
            if (V_InvoiceFor.toUpperCase().toString().compareTo("V") == 0) {
                FN_ErrorMesg("QrCode Not Scanned From Mobile App..");
            }
        }
    }

    /**
     * Values from the latest e-invoice validation response, compared against the form by
     * FN_ValidateEInvoice, FN_GetFinalHSN and FN_GetFinalCompanyGST.
     */
    int VAL_Pk_id=0;
    String VAL_SellerGst="", VAL_BuyerGst="", VAL_DocNo="", VAL_DocTyp="", VAL_DocDt="", VAL_TotalInvVal="",
            VAL_ItemCnt="", VAL_MainHSNCode="", VAL_Irn="", VAL_IrnDt="";

    /**
     * Parses the validation response, replaces the single QrcodeData entry, clears old alert texts
     * and runs the checks. Pk_id must be an integer string; otherwise parseInt throws, the error
     * is logged and no check runs.
     */
    public void FN_DisplayValidateData(String strJson) {
        try {
            qrcodedataArrayList.clear();
            //Convert JSON String to JSON Object
            JSONObject myJson = new JSONObject(strJson);

            //Read member Attribute data
            VAL_Pk_id = Integer.parseInt(myJson.get("Pk_id").toString());
            VAL_SellerGst = myJson.get("SellerGstin").toString();
            VAL_BuyerGst = myJson.get("BuyerGstin").toString();
            VAL_DocNo = myJson.get("DocNo").toString();
            VAL_DocTyp = myJson.get("DocTyp").toString();
            VAL_DocDt = myJson.get("DocDt").toString();
            VAL_TotalInvVal = myJson.get("TotInvVal").toString();
            VAL_ItemCnt = myJson.get("ItemCnt").toString();
            VAL_MainHSNCode = myJson.get("MainHsnCode").toString();
            VAL_Irn = myJson.get("Irn").toString();
            VAL_IrnDt = myJson.get("IrnDt").toString();

            qrcodeData = new QrcodeData(VAL_Pk_id, VAL_SellerGst, VAL_BuyerGst, VAL_DocNo, VAL_DocTyp, VAL_DocDt, VAL_TotalInvVal, VAL_ItemCnt, VAL_MainHSNCode, VAL_Irn, VAL_IrnDt);
            qrcodedataArrayList.add(qrcodeData);
            FN_ClearError();
            FN_ValidateEInvoice();
        } catch (Exception e) {
            Log.e("MYAPP", "unexpected JSON exception", e);
        }
    }

    /**
     * One message per check. An empty string means that check passed; Test shows all six.
     */
    String alert1="", alert2="", alert3="", alert4="", alert5="", alert6="";

    public void FN_ClearError() {
        alert1 = "";
        alert2 = "";
        alert3 = "";
        alert4 = "";
        alert5 = "";
        alert6 = "";
    }

    /**
     * Shows all six alert strings on separate lines, so checks that passed leave blank lines. Both
     * buttons only close the dialog.
     */
    public void Test() {
        new AlertDialog.Builder(this)
                .setTitle("Error List")
                .setMessage(alert1 + "\n" + alert2 + "\n" + alert3 + "\n" + alert4 + "\n" + alert5 + "\n" + alert6)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setNegativeButton(android.R.string.no, null)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    Double FinalNetPaybleAmt = 0.00;

    /**
     * Adds the basic cost of every invoice line to FinalNetPaybleAmt, on top of whatever the field
     * already holds. For example, lines of 100 and 250 on a field of 0 give 350.
     */
    public void FN_GetFinalNetPayable() {
        for (int l=0;l<invoiceDetailsDataArrayList.size();l++){
         String FinalNetPayable =invoiceDetailsDataArrayList.get(l).getV_BasicCost();
            FinalNetPaybleAmt= FinalNetPaybleAmt  + Double.parseDouble(FinalNetPayable);
        }
    }

    String FinalHSN = "";
    String FourDigitFinalHSN = "";
    String FourDigitMainHSN = "";

    /**
     * Takes the first line whose basic cost is at least V_MaxBasicCost, which FN_OnSaveClick sets
     * to the largest line basic cost, so this is the first line with the highest cost. It compares
     * the first four characters of that line's HSN with the QR main HSN code. Example: costs 500,
     * 1200, 1200 pick row 2, and HSN "99831400" against main "998314" compares "9983" with "9983",
     * which passes. Both codes need at least four characters.
     */
    public void FN_GetFinalHSN() {
        FinalHSN = "";

        for (int l = 0; l < invoiceDetailsDataArrayList.size();l++) {
            FinalHSN = "";
            FinalHSN = invoiceDetailsDataArrayList.get(l).getV_HSNNumber();
            ComapareBasicCost = invoiceDetailsDataArrayList.get(l).getV_BasicCost();
            V_ComapareBasicCost = Double.parseDouble(ComapareBasicCost);
            if (V_ComapareBasicCost >= V_MaxBasicCost) {
                FourDigitFinalHSN = FinalHSN.substring(0, 4);
                FourDigitMainHSN = VAL_MainHSNCode.substring(0, 4);
                if(!(FourDigitFinalHSN.compareTo(FourDigitMainHSN)==0))
                {
                    alert5 = "Incorrect HSN Number at row no " + (l + 1);

                    V_EInvoiceValidate = false;
                }
                // Only one line is ever checked; the loop stops at the first line with the highest
                // cost, whether it matched or not.
                break;
            }

        }
    }

    String FinalCompanyGst = "";

    /**
     * Uses the same row choice as FN_GetFinalHSN and requires that row's company GST to equal the
     * buyer GSTIN from the validation response exactly.
     */
    public void FN_GetFinalCompanyGST() {
        FinalCompanyGst = "";

        for (int k = 0; k < invoiceDetailsDataArrayList.size();k++) {
            FinalCompanyGst = "";
            FinalCompanyGst = invoiceDetailsDataArrayList.get(k).getV_CompanyGst();
            ComapareBasicCost = invoiceDetailsDataArrayList.get(k).getV_BasicCost();
            V_ComapareBasicCost = Double.parseDouble(ComapareBasicCost);
            if (V_ComapareBasicCost >= V_MaxBasicCost) {
                if (FinalCompanyGst.compareTo(VAL_BuyerGst) != 0) {
                    alert6 = "Incorrect Company GST at row no " + (k + 1);
                    V_EInvoiceValidate = false;
                }
                break;
            }
        }
    }

    /**
     * Basic cost of every line, rebuilt on each e-invoice save so Collections.max can supply
     * V_MaxBasicCost.
     */
    List<Double> MaxBasicCostValues = new ArrayList<>();
    String MaxBasicCoast = "";
    String ComapareBasicCost = "";
    String DiscountAmt = "";
    String newDiscountAmt = "";
    String abc="";
    String newComapareBasicCostwithDiscount ="";
    Double ComapareBasicCostwithDiscount = 0.00;
    Double V_MaxBasicCost = 0.00;
    Double V_ComapareBasicCost = 0.00;

    /**
     * Compares the form with the e-invoice validation response. The flag starts true, and each
     * failed check sets its alert and clears the flag. The vendor GST, invoice number (upper-cased
     * on the form side only) and invoice date are compared as exact strings, so the date text must
     * match DocDt exactly.
     */
    public void FN_ValidateEInvoice() {

        V_EInvoiceValidate = true;
        if (txtGstNo.getText().toString().compareTo(VAL_SellerGst) != 0) {
            alert1 = "Incorrect Vendor Gst Number";
            V_EInvoiceValidate = false;
        }

        if (txtinvoiceno.getText().toString().toUpperCase().compareTo(VAL_DocNo) != 0) {
            alert2 = "Incorrect Invoice Number";
            V_EInvoiceValidate = false;
        }

        if (txtinvoicedate.getText().toString().compareTo(VAL_DocDt) != 0) {
            alert3 = "Incorrect Invoice Date";
            V_EInvoiceValidate = false;
        }

        // Rebuilds the invoice value the response is checked against. It sums every line total,
        // then adds the GST of each reverse-charge line (RCM "Y"). Example: line totals 1000 and
        // 500, with the second line RCM at GST 90, give 1590.
        VAL_InvoiceValue = 0.00;
        for (int i = 0; i < invoiceDetailsDataArrayList.size(); i++) {

            VAL_InvoiceValue = VAL_InvoiceValue + Double.parseDouble(invoiceDetailsDataArrayList.get(i).getV_Total());
        }
        for (int j = 0; j < invoiceDetailsDataArrayList.size(); j++) {
            RCM_Applicable = invoiceDetailsDataArrayList.get(j).getV_RCMApplicable();
            if (RCM_Applicable.toUpperCase().equals("Y")) {
                GST_Amount = Double.parseDouble(invoiceDetailsDataArrayList.get(j).getV_GSTAmt());
                VAL_InvoiceValue = VAL_InvoiceValue + GST_Amount;
            }
        }
        // Then, for each line whose discount is set and whose whole-number part of the basic cost
        // equals that of the discount, it adds the basic cost. For example, basic 800.0 with
        // discount "800.00" compares "800" with "800" and adds 800. The discount text is expected
        // to contain a decimal point for the substring cut.
        for(int k=0;k<invoiceDetailsDataArrayList.size();k++)
        {
            ComapareBasicCostwithDiscount = 0.00;
            DiscountAmt = "";
            newDiscountAmt = "";
            newComapareBasicCostwithDiscount ="";
            ComapareBasicCostwithDiscount = Double.parseDouble(invoiceDetailsDataArrayList.get(k).getV_BasicCost());
             DiscountAmt = invoiceDetailsDataArrayList.get(k).getV_DiscAmt();
             abc = String.valueOf(ComapareBasicCostwithDiscount);
                if (DiscountAmt.compareTo("")!=0)
                {
                    newDiscountAmt = DiscountAmt.substring(0,DiscountAmt.indexOf("."));
                    newComapareBasicCostwithDiscount = abc.substring(0,abc.indexOf("."));
                }
                // Lines with an empty discount leave this string empty, so they add nothing.
                if (newComapareBasicCostwithDiscount.compareTo("")!=0)
                {
                    if (newComapareBasicCostwithDiscount.equals(newDiscountAmt)){
                        VAL_InvoiceValue = VAL_InvoiceValue + ComapareBasicCostwithDiscount;
                    }

                }

        }

        // The computed value and TotInvVal may differ by at most 1. For example, 1590 against
        // 1590.75 passes, while 1590 against 1591.5 sets the invoice value error.
        double A = VAL_InvoiceValue;
        double B = Double.parseDouble(VAL_TotalInvVal);
        if (A == B) {
            alert4 = "";
        } else {
            //difference up to 1 is tolerated
            if (Math.max(A, B) - Math.min(A, B) <= 1)
            {
                alert4 = "";
            }
            else{
                alert4 = "Incorrect Invoice Value";
            V_EInvoiceValidate = false;}
        }

       // These two checks run after the flag is set and can only clear it, never set it back to
       // true.
       FN_GetFinalHSN();
       FN_GetFinalCompanyGST();

        // Any failure shows the alert list. On success the flag stays true for FN_OnSaveClick to
        // read.
        if (!V_EInvoiceValidate) {
            Test();
        } else {
            V_EInvoiceValidate = true;
        }

    }

    /**
     * Takes the decoded QR payload, fills invoice number, date and vendor GST from it, and locks
     * those fields with their lookups. It hides the scan button, so one scan fills the screen. It
     * then sends a second request with action "SV" that carries only the seller GSTIN. A missing
     * key stops the method at that point; the error is logged.
     */
    public void FN_DisplayReturnedData(String strJson) {
        GlobalJsonData = strJson;
        try {
            //Convert JSON String to JSON Object
            JSONObject myJson = new JSONObject(strJson);

            //Read member Attribute data
            V_SellerGst = myJson.get("SellerGstin").toString();
            V_BuyerGst = myJson.get("BuyerGstin").toString();
            V_DocNo = myJson.get("DocNo").toString();
            V_DocTyp = myJson.get("DocTyp").toString();
            V_DocDt = myJson.get("DocDt").toString();
            V_TotalInvVal = myJson.get("TotInvVal").toString();
            V_ItemCnt = myJson.get("ItemCnt").toString();
            V_MainHSNCode = myJson.get("MainHsnCode").toString();
            V_Irn = myJson.get("Irn").toString();
            V_IrnDt = myJson.get("IrnDt").toString();

            //Send Textbox Data
            txtinvoiceno.setText(V_DocNo);
            txtinvoicedate.setText(V_DocDt);
            txtGstNo.setText(V_SellerGst);

            //Disable textbox
            txtinvoicedate.setEnabled(false);
            helpinvoicedate.setEnabled(false);
            txtvendorname.setEnabled(false);
            txtinvoiceno.setEnabled(false);
            helpGstNo.setEnabled(false);
            helpvendorid.setEnabled(false);
            //QrCode Button Hide...
            qrcode.setVisibility(View.GONE);
            qRcodeFinal_task = new QRcodeFinal_Task(EXP_T_InvoiceEntryActivity.this);
            qRcodeFinal_task.FN_SendEncodedData("SV", V_UserId, "", V_SellerGst, "", "'", "", "", "", "", "", "", "");

        } catch (Exception e) {
            Log.e("MYAPP", "unexpected JSON exception", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // parseActivityResult returns null for any request code but ZXing's own, so every
            // other dialog result skips this block and reaches the request-code checks below.
            Result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (Result != null) {
                // A cancelled scan shows a toast and clears any values an earlier scan filled.
                if (Result.getContents() == null) {
                    Log.d("QRCodeFinal", "cancelled scan");
                    Toast.makeText(this, "cancelled", Toast.LENGTH_SHORT).show();
                    FN_ClearFields();
                } else {
                    Log.d("QRCodeFinal", "Scanned");
                    // This parse only logs a problem. The raw scanned text is sent with action "V"
                    // whether or not it is valid JSON.
                    try {
                       new JSONObject(Result.getContents());
                    }
                    catch (Exception e){
                        Log.e("JSONObject", e.toString());
                    }

                    FN_ClearFields();
                    qRcodeFinal_task = new QRcodeFinal_Task(this);
                    qRcodeFinal_task.FN_SendEncodedData("V", V_UserId, Result.getContents(), "", "", "'", "", "", "", "", "", "", "");
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
            Log.e("requestCode", String.valueOf(requestCode));
            Log.e("resultCode", String.valueOf(resultCode));
            // The help master returns result code 1, not RESULT_OK. The Target string chooses
            // which lookup filled the HelpmasterData columns; each lookup has its own column
            // order.
            if ((requestCode == Dialog_RequestCode) && (resultCode == 1)) {
                Log.e("onActivityResult1", "====================");
                HelpmasterData helpmasterData;
                String target = data.getStringExtra("Target");
                helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
                switch (target.toLowerCase().toString()) {
                    case "auctioncode":
                        V_AuctionCode = helpmasterData.getV_Col3().toString();
                        txtAuctionCode.setText(V_AuctionCode);
                        break;
                    // Changing the unit also changes V_CompanyGst, taken from column 4, which the
                    // line dialog receives.
                    case "unit":
                        V_Unit = helpmasterData.getV_Col1().toString();
                        txtunit.setError(null);
                        txtunit.setText(V_Unit);
                        V_CompanyGst = helpmasterData.getV_Col4().toString();
                        break;
                    case "pono":
                        txt_pono.setError(null);
                        V_PONo = helpmasterData.getV_Col1().toString();
                        // The PO's vendor is also kept in V_PoVendorId so Go can compare it with a
                        // scanned vendor.
                        V_VendorId =helpmasterData.getV_Col2().toString();
                        V_VendorName =helpmasterData.getV_Col3().toString();
                        V_PoVendorId = V_VendorId;
                        txt_pono.setText(V_PONo);
                        txt_vendorid.setText(V_VendorId);
                        txtvendorname.setText(V_VendorName);
                        break;
                    case "gstnumber":
                        txtGstNo.setError(null);
                        V_GSTNumber = helpmasterData.getV_Col1().toString();
                        V_VendorId =helpmasterData.getV_Col2().toString();
                        V_VendorName =helpmasterData.getV_Col3().toString();
                        // Column 4 is the vendor's e-invoice flag and column 5 its effective date.
                        // FN_OnSaveClick compares them with the invoice date to decide whether QR
                        // validation is needed.
                        globalVariable.setV_hdnEinvno(helpmasterData.getV_Col4().toString());
                        globalVariable.setV_hdnEInvEffectiveDate(helpmasterData.getV_Col5().toString());
                        txtGstNo.setText(V_GSTNumber);
                        txt_vendorid.setText(V_VendorId);
                        txtvendorname.setText(V_VendorName);
                        break;
                    case "vendorid":
                        V_VendorId =helpmasterData.getV_Col1().toString();
                        V_VendorName =helpmasterData.getV_Col2().toString();
                        txt_vendorid.setText(V_VendorId);
                        txtvendorname.setText(V_VendorName);
                        break;
                }
            } else if ((requestCode == Request_datedialog) && (resultCode == 1)) {
                // Same rules as FN_DateValidation, but here the mode comes back in the "dateMode"
                // extra, defaulting to 0, which matches no case.
                String date = data.getStringExtra("date").toString();
                int datemode=data.getIntExtra("dateMode",0);
                switch(datemode){
                    case 1:
                        txtinvoicedate.setError(null);
                        txtinvoicedate.setText(date.toString());
                        // An invoice date later than the voucher date is marked as an error. A
                        // valid date is also copied into both expense-period fields as their
                        // default.
                        if(dateValidator.IscompareDate(V_VoucherDate,txtinvoicedate.getText().toString(),"Date","dd/MM/yyyy")==1){
                            txtinvoicedate.setError("InvoiceDate cannot be greater than CurrentDate...");
                            txtinvoicedate.requestFocus();
                        }else{
                            txtexpenseperiodfromdate.setText(date.toString());
                            txtexpenseperiodtodate.setText(date.toString());
                        }
                        break;
                    case 2:
                        txtDueDate.setError(null);
                        txtDueDate.setText(date.toString());
                        if(dateValidator.IscompareDate(txtinvoicedate.getText().toString(),txtDueDate.getText().toString(),"Date","dd/MM/yyyy")==-1){
                            txtDueDate.setError("DueDate cannot be less than InvoiceDate...");
                            txtDueDate.requestFocus();
                        }else{
                            // Credit days are one less than the count FN_calculateDays returns, so
                            // a return of 31 shows 30.
                            long difference=generalScreenMode.FN_calculateDays(txtinvoicedate.getText().toString(),txtDueDate.getText().toString(),"dd/MM/yyyy");
                            //Creditdays would not count current day
                            difference=difference-1;
                            txtcreditdays.setText(String.valueOf(difference));
                            txtDueDate.setText(date.toString());
                        }
                        break;
                    case 3:
                        txtPaymentDate.setError(null);
                        txtPaymentDate.setText(date.toString());
                        if(dateValidator.IscompareDate(txtDueDate.getText().toString(),txtPaymentDate.getText().toString(),"Date","dd/MM/yyyy")==1){
                            txtPaymentDate.setError("PaymentDate cannot be greater than DueDate...");
                            txtPaymentDate.requestFocus();
                        }
                        break;
                    case 4:
                        txtexpenseperiodfromdate.setError(null);
                        txtexpenseperiodfromdate.setText(date.toString());
                        break;
                    case 5:
                        txtexpenseperiodtodate.setError(null);
                        txtexpenseperiodtodate.setText(date.toString());
                        if(dateValidator.IscompareDate(txtexpenseperiodfromdate.getText().toString(),txtexpenseperiodtodate.getText().toString(),"Date","dd/MM/yyyy")==-1){
                            txtPaymentDate.setError("ExpensePeriodToDate cannot be less than ExpensePeriodFromDate...");
                            txtPaymentDate.requestFocus();
                        }
                        break;
                }

            }
            else if ((requestCode == Expenses_Dialog_RequestCode) && (resultCode == 1)) {
                InvoiceDetailsData  invoiceExpData=(InvoiceDetailsData) data.getSerializableExtra("InvoiceExpData");
                // The line dialog returns an action: ADD appends, MODIFY replaces the row at
                // Index, and DELETE removes it. Index defaults to 0 when absent.
                if(data.getStringExtra("Action").toUpperCase().equals("ADD")){
                    invoiceDetailsDataArrayList.add(invoiceExpData);
                }else if(data.getStringExtra("Action").toUpperCase().equals("MODIFY")) {
                    int index = data.getIntExtra("Index", 0);
                    invoiceDetailsDataArrayList.remove(index);
                    invoiceDetailsDataArrayList.add(index,invoiceExpData);
                }else if(data.getStringExtra("Action").toUpperCase().equals("DELETE")){
                    int index = data.getIntExtra("Index", 0);
                    invoiceDetailsDataArrayList.remove(index);
                }
                // Rebuilds the totals from all lines. Example: lines (total 1000, net 900) and
                // (500, 500) give V_Total 1500 and tax 100. With a current advance of 200 and no
                // card adjustment, net payable is 1500 - 100 - 200 - 0 = 1200.
                V_Total=0.00;
                V_NetPayable=0.00;
                V_TaxDeduction=0.00;
                for (InvoiceDetailsData dt : invoiceDetailsDataArrayList) {
                    Double np=Double.parseDouble(dt.getV_NetPayable());
                    Double tot=Double.parseDouble(dt.getV_Total());
                    V_Total=V_Total+tot;
                    V_NetPayable=V_NetPayable+np;
                }
                V_TaxDeduction=V_Total-V_NetPayable;

                V_NetPayable=V_Total-V_TaxDeduction-V_CurrentAdjAmt-V_CreditCardCurAdjustedAmt;
                // The first payment row always carries the net payable. If there is none, one NEFT
                // row is created. Its beneficiary id is the vendor id, except for one particular
                // company code, where it is left blank.
                if(paymentDataArrayList.size()>0){
                    paymentDataArrayList.get(0).setAmount(V_NetPayable);
                }else {
                    if(!V_Company.toUpperCase().equals("SFS")){
                        paymentData=new PaymentData(0,V_NetPayable,"NEFT","","","",txt_vendorid.getText().toString(),"","NEFT");
                    }else{
                        paymentData=new PaymentData(0,V_NetPayable,"NEFT","","","","","","NEFT");
                    }
                    paymentDataArrayList.add(paymentData);
                }
                invoiceDetailsAdapter.notifyDataSetChanged();

                // Every amount field is shown with the R.string.Rs prefix and the helper's number
                // format.
                txt_invoicevalue.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_Total));

                txt_CreditNoteAmount.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_CreditNoteAmt));
                txt_AdjustedTDS1.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_AdjustedTDS1));
                txt_taxdeduction.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_TaxDeduction));
                txt_crdcarddeduction.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_CreditCardCurAdjustedAmt));
                txt_otheradvancededuction.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_CurrentAdjAmt));
                txt_netpayble.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_NetPayable));
                txt_AdjustedTds.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_AdjustedTds));

            }

            else if(requestCode==Camera_RequestCode && resultCode==RESULT_OK){
                Log.e("Step 1","===============");
                Log.e("resultCode",String.valueOf(resultCode));
                Log.e("FileName6666",String.valueOf(cameraUri.toString()));
                String FullPath=generalScreenMode.FN_GetRealpathForCamera(this,V_CameraFileName,cameraUri);

                scanFileData=new ScanFileData("temp",0,0,"",(V_DocAttachIndex+1)+"_"+generalScreenMode.FN_GetFileName(FullPath),FullPath,generalScreenMode.FN_GetFileExtension(generalScreenMode.FN_GetFileName(FullPath)),"img","camera",V_DocCategory,V_DocName,globalVariable.Get_UserId().toString(),"",null);
                scanFileDataArrayList.add(scanFileData);
                scanDetailsAdapter.notifyDataSetChanged();
                Log.e("Step 4","===============");
            }else if(requestCode==Gallery_RequestCode && resultCode==1){
                String FileName="",FilePath="",FileExtension="";
                if(data==null){
                    return;
                }
                try {
                    ArrayList<String> FilePathList = new ArrayList<String>();
                    FilePathList = (ArrayList<String>) data.getSerializableExtra("FilePathList");
                    Log.e("FilePathList",String.valueOf(FilePathList.size()));
                    for (int j = 0; j < FilePathList.size(); j++) {
                        String imagePathT=FilePathList.get(j);
                        Log.e("imagePathT",imagePathT);
                        FilePath=imagePathT;
                        FileName=generalScreenMode.FN_GetFileName(FilePath);
                        FileExtension=generalScreenMode.FN_GetFileExtension(FileName);
                        scanFileData=new ScanFileData("temp",0,0,"",(V_DocAttachIndex+1)+"_"+FileName,FilePath,FileExtension,"img","gallery",V_DocCategory,V_DocName,globalVariable.Get_UserId().toString(),"",null);
                        scanFileDataArrayList.add(scanFileData);
                        scanDetailsAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("exec",e.toString());
                }

            }else if(requestCode==PDF_RequestCode && resultCode==RESULT_OK){
                String FileName="",FilePath="",dat="";
                File file;
                Uri uri = data.getData();
                dat=uri.toString();
                String temporaryURL =data.getData().getPath();
                String[] string = temporaryURL.split(":");
                temporaryURL = string[1];
                file = new File(Environment.getExternalStorageDirectory(), temporaryURL);
                FilePath = file.getPath();
                FileName = file.getName();
                Log.e("V_DocCategory",V_DocCategory);
                Log.e("V_DocName",V_DocName);
                scanFileData=new ScanFileData("temp",0,0,"",(V_DocAttachIndex+1)+"_"+FileName,FilePath,".pdf","file","system",V_DocCategory,V_DocName,globalVariable.Get_UserId().toString(),dat,uri);
                scanFileDataArrayList.add(scanFileData);
                scanDetailsAdapter.notifyDataSetChanged();

            }else if( (requestCode ==  PaymentDetRequest_Code) && (resultCode == 1))  {
                // A result marked "exist" replaces the payment row at Index; any other value
                // appends a new row.
                paymentData=(PaymentData) data.getSerializableExtra("paymentData");
                int index=data.getIntExtra("Index",0);
                if(data.getStringExtra("data").toLowerCase().toString().equals("exist")){
                    paymentDataArrayList.set(index,paymentData);
                }else {
                    paymentDataArrayList.add(paymentData);
                }
            }else if( (requestCode ==  Advance_Dialog_RequestCode) && (resultCode == 1))  {
                // After replacing or appending the advance row, all advance sums are rebuilt. Only
                // rows with a current adjustment above zero count, and net payable is recomputed
                // with the new current adjustment. Example: total 1500, tax 100, card 0 and
                // advances of 200 and 0 give 1200.
                invoiceAdvanceDetailsData=(InvoiceAdvanceDetailsData)data.getSerializableExtra("InvoiceAdvanceDetailsData");
                int index=data.getIntExtra("Index",0);
                V_AdvAdjAmt=0.00;
                V_AdjustedTds=0.00;
                V_TotTdsAmt=0.00;
                V_CurrentAdjAmt=0.00;
                if(data.getStringExtra("data").toLowerCase().toString().equals("exist")){
                    invoiceAdvanceDetailsDataArrayList.set(index,invoiceAdvanceDetailsData);
                    invoiceAdvanceDetailsAdapter.notifyDataSetChanged();

                }else {
                    invoiceAdvanceDetailsDataArrayList.add(invoiceAdvanceDetailsData);
                    invoiceAdvanceDetailsAdapter.notifyDataSetChanged();
                }
                for (int j = 0; j < invoiceAdvanceDetailsDataArrayList.size(); j++) {
                    if(Double.parseDouble(invoiceAdvanceDetailsDataArrayList.get(j).getV_CurrentAdjAmt())>0){
                        V_AdvAdjAmt=V_AdvAdjAmt+Double.parseDouble(invoiceAdvanceDetailsDataArrayList.get(j).getV_AdjustAmt());
                        V_AdjustedTds=V_AdjustedTds+Double.parseDouble(invoiceAdvanceDetailsDataArrayList.get(j).getV_AdjstedTds());
                        V_CurrentAdjAmt=V_CurrentAdjAmt+Double.parseDouble(invoiceAdvanceDetailsDataArrayList.get(j).getV_CurrentAdjAmt());
                    }
                }
                V_NetPayable=V_Total-V_TaxDeduction-V_CreditCardCurAdjustedAmt-V_CurrentAdjAmt;
                txt_otheradvancededuction.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_CurrentAdjAmt));
                txt_netpayble.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_NetPayable));

                txt_AdjustedTds.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_AdjustedTds));
            }else if( (requestCode ==  CreditCardAdjDet_Dialog_RequestCode) && (resultCode == 1))  {
                // Stores the returned adjustment XML and amount, then recomputes net payable. The
                // payment amount is updated only when there is exactly one payment row.
                V_creditCardAdjDataXMl=data.getStringExtra("creditCardAdjDataXMl");
                V_Existuserid  =data.getStringExtra("Existuserid");

                V_CreditCardCurAdjustedAmt=data.getDoubleExtra("CalCurAdjustedAmt",0);
                Log.e("Step 1","=============================");
                V_NetPayable=V_Total-V_TaxDeduction-V_CurrentAdjAmt-V_CreditCardCurAdjustedAmt;
                txt_crdcarddeduction.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_CreditCardCurAdjustedAmt));
                txt_netpayble.setText(getResources().getString(R.string.Rs) + "  "+generalScreenMode.FN_DoubleToString(V_NetPayable));
                Log.e("Step 2","=============================");
                if(paymentDataArrayList.size() == 1){
                    paymentData=paymentDataArrayList.get(0);
                    paymentData.setAmount(V_NetPayable);
                }
            }

        }catch(Exception ex){
            Log.e("Error",String.valueOf(ex));
        }

    }
    /**
     * Allows several lines with a vertical scroll. The raw input type is set back to plain text
     * after the multi-line type, so the keyboard shows the Next action.
     */
    public void FN_textForMultiline(EditText text){
        text.setSingleLine(false);
        text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        text.setVerticalScrollBarEnabled(true);
        text.setMovementMethod(ScrollingMovementMethod.getInstance());

        text.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        text.setRawInputType(InputType.TYPE_CLASS_TEXT);
        text.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);

    }
    /**
     * Same as FN_textForMultiline, but the keyboard action is Done.
     */
    public void FN_textForMultiline1(EditText text){
        text.setSingleLine(false);
        text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        text.setVerticalScrollBarEnabled(true);
        text.setMovementMethod(ScrollingMovementMethod.getInstance());

        text.setImeOptions(EditorInfo.IME_ACTION_DONE);
        text.setRawInputType(InputType.TYPE_CLASS_TEXT);
        text.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);

    }
    Internet_Connection internet_connection;
    ProgressDialog progressDialog;
    /**
     * Shows a modal, non-cancellable progress dialog only when the device reports a connection.
     * When offline it only logs.
     */
    public void Execution(){
        //Internet is connected
        if (internet_connection.isConnectingToInternet()) {
            progressDialog=new ProgressDialog(this);
            progressDialog.setMessage("Processing...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } else {
            Log.e("Internet","==================");
        }
    }
    InterimScanTable interimScanTable;


    /**
     * Copies header row 0 into the form. Every amount is parsed with Double.parseDouble, so the
     * header must hold numeric strings for VoucherAmt, InvoiceAmt, CreditNoteAmt, AdjustedAdvTds,
     * CreditCardAdjAmt and TaxOtherDeduction.
     */
    private void FN_LoadData(){
        txtcompany.setText(V_Company);
        txtunit.setText(V_Unit);
        txttrno.setText(V_VoucherNo);
        txtinvoiceno.setText(invoiceEntryDataArrayList.get(0).getV_InvoiceNo().toString());
        txtinvoicedate.setText(invoiceEntryDataArrayList.get(0).getV_InvoiceDate().toString());
        txt_pono.setText(invoiceEntryDataArrayList.get(0).getV_PONo().toString());
        txt_vendorid.setText(invoiceEntryDataArrayList.get(0).getV_VendorId().toString());
        txtvendorname.setText(invoiceEntryDataArrayList.get(0).getV_VendorName().toString());
        txtexpenseperiodfromdate.setText(invoiceEntryDataArrayList.get(0).getV_ExpPeriodFrom().toString());
        txtexpenseperiodtodate.setText(invoiceEntryDataArrayList.get(0).getV_ExpPeriodTo().toString());

        txtDueDate.setText(invoiceEntryDataArrayList.get(0).getV_DueDate().toString());
        txtcreditdays.setText(invoiceEntryDataArrayList.get(0).getV_CreditDays().toString());
        txtPaymentDate.setText(invoiceEntryDataArrayList.get(0).getV_PaymentDate().toString());
        txtBeneficiaryMailID.setText(invoiceEntryDataArrayList.get(0).getV_BeneficiaryMailID().toString());
        txt_remarks.setText(invoiceEntryDataArrayList.get(0).getV_Remarks().toString());
        txtAuctionCode.setText(invoiceEntryDataArrayList.get(0).getV_AuctionCode().toString());
        txt_CreditNoteAmount.setText(invoiceEntryDataArrayList.get(0).getV_CreditNoteAmt().toString());
        txt_AdjustedTDS1.setText(invoiceEntryDataArrayList.get(0).getV_AdjustedAdvTds().toString());

        V_AuctionCodeHideShow=invoiceEntryDataArrayList.get(0).getV_AuCtionCodehideShow();
        // Outside add mode, the header's flag alone decides whether the auction code row and its
        // lookup are available. In add mode FN_AddPODetails decides this.
        if(!V_Mode.toUpperCase().equals("ADD")){
            if(V_AuctionCodeHideShow.toUpperCase().equals("Y")==true){
                liner_AuctionCode.setVisibility(View.VISIBLE);
                helpAuctionCode.setEnabled(true);
            }
            else{
                liner_AuctionCode.setVisibility(View.GONE);
                helpAuctionCode.setEnabled(false);
            }
        }

        V_NetPayable=Double.parseDouble(invoiceEntryDataArrayList.get(0).getV_VoucherAmt().toString());
        V_Total=Double.parseDouble(invoiceEntryDataArrayList.get(0).getV_InvoiceAmt().toString());
        V_CreditNoteAmt=Double.parseDouble(invoiceEntryDataArrayList.get(0).getV_CreditNoteAmt().toString());
        V_AdjustedTDS1=Double.parseDouble(invoiceEntryDataArrayList.get(0).getV_AdjustedAdvTds().toString());
        V_CreditCardCurAdjustedAmt=Double.parseDouble(invoiceEntryDataArrayList.get(0).getV_CreditCardAdjAmt());
        V_TaxDeduction=Double.parseDouble(invoiceEntryDataArrayList.get(0).getV_TaxOtherDeduction().toString());

        // Advance sums start from their field values and count only rows whose current adjustment
        // is above zero. The same value is added to both V_AdvAdjAmt and V_CurrentAdjAmt.
        for (int j = 0; j < invoiceAdvanceDetailsDataArrayList.size(); j++) {
            if(Double.parseDouble(invoiceAdvanceDetailsDataArrayList.get(j).getV_CurrentAdjAmt())>0){
                V_AdvAdjAmt=V_AdvAdjAmt+Double.parseDouble(invoiceAdvanceDetailsDataArrayList.get(j).getV_CurrentAdjAmt());
                V_CurrentAdjAmt=V_CurrentAdjAmt+Double.parseDouble(invoiceAdvanceDetailsDataArrayList.get(j).getV_CurrentAdjAmt());
            }
        }
        // These formatted values replace the raw texts set for credit note and adjusted TDS a few
        // lines above.
        txt_invoicevalue.setText(getResources().getString(R.string.Rs)+ ' '+generalScreenMode.FN_DoubleToString(V_Total));
        txt_CreditNoteAmount.setText(getResources().getString(R.string.Rs)+ ' '+generalScreenMode.FN_DoubleToString(V_CreditNoteAmt));
        txt_AdjustedTDS1.setText(getResources().getString(R.string.Rs)+ ' '+generalScreenMode.FN_DoubleToString(V_AdjustedTDS1));
        txt_taxdeduction.setText(getResources().getString(R.string.Rs)+ ' '+generalScreenMode.FN_DoubleToString(V_TaxDeduction));
        txt_crdcarddeduction.setText(getResources().getString(R.string.Rs)+ ' '+generalScreenMode.FN_DoubleToString(V_CreditCardCurAdjustedAmt));
        txt_otheradvancededuction.setText(getResources().getString(R.string.Rs)+ ' '+generalScreenMode.FN_DoubleToString(V_AdvAdjAmt));
        txt_netpayble.setText(getResources().getString(R.string.Rs)+ ' '+generalScreenMode.FN_DoubleToString(V_NetPayable));
        txt_AdjustedTds.setText(getResources().getString(R.string.Rs)+ ' '+generalScreenMode.FN_DoubleToString(V_AdjustedTds));

        // The credit card adjustment XML is taken from the first invoice line, so at least one
        // line must exist.
        V_creditCardAdjDataXMl=invoiceDetailsDataArrayList.get(0).getV_CrdtcrdXml().toString();
        V_InvoiceWithPO=invoiceEntryDataArrayList.get(0).getV_WithPO().toString();
        V_InvoiceFor=invoiceEntryDataArrayList.get(0).getV_InvFor().toString();
        V_GSTNumber=invoiceEntryDataArrayList.get(0).getV_GSTNumber().toString();
        txtGstNo.setText(V_GSTNumber);

        // Only "V" in any case shows Vendor; any other value shows Employee. Petty cash likewise
        // shows YES only for "Y".
        if (V_InvoiceFor.toString().toUpperCase().equals("V")) {
            spn_invoicefor.setText("Vendor",false);
        }else {
            spn_invoicefor.setText("Employee",false);
        }
        V_PettyCash=invoiceEntryDataArrayList.get(0).getV_PettyCash().toString();
        if (V_PettyCash.toString().toUpperCase().equals("Y")) {
            spn_pettycash.setText("YES",false);
        }else {
            spn_pettycash.setText("NO",false);
        }
    }
    public void FN_Invoicedet(){
        recycler_invoicedet  = (RecyclerView)findViewById(R.id.recycler_invoicedet);
        // The adapter gets the activity twice: once as context and once as the owner of the row
        // actions.
        invoiceDetailsAdapter = new InvoiceDetailsAdapter(this,this ,invoiceDetailsDataArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager( this);
        recycler_invoicedet.setLayoutManager(mLayoutManager);
        recycler_invoicedet.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        recycler_invoicedet.setItemAnimator(new DefaultItemAnimator());
        recycler_invoicedet.setAdapter(invoiceDetailsAdapter);
    }
    public void FN_Paymentdet(){
        recycler_paydet  = (RecyclerView)findViewById(R.id.recycler_paydet);
        paymnetDetailsAdapter = new PaymnetDetailsAdapter(this,"VE",this ,paymentDataArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_paydet.setLayoutManager(mLayoutManager);
        recycler_paydet.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        recycler_paydet.setItemAnimator(new DefaultItemAnimator());
        recycler_paydet.setAdapter(paymnetDetailsAdapter);
    }
    public void FN_AdvanceDet(){
        recycler_advancedet  = (RecyclerView)findViewById(R.id.recycler_advancedet);
        invoiceAdvanceDetailsAdapter = new InvoiceAdvanceDetailsAdapter(this,invoiceAdvanceDetailsDataArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager( this);
        recycler_advancedet.setLayoutManager(mLayoutManager);
        recycler_advancedet.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        recycler_advancedet.setItemAnimator(new DefaultItemAnimator());
        recycler_advancedet.setAdapter(invoiceAdvanceDetailsAdapter);



    }
    public void FN_RecoveryDet(){
        recycler_recoverydet  = (RecyclerView)findViewById(R.id.recycler_recoverydet);
        invoiceRecoveryDetailsAdapter = new InvoiceRecoveryDetailsAdapter(this,invoiceRecoveryDetailsDataArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager( this);
        recycler_recoverydet.setLayoutManager(mLayoutManager);
        recycler_recoverydet.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        recycler_recoverydet.setItemAnimator(new DefaultItemAnimator());
        recycler_recoverydet.setAdapter(invoiceRecoveryDetailsAdapter);
        Log.e("recoveryDataArrayList","==============");
        if(invoiceRecoveryDetailsDataArrayList.size()>0){
            recycler_recoverydet.setVisibility(View.VISIBLE);
        }
        Log.e("recoveryDataArrayList","=======sss=======");

    }
    /**
     * One adapter serves both attachment lists, so the normal and approval tabs always show the
     * same list.
     */
    public void FN_ScanDetails(){
        scanDetailsAdapter = new ScanDetailsAdapter(this,V_Mode.toUpperCase(),scanFileDataArrayList);
        recycler_scan  = (RecyclerView)findViewById(R.id.recycler_scan);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager( this);
        recycler_scan.setLayoutManager(mLayoutManager);
        recycler_scan.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        recycler_scan.setItemAnimator(new DefaultItemAnimator());
        recycler_scan.setAdapter(scanDetailsAdapter);

        recycler_approvescan  = (RecyclerView)findViewById(R.id.recycler_approvescan);
        RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager( this);
        recycler_approvescan.setLayoutManager(mLayoutManager1);
        recycler_approvescan.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        recycler_approvescan.setItemAnimator(new DefaultItemAnimator());
        recycler_approvescan.setAdapter(scanDetailsAdapter);
    }
    public void FN_UserLogDetail(){
        Log.e("collection asc",String.valueOf(userLogDataArrayList));
        // Reverses the shared list in place, so each call flips the order again and other users of
        // the list see the reversed order.
        Collections.reverse(userLogDataArrayList);
        Log.e("collection desc",String.valueOf(userLogDataArrayList));

        userLogAdapter = new UserLogAdapter(this,userLogDataArrayList);
        recycler_userlogdet  = (RecyclerView)findViewById(R.id.recycler_userlogdet);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager( this);
        recycler_userlogdet.setLayoutManager(mLayoutManager);
        recycler_userlogdet.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        recycler_userlogdet.setItemAnimator(new DefaultItemAnimator());
        recycler_userlogdet.setAdapter(userLogAdapter);
    }
    public void FN_VendorDetail(){
        // Built on the current vendor list instance; FN_AddPODetails calls it again after
        // replacing that list.
        vendorDetailsAdapter = new VendorDetailsAdapter(this,vendorDetailDataArrayList);
        recycler_vendordetails  = (RecyclerView)findViewById(R.id.recycler_vendordetails);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager( this);
        recycler_vendordetails.setLayoutManager(mLayoutManager);
        recycler_vendordetails.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        recycler_vendordetails.setItemAnimator(new DefaultItemAnimator());
        recycler_vendordetails.setAdapter(vendorDetailsAdapter);

    }

    /**
     * Writes the current net payable into the row before opening it, so the dialog shows the
     * latest amount. The "Exist" marker makes the result replace the row at the same index.
     */
    public void callPaymentDet(int i) {
        PaymentData paymentData;
        try{
            Log.e("Payment", "==========");
            paymentDataArrayList.get(i).setAmount(V_NetPayable);
            paymentData=paymentDataArrayList.get(i);
            Intent intent_paydet = new Intent(EXP_T_InvoiceEntryActivity.this, InvoicePaymentDetails.class);
            intent_paydet.putExtra("Mode",V_Mode);
            intent_paydet.putExtra("Index",i);
            intent_paydet.putExtra("data", "Exist");
            intent_paydet.putExtra("Action", V_Mode);
            intent_paydet.putExtra("amount", "");
            intent_paydet.putExtra("paymentData",paymentData);
            intent_paydet.putExtra("VoucherType",V_VoucherType);
            intent_paydet.putExtra("InvoiceFor",V_InvoiceFor);

            startActivityForResult(intent_paydet, PaymentDetRequest_Code);
        }catch (Exception ex){Log.e("callPaymentDet",ex.toString());}


    }

    /**
     * Opens an existing line: editable ("Modify") in add or modify mode, read-only ("View")
     * otherwise. The full line list is passed along with the row index, and the result is handled
     * under Expenses_Dialog_RequestCode.
     */
    public void callExpensesDet(int i) {
        String Action="";
        try {
            Log.e("callExpensesDet",i+"");

            Intent intent_invoiceDetDia = new Intent(EXP_T_InvoiceEntryActivity.this, InvoiceDetails.class);
            intent_invoiceDetDia.putExtra("Mode", V_Mode);
            intent_invoiceDetDia.putExtra("VoucherType", V_VoucherType);
            if(V_Mode.toUpperCase().equals("ADD")==true || V_Mode.toUpperCase().equals("MODIFY")==true) {
                Action="Modify";
            }else{
                Action="View";
            }
            intent_invoiceDetDia.putExtra("Action", Action);
            intent_invoiceDetDia.putExtra("Index",i );
            intent_invoiceDetDia.putExtra("data", "Exist");
            intent_invoiceDetDia.putExtra("VendorId", txt_vendorid.getText().toString());
            intent_invoiceDetDia.putExtra("InvoiceDate", txtinvoicedate.getText().toString());
            intent_invoiceDetDia.putExtra("Unit",txtunit.getText().toString() );
            intent_invoiceDetDia.putExtra("GSTNumber", txtGstNo.getText().toString());
            intent_invoiceDetDia.putExtra("InvoiceFor", V_InvoiceFor);
            intent_invoiceDetDia.putExtra("invoiceDataArrayList",invoiceDetailsDataArrayList);
            intent_invoiceDetDia.putExtra("InvoiceWithPO",V_InvoiceWithPO);
            startActivityForResult(intent_invoiceDetDia,Expenses_Dialog_RequestCode);
            generalScreenMode.Animation(3);
        }catch (Exception ex){Log.e("callExpensesDet",ex.toString());}
    }

    /**
     * Opens the advance row at index i. The dialog's result replaces that row and rebuilds the
     * advance sums in onActivityResult.
     */
    public void callAdvanceDet(int i) {
        InvoiceAdvanceDetailsData invoiceAdvanceDetailsData;
        try{
            invoiceAdvanceDetailsData=invoiceAdvanceDetailsDataArrayList.get(i);
            Intent intent = new Intent(EXP_T_InvoiceEntryActivity.this, InvoiceAdvanceDetails.class);
            intent.putExtra("Mode",V_Mode);
            intent.putExtra("VoucherType",V_VoucherType);
            intent.putExtra("Action",V_Mode);
            intent.putExtra("Index",i );
            intent.putExtra("data", "Exist");
            intent.putExtra("advanceData",invoiceAdvanceDetailsData);
            startActivityForResult(intent,Advance_Dialog_RequestCode);
            generalScreenMode.Animation(3);
        }catch (Exception ex){Log.e("callAdvanceDet",ex.toString());}
    }

    TableRow tableRow;

    /**
     * Builds the user-log header of seven titled cells separated by dividers. The column order
     * must stay in line with addDetails_Row.
     */
    public void addHeader_Row() {
        tableRow = new TableRow(this);
        tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        tableRow.setBackgroundResource(R.drawable.tablerow_border);
        tableRow.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        tableRow.addView(addHeader_Text("Action"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("Action Date"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("Action By"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("Remarks"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("User ID"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("Role"));
        tableRow.addView(addDivider());
        tableRow.addView(addHeader_Text("Designation"));

        tbl_userlog.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.WRAP_CONTENT));

    }

    public TextView addHeader_Text(String text) {

        TextView tText1 = new TextView(this);
        tText1.setText(text);
        tText1.setTextColor(Color.WHITE);
        tText1.setGravity(Gravity.CENTER);
        tText1.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
        tText1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        tText1.setPadding(10, 15, 10, 15);
        return tText1;
    }

    /**
     * A 3-pixel black vertical line that fills the row height between cells.
     */
    public View addDivider() {
        View vLine = new View(this);
        vLine.setLayoutParams(new TableRow.LayoutParams(3, ViewGroup.LayoutParams.MATCH_PARENT));
        vLine.setBackgroundColor(Color.BLACK);
        return vLine;
    }

    /**
     * Adds one row per user-log entry in the list's current order. Rows at even indexes get the
     * helptablerow2 colour.
     */
    public void addDetails_Row() {

        String action, actionDate, actionBy, remarks, userId, roleManaged, designation;

        for (int i = 0; i < userLogDataArrayList.size(); i++) {
            UserLogData da=userLogDataArrayList.get(i);
            action =da.getV_Action();
            actionDate =da.getV_Date();
            userId =da.getV_UserID();
            actionBy =da.getV_UserName();
            roleManaged =da.getV_Role();
            designation =da.getV_Designation();
            remarks =da.getV_Remarks();
            tableRow = new TableRow(this);
            tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            tableRow.setBackgroundResource(R.drawable.tablerow_border);
            if (i % 2 == 0)
                tableRow.setBackgroundColor(getApplication().getResources().getColor(R.color.helptablerow2));
            tableRow.addView(addDetails_Text(action));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(actionDate));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(actionBy));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(remarks));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(userId));
            tableRow.addView(addDivider());
            tableRow.addView(addDetails_Text(roleManaged));
            tableRow.addView(addDivider());

            tableRow.addView(addDetails_Text(designation));
            tbl_userlog.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));

        }

    }

    public TextView addDetails_Text(String text) {
        TextView tText1 = new TextView(this);
        tText1.setText(text);
        tText1.setTextColor(Color.BLACK);
        tText1.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        tText1.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        tText1.setPadding(10, 15, 10, 15);
        return tText1;
    }
    String V_CameraFileName="";
    /**
     * Opens an attachment from its local path. An existing JPG, JPEG or PNG file goes to
     * ViewDocument_Activity with its path updated, and any other existing file goes to FileOpen
     * with its saved URI string. A file not on the device is downloaded through DownloadFile_Task
     * instead.
     */
    public void  goToViewFileMode(String listener,String fileName,String fileUrl,ScanFileData scanFileData1){
        //Listener=FilePath
        try {
            this.scanFileData1=scanFileData1;
            generalScreenMode.FN_CreateFolder();
            FullPath=listener;
            Log.e("listener", listener);
            File myFile = new File(FullPath);
            Log.e("FileUrl", fileUrl);
            Log.e("myFile", myFile.getAbsolutePath().toString());
            if(myFile.exists() == true){
                // The extension is upper-cased first, so ".jpg" and ".JPG" both match.
                String extension=generalScreenMode.FN_GetFileExtension(fileName).toUpperCase();
                switch(extension) {
                    case ".JPG":
                    case ".JPEG":
                    case ".PNG":
                        //Display  file in ViewDocument_Activity
                        this.scanFileData1.setV_FilePath(FullPath.toString());
                        Intent viewdocument_intent = new Intent(this, ViewDocument_Activity.class);
                        viewdocument_intent.putExtra("scanFileData", this.scanFileData1);
                        startActivity(viewdocument_intent);
                        break;
                    default:FileOpen.openFile(this, myFile,this.scanFileData1.getV_uristring());
                }
            }else{
                //Call and download file if file not exist
                new DownloadFile_Task(this).FN_CallDownload(view_snackbar,fileName,FullPath,fileUrl,this.scanFileData1);
            }

        }catch (Exception ex){Log.e("goToViewFileMode",ex.toString());}

    }
    /**
     * Only shows an attachment card, the approval one when the screen came from approval and the
     * normal one otherwise. With an empty list it leaves visibility as it was.
     */
    public void hideAttachDocLayoutIfNoData(){
        if(scanFileDataArrayList.size()>0){
            if (V_FromScreen.toLowerCase().equals("approve")) {
                cardView_approvescan.setVisibility(View.VISIBLE);
            } else {
                cardView_scan.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Shows the advance tab and card when there is at least one advance row, and hides both when
     * the list is empty.
     */
    public void hideAdvDetLayoutIfNoData(ArrayList<InvoiceAdvanceDetailsData> adavnceDet){
        if(adavnceDet.size()==0){
            invoice_advancedeails.setVisibility(View.GONE);
            cardView_advance.setVisibility(View.GONE);
        }else{
            invoice_advancedeails.setVisibility(View.VISIBLE);
            cardView_advance.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Remembers which line the next attachment belongs to, with that line's document category and
     * name, which the camera, gallery and PDF results then copy. ADD falls through to MODIFY, so
     * both open the source choice; VIEW does nothing.
     */
    public void FN_CallScanOption_Dialog(int i, InvoiceDetailsData invoiceDetailsData) {
        try{
            V_DocAttachIndex=i;
            V_DocCategory=invoiceDetailsData.getV_hdnDocCategory();
            V_DocCatDescr=invoiceDetailsData.getV_ExpDescr();
            V_DocName=invoiceDetailsData.getV_hdnDocName();
            Log.e("V_DocCategory",V_DocCategory);
            Log.e("V_DocName",V_DocName);

            switch(V_Mode.toUpperCase().toString()){
                case "ADD":

                case "MODIFY":
                    FN_ScanOption_Dialog();
                    break;
                case "VIEW":
                    break;
            }

        }catch (Exception ex){Log.e("FN_CallScanOption",ex.toString());}

    }

    /**
     * Offers Camera, Gallery and PDF. On API 33 and above, READ_MEDIA_IMAGES is checked first for
     * all three. If it is missing, the permission is requested and this tap ends, so the user must
     * choose again once it is granted.
     */
    public void FN_ScanOption_Dialog() {
        try{
            String[] myResArray = {"Camera", "Gallery", "PDF"};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Attach Document");
            builder.setItems(myResArray, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:
							/*get Camera Call for take Photo*/
                            if (android.os.Build.VERSION.SDK_INT >= 33) {
                                if (ContextCompat.checkSelfPermission(EXP_T_InvoiceEntryActivity.this, Manifest.permission.READ_MEDIA_IMAGES) == -1) {
                                    ActivityCompat.requestPermissions(EXP_T_InvoiceEntryActivity.this,
                                            new String[]{Manifest.permission.READ_MEDIA_IMAGES}, STORAGE_PERMISSION_REQUEST_CODE);
                                } else {
                                    // The file name is built before the camera permission check,
                                    // and cameraUri is read from the intent's EXTRA_OUTPUT so the
                                    // result handler can find the photo.
                                    V_CameraFileName = V_DocCategory+"_"+System.currentTimeMillis() + ".jpg";
                                    if (ContextCompat.checkSelfPermission(EXP_T_InvoiceEntryActivity.this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(EXP_T_InvoiceEntryActivity.this,new String[]{Manifest.permission.CAMERA},Camera_RequestCode);
                                    }else{
                                        Intent cameraIntent = CameraIntentHelper.getCameraIntent(EXP_T_InvoiceEntryActivity.this, V_CameraFileName);
                                        cameraUri = (Uri) cameraIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                                       startActivityForResult(cameraIntent, Camera_RequestCode);
                                        Log.e("cameraUri", cameraUri.toString());
                                    }
                                }
                            } else {
                                if (generalScreenMode.FN_CheckSinglePermission(Manifest.permission.CAMERA)) {
                                    V_CameraFileName = V_DocCategory+"_"+System.currentTimeMillis() + ".jpg";
                                    Intent cameraIntent = CameraIntentHelper.getCameraIntent(EXP_T_InvoiceEntryActivity.this, V_CameraFileName);
                                    cameraUri = (Uri) cameraIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                                    startActivityForResult(cameraIntent, Camera_RequestCode);
                                    Log.e("cameraUri", cameraUri.toString());
                                } else {
                                    commonDialogs.FN_StoragePermissionDialog(EXP_T_InvoiceEntryActivity.this, "Camera Permision Not Given.Please Use Setting Menu for Access...");
                                }
                            }

                            break;
                        case 1:
							/*get MultipleImage Select from Gallery*/
                            if (android.os.Build.VERSION.SDK_INT >= 33) {
                                if (ContextCompat.checkSelfPermission(EXP_T_InvoiceEntryActivity.this, Manifest.permission.READ_MEDIA_IMAGES) == -1) {
                                    ActivityCompat.requestPermissions(EXP_T_InvoiceEntryActivity.this,
                                            new String[]{Manifest.permission.READ_MEDIA_IMAGES}, STORAGE_PERMISSION_REQUEST_CODE);
                                } else {
                                    // The gallery picker is limited to 10 images per pick.
                                    Intent intent = new Intent(EXP_T_InvoiceEntryActivity.this, ShowAllSystemImageActivity.class);
                                    //set limit on number of images that can be selected
                                    intent.putExtra("limit", 10);
                                    startActivityForResult(intent, Gallery_RequestCode);
                                }
                            } else {
                                if (generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.STORAGE_PERMISSION)) {
                                    Intent intent = new Intent(EXP_T_InvoiceEntryActivity.this, ShowAllSystemImageActivity.class);
                                    //set limit on number of images that can be selected
                                    intent.putExtra("limit", 10);
                                    startActivityForResult(intent, Gallery_RequestCode);
                                } else {
                                    commonDialogs.FN_StoragePermissionDialog(EXP_T_InvoiceEntryActivity.this, "Storage Permision Not Given.Please Use Setting Menu for Access...");
                                }
                            }


                            break;
                        case 2:
							/*get PDF Select  */
                            if (android.os.Build.VERSION.SDK_INT >= 33) {
                                if (ContextCompat.checkSelfPermission(EXP_T_InvoiceEntryActivity.this, Manifest.permission.READ_MEDIA_IMAGES) == -1) {
                                    ActivityCompat.requestPermissions(EXP_T_InvoiceEntryActivity.this,
                                            new String[]{Manifest.permission.READ_MEDIA_IMAGES}, STORAGE_PERMISSION_REQUEST_CODE);
                                } else {
                                    // The PDF chooser receives the current attachment list.
                                    Intent intent_PDF = new Intent(EXP_T_InvoiceEntryActivity.this, ChoosePDFFile.class);
                                    intent_PDF.putExtra("scanFileDataArrayList", scanFileDataArrayList);
                                    startActivityForResult(intent_PDF, PDF_RequestCode);
                                }
                            } else {
                                if (generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.STORAGE_PERMISSION)) {
                                    Intent intent_PDF = new Intent(EXP_T_InvoiceEntryActivity.this, ChoosePDFFile.class);
                                    intent_PDF.putExtra("scanFileDataArrayList", scanFileDataArrayList);
                                    startActivityForResult(intent_PDF, PDF_RequestCode);
                                } else {
                                    commonDialogs.FN_StoragePermissionDialog(EXP_T_InvoiceEntryActivity.this, "Storage Permision Not Given.Please Use Setting Menu for Access...");
                                }
                            }
                            break;
                    }

                }


            });
            builder.show();
        }catch (Exception ex){Log.e("Scan",ex.toString());}
    }
    /**
     * Builds the full save request from the form and the running totals. The main amounts are
     * formatted to two decimals, so 1200.5 becomes "1200.50". The card adjustment and adjusted TDS
     * are concatenated as they are, so 50.0 becomes "50.0".
     */
    private void FN_OnSaveClick(String action) {
        String ExpPeriodFrom="",ExpPeriodTo="";
        String InvNo=txtinvoiceno.getText().toString(),InvDate=txtinvoicedate.getText().toString(),InvWithPO=spn_invoicewithpo.getText().toString(),
                PONo=txt_pono.getText().toString(),CreditDays=txtcreditdays.getText().toString(),PaymentDate=txtPaymentDate.getText().toString(),
                BenificiaryEMailId=txtBeneficiaryMailID.getText().toString(),Remark=txt_remarks.getText().toString(),PaymentDueDate=txtDueDate.getText().toString();

        String NetPayableAmt=""+String.format("%.2f", V_NetPayable);
        String TotInvoiceValue   =""+String.format("%.2f", V_Total);
        String TaxOtherDeduction =""+String.format("%.2f", V_TaxDeduction);
        String CreditNoteAmt=""+String.format("%.2f", V_CreditNoteAmt);
        String CreditCardAdjAmt=""+V_CreditCardCurAdjustedAmt;
        String TdsAdvAdjustedAmt=""+V_AdjustedTds;

        ExpPeriodFrom=txtexpenseperiodfromdate.getText().toString();
        ExpPeriodTo=txtexpenseperiodtodate.getText().toString();

        // Except for cancel, the checks run in order and only the first failure is reported.
        // FN_IsErrorOccur switches to the voucher tab so the marked field is visible.
        if(!action.toUpperCase().equals("C")){
            if (txtunit.getText().toString().equals("")) {
                txtunit.setError("Select Unit");
                txtunit.requestFocus();
                FN_IsErrorOccur();
            } else if (txtinvoiceno.getText().toString().equals("")) {
                txtinvoiceno.setError("Enter Invoice No.");
                txtinvoiceno.requestFocus();
                FN_IsErrorOccur();
            } else if (txtinvoicedate.getText().toString().equals("")) {
                txtinvoicedate.setError("Select Invoice Date");
                txtinvoicedate.requestFocus();
                FN_IsErrorOccur();
            } else if((V_InvoiceWithPO.toUpperCase().equals("Y")) && !generalScreenMode.isEmptytxt(txt_pono)){
                txt_pono.setError("Select PO No");
                txt_pono.requestFocus();
                FN_IsErrorOccur();
            } else if (V_Mode.toUpperCase().equals("ADD") && !V_DataLoaded) {
                FN_ErrorMesg("Select GO");
            } else if(!generalScreenMode.isEmptytxt(txtDueDate)){
                txtDueDate.setError("Select DueDate");
                txtDueDate.requestFocus();
                FN_IsErrorOccur();
            } else if(!generalScreenMode.isEmptytxt(txtPaymentDate)){
                txtPaymentDate.setError("Select PaymentDate");
                txtPaymentDate.requestFocus();
                FN_IsErrorOccur();
            } else if(invoiceDetailsDataArrayList.size()==0){
                FN_ErrorMesg("Select Expense Data");
            } else if(scanFileDataArrayList.size()==0){
                FN_ErrorMesg("Select Attachments...");
            } else {
                if (txtAuctionCode.getText().toString().equals("")) {
                    V_AuctionCode = "";
                } else {
                    V_AuctionCode = txtAuctionCode.getText().toString();
                }
                // With no e-invoice flag stored, the voucher is submitted once the advance rules
                // pass.
                if(globalVariable.getV_hdnEinvno() == null){
                    if (FN_AdvanceValidation(action)) {
                        new EXPInvoiceEntryDetails(EXP_T_InvoiceEntryActivity.this, this).FN_CallInvoiceScreenAddDetails(V_Mode, action, V_Company
                                , V_Unit, V_VoucherNo, V_UserId, InvNo, InvDate, InvWithPO, PONo, V_InvoiceFor, V_GSTNumber, txt_vendorid.getText().toString(), txtvendorname.getText().toString(),
                                ExpPeriodFrom, ExpPeriodTo, PaymentDueDate, CreditDays, PaymentDate, Remark, invoiceDetailsDataArrayList, paymentDataArrayList, userLogDataArrayList,
                                invoiceAdvanceDetailsDataArrayList, TotInvoiceValue, TaxOtherDeduction, CreditCardAdjAmt, "0.00", NetPayableAmt, "", "", "0", "",
                                V_creditCardAdjDataXMl, V_AuctionCode, BenificiaryEMailId, TdsAdvAdjustedAmt, V_PettyCash, qrcodedataArrayList);
                    }
                }

                else if(globalVariable.getV_hdnEinvno() .equals("Y")){
                    // For a vendor whose invoice date is on or after the e-invoice effective date,
                    // vendor invoices are not submitted here. They start QR validation instead,
                    // which fills the compare values. Employee invoices are submitted directly.
                    if(dateValidator.IscompareDate(globalVariable.getV_hdnEInvEffectiveDate(),txtinvoicedate.getText().toString(),"Date","dd/MM/yyyy")>=0)
                    {

                        MaxBasicCostValues.clear();
                        for(int k=0; k<invoiceDetailsDataArrayList.size();k++) {
                            MaxBasicCostValues.add(Double.parseDouble(invoiceDetailsDataArrayList.get(k).getV_BasicCost()));
                        }
                        // The largest basic cost chooses the line that FN_GetFinalHSN and
                        // FN_GetFinalCompanyGST check.
                        V_MaxBasicCost = Collections.max(MaxBasicCostValues);
                        if (V_InvoiceFor.toUpperCase().toString().compareTo("V") == 0) {
                            FN_ValidateInvoiceFields();
                        } else {
                            if (FN_AdvanceValidation(action)) {
                                new EXPInvoiceEntryDetails(EXP_T_InvoiceEntryActivity.this, this).FN_CallInvoiceScreenAddDetails(V_Mode, action, V_Company
                                        , V_Unit, V_VoucherNo, V_UserId, InvNo, InvDate, InvWithPO, PONo, V_InvoiceFor, V_GSTNumber, txt_vendorid.getText().toString(), txtvendorname.getText().toString(),
                                        ExpPeriodFrom, ExpPeriodTo, PaymentDueDate, CreditDays, PaymentDate, Remark, invoiceDetailsDataArrayList, paymentDataArrayList, userLogDataArrayList,
                                        invoiceAdvanceDetailsDataArrayList, TotInvoiceValue, TaxOtherDeduction, CreditCardAdjAmt, "0.00", NetPayableAmt, "", "", "0", "",
                                        V_creditCardAdjDataXMl, V_AuctionCode, BenificiaryEMailId, TdsAdvAdjustedAmt, V_PettyCash, qrcodedataArrayList);
                            }
                        }
                    }
                    else{
                        if (FN_AdvanceValidation(action) ) {
                            new EXPInvoiceEntryDetails(EXP_T_InvoiceEntryActivity.this, this).FN_CallInvoiceScreenAddDetails(V_Mode, action, V_Company
                                    , V_Unit, V_VoucherNo, V_UserId, InvNo, InvDate, InvWithPO, PONo, V_InvoiceFor, V_GSTNumber, txt_vendorid.getText().toString(), txtvendorname.getText().toString(),
                                    ExpPeriodFrom, ExpPeriodTo, PaymentDueDate, CreditDays, PaymentDate, Remark, invoiceDetailsDataArrayList, paymentDataArrayList, userLogDataArrayList,
                                    invoiceAdvanceDetailsDataArrayList, TotInvoiceValue, TaxOtherDeduction, CreditCardAdjAmt, "0.00", NetPayableAmt, "", "", "0", "",
                                    V_creditCardAdjDataXMl, V_AuctionCode, BenificiaryEMailId, TdsAdvAdjustedAmt,V_PettyCash,qrcodedataArrayList);
                        }
                    }
                }
                else {
                    // Any flag value other than "Y" submits after the advance rules.
                    if (FN_AdvanceValidation(action) ) {
                        new EXPInvoiceEntryDetails( EXP_T_InvoiceEntryActivity.this, this).FN_CallInvoiceScreenAddDetails( V_Mode, action, V_Company
                                , V_Unit, V_VoucherNo, V_UserId, InvNo, InvDate, InvWithPO, PONo, V_InvoiceFor, V_GSTNumber,  txt_vendorid.getText().toString(), txtvendorname.getText().toString(),
                                ExpPeriodFrom, ExpPeriodTo, PaymentDueDate, CreditDays, PaymentDate, Remark, invoiceDetailsDataArrayList, paymentDataArrayList, userLogDataArrayList,
                                invoiceAdvanceDetailsDataArrayList, TotInvoiceValue, TaxOtherDeduction, CreditCardAdjAmt, "0.00", NetPayableAmt, "", "", "0", "",
                                V_creditCardAdjDataXMl, V_AuctionCode, BenificiaryEMailId, TdsAdvAdjustedAmt,V_PettyCash,qrcodedataArrayList);
                    }
                }
                // V_EInvoiceValidate is set by FN_ValidateEInvoice when a validation response has
                // passed every check; when it is true, this branch also submits after the advance
                // rules.
                if (V_EInvoiceValidate) {
                    if (FN_AdvanceValidation(action) ) {
                        new EXPInvoiceEntryDetails(  EXP_T_InvoiceEntryActivity.this, this).FN_CallInvoiceScreenAddDetails( V_Mode, action, V_Company
                                , V_Unit, V_VoucherNo, V_UserId, InvNo, InvDate, InvWithPO, PONo, V_InvoiceFor, V_GSTNumber, txt_vendorid.getText().toString(), txtvendorname.getText().toString(),
                                ExpPeriodFrom, ExpPeriodTo, PaymentDueDate, CreditDays, PaymentDate, Remark, invoiceDetailsDataArrayList, paymentDataArrayList, userLogDataArrayList,
                                invoiceAdvanceDetailsDataArrayList, TotInvoiceValue, TaxOtherDeduction, CreditCardAdjAmt, "0.00", NetPayableAmt, "", "", "0", "",
                                V_creditCardAdjDataXMl, V_AuctionCode, BenificiaryEMailId, TdsAdvAdjustedAmt,V_PettyCash,qrcodedataArrayList);
                    }
                }

            }
        }else{
                // Cancel skips every check. It sends the adjusted TDS text as shown on screen and
                // no QR data.
                new EXPInvoiceEntryDetails(  EXP_T_InvoiceEntryActivity.this, this).FN_CallInvoiceScreenAddDetails( V_Mode, action, V_Company
                        , V_Unit, V_VoucherNo, V_UserId, InvNo, InvDate, InvWithPO, PONo, V_InvoiceFor, V_GSTNumber, txt_vendorid.getText().toString(), txtvendorname.getText().toString(),
                        ExpPeriodFrom, ExpPeriodTo, PaymentDueDate, CreditDays, PaymentDate, Remark, invoiceDetailsDataArrayList, paymentDataArrayList, userLogDataArrayList,
                        invoiceAdvanceDetailsDataArrayList, TotInvoiceValue, TaxOtherDeduction, CreditCardAdjAmt, "0.00", NetPayableAmt, "", "", "0", "",
                        V_creditCardAdjDataXMl, V_AuctionCode, BenificiaryEMailId, txt_AdjustedTds.getText().toString(),V_PettyCash,null);
            }
    }

    /**
     * Applies the petty cash rules only when advance rows exist. For I/IA both P_PettyCashFlag and
     * V_PettyCash must be "Y"; for E/EA only V_PettyCash is checked. At least one advance must
     * have a current adjustment above zero. When net payable is above zero, the summed balance
     * advances must not exceed it. Example: balances 300 + 200 = 500 against a net of 400 fail;
     * against a net of 0 the comparison is skipped. Other actions return true.
     */
    public boolean FN_AdvanceValidation(String action) {
        boolean adv=true;
        if(invoiceAdvanceDetailsDataArrayList.size()>0){
            if (action.toUpperCase().equals("I") || action.toUpperCase().equals("IA")){
                if (P_PettyCashFlag.equals("Y") && V_PettyCash.equals("Y")) {
                    boolean advselected=false;
                    //Advance must be selected for petty cash
                    for (int k = 0; k < invoiceAdvanceDetailsDataArrayList.size(); k++) {
                        if (Double.parseDouble(invoiceAdvanceDetailsDataArrayList.get(k).getV_CurrentAdjAmt()) > 0) {
                            advselected=true;
                            break;
                        }
                    }
                    if (advselected == false) {
                        FN_ErrorMesg("Please Select Advance...");
                        return false;
                    }
                    double TotalAdvance = 0.00;

                    for (int j = 0; j < invoiceAdvanceDetailsDataArrayList.size(); j++) {
                        TotalAdvance = TotalAdvance + Double.parseDouble(this.invoiceAdvanceDetailsDataArrayList.get(j).getV_BalanceAdvance());
                    }
                    if (V_NetPayable > 0) {
                        if (TotalAdvance > V_NetPayable) {
                            FN_ErrorMesg("Petty Cash Advance Should be fully adjusted...");
                            return false;
                        }
                    }
                }
            }else if(action.toUpperCase().equals("E") || action.toUpperCase().equals("EA")){
                if (V_PettyCash.equals("Y")) {
                    boolean advselected = false;

                    for (int k = 0; k < invoiceAdvanceDetailsDataArrayList.size(); k++) {
                        if (Double.parseDouble(invoiceAdvanceDetailsDataArrayList.get(k).getV_CurrentAdjAmt()) > 0) {
                            advselected = true;
                            break;
                        }
                    }
                    if (advselected == false) {
                        FN_ErrorMesg("Please Select Advance...");
                        return false;
                    }
                    double TotalAdvance = 0.00;
                    for (int j = 0; j < invoiceAdvanceDetailsDataArrayList.size(); j++) {
                        TotalAdvance = TotalAdvance + Double.parseDouble(this.invoiceAdvanceDetailsDataArrayList.get(j).getV_BalanceAdvance());
                    }
                    if (V_NetPayable > 0) {
                        if (TotalAdvance > V_NetPayable) {
                            FN_ErrorMesg("Petty Cash Advance Should be fully adjusted...");
                            return false;
                        }
                    }
                }
            }
        }
        return adv;

    }

    private void FN_OnGoClick(String action) {
        // A scanned QR seller GSTIN takes the place of any GST picked by lookup.
        if(V_SellerGst.length()!=0){
            V_GSTNumber=V_SellerGst;
        }
        // Checks unit, invoice number and date, then the PO when the invoice is with PO, or the
        // vendor when it is not. Only the first failure is shown.
        if (V_Unit.isEmpty()) {
            txtunit.setError("Select Unit");
            txtunit.requestFocus();
        } else if (txtinvoiceno.getText().toString().equals("")) {
            FN_ErrorMesg("Enter Invoice No.");
        } else if (txtinvoicedate.getText().toString().equals("")) {
            FN_ErrorMesg("Select Invoice Date");
        } else if (V_InvoiceWithPO.toUpperCase().equals("Y") && !generalScreenMode.isEmptytxt(txt_pono)) {
            txt_pono.setError("Select PO No");
            txt_pono.requestFocus();
        } else if (V_InvoiceWithPO.toUpperCase().equals("N") && !generalScreenMode.isEmptytxt(txt_vendorid)) {
            txt_vendorid.setError("Select VendorId.");
            txt_vendorid.requestFocus();
        } else {
            // Action "SI" sends the header with zero amounts and the current lists; the amounts
            // are worked out after the details return.
            new EXPInvoiceEntryDetails(EXP_T_InvoiceEntryActivity.this, this).FN_CallInvoiceScreenAddDetails(V_Mode, action, V_Company
                    , V_Unit, V_VoucherNo, V_UserId, txtinvoiceno.getText().toString(), txtinvoicedate.getText().toString(), V_InvoiceWithPO, txt_pono.getText().toString(),
                    V_InvoiceFor, V_GSTNumber,  txt_vendorid.getText().toString(),V_VendorName,
                    "", "", "", "", "", "", invoiceDetailsDataArrayList, paymentDataArrayList, userLogDataArrayList, invoiceAdvanceDetailsDataArrayList, "0", "0",
                    "0", "0","0", "","", "0", "", V_creditCardAdjDataXMl, "", "", txt_AdjustedTds.getText().toString(),V_PettyCash,qrcodedataArrayList);
        }
    }

    /**
     * Takes the loaded lines, payments, advances and vendor details by reference, then recomputes
     * totals. Here the tax is built per line as total minus net, and net payable is the plain sum
     * of line nets. After that it opens the rest of the form for editing, locks the fields used
     * for the lookup, and sets V_DataLoaded so Go cannot run again.
     */
    public void FN_AddPODetails(ArrayList<InvoiceDetailsData> invoiceDetailsData,ArrayList<PaymentData> paymentData,ArrayList<InvoiceAdvanceDetailsData> advanceDetailsDataArrayList,ArrayList<VendorDetailData> vendorDetailDataArrayList,String V_AuctionCodeShowHide,String P_PettyCashFlag) {
        this.invoiceDetailsDataArrayList=invoiceDetailsData;
        this.paymentDataArrayList=paymentData;
        this.invoiceAdvanceDetailsDataArrayList=advanceDetailsDataArrayList;
        this.vendorDetailDataArrayList=vendorDetailDataArrayList;
        // The advance adapter is rebuilt only when advances came back, so it is bound to the new
        // list.
        if(invoiceAdvanceDetailsDataArrayList.size() > 0){
            invoice_advancedeails.setVisibility(View.VISIBLE);
            FN_AdvanceDet();
        }
        invoiceDetailsAdapter.notifyDataSetChanged();
        FN_VendorDetail();
        vendorDetailsAdapter.notifyDataSetChanged();
        V_Total=0.00;
        V_NetPayable=0.00;
        V_TaxDeduction=0.00;
        V_CreditCardCurAdjustedAmt=0.00;
        // In modify mode the card adjustment shown is reloaded from the header; in add mode it
        // starts at zero.
        if(!V_Mode.toUpperCase().equals("ADD")){
            V_CreditCardCurAdjustedAmt = Double.parseDouble(invoiceEntryDataArrayList.get(0).getV_CreditCardAdjAmt());
        }
        for (InvoiceDetailsData dt : invoiceDetailsDataArrayList) {
            Double np=Double.parseDouble(dt.getV_NetPayable());
            Double tot=Double.parseDouble(dt.getV_Total());
            V_Total=V_Total+tot;
            V_NetPayable=V_NetPayable+np;
            V_TaxDeduction=V_TaxDeduction+(tot-np);
        }

        // As in the line dialog handler, the first payment row carries the net payable, or a NEFT
        // row with the vendor id is created.
        if(paymentDataArrayList.size()>0){
            paymentDataArrayList.get(0).setAmount(V_NetPayable);
        }else {
            this.paymentData = new PaymentData(0, V_NetPayable, "NEFT", "", "", "",txt_vendorid.getText().toString(),"","NEFT");
            paymentDataArrayList.add(this.paymentData);
        }

        txt_invoicevalue.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_Total));

        txt_CreditNoteAmount.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_CreditNoteAmt));
        txt_AdjustedTDS1.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_AdjustedTDS1));
        txt_taxdeduction.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_TaxDeduction));
        txt_crdcarddeduction.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_CreditCardCurAdjustedAmt));
        // Advance deduction is shown as zero until an advance row is adjusted through the advance
        // dialog.
        txt_otheradvancededuction.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(0.00));
        txt_netpayble.setText(getResources().getString(R.string.Rs) + ' '+generalScreenMode.FN_DoubleToString(V_NetPayable));

        generalScreenMode.txt_enable_disable("d",txtinvoiceno);
        
        liner_expenseperiodfromdate.setVisibility(View.VISIBLE);
        liner_expenseperiodtodate.setVisibility(View.VISIBLE);
        liner_DueDate.setVisibility(View.VISIBLE);
        liner_creditdays.setVisibility(View.VISIBLE);
        liner_PaymentDate.setVisibility(View.VISIBLE);
        liner_BeneficiaryMailID.setVisibility(View.VISIBLE);
        linear_remark.setVisibility(View.VISIBLE);
        
        qrcode.setVisibility(View.GONE);
        FN_ErrorMesg("Details Loaded Successfully");
        V_DataLoaded=true;
        
        if(vendorDetailDataArrayList.size()>0){
            btn_vendordetails.setVisibility(View.VISIBLE);
        }
        helpunit.setEnabled(false);
        helpinvoicedate.setEnabled(false);
        helppono.setEnabled(false);
        helpvendorid.setEnabled(false);
        helpGstNo.setEnabled(false);
        buttonGo.setEnabled(false);

        spn_invoicewithpo.setEnabled(false);
        spn_invoicefor.setEnabled(false);
        
        vendordetails.setEnabled(true);
        vendorattachments.setEnabled(true);
        vendorinvoceentry.setEnabled(true);
        vendoruserlog.setEnabled(true);
        btn_vendordetails.setEnabled(true);
        vendorpayment.setEnabled(true);

        txtunit.setError(null);
        txtinvoiceno.setError(null);
        txtinvoicedate.setError(null);
        txt_pono.setError(null);
        // The auction code row and lookup are enabled only when the loaded details return "Y" (any
        // case).
        V_AuctionCodeHideShow=V_AuctionCodeShowHide;
        if(V_AuctionCodeHideShow.toUpperCase().equals("Y")==true){
            liner_AuctionCode.setVisibility(View.VISIBLE);
            helpAuctionCode.setEnabled(true);
        }
        else{
            liner_AuctionCode.setVisibility(View.GONE);
            helpAuctionCode.setEnabled(false);
        }
        this.P_PettyCashFlag =P_PettyCashFlag;
    }

    /**
     * Builds a success message from the action code; an unknown code leaves only the bare voucher
     * number as the message. The dialog cannot be cancelled, and Done returns result 1001 with the
     * mode and closes the screen. The attachment store and upload broadcast below start as soon as
     * the dialog is shown, not when Done is pressed.
     */
    public void ShowResultAlert(String voucherNo, String message, String action, int msgCount) {
        try{
            V_VoucherNo=voucherNo;
            switch(action.toUpperCase().toString()) {
                 case "I":
                     voucherNo = "Voucher No " + voucherNo + " Added.\n" + message;
                    break;
                case "E":
                    voucherNo = "Voucher No " + voucherNo + " Modified.\n" + message;
                    break;
                case "A":
                    voucherNo = "Voucher No " + voucherNo + " Approved.\n" + message;
                    break;
                case "C":
                    voucherNo = "Voucher No " + V_VoucherNo + " Cancelled";
                    break;
                case "IA":
                    voucherNo = "Voucher No " + voucherNo + " Add & Approved.\n" + message;
                    break;
                case "EA":
                    voucherNo = "Voucher No " + voucherNo + " Modify & Approved.\n" + message;
                    break;
            }

            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Success");
            alert.setMessage(voucherNo);
            alert.setCancelable(false);
            alert.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    Intent i = new Intent(EXP_T_InvoiceEntryActivity.this, InvoiceDetailActivity.class);
                    i.putExtra("Mode", V_Mode);
                    setResult(1001, i);
                    EXP_T_InvoiceEntryActivity.this.finish();
                    generalScreenMode.Animation(2);
                }
            });
            alert.show();
            // Hands the attachment list to the document store under the returned voucher number,
            // with the message count, before the upload broadcast is sent.
            new TravelRequisitionService(EXP_T_InvoiceEntryActivity.this).FN_StoreDoc(V_UserId,"I",msgCount,V_VoucherNo,scanFileDataArrayList);
            FN_UploadingFile_BroadcastIntent();
        }catch (Exception ex){Log.e("callRemoveScanFile",ex.toString());}


    }
    /**
     * Shows the message as a snackbar on the content view; the same path carries success text such
     * as "Details Loaded Successfully".
     */
    public void FN_ErrorMesg(String mesg) {
        generalScreenMode.ShowErrorMesg(viewforsnackbar, mesg);
    }
    /**
     * Sends the upload broadcast with mode "call" and the user id. On API 26 and above it first
     * registers an UploadFile_Receiver in code for that action, since implicit broadcasts do not
     * reach receivers declared only in the manifest there. Any failure is ignored.
     */
    public void FN_UploadingFile_BroadcastIntent(){
        try {
            Intent intent_uploadfile = new Intent();
            intent_uploadfile.putExtra("mode", "call");
            intent_uploadfile.putExtra("userid",V_UserId.toString());
            intent_uploadfile.setAction("com.unopackage.UPLOAD_INTENT");
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    IntentFilter filter = new IntentFilter("com.unopackage.UPLOAD_INTENT");
                    UploadFile_Receiver file_receiver = new UploadFile_Receiver();
                    registerReceiver(file_receiver, filter);
                }
            }catch (Exception ex){}
            sendBroadcast(intent_uploadfile);
        }catch (Exception ex){}
    }
    /**
     * Returns the screen to the voucher details tab so a field marked with an error during save is
     * visible.
     */
    public void FN_IsErrorOccur(){
        cardView_scan.setVisibility(View.GONE);
        cardView_invoice.setVisibility(View.GONE);
        liner_calAmt.setVisibility(View.GONE);
        liner_scan.setVisibility(View.GONE);
        liner_voucherdet.setVisibility(View.VISIBLE);
        liner_approvescan.setVisibility(View.GONE);
        cardView_userLog.setVisibility(View.GONE);
        cardView_vendordetails.setVisibility(View.GONE);
        fab_Entry.setVisibility(View.GONE);
        cardView_advance.setVisibility(View.GONE);
        vendordetails.setBackgroundResource(R.color.colorPrimary);
        vendorattachments.setBackgroundResource(R.color.colorPrimaryDark);
        vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
        vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
        vendorpayment.setBackgroundResource(R.color.colorPrimaryDark);
        btn_vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
        cardView_advance.setBackgroundResource(R.color.colorPrimaryDark);
    }
    /**
     * Removes the attachment at index i from the shared list. Only an entry whose mode is not
     * "temp" is also deleted from the interim table, by its PK and voucher id. Rows loaded by
     * FN_ExisInterimScanData are marked "temp".
     */
    public void callRemoveScanFile(int i,ScanFileData scanFileData1) {
        try{
            scanFileDataArrayList.remove(i);
            scanDetailsAdapter.notifyDataSetChanged();
            Log.e("scanFileData",scanFileData1.getV_Mode());
            if(!scanFileData1.getV_Mode().toLowerCase().equals("temp")) {
                interimScanTable=interimScanTable.openToWrite();
                int omittedrows = interimScanTable.FN_DeleteScan(scanFileData1.getV_PKId(), scanFileData1.getV_VoucherId());
                if (omittedrows > 0) {
                    generalScreenMode.ShowErrorMesg(view_snackbar, "Successfully Delete");
                }
            }
            hideAttachDocLayoutIfNoData();
        }catch (Exception ex){Log.e("callRemoveScanFile",ex.toString());}

    }

    @Override
    public void onBackPressed() {
        // Add and modify ask for confirmation before closing so unsaved edits are not lost; other
        // modes close at once.
        if(V_Mode.toLowerCase().equals("add") || V_Mode.toLowerCase().equals("modify")) {
            FN_ShowCloseDialog();
        }else{
            finish();
            generalScreenMode.Animation(2);
        }
    }
    public void FN_ShowCloseDialog() {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
            builder.setMessage("Are you sure...\nYou want to close the screen...");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    generalScreenMode.Animation(2);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            androidx.appcompat.app.AlertDialog alert = builder.create();
            alert.show();

        } catch (Exception ex) {
            Log.e("ErrorGSM DialogLogout", ex.toString());
        }
    }

    /**
     * Returns a message naming the first line (counting from 1) with an empty HSN, or an empty
     * string when every line has one.
     */
    public String FN_CheckHsnNo() {
        String Mesg="";
        for (int i = 0; i < invoiceDetailsDataArrayList.size(); i++) {
            if(invoiceDetailsDataArrayList.get(i).getV_HSNNumber().equals("")){
                Mesg="Select HSN Number at row "+(i+1)+" in invoice details";
                break;
            }
        }
        return Mesg;
    }
    /**
     * Loads attachments saved in the local interim table for this voucher number and appends each
     * one as a "temp" entry. A row that fails to read is logged and skipped, and the cursor still
     * moves on.
     */
    public void FN_ExisInterimScanData(String VoucherId){
        InterimScanTable interimScanTable=new InterimScanTable(this);
        interimScanTable.openToRead();
        Cursor cur=interimScanTable.FN_GetScanDet(VoucherId);
        int icount = cur.getCount();
        if(cur != null && icount  > 0 ) {
            cur.moveToFirst();
            for(int row = 0; row < icount; row++){
                try {
                    int pKId=cur.getInt(cur.getColumnIndex("_id"));
                    int vourcherId=cur.getInt(cur.getColumnIndex("FileName"));
                    String VoucherNo=VoucherId;
                    String fileName=cur.getString(cur.getColumnIndex("FileName"));
                    String filePath=cur.getString(cur.getColumnIndex("FilePath"));
                    String fileType=cur.getString(cur.getColumnIndex("FileType"));
                    String fileExtension=cur.getString(cur.getColumnIndex("FileExtension"));
                    String scanOption=cur.getString(cur.getColumnIndex("ScanOption"));
                    String docCate=cur.getString(cur.getColumnIndex("DocCate"));
                    String docName=cur.getString(cur.getColumnIndex("DocName"));
                    String userid=cur.getString(cur.getColumnIndex("UserID"));
                    String uriString=cur.getString(cur.getColumnIndex("uristring"));
                    userid=userid.toString();

                    scanFileData=new ScanFileData("temp",pKId,vourcherId,VoucherNo,fileName,filePath,fileExtension,fileType,scanOption,docCate,docName,userid,uriString,null);
                    scanFileDataArrayList.add(scanFileData);

                }catch(Exception ex){
                    Log.e("Error ExisInterimData",ex.toString());
                }

                cur.moveToNext();
            }
            cur.close();
        }
        interimScanTable.close();
    }
    int P_dateMode=0;
    /**
     * Handles a picked date using P_dateMode, which onClick sets before opening the picker. The
     * rules are the same as the Request_datedialog branch of onActivityResult.
     */
    public void FN_DateValidation(String date){
        switch(P_dateMode){
            case 1:
                txtinvoicedate.setError(null);
                txtinvoicedate.setText(date.toString());
                // A date later than the voucher date is marked as an error; otherwise it becomes
                // the default for both expense-period fields.
                if(dateValidator.IscompareDate(V_VoucherDate,txtinvoicedate.getText().toString(),"Date","dd/MM/yyyy")==1){
                    txtinvoicedate.setError("InvoiceDate cannot be greater than CurrentDate...");
                    txtinvoicedate.requestFocus();
                }else{
                    txtexpenseperiodfromdate.setText(date.toString());
                    txtexpenseperiodtodate.setText(date.toString());
                }
                break;
            case 2:
                txtDueDate.setError(null);
                txtDueDate.setText(date.toString());
                if(dateValidator.IscompareDate(txtinvoicedate.getText().toString(),txtDueDate.getText().toString(),"Date","dd/MM/yyyy")==-1){
                    txtDueDate.setError("DueDate cannot be less than InvoiceDate...");
                    txtDueDate.requestFocus();
                }else{
                    // Credit days are one less than the count FN_calculateDays returns between
                    // invoice and due date.
                    long difference=generalScreenMode.FN_calculateDays(txtinvoicedate.getText().toString(),txtDueDate.getText().toString(),"dd/MM/yyyy");
                    //Creditdays would not count current day
                    difference=difference-1;
                    txtcreditdays.setText(String.valueOf(difference));
                    txtDueDate.setText(date.toString());
                }
                break;
            case 3:
                txtPaymentDate.setError(null);
                txtPaymentDate.setText(date.toString());
                if(dateValidator.IscompareDate(txtDueDate.getText().toString(),txtPaymentDate.getText().toString(),"Date","dd/MM/yyyy")==1){
                    txtPaymentDate.setError("PaymentDate cannot be greater than DueDate...");
                    txtPaymentDate.requestFocus();
                }
                break;
            case 4:
                txtexpenseperiodfromdate.setError(null);
                txtexpenseperiodfromdate.setText(date.toString());
                break;
            case 5:
                txtexpenseperiodtodate.setError(null);
                txtexpenseperiodtodate.setText(date.toString());
                if(dateValidator.IscompareDate(txtexpenseperiodfromdate.getText().toString(),txtexpenseperiodtodate.getText().toString(),"Date","dd/MM/yyyy")==-1){
                    txtPaymentDate.setError("ExpensePeriodToDate cannot be less than ExpensePeriodFromDate...");
                    txtPaymentDate.requestFocus();
                }
                break;
        }

    }

    /**
     * Starts e-invoice validation with action "VAL", the invoice number, vendor GST and voucher
     * number from the form.
     */
    public void FN_ValidateInvoiceFields() {
        new QRcodeValidation_Task(this).FN_CallInvoiceForValidation("VAL", txtinvoiceno.getText().toString(), txtGstNo.getText().toString(), V_VoucherNo);
    }


}
