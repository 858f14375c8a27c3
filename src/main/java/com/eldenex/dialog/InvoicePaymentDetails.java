/*
 * Collects one payment line (amount, pay mode, pay-to ID and favouring name, and bank details for
 * transfer modes) in a dialog-styled screen and hands it back to the screen that started it.
 * onCreate reads the mode, action and current PaymentData from the intent, binds the views in
 * fn_control, then fnActionDetails sets which controls can be edited and LoadPaymentDet fills
 * them. Lookup buttons open HelpMasterActivity with request code 2, and onActivityResult copies
 * the chosen columns into the form. SavePaymentDetails or Delete_Click checks the form, builds a
 * new PaymentData and returns it with result code 1 plus the same Index and data extras, so the
 * caller can find the row it came from.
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
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.Textbox_InputFilter;

import java.util.ArrayList;
import java.util.List;

public class InvoicePaymentDetails extends Activity  implements View.OnClickListener
{
	PaymentData paymentData;
	Button btncancel,btnsave;
	ImageButton helpFavouringName,helpaccountno,helppaymentmode,helppaymode,helppaytoID,helppaytoid;
	EditText txtpaymode,txtamount,txtaccountno,txtifsccode,txtbankname,txtpaytoID,txtpaytoName;
	LinearLayout  linear_accountno,linear_bankname,linear_ifsccode;

	/**
	 * Action decides what the form allows (add, modify, or read-only for anything else); V_Mode,
	 * read separately, decides what Save reports back.
	 */
	String V_Action="";

	public final int PaymentDetRequest_Code=3,ActivtyRequest_Code=2;
	String V_Mode="", V_UserId = "",V_Company="";
	String V_InvoiceFor="";
	/**
	 * V_PayToId is sent as a filter to the favouring-name and account lookups, so those lists
	 * depend on the pay-to ID picked or loaded first.
	 */
	String V_data="",V_Amount = "",V_VoucherType = "", V_PayToId="" , V_PayToName = "" , V_AccountNo = "" , V_IFSCCode = "" , V_BankName = ""  , V_Unit = "" , V_paymodedescr   = "";
	/**
	 * Holds the pay-mode code, while V_paymodedescr holds the text shown; both go into the saved
	 * PaymentData.
	 */
	String  V_paymode;
	List<String> list_paymode=new ArrayList<String>();
	int Index =0;

	SessionTimerClass sessionTimerClass;
	GlobalVariable globalVariable;
	GeneralScreenMode generalScreenMode;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.invoice_payment_details);
		getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
		getWindow().getAttributes().windowAnimations = R.style.pausedialog;


		Bundle bundle=getIntent().getExtras();

		// Mode, Action and amount are read with get(...).toString(), so each must be present in
		// the extras or onCreate throws.
		V_Mode=bundle.get("Mode").toString();
		V_Action=bundle.get("Action").toString();
		Log.e("V_Action",V_Action);
		V_data=bundle.getString("data");
		V_Amount=bundle.get("amount").toString();
		V_VoucherType=bundle.getString("VoucherType");

		V_InvoiceFor=bundle.getString("InvoiceFor");

		if(!V_Action.toLowerCase().toString().equals("ADD"))
		{
			V_AccountNo = "";
			V_IFSCCode = "";
			V_BankName = "";
		}

		if(V_Action.toLowerCase().toString() !="null")
		{
			// LoadPaymentDet reads this object without a null check, so callers using add, modify
			// or view must supply paymentData.
			paymentData=(PaymentData) bundle.getSerializable("paymentData");
			Index=bundle.getInt("Index");
		}	

		generalScreenMode=new GeneralScreenMode(this);
		globalVariable = (GlobalVariable) getApplicationContext();	
		sessionTimerClass = new SessionTimerClass(this);
		
		V_UserId = ((GlobalVariable) getApplicationContext()).Get_UserId();
		V_Unit = ((GlobalVariable) getApplicationContext()).getLocShortCd();
		V_Company = ((GlobalVariable) getApplicationContext()).Get_Company();

		// fn_control must run before anything touches the views, because it is where every field
		// here is bound.
		fn_control();
		txtamount.setText(V_Amount.toString());
		txtpaytoID.setText(V_PayToId);

		// For add, modify and view this ends in LoadPaymentDet, which overwrites the amount and
		// pay-to ID just set from the extras with the values in paymentData.
		fnActionDetails(V_Action);
	}
	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		// Every touch restarts the shared static session timer, so only idle time counts toward
		// the timeout.
		SessionTimerClass.stopTimer();
		Log.e("Timer", "restart");
		SessionTimerClass.startTimer();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new SessionTimerClass is bound to this activity on each resume before the static timer
		// is restarted.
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
		String v_Target;
		// Only lookup results are handled here: request code 2 with result code 1, and the Target
		// extra says which lookup answered.
		if (requestCode == 2)  // ActivtyRequest_Code               
		{
			if (resultCode == 1)
			{
				Log.e("onActivityResult1","====================");
				v_Target = data.getStringExtra("Target");
				Log.e("v_Target", v_Target);

				HelpmasterData helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");

				Log.e("onActivityResult1", helpmasterData.getV_Col1());			
				Log.e("onActivityResult1",helpmasterData.getV_Col2());				
				Log.e("onActivityResult1",helpmasterData.getV_Col3());

				switch (v_Target) 
				{
				case "AccNo":
					// The account lookup returns account number, bank name and IFSC code in
					// columns 1 to 3, and all three boxes are filled together.
					txtaccountno.setText(helpmasterData.getV_Col1().toString());					
					txtbankname.setText(helpmasterData.getV_Col2().toString());	
					txtifsccode.setText(helpmasterData.getV_Col3().toString());					
					break;

				case "PayMode":

					V_paymode = helpmasterData.getV_Col1().toString();	 
					V_paymodedescr = helpmasterData.getV_Col2().toString();
					txtpaymode.setText(V_paymodedescr);

					// The check uses the description text, so a mode reads as a bank transfer only
					// if its description is exactly RTGS, NEFT or FT; other modes hide the bank
					// rows and disable the account lookup.
					if(txtpaymode.getText().toString().equals("RTGS") || txtpaymode.getText().toString().equals("NEFT")||txtpaymode.getText().toString().equals("FT"))
					{
						helpaccountno.setEnabled(true);
						linear_accountno.setVisibility(View.VISIBLE);
						linear_bankname.setVisibility(View.VISIBLE);
						linear_ifsccode.setVisibility(View.VISIBLE);	
					}
					else
					{

						Log.e("Spin",txtpaymode.getText().toString().toString());

						helpaccountno.setEnabled(false);
						linear_accountno.setVisibility(View.GONE);
						linear_bankname.setVisibility(View.GONE);
						linear_ifsccode.setVisibility(View.GONE);
					}

					break;


				case "FavouringName":

					V_PayToName = helpmasterData.getV_Col1();
					txtpaytoName.setText(V_PayToName);

					break;

				case "PaytoId":

					// Only the ID box is shown from this lookup; the name is kept in V_PayToName,
					// and the name box is filled by the FavouringName lookup.
					V_PayToId = helpmasterData.getV_Col1();;
					V_PayToName =helpmasterData.getV_Col2();
					txtpaytoID.setText(V_PayToId);

					break;
				}
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btnsave:
			SavePaymentDetails();
			break;

		case R.id.btndel:
			Delete_Click();
			break;

		case R.id.btncancel:
			Cancel_Click();
			break;

		case R.id.helpFavouringName:
			Intent HelpFavouringName=new Intent(this,HelpMasterActivity.class);
			HelpFavouringName.putExtra("Target", "FavouringName");
			// ColumnName picks the lookup list on HelpMasterActivity's side, pValue % asks for
			// every entry, and the ParamStr extras are filters passed through with it.
			HelpFavouringName.putExtra("ColumnName", "EXP_FavNameInvoive");
			HelpFavouringName.putExtra("pValue", "%");
			HelpFavouringName.putExtra("ParamStr1",V_PayToId);
			HelpFavouringName.putExtra("ParamStr2", "");	
			HelpFavouringName.putExtra("ParamStr3", "");			
			HelpFavouringName.putExtra("FltrColumn", "");			
			HelpFavouringName.putExtra("ParamStr4", "");			
			HelpFavouringName.putExtra("ParamStr5", "");			 
			HelpFavouringName.putExtra("ParamStr6", "");			
			HelpFavouringName.putExtra("OnlineOffline", "Online");
			startActivityForResult(HelpFavouringName, ActivtyRequest_Code);
			break;

		case R.id.helpaccountno:
			Intent Helpaccountno=new Intent(this,HelpMasterActivity.class);
			Helpaccountno.putExtra("Target", "AccNo");
			Helpaccountno.putExtra("ColumnName", "Exp_AccCodeInv");
			Helpaccountno.putExtra("pValue", "%");
			Helpaccountno.putExtra("ParamStr1",V_PayToId );			
			Helpaccountno.putExtra("ParamStr2", V_InvoiceFor);				
			Helpaccountno.putExtra("ParamStr3", "");			
			Helpaccountno.putExtra("FltrColumn", "");			
			Helpaccountno.putExtra("ParamStr4", "");			
			Helpaccountno.putExtra("ParamStr5", "");			 
			Helpaccountno.putExtra("ParamStr6", "");			
			Helpaccountno.putExtra("OnlineOffline", "Online");
			startActivityForResult(Helpaccountno, ActivtyRequest_Code);
			break;

		case R.id.helppaymode:
			Intent Helppaymode=new Intent(this,HelpMasterActivity.class);
			Helppaymode.putExtra("Target", "PayMode");
			Helppaymode.putExtra("ColumnName", "EXP_paymodefetch");
			Helppaymode.putExtra("pValue", "%");
			Helppaymode.putExtra("ParamStr1",V_UserId);
			Helppaymode.putExtra("ParamStr2", V_VoucherType.toString());	
			Helppaymode.putExtra("ParamStr3", "");			
			Helppaymode.putExtra("FltrColumn", "ALL");			
			Helppaymode.putExtra("ParamStr4", "");			
			Helppaymode.putExtra("ParamStr5", "");			 
			Helppaymode.putExtra("ParamStr6", "");			
			Helppaymode.putExtra("OnlineOffline", "Online");
			startActivityForResult(Helppaymode, ActivtyRequest_Code);
			break;

		case R.id.helppaytoID:
			Intent HelppaytoID=new Intent(this,HelpMasterActivity.class);
			HelppaytoID.putExtra("Target", "PaytoId");
			HelppaytoID.putExtra("ColumnName", "Exp_PayToID");
			HelppaytoID.putExtra("pValue", "%");
			// This pay-to lookup sends the fixed value SFS as its first parameter, then unit, user
			// and InvoiceFor.
			HelppaytoID.putExtra("ParamStr1","SFS");
			HelppaytoID.putExtra("ParamStr2", V_Unit);	
			HelppaytoID.putExtra("ParamStr3", V_UserId);	
			HelppaytoID.putExtra("FltrColumn", "");			
			HelppaytoID.putExtra("ParamStr4", V_InvoiceFor);			
			HelppaytoID.putExtra("ParamStr5", "");			 
			HelppaytoID.putExtra("ParamStr6", "");			
			HelppaytoID.putExtra("OnlineOffline", "Online");
			startActivityForResult(HelppaytoID, ActivtyRequest_Code);
			break;
		}
	}
	public void fn_control()
	{
		txtamount=(EditText)findViewById(R.id.txtamount);
		InputFilter[] filter = new InputFilter[1];
	    // The amount box goes through Textbox_InputFilter with the arguments Decimal, 10 and 2.
	    filter[0] = new Textbox_InputFilter("Decimal", 10, 2);
	    txtamount.setFilters(filter);

		txtaccountno=(EditText)findViewById(R.id.txtaccountno);
		txtifsccode=(EditText)findViewById(R.id.txtifsccode);
		txtbankname=(EditText)findViewById(R.id.txtbankname);
		txtpaytoID =(EditText)findViewById(R.id.txtpaytoID);
		txtpaytoName =(EditText)findViewById(R.id.txtpaytoname);
		txtpaymode = (EditText)findViewById(R.id.txtpaymode);


		linear_accountno=(LinearLayout)findViewById(R.id.linear_accountno);
		linear_bankname =(LinearLayout)findViewById(R.id.linear_bankname);
		linear_ifsccode=(LinearLayout)findViewById(R.id.linear_ifsccode);

		helpaccountno=(ImageButton)findViewById(R.id.helpaccountno);
		helpFavouringName=(ImageButton)findViewById(R.id.helpFavouringName);
		helppaytoID=(ImageButton)findViewById(R.id.helppaytoID);
		helppaymode=(ImageButton)findViewById(R.id.helppaymode);

		btnsave=(Button)findViewById(R.id.btnsave);
		btncancel=(Button)findViewById(R.id.btncancel);

		helpaccountno.setOnClickListener(this);
		helpFavouringName.setOnClickListener(this);
		helppaytoID.setOnClickListener(this);
		helppaymode.setOnClickListener(this);
		
		btnsave.setOnClickListener(this);
		btncancel.setOnClickListener(this);

		// The base modes are RTGS, NEFT, CHEQUE and DD.
		list_paymode.add("RTGS");
		list_paymode.add("NEFT");
		list_paymode.add("CHEQUE");
		list_paymode.add("DD");
				
		// CASH is added only when the voucher type is neither EMPTR nor EMP, compared
		// case-insensitively, and the action is VIEW; FT is added only for company NTS.
		if(!V_VoucherType.toUpperCase().toString().equals("EMPTR") && !V_VoucherType.toUpperCase().toString().equals("EMP") )
		{
			if(V_Action.toUpperCase().equals("VIEW"))
			{
				list_paymode.add("CASH");
			}
		}
		
		if(V_Company.toUpperCase().equals("NTS"))
		{
			list_paymode.add("FT");
		}
	}
	public void fnActionDetails(String pV_Action)
	{
		// The text boxes start disabled, so users fill them only through the lookups or the branch
		// below.
		generalScreenMode.txt_enable_disable("d",txtamount);
		generalScreenMode.txt_enable_disable("d",txtaccountno);
		generalScreenMode.txt_enable_disable("d",txtbankname);
		generalScreenMode.txt_enable_disable("d",txtifsccode);
		generalScreenMode.txt_enable_disable("d",txtpaytoID);
		generalScreenMode.txt_enable_disable("d",txtpaytoName);

		if(pV_Action.toLowerCase().toString().equals("null"))
		{
			Log.e("V_Actionddd",V_Action);
		}
		else if(pV_Action.toLowerCase().toString().equals("add"))
		{
			// In add mode only company SFS may choose a pay-to ID; for others it is fixed to the
			// ID already in paymentData and its lookup is hidden.
			if(V_Company.toUpperCase().equals("SFS")){
				helppaytoID.setVisibility(View.VISIBLE);
			}else{
				txtpaytoID.setText(paymentData.getPaytoId());
				helppaytoID.setVisibility(View.GONE);
			}
			LoadPaymentDet(pV_Action);

		}
		else if(pV_Action.toLowerCase().toString().equals("modify"))
		{
			helppaytoID.setVisibility(View.GONE);
			LoadPaymentDet(pV_Action);
		}
		else
		{	
			Log.e("V_Action",V_Action);
			// Any action other than null, add or modify is read-only: the whole viewgroup is
			// disabled, along with both lookup buttons.
			generalScreenMode.disableFormControl((ViewGroup) findViewById(R.id.viewgroup));

			helpaccountno.setEnabled(false);
			helpFavouringName.setEnabled(false);
			LoadPaymentDet(pV_Action);
		} 
	}
	public void LoadPaymentDet(String pV_Action)
	{
		Log.e("", String.valueOf(paymentData.getAmount()));

		V_PayToId=paymentData.getPaytoId();

		// FN_DoubleToString turns the stored double into the text form the amount box shows.
		txtamount.setText(generalScreenMode.FN_DoubleToString(paymentData.getAmount()));

		V_paymode = paymentData.getPaymentMode();
		V_paymodedescr = paymentData.getPayModeDescr();
		txtpaymode.setText(V_paymodedescr);

		txtaccountno.setText(paymentData.getAccountNo());
		txtifsccode.setText(paymentData.getIfscCode());
		txtbankname.setText(paymentData.getBankName());
		txtpaytoID.setText(V_PayToId);
		txtpaytoName.setText(paymentData.getPayToName());

		if(pV_Action.toLowerCase().toString().equals("add") || pV_Action.toLowerCase().toString().equals("modify")){

		// Unlike onActivityResult, this check uses the stored pay-mode code rather than the
		// description to choose whether the bank rows show.
		if(paymentData.getPaymentMode().toString().equals("RTGS") || paymentData.getPaymentMode().toString().equals("NEFT") || paymentData.getPaymentMode().toString().equals("FT"))
		{
			txtaccountno.setEnabled(true);	
			txtifsccode.setEnabled(true);
			txtbankname.setEnabled(true);
			linear_accountno.setVisibility(View.VISIBLE);
			linear_bankname.setVisibility(View.VISIBLE);
			linear_ifsccode.setVisibility(View.VISIBLE);	

		}
		else
		{
			Log.e("Spin",txtpaymode.getText().toString().toString());
			txtaccountno.setEnabled(false);	
			
			txtifsccode.setEnabled(false);
			
			txtbankname.setEnabled(false);
			linear_accountno.setVisibility(View.GONE);
			linear_bankname.setVisibility(View.GONE);
			linear_ifsccode.setVisibility(View.GONE);
		} 
		}else{
			   // In read-only actions the bank rows keep their layout state, and cancel is
			   // re-enabled so the dialog can still be closed.
			   btncancel.setEnabled(true);		  		    
			}
	}
	public void SavePaymentDetails() 
	{
		try
		{

			// Save_Flag collects every missing-field error so all of them are flagged at once; the
			// negative and cash checks below return at once instead.
			int Save_Flag=1;
			// A false result from isEmptytxt marks the box as blank.
			if(!generalScreenMode.isEmptytxt(txtamount))
			{
				txtamount.setError("Enter Amount...");
				Save_Flag=0;
			}
			
			if(txtpaymode.getText().length() == 0)
			{
				txtpaymode.setError("Select Pay Mode");
				Save_Flag=0;
			}
			
			if(!generalScreenMode.isEmptytxt(txtpaytoName))
			{
				txtpaytoName.setError("Select Favouring Name");
				Save_Flag=0;
			}


			// Bank details are required only for bank transfer modes
			if(txtpaymode.getText().toString().equals("RTGS") || txtpaymode.getText().toString().equals("NEFT")||txtpaymode.getText().toString().equals("FT"))
			{
				if(!generalScreenMode.isEmptytxt(txtaccountno))
				{
					txtaccountno.setError("Select AccountNo...");
					Save_Flag=0;
				}
				if(!generalScreenMode.isEmptytxt(txtifsccode))
				{
					txtifsccode.setError("Enter IFSC Code...");
					Save_Flag=0;
				}
				if(!generalScreenMode.isEmptytxt(txtbankname))
				{
					txtbankname.setError("Enter Bank Name...");
					Save_Flag=0;
				}
			}
			
			// A blank or non-numeric amount makes parseDouble throw; the catch at the end logs it
			// and the dialog stays open with no result. Zero passes this check.
			if(Double.parseDouble(txtamount.getText().toString())<0)
			{
				txtamount.setError("Amount greater than Zero...");
				return;
			}
			
			if(txtpaymode.getText().toString().toUpperCase().equals("CASH"))
			{
				Log.e("Amount",String.valueOf(Double.parseDouble(txtamount.getText().toString())));
				
				// The limit is inclusive: 20000.00 in cash is accepted, 20000.01 is rejected.
				if(Double.parseDouble(txtamount.getText().toString())>(20000))
				{
					txtamount.setError("Amount Should not be greater than 20000.00 For Cash mode.");
					return;
				}
			}

			if(Save_Flag==1)
			{
				int pk=0;

				double amt=Double.parseDouble(txtamount.getText().toString());


				String accountno=txtaccountno.getText().toString();
				String ifsccode=txtifsccode.getText().toString();
				String bankname=txtbankname.getText().toString();
				String payto=txtpaytoID.getText().toString();
				String PayToName=txtpaytoName.getText().toString();


				// Mode is compared in lower case, so Add and add both match; any other mode passes
				// validation but returns nothing and leaves the dialog open.
				if(V_Mode.toLowerCase().toString().equals("add"))
				{
					// A new entry carries primary key 0, while modify below keeps the key of the
					// loaded PaymentData.
					paymentData=new PaymentData(pk,amt,V_paymode,accountno,ifsccode,bankname,payto,PayToName,V_paymodedescr);

					Intent in = new Intent();
					in.putExtra("Mode", "Add");
					in.putExtra("Index", Index);
					in.putExtra("data", V_data);
					in.putExtra("paymentData", paymentData);
					setResult(1, in);

					finish();
					generalScreenMode.Animation(4);
				}
				else if(V_Mode.toLowerCase().toString().equals("modify"))
				{
					// Modify must keep the original key so the caller can match this record with
					// the stored one.
					pk=paymentData.getPkId();

					paymentData=new PaymentData(pk,amt,V_paymode,accountno,ifsccode,bankname,payto,PayToName,V_paymodedescr);


					Intent in = new Intent();
					in.putExtra("Mode", "modify");
					in.putExtra("Index", Index);
					in.putExtra("data", V_data);
					in.putExtra("paymentData", paymentData);
					setResult(1, in);

					finish();
					generalScreenMode.Animation(4);

				}
			}
		}
		catch (Exception e) 
		{
			Log.e("Exception Savepay",e.toString());
		}
	}
	public void Delete_Click()
	{
		try 
		{

			double amt;
			int pk;

			// Delete rebuilds the record from the current form with the original key and runs none
			// of Save's checks.
			pk=paymentData.getPkId();

			amt=Double.parseDouble(txtamount.getText().toString());

			String accountno=txtaccountno.getText().toString();
			String ifsccode=txtifsccode.getText().toString();
			String bankname=txtbankname.getText().toString();
			String payto=txtpaytoID.getText().toString();
			String PayToName=txtpaytoName.getText().toString();

			paymentData=new PaymentData(pk,amt,V_paymode,accountno,ifsccode,bankname,payto,PayToName,V_paymodedescr);

			// The component set on this intent plays no part in delivery; setResult returns only
			// its extras to the activity that started this one.
			Intent in = new Intent(this,TravelRequisition_Activity.class);
			in.putExtra("Mode", "Delete");
			in.putExtra("Index", Index);
			in.putExtra("data", V_data);
			in.putExtra("paymentData", paymentData);
			setResult(1, in);		

			finish();
			generalScreenMode.Animation(4);

		} 
		catch (Exception e) 
		{
			Log.e("Exception Del",e.toString());
		}
	}

	public void Cancel_Click()
	{	
		// Closes without setting a result, so the caller receives no payment data.
		finish();
		generalScreenMode.Animation(4);
	}



}
