/*
 * An Android screen for approving, rejecting or sending back for revision one expense or vendor
 * voucher. onCreate reads the voucher keys from the launching intent and picks the title and a
 * screen mode from the first two letters of the voucher number. It then loads the stored row into
 * two parallel name/value lists that feed the detail list. A click on an action checks the remarks
 * and asks for confirmation. On Yes it starts ApprovalReject_Task, which builds an XML payload
 * from the activity fields on a worker thread and sends it to ApprovalService. The reply comes
 * back on the main thread through onTaskCompleted, which either finishes with result code 1001 or
 * shows the reply as an error.
 */
package com.eldenex.UnoPackage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.ApprovalService;
import com.eldenex.adapter.ApprovalDetailAdapter;
import com.eldenex.database.ApproveListTable;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.ModeAccessToolbarLayout;

import java.util.ArrayList;

/**
 * Fields set on the main thread, in onCreate or just before the task starts, are read later by the
 * worker thread in ApprovalReject_Task.
 */
public class ExpensesBooking extends AppCompatActivity  implements View.OnClickListener {
    /**
     * V_Action and V_Remarks are filled only when an action is chosen. All the other keys come
     * from the intent extras.
     */
    String V_MenuSlNo="",V_Company,V_Unit,V_VoucherNo,V_Action,V_Remarks;
    String V_hdnToBeAprvdStatus,V_hdnGroupId,V_hdnNextSequence,V_EmpId,V_hdnBatchId;
    int V_VoucherId;
    /**
     * V_ScreenMode starts as "" so that onClick can still call toUpperCase on it when the prefix
     * switch falls to its default branch and never assigns it.
     */
    String V_VoucherType,V_ScreenMode="";
    private ModeAccessToolbarLayout modeaccesstoolbarlayout;
    EditText txtremarks;
    boolean active_Task;
    RelativeLayout approveLayout, rejectLayout, confirmLayout, clearLayout, cancelLayout, revisionLayout;
    LinearLayout fabtoolbar_toolbar,linear_appearance;
    SessionTimerClass sessionTimerClass;
    Internet_Connection internet_conn;
    ApprovalReject_Task approvalReject_task;
    ProgressDialog progressDialog;
    private Handler mUiHandler = new Handler();
    View view_approve,view_reject,view_revision,view_confirm,view_clear,viewforsnackbar;
    GeneralScreenMode generalScreenMode;
    ListView listviewdetails;
    /**
     * Parallel lists: the entry at index i in arrayListColName is the label for the entry at index
     * i in arrayListColValue. ShowTabDetails appends to them in pairs, and the adapter is given
     * these same list objects.
     */
    ArrayList<String> arrayListColName = new ArrayList<>();
    ArrayList<String> arrayListColValue= new ArrayList<>();
    String ExceptionRemarks,EmpRole,EmpDesignation,NextApprover,V_hdnCrtBy;
    LinearLayout liner_moredet,liner_docscan;
    ImageView img_moredet,img_docscan;
    TextView lblappearance;
    String V_hdnAttachTo,V_hdnVoucherType;
    ApprovalService approvalService;
    GlobalVariable globalVariable;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expensesbooking);

        // The launching intent must carry extras: with none, bd is null and the first getString
        // throws outside any try. A missing "VoucherId" reads as 0, the Bundle default for getInt.
        Bundle bd = getIntent().getExtras();
        V_MenuSlNo=bd.getString("MenuSlNo");
        V_Company = bd.getString("Company");
        V_Unit = bd.getString("Unit");
        V_hdnToBeAprvdStatus = bd.getString("hdnToBeAprvdStatus");
        V_hdnGroupId = bd.getString("hdnGroupId");
        V_hdnNextSequence =bd.getString("hdnNextSequence");
        V_hdnBatchId =bd.getString("hdnBatchId");
        V_EmpId = bd.getString("EmpId");
        V_VoucherId = bd.getInt("VoucherId");
        V_VoucherNo = bd.getString("VoucherNo");
        V_VoucherType =bd.getString("VoucherType");
        ExceptionRemarks =bd.getString("ExceptionRemarks");
        EmpRole =bd.getString("EmpRole");
        EmpDesignation =bd.getString("EmpDesignation");
        NextApprover =bd.getString("NextApprover");
        V_hdnAttachTo =bd.getString("hdnAttachTo");
        V_hdnVoucherType =bd.getString("hdnVoucherType");

        // Title and screen mode follow the voucher number prefix
        switch(V_VoucherNo.substring(0,2)){
            case "EO":
                setTitle(getApplicationContext().getResources().getString(R.string.EO));
                V_ScreenMode="EMP";
                break;
            case "TR":  // Employee Advance
                setTitle(getApplicationContext().getResources().getString(R.string.TR));
                V_ScreenMode="EMPAD";
                break;
            case "TS": // Employee  Travelling
                setTitle(getApplicationContext().getResources().getString(R.string.ET));
                V_ScreenMode="EMPTR";
                break;
            case "PO":// VendorPurchase
                setTitle(getApplicationContext().getResources().getString(R.string.PO));
                V_ScreenMode="VEND";
                break;
            case "VE":// VendorExpenses
                setTitle(getApplicationContext().getResources().getString(R.string.VE));
                V_ScreenMode="VEND";
                break;
            case "UE":
                setTitle(getApplicationContext().getResources().getString(R.string.UE));
                V_ScreenMode="UNIT";
                break;
            default:
                setTitle("Booking");
                break;
        }

        internet_conn=new Internet_Connection(this);
        // The cast requires the application object to be a GlobalVariable; the task later reads
        // the user id from it.
        globalVariable=(GlobalVariable)getApplicationContext();
        generalScreenMode=new GeneralScreenMode(this);
        sessionTimerClass=new SessionTimerClass(this);
        // The root content view is the anchor passed to every ShowErrorMesg call in this class.
        viewforsnackbar=(View)findViewById(android.R.id.content);

        listviewdetails = (ListView) findViewById(R.id.listviewdetails);
        liner_moredet = (LinearLayout) findViewById(R.id.liner_moredet);
        liner_docscan = (LinearLayout) findViewById(R.id.liner_docscan);
        liner_moredet.setOnClickListener(this);
        liner_docscan.setOnClickListener(this);
        img_moredet=(ImageView)findViewById(R.id.img_moredet);
        img_docscan=(ImageView)findViewById(R.id.img_docscan);
        img_moredet.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_voucherdetails__24dp,R.color.white));
        img_docscan.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_file_download_float_24dp,R.color.white));
        txtremarks=(EditText)findViewById(R.id.txtremarks) ;
        lblappearance=(TextView)findViewById(R.id.lblappearance);

        // Makes the remarks box focusable on first touch. Returning false lets the EditText still
        // handle the touch itself, placing the cursor and raising the keyboard.
        txtremarks.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                return false;
            }
        });

        Toolbar toolbar = findViewById(R.id.toolbar);
        FN_SetActionBar(toolbar);
        // This must run before ShowTabDetails, because it assigns linear_appearance, which
        // ShowTabDetails shows when there are exception remarks. In the other order that step
        // would throw, and the throw is caught, ending the load early.
        FN_ActionbuttonControl();

        ShowTabDetails(V_VoucherId);

        try{
            // The adapter is built only after ShowTabDetails has filled both lists, so the detail
            // rows are present at first display.
            ApprovalDetailAdapter l_ApprovalAdapter= new ApprovalDetailAdapter(this,arrayListColName,arrayListColValue);
            listviewdetails.setAdapter(l_ApprovalAdapter);
        }catch(Exception e){
            Log.e("Error onCreate",e.toString());
        }
    }

    /**
     * Any touch or key event stops and starts the shared static session timer again, so activity
     * on this screen keeps the session timer restarted.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        Log.e("Timer","restart");
        SessionTimerClass.startTimer();
    }

    /**
     * Builds a new SessionTimerClass bound to this activity on every resume, then restarts the
     * static timer the same way as onUserInteraction.
     */
    @Override
    protected void onResume() {
        super.onResume();
        sessionTimerClass =new SessionTimerClass(this);
        Log.e("MenuActivity","onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer","restart");
        SessionTimerClass.startTimer();

    }

    /**
     * Installs the toolbar as the action bar with a back arrow. The two branches choose the
     * getDrawable overload by SDK level: the themed two-argument form on Lollipop and later, the
     * one-argument form before it.
     */
    public  void FN_SetActionBar(Toolbar toolbar){
        setSupportActionBar(toolbar);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_24dp,null));
        }else
        {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_24dp));
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.actionbartitletextcolor));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar arrow returns the same result code, 1002, and the same "Result" extra as
        // onBackPressed, so the caller cannot tell the two apart.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent();
                intent.putExtra("Result","1002");
                setResult(1002,intent);
                finish();
            }
        });
    }

    /**
     * Finds the six action buttons inside the mode toolbar, tints their icons and routes their
     * clicks to onClick. Only approve, reject and revision, with their dividers, are made visible
     * here. Confirm, clear and cancel also get this listener, but onClick has no branch for their
     * ids. Everything sits in one try, so the first missing view logs the error and leaves the
     * later steps undone.
     */
    public void FN_ActionbuttonControl()
    {
        try
        {
            fabtoolbar_toolbar=(LinearLayout) findViewById(R.id.fabtoolbar_toolbar);
            linear_appearance=(LinearLayout)findViewById(R.id.linear_appearance);
            modeaccesstoolbarlayout = (ModeAccessToolbarLayout) findViewById(R.id.fabtoolbar);
            approveLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.approveLayout);
            rejectLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.rejectLayout);
            revisionLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.revisionLayout);
            confirmLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.confirmLayout);
            clearLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.clearLayout);
            cancelLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.cancelLayout);

            ImageView img_approve=(ImageView)findViewById(R.id.img_approve);
            ImageView img_reject=(ImageView)findViewById(R.id.img_reject);
            ImageView img_revision=(ImageView)findViewById(R.id.img_revision);
            ImageView img_confirm=(ImageView)findViewById(R.id.img_confirm);
            ImageView img_clear=(ImageView)findViewById(R.id.img_clear);
            ImageView img_cancel=(ImageView)findViewById(R.id.img_cancel);

            img_approve.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_approve_24dp,R.color.actionbariconcolor));
            img_reject.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_reject_24dp,R.color.actionbariconcolor));
            img_revision.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_revision_24dp,R.color.actionbariconcolor));
            img_confirm.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_add_circle__confirm_24dp,R.color.actionbariconcolor));
            img_clear.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_clear_24dp,R.color.actionbariconcolor));
            img_cancel.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_reject_24dp,R.color.actionbariconcolor));

            approveLayout.setOnClickListener(this);
            rejectLayout.setOnClickListener(this);
            revisionLayout.setOnClickListener(this);
            confirmLayout.setOnClickListener(this);
            clearLayout.setOnClickListener(this);
            cancelLayout.setOnClickListener(this);

            approveLayout.setVisibility(View.VISIBLE);
            rejectLayout.setVisibility(View.VISIBLE);
            revisionLayout.setVisibility(View.VISIBLE);

            view_approve=(View)findViewById(R.id.view_approve);
            view_reject=(View)findViewById(R.id.view_reject);

            view_approve.setVisibility(View.VISIBLE);
            view_reject.setVisibility(View.VISIBLE);

            // The mode toolbar is shown one second (1000 ms) after setup, through a new Handler
            // posting a delayed runnable on the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    modeaccesstoolbarlayout.show();
                }
            }, 1000);
        }
        catch (Exception ce)
        {
            Log.e("Error Actionbutton",ce.toString());
        }
    }

    /**
     * Reads only the first row that getShowApproveData returns for the given key and turns 13
     * columns into label/value pairs in a fixed order. A non-empty ExceptionRemarks column also
     * fills, shows and blinks the exception banner. If getColumnIndex cannot find a column, it
     * returns -1, so getString throws. The catch then logs the error, and no later pairs are
     * added.
     */
    public void ShowTabDetails(int P_PkId){
        try{
            ApproveListTable l_approvetable=new ApproveListTable(getApplicationContext());
            l_approvetable.openToRead();
            Cursor  mcursor_level;
            int mCount = 0;
            mcursor_level=l_approvetable.getShowApproveData(P_PkId);
            mCount=mcursor_level.getCount();
            if (mcursor_level!=null && mCount >0){
                mcursor_level.moveToFirst();
                if(!mcursor_level.getString(mcursor_level.getColumnIndex("ExceptionRemarks")).equals("")) {
                    lblappearance.setText(mcursor_level.getString(mcursor_level.getColumnIndex("ExceptionRemarks")));
                    linear_appearance.setVisibility(View.VISIBLE);
                    generalScreenMode.FN_BlinkControl(linear_appearance);
                }

                arrayListColName.add("Company");
                arrayListColValue.add(mcursor_level.getString(mcursor_level.getColumnIndex("Company")));

                arrayListColName.add("Unit");
                arrayListColValue.add(mcursor_level.getString(mcursor_level.getColumnIndex("Unit")));

                arrayListColName.add("VoucherNo");
                arrayListColValue.add(mcursor_level.getString(mcursor_level.getColumnIndex("VoucherNo")));

                arrayListColName.add("VoucherDate");
                arrayListColValue.add(mcursor_level.getString(mcursor_level.getColumnIndex("VoucherDate")));

                arrayListColName.add("VoucherAmt");
                arrayListColValue.add(mcursor_level.getString(mcursor_level.getColumnIndex("VoucherAmt")));

                arrayListColName.add("EmpId");
                arrayListColValue.add(mcursor_level.getString(mcursor_level.getColumnIndex("EmpId")));

                arrayListColName.add("EmpName");
                arrayListColValue.add(mcursor_level.getString(mcursor_level.getColumnIndex("EmpName")));

                arrayListColName.add("LastApprovedName");
                arrayListColValue.add(mcursor_level.getString(mcursor_level.getColumnIndex("LastApprovedName")));

                arrayListColName.add("LastApprovedDate");
                arrayListColValue.add(mcursor_level.getString(mcursor_level.getColumnIndex("LastApprovedDate")));

                arrayListColName.add("LastRemarks");
                arrayListColValue.add(mcursor_level.getString(mcursor_level.getColumnIndex("LastRemarks")));

                arrayListColName.add("EmpRole");
                arrayListColValue.add(mcursor_level.getString(mcursor_level.getColumnIndex("EmpRole")));

                arrayListColName.add("EmpDesignation");
                arrayListColValue.add(mcursor_level.getString(mcursor_level.getColumnIndex("EmpDesignation")));

                arrayListColName.add("NextApprover");
                arrayListColValue.add(mcursor_level.getString(mcursor_level.getColumnIndex("NextApprover")));

                // The creator id is kept for the more-detail screen. The cursor column is
                // "hdnCrtdBy", while the extra sent to ExpensesScreenview is named "hdnCrtBy".
                V_hdnCrtBy=mcursor_level.getString(mcursor_level.getColumnIndex("hdnCrtdBy"));
                mcursor_level.close();
            }
            l_approvetable.close();
        }catch(Exception e){
            Log.e("Error ShowTabDetails",e.toString());
        }
    }

    @Override
    public void onClick(View v) {
        // Any old error on the remarks box is cleared first, so a message left from an earlier
        // Reject or Revision attempt disappears on the next click.
        txtremarks.setError(null);
        switch (v.getId()) {

            // Approve needs no remarks, so empty text is allowed and sent as an empty Remarks
            // element.
            case R.id.approveLayout:
                txtremarks.setError(null);
                // Remarks are captured here, at click time. Anything typed while the confirmation
                // dialog is open is not sent.
                V_Remarks = txtremarks.getText().toString();

                AlertDialogOpen("Approve " + V_VoucherNo, "Approve");
                break;
            case R.id.rejectLayout:
                V_Remarks = txtremarks.getText().toString();
                // Remarks that are only whitespace, such as "   ", count as empty. Reject is
                // blocked until real text is entered, and the field is focused with the keyboard
                // shown.
                if (txtremarks.getText().length() == 0 || txtremarks.getText().toString().trim().isEmpty()) {
                    txtremarks.setError("Please Enter Remarks...");
                    requestFocus(txtremarks);
                } else {
                    AlertDialogOpen("Reject " + V_VoucherNo, "Reject");
                }
                break;
            case R.id.revisionLayout:
                V_Remarks = txtremarks.getText().toString();
                // Revision applies the same non-blank remarks rule as Reject.
                if (txtremarks.getText().length() == 0 || txtremarks.getText().toString().trim().isEmpty()) {
                    txtremarks.setError("Please Enter Remarks...");
                    requestFocus(txtremarks);
                } else {
                    AlertDialogOpen("Revision " + V_VoucherNo, "Revision");
                }
                break;
            case R.id.liner_docscan:
                // Opens the download screen without passing any voucher keys in the intent.
                Intent i_download=new Intent(this,Downloadfile.class);
                startActivity(i_download);
                generalScreenMode.Animation(1);
                break;
            // Maps the screen mode to a number, and only mode 3 opens the detail screen. EMP,
            // EMPTR and EMPAD, the EO, TS and TR prefixes, give 0, 1 and 2 and open nothing. VEND,
            // UNIT and the "" left by an unknown prefix all fall to default, which gives 3. For
            // example, "UE77" gives UNIT, then 3, which opens ExpensesScreenview.
            case R.id.liner_moredet:
                int l_selected_mode=0;
                switch(V_ScreenMode.toUpperCase()) {
                    case "EMP": //EO
                        l_selected_mode=0;
                        break;
                    case "EMPTR": //TS
                        l_selected_mode=1;
                        break;
                    case "EMPAD": //TR
                        l_selected_mode=2;
                        break;
                    default :
                        l_selected_mode=3;
                        break;
                }

                if(l_selected_mode==0||l_selected_mode==1||l_selected_mode==2){
                    // no detail screen for employee vouchers
                }else{
                    Intent i_moredetail=new Intent(this, ExpensesScreenview.class);
                    // The detail screen receives the voucher key and the creator id read in
                    // ShowTabDetails. If ShowTabDetails stopped early, the creator id may still be
                    // null.
                    i_moredetail.putExtra("VoucherId",V_VoucherId);
                    i_moredetail.putExtra("hdnCrtBy",V_hdnCrtBy);
                    startActivity(i_moredetail);
                    generalScreenMode.Animation(1);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks the view for focus, and only if that succeeds forces the soft keyboard to be visible
     * for this window.
     */
    private void requestFocus(View view)
    {
        try
        {
            if(view.requestFocus()) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
        }catch (Exception ce)
        {
            Log.e("Error requestFocus",ce.toString());
        }
    }

    /**
     * P_Action is both the dialog message and the action sent, e.g. "Reject". P_tag, e.g. "Reject
     * VE123", only feeds the progress text "Reject VE123 Voucher....".
     */
    public void AlertDialogOpen(String P_tag,String P_Action){
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(P_Action);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog,int which)
                {
                    // Without a connection only a snackbar is shown, and no task or progress
                    // dialog is created.
                    if (internet_conn.isConnectingToInternet())
                    {
                        progressDialog = new ProgressDialog(ExpensesBooking.this);
                        progressDialog.setMessage(P_tag+" Voucher....");
                        // The progress dialog cannot be cancelled by back or an outside touch. The
                        // user stays blocked until onTaskCompleted dismisses it.
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.show();

                        // V_Action must be set before the task starts, because doInBackground
                        // reads it to build the Approve element.
                        V_Action = P_Action;
                        approvalReject_task = new ExpensesBooking.ApprovalReject_Task(ExpensesBooking.this);
                        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks
                        // instead of waiting in the default serial queue.
                        approvalReject_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new Void[] {});
                    }
                    else
                    {
                        generalScreenMode.ShowErrorMesg(viewforsnackbar ,"Internet Connection UnAvailable...");
                    }
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog,int which)
                {
                    dialog.dismiss();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }catch(Exception e){
            Log.e("Error AlertDialogOpen",e.toString());
        }
    }

    /**
     * Receives the raw service reply on the main thread and does nothing if the task was
     * cancelled. A reply containing "java.net.SocketTimeoutException" shows a retry message. A
     * reply of exactly "1001" finishes the screen with result code 1001. Any other non-empty text
     * is shown to the user as is. Every branch dismisses the progress dialog first.
     */
    private void onTaskCompleted(String result)
    {
        try
        {
            Log.e("onTaskCompleted 1",result);
            if(!approvalReject_task.isCancelled()) {

                Log.e("onTaskCompleted result",String.valueOf(approvalReject_task.isCancelled()));
                if (result.length() != 0)
                {
                    // The timeout test looks for the exception class name inside the reply text,
                    // so it relies on the service passing the exception text back as its result.
                    if (result.toString().contains("java.net.SocketTimeoutException")) {
                        progressDialog.dismiss();
                        Log.e("onTaskCompleted 3",result);
                        generalScreenMode.ShowErrorMesg(viewforsnackbar,"Request Time Out. Try Again...");
                    }
                     else if(result.equals("1001")) {
                        Log.e("onTaskCompleted 4",result);
                        progressDialog.dismiss();
                        Intent intent= new Intent();
                        intent.putExtra("Result","1001");
                        setResult(1001,intent);
                        finish();
                    } else{
                        progressDialog.dismiss();
                        Log.e("onTaskCompleted 5",result);
                        generalScreenMode.ShowErrorMesg(viewforsnackbar,result.toString());
                    }
                }
                else
                {
                    progressDialog.dismiss();
                    generalScreenMode.ShowErrorMesg(viewforsnackbar,result.toString());
                }
            }
        }catch(Exception e){
            Log.e("Error onTaskCompleted",e.toString());
        }
    }

    /**
     * Builds a success dialog, e.g. "Voucher Successfully Approve ....". Its Done handler returns
     * result code 1 with the extra "1001", unlike onTaskCompleted, which returns code 1001.
     */
    public void ShowMessageInDialog(String result){
        try
        {
            AlertDialog.Builder a_builder=new AlertDialog.Builder(this);
            a_builder.setMessage("Voucher Successfully "+result+" ....");
            final AlertDialog alert = a_builder.create();
            a_builder.setPositiveButton("Done",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    alert.dismiss();
                    Intent intent= new Intent();
                    intent.putExtra("Result","1001");
                    setResult(1,intent);
                    finish();
                }
            });
            alert.show();
        }catch(Exception e){
            Log.e("Error ShowMessageDialog",e.toString());
        }
    }

    /**
     * Shows any message as a snackbar on the root content view.
     */
    public void FN_ErrorMesg(String errmsg)
    {
        generalScreenMode.ShowErrorMesg(viewforsnackbar,errmsg);
    }

    /**
     * Back returns result code 1002 with the extra "1002", the same as the toolbar arrow.
     */
    @Override
    public void onBackPressed() {
        Log.e("onBackPressed","=====================");
        Intent intent= new Intent();
        intent.putExtra("Result","1002");
        setResult(1002,intent);
        finish();
    }

    /**
     * Returns true without inflating a menu, so the action bar gets an options menu with no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        return true;
    }

    /**
     * A non-static inner task, so doInBackground reads the outer activity's V_ fields directly. It
     * also keeps its own activity reference, which it uses to deliver the result.
     */
    private class ApprovalReject_Task extends AsyncTask<Void, Void, Void>
    {
        String auth;
        boolean completed;
        ExpensesBooking activity;
        protected ApprovalReject_Task(ExpensesBooking act)
        {
            this.activity = act;
            // Setting the outer flag here marks a task as active from the moment it is
            // constructed, before it runs.
            active_Task = true;
        }
        @Override
        protected void onPreExecute()
        {
        }

        /**
         * Builds one DataSet/Table XML record from the activity fields and sends it. Only Remarks
         * is escaped: any other value is inserted exactly as it is. A null field is written as the
         * text "null" by string concatenation.
         */
        @Override
        protected Void doInBackground(Void... params)
        {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("<DataSet><Table>");
            stringBuilder.append("<Approve>" + V_Action + "</Approve>");
            // remarks are free text typed by the user, so escape them for the XML payload
            stringBuilder.append("<Remarks>" + (V_Remarks == null ? null : TextUtils.htmlEncode(V_Remarks)) + "</Remarks>");
            stringBuilder.append("<hdnToBeAprvdStatus>" + V_hdnToBeAprvdStatus + "</hdnToBeAprvdStatus>");
            stringBuilder.append("<hdnGroupId>" + V_hdnGroupId + "</hdnGroupId>");
            stringBuilder.append("<Company>" + V_Company + "</Company>");
            stringBuilder.append("<Unit>" + V_Unit + "</Unit>");
            stringBuilder.append("<VoucherNo>" + V_VoucherNo + "</VoucherNo>");
            stringBuilder.append("<EmpId>" + V_EmpId + "</EmpId>");
            stringBuilder.append("<hdnNextSequence>" + V_hdnNextSequence + "</hdnNextSequence>");
            stringBuilder.append("<PK_Id>" + String.valueOf(V_VoucherId) + "</PK_Id>");
            stringBuilder.append("<hdnBatchId>" + V_hdnBatchId + "</hdnBatchId>");
            // Select is always sent as Y.
            stringBuilder.append("<Select>Y</Select>");
            stringBuilder.append("<hdnAttachTo>" + V_hdnAttachTo + "</hdnAttachTo>");
            stringBuilder.append("<hdnVoucherType>" + V_hdnVoucherType + "</hdnVoucherType>");
            stringBuilder.append("</Table></DataSet>");

            Log.i("stringBuilder", stringBuilder.toString());
            try
            {
                // The service is created and called on the worker thread, with the user id passed
                // twice. If the call throws, the error is only logged and auth stays null, and
                // that null is what onTaskCompleted receives.
                approvalService =new ApprovalService(ExpensesBooking.this);
                auth = approvalService.ApproveReject_Voucher("EX",V_MenuSlNo,V_Company,V_VoucherType,stringBuilder.toString(),globalVariable.Get_UserId(),globalVariable.Get_UserId());
            } catch (Exception e) {
                Log.e("Error AlertDialogOpen", e.toString());
            }
            return null;
        }
        /**
         * Runs on the main thread after doInBackground. It marks the task completed before handing
         * auth to the activity, so setActivity can tell that a result is ready.
         */
        @Override
        protected void onPostExecute(Void result)
        {
            completed = true;
            notifyActivityTaskCompleted();
        }

        /**
         * Delivers the stored reply only when an activity is attached.
         */
        private void notifyActivityTaskCompleted()
        {
            Log.e("notifyActivityTaskComp","=======================");
            if(null != this.activity)
            {
                this.activity.onTaskCompleted(auth);
            }
        }

        /**
         * Reattaches the task to an activity. If the task has already completed, the stored reply
         * is delivered at once, so a result that arrived while no activity was attached still
         * reaches the new one.
         */
        private void setActivity(ExpensesBooking activity)
        {
            Log.e("setActivity","=============================");
            this.activity = activity;
            if(this.completed)
            {
                notifyActivityTaskCompleted();
            }
        }
    }
}
