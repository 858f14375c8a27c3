package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.AsynkTask.GSTGetRate_Task;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.GSTData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;

public class ExpensesDetails extends Activity implements View.OnClickListener {
    CrossIcon_EditText txtGrossAmount;
    CrossIcon_EditText txtDeductionAmount;
    CrossIcon_EditText txtVendorName, txtVendorAddress, txtVendorGSTNo;
    CrossIcon_EditText txtamount;
    BetterSpinner spnpaidby;
    EditText txtCreditCardAdjAmt;
    EditText txtNetPayableAmt;
    CrossIcon_EditText txtRemarks;
    CrossIcon_EditText txtrateperunit, txtutilisedquantity;
    EditText txtuom;

    EditText txtExpSubCategory, txtExpDescription, txtCostCenter, txtExpPurpose, txtShareWith;
    BetterSpinner spnShare;
    EditText txtTravelMode, txtCarrier;
    CrossIcon_EditText txtFlightOrTrainNo;
    EditText txtStartDate, txtEndDate, txtNoOfDays;
    CrossIcon_EditText txtFromCity, txtToCity;
    EditText txtLimitAmount;

    EditText txtCompanyGst, txtInvoiceDate;
    CrossIcon_EditText txtInvoiceNo;
    EditText txtHSNNo, txtGSTRate, txtGSTAmt, txtCGSTRate, txtCGSTAmt, txtSGST_CGSTRate, txtSGST_UGSTAmt, txtIGSTRate, txtIGSTAmt, txtCESSRate, txtCESSAmt;
    String V_GSTNumber, V_InvoiceDate;
    Double V_PKId1;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    TextView lbl_errormesg;
    LinearLayout liner_error, liner_paidby;
    int Index;
    String V_Mode, V_Data, V_VoucherType;
    String V_LocationClassificationAppl, V_Unit;
    String V_TrvModeApp, V_LimitApp, V_TablelimitAmt, V_LimiRes, V_TrvModeSequence, V_hdnConveyance, V_TravelType;
    String V_hdnActualLimAmt, V_hdnScanAttached, V_hdnMobDoc, V_CarrierCode, V_LodgingAlert, V_ProductCode, V_creditCardAdjDataXMl, V_ExpPurposeShrtDesc;
    String V_ShareValue, V_TrvType, V_PaidbyCompany, hdnPolicyApp, hdnSharing_Actual;
    int V_PKId;
    double V_CalCurAdjustedAmt;
    String V_Advrequired,V_HSNPK_ID,V_hdnGSTappl;

