/*
 * Shows one asset row from a list handed over by the launching Intent, laid out as a form.
 * onCreate reads the row index and the serialized list from the extras. It then calls three
 * methods in a fixed order: fn_Controls binds every view field, FN_LoadData copies the row's
 * getter values into String fields and then into the EditTexts, and FN_Enable_Disable_Cntr
 * disables save and delete while leaving cancel enabled. Only the cancel button gets a click
 * listener, and tapping it finishes the activity.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eldenex.Class.AssetInwardData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener so that onClick receives taps from any view registered with
 * this; fn_Controls registers only btncancel.
 */
public class AssetInwardDetails extends Activity implements View.OnClickListener {

	/**
	 * Position of the displayed element in assetInwardDataAssetDetailsArrayList. onCreate
	 * overwrites the default 0 with the parsed "Index" extra, so "3" selects the fourth element.
	 */
	int _Index = 0;

	/**
	 * Text copied from the selected row by FN_LoadData. Each starts as "", so if a getter throws
	 * partway through loading, the fields after it keep "".
	 */
	String V_DeliveryUnit = "", V_AssetSubCategory = "", V_AssetCategory = "", V_AssetBroadCategory = "",
			V_AssetDescription = "", V_NewAsset = "", V_CustodianCode = "", V_CustodianName = "", V_UserId = "",
			V_UserName = "", V_Qty = "", V_AssetCost = "", V_ResidualValue = "", V_InstallationDate = "",
			V_WarrantyValidUpToDate = "", V_SerialNumber = "", V_MonitorSerialNumber = "", V_OtherSerialNumber = "",
			V_ProcessorSpeed = "", V_ProcessorType = "", V_HardDiskSize = "", V_AdditionalHardDisk = "",
			V_MonitorTypeAndSize = "", V_RAMType = "", V_RAMSize = "", V_CDorDVD = "", V_BasicCost = "", V_VATAmt = "",
			V_VATAmtValue = "", V_ServiceTax = "", V_ServiceTaxValue = "", V_OtherTax = "", V_OtherTaxValue = "",
			V_RCMApplicable = "", V_HSNNo = "", V_TotalGST = "", V_GSTTaxValue = "", V_CGST = "", V_CGSTTaxValue = "",
			V_SGST_UGST = "", V_SGST_UGSTTaxValue = "", V_IGST = "", V_IGSTTaxValue = "", V_CESS = "",
			V_CESSTaxValue = "", V_Charges1 = "", V_Charges2 = "", V_WCT = "", V_WCTValue = "", V_RCM = "",
			V_RCMValue = "", V_Addition = "", V_CommonUsage = "", V_SubNature = "", V_Nature = "", V_WorkCompDt = "",
			V_AssetID = "", V_ChildPOAssetCost = "", V_Rowno = "", V_UniqueCode = "";

	String V_hdnhsnno = "", V_hdngst = "", V_hdncgst = "", V_hdnsgst = "", V_hdnigst = "", V_hdncess = "";

	/**
	 * Filled from getV_DelayRemark() and shown in txtDelayRemark.
	 */
	String V_DelayRemark = "";

	/**
	 * onCreate replaces this empty list with the deserialized one, so the initial instance only
	 * lives until then.
	 */
	ArrayList<AssetInwardData.AssetInwardData_AssetDetails> assetInwardDataAssetDetailsArrayList = new ArrayList<AssetInwardData.AssetInwardData_AssetDetails>();

	GeneralScreenMode generalScreenMode;

	ScrollView scrollview;
	LinearLayout viewgroup, liner_delunit1, liner_asstsub, liner_astcat, liner_brdcat, liner_descr, liner_newasset,
			liner_CustCode1, liner_CustName1, liner_EmpCode, liner_EmpName, liner_Qty, liner_BasicCost,
			liner_VATpercent, liner_ServiceTax, liner_OtherTax, liner_gstpaidby1, liner_assesthsnno, liner_TotalGST,
			liner_CGST, liner_SGST_UGST, liner_IGST, liner_CESS, liner_Charges1, liner_Charges2, liner_WCT, liner_RCM,
			liner_Addition, liner_AssetCost, liner_ResidualValue, liner_InstallationDate, liner_WarrantyValidUpToDate,
			liner_SerialNumber, liner_MonitorSerialNumber, liner_OtherSerialNumber, liner_txtProcessorSpeed,
			liner_txtProcessorType, liner_txtHardDiskSize, liner_txtAdditionalHardDisk, liner_txtMonitorTypeAndSize,
			liner_txtRAMType, liner_txtRAMSize, liner_txtCDorDVD, liner_txtAssetID, liner_txtDelayRemark;

