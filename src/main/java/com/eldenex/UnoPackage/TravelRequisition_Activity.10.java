package com.eldenex.UnoPackage;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import com.eldenex.Class.AdvanceData;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.RecoveryData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.TravelRequisition_Interface;
import com.eldenex.WebService.TravelRequisitionService;
import com.eldenex.dialog.ExpensesDetails;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;
import java.util.ArrayList;

public class TravelRequisition_Activity extends AppCompatActivity implements View.OnClickListener , TravelRequisition_Interface {
    EditText txtstartdate;
    EditText txtenddate ,txt_remarks,txt_gstamount,txt_pourpose,txtpaidbycompany;
    GeneralScreenMode generalScreenMode;
    DateValidator dateValidator;


    String P_trNo="",P_trDate="",P_tourStartDt,P_tourEndDt,P_company,P_unit,
            P_action,V_VoucherType="",P_WithTRNo,V_VoucherstartTime="",V_VoucherEndTime="",V_UserName="",V_creditCardAdjDataXMl="", V_UserRole="", V_UserDept="";
    ArrayList<PaymentData> paymentDatasList = new ArrayList<PaymentData>();
    ArrayList<ExpensesData> expensesDataArrayList = new ArrayList<>();
    ArrayList<AdvanceData> advanceDataArrayList = new ArrayList<>();
    ArrayList<RecoveryData> recoveryDataArrayList = new ArrayList<>();

    ArrayList<ScanFileData> scanFileDataArrayList= new ArrayList<>();
    ArrayList<ScanFileData> DeletescanFileDataArrayList= new ArrayList<>();


    boolean active_Task;
    String  m_action,V_Advrequired="";
    double V_ToAmt, V_AdvAdjAmt, V_CrdCardAdjAmt, V_NetPayAmt;
    GlobalVariable globalVariable;
     TravelRequisitionService travelRequisitionService;

     String V_UserId="",V_TAG;


