package com.eldenex.UnoPackage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.eldenex.library.BetterSpinner;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.navigation.NavigationView;

/*
 * This part builds the approval, reimbursement and pending-document dashboard sections
 * and wires their click listeners.
 * Members used here but declared in other parts of the class:
 *   CardView cardview_RevPendingDocVouch
 *   ImageButton imagebutton_refreshRevPendingDocVouch
 *   TextView lbl_CountRevPendingDocVouch
 *   TextView lbl_RevPendingDocVouch
 *   TextView lbl_RevPendingDocVouchHide
 *   TextView lbl_errorRevPendingDocVouch
 *   LinearLayout liner_RevPendingDocVouch
 *   ProgressBar progressBar_RevPendingDocVouch
 *   RecyclerView recycler_RevPendingDocVouch
 *   RelativeLayout relative_RevPendingDocVouch
 *   public void FN_LoadSpinnerData()
 */
public class MainNavigationDrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, OnChartValueSelectedListener {

    Button btn_refreshMyApproval,btn_refreshMyReimbursement,btn_refreshRevPendingDocVouch;
    TextView fixedasset_labelcount1,fixedasset_labelcount2,fixedasset_labelcount3,fixedasset_labelcount4,
            fixedasset_labelcount5,fixedasset_labelcount6,fixedasset_labelcount7,fixedasset_labelcount8,
            fixedasset_labeltitle1,fixedasset_labeltitle2,fixedasset_labeltitle3,fixedasset_labeltitle4,
            fixedasset_labeltitle5,fixedasset_labeltitle6,fixedasset_labeltitle7,fixedasset_labeltitle8,
            FnfandElm_labelcount1,FnfandElms_labeltitle1,FnfandElms_labelcount2,FnfandElms_labeltitle2,
            FnfandElms_labelcount3,FnfandElms_labeltitle3,FnfandElms_labelcount4,FnfandElms_labeltitle4,
            FnfandElms_labelcount5,FnfandElms_labeltitle5,FnfandElms_labelcount6,FnfandElms_labeltitle6,
            FnfandElms_labelcount7,FnfandElms_labeltitle7,lbl_InfoMyApproval,
            lbl_MyApprovalHide,lbl_InfoMyReimbursement,lbl_HideMyReimbursement,lbl_CountInfoMyApproval,
            lbl_errorMyApproval,lbl_errorMyReimbursement,approvalCountTextView1,approvalCountTextView2,
            approvalCountTextView3,approvalCountTextView4,approvalCountTextView5,approvalCountTextView6,
            approvalCountTextView7,approvalCountTextView8,approvalTypeNameTextView1, approvalTypeNameTextView2,
            approvalTypeNameTextView3,approvalTypeNameTextView4,approvalTypeNameTextView5,approvalTypeNameTextView6,
            approvalTypeNameTextView7,approvalTypeNameTextView8;
    LinearLayout myFixedAssetApprovalLinearLayout,myfixedasset_linerlabel,
            myFNFANDELMSLinearLayout,myFnfandElms_linerlabel,myFixedAssetApprovalLinear1,myFixedAssetApprovalLinear2,
            myFnfAndElmsLinear1,myFnfAndElmsLinear2,myexpense_linerlabel,liner_MyApproval,liner_MyReimbursement,
            liner_FilterMyReimbursement,
            myApprovalLinear1,myApprovalLinear2,myApprovalLinearLayout;
    View approvalDashboardView,reimbursementDashboardView;
    RelativeLayout relative_Myapproval,relative_MyReimbursementBarchart;
    ImageButton imagebutton_refreshMyApproval,imagebutton_refreshMyReimbursement,
            imgbtn_PriorityStarMyApproval,imgbtn_PriorityStarMyReimbursement,imagebutton_closeMyReimbursement,
            imagebutton_closeMyApproval;
    ProgressBar progressBar_MyApproval,progressBar_MyReimbursement;
    CardView card_view1,card_view2,card_view3,card_view4,card_view5,card_view6,
            card_view7,card_view8,FixedAssetcard_view1,FixedAssetcard_view2,FixedAssetcard_view3,FixedAssetcard_view4,
            FixedAssetcard_view5,FixedAssetcard_view6,FixedAssetcard_view7,FixedAssetcard_view8,
            FnfElmscard_view1,FnfElmscard_view2,FnfElmscard_view3,FnfElmscard_view4,FnfElmscard_view5,
            FnfElmscard_view6,FnfElmscard_view7,cardview_Myapproval, cardview_MyReimbursementBarchart;
   BarChart barchart_MyReimbursement;

