/*
 * Shows a dialog-styled activity where the user enters or reviews one payment line (amount, pay
 * mode, account number, IFSC, bank name and payee) and returns it to the caller as a PaymentData
 * result. onCreate reads the caller's extras, binds the views in fn_control and prefills bank and
 * payee fields from the application-wide GlobalVariable. fnActionDetails then uses the Action
 * extra to decide whether the stored PaymentData is loaded and whether the form is locked. Lookup
 * buttons open HelpMasterActivity with request code 2, and onActivityResult copies the chosen row
 * back into the fields. Save and delete finish with result code 1 and an Intent holding Mode,
 * Index, data and a new PaymentData.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.PayModeData;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.Textbox_InputFilter;

import java.util.ArrayList;
import java.util.List;

public class PaymentDetails extends Activity implements View.OnClickListener {
	/**
	 * Pay mode code, such as RTGS, NEFT or FT, kept apart from the description shown in
	 * txtpaymode; this code is what goes into the saved PaymentData.
	 */
	String V_paymode;
	/**
	 * Primary key of the payment being edited, read from the incoming PaymentData and copied into
	 * the PaymentData built on save; stays 0 when no payment is read.
	 */
	int PayPKID = 0;
	EditText txtamount, txtaccountno, txtifsccode, txtbankname, txtpaytoID, txtpaytoName, txtpaymode;
	LinearLayout linear_accountno, linear_bankname, linear_ifsccode;
	ImageButton helpaccountno, helppaymode, helppaymentmode, helppaytoid;
	Button btnsave, btncancel;
	List<String> list_paymode = new ArrayList<String>();
	PayModeData payModeData;
	public final int PaymentDetRequest_Code = 3;
	PaymentData paymentData;
	GeneralScreenMode generalScreenMode;
	GlobalVariable globalVariable;
	SessionTimerClass sessionTimerClass;
	/**
	 * Request code for both HelpMasterActivity lookups; onActivityResult ignores results that come
	 * back with any other code.
	 */
	public final int ActivtyRequest_Code = 2;
	String V_Action = "", V_data = "", V_Amount = "", V_UserId = "", V_Mode = "", V_VoucherType = "", V_Company = "", V_paymodedescr = "";
	/**
	 * Position supplied by the caller and echoed back in the result, so the caller can tell which
	 * entry the result belongs to.
	 */
	int Index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.paymentdetails);
		getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
		getWindow().getAttributes().windowAnimations = R.style.pausedialog;
		Bundle extras = getIntent().getExtras();
		// Action and amount are read with get(...).toString(), so the caller must supply both
		// extras or these lines throw.
		V_Action = extras.get("Action").toString();
		Log.e("V_Action", V_Action);
		V_data = extras.getString("data");
		V_Amount = extras.get("amount").toString();
		V_VoucherType = extras.getString("VoucherType");
		// fn_control and LoadPaymentDet both read paymentData, so the launching Intent must carry
		// a PaymentData under the key paymentData.
		if (V_Action.toLowerCase().toString() != "null") {
			paymentData = (PaymentData) extras.getSerializable("paymentData");
			Index = extras.getInt("Index");
			PayPKID = paymentData.getPkId();
		}
		generalScreenMode = new GeneralScreenMode(this);
		globalVariable = (GlobalVariable) this.getApplicationContext();
		sessionTimerClass = new SessionTimerClass(this);
		V_Company = globalVariable.Get_Company().toString();
		// fn_control must run before the setText calls below, because it assigns the EditText
		// fields they use.
		fn_control();
		V_UserId = globalVariable.Get_UserId();
		txtamount.setText(V_Amount.toString());
		// Auto fill Account details
		txtaccountno.setText(globalVariable.getAccountNo());
		txtifsccode.setText(globalVariable.getIFSCCode());
		txtbankname.setText(globalVariable.getBankName());
		txtpaytoID.setText(globalVariable.getV_PayToID());
		txtpaytoName.setText(globalVariable.getV_FavouringName());
		// The global values set above are only defaults: for add, modify or view actions,
		// LoadPaymentDet overwrites them with the stored payment's values.
		fnActionDetails(V_Action);
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// Stopping and then starting the static timer restarts the session countdown on every
		// touch or key event, so only inactivity lets it run out.
		SessionTimerClass.stopTimer();
		Log.e("Timer", "restart");
		SessionTimerClass.startTimer();

	}

	@Override
	protected void onResume() {
		super.onResume();
		sessionTimerClass = new SessionTimerClass(this);
		Log.e("MenuActivity", "onResume");
		SessionTimerClass.stopTimer();
		Log.e("Timer", "restart");
		SessionTimerClass.startTimer();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.e("requestCode", String.valueOf(requestCode));
		Log.e("resultCode", String.valueOf(resultCode));
		if (requestCode == ActivtyRequest_Code) {
			// Only result code 1 carries a selection; a lookup closed with back returns
			// RESULT_CANCELED and leaves the form unchanged.
			if (resultCode == 1) {
				Log.e("onActivityResult1", "====================");
				String v_Target = data.getStringExtra("Target");
				Log.e("v_Target", v_Target);
				HelpmasterData helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
				Log.e("onActivityResult1", helpmasterData.getV_Col1());
				Log.e("onActivityResult1", helpmasterData.getV_Col2());
				Log.e("onActivityResult1", helpmasterData.getV_Col3());
				// Target echoes the value put on the request in onClick and tells which lookup
				// answered.
				switch (v_Target) {
				// For an account lookup, Col1, Col2 and Col3 are taken as account number, bank
				// name and IFSC, in that order.
				case "AccNo":
					txtaccountno.setText(helpmasterData.getV_Col1().toString());
					txtbankname.setText(helpmasterData.getV_Col2().toString());
					txtifsccode.setText(helpmasterData.getV_Col3().toString());
					break;
				case "PayMode":
					// Col1 gives the mode code used when saving and Col2 the description shown to
					// the user.
					V_paymode = helpmasterData.getV_Col1().toString();
					V_paymodedescr = helpmasterData.getV_Col2().toString();
					txtpaymode.setText(V_paymodedescr);
					// RTGS, NEFT and FT show and enable the three bank fields and the account
					// lookup; any other mode clears and hides them, so a later save sends empty
					// bank values.
					if ((V_paymode.toString().equals("RTGS")) || (V_paymode.toString().equals("NEFT"))|| (V_paymode.toString().equals("FT"))) {
						txtaccountno.setEnabled(true);
						txtifsccode.setEnabled(true);
						txtbankname.setEnabled(true);
						// Filed Visible
						helpaccountno.setEnabled(true);
						// A visibility of 0 is View.VISIBLE.
						linear_accountno.setVisibility(0);
						linear_bankname.setVisibility(0);
						linear_ifsccode.setVisibility(0);
					} else {
							Log.e("Spin",txtpaymode.getText().toString().toString());
							txtaccountno.setEnabled(false);
							txtifsccode.setEnabled(false);
							txtbankname.setEnabled(false);
							txtaccountno.setText("");
							txtifsccode.setText("");
							txtbankname.setText("");
							// Filed gone
							helpaccountno.setEnabled(false);
							linear_accountno.setVisibility(View.GONE);
							linear_bankname.setVisibility(View.GONE);
							linear_ifsccode.setVisibility(View.GONE);
						}
				default:
					break;
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent picIntent = null;
		switch (v.getId()) {
		case R.id.helpaccountno:
			
			picIntent = new Intent(this,
			HelpMasterActivity.class);
			picIntent.putExtra("Target", "AccNo");
			 // EMPTR, EMP, EMPAD and EMPIF vouchers look up accounts by user id, while UNIT
			 // vouchers look up by the payee id in txtpaytoID with the user id second; other
			 // voucher types set no ColumnName or first two parameters.
			 if ((V_VoucherType.toUpperCase().equals("EMPTR") ) || (V_VoucherType.toUpperCase().equals("EMP" )) || (V_VoucherType.toUpperCase().equals("EMPAD" )) || (V_VoucherType.toUpperCase().equals("EMPIF" ))) {
				 
					picIntent.putExtra("ColumnName", "EXP_BankAccNoforotherbkg");
					picIntent.putExtra("ParamStr1", V_UserId);
					picIntent.putExtra("ParamStr2","");

					}else if (V_VoucherType.toUpperCase().equals("UNIT")){
						picIntent.putExtra("ColumnName", "EXP_AcctNo");
						picIntent.putExtra("ParamStr1", txtpaytoID.getText().toString());
						picIntent.putExtra("ParamStr2",V_UserId);
						
					}
				
			picIntent.putExtra("pValue", "%");
			picIntent.putExtra("ParamStr3", "");
			picIntent.putExtra("FltrColumn", "ALL");
			picIntent.putExtra("ParamStr4", "");
			picIntent.putExtra("ParamStr5", "");
			picIntent.putExtra("ParamStr6", "");
			picIntent.putExtra("OnlineOffline", "Online");
			startActivityForResult(picIntent, ActivtyRequest_Code);
			break;
		case R.id.helppaymode:
			picIntent = new Intent(this,
			HelpMasterActivity.class);
			picIntent.putExtra("Target", "PayMode");
			// Pay modes are fetched for the current user and voucher type, so the choices can
			// differ between voucher types.
			picIntent.putExtra("ColumnName", "EXP_paymodefetch");
			picIntent.putExtra("ParamStr1", V_UserId);
			picIntent.putExtra("ParamStr2", V_VoucherType.toString());
			picIntent.putExtra("pValue", "%");
			picIntent.putExtra("ParamStr3", "");
			picIntent.putExtra("FltrColumn", "ALL");
			picIntent.putExtra("ParamStr4", "");
			picIntent.putExtra("ParamStr5", "");
			picIntent.putExtra("ParamStr6", "");
			picIntent.putExtra("OnlineOffline", "Online");
			startActivityForResult(picIntent, ActivtyRequest_Code);
			break;
		case R.id.btnsave:
			// edittext not null validation
			SavePaymentDetails();
			break;
		case R.id.btncancel:
			Cancel_Click();
			break;
		case R.id.btndel:
			Delete_Click();
			break;
		default:
			break;
		}
	}

	public void fn_control() {
		txtamount = (EditText) findViewById(R.id.txtamount);
		// setText also runs InputFilters, so this decimal filter applies to amounts set in
		// onCreate and LoadPaymentDet as well as to typed input.
		txtamount.setFilters(new InputFilter[] { new Textbox_InputFilter("Decimal", 10, 2) });
		txtaccountno = (EditText) findViewById(R.id.txtaccountno);
		txtifsccode = (EditText) findViewById(R.id.txtifsccode);
		txtbankname = (EditText) findViewById(R.id.txtbankname);
		txtpaytoID = (EditText) findViewById(R.id.txtpaytoID);
		txtpaytoName = (EditText) findViewById(R.id.txtpaytoname);
		txtpaymode = (EditText) findViewById(R.id.txtpaymode);
		linear_accountno = (LinearLayout) findViewById(R.id.linear_accountno);
		linear_bankname = (LinearLayout) findViewById(R.id.linear_bankname);
		linear_ifsccode = (LinearLayout) findViewById(R.id.linear_ifsccode);
		helpaccountno = (ImageButton) findViewById(R.id.helpaccountno);
		helppaymode = (ImageButton) findViewById(R.id.helppaymode);
		btnsave = (Button) findViewById(R.id.btnsave);
		btncancel = (Button) findViewById(R.id.btncancel);
		helpaccountno.setOnClickListener(this);
		helppaymode.setOnClickListener(this);
		btnsave.setOnClickListener(this);
		btncancel.setOnClickListener(this);
		// Bank rows start hidden unless the stored mode is NEFT, so RTGS and FT are hidden here
		// too; LoadPaymentDet for add or modify, or a new pay-mode selection, shows them again.
		if (paymentData.getPaymentMode().toUpperCase().compareTo("NEFT") != 0) {
			// Filed gone
			linear_accountno.setVisibility(View.GONE);
			linear_bankname.setVisibility(View.GONE);
			linear_ifsccode.setVisibility(View.GONE);
		}
		if (V_VoucherType.toUpperCase().equals("UNIT")){
		list_paymode.add("SBICH");
		list_paymode.add("SBIDD");
		list_paymode.add("FT");
		}
		if ((V_VoucherType.toUpperCase().toString().equals("EMPTR")) || (V_VoucherType.toUpperCase().toString().equals("EMP"))) {
		}
	}

	public void fnActionDetails(String Action) {
		
		// Both branches make the same six calls with "d", so every action gets the same treatment
		// of these fields.
		if ((Action.toUpperCase().equals("ADD")) || (Action.toUpperCase().equals("MODIFY"))) {
			generalScreenMode.txt_enable_disable("d", txtamount);
			generalScreenMode.txt_enable_disable("d", txtaccountno);
			generalScreenMode.txt_enable_disable("d", txtbankname);
			generalScreenMode.txt_enable_disable("d", txtifsccode);
			generalScreenMode.txt_enable_disable("d", txtpaytoID);
			generalScreenMode.txt_enable_disable("d", txtpaytoName);
		} else {
			generalScreenMode.txt_enable_disable("d", txtamount);
			generalScreenMode.txt_enable_disable("d", txtaccountno);
			generalScreenMode.txt_enable_disable("d", txtbankname);
			generalScreenMode.txt_enable_disable("d", txtifsccode);
			generalScreenMode.txt_enable_disable("d", txtpaytoID);
			generalScreenMode.txt_enable_disable("d", txtpaytoName);
		}
		// "null" in any case keeps the global defaults from onCreate; add or modify loads the
		// stored payment; any other value is view-only, disabling the whole viewgroup and the
		// account lookup before loading.
		if (Action.toLowerCase().toString().equals("null")) {
			Log.e("V_Actionddd", V_Action);
		} else if (Action.toLowerCase().toString().equals("add") || Action.toLowerCase().toString().equals("modify")) {
			LoadPaymentDet(Action);
		} else {
			Log.e("V_Action", V_Action);
			generalScreenMode.disableFormControl((ViewGroup) findViewById(R.id.viewgroup));
			helpaccountno.setEnabled(false);
			LoadPaymentDet(Action);
		}
	}

	public void LoadPaymentDet(String Action) {
		Log.e("", String.valueOf(paymentData.getAmount()));
		txtamount.setText(generalScreenMode.FN_DoubleToString(paymentData.getAmount()));
		txtpaymode.setText(paymentData.getPayModeDescr());
		// Seeding the mode code and description from the stored payment lets a save without a new
		// selection keep the original mode.
		V_paymode = paymentData.getPaymentMode();
		V_paymodedescr = paymentData.getPayModeDescr();
		txtaccountno.setText(paymentData.getAccountNo());
		txtifsccode.setText(paymentData.getIfscCode());
		txtbankname.setText(paymentData.getBankName());
		txtpaytoID.setText(paymentData.getPaytoId());
		txtpaytoName.setText(paymentData.getPayToName());
		
		if ((Action.toLowerCase().toString().equals("add") || Action.toLowerCase().toString().equals("modify"))) {
			// Here a transfer mode enables only the account number and leaves IFSC and bank name
			// disabled, unlike a new selection in onActivityResult, which enables all three.
			if ((paymentData.getPaymentMode().toString().equals("RTGS")) || (paymentData.getPaymentMode().toString().equals("NEFT")) || (paymentData.getPaymentMode().equals("FT"))) {
				txtaccountno.setEnabled(true);
				txtifsccode.setEnabled(false);
				txtbankname.setEnabled(false);
				// Filed Visible
				linear_accountno.setVisibility(0);
				linear_bankname.setVisibility(0);
				linear_ifsccode.setVisibility(0);
			} else {
				Log.e("Spin",txtpaymode.getText().toString().toString());
				txtaccountno.setEnabled(false);
				txtifsccode.setEnabled(false);
				txtbankname.setEnabled(false);
				// Filed gone
				linear_accountno.setVisibility(View.GONE);
				linear_bankname.setVisibility(View.GONE);
				linear_ifsccode.setVisibility(View.GONE);
			}
		} else {
			// In view-only mode disableFormControl has disabled the form, so cancel is re-enabled
			// to let the user leave.
			btncancel.setEnabled(true);
		}
	}

	public void SavePaymentDetails() {
		try {
			// checkflag collects field errors so every message shows at once, while the
			// negative-amount and cash-limit checks return at once instead.
			int checkflag = 1;
			// edittext not null validation
			if (!generalScreenMode.isEmptytxt(txtamount)) {
				txtamount.setError("Enter Amount...");
				checkflag = 0;
			}
			if (txtpaymode.getText().length()==0) {
				txtpaymode.setError("Select Pay Mode");
				checkflag = 0;
			}

			// This compares the text of txtpaymode, which holds the mode description, so the bank
			// fields are required only when that text reads exactly RTGS, NEFT or FT.
			if ((txtpaymode.getText().toString().equals("RTGS")) || (txtpaymode.getText().toString().equals("NEFT"))|| (txtpaymode.getText().toString().equals("FT"))) {

				if (!generalScreenMode.isEmptytxt(txtaccountno)) {
					txtaccountno.setError("Select AccountNo...");
					checkflag = 0;
				}

				if (!generalScreenMode.isEmptytxt(txtifsccode)) {
					txtifsccode.setError("Enter IFSC Code...");
					checkflag = 0;
				}

				if (!generalScreenMode.isEmptytxt(txtbankname)) {
					txtbankname.setError("Enter Bank Name...");
					checkflag = 0;
				}
			}
			// Empty or non-numeric amount text makes parseDouble throw; the catch below only logs
			// it, so the dialog stays open with any errors set above.
			if (Double.parseDouble(txtamount.getText().toString()) < 0)
			{
				txtamount.setError("Amount greater than Zero...");
				return;
			}
			// If Cash check 20000
			if (txtpaymode.getText().toString().toUpperCase().equals("CASH")) {
				Log.e("Amount", String.valueOf(Double.parseDouble(txtamount.getText().toString())));
				if (Double.parseDouble(txtamount.getText().toString()) > 20000) {
					txtamount.setError("Amount Should not be greater than 20000.00 For Cash mode.");
					return;
				}
			}
			if (checkflag == 1) {
				double amount = Double.parseDouble(txtamount.getText().toString());
				String accountno = txtaccountno.getText().toString();
				String ifsccode = txtifsccode.getText().toString();
				String bankname = txtbankname.getText().toString();
				String paytoid = txtpaytoID.getText().toString();
				String paytoname = txtpaytoName.getText().toString();
				// Mode "Add" is sent for both new and modified payments; PayPKID carries the
				// original key, so the caller can tell the two apart.
				paymentData = new PaymentData(PayPKID, amount, V_paymode, accountno, ifsccode, bankname, paytoid,
						paytoname,V_paymodedescr);
				Intent I = new Intent(PaymentDetails.this, TravelRequisition_Activity.class);
				I.putExtra("Mode", "Add");
				I.putExtra("Index", Index);
				I.putExtra("data", V_data);
				I.putExtra("paymentData", paymentData);
				// finish runs before the exit animation so that the transition applies to this
				// activity closing.
				setResult(1, I);
				finish();
				generalScreenMode.Animation(4);
			}
		} catch (Exception e) {
			Log.e("Exception Savepay", e.toString());
		}
	}

	public void Delete_Click() {
		try {
			// Builds the same payload as a save, with Mode "Delete" and the key from the incoming
			// payment, but runs no field checks; an unparseable amount throws and is only logged,
			// leaving the dialog open.
			int pkId = paymentData.getPkId();
			double amount = Double.parseDouble(txtamount.getText().toString());
			String accountno = txtaccountno.getText().toString();
			String ifsccode = txtifsccode.getText().toString();
			String bankname = txtbankname.getText().toString();
			String paytoid = txtpaytoID.getText().toString();
			String paytoname = txtpaytoName.getText().toString();
			paymentData = new PaymentData(pkId, amount, V_paymode, accountno, ifsccode, bankname, paytoid, paytoname,V_paymodedescr);
			Intent I = new Intent(PaymentDetails.this, TravelRequisition_Activity.class);
			I.putExtra("Mode", "Delete");
			I.putExtra("Index", Index);
			I.putExtra("data", V_data);
			I.putExtra("paymentData", paymentData);
			setResult(1, I);
			finish();
			generalScreenMode.Animation(4);

		} catch (Exception e) {
			Log.e("Exception Del", e.toString());
		}
	}

	public void Cancel_Click() {
		// No result is set, so the caller gets RESULT_CANCELED with null data and keeps its
		// payment list unchanged.
		finish();
		generalScreenMode.Animation(4);
	}
}
