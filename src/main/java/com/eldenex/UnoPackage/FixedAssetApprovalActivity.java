/*
 * Shows a list of fixed-asset approval rows from a web service and lets the user select rows, then
 * approve, reject or send them for revision as one XML batch. onCreate reads the intent extras and
 * binds an adapter to the shared fixedassetapprovalList. It then shows the action buttons allowed
 * for V_MenuSlNo and calls Execution, which runs Approval_Task with V_Action "SX" to fetch the
 * list. A button tap goes through callapproverejectTask, which validates the selected rows and
 * writes stringBuilder and arrayList_removeIndex. The confirmation dialog then switches V_Action
 * to "EX" and runs the same task to submit. onTaskCompleted reads V_Action to decide how to show
 * the result, and on "1001" it removes the submitted rows.
 */
package com.eldenex.UnoPackage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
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

import com.eldenex.AsynkTask.FA_AssetInwardEntryDetails;
import com.eldenex.AsynkTask.FA_AssetSplitDetails;
import com.eldenex.AsynkTask.FA_AssetWorkCompletionEntry;
import com.eldenex.AsynkTask.FA_ProposalEntryDetails;
import com.eldenex.AsynkTask.FA_PurchaseOrderDetails;
import com.eldenex.AsynkTask.FA_Recurringexpensechecklist;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.FixedAssetApprovalData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.FixedAssetApprovalService;
import com.eldenex.adapter.FixedAssetApprovalAdapter;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.ModeAccessToolbarLayout;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the retry button and the approve, reject and revision layouts,
 * and passes itself to the adapter as well.
 */
public class FixedAssetApprovalActivity extends AppCompatActivity implements View.OnClickListener {


    boolean active_Task;
    /**
     * Holds the most recently started task; onTaskCompleted checks whether this task was
     * cancelled, not the task that delivered the result.
     */
    Approval_Task approval_task;

    GlobalVariable globalVariable;
    Internet_Connection internet_conn;
    GeneralScreenMode generalScreenMode;

    SessionTimerClass sessionTimerClass;

    LinearLayout fabtoolbar_toolbar;
    private ModeAccessToolbarLayout modeaccesstoolbarlayout;
    RelativeLayout approveLayout, confirmLayout, revisionLayout, rejectLayout, pendingdocLayout, cancelLayout, clearLayout;
    View view_approve, view_reject, view_revision;


    TextView lblerror;
    ProgressBar progressBar;
    Button button_tryagain;
    ProgressDialog progressDialog;

    private RecyclerView recyclerView;
    FixedAssetApprovalAdapter mAdapter;
    FixedAssetApprovalService fixedAssetApprovalService;
    /**
     * The same list object is handed to the adapter, so in-place changes such as clear and addAll
     * show up after notifyDataSetChanged.
     */
    List<FixedAssetApprovalData> fixedassetapprovalList = new ArrayList<FixedAssetApprovalData>();

    View viewforsnackbar;
    /**
     * XML payload built by callapproverejectTask and read on the background thread by
     * doInBackground when V_Action is "EX".
     */
    StringBuilder stringBuilder;


    String V_UserId = "";
    String V_MenuSlNo = "";
    String V_Company = "";
    /**
     * Sent unchanged to both the fetch call and the submit call.
     */
    String V_Region = "ALL";
    String V_loginid = "";
    String V_Inward_h_pkid = "";
    /**
     * Starts as "SX", which makes the task fetch the list; approverejectdialog sets it to "EX",
     * and nothing in this class sets it back.
     */
    String V_Action = "SX";

    /**
     * Primary keys of the rows put into the latest payload, used to drop exactly those rows after
     * a "1001" response.
     */
    ArrayList<String> arrayList_removeIndex = new ArrayList<String>();
    /**
     * Mirrors V_Action when a submission is confirmed, and is set back to empty when the
     * connection check fails.
     */
    String Action = "";

