/*
 * Presents ELMS entries in a RecyclerView, lets the user tick them one by one or all at once, and
 * submits the ticked entries as an approve or reject request through ElmsApprovalTask. onCreate
 * reads the menu, company and filter parameters from the launching intent, binds the list to an
 * initially empty ElmsapprovalList and starts ElmsApprovalTask with no XML. A confirmation dialog
 * leads to FN_CallELmsApproval, which stores the ticked Pk_Id values in the shared
 * arrayList_removeIndex and encodes the entries as one PROPOSALAPP XML string.
 * FN_Approve_reject_list later removes those same Pk_Id values from the list and dismisses the
 * progress dialog that the confirmation opened. goToSelectMode shows or hides the bottom toolbar
 * with the approve and reject buttons, and adjusts the list's bottom margin to match.
 */
package com.eldenex.UnoPackage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AsynkTask.ElmsApprovalTask;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.ELmsData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.adapter.ElmsAdapter;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.ModeAccessToolbarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity handles its own clicks: select all, deselect all, refresh and the two toolbar
 * buttons all go to onClick, which dispatches by view id.
 */
public class ElmsApprovalActivity extends AppCompatActivity implements View.OnClickListener {
    Button elms_btn_refresh;
    TextView elms_lbl_error;
    ProgressBar elms_progressBar;
    RecyclerView elms_recycler_view;
    View viewforsnackbar, view_approve;
    /**
     * Replaced whenever ShowELmsListView runs; every other method only calls notifyDataSetChanged
     * on it.
     */
    ElmsAdapter elmsAdapter;
    LinearLayout elms_detail_fragment;
    /**
     * Created and shown by the Yes handler of ElmsAlertdialog and dismissed in
     * FN_Approve_reject_list, so it stays null until the user first confirms an approve or reject.
     */
    public ProgressDialog progressDialog;

    /**
     * Request parameters copied from the intent extras in onCreate, except V_UserId, which comes
     * from GlobalVariable. They go to every ElmsApprovalTask, but V_FilterBy and Action are used
     * only for list loads, since a submission passes an empty filter and its own action code.
     */
    String V_UserId = "", V_MenuId = "", V_Company, V_VoucherType = "", V_Unit, V_FilterBy = "", Action = "", V_MenuSlNo = "0";
    /**
     * Pk_Id values of the entries sent in the latest submission. FN_CallELmsApproval fills it, the
     * same list object is handed to each ElmsApprovalTask, and FN_Approve_reject_list reads it to
     * drop those entries.
     */
    ArrayList<String> arrayList_removeIndex = new ArrayList<>();
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    Internet_Connection internet_conn;
    /**
     * Rows shown by the adapter; ShowELmsListView points this field at the list it is given, and
     * each entry's check flag decides whether the entry is submitted.
     */
    List<ELmsData> ElmsapprovalList = new ArrayList<>();

