package com.eldenex.UnoPackage;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import com.eldenex.Class.ApprovalCountDashboardHeaderData;
import com.eldenex.Class.ApproveBucketData;
import com.eldenex.Class.CircleImageView;
import com.eldenex.Class.CreditCartDashboardData;
import com.eldenex.Class.DashboardPriorityData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.PaidVoucherData;
import com.eldenex.Class.ReimbursementChartData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.Class.TravelRequisitionData;
import com.eldenex.Class.UnsettleAdvanceData;
import com.eldenex.commonactivity.ExpenseBucket;
import com.eldenex.commonactivity.ReadMailActivity;
import com.eldenex.dashboard.Dashboard_360_View;
import com.eldenex.database.MenuListTable;
import com.eldenex.library.GeneralScreenMode;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

public class MainNavigationDrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, OnChartValueSelectedListener {

    SessionTimerClass sessionTimerClass ;
    public static boolean V_ApprovalChanges = false;
    MenuItem menu_notification_item;
    TextView notiCountTV;
    CircleImageView iconCircleImageView;
    NavigationView navigationView;
    View viewforsnackbar;
    GlobalVariable globalVariable;
    DrawerLayout drawer;
    GeneralScreenMode generalScreenMode;
    TextView  lbluserid ,lbldesig,lbl_userid,recorder;
    FloatingActionButton fab_chatbot;
    String[] arrvoucherTypeShrtDescr;
    final ArrayList<String> listvoucherTypeDescr = new ArrayList<>();
    LinearLayout liner_FilterMyReimbursement, static_dashboard_linear_layout, ondemand_dashboard_linear_layout, liner_MyReimbursement, liner_MyApproval, liner_IsProcess,linear_creditCardMain, liner_Paidvouchers,liner_Unsettle;

    CardView cardview_Myapproval,card_view1,card_view2,card_view3,card_view4,card_view5,card_view6,card_view7,card_view8;
    ImageButton imagebutton_closeMyReimbursement,imagebutton_closeMyApproval,imagebutton_closeInProcess,imagebutton_closeCreditcartDetails,imagebutton_closePaidvoucher,imagebutton_closeUnsettleVoucher;
    int P_ApprovalCount = 0;
    String P_UserName = "", P_Designation= "",P_company="",P_UserId="", P_EmpSummary = "", P_Advance = "", P_Booking = "", P_Reimburesement = "",P_executionMode="";
    boolean isV_ApprovalDash = false, isV_ReimbursementDash = false;
    ArrayList<TravelRequisitionData> travelRequisitionDataArrayList = new ArrayList<>();
    ArrayList<PaidVoucherData> paidVoucherDataArrayList = new ArrayList<>();
    ArrayList<UnsettleAdvanceData> unsettleDataArrayList = new ArrayList<>();
    ArrayList<ApproveBucketData> approveBucketDataArrayList = new ArrayList<>();
    ArrayList<ReimbursementChartData> reimbursementChartDataArrayList = new ArrayList<>();
    ArrayList<TravelRequisitionData> revPendingDocouchDataArrayList = new ArrayList<>();
    ArrayList<DashboardPriorityData> dashboardPeiorityDataArrayList = new ArrayList<>();
    ArrayList<CreditCartDashboardData> creditCartDataArrayList = new ArrayList<>();
    ArrayList<ApprovalCountDashboardHeaderData> approvalCountHeaderArraylist = new ArrayList<>();

