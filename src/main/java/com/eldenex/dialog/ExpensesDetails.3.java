package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;

public class ExpensesDetails extends Activity implements View.OnClickListener{
    GeneralScreenMode generalScreenMode;
    DateValidator dateValidator;
    String V_hdnScanAttached, V_hdnConveyance,V_hdnMobDoc;
    String _Tag,V_VoucherType,V_SysDate;
    LinearLayout liner_CompanyGst,liner_Carrier,liner_FlightOrTrainNo,
            liner_FromCity,liner_TravelMode,liner_ToCity,liner_ShareWith,liner_Share,
            liner_LimitAmount,linear_allgstlayout,liner_traveltype,liner_InvoiceNo,
            liner_InvoiceDate,liner_VendorGSTNo,liner_HSNNo,liner_VendorAddress,liner_VendorName;
    EditText txtStartDate, txtEndDate, txtNoOfDays, txtTravelMode, txtLimitAmount,txtShareWith,
            txtExpSubCategory,txtCreditCardAdjAmt,
            txtExpDescription,txtExpPurpose,txtNetPayableAmt,txtGSTAmt,
            txtGSTRate, txtCGSTRate,txtSGST_CGSTRate,txtCGSTAmt,txtSGST_UGSTAmt,
            txtIGSTRate,txtIGSTAmt,txtCostCenter,txtHSNNo,
            txtInvoiceDate,txtProductCode,txtCarrier,txtCompanyGst;

    CrossIcon_EditText txtamount,txtFromCity,txtToCity,txtFlightOrTrainNo,txtVendorGSTNo;
    BetterSpinner spnTravelType,spnShare;
    GlobalVariable globalVariable ;
    double V_CalCurAdjustedAmt;
    ImageButton helpTravelMode,helpFromCity,helpToCity,helpCarrier;
    String V_LocationClassificationAppl,V_TrvModeApp,V_LimitApp,V_TablelimitAmt,V_LimiRes,V_TrvModeSequence,V_ShareAppl;
    String V_TravelType,V_hdnActualLimAmt,V_hdnTravelmaxDescr,V_CarrierCode,V_ProductCode,V_creditCardAdjDataXMl;
    String V_ExpPurposeShrtDesc;
    Double V_PKId1,V_CGSTRate,V_SGSTRate,V_TotalGstAmt,V_TotalCGSTAmt,V_TotalSGST_UGSTAmt;
    String V_HSNPK_ID,V_hdnGSTappl,hdnSharing_Actual,hdnPolicyApp;
    String V_PurposeHSNNo,V_TrvType;
    String V_ExistingToCity, V_TourEndDate,V_TourStartDate,V_ExistingFromCity,V_ExistingCompanyGST;