    /**
     * Bottom toolbar holding the approve and reject buttons; it is set in FN_ToolbarControl, so
     * goToSelectMode and FN_Approve_reject_list need that call to have run first.
     */
    private ModeAccessToolbarLayout modeaccesstoolbarlayout;
    RelativeLayout approveLayout, rejectLayout;
    ImageView img_approve, img_reject, selectall, deselectall;
    /**
     * Its height is the bottom margin that goToSelectMode gives the list while the toolbar is
     * shown.
     */
    LinearLayout fabtoolbar_toolbar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elms_approval);

        // Root content view, used as the anchor for every ShowErrorMesg message in this class.
        viewforsnackbar = findViewById(android.R.id.content);

        elms_recycler_view = (RecyclerView) findViewById(R.id.elms_recycler_view);
        elms_btn_refresh = (Button) findViewById(R.id.elms_btn_refresh);
        elms_lbl_error = (TextView) findViewById(R.id.elms_lbl_error);
        elms_detail_fragment = (LinearLayout) findViewById(R.id.elms_detail_fragment);
        elms_progressBar = (ProgressBar) findViewById(R.id.elms_progressBar);
        selectall = (ImageView) findViewById(R.id.selectall);
        deselectall = (ImageView) findViewById(R.id.deselectall);
        selectall.setOnClickListener(this);
        deselectall.setOnClickListener(this);
        elms_btn_refresh.setOnClickListener(this);

        // The cast only succeeds when the application object is a GlobalVariable.
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);
        internet_conn = new Internet_Connection(this);
        V_UserId = globalVariable.Get_UserId();

        // The launching intent must carry an extras bundle, because getExtras is dereferenced
        // directly; a missing key leaves its field null. The voucher type is read under the key
        // VocuherType, so launchers must use that exact spelling.
        final Bundle extras = getIntent().getExtras();

        // Each extra is logged before it is copied; String.valueOf turns a missing one into the
        // text null.
        Log.e("Action", String.valueOf(extras.getString("Action")));
        Log.e("V_Company", String.valueOf(extras.getString("Company")));
        Log.e("MenuSlNo", String.valueOf(extras.getString("MenuSlNo")));
        Log.e("V_VoucherType", String.valueOf(extras.getString("VocuherType")));
        Log.e("V_FilterBy", String.valueOf(extras.getString("FilterBy")));
        Log.e("MenuId", String.valueOf(extras.getString("MenuId")));
        Log.e("V_Unit", String.valueOf(extras.getString("Unit")));


        V_Company = extras.getString("Company");
        Action = extras.getString("Action");
        V_MenuSlNo = extras.getString("MenuSlNo");
        V_VoucherType = extras.getString("VocuherType");
        V_FilterBy = extras.getString("FilterBy");
        V_MenuId = extras.getString("MenuId");
        V_Unit = extras.getString("Unit");

        Log.e("Step 1", V_MenuId + "  " + V_MenuSlNo);

        // Binds the adapter to the still-empty list; this must come after the views above are
        // looked up because it reads selectall.
        ShowELmsListView(ElmsapprovalList);
        // Sets the mode toolbar fields that goToSelectMode, SelectAll and FN_Approve_reject_list
        // depend on.
        FN_ToolbarControl();

        // Clears leftover Pk_Id values, then starts the first load with no XML and no approve
        // action. The progress bar stays visible until hideAndShow, Fn_ShowMessage or
        // Fn_ShowErrorOnScreen hides it.
        arrayList_removeIndex.clear();
        elms_progressBar.setVisibility(View.VISIBLE);
        new ElmsApprovalTask(V_UserId, V_Company, V_MenuId, Action, V_VoucherType, V_FilterBy, V_Unit, V_MenuSlNo, ElmsApprovalActivity.this, "", "", arrayList_removeIndex).FN_CallTask();
        setToolbar();

    }

    //  Builds the proposal XML for the checked entries and submits it
    public void FN_CallELmsApproval(String approvaction, String action) {

        // Connectivity is checked again even though ElmsAlertdialog already checked it; returning
        // here happens before arrayList_removeIndex is touched, so the previous submission's Pk_Id
        // values stay in it.
        if (internet_conn.isConnectingToInternet() == false) {
            generalScreenMode.ShowErrorMesg(viewforsnackbar, "Internet Connection UnAvailable...");
            return;
        }
        // The list is cleared on every call, so arrayList_removeIndex holds only this submission's
        // entries. approvaction is compared ignoring case, and any value other than Approve or
        // Reject builds nothing and starts no task.
        StringBuilder xmldetails = new StringBuilder();
        arrayList_removeIndex.clear();
        try {
            // Each ticked entry becomes one PROPOSALAPPDET element whose All flag is Y and whose
            // ApproveReject flag is A here and R in the reject branch. All other fields are copied
            // in the same order in both branches, so the two blocks must be edited together.
            if (approvaction.equalsIgnoreCase("Approve")) {
                xmldetails.append("<PROPOSALAPP>");
                for (int i = 0; i < ElmsapprovalList.size(); i++) {

                    if (ElmsapprovalList.get(i).isCheckList()) {

                        // Entries are recorded in list order as they are written. Unticked entries
                        // neither appear in the XML nor get removed later.
                        arrayList_removeIndex.add(ElmsapprovalList.get(i).getPk_Id());

                        xmldetails.append("<PROPOSALAPPDET>");

                        xmldetails.append("<All>");
                        xmldetails.append("Y");
                        xmldetails.append("</All>");

                        xmldetails.append("<ApproveReject>");
                        xmldetails.append("A");
                        xmldetails.append("</ApproveReject>");


                        // Every field value goes through xmlText, so an ampersand or angle bracket
                        // in names or remarks cannot break the element structure, and a null field
                        // is sent as the text null.
                        xmldetails.append("<Remarks>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getRemarks()));
                        xmldetails.append("</Remarks>");
                        xmldetails.append("<EmpCode>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getEmpCode()));
                        xmldetails.append("</EmpCode>");
                        xmldetails.append("<EmpName>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getEmpName()));
                        xmldetails.append("</EmpName>");
                        xmldetails.append("<ProposalNo>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getProposalNo()));
                        xmldetails.append("</ProposalNo>");
                        xmldetails.append("<Scheme>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getScheme()));
                        xmldetails.append("</Scheme>");
                        xmldetails.append("<ProposalAmt>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getProposalAmt()));
                        xmldetails.append("</ProposalAmt>");
                        xmldetails.append("<GrossEligibleAmt>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getGrossEligibleAmt()));
                        xmldetails.append("</GrossEligibleAmt>");

                        xmldetails.append("<PrevLoanBal>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getPreviousLoanBalance()));
                        xmldetails.append("</PrevLoanBal>");

                        xmldetails.append("<NetEligibleAmt>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getNetEligibleAmt()));
                        xmldetails.append("</NetEligibleAmt>");
                        xmldetails.append("<ApprvdAmt>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getApprvdAmt()));
                        xmldetails.append("</ApprvdAmt>");
                        xmldetails.append("<Eligible>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getEligible()));
                        xmldetails.append("</Eligible>");

                        xmldetails.append("<EligibilityRemarks>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getEligibilityRemarks()));
                        xmldetails.append("</EligibilityRemarks>");

                        xmldetails.append("<ProposalStat>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getProposalStat()));
                        xmldetails.append("</ProposalStat>");
                        xmldetails.append("<LastApprvdBy>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getLastApprvdBy()));
                        xmldetails.append("</LastApprvdBy>");
                        xmldetails.append("<LastApprvdAmt>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getLastApprovedAmount()));
                        xmldetails.append("</LastApprvdAmt>");
                        xmldetails.append("<Pk_Id>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getPk_Id()));
                        xmldetails.append("</Pk_Id>");
                        xmldetails.append("<StatFlag>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getStatFlag()));
                        xmldetails.append("</StatFlag>");
                        xmldetails.append("<hdnStatFlag>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getHdnStatFlag()));
                        xmldetails.append("</hdnStatFlag>");

                        xmldetails.append("<ProposalDate>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getProposalDate()));
                        xmldetails.append("</ProposalDate>");

                        xmldetails.append("<BankAccNo>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getBankAcNo()));
                        xmldetails.append("</BankAccNo>");

                        xmldetails.append("<BankName>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getBankName()));
                        xmldetails.append("</BankName>");

                        xmldetails.append("<ProposalRemarks>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getProposalRemarks()));
                        xmldetails.append("</ProposalRemarks>");

                        xmldetails.append("<Grosssalary>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getGrosssalary()));
                        xmldetails.append("</Grosssalary>");

                        xmldetails.append("<DateofJoining>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getDateofJoining()));
                        xmldetails.append("</DateofJoining>");


                        xmldetails.append("<Employmentyear>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getEmploymentyear()));
                        xmldetails.append("</Employmentyear>");


                        xmldetails.append("<DateofResignation>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getDateofResignation()));
                        xmldetails.append("</DateofResignation>");

                        xmldetails.append("<DateofRelieving>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getDateofRelieving()));
                        xmldetails.append("</DateofRelieving>");

                        xmldetails.append("<PreviousLoanBalAsOnDate>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getPreviousLoanBalAsOnDate()));
                        xmldetails.append("</PreviousLoanBalAsOnDate>");

                        xmldetails.append("<TenureEMI>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getTenureEMI()));
                        xmldetails.append("</TenureEMI>");

                        xmldetails.append("<EMIAmount>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getEMIAmount()));
                        xmldetails.append("</EMIAmount>");

                        xmldetails.append("<Tenure>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getTenure()));
                        xmldetails.append("</Tenure>");

                        xmldetails.append("<DPID>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getDPID()));
                        xmldetails.append("</DPID>");
                        xmldetails.append("<CLID>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getCLID()));
                        xmldetails.append("</CLID>");
                        xmldetails.append("<DPNAME>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getDPNAME()));
                        xmldetails.append("</DPNAME>");


                        xmldetails.append("</PROPOSALAPPDET>");
                    }

                }

                // With no ticked entries the result is only the empty PROPOSALAPP pair, and the
                // task still starts with an empty removal list. Example: for entries with Pk_Id
                // 11, 12 and 13 where only 12 is ticked, the XML holds one PROPOSALAPPDET block
                // and arrayList_removeIndex becomes [12].
                xmldetails.append("</PROPOSALAPP>");

                // Submits with an empty filter, the caller's action code (EX from ElmsAlertdialog)
                // and approvaction, and hands over the same arrayList_removeIndex object just
                // filled.
                new ElmsApprovalTask(V_UserId, V_Company, V_MenuId, action, V_VoucherType, "", V_Unit, V_MenuSlNo, ElmsApprovalActivity.this, xmldetails.toString(), approvaction, arrayList_removeIndex).FN_CallTask();
            } else if (approvaction.equalsIgnoreCase("Reject")) {
                // Same element layout as the approve branch, except that ApproveReject is R.
                xmldetails.append("<PROPOSALAPP>");
                for (int i = 0; i < ElmsapprovalList.size(); i++) {

                    if (ElmsapprovalList.get(i).isCheckList()) {

                        arrayList_removeIndex.add(ElmsapprovalList.get(i).getPk_Id());

                        xmldetails.append("<PROPOSALAPPDET>");

                        xmldetails.append("<All>");
                        xmldetails.append("Y");
                        xmldetails.append("</All>");

                        xmldetails.append("<ApproveReject>");
                        xmldetails.append("R");
                        xmldetails.append("</ApproveReject>");



                        xmldetails.append("<Remarks>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getRemarks()));
                        xmldetails.append("</Remarks>");
                        xmldetails.append("<EmpCode>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getEmpCode()));
                        xmldetails.append("</EmpCode>");
                        xmldetails.append("<EmpName>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getEmpName()));
                        xmldetails.append("</EmpName>");
                        xmldetails.append("<ProposalNo>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getProposalNo()));
                        xmldetails.append("</ProposalNo>");
                        xmldetails.append("<Scheme>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getScheme()));
                        xmldetails.append("</Scheme>");
                        xmldetails.append("<ProposalAmt>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getProposalAmt()));
                        xmldetails.append("</ProposalAmt>");
                        xmldetails.append("<GrossEligibleAmt>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getGrossEligibleAmt()));
                        xmldetails.append("</GrossEligibleAmt>");

                        xmldetails.append("<PrevLoanBal>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getPreviousLoanBalance()));
                        xmldetails.append("</PrevLoanBal>");

                        xmldetails.append("<NetEligibleAmt>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getNetEligibleAmt()));
                        xmldetails.append("</NetEligibleAmt>");
                        xmldetails.append("<ApprvdAmt>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getApprvdAmt()));
                        xmldetails.append("</ApprvdAmt>");
                        xmldetails.append("<Eligible>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getEligible()));
                        xmldetails.append("</Eligible>");

                        xmldetails.append("<EligibilityRemarks>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getEligibilityRemarks()));
                        xmldetails.append("</EligibilityRemarks>");

                        xmldetails.append("<ProposalStat>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getProposalStat()));
                        xmldetails.append("</ProposalStat>");

                        xmldetails.append("<LastApprvdBy>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getLastApprvdBy()));
                        xmldetails.append("</LastApprvdBy>");
                        xmldetails.append("<LastApprvdAmt>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getLastApprovedAmount()));
                        xmldetails.append("</LastApprvdAmt>");
                        xmldetails.append("<Pk_Id>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getPk_Id()));
                        xmldetails.append("</Pk_Id>");
                        xmldetails.append("<StatFlag>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getStatFlag()));
                        xmldetails.append("</StatFlag>");
                        xmldetails.append("<hdnStatFlag>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getHdnStatFlag()));
                        xmldetails.append("</hdnStatFlag>");

                        xmldetails.append("<ProposalDate>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getProposalDate()));
                        xmldetails.append("</ProposalDate>");

                        xmldetails.append("<BankAccNo>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getBankAcNo()));
                        xmldetails.append("</BankAccNo>");

                        xmldetails.append("<BankName>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getBankName()));
                        xmldetails.append("</BankName>");

                        xmldetails.append("<ProposalRemarks>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getProposalRemarks()));
                        xmldetails.append("</ProposalRemarks>");

                        xmldetails.append("<Grosssalary>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getGrosssalary()));
                        xmldetails.append("</Grosssalary>");

                        xmldetails.append("<DateofJoining>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getDateofJoining()));
                        xmldetails.append("</DateofJoining>");


                        xmldetails.append("<Employmentyear>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getEmploymentyear()));
                        xmldetails.append("</Employmentyear>");

                        xmldetails.append("<DateofResignation>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getDateofResignation()));
                        xmldetails.append("</DateofResignation>");

                        xmldetails.append("<DateofRelieving>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getDateofRelieving()));
                        xmldetails.append("</DateofRelieving>");

                        xmldetails.append("<PreviousLoanBalAsOnDate>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getPreviousLoanBalAsOnDate()));
                        xmldetails.append("</PreviousLoanBalAsOnDate>");

                        xmldetails.append("<TenureEMI>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getTenureEMI()));
                        xmldetails.append("</TenureEMI>");

                        xmldetails.append("<EMIAmount>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getEMIAmount()));
                        xmldetails.append("</EMIAmount>");


                        xmldetails.append("<Tenure>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getTenure()));
                        xmldetails.append("</Tenure>");


                        xmldetails.append("<DPID>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getDPID()));
                        xmldetails.append("</DPID>");
                        xmldetails.append("<CLID>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getCLID()));
                        xmldetails.append("</CLID>");
                        xmldetails.append("<DPNAME>");
                        xmldetails.append(xmlText(ElmsapprovalList.get(i).getDPNAME()));
                        xmldetails.append("</DPNAME>");



                        xmldetails.append("</PROPOSALAPPDET>");
                    }

                }

                xmldetails.append("</PROPOSALAPP>");

                // Same call as in the approve branch; only approvaction and the R flags in the XML
                // tell the two submissions apart.
                new ElmsApprovalTask(V_UserId, V_Company, V_MenuId, action, V_VoucherType, "", V_Unit, V_MenuSlNo, ElmsApprovalActivity.this, xmldetails.toString(), approvaction, arrayList_removeIndex).FN_CallTask();
            }

        } catch (Exception e) {

            // Any exception while building the XML or starting the task is only logged, and no
            // message reaches the user.
            Log.e("FN_CallELmsApproval", e.toString());

        }
    }

    /**
     * Turns any value into escaped XML text. String.valueOf maps null to the text null, and
     * TextUtils.htmlEncode replaces ampersands, angle brackets and both quote characters with
     * entities, so R&D <1> becomes R&amp;D &lt;1&gt;.
     */
    private static String xmlText(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    //List Approve and Remove Index based
    public void FN_Approve_reject_list() {

        // Works on a copy so indices into ElmsapprovalList stay valid while the copy shrinks.
        // Walking from the last index down means each removal only shifts entries already visited:
        // with [a, b, c] and a and c to drop, index 2 removes c giving [a, b], index 1 keeps b,
        // and index 0 removes a giving [b].
        List<ELmsData> ELmsapprovalNewList = new ArrayList<>();
        ELmsapprovalNewList.addAll(ElmsapprovalList);
        for (int i = ElmsapprovalList.size() - 1; i >= 0; i--) {

            if (arrayList_removeIndex.contains(ElmsapprovalList.get(i).getPk_Id())) {

                ELmsapprovalNewList.remove(i);
            }
        }

        // The list is refilled in place instead of reassigned, so the field keeps referring to the
        // object given to ElmsAdapter in ShowELmsListView when notifyDataSetChanged runs.
        ElmsapprovalList.clear();
        ElmsapprovalList.addAll(ELmsapprovalNewList);
        elmsAdapter.notifyDataSetChanged();
        // Needs progressDialog to have been created by the Yes handler in ElmsAlertdialog, so this
        // belongs after a confirmed submission.
        progressDialog.dismiss();

        // Once every entry has been handled, the list is replaced by the empty message and the
        // mode toolbar is hidden; the select and deselect icons are left as they are.
        if (ElmsapprovalList.size() == 0) {

            elms_recycler_view.setVisibility(View.GONE);
            elms_lbl_error.setVisibility(View.VISIBLE);
            elms_lbl_error.setText("bucket list is empty !");
            modeaccesstoolbarlayout.hide();
        }
    }

    //  ELMS ListView
    public void ShowELmsListView(List<ELmsData> ElmsapprovalList) {

        // Each call builds a new adapter around the given list and points the field at that same
        // list, so selection and removal act on what the adapter shows.
        elmsAdapter = new ElmsAdapter(ElmsapprovalList, this, this);
        this.ElmsapprovalList = ElmsapprovalList;
        // The select-all icon is only revealed when there is something to select; it is not hidden
        // here for an empty list.
        if (ElmsapprovalList.size() != 0) {
            selectall.setVisibility(View.VISIBLE);
        }


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        elms_recycler_view.setLayoutManager(mLayoutManager);
        elms_recycler_view.addItemDecoration(new DividerItemDecoration(this, 1));
        elms_recycler_view.setItemAnimator(new DefaultItemAnimator());
        elms_recycler_view.setAdapter(elmsAdapter);
    }

    /**
     * Refreshes the rows and swaps the progress bar for the list once data is in place.
     */
    public void hideAndShow() {
        elmsAdapter.notifyDataSetChanged();
        elms_progressBar.setVisibility(View.GONE);
        elms_recycler_view.setVisibility(View.VISIBLE);
    }

    /**
     * Shows or hides the approve and reject toolbar and sets the list's bottom margin to match, so
     * the last rows are not covered by it. Example: a toolbar 56 px high gives the list a 56 px
     * bottom margin in select mode and 0 otherwise. The height is read at call time, and before
     * layout it is 0, which leaves no gap.
     */
    public void goToSelectMode(boolean actionmode) {
        try {

            Log.e("actionmode", String.valueOf(actionmode));

            Log.e("goToActionMode", "Step 1");

            Log.e("Height", String.valueOf(fabtoolbar_toolbar.getHeight()));
            Log.e("getHeight", String.valueOf(elms_recycler_view.getHeight()));

            // The cast holds only while the list's parent gives it margin-aware layout params; a
            // failure lands in the catch and is only logged.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) elms_recycler_view.getLayoutParams();
            if (actionmode == true) {
                marginLayoutParams.setMargins(0, 0, 0, fabtoolbar_toolbar.getHeight());
                elms_recycler_view.setLayoutParams(marginLayoutParams);
                modeaccesstoolbarlayout.show();

            } else if (actionmode == false) {
                marginLayoutParams.setMargins(0, 0, 0, 0);
                elms_recycler_view.setLayoutParams(marginLayoutParams);
                modeaccesstoolbarlayout.hide();

            }

        } catch (Exception e) {
            Log.e("Error goToActionMode", e.toString());
        }

    }

    /**
     * Ticks every entry and enters select mode; onClick swaps the selectall and deselectall icons,
     * not this method.
     */
    public void SelectAll() {
        for (int i = 0; i < ElmsapprovalList.size(); i++) {
            ElmsapprovalList.get(i).setCheckList(true);

        }
        goToSelectMode(true);
        elmsAdapter.notifyDataSetChanged();
    }


    /**
     * Clears every tick and leaves select mode, so approve or reject would send no entries until
     * some are ticked again.
     */
    public void DeSelectAll() {
        for (int i = 0; i < ElmsapprovalList.size(); i++) {

            ElmsapprovalList.get(i).setCheckList(false);

        }
        goToSelectMode(false);
        elmsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // Approve and reject only open a confirmation. The wording of each message is what
        // ElmsAlertdialog later matches on, so it must keep the words Approve and Reject.
        switch (v.getId()) {

            case R.id.rejectLayout:
                ElmsAlertdialog("Do you want to Reject?");
                break;

            case R.id.approveLayout:
                ElmsAlertdialog("Do you want to Approve?");
                break;

            case R.id.selectall:
                // Select-all is refused on an empty list, so the icons do not switch to deselect
                // when nothing could be selected.
                if (ElmsapprovalList.size() > 0) {
                    selectall.setVisibility(View.GONE);
                    deselectall.setVisibility(View.VISIBLE);
                    SelectAll();
                } else
                    generalScreenMode.ShowErrorMesg(viewforsnackbar, "No Details Found...");
                break;

            case R.id.deselectall:
                selectall.setVisibility(View.VISIBLE);
                deselectall.setVisibility(View.GONE);
                DeSelectAll();
                break;

            case R.id.elms_btn_refresh:
                FN_BtnRelaodData();
                break;

        }
    }

    /**
     * The submission is chosen by searching the message text for Approve or Reject. The No button
     * only closes the dialog and leaves ticks and select mode unchanged.
     */
    public void ElmsAlertdialog(final String Message) {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder
                    .setMessage(Message)
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                            if (internet_conn.isConnectingToInternet() == true) {

                                // The progress dialog cannot be cancelled by back or outside taps,
                                // and the only dismiss call in this class is in
                                // FN_Approve_reject_list.
                                progressDialog = new ProgressDialog(ElmsApprovalActivity.this);
                                progressDialog.setMessage("Processing");
                                progressDialog.setCancelable(false);
                                progressDialog.setCanceledOnTouchOutside(false);
                                progressDialog.show();

                                if (Message.contains("Approve")) {

                                    // EX is passed as the action code for both choices;
                                    // approvaction is what distinguishes them.
                                    FN_CallELmsApproval("Approve", "EX");
                                } else if (Message.contains("Reject")) {

                                    FN_CallELmsApproval("Reject", "EX");

                                }


                            } else {
                                generalScreenMode.ShowErrorMesg(viewforsnackbar, "Internet Connection UnAvailable...");
                            }


                        }
                    });
            alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();

            alertDialog.show();
        } catch (Exception e) {
            Log.e("Error approvedialog", e.toString());
        }
    }

    /**
     * Looks up the approve and reject buttons inside the mode toolbar, tints their icons with
     * actionbariconcolor, routes their clicks to onClick, and makes both buttons and view_approve
     * visible. The toolbar itself is not shown here; in this class only goToSelectMode shows it.
     */
    private void FN_ToolbarControl() {
        modeaccesstoolbarlayout = (ModeAccessToolbarLayout) findViewById(R.id.fabtoolbar);
        fabtoolbar_toolbar = (LinearLayout) findViewById(R.id.fabtoolbar_toolbar);

        approveLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.approveLayout);
        rejectLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.rejectLayout);
        img_approve = (ImageView) findViewById(R.id.img_approve);
        img_reject = (ImageView) findViewById(R.id.img_reject);
        img_approve.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_approve_24dp, R.color.actionbariconcolor));
        img_reject.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_reject_24dp, R.color.actionbariconcolor));
        approveLayout.setOnClickListener(this);
        rejectLayout.setOnClickListener(this);
        approveLayout.setVisibility(View.VISIBLE);
        rejectLayout.setVisibility(View.VISIBLE);
        view_approve = findViewById(R.id.view_approve);
        view_approve.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the static V_ApprovalChanges flag on MainNavigationDrawerActivity only when OK is
     * pressed. The dialog keeps the default cancelable behaviour, so closing it with back leaves
     * the flag unchanged.
     */
    public void FN_ShowSuccessDialog(String msg) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(msg);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    MainNavigationDrawerActivity.V_ApprovalChanges = true;
                    dialog.dismiss();

                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
        } catch (Exception e) {
            Log.e("FN_ShowSuccessDialog", e.toString());
        }
    }

    /**
     * Shows msg through ShowErrorMesg on the content view and stops the progress bar, leaving the
     * current list and the error label as they are.
     */
    public void Fn_ShowMessage(String msg) {
        generalScreenMode.ShowErrorMesg(viewforsnackbar, msg);
        elms_progressBar.setVisibility(View.GONE);
    }

    /**
     * Puts msg in the error label and reveals the refresh button, which leads to FN_BtnRelaodData;
     * this is the only place in this class that makes that button visible.
     */
    public void Fn_ShowErrorOnScreen(String msg) {
        elms_progressBar.setVisibility(View.GONE);
        elms_lbl_error.setVisibility(View.VISIBLE);
        elms_lbl_error.setText(msg);
        elms_btn_refresh.setVisibility(View.VISIBLE);
    }

    /**
     * Repeats the onCreate load with the same parameters but does not clear arrayList_removeIndex
     * first, so the task receives the last submission's Pk_Id values if there was one. When
     * offline, only a message is shown and the screen is otherwise unchanged.
     */
    public void FN_BtnRelaodData() {
        if (internet_conn.isConnectingToInternet() == true) {
            elms_btn_refresh.setVisibility(View.GONE);

            elms_lbl_error.setVisibility(View.GONE);
            elms_progressBar.setVisibility(View.VISIBLE);
            new ElmsApprovalTask(V_UserId, V_Company, V_MenuId, Action, V_VoucherType, V_FilterBy, V_Unit, V_MenuSlNo, ElmsApprovalActivity.this, "", "", arrayList_removeIndex).FN_CallTask();
        } else {
            generalScreenMode.ShowErrorMesg(viewforsnackbar, "Internet Connection Unavialable");
        }
    }

    //Set ToolBar
    private void setToolbar() {
        // Installs the layout toolbar as the action bar before GeneralScreenMode configures it
        // with the user id and the ELMS Approval title; onCreate calls this after the first task
        // start.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(ElmsApprovalActivity.this, actionbar, V_UserId, "ELMS Approval", "");
    }


}
