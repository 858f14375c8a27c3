/*
 * Shows one expense line of a travel requisition as a dialog-styled activity and lets the user
 * add, edit, view or delete it, with the form reshaped by voucher type (EMP, EMPAD, EMPTR, EMPIF).
 * onCreate reads the caller's extras, binds the controls, puts zeros in empty GST fields, loads
 * the line with FN_LoadData and then settles visibility and editability with
 * FN_Enable_Disable_Cntr, in that order. Lookup buttons open help screens whose picks come back
 * through onActivityResult, which fills fields and a set of flag strings that validation and
 * saving read later. Saving validates for the voucher type, packs the form and flags into a new
 * ExpensesData and returns it with setResult(1); deleting returns the line and its index with a
 * Delete mode. Limit amounts come from a web service called on a background Expenses_Task, whose
 * coded result list onTaskCompleted applies to the form.
 */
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
import android.content.Intent;
import android.widget.Toast;
import com.eldenex.AsynkTask.VendorGSTValidate_Task;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.MultiSelectHelpMasterActivity;
import com.eldenex.Class.HelpmasterData;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.widget.ScrollView;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import com.eldenex.AsynkTask.GSTGetRate_Task;
import com.eldenex.Class.GSTData;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import android.os.AsyncTask;
import org.json.JSONArray;
import org.json.JSONObject;

public class ExpensesDetails extends Activity implements View.OnClickListener {
    /**
     * Extras of the launching intent, read once in onCreate; a missing extra there stops the setup
     * through the shared catch.
     */
    Bundle bundle;
    /**
     * The application object cast to GlobalVariable; it supplies company, location code, payee,
     * user and the voucher-type defaults read when loading a new line.
     */
    GlobalVariable globalVariable;
    /**
     * Helper used for field enabling and disabling, date formatting, day counts, date pickers,
     * number formatting and the closing animation.
     */
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    Internet_Connection connection;
    InvoiceDetailsData invoiceDetailsData;
    ExpensesData expensesData;
    ArrayList<InvoiceDetailsData> invoiceDetailsDataArrayList = new ArrayList<>();
    /**
     * Replaced in onCreate by the caller's list. When an existing line is opened its entry is
     * removed first, and FN_Controls later reads element 0 of what remains for the default EMPTR
     * cities and purpose code.
     */
    ArrayList<ExpensesData> expensesDataArrayList = new ArrayList<>();
    ArrayList<InvoiceEntryData> invoiceEntryDataArrayList = new ArrayList<>();
    /**
     * Most recent limit-fetch task. onTaskCompleted checks whether the task held here was
     * cancelled, so a newer fetch replaces the one that check looks at.
     */
    Expenses_Task expenses_task;
    DateValidator dateValidator;
    /**
     * Set to true each time an Expenses_Task is constructed.
     */
    boolean active_Task;
    double V_CalToTal;
    /**
     * Text the remarks filter rejects when the inserted text as a whole occurs inside this string,
     * as with a single typed & or <.
     */
    private String blockCharacterSet = "&<";
    Button btnsave, btndel, btncancel, btndeviation;
    TextView lbl_error, lbl_errormesg, lblStartDate;
    /**
     * Spinner items filled in FN_Controls: YES and NO for sharing and paid-by, Domestic and
     * International for travel type. FN_LoadData picks the travel type by position, so Domestic
     * must stay at index 0 and International at index 1.
     */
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
    /**
     * Which field the next picked date belongs to, read by FN_DateValidation: 1 start date, 2 end
     * date, 3 invoice date. It is set in onClick just before the picker opens.
     */
    int P_dateMode;
    final int TimeOut = 8000;
    WebService webService;
    TravelRequisitionService travelRequisitionService;
    /**
     * onClick and onActivityResult use the literals 1001, 4 and 1003 rather than these names, so
     * the constants must keep those values for the launching side and the result side to agree.
     */
    public final int Dialog_RequestCode = 1001, TravelRequision_RequestCode = 1002,Request_datedialog=4, CreditCardAdjDet_Dialog_RequestCode = 1003;
    /**
     * Flag and setting strings mostly copied from lookup columns or from the edited line and
     * handed on, unchanged, into the ExpensesData built on save. V_TrvModeApp is parsed with
     * Integer.parseInt and V_TablelimitAmt with Double.parseDouble in several places, so their
     * defaults must stay numeric; a parse failure is caught by the surrounding handler and stops
     * the rest of that handler.
     */
    String V_Mode = "", V_Data = "", V_UserId = "", V_Unit = "", V_Company = "", V_VoucherType = "", V_PaytoId = "", V_Action = ""
            , V_SysDate = "", V_DeductionCompany = "", P_Act = "", V_LocationClassificationAppl = "", V_TrvModeApp = "0", V_LimitApp = "",
            V_TablelimitAmt = "0.00", V_LimiRes = "", V_TrvModeSequence = "", V_ShareAppl = "", V_hdnConveyance = "", V_TravelType = "",
            V_hdnActualLimAmt = "0.00", V_hdnTravelmaxDescr = "", V_hdnScanAttached = "N", V_hdnMobDoc = "", V_CarrierCode = "",V_LodgingAlert="N",V_ProductCode="",V_creditCardAdjDataXMl="",
                    V_ExpPurposeShrtDesc="",V_ExpHsnData="";
    /**
     * Policy flag; the deviation button is considered only when this and V_LimitApp are both Y.
     */
    String hdnPolicyApp="N";
    /**
     * V_ShareValue and V_PaidbyCompany hold Y or N from the share and paid-by spinners. The tour
     * dates arrive as extras and bound every EMPTR start and end date, both in the pickers and in
     * FN_TravelBooking_validation.
     */
    String hdnSharing_Actual="N", hdnGstApplicable = "",V_ShareValue="N",V_PaidbyCompany="N",V_TourStartDate="",V_TourEndDate="",V_TrvType="";
    /**
     * V_ExistingToCity and V_ExistingFromCity are seeded from the first line of the list for EMPTR
     * and put back into the city fields when a sub-category with travel mode is picked.
     */
    String V_ExistingToCity = "", V_ExistingFromCity = "", V_ExistingCompanyGST = "", V_ExistingInvoiceDate = "",
            V_ExistingHSNNo = "", V_ExistingGSTRate = "", V_ExistingGSTAmt = "", V_InvoiceNo = "",V_VendorGstNo="",V_ExistingCGSTRate="",V_ExistingCGSTAmt="",
            V_ExistingSGST_UGSTRate="",V_ExistingSGST_UGSTAmt="",V_ExistingIGSTRate="",V_ExistingIGSTAmt="",V_ExistingCESSRate="",V_ExistingCESSAmt="";
    /**
     * V_UOM comes from the limit response; V_GSTNumber and V_InvoiceDate are captured when the HSN
     * lookup opens; V_PurposeHSNNo comes from the purpose pick and is sent to the HSN lookup as a
     * filter.
     */
    String V_utilisedquantity = "0.00", V_rateperquantity = "0.00", V_UOM = "",V_GSTNumber="", V_InvoiceDate = ""
            , V_PurposeHSNNo = "", V_hdnPurpose = "", V_InvoiceWithPO = "";
    String V_ExpPurpose = "";
    /**
     * Sent as text in ParamStr4 of the HSN lookup; nothing in this class assigns it after this
     * initial value.
     */
    Double BasicCostAfterDisc = 0.0;
    /**
     * V_HSNPK_ID comes from column 5 of the HSN pick and is saved with the line. V_hdnGSTappl is Y
     * or N and decides both whether the GST rows show and whether validation requires them.
     */
    String V_HSNPK_ID = "", V_hdnGSTappl = "";
    /**
     * Written by FN_CalculateAmount, where the amount is gross minus deduction.
     */
    Double V_Amount = 0.0, V_GrossAmount = 0.0, V_DeductionAmount = 0.0;
    /**
     * Position of the edited line in the caller's list, taken from the Index extra; it is sent
     * back with both the save and the delete result.
     */
    int Index = 0;
    /**
     * Key of the edited line, 0 for a new line; copied as the first argument of every ExpensesData
     * built on save.
     */
    int V_PKId = 0;
    /**
     * Rate from column 3 of the HSN pick. It is written to the GST rate field and used as a
     * percentage of the amount, and it is also sent to the GST rate task.
     */
    Double V_PKId1 = 0.0;
    Double V_CGSTRate = 0.0, V_SGSTRate = 0.0;
    /**
     * Adjusted amount returned by the credit card adjustment screen; subtracted from the amount to
     * give net payable, and sent back on save for EMP and EMPTR.
     */
    double V_CalCurAdjustedAmt = 0.0;
    Double V_TotalGstAmt = 0.0, V_TotalCGSTAmt = 0.0, V_TotalSGST_UGSTAmt = 0.0;

