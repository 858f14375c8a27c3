package com.eldenex.dialog;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.CreditCardAdjData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.R;
import com.eldenex.WebService.WebService;
import com.eldenex.adapter.CreditCartAdjAdapter;
import com.eldenex.library.GeneralScreenMode;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

// Credit-card transactions adjusted against a voucher: the user marks the transactions and the amount taken from each
public class CreditCardAdjDetails extends Activity implements View.OnClickListener {

    RecyclerView recycler_creditcardadj;
    TextView lbl_totaladjamt, lbl_error;
    Button btnsave, btncancel;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    WebService webService;
    ProgressDialog progressDialog;
    CreditCartAdjAdapter creditCartAdjAdapter;
    ArrayList<CreditCardAdjData> creditCardAdjDataArrayList = new ArrayList<>();
    ArrayList<CreditCardAdjData> exist_creditCardAdjDataArrayList = new ArrayList<>();
    String V_Mode = "", V_creditCardAdjDataXMl = "", V_VoucherType = "", V_Company = "", V_UserId = "", V_Existuserid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card_adj_details);
        this.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);
        webService = new WebService(this);

        Bundle bundle = getIntent().getExtras();
        V_Mode = bundle.getString("Mode");
        V_creditCardAdjDataXMl = bundle.getString("creditCardAdjDataXMl", "");
        V_VoucherType = bundle.getString("VoucherType", "");
        V_Company = bundle.getString("Company", globalVariable.Get_Company());
        V_UserId = bundle.getString("UserId", globalVariable.Get_UserId());
        V_Existuserid = bundle.getString("Existuserid", "");
        if (V_Existuserid == null || V_Existuserid.length() == 0) {
            V_Existuserid = V_UserId;
        }

        recycler_creditcardadj = (RecyclerView) findViewById(R.id.recycler_creditcardadj);
        lbl_totaladjamt = (TextView) findViewById(R.id.lbl_totaladjamt);
        lbl_error = (TextView) findViewById(R.id.lbl_error);
        btnsave = (Button) findViewById(R.id.btnsave);
        btncancel = (Button) findViewById(R.id.btncancel);
        btnsave.setOnClickListener(this);
        btncancel.setOnClickListener(this);

        if (V_creditCardAdjDataXMl != null && V_creditCardAdjDataXMl.contains("<Table>")) {
            exist_creditCardAdjDataArrayList = generalScreenMode.parseXML_CreditCardDetails(V_creditCardAdjDataXMl);
        }
        lbl_totaladjamt.setText(generalScreenMode.FN_DoubleToString(FN_CurAdjustedTotal(exist_creditCardAdjDataArrayList)));

        if (V_Mode.equalsIgnoreCase("add") || V_Mode.equalsIgnoreCase("modify")) {
            new CreditCardAdj_Task().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            btnsave.setVisibility(View.GONE);
            creditCardAdjDataArrayList.addAll(exist_creditCardAdjDataArrayList);
            FN_ShowList();
        }
    }

    public void FN_ShowList() {
        creditCartAdjAdapter = new CreditCartAdjAdapter(creditCardAdjDataArrayList, exist_creditCardAdjDataArrayList, this, V_Mode, this);
        recycler_creditcardadj.setLayoutManager(new LinearLayoutManager(this));
        recycler_creditcardadj.setItemAnimator(new DefaultItemAnimator());
        recycler_creditcardadj.setAdapter(creditCartAdjAdapter);
        if (creditCardAdjDataArrayList.size() == 0) {
            FN_ShowError("No Records Found...");
        }
    }

    public void FN_Sum(Double Sum) {
        lbl_totaladjamt.setText(generalScreenMode.FN_DoubleToString(Sum));
    }

    public void FN_ShowError(String message) {
        lbl_error.setVisibility(View.VISIBLE);
        lbl_error.setText(message);
    }

    // Keeps what the user types for a transaction
    public void changedatasave(String curAdjustedAmt, String remarks, int pkId, boolean chk) {
        for (CreditCardAdjData creditCardAdjData : creditCardAdjDataArrayList) {
            if (creditCardAdjData.getV_PKId() == pkId) {
                creditCardAdjData.setV_CurAdjustedAmt(curAdjustedAmt.trim());
                creditCardAdjData.setRemarks(remarks);
            }
        }
        lbl_totaladjamt.setText(generalScreenMode.FN_DoubleToString(FN_CurAdjustedTotal(creditCardAdjDataArrayList)));
    }

    public double FN_CurAdjustedTotal(ArrayList<CreditCardAdjData> list) {
        double total = 0.0;
        for (CreditCardAdjData creditCardAdjData : list) {
            if (creditCardAdjData.isV_Chk() && creditCardAdjData.getV_CurAdjustedAmt().trim().length() > 0) {
                try {
                    total = total + Double.parseDouble(creditCardAdjData.getV_CurAdjustedAmt().trim());
                } catch (NumberFormatException e) {
                    // an amount still being typed ("." or "-") adds nothing yet
                }
            }
        }
        return total;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnsave:
                FN_SaveRecords();
                break;
            case R.id.btncancel:
                finish();
                break;
        }
    }

    public void FN_SaveRecords() {
        StringBuilder xml = new StringBuilder("<Dataset>");
        for (CreditCardAdjData adjData : creditCardAdjDataArrayList) {
            if (adjData.isV_Chk()) {
                xml.append("<Table><chk>Y</chk>");
                xml.append("<CompShrtDescr>").append(adjData.getV_Company()).append("</CompShrtDescr>");
                xml.append("<Empcode>").append(adjData.getV_EmpCode()).append("</Empcode>");
                xml.append("<CreditCardNumber>").append(adjData.getV_CreditCardNum()).append("</CreditCardNumber>");
                xml.append("<PostingDate>").append(adjData.getV_PostingDate()).append("</PostingDate>");
                xml.append("<TranDate>").append(adjData.getV_TranDate()).append("</TranDate>");
                xml.append("<Supplier>").append(TextUtils.htmlEncode(String.valueOf(adjData.getV_Supplier()))).append("</Supplier>");
                xml.append("<Amount>").append(adjData.getV_Amount()).append("</Amount>");
                xml.append("<AdjustedAmt>").append(adjData.getV_AdjsutedAmt()).append("</AdjustedAmt>");
                xml.append("<BalanceAmt>").append(adjData.getV_BalanceAmt()).append("</BalanceAmt>");
                xml.append("<curAdjustedAmount>").append(adjData.getV_CurAdjustedAmt().trim()).append("</curAdjustedAmount>");
                xml.append("<pk_id>").append(adjData.getV_PKId()).append("</pk_id>");
                xml.append("<Remarks>").append(TextUtils.htmlEncode(String.valueOf(adjData.getRemarks()))).append("</Remarks>");
                xml.append("</Table>");
            }
        }
        xml.append("</Dataset>");

        Intent intent = new Intent();
        intent.putExtra("creditCardAdjDataXMl", xml.toString());
        intent.putExtra("CalCurAdjustedAmt", FN_CurAdjustedTotal(creditCardAdjDataArrayList));
        intent.putExtra("Existuserid", V_Existuserid);
        setResult(1, intent);
        finish();
    }

    // Open credit-card transactions of the user that can still be adjusted
    public ArrayList<String> FN_GetCreditCardData() {
        ArrayList<String> result = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject();
            obj.put("P_Comany", V_Company);
            obj.put("P_UserId", V_Existuserid);
            obj.put("P_VoucherType", V_VoucherType);
            obj.put("P_Status", "A");
            obj.put("P_HName", "");
            String response = webService.FN_GetDataFromService(GeneralScreenMode.SOAP_ADDRESS + "MB_DashBoardReport", obj.toString());
            JSONArray jsonArray = new JSONObject(response).getJSONArray("TABLE0");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject row = jsonArray.getJSONObject(i);
                if (row.has("RESULT")) {
                    if (!row.getString("MESSAGE").toLowerCase().contains("no records found")) {
                        result.add("1002");
                        result.add(row.getString("MESSAGE"));
                        return result;
                    }
                } else {
                    creditCardAdjDataArrayList.add(new CreditCardAdjData(false, Integer.parseInt(row.getString("PK_ID")),
                            row.getString("COMPSHRTDESCR"), row.getString("EMPCODE"), row.getString("CREDITCARDNUMBER"),
                            row.getString("POSTINGDATE"), row.getString("TRANDATE"), row.getString("SUPPLIER"),
                            row.getString("AMOUNT"), row.getString("BALANCEAMT"), row.getString("ADJUSTEDAMT"), "0.00", ""));
                }
            }
            // Transactions already adjusted in this voucher stay marked
            for (CreditCardAdjData existData : exist_creditCardAdjDataArrayList) {
                for (CreditCardAdjData creditCardAdjData : creditCardAdjDataArrayList) {
                    if (existData.isV_Chk() && existData.getV_PKId() == creditCardAdjData.getV_PKId()) {
                        creditCardAdjData.setV_Chk(true);
                        creditCardAdjData.setV_CurAdjustedAmt(existData.getV_CurAdjustedAmt());
                        creditCardAdjData.setRemarks(existData.getRemarks());
                    }
                }
            }
            result.add("1001");
        } catch (Exception e) {
            Log.e("FN_GetCreditCardData", e.toString());
            result.add(e.toString());
        }
        return result;
    }

    private class CreditCardAdj_Task extends AsyncTask<Void, Void, Void> {
        ArrayList<String> authresult;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(CreditCardAdjDetails.this);
            progressDialog.setMessage("Processing...");
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            authresult = FN_GetCreditCardData();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            progressDialog.dismiss();
            if (authresult.get(0).equals("1001")) {
                FN_ShowList();
            } else if (authresult.get(0).equals("1002")) {
                FN_ShowError(authresult.get(1));
            } else {
                FN_ShowError(authresult.get(0));
            }
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionTimerClass = new SessionTimerClass(this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }
}
