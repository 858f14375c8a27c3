package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;
import java.util.ArrayList;

public class ExpensesDetails extends Activity implements View.OnClickListener {
    ProgressBar progressBar;
    LinearLayout liner_error, liner_progress, liner_utilisedquantity, liner_rateperunit, liner_uom;
    TextView lbl_errormesg, lblStartDate;
    EditText txtExpPurpose, txtNoOfDays, txtLimitAmount, txtuom, txtGSTAmt, txtCGSTAmt,
            txtInvoiceDate, txtCarrier,
            txtSGST_UGSTAmt, txtIGSTAmt, txtCESSAmt, txtGSTRate, txtCGSTRate, txtSGST_CGSTRate, txtIGSTRate, txtCESSRate, txtHSNNo;
    CrossIcon_EditText txtFromCity, txtToCity, txtamount, txtGrossAmount, txtDeductionAmount, txtFlightOrTrainNo, txtInvoiceNo,
            txtVendorGSTNo, txtutilisedquantity, txtrateperunit;

    BetterSpinner spnShare;
    EditText txtStartDate, txtEndDate, txtShareWith, txtExpDescription, txtCostCenter, txtCompanyGst,
            txtTravelMode, txtExpSubCategory;
    DateValidator dateValidator;
    GeneralScreenMode generalScreenMode;
    Internet_Connection connection;
    ExpensesData expensesData;

    GlobalVariable globalVariable;

    Expenses_Task expenses_task;

    String V_Mode, V_Data, V_Company, V_VoucherType, V_SysDate, V_DeductionCompany, V_LocationClassificationAppl,
            V_TrvModeApp, V_LimitApp, V_LimiRes, V_ShareAppl, V_hdnConveyance, V_LodgingAlert, V_TourStartDate, V_TourEndDate, V_UOM, V_hdnGSTappl;
    Double V_Amount, V_GrossAmount, V_DeductionAmount;
    int Index;


    public void GSTvalueSetUp() {
        if (txtGSTRate.getText().toString().equals("")) {
            txtGSTRate.setText("0.00");
        }
        if (txtGSTAmt.getText().toString().equals("")) {
            txtGSTAmt.setText("0.00");
        }
        if (txtCGSTRate.getText().toString().equals("")) {
            txtCGSTRate.setText("0.00");
        }
        if (txtCGSTAmt.getText().toString().equals("")) {
            txtCGSTAmt.setText("0.00");
        }
        if (txtSGST_CGSTRate.getText().toString().equals("")) {
            txtSGST_CGSTRate.setText("0.00");
        }
        if (txtSGST_UGSTAmt.getText().toString().equals("")) {
            txtSGST_UGSTAmt.setText("0.00");
        }
        if (txtIGSTRate.getText().toString().equals("")) {
            txtIGSTRate.setText("0.00");
        }
        if (txtIGSTAmt.getText().toString().equals("")) {
            txtIGSTAmt.setText("0.00");
        }
        if (txtCESSRate.getText().toString().equals("")) {
            txtCESSRate.setText("0.00");
        }
        if (txtCESSAmt.getText().toString().equals("")) {
            txtCESSAmt.setText("0.00");
        }
    }

    public boolean Fn_TravelAdvance_validation() {
        boolean v_val = true;
        if (generalScreenMode.isEmptytxt(txtExpDescription) == false) {
            txtExpDescription.setError("Select Exp Description...");
            txtExpDescription.requestFocus();
            v_val = false;
        }
        if (generalScreenMode.isEmptytxt(txtCostCenter) == false) {
            txtCostCenter.setError("Select CostCenter...");
            txtCostCenter.requestFocus();
            v_val = false;
        }

        if (generalScreenMode.isEmptytxt(txtExpPurpose) == false) {
            txtExpPurpose.setError("Select Purpose...");
            txtExpPurpose.requestFocus();
            v_val = false;
        }
        return v_val;
    }

