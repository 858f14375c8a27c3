/*
 * Lets the user add, edit, view or delete one recovery line, paid by cash or cheque, and returns
 * it to the caller as an activity result. onCreate reads the mode, action, revised flag and any
 * existing RecoveryData from the launching intent, then calls FN_Controls, FN_Enable_Disable_Cntr
 * and FN_LoadData in that order, because the last two use the views bound by the first. The lookup
 * buttons open HelpMasterActivity for a result, and onActivityResult writes the chosen code into
 * the matching box. Save checks the fields and returns a new RecoveryData with result code 1;
 * delete returns the received record with mode Delete.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.RecoveryData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.Textbox_InputFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * One onClick handles the lookup, date, save, delete and cancel buttons by switching on the view
 * id.
 */
public class RecoveryDetails extends Activity implements View.OnClickListener {

	/**
	 * Request code for every HelpMasterActivity lookup; onActivityResult tells the three lookups
	 * apart by the returned Target extra, not by this code.
	 */
	public final int HelpMaster_RequestCode = 1001;
	/**
	 * Only checked in onActivityResult; a result with this code fills the instrument date when
	 * dateMode is 1.
	 */
	public final int Request_datedialog = 1002;
	/**
	 * V_Mode, V_Action, V_Data and V_RevisedFlag come from the intent extras; the unit, company,
	 * user and pay-to values come from the application-wide GlobalVariable.
	 */
	String V_Mode = "", V_Data = "", V_UserId = "", V_Unit = "", V_Company = "", V_VoucherType = "", V_PaytoId = "",V_Action = "",V_RevisedFlag="";
	
	GlobalVariable globalVariable;
	SessionTimerClass sessionTimerClass;
	GeneralScreenMode generalScreenMode;
	Bundle bundle;
	
	CrossIcon_EditText txtRecoveryUnit,txtBankGLCode,txtInstrumentNo,txtInstrumentDate,txtInstrumentBankName,
	txtInstrumentBankBranch,txtComponentCode,txtInstrumentAmount;
	
	TextView lblInstrumentAmount;
	
	BetterSpinner spnReceiptMode;
	ImageButton helpRecoveryUnit,helpBankGLCode,helpinstrdate,helpComponentCode;
	Button btnsave,btndelete,btncancel;
	
	LinearLayout linear_BankGLCode,linear_InstrumentNo,linear_InstrumentDate
	,linear_InstrumentBankName,linear_InstrumentBankBranch;
	
	List<String> list_ReceiptMode = new ArrayList<String>();
	
	/**
	 * Holds the record passed in by the caller, and is replaced by a freshly built record on a
	 * successful save.
	 */
	RecoveryData recoveryData;
	
