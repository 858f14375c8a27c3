package com.eldenex.dialog;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.InvoiceDetailsData;
import com.eldenex.Class.InvoiceEntryData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.WebService.TravelRequisitionService;
import com.eldenex.WebService.WebService;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;
import java.util.ArrayList;
import java.util.List;

public class ExpensesDetails extends Activity implements View.OnClickListener {
    Bundle bundle;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    Internet_Connection connection;
    InvoiceDetailsData invoiceDetailsData;
    ExpensesData expensesData;
    ArrayList<InvoiceDetailsData> invoiceDetailsDataArrayList = new ArrayList<>();
    ArrayList<ExpensesData> expensesDataArrayList = new ArrayList<>();
    ArrayList<InvoiceEntryData> invoiceEntryDataArrayList = new ArrayList<>();
    Expenses_Task expenses_task;
    DateValidator dateValidator;
    boolean active_Task;
    double V_CalToTal;
    private String blockCharacterSet = "&<";
    Button btnsave, btndel, btncancel, btndeviation;
    TextView lbl_error, lbl_errormesg, lblStartDate;
    List<String> list_share = new ArrayList<>(), list_paidbycompny = new ArrayList<>(), list_TravelType = new ArrayList<>();
    View viewforsnackbar, view;
    LinearLayout liner_progress, liner_error, liner_InvoiceDate, liner_ExpPurpose, liner_ExpSubCategory, liner_amount, liner_GST,
            liner_TravelMode, liner_ShareWith, linear_allgstlayout, liner_HSNNo, liner_CompanyGst, liner_InvoiceNo,
            liner_ToCity, liner_FromCity, liner_GrossAmount, liner_DeductionAmount, linear_allgstdetails,
            liner_NetPayableAmt, liner_FlightOrTrainNo, liner_Carrier, liner_Remarks, liner_ExpDescription, liner_ProductCode, liner_CreditCardAdjAmt, liner_CostCenter,
            liner_paidby, liner_traveltype, liner_utilisedquantity, liner_rateperunit, liner_uom, liner_Share, liner_LimitAmount,
            liner_VendorGSTNo, liner_VendorName, liner_VendorAddress, liner_StartDate, liner_EndDate, liner_NoOfDays;
    EditText txtCompanyGst, txtInvoiceDate, txtCarrier, txtExpDescription, txtProductCode, txtCreditCardAdjAmt, txtCostCenter,
            txtuom, txtLimitAmount, txtShareWith, txtTravelMode, txtExpPurpose, txtGSTAmt, txtExpSubCategory, txtNetPayableAmt
            , txtStartDate, txtEndDate, txtNoOfDays;

    BetterSpinner spnTravelType, spnpaidby, spnShare;
    EditText txtSGST_CGSTRate, txtSGST_UGSTAmt, txtCESSAmt, txtCESSRate, txtGSTRate, txtIGSTAmt, txtIGSTRate, txtCGSTAmt, txtCGSTRate, txtHSNNo;
    ProgressBar progressBar;
    int P_dateMode;
    final int TimeOut = 8000;
    WebService webService;
    TravelRequisitionService travelRequisitionService;
    public final int Dialog_RequestCode = 1001, TravelRequision_RequestCode = 1002,Request_datedialog=4, CreditCardAdjDet_Dialog_RequestCode = 1003;
    String V_Mode = "", V_Data = "", V_UserId = "", V_Unit = "", V_Company = "", V_VoucherType = "", V_PaytoId = "", V_Action = ""
            , V_SysDate = "", V_DeductionCompany = "", P_Act = "", V_LocationClassificationAppl = "", V_TrvModeApp = "0", V_LimitApp = "",
            V_TablelimitAmt = "0.00", V_LimiRes = "", V_TrvModeSequence = "", V_ShareAppl = "", V_hdnConveyance = "", V_TravelType = "",
            V_hdnActualLimAmt = "0.00", V_hdnTravelmaxDescr = "", V_hdnScanAttached = "N", V_hdnMobDoc = "", V_CarrierCode = "",V_LodgingAlert="N",V_ProductCode="",V_creditCardAdjDataXMl="",
                    V_ExpPurposeShrtDesc="",V_ExpHsnData="";
    String hdnPolicyApp="N";
    String hdnSharing_Actual="N", hdnGstApplicable = "",V_ShareValue="N",V_PaidbyCompany="N",V_TourStartDate="",V_TourEndDate="",V_TrvType="";
    String V_ExistingToCity = "", V_ExistingFromCity = "", V_ExistingCompanyGST = "", V_ExistingInvoiceDate = "",
            V_ExistingHSNNo = "", V_ExistingGSTRate = "", V_ExistingGSTAmt = "", V_InvoiceNo = "",V_VendorGstNo="",V_ExistingCGSTRate="",V_ExistingCGSTAmt="",
            V_ExistingSGST_UGSTRate="",V_ExistingSGST_UGSTAmt="",V_ExistingIGSTRate="",V_ExistingIGSTAmt="",V_ExistingCESSRate="",V_ExistingCESSAmt="";
    String V_utilisedquantity = "0.00", V_rateperquantity = "0.00", V_UOM = "",V_GSTNumber="", V_InvoiceDate = ""
            , V_PurposeHSNNo = "", V_hdnPurpose = "", V_InvoiceWithPO = "";
    String V_ExpPurpose = "";
    Double BasicCostAfterDisc = 0.0;
    String V_HSNPK_ID = "", V_hdnGSTappl = "";
    Double V_Amount = 0.0, V_GrossAmount = 0.0, V_DeductionAmount = 0.0;
    int Index = 0;
    int V_PKId = 0;
    Double V_PKId1 = 0.0;
    Double V_CGSTRate = 0.0, V_SGSTRate = 0.0;
    double V_CalCurAdjustedAmt = 0.0;
    Double V_TotalGstAmt = 0.0, V_TotalCGSTAmt = 0.0, V_TotalSGST_UGSTAmt = 0.0;