    @Override
    public void onUserInteraction(){
        super.onUserInteraction();
        SessionTimerClass.stopTimer();       // Stop Timer On User Interaction Done
        Log.e("Timer","restart");
        SessionTimerClass.startTimer();     // Restart Timer
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity","onResume");
        SessionTimerClass.stopTimer();       // Stop Timer
        Log.e("Timer","restart");
        SessionTimerClass.startTimer();     // Restart Timer

        FN_UploadPendingDoc();
        if (V_ApprovalChanges){
            if (cardview_Myapproval != null){
                approveBucketDataArrayList.clear();
                if (isV_ApprovalDash)
                    FN_ExecutionDashBoardTask("MBD4", P_UserId, "", "", "", "");
                else{
                    cardview_Myapproval.setVisibility(View.GONE);
                }
                // Cases fall through: flip every card up to the bucket count
                switch (approveBucketDataArrayList.size())
                {
                    case 8:
                        generalScreenMode.FN_FlipAnimation(card_view8);
                    case 7:
                        generalScreenMode.FN_FlipAnimation(card_view7);
                    case 6:
                        generalScreenMode.FN_FlipAnimation(card_view6);
                    case 5:
                        generalScreenMode.FN_FlipAnimation(card_view5);
                    case 4:
                        generalScreenMode.FN_FlipAnimation(card_view4);
                    case 3:
                        generalScreenMode.FN_FlipAnimation(card_view3);
                    case 2:
                        generalScreenMode.FN_FlipAnimation(card_view2);
                    case 1:
                        generalScreenMode.FN_FlipAnimation(card_view1);
                        break;
                    default:
                        break;
                }
                generalScreenMode.FN_FlipAnimation(card_view1);
                V_ApprovalChanges = false;
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {     // Top  Right logout & Notification icon work
        try {
            //Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.mainmenu, menu);

            menu_notification_item = menu.findItem(R.id.menu_notification);
            menu_notification_item.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainNavigationDrawerActivity.this, NotificationsActivity.class);
                    startActivity(intent);
                    generalScreenMode.Animation(1);
                }
            });
            notiCountTV = (TextView) menu_notification_item.getActionView().findViewById(R.id.countTextView);
            FN_ExecutionDashBoardTask("CO", P_UserId, "", "", "", "");
        } catch (Exception E) {
            Log.e("Error CreateOptionsMenu", E.toString());
        }
        return true;
    }

    public int Fn_ScreenAccess_Approval(){
        int cnt = 0;
        try {
            MenuListTable mClsTable=new MenuListTable(MainNavigationDrawerActivity.this);
            mClsTable.openToRead();
            Cursor cursor=mClsTable.ScreenModeAccess("Approve");
            cnt = cursor.getCount();
            cursor.close();
            mClsTable.close();
        }catch (Exception e){
            Log.e("Error ScreenModeAccess",e.toString());
        }
        return cnt;
    }
    public int Fn_ScreenAccess_Approval2(){
        int cnt = 0;
        try {
            MenuListTable mClsTable=new MenuListTable(MainNavigationDrawerActivity.this);
            mClsTable.openToRead();
            Cursor cursor=mClsTable.ScreenModeAccess("My Fixed Asset Approval");
            cnt = cursor.getCount();
            cursor.close();
            mClsTable.close();
        }catch (Exception e){
            Log.e("Error ScreenModeAccess",e.toString());
        }
        return cnt;
    }

    public int Fn_ScreenAccess_360dashboard(){
        int cnt = 0;
        try {
            MenuListTable mClsTable=new MenuListTable(MainNavigationDrawerActivity.this);
            mClsTable.openToRead();
            Cursor cursor=mClsTable.ScreenModeAccess("360 DashBoard");
            cnt = cursor.getCount();
            cursor.close();
            mClsTable.close();
        }catch (Exception e){
            Log.e("Error ScreenModeAccess",e.toString());
        }
        return cnt;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        Log.e("Menu","onPrepareOptionsMenu");
        if (FN_ReimbursementAccess())
            menu.findItem(R.id.nav_my_reimbursement).setVisible(true);
        else
            menu.findItem(R.id.nav_my_reimbursement).setVisible(false);

        if (Fn_ScreenAccess_360dashboard()==1)
            menu.findItem(R.id.nav_360_dashboard).setVisible(true);
        else
            menu.findItem(R.id.nav_360_dashboard).setVisible(false);

        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {	// Action Bar Menu  Selected Items
        Log.e("MenuItem","onOptionsItemSelected");
        if (item.getItemId() == R.id.menu_logout) {
            generalScreenMode.AlertDialogOpen_forLogout(MainNavigationDrawerActivity.this);
        }
        if (item.getItemId() == R.id.menu_qrscan) {
            startActivity(new Intent(MainNavigationDrawerActivity.this, QRCodeFinal.class));
        }
        switch (item.getItemId()){
            case R.id.nav_inprocces:
                if (ondemand_dashboard_linear_layout.getChildCount()>0)
                    ondemand_dashboard_linear_layout.removeAllViews();
                FN_InproccesComponants(ondemand_dashboard_linear_layout);
                FN_LoadInProcessData();
                liner_IsProcess.setVisibility(View.VISIBLE);
                imagebutton_closeInProcess.setVisibility(View.VISIBLE);
                FN_ExecutionDashBoardTask("MBD1", P_UserId,"","","","IP");
                break;

            case R.id.nav_paid_vouchers:
                if (ondemand_dashboard_linear_layout.getChildCount()>0)
                    ondemand_dashboard_linear_layout.removeAllViews();
                FN_PaidVouchersComponent(ondemand_dashboard_linear_layout);
                FN_LoadPaidVouchersData();
                liner_Paidvouchers.setVisibility(View.VISIBLE);
                imagebutton_closePaidvoucher.setVisibility(View.VISIBLE);
                FN_ExecutionDashBoardTask("MBD2", P_UserId,"This Year","","","");
                break;
            case R.id.nav_my_reimbursement:
                if (ondemand_dashboard_linear_layout.getChildCount()>0)
                    ondemand_dashboard_linear_layout.removeAllViews();
                FN_ReimbursementComponants(ondemand_dashboard_linear_layout);
                liner_FilterMyReimbursement.setVisibility(View.VISIBLE);
                liner_MyReimbursement.setVisibility(View.VISIBLE);
                imagebutton_closeMyReimbursement.setVisibility(View.VISIBLE);
                FN_ExecutionDashBoardTask("MBD3", P_UserId,"","","","");
                break;
            case R.id.nav_creadit_card_detail:
                if (ondemand_dashboard_linear_layout.getChildCount()>0)
                    ondemand_dashboard_linear_layout.removeAllViews();
                FN_CreaditCardDetailComponent(ondemand_dashboard_linear_layout);
                FN_LoadCreditCardData();
                linear_creditCardMain.setVisibility(View.VISIBLE);
                imagebutton_closeCreditcartDetails.setVisibility(View.VISIBLE);
                FN_ExecutionDashBoardTask("MBD7", P_UserId,"d23","","","");
                break;
            case R.id.nav_unsettle_advance:
                if (ondemand_dashboard_linear_layout.getChildCount()>0)
                    ondemand_dashboard_linear_layout.removeAllViews();
                FN_UnsettleAdvanceComponent(ondemand_dashboard_linear_layout);
                FN_LoadUnSettleData();
                liner_Unsettle.setVisibility(View.VISIBLE);
                imagebutton_closeUnsettleVoucher.setVisibility(View.VISIBLE);
                FN_ExecutionDashBoardTask("MBD11", P_UserId,"","","",P_company);
                break;
            case R.id.nav_my_approval:
                boolean isPriority = false;
                for (DashboardPriorityData dashboardPriorityData:dashboardPeiorityDataArrayList){
                        if (dashboardPriorityData.getDashboardName().toUpperCase().equals("MY APPROVAL")){
                            if (dashboardPriorityData.isFavorite()){
                                isPriority = true;
                            }
                        }
                    }

                if (isPriority == true){
                    static_dashboard_linear_layout.removeAllViews();
                    FN_ApprovalComponants(static_dashboard_linear_layout);
                    FN_ExecutionDashBoardTask("MBD4", P_UserId,"","","","");
                }
                else{
                    if (ondemand_dashboard_linear_layout.getChildCount()>0)
                        ondemand_dashboard_linear_layout.removeAllViews();
                    FN_ApprovalComponants(ondemand_dashboard_linear_layout);
                    liner_MyApproval.setVisibility(View.VISIBLE);
                    imagebutton_closeMyApproval.setVisibility(View.VISIBLE);
                    FN_ExecutionDashBoardTask("MBD4", P_UserId,"","","","");
                }

                break;

            case R.id.nav_360_dashboard:
                startActivity(new Intent(MainNavigationDrawerActivity.this, Dashboard_360_View.class));
                generalScreenMode.Animation(1);
                break;
            case R.id.nav_Email:
                startActivity(new Intent(MainNavigationDrawerActivity.this, ReadMailActivity.class));
                break;
            case R.id.nav_Expense_Bucket:
                startActivity(new Intent(MainNavigationDrawerActivity.this, ExpenseBucket.class));
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    public void FN_CalldashBoard(){
        approveBucketDataArrayList .clear();
         paidVoucherDataArrayList .clear();
         reimbursementChartDataArrayList .clear();
        travelRequisitionDataArrayList .clear();
         revPendingDocouchDataArrayList .clear();
         creditCartDataArrayList .clear();
         approvalCountHeaderArraylist .clear();
         unsettleDataArrayList .clear();

        Log.e("isV_ApprovalDash", String.valueOf(isV_ApprovalDash));

    }

    public void FN_Controls() {  // Find View by Id.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewforsnackbar = findViewById(android.R.id.content);
        fab_chatbot = (FloatingActionButton) findViewById(R.id.fab_chatbot);
        fab_chatbot.setOnClickListener(this);

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setBackgroundColor(Color.WHITE);
        View headerView = navigationView.getHeaderView(0);
        navigationView.setItemIconTintList(null);
        navigationView.getMenu().findItem(R.id.nav_advance).setIcon(generalScreenMode.settingIconsColor(R.drawable.ic_nav_advance_coin,R.color.iconAdvance));
        navigationView.getMenu().findItem(R.id.nav_booking).setIcon(generalScreenMode.settingIconsColor(R.drawable.ic_nav_travel_booking,R.color.iconTravelBooking));
        navigationView.getMenu().findItem(R.id.nav_reimbursment).setIcon(generalScreenMode.settingIconsColor(R.drawable.ic_nav_rupee_reimbursement,R.color.iconReimbursement));
        navigationView.getMenu().findItem(R.id.nav_initial_funding).setIcon(generalScreenMode.settingIconsColor(R.drawable.ic_nav_funding,R.color.iconInitialFunding));
        navigationView.getMenu().findItem(R.id.nav_my_approval).setIcon(generalScreenMode.settingIconsColor(R.drawable.ic_nav_approvals,R.color.iconApprovalCheck));
        navigationView.getMenu().findItem(R.id.nav_fixed_asset).setIcon(generalScreenMode.settingIconsColor(R.drawable.ic_nav_approvals,R.color.iconApprovalCheck));
        navigationView.getMenu().findItem(R.id.nav_history_data).setIcon(generalScreenMode.settingIconsColor(R.drawable.ic_nav_history,R.color.iconHistoryData));
        navigationView.getMenu().findItem(R.id.nav_app_permmission).setIcon(generalScreenMode.settingIconsColor(R.drawable.ic_permission,R.color.iconGray));
        navigationView.getMenu().findItem(R.id.nav_change_pass).setIcon(generalScreenMode.settingIconsColor(R.drawable.ic_key_black,R.color.iconGray));
        navigationView.getMenu().findItem(R.id.nav_about_us).setIcon(generalScreenMode.settingIconsColor(R.drawable.ic_info_black_24dp,R.color.iconGray));
        navigationView.getMenu().findItem(R.id.nav_logout).setIcon(generalScreenMode.settingIconsColor(R.drawable.ic_logout_24dp,R.color.iconGray));
        navigationView.getMenu().findItem(R.id.nav_recovery_entry).setIcon(generalScreenMode.settingIconsColor(R.drawable.recovery_entry,R.color.iconRecoveryEntry));
        navigationView.getMenu().findItem(R.id.nav_recovery_history_data).setIcon(generalScreenMode.settingIconsColor(R.drawable.recovery_history,R.color.iconRecoveryHistoryData));
        if (P_executionMode.toUpperCase().equals("MPIN"))
            navigationView.getMenu().findItem(R.id.nav_change_mpin).setVisible(true);
        else
            navigationView.getMenu().findItem(R.id.nav_change_mpin).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_change_mpin).setIcon(generalScreenMode.settingIconsColor(R.drawable.ic_setting_black_24dp,R.color.iconGray));
        lbluserid = headerView.findViewById(R.id.lbluserid);
        lbldesig = headerView.findViewById(R.id.lbldesig);
        lbl_userid = headerView.findViewById(R.id.userid);
        iconCircleImageView = (CircleImageView) headerView.findViewById(R.id.iconCircleImageView);
        lbluserid.setText(P_UserName);
        lbldesig.setText(P_Designation);
        lbl_userid.setText("EMP CODE : " + P_UserId.toUpperCase());
        int id = GeneralScreenMode.getResourseId(MainNavigationDrawerActivity.this, getApplicationContext().getResources().getString(R.string.logo), "mipmap", getApplicationContext().getPackageName());
        iconCircleImageView.setImageResource(id);

        MenuItem menu_advance = navigationView.getMenu().findItem(R.id.nav_advance);
        recorder = (TextView) MenuItemCompat.getActionView(menu_advance);

        static_dashboard_linear_layout = (LinearLayout) findViewById(R.id.static_dashboard_linear_layout);
        ondemand_dashboard_linear_layout = (LinearLayout) findViewById(R.id.ondemand_dashboard_linear_layout);

        FN_UploadPendingDocComponent();
        FN_LoadUploadPendingDocData();
        FN_RevPendingDocVouchComponants();
        FN_LoadRevPendingDovVoucherData();
        navigationView.setNavigationItemSelectedListener(MainNavigationDrawerActivity.this);
        FN_MenuList();
        FN_MenuAccess();

        if (isV_ApprovalDash == true){
            FN_ApprovalComponants(static_dashboard_linear_layout);
        }
        FN_InproccesComponants(static_dashboard_linear_layout);
        FN_LoadInProcessData();

    }

    public void FN_MenuAccess(){
        arrvoucherTypeShrtDescr = globalVariable.getVoucherAccess().split(",");
        Log.e("listvoucherTyp size", ""+  arrvoucherTypeShrtDescr.length);
        final Menu menu = navigationView.getMenu();
            for (int i = 0; i < arrvoucherTypeShrtDescr.length; i++) {
                switch (arrvoucherTypeShrtDescr[i].toUpperCase().toString()) {
                    case "EMP":
                        menu.findItem(R.id.nav_reimbursment).setVisible(true);
                        listvoucherTypeDescr.add("EMPLOYEE REIMBURSEMENT");
                        isV_ReimbursementDash = true;
                        menu.findItem(R.id.nav_history_data).setVisible(true);
                        navigationView.getMenu().findItem(R.id.nav_ocr).setVisible(true);
                        menu.findItem(R.id.nav_Pending_Doc).setVisible(true);
                         break;
                    case "EMPTR":
                        menu.findItem(R.id.nav_booking).setVisible(true);
                        listvoucherTypeDescr.add("EMPLOYEE TRAVEL BOOKING");
                        menu.findItem(R.id.nav_history_data).setVisible(true);
                        navigationView.getMenu().findItem(R.id.nav_ocr).setVisible(true);
                        menu.findItem(R.id.nav_Pending_Doc).setVisible(true);
                         break;
                    case "EMPAD":
                        menu.findItem(R.id.nav_advance).setVisible(true);
                        listvoucherTypeDescr.add("EMPLOYEE TRAVEL REQUEST");
                        menu.findItem(R.id.nav_history_data).setVisible(true);
                        break;
                    case "EMPIF":
                        if(globalVariable.Get_Company().equalsIgnoreCase("NTS")){
                            menu.findItem(R.id.nav_initial_funding).setTitle("Other Advance");
                        }
                        menu.findItem(R.id.nav_initial_funding).setVisible(true);
                        listvoucherTypeDescr.add("EMPLOYEE INITITAL FUNDING");
                        menu.findItem(R.id.nav_history_data).setVisible(true);
                        break;
                }
            }

    }
    public void setEmpSummaryData(){
        Log.e("P_EmpSummary",P_EmpSummary);

        P_Advance = P_EmpSummary.substring(P_EmpSummary.indexOf("EMPAD|") + 6, P_EmpSummary.indexOf(","));
        P_Booking = P_EmpSummary.substring(P_EmpSummary.indexOf("TR|") + 3, P_EmpSummary.lastIndexOf(","));
        P_Reimburesement = P_EmpSummary.substring(P_EmpSummary.lastIndexOf("|") + 1);
        Log.e("P_Advance",P_Advance);
        Log.e("P_Booking",P_Booking);
        Log.e("P_Reimburesement",P_Reimburesement);

        if (P_ApprovalCount >0)
            setMenuCounter(R.id.nav_my_approval, ""+P_ApprovalCount);


    }
}
