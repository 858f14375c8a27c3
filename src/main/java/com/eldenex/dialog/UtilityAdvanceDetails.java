/*
 * Shows one advance record in a dialog so the user can enter how much of its balance to adjust
 * now, then returns the edited record to the activity that opened it. onCreate reads the mode,
 * action, data and record from the launching intent and then calls FN_Controls,
 * FN_Enable_Disable_Cntr and FN_LoadData in that order, because the later two use the views bound
 * by the first. The record kept in utilityAdvanceDetailsData also supplies the keys copied into
 * the result on save. Each user interaction, and each resume, restarts the shared session timer.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.Class.UtilityAdvanceDetailsData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.Textbox_InputFilter;

/**
 * Fields prefixed V_ hold values from the intent or the application object; Index is the record's
 * position as passed by the caller and is sent back unchanged.
 */
public class UtilityAdvanceDetails extends Activity implements View.OnClickListener {
    String V_Mode = "";
    String V_Pkid = "";
    String V_Data = "";
    String V_UserId = "";
    String V_Unit = "";
    String V_Company = "";
    String V_VoucherType = "";
    String V_PaytoId = "";
    EditText txtAdvAgainst, txtCostCenter, txtTRNo, txtAdvanceAmount, txtAdjustedAmt, txtBalanceAdvance;
    EditText txtCurrentAdjustAmt;
    Button btnsave, btncancel;
    String V_Action = "";