    public void FN_SaveRecord() {
        boolean Status = false;
        txtExpSubCategory.setError(null);
        txtCostCenter.setError(null);
        txtExpPurpose.setError(null);
        spnShare.setError(null);
        txtShareWith.setError(null);
        txtTravelMode.setError(null);
        txtCarrier.setError(null);
        txtFlightOrTrainNo.setError(null);
        txtStartDate.setError(null);
        txtEndDate.setError(null);
        txtNoOfDays.setError(null);
        txtFromCity.setError(null);
        txtToCity.setError(null);
        txtamount.setError(null);
        spnpaidby.setError(null);
        txtNetPayableAmt.setError(null);
        txtDeductionAmount.setError(null);
        liner_error.setVisibility(View.GONE);
        lbl_errormesg.setText("");

        try {
            switch (V_VoucherType.toUpperCase()) {
                case "EMP":
                    Status = Fn_TravelReimbursement_validation();
                    if (Status) {
                        if (V_VoucherType.toUpperCase().equals("EMP") && txtuom.getText().toString().toUpperCase().equals("LITERS")) {
                            if (txtutilisedquantity.getText().length() > 0 && txtrateperunit.getText().length() > 0) {
                                Double V_ERate = Double.parseDouble(txtutilisedquantity.getText().toString());
                                Double V_Qty = Double.parseDouble(txtrateperunit.getText().toString());
                                String V_Amt = String.valueOf(V_ERate * V_Qty);
                                txtamount.setText(V_Amt);
                            }
                        }
                    }
                    break;
                case "EMPAD":
                    if (!generalScreenMode.isEmptytxt(txtamount)) {
                        if (V_Advrequired.toString().toUpperCase().equals("Y")) {
                            txtamount.setError("Enter Amount...");
                            txtamount.requestFocus();
                        } else {
                            txtamount.setText("0");
                        }
                    }
                    Status = Fn_TravelAdvance_validation();
                    break;
                case "EMPTR":
                    Status = FN_TravelBooking_validation();
                    break;
                case "EMPIF":
                    if (!generalScreenMode.isEmptytxt(txtamount)) {
                        if (V_Advrequired.toString().toUpperCase().equals("Y")) {
                            txtamount.setError("Enter Amount...");
                            txtamount.requestFocus();
                        } else {
                            txtamount.setText("0");
                        }

                    }
                    Status = Fn_TravelAdvance_validation();
                    break;
            }


            if (Status) {
                ExpensesData expensesData = null;
                switch (V_VoucherType.toUpperCase()) {
                    case "EMP":
                        Log.e("txtamount", String.valueOf(txtamount.getText().toString()));
                        expensesData = new ExpensesData(V_PKId, txtExpSubCategory.getText().toString(), txtExpDescription.getText().toString(), txtCostCenter.getText().toString(), V_ExpPurposeShrtDesc, V_ShareValue.toString(), txtShareWith.getText().toString(), txtTravelMode.getText().toString(), V_TravelType.toString(), txtCarrier.getText().toString(), txtFlightOrTrainNo.getText().toString(), txtStartDate.getText().toString(), txtEndDate.getText().toString(), Integer.parseInt(txtNoOfDays.getText().toString()), txtFromCity.getText().toString(), txtToCity.getText().toString(), txtLimitAmount.getText().toString(), 0.00, 0.00, Double.parseDouble(txtamount.getText().toString()), Double.parseDouble(txtCreditCardAdjAmt.getText().toString()), Double.parseDouble(txtNetPayableAmt.getText().toString()),
                                txtRemarks.getText().toString(), V_creditCardAdjDataXMl, V_LocationClassificationAppl, V_TrvModeApp, V_LimitApp, V_TablelimitAmt, V_LimiRes, V_TrvModeSequence, V_hdnConveyance, V_hdnActualLimAmt, V_hdnScanAttached, V_hdnMobDoc, txtExpPurpose.getText().toString(),
                                hdnPolicyApp, V_CarrierCode, "", V_LodgingAlert, hdnSharing_Actual, V_ProductCode, V_TrvType, txtrateperunit.getText().toString(), txtutilisedquantity.getText().toString(), txtuom.getText().toString(), "", "", "",
                                "", "", "", "", "", "", "", "", "",
                                "", "", "", "", V_HSNPK_ID,
                                V_hdnGSTappl, txtVendorName.getText().toString(), txtVendorAddress.getText().toString());

                        break;
                    case "EMPTR":
                        Log.e("V_hdnScanAttached", V_hdnScanAttached);
                        Log.e("hdnPolicyApp", hdnPolicyApp);
                        Log.e("V_hdnMobDoc", V_hdnMobDoc);
                        Log.e("txtCreditCardAdjAmt", txtCreditCardAdjAmt.getText().toString());
                        Log.e("txtNetPayableAmt", txtNetPayableAmt.getText().toString());
                        if (globalVariable.getPaidBycompany().toUpperCase().equals("Y")) {
                            liner_paidby.setVisibility(View.VISIBLE);
                        }
                        expensesData = new ExpensesData(V_PKId, txtExpSubCategory.getText().toString(), txtExpDescription.getText().toString(), txtCostCenter.getText().toString(), V_ExpPurposeShrtDesc, V_ShareValue.toString(), txtShareWith.getText().toString(), txtTravelMode.getText().toString(), V_TravelType.toString(), txtCarrier.getText().toString(), txtFlightOrTrainNo.getText().toString(), txtStartDate.getText().toString(), txtEndDate.getText().toString(), Integer.parseInt(txtNoOfDays.getText().toString()), txtFromCity.getText().toString(), txtToCity.getText().toString(), txtLimitAmount.getText().toString(), 0.00, 0.00, Double.parseDouble(txtamount.getText().toString()), Double.parseDouble(txtCreditCardAdjAmt.getText().toString()), Double.parseDouble(txtNetPayableAmt.getText().toString()),
                                txtRemarks.getText().toString(), V_creditCardAdjDataXMl, V_LocationClassificationAppl, V_TrvModeApp, V_LimitApp, V_TablelimitAmt, V_LimiRes, V_TrvModeSequence, V_hdnConveyance, V_hdnActualLimAmt, V_hdnScanAttached, V_hdnMobDoc, txtExpPurpose.getText().toString(),
                                hdnPolicyApp, V_CarrierCode, "", V_LodgingAlert, hdnSharing_Actual, V_ProductCode, V_TrvType, "0.00", "0.00", "", V_PaidbyCompany.toString(), txtCompanyGst.getText().toString(), txtInvoiceNo.getText().toString(),
                                txtInvoiceDate.getText().toString(), txtVendorGSTNo.getText().toString(), txtHSNNo.getText().toString(),
                                txtGSTRate.getText().toString(), txtGSTAmt.getText().toString(), txtCGSTRate.getText().toString(), txtCGSTAmt.getText().toString(), txtSGST_CGSTRate.getText().toString(), txtSGST_UGSTAmt.getText().toString(), txtIGSTRate.getText().toString(), txtIGSTAmt.getText().toString(), txtCESSRate.getText().toString(), txtCESSAmt.getText().toString(), V_HSNPK_ID,
                                V_hdnGSTappl, txtVendorName.getText().toString(), txtVendorAddress.getText().toString()
                        );
                        break;

                    case "EMPAD":
                        expensesData = new ExpensesData(V_PKId, txtExpSubCategory.getText().toString(), txtExpDescription.getText().toString(), txtCostCenter.getText().toString(), V_ExpPurposeShrtDesc, "", "", "", "", "", txtFlightOrTrainNo.getText().toString(), txtStartDate.getText().toString(), txtEndDate.getText().toString(), Integer.parseInt(txtNoOfDays.getText().toString()), txtFromCity.getText().toString(), txtToCity.getText().toString(), txtLimitAmount.getText().toString(), 0.00, 0.00, Double.parseDouble(txtamount.getText().toString()), Double.parseDouble(txtCreditCardAdjAmt.getText().toString()), Double.parseDouble(txtNetPayableAmt.getText().toString()),
                                txtRemarks.getText().toString(), V_creditCardAdjDataXMl, V_LocationClassificationAppl, V_TrvModeApp, V_LimitApp, V_TablelimitAmt, V_LimiRes, V_TrvModeSequence, V_hdnConveyance, V_hdnActualLimAmt, V_hdnScanAttached, V_hdnMobDoc, txtExpPurpose.getText().toString(),
                                hdnPolicyApp, V_CarrierCode, "", V_LodgingAlert, hdnSharing_Actual, V_ProductCode, V_TrvType, "0.00", "0.00", "", "", "", "",
                                "", "", "", "", "", "", "", "", "",
                                "", "", "", "", V_HSNPK_ID,
                                V_hdnGSTappl,
                                txtVendorName.getText().toString(), txtVendorAddress.getText().toString()
                        );
                        Log.e("Step1", "Error");

                        break;
                    case "EMPIF":
                        expensesData = new ExpensesData(V_PKId, txtExpSubCategory.getText().toString(), txtExpDescription.getText().toString(), txtCostCenter.getText().toString(), V_ExpPurposeShrtDesc, V_ShareValue.toString(), txtShareWith.getText().toString(), txtTravelMode.getText().toString(), V_TravelType.toString(), txtCarrier.getText().toString(), txtFlightOrTrainNo.getText().toString(), txtStartDate.getText().toString(), txtEndDate.getText().toString(), Integer.parseInt(txtNoOfDays.getText().toString()), txtFromCity.getText().toString(), txtToCity.getText().toString(), txtLimitAmount.getText().toString(), 0.00, 0.00, Double.parseDouble(txtamount.getText().toString()), Double.parseDouble(txtCreditCardAdjAmt.getText().toString()), Double.parseDouble(txtNetPayableAmt.getText().toString()),
                                txtRemarks.getText().toString(), V_creditCardAdjDataXMl, V_LocationClassificationAppl, V_TrvModeApp, V_LimitApp, V_TablelimitAmt, V_LimiRes, V_TrvModeSequence, V_hdnConveyance, V_hdnActualLimAmt, V_hdnScanAttached, V_hdnMobDoc, txtExpPurpose.getText().toString(),
                                hdnPolicyApp, V_CarrierCode, "", V_LodgingAlert, hdnSharing_Actual, V_ProductCode, V_TrvType, "0.00", "0.00", "", "", "", "",
                                "", "", "", "", "", "", "", "", "",
                                "", "", "", "", V_HSNPK_ID,
                                V_hdnGSTappl,
                                txtVendorName.getText().toString(), txtVendorAddress.getText().toString()
                        );
                        break;
                }
                if (V_Mode.toLowerCase().equals("view") && Status) {
                    switch (V_VoucherType.toUpperCase()) {
                        case "EMP":
                            expensesData = new ExpensesData(V_PKId, txtExpSubCategory.getText().toString(), txtExpDescription.getText().toString(), txtCostCenter.getText().toString(), V_ExpPurposeShrtDesc, V_ShareValue.toString(), txtShareWith.getText().toString(), txtTravelMode.getText().toString(), V_TravelType.toString(), txtCarrier.getText().toString(), txtFlightOrTrainNo.getText().toString(), txtStartDate.getText().toString(), txtEndDate.getText().toString(), Integer.parseInt(txtNoOfDays.getText().toString()), txtFromCity.getText().toString(), txtToCity.getText().toString(), txtLimitAmount.getText().toString(), Double.parseDouble(txtGrossAmount.getText().toString()), Double.parseDouble(txtDeductionAmount.getText().toString()), Double.parseDouble(txtGrossAmount.getText().toString()) - Double.parseDouble(txtDeductionAmount.getText().toString()), Double.parseDouble(txtCreditCardAdjAmt.getText().toString()), Double.parseDouble(txtNetPayableAmt.getText().toString()), txtRemarks.getText().toString(),
                                    V_creditCardAdjDataXMl, V_LocationClassificationAppl, V_TrvModeApp, V_LimitApp, V_TablelimitAmt, V_LimiRes, V_TrvModeSequence, V_hdnConveyance, V_hdnActualLimAmt, V_hdnScanAttached, V_hdnMobDoc, txtExpPurpose.getText().toString(),
                                    hdnPolicyApp, V_CarrierCode, "", V_LodgingAlert, hdnSharing_Actual, V_ProductCode, V_TrvType, txtrateperunit.getText().toString(), txtutilisedquantity.getText().toString(), txtuom.getText().toString(), "", "", "", "",
                                    "", "", "", "", "", "",
                                    "", "", "", "", "", "", V_HSNPK_ID,
                                    V_hdnGSTappl, txtVendorName.getText().toString(), txtVendorAddress.getText().toString()
                            );

                            break;
                        case "EMPTR":

                            expensesData = new ExpensesData(V_PKId, txtExpSubCategory.getText().toString(), txtExpDescription.getText().toString(), txtCostCenter.getText().toString(), V_ExpPurposeShrtDesc, V_ShareValue.toString(), txtShareWith.getText().toString(), txtTravelMode.getText().toString(), V_TravelType.toString(), txtCarrier.getText().toString(), txtFlightOrTrainNo.getText().toString(), txtStartDate.getText().toString(), txtEndDate.getText().toString(), Integer.parseInt(txtNoOfDays.getText().toString()), txtFromCity.getText().toString(), txtToCity.getText().toString(), txtLimitAmount.getText().toString(), Double.parseDouble(txtGrossAmount.getText().toString()), Double.parseDouble(txtDeductionAmount.getText().toString().toString()), Double.parseDouble(txtGrossAmount.getText().toString()) - Double.parseDouble(txtDeductionAmount.getText().toString().toString()), Double.parseDouble(txtCreditCardAdjAmt.getText().toString()), Double.parseDouble(txtNetPayableAmt.getText().toString()), txtRemarks.getText().toString(),
                                    V_creditCardAdjDataXMl, V_LocationClassificationAppl, V_TrvModeApp, V_LimitApp, V_TablelimitAmt, V_LimiRes, V_TrvModeSequence, V_hdnConveyance, V_hdnActualLimAmt, V_hdnScanAttached, V_hdnMobDoc, txtExpPurpose.getText().toString(),
                                    hdnPolicyApp, V_CarrierCode, "", V_LodgingAlert, hdnSharing_Actual, V_ProductCode, V_TrvType, "0.00", "0.00", "", V_PaidbyCompany.toString(), txtCompanyGst.getText().toString(), txtInvoiceNo.getText().toString(),
                                    txtInvoiceDate.getText().toString(), txtVendorGSTNo.getText().toString(), txtHSNNo.getText().toString(), txtGSTRate.getText().toString(),
                                    txtGSTAmt.getText().toString(), txtCGSTRate.getText().toString(), txtCGSTAmt.getText().toString(), txtSGST_CGSTRate.getText().toString(),
                                    txtSGST_UGSTAmt.getText().toString(), txtIGSTRate.getText().toString(), txtIGSTAmt.getText().toString(), txtCESSRate.getText().toString(),
                                    txtCESSAmt.getText().toString(), V_HSNPK_ID,
                                    V_hdnGSTappl, txtVendorName.getText().toString(), txtVendorAddress.getText().toString()
                            );
                            if (globalVariable.getPaidBycompany().toUpperCase().equals("Y")) {
                                liner_paidby.setVisibility(View.VISIBLE);
                            }


                            break;
                    }


                }
                Log.e("V_VoucherType", V_VoucherType.toUpperCase());
                Intent intent = new Intent(ExpensesDetails.this, TravelRequisition_Activity.class);
                intent.putExtra("Mode", "Add");
                intent.putExtra("Index", Index);
                intent.putExtra("data", V_Data);
                intent.putExtra("expensesData", expensesData);
                if (V_VoucherType.toUpperCase().equals("EMPTR") || V_VoucherType.toUpperCase().equals("EMP")) {
                    intent.putExtra("CalCurAdjustedAmt", V_CalCurAdjustedAmt);
                }
                setResult(1, intent);
                this.finish();
                generalScreenMode.Animation(4);

            }
        } catch (Exception ex) {
            Log.e("Error FN_SaveRecord", ex.toString());
        }
    }

