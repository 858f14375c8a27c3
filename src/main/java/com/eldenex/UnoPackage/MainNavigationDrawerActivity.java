/*
 * Runs the main drawer screen after login. It builds the navigation drawer from the session's
 * voucher-access codes and the locally stored menu rows, then fills a static area and an on-demand
 * area with dashboard panels inflated at run time. Every panel fetch starts in
 * FN_ExecutionDashBoardTask, which puts the panel into a loading state and hands a code such as
 * MBD1 or MBD4 to DashBoardTask. A response for that code is parsed by FN_InProcessData into the
 * shared list fields, and FN_SuccessDashBoard or FN_ErrorDashBoard then redraws the panel from
 * those lists. A panel's component method must run before its fetch, because the render code uses
 * the view fields it assigns. Drawer and toolbar choices open other screens or add panels, and the
 * activity also restarts the session timer and reacts to local upload broadcasts.
 */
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

import com.eldenex.AsynkTask.DBUpgradationTask;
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
import android.database.Cursor;
import android.graphics.Color;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.MenuItemCompat;
import com.eldenex.commonactivity.ExpenseBucket;
import com.eldenex.commonactivity.ReadMailActivity;
import com.eldenex.dashboard.Dashboard_360_View;
import com.eldenex.database.MenuListTable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import com.eldenex.Class.LocalPersistence;
import com.eldenex.library.RoundedBackgroundSpan;
import android.content.DialogInterface;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.eldenex.AsynkTask.VoucherViewDetails;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Help.Aboutus;
import com.eldenex.Help.AppPermissions;
import com.eldenex.Help.GSTActivity;
import com.eldenex.commonactivity.AssetVerification_Activity;
import com.eldenex.commonactivity.ChangePasswordActivity;
import com.eldenex.commonactivity.DashboardSettingsActivity;
import com.eldenex.commonactivity.UploladDocForVoucher;
import com.eldenex.dialog.ExistingVoucherFilter;
import com.eldenex.dialog.InvoiceDataFilter;
import com.eldenex.dialog.OCR;
import com.eldenex.dialog.RecoveryDataFilter;
import com.eldenex.dialog.StudentApplicationDataFilter;
import com.eldenex.dialog.UtilityDataFilter;
import org.json.JSONObject;
import com.eldenex.dashboard.MyReimbursementBarChart;
import android.os.Build;
import android.text.Spannable;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import com.eldenex.backgroundservice.UploadFile_Service;
import com.eldenex.database.InterimScanTable;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import java.io.File;
import java.util.HashSet;
import java.util.Set;
import android.graphics.Typeface;
import com.google.android.material.snackbar.Snackbar;
import org.json.JSONArray;
import org.json.JSONException;

@SuppressWarnings("ALL")
public class MainNavigationDrawerActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, OnChartValueSelectedListener {

    private final static String TAG = MainNavigationDrawerActivity.class.getSimpleName();
    /**
     * Static flag read in onResume. When it is true and the approval panel exists, the approval
     * buckets are fetched again and the flag is set back to false. Because it is static, every
     * instance of this activity shares it.
     */
    public static boolean V_ApprovalChanges = false;
    /**
     * Filled by FN_MenuAccess with one description for each recognised voucher-access code.
     * Nothing here clears it, so each further call appends the descriptions again.
     */
    final ArrayList<String> listvoucherTypeDescr = new ArrayList<>();
    /**
     * Request codes: 1000 is used for the recovery entry screen, 1001 for the existing-voucher
     * filter and 1002 for dashboard settings. onActivityResult and the launch sites use the
     * literal numbers rather than these fields, so the values must stay equal to those literals.
     */
    public final int ActivtyRequest_Code = 1000;
    public final int Existing_Dialog_RequestCode = 1001;
    public final int Dashboard_Activity_RequestCode = 1002;
    /**
     * Copied from the global session in onCreate, written to shared preferences under
     * SharedPrefsNotificationType, then read back from there.
     */
    public String notificationType = "";
    Fragment objFragment = null;
    ScanFileData scanFileData;
    /**
     * These lists back the dashboard panels. The adapters built in the FN_Load*Data methods keep
     * references to these same list objects, which is why the FN_ReadMBD*Data readers clear and
     * refill them in place instead of assigning new lists.
     */
    ArrayList<TravelRequisitionData> travelRequisitionDataArrayList = new ArrayList<>();
    ArrayList<PaidVoucherData> paidVoucherDataArrayList = new ArrayList<>();
    ArrayList<UnsettleAdvanceData> unsettleDataArrayList = new ArrayList<>();
    /**
     * Every approval bucket from the last MBD4 response. The next three lists are its subsets for
     * module ids 15, 5 and 11. The card click handlers index into those subsets by card position,
     * so card N opens entry N-1.
     */
    ArrayList<ApproveBucketData> approveBucketDataArrayList = new ArrayList<>();
    ArrayList<ApproveBucketData> ExpapproveBucketDataArrayList = new ArrayList<>();
    ArrayList<ApproveBucketData> FixedAssetapproveBucketDataArrayList = new ArrayList<>();
    ArrayList<ApproveBucketData> FNFELMSBucketDataArrayList = new ArrayList<>();
    /**
     * Rows of the MBD3 response. They drive the reimbursement bar chart and both reimbursement
     * filter spinners.
     */
    ArrayList<ReimbursementChartData> reimbursementChartDataArrayList = new ArrayList<>();
    /**
     * Scans of the logged-in user whose files still exist on disk, rebuilt from InterimScanTable
     * by FN_GetUploadPendingDoc.
     */
    ArrayList<ScanFileData> uploadPendingDocArrayList = new ArrayList<>();
    ArrayList<TravelRequisitionData> revPendingDocouchDataArrayList = new ArrayList<>();
    /**
     * Dashboard names, each with a favorite flag, read from LocalPersistence when the settings
     * screen returns result 1002. Favorites are rebuilt into the static area. The My Approval
     * toolbar action also checks this list to choose between the static and the on-demand area.
     */
    ArrayList<DashboardPriorityData> dashboardPeiorityDataArrayList = new ArrayList<>();
    ArrayList<CreditCartDashboardData> creditCartDataArrayList = new ArrayList<>();
    /**
     * Header rows for the MBD10 expandable approval-count list. The map below holds one child list
     * per header, keyed by the header's name.
     */
    ArrayList<ApprovalCountDashboardHeaderData> approvalCountHeaderArraylist = new ArrayList<>();
    HashMap<String, ArrayList<ApprovalCountDashboardChildData>> approvalCountChildArraylist = new HashMap<>();
    ArrayList<HashMap<String, String>> finantialYearDataArrayList = new ArrayList<>();
    String[] arrvoucherTypeShrtDescr;
    /**
     * Per-voucher-type pending counts filled by FN_LoadMyApprovalScreen. There, TotalCount holds
     * the sum of every type except the one being tested. P_ApprovalCount starts from the session
     * value and is recomputed by the MBD4 reader, leaving out type VE.
     */
    int EOcount = 0, TScount = 0, TRcount = 0, IFcount = 0, POcount = 0, UEcount = 0, VEcount = 0, TotalCount = 0, P_ApprovalCount = 0;
    int V_MaxStaticDash = 2, V_StaticDashCount = 0;
    /**
     * Alarm interval as saved in shared preferences from an earlier run (SP) and as given by the
     * current session (GV). onCreate schedules the alarm when either of them is positive.
     */
    int alarmTimeSP = 0, alarmTimeGV = 0;
    String P_HName = "", P_Booking = "", P_Advance = "", P_Reimburesement = "", P_TourCity = "", P_executionMode = "";
    /**
     * isV_ApprovalDash is set by FN_MenuList when an approval menu row exists, and decides whether
     * the approval panel is built and fetched. firstTIme becomes true once an MBD1, MBD2, MBD3,
     * MBD4, MBD7 or MBD11 fetch starts; until then, panel header clicks only collapse the panel.
     * isV_ApprovalFIrstTime limits the automatic approval opening to one attempt.
     */
    boolean isV_ApprovalDash = false, isV_ReimbursementDash = false, firstTIme = false, isV_ApprovalFIrstTime = false;
    /**
     * The static area holds the panels built at start-up or chosen as favorites. The on-demand
     * area holds at most one panel opened from the toolbar, because each toolbar action empties it
     * first.
     */
    LinearLayout static_dashboard_linear_layout, ondemand_dashboard_linear_layout;
    /**
     * Content root used as the anchor for every snackbar this activity shows.
     */
    View viewforsnackbar;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    /**
     * Created again in onResume. The timer itself is stopped and started through static calls on
     * SessionTimerClass.
     */
    SessionTimerClass sessionTimerClass;
    // variables
    int moduleId;
    String P_MenuName = "";
    String P_UserName = "";
    /**
     * Filter values for the voucher search. onActivityResult resets them and fills them from the
     * result of the existing-voucher filter before opening the requisition details.
     */
    String P_Mode = "", P_Designation = "", P_company = "", P_UserId = "", P_unit, P_VoucherType = "ALL", P_VaucherAmt = "", P_Status = "", P_EmpSummary = "";
    DrawerLayout drawer;
    NavigationView navigationView;
    Context mcontext;
    ActionMode mActionMode = null;
    Bundle args = new Bundle();
    LinearLayout linear_creditCardMain;
    /**
     * Root views of the panels most recently inflated by each component method. Inflating a panel
     * again replaces the reference, and the older copy stays wherever it was added.
     */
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

    /**
     * Created in onCreate after FN_Controls. Every dashboard fetch is handed to it, so no fetch
     * can start before that point in onCreate.
     */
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
    /**
     * notiCountTV is the badge inside the notification action view; it is assigned in
     * onCreateOptionsMenu and updated after each CO fetch. recorder is the action view of the
     * advance drawer item.
     */
    TextView notiCountTV, recorder;
    BarChart barchart_MyReimbursement;
    FloatingActionButton fab_chatbot;
    MenuItem menu_notification_item = null;
    /**
     * Notification count as text from the last CO response. It is parsed as an int when the badge
     * is drawn, and it keeps its old value when a response has no NOTICOUNT.
     */
    String notiCount = "0";
    /**
     * Choices for the two reimbursement spinners. Months are only ever appended, never cleared,
     * and are de-duplicated through a HashSet each time the spinners load.
     */
    List<String> list_Categoryfilter = new ArrayList<>(), list_Monthfilter = new ArrayList<>();
    /**
     * uploadPendingDocReceiver is registered with LocalBroadcastManager in onCreate.
     * uploadFileReceiver is registered with the context on the first upload request on Android O
     * and later. onDestroy unregisters each one through the mechanism that registered it.
     */
    BroadcastReceiver uploadPendingDocReceiver, uploadFileReceiver;