    GlobalVariable globalVariable;
    Bundle bundle;
    GeneralScreenMode generalScreenMode;
    UtilityAdvanceDetailsData utilityAdvanceDetailsData;
    SessionTimerClass sessionTimerClass;
    int Index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.utility_advancedetails);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
        bundle = this.getIntent().getExtras();
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);

        V_Mode = bundle.getString("Mode");
        V_Action = bundle.get("Action").toString();
        V_Data = bundle.get("data").toString();

        V_Unit = globalVariable.getLocShortCd().toString();
        V_Company = globalVariable.Get_Company().toString();
        V_VoucherType = bundle.getString("VoucherType");
        V_PaytoId = globalVariable.getV_PayToID().toString();

        // The serialized record, its primary key and its list position are read only inside this
        // guard, which compares against the literal "null"; FN_LoadData and FN_SaveRecords both
        // read utilityAdvanceDetailsData, so they depend on it being set here.
        if (V_Action.toLowerCase().toString() != "null") {
            utilityAdvanceDetailsData = (UtilityAdvanceDetailsData) bundle.getSerializable("advanceData");
            V_Pkid = utilityAdvanceDetailsData.getV_PK_ID();
            Index = bundle.getInt("Index");
        }


        // Order matters: controls must be bound before they are enabled, disabled or filled.
        FN_Controls();
        FN_Enable_Disable_Cntr(V_Mode, V_Action);
        FN_LoadData(V_Mode, V_Action);
    }

    /*User Interaction For Session Timer*/
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // The timer is static, so every touch or key press stops it and starts it again, pushing
        // back session expiry while the user is active.
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionTimerClass is built for this activity before the static timer is restarted,
        // so the timer is tied to the dialog that is now in front.
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity", "onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnsave:
                FN_SaveRecords();
                break;
            case R.id.btncancel:
                finish();
                break;
        }
    }

    public void FN_Controls()
    {
        txtAdvAgainst = (EditText) findViewById(R.id.txtAdvAgainst);
        txtCostCenter = (EditText) findViewById(R.id.txtCostCenter);
        txtTRNo = (EditText) findViewById(R.id.txtTRNo);
        txtAdvanceAmount = (EditText) findViewById(R.id.txtAdvanceAmount);
        txtAdjustedAmt = (EditText) findViewById(R.id.txtAdjustedAmt);
        txtBalanceAdvance = (EditText) findViewById(R.id.txtBalanceAdvance);

        txtCurrentAdjustAmt = (EditText) findViewById(R.id.txtCurrentAdjustAmt);
        // Only the current adjustment field takes typed input, so only it gets the decimal input
        // filter.
        txtCurrentAdjustAmt.setFilters(new InputFilter[]{new Textbox_InputFilter("Decimal", 10, 2)});

        btnsave = (Button) findViewById(R.id.btnsave);
        btncancel = (Button) findViewById(R.id.btncancel);

        btnsave.setOnClickListener(this);
        btncancel.setOnClickListener(this);
    }

    /*Enable Disable Screen Mode Wise*/
    public void FN_Enable_Disable_Cntr(String V_Mode, String V_Action)
    {
        // The six display fields are always passed "d", whatever the mode; only the current
        // adjustment field and the save button vary by mode.
        generalScreenMode.txt_enable_disable("d", txtAdvAgainst);
        generalScreenMode.txt_enable_disable("d", txtCostCenter);
        generalScreenMode.txt_enable_disable("d", txtTRNo);
        generalScreenMode.txt_enable_disable("d", txtAdvanceAmount);
        generalScreenMode.txt_enable_disable("d", txtAdjustedAmt);
        generalScreenMode.txt_enable_disable("d", txtBalanceAdvance);

        // For add and modify both action branches are empty, so the current adjustment stays
        // editable and save stays enabled; any other mode passes that field "d" as well and
        // disables save.
        if (V_Mode.toLowerCase().toString().equals("add") || V_Mode.toLowerCase().toString().equals("modify")) {
            if (V_Action.toLowerCase().toString().equals("null")) {

            } else {

            }
        } else {
            generalScreenMode.txt_enable_disable("d", txtCurrentAdjustAmt);
            btnsave.setEnabled(false);
        }
    }

    /*Load Data Screen Mode Wise*/
    public void FN_LoadData(String V_Mode, String V_Action) {
        // In add or modify with action "null" no record was read in onCreate, so nothing is
        // loaded; every other combination fills all seven fields from the record.
        if (V_Mode.toLowerCase().toString().equals("add") || V_Mode.toLowerCase().toString().equals("modify")) {
            if (V_Action.toLowerCase().toString().equals("null")) {

            } else {
                txtAdvAgainst.setText(utilityAdvanceDetailsData.getV_AdvanceAgainst());
                txtCostCenter.setText(utilityAdvanceDetailsData.getV_CostCenter());
                txtTRNo.setText(utilityAdvanceDetailsData.getV_PONo());
                txtAdvanceAmount.setText(utilityAdvanceDetailsData.getV_AdvanceAmount());
                txtAdjustedAmt.setText(utilityAdvanceDetailsData.getV_AdjustAmt());
                txtBalanceAdvance.setText(utilityAdvanceDetailsData.getV_BalanceAdvance());
                txtCurrentAdjustAmt.setText(utilityAdvanceDetailsData.getV_CurrentAdjAmt());
            }

        } else {
            txtAdvAgainst.setText(utilityAdvanceDetailsData.getV_AdvanceAgainst());
            txtCostCenter.setText(utilityAdvanceDetailsData.getV_CostCenter());
            txtTRNo.setText(utilityAdvanceDetailsData.getV_PONo());
            txtAdvanceAmount.setText(utilityAdvanceDetailsData.getV_AdvanceAmount());
            txtAdjustedAmt.setText(utilityAdvanceDetailsData.getV_AdjustAmt());
            txtBalanceAdvance.setText(utilityAdvanceDetailsData.getV_BalanceAdvance());
            txtCurrentAdjustAmt.setText(utilityAdvanceDetailsData.getV_CurrentAdjAmt());
        }
    }

    /*SAVE RECORD*/
    public void FN_SaveRecords(){
        // tempint acts as a pass flag: 1 when all checks pass, 0 once any check fails.
        int tempint = 0;
        txtBalanceAdvance.setError(null);
        txtCurrentAdjustAmt.setError(null);
        if (txtBalanceAdvance.getText().toString().equals(""))
        {
            txtBalanceAdvance.setError("Balance Advance Cannot Be blank...");
            tempint = 0;
        }
        else
        {
            tempint = 1;

        }
        // If isEmptytxt reports false for the field, it is set to "0" so that the parse below has
        // a number to read.
        if (!generalScreenMode.isEmptytxt(txtCurrentAdjustAmt)) {
            txtCurrentAdjustAmt.setText("0");
        }

        // Example: current adjustment 150 against a balance of 100 fails, shows the error and
        // clears tempint; 100 against 100 passes.
        if (Double.parseDouble(txtCurrentAdjustAmt.getText().toString())>Double.parseDouble(txtBalanceAdvance.getText().toString()))
        {
               txtCurrentAdjustAmt.setError("Amount Cannot Be Greater Then Balance Amt...");
               tempint = 0;
        }

        /*Check on tempint value For Valid TextBox Values*/

        if (tempint==1)
        {
            // The result record takes the field values as they stand, plus the primary key, second
            // key and advance-against value copied from the incoming record.
            UtilityAdvanceDetailsData utilityAdvanceDetailsData = new UtilityAdvanceDetailsData("true",
                    txtCostCenter.getText().toString(),
                    txtTRNo.getText().toString(),
                    txtAdvanceAmount.getText().toString(),
                    txtAdjustedAmt.getText().toString(),
                    txtBalanceAdvance.getText().toString(),
                    txtCurrentAdjustAmt.getText().toString(),
                    this.utilityAdvanceDetailsData.getV_PK_ID(),
                    this.utilityAdvanceDetailsData.getV_PK_ID1(),
                    this.utilityAdvanceDetailsData.getV_AdvanceAgainst());
            Intent i = new Intent();
            i.putExtra("Mode", "Add");
            i.putExtra("Index", Index);
            i.putExtra("data", V_Data);
            i.putExtra("UtilityAdvanceDetailsData", utilityAdvanceDetailsData);
            // Result code 1 tells the caller a record was saved; Mode is always "Add", and Index
            // tells the caller which position the record belongs to.
            setResult(1, i);
            finish();
        }
    }
}
