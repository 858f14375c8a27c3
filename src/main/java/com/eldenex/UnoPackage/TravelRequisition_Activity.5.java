package com.eldenex.UnoPackage;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldenex.Class.AdvanceData;
import com.eldenex.Class.EmployeeExpHdrData;
import com.eldenex.Class.TravelRequisition_Interface;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.Textbox_InputFilter;
import java.util.ArrayList;
import java.util.List;

public class TravelRequisition_Activity extends AppCompatActivity implements View.OnClickListener, TravelRequisition_Interface {


    EmployeeExpHdrData employeeExpHdrData;
    ArrayList<AdvanceData> advanceDataArrayList = new ArrayList<>();
    LinearLayout liner_status, liner_voucherdet, linear_paidbycompany, linear_gstamount, liner_tr, liner_trstartdate, liner_existtrno, liner_trenddate;
    EditText txttrno, txtdate, txtstartdate, txtenddate, txtstarttime, txtendtime, txtexistTRNo, txt_pourpose, txt_remarks, txtCreditCardAdjAmt,txt_totamt, txt_advadjamt, txt_netpayamt, txt_gstamount, txtpaidbycompany, txt_crdcardadjamt;
    BetterSpinner spn_advrequired;
    CardView liner_payment, lineruserlog, liner_scan;
    Button btnconfirm, btndraft;
    RecyclerView recycler_approvescan, recycler_expdet;
    CardView cardView_approvescan;
    TextView lblstatus, lblstartdt, lblendate;
    ImageButton imgbtnstartdate, imgbtnenddate, helpstarttime, helpendtime, imgPaymentDetails;
    GeneralScreenMode generalScreenMode;
    LinearLayout linear_recovry, liner_advadjamt, liner_advrequired, linear_purpose, linear_remarks, liner_calAmt;
    CardView linear_expenses, linear_advance;
    String V_Mode = "", V_VoucherType = "", V_Advrequired = "", P_company, V_DeductionCompany = "",
            V_TAG, V_PendingForDoc;
    ImageButton helpTRNo, helpCreditCardAdjAmt;

