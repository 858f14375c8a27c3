/*
 * Shows a dialog-styled screen that gathers recovery search criteria (status, receipt mode,
 * recovery party, document number and document date) and passes them to RecoveryDetailActivity.
 * onCreate styles the window and builds helper objects, then fn_controls binds the views and fills
 * three spinners whose click listeners store the chosen codes in shared fields. When Search is
 * pressed, onClick reads those fields and the two text boxes into an intent. That intent is either
 * returned as a result or used to start a new detail screen, depending on the launching intent's
 * "Activity" extra. Dates come from GeneralScreenMode.FN_Date, or from DateDialog through
 * startDatePicker and onActivityResult.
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
import android.widget.TextView;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.RecoveryDetailActivity;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.List;

public class RecoveryDataFilter extends Activity implements View.OnClickListener {
    CrossIcon_EditText txtDocNo, txtDocDate;
    ImageButton helpDocDate;
    Internet_Connection internet_connection;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    BetterSpinner spnStatus, spnReceiptMode, spnRecoveryAgainst;
    Button btnSearch, btnCancel;
    /**
     * status starts at "L", the code for "Entered", so a search without a status pick still
     * filters on Entered; the other criteria start empty and are sent as empty strings if never
     * set.
     */
    String status = "L", receiptMode = "", recoveryAgainst = "", docNo = "", docDate = "";
    List<String> statusList = new ArrayList<String>();
    List<String> receiptModeList = new ArrayList<String>();
    List<String> recoveryAgainstList = new ArrayList<String>();
    /**
     * Request code that onActivityResult matches before writing a returned date into txtDocDate; a
     * date dialog started with any other id is ignored there.
     */
    int date_Dialog_RequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.recovery_data_filter);

        // Setting Dialog BackGround...
        this.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);

        // Dialog Animation...
        this.getWindow().getAttributes().windowAnimations = R.style.pausedialog;

        // Creating Internet class object...
        internet_connection = new Internet_Connection(this);

        // The application object is cast to GlobalVariable, so the app's manifest must declare
        // that class as its Application.
        globalVariable = (GlobalVariable) getApplicationContext();

        generalScreenMode = new GeneralScreenMode(this);

        // Session Timer
        sessionTimerClass = new SessionTimerClass(this);

        // The layout must already be set before this call, because fn_controls looks up every view
        // by id.
        fn_controls();
    }

    private void fn_controls() {
        spnStatus = findViewById(R.id.spnStatus);
        spnReceiptMode = findViewById(R.id.spnReceiptMode);
        spnRecoveryAgainst = findViewById(R.id.spnRecoveryAgainst);
        txtDocNo = findViewById(R.id.txtDocNo);
        txtDocDate = findViewById(R.id.txtDocDate);
        helpDocDate = findViewById(R.id.helpDocDate);
        btnSearch = findViewById(R.id.btnSearch);
        btnCancel = findViewById(R.id.btnCancel);

        // Returning false leaves the keyboard action to the default handling, so the listener
        // changes nothing.
        txtDocNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return false;
            }
        });

        txtDocDate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return false;
            }
        });

        helpDocDate.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Spinner items
        statusList.add("Entered");
        statusList.add("Live");
        statusList.add("Cancelled");

        // Creating adapter for spinner
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, statusList);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spnStatus.setAdapter(statusAdapter);
        // The listener reads the spinner's displayed text rather than the clicked position, so the
        // mapping depends on the labels added above.
        spnStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                spnStatus.setError(null);
                // Maps the shown status to its code
                switch (spnStatus.getText().toString().toLowerCase()) {
                    // For example, picking "Live" lowercases to "live" and sets status to "A".
                    // Text matching no case leaves the previous code in place.
                    case "entered":
                        status = "L";
                        break;
                    case "live":
                        status = "A";
                        break;
                    case "cancelled":
                        status = "C";
                        break;
                }
            }
        });

        // Spinner items
        receiptModeList.add("Cash");
        receiptModeList.add("Cheque");
        receiptModeList.add("NEFT");

        // Creating adapter for spinner
        ArrayAdapter<String> ReceiptModeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, receiptModeList);
        ReceiptModeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spnReceiptMode.setAdapter(ReceiptModeAdapter);
        spnReceiptMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                spnReceiptMode.setError(null);
                // Matching on lowercase text and storing a fixed capitalized label keeps the sent
                // value exactly "Cash", "Cheque" or "NEFT", whatever the shown case.
                switch (spnReceiptMode.getText().toString().toLowerCase()) {
                    case "cash":
                        receiptMode = "Cash";
                        break;
                    case "cheque":
                        receiptMode = "Cheque";
                        break;
                    case "neft":
                        receiptMode = "NEFT";
                        break;
                }
            }
        });

        // Spinner items
        recoveryAgainstList.add("Vendor");
        recoveryAgainstList.add("Employee");

        // Creating adapter for spinner
        ArrayAdapter<String> recoveryAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, recoveryAgainstList);
        recoveryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        spnRecoveryAgainst.setAdapter(recoveryAdapter);
        spnRecoveryAgainst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                spnRecoveryAgainst.setError(null);
                // Only the two listed parties are mapped; recoveryAgainst stays empty until one is
                // picked.
                switch (spnRecoveryAgainst.getText().toString().toLowerCase()) {
                    case "vendor":
                        recoveryAgainst = "Vendor";
                        break;
                    case "employee":
                        recoveryAgainst = "Employee";
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                // The text boxes are read only at click time, so the search uses whatever is typed
                // or picked at that moment.
                docNo = txtDocNo.getText().toString();
                docDate = txtDocDate.getText().toString();
                Intent intent = new Intent(this, RecoveryDetailActivity.class);
                intent.putExtra("Status", status);
                intent.putExtra("DocNo", docNo);
                intent.putExtra("ReceiptMode", receiptMode);
                intent.putExtra("RecoveryAgainst", recoveryAgainst);
                intent.putExtra("DocDate", docDate);
                // The caller names itself in the "Activity" extra. When RecoveryDetailActivity
                // opened this filter, the criteria go back to it as a result instead of stacking a
                // second detail screen.
                if (getIntent().getStringExtra("Activity").equals("RecoveryDetailActivity")) {
                    // Result code 1001 together with the intent's five extras is what the calling
                    // detail screen receives in its result handler.
                    setResult(1001, intent);
                    finish();
                    generalScreenMode.Animation(4);
                } else {
                    // For any other caller, a fresh detail screen is opened and this filter is
                    // closed, so Back does not return here.
                    startActivity(intent);
                    finish();
                    generalScreenMode.Animation(1);
                }
                break;

            case R.id.btnCancel:
                // Cancel closes without setting a result, so a calling detail screen gets no
                // criteria back.
                finish();
                generalScreenMode.Animation(4);
                break;

            case R.id.helpDocDate:
                // FN_Date fills txtDocDate directly, so this path never goes through
                // onActivityResult.
                generalScreenMode.FN_Date(this, txtDocDate);
                break;
        }
    }

    /**
     * Opens DateDialog with Mode "Date" and dateMode 2. The chosen date comes back through
     * onActivityResult under the request code given as id.
     */
    public void startDatePicker(final int id) {
        Intent intent = new Intent(this, DateDialog.class);
        intent.putExtra("Mode", "Date");
        intent.putExtra("dateMode", 2);
        startActivityForResult(intent, id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is treated as a picked date; any other code leaves the field
        // untouched.
        if (resultCode == 1) {
            String date;
            try {
                // A missing "date" extra or null data throws here; the catch below logs it, and
                // txtDocDate keeps its old text.
                date = data.getStringExtra("date").toString();
                if (requestCode == date_Dialog_RequestCode) {
                    txtDocDate.setText(date);
                }
            } catch (Exception e) {
                Log.e("Exception", e.toString());
            }
        }
    }
}
