package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.eldenex.AsynkTask.VendorGSTValidate_Task;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.MultiSelectHelpMasterActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;

public class ExpensesDetails extends Activity implements View.OnClickListener {

	GeneralScreenMode generalScreenMode;
	DateValidator dateValidator;
	CrossIcon_EditText txtInvoiceNo, txtToCity, txtFromCity, txtVendorGSTNo;
	EditText txtTravelMode, txtExpSubCategory, txtExpPurpose,txtInvoiceDate,
			txtStartDate, txtEndDate, txtShareWith, txtCostCenter,txtProductCode,
			txtGSTAmt,txtGSTRate,txtCGSTAmt,txtCGSTRate,txtSGST_UGSTAmt, 
			txtSGST_CGSTRate,txtIGSTAmt,txtIGSTRate,txtCESSAmt,txtCESSRate,
			txtHSNNo,txtCompanyGst;

	TextView lblStartDate;

	String V_UserId, V_Unit, V_Company, V_VoucherType, V_PaytoId, V_SysDate,
			V_LocationClassificationAppl,V_TrvModeApp,V_creditCardAdjDataXMl,V_TrvType,V_GSTNumber,
			V_InvoiceDate,V_PurposeHSNNo,V_ExpPurpose;

	Double BasicCostAfterDisc;

	int P_dateMode;

	String V_Mode, V_Data;

	LinearLayout liner_CompanyGst, liner_InvoiceNo, liner_InvoiceDate,
			liner_VendorGSTNo, liner_HSNNo, liner_GST, linear_allgstdetails;

	ImageView imgviewGSThideShow;

