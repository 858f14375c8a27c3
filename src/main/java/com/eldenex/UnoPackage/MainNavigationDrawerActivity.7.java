package com.eldenex.UnoPackage;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.eldenex.adapter.CreditCardDashboardDetailsAdapter;
import com.eldenex.adapter.InProcessListAdapter;
import com.eldenex.adapter.PaidVouchersListAdapter;
import com.eldenex.dashboard.MyReimbursementBarChart;
import com.eldenex.library.GeneralScreenMode;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.navigation.NavigationView;

public class MainNavigationDrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, OnChartValueSelectedListener {

    ImageButton imagebutton_refreshMyReimbursement;
    ImageButton imagebutton_refreshMyApproval;
    ImageButton imagebutton_refreshInProcess;
    ImageButton imagebutton_refreshPaidvoucher;
    ImageButton imagebutton_refreshRevPendingDocVouch;
    ImageButton imagebutton_refreshunsettlevoucher;
    ImageButton imagebutton_refreshcreditcartdetails;
    CardView card_view1, card_view2, card_view3, card_view4, card_view5, card_view6, card_view7, card_view8;
    LinearLayout myApprovalLinearLayout, myApprovalLinear1, myApprovalLinear2;
    CardView FixedAssetcard_view1, FixedAssetcard_view2, FixedAssetcard_view3, FixedAssetcard_view4, FixedAssetcard_view5, FixedAssetcard_view6, FixedAssetcard_view7, FixedAssetcard_view8;
    LinearLayout myFixedAssetApprovalLinearLayout, myFixedAssetApprovalLinear1, myFixedAssetApprovalLinear2, myFNFANDELMSLinearLayout;
    LinearLayout myFnfAndElmsLinear1, myFnfandElms_linerlabel, myexpense_linerlabel, myfixedasset_linerlabel, myFnfAndElmsLinear2, liner_FilterMyReimbursement, liner_creditcartdetails;
    CardView FnfElmscard_view1, FnfElmscard_view2, FnfElmscard_view3, FnfElmscard_view4, FnfElmscard_view5, FnfElmscard_view6, FnfElmscard_view7;
    TextView fixedasset_labeltitle1, fixedasset_labeltitle2, fixedasset_labeltitle3, fixedasset_labeltitle4, fixedasset_labeltitle5, fixedasset_labeltitle6, fixedasset_labeltitle7, fixedasset_labeltitle8;
    TextView FnfandElms_labeltitle1, FnfandElms_labeltitle2, FnfandElms_labeltitle3, FnfandElms_labeltitle4, FnfandElms_labeltitle5, FnfandElms_labeltitle6, FnfandElms_labeltitle7;
    TextView fixedasset_labelcount1, fixedasset_labelcount2, fixedasset_labelcount3, fixedasset_labelcount4, fixedasset_labelcount5, fixedasset_labelcount6, fixedasset_labelcount7, fixedasset_labelcount8;
    TextView FnfandElm_labelcount1, FnfandElms_labelcount2, FnfandElms_labelcount3, FnfandElms_labelcount4, FnfandElms_labelcount5, FnfandElms_labelcount6, FnfandElms_labelcount7;
    TextView approvalTypeNameTextView1, approvalTypeNameTextView2, approvalTypeNameTextView3, approvalTypeNameTextView4, approvalTypeNameTextView5, approvalTypeNameTextView6, approvalTypeNameTextView7, approvalTypeNameTextView8;
    TextView approvalCountTextView1, approvalCountTextView2, approvalCountTextView3, approvalCountTextView4, approvalCountTextView5, approvalCountTextView6, approvalCountTextView7, approvalCountTextView8;
    TextView lbl_errorMyReimbursement, notiCountTV, lbl_errorIsProcess, lbl_errorPaidvouchers, lbl_CountInprocess, lbl_CountRevPendingDocVouch, lbl_errorcreditcartdetails, lbl_errorunsettlevouchers, lbl_CountInfoMyApproval;
    ProgressBar progressBar_MyReimbursement, progressBar_IsProcess, progressBar_Paidvouchers, progressBar_MyApproval;
    GeneralScreenMode generalScreenMode;
    InProcessListAdapter inProcessListAdapter;
    PaidVouchersListAdapter paidVouchersListAdapter;
    BarChart barchart_MyReimbursement;
    CreditCardDashboardDetailsAdapter creditCardDashboardDetailsAdapter;
    CardView cardview_RevPendingDocVouch;


