package com.eldenex.dialog;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;
import java.util.ArrayList;
import java.util.List;

public class ExpensesDetails extends Activity implements    View.OnClickListener{

	//Layout File
	LinearLayout liner_traveltype, liner_ShareWith, liner_paidby, liner_Share;
    // Paid by Company
    BetterSpinner spnpaidby;
	// Share With
	ImageButton helpShareWith;
	EditText txtShareWith;
	EditText txtExpSubCategory, txtExpDescription,txtCostCenter,txtExpPurpose, txtStartDate,txtEndDate, txtNoOfDays;

	GeneralScreenMode generalScreenMode;

	//Limit Amount
	EditText txtLimitAmount;

    //Vendor Details
    LinearLayout linear_allgstlayout;
    LinearLayout liner_VendorName,liner_VendorAddress,liner_InvoiceNo,liner_InvoiceDate,liner_VendorGSTNo,liner_HSNNo,liner_CompanyGst;
    CrossIcon_EditText txtVendorName,txtVendorAddress,txtInvoiceNo,txtVendorGSTNo;
    EditText txtInvoiceDate,txtGSTRate,txtGSTAmt,txtHSNNo,txtCompanyGst,txtIGSTRate,txtIGSTAmt,txtCGSTRate,txtCGSTAmt,txtSGST_CGSTRate,txtSGST_UGSTAmt,txtCESSRate,txtCESSAmt;
	String V_hdnGSTappl, V_HSNPK_ID;

	//GlobalVariable
	GlobalVariable globalVariable;

	// Expense record being shown
	ExpensesData expensesData;

	EditText txtProductCode, txtNetPayableAmt,txtCreditCardAdjAmt,txtuom;
	// Expense Travel  fields
	EditText  txtTravelMode,txtCarrier;
	String V_ProductCode,V_ExpPurposeShrtDesc;

    // Voucher type
    String V_VoucherType, V_TourStartDate,V_TourEndDate;
    String V_hdnScanAttached,V_hdnMobDoc;


	// Expense Travel fields
	BetterSpinner spnShare,spnTravelType;

	String hdnSharing_Actual, V_TravelType, V_CarrierCode;