	ImageButton btnCustCode, btnEmpCode;

	TextView lbldelunit1, lblasstsub, lblastcat, lblbrdcat, lbldescr, lblnewasset, lblCustCode1, lblCustName1,
			lblEmpCode, lblEmpName, lblQty, lblBasicCost, lblVATpercent, lblServiceTax, lblOtherTax, lblgstpaidby1,
			lblassesthsnno, lblTotalGST, lblCGST, lblSGST_UGST, lblIGST, lblCESS, lblCharges1, lblCharges2, lblWCT,
			lblRCM, lblAddition, lblAssetCost, lblResidualValue, lblInstallationDate, lblWarrantyValidUpToDate,
			lblSerialNumber, lblMonitorSerialNumber, lblOtherSerialNumber, lbltxtProcessorSpeed, lbltxtProcessorType,
			lbltxtHardDiskSize, lblAdditionalHardDisk, lblMonitorTypeAndSize, lblRAMType, lblRAMSize, lblCDorDVD,
			lblAssetID, lblDelayRemark;

	/**
	 * Each of these boxes receives one row value in the second phase of FN_LoadData.
	 */
	EditText txtdelunit1, txtasstsub, txtastcat, txtbrdcat, txtdescr, txtnewasset, txtCustCode1, txtCustName1,
			txtEmpCode, txtEmpName, txtQty, txtBasicCost, txtVATpercent, txtServiceTax, txtOtherTax, txtgstpaidby1,
			txtassesthsnno, txtGstPercent, txtGstValue, txtCgstPercent, txtCgstValue, txtSgstPercent, txtSgstValue,
			txtIgstPercent, txtIgstValue, txtCessPercent, txtCessValue, txtCharges1, txtCharges2, txtWCTpercent, txtWCT,
			txtRCMpercent, txtRCM, txtAddition, txtAssetCost, txtresval, txtInstallationDate, txtWarrantyVldUptoDt,
			txtSerialNumber, txtMonitorSerialNumber, txtOtherSerialNumber, txtProcessorSpeed, txtProcessorType,
			txtHardDiskSize, txtAdditionalHardDisk, txtMonitorTypeAndSize, txtRAMType, txtRAMSize, txtCDorDVD,
			txtAssetID, txtDelayRemark, txtVATAmt, txtServiceTaxpercent, txtOtherTaxpercent;

	Button btnsave, btncancel, btndel;

	/**
	 * Extras of the launching Intent. onCreate reads "Index" and
	 * "AssetInwarddataassetdetailarraylist" from it.
	 */
	Bundle bundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before fn_Controls, because findViewById only finds ids in the inflated
		// asset_inward_details layout; without it every lookup would return null.
		setContentView(R.layout.asset_inward_details);

		// The Intent must carry extras, since the next lines read from this Bundle without a null
		// check.
		bundle = getIntent().getExtras();

		// The extra is a String and not an int, so it must hold decimal digits such as "2". A
		// missing or non-numeric value makes parseInt throw, and onCreate has no try block.
		_Index = Integer.parseInt(bundle.getString("Index"));

		// Unchecked cast: the extra must be an ArrayList whose elements are
		// AssetInwardData_AssetDetails, or reading from it later fails with a ClassCastException.
		assetInwardDataAssetDetailsArrayList = (ArrayList<AssetInwardData.AssetInwardData_AssetDetails>) bundle
				.getSerializable("AssetInwarddataassetdetailarraylist");
		// Binding must happen first, because FN_LoadData writes into these views and
		// FN_Enable_Disable_Cntr toggles the buttons.
		fn_Controls();

		FN_LoadData();

