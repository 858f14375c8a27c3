package com.eldenex.UnoPackage;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AsynkTask.DashBoardTask;
import com.eldenex.Class.ApprovalCountDashboardChildData;
import com.eldenex.Class.ApprovalCountDashboardHeaderData;
import com.eldenex.Class.ApproveBucketData;
import com.eldenex.Class.CircleImageView;
import com.eldenex.Class.CreditCartDashboardData;
import com.eldenex.Class.DashboardPriorityData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.PaidVoucherData;
import com.eldenex.Class.ReimbursementChartData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.Class.TravelRequisitionData;
import com.eldenex.Class.UnsettleAdvanceData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.adapter.ApprovalCountDashboardAdapter;
import com.eldenex.adapter.CreditCardDashboardDetailsAdapter;
import com.eldenex.adapter.InProcessListAdapter;
import com.eldenex.adapter.PaidVouchersListAdapter;
import com.eldenex.adapter.RevPendingDocVouchListAdapter;
import com.eldenex.adapter.UnsettleAdvanceListAdapter;
import com.eldenex.adapter.UploadPendingDocListAdapter;
import com.eldenex.backgroundservice.AlarmReceiver;
import com.eldenex.backgroundservice.Db_UpgradeService;
import com.eldenex.backgroundservice.UploadFile_Receiver;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.GeneralScreenMode;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MainNavigationDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, OnChartValueSelectedListener {

    private final static String TAG = MainNavigationDrawerActivity.class.getSimpleName();
    public static boolean V_ApprovalChanges = false;
    final ArrayList<String> listvoucherTypeDescr = new ArrayList<>();
    public final int ActivtyRequest_Code = 1000;
    public final int Existing_Dialog_RequestCode = 1001;
    public final int Dashboard_Activity_RequestCode = 1002;
    public String notificationType = "";
    Fragment objFragment = null;
    ScanFileData scanFileData;
    ArrayList<TravelRequisitionData> travelRequisitionDataArrayList = new ArrayList<>();
    ArrayList<PaidVoucherData> paidVoucherDataArrayList = new ArrayList<>();
    ArrayList<UnsettleAdvanceData> unsettleDataArrayList = new ArrayList<>();
    ArrayList<ApproveBucketData> approveBucketDataArrayList = new ArrayList<>();
    ArrayList<ApproveBucketData> ExpapproveBucketDataArrayList = new ArrayList<>();
    ArrayList<ApproveBucketData> FixedAssetapproveBucketDataArrayList = new ArrayList<>();
    ArrayList<ApproveBucketData> FNFELMSBucketDataArrayList = new ArrayList<>();
    ArrayList<ReimbursementChartData> reimbursementChartDataArrayList = new ArrayList<>();
    ArrayList<ScanFileData> uploadPendingDocArrayList = new ArrayList<>();
    ArrayList<TravelRequisitionData> revPendingDocouchDataArrayList = new ArrayList<>();
    ArrayList<DashboardPriorityData> dashboardPeiorityDataArrayList = new ArrayList<>();
    ArrayList<CreditCartDashboardData> creditCartDataArrayList = new ArrayList<>();
    ArrayList<ApprovalCountDashboardHeaderData> approvalCountHeaderArraylist = new ArrayList<>();
    HashMap<String, ArrayList<ApprovalCountDashboardChildData>> approvalCountChildArraylist = new HashMap<>();
    ArrayList<HashMap<String, String>> finantialYearDataArrayList = new ArrayList<>();
    String[] arrvoucherTypeShrtDescr;
    int EOcount = 0, TScount = 0, TRcount = 0, IFcount = 0, POcount = 0, UEcount = 0, VEcount = 0, TotalCount = 0, P_ApprovalCount = 0;
    int V_MaxStaticDash = 2, V_StaticDashCount = 0;
    int alarmTimeSP = 0, alarmTimeGV = 0;
    String P_HName = "", P_Booking = "", P_Advance = "", P_Reimburesement = "", P_TourCity = "", P_executionMode = "";
    boolean isV_ApprovalDash = false, isV_ReimbursementDash = false, firstTIme = false, isV_ApprovalFIrstTime = false;
    LinearLayout static_dashboard_linear_layout, ondemand_dashboard_linear_layout;
    View viewforsnackbar;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    // variables
    int moduleId;
    String P_MenuName = "";
    String P_UserName = "";
    String P_Mode = "", P_Designation = "", P_company = "", P_UserId = "", P_unit, P_VoucherType = "ALL", P_VaucherAmt = "", P_Status = "", P_EmpSummary = "";
    DrawerLayout drawer;
    NavigationView navigationView;
    Context mcontext;
    ActionMode mActionMode = null;
    Bundle args = new Bundle();
    LinearLayout linear_creditCardMain;
    View paidVouchersDashboardView, unSettleVouchersDashboardView, revPendingDocVouchDashboardView, creaditCardDetailDashboardView, approvalDashboardView, reimbursementDashboardView, inproccessDashboardView, pendingVouchersDashboardView;
    CircleImageView iconCircleImageView;
    TextView lblrole, lbldesig, lbluserid, lbl_userid;
    TextView lbl_ApprovalCount_Hide, lbl_PaidvouchersHide, lbl_unsettlevouchersHide, lbl_pendingcreditvouchersHide, lbl_RevPendingDocVouchHide, lbl_CountRevPendingDocVouch, lbl_errorRevPendingDocVouch, lbl_RevPendingDocVouch;
    LinearLayout linear_approvalCountMain, linear_approvedCount, liner_FilterMyReimbursement;
    ExpandableListView list_ApproveCount;
    Button btn_refreshApprovalCount, btn_refreshMyApproval, btn_refreshMyReimbursement, btn_refreshcreditcartdetails, btn_refreshpendingcreditvouchers, btn_refreshPaidvouchers, btn_refreshunsettlevouchers, btn_refreshRevPendingDocVouch, btn_UploadPendingDoc,btn_refreshUploadPendingDoc, btn_refreshIsProcess;
    LinearLayout myFixedAssetApprovalLinearLayout, myFNFANDELMSLinearLayout, myexpense_linerlabel, myfixedasset_linerlabel, myFnfandElms_linerlabel, myFixedAssetApprovalLinear1, myFnfAndElmsLinear1, myApprovalLinear1, myFixedAssetApprovalLinear2, myFnfAndElmsLinear2, myApprovalLinear2;

    ApprovalCountDashboardAdapter approvalCountDashboardAdapter;
    LinearLayout myApprovalLinearLayout, liner_MyApproval, liner_IsProcess, liner_Paidvouchers, liner_Unsettle, liner_pendingcredit, liner_pendingvouchers, liner_RevPendingDocVouch, liner_UploadPendingDoc;
    ProgressBar progressBar_ApprovalCount, progressBar_MyApproval, progressBar_MyReimbursement, progressBar_creditcartdetails, progressBar_pendingcredit, progressBar_Paidvouchers, progressBar_Unsettle, progressBar_RevPendingDocVouch, progressBar_IsProcess, progressBar_UploadPendingDoc;
    TextView lbl_errorMyApproval, lbl_errorMyReimbursement, lbl_InProcessHide, lbl_errorIsProcess, lbl_errorcreditcartdetails, lbl_errorpendingcreditvouchers, lbl_errorPaidvouchers, lbl_errorunsettlevouchers, lbl_errorpendingvouchers, lbl_errorUploadPendingDoc, lbl_CountInprocess, lbl_MyApprovalHide, lbl_HideMyReimbursement, lbl_creditcartdetailsHide, lbl_UploadPendingDocHide;
    TextView approvalTypeNameTextView1, approvalTypeNameTextView2, approvalTypeNameTextView3, approvalTypeNameTextView4, approvalTypeNameTextView5, approvalTypeNameTextView6, approvalTypeNameTextView7, approvalTypeNameTextView8;
    TextView approvalCountTextView1, approvalCountTextView2, approvalCountTextView3, approvalCountTextView4, approvalCountTextView5, approvalCountTextView6, approvalCountTextView7, approvalCountTextView8;
    TextView fixedasset_labeltitle1, fixedasset_labeltitle2, fixedasset_labeltitle3, fixedasset_labeltitle4, fixedasset_labeltitle5, fixedasset_labeltitle6, fixedasset_labeltitle7, fixedasset_labeltitle8;
    TextView fixedasset_labelcount1, fixedasset_labelcount2, fixedasset_labelcount3, fixedasset_labelcount4, fixedasset_labelcount5, fixedasset_labelcount6, fixedasset_labelcount7, fixedasset_labelcount8, FnfandElm_labelcount1;
    TextView FnfandElms_labeltitle1, FnfandElms_labeltitle2, FnfandElms_labeltitle3, FnfandElms_labeltitle4, FnfandElms_labeltitle5, FnfandElms_labeltitle6, FnfandElms_labeltitle7;
    TextView FnfandElms_labelcount2, FnfandElms_labelcount3, FnfandElms_labelcount4, FnfandElms_labelcount5, FnfandElms_labelcount6, FnfandElms_labelcount7;
    CardView card_view1, card_view2, card_view3, card_view4, card_view5, card_view6, card_view7, card_view8;
    CardView FixedAssetcard_view1, FixedAssetcard_view2, FixedAssetcard_view3, FixedAssetcard_view4, FixedAssetcard_view5, FixedAssetcard_view6, FixedAssetcard_view7, FixedAssetcard_view8;
    CardView FnfElmscard_view1, FnfElmscard_view2, FnfElmscard_view3, FnfElmscard_view4, FnfElmscard_view5, FnfElmscard_view6, FnfElmscard_view7;
    TextView lbl_InofInprocess, lbl_Inofpendingvoucher, lbl_Inofpaidvoucher, lbl_Inofunsettlevoucher, lbl_Inofpendingcreditevoucher;
    TextView lbl_InfoMyApproval, lbl_InfoMyReimbursement, lbl_CountInfoMyApproval, lbl_CountInfoMyPending;
    CardView cardview_Inprocess, cardview_Myapproval, cardview_MyReimbursementBarchart, cardview_creditcartdetails, cardview_pendingvoucher, cardview_pendingcreditvoucher, cardview_paidvoucher, cardview_unsettlevoucher, cardview_UploadPendingDoc, cardview_RevPendingDocVouch;
    ImageButton imagebutton_refreshInProcess, imagebutton_refreshMyApproval, imagebutton_refreshMyReimbursement, imagebutton_refreshcreditcartdetails, imagebutton_refreshPendingvoucher, imagebutton_refreshpendingcreditvoucher, imagebutton_refreshPaidvoucher, imagebutton_refreshunsettlevoucher, imagebutton_refreshApprovalCount, imagebutton_refreshRevPendingDocVouch;
    ImageButton imgbtn_PriorityStarInProcess, imgbtn_PriorityStarMyApproval, imgbtn_PriorityStarMyReimbursement, imgbtn_PriorityStarCreditcartDetails, imgbtn_PriorityStarPendingcreditcardvoucher, imgbtn_PriorityStarpendingcreditvoucher, imgbtn_PriorityStarPaidvoucher, imgbtn_PriorityStarUnsettlevoucher;
    ImageButton imagebutton_closeInProcess, imagebutton_closeMyApproval, imagebutton_closeMyReimbursement, imagebutton_closeCreditcartDetails, imagebutton_closependingcreditVoucher, imagebutton_closePendingCreditVoucher, imagebutton_closePaidvoucher, imagebutton_closeUnsettleVoucher;

    DashBoardTask dashBoardTask;
    ActivityManager activityManager;
    ComponentName componentName;
    Db_UpgradeService db_upgradeService;
    Internet_Connection internet_connection;
    String P_action;
    String P_SysDate, P_advAmt, P_costCenter, P_remark, P_tourEndDt, P_tourStartDt, P_trDate, P_trDescr, P_trNo;
    AlarmReceiver alarmReceiver;
    FragmentManager fragmentManager;
    PaidVouchersListAdapter paidVouchersListAdapter;
    UnsettleAdvanceListAdapter unsettleAdvanceListAdapter;
    InProcessListAdapter inProcessListAdapter;
    RevPendingDocVouchListAdapter revPendingDocVouchListAdapter;
    UploadPendingDocListAdapter uploadPendingDocListAdapter;
    CreditCardDashboardDetailsAdapter creditCardDashboardDetailsAdapter;
    RecyclerView recycler_Unsettle, recycler_paidvouchers, recycler_InProcess, recycler_pendingcredit, recycler_pendingvouchers, recycler_RevPendingDocVouch, recycler_UploadPendingDoc;
    ListView listview_creditcartdetails;
    RecyclerView recycler_pendingcreditvouchers;
    RelativeLayout relative_unsettlevoucher, relative_paidvoucher, relative_Inprocess, relative_pendingcredit, relative_pendingcreditvoucher, relative_RevPendingDocVouch, relative_UploadPendingDoc;
    LinearLayout liner_MyReimbursement;
    RelativeLayout relative_MyReimbursementBarchart, relative_Myapproval, relative_creditcartdetails;
    BetterSpinner spn_filtermonthreimbursement, spn_filtercategoryreimbursement;
    LinearLayout liner_creditcartdetails;
    TextView notiCountTV, recorder;
    BarChart barchart_MyReimbursement;
    FloatingActionButton fab_chatbot;
    MenuItem menu_notification_item = null;
    String notiCount = "0";
    List<String> list_Categoryfilter = new ArrayList<>(), list_Monthfilter = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_drawer);
        Bundle bundle = getIntent().getExtras();
        mcontext = this;
        moduleId = bundle.getInt("ModuleId");
        P_MenuName = bundle.getString("ModuleName");
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);
        internet_connection = new Internet_Connection(this);
        db_upgradeService = new Db_UpgradeService();
        P_UserName = globalVariable.Get_UserName().toString();
        P_UserId = globalVariable.Get_UserId().toString();
        P_Designation = globalVariable.getV_Designation().toString();
        P_company = globalVariable.Get_Company().toString();
        P_unit = globalVariable.getLocShortCd().toString();
        P_EmpSummary = globalVariable.getEmpSummary().toString();
        P_ApprovalCount = globalVariable.getApprovalCount();
        P_executionMode = globalVariable.getByLoginOrMPin();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.actionbartitletextcolor));
        FN_Controls();//layout controls
        setEmpSummaryData();
        dashBoardTask = new DashBoardTask(this, this);
        invalidateOptionsMenu();


        FN_CalldashBoard();

        notificationType = globalVariable.getNotification_Type();

        try {
            if (isV_ApprovalDash) {
                FN_ExecutionDashBoardTask("MBD4", P_UserId, "", "", "", "");
            }
            if (globalVariable.getVoucherAccess().toString().length() > 0) {
                liner_IsProcess.setVisibility(View.VISIBLE);
                imagebutton_closeInProcess.setVisibility(View.INVISIBLE);
                FN_ExecutionDashBoardTask("MBD1", P_UserId, "", "", "", "");
            }else{
                cardview_Inprocess.setVisibility(View.GONE);
                recycler_InProcess.setVisibility(View.GONE);
                lbl_CountInprocess.setVisibility(View.GONE);
                progressBar_IsProcess.setVisibility(View.GONE);
                lbl_errorIsProcess.setVisibility(View.GONE);
                lbl_errorIsProcess.setText("");
                btn_refreshIsProcess.setVisibility(View.GONE);
                imagebutton_refreshInProcess.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("myapproval_firsttime", e.getMessage().toString());
        }
        SharedPreferences sh = getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sh.edit();
        editor.putString("SharedPrefsNotificationType", notificationType);
        editor.commit();
        Log.e("notificationType1", notificationType);
        notificationType = (String) sh.getString("SharedPrefsNotificationType", "I");
        Log.e("notificationType2", notificationType);
        alarmTimeSP = sh.getInt("SharedPrefsAlarmTime", 0);
        alarmTimeGV = globalVariable.getV_Alarm_InterMin();
        if (globalVariable.getNotifyCompanyAppli().toUpperCase().equals("Y") && globalVariable.getMobileFlag().toUpperCase().equals("Y") && (alarmTimeSP > 0 || alarmTimeGV > 0)) {
            editor.putInt("SharedPrefsAlarmTime", alarmTimeGV);
            editor.commit();
            AlarmReceiver.setAlarm(this, alarmTimeGV);
        }
        LocalBroadcastManager.getInstance(this).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                FN_UploadPendingDoc();
            }
        }, new IntentFilter(UploadFile_Receiver.ACTION_LOCATION_BROADCAST));
        if (globalVariable.Get_UserId().toUpperCase().equals("STFUSER")) {
            Menu nav_Menu = navigationView.getMenu();
            nav_Menu.findItem(R.id.nav_history_data).setVisible(false);
            nav_Menu.findItem(R.id.nav_Pending_Doc).setVisible(false);
            nav_Menu.findItem(R.id.nav_change_pass).setVisible(false);
            nav_Menu.findItem(R.id.nav_change_mpin).setVisible(false);
            nav_Menu.findItem(R.id.nav_gst).setVisible(false);

        }
        try {
            if(internet_connection.isConnectingToInternet()) {
                db_upgradeService.onReceive(this, Intent.getIntent(Intent.ACTION_TIME_TICK));
            } else{
                FN_ErrorMesg("Internet Connection UnAvailable...");
            }
        }catch (Exception e){
            Log.e("db_upgradeService",e.toString());
        }
    }

}
