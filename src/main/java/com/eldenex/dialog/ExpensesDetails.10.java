package com.eldenex.dialog;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.WebService.WebService;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpensesDetails extends Activity implements View.OnClickListener {
    TextView  lblStartDate;
    EditText txtExpDescription,txtStartDate,txtEndDate,txtLimitAmount,txtNoOfDays,txtInvoiceDate,txtExpSubCategory;
    CrossIcon_EditText txtamount,txtToCity;
    LinearLayout liner_progress;
    ProgressBar progressBar;


    WebService webService;
    GeneralScreenMode generalScreenMode;
    DateValidator dateValidator;
    boolean active_Task;
    String _Tag,V_ShareAppl,V_TablelimitAmt,V_TrvModeApp,V_LocationClassificationAppl,V_SysDate,V_VoucherType,V_TourEndDate,V_TourStartDate,V_Unit,V_Company,V_UserId;
    int P_dateMode;
    GlobalVariable globalVariable;

    //**********************************************************************************Eligible Amt*************************************************
    public ArrayList<String> FN_GetEligibleAmt(String P_Action, String P_Company, String P_unit, String P_TRStrtDate, String P_TREndDate, String P_UserId, String P_SysDate, String P_VoucherType, String P_ComponentCode, String P_AdvReq) {
        ArrayList<String> res = new ArrayList<>();
        String urlt = GeneralScreenMode.SOAP_ADDRESS + "MB_EmpExpBooking";
        Log.e("app26 url=====", urlt);
        try {
            JSONObject finalobj = new JSONObject();
            finalobj.put("P_action", P_Action);
            finalobj.put("P_Company", P_Company);
            finalobj.put("P_unit", P_unit);
            finalobj.put("P_voucherno", "");
            finalobj.put("P_voucherDate", "");
            finalobj.put("P_TRStrtDate", P_TRStrtDate);
            if (lblStartDate.getText().toString().equals("Month.")) finalobj.put("P_TREndDate", P_TRStrtDate);
            else finalobj.put("P_TREndDate", P_TREndDate);

            finalobj.put("P_TotAmount", "");
            finalobj.put("P_AdvAdjAmt", "");
            finalobj.put("P_CreAdjAmt", "");
            finalobj.put("P_NetPayable", "");
            finalobj.put("P_RecUnit", "");
            finalobj.put("P_RecieptMode", "");
            finalobj.put("P_GLCode", "");
            finalobj.put("P_InstruNo", "");
            finalobj.put("P_InstruDate", "");
            finalobj.put("P_InstBankName", "");
            finalobj.put("P_InstBnkBranch", "");
            finalobj.put("P_InstrAmt", "");
            finalobj.put("P_UserRole", "");
            finalobj.put("P_UserDept", "");
            finalobj.put("P_ExpDetXmlData", "");
            finalobj.put("P_AdvDetXmlData", "");
            finalobj.put("P_PayDetXmlData", "");
            finalobj.put("P_UserLogXml", "");
            finalobj.put("P_Username", "");
            finalobj.put("P_ComponentCode", P_ComponentCode);
            finalobj.put("P_UserId", P_UserId);
            finalobj.put("P_SysDate", P_SysDate);
            finalobj.put("P_bnkshrt", "");
            finalobj.put("P_UniqueCode", "");
            finalobj.put("P_VoucherType", P_VoucherType);
            finalobj.put("P_VoucherstartTime", "");
            finalobj.put("P_VoucherEndTime", "");
            finalobj.put("P_AdvRequired", P_AdvReq);
            finalobj.put("P_WithTRNo", "");
            finalobj.put("P_EmpCode", globalVariable.getV_PayToID().toString());

            String jsonString = finalobj.toString();
            Log.e("app26 url=====", jsonString);
            String response = webService.FN_GetDataFromService(urlt, jsonString);
            JSONObject obj = new JSONObject(response);
            JSONArray arr = obj.getJSONArray("TABLE0");

            if (arr.length() > 0) {
                JSONObject json_data = arr.getJSONObject(0);
                if (json_data.has("ELIGIBLEAMT")) {
                    String _ElegiblAmt = json_data.getString("ELIGIBLEAMT");
                    if (_ElegiblAmt.trim().toString().equals("")) _ElegiblAmt = "0.00";
                    res.add("1001");
                    res.add(_ElegiblAmt.toString());

                } else if (json_data.has("Result")) {
                    res.add("1002");
                    res.add("No Record Found...");
                }
            }
            Log.e("======", "Step2");
        } catch (Exception e) {
            Log.e("======", "Step3");
            Log.e("error", e.toString());
            res.add(e.toString());
        }

        return res;
    }
    //************************************************DateValidation*******************************************
    public void FN_DateValidation(String date) {
        Log.e("V_TablelimitAmt",V_TablelimitAmt);
        Log.e("newcheck7 == ", date);
        Log.e("V_SysDate", V_SysDate);
        String Startdate = generalScreenMode.Get_DateFormat(V_SysDate.toString(), "dd/MM/yyyy", "dd/MM/yyyy");
        Log.e("datesysdate",Startdate);
        Log.e("txtNoOfDays", String.valueOf(txtNoOfDays.getText().toString()));
        switch (P_dateMode) {
            case 1:
                Log.e("newcheck", date.toString());
                txtStartDate.setError(null);
                txtEndDate.setText("");
                txtLimitAmount.setText("0.00");
                if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
                    txtStartDate.setText(date.toString());
                    txtEndDate.setText(date.toString());
                    if (dateValidator.IscompareDate(Startdate, txtStartDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
                        txtStartDate.setError("Selected Month is greater Than Current Month...");
                        txtStartDate.requestFocus();
                    } else{
                        FN_FetchLimitAmt();
                    }

                }else if (V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                    Log.e("Selected date EMPTR", date.toString());
                    txtStartDate.setText(date.toString());
                    if(dateValidator.IscompareDate(V_TourStartDate, txtStartDate.getText().toString(), "Date", "dd/MM/yyyy") == -1){
                        txtStartDate.setError("Start Date is less than TourStart Date");
                        txtStartDate.requestFocus();
                    }else if(dateValidator.IscompareDate(V_TourEndDate, txtStartDate.getText().toString(), "Date", "dd/MM/yyyy") == 1){
                        txtStartDate.setError("Start Date is greater than TourEnd Date");
                        txtStartDate.requestFocus();
                    }else{
                        txtEndDate.setText(date.toString());
                        txtNoOfDays.setText(String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(), txtEndDate.getText().toString(), "dd/MM/yyyy")));
                        if (V_LocationClassificationAppl.toUpperCase().equals("Y")) {
                            txtToCity.setText("");
                            txtLimitAmount.setText("0.00");
                            if (!_Tag.toUpperCase().equals("EXPENSEBUCKET")) txtamount.setText("0.00");
                        }
                        FN_FetchLimitAmt();
                    }
                }

                break;
            case 2:
                Log.e("newcheck9 == ", date.toString());
                txtEndDate.setError(null);
                Log.e("Selected date", date.toString());
                if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
                    txtEndDate.setText(generalScreenMode.Get_DateFormat(date.toString(), "dd/MM/yyyy", "dd/MM/yyyy"));
                    if (generalScreenMode.isEmptytxt(txtStartDate) && generalScreenMode.isEmptytxt(txtEndDate)) {
                        Log.e("newcheck10 == ", txtEndDate.getText().toString());
                        if (dateValidator.IscompareDate(txtStartDate.getText().toString(), txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                            txtEndDate.setError("EndDate is less Than StartDate...");
                            txtEndDate.requestFocus();
                            Log.e("newcheck11 == ", txtEndDate.getText().toString());
                        } else if (dateValidator.IscompareDate(Startdate, txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
                            txtEndDate.setError("EndDate is greater Than CurrentDate...");
                            txtEndDate.requestFocus();
                            Log.e("newcheck12 == ", txtEndDate.getText().toString());
                        } else {
                            Log.e("newcheck13 == ", txtEndDate.getText().toString());
                            if (generalScreenMode.isEmptytxt(txtExpDescription)) {
                                Log.e("newcheck14 == ", txtEndDate.getText().toString());
                                FN_FetchLimitAmt();
                            }
                        }
                    }

                } else if (V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                    txtEndDate.setText(date.toString());
                    txtEndDate.setError(null);
                    if (dateValidator.IscompareDate(txtStartDate.getText().toString(), txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == -1) {
                        txtEndDate.setError("End Date is less than Start Date");
                        txtEndDate.requestFocus();
                    } else if (dateValidator.IscompareDate(V_TourEndDate, txtEndDate.getText().toString(), "Date", "dd/MM/yyyy") == 1) {
                        txtEndDate.setError("End Date is greater than TourEnd Date");
                        txtEndDate.requestFocus();
                    } else {
                        txtNoOfDays.setText(String.valueOf(generalScreenMode.FN_calculateDays(txtStartDate.getText().toString(), txtEndDate.getText().toString(), "dd/MM/yyyy")));
                        Log.e("V_LocationClassificatl", V_LocationClassificationAppl);
                        Log.e("V_TrvModeApp", String.valueOf(V_TrvModeApp));
                        if (Integer.parseInt(V_TrvModeApp) <= 0) {
                            if (V_LocationClassificationAppl.toUpperCase().equals("Y")) {
                                txtToCity.setText("");
                                txtLimitAmount.setText("0.00");
                                if (!_Tag.toUpperCase().equals("EXPENSEBUCKET")) txtamount.setText("0.00");
                            }
                        }
                    }
                }

                break;
            case 3:
                Log.e("Selected date", date.toString());
                txtInvoiceDate.setError(null);
                if (V_VoucherType.toUpperCase().toString().equals("EMPTR")) {
                    Log.e("Selected date EMPTR", date.toString());
                    txtInvoiceDate.setText(date.toString());
                }

                break;
        }
    }
    //***********************************************************Expense Back Ground_Task**********************************************************************
    private class Expenses_Task extends AsyncTask<Void, Void, Void> {
        boolean completed;
        ArrayList<String> authresult;
        ExpensesDetails activity;

        protected Expenses_Task(ExpensesDetails a) {
            this.activity = a;
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {
            liner_progress.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                authresult = FN_GetEligibleAmt("LA", V_Company, V_Unit, txtStartDate.getText().toString(), txtEndDate.getText().toString(), V_UserId, V_SysDate, V_VoucherType.toString(), txtExpSubCategory.getText().toString(), V_ShareAppl);
            } catch (Exception e) {
                Log.e("Error doInBackground", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void params) {
            completed = true;
            notifyActivityTaskCompleted();

        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            if (null != this.activity) {
                activity.onTaskCompleted(authresult);
            }
        }

        private void setActivity(ExpensesDetails activity) {
            Log.e("setActivity", "=============================");
            this.activity = activity;
            if (this.completed) {
                notifyActivityTaskCompleted();
            }
        }
    }
}
