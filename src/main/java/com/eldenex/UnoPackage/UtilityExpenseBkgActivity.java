/*
 * Drives the screen for booking a unit-level utility expense voucher. It fills the header from
 * intent extras or lookup screens and keeps lists of expense lines, cost-centre allocations,
 * advances, payments and attachments, then hands the whole voucher to UtilityUnitExpensesDetails
 * for saving. onCreate runs in a fixed order: it wires the two buttons, finds the views, sets
 * enablement and builds the adapters, loads existing data, and finally sets button visibility from
 * menu access rights. Child screens are opened with startActivityForResult, and their answers
 * arrive in onActivityResult keyed by the request-code constants, where the totals and the first
 * payment row are recomputed. Changing an upstream header choice runs clearFields, which resets
 * the fields and lines that depend on it.
 */
package com.eldenex.UnoPackage;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.eldenex.AsynkTask.UtilityUnitExpensesDetails;
import com.eldenex.Class.CostCenterData;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.FileOpen;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.PayModeData;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.UserLogData;
import com.eldenex.Class.UtilityAdvanceDetailsData;
import com.eldenex.Class.UtilityRecurringBookingData;
import com.eldenex.Class.UtilityRecurringExpensesData;
import com.eldenex.Class.UtilityVendorData;
import com.eldenex.commonactivity.ShowAllSystemImageActivity;
import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.TravelRequisitionService;
import com.eldenex.adapter.PaymnetDetailsAdapter;
import com.eldenex.adapter.ScanDetailsAdapter;
import com.eldenex.adapter.UtilityAdvanceDetailsAdapter;
import com.eldenex.adapter.UtilityDetailsAdapter;
import com.eldenex.backgroundservice.UploadFile_Receiver;
import com.eldenex.commonactivity.ChoosePDFFile;
import com.eldenex.commonactivity.ViewDocument_Activity;
import com.eldenex.database.InterimScanTable;
import com.eldenex.database.MenuListTable;
import com.eldenex.dialog.CommonDialogs;
import com.eldenex.dialog.CreditCardAdjDetails;
import com.eldenex.dialog.PaymentDetails;
import com.eldenex.dialog.UserLogDetails;
import com.eldenex.dialog.UtilityAdvanceDetails;
import com.eldenex.dialog.UtilityDetails;
import com.eldenex.dialog.VendorDetails;
import com.eldenex.library.CameraIntentHelper;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;

import java.io.File;
import java.util.ArrayList;

/**
 * Every child screen reports back through onActivityResult and every registered view reports
 * through onClick, so most state lives in the fields below rather than in locals. The V_ fields
 * hold the header values that are sent on save, while the lists hold the detail rows that the
 * adapters display.
 */
public class UtilityExpenseBkgActivity extends AppCompatActivity implements View.OnClickListener {
    Bundle bundle;
    CardView cardView_UtilityDetails, cardView_UserLog,cardView_VendorDetails,cardView_payment,cardView_UtilityAdvanceDetails;
    LinearLayout linear_UtilityDetails, liner_payment, liner_VendorDetails, liner_UserLog,linear_UtilityAdvanceDetails,liner_voucherno,liner_voucherAmt;
    EditText txt_company, txt_Unit, txt_voucherno, txt_voucherdate, txt_ExpSubCategory, txt_ExpDescription, txt_LimitAmount, txt_PayToId, txt_PayToName, txt_Frequency,
            txt_InvoiceDate, txt_DueDate, txt_PaymentDate, txt_ExpensePeriodfrom, txt_ExpensePeriodTo,txt_HSNNo,txtCreditCardAdjAmt,
            txt_otheradvadjamt, txt_voucheramt,txt_CreditDays;
    ImageView help_company, help_Unit, help_ExpSubCategory, help_ExpDescription,help_PayToName, help_Frequency, help_InvoiceDate, help_DueDate, help_PaymentDate,
            help_ExpensePeriodfrom, help_ExpensePeriodTo,help_GSTNo,helpCreditCardAdjAmt;
    Button btndraft, btnconfirm;
    TextView lbl_voucherAmt;
    View view_snackbar;
    CrossIcon_EditText txt_LateFee, txt_Remarks,txt_GSTNo, txt_InvoiceNo;
    GlobalVariable globalVariable;
    UserLogData userLogData;
    InterimScanTable interimScanTable;
    Internet_Connection internet_connection;
    CommonDialogs commonDialogs;
    GeneralScreenMode generalScreenMode;
    DateValidator dateValidator;
    PayModeData payModeData;
    PaymentData paymentData;
    /**
     * scanFileData is reused as a scratch holder while FN_ExisInterimScanData builds rows.
     * scanFileData1 keeps the attachment passed to goToViewFileMode so its path and URI string can
     * be read after the existence check.
     */
    ScanFileData scanFileData, scanFileData1;
    UtilityVendorData utilityVendorData;
    UtilityRecurringBookingData utilityRecurringBookingData;
    UtilityRecurringExpensesData utilityRecurringExpensesData;
    /**
     * Set from the camera intent's EXTRA_OUTPUT just before the camera is launched. The
     * Camera_RequestCode branch reads it back to find the captured image, so it must be set before
     * that result arrives.
     */
    Uri cameraUri;
    /**
     * Holds one cost-centre list per expense line, matched to a line by the utility id of the
     * list's first element rather than by position. FN_ValidateData blocks a save in ADD mode, and
     * in MODIFY mode after a GST change, unless this list has as many entries as
     * utilityRecurringExpensesDataArrayList.
     */
    ArrayList<ArrayList<CostCenterData>> coArrayListArrayList = new ArrayList<>();
    ArrayList<UtilityRecurringBookingData> utilityRecurringBookingDataArrayList = new ArrayList<>();
    ArrayList<UtilityRecurringExpensesData> utilityRecurringExpensesDataArrayList = new ArrayList<>();
    ArrayList<UtilityAdvanceDetailsData> utilityAdvanceDetailsDataArrayList = new ArrayList<>();
    ArrayList<PaymentData> paymentDataArrayList = new ArrayList<>();
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<>();
    ArrayList<UtilityVendorData> utilityVendorDataArrayList = new ArrayList<>();
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
    ArrayList<CostCenterData> costCenterDataArrayList = new ArrayList<>();
    ArrayList<PayModeData> payModeDataArrayList = new ArrayList<>();

    RecyclerView recycler_UtilityDetails, recycler_paydet, recycler_scan, recycler_approvescan, recycler_UtilityAdvanceDetails;
    PaymnetDetailsAdapter paymnetDetailsAdapter;
    UtilityDetailsAdapter utilityDetailsAdapter;
    UtilityAdvanceDetailsAdapter utilityAdvanceDetailsAdapter;
    CostCenterData costCenterData;

    CardView cardView_scan, cardView_approvescan;
    LinearLayout liner_scan, liner_approvescan;
    private ScanDetailsAdapter scanDetailsAdapter;
    /**
     * Local path of the attachment last opened by goToViewFileMode; it is also the target path
     * handed to the download task when the file is not yet on the device.
     */
    String FullPath;


    /**
     * Request codes for startActivityForResult; onActivityResult tells the child screens apart by
     * these values. Dialog_RequestCode is shared by every HelpMasterActivity lookup, which is why
     * that branch reads a "Target" extra to know which field was picked.
     */
    public final int Dialog_RequestCode = 1001;
    public final int Request_datedialog = 1002;
    public final int PaymentDetRequest_Code = 1003;
    public final int Utility_Dialog_RequestCode = 1004;
    public final int Camera_RequestCode = 1005;
    public final int Gallery_RequestCode = 1006;
    public final int PDF_RequestCode = 1007;
    /**
     * Used only as the request code for the READ_MEDIA_IMAGES permission request on Android 13 and
     * later. It is kept apart from the activity-result codes above.
     */
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 200;
    public final int Advance_Dialog_RequestCode = 1008;
    public final int CreditCardAdjDet_Dialog_RequestCode = 1009;


    /**
     * Header state of the voucher, kept as strings and filled either from lookups (ADD) or from
     * the header row passed in the bundle. V_PayMode starts as "CHEQU", which the payment-row
     * builders show as "Cheque". Most of these reach FN_CallScreenAddDetail unchanged on save.
     */
    String V_Mode = "", V_MenuName = "", V_VoucherDate = "", V_VoucherType="UNIT", V_VoucherNo = "", V_FromScreen = "",
            V_CompanyName = "", V_UserId = "", V_Unit = "", V_SubCategory = "", V_SubCategoryDesc="", V_PayToID = "", V_PayToName = "", V_Frequency = "",
            V_LimitAmt = "", V_Amount = "", V_DocCategory = "", V_DocCatDescr = "", V_DocName = "", V_InvoiceNo = "", V_Remark = "", V_LateFee = "",
            V_InvoiceDate = "", V_DueDate = "", V_PaymentDate = "", V_PeriodFrom = "", V_PeriodTo = "", V_CreaditDay="", V_HSNNo = "", V_GSTNo = "",
            V_creditCardAdjDataXMl= "", V_VoucherPkId = "", V_DocRequired = "", V_PayMode="CHEQU", V_PayToBnkAccNo = "", V_PayToIFSCCode = "",
            V_PayToBankName="", V_PayModeDescr="";

    /**
     * Position passed to FN_CallScanOption_Dialog. Each new attachment's file name is prefixed
     * with this value plus one, so index 0 and "bill.jpg" become "1_bill.jpg".
     */
    int V_DocAttachIndex = 0;
    /**
     * Amount state. V_Total is the sum of the expense lines' net payable, and V_NetPayable is
     * V_Total minus V_AdvAdjAmt minus V_CreditCardCurAdjustedAmt. Every result branch that changes
     * one of these terms repeats that subtraction.
     */
    double V_Total = 0 ,V_NetPayable = 0, V_TaxDeduction = 0, V_CreditCardCurAdjustedAmt = 0, V_AdvAdjAmt = 0, V_LateFeeVal = 0;
    /**
     * Becomes true only when a GST number already chosen is replaced by a different one. It is
     * passed on to UtilityDetails and makes FN_ValidateData demand fresh cost-centre data for
     * every line in MODIFY mode.
     */
    boolean isGSTChanged = false;

    /**
     * Which date field the next picked date belongs to: 1 invoice, 2 due, 3 payment, 4 period
     * from, 5 period to. It is set by the date icons before the picker opens and read by
     * FN_DateValidation.
     */
    int P_dateMode = 0;
    /**
     * File name chosen for the next camera capture, built as the document category plus the
     * current time in milliseconds plus ".jpg". It is kept so the result handler can resolve the
     * real path of the image.
     */
    String V_CameraFileName = "";

    /**
     * Order matters here. The buttons are found in Fn_setSupportActionBar, the views in
     * FN_Controls, and the adapters are created inside FN_EnableDisableCnt before FN_LoadData
     * notifies them. Button visibility is decided last by FN_ScreenActionExcees, which overrides
     * what FN_EnableDisableCnt set. Any exception after the toolbar is set is only logged, so a
     * missing extra leaves the screen partly filled rather than closing it.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 9)
        {
            // permitAll lifts StrictMode's thread checks, so disk or network calls made on the
            // main thread by the helpers are not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.utilityexpensebkg);
        // The application object is the app's GlobalVariable, the source of the user id, company,
        // unit and system date used below.
        globalVariable = ((GlobalVariable) getApplicationContext());
        generalScreenMode = new GeneralScreenMode(UtilityExpenseBkgActivity.this);
        internet_connection = new Internet_Connection(UtilityExpenseBkgActivity.this);
        commonDialogs = new CommonDialogs(UtilityExpenseBkgActivity.this);
        dateValidator = new DateValidator();
        interimScanTable = new InterimScanTable(this);
        V_UserId = globalVariable.Get_UserId();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Must run before FN_ScreenActionExcees and FN_EnableDisableCnt, because it is where
        // btndraft and btnconfirm are looked up and given this activity as their click listener.
        Fn_setSupportActionBar(toolbar);
        try {
            bundle = getIntent().getExtras();
            // Mode drives almost every branch below and elsewhere. The code recognises ADD,
            // MODIFY, APPROVE, VIEW and CANCEL in various places and compares them
            // case-insensitively.
            V_Mode = bundle.getString("Mode");
            V_CompanyName = globalVariable.Get_Company();
            V_Unit = globalVariable.getLocShortCd();
            FN_Controls();
            if (V_Mode.toUpperCase().equals("ADD"))
            {
                // The system date may carry a time part after a space; only the first token is
                // kept. For example "dd/MM/yyyy hh:mm" becomes just the dd/MM/yyyy part, the
                // format that the date comparisons expect.
                V_VoucherDate = globalVariable.getV_SysDate().toString().split(" ")[0].toString().trim();
                txt_voucherdate.setText(V_VoucherDate);
                txt_company.setText(V_CompanyName);
                txt_Unit.setText(V_Unit);

                V_VoucherType = bundle.getString("VoucherType");

                // In ADD mode the outstanding advances for the default unit are requested at once.
                // Picking another unit in the lookup requests them again.
                FN_FetchAdvanceDetails();

            }else {

                V_MenuName = bundle.getString("MenuName");
                V_Unit = bundle.getString("Unit");
                V_VoucherNo = bundle.getString("VoucherNo");
                V_FromScreen = bundle.getString("FromScreen");
                V_Unit = bundle.getString("UserId");
                V_CompanyName = bundle.getString("Company");
                // In every mode other than ADD, the caller supplies the full voucher as serialized
                // lists. Index 0 of the header and expense lists is read below, so the caller must
                // send at least one row of each.
                utilityRecurringBookingDataArrayList = (ArrayList<UtilityRecurringBookingData>) bundle.getSerializable("Header");
                utilityRecurringExpensesDataArrayList = (ArrayList<UtilityRecurringExpensesData>) bundle.getSerializable("Expense");
                paymentDataArrayList = (ArrayList<PaymentData>) bundle.getSerializable("PayDet");
                userLogDataArrayList = (ArrayList<UserLogData>) bundle.getSerializable("UserDet");
                utilityVendorDataArrayList = (ArrayList<UtilityVendorData>) bundle.getSerializable("Vendor");
                scanFileDataArrayList = (ArrayList<ScanFileData>) bundle.getSerializable("ScanDet");
                utilityAdvanceDetailsDataArrayList = (ArrayList<UtilityAdvanceDetailsData>) bundle.getSerializable("Advance");

                payModeDataArrayList = (ArrayList<PayModeData>) bundle.getSerializable("PayMode");

                // paymentData keeps the first payment row; the payment logic in onActivityResult
                // works on that row only.
                if (paymentDataArrayList.size() != 0) {
                    paymentData = paymentDataArrayList.get(0);
                }

                // The credit-card adjustment details are stored as an XML string on the first
                // expense row. They are passed to CreditCardAdjDetails and sent back on save
                // unchanged unless that screen returns new XML.
                V_creditCardAdjDataXMl = utilityRecurringExpensesDataArrayList.get(0).getV_CrdtcrdXml().toString();

                V_VoucherPkId = "" + utilityRecurringBookingDataArrayList.get(0).getV_VoucherPkId();

                // Attachments saved locally for this voucher number are added to the scan list
                // before the adapters are built. The layout visibility calls that follow then see
                // the right counts.
                FN_ExisInterimScanData(V_VoucherNo);
                hideAttachDocLayoutIfNoData();
                hidePayDetLayoutIfNoData(paymentDataArrayList);

            }
            // FN_EnableDisableCnt creates the adapters that FN_LoadData then notifies.
            // FN_ScreenActionExcees hides both buttons first and re-shows them by access right, so
            // its outcome wins over the earlier visibility settings.
            FN_EnableDisableCnt(V_Mode);
            FN_LoadData();
            FN_ScreenActionExcees(V_Mode);

        } catch (Exception ex) {
            Log.e("OnCreate", ex.toString());
        }

    }

    /**
     * Decides button visibility from the current mode and the user's access flags for this screen.
     * Each flag is an integer column read by Fn_ScreenModeAccess, and a value of 1 means the right
     * is granted. For example, in ADD mode a user with Add but not Approve sees only the draft
     * button. In APPROVE and CANCEL modes the draft button is relabelled so it carries the one
     * allowed action.
     */
    public void FN_ScreenActionExcees (String P_Mode)
    {

        // Both buttons start hidden, so a mode missing from the switch, or a right that is not
        // granted, leaves no save button at all.
        btnconfirm.setVisibility(View.GONE);
        btndraft.setVisibility(View.GONE);
        switch (P_Mode.toLowerCase().toString())
        {
            case "add":
                if (Fn_ScreenModeAccess("Add")== 1) {
                    btndraft.setVisibility(View.VISIBLE);
                }

                if (Fn_ScreenModeAccess("Approve")== 1) {
                    btnconfirm.setVisibility(View.VISIBLE);
                }

                break;

            case "modify":

                if (Fn_ScreenModeAccess("Modify")== 1) {
                    btndraft.setVisibility(View.VISIBLE);

                }

                if (Fn_ScreenModeAccess("Approve")== 1) {
                    btnconfirm.setVisibility(View.VISIBLE);

                }

                break;

            // In approve mode only the draft button stays, relabelled; the confirm button is
            // hidden even when the user holds the Approve right.
            case "approve":

                if (Fn_ScreenModeAccess("Approve")== 1) {
                    btndraft.setVisibility(View.VISIBLE);
                    btnconfirm.setVisibility(View.GONE);
                    btndraft.setText("Send for Approval");


                }
                break;

            case "view":

                btnconfirm.setVisibility(View.GONE);
                btndraft.setVisibility(View.GONE);
                break;


            // Cancellation reuses the draft button. onClick maps it to action code "C" when the
            // mode is CANCEL.
            case "cancel":
                if (Fn_ScreenModeAccess("Cancel")== 1) {
                    btndraft.setVisibility(View.VISIBLE);
                    btnconfirm.setVisibility(View.GONE);
                    btndraft.setText("CANCEL");
                }
                break;


        }
    }

