/*
 * Dialog-styled activity that shows one invoice advance row, lets the user set how much of it to
 * adjust now, and hands the edited row back. onCreate reads the mode, action, data and voucher
 * extras, plus the unit, company and pay-to values from the application-wide GlobalVariable. It
 * then binds the views, locks fields by mode and fills them from the passed
 * InvoiceAdvanceDetailsData. Focus changes on the current adjustment recompute the adjusted TDS in
 * proportion to the share of the advance being adjusted. Saving checks the amount against the
 * balance and returns a rebuilt row with result code 1, while user interaction and resume restart
 * the session timer.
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
import com.eldenex.Class.InvoiceAdvanceDetailsData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.EXP_T_InvoiceEntryActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.Textbox_InputFilter;

public class InvoiceAdvanceDetails extends Activity implements View.OnClickListener {
    Button btnsave, btncancel;
    EditText txtAdvAgainst, txtCostCenter, txtTRNo, txtAdvanceAmount, txtAdjustedAmt, txtBalanceAdvance, txtCurrentAdjustAmt, txtSource, txtPOTds, txtAdjustedTds;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    Bundle bundle;
    GlobalVariable globalVariable;
    /**
     * Row being edited; FN_LoadData, Fn_Calculate and FN_SaveRecords all read from it.
     */
    InvoiceAdvanceDetailsData invoiceAdvanceDetailsData;
    String V_Mode = "", V_Pkid = "", V_Data = "", V_UserId = "", V_Unit = "", V_Company = "", V_VoucherType = "", V_PaytoId = "", V_Action = "";
    int Index = 0;
    /**
     * Working values of Fn_Calculate; FN_SaveRecords also writes V_CurAmt back as the current
     * adjusted amount.
     */
    Double V_BalAmt = 0.00, V_CurAmt = 0.00, V_PoTds = 0.00, V_AdjustedTds = 0.00, V_PerBalCur = 0.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoice_advancedetails);
        this.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
        bundle = getIntent().getExtras();
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);
        V_Mode = bundle.getString("Mode");
        // get(...).toString() needs the Action and data extras to be present, because a missing
        // key returns null and the call then throws NullPointerException.
        V_Action = bundle.get("Action").toString();
        V_Data = bundle.get("data").toString();
        V_Unit = globalVariable.getLocShortCd().toString();
        V_Company = globalVariable.Get_Company().toString();
        V_VoucherType = bundle.getString("VoucherType");
        V_PaytoId = globalVariable.getV_PayToID().toString();
        if (V_Action.toLowerCase().toString() != "null") {
            invoiceAdvanceDetailsData = (InvoiceAdvanceDetailsData) bundle.getSerializable("advanceData");
            V_Pkid = invoiceAdvanceDetailsData.getV_PK_ID();
            Index = bundle.getInt("Index");
        }
        // Views are bound first because both the enable step and the load step work on the
        // EditText fields.
        FN_Controls();
        FN_Enable_Disable_Cntr(V_Mode, V_Action);
        FN_LoadData(V_Mode, V_Action);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch or key event stops and restarts the static session timer, so the timer
        // counts from the latest interaction.
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    /**
     * Scales the PO TDS by the share of the advance being adjusted now. With an advance of 1000, a
     * current adjustment of 250 and a PO TDS of 40, the share is 250*100/1000 = 25 percent and the
     * adjusted TDS is 40*25/100 = 10. All three fields go through Double.parseDouble, so each must
     * hold a number when this runs.
     */
    public void Fn_Calculate() {
        V_BalAmt = Double.parseDouble(txtAdvanceAmount.getText().toString());
        V_CurAmt = Double.parseDouble(txtCurrentAdjustAmt.getText().toString());
        V_PoTds = Double.parseDouble(txtPOTds.getText().toString());
        V_PerBalCur = ((V_CurAmt * 100.00) / V_BalAmt);
        V_AdjustedTds = (V_PoTds * V_PerBalCur) / 100.00;
        txtAdjustedTds.setText(generalScreenMode.FN_DoubleToString(V_AdjustedTds));
        V_AdjustedTds = Double.valueOf(invoiceAdvanceDetailsData.getV_AdjstedTds());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionTimerClass is bound to this activity on each resume before the timer
        // restarts.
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

    public void FN_Controls() {
        txtAdvAgainst = (EditText) findViewById(R.id.txtAdvAgainst);
        txtSource = (EditText) findViewById(R.id.txtSource);
        txtCostCenter = (EditText) findViewById(R.id.txtCostCenter);
        txtTRNo = (EditText) findViewById(R.id.txtTRNo);
        txtAdvanceAmount = (EditText) findViewById(R.id.txtAdvanceAmount);
        txtAdjustedAmt = (EditText) findViewById(R.id.txtAdjustedAmt);
        txtBalanceAdvance = (EditText) findViewById(R.id.txtBalanceAdvance);
        txtCurrentAdjustAmt = (EditText) findViewById(R.id.txtCurrentAdjustAmt);
        txtPOTds = (EditText) findViewById(R.id.txtPOTds);
        txtAdjustedTds = (EditText) findViewById(R.id.txtAdjustedTds);
        // The only field this dialog may leave enabled gets a Decimal filter with the arguments 10
        // and 2.
        txtCurrentAdjustAmt.setFilters(new InputFilter[]{new Textbox_InputFilter("Decimal", 10, 2)});
        btnsave = (Button) findViewById(R.id.btnsave);
        btncancel = (Button) findViewById(R.id.btncancel);
        btnsave.setOnClickListener(this);
        btncancel.setOnClickListener(this);
        // Runs both when the field gains focus and when it loses it, and skips the calculation
        // until the advance amount, the current adjustment and the PO TDS all have text.
        txtCurrentAdjustAmt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!txtAdvanceAmount.getText().toString().equals("") && !txtCurrentAdjustAmt.getText().toString().equals("") && !txtPOTds.getText().toString().equals("")) {
                    Fn_Calculate();
                }
            }
        });
    }

    public void FN_Enable_Disable_Cntr(String V_Mode, String Action) {
        // Descriptive and computed fields are disabled in every mode; in add and modify modes the
        // current adjustment field is left as the layout defines it.
        generalScreenMode.txt_enable_disable("d", txtSource);
        generalScreenMode.txt_enable_disable("d", txtAdvAgainst);
        generalScreenMode.txt_enable_disable("d", txtCostCenter);
        generalScreenMode.txt_enable_disable("d", txtTRNo);
        generalScreenMode.txt_enable_disable("d", txtAdvanceAmount);
        generalScreenMode.txt_enable_disable("d", txtAdjustedAmt);
        generalScreenMode.txt_enable_disable("d", txtBalanceAdvance);
        generalScreenMode.txt_enable_disable("d", txtPOTds);
        generalScreenMode.txt_enable_disable("d", txtAdjustedTds);
        if (V_Mode.toLowerCase().toString().equals("add") || V_Mode.toLowerCase().toString().equals("modify")) {
            if (Action.toLowerCase().toString().equals("null")) {
            } else {
            }
        } else {
            // Any other mode is view-only: the adjustment field is locked as well and save is
            // turned off.
            generalScreenMode.txt_enable_disable("d", txtCurrentAdjustAmt);
            generalScreenMode.txt_enable_disable("d", txtPOTds);
            generalScreenMode.txt_enable_disable("d", txtAdjustedTds);
            btnsave.setEnabled(false);
        }
    }

    public void FN_LoadData(String V_Mode, String Action) {
        // Outside add and modify the fields are always filled from the row; inside them they are
        // filled only when Action is not the text null.
        if (V_Mode.toLowerCase().toString().equals("add") || V_Mode.toLowerCase().toString().equals("modify")) {
            if (Action.toLowerCase().toString().equals("null")) {
            } else {
                txtSource.setText(invoiceAdvanceDetailsData.getV_Source());
                txtAdvAgainst.setText(invoiceAdvanceDetailsData.getV_AdvanceAgainst());
                txtCostCenter.setText(invoiceAdvanceDetailsData.getV_CostCenter());
                txtTRNo.setText(invoiceAdvanceDetailsData.getV_PONo());
                txtAdvanceAmount.setText(invoiceAdvanceDetailsData.getV_AdvanceAmount());
                txtAdjustedAmt.setText(invoiceAdvanceDetailsData.getV_AdjustAmt());
                txtBalanceAdvance.setText(invoiceAdvanceDetailsData.getV_BalanceAdvance());
                txtCurrentAdjustAmt.setText(invoiceAdvanceDetailsData.getV_CurrentAdjAmt());
                txtPOTds.setText(invoiceAdvanceDetailsData.getV_poTds());
                txtAdjustedTds.setText(invoiceAdvanceDetailsData.getV_AdjstedTds());
            }
        } else {
            txtSource.setText(invoiceAdvanceDetailsData.getV_Source());
            txtAdvAgainst.setText(invoiceAdvanceDetailsData.getV_AdvanceAgainst());
            txtCostCenter.setText(invoiceAdvanceDetailsData.getV_CostCenter());
            txtTRNo.setText(invoiceAdvanceDetailsData.getV_PONo());
            txtAdvanceAmount.setText(invoiceAdvanceDetailsData.getV_AdvanceAmount());
            txtAdjustedAmt.setText(invoiceAdvanceDetailsData.getV_AdjustAmt());
            txtBalanceAdvance.setText(invoiceAdvanceDetailsData.getV_BalanceAdvance());
            txtCurrentAdjustAmt.setText(invoiceAdvanceDetailsData.getV_CurrentAdjAmt());
            txtPOTds.setText(invoiceAdvanceDetailsData.getV_poTds());
            txtAdjustedTds.setText(invoiceAdvanceDetailsData.getV_AdjstedTds());
        }
    }

    public void FN_SaveRecords() {
        txtBalanceAdvance.setError(null);
        txtCurrentAdjustAmt.setError(null);
        // flag is set to 1 only when the balance field has text, and it drops back to 0 if the
        // adjustment exceeds the balance.
        int flag = 0;
        if (!txtBalanceAdvance.getText().toString().equals("")) {
            flag = 1;
        } else {
            txtBalanceAdvance.setError("Balance Advance Cannot Be blank...");
        }
        // An adjustment that isEmptytxt reports as missing becomes 0, so Fn_Calculate and the
        // comparison below still parse a number.
        if (!generalScreenMode.isEmptytxt(txtCurrentAdjustAmt)) {
            txtCurrentAdjustAmt.setText("0");
        }
        // Recalculating here makes V_CurAmt and the adjusted TDS match the final text even if the
        // field never lost focus.
        Fn_Calculate();
        // For example, an adjustment of 1200 against a balance of 1000 is rejected, while 1000
        // against 1000 passes.
        if (Double.parseDouble(txtCurrentAdjustAmt.getText().toString()) > Double.parseDouble(txtBalanceAdvance.getText().toString())) {
            txtCurrentAdjustAmt.setError("Amount Cannot Be Greater Then Balance Amt...");
            flag = 0;
        }
        if (flag == 1) {
            if (V_Action.toLowerCase().equals("add")) {
                // The returned row keeps its keys, advance-against value and PO TDS from the
                // passed row. It takes the displayed fields from the dialog and stores V_CurAmt,
                // formatted by FN_DoubleToString, as the current adjustment.
                InvoiceAdvanceDetailsData data = new InvoiceAdvanceDetailsData("", V_Pkid, txtCostCenter.getText().toString(), txtTRNo.getText().toString(), txtAdvanceAmount.getText().toString(), txtAdjustedAmt.getText().toString(), txtBalanceAdvance.getText().toString(), generalScreenMode.FN_DoubleToString(V_CurAmt), invoiceAdvanceDetailsData.getV_PK_ID(), invoiceAdvanceDetailsData.getV_PK_ID1(), invoiceAdvanceDetailsData.getV_AdvanceAgainst(), invoiceAdvanceDetailsData.getV_poTds(), txtAdjustedTds.getText().toString());
                Intent intent = new Intent(this, EXP_T_InvoiceEntryActivity.class);
                intent.putExtra("Mode", V_Action);
                intent.putExtra("Index", Index);
                intent.putExtra("data", V_Data);
                intent.putExtra("InvoiceAdvanceDetailsData", data);
                // The caller receives result code 1 with the action as Mode, the original Index
                // and data extras, and the rebuilt row.
                setResult(1, intent);
                finish();
            } else {
                // Any action other than add builds and returns the row exactly as the add branch
                // does.
                InvoiceAdvanceDetailsData data = new InvoiceAdvanceDetailsData("", V_Pkid, txtCostCenter.getText().toString(), txtTRNo.getText().toString(), txtAdvanceAmount.getText().toString(), txtAdjustedAmt.getText().toString(), txtBalanceAdvance.getText().toString(), generalScreenMode.FN_DoubleToString(V_CurAmt), invoiceAdvanceDetailsData.getV_PK_ID(), invoiceAdvanceDetailsData.getV_PK_ID1(), invoiceAdvanceDetailsData.getV_AdvanceAgainst(), invoiceAdvanceDetailsData.getV_poTds(), txtAdjustedTds.getText().toString());
                Intent intent = new Intent(this, EXP_T_InvoiceEntryActivity.class);
                intent.putExtra("Mode", V_Action);
                intent.putExtra("Index", Index);
                intent.putExtra("data", V_Data);
                intent.putExtra("InvoiceAdvanceDetailsData", data);
                setResult(1, intent);
                finish();
            }
        }
    }
}
