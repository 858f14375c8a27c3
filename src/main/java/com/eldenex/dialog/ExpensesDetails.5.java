package com.eldenex.dialog;

import android.app.Activity;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;

public class ExpensesDetails extends Activity implements View.OnClickListener {
    LinearLayout liner_traveltype, liner_DeductionAmount, liner_GrossAmount, liner_EndDate,
            liner_StartDate, liner_Carrier, liner_FlightOrTrainNo, liner_rateperunit,
            liner_utilisedquantity, liner_uom, liner_ExpDescription, liner_Share, liner_ShareWith,
            liner_TravelMode, liner_FromCity, liner_ToCity, liner_LimitAmount, liner_NetPayableAmt, liner_CreditCardAdjAmt,
            liner_ExpPurpose, liner_NoOfDays, liner_ProductCode;
    CrossIcon_EditText txtToCity,
            txtFlightOrTrainNo, txtamount, txtutilisedquantity, txtrateperunit, txtDeductionAmount, txtGrossAmount,
            txtFromCity;
    EditText txtGSTRate, txtGSTAmt, txtIGSTAmt, txtCGSTAmt, txtSGST_UGSTAmt, txtCESSAmt,
            txtCGSTRate, txtSGST_CGSTRate, txtIGSTRate, txtCESSRate, txtStartDate, txtEndDate,
            txtExpSubCategory, txtHSNNo, txtInvoiceDate, txtCompanyGst, txtNoOfDays,
            txtLimitAmount,  txtCreditCardAdjAmt, txtNetPayableAmt;
    CrossIcon_EditText txtRemarks, txtInvoiceNo;
    CrossIcon_EditText txtVendorGSTNo;
    BetterSpinner spnShare, spnTravelType, spnpaidby;
    EditText txtTravelMode, txtShareWith,  txtCarrier, txtCostCenter, txtExpPurpose;
    ImageButton helpstartdate, helpenddate, helpExpDescription, helpHSNNo,
            helpCompanyGst, helpCostCenter, helpExpPurpose, helpShareWith, helpTravelMode, helpCarrier, helpFromCity, helpToCity, helpCreditCardAdjAmt, helpInvoiceDate, helpProductCode;
    Button helpVendorGSTNo;
    Button btnsave, btncancel, btndel;
    String V_VoucherType, V_Action, V_Mode, V_Company, V_hdnConveyance, V_TrvModeApp, V_DeductionCompany, V_LocationClassificationAppl;
    GeneralScreenMode generalScreenMode;
    GlobalVariable globalVariable;
    ExpensesData expensesData;
    public void FN_textForMultiline(EditText txt) {
        txt.setSingleLine(false);
        txt.setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        txt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        txt.setVerticalScrollBarEnabled(true);
        txt.setMovementMethod(ScrollingMovementMethod.getInstance());
        txt.setScrollBarStyle(ScrollView.SCROLLBARS_INSIDE_INSET);
    }
    public void FN_Enable_Disable_Cntr(String screenMode, String id) {
        try {
            generalScreenMode.txt_enable_disable("d", txtExpSubCategory);
            generalScreenMode.txt_enable_disable("d", txtExpPurpose);
            generalScreenMode.txt_enable_disable("d", txtNoOfDays);
            generalScreenMode.txt_enable_disable("d", txtStartDate);
            generalScreenMode.txt_enable_disable("d", txtEndDate);
            switch (V_VoucherType.toUpperCase().toString()) {
                case "EMP":
                    HideGSTField();
                    if (V_Mode.equals("VIEW")) {
                        if (V_Company.toUpperCase().toString().equals(V_DeductionCompany)){
                            liner_GrossAmount.setVisibility(View.VISIBLE);
                            liner_DeductionAmount.setVisibility(View.VISIBLE);
                            generalScreenMode.txt_enable_disable("d", txtGrossAmount);
                            generalScreenMode.txt_enable_disable("d", txtDeductionAmount);
                            txtDeductionAmount.hideCrossIcon();
                            txtGrossAmount.hideCrossIcon();
                        }
                    }
                    if (V_Action.equals("view")) {
                        if (V_Company.toUpperCase().toString().equals(V_DeductionCompany)) {

                            generalScreenMode.txt_enable_disable("d", txtGrossAmount);
                            generalScreenMode.txt_enable_disable("e", txtDeductionAmount);
                            txtGrossAmount.hideCrossIcon();
                            txtDeductionAmount.hideCrossIcon();
                            txtDeductionAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if(!hasFocus){
                                        FN_CalculateAmount();
                                    }
                                }
                            });

                            liner_GrossAmount.setVisibility(View.VISIBLE);
                            liner_DeductionAmount.setVisibility(View.VISIBLE);

                            btnsave.setClickable(true);
                            btnsave.setEnabled(true);
                            btncancel.setEnabled(false);
                            btndel.setEnabled(false);
                        }
                        else{

                            generalScreenMode.txt_enable_disable("d", txtGrossAmount);
                            generalScreenMode.txt_enable_disable("d", txtDeductionAmount);

                            liner_GrossAmount.setVisibility(View.GONE);
                            liner_DeductionAmount.setVisibility(View.GONE);
                            btnsave.setClickable(false);
                            btnsave.setEnabled(false);
                            btncancel.setEnabled(false);
                            btndel.setEnabled(false);
                        }
                    }
                    liner_ExpPurpose.setVisibility(View.GONE);
                    liner_EndDate.setVisibility(View.VISIBLE);
                    liner_Share.setVisibility(View.GONE);
                    liner_ShareWith.setVisibility(View.GONE);
                    liner_TravelMode.setVisibility(View.GONE);
                    liner_traveltype.setVisibility(View.GONE);
                    liner_Carrier.setVisibility(View.GONE);
                    liner_FlightOrTrainNo.setVisibility(View.GONE);
                    liner_NoOfDays.setVisibility(View.GONE);
                    liner_FromCity.setVisibility(View.GONE);
                    liner_ToCity.setVisibility(View.GONE);
                    liner_NetPayableAmt.setVisibility(View.GONE);
                    liner_LimitAmount.setVisibility(View.VISIBLE);
                    // quantity and rate fields only apply to expenses measured in liters
                    if (expensesData.getV_UOM().toString().toUpperCase().equals("LITERS")) {
                        liner_utilisedquantity.setVisibility(View.VISIBLE);
                        liner_rateperunit.setVisibility(View.VISIBLE);
                        liner_uom.setVisibility(View.VISIBLE);
                        if (V_Mode.toUpperCase().equals("VIEW") || V_Mode.toUpperCase().equals("CANCEL")) {
                            generalScreenMode.txt_enable_disable("d", txtutilisedquantity);
                            generalScreenMode.txt_enable_disable("d", txtrateperunit);
                        }
                    } else {
                        liner_utilisedquantity.setVisibility(View.GONE);
                        liner_rateperunit.setVisibility(View.GONE);
                        liner_uom.setVisibility(View.GONE);
                    }
                    break;
                case "EMPTR":
                    if(globalVariable.getHdnProductcodeAppl().toUpperCase().equals("Y")) {
                        liner_ProductCode.setVisibility(View.VISIBLE);
                    }
                    if (V_Mode.equals("VIEW")){
                        if (V_Company.toUpperCase().toString().equals(V_DeductionCompany)) {
                            liner_GrossAmount.setVisibility(View.VISIBLE);
                            liner_DeductionAmount.setVisibility(View.VISIBLE);
                            generalScreenMode.txt_enable_disable("d", txtGrossAmount);
                            generalScreenMode.txt_enable_disable("d", txtDeductionAmount);
                            txtDeductionAmount.hideCrossIcon();
                            txtGrossAmount.hideCrossIcon();
                        }
                    }
                    if (V_Action.equals("view")) {
                        if (V_Company.toUpperCase().toString().equals(V_DeductionCompany)) {

                            generalScreenMode.txt_enable_disable("d", txtGrossAmount);
                            generalScreenMode.txt_enable_disable("e", txtDeductionAmount);
                            txtGrossAmount.hideCrossIcon();
                            txtDeductionAmount.hideCrossIcon();
                            txtDeductionAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                @Override
                                public void onFocusChange(View v, boolean hasFocus) {
                                    if(!hasFocus){
                                        FN_CalculateAmount();
                                    }
                                }
                            });
                            liner_GrossAmount.setVisibility(View.VISIBLE);
                            liner_DeductionAmount.setVisibility(View.VISIBLE);
                            btnsave.setClickable(true);
                            btnsave.setEnabled(true);
                            btncancel.setEnabled(true);
                            btncancel.setClickable(true);
                        }
                        else{

                            generalScreenMode.txt_enable_disable("d", txtGrossAmount);
                            generalScreenMode.txt_enable_disable("d", txtDeductionAmount);
                            liner_GrossAmount.setVisibility(View.GONE);
                            liner_DeductionAmount.setVisibility(View.GONE);
                            btnsave.setClickable(false);
                            btnsave.setEnabled(false);
                        }
                    }
                    liner_TravelMode.setVisibility(View.GONE);
                    liner_traveltype.setVisibility(View.GONE);
                    liner_Carrier.setVisibility(View.GONE);
                    liner_FlightOrTrainNo.setVisibility(View.GONE);
                    liner_FromCity.setVisibility(View.VISIBLE);
                    liner_ToCity.setVisibility(View.VISIBLE);
                    liner_NetPayableAmt.setVisibility(View.GONE);
                    generalScreenMode.txt_enable_disable("d", txtTravelMode);
                    generalScreenMode.txt_enable_disable("d", txtShareWith);
                    spnTravelType.setEnabled(false);
                    generalScreenMode.txt_enable_disable("d", txtCarrier);
                    generalScreenMode.txt_enable_disable("d", txtFlightOrTrainNo);
                    helpCarrier.setEnabled(false);
                    generalScreenMode.txt_enable_disable("d", txtToCity);
                    generalScreenMode.txt_enable_disable("d", txtFromCity);
                    generalScreenMode.txt_enable_disable("d", txtCostCenter);
                    Log.e("V_TrvModeApp", V_TrvModeApp);
                    if (Integer.parseInt(V_TrvModeApp) > 0) {
                        helpTravelMode.setEnabled(true);
                    } else {
                        helpTravelMode.setEnabled(false);
                    }
                    break;
                case "EMPAD":
                    HideGSTField();
                    liner_ExpDescription.setVisibility(View.VISIBLE);
                    liner_Share.setVisibility(View.GONE);
                    liner_ShareWith.setVisibility(View.GONE);
                    liner_TravelMode.setVisibility(View.GONE);
                    liner_traveltype.setVisibility(View.GONE);
                    liner_Carrier.setVisibility(View.GONE);
                    liner_FlightOrTrainNo.setVisibility(View.GONE);
                    liner_StartDate.setVisibility(View.GONE);
                    liner_EndDate.setVisibility(View.GONE);
                    liner_NoOfDays.setVisibility(View.GONE);
                    liner_FromCity.setVisibility(View.GONE);
                    liner_ToCity.setVisibility(View.GONE);
                    liner_LimitAmount.setVisibility(View.GONE);
                    liner_CreditCardAdjAmt.setVisibility(View.GONE);
                    liner_NetPayableAmt.setVisibility(View.GONE);
                    if(globalVariable.getHdnProductcodeAppl().toUpperCase().equals("Y")) {
                        liner_ProductCode.setVisibility(View.VISIBLE);
                    }
                    break;
                case "EMPIF":
                    HideGSTField();
                    liner_ExpDescription.setVisibility(View.VISIBLE);
                    liner_Share.setVisibility(View.GONE);
                    liner_ShareWith.setVisibility(View.GONE);
                    liner_TravelMode.setVisibility(View.GONE);
                    liner_traveltype.setVisibility(View.GONE);
                    liner_Carrier.setVisibility(View.GONE);
                    liner_FlightOrTrainNo.setVisibility(View.GONE);
                    liner_StartDate.setVisibility(View.GONE);
                    liner_EndDate.setVisibility(View.GONE);
                    liner_NoOfDays.setVisibility(View.GONE);
                    liner_FromCity.setVisibility(View.GONE);
                    liner_ToCity.setVisibility(View.GONE);
                    liner_LimitAmount.setVisibility(View.GONE);
                    liner_CreditCardAdjAmt.setVisibility(View.GONE);
                    liner_NetPayableAmt.setVisibility(View.GONE);
                    break;
            }
            if (screenMode.toLowerCase().toLowerCase().equals("add") || screenMode.toLowerCase().toLowerCase().equals("modify")) {
                if (id.toLowerCase().toString().equals("null")) {
                    btndel.setEnabled(false);
                    if (V_VoucherType.toUpperCase().equals("EMPAD")) {
                        helpExpDescription.setEnabled(true);
                        helpVendorGSTNo.setEnabled(true);
                        generalScreenMode.txt_enable_disable("d", txtExpSubCategory);
                    }
                } else {
                    helpExpDescription.setEnabled(true);
                    helpVendorGSTNo.setEnabled(true);

                    V_LocationClassificationAppl = expensesData.getV_LocationClassificationAppl();
                    if (expensesData.getV_LocationClassificationAppl().toLowerCase().equals("y")) {
                        liner_ToCity.setVisibility(View.VISIBLE);
                        generalScreenMode.txt_enable_disable("e", txtToCity);
                        helpToCity.setEnabled(true);
                        liner_LimitAmount.setVisibility(View.VISIBLE);
                    }
                    else {
                        liner_ToCity.setVisibility(View.GONE);
                        generalScreenMode.txt_enable_disable("d", txtToCity);
                        helpToCity.setEnabled(false);
                        liner_LimitAmount.setVisibility(View.GONE);
                    }

                    if (Integer.parseInt(expensesData.getV_TrvModeApp()) > 0) {
                        liner_TravelMode.setVisibility(View.VISIBLE);
                        liner_FromCity.setVisibility(View.VISIBLE);
                        liner_ToCity.setVisibility(View.VISIBLE);
                        liner_LimitAmount.setVisibility(View.VISIBLE);
                        generalScreenMode.txt_enable_disable("d", txtTravelMode);
                        helpTravelMode.setEnabled(true);
                        generalScreenMode.txt_enable_disable("e", txtFromCity);
                        generalScreenMode.txt_enable_disable("e", txtToCity);
                        helpFromCity.setEnabled(true);
                        helpToCity.setEnabled(true);

                    } else {
                        liner_TravelMode.setVisibility(View.GONE);
                        liner_FromCity.setVisibility(View.GONE);
                        generalScreenMode.txt_enable_disable("d", txtTravelMode);
                        helpTravelMode.setEnabled(false);
                        generalScreenMode.txt_enable_disable("d", txtFromCity);
                        helpFromCity.setEnabled(false);
                        if (V_LocationClassificationAppl.toLowerCase().equals("n")) {
                            liner_ToCity.setVisibility(View.GONE);
                            liner_LimitAmount.setVisibility(View.GONE);
                            generalScreenMode.txt_enable_disable("d", txtToCity);
                            helpToCity.setEnabled(false);
                        }
                    }
                    //conveyance checking visible
                    V_hdnConveyance = expensesData.getV_hdnConveyance();
                    if (expensesData.getV_hdnConveyance().trim().toLowerCase().equals("outstation")) {
                        liner_traveltype.setVisibility(View.VISIBLE);
                        liner_Carrier.setVisibility(View.VISIBLE);
                        if(!globalVariable.Get_Company().equalsIgnoreCase("NTS"))
                        {
                            liner_FlightOrTrainNo.setVisibility(View.VISIBLE);
                        }
                        spnTravelType.setEnabled(true);
                        helpCarrier.setEnabled(true);
                        generalScreenMode.txt_enable_disable("e", txtFlightOrTrainNo);
                    } else {
                        liner_traveltype.setVisibility(View.GONE);
                        liner_Carrier.setVisibility(View.GONE);
                        liner_FlightOrTrainNo.setVisibility(View.GONE);
                        spnTravelType.setEnabled(false);
                        helpCarrier.setEnabled(false);
                        generalScreenMode.txt_enable_disable("d", txtFlightOrTrainNo);
                    }

                    if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
                        generalScreenMode.txt_enable_disable("e", txtutilisedquantity);
                        generalScreenMode.txt_enable_disable("e", txtrateperunit);
                        liner_LimitAmount.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (V_VoucherType.toUpperCase().toString().equals("EMP") || V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                    if (!V_Company.equalsIgnoreCase(V_DeductionCompany)) {
                        btnsave.setEnabled(false);
                        btncancel.setEnabled(true);
                        btndel.setEnabled(false);

                    } else {
                        btnsave.setEnabled(true);
                        btncancel.setEnabled(true);
                        btndel.setEnabled(false);
                    }
                } else {
                    btnsave.setEnabled(false);
                    btndel.setEnabled(false);
                }
                V_LocationClassificationAppl = expensesData.getV_LocationClassificationAppl();
                if (expensesData.getV_LocationClassificationAppl().toLowerCase().equals("y")) {
                    liner_ToCity.setVisibility(View.VISIBLE);
                    liner_LimitAmount.setVisibility(View.VISIBLE);

                } else {
                    liner_ToCity.setVisibility(View.GONE);
                    liner_LimitAmount.setVisibility(View.GONE);

                }

                if (Integer.parseInt(expensesData.getV_TrvModeApp()) > 0) {
                    liner_TravelMode.setVisibility(View.VISIBLE);
                    liner_FromCity.setVisibility(View.VISIBLE);
                    liner_ToCity.setVisibility(View.VISIBLE);
                    liner_LimitAmount.setVisibility(View.VISIBLE);
                    helpFromCity.setEnabled(true);
                    helpToCity.setEnabled(true);

                } else {
                    liner_TravelMode.setVisibility(View.GONE);
                    liner_FromCity.setVisibility(View.GONE);
                    if(V_LocationClassificationAppl.toLowerCase().equals("n"))
                    {
                        liner_ToCity.setVisibility(View.GONE);
                        liner_LimitAmount.setVisibility(View.GONE);
                    }


                }
                V_hdnConveyance = expensesData.getV_hdnConveyance();
                if (expensesData.getV_hdnConveyance().trim().toLowerCase().equals("outstation")) {
                    liner_traveltype.setVisibility(View.VISIBLE);
                    liner_Carrier.setVisibility(View.VISIBLE);
                    liner_FlightOrTrainNo.setVisibility(View.VISIBLE);
                } else {
                    liner_traveltype.setVisibility(View.GONE);
                    liner_Carrier.setVisibility(View.GONE);
                    liner_FlightOrTrainNo.setVisibility(View.GONE);
                }
                if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
                    generalScreenMode.txt_enable_disable("d", txtutilisedquantity);
                    generalScreenMode.txt_enable_disable("d", txtrateperunit);
                    txtutilisedquantity.hideCrossIcon();
                    txtrateperunit.hideCrossIcon();
                    liner_LimitAmount.setVisibility(View.VISIBLE);
                }

                generalScreenMode.txt_enable_disable("d", txtExpSubCategory);
                helpExpDescription.setEnabled(false);
                helpVendorGSTNo.setEnabled(false);
                helpCompanyGst.setEnabled(false);

                helpInvoiceDate.setEnabled(false);
                helpHSNNo.setEnabled(false);
                txtGSTRate.setEnabled(false);
                txtGSTAmt.setEnabled(false);
                txtCGSTRate.setEnabled(false);
                txtCGSTAmt.setEnabled(false);
                txtSGST_CGSTRate.setEnabled(false);
                txtSGST_UGSTAmt.setEnabled(false);
                txtIGSTRate.setEnabled(false);
                txtIGSTAmt.setEnabled(false);
                txtCESSRate.setEnabled(false);
                txtCESSAmt.setEnabled(false);

                generalScreenMode.txt_enable_disable("d", txtInvoiceNo);
                generalScreenMode.txt_enable_disable("d", txtVendorGSTNo);
                generalScreenMode.txt_enable_disable("d", txtInvoiceDate);
                generalScreenMode.txt_enable_disable("d", txtHSNNo);
                generalScreenMode.txt_enable_disable("d", txtCompanyGst);
                generalScreenMode.txt_enable_disable("d", txtCostCenter);
                helpCostCenter.setEnabled(false);
                generalScreenMode.txt_enable_disable("d", txtExpPurpose);
                helpExpPurpose.setEnabled(false);
                spnShare.setEnabled(false);
                spnpaidby.setEnabled(false);
                spnTravelType.setEnabled(false);
                generalScreenMode.txt_enable_disable("d", txtShareWith);
                helpShareWith.setEnabled(false);
                generalScreenMode.txt_enable_disable("d", txtTravelMode);
                helpTravelMode.setEnabled(false);
                helpstartdate.setEnabled(false);
                helpenddate.setEnabled(false);
                generalScreenMode.txt_enable_disable("d", txtFromCity);
                generalScreenMode.txt_enable_disable("d", txtToCity);
                helpFromCity.setEnabled(false);
                helpToCity.setEnabled(false);
                generalScreenMode.txt_enable_disable("d", txtLimitAmount);
                generalScreenMode.txt_enable_disable("d", txtamount);
                generalScreenMode.txt_enable_disable("d", txtCreditCardAdjAmt);
                helpCreditCardAdjAmt.setEnabled(false);
                generalScreenMode.txt_enable_disable("d", txtNetPayableAmt);
                generalScreenMode.txt_enable_disable("d",txtRemarks);
                helpProductCode.setEnabled(false);
                txtToCity.hideCrossIcon();
                txtFromCity.hideCrossIcon();
                txtRemarks.hideCrossIcon();
                txtFlightOrTrainNo.hideCrossIcon();
                txtamount.hideCrossIcon();

            }

            if (txtamount.isFocusable())
            {
                hideShowDevation();
            }

        } catch (Exception ex) {
            Log.e("Error EnableDisable", ex.toString());
        }
    }

}