    BetterSpinner spn_filtermonthreimbursement,spn_filtercategoryreimbursement;

        private void FN_ApprovalComponants(LinearLayout main_Linearlayout)
    {
        approvalDashboardView = getLayoutInflater().inflate(R.layout.approval_dashboard_layout, null);
        main_Linearlayout.addView(approvalDashboardView);

        cardview_Myapproval = (CardView)approvalDashboardView.findViewById(R.id.cardview_Myapproval);
        liner_MyApproval = (LinearLayout)approvalDashboardView.findViewById(R.id.liner_MyApproval);
        myApprovalLinearLayout = (LinearLayout)approvalDashboardView.findViewById(R.id.myApprovalLinearLayout);
        myApprovalLinear1 = (LinearLayout)approvalDashboardView.findViewById(R.id.myApprovalLinear1);
        myApprovalLinear2 = (LinearLayout)approvalDashboardView.findViewById(R.id.myApprovalLinear2);
        relative_Myapproval = (RelativeLayout) approvalDashboardView.findViewById(R.id.relative_Myapproval);
        progressBar_MyApproval = (ProgressBar)approvalDashboardView.findViewById(R.id.progressBar_MyApproval);
        lbl_InfoMyApproval = (TextView) approvalDashboardView.findViewById(R.id.lbl_InfoMyApproval);
        lbl_MyApprovalHide = (TextView) approvalDashboardView.findViewById(R.id.lbl_MyApprovalHide);
        lbl_errorMyApproval = (TextView) approvalDashboardView.findViewById(R.id.lbl_errorMyApproval);
        card_view1 = (CardView) approvalDashboardView.findViewById(R.id.card_view1);
        card_view2 = (CardView) approvalDashboardView.findViewById(R.id.card_view2);
        card_view3 = (CardView) approvalDashboardView.findViewById(R.id.card_view3);
        card_view4 = (CardView) approvalDashboardView.findViewById(R.id.card_view4);
        card_view5 = (CardView) approvalDashboardView.findViewById(R.id.card_view5);
        card_view6 = (CardView) approvalDashboardView.findViewById(R.id.card_view6);
        card_view7 = (CardView) approvalDashboardView.findViewById(R.id.card_view7);
        card_view8 = (CardView) approvalDashboardView.findViewById(R.id.card_view8);
        approvalCountTextView1 = (TextView) approvalDashboardView.findViewById(R.id.approvalCountTextView1);
        approvalCountTextView2 = (TextView) approvalDashboardView.findViewById(R.id.approvalCountTextView2);
        approvalCountTextView3 = (TextView) approvalDashboardView.findViewById(R.id.approvalCountTextView3);
        approvalCountTextView4 = (TextView) approvalDashboardView.findViewById(R.id.approvalCountTextView4);
        approvalCountTextView5 = (TextView) approvalDashboardView.findViewById(R.id.approvalCountTextView5);
        approvalCountTextView6 = (TextView) approvalDashboardView.findViewById(R.id.approvalCountTextView6);
        approvalCountTextView7 = (TextView) approvalDashboardView.findViewById(R.id.approvalCountTextView7);
        approvalCountTextView8 = (TextView) approvalDashboardView.findViewById(R.id.approvalCountTextView8);
        approvalTypeNameTextView1 = (TextView) approvalDashboardView.findViewById(R.id.approvalTypeNameTextView1);
        approvalTypeNameTextView2 = (TextView) approvalDashboardView.findViewById(R.id.approvalTypeNameTextView2);
        approvalTypeNameTextView3 = (TextView) approvalDashboardView.findViewById(R.id.approvalTypeNameTextView3);
        approvalTypeNameTextView4 = (TextView) approvalDashboardView.findViewById(R.id.approvalTypeNameTextView4);
        approvalTypeNameTextView5 = (TextView) approvalDashboardView.findViewById(R.id.approvalTypeNameTextView5);
        approvalTypeNameTextView6 = (TextView) approvalDashboardView.findViewById(R.id.approvalTypeNameTextView6);
        approvalTypeNameTextView7 = (TextView) approvalDashboardView.findViewById(R.id.approvalTypeNameTextView7);
        approvalTypeNameTextView8 = (TextView) approvalDashboardView.findViewById(R.id.approvalTypeNameTextView8);
       lbl_CountInfoMyApproval = (TextView)approvalDashboardView.findViewById(R.id.lbl_CountInfoMyApproval);
        btn_refreshMyApproval = (Button)findViewById(R.id.btn_refreshMyApproval);
        imagebutton_refreshMyApproval= (ImageButton)approvalDashboardView.findViewById(R.id.imagebutton_refreshMyApproval);
        imgbtn_PriorityStarMyApproval = (ImageButton)approvalDashboardView.findViewById(R.id.imgbtn_PriorityStarMyApproval);
        imagebutton_closeMyApproval =(ImageButton)approvalDashboardView.findViewById(R.id.imagebutton_closeMyApproval);
        imagebutton_closeMyApproval.setOnClickListener(this);
        imgbtn_PriorityStarMyApproval.setOnClickListener(this);
        imagebutton_refreshMyApproval.setOnClickListener(this);
        lbl_MyApprovalHide.setOnClickListener(this);
        cardview_Myapproval.setOnClickListener(this);
        btn_refreshMyApproval.setOnClickListener(this);
        card_view1.setOnClickListener(this);
        card_view2.setOnClickListener(this);
        card_view3.setOnClickListener(this);
        card_view4.setOnClickListener(this);
        card_view5.setOnClickListener(this);
        card_view6.setOnClickListener(this);
        card_view7.setOnClickListener(this);
        relative_Myapproval.setOnClickListener(this);

        myexpense_linerlabel = (LinearLayout) findViewById(R.id.myexpense_linerlabel);
        myFixedAssetApprovalLinearLayout = (LinearLayout) findViewById(R.id.myFixedAssetApprovalLinearLayout);
        myfixedasset_linerlabel = (LinearLayout)findViewById(R.id.myfixedasset_linerlabel);

        myFixedAssetApprovalLinear1 = (LinearLayout)findViewById(R.id.myFixedAssetApprovalLinear1);
        myFixedAssetApprovalLinear2 = (LinearLayout)findViewById(R.id.myFixedAssetApprovalLinear2);

        FixedAssetcard_view1=(CardView) findViewById(R.id.FixedAssetcard_view1);
        FixedAssetcard_view2=(CardView) findViewById(R.id.FixedAssetcard_view2);
        FixedAssetcard_view3=(CardView) findViewById(R.id.FixedAssetcard_view3);
        FixedAssetcard_view4=(CardView) findViewById(R.id.FixedAssetcard_view4);
        FixedAssetcard_view5=(CardView) findViewById(R.id.FixedAssetcard_view5);
        FixedAssetcard_view6=(CardView) findViewById(R.id.FixedAssetcard_view6);
        FixedAssetcard_view7=(CardView) findViewById(R.id.FixedAssetcard_view7);
        FixedAssetcard_view8=(CardView) findViewById(R.id.FixedAssetcard_view8);
        FixedAssetcard_view1.setOnClickListener(this);
        FixedAssetcard_view2.setOnClickListener(this);
        FixedAssetcard_view3.setOnClickListener(this);
        FixedAssetcard_view4.setOnClickListener(this);
        FixedAssetcard_view5.setOnClickListener(this);
        FixedAssetcard_view6.setOnClickListener(this);
        FixedAssetcard_view7.setOnClickListener(this);
        FixedAssetcard_view8.setOnClickListener(this);

       fixedasset_labeltitle1=(TextView) findViewById(R.id.fixedasset_labeltitle1);
       fixedasset_labeltitle2=(TextView) findViewById(R.id.fixedasset_labeltitle2);
       fixedasset_labeltitle3=(TextView) findViewById(R.id.fixedasset_labeltitle3);
        fixedasset_labeltitle4=(TextView) findViewById(R.id.fixedasset_labeltitle4);
        fixedasset_labeltitle5=(TextView) findViewById(R.id.fixedasset_labeltitle5);
        fixedasset_labeltitle6=(TextView) findViewById(R.id.fixedasset_labeltitle6);
        fixedasset_labeltitle7=(TextView) findViewById(R.id.fixedasset_labeltitle7);
        fixedasset_labeltitle8=(TextView) findViewById(R.id.fixedasset_labeltitle8);

        fixedasset_labeltitle1.setOnClickListener(this);

       fixedasset_labelcount1=(TextView) findViewById(R.id.fixedasset_labelcount1);
        fixedasset_labelcount2=(TextView) findViewById(R.id.fixedasset_labelcount2);
        fixedasset_labelcount3=(TextView) findViewById(R.id.fixedasset_labelcount3);
        fixedasset_labelcount4=(TextView) findViewById(R.id.fixedasset_labelcount4);
        fixedasset_labelcount5=(TextView) findViewById(R.id.fixedasset_labelcount5);
        fixedasset_labelcount6=(TextView) findViewById(R.id.fixedasset_labelcount6);
        fixedasset_labelcount7=(TextView) findViewById(R.id.fixedasset_labelcount7);
        fixedasset_labelcount8=(TextView) findViewById(R.id.fixedasset_labelcount8);

        myFNFANDELMSLinearLayout = (LinearLayout) findViewById(R.id.myFNFANDELMSLinearLayout);
        myFnfandElms_linerlabel = (LinearLayout) findViewById(R.id.myFnfandElms_linerlabel);

        myFnfAndElmsLinear1 = (LinearLayout)findViewById(R.id.myFnfAndElmsLinear1);
        myFnfAndElmsLinear2 = (LinearLayout)findViewById(R.id.myFnfAndElmsLinear2);


              FnfElmscard_view1=(CardView) findViewById(R.id.FnfElmscard_view1);
              FnfElmscard_view2=(CardView) findViewById(R.id.FnfElmscard_view2);
              FnfElmscard_view3=(CardView) findViewById(R.id.FnfElmscard_view3);
            FnfElmscard_view4=(CardView) findViewById(R.id.FnfElmscard_view4);
            FnfElmscard_view5=(CardView) findViewById(R.id.FnfElmscard_view5);
           FnfElmscard_view6=(CardView) findViewById(R.id.FnfElmscard_view6);
          FnfElmscard_view7=(CardView) findViewById(R.id.FnfElmscard_view7);
                 FnfElmscard_view1.setOnClickListener(this);
                 FnfElmscard_view2.setOnClickListener(this);
               FnfElmscard_view3.setOnClickListener(this);
             FnfElmscard_view4.setOnClickListener(this);
             FnfElmscard_view5.setOnClickListener(this);
             FnfElmscard_view6.setOnClickListener(this);
             FnfElmscard_view7.setOnClickListener(this);

        FnfandElms_labeltitle1 =(TextView) findViewById(R.id.FnfandElms_labeltitle1);
        FnfandElm_labelcount1 =(TextView) findViewById(R.id.FnfandElm_labelcount1);
        FnfandElms_labeltitle2  =(TextView) findViewById(R.id.FnfandElms_labeltitle2);
        FnfandElms_labelcount2 =(TextView) findViewById(R.id.FnfandElms_labelcount2);
        FnfandElms_labeltitle3 =(TextView) findViewById(R.id.FnfandElms_labeltitle3);
        FnfandElms_labelcount3 =(TextView) findViewById(R.id.FnfandElms_labelcount3);
        FnfandElms_labeltitle4=(TextView) findViewById(R.id.FnfandElms_labeltitle4);
        FnfandElms_labelcount4 =(TextView) findViewById(R.id.FnfandElms_labelcount4);
        FnfandElms_labeltitle5 =(TextView) findViewById(R.id.FnfandElms_labeltitle5);
        FnfandElms_labelcount5 =(TextView) findViewById(R.id.FnfandElms_labelcount5);
        FnfandElms_labeltitle6 =(TextView) findViewById(R.id.FnfandElms_labeltitle6);
        FnfandElms_labelcount6 =(TextView) findViewById(R.id.FnfandElms_labelcount6);
        FnfandElms_labeltitle7 =(TextView) findViewById(R.id.FnfandElms_labeltitle7);
        FnfandElms_labelcount7 =(TextView) findViewById(R.id.FnfandElms_labelcount7);
    }

