/*
 * Displays one work-completion record in a form of seventeen text fields. onCreate takes a string
 * index and a serialized list of records from the intent extras. fn_Controls binds the views of
 * the layout, and fn_LoadData copies the chosen record's seventeen values into the matching
 * EditTexts. fn_Controls must run first, since fn_LoadData writes into the fields it assigns. Only
 * the cancel button has a listener, which finishes the activity.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.eldenex.Class.AssetWorkCompletionData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class AssetWorkCompletionDetails extends Activity implements View.OnClickListener {

	/**
	 * Position in assetworkDataArrayList of the record shown. It is set once in onCreate from the
	 * "Index" extra.
	 */
	int _Index = 0;

	ScrollView scrollview;

	/**
	 * Each row layout wraps one of the labelled fields below. They are bound in fn_Controls but
	 * not otherwise used in the code shown.
	 */
	LinearLayout 
	viewgroup,liner_deliverunit,liner_proposalunit,liner_proposalno,liner_assetsubcategory,
	liner_assetcategory,liner_assetbroadcategory,liner_assetdescription,
	liner_uom,liner_proposalqty,liner_workcompletionpercentagedone,
	liner_workcompletiondate,liner_assetmfgr,liner_assetmodel,
	liner_mode,liner_basiccostperqty,liner_basiccost,liner_status;

	EditText txtDeliveryUnit,txtProposalUnit,txtProposalNo,txtAssetSubCategory,txtAssetCategory,
	txtAssetBroadCategory,txtAssetDescription,txtUoM,txtProposalQty,
	txtWorkCompletionPercentageDone,txtWorkCompletionDate,txtAssetMfgr,txtAssetModel,
	txtMode,txtBasicCostPerQty,txtBasicCost,txtStatus;

	Button btnsave,btndel,btncancel;

	GeneralScreenMode generalScreenMode;
	Bundle bundle;

	/**
	 * Hold the record's values between reading them in fn_LoadData and writing them to the text
	 * fields. They stay null until fn_LoadData runs.
	 */
	String V_DeliveryUnit,V_ProposalUnit,V_ProposalNo,V_AssetSubCategory,V_AssetCategory,
	V_AssetBroadCategory,V_AssetDescription,V_UOM,V_ProposalQty,
	V_WorkComplPercent,V_WorkCompletionDate,V_AssetMfgr,V_AssetModel,
	V_Mode,V_BasicCostPerQty,V_BasicCost,V_ApprvlStatus;

	/**
	 * Replaced in onCreate by the list passed in the extras, so this initial empty list only
	 * matters if that cast returns null.
	 */
	ArrayList<AssetWorkCompletionData> assetworkDataArrayList = new ArrayList<AssetWorkCompletionData>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.asset_work_completion_details);

		bundle = getIntent().getExtras();
		// Expects the index as a decimal string, e.g. "3" for the fourth record. Null extras or a
		// non-numeric string throws before the layout's fields are filled.
		_Index = Integer.parseInt(bundle.getString("Index"));
		// Unchecked cast: the extras must hold a serializable ArrayList of AssetWorkCompletionData
		// under "assetworkDataArrayList".
		assetworkDataArrayList = (ArrayList<AssetWorkCompletionData>) bundle.getSerializable("assetworkDataArrayList");
		fn_Controls();
		fn_LoadData();

	}

	/**
	 * Looks up all views in the layout set by setContentView, so it depends on that call having
	 * run. An exception at any step is swallowed, leaving the later fields unassigned. Save and
	 * delete buttons are found but get no listener.
	 */
	public void fn_Controls(){

		try{

			scrollview = (ScrollView)findViewById(R.id.scrollview);

			txtDeliveryUnit = (EditText) findViewById(R.id.txtDeliveryUnit);
			txtProposalUnit = (EditText) findViewById(R.id.txtProposalUnit);
			txtProposalNo = (EditText) findViewById(R.id.txtProposalNo);
			txtAssetSubCategory = (EditText) findViewById(R.id.txtAssetSubCategory);
			txtAssetCategory = (EditText) findViewById(R.id.txtAssetCategory);
			txtAssetBroadCategory = (EditText) findViewById(R.id.txtAssetBroadCategory);
			txtAssetDescription = (EditText) findViewById(R.id.txtAssetDescription);
			txtUoM = (EditText) findViewById(R.id.txtUoM);
			txtProposalQty = (EditText) findViewById(R.id.txtProposalQty);
			txtWorkCompletionPercentageDone = (EditText) findViewById(R.id.txtWorkCompletionPercentageDone);
			txtWorkCompletionDate = (EditText) findViewById(R.id.txtWorkCompletionDate);
			txtAssetMfgr = (EditText) findViewById(R.id.txtAssetMfgr);
			txtAssetModel = (EditText) findViewById(R.id.txtAssetModel);
			txtMode = (EditText) findViewById(R.id.txtMode);
			txtBasicCostPerQty = (EditText) findViewById(R.id.txtBasicCostPerQty);
			txtBasicCost = (EditText) findViewById(R.id.txtBasicCost);
			txtStatus = (EditText) findViewById(R.id.txtStatus);

			viewgroup = (LinearLayout) findViewById(R.id.viewgroup);
			liner_deliverunit = (LinearLayout) findViewById(R.id.liner_deliverunit);
			liner_proposalunit = (LinearLayout) findViewById(R.id.liner_proposalunit);
			liner_proposalno = (LinearLayout) findViewById(R.id.liner_proposalno);
			liner_assetsubcategory = (LinearLayout) findViewById(R.id.liner_assetsubcategory);
			liner_assetcategory = (LinearLayout) findViewById(R.id.liner_assetcategory);
			liner_assetbroadcategory = (LinearLayout) findViewById(R.id.liner_assetbroadcategory);
			liner_assetdescription = (LinearLayout) findViewById(R.id.liner_assetdescription);
			liner_uom = (LinearLayout) findViewById(R.id.liner_uom);
			liner_proposalqty = (LinearLayout) findViewById(R.id.liner_proposalqty);
			liner_workcompletionpercentagedone = (LinearLayout) findViewById(R.id.liner_workcompletionpercentagedone);
			liner_workcompletiondate = (LinearLayout) findViewById(R.id.liner_workcompletiondate);
			liner_assetmfgr = (LinearLayout) findViewById(R.id.liner_assetmfgr);
			liner_assetmodel = (LinearLayout) findViewById(R.id.liner_assetmodel);
			liner_mode = (LinearLayout) findViewById(R.id.liner_mode);
			liner_basiccostperqty = (LinearLayout) findViewById(R.id.liner_basiccostperqty);
			liner_basiccost = (LinearLayout) findViewById(R.id.liner_basiccost);
			liner_status = (LinearLayout) findViewById(R.id.liner_status);
			btnsave = (Button) findViewById(R.id.btnsave);
			btndel = (Button) findViewById(R.id.btndel);
			btncancel = (Button) findViewById(R.id.btncancel);
			btncancel.setOnClickListener(this);

		} catch (Exception ex) {
		}
	}

	/**
	 * Fetches the record at _Index once per field, then writes the values in the same order to the
	 * EditTexts. An out-of-range index throws IndexOutOfBoundsException, which is not caught here.
	 * Each getter's string is shown as-is, including the status and the percentage.
	 */
	public void fn_LoadData(){


		V_DeliveryUnit = assetworkDataArrayList.get(_Index).getV_DeliveryUnit();
		V_ProposalUnit = assetworkDataArrayList.get(_Index).getV_ProposalUnit();
		V_ProposalNo = assetworkDataArrayList.get(_Index).getV_ProposalNo();
		V_AssetSubCategory = assetworkDataArrayList.get(_Index).getV_AssetSubCategory();
		V_AssetCategory = assetworkDataArrayList.get(_Index).getV_AssetCategory();
		V_AssetBroadCategory = assetworkDataArrayList.get(_Index).getV_AssetBroadCategory();
		V_AssetDescription = assetworkDataArrayList.get(_Index).getV_AssetDescription();
		V_UOM = assetworkDataArrayList.get(_Index).getV_UOM();
		V_ProposalQty = assetworkDataArrayList.get(_Index).getV_ProposalQty();
		V_WorkComplPercent = assetworkDataArrayList.get(_Index).getV_WorkComplPercent();
		V_WorkCompletionDate = assetworkDataArrayList.get(_Index).getV_WorkCompletionDate();
		V_AssetMfgr = assetworkDataArrayList.get(_Index).getV_AssetMfgr();
		V_AssetModel = assetworkDataArrayList.get(_Index).getV_AssetModel();
		V_Mode = assetworkDataArrayList.get(_Index).getV_Mode();
		V_BasicCostPerQty = assetworkDataArrayList.get(_Index).getV_BasicCostPerQty();
		V_BasicCost = assetworkDataArrayList.get(_Index).getV_BasicCost();
		V_ApprvlStatus = assetworkDataArrayList.get(_Index).getV_ApprvlStatus();


		// The values are set only after all seventeen have been read, so an exception while
		// reading leaves every field blank.
		txtDeliveryUnit.setText(V_DeliveryUnit);
		txtProposalUnit.setText(V_ProposalUnit);
		txtProposalNo.setText(V_ProposalNo);
		txtAssetSubCategory.setText(V_AssetSubCategory);
		txtAssetCategory.setText(V_AssetCategory);
		txtAssetBroadCategory.setText(V_AssetBroadCategory);
		txtAssetDescription.setText(V_AssetDescription);
		txtUoM.setText(V_UOM);
		txtProposalQty.setText(V_ProposalQty);
		txtWorkCompletionPercentageDone.setText(V_WorkComplPercent);
		txtWorkCompletionDate.setText(V_WorkCompletionDate);
		txtAssetMfgr.setText(V_AssetMfgr);
		txtAssetModel.setText(V_AssetModel);
		txtMode.setText(V_Mode);
		txtBasicCostPerQty.setText(V_BasicCostPerQty);
		txtBasicCost.setText(V_BasicCost);
		txtStatus.setText(V_ApprvlStatus);

	}

	/**
	 * Only btncancel is registered with this listener, so only it reaches the id check. finish()
	 * closes the screen, and any exception in the block is logged under the tag shown.
	 */
	@Override
	public void onClick(View v) {

		try {
			if (v.getId() == R.id.btncancel) {

				finish();
				generalScreenMode.Animation(4);

			}} catch (Exception ex) {
				Log.e("Error onClick", ex.toString());
			}

	}

}