     public   void expenseEntry(String mode) {
        switch (V_VoucherType.toUpperCase()) {
            case "EMPAD":
                    if (!generalScreenMode.isEmptytxt(txtstartdate)) {
                        txtstartdate.setError("Select Tour StartDate");
                        txtstartdate.requestFocus();
                    } else if (!generalScreenMode.isEmptytxt(txtenddate)) {
                        txtenddate.setError("Select Tour EndDate");
                        txtenddate.requestFocus();
                    } else {
                        if (V_VoucherType.toUpperCase().toString().equals("EMPAD")) {
                            if (dateValidator.IscompareDate(P_trDate, txtenddate.getText().toString(), "Date", "dd/MM/yyyy")  == -1)
                            {
                                txtenddate.setError("Tour Endate cannot less than CurrentDate...");
                                txtenddate.requestFocus();
                                return;
                            }else if (dateValidator.IscompareDate(txtstartdate.getText().toString(), txtenddate.getText().toString(), "Date", "dd/MM/yyyy")  == -1)
                            {
                                txtenddate.setError("Tour Endate cannot less than Tour StartDate...");
                                txtenddate.requestFocus();
                                return;
                            }
                        }
                        txtstartdate.setError(null);
                        txtenddate.setError(null);
                        Log.e("check===========", "1");
                        if (mode.toLowerCase().equals("add") || mode.toLowerCase().equals("modify")) {
                                // only opened while no expense has been entered yet
                                if (expensesDataArrayList.size() == 0) {

                                    Intent expensey = new Intent(TravelRequisition_Activity.this, ExpensesDetails.class);
                                    expensey.putExtra("Mode", mode);
                                    expensey.putExtra("Action", "Null");
                                    expensey.putExtra("data", "Null");
                                    expensey.putExtra("VoucherType", V_VoucherType);
                                    expensey.putExtra("SysDate", P_trDate);
                                    expensey.putExtra("StartDate", txtstartdate.getText().toString());
                                    expensey.putExtra("EndDate", txtenddate.getText().toString());
                                    expensey.putExtra("AdvRequired",V_Advrequired);
                                    expensey.putExtra("Tag",V_TAG);
                                    expensey.putExtra("PAction",P_action);
                                    startActivityForResult(expensey, 1002);
                                    generalScreenMode.Animation(3);
                                }
                        }
                    }

                break;
            case "EMPTR":
                    if (!generalScreenMode.isEmptytxt(txtstartdate)) {
                        txtstartdate.setError("Select Tour StartDate");
                        txtstartdate.requestFocus();
                    } else if (!generalScreenMode.isEmptytxt(txtenddate)) {
                        txtenddate.setError("Select Tour EndDate");
                        txtenddate.requestFocus();
                    } else {

                        if (V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                            if (dateValidator.IscompareDate(P_trDate, txtenddate.getText().toString(), "Date", "dd/MM/yyyy")     == 1) {
                                txtenddate.setError("TourEnd Date cannot be greater than CurrentDate...");
                                txtenddate.requestFocus();
                                return;
                            } else if (dateValidator.IscompareDate(txtstartdate.getText().toString(), txtenddate.getText().toString(), "DateTime", "dd/MM/yyyy")     == -1) {
                                txtenddate.setError("TourEnd Date cannot be less than Tour StartDate...");
                                txtenddate.requestFocus();
                                Log.e("=============", "validate");
                                return;
                            }
                        }
                        txtstartdate.setError(null);
                        txtenddate.setError(null);
                        System.out.println("V_mode test1 ::" + mode);
                        if (mode.toLowerCase().equals("add") || mode.toLowerCase().equals("modify")) {
                                    Intent expensey = new Intent(TravelRequisition_Activity.this, ExpensesDetails.class);
                                    expensey.putExtra("Mode", mode);
                                    expensey.putExtra("Action", "Null");
                                    expensey.putExtra("data", "Null");
                                    expensey.putExtra("VoucherType", V_VoucherType);
                                    expensey.putExtra("SysDate", P_trDate);
                                    expensey.putExtra("StartDate", txtstartdate.getText().toString());
                                    expensey.putExtra("EndDate", txtenddate.getText().toString());
                                    expensey.putExtra("expensesDataArrayList",expensesDataArrayList);
                                    expensey.putExtra("AdvRequired",V_Advrequired);
                                    expensey.putExtra("Tag",V_TAG);
                                    expensey.putExtra("PAction",P_action);
                                    startActivityForResult(expensey, 1002);
                                    generalScreenMode.Animation(3);
                        }
                    }

                break;
            case "EMP":
                if (mode.toLowerCase().equals("add") || mode.toLowerCase().equals("modify")) {
                    Intent expensey = new Intent(TravelRequisition_Activity.this, ExpensesDetails.class);
                    expensey.putExtra("Mode", mode);
                    expensey.putExtra("Action", "Null");
                    expensey.putExtra("data", "Null");
                    expensey.putExtra("VoucherType",V_VoucherType);
                    expensey.putExtra("SysDate",P_trDate);
                    expensey.putExtra("StartDate",txtstartdate.getText().toString());
                    expensey.putExtra("EndDate",txtenddate.getText().toString());
                    expensey.putExtra("expensesDataArrayList",expensesDataArrayList);
                    expensey.putExtra("AdvRequired",V_Advrequired);
                    expensey.putExtra("Tag",V_TAG);
                    expensey.putExtra("PAction",P_action);
                    startActivityForResult(expensey, 1002);
                    generalScreenMode.Animation(3);
                }
                break;
            case "EMPIF":
                if (mode.toLowerCase().equals("add") || mode.toLowerCase().equals("modify")) {
                    if (expensesDataArrayList.size()==0) {
                        Intent expensey = new Intent(TravelRequisition_Activity.this, ExpensesDetails.class);
                        expensey.putExtra("Mode", mode);
                        expensey.putExtra("Action", "Null");
                        expensey.putExtra("data", "Null");
                        expensey.putExtra("VoucherType", V_VoucherType);
                        expensey.putExtra("SysDate", P_trDate);
                        expensey.putExtra("StartDate", txtstartdate.getText().toString());
                        expensey.putExtra("EndDate", txtenddate.getText().toString());
                        expensey.putExtra("AdvRequired",V_Advrequired);
                        expensey.putExtra("Tag",V_TAG);
                        expensey.putExtra("PAction",P_action);
                        startActivityForResult(expensey, 1002);
                        generalScreenMode.Animation(3);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu (Menu menu) {
        return  true;
    }
    private class TravelReq_Task extends AsyncTask<Void, Void, Void> {
        ArrayList<String> authresult;
        TravelRequisition_Activity activity;
        protected TravelReq_Task(TravelRequisition_Activity activity) {
            this.activity = activity;
            active_Task =true;

        }

        boolean completed;
        @Override
        protected void onPreExecute() {


        }

        @Override
        protected Void doInBackground(Void... params) {
            ExpensesData sub=expensesDataArrayList.get(0);
            Log.e("Step 1", "====================");

            if (P_action.toString().toUpperCase().equals("S")) {
                authresult = travelRequisitionService.MB_EmpExpBooking(m_action, P_company, P_unit, P_trNo,
                        P_trDate, P_tourStartDt, P_tourEndDt, generalScreenMode.FN_DoubleToString(V_ToAmt),
                        generalScreenMode.FN_DoubleToString(V_AdvAdjAmt), generalScreenMode.FN_DoubleToString(V_CrdCardAdjAmt),
                        generalScreenMode.FN_DoubleToString(V_NetPayAmt), V_UserRole, V_UserDept, expensesDataArrayList,
                        advanceDataArrayList, paymentDatasList, recoveryDataArrayList, "", V_UserName, globalVariable.Get_UserId().toString(),
                        P_trDate, "", "", V_VoucherType, V_VoucherstartTime, V_VoucherEndTime, scanFileDataArrayList,
                        V_Advrequired,P_WithTRNo,DeletescanFileDataArrayList,V_creditCardAdjDataXMl,txt_remarks.getText().toString()
                ,txt_pourpose.getText().toString(),txtpaidbycompany.getText().toString(),txt_gstamount.getText().toString());

            }else {
                authresult = travelRequisitionService.MB_EmpExpBooking(m_action, P_company, P_unit, P_trNo,
                        P_trDate, P_tourStartDt, P_tourEndDt, generalScreenMode.FN_DoubleToString(V_ToAmt),
                        generalScreenMode.FN_DoubleToString(V_AdvAdjAmt), generalScreenMode.FN_DoubleToString(V_CrdCardAdjAmt),
                        generalScreenMode.FN_DoubleToString(V_NetPayAmt), V_UserRole, V_UserDept, expensesDataArrayList,
                        advanceDataArrayList, paymentDatasList, recoveryDataArrayList, "", V_UserName, V_UserId,
                        P_trDate, "", "", V_VoucherType, V_VoucherstartTime, V_VoucherEndTime, scanFileDataArrayList,
                        V_Advrequired,P_WithTRNo,DeletescanFileDataArrayList,V_creditCardAdjDataXMl,txt_remarks.getText().toString()

                        ,txt_pourpose.getText().toString(),txtpaidbycompany.getText().toString(),txt_gstamount.getText().toString());
            }

            Log.e("Step 1", "====================");

            Log.e("auth Step 1",String.valueOf( authresult));

            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {

            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            if (null != activity) {
                activity.onTaskCompleted(authresult);
            }
        }

        private void setActivity(TravelRequisition_Activity activity) {
            Log.e("setActivity", "=============================");
            this.activity = activity;
            if (completed) {
                notifyActivityTaskCompleted();
            }
        }
    }
}
