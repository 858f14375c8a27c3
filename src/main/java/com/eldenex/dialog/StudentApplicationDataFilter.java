/*
 * Shows a dialog-styled filter screen for student applications and passes the chosen criteria on.
 * onCreate reads company, unit and user id from the application-wide GlobalVariable, then
 * fn_controls binds the views and sets up the status spinner. The unit can be changed through a
 * help lookup started with startActivityForResult and answered in onActivityResult. The status
 * code in V_ApplicationStatus is updated whenever a spinner item is picked. Search reads the
 * remaining fields at click time, then either returns the criteria to the caller or opens the
 * detail screen.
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
import com.eldenex.UnoPackage.StudentApplicationDetailActivity;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("NullableProblems")
public class StudentApplicationDataFilter extends Activity implements View.OnClickListener {

    LinearLayout mainlayout;
    Button btnSearch, btnCancel;
    BetterSpinner spnStatus;
    CrossIcon_EditText txtUnit, txtApplicationNo, txtApplicationAmount;
    ImageButton helpUnit;

    /**
     * V_ApplicationStatus starts as "E" to match the spinner's preset text "Entered", so a search
     * without touching the spinner filters on entered applications. The "0" in V_Amount is only a
     * start value; search overwrites it with the amount field's text, which may be empty.
     */
    String V_Company = "", V_Unit = "", V_UserId = "", V_ApplicationStatus = "E", V_ApplicationNo = "", V_Amount = "0";
    List<String> statusList = new ArrayList<>();
    /**
     * Serves both as the request code for the unit help lookup and as the result code that search
     * sends back, so both this screen and its caller key on 1001.
     */
    public final int Dialog_RequestCode = 1001;

    // classes
    GlobalVariable globalVariable;
    Internet_Connection internet_connection;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_application_data_filter);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
        getWindow().getAttributes().windowAnimations = R.style.pausedialog;

        // classes
        internet_connection = new Internet_Connection(this);
        // The application object is cast to GlobalVariable, so the app's Application class must be
        // GlobalVariable or this cast throws.
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);

        // global variable
        V_Company = globalVariable.Get_Company();
        V_Unit = globalVariable.getLocShortCd();
        V_UserId = globalVariable.Get_UserId();

        // Views are bound after V_Unit is read because fn_controls writes V_Unit into the unit
        // field.
        fn_controls();
    }

    private void fn_controls() {
        spnStatus = findViewById(R.id.spnStatus);
        txtUnit = findViewById(R.id.txtUnit);
        txtApplicationNo = findViewById(R.id.txtApplicationNo);
        txtApplicationAmount = findViewById(R.id.txtApplicationAmount);
        helpUnit = findViewById(R.id.helpUnit);
        btnSearch = findViewById(R.id.btnSearch);
        btnCancel = findViewById(R.id.btnCancel);

        // Each editor-action listener returns false, so the keyboard action is not consumed and
        // the default behaviour, such as moving to the next field, still runs.
        txtUnit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtApplicationNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtApplicationAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        // listener
        helpUnit.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        txtUnit.setText(V_Unit);

        // Status List
        statusList.add("All");
        statusList.add("Entered");
        statusList.add("In Process");
        statusList.add("Cancelled");

        ArrayAdapter<String> NameAdapter = new ArrayAdapter<String>(StudentApplicationDataFilter.this,
                android.R.layout.simple_spinner_dropdown_item, statusList);
        NameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnStatus.setAdapter(NameAdapter);
        // Setting the text only changes what is shown and does not fire the item-click listener,
        // which is why V_ApplicationStatus is preset to match.
        spnStatus.setText("Entered");

        spnStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The status is taken from the displayed text, not from the position argument. It
                // is mapped first to an index and then to a code: All stays "All", Entered becomes
                // "E", In Process "L" and Cancelled "C". Text outside the list leaves ch at -1, so
                // the current code is kept.
                String status = spnStatus.getText().toString();
                int ch = -1;
                switch (status) {
                    case "All":
                        ch = 0;
                        break;
                    case "Entered":
                        ch = 1;
                        break;
                    case "In Process":
                        ch = 2;
                        break;
                    case "Cancelled":
                        ch = 3;
                        break;
                }
                switch (ch) {
                    case 0:
                        V_ApplicationStatus = "All";
                        break;
                    case 1:
                        V_ApplicationStatus = "E";
                        break;
                    case 2:
                        V_ApplicationStatus = "L";
                        break;
                    case 3:
                        V_ApplicationStatus = "C";
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the unit help list with company, current unit and user id as parameters; the
            // choice comes back in onActivityResult under Dialog_RequestCode.
            case R.id.helpUnit:
                Intent intent = new Intent(StudentApplicationDataFilter.this, HelpMasterActivity.class);
                intent.putExtra("Target", "Unit");                           // help name unit,branch etc
                intent.putExtra("ColumnName", "Expense_StudAppUnit");      // column name
                intent.putExtra("pValue", "%");                              // Param value
                intent.putExtra("ParamStr1", V_Company);
                intent.putExtra("ParamStr2", V_Unit);
                intent.putExtra("ParamStr3", V_UserId);
                intent.putExtra("FltrColumn", "ALL");
                intent.putExtra("ParamStr4", "");
                intent.putExtra("ParamStr5", "");
                intent.putExtra("ParamStr6", "");
                intent.putExtra("OnlineOffline", "Online");
                startActivityForResult(intent, Dialog_RequestCode);
                break;
            case R.id.btnSearch:
                // Application number and amount are read only when search is pressed, while status
                // and unit come from fields already kept current by the spinner listener and the
                // help result.
                V_ApplicationNo = txtApplicationNo.getText().toString();
                V_Amount = txtApplicationAmount.getText().toString();
                Intent intent1 = new Intent(StudentApplicationDataFilter.this,StudentApplicationDetailActivity.class);
                intent1.putExtra("Status",V_ApplicationStatus);
                intent1.putExtra("ApplicationNo",V_ApplicationNo);
                intent1.putExtra("Amount",V_Amount);
                intent1.putExtra("Unit",V_Unit);
                // The launching screen names itself in the Activity extra. When that is the detail
                // screen, the criteria go back to it as a result with code 1001, not RESULT_OK,
                // instead of starting a new detail screen.
                if (getIntent().getStringExtra("Activity").equals("StudentApplicationDetailActivity"))
                {
                    setResult(Dialog_RequestCode,intent1);
                    finish();
                    generalScreenMode.Animation(4);
                }
                else
                {
                    // For any other caller the detail screen is started fresh and this dialog
                    // closes, using a different transition from the return path.
                    startActivity(intent1);
                    finish();
                    generalScreenMode.Animation(1);
                }
                break;
            case R.id.btnCancel:
                finish();
                generalScreenMode.Animation(4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Only a unit help answer is handled, with Target compared in lower case. Its first
            // column becomes V_Unit, so later lookups and searches use the selected unit.
            if (requestCode == Dialog_RequestCode) {
                String Target;
                Target = data.getStringExtra("Target");
                HelpmasterData helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
                switch (Target.toLowerCase().toString()) {
                    case "unit":
                        V_Unit = helpmasterData.getV_Col1().toString();
                        txtUnit.setText(V_Unit);
                        break;
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a null data intent, is logged and leaves the unit unchanged.
            Log.e("Exception", ex.toString());
        }
    }
}
