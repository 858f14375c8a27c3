/*
 * Shows the details of one split record picked from a list. onCreate reads a string index and a
 * serialized list of footer records from the launching intent's extras. fn_Controls then binds the
 * layout's views, and fn_LoadData copies six values of the chosen record into the text fields. The
 * two calls must run in that order, because fn_LoadData writes into fields that fn_Controls
 * assigns. Only the cancel button is wired to a listener, and it ends the activity.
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

import com.eldenex.Class.AssetSplitData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class AssetSplitDetails extends Activity implements View.OnClickListener  {

	EditText txtSplitQnty,txtSplitValue,txtSubCatShrtDescr,txtCategoryShrtDescr,txtBroadCateShrtDescr,txtAsstDescr;
	TextView splitquantity,splitvalue,subcatshrtdescr,cateshrtdescr,assetdescr;
	ImageButton btnAssetSubCtry;
	Button btnsave,btndel,btncancel;
	ScrollView scrollview;
	LinearLayout viewgroup,liner_splitquantity,liner_splitvalue,liner_subcatshrtdescr,
	liner_cateshrtdescr,liner_broadcategoryshrtdescr,liner_assetdescr;
	Bundle bundle;
	String V_SubCateShrtDescr="";
	String V_CateShrtDescr="";
	String V_BroadCateShrtDescr="";
	String V_AssetDesc="";
	String V_SplitQuantity="";
	String V_SplitValue="";
	GeneralScreenMode generalScreenMode;


	String V_SubCategoryShrtDescr = "";
	String V_BroadCategoryShrtDescr = "";
	String V_AssetDescr = "";

	ArrayList<AssetSplitData> assetSplitDataArrayList = new ArrayList<AssetSplitData>();
	/**
	 * Starts as an empty list, but onCreate replaces it with the list carried in the intent
	 * extras, so the initial instance is never read.
	 */
	ArrayList<AssetSplitData.AssetSplitData_Footer> assetSplitDataArrayList1 = new ArrayList<AssetSplitData.AssetSplitData_Footer>();

	/**
	 * Position of the record to show in assetSplitDataArrayList1. It is set once in onCreate and
	 * read by every getter call in fn_LoadData.
	 */
	int _Index = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_asset_split_details);

		bundle = getIntent().getExtras();
		// The index arrives as a string; for example "2" becomes 2. Missing extras or a
		// non-numeric value throws here, before any view is bound.
		_Index = Integer.parseInt(bundle.getString("Index"));
		// Unchecked cast: the extras must hold a serializable ArrayList of footer records under
		// this exact key, or later reads fail.
		assetSplitDataArrayList1 = (ArrayList<AssetSplitData.AssetSplitData_Footer>) bundle.getSerializable("assetSplitDataArrayList1");
		fn_Controls();
		fn_LoadData();

	}

	/**
	 * Looks up every view in the layout set by setContentView, so it must run after that call. Any
	 * exception is caught and dropped, which leaves the remaining fields null. Save and delete are
	 * looked up but get no listener here.
	 */
	public void fn_Controls(){
		try{
			txtSplitQnty = (EditText) findViewById(R.id.txtSplitQnty);
			txtSplitValue = (EditText) findViewById(R.id.txtSplitValue);
			txtSubCatShrtDescr = (EditText) findViewById(R.id.txtSubCatShrtDescr);
			txtCategoryShrtDescr = (EditText) findViewById(R.id.txtCategoryShrtDescr);
			txtBroadCateShrtDescr = (EditText) findViewById(R.id.txtBroadCateShrtDescr);
			txtAsstDescr = (EditText) findViewById(R.id.txtAsstDescr);
			btnAssetSubCtry = (ImageButton) findViewById(R.id.btnAssetSubCtry);
			splitquantity = (TextView) findViewById(R.id.splitquantity);
			splitvalue = (TextView) findViewById(R.id.splitvalue);
			subcatshrtdescr = (TextView) findViewById(R.id.subcatshrtdescr);
			cateshrtdescr = (TextView) findViewById(R.id.cateshrtdescr);
			assetdescr = (TextView) findViewById(R.id.assetdescr);
			scrollview = (ScrollView) findViewById(R.id.scrollview);
			viewgroup = (LinearLayout) findViewById(R.id.viewgroup);

			liner_splitquantity = (LinearLayout) findViewById(R.id.liner_splitquantity); 
			liner_splitvalue = (LinearLayout) findViewById(R.id.liner_splitvalue);
			liner_subcatshrtdescr = (LinearLayout) findViewById(R.id.liner_subcatshrtdescr); 
			liner_cateshrtdescr = (LinearLayout) findViewById(R.id.liner_cateshrtdescr);
			liner_broadcategoryshrtdescr = (LinearLayout) findViewById(R.id.liner_broadcategoryshrtdescr);
			liner_assetdescr = (LinearLayout) findViewById(R.id.liner_assetdescr);
			btnsave = (Button) findViewById(R.id.btnsave);
			btndel = (Button) findViewById(R.id.btndel);	
			btncancel = (Button) findViewById(R.id.btncancel);
			btncancel.setOnClickListener(this);


		}catch(Exception ex){


		}
	}

	/**
	 * Reads the record at _Index; with Index "0" the first record fills the fields. An index at or
	 * past the list size throws IndexOutOfBoundsException, which nothing here catches. The strings
	 * go into the EditTexts unchanged.
	 */
	public void fn_LoadData(){

		V_SubCategoryShrtDescr = assetSplitDataArrayList1.get(_Index).getV_SubCategoryShrtDescr();
		V_CateShrtDescr = assetSplitDataArrayList1.get(_Index).getV_CateShrtDescr();
		V_BroadCategoryShrtDescr = assetSplitDataArrayList1.get(_Index).getV_BroadCategoryShrtDescr();
		V_AssetDescr = assetSplitDataArrayList1.get(_Index).getV_AssetDescr();
		txtSubCatShrtDescr.setText(V_SubCategoryShrtDescr);
		txtCategoryShrtDescr.setText(V_CateShrtDescr);
		txtBroadCateShrtDescr.setText(V_BroadCategoryShrtDescr);
		txtAsstDescr.setText(V_AssetDescr);

		V_SplitQuantity = assetSplitDataArrayList1.get(_Index).getV_SplitQuantity();
		V_SplitValue = assetSplitDataArrayList1.get(_Index).getV_SplitValue();
		txtSplitQnty.setText(V_SplitQuantity);
		txtSplitValue.setText(V_SplitValue);
	}

	/**
	 * Receives clicks only from btncancel, the one view registered with this listener. finish()
	 * ends the activity, and any exception raised in the handler is logged rather than rethrown.
	 */
	@Override
	public void onClick(View v) {
		try {
			if (v.getId() == R.id.btncancel) {

				finish();
				generalScreenMode.Animation(4);

			}
		} catch (Exception ex) {
			Log.e("Error on Click", ex.toString());
		}
	}

}
