/*
 * Dialog-styled filter form for existing vouchers: onCreate builds the voucher-type choices from
 * the user's voucher access codes, fills the status list and routes every button to onClick. Date
 * buttons open a picker and the To City button opens a help lookup. Their answers come back
 * through onActivityResult or FN_DateValidation, which fill the fields and recheck that To is not
 * before From. Search runs validations, and returnToPage turns the chosen labels into codes and
 * hands every filter back with result code 1. VoucherType, Status and P_dateMode carry state
 * between these steps.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.TravelRequisitionDetActivity;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.List;

public class ExistingVoucherFilter extends Activity implements View.OnClickListener {

    CrossIcon_EditText txttodate, txtfromdate, txtvoucherdate, txtvoucheramt, txtToCity;
    Button btnsearch, btncancel,btnclear;
    BetterSpinner spnvouchertype, spnstatus;

    DateValidator dateValidator;

    /**
     * These are request codes for startActivityForResult; 1 to 3 also match the P_dateMode values
     * that onClick sets for the same three date fields.
     */
    public final int Voucher_Date_Dialog_RequestCode = 1;
    public final int From_Date_Dialog_RequestCode = 2;
    public final int To_Date_Dialog_RequestCode = 3;
    public final int TourActivtyRequest_Code = 4;
    ImageButton helpfromdate, helptodate, helpvoucherdate,helpToCity;
    TextView lblerror;
    List<String> list_vouchertype = new ArrayList<String>();
    List<String> list_status = new ArrayList<String>();

    /**
     * VoucherType holds the shown label until returnToPage swaps it for a code; Status holds the
     * short code set by the status spinner. Both stay "All" if nothing is picked.
     */
    String VoucherType = "All", Status = "All";
    /**
     * 0 means no date button has been pressed yet; FN_DateValidation ignores any value other than
     * 1, 2 or 3.
     */
    int P_dateMode = 0;
    //----- Global variable----
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    String V_UserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.existing_voucher_filter);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
        getWindow().getAttributes().windowAnimations = R.style.pausedialog;
        // Any exception during setup is only logged and the steps after it are skipped, so views
        // wired later in this block would keep no listeners.
        try {
            globalVariable = (GlobalVariable) getApplicationContext();
            V_UserId    =   globalVariable.Get_UserId();
            sessionTimerClass = new SessionTimerClass(this);
            //---Spinner---
            spnvouchertype = (BetterSpinner) findViewById(R.id.spnvouchertype);
            spnstatus = (BetterSpinner) findViewById(R.id.spnstatus);
            //-----Button-----
            btnsearch = (Button) findViewById(R.id.btnsearch);
            btncancel = (Button) findViewById(R.id.btncancel);
            btnclear = (Button) findViewById(R.id.btnclear);
            //Images
            helpvoucherdate = (ImageButton) findViewById(R.id.helpvoucherdate);
            helpfromdate = (ImageButton) findViewById(R.id.helpfromdate);
            helptodate = (ImageButton) findViewById(R.id.helptodate);
            helpToCity            =   (ImageButton)   findViewById(R.id.helpToCity);

            //-----EditText-------
            txtvoucherdate = (CrossIcon_EditText) findViewById(R.id.txtvoucherdate);
            txtfromdate = (CrossIcon_EditText) findViewById(R.id.txtfromdate);
            txttodate = (CrossIcon_EditText) findViewById(R.id.txttodate);
            txtvoucheramt = (CrossIcon_EditText) findViewById(R.id.txtvoucheramt);
            txtToCity               =   (CrossIcon_EditText)   findViewById(R.id.txtToCity);
            // To City is made multi-line and its cross icon is hidden; its text is filled from the
            // lookup result in onActivityResult.
            FN_textForMultiline(txtToCity);
            txtToCity.hideCrossIcon();
            // These editor listeners return false, leaving each editor action to the default
            // handling.
            txtvoucherdate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtfromdate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txttodate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtvoucheramt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtToCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            //-----Textview------
            lblerror = (TextView) findViewById(R.id.lblerror);

            dateValidator = new DateValidator();
            generalScreenMode = new GeneralScreenMode(this);
            generalScreenMode.txt_enable_disable("d", txtvoucherdate);
            generalScreenMode.txt_enable_disable("d", txtfromdate);
            generalScreenMode.txt_enable_disable("d", txttodate);

            //--voucherType---
            list_vouchertype.add("All");
            // The list starts with "All", then adds one label per comma-separated access code,
            // matched in upper case: "emp,EMPAD" yields All, Reimbursement, Travel Request.
            // Unknown codes add nothing, and a repeated code adds its label twice.
            String[] array = globalVariable.getVoucherAccess().split(",");
            for (int l = 0; l < array.length; l++) {
                switch (array[l].toUpperCase().toString()) {
                    case "EMP":
                        list_vouchertype.add("Reimbursement");
                        break;
                    case "EMPTR":
                        list_vouchertype.add("Travel Booking");
                        break;
                    case "EMPAD":
                        list_vouchertype.add("Travel Request");
                        break;
                    case "EMPIF":
                        // The same EMPIF code is shown as "Other Advance" for company NTS and as
                        // "Initial Funding" otherwise; returnToPage maps both labels back to
                        // EMPIF.
                        if (globalVariable.Get_Company().equalsIgnoreCase("NTS")) {
                            list_vouchertype.add("Other Advance");
                        } else {
                            list_vouchertype.add("Initial Funding");
                        }
                        break;
                    default:
                }
            }
            ArrayAdapter<String> assetAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, list_vouchertype);
            assetAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnvouchertype.setAdapter(assetAdapter);

            spnvouchertype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    spnvouchertype.setError(null);
                    // Stores the shown label, not the code; the conversion happens in
                    // returnToPage.
                    VoucherType = spnvouchertype.getText().toString();
                }
            });
            //--status---
            list_status.add("All");
            // Status labels follow "All" in display order; the listener below maps each label to
            // the short code that is sent back.
            list_status.add("In Process");
            list_status.add("Entered");
            list_status.add("Payment Done");
            list_status.add("Rejected");
            list_status.add("Canceled");

            ArrayAdapter<String> spn_statusAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_dropdown_item, list_status);
            spn_statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnstatus.setAdapter(spn_statusAdapter);
            spnstatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    spnstatus.setError(null);

                    // The label is matched in upper case: picking "Payment Done" becomes "PAYMENT
                    // DONE" and sets Status to "P".
                    switch (spnstatus.getText().toString().toUpperCase()) {
                        case "ALL":
                            Status = "All";
                            break;
                        case "IN PROCESS":
                            Status = "IP";
                            break;
                        case "ENTERED":
                            Status = "E";
                            break;
                        case "PAYMENT DONE":
                            Status = "P";
                            break;
                        case "REJECTED":
                            Status = "R";
                            break;
                        case "CANCELED":
                            Status = "C";
                            break;
                        default:
                            break;
                    }
                }
            });
            // All seven clickable views share onClick, which switches on the view id.
            btnsearch.setOnClickListener(ExistingVoucherFilter.this);
            btncancel.setOnClickListener(ExistingVoucherFilter.this);
            btnclear.setOnClickListener(ExistingVoucherFilter.this);
            helpvoucherdate.setOnClickListener(ExistingVoucherFilter.this);
            helpfromdate.setOnClickListener(ExistingVoucherFilter.this);
            helptodate.setOnClickListener(ExistingVoucherFilter.this);
            helpToCity.setOnClickListener(ExistingVoucherFilter.this);
        } catch (Exception ex) {
            Log.e("Exception", ex.toString());
        }
    }

    /**
     * Every touch stops and restarts the static SessionTimerClass timer.
     */
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        Log.e("Timer","restart");
        SessionTimerClass.startTimer();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh SessionTimerClass is bound to this activity on each resume, before the timer is
        // restarted.
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity","onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer","restart");
        SessionTimerClass.startTimer();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnsearch:
                validations();
                break;
            case R.id.btnclear:
                clear();
                break;
            case R.id.btncancel:
                finish();
                break;
            case R.id.helpvoucherdate:
                // P_dateMode records which field the picker is filling, so FN_DateValidation can
                // place the result.
                P_dateMode = 1;
                generalScreenMode.FN_Date(this, txtvoucherdate);
                break;
            case R.id.helpfromdate:
                P_dateMode = 2;
                generalScreenMode.FN_Date(this, txtfromdate);
                break;
            case R.id.helptodate:
                P_dateMode = 3;
                generalScreenMode.FN_Date(this, txttodate);
                break;

            // The lookup gets only Target, ColumnName, the user id in ParamStr6 and Online mode;
            // its answer arrives in onActivityResult with request code 4.
            case R.id.helpToCity  :
                Log.e("P_UserId",String.valueOf(V_UserId));
                Intent i2 = new Intent(ExistingVoucherFilter.this, HelpMasterActivity.class);
                i2.putExtra("Target", "tourCity");
                i2.putExtra("ColumnName","EXP_TourCity");
                i2.putExtra("pValue","");
                i2.putExtra("ParamStr1", "");
                i2.putExtra("ParamStr2", "");
                i2.putExtra("ParamStr3", "");
                i2.putExtra("FltrColumn", "");
                i2.putExtra("ParamStr4", "");
                i2.putExtra("ParamStr5", "");
                i2.putExtra("ParamStr6", V_UserId);
                i2.putExtra("OnlineOffline", "Online");
                startActivityForResult(i2, TourActivtyRequest_Code);
                break;
            default:
                break;
        }
    }

    /**
     * Only the text fields are emptied; the spinner choices, VoucherType, Status and To City keep
     * their values.
     */
    private void clear() {
        txtvoucherdate.setText("");
        txtvoucheramt.setText("");
        txttodate.setText("");
        txtfromdate.setText("");
    }
    /**
     * Makes the field wrap and scroll vertically inside its bounds while its IME action is Done.
     */
    public void FN_textForMultiline(EditText editText) {
        editText.setSingleLine(false);
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setVerticalScrollBarEnabled(true);
        editText.setMovementMethod(ScrollingMovementMethod.getInstance());
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // 1 is the value of InputType.TYPE_CLASS_TEXT, so the raw type set here lacks the
        // multi-line flag set four lines above.
        editText.setRawInputType(1);
        editText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
    }

    /**
     * Applies the date-range rules before returning. Both dates empty passes. One date filled
     * without the other flags the empty one. Both filled passes unless IscompareDate returns -1,
     * which is treated as To before From. Only a passing case reaches returnToPage; a failing one
     * leaves the dialog open with an error on the field. Voucher date and amount are not checked.
     */
    public void validations() {

        try {
            // Earlier messages are cleared first, so only errors from this run show.
            lblerror.setText("");
            txttodate.setError(null);
            txtfromdate.setError(null);

            if (!txtfromdate.getText().toString().equals("")) {
                if (txttodate.getText().toString().equals("")) {
                    txttodate.setError("Select To Date");
                } else {
                    // "dd/MM/yyyy" is the same pattern DateDialog uses in "Date" mode, so picked
                    // strings parse under it.
                    if (dateValidator.IscompareDate(txtfromdate.getText().toString(), txttodate
                            .getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                        txttodate.setError("To Date cannot be less than From Date...");
                        txtfromdate.setError(null);
                    } else {
                        txttodate.setError(null);
                        txtfromdate.setError(null);
                        Log.e("Validation else 2", "====================");
                        returnToPage();
                    }
                }
            } else {
                // Reached only when From is empty, so a filled To date here gets the From field
                // flagged.
                if (!txttodate.getText().toString().equals("")) {
                    if (txtfromdate.getText().toString().equals("")) {
                        txtfromdate.setError("Select From Date");
                    } else {
                        if (dateValidator.IscompareDate(txtfromdate.getText().toString(), txttodate
                                .getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                            txttodate.setError("To Date cannot be less than From Date...");
                            txtfromdate.setError(null);
                        } else {
                            txttodate.setError(null);
                            txtfromdate.setError(null);
                            Log.e("Validation else 3", "====================");
                            returnToPage();
                        }
                    }
                } else {
                    // No range was given, so the filter is returned as it stands.
                    Log.e("Validation else 1", "====================");
                    returnToPage();
                }
            }

        } catch (Exception ex) {
            Log.e("Exception", ex.toString());
        }
    }

    /**
     * Acts only on result code 1. Codes 1 to 3 put the picked "date" string into the matching
     * field and, for From or To, recheck the range. Code 4 reads the lookup's Target and
     * HelpmasterData. Any other result code is only logged.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode", String.valueOf(requestCode));
        Log.e("resultCode", String.valueOf(resultCode));
        // Errors are cleared first so a stale message does not outlive the new choice.
        txttodate.setError(null);
        txtfromdate.setError(null);
        try {
            if (resultCode == 1) {
                if (requestCode == Voucher_Date_Dialog_RequestCode) {
                    lblerror.setText("");
                    // A missing data intent or "date" extra throws here, and the catch below logs
                    // it.
                    String result = data.getStringExtra("date").toString();
                    txtvoucherdate.setText(result);
                } else if (requestCode == From_Date_Dialog_RequestCode) {
                    String result = data.getStringExtra("date").toString();
                    txtfromdate.setText(result);
                    // Setting From while To is still empty asks for To; with both set, -1 from
                    // IscompareDate marks To as before From.
                    if (txttodate.getText().toString().equals("")) {
                        txttodate.setError("Select To Date");
                    } else {
                        if (dateValidator.IscompareDate(txtfromdate.getText().toString(), txttodate
                                .getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                            txttodate.setError("To Date cannot be less than From Date...");
                        } else {
                            txttodate.setError(null);
                        }
                    }
                } else if (requestCode == To_Date_Dialog_RequestCode) {
                    String result = data.getStringExtra("date").toString();
                    txttodate.setText(result);
                    if (txttodate.getText().toString().equals("")) {
                        txttodate.setError("Select To Date");
                    } else {
                        if (dateValidator.IscompareDate(txtfromdate.getText().toString(), txttodate
                                .getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                            txttodate.setError("To Date cannot be less than From Date...");
                        } else {
                            txttodate.setError(null);
                        }
                    }
                } else if (requestCode == TourActivtyRequest_Code && resultCode == 1) {
                    Log.e("onActivityResult1", "====================");
                    String Target = data.getStringExtra("Target");
                    HelpmasterData objmaster = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
                    // Only the "tourcity" target is handled; the field takes the first column of
                    // the chosen row.
                    switch (Target.toLowerCase().toString()) {
                        case "tourcity":
                            txtToCity.setError(null);
                            txtToCity.setText(objmaster.getV_Col1().toString());
                            break;
                    }

                }
            } else {
                Log.e("On Activity else", "====================");
            }

        } catch (Exception ex) {
            Log.e("Exception", ex.toString());
        }

    }

    /**
     * Opens DateDialog in "Date" mode, so the answer is a dd/MM/yyyy string returned under the
     * given request code.
     */
    public void startDatePicker(int requestCode) {
        Intent intent = new Intent(this, DateDialog.class);
        intent.putExtra("Mode", "Date");
        intent.putExtra("dateMode", From_Date_Dialog_RequestCode);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Swaps the type label back to its access code, for example "Travel Booking" to "EMPTR"; "All"
     * matches no label and is sent unchanged. All filter values then go back with result code 1,
     * and the dialog closes.
     */
    public void returnToPage() {
        // VoucherType is overwritten with the code, so a second call sees a code that matches no
        // label and keeps it unchanged.
        if (VoucherType.toLowerCase().equals("travel request")) {
            VoucherType = "EMPAD";
        } else if (VoucherType.toLowerCase().equals("reimbursement")) {
            VoucherType = "EMP";
        } else if (VoucherType.toLowerCase().equals("travel booking")) {
            VoucherType = "EMPTR";
        } else if (VoucherType.toLowerCase().equals("initial funding")
                || VoucherType.toLowerCase().equals("other advance")) {
            VoucherType = "EMPIF";
        }
        Log.e("txtTourcity",txtToCity.getText().toString());
        // The intent names TravelRequisitionDetActivity, but it is only passed to setResult, so it
        // carries the extras back to the activity that started this dialog.
        Intent i = new Intent(ExistingVoucherFilter.this, TravelRequisitionDetActivity.class);
        i.putExtra("VaucherType", VoucherType);
        i.putExtra("VaucherDate", txtvoucherdate.getText().toString());
        i.putExtra("VaucherAmt", txtvoucheramt.getText().toString());
        i.putExtra("VaucherFromDate", txtfromdate.getText().toString());
        i.putExtra("VaucherToDate", txttodate.getText().toString());
        i.putExtra("Status", Status);
        i.putExtra("TourCity", txtToCity.getText().toString());
        setResult(1, i);
        finish();//finishing activity
    }

    /**
     * Places a picked date by P_dateMode (1 voucher date, 2 From, 3 To) and runs the same range
     * checks as onActivityResult codes 1 to 3, taking the date as a plain string.
     */
    public void FN_DateValidation(String result) {
        if (P_dateMode == 1) {
            lblerror.setText("");
            txtvoucherdate.setText(result);
        } else if (P_dateMode == 2) {
            txtfromdate.setText(result);
            if (txttodate.getText().toString().equals("")) {
                txttodate.setError("Select To Date");
            } else {
                if (dateValidator.IscompareDate(txtfromdate.getText().toString(), txttodate
                        .getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                    txttodate.setError("To Date cannot be less than From Date...");
                } else {
                    txttodate.setError(null);
                }
            }
        } else if (P_dateMode == 3) {
            txttodate.setText(result);
            // A To date that comes back empty asks for To again; otherwise -1 from IscompareDate
            // flags To as before From.
            if (txttodate.getText().toString().equals("")) {
                txttodate.setError("Select To Date");
            } else {
                if (dateValidator.IscompareDate(txtfromdate.getText().toString(), txttodate
                        .getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                    txttodate.setError("To Date cannot be less than From Date...");
                } else {
                    txttodate.setError(null);
                }
            }
        }
    }
}
