package com.eldenex.UnoPackage;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.eldenex.AsynkTask.VoucherViewDetails;
import com.eldenex.Class.ApproveBucketData;
import com.eldenex.Class.CreditCartDashboardData;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.PaidVoucherData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.TravelRequisitionData;
import com.eldenex.Class.UnsettleAdvanceData;
import com.eldenex.Help.Aboutus;
import com.eldenex.Help.AppPermissions;
import com.eldenex.Help.GSTActivity;
import com.eldenex.System.Internet_Connection;
import com.eldenex.adapter.CreditCardDashboardDetailsAdapter;
import com.eldenex.adapter.InProcessListAdapter;
import com.eldenex.adapter.PaidVouchersListAdapter;
import com.eldenex.adapter.RevPendingDocVouchListAdapter;
import com.eldenex.adapter.UnsettleAdvanceListAdapter;
import com.eldenex.adapter.UploadPendingDocListAdapter;
import com.eldenex.backgroundservice.Db_UpgradeService;
import com.eldenex.commonactivity.AssetVerification_Activity;
import com.eldenex.commonactivity.ChangePasswordActivity;
import com.eldenex.commonactivity.DashboardSettingsActivity;
import com.eldenex.commonactivity.ExpenseBucket;
import com.eldenex.commonactivity.ReadMailActivity;
import com.eldenex.commonactivity.UploladDocForVoucher;
import com.eldenex.dialog.ExistingVoucherFilter;
import com.eldenex.dialog.InvoiceDataFilter;
import com.eldenex.dialog.OCR;
import com.eldenex.dialog.RecoveryDataFilter;
import com.eldenex.dialog.StudentApplicationDataFilter;
import com.eldenex.dialog.UtilityDataFilter;
import com.eldenex.library.GeneralScreenMode;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.navigation.NavigationView;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class MainNavigationDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,View.OnClickListener,OnChartValueSelectedListener {

    Internet_Connection internet_connection;
    Db_UpgradeService db_upgradeService;
    GlobalVariable globalVariable;
    View viewforsnackbar;
    GeneralScreenMode generalScreenMode;
    InProcessListAdapter inProcessListAdapter;
    RevPendingDocVouchListAdapter revPendingDocVouchListAdapter;
    PaidVouchersListAdapter paidVouchersListAdapter;
    UnsettleAdvanceListAdapter unsettleAdvanceListAdapter;
    UploadPendingDocListAdapter uploadPendingDocListAdapter;
    CreditCardDashboardDetailsAdapter creditCardDashboardDetailsAdapter;

    ArrayList<TravelRequisitionData> travelRequisitionDataArrayList = new ArrayList<>();
    ArrayList<PaidVoucherData> paidVoucherDataArrayList = new ArrayList<>();
    ArrayList<UnsettleAdvanceData> unsettleDataArrayList = new ArrayList<>();
    ArrayList<ApproveBucketData> approveBucketDataArrayList = new ArrayList<>();
    ArrayList<ScanFileData> uploadPendingDocArrayList = new ArrayList<>();
    ArrayList<TravelRequisitionData> revPendingDocouchDataArrayList = new ArrayList<>();
    ArrayList<CreditCartDashboardData> creditCartDataArrayList = new ArrayList<>();

    RecyclerView recycler_InProcess;
    RecyclerView recycler_RevPendingDocVouch;
    RecyclerView recycler_paidvouchers;
    RecyclerView recycler_Unsettle;
    RecyclerView recycler_UploadPendingDoc;
    LinearLayout ondemand_dashboard_linear_layout;
    ListView listview_creditcartdetails;
    LinearLayout liner_MyApproval;
    ImageButton imagebutton_closeMyApproval;


    String P_MenuName="";
    String P_UserId="",P_VoucherType="ALL";


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        try {
            switch (item.getItemId()) {

                case R.id.nav_initial_funding: {
                    VoucherViewDetails voucherViewDetails = new VoucherViewDetails(MainNavigationDrawerActivity.this);
                    voucherViewDetails.FN_CallScreenViewDetails("INITIALFUNDING", globalVariable.Get_Company(), globalVariable.getLocShortCd(), "", globalVariable.Get_UserId(), "", "EMPIF", globalVariable.getV_PayToID());
                    break;
                }
                case R.id.nav_booking: {
                    VoucherViewDetails voucherViewDetails = new VoucherViewDetails(MainNavigationDrawerActivity.this);
                    voucherViewDetails.FN_CallScreenViewDetails("BOOKING", globalVariable.Get_Company(), globalVariable.getLocShortCd(), "", globalVariable.Get_UserId(), "", "EMPTR", globalVariable.getV_PayToID());
                    break;
                }
                case R.id.nav_reimbursment: {
                    VoucherViewDetails voucherViewDetails = new VoucherViewDetails(MainNavigationDrawerActivity.this);
                    voucherViewDetails.FN_CallScreenViewDetails("REIMBURSEMENT", globalVariable.Get_Company(), globalVariable.getLocShortCd(), "", globalVariable.Get_UserId(), "", "EMP", globalVariable.getV_PayToID());
                    break;
                }
                case R.id.nav_advance: {
                    VoucherViewDetails voucherViewDetails = new VoucherViewDetails(MainNavigationDrawerActivity.this);
                    voucherViewDetails.FN_CallScreenViewDetails("ADVANCE", globalVariable.Get_Company(), globalVariable.getLocShortCd(), "", globalVariable.Get_UserId(), "", "EMPAD", globalVariable.getV_PayToID());
                    break;
                }
                case R.id.nav_student_appl_form: {
                    Intent intent = new Intent(MainNavigationDrawerActivity.this,StudentApplFormActivity.class);
                    intent.putExtra("FromScreen","MainNavigationDrawerActivity");
                    intent.putExtra("Mode","ADD");
                    intent.putExtra("Company",globalVariable.Get_Company());
                    intent.putExtra("Unit",globalVariable.getLocShortCd());
                    intent.putExtra("UserId",globalVariable.Get_UserId());
                    intent.putExtra("ApplicationType","FRESH");
                    startActivity(intent);
                    generalScreenMode.Animation(1);
                    break;
                }
                case R.id.nav_student_appl_history_data: {
                    Intent intent = new Intent(MainNavigationDrawerActivity.this,StudentApplicationDataFilter.class);
                    intent.putExtra("Activity","MainNavigationDrawerActivity");
                    intent.putExtra("Mode","ADD");
                    intent.putExtra("Company",globalVariable.Get_Company());
                    intent.putExtra("Unit",globalVariable.getLocShortCd());
                    intent.putExtra("UserId",globalVariable.Get_UserId());
                    intent.putExtra("ApplicationType","FRESH");
                    startActivity(intent);
                    generalScreenMode.Animation(1);
                    break;
                }
                case R.id.nav_invoice_entry: {
                    Intent intent = new Intent(MainNavigationDrawerActivity.this,EXP_T_InvoiceEntryActivity.class);
                    intent.putExtra("FromScreen","MainNavigationDrawerActivity");
                    intent.putExtra("Mode","ADD");
                    startActivity(intent);
                    generalScreenMode.Animation(3);
                    break;
                }
                case R.id.nav_invoice_history_data: {
                    Intent intent = new Intent(MainNavigationDrawerActivity.this,InvoiceDataFilter.class);
                    intent.putExtra("Activity","MainNavigationDrawerActivity");
                    startActivity(intent);
                    generalScreenMode.Animation(3);
                    break;
                }
                case R.id.nav_recovery_entry: {
                    Intent intent = new Intent(MainNavigationDrawerActivity.this, RecoveryEntry.class);
                    intent.putExtra("MenuName",P_MenuName);
                    intent.putExtra("Mode","add");
                    startActivityForResult(intent,1000);
                    generalScreenMode.Animation(1);
                    break;
                }
                case R.id.nav_recovery_history_data: {
                    Intent intent = new Intent(MainNavigationDrawerActivity.this,RecoveryDataFilter.class);
                    intent.putExtra("Activity","MainNavigationDrawerActivity");
                    startActivity(intent);
                    generalScreenMode.Animation(3);
                    break;
                }
                case R.id.nav_utility_entry: {
                    Intent intent = new Intent(MainNavigationDrawerActivity.this,UtilityExpenseBkgActivity.class);
                    intent.putExtra("Activity","MainNavigationDrawerActivity");
                    intent.putExtra("Mode","ADD");
                    intent.putExtra("VoucherType","UNIT");
                    startActivity(intent);
                    generalScreenMode.Animation(1);
                    break;
                }
                case R.id.nav_utility_history_data: {
                    Intent intent = new Intent(MainNavigationDrawerActivity.this,UtilityDataFilter.class);
                    intent.putExtra("Activity","MainNavigationDrawerActivity");
                    startActivity(intent);
                    generalScreenMode.Animation(3);
                    break;
                }
                case R.id.nav_ocr: {
                    Intent intent = new Intent(MainNavigationDrawerActivity.this,OCR.class);
                    intent.putExtra("Activity","MainNavigationDrawerActivity");
                    startActivity(intent);
                    generalScreenMode.Animation(3);
                    break;
                }
                case R.id.nav_my_approval: {
                    approveBucketDataArrayList.clear();
                    liner_MyApproval.setVisibility(View.VISIBLE);
                    FN_ExecutionDashBoardTask("MBD4", P_UserId, "", "", "", "");
                    break;
                }
                case R.id.nav_fixed_asset: {
                    if(ondemand_dashboard_linear_layout.getChildCount()>0){
                        ondemand_dashboard_linear_layout.removeAllViews();
                    }
                    FN_ApprovalComponants(ondemand_dashboard_linear_layout);
                    liner_MyApproval.setVisibility(View.VISIBLE);
                    imagebutton_closeMyApproval.setVisibility(View.VISIBLE);
                    FN_ExecutionDashBoardTask("MBD4", P_UserId, "", "", "", "");
                    break;
                }
                case R.id.nav_student_approval: {
                    FN_CallStudentApproval("15002","ALL",P_VoucherType);
                    break;
                }
                case R.id.nav_history_data:{
                    Intent intent = new Intent(MainNavigationDrawerActivity.this, ExistingVoucherFilter.class);
                    startActivityForResult(intent,1001);
                    generalScreenMode.Animation(3);
                    break;
                }
                case R.id.nav_Pending_cc_Transaction:{
                    Intent intent = new Intent(MainNavigationDrawerActivity.this,ExpenseBucket.class);
                    startActivity(intent);
                    break;
                }
                case R.id.nav_Pending_Doc:{
                    Intent intent = new Intent(MainNavigationDrawerActivity.this,UploladDocForVoucher.class);
                    intent.putExtra("From","PendingDoc");
                    startActivity(intent);
                    generalScreenMode.Animation(1);
                    break;
                }
                case R.id.nav_Expense_Bucket:{
                    Intent intent = new Intent(MainNavigationDrawerActivity.this,ExpenseBucket.class);
                    startActivity(intent);
                    break;
                }
                case R.id.nav_Email:{
                    Intent intent = new Intent(MainNavigationDrawerActivity.this,ReadMailActivity.class);
                    startActivity(intent);
                    break;
                }
                case R.id.nav_gst: {
                    Intent i = new Intent(MainNavigationDrawerActivity.this,GSTActivity.class);
                    startActivity(i);
                    generalScreenMode.Animation(1);
                    break;
                }
                case R.id.nav_app_permmission: {
                    Intent i = new Intent(MainNavigationDrawerActivity.this,AppPermissions.class);
                    i.putExtra("Activity","MenuActivity");
                    startActivity(i);
                    generalScreenMode.Animation(1);
                    break;
                }
                case R.id.nav_change_pass:{
                    Intent intent = new Intent(MainNavigationDrawerActivity.this, ChangePasswordActivity.class);
                    intent.putExtra("UserId",globalVariable.Get_UserId().toString());
                    intent.putExtra("PasswordChange1stLogin","Y");
                    intent.putExtra("Action","Password");
                    startActivity(intent);
                    generalScreenMode.Animation(1);
                    break;
                }
                case R.id.nav_change_mpin:{
                    Intent intent = new Intent(MainNavigationDrawerActivity.this, ChangePasswordActivity.class);
                    intent.putExtra("UserId",globalVariable.Get_UserId().toString());
                    intent.putExtra("PasswordChange1stLogin","Y");
                    intent.putExtra("Action","MPin");
                    startActivity(intent);
                    break;
                }
                case R.id.nav_about_us: {
                    Intent intent = new Intent(MainNavigationDrawerActivity.this,Aboutus.class);
                    startActivity(intent);
                    generalScreenMode.Animation(1);
                    break;
                }
                case R.id.nav_DbUpgrade: {
                    if(internet_connection.isInternetAccessible()) {
                        Intent intent = Intent.getIntent("android.intent.action.TIME_TICK");
                        db_upgradeService.onReceive(MainNavigationDrawerActivity.this, intent);
                        generalScreenMode.ShowMesg(viewforsnackbar, "DB upgrading is in background...");
                    }
                    else
                    {
                        FN_ErrorMesg("Internet Connection UnAvailable...");
                    }
                    break;
                }
                case R.id.nav_dashboard_settings: {
                    Intent intent = new Intent(MainNavigationDrawerActivity.this, DashboardSettingsActivity.class);
                    intent.putExtra("Activity","MenuActivity");
                    startActivityForResult(intent,1002);
                    generalScreenMode.Animation(1);
                    break;
                }
                case R.id.nav_assetverification:{
                    Intent intent = new Intent(MainNavigationDrawerActivity.this, AssetVerification_Activity.class);
                    startActivity(intent);
                    generalScreenMode.Animation(1);
                    break;
                }
                case R.id.nav_approval_delication:{
                    Intent intent = new Intent(MainNavigationDrawerActivity.this, ApprovalDeligation.class);
                    intent.putExtra("MODE","ADD");
                    startActivity(intent);
                    generalScreenMode.Animation(1);
                    break;
                }
                case R.id.nav_approval_delication_history_data:{
                    Intent intent = new Intent(MainNavigationDrawerActivity.this, Approval_delegation_historyData.class);
                    startActivity(intent);
                    generalScreenMode.Animation(1);
                    break;
                }
                case R.id.nav_logout: {
                    DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                    generalScreenMode.AlertDialogOpen_forLogout(MainNavigationDrawerActivity.this);
                    break;
                }
                default:
                    break;
            }
            DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }catch(Exception ex){
            FN_ErrorMesg("Error NaviItemSelected "+ex.toString());
        }
        return false;
    }

    public void FN_CallApproval(final String P_Type , String MenuSlNo, String P_FilterBy,String P_VoucherType,String Location){

        if(P_Type.equals("15")){

            Intent intent = new Intent(MainNavigationDrawerActivity.this, commonapprovalActivity.class);
            intent.putExtra("Company",globalVariable.Get_Company());
            intent.putExtra("MenuId","ALL");
            intent.putExtra("MenuSlNo",MenuSlNo);
            intent.putExtra("MenuName","ALL");
            intent.putExtra("VocuherType","ALL");
            intent.putExtra("VocuherType1",P_VoucherType);
            intent.putExtra("FilterBy",P_FilterBy);

            startActivity(intent);
            generalScreenMode.Animation(1);
        }
        else if(P_Type.equals("5")){
            Intent intent = new Intent(MainNavigationDrawerActivity.this, FixedAssetApprovalActivity.class);
            intent.putExtra("Company",globalVariable.Get_Company());
            intent.putExtra("MenuId","ALL");
            intent.putExtra("MenuSlNo",MenuSlNo);
            intent.putExtra("MenuName","ALL");
            intent.putExtra("VocuherType","ALL");
            intent.putExtra("VocuherType1",P_VoucherType);
            intent.putExtra("FilterBy",P_FilterBy);

            startActivity(intent);
            generalScreenMode.Animation(1);
        }
        else if(P_Type.equals("11")){
            if(MenuSlNo.equalsIgnoreCase("13050")){
                Intent intent = new Intent(MainNavigationDrawerActivity.this, FnfApprovalActivity.class);
                intent.putExtra("Company",globalVariable.Get_Company());
                intent.putExtra("MenuId","ALL");
                intent.putExtra("MenuSlNo",MenuSlNo);
                intent.putExtra("MenuName","ALL");
                intent.putExtra("VocuherType",P_VoucherType);
                intent.putExtra("FilterBy",P_FilterBy);
                intent.putExtra("Unit",globalVariable.getLocShortCd());
                intent.putExtra("Action","SA");
                startActivity(intent);
                generalScreenMode.Animation(1);
            }
            else if(MenuSlNo.equalsIgnoreCase("110120102")){
                Intent intent = new Intent(MainNavigationDrawerActivity.this, ElmsApprovalActivity.class);
                intent.putExtra("Company",globalVariable.Get_Company());
                intent.putExtra("MenuId","ALL");
                intent.putExtra("MenuSlNo",MenuSlNo);
                intent.putExtra("MenuName","ALL");
                intent.putExtra("VocuherType",P_VoucherType);
                intent.putExtra("FilterBy",P_FilterBy);
                intent.putExtra("Unit",Location);
                intent.putExtra("Action","SX");
                startActivity(intent);
                generalScreenMode.Animation(1);
            }

        }
    }

    public void FN_CallStudentApproval(final String MenuSlNo , String P_FilterBy, String VocuherType){
        Intent intent = new Intent(MainNavigationDrawerActivity.this, StudentApprovalActivity.class);
        intent.putExtra("Company",globalVariable.Get_Company());
        intent.putExtra("MenuId","ALL");
        intent.putExtra("MenuSlNo",MenuSlNo);
        intent.putExtra("MenuName","ALL");
        intent.putExtra("VocuherType","ALL");
        intent.putExtra("VocuherType1",VocuherType);
        intent.putExtra("FilterBy",P_FilterBy);
        startActivity(intent);
        generalScreenMode.Animation(1);
    }
    public void AlertDialogOpen_forLogout() {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(MainNavigationDrawerActivity.this);
            builder.setMessage("Are you sure,want to Logout...");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(MainNavigationDrawerActivity.this, LoginScreen.class);
                    startActivity(intent);
                   finish();


                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();

        } catch (Exception b) {
            Log.e("Error DialogforLogout", b.toString());
        }
    }
    public void FN_LoadInProcessData() {
        inProcessListAdapter = new InProcessListAdapter(this, MainNavigationDrawerActivity.this, travelRequisitionDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_InProcess.setLayoutManager(mLayoutManager);
        recycler_InProcess.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_InProcess.setItemAnimator(new DefaultItemAnimator());
        recycler_InProcess.setAdapter(inProcessListAdapter);
    }
    public void FN_LoadRevPendingDovVoucherData() {
        revPendingDocVouchListAdapter = new RevPendingDocVouchListAdapter(this, MainNavigationDrawerActivity.this, revPendingDocouchDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_RevPendingDocVouch.setLayoutManager(mLayoutManager);
        recycler_RevPendingDocVouch.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_RevPendingDocVouch.setItemAnimator(new DefaultItemAnimator());
        recycler_RevPendingDocVouch.setAdapter(revPendingDocVouchListAdapter);
    }

    public void FN_LoadPaidVouchersData() {
        paidVouchersListAdapter = new PaidVouchersListAdapter(this, MainNavigationDrawerActivity.this, paidVoucherDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_paidvouchers.setLayoutManager(mLayoutManager);
        recycler_paidvouchers.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_paidvouchers.setItemAnimator(new DefaultItemAnimator());
        recycler_paidvouchers.setAdapter(paidVouchersListAdapter);
    }
    public void FN_LoadUnSettleData() {
        unsettleAdvanceListAdapter = new UnsettleAdvanceListAdapter(this, MainNavigationDrawerActivity.this, unsettleDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_Unsettle.setLayoutManager(mLayoutManager);
        recycler_Unsettle.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_Unsettle.setItemAnimator(new DefaultItemAnimator());
        recycler_Unsettle.setAdapter(unsettleAdvanceListAdapter);
    }
    public void FN_LoadUploadPendingDocData() {
        uploadPendingDocListAdapter = new UploadPendingDocListAdapter(this, MainNavigationDrawerActivity.this, uploadPendingDocArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_UploadPendingDoc.setLayoutManager(mLayoutManager);
        recycler_UploadPendingDoc.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_UploadPendingDoc.setItemAnimator(new DefaultItemAnimator());
        recycler_UploadPendingDoc.setAdapter(uploadPendingDocListAdapter);
    }
    public void FN_LoadCreditCardData() {
        creditCardDashboardDetailsAdapter = new CreditCardDashboardDetailsAdapter(this, creditCartDataArrayList);
        listview_creditcartdetails.setAdapter(creditCardDashboardDetailsAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