    /**
     * Handles the results returned from other screens (help lookups, date pickers and the
     * credit card adjustment screen) and updates the form fields accordingly.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.e("requestCode",String.valueOf(requestCode));
            Log.e("resultCode",String.valueOf(resultCode));
            if (requestCode == 1001 && resultCode == 1) {
                Log.e("onActivityResult1","====================");
                String strType =data.getStringExtra("Target");
                HelpmasterData objData =(HelpmasterData) data.getSerializableExtra("HelpmasterData");

                switch (strType.toLowerCase().toString()){
                    case "costcenter":
                        txtCostCenter.setError(null);
                        txtCostCenter.setText(objData.getV_Col1().toString());
                        break;
                    case "subcategory": //Expense Category
                        txtExpDescription.setError(null);
                        txtExpSubCategory.setText(objData.getV_Col1().toString());
                        txtExpDescription.setText(objData.getV_Col2().toString());
                        /*Finance settings*/
                        V_LocationClassificationAppl = objData.getV_Col3().toLowerCase();
                        V_TrvModeApp = objData.getV_Col4().toLowerCase();
                        V_TablelimitAmt = objData.getV_Col5().toLowerCase();
                        V_ShareAppl = objData.getV_Col6().toLowerCase();
                        hdnSharing_Actual = objData.getV_Col6().toLowerCase();
                        V_LimitApp = objData.getV_Col7().toLowerCase();
                        V_LimiRes = objData.getV_Col8().toLowerCase();
                        V_hdnScanAttached = objData.getV_Col9().toLowerCase();
                        V_hdnMobDoc=objData.getV_Col10().toLowerCase();
                        hdnPolicyApp=objData.getV_Col11().toLowerCase();
                        V_hdnGSTappl = objData.getV_Col14().toString();
                        Log.i("V_hdnGSTappl", V_hdnGSTappl);
                        /*END Finance Settings*/
                        switch (V_VoucherType.toUpperCase().toString()){
                            case "EMP":
                                FN_FetchLimitAmt();
                                break;

                            case "EMPIF":
                                txtExpPurpose.setText(objData.getV_Col12());
                                V_ExpPurposeShrtDesc = objData.getV_Col13();
                                V_PurposeHSNNo = "";

                                break;
                            case "EMPTR":
                                if(V_hdnGSTappl.equalsIgnoreCase("Y")){
                                    liner_CompanyGst.setVisibility(View.VISIBLE);
                                    liner_InvoiceNo.setVisibility(View.VISIBLE);
                                    liner_InvoiceDate.setVisibility(View.VISIBLE);
                                    liner_VendorGSTNo.setVisibility(View.VISIBLE);
                                    liner_HSNNo.setVisibility(View.VISIBLE);
                                    linear_allgstlayout.setVisibility(View.VISIBLE);
                                    liner_VendorAddress.setVisibility(View.VISIBLE);
                                    liner_VendorName.setVisibility(View.VISIBLE);
                                }
                                if(V_ShareAppl.toLowerCase().equals("y")){
                                    liner_Share.setVisibility(View.VISIBLE);
                                    liner_ShareWith.setVisibility(View.GONE);
                                    spnShare.setText("NO",false);
                                    spnShare.setEnabled(true);
                                    txtShareWith.setText("");

                                    if(Integer.parseInt(V_TrvModeApp) == 0){
                                        FN_FetchLimitAmt();
                                    }

                                }
                                else {
                                    liner_Share.setVisibility(View.GONE);
                                    liner_ShareWith.setVisibility(View.GONE);
                                    spnShare.setText("NO",false);
                                    spnShare.setEnabled(false);
                                    txtShareWith.setText("");
                                    generalScreenMode.txt_enable_disable("d",txtShareWith);
                                }
                                if(V_LocationClassificationAppl.toLowerCase().equals("y")){//Y Show ToCity And Limit
                                    liner_ToCity.setVisibility(View.VISIBLE);
                                    liner_LimitAmount.setVisibility(View.VISIBLE);

                                    txtToCity.setText("");
                                    generalScreenMode.txt_enable_disable("e",txtToCity);
                                    helpToCity.setEnabled(true);

                                    txtLimitAmount.setText(V_TablelimitAmt.toString());
                                    if (! _Tag.toUpperCase().equals("EXPENSEBUCKET")){
                                        txtamount.setText("0.00");
                                    }
                                    txtNetPayableAmt.setText("0.00");
                                }
                                else {
                                    liner_ToCity.setVisibility(View.GONE);
                                    liner_LimitAmount.setVisibility(View.GONE);
                                    txtToCity.setText("");
                                    generalScreenMode.txt_enable_disable("d",txtToCity);
                                    helpToCity.setEnabled(false);
                                    txtLimitAmount.setText(V_TablelimitAmt.toString());
                                    if (! _Tag.toUpperCase().equals("EXPENSEBUCKET")){
                                        txtamount.setText("0.00");
                                    }
                                    txtNetPayableAmt.setText("0.00");
                                }
                                if(Integer.parseInt(V_TrvModeApp) > 0){ //If Travel Mode show
                                    liner_TravelMode.setVisibility(View.VISIBLE);
                                    // Travel Type
                                    if(V_ShareAppl.toLowerCase().equals("y")){
                                        liner_traveltype.setVisibility(View.VISIBLE);
                                        spnTravelType.setEnabled(true);
                                    }
                                    else {
                                        liner_traveltype.setVisibility(View.GONE);
                                        spnTravelType.setEnabled(false);
                                    }
                                    // Carrier Flight
                                    liner_Carrier.setVisibility(View.GONE);
                                    liner_FlightOrTrainNo.setVisibility(View.GONE);
                                    liner_FromCity.setVisibility(View.VISIBLE);
                                    liner_ToCity.setVisibility(View.VISIBLE);
                                    liner_LimitAmount.setVisibility(View.VISIBLE);

                                    generalScreenMode.txt_enable_disable("d",txtTravelMode);
                                    helpTravelMode.setEnabled(true);
                                    txtTravelMode.setText("");
                                    txtCarrier.setText("");
                                    txtFlightOrTrainNo.setText("");
                                    generalScreenMode.txt_enable_disable("d",txtCarrier);
                                    helpCarrier.setEnabled(false);
                                    generalScreenMode.txt_enable_disable("d",txtFlightOrTrainNo);
                                    txtFromCity.setText(V_ExistingFromCity);
                                    txtToCity.setText(V_ExistingToCity);
                                    txtCompanyGst.setText(V_ExistingCompanyGST);

                                    helpFromCity.setEnabled(true);
                                    helpToCity.setEnabled(true);
                                    generalScreenMode.txt_enable_disable("e",txtFromCity);
                                    generalScreenMode.txt_enable_disable("e",txtToCity);
                                }
                                else {
                                    //Travel Mode show or Hide
                                    liner_TravelMode.setVisibility(View.GONE);
                                    liner_Carrier.setVisibility(View.GONE);
                                    liner_FlightOrTrainNo.setVisibility(View.GONE);

                                    //Travel Type
                                    if(V_ShareAppl.toLowerCase().equals("y")){
                                        liner_traveltype.setVisibility(View.VISIBLE);
                                        spnTravelType.setEnabled(true);
                                    }
                                    else {
                                        liner_traveltype.setVisibility(View.GONE);
                                        spnTravelType.setEnabled(false);
                                    }

                                    generalScreenMode.txt_enable_disable("d",txtTravelMode);
                                    helpTravelMode.setEnabled(false);
                                    txtTravelMode.setText("");
                                    txtCarrier.setText("");
                                    txtFlightOrTrainNo.setText("");
                                    generalScreenMode.txt_enable_disable("d",txtCarrier);
                                    helpCarrier.setEnabled(false);
                                    generalScreenMode.txt_enable_disable("d",txtFlightOrTrainNo);
                                    liner_FromCity.setVisibility(View.GONE);
                                    txtFromCity.setText("");
                                    helpFromCity.setEnabled(false);
                                    generalScreenMode.txt_enable_disable("d",txtFromCity);
                                    if(V_LocationClassificationAppl.toLowerCase().equals("n")){//N Hide ToCity And Limit
                                        liner_ToCity.setVisibility(View.GONE);
                                        liner_LimitAmount.setVisibility(View.GONE);
                                        txtToCity.setText("");
                                        helpToCity.setEnabled(false);
                                        generalScreenMode.txt_enable_disable("d",txtToCity);
                                    }
                                }
                                txtExpPurpose.setText(objData.getV_Col12());
                                V_ExpPurposeShrtDesc = objData.getV_Col13();

                                V_PurposeHSNNo = "";

                                break;
                        }

