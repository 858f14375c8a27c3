package com.eldenex.UnoPackage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.eldenex.Class.ApproveBucketData;
import com.eldenex.Class.CreditCartDashboardData;
import com.eldenex.Class.PaidVoucherData;
import com.eldenex.Class.ReimbursementChartData;
import com.eldenex.Class.TravelRequisitionData;
import com.eldenex.Class.UnsettleAdvanceData;
import com.eldenex.library.GeneralScreenMode;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

public class MainNavigationDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, OnChartValueSelectedListener {
    CardView card_view1, card_view2, card_view3, card_view4, card_view5, card_view6, card_view7, card_view8;
    CardView FixedAssetcard_view1, FixedAssetcard_view2, FixedAssetcard_view3, FixedAssetcard_view4, FixedAssetcard_view5, FixedAssetcard_view6, FixedAssetcard_view7, FixedAssetcard_view8;

    LinearLayout linear_creditCardMain, liner_MyApproval, liner_MyReimbursement, liner_IsProcess, liner_Paidvouchers, liner_Unsettle, ondemand_dashboard_linear_layout;
    LinearLayout liner_UploadPendingDoc, liner_RevPendingDocVouch, liner_creditcartdetails;
    LinearLayout liner_FilterMyReimbursement;


    GeneralScreenMode generalScreenMode;


    TextView lbl_RevPendingDocVouchHide, lbl_UploadPendingDocHide, lbl_creditcartdetailsHide, lbl_MyApprovalHide, lbl_HideMyReimbursement;
    TextView lbl_PaidvouchersHide, lbl_InProcessHide, lbl_unsettlevouchersHide;
    ArrayList<PaidVoucherData> paidVoucherDataArrayList = new ArrayList<>();
    ArrayList<UnsettleAdvanceData> unsettleDataArrayList = new ArrayList<>();
    ArrayList<ApproveBucketData> approveBucketDataArrayList = new ArrayList<>();
    ArrayList<ApproveBucketData> ExpapproveBucketDataArrayList = new ArrayList<>();
    ArrayList<ApproveBucketData> FixedAssetapproveBucketDataArrayList = new ArrayList<>();
    ArrayList<ApproveBucketData> FNFELMSBucketDataArrayList = new ArrayList<>();
    ArrayList<ReimbursementChartData> reimbursementChartDataArrayList = new ArrayList<>();
    ArrayList<TravelRequisitionData> revPendingDocouchDataArrayList = new ArrayList<>();
    ArrayList<CreditCartDashboardData> creditCartDataArrayList = new ArrayList<>();

    String P_company = "", P_UserId = "";
    boolean firstTIme = false;
    TextView approvalCountTextView1;

    // Handles dashboard card clicks, refresh and close buttons, and toggles the dashboard panels.
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.card_view1:

                if (Integer.parseInt(approvalCountTextView1.getText().toString()) > 0) {
                    FN_CallApproval(ExpapproveBucketDataArrayList.get(0).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(0).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(0).getFilterVoucherNo().toString(),
                            ExpapproveBucketDataArrayList.get(0).getVoucherType().toString(), ExpapproveBucketDataArrayList.get(0).getUnit());
                }
                generalScreenMode.FN_FlipAnimation(card_view1);
                break;
            case R.id.card_view2:
                FN_CallApproval(ExpapproveBucketDataArrayList.get(1).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(1).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(1).getFilterVoucherNo().toString(),
                        ExpapproveBucketDataArrayList.get(1).getVoucherType().toString(), ExpapproveBucketDataArrayList.get(1).getUnit());
                generalScreenMode.FN_FlipAnimation(card_view2);
                break;
            case R.id.card_view3:

                FN_CallApproval(ExpapproveBucketDataArrayList.get(2).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(2).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(2).getFilterVoucherNo().toString(),
                        ExpapproveBucketDataArrayList.get(2).getVoucherType().toString(), ExpapproveBucketDataArrayList.get(2).getUnit());
                generalScreenMode.FN_FlipAnimation(card_view3);

                break;
            case R.id.card_view4:

                FN_CallApproval(ExpapproveBucketDataArrayList.get(3).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(3).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(3).getFilterVoucherNo().toString(),
                        ExpapproveBucketDataArrayList.get(3).getVoucherType().toString(), ExpapproveBucketDataArrayList.get(3).getUnit());
                generalScreenMode.FN_FlipAnimation(card_view4);

                break;
            case R.id.card_view5:

                FN_CallApproval(ExpapproveBucketDataArrayList.get(4).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(4).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(4).getFilterVoucherNo().toString(),
                        ExpapproveBucketDataArrayList.get(4).getVoucherType().toString(), ExpapproveBucketDataArrayList.get(4).getUnit());
                generalScreenMode.FN_FlipAnimation(card_view5);