    /**
     * Looks up this screen's row in the local menu table and returns the integer stored in the
     * column named by P_ColName, such as "Add", "Modify", "Approve" or "Cancel". It returns 0 when
     * no row exists or when any error occurs, so a missing column or table denies the right
     * instead of failing.
     */
    public int Fn_ScreenModeAccess(String P_ColName)
    {
        int MenuAccess = 0;
        try
        {
            MenuListTable menuListTable = new MenuListTable(UtilityExpenseBkgActivity.this);
            menuListTable.openToRead();

            // The screen is found by its menu caption. If the caption in the menu table changes,
            // every access check on this screen returns 0.
            Cursor cursor = menuListTable.ScreenModeAccess("Utility Expense Booking");
            int cur_Count = cursor.getCount();

            if (cursor != null && cur_Count > 0) {
                cursor.moveToFirst();
                // Only the first row is read; if more rows share the caption, the rest are
                // ignored.
                MenuAccess = cursor.getInt(cursor.getColumnIndex(P_ColName));
                cursor.close();
            }
            menuListTable.close();
        }
        catch (Exception ex)
        {
            Log.e("Error ScreenModeAccess", ex.toString());
        }

        return MenuAccess;
    }

    /**
     * Besides the action bar, this is where the draft and confirm buttons are bound, which is why
     * onCreate calls it before any method that touches them.
     */
    public void Fn_setSupportActionBar(Toolbar toolbar){
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(UtilityExpenseBkgActivity.this, actionBar, V_UserId, "Utility Expense", "");

        // Both buttons route to onClick, which turns the current mode into an action code for
        // FN_OnSaveClick.
        btndraft = (Button) findViewById(R.id.btndraft);
        btndraft.setOnClickListener(this);
        btnconfirm = (Button) findViewById(R.id.btnconfirm);
        btnconfirm.setOnClickListener(this);

    }

    /**
     * Dispatches every registered tap by view id. Lookup icons open HelpMasterActivity with a
     * ColumnName naming the list, ParamStr values filtering it, and a Target echoed back in the
     * result. Each lookup first checks that the field it depends on is filled, in the chain unit,
     * sub-category, pay-to, frequency. A missing prerequisite sets an error on the earlier field
     * and breaks out without opening anything. Views that are registered but have no case here do
     * nothing on tap.
     */
    @Override
    public void onClick (View v)
    {
        try
        {
            Intent intent;
            switch (v.getId())
            {
                // Opens the credit-card adjustment screen with the current XML. It returns the new
                // XML and the adjusted amount under CreditCardAdjDet_Dialog_RequestCode.
                case R.id.helpCreditCardAdjAmt:

                    intent=new Intent(UtilityExpenseBkgActivity.this, CreditCardAdjDetails.class);
                    intent.putExtra("Mode", V_Mode);
                    intent.putExtra("Action", "Null");
                    intent.putExtra("data", "NULL");
                    intent.putExtra("creditCardAdjDataXMl", V_creditCardAdjDataXMl);
                    intent.putExtra("VoucherType", "UNIT");
                    // Both "UserId" and "User" carry the pay-to id, not the logged-in user, so the
                    // adjustments are looked up for the payee.
                    intent.putExtra("UserId", V_PayToID);
                    intent.putExtra("Company", V_CompanyName);
                    intent.putExtra("VoucherId", V_VoucherPkId);
                    intent.putExtra("VoucherNo", V_VoucherNo);
                    intent.putExtra("User", V_PayToID);
                    intent.putExtra("Unit", V_Unit);
                    startActivityForResult(intent, CreditCardAdjDet_Dialog_RequestCode);
                    generalScreenMode.Animation(3);

                break;

                // Adding an expense line needs the whole header chain: unit, sub-category, pay-to
                // and frequency. The first empty one gets the error and the tap stops there.
                case R.id.linear_UtilityDetails:

                    if (V_Unit.isEmpty())
                    {
                        txt_Unit.setError("Select Unit");
                        break;
                    }
                    if (V_SubCategory.isEmpty())
                    {
                        txt_ExpDescription.setError("Select Exp Description");
                        break;
                    }
                    if (V_PayToID.isEmpty())
                    {
                        txt_PayToName.setError("Select Pay To Name");
                        break;
                    }
                    if (V_Frequency.isEmpty())
                    {
                        txt_Frequency.setError("Select Frequency");
                        break;
                    }

                    intent = new Intent(UtilityExpenseBkgActivity.this, UtilityDetails.class);

                    // This listener is registered only in ADD and MODIFY modes, so one of these
                    // two branches always sets Mode and Action. Action is "ADD" in both because
                    // the tap always creates a new line. Editing an existing line goes through
                    // FN_UtlityDetails instead.
                    if (V_Mode.toUpperCase().equals("ADD"))
                    {
                        intent.putExtra("Mode", "ADD");
                        intent.putExtra("Action", "ADD");
                    }
                    else if (V_Mode.toUpperCase().equals("MODIFY"))
                    {
                        intent.putExtra("Mode", "MODIFY");
                        intent.putExtra("Action", "ADD");
                    }

                    intent.putExtra("Company", V_CompanyName);
                    intent.putExtra("Unit", V_Unit);
                    intent.putExtra("SubCategory", V_SubCategory);
                    intent.putExtra("PayToId", V_PayToID);
                    intent.putExtra( "Frequency", V_Frequency);
                    intent.putExtra("InvoiceDate", txt_InvoiceDate.getText().toString());
                    intent.putExtra("utilityExpensesData", utilityRecurringExpensesDataArrayList);
                    intent.putExtra("GSTNo", V_GSTNo);
                    intent.putExtra("HSNNo", V_HSNNo);

                    intent.putExtra("voucherNo", txt_voucherno.getText().toString());
                    intent.putExtra("isGSTChanged", isGSTChanged);

                    startActivityForResult(intent, Utility_Dialog_RequestCode);
                    generalScreenMode.Animation(3);
                    break;

                // GST lookup filtered by mode, unit, sub-category and pay-to. The result branch
                // marks a change of an already chosen number in isGSTChanged.
                case R.id.help_GSTNo:

                    intent = new Intent(UtilityExpenseBkgActivity.this, HelpMasterActivity.class);
                    intent.putExtra("Target", "GSTNo");
                    intent.putExtra("ColumnName", "EXP_GSTNo_Utility");
                    // "%" is passed as the search value, so the lookup starts unfiltered by typed
                    // text.
                    intent.putExtra("pValue", "%");
                    intent.putExtra("ParamStr1", V_Mode);
                    intent.putExtra("ParamStr2", V_Unit);
                    intent.putExtra("ParamStr3", V_SubCategory);
                    intent.putExtra("FltrColumn", "ALL");
                    intent.putExtra("ParamStr4", V_PayToID);
                    intent.putExtra("ParamStr5", "");
                    intent.putExtra("ParamStr6", "");
                    intent.putExtra("OnlineOffline", "Online");
                    startActivityForResult(intent, Dialog_RequestCode);
                    break;

                // Units available to the current user within the company. A new pick clears every
                // dependent field and line through clearFields("txt_Unit").
                case R.id.help_Unit:

                    intent = new Intent(UtilityExpenseBkgActivity.this, HelpMasterActivity.class);
                    intent.putExtra("Target", "Unit");
                    intent.putExtra("ColumnName", "Expense_InvUnit");
                    intent.putExtra("pValue", "%");
                    intent.putExtra("ParamStr1", V_CompanyName);
                    intent.putExtra("ParamStr2", "");
                    intent.putExtra("ParamStr3", V_UserId);
                    intent.putExtra("FltrColumn", "ALL");
                    intent.putExtra("ParamStr4", "");
                    intent.putExtra("ParamStr5", "");
                    intent.putExtra("ParamStr6", "");
                    intent.putExtra("OnlineOffline", "Online");
                    startActivityForResult(intent, Dialog_RequestCode);
                    break;

                // Sub-categories depend on the chosen unit. The result also carries the limit
                // amount, the HSN number and the document settings.
                case R.id.help_ExpDescription:
                    if (V_Unit.isEmpty())
                    {
                        txt_Unit.setError("Select Unit");
                        break;
                    }

                    intent = new Intent(UtilityExpenseBkgActivity.this, HelpMasterActivity.class);
                    intent.putExtra("Target", "SubCategory");
                    intent.putExtra("ColumnName", "EXP_SubCategory_Utility");
                    intent.putExtra("pValue", "%");
                    intent.putExtra("ParamStr1", "Add");
                    intent.putExtra("ParamStr2", V_CompanyName);
                    intent.putExtra("ParamStr3", V_Unit);
                    intent.putExtra("FltrColumn", "");
                    intent.putExtra("ParamStr4", "");
                    intent.putExtra("ParamStr5", "");
                    intent.putExtra("ParamStr6", "");
                    intent.putExtra("OnlineOffline", "Online");

                    startActivityForResult(intent, Dialog_RequestCode);
                    break;

                // Pay-to lookup needs a sub-category; its result also brings the default payment
                // mode and bank details used when a payment row is built.
                case R.id.help_PayToName:
                    if (V_SubCategory.isEmpty())
                    {
                        txt_ExpDescription.setError("Select Sub Category");
                        break;
                    }
                    intent = new Intent(UtilityExpenseBkgActivity.this, HelpMasterActivity.class);
                    intent.putExtra("Target", "PayToId");
                    intent.putExtra("ColumnName", "EXP_Utility_PayToID");
                    intent.putExtra("pValue", "%");
                    intent.putExtra("ParamStr1", "Add");
                    intent.putExtra("ParamStr2", V_SubCategory);
                    intent.putExtra("ParamStr3", V_Unit);
                    intent.putExtra("FltrColumn", "");
                    intent.putExtra("ParamStr4", "");
                    intent.putExtra("ParamStr5", "");
                    intent.putExtra("ParamStr6", "");
                    intent.putExtra("OnlineOffline", "Online");

                    startActivityForResult(intent, Dialog_RequestCode);
                    break;

                // Frequencies are filtered by sub-category and pay-to id, so both must already be
                // set; only the pay-to id is checked here because it can be filled only after the
                // sub-category.
                case R.id.help_Frequency:
                    if (V_PayToID.isEmpty())
                    {
                        txt_PayToName.setError("Select Pay To Name");
                        break;
                    }

                    intent = new Intent(UtilityExpenseBkgActivity.this, HelpMasterActivity.class);
                    intent.putExtra("Target", "Frequency");
                    intent.putExtra("ColumnName", "EXP_Utility_Frequency");
                    intent.putExtra("pValue", "%");
                    intent.putExtra("ParamStr1", "Add");
                    intent.putExtra("ParamStr2", V_SubCategory);
                    intent.putExtra("ParamStr3", V_PayToID);
                    intent.putExtra("FltrColumn", "");
                    intent.putExtra("ParamStr4", "");
                    intent.putExtra("ParamStr5", "");
                    intent.putExtra("ParamStr6", "");
                    intent.putExtra("OnlineOffline", "Online");

                    startActivityForResult(intent, Dialog_RequestCode);
                    break;

                // P_dateMode is set before the picker opens; the picked date is routed back to the
                // field with the matching number by FN_DateValidation or the date result branch.
                case R.id.help_InvoiceDate:
                    P_dateMode = 1;
                    generalScreenMode.FN_Date(UtilityExpenseBkgActivity.this, txt_InvoiceDate);
                    break;

                case R.id.help_DueDate:
                    P_dateMode = 2;
                    generalScreenMode.FN_Date(UtilityExpenseBkgActivity.this, txt_DueDate);
                    break;

                case R.id.help_PaymentDate:
                    P_dateMode = 3;
                    generalScreenMode.FN_Date(UtilityExpenseBkgActivity.this, txt_PaymentDate);
                    break;

                case R.id.help_ExpensePeriodfrom:
                    P_dateMode = 4;
                    generalScreenMode.FN_Date(UtilityExpenseBkgActivity.this, txt_ExpensePeriodfrom);
                    break;

                case R.id.help_ExpensePeriodTo:
                    P_dateMode = 5;
                    generalScreenMode.FN_Date(UtilityExpenseBkgActivity.this, txt_ExpensePeriodTo);
                    break;

                // Read-only screens. Nothing comes back from them, so they use startActivity
                // without a request code.
                case R.id.liner_UserLog:
                    Intent in = new Intent(UtilityExpenseBkgActivity.this, UserLogDetails.class);
                    in.putExtra("UserLog", userLogDataArrayList);
                    startActivity(in);
                    generalScreenMode.Animation(3);
                    break;

                // Action "SV" is sent together with the pay-to id as VendorId. The company, unit
                // and voucher number are taken from the displayed fields, not from the V_ fields.
                case R.id.liner_VendorDetails:
                    Intent intent1 = new Intent(UtilityExpenseBkgActivity.this, VendorDetails.class);
                    intent1.putExtra("Vendor", utilityVendorDataArrayList);
                    intent1.putExtra("Action","SV");
                    intent1.putExtra("Company", txt_company.getText().toString());
                    intent1.putExtra("Unit", txt_Unit.getText().toString());
                    intent1.putExtra("VoucherNo", txt_voucherno.getText().toString());
                    intent1.putExtra("VendorId",V_PayToID);
                    startActivity(intent1);
                    generalScreenMode.Animation(3);
                    break;

                // Maps the mode to the action code sent on save: ADD gives "I", MODIFY gives "E"
                // and CANCEL gives "C". Any other mode does nothing. ShowResultAlert uses the same
                // codes to word its success message.
                case R.id.btndraft:

                    if(V_Mode.toUpperCase().equals("ADD"))
                    {
                        FN_OnSaveClick("I");
                    }

                    else if(V_Mode.toUpperCase().equals("MODIFY"))
                    {
                        FN_OnSaveClick("E");
                    }
                    else if(V_Mode.toUpperCase().equals("CANCEL"))
                    {
                        FN_OnSaveClick("C");
                    }
                    break;

                // Confirm means save and approve in one step: "IA" from ADD and "EA" from MODIFY.
                case R.id.btnconfirm:
                    if(V_Mode.toUpperCase().equals("ADD"))
                    {
                        FN_OnSaveClick("IA");
                    }

                    else if(V_Mode.toUpperCase().equals("MODIFY"))
                    {
                        FN_OnSaveClick("EA");
                    }
                    break;
            }

        }
        catch (Exception ex)
        {
            Log.e("onClick", ex.toString());
        }
    }