    /**
     * _Tag comes from the Tag extra; when it equals EXPENSEBUCKET, ignoring case, the amount is
     * not reset to 0.00 when limits change. V_Advrequired is the AdvRequired extra; Y makes an
     * empty amount an error for EMPAD and EMPIF.
     */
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
        // Runs for every insertion into the field. Returning null keeps the inserted text as
        // typed; returning an empty string drops the whole inserted chunk.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Matches only when the inserted text as a whole is found inside blockCharacterSet,
            // such as a single typed & or <; a longer insertion goes on to the per-character loop.
            if (source != null && blockCharacterSet.contains("" + source)) {
                return "";
            }
            // Walks only the inserted range, advancing the start parameter itself.
            for (; start < end; start++) {
                int type = Character.getType(source.charAt(start));
                // Surrogate halves make up characters outside the Basic Multilingual Plane, which
                // covers most emoji, and OTHER_SYMBOL covers many symbols inside it. One such
                // character rejects the entire insertion, not just that character.
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Builds the form from the caller's extras. Mode drives editability; Action is the string null
     * for a new line or another value when an existing line at Index is opened; PAction decides
     * whether Save is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every step shares this try, so a missing extra or a null returned by a getter stops the
        // setup at that point and is only logged; controls not yet bound stay null.
        try {
            // StrictMode exists from API 9; permitAll lets main-thread code, such as network
            // calls, run without the thread policy stopping it.
            if (Build.VERSION.SDK_INT >= 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            setContentView(R.layout.expensedetails);

            // The background drawable and pause animation style give the activity its dialog look.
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
            // Mode is compared later both as VIEW and as view, case-sensitively in some places, so
            // the exact spelling the caller sends matters.
            V_Mode = bundle.getString("Mode");

            System.out.println("V_mode ::" + V_Mode);
            // get(...).toString() throws when Action or data is missing, which the catch below
            // only logs.
            V_Action = bundle.get("Action").toString();
            if (bundle.containsKey("PAction"))
                P_Act = bundle.get("PAction").toString();
            V_Data = bundle.get("data").toString();
            // Assigns _Tag inside the log call; a missing Tag extra gives an empty string.
            Log.e("_Tag",_Tag = bundle.getString("Tag", ""));
            V_Unit = globalVariable.getLocShortCd().toString();
            V_Company = globalVariable.Get_Company().toString();
            // When the session company equals this deduction company, the gross and deduction
            // amount rows are shown and the amount becomes gross minus deduction.
            V_DeductionCompany = generalScreenMode.FN_Showdeduction_Company();
            V_VoucherType = bundle.getString("VoucherType");
            V_PaytoId = globalVariable.getV_PayToID().toString();
            V_UserId = globalVariable.Get_UserId().toString();
            V_SysDate = bundle.getString("SysDate");
            V_TourStartDate = bundle.getString("StartDate");
            V_TourEndDate = bundle.getString("EndDate");
            V_Advrequired = bundle.getString("AdvRequired");
            Log.e("V_SysDate",V_SysDate);
            // Must come before the Action check, because the edited line is removed from this
            // list.
            expensesDataArrayList = (ArrayList<ExpensesData>) bundle.getSerializable("expensesDataArrayList");
            // Any Action other than null, compared in upper case with spaces trimmed, means an
            // existing line is being opened, so its stored settings are copied into the flag
            // fields used by validation and saving.
            if (!V_Action.toUpperCase().toString().trim().equals("NULL")) {
                expensesData = (ExpensesData) bundle.getSerializable("expensesData");
                Index = bundle.getInt("Index");
                // Keeps the line's credit card adjustment XML so the adjustment screen and the
                // saved line start from it.
                V_creditCardAdjDataXMl = expensesData.getV_CrdtcrdXml().toString();
                Log.e("V_Action 3", V_Action);
                // Drops the edited line from this activity's list before FN_Controls reads element
                // 0 of it.
                expensesDataArrayList.remove(Index);
                V_LocationClassificationAppl = expensesData.getV_LocationClassificationAppl();
                V_TrvModeApp = expensesData.getV_TrvModeApp();
                V_TrvModeSequence = expensesData.getV_TrvModeSequence();
                // Assigns V_TablelimitAmt inside the log tag argument.
                Log.e(V_TablelimitAmt = expensesData.getV_TablelimitAmt(), V_TablelimitAmt);
                V_hdnActualLimAmt = expensesData.getV_hdnActualLimAmt();
                // Upper-cased so later comparisons with Y and N match. V_ShareValue and
                // V_ShareAppl both start from the line's share value.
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
            // Order matters: FN_Controls binds the views the others use; GSTvalueSetUp puts 0.00
            // into empty GST fields before FN_LoadData overwrites them with stored values;
            // FN_Enable_Disable_Cntr runs last so its visibility choices are the ones left on
            // screen and its deviation check sees the loaded data.
            FN_Controls();
            GSTvalueSetUp();
            FN_LoadData(V_Mode, V_Action);
            FN_Enable_Disable_Cntr(V_Mode, V_Action);
        } catch (Exception ex) {
            Log.e("Error onCreate", ex.toString());
        }
    }

    /**
     * Any touch or key on this screen stops and restarts the static session timer, so the session
     * only expires after a stretch without input.
     */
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
        // A new SessionTimerClass is built for this activity each time it returns to the
        // foreground, before the timer is restarted.
        super.onResume();
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity", "onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

	/**
	 * Dispatches by view id. Each lookup opens a help screen with request code 1001 and a Target
	 * extra; the result carries Target back and onActivityResult routes on it. ParamStr1 to
	 * ParamStr6 and FltrColumn are filters for the lookup, and pValue is the search text, with %
	 * as a wildcard.
	 */
	@Override
	public void onClick(View v) {

		// A failure in any branch is logged and leaves the screen as it was.
		try {

			switch (v.getId()) {

			// Closes without setResult, so the caller gets no result for this line.
			case R.id.btncancel:
				this.finish();
				generalScreenMode.Animation(4);
				break;

			case R.id.btnsave:
				FN_SaveRecord();
				break;

			case R.id.btndel:
				FN_DeleteRecord();
				break;

			// Sub-category lookup. For EMP it first checks the dates against the system date and
			// marks any error on the date fields.
			case R.id.helpExpDescription:
				Log.e("newcheck == ", V_VoucherType.toUpperCase().toString());
				if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
					Log.e("newcheck1 == ", V_VoucherType.toUpperCase()
							.toString());
					// Same input and output pattern, so this only normalises the system date text.
					String V_Currentdate = generalScreenMode.Get_DateFormat(
							V_SysDate.toString(), "dd/MM/yyyy", "dd/MM/yyyy");
					// isEmptytxt is used throughout as a has-text test: false leads to the
					// required-field error.
					if (!generalScreenMode.isEmptytxt(txtStartDate)) {
						txtStartDate.setError("Select Start Date...");
						txtStartDate.requestFocus();
					} else {
						// IscompareDate is used here as returning 1 when the second date is later
						// than the first and -1 when it is earlier.
						if (dateValidator.IscompareDate(V_Currentdate,
								txtStartDate.getText().toString(), "Date",
								"dd/MM/yyyy") == 1) {
							txtStartDate
									.setError("StartDate is greater than CurrentDate...");
							txtStartDate.requestFocus();
						}
					}
					Log.e("newcheck2 == ", V_VoucherType.toUpperCase()
							.toString());
					// The label text decides the mode: Start Date. means a start and end range.
					// With another label only the start date is checked, and the lookup opens even
					// when that check marked an error.
					if (lblStartDate.getText().toString()
							.equals("Start Date.")) {
						if (!generalScreenMode.isEmptytxt(txtEndDate)) {
							txtEndDate.setError("Select End Date...");
							txtEndDate.requestFocus();
							Log.e("newcheck6 == ", txtEndDate.getText()
									.toString());
						} else if (dateValidator.IscompareDate(txtStartDate
								.getText().toString(), txtEndDate.getText()
								.toString(), "Date", "dd/MM/yyyy") == -1) {
							txtEndDate
									.setError("EndDate is less Than StartDate...");
							txtEndDate.requestFocus();
							Log.e("newcheck4 == ", V_VoucherType.toUpperCase()
									.toString());
						} else if (dateValidator.IscompareDate(V_Currentdate,
								txtEndDate.getText().toString(), "Date",
								"dd/MM/yyyy") == 1) {
							txtEndDate
									.setError("EndDate is greater Than CurrentDate...");
							txtEndDate.requestFocus();
							Log.e("newcheck5 == ", V_VoucherType.toUpperCase()
									.toString());
						} else {
							Log.e("newcheck3 == ", V_VoucherType.toUpperCase()
									.toString());
							// Opened only when every end-date check passes; a start-date error
							// marked above does not stop it.
							Intent intent = new Intent(ExpensesDetails.this,
									HelpMasterActivity.class);
							intent.putExtra("Target", "SubCategory");
							intent.putExtra("ColumnName", "EXP_TrvSubcategory");
							intent.putExtra("pValue", "%");
							intent.putExtra("ParamStr1", V_Company.toString());
							intent.putExtra("ParamStr2", V_PaytoId.toString());
							intent.putExtra("ParamStr3",
									V_VoucherType.toString());
							intent.putExtra("FltrColumn", "ALL");
							intent.putExtra("ParamStr4", "");
							intent.putExtra("ParamStr5", "");
							intent.putExtra("ParamStr6", "");
							intent.putExtra("OnlineOffline", "Online");
							startActivityForResult(intent, 1001);
						}

					} else {
						Log.e("newcheck3 == ", V_VoucherType.toUpperCase()
								.toString());
						Intent intent = new Intent(ExpensesDetails.this,
								HelpMasterActivity.class);
						intent.putExtra("Target", "SubCategory");
						intent.putExtra("ColumnName", "EXP_TrvSubcategory");
						intent.putExtra("pValue", "%");
						intent.putExtra("ParamStr1", V_Company.toString());
						intent.putExtra("ParamStr2", V_PaytoId.toString());
						intent.putExtra("ParamStr3", V_VoucherType.toString());
						intent.putExtra("FltrColumn", "ALL");
						intent.putExtra("ParamStr4", "");
						intent.putExtra("ParamStr5", "");
						intent.putExtra("ParamStr6", "");
						intent.putExtra("OnlineOffline", "Online");
						startActivityForResult(intent, 1001);
					}
				} else {
					// Other voucher types open the lookup with no date checks.
					Intent intent = new Intent(ExpensesDetails.this,
							HelpMasterActivity.class);
					intent.putExtra("Target", "SubCategory");
					intent.putExtra("ColumnName", "EXP_TrvSubcategory");
					intent.putExtra("pValue", "%");
					intent.putExtra("ParamStr1", V_Company.toString());
					intent.putExtra("ParamStr2", V_PaytoId.toString());
					intent.putExtra("ParamStr3", V_VoucherType.toString());
					intent.putExtra("FltrColumn", "ALL");
					intent.putExtra("ParamStr4", "");
					intent.putExtra("ParamStr5", "");
					intent.putExtra("ParamStr6", "");
					intent.putExtra("OnlineOffline", "Online");
					startActivityForResult(intent, 1001);
				}

				break;
			case R.id.helpExpPurpose:

				// Purpose lookup filtered by location code, voucher type and the chosen
				// sub-category, so it should follow the sub-category pick.
				Intent Expintent = new Intent(ExpensesDetails.this,
						HelpMasterActivity.class);
				Expintent.putExtra("Target", "ExpPurpose");
				Expintent.putExtra("ColumnName", "EXP_ExpPurpose");
				Expintent.putExtra("pValue", "%");
				Expintent.putExtra("ParamStr1", V_Unit.toString());
				Expintent.putExtra("ParamStr2", V_VoucherType.toString());
				Expintent.putExtra("ParamStr3",
						txtExpSubCategory.getText().toString());
				Expintent.putExtra("FltrColumn", "ALL");
				Expintent.putExtra("ParamStr4", "");
				Expintent.putExtra("ParamStr5", "");
				Expintent.putExtra("ParamStr6", "");
				Expintent.putExtra("OnlineOffline", "Online");
				startActivityForResult(Expintent, 1001);
				break;

			// Prefix search: the typed text plus % is sent, so at least one character is required
			// before the lookup opens.
			case R.id.helpFromCity:
				txtFromCity.setError(null);
				if (!generalScreenMode.isEmptytxt(txtFromCity)) {
					txtFromCity.setError("Enter 1 Characters...");
					txtFromCity.requestFocus();

				} else if (txtFromCity.getText().toString().length() < 1) {
					txtFromCity.setError("Enter 1 Characters...");
					txtFromCity.requestFocus();

				} else {
					// Sub-category, payee, travel-mode flag and location classification filter the
					// cities.
					Intent FromCityintent = new Intent(ExpensesDetails.this,
							HelpMasterActivity.class);
					FromCityintent.putExtra("Target", "FromCity");
					FromCityintent.putExtra("ColumnName", "EXP_City");
					FromCityintent.putExtra("pValue", txtFromCity.getText()
							.toString() + "%");
					FromCityintent.putExtra("ParamStr1", txtExpSubCategory
							.getText().toString());
					FromCityintent.putExtra("ParamStr2",
							V_PaytoId.toString());
					FromCityintent.putExtra("ParamStr3",
							V_TrvModeApp.toString());
					FromCityintent.putExtra("FltrColumn", "ALL");
					FromCityintent.putExtra("ParamStr4",
							V_LocationClassificationAppl.toString());
					FromCityintent.putExtra("ParamStr5", "");
					FromCityintent.putExtra("ParamStr6", "");
					FromCityintent.putExtra("OnlineOffline", "Online");
					startActivityForResult(FromCityintent, 1001);
				}
				break;

			// Same prefix search as the from city, also sending the start and end dates as
			// ParamStr5 and ParamStr6.
			case R.id.helpToCity:
				txtToCity.setError(null);
				if (!generalScreenMode.isEmptytxt(txtToCity)) {
					txtToCity.setError("Enter 1 Characters...");
					txtToCity.requestFocus();

				} else if (txtToCity.getText().toString().length() < 1) {
					txtToCity.setError("Enter 1 Characters...");
					txtToCity.requestFocus();
				} else {
					Log.e("V_Locationl", V_LocationClassificationAppl
							.toString());
					Intent ToCityintent = new Intent(ExpensesDetails.this,
							HelpMasterActivity.class);
					ToCityintent.putExtra("Target", "ToCity");
					ToCityintent.putExtra("ColumnName", "EXP_City");
					ToCityintent.putExtra("pValue", txtToCity.getText()
							.toString() + "%");
					ToCityintent.putExtra("ParamStr1", txtExpSubCategory
							.getText().toString());
					ToCityintent.putExtra("ParamStr2", V_PaytoId.toString());
					ToCityintent.putExtra("ParamStr3", V_TrvModeApp.toString());
					ToCityintent.putExtra("FltrColumn", "ALL");
					ToCityintent.putExtra("ParamStr4",
							V_LocationClassificationAppl.toString());
					ToCityintent.putExtra("ParamStr5", txtStartDate.getText()
							.toString());
					ToCityintent.putExtra("ParamStr6", txtEndDate.getText()
							.toString());
					ToCityintent.putExtra("OnlineOffline", "Online");
					startActivityForResult(ToCityintent, 1001);
				}
				break;

			case R.id.helpTravelMode:
				// Travel mode lookup, filtered by the travel-mode flag, payee and sub-category.
				Intent ModeTravelintent = new Intent(ExpensesDetails.this,
						HelpMasterActivity.class);
				ModeTravelintent.putExtra("Target", "ExpTrvMode");
				ModeTravelintent.putExtra("ColumnName", "EXP_ExpTrvMode");
				ModeTravelintent.putExtra("pValue", "%");
				ModeTravelintent.putExtra("ParamStr1",V_TrvModeApp);
				ModeTravelintent.putExtra("ParamStr2",V_PaytoId.toString());
				ModeTravelintent.putExtra("ParamStr3",txtExpSubCategory.getText().toString());
				ModeTravelintent.putExtra("FltrColumn", "ALL");
				ModeTravelintent.putExtra("ParamStr4", "");
				ModeTravelintent.putExtra("ParamStr5", "");
				ModeTravelintent.putExtra("ParamStr6", "");
				ModeTravelintent.putExtra("OnlineOffline", "Online");
				startActivityForResult(ModeTravelintent, 1001);
				break;

			case R.id.helpShareWith:
				txtShareWith.setError(null);
				// Multi-select employee lookup run offline. The current text goes in as pValue so
				// earlier choices can be shown, and the picked ids come back in the UserId extra.
				Intent intent = new Intent(ExpensesDetails.this,
						MultiSelectHelpMasterActivity.class);
				intent.putExtra("Target", "SharingWith");
				intent.putExtra("ColumnName", "Emp_Id");
				intent.putExtra("pValue", txtShareWith.getText().toString());
				intent.putExtra("ParamStr1", "");
				intent.putExtra("ParamStr2", "");
				intent.putExtra("ParamStr3", "");
				intent.putExtra("FltrColumn", "ALL");
				intent.putExtra("ParamStr4", "");
				intent.putExtra("ParamStr5", "");
				intent.putExtra("ParamStr6", "");
				intent.putExtra("OnlineOffline", "Offline");
				startActivityForResult(intent, 1001);
				break;

			case R.id.helpstartdate:

				// Both branches are the same: P_dateMode 1 marks the start date as the target of
				// the picker.
				if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
					P_dateMode = 1;
					generalScreenMode.FN_Date(ExpensesDetails.this,
							txtStartDate);
				} else {
					P_dateMode = 1;
					generalScreenMode.FN_Date(ExpensesDetails.this,
							txtStartDate);
				}

				break;
			case R.id.helpenddate:
				// The end date needs a start date first so it can be compared against it.
				if (!generalScreenMode.isEmptytxt(txtStartDate)) {
					txtStartDate.setError("Select StartDate...");
					txtStartDate.requestFocus();
				} else {
					txtStartDate.setError(null);

					if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
						P_dateMode = 2;
						generalScreenMode.FN_Date(ExpensesDetails.this,
								txtEndDate);
					} else {
						P_dateMode = 2;
						generalScreenMode.FN_Date(ExpensesDetails.this,
								txtEndDate);
					}
				}
				break;
			case R.id.helpCostCenter:
				txtCostCenter.setError(null);
				// Cost centre lookup filtered by company and user id.
				Intent intentCostCenter = new Intent(ExpensesDetails.this,
						HelpMasterActivity.class);
				intentCostCenter.putExtra("Target", "CostCenter");
				intentCostCenter.putExtra("ColumnName", "EXP_CostCenter");
				intentCostCenter.putExtra("pValue", "%");
				intentCostCenter.putExtra("ParamStr1", V_Company.toString());
				intentCostCenter.putExtra("ParamStr2", "");
				intentCostCenter.putExtra("ParamStr3", V_UserId);
				intentCostCenter.putExtra("FltrColumn", "ALL");
				intentCostCenter.putExtra("ParamStr4", "");
				intentCostCenter.putExtra("ParamStr5", "");
				intentCostCenter.putExtra("ParamStr6", "");
				intentCostCenter.putExtra("OnlineOffline", "Online");
				startActivityForResult(intentCostCenter, 1001);
			
				break;
			
			case R.id.helpProductCode:
				txtProductCode.setError(null);
				// Product code lookup filtered by company only; FltrColumn is empty here rather
				// than ALL.
				Intent intentProductCode = new Intent(ExpensesDetails.this,
						HelpMasterActivity.class);
				intentProductCode.putExtra("Target", "ProductCode");
				intentProductCode.putExtra("ColumnName", "EXP_ProductCode");
				intentProductCode.putExtra("pValue", "%");
				intentProductCode.putExtra("ParamStr1", V_Company);
				intentProductCode.putExtra("ParamStr2", "");
				intentProductCode.putExtra("ParamStr3", "");
				intentProductCode.putExtra("FltrColumn", "");
				intentProductCode.putExtra("ParamStr4", "");
				intentProductCode.putExtra("ParamStr5", "");
				intentProductCode.putExtra("ParamStr6", "");
				intentProductCode.putExtra("OnlineOffline", "Online");
				startActivityForResult(intentProductCode, 1001);
			
				break;
			case R.id.helpInvoiceDate:
				// Invoice date picker with P_dateMode 3; the picked date is only written for
				// EMPTR.
				if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
					P_dateMode = 3;
					generalScreenMode.FN_Date(ExpensesDetails.this,
							txtInvoiceDate);
				} else {
					
					P_dateMode = 3;
					generalScreenMode.FN_Date(ExpensesDetails.this,
							txtInvoiceDate);
				}
			
				break;
		
			case R.id.imgviewGSThideShow:

				// Toggles the GST detail block and swaps the icon between the increase and
				// decrease images; any other visibility state is left unchanged.
				if (linear_allgstdetails.getVisibility() == View.VISIBLE) {
					linear_allgstdetails.setVisibility(View.GONE);
					findViewById(R.id.imgviewGSThideShow)
							.requestFocusFromTouch();
					imgviewGSThideShow
							.setBackgroundResource(R.drawable.ic_action_increasee);

				} else if (linear_allgstdetails.getVisibility() == View.GONE) {
					linear_allgstdetails.setVisibility(View.VISIBLE);
					findViewById(R.id.linear_allgstdetails).requestFocusFromTouch();
					imgviewGSThideShow
							.setBackgroundResource(R.drawable.ic_action_decreasee);
				}
				break;
			case R.id.helpCompanyGst:
				
				// Company GST lookup filtered by the cost centre text.
				Intent intentCompanyGST = new Intent(ExpensesDetails.this,
						HelpMasterActivity.class);
				intentCompanyGST.putExtra("Target", "GSTNumber");
				intentCompanyGST.putExtra("ColumnName", "EXP_CompanyGST");
				intentCompanyGST.putExtra("pValue", "%");
				intentCompanyGST.putExtra("ParamStr1", txtCostCenter.getText().toString());
				intentCompanyGST.putExtra("ParamStr2", "");
				intentCompanyGST.putExtra("ParamStr3", "");
				intentCompanyGST.putExtra("FltrColumn", "");
				intentCompanyGST.putExtra("ParamStr4", "");
				intentCompanyGST.putExtra("ParamStr5", "");
				intentCompanyGST.putExtra("ParamStr6", "");
				intentCompanyGST.putExtra("OnlineOffline", "Online");
				startActivityForResult(intentCompanyGST, 1001);
				
				
				break;
			case R.id.helpVendorGSTNo:
				
				// Checks the vendor GST number through VendorGSTValidate_Task, which receives this
				// activity both as context and as the screen to report to; an empty field only
				// shows a toast.
				if(!txtVendorGSTNo.getText().toString().equalsIgnoreCase("")){
					
					new VendorGSTValidate_Task(ExpensesDetails.this,
							ExpensesDetails.this).FN_CallExpenseScreenAddDetails(txtVendorGSTNo
									.getText().toString());
				    	
				}else{
					Toast.makeText(getApplicationContext(), "VendorGSTNo is Required", Toast.LENGTH_SHORT).show();
				}
				
				break;

			case R.id.helpHSNNo:
				
				// Captures invoice date, company GST and purpose before opening the HSN lookup. A
				// typed HSN replaces V_PurposeHSNNo; with the field empty, the value from the
				// purpose pick is sent instead.
				V_InvoiceDate = txtInvoiceDate.getText().toString();
				V_GSTNumber = txtCompanyGst.getText().toString();
		    	V_ExpPurpose = txtExpPurpose.getText().toString();
				
				if(!txtHSNNo.getText().toString().equalsIgnoreCase("")){
					V_PurposeHSNNo = txtHSNNo.getText().toString();
				}
				
					Intent intentHSN = new Intent(ExpensesDetails.this, HelpMasterActivity.class);
					intentHSN.putExtra("Target", "HSNNumber");
					intentHSN.putExtra("ColumnName", "EXP_HSNNoEmp");
					intentHSN.putExtra("pValue", "%");
					intentHSN.putExtra("ParamStr1", txtVendorGSTNo.getText().toString());
					intentHSN.putExtra("ParamStr2", V_Unit);
					intentHSN.putExtra("ParamStr3", V_PurposeHSNNo);
					intentHSN.putExtra("FltrColumn", "");
					// BasicCostAfterDisc is sent as its text form, such as 0.0.
					intentHSN.putExtra("ParamStr4", ""+BasicCostAfterDisc);
					intentHSN.putExtra("ParamStr5", V_InvoiceDate);
					intentHSN.putExtra("ParamStr6", "");
					intentHSN.putExtra("OnlineOffline", "Online");
					startActivityForResult(intentHSN, 1001);
			
				break;
				
			case R.id.helpCreditCardAdjAmt:
				Log.e("creditCardAdjData", "=============================");
				Log.e("V_Mode", V_Mode);
				Log.e("V_Data", V_Data);
				Log.e("V_creditCardAdjDataXMl", V_creditCardAdjDataXMl);
				Log.e("V_VoucherType", V_VoucherType);
				
				// Opens the credit card adjustment screen with request code 1003, always with
				// Action Null, passing the current adjustment XML so earlier choices are shown
				// again.
				Intent in = new Intent(ExpensesDetails.this,
						CreditCardAdjDetails.class);
				in.putExtra("Mode", V_Mode);
				in.putExtra("Action", "Null");
				in.putExtra("data", V_Data);
				in.putExtra("creditCardAdjDataXMl", V_creditCardAdjDataXMl);
				in.putExtra("VoucherType", V_VoucherType);
				startActivityForResult(in, 1003);
				break;
				
		
			default:
				break;
			}

		} catch (Exception ex) {

			Log.e("Error onClick", ex.toString());

		}
	}
	
	
	/**
	 * Hides the GST rows and the whole GST detail block; field values are kept, only visibility
	 * changes.
	 */
	public void HideGSTField() {

		liner_CompanyGst.setVisibility(View.GONE);
		liner_InvoiceNo.setVisibility(View.GONE);
		liner_InvoiceDate.setVisibility(View.GONE);
		liner_VendorGSTNo.setVisibility(View.GONE);
		liner_HSNNo.setVisibility(View.GONE);
		liner_GST.setVisibility(View.GONE);
		linear_allgstdetails.setVisibility(View.GONE);
	}

	
	/**
	 * Empties every GST input; GSTvalueSetUp would put 0.00 back into the rate and amount fields.
	 */
	public void ClearGSTValue() {
		txtCompanyGst.getText().clear();
		txtInvoiceNo.getText().clear();
		txtInvoiceDate.getText().clear();
		txtVendorGSTNo.getText().clear();
		txtHSNNo.getText().clear();
		txtGSTAmt.getText().clear();
		txtGSTRate.getText().clear();
		txtCGSTAmt.getText().clear();
		txtCGSTRate.getText().clear();
		txtSGST_UGSTAmt.getText().clear();
		txtSGST_CGSTRate.getText().clear();
		txtIGSTAmt.getText().clear();
		txtIGSTRate.getText().clear();
		txtCESSAmt.getText().clear();
		txtCESSRate.getText().clear();
	}

    /**
     * Handles the results returned from other screens (help lookups, date pickers and the
     * credit card adjustment screen) and updates the form fields accordingly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results count only with resultCode 1, the success code these screens use; other codes
        // and other request codes fall through and change nothing.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.e("requestCode",String.valueOf(requestCode));
            Log.e("resultCode",String.valueOf(resultCode));
            // Every help lookup shares 1001; Target tells which field the pick belongs to.
            if (requestCode == 1001 && resultCode == 1) {
                Log.e("onActivityResult1","====================");
                String strType =data.getStringExtra("Target");
                // Column meaning depends on the lookup: V_Col1 is usually the code or text shown,
                // later columns carry settings.
                HelpmasterData objData =(HelpmasterData) data.getSerializableExtra("HelpmasterData");

                switch (strType.toLowerCase().toString()){
                    // Cost centre: column 1 is the code shown.
                    case "costcenter":
                        txtCostCenter.setError(null);
                        txtCostCenter.setText(objData.getV_Col1().toString());
                        break;
                    case "subcategory": //Expense Category
                        // Column 1 is the sub-category code and column 2 its description; columns
                        // 3 to 11 and 14 are settings stored below and saved with the line.
                        txtExpDescription.setError(null);
                        txtExpSubCategory.setText(objData.getV_Col1().toString());
                        txtExpDescription.setText(objData.getV_Col2().toString());
                        /*Finance settings*/
                        V_LocationClassificationAppl = objData.getV_Col3().toLowerCase();
                        // Values are lower-cased, so later checks compare with y and n;
                        // V_TrvModeApp must still be numeric because it is parsed as an int.
                        V_TrvModeApp = objData.getV_Col4().toLowerCase();
                        V_TablelimitAmt = objData.getV_Col5().toLowerCase();
                        V_ShareAppl = objData.getV_Col6().toLowerCase();
                        hdnSharing_Actual = objData.getV_Col6().toLowerCase();
                        V_LimitApp = objData.getV_Col7().toLowerCase();
                        V_LimiRes = objData.getV_Col8().toLowerCase();
                        V_hdnScanAttached = objData.getV_Col9().toLowerCase();
                        V_hdnMobDoc=objData.getV_Col10().toLowerCase();
                        hdnPolicyApp=objData.getV_Col11().toLowerCase();
                        // GST applicability keeps its case; the checks on it ignore case.
                        V_hdnGSTappl = objData.getV_Col14().toString();
                        Log.i("V_hdnGSTappl", V_hdnGSTappl);
                        /*END Finance Settings*/
                        switch (V_VoucherType.toUpperCase().toString()){
                            // EMP needs a fresh limit for the new sub-category; FN_FetchLimitAmt
                            // returns early while no start date is set.
                            case "EMP":
                                FN_FetchLimitAmt();
                                break;

                            // EMPIF takes its purpose text and code straight from columns 12 and
                            // 13 and clears the purpose HSN value.
                            case "EMPIF":
                                txtExpPurpose.setText(objData.getV_Col12());
                                V_ExpPurposeShrtDesc = objData.getV_Col13();
                                V_PurposeHSNNo = "";

                                break;
                            // EMPTR rebuilds the layout from the new settings.
                            case "EMPTR":
                                // GST rows are shown when column 14 is Y; nothing here hides them
                                // for N.
                                if(V_hdnGSTappl.equalsIgnoreCase("Y")){
                                    liner_CompanyGst.setVisibility(View.VISIBLE);
                                    liner_InvoiceNo.setVisibility(View.VISIBLE);
                                    liner_InvoiceDate.setVisibility(View.VISIBLE);
                                    liner_VendorGSTNo.setVisibility(View.VISIBLE);
                                    liner_HSNNo.setVisibility(View.VISIBLE);
                                    linear_allgstlayout.setVisibility(View.VISIBLE);
                                    liner_VendorAddress.setVisibility(View.VISIBLE);
                                    liner_VendorName.setVisibility(View.VISIBLE);
                                }
                                // With sharing allowed the share spinner is shown and reset to NO
                                // and share-with is cleared; without a travel mode the limit is
                                // fetched straight away.
                                if(V_ShareAppl.toLowerCase().equals("y")){
                                    liner_Share.setVisibility(View.VISIBLE);
                                    liner_ShareWith.setVisibility(View.GONE);
                                    spnShare.setText("NO",false);
                                    spnShare.setEnabled(true);
                                    txtShareWith.setText("");

                                    // A non-numeric travel-mode flag throws here, and the catch
                                    // stops the rest of this branch.
                                    if(Integer.parseInt(V_TrvModeApp) == 0){
                                        FN_FetchLimitAmt();
                                    }

                                }
                                else {
                                    liner_Share.setVisibility(View.GONE);
                                    liner_ShareWith.setVisibility(View.GONE);
                                    spnShare.setText("NO",false);
                                    spnShare.setEnabled(false);
                                    txtShareWith.setText("");
                                    generalScreenMode.txt_enable_disable("d",txtShareWith);
                                }
                                // With location classification on, the to-city is cleared and
                                // enabled so that the next to-city pick sets the limit; until then
                                // the limit shows the table limit.
                                if(V_LocationClassificationAppl.toLowerCase().equals("y")){//Y Show ToCity And Limit
                                    liner_ToCity.setVisibility(View.VISIBLE);
                                    liner_LimitAmount.setVisibility(View.VISIBLE);

                                    txtToCity.setText("");
                                    generalScreenMode.txt_enable_disable("e",txtToCity);
                                    helpToCity.setEnabled(true);

                                    txtLimitAmount.setText(V_TablelimitAmt.toString());
                                    // Setting 0.00 runs the amount watcher, which blanks the field
                                    // for every type but EMPAD, so the user sees an empty amount.
                                    if (! _Tag.toUpperCase().equals("EXPENSEBUCKET")){
                                        txtamount.setText("0.00");
                                    }
                                    // Set after the amount so the zero stays: blanking the amount
                                    // has already copied an empty string into net payable.
                                    txtNetPayableAmt.setText("0.00");
                                }
                                else {
                                    liner_ToCity.setVisibility(View.GONE);
                                    liner_LimitAmount.setVisibility(View.GONE);
                                    txtToCity.setText("");
                                    generalScreenMode.txt_enable_disable("d",txtToCity);
                                    helpToCity.setEnabled(false);
                                    txtLimitAmount.setText(V_TablelimitAmt.toString());
                                    if (! _Tag.toUpperCase().equals("EXPENSEBUCKET")){
                                        txtamount.setText("0.00");
                                    }
                                    txtNetPayableAmt.setText("0.00");
                                }
                                // With a travel mode, the mode lookup opens and from-city, to-city
                                // and limit show; carrier and flight stay hidden until an
                                // outstation mode is picked.
                                if(Integer.parseInt(V_TrvModeApp) > 0){ //If Travel Mode show
                                    liner_TravelMode.setVisibility(View.VISIBLE);
                                    // Travel Type
                                    if(V_ShareAppl.toLowerCase().equals("y")){
                                        // The travel type row follows the share flag, not the
                                        // travel mode.
                                        liner_traveltype.setVisibility(View.VISIBLE);
                                        spnTravelType.setEnabled(true);
                                    }
                                    else {
                                        liner_traveltype.setVisibility(View.GONE);
                                        spnTravelType.setEnabled(false);
                                    }
                                    // Carrier Flight
                                    liner_Carrier.setVisibility(View.GONE);
                                    liner_FlightOrTrainNo.setVisibility(View.GONE);
                                    liner_FromCity.setVisibility(View.VISIBLE);
                                    liner_ToCity.setVisibility(View.VISIBLE);
                                    liner_LimitAmount.setVisibility(View.VISIBLE);

                                    // Travel mode text is locked; it can only be set through its
                                    // lookup.
                                    generalScreenMode.txt_enable_disable("d",txtTravelMode);
                                    helpTravelMode.setEnabled(true);
                                    txtTravelMode.setText("");
                                    txtCarrier.setText("");
                                    txtFlightOrTrainNo.setText("");
                                    generalScreenMode.txt_enable_disable("d",txtCarrier);
                                    helpCarrier.setEnabled(false);
                                    generalScreenMode.txt_enable_disable("d",txtFlightOrTrainNo);
                                    // Puts back the cities of the first line in the list, so a new
                                    // line starts with them.
                                    txtFromCity.setText(V_ExistingFromCity);
                                    txtToCity.setText(V_ExistingToCity);
                                    txtCompanyGst.setText(V_ExistingCompanyGST);

                                    helpFromCity.setEnabled(true);
                                    helpToCity.setEnabled(true);
                                    generalScreenMode.txt_enable_disable("e",txtFromCity);
                                    generalScreenMode.txt_enable_disable("e",txtToCity);
                                }
                                else {
                                    //Travel Mode show or Hide
                                    liner_TravelMode.setVisibility(View.GONE);
                                    // Without a travel mode the mode, carrier, flight and
                                    // from-city rows are hidden and cleared.
                                    liner_Carrier.setVisibility(View.GONE);
                                    liner_FlightOrTrainNo.setVisibility(View.GONE);

                                    //Travel Type
                                    if(V_ShareAppl.toLowerCase().equals("y")){
                                        liner_traveltype.setVisibility(View.VISIBLE);
                                        spnTravelType.setEnabled(true);
                                    }
                                    else {
                                        liner_traveltype.setVisibility(View.GONE);
                                        spnTravelType.setEnabled(false);
                                    }

                                    generalScreenMode.txt_enable_disable("d",txtTravelMode);
                                    helpTravelMode.setEnabled(false);
                                    txtTravelMode.setText("");
                                    txtCarrier.setText("");
                                    txtFlightOrTrainNo.setText("");
                                    generalScreenMode.txt_enable_disable("d",txtCarrier);
                                    helpCarrier.setEnabled(false);
                                    generalScreenMode.txt_enable_disable("d",txtFlightOrTrainNo);
                                    liner_FromCity.setVisibility(View.GONE);
                                    txtFromCity.setText("");
                                    helpFromCity.setEnabled(false);
                                    generalScreenMode.txt_enable_disable("d",txtFromCity);
                                    // To-city and limit hide only when classification is n; with y
                                    // they keep the state set above.
                                    if(V_LocationClassificationAppl.toLowerCase().equals("n")){//N Hide ToCity And Limit
                                        liner_ToCity.setVisibility(View.GONE);
                                        liner_LimitAmount.setVisibility(View.GONE);
                                        txtToCity.setText("");
                                        helpToCity.setEnabled(false);
                                        generalScreenMode.txt_enable_disable("d",txtToCity);
                                    }
                                }
                                // Purpose text and short code from columns 12 and 13; the purpose
                                // HSN is cleared so the HSN lookup is not filtered by an earlier
                                // purpose.
                                txtExpPurpose.setText(objData.getV_Col12());
                                V_ExpPurposeShrtDesc = objData.getV_Col13();

                                V_PurposeHSNNo = "";

                                break;
                        }

                        break;
                    case "exppurpose":
                        // Purpose pick: column 1 is the short code, column 2 the text, column 3
                        // the HSN value.
                        txtExpPurpose.setError(null);
                        V_ExpPurposeShrtDesc=objData.getV_Col1().toString();
                        txtExpPurpose.setText(objData.getV_Col2().toString());
                        V_PurposeHSNNo=objData.getV_Col3().toString();
                        Log.i("test V_PKId1", V_ExpPurposeShrtDesc);
                        Log.i("test V_PKId1", String.valueOf(txtExpPurpose ));
                        Log.i("test V_PKId1", V_PurposeHSNNo);

                        // Clears any HSN from an earlier purpose before deciding on GST.
                        txtHSNNo.setText("");
                        // An HSN value of 1000 from the purpose turns GST off: the HSN field is
                        // fixed at 1000, rates and amounts are zeroed and the GST rows hidden, so
                        // FN_TravelBooking_validation does not ask for them.
                        if(V_PurposeHSNNo.equalsIgnoreCase("1000")){
                            V_hdnGSTappl = "N";
                            txtHSNNo.setText("1000");

                            txtGSTAmt.setText("0.00");
                            txtGSTRate.setText("0.00");
                            txtCGSTRate.setText("0.00");
                            txtSGST_CGSTRate.setText("0.00");
                            txtCGSTAmt.setText("0.00");
                            txtSGST_UGSTAmt.setText("0.00");
                            txtIGSTRate.setText("0.00");
                            txtIGSTAmt.setText("0.00");
                            txtGSTRate.setText("0.00");
                            txtGSTAmt.setText("0.00");

                            liner_CompanyGst.setVisibility(View.GONE);
                            liner_InvoiceNo.setVisibility(View.GONE);
                            liner_InvoiceDate.setVisibility(View.GONE);
                            liner_VendorGSTNo.setVisibility(View.GONE);
                            liner_HSNNo.setVisibility(View.GONE);
                            linear_allgstlayout.setVisibility(View.GONE);
                            liner_VendorAddress.setVisibility(View.GONE);
                            liner_VendorName.setVisibility(View.GONE);
                        }
                        else
                        {
                            // Any other value turns GST on and shows the rows, which validation
                            // then requires.
                            V_hdnGSTappl = "Y";
                            liner_CompanyGst.setVisibility(View.VISIBLE);
                            liner_InvoiceNo.setVisibility(View.VISIBLE);
                            liner_InvoiceDate.setVisibility(View.VISIBLE);
                            liner_VendorGSTNo.setVisibility(View.VISIBLE);
                            liner_HSNNo.setVisibility(View.VISIBLE);
                            linear_allgstlayout.setVisibility(View.VISIBLE);
                            liner_VendorAddress.setVisibility(View.VISIBLE);
                            liner_VendorName.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "tocity":
                        // To-city pick: column 4 is the table limit and column 5 the actual limit.
                        txtToCity.setError(null);
                        V_TablelimitAmt=objData.getV_Col4().toString();
                        V_hdnActualLimAmt=objData.getV_Col5().toString();
                        // Which limit applies: sharing allowed, chosen YES and no travel mode uses
                        // the table limit; no travel mode otherwise uses the actual limit; with a
                        // travel mode only the city changes. With column 4 at 1500 and column 5 at
                        // 2000, sharing YES shows 1500 and sharing NO shows 2000, both through
                        // FN_DoubleToString.
                        if(V_ShareAppl.toUpperCase().equals("Y") && spnShare.getText().toString().toUpperCase().equals("YES") && Integer.parseInt(V_TrvModeApp) == 0) {
                            double V_FinalLimitAmt = 0;
                            V_FinalLimitAmt = Double.parseDouble(V_TablelimitAmt);
                            txtToCity.setText(objData.getV_Col1().toString());
                            txtLimitAmount.setText(generalScreenMode.FN_DoubleToString(V_FinalLimitAmt));

                            if(! _Tag.toUpperCase().equals("EXPENSEBUCKET")){
                                txtamount.setText("0.00");
                            }
                            // Net payable copies the amount text after the reset, which the
                            // watcher may already have blanked.
                            txtNetPayableAmt.setText(txtamount.getText().toString());
                        }
                        else if(Integer.parseInt(V_TrvModeApp) == 0) {
                            double V_FinalLimitAmt = 0;
                            V_FinalLimitAmt = Double.parseDouble(V_hdnActualLimAmt);
                            txtToCity.setText(objData.getV_Col1().toString());
                            txtLimitAmount.setText(generalScreenMode.FN_DoubleToString(V_FinalLimitAmt));

                            if(! _Tag.toUpperCase().equals("EXPENSEBUCKET")){
                                txtamount.setText("0.00");
                            }
                            txtNetPayableAmt.setText(txtamount.getText().toString());
                        }
                        else{
                            txtToCity.setText(objData.getV_Col1().toString());
                        }

                        break;
                    case "fromcity":
                        txtFromCity.setError(null);
                        txtFromCity.setText(objData.getV_Col1().toString());

                        break;
                    case "exptrvmode":
                        // Travel mode pick: column 1 is the mode, column 3 the limit text, column
                        // 5 the sequence, column 6 the conveyance type and column 7 the travel
                        // type.
                        txtTravelMode.setError(null);

                        txtTravelMode.setText(objData.getV_Col1().toString());
                        V_hdnTravelmaxDescr=objData.getV_Col3().toString();
                        V_TrvModeSequence=objData.getV_Col5().toString();
                        V_hdnConveyance=objData.getV_Col6().toString();
                        V_TrvType=objData.getV_Col7().toString();
                        Log.e("V_hdnConveyance",V_hdnConveyance);
                        // The limit shows column 3 as given, with no number formatting;
                        // hideShowDevation treats a non-numeric limit through the sequence rule.
                        txtLimitAmount.setText(V_hdnTravelmaxDescr.toString());


                        txtCarrier.setText("");
                        txtFlightOrTrainNo.setText("");
                        // An outstation mode shows travel type and carrier, and the flight or
                        // train number for every company code but one.
                        if(V_hdnConveyance.trim().toLowerCase().equals("outstation")){
                            liner_traveltype.setVisibility(View.VISIBLE);
                            liner_Carrier.setVisibility(View.VISIBLE);
                            if(!globalVariable.Get_Company().equalsIgnoreCase("NTS")) {
                                liner_FlightOrTrainNo.setVisibility(View.VISIBLE);
                            }
                                // V_TravelType defaults to D here while the spinner text is left
                                // as it was.
                                V_TravelType = "D";
                                spnTravelType.setEnabled(true);
                                helpCarrier.setEnabled(true);
                                generalScreenMode.txt_enable_disable("e", txtFlightOrTrainNo);


                        }else{
                            // Other modes hide and lock carrier, flight and travel type.
                            liner_traveltype.setVisibility(View.GONE);
                            liner_Carrier.setVisibility(View.GONE);
                            liner_FlightOrTrainNo.setVisibility(View.GONE);
                            spnTravelType.setEnabled(false);

                            helpCarrier.setEnabled(false);
                            generalScreenMode.txt_enable_disable("d",txtFlightOrTrainNo);
                        }

                        break;
                    case "expcarrier":

                        // Carrier pick: column 2 is the carrier name, column 1 fills the flight or
                        // train number, and column 3 is the carrier code saved with the line.
                        txtCarrier.setError(null);
                        txtCarrier.setText(objData.getV_Col2().toString());
                        txtFlightOrTrainNo.setText( objData.getV_Col1().toString());
                        V_CarrierCode=objData.getV_Col3().toString();

                        break;
                    case "productcode":
                        // Both the field and V_ProductCode are set; save reads V_ProductCode.
                        V_ProductCode=objData.getV_Col1().toString();
                        txtProductCode.setText(V_ProductCode);

                        break;
                    case "hsnnumber":
                        // The HSN pick sets the rate and computes GST here from the amount,
                        // without a service call.
                        txtHSNNo.setError(null);
                        txtHSNNo.setText(objData.getV_Col1().toString());

                        // Column 3 must parse as a number; V_HSNPK_ID from column 5 is saved with
                        // the line.
                        V_PKId1=Double.valueOf(objData.getV_Col3().toString());
                        V_HSNPK_ID=objData.getV_Col5().toString();
                        Log.i("V_PKId1", String.valueOf(V_PKId1));
                        // Total GST is the rate divided by 100 times the amount: rate 18 on an
                        // amount of 1000 gives 180.0. An empty amount throws here and the rest of
                        // this case is skipped.
                        Log.i("V_TotalGstAmt", String.valueOf(V_TotalGstAmt=V_PKId1/100*Double.parseDouble(txtamount.getText().toString())));
                        // Every rate and amount field goes to 0.00 first, so whichever of the two
                        // splits below is not used shows zero.
                        txtGSTAmt.setText("0.00");
                        txtGSTRate.setText("0.00");
                        txtCGSTRate.setText("0.00");
                        txtSGST_CGSTRate.setText("0.00");
                        txtCGSTAmt.setText("0.00");
                        txtSGST_UGSTAmt.setText("0.00");
                        txtIGSTRate.setText("0.00");
                        txtIGSTAmt.setText("0.00");
                        txtGSTRate.setText(String.valueOf(V_PKId1));
                        txtGSTAmt.setText(String.valueOf(V_TotalGstAmt));

                        // Same state code in both GST numbers: split into CGST and SGST, otherwise IGST
                        if(txtCompanyGst.getText().toString().substring(0,2).equals(txtVendorGSTNo.getText().toString().substring(0,2) )){
                            // Half the rate each: rate 18 on 1000 gives CGST and SGST rates of 9.0
                            // and amounts of 90.0 each. substring(0,2) needs both GST numbers to
                            // have at least two characters.
                            V_CGSTRate=(V_PKId1)/2;
                            V_SGSTRate=(V_PKId1)/2;
                            V_TotalCGSTAmt=(V_CGSTRate/100)*Double.parseDouble(txtamount.getText().toString());
                            V_TotalSGST_UGSTAmt=(V_SGSTRate/100)*Double.parseDouble(txtamount.getText().toString());
                            txtCGSTRate.setText(String.valueOf(V_CGSTRate));
                            txtSGST_CGSTRate.setText(String.valueOf(V_SGSTRate));
                            txtCGSTAmt.setText(String.valueOf(V_TotalCGSTAmt));
                            txtSGST_UGSTAmt.setText(String.valueOf(V_TotalSGST_UGSTAmt));

                        }
                        else
                        {
                            // Different states: the whole rate and amount go to IGST, such as 18.0
                            // and 180.0.
                            txtIGSTRate.setText(String.valueOf(V_PKId1));
                            txtIGSTAmt.setText(String.valueOf(V_TotalGstAmt));
                        }


                        break;
                    case "sharingwith":
                        // Sharing pick: the ids come back in the UserId extra, not in
                        // HelpmasterData.
                        txtShareWith.setError(null);
                        String V_UserId=data.getStringExtra("UserId");
                        txtShareWith.setText(V_UserId);
                        break;

                }
            }
            else if (requestCode == 4 && resultCode == 1){
                // Date picker result: the dateMode extra says which field, 1 start, 2 end, 3
                // invoice.
                Log.e("V_TablelimitAmt",V_TablelimitAmt);
                String date =data.getStringExtra("date").toString();
                Log.e("date",date);
                Log.e("V_SysDate",V_SysDate);

                // The system date is converted to the yyyymm pattern the EMP branches also use for
                // picked dates, so both sides of those comparisons share one format.
                String datesysdate =generalScreenMode.Get_DateFormat(V_SysDate.toString(),"dd/MM/yyyy","yyyymm");
                Log.e("datesysdate",datesysdate);
                Log.e("txtNoOfDays", String.valueOf(txtNoOfDays.getText().toString()));

                //1 = StartDate, 2 = EndDate, 3 = InvoiceDate

                int dateMode=data.getIntExtra("dateMode",0);
                switch (dateMode) {
                    // A new start date clears the end date and the limit, since both depend on it.
                    case 1:
                        Log.e("Selected date",date.toString());
                        txtStartDate.setError(null);

                        txtEndDate.setText("");
                        txtLimitAmount.setText("0.00");

                        // EMP stores the start in yyyymm form and copies it to the end date; a
                        // value later than the system date in that form is marked as an error.
                        if(V_VoucherType.toUpperCase().toString().equals("EMP")){
                            txtStartDate.setText(generalScreenMode.Get_DateFormat(date.toString(),"dd/MM/yyyy","yyyymm"));
                            txtEndDate.setText(generalScreenMode.Get_DateFormat(date.toString(),"dd/MM/yyyy","yyyymm"));
                            if ( dateValidator.IscompareDate(datesysdate, txtStartDate.getText().toString(), "Date","yyyymm")==1) {
                                txtStartDate.setError("Selected Month is greater Than Current Month...");
                                txtStartDate.requestFocus();
                            }

                        }
                        else if(V_VoucherType.toUpperCase().toString().equals("EMPTR")){
                            // An EMPTR start date must lie inside the tour dates; otherwise the
                            // error is marked and nothing else changes.
                            Log.e("Selected date EMPTR",date.toString());
                            txtStartDate.setText(date.toString());

                            if(dateValidator.IscompareDate( V_TourStartDate,txtStartDate.getText().toString(),"Date","dd/MM/yyyy")==-1){
                                txtStartDate.setError("Start Date is less than TourStart Date");
                                txtStartDate.requestFocus();
                            }
                            else if( dateValidator.IscompareDate( V_TourEndDate,txtStartDate.getText().toString(),"Date","dd/MM/yyyy")==1)
                            {//   Start date is greater than Tour end date
                                txtStartDate.setError("Start Date is greater than TourEnd Date");
                                txtStartDate.requestFocus();
                            }
                            else{

                                // A valid start sets the end to the same day, recounts the days
                                // and fetches the limit.
                                txtEndDate.setText(date.toString());

                                txtNoOfDays.setText( String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(),txtEndDate.getText().toString(), "dd/MM/yyyy") ));

                                FN_FetchLimitAmt();
                            }


                        }
                        break;
                    case 2:
                        txtEndDate.setError(null);
                        Log.e("Selected date",date.toString());

                        // EMP end date in yyyymm form; it is compared only when both dates are
                        // set, first against the start and then against the system date, and the
                        // limit is fetched only once a sub-category description exists.
                        if(V_VoucherType.toUpperCase().toString().equals("EMP")){
                            txtEndDate.setText(generalScreenMode.Get_DateFormat(date.toString(),"dd/MM/yyyy","yyyymm"));
                            if(generalScreenMode.isEmptytxt(txtStartDate)&&generalScreenMode.isEmptytxt(txtEndDate)){
                                if (dateValidator.IscompareDate(txtStartDate.getText().toString(), txtEndDate.getText().toString(),"Date","yyyymm")==-1) {
                                    txtEndDate.setError("EndDate is less Than StartDate...");
                                    txtEndDate.requestFocus();

                                }else if( dateValidator.IscompareDate( datesysdate,txtEndDate.getText().toString(),"Date","yyyymm")==1){
                                    txtEndDate.setError("EndDate is greater Than CurrentDate...");
                                    txtEndDate.requestFocus();
                                }
                                else
                                {
                                    if (generalScreenMode.isEmptytxt(txtExpDescription))
                                    {
                                        FN_FetchLimitAmt();
                                    }
                                }
                            }
                        }
                        else if(V_VoucherType.toUpperCase().toString().equals("EMPTR")){
                            // An EMPTR end date must not be before the start nor after the tour
                            // end.
                            txtEndDate.setText(date.toString());
                            txtEndDate.setError(null);
                            if( dateValidator.IscompareDate( txtStartDate.getText().toString(),txtEndDate.getText().toString(),"Date","dd/MM/yyyy")==-1 ){
                                //End date is less than Start Date
                                txtEndDate.setError("End Date is less than Start Date");
                                txtEndDate.requestFocus();

                            }
                            else if(dateValidator.IscompareDate( V_TourEndDate,txtEndDate.getText().toString(),"Date","dd/MM/yyyy")==1)
                            {  // End date is greater than Tour end date
                                txtEndDate.setError("End Date is greater than TourEnd Date");
                                txtEndDate.requestFocus();
                            }
                            else
                            {
                                txtNoOfDays.setText( String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(),txtEndDate.getText().toString(), "dd/MM/yyyy") ));
                                Log.e("V_LocationClassificatl",V_LocationClassificationAppl);
                                Log.e("V_TrvModeApp", String.valueOf(V_TrvModeApp) );
                                // Without a travel mode and with location classification Y, the
                                // limit is the per-day table limit times the days: 1500 for 3 days
                                // gives 4500.
                                if(Integer.parseInt(V_TrvModeApp) <= 0 && V_LocationClassificationAppl.toUpperCase().equals("Y"))
                                {
                                    double LimitData=0;
                                    LimitData=Double.parseDouble(V_TablelimitAmt)*Integer.parseInt( txtNoOfDays.getText().toString());
                                    txtLimitAmount.setText(generalScreenMode.FN_DoubleToString(LimitData));
                                    if(! _Tag.toUpperCase().equals("EXPENSEBUCKET")){
                                        txtamount.setText("0.00");
                                    }
                                }

                            }


                        }

                        break;

                    case 3:
                        Log.e("Selected date",date.toString());
                        txtInvoiceDate.setError(null);

                        // The invoice date is written only for EMPTR.
                        if(V_VoucherType.toUpperCase().toString().equals("EMPTR")){
                            Log.e("Selected date EMPTR",date.toString());
                            txtInvoiceDate.setText(date.toString());

                        }
                        break;
                }


            }
            else if (requestCode == 1003 && resultCode == 1){
                // Credit card adjustment result: the XML is kept for saving and the adjusted
                // amount is shown.
                V_creditCardAdjDataXMl =data.getStringExtra("creditCardAdjDataXMl");
                V_CalCurAdjustedAmt=data.getDoubleExtra("CalCurAdjustedAmt",0.00);
                Log.e("Step 1","=============================");
                txtCreditCardAdjAmt.setText(String.valueOf(V_CalCurAdjustedAmt));
                // Net payable is the amount minus the adjustment: 1000 and 250 give 750.0. A blank
                // amount throws and the catch below logs it.
                txtNetPayableAmt.setText( String.valueOf(Double.parseDouble(txtamount.getText().toString()) - V_CalCurAdjustedAmt))  ;
                Log.e("Step 2","=============================");
            }
        }
        catch (Exception ex){
            Log.e("Error onActivityResult",ex.toString());
        }
    }
    /**
     * Shows a message through GeneralScreenMode, anchored on viewforsnackbar.
     */
    public void FN_ErrorMesg(String ErrorMsg) {
        generalScreenMode.ShowErrorMesg(viewforsnackbar,ErrorMsg);
    }


    /**
     * Reads a result list by its size: 3 puts the vendor name at index 1 and address at index 2
     * into the form and clears the error; 2 shows index 1 as the error; 1 shows index 0. Index 0
     * is not shown in the first two cases, and any other size changes nothing.
     */
    public void FN_ErrorMesg1(ArrayList<String> errorMessages) {
        if (errorMessages.size() == 3) {
            txtVendorName.setText(errorMessages.get(1));
            txtVendorAddress.setText(errorMessages.get(2));
            liner_error.setVisibility(View.GONE);
            lbl_errormesg.setText("");
        } else if (errorMessages.size()==2)
        {
            liner_error.setVisibility(View.VISIBLE);
            lbl_errormesg.setText(errorMessages.get(1));

        }else if (errorMessages.size()==1)
        {
            liner_error.setVisibility(View.VISIBLE);
            lbl_errormesg.setText(errorMessages.get(0));
        }
    }

    /**
     * Binds every view, wires click, editor, focus and text listeners, sets up the three spinners
     * with their defaults, and for EMPTR fills the cities from the list. It must run before any
     * method that touches the views; an exception leaves later views unbound and is only logged.
     */
    public void FN_Controls() {
        try {
            liner_progress = (LinearLayout) findViewById(R.id.liner_progress);
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            liner_ExpSubCategory = (LinearLayout) findViewById(R.id.liner_ExpSubCategory);
            liner_ExpDescription = (LinearLayout) findViewById(R.id.liner_ExpDescription);
            liner_CostCenter = (LinearLayout) findViewById(R.id.liner_CostCenter);
            liner_ExpPurpose = (LinearLayout) findViewById(R.id.liner_ExpPurpose);
            liner_Share = (LinearLayout) findViewById(R.id.liner_Share);
            liner_ShareWith = (LinearLayout) findViewById(R.id.liner_ShareWith);
            liner_TravelMode = (LinearLayout) findViewById(R.id.liner_TravelMode);
            liner_traveltype = (LinearLayout) findViewById(R.id.liner_traveltype);
            liner_Carrier = (LinearLayout) findViewById(R.id.liner_Carrier);
            liner_FlightOrTrainNo = (LinearLayout) findViewById(R.id.liner_FlightOrTrainNo);
            liner_StartDate = (LinearLayout) findViewById(R.id.liner_StartDate);
            liner_EndDate = (LinearLayout) findViewById(R.id.liner_EndDate);
            liner_NoOfDays = (LinearLayout) findViewById(R.id.liner_NoOfDays);
            liner_FromCity = (LinearLayout) findViewById(R.id.liner_FromCity);
            liner_ToCity = (LinearLayout) findViewById(R.id.liner_ToCity);
            liner_LimitAmount = (LinearLayout) findViewById(R.id.liner_LimitAmount);
            liner_amount = (LinearLayout) findViewById(R.id.liner_Amount);
            liner_CreditCardAdjAmt = (LinearLayout) findViewById(R.id.liner_CreditCardAdjAmt);
            liner_NetPayableAmt = (LinearLayout) findViewById(R.id.liner_NetPayableAmt);
            liner_paidby = (LinearLayout) findViewById(R.id.liner_paidby);
            liner_Remarks = (LinearLayout) findViewById(R.id.liner_Remarks);
            liner_error = (LinearLayout) findViewById(R.id.liner_error);
            liner_ProductCode = (LinearLayout) findViewById(R.id.liner_ProductCode);
            liner_GrossAmount = (LinearLayout) findViewById(R.id.liner_GrossAmount);
            liner_DeductionAmount = (LinearLayout) findViewById(R.id.liner_DeductionAmount);
            liner_CompanyGst = (LinearLayout) findViewById(R.id.liner_CompanyGst);
            liner_InvoiceNo = (LinearLayout) findViewById(R.id.liner_InvoiceNo);
            liner_InvoiceDate = (LinearLayout) findViewById(R.id.liner_InvoiceDate);
            liner_VendorGSTNo = (LinearLayout) findViewById(R.id.liner_VendorGSTNo);
            liner_HSNNo = (LinearLayout) findViewById(R.id.liner_HSNNo);
            linear_allgstlayout = (LinearLayout) findViewById(R.id.linear_allgstlayout);
            liner_GST = (LinearLayout) findViewById(R.id.liner_GST);
            linear_allgstdetails = (LinearLayout) findViewById(R.id.linear_allgstdetails);
            liner_VendorAddress = (LinearLayout) findViewById(R.id.liner_VendorAddress);
            liner_VendorName = (LinearLayout) findViewById(R.id.liner_VendorName);
            liner_utilisedquantity = (LinearLayout) findViewById(R.id.liner_utilisedquantity);
            liner_rateperunit = (LinearLayout) findViewById(R.id.liner_rateperunit);
            liner_uom = (LinearLayout) findViewById(R.id.liner_uom);
            imgviewGSThideShow = (ImageView) findViewById(R.id.imgviewGSThideShow);
            // Starts on the increase icon, matching a collapsed GST block.
            imgviewGSThideShow.setBackgroundResource(R.drawable.ic_action_increasee);
            txtExpSubCategory = (EditText) findViewById(R.id.txtExpSubCategory);
            txtExpDescription = (EditText) findViewById(R.id.txtExpDescription);
            txtCostCenter = (EditText) findViewById(R.id.txtCostCenter);
            txtExpPurpose = (EditText) findViewById(R.id.txtExpPurpose);
            txtShareWith = (EditText) findViewById(R.id.txtShareWith);
            txtTravelMode = (EditText) findViewById(R.id.txtTravelMode);
            txtCarrier = (EditText) findViewById(R.id.txtCarrier);
            txtFlightOrTrainNo = (CrossIcon_EditText) findViewById(R.id.txtFlightOrTrainNo);
            txtStartDate = (EditText) findViewById(R.id.txtStartDate);
            txtEndDate = (EditText) findViewById(R.id.txtEndDate);
            txtCompanyGst = (EditText) findViewById(R.id.txtCompanyGst);
            txtInvoiceDate = (EditText) findViewById(R.id.txtInvoiceDate);
            txtHSNNo = (EditText) findViewById(R.id.txtHSNNo);
            txtGSTRate = (EditText) findViewById(R.id.txtGSTRate);
            txtGSTAmt = (EditText) findViewById(R.id.txtGSTAmt);
            txtIGSTRate = (EditText) findViewById(R.id.txtIGSTRate);
            txtIGSTAmt = (EditText) findViewById(R.id.txtIGSTAmt);
            txtCGSTRate = (EditText) findViewById(R.id.txtCGSTRate);
            txtCGSTAmt = (EditText) findViewById(R.id.txtCGSTAmt);
            txtSGST_CGSTRate = (EditText) findViewById(R.id.txtSGST_CGSTRate);
            txtSGST_UGSTAmt = (EditText) findViewById(R.id.txtSGST_UGSTAmt);
            txtCESSRate = (EditText) findViewById(R.id.txtCESSRate);
            txtCESSAmt = (EditText) findViewById(R.id.txtCESSAmt);
            txtNoOfDays = (EditText) findViewById(R.id.txtNoOfDays);
            txtFromCity = (CrossIcon_EditText) findViewById(R.id.txtFromCity);
            txtToCity = (CrossIcon_EditText) findViewById(R.id.txtToCity);
            txtLimitAmount = (EditText) findViewById(R.id.txtLimitAmount);
            txtamount = (CrossIcon_EditText) findViewById(R.id.txtamount);
            txtCreditCardAdjAmt = (EditText) findViewById(R.id.txtCreditCardAdjAmt);
            txtNetPayableAmt = (EditText) findViewById(R.id.txtNetPayableAmt);
            txtProductCode = (EditText) findViewById(R.id.txtProductCode);
            txtRemarks = (CrossIcon_EditText) findViewById(R.id.txtRemarks);

            txtutilisedquantity = (CrossIcon_EditText) findViewById(R.id.txtutilisedquantity);
            txtrateperunit = (CrossIcon_EditText) findViewById(R.id.txtrateperunit);
            txtVendorName = (CrossIcon_EditText) findViewById(R.id.txtVendorName);
            txtVendorAddress = (CrossIcon_EditText) findViewById(R.id.txtVendorAddress);
            txtuom = (EditText) findViewById(R.id.txtuom);

            txtInvoiceNo = (CrossIcon_EditText) findViewById(R.id.txtInvoiceNo);
            txtVendorGSTNo = (CrossIcon_EditText) findViewById(R.id.txtVendorGSTNo);
            txtGrossAmount = (CrossIcon_EditText) findViewById(R.id.txtGrossAmount);
            txtDeductionAmount = (CrossIcon_EditText) findViewById(R.id.txtDeductionAmount);
            lbl_errormesg = (TextView) findViewById(R.id.lbl_errormesg);
            lblStartDate = (TextView) findViewById(R.id.lblStartDate);
            spnShare = (BetterSpinner) findViewById(R.id.spnShare);
            spnpaidby = (BetterSpinner) findViewById(R.id.spnpaidby);
            spnTravelType = (BetterSpinner) findViewById(R.id.spnTravelType);
            helpCompanyGst = (ImageButton) findViewById(R.id.helpCompanyGst);
            helpInvoiceDate = (ImageButton) findViewById(R.id.helpInvoiceDate);
            helpVendorGSTNo = (Button) findViewById(R.id.helpVendorGSTNo);
            helpHSNNo = (ImageButton) findViewById(R.id.helpHSNNo);
            helpExpSubCategory = (ImageButton) findViewById(R.id.helpExpSubCategory);
            helpExpDescription = (ImageButton) findViewById(R.id.helpExpDescription);
            helpCostCenter = (ImageButton) findViewById(R.id.helpCostCenter);
            helpExpPurpose = (ImageButton) findViewById(R.id.helpExpPurpose);
            helpShareWith = (ImageButton) findViewById(R.id.helpShareWith);
            helpTravelMode = (ImageButton) findViewById(R.id.helpTravelMode);
            helpCarrier = (ImageButton) findViewById(R.id.helpCarrier);
            helpFromCity = (ImageButton) findViewById(R.id.helpFromCity);
            helpToCity = (ImageButton) findViewById(R.id.helpToCity);
            helpCreditCardAdjAmt = (ImageButton) findViewById(R.id.helpCreditCardAdjAmt);
            helpstartdate = (ImageButton) findViewById(R.id.helpstartdate);
            helpenddate = (ImageButton) findViewById(R.id.helpenddate);
            helpProductCode = (ImageButton) findViewById(R.id.helpProductCode);
            // These buttons route through onClick, which switches on the view id.
            helpExpSubCategory.setOnClickListener(this);
            helpExpDescription.setOnClickListener(this);
            helpCostCenter.setOnClickListener(this);
            helpExpPurpose.setOnClickListener(this);
            helpCompanyGst.setOnClickListener(this);
            helpShareWith.setOnClickListener(this);
            helpTravelMode.setOnClickListener(this);
            helpCarrier.setOnClickListener(this);
            helpFromCity.setOnClickListener(this);
            helpToCity.setOnClickListener(this);
            helpCreditCardAdjAmt.setOnClickListener(this);
            helpstartdate.setOnClickListener(this);
            helpenddate.setOnClickListener(this);
            helpInvoiceDate.setOnClickListener(this);
            helpVendorGSTNo.setOnClickListener(this);
            helpHSNNo.setOnClickListener(this);
            helpProductCode.setOnClickListener(this);
            btnsave = (Button) findViewById(R.id.btnsave);
            btndel = (Button) findViewById(R.id.btndel);
            btncancel = (Button) findViewById(R.id.btncancel);
            btndeviation = (Button) findViewById(R.id.btndeviation);
            // P_Act is read in onCreate before this runs: Save is visible only when a PAction
            // extra was given.
            if (!P_Act.equalsIgnoreCase("")) {
                btnsave.setVisibility(View.VISIBLE);
            } else {
                btnsave.setVisibility(View.GONE);
            }
            btnsave.setOnClickListener(this);
            btndel.setOnClickListener(this);
            btncancel.setOnClickListener(this);
            imgviewGSThideShow.setOnClickListener(this);
            // Remarks, carrier and both cities become multi-line, scrolling text.
            FN_textForMultiline(txtRemarks);
            FN_textForMultiline(txtCarrier);
            FN_textForMultiline(txtFromCity);
            FN_textForMultiline(txtToCity);
            // A TextView keeps one editor-action listener; listeners set later in this method
            // replace these for the same views, and returning false leaves the default IME
            // handling in place.
            txtToCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtFromCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtRemarks.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtFlightOrTrainNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtamount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            // setFilters replaces whatever filters the remarks field had with this single one.
            txtRemarks.setFilters(new InputFilter[]{filter});
            // On a done, next or search action with unit LITERS, the amount is filled from
            // quantity times rate, or the rate from amount divided by quantity when the rate is
            // empty: 20 litres at 95.5 gives 1910.0. Unlike the rate and amount listeners it does
            // not check the voucher type, and returning false lets the IME go on to its default
            // step.
            txtutilisedquantity.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {

                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_NEXT) {
                        // Only litre-based expenses have linked quantity, rate and amount.
                        if (txtuom.getText().toString().toUpperCase().equals("LITERS")) {

                            // For litres, fill in the missing one of quantity, rate and amount
                            if (txtutilisedquantity.getText().length() > 0 && txtrateperunit.getText().length() > 0) {
                                double Stock_Qty = Double.parseDouble(txtutilisedquantity.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtrateperunit.getText().toString());
                                String total = String.valueOf(Stock_Qty * Stock_Qty1);
                                txtamount.setText(total);


                            } else if (txtutilisedquantity.getText().length() > 0 && txtamount.getText().length() > 0 && txtrateperunit.getText().length() == 0) {
                                // Rate is amount divided by quantity: 1910 and 20 give 95.5.
                                double Stock_Qty = Double.parseDouble(txtutilisedquantity.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtamount.getText().toString());
                                String total = String.valueOf(Stock_Qty1 / Stock_Qty);
                                txtrateperunit.setText(total);
                            }
                        }
                        return false;

                    } else {
                        return false;
                    }
                }
            });
            // Rate action for EMP in litres: an empty amount is computed as quantity times rate,
            // an empty quantity as amount divided by rate, and with all three filled the amount is
            // recomputed from quantity times rate.
            txtrateperunit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {

                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_NEXT) {
                        if (V_VoucherType.toString().toUpperCase().equals("EMP") && txtuom.getText().toString().toUpperCase().equals("LITERS")) {

                            if (txtutilisedquantity.getText().length() > 0 && txtrateperunit.getText().length() > 0 && txtamount.getText().length() == 0) {
                                double Stock_Qty = Double.parseDouble(txtutilisedquantity.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtrateperunit.getText().toString());
                                String total = String.valueOf(Stock_Qty * Stock_Qty1);
                                txtamount.setText(total);


                            } else if (txtrateperunit.getText().length() > 0 && txtamount.getText().length() > 0 && txtutilisedquantity.getText().length() == 0) {
                                // Quantity is amount divided by rate: 1910 and 95.5 give 20.0.
                                double Stock_Qty = Double.parseDouble(txtrateperunit.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtamount.getText().toString());
                                String total = String.valueOf(Stock_Qty1 / Stock_Qty);
                                txtutilisedquantity.setText(total);
                            } else if (txtutilisedquantity.getText().length() > 0 && txtrateperunit.getText().length() > 0 && txtamount.getText().length() > 0) {
                                // All three filled: the amount is the one recomputed here, so a
                                // typed amount is overwritten.
                                double Stock_Qty = Double.parseDouble(txtutilisedquantity.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtrateperunit.getText().toString());
                                String total = String.valueOf(Stock_Qty * Stock_Qty1);
                                txtamount.setText(total);
                            }
                        }
                        return false;

                    } else {
                        return false;
                    }
                }
            });

            // Each of these focus listeners recomputes a litre field from the other two when it
            // gains focus: entering quantity with rate 95.5 and amount 1910 sets it to 20.0,
            // replacing what was there.
            txtutilisedquantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasfocus) {
                    Log.e("FocusChangeListener","txtutilisedquantity");
                    if (hasfocus) {
                        if (txtuom.getText().toString().toUpperCase().equals("LITERS")&& txtrateperunit.getText().length()>0&&txtamount.getText().length()>0)
                        {double Stock_Qty1 = Double.parseDouble(txtrateperunit.getText().toString());
                            double Stock_Qty2 = Double.parseDouble(txtamount.getText().toString());
                            String total = String.valueOf(Stock_Qty2 / Stock_Qty1);
                            txtutilisedquantity.setText(total);
                        }
                    }

                }
            });


            // Entering the rate with quantity 20 and amount 1910 sets it to 95.5.
            txtrateperunit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasfocus) {
                    Log.e("FocusChangeListener","txtrateperunit");
                    if (hasfocus) {
                        if (txtuom.getText().toString().toUpperCase().equals("LITERS")&& txtutilisedquantity.getText().length()>0&&txtamount.getText().length()>0)
                        {double Stock_Qty1 = Double.parseDouble(txtutilisedquantity.getText().toString());
                            double Stock_Qty2 = Double.parseDouble(txtamount.getText().toString());
                            String total = String.valueOf(Stock_Qty2 / Stock_Qty1);
                            txtrateperunit.setText(total);
                        }

                    }
                }
            });


            // Entering the amount with quantity 20 and rate 95.5 sets it to 1910.0.
            txtamount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasfocus) {
                    Log.e("FocusChangeListener","txtamount");
                    if (hasfocus) {
                        if (txtuom.getText().toString().toUpperCase().equals("LITERS")&& txtutilisedquantity.getText().length()>0&&txtrateperunit.getText().length()>0)
                        {double Stock_Qty1 = Double.parseDouble(txtutilisedquantity.getText().toString());
                            double Stock_Qty2 = Double.parseDouble(txtrateperunit.getText().toString());
                            String total = String.valueOf(Stock_Qty1 * Stock_Qty2);
                            txtamount.setText(total);
                        }

                    }
                }
            });
            // Replaces the plain amount listener set earlier. For EMP in litres it fills the
            // quantity or the rate from the amount; with all three filled the rate is recomputed
            // as amount divided by quantity, so here the amount is kept, unlike in the rate
            // action.
            txtamount.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_NEXT) {

                        Log.e("onEditorAction","onEditorAction");
                        if (V_VoucherType.toString().toUpperCase().equals("EMP") &&txtuom.getText().toString().toUpperCase().equals("LITERS")) {

                             if(txtrateperunit.getText().length()>0&&txtamount.getText().length()>0&&txtutilisedquantity.getText().length()==0)
                            {

                                double Stock_Qty = Double.parseDouble(txtrateperunit.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtamount.getText().toString());
                                String total = String.valueOf(Stock_Qty1 / Stock_Qty);
                                txtutilisedquantity.setText(total);
                            }
                            else if (txtutilisedquantity.getText().length() > 0 && txtamount.getText().length() > 0 && txtrateperunit.getText().length() == 0) {
                                double Stock_Qty = Double.parseDouble(txtutilisedquantity.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtamount.getText().toString());
                                String total = String.valueOf(Stock_Qty1 / Stock_Qty);
                                txtrateperunit.setText(total);
                            }
                            else if ( txtutilisedquantity.getText().length() > 0 && txtamount.getText().length() > 0 && txtrateperunit.getText().length() > 0) {
                                double Stock_Qty = Double.parseDouble(txtutilisedquantity.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtamount.getText().toString());
                                String total = String.valueOf(Stock_Qty1 / Stock_Qty);
                                txtrateperunit.setText(total);
                            }
                        }
                        return false;

                    }
                      else {
                        return false;
                    }
                }
            });

            // For every voucher type except EMPAD, an amount of 0.00 or 0 is blanked and any other
            // text is copied to net payable, so every amount edit overwrites net payable,
            // including a credit card adjustment subtracted earlier.
            txtamount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!V_VoucherType.toString().toUpperCase().equals("EMPAD")) {
                        // setText inside afterTextChanged runs this watcher again with empty text,
                        // which then copies the empty text to net payable.
                        if (txtamount.getText().toString().equals("0.00"))
                            txtamount.setText("");
                        else if (txtamount.getText().toString().equals("0"))
                            txtamount.setText("");
                        else txtNetPayableAmt.setText(txtamount.getText().toString());
                    }
                }
            });
            txtVendorGSTNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Marks vendor GST numbers shorter than 15 characters, the length of a GSTIN.
                    if (s.length() < 15) {
                        txtVendorGSTNo.setError("Length is too short");
                    }
                }
            });
            // These replace the earlier pass-through listeners on the same views with identical
            // ones.
            txtToCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtFromCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtRemarks.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtFlightOrTrainNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            // Items are added each time FN_Controls runs; it runs once, from onCreate.
            list_share.add("YES");
            list_share.add("NO");
            list_paidbycompny.add("YES");
            list_paidbycompny.add("NO");

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list_share);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnShare.setAdapter(dataAdapter);

            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list_paidbycompny);
            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnpaidby.setAdapter(dataAdapter1);

            // Only a user pick runs this listener; it maps YES to Y and NO to N in
            // V_PaidbyCompany.
            spnpaidby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    spnpaidby.setError(null);

                    switch (spnpaidby.getText().toString().toUpperCase()) {

                        case "YES":
                            V_PaidbyCompany = "Y";
                            break;

                        case "NO":
                            V_PaidbyCompany = "N";
                            break;

                    }


                }
            });
            // Shown as NO; setting the text runs no item-click listener, so V_PaidbyCompany keeps
            // its current value.
            spnpaidby.setText("NO", false);

            // Either choice clears the to-city and limit, because the to-city pick sets the limit
            // differently when sharing is YES.
            spnShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    spnShare.setError(null);

                    switch (spnShare.getText().toString().toUpperCase()) {

                        case "YES":
                            // YES shows the share-with row and enables its lookup.
                            liner_ShareWith.setVisibility(View.VISIBLE);
                            V_ShareValue = "Y";
                            helpShareWith.setEnabled(true);
                            txtToCity.getText().clear();
                            txtLimitAmount.setText("0.00");
                            break;

                        case "NO":
                            // NO hides the row and clears the chosen ids.
                            liner_ShareWith.setVisibility(View.GONE);
                            V_ShareValue = "N";
                            txtShareWith.setText("");
                            txtToCity.getText().clear();
                            txtLimitAmount.setText("0.00");
                            break;

                    }


                }
            });
            // Starts on YES without changing V_ShareValue.
            spnShare.setText("YES", false);

            list_TravelType.add("Domestic");
            list_TravelType.add("International");

            ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list_TravelType);
            dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnTravelType.setAdapter(dataAdapter2);

            spnTravelType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                    switch (spnTravelType.getText().toString().toUpperCase()) {

                        case "DOMESTIC":
                            V_TravelType = "D";
                            break;

                        case "INTERNATIONAL":
                            V_TravelType = "I";
                            break;

                    }


                }
            });
            // Shows Domestic; V_TravelType is set only by a pick, an outstation mode or
            // FN_LoadData.
            spnTravelType.setText(list_TravelType.get(0).toString());

            // For EMPTR the first line's purpose code and cities become defaults. On an empty list
            // get(0) throws, which the catch logs; nothing else in this method follows.
            if (expensesDataArrayList != null && V_VoucherType.equalsIgnoreCase("EMPTR")) {
                V_ExpPurposeShrtDesc = expensesDataArrayList.get(0).getV_ExpPurpose();
                V_ExistingToCity = expensesDataArrayList.get(0).getV_ToCity();
                V_ExistingFromCity = expensesDataArrayList.get(0).getV_FromCity();
                txtToCity.setText(V_ExistingToCity);
                txtFromCity.setText(V_ExistingFromCity);
            }
        } catch (Exception e) {
            Log.e("Error FN_Controls", e.toString());
        }
    }
    /**
     * Turns a single-line field into a scrolling multi-line one; IME_FLAG_NO_ENTER_ACTION keeps
     * Enter as a newline instead of an IME action.
     */
    public void FN_textForMultiline(EditText txt) {
        txt.setSingleLine(false);
        txt.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        txt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        txt.setVerticalScrollBarEnabled(true);
        txt.setMovementMethod(ScrollingMovementMethod.getInstance());
        txt.setScrollBarStyle(ScrollView.SCROLLBARS_INSIDE_INSET);
    }
    /**
     * Sets visibility and editability from voucher type, mode and action. screenMode and id are
     * the mode and action passed from onCreate, while some checks read V_Mode and V_Action
     * directly. It runs after FN_LoadData so its choices override the load's.
     */
    public void FN_Enable_Disable_Cntr(String screenMode, String id) {
        try {
            // Sub-category, purpose, days and dates are locked in every mode; they change only
            // through lookups, pickers and computations.
            generalScreenMode.txt_enable_disable("d", txtExpSubCategory);
            generalScreenMode.txt_enable_disable("d", txtExpPurpose);
            generalScreenMode.txt_enable_disable("d", txtNoOfDays);
            generalScreenMode.txt_enable_disable("d", txtStartDate);
            generalScreenMode.txt_enable_disable("d", txtEndDate);
            // This switch sets the layout per voucher type; the block after it sets editability
            // per mode.
            switch (V_VoucherType.toUpperCase().toString()) {
                // EMP has no GST fields.
                case "EMP":
                    HideGSTField();
                    // Mode VIEW, matched in capitals: with the deduction company the gross and
                    // deduction amounts are shown read-only.
                    if (V_Mode.equals("VIEW")) {
                        if (V_Company.toUpperCase().toString().equals(V_DeductionCompany)){
                            liner_GrossAmount.setVisibility(View.VISIBLE);
                            liner_DeductionAmount.setVisibility(View.VISIBLE);
                            generalScreenMode.txt_enable_disable("d", txtGrossAmount);
                            generalScreenMode.txt_enable_disable("d", txtDeductionAmount);
                            txtDeductionAmount.hideCrossIcon();
                            txtGrossAmount.hideCrossIcon();
                        }
                    }
                    // Action view, matched in lower case: with the deduction company the deduction
                    // becomes editable and leaving it recomputes the amount as gross minus
                    // deduction; Save is enabled while Cancel and Delete are not. Other companies
                    // get every action button disabled.
                    if (V_Action.equals("view")) {
                        if (V_Company.toUpperCase().toString().equals(V_DeductionCompany)) {

                            generalScreenMode.txt_enable_disable("d", txtGrossAmount);
                            generalScreenMode.txt_enable_disable("e", txtDeductionAmount);
                            txtGrossAmount.hideCrossIcon();
                            txtDeductionAmount.hideCrossIcon();
                            txtDeductionAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if(!hasFocus){
                                        FN_CalculateAmount();
                                    }
                                }
                            });

                            liner_GrossAmount.setVisibility(View.VISIBLE);
                            liner_DeductionAmount.setVisibility(View.VISIBLE);

                            btnsave.setClickable(true);
                            btnsave.setEnabled(true);
                            btncancel.setEnabled(false);
                            btndel.setEnabled(false);
                        }
                        else{

                            generalScreenMode.txt_enable_disable("d", txtGrossAmount);
                            generalScreenMode.txt_enable_disable("d", txtDeductionAmount);

                            liner_GrossAmount.setVisibility(View.GONE);
                            liner_DeductionAmount.setVisibility(View.GONE);
                            btnsave.setClickable(false);
                            btnsave.setEnabled(false);
                            btncancel.setEnabled(false);
                            btndel.setEnabled(false);
                        }
                    }
                    liner_ExpPurpose.setVisibility(View.GONE);
                    liner_EndDate.setVisibility(View.VISIBLE);
                    liner_Share.setVisibility(View.GONE);
                    liner_ShareWith.setVisibility(View.GONE);
                    liner_TravelMode.setVisibility(View.GONE);
                    liner_traveltype.setVisibility(View.GONE);
                    liner_Carrier.setVisibility(View.GONE);
                    liner_FlightOrTrainNo.setVisibility(View.GONE);
                    liner_NoOfDays.setVisibility(View.GONE);
                    liner_FromCity.setVisibility(View.GONE);
                    liner_ToCity.setVisibility(View.GONE);
                    liner_NetPayableAmt.setVisibility(View.GONE);
                    liner_LimitAmount.setVisibility(View.VISIBLE);
                    // quantity and rate fields only apply to expenses measured in liters
                    if (expensesData != null && expensesData.getV_UOM().toString().toUpperCase().equals("LITERS")) {
                        liner_utilisedquantity.setVisibility(View.VISIBLE);
                        liner_rateperunit.setVisibility(View.VISIBLE);
                        liner_uom.setVisibility(View.VISIBLE);
                        // Quantity and rate are locked in VIEW and CANCEL modes.
                        if (V_Mode.toUpperCase().equals("VIEW") || V_Mode.toUpperCase().equals("CANCEL")) {
                            generalScreenMode.txt_enable_disable("d", txtutilisedquantity);
                            generalScreenMode.txt_enable_disable("d", txtrateperunit);
                        }
                    } else {
                        liner_utilisedquantity.setVisibility(View.GONE);
                        liner_rateperunit.setVisibility(View.GONE);
                        liner_uom.setVisibility(View.GONE);
                    }
                    break;
                case "EMPTR":
                    // The product code row shows when the session's product-code flag is Y.
                    if(globalVariable.getHdnProductcodeAppl().toUpperCase().equals("Y")) {
                        liner_ProductCode.setVisibility(View.VISIBLE);
                    }
                    if (V_Mode.equals("VIEW")){
                        if (V_Company.toUpperCase().toString().equals(V_DeductionCompany)) {
                            liner_GrossAmount.setVisibility(View.VISIBLE);
                            liner_DeductionAmount.setVisibility(View.VISIBLE);
                            generalScreenMode.txt_enable_disable("d", txtGrossAmount);
                            generalScreenMode.txt_enable_disable("d", txtDeductionAmount);
                            txtDeductionAmount.hideCrossIcon();
                            txtGrossAmount.hideCrossIcon();
                        }
                    }
                    // Same deduction handling as EMP, but Cancel stays enabled here.
                    if (V_Action.equals("view")) {
                        if (V_Company.toUpperCase().toString().equals(V_DeductionCompany)) {

                            generalScreenMode.txt_enable_disable("d", txtGrossAmount);
                            generalScreenMode.txt_enable_disable("e", txtDeductionAmount);
                            txtGrossAmount.hideCrossIcon();
                            txtDeductionAmount.hideCrossIcon();
                            txtDeductionAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if(!hasFocus){
                                        FN_CalculateAmount();
                                    }
                                }
                            });
                            liner_GrossAmount.setVisibility(View.VISIBLE);
                            liner_DeductionAmount.setVisibility(View.VISIBLE);
                            btnsave.setClickable(true);
                            btnsave.setEnabled(true);
                            btncancel.setEnabled(true);
                            btncancel.setClickable(true);
                        }
                        else{

                            generalScreenMode.txt_enable_disable("d", txtGrossAmount);
                            generalScreenMode.txt_enable_disable("d", txtDeductionAmount);
                            liner_GrossAmount.setVisibility(View.GONE);
                            liner_DeductionAmount.setVisibility(View.GONE);
                            btnsave.setClickable(false);
                            btnsave.setEnabled(false);
                        }
                    }
                    // EMPTR starts with travel mode, carrier and flight hidden; cities, cost
                    // centre, share-with and carrier are locked and filled through lookups.
                    liner_TravelMode.setVisibility(View.GONE);
                    liner_traveltype.setVisibility(View.GONE);
                    liner_Carrier.setVisibility(View.GONE);
                    liner_FlightOrTrainNo.setVisibility(View.GONE);
                    liner_FromCity.setVisibility(View.VISIBLE);
                    liner_ToCity.setVisibility(View.VISIBLE);
                    liner_NetPayableAmt.setVisibility(View.GONE);
                    generalScreenMode.txt_enable_disable("d", txtTravelMode);
                    generalScreenMode.txt_enable_disable("d", txtShareWith);
                    spnTravelType.setEnabled(false);
                    generalScreenMode.txt_enable_disable("d", txtCarrier);
                    generalScreenMode.txt_enable_disable("d", txtFlightOrTrainNo);
                    helpCarrier.setEnabled(false);
                    generalScreenMode.txt_enable_disable("d", txtToCity);
                    generalScreenMode.txt_enable_disable("d", txtFromCity);
                    generalScreenMode.txt_enable_disable("d", txtCostCenter);
                    Log.e("V_TrvModeApp", V_TrvModeApp);
                    // The travel mode lookup is usable only when the stored flag is above 0.
                    if (Integer.parseInt(V_TrvModeApp) > 0) {
                        helpTravelMode.setEnabled(true);
                    } else {
                        helpTravelMode.setEnabled(false);
                    }
                    break;
                // EMPAD and EMPIF show the description and amount; GST, travel, date, city and
                // limit rows are hidden.
                case "EMPAD":
                    HideGSTField();
                    liner_ExpDescription.setVisibility(View.VISIBLE);
                    liner_Share.setVisibility(View.GONE);
                    liner_ShareWith.setVisibility(View.GONE);
                    liner_TravelMode.setVisibility(View.GONE);
                    liner_traveltype.setVisibility(View.GONE);
                    liner_Carrier.setVisibility(View.GONE);
                    liner_FlightOrTrainNo.setVisibility(View.GONE);
                    liner_StartDate.setVisibility(View.GONE);
                    liner_EndDate.setVisibility(View.GONE);
                    liner_NoOfDays.setVisibility(View.GONE);
                    liner_FromCity.setVisibility(View.GONE);
                    liner_ToCity.setVisibility(View.GONE);
                    liner_LimitAmount.setVisibility(View.GONE);
                    liner_CreditCardAdjAmt.setVisibility(View.GONE);
                    liner_NetPayableAmt.setVisibility(View.GONE);
                    if(globalVariable.getHdnProductcodeAppl().toUpperCase().equals("Y")) {
                        liner_ProductCode.setVisibility(View.VISIBLE);
                    }
                    break;
                case "EMPIF":
                    HideGSTField();
                    liner_ExpDescription.setVisibility(View.VISIBLE);
                    liner_Share.setVisibility(View.GONE);
                    liner_ShareWith.setVisibility(View.GONE);
                    liner_TravelMode.setVisibility(View.GONE);
                    liner_traveltype.setVisibility(View.GONE);
                    liner_Carrier.setVisibility(View.GONE);
                    liner_FlightOrTrainNo.setVisibility(View.GONE);
                    liner_StartDate.setVisibility(View.GONE);
                    liner_EndDate.setVisibility(View.GONE);
                    liner_NoOfDays.setVisibility(View.GONE);
                    liner_FromCity.setVisibility(View.GONE);
                    liner_ToCity.setVisibility(View.GONE);
                    liner_LimitAmount.setVisibility(View.GONE);
                    liner_CreditCardAdjAmt.setVisibility(View.GONE);
                    liner_NetPayableAmt.setVisibility(View.GONE);
                    break;
            }
            // Add and modify modes: a new line (action null) only disables Delete; an existing
            // line gets its rows shown from its stored flags.
            if (screenMode.toLowerCase().toLowerCase().equals("add") || screenMode.toLowerCase().toLowerCase().equals("modify")) {
                if (id.toLowerCase().toString().equals("null")) {
                    btndel.setEnabled(false);
                    // EMPAD keeps its description lookup and vendor GST button enabled.
                    if (V_VoucherType.toUpperCase().equals("EMPAD")) {
                        helpExpDescription.setEnabled(true);
                        helpVendorGSTNo.setEnabled(true);
                        generalScreenMode.txt_enable_disable("d", txtExpSubCategory);
                    }
                } else {
                    helpExpDescription.setEnabled(true);
                    helpVendorGSTNo.setEnabled(true);

                    // The stored location classification decides the to-city and limit rows.
                    V_LocationClassificationAppl = expensesData.getV_LocationClassificationAppl();
                    if (expensesData.getV_LocationClassificationAppl().toLowerCase().equals("y")) {
                        liner_ToCity.setVisibility(View.VISIBLE);
                        generalScreenMode.txt_enable_disable("e", txtToCity);
                        helpToCity.setEnabled(true);
                        liner_LimitAmount.setVisibility(View.VISIBLE);
                    }
                    else {
                        liner_ToCity.setVisibility(View.GONE);
                        generalScreenMode.txt_enable_disable("d", txtToCity);
                        helpToCity.setEnabled(false);
                        liner_LimitAmount.setVisibility(View.GONE);
                    }

                    // The stored travel-mode flag decides travel mode and from-city; to-city and
                    // limit hide only when classification is n.
                    if (Integer.parseInt(expensesData.getV_TrvModeApp()) > 0) {
                        liner_TravelMode.setVisibility(View.VISIBLE);
                        liner_FromCity.setVisibility(View.VISIBLE);
                        liner_ToCity.setVisibility(View.VISIBLE);
                        liner_LimitAmount.setVisibility(View.VISIBLE);
                        generalScreenMode.txt_enable_disable("d", txtTravelMode);
                        helpTravelMode.setEnabled(true);
                        generalScreenMode.txt_enable_disable("e", txtFromCity);
                        generalScreenMode.txt_enable_disable("e", txtToCity);
                        helpFromCity.setEnabled(true);
                        helpToCity.setEnabled(true);

                    } else {
                        liner_TravelMode.setVisibility(View.GONE);
                        liner_FromCity.setVisibility(View.GONE);
                        generalScreenMode.txt_enable_disable("d", txtTravelMode);
                        helpTravelMode.setEnabled(false);
                        generalScreenMode.txt_enable_disable("d", txtFromCity);
                        helpFromCity.setEnabled(false);
                        if (V_LocationClassificationAppl.toLowerCase().equals("n")) {
                            liner_ToCity.setVisibility(View.GONE);
                            liner_LimitAmount.setVisibility(View.GONE);
                            generalScreenMode.txt_enable_disable("d", txtToCity);
                            helpToCity.setEnabled(false);
                        }
                    }
                    //conveyance checking visible
                    V_hdnConveyance = expensesData.getV_hdnConveyance();
                    // A stored outstation conveyance opens travel type, carrier and, except for
                    // one company code, the flight number.
                    if (expensesData.getV_hdnConveyance().trim().toLowerCase().equals("outstation")) {
                        liner_traveltype.setVisibility(View.VISIBLE);
                        liner_Carrier.setVisibility(View.VISIBLE);
                        if(!globalVariable.Get_Company().equalsIgnoreCase("NTS"))
                        {
                            liner_FlightOrTrainNo.setVisibility(View.VISIBLE);
                        }
                        spnTravelType.setEnabled(true);
                        helpCarrier.setEnabled(true);
                        generalScreenMode.txt_enable_disable("e", txtFlightOrTrainNo);
                    } else {
                        liner_traveltype.setVisibility(View.GONE);
                        liner_Carrier.setVisibility(View.GONE);
                        liner_FlightOrTrainNo.setVisibility(View.GONE);
                        spnTravelType.setEnabled(false);
                        helpCarrier.setEnabled(false);
                        generalScreenMode.txt_enable_disable("d", txtFlightOrTrainNo);
                    }

                    // EMP in edit modes lets quantity and rate be typed.
                    if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
                        generalScreenMode.txt_enable_disable("e", txtutilisedquantity);
                        generalScreenMode.txt_enable_disable("e", txtrateperunit);
                        liner_LimitAmount.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // All other modes are read-only. EMP and EMPTR still allow Save when the company
                // is the deduction company, for the deduction edit set up above.
                if (V_VoucherType.toUpperCase().toString().equals("EMP") || V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                    if (!V_Company.equalsIgnoreCase(V_DeductionCompany)) {
                        btnsave.setEnabled(false);
                        btncancel.setEnabled(true);
                        btndel.setEnabled(false);

                    } else {
                        btnsave.setEnabled(true);
                        btncancel.setEnabled(true);
                        btndel.setEnabled(false);
                    }
                } else {
                    btnsave.setEnabled(false);
                    btndel.setEnabled(false);
                }
                // Read-only rows follow the line's stored flags; expensesData must be present in
                // these modes.
                V_LocationClassificationAppl = expensesData.getV_LocationClassificationAppl();
                if (expensesData.getV_LocationClassificationAppl().toLowerCase().equals("y")) {
                    liner_ToCity.setVisibility(View.VISIBLE);
                    liner_LimitAmount.setVisibility(View.VISIBLE);

                } else {
                    liner_ToCity.setVisibility(View.GONE);
                    liner_LimitAmount.setVisibility(View.GONE);

                }

                if (Integer.parseInt(expensesData.getV_TrvModeApp()) > 0) {
                    liner_TravelMode.setVisibility(View.VISIBLE);
                    liner_FromCity.setVisibility(View.VISIBLE);
                    liner_ToCity.setVisibility(View.VISIBLE);
                    liner_LimitAmount.setVisibility(View.VISIBLE);
                    helpFromCity.setEnabled(true);
                    helpToCity.setEnabled(true);

                } else {
                    liner_TravelMode.setVisibility(View.GONE);
                    liner_FromCity.setVisibility(View.GONE);
                    if(V_LocationClassificationAppl.toLowerCase().equals("n"))
                    {
                        liner_ToCity.setVisibility(View.GONE);
                        liner_LimitAmount.setVisibility(View.GONE);
                    }


                }
                // In read-only modes the flight number shows for every company when the conveyance
                // is outstation.
                V_hdnConveyance = expensesData.getV_hdnConveyance();
                if (expensesData.getV_hdnConveyance().trim().toLowerCase().equals("outstation")) {
                    liner_traveltype.setVisibility(View.VISIBLE);
                    liner_Carrier.setVisibility(View.VISIBLE);
                    liner_FlightOrTrainNo.setVisibility(View.VISIBLE);
                } else {
                    liner_traveltype.setVisibility(View.GONE);
                    liner_Carrier.setVisibility(View.GONE);
                    liner_FlightOrTrainNo.setVisibility(View.GONE);
                }
                if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
                    generalScreenMode.txt_enable_disable("d", txtutilisedquantity);
                    generalScreenMode.txt_enable_disable("d", txtrateperunit);
                    txtutilisedquantity.hideCrossIcon();
                    txtrateperunit.hideCrossIcon();
                    liner_LimitAmount.setVisibility(View.VISIBLE);
                }

                // Locks every lookup, spinner, GST field and amount field and hides the clear
                // icons; the deduction field is not touched here, so a deduction enabled above
                // stays editable.
                generalScreenMode.txt_enable_disable("d", txtExpSubCategory);
                helpExpDescription.setEnabled(false);
                helpVendorGSTNo.setEnabled(false);
                helpCompanyGst.setEnabled(false);

                helpInvoiceDate.setEnabled(false);
                helpHSNNo.setEnabled(false);
                txtGSTRate.setEnabled(false);
                txtGSTAmt.setEnabled(false);
                txtCGSTRate.setEnabled(false);
                txtCGSTAmt.setEnabled(false);
                txtSGST_CGSTRate.setEnabled(false);
                txtSGST_UGSTAmt.setEnabled(false);
                txtIGSTRate.setEnabled(false);
                txtIGSTAmt.setEnabled(false);
                txtCESSRate.setEnabled(false);
                txtCESSAmt.setEnabled(false);

                generalScreenMode.txt_enable_disable("d", txtInvoiceNo);
                generalScreenMode.txt_enable_disable("d", txtVendorGSTNo);
                generalScreenMode.txt_enable_disable("d", txtInvoiceDate);
                generalScreenMode.txt_enable_disable("d", txtHSNNo);
                generalScreenMode.txt_enable_disable("d", txtCompanyGst);
                generalScreenMode.txt_enable_disable("d", txtCostCenter);
                helpCostCenter.setEnabled(false);
                generalScreenMode.txt_enable_disable("d", txtExpPurpose);
                helpExpPurpose.setEnabled(false);
                spnShare.setEnabled(false);
                spnpaidby.setEnabled(false);
                spnTravelType.setEnabled(false);
                generalScreenMode.txt_enable_disable("d", txtShareWith);
                helpShareWith.setEnabled(false);
                generalScreenMode.txt_enable_disable("d", txtTravelMode);
                helpTravelMode.setEnabled(false);
                helpstartdate.setEnabled(false);
                helpenddate.setEnabled(false);
                generalScreenMode.txt_enable_disable("d", txtFromCity);
                generalScreenMode.txt_enable_disable("d", txtToCity);
                helpFromCity.setEnabled(false);
                helpToCity.setEnabled(false);
                generalScreenMode.txt_enable_disable("d", txtLimitAmount);
                generalScreenMode.txt_enable_disable("d", txtamount);
                generalScreenMode.txt_enable_disable("d", txtCreditCardAdjAmt);
                helpCreditCardAdjAmt.setEnabled(false);
                generalScreenMode.txt_enable_disable("d", txtNetPayableAmt);
                generalScreenMode.txt_enable_disable("d",txtRemarks);
                helpProductCode.setEnabled(false);
                txtToCity.hideCrossIcon();
                txtFromCity.hideCrossIcon();
                txtRemarks.hideCrossIcon();
                txtFlightOrTrainNo.hideCrossIcon();
                txtamount.hideCrossIcon();

            }

            // The deviation indicator is evaluated only while the amount field is focusable.
            if (txtamount.isFocusable())
            {
                hideShowDevation();
            }

        } catch (Exception ex) {
            Log.e("Error EnableDisable", ex.toString());
        }
    }

    // Decides whether the deviation button is shown, and sets its colour and blinking,
    // based on the expense data.
    public void hideShowDevation() {
        try {
            double dblV_LimitAmount = 0;
            boolean isNumeric = true;
            // Nothing shows unless the policy and limit flags are both Y.
            if (hdnPolicyApp.equalsIgnoreCase("Y") && V_LimitApp.equalsIgnoreCase("Y")) {
                try {
                    // The stored limit can be a number or text such as a travel-mode limit
                    // description; a parse failure selects the sequence rule below.
                    dblV_LimitAmount = Double.parseDouble(expensesData.getV_LimitAmount());
                } catch (Exception e) {
                    isNumeric = false;
                    Log.e("Parsing", e.toString());
                }
                if (!isNumeric) {
                    Log.e("Step 1", "============");
                    // Text limit: a deviation when the chosen travel-mode sequence is greater than
                    // the allowed mode value.
                    if (Integer.parseInt(expensesData.getV_TrvModeSequence()) > Integer.parseInt(expensesData.getV_TrvModeApp())) {
                        Log.e("Step 2", "============");
                        btndeviation.setVisibility(View.VISIBLE);
                        FN_drawable_for_Deviation(btndeviation.getBackground());
                        generalScreenMode.FN_BlinkControl(btndeviation);
                    } else {
                        btndeviation.setVisibility(View.GONE);
                    }
                } else {
                    SimpleDateFormat df;
                    Calendar cal;
                    // yyyyMM of today minus three months, read as an integer.
                    df = new SimpleDateFormat("yyyyMM");
                    cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, -3);
                    Log.e("before 3 month", df.format(cal.getTime()));
                    // The start date is split on / and rebuilt as year then month, so it must be
                    // dd/MM/yyyy. Subtracting two yyyyMM integers keeps the sign of their order,
                    // so the result is 0 or more when the start month is at least three months
                    // back.
                    int dblBefore3Mondth = Integer.valueOf(df.format(cal.getTime())) - (Integer.valueOf(expensesData.getV_StartDate().split("/")[2] + expensesData.getV_StartDate().split("/")[1]));
                    // EMP compares the amount when the unit is AMOUNT and the quantity when it is
                    // LITERS.
                    if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
                        if ((expensesData.getV_Amount() > dblV_LimitAmount) && (expensesData.getV_UOM().toString().toUpperCase().equals("AMOUNT"))) {
                            btndeviation.setVisibility(View.VISIBLE);
                            FN_drawable_for_Deviation(btndeviation.getBackground());
                            generalScreenMode.FN_BlinkControl(btndeviation);
                        } else if ((Double.parseDouble(expensesData.getV_Quantity()) > dblV_LimitAmount) && (expensesData.getV_UOM().toString().toUpperCase().equals("LITERS"))) {
                            btndeviation.setVisibility(View.VISIBLE);
                            FN_drawable_for_Deviation(btndeviation.getBackground());
                            generalScreenMode.FN_BlinkControl(btndeviation);
                        } else {
                            btndeviation.setVisibility(View.GONE);
                        }
                    } else {
                        // Other types flag an amount over the limit, or a start three or more
                        // months back.
                        if ((expensesData.getV_Amount() > dblV_LimitAmount)) {
                            btndeviation.setVisibility(View.VISIBLE);
                            FN_drawable_for_Deviation(btndeviation.getBackground());
                            generalScreenMode.FN_BlinkControl(btndeviation);
                        } else if (dblBefore3Mondth >= 0) {
                            Log.e("greater add deviation", dblBefore3Mondth + "");
                            btndeviation.setVisibility(View.VISIBLE);
                            FN_drawable_for_Deviation(btndeviation.getBackground());
                            generalScreenMode.FN_BlinkControl(btndeviation);
                        } else {
                            btndeviation.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                Log.e("Step 1", "deviation");
                btndeviation.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Log.e("Exception ex", ex.toString());
        }
    }

    /**
     * Colours the button background by drawable type: orange for a shape, red fill with a 3-pixel
     * red stroke for a gradient, dark red for a plain colour; other drawable types are left as
     * they are.
     */
    public void FN_drawable_for_Deviation(Drawable dbdDeviation) {
        if (dbdDeviation instanceof ShapeDrawable) {
            ((ShapeDrawable) dbdDeviation).getPaint().setColor(getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));
        } else if (dbdDeviation instanceof GradientDrawable) {
            ((GradientDrawable) dbdDeviation).setColor(getApplicationContext().getResources().getColor(R.color.red));
            ((GradientDrawable) dbdDeviation).setStroke(3, getApplicationContext().getResources().getColor(R.color.red));
        } else if (dbdDeviation instanceof ColorDrawable) {
            ((ColorDrawable) dbdDeviation).setColor(getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }
    }
	/**
	 * Fills the form. mode is the screen mode and expensestype the action: null means a new line
	 * with defaults, anything else copies the stored line field by field for its voucher type.
	 */
	public void FN_LoadData(String mode, String expensestype)
	{
		String [] s = null;




		// Any exception ends loading silently; fields not yet reached keep their defaults.
		try
		   {
			// Add mode; the else branch covers every other mode with near-identical copies that
			// differ in how days, paid-by and the share spinner are handled.
			if (mode.toString().toLowerCase().equals("add") )
			{

				if(expensestype.toLowerCase().toString().equals("null"))
				{

					// New lines default the cost centre to the session location code.
					txtCostCenter.setText(globalVariable.getLocShortCd().toString());

                    if (V_VoucherType.toUpperCase().equals("EMPAD"))
                    {

                        // EMPAD defaults come from session settings: advance sub-category, scan
                        // and document flags, purpose text and code.
                        txtExpSubCategory.setText(globalVariable.getAdvExpSubCategoryShrtDescr().toString());

                        txtExpDescription.setText("EMPLOYEE TRAVEL ADVANCE");

                        V_hdnScanAttached = globalVariable.getAdvScanAttached().toString();

                        V_hdnMobDoc = globalVariable.getAdvMobDoc().toString();



                        txtExpPurpose.setText(globalVariable.getEXPPURPOSEDESC());
                        V_ExpPurposeShrtDesc = globalVariable.getExpPurpose();

                    }

					if (V_VoucherType.toUpperCase().equals("EMPTR"))
					{

						// Tour dates may carry a time after a space; only the part before the
						// first space is kept.
						s = V_TourStartDate.toString().split(" ");

						String temp_enddate = V_TourEndDate.toString();

						String [] tempenddate = temp_enddate.split(" ");

						txtStartDate.setText(s[0].toString());

						txtEndDate.setText(tempenddate[0].toString());


						// Days are counted from the two tour dates in dd/MM/yyyy.
						txtNoOfDays.setText(String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(), txtEndDate.getText().toString(),"dd/MM/yyyy")));


						// The paid-by row shows only when the session allows company payment.
						if (globalVariable.getPaidBycompany().toUpperCase().equals("Y")) {
							liner_paidby.setVisibility(View.VISIBLE);
						}

					}

                    if (V_VoucherType.toUpperCase().equals("EMPIF"))
                    {

                        // EMPIF defaults come from the initial-funding session settings.
                        txtExpSubCategory.setText(globalVariable.getInitialFundExpSubCategoryShrtDescr().toString());

                        txtExpDescription.setText("INITIAL FUNDING");

                        txtExpPurpose.setText(globalVariable.getEXPPURPOSEDESC());
                        V_ExpPurposeShrtDesc = globalVariable.getExpPurpose();

                        V_hdnScanAttached = globalVariable.getInitialScanAttached().toString();

                        V_hdnMobDoc = globalVariable.getInitialMobDoc().toString();

                    }


				}
				else
				{

					Log.e("Step1","===================");

					if (V_VoucherType.toUpperCase().equals("EMP")) {

						// EMP copies dates, limit, amounts, litre fields and vendor details;
						// amounts go through FN_DoubleToString, while limit, rate and quantity are
						// shown as their plain text.
						txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

						txtExpDescription.setText(expensesData.getV_ExpDescr());

						txtCostCenter.setText(expensesData.getV_CostCenter());

						V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

						txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

						txtStartDate.setText(expensesData.getV_StartDate().toString());

						txtEndDate.setText(expensesData.getV_EndDate().toString());

						txtLimitAmount.setText(String.valueOf(expensesData.getV_LimitAmount()));

						txtGrossAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_GrossAmount()));

						txtDeductionAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_DeductionAmount()));

						txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));

						txtCreditCardAdjAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_CrdCrdAdjAmt()));

						txtNetPayableAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_NetPayAmt()));

						txtRemarks.setText(expensesData.getV_Remarks());

						txtrateperunit.setText(String.valueOf(expensesData.getV_RatePerUnit()));

						txtutilisedquantity.setText(String.valueOf(expensesData.getV_Quantity()));


						txtuom.setText(String.valueOf(expensesData.getV_UOM()));

						txtVendorName.setText(expensesData.getVENDNAME());

						txtVendorAddress.setText(expensesData.getVENDADRS());

					}
                    else if (V_VoucherType.toUpperCase().equals("EMPAD"))
                    {

                        txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

                        txtExpDescription.setText(expensesData.getV_ExpDescr());

                        txtCostCenter.setText(expensesData.getV_CostCenter());

                        V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

                        txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

                        txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));

                        txtRemarks.setText(expensesData.getV_Remarks());

                        V_ProductCode = expensesData.getV_ProductCode();

                        txtProductCode.setText(expensesData.getV_ProductCode());


                        txtVendorName.setText(expensesData.getVENDNAME());

						txtVendorAddress.setText(expensesData.getVENDADRS());

                    }
					else if (V_VoucherType.toUpperCase().equals("EMPTR"))
					{

						txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

						txtExpDescription.setText(expensesData.getV_ExpDescr());

						txtVendorName.setText(expensesData.getVENDNAME());

						txtVendorAddress.setText(expensesData.getVENDADRS());

						// The GST flag and HSN key are restored so saving writes them back even
						// when GST is off.
						V_hdnGSTappl = expensesData.getV_hdnGSTappl();

						V_HSNPK_ID = expensesData.getV_HSNPK_ID();

						txtHSNNo.setText(expensesData.getV_HSNNo());

						if (V_hdnGSTappl.equalsIgnoreCase("Y"))
						{
							// GST rows show and fill only when the stored line has GST.
							liner_CompanyGst.setVisibility(View.VISIBLE);

							liner_InvoiceNo.setVisibility(View.VISIBLE);

							liner_InvoiceDate.setVisibility(View.VISIBLE);

							liner_VendorGSTNo.setVisibility(View.VISIBLE);

							liner_HSNNo.setVisibility(View.VISIBLE);

							linear_allgstlayout.setVisibility(View.VISIBLE);

							liner_VendorAddress.setVisibility(View.VISIBLE);

							liner_VendorName.setVisibility(View.VISIBLE);

							txtCompanyGst.setText(expensesData.getV_CompanyGST());

							txtInvoiceDate.setText(expensesData.getV_InvoiceDate());

							txtHSNNo.setText(expensesData.getV_HSNNo());

							txtGSTRate.setText(expensesData.getV_GSTRate());

							txtGSTAmt.setText(expensesData.getV_GSTAmt());

							txtInvoiceNo.setText(expensesData.getV_InvoiceNo());

							txtVendorGSTNo.setText(expensesData.getV_VendorGstNo());

							txtCGSTRate.setText(expensesData.getV_CGSTRate());

							txtCGSTAmt.setText(expensesData.getV_CGSTAmt());

							txtSGST_CGSTRate.setText(expensesData.getV_SGST_UGSTRate());

							txtSGST_UGSTAmt.setText(expensesData.getV_SGST_UGSTAmt());

							txtCESSRate.setText(expensesData.getV_CESSRate());

							txtCESSAmt.setText(expensesData.getV_CESSAmt());

							txtIGSTRate.setText(expensesData.getV_IGSTRate());

							txtIGSTAmt.setText(expensesData.getV_IGSTAmt());

						}


						txtCostCenter.setText(expensesData.getV_CostCenter());

						txtGrossAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_GrossAmount()));

						txtDeductionAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_DeductionAmount()));

						V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

						txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

						Log.e(" Share ",expensesData.getV_Share().toString());

						if (globalVariable.getPaidBycompany().toUpperCase().equals("Y"))
						{
							// The paid-by row follows the session setting.
							liner_paidby.setVisibility(View.VISIBLE);
						}

						// Share
						if (expensesData.getV_Share().toUpperCase().equals("Y")) {
							// Share Y shows both rows and the chosen ids; N shows the spinner
							// locked on NO; any other value hides sharing and shows Select.
							liner_Share.setVisibility(View.VISIBLE);
							liner_ShareWith.setVisibility(View.VISIBLE);

							spnShare.setText("YES", false);
							txtShareWith.setText(expensesData.getV_ShareWith().toString());
							spnShare.setEnabled(true);
							helpShareWith.setEnabled(true);


						} else if (expensesData.getV_Share().toUpperCase().equals("N")) {
							liner_Share.setVisibility(View.VISIBLE);
							liner_ShareWith.setVisibility(View.GONE);
							spnShare.setText("NO", false);
							spnShare.setEnabled(false);

						} else {


							liner_Share.setVisibility(View.GONE);
							liner_ShareWith.setVisibility(View.GONE);

							spnShare.setText("Select", false);
							spnShare.setEnabled(false);

						}

						Log.e("hdnSharing_Actual", hdnSharing_Actual);
						// Travel Type
						if (hdnSharing_Actual.toUpperCase().equals("Y")) {

							// The travel type row follows the sharing-actual flag read in
							// onCreate.
							liner_traveltype.setVisibility(View.VISIBLE);
							spnTravelType.setEnabled(true);
						}
						// TravelMode
						txtTravelMode.setText(expensesData.getV_TravelMode().toString());

						// A stored d or i picks the matching spinner entry by index; any other
						// value leaves V_TravelType unset.
						if (expensesData.getV_TravelType().toString().toLowerCase().equals("d")) {
							V_TravelType = "D";
							spnTravelType.setText(list_TravelType.get(0));
						}
						else if (expensesData.getV_TravelType().toString().toLowerCase().equals("i")) {
							V_TravelType = "I";
							spnTravelType.setText(list_TravelType.get(1));
						}

						// Carrier
						V_CarrierCode = expensesData.getV_CarrieCode().toString();


						// The carrier code was already copied in onCreate; the text fields follow.
						txtCarrier.setText(expensesData.getV_Carrier().toString());

						//Flight Or Train No.
						txtFlightOrTrainNo.setText(expensesData.getV_FlightTrainNo().toString());

						txtStartDate.setText(expensesData.getV_StartDate().toString());

						txtEndDate.setText(expensesData.getV_EndDate().toString());

						// Add mode keeps the stored day count rather than recounting it.
						txtNoOfDays.setText(String.valueOf(expensesData.getV_NoOfDays()));
						// Paid by Company

						Log.e(" Paid by Company ", expensesData.getV_Share().toString());


						if (globalVariable.getPaidBycompany().toUpperCase().equals("Y"))
						{
							// Paid-by applies only when the session allows it; YES leaves it
							// editable, NO locks it.
							if(expensesData.getV_PaidbyCompany().equalsIgnoreCase("Y"))
							{
								spnpaidby.setText("YES", false);
								liner_paidby.setVisibility(View.VISIBLE);
								spnpaidby.setEnabled(true);
							}
							else if(expensesData.getV_PaidbyCompany().equalsIgnoreCase("N"))
							{
								spnpaidby.setText("NO", false);
								spnpaidby.setEnabled(false);
							}
						}

						Log.e("getV_ToCity", expensesData.getV_ToCity().toString());

						txtFromCity.setText(expensesData.getV_FromCity().toString());

						txtToCity.setText(expensesData.getV_ToCity().toString());
						//Limit Amount
						txtLimitAmount.setText(String.valueOf(expensesData.getV_LimitAmount()));
						//Amount
						txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));
						//Credit Card Adjust Amount
						txtCreditCardAdjAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_CrdCrdAdjAmt()));



						//Net Payable Amount
						txtNetPayableAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_NetPayAmt()));

						// Remarks

						txtRemarks.setText(expensesData.getV_Remarks());

						// V_ProductCode is what save reads, so it is set alongside the field.
						V_ProductCode = expensesData.getV_ProductCode();

						txtProductCode.setText(expensesData.getV_ProductCode());

					}

                    else if (V_VoucherType.toUpperCase().equals("EMPIF"))
                    {

                        txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

                        txtExpDescription.setText(expensesData.getV_ExpDescr());

                        txtCostCenter.setText(expensesData.getV_CostCenter());

                        V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

                        txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

                        txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));


                        txtRemarks.setText(expensesData.getV_Remarks());

                    }

				}
			  }

			else
			{

				// Non-add mode with a null action: the location cost centre, and for EMPTR the
				// tour dates, days and stored gross and deduction amounts.
				if (expensestype.toLowerCase().toString().equals("null")) {


					txtCostCenter.setText(globalVariable.getLocShortCd().toString());

					if (V_VoucherType.toUpperCase().equals("EMPTR")) {

						s = V_TourStartDate.toString().split(" ");

						String temp_enddate = V_TourEndDate.toString();

						String[] tempenddate = temp_enddate.split(" ");



						if (globalVariable.getPaidBycompany().toUpperCase().equals("Y")) {
							liner_paidby.setVisibility(View.VISIBLE);
						}
						// The paid-by spinner is enabled in this path whether or not its row is
						// shown.
						spnpaidby.setEnabled(true);

						txtStartDate.setText(s[0].toString());

						txtEndDate.setText(tempenddate[0].toString());

						txtNoOfDays.setText(String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(), txtEndDate.getText().toString(),"dd/MM/yyyy")));


						txtGrossAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_GrossAmount()));

						txtDeductionAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_DeductionAmount()));

					}


				}

				else
				{

				// Non-add mode for a stored line, mirroring the add branch.
				Log.e("Step1","===================");

				if (V_VoucherType.toUpperCase().equals("EMP"))
				{

				txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

				txtExpDescription.setText(expensesData.getV_ExpDescr());

				txtCostCenter.setText(expensesData.getV_CostCenter());

				V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

				txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

				txtStartDate.setText(expensesData.getV_StartDate().toString());

				txtEndDate.setText(expensesData.getV_EndDate().toString());

				txtLimitAmount.setText(String.valueOf(expensesData.getV_LimitAmount()));

				txtGrossAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_GrossAmount()));

				txtDeductionAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_DeductionAmount()));

				txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));

				txtCreditCardAdjAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_CrdCrdAdjAmt()));

				txtNetPayableAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_NetPayAmt()));

				txtRemarks.setText(expensesData.getV_Remarks());

				txtrateperunit.setText(String.valueOf(expensesData.getV_RatePerUnit()));

				txtutilisedquantity.setText(String.valueOf(expensesData.getV_Quantity()));

				txtuom.setText(String.valueOf(expensesData.getV_UOM()));

				txtVendorName.setText(expensesData.getVENDNAME());

				txtVendorAddress.setText(expensesData.getVENDADRS());

				}
				 else if (V_VoucherType.toUpperCase().equals("EMPAD"))
				{

					txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

					txtExpDescription.setText(expensesData.getV_ExpDescr());

					txtCostCenter.setText(expensesData.getV_CostCenter());

					V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

					txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

					txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));

					txtRemarks.setText(expensesData.getV_Remarks());

					V_ProductCode = expensesData.getV_ProductCode();

					txtProductCode.setText(expensesData.getV_ProductCode());

					txtVendorName.setText(expensesData.getVENDNAME());

					txtVendorAddress.setText(expensesData.getVENDADRS());



				}
				else if (V_VoucherType.toUpperCase().equals("EMPTR"))
				{

				txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

				txtExpDescription.setText(expensesData.getV_ExpDescr());


				// The GST flag and HSN key are restored first, since the rows below depend on the
				// flag.
				V_hdnGSTappl = expensesData.getV_hdnGSTappl();

				V_HSNPK_ID = expensesData.getV_HSNPK_ID();

				txtHSNNo.setText(expensesData.getV_HSNNo());

				txtVendorName.setText(expensesData.getVENDNAME());

				txtVendorAddress.setText(expensesData.getVENDADRS());


				if (V_hdnGSTappl.equalsIgnoreCase("Y"))
				{
					liner_CompanyGst.setVisibility(View.VISIBLE);

					liner_InvoiceNo.setVisibility(View.VISIBLE);

					liner_InvoiceDate.setVisibility(View.VISIBLE);

					liner_VendorGSTNo.setVisibility(View.VISIBLE);

					liner_HSNNo.setVisibility(View.VISIBLE);

					linear_allgstlayout.setVisibility(View.VISIBLE);

					liner_VendorAddress.setVisibility(View.VISIBLE);

					liner_VendorName.setVisibility(View.VISIBLE);

					txtCompanyGst.setText(expensesData.getV_CompanyGST());

					txtInvoiceNo.setText(expensesData.getV_InvoiceNo());

					txtInvoiceDate.setText(expensesData.getV_InvoiceDate());

					txtVendorGSTNo.setText(expensesData.getV_VendorGstNo());

					txtHSNNo.setText(expensesData.getV_HSNNo());

					txtGSTAmt.setText(expensesData.getV_GSTAmt());

					txtGSTRate.setText(expensesData.getV_GSTRate());

					txtIGSTAmt.setText(expensesData.getV_IGSTAmt());

					txtIGSTRate.setText(expensesData.getV_IGSTRate());

					txtCGSTRate.setText(expensesData.getV_CGSTRate());

					txtCGSTAmt.setText(expensesData.getV_CGSTAmt());

					txtSGST_CGSTRate.setText(expensesData.getV_SGST_UGSTRate());

					txtSGST_UGSTAmt.setText(expensesData.getV_SGST_UGSTAmt());

					txtCESSRate.setText(expensesData.getV_CESSRate());

					txtCESSAmt.setText(expensesData.getV_CESSAmt());

				}

				txtCostCenter.setText(expensesData.getV_CostCenter());

				txtGrossAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_GrossAmount()));

				txtDeductionAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_DeductionAmount()));

				V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

				txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

				Log.e("PaidByCompany", expensesData.getV_PaidbyCompany().toString());

				if (globalVariable.getPaidBycompany().toUpperCase().equals("Y"))
				{
					liner_paidby.setVisibility(View.VISIBLE);
				}

				// Paid-by is enabled regardless of its stored value; FN_Enable_Disable_Cntr locks
				// it afterwards in read-only modes.
				spnpaidby.setEnabled(true);

				if (expensesData.getV_PaidbyCompany().equalsIgnoreCase("Y"))
				{
					spnpaidby.setText("YES", false);
				}
				else
				{
					spnpaidby.setText("NO", false);
				}


			// Share

			Log.e(" Share ",expensesData.getV_Share().toString());

				if (expensesData.getV_Share().toUpperCase().equals("Y")) {
					liner_Share.setVisibility(View.VISIBLE);
					liner_ShareWith.setVisibility(View.VISIBLE);

					spnShare.setText("YES", false);
					txtShareWith.setText(expensesData.getV_ShareWith().toString());

					// The share spinner is re-enabled only in modify mode.
					if (mode.toLowerCase().toString().equals("modify")) {
						spnShare.setEnabled(true);
					}

				} else if (expensesData.getV_Share().toUpperCase().equals("N")) {
					liner_Share.setVisibility(View.VISIBLE);
					liner_ShareWith.setVisibility(View.GONE);
					spnShare.setEnabled(false);
					spnShare.setText("NO", false);

				} else {


					liner_Share.setVisibility(View.GONE);
					liner_ShareWith.setVisibility(View.GONE);


					spnShare.setText("Select", false);
					spnShare.setEnabled(false);

				}


				// Travel Type
				if (hdnSharing_Actual.toUpperCase().equals("Y")) {

					liner_traveltype.setVisibility(View.VISIBLE);
					spnTravelType.setEnabled(true);
				}
				// TravelMode
				txtTravelMode.setText(expensesData.getV_TravelMode().toString());

				// TravelType

				if (expensesData.getV_TravelType().toString().toLowerCase().equals("d")) {
					V_TravelType = "D";
					spnTravelType.setText(list_TravelType.get(0));
				}
				else if (expensesData.getV_TravelType().toString().toLowerCase().equals("i")) {
					V_TravelType = "I";
					spnTravelType.setText(list_TravelType.get(1));
				}

				// Carrier

				V_CarrierCode = expensesData.getV_CarrieCode().toString();


				txtCarrier.setText(expensesData.getV_Carrier().toString());

				//Flight Or Train No.
				txtFlightOrTrainNo.setText(expensesData.getV_FlightTrainNo().toString());

				txtStartDate.setText(expensesData.getV_StartDate().toString());

				txtEndDate.setText(expensesData.getV_EndDate().toString());

				// Days are recounted from the dates here instead of taken from the line.
				txtNoOfDays.setText(String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(), txtEndDate.getText().toString(),"dd/MM/yyyy")));

				txtFromCity.setText(expensesData.getV_FromCity().toString());

				txtToCity.setText(expensesData.getV_ToCity().toString());

				//Limit Amount
				txtLimitAmount.setText(String.valueOf(expensesData.getV_LimitAmount()));
				//Amount
				txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));
				//Credit Card Adjust Amount
				txtCreditCardAdjAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_CrdCrdAdjAmt()));

				//Net Payable Amount
				txtNetPayableAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_NetPayAmt()));

				// Remarks

				txtRemarks.setText(expensesData.getV_Remarks());

				V_ProductCode = expensesData.getV_ProductCode();

				txtProductCode.setText(V_ProductCode);



				}
				else if (V_VoucherType.toUpperCase().equals("EMPIF"))
				{

					txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

					txtExpDescription.setText(expensesData.getV_ExpDescr());

					txtCostCenter.setText(expensesData.getV_CostCenter());

					V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

					txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

					txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));

					txtRemarks.setText(expensesData.getV_Remarks());

					txtVendorName.setText(expensesData.getVENDNAME());

					txtVendorAddress.setText(expensesData.getVENDADRS());

				}

				 }


			}

		}
		catch (Exception ex)
		{

		}
	}

    /**
     * Clears old errors, validates for the voucher type, builds a new ExpensesData from the form
     * and flags, returns it with setResult(1) and closes. Any exception, such as a number field
     * that does not parse, is logged and the dialog stays open with nothing returned.
     */
    public void FN_SaveRecord() {
        boolean Status = false;
        txtExpSubCategory.setError(null);
        txtCostCenter.setError(null);
        txtExpPurpose.setError(null);
        spnShare.setError(null);
        txtShareWith.setError(null);
        txtTravelMode.setError(null);
        txtCarrier.setError(null);
        txtFlightOrTrainNo.setError(null);
        txtStartDate.setError(null);
        txtEndDate.setError(null);
        txtNoOfDays.setError(null);
        txtFromCity.setError(null);
        txtToCity.setError(null);
        txtamount.setError(null);
        spnpaidby.setError(null);
        txtNetPayableAmt.setError(null);
        txtDeductionAmount.setError(null);
        // The error row is hidden before validation can show it again.
        liner_error.setVisibility(View.GONE);
        lbl_errormesg.setText("");

        try {
            // Status stays false for any other voucher type, so nothing is saved.
            switch (V_VoucherType.toUpperCase()) {
                case "EMP":
                    Status = Fn_TravelReimbursement_validation();
                    if (Status) {
                        // For litres the amount is recomputed before building, as the product of
                        // the quantity and rate fields: 20 and 95.5 give 1910.0.
                        if (V_VoucherType.toUpperCase().equals("EMP") && txtuom.getText().toString().toUpperCase().equals("LITERS")) {
                            if (txtutilisedquantity.getText().length() > 0 && txtrateperunit.getText().length() > 0) {
                                Double V_ERate = Double.parseDouble(txtutilisedquantity.getText().toString());
                                Double V_Qty = Double.parseDouble(txtrateperunit.getText().toString());
                                String V_Amt = String.valueOf(V_ERate * V_Qty);
                                txtamount.setText(V_Amt);
                            }
                        }
                    }
                    break;
                case "EMPAD":
                    // EMPAD with an empty amount: an error when advance is required, otherwise the
                    // amount becomes 0 so it parses when the line is built.
                    if (!generalScreenMode.isEmptytxt(txtamount)) {
                        if (V_Advrequired.toString().toUpperCase().equals("Y")) {
                            txtamount.setError("Enter Amount...");
                            txtamount.requestFocus();
                        } else {
                            txtamount.setText("0");
                        }
                    }
                    Status = Fn_TravelAdvance_validation();
                    break;
                case "EMPTR":
                    Status = FN_TravelBooking_validation();
                    break;
                case "EMPIF":
                    if (!generalScreenMode.isEmptytxt(txtamount)) {
                        if (V_Advrequired.toString().toUpperCase().equals("Y")) {
                            txtamount.setError("Enter Amount...");
                            txtamount.requestFocus();
                        } else {
                            // The same for EMPIF, with 0.0.
                            txtamount.setText("0.0");
                        }

                    }
                    Status = Fn_TravelAdvance_validation();
                    break;
            }


            if (Status) {
                // This local shadows the field, so the field still refers to the loaded line.
                ExpensesData expensesData = null;
                switch (V_VoucherType.toUpperCase()) {
                    case "EMP":
                        Log.e("txtamount", String.valueOf(txtamount.getText().toString()));
                        // ExpensesData takes its values by position, so the argument order must
                        // match its constructor exactly. Gross and deduction are sent as 0.00
                        // here, and the empty strings fill the GST slots EMP does not use.
                        expensesData = new ExpensesData(V_PKId, txtExpSubCategory.getText().toString(), txtExpDescription.getText().toString(), txtCostCenter.getText().toString(), V_ExpPurposeShrtDesc, V_ShareValue.toString(), txtShareWith.getText().toString(), txtTravelMode.getText().toString(), V_TravelType.toString(), txtCarrier.getText().toString(), txtFlightOrTrainNo.getText().toString(), txtStartDate.getText().toString(), txtEndDate.getText().toString(), Integer.parseInt(txtNoOfDays.getText().toString()), txtFromCity.getText().toString(), txtToCity.getText().toString(), txtLimitAmount.getText().toString(), 0.00, 0.00, Double.parseDouble(txtamount.getText().toString()), Double.parseDouble(txtCreditCardAdjAmt.getText().toString()), Double.parseDouble(txtNetPayableAmt.getText().toString()),
                                txtRemarks.getText().toString(), V_creditCardAdjDataXMl, V_LocationClassificationAppl, V_TrvModeApp, V_LimitApp, V_TablelimitAmt, V_LimiRes, V_TrvModeSequence, V_hdnConveyance, V_hdnActualLimAmt, V_hdnScanAttached, V_hdnMobDoc, txtExpPurpose.getText().toString(),
                                hdnPolicyApp, V_CarrierCode, "", V_LodgingAlert, hdnSharing_Actual, V_ProductCode, V_TrvType, txtrateperunit.getText().toString(), txtutilisedquantity.getText().toString(), txtuom.getText().toString(), "", "", "",
                                "", "", "", "", "", "", "", "", "",
                                "", "", "", "", V_HSNPK_ID,
                                V_hdnGSTappl, txtVendorName.getText().toString(), txtVendorAddress.getText().toString());

                        break;
                    case "EMPTR":
                        Log.e("V_hdnScanAttached", V_hdnScanAttached);
                        Log.e("hdnPolicyApp", hdnPolicyApp);
                        Log.e("V_hdnMobDoc", V_hdnMobDoc);
                        Log.e("txtCreditCardAdjAmt", txtCreditCardAdjAmt.getText().toString());
                        Log.e("txtNetPayableAmt", txtNetPayableAmt.getText().toString());
                        // Row visibility only; the screen closes right after.
                        if (globalVariable.getPaidBycompany().toUpperCase().equals("Y")) {
                            liner_paidby.setVisibility(View.VISIBLE);
                        }
                        // EMPTR adds paid-by and every GST field; quantity, rate and unit go as
                        // 0.00, 0.00 and empty.
                        expensesData = new ExpensesData(V_PKId, txtExpSubCategory.getText().toString(), txtExpDescription.getText().toString(), txtCostCenter.getText().toString(), V_ExpPurposeShrtDesc, V_ShareValue.toString(), txtShareWith.getText().toString(), txtTravelMode.getText().toString(), V_TravelType.toString(), txtCarrier.getText().toString(), txtFlightOrTrainNo.getText().toString(), txtStartDate.getText().toString(), txtEndDate.getText().toString(), Integer.parseInt(txtNoOfDays.getText().toString()), txtFromCity.getText().toString(), txtToCity.getText().toString(), txtLimitAmount.getText().toString(), 0.00, 0.00, Double.parseDouble(txtamount.getText().toString()), Double.parseDouble(txtCreditCardAdjAmt.getText().toString()), Double.parseDouble(txtNetPayableAmt.getText().toString()),
                                txtRemarks.getText().toString(), V_creditCardAdjDataXMl, V_LocationClassificationAppl, V_TrvModeApp, V_LimitApp, V_TablelimitAmt, V_LimiRes, V_TrvModeSequence, V_hdnConveyance, V_hdnActualLimAmt, V_hdnScanAttached, V_hdnMobDoc, txtExpPurpose.getText().toString(),
                                hdnPolicyApp, V_CarrierCode, "", V_LodgingAlert, hdnSharing_Actual, V_ProductCode, V_TrvType, "0.00", "0.00", "", V_PaidbyCompany.toString(), txtCompanyGst.getText().toString(), txtInvoiceNo.getText().toString(),
                                txtInvoiceDate.getText().toString(), txtVendorGSTNo.getText().toString(), txtHSNNo.getText().toString(),
                                txtGSTRate.getText().toString(), txtGSTAmt.getText().toString(), txtCGSTRate.getText().toString(), txtCGSTAmt.getText().toString(), txtSGST_CGSTRate.getText().toString(), txtSGST_UGSTAmt.getText().toString(), txtIGSTRate.getText().toString(), txtIGSTAmt.getText().toString(), txtCESSRate.getText().toString(), txtCESSAmt.getText().toString(), V_HSNPK_ID,
                                V_hdnGSTappl, txtVendorName.getText().toString(), txtVendorAddress.getText().toString()
                        );
                        break;

                    case "EMPAD":
                        // EMPAD sends empty share, share-with, travel mode, travel type and
                        // carrier.
                        expensesData = new ExpensesData(V_PKId, txtExpSubCategory.getText().toString(), txtExpDescription.getText().toString(), txtCostCenter.getText().toString(), V_ExpPurposeShrtDesc, "", "", "", "", "", txtFlightOrTrainNo.getText().toString(), txtStartDate.getText().toString(), txtEndDate.getText().toString(), Integer.parseInt(txtNoOfDays.getText().toString()), txtFromCity.getText().toString(), txtToCity.getText().toString(), txtLimitAmount.getText().toString(), 0.00, 0.00, Double.parseDouble(txtamount.getText().toString()), Double.parseDouble(txtCreditCardAdjAmt.getText().toString()), Double.parseDouble(txtNetPayableAmt.getText().toString()),
                                txtRemarks.getText().toString(), V_creditCardAdjDataXMl, V_LocationClassificationAppl, V_TrvModeApp, V_LimitApp, V_TablelimitAmt, V_LimiRes, V_TrvModeSequence, V_hdnConveyance, V_hdnActualLimAmt, V_hdnScanAttached, V_hdnMobDoc, txtExpPurpose.getText().toString(),
                                hdnPolicyApp, V_CarrierCode, "", V_LodgingAlert, hdnSharing_Actual, V_ProductCode, V_TrvType, "0.00", "0.00", "", "", "", "",
                                "", "", "", "", "", "", "", "", "",
                                "", "", "", "", V_HSNPK_ID,
                                V_hdnGSTappl,
                                txtVendorName.getText().toString(), txtVendorAddress.getText().toString()
                        );
                        Log.e("Step1", "Error");

                        break;
                    case "EMPIF":
                        expensesData = new ExpensesData(V_PKId, txtExpSubCategory.getText().toString(), txtExpDescription.getText().toString(), txtCostCenter.getText().toString(), V_ExpPurposeShrtDesc, V_ShareValue.toString(), txtShareWith.getText().toString(), txtTravelMode.getText().toString(), V_TravelType.toString(), txtCarrier.getText().toString(), txtFlightOrTrainNo.getText().toString(), txtStartDate.getText().toString(), txtEndDate.getText().toString(), Integer.parseInt(txtNoOfDays.getText().toString()), txtFromCity.getText().toString(), txtToCity.getText().toString(), txtLimitAmount.getText().toString(), 0.00, 0.00, Double.parseDouble(txtamount.getText().toString()), Double.parseDouble(txtCreditCardAdjAmt.getText().toString()), Double.parseDouble(txtNetPayableAmt.getText().toString()),
                                txtRemarks.getText().toString(), V_creditCardAdjDataXMl, V_LocationClassificationAppl, V_TrvModeApp, V_LimitApp, V_TablelimitAmt, V_LimiRes, V_TrvModeSequence, V_hdnConveyance, V_hdnActualLimAmt, V_hdnScanAttached, V_hdnMobDoc, txtExpPurpose.getText().toString(),
                                hdnPolicyApp, V_CarrierCode, "", V_LodgingAlert, hdnSharing_Actual, V_ProductCode, V_TrvType, "0.00", "0.00", "", "", "", "",
                                "", "", "", "", "", "", "", "", "",
                                "", "", "", "", V_HSNPK_ID,
                                V_hdnGSTappl,
                                txtVendorName.getText().toString(), txtVendorAddress.getText().toString()
                        );
                        break;
                }
                // View mode rebuilds the line with gross and deduction, and the amount as their
                // difference: 1200 and 200 give 1000.0.
                if (V_Mode.toLowerCase().equals("view") && Status) {
                    switch (V_VoucherType.toUpperCase()) {
                        case "EMP":
                            expensesData = new ExpensesData(V_PKId, txtExpSubCategory.getText().toString(), txtExpDescription.getText().toString(), txtCostCenter.getText().toString(), V_ExpPurposeShrtDesc, V_ShareValue.toString(), txtShareWith.getText().toString(), txtTravelMode.getText().toString(), V_TravelType.toString(), txtCarrier.getText().toString(), txtFlightOrTrainNo.getText().toString(), txtStartDate.getText().toString(), txtEndDate.getText().toString(), Integer.parseInt(txtNoOfDays.getText().toString()), txtFromCity.getText().toString(), txtToCity.getText().toString(), txtLimitAmount.getText().toString(), Double.parseDouble(txtGrossAmount.getText().toString()), Double.parseDouble(txtDeductionAmount.getText().toString()), Double.parseDouble(txtGrossAmount.getText().toString()) - Double.parseDouble(txtDeductionAmount.getText().toString()), Double.parseDouble(txtCreditCardAdjAmt.getText().toString()), Double.parseDouble(txtNetPayableAmt.getText().toString()), txtRemarks.getText().toString(),
                                    V_creditCardAdjDataXMl, V_LocationClassificationAppl, V_TrvModeApp, V_LimitApp, V_TablelimitAmt, V_LimiRes, V_TrvModeSequence, V_hdnConveyance, V_hdnActualLimAmt, V_hdnScanAttached, V_hdnMobDoc, txtExpPurpose.getText().toString(),
                                    hdnPolicyApp, V_CarrierCode, "", V_LodgingAlert, hdnSharing_Actual, V_ProductCode, V_TrvType, txtrateperunit.getText().toString(), txtutilisedquantity.getText().toString(), txtuom.getText().toString(), "", "", "", "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "", "", V_HSNPK_ID,
                                    V_hdnGSTappl, txtVendorName.getText().toString(), txtVendorAddress.getText().toString()
                            );

                            break;
                        case "EMPTR":

                            expensesData = new ExpensesData(V_PKId, txtExpSubCategory.getText().toString(), txtExpDescription.getText().toString(), txtCostCenter.getText().toString(), V_ExpPurposeShrtDesc, V_ShareValue.toString(), txtShareWith.getText().toString(), txtTravelMode.getText().toString(), V_TravelType.toString(), txtCarrier.getText().toString(), txtFlightOrTrainNo.getText().toString(), txtStartDate.getText().toString(), txtEndDate.getText().toString(), Integer.parseInt(txtNoOfDays.getText().toString()), txtFromCity.getText().toString(), txtToCity.getText().toString(), txtLimitAmount.getText().toString(), Double.parseDouble(txtGrossAmount.getText().toString()), Double.parseDouble(txtDeductionAmount.getText().toString().toString()), Double.parseDouble(txtGrossAmount.getText().toString()) - Double.parseDouble(txtDeductionAmount.getText().toString().toString()), Double.parseDouble(txtCreditCardAdjAmt.getText().toString()), Double.parseDouble(txtNetPayableAmt.getText().toString()), txtRemarks.getText().toString(),
                                    V_creditCardAdjDataXMl, V_LocationClassificationAppl, V_TrvModeApp, V_LimitApp, V_TablelimitAmt, V_LimiRes, V_TrvModeSequence, V_hdnConveyance, V_hdnActualLimAmt, V_hdnScanAttached, V_hdnMobDoc, txtExpPurpose.getText().toString(),
                                    hdnPolicyApp, V_CarrierCode, "", V_LodgingAlert, hdnSharing_Actual, V_ProductCode, V_TrvType, "0.00", "0.00", "", V_PaidbyCompany.toString(), txtCompanyGst.getText().toString(), txtInvoiceNo.getText().toString(),
                                    txtInvoiceDate.getText().toString(), txtVendorGSTNo.getText().toString(), txtHSNNo.getText().toString(), txtGSTRate.getText().toString(),
                                    txtGSTAmt.getText().toString(), txtCGSTRate.getText().toString(), txtCGSTAmt.getText().toString(), txtSGST_CGSTRate.getText().toString(),
                                    txtSGST_UGSTAmt.getText().toString(), txtIGSTRate.getText().toString(), txtIGSTAmt.getText().toString(), txtCESSRate.getText().toString(),
                                    txtCESSAmt.getText().toString(), V_HSNPK_ID,
                                    V_hdnGSTappl, txtVendorName.getText().toString(), txtVendorAddress.getText().toString()
                            );
                            if (globalVariable.getPaidBycompany().toUpperCase().equals("Y")) {
                                liner_paidby.setVisibility(View.VISIBLE);
                            }


                            break;
                    }


                }
                Log.e("V_VoucherType", V_VoucherType.toUpperCase());
                Intent intent = new Intent(ExpensesDetails.this, TravelRequisition_Activity.class);
                // Mode is Add for new and edited lines alike; Index is sent back with the line.
                intent.putExtra("Mode", "Add");
                intent.putExtra("Index", Index);
                intent.putExtra("data", V_Data);
                intent.putExtra("expensesData", expensesData);
                // Only EMPTR and EMP send the credit card adjusted amount.
                if (V_VoucherType.toUpperCase().equals("EMPTR") || V_VoucherType.toUpperCase().equals("EMP")) {
                    intent.putExtra("CalCurAdjustedAmt", V_CalCurAdjustedAmt);
                }
                // setResult must come before finish for the caller to receive this intent.
                setResult(1, intent);
                this.finish();
                generalScreenMode.Animation(4);

            }
        } catch (Exception ex) {
            Log.e("Error FN_SaveRecord", ex.toString());
        }
    }

    // Requests the GST rates for the vendor GST number, HSN number and amount
    public void FN_GetGSTData1() {
        // V_GSTNumber holds the company GST captured when the HSN lookup opened, and V_PKId1 the
        // rate from the last HSN pick.
        GSTGetRate_Task gstTask = new GSTGetRate_Task(ExpensesDetails.this, ExpensesDetails.this);
        gstTask.FN_CallExpenseScreenAddDetails(V_GSTNumber, "", V_Unit, txtHSNNo.getText().toString(), txtamount.getText().toString(), V_InvoiceDate, "", "B", V_PKId1);
    }

    /**
     * Fills every GST rate and amount field from gstData, then puts 0.00 into any left empty.
     */
    public void FN_LoadGstData(GSTData gstData) {
        txtGSTRate.setText(gstData.getV_GST());
        txtGSTAmt.setText(gstData.getV_GST_Amt());
        txtCGSTRate.setText(gstData.getV_CGST());
        txtCGSTAmt.setText(gstData.getV_CGST_Amt());
        txtSGST_CGSTRate.setText(gstData.getV_SGST_UGST());
        txtSGST_UGSTAmt.setText(gstData.getV_SGST_UGST_Amt());
        txtIGSTRate.setText(gstData.getV_IGST());
        txtIGSTAmt.setText(gstData.getV_IGST_Amt());
        txtCESSRate.setText(gstData.getV_CESS());
        txtCESSAmt.setText(gstData.getV_CESS_Amt());

        GSTvalueSetUp();

    }


    /**
     * Only empty fields are set to 0.00; fields holding any text are left as they are.
     */
    public void GSTvalueSetUp() {
        if (txtGSTRate.getText().toString().equals("")) {
            txtGSTRate.setText("0.00");
        }
        if (txtGSTAmt.getText().toString().equals("")) {
            txtGSTAmt.setText("0.00");
        }
        if (txtCGSTRate.getText().toString().equals("")) {
            txtCGSTRate.setText("0.00");
        }
        if (txtCGSTAmt.getText().toString().equals("")) {
            txtCGSTAmt.setText("0.00");
        }
        if (txtSGST_CGSTRate.getText().toString().equals("")) {
            txtSGST_CGSTRate.setText("0.00");
        }
        if (txtSGST_UGSTAmt.getText().toString().equals("")) {
            txtSGST_UGSTAmt.setText("0.00");
        }
        if (txtIGSTRate.getText().toString().equals("")) {
            txtIGSTRate.setText("0.00");
        }
        if (txtIGSTAmt.getText().toString().equals("")) {
            txtIGSTAmt.setText("0.00");
        }
        if (txtCESSRate.getText().toString().equals("")) {
            txtCESSRate.setText("0.00");
        }
        if (txtCESSAmt.getText().toString().equals("")) {
            txtCESSAmt.setText("0.00");
        }
    }

    /**
     * Checks description, cost centre and purpose, marking each missing one; every check runs, so
     * the last failing field ends up with focus.
     */
    public boolean Fn_TravelAdvance_validation() {
        boolean v_val = true;
        if (generalScreenMode.isEmptytxt(txtExpDescription) == false) {
            txtExpDescription.setError("Select Exp Description...");
            txtExpDescription.requestFocus();
            v_val = false;
        }
        if (generalScreenMode.isEmptytxt(txtCostCenter) == false) {
            txtCostCenter.setError("Select CostCenter...");
            txtCostCenter.requestFocus();
            v_val = false;
        }

        if (generalScreenMode.isEmptytxt(txtExpPurpose) == false) {
            txtExpPurpose.setError("Select Purpose...");
            txtExpPurpose.requestFocus();
            v_val = false;
        }
        return v_val;
    }

    public boolean FN_TravelBooking_validation() {
        // Date checks return at the first failure; later checks only collect into v_val, so all of
        // them are marked and the last failing one keeps focus.
        boolean v_val = true;
        /* for date Fields */
        if (generalScreenMode.isEmptytxt(txtStartDate) == false) {
            txtStartDate.setError("Select Start Date...");
            txtStartDate.requestFocus();
            return false;
        } else if (dateValidator.IscompareDate(V_TourStartDate, txtStartDate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
            // The start date must lie between the tour start and the tour end.
            txtStartDate.setError("Start Date is less than TourStart Date");
            txtStartDate.requestFocus();
            return false;
        } else if (dateValidator.IscompareDate(V_TourEndDate, txtStartDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
            txtStartDate.setError("Start Date is greater than TourEnd Date");
            txtStartDate.requestFocus();
            return false;
        } else {
            txtStartDate.setError(null);
        }

        // The end date must be present, not before the start and not after the tour end.
        if (generalScreenMode.isEmptytxt(txtEndDate) == false) {
            txtEndDate.setError("Select End Date...");
            txtEndDate.requestFocus();
            return false;
        } else if (dateValidator.IscompareDate(txtStartDate.getText().toString(), txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
            txtEndDate.setError("End Date is less than StartDate");
            txtEndDate.requestFocus();
            return false;
        } else if (dateValidator.IscompareDate(V_TourEndDate, txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
            txtEndDate.setError("End Date is greater than TourEnd Date");
            txtEndDate.requestFocus();
            return false;
        } else {
            txtEndDate.setError(null);
        }

        // Days are recounted from the dates; 0 or less fails.
        txtNoOfDays.setText(String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(), txtEndDate.getText().toString(), "dd/MM/yyyy")));
        if (Integer.parseInt(txtNoOfDays.getText().toString()) < 1) {
            txtNoOfDays.setError("NoOfDays Greater Than Zero...");
            txtNoOfDays.requestFocus();
            v_val = false;
        }

        if (generalScreenMode.isEmptytxt(txtExpDescription) == false) {
            txtExpDescription.setError("Select Exp Description...");
            txtExpDescription.requestFocus();
            v_val = false;
        }


        Log.e("Error", "===================");
        Log.e("V_ShareAppl", V_ShareAppl);
        // With sharing allowed, Select is not accepted, and YES needs share-with ids.
        if (V_ShareAppl.toLowerCase().equals("y")) {
            if (spnShare.getText().toString().toLowerCase().equals("select")) {
                spnShare.setError("Select Share...");
                spnShare.requestFocus();
                v_val = false;
            } else {
                Log.e("Error123", "===================");
                if (spnShare.getText().toString().toLowerCase().equals("yes")) {
                    if (generalScreenMode.isEmptytxt(txtShareWith) == false) {
                        txtShareWith.setError("Enter Share With...");
                        txtShareWith.requestFocus();
                        v_val = false;
                    }
                }
            }
        }


        Log.e("Step1dffff", "=================");
        // With a travel mode it is required; for an outstation mode the carrier is required unless
        // the company is the deduction company, and the flight or train number too except for one
        // company code.
        if (Integer.parseInt(V_TrvModeApp) > 0) {
            if (generalScreenMode.isEmptytxt(txtTravelMode) == false) {
                txtTravelMode.setError("Select Travel Mode...");
                txtTravelMode.requestFocus();
                v_val = false;
            } else {

                Log.e("V_hdnConveyance", V_hdnConveyance);

                if (V_hdnConveyance.toUpperCase().equals("OUTSTATION")) {
                    if (V_Company.toUpperCase().equals(V_DeductionCompany) == false) {
                        if (generalScreenMode.isEmptytxt(txtCarrier) == false) {
                            Log.e("txtCarrier", "==============");
                            txtCarrier.setError("Enter Carrier...");
                            txtCarrier.requestFocus();
                            v_val = false;
                        }

                        if (globalVariable.Get_Company().equalsIgnoreCase("NTS")) {

                        } else {
                            if (generalScreenMode.isEmptytxt(txtFlightOrTrainNo) == false) {
                                Log.e("txtFlightOrTrainNo", "==============");
                                txtFlightOrTrainNo.setError("Enter Flight/Train No...");
                                txtFlightOrTrainNo.requestFocus();
                                v_val = false;
                            }
                        }

                    }
                }
            }
        }

        // With a travel mode both cities are required.
        if (Integer.parseInt(V_TrvModeApp) > 0) {
            if (generalScreenMode.isEmptytxt(txtFromCity) == false) {
                txtFromCity.setError("Select From Location...");
                txtFromCity.requestFocus();
                v_val = false;
            }
            if (generalScreenMode.isEmptytxt(txtToCity) == false) {
                txtToCity.setError("Select To Location...");
                txtToCity.requestFocus();
                v_val = false;
            }
        }

        // Location classification also requires the to-city.
        if (V_LocationClassificationAppl.toLowerCase().equals("y")) {
            if (generalScreenMode.isEmptytxt(txtToCity) == false) {
                txtToCity.setError("Select To Location...");
                txtToCity.requestFocus();
                v_val = false;
            }

        }

        // The amount must be present, not 0.00 and above zero; for EMPTR with the limit applicable
        // and restricted it must not exceed the limit: 2000 against 1500 fails, 1500 passes.
        if (generalScreenMode.isEmptytxt(txtamount)) {
            if (txtamount.getText().toString().equals("0.00") == false) {
                Log.e("Erro1023", "==============");
                double amount = Double.parseDouble(txtamount.getText().toString());
                Log.e("Erro1023", "==============");
                if (amount <= 0) {
                    txtamount.setError("Amount cannot be negative....!");
                    txtamount.requestFocus();
                    v_val = false;
                } else if (V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                    if (V_LimitApp.toLowerCase().toString().equals("y") && V_LimiRes.toLowerCase().toString().equals("y")) {
                        if (Double.parseDouble(txtamount.getText().toString()) > Double.parseDouble(txtLimitAmount.getText().toString())) {
                            txtamount.setError("Amount less than equal to LimitAmt...");
                            txtamount.requestFocus();
                            v_val = false;
                        }
                    }
                }
            } else {
                txtamount.setError("Enter Amount...");
                txtamount.requestFocus();
                v_val = false;
            }
        } else {
            txtamount.setError("Enter Amount...");
            txtamount.requestFocus();
            v_val = false;
        }


        // With GST on, company GST, invoice date and number, vendor GST and HSN are all required.
        if (V_hdnGSTappl.equalsIgnoreCase("Y")) {

            if (txtCompanyGst.getText().toString().isEmpty()) {
                txtCompanyGst.setError("Please select compnay gst");
                txtCompanyGst.requestFocus();
                v_val = false;
            }

            if (txtInvoiceDate.getText().toString().isEmpty()) {
                txtInvoiceDate.setError("Please Enter Invoice Date");
                txtInvoiceDate.requestFocus();
                v_val = false;
            }

            if (txtInvoiceNo.getText().toString().isEmpty()) {
                txtInvoiceNo.setError("Please Enter Invoice No.");
                txtInvoiceNo.requestFocus();
                v_val = false;
            }

            if (generalScreenMode.isEmptytxt(txtVendorGSTNo) == false) {
                txtVendorGSTNo.setError("Please Enter VendorGSTNO");
                txtVendorGSTNo.requestFocus();
                v_val = false;
            }

            if (txtHSNNo.getText().toString().isEmpty()) {
                txtHSNNo.setError("Please select hsn no.");
                txtHSNNo.requestFocus();
                v_val = false;
            }
        }

        // Deduction company in view mode: the amount is recomputed from gross and deduction, and a
        // failure returns at once.
        if (V_Company.toUpperCase().equals(V_DeductionCompany)) {
            if (V_Mode.equals("view")) {
                if (FN_CalculateAmount() == false) {
                    return false;
                }
            }
        }

        // Cost centre and purpose are checked only after everything above passed.
        if (v_val == false) {
            return false;
        }

        if (generalScreenMode.isEmptytxt(txtCostCenter) == false) {
            txtCostCenter.setError("Select CostCenter...");
            txtCostCenter.requestFocus();
            v_val = false;
        }

        if (generalScreenMode.isEmptytxt(txtExpPurpose) == false) {
            txtExpPurpose.setError("Select Purpose...");
            txtExpPurpose.requestFocus();
            v_val = false;
        }
        return v_val;
    }

    /**
     * Sets the amount to gross minus deduction: gross 1200 and deduction 200 give 1000. An empty
     * deduction counts as 0; a deduction equal to or above gross is an error and the amount field
     * is left unchanged. A blank or non-numeric gross throws to the caller.
     */
    public boolean FN_CalculateAmount() {
        txtDeductionAmount.setError(null);

        V_GrossAmount = Double.parseDouble(txtGrossAmount.getText().toString());

        if (txtDeductionAmount.getText().toString().equals("") == false) {
            V_DeductionAmount = Double.parseDouble(txtDeductionAmount.getText().toString());
        } else {
            V_DeductionAmount = 0.00;
        }

        // V_Amount is updated even when the check below fails.
        V_Amount = (V_GrossAmount) - (V_DeductionAmount);

        if (V_DeductionAmount >= V_GrossAmount) {
            txtDeductionAmount.setError("Deduction amount should be less than Gross Amount.");
            return false;
        }
        txtamount.setText(generalScreenMode.FN_DoubleToString(V_Amount));
        return true;
    }

    /**
     * EMP validation. Most checks return at the first failure; only the amount checks collect into
     * v_val before the cost centre is checked.
     */
    public boolean Fn_TravelReimbursement_validation() {
        boolean v_val = true;
        String SysDate = "";
        /* for date Fields */
        if (V_Mode.equals("view")) {
            // The deduction company in view mode recomputes the amount first.
            if (V_Company.toUpperCase().equals(V_DeductionCompany)) {
                if (FN_CalculateAmount() == false) {
                    return false;
                }
            }
        }


        // Same pattern on both sides, so this normalises the system date.
        SysDate = generalScreenMode.Get_DateFormat(V_SysDate.toString(), "dd/MM/yyyy", "dd/MM/yyyy");
        if (generalScreenMode.isEmptytxt(txtStartDate) == false) {
            txtStartDate.setError("Select Start Date...");
            txtStartDate.requestFocus();
            return false;
        } else if (dateValidator.IscompareDate(SysDate, txtStartDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
            txtStartDate.setError("StartDate is greater than CurrentDate...");
            txtStartDate.requestFocus();
            return false;
        }

        // With the range label both dates are required, and the end may be neither before the
        // start nor after today.
        if (lblStartDate.getText().toString().equals("Start Date.")) {
            if (generalScreenMode.isEmptytxt(txtEndDate) == false) {
                txtEndDate.setError("Select End Date...");
                txtEndDate.requestFocus();
                return false;
            }

            if (dateValidator.IscompareDate(txtStartDate.getText().toString(), txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                txtEndDate.setError("End Date is less than Start Date");
                txtEndDate.requestFocus();
                return false;
            } else if (dateValidator.IscompareDate(SysDate, txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
                txtEndDate.setError("EndDate is greater Than CurrentDate...");
                txtEndDate.requestFocus();
                return false;
            } else {
                txtEndDate.setError(null);
            }
        }

        if (generalScreenMode.isEmptytxt(txtExpDescription) == false) {
            txtExpDescription.setError("Select Exp Description...");
            txtExpDescription.requestFocus();
            return false;
        }

        // With the limit applicable, a missing or 0.00 limit is shown in the error row.
        if (V_LimitApp.toLowerCase().toString().equals("y")) {
            if (generalScreenMode.isEmptytxt(txtLimitAmount) == false) {
                liner_error.setVisibility(LinearLayout.VISIBLE);
                lbl_errormesg.setText("Limit greater than Zero...");
                return false;
            } else if (txtLimitAmount.getText().toString().equals("0.00")) {
                liner_error.setVisibility(LinearLayout.VISIBLE);
                lbl_errormesg.setText("Limit greater than Zero...");
                return false;
            }
        }

        // The parsed value is discarded; a non-numeric limit throws here, and FN_SaveRecord's
        // catch then ends the save.
        Double.parseDouble(txtLimitAmount.getText().toString());

        // Litre-based lines need a quantity and a rate other than 0.00.
        if (txtuom.getText().toString().toUpperCase().equals("LITERS")) {
            if (generalScreenMode.isEmptytxt(txtutilisedquantity) == false) {
                liner_error.setVisibility(LinearLayout.VISIBLE);
                lbl_errormesg.setText("Please Enter Utilised Limit..");
                return false;
            } else if (txtutilisedquantity.getText().toString().equals("0.00")) {
                liner_error.setVisibility(LinearLayout.VISIBLE);
                lbl_errormesg.setText("Please Enter Utilised Limit..");
                return false;
            }
        }

        if (txtuom.getText().toString().toUpperCase().equals("LITERS")) {
            if (generalScreenMode.isEmptytxt(txtrateperunit) == false) {
                liner_error.setVisibility(LinearLayout.VISIBLE);
                lbl_errormesg.setText("Please Enter rate Per Unit..");
                return false;
            } else if (txtrateperunit.getText().toString().equals("0.00")) {
                liner_error.setVisibility(LinearLayout.VISIBLE);
                lbl_errormesg.setText("Please Enter rate Per Unit..");
                return false;
            }
        }


        // The amount must be present, not 0.00 and above 0; with the limit restricted, litres
        // compare the quantity against the limit and other units the amount: 25 litres against 20
        // fails, 20 passes.
        if (generalScreenMode.isEmptytxt(txtamount)) {
            if (txtamount.getText().toString().equals("0.00") == false) {
                double amount = Double.parseDouble(txtamount.getText().toString());
                if (amount <= 0) {
                    txtamount.setError("Amount cannot be negative....!");
                    txtamount.requestFocus();
                    v_val = false;
                } else if (V_LimiRes.toLowerCase().toString().equals("y")) {
                    if (txtuom.getText().toString().toUpperCase().equals("LITERS")) {
                        Double V_LimitQty = Double.parseDouble(txtutilisedquantity.getText().toString());
                        Double V_Limitres = Double.parseDouble(txtLimitAmount.getText().toString());

                        if (V_LimitQty > V_Limitres) {
                            txtamount.setError("Utilised limit cannot not be greater than limit...");
                            txtamount.requestFocus();
                            v_val = false;
                        }
                    } else {
                        if (Double.parseDouble(txtamount.getText().toString()) > Double.parseDouble(txtLimitAmount.getText().toString())) {
                            txtamount.setError("Amount Cannot not be greater than Limit...");
                            txtamount.requestFocus();
                            v_val = false;
                        }
                    }
                }
            } else {
                txtamount.setError("Enter Amount...");
                txtamount.requestFocus();
                v_val = false;
            }
        } else {
            txtamount.setError("Enter Amount...");
            txtamount.requestFocus();
            v_val = false;
        }

        Log.e("V_val", String.valueOf(v_val));
        if (v_val == false) {
            return false;
        }

        // The cost centre is checked last, only when everything else passed.
        if (generalScreenMode.isEmptytxt(txtCostCenter) == false) {
            txtCostCenter.setError("Select CostCenter...");
            txtCostCenter.requestFocus();
            v_val = false;
        }

        return v_val;
    }


    /**
     * Returns Mode Delete with Index, data and the loaded line through setResult(1), then closes.
     */
    public void FN_DeleteRecord() {
        try {
            Intent intent = new Intent(ExpensesDetails.this, TravelRequisition_Activity.class);
            intent.putExtra("Mode", "Delete");
            intent.putExtra("Index", Index);
            intent.putExtra("data", V_Data);
            intent.putExtra("expensesData", expensesData);
            setResult(1, intent);
            finish();
            generalScreenMode.Animation(4);
        } catch (Exception e) {
            Log.e("Error FN_DeleteRecord", e.toString());
        }
    }


    /**
     * Starts a background limit lookup for the current dates and sub-category; its result reaches
     * onTaskCompleted on the main thread.
     */
    public void FN_FetchLimitAmt() {
        Log.e("newcheck15 == ", txtEndDate.getText().toString());

        // INVISIBLE clears the error row while keeping its space.
        liner_error.setVisibility(LinearLayout.INVISIBLE);
        lbl_errormesg.setText("");
        if (connection.isConnectingToInternet()) {
            try {
                // EMP needs both a start date and a sub-category before asking.
                if (V_VoucherType.toString().toUpperCase().equals("EMP")) {
                    if (txtStartDate.getText().toString().length() == 0) {
                        return;
                    }
                    if (txtExpSubCategory.getText().toString().length() == 0) {
                        return;
                    }
                }
                // Each call replaces the task field; THREAD_POOL_EXECUTOR lets several fetches run
                // side by side, and each one's result is applied when it finishes.
                this.expenses_task = new Expenses_Task(ExpensesDetails.this);
                expenses_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                Log.e("Error FN_FetchLimitAmt", e.toString());
            }
        } else {
            // Offline only shows a message; the limit field keeps its value.
            Log.e("Internet", "==================");
            liner_error.setVisibility(LinearLayout.VISIBLE);
            lbl_errormesg.setText("Internet Connection UnAvailable...");
        }
    }

    /**
     * Applies a limit result. The first element is a code: 1001 with the value in element 1, 1002
     * with a message, or exception text when the request failed.
     */
    private void onTaskCompleted(ArrayList<String> result) {
        Log.e("newcheck15result == ", result.toString());
        // Checks the task held in the field, which is the most recently started one.
        if (this.expenses_task.isCancelled() == false) {
            Log.e("Error 2", result.toString());
            if (result.size() > 0) {
                // A timeout shows its text; the EMP limit resets to 0.00 and the EMPTR lodging
                // alert to N.
                if (result.get(0).toString().contains("java.net.SocketTimeoutException")) {
                    Log.e("Step1", result.get(0));
                    liner_progress.setVisibility(LinearLayout.GONE);
                    progressBar.setVisibility(LinearLayout.GONE);
                    liner_error.setVisibility(LinearLayout.VISIBLE);
                    lbl_errormesg.setText(result.get(0).toString());

                    if (V_VoucherType.toString().toUpperCase().equals("EMP")) {
                        txtLimitAmount.setText("0.00");
                    }

                    if (V_VoucherType.toString().toUpperCase().equals("EMPTR")) {
                        V_LodgingAlert = "N";
                    }

                } else if (result.get(0).toString().equals("1001")) {
                    Log.e("Step1", result.get(0));
                    Log.e("newcheck16result", result.get(0));
                    liner_progress.setVisibility(LinearLayout.GONE);
                    progressBar.setVisibility(LinearLayout.GONE);
                    if (V_VoucherType.toString().toUpperCase().equals("EMP")) {
                        // The EMP value is split on commas into limit and unit: 1500.00,LITERS
                        // gives a limit of 1500.00 and shows the quantity, rate and unit rows.
                        // Without a second part V_UOM keeps its earlier value.
                        String Limit[] = result.get(1).toString().split(",");
                        txtLimitAmount.setText(Limit[0].toString());

                        if (Limit.length > 1) {
                            txtuom.setText(Limit[1].toString());
                            V_UOM = Limit[1].toString();

                        }

                        if (V_UOM.toString().toUpperCase().equals("LITERS")) {
                            liner_utilisedquantity.setVisibility(LinearLayout.VISIBLE);
                            liner_rateperunit.setVisibility(LinearLayout.VISIBLE);
                            liner_uom.setVisibility(LinearLayout.VISIBLE);
                        } else {
                            // Any other unit hides the litre rows and clears the unit.
                            liner_utilisedquantity.setVisibility(LinearLayout.GONE);
                            liner_rateperunit.setVisibility(LinearLayout.GONE);
                            liner_uom.setVisibility(LinearLayout.GONE);
                            txtuom.setText("");
                            V_UOM = "";
                        }

                    }

                    // EMPTR stores element 1 as the lodging alert.
                    if (V_VoucherType.toString().toUpperCase().equals("EMPTR")) {
                        V_LodgingAlert = result.get(1).toString();
                        Log.e("V_LodgingAlert", V_LodgingAlert);
                    }


                } else if (result.get(0).toString().equals("1002")) {
                    // No record: the message is shown, the EMP limit set to 0.00 and the EMPTR
                    // lodging alert set to the message text.
                    liner_progress.setVisibility(LinearLayout.GONE);
                    progressBar.setVisibility(LinearLayout.GONE);
                    liner_error.setVisibility(LinearLayout.VISIBLE);
                    lbl_errormesg.setText(result.get(1).toString());

                    if (V_VoucherType.toString().toUpperCase().equals("EMP")) {
                        txtLimitAmount.setText("0.00");
                    }

                    if (V_VoucherType.toString().toUpperCase().equals("EMPTR")) {
                        V_LodgingAlert = result.get(1).toString();
                    }

                } else {
                    // Any other first element is treated as error text.
                    liner_progress.setVisibility(LinearLayout.GONE);
                    progressBar.setVisibility(LinearLayout.GONE);
                    liner_error.setVisibility(LinearLayout.VISIBLE);
                    lbl_errormesg.setText(result.get(0).toString());
                    if (V_VoucherType.toString().toUpperCase().equals("EMP")) {
                        txtLimitAmount.setText("0.00");
                    }

                    if (V_VoucherType.toString().toUpperCase().equals("EMPTR")) {
                        V_LodgingAlert = "N";
                    }
                }

            } else {
                // An empty list only hides the progress.
                liner_progress.setVisibility(LinearLayout.GONE);
                progressBar.setVisibility(LinearLayout.GONE);
            }
        }
    }

    //**********************************************************************************Eligible Amt*************************************************
    public ArrayList<String> FN_GetEligibleAmt(String P_Action, String P_Company, String P_unit, String P_TRStrtDate, String P_TREndDate, String P_UserId, String P_SysDate, String P_VoucherType, String P_ComponentCode, String P_AdvReq) {
        // Posts a JSON request to the MB_EmpExpBooking service and turns the first row of TABLE0
        // into the coded list that onTaskCompleted reads.
        ArrayList<String> res = new ArrayList<>();
        String urlt = GeneralScreenMode.SOAP_ADDRESS + "MB_EmpExpBooking";
        Log.e("app26 url=====", urlt);
        try {
            JSONObject finalobj = new JSONObject();
            finalobj.put("P_action", P_Action);
            finalobj.put("P_Company", P_Company);
            finalobj.put("P_unit", P_unit);
            finalobj.put("P_voucherno", "");
            finalobj.put("P_voucherDate", "");
            finalobj.put("P_TRStrtDate", P_TRStrtDate);
            // In month mode the start date is also sent as the end date.
            if (lblStartDate.getText().toString().equals("Month.")) finalobj.put("P_TREndDate", P_TRStrtDate);
            else finalobj.put("P_TREndDate", P_TREndDate);

            finalobj.put("P_TotAmount", "");
            finalobj.put("P_AdvAdjAmt", "");
            finalobj.put("P_CreAdjAmt", "");
            finalobj.put("P_NetPayable", "");
            finalobj.put("P_RecUnit", "");
            finalobj.put("P_RecieptMode", "");
            finalobj.put("P_GLCode", "");
            finalobj.put("P_InstruNo", "");
            finalobj.put("P_InstruDate", "");
            finalobj.put("P_InstBankName", "");
            finalobj.put("P_InstBnkBranch", "");
            finalobj.put("P_InstrAmt", "");
            finalobj.put("P_UserRole", "");
            finalobj.put("P_UserDept", "");
            finalobj.put("P_ExpDetXmlData", "");
            finalobj.put("P_AdvDetXmlData", "");
            finalobj.put("P_PayDetXmlData", "");
            finalobj.put("P_UserLogXml", "");
            finalobj.put("P_Username", "");
            finalobj.put("P_ComponentCode", P_ComponentCode);
            finalobj.put("P_UserId", P_UserId);
            finalobj.put("P_SysDate", P_SysDate);
            finalobj.put("P_bnkshrt", "");
            finalobj.put("P_UniqueCode", "");
            finalobj.put("P_VoucherType", P_VoucherType);
            finalobj.put("P_VoucherstartTime", "");
            finalobj.put("P_VoucherEndTime", "");
            finalobj.put("P_AdvRequired", P_AdvReq);
            finalobj.put("P_WithTRNo", "");
            // The session payee id identifies the employee.
            finalobj.put("P_EmpCode", globalVariable.getV_PayToID().toString());

            String jsonString = finalobj.toString();
            Log.e("app26 url=====", jsonString);
            // FN_GetDataFromService sends the JSON and returns the response text.
            String response = webService.FN_GetDataFromService(urlt, jsonString);
            JSONObject obj = new JSONObject(response);
            JSONArray arr = obj.getJSONArray("TABLE0");

            // An empty TABLE0 leaves the list empty.
            if (arr.length() > 0) {
                JSONObject json_data = arr.getJSONObject(0);
                if (json_data.has("ELIGIBLEAMT")) {
                    String _ElegiblAmt = json_data.getString("ELIGIBLEAMT");
                    // A blank eligible amount becomes 0.00, so the reply is 1001 followed by 0.00.
                    if (_ElegiblAmt.trim().toString().equals("")) _ElegiblAmt = "0.00";
                    res.add("1001");
                    res.add(_ElegiblAmt.toString());

                } else if (json_data.has("Result")) {
                    // A Result column without ELIGIBLEAMT means nothing matched.
                    res.add("1002");
                    res.add("No Record Found...");
                }
            }
            Log.e("======", "Step2");
        } catch (Exception e) {
            Log.e("======", "Step3");
            Log.e("error", e.toString());
            // Any failure, including a response that is not JSON, returns its text as the only
            // element; onTaskCompleted looks for the timeout class name in it.
            res.add(e.toString());
        }

        return res;
    }
    //************************************************DateValidation*******************************************
    public void FN_DateValidation(String date) {
        // Applies a picked date to the field chosen by P_dateMode, keeping dd/MM/yyyy throughout.
        // Unlike the request 4 path in onActivityResult, an EMP start date fetches the limit here
        // and an EMPTR end date never multiplies it by days.
        Log.e("V_TablelimitAmt",V_TablelimitAmt);
        Log.e("newcheck7 == ", date);
        Log.e("V_SysDate", V_SysDate);
        String Startdate = generalScreenMode.Get_DateFormat(V_SysDate.toString(), "dd/MM/yyyy", "dd/MM/yyyy");
        Log.e("datesysdate",Startdate);
        Log.e("txtNoOfDays", String.valueOf(txtNoOfDays.getText().toString()));
        switch (P_dateMode) {
            case 1:
                Log.e("newcheck", date.toString());
                txtStartDate.setError(null);
                txtEndDate.setText("");
                txtLimitAmount.setText("0.00");
                if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
                    txtStartDate.setText(date.toString());
                    txtEndDate.setText(date.toString());
                    // An EMP start may not be after the system date; a valid one fetches the
                    // limit.
                    if (dateValidator.IscompareDate(Startdate, txtStartDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
                        txtStartDate.setError("Selected Month is greater Than Current Month...");
                        txtStartDate.requestFocus();
                    } else{
                        FN_FetchLimitAmt();
                    }

                }else if (V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                    Log.e("Selected date EMPTR", date.toString());
                    txtStartDate.setText(date.toString());
                    if(dateValidator.IscompareDate(V_TourStartDate, txtStartDate.getText().toString(), "Date", "dd/MM/yyyy") == -1){
                        txtStartDate.setError("Start Date is less than TourStart Date");
                        txtStartDate.requestFocus();
                    }else if(dateValidator.IscompareDate(V_TourEndDate, txtStartDate.getText().toString(), "Date", "dd/MM/yyyy") == 1){
                        txtStartDate.setError("Start Date is greater than TourEnd Date");
                        txtStartDate.requestFocus();
                    }else{
                        txtEndDate.setText(date.toString());
                        txtNoOfDays.setText(String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(), txtEndDate.getText().toString(), "dd/MM/yyyy")));
                        // With location classification Y a new start clears the to-city, the limit
                        // and, unless tagged, the amount, before the fetch.
                        if (V_LocationClassificationAppl.toUpperCase().equals("Y")) {
                            txtToCity.setText("");
                            txtLimitAmount.setText("0.00");
                            if (!_Tag.toUpperCase().equals("EXPENSEBUCKET")) txtamount.setText("0.00");
                        }
                        FN_FetchLimitAmt();
                    }
                }

                break;
            case 2:
                Log.e("newcheck9 == ", date.toString());
                txtEndDate.setError(null);
                Log.e("Selected date", date.toString());
                if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
                    txtEndDate.setText(generalScreenMode.Get_DateFormat(date.toString(), "dd/MM/yyyy", "dd/MM/yyyy"));
                    if (generalScreenMode.isEmptytxt(txtStartDate) && generalScreenMode.isEmptytxt(txtEndDate)) {
                        Log.e("newcheck10 == ", txtEndDate.getText().toString());
                        if (dateValidator.IscompareDate(txtStartDate.getText().toString(), txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                            txtEndDate.setError("EndDate is less Than StartDate...");
                            txtEndDate.requestFocus();
                            Log.e("newcheck11 == ", txtEndDate.getText().toString());
                        } else if (dateValidator.IscompareDate(Startdate, txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
                            txtEndDate.setError("EndDate is greater Than CurrentDate...");
                            txtEndDate.requestFocus();
                            Log.e("newcheck12 == ", txtEndDate.getText().toString());
                        } else {
                            Log.e("newcheck13 == ", txtEndDate.getText().toString());
                            if (generalScreenMode.isEmptytxt(txtExpDescription)) {
                                Log.e("newcheck14 == ", txtEndDate.getText().toString());
                                FN_FetchLimitAmt();
                            }
                        }
                    }

                } else if (V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                    txtEndDate.setText(date.toString());
                    txtEndDate.setError(null);
                    if (dateValidator.IscompareDate(txtStartDate.getText().toString(), txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                        txtEndDate.setError("End Date is less than Start Date");
                        txtEndDate.requestFocus();
                    } else if (dateValidator.IscompareDate(V_TourEndDate, txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
                        txtEndDate.setError("End Date is greater than TourEnd Date");
                        txtEndDate.requestFocus();
                    } else {
                        txtNoOfDays.setText(String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(), txtEndDate.getText().toString(), "dd/MM/yyyy")));
                        Log.e("V_LocationClassificatl", V_LocationClassificationAppl);
                        Log.e("V_TrvModeApp", String.valueOf(V_TrvModeApp));
                        // Without a travel mode and with classification Y, an end date clears the
                        // to-city, limit and amount, so the next to-city pick sets the limit
                        // again.
                        if (Integer.parseInt(V_TrvModeApp) <= 0) {
                            if (V_LocationClassificationAppl.toUpperCase().equals("Y")) {
                                txtToCity.setText("");
                                txtLimitAmount.setText("0.00");
                                if (!_Tag.toUpperCase().equals("EXPENSEBUCKET")) txtamount.setText("0.00");
                            }
                        }
                    }
                }

                break;
            case 3:
                Log.e("Selected date", date.toString());
                txtInvoiceDate.setError(null);
                // The invoice date is written only for EMPTR.
                if (V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                    Log.e("Selected date EMPTR", date.toString());
                    txtInvoiceDate.setText(date.toString());
                }

                break;
        }
    }
    //***********************************************************Expense Back Ground_Task**********************************************************************
    private class Expenses_Task extends AsyncTask<Void, Void, Void> {
        /**
         * Completion flag, so setActivity can deliver a result that arrived before an activity was
         * attached.
         */
        boolean completed;
        /**
         * Coded result list from FN_GetEligibleAmt, read by onTaskCompleted.
         */
        ArrayList<String> authresult;
        ExpensesDetails activity;

        /**
         * Marks active_Task; the activity passed in is the one notified.
         */
        protected Expenses_Task(ExpensesDetails a) {
            this.activity = a;
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {
            liner_progress.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // Calls the service with action LA and the current dates, sub-category and share
                // flag, as the fields read when it runs.
                authresult = FN_GetEligibleAmt("LA", V_Company, V_Unit, txtStartDate.getText().toString(), txtEndDate.getText().toString(), V_UserId, V_SysDate, V_VoucherType.toString(), txtExpSubCategory.getText().toString(), V_ShareAppl);
            } catch (Exception e) {
                Log.e("Error doInBackground", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void params) {
            // Runs on the main thread, so onTaskCompleted may change views.
            completed = true;
            notifyActivityTaskCompleted();

        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            // With no activity attached the result is not delivered.
            if (null != this.activity) {
                activity.onTaskCompleted(authresult);
            }
        }

        /**
         * Attaches an activity and, if the task already finished, delivers the result to it at
         * once.
         */
        private void setActivity(ExpensesDetails activity) {
            Log.e("setActivity", "=============================");
            this.activity = activity;
            if (this.completed) {
                notifyActivityTaskCompleted();
            }
        }
    }

}
