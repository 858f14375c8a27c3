package com.eldenex.dialog;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.eldenex.Class.ExpensesData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;
import java.util.ArrayList;
import java.util.List;

public class ExpensesDetails extends Activity implements View.OnClickListener {
    Button btncancel, btndel, btndeviation, btnsave;
    ImageButton helpCarrier, helpCompanyGst, helpCostCenter, helpCreditCardAdjAmt, helpExpDescription,
            helpExpPurpose, helpExpSubCategory, helpFromCity, helpHSNNo, helpInvoiceDate, helpProductCode,
            helpShareWith, helpToCity, helpTravelMode;
    Button helpVendorGSTNo;
    ImageButton helpenddate, helpstartdate;
    ImageView imgviewGSThideShow;
    TextView lblStartDate, lbl_errormesg;
    LinearLayout linear_allgstdetails, linear_allgstlayout, liner_Carrier, liner_CompanyGst, liner_CostCenter,
            liner_CreditCardAdjAmt, liner_DeductionAmount, liner_EndDate, liner_ExpDescription, liner_ExpPurpose,
            liner_ExpSubCategory, liner_FlightOrTrainNo, liner_FromCity, liner_GST, liner_GrossAmount, liner_HSNNo,
            liner_InvoiceDate, liner_InvoiceNo, liner_LimitAmount, liner_NetPayableAmt, liner_NoOfDays,
            liner_ProductCode, liner_Remarks, liner_Share, liner_ShareWith, liner_StartDate, liner_ToCity,
            liner_TravelMode, liner_VendorAddress, liner_VendorGSTNo, liner_VendorName, liner_amount, liner_error,
            liner_paidby, liner_progress, liner_rateperunit, liner_traveltype, liner_uom, liner_utilisedquantity;
    ProgressBar progressBar;
    BetterSpinner spnShare, spnTravelType, spnpaidby;
    EditText txtCESSAmt, txtCESSRate, txtCGSTAmt, txtCGSTRate, txtCarrier, txtCompanyGst, txtCostCenter,
            txtCreditCardAdjAmt;
    CrossIcon_EditText txtDeductionAmount;
    EditText txtEndDate, txtExpDescription, txtExpPurpose, txtExpSubCategory;
    CrossIcon_EditText txtFlightOrTrainNo, txtFromCity;
    EditText txtGSTAmt, txtGSTRate;
    CrossIcon_EditText txtGrossAmount;
    EditText txtHSNNo, txtIGSTAmt, txtIGSTRate, txtInvoiceDate;
    CrossIcon_EditText txtInvoiceNo;
    EditText txtLimitAmount, txtNetPayableAmt, txtNoOfDays, txtProductCode;
    CrossIcon_EditText txtRemarks;
    EditText txtSGST_CGSTRate, txtSGST_UGSTAmt, txtShareWith, txtStartDate;
    CrossIcon_EditText txtToCity;
    EditText txtTravelMode;
    CrossIcon_EditText txtVendorAddress, txtVendorGSTNo, txtVendorName, txtamount, txtrateperunit;
    EditText txtuom;
    CrossIcon_EditText txtutilisedquantity;
    ArrayList<ExpensesData> expensesDataArrayList = new ArrayList<>();
    View view, viewforsnackbar;
    List<String> list_share = new ArrayList<>();
    List<String> list_paidbycompny = new ArrayList<>();
    GeneralScreenMode generalScreenMode;
    List<String> list_TravelType = new ArrayList<>();
    String V_VoucherType, P_Act, V_TravelType, V_ExpPurposeShrtDesc, V_ShareValue,
            V_PaidbyCompany, V_ExistingToCity, V_ExistingFromCity;
    private InputFilter filter;
    public void FN_ErrorMesg(String ErrorMsg) {
        generalScreenMode.ShowErrorMesg(viewforsnackbar,ErrorMsg);
    }