    /**
     * Builds the screen in a fixed order. Session values are copied before FN_Controls because
     * FN_Controls reads P_executionMode, P_UserName and P_Designation. FN_MenuList, run inside
     * FN_Controls, sets isV_ApprovalDash before the approval fetch below checks it. The activity
     * must be started with extras holding ModuleId and ModuleName, since getExtras() is used
     * without a null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_drawer);
        Bundle bundle = getIntent().getExtras();
        mcontext = this;
        // ModuleId selects which MenuListTable rows FN_MenuList reads to reveal drawer items.
        moduleId = bundle.getInt("ModuleId");
        P_MenuName = bundle.getString("ModuleName");
        // The application object is the GlobalVariable that holds the logged-in session. Every P_
        // value below is copied from it once here.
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
        // The starting approval count comes from the session. The MBD4 reader replaces it when
        // that fetch returns.
        P_ApprovalCount = globalVariable.getApprovalCount();
        // Records how the user logged in. FN_Controls shows Change MPIN only when this is MPIN, so
        // it must be read before FN_Controls runs.
        P_executionMode = globalVariable.getByLoginOrMPin();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.actionbartitletextcolor));
        FN_Controls();//layout controls
        // Needs navigationView from FN_Controls, because it may place the approval-count badge on
        // a drawer item.
        setEmpSummaryData();
        // Created only after FN_Controls has found the panel views, since
        // FN_ExecutionDashBoardTask passes every fetch to this task.
        dashBoardTask = new DashBoardTask(this, this);
        // Makes the framework call onPrepareOptionsMenu again, so the toolbar entries follow
        // reimbursement and 360-dashboard access.
        invalidateOptionsMenu();


        // Empties the panel lists before the first fetches, so nothing from an earlier load is
        // shown.
        FN_CalldashBoard();

        // The session's notification type is saved below so it survives in shared preferences.
        notificationType = globalVariable.getNotification_Type();

        try {
            // MBD4 fills the approval cards and MBD10 fills the approval-count list. Both run only
            // for users whose menu rows include an approval entry.
            if (isV_ApprovalDash) {
                FN_ExecutionDashBoardTask("MBD4", P_UserId, "", "", "", "");
                FN_ExecutionDashBoardTask("MBD10", P_UserId, "", "", "", "");
            }
            // Voucher access is a comma-separated code string. Any non-empty value shows the
            // in-process panel and fetches MBD1. The close button is made INVISIBLE, keeping its
            // space, because this copy of the panel sits in the static area.
            if (globalVariable.getVoucherAccess().toString().length() > 0) {
                liner_IsProcess.setVisibility(View.VISIBLE);
                imagebutton_closeInProcess.setVisibility(View.INVISIBLE);
                FN_ExecutionDashBoardTask("MBD1", P_UserId, "", "", "", "");
            }else{
                // Without voucher access, every part of the in-process panel is hidden and no MBD1
                // fetch is made.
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
        // Interval saved by an earlier run, or 0 when none was saved.
        alarmTimeSP = sh.getInt("SharedPrefsAlarmTime", 0);
        alarmTimeGV = globalVariable.getV_Alarm_InterMin();
        // The alarm is set only when both the company and the mobile notification flags are Y and
        // either interval is positive. The session interval is then saved and used. For example,
        // saved 0 and session 15 schedules with 15 and saves 15, while saved 10 and session 0
        // still schedules, with 0.
        if (globalVariable.getNotifyCompanyAppli().toUpperCase().equals("Y") && globalVariable.getMobileFlag().toUpperCase().equals("Y") && (alarmTimeSP > 0 || alarmTimeGV > 0)) {
            editor.putInt("SharedPrefsAlarmTime", alarmTimeGV);
            editor.commit();
            AlarmReceiver.setAlarm(this, alarmTimeGV);
        }
        // Each time the local upload broadcast action arrives, the pending-upload panel is
        // reloaded from the local scan table.
        uploadPendingDocReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                FN_UploadPendingDoc();
            }
        };
        // This registration is local to the app process. onDestroy removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(uploadPendingDocReceiver, new IntentFilter(UploadFile_Receiver.ACTION_LOCATION_BROADCAST));
        // For the STFUSER account, the history, pending-document, password, MPIN and GST drawer
        // items are hidden. This runs after FN_MenuAccess and FN_MenuList may have made them
        // visible.
        if (globalVariable.Get_UserId().toUpperCase().equals("STFUSER")) {
            Menu nav_Menu = navigationView.getMenu();
            nav_Menu.findItem(R.id.nav_history_data).setVisible(false);
            nav_Menu.findItem(R.id.nav_Pending_Doc).setVisible(false);
            nav_Menu.findItem(R.id.nav_change_pass).setVisible(false);
            nav_Menu.findItem(R.id.nav_change_mpin).setVisible(false);
            nav_Menu.findItem(R.id.nav_gst).setVisible(false);

        }
        try {
            // The database upgrade check runs only with connectivity. The service's onReceive is
            // called directly as a method on this thread, not through a broadcast.
            if(internet_connection.isConnectingToInternet()) {
                db_upgradeService.onReceive(this, Intent.getIntent(Intent.ACTION_TIME_TICK));
            } else{
                // Without connectivity the user sees an error snackbar and no upgrade check runs.
                FN_ErrorMesg("Internet Connection UnAvailable...");
            }
        }catch (Exception e){
            Log.e("db_upgradeService",e.toString());
        }
    }

    /**
     * Restarts the session timer on every touch or key event, so the timeout measures idle time
     * rather than time since login.
     */
    @Override
    public void onUserInteraction(){
        super.onUserInteraction();
        SessionTimerClass.stopTimer();       // Stop Timer On User Interaction Done
        Log.e("Timer","restart");
        SessionTimerClass.startTimer();     // Restart Timer
    }

    /**
     * Runs each time the activity returns to the front. It restarts the session timer, reloads the
     * pending-upload panel from local storage, and fetches the approval buckets again when
     * V_ApprovalChanges was raised.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A fresh timer object is bound to this activity before the static stop and start calls.
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity","onResume");
        SessionTimerClass.stopTimer();       // Stop Timer
        Log.e("Timer","restart");
        SessionTimerClass.startTimer();     // Restart Timer

        // Reloaded on every resume, because scans can be added or uploads can finish while another
        // screen is in front.
        FN_UploadPendingDoc();
        if (V_ApprovalChanges){
            // The approval panel view exists only after FN_ApprovalComponants has run, so the
            // refresh waits until then.
            if (cardview_Myapproval != null){
                // The full bucket list is emptied so the new fetch starts from nothing.
                approveBucketDataArrayList.clear();
                // Without approval access the panel is hidden instead of fetched again.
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
                // Card 1 is flipped once more after the switch, whatever the bucket count.
                generalScreenMode.FN_FlipAnimation(card_view1);
                // Cleared so each change notice causes a single refresh.
                V_ApprovalChanges = false;
            }
        }
    }


    /**
     * Inflates the toolbar menu, wires the notification bell and starts a CO fetch for its count.
     * It returns true even when a step throws, so the menu is still shown; the badge is then left
     * unset.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {     // Top  Right logout & Notification icon work
        try {
            //Inflate the menu; this adds items to the action bar if it is present.
            getMenuInflater().inflate(R.menu.mainmenu, menu);

            // The bell uses a custom action view, so its clicks are wired on that view; clicks on
            // an action view do not reach onOptionsItemSelected.
            menu_notification_item = menu.findItem(R.id.menu_notification);
            menu_notification_item.getActionView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainNavigationDrawerActivity.this, NotificationsActivity.class);
                    startActivity(intent);
                    generalScreenMode.Animation(1);
                }
            });
            // Kept in a field because FN_SuccessDashBoard shows or hides it when the CO result is
            // rendered.
            notiCountTV = (TextView) menu_notification_item.getActionView().findViewById(R.id.countTextView);
            // CO fetches the notification count. Only the user id is supplied; the remaining
            // filters are empty strings.
            FN_ExecutionDashBoardTask("CO", P_UserId, "", "", "", "");
        } catch (Exception E) {
            Log.e("Error CreateOptionsMenu", E.toString());
        }
        return true;
    }

    /**
     * Returns the number of MenuListTable rows matching the Approve screen mode, or 0 when the
     * table cannot be read. Only the row count is used; the cursor is not read.
     */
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
    /**
     * Same row count as above, for the My Fixed Asset Approval screen mode.
     */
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

    /**
     * Same row count for the 360 DashBoard screen mode. onPrepareOptionsMenu shows the toolbar
     * entry only when the count is exactly 1.
     */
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

    /**
     * Runs each time the toolbar menu is shown or invalidated. My Reimbursement follows EMP
     * voucher access. The 360 dashboard entry appears only when exactly one access row matches, so
     * zero rows or two rows both hide it.
     */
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
    /**
     * Logout and QR scan are checked by two ifs before the switch, and their ids match no case in
     * it. Each panel case empties the on-demand area, inflates the panel, binds its adapter where
     * it has one, shows its close button and starts its fetch, so only one on-demand panel exists
     * at a time.
     */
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
                // Emptying the area first keeps a single on-demand panel. It also removes views
                // that the new inflate is about to unlink from their fields.
                if (ondemand_dashboard_linear_layout.getChildCount()>0)
                    ondemand_dashboard_linear_layout.removeAllViews();
                FN_InproccesComponants(ondemand_dashboard_linear_layout);
                // The adapter is bound to the new RecyclerView before the fetch, so
                // FN_SuccessDashBoard has an adapter to notify.
                FN_LoadInProcessData();
                liner_IsProcess.setVisibility(View.VISIBLE);
                imagebutton_closeInProcess.setVisibility(View.VISIBLE);
                // IP is the fifth filter here and in the other in-process refreshes. The first
                // fetch in onCreate passes an empty fifth filter instead.
                FN_ExecutionDashBoardTask("MBD1", P_UserId,"","","","IP");
                break;

