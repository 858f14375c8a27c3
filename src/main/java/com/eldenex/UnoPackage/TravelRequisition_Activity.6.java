package com.eldenex.UnoPackage;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eldenex.Class.AdvanceData;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.EmployeeExpHdrData;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.RecoveryData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.TravelRequisition_Interface;
import com.eldenex.adapter.AdvanceDetailsAdapter;
import com.eldenex.adapter.ExpensesDetailsAdapter;
import com.eldenex.adapter.PaymnetDetailsAdapter;
import com.eldenex.adapter.RecoveryDetailsAdapter;
import com.eldenex.adapter.ScanDetailsAdapter;
import java.util.ArrayList;

public class TravelRequisition_Activity extends AppCompatActivity implements View.OnClickListener, TravelRequisition_Interface {

    GlobalVariable globalVariable;
    EmployeeExpHdrData employeeExpHdrData;
    EditText txttrno, txtdate, txt_pourpose, txt_remarks, txt_totamt, txtexistTRNo,
            txt_crdcardadjamt, txt_netpayamt, txt_advadjamt, txtstartdate, txtenddate, txtstarttime, txtendtime,
            txtpaidbycompany, txt_gstamount;

    TextView lblstatus;
    ImageButton imgPaymentDetails;
    LinearLayout liner_status,linear_paidbycompany, linear_gstamount;

    //================paymnet header
    ArrayList<PaymentData> paymentDatasList = new ArrayList<>();
    RecyclerView recycler_paydet;
    private PaymnetDetailsAdapter paymnetDetailsAdapter;

    //======================expense
    ArrayList<ExpensesData> expensesDataArrayList = new ArrayList<>();
    RecyclerView recycler_expdet;
    private ExpensesDetailsAdapter expensesDetailsAdapter;

    //Advance Det
    ArrayList<AdvanceData> advanceDataArrayList = new ArrayList<>();
    RecyclerView recycler_advancedet;
    private AdvanceDetailsAdapter advanceDetailsAdapter;

    //RecoveryDet
    ArrayList<RecoveryData> recoveryDataArrayList = new ArrayList<>();
    RecyclerView recycler_recoverydet;

    private RecoveryDetailsAdapter recoveryDetailsAdapter;

    //=================Scan_File
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();


    RecyclerView recycler_scan;
    private ScanDetailsAdapter scanDetailsAdapter;

    RecyclerView recycler_approvescan;

    String V_Mode = "", V_TAG, V_VoucherType = "", V_Advrequired = "";
    String P_trNo = "", P_trDate = "", P_trtime = "", P_WithTRNo;
    String V_RevisedFlag = "N";
    String V_PendingForDoc;
    String P_TRMANDATETORY;

