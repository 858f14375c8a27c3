/*
 * Shows one travel advance record in a dialog-styled activity and lets the user set only the
 * current adjustment amount before returning the record to the caller. onCreate reads the launch
 * extras and, when Action is not the text "null", the serialized AdvanceData and its list Index.
 * It then binds the controls, sets which of them are enabled, and fills them in that order,
 * because the later steps use the bound views and the loaded record. On save the amount is checked
 * against the balance advance, and a rebuilt AdvanceData is sent back through setResult with
 * result code 1.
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

import com.eldenex.Class.AdvanceData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.Textbox_InputFilter;

public class AdvanceDetails extends Activity implements View.OnClickListener {

	EditText txtCostCenter, txtTRNo, txtAdvanceAmount, txtAdjustedAmt, txtBalanceAdvance, txtCurrentAdjustAmt;
	Button btnsave, btncancel;
	
	/**
	 * V_Data is passed back unchanged in the result intent.
	 */
	String V_Mode = "", V_Data = "", V_UserId = "",V_Unit = "", V_Company = "", V_VoucherType = "", V_PaytoId = "";
	String V_Action = "", V_TAG = "";
	/**
	 * V_Pkid and Index stay 0 when Action is "null"; otherwise they come from the passed
	 * AdvanceData and the extras, and both go into the rebuilt record or the result.
	 */
	int V_Pkid, Index = 0;
	Bundle bundle;
	AdvanceData advanceData;
	
	GeneralScreenMode generalScreenMode;
	SessionTimerClass sessionTimerClass;
	GlobalVariable globalVariable;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advancedetails);
		getWindow().setBackgroundDrawableResource(
				R.drawable.dialog_background_liner);
		getWindow().getAttributes().windowAnimations = R.style.pausedialog;
		bundle = getIntent().getExtras();
		globalVariable= (GlobalVariable) getApplicationContext();
		generalScreenMode = new GeneralScreenMode(this);
		sessionTimerClass = new SessionTimerClass(this);

		V_Mode = bundle.getString("Mode");
		// Calling toString on bundle.get throws NullPointerException when the extra is absent, so
		// Action, data and Tag must always be supplied; a missing Mode fails later, at
		// toLowerCase.
		V_Action = bundle.get("Action").toString();
		V_Data = bundle.get("data").toString();
		V_TAG = bundle.get("Tag").toString();
		V_Unit = globalVariable.getLocShortCd().toString();
		V_Company = globalVariable.Get_Company().toString();
		V_VoucherType = bundle.getString("VoucherType");
		V_PaytoId = globalVariable.getV_PayToID().toString();
		
		// The text "null", in any case, marks a call with no existing record; only in other cases
		// is advanceData read.
		if (!V_Action.toLowerCase().toString().equals("null")) {
			advanceData = (AdvanceData) bundle.getSerializable("advanceData");
			V_Pkid = advanceData.getV_PKId();
			Index = bundle.getInt("Index");
		}
		
		
		FN_Controls();	
		FN_Enable_Disable_Cntr(V_Mode, V_Action);
		FN_LoadData(V_Mode, V_Action);		
	}
	
	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		sessionTimerClass.stopTimer();
		Log.e("Timer", "restart");
		sessionTimerClass.startTimer();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Replaces the timer built in onCreate with a new instance and restarts it;
		// onUserInteraction restarts whichever instance is current, so every touch resets the
		// session timer.
		sessionTimerClass = new SessionTimerClass(this);
		Log.e("MenuActivity", "onResume");
		sessionTimerClass.stopTimer();
		Log.e("Timer", "restart");
		sessionTimerClass.startTimer();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btncancel :
			finish();
			generalScreenMode.Animation(4);
			break;
		case R.id.btnsave :
			FN_SaveRecords();
			break;
			
		}
		
	}
	
	public void FN_Controls() {
		txtCostCenter = (EditText) findViewById(R.id.txtCostCenter);
		txtTRNo = (EditText) findViewById(R.id.txtTRNo);
		txtAdvanceAmount = (EditText) findViewById(R.id.txtAdvanceAmount);
		txtAdjustedAmt = (EditText) findViewById(R.id.txtAdjustedAmt);
		txtBalanceAdvance = (EditText) findViewById(R.id.txtBalanceAdvance);
		txtCurrentAdjustAmt = (EditText) findViewById(R.id.txtCurrentAdjustAmt);
		// Only the current-adjust field is ever enabled for typing, and this filter, built with
		// ("Decimal", 10, 2), limits what it accepts.
		txtCurrentAdjustAmt.setFilters(new InputFilter[] {new Textbox_InputFilter("Decimal", 10, 2) });
		btnsave = (Button) findViewById(R.id.btnsave);
		btncancel = (Button) findViewById(R.id.btncancel);
		btnsave.setOnClickListener(this);
		btncancel.setOnClickListener(this);
	}
	
	/**
	 * The five read-only fields are disabled in every mode. In add or modify mode the
	 * current-adjust field and the save button keep their layout state. In any other mode they are
	 * enabled only in view mode, when the session company matches the deduction company ignoring
	 * case and the caller tag is commonapprovalactivity.
	 */
	public void FN_Enable_Disable_Cntr(String Mode, String Action) {
		generalScreenMode.txt_enable_disable("d", txtCostCenter);
		generalScreenMode.txt_enable_disable("d", txtTRNo);
		generalScreenMode.txt_enable_disable("d", txtAdvanceAmount);
		generalScreenMode.txt_enable_disable("d", txtAdjustedAmt);
		generalScreenMode.txt_enable_disable("d", txtBalanceAdvance);
		
		if (Mode.toLowerCase().toString().equals("add")
				|| Mode.toLowerCase().toString().equals("modify")) {
			if (Action.toLowerCase().toString().equals("null")) {
				
			} else {
				
			}
		} else {
			if (Mode.toLowerCase().toString().equals("view")
					&& globalVariable.Get_Company().toUpperCase().equals(globalVariable.getDeductionCompany().toUpperCase())
				    && V_TAG.toLowerCase().toString().equals("commonapprovalactivity")) {
				generalScreenMode.txt_enable_disable("e", txtCurrentAdjustAmt);
				btnsave.setEnabled(true);
			} else {
				generalScreenMode.txt_enable_disable("d", txtCurrentAdjustAmt);
				btnsave.setEnabled(false);
			}
		}
	}

	public void FN_LoadData(String Mode, String Action) {
		if (Mode.toLowerCase().toString().equals("add")
				|| Mode.toLowerCase().toString().equals("modify")) {
			if (!Action.toLowerCase().toString().equals("null")) {
				txtCostCenter.setText(advanceData.getV_CostCenter());
				txtTRNo.setText(advanceData.getV_TrNo());
				txtAdvanceAmount.setText(generalScreenMode.FN_DoubleToString(advanceData.getV_AdvAmount()));
				txtAdjustedAmt.setText(generalScreenMode.FN_DoubleToString(advanceData.getV_AdjAmount()));
				txtBalanceAdvance.setText(generalScreenMode.FN_DoubleToString(advanceData.getV_BalAdvance()));
				txtCurrentAdjustAmt.setText(generalScreenMode.FN_DoubleToString(advanceData.getV_CurAdjAmount()));
				// The field blinks until it gets focus. On losing focus it blinks again when
				// isEmptytxt returns false or the text is exactly "0.00"; that test is literal, so
				// "0" or "0.0" do not match it.
				generalScreenMode.FN_BlinkControl(txtCurrentAdjustAmt);
				txtCurrentAdjustAmt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						if (hasFocus) {
							generalScreenMode.FN_StopBlinking(txtCurrentAdjustAmt);
						}else {
							if (!generalScreenMode.isEmptytxt(txtCurrentAdjustAmt) || (txtCurrentAdjustAmt.getText().toString().equals("0.00"))) {
								generalScreenMode.FN_BlinkControl(txtCurrentAdjustAmt);
							}
						}
						
					}
				});
			}
		} else {
			// Outside add and modify, every field is filled from advanceData without the blink or
			// focus handling, so the record must have been passed.
			txtCostCenter.setText(advanceData.getV_CostCenter());
			txtTRNo.setText(advanceData.getV_TrNo());
			txtAdvanceAmount.setText(generalScreenMode.FN_DoubleToString(advanceData.getV_AdvAmount()));
			txtAdjustedAmt.setText(generalScreenMode.FN_DoubleToString(advanceData.getV_AdjAmount()));
			txtBalanceAdvance.setText(generalScreenMode.FN_DoubleToString(advanceData.getV_BalAdvance()));
			txtCurrentAdjustAmt.setText(generalScreenMode.FN_DoubleToString(advanceData.getV_CurAdjAmount()));
		}
	
	
		
	}
	
	/**
	 * Example: balance "500.00" and current "600" fail the check, the error is shown and the
	 * dialog stays open; a current value of "200" passes and the record is returned.
	 */
	public void FN_SaveRecords() {
		boolean valid = true;
		txtBalanceAdvance.setError(null);
		txtCurrentAdjustAmt.setError(null);
		
		if (txtBalanceAdvance.getText().toString().equals("")) {
			valid = false;
			txtBalanceAdvance.setError("Balance Advance Cannot Be blank...");
		}
		// When isEmptytxt returns false the field is set to "0", so the parseDouble calls below
		// get a number.
		if (!generalScreenMode.isEmptytxt(txtCurrentAdjustAmt)) {
			txtCurrentAdjustAmt.setText("0");
		}
		// Testing valid first skips parsing a blank balance, which would throw
		// NumberFormatException.
		if (valid && Double.parseDouble(txtCurrentAdjustAmt.getText().toString()) > Double.parseDouble((txtBalanceAdvance.getText().toString()))) {
			valid = false;
			txtCurrentAdjustAmt.setError("Amount Cannot Be Greater Then Balance Amt...");
		}
		
		if (valid == true) {
			// Advance and adjusted amounts are parsed from disabled fields, so they hold whatever
			// FN_LoadData wrote; an empty one would throw here.
			advanceData = new AdvanceData(V_Pkid, txtCostCenter.getText().toString(), txtTRNo.getText().toString(), 
					Double.parseDouble(txtAdvanceAmount.getText().toString()), 
					Double.parseDouble(txtAdjustedAmt.getText().toString()), 
					Double.parseDouble(txtBalanceAdvance.getText().toString()), 
					Double.parseDouble(txtCurrentAdjustAmt.getText().toString()));
			Intent in = new Intent(AdvanceDetails.this, TravelRequisition_Activity.class);
			// Mode is always sent as "Add", whatever mode the dialog was opened in, together with
			// the original Index and data.
			in.putExtra("Mode", "Add");
			in.putExtra("Index", Index);
			in.putExtra("data", V_Data);
			in.putExtra("advanceData", advanceData);
			setResult(1, in);
			finish();
			generalScreenMode.Animation(4);
		}
	}
}