    private void FN_ReimbursementComponants(LinearLayout main_Linearlayout)
    {
        reimbursementDashboardView = getLayoutInflater().inflate(R.layout.reimbursement_dashboard_layout, null);
        main_Linearlayout.addView(reimbursementDashboardView);
        cardview_MyReimbursementBarchart = (CardView) reimbursementDashboardView.findViewById(R.id.cardview_MyReimbursementBarchart);
        liner_MyReimbursement = (LinearLayout) reimbursementDashboardView.findViewById(R.id.liner_MyReimbursement);
        relative_MyReimbursementBarchart = (RelativeLayout) reimbursementDashboardView.findViewById(R.id.relative_MyReimbursementBarchart);
        lbl_InfoMyReimbursement = (TextView) reimbursementDashboardView.findViewById(R.id.lbl_InfoMyReimbursement);
        lbl_HideMyReimbursement = (TextView) reimbursementDashboardView.findViewById(R.id.lbl_HideMyReimbursement);
        lbl_errorMyReimbursement = (TextView) reimbursementDashboardView.findViewById(R.id.lbl_errorMyReimbursement);
        btn_refreshMyReimbursement = (Button) reimbursementDashboardView.findViewById(R.id.btn_refreshMyReimbursement);
        barchart_MyReimbursement = (BarChart) reimbursementDashboardView.findViewById(R.id.barchart_MyReimbursement);
        progressBar_MyReimbursement = (ProgressBar) reimbursementDashboardView.findViewById(R.id.progressBar_MyReimbursement);
        liner_FilterMyReimbursement=(LinearLayout)reimbursementDashboardView.findViewById(R.id.liner_FilterMyReimbursement);
        spn_filtermonthreimbursement = (BetterSpinner)reimbursementDashboardView.findViewById(R.id.spn_filtermonthreimbursement);
        spn_filtercategoryreimbursement = (BetterSpinner)reimbursementDashboardView.findViewById(R.id.spn_filtercategoryreimbursement);
        imagebutton_refreshMyReimbursement = (ImageButton)reimbursementDashboardView.findViewById(R.id.imagebutton_refreshMyReimbursement);
        imgbtn_PriorityStarMyReimbursement=(ImageButton)reimbursementDashboardView.findViewById(R.id.imgbtn_PriorityStarMyReimbursement);
        imagebutton_closeMyReimbursement=(ImageButton)reimbursementDashboardView.findViewById(R.id.imagebutton_closeMyReimbursement);
        imagebutton_closeMyReimbursement.setOnClickListener(this);
        imgbtn_PriorityStarMyReimbursement.setOnClickListener(this);
        cardview_MyReimbursementBarchart.setOnClickListener(this);
        imagebutton_refreshMyReimbursement.setOnClickListener(this);
        btn_refreshMyReimbursement.setOnClickListener(this);
        lbl_HideMyReimbursement.setOnClickListener(this);
        btn_refreshMyReimbursement.setOnClickListener(this);
        relative_MyReimbursementBarchart.setOnClickListener(this);
        FN_LoadSpinnerData();
    }

