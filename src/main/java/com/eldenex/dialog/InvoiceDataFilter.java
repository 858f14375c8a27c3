/*
 * Collects invoice search criteria in a dialog-styled activity and passes them on to
 * InvoiceDetailActivity. onCreate reads company, unit and user from the application-wide
 * GlobalVariable, then fn_controls binds the views, wires the click handlers and fills the status
 * spinner. The V_* fields are state shared by the handlers. onClick copies the text fields into
 * them and validates them against the chosen status before FN_LoadData packs them into an Intent.
 * Lookup buttons open date pickers or HelpMasterActivity, whose replies arrive in onActivityResult
 * and fill the matching text fields.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.InvoiceDetailActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDataFilter extends Activity implements View.OnClickListener {
    BetterSpinner spnStatus;
    CrossIcon_EditText txtVoucherNo, txtInvoiceAmount, txtInvoiceDate, txtVendorId, txtExpensePeriodFrom
            , txtExpensePeriodTo;
    ImageButton helpInvoiceDate, helpVendorId, helpExpensePeriodFrom, helpExpensePeriodTo;
    Button btnSearch, btnCancel;
    LinearLayout mainlayout;

    Internet_Connection internet_connection;
    GeneralScreenMode generalScreenMode;
    GlobalVariable globalVariable;
    SessionTimerClass sessionTimerClass;

    /**
     * V_VoucherStatus starts as upper-case "ENTERED", while spinner picks are lowercased. Before
     * any pick it therefore matches none of "all", "in process" or "cancelled" and takes the
     * date-required branch in onClick.
     */
    String V_Company = "", V_Unit = "", V_UserId = "", V_VoucherStatus = "ENTERED";
    /**
     * V_InvoiceAmount starts at "0", and FN_LoadData resets an empty amount back to "0" before
     * sending.
     */
    String V_VoucherNo = "", V_InvoiceAmount = "0", V_InvoiceDate = "", V_VendorId = "", V_ExpencePeriodFrom = "", V_ExpencePeriodTo = "";

    /**
     * Filled once in fn_controls with four labels whose lowercased forms are the values onClick
     * compares against.
     */
    List<String> statusList = new ArrayList<>();     //Status Bind
    /**
     * Besides being the request code for the date dialog, 1001 is the result code FN_LoadData uses
     * when it returns criteria to a calling InvoiceDetailActivity.
     */
    public final int Date_Dialog_RequestCode = 1001;
    public final int Dialog_RequestCode = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_data_filter);
        // Window background and animation give this activity its dialog appearance.
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
        getWindow().getAttributes().windowAnimations = R.style.pausedialog;
        internet_connection = new Internet_Connection(this);
        // The cast requires the application class to be GlobalVariable; otherwise it throws
        // ClassCastException at startup.
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);

        V_Company = globalVariable.Get_Company();
        V_Unit = globalVariable.getLocShortCd();
        V_UserId = globalVariable.Get_UserId();
        // Runs after the session values are read, so the vendor lookup extras built in onClick
        // have a company and user to send.
        fn_controls();
    }

    private void fn_controls() {
        spnStatus = (BetterSpinner) findViewById(R.id.spnStatus);
        txtVoucherNo = (CrossIcon_EditText) findViewById(R.id.txtVoucherNo);
        txtInvoiceAmount = (CrossIcon_EditText) findViewById(R.id.txtInvoiceAmount);
        txtInvoiceDate = (CrossIcon_EditText) findViewById(R.id.txtInvoiceDate);
        txtVendorId = (CrossIcon_EditText) findViewById(R.id.txtVendorId);
        txtExpensePeriodFrom = (CrossIcon_EditText) findViewById(R.id.txtExpensePeriodFrom);
        txtExpensePeriodTo = (CrossIcon_EditText) findViewById(R.id.txtExpensePeriodTo);

        helpInvoiceDate = (ImageButton) findViewById(R.id.helpInvoiceDate);
        helpVendorId = (ImageButton) findViewById(R.id.helpVendorId);
        helpExpensePeriodFrom = (ImageButton) findViewById(R.id.helpExpensePeriodFrom);
        helpExpensePeriodTo = (ImageButton) findViewById(R.id.helpExpensePeriodTo);

        btnSearch = (Button) findViewById(R.id.btnSearch);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        // Returning false leaves the editor action unconsumed, so the keyboard's default action
        // (such as moving to the next field) still happens; the same holds for each listener
        // below.
        txtInvoiceAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtInvoiceDate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtVoucherNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtVendorId.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtExpensePeriodFrom.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtExpensePeriodTo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        helpInvoiceDate.setOnClickListener(this);
        helpVendorId.setOnClickListener(this);
        helpExpensePeriodFrom.setOnClickListener(this);
        helpExpensePeriodTo.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Order fixes the spinner positions, but only the text matters, because the click handler
        // reads the label and not the position.
        statusList.add("All");
        statusList.add("Entered");
        statusList.add("In Process");
        statusList.add("Cancelled");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item, statusList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnStatus.setAdapter(dataAdapter);
        spnStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spnStatus.setError(null);
                // For example, picking "In Process" stores "in process", the exact string onClick
                // tests for.
                V_VoucherStatus = spnStatus.getText().toString().toLowerCase();

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnSearch:
                V_VoucherNo = txtVoucherNo.getText().toString();
                V_InvoiceAmount = txtInvoiceAmount.getText().toString();
                V_InvoiceDate = txtInvoiceDate.getText().toString();
                V_VendorId = txtVendorId.getText().toString();
                V_ExpencePeriodFrom = txtExpensePeriodFrom.getText().toString();
                V_ExpencePeriodTo = txtExpensePeriodTo.getText().toString();
                // Only "entered" (or the initial "ENTERED") enters this branch, where the invoice
                // date alone decides. If generalScreenMode.isEmptytxt reports false for it, an
                // error is shown and nothing loads.
                if (!(V_VoucherStatus.equals("all")) && !(V_VoucherStatus.equals("in process")) &&
                        !(V_VoucherStatus.equals("cancelled"))) {
                    if (!generalScreenMode.isEmptytxt(txtInvoiceDate))
                        txtInvoiceDate.setError("Select Invoice Date.");
                    else
                        FN_LoadData();
                } else if (V_VoucherNo.length() > 0 || V_InvoiceAmount.length() > 1 || V_VendorId.length() > 0 || V_InvoiceDate.length() > 0) {
                    // For "all", "in process" or "cancelled", any one filled criterion is enough.
                    // The amount counts only above one character, so "50" passes while "5" or the
                    // default "0" does not.
                    FN_LoadData();
                } else {
                    // No criterion was given, so each unfilled field is flagged at once rather
                    // than one per click.
                    if (!generalScreenMode.isEmptytxt(txtVoucherNo))
                        txtVoucherNo.setError("Select Voucher No.");
                    // The amount is checked by length, not by isEmptytxt, so a one-character value
                    // is flagged just like an empty one.
                    if (V_InvoiceAmount.length() <= 1)
                        txtInvoiceAmount.setError("Select Invoice Amt.");
                    if (!generalScreenMode.isEmptytxt(txtInvoiceDate))
                        txtInvoiceDate.setError("Select Invoice Date.");
                    if (!generalScreenMode.isEmptytxt(txtVendorId))
                        txtVendorId.setError("Select Vendor Id.");
                }
                break;
            // Both ids fill txtInvoiceDate.
            case R.id.helpInvoiceDate:
            case R.id.helpVoucherDate:
                generalScreenMode.FN_Date(this, txtInvoiceDate);
                break;
            case R.id.helpVendorId:
                // Opens the vendor lookup, passing the current status as ParamStr2, so the lookup
                // receives whatever status is selected at the time of the click. The reply comes
                // back under Dialog_RequestCode.
                Intent intent1 = new Intent(this, HelpMasterActivity.class);
                intent1.putExtra("Target", "VendorId");
                intent1.putExtra("ColumnName", "EXP_VendorIdInvForMob");
                intent1.putExtra("pValue", "%");
                intent1.putExtra("ParamStr1", V_Company);
                intent1.putExtra("ParamStr2", V_VoucherStatus);
                intent1.putExtra("ParamStr3", V_UserId);
                intent1.putExtra("FltrColumn", "");
                intent1.putExtra("ParamStr4", "");
                intent1.putExtra("ParamStr5", "V");
                intent1.putExtra("ParamStr6", "");
                intent1.putExtra("OnlineOffline", "Online");
                startActivityForResult(intent1, Dialog_RequestCode);
                break;
            case R.id.helpExpensePeriodFrom:
                generalScreenMode.FN_Date(this, txtExpensePeriodFrom);
                break;
            case R.id.helpExpensePeriodTo:
                generalScreenMode.FN_Date(this, txtExpensePeriodTo);
                break;
            case R.id.btnCancel:
                // Closes without sending any result; the overridden finish also applies the exit
                // animation.
                finish();
                generalScreenMode.Animation(4);
                break;
        }
    }

    /**
     * Sends the V_* criteria as string extras. The launching intent decides whether they go back
     * to the caller or start a new detail screen.
     */
    public void FN_LoadData() {
        if (V_InvoiceAmount.equals("")) {
            V_InvoiceAmount = "0";
        }
        Intent intent = new Intent(this, InvoiceDetailActivity.class);
        intent.putExtra("Status", V_VoucherStatus);
        intent.putExtra("VoucherNo", V_VoucherNo);
        intent.putExtra("InvoiceAmount", V_InvoiceAmount);
        intent.putExtra("InvoiceDate", V_InvoiceDate);
        intent.putExtra("VendorId", V_VendorId);
        intent.putExtra("ExpencePeriodFrom", V_ExpencePeriodFrom);
        intent.putExtra("ExpencePeriodTo", V_ExpencePeriodTo);
        // The launching intent must carry an "Activity" extra; if it is missing, getStringExtra
        // returns null and this comparison throws.
        if (getIntent().getStringExtra("Activity").equals("InvoiceDetailActivity")) {
            // The caller is already InvoiceDetailActivity, so the criteria return to it as a
            // result with code 1001 instead of opening a second copy.
            setResult(Date_Dialog_RequestCode, intent);
            finish();
            generalScreenMode.Animation(4);
        } else {
            // From any other caller, a new detail screen is started and this filter closes so it
            // does not stay on the back stack.
            startActivity(intent);
            finish();
            generalScreenMode.Animation(1);
        }
    }

    /**
     * dateMode is echoed back by DateDialog and selects the field in onActivityResult: 1 sets the
     * invoice date, 2 the period start and 3 the period end.
     */
    public void startDatePicker(int i) {
        Intent intent = new Intent(this, DateDialog.class);
        intent.putExtra("Mode", "Date");
        intent.putExtra("dateMode", i);
        startActivityForResult(intent, Date_Dialog_RequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only replies with result code 1 are read; cancelled or other results leave the fields
        // unchanged.
        if (resultCode == 1) {
            // Missing extras, such as a null "date" or "Target", raise exceptions that are logged
            // here instead of crashing the dialog.
            try {
                if (requestCode == Date_Dialog_RequestCode) {
                    String date = intent.getStringExtra("date").toString();
                    int datemode = intent.getIntExtra("dateMode", 0);
                    // A dateMode outside 1 to 3, or a missing one that defaults to 0, matches no
                    // case and sets no field.
                    switch (datemode) {
                        case 1:
                            txtInvoiceDate.setText(date);
                            break;
                        case 2:
                            txtExpensePeriodFrom.setText(date);
                            break;
                        case 3:
                            txtExpensePeriodTo.setText(date);
                            break;
                    }
                } else if (requestCode == Dialog_RequestCode) {
                    String str = intent.getStringExtra("Target");
                    HelpmasterData objHelpmasterData = (HelpmasterData) intent.getSerializableExtra("HelpmasterData");
                    // Lowercasing makes the match case-insensitive, so the "VendorId" target sent
                    // in onClick arrives here as "vendorid".
                    switch (str.toLowerCase().toString()) {
                        case "vendorid":
                            // The vendor id is stored in the field and shown in the text box;
                            // onClick later re-reads the box, so manual edits after the lookup
                            // still count.
                            V_VendorId = objHelpmasterData.getV_Col1().toString();
                            txtVendorId.setText(V_VendorId);
                            break;
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
        }
    }


    @Override
    public void finish() {
        super.finish();
        generalScreenMode.Animation(4);
    }
}