    /**
     * Handles every child-screen result. Lookups, dates and detail dialogs report success with
     * result code 1, while the camera and PDF picker use RESULT_OK. Any other result code falls
     * through every branch and changes nothing. Any exception is logged by the outer catch, which
     * abandons the rest of that branch.
     */
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        try
        {
            // Both codes are logged on every result, which helps when tracing which branch a
            // returning screen reached.
            Log.e("requestCode", String.valueOf(requestCode));
            Log.e("resultCode", String.valueOf(resultCode));

            // The app's own helper screens report success with result code 1
            if (requestCode == Dialog_RequestCode && resultCode == 1)
            {
                Log.e("onActivityResult1", "====================");
                // The Target extra is the value this activity put into the lookup intent,
                // lower-cased here. The selected row comes back as a HelpmasterData whose numbered
                // columns carry the field values.
                String Target = data.getStringExtra("Target");
                HelpmasterData helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");

                switch (Target.toLowerCase().toString())
                {
                    // Col1 is the unit code. clearFields then wipes every field below the unit,
                    // and the advance list is fetched again because advances depend on the unit.
                    case "unit":
                        V_Unit = helpmasterData.getV_Col1().toString();
                        txt_Unit.setError(null);
                        txt_Unit.setText(V_Unit);
                        clearFields("txt_Unit");
                        FN_FetchAdvanceDetails();
                        break;

                    // For a sub-category row, Col1 is the code, Col2 the description, Col3 the
                    // limit amount, Col4 the HSN number, Col5 the document name and Col6 the
                    // document-required flag. Col3 must parse as a number or the branch stops in
                    // the outer catch.
                    case "subcategory":
                        txt_ExpDescription.setError(null);
                        V_SubCategory = helpmasterData.getV_Col1().toString();
                        V_SubCategoryDesc = helpmasterData.getV_Col2().toString();
                        // The limit is parsed and reformatted through FN_DoubleToString, so the
                        // text shown follows that helper's number format.
                        V_LimitAmt = generalScreenMode.FN_DoubleToString(Double.valueOf(helpmasterData.getV_Col3().toString()));
                        V_HSNNo = helpmasterData.getV_Col4().toString();

                        txt_ExpDescription.setText(V_SubCategoryDesc);
                        txt_LimitAmount.setText(V_LimitAmt);
                        txt_HSNNo.setText(V_HSNNo);

                        // The sub-category code doubles as the document category for attachments.
                        // V_DocRequired equal to "Y" makes FN_ValidateData refuse a save without
                        // attachments.
                        V_DocCategory = helpmasterData.getV_Col1().toString();
                        V_DocName = helpmasterData.getV_Col5().toString();
                        V_DocRequired = helpmasterData.getV_Col6().toString();

                        // Called after the new values are stored: clearFields for the description
                        // resets only the pay-to and later fields, so the sub-category values just
                        // set survive.
                        clearFields("txt_ExpDescription");
                        break;

                    // Col3 of a pay-to row is the default payment mode and Col4 to Col6 the
                    // account number, IFSC code and bank name. They seed the payment row built
                    // when the first expense line is added.
                    case "paytoid":
                        txt_PayToName.setError(null);
                        V_PayToID = helpmasterData.getV_Col1().toString();
                        V_PayToName = helpmasterData.getV_Col2().toString();
                        txt_PayToName.setText(V_PayToName);
                        V_PayMode = helpmasterData.getV_Col3().toString();
                        // An empty payment mode from the lookup becomes "NEFT", so the payment row
                        // always has a mode.
                        if(V_PayMode.equals("")){
                            V_PayMode = "NEFT";
                        }
                        V_PayToBnkAccNo = helpmasterData.getV_Col4().toString();
                        V_PayToIFSCCode = helpmasterData.getV_Col5().toString();
                        V_PayToBankName = helpmasterData.getV_Col6().toString();
                        // clearFields for the pay-to name resets frequency, GST and the lines, but
                        // leaves the payment mode and bank fields just read from the lookup.
                        clearFields("txt_PayToName");
                        break;

                    case "frequency":
                        txt_Frequency.setError(null);
                        V_Frequency = helpmasterData.getV_Col1().toString();
                        txt_Frequency.setText(V_Frequency);
                        clearFields("txt_Frequency");
                        break;

                    // A change counts only when a number was already set. For example, going from
                    // an empty GST to any number leaves isGSTChanged false, while replacing one
                    // number with another sets it and drops every cost-centre allocation. Each
                    // expense line must then be reopened so its cost centres are entered again.
                    case "gstno":
                        String prev_GSTNo=V_GSTNo;

                        txt_GSTNo.setError(null);
                        V_GSTNo = helpmasterData.getV_Col1().toString();
                        txt_GSTNo.setText(V_GSTNo);

                        if(prev_GSTNo.equals(V_GSTNo)==false && prev_GSTNo.equals("")==false) {
                            isGSTChanged=true;
                            coArrayListArrayList.clear();
                        }

                        break;
                }

            }


            else if (requestCode == Request_datedialog && resultCode == 1)
            {

                // Same rules as FN_DateValidation, except that the field comes from the dateMode
                // extra returned by the picker rather than from P_dateMode.
                String Current_Date = data.getStringExtra("date").toString();
                // A missing dateMode extra defaults to 0, which matches no case, so the date is
                // discarded.
                int pDateMode=data.getIntExtra("dateMode",0);

                switch (pDateMode) {
                    case 1:
                        txt_InvoiceDate.setError(null);
                        txt_InvoiceDate.setText(Current_Date.toString());

                        // Going by the messages, IscompareDate(first, second) returns 1 when the
                        // second date is later than the first. Here that means an invoice date
                        // after the voucher date.
                        if (dateValidator.IscompareDate(V_VoucherDate, txt_InvoiceDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
                            txt_InvoiceDate.setError("InvoiceDate cannot be greater than CurrentDate...");
                            txt_InvoiceDate.requestFocus();
                        } else if (txt_InvoiceDate.getText().toString().equals("") == false) {
                            if (dateValidator.IscompareDate(txt_DueDate.getText().toString(), txt_InvoiceDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
                                txt_InvoiceDate.setError("InvoiceDate cannot be greater than DueDate...");
                                txt_InvoiceDate.requestFocus();
                            }
                        }
                        break;

                    case 2:
                        txt_DueDate.setError(null);
                        txt_DueDate.setText(Current_Date.toString());

                        // A due date earlier than the invoice date puts the error on the invoice
                        // field, not on the due date. The due date is kept in the field either
                        // way.
                        if (dateValidator.IscompareDate(txt_DueDate.getText().toString(), txt_InvoiceDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
                            txt_InvoiceDate.setError("InvoiceDate cannot be greater than DueDate...");
                            txt_InvoiceDate.requestFocus();
                        } else {
                            // Credit days are the day count between invoice and due date minus
                            // one. For example, if FN_calculateDays returns 31, Credit Days shows
                            // 30.
                            txt_CreditDays.setText(String.valueOf((generalScreenMode.FN_calculateDays(txt_InvoiceDate.getText().toString(), txt_DueDate.getText().toString(), "dd/MM/yyyy")-1)));
                            // A valid due date also becomes the payment date, which the user can
                            // still change through the payment-date icon.
                            txt_PaymentDate.setText(Current_Date.toString());
                        }
                        break;

                    case 3:
                        txt_PaymentDate.setError(null);
                        txt_PaymentDate.setText(Current_Date.toString());
                        break;

                    case 4:
                        txt_ExpensePeriodfrom.setError(null);
                        txt_ExpensePeriodfrom.setText(Current_Date.toString());

                        // With no period-to date yet, there is nothing to compare; a result of -1
                        // (second date earlier than first) flags the range as reversed.
                        if (txt_ExpensePeriodTo.getText().toString().equals("")) {
                        } else {
                            if (dateValidator.IscompareDate(txt_ExpensePeriodfrom.getText().toString(), txt_ExpensePeriodTo.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                                txt_ExpensePeriodTo.setError("Expense Period To cannot be less than Expense Period From...");
                                txt_ExpensePeriodTo.requestFocus();
                            }
                        }
                        break;

                    case 5:
                        txt_ExpensePeriodTo.setError(null);
                        txt_ExpensePeriodTo.setText(Current_Date.toString());

                        if (dateValidator.IscompareDate(txt_ExpensePeriodfrom.getText().toString(), txt_ExpensePeriodTo.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                            txt_ExpensePeriodTo.setError("Expense Period To cannot be less than Expense Period From...");
                            txt_ExpensePeriodTo.requestFocus();
                        }
                        break;
                }
            }
            else if (requestCode == Utility_Dialog_RequestCode && resultCode == 1)
            {

                // UtilityDetails returns one expense line plus its cost-centre list. The Action
                // extra says whether the line is new, edited at Index, or to be deleted at Index.
                UtilityRecurringExpensesData utilityRecurringExpensesData = (UtilityRecurringExpensesData) data.getSerializableExtra("UtilityExpData");
                ArrayList<CostCenterData> costCenterDataArrayList= (ArrayList<CostCenterData>) data.getSerializableExtra("CostCenterData");

                // New lines and their cost-centre lists are appended together, so in ADD mode the
                // two lists stay the same length as long as every line is saved with its
                // allocation.
                if (data.getStringExtra("Action").toUpperCase().equals("ADD"))
				{
					utilityRecurringExpensesDataArrayList.add(utilityRecurringExpensesData);
					coArrayListArrayList.add(costCenterDataArrayList);


                    utilityDetailsAdapter.notifyDataSetChanged();
                    cardView_payment.setVisibility(View.VISIBLE);
                }
                else if (data.getStringExtra("Action").toUpperCase().equals("MODIFY"))
                {
                    // The edited line replaces the old one at the same index, so positions in the
                    // adapter do not shift.
                    int index = data.getIntExtra("Index", 0);
                    utilityRecurringExpensesDataArrayList.remove(index);
                    utilityRecurringExpensesDataArrayList.add(index, utilityRecurringExpensesData);

					//=============Override costcenter arrray in case costcenter already exists.=============
					String UtilityId=utilityRecurringExpensesData.getV_UtilityId();
					boolean UldReplace=false;

					// Counts how far through coArrayListArrayList the match lies; the counter is
					// not advanced on the matching entry, so after the loop it is that entry's
					// index. It assumes every stored list has at least one element, because get(0)
					// is read on each.
					int cArrayByte=0;
					for(ArrayList<CostCenterData> costcenterArrayData:coArrayListArrayList)
					{
						if(costcenterArrayData.get(0).getV_UtilityId().equals(UtilityId))
						{
							UldReplace=true;
							break;
						}
						cArrayByte++;
					}

					// An existing allocation for this utility id is replaced in place. A new one
					// is appended only when it has rows, so an edit that returns no cost centres
					// leaves the list unchanged.
					if(UldReplace==true) {
						coArrayListArrayList.remove(cArrayByte);
						coArrayListArrayList.add(cArrayByte, costCenterDataArrayList);

					}

					if(UldReplace==false && costCenterDataArrayList.size()>0)
					{
						coArrayListArrayList.add(costCenterDataArrayList);
					}
					//===================================================================================

                    utilityDetailsAdapter.notifyDataSetChanged();
                    cardView_payment.setVisibility(View.VISIBLE);
                }
                else if (data.getStringExtra("Action").toUpperCase().equals("DELETE"))
                {
                    // The matching cost-centre list must be found before the line is removed,
                    // because the lookup reads the utility id from the line still at Index.
                    int index = data.getIntExtra("Index", 0);

                    //Remove data in costCenterData in case costcenter history exists
                    if(coArrayListArrayList.size()>0)
                    {
                        boolean isUtilityIdFound=false;
                        int deleteArrayIndex=0;

                        // Same search as in the modify branch: it stops at the first list whose
                        // first element carries this utility id.
                        for(ArrayList<CostCenterData> costcenterArrayData:coArrayListArrayList)
                        {
                            if(costcenterArrayData.get(0).getV_UtilityId().equals(utilityRecurringExpensesDataArrayList.get(index).getV_UtilityId()))
                            {
                                isUtilityIdFound=true;
                                break;
                            }

                            deleteArrayIndex++;
                        }

                        if(isUtilityIdFound==true)
                        {
                            coArrayListArrayList.remove(deleteArrayIndex);
                        }
                    }

                    // Removes the expense line itself. The adapter refresh for this case comes
                    // after the totals below.
                    utilityRecurringExpensesDataArrayList.remove(data.getIntExtra("Index", 0));
                }

                //SummedUp Utility Amount
                V_Total = 0.0;
                // Totals are rebuilt from scratch after every add, edit or delete. Each line's net
                // payable string must parse as a double, or the branch stops in the outer catch.
                V_NetPayable = 0.0;
                Log.e("Step 2", "=============================");

                for (UtilityRecurringExpensesData utilityRecurrExpData: utilityRecurringExpensesDataArrayList)
                {
                    double AMount_POBkg = Double.parseDouble(utilityRecurrExpData.getV_NetPayable());
                    V_Total = V_Total + AMount_POBkg;
                }

                // Worked example: lines of 1000 and 500 give V_Total 1500; with advances of 200
                // and a credit-card adjustment of 100, V_NetPayable is 1500 - 200 - 100 = 1200.
                V_NetPayable = V_Total - V_AdvAdjAmt - V_CreditCardCurAdjustedAmt;

                // Only the first payment row tracks the net amount. When no row exists yet, one is
                // built from the pay-to details taken from the pay-to lookup.
                if (paymentDataArrayList.size() > 0)
                {
                    paymentDataArrayList.get(0).setAmount(V_NetPayable);

                }
                else
                {
                    // "CHEQU" is the stored code for cheque and gets a readable description; any
                    // other mode code is shown as it is.
                    if(V_PayMode.toLowerCase().equals("chequ")) {
                        V_PayModeDescr = "Cheque";
                    }else{
                        V_PayModeDescr = V_PayMode;
                    }

                    paymentData = new PaymentData(0, V_NetPayable, V_PayMode, V_PayToBnkAccNo, V_PayToIFSCCode, V_PayToBankName, V_PayToID, V_PayToName,V_PayModeDescr);
                    paymentDataArrayList.add(paymentData);
                }

                utilityDetailsAdapter.notifyDataSetChanged();
                paymnetDetailsAdapter.notifyDataSetChanged();

                // The voucher amount row is shown once any line has been processed and displays
                // the recomputed net amount.
                liner_voucherAmt.setVisibility(View.VISIBLE);
                lbl_voucherAmt.setText(generalScreenMode.FN_DoubleToString(V_NetPayable));


            }

            else if (requestCode == PaymentDetRequest_Code && resultCode == 1)
            {
                // PaymentDetails returns the edited row and its Index. Only a returned Mode of
                // "Add" is handled; any other value leaves the list unchanged.
                PaymentData returnedPaymentData = (PaymentData) data.getSerializableExtra("paymentData");
                int Index = data.getIntExtra("Index", 0);

                switch (data.getStringExtra("Mode")) {
                    case "Add":
                        Log.e("getBankName", returnedPaymentData.getBankName());
                        Log.e("getPaymentMode", returnedPaymentData.getPaymentMode());

                        // callPaymentDet sends data "Exist", so edits of an existing row come back
                        // here and replace the row at Index. Other values append the returned row.
                        if (data.getStringExtra("data").toLowerCase().toString().equals("exist")) {
                            paymentDataArrayList.set(Index, returnedPaymentData);
                            paymnetDetailsAdapter.notifyDataSetChanged();

                        } else {
                            paymentDataArrayList.add(returnedPaymentData);
                            paymnetDetailsAdapter.notifyDataSetChanged();
                        }

                        break;
                }
            }

            //Advance Details
            else if (requestCode == Advance_Dialog_RequestCode && resultCode == 1)
            {
                // UtilityAdvanceDetails returns one advance row; "exist" replaces it at Index, and
                // anything else appends it.
                UtilityAdvanceDetailsData utilityAdvanceDetailsData = (UtilityAdvanceDetailsData) data.getSerializableExtra("UtilityAdvanceDetailsData");
                int index = data.getIntExtra("Index", 0);

                if (data.getStringExtra("data").toLowerCase().toString().equals("exist"))
                {
                    utilityAdvanceDetailsDataArrayList.set(index, utilityAdvanceDetailsData);
                    utilityAdvanceDetailsAdapter.notifyDataSetChanged();
                }
                else
                {
                    utilityAdvanceDetailsDataArrayList.add(utilityAdvanceDetailsData);
                    utilityAdvanceDetailsAdapter.notifyDataSetChanged();
                }

                // The advance adjustment is the sum of the rows' current adjustment amounts,
                // counting only positive values. For example, rows of 300, 0 and -50 give 300.
                // Each value must parse as a double.
                V_AdvAdjAmt=0.0;
                for(int i=0;i<utilityAdvanceDetailsDataArrayList.size();i++)
                {
                    if(Double.parseDouble(utilityAdvanceDetailsDataArrayList.get(i).getV_CurrentAdjAmt())>0) {
                        V_AdvAdjAmt = V_AdvAdjAmt + Double.parseDouble(utilityAdvanceDetailsDataArrayList.get(i).getV_CurrentAdjAmt());
                    }
                }

                // Recomputed with the existing V_Total, so the line total is not summed again
                // here.
                V_NetPayable = V_Total - V_AdvAdjAmt - V_CreditCardCurAdjustedAmt;
                txt_otheradvadjamt.setText(generalScreenMode.FN_DoubleToString(V_AdvAdjAmt));
                lbl_voucherAmt.setText(generalScreenMode.FN_DoubleToString(V_NetPayable));

                //Set PaymentData Array
                if(paymentDataArrayList.size()==1){
                    // With exactly one payment row, that row simply takes the new net amount.
                    paymentData = paymentDataArrayList.get(0);
                    paymentData.setAmount(V_NetPayable);
                    paymnetDetailsAdapter.notifyDataSetChanged();
                    cardView_payment.setVisibility(View.VISIBLE);

                }else if(V_NetPayable==0){

                }else{
                    // When the list does not hold exactly one row and the net amount is non-zero,
                    // a new payment row is appended from the pay-to details; a net of zero adds no
                    // row.
                    if(V_PayMode.toLowerCase().equals("chequ")) {
                        V_PayModeDescr = "Cheque";
                    }else{
                        V_PayModeDescr = V_PayMode;
                    }

                    paymentData = new PaymentData(0, V_NetPayable, V_PayMode, V_PayToBnkAccNo, V_PayToIFSCCode, V_PayToBankName, V_PayToID, V_PayToName, V_PayModeDescr);
                    paymentDataArrayList.add(paymentData);

                    paymnetDetailsAdapter.notifyDataSetChanged();
                    cardView_payment.setVisibility(View.VISIBLE);

                }

            }

            //CreditCardAdjDet_Dialog_RequestCode
            else if (requestCode == CreditCardAdjDet_Dialog_RequestCode && resultCode == 1)
            {
                // The credit-card screen returns both its XML and the adjusted amount; the amount
                // defaults to 0 when the extra is absent, which removes any earlier adjustment
                // from the net.
                V_creditCardAdjDataXMl = data.getStringExtra("creditCardAdjDataXMl");
                V_CreditCardCurAdjustedAmt = data.getDoubleExtra("CalCurAdjustedAmt", 0);
                Log.e("Step 1", "=============================");
                // Same formula as the other branches, for example total 1500, advances 200 and
                // card adjustment 300 give 1000.
                V_NetPayable = V_Total - V_AdvAdjAmt - V_CreditCardCurAdjustedAmt;

                txtCreditCardAdjAmt.setText(generalScreenMode.FN_DoubleToString(V_CreditCardCurAdjustedAmt));
                lbl_voucherAmt.setText(generalScreenMode.FN_DoubleToString(V_NetPayable));

                Log.e("Step 2", "=============================");

                //Set PaymentData Array
                if(paymentDataArrayList.size()==1){
                    // Same payment-row update as in the advance branch: one existing row is
                    // overwritten, otherwise a new row is appended unless the net is zero.
                    paymentData = paymentDataArrayList.get(0);
                    paymentData.setAmount(V_NetPayable);
                    paymnetDetailsAdapter.notifyDataSetChanged();
                    cardView_payment.setVisibility(View.VISIBLE);

                }else if(V_NetPayable==0){

                }else{
                    if(V_PayMode.toLowerCase().equals("chequ")) {
                        V_PayModeDescr = "Cheque";
                    }else{
                        V_PayModeDescr = V_PayMode;
                    }

                    paymentData = new PaymentData(0, V_NetPayable, V_PayMode, V_PayToBnkAccNo, V_PayToIFSCCode, V_PayToBankName, V_PayToID, V_PayToName, V_PayModeDescr);
                    paymentDataArrayList.add(paymentData);

                    paymnetDetailsAdapter.notifyDataSetChanged();
                    cardView_payment.setVisibility(View.VISIBLE);

                }

            }

            //Other Part
            else if (requestCode == Camera_RequestCode && resultCode == RESULT_OK)
            {
                // The camera writes its image to cameraUri, so nothing is read from data here.
                // FN_GetRealpathForCamera resolves the file path from the saved file name and that
                // URI.
                Log.e("Step 1", "===============");
                Log.e("resultCode", String.valueOf(resultCode));
                Log.e("FileName6666", String.valueOf(cameraUri.toString()));

                // V_CameraFileName was set when the camera was launched, so a second capture
                // started before this result arrives would change which name is resolved.
                String ImgPath = generalScreenMode.FN_GetRealpathForCamera(this, V_CameraFileName, cameraUri);

                // New attachments carry mode "temp" with zero ids, marking them as not yet stored.
                // The file name is prefixed with V_DocAttachIndex plus one, and the document
                // category and name come from the current sub-category.
                ScanFileData scanFileData = new ScanFileData("temp",0,0,"", (V_DocAttachIndex+1)+"_"+generalScreenMode.FN_GetFileName(ImgPath), ImgPath,
                        generalScreenMode.FN_GetFileExtension(generalScreenMode.FN_GetFileName(ImgPath)), "img",
                        "camera", V_DocCategory, V_DocName, globalVariable.Get_UserId().toString(), "",null);

                // After each addition the scan card is shown or hidden, since the list may have
                // just gone from empty to one entry.
                scanFileDataArrayList.add(scanFileData);
                scanDetailsAdapter.notifyDataSetChanged();
                hideAttachDocLayoutIfNoData();

                Log.e("Step 4", "===============");
            }

            else if (requestCode == Gallery_RequestCode && resultCode == 1 ) {
                // The gallery screen returns result code 1 with the chosen paths in FilePathList;
                // with no data nothing is attached.
                if (data == null) {
                    return;
                }
                try {
                    // Each path becomes its own temp attachment with the same index prefix. An
                    // error part way through keeps the files already added and skips the rest.
                    ArrayList<String> FilePathList = (ArrayList<String>) data.getSerializableExtra("FilePathList");
                    Log.e("FilePathList", String.valueOf(FilePathList.size()));
                    for (int i = 0; i < FilePathList.size(); i++) {
                        String imagePath = FilePathList.get(i);
                        Log.e("imagePathT", imagePath);
                        ScanFileData scanFileData = new ScanFileData("temp",0,0,
                                "",(V_DocAttachIndex+1)+"_"+generalScreenMode.FN_GetFileName(imagePath), imagePath, generalScreenMode.FN_GetFileExtension(generalScreenMode.FN_GetFileName(imagePath)),
                                "img", "gallery", V_DocCategory, V_DocName, globalVariable.Get_UserId().toString(), "", null);
                        scanFileDataArrayList.add(scanFileData);
                        scanDetailsAdapter.notifyDataSetChanged();
                        hideAttachDocLayoutIfNoData();
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        Log.e("exec", e.toString());
                    }catch(Exception ex)
                    {
                        Log.e("Error", String.valueOf(ex));
                    }
                }

            }else if (requestCode == PDF_RequestCode && resultCode == RESULT_OK) {
                // The PDF picker returns a document URI whose path holds a storage id and a
                // relative path separated by a colon.
                Uri uri = data.getData();
                String  FileName = uri.toString();
                String path = data.getData().getPath();
                // Only the part after the first colon is used. For example a path
                // "/document/primary:Download/a.pdf" gives "Download/a.pdf". A path without a
                // colon makes dir[1] throw, which the outer catch logs, so nothing is attached.
                String[] dir = path.split(":");
                String PP = dir[1];
                // The relative part is resolved against the external storage root, giving the file
                // path and name stored with the attachment.
                File f = new File(Environment.getExternalStorageDirectory(), PP);
                String filePath = f.getPath();
                String name = f.getName();

                Log.e("V_DocCategory", V_DocCategory);
                Log.e("V_DocName", V_DocName);

                // Unlike camera and gallery entries, a PDF keeps both the URI string and the Uri,
                // which goToViewFileMode later passes to FileOpen.
                ScanFileData pdfScanFileData = new ScanFileData("temp",0,0,""
                        , (V_DocAttachIndex+1)+"_"+name, filePath, ".pdf", "file", "system",
                        V_DocCategory, V_DocName, globalVariable.Get_UserId().toString(),FileName,uri);
                scanFileDataArrayList.add(pdfScanFileData);
                scanDetailsAdapter.notifyDataSetChanged();
                hideAttachDocLayoutIfNoData();
            }


        }
        catch (Exception ex)
        {
            Log.e("Error", String.valueOf(ex));
        }
    }

    /**
     * Looks up every view from the layout and registers the always-present listeners. It must run
     * before anything that touches these fields, which is why onCreate calls it ahead of the
     * mode-specific setup.
     */
    public void FN_Controls()
    {

        // The content root is used as the anchor for every error message shown by ShowErrorMesg.
        view_snackbar = findViewById(android.R.id.content);

        liner_voucherno = (LinearLayout) findViewById(R.id.liner_voucherno);
        linear_UtilityDetails = (LinearLayout) findViewById(R.id.linear_UtilityDetails);
        liner_payment = (LinearLayout) findViewById(R.id.liner_payment);
        liner_UserLog = (LinearLayout) findViewById(R.id.liner_UserLog);
        liner_VendorDetails = (LinearLayout) findViewById(R.id.liner_VendorDetails);
        liner_scan = (LinearLayout) findViewById(R.id.liner_scan);
        liner_approvescan = (LinearLayout) findViewById(R.id.liner_approvescan);
        linear_UtilityAdvanceDetails = (LinearLayout) findViewById(R.id.linear_UtilityAdvanceDetails);
        liner_voucherAmt = (LinearLayout) findViewById(R.id.liner_voucherAmt);

        cardView_UtilityDetails = (CardView) findViewById(R.id.cardView_UtilityDetails);
        cardView_payment= (CardView) findViewById(R.id.cardView_payment);
        cardView_UserLog = (CardView) findViewById(R.id.cardView_UserLog);
        cardView_VendorDetails = (CardView) findViewById(R.id.cardView_VendorDetails);
        cardView_scan =(CardView) findViewById(R.id.cardView_scan);
        cardView_approvescan = (CardView) findViewById(R.id.cardView_approvescan);
        cardView_UtilityAdvanceDetails=(CardView) findViewById(R.id.cardView_UtilityAdvanceDetails);

        recycler_UtilityDetails = (RecyclerView) findViewById(R.id.recycler_UtilityDetails);
        recycler_paydet = (RecyclerView) findViewById(R.id.recycler_paydet);
        recycler_scan = (RecyclerView) findViewById(R.id.recycler_scan);
        recycler_approvescan = (RecyclerView) findViewById(R.id.recycler_approvescan);
        recycler_UtilityAdvanceDetails = (RecyclerView) findViewById(R.id.recycler_UtilityAdvanceDetails);

        txt_company = (EditText) findViewById(R.id.txt_company);
        txt_Unit = (EditText) findViewById(R.id.txt_Unit);
        txt_voucherno = (EditText) findViewById(R.id.txt_voucherno);
        txt_voucherdate = (EditText) findViewById(R.id.txt_voucherdate);
        txt_ExpSubCategory = (EditText) findViewById(R.id.txt_ExpSubCategory);
        txt_ExpDescription = (EditText) findViewById(R.id.txt_ExpDescription);
        txt_LimitAmount = (EditText) findViewById(R.id.txt_LimitAmount);
        txt_PayToId = (EditText) findViewById(R.id.txt_PayToId);
        txt_PayToName = (EditText) findViewById(R.id.txt_PayToName);
        txt_Frequency = (EditText) findViewById(R.id.txt_Frequency);
        txt_InvoiceNo = (CrossIcon_EditText) findViewById(R.id.txt_InvoiceNo);
        txt_LateFee = (CrossIcon_EditText) findViewById(R.id.txt_LateFee);
        txt_InvoiceDate = (EditText) findViewById(R.id.txt_InvoiceDate);
        txt_DueDate = (EditText) findViewById(R.id.txt_DueDate);
        txt_CreditDays = (EditText) findViewById(R.id.txt_CreditDays);
        txt_PaymentDate = (EditText) findViewById(R.id.txt_PaymentDate);
        txt_ExpensePeriodfrom = (EditText) findViewById(R.id.txt_ExpensePeriodfrom);
        txt_ExpensePeriodTo = (EditText) findViewById(R.id.txt_ExpensePeriodTo);
        txt_GSTNo= (CrossIcon_EditText) findViewById(R.id.txt_GSTNo);
        txt_HSNNo = (EditText) findViewById(R.id.txt_HSNNo);

        txt_Remarks = (CrossIcon_EditText) findViewById(R.id.txt_Remarks);
        txtCreditCardAdjAmt = (EditText) findViewById(R.id.txtCreditCardAdjAmt);
        txt_otheradvadjamt = (EditText) findViewById(R.id.txt_otheradvadjamt);
        txt_voucheramt = (EditText) findViewById(R.id.txt_voucheramt);
        lbl_voucherAmt = (TextView) findViewById(R.id.lbl_voucherAmt);

        help_company = (ImageView) findViewById(R.id.help_company);
        help_Unit = (ImageView) findViewById(R.id.help_Unit);
        help_ExpSubCategory = (ImageView) findViewById(R.id.help_ExpSubCategory);
        help_ExpDescription = (ImageView) findViewById(R.id.help_ExpDescription);
        help_PayToName = (ImageView) findViewById(R.id.help_PayToName);
        help_Frequency = (ImageView) findViewById(R.id.help_Frequency);
        help_InvoiceDate = (ImageView) findViewById(R.id.help_InvoiceDate);
        help_DueDate = (ImageView) findViewById(R.id.help_DueDate);
        help_PaymentDate = (ImageView) findViewById(R.id.help_PaymentDate);
        help_ExpensePeriodfrom = (ImageView) findViewById(R.id.help_ExpensePeriodfrom);
        help_ExpensePeriodTo = (ImageView) findViewById(R.id.help_ExpensePeriodTo);
        help_GSTNo= (ImageView) findViewById(R.id.help_GSTNo);
        helpCreditCardAdjAmt= (ImageView) findViewById(R.id.helpCreditCardAdjAmt);

        // These rows are clickable in every mode; FN_EnableDisableCnt registers them again, which
        // only reassigns the same listener.
        liner_payment.setOnClickListener(this);
        liner_UserLog.setOnClickListener(this);
        liner_VendorDetails.setOnClickListener(this);


        // Returning false leaves the keyboard action to the default handling, so the IME's next or
        // done still moves focus as usual.
        txt_InvoiceNo.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return false;
            }
        });

        txt_Remarks.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return false;
            }
        });

        txt_GSTNo.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return false;
            }
        });

        txt_LateFee.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return false;
            }
        });


    }

    /**
     * Applies mode-specific enablement. All lookup-backed text fields are disabled so they can be
     * filled only through the icons. ADD and MODIFY then register the icons and detail rows, while
     * other modes also disable free-text fields and icons. It ends by building the expense,
     * payment and scan adapters, which every later notify call relies on.
     */
    public void FN_EnableDisableCnt(String P_Mode)
    {

        // "d" disables the field through GeneralScreenMode; every field here is filled from a
        // lookup or a date picker.
        generalScreenMode.txt_enable_disable("d", txt_company);
        generalScreenMode.txt_enable_disable("d", txt_Unit);
        generalScreenMode.txt_enable_disable("d", txt_voucherno);
        generalScreenMode.txt_enable_disable("d", txt_voucherdate);
        generalScreenMode.txt_enable_disable("d", txt_ExpSubCategory);
        generalScreenMode.txt_enable_disable("d", txt_ExpDescription);
        generalScreenMode.txt_enable_disable("d", txt_LimitAmount);
        generalScreenMode.txt_enable_disable("d", txt_PayToName);
        generalScreenMode.txt_enable_disable("d", txt_Frequency);
        generalScreenMode.txt_enable_disable("d", txt_InvoiceDate);
        generalScreenMode.txt_enable_disable("d", txt_DueDate);
        generalScreenMode.txt_enable_disable("d", txt_PaymentDate);
        generalScreenMode.txt_enable_disable("d", txt_ExpensePeriodfrom);
        generalScreenMode.txt_enable_disable("d", txt_ExpensePeriodTo);
        generalScreenMode.txt_enable_disable("d", txt_GSTNo);
        generalScreenMode.txt_enable_disable("d", txt_HSNNo);


        // Editable modes. Only ADD gets the unit, sub-category, pay-to and frequency icons, so in
        // MODIFY those header choices cannot change.
        if(P_Mode.toUpperCase().equals("ADD") || P_Mode.toUpperCase().equals("MODIFY"))
        {
            if(P_Mode.toUpperCase().equals("ADD"))
            {
                // A new voucher has no number yet, so its row is hidden until the save returns
                // one.
                liner_voucherno.setVisibility(View.GONE);

                help_Unit.setOnClickListener(this);
                help_ExpSubCategory.setOnClickListener(this);
                help_ExpDescription.setOnClickListener(this);
                help_PayToName.setOnClickListener(this);
                help_Frequency.setOnClickListener(this);

            }

            // In both editable modes the GST, date, expense-line, scan and credit-card controls
            // respond to taps.
            txt_company.setText(V_CompanyName);
            help_GSTNo.setOnClickListener(this);
            help_InvoiceDate.setOnClickListener(this);
            help_DueDate.setOnClickListener(this);
            help_PaymentDate.setOnClickListener(this);
            help_ExpensePeriodfrom.setOnClickListener(this);
            help_ExpensePeriodTo.setOnClickListener(this);
            linear_UtilityDetails.setOnClickListener(this);
            liner_payment.setOnClickListener(this);
            liner_UserLog.setOnClickListener(this);
            liner_scan.setOnClickListener(this);
            helpCreditCardAdjAmt.setOnClickListener(this);
            help_GSTNo.setEnabled(true);

        }
        else
        {
            // Read-only modes also lock the typed fields (invoice number, remarks, credit days and
            // late fee) and hide both buttons. FN_ScreenActionExcees later decides the final
            // button state.
            generalScreenMode.txt_enable_disable("d", txt_InvoiceNo);
            generalScreenMode.txt_enable_disable("d", txt_Remarks);
            generalScreenMode.txt_enable_disable("d", txt_CreditDays);
            generalScreenMode.txt_enable_disable("d", txt_LateFee);

            btndraft.setVisibility(View.GONE);
            btnconfirm.setVisibility(View.GONE);

            help_company.setEnabled(false);
            help_Unit.setEnabled(false);
            help_ExpSubCategory.setEnabled(false);
            help_ExpDescription.setEnabled(false);
            help_PayToName.setEnabled(false);
            help_Frequency.setEnabled(false);
            help_InvoiceDate.setEnabled(false);
            help_DueDate.setEnabled(false);
            help_PaymentDate.setEnabled(false);
            help_ExpensePeriodfrom.setEnabled(false);
            help_ExpensePeriodTo.setEnabled(false);
            help_GSTNo.setEnabled(false);

            // Payment, user log and credit-card details can still be opened in read-only modes so
            // their contents can be viewed.
            liner_payment.setOnClickListener(this);
            liner_UserLog.setOnClickListener(this);
            helpCreditCardAdjAmt.setOnClickListener(this);

            txt_InvoiceNo.hideCrossIcon();
            txt_Remarks.hideCrossIcon();

            // CANCEL shows the draft button as "Cancel" here; FN_ScreenActionExcees then hides it
            // again unless the user has the Cancel right.
            if(P_Mode.toUpperCase().equals("CANCEL"))
            {
                btndraft.setText("Cancel");
                btndraft.setVisibility(View.VISIBLE);
            }
        }
        // Outside ADD, the GST field's clear icon is hidden, so the number can only change through
        // the GST lookup in MODIFY.
        if(P_Mode.toUpperCase().equals("ADD")==false)
        {
            txt_GSTNo.hideCrossIcon();
        }
        // The adapters are created here, bound to the activity's current list objects. Code that
        // later swaps a list for a new object must rebuild the adapter, as FN_ShowAdvanceDetails
        // does.
        FN_Expensesdet();
        FN_Paymentdet();
        FN_ScanDetails();
    }

    /**
     * Copies the first header row into the V_ fields and the screen, sums the expense lines and
     * shows the saved amounts. In ADD mode the header list is empty, so the first get(0) throws
     * and the catch ends the method; the fields keep what onCreate set.
     */
    public void FN_LoadData()
    {
        try
        {
            // Header values override the company and unit read from the bundle or global state
            // earlier in onCreate.
            V_CompanyName = utilityRecurringBookingDataArrayList.get(0).getV_Company().toString();
            V_Unit = utilityRecurringBookingDataArrayList.get(0).getV_Unit().toString();
            V_VoucherDate = utilityRecurringBookingDataArrayList.get(0).getV_VoucherDt().toString();
            V_SubCategory = utilityRecurringBookingDataArrayList.get(0).getV_ExpSubCategory().toString();
            V_SubCategoryDesc = utilityRecurringBookingDataArrayList.get(0).getV_ExpDescr().toString();
            V_LimitAmt = generalScreenMode.FN_DoubleToString(Double.valueOf(utilityRecurringBookingDataArrayList.get(0).getV_LimitAmt().toString()));
            V_PayToID = utilityRecurringBookingDataArrayList.get(0).getV_PayToID().toString();
            V_PayToName = utilityRecurringBookingDataArrayList.get(0).getV_PayToFavour().toString();
            V_Frequency = utilityRecurringBookingDataArrayList.get(0).getV_Frequency().toString();
            V_InvoiceNo = utilityRecurringBookingDataArrayList.get(0).getV_InvoiceNo().toString();
            V_InvoiceDate = utilityRecurringBookingDataArrayList.get(0).getV_InvoiceDate().toString();
            V_DueDate = utilityRecurringBookingDataArrayList.get(0).getV_DueDate().toString();
            V_InvoiceDate = utilityRecurringBookingDataArrayList.get(0).getV_InvoiceDate().toString();
            V_PaymentDate = utilityRecurringBookingDataArrayList.get(0).getV_PaymentDate().toString();
            V_PeriodFrom = utilityRecurringBookingDataArrayList.get(0).getV_Periodfrom().toString();
            V_PeriodTo = utilityRecurringBookingDataArrayList.get(0).getV_periodTo().toString();
            V_Remark = utilityRecurringBookingDataArrayList.get(0).getV_Remarks().toString();
            V_Amount = utilityRecurringBookingDataArrayList.get(0).getV_VoucherAmount().toString();
            V_CreaditDay = utilityRecurringBookingDataArrayList.get(0).getV_CreditDays().toString();
            V_GSTNo = utilityRecurringBookingDataArrayList.get(0).getV_GSTNo().toString();
            V_HSNNo = utilityRecurringBookingDataArrayList.get(0).getV_HSNNo().toString();
            V_DocCategory = utilityRecurringBookingDataArrayList.get(0).getV_ExpSubCategory().toString();
            V_DocName= utilityRecurringBookingDataArrayList.get(0).getV_DocShrtDescr().toString();
            // The saved advance, card adjustment and late fee must parse as doubles. A failure
            // stops the loading in the catch and leaves the later fields unset.
            V_AdvAdjAmt = Double.parseDouble(utilityRecurringBookingDataArrayList.get(0).getV_AdvanceAdjAmt().toString());
            V_CreditCardCurAdjustedAmt = Double.parseDouble(utilityRecurringBookingDataArrayList.get(0).getV_CreditCardAdjAmount().toString());
            V_LateFeeVal=Double.parseDouble(utilityRecurringBookingDataArrayList.get(0).getV_LateFee().toString());

            // V_Total is accumulated from its current value, which is 0 on first load, so it
            // matches the sum the result handlers compute later.
            for (UtilityRecurringExpensesData utilityRecurringExpensesData : utilityRecurringExpensesDataArrayList)
            {
                V_Total = V_Total + Double.parseDouble(utilityRecurringExpensesData.getV_NetPayable());
            }

            // Re-reads the credit-card XML from the first expense row, the same value onCreate
            // already took.
            V_creditCardAdjDataXMl = utilityRecurringExpensesDataArrayList.get(0).getV_CrdtcrdXml().toString();

            // The net shown on load is the saved voucher amount, not recomputed from the total, so
            // it stays as stored until a line, advance or card change triggers a recomputation.
            V_NetPayable=Double.parseDouble(V_Amount);

            txt_company.setText(V_CompanyName);
            txt_Unit.setText(V_Unit );
            txt_voucherno.setText(V_VoucherNo.toString());
            txt_voucherdate.setText(V_VoucherDate);
            txt_ExpSubCategory.setText(V_SubCategory);
            txt_ExpDescription.setText(V_SubCategoryDesc);
            txt_LimitAmount.setText(V_LimitAmt);
            txt_PayToId.setText(V_PayToID);
            txt_PayToName.setText(V_PayToName);
            txt_Frequency.setText(V_Frequency);
            txt_InvoiceNo.setText(V_InvoiceNo);
            txt_InvoiceDate.setText(V_InvoiceDate);
            txt_DueDate.setText(V_DueDate);
            txt_CreditDays.setText(V_CreaditDay);
            txt_PaymentDate.setText(V_PaymentDate);
            txt_ExpensePeriodfrom.setText(V_PeriodFrom);
            txt_ExpensePeriodTo.setText(V_PeriodTo);
            txt_Remarks.setText(V_Remark);
            txt_GSTNo.setText(V_GSTNo);
            txt_HSNNo.setText(V_HSNNo);
            txt_LateFee.setText(""+V_LateFeeVal);
            txtCreditCardAdjAmt.setText(""+V_CreditCardCurAdjustedAmt);

            txt_otheradvadjamt.setText(""+V_AdvAdjAmt);
            txt_voucheramt.setText(V_Amount);
            lbl_voucherAmt.setText(V_Amount);

            // Outside ADD, the detail cards are shown. The payment card appears only when payment
            // rows exist.
            if (V_Mode.toUpperCase().equals("ADD") == false)
            {
                recycler_UtilityDetails.setVisibility(View.VISIBLE);

                if(paymentDataArrayList.size()!=0) {
                    cardView_payment.setVisibility(View.VISIBLE);
                }

                cardView_UserLog.setVisibility(View.VISIBLE);
                cardView_VendorDetails.setVisibility(View.VISIBLE);

                // The advance adapter exists only after FN_Advancedet runs, so it is built here
                // before it is notified.
                if(utilityAdvanceDetailsDataArrayList!=null && utilityAdvanceDetailsDataArrayList.size()>0)
                {
                    cardView_UtilityAdvanceDetails.setVisibility(View.VISIBLE);
                    FN_Advancedet();
                    utilityAdvanceDetailsAdapter.notifyDataSetChanged();
                }
                else
                {
                    cardView_UtilityAdvanceDetails.setVisibility(View.GONE);
                }
            }

            // These three adapters were created in FN_EnableDisableCnt, which onCreate calls
            // before this method.
            utilityDetailsAdapter.notifyDataSetChanged();
            scanDetailsAdapter.notifyDataSetChanged();
            paymnetDetailsAdapter.notifyDataSetChanged();

            liner_voucherAmt.setVisibility(View.VISIBLE);
            lbl_voucherAmt.setText(""+V_Amount);

        }

        catch (Exception ex)
        {
            Log.e("LoadData", ex.toString());
        }

    }

    /**
     * Binds the expense-line list to its RecyclerView. The adapter receives this activity and the
     * mode, and a tap on a line is expected to come back through FN_UtlityDetails.
     */
    public void FN_Expensesdet()
    {
        recycler_UtilityDetails = (RecyclerView) findViewById(R.id.recycler_UtilityDetails);
        // The adapter holds the same list object the activity mutates, so the notifyDataSetChanged
        // calls elsewhere are enough to refresh it.
        utilityDetailsAdapter = new UtilityDetailsAdapter(UtilityExpenseBkgActivity.this, this, utilityRecurringExpensesDataArrayList, V_Mode);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(UtilityExpenseBkgActivity.this);
        recycler_UtilityDetails.setLayoutManager(mLayoutManager);
        recycler_UtilityDetails.addItemDecoration(new DividerItemDecoration(UtilityExpenseBkgActivity.this, 1));
        recycler_UtilityDetails.setItemAnimator(new DefaultItemAnimator());
        recycler_UtilityDetails.setAdapter(utilityDetailsAdapter);

    }

    /**
     * Binds the payment rows. "UNIT" is the voucher type, and a tap on a row is expected to come
     * back through callPaymentDet.
     */
    public void FN_Paymentdet()
    {
        recycler_paydet = (RecyclerView) findViewById(R.id.recycler_paydet);
        // The same paymentDataArrayList object must be kept, since clearFields and the result
        // branches clear and refill it in place.
        paymnetDetailsAdapter = new PaymnetDetailsAdapter(UtilityExpenseBkgActivity.this,"UNIT",this, paymentDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(UtilityExpenseBkgActivity.this);
        recycler_paydet.setLayoutManager(mLayoutManager);
        recycler_paydet.addItemDecoration(new DividerItemDecoration(UtilityExpenseBkgActivity.this, 1));
        recycler_paydet.setItemAnimator(new DefaultItemAnimator());
        recycler_paydet.setAdapter(paymnetDetailsAdapter);
    }

    /**
     * Builds one scan adapter and attaches it to both the normal and the approval attachment
     * lists. hideAttachDocLayoutIfNoData decides which of the two cards is visible, so both show
     * the same entries.
     */
    public void FN_ScanDetails()
    {
        //============Scan Recycler=================
        scanDetailsAdapter = new ScanDetailsAdapter(this, V_Mode.toUpperCase(), scanFileDataArrayList);
        // The mode is passed upper-cased to the adapter for its own per-mode behaviour.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_scan = (RecyclerView) findViewById(R.id.recycler_scan);
        recycler_scan.setLayoutManager(linearLayoutManager);
        recycler_scan.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_scan.setItemAnimator(new DefaultItemAnimator());
        recycler_scan.setAdapter(scanDetailsAdapter);

        //============Approve Scan Recycler====================
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        recycler_approvescan = (RecyclerView) findViewById(R.id.recycler_approvescan);
        recycler_approvescan.setLayoutManager(linearLayoutManager1);
        recycler_approvescan.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_approvescan.setItemAnimator(new DefaultItemAnimator());
        // The same adapter instance serves the approval list, so removing a file through
        // callRemoveScanFile updates whichever card is showing.
        recycler_approvescan.setAdapter(scanDetailsAdapter);

    }

    /**
     * Creates a fresh advance adapter over the current advance list. Because it builds a new
     * adapter on every call, it must be called again whenever the list field is replaced by
     * another object.
     */
    public void FN_Advancedet()
    {
        recycler_UtilityAdvanceDetails = (RecyclerView) findViewById(R.id.recycler_UtilityAdvanceDetails);
        utilityAdvanceDetailsAdapter = new UtilityAdvanceDetailsAdapter(UtilityExpenseBkgActivity.this,utilityAdvanceDetailsDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(UtilityExpenseBkgActivity.this);
        recycler_UtilityAdvanceDetails.setLayoutManager(mLayoutManager);
        recycler_UtilityAdvanceDetails.addItemDecoration(new DividerItemDecoration(UtilityExpenseBkgActivity.this, 1));
        recycler_UtilityAdvanceDetails.setItemAnimator(new DefaultItemAnimator());
        recycler_UtilityAdvanceDetails.setAdapter(utilityAdvanceDetailsAdapter);

    }

    /**
     * Entry point for attaching a document at a given position. It records the position for the
     * file-name prefix and opens the source chooser only in ADD or MODIFY, so other modes ignore
     * the request.
     */
    public void FN_CallScanOption_Dialog(int DA_Index, UtilityRecurringExpensesData utilityRecurringExpensesData)
    {
            try{
	            // Stored before the dialog opens because the camera, gallery and PDF results,
	            // which arrive later, read it to build the file-name prefix.
	            V_DocAttachIndex=DA_Index;

                Log.e("V_DocCategory", V_DocCategory);
                Log.e("V_DocName", V_DocName);

	            // Any mode other than ADD or MODIFY falls through without a case, so no chooser
	            // appears.
	            switch (V_Mode.toUpperCase().toString()) {

                    case "ADD":
                    case "MODIFY":
                        FN_ScanOption_Dialog();
                        break;
                }
            }
            catch (Exception ex)
            {
                Log.e("FN_CallScanOption", ex.toString());
            }
        }

    /**
     * Shows a three-item chooser: position 0 camera, 1 gallery and 2 PDF. On Android 13 and later
     * each option first needs READ_MEDIA_IMAGES; if that is denied the permission is requested and
     * nothing opens on this tap. Below Android 13, a missing permission shows a dialog that points
     * the user to the settings instead of requesting it.
     */
    public void FN_ScanOption_Dialog()
    {
        try
        {
            // setup the alert builder
            final CharSequence[] lst = { "Camera", "Gallery", "PDF"};
            AlertDialog.Builder builder = new AlertDialog.Builder(UtilityExpenseBkgActivity.this);
            builder.setTitle("Attach Document");
            builder.setItems(lst, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int arg1) {

                    // arg1 is the index into lst, so reordering the array changes which action
                    // each label triggers.
                    switch (arg1) {

                        case 0://============camera call===========
                            // Android 13+ needs the media read permission first
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                // Without media access, only the request is made; after granting,
                                // the user must pick Camera again.
                                if (ContextCompat.checkSelfPermission(UtilityExpenseBkgActivity.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                                    ActivityCompat.requestPermissions(UtilityExpenseBkgActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES},STORAGE_PERMISSION_REQUEST_CODE);
                                } else {
                                    // The file name is fixed before the camera permission check,
                                    // so a later retry builds a new name with a new timestamp.
                                    V_CameraFileName = V_DocCategory+"_" + System.currentTimeMillis() + ".jpg";

                                    // The camera permission is requested with Camera_RequestCode
                                    // as its permission request code, and no capture starts on
                                    // this tap.
                                    if (ContextCompat.checkSelfPermission(UtilityExpenseBkgActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(UtilityExpenseBkgActivity.this, new String[] {Manifest.permission.CAMERA}, Camera_RequestCode);

                                    } else {
                                        Intent capturedImageCameraIntent = CameraIntentHelper.getCameraIntent(UtilityExpenseBkgActivity.this, V_CameraFileName);
                                        // CameraIntentHelper places the output URI in
                                        // EXTRA_OUTPUT; reading it back here lets the result
                                        // branch find the image.
                                        cameraUri = capturedImageCameraIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                                        startActivityForResult(capturedImageCameraIntent, Camera_RequestCode);
                                        Log.e("cameraUri", cameraUri.toString());
                                    }
                                }
                            }else {
                                // Before Android 13 only the camera permission is checked; a
                                // missing one shows the settings dialog rather than a request.
                                if (generalScreenMode.FN_CheckSinglePermission(Manifest.permission.CAMERA)) {
                                    V_CameraFileName = V_DocCategory+"_" + System.currentTimeMillis() + ".jpg";
                                    Intent capturedImageCameraIntent = CameraIntentHelper.getCameraIntent(UtilityExpenseBkgActivity.this, V_CameraFileName);
                                    cameraUri = capturedImageCameraIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                                    startActivityForResult(capturedImageCameraIntent, Camera_RequestCode);
                                    Log.e("cameraUri", cameraUri.toString());
                                } else {
                                    commonDialogs.FN_StoragePermissionDialog(UtilityExpenseBkgActivity.this, "Camera Permission Not Given.Please Use Setting Menu for Access...");
                                }
                            }

                            break;

                        case 1://============gallery call===========
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (ContextCompat.checkSelfPermission(UtilityExpenseBkgActivity.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                                    ActivityCompat.requestPermissions(UtilityExpenseBkgActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES},STORAGE_PERMISSION_REQUEST_CODE);
                                } else {
                                    // The in-app image picker is limited to 10 selections and
                                    // returns the paths under Gallery_RequestCode with result code
                                    // 1.
                                    Intent intent = new Intent(UtilityExpenseBkgActivity.this, ShowAllSystemImageActivity.class);
                                    //set limit on number of images that can be selected
                                    intent.putExtra("limit", 10);
                                    startActivityForResult(intent, Gallery_RequestCode);
                                }
                            }else {
                                if (generalScreenMode.FN_CheckSinglePermission(generalScreenMode.STORAGE_PERMISSION)) {
                                    Intent intent = new Intent(UtilityExpenseBkgActivity.this, ShowAllSystemImageActivity.class);
                                    //set limit on number of images that can be selected
                                    intent.putExtra("limit", 10);
                                    startActivityForResult(intent, Gallery_RequestCode);
                                } else {
                                    commonDialogs.FN_StoragePermissionDialog(UtilityExpenseBkgActivity.this, "Storage Permision Not Given.Please Use Setting Menu for Access...");
                                }
                            }
                            break;

                        case 2://============pdf call===========
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (ContextCompat.checkSelfPermission(UtilityExpenseBkgActivity.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                                    ActivityCompat.requestPermissions(UtilityExpenseBkgActivity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES},STORAGE_PERMISSION_REQUEST_CODE);
                                } else {
                                    // The current attachments are passed to the PDF chooser. It
                                    // returns a document URI under PDF_RequestCode with RESULT_OK.
                                    Intent in = new Intent(UtilityExpenseBkgActivity.this, ChoosePDFFile.class);
                                    in.putExtra("scanFileDataArrayList", scanFileDataArrayList);
                                    startActivityForResult(in, PDF_RequestCode);
                                }
                            }else {
                                if (generalScreenMode.FN_CheckSinglePermission(generalScreenMode.STORAGE_PERMISSION)) {
                                    Intent in = new Intent(UtilityExpenseBkgActivity.this, ChoosePDFFile.class);
                                    in.putExtra("scanFileDataArrayList", scanFileDataArrayList);
                                    startActivityForResult(in, PDF_RequestCode);
                                } else {
                                    commonDialogs.FN_StoragePermissionDialog(UtilityExpenseBkgActivity.this, "Storage Permision Not Given.Please Use Setting Menu for Access...");
                                }
                            }
                            break;
                    }
                }
            });
            builder.show();
        }
        catch (Exception e)
        {
            Log.e("Scan", e.toString());
        }

    }

    /**
     * Opens the payment dialog for the row at pos. Sending data "Exist" and the Index makes the
     * result branch replace that row instead of appending a new one. Mode and Action both carry
     * the activity mode, and the pay-mode list from the bundle supplies the choices; in ADD mode
     * that list is still empty.
     */
    public void callPaymentDet(int pos)
    {
        try {
            Log.e("Payment","==========");
            PaymentData selectedPaymentData = paymentDataArrayList.get(pos);
            Intent intent = new Intent(UtilityExpenseBkgActivity.this, PaymentDetails.class);

            intent.putExtra("Mode", V_Mode);
            intent.putExtra("Index", pos);
            // The result branch lower-cases this value and compares it with "exist", so the
            // capital letter here does not matter.
            intent.putExtra("data", "Exist");
            intent.putExtra("Action",V_Mode);
            intent.putExtra("amount","");

            intent.putExtra("paymentData", selectedPaymentData);
            intent.putExtra("VoucherType", V_VoucherType);
            intent.putExtra("PayModeDataList", payModeDataArrayList);
            startActivityForResult(intent, PaymentDetRequest_Code);
            generalScreenMode.Animation(3);
        }catch(Exception ex)
        {
            Log.e("callPaymentDet",ex.toString());
        }
    }

    /**
     * Opens UtilityDetails to edit the expense line at pos, passing the cost-centre list already
     * saved for that line's utility id, or an empty list when none exists. The edited line returns
     * through Utility_Dialog_RequestCode, where "modify" is upper-cased to MODIFY and replaces the
     * line at the same Index.
     */
    public void FN_UtlityDetails(int pos)
    {
        try
        {
            //Loop for find that costcenter array is exists on selected utility
            ArrayList<CostCenterData> costCenterDataRowArray=new ArrayList<>();
            int cArrayByte=0;
            // The match ignores case and surrounding spaces. For example a stored id " ut01"
            // matches "UT01". The first match wins.
            for(ArrayList<CostCenterData> costcenterArrayData:coArrayListArrayList)
            {
                // The stored list's first element supplies the utility id, so an empty stored list
                // would fail here and end the method in the catch.
                if(costcenterArrayData.get(0).getV_UtilityId().toLowerCase().trim().equals(utilityRecurringExpensesDataArrayList.get(pos).getV_UtilityId().toLowerCase().trim())) {
                    costCenterDataRowArray = coArrayListArrayList.get(cArrayByte);
                    break;
                }
                cArrayByte++;

            }

            //Open Intent
            Intent intent = new Intent(UtilityExpenseBkgActivity.this, UtilityDetails.class);
            intent.putExtra("Mode", V_Mode);
            // Lower-case "modify" is enough because the result branch upper-cases the Action extra
            // before comparing.
            intent.putExtra("Action", "modify");
            intent.putExtra("Index", pos);
            intent.putExtra("Company", V_CompanyName);
            intent.putExtra("Unit", V_Unit);
            intent.putExtra("SubCategory", V_SubCategory);
            intent.putExtra("PayToId", V_PayToID);

            intent.putExtra("InvoiceDate", txt_InvoiceDate.getText().toString());
            intent.putExtra("voucherNo",txt_voucherno.getText().toString());
            intent.putExtra("utilityExpensesData", utilityRecurringExpensesDataArrayList);

            intent.putExtra("GSTNo",V_GSTNo);
            intent.putExtra("HSNNo",V_HSNNo);
            // UtilityDetails gets the existing allocation so it can prefill it. isGSTChanged also
            // tells it when the allocation was dropped by a GST change.
            intent.putExtra("costCenterDataRow",costCenterDataRowArray);

            intent.putExtra("isGSTChanged", isGSTChanged);

            startActivityForResult(intent, Utility_Dialog_RequestCode);
            generalScreenMode.Animation(3);
        }catch(Exception ex)
        {
            Log.e("callExpensesDet",ex.toString());
        }
    }

    /**
     * Opens an attachment. When the file exists locally, JPG, JPEG and PNG files open in
     * ViewDocument_Activity and every other type goes to FileOpen with the stored URI string. When
     * it is missing, DownloadFile_Task fetches it from FileUrl to the same path. The attachment is
     * kept in scanFileData1 for both routes.
     */
    public void goToViewFileMode(String FilePath,String FileName,String FileUrl, ScanFileData scanFileData){
        try
        {
            // FN_CreateFolder is called before any file work, so the folder a download writes into
            // is expected to exist by then.
            scanFileData1 = scanFileData;
            generalScreenMode.FN_CreateFolder();
            FullPath = FilePath;
            Log.e("listener",FilePath);

            File myFile = new File(FullPath);
            Log.e("FileUrl",FileUrl);
            Log.e("myFile",myFile.getAbsolutePath().toString());


            // Whether the file is on the device picks between opening it and downloading it first.
            if(myFile.exists()){

                // The extension is upper-cased before matching, so ".jpg" and ".JPG" both open in
                // the image viewer.
                switch (generalScreenMode.FN_GetFileExtension(FileName).toUpperCase()){
                    case ".JPG":
                    case ".JPEG":
                    case ".PNG":
                        scanFileData1.setV_FilePath(FullPath.toString());

                        Intent intent = new Intent(UtilityExpenseBkgActivity.this, ViewDocument_Activity.class);
                        intent.putExtra("scanFileData", scanFileData1);
                        startActivity(intent);
                        generalScreenMode.Animation(1);
                        break;

                    default:
                        // Non-image files, such as PDFs, are opened through FileOpen with the URI
                        // string that was stored when the file was attached.
                        FileOpen.openFile(UtilityExpenseBkgActivity.this, myFile,scanFileData1.getV_uristring());
                        break;

                }

            }else{
                // The download task gets the same name, path and attachment, along with the
                // snackbar anchor for its messages.
                DownloadFile_Task downloadFile_Task = new DownloadFile_Task(UtilityExpenseBkgActivity.this);
                downloadFile_Task.FN_CallDownload(view_snackbar, FileName,FullPath,FileUrl, scanFileData1);
            }

        }
        catch (Exception ex)
        {
            Log.e("goToViewFileMode", ex.toString());
        }
    }

    /**
     * Shows at most one attachment card. When the screen was opened from "approve", the approval
     * card is shown, otherwise the normal card; with no attachments both are hidden. It is called
     * after every add or remove so the cards follow the list.
     */
    public void hideAttachDocLayoutIfNoData()
    {

        if(scanFileDataArrayList.size()>0)
        {
            // V_FromScreen is read only in non-ADD modes; in ADD it stays empty, so the normal
            // card is used.
            if(V_FromScreen.toLowerCase().equals("approve")){
                cardView_scan.setVisibility(View.GONE);
                cardView_approvescan.setVisibility(View.VISIBLE);
            }else {
                cardView_approvescan.setVisibility(View.GONE);
                cardView_scan.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            cardView_scan.setVisibility(View.GONE);
            cardView_approvescan.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the payment card only when the given list has rows. The parameter shadows the field of
     * the same name, so the list passed in decides.
     */
    public void hidePayDetLayoutIfNoData(ArrayList<PaymentData> paymentDataArrayList)
    {
        if(paymentDataArrayList.size()==0){
            cardView_payment.setVisibility(View.GONE);
        }else{
            cardView_payment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the typed fields, clears earlier errors and checks the header in a fixed order; the
     * first failing check marks its field and stops. Once the header passes, sub-category UE002
     * goes straight to FN_ValidateData, while any other sub-category with no GST number first asks
     * whether to go back and enter one. P_Action is the code chosen in onClick and is passed
     * through unchanged.
     */
    private void FN_OnSaveClick(String P_Action)
    {

        // Typed fields are copied into the V_ fields here, so they hold the user's latest text
        // when FN_ValidateData sends them.
        V_InvoiceNo = txt_InvoiceNo.getText().toString();
        V_Remark = txt_Remarks.getText().toString();
        V_LateFee = txt_LateFee.getText().toString();
        V_InvoiceDate = txt_InvoiceDate.getText().toString();
        // Errors from earlier attempts are cleared first, so only the field that fails this time
        // shows a message.
        txt_Unit.setError(null);
        txt_ExpDescription.setError(null);
        txt_PayToName.setError(null);
        txt_Frequency.setError(null);
        txt_InvoiceNo.setError(null);
        txt_InvoiceDate.setError(null);
        txt_DueDate.setError(null);
        txt_PaymentDate.setError(null);
        txt_ExpensePeriodfrom.setError(null);
        txt_ExpensePeriodTo.setError(null);
        txt_GSTNo.setError(null);
        txt_HSNNo.setError(null);
        txt_Remarks.setError(null);

        // Checks follow the screen top to bottom: unit, sub-category, pay-to, frequency, invoice
        // number and date, due and payment dates, the expense period, HSN, late fee and remarks.
        if (V_Unit.isEmpty())
        {
            txt_Unit.setError("Select Unit");
            txt_Unit.requestFocus();
        }
        else if (V_SubCategory.isEmpty())
        {
            txt_ExpDescription.setError("Select Exp Description");
            txt_ExpDescription.requestFocus();
        }
        else if (V_PayToID.isEmpty())
        {
            txt_PayToName.setError("Select Pay To Name");
            txt_PayToName.requestFocus();
        }
        else if (V_Frequency.isEmpty())
        {
            txt_Frequency.setError("Select Frequency");
            txt_Frequency.requestFocus();
        }
        else if (V_InvoiceNo.isEmpty())
        {
            txt_InvoiceNo.setError("Enter Invoice No");
            txt_InvoiceNo.requestFocus();
        }
        else if (V_InvoiceDate.isEmpty())
        {
            txt_InvoiceDate.setError("Select Invoice Date");
            txt_InvoiceDate.requestFocus();
        }
        else if (txt_DueDate.getText().toString().equals(""))
        {
            txt_DueDate.setError("Select Due Date");
            txt_DueDate.requestFocus();
        }
        else if (txt_PaymentDate.getText().toString().equals(""))
        {
            txt_PaymentDate.setError("Select Payment Date");
            txt_PaymentDate.requestFocus();
        }
        else if (txt_ExpensePeriodfrom.getText().toString().equals(""))
        {
            txt_ExpensePeriodfrom.setError("Select Expense Period From");
            txt_ExpensePeriodfrom.requestFocus();
        }
        else if (txt_ExpensePeriodTo.getText().toString().equals(""))
        {
            txt_ExpensePeriodTo.setError("Select Expense Period To");
            txt_ExpensePeriodTo.requestFocus();
        }
        else if (txt_HSNNo.getText().toString().equals(""))
        {
            txt_HSNNo.setError("HSN No cannot be blank");
            txt_HSNNo.requestFocus();
        }
        else if (V_LateFee.isEmpty())
        {
            txt_LateFee.setError("Please Enter late Fee");
            txt_LateFee.requestFocus();
        }
        else if (V_Remark.isEmpty()) {
            txt_Remarks.setError("Enter Remark");
            txt_Remarks.requestFocus();
        }
        else  if (V_NetPayable < 0)
        {
            // A negative net blocks the save. For example, a total of 1000 with 800 in advances
            // and a 300 card adjustment gives -100. A net of exactly zero is allowed.
            generalScreenMode.ShowErrorMesg(view_snackbar, "Invalid Voucher Amount");
            txt_InvoiceDate.requestFocus();
        }
        else if (dateValidator.IscompareDate(V_VoucherDate, txt_InvoiceDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
            // Going by the message, a result of 1 means the invoice date is later than the voucher
            // date.
            txt_InvoiceDate.setError("InvoiceDate cannot be greater than CurrentDate...");
            txt_InvoiceDate.requestFocus();
        }
        else if (dateValidator.IscompareDate(txt_DueDate.getText().toString(), txt_InvoiceDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
            txt_InvoiceDate.setError("InvoiceDate cannot be greater than DueDate...");
            txt_InvoiceDate.requestFocus();
        }
        else if (dateValidator.IscompareDate(txt_DueDate.getText().toString(), txt_InvoiceDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
            txt_InvoiceDate.setError("InvoiceDate cannot be greater than DueDate...");
            txt_InvoiceDate.requestFocus();
        }
        else if (dateValidator.IscompareDate(txt_ExpensePeriodfrom.getText().toString(), txt_ExpensePeriodTo.getText().toString(), "Date", "dd/MM/yyyy") == -1)
        {
            txt_ExpensePeriodTo.setError("Expense Period To cannot be less than Expense Period From...");
            txt_ExpensePeriodTo.requestFocus();
        }
        else if (V_SubCategory.toUpperCase().equals("UE002") == false)
        {
            // Outside sub-category UE002, a blank GST number raises a prompt instead of an error.
            // The user can go back to enter it, or continue without it.
            if(txt_GSTNo.getText().toString().equals(""))
            {
                // The dialog cannot be dismissed by tapping outside, so the user must choose one
                // of the two buttons.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Alert");
                alertDialog.setMessage("GST details not entered.\nClick OK to enter details.\nClick CANCEL to continue.");
                alertDialog.setCancelable(false);
                alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // Cancel continues the save with the GST number left blank; OK just closes the
                // dialog so the user can fill the field.
                alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FN_ValidateData(P_Action);
                    }
                });
                alertDialog.show();
            }else
            {
                FN_ValidateData(P_Action);
            }
        }
        else
        {
            // For UE002 both paths go on to validation; a blank field also clears V_GSTNo so no
            // earlier value is sent.
            if(txt_GSTNo.getText().toString().equals("")) {
                V_GSTNo = "";
                FN_ValidateData(P_Action);
            }else{
                FN_ValidateData(P_Action);
            }
        }

    }

    /**
     * Checks the detail lists and then submits. There must be at least one expense line. In ADD
     * mode, and in MODIFY mode after a GST change, every line needs a cost-centre list. RTGS and
     * NEFT payments need bank details, a non-zero net needs a payment row, and a required document
     * needs an attachment. The voucher is then handed to FN_CallScreenAddDetail with P_Action,
     * which uses the same codes ShowResultAlert later reads.
     */
    public void FN_ValidateData(String P_Action){

        // Each failure shows a snackbar message and returns, so only the first problem is reported
        // per tap.
        if (utilityRecurringExpensesDataArrayList.size() == 0)
        {
            generalScreenMode.ShowErrorMesg(view_snackbar, "Please Enter Expense Data");
            return;
        }
        else if(isGSTChanged==true && coArrayListArrayList.size()!= utilityRecurringExpensesDataArrayList.size()
                && V_Mode.toUpperCase().equals("MODIFY"))
        {
            // In MODIFY the count check applies only after a GST change. For example, 3 lines with
            // 2 reselected allocations give 2 != 3 and block the save.
            generalScreenMode.ShowErrorMesg(view_snackbar, "GST number changed. Please Select CostCenter Data");
            return;

        }else if(coArrayListArrayList.size()!= utilityRecurringExpensesDataArrayList.size()
                && V_Mode.toUpperCase().equals("ADD"))
        {
            generalScreenMode.ShowErrorMesg(view_snackbar, "GST number changed. Please Select CostCenter Data");
            return;
        }
        else if (V_Mode.toUpperCase().equals("ADD") && coArrayListArrayList.size()!= utilityRecurringExpensesDataArrayList.size())
        {
            generalScreenMode.ShowErrorMesg(view_snackbar, "Save Cost Center Data for all Utility Expenses");
            return;
        }

        // Only the first payment row is checked, which is the row the amount logic keeps in step
        // with the net.
        if (paymentDataArrayList.size() > 0)
        {
            // Bank transfers need the account number, IFSC code and bank name; any other payment
            // mode skips these checks.
            if(paymentDataArrayList.get(0).getPaymentMode().toUpperCase().equals("RTGS") || paymentDataArrayList.get(0).getPaymentMode().toUpperCase().equals("NEFT")) {
                if (paymentDataArrayList.get(0).getAccountNo().equals("")) {
                    FN_ErrorMesg("Account No. cannot be blank in Payment details");
                    return;
                } else if (paymentDataArrayList.get(0).getIfscCode().equals("")) {
                    FN_ErrorMesg("IFSC code cannot be blank in Payment details");
                    return;
                } else if (paymentDataArrayList.get(0).getBankName().equals("")) {
                    FN_ErrorMesg("Bank name cannot be blank in Payment details");
                    return;
                }
            }
        }else if (V_NetPayable !=0)
        {
            // No payment row is fine only when the net amount is exactly zero, for example when
            // advances cover the whole total.
            FN_ErrorMesg("Payment details cannot be blank");
            return;

        }

        // The requirement comes from Col6 of the chosen sub-category; any value other than "Y"
        // makes attachments optional.
        if (V_DocRequired.toUpperCase().equals("Y") && scanFileDataArrayList.size() == 0)
        {
            generalScreenMode.ShowErrorMesg(view_snackbar, "Please attach documents");
            return;
        }

        // Dates, credit days and the payment date are read from the fields at submit time, not
        // from the V_ copies.
        String InvoiceDate= txt_InvoiceDate.getText().toString();
        String PeriodFrom = txt_ExpensePeriodfrom.getText().toString();
        String PeriodTo = txt_ExpensePeriodTo.getText().toString();
        String DueDate= txt_DueDate.getText().toString();
        String Department = globalVariable.Get_Department() ;
        String CreditDays = txt_CreditDays.getText().toString();
        String PaymentDate = txt_PaymentDate.getText().toString();

        // Both arguments are this activity, given once as the context and once as the screen for
        // the helper's callbacks.
        UtilityUnitExpensesDetails utilityUnitExpensesDetails = new UtilityUnitExpensesDetails(UtilityExpenseBkgActivity.this,UtilityExpenseBkgActivity.this);
        // The net amount is sent as text built from a double, so 1200 is sent as "1200.0". The
        // advance and card adjustment amounts are sent the same way, and several positions receive
        // empty strings.
        utilityUnitExpensesDetails.FN_CallScreenAddDetail(V_Mode,P_Action,V_CompanyName,V_Unit,V_VoucherNo,""+V_NetPayable,V_InvoiceNo,InvoiceDate,PeriodFrom,PeriodTo,V_GSTNo,V_HSNNo,V_LateFee,V_LimitAmt,
                V_Remark,DueDate,utilityRecurringExpensesDataArrayList, coArrayListArrayList, paymentDataArrayList, userLogDataArrayList,"",V_UserId,
                Department, "", V_SubCategory, V_SubCategoryDesc, V_PayToID, V_PayToName, V_Frequency, V_VoucherDate,CreditDays,PaymentDate,utilityAdvanceDetailsDataArrayList,
                ""+V_CreditCardCurAdjustedAmt,""+V_AdvAdjAmt,
                V_creditCardAdjDataXMl);

    }

    /**
     * Sends the upload broadcast that UploadFile_Receiver listens for, with mode "call" and the
     * current user id. On Android 8 and later the receiver is registered at runtime before
     * sending, because those versions do not deliver most implicit broadcasts to receivers
     * declared only in the manifest. Each call registers a new receiver instance, and all
     * exceptions are swallowed, so a failure here is silent.
     */
    public  void  FN_UploadingFile_BroadcastIntent()
    {
        try
        {
            Intent receiverintent = new Intent();
            // The extras are the only input the receiver gets from this screen: a "call" mode and
            // the user whose pending files should be uploaded.
            receiverintent.putExtra("mode", "call");
            receiverintent.putExtra("userid", V_UserId);
            receiverintent.setAction("com.unopackage.UPLOAD_INTENT");
            try {
                // Registering is attempted inside its own try, so a failure to register still lets
                // the broadcast below be sent.
                if (Build.VERSION.SDK_INT >= 26) {
                    IntentFilter intentFilter = new IntentFilter("com.unopackage.UPLOAD_INTENT");
                    UploadFile_Receiver uploadFile_receiver = new UploadFile_Receiver();
                    registerReceiver(uploadFile_receiver, intentFilter);
                }
            } catch (Exception exception) {
            }
            // The action string must match the filter above for the registered receiver to get the
            // broadcast.
            sendBroadcast(receiverintent);
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Reports a successful save. Krm is the action code that FN_ValidateData sent, and it picks
     * the message wording. Unless the action is a cancel, the attachments are then stored against
     * P_VoucherPKId and the upload broadcast is sent. The dialog's Done button returns result 1001
     * with the mode and closes the screen.
     */
    public void ShowResultAlert(String VoucherNo,String Message,String Krm, int P_VoucherPKId)
    {
        try
        {
            String Message1 = VoucherNo;

            // The returned voucher number replaces the current one, so an ADD save now carries the
            // number it was given.
            V_VoucherNo = VoucherNo;

            switch (Krm.toUpperCase().toString())
            {
                case "I":
                    Message1= "Voucher No " + VoucherNo + " Added." + "\n" + Message;
                    break;
                case "E":
                    Message1= "Voucher No " + VoucherNo + " Modified." + "\n" + Message;
                    break;
                case "IA":
                    Message1= "Voucher No " + VoucherNo + " Add & Approved." + "\n" + Message;
                    break;
                case "EA":
                    Message1= "Voucher No " + VoucherNo + " Modify & Approved." + "\n" + Message;
                    break;
                case "A":
                    Message1= "Voucher No " + VoucherNo + " Approved." + "\n" + Message;
                    break;
                case "C":
                    Message1= "Voucher No " + VoucherNo + " Cancelled";
                    break;
            }

            // shows alert message
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle("Success");
            alertDialog.setMessage(Message1);
            alertDialog.setCancelable(false);
            // Finishing happens only on Done, and the dialog cannot be cancelled, so the user must
            // confirm before leaving the screen.
            alertDialog.setPositiveButton("Done", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int which)
                {
                    //On Save Data finish this Activity
                    Intent intent = new Intent();

                    intent.putExtra("Mode", V_Mode);
                    // 1001 is the result code the caller receives, with the mode echoed so it
                    // knows which kind of change was made.
                    setResult(1001, intent);
                    finish();generalScreenMode.Animation(2);
                }
            });
            // show() does not wait for the user, so the document storage and upload below start
            // while the dialog is still open.
            alertDialog.show();

            //If data is cancelled, documents are not uploaded here
            if(Krm.toUpperCase().toString().equals("C")==false)
            {
                Log.e("P_VoucherPKId", String.valueOf(P_VoucherPKId));
                TravelRequisitionService travelRequisitionService = new TravelRequisitionService(UtilityExpenseBkgActivity.this);
                // Every attachment in the list, including those loaded from the interim table, is
                // handed over with action "I" under the saved voucher's key. The broadcast then
                // starts the upload.
                travelRequisitionService.FN_StoreDoc(V_UserId, "I", P_VoucherPKId, V_VoucherNo, scanFileDataArrayList);

                //========Broadcast Intent==============
                FN_UploadingFile_BroadcastIntent();
                //======================================
            }

        }
        catch (Exception ex)
        {
            Log.e("callRemoveScanFile", ex.toString());
        }

    }

    /**
     * Shows a message that cannot be dismissed by tapping outside; both buttons only close the
     * dialog, so it carries information and triggers no action.
     */
    public void ConfirmAlert(String P_Mesg)
    {
        try
        {
            // Show Confirm For Blank Input
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(UtilityExpenseBkgActivity.this);
            alertDialog.setTitle("Alert");
            alertDialog.setMessage(P_Mesg);
            alertDialog.setCancelable(false);
            alertDialog.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.show();
        }
        catch (Exception ex)
        {
            Log.e("callRemoveScanFile", ex.toString());
        }

    }

    /**
     * Shows the message in a snackbar anchored to the content root.
     */
    public void FN_ErrorMesg(String P_ErrorMesg)
    {
        generalScreenMode.ShowErrorMesg(view_snackbar, P_ErrorMesg);
    }

    /**
     * Removes the attachment at pos from the list and refreshes the shared scan adapter. An entry
     * whose mode is not "temp" is also deleted from the local interim table by its key and voucher
     * id, with a message when a row was deleted. The list removal happens first, so a failed
     * database delete still leaves the entry off the screen.
     */
    public  void  callRemoveScanFile(int pos, ScanFileData scanFileData)
    {
        try
        {
            // The removal is by position, so pos must match the entry's index in
            // scanFileDataArrayList.
            scanFileDataArrayList.remove(pos);
            scanDetailsAdapter.notifyDataSetChanged();
            Log.e("scanFileData", scanFileData.getV_Mode());
            // Temp entries were never written to the table, so only the list is changed for them.
            if (scanFileData.getV_Mode().toLowerCase().equals("temp") == false){
                interimScanTable = interimScanTable.openToWrite();
                // FN_DeleteScan's result is treated as a row count; zero deleted rows show no
                // message.
                if (interimScanTable.FN_DeleteScan(scanFileData.getV_PKId(), scanFileData.getV_VoucherId()) > 0){
                    generalScreenMode.ShowErrorMesg(view_snackbar, "Successfully Delete");
                }
            }

            hideAttachDocLayoutIfNoData();
        }
        catch (Exception ex)
        {
            Log.e("callRemoveScanFile", ex.toString());
        }


    }

    /**
     * Leaves without setResult, so the caller gets no result code of 1001 and treats the screen as
     * closed without a save.
     */
    @Override
    public void onBackPressed() {
        finish();
        generalScreenMode.Animation(2);
    }

    /**
     * Cascade reset after a header choice changes. Each case clears the fields that depend on the
     * named one, and every case also empties the expense lines, the cost-centre lists and the
     * payment rows. For example, a new unit wipes the sub-category, limit, HSN, pay-to, bank
     * details, frequency and GST as well. The field that changed is never cleared, so callers set
     * it first and call this afterwards.
     */
    public void clearFields(String fieldName)
    {
        switch (fieldName)
        {
            // A unit change resets the whole chain, including the net amount shown, because every
            // later lookup was filtered by the old unit.
            case "txt_Unit":
                txt_ExpDescription.setText("");
                txt_LimitAmount.setText("");
                txt_PayToName.setText("");
                txt_Frequency.setText("");
                txt_GSTNo.setText("");
                txt_HSNNo.setText("");

                // The expense and cost-centre lists are cleared together so they stay paired, and
                // the adapters are notified because they hold these same lists.
                utilityRecurringExpensesDataArrayList.clear();
                coArrayListArrayList.clear();
                utilityDetailsAdapter.notifyDataSetChanged();
                paymentDataArrayList.clear();
                paymnetDetailsAdapter.notifyDataSetChanged();

                // The net is set to zero, but V_Total and the adjustment amounts are left as they
                // are until the next line result recomputes them.
                V_NetPayable=0;
                lbl_voucherAmt.setText(""+V_NetPayable);
                V_SubCategory = "";
                V_SubCategoryDesc = "";
                V_LimitAmt = "";
                V_HSNNo = "";
                V_PayToID = "";
                V_PayToName = "";
                V_PayMode = "";
                V_PayToBnkAccNo = "";
                V_PayToIFSCCode = "";
                V_PayToBankName = "";
                V_Frequency = "";
                V_GSTNo = "";
                break;
            // A new sub-category resets the pay-to and frequency choices that were filtered by it;
            // the unit and the new sub-category values stay.
            case "txt_ExpDescription":
                txt_PayToName.setText("");
                txt_Frequency.setText("");
                txt_GSTNo.setText("");

                utilityRecurringExpensesDataArrayList.clear();
                coArrayListArrayList.clear();
                utilityDetailsAdapter.notifyDataSetChanged();
                paymentDataArrayList.clear();
                paymnetDetailsAdapter.notifyDataSetChanged();

                V_PayToID = "";
                V_PayToName = "";
                V_PayMode = "";
                V_PayToBnkAccNo = "";
                V_PayToIFSCCode = "";
                V_PayToBankName = "";
                V_Frequency = "";
                V_GSTNo = "";
                break;
            // A new payee resets frequency and GST but keeps the payment mode and bank details
            // just taken from the pay-to lookup.
            case "txt_PayToName":

                txt_Frequency.setText("");
                txt_GSTNo.setText("");

                utilityRecurringExpensesDataArrayList.clear();
                coArrayListArrayList.clear();
                utilityDetailsAdapter.notifyDataSetChanged();
                paymentDataArrayList.clear();
                paymnetDetailsAdapter.notifyDataSetChanged();

                V_Frequency = "";
                V_GSTNo = "";
                break;
            // A new frequency keeps every header field and drops only the lines and payment rows
            // built for the old one.
            case "txt_Frequency":
                utilityRecurringExpensesDataArrayList.clear();
                coArrayListArrayList.clear();
                utilityDetailsAdapter.notifyDataSetChanged();
                paymentDataArrayList.clear();
                paymnetDetailsAdapter.notifyDataSetChanged();
                break;
            // Drops the lines, allocations and payments for a GST change; the GST result branch
            // itself only clears the cost-centre lists.
            case "txt_GSTNo":
                utilityRecurringExpensesDataArrayList.clear();
                coArrayListArrayList.clear();
                utilityDetailsAdapter.notifyDataSetChanged();
                paymentDataArrayList.clear();
                paymnetDetailsAdapter.notifyDataSetChanged();
                break;

        }
    }

    /**
     * Loads attachments saved in the local interim table under the given reference, the voucher
     * number in onCreate, and appends them to the scan list. Every loaded entry gets mode "temp".
     * A bad row is logged and skipped without stopping the loop.
     */
    public void FN_ExisInterimScanData(String invoiceNo)
    {
        String RefNo= invoiceNo;
        InterimScanTable scanTable = new InterimScanTable(UtilityExpenseBkgActivity.this);
        scanTable.openToRead();
        // The cursor holds all rows stored for this reference; the column names read below must
        // match the interim table.
        Cursor cursor = scanTable.FN_GetScanDet(RefNo);
        int cur_Count = cursor.getCount();

        if (cursor != null && cur_Count > 0) {

            cursor.moveToFirst();
            // The loop walks exactly cur_Count rows, advancing the cursor after each one,
            // including the ones that failed.
            for (int cur_i = 0; cur_i < cur_Count; cur_i++) {
                try {
                    int _id = (cursor.getInt(cursor.getColumnIndex("_id")));
                    int VoucherId = (cursor.getInt(cursor.getColumnIndex("FileName")));
                    String FileName = (cursor.getString(cursor.getColumnIndex("FileName")));
                    String FilePath = (cursor.getString(cursor.getColumnIndex("FilePath")));
                    String FileType = (cursor.getString(cursor.getColumnIndex("FileType")));
                    String FileExtension = (cursor.getString(cursor.getColumnIndex("FileExtension")));
                    String ScanOption = (cursor.getString(cursor.getColumnIndex("ScanOption")));
                    String DocCate = (cursor.getString(cursor.getColumnIndex("DocCate")));
                    String DocName = (cursor.getString(cursor.getColumnIndex("DocName")));
                    String UserID = (cursor.getString(cursor.getColumnIndex("UserID")));
                    // Loaded rows are marked temp like newly picked files, so callRemoveScanFile
                    // removes them only from the list.
                    String Mode = "temp";
                    String uristring= cursor.getString(cursor.getColumnIndex("uristring"));

                    // Add fetched row to the scan list
                    scanFileData = new ScanFileData(Mode, _id, VoucherId, RefNo, FileName, FilePath, FileExtension, FileType, ScanOption, DocCate, DocName, UserID.toString(), uristring,null);
                    scanFileDataArrayList.add(scanFileData);
                } catch (Exception ex) {
                    Log.e("Error ExisInterimData", ex.toString());
                }

                // moveToNext sits outside the try so a failed row still advances the cursor
                // instead of reading the same row again.
                cursor.moveToNext();
            }
            // Close the cursor
            cursor.close();
        }
        // The table is closed whether or not rows were found.
        scanTable.close();

    }

    //=======Advance========
    public void FN_FetchAdvanceDetails()
    {
        // Requests the outstanding advances for the current company, unit and user with method
        // "AF"; the voucher, payee and invoice parameters are left empty. The mode is passed as it
        // stands, so in ADD mode this runs with the unit from the global state and again after
        // each unit pick.
        String P_Mode=V_Mode;
        String P_Method="AF";
        String P_Company=V_CompanyName;
        String P_Unit=V_Unit;
        String P_VoucherNo="";
        String P_PaytoId="";
        String P_InvoiceNo="";
        String P_InvoiceDate="";
        String P_UserId=V_UserId;

        UtilityUnitExpensesDetails utilityUnitExpensesDetails = new UtilityUnitExpensesDetails(UtilityExpenseBkgActivity.this,this);
        // The same helper class that saves the voucher is used here, with this activity as its
        // screen.
        utilityUnitExpensesDetails.FN_FetchUtilityData(P_Mode,P_Method,P_Company,P_Unit,P_VoucherNo,P_PaytoId,P_InvoiceNo,P_InvoiceDate,P_UserId);
    }

    /**
     * Replaces the advance list with the one given and rebuilds its adapter. The field now refers
     * to the passed list object, so later edits in the advance result branch change that list.
     */
    public void FN_ShowAdvanceDetails(ArrayList<UtilityAdvanceDetailsData> P_UtilityAdvanceDetailsDataArrayList)
    {
        // A fresh adapter is needed because the old one still points at the previous list object.
        utilityAdvanceDetailsDataArrayList = P_UtilityAdvanceDetailsDataArrayList;
        FN_Advancedet();
        utilityAdvanceDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the advance dialog for the row at pos. With data "Exist" and the Index, the result
     * branch overwrites that row and then recomputes the advance total and the net amount.
     */
    public void callAdvanceDet(int pos)
    {
        try {
            UtilityAdvanceDetailsData utilityAdvanceDetailsData = utilityAdvanceDetailsDataArrayList.get(pos);
            Intent intent = new Intent(UtilityExpenseBkgActivity.this, UtilityAdvanceDetails.class);

            intent.putExtra("Mode", V_Mode);
            intent.putExtra("VoucherType", V_VoucherType);
            intent.putExtra("Action",V_Mode);
            intent.putExtra("Index", pos);
            // The result branch compares this value lower-cased with "exist", so the row is
            // replaced rather than appended.
            intent.putExtra("data", "Exist");
            intent.putExtra("advanceData", utilityAdvanceDetailsData);

            startActivityForResult(intent, Advance_Dialog_RequestCode);
            generalScreenMode.Animation(3);
        }catch(Exception ex)
        {
            Log.e("callAdvanceDet",ex.toString());
        }
    }


    //===================================Date Validation=============================================
    public void FN_DateValidation(String Current_Date)
    {
        // Puts a picked date into the field chosen by P_dateMode and checks it against related
        // dates. Errors mark a field but keep the date. A valid due date also fills the credit
        // days and the payment date. A P_dateMode outside 1 to 5 matches no case and the date is
        // ignored.
        switch (P_dateMode) {
            case 1:
                txt_InvoiceDate.setError(null);
                txt_InvoiceDate.setText(Current_Date.toString());

                if(dateValidator.IscompareDate(V_VoucherDate, txt_InvoiceDate.getText().toString(),"Date","dd/MM/yyyy") == 1)
                {
                    txt_InvoiceDate.setError("InvoiceDate cannot be greater than CurrentDate...");
                    txt_InvoiceDate.requestFocus();
                }
                else if (txt_InvoiceDate.getText().toString().equals("")==false)
                {
                    if(dateValidator.IscompareDate(txt_DueDate.getText().toString(), txt_InvoiceDate.getText().toString(),"Date","dd/MM/yyyy") == 1)
                    {
                        txt_InvoiceDate.setError("InvoiceDate cannot be greater than DueDate...");
                        txt_InvoiceDate.requestFocus();
                    }
                }
                break;

            case 2:
                txt_DueDate.setError(null);
                txt_DueDate.setText(Current_Date.toString());

                if(dateValidator.IscompareDate(txt_DueDate.getText().toString(), txt_InvoiceDate.getText().toString(),"Date","dd/MM/yyyy") == 1)
                {
                    txt_InvoiceDate.setError("InvoiceDate cannot be greater than DueDate...");
                    txt_InvoiceDate.requestFocus();
                }
                else
                {
                    // Same count as the result branch: the day count between invoice and due date
                    // minus one. For example, invoice 01/03 and a due date giving a count of 15
                    // show 14 credit days.
                    txt_CreditDays.setText(String.valueOf((generalScreenMode.FN_calculateDays(txt_InvoiceDate.getText().toString(), txt_DueDate.getText().toString(), "dd/MM/yyyy"))-1));
                    txt_PaymentDate.setText(Current_Date.toString());
                }
                break;

            case 3:
                txt_PaymentDate.setError(null);
                txt_PaymentDate.setText(Current_Date.toString());
                break;

            case 4:
                txt_ExpensePeriodfrom.setError(null);
                txt_ExpensePeriodfrom.setText(Current_Date.toString());

                // An empty period-to date skips the comparison, so the from date alone never shows
                // an error.
                if (txt_ExpensePeriodTo.getText().toString().equals("")) {}
                else {
                    if (dateValidator.IscompareDate(txt_ExpensePeriodfrom.getText().toString(), txt_ExpensePeriodTo.getText().toString(),"Date","dd/MM/yyyy") == -1) {
                        txt_ExpensePeriodTo.setError("Expense Period To cannot be less than Expense Period From...");
                        txt_ExpensePeriodTo.requestFocus();
                    }
                }
                break;

            case 5:
                txt_ExpensePeriodTo.setError(null);
                txt_ExpensePeriodTo.setText(Current_Date.toString());

                if (dateValidator.IscompareDate(txt_ExpensePeriodfrom.getText().toString(), txt_ExpensePeriodTo.getText().toString(),"Date","dd/MM/yyyy") == -1) {
                    txt_ExpensePeriodTo.setError("Expense Period To cannot be less than Expense Period From...");
                    txt_ExpensePeriodTo.requestFocus();
                }
                break;
        }
    }
}