	@Override
	public void onClick(View v) {

		try {

			switch (v.getId()) {

			case R.id.btncancel:
				this.finish();
				generalScreenMode.Animation(4);
				break;

			case R.id.btnsave:
				FN_SaveRecord();
				break;

			case R.id.btndel:
				FN_DeleteRecord();
				break;

			case R.id.helpExpDescription:
				Log.e("newcheck == ", V_VoucherType.toUpperCase().toString());
				if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
					Log.e("newcheck1 == ", V_VoucherType.toUpperCase()
							.toString());
					String V_Currentdate = generalScreenMode.Get_DateFormat(
							V_SysDate.toString(), "dd/MM/yyyy", "dd/MM/yyyy");
					if (!generalScreenMode.isEmptytxt(txtStartDate)) {
						txtStartDate.setError("Select Start Date...");
						txtStartDate.requestFocus();
					} else {
						if (dateValidator.IscompareDate(V_Currentdate,
								txtStartDate.getText().toString(), "Date",
								"dd/MM/yyyy") == 1) {
							txtStartDate
									.setError("StartDate is greater than CurrentDate...");
							txtStartDate.requestFocus();
						}
					}
					Log.e("newcheck2 == ", V_VoucherType.toUpperCase()
							.toString());
					if (lblStartDate.getText().toString()
							.equals("Start Date.")) {
						if (!generalScreenMode.isEmptytxt(txtEndDate)) {
							txtEndDate.setError("Select End Date...");
							txtEndDate.requestFocus();
							Log.e("newcheck6 == ", txtEndDate.getText()
									.toString());
						} else if (dateValidator.IscompareDate(txtStartDate
								.getText().toString(), txtEndDate.getText()
								.toString(), "Date", "dd/MM/yyyy") == -1) {
							txtEndDate
									.setError("EndDate is less Than StartDate...");
							txtEndDate.requestFocus();
							Log.e("newcheck4 == ", V_VoucherType.toUpperCase()
									.toString());
						} else if (dateValidator.IscompareDate(V_Currentdate,
								txtEndDate.getText().toString(), "Date",
								"dd/MM/yyyy") == 1) {
							txtEndDate
									.setError("EndDate is greater Than CurrentDate...");
							txtEndDate.requestFocus();
							Log.e("newcheck5 == ", V_VoucherType.toUpperCase()
									.toString());
						} else {
							Log.e("newcheck3 == ", V_VoucherType.toUpperCase()
									.toString());
							Intent intent = new Intent(ExpensesDetails.this,
									HelpMasterActivity.class);
							intent.putExtra("Target", "SubCategory");
							intent.putExtra("ColumnName", "EXP_TrvSubcategory");
							intent.putExtra("pValue", "%");
							intent.putExtra("ParamStr1", V_Company.toString());
							intent.putExtra("ParamStr2", V_PaytoId.toString());
							intent.putExtra("ParamStr3",
									V_VoucherType.toString());
							intent.putExtra("FltrColumn", "ALL");
							intent.putExtra("ParamStr4", "");
							intent.putExtra("ParamStr5", "");
							intent.putExtra("ParamStr6", "");
							intent.putExtra("OnlineOffline", "Online");
							startActivityForResult(intent, 1001);
						}

					} else {
						Log.e("newcheck3 == ", V_VoucherType.toUpperCase()
								.toString());
						Intent intent = new Intent(ExpensesDetails.this,
								HelpMasterActivity.class);
						intent.putExtra("Target", "SubCategory");
						intent.putExtra("ColumnName", "EXP_TrvSubcategory");
						intent.putExtra("pValue", "%");
						intent.putExtra("ParamStr1", V_Company.toString());
						intent.putExtra("ParamStr2", V_PaytoId.toString());
						intent.putExtra("ParamStr3", V_VoucherType.toString());
						intent.putExtra("FltrColumn", "ALL");
						intent.putExtra("ParamStr4", "");
						intent.putExtra("ParamStr5", "");
						intent.putExtra("ParamStr6", "");
						intent.putExtra("OnlineOffline", "Online");
						startActivityForResult(intent, 1001);
					}
				} else {
					Intent intent = new Intent(ExpensesDetails.this,
							HelpMasterActivity.class);
					intent.putExtra("Target", "SubCategory");
					intent.putExtra("ColumnName", "EXP_TrvSubcategory");
					intent.putExtra("pValue", "%");
					intent.putExtra("ParamStr1", V_Company.toString());
					intent.putExtra("ParamStr2", V_PaytoId.toString());
					intent.putExtra("ParamStr3", V_VoucherType.toString());
					intent.putExtra("FltrColumn", "ALL");
					intent.putExtra("ParamStr4", "");
					intent.putExtra("ParamStr5", "");
					intent.putExtra("ParamStr6", "");
					intent.putExtra("OnlineOffline", "Online");
					startActivityForResult(intent, 1001);
				}

				break;
			case R.id.helpExpPurpose:

				Intent Expintent = new Intent(ExpensesDetails.this,
						HelpMasterActivity.class);
				Expintent.putExtra("Target", "ExpPurpose");
				Expintent.putExtra("ColumnName", "EXP_ExpPurpose");
				Expintent.putExtra("pValue", "%");
				Expintent.putExtra("ParamStr1", V_Unit.toString());
				Expintent.putExtra("ParamStr2", V_VoucherType.toString());
				Expintent.putExtra("ParamStr3",
						txtExpSubCategory.getText().toString());
				Expintent.putExtra("FltrColumn", "ALL");
				Expintent.putExtra("ParamStr4", "");
				Expintent.putExtra("ParamStr5", "");
				Expintent.putExtra("ParamStr6", "");
				Expintent.putExtra("OnlineOffline", "Online");
				startActivityForResult(Expintent, 1001);
				break;

			case R.id.helpFromCity:
				txtFromCity.setError(null);
				if (!generalScreenMode.isEmptytxt(txtFromCity)) {
					txtFromCity.setError("Enter 1 Characters...");
					txtFromCity.requestFocus();

				} else if (txtFromCity.getText().toString().length() < 1) {
					txtFromCity.setError("Enter 1 Characters...");
					txtFromCity.requestFocus();

				} else {
					Intent FromCityintent = new Intent(ExpensesDetails.this,
							HelpMasterActivity.class);
					FromCityintent.putExtra("Target", "FromCity");
					FromCityintent.putExtra("ColumnName", "EXP_City");
					FromCityintent.putExtra("pValue", txtFromCity.getText()
							.toString() + "%");
					FromCityintent.putExtra("ParamStr1", txtExpSubCategory
							.getText().toString());
					FromCityintent.putExtra("ParamStr2",
							V_PaytoId.toString());
					FromCityintent.putExtra("ParamStr3",
							V_TrvModeApp.toString());
					FromCityintent.putExtra("FltrColumn", "ALL");
					FromCityintent.putExtra("ParamStr4",
							V_LocationClassificationAppl.toString());
					FromCityintent.putExtra("ParamStr5", "");
					FromCityintent.putExtra("ParamStr6", "");
					FromCityintent.putExtra("OnlineOffline", "Online");
					startActivityForResult(FromCityintent, 1001);
				}
				break;

			case R.id.helpToCity:
				txtToCity.setError(null);
				if (!generalScreenMode.isEmptytxt(txtToCity)) {
					txtToCity.setError("Enter 1 Characters...");
					txtToCity.requestFocus();

				} else if (txtToCity.getText().toString().length() < 1) {
					txtToCity.setError("Enter 1 Characters...");
					txtToCity.requestFocus();
				} else {
					Log.e("V_Locationl", V_LocationClassificationAppl
							.toString());
					Intent ToCityintent = new Intent(ExpensesDetails.this,
							HelpMasterActivity.class);
					ToCityintent.putExtra("Target", "ToCity");
					ToCityintent.putExtra("ColumnName", "EXP_City");
					ToCityintent.putExtra("pValue", txtToCity.getText()
							.toString() + "%");
					ToCityintent.putExtra("ParamStr1", txtExpSubCategory
							.getText().toString());
					ToCityintent.putExtra("ParamStr2", V_PaytoId.toString());
					ToCityintent.putExtra("ParamStr3", V_TrvModeApp.toString());
					ToCityintent.putExtra("FltrColumn", "ALL");
					ToCityintent.putExtra("ParamStr4",
							V_LocationClassificationAppl.toString());
					ToCityintent.putExtra("ParamStr5", txtStartDate.getText()
							.toString());
					ToCityintent.putExtra("ParamStr6", txtEndDate.getText()
							.toString());
					ToCityintent.putExtra("OnlineOffline", "Online");
					startActivityForResult(ToCityintent, 1001);
				}
				break;

			case R.id.helpTravelMode:
				Intent ModeTravelintent = new Intent(ExpensesDetails.this,
						HelpMasterActivity.class);
				ModeTravelintent.putExtra("Target", "ExpTrvMode");
				ModeTravelintent.putExtra("ColumnName", "EXP_ExpTrvMode");
				ModeTravelintent.putExtra("pValue", "%");
				ModeTravelintent.putExtra("ParamStr1",V_TrvModeApp);
				ModeTravelintent.putExtra("ParamStr2",V_PaytoId.toString());
				ModeTravelintent.putExtra("ParamStr3",txtExpSubCategory.getText().toString());
				ModeTravelintent.putExtra("FltrColumn", "ALL");
				ModeTravelintent.putExtra("ParamStr4", "");
				ModeTravelintent.putExtra("ParamStr5", "");
				ModeTravelintent.putExtra("ParamStr6", "");
				ModeTravelintent.putExtra("OnlineOffline", "Online");
				startActivityForResult(ModeTravelintent, 1001);
				break;

			case R.id.helpShareWith:
				txtShareWith.setError(null);
				Intent intent = new Intent(ExpensesDetails.this,
						MultiSelectHelpMasterActivity.class);
				intent.putExtra("Target", "SharingWith");
				intent.putExtra("ColumnName", "Emp_Id");
				intent.putExtra("pValue", txtShareWith.getText().toString());
				intent.putExtra("ParamStr1", "");
				intent.putExtra("ParamStr2", "");
				intent.putExtra("ParamStr3", "");
				intent.putExtra("FltrColumn", "ALL");
				intent.putExtra("ParamStr4", "");
				intent.putExtra("ParamStr5", "");
				intent.putExtra("ParamStr6", "");
				intent.putExtra("OnlineOffline", "Offline");
				startActivityForResult(intent, 1001);
				break;

			case R.id.helpstartdate:

				if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
					P_dateMode = 1;
					generalScreenMode.FN_Date(ExpensesDetails.this,
							txtStartDate);
				} else {
					P_dateMode = 1;
					generalScreenMode.FN_Date(ExpensesDetails.this,
							txtStartDate);
				}

				break;
			case R.id.helpenddate:
				if (!generalScreenMode.isEmptytxt(txtStartDate)) {
					txtStartDate.setError("Select StartDate...");
					txtStartDate.requestFocus();
				} else {
					txtStartDate.setError(null);

					if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
						P_dateMode = 2;
						generalScreenMode.FN_Date(ExpensesDetails.this,
								txtEndDate);
					} else {
						P_dateMode = 2;
						generalScreenMode.FN_Date(ExpensesDetails.this,
								txtEndDate);
					}
				}
				break;
			case R.id.helpCostCenter:
				txtCostCenter.setError(null);
				Intent intentCostCenter = new Intent(ExpensesDetails.this,
						HelpMasterActivity.class);
				intentCostCenter.putExtra("Target", "CostCenter");
				intentCostCenter.putExtra("ColumnName", "EXP_CostCenter");
				intentCostCenter.putExtra("pValue", "%");
				intentCostCenter.putExtra("ParamStr1", V_Company.toString());
				intentCostCenter.putExtra("ParamStr2", "");
				intentCostCenter.putExtra("ParamStr3", V_UserId);
				intentCostCenter.putExtra("FltrColumn", "ALL");
				intentCostCenter.putExtra("ParamStr4", "");
				intentCostCenter.putExtra("ParamStr5", "");
				intentCostCenter.putExtra("ParamStr6", "");
				intentCostCenter.putExtra("OnlineOffline", "Online");
				startActivityForResult(intentCostCenter, 1001);
			
