package com.eldenex.UnoPackage;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldenex.Class.DashboardPriorityData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.PaidVoucherData;
import com.eldenex.Class.ReimbursementChartData;
import com.eldenex.Class.TravelRequisitionData;
import com.eldenex.commonactivity.DashboardSettingsActivity;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainNavigationDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, OnChartValueSelectedListener {

    GlobalVariable globalVariable;
       View viewforsnackbar;
    ArrayList<TravelRequisitionData> travelRequisitionDataArrayList =new ArrayList<>();
    ArrayList<PaidVoucherData> paidVoucherDataArrayList =new ArrayList<>();
    ArrayList<ReimbursementChartData> reimbursementChartDataArrayList =new ArrayList<>();
  View inproccessDashboardView,paidVouchersDashboardView,creaditCardDetailDashboardView,unSettleVouchersDashboardView;
    RecyclerView recycler_InProcess,recycler_UploadPendingDoc,recycler_Unsettle,recycler_paidvouchers;
    ImageButton imagebutton_refreshInProcess,imagebutton_closeInProcess,
            imgbtn_PriorityStarInProcess,
            imagebutton_refreshPaidvoucher,imagebutton_closePaidvoucher,imgbtn_PriorityStarPaidvoucher,
            imagebutton_refreshcreditcartdetails,imagebutton_closeCreditcartDetails,imgbtn_PriorityStarCreditcartDetails,
            imagebutton_refreshunsettlevoucher,imagebutton_closeUnsettleVoucher,imgbtn_PriorityStarUnsettlevoucher;
    CardView cardview_Inprocess,cardview_UploadPendingDoc,cardview_paidvoucher,cardview_creditcartdetails,cardview_unsettlevoucher;
    LinearLayout liner_IsProcess,liner_UploadPendingDoc,liner_Paidvouchers,liner_creditcartdetails,liner_Unsettle,linear_creditCardMain;
    RelativeLayout relative_Inprocess,relative_UploadPendingDoc,relative_paidvoucher,relative_creditcartdetails,relative_unsettlevoucher;
    ProgressBar progressBar_IsProcess,progressBar_UploadPendingDoc,progressBar_Paidvouchers,progressBar_Unsettle,progressBar_creditcartdetails;
    TextView lbl_errorIsProcess,lbl_CountInfoMyPending,lbl_InProcessHide,lbl_UploadPendingDocHide,lbl_PaidvouchersHide,lbl_unsettlevouchersHide,lbl_creditcartdetailsHide;
    TextView lbl_InofInprocess,lbl_Inofpaidvoucher,lbl_Inofunsettlevoucher,lbl_errorPaidvouchers,lbl_errorcreditcartdetails,lbl_errorunsettlevouchers,lbl_errorUploadPendingDoc;
    TextView lbl_CountInprocess;
    Button btn_refreshIsProcess,btn_UploadPendingDoc,btn_refreshUploadPendingDoc,btn_refreshPaidvouchers,btn_refreshcreditcartdetails,btn_refreshunsettlevouchers;
    ListView listview_creditcartdetails;

    private void FN_InproccesComponants(LinearLayout linear_Main) {


        linear_Main.addView(inproccessDashboardView = getLayoutInflater().inflate(R.layout.inproccess_dashboard_layout, null));
        cardview_Inprocess=inproccessDashboardView.findViewById(R.id.cardview_Inprocess);
        recycler_InProcess=inproccessDashboardView.findViewById(R.id.recycler_InProcess);
        lbl_InProcessHide=inproccessDashboardView.findViewById(R.id.lbl_InProcessHide);
        liner_IsProcess=inproccessDashboardView.findViewById(R.id.liner_IsProcess);
        relative_Inprocess=inproccessDashboardView.findViewById(R.id.relative_Inprocess);
        progressBar_IsProcess=inproccessDashboardView.findViewById(R.id.progressBar_IsProcess);
        lbl_errorIsProcess=inproccessDashboardView.findViewById(R.id.lbl_errorIsProcess);
        btn_refreshIsProcess=inproccessDashboardView.findViewById(R.id.btn_refreshIsProcess);
        lbl_CountInprocess=inproccessDashboardView.findViewById(R.id.lbl_CountInprocess);
        imagebutton_refreshInProcess =inproccessDashboardView.findViewById(R.id.imagebutton_refreshInProcess);
        lbl_InofInprocess=inproccessDashboardView.findViewById(R.id.lbl_InofInprocess);
        imgbtn_PriorityStarInProcess=inproccessDashboardView.findViewById(R.id.imgbtn_PriorityStarInProcess);
        imagebutton_closeInProcess=inproccessDashboardView.findViewById(R.id.imagebutton_closeInProcess);

        imagebutton_closeInProcess.setOnClickListener(this);
        imgbtn_PriorityStarInProcess.setOnClickListener(this);
        cardview_Inprocess.setOnClickListener(this);
        lbl_InProcessHide.setOnClickListener(this);
        btn_refreshIsProcess.setOnClickListener(this);
        imagebutton_refreshInProcess.setOnClickListener(this);
        relative_Inprocess.setOnClickListener(this);

    }

    private void FN_PaidVouchersComponent(LinearLayout linear_Main) {

        linear_Main.addView(paidVouchersDashboardView = getLayoutInflater().inflate(R.layout.paid_voucher_dashboard_layout, null));
        cardview_paidvoucher=paidVouchersDashboardView.findViewById(R.id.cardview_paidvoucher);
        recycler_paidvouchers=paidVouchersDashboardView.findViewById(R.id.recycler_paidvouchers);
        lbl_PaidvouchersHide=paidVouchersDashboardView.findViewById(R.id.lbl_PaidvouchersHide);
        lbl_Inofpaidvoucher=paidVouchersDashboardView.findViewById(R.id.lbl_Inofpaidvoucher);
        liner_Paidvouchers=paidVouchersDashboardView.findViewById(R.id.liner_Paidvouchers);
        relative_paidvoucher=paidVouchersDashboardView.findViewById(R.id.relative_paidvoucher);
        progressBar_Paidvouchers=paidVouchersDashboardView.findViewById(R.id.progressBar_Paidvouchers);
        lbl_errorPaidvouchers=paidVouchersDashboardView.findViewById(R.id.lbl_errorPaidvouchers);
        btn_refreshPaidvouchers=paidVouchersDashboardView.findViewById(R.id.btn_refreshPaidvouchers);
        lbl_Inofpaidvoucher=paidVouchersDashboardView.findViewById(R.id.lbl_Inofpaidvoucher);
         imagebutton_refreshPaidvoucher=paidVouchersDashboardView.findViewById(R.id.imagebutton_refreshPaidvoucher);
        imgbtn_PriorityStarPaidvoucher=paidVouchersDashboardView.findViewById(R.id.imgbtn_PriorityStarPaidvoucher);
         imagebutton_closePaidvoucher=paidVouchersDashboardView.findViewById(R.id.imagebutton_closePaidvoucher);

        imagebutton_closePaidvoucher.setOnClickListener(this);
        imgbtn_PriorityStarPaidvoucher.setOnClickListener(this);
        cardview_paidvoucher.setOnClickListener(this);
        lbl_PaidvouchersHide.setOnClickListener(this);
        btn_refreshPaidvouchers.setOnClickListener(this);
        imagebutton_refreshPaidvoucher.setOnClickListener(this);
        relative_paidvoucher.setOnClickListener(this);
    }
    private void FN_CreaditCardDetailComponent(LinearLayout linear_Main) {

        linear_Main.addView(creaditCardDetailDashboardView = getLayoutInflater().inflate(R.layout.creditcard_details_dashboard_layout, null));
        cardview_creditcartdetails=creaditCardDetailDashboardView.findViewById(R.id.cardview_creditcartdetails);
        linear_creditCardMain=creaditCardDetailDashboardView.findViewById(R.id.linear_creditCardMain);
        liner_creditcartdetails=creaditCardDetailDashboardView.findViewById(R.id.liner_creditcartdetails);
        relative_creditcartdetails=creaditCardDetailDashboardView.findViewById(R.id.relative_creditcartdetails);
        progressBar_creditcartdetails=creaditCardDetailDashboardView.findViewById(R.id.progressBar_creditcartdetails);
        lbl_errorcreditcartdetails=creaditCardDetailDashboardView.findViewById(R.id.lbl_errorcreditcartdetails);
        lbl_creditcartdetailsHide=creaditCardDetailDashboardView.findViewById(R.id.lbl_creditcartdetailsHide);
        btn_refreshcreditcartdetails=creaditCardDetailDashboardView.findViewById(R.id.btn_refreshcreditcartdetails);
        listview_creditcartdetails=creaditCardDetailDashboardView.findViewById(R.id.listview_creditcartdetails);
        imagebutton_refreshcreditcartdetails=creaditCardDetailDashboardView.findViewById(R.id.imagebutton_refreshcreditcartdetails);
        imgbtn_PriorityStarCreditcartDetails=creaditCardDetailDashboardView.findViewById(R.id.imgbtn_PriorityStarCreditcartDetails);
        imagebutton_closeCreditcartDetails=creaditCardDetailDashboardView.findViewById(R.id.imagebutton_closeCreditcartDetails);

        imagebutton_closeCreditcartDetails.setOnClickListener(this);
        imgbtn_PriorityStarCreditcartDetails.setOnClickListener(this);
        cardview_creditcartdetails.setOnClickListener(this);
        cardview_creditcartdetails.setOnClickListener(this);
        lbl_creditcartdetailsHide.setOnClickListener(this);
        btn_refreshcreditcartdetails.setOnClickListener(this);
        imagebutton_refreshcreditcartdetails.setOnClickListener(this);
        relative_creditcartdetails.setOnClickListener(this);


    }
    private void FN_UnsettleAdvanceComponent(LinearLayout linear_Main) {

        linear_Main.addView(unSettleVouchersDashboardView = getLayoutInflater().inflate(R.layout.unsettle_voucher_dashboard_layout, null));
        cardview_unsettlevoucher=unSettleVouchersDashboardView.findViewById(R.id.cardview_unsettlevoucher);
        recycler_Unsettle=unSettleVouchersDashboardView.findViewById(R.id.recycler_unsettlevouchers);
        liner_Unsettle=unSettleVouchersDashboardView.findViewById(R.id.liner_unsettlevouchers);
        relative_unsettlevoucher=unSettleVouchersDashboardView.findViewById(R.id.relative_unsettlevoucher);
        progressBar_Unsettle=unSettleVouchersDashboardView.findViewById(R.id.progressBar_unsettlevouchers);
        lbl_errorunsettlevouchers=unSettleVouchersDashboardView.findViewById(R.id.lbl_errorunsettlevouchers);
        btn_refreshunsettlevouchers=unSettleVouchersDashboardView.findViewById(R.id.btn_refreshunsettlevouchers);
        lbl_unsettlevouchersHide=unSettleVouchersDashboardView.findViewById(R.id.lbl_unsettlevouchersHide);
        lbl_Inofunsettlevoucher=unSettleVouchersDashboardView.findViewById(R.id.lbl_Inofunsettlevoucher);
        imagebutton_refreshunsettlevoucher=unSettleVouchersDashboardView.findViewById(R.id.imagebutton_refreshunsettlevoucher);
        imgbtn_PriorityStarUnsettlevoucher=unSettleVouchersDashboardView.findViewById(R.id.imgbtn_PriorityStarUnsettlevoucher);
        imagebutton_closeUnsettleVoucher=unSettleVouchersDashboardView.findViewById(R.id.imagebutton_closeUnsettleVoucher);

        imagebutton_closeUnsettleVoucher.setOnClickListener(this);
        imgbtn_PriorityStarUnsettlevoucher.setOnClickListener(this);
        cardview_unsettlevoucher.setOnClickListener(this);
        btn_refreshunsettlevouchers.setOnClickListener(this);
        imagebutton_refreshunsettlevoucher.setOnClickListener(this);
        relative_unsettlevoucher.setOnClickListener(this);
    }
 private void FN_UploadPendingDocComponent() {

 cardview_UploadPendingDoc=findViewById(R.id.cardview_UploadPendingDoc);
     liner_UploadPendingDoc=findViewById(R.id.liner_UploadPendingDoc);
     relative_UploadPendingDoc=findViewById(R.id.relative_UploadPendingDoc);
     progressBar_UploadPendingDoc=findViewById(R.id.progressBar_UploadPendingDoc);
     lbl_errorUploadPendingDoc=findViewById(R.id.lbl_errorUploadPendingDoc);
     btn_UploadPendingDoc=findViewById(R.id.btn_UploadPendingDoc);
     lbl_UploadPendingDocHide=findViewById(R.id.lbl_UploadPendingDocHide);
     btn_refreshUploadPendingDoc=findViewById(R.id.btn_refreshUploadPendingDoc);
     recycler_UploadPendingDoc=findViewById(R.id.recycler_UploadPendingDoc);
     lbl_CountInfoMyPending=findViewById(R.id.lbl_CountInfoMyPending);

     cardview_UploadPendingDoc.setOnClickListener(this);
     btn_UploadPendingDoc.setOnClickListener(this);
     lbl_UploadPendingDocHide.setOnClickListener(this);
     btn_refreshUploadPendingDoc.setOnClickListener(this);
     relative_UploadPendingDoc.setOnClickListener(this);

  }

    ArrayList<DashboardPriorityData> dashboardPeiorityDataArrayList=new ArrayList<>();

    // Hides drawer entries for dashboards marked as favorite
    private void FN_DashboardMenuAccess( Menu menu) {

        for (DashboardPriorityData a : dashboardPeiorityDataArrayList) {

            String v_DashboardName=a.getDashboardName().toUpperCase();
            switch (v_DashboardName)
            {
                case "MY REIMBURSEMENT":
                   if(FN_ReimbursementAccess() && a.isFavorite())
                   {
                    menu.findItem(R.id.nav_my_reimbursement).setVisible(false);
                   }
                    break;

                case "PAID VOUCHERS":
                    if(a.isFavorite()) {
                        menu.findItem(R.id.nav_paid_vouchers).setVisible(false);
                    }
                    break;

                case "MY CREDIT CARDS DETAILS":
                    if(a.isFavorite()) {
                        menu.findItem(R.id.nav_creadit_card_detail).setVisible(false);
                    }
                    break;
                case "UNSETTLE ADVANCES":
                    if(a.isFavorite()) {
                        menu.findItem(R.id.nav_unsettle_advance).setVisible(false);
                    }
                    break;
                case "EXPENSE BUCKET":
                    if(a.isFavorite()) {
                        menu.findItem(R.id.nav_Expense_Bucket).setVisible(false);
                    }
                    break;
            }
        }
        if(FN_ReimbursementAccess())
        {
            menu.findItem(R.id.nav_my_reimbursement).setVisible(true);
        }
        else
        {
            menu.findItem(R.id.nav_my_reimbursement).setVisible(false);
        }

    }

    //Check Reimbursement Form Allow or Not
    public boolean  FN_ReimbursementAccess()
    {
        boolean  v_Reimbursement=false;
        final String allowItemSl[] = globalVariable.getVoucherAccess().split(",");
        Log.e("listvoucherTyp size",""+allowItemSl.length);
        for (int i = 0; i <allowItemSl.length; i++) {
            if(allowItemSl[i].toUpperCase().toString().equals("EMP")) {
                v_Reimbursement = true;
            }
        }
        return v_Reimbursement;
    }

    public void ShowDashboardErrorMesg(String v_CommandMesg) {
        try
        {
            Snackbar snackbar = Snackbar.make(viewforsnackbar, v_CommandMesg,120000);
            snackbar.setAction("Go", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent v_intent = new Intent(MainNavigationDrawerActivity.this, DashboardSettingsActivity.class);
                    v_intent.putExtra("Activity", "MenuActivity");

                    startActivityForResult(v_intent, 1002);

                }
            });
            snackbar.setActionTextColor(Color.YELLOW);
            View sbView = snackbar.getView();
            sbView.setBackgroundDrawable(getResources().getDrawable(R.drawable.snackbar_border));
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            textView.setTypeface(null, Typeface.BOLD);
            snackbar.show();

        }
        catch (Exception ex)
        {
            Log.e("ErrorGSM ShowErrorMesg",ex.toString());
        }

    }

    public void  FN_ReadMBD1Data(JSONObject response) throws JSONException {

        travelRequisitionDataArrayList.clear();
        JSONArray arr_TBL0 = response.getJSONArray("TABLE0");
        for(int i = 0; i <arr_TBL0.length(); i++)
        {
            JSONObject obj = arr_TBL0.getJSONObject(i);

            int v_PK_ID = Integer.parseInt(obj.getString("PK_ID"));
            String v_COMPANY = obj.getString("COMPANY");
            String v_UNIT = obj.getString("UNIT");
            String v_VOUCHERNO = obj.getString("VOUCHERNO");
            String v_VOUCHERDATE = obj.getString("VOUCHERDATE");
            String v_TOURSTARTDATE = obj.getString("TOURSTARTDATE");
            String v_TOURENDDATE = obj.getString("TOURENDDATE");
            String v_TOTALAMT = obj.getString("TOTALAMT");
            String v_ADVANCEADJAMT = obj.getString("ADVANCEADJAMT");
            String v_CREDITCARDADJAMT = obj.getString("CREDITCARDADJAMT");
            String v_VOUCHERAMT = obj.getString("VOUCHERAMT");
            String v_VOUCHERTYPE = obj.getString("VOUCHERTYPE");
            String v_STATUS = obj.getString("STATUS");
            String v_FINALSTATUS = obj.getString("FINALSTATUS");
            String v_DOCEXISTS = obj.getString("DOCEXISTS");

            TravelRequisitionData travelRequisitionData = new TravelRequisitionData(v_PK_ID,v_COMPANY,v_UNIT,v_VOUCHERNO,
                    v_VOUCHERDATE,v_TOURSTARTDATE,v_TOURENDDATE,v_TOTALAMT,v_ADVANCEADJAMT,v_CREDITCARDADJAMT,
                    v_VOUCHERAMT,v_VOUCHERTYPE,v_STATUS,v_FINALSTATUS,v_DOCEXISTS);
            travelRequisitionDataArrayList.add(travelRequisitionData);

        }
    }

    public void FN_ReadMBD2Data(JSONObject response) throws JSONException {

        paidVoucherDataArrayList.clear();
        JSONArray arr_TBL0 = response.getJSONArray("TABLE0");
        for(int i = 0; i <arr_TBL0.length(); i++)
        {
            JSONObject obj = arr_TBL0.getJSONObject(i);

            String v_COMPSHRTDESCR = obj.getString("COMPSHRTDESCR");
            String v_UNITSHRTDESCR = obj.getString("UNITSHRTDESCR");
            String v_VOUCHERTYPE = obj.getString("VOUCHERTYPE");
            String v_VOUCHERNO = obj.getString("VOUCHERNO");
            String v_VOUCHERDT = obj.getString("VOUCHERDT");
            String v_VOUCHERAMT = obj.getString("VOUCHERAMT");
            String v_PAYMODE = obj.getString("PAYMODE");
            String v_PAYTOFAVOUR = obj.getString("PAYTOFAVOUR");
            String v_PAYTOBNKACCNO = obj.getString("PAYTOBNKACCNO");
            String v_PAYTOIFSCCODE = obj.getString("PAYTOIFSCCODE");
            String v_PAYTOBANKNAME = obj.getString("PAYTOBANKNAME");
            String v_PRINTLOCATION = obj.getString("PRINTLOCATION");
            String v_PAYLOCATION = obj.getString("PAYLOCATION");
            String v_INSTRNO = obj.getString("INSTRNO");
            String v_INSTRDT = obj.getString("INSTRDT");
            Log.e("VoucherDt1",v_VOUCHERDT);

            PaidVoucherData paidVoucherData = new PaidVoucherData(v_COMPSHRTDESCR,v_UNITSHRTDESCR,v_VOUCHERTYPE,v_VOUCHERNO,v_VOUCHERDT,
                    v_VOUCHERAMT,v_PAYMODE,v_PAYTOFAVOUR,v_PAYTOBNKACCNO,v_PAYTOIFSCCODE,v_PAYTOBANKNAME,
                    v_PRINTLOCATION,v_PAYLOCATION,v_INSTRNO,v_INSTRDT);

            paidVoucherDataArrayList.add(paidVoucherData);
        }
    }

    public void FN_ReadMBD3Data(JSONObject response) throws JSONException {

        reimbursementChartDataArrayList.clear();
        JSONArray arr_TBL0 = response.getJSONArray("TABLE0");
        for(int i = 0; i <arr_TBL0.length(); i++)
        {
            JSONObject obj = arr_TBL0.getJSONObject(i);

            String v_REPFILTER = obj.getString("REPFILTER");
            String v_PROCMONTH = obj.getString("PROCMONTH");
            String v_EXPSUBCATEGORYDESCR = obj.getString("EXPSUBCATEGORYDESCR");
            String v_LIMITAMT = obj.getString("LIMITAMT");
            String v_LIMITAMTUTILISED = obj.getString("LIMITAMTUTILISED");
            Log.e("v_RepFilter",v_REPFILTER);

            ReimbursementChartData reimbursementChartData = new ReimbursementChartData(v_REPFILTER,v_PROCMONTH,v_EXPSUBCATEGORYDESCR,v_LIMITAMT,v_LIMITAMTUTILISED);

            reimbursementChartDataArrayList.add(reimbursementChartData);
        }
        Log.e("MBD3","Step 1");
    }

}