            case R.id.nav_paid_vouchers:
                if (ondemand_dashboard_linear_layout.getChildCount()>0)
                    ondemand_dashboard_linear_layout.removeAllViews();
                FN_PaidVouchersComponent(ondemand_dashboard_linear_layout);
                FN_LoadPaidVouchersData();
                liner_Paidvouchers.setVisibility(View.VISIBLE);
                imagebutton_closePaidvoucher.setVisibility(View.VISIBLE);
                // Paid vouchers are always fetched with the period filter This Year.
                FN_ExecutionDashBoardTask("MBD2", P_UserId,"This Year","","","");
                break;
            case R.id.nav_my_reimbursement:
                if (ondemand_dashboard_linear_layout.getChildCount()>0)
                    ondemand_dashboard_linear_layout.removeAllViews();
                FN_ReimbursementComponants(ondemand_dashboard_linear_layout);
                // The body and filter row are shown here, but the MBD3 loading state hides the
                // filter row again until data arrives.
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
                // linear_creditCardMain is the whole collapsible body that the credit-card header
                // toggles.
                linear_creditCardMain.setVisibility(View.VISIBLE);
                imagebutton_closeCreditcartDetails.setVisibility(View.VISIBLE);
                // Credit-card details use the fixed filter d23 here and at every refresh.
                FN_ExecutionDashBoardTask("MBD7", P_UserId,"d23","","","");
                break;
            case R.id.nav_unsettle_advance:
                if (ondemand_dashboard_linear_layout.getChildCount()>0)
                    ondemand_dashboard_linear_layout.removeAllViews();
                FN_UnsettleAdvanceComponent(ondemand_dashboard_linear_layout);
                FN_LoadUnSettleData();
                liner_Unsettle.setVisibility(View.VISIBLE);
                imagebutton_closeUnsettleVoucher.setVisibility(View.VISIBLE);
                // Unsettled advances take the company code as their fifth filter.
                FN_ExecutionDashBoardTask("MBD11", P_UserId,"","","",P_company);
                break;
            case R.id.nav_my_approval:
                // If My Approval is a favorite in the saved settings, the panel is rebuilt in the
                // static area. That removeAllViews removes every static panel, not only the
                // approval one. Otherwise the panel opens in the on-demand area like the others.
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

            // The 360 dashboard, mail and expense bucket entries each launch their own screen,
            // with no panel change.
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

        // Every item, including those handled above, also goes through the superclass handler.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empties the panel lists so no data from an earlier fetch is shown. The module-split approval
     * lists and the pending-upload list are left untouched.
     */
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

    /**
     * Finds the fixed views, sets up the drawer toggle and tinted drawer icons, and fills the
     * drawer header. It then builds the pending-document panels and the static dashboard. The
     * toolbar is set as action bar again here, with the same view onCreate already used.
     */
    public void FN_Controls() {  // Find View by Id.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewforsnackbar = findViewById(android.R.id.content);
        fab_chatbot = (FloatingActionButton) findViewById(R.id.fab_chatbot);
        // The chatbot button is wired here, and FN_MenuList makes it visible when a chatbot menu
        // row exists.
        fab_chatbot.setOnClickListener(this);

        drawer = findViewById(R.id.drawer_layout);
        // The toggle keeps the toolbar's drawer icon in step with the drawer. It must be set as
        // the drawer listener and synced after it is created.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setBackgroundColor(Color.WHITE);
        View headerView = navigationView.getHeaderView(0);
        // Tinting is turned off so each icon keeps the colour that settingIconsColor gave it.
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
        // Change MPIN is offered only to sessions opened through MPIN. The comparison ignores
        // case.
        if (P_executionMode.toUpperCase().equals("MPIN"))
            navigationView.getMenu().findItem(R.id.nav_change_mpin).setVisible(true);
        else
            navigationView.getMenu().findItem(R.id.nav_change_mpin).setVisible(false);
        navigationView.getMenu().findItem(R.id.nav_change_mpin).setIcon(generalScreenMode.settingIconsColor(R.drawable.ic_setting_black_24dp,R.color.iconGray));
        // Header labels show the user's name, designation and upper-cased employee code from the
        // session copies read in onCreate.
        lbluserid = headerView.findViewById(R.id.lbluserid);
        lbldesig = headerView.findViewById(R.id.lbldesig);
        lbl_userid = headerView.findViewById(R.id.userid);
        iconCircleImageView = (CircleImageView) headerView.findViewById(R.id.iconCircleImageView);
        lbluserid.setText(P_UserName);
        lbldesig.setText(P_Designation);
        lbl_userid.setText("EMP CODE : " + P_UserId.toUpperCase());
        // Looks up the mipmap whose name equals the logo string resource, so the header logo is
        // chosen through resources alone.
        int id = GeneralScreenMode.getResourseId(MainNavigationDrawerActivity.this, getApplicationContext().getResources().getString(R.string.logo), "mipmap", getApplicationContext().getPackageName());
        iconCircleImageView.setImageResource(id);

        MenuItem menu_advance = navigationView.getMenu().findItem(R.id.nav_advance);
        // The advance item's action view is kept as a TextView in recorder.
        recorder = (TextView) MenuItemCompat.getActionView(menu_advance);

        static_dashboard_linear_layout = (LinearLayout) findViewById(R.id.static_dashboard_linear_layout);
        ondemand_dashboard_linear_layout = (LinearLayout) findViewById(R.id.ondemand_dashboard_linear_layout);

        // The pending-upload and pending-document panels are part of the activity layout, so they
        // are found rather than inflated, and they get their adapters before any fetch.
        FN_UploadPendingDocComponent();
        FN_LoadUploadPendingDocData();
        FN_RevPendingDocVouchComponants();
        FN_LoadRevPendingDovVoucherData();
        navigationView.setNavigationItemSelectedListener(MainNavigationDrawerActivity.this);
        // FN_MenuList must run before the check below, because it is what sets isV_ApprovalDash.
        FN_MenuList();
        FN_MenuAccess();

        if (isV_ApprovalDash == true){
            FN_ApprovalComponants(static_dashboard_linear_layout);
        }
        // The in-process panel is always built in the static area. onCreate later hides it when
        // the user has no voucher access.
        FN_InproccesComponants(static_dashboard_linear_layout);
        FN_LoadInProcessData();

    }