    String _Tag = "", V_Advrequired = "";
    ImageButton helpstartdate, helpenddate, helpProductCode, helpCreditCardAdjAmt, helpCostCenter, helpShareWith, helpTravelMode, helpExpPurpose,
            helpExpSubCategory, helpExpDescription, helpInvoiceDate, helpCompanyGst, helpHSNNo,
            helpToCity, helpFromCity, helpCarrier;
    Button helpVendorGSTNo;
    CrossIcon_EditText txtVendorName, txtamount, txtrateperunit, txtutilisedquantity, txtGrossAmount, txtDeductionAmount, txtRemarks, txtInvoiceNo
            , txtVendorAddress, txtVendorGSTNo;
    CrossIcon_EditText txtFromCity, txtToCity, txtFlightOrTrainNo;
    ImageView imgviewGSThideShow;

    // Rejects the blocked characters as well as surrogate (emoji) and other symbol characters
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source != null && blockCharacterSet.contains("" + source)) {
                return "";
            }
            for (; start < end; start++) {
                int type = Character.getType(source.charAt(start));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (Build.VERSION.SDK_INT >= 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            setContentView(R.layout.expensedetails);

            getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
            getWindow().getAttributes().windowAnimations = R.style.pausedialog;
            this.bundle = getIntent().getExtras();
            globalVariable = (GlobalVariable) getApplicationContext();
            generalScreenMode = new GeneralScreenMode(this);
            connection = new Internet_Connection(this);
            sessionTimerClass = new SessionTimerClass(this);
            dateValidator = new DateValidator();
            webService = new WebService(this);
            travelRequisitionService = new TravelRequisitionService(this);
            V_Mode = bundle.getString("Mode");

            System.out.println("V_mode ::" + V_Mode);
            V_Action = bundle.get("Action").toString();
            if (bundle.containsKey("PAction"))
                P_Act = bundle.get("PAction").toString();
            V_Data = bundle.get("data").toString();
            Log.e("_Tag",_Tag = bundle.getString("Tag", ""));
            V_Unit = globalVariable.getLocShortCd().toString();
            V_Company = globalVariable.Get_Company().toString();
            V_DeductionCompany = generalScreenMode.FN_Showdeduction_Company();
            V_VoucherType = bundle.getString("VoucherType");
            V_PaytoId = globalVariable.getV_PayToID().toString();
            V_UserId = globalVariable.Get_UserId().toString();
            V_SysDate = bundle.getString("SysDate");
            V_TourStartDate = bundle.getString("StartDate");
            V_TourEndDate = bundle.getString("EndDate");
            V_Advrequired = bundle.getString("AdvRequired");
            Log.e("V_SysDate",V_SysDate);
            expensesDataArrayList = (ArrayList<ExpensesData>) bundle.getSerializable("expensesDataArrayList");
            if (!V_Action.toUpperCase().toString().trim().equals("NULL")) {
                expensesData = (ExpensesData) bundle.getSerializable("expensesData");
                Index = bundle.getInt("Index");
                V_creditCardAdjDataXMl = expensesData.getV_CrdtcrdXml().toString();
                Log.e("V_Action 3", V_Action);
                expensesDataArrayList.remove(Index);
                V_LocationClassificationAppl = expensesData.getV_LocationClassificationAppl();
                V_TrvModeApp = expensesData.getV_TrvModeApp();
                V_TrvModeSequence = expensesData.getV_TrvModeSequence();
                Log.e(V_TablelimitAmt = expensesData.getV_TablelimitAmt(), V_TablelimitAmt);
                V_hdnActualLimAmt = expensesData.getV_hdnActualLimAmt();
                V_PaidbyCompany = expensesData.getV_PaidbyCompany().toUpperCase();
                V_ShareValue = expensesData.getV_Share().toUpperCase();
                V_ShareAppl = expensesData.getV_Share().toUpperCase();
                V_LimitApp = expensesData.getV_LimitApp();
                V_LimiRes = expensesData.getV_LimiRes();
                V_PKId = expensesData.getPkId();
                V_hdnScanAttached = expensesData.getV_hdnScanAttach().toString();
                V_hdnMobDoc = expensesData.getV_hdnMobDoc().toString();
                hdnPolicyApp=expensesData.getV_PolicyApp().toString();
                V_CarrierCode=expensesData.getV_CarrieCode().toString();
                hdnSharing_Actual=expensesData.getV_ShareAppl().toString();
                V_TrvType=expensesData.getV_CarrierTrvType().toString();
            }
            Log.e("V_Action", V_Action);
            view = (View) this.findViewById(android.R.id.content);
            FN_Controls();
            GSTvalueSetUp();
            FN_LoadData(V_Mode, V_Action);
            FN_Enable_Disable_Cntr(V_Mode, V_Action);
        } catch (Exception ex) {
            Log.e("Error onCreate", ex.toString());
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    //////Start Session
    @Override
    protected void onResume() {
        super.onResume();
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity", "onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

}
