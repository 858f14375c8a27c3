/*
 * Shows one employee loan proposal in read-only style, along with the scanned documents attached
 * to it. onCreate binds every view, copies the proposal values from the launching intent's extras
 * into String fields, and writes them into the matching EditTexts. It then sets up the scan list
 * with an empty list and the toolbar. Finally it starts FNF_DocScan_Task with the proposal number
 * and a reference to this activity. FN_ElmsScanDetails is public and takes a list, so scan data
 * can be shown again after this first empty setup.
 */
package com.eldenex.UnoPackage;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AsynkTask.FNF_DocScan_Task;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.ScanFileData;
import com.eldenex.adapter.ScanDetailsAdapter;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

/**
 * The screen's state lives in package-private fields that onCreate and FN_AllControls fill in, so
 * the helper methods take no arguments.
 */
public class ElmsDetActivity extends AppCompatActivity {
    TextView lbl_empCode, lbl_empname, lbl_proposalno, lbl_scheme, lbl_eligible, lbl_proposalamt, lbl_groseligamt;
    TextView lbl_prevloanbal, lbl_neteligibleamt, lbl_apprvdamt, lbl_lastapprvdby, lbl_lastapprvdamt, lbl_proposaldate;
    TextView lbl_bankAcNo, lbl_bankname, lbl_grossalary, lbl_dateofjoining, lbl_employmentyear, lbl_prevloanbalDate;
    TextView lbl_dateofResig, lbl_dateofReliev, lbl_tenureEmi, lbl_tenure, lbl_Emiamount, lbl_dpid, lbl_clid, lbl_dpname, lbl_Remarks;
    /**
     * Each EditText gets its text from the String field of the same meaning in FN_ShowDetails.
     */
    EditText et_empcode, et_empname, et_proposalno, et_scheme, et_eligible, et_proposalamt, et_groseligamt;
    EditText et_prevloanbal, et_neteligibleamt, et_apprvdamt, et_lastapprvdby, et_lastapprvdamt, et_proposaldate;
    EditText et_bankAcNo, et_bankname, et_grossalary, et_dateofjoining, et_employmentyear, et_prevloanbalDate;
    EditText et_dateofResig, et_dateofReliev, et_tenureEmi, et_tenure, et_Emiamount, et_dpid, et_clid, et_dpname, et_Remarks;
    /**
     * Each field holds the raw extra of the same name. A key that is absent yields null, and
     * TextView.setText(null) then shows empty text.
     */
    String Empcode, Empname, ProposalNo, Scheme, Eligible, ProposalAmt, GrossEligibleAmt;
    String PrevLoanBal, NetEligibleAmt, ApprvdAmt, LastApprvdBy, LastApprvdAmt;
    String Pkid, ProposalDate, BankAcNo, BankName, Grosssalary, DateofJoining, Employmentyear;
    String PreviousLoanBalAsOnDate, DateofResignation, DateofRelieving, TenureEMI, Tenure;
    String EMIAmount, DPID, CLID, DPName, Remarks;
    // Toolbar
    GeneralScreenMode generalScreenMode;
    GlobalVariable globalVariable;
    /**
     * Starts empty and is replaced in onCreate by the user id held in GlobalVariable. The toolbar
     * setup then receives it, so setToolbar must run after that read.
     */
    String V_UserId = "";
    // Scan Detail
    RecyclerView elms_recycler_scan;
    CardView elms_cardView_scan;
    /**
     * This is the activity's root content view. Fn_ShowSnackBarMessage uses it as the anchor for
     * messages.
     */
    View viewforsnackbar;
    FNF_DocScan_Task fnf_docScan_task;
    private ScanDetailsAdapter scanDetailsAdapter;
    /**
     * Starts as an empty list so the first FN_ElmsScanDetails call in onCreate has a non-null list
     * to measure. Each later call replaces this reference with the list it is given.
     */
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before FN_AllControls, because findViewById only finds views
        // once the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elms_det);
        FN_AllControls();