    // Requests the GST rates for the vendor GST number, HSN number and amount
    public void FN_GetGSTData1() {
        GSTGetRate_Task gstTask = new GSTGetRate_Task(ExpensesDetails.this, ExpensesDetails.this);
        gstTask.FN_CallExpenseScreenAddDetails(V_GSTNumber, "", V_Unit, txtHSNNo.getText().toString(), txtamount.getText().toString(), V_InvoiceDate, "", "B", V_PKId1);
    }

    public void FN_LoadGstData(GSTData gstData) {
        txtGSTRate.setText(gstData.getV_GST());
        txtGSTAmt.setText(gstData.getV_GST_Amt());
        txtCGSTRate.setText(gstData.getV_CGST());
        txtCGSTAmt.setText(gstData.getV_CGST_Amt());
        txtSGST_CGSTRate.setText(gstData.getV_SGST_UGST());
        txtSGST_UGSTAmt.setText(gstData.getV_SGST_UGST_Amt());
        txtIGSTRate.setText(gstData.getV_IGST());
        txtIGSTAmt.setText(gstData.getV_IGST_Amt());
        txtCESSRate.setText(gstData.getV_CESS());
        txtCESSAmt.setText(gstData.getV_CESS_Amt());

        GSTvalueSetUp();

    }
}