    public void fn_Controls() {

        try {

            liner_status = findViewById(R.id.liner_status);
            lblstatus = findViewById(R.id.lblstatus);
            txttrno = findViewById(R.id.txttrno);
            txtdate = findViewById(R.id.txtdate);
            lblstartdt = findViewById(R.id.lblstartdt);
            lblendate = findViewById(R.id.lblendate);
            txtstartdate = findViewById(R.id.txtstartdate);
            txtenddate = findViewById(R.id.txtenddate);
            txtstarttime = findViewById(R.id.txtstarttime);
            txtendtime = findViewById(R.id.txtendtime);
            txtexistTRNo = findViewById(R.id.txtexistTRNo);
            txtexistTRNo.setCursorVisible(false);
            txtexistTRNo.setTextIsSelectable(true);
            InputMethodManager imm2 = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm2.hideSoftInputFromWindow(txtexistTRNo.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            txt_totamt = findViewById(R.id.txt_totamt);
            txt_advadjamt = findViewById(R.id.txt_advadjamt);
            txt_gstamount = findViewById(R.id.txt_gstamount);
            txt_remarks = findViewById(R.id.txt_remarks);
            txt_pourpose = findViewById(R.id.txt_purpose);
            txt_crdcardadjamt = findViewById(R.id.txtCreditCardAdjAmt);
            txt_netpayamt = findViewById(R.id.txt_netpayamt);
            txtCreditCardAdjAmt = findViewById(R.id.txtCreditCardAdjAmt);
            txt_totamt.setFilters(new InputFilter[]{new Textbox_InputFilter("Decimal", 10, 2)});
            txt_advadjamt.setFilters(new InputFilter[]{new Textbox_InputFilter("Decimal", 10, 2)});
            txt_crdcardadjamt.setFilters(new InputFilter[]{new Textbox_InputFilter("Decimal", 10, 2)});
            txt_netpayamt.setFilters(new InputFilter[]{new Textbox_InputFilter("Decimal", 10, 2)});
            spn_advrequired = findViewById(R.id.spn_advrequired);

            imgbtnstartdate = findViewById(R.id.helpstartdate);
            imgbtnenddate = findViewById(R.id.helpendtdate);
            helpstarttime = findViewById(R.id.helpstarttime);
            helpendtime = findViewById(R.id.helpendtime);
            helpCreditCardAdjAmt = findViewById(R.id.helpCreditCardAdjAmt);
            helpTRNo = findViewById(R.id.helpTRNo);
            imgPaymentDetails = findViewById(R.id.imgPaymentDetails);
            imgbtnstartdate.setOnClickListener(this);
            imgbtnenddate.setOnClickListener(this);
            helpstarttime.setOnClickListener(this);
            helpendtime.setOnClickListener(this);
            helpCreditCardAdjAmt.setOnClickListener(this);
            helpTRNo.setOnClickListener(this);
            imgPaymentDetails.setOnClickListener(this);
            Log.e("Step 4", "========================");

            liner_voucherdet = findViewById(R.id.liner_voucherdet);
            linear_paidbycompany = findViewById(R.id.linear_paidbycompany);
            linear_gstamount = findViewById(R.id.linear_gstamount);
            liner_tr = findViewById(R.id.liner_tr);
            liner_trstartdate = findViewById(R.id.liner_trstartdate);
            liner_trenddate = findViewById(R.id.liner_trenddate);
            liner_existtrno = findViewById(R.id.liner_existtrno);
            liner_advrequired = findViewById(R.id.liner_advrequired);
            liner_calAmt = findViewById(R.id.liner_calAmt);
            linear_remarks = findViewById(R.id.linear_remarks);
            linear_purpose = findViewById(R.id.linear_purpose);
            liner_advadjamt = findViewById(R.id.liner_advadjamt);
            linear_expenses = findViewById(R.id.cardView_expenses);
            linear_advance = findViewById(R.id.cardView_advance);
            linear_recovry = findViewById(R.id.linear_recovry);
            liner_payment = findViewById(R.id.cardView_payment);
            lineruserlog = findViewById(R.id.cardView_userLog);
            liner_scan = findViewById(R.id.cardView_scan);
            Log.e("Step 5", "========================");

            linear_expenses.setOnClickListener(this);
            linear_advance.setOnClickListener(this);
            linear_recovry.setOnClickListener(this);
            liner_payment.setOnClickListener(this);
            lineruserlog.setOnClickListener(this);

            // Expand/collapse arrows of the detail sections
            ImageButton imgArrow1 = findViewById(R.id.imgarrow1);
            ImageButton imgArrow2 = findViewById(R.id.imgarrow2);
            ImageButton imgArrow3 = findViewById(R.id.imgarrow3);
            ImageButton imgArrow4 = findViewById(R.id.imgarrow4);
            ImageButton imgArrow5 = findViewById(R.id.imgarrow5);
            ImageButton imgArrow6 = findViewById(R.id.imgarrow6);
            imgArrow1.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_rightarrow_36dp, R.color.white));
            imgArrow2.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_rightarrow_36dp, R.color.white));
            imgArrow3.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_rightarrow_36dp, R.color.white));
            imgArrow4.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_rightarrow_36dp, R.color.white));
            imgArrow5.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_rightarrow_36dp, R.color.white));
            imgArrow6.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_rightarrow_36dp, R.color.white));
            imgArrow1.setOnClickListener(this);
            imgArrow2.setOnClickListener(this);
            imgArrow3.setOnClickListener(this);
            imgArrow4.setOnClickListener(this);
            imgArrow5.setOnClickListener(this);
            imgArrow6.setOnClickListener(this);

            cardView_approvescan = findViewById(R.id.cardView_approvescan);
            recycler_approvescan = findViewById(R.id.recycler_approvescan);

            // Sections shown depend on the voucher type
            Log.e("V_VoucherType", V_VoucherType);
            switch (V_VoucherType.toUpperCase()) {
                case "EMP":
                    liner_trstartdate.setVisibility(View.GONE);
                    liner_trenddate.setVisibility(View.GONE);
                    linear_expenses.setVisibility(View.VISIBLE);
                    liner_payment.setVisibility(View.GONE);
                    lineruserlog.setVisibility(View.VISIBLE);
                    if (advanceDataArrayList.size() > 0) {
                        linear_advance.setVisibility(View.VISIBLE);
                    }
                    liner_advadjamt.setVisibility(View.VISIBLE);
                    break;
                case "EMPAD":
                    liner_advrequired.setVisibility(View.VISIBLE);
                    liner_calAmt.setVisibility(View.GONE);
                    linear_expenses.setVisibility(View.VISIBLE);
                    liner_payment.setVisibility(View.VISIBLE);
                    lineruserlog.setVisibility(View.VISIBLE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.weight = 0.18F;
                    lblstartdt.setLayoutParams(params);
                    params.weight = 0.18F;
                    lblendate.setLayoutParams(params);
                    break;
                case "EMPTR":
                    Log.e("AdvanceDataArrayList", "" + advanceDataArrayList.size());
                    if (employeeExpHdrData.getTRMandatetory().toString().toUpperCase().equals("Y")) {
                        liner_existtrno.setVisibility(View.VISIBLE);
                        if (advanceDataArrayList.size() > 0) {
                            linear_advance.setVisibility(View.VISIBLE);
                        }
                    } else if (advanceDataArrayList.size() > 0) {
                        if (employeeExpHdrData.getTRNo().toString().length() != 0) {
                            liner_existtrno.setVisibility(View.VISIBLE);
                        }
                        linear_advance.setVisibility(View.VISIBLE);
                    } else {
                        if (employeeExpHdrData.getTRNo().toString().length() != 0) {
                            liner_existtrno.setVisibility(View.VISIBLE);
                        } else {
                            liner_existtrno.setVisibility(View.GONE);
                        }
                        linear_advance.setVisibility(View.GONE);
                    }
                    liner_advadjamt.setVisibility(View.VISIBLE);
                    linear_expenses.setVisibility(View.VISIBLE);
                    linear_recovry.setVisibility(View.GONE);
                    liner_payment.setVisibility(View.GONE);
                    lineruserlog.setVisibility(View.VISIBLE);
                    txtstarttime.setVisibility(View.VISIBLE);
                    txtendtime.setVisibility(View.VISIBLE);
                    helpstarttime.setVisibility(View.VISIBLE);
                    helpendtime.setVisibility(View.VISIBLE);
                    break;
                case "EMPIF":
                    liner_trstartdate.setVisibility(View.GONE);
                    liner_trenddate.setVisibility(View.GONE);
                    liner_advrequired.setVisibility(View.GONE);
                    liner_calAmt.setVisibility(View.GONE);
                    liner_payment.setClickable(false);
                    liner_payment.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

            // Advance required options; the stored choice comes first when not adding
            List<String> list = new ArrayList<>();
            if (V_Mode.toLowerCase().equals("add")) {
                list.add("YES");
                list.add("NO");
            } else if (employeeExpHdrData.getAdvanceReq().toLowerCase().equals("y")) {
                list.add("YES");
                list.add("NO");
            } else {
                spn_advrequired.setText("NO");
                list.add("NO");
                list.add("YES");
            }
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, list);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn_advrequired.setAdapter(adapter);
            spn_advrequired.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    spn_advrequired.setError(null);
                    switch (spn_advrequired.getText().toString().toUpperCase()) {
                        case "YES":
                            V_Advrequired = "Y";
                            break;
                        case "NO":
                            V_Advrequired = "N";
                            break;
                        default:
                            break;
                    }
                }
            });
            V_Advrequired = "Y";

            FN_Paymentdet();
            FN_Expensesdet();
            FN_AdvanceDet();
            FN_RecoveryDet();
            FN_ScanDetails();
            FN_ApproveScanDetails();

        } catch (Exception e) {
            Log.e("FN_Controls", e.toString());
        }

    }


    public void fn_EnableDisableCnt(String Mode) {

        Log.e("Mode", Mode);
        try {

            if (Mode.equals("add")) {

                generalScreenMode.txt_enable_disable("d", txttrno);
                generalScreenMode.txt_enable_disable("d", txtdate);
                generalScreenMode.txt_enable_disable("d", txtstartdate);
                generalScreenMode.txt_enable_disable("d", txtenddate);
                generalScreenMode.txt_enable_disable("d", txtstarttime);
                generalScreenMode.txt_enable_disable("d", txtendtime);
                generalScreenMode.txt_enable_disable("d", txtpaidbycompany);
                generalScreenMode.txt_enable_disable("d", txt_totamt);
                generalScreenMode.txt_enable_disable("d", txt_advadjamt);
                generalScreenMode.txt_enable_disable("d", txt_crdcardadjamt);
                generalScreenMode.txt_enable_disable("d", txt_netpayamt);
                generalScreenMode.txt_enable_disable("d", txt_gstamount);
                recycler_expdet.setVisibility(View.VISIBLE);
                lineruserlog.setVisibility(View.GONE);

                btndraft.setVisibility(View.VISIBLE);
                btnconfirm.setVisibility(View.VISIBLE);

            } else if (Mode.equals("modify")) {
                liner_tr.setVisibility(View.VISIBLE);
                btndraft.setVisibility(View.VISIBLE);
                btnconfirm.setVisibility(View.VISIBLE);

                generalScreenMode.txt_enable_disable("d", txttrno);
                generalScreenMode.txt_enable_disable("d", txtdate);
                generalScreenMode.txt_enable_disable("d", txtstartdate);
                generalScreenMode.txt_enable_disable("d", txtenddate);
                generalScreenMode.txt_enable_disable("d", txtstarttime);
                generalScreenMode.txt_enable_disable("d", txtendtime);
                generalScreenMode.txt_enable_disable("d", txt_totamt);
                generalScreenMode.txt_enable_disable("d", txt_advadjamt);
                generalScreenMode.txt_enable_disable("d", txt_crdcardadjamt);
                generalScreenMode.txt_enable_disable("d", txt_netpayamt);

                generalScreenMode.txt_enable_disable("d", txtpaidbycompany);
                generalScreenMode.txt_enable_disable("d", txt_gstamount);
                recycler_expdet.setVisibility(View.VISIBLE);
                lineruserlog.setVisibility(View.VISIBLE);

                imgPaymentDetails.setVisibility(View.VISIBLE);
            } else {

                if (V_PendingForDoc == null) {
                    liner_tr.setVisibility(View.VISIBLE);
                    if (V_VoucherType.toUpperCase().equals("EMP") || V_VoucherType.toUpperCase().equals("EMPTR")) {

                        if (P_company.toUpperCase().equals(V_DeductionCompany) && Mode.equals("view") && V_TAG.equals("commonapprovalActivity")) {
                            btndraft.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (!Mode.toUpperCase().equals("CANCEL")) {
                            btnconfirm.setVisibility(View.GONE);
                            btndraft.setVisibility(View.GONE);
                        }
                    }

                    generalScreenMode.txt_enable_disable("d", txttrno);
                    generalScreenMode.txt_enable_disable("d", txtdate);
                    generalScreenMode.txt_enable_disable("d", txtstartdate);
                    generalScreenMode.txt_enable_disable("d", txtenddate);
                    generalScreenMode.txt_enable_disable("d", txtstarttime);
                    generalScreenMode.txt_enable_disable("d", txtendtime);
                    generalScreenMode.txt_enable_disable("d", txt_totamt);
                    generalScreenMode.txt_enable_disable("d", txt_advadjamt);
                    generalScreenMode.txt_enable_disable("d", txt_crdcardadjamt);
                    generalScreenMode.txt_enable_disable("d", txt_netpayamt);
                    generalScreenMode.txt_enable_disable("d", txt_gstamount);
                    generalScreenMode.txt_enable_disable("d", txt_remarks);
                    generalScreenMode.txt_enable_disable("d", txt_pourpose);
                    generalScreenMode.txt_enable_disable("d", txtpaidbycompany);
                    helpTRNo.setEnabled(false);
                    spn_advrequired.setEnabled(false);
                    imgbtnstartdate.setEnabled(false);
                    imgbtnenddate.setEnabled(false);
                    helpstarttime.setEnabled(false);
                    helpendtime.setEnabled(false);

                    recycler_expdet.setVisibility(View.VISIBLE);
                    lineruserlog.setVisibility(View.VISIBLE);

                    imgPaymentDetails.setVisibility(View.VISIBLE);
                    liner_payment.setClickable(true);
                } else {
                    if (V_PendingForDoc.equals("P")) {
                        liner_tr.setVisibility(View.VISIBLE);
                        if (V_Mode.equals("CANCEL")) {
                            btnconfirm.setVisibility(View.GONE);
                        } else {
                            btnconfirm.setVisibility(View.VISIBLE);
                        }

                        recycler_expdet.setVisibility(View.VISIBLE);
                        lineruserlog.setVisibility(View.VISIBLE);
                        imgPaymentDetails.setVisibility(View.VISIBLE);
                        liner_scan.setVisibility(View.VISIBLE);

                        generalScreenMode.txt_enable_disable("d", txttrno);
                        generalScreenMode.txt_enable_disable("d", txtdate);
                        generalScreenMode.txt_enable_disable("d", txtstartdate);
                        generalScreenMode.txt_enable_disable("d", txtenddate);
                        generalScreenMode.txt_enable_disable("d", txtstarttime);
                        generalScreenMode.txt_enable_disable("d", txtendtime);
                        generalScreenMode.txt_enable_disable("d", txt_totamt);
                        generalScreenMode.txt_enable_disable("d", txt_advadjamt);
                        generalScreenMode.txt_enable_disable("d", txt_crdcardadjamt);
                        generalScreenMode.txt_enable_disable("d", txt_netpayamt);
                        generalScreenMode.txt_enable_disable("d", txt_remarks);
                        generalScreenMode.txt_enable_disable("d", txt_pourpose);

                        imgbtnstartdate.setEnabled(false);
                        imgbtnenddate.setEnabled(false);
                        helpstarttime.setEnabled(false);
                        helpendtime.setEnabled(false);
                        helpTRNo.setEnabled(false);
                        spn_advrequired.setEnabled(false);

                    } else {
                        liner_tr.setVisibility(View.VISIBLE);

                        if (V_VoucherType.toUpperCase().equals("EMP") || V_VoucherType.toUpperCase().equals("EMPTR")) {

                            if (P_company.toUpperCase().equals(V_DeductionCompany) && Mode.equals("view") && V_TAG.equals("commonapprovalActivity")) {
                                btndraft.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (!Mode.toUpperCase().equals("CANCEL")) {
                                btnconfirm.setVisibility(View.GONE);
                                btndraft.setVisibility(View.GONE);
                            }
                        }

                        generalScreenMode.txt_enable_disable("d", txttrno);
                        generalScreenMode.txt_enable_disable("d", txtdate);
                        generalScreenMode.txt_enable_disable("d", txtstartdate);
                        generalScreenMode.txt_enable_disable("d", txtenddate);
                        generalScreenMode.txt_enable_disable("d", txtstarttime);
                        generalScreenMode.txt_enable_disable("d", txtendtime);
                        generalScreenMode.txt_enable_disable("d", txt_totamt);
                        generalScreenMode.txt_enable_disable("d", txt_advadjamt);
                        generalScreenMode.txt_enable_disable("d", txt_crdcardadjamt);
                        generalScreenMode.txt_enable_disable("d", txt_netpayamt);

                        generalScreenMode.txt_enable_disable("d", txt_gstamount);
                        generalScreenMode.txt_enable_disable("d", txt_remarks);
                        generalScreenMode.txt_enable_disable("d", txt_pourpose);
                        generalScreenMode.txt_enable_disable("d", txtpaidbycompany);
                        helpTRNo.setEnabled(false);
                        spn_advrequired.setEnabled(false);
                        imgbtnstartdate.setEnabled(false);
                        imgbtnenddate.setEnabled(false);
                        helpstarttime.setEnabled(false);
                        helpendtime.setEnabled(false);

                        recycler_expdet.setVisibility(View.VISIBLE);
                        lineruserlog.setVisibility(View.VISIBLE);

                        imgPaymentDetails.setVisibility(View.VISIBLE);
                        liner_payment.setClickable(true);
                    }

                }
            }


        } catch (Exception e) {
            Log.e("enable disble", e.toString());
        }

    }


}