        // generalScreenMode is created here, before setToolbar and any snackbar message, since
        // both dereference it.
        generalScreenMode = new GeneralScreenMode(this);
        // The cast requires the application class to be GlobalVariable. Any other application
        // class throws ClassCastException here.
        globalVariable = (GlobalVariable) getApplicationContext();
        V_UserId = globalVariable.Get_UserId();

        // The launching intent must carry extras, because the bundle is used without a null check.
        // Each value is read as a String.
        Bundle bundle = getIntent().getExtras();
        Empname = bundle.getString("Empname");
        Empcode = bundle.getString("Empcode");
        ProposalNo = bundle.getString("ProposalNo");
        Scheme = bundle.getString("Scheme");
        Eligible = bundle.getString("Eligible");
        ProposalAmt = bundle.getString("ProposalAmt");
        GrossEligibleAmt = bundle.getString("GrossEligibleAmt");
        PrevLoanBal = bundle.getString("PrevLoanBal");
        NetEligibleAmt = bundle.getString("NetEligibleAmt");
        ApprvdAmt = bundle.getString("ApprvdAmt");
        LastApprvdBy = bundle.getString("LastApprvdBy");
        LastApprvdAmt = bundle.getString("LastApprvdAmt");
        Pkid = bundle.getString("Pkid");
        ProposalDate = bundle.getString("ProposalDate");
        BankAcNo = bundle.getString("BankAcNo");
        BankName = bundle.getString("BankName");
        Grosssalary = bundle.getString("Grosssalary");
        DateofJoining = bundle.getString("DateofJoining");
        Employmentyear = bundle.getString("Employmentyear");
        PreviousLoanBalAsOnDate = bundle.getString("PreviousLoanBalAsOnDate");
        DateofResignation = bundle.getString("DateofResignation");
        DateofRelieving = bundle.getString("DateofRelieving");
        TenureEMI = bundle.getString("TenureEMI");
        Tenure = bundle.getString("Tenure");
        EMIAmount = bundle.getString("EMIAmount");
        DPID = bundle.getString("DPID");
        CLID = bundle.getString("CLID");
        DPName = bundle.getString("DPName");
        Remarks = bundle.getString("Remarks");

