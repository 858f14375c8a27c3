package com.eldenex.UnoPackage;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.RecoveryData;
import com.eldenex.Class.TravelRequisition_Interface;
import com.eldenex.Class.UserLogData;
import com.eldenex.dialog.CreditCardAdjDetails;
import com.eldenex.dialog.ExpensesDetails;
import com.eldenex.dialog.RecoveryDetails;
import com.eldenex.dialog.UserLogDetails;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;
import java.util.ArrayList;

public class TravelRequisition_Activity extends AppCompatActivity implements View.OnClickListener, TravelRequisition_Interface {
    View view_snackbar;
    boolean igonreSaveAlert;
    GeneralScreenMode generalScreenMode;
    String P_unit, P_company, V_PendingForDoc, V_TAG, V_DeductionCompany = "", V_VoucherPkId = "0",V_RevisedFlag = "N";
    String P_trNo = "", V_Data = "Null", V_Mode = "", V_VoucherType = "", P_trDate = "",V_Existuserid = "";
    ArrayList<UserLogData> userLogDataArrayList;
    int P_dateMode;
    String P_action, V_creditCardAdjDataXMl = "", V_Advrequired = "",V_UserId = "";
    ArrayList<PaymentData> paymentDatasList = new ArrayList<>();
    ArrayList<ExpensesData> expensesDataArrayList = new ArrayList<>();
    ArrayList<ExpensesData> expensesDataArrayListTemp = new ArrayList<>();
    ArrayList<RecoveryData> recoveryDataArrayList = new ArrayList<>();
    EditText txtstartdate, txtenddate, txtstarttime, txtendtime,txttrno;
    DateValidator dateValidator;

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.helpCreditCardAdjAmt:
                    Intent iCardAdj = new Intent(TravelRequisition_Activity.this, CreditCardAdjDetails.class);
                    iCardAdj.putExtra("Mode", V_Mode);
                    iCardAdj.putExtra("Action", "Null");
                    iCardAdj.putExtra("data", V_Data);
                    iCardAdj.putExtra("creditCardAdjDataXMl", V_creditCardAdjDataXMl);
                    iCardAdj.putExtra("VoucherType", V_VoucherType);
                    iCardAdj.putExtra("UserId",V_UserId);
                    iCardAdj.putExtra("Company", P_company);
                    iCardAdj.putExtra("Unit", P_unit);
                    iCardAdj.putExtra("VoucherId", V_VoucherPkId);
                    iCardAdj.putExtra("VoucherNo", P_trNo.toString());
                    iCardAdj.putExtra("User", V_UserId);
                    if (V_Existuserid.length()>0)
                    {
                        iCardAdj.putExtra("Existuserid", V_Existuserid);
                    }
                    else
                    {
                        iCardAdj.putExtra("Existuserid", V_UserId);
                    }
                    iCardAdj.putExtra("Tag", V_TAG);
                    startActivityForResult(iCardAdj, 1008);
                    generalScreenMode.Animation(3);
                    break;
                case R.id.btndraft:
                    igonreSaveAlert = false;
                    switch (V_Mode.toLowerCase().toString()) {
                        case "add":
                            P_action = "I";
                            OnConfirm_click(v, "SAVE");
                            break;
                        case "modify":
                            P_action = "E";
                            OnConfirm_click(v, "SAVE");
                            break;
                        case "cancel":
                            P_action = "C";
                            OnConfirm_click(v, "Cancel Voucher");
                            break;
                        case "view":
                            if (P_company.toUpperCase().equals(V_DeductionCompany))
                            {
                                if (V_TAG.equals("commonapprovalActivity"))
                                {
                                    P_action = "S";
                                    OnConfirm_click(v, "SAVE");
                                }
                            }
                            break;
                    }
                    break;
                case R.id.btnconfirm:
                    if (V_PendingForDoc != null && V_PendingForDoc.equals("P")) {
                        V_Mode = "MODIFY";
                    }
                    if (txttrno.getText().toString().equalsIgnoreCase("")) {
                        V_Mode = "ADD";
                    }
                    switch (V_Mode.toUpperCase().toString()) {
                        case "ADD":
                            P_action = "IA";
                            OnConfirm_click(v, "Send For Approval");
                            break;
                        case "MODIFY":
                            P_action = "EA";
                            OnConfirm_click(v, "Send For Approval");
                            break;
                        case "APPROVE":
                        case "CANCEL":
                            OnConfirm_click(v, "Cancel Voucher");
                            break;
                    }
                    break;
                case R.id.cardView_scan:
                case R.id.imgarrow6:
                case R.id.liner_scan:
                    switch (V_Mode.toUpperCase().toString()) {
                        case "ADD":
                        case "MODIFY":
                            //To Check User Permission
                            if (generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.STORAGE_PERMISSION)) {
                                FN_ScanOption_Dialog();
                            } else {
                                generalScreenMode.ShowErrorMesg(view_snackbar, "Storage Permision Not Given.Please Use Setting Menu for Access...");
                            }
                            break;
                    }
                    break;
                case R.id.linear_recovry:
                case R.id.imgarrow3:
                    if (V_RevisedFlag.toUpperCase().equals("N")) {
                        if (recoveryDataArrayList.size() == 0) {
                            switch (V_Mode.toLowerCase().toString()) {
                                case "add":
                                case "modify":
                                    Intent iVoucherDetails = new Intent(TravelRequisition_Activity.this, RecoveryDetails.class);
                                    iVoucherDetails.putExtra("Mode", V_Mode);
                                    iVoucherDetails.putExtra("Action", "Null");
                                    iVoucherDetails.putExtra("data", "Null");
                                    iVoucherDetails.putExtra("VoucherType", V_VoucherType);
                                    iVoucherDetails.putExtra("RevisedFlag", V_RevisedFlag);
                                    startActivityForResult(iVoucherDetails, 1003);
                                    generalScreenMode.Animation(3);
                                    break;
                            }
                        }
                    }
                    break;
                case R.id.linear_expenses:
                case R.id.cardView_expenses:
                case R.id.imgarrow1:
                    if (V_Mode.toLowerCase().equals("add") || V_Mode.toLowerCase().equals("modify")) {
                        V_Mode = "add";
                    }
                    switch (V_VoucherType.toUpperCase()) {
                        case "EMPAD":
                            if (generalScreenMode.isEmptytxt(txtstartdate)) {
                                if (generalScreenMode.isEmptytxt(txtenddate)) {
                                    if (V_VoucherType.toUpperCase().toString().equals("EMPAD")) {
                                        if (dateValidator.IscompareDate(P_trDate, txtenddate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {   //-1 => Date1<Date2....................|| 1 => Date1>Date2............
                                            txtenddate.setError("Tour Endate cannot less than CurrentDate...");
                                            txtenddate.requestFocus();
                                            return;
                                        }
                                        if (dateValidator.IscompareDate(txtstartdate.getText().toString(), txtenddate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {   //-1 => Date1<Date2....................|| 1 => Date1>Date2............
                                            txtenddate.setError("Tour Endate cannot less than Tour StartDate...");
                                            txtenddate.requestFocus();
                                            return;
                                        }
                                    }
                                    txtstartdate.setError(null);
                                    txtenddate.setError(null);
                                    Log.e("check===========", "1");
                                    if (V_Mode.toLowerCase().equals("add") || V_Mode.toLowerCase().equals("modify")) {
                                        if (expensesDataArrayList.size() == 0) {
                                            Intent iVoucherDetails = new Intent(TravelRequisition_Activity.this, ExpensesDetails.class);
                                            iVoucherDetails.putExtra("Mode", V_Mode);
                                            iVoucherDetails.putExtra("Action", "Null");
                                            iVoucherDetails.putExtra("data", "Null");
                                            iVoucherDetails.putExtra("VoucherType", V_VoucherType);
                                            iVoucherDetails.putExtra("SysDate", P_trDate);
                                            iVoucherDetails.putExtra("StartDate", txtstartdate.getText().toString());
                                            iVoucherDetails.putExtra("EndDate", txtenddate.getText().toString());
                                            iVoucherDetails.putExtra("Tag",V_TAG);
                                            iVoucherDetails.putExtra("AdvRequired", V_Advrequired);
                                            iVoucherDetails.putExtra("PAction",P_action);
                                            startActivityForResult(iVoucherDetails, 1002);
                                            generalScreenMode.Animation(3);
                                        }
                                    }
                                } else {
                                    txtenddate.setError("Select Tour EndDate");
                                    txtenddate.requestFocus();
                                }
                            } else {
                                txtstartdate.setError("Select Tour StartDate");
                                txtstartdate.requestFocus();
                            }
                            break;
                        case "EMPTR":
                            System.out.println("V_mode test1 ::" + V_Mode);
                            if (generalScreenMode.isEmptytxt(txtstartdate)) {
                                if (generalScreenMode.isEmptytxt(txtenddate)) {
                                    if (V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                                        if (dateValidator.IscompareDate(P_trDate, txtenddate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {   //-1 => Date1<Date2....................|| 1 => Date1>Date2............
                                            txtenddate.setError("TourEnd Date cannot be greater than CurrentDate...");
                                            txtenddate.requestFocus();
                                            return;
                                        }
                                        if (dateValidator.IscompareDate(txtstartdate.getText().toString(), txtenddate.getText().toString(), "DateTime", "dd/MM/yyyy") == -1) {   //-1 => Date1<Date2....................|| 1 => Date1>Date2............
                                            txtenddate.setError("TourEnd Date cannot be less than Tour StartDate...");
                                            txtenddate.requestFocus();
                                            Log.e("=============", "validate");
                                            return;
                                        }
                                    }
                                    txtstartdate.setError(null);
                                    txtenddate.setError(null);

                                    if (V_Mode.toLowerCase().equals("add") || V_Mode.toLowerCase().equals("modify")) {
                                        Intent iVoucherDetails = new Intent(TravelRequisition_Activity.this, ExpensesDetails.class);
                                        iVoucherDetails.putExtra("Mode", V_Mode);
                                        iVoucherDetails.putExtra("Action", "Null");
                                        iVoucherDetails.putExtra("data", "Null");
                                        iVoucherDetails.putExtra("VoucherType", V_VoucherType);
                                        iVoucherDetails.putExtra("SysDate", P_trDate);
                                        iVoucherDetails.putExtra("StartDate", txtstartdate.getText().toString());
                                        iVoucherDetails.putExtra("EndDate", txtenddate.getText().toString());
                                        iVoucherDetails.putExtra("expensesDataArrayList", expensesDataArrayListTemp);
                                        iVoucherDetails.putExtra("AdvRequired", V_Advrequired);
                                        iVoucherDetails.putExtra("Tag",V_TAG);
                                        iVoucherDetails.putExtra("PAction",P_action);
                                        startActivityForResult(iVoucherDetails, 1002);
                                        generalScreenMode.Animation(3);
                                    }
                                } else {
                                    txtenddate.setError("Select Tour EndDate");
                                    txtenddate.requestFocus();
                                }
                            } else {
                                txtstartdate.setError("Select Tour StartDate");
                                txtstartdate.requestFocus();
                            }
                            break;
                        case "EMPIF":
                            if (V_Mode.toLowerCase().equals("add") || V_Mode.toLowerCase().equals("modify")) {
                                if (expensesDataArrayList.size() == 0) {
                                    Intent iVoucherDetails = new Intent(TravelRequisition_Activity.this, ExpensesDetails.class);
                                    iVoucherDetails.putExtra("Mode", V_Mode);
                                    iVoucherDetails.putExtra("Action", "Null");
                                    iVoucherDetails.putExtra("data", "Null");
                                    iVoucherDetails.putExtra("VoucherType", V_VoucherType);
                                    iVoucherDetails.putExtra("SysDate", P_trDate);
                                    iVoucherDetails.putExtra("StartDate", txtstartdate.getText().toString());
                                    iVoucherDetails.putExtra("EndDate", txtenddate.getText().toString());
                                    iVoucherDetails.putExtra("AdvRequired", V_Advrequired);
                                    iVoucherDetails.putExtra("Tag",V_TAG);
                                    iVoucherDetails.putExtra("PAction",P_action);
                                    startActivityForResult(iVoucherDetails, 1002);
                                    generalScreenMode.Animation(3);
                                }
                            }
                            break;
                        case "EMP":
                            if (V_Mode.toLowerCase().equals("add") || V_Mode.toLowerCase().equals("modify")) {
                                Intent iVoucherDetails = new Intent(TravelRequisition_Activity.this, ExpensesDetails.class);
                                iVoucherDetails.putExtra("Mode", V_Mode);
                                iVoucherDetails.putExtra("Action", "Null");
                                iVoucherDetails.putExtra("data", "Null");
                                iVoucherDetails.putExtra("VoucherType", V_VoucherType);
                                iVoucherDetails.putExtra("SysDate", P_trDate);
                                iVoucherDetails.putExtra("StartDate", txtstartdate.getText().toString());
                                iVoucherDetails.putExtra("EndDate", txtenddate.getText().toString());
                                iVoucherDetails.putExtra("expensesDataArrayList", expensesDataArrayList);
                                iVoucherDetails.putExtra("AdvRequired", V_Advrequired);
                                iVoucherDetails.putExtra("Tag",V_TAG);
                                iVoucherDetails.putExtra("PAction",P_action);
                                startActivityForResult(iVoucherDetails, 1002);
                                generalScreenMode.Animation(3);
                            }
                            break;
                    }
                    break;
                case R.id.cardView_payment:
                case R.id.imgPaymentDetails:
                case R.id.imgarrow4:
                case R.id.liner_payment:
                    if (paymentDatasList.size() > 0) {
                        callPaymentDet(0);
                    }
                    break;
                case R.id.cardView_userLog:
                case R.id.imgarrow5:
                case R.id.lineruserlog:
                    Intent iUserLogDetails = new Intent(TravelRequisition_Activity.this, UserLogDetails.class);
                    iUserLogDetails.putExtra("UserLog", userLogDataArrayList);
                    startActivity(iUserLogDetails);
                    generalScreenMode.Animation(3);
                    break;
                case R.id.helpstartdate:
                    P_dateMode = 2;
                    generalScreenMode.FN_Date(this, txtstartdate);
                    break;
                case R.id.helpstarttime:
                    P_dateMode = 4;
                    generalScreenMode.FN_Time(this, txtstarttime);
                    break;
                case R.id.helpendtdate:
                    if (generalScreenMode.isEmptytxt(txtstartdate)) {

                        if (V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                            if (dateValidator.IscompareDate(P_trDate, txtstartdate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {   //-1 => Date1<Date2....................|| 1 => Date1>Date2............
                                txtstartdate.setError("StartDate cannot be greater than CurrentDate...");
                                txtstartdate.requestFocus();
                                return;
                            }
                            txtstartdate.setError(null);
                            P_dateMode = 3;
                            generalScreenMode.FN_Date(this, txtenddate);

                        } else if (V_VoucherType.toUpperCase().toString().equals("EMPAD")) {
                            if (dateValidator.IscompareDate(P_trDate, txtstartdate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {   //-1 => Date1<Date2....................|| 1 => Date1>Date2............
                                txtstartdate.setError("StartDate cannot be less than CurrentDate...");
                                txtstartdate.requestFocus();
                                return;
                            }
                            txtstartdate.setError(null);
                            P_dateMode = 3;
                            generalScreenMode.FN_Date(this, txtenddate);

                        }
                    } else {
                        txtstartdate.setError("Select StartDate...");
                        txtstartdate.requestFocus();
                    }
                    break;
                case R.id.helpendtime:
                    P_dateMode = 5;
                    generalScreenMode.FN_Time(this, txtendtime);
                    break;
                case R.id.helpTRNo:
                    Log.e("P_UserId", String.valueOf(V_UserId));
                    Log.e("P_company", String.valueOf(P_company));
                    Intent intrn = new Intent(TravelRequisition_Activity.this, HelpMasterActivity.class);
                    intrn.putExtra("Target", "TRNo");
                    intrn.putExtra("ColumnName", "EXP_WithTRNo");
                    intrn.putExtra("pValue", "%");
                    intrn.putExtra("ParamStr1", P_company.toString());
                    intrn.putExtra("ParamStr2", V_UserId.toString());
                    intrn.putExtra("ParamStr3", "");
                    intrn.putExtra("FltrColumn", "ALL");
                    intrn.putExtra("ParamStr4", "");
                    intrn.putExtra("ParamStr5", "");
                    intrn.putExtra("ParamStr6", "");
                    intrn.putExtra("OnlineOffline", "Online");
                    startActivityForResult(intrn, 1009);
                    break;
            }
        } catch (Exception ex) {
            Log.e("OnClick", ex.toString());
        }
    }

}
