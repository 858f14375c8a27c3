package com.eldenex.UnoPackage;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.util.Log;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.eldenex.Class.ApprovalCountDashboardChildData;
import com.eldenex.Class.ApprovalCountDashboardHeaderData;
import com.eldenex.Class.ApproveBucketData;
import com.eldenex.Class.CreditCartDashboardData;
import com.eldenex.Class.TravelRequisitionData;
import com.eldenex.Class.UnsettleAdvanceData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainNavigationDrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, OnChartValueSelectedListener {

    Context mcontext;

    ArrayList<UnsettleAdvanceData> unsettleDataArrayList = new ArrayList<>();

    ArrayList<ApproveBucketData> approveBucketDataArrayList = new ArrayList<>();
    ArrayList<ApproveBucketData> ExpapproveBucketDataArrayList = new ArrayList<>();

    ArrayList<TravelRequisitionData> revPendingDocouchDataArrayList = new ArrayList<>();



    ActivityManager activityManager;
    ComponentName componentName;

    ArrayList<CreditCartDashboardData> creditCartDataArrayList = new ArrayList<>();

    ArrayList<ApprovalCountDashboardHeaderData> approvalCountHeaderArraylist = new ArrayList<>();
    HashMap<String, ArrayList<ApprovalCountDashboardChildData>> approvalCountChildArraylist = new HashMap<>();



    int EOcount = 0;
    int TScount = 0;
    int TRcount = 0;
    int IFcount = 0;
    int POcount = 0 ;
    int UEcount = 0;
    int VEcount = 0;

    int TotalCount = 0;
    int P_ApprovalCount = 0;
    String notiCount;
    boolean isV_ApprovalFIrstTime = false;


    public void FN_ReadMBD4Data(JSONObject response) throws JSONException {
        approveBucketDataArrayList.clear();

        P_ApprovalCount = 0;
        JSONArray jsnarray = response.getJSONArray("TABLE0");
        int colorcode = 0;
        for (int i = 0; i < jsnarray.length(); i++) {

            JSONObject jsonobj = jsnarray.getJSONObject(i);
            String V_VoucherType = jsonobj.getString("VOUCHERTYPE");
            String V_descr = jsonobj.getString("DESCR");
            String V_menuslno = jsonobj.getString("MENUSLNO");
            String V_V_count = jsonobj.getString("COUNT");
            String V_filtervoucherno = jsonobj.getString("FILTERVOUCHERNO");

            String V_ModuleID = jsonobj.getString("MODULE_ID");
            String V_ModuleName = jsonobj.getString("MODULE_NAME");
            String V_Unit = jsonobj.getString("UNIT");


            switch (V_VoucherType.toString().toUpperCase()) {
                case "EO":
                    colorcode = getApplicationContext().getResources().getColor(R.color.EO);
                    break;
                case "TS":
                    colorcode = getApplicationContext().getResources().getColor(R.color.TS);
                    break;
                case "TR":
                    colorcode = getApplicationContext().getResources().getColor(R.color.TR);
                    break;

                case "IF":
                    colorcode = getApplicationContext().getResources().getColor(R.color.IF);
                    break;
                case "PO":
                    colorcode = getApplicationContext().getResources().getColor(R.color.PO);
                    break;
                case "UE":
                    colorcode = getApplicationContext().getResources().getColor(R.color.UE);
                    break;
                case "VE":
                    colorcode = getApplicationContext().getResources().getColor(R.color.VE);
                    break;

            }

            if(!V_VoucherType.equalsIgnoreCase("VE")){
                P_ApprovalCount += Integer.parseInt(V_V_count);
            }
            ApproveBucketData approvalObj = new ApproveBucketData(V_VoucherType, V_descr, V_menuslno, Integer.parseInt(V_V_count), V_filtervoucherno, colorcode,V_ModuleID,V_ModuleName,V_Unit);
            approveBucketDataArrayList.add(approvalObj);

        }

        activityManager = (ActivityManager) mcontext.getSystemService(Context.ACTIVITY_SERVICE);
        componentName = activityManager.getRunningTasks(1).get(0).topActivity;
        Log.e("componentname", "" + componentName.getShortClassName());

        if (componentName.getShortClassName().contains("com.eldenex.UnoPackage.MainNavigationDrawerActivity")) {
            FN_LoadMyApprovalScreen();

        }

    }

    public void FN_ReadMBD7Data(JSONObject response) throws JSONException {
        Log.e("MBD7", "Step 1");
        creditCartDataArrayList.clear();

        JSONArray jsnarray = response.getJSONArray("TABLE1");
        for (int i = 0; i < jsnarray.length(); i++) {


            JSONObject jsonobj = jsnarray.getJSONObject(i);
            if (jsonobj.has("FULLYCLAIMED_COUNT")) {
                String V_CardHolder = jsonobj.getString("HDNCARDHOLDER");
                String V_CardNumber = jsonobj.getString("CREDITCARDNUMBER");
                String V_VoucherNo = "";
                String V_FullyClaimedCount = jsonobj.getString("FULLYCLAIMED_COUNT");
                String V_FullyClaimedAmount = jsonobj.getString("FULLYCLAIMED_AMOUNT");
                String V_PartlyClaimedCount = jsonobj.getString("PARTLYCLAIMED_COUNT");
                String V_PartlyClaimedAmount = jsonobj.getString("PARTLYCLAIMED_AMOUNT");
                String V_UnClaimedCount = jsonobj.getString("UNCLAIMED_COUNT");
                String V_UnClaimedAmount = jsonobj.getString("UNCLAIMED_AMOUNT");


                CreditCartDashboardData obj = new CreditCartDashboardData(V_CardHolder, V_CardNumber, V_VoucherNo, V_FullyClaimedCount, V_FullyClaimedAmount, V_PartlyClaimedCount, V_PartlyClaimedAmount, V_UnClaimedCount, V_UnClaimedAmount);
                creditCartDataArrayList.add(obj);

            }
        }

    }


    public void FN_ReadMBD8Data(JSONObject response) throws JSONException {
        revPendingDocouchDataArrayList.clear();

        JSONArray jsnarray = response.getJSONArray("TABLE0");
        for (int i = 0; i < jsnarray.length(); i++) {

            JSONObject jsonobj = jsnarray.getJSONObject(i);
            int V_PK_ID = Integer.parseInt(jsonobj.getString("PK_ID"));
            String V_Company = jsonobj.getString("COMPANY");
            String V_Unit = jsonobj.getString("UNIT");
            String V_VoucherNo = jsonobj.getString("VOUCHERNO");
            String V_VoucherDate = jsonobj.getString("VOUCHERDATE");
            String V_TourStartDate = jsonobj.getString("TOURSTARTDATE");
            String V_TourEndDate = jsonobj.getString("TOURENDDATE");
            String V_TotalAmt = jsonobj.getString("TOTALAMT");
            String V_AdvanceAdjAmt = jsonobj.getString("ADVANCEADJAMT");
            String V_CreditCardAdjAmt = jsonobj.getString("CREDITCARDADJAMT");
            String V_voucherAmt = jsonobj.getString("VOUCHERAMT");
            String V_voucherType = jsonobj.getString("VOUCHERTYPE");
            String V_Status = jsonobj.getString("STATUS");
            String V_FinalStatus = jsonobj.getString("FINALSTATUS");
            String V_DocExists = jsonobj.getString("DOCEXISTS");


            TravelRequisitionData otravelRequisitionData = new TravelRequisitionData(V_PK_ID, V_Company, V_Unit, V_VoucherNo, V_VoucherDate, V_TourStartDate, V_TourEndDate, V_TotalAmt, V_AdvanceAdjAmt, V_CreditCardAdjAmt, V_voucherAmt, V_voucherType, V_Status, V_FinalStatus, V_DocExists);
            revPendingDocouchDataArrayList.add(otravelRequisitionData);
        }

    }

    public void FN_ReadMBD10Data(JSONObject response) throws JSONException {
        approvalCountChildArraylist = new HashMap<>();

        JSONArray jsnarray = response.getJSONArray("TABLE0");
        for (int i = 0; i < jsnarray.length(); i++) {

            JSONObject jsonobj = jsnarray.getJSONObject(i);

            String V_ApprovCount = jsonobj.getString("APPROVCOUNT");
            String V_RejectCount = jsonobj.getString("REJECTCOUNT");
            String V_PendingCount = jsonobj.getString("PENDINGCOUNT");
            String V_MenuSlNo = jsonobj.getString("MENUSLNO");
            String V_VoucherType = jsonobj.getString("VOUCHERTYPE");

            int TotalCount = Integer.parseInt(V_ApprovCount) + Integer.parseInt(V_RejectCount) + Integer.parseInt(V_PendingCount);

            ApprovalCountDashboardHeaderData approvalCountDashboardHeaderData = new ApprovalCountDashboardHeaderData(V_VoucherType, TotalCount + "", V_MenuSlNo);
            approvalCountHeaderArraylist.add(approvalCountDashboardHeaderData);
            ApprovalCountDashboardChildData approvalCountDashboardChildData = new ApprovalCountDashboardChildData(V_ApprovCount, V_RejectCount, V_PendingCount);


            ArrayList<ApprovalCountDashboardChildData> list = new ArrayList<>();

            list.add(approvalCountDashboardChildData);
            approvalCountChildArraylist.put(approvalCountHeaderArraylist.get(i).getName(), list);


        }

    }

    public void FN_ReadMBD11Data(JSONObject response) throws JSONException {

        unsettleDataArrayList.clear();
        JSONArray jsnarray = response.getJSONArray("TABLE0");
        for (int i = 0; i < jsnarray.length(); i++) {

            JSONObject jsonobj = jsnarray.getJSONObject(i);
            int V_PK_ID = Integer.parseInt(jsonobj.getString("PK_ID"));
            String V_Company = jsonobj.getString("COMPANY");
            String V_Unit = jsonobj.getString("UNIT");
            String V_VoucherNo = jsonobj.getString("VOUCHERNO");
            String V_VoucherDate = jsonobj.getString("VOUCHERDATE");
            String V_TourStartDate = jsonobj.getString("TOURSTARTDATE");
            String V_TourEndDate = jsonobj.getString("TOURENDDATE");
            String V_TotalAmt = jsonobj.getString("TOTALAMT");
            String V_AdvanceAdjAmt = jsonobj.getString("ADVANCEADJAMT");
            String V_CreditCardAdjAmt = jsonobj.getString("CREDITCARDADJAMT");
            String V_voucherAmt = jsonobj.getString("VOUCHERAMT");
            String V_voucherType = jsonobj.getString("VOUCHERTYPE");
            String V_Status = jsonobj.getString("STATUS");
            String V_FinalStatus = jsonobj.getString("FINALSTATUS");
            String V_DocExists = jsonobj.getString("DOCEXISTS");

            Log.e("V_VoucherNo", V_VoucherNo);

            UnsettleAdvanceData unsettleAdvanceData = new UnsettleAdvanceData(V_PK_ID, V_Company, V_Unit, V_VoucherNo, V_VoucherDate, V_TourStartDate, V_TourEndDate, V_TotalAmt, V_AdvanceAdjAmt, V_CreditCardAdjAmt, V_voucherAmt, V_voucherType, V_Status, V_FinalStatus, V_DocExists);
            unsettleDataArrayList.add(unsettleAdvanceData);
        }

    }

    public void FN_ReadCOData(JSONObject response) throws JSONException {

        JSONArray jsnarray = response.getJSONArray("TABLE0");
        JSONObject jsonobj = jsnarray.getJSONObject(0);

        if (jsonobj.has("NOTICOUNT")) {
            this.notiCount = jsonobj.getString("NOTICOUNT");

        }
    }

    // On the first call, opens the approval of a voucher type directly when it is the only type with pending items
    public void FN_LoadMyApprovalScreen(){
        if (!isV_ApprovalFIrstTime) {
            isV_ApprovalFIrstTime = true;
            if (ExpapproveBucketDataArrayList.size() == 0) {
                Log.e("approvalcount", "No Record Found!");
            } else if (ExpapproveBucketDataArrayList.size() > 0) {

                for (int i = 0; i < ExpapproveBucketDataArrayList.size(); i++) {
                    String vouchertype = ExpapproveBucketDataArrayList.get(i).getVoucherType().toString().toUpperCase();
                    switch (vouchertype) {
                        case "EO":
                            EOcount = ExpapproveBucketDataArrayList.get(i).getCount();
                            break;
                        case "TS":
                            TScount = ExpapproveBucketDataArrayList.get(i).getCount();
                            break;
                        case "TR":
                            TRcount = ExpapproveBucketDataArrayList.get(i).getCount();
                            break;

                        case "IF":
                            IFcount = ExpapproveBucketDataArrayList.get(i).getCount();
                            break;
                        case "PO":
                            POcount = ExpapproveBucketDataArrayList.get(i).getCount();
                            break;
                        case "UE":
                            UEcount = ExpapproveBucketDataArrayList.get(i).getCount();
                            break;
                        case "VE":
                            VEcount = ExpapproveBucketDataArrayList.get(i).getCount();
                            break;

                    }

                }

                for (int i = 0; i < ExpapproveBucketDataArrayList.size(); i++) {
                    String vouchertype = ExpapproveBucketDataArrayList.get(i).getVoucherType().toString().toUpperCase();
                    switch (vouchertype) {
                        case "EO":
                            TotalCount = TScount + TRcount + IFcount + POcount + UEcount + VEcount;

                            if (EOcount > 0 && TotalCount == 0) {
                                FN_CallApproval(ExpapproveBucketDataArrayList.get(i).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(i).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(i).getFilterVoucherNo().toString(), ExpapproveBucketDataArrayList.get(i).getVoucherType().toString(),ExpapproveBucketDataArrayList.get(i).getUnit());

                            }
                            break;
                        case "TS":
                            TotalCount = TRcount + IFcount + POcount + UEcount + VEcount + EOcount;

                            if (TScount > 0 && TotalCount == 0) {
                                FN_CallApproval(ExpapproveBucketDataArrayList.get(i).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(i).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(i).getFilterVoucherNo().toString(), ExpapproveBucketDataArrayList.get(i).getVoucherType().toString(),ExpapproveBucketDataArrayList.get(i).getUnit());
                            }
                            break;
                        case "TR":
                            TotalCount = TScount + IFcount + POcount + UEcount + VEcount + EOcount;

                            if (TRcount > 0 && TotalCount == 0) {
                                FN_CallApproval(ExpapproveBucketDataArrayList.get(i).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(i).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(i).getFilterVoucherNo().toString(), ExpapproveBucketDataArrayList.get(i).getVoucherType().toString(),ExpapproveBucketDataArrayList.get(i).getUnit());
                            }
                            break;

                        case "IF":
                            TotalCount = TScount + TRcount + POcount + UEcount + VEcount + EOcount;

                            if (IFcount > 0  && TotalCount == 0) {
                                FN_CallApproval(ExpapproveBucketDataArrayList.get(i).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(i).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(i).getFilterVoucherNo().toString(), ExpapproveBucketDataArrayList.get(i).getVoucherType().toString(),ExpapproveBucketDataArrayList.get(i).getUnit());
                            }
                            break;
                        case "PO":
                            TotalCount = TScount + TRcount + IFcount + UEcount + VEcount + EOcount;

                            if (POcount > 0 && TotalCount == 0) {
                                FN_CallApproval(ExpapproveBucketDataArrayList.get(i).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(i).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(i).getFilterVoucherNo().toString(), ExpapproveBucketDataArrayList.get(i).getVoucherType().toString(),ExpapproveBucketDataArrayList.get(i).getUnit());
                            }
                            break;
                        case "UE":
                            TotalCount = TScount + TRcount + IFcount + POcount  + VEcount + EOcount;

                            if (UEcount > 0 && TotalCount == 0) {
                                FN_CallApproval(ExpapproveBucketDataArrayList.get(i).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(i).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(i).getFilterVoucherNo().toString(), ExpapproveBucketDataArrayList.get(i).getVoucherType().toString(),ExpapproveBucketDataArrayList.get(i).getUnit());
                            }
                            break;
                        case "VE":
                            TotalCount = TScount + TRcount + IFcount + POcount + UEcount + EOcount;

                            if (VEcount > 0 && TotalCount == 0) {
                                FN_CallApproval(ExpapproveBucketDataArrayList.get(i).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(i).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(i).getFilterVoucherNo().toString(), ExpapproveBucketDataArrayList.get(i).getVoucherType().toString(),ExpapproveBucketDataArrayList.get(i).getUnit());
                            }
                            break;
                    }

                }
            }
        }
    }

    @Override
    public void onNothingSelected() {

    }

}
