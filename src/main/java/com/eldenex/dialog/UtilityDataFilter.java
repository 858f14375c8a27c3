/*
 * Collects search criteria for utility vouchers (status, voucher number, amount, date and unit)
 * and hands them on to UtilityDetailActivity. Unit and date pickers open from help buttons, and
 * the picked values come back through onActivityResult. On search the criteria go into an intent,
 * which is either returned as result 1001 when the caller's "Activity" extra names
 * UtilityDetailActivity, or used to start that activity. Every finish plays exit animation 4.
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
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.UtilityDetailActivity;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.List;

public class UtilityDataFilter extends Activity implements View.OnClickListener {
    BetterSpinner spnStatus;
    CrossIcon_EditText txtVoucherNo, txtVoucherAmount, txtVoucherDate, txtUnit;
    ImageButton helpVoucherDate, helpUnit;
    Button btnSearch, btnCancel;
    LinearLayout mainlayout;

    /**
     * voucherUnit starts as the signed-in location code and changes only when a unit is picked
     * from the help list.
     */
    String voucherUnit = "", voucherStatus = "", voucherNo = "", voucherAmount = "", voucherDate = "", V_UserId = "";
    List<String> statusList = new ArrayList<>();

    GlobalVariable globalVariable;
    SessionTimerClass sessionTimerClass;
    GeneralScreenMode generalScreenMode;


    Internet_Connection internet_connection;
    /**
     * Request codes that onActivityResult uses to tell a date result from a unit result.
     */
    public final int date_Dialog_RequestCode = 1;
    public final int unit_RequestCode = 2;
    String V_CompanyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utility_data_filter);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
        getWindow().getAttributes().windowAnimations = R.style.pausedialog;

        internet_connection = new Internet_Connection(UtilityDataFilter.this);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(UtilityDataFilter.this);
        sessionTimerClass = new SessionTimerClass(UtilityDataFilter.this);

        V_UserId = globalVariable.Get_UserId();
        V_CompanyName = globalVariable.Get_Company();
        voucherUnit = globalVariable.getLocShortCd();

        fn_controls();
    }

    private void fn_controls() {
        spnStatus = (BetterSpinner) findViewById(R.id.spnStatus);
        txtVoucherNo = (CrossIcon_EditText) findViewById(R.id.txtVoucherNo);
        txtVoucherAmount = (CrossIcon_EditText) findViewById(R.id.txtVoucherAmount);
        txtVoucherDate = (CrossIcon_EditText) findViewById(R.id.txtVoucherDate);
        txtUnit = (CrossIcon_EditText) findViewById(R.id.txtUnit);
        helpVoucherDate = (ImageButton) findViewById(R.id.helpVoucherDate);
        helpUnit = (ImageButton) findViewById(R.id.helpUnit);
        btnSearch = (Button) findViewById(R.id.btnSearch);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        // The unit box is passed "d" and pre-filled, so the unit normally changes only through the
        // help button.
        generalScreenMode.txt_enable_disable("d", txtUnit);
        txtUnit.setText(voucherUnit);

        txtVoucherAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action unhandled, so the keyboard's default
                // behaviour still runs; the same holds for the next three listeners.
                return false;
            }
        });

        txtVoucherDate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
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

        txtUnit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        helpVoucherDate.setOnClickListener(this);
        helpUnit.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        statusList.add("Entered");
        statusList.add("In Process");
        statusList.add("Cancelled");

        ArrayAdapter statusArrayExpense = new ArrayAdapter<>(UtilityDataFilter.this, android.R.layout.simple_spinner_dropdown_item, statusList);
        statusArrayExpense.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnStatus.setAdapter(statusArrayExpense);
        spnStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                spnStatus.setError(null);
                int selectpos = -1;

                // Maps the picked label to a position and then to a status code: "Entered" gives 1
                // and "E", "In Process" gives 2 and "L", "Cancelled" gives 3 and "C". A label that
                // matches no case leaves selectpos at -1, and the second switch then keeps the
                // previous voucherStatus.
                String status = spnStatus.getText().toString().toLowerCase();
                switch (status) {
                    case "in process":
                        selectpos = 2;
                        break;
                    case "cancelled":
                        selectpos = 3;
                        break;
                    case "entered":
                        selectpos = 1;
                        break;
                    case "all":
                        selectpos = 0;
                        break;
                }
                switch (selectpos) {
                    case 2:
                        voucherStatus = "L";
                        break;
                    case 3:
                        voucherStatus = "C";
                        break;
                    case 1:
                        voucherStatus = "E";
                        break;
                    case 0:
                        voucherStatus = "";
                        break;
                }
            }
        });

        // Until the user picks a status, the filter uses "E", the code for Entered.
        voucherStatus = "E";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.helpVoucherDate: {
                generalScreenMode.FN_Date(UtilityDataFilter.this, txtVoucherDate);
                break;
            }
            case R.id.helpUnit: {
                Intent i = new Intent(UtilityDataFilter.this, HelpMasterActivity.class);
                i.putExtra("Target", "Unit");
                i.putExtra("ColumnName", "Expense_InvUnit");
                // "%" is passed as the search value together with company and user id, and the
                // unit request code routes the reply to the unit branch of onActivityResult.
                i.putExtra("pValue", "%");
                i.putExtra("ParamStr1", V_CompanyName);
                i.putExtra("ParamStr2", "");
                i.putExtra("ParamStr3", V_UserId);
                i.putExtra("FltrColumn", "ALL");
                i.putExtra("ParamStr4", "");
                i.putExtra("ParamStr5", "");
                i.putExtra("ParamStr6", "");
                i.putExtra("OnlineOffline", "Online");
                startActivityForResult(i, unit_RequestCode);
                break;
            }
            case R.id.btnSearch: {
                voucherNo = txtVoucherNo.getText().toString();
                voucherAmount = txtVoucherAmount.getText().toString();
                voucherDate = txtVoucherDate.getText().toString();

                // Search needs both a non-blank unit box and a non-empty voucherUnit; otherwise
                // the error is shown and no intent is sent.
                if (txtUnit.getText().toString().trim().equals("") || voucherUnit.equals("")) {
                    txtUnit.setError("Please Select Unit");
                    break;
                } else {
                    Intent i = null;
                    i = new Intent(UtilityDataFilter.this, UtilityDetailActivity.class);
                    i.putExtra("Status", voucherStatus);
                    i.putExtra("VoucherNo", voucherNo);
                    i.putExtra("VoucherAmount", voucherAmount);
                    i.putExtra("VoucherDate", voucherDate);
                    i.putExtra("voucherUnit", voucherUnit);

                    // When opened from UtilityDetailActivity, the criteria go back to it as result
                    // code 1001 rather than starting a new copy of it.
                    if (getIntent().getStringExtra("Activity").equals("UtilityDetailActivity")) {
                        int resultCode = 1001;
                        setResult(resultCode, i);
                        finish();
                        generalScreenMode.Animation(4);
                    } else {
                        startActivity(i);
                        finish();
                        generalScreenMode.Animation(1);
                    }
                }

                break;
            }
            case R.id.btnCancel: {
                finish();
                generalScreenMode.Animation(4);
                break;
            }
        }
    }

    /**
     * Opens DateDialog and returns its picked date under the given request code; only code 1
     * (date_Dialog_RequestCode) is written into the voucher date box.
     */
    public void startDatePicker(int DateTo) {
        Intent datePicker = new Intent(UtilityDataFilter.this, DateDialog.class);
        datePicker.putExtra("Mode", "Date");
        datePicker.putExtra("dateMode", 2);
        startActivityForResult(datePicker, DateTo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled; any exception while reading the extras is logged and the
        // fields are left as they were.
        if (resultCode == 1) {
            try {
                if (requestCode == date_Dialog_RequestCode) {
                    String datepick_date = data.getStringExtra("date").toString();
                    txtVoucherDate.setText(datepick_date);
                } else if (requestCode == unit_RequestCode) {
                    HelpmasterData helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
                    // The unit code is taken from the first column of the picked help row; storing
                    // it in voucherUnit as well lets the search check pass.
                    voucherUnit = helpmasterData.getV_Col1().toString();
                    txtUnit.setError(null);
                    txtUnit.setText(voucherUnit);
                }
            } catch (Exception ex) {
                Log.e("Exception", ex.toString());
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Overriding finish makes every close path, including search, cancel and back, play exit
        // animation 4.
        generalScreenMode.Animation(4);
    }
}