				break;
			
			case R.id.helpProductCode:
				txtProductCode.setError(null);
				Intent intentProductCode = new Intent(ExpensesDetails.this,
						HelpMasterActivity.class);
				intentProductCode.putExtra("Target", "ProductCode");
				intentProductCode.putExtra("ColumnName", "EXP_ProductCode");
				intentProductCode.putExtra("pValue", "%");
				intentProductCode.putExtra("ParamStr1", V_Company);
				intentProductCode.putExtra("ParamStr2", "");
				intentProductCode.putExtra("ParamStr3", "");
				intentProductCode.putExtra("FltrColumn", "");
				intentProductCode.putExtra("ParamStr4", "");
				intentProductCode.putExtra("ParamStr5", "");
				intentProductCode.putExtra("ParamStr6", "");
				intentProductCode.putExtra("OnlineOffline", "Online");
				startActivityForResult(intentProductCode, 1001);
			
				break;
			case R.id.helpInvoiceDate:
				if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
					P_dateMode = 3;
					generalScreenMode.FN_Date(ExpensesDetails.this,
							txtInvoiceDate);
				} else {
					
					P_dateMode = 3;
					generalScreenMode.FN_Date(ExpensesDetails.this,
							txtInvoiceDate);
				}
			
				break;
		
			case R.id.imgviewGSThideShow:

				if (linear_allgstdetails.getVisibility() == View.VISIBLE) {
					linear_allgstdetails.setVisibility(View.GONE);
					findViewById(R.id.imgviewGSThideShow)
							.requestFocusFromTouch();
					imgviewGSThideShow
							.setBackgroundResource(R.drawable.ic_action_increasee);

				} else if (linear_allgstdetails.getVisibility() == View.GONE) {
					linear_allgstdetails.setVisibility(View.VISIBLE);
					findViewById(R.id.linear_allgstdetails).requestFocusFromTouch();
					imgviewGSThideShow
							.setBackgroundResource(R.drawable.ic_action_decreasee);
				}
				break;
			case R.id.helpCompanyGst:
				
				Intent intentCompanyGST = new Intent(ExpensesDetails.this,
						HelpMasterActivity.class);
				intentCompanyGST.putExtra("Target", "GSTNumber");
				intentCompanyGST.putExtra("ColumnName", "EXP_CompanyGST");
				intentCompanyGST.putExtra("pValue", "%");
				intentCompanyGST.putExtra("ParamStr1", txtCostCenter.getText().toString());
				intentCompanyGST.putExtra("ParamStr2", "");
				intentCompanyGST.putExtra("ParamStr3", "");
				intentCompanyGST.putExtra("FltrColumn", "");
				intentCompanyGST.putExtra("ParamStr4", "");
				intentCompanyGST.putExtra("ParamStr5", "");
				intentCompanyGST.putExtra("ParamStr6", "");
				intentCompanyGST.putExtra("OnlineOffline", "Online");
				startActivityForResult(intentCompanyGST, 1001);
				
				
				break;
			case R.id.helpVendorGSTNo:
				
				if(!txtVendorGSTNo.getText().toString().equalsIgnoreCase("")){
					
					new VendorGSTValidate_Task(ExpensesDetails.this,
							ExpensesDetails.this).FN_CallExpenseScreenAddDetails(txtVendorGSTNo
									.getText().toString());
				    	
				}else{
					Toast.makeText(getApplicationContext(), "VendorGSTNo is Required", Toast.LENGTH_SHORT).show();
				}
				
				break;

			case R.id.helpHSNNo:
				
				V_InvoiceDate = txtInvoiceDate.getText().toString();
				V_GSTNumber = txtCompanyGst.getText().toString();
		    	V_ExpPurpose = txtExpPurpose.getText().toString();
				
				if(!txtHSNNo.getText().toString().equalsIgnoreCase("")){
					V_PurposeHSNNo = txtHSNNo.getText().toString();
				}
				
					Intent intentHSN = new Intent(ExpensesDetails.this, HelpMasterActivity.class);
					intentHSN.putExtra("Target", "HSNNumber");
					intentHSN.putExtra("ColumnName", "EXP_HSNNoEmp");
					intentHSN.putExtra("pValue", "%");
					intentHSN.putExtra("ParamStr1", txtVendorGSTNo.getText().toString());
					intentHSN.putExtra("ParamStr2", V_Unit);
					intentHSN.putExtra("ParamStr3", V_PurposeHSNNo);
					intentHSN.putExtra("FltrColumn", "");
					intentHSN.putExtra("ParamStr4", ""+BasicCostAfterDisc);
					intentHSN.putExtra("ParamStr5", V_InvoiceDate);
					intentHSN.putExtra("ParamStr6", "");
					intentHSN.putExtra("OnlineOffline", "Online");
					startActivityForResult(intentHSN, 1001);
			
				break;
				
			case R.id.helpCreditCardAdjAmt:
				Log.e("creditCardAdjData", "=============================");
				Log.e("V_Mode", V_Mode);
				Log.e("V_Data", V_Data);
				Log.e("V_creditCardAdjDataXMl", V_creditCardAdjDataXMl);
				Log.e("V_VoucherType", V_VoucherType);
				
				Intent in = new Intent(ExpensesDetails.this,
						CreditCardAdjDetails.class);
				in.putExtra("Mode", V_Mode);
				in.putExtra("Action", "Null");
				in.putExtra("data", V_Data);
				in.putExtra("creditCardAdjDataXMl", V_creditCardAdjDataXMl);
				in.putExtra("VoucherType", V_VoucherType);
				startActivityForResult(in, 1003);
				break;
				
		
			default:
				break;
			}

		} catch (Exception ex) {

			Log.e("Error onClick", ex.toString());

		}
	}
	
	
	public void HideGSTField() {

		liner_CompanyGst.setVisibility(View.GONE);
		liner_InvoiceNo.setVisibility(View.GONE);
		liner_InvoiceDate.setVisibility(View.GONE);
		liner_VendorGSTNo.setVisibility(View.GONE);
		liner_HSNNo.setVisibility(View.GONE);
		liner_GST.setVisibility(View.GONE);
		linear_allgstdetails.setVisibility(View.GONE);
	}

	
	public void ClearGSTValue() {
		txtCompanyGst.getText().clear();
		txtInvoiceNo.getText().clear();
		txtInvoiceDate.getText().clear();
		txtVendorGSTNo.getText().clear();
		txtHSNNo.getText().clear();
		txtGSTAmt.getText().clear();
		txtGSTRate.getText().clear();
		txtCGSTAmt.getText().clear();
		txtCGSTRate.getText().clear();
		txtSGST_UGSTAmt.getText().clear();
		txtSGST_CGSTRate.getText().clear();
		txtIGSTAmt.getText().clear();
		txtIGSTRate.getText().clear();
		txtCESSAmt.getText().clear();
		txtCESSRate.getText().clear();
	}
}