    public void FN_SuccessDashBoard(String P_Action) {
        Log.e("P_Action", P_Action);
        if (P_Action.toString().toUpperCase().equals("MBD1")) {
            //1.getIsProcess
            if (travelRequisitionDataArrayList.size() == 0) {
                lbl_errorIsProcess.setVisibility(View.VISIBLE);
                lbl_errorIsProcess.setText("No Records Found");
            } else {
                recycler_InProcess.setVisibility(View.VISIBLE);
                inProcessListAdapter.notifyDataSetChanged();
            }
            progressBar_IsProcess.setVisibility(View.GONE);

            lbl_CountInprocess.setText(" " + String.valueOf(travelRequisitionDataArrayList.size()) + " ");
            lbl_CountInprocess.setVisibility(View.VISIBLE);
            imagebutton_refreshInProcess.setVisibility(View.VISIBLE);

        } else if (P_Action.toString().toUpperCase().equals("MBD2")) {
            //2.getPaidVouchers
            if (paidVoucherDataArrayList.size() == 0) {
                lbl_errorPaidvouchers.setVisibility(View.VISIBLE);
                lbl_errorPaidvouchers.setText("No Records Found");
            } else {
                recycler_paidvouchers.setVisibility(View.VISIBLE);
                paidVouchersListAdapter.notifyDataSetChanged();
            }
            progressBar_Paidvouchers.setVisibility(View.GONE);
            imagebutton_refreshPaidvoucher.setVisibility(View.VISIBLE);

        } else if (P_Action.toString().toUpperCase().equals("MBD4")) {
            //3.getMyApprovalCount
            card_view1.setVisibility(View.INVISIBLE);
            card_view2.setVisibility(View.INVISIBLE);
            card_view3.setVisibility(View.INVISIBLE);
            card_view4.setVisibility(View.INVISIBLE);
            card_view5.setVisibility(View.INVISIBLE);
            card_view6.setVisibility(View.INVISIBLE);
            card_view7.setVisibility(View.INVISIBLE);
            card_view8.setVisibility(View.INVISIBLE);

            FixedAssetcard_view1.setVisibility(View.INVISIBLE);
            FixedAssetcard_view2.setVisibility(View.INVISIBLE);
            FixedAssetcard_view3.setVisibility(View.INVISIBLE);
            FixedAssetcard_view4.setVisibility(View.INVISIBLE);
            FixedAssetcard_view5.setVisibility(View.INVISIBLE);
            FixedAssetcard_view6.setVisibility(View.INVISIBLE);
            FixedAssetcard_view7.setVisibility(View.INVISIBLE);
            FixedAssetcard_view8.setVisibility(View.INVISIBLE);

            FnfElmscard_view1.setVisibility(View.INVISIBLE);
            FnfElmscard_view2.setVisibility(View.INVISIBLE);
            FnfElmscard_view3.setVisibility(View.INVISIBLE);
            FnfElmscard_view4.setVisibility(View.INVISIBLE);
            FnfElmscard_view5.setVisibility(View.INVISIBLE);
            FnfElmscard_view6.setVisibility(View.INVISIBLE);
            FnfElmscard_view7.setVisibility(View.INVISIBLE);

            if (approveBucketDataArrayList.size() == 0) {
                myApprovalLinear1.setVisibility(View.VISIBLE);
                card_view1.setVisibility(View.VISIBLE);
                approvalTypeNameTextView1.setText("All");
                approvalCountTextView1.setText("0");
                approvalCountTextView1.setBackgroundColor(Color.RED);
                generalScreenMode.FN_FlipAnimation(card_view1);
                lbl_CountInfoMyApproval.setText(" 0 ");

            }
            progressBar_MyApproval.setVisibility(View.GONE);
            ExpapproveBucketDataArrayList.clear();
            FixedAssetapproveBucketDataArrayList.clear();
            FNFELMSBucketDataArrayList.clear();
            ExpapproveBucketDataArrayList = FN_GetApprovallistBasedonModule(approveBucketDataArrayList, "15");
            FixedAssetapproveBucketDataArrayList = FN_GetApprovallistBasedonModule(approveBucketDataArrayList, "5");
            FNFELMSBucketDataArrayList = FN_GetApprovallistBasedonModule(approveBucketDataArrayList, "11");

            myApprovalLinearLayout.setVisibility(View.VISIBLE);
            imagebutton_refreshMyApproval.setVisibility(View.VISIBLE);

            myApprovalLinear1.setVisibility(View.GONE);
            myApprovalLinear2.setVisibility(View.GONE);

            if (ExpapproveBucketDataArrayList.size() == 0) {
                myApprovalLinearLayout.setVisibility(View.GONE);
            }


            // Cases fall through so that every card up to the list size is filled
            switch (ExpapproveBucketDataArrayList.size()) {
                case 8:
                    card_view8.setVisibility(View.VISIBLE);
                    approvalTypeNameTextView8.setText(ExpapproveBucketDataArrayList.get(7).getVoucherName());
                    approvalCountTextView8.setText("" + ExpapproveBucketDataArrayList.get(7).getCount());
                    approvalCountTextView8.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(ExpapproveBucketDataArrayList.get(7).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(card_view8);
                case 7:
                    //Card View 7
                    card_view7.setVisibility(View.VISIBLE);
                    approvalTypeNameTextView7.setText(ExpapproveBucketDataArrayList.get(6).getVoucherName());
                    approvalCountTextView7.setText("" + ExpapproveBucketDataArrayList.get(6).getCount());
                    approvalCountTextView7.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(ExpapproveBucketDataArrayList.get(6).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(card_view7);

                case 6:
                    //Card View 6
                    card_view6.setVisibility(View.VISIBLE);
                    approvalTypeNameTextView6.setText(ExpapproveBucketDataArrayList.get(5).getVoucherName());
                    approvalCountTextView6.setText("" + ExpapproveBucketDataArrayList.get(5).getCount());
                    approvalCountTextView6.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(ExpapproveBucketDataArrayList.get(5).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(card_view6);

                case 5:
                    //Linear 2 Control 5
                    myApprovalLinear2.setVisibility(View.VISIBLE);
                    card_view5.setVisibility(View.VISIBLE);
                    approvalTypeNameTextView5.setText(ExpapproveBucketDataArrayList.get(4).getVoucherName());
                    approvalCountTextView5.setText("" + ExpapproveBucketDataArrayList.get(4).getCount());
                    approvalCountTextView5.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(ExpapproveBucketDataArrayList.get(4).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(card_view5);

                case 4:
                    //Card View 4
                    card_view4.setVisibility(View.VISIBLE);
                    approvalTypeNameTextView4.setText(ExpapproveBucketDataArrayList.get(3).getVoucherName());
                    approvalCountTextView4.setText("" + ExpapproveBucketDataArrayList.get(3).getCount());
                    approvalCountTextView4.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(ExpapproveBucketDataArrayList.get(3).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(card_view4);

                case 3:
                    //Card View3
                    card_view3.setVisibility(View.VISIBLE);
                    approvalTypeNameTextView3.setText(ExpapproveBucketDataArrayList.get(2).getVoucherName());
                    approvalCountTextView3.setText("" + ExpapproveBucketDataArrayList.get(2).getCount());
                    approvalCountTextView3.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(ExpapproveBucketDataArrayList.get(2).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(card_view3);

                case 2:
                    //card View 2
                    card_view2.setVisibility(View.VISIBLE);
                    approvalTypeNameTextView2.setText(ExpapproveBucketDataArrayList.get(1).getVoucherName());
                    approvalCountTextView2.setText("" + ExpapproveBucketDataArrayList.get(1).getCount());
                    approvalCountTextView2.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(ExpapproveBucketDataArrayList.get(1).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(card_view2);

                case 1:
                    //card View 1 and Linear1Control
                    myApprovalLinear1.setVisibility(View.VISIBLE);
                    card_view1.setVisibility(View.VISIBLE);
                    approvalTypeNameTextView1.setText(ExpapproveBucketDataArrayList.get(0).getVoucherName());
                    approvalCountTextView1.setText("" + ExpapproveBucketDataArrayList.get(0).getCount());
                    approvalCountTextView1.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(ExpapproveBucketDataArrayList.get(0).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(card_view1);
                    break;

            }
            //Fixed asset

            myFixedAssetApprovalLinearLayout.setVisibility(View.VISIBLE);
            myFixedAssetApprovalLinear2.setVisibility(View.GONE);
            myFixedAssetApprovalLinear1.setVisibility(View.GONE);

            myFNFANDELMSLinearLayout.setVisibility(View.VISIBLE);
            myFnfAndElmsLinear1.setVisibility(View.GONE);

            if (FixedAssetapproveBucketDataArrayList.size() == 0) {
                myfixedasset_linerlabel.setVisibility(View.GONE);
            }
            if (ExpapproveBucketDataArrayList.size() == 0) {
                myexpense_linerlabel.setVisibility(View.GONE);
            }


            if (FNFELMSBucketDataArrayList.size() == 0) {
                myFNFANDELMSLinearLayout.setVisibility(View.GONE);
                myFnfAndElmsLinear1.setVisibility(View.GONE);
                myFnfandElms_linerlabel.setVisibility(View.GONE);
            } else if (FNFELMSBucketDataArrayList.size() <= 4) {
                myFnfAndElmsLinear2.setVisibility(View.GONE);
            }

            switch (FixedAssetapproveBucketDataArrayList.size()) {
                case 8:
                    //FixedAsset
                    //Card View 8 (fixedasset)
                    FixedAssetcard_view8.setVisibility(View.VISIBLE);
                    fixedasset_labeltitle8.setText(FixedAssetapproveBucketDataArrayList.get(7).getVoucherName());
                    fixedasset_labelcount8.setText("" + FixedAssetapproveBucketDataArrayList.get(7).getCount());
                    fixedasset_labelcount8.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(FixedAssetapproveBucketDataArrayList.get(7).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(FixedAssetcard_view8);
                case 7:
                    //FixedAsset
                    //Card View 7 (fixedasset)
                    FixedAssetcard_view7.setVisibility(View.VISIBLE);
                    fixedasset_labeltitle7.setText(FixedAssetapproveBucketDataArrayList.get(6).getVoucherName());
                    fixedasset_labelcount7.setText("" + FixedAssetapproveBucketDataArrayList.get(6).getCount());
                    fixedasset_labelcount7.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(FixedAssetapproveBucketDataArrayList.get(6).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(FixedAssetcard_view7);
                case 6:
                    //FixedAsset
                    //Card View 6 (fixedasset)
                    FixedAssetcard_view6.setVisibility(View.VISIBLE);
                    fixedasset_labeltitle6.setText(FixedAssetapproveBucketDataArrayList.get(5).getVoucherName());
                    fixedasset_labelcount6.setText("" + FixedAssetapproveBucketDataArrayList.get(5).getCount());
                    fixedasset_labelcount6.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(FixedAssetapproveBucketDataArrayList.get(5).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(FixedAssetcard_view6);
                case 5:
                    //FixedAsset
                    //Linear 2 Control 5 (fixedasset)
                    myFixedAssetApprovalLinear2.setVisibility(View.VISIBLE);
                    FixedAssetcard_view5.setVisibility(View.VISIBLE);
                    fixedasset_labeltitle5.setText(FixedAssetapproveBucketDataArrayList.get(4).getVoucherName());
                    fixedasset_labelcount5.setText("" + FixedAssetapproveBucketDataArrayList.get(4).getCount());
                    fixedasset_labelcount5.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(FixedAssetapproveBucketDataArrayList.get(4).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(FixedAssetcard_view5);
                case 4:
                    //FixedAsset
                    //Card View 4
                    FixedAssetcard_view4.setVisibility(View.VISIBLE);
                    fixedasset_labeltitle4.setText(FixedAssetapproveBucketDataArrayList.get(3).getVoucherName());
                    fixedasset_labelcount4.setText("" + FixedAssetapproveBucketDataArrayList.get(3).getCount());
                    fixedasset_labelcount4.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(FixedAssetapproveBucketDataArrayList.get(3).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(FixedAssetcard_view4);
                case 3:
                    //FixedAsset
                    //Card View3 (fixedasset)
                    FixedAssetcard_view3.setVisibility(View.VISIBLE);
                    fixedasset_labeltitle3.setText(FixedAssetapproveBucketDataArrayList.get(2).getVoucherName());
                    fixedasset_labelcount3.setText("" + FixedAssetapproveBucketDataArrayList.get(2).getCount());
                    fixedasset_labelcount3.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(FixedAssetapproveBucketDataArrayList.get(2).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(FixedAssetcard_view3);
                case 2:
                    //FixedAsset
                    //Card View 2 (fixedasset)
                    FixedAssetcard_view2.setVisibility(View.VISIBLE);
                    fixedasset_labeltitle2.setText(FixedAssetapproveBucketDataArrayList.get(1).getVoucherName());
                    fixedasset_labelcount2.setText("" + FixedAssetapproveBucketDataArrayList.get(1).getCount());
                    fixedasset_labelcount2.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(FixedAssetapproveBucketDataArrayList.get(1).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(FixedAssetcard_view2);
                case 1:
                    //FixedAsset
                    //card View 1 and Linear1Control (fixedasset)
                    myFixedAssetApprovalLinear1.setVisibility(View.VISIBLE);
                    FixedAssetcard_view1.setVisibility(View.VISIBLE);
                    fixedasset_labeltitle1.setText(FixedAssetapproveBucketDataArrayList.get(0).getVoucherName());
                    fixedasset_labelcount1.setText("" + FixedAssetapproveBucketDataArrayList.get(0).getCount());
                    fixedasset_labelcount1.setBackgroundColor(getResources().getColor(FN_SetApprovalColor(FixedAssetapproveBucketDataArrayList.get(0).getVoucherType())));
                    generalScreenMode.FN_FlipAnimation(FixedAssetcard_view1);
                    break;
            }

            //Start FNF AND ELMs//
            switch (FNFELMSBucketDataArrayList.size()) {
                case 7:
                    //fnfandelms 7
                    myFnfAndElmsLinear2.setVisibility(View.VISIBLE);
                    FnfElmscard_view7.setVisibility(View.VISIBLE);
                    FnfandElms_labeltitle7.setText(FNFELMSBucketDataArrayList.get(6).getVoucherType());
                    FnfandElms_labelcount7.setText("" + FNFELMSBucketDataArrayList.get(6).getCount());
                    generalScreenMode.FN_FlipAnimation(FnfElmscard_view7);
                case 6:
                    //fnfandelms 6
                    myFnfAndElmsLinear2.setVisibility(View.VISIBLE);
                    FnfElmscard_view6.setVisibility(View.VISIBLE);
                    FnfandElms_labeltitle6.setText(FNFELMSBucketDataArrayList.get(5).getVoucherType());
                    FnfandElms_labelcount6.setText("" + FNFELMSBucketDataArrayList.get(5).getCount());
                    generalScreenMode.FN_FlipAnimation(FnfElmscard_view6);
                case 5:
                    //fnfandelms 5
                    myFnfAndElmsLinear2.setVisibility(View.VISIBLE);
                    FnfElmscard_view5.setVisibility(View.VISIBLE);
                    FnfandElms_labeltitle5.setText(FNFELMSBucketDataArrayList.get(4).getVoucherType());
                    FnfandElms_labelcount5.setText("" + FNFELMSBucketDataArrayList.get(4).getCount());
                    generalScreenMode.FN_FlipAnimation(FnfElmscard_view5);
                case 4:
                    //fnfandelms 4
                    myFnfAndElmsLinear1.setVisibility(View.VISIBLE);
                    FnfElmscard_view4.setVisibility(View.VISIBLE);
                    FnfandElms_labeltitle4.setText(FNFELMSBucketDataArrayList.get(3).getVoucherType());
                    FnfandElms_labelcount4.setText("" + FNFELMSBucketDataArrayList.get(3).getCount());
                    generalScreenMode.FN_FlipAnimation(FnfElmscard_view4);
                case 3:
                    //fnfandelms 3
                    myFnfAndElmsLinear1.setVisibility(View.VISIBLE);
                    FnfElmscard_view3.setVisibility(View.VISIBLE);
                    FnfandElms_labeltitle3.setText(FNFELMSBucketDataArrayList.get(2).getVoucherType());
                    FnfandElms_labelcount3.setText("" + FNFELMSBucketDataArrayList.get(2).getCount());
                    generalScreenMode.FN_FlipAnimation(FnfElmscard_view3);
                case 2:
                    //fnfandelms 2
                    myFnfAndElmsLinear1.setVisibility(View.VISIBLE);
                    FnfElmscard_view2.setVisibility(View.VISIBLE);
                    FnfandElms_labeltitle2.setText(FNFELMSBucketDataArrayList.get(1).getVoucherType());
                    FnfandElms_labelcount2.setText("" + FNFELMSBucketDataArrayList.get(1).getCount());
                    generalScreenMode.FN_FlipAnimation(FnfElmscard_view2);
                case 1:
                    //fnfandelms 1
                    myFnfAndElmsLinear1.setVisibility(View.VISIBLE);
                    FnfElmscard_view1.setVisibility(View.VISIBLE);
                    FnfandElms_labeltitle1.setText(FNFELMSBucketDataArrayList.get(0).getVoucherType());
                    FnfandElm_labelcount1.setText("" + FNFELMSBucketDataArrayList.get(0).getCount());
                    generalScreenMode.FN_FlipAnimation(FnfElmscard_view1);
                    break;
            }
            //End FNF AND ELMs//

            lbl_CountInfoMyApproval.setVisibility(View.VISIBLE);
            int waitingForApprovalCount = 0;
            for (int i = 0; i < approveBucketDataArrayList.size(); i++) {
                waitingForApprovalCount = waitingForApprovalCount + approveBucketDataArrayList.get(i).getCount();
            }
            lbl_CountInfoMyApproval.setText(" " + String.valueOf(waitingForApprovalCount) + " ");
            lbl_CountInfoMyApproval.setVisibility(View.VISIBLE);

        } else if (P_Action.toString().toUpperCase().equals("MBD3")) {
            //4.getMyReimbursementChart
            if (reimbursementChartDataArrayList.size() == 0) {
                lbl_errorMyReimbursement.setVisibility(View.VISIBLE);
                lbl_errorMyReimbursement.setText("No Records Found");
                spn_filtercategoryreimbursement.setVisibility(View.GONE);
                spn_filtermonthreimbursement.setVisibility(View.GONE);


            } else {
                spn_filtercategoryreimbursement.setVisibility(View.VISIBLE);
                spn_filtermonthreimbursement.setVisibility(View.VISIBLE);
                liner_FilterMyReimbursement.setVisibility(View.VISIBLE);
                FN_LoadSpinnerData();

                Log.e("Chart", "Barchart");
                MyReimbursementBarChart barchart = new MyReimbursementBarChart(
                        this,
                        reimbursementChartDataArrayList
                );
                barchart.FN_BarChart(this, barchart_MyReimbursement, "THIS MONTHS", "ALL");
                liner_FilterMyReimbursement.setVisibility(View.VISIBLE);
            }
            progressBar_MyReimbursement.setVisibility(View.GONE);
            imagebutton_refreshMyReimbursement.setVisibility(View.VISIBLE);

        }else if (P_Action.toString().toUpperCase().equals("MBD8")) {
        //5. getRevPendingDocVouch
        if (revPendingDocouchDataArrayList.size() == 0) {
            cardview_RevPendingDocVouch.setVisibility(View.GONE);
        } else {
            cardview_RevPendingDocVouch.setVisibility(View.VISIBLE);
            recycler_RevPendingDocVouch.setVisibility(View.VISIBLE);
            revPendingDocVouchListAdapter.notifyDataSetChanged();
        }
        progressBar_RevPendingDocVouch.setVisibility(View.GONE);

        lbl_CountRevPendingDocVouch.setText(" " + String.valueOf(revPendingDocouchDataArrayList.size()) + " ");
        lbl_CountRevPendingDocVouch.setVisibility(View.VISIBLE);
        imagebutton_refreshRevPendingDocVouch.setVisibility(View.VISIBLE);

    }else if (P_Action.toString().toUpperCase().equals("MBD7")) {
            //CreditCartDetails
            if (creditCartDataArrayList.size() == 0) {
                lbl_errorcreditcartdetails.setVisibility(View.VISIBLE);
                lbl_errorcreditcartdetails.setText("No Records Found");
            } else {
                liner_creditcartdetails.setVisibility(View.VISIBLE);
                creditCardDashboardDetailsAdapter.notifyDataSetChanged();
            }
            progressBar_creditcartdetails.setVisibility(View.GONE);
            imagebutton_refreshcreditcartdetails.setVisibility(View.VISIBLE);


        } else if (P_Action.toString().toUpperCase().equals("CO")) {
            if (Integer.parseInt(notiCount) > 0) {
                notiCountTV.setVisibility(View.VISIBLE);
                notiCountTV.setText(notiCount);
            } else {
                notiCountTV.setVisibility(View.GONE);
            }
        } else if (P_Action.toString().toUpperCase().equals("MBD11")) {
            //6. getUnsettleVoucher
            if (unsettleDataArrayList.size() == 0) {
                lbl_errorunsettlevouchers.setVisibility(View.VISIBLE);
                lbl_errorunsettlevouchers.setText("No Records Found");
            } else {
                recycler_Unsettle.setVisibility(View.VISIBLE);

                unsettleAdvanceListAdapter.notifyDataSetChanged();
            }
            progressBar_Unsettle.setVisibility(View.GONE);
            imagebutton_refreshunsettlevoucher.setVisibility(View.VISIBLE);


        }
    }


}