    public void FN_Paymentdet() {
        recycler_paydet = (RecyclerView) findViewById(R.id.recycler_paydet);
        paymnetDetailsAdapter = new PaymnetDetailsAdapter(this, V_VoucherType.toString(), this, paymentDatasList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_paydet.setLayoutManager(mLayoutManager);
        recycler_paydet.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_paydet.setItemAnimator(new DefaultItemAnimator());
        recycler_paydet.setAdapter(paymnetDetailsAdapter);
    }

    public void FN_Expensesdet() {
        recycler_expdet = (RecyclerView) findViewById(R.id.recycler_expdet);
        expensesDetailsAdapter = new ExpensesDetailsAdapter(this, this, expensesDataArrayList, V_VoucherType, V_Mode, V_PendingForDoc);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_expdet.setLayoutManager(mLayoutManager);
        recycler_expdet.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_expdet.setItemAnimator(new DefaultItemAnimator());
        recycler_expdet.setAdapter(expensesDetailsAdapter);
    }

    public void FN_AdvanceDet() {
        recycler_advancedet = (RecyclerView) findViewById(R.id.recycler_advancedet);
        advanceDetailsAdapter = new AdvanceDetailsAdapter(this, advanceDataArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_advancedet.setLayoutManager(mLayoutManager);
        recycler_advancedet.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_advancedet.setItemAnimator(new DefaultItemAnimator());
        recycler_advancedet.setAdapter(advanceDetailsAdapter);

    }

    public void FN_RecoveryDet() {
        recycler_recoverydet = (RecyclerView) findViewById(R.id.recycler_recoverydet);
        recoveryDetailsAdapter = new RecoveryDetailsAdapter(this, recoveryDataArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_recoverydet.setLayoutManager(mLayoutManager);
        recycler_recoverydet.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_recoverydet.setItemAnimator(new DefaultItemAnimator());
        recycler_recoverydet.setAdapter(recoveryDetailsAdapter);
        Log.e("recoveryDataArrayList", "==============");
        if (recoveryDataArrayList.size() > 0) {
            recycler_recoverydet.setVisibility(View.VISIBLE);
        }
        Log.e("recoveryDataArrayList", "=======sss=======");
    }

    public void FN_ScanDetails() {

        recycler_scan = (RecyclerView) findViewById(R.id.recycler_scan);
        scanDetailsAdapter = new ScanDetailsAdapter(this, V_Mode.toUpperCase(), scanFileDataArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_scan.setLayoutManager(mLayoutManager);
        recycler_scan.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_scan.setItemAnimator(new DefaultItemAnimator());
        recycler_scan.setAdapter(scanDetailsAdapter);


    }

    public void FN_ApproveScanDetails() {

        recycler_approvescan = (RecyclerView) findViewById(R.id.recycler_approvescan);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_approvescan.setLayoutManager(mLayoutManager);
        recycler_approvescan.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_approvescan.setItemAnimator(new DefaultItemAnimator());
        recycler_approvescan.setAdapter(scanDetailsAdapter);
    }

    public void LoadDetails(String TAG) {
        try {
            if (TAG.toLowerCase().toString().equals("add")) {
                txtdate.setText(P_trDate);
                txtstarttime.setText(P_trtime);
                txtendtime.setText(P_trtime);
                if (V_TAG.toUpperCase().equals("EXPENSEBUCKET") || V_TAG.toUpperCase().equals("OCR")) {
                    imgPaymentDetails.setVisibility(View.VISIBLE);
                    ExpdataLoad();
                }
            } else {
                if (TAG.toLowerCase().toLowerCase().equals("view")) {
                    if (V_PendingForDoc == null) {
                        liner_status.setVisibility(View.VISIBLE);
                        lblstatus.setText(employeeExpHdrData.getStatus().toString().toUpperCase());
                    } else {
                        if (V_PendingForDoc.equals("P")) {
                            liner_status.setVisibility(View.GONE);
                        } else {
                            liner_status.setVisibility(View.VISIBLE);
                            lblstatus.setText(employeeExpHdrData.getStatus().toString().toUpperCase());
                        }
                    }
                }
                ExpdataLoad();
            }

        } catch (Exception ex) {
            Log.e("LoadDetails", ex.toString());
        }finally {
            if (V_VoucherType.equalsIgnoreCase("EMP")) {
                linear_paidbycompany.setVisibility(View.GONE);
                linear_gstamount.setVisibility(View.GONE);
            } else{
                if(globalVariable.getPaidBycompany().equalsIgnoreCase("Y")){
                    linear_paidbycompany.setVisibility(View.VISIBLE);
                }else {
                    linear_paidbycompany.setVisibility(View.GONE);
                }
            }
        }
    }


    public void ExpdataLoad() {
        txttrno.setText(P_trNo.toString());
        txtdate.setText(P_trDate);
        txtstartdate.setText(employeeExpHdrData.getTourStartDate());
        txtenddate.setText(employeeExpHdrData.getTourEndDate().toString());
        txtstarttime.setText(employeeExpHdrData.getTourStartTime());
        txtendtime.setText(employeeExpHdrData.getTourEndTime());

        P_WithTRNo = employeeExpHdrData.getTRNo().toString();
        txtexistTRNo.setText(P_WithTRNo.toString());
        txt_totamt.setText(employeeExpHdrData.getTotalAmt().toString());
        txt_advadjamt.setText(employeeExpHdrData.getAdvanceAdjAmt().toString());
        txt_crdcardadjamt.setText(employeeExpHdrData.getCreditCardAdjAmt().toString());
        txtpaidbycompany.setText(employeeExpHdrData.getHPAIDBYCOMP().toString());
        txt_gstamount.setText(employeeExpHdrData.getV_GSTAmt().toString());
        txt_netpayamt.setText(employeeExpHdrData.getNetPayble().toString());
        txt_remarks.setText(employeeExpHdrData.getRemarks().toString());
        txt_pourpose.setText(employeeExpHdrData.getPurposeTravel().toString());

        Log.e("dddd",employeeExpHdrData.getAdvanceReq().toLowerCase());
        if (employeeExpHdrData.getAdvanceReq().toLowerCase().equals("y")) {
            V_Advrequired = "Y";
        } else {
            V_Advrequired = "N";

        }
        V_RevisedFlag = employeeExpHdrData.getRevised().toString();
        Log.e("V_RevisedFlag", V_RevisedFlag.toString());
        P_TRMANDATETORY = employeeExpHdrData.getTRMandatetory().toString();

        expensesDetailsAdapter.notifyDataSetChanged();
        recoveryDetailsAdapter.notifyDataSetChanged();
        paymnetDetailsAdapter.notifyDataSetChanged();

    }


}