    /**
     * Button labels appended by FN_GetActionButtonControl; duplicate labels only make the same
     * layout visible again.
     */
    ArrayList<String> arrayListActionbutton = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fixedasset_approval);


        // The cast needs the application class to be GlobalVariable; otherwise a
        // ClassCastException is thrown here, before the try block.
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);
        internet_conn = new Internet_Connection(this);

        try {

            V_UserId = globalVariable.Get_UserId().toString();

            if (Build.VERSION.SDK_INT >= 9) {
                // permitAll lifts every StrictMode thread check, so network or disk work on the
                // main thread is not flagged.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            actionBar.setDisplayShowHomeEnabled(false);

            generalScreenMode.Fn_setSupportActionBar(this, actionBar, V_UserId, "My Approval", "");

            // Taps on the navigation icon are consumed and do nothing.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            // With no extras this is null, so the getString calls below throw and the catch at the
            // end skips the rest of the setup.
            Bundle extras = getIntent().getExtras();

            Log.e("MenuId", String.valueOf(extras.getString("MenuId")));
            Log.e("MenuName", String.valueOf(extras.getString("MenuName")));
            Log.e("MenuSlNo", String.valueOf(extras.getString("MenuSlNo")));
            Log.e("V_VoucherType", String.valueOf(extras.getString("VocuherType")));


            // Only the starting value; callapproverejectTask replaces it with each selected row's
            // company as it builds the payload.
            V_Company = extras.getString("Company");
            V_MenuSlNo = extras.getString("MenuSlNo");

            Log.e("V_Company", V_Company);

            viewforsnackbar = findViewById(android.R.id.content);

            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            lblerror = (TextView) findViewById(R.id.lbl_error);
            button_tryagain = (Button) findViewById(R.id.btn_refresh);
            button_tryagain.setOnClickListener(this);


            // The adapter must exist before Execution starts the task, because onTaskCompleted
            // calls notifyDataSetChanged on mAdapter.
            ShowListview(fixedassetapprovalList);
            FN_ActionbuttonControl();
            Execution();


        } catch (Exception e) {

        }

    }

    @Override
    // Menu
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.main_navigation_drawer, menu);


        // Assumes the inflated menu has at least three items; onPrepareOptionsMenu later decides
        // which of them become visible.
        menu.getItem(0).setVisible(false);
        menu.getItem(1).setVisible(false);
        menu.getItem(2).setVisible(false);

        //Icon Color
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate gives this item its own drawable state, so the tint does not spread to
                // other users of the same drawable resource.
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.actionbariconcolor), PorterDuff.Mode.SRC_ATOP);
            }
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        try {
            Log.e("approvalListbbbbb", String.valueOf(fixedassetapprovalList.size()));
            Log.e("SIZE", String.valueOf(menu.size()));
            // Only the second item is shown, and only while the list has rows;
            // invalidateOptionsMenu in onTaskCompleted makes this run again after the list
            // changes.
            if (fixedassetapprovalList.size() > 0) {
                menu.getItem(0).setVisible(false);
                menu.getItem(1).setVisible(true);
                menu.getItem(2).setVisible(false);
            } else {
                menu.getItem(0).setVisible(false);
                menu.getItem(1).setVisible(false);
                menu.getItem(2).setVisible(false);
            }

        } catch (Exception e) {
            Log.i("Exception ", e.toString());
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_selectall) {
            // An empty list shows an error snackbar instead of opening the action toolbar with a
            // count of zero.
            if (fixedassetapprovalList.size() > 0) {
                SelectAll();
            } else {
                generalScreenMode.ShowErrorMesg(viewforsnackbar, "No Details Found...");
            }

            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Marks every row as selected and opens the action toolbar with the full count, for example
     * "Selected 5" for five rows, then redraws the rows.
     */
    public void SelectAll() {

        for (int i = 0; i < fixedassetapprovalList.size(); i++) {
            fixedassetapprovalList.get(i).setselectionlist(true);
        }
        goToActionMode(true, fixedassetapprovalList.size());
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Approve is always added, and the menu value picks the extra buttons: "5104", "5106" and
     * "5107" add Revision, "5343" adds Reject, and "5101" adds both. Any other value leaves
     * Approve alone. A null V_MenuSlNo throws in the switch, and FN_ActionbuttonControl's catch
     * logs it.
     */
    public void FN_GetActionButtonControl() {

        //Fixed Asset Approval
        //No Actions for Other Than 5104, 5106, 5107, 5343, 5101
        arrayListActionbutton.add("Approve");

        switch (V_MenuSlNo) {

            //Purchase Order
            case "5104":
            case "5106":
            case "5107":
                arrayListActionbutton.add("Revision");
                break;

            //Recurring Expense 5343
            case "5343":
                arrayListActionbutton.add("Reject");
                break;

            //Proposal
            case "5101":
                arrayListActionbutton.add("Reject");
                arrayListActionbutton.add("Revision");
                break;


        }

    }

    /**
     * Hides the RecyclerView and builds a new adapter over the given list; the view stays hidden
     * until onTaskCompleted makes it visible.
     */
    private void ShowListview(List<FixedAssetApprovalData> fixedassetapprovalList) {

        Log.e("approvalList", String.valueOf(fixedassetapprovalList.size()));

        recyclerView.setVisibility(View.GONE);
        recyclerView.setAdapter(null);
        mAdapter = new FixedAssetApprovalAdapter(this, V_MenuSlNo, V_Company, this, fixedassetapprovalList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Hides the approve, reject, revision and pending-document layouts, then shows only those
     * whose labels FN_GetActionButtonControl put in arrayListActionbutton. Labels are upper-cased,
     * so the match ignores case. If a view is missing, the exception ends the setup at that point
     * and is only logged.
     */
    public void FN_ActionbuttonControl() {
        try {

            FN_GetActionButtonControl();

            modeaccesstoolbarlayout = (ModeAccessToolbarLayout) findViewById(R.id.fabtoolbar);
            fabtoolbar_toolbar = (LinearLayout) findViewById(R.id.fabtoolbar_toolbar);

            // These layouts are looked up inside the action toolbar, while the icons and dividers
            // below are looked up across the whole activity.
            approveLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.approveLayout);
            rejectLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.rejectLayout);
            revisionLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.revisionLayout);
            confirmLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.confirmLayout);
            clearLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.clearLayout);
            cancelLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.cancelLayout);
            pendingdocLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.pendingdocLayout);


            ImageView img_approve = (ImageView) findViewById(R.id.img_approve);
            ImageView img_reject = (ImageView) findViewById(R.id.img_reject);
            ImageView img_revision = (ImageView) findViewById(R.id.img_revision);
            ImageView img_confirm = (ImageView) findViewById(R.id.img_confirm);
            ImageView img_clear = (ImageView) findViewById(R.id.img_clear);
            ImageView img_cancel = (ImageView) findViewById(R.id.img_cancel);
            ImageView img_pendingdoc = (ImageView) findViewById(R.id.img_pendingdoc);


            // Each icon is tinted with the action bar icon color through generalScreenMode.
            img_approve.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_approve_24dp, R.color.actionbariconcolor));
            img_reject.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_reject_24dp, R.color.actionbariconcolor));
            img_revision.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_revision_24dp, R.color.actionbariconcolor));
            img_confirm.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_add_circle__confirm_24dp, R.color.actionbariconcolor));
            img_clear.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_clear_24dp, R.color.actionbariconcolor));
            img_cancel.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_reject_24dp, R.color.actionbariconcolor));
            img_pendingdoc.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_nav_uploaddoc, R.color.actionbariconcolor));


            view_approve = (View) findViewById(R.id.view_approve);
            view_reject = (View) findViewById(R.id.view_reject);
            view_revision = (View) findViewById(R.id.view_revision);

            // Only these three layouts get click listeners; confirm, clear, cancel and
            // pending-document are not wired here.
            approveLayout.setOnClickListener(this);
            rejectLayout.setOnClickListener(this);
            revisionLayout.setOnClickListener(this);

            approveLayout.setVisibility(View.GONE);
            rejectLayout.setVisibility(View.GONE);
            revisionLayout.setVisibility(View.GONE);
            pendingdocLayout.setVisibility(View.GONE);

            view_approve.setVisibility(View.GONE);
            view_reject.setVisibility(View.GONE);
            view_revision.setVisibility(View.GONE);

            for (int j = 0; j < arrayListActionbutton.size(); j++) {

                switch (arrayListActionbutton.get(j).toString().toUpperCase()) {

                    case "APPROVE":
                        approveLayout.setVisibility(View.VISIBLE);
                        view_approve.setVisibility(View.VISIBLE);
                        break;

                    case "REJECT":
                        rejectLayout.setVisibility(View.VISIBLE);
                        view_reject.setVisibility(View.VISIBLE);
                        break;

                    case "REVISION":
                        revisionLayout.setVisibility(View.VISIBLE);
                        view_revision.setVisibility(View.GONE);
                        break;

                }

            }

        } catch (Exception e) {
            Log.e("Error FN_Actionbutton", e.toString());
        }

    }

    /**
     * Sets the activity title to the given text as it is.
     */
    public void onUpdateSelectCount(String title) {
        setTitle(title);

    }

    //Method Called from OnCreate
    public void Execution() {

        if (internet_conn.isConnectingToInternet()) {
            lblerror.setVisibility(View.GONE);
            lblerror.setText("");

            try {
                progressBar.setVisibility(View.VISIBLE);
                approval_task = new Approval_Task(this);
                approval_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            } catch (Exception e) {
                Log.e("Error Execution", e.toString());
            }

        } else {
            button_tryagain.setVisibility(View.VISIBLE);
            lblerror.setVisibility(View.VISIBLE);
            lblerror.setText("Internet Connection UnAvailable...");

        }

    }

    // Return Value Of Executed After Process
    private void onTaskCompleted(String authenticated_response) {

        Log.e("Error 1", authenticated_response.toString());
        Log.e("Error 3", String.valueOf(approval_task.isCancelled()));


        try {
            if (!approval_task.isCancelled()) {

                Log.e("Error 2", authenticated_response.toString());

                if (authenticated_response.length() == 0) {


                } else if (authenticated_response.toString().contains("java.net.SocketTimeoutException") || authenticated_response.toString().toUpperCase().equals("REQUEST TIME OUT.TRY AGAIN...") || authenticated_response.toString().toUpperCase().equals("INTERNET CONNECTION UNAVAILABLE...")) {

                    Log.e("Message1", authenticated_response.toString());


                    // Only the "EX" path creates progressDialog, so the dialog is dismissed only
                    // in the branch for a value other than "SX".
                    if (V_Action.equals("SX")) {
                        progressBar.setVisibility(View.GONE);
                        lblerror.setVisibility(View.VISIBLE);
                        button_tryagain.setVisibility(View.VISIBLE);
                        lblerror.setText("Request Time Out.Try Again");
                    } else {
                        progressDialog.dismiss();
                        generalScreenMode.ShowErrorMesg(viewforsnackbar, "Request Time Out. Try Again...");
                    }


                } else if (authenticated_response.equals("1001")) {
                    if (V_Action.equals("SX")) {

                        progressBar.setVisibility(View.GONE);
                        lblerror.setVisibility(View.GONE);
                        button_tryagain.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        // The task has no list to pass back; this only redraws whatever is now in
                        // the shared fixedassetapprovalList.
                        mAdapter.notifyDataSetChanged();
                        Log.e("approvalList Size", String.valueOf(fixedassetapprovalList.size()));


                    } else {

                        progressDialog.dismiss();
                        // Closes the action toolbar and resets the title before the remaining rows
                        // are shown again.
                        goToActionMode(false, 0);
                        generalScreenMode.ShowMesg(viewforsnackbar, "Executed Successfully...");
                        // Sets a static flag on MainNavigationDrawerActivity after a successful
                        // submission.
                        MainNavigationDrawerActivity.V_ApprovalChanges = true;

                        // Works on a copy and walks backward, so removing index j from the copy
                        // does not shift lower indices that are still to be checked. Example: rows
                        // A, B, C with ids {A, C} submitted: j=2 removes C, j=1 keeps B, j=0
                        // removes A, leaving just B.
                        List<FixedAssetApprovalData> selectedlist = new ArrayList<FixedAssetApprovalData>();
                        selectedlist.addAll(fixedassetapprovalList);

                        for (int j = fixedassetapprovalList.size() - 1; j >= 0; j--) {

                            if (arrayList_removeIndex.contains(fixedassetapprovalList.get(j).getPK_Id())) {
                                selectedlist.remove(j);
                            }
                        }

                        // Refills the same list object instead of assigning a new one, so every
                        // holder of the reference sees the result.
                        fixedassetapprovalList.clear();
                        fixedassetapprovalList.addAll(selectedlist);

                        ShowListview(fixedassetapprovalList);
                        mAdapter.notifyDataSetChanged();

                        recyclerView.setVisibility(View.VISIBLE);
                        arrayList_removeIndex.clear();

                        // When every row has been submitted, the list is hidden and a text label
                        // is shown instead.
                        if (fixedassetapprovalList.size() == 0) {
                            recyclerView.setVisibility(View.GONE);
                            lblerror.setVisibility(View.VISIBLE);
                            lblerror.setText("bucket list is empty !");
                        }

                    }

                    // Makes onPrepareOptionsMenu run again, so the menu item follows the new list
                    // size.
                    invalidateOptionsMenu();

                } else {
                    // Any other non-empty response is shown word for word as the error text.
                    if (V_Action.equals("SX")) {
                        progressBar.setVisibility(View.GONE);
                        lblerror.setVisibility(View.VISIBLE);
                        button_tryagain.setVisibility(View.VISIBLE);
                        lblerror.setText(authenticated_response.toString());
                        Log.e("Custom Error", authenticated_response.toString());
                    } else {
                        progressDialog.dismiss();
                        generalScreenMode.ShowErrorMesg(viewforsnackbar, authenticated_response.toString());
                    }


                }
            }

        } catch (Exception e) {
            Log.e("Error onTaskCompleted", e.toString());
        }

    }

    /**
     * Every touch or key press stops and restarts the static session timer.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionTimerClass is made on each resume before the timer is restarted.
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity", "onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    public void onClick(View v) {
        // Every click first clears the error label.
        lblerror.setText("");
        switch (v.getId()) {

            case R.id.btn_refresh:
                // The button is hidden before retrying; Execution shows it again if the device is
                // still offline.
                button_tryagain.setVisibility(View.GONE);
                Execution();
                break;

            case R.id.approveLayout:

                // The one-letter code becomes the <Approve> value in each <Table>: "A" for
                // approve, "R" for reject, "V" for revision.
                callapproverejectTask("Approve", "A");
                break;

            case R.id.rejectLayout:
                callapproverejectTask("Reject", "R");
                break;

            case R.id.revisionLayout:
                callapproverejectTask("Revision", "V");
                break;

        }
    }

    /**
     * Validates the selected rows and builds the XML payload and the list of submitted ids, then
     * asks for confirmation. It does not start the task itself; approverejectdialog does that when
     * Yes is tapped. Each failed check shows a snackbar and returns before the dialog opens.
     */
    public void callapproverejectTask(String P_Action, String P_ApprovalAction) {

        Log.e("Action", P_Action);

        // A new builder and an empty id list, so a discarded or failed attempt leaves nothing
        // behind in the next payload.
        stringBuilder = new StringBuilder();
        arrayList_removeIndex.clear();


        if (!internet_conn.isConnectingToInternet()) {
            generalScreenMode.ShowErrorMesg(viewforsnackbar, "Internet Connection UnAvailable...");
        } else {

            int errorcnt = 0;
            // First pass for reject only: every selected row without remarks is given action mode
            // "R" and counted. Then the rows are redrawn and the method returns. Example: three
            // selected rows, one with blank remarks, gives errorcnt 1 and no payload.
            if (P_ApprovalAction.equals("R")) {
                for (int j = 0; j < (fixedassetapprovalList.size()); j++) {

                    FixedAssetApprovalData getApprovalDataList = fixedassetapprovalList.get(j);
                    if (getApprovalDataList.getRemarks().toString().length() == 0 && getApprovalDataList.getselectionlist()) {

                        Snackbar.make(findViewById(android.R.id.content), Html.fromHtml("<font color=\"#EB0E0E\"><b>Plase Enter Remarks...</b></font>"), Snackbar.LENGTH_LONG).show();
                        getApprovalDataList.setActionmode("R");
                        errorcnt = errorcnt + 1;
                    }
                }

                if (errorcnt > 0) {
                    mAdapter.notifyDataSetChanged();
                    return;
                }
            }


            // Root element; each selected row adds one <Table> inside it.
            stringBuilder.append("<Dataset>");

            int countSelectedTrue = 0;
            for (int j = 0; j < (fixedassetapprovalList.size()); j++) {
                try {

                    FixedAssetApprovalData getFixedAssetApprovalData = fixedassetapprovalList.get(j);
                    String hdnSource = getFixedAssetApprovalData.getHdnSource();
                    // A null source is written as an empty <hdnSource> element.
                    if (hdnSource == (null)) {
                        hdnSource = "";
                    }


                    // These are the literal action names passed by onClick; only rows whose
                    // selection flag is set reach the payload.
                    if ((P_Action == "Approve" || P_Action == "Reject" || P_Action == "Revision" || P_Action == "PendingDocuments") && getFixedAssetApprovalData.getselectionlist()) {

                        // A flag set to 1, not a running count; it means at least one row was
                        // selected.
                        countSelectedTrue = 1;

                        // Reject and revision both need remarks on each selected row, and one
                        // blank row stops the whole submission.
                        if (getFixedAssetApprovalData.getRemarks().toString().length() == 0 && P_ApprovalAction.equals("R")) {
                            Snackbar.make(findViewById(android.R.id.content), Html.fromHtml("<font color=\"#EB0E0E\"><b>Plase Enter Remarks...</b></font>"), Snackbar.LENGTH_LONG).show();
                            return;
                        }

                        if (getFixedAssetApprovalData.getRemarks().toString().length() == 0 && P_ApprovalAction.equals("V")) {
                            Snackbar.make(findViewById(android.R.id.content), Html.fromHtml("<font color=\"#EB0E0E\"><b>Plase Enter Remarks...</b></font>"), Snackbar.LENGTH_LONG).show();
                            return;
                        }


                        // For menu "5101", a blank or "." entered quantity becomes "0", and it
                        // must not exceed the row's Qty. Example: Qty "10" with "12" entered stops
                        // the build, while a blank entry becomes "0" and passes. An exception from
                        // one row is logged by the catch below, and the loop goes on to the next
                        // row.
                        if (V_MenuSlNo.equals("5101")) {

                            int tempqty = 0;
                            tempqty = Integer.parseInt(getFixedAssetApprovalData.getQty());
                            if (getFixedAssetApprovalData.getEnterqty().length() == 0 || getFixedAssetApprovalData.getEnterqty().equals(".")) {
                                getFixedAssetApprovalData.setEnterqty("0");
                            }

                            if (Integer.parseInt(getFixedAssetApprovalData.getEnterqty()) > tempqty) {
                                Snackbar.make(findViewById(android.R.id.content), Html.fromHtml("<font color=\"#EB0E0E\"><b>Approved Quantity can not be greater than Proposed Quantity...</b></font>"), Snackbar.LENGTH_LONG).show();
                                return;
                            }

                        }


                        stringBuilder.append("<Table>");


                        // Overwritten for each selected row and falling back to the global
                        // company, so the value sent with the request is that of the last selected
                        // row.
                        V_Company = getFixedAssetApprovalData.getCompany();
                        if (V_Company == (null)) {
                            V_Company = globalVariable.Get_Company();
                        }
                        // Recorded so this row can be dropped from the list once the service
                        // answers "1001".
                        arrayList_removeIndex.add(getFixedAssetApprovalData.getPK_Id());

                        Log.e("getPK_Id", getFixedAssetApprovalData.getPK_Id());


                        // Remarks are typed by the user, so they are escaped before going into the XML
                        stringBuilder.append("<Pk_Id>" + getFixedAssetApprovalData.getPK_Id() + "</Pk_Id>")
                                .append("<Approve>" + P_ApprovalAction.toString() + "</Approve>")
                                .append("<ApprovalRemarks>" + TextUtils.htmlEncode(getFixedAssetApprovalData.getRemarks().toString()) + "</ApprovalRemarks>")
                                .append("<ToBeAprvdStatus>" + getFixedAssetApprovalData.getToBeAprvdStatus().toString() + "</ToBeAprvdStatus>")
                                .append("<NextSequence>" + getFixedAssetApprovalData.getNextSequence().toString() + "</NextSequence>")
                                .append("<BatchId>" + getFixedAssetApprovalData.getBatchId().toString() + "</BatchId>")
                                .append("<hdnSource>" + hdnSource.toString() + "</hdnSource>")
                                .append("<NextApprovalId>" + getFixedAssetApprovalData.getNextApprovalId().toString() + "</NextApprovalId>")
                                .append("<hdnCrtdBy>" + getFixedAssetApprovalData.getHdnCrtdBy().toString() + "</hdnCrtdBy>")
                                .append("<PONo>" + getFixedAssetApprovalData.getPONo().toString() + "</PONo>")
                                .append("<BatchNumber>" + getFixedAssetApprovalData.getBatchNumber().toString() + "</BatchNumber>")

                                .append("<Model>" + getFixedAssetApprovalData.getModel().toString() + "</Model>")
                                .append("<Manufacturer>" + getFixedAssetApprovalData.getManufacturer().toString() + "</Manufacturer>");


                        // Only menu "5101" adds the <Quantity> element, holding the approved
                        // quantity checked above.
                        if (V_MenuSlNo.equals("5101")) {
                            stringBuilder.append("<Quantity>" + getFixedAssetApprovalData.getEnterqty().toString() + "</Quantity>");
                        }

                        stringBuilder.append("</Table>");

                    }
                } catch (Exception e) {

                    Log.e("Error callapproreject", e.toString());
                }
            }
            // Example: one selected row gives <Dataset><Table><Pk_Id>…</Pk_Id>…</Table></Dataset>,
            // while no selection leaves just <Dataset></Dataset>.
            stringBuilder.append("</Dataset>");
            Log.e("XML", stringBuilder.toString());

            if (P_Action == "Approve" || P_Action == "Reject" || P_Action == "Revision" || P_Action == "PendingDocuments") {

                // The dialog text is the action name, such as "Approve", and the progress text is
                // the action name plus " Voucher...". "EX" makes the task submit instead of fetch.
                if (countSelectedTrue == 1) {

                    approverejectdialog("EX", P_Action, P_Action + " Voucher...");
                } else {
                    generalScreenMode.ShowErrorMesg(viewforsnackbar, "Please Select Data....");
                }
            }

        }
    }

    /**
     * Appends a row without notifying the adapter; the "1001" branch of onTaskCompleted does the
     * redraw.
     */
    public void FN_AddDataToFixedAssetApprovalList(FixedAssetApprovalData obj_FixedAssetApprovalData) {

        fixedassetapprovalList.add(obj_FixedAssetApprovalData);

    }

    /**
     * Opens the detail view for the row at P_Index, using the helper class that matches the menu
     * value. Each case creates its helper with this activity twice and passes "SV" plus fields
     * from the row. Menu "5101" uses the activity's V_Company, which callapproverejectTask may
     * have replaced. Unmatched values do nothing.
     */
    public void CallDetails(String P_MenuSlNo, int P_Index) {

        if (!internet_conn.isConnectingToInternet()) {
            generalScreenMode.ShowErrorMesg(viewforsnackbar, "Internet Connection UnAvailable...");
        } else {

            FixedAssetApprovalData getfixedAssetApprovalData = fixedassetapprovalList.get(P_Index);

            switch (P_MenuSlNo.toUpperCase().toString()) {

                //Purchase Order
                case "5104":
                    FA_PurchaseOrderDetails fa_purchaseOrderDetails = new FA_PurchaseOrderDetails(this, this);
                    fa_purchaseOrderDetails.FN_CallScreenViewDetails("SV", getfixedAssetApprovalData.getUnit(), getfixedAssetApprovalData.getCompany(), "N", getfixedAssetApprovalData.getPONo(), getfixedAssetApprovalData.getHdnCrtdBy(), V_UserId);
                    break;


                //Proposal
                case "5101":
                    FA_ProposalEntryDetails fa_proposalEntryDetails = new FA_ProposalEntryDetails(this, this);
                    fa_proposalEntryDetails.FN_CallScreenViewDetails("SV", getfixedAssetApprovalData.getDeliveryUnit(), V_Company, getfixedAssetApprovalData.getProposalNo(), getfixedAssetApprovalData.getCrtdUserID(), V_UserId);
                    break;


                //Asset Work Completion
                case "5106":
                    FA_AssetWorkCompletionEntry fa_assetWorkCompletionEntry = new FA_AssetWorkCompletionEntry(this, this);
                    fa_assetWorkCompletionEntry.FN_CallScreenViewDetails("SV", getfixedAssetApprovalData.getCompany(), getfixedAssetApprovalData.getUnit(),
                            getfixedAssetApprovalData.getPONo(),
                            V_UserId,
                            V_UserId);
                    break;

                //Recurring Expense
                case "5343":
                    FA_Recurringexpensechecklist fa_recurringexpenshecheklist = new FA_Recurringexpensechecklist(this, this);
                    fa_recurringexpenshecheklist.FN_CallScreenViewDetails("SV", getfixedAssetApprovalData.getUnit(), getfixedAssetApprovalData.getCompany(), getfixedAssetApprovalData.getPaymentAgainst(),
                            getfixedAssetApprovalData.getBatchNumber(),
                            V_UserId,
                            getfixedAssetApprovalData.getVendorShrtDescr(),
                            getfixedAssetApprovalData.getPurchaseOrderNumber(),
                            "",
                            getfixedAssetApprovalData.getSource(),
                            V_UserId);
                    break;

                //Asset Inward
                case "5107":
                    FA_AssetInwardEntryDetails fa_assetInwardEntryDetails = new FA_AssetInwardEntryDetails(this, this);
                    fa_assetInwardEntryDetails.FN_CallScreenViewDetails("SV", getfixedAssetApprovalData.getUnit(),
                            getfixedAssetApprovalData.getCompany(),
                            getfixedAssetApprovalData.getPONo(),
                            getfixedAssetApprovalData.getInvoiceNo(),
                            getfixedAssetApprovalData.getHdnCrtdBy(),
                            V_UserId,
                            getfixedAssetApprovalData.getPK_Id());
                    break;

                //Asset Split
                case "5203":
                    FA_AssetSplitDetails fa_assetSplitDetails = new FA_AssetSplitDetails(this, this);
                    fa_assetSplitDetails.FN_CallScreenViewDetails("SV",
                            getfixedAssetApprovalData.getUnit(),
                            V_Company,
                            getfixedAssetApprovalData.getAssetId(),
                            V_UserId,
                            getfixedAssetApprovalData.getPK_Id(),
                            V_UserId);
                    break;
            }
        }

    }

    /**
     * Public wrapper that shows an error snackbar on the activity's content view.
     */
    public void FN_ErrorMesg(String P_Mesg) {
        generalScreenMode.ShowErrorMesg(viewforsnackbar, P_Mesg);
    }


    /**
     * True opens the action toolbar: the list gets a bottom margin equal to the toolbar height so
     * its last rows stay uncovered, and the title becomes "Selected N". False removes the margin,
     * hides the toolbar and sets the title to "Approve".
     */
    public void goToActionMode(boolean P_Check, int P_Count) {
        try {

            Log.e("actionmode", String.valueOf(P_Check));
            Log.e("goToActionMode", "Step 1");
            Log.e("Height", String.valueOf(fabtoolbar_toolbar.getHeight()));
            Log.e("getHeight", String.valueOf(recyclerView.getHeight()));
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();

            if (P_Check) {
                marginParams.setMargins(0, 0, 0, fabtoolbar_toolbar.getHeight());
                recyclerView.setLayoutParams(marginParams);
                setTitle("Selected " + String.valueOf(P_Count));
                modeaccesstoolbarlayout.show();
            } else if (!P_Check) {
                marginParams.setMargins(0, 0, 0, 0);
                recyclerView.setLayoutParams(marginParams);
                modeaccesstoolbarlayout.hide();
                setTitle("Approve");
            }
        } catch (Exception e) {

            Log.e("Error goToActionMode", e.toString());
        }
    }

    /**
     * Yes checks the connection again, stores P_callingAction in V_Action and starts Approval_Task
     * behind a progress dialog. Without a connection it clears Action and shows an error. No only
     * closes the dialog.
     */
    public void approverejectdialog(final String P_callingAction, String message, final String P_ProgressMessage) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    if (internet_conn.isConnectingToInternet()) {
                        Action = P_callingAction;
                        V_Action = P_callingAction;

                        // The dialog cannot be dismissed by the user; it stays until a branch of
                        // onTaskCompleted dismisses it.
                        progressDialog = new ProgressDialog(FixedAssetApprovalActivity.this);
                        progressDialog.setMessage(P_ProgressMessage);
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();

                        approval_task = new Approval_Task(FixedAssetApprovalActivity.this);
                        approval_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    } else {
                        Action = "";
                        generalScreenMode.ShowErrorMesg(viewforsnackbar, "Internet Connection UnAvailable...");
                    }
                }
            });

            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();

        } catch (Exception e) {

            Log.e("Error approverejectdia", e.toString());

        }
    }


    /**
     * Runs one service call off the UI thread and hands the response string to the activity's
     * onTaskCompleted. V_Action, read at run time, picks the call. An exception during the call is
     * logged, and auth keeps whatever value it had.
     */
    private class Approval_Task extends AsyncTask<Void, Void, Void> {
        private FixedAssetApprovalActivity activity;

        String auth;
        /**
         * Set in onPostExecute so setActivity can pass on a result that arrived while no activity
         * was attached.
         */
        boolean completed;

        protected Approval_Task(FixedAssetApprovalActivity activity) {
            this.activity = activity;
            // Marks the outer activity as having a task; nothing in this class sets it back to
            // false.
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {


        }

        @Override
        protected Void doInBackground(Void... unused) {
            try {

                // For "EX", sends the XML built in stringBuilder along with the menu, company,
                // user and region.
                if (V_Action.toUpperCase().equals("EX")) {

                    fixedAssetApprovalService = new FixedAssetApprovalService(FixedAssetApprovalActivity.this);
                    auth = fixedAssetApprovalService.Service_FixedAssetApproval(V_Action, V_MenuSlNo, V_Company,
                            V_UserId, V_Region, stringBuilder.toString());

                } else {

                    // Any other V_Action fetches the approval list with the same menu, company,
                    // user and region values.
                    fixedAssetApprovalService = new FixedAssetApprovalService(FixedAssetApprovalActivity.this);
                    auth = fixedAssetApprovalService.Fetch_FixedAssetApprovalList(V_Action,
                            V_MenuSlNo,
                            V_Company,
                            V_UserId,
                            V_Region);

                }


            } catch (Exception e) {

                Log.e("Error doInBackground", e.toString());
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {

            // The flag is set before notifying, so a later setActivity call will pass on the same
            // result.
            completed = true;
            notifyActivityTaskCompleted();

        }

        private void notifyActivityTaskCompleted() {

            Log.e("notifyActivityTaskComp", "=======================");
            // The result reaches the activity only while a reference is attached.
            if (null != activity) {

                activity.onTaskCompleted(auth);
            }
        }

        /**
         * Attaches a new activity and, if the task has already finished, sends it the stored
         * result at once.
         */
        private void setActivity(FixedAssetApprovalActivity activity) {
            Log.e("setActivity", "=============================");
            this.activity = activity;
            if (completed) {
                notifyActivityTaskCompleted();
            }
        }

    }


}