                break;
            case R.id.card_view6:

                FN_CallApproval(ExpapproveBucketDataArrayList.get(5).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(5).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(5).getFilterVoucherNo().toString(),
                        ExpapproveBucketDataArrayList.get(5).getVoucherType().toString(), ExpapproveBucketDataArrayList.get(5).getUnit());
                generalScreenMode.FN_FlipAnimation(card_view6);

                break;
            case R.id.card_view7:
                FN_CallApproval(ExpapproveBucketDataArrayList.get(6).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(6).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(6).getFilterVoucherNo().toString(),
                        ExpapproveBucketDataArrayList.get(6).getVoucherType().toString(), ExpapproveBucketDataArrayList.get(6).getUnit());
                generalScreenMode.FN_FlipAnimation(card_view7);

                break;

            case R.id.card_view8:
                FN_CallApproval(ExpapproveBucketDataArrayList.get(7).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(7).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(7).getFilterVoucherNo().toString(),
                        ExpapproveBucketDataArrayList.get(7).getVoucherType().toString(), ExpapproveBucketDataArrayList.get(7).getUnit());
                generalScreenMode.FN_FlipAnimation(card_view8);
                break;
            case R.id.FixedAssetcard_view1:

                FN_CallApproval(FixedAssetapproveBucketDataArrayList.get(0).getModule_Id().toString(), FixedAssetapproveBucketDataArrayList.get(0).getMenuSlNo().toString(), FixedAssetapproveBucketDataArrayList.get(0).getFilterVoucherNo().toString(),
                        FixedAssetapproveBucketDataArrayList.get(0).getVoucherType().toString(), FixedAssetapproveBucketDataArrayList.get(0).getUnit());
                generalScreenMode.FN_FlipAnimation(FixedAssetcard_view1);
                break;
            case R.id.FixedAssetcard_view2:

                FN_CallApproval(FixedAssetapproveBucketDataArrayList.get(1).getModule_Id().toString(), FixedAssetapproveBucketDataArrayList.get(1).getMenuSlNo().toString(), FixedAssetapproveBucketDataArrayList.get(1).getFilterVoucherNo().toString(),
                        FixedAssetapproveBucketDataArrayList.get(1).getVoucherType().toString(), FixedAssetapproveBucketDataArrayList.get(1).getUnit());
                generalScreenMode.FN_FlipAnimation(FixedAssetcard_view2);
                break;
            case R.id.FixedAssetcard_view3:
                FN_CallApproval(FixedAssetapproveBucketDataArrayList.get(2).getModule_Id().toString(), FixedAssetapproveBucketDataArrayList.get(2).getMenuSlNo().toString(), FixedAssetapproveBucketDataArrayList.get(2).getFilterVoucherNo().toString(),
                        FixedAssetapproveBucketDataArrayList.get(2).getVoucherType().toString(), FixedAssetapproveBucketDataArrayList.get(2).getUnit());
                generalScreenMode.FN_FlipAnimation(FixedAssetcard_view3);


                break;
            case R.id.FixedAssetcard_view4:

                FN_CallApproval(FixedAssetapproveBucketDataArrayList.get(3).getModule_Id().toString(), FixedAssetapproveBucketDataArrayList.get(3).getMenuSlNo().toString(), FixedAssetapproveBucketDataArrayList.get(3).getFilterVoucherNo().toString(),
                        FixedAssetapproveBucketDataArrayList.get(3).getVoucherType().toString(), FixedAssetapproveBucketDataArrayList.get(3).getUnit());
                generalScreenMode.FN_FlipAnimation(FixedAssetcard_view4);
                break;
            case R.id.FixedAssetcard_view5:

                FN_CallApproval(FixedAssetapproveBucketDataArrayList.get(4).getModule_Id().toString(), FixedAssetapproveBucketDataArrayList.get(4).getMenuSlNo().toString(), FixedAssetapproveBucketDataArrayList.get(4).getFilterVoucherNo().toString(),
                        FixedAssetapproveBucketDataArrayList.get(4).getVoucherType().toString(), FixedAssetapproveBucketDataArrayList.get(4).getUnit());
                generalScreenMode.FN_FlipAnimation(FixedAssetcard_view5);

                break;
            case R.id.FixedAssetcard_view6:

                FN_CallApproval(FixedAssetapproveBucketDataArrayList.get(5).getModule_Id().toString(), FixedAssetapproveBucketDataArrayList.get(5).getMenuSlNo().toString(), FixedAssetapproveBucketDataArrayList.get(5).getFilterVoucherNo().toString(),
                        FixedAssetapproveBucketDataArrayList.get(5).getVoucherType().toString(), FixedAssetapproveBucketDataArrayList.get(5).getUnit());
                generalScreenMode.FN_FlipAnimation(FixedAssetcard_view6);

                break;
            case R.id.FixedAssetcard_view7:
                FN_CallApproval(FixedAssetapproveBucketDataArrayList.get(6).getModule_Id().toString(), FixedAssetapproveBucketDataArrayList.get(6).getMenuSlNo().toString(),
                        FixedAssetapproveBucketDataArrayList.get(6).getFilterVoucherNo().toString(), FixedAssetapproveBucketDataArrayList.get(6).getVoucherType().toString(), FixedAssetapproveBucketDataArrayList.get(6).getUnit());
                generalScreenMode.FN_FlipAnimation(FixedAssetcard_view7);
                break;

            case R.id.FixedAssetcard_view8:
                FN_CallApproval(FixedAssetapproveBucketDataArrayList.get(7).getModule_Id().toString(), FixedAssetapproveBucketDataArrayList.get(7).getMenuSlNo().toString(), FixedAssetapproveBucketDataArrayList.get(7).getFilterVoucherNo().toString(),
                        FixedAssetapproveBucketDataArrayList.get(7).getVoucherType().toString(), FixedAssetapproveBucketDataArrayList.get(7).getUnit());
                generalScreenMode.FN_FlipAnimation(FixedAssetcard_view8);

                break;
            case R.id.FnfElmscard_view1:
                FN_CallApproval(FNFELMSBucketDataArrayList.get(0).getModule_Id().toString(), FNFELMSBucketDataArrayList.get(0).getMenuSlNo().toString(), FNFELMSBucketDataArrayList.get(0).getFilterVoucherNo().toString(),
                        FNFELMSBucketDataArrayList.get(0).getVoucherType().toString(), FNFELMSBucketDataArrayList.get(0).getUnit());
                break;
            case R.id.FnfElmscard_view2:
                FN_CallApproval(FNFELMSBucketDataArrayList.get(1).getModule_Id().toString(), FNFELMSBucketDataArrayList.get(1).getMenuSlNo().toString(), FNFELMSBucketDataArrayList.get(1).getFilterVoucherNo().toString(),
                        FNFELMSBucketDataArrayList.get(1).getVoucherType().toString(), FNFELMSBucketDataArrayList.get(1).getUnit());
                break;
            case R.id.FnfElmscard_view3:
                FN_CallApproval(FNFELMSBucketDataArrayList.get(2).getModule_Id().toString(), FNFELMSBucketDataArrayList.get(2).getMenuSlNo().toString(), FNFELMSBucketDataArrayList.get(2).getFilterVoucherNo().toString(),
                        FNFELMSBucketDataArrayList.get(2).getVoucherType().toString(), FNFELMSBucketDataArrayList.get(2).getUnit());

                break;

            case R.id.FnfElmscard_view4:
                FN_CallApproval(FNFELMSBucketDataArrayList.get(3).getModule_Id().toString(), FNFELMSBucketDataArrayList.get(3).getMenuSlNo().toString(), FNFELMSBucketDataArrayList.get(3).getFilterVoucherNo().toString(),
                        FNFELMSBucketDataArrayList.get(3).getVoucherType().toString(), FNFELMSBucketDataArrayList.get(3).getUnit());
                break;
            case R.id.FnfElmscard_view5:
                FN_CallApproval(FNFELMSBucketDataArrayList.get(4).getModule_Id().toString(), FNFELMSBucketDataArrayList.get(4).getMenuSlNo().toString(), FNFELMSBucketDataArrayList.get(4).getFilterVoucherNo().toString(),
                        FNFELMSBucketDataArrayList.get(4).getVoucherType().toString(), FNFELMSBucketDataArrayList.get(4).getUnit());
                break;
            case R.id.FnfElmscard_view6:
                FN_CallApproval(FNFELMSBucketDataArrayList.get(5).getModule_Id().toString(), FNFELMSBucketDataArrayList.get(5).getMenuSlNo().toString(), FNFELMSBucketDataArrayList.get(5).getFilterVoucherNo().toString(),
                        FNFELMSBucketDataArrayList.get(5).getVoucherType().toString(), FNFELMSBucketDataArrayList.get(5).getUnit());
                break;
            case R.id.FnfElmscard_view7:

                FN_CallApproval(FNFELMSBucketDataArrayList.get(6).getModule_Id().toString(), FNFELMSBucketDataArrayList.get(6).getMenuSlNo().toString(), FNFELMSBucketDataArrayList.get(6).getFilterVoucherNo().toString(),
                        FNFELMSBucketDataArrayList.get(6).getVoucherType().toString(), FNFELMSBucketDataArrayList.get(6).getUnit());
                break;


            case R.id.btn_UploadPendingDoc: {
                FN_UploadingFile_BroadcastIntent();
                break;
            }

            case R.id.btn_refreshRevPendingDocVouch: {
                FN_ExecutionDashBoardTask("MBD8", P_UserId, "", "", "", "E");
                break;
            }
            case R.id.btn_refreshcreditcartdetails: {
                FN_ExecutionDashBoardTask("MBD7", P_UserId, "d23", "", "", "");
                break;
            }
            case R.id.btn_refreshMyApproval: {
                FN_ExecutionDashBoardTask("MBD4", P_UserId, "", "", "", "");
                break;
            }
            case R.id.btn_refreshMyReimbursement: {
                FN_ExecutionDashBoardTask("MBD3", P_UserId, "", "", "", "");
                break;
            }
            case R.id.btn_refreshPaidvouchers: {
                FN_ExecutionDashBoardTask("MBD2", P_UserId, "This Year", "", "", "");
                break;
            }
            case R.id.btn_refreshunsettlevouchers: {
                FN_ExecutionDashBoardTask("MBD11", P_UserId, "", "", "", P_company);
                break;
            }


            case R.id.btn_refreshIsProcess: {
                FN_ExecutionDashBoardTask("MBD1", P_UserId, "", "", "", "IP");
                break;
            }


            case R.id.relative_UploadPendingDoc: {
                if (liner_UploadPendingDoc.getVisibility() == View.VISIBLE) {
                    liner_UploadPendingDoc.setVisibility(View.GONE);
                    lbl_UploadPendingDocHide.setText("Show");
                } else if (liner_UploadPendingDoc.getVisibility() == View.GONE) {
                    liner_UploadPendingDoc.setVisibility(View.VISIBLE);
                    lbl_UploadPendingDocHide.setText("Hide");
                }
                break;
            }


            case R.id.relative_Myapproval: {
                if (firstTIme == true) {
                    if (liner_MyApproval.getVisibility() == View.VISIBLE) {
                        liner_MyApproval.setVisibility(View.GONE);
                        lbl_MyApprovalHide.setText("Show");
                    } else if (liner_MyApproval.getVisibility() == View.GONE) {
                        liner_MyApproval.setVisibility(View.VISIBLE);
                        lbl_MyApprovalHide.setText("Hide");
                    }
                } else {
                    liner_MyApproval.setVisibility(View.GONE);
                }

                break;
            }

            case R.id.relative_RevPendingDocVouch: {
                if (liner_RevPendingDocVouch.getVisibility() == View.VISIBLE) {
                    liner_RevPendingDocVouch.setVisibility(View.GONE);
                    lbl_RevPendingDocVouchHide.setText("Show");
                } else if (liner_RevPendingDocVouch.getVisibility() == View.GONE) {
                    liner_RevPendingDocVouch.setVisibility(View.VISIBLE);
                    lbl_RevPendingDocVouchHide.setText("Hide");
                }
                break;
            }
            case R.id.relative_creditcartdetails: {
                if (firstTIme == true) {
                    if (linear_creditCardMain.getVisibility() == View.VISIBLE) {
                        linear_creditCardMain.setVisibility(View.GONE);
                        lbl_creditcartdetailsHide.setText("Show");
                    } else if (linear_creditCardMain.getVisibility() == View.GONE) {
                        linear_creditCardMain.setVisibility(View.VISIBLE);
                        lbl_creditcartdetailsHide.setText("Hide");
                    }
                } else {
                    linear_creditCardMain.setVisibility(View.GONE);
                }

                break;
            }


            case R.id.relative_MyReimbursementBarchart:
                if (firstTIme == true) {
                    if (liner_MyReimbursement.getVisibility() == View.VISIBLE) {
                        liner_FilterMyReimbursement.setVisibility(View.GONE);
                        liner_MyReimbursement.setVisibility(View.GONE);
                        lbl_HideMyReimbursement.setText("Show");
                    } else if (liner_MyReimbursement.getVisibility() == View.GONE) {
                        liner_FilterMyReimbursement.setVisibility(View.VISIBLE);
                        liner_MyReimbursement.setVisibility(View.VISIBLE);
                        lbl_HideMyReimbursement.setText("Hide");
                    }
                } else {
                    liner_FilterMyReimbursement.setVisibility(View.GONE);
                }
                break;