        // The empty list attaches an adapter and layout manager right away. At size 0 the card
        // keeps whatever visibility the layout gives it.
        FN_ElmsScanDetails(scanFileDataArrayList);
        setToolbar();
        // Runs after the fields above are read. Otherwise every EditText would receive null.
        FN_ShowDetails();
        // The task receives mode "V", the proposal number and this activity. It starts last, once
        // views, adapter and toolbar all exist.
        fnf_docScan_task = new FNF_DocScan_Task("V", ProposalNo, ElmsDetActivity.this);
        fnf_docScan_task.FN_Execution();
    }

    /**
     * Copies each field into its EditText one to one. It holds no logic, so adding a field means
     * adding a line here, a read in onCreate and a lookup in FN_AllControls.
     */
    private void FN_ShowDetails() {
        et_empname.setText(Empname);
        et_empcode.setText(Empcode);
        et_proposalno.setText(ProposalNo);
        et_scheme.setText(Scheme);
        et_eligible.setText(Eligible);
        et_proposalamt.setText(ProposalAmt);
        et_groseligamt.setText(GrossEligibleAmt);
        et_prevloanbal.setText(PrevLoanBal);
        et_neteligibleamt.setText(NetEligibleAmt);
        et_apprvdamt.setText(ApprvdAmt);
        et_lastapprvdby.setText(LastApprvdBy);
        et_lastapprvdamt.setText(LastApprvdAmt);
        et_proposaldate.setText(ProposalDate);
        et_bankAcNo.setText(BankAcNo);
        et_bankname.setText(BankName);
        et_grossalary.setText(Grosssalary);
        et_dateofjoining.setText(DateofJoining);
        et_employmentyear.setText(Employmentyear);
        et_prevloanbalDate.setText(PreviousLoanBalAsOnDate);
        et_dateofResig.setText(DateofResignation);
        et_dateofReliev.setText(DateofRelieving);
        et_tenureEmi.setText(TenureEMI);
        et_tenure.setText(Tenure);
        et_Emiamount.setText(EMIAmount);
        et_dpid.setText(DPID);
        et_clid.setText(CLID);
        et_dpname.setText(DPName);
        et_Remarks.setText(Remarks);
    }

    /**
     * Replaces the current list, builds a new adapter in "VIEW" mode over it, and attaches it
     * together with a fresh layout manager, divider and animator.
     */
    public void FN_ElmsScanDetails(ArrayList<ScanFileData> exportdetails) {
        scanFileDataArrayList = exportdetails;
        // The card is only ever switched to VISIBLE here, never hidden. For example, three items
        // make it visible, and a later call with zero items leaves it as it was.
        if (scanFileDataArrayList.size() > 0) {
            elms_cardView_scan.setVisibility(View.VISIBLE);
        }
        scanDetailsAdapter = new ScanDetailsAdapter(this, "VIEW", scanFileDataArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        elms_recycler_scan.setLayoutManager(mLayoutManager);
        elms_recycler_scan.addItemDecoration(new DividerItemDecoration(this, 1));
        elms_recycler_scan.setItemAnimator(new DefaultItemAnimator());
        elms_recycler_scan.setAdapter(scanDetailsAdapter);
        // The adapter was just set with the whole list, so this refresh redraws every row from the
        // new data.
        scanDetailsAdapter.notifyDataSetChanged();
    }

    /**
     * Looks up every label, input, the scan list and its card by id. It needs setContentView to
     * have run first, or every lookup returns null.
     */
    public void FN_AllControls() {
        lbl_empCode = (TextView) findViewById(R.id.lbl_empCode);
        lbl_empname = (TextView) findViewById(R.id.lbl_empname);
        lbl_proposalno = (TextView) findViewById(R.id.lbl_proposalno);
        lbl_scheme = (TextView) findViewById(R.id.lbl_scheme);
        lbl_eligible = (TextView) findViewById(R.id.lbl_eligible);
        lbl_proposalamt = (TextView) findViewById(R.id.lbl_proposalamt);
        lbl_groseligamt = (TextView) findViewById(R.id.lbl_groseligamt);
        lbl_prevloanbal = (TextView) findViewById(R.id.lbl_prevloanbal);
        lbl_neteligibleamt = (TextView) findViewById(R.id.lbl_neteligibleamt);
        lbl_apprvdamt = (TextView) findViewById(R.id.lbl_apprvdamt);
        lbl_lastapprvdby = (TextView) findViewById(R.id.lbl_lastapprvdby);
        lbl_lastapprvdamt = (TextView) findViewById(R.id.lbl_lastapprvdamt);
        lbl_proposaldate = (TextView) findViewById(R.id.lbl_proposaldate);
        lbl_bankAcNo = (TextView) findViewById(R.id.lbl_bankAcNo);
        lbl_bankname = (TextView) findViewById(R.id.lbl_bankname);
        lbl_grossalary = (TextView) findViewById(R.id.lbl_grossalary);
        lbl_dateofjoining = (TextView) findViewById(R.id.lbl_dateofjoining);
        lbl_employmentyear = (TextView) findViewById(R.id.lbl_employmentyear);
        lbl_prevloanbalDate = (TextView) findViewById(R.id.lbl_prevloanbalDate);
        lbl_dateofResig = (TextView) findViewById(R.id.lbl_dateofResig);
        lbl_dateofReliev = (TextView) findViewById(R.id.lbl_dateofReliev);
        lbl_tenureEmi = (TextView) findViewById(R.id.lbl_tenureEmi);
        lbl_tenure = (TextView) findViewById(R.id.lbl_tenure);
        lbl_Emiamount = (TextView) findViewById(R.id.lbl_Emiamount);
        lbl_dpid = (TextView) findViewById(R.id.lbl_dpid);
        lbl_clid = (TextView) findViewById(R.id.lbl_clid);
        lbl_dpname = (TextView) findViewById(R.id.lbl_dpname);
        lbl_Remarks = (TextView) findViewById(R.id.lbl_Remarks);

        et_empcode = (EditText) findViewById(R.id.et_empcode);
        et_empname = (EditText) findViewById(R.id.et_empname);
        et_proposalno = (EditText) findViewById(R.id.et_proposalno);
        et_scheme = (EditText) findViewById(R.id.et_scheme);
        et_eligible = (EditText) findViewById(R.id.et_eligible);
        et_proposalamt = (EditText) findViewById(R.id.et_proposalamt);
        et_groseligamt = (EditText) findViewById(R.id.et_groseligamt);
        et_prevloanbal = (EditText) findViewById(R.id.et_prevloanbal);
        et_neteligibleamt = (EditText) findViewById(R.id.et_neteligibleamt);
        et_apprvdamt = (EditText) findViewById(R.id.et_apprvdamt);
        et_lastapprvdby = (EditText) findViewById(R.id.et_lastapprvdby);
        et_lastapprvdamt = (EditText) findViewById(R.id.et_lastapprvdamt);
        et_proposaldate = (EditText) findViewById(R.id.et_proposaldate);
        et_bankAcNo = (EditText) findViewById(R.id.et_bankAcNo);
        et_bankname = (EditText) findViewById(R.id.et_bankname);
        et_grossalary = (EditText) findViewById(R.id.et_grossalary);
        et_dateofjoining = (EditText) findViewById(R.id.et_dateofjoining);
        et_employmentyear = (EditText) findViewById(R.id.et_employmentyear);
        et_prevloanbalDate = (EditText) findViewById(R.id.et_prevloanbalDate);
        et_dateofResig = (EditText) findViewById(R.id.et_dateofResig);
        et_dateofReliev = (EditText) findViewById(R.id.et_dateofReliev);
        et_tenureEmi = (EditText) findViewById(R.id.et_tenureEmi);
        et_tenure = (EditText) findViewById(R.id.et_tenure);
        et_Emiamount = (EditText) findViewById(R.id.et_Emiamount);
        et_dpid = (EditText) findViewById(R.id.et_dpid);
        et_clid = (EditText) findViewById(R.id.et_clid);
        et_dpname = (EditText) findViewById(R.id.et_dpname);
        et_Remarks = (EditText) findViewById(R.id.et_Remarks);

        elms_recycler_scan = (RecyclerView) findViewById(R.id.elms_recycler_scan);
        elms_cardView_scan = (CardView) findViewById(R.id.elms_cardView_scan);
        // android.R.id.content is the platform's root content frame, which works as a snackbar
        // anchor on any layout.
        viewforsnackbar = findViewById(android.R.id.content);
    }

    /**
     * Shows pMessage through generalScreenMode on the content root. Any exception is caught and
     * logged under this method's name, so a failed message never reaches the caller.
     */
    public void Fn_ShowSnackBarMessage(String pMessage) {
        try {
            generalScreenMode.ShowErrorMesg(viewforsnackbar, pMessage);
        } catch (Exception ex) {
            Log.e("Fn_ShowSnackBarMessage", ex.toString());
        }
    }

    /**
     * Makes the layout's Toolbar the support action bar, turns off the home icon, and hands the
     * title "Employee Loan Details" and the user id to generalScreenMode.
     */
    private void setToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // After setSupportActionBar with a non-null toolbar this returns that bar. The next line
        // relies on it without a null check.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(this, actionBar, V_UserId, "Employee Loan Details", "");
    }
}