   private void FN_RevPendingDocVouchComponants()
    {
        cardview_RevPendingDocVouch = (CardView)findViewById(R.id.cardview_RevPendingDocVouch);
        liner_RevPendingDocVouch = (LinearLayout)findViewById(R.id.liner_RevPendingDocVouch);
        relative_RevPendingDocVouch = (RelativeLayout)findViewById(R.id.relative_RevPendingDocVouch);
        progressBar_RevPendingDocVouch =(ProgressBar)findViewById(R.id.progressBar_RevPendingDocVouch);
        lbl_errorRevPendingDocVouch = (TextView)findViewById(R.id.lbl_errorRevPendingDocVouch);
        lbl_RevPendingDocVouch=(TextView)findViewById(R.id.lbl_RevPendingDocVouch);
        lbl_CountRevPendingDocVouch = (TextView)findViewById(R.id.lbl_CountRevPendingDocVouch);
        lbl_RevPendingDocVouchHide = (TextView)findViewById(R.id.lbl_RevPendingDocVouchHide);
        btn_refreshRevPendingDocVouch = (Button)findViewById(R.id.btn_refreshRevPendingDocVouch);
        recycler_RevPendingDocVouch = (RecyclerView)findViewById(R.id.recycler_RevPendingDocVouch);
        imagebutton_refreshRevPendingDocVouch =(ImageButton)findViewById(R.id.imagebutton_refreshRevPendingDocVouch);
        imagebutton_refreshRevPendingDocVouch.setOnClickListener(this);
        cardview_RevPendingDocVouch.setOnClickListener(this);
        lbl_RevPendingDocVouchHide.setOnClickListener(this);
        btn_refreshRevPendingDocVouch.setOnClickListener(this);
        relative_RevPendingDocVouch.setOnClickListener(this);
    }

}