                        break;
                    case "exppurpose":
                        txtExpPurpose.setError(null);
                        V_ExpPurposeShrtDesc=objData.getV_Col1().toString();
                        txtExpPurpose.setText(objData.getV_Col2().toString());
                        V_PurposeHSNNo=objData.getV_Col3().toString();
                        Log.i("test V_PKId1", V_ExpPurposeShrtDesc);
                        Log.i("test V_PKId1", String.valueOf(txtExpPurpose ));
                        Log.i("test V_PKId1", V_PurposeHSNNo);

                        txtHSNNo.setText("");
                        if(V_PurposeHSNNo.equalsIgnoreCase("1000")){
                            V_hdnGSTappl = "N";
                            txtHSNNo.setText("1000");

                            txtGSTAmt.setText("0.00");
                            txtGSTRate.setText("0.00");
                            txtCGSTRate.setText("0.00");
                            txtSGST_CGSTRate.setText("0.00");
                            txtCGSTAmt.setText("0.00");
                            txtSGST_UGSTAmt.setText("0.00");
                            txtIGSTRate.setText("0.00");
                            txtIGSTAmt.setText("0.00");
                            txtGSTRate.setText("0.00");
                            txtGSTAmt.setText("0.00");

                            liner_CompanyGst.setVisibility(View.GONE);
                            liner_InvoiceNo.setVisibility(View.GONE);
                            liner_InvoiceDate.setVisibility(View.GONE);
                            liner_VendorGSTNo.setVisibility(View.GONE);
                            liner_HSNNo.setVisibility(View.GONE);
                            linear_allgstlayout.setVisibility(View.GONE);
                            liner_VendorAddress.setVisibility(View.GONE);
                            liner_VendorName.setVisibility(View.GONE);
                        }
                        else
                        {
                            V_hdnGSTappl = "Y";
                            liner_CompanyGst.setVisibility(View.VISIBLE);
                            liner_InvoiceNo.setVisibility(View.VISIBLE);
                            liner_InvoiceDate.setVisibility(View.VISIBLE);
                            liner_VendorGSTNo.setVisibility(View.VISIBLE);
                            liner_HSNNo.setVisibility(View.VISIBLE);
                            linear_allgstlayout.setVisibility(View.VISIBLE);
                            liner_VendorAddress.setVisibility(View.VISIBLE);
                            liner_VendorName.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "tocity":
                        txtToCity.setError(null);
                        V_TablelimitAmt=objData.getV_Col4().toString();
                        V_hdnActualLimAmt=objData.getV_Col5().toString();
                        if(V_ShareAppl.toUpperCase().equals("Y") && spnShare.getText().toString().toUpperCase().equals("YES") && Integer.parseInt(V_TrvModeApp) == 0) {
                            double V_FinalLimitAmt = 0;
                            V_FinalLimitAmt = Double.parseDouble(V_TablelimitAmt);
                            txtToCity.setText(objData.getV_Col1().toString());
                            txtLimitAmount.setText(generalScreenMode.FN_DoubleToString(V_FinalLimitAmt));

                            if(! _Tag.toUpperCase().equals("EXPENSEBUCKET")){
                                txtamount.setText("0.00");
                            }
                            txtNetPayableAmt.setText(txtamount.getText().toString());
                        }
                        else if(Integer.parseInt(V_TrvModeApp) == 0) {
                            double V_FinalLimitAmt = 0;
                            V_FinalLimitAmt = Double.parseDouble(V_hdnActualLimAmt);
                            txtToCity.setText(objData.getV_Col1().toString());
                            txtLimitAmount.setText(generalScreenMode.FN_DoubleToString(V_FinalLimitAmt));

                            if(! _Tag.toUpperCase().equals("EXPENSEBUCKET")){
                                txtamount.setText("0.00");
                            }
                            txtNetPayableAmt.setText(txtamount.getText().toString());
                        }
                        else{
                            txtToCity.setText(objData.getV_Col1().toString());
                        }

                        break;
                    case "fromcity":
                        txtFromCity.setError(null);
                        txtFromCity.setText(objData.getV_Col1().toString());

                        break;
                    case "exptrvmode":
                        txtTravelMode.setError(null);

                        txtTravelMode.setText(objData.getV_Col1().toString());
                        V_hdnTravelmaxDescr=objData.getV_Col3().toString();
                        V_TrvModeSequence=objData.getV_Col5().toString();
                        V_hdnConveyance=objData.getV_Col6().toString();
                        V_TrvType=objData.getV_Col7().toString();
                        Log.e("V_hdnConveyance",V_hdnConveyance);
                        txtLimitAmount.setText(V_hdnTravelmaxDescr.toString());


                        txtCarrier.setText("");
                        txtFlightOrTrainNo.setText("");
                        if(V_hdnConveyance.trim().toLowerCase().equals("outstation")){
                            liner_traveltype.setVisibility(View.VISIBLE);
                            liner_Carrier.setVisibility(View.VISIBLE);
                            if(!globalVariable.Get_Company().equalsIgnoreCase("NTS")) {
                                liner_FlightOrTrainNo.setVisibility(View.VISIBLE);
                            }
                                V_TravelType = "D";
                                spnTravelType.setEnabled(true);
                                helpCarrier.setEnabled(true);
                                generalScreenMode.txt_enable_disable("e", txtFlightOrTrainNo);


                        }else{
                            liner_traveltype.setVisibility(View.GONE);
                            liner_Carrier.setVisibility(View.GONE);
                            liner_FlightOrTrainNo.setVisibility(View.GONE);
                            spnTravelType.setEnabled(false);

                            helpCarrier.setEnabled(false);
                            generalScreenMode.txt_enable_disable("d",txtFlightOrTrainNo);
                        }

                        break;
                    case "expcarrier":

                        txtCarrier.setError(null);
                        txtCarrier.setText(objData.getV_Col2().toString());
                        txtFlightOrTrainNo.setText( objData.getV_Col1().toString());
                        V_CarrierCode=objData.getV_Col3().toString();

                        break;
                    case "productcode":
                        V_ProductCode=objData.getV_Col1().toString();
                        txtProductCode.setText(V_ProductCode);

                        break;
                    case "hsnnumber":
                        txtHSNNo.setError(null);
                        txtHSNNo.setText(objData.getV_Col1().toString());

                        V_PKId1=Double.valueOf(objData.getV_Col3().toString());
                        V_HSNPK_ID=objData.getV_Col5().toString();
                        Log.i("V_PKId1", String.valueOf(V_PKId1));
                        Log.i("V_TotalGstAmt", String.valueOf(V_TotalGstAmt=V_PKId1/100*Double.parseDouble(txtamount.getText().toString())));
                        txtGSTAmt.setText("0.00");
                        txtGSTRate.setText("0.00");
                        txtCGSTRate.setText("0.00");
                        txtSGST_CGSTRate.setText("0.00");
                        txtCGSTAmt.setText("0.00");
                        txtSGST_UGSTAmt.setText("0.00");
                        txtIGSTRate.setText("0.00");
                        txtIGSTAmt.setText("0.00");
                        txtGSTRate.setText(String.valueOf(V_PKId1));
                        txtGSTAmt.setText(String.valueOf(V_TotalGstAmt));

                        // Same state code in both GST numbers: split into CGST and SGST, otherwise IGST
                        if(txtCompanyGst.getText().toString().substring(0,2).equals(txtVendorGSTNo.getText().toString().substring(0,2) )){
                            V_CGSTRate=(V_PKId1)/2;
                            V_SGSTRate=(V_PKId1)/2;
                            V_TotalCGSTAmt=(V_CGSTRate/100)*Double.parseDouble(txtamount.getText().toString());
                            V_TotalSGST_UGSTAmt=(V_SGSTRate/100)*Double.parseDouble(txtamount.getText().toString());
                            txtCGSTRate.setText(String.valueOf(V_CGSTRate));
                            txtSGST_CGSTRate.setText(String.valueOf(V_SGSTRate));
                            txtCGSTAmt.setText(String.valueOf(V_TotalCGSTAmt));
                            txtSGST_UGSTAmt.setText(String.valueOf(V_TotalSGST_UGSTAmt));

                        }
                        else
                        {
                            txtIGSTRate.setText(String.valueOf(V_PKId1));
                            txtIGSTAmt.setText(String.valueOf(V_TotalGstAmt));
                        }


                        break;
                    case "sharingwith":
                        txtShareWith.setError(null);
                        String V_UserId=data.getStringExtra("UserId");
                        txtShareWith.setText(V_UserId);
                        break;

                }
            }
            else if (requestCode == 4 && resultCode == 1){
                Log.e("V_TablelimitAmt",V_TablelimitAmt);
                String date =data.getStringExtra("date").toString();
                Log.e("date",date);
                Log.e("V_SysDate",V_SysDate);

                String datesysdate =generalScreenMode.Get_DateFormat(V_SysDate.toString(),"dd/MM/yyyy","yyyymm");
                Log.e("datesysdate",datesysdate);
                Log.e("txtNoOfDays", String.valueOf(txtNoOfDays.getText().toString()));

                //1 = StartDate, 2 = EndDate, 3 = InvoiceDate

                int dateMode=data.getIntExtra("dateMode",0);
                switch (dateMode) {
                    case 1:
                        Log.e("Selected date",date.toString());
                        txtStartDate.setError(null);

                        txtEndDate.setText("");
                        txtLimitAmount.setText("0.00");

                        if(V_VoucherType.toUpperCase().toString().equals("EMP")){
                            txtStartDate.setText(generalScreenMode.Get_DateFormat(date.toString(),"dd/MM/yyyy","yyyymm"));
                            txtEndDate.setText(generalScreenMode.Get_DateFormat(date.toString(),"dd/MM/yyyy","yyyymm"));
                            if ( dateValidator.IscompareDate(datesysdate, txtStartDate.getText().toString(), "Date","yyyymm")==1) {
                                txtStartDate.setError("Selected Month is greater Than Current Month...");
                                txtStartDate.requestFocus();
                            }

                        }
                        else if(V_VoucherType.toUpperCase().toString().equals("EMPTR")){
                            Log.e("Selected date EMPTR",date.toString());
                            txtStartDate.setText(date.toString());

                            if(dateValidator.IscompareDate( V_TourStartDate,txtStartDate.getText().toString(),"Date","dd/MM/yyyy")==-1){
                                txtStartDate.setError("Start Date is less than TourStart Date");
                                txtStartDate.requestFocus();
                            }
                            else if( dateValidator.IscompareDate( V_TourEndDate,txtStartDate.getText().toString(),"Date","dd/MM/yyyy")==1)
                            {//   Start date is greater than Tour end date
                                txtStartDate.setError("Start Date is greater than TourEnd Date");
                                txtStartDate.requestFocus();
                            }
                            else{

                                txtEndDate.setText(date.toString());

                                txtNoOfDays.setText( String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(),txtEndDate.getText().toString(), "dd/MM/yyyy") ));

                                FN_FetchLimitAmt();
                            }


                        }
                        break;
                    case 2:
                        txtEndDate.setError(null);
                        Log.e("Selected date",date.toString());

                        if(V_VoucherType.toUpperCase().toString().equals("EMP")){
                            txtEndDate.setText(generalScreenMode.Get_DateFormat(date.toString(),"dd/MM/yyyy","yyyymm"));
                            if(generalScreenMode.isEmptytxt(txtStartDate)&&generalScreenMode.isEmptytxt(txtEndDate)){
                                if (dateValidator.IscompareDate(txtStartDate.getText().toString(), txtEndDate.getText().toString(),"Date","yyyymm")==-1) {
                                    txtEndDate.setError("EndDate is less Than StartDate...");
                                    txtEndDate.requestFocus();

                                }else if( dateValidator.IscompareDate( datesysdate,txtEndDate.getText().toString(),"Date","yyyymm")==1){
                                    txtEndDate.setError("EndDate is greater Than CurrentDate...");
                                    txtEndDate.requestFocus();
                                }
                                else
                                {
                                    if (generalScreenMode.isEmptytxt(txtExpDescription))
                                    {
                                        FN_FetchLimitAmt();
                                    }
                                }
                            }
                        }
                        else if(V_VoucherType.toUpperCase().toString().equals("EMPTR")){
                            txtEndDate.setText(date.toString());
                            txtEndDate.setError(null);
                            if( dateValidator.IscompareDate( txtStartDate.getText().toString(),txtEndDate.getText().toString(),"Date","dd/MM/yyyy")==-1 ){
                                //End date is less than Start Date
                                txtEndDate.setError("End Date is less than Start Date");
                                txtEndDate.requestFocus();

                            }
                            else if(dateValidator.IscompareDate( V_TourEndDate,txtEndDate.getText().toString(),"Date","dd/MM/yyyy")==1)
                            {  // End date is greater than Tour end date
                                txtEndDate.setError("End Date is greater than TourEnd Date");
                                txtEndDate.requestFocus();
                            }
                            else
                            {
                                txtNoOfDays.setText( String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(),txtEndDate.getText().toString(), "dd/MM/yyyy") ));
                                Log.e("V_LocationClassificatl",V_LocationClassificationAppl);
                                Log.e("V_TrvModeApp", String.valueOf(V_TrvModeApp) );
                                if(Integer.parseInt(V_TrvModeApp) <= 0 && V_LocationClassificationAppl.toUpperCase().equals("Y"))
                                {
                                    double LimitData=0;
                                    LimitData=Double.parseDouble(V_TablelimitAmt)*Integer.parseInt( txtNoOfDays.getText().toString());
                                    txtLimitAmount.setText(generalScreenMode.FN_DoubleToString(LimitData));
                                    if(! _Tag.toUpperCase().equals("EXPENSEBUCKET")){
                                        txtamount.setText("0.00");
                                    }
                                }

                            }


                        }

                        break;

                    case 3:
                        Log.e("Selected date",date.toString());
                        txtInvoiceDate.setError(null);

                        if(V_VoucherType.toUpperCase().toString().equals("EMPTR")){
                            Log.e("Selected date EMPTR",date.toString());
                            txtInvoiceDate.setText(date.toString());

                        }
                        break;
                }


            }
            else if (requestCode == 1003 && resultCode == 1){
                V_creditCardAdjDataXMl =data.getStringExtra("creditCardAdjDataXMl");
                V_CalCurAdjustedAmt=data.getDoubleExtra("CalCurAdjustedAmt",0.00);
                Log.e("Step 1","=============================");
                txtCreditCardAdjAmt.setText(String.valueOf(V_CalCurAdjustedAmt));
                txtNetPayableAmt.setText( String.valueOf(Double.parseDouble(txtamount.getText().toString()) - V_CalCurAdjustedAmt))  ;
                Log.e("Step 2","=============================");
            }
        }
        catch (Exception ex){
            Log.e("Error onActivityResult",ex.toString());
        }
    }

}
