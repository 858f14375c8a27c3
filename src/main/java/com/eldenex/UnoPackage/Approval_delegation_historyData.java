/*
 * Shows a table of approval delegation records and lets the user act on one selected row through a
 * toolbar of mode actions. On creation it reads the pay-to and user ids from the application
 * object, finds the views, builds the toolbar and, if a connection is available, asks
 * ApprovalDelegationDetail_Task for data. DisplayDelegationHistoryData takes a list, stores it and
 * rebuilds the header and detail rows from it. Tapping any detail cell makes that row's
 * DelegationData the current selection, highlights the row, shows the toolbar and sets the block
 * overlays by status. Toolbar clicks either open ApprovalDeligation for the selection in a given
 * mode or send an approve request, and a result code or ShowResultAlert then closes the screen.
 */
package com.eldenex.UnoPackage;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.AsynkTask.ApprovalDelegationDetail_Task;
import com.eldenex.Class.DelegationData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.System.Internet_Connection;
import com.eldenex.database.MenuListTable;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.ModeAccessToolbarLayout;

import java.util.ArrayList;

public class Approval_delegation_historyData extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created once in onCreate with this activity, and reused for the list request, the reload and
     * the single-record approve request.
     */
    private ApprovalDelegationDetail_Task approvalDelegationDetail_task;
    /**
     * The record of the row last tapped, set in the detail cell click listener; the modify,
     * approve, cancel and doc branches of onClick and fn_ScreenNavigation read its status or key.
     */
    private DelegationData delegationData;
    ArrayList<String> arrayListmode = new ArrayList<>();
    TableLayout tbl_Approval_delegation_history_data;
    LinearLayout linear_table,fabtoolbar_toolbar;
    TableRow tableRow;
    /**
     * Detail rows in the same index order as delegationDataArrayList, so index i of each refers to
     * the same record; addHeader_Row sizes the array and addDetails_Row fills it.
     */
    TableRow[] tableRow_det;
    /**
     * Replaced as a whole by DisplayDelegationHistoryData, so a fresh list from a caller becomes
     * the one the click loop walks.
     */
    ArrayList<DelegationData> delegationDataArrayList = new ArrayList<>();
    GeneralScreenMode generalScreenMode;
    RelativeLayout addLayout,approveLayout,deleteLayout,modifyLayout,viewLayout,executeLayout,cancelLayout,docLayout;
    View view_addblock,view_modifyblock,view_viewblock,view_approveblock,view_executeblock,view_cancelblock,view_deleteblock,view_docblock,view_snackBar;
    ImageView addImageView,approveImageView,deleteImageView,modifyImageView,viewImageView,executeImageView,cancelImageView,img_doc;
    TextView txt_modify,txt_view,txt_approve,txt_cancel,txt_doc;
    GlobalVariable globalVariable;
    LinearLayout linear_error;
    ScrollView scrollView;
    ProgressBar progressBar;
    TextView lbl_error;
    Button btn_refresh;
    Internet_Connection internet_connection;
    String V_UserId = "",V_MenuName = "";
    String toEmployee="",startDt="",endDt="";
    View view_snackbar;
    private ModeAccessToolbarLayout modeaccesstoolbarlayout;
    /**
     * 0 until the first cell tap shrinks the scroll view above the toolbar, then 1 so that
     * adjustment runs only once per activity.
     */
    int V_accessModeScroll =0;
    /**
     * Request code passed to startActivityForResult and compared in onActivityResult.
     */
    int ActivityCode =1;

    String P_Action ="FS",P_FromEmployee ="",P_ToEmployee="",P_FromDate="",P_ToDate="",P_UserId="",P_PK_Id="";
    String P_Mode ="VIEW";
    boolean active_Task;
    String V_Action = "",V_Mode= "",V_FromEmployee= "",V_ToEmployee="",V_FromDate= "",V_ToDate="",V_PK_Id= "",V_PayToID="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters below: the application object and GeneralScreenMode must exist before the
        // toolbar is set up, and fn_controls must find the views before Execution touches the
        // progress bar and error labels.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_delegation_history_data);
        internet_connection = new Internet_Connection(this);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(Approval_delegation_historyData.this);
        approvalDelegationDetail_task = new ApprovalDelegationDetail_Task(this);
        V_PayToID = globalVariable.getV_PayToID();
        V_UserId = globalVariable.Get_UserId();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        Fn_setSupportActionBar(toolbar);
        fn_controls();
        Execution();
    }

    /**
     * After setSupportActionBar the support action bar is the passed toolbar, so
     * getSupportActionBar returns it; the home icon is hidden before GeneralScreenMode applies the
     * title and user id.
     */
    public void Fn_setSupportActionBar(Toolbar toolbar){

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(this,actionBar,V_UserId,"Approval Delegation Data","");
    }

    @Override
    public void onBackPressed() {
        finish();
        generalScreenMode.Animation(2);
    }

    @Override
    public void onClick(View view) {

        // Dispatches both toolbar buttons and the refresh button, which all share this activity as
        // listener; modify, approve and cancel act only when the selected record's status,
        // uppercased, is ENTERED, so for example a LIVE record ignores those taps.
        switch (view.getId()){
            case R.id.addLayout:
                break;
            case R.id.modifyLayout:
                if(delegationData.getStatus().toUpperCase().toString().equals("ENTERED")){
                    fn_ScreenNavigation("MODIFY");
                }
                break;
            case R.id.deleteLayout:
                break;
            case R.id.viewLayout:
                fn_ScreenNavigation("VIEW");
                break;
            case R.id.approveLayout:
                if(delegationData.getStatus().toUpperCase().toString().equals("ENTERED")){
                    // Approve does not open another screen; it sends action A with mode APPROVE
                    // for the selected record through Fn_FetchSingleAdData.
                    Fn_FetchSingleAdData("A","APPROVE");
                }
                break;
            case R.id.executeLayout:
                break;
            case R.id.cancelLayout:
                if(delegationData.getStatus().toUpperCase().toString().equals("ENTERED")){
                    fn_ScreenNavigation("CANCEL");
                }
                break;
            case R.id.docLayout:
                if(!delegationData.getStatus().toUpperCase().toString().equals("ENTERED")){
                    delegationData.getStatus().toUpperCase().toString().equals("IN PROCESS");
                }
                break;
            case R.id.btn_refresh:
                // Refresh hides the error text, the button and the table before Execution, which
                // shows the progress bar again or restores the error state if still offline.
                lbl_error.setVisibility(View.GONE);
                lbl_error.setText("");
                btn_refresh.setVisibility(View.GONE);
                linear_table.setVisibility(View.GONE);
                Execution();
                break;
            default:
                break;
        }

    }

    /**
     * Binds the list and error views and then builds the mode toolbar; btn_refresh gets this
     * listener so onClick handles the retry.
     */
    private void fn_controls(){

        tbl_Approval_delegation_history_data = (TableLayout)findViewById(R.id.tbl_Approval_delegation_history_data);
        linear_table = (LinearLayout)findViewById(R.id.linear_table);
        linear_error = (LinearLayout)findViewById(R.id.linear_error);
        scrollView = (ScrollView)findViewById(R.id.scrollView);
        progressBar = (ProgressBar)findViewById(R.id.progressBar);
        lbl_error = (TextView)findViewById(R.id.lbl_error);
        btn_refresh = (Button)findViewById(R.id.btn_refresh);
        btn_refresh.setOnClickListener(this);

        FN_ModeAccessControl();

    }

    public void Execution(){

        // Online, the progress bar replaces the error panel while the task fetches with action FS
        // and the current V_ fields; offline, the error panel with a retry button replaces the
        // table.
        if(internet_connection.isConnectingToInternet()){

            progressBar.setVisibility(View.VISIBLE);
            linear_error.setVisibility(View.GONE);
            lbl_error.setVisibility(View.GONE);
            lbl_error.setText("");
            btn_refresh.setVisibility(View.GONE);

            approvalDelegationDetail_task.FN_CallScreenViewDetails("FS",V_Mode,V_PayToID,V_ToEmployee,V_FromDate,V_ToDate,V_UserId,V_PK_Id);
        }
        else {
            Log.e("Internet","==================");
            progressBar.setVisibility(View.GONE);
            linear_error.setVisibility(View.VISIBLE);
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText("Internet Connection Unavailable...");
            btn_refresh.setVisibility(View.VISIBLE);
            linear_table.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the table views and the list before the progress bar is shown and
     * FN_FetchApprDelegationData is called, so rows from an earlier load cannot stay next to new
     * ones; offline it shows the message and retry button without clearing anything.
     */
    private void fn_loadData(){

        if(internet_connection.isConnectingToInternet()){
            lbl_error.setVisibility(View.GONE);
            lbl_error.setText("");
            btn_refresh.setVisibility(View.GONE);
            linear_table.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            tbl_Approval_delegation_history_data.removeAllViews();
            delegationDataArrayList.clear();
            progressBar.setVisibility(View.VISIBLE);
            approvalDelegationDetail_task.FN_FetchApprDelegationData(V_Action, V_PayToID, P_ToEmployee, P_FromDate, P_ToDate, P_UserId);
        }
        else {
            Log.e("Internet","==================");
            progressBar.setVisibility(View.GONE);
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText("Internet Connection Unavailable...");
            btn_refresh.setVisibility(View.VISIBLE);
        }
    }

    public void FN_ModeAccessControl(){

        // Every toolbar part is looked up inside the ModeAccessToolbarLayout rather than the whole
        // activity, so these ids are resolved in the toolbar's own view tree.
        modeaccesstoolbarlayout = (ModeAccessToolbarLayout)findViewById(R.id.fabtoolbar);
        fabtoolbar_toolbar = (LinearLayout)findViewById(R.id.fabtoolbar_toolbar);
        addLayout = (RelativeLayout)modeaccesstoolbarlayout.findViewById(R.id.addLayout);
        approveLayout = (RelativeLayout)modeaccesstoolbarlayout.findViewById(R.id.approveLayout);
        deleteLayout = (RelativeLayout)modeaccesstoolbarlayout.findViewById(R.id.deleteLayout);
        modifyLayout= (RelativeLayout)modeaccesstoolbarlayout.findViewById(R.id.modifyLayout);
        viewLayout = (RelativeLayout)modeaccesstoolbarlayout.findViewById(R.id.viewLayout);
        executeLayout = (RelativeLayout)modeaccesstoolbarlayout.findViewById(R.id.executeLayout);
        cancelLayout = (RelativeLayout)modeaccesstoolbarlayout.findViewById(R.id.cancelLayout);
        docLayout = (RelativeLayout)modeaccesstoolbarlayout.findViewById(R.id.docLayout);

        view_addblock  = (View)modeaccesstoolbarlayout.findViewById(R.id.view_addblock);
        view_modifyblock = (View)modeaccesstoolbarlayout.findViewById(R.id.view_modifyblock);
        view_viewblock = (View)modeaccesstoolbarlayout.findViewById(R.id.view_viewblock);
        view_approveblock = (View)modeaccesstoolbarlayout.findViewById(R.id.view_approveblock);
        view_executeblock = (View)modeaccesstoolbarlayout.findViewById(R.id.view_executeblock);
        view_cancelblock = (View)modeaccesstoolbarlayout.findViewById(R.id.view_cancelblock);
        view_deleteblock = (View)modeaccesstoolbarlayout.findViewById(R.id.view_deleteblock);
        view_docblock = (View)modeaccesstoolbarlayout.findViewById(R.id.view_docblock);

        // Each action gets a red block overlay; the cell tap listener later shows or hides these
        // overlays per record status to mark which actions apply.
        view_addblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp,R.color.red));
        view_modifyblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp,R.color.red));
        view_viewblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp,R.color.red));
        view_approveblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp,R.color.red));
        view_executeblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp,R.color.red));
        view_cancelblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp,R.color.red));
        view_deleteblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp,R.color.red));
        view_docblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp,R.color.red));

        addImageView = (ImageView)modeaccesstoolbarlayout.findViewById(R.id.img_add);
        modifyImageView = (ImageView)modeaccesstoolbarlayout.findViewById(R.id.img_modify);
        viewImageView = (ImageView)modeaccesstoolbarlayout.findViewById(R.id.img_view);
        approveImageView = (ImageView)modeaccesstoolbarlayout.findViewById(R.id.img_approve);
        executeImageView = (ImageView)modeaccesstoolbarlayout.findViewById(R.id.img_execute);
        cancelImageView = (ImageView)modeaccesstoolbarlayout.findViewById(R.id.img_cancel);
        deleteImageView = (ImageView)modeaccesstoolbarlayout.findViewById(R.id.img_delete);
        img_doc = (ImageView)modeaccesstoolbarlayout.findViewById(R.id.img_doc);

        addImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_add_icon,R.color.actionbariconcolor));
        modifyImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_modify_24dp,R.color.actionbariconcolor));
        viewImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_view_24dp,R.color.actionbariconcolor));
        approveImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_approve_24dp,R.color.actionbariconcolor));
        executeImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_execute_24dp,R.color.actionbariconcolor));
        cancelImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_reject_24dp,R.color.actionbariconcolor));
        deleteImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_delete_24dp,R.color.actionbariconcolor));
        img_doc.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_fileicon_24dp,R.color.actionbariconcolor));

        txt_modify =(TextView)modeaccesstoolbarlayout.findViewById(R.id.txt_modify);
        txt_view = (TextView)modeaccesstoolbarlayout.findViewById(R.id.txt_view);
        txt_approve = (TextView)modeaccesstoolbarlayout.findViewById(R.id.txt_appove);
        txt_cancel = (TextView)modeaccesstoolbarlayout.findViewById(R.id.txt_cancel);
        txt_doc = (TextView)modeaccesstoolbarlayout.findViewById(R.id.txt_doc);

        // One shared listener for all eight buttons; onClick tells them apart by view id.
        addLayout.setOnClickListener(this);
        approveLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        modifyLayout.setOnClickListener(this);
        viewLayout.setOnClickListener(this);
        executeLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        docLayout.setOnClickListener(this);

        // Approve, modify, view and cancel start visible and doc starts hidden, whatever the
        // permissions; the loop below can only make more buttons visible, never hide one.
        approveLayout.setVisibility(View.VISIBLE);
        modifyLayout.setVisibility(View.VISIBLE);
        viewLayout.setVisibility(View.VISIBLE);
        cancelLayout.setVisibility(View.VISIBLE);
        docLayout.setVisibility(View.GONE);


        // Names come back in mixed case such as Modify and are uppercased for the switch, so
        // Modify matches MODIFY; Print, DeActivate, ReActivate and Review have no case and change
        // nothing.
        ArrayList<String> modeList = Fn_ScreenModeAccess();

        for (int i=0;i<modeList.size();i++){
            switch (modeList.get(i).toUpperCase()){
                case "VIEW":
                    viewLayout.setVisibility(View.VISIBLE);
                    break;
                case "CANCEL":
                    cancelLayout.setVisibility(View.VISIBLE);
                    break;
                case "DELETE":
                    deleteLayout.setVisibility(View.VISIBLE);
                    break;
                case "MODIFY":
                    modifyLayout.setVisibility(View.VISIBLE);
                    break;
                case "APPROVE":
                    approveLayout.setVisibility(View.VISIBLE);
                    break;
                case "EXECUTE":
                    executeLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }


    }

    /**
     * Builds one centred, bold, white header cell that fills its table column; styling errors are
     * logged and the unstyled view is still returned.
     */
    public TextView addHeader_Text(String textValue) {

        TextView textView = new TextView(this);

        try {
            textView.setText(textValue);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
            textView.setLayoutParams(new TableRow.LayoutParams
                    (TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            textView.setPadding(10, 15, 10, 15);

        } catch (Exception e) {
            Log.e("Error addHeader_Text", e.toString());
        }
        return textView;

    }

    /**
     * Builds one detail cell whose click listener knows its row index and record, so a tap on any
     * of a row's four cells selects the same row.
     */
    public TextView addDetails_Text(String textValue, final int position, final DelegationData p_delegationData) {

        TextView textView = new TextView(this);

        try {
            textView.setText(textValue);
            textView.setTextColor(Color.BLACK);
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            textView.setLayoutParams(new TableRow.LayoutParams
                    (TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            textView.setPadding(10, 15, 10, 15);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // On the first tap only, the scroll view's bottom is pulled up by the toolbar
                    // height so the toolbar does not hide the last rows.
                    if (V_accessModeScroll == 0) {
                        Log.e("Height", String.valueOf(fabtoolbar_toolbar.getHeight()));
                        Log.e("getHeight", String.valueOf(scrollView.getHeight()));
                        scrollView.setBottom(scrollView.getHeight() - fabtoolbar_toolbar.getHeight());
                        V_accessModeScroll = 1;
                    }

                    // Repaints every row on each tap: the tapped row gets the highlight color, the
                    // others go back to stripes; for three rows and a tap on row 1, row 1 is
                    // highlighted and rows 0 and 2 get helptablerow2.
                    for (int i = 0; i < delegationDataArrayList.size(); i++) {

                        if (position == i) {

                            FN_ChangerowbackgrounColor(1, tableRow_det[i], getResources().getColor(R.color.alternatetablebackground1), -1);
                            delegationData=p_delegationData;
                            Log.e("arrayListmode",String.valueOf(arrayListmode.size()));
                            modeaccesstoolbarlayout.show();

                            // ENTERED hides every block overlay, LIVE shows them all, CANCELLED
                            // shows all but the delete overlay; any other status leaves the
                            // overlays as the previous selection set them.
                            if(delegationData.getStatus().toUpperCase().toString().equals("ENTERED")){
                                view_modifyblock.setVisibility(View.GONE);
                                view_approveblock.setVisibility(View.GONE);
                                view_executeblock.setVisibility(View.GONE);
                                view_cancelblock.setVisibility(View.GONE);
                                view_deleteblock.setVisibility(View.GONE);
                                view_docblock.setVisibility(View.GONE);
                            }
                            else if(delegationData.getStatus().toUpperCase().toString().equals("LIVE")){
                                view_modifyblock.setVisibility(View.VISIBLE);
                                view_approveblock.setVisibility(View.VISIBLE);
                                view_executeblock.setVisibility(View.VISIBLE);
                                view_cancelblock.setVisibility(View.VISIBLE);
                                view_deleteblock.setVisibility(View.VISIBLE);
                                view_docblock.setVisibility(View.VISIBLE);
                            }
                            else if(delegationData.getStatus().toUpperCase().toString().equals("CANCELLED")){
                                view_modifyblock.setVisibility(View.VISIBLE);
                                view_approveblock.setVisibility(View.VISIBLE);
                                view_executeblock.setVisibility(View.VISIBLE);
                                view_cancelblock.setVisibility(View.VISIBLE);
                                view_deleteblock.setVisibility(View.GONE);
                                view_docblock.setVisibility(View.VISIBLE);
                            }
                            Log.e("position", String.valueOf(position));

                        } else {

                            // Even rows get helptablerow2 and odd rows white, matching the
                            // striping addDetails_Row gives even rows.
                            if (i % 2 == 0) {

                                FN_ChangerowbackgrounColor(0, tableRow_det[i], getApplication().getResources().getColor(R.color.helptablerow2), -16777216);
                            } else {

                                FN_ChangerowbackgrounColor(0, tableRow_det[i], getApplication().getResources().getColor(R.color.white), -16777216);
                            }

                            Log.e("STATE_COLLAPSED11111", "STATE_COLLAPSED");
                        }
                    }


                }
            });
        } catch (Exception e) {
            Log.e("Error addDetails_Text", e.toString());
        }
        return textView;
    }

    /* Add Divider */
    public View addDivider() {
        View view = new View(this);
        view.setLayoutParams(new TableRow.LayoutParams(3,
                TableRow.LayoutParams.MATCH_PARENT));
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    /**
     * Sizes tableRow_det to the current list length, so it must run after the list is assigned and
     * before addDetails_Row fills the array; an empty list gives a header with no rows.
     */
    public void addHeader_Row()
    {

        try {
            // Removes earlier rows so a second call does not stack a new header under the old
            // table.
            tbl_Approval_delegation_history_data.removeAllViews();

            tableRow_det = new TableRow[delegationDataArrayList.size()];

            tableRow = new TableRow(this);
            tableRow.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            tableRow.setBackgroundResource(R.drawable.tablerow_border);
            tableRow.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

            // Four header cells, each followed by a divider, in the same column order
            // addDetails_Row uses: from employee, to employee, start date, end date.
            tableRow.addView(addHeader_Text("From Employee"));
            tableRow.addView(addDivider());
            tableRow.addView(addHeader_Text("To Employee"));
            tableRow.addView(addDivider());
            tableRow.addView(addHeader_Text("Start Date"));
            tableRow.addView(addDivider());
            tableRow.addView(addHeader_Text("End Date"));
            tableRow.addView(addDivider());

            tbl_Approval_delegation_history_data.addView(tableRow, new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            Log.e("Error addHeader_Row", e.toString());

        }
    }

    public void addDetails_Row() {

        Log.e("Array Size", "" + delegationDataArrayList.size());
        // Each record becomes one row indexed like the list; an exception while building one row
        // is logged and the loop goes on, leaving that array slot unfilled.
        for (int arrayCount = 0; arrayCount < delegationDataArrayList.size(); arrayCount++) {

            try {

                final DelegationData delegationData = delegationDataArrayList.get(arrayCount);
                String fromEmployee = delegationData.getFromEmployee();
                String toEmployee = delegationData.getToEmployee();
                String fromDate = delegationData.getFromDate();
                String todate = delegationData.getToDate();

                Log.e("Statflag", delegationDataArrayList.get(arrayCount).getStatus());
                final int pos = arrayCount;
                tableRow_det[arrayCount] = new TableRow(this);
                tableRow_det[arrayCount].setLayoutParams(new TableRow.LayoutParams(
                        TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
                tableRow_det[arrayCount].setBackgroundResource(R.drawable.tablerow_border);

                // Only even rows get a stripe color here; odd rows keep the border drawable as
                // their background.
                if (arrayCount % 2 == 0)
                    tableRow_det[arrayCount].setBackgroundColor(getApplication().getResources().getColor(R.color.helptablerow2));
                tableRow_det[arrayCount].addView(addDetails_Text(fromEmployee,pos,delegationData));
                tableRow_det[arrayCount].addView(addDivider());
                tableRow_det[arrayCount].addView(addDetails_Text(toEmployee, pos,delegationData));
                tableRow_det[arrayCount].addView(addDivider());
                tableRow_det[arrayCount].addView(addDetails_Text(fromDate, pos,delegationData));
                tableRow_det[arrayCount].addView(addDivider());
                tableRow_det[arrayCount].addView(addDetails_Text(todate, pos,delegationData));
                tableRow_det[arrayCount].addView(addDivider());
                tbl_Approval_delegation_history_data.addView(tableRow_det[arrayCount], new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

            } catch (Exception e) {
                Log.e("Error addRow loop", e.toString());
            }
        }

    }

    /**
     * For any action other than A, the error replaces the table with the error panel and retry
     * button; for A, the table stays and the message goes to a snackbar.
     */
    public void FN_ErrorMesg(String V_action,String errormes){
        if(!V_action.toUpperCase().equals("A")){
            progressBar.setVisibility(View.GONE);
            linear_error.setVisibility(View.VISIBLE);
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText(errormes.toString());
            btn_refresh.setVisibility(View.VISIBLE);
            linear_table.setVisibility(View.GONE);
        }
        else {
            generalScreenMode.ShowErrorMesg(view_snackbar,errormes);
        }
    }

    /**
     * Reads the first row of the ScreenModeAccess cursor for V_MenuName and adds the name of each
     * permission column whose value is 1; no row or any exception gives whatever was collected so
     * far, often an empty list.
     */
    public ArrayList<String> Fn_ScreenModeAccess(){
        ArrayList<String> stringArrayList = new ArrayList<>();
        try {
            MenuListTable db = new MenuListTable(this);
            db.openToRead();
            Cursor dataCursor = db.ScreenModeAccess(V_MenuName);
            int retCode = dataCursor.getCount();
            if (dataCursor != null && retCode > 0) {
                dataCursor.moveToFirst();
                if(dataCursor.getInt(dataCursor.getColumnIndex("Modify")) == 1)
                    stringArrayList.add("Modify");

                if(dataCursor.getInt(dataCursor.getColumnIndex("View")) == 1)
                    stringArrayList.add("View");

                if(dataCursor.getInt(dataCursor.getColumnIndex("Delete")) == 1)
                    stringArrayList.add("Delete");

                if(dataCursor.getInt(dataCursor.getColumnIndex("Print")) == 1)
                    stringArrayList.add("Print");

                if(dataCursor.getInt(dataCursor.getColumnIndex("DeActivate")) == 1)
                    stringArrayList.add("DeActivate");

                if(dataCursor.getInt(dataCursor.getColumnIndex("ReActivate")) == 1)
                    stringArrayList.add("ReActivate");

                if(dataCursor.getInt(dataCursor.getColumnIndex("Approve")) == 1)
                    stringArrayList.add("Approve");

                if(dataCursor.getInt(dataCursor.getColumnIndex("Cancel")) == 1)
                    stringArrayList.add("Cancel");

                if(dataCursor.getInt(dataCursor.getColumnIndex("Review")) == 1)
                    stringArrayList.add("Review");

                if(dataCursor.getInt(dataCursor.getColumnIndex("Execute")) == 1)
                    stringArrayList.add("Execute");

                dataCursor.close();
            }

            db.close();
        } catch (Exception ex) {
            Log.e("Error ScreenModeAccess", ex.toString());
        }

        return stringArrayList;
    }

    /**
     * Both flag branches set background_color, then each TextView child gets color as its text
     * color; the dividers are plain Views, so they keep their black background.
     */
    public void FN_ChangerowbackgrounColor(int flag, TableRow tableRow, int background_color, int color) {
        try {
            if (flag == 1) {
                tableRow.setBackgroundColor(background_color);
            } else {
                tableRow.setBackgroundColor(background_color);

            }

            int childCount = tableRow.getChildCount();

            for (int j = 0; j < childCount; j++) {

                // Each child is handled in its own try, so one failure is logged and the other
                // cells are still recolored.
                try {

                    View view = tableRow.getChildAt(j);
                    if (view instanceof TextView) {

                        ((TextView) view).setTextColor(color);
                        Log.e("items ", ((TextView) view).getText().toString());
                    }
                } catch (Exception e) {
                    Log.e("Error", e.toString());
                }
            }


        } catch (Exception ex) {
            Log.e("Error Changerowback", ex.toString());
        }
    }

    /**
     * Takes the given list as the new data, hides the progress and error views, then rebuilds
     * header and rows in that order before showing the table.
     */
    public void DisplayDelegationHistoryData(ArrayList<DelegationData> delegationDataArrayList){
        progressBar.setVisibility(View.GONE);
        lbl_error.setVisibility(View.GONE);
        btn_refresh.setVisibility(View.GONE);
        this.delegationDataArrayList = delegationDataArrayList;
        Log.e("delegationDataArrayList", String.valueOf(delegationDataArrayList.size()));
        addHeader_Row();
        addDetails_Row();
        linear_table.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps action and mode in P_Action and P_Mode and the selected record's key in V_PK_Id, then
     * sends them with the stored filter values; offline it shows a snackbar and sends nothing.
     */
    public void Fn_FetchSingleAdData(String action, String mode){

        P_Action = action;
        P_Mode = mode;
        V_PK_Id = delegationData.getPK_Id();
        if(internet_connection.isConnectingToInternet()) {
            approvalDelegationDetail_task.FN_CallScreenViewDetails(action,mode,V_PayToID,V_ToEmployee,V_FromDate,V_ToDate,V_UserId,V_PK_Id);
        }
        else{
            generalScreenMode.ShowErrorMesg(view_snackBar,"Internet Connection Unavailable...");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode", String.valueOf(requestCode));
        Log.e("resultCode", String.valueOf(resultCode));
        // The result code must be 1 and the request must come from fn_ScreenNavigation's
        // ActivityCode; then this screen closes too, with animation 4, and any other result leaves
        // it open.
        if (requestCode == ActivityCode) {

            if (resultCode == 1){
                Approval_delegation_historyData.this.finish();
                generalScreenMode.Animation(4);
            }
        }
    }

    /**
     * Puts the single selected record in an ArrayList, which putExtra passes as a Serializable
     * extra under delegationHistoryData, so DelegationData must be serializable for the intent to
     * be delivered.
     */
    public void fn_ScreenNavigation(String ModeCode){
        ArrayList<DelegationData> delegationDataList = new ArrayList<>();
        delegationDataList.add(delegationData);
        Intent intent = new Intent(Approval_delegation_historyData.this,ApprovalDeligation.class);
        intent.putExtra("MODE",ModeCode);
        intent.putExtra("delegationHistoryData",delegationDataList);
        startActivityForResult(intent, ActivityCode);

        generalScreenMode.Animation(1);

    }

    public void ShowResultAlert(String Key){

        String ResultCode="";
        switch (Key.toUpperCase()){

            case "I":
                ResultCode="Successfully added";
                break;
            case "E":
            case "SE":
                ResultCode="Successfully Modified";
                break;
            case "A":
                ResultCode="Successfully Approved";
                break;
            case "C":
                ResultCode="Successfully Cancelled";
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(Approval_delegation_historyData.this);
        builder.setTitle(ResultCode);
        // The dialog cannot be dismissed by back or outside taps, so Done is the only way out, and
        // it closes this activity with animation 4.
        builder.setCancelable(false);
        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Approval_delegation_historyData.this.finish();
                generalScreenMode.Animation(4);
            }
        });

        builder.show();
    }
}