            case R.id.relative_Inprocess: {
                if (firstTIme == true) {
                    if (liner_IsProcess.getVisibility() == View.VISIBLE) {
                        liner_IsProcess.setVisibility(View.GONE);
                        lbl_InProcessHide.setText("Show");
                    } else if (liner_IsProcess.getVisibility() == View.GONE) {
                        liner_IsProcess.setVisibility(View.VISIBLE);
                        lbl_InProcessHide.setText("Hide");
                    }
                } else {
                    liner_IsProcess.setVisibility(View.GONE);
                }
                break;
            }

            case R.id.relative_paidvoucher: {
                if (firstTIme == true) {
                    if (liner_Paidvouchers.getVisibility() == View.VISIBLE) {
                        liner_Paidvouchers.setVisibility(View.GONE);
                        lbl_PaidvouchersHide.setText("Show");
                    } else if (liner_Paidvouchers.getVisibility() == View.GONE) {
                        liner_Paidvouchers.setVisibility(View.VISIBLE);
                        lbl_PaidvouchersHide.setText("Hide");
                    }
                } else {
                    liner_Paidvouchers.setVisibility(View.GONE);
                }
                break;
            }


            case R.id.relative_unsettlevoucher: {
                if (firstTIme == true) {
                    if (liner_Unsettle.getVisibility() == View.VISIBLE) {
                        liner_Unsettle.setVisibility(View.GONE);
                        lbl_unsettlevouchersHide.setText("Show");
                    } else if (liner_Unsettle.getVisibility() == View.GONE) {
                        liner_Unsettle.setVisibility(View.VISIBLE);
                        lbl_unsettlevouchersHide.setText("Hide");
                    }
                } else {
                    liner_Unsettle.setVisibility(View.GONE);
                }

                break;
            }

            case R.id.imagebutton_refreshRevPendingDocVouch: {
                revPendingDocouchDataArrayList.clear();
                liner_RevPendingDocVouch.setVisibility(View.VISIBLE);
                FN_ExecutionDashBoardTask("MBD8", P_UserId, "", "", "", "E");
                break;
            }

            case R.id.imagebutton_refreshcreditcartdetails: {
                creditCartDataArrayList.clear();
                liner_creditcartdetails.setVisibility(View.VISIBLE);
                FN_ExecutionDashBoardTask("MBD7", P_UserId, "d23", "", "", "");
                break;
            }


            case R.id.imagebutton_refreshMyApproval: {
                approveBucketDataArrayList.clear();
                liner_MyApproval.setVisibility(View.VISIBLE);
                FN_ExecutionDashBoardTask("MBD4", P_UserId, "", "", "", "");
                break;
            }
            case R.id.imagebutton_refreshMyReimbursement: {
                reimbursementChartDataArrayList.clear();
                liner_MyReimbursement.setVisibility(View.VISIBLE);
                FN_ExecutionDashBoardTask("MBD3", P_UserId, "", "", "", "");
                break;
            }
            case R.id.imagebutton_refreshPaidvoucher: {
                paidVoucherDataArrayList.clear();
                liner_Paidvouchers.setVisibility(View.VISIBLE);
                FN_ExecutionDashBoardTask("MBD2", P_UserId, "This Year", "", "", "");
                break;
            }
            case R.id.imagebutton_refreshInProcess: {

                liner_IsProcess.setVisibility(View.VISIBLE);
                FN_ExecutionDashBoardTask("MBD1", P_UserId, "", "", "", "IP");
                break;
            }

            case R.id.imagebutton_refreshunsettlevoucher: {
                unsettleDataArrayList.clear();
                liner_Unsettle.setVisibility(View.VISIBLE);
                FN_ExecutionDashBoardTask("MBD11", P_UserId, "", "", "", P_company);
                break;
            }

            case R.id.imagebutton_closeMyApproval: {
                ondemand_dashboard_linear_layout.removeAllViews();

                break;
            }
            case R.id.imagebutton_closeMyReimbursement: {
                ondemand_dashboard_linear_layout.removeAllViews();

                break;
            }
            case R.id.imagebutton_closeInProcess: {
                ondemand_dashboard_linear_layout.removeAllViews();

                break;
            }
            case R.id.imagebutton_closePaidvoucher: {
                ondemand_dashboard_linear_layout.removeAllViews();

                break;
            }
            case R.id.imagebutton_closeCreditcartDetails: {
                ondemand_dashboard_linear_layout.removeAllViews();

                break;
            }
            case R.id.imagebutton_closeUnsettleVoucher: {
                ondemand_dashboard_linear_layout.removeAllViews();

                break;
            }


        }
    }

}