    /**
     * For each comma-separated voucher-access code, compared in upper case, shows the matching
     * drawer items and appends a description. For example, EMP,EMPAD shows the reimbursement,
     * history, OCR and pending-document items plus the advance item, and sets
     * isV_ReimbursementDash. Unknown codes are ignored, and an empty access string splits into one
     * empty code that shows nothing.
     */
    public void FN_MenuAccess(){
        arrvoucherTypeShrtDescr = globalVariable.getVoucherAccess().split(",");
        Log.e("listvoucherTyp size", ""+  arrvoucherTypeShrtDescr.length);
        final Menu menu = navigationView.getMenu();
            for (int i = 0; i < arrvoucherTypeShrtDescr.length; i++) {
                switch (arrvoucherTypeShrtDescr[i].toUpperCase().toString()) {
                    case "EMP":
                        menu.findItem(R.id.nav_reimbursment).setVisible(true);
                        listvoucherTypeDescr.add("EMPLOYEE REIMBURSEMENT");
                        // Only EMP marks the reimbursement dashboard as available.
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
                        // For one specific company code, the initial-funding entry is renamed
                        // Other Advance before it is shown.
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
    /**
     * Splits the session summary by markers. Advance is the text after EMPAD| up to the first
     * comma, booking the text after the first TR| up to the last comma, and reimbursement
     * everything after the last |. For EMPAD|100,EMPTR|200,EMP|300 that gives 100, 200 and 300.
     * The summary must hold these markers and commas in this order, or substring throws.
     */
    public void setEmpSummaryData(){
        Log.e("P_EmpSummary",P_EmpSummary);

        P_Advance = P_EmpSummary.substring(P_EmpSummary.indexOf("EMPAD|") + 6, P_EmpSummary.indexOf(","));
        P_Booking = P_EmpSummary.substring(P_EmpSummary.indexOf("TR|") + 3, P_EmpSummary.lastIndexOf(","));
        P_Reimburesement = P_EmpSummary.substring(P_EmpSummary.lastIndexOf("|") + 1);
        Log.e("P_Advance",P_Advance);
        Log.e("P_Booking",P_Booking);
        Log.e("P_Reimburesement",P_Reimburesement);

        // The approval badge is drawn only for a positive session count.
        if (P_ApprovalCount >0)
            setMenuCounter(R.id.nav_my_approval, ""+P_ApprovalCount);


    }

    // Appends a rounded, right-aligned counter badge to the title of the given menu item.
    private void setMenuCounter(int itemId, String count) {
        String B_title = "";
        // The count is parsed as a float so amounts with decimals pass. Zero or negative values
        // leave the title unchanged, and non-numeric text throws NumberFormatException.
        if (Float.parseFloat(count) > 0.0f) {
            MenuItem menuItem = this.navigationView.getMenu().findItem(itemId);
            String S_title = menuItem.getTitle().toString();
            // Amount items get the currency symbol and a short gap; count items get a wider gap.
            // Any other item id leaves B_title empty.
            switch (itemId) {
                case R.id.nav_advance:
                    B_title = S_title + "\t    " + getResources().getString(R.string.Rs) + " " + count + " ";
                    break;
                case R.id.nav_booking:
                    B_title = S_title + "\t    " + getResources().getString(R.string.Rs) + " " + count + " ";
                    break;
                case R.id.nav_fixed_asset:
                    B_title = S_title + "\t        " + count + " ";
                    break;
                case R.id.nav_my_approval:
                    B_title = S_title + "\t        " + count + " ";
                    break;
                case R.id.nav_reimbursment:
                    B_title = S_title + "  " + getResources().getString(R.string.Rs) + " " + count + " ";
                    break;
            }
            // For title My Approval and count 5, B_title is the title, a tab, eight spaces, 5 and
            // a space: 22 characters. The rounded background then covers offsets 18 to 22, the
            // foreground colour 19 to 22, and the opposite alignment 12 to 14.
            SpannableString sItemNewTitle = new SpannableString(B_title + " ");
            sItemNewTitle.setSpan(new RoundedBackgroundSpan(this), (B_title.length() - (count.length() + 3)), B_title.length(), 0);
            sItemNewTitle.setSpan(new ForegroundColorSpan(-1), (B_title.length() - (count.length() + 2)), B_title.length(), 0);
            int len = S_title.length() + 1;
            int len2 = S_title.length() + 2 + count.length();
            sItemNewTitle.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), len, len2, 33);
            menuItem.setTitle(sItemNewTitle);
        }
    }

    /**
     * Reads the MenuListTable rows for moduleId. For each menu name, in lower case, it reveals
     * drawer groups and items; approval names also set isV_ApprovalDash, and chatbot shows the
     * floating button. Unknown names are skipped. A failure is only logged, and whatever was
     * already made visible stays visible.
     */
    public void FN_MenuList() {
        try {
            Menu menu = this.navigationView.getMenu();
            MenuListTable menuListTable = new MenuListTable(this);
            menuListTable.openToRead();
            Cursor menuList = menuListTable.MenuList(this.moduleId);
            int rowCount = menuList.getCount();
            if (menuList != null && rowCount > 0) {
                // The loop moves the cursor forward once per counted row.
                menuList.moveToFirst();
                for (int i = 0; i < rowCount; i++) {
                    Log.e("MenuName", menuList.getString(menuList.getColumnIndex("MenuName")));
                    // Names are compared in lower case, so the table's capitalisation does not
                    // matter.
                    String menuName = menuList.getString(menuList.getColumnIndex("MenuName")).toLowerCase();
                    switch (menuName) {
                        case "approve":
                            menu.findItem(R.id.approvalMenu).setVisible(true);
                            menu.findItem(R.id.nav_my_approval).setVisible(true);
                            // Any of the three approval rows turns on the approval panel. The
                            // recovery, asset, vendor and mail rows only reveal drawer items.
                            this.isV_ApprovalDash = true;
                            break;
                        case "my expense approval":
                            menu.findItem(R.id.approvalMenu).setVisible(true);
                            menu.findItem(R.id.nav_my_approval).setVisible(true);
                            this.isV_ApprovalDash = true;
                            break;
                        case "my fixed asset approval":
                            menu.findItem(R.id.approvalMenu).setVisible(true);
                            menu.findItem(R.id.nav_fixed_asset).setVisible(true);
                            this.isV_ApprovalDash = true;
                            break;
                        case "travel requisition":
                            menu.findItem(R.id.nav_history_data).setVisible(true);
                            menu.findItem(R.id.nav_Pending_Doc).setVisible(true);
                            break;
                        case "recovery":
                            menu.findItem(R.id.nav_recovery_entry).setVisible(true);
                            menu.findItem(R.id.nav_recovery_history_data).setVisible(true);
                            break;
                        case "asset verification":
                            menu.findItem(R.id.fixedasset).setVisible(true);
                            menu.findItem(R.id.nav_assetverification).setVisible(true);
                            break;
                        case "360 dashboard":
                            menu.findItem(R.id.nav_360_dashboard).setVisible(true);
                            break;
                        case "utility expense booking":
                            menu.findItem(R.id.vendorMenu).setVisible(true);
                            menu.findItem(R.id.vendorhistoryMenu).setVisible(true);
                            menu.findItem(R.id.nav_utility_entry).setVisible(true);
                            menu.findItem(R.id.nav_utility_history_data).setVisible(true);
                            break;
                        case "invoice entry":
                            menu.findItem(R.id.vendorMenu).setVisible(true);
                            menu.findItem(R.id.vendorhistoryMenu).setVisible(true);
                            menu.findItem(R.id.nav_invoice_entry).setVisible(true);
                            menu.findItem(R.id.nav_invoice_history_data).setVisible(true);
                            break;
                        case "student appl form":
                            menu.findItem(R.id.vendorMenu).setVisible(true);
                            menu.findItem(R.id.vendorhistoryMenu).setVisible(true);
                            menu.findItem(R.id.nav_student_appl_form).setVisible(true);
                            menu.findItem(R.id.nav_student_appl_history_data).setVisible(true);
                            break;
                        case "chatbot":
                            this.fab_chatbot.setVisibility(View.VISIBLE);
                            break;
                        case "email":
                            menu.findItem(R.id.generaltest).setVisible(true);
                            menu.findItem(R.id.nav_Email).setVisible(true);
                            break;
                        case "pending cc transaction":
                            menu.findItem(R.id.generaltest).setVisible(true);
                            menu.findItem(R.id.nav_Pending_cc_Transaction).setVisible(true);
                            break;
                        default:
                            break;
                    }
                    menuList.moveToNext();
                }
                menuList.close();
            }
            menuListTable.close();
        } catch (Exception e) {
            Log.e("Error FN_MenuList", e.toString());
        }
    }

    /**
     * Acts only on result code 1. Request 1001, from the existing-voucher filter, opens the travel
     * requisition details in view mode with the chosen filters. Request 1002, from dashboard
     * settings, rebuilds the static area from the saved priorities. Any exception is logged and
     * the screen stays as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 1001 && resultCode == 1) {
                // Every filter field is reset first, so a value from an earlier search is not
                // carried into the new one when that extra comes back empty.
                this.P_VoucherType = "";
                this.P_trDate = "";
                this.P_VaucherAmt = "";
                this.P_tourStartDt = "";
                this.P_tourEndDt = "";
                this.P_Status = "";
                this.P_TourCity = "";
                // An empty extra leaves the reset empty value. A missing extra makes toString
                // throw; the outer catch logs it and no screen opens.
                if (!data.getStringExtra("VaucherType").toString().equals("")) {
                    this.P_VoucherType = data.getStringExtra("VaucherType").toString();
                }
                if (!data.getStringExtra("VaucherDate").toString().equals("")) {
                    this.P_trDate = data.getStringExtra("VaucherDate").toString();
                }
                if (!data.getStringExtra("VaucherAmt").toString().equals("")) {
                    this.P_VaucherAmt = data.getStringExtra("VaucherAmt").toString();
                }
                if (!data.getStringExtra("VaucherFromDate").toString().equals("")) {
                    this.P_tourStartDt = data.getStringExtra("VaucherFromDate").toString();
                }
                if (!data.getStringExtra("VaucherToDate").toString().equals("")) {
                    this.P_tourEndDt = data.getStringExtra("VaucherToDate").toString();
                }
                if (!data.getStringExtra("VaucherToDate").toString().equals("")) {
                    this.P_tourEndDt = data.getStringExtra("VaucherToDate").toString();
                }
                if (!data.getStringExtra("Status").toString().equals("")) {
                    this.P_Status = data.getStringExtra("Status").toString();
                }
                if (!data.getStringExtra("TourCity").toString().equals("")) {
                    this.P_TourCity = data.getStringExtra("TourCity").toString();
                }
                Log.e("VaucherDate", data.getStringExtra("VaucherDate").toString());
                Log.e("VaucherAmt", data.getStringExtra("VaucherAmt").toString());
                Log.e("VaucherFromDate", data.getStringExtra("VaucherFromDate").toString());
                Log.e("VaucherToDate", data.getStringExtra("VaucherToDate").toString());
                Log.e("Status", data.getStringExtra("Status").toString());
                Log.e("P_TourCity", data.getStringExtra("TourCity").toString());
                // The details screen receives the filter values as extras, in View mode.
                Intent TravelRequisitionDetIntent = new Intent(this, TravelRequisitionDetActivity.class);
                TravelRequisitionDetIntent.putExtra("Mode", "View");
                TravelRequisitionDetIntent.putExtra("ScreenName", "Travel Requisition");
                TravelRequisitionDetIntent.putExtra("VoucherType", this.P_VoucherType);
                TravelRequisitionDetIntent.putExtra("VaucherAmt", this.P_VaucherAmt);
                TravelRequisitionDetIntent.putExtra("Status", this.P_Status);
                TravelRequisitionDetIntent.putExtra("VaucherDate", this.P_trDate);
                TravelRequisitionDetIntent.putExtra("TourCity", this.P_TourCity);
                startActivity(TravelRequisitionDetIntent);
            } else if (requestCode == 1002 && resultCode == 1) {
                // Reads the priorities saved by the settings screen. When nothing is stored, a
                // snackbar with a Go action offers to open settings again, and the previous list
                // is kept for the rebuild below.
                Object dashboardPriorityData = LocalPersistence.readObjectFromFile(this, "DashboardPriorityData");
                if (dashboardPriorityData == null) {
                    ShowDashboardErrorMesg("Set Dashboard Settings");
                } else {
                    this.dashboardPeiorityDataArrayList.clear();
                    this.dashboardPeiorityDataArrayList = (ArrayList) dashboardPriorityData;
                }
                // Every static panel is removed and only favorites are rebuilt, in the saved list
                // order; non-favorites vanish from the static area.
                this.static_dashboard_linear_layout.removeAllViews();
                // Rebuild the dashboard with the sections marked as favorite.
                for (DashboardPriorityData dashboardPriorityData2 : this.dashboardPeiorityDataArrayList) {
                    String dashboardName = dashboardPriorityData2.getDashboardName().toUpperCase();
                    switch (dashboardName) {
                        case "MY APPROVAL":
                            Log.e("IN", "APPROVAL");
                            // Each favorite panel is built, bound and fetched exactly as its
                            // toolbar action does, but into the static area.
                            if (dashboardPriorityData2.isFavorite()) {
                                FN_ApprovalComponants(this.static_dashboard_linear_layout);
                                FN_ExecutionDashBoardTask("MBD4", P_UserId, "", "", "", "");
                            }
                            break;
                        case "MY REIMBURSEMENT":
                            Log.e("IN", "REIMBURSEMENT");
                            if (dashboardPriorityData2.isFavorite()) {
                                FN_ReimbursementComponants(this.static_dashboard_linear_layout);
                                FN_ExecutionDashBoardTask("MBD3", P_UserId, "", "", "", "");
                            }
                            break;
                        case "IN PROCESS":
                            Log.e("IN", "INPROCCESS");
                            if (dashboardPriorityData2.isFavorite()) {
                                FN_InproccesComponants(this.static_dashboard_linear_layout);
                                FN_LoadInProcessData();
                                FN_ExecutionDashBoardTask("MBD1", P_UserId, "", "", "", "IP");
                            }
                            break;
                        case "PAID VOUCHERS":
                            Log.e("IN", "PAIDVOUCHERS");
                            if (dashboardPriorityData2.isFavorite()) {
                                FN_PaidVouchersComponent(this.static_dashboard_linear_layout);
                                FN_LoadPaidVouchersData();
                                FN_ExecutionDashBoardTask("MBD2", P_UserId, "This Year", "", "", "");
                            }
                            break;
                        case "MY CREDIT CARDS DETAILS":
                            Log.e("IN", "CREDITCARDDETAILS");
                            if (dashboardPriorityData2.isFavorite()) {
                                FN_CreaditCardDetailComponent(this.static_dashboard_linear_layout);
                                FN_LoadCreditCardData();
                                FN_ExecutionDashBoardTask("MBD7", P_UserId, "d23", "", "", "");
                            }
                            break;
                        case "UNSETTLE ADVANCES":
                            Log.e("IN", "UNSETTLEVOUCHERS");
                            if (dashboardPriorityData2.isFavorite()) {
                                FN_UnsettleAdvanceComponent(this.static_dashboard_linear_layout);
                                FN_LoadUnSettleData();
                                FN_ExecutionDashBoardTask("MBD11", P_UserId, "", "", "", P_company);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Makes the toolbar visibility rules run again after the rebuild.
                invalidateOptionsMenu();
            }
        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
    }

    /**
     * Back first closes an open drawer. Otherwise fn_ModuleList finishes the activity when the
     * user has several modules. With one module, the logout confirmation is shown instead.
     */
    @Override
    public void onBackPressed() {
        try {
            Log.e("onBackPressed", "=====================");
            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(8388611)) {
                drawer.closeDrawer(8388611);
            } else {
                fn_ModuleList();
                if (!isFinishing()) {
                    this.generalScreenMode.AlertDialogOpen_forLogout(this);
                }
            }
        } catch (Exception E) {
            Log.e("Error onBackPressed", E.toString());
        }
    }