	CrossIcon_EditText txtFromCity,txtToCity,txtFlightOrTrainNo,txtGrossAmount,txtDeductionAmount,txtamount,txtutilisedquantity,txtrateperunit,
					   txtRemarks;
	//Travel Type
	List<String> list_TravelType = new ArrayList<String>();
	public void FN_LoadData(String mode, String expensestype)
	{
		String [] s = null;




		try
		   {
			if (mode.toString().toLowerCase().equals("add") )
			{

				if(expensestype.toLowerCase().toString().equals("null"))
				{

					txtCostCenter.setText(globalVariable.getLocShortCd().toString());

                    if (V_VoucherType.toUpperCase().equals("EMPAD"))
                    {

                        txtExpSubCategory.setText(globalVariable.getAdvExpSubCategoryShrtDescr().toString());

                        txtExpDescription.setText("EMPLOYEE TRAVEL ADVANCE");

                        V_hdnScanAttached = globalVariable.getAdvScanAttached().toString();

                        V_hdnMobDoc = globalVariable.getAdvMobDoc().toString();



                        txtExpPurpose.setText(globalVariable.getEXPPURPOSEDESC());
                        V_ExpPurposeShrtDesc = globalVariable.getExpPurpose();

                    }

					if (V_VoucherType.toUpperCase().equals("EMPTR"))
					{

						s = V_TourStartDate.toString().split(" ");

						String temp_enddate = V_TourEndDate.toString();

						String [] tempenddate = temp_enddate.split(" ");

						txtStartDate.setText(s[0].toString());

						txtEndDate.setText(tempenddate[0].toString());


						txtNoOfDays.setText(String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(), txtEndDate.getText().toString(),"dd/MM/yyyy")));


						if (globalVariable.getPaidBycompany().toUpperCase().equals("Y")) {
							liner_paidby.setVisibility(View.VISIBLE);
						}

					}

                    if (V_VoucherType.toUpperCase().equals("EMPIF"))
                    {

                        txtExpSubCategory.setText(globalVariable.getInitialFundExpSubCategoryShrtDescr().toString());

                        txtExpDescription.setText("INITIAL FUNDING");

                        txtExpPurpose.setText(globalVariable.getEXPPURPOSEDESC());
                        V_ExpPurposeShrtDesc = globalVariable.getExpPurpose();

                        V_hdnScanAttached = globalVariable.getInitialScanAttached().toString();

                        V_hdnMobDoc = globalVariable.getInitialMobDoc().toString();

                    }


				}
				else
				{

					Log.e("Step1","===================");

					if (V_VoucherType.toUpperCase().equals("EMP")) {

						txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

						txtExpDescription.setText(expensesData.getV_ExpDescr());

						txtCostCenter.setText(expensesData.getV_CostCenter());

						V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

						txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

						txtStartDate.setText(expensesData.getV_StartDate().toString());

						txtEndDate.setText(expensesData.getV_EndDate().toString());

						txtLimitAmount.setText(String.valueOf(expensesData.getV_LimitAmount()));

						txtGrossAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_GrossAmount()));

						txtDeductionAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_DeductionAmount()));

						txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));

						txtCreditCardAdjAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_CrdCrdAdjAmt()));

						txtNetPayableAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_NetPayAmt()));

						txtRemarks.setText(expensesData.getV_Remarks());

						txtrateperunit.setText(String.valueOf(expensesData.getV_RatePerUnit()));

						txtutilisedquantity.setText(String.valueOf(expensesData.getV_Quantity()));


						txtuom.setText(String.valueOf(expensesData.getV_UOM()));

						txtVendorName.setText(expensesData.getVENDNAME());

						txtVendorAddress.setText(expensesData.getVENDADRS());

					}
                    else if (V_VoucherType.toUpperCase().equals("EMPAD"))
                    {

                        txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

                        txtExpDescription.setText(expensesData.getV_ExpDescr());

                        txtCostCenter.setText(expensesData.getV_CostCenter());

                        V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

                        txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

                        txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));

                        txtRemarks.setText(expensesData.getV_Remarks());

                        V_ProductCode = expensesData.getV_ProductCode();

                        txtProductCode.setText(expensesData.getV_ProductCode());


                        txtVendorName.setText(expensesData.getVENDNAME());

						txtVendorAddress.setText(expensesData.getVENDADRS());

                    }
					else if (V_VoucherType.toUpperCase().equals("EMPTR"))
					{

						txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

						txtExpDescription.setText(expensesData.getV_ExpDescr());

						txtVendorName.setText(expensesData.getVENDNAME());

						txtVendorAddress.setText(expensesData.getVENDADRS());

						V_hdnGSTappl = expensesData.getV_hdnGSTappl();

						V_HSNPK_ID = expensesData.getV_HSNPK_ID();

						txtHSNNo.setText(expensesData.getV_HSNNo());

						if (V_hdnGSTappl.equalsIgnoreCase("Y"))
						{
							liner_CompanyGst.setVisibility(View.VISIBLE);

							liner_InvoiceNo.setVisibility(View.VISIBLE);

							liner_InvoiceDate.setVisibility(View.VISIBLE);

							liner_VendorGSTNo.setVisibility(View.VISIBLE);

							liner_HSNNo.setVisibility(View.VISIBLE);

							linear_allgstlayout.setVisibility(View.VISIBLE);

							liner_VendorAddress.setVisibility(View.VISIBLE);

							liner_VendorName.setVisibility(View.VISIBLE);

							txtCompanyGst.setText(expensesData.getV_CompanyGST());

							txtInvoiceDate.setText(expensesData.getV_InvoiceDate());

							txtHSNNo.setText(expensesData.getV_HSNNo());

							txtGSTRate.setText(expensesData.getV_GSTRate());

							txtGSTAmt.setText(expensesData.getV_GSTAmt());

							txtInvoiceNo.setText(expensesData.getV_InvoiceNo());

							txtVendorGSTNo.setText(expensesData.getV_VendorGstNo());

							txtCGSTRate.setText(expensesData.getV_CGSTRate());

							txtCGSTAmt.setText(expensesData.getV_CGSTAmt());

							txtSGST_CGSTRate.setText(expensesData.getV_SGST_UGSTRate());

							txtSGST_UGSTAmt.setText(expensesData.getV_SGST_UGSTAmt());

							txtCESSRate.setText(expensesData.getV_CESSRate());

							txtCESSAmt.setText(expensesData.getV_CESSAmt());

							txtIGSTRate.setText(expensesData.getV_IGSTRate());

							txtIGSTAmt.setText(expensesData.getV_IGSTAmt());

						}


						txtCostCenter.setText(expensesData.getV_CostCenter());

						txtGrossAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_GrossAmount()));

						txtDeductionAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_DeductionAmount()));

						V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

						txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

						Log.e(" Share ",expensesData.getV_Share().toString());

						if (globalVariable.getPaidBycompany().toUpperCase().equals("Y"))
						{
							liner_paidby.setVisibility(View.VISIBLE);
						}

						// Share
						if (expensesData.getV_Share().toUpperCase().equals("Y")) {
							liner_Share.setVisibility(View.VISIBLE);
							liner_ShareWith.setVisibility(View.VISIBLE);

							spnShare.setText("YES", false);
							txtShareWith.setText(expensesData.getV_ShareWith().toString());
							spnShare.setEnabled(true);
							helpShareWith.setEnabled(true);


						} else if (expensesData.getV_Share().toUpperCase().equals("N")) {
							liner_Share.setVisibility(View.VISIBLE);
							liner_ShareWith.setVisibility(View.GONE);
							spnShare.setText("NO", false);
							spnShare.setEnabled(false);

						} else {


							liner_Share.setVisibility(View.GONE);
							liner_ShareWith.setVisibility(View.GONE);

							spnShare.setText("Select", false);
							spnShare.setEnabled(false);

						}

						Log.e("hdnSharing_Actual", hdnSharing_Actual);
						// Travel Type
						if (hdnSharing_Actual.toUpperCase().equals("Y")) {

							liner_traveltype.setVisibility(View.VISIBLE);
							spnTravelType.setEnabled(true);
						}
						// TravelMode
						txtTravelMode.setText(expensesData.getV_TravelMode().toString());

						if (expensesData.getV_TravelType().toString().toLowerCase().equals("d")) {
							V_TravelType = "D";
							spnTravelType.setText(list_TravelType.get(0));
						}
						else if (expensesData.getV_TravelType().toString().toLowerCase().equals("i")) {
							V_TravelType = "I";
							spnTravelType.setText(list_TravelType.get(1));
						}

						// Carrier
						V_CarrierCode = expensesData.getV_CarrieCode().toString();


						txtCarrier.setText(expensesData.getV_Carrier().toString());

						//Flight Or Train No.
						txtFlightOrTrainNo.setText(expensesData.getV_FlightTrainNo().toString());

						txtStartDate.setText(expensesData.getV_StartDate().toString());

						txtEndDate.setText(expensesData.getV_EndDate().toString());

						txtNoOfDays.setText(String.valueOf(expensesData.getV_NoOfDays()));
						// Paid by Company

						Log.e(" Paid by Company ", expensesData.getV_Share().toString());


						if (globalVariable.getPaidBycompany().toUpperCase().equals("Y"))
						{
							if(expensesData.getV_PaidbyCompany().equalsIgnoreCase("Y"))
							{
								spnpaidby.setText("YES", false);
								liner_paidby.setVisibility(View.VISIBLE);
								spnpaidby.setEnabled(true);
							}
							else if(expensesData.getV_PaidbyCompany().equalsIgnoreCase("N"))
							{
								spnpaidby.setText("NO", false);
								spnpaidby.setEnabled(false);
							}
						}

						Log.e("getV_ToCity", expensesData.getV_ToCity().toString());

						txtFromCity.setText(expensesData.getV_FromCity().toString());

						txtToCity.setText(expensesData.getV_ToCity().toString());
						//Limit Amount
						txtLimitAmount.setText(String.valueOf(expensesData.getV_LimitAmount()));
						//Amount
						txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));
						//Credit Card Adjust Amount
						txtCreditCardAdjAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_CrdCrdAdjAmt()));



						//Net Payable Amount
						txtNetPayableAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_NetPayAmt()));

						// Remarks

						txtRemarks.setText(expensesData.getV_Remarks());

						V_ProductCode = expensesData.getV_ProductCode();

						txtProductCode.setText(expensesData.getV_ProductCode());

					}

                    else if (V_VoucherType.toUpperCase().equals("EMPIF"))
                    {

                        txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

                        txtExpDescription.setText(expensesData.getV_ExpDescr());

                        txtCostCenter.setText(expensesData.getV_CostCenter());

                        V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

                        txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

                        txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));


                        txtRemarks.setText(expensesData.getV_Remarks());

                    }

				}
			  }

			else
			{

				if (expensestype.toLowerCase().toString().equals("null")) {


					txtCostCenter.setText(globalVariable.getLocShortCd().toString());

					if (V_VoucherType.toUpperCase().equals("EMPTR")) {

						s = V_TourStartDate.toString().split(" ");

						String temp_enddate = V_TourEndDate.toString();

						String[] tempenddate = temp_enddate.split(" ");



						if (globalVariable.getPaidBycompany().toUpperCase().equals("Y")) {
							liner_paidby.setVisibility(View.VISIBLE);
						}
						spnpaidby.setEnabled(true);

						txtStartDate.setText(s[0].toString());

						txtEndDate.setText(tempenddate[0].toString());

						txtNoOfDays.setText(String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(), txtEndDate.getText().toString(),"dd/MM/yyyy")));


						txtGrossAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_GrossAmount()));

						txtDeductionAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_DeductionAmount()));

					}


				}

				else
				{

				Log.e("Step1","===================");

				if (V_VoucherType.toUpperCase().equals("EMP"))
				{

				txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

				txtExpDescription.setText(expensesData.getV_ExpDescr());

				txtCostCenter.setText(expensesData.getV_CostCenter());

				V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

				txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

				txtStartDate.setText(expensesData.getV_StartDate().toString());

				txtEndDate.setText(expensesData.getV_EndDate().toString());

				txtLimitAmount.setText(String.valueOf(expensesData.getV_LimitAmount()));

				txtGrossAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_GrossAmount()));

				txtDeductionAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_DeductionAmount()));

				txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));

				txtCreditCardAdjAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_CrdCrdAdjAmt()));

				txtNetPayableAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_NetPayAmt()));

				txtRemarks.setText(expensesData.getV_Remarks());

				txtrateperunit.setText(String.valueOf(expensesData.getV_RatePerUnit()));

				txtutilisedquantity.setText(String.valueOf(expensesData.getV_Quantity()));

				txtuom.setText(String.valueOf(expensesData.getV_UOM()));

				txtVendorName.setText(expensesData.getVENDNAME());

				txtVendorAddress.setText(expensesData.getVENDADRS());

				}
				 else if (V_VoucherType.toUpperCase().equals("EMPAD"))
				{

					txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

					txtExpDescription.setText(expensesData.getV_ExpDescr());

					txtCostCenter.setText(expensesData.getV_CostCenter());

					V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

					txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

					txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));

					txtRemarks.setText(expensesData.getV_Remarks());

					V_ProductCode = expensesData.getV_ProductCode();

					txtProductCode.setText(expensesData.getV_ProductCode());

					txtVendorName.setText(expensesData.getVENDNAME());

					txtVendorAddress.setText(expensesData.getVENDADRS());



				}
				else if (V_VoucherType.toUpperCase().equals("EMPTR"))
				{

				txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

				txtExpDescription.setText(expensesData.getV_ExpDescr());


				V_hdnGSTappl = expensesData.getV_hdnGSTappl();

				V_HSNPK_ID = expensesData.getV_HSNPK_ID();

				txtHSNNo.setText(expensesData.getV_HSNNo());

				txtVendorName.setText(expensesData.getVENDNAME());

				txtVendorAddress.setText(expensesData.getVENDADRS());


				if (V_hdnGSTappl.equalsIgnoreCase("Y"))
				{
					liner_CompanyGst.setVisibility(View.VISIBLE);

					liner_InvoiceNo.setVisibility(View.VISIBLE);

					liner_InvoiceDate.setVisibility(View.VISIBLE);

					liner_VendorGSTNo.setVisibility(View.VISIBLE);

					liner_HSNNo.setVisibility(View.VISIBLE);

					linear_allgstlayout.setVisibility(View.VISIBLE);

					liner_VendorAddress.setVisibility(View.VISIBLE);

					liner_VendorName.setVisibility(View.VISIBLE);

					txtCompanyGst.setText(expensesData.getV_CompanyGST());

					txtInvoiceNo.setText(expensesData.getV_InvoiceNo());

					txtInvoiceDate.setText(expensesData.getV_InvoiceDate());

					txtVendorGSTNo.setText(expensesData.getV_VendorGstNo());

					txtHSNNo.setText(expensesData.getV_HSNNo());

					txtGSTAmt.setText(expensesData.getV_GSTAmt());

					txtGSTRate.setText(expensesData.getV_GSTRate());

					txtIGSTAmt.setText(expensesData.getV_IGSTAmt());

					txtIGSTRate.setText(expensesData.getV_IGSTRate());

					txtCGSTRate.setText(expensesData.getV_CGSTRate());

					txtCGSTAmt.setText(expensesData.getV_CGSTAmt());

					txtSGST_CGSTRate.setText(expensesData.getV_SGST_UGSTRate());

					txtSGST_UGSTAmt.setText(expensesData.getV_SGST_UGSTAmt());

					txtCESSRate.setText(expensesData.getV_CESSRate());

					txtCESSAmt.setText(expensesData.getV_CESSAmt());

				}

				txtCostCenter.setText(expensesData.getV_CostCenter());

				txtGrossAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_GrossAmount()));

				txtDeductionAmount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_DeductionAmount()));

				V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

				txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

				Log.e("PaidByCompany", expensesData.getV_PaidbyCompany().toString());

				if (globalVariable.getPaidBycompany().toUpperCase().equals("Y"))
				{
					liner_paidby.setVisibility(View.VISIBLE);
				}

				spnpaidby.setEnabled(true);

				if (expensesData.getV_PaidbyCompany().equalsIgnoreCase("Y"))
				{
					spnpaidby.setText("YES", false);
				}
				else
				{
					spnpaidby.setText("NO", false);
				}


			// Share

			Log.e(" Share ",expensesData.getV_Share().toString());

				if (expensesData.getV_Share().toUpperCase().equals("Y")) {
					liner_Share.setVisibility(View.VISIBLE);
					liner_ShareWith.setVisibility(View.VISIBLE);

					spnShare.setText("YES", false);
					txtShareWith.setText(expensesData.getV_ShareWith().toString());

					if (mode.toLowerCase().toString().equals("modify")) {
						spnShare.setEnabled(true);
					}

				} else if (expensesData.getV_Share().toUpperCase().equals("N")) {
					liner_Share.setVisibility(View.VISIBLE);
					liner_ShareWith.setVisibility(View.GONE);
					spnShare.setEnabled(false);
					spnShare.setText("NO", false);

				} else {


					liner_Share.setVisibility(View.GONE);
					liner_ShareWith.setVisibility(View.GONE);


					spnShare.setText("Select", false);
					spnShare.setEnabled(false);

				}


				// Travel Type
				if (hdnSharing_Actual.toUpperCase().equals("Y")) {

					liner_traveltype.setVisibility(View.VISIBLE);
					spnTravelType.setEnabled(true);
				}
				// TravelMode
				txtTravelMode.setText(expensesData.getV_TravelMode().toString());

				// TravelType

				if (expensesData.getV_TravelType().toString().toLowerCase().equals("d")) {
					V_TravelType = "D";
					spnTravelType.setText(list_TravelType.get(0));
				}
				else if (expensesData.getV_TravelType().toString().toLowerCase().equals("i")) {
					V_TravelType = "I";
					spnTravelType.setText(list_TravelType.get(1));
				}

				// Carrier

				V_CarrierCode = expensesData.getV_CarrieCode().toString();


				txtCarrier.setText(expensesData.getV_Carrier().toString());

				//Flight Or Train No.
				txtFlightOrTrainNo.setText(expensesData.getV_FlightTrainNo().toString());

				txtStartDate.setText(expensesData.getV_StartDate().toString());

				txtEndDate.setText(expensesData.getV_EndDate().toString());

				txtNoOfDays.setText(String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(), txtEndDate.getText().toString(),"dd/MM/yyyy")));

				txtFromCity.setText(expensesData.getV_FromCity().toString());

				txtToCity.setText(expensesData.getV_ToCity().toString());

				//Limit Amount
				txtLimitAmount.setText(String.valueOf(expensesData.getV_LimitAmount()));
				//Amount
				txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));
				//Credit Card Adjust Amount
				txtCreditCardAdjAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_CrdCrdAdjAmt()));

				//Net Payable Amount
				txtNetPayableAmt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_NetPayAmt()));

				// Remarks

				txtRemarks.setText(expensesData.getV_Remarks());

				V_ProductCode = expensesData.getV_ProductCode();

				txtProductCode.setText(V_ProductCode);



				}
				else if (V_VoucherType.toUpperCase().equals("EMPIF"))
				{

					txtExpSubCategory.setText(expensesData.getV_ExpSubCate());

					txtExpDescription.setText(expensesData.getV_ExpDescr());

					txtCostCenter.setText(expensesData.getV_CostCenter());

					V_ExpPurposeShrtDesc = expensesData.getV_ExpPurpose();

					txtExpPurpose.setText(expensesData.getV_ExpPurposeDesc());

					txtamount.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));

					txtRemarks.setText(expensesData.getV_Remarks());

					txtVendorName.setText(expensesData.getVENDNAME());

					txtVendorAddress.setText(expensesData.getVENDADRS());

				}

				 }


			}

		}
		catch (Exception ex)
		{

		}
	}


}