    public boolean FN_TravelBooking_validation() {
        boolean v_val = true;
        /* for date Fields */
        if (generalScreenMode.isEmptytxt(txtStartDate) == false) {
            txtStartDate.setError("Select Start Date...");
            txtStartDate.requestFocus();
            return false;
        } else if (dateValidator.IscompareDate(V_TourStartDate, txtStartDate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
            txtStartDate.setError("Start Date is less than TourStart Date");
            txtStartDate.requestFocus();
            return false;
        } else if (dateValidator.IscompareDate(V_TourEndDate, txtStartDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
            txtStartDate.setError("Start Date is greater than TourEnd Date");
            txtStartDate.requestFocus();
            return false;
        } else {
            txtStartDate.setError(null);
        }

        if (generalScreenMode.isEmptytxt(txtEndDate) == false) {
            txtEndDate.setError("Select End Date...");
            txtEndDate.requestFocus();
            return false;
        } else if (dateValidator.IscompareDate(txtStartDate.getText().toString(), txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
            txtEndDate.setError("End Date is less than StartDate");
            txtEndDate.requestFocus();
            return false;
        } else if (dateValidator.IscompareDate(V_TourEndDate, txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
            txtEndDate.setError("End Date is greater than TourEnd Date");
            txtEndDate.requestFocus();
            return false;
        } else {
            txtEndDate.setError(null);
        }

        txtNoOfDays.setText(String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(), txtEndDate.getText().toString(), "dd/MM/yyyy")));
        if (Integer.parseInt(txtNoOfDays.getText().toString()) < 1) {
            txtNoOfDays.setError("NoOfDays Greater Than Zero...");
            txtNoOfDays.requestFocus();
            v_val = false;
        }

        if (generalScreenMode.isEmptytxt(txtExpDescription) == false) {
            txtExpDescription.setError("Select Exp Description...");
            txtExpDescription.requestFocus();
            v_val = false;
        }


        Log.e("Error", "===================");
        Log.e("V_ShareAppl", V_ShareAppl);
        if (V_ShareAppl.toLowerCase().equals("y")) {
            if (spnShare.getText().toString().toLowerCase().equals("select")) {
                spnShare.setError("Select Share...");
                spnShare.requestFocus();
                v_val = false;
            } else {
                Log.e("Error123", "===================");
                if (spnShare.getText().toString().toLowerCase().equals("yes")) {
                    if (generalScreenMode.isEmptytxt(txtShareWith) == false) {
                        txtShareWith.setError("Enter Share With...");
                        txtShareWith.requestFocus();
                        v_val = false;
                    }
                }
            }
        }


        Log.e("Step1dffff", "=================");
        if (Integer.parseInt(V_TrvModeApp) > 0) {
            if (generalScreenMode.isEmptytxt(txtTravelMode) == false) {
                txtTravelMode.setError("Select Travel Mode...");
                txtTravelMode.requestFocus();
                v_val = false;
            } else {

                Log.e("V_hdnConveyance", V_hdnConveyance);

                if (V_hdnConveyance.toUpperCase().equals("OUTSTATION")) {
                    if (V_Company.toUpperCase().equals(V_DeductionCompany) == false) {
                        if (generalScreenMode.isEmptytxt(txtCarrier) == false) {
                            Log.e("txtCarrier", "==============");
                            txtCarrier.setError("Enter Carrier...");
                            txtCarrier.requestFocus();
                            v_val = false;
                        }

                        if (globalVariable.Get_Company().equalsIgnoreCase("NTS")) {

                        } else {
                            if (generalScreenMode.isEmptytxt(txtFlightOrTrainNo) == false) {
                                Log.e("txtFlightOrTrainNo", "==============");
                                txtFlightOrTrainNo.setError("Enter Flight/Train No...");
                                txtFlightOrTrainNo.requestFocus();
                                v_val = false;
                            }
                        }

                    }
                }
            }
        }

        if (Integer.parseInt(V_TrvModeApp) > 0) {
            if (generalScreenMode.isEmptytxt(txtFromCity) == false) {
                txtFromCity.setError("Select From Location...");
                txtFromCity.requestFocus();
                v_val = false;
            }
            if (generalScreenMode.isEmptytxt(txtToCity) == false) {
                txtToCity.setError("Select To Location...");
                txtToCity.requestFocus();
                v_val = false;
            }
        }

        if (V_LocationClassificationAppl.toLowerCase().equals("y")) {
            if (generalScreenMode.isEmptytxt(txtToCity) == false) {
                txtToCity.setError("Select To Location...");
                txtToCity.requestFocus();
                v_val = false;
            }

        }

        if (generalScreenMode.isEmptytxt(txtamount)) {
            if (txtamount.getText().toString().equals("0.00") == false) {
                Log.e("Erro1023", "==============");
                double amount = Double.parseDouble(txtamount.getText().toString());
                Log.e("Erro1023", "==============");
                if (amount <= 0) {
                    txtamount.setError("Amount cannot be negative....!");
                    txtamount.requestFocus();
                    v_val = false;
                } else if (V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                    if (V_LimitApp.toLowerCase().toString().equals("y") && V_LimiRes.toLowerCase().toString().equals("y")) {
                        if (Double.parseDouble(txtamount.getText().toString()) > Double.parseDouble(txtLimitAmount.getText().toString())) {
                            txtamount.setError("Amount less than equal to LimitAmt...");
                            txtamount.requestFocus();
                            v_val = false;
                        }
                    }
                }
            } else {
                txtamount.setError("Enter Amount...");
                txtamount.requestFocus();
                v_val = false;
            }
        } else {
            txtamount.setError("Enter Amount...");
            txtamount.requestFocus();
            v_val = false;
        }


        if (V_hdnGSTappl.equalsIgnoreCase("Y")) {

            if (txtCompanyGst.getText().toString().isEmpty()) {
                txtCompanyGst.setError("Please select compnay gst");
                txtCompanyGst.requestFocus();
                v_val = false;
            }

            if (txtInvoiceDate.getText().toString().isEmpty()) {
                txtInvoiceDate.setError("Please Enter Invoice Date");
                txtInvoiceDate.requestFocus();
                v_val = false;
            }

            if (txtInvoiceNo.getText().toString().isEmpty()) {
                txtInvoiceNo.setError("Please Enter Invoice No.");
                txtInvoiceNo.requestFocus();
                v_val = false;
            }

            if (generalScreenMode.isEmptytxt(txtVendorGSTNo) == false) {
                txtVendorGSTNo.setError("Please Enter VendorGSTNO");
                txtVendorGSTNo.requestFocus();
                v_val = false;
            }

            if (txtHSNNo.getText().toString().isEmpty()) {
                txtHSNNo.setError("Please select hsn no.");
                txtHSNNo.requestFocus();
                v_val = false;
            }
        }

        if (V_Company.toUpperCase().equals(V_DeductionCompany)) {
            if (V_Mode.equals("view")) {
                if (FN_CalculateAmount() == false) {
                    return false;
                }
            }
        }

        if (v_val == false) {
            return false;
        }

        if (generalScreenMode.isEmptytxt(txtCostCenter) == false) {
            txtCostCenter.setError("Select CostCenter...");
            txtCostCenter.requestFocus();
            v_val = false;
        }

        if (generalScreenMode.isEmptytxt(txtExpPurpose) == false) {
            txtExpPurpose.setError("Select Purpose...");
            txtExpPurpose.requestFocus();
            v_val = false;
        }
        return v_val;
    }

    public boolean FN_CalculateAmount() {
        txtDeductionAmount.setError(null);

        V_GrossAmount = Double.parseDouble(txtGrossAmount.getText().toString());

        if (txtDeductionAmount.getText().toString().equals("") == false) {
            V_DeductionAmount = Double.parseDouble(txtDeductionAmount.getText().toString());
        } else {
            V_DeductionAmount = 0.00;
        }

        V_Amount = (V_GrossAmount) - (V_DeductionAmount);

        if (V_DeductionAmount >= V_GrossAmount) {
            txtDeductionAmount.setError("Deduction amount should be less than Gross Amount.");
            return false;
        }
        txtamount.setText(generalScreenMode.FN_DoubleToString(V_Amount));
        return true;
    }

    public boolean Fn_TravelReimbursement_validation() {
        boolean v_val = true;
        String SysDate = "";
        /* for date Fields */
        if (V_Mode.equals("view")) {
            if (V_Company.toUpperCase().equals(V_DeductionCompany)) {
                if (FN_CalculateAmount() == false) {
                    return false;
                }
            }
        }


        SysDate = generalScreenMode.Get_DateFormat(V_SysDate.toString(), "dd/MM/yyyy", "dd/MM/yyyy");
        if (generalScreenMode.isEmptytxt(txtStartDate) == false) {
            txtStartDate.setError("Select Start Date...");
            txtStartDate.requestFocus();
            return false;
        } else if (dateValidator.IscompareDate(SysDate, txtStartDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
            txtStartDate.setError("StartDate is greater than CurrentDate...");
            txtStartDate.requestFocus();
            return false;
        }

        if (lblStartDate.getText().toString().equals("Start Date.")) {
            if (generalScreenMode.isEmptytxt(txtEndDate) == false) {
                txtEndDate.setError("Select End Date...");
                txtEndDate.requestFocus();
                return false;
            }

            if (dateValidator.IscompareDate(txtStartDate.getText().toString(), txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                txtEndDate.setError("End Date is less than Start Date");
                txtEndDate.requestFocus();
                return false;
            } else if (dateValidator.IscompareDate(SysDate, txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
                txtEndDate.setError("EndDate is greater Than CurrentDate...");
                txtEndDate.requestFocus();
            } else {
                txtEndDate.setError(null);
            }
        }

        if (generalScreenMode.isEmptytxt(txtExpDescription) == false) {
            txtExpDescription.setError("Select Exp Description...");
            txtExpDescription.requestFocus();
            return false;
        }

        if (V_LimitApp.toLowerCase().toString().equals("y")) {
            if (generalScreenMode.isEmptytxt(txtLimitAmount) == false) {
                liner_error.setVisibility(LinearLayout.VISIBLE);
                lbl_errormesg.setText("Limit greater than Zero...");
                return false;
            } else if (txtLimitAmount.getText().toString().equals("0.00")) {
                liner_error.setVisibility(LinearLayout.VISIBLE);
                lbl_errormesg.setText("Limit greater than Zero...");
                return false;
            }
        }

        Double.parseDouble(txtLimitAmount.getText().toString());

        if (txtuom.getText().toString().toUpperCase().equals("LITERS")) {
            if (generalScreenMode.isEmptytxt(txtutilisedquantity) == false) {
                liner_error.setVisibility(LinearLayout.VISIBLE);
                lbl_errormesg.setText("Please Enter Utilised Limit..");
                return false;
            } else if (txtutilisedquantity.getText().toString().equals("0.00")) {
                liner_error.setVisibility(LinearLayout.VISIBLE);
                lbl_errormesg.setText("Please Enter Utilised Limit..");
                return false;
            }
        }

        if (txtuom.getText().toString().toUpperCase().equals("LITERS")) {
            if (generalScreenMode.isEmptytxt(txtrateperunit) == false) {
                liner_error.setVisibility(LinearLayout.VISIBLE);
                lbl_errormesg.setText("Please Enter rate Per Unit..");
                return false;
            } else if (txtrateperunit.getText().toString().equals("0.00")) {
                liner_error.setVisibility(LinearLayout.VISIBLE);
                lbl_errormesg.setText("Please Enter rate Per Unit..");
                return false;
            }
        }


        if (generalScreenMode.isEmptytxt(txtamount)) {
            if (txtamount.getText().toString().equals("0.00") == false) {
                double amount = Double.parseDouble(txtamount.getText().toString());
                if (amount <= 0) {
                    txtamount.setError("Amount cannot be negative....!");
                    txtamount.requestFocus();
                    v_val = false;
                } else if (V_LimiRes.toLowerCase().toString().equals("y")) {
                    if (txtuom.getText().toString().toUpperCase().equals("LITERS")) {
                        Double V_LimitQty = Double.parseDouble(txtutilisedquantity.getText().toString());
                        Double V_Limitres = Double.parseDouble(txtLimitAmount.getText().toString());

                        if (V_LimitQty > V_Limitres) {
                            txtamount.setError("Utilised limit cannot not be greater than limit...");
                            txtamount.requestFocus();
                            v_val = false;
                        }
                    } else {
                        if (Double.parseDouble(txtamount.getText().toString()) > Double.parseDouble(txtLimitAmount.getText().toString())) {
                            txtamount.setError("Amount Cannot not be greater than Limit...");
                            txtamount.requestFocus();
                            v_val = false;
                        }
                    }
                }
            } else {
                txtamount.setError("Enter Amount...");
                txtamount.requestFocus();
                v_val = false;
            }
        } else {
            txtamount.setError("Enter Amount...");
            txtamount.requestFocus();
            v_val = false;
        }

        Log.e("V_val", String.valueOf(v_val));
        if (v_val == false) {
            return false;
        }

        if (generalScreenMode.isEmptytxt(txtCostCenter) == false) {
            txtCostCenter.setError("Select CostCenter...");
            txtCostCenter.requestFocus();
            v_val = false;
        }

        return v_val;
    }


    public void FN_DeleteRecord() {
        try {
            Intent intent = new Intent(ExpensesDetails.this, TravelRequisition_Activity.class);
            intent.putExtra("Mode", "Delete");
            intent.putExtra("Index", Index);
            intent.putExtra("data", V_Data);
            intent.putExtra("expensesData", expensesData);
            setResult(1, intent);
            finish();
            generalScreenMode.Animation(4);
        } catch (Exception e) {
            Log.e("Error FN_DeleteRecord", e.toString());
        }
    }


    public void FN_FetchLimitAmt() {
        Log.e("newcheck15 == ", txtEndDate.getText().toString());

        liner_error.setVisibility(LinearLayout.INVISIBLE);
        lbl_errormesg.setText("");
        if (connection.isConnectingToInternet()) {
            try {
                if (V_VoucherType.toString().toUpperCase().equals("EMP")) {
                    if (txtStartDate.getText().toString().length() == 0) {
                        return;
                    }
                    if (txtExpSubCategory.getText().toString().length() == 0) {
                        return;
                    }
                }
                this.expenses_task = new Expenses_Task(ExpensesDetails.this);
                expenses_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                Log.e("Error FN_FetchLimitAmt", e.toString());
            }
        } else {
            Log.e("Internet", "==================");
            liner_error.setVisibility(LinearLayout.VISIBLE);
            lbl_errormesg.setText("Internet Connection UnAvailable...");
        }
    }

    private void onTaskCompleted(ArrayList<String> result) {
        Log.e("newcheck15result == ", result.toString());
        if (this.expenses_task.isCancelled() == false) {
            Log.e("Error 2", result.toString());
            if (result.size() > 0) {
                if (result.get(0).toString().contains("java.net.SocketTimeoutException")) {
                    Log.e("Step1", result.get(0));
                    liner_progress.setVisibility(LinearLayout.GONE);
                    progressBar.setVisibility(LinearLayout.GONE);
                    liner_error.setVisibility(LinearLayout.VISIBLE);
                    lbl_errormesg.setText(result.get(0).toString());

                    if (V_VoucherType.toString().toUpperCase().equals("EMP")) {
                        txtLimitAmount.setText("0.00");
                    }

                    if (V_VoucherType.toString().toUpperCase().equals("EMPTR")) {
                        V_LodgingAlert = "N";
                    }

                } else if (result.get(0).toString().equals("1001")) {
                    Log.e("Step1", result.get(0));
                    Log.e("newcheck16result", result.get(0));
                    liner_progress.setVisibility(LinearLayout.GONE);
                    progressBar.setVisibility(LinearLayout.GONE);
                    if (V_VoucherType.toString().toUpperCase().equals("EMP")) {
                        String Limit[] = result.get(1).toString().split(",");
                        txtLimitAmount.setText(Limit[0].toString());

                        if (Limit.length > 1) {
                            txtuom.setText(Limit[1].toString());
                            V_UOM = Limit[1].toString();

                        }

                        if (V_UOM.toString().toUpperCase().equals("LITERS")) {
                            liner_utilisedquantity.setVisibility(LinearLayout.VISIBLE);
                            liner_rateperunit.setVisibility(LinearLayout.VISIBLE);
                            liner_uom.setVisibility(LinearLayout.VISIBLE);
                        } else {
                            liner_utilisedquantity.setVisibility(LinearLayout.GONE);
                            liner_rateperunit.setVisibility(LinearLayout.GONE);
                            liner_uom.setVisibility(LinearLayout.GONE);
                            txtuom.setText("");
                            V_UOM = "";
                        }

                    }

                    if (V_VoucherType.toString().toUpperCase().equals("EMPTR")) {
                        V_LodgingAlert = result.get(1).toString();
                        Log.e("V_LodgingAlert", V_LodgingAlert);
                    }


                } else if (result.get(0).toString().equals("1002")) {
                    liner_progress.setVisibility(LinearLayout.GONE);
                    progressBar.setVisibility(LinearLayout.GONE);
                    liner_error.setVisibility(LinearLayout.VISIBLE);
                    lbl_errormesg.setText(result.get(1).toString());

                    if (V_VoucherType.toString().toUpperCase().equals("EMP")) {
                        txtLimitAmount.setText("0.00");
                    }

                    if (V_VoucherType.toString().toUpperCase().equals("EMPTR")) {
                        V_LodgingAlert = result.get(1).toString();
                    }

                } else {
                    liner_progress.setVisibility(LinearLayout.GONE);
                    progressBar.setVisibility(LinearLayout.GONE);
                    liner_error.setVisibility(LinearLayout.VISIBLE);
                    lbl_errormesg.setText(result.get(0).toString());
                    if (V_VoucherType.toString().toUpperCase().equals("EMP")) {
                        txtLimitAmount.setText("0.00");
                    }

                    if (V_VoucherType.toString().toUpperCase().equals("EMPTR")) {
                        V_LodgingAlert = "N";
                    }
                }

            } else {
                liner_progress.setVisibility(LinearLayout.GONE);
                progressBar.setVisibility(LinearLayout.GONE);
            }
        }
    }
}
