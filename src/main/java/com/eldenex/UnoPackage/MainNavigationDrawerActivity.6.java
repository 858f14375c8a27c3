package com.eldenex.UnoPackage;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AsynkTask.DashBoardTask;
import com.eldenex.System.Internet_Connection;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import org.json.JSONObject;

public class MainNavigationDrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener, OnChartValueSelectedListener {
    DashBoardTask dashBoardTask;
    Internet_Connection internet_connection;

    CardView cardview_Inprocess,cardview_paidvoucher,cardview_Myapproval,cardview_MyReimbursementBarchart,cardview_RevPendingDocVouch,
            cardview_creditcartdetails,cardview_unsettlevoucher;
    RecyclerView recycler_InProcess,recycler_RevPendingDocVouch,recycler_paidvouchers,recycler_Unsettle;
    TextView lbl_CountInprocess,lbl_CountRevPendingDocVouch,lbl_CountInfoMyApproval,lbl_errorIsProcess,
            lbl_errorPaidvouchers,lbl_errorMyApproval,lbl_errorMyReimbursement,lbl_errorcreditcartdetails,
            lbl_errorRevPendingDocVouch,lbl_errorunsettlevouchers;
    Button btn_refreshIsProcess,btn_refreshPaidvouchers,btn_refreshMyApproval,btn_refreshMyReimbursement,btn_refreshRevPendingDocVouch,
            btn_refreshunsettlevouchers,btn_refreshcreditcartdetails;
    LinearLayout myApprovalLinearLayout,myFixedAssetApprovalLinearLayout,liner_FilterMyReimbursement,liner_creditcartdetails,myFNFANDELMSLinearLayout;
    ProgressBar progressBar_IsProcess,progressBar_Paidvouchers,progressBar_MyApproval,progressBar_MyReimbursement,progressBar_RevPendingDocVouch,
            progressBar_Unsettle,progressBar_creditcartdetails;
    ImageButton imagebutton_refreshInProcess,imagebutton_refreshPaidvoucher,imagebutton_refreshMyApproval,
            imagebutton_refreshMyReimbursement,imagebutton_refreshRevPendingDocVouch,imagebutton_refreshunsettlevoucher,imagebutton_refreshcreditcartdetails;


    boolean firstTIme=false;



    /**************ANDROID DASHBOARD ********************/