    /**
     * Collects the module names from MenuListTable and calls finish() when there are more than
     * one. With one module or none the activity stays open, and an error is only logged.
     */
    public void fn_ModuleList() {
        try {
            ArrayList<String> ModuleList = new ArrayList<>();
            MenuListTable menuListTable = new MenuListTable(this);
            menuListTable.openToRead();
            Cursor menuList = menuListTable.ModuleList();
            int rowCount = menuList.getCount();
            if (menuList != null && rowCount > 0) {
                menuList.moveToFirst();
                for (int i = 0; i < rowCount; i++) {
                    ModuleList.add(menuList.getString(menuList.getColumnIndex("ModuleName")));
                    menuList.moveToNext();
                }
                menuList.close();
            }
            menuListTable.close();
            if (ModuleList.size() > 1) {
                finish();
            }
        } catch (Exception e) {
            Log.e("Error fn_ModuleList", e.toString());
        }
    }

    // Handles dashboard card clicks, refresh and close buttons, and toggles the dashboard panels.
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.card_view1:

                // Only the first expense card checks that its shown count is above 0 before
                // opening, and that text must parse as an int. Card N opens bucket N-1 of
                // ExpapproveBucketDataArrayList, the same order FN_SuccessDashBoard used when
                // filling the cards.
                if (Integer.parseInt(approvalCountTextView1.getText().toString()) > 0) {
                    FN_CallApproval(ExpapproveBucketDataArrayList.get(0).getModule_Id().toString(), ExpapproveBucketDataArrayList.get(0).getMenuSlNo().toString(), ExpapproveBucketDataArrayList.get(0).getFilterVoucherNo().toString(),
                            ExpapproveBucketDataArrayList.get(0).getVoucherType().toString(), ExpapproveBucketDataArrayList.get(0).getUnit());
                }
                // The flip animation runs whether or not an approval screen was opened.
                generalScreenMode.FN_FlipAnimation(card_view1);
                break;
            case R.id.card_view2:
                // Cards 2 to 8 open their bucket without checking the count. FN_SuccessDashBoard
                // makes a card visible only after filling it from an existing bucket.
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
            // Fixed-asset cards map to FixedAssetapproveBucketDataArrayList by the same position
            // rule.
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
            // FNF and ELMS cards open their bucket by position, with no flip animation.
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


            // Requests the background upload of the pending scans.
            case R.id.btn_UploadPendingDoc: {
                FN_UploadingFile_BroadcastIntent();
                break;
            }

            // Refresh buttons run the panel's fetch again with the same filters as its first load.
            // MBD8 passes E as its fifth filter.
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


            // The pending-upload header toggles its body and the Show/Hide label, with no
            // firstTIme check.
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


            // Until some fetch has set firstTIme, a header click only collapses the body. After
            // that it switches between VISIBLE and GONE; any other state, such as INVISIBLE, is
            // left as it is.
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
            // The credit-card header toggles linear_creditCardMain, the whole body, not only the
            // list.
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


            // The reimbursement header hides or shows the filter row together with the chart body.
            // Before firstTIme it hides only the filter row.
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

            // The paid-voucher and unsettled-advance headers follow the same firstTIme rule as the
            // others.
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

            // Image refresh buttons empty their list, reopen the body and fetch again. The
            // in-process one refetches without emptying its list first.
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

            // Close buttons empty the whole on-demand area. The panel's fields still refer to the
            // removed views until the next inflate replaces them.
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


