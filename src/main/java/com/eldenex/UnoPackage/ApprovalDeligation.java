/*
 * Screen for adding, modifying, cancelling or viewing one approval delegation, with the mode read
 * from the MODE extra. onCreate maps the views and, when the mode is not ADD, copies the
 * to-employee and dates of the first DelegationData from the bundle. It then fills the fields and
 * enables or hides controls for the mode. The employee comes back from HelpMasterActivity and
 * dates from the picker opened by GeneralScreenMode.FN_Date, and each date is checked against the
 * system date. On confirm, the validated values and an action code go to
 * ApprovalDelegationDetail_Task when a network is available, and ShowResultAlert closes the screen
 * with result code 1.
 */
package com.eldenex.UnoPackage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.eldenex.AsynkTask.ApprovalDelegationDetail_Task;
import com.eldenex.Class.DelegationData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class ApprovalDeligation extends AppCompatActivity implements View.OnClickListener {

    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    ApprovalDelegationDetail_Task approvalDelegationDetail_task;
    DateValidator dateValidator;
    Bundle bundle;

    /**
     * Empty in ADD mode; for other modes it is replaced by the serialized list from the bundle.
     * Only element 0 is read, both for the initial field values and for the primary key sent on
     * save.
     */
    ArrayList<DelegationData> delegationHistoryData = new ArrayList<DelegationData>();

    String P_Action = "";
    String V_UserId = "";
    String V_Mode = "";
    String V_ToEmployee = "";
    String V_FromDate = "";
    String V_ToDate = "";
    String V_Action = "";
    String V_FromEmployee = "";
    /**
     * Primary key of the delegation being changed; empty for an insert, taken from
     * delegationHistoryData otherwise.
     */
    String V_PK_Id = "";
    String V_PayToID = "";
    String V_SysDate="";

    /**
     * 1 when the start-date picker was opened, 2 for the end date; set in onClick before FN_Date
     * and read by FN_DateValidation to choose the field.
     */
    int P_dateMode=0;

    LinearLayout liner_voucherdet,liner_toEmployee,liner_Startdt,liner_EndDt;

    Button btndraft,btnconfirm;
    ImageButton helptoEmployee,helpStartdt,helpEndDt;
    EditText txttoEmployee,txtStartdt,txtEndDt;


    View view_snackbar;
    CoordinatorLayout coordinatorLayout;
    SessionTimerClass sessionTimerClass;

    /**
     * Request code for the employee help screen, matched in onActivityResult; DateDialog_Code
     * plays the same part for returned dates.
     */
    public final int ActivtyRequest_Code=2;
    public final int DateDialog_Code=1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_deligation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The application object must be a GlobalVariable, or this cast throws ClassCastException.
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode=new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);
        internet_connection = new Internet_Connection(this);
        approvalDelegationDetail_task = new ApprovalDelegationDetail_Task(this);
        V_UserId = globalVariable.Get_UserId();
        V_PayToID=globalVariable.getV_PayToID();
        dateValidator=new DateValidator();

        Fn_setSupportActionBar(toolbar);

        // Keeps only the text before the first space, so a date followed by a time leaves just the
        // date; with no space the whole trimmed value is kept. The later checks compare it with
        // the "dd/MM/yyyy" pattern.
        V_SysDate= globalVariable.getV_SysDate().toString().split(" ")[0].toString().trim();

        try
        {
            bundle = getIntent().getExtras();
            // With no extras, bundle is null and this call throws; the catch logs it, fn_Controls
            // is skipped and V_Mode stays empty.
            V_Mode = bundle.getString("MODE");

            // Views must be mapped here, before Fn_LoadData and FN_EnableDisableCnt, which both
            // use them.
            fn_Controls();
            if (!V_Mode.toUpperCase().equals("ADD"))
            {
                // An empty or missing list makes the get(0) below throw; the catch logs it and the
                // fields load blank.
                delegationHistoryData = (ArrayList<DelegationData>) bundle.getSerializable("delegationHistoryData");

                V_ToEmployee = delegationHistoryData.get(0).getToEmployee();
                V_FromDate = delegationHistoryData.get(0).getFromDate();
                V_ToDate =delegationHistoryData.get(0).getToDate();
            }
        }
        catch (Exception ex)
        {
            Log.e("OnCreate",ex.toString());
        }

        // Runs outside the try so the fields are filled even when reading the bundle failed
        // part-way; in ADD mode the values are still empty strings.
        Fn_LoadData();
        FN_EnableDisableCnt();
    }

    //Initialization Of ToolBar Control
    public void Fn_setSupportActionBar(Toolbar toolbar)
    {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(this,ab, V_UserId,"Approval Delication","");
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId())
            {
                // Both buttons share one path: the mode picks the action code, then
                // onConfirm_click validates and saves. In CANCEL mode only btndraft is visible,
                // relabelled CANCEL.
                case R.id.btndraft:
                case R.id.btnconfirm:
                    if (V_Mode.toUpperCase().equals("ADD"))
                    {
                        V_Action = "I";

                    }
                    else if (V_Mode.toUpperCase().equals("MODIFY"))
                    {
                        V_Action = "E";
                    }
                    else if (V_Mode.toUpperCase().equals("CANCEL"))
                    {
                        V_Action = "C";
                    }
                    onConfirm_click(v);
                    break;

                case R.id.helptoEmployee:

                    Log.e("P_UserId",String.valueOf(V_UserId));
                    // The Target extra "toEmployee" comes back in the result and is matched
                    // case-insensitively in onActivityResult to fill txttoEmployee.
                    Intent intent = new Intent(ApprovalDeligation.this, HelpMasterActivity.class);
                    intent.putExtra("Target", "toEmployee");
                    intent.putExtra("ColumnName", "EXP_ToEmployee");
                    intent.putExtra("pValue", "%");
                    intent.putExtra("ParamStr1","Add");
                    intent.putExtra("ParamStr2", "");
                    intent.putExtra("ParamStr3", "");
                    intent.putExtra("FltrColumn", "");
                    intent.putExtra("ParamStr4", "");
                    intent.putExtra("ParamStr5", "");
                    intent.putExtra("ParamStr6", "");
                    intent.putExtra("OnlineOffline", "Online");
                    startActivityForResult(intent, ActivtyRequest_Code);
                    break;

                case R.id.helpStartdt:
                    // Records which field the picker serves before it opens, so FN_DateValidation
                    // knows where to place the chosen date.
                    P_dateMode=1;
                    generalScreenMode.FN_Date(this,txtStartdt);
                    break;

                case R.id.helpEndDt:
                    // The end-date picker opens only when isEmptytxt(txtStartdt) returns true;
                    // otherwise the start-date field is flagged and focused instead.
                    if (generalScreenMode.isEmptytxt(txtStartdt))
                    {
                        P_dateMode=2;
                        generalScreenMode.FN_Date(this,txtEndDt);
                    }
                    else
                    {
                        txtStartdt.setError("Select StartDate...");
                        txtStartdt.requestFocus();
                    }
                    break;

            }
        }
        catch (Exception ex)
        {
            Log.e("OnClick",ex.toString());
        }
    }

    // Control mapping
    public void fn_Controls() {
        try
        {
            view_snackbar=findViewById(android.R.id.content);
            coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
            liner_voucherdet = (LinearLayout) findViewById(R.id.liner_voucherdet);
            liner_toEmployee = (LinearLayout) findViewById(R.id.liner_toEmployee);
            liner_Startdt = (LinearLayout) findViewById(R.id.liner_Startdt);
            liner_EndDt = (LinearLayout) findViewById(R.id.liner_EndDt);
            txttoEmployee = (EditText) findViewById(R.id.txttoEmployee);
            txtStartdt = (EditText) findViewById(R.id.txtStartdt);
            txtEndDt = (EditText) findViewById(R.id.txtEndDt);
            btndraft=(Button)findViewById(R.id.btndraft);
            btnconfirm=(Button)findViewById(R.id.btnconfirm);

            helptoEmployee=(ImageButton)findViewById(R.id.helptoEmployee);
            helpStartdt=(ImageButton)findViewById(R.id.helpStartdt);
            helpEndDt=(ImageButton)findViewById(R.id.helpEndDt);
            // call defined Event Handlers
            btndraft.setOnClickListener(this);
            btnconfirm.setOnClickListener(this);
            helptoEmployee.setOnClickListener(this);
            helpStartdt.setOnClickListener(this);
            helpEndDt.setOnClickListener(this);
        }
        catch (Exception ex)
        {
            Log.e("FN_Controls",ex.toString());
        }
    }

    // Save to Database
    public void Execution() {
        // Nothing is sent without a network; the user sees a snackbar and the entered values stay
        // on screen for another try.
        if (internet_connection.isConnectingToInternet()) {
            approvalDelegationDetail_task.FN_CallScreenAddDetail(V_Action,V_FromEmployee,V_ToEmployee,V_FromDate,V_ToDate,V_UserId,V_PK_Id);
        }else {
            Log.e("Internet","==================");
            generalScreenMode.ShowErrorMesg(view_snackbar,"Internet Connection Unavailable...");
        }
    }

    //Load Data to Controls
    public void Fn_LoadData()
    {
        try
        {
            txttoEmployee.setText(V_ToEmployee);
            txtStartdt.setText(V_FromDate);
            txtEndDt.setText(V_ToDate);
        }
        catch (Exception ex)
        {
            Log.e("LoadData",ex.toString());
        }
    }

    // Show Error Method
    public void FN_ErrorMesg(String ErrorMesg) {

        // Shows ErrorMesg in a snackbar anchored to the content view mapped in fn_Controls.
        generalScreenMode.ShowErrorMesg(view_snackbar,ErrorMesg);
    }

    // Enable and Disable Controls Method
    public void FN_EnableDisableCnt() {
        // VIEW hides both buttons and disables the three pickers so nothing can be changed or
        // sent. CANCEL keeps only btndraft, relabelled CANCEL, which sends action C. ADD, MODIFY
        // and any other mode leave every control as laid out, and the text fields themselves are
        // not disabled here.
        if (V_Mode.toUpperCase().equals("VIEW"))
        {
            helpEndDt.setEnabled(false);
            helpStartdt.setEnabled(false);
            helptoEmployee.setEnabled(false);
            btndraft.setVisibility(View.GONE);
            btnconfirm.setVisibility(View.GONE);
        }
        else if (V_Mode.toUpperCase().equals("CANCEL"))
        {
            helpEndDt.setEnabled(false);
            helpStartdt.setEnabled(false);
            helptoEmployee.setEnabled(false);
            btnconfirm.setVisibility(View.GONE);
            btndraft.setText("CANCEL");
        }
    }

    // Activity Result Method
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode", String.valueOf(requestCode));
        Log.e("resultCode", String.valueOf(resultCode));
        try {

            // Only result code 1 is handled, the same code this screen returns from
            // ShowResultAlert; any other code, including a cancelled help screen, changes nothing.
            if (requestCode == ActivtyRequest_Code && resultCode == 1) {/* result from the help master screen */
                Log.e("onActivityResult1","====================");
                String target = data.getStringExtra("Target");
                HelpmasterData helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");

                // Target is lower-cased, so the "toEmployee" sent from onClick matches; the first
                // column of the chosen row becomes the to-employee.
                switch (target.toLowerCase().toString()) {
                    case "toemployee":
                        txttoEmployee.setError(null);
                        txttoEmployee.setText(helpmasterData.getV_Col1().toString());
                        break;

                }
            }

            else if (requestCode==DateDialog_Code && resultCode==1)
            {
                String date=data.getStringExtra("date").toString();
                Log.e("date",date);
                Log.e("V_SysDate",V_SysDate);
                Log.e("datesysdate",V_SysDate);
                // This local hides the P_dateMode field, so here the target field comes from the
                // returned dateMode extra. A missing extra gives 0, which matches no case.
                int P_dateMode=data.getIntExtra("dateMode",0);

                switch (P_dateMode)
                {
                    case 1:
                        Log.e("Selected date",date.toString());
                        txtStartdt.setError(null);
                        // A new start date empties the end date, so an end date chosen for an
                        // older start cannot remain.
                        txtEndDt.setText("");
                        txtStartdt.setText(date.toString());

                        // The code reads -1 as the second date being earlier than the first. With
                        // V_SysDate first, that flags a start date before the system date; the
                        // date stays in the field, only marked with an error.
                        if (dateValidator.IscompareDate(V_SysDate,txtStartdt.getText().toString(),"Date","dd/MM/yyyy") == -1)
                        {
                            txtStartdt.setError("Start Date is less than Current Date");
                            txtStartdt.requestFocus();
                        }

                        break;

                    case 2:
                        txtEndDt.setText(date.toString());
                        txtEndDt.setError(null);
                        if (dateValidator.IscompareDate(V_SysDate,txtEndDt.getText().toString(),"Date","dd/MM/yyyy") == -1)
                        {
                            txtEndDt.setError("Your End Date cannot less than CurrentDate...");
                            txtEndDt.requestFocus();
                        }
                        else if (dateValidator.IscompareDate(txtStartdt.getText().toString(),txtEndDt.getText().toString(),"Date","dd/MM/yyyy") == -1)
                        {
                            txtEndDt.setError("Your End Date cannot less than StartDate...");
                            txtEndDt.requestFocus();
                        }
                        break;
                }
            }

        }
        catch (Exception e) {
            e.printStackTrace();
            Log.e("exec",e.toString());
        }
    }

    // Show Result Alert
    public void ShowResultAlert(String mode) {

        String message = "";
        // Maps the action code to a title. SE gives the same text as E, and an unknown code leaves
        // the title empty while the dialog still appears.
        switch (mode.toUpperCase().toString()) {
            case "I":/*while insert */
                message = "Successfully Added";
                break;
            case "E":/*while edit */
                message = "Successfully Modified";
                break;
            case "SE":
                message = "Successfully Modified";
                break;
            case "C":
                message = "Successfully Cancelled";
                break;
            case "A":
                message = "Successfully Approved";
                break;

        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(message);

        // Not cancelable, so the dialog only closes through Done, which always returns to the
        // caller.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Returns result code 1 with the Mode extra to the caller, finishes, then calls
                // Animation(4).
                Intent resultIntent = new Intent(ApprovalDeligation.this, Approval_delegation_historyData.class);
                resultIntent.putExtra("Mode",V_Mode);
                setResult(1, resultIntent);
                finish();
                generalScreenMode.Animation(4);
            }
        });
        alertDialogBuilder.show();

    }

    // OnBackPressed Method
    @Override
    public void onBackPressed() {
        // Back finishes without calling setResult, so the caller receives the default canceled
        // result rather than code 1; Animation(2) follows.
        finish();
        generalScreenMode.Animation(2);
    }

    public void onConfirm_click(View v)
    {
        // Clearing all errors first means that after this click only the first failing check, in
        // the order below, is flagged.
        txttoEmployee.setError(null);
        txtStartdt.setError(null);
        txtEndDt.setError(null);

        try
        {
            if (txttoEmployee.getText().toString().equals("")) { /*check to employee cannot be empty */
                txttoEmployee.setError("Select toEmployee");
                txttoEmployee.requestFocus();
            }
            else if (txtStartdt.getText().toString().equals(""))
            {
                txtStartdt.setError("Select Startdt");
                txtStartdt.requestFocus();
            }

            /**Verifying start date cannot be less than current date*/
            else if (!V_Action.toUpperCase().equals("C") && dateValidator.IscompareDate(V_SysDate,txtStartdt.getText().toString(),"Date","dd/MM/yyyy") == -1)
            {
                txtStartdt.setError("Start Date is less than Current Date");
                txtStartdt.requestFocus();
            }
            else if (dateValidator.IscompareDate(V_SysDate,txtEndDt.getText().toString(),"Date","dd/MM/yyyy") == -1)
            {
                txtEndDt.setError("Your End Date cannot less than CurrentDate...");
                txtEndDt.requestFocus();
            }
            else if (dateValidator.IscompareDate(txtStartdt.getText().toString(),txtEndDt.getText().toString(),"Date","dd/MM/yyyy") == -1)
            {
                txtEndDt.setError("Your End Date cannot less than StartDate...");
                txtEndDt.requestFocus();
            }
            else if (txtEndDt.getText().toString().equals(""))
            {
                txtEndDt.setError("Select EndDt");
                txtEndDt.requestFocus();
            }

            else
            {
                Log.e("Success","true");
                // For an add, both the from-employee and the user id become V_PayToID, and the
                // primary key is sent empty.
                if (V_Action.toUpperCase().equals("I")) { /* when mode is add */
                    V_FromEmployee=V_PayToID;
                    V_ToEmployee = txttoEmployee.getText().toString();
                    V_FromDate= txtStartdt.getText().toString();
                    V_ToDate =txtEndDt.getText().toString();
                    V_UserId=V_FromEmployee;
                    V_PK_Id="";
                }
                else if (V_Action.toUpperCase().equals("SE") || V_Action.toUpperCase().equals("E") || V_Action.toUpperCase().equals("C")) {
                    V_FromEmployee=V_PayToID;
                    V_ToEmployee = txttoEmployee.getText().toString();
                    V_FromDate= txtStartdt.getText().toString();
                    V_ToDate =txtEndDt.getText().toString();
                    V_UserId=V_FromEmployee;
                    V_PK_Id = delegationHistoryData.get(0).getPK_Id();
                }

                // Execution sends the values set above; if V_Action matched neither branch, the
                // values held since onCreate are sent unchanged.
                Execution();
            }
        }
        catch (Exception ex)
        {
            Log.e("OnConfirm",ex.toString());
        }
    }

    /**
     * Applies the same checks as the date branch of onActivityResult, but it takes the date string
     * directly and the target field from the P_dateMode field set in onClick. Mode 1 fills the
     * start date and clears the end date. Mode 2 fills the end date and checks it against the
     * system date, then against the start date. Any other value does nothing.
     */
    public void FN_DateValidation(String date)
    {
        Log.e("date",date);
        Log.e("V_SysDate",V_SysDate);
        Log.e("datesysdate",V_SysDate);

        switch (P_dateMode)
        {
            case 1:
                Log.e("Selected date",date.toString());
                txtStartdt.setError(null);
                txtEndDt.setText("");
                txtStartdt.setText(date.toString());

                if (dateValidator.IscompareDate(V_SysDate,txtStartdt.getText().toString(),"Date","dd/MM/yyyy") == -1)
                {
                    txtStartdt.setError("Start Date is less than Current Date");
                    txtStartdt.requestFocus();
                }

                break;

            case 2:
                txtEndDt.setText(date.toString());
                txtEndDt.setError(null);
                if (dateValidator.IscompareDate(V_SysDate,txtEndDt.getText().toString(),"Date","dd/MM/yyyy") == -1)
                {
                    txtEndDt.setError("Your End Date cannot less than CurrentDate...");
                    txtEndDt.requestFocus();
                }
                else if (dateValidator.IscompareDate(txtStartdt.getText().toString(),txtEndDt.getText().toString(),"Date","dd/MM/yyyy") == -1)
                {
                    txtEndDt.setError("Your End Date cannot less than StartDate...");
                    txtEndDt.requestFocus();
                }
                break;
        }
    }
}