    public void FN_ExecutionDashBoardTask(String PMVIEWDASH_MBDCODE,String FINDIM1,String FINDIM2,String FINDIM3,
                                          String FINDIM4,String FINDIM5){

        if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD1")){
            firstTIme=true;
            cardview_Inprocess.setVisibility(View.VISIBLE);
            recycler_InProcess.setVisibility(View.GONE);
            lbl_CountInprocess.setVisibility(View.GONE);
            progressBar_IsProcess.setVisibility(View.VISIBLE);
            lbl_errorIsProcess.setVisibility(View.GONE);
            lbl_errorIsProcess.setText("");
            btn_refreshIsProcess.setVisibility(View.GONE);
            imagebutton_refreshInProcess.setVisibility(View.VISIBLE);
        }else if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD2")) {
            firstTIme=true;
            cardview_paidvoucher.setVisibility(View.VISIBLE);
            recycler_paidvouchers.setVisibility(View.GONE);
            progressBar_Paidvouchers.setVisibility(View.VISIBLE);
            lbl_errorPaidvouchers.setVisibility(View.GONE);
            lbl_errorPaidvouchers.setText("");
            btn_refreshPaidvouchers.setVisibility(View.GONE);
            imagebutton_refreshPaidvoucher.setVisibility(View.VISIBLE);
        }else if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD4")){
            firstTIme=true;
            cardview_Myapproval.setVisibility(View.VISIBLE);
            lbl_CountInfoMyApproval.setVisibility(View.GONE);
            progressBar_MyApproval.setVisibility(View.VISIBLE);
            myApprovalLinearLayout.setVisibility(View.GONE);
            myFixedAssetApprovalLinearLayout.setVisibility(View.GONE);
            myFNFANDELMSLinearLayout.setVisibility(View.GONE);
            lbl_errorMyApproval.setVisibility(View.GONE);
            lbl_errorMyApproval.setText("");
            btn_refreshMyApproval.setVisibility(View.GONE);
            imagebutton_refreshMyApproval.setVisibility(View.VISIBLE);
        }else if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD3")){
            firstTIme=true;
            cardview_MyReimbursementBarchart.setVisibility(View.VISIBLE);
            liner_FilterMyReimbursement.setVisibility(View.GONE);
            progressBar_MyReimbursement.setVisibility(View.VISIBLE);
            lbl_errorMyReimbursement.setVisibility(View.GONE);
            lbl_errorMyReimbursement.setText("");
            btn_refreshMyReimbursement.setVisibility(View.GONE);
            imagebutton_refreshMyReimbursement.setVisibility(View.VISIBLE);
        }else if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD8")){
            cardview_RevPendingDocVouch.setVisibility(View.VISIBLE);
            recycler_RevPendingDocVouch.setVisibility(View.GONE);
            lbl_CountRevPendingDocVouch.setVisibility(View.GONE);
            progressBar_RevPendingDocVouch.setVisibility(View.VISIBLE);
            lbl_errorRevPendingDocVouch.setVisibility(View.GONE);
            lbl_errorRevPendingDocVouch.setText("");
            btn_refreshRevPendingDocVouch.setVisibility(View.GONE);
            imagebutton_refreshRevPendingDocVouch.setVisibility(View.VISIBLE);
        }else if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD7")){
            firstTIme=true;
            cardview_creditcartdetails.setVisibility(View.VISIBLE);
            liner_creditcartdetails.setVisibility(View.GONE);
            progressBar_creditcartdetails.setVisibility(View.VISIBLE);
            lbl_errorcreditcartdetails.setVisibility(View.GONE);
            lbl_errorcreditcartdetails.setText("");
            btn_refreshcreditcartdetails.setVisibility(View.GONE);
            imagebutton_refreshcreditcartdetails.setVisibility(View.VISIBLE);
        }else if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD9")){
        }else if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD11")){
            firstTIme=true;
            cardview_unsettlevoucher.setVisibility(View.VISIBLE);
            recycler_Unsettle.setVisibility(View.GONE);
            progressBar_Unsettle.setVisibility(View.VISIBLE);
            lbl_errorunsettlevouchers.setVisibility(View.GONE);
            lbl_errorunsettlevouchers.setText("");
            btn_refreshunsettlevouchers.setVisibility(View.GONE);
            imagebutton_refreshunsettlevoucher.setVisibility(View.VISIBLE);
        }

        if(internet_connection.isConnectingToInternet() == true){
            dashBoardTask.FN_CallDashBoard(PMVIEWDASH_MBDCODE,FINDIM1,FINDIM2,FINDIM3,FINDIM4,FINDIM5);
        }else{

            if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD1")){
                progressBar_IsProcess.setVisibility(View.GONE);
                lbl_errorIsProcess.setVisibility(View.VISIBLE);
                lbl_errorIsProcess.setText("InternetConnection UnAvailable.Try Again");
                btn_refreshIsProcess.setVisibility(View.VISIBLE);
            }else if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD2")) {
                progressBar_Paidvouchers.setVisibility(View.GONE);
                lbl_errorPaidvouchers.setVisibility(View.VISIBLE);
                lbl_errorPaidvouchers.setText("InternetConnection UnAvailable.Try Again");
                btn_refreshPaidvouchers.setVisibility(View.VISIBLE);
            }else if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD4")){
                progressBar_MyApproval.setVisibility(View.GONE);
                lbl_errorMyApproval.setVisibility(View.VISIBLE);
                lbl_errorMyApproval.setText("InternetConnection UnAvailable.Try Again");
                btn_refreshMyApproval.setVisibility(View.VISIBLE);
            }else if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD3")){
                progressBar_MyReimbursement.setVisibility(View.GONE);
                lbl_errorMyReimbursement.setVisibility(View.VISIBLE);
                lbl_errorMyReimbursement.setText("InternetConnection UnAvailable.Try Again");
                btn_refreshMyReimbursement.setVisibility(View.VISIBLE);
            }else if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD8")){
                progressBar_RevPendingDocVouch.setVisibility(View.GONE);
                lbl_errorRevPendingDocVouch.setVisibility(View.VISIBLE);
                lbl_errorRevPendingDocVouch.setText("InternetConnection UnAvailable.Try Again");
                btn_refreshRevPendingDocVouch.setVisibility(View.VISIBLE);
            }else if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD7")){
                progressBar_creditcartdetails.setVisibility(View.GONE);
                lbl_errorcreditcartdetails.setVisibility(View.VISIBLE);
                lbl_errorcreditcartdetails.setText("InternetConnection UnAvailable.Try Again");
                btn_refreshcreditcartdetails.setVisibility(View.VISIBLE);
            }else if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD9")){
            }else if(PMVIEWDASH_MBDCODE.toString().toUpperCase().equals("MBD11")){
                progressBar_Unsettle.setVisibility(View.GONE);
                lbl_errorunsettlevouchers.setVisibility(View.VISIBLE);
                lbl_errorunsettlevouchers.setText("InternetConnection UnAvailable.Try Again");
                btn_refreshunsettlevouchers.setVisibility(View.VISIBLE);
            }
        }

    }
    public ArrayList<String> FN_InProcessData(String CodeAndRuleId, JSONObject OutputParams){
        ArrayList<String> array_list= new ArrayList<String>();

        Log.e("FN_InProcessData",CodeAndRuleId);
        try{
            switch (CodeAndRuleId.toString().toUpperCase()){
                case "MBD1": FN_ReadMBD1Data(OutputParams);
                    break;
                case "MBD2": FN_ReadMBD2Data(OutputParams);
                    break;
                case "MBD3": FN_ReadMBD3Data(OutputParams);
                    break;
                case "MBD4": FN_ReadMBD4Data(OutputParams);
                    break;
                case "MBD7": FN_ReadMBD7Data(OutputParams);
                    break;
                case "MBD8": FN_ReadMBD8Data(OutputParams);
                    break;
                case "MBD10": FN_ReadMBD10Data(OutputParams);
                    break;
                case "MBD11": FN_ReadMBD11Data(OutputParams);
                    break;
                case "CO": FN_ReadCOData(OutputParams);
                    break;
                default:
                    break;
            }
            array_list.add("1001");
        }catch (Exception Exp){
            array_list.add(Exp.toString());
            Log.e("Exception",Exp.toString());
        }
        return array_list;
    }


}