    /**
     * Drawer selections. Voucher entries open through VoucherViewDetails with a type code; other
     * entries launch screens or refresh panels. After any handled item the drawer is closed and
     * true is returned. If a step throws, an error snackbar appears, the drawer stays open and
     * false is returned.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        try {
            switch (item.getItemId()) {

                case R.id.nav_initial_funding: {
                    // Each voucher entry passes company, location, user id, a voucher-type code
                    // and the pay-to id; only the screen name and the code differ between them.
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
                    // Student application, invoice, recovery, utility and OCR entries pass the
                    // caller name and, where needed, a mode as extras. The transition number given
                    // to Animation varies by screen.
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
                    // Started for result with 1000, so its result reaches onActivityResult, which
                    // acts only on 1001 and 1002.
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
                // Fetches the approvals again into the existing panel. liner_MyApproval must
                // already have been assigned by FN_ApprovalComponants.
                case R.id.nav_my_approval: {
                    approveBucketDataArrayList.clear();
                    liner_MyApproval.setVisibility(View.VISIBLE);
                    FN_ExecutionDashBoardTask("MBD4", P_UserId, "", "", "", "");
                    break;
                }
                // Fixed-asset approvals reuse the full approval panel in the on-demand area with
                // the same MBD4 fetch, so every module's buckets are shown.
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
                    // Student approvals open with menu number 15002, filter ALL and the current
                    // voucher-type filter.
                    FN_CallStudentApproval("15002","ALL",P_VoucherType);
                    break;
                }
                case R.id.nav_history_data:{
                    Intent intent = new Intent(MainNavigationDrawerActivity.this, ExistingVoucherFilter.class);
                    // Result 1001 brings the chosen filters back to onActivityResult.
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
                    // Password and MPIN changes share ChangePasswordActivity and are told apart by
                    // the Action extra.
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
                    // The upgrade runs the service check directly, then a DBUpgradationTask with
                    // the user id and database name, and tells the user the work continues in the
                    // background.
                    if(internet_connection.isInternetAccessible()) {
                        Intent intent = Intent.getIntent("android.intent.action.TIME_TICK");
                        db_upgradeService.onReceive(MainNavigationDrawerActivity.this, intent);
                        new DBUpgradationTask(MainNavigationDrawerActivity.this).FN_DBUpgradtion(P_UserId, getResources().getString(R.string.app_db));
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
                    // Result 1002 makes onActivityResult rebuild the static dashboard.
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
                    // The drawer is closed before the logout dialog opens.
                    DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
                    drawer.closeDrawer(GravityCompat.START);
                    generalScreenMode.AlertDialogOpen_forLogout(MainNavigationDrawerActivity.this);
                    break;
                }
                default:
                    break;
            }
            // Closing the drawer here covers every case, including items that match no branch.
            DrawerLayout drawer = (DrawerLayout)findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);
            return true;
        }catch(Exception ex){
            FN_ErrorMesg("Error NaviItemSelected "+ex.toString());
        }
        return false;
    }

    /**
     * Routes a bucket to its approval screen by module id. 15 opens the common approval screen and
     * 5 the fixed-asset one. 11 opens the FNF or the ELMS screen, chosen by menu number 13050 or
     * 110120102. Any other module id or menu number opens nothing. The voucher type goes in
     * VocuherType1 for 15 and 5 but in VocuherType for 11. Only ELMS uses the bucket's own
     * location as Unit.
     */
    public void FN_CallApproval(final String P_Type , String MenuSlNo, String P_FilterBy,String P_VoucherType,String Location){

        // P_Type must not be null, because equals is called on it.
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

    /**
     * Opens student approvals with the given menu number and filter. VocuherType is fixed to ALL,
     * and the caller's type goes in VocuherType1.
     */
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
    /**
     * Local logout confirmation: Yes opens the login screen and finishes this activity, and No
     * only dismisses. The other logout paths here call the GeneralScreenMode version.
     */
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
    /**
     * Creates the in-process adapter over travelRequisitionDataArrayList and binds it with a
     * vertical layout, dividers and default animations. Because the adapter keeps that list
     * object, a later MBD1 refill followed by notifyDataSetChanged updates the view. It must run
     * after FN_InproccesComponants has assigned recycler_InProcess.
     */
    public void FN_LoadInProcessData() {
        inProcessListAdapter = new InProcessListAdapter(this, MainNavigationDrawerActivity.this, travelRequisitionDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_InProcess.setLayoutManager(mLayoutManager);
        // Each call adds one more divider decoration to whichever RecyclerView recycler_InProcess
        // currently refers to.
        recycler_InProcess.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_InProcess.setItemAnimator(new DefaultItemAnimator());
        recycler_InProcess.setAdapter(inProcessListAdapter);
    }
    /**
     * Same binding for the pending-document list over revPendingDocouchDataArrayList, whose
     * RecyclerView is part of the activity layout.
     */
    public void FN_LoadRevPendingDovVoucherData() {
        revPendingDocVouchListAdapter = new RevPendingDocVouchListAdapter(this, MainNavigationDrawerActivity.this, revPendingDocouchDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_RevPendingDocVouch.setLayoutManager(mLayoutManager);
        recycler_RevPendingDocVouch.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_RevPendingDocVouch.setItemAnimator(new DefaultItemAnimator());
        recycler_RevPendingDocVouch.setAdapter(revPendingDocVouchListAdapter);
    }

    /**
     * Same binding for paid vouchers. It must follow FN_PaidVouchersComponent so that the newest
     * recycler_paidvouchers is used.
     */
    public void FN_LoadPaidVouchersData() {
        paidVouchersListAdapter = new PaidVouchersListAdapter(this, MainNavigationDrawerActivity.this, paidVoucherDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_paidvouchers.setLayoutManager(mLayoutManager);
        recycler_paidvouchers.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_paidvouchers.setItemAnimator(new DefaultItemAnimator());
        recycler_paidvouchers.setAdapter(paidVouchersListAdapter);
    }
    /**
     * Same binding for unsettled advances over unsettleDataArrayList.
     */
    public void FN_LoadUnSettleData() {
        unsettleAdvanceListAdapter = new UnsettleAdvanceListAdapter(this, MainNavigationDrawerActivity.this, unsettleDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_Unsettle.setLayoutManager(mLayoutManager);
        recycler_Unsettle.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_Unsettle.setItemAnimator(new DefaultItemAnimator());
        recycler_Unsettle.setAdapter(unsettleAdvanceListAdapter);
    }
    /**
     * Same binding for local pending uploads over uploadPendingDocArrayList.
     */
    public void FN_LoadUploadPendingDocData() {
        uploadPendingDocListAdapter = new UploadPendingDocListAdapter(this, MainNavigationDrawerActivity.this, uploadPendingDocArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_UploadPendingDoc.setLayoutManager(mLayoutManager);
        recycler_UploadPendingDoc.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_UploadPendingDoc.setItemAnimator(new DefaultItemAnimator());
        recycler_UploadPendingDoc.setAdapter(uploadPendingDocListAdapter);
    }
    /**
     * Credit-card rows use a ListView adapter over creditCartDataArrayList.
     */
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

    /**
     * Unregisters both receivers: the local one through LocalBroadcastManager and the upload one
     * through the context, matching how each was registered. The local field is set to null so a
     * repeated call skips it.
     */
    @Override
    protected void onDestroy() {
        if (uploadPendingDocReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(uploadPendingDocReceiver);
            uploadPendingDocReceiver = null;
        }
        if (uploadFileReceiver != null) {
            unregisterReceiver(uploadFileReceiver);
        }
        super.onDestroy();
    }



    /**************ANDROID DASHBOARD ********************/

    public void FN_ExecutionDashBoardTask(String PMVIEWDASH_MBDCODE,String FINDIM1,String FINDIM2,String FINDIM3,
                                          String FINDIM4,String FINDIM5){

        // Puts the panel for the code into its loading state: card shown, body and count hidden,
        // spinner shown, error cleared, retry button hidden, refresh icon shown. Then it hands the
        // fetch to dashBoardTask when connected, or shows an offline message with the retry
        // button. Codes are matched ignoring case. MBD9, MBD10 and CO change no views here. Every
        // branch except MBD8 sets firstTIme.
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
            // MBD4 hides all three module sections until FN_SuccessDashBoard decides which of them
            // to show.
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

        // Connectivity is checked for each request, so pressing retry checks it again.
        if(internet_connection.isConnectingToInternet() == true){
            // The code and the five filters are passed on unchanged.
            dashBoardTask.FN_CallDashBoard(PMVIEWDASH_MBDCODE,FINDIM1,FINDIM2,FINDIM3,FINDIM4,FINDIM5);
        }else{

            // Offline: the spinner is replaced by a retry message, and the list data is left as it
            // was.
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
    /**
     * Sends a response to the reader for its code and returns a one-item list: 1001 when the
     * reader finished, or the exception text when parsing failed, for example on a missing JSON
     * key. Unknown codes still return 1001 with no list changed. Readers fill the fields that
     * FN_SuccessDashBoard renders, so parsing must finish before that call.
     */
    public ArrayList<String> FN_InProcessData(String CodeAndRuleId, JSONObject OutputParams){
        ArrayList<String> array_list= new ArrayList<String>();

        Log.e("FN_InProcessData",CodeAndRuleId);
        try{
            // The code is upper-cased, so mbd1 and MBD1 reach the same reader.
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
            // 1001 is added only after the reader returned without throwing.
            array_list.add("1001");
        }catch (Exception Exp){
            array_list.add(Exp.toString());
            Log.e("Exception",Exp.toString());
        }
        return array_list;
    }


    /**
     * Draws the panel for a code from the lists the readers filled. List panels show No Records
     * Found or their list and refresh the adapter. MBD4 lays out approval cards, MBD3 draws the
     * chart and spinners, MBD10 binds the count list, and CO updates the bell badge. The panel's
     * views and adapter must already exist from its component and load methods.
     */
    public void FN_SuccessDashBoard(String P_Action) {
        Log.e("P_Action", P_Action);
        if (P_Action.toString().toUpperCase().equals("MBD1")) {
            //1.getIsProcess
            if (travelRequisitionDataArrayList.size() == 0) {
                lbl_errorIsProcess.setVisibility(View.VISIBLE);
                lbl_errorIsProcess.setText("No Records Found");
            } else {
                recycler_InProcess.setVisibility(View.VISIBLE);
                // notifyDataSetChanged is enough here because the adapter holds the same list
                // object the reader refilled.
                inProcessListAdapter.notifyDataSetChanged();
            }
            progressBar_IsProcess.setVisibility(View.GONE);

            // The count badge shows the list size padded with spaces, for example " 3 ", even when
            // the list is empty.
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

            // With no buckets at all, card 1 gets All and a red 0. The section visibility steps
            // below still apply afterwards.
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
            // The module subsets are rebuilt from the full list: module 15 feeds the expense
            // cards, 5 the fixed-asset cards, and 11 the FNF and ELMS cards.
            ExpapproveBucketDataArrayList.clear();
            FixedAssetapproveBucketDataArrayList.clear();
            FNFELMSBucketDataArrayList.clear();
            ExpapproveBucketDataArrayList = FN_GetApprovallistBasedonModule(approveBucketDataArrayList, "15");
            FixedAssetapproveBucketDataArrayList = FN_GetApprovallistBasedonModule(approveBucketDataArrayList, "5");
            FNFELMSBucketDataArrayList = FN_GetApprovallistBasedonModule(approveBucketDataArrayList, "11");

            // The expense section is shown, then hidden again just below when its subset is empty.
            myApprovalLinearLayout.setVisibility(View.VISIBLE);
            imagebutton_refreshMyApproval.setVisibility(View.VISIBLE);

            // Both rows start hidden. The fall-through below shows row 2 for five or more buckets
            // and row 1 for any count from one to eight.
            myApprovalLinear1.setVisibility(View.GONE);
            myApprovalLinear2.setVisibility(View.GONE);

            if (ExpapproveBucketDataArrayList.size() == 0) {
                myApprovalLinearLayout.setVisibility(View.GONE);
            }


            // Cases fall through so that every card up to the list size is filled
            switch (ExpapproveBucketDataArrayList.size()) {
                // Example: three expense buckets enter at case 3 and fill cards 3, 2 and 1 from
                // indices 2, 1 and 0, leaving row 2 hidden. More than eight buckets match no case,
                // so no card is filled.
                case 8:
                    card_view8.setVisibility(View.VISIBLE);
                    approvalTypeNameTextView8.setText(ExpapproveBucketDataArrayList.get(7).getVoucherName());
                    approvalCountTextView8.setText("" + ExpapproveBucketDataArrayList.get(7).getCount());
                    // The count's background comes from FN_SetApprovalColor for the bucket's
                    // voucher type, resolved to a colour value here.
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
            // The fixed-asset and FNF/ELMS sections are shown first and then trimmed by the size
            // checks that follow.
            myFixedAssetApprovalLinear2.setVisibility(View.GONE);
            myFixedAssetApprovalLinear1.setVisibility(View.GONE);

            myFNFANDELMSLinearLayout.setVisibility(View.VISIBLE);
            myFnfAndElmsLinear1.setVisibility(View.GONE);

            // Section labels are hidden for modules that have no buckets.
            if (FixedAssetapproveBucketDataArrayList.size() == 0) {
                myfixedasset_linerlabel.setVisibility(View.GONE);
            }
            if (ExpapproveBucketDataArrayList.size() == 0) {
                myexpense_linerlabel.setVisibility(View.GONE);
            }


            // FNF and ELMS: no buckets hides the whole section, and four or fewer leaves row 2
            // hidden.
            if (FNFELMSBucketDataArrayList.size() == 0) {
                myFNFANDELMSLinearLayout.setVisibility(View.GONE);
                myFnfAndElmsLinear1.setVisibility(View.GONE);
                myFnfandElms_linerlabel.setVisibility(View.GONE);
            } else if (FNFELMSBucketDataArrayList.size() <= 4) {
                myFnfAndElmsLinear2.setVisibility(View.GONE);
            }

            // Fixed-asset cards follow the same fall-through rule as the expense cards, up to
            // eight.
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
                // FNF and ELMS hold up to seven cards, titled with the voucher type rather than
                // its name. Cards 1 to 4 sit in row 1 and cards 5 to 7 in row 2.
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
            // The header total sums the counts of every bucket in every module, including VE. For
            // EO 3, VE 2 and a fixed-asset bucket of 1 it shows 6, whereas the MBD4 reader sets
            // P_ApprovalCount to 4 because it skips VE.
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
                // The spinners are loaded before the chart, so the category list starts from THIS
                // MONTHS with ALL first.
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


        } else if (P_Action.toString().toUpperCase().equals("MBD10")) {
            // A new adapter is built for each MBD10 result, because FN_ReadMBD10Data replaces the
            // child map object.
            approvalCountDashboardAdapter = new ApprovalCountDashboardAdapter(this, approvalCountHeaderArraylist, approvalCountChildArraylist);
            list_ApproveCount.setAdapter(approvalCountDashboardAdapter);
            progressBar_ApprovalCount.setVisibility(View.GONE);
        } else if (P_Action.toString().toUpperCase().equals("CO")) {
            // notiCount must parse as an int; non-numeric text throws here.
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


    /**
     * Returns a new list of the buckets whose module id equals P_ApprovalType exactly, in input
     * order, and leaves the input unchanged. For module ids 15, 15 and 5 with type 15 it returns
     * the first two. A bucket with a null module id never matches.
     */
    public ArrayList<ApproveBucketData> FN_GetApprovallistBasedonModule(ArrayList<ApproveBucketData> P_approveBucketDataArrayList, String P_ApprovalType) {
        ArrayList<ApproveBucketData> approveBucketDataArrayList=new ArrayList<>();
        for(int i=0;i<P_approveBucketDataArrayList.size();i++){
            if(P_ApprovalType.equals(P_approveBucketDataArrayList.get(i).getModule_Id())){
                approveBucketDataArrayList.add(P_approveBucketDataArrayList.get(i));
            }
        }
        return approveBucketDataArrayList;
    }

    /**
     * Maps a voucher-type code, ignoring case, to a colour resource id rather than a colour value;
     * callers resolve it with getColor. Several codes share colours, for example OV uses VE's and
     * IV uses IF's. Any unlisted code gets iconHistoryData, and a null code throws.
     */
    public int FN_SetApprovalColor(String P_IconName){
        switch (P_IconName.toUpperCase()){
            case "ALL":
                return R.color.amber;
            case "EO":
                return R.color.EO;
            case "TS":
                return R.color.TS;
            case "PO":
                return R.color.PO;
            case "TR":
                return R.color.TR;
            case "UE":
                return R.color.UE;
            case "VE":
                return R.color.VE;
            case "IV":
                return R.color.IF;
            case "OV":
                return R.color.VE;
            case "PE":
                return R.color.TS;
            case "WC":
                return R.color.EO;
            case "AS":
                return R.color.TS;
            default:
                return R.color.iconHistoryData;
        }
    }


    /**
     * Shows a failure in the panel for the code: spinner hidden, message and retry button shown.
     * For MBD4, NO RECORDS FOUND or NO RESULT FOUND... counts as an empty success, so the empty
     * approval layout is drawn. For MBD8, NO RESULT FOUND... hides the card, though the message
     * and button are still set. MBD10 only hides its spinner, and other codes change nothing.
     */
    public void FN_ErrorDashBoard(String P_Module_Id, String P_ErrorMesg) {
        Log.e("ErrorMesage", P_ErrorMesg);
        Log.e("FN_ErrorDashBoard", P_Module_Id);
        if (P_Module_Id.toString().toUpperCase().equals("MBD1")) {
            if (P_ErrorMesg.toString().toUpperCase().equals("NO RECORDS FOUND")) {
            }
            progressBar_IsProcess.setVisibility(View.GONE);
            lbl_errorIsProcess.setVisibility(View.VISIBLE);
            lbl_errorIsProcess.setText(P_ErrorMesg);
            btn_refreshIsProcess.setVisibility(View.VISIBLE);
        } else if (P_Module_Id.toString().toUpperCase().equals("MBD2")) {
            if (P_ErrorMesg.toString().toUpperCase().equals("NO RECORDS FOUND")) {
            }
            progressBar_Paidvouchers.setVisibility(View.GONE);
            lbl_errorPaidvouchers.setVisibility(View.VISIBLE);
            lbl_errorPaidvouchers.setText(P_ErrorMesg);
            btn_refreshPaidvouchers.setVisibility(View.VISIBLE);

        } else if (P_Module_Id.toString().toUpperCase().equals("MBD4")) {
            if (P_ErrorMesg.toString().toUpperCase().equals("NO RECORDS FOUND") || P_ErrorMesg.toUpperCase().equals("NO RESULT FOUND...")) {
                FN_SuccessDashBoard("MBD4");

            } else {
                progressBar_MyApproval.setVisibility(View.GONE);
                lbl_errorMyApproval.setVisibility(View.VISIBLE);

                lbl_errorMyApproval.setText(P_ErrorMesg);
                btn_refreshMyApproval.setVisibility(View.VISIBLE);
            }

        } else if (P_Module_Id.toString().toUpperCase().equals("MBD3")) {
            if (P_ErrorMesg.toString().toUpperCase().equals("NO RECORDS FOUND")) {
            }
            progressBar_MyReimbursement.setVisibility(View.GONE);
            lbl_errorMyReimbursement.setVisibility(View.VISIBLE);
            lbl_errorMyReimbursement.setText(P_ErrorMesg);
            btn_refreshMyReimbursement.setVisibility(View.VISIBLE);
        } else if (P_Module_Id.toString().toUpperCase().equals("MBD8")) {
            if(P_ErrorMesg.toString().toUpperCase().equals("NO RESULT FOUND...")) {
                cardview_RevPendingDocVouch.setVisibility(View.GONE);
            }
            progressBar_RevPendingDocVouch.setVisibility(View.GONE);
            lbl_errorRevPendingDocVouch.setVisibility(View.VISIBLE);
            lbl_errorRevPendingDocVouch.setText(P_ErrorMesg);
            btn_refreshRevPendingDocVouch.setVisibility(View.VISIBLE);


        } else if (P_Module_Id.toString().toUpperCase().equals("MBD7")) {
            progressBar_creditcartdetails.setVisibility(View.GONE);
            lbl_errorcreditcartdetails.setVisibility(View.VISIBLE);
            lbl_errorcreditcartdetails.setText(P_ErrorMesg);
            btn_refreshcreditcartdetails.setVisibility(View.VISIBLE);
        } else if (P_Module_Id.toString().toUpperCase().equals("MBD10")) {
            progressBar_ApprovalCount.setVisibility(View.GONE);
        } else if (P_Module_Id.toString().toUpperCase().equals("MBD11")) {
            progressBar_Unsettle.setVisibility(View.GONE);
            lbl_errorunsettlevouchers.setVisibility(View.VISIBLE);
            lbl_errorunsettlevouchers.setText(P_ErrorMesg);
            btn_refreshunsettlevouchers.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Fills the month spinner with the distinct months of the chart rows and builds the category
     * spinner for THIS MONTHS. Picking a month redraws the chart. When that month is LAST 6 or
     * LAST 3 MONTHS and the category is ALL, the category switches to the first entry of the new
     * list, because ALL is added only for THIS MONTHS and LAST MONTHS.
     */
    public void FN_LoadSpinnerData() {
        Set<String> set;
        for(int i=0;i<reimbursementChartDataArrayList.size();i++){
            // list_Monthfilter is never cleared, so months from earlier loads stay and are merged
            // with the new ones by the set.
            list_Monthfilter.add(reimbursementChartDataArrayList.get(i).getMonth().toString());
        }
        // remove duplicate months
        set = new HashSet<>();
        // A HashSet keeps no order, so the spinner's month order follows the set rather than the
        // response.
        set.addAll(list_Monthfilter);
        list_Monthfilter.clear();
        list_Monthfilter.addAll(set);


        // Both spinners use the same item layout for the field and its drop-down list.
        ArrayAdapter<String> spn_MonthAdapter=new ArrayAdapter<String>(this,R.layout.spinner_item_layout,list_Monthfilter);
        spn_MonthAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        spn_filtermonthreimbursement.setAdapter(spn_MonthAdapter);

        spn_filtermonthreimbursement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // Values are read from the spinners' text, not from the clicked position.
                String value=spn_filtermonthreimbursement.getText().toString();
                String categoryvalue=spn_filtercategoryreimbursement.getText().toString();
                if(value.toUpperCase().equals("LAST 6 MONTHS")||value.toUpperCase().equals("LAST 3 MONTHS")){
                    if(categoryvalue.toUpperCase().equals("ALL")){
                        list_Categoryfilter=FN_FilterCategory(value);
                        // The rebuilt list must hold at least one category for get(0) to succeed.
                        spn_filtercategoryreimbursement.setText(list_Categoryfilter.get(0).toString());
                        categoryvalue=spn_filtercategoryreimbursement.getText().toString();

                    }

                }
                else {
                    // Other months only rebuild the category list and keep the category text
                    // already shown.
                    list_Categoryfilter =FN_FilterCategory(value);
                }



                // A new chart helper is built for each choice, with the full row list plus the
                // month and category texts.
                MyReimbursementBarChart myReimbursementBarChart=new MyReimbursementBarChart(MainNavigationDrawerActivity.this,reimbursementChartDataArrayList);
                myReimbursementBarChart.FN_BarChart(MainNavigationDrawerActivity.this,barchart_MyReimbursement,value,categoryvalue);
            }
        });
        // The first category list is built for THIS MONTHS, so it starts with ALL.
        list_Categoryfilter=FN_FilterCategory("THIS MONTHS");
    }

    /**
     * Builds the distinct categories of all chart rows, whatever month is passed, sets them on the
     * category spinner and returns them. ALL is put first only for THIS MONTHS and LAST MONTHS.
     * Rows with Fuel, Fuel and Food under LAST 3 MONTHS give two entries in HashSet order and no
     * ALL. Choosing a category redraws the chart for the current month and category text.
     */
    public List FN_FilterCategory(String P_Month) {
        Set<String> set;
        List<String> catlist=new ArrayList<>();
        for(int i=0;i<reimbursementChartDataArrayList.size();i++){

            catlist.add(reimbursementChartDataArrayList.get(i).getCategory().toString());
        }
        // remove duplicate categories
        set = new HashSet<>();
        set.clear();
        set.addAll(catlist);
        catlist.clear();
        catlist.addAll(set);

        if(P_Month.toString().toUpperCase().equals("THIS MONTHS")||P_Month.toString().toUpperCase().equals("LAST MONTHS")){
            catlist.add(0,"ALL");
        }
        ArrayAdapter<String> spn_CategoryAdapter=new ArrayAdapter<String>(this,R.layout.spinner_item_layout,catlist);
        spn_CategoryAdapter.setDropDownViewResource(R.layout.spinner_item_layout);
        spn_filtercategoryreimbursement.setAdapter(spn_CategoryAdapter);

        spn_filtercategoryreimbursement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                String value=spn_filtermonthreimbursement.getText().toString();
                String categoryvalue=spn_filtercategoryreimbursement.getText().toString();

                MyReimbursementBarChart myReimbursementBarChart=new MyReimbursementBarChart(MainNavigationDrawerActivity.this,reimbursementChartDataArrayList);
                myReimbursementBarChart.FN_BarChart(MainNavigationDrawerActivity.this,barchart_MyReimbursement,value,categoryvalue);
            }
        });
        return catlist;
    }


    /**
     * Chart tap callback; it only logs the entry's x and the highlight's y.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        Log.e("Entry",String.valueOf(e.getX()));
        Log.e("Highlight",String.valueOf(h.getY()));
    }

    /**
     * Shows the pending-upload panel in a loading state, rebuilds its list from the local scan
     * table on this thread, then shows the list or hides the whole card when it is empty.
     * lbl_CountInfoMyPending gets the count in either case.
     */
    private void FN_UploadPendingDoc() {
        cardview_UploadPendingDoc.setVisibility(View.VISIBLE);
        recycler_UploadPendingDoc.setVisibility(View.GONE);
        progressBar_UploadPendingDoc.setVisibility(View.VISIBLE);
        lbl_errorUploadPendingDoc.setVisibility(View.GONE);
        lbl_errorUploadPendingDoc.setText("");
        btn_refreshUploadPendingDoc.setVisibility(View.GONE);
        FN_GetUploadPendingDoc();

        if (uploadPendingDocArrayList.size() > 0) {
            progressBar_UploadPendingDoc.setVisibility(View.GONE);
            recycler_UploadPendingDoc.setVisibility(View.VISIBLE);
            uploadPendingDocListAdapter.notifyDataSetChanged();
        } else {
            cardview_UploadPendingDoc.setVisibility(View.GONE);
        }
        lbl_CountInfoMyPending.setText(" "+String.valueOf(uploadPendingDocArrayList.size())+" ");
    }

    /**
     * Replaces uploadPendingDocArrayList with the logged-in user's scan rows whose files exist on
     * disk. Rows whose file is missing are deleted from the table. Each row has its own try block,
     * so a bad row is logged and the loop moves on to the next.
     */
    public void FN_GetUploadPendingDoc() {
        uploadPendingDocArrayList.clear();
        InterimScanTable dt = new InterimScanTable(MainNavigationDrawerActivity.this);
        dt.openToRead();

        // Only rows of the logged-in user are read.
        Cursor c = dt.FN_GetUserScanData(globalVariable.Get_UserId());
        int iRowCnt = c.getCount();

        int P_PkId = 0;
        int P_FileNo = 0;
        String P_VoucherId = "";

        String P_FileName = "";
        String P_FilePath = "";
        String P_FileExtention = "";
        String P_FileType = "";
        String P_ScanOption = "";
        String P_Doccate = "";
        String P_Docname = "";
        String P_uristring = "";
        String P_UserID = "";

        if (c != null) {
            if (iRowCnt > 0) {
                c.moveToFirst();
                for (int i = 0; i < iRowCnt; i++) {
                    try {
                        P_PkId = c.getInt(c.getColumnIndex("_id"));
                        P_FileNo = c.getInt(c.getColumnIndex("FileName"));
                        P_VoucherId = c.getString(c.getColumnIndex("VoucherId"));
                        P_FileName = c.getString(c.getColumnIndex("FileName"));
                        P_FilePath = c.getString(c.getColumnIndex("FilePath"));
                        P_FileType = c.getString(c.getColumnIndex("FileType"));
                        P_FileExtention = c.getString(c.getColumnIndex("FileExtension"));
                        P_ScanOption = c.getString(c.getColumnIndex("ScanOption"));
                        P_Doccate = c.getString(c.getColumnIndex("DocCate"));
                        P_Docname = c.getString(c.getColumnIndex("DocName"));
                        P_UserID = c.getString(c.getColumnIndex("UserID"));
                        P_uristring = c.getString(c.getColumnIndex("uristring"));
                        File file=new File(P_FilePath);
                        // rows whose scanned file no longer exists are removed from the table
                        if(file.exists()) {
                            scanFileData = new ScanFileData("temp", P_PkId, P_FileNo, P_VoucherId, P_FileName, P_FilePath, P_FileExtention, P_FileType,
                                    P_ScanOption, P_Doccate, P_Docname, P_UserID.toString(), P_uristring, null);
                            uploadPendingDocArrayList.add(scanFileData);
                        }
                        else {
                            // The delete is keyed on both the row id and the voucher id.
                            dt.FN_DeleteScan(P_PkId,P_VoucherId);
                            Log.e("File delete","row");
                        }
                        Log.e("PkId 1", "" + uploadPendingDocArrayList.get(i).getV_PKId());
                        Log.e("P_VoucherId 1", uploadPendingDocArrayList.get(i).getV_VoucherId());
                    } catch (Exception e) {
                        Log.e("Error ExisInterimData",e.toString());
                    }
                    c.moveToNext();
                }
                // The cursor is closed after the loop, and the table is closed below even when
                // there were no rows.
                c.close();
            }
        }
        dt.close();
    }



    /**
     * Asks for the pending scans to be uploaded by broadcasting the upload action with the user
     * id, only when UploadFile_Service is not already running. From Android O, implicit broadcasts
     * no longer reach receivers declared only in the manifest, so the receiver is registered at
     * run time once and kept for onDestroy. Exceptions are swallowed, so a failed request shows
     * nothing.
     */
    public void FN_UploadingFile_BroadcastIntent() {
        try {
            boolean b_isServicerunning=generalScreenMode.FN_isMyServiceRunning(UploadFile_Service.class);
            if(!b_isServicerunning) {
                Intent i = new Intent();
                i.putExtra("mode", "call");
                i.putExtra("userid", P_UserId);
                i.setAction("com.unopackage.UPLOAD_INTENT");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && uploadFileReceiver == null) {
                    IntentFilter intentFilter = new IntentFilter("com.unopackage.UPLOAD_INTENT");
                    uploadFileReceiver = new UploadFile_Receiver();
                    registerReceiver(uploadFileReceiver, intentFilter);
                }
                // The broadcast carries mode call and the user id.
                sendBroadcast(i);
            }
        } catch (Exception e) {


        }
    }





    /**
     * Returns the cell value plus a trailing space, carrying a rounded background span, a white
     * foreground span and an opposite-alignment span. The alignment range starts one past the
     * label's length.
     */
    public SpannableString FN_RoundedCircle(String LabelValue, String Cellvalue) {
        SpannableString spanstring = new SpannableString(Cellvalue+" ");
        int stringLength=Cellvalue.length();
        int paddingleft=stringLength+3;
        spanstring.setSpan(new RoundedBackgroundSpan(this), Cellvalue.length() - paddingleft, Cellvalue.length(), 0);
        spanstring.setSpan(new ForegroundColorSpan(Color.WHITE), Cellvalue.length() - (Cellvalue.length()+2), Cellvalue.length(), 0);
        spanstring.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_OPPOSITE), LabelValue.length() + 1, LabelValue.length() + Cellvalue.length()+2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanstring;
    }

    /**
     * Shows an error snackbar through GeneralScreenMode, anchored at the content root.
     */
    public void FN_ErrorMesg(String P_Mesg) {
        generalScreenMode.ShowErrorMesg(viewforsnackbar, P_Mesg);

    }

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
        private void FN_ApprovalComponants(LinearLayout main_Linearlayout)
    {
        // Inflates a fresh approval panel into the container and points every approval field at
        // it, so later rendering targets the newest copy. Inflating with a null parent and then
        // using addView gives the panel the container's default layout params. The fixed-asset,
        // FNF/ELMS and btn_refreshMyApproval lookups search the whole window, so they work only
        // after addView and return the first match when several copies are attached.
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
        list_ApproveCount = (ExpandableListView) approvalDashboardView.findViewById(R.id.list_ApproveCount);
        progressBar_ApprovalCount = (ProgressBar) approvalDashboardView.findViewById(R.id.progressBar_ApprovalCount);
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

    /**
     * Inflates the reimbursement chart panel into the container, assigns its fields and listeners,
     * and loads the spinners at once from whatever chart rows are already held, possibly none. A
     * later MBD3 result loads them again.
     */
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

   /**
    * Finds the pending-document panel in the activity layout, so unlike the inflated panels it
    * exists once. It needs setContentView to have run.
    */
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

    /**
     * Inflates an in-process panel into the container and points the in-process fields at it. If
     * the method runs again, an older copy stays on screen, but the fields then refer only to the
     * newest one.
     */
    private void FN_InproccesComponants(LinearLayout linear_Main) {


        // The assignment inside addView keeps the new panel root in inproccessDashboardView.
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

    /**
     * Inflates a paid-voucher panel into the container and points its fields and listeners at it.
     * FN_LoadPaidVouchersData must follow so the adapter binds to this copy's RecyclerView.
     */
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
    /**
     * Inflates a credit-card panel into the container and points its fields and listeners at it.
     * The body, list and header each get their own field.
     */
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
    /**
     * Inflates an unsettled-advance panel into the container and points its fields at it. The
     * layout ids use the unsettlevouchers spelling while the fields are shorter.
     */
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
 /**
  * Finds the pending-upload panel in the activity layout and routes its header, buttons and card
  * clicks to onClick.
  */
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

    // Hides drawer entries for dashboards marked as favorite
    private void FN_DashboardMenuAccess( Menu menu) {

        // Only favorites hide their drawer entries, and names without a case are ignored. The
        // block after the loop then sets My Reimbursement from EMP access alone, overriding the
        // favorite check for that item.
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
        // True when any comma-separated access code equals EMP after upper-casing. EMPTR,EMP gives
        // true, and EMPAD alone gives false.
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

    /**
     * Shows a long-lived snackbar of 120000 ms, two minutes, with a Go action that opens dashboard
     * settings for result 1002, so finishing there reruns the rebuild in onActivityResult. A
     * styling failure is only logged.
     */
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

    /**
     * Replaces travelRequisitionDataArrayList with one entry per TABLE0 row. Every listed key must
     * be present and PK_ID must parse as an int; otherwise the exception reaches FN_InProcessData
     * and the list is left holding only the rows read so far.
     */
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

    /**
     * Replaces paidVoucherDataArrayList with one entry per TABLE0 row, passing the fifteen string
     * fields in the constructor's order. A missing key stops the read part way through.
     */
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

    /**
     * Replaces reimbursementChartDataArrayList with one row per TABLE0 entry, holding filter,
     * month, category, limit and utilised amount as text for the chart and spinners.
     */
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


    /**
     * Replaces approveBucketDataArrayList with one bucket per TABLE0 row and recomputes
     * P_ApprovalCount as the sum of COUNT over rows whose type is not VE. For EO 3, TS 2 and VE 4
     * the result is 5. COUNT must be an integer string.
     */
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


            // colorcode is declared outside the loop, so an unlisted type keeps the previous row's
            // colour, or 0 for the first row.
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

        // When this activity is the top activity of the task, the expense subset is rebuilt and
        // FN_LoadMyApprovalScreen may open an approval screen directly. The check is a substring
        // test on the short class name.
        activityManager = (ActivityManager) mcontext.getSystemService(Context.ACTIVITY_SERVICE);
        componentName = activityManager.getRunningTasks(1).get(0).topActivity;
        Log.e("componentname", "" + componentName.getShortClassName());

        if (componentName.getShortClassName().contains("com.eldenex.UnoPackage.MainNavigationDrawerActivity")) {
            ExpapproveBucketDataArrayList = FN_GetApprovallistBasedonModule(approveBucketDataArrayList, "15");
            FN_LoadMyApprovalScreen();

        }

    }

    /**
     * Reads TABLE1, not TABLE0, and keeps only rows that carry FULLYCLAIMED_COUNT, so rows of
     * another shape are skipped. The voucher number is always empty.
     */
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


    /**
     * Replaces revPendingDocouchDataArrayList with one entry per TABLE0 row, in the same
     * fifteen-field shape as the in-process rows. PK_ID must parse as an int.
     */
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

    /**
     * Builds one header per TABLE0 row, with a total of approved plus rejected plus pending: 4, 1
     * and 2 give 7. Each header name maps to a one-item child list. The map is replaced on each
     * call, while headers are appended to the existing list, and the key is read from header index
     * i. Rows that share a name share a key, and the last row wins.
     */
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

    /**
     * Replaces unsettleDataArrayList with one entry per TABLE0 row, in the fifteen-field voucher
     * shape. PK_ID must parse as an int.
     */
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

    /**
     * Reads the first TABLE0 row only. An empty table throws, and a row without NOTICOUNT leaves
     * the previous count in place.
     */
    public void FN_ReadCOData(JSONObject response) throws JSONException {

        JSONArray jsnarray = response.getJSONArray("TABLE0");
        JSONObject jsonobj = jsnarray.getJSONObject(0);

        if (jsonobj.has("NOTICOUNT")) {
            this.notiCount = jsonobj.getString("NOTICOUNT");

        }
    }

    // On the first call, opens the approval of a voucher type directly when it is the only type with pending items
    public void FN_LoadMyApprovalScreen(){
        // Runs only on the first call for each activity instance. The flag is set before any
        // check, so an empty result also uses up the one attempt.
        if (!isV_ApprovalFIrstTime) {
            isV_ApprovalFIrstTime = true;
            if (ExpapproveBucketDataArrayList.size() == 0) {
                Log.e("approvalcount", "No Record Found!");
            } else if (ExpapproveBucketDataArrayList.size() > 0) {

                // The first pass records each type's count; a type that appears twice keeps its
                // last count.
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

                // The second pass opens a type's approval when its count is positive and the other
                // six types' counts sum to 0. EO 4 with every other type at 0 opens EO approval;
                // EO 4 with TS 1 opens nothing.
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

    /**
     * Chart listener method with no action.
     */
    @Override
    public void onNothingSelected() {

    }

}