    public void FN_ErrorMesg1(ArrayList<String> errorMessages) {
        if (errorMessages.size() == 3) {
            txtVendorName.setText(errorMessages.get(1));
            txtVendorAddress.setText(errorMessages.get(2));
            liner_error.setVisibility(View.GONE);
            lbl_errormesg.setText("");
        } else if (errorMessages.size()==2)
        {
            liner_error.setVisibility(View.VISIBLE);
            lbl_errormesg.setText(errorMessages.get(1));

        }else if (errorMessages.size()==1)
        {
            liner_error.setVisibility(View.VISIBLE);
            lbl_errormesg.setText(errorMessages.get(0));
        }
    }

    public void FN_Controls() {
        try {
            liner_progress = (LinearLayout) findViewById(R.id.liner_progress);
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            liner_ExpSubCategory = (LinearLayout) findViewById(R.id.liner_ExpSubCategory);
            liner_ExpDescription = (LinearLayout) findViewById(R.id.liner_ExpDescription);
            liner_CostCenter = (LinearLayout) findViewById(R.id.liner_CostCenter);
            liner_ExpPurpose = (LinearLayout) findViewById(R.id.liner_ExpPurpose);
            liner_Share = (LinearLayout) findViewById(R.id.liner_Share);
            liner_ShareWith = (LinearLayout) findViewById(R.id.liner_ShareWith);
            liner_TravelMode = (LinearLayout) findViewById(R.id.liner_TravelMode);
            liner_traveltype = (LinearLayout) findViewById(R.id.liner_traveltype);
            liner_Carrier = (LinearLayout) findViewById(R.id.liner_Carrier);
            liner_FlightOrTrainNo = (LinearLayout) findViewById(R.id.liner_FlightOrTrainNo);
            liner_StartDate = (LinearLayout) findViewById(R.id.liner_StartDate);
            liner_EndDate = (LinearLayout) findViewById(R.id.liner_EndDate);
            liner_NoOfDays = (LinearLayout) findViewById(R.id.liner_NoOfDays);
            liner_FromCity = (LinearLayout) findViewById(R.id.liner_FromCity);
            liner_ToCity = (LinearLayout) findViewById(R.id.liner_ToCity);
            liner_LimitAmount = (LinearLayout) findViewById(R.id.liner_LimitAmount);
            liner_amount = (LinearLayout) findViewById(R.id.liner_Amount);
            liner_CreditCardAdjAmt = (LinearLayout) findViewById(R.id.liner_CreditCardAdjAmt);
            liner_NetPayableAmt = (LinearLayout) findViewById(R.id.liner_NetPayableAmt);
            liner_paidby = (LinearLayout) findViewById(R.id.liner_paidby);
            liner_Remarks = (LinearLayout) findViewById(R.id.liner_Remarks);
            liner_error = (LinearLayout) findViewById(R.id.liner_error);
            liner_ProductCode = (LinearLayout) findViewById(R.id.liner_ProductCode);
            liner_GrossAmount = (LinearLayout) findViewById(R.id.liner_GrossAmount);
            liner_DeductionAmount = (LinearLayout) findViewById(R.id.liner_DeductionAmount);
            liner_CompanyGst = (LinearLayout) findViewById(R.id.liner_CompanyGst);
            liner_InvoiceNo = (LinearLayout) findViewById(R.id.liner_InvoiceNo);
            liner_InvoiceDate = (LinearLayout) findViewById(R.id.liner_InvoiceDate);
            liner_VendorGSTNo = (LinearLayout) findViewById(R.id.liner_VendorGSTNo);
            liner_HSNNo = (LinearLayout) findViewById(R.id.liner_HSNNo);
            linear_allgstlayout = (LinearLayout) findViewById(R.id.linear_allgstlayout);
            liner_GST = (LinearLayout) findViewById(R.id.liner_GST);
            linear_allgstdetails = (LinearLayout) findViewById(R.id.linear_allgstdetails);
            liner_VendorAddress = (LinearLayout) findViewById(R.id.liner_VendorAddress);
            liner_VendorName = (LinearLayout) findViewById(R.id.liner_VendorName);
            liner_utilisedquantity = (LinearLayout) findViewById(R.id.liner_utilisedquantity);
            liner_rateperunit = (LinearLayout) findViewById(R.id.liner_rateperunit);
            liner_uom = (LinearLayout) findViewById(R.id.liner_uom);
            imgviewGSThideShow = (ImageView) findViewById(R.id.imgviewGSThideShow);
            imgviewGSThideShow.setBackgroundResource(R.drawable.ic_action_increasee);
            txtExpSubCategory = (EditText) findViewById(R.id.txtExpSubCategory);
            txtExpDescription = (EditText) findViewById(R.id.txtExpDescription);
            txtCostCenter = (EditText) findViewById(R.id.txtCostCenter);
            txtExpPurpose = (EditText) findViewById(R.id.txtExpPurpose);
            txtShareWith = (EditText) findViewById(R.id.txtShareWith);
            txtTravelMode = (EditText) findViewById(R.id.txtTravelMode);
            txtCarrier = (EditText) findViewById(R.id.txtCarrier);
            txtFlightOrTrainNo = (CrossIcon_EditText) findViewById(R.id.txtFlightOrTrainNo);
            txtStartDate = (EditText) findViewById(R.id.txtStartDate);
            txtEndDate = (EditText) findViewById(R.id.txtEndDate);
            txtCompanyGst = (EditText) findViewById(R.id.txtCompanyGst);
            txtInvoiceDate = (EditText) findViewById(R.id.txtInvoiceDate);
            txtHSNNo = (EditText) findViewById(R.id.txtHSNNo);
            txtGSTRate = (EditText) findViewById(R.id.txtGSTRate);
            txtGSTAmt = (EditText) findViewById(R.id.txtGSTAmt);
            txtIGSTRate = (EditText) findViewById(R.id.txtIGSTRate);
            txtIGSTAmt = (EditText) findViewById(R.id.txtIGSTAmt);
            txtCGSTRate = (EditText) findViewById(R.id.txtCGSTRate);
            txtCGSTAmt = (EditText) findViewById(R.id.txtCGSTAmt);
            txtSGST_CGSTRate = (EditText) findViewById(R.id.txtSGST_CGSTRate);
            txtSGST_UGSTAmt = (EditText) findViewById(R.id.txtSGST_UGSTAmt);
            txtCESSRate = (EditText) findViewById(R.id.txtCESSRate);
            txtCESSAmt = (EditText) findViewById(R.id.txtCESSAmt);
            txtNoOfDays = (EditText) findViewById(R.id.txtNoOfDays);
            txtFromCity = (CrossIcon_EditText) findViewById(R.id.txtFromCity);
            txtToCity = (CrossIcon_EditText) findViewById(R.id.txtToCity);
            txtLimitAmount = (EditText) findViewById(R.id.txtLimitAmount);
            txtamount = (CrossIcon_EditText) findViewById(R.id.txtamount);
            txtCreditCardAdjAmt = (EditText) findViewById(R.id.txtCreditCardAdjAmt);
            txtNetPayableAmt = (EditText) findViewById(R.id.txtNetPayableAmt);
            txtProductCode = (EditText) findViewById(R.id.txtProductCode);
            txtRemarks = (CrossIcon_EditText) findViewById(R.id.txtRemarks);

            txtutilisedquantity = (CrossIcon_EditText) findViewById(R.id.txtutilisedquantity);
            txtrateperunit = (CrossIcon_EditText) findViewById(R.id.txtrateperunit);
            txtVendorName = (CrossIcon_EditText) findViewById(R.id.txtVendorName);
            txtVendorAddress = (CrossIcon_EditText) findViewById(R.id.txtVendorAddress);
            txtuom = (EditText) findViewById(R.id.txtuom);

            txtInvoiceNo = (CrossIcon_EditText) findViewById(R.id.txtInvoiceNo);
            txtVendorGSTNo = (CrossIcon_EditText) findViewById(R.id.txtVendorGSTNo);
            txtGrossAmount = (CrossIcon_EditText) findViewById(R.id.txtGrossAmount);
            txtDeductionAmount = (CrossIcon_EditText) findViewById(R.id.txtDeductionAmount);
            lbl_errormesg = (TextView) findViewById(R.id.lbl_errormesg);
            lblStartDate = (TextView) findViewById(R.id.lblStartDate);
            spnShare = (BetterSpinner) findViewById(R.id.spnShare);
            spnpaidby = (BetterSpinner) findViewById(R.id.spnpaidby);
            spnTravelType = (BetterSpinner) findViewById(R.id.spnTravelType);
            helpCompanyGst = (ImageButton) findViewById(R.id.helpCompanyGst);
            helpInvoiceDate = (ImageButton) findViewById(R.id.helpInvoiceDate);
            helpVendorGSTNo = (Button) findViewById(R.id.helpVendorGSTNo);
            helpHSNNo = (ImageButton) findViewById(R.id.helpHSNNo);
            helpExpSubCategory = (ImageButton) findViewById(R.id.helpExpSubCategory);
            helpExpDescription = (ImageButton) findViewById(R.id.helpExpDescription);
            helpCostCenter = (ImageButton) findViewById(R.id.helpCostCenter);
            helpExpPurpose = (ImageButton) findViewById(R.id.helpExpPurpose);
            helpShareWith = (ImageButton) findViewById(R.id.helpShareWith);
            helpTravelMode = (ImageButton) findViewById(R.id.helpTravelMode);
            helpCarrier = (ImageButton) findViewById(R.id.helpCarrier);
            helpFromCity = (ImageButton) findViewById(R.id.helpFromCity);
            helpToCity = (ImageButton) findViewById(R.id.helpToCity);
            helpCreditCardAdjAmt = (ImageButton) findViewById(R.id.helpCreditCardAdjAmt);
            helpstartdate = (ImageButton) findViewById(R.id.helpstartdate);
            helpenddate = (ImageButton) findViewById(R.id.helpenddate);
            helpProductCode = (ImageButton) findViewById(R.id.helpProductCode);
            helpExpSubCategory.setOnClickListener(this);
            helpExpDescription.setOnClickListener(this);
            helpCostCenter.setOnClickListener(this);
            helpExpPurpose.setOnClickListener(this);
            helpCompanyGst.setOnClickListener(this);
            helpShareWith.setOnClickListener(this);
            helpTravelMode.setOnClickListener(this);
            helpCarrier.setOnClickListener(this);
            helpFromCity.setOnClickListener(this);
            helpToCity.setOnClickListener(this);
            helpCreditCardAdjAmt.setOnClickListener(this);
            helpstartdate.setOnClickListener(this);
            helpenddate.setOnClickListener(this);
            helpInvoiceDate.setOnClickListener(this);
            helpVendorGSTNo.setOnClickListener(this);
            helpHSNNo.setOnClickListener(this);
            helpProductCode.setOnClickListener(this);
            btnsave = (Button) findViewById(R.id.btnsave);
            btndel = (Button) findViewById(R.id.btndel);
            btncancel = (Button) findViewById(R.id.btncancel);
            btndeviation = (Button) findViewById(R.id.btndeviation);
            if (!P_Act.equalsIgnoreCase("")) {
                btnsave.setVisibility(View.VISIBLE);
            } else {
                btnsave.setVisibility(View.GONE);
            }
            btnsave.setOnClickListener(this);
            btndel.setOnClickListener(this);
            btncancel.setOnClickListener(this);
            imgviewGSThideShow.setOnClickListener(this);
            FN_textForMultiline(txtRemarks);
            FN_textForMultiline(txtCarrier);
            FN_textForMultiline(txtFromCity);
            FN_textForMultiline(txtToCity);
            txtToCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtFromCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtRemarks.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtFlightOrTrainNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtamount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtRemarks.setFilters(new InputFilter[]{filter});
            txtutilisedquantity.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {

                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_NEXT) {
                        if (txtuom.getText().toString().toUpperCase().equals("LITERS")) {

                            // For litres, fill in the missing one of quantity, rate and amount
                            if (txtutilisedquantity.getText().length() > 0 && txtrateperunit.getText().length() > 0) {
                                double Stock_Qty = Double.parseDouble(txtutilisedquantity.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtrateperunit.getText().toString());
                                String total = String.valueOf(Stock_Qty * Stock_Qty1);
                                txtamount.setText(total);


                            } else if (txtutilisedquantity.getText().length() > 0 && txtamount.getText().length() > 0 && txtrateperunit.getText().length() == 0) {
                                double Stock_Qty = Double.parseDouble(txtutilisedquantity.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtamount.getText().toString());
                                String total = String.valueOf(Stock_Qty1 / Stock_Qty);
                                txtrateperunit.setText(total);
                            }
                        }
                        return false;

                    } else {
                        return false;
                    }
                }
            });
            txtrateperunit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {

                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_NEXT) {
                        if (V_VoucherType.toString().toUpperCase().equals("EMP") && txtuom.getText().toString().toUpperCase().equals("LITERS")) {

                            if (txtutilisedquantity.getText().length() > 0 && txtrateperunit.getText().length() > 0 && txtamount.getText().length() == 0) {
                                double Stock_Qty = Double.parseDouble(txtutilisedquantity.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtrateperunit.getText().toString());
                                String total = String.valueOf(Stock_Qty * Stock_Qty1);
                                txtamount.setText(total);


                            } else if (txtrateperunit.getText().length() > 0 && txtamount.getText().length() > 0 && txtutilisedquantity.getText().length() == 0) {
                                double Stock_Qty = Double.parseDouble(txtrateperunit.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtamount.getText().toString());
                                String total = String.valueOf(Stock_Qty1 / Stock_Qty);
                                txtutilisedquantity.setText(total);
                            } else if (txtutilisedquantity.getText().length() > 0 && txtrateperunit.getText().length() > 0 && txtamount.getText().length() > 0) {
                                double Stock_Qty = Double.parseDouble(txtutilisedquantity.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtrateperunit.getText().toString());
                                String total = String.valueOf(Stock_Qty * Stock_Qty1);
                                txtamount.setText(total);
                            }
                        }
                        return false;

                    } else {
                        return false;
                    }
                }
            });

            txtutilisedquantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasfocus) {
                    Log.e("FocusChangeListener","txtutilisedquantity");
                    if (hasfocus) {
                        if (txtuom.getText().toString().toUpperCase().equals("LITERS")&& txtrateperunit.getText().length()>0&&txtamount.getText().length()>0)
                        {double Stock_Qty1 = Double.parseDouble(txtrateperunit.getText().toString());
                            double Stock_Qty2 = Double.parseDouble(txtamount.getText().toString());
                            String total = String.valueOf(Stock_Qty2 / Stock_Qty1);
                            txtutilisedquantity.setText(total);
                        }
                    }

                }
            });


            txtrateperunit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasfocus) {
                    Log.e("FocusChangeListener","txtrateperunit");
                    if (hasfocus) {
                        if (txtuom.getText().toString().toUpperCase().equals("LITERS")&& txtutilisedquantity.getText().length()>0&&txtamount.getText().length()>0)
                        {double Stock_Qty1 = Double.parseDouble(txtutilisedquantity.getText().toString());
                            double Stock_Qty2 = Double.parseDouble(txtamount.getText().toString());
                            String total = String.valueOf(Stock_Qty2 / Stock_Qty1);
                            txtrateperunit.setText(total);
                        }

                    }
                }
            });


            txtamount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasfocus) {
                    Log.e("FocusChangeListener","txtamount");
                    if (hasfocus) {
                        if (txtuom.getText().toString().toUpperCase().equals("LITERS")&& txtutilisedquantity.getText().length()>0&&txtrateperunit.getText().length()>0)
                        {double Stock_Qty1 = Double.parseDouble(txtutilisedquantity.getText().toString());
                            double Stock_Qty2 = Double.parseDouble(txtrateperunit.getText().toString());
                            String total = String.valueOf(Stock_Qty1 * Stock_Qty2);
                            txtamount.setText(total);
                        }

                    }
                }
            });
            txtamount.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView arg0, int actionId, KeyEvent arg2) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_DONE ||
                            actionId == EditorInfo.IME_ACTION_NEXT) {

                        Log.e("onEditorAction","onEditorAction");
                        if (V_VoucherType.toString().toUpperCase().equals("EMP") &&txtuom.getText().toString().toUpperCase().equals("LITERS")) {

                             if(txtrateperunit.getText().length()>0&&txtamount.getText().length()>0&&txtutilisedquantity.getText().length()==0)
                            {

                                double Stock_Qty = Double.parseDouble(txtrateperunit.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtamount.getText().toString());
                                String total = String.valueOf(Stock_Qty1 / Stock_Qty);
                                txtutilisedquantity.setText(total);
                            }
                            else if (txtutilisedquantity.getText().length() > 0 && txtamount.getText().length() > 0 && txtrateperunit.getText().length() == 0) {
                                double Stock_Qty = Double.parseDouble(txtutilisedquantity.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtamount.getText().toString());
                                String total = String.valueOf(Stock_Qty1 / Stock_Qty);
                                txtrateperunit.setText(total);
                            }
                            else if ( txtutilisedquantity.getText().length() > 0 && txtamount.getText().length() > 0 && txtrateperunit.getText().length() > 0) {
                                double Stock_Qty = Double.parseDouble(txtutilisedquantity.getText().toString());
                                double Stock_Qty1 = Double.parseDouble(txtamount.getText().toString());
                                String total = String.valueOf(Stock_Qty1 / Stock_Qty);
                                txtrateperunit.setText(total);
                            }
                        }
                        return false;

                    }
                      else {
                        return false;
                    }
                }
            });

            txtamount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!V_VoucherType.toString().toUpperCase().equals("EMPAD")) {
                        if (txtamount.getText().toString().equals("0.00"))
                            txtamount.setText("");
                        else if (txtamount.getText().toString().equals("0"))
                            txtamount.setText("");
                        else txtNetPayableAmt.setText(txtamount.getText().toString());
                    }
                }
            });
            txtVendorGSTNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() < 15) {
                        txtVendorGSTNo.setError("Length is too short");
                    }
                }
            });
            txtToCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtFromCity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtRemarks.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            txtFlightOrTrainNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    return false;
                }
            });
            list_share.add("YES");
            list_share.add("NO");
            list_paidbycompny.add("YES");
            list_paidbycompny.add("NO");

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list_share);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnShare.setAdapter(dataAdapter);

            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list_paidbycompny);
            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnpaidby.setAdapter(dataAdapter1);

            spnpaidby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    spnpaidby.setError(null);

                    switch (spnpaidby.getText().toString().toUpperCase()) {

                        case "YES":
                            V_PaidbyCompany = "Y";
                            break;

                        case "NO":
                            V_PaidbyCompany = "N";
                            break;

                    }


                }
            });
            spnpaidby.setText("NO", false);

            spnShare.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    spnShare.setError(null);

                    switch (spnShare.getText().toString().toUpperCase()) {

                        case "YES":
                            liner_ShareWith.setVisibility(View.VISIBLE);
                            V_ShareValue = "Y";
                            helpShareWith.setEnabled(true);
                            txtToCity.getText().clear();
                            txtLimitAmount.setText("0.00");
                            break;

                        case "NO":
                            liner_ShareWith.setVisibility(View.GONE);
                            V_ShareValue = "N";
                            txtShareWith.setText("");
                            txtToCity.getText().clear();
                            txtLimitAmount.setText("0.00");
                            break;

                    }


                }
            });
            spnShare.setText("YES", false);

            list_TravelType.add("Domestic");
            list_TravelType.add("International");

            ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, list_TravelType);
            dataAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spnTravelType.setAdapter(dataAdapter2);

            spnTravelType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                    switch (spnTravelType.getText().toString().toUpperCase()) {

                        case "DOMESTIC":
                            V_TravelType = "D";
                            break;

                        case "INTERNATIONAL":
                            V_TravelType = "I";
                            break;

                    }


                }
            });
            spnTravelType.setText(list_TravelType.get(0).toString());

            if (expensesDataArrayList != null && V_VoucherType.equalsIgnoreCase("EMPTR")) {
                V_ExpPurposeShrtDesc = expensesDataArrayList.get(0).getV_ExpPurpose();
                V_ExistingToCity = expensesDataArrayList.get(0).getV_ToCity();
                V_ExistingFromCity = expensesDataArrayList.get(0).getV_FromCity();
                txtToCity.setText(V_ExistingToCity);
                txtFromCity.setText(V_ExistingFromCity);
            }
        } catch (Exception e) {
            Log.e("Error FN_Controls", e.toString());
        }
    }

}