	/**
	 * Scratch copies of the box values, filled only during a successful save.
	 */
	String V_RecUnit="",V_RecptMode="",V_BnkGlCode="",V_InstrNo="",V_InstrDate="",
			V_InstrBnkName="",V_InstrBnkBranch="",V_InstrCompCode="";
	double V_InstrAmt = 0;
	/**
	 * Position of the record in the caller's list, echoed back unchanged in both the save and the
	 * delete result.
	 */
	int Index = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recoverydetails);
		getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);

		bundle = getIntent().getExtras();
		
		globalVariable = (GlobalVariable) getApplicationContext();
		generalScreenMode = new GeneralScreenMode(this);
		
		sessionTimerClass = new SessionTimerClass(RecoveryDetails.this);
		    
		V_Mode = bundle.getString("Mode");
		// Action, data and RevisedFlag must be present in the extras, since toString on a missing
		// value throws here, outside any try block.
		V_Action = bundle.get("Action").toString();
		V_Data = bundle.get("data").toString();
		V_RevisedFlag = bundle.get("RevisedFlag").toString();
		V_Unit = globalVariable.getLocShortCd().toString();
		V_Company = globalVariable.Get_Company().toString();
		V_UserId = globalVariable.Get_UserId().toString();
		V_VoucherType = bundle.getString("VoucherType");
		V_PaytoId = globalVariable.getV_PayToID().toString();
		
		Log.e("V_Mode", "  "+V_Mode);
		Log.e("V_Action", "  "+V_Action);
		
		// data from activity
		if(V_Action.toLowerCase().toString() != "null")
		{
			// recoveryData stays null if the extras hold no such entry, and later reads of it then
			// throw inside the try blocks and are only logged.
			recoveryData = (RecoveryData) bundle.getSerializable("recoveryData");
			Index = bundle.getInt("Index");
		}
		
		FN_Controls();
		
		// Visibility and enabled state are settled before the texts are loaded; FN_LoadData sets
		// only texts and the amount label.
		FN_Enable_Disable_Cntr(V_Mode,V_Action);
		
		FN_LoadData(V_Mode,V_Action);
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// The timer methods are static, so each touch or key press stops and restarts the same
		// shared countdown.
		SessionTimerClass.stopTimer();
		Log.e("Timer", "restart");
		SessionTimerClass.startTimer();
	}
			
	@Override
	protected void onResume() {
		super.onResume();
		// A new SessionTimerClass is bound to this activity each time it comes back to the
		// foreground, before the countdown restarts.
		sessionTimerClass = new SessionTimerClass(this);
		Log.e("MenuActivity", "onResume");
		SessionTimerClass.stopTimer();
		Log.e("Timer", "restart");
		SessionTimerClass.startTimer();
	}
	
	@Override
	public void onClick(View p_View) 
	{
		Intent intent;
		switch (p_View.getId()) 
		{
			case R.id.helpRecoveryUnit:
				// The old error is cleared first so that only the outcome of this check is shown.
				txtRecoveryUnit.setError(null);
				// A false result from isEmptytxt counts as missing input and shows the same
				// message as a value shorter than three characters.
				if (!generalScreenMode.isEmptytxt(txtRecoveryUnit))
				{
					txtRecoveryUnit.setError("Enter 3 Characters");
				} else {
					if (!(txtRecoveryUnit.getText().length() >= 3))
					{
						txtRecoveryUnit.setError("Enter 3 Characters");
					} else {
						intent = new Intent(RecoveryDetails.this, HelpMasterActivity.class);
						intent.putExtra("Target", "CostCenter");
						intent.putExtra("ColumnName", "EXP_CostCenter");
						// The typed text is sent with % appended, for example "ABC" is sent as
						// "ABC%", and the user id goes as the first parameter.
						intent.putExtra("pValue", txtRecoveryUnit.getText().toString() + "%");
						intent.putExtra("ParamStr1", V_UserId.toString());
						intent.putExtra("ParamStr2", "");
						intent.putExtra("ParamStr3", "");
						intent.putExtra("FltrColumn", "ALL");
						intent.putExtra("ParamStr4", "");
						intent.putExtra("ParamStr5", "");
						intent.putExtra("ParamStr6", "");
						intent.putExtra("OnlineOffline", "Online");
						this.startActivityForResult(intent,HelpMaster_RequestCode);
					}
				}
				break;
			case R.id.helpBankGLCode:
				intent = new Intent(RecoveryDetails.this, HelpMasterActivity.class);
				// The GL code lookup is narrowed by the company and by whatever text is now in the
				// recovery unit box.
				intent.putExtra("Target", "GlCode");
				intent.putExtra("ColumnName", "EXP_GlCode");
				intent.putExtra("pValue", txtBankGLCode.getText().toString() + "%");
				intent.putExtra("ParamStr1", V_Company.toString());
				intent.putExtra("ParamStr2", txtRecoveryUnit.getText().toString());
				intent.putExtra("ParamStr3", "");
				intent.putExtra("FltrColumn", "ALL");
				intent.putExtra("ParamStr4", "");
				intent.putExtra("ParamStr5", "");
				intent.putExtra("ParamStr6", "");
				intent.putExtra("OnlineOffline", "Online");
				this.startActivityForResult(intent,HelpMaster_RequestCode);
				break;
			
			case R.id.helpComponentCode:
				intent = new Intent(RecoveryDetails.this, HelpMasterActivity.class);
				// The component code box cannot take focus, so this lookup is the way to fill it.
				intent.putExtra("Target", "TRVComponentCode");
				intent.putExtra("ColumnName", "Expense_TRVComponentCode");
				intent.putExtra("pValue", txtComponentCode.getText().toString() + "%");
				intent.putExtra("ParamStr1", V_Company.toString());
				intent.putExtra("ParamStr2", V_UserId.toString());
				intent.putExtra("ParamStr3", "");
				intent.putExtra("FltrColumn", "ALL");
				intent.putExtra("ParamStr4", "");
				intent.putExtra("ParamStr5", "");
				intent.putExtra("ParamStr6", "");
				intent.putExtra("OnlineOffline", "Online");
				this.startActivityForResult(intent,HelpMaster_RequestCode);
				break;
				
			case R.id.helpinstrdate:
				// Date picking is handed to generalScreenMode along with the instrument date box.
				generalScreenMode.FN_DateTime(RecoveryDetails.this,txtInstrumentDate);
				break;
			case R.id.btnsave:
				FN_SaveRecords();
				break;
			case R.id.btndelete:
				FN_DeleteRecord();
				break;
			case R.id.btncancel:
				// No setResult is called, so the caller gets the default RESULT_CANCELED and its
				// list is not changed.
				finish();
				generalScreenMode.Animation(4);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		try 
		{
			Log.e("requestCode",String.valueOf(requestCode));
			Log.e("resultCode",String.valueOf(resultCode));
			
			// 1001 equals HelpMaster_RequestCode, and 1 is the result code the lookup screen must
			// send; data is read only when both match.
			if(requestCode==1001 && resultCode == 1)
			{
				Log.e("onActivityResult1", "====================");
				String target = data.getStringExtra("Target");
				HelpmasterData helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
				
				// The lowercased Target matches the values sent in onClick, for example
				// "CostCenter" arrives as "costcenter"; an unknown target changes nothing.
				switch (target.toLowerCase().toString()) 
				{
					case "costcenter": // Cost Center
						// Only the first column of the chosen row is used for each lookup.
						txtRecoveryUnit.setText(helpmasterData.getV_Col1().toString());
						break;
					case "glcode":
						txtBankGLCode.setError(null);
						txtBankGLCode.setText(helpmasterData.getV_Col1().toString());
						break;
					case "trvcomponentcode":
						txtComponentCode.setError(null);
						txtComponentCode.setText(helpmasterData.getV_Col1().toString());
						break;
				}
			}
			else if(requestCode == Request_datedialog && resultCode == 1)
			{
				// A date result only fills the box when dateMode is 1; other modes are read and
				// ignored.
				String V_Date = data.getStringExtra("date").toString();
				int V_DateMode = data.getIntExtra("dateMode", 0);
				
				if(V_DateMode == 1)
				{
					txtInstrumentDate.setText(V_Date.toString());
				}
			}	
		} 
		catch (Exception e) 
		{
			// Any failure here, such as a missing HelpmasterData, is only logged and leaves the
			// boxes as they were.
			Log.e("Catch Ex", e.toString());
		}
	}
	
	// calling controls
	public void FN_Controls()
	{
		try 
		{
			txtRecoveryUnit = (CrossIcon_EditText) findViewById(R.id.txtRecoveryUnit);
			txtBankGLCode = (CrossIcon_EditText) findViewById(R.id.txtBankGLCode);
			txtInstrumentNo = (CrossIcon_EditText) findViewById(R.id.txtInstrumentNo);
			txtInstrumentDate = (CrossIcon_EditText) findViewById(R.id.txtInstrumentDate);
			txtInstrumentBankName = (CrossIcon_EditText) findViewById(R.id.txtInstrumentBankName);
			txtInstrumentBankBranch = (CrossIcon_EditText) findViewById(R.id.txtInstrumentBankBranch);
			txtComponentCode = (CrossIcon_EditText) findViewById(R.id.txtComponentCode);
			// The component code box can be selected but not focused or typed into, and the soft
			// keyboard is hidden so it does not open for it.
			txtComponentCode.setCursorVisible(false);
			txtComponentCode.setTextIsSelectable(true);
			txtComponentCode.setFocusable(false);
			InputMethodManager imm = (InputMethodManager) getSystemService(RecoveryDetails.this.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(txtComponentCode.getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
			
			txtComponentCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					// Returning false leaves editor actions unhandled, so the default behaviour
					// runs.
					return false;
				}
			});
			txtInstrumentAmount = (CrossIcon_EditText) findViewById(R.id.txtInstrumentAmount);
			lblInstrumentAmount = (TextView) findViewById(R.id.lblInstrumentAmount);
			
			linear_BankGLCode = (LinearLayout) findViewById(R.id.linear_BankGLCode);
			linear_InstrumentNo = (LinearLayout) findViewById(R.id.linear_InstrumentNo);
			linear_InstrumentDate = (LinearLayout) findViewById(R.id.linear_InstrumentDate);
			linear_InstrumentBankName = (LinearLayout) findViewById(R.id.linear_InstrumentBankName);
			linear_InstrumentBankBranch = (LinearLayout) findViewById(R.id.linear_InstrumentBankBranch);
			
			// Apply Amount Filter
			txtInstrumentAmount.setFilters(new InputFilter[] {new Textbox_InputFilter("Decimal",10,2)});
			
			spnReceiptMode= (BetterSpinner) findViewById(R.id.spnReceiptMode);
			helpRecoveryUnit = (ImageButton) findViewById(R.id.helpRecoveryUnit);
			helpBankGLCode = (ImageButton) findViewById(R.id.helpBankGLCode);
			helpinstrdate = (ImageButton) findViewById(R.id.helpinstrdate);
			helpComponentCode = (ImageButton) findViewById(R.id.helpComponentCode);
			
			helpRecoveryUnit.setOnClickListener(this);
			helpBankGLCode.setOnClickListener(this);
			helpinstrdate.setOnClickListener(this);
			helpComponentCode.setOnClickListener(this);
			
			btnsave = (Button) findViewById(R.id.btnsave);
			btndelete = (Button) findViewById(R.id.btndelete);
			btncancel = (Button) findViewById(R.id.btncancel);
			
			btnsave.setOnClickListener(this);
			btndelete.setOnClickListener(this);
			btncancel.setOnClickListener(this);
			
			// The two entries must stay spelled CASH and CHEQUE, because the click handler, the
			// enable logic and the save checks compare against these words in lower or upper case.
			list_ReceiptMode.add("CASH");
		    list_ReceiptMode.add("CHEQUE");
		    
		    ArrayAdapter<String> dataAdapter_ReceiptMode = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item, list_ReceiptMode);
		    dataAdapter_ReceiptMode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		    spnReceiptMode.setAdapter(dataAdapter_ReceiptMode);
		    // BetterSpinner is handled through an item click listener, and its selected value is
		    // later read back with getText.
		    spnReceiptMode.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) 
					{
						spnReceiptMode.setError(null);
						// The selection shows or hides the cheque-only rows and changes the amount
						// label; the values already typed in hidden boxes are not cleared.
						switch (list_ReceiptMode.get(position).toLowerCase())
						{
						
							case "cash":
								lblInstrumentAmount.setText("Amount");
								generalScreenMode.txt_enable_disable("d",txtInstrumentNo);
								generalScreenMode.txt_enable_disable("d",txtInstrumentBankName);
								generalScreenMode.txt_enable_disable("d",txtInstrumentBankBranch);
								helpinstrdate.setEnabled(false);
								 
								//linear for visiblity
								linear_InstrumentNo.setVisibility(View.GONE);
								linear_InstrumentBankName.setVisibility(View.GONE);
								linear_InstrumentBankBranch.setVisibility(View.GONE);
								linear_BankGLCode.setVisibility(View.GONE);
								linear_InstrumentDate.setVisibility(View.GONE);
								
								break;
								
							// Cheque mode shows the bank GL code row as well, but no enable call
							// is made for the GL code box here.
							case "cheque":
								lblInstrumentAmount.setText("Instrument Amount");
								generalScreenMode.txt_enable_disable("e",txtInstrumentNo);
								generalScreenMode.txt_enable_disable("e",txtInstrumentBankName);
								generalScreenMode.txt_enable_disable("e",txtInstrumentBankBranch);
								
								//linear for visiblity
								linear_InstrumentNo.setVisibility(View.VISIBLE);
								linear_InstrumentBankName.setVisibility(View.VISIBLE);
								linear_InstrumentBankBranch.setVisibility(View.VISIBLE);
								linear_BankGLCode.setVisibility(View.VISIBLE);
								linear_InstrumentDate.setVisibility(View.VISIBLE);
								
								helpinstrdate.setEnabled(true);
								break;
								
							default:
								break;
						}
					}
				});
		} 
		catch (Exception e) 
		{
			Log.e(" Catch ex", e.toString());
		}
	}
	
	// Enable Disable Controls
	public void FN_Enable_Disable_Cntr(String V_Mode,String V_Action)
	{
		try 
		{
			// editable only for add/modify of an unrevised entry; otherwise disabling controls
			if((V_Mode.toLowerCase().toString().equals("add") || V_Mode.toLowerCase().toString().equals("modify"))
					&& V_RevisedFlag.toUpperCase().equals("N"))
			{ 
				// The text "null" as Action marks a new entry: cheque rows start hidden as for
				// cash, and delete is disabled because nothing is stored yet.
				if(V_Action.toLowerCase().toString().equals("null"))
				{
					generalScreenMode.txt_enable_disable("d",txtInstrumentNo);
					generalScreenMode.txt_enable_disable("d",txtInstrumentBankName);
					generalScreenMode.txt_enable_disable("d",txtInstrumentBankBranch);
					helpinstrdate.setEnabled(false);
					
					//linear for visiblity
					linear_InstrumentNo.setVisibility(View.GONE);
					linear_InstrumentBankName.setVisibility(View.GONE);
					linear_InstrumentBankBranch.setVisibility(View.GONE);
					linear_BankGLCode.setVisibility(View.GONE);
					linear_InstrumentDate.setVisibility(View.GONE);
					
					btndelete.setEnabled(false);
				} 
				else {
					
					// For an existing entry the rows follow the stored receipt mode, and the
					// delete button is made visible.
					if(recoveryData.getV_RecptMode().toString().toLowerCase().equals("cheque"))
					{
						 //linear for visiblity
						linear_InstrumentNo.setVisibility(View.VISIBLE);
						linear_InstrumentBankName.setVisibility(View.VISIBLE);
						linear_InstrumentBankBranch.setVisibility(View.VISIBLE);
						linear_BankGLCode.setVisibility(View.VISIBLE);
						linear_InstrumentDate.setVisibility(View.VISIBLE);
						helpinstrdate.setEnabled(true);
					}
					else 
					{
						generalScreenMode.txt_enable_disable("d",txtInstrumentNo);
						generalScreenMode.txt_enable_disable("d",txtInstrumentBankName);
						generalScreenMode.txt_enable_disable("d",txtInstrumentBankBranch);
						
						//linear for visiblity
						linear_InstrumentNo.setVisibility(View.GONE);
						linear_InstrumentBankName.setVisibility(View.GONE);
						linear_InstrumentBankBranch.setVisibility(View.GONE);
						linear_BankGLCode.setVisibility(View.GONE);
						linear_InstrumentDate.setVisibility(View.GONE);
						helpinstrdate.setEnabled(false);
					}
					
					btndelete.setVisibility(View.VISIBLE);
				}
			} 
			else 
			{
				
				//linear for visiblity
				// check for cheque and view acrd
				if(recoveryData.getV_RecptMode().toString().toLowerCase().equals("cheque"))
				{
					 //linear for visiblity
					linear_InstrumentNo.setVisibility(View.VISIBLE);
					linear_InstrumentBankName.setVisibility(View.VISIBLE);
					linear_InstrumentBankBranch.setVisibility(View.VISIBLE);
					linear_BankGLCode.setVisibility(View.VISIBLE);
					linear_InstrumentDate.setVisibility(View.VISIBLE);
					helpinstrdate.setEnabled(true);
				}
				else 
				{
					generalScreenMode.txt_enable_disable("d",txtInstrumentNo);
					generalScreenMode.txt_enable_disable("d",txtInstrumentBankName);
					generalScreenMode.txt_enable_disable("d",txtInstrumentBankBranch);
					txtComponentCode.setEnabled(false);
					
					//linear for visiblity
					linear_InstrumentNo.setVisibility(View.GONE);
					linear_InstrumentBankName.setVisibility(View.GONE);
					linear_InstrumentBankBranch.setVisibility(View.GONE);
					linear_BankGLCode.setVisibility(View.GONE);
					linear_InstrumentDate.setVisibility(View.GONE);
					helpinstrdate.setEnabled(false);
				}
						
				
				// Every input, lookup button, save and delete is turned off; only cancel remains
				// usable.
				generalScreenMode.txt_enable_disable("d",txtRecoveryUnit);
				spnReceiptMode.setEnabled(false);
				generalScreenMode.txt_enable_disable("d",txtBankGLCode);
				generalScreenMode.txt_enable_disable("d",txtInstrumentNo);
				generalScreenMode.txt_enable_disable("d",txtInstrumentDate);
				generalScreenMode.txt_enable_disable("d",txtInstrumentBankName);
				generalScreenMode.txt_enable_disable("d",txtInstrumentBankBranch);
				txtComponentCode.setEnabled(false);
				generalScreenMode.txt_enable_disable("d",txtInstrumentAmount);
				
				helpRecoveryUnit.setEnabled(false);
				helpinstrdate.setEnabled(false);
				helpBankGLCode.setEnabled(false);
				helpComponentCode.setEnabled(false);
				
				btnsave.setEnabled(false);
				btndelete.setEnabled(false);
			}
			
		} catch (Exception e) {
			Log.e("Catch Ex", e.toString());
		}
	}
	
	// loading data to controls
	public void FN_LoadData(String V_Mode,String V_Action)
	{
		try 
		{
			// In add or modify, boxes are filled only for an existing entry; a new entry ("null"
			// action) starts empty.
			if(V_Mode.toString().toLowerCase().equals("add") || V_Mode.toString().toLowerCase().equals("modify"))
			{
				if(!V_Action.toLowerCase().toString().equals("null"))
				{
					txtRecoveryUnit.setText(recoveryData.getV_RecUnit().toString());
			    	spnReceiptMode.setText(recoveryData.getV_RecptMode().toString());
			    	
			    	// The label matches the one the spinner handler sets for the same mode, so a
			    	// loaded record looks the same as a fresh choice.
			    	if(recoveryData.getV_RecptMode().toString().toUpperCase().equals("CHEQUE"))
					{
			    		lblInstrumentAmount.setText("Instrument Amount");
					}
			    	else {
			    		lblInstrumentAmount.setText("Amount");
					}
			    	
			    	txtBankGLCode.setText(recoveryData.getV_BnkGlCode().toString());
			    	txtInstrumentNo.setText(recoveryData.getV_InstrNo().toString());
			    	txtInstrumentDate.setText(recoveryData.getV_InstrDate().toString());
			    	txtInstrumentBankName.setText(recoveryData.getV_InstrBnkName().toString());
			    	txtInstrumentBankBranch.setText(recoveryData.getV_InstrBnkBranch().toString());
			    	txtComponentCode.setText(recoveryData.getV_InstrCompCode().toString());
			    	// The amount is shown with String.valueOf, so 1500 appears as "1500.0".
			    	txtInstrumentAmount.setText(String.valueOf(recoveryData.getV_InstrAmt()));
				}
			} 
			else 
			{
				// Every other mode always shows the passed record and needs recoveryData to be
				// set.
				txtRecoveryUnit.setText(recoveryData.getV_RecUnit().toString());
		    	spnReceiptMode.setText(recoveryData.getV_RecptMode().toString());
		    	
		    	if(recoveryData.getV_RecptMode().toString().toUpperCase().equals("CHEQUE"))
				{
		    		lblInstrumentAmount.setText("Instrument Amount");
				}
		    	else {
		    		lblInstrumentAmount.setText("Amount");
				}
		    	
		    	txtBankGLCode.setText(recoveryData.getV_BnkGlCode().toString());
		    	txtInstrumentNo.setText(recoveryData.getV_InstrNo().toString());
		    	txtInstrumentDate.setText(recoveryData.getV_InstrDate().toString());
		    	txtInstrumentBankName.setText(recoveryData.getV_InstrBnkName().toString());
		    	txtInstrumentBankBranch.setText(recoveryData.getV_InstrBnkBranch().toString());
		    	txtComponentCode.setText(recoveryData.getV_InstrCompCode().toString());
		    	txtInstrumentAmount.setText(String.valueOf(recoveryData.getV_InstrAmt()));
			}
		} catch (Exception e) {
			Log.e("Catch ex", e.toString());
		}
	}

	// saving records
	public void FN_SaveRecords()
	{
		try 
		{
			boolean V_Val = true;
			
			// setting to null
		 	txtRecoveryUnit.setError(null);
		 	spnReceiptMode.setError(null);
		 	txtBankGLCode.setError(null);
		 	txtInstrumentNo.setError(null);
		 	txtInstrumentDate.setError(null);
		 	txtInstrumentBankName.setError(null);
		 	txtInstrumentBankBranch.setError(null);
		 	txtComponentCode.setError(null);
		 	txtInstrumentAmount.setError(null);
		 	
		 	if(!generalScreenMode.isEmptytxt(txtRecoveryUnit)) {
		 		txtRecoveryUnit.setError("Enter Recovery Unit...");
		 		V_Val = false;
			}
		 	
		 	// A blank receipt mode stops the check at once, so errors in the fields checked below
		 	// are not shown on this attempt.
		 	if(spnReceiptMode.getText().toString().toLowerCase().equals("") || spnReceiptMode.getText().toString().trim().length()==0){
		 		spnReceiptMode.setError("Select Receipt Mode...");
					return;
			}
		 	else
		 	{
		 		// The bank GL code, instrument number, date, bank name and branch are required
		 		// only for a cheque receipt.
		 		if(spnReceiptMode.getText().toString().toLowerCase().equals("cheque")) 
			 	{
		 			if(!generalScreenMode.isEmptytxt(txtBankGLCode)) {
				 		txtBankGLCode.setError("Select Bank GlCode...");
				 		V_Val = false;
					}
		 			
		 			if(!generalScreenMode.isEmptytxt(txtInstrumentNo)) {
		 				txtInstrumentNo.setError("Required");
		 				V_Val = false;
					}
		 			
		 			if(!generalScreenMode.isEmptytxt(txtInstrumentDate)) {
		 				txtInstrumentDate.setError("Required");
				 		V_Val = false;
					}
		 			
		 			if(!generalScreenMode.isEmptytxt(txtInstrumentBankName)) {
		 				txtInstrumentBankName.setError("Required");
				 		V_Val = false;
					}
			
		 			if(!generalScreenMode.isEmptytxt(txtInstrumentBankBranch)) {
				 		txtInstrumentBankBranch.setError("Required");
				 		V_Val = false;
					}
			 	}
		 	}
		 	// The component code is checked by trimmed length, so a value of only spaces counts as
		 	// blank.
		 	if(txtComponentCode.getText().toString().trim().length()==0) {
		 		txtComponentCode.setError("Required");
				V_Val = false;
			}
		 	
		 	if(!generalScreenMode.isEmptytxt(txtInstrumentAmount)) {
		 		txtInstrumentAmount.setError("Required");
		 		V_Val = false;
			}
			else {
			// check amount greater than zero
			if(Double.parseDouble(txtInstrumentAmount.getText().toString()) <= 0)
			{
				txtInstrumentAmount.setError("Amount greater than Zero...");
				V_Val = false;
			}
			}
		 	
		 	Log.e("V_val", String.valueOf(V_Val));
		 	
		 	// All failing fields are marked before this point, and the record is built only when
		 	// none failed.
		 	if(V_Val)
		 	{
		 		V_RecUnit = txtRecoveryUnit.getText().toString();
		 		// For a cash receipt the hidden cheque boxes are still copied as they stand,
		 		// whether they are empty or hold older values.
		 		V_RecptMode = spnReceiptMode.getText().toString();
		 		V_BnkGlCode = txtBankGLCode.getText().toString();
		 		V_InstrNo = txtInstrumentNo.getText().toString();
		 		V_InstrDate = txtInstrumentDate.getText().toString();
		 		V_InstrBnkName = txtInstrumentBankName.getText().toString();
		 		V_InstrBnkBranch = txtInstrumentBankBranch.getText().toString();
		 		V_InstrCompCode = txtComponentCode.getText().toString();
		 		V_InstrAmt = Double.parseDouble(txtInstrumentAmount.getText().toString());

		 		// The first argument is always 0 here, whether the entry is new or modified.
		 		recoveryData = new RecoveryData(0,
		 				V_RecUnit,V_RecptMode,V_BnkGlCode,
		 				V_InstrNo,V_InstrDate,V_InstrBnkName,V_InstrBnkBranch,
		 				V_InstrCompCode,V_InstrAmt);
		 		
		 		// return Details to main activity
			 	Intent intent = new Intent(RecoveryDetails.this, TravelRequisition_Activity.class);
			 	// Mode is always Add, even when an existing entry is changed; the caller receives
			 	// the original Index and data values with it.
			 	intent.putExtra("Mode", "Add");
			 	intent.putExtra("Index", Index);
			 	intent.putExtra("data", V_Data);
			 	intent.putExtra("recoveryData", recoveryData);
			 	// setResult must come before finish so that the caller receives this intent with
			 	// result code 1.
			 	setResult(1,intent);
			 	finish();
			 	generalScreenMode.Animation(4);	
		 	}
		} catch (Exception e) {
			Log.e("Catch ex", e.toString());
		}
	}

	// delete records
	public void FN_DeleteRecord()
	{
		try {
			// return Details to main activity
		 	Intent intent = new Intent(RecoveryDetails.this, TravelRequisition_Activity.class);
		 	// The record sent back is the one received at start, not the current box values,
		 	// together with its Index.
		 	intent.putExtra("Mode", "Delete");
		 	intent.putExtra("Index", Index);
		 	intent.putExtra("data", V_Data);
		 	intent.putExtra("recoveryData", recoveryData);
		 	setResult(1,intent);
		 	finish();
		 	generalScreenMode.Animation(4);	
		} catch (Exception e) {
			Log.e("Catch ex", e.toString());
		}
	}
}