		// Runs last so that the button states are set after the data is on screen.
		FN_Enable_Disable_Cntr();

	}

	/**
	 * Looks up each widget by its layout id and stores it in the matching field. All lookups share
	 * one try, so a ClassCastException (an id that names a different widget type) stops binding at
	 * that point and leaves every later field null. The empty catch lets onCreate go on to
	 * FN_LoadData and FN_Enable_Disable_Cntr either way.
	 */
	public void fn_Controls() {
		try {
			btnCustCode = (ImageButton) findViewById(R.id.btnCustCode);

			btnEmpCode = (ImageButton) findViewById(R.id.btnEmpCode);

			txtdelunit1 = (EditText) findViewById(R.id.txtdelunit1);

			txtasstsub = (EditText) findViewById(R.id.txtasstsub);

			txtastcat = (EditText) findViewById(R.id.txtastcat);

			txtbrdcat = (EditText) findViewById(R.id.txtbrdcat);

			txtdescr = (EditText) findViewById(R.id.txtdescr);

			txtnewasset = (EditText) findViewById(R.id.txtnewasset);

			txtCustCode1 = (EditText) findViewById(R.id.txtCustCode1);

			txtCustName1 = (EditText) findViewById(R.id.txtCustName1);

			txtEmpCode = (EditText) findViewById(R.id.txtEmpCode);

			txtEmpName = (EditText) findViewById(R.id.txtEmpName);

			txtQty = (EditText) findViewById(R.id.txtQty);

			txtBasicCost = (EditText) findViewById(R.id.txtBasicCost);

			txtVATpercent = (EditText) findViewById(R.id.txtVATpercent);
			
			// Each tax has both an amount box and a percentage box. FN_LoadData fills both.
			txtVATAmt= (EditText) findViewById(R.id.txtVATAmt);

			txtServiceTax = (EditText) findViewById(R.id.txtServiceTax);
			
			txtServiceTaxpercent = (EditText) findViewById(R.id.txtServiceTaxpercent);

			txtOtherTax = (EditText) findViewById(R.id.txtOtherTax);
			
			txtOtherTaxpercent = (EditText) findViewById(R.id.txtOtherTaxpercent);

			txtgstpaidby1 = (EditText) findViewById(R.id.txtgstpaidby1);

			txtassesthsnno = (EditText) findViewById(R.id.txtassesthsnno);

			txtGstPercent = (EditText) findViewById(R.id.txtGstPercent);

			txtGstValue = (EditText) findViewById(R.id.txtGstValue);

			txtCgstPercent = (EditText) findViewById(R.id.txtCgstPercent);

			txtCgstValue = (EditText) findViewById(R.id.txtCgstValue);

			txtSgstPercent = (EditText) findViewById(R.id.txtSgstPercent);

			txtSgstValue = (EditText) findViewById(R.id.txtSgstValue);

			txtIgstPercent = (EditText) findViewById(R.id.txtIgstPercent);

			txtIgstValue = (EditText) findViewById(R.id.txtIgstValue);

			txtCessPercent = (EditText) findViewById(R.id.txtCessPercent);

			txtCessValue = (EditText) findViewById(R.id.txtCessValue);

			txtCharges1 = (EditText) findViewById(R.id.txtCharges1);

			txtCharges2 = (EditText) findViewById(R.id.txtCharges2);

			txtWCTpercent = (EditText) findViewById(R.id.txtWCTpercent);

			txtWCT = (EditText) findViewById(R.id.txtWCT);

			txtRCMpercent = (EditText) findViewById(R.id.txtRCMpercent);

			txtRCM = (EditText) findViewById(R.id.txtRCM);

			txtAddition = (EditText) findViewById(R.id.txtAddition);

			txtAssetCost = (EditText) findViewById(R.id.txtAssetCost);

			txtresval = (EditText) findViewById(R.id.txtresval);

			txtInstallationDate = (EditText) findViewById(R.id.txtInstallationDate);

			txtWarrantyVldUptoDt = (EditText) findViewById(R.id.txtWarrantyVldUptoDt);

			txtSerialNumber = (EditText) findViewById(R.id.txtSerialNumber);

			txtMonitorSerialNumber = (EditText) findViewById(R.id.txtMonitorSerialNumber);

			txtOtherSerialNumber = (EditText) findViewById(R.id.txtOtherSerialNumber);

			txtProcessorSpeed = (EditText) findViewById(R.id.txtProcessorSpeed);

			txtProcessorType = (EditText) findViewById(R.id.txtProcessorType);

			txtHardDiskSize = (EditText) findViewById(R.id.txtHardDiskSize);

			txtAdditionalHardDisk = (EditText) findViewById(R.id.txtAdditionalHardDisk);

			txtMonitorTypeAndSize = (EditText) findViewById(R.id.txtMonitorTypeAndSize);

			txtRAMType = (EditText) findViewById(R.id.txtRAMType);

			txtRAMSize = (EditText) findViewById(R.id.txtRAMSize);

			txtCDorDVD = (EditText) findViewById(R.id.txtCDorDVD);

			txtAssetID = (EditText) findViewById(R.id.txtAssetID);

			txtDelayRemark = (EditText) findViewById(R.id.txtDelayRemark);

			// Caption views for each form row. Nothing here changes their text.
			lbldelunit1 = (TextView) findViewById(R.id.lbldelunit1);
			lblasstsub = (TextView) findViewById(R.id.lblasstsub);
			lblastcat = (TextView) findViewById(R.id.lblastcat);
			lblbrdcat = (TextView) findViewById(R.id.lblbrdcat);
			lbldescr = (TextView) findViewById(R.id.lbldescr);
			lblnewasset = (TextView) findViewById(R.id.lblnewasset);
			lblCustCode1 = (TextView) findViewById(R.id.lblCustCode1);
			lblCustName1 = (TextView) findViewById(R.id.lblCustName1);
			lblEmpCode = (TextView) findViewById(R.id.lblEmpCode);
			lblEmpName = (TextView) findViewById(R.id.lblEmpName);
			lblQty = (TextView) findViewById(R.id.lblQty);
			lblBasicCost = (TextView) findViewById(R.id.lblBasicCost);
			lblVATpercent = (TextView) findViewById(R.id.lblVATpercent);
			lblServiceTax = (TextView) findViewById(R.id.lblServiceTax);
			lblOtherTax = (TextView) findViewById(R.id.lblOtherTax);
			lblgstpaidby1 = (TextView) findViewById(R.id.lblgstpaidby1);
			lblassesthsnno = (TextView) findViewById(R.id.lblassesthsnno);
			lblTotalGST = (TextView) findViewById(R.id.lblTotalGST);
			lblCGST = (TextView) findViewById(R.id.lblCGST);
			lblSGST_UGST = (TextView) findViewById(R.id.lblSGST_UGST);
			lblIGST = (TextView) findViewById(R.id.lblIGST);
			lblCESS = (TextView) findViewById(R.id.lblCESS);
			lblCharges1 = (TextView) findViewById(R.id.lblCharges1);
			lblCharges2 = (TextView) findViewById(R.id.lblCharges2);
			lblWCT = (TextView) findViewById(R.id.lblWCT);
			lblRCM = (TextView) findViewById(R.id.lblRCM);
			lblAddition = (TextView) findViewById(R.id.lblAddition);
			lblAssetCost = (TextView) findViewById(R.id.lblAssetCost);
			lblResidualValue = (TextView) findViewById(R.id.lblResidualValue);
			lblInstallationDate = (TextView) findViewById(R.id.lblInstallationDate);
			lblWarrantyValidUpToDate = (TextView) findViewById(R.id.lblWarrantyValidUpToDate);
			lblSerialNumber = (TextView) findViewById(R.id.lblSerialNumber);
			lblMonitorSerialNumber = (TextView) findViewById(R.id.lblMonitorSerialNumber);
			lblOtherSerialNumber = (TextView) findViewById(R.id.lblOtherSerialNumber);
			lbltxtProcessorSpeed = (TextView) findViewById(R.id.lbltxtProcessorSpeed);
			lbltxtProcessorType = (TextView) findViewById(R.id.lbltxtProcessorType);
			lbltxtHardDiskSize = (TextView) findViewById(R.id.lbltxtHardDiskSize);
			lblAdditionalHardDisk = (TextView) findViewById(R.id.lblAdditionalHardDisk);
			lblMonitorTypeAndSize = (TextView) findViewById(R.id.lblMonitorTypeAndSize);
			lblRAMType = (TextView) findViewById(R.id.lblRAMType);
			lblRAMSize = (TextView) findViewById(R.id.lblRAMSize);
			lblCDorDVD = (TextView) findViewById(R.id.lblCDorDVD);
			lblAssetID = (TextView) findViewById(R.id.lblAssetID);
			lblDelayRemark = (TextView) findViewById(R.id.lblDelayRemark);
			
			// Scrolling container and the row containers that wrap each caption/box pair.
			scrollview = (ScrollView) findViewById(R.id.scrollview);
			viewgroup = (LinearLayout) findViewById(R.id.viewgroup);

			liner_delunit1 = (LinearLayout) findViewById(R.id.liner_delunit1);
			liner_asstsub = (LinearLayout) findViewById(R.id.liner_asstsub);
			liner_astcat = (LinearLayout) findViewById(R.id.liner_astcat);
			liner_brdcat = (LinearLayout) findViewById(R.id.liner_brdcat);
			liner_descr = (LinearLayout) findViewById(R.id.liner_descr);
			liner_newasset = (LinearLayout) findViewById(R.id.liner_newasset);
			liner_CustCode1 = (LinearLayout) findViewById(R.id.liner_CustCode1);
			liner_CustName1 = (LinearLayout) findViewById(R.id.liner_CustName1);
			liner_EmpCode = (LinearLayout) findViewById(R.id.liner_EmpCode);
			liner_EmpName = (LinearLayout) findViewById(R.id.liner_EmpName);
			liner_Qty = (LinearLayout) findViewById(R.id.liner_Qty);
			liner_BasicCost = (LinearLayout) findViewById(R.id.liner_BasicCost);
			liner_VATpercent = (LinearLayout) findViewById(R.id.liner_VATpercent);
			liner_ServiceTax = (LinearLayout) findViewById(R.id.liner_ServiceTax);
			liner_OtherTax = (LinearLayout) findViewById(R.id.liner_OtherTax);
			liner_gstpaidby1 = (LinearLayout) findViewById(R.id.liner_gstpaidby1);
			liner_assesthsnno = (LinearLayout) findViewById(R.id.liner_assesthsnno);
			liner_TotalGST = (LinearLayout) findViewById(R.id.liner_TotalGST);
			liner_CGST = (LinearLayout) findViewById(R.id.liner_CGST);
			liner_SGST_UGST = (LinearLayout) findViewById(R.id.liner_SGST_UGST);
			liner_IGST = (LinearLayout) findViewById(R.id.liner_IGST);
			liner_CESS = (LinearLayout) findViewById(R.id.liner_CESS);
			liner_Charges1 = (LinearLayout) findViewById(R.id.liner_Charges1);
			liner_Charges2 = (LinearLayout) findViewById(R.id.liner_Charges2);
			liner_WCT = (LinearLayout) findViewById(R.id.liner_WCT);
			liner_RCM = (LinearLayout) findViewById(R.id.liner_RCM);
			liner_Addition = (LinearLayout) findViewById(R.id.liner_Addition);
			liner_AssetCost = (LinearLayout) findViewById(R.id.liner_AssetCost);
			liner_ResidualValue = (LinearLayout) findViewById(R.id.liner_ResidualValue);
			liner_InstallationDate = (LinearLayout) findViewById(R.id.liner_InstallationDate);
			liner_WarrantyValidUpToDate = (LinearLayout) findViewById(R.id.liner_WarrantyValidUpToDate);
			liner_SerialNumber = (LinearLayout) findViewById(R.id.liner_SerialNumber);
			liner_MonitorSerialNumber = (LinearLayout) findViewById(R.id.liner_MonitorSerialNumber);
			liner_OtherSerialNumber = (LinearLayout) findViewById(R.id.liner_OtherSerialNumber);
			liner_txtProcessorSpeed = (LinearLayout) findViewById(R.id.liner_txtProcessorSpeed);
			liner_txtProcessorType = (LinearLayout) findViewById(R.id.liner_txtProcessorType);
			liner_txtHardDiskSize = (LinearLayout) findViewById(R.id.liner_txtHardDiskSize);
			liner_txtAdditionalHardDisk = (LinearLayout) findViewById(R.id.liner_txtAdditionalHardDisk);
			liner_txtMonitorTypeAndSize = (LinearLayout) findViewById(R.id.liner_txtMonitorTypeAndSize);
			liner_txtRAMType = (LinearLayout) findViewById(R.id.liner_txtRAMType);
			liner_txtRAMSize = (LinearLayout) findViewById(R.id.liner_txtRAMSize);
			liner_txtCDorDVD = (LinearLayout) findViewById(R.id.liner_txtCDorDVD);
			liner_txtAssetID = (LinearLayout) findViewById(R.id.liner_txtAssetID);
			liner_txtDelayRemark = (LinearLayout) findViewById(R.id.liner_txtDelayRemark);

			// Save and delete are bound but get no listener. FN_Enable_Disable_Cntr keeps them
			// disabled.
			btnsave = (Button) findViewById(R.id.btnsave);
			btndel = (Button) findViewById(R.id.btndel);

			btncancel = (Button) findViewById(R.id.btncancel);

			// The only registration in this class, so onClick only handles btncancel.
			btncancel.setOnClickListener(this);

		} catch (Exception ex) {

		}
	}

	/**
	 * Branches on the view id. A click from any other registered view does nothing.
	 */
	@Override
	public void onClick(View v) {

		try {

			if (v.getId() == R.id.btncancel) {
				// finish() ends the activity. The call after it still runs in the same click, and
				// any exception from this block is only logged under the tag "Error onClick".
				finish();
				generalScreenMode.Animation(4);
			}

		} catch (Exception ex) {
			Log.e("Error onClick", ex.toString());
		}

	}

	/**
	 * Makes the screen view-only: save and delete are disabled, and only cancel responds. It has
	 * no try block, so if fn_Controls stopped before binding these buttons, the calls throw from
	 * inside onCreate.
	 */
	public void FN_Enable_Disable_Cntr() {
		btnsave.setEnabled(false);
		btncancel.setEnabled(true);
		btndel.setEnabled(false);
	}

	/**
	 * Works in two phases. First it reads every getter of the element at _Index into the V_
	 * fields. Then it writes those fields into the EditTexts. Each getter result is passed through
	 * toString(), so a null value throws, the catch logs it under "LoadData", and because every
	 * setText comes after every read, no box gets text at all. An out-of-range _Index has the same
	 * effect: with a list of size 2 and Index "2", get(2) throws on the first read and the whole
	 * form stays blank.
	 */
	public void FN_LoadData() {

		try {
			// Each line fetches the same element again with get(_Index). The list is not changed
			// in between, so every read comes from one row.
			V_DeliveryUnit = assetInwardDataAssetDetailsArrayList.get(_Index).getV_DeliveryUnit().toString();
			V_AssetSubCategory = assetInwardDataAssetDetailsArrayList.get(_Index).getV_AssetSubCategory().toString();
			V_AssetCategory = assetInwardDataAssetDetailsArrayList.get(_Index).getV_AssetCategory().toString();
			V_AssetBroadCategory = assetInwardDataAssetDetailsArrayList.get(_Index).getV_AssetBroadCategory()
					.toString();
			V_AssetDescription = assetInwardDataAssetDetailsArrayList.get(_Index).getV_AssetDescription().toString();
			V_NewAsset = assetInwardDataAssetDetailsArrayList.get(_Index).getV_NewAsset().toString();
			V_CustodianCode = assetInwardDataAssetDetailsArrayList.get(_Index).getV_CustodianCode().toString();
			V_CustodianName = assetInwardDataAssetDetailsArrayList.get(_Index).getV_CustodianName().toString();
			V_UserId = assetInwardDataAssetDetailsArrayList.get(_Index).getV_UserId().toString();
			V_UserName = assetInwardDataAssetDetailsArrayList.get(_Index).getV_UserName().toString();
			V_Qty = assetInwardDataAssetDetailsArrayList.get(_Index).getV_Qty().toString();
			V_AssetCost = assetInwardDataAssetDetailsArrayList.get(_Index).getV_AssetCost().toString();
			V_ResidualValue = assetInwardDataAssetDetailsArrayList.get(_Index).getV_ResidualValue().toString();
			V_InstallationDate = assetInwardDataAssetDetailsArrayList.get(_Index).getV_InstallationDate().toString();
			V_WarrantyValidUpToDate = assetInwardDataAssetDetailsArrayList.get(_Index).getV_WarrantyValidUpToDate()
					.toString();
			V_SerialNumber = assetInwardDataAssetDetailsArrayList.get(_Index).getV_SerialNumber().toString();
			V_MonitorSerialNumber = assetInwardDataAssetDetailsArrayList.get(_Index).getV_MonitorSerialNumber()
					.toString();
			V_OtherSerialNumber = assetInwardDataAssetDetailsArrayList.get(_Index).getV_OtherSerialNumber().toString();
			V_ProcessorSpeed = assetInwardDataAssetDetailsArrayList.get(_Index).getV_ProcessorSpeed().toString();
			V_ProcessorType = assetInwardDataAssetDetailsArrayList.get(_Index).getV_ProcessorType().toString();
			V_HardDiskSize = assetInwardDataAssetDetailsArrayList.get(_Index).getV_HardDiskSize().toString();
			V_AdditionalHardDisk = assetInwardDataAssetDetailsArrayList.get(_Index).getV_AdditionalHardDisk()
					.toString();
			V_MonitorTypeAndSize = assetInwardDataAssetDetailsArrayList.get(_Index).getV_MonitorTypeAndSize()
					.toString();
			V_RAMType = assetInwardDataAssetDetailsArrayList.get(_Index).getV_RAMType().toString();
			V_RAMSize = assetInwardDataAssetDetailsArrayList.get(_Index).getV_RAMSize().toString();
			V_CDorDVD = assetInwardDataAssetDetailsArrayList.get(_Index).getV_CDorDVD().toString();
			V_BasicCost = assetInwardDataAssetDetailsArrayList.get(_Index).getV_BasicCost().toString();
			V_VATAmt = assetInwardDataAssetDetailsArrayList.get(_Index).getV_VATAmt().toString();
			V_VATAmtValue = assetInwardDataAssetDetailsArrayList.get(_Index).getV_VATAmtValue().toString();
			V_ServiceTax = assetInwardDataAssetDetailsArrayList.get(_Index).getV_ServiceTax().toString();
			V_ServiceTaxValue = assetInwardDataAssetDetailsArrayList.get(_Index).getV_ServiceTaxValue().toString();
			V_OtherTax = assetInwardDataAssetDetailsArrayList.get(_Index).getV_OtherTax().toString();
			V_OtherTaxValue = assetInwardDataAssetDetailsArrayList.get(_Index).getV_OtherTaxValue().toString();
			V_RCMApplicable = assetInwardDataAssetDetailsArrayList.get(_Index).getV_RCMApplicable().toString();
			V_HSNNo = assetInwardDataAssetDetailsArrayList.get(_Index).getV_HSNNo().toString();
			V_TotalGST = assetInwardDataAssetDetailsArrayList.get(_Index).getV_TotalGST().toString();
			V_GSTTaxValue = assetInwardDataAssetDetailsArrayList.get(_Index).getV_GSTTaxValue().toString();
			V_CGST = assetInwardDataAssetDetailsArrayList.get(_Index).getV_CGST().toString();
			V_CGSTTaxValue = assetInwardDataAssetDetailsArrayList.get(_Index).getV_CGSTTaxValue().toString();
			V_SGST_UGST = assetInwardDataAssetDetailsArrayList.get(_Index).getV_SGST_UGST().toString();
			V_SGST_UGSTTaxValue = assetInwardDataAssetDetailsArrayList.get(_Index).getV_SGST_UGSTTaxValue().toString();
			V_IGST = assetInwardDataAssetDetailsArrayList.get(_Index).getV_IGST().toString();
			V_IGSTTaxValue = assetInwardDataAssetDetailsArrayList.get(_Index).getV_IGSTTaxValue().toString();
			V_CESS = assetInwardDataAssetDetailsArrayList.get(_Index).getV_CESS().toString();
			V_CESSTaxValue = assetInwardDataAssetDetailsArrayList.get(_Index).getV_CESSTaxValue().toString();
			V_Charges1 = assetInwardDataAssetDetailsArrayList.get(_Index).getV_Charges1().toString();
			V_Charges2 = assetInwardDataAssetDetailsArrayList.get(_Index).getV_Charges2().toString();
			V_WCT = assetInwardDataAssetDetailsArrayList.get(_Index).getV_WCT().toString();
			V_WCTValue = assetInwardDataAssetDetailsArrayList.get(_Index).getV_WCTValue().toString();
			V_RCM = assetInwardDataAssetDetailsArrayList.get(_Index).getV_RCM().toString();
			V_RCMValue = assetInwardDataAssetDetailsArrayList.get(_Index).getV_RCMValue().toString();
			V_Addition = assetInwardDataAssetDetailsArrayList.get(_Index).getV_Addition().toString();
			V_CommonUsage = assetInwardDataAssetDetailsArrayList.get(_Index).getV_CommonUsage().toString();
			V_SubNature = assetInwardDataAssetDetailsArrayList.get(_Index).getV_SubNature().toString();
			V_Nature = assetInwardDataAssetDetailsArrayList.get(_Index).getV_Nature().toString();
			V_WorkCompDt = assetInwardDataAssetDetailsArrayList.get(_Index).getV_WorkCompDt().toString();
			V_AssetID = assetInwardDataAssetDetailsArrayList.get(_Index).getV_AssetID().toString();
			V_ChildPOAssetCost = assetInwardDataAssetDetailsArrayList.get(_Index).getV_ChildPOAssetCost().toString();
			V_Rowno = assetInwardDataAssetDetailsArrayList.get(_Index).getV_Rowno().toString();
			V_UniqueCode = assetInwardDataAssetDetailsArrayList.get(_Index).getV_UniqueCode().toString();

			// These six values are read from the same row as the rest. This method does not write
			// any of them to a view.
			V_hdnhsnno = assetInwardDataAssetDetailsArrayList.get(_Index).getV_hdnhsnno().toString();
			V_hdngst = assetInwardDataAssetDetailsArrayList.get(_Index).getV_hdngst().toString();
			V_hdncgst = assetInwardDataAssetDetailsArrayList.get(_Index).getV_hdncgst().toString();
			V_hdnsgst = assetInwardDataAssetDetailsArrayList.get(_Index).getV_hdnsgst().toString();
			V_hdnigst = assetInwardDataAssetDetailsArrayList.get(_Index).getV_hdnigst().toString();
			V_hdncess = assetInwardDataAssetDetailsArrayList.get(_Index).getV_hdncess().toString();

			// Last read of the first phase. The writes below start only once every read has
			// succeeded.
			V_DelayRemark = assetInwardDataAssetDetailsArrayList.get(_Index).getV_DelayRemark().toString();

			// Second phase: each box gets its field's text. The pairings below are the only place
			// that links a box to a row property.
			txtdelunit1.setText(V_DeliveryUnit);
			txtasstsub.setText(V_AssetSubCategory);
			txtastcat.setText(V_AssetCategory);
			txtbrdcat.setText(V_AssetBroadCategory);
			txtdescr.setText(V_AssetDescription);
			txtnewasset.setText(V_NewAsset);
			txtCustCode1.setText(V_CustodianCode);
			txtCustName1.setText(V_CustodianName);
			txtEmpCode.setText(V_UserId);
			txtEmpName.setText(V_UserName);
			txtQty.setText(V_Qty);
			txtBasicCost.setText(V_BasicCost);
			
			// The percentage box gets V_VATAmtValue and the amount box gets V_VATAmt. The
			// service-tax and other-tax pairs below follow the same pattern, with the "Value"
			// field going into the percent box.
			txtVATpercent.setText(V_VATAmtValue);
			txtVATAmt.setText(V_VATAmt);
			
			txtServiceTaxpercent.setText(V_ServiceTaxValue);
			txtServiceTax.setText(V_ServiceTax);
			
			txtOtherTaxpercent.setText(V_OtherTaxValue);
			txtOtherTax.setText(V_OtherTax);
			
			// The box named for who pays GST shows V_RCMApplicable.
			txtgstpaidby1.setText(V_RCMApplicable);
			txtassesthsnno.setText(V_HSNNo);
			// GST
			txtGstPercent.setText(V_TotalGST);
			// The GST pairs put the plain field, such as V_TotalGST or V_CGST, in the percent box
			// and the "TaxValue" field in the value box.
			txtGstValue.setText(V_GSTTaxValue);
			txtCgstPercent.setText(V_CGST);
			txtCgstValue.setText(V_CGSTTaxValue);
			txtSgstPercent.setText(V_SGST_UGST);
			txtSgstValue.setText(V_SGST_UGSTTaxValue);
			txtIgstPercent.setText(V_IGST);
			txtIgstValue.setText(V_IGSTTaxValue);
			txtCessPercent.setText(V_CESS);
			txtCessValue.setText(V_CESSTaxValue);

			txtCharges1.setText(V_Charges1);
			txtCharges2.setText(V_Charges2);
			// Here the plain V_WCT goes into the percent box and V_WCTValue into the amount box.
			// The RCM pair below does the same.
			txtWCTpercent.setText(V_WCT);
			txtWCT.setText(V_WCTValue);

			txtRCMpercent.setText(V_RCM);
			txtRCM.setText(V_RCMValue);

			// Cost, residual value and dates are shown exactly as the getters returned them.
			// Nothing here parses or formats them.
			txtAddition.setText(V_Addition);
			txtAssetCost.setText(V_AssetCost);
			txtresval.setText(V_ResidualValue);
			txtInstallationDate.setText(V_InstallationDate);
			txtWarrantyVldUptoDt.setText(V_WarrantyValidUpToDate);
			txtSerialNumber.setText(V_SerialNumber);
			txtMonitorSerialNumber.setText(V_MonitorSerialNumber);
			txtOtherSerialNumber.setText(V_OtherSerialNumber);
			// Hardware specification boxes are filled straight from the row, including an empty
			// string when the getter returns "".
			txtProcessorSpeed.setText(V_ProcessorSpeed);
			txtProcessorType.setText(V_ProcessorType);
			txtHardDiskSize.setText(V_HardDiskSize);
			txtAdditionalHardDisk.setText(V_AdditionalHardDisk);
			txtMonitorTypeAndSize.setText(V_MonitorTypeAndSize);
			txtRAMType.setText(V_RAMType);
			txtRAMSize.setText(V_RAMSize);
			txtCDorDVD.setText(V_CDorDVD);
			// The asset id and delay remark end the second phase. Once this line runs, every bound
			// box holds its row value.
			txtAssetID.setText(V_AssetID);
			txtDelayRemark.setText(V_DelayRemark);

		} catch (Exception ex) {
			// The exception text is logged and the screen is left as it is: either the boxes are
			// all filled, or none of them are if any read failed.
			Log.e("LoadData", ex.toString());

		}

	}

}
