/*
 * Fetches recovery documents from a web service, lists them in a table built at run time, and lets
 * the user act on one selected row. Tapping a row stores it in recoveryDetailData and opens a
 * bottom toolbar; the View, Modify, Approve and Cancel buttons there fetch that single document
 * again. After the fetch, the screen either opens the RecoveryEntry screen or, for Approve,
 * submits the approval at once. The field p_action sets which request RecoveryDetail_task sends in
 * the background and how onTaskCompleted routes the reply. The request fields, recoveryDet and
 * componentDataArrayList are written by the background parsing and read afterwards on the main
 * thread. Views must be bound by fn_controls before fn_loadData or any row tap uses them, and the
 * filter screen feeds new selection criteria back through onActivityResult.
 */
package com.eldenex.UnoPackage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

import com.eldenex.Class.ComponentData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.RecoveryDetailData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.RecoveryEntryService;
import com.eldenex.WebService.WebService;
import com.eldenex.database.MenuListTable;
import com.eldenex.dialog.RecoveryDataFilter;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.ModeAccessToolbarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements OnClickListener so that one onClick method handles both the refresh button and every
 * layout in the mode-access toolbar, switching on the view id.
 */
public class RecoveryDetailActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * The bottom toolbar opened by a row tap and closed again after new filter criteria arrive.
     * Every toolbar layout, icon and label below is looked up inside it.
     */
    private ModeAccessToolbarLayout modeaccesstoolbarlayout;
    boolean active_Task;
    /**
     * The rows of the list, filled in the background by Fn_DataInFetching for an FV request.
     * addHeader_Row uses its size to allocate tableRow_det, and addDetails_Row turns each element
     * into one table row.
     */
    ArrayList<RecoveryDetailData> recoveryDetailArrayList = new ArrayList<>();
    /**
     * Components parsed from TABLE1 of a single-document reply. The list goes to RecoveryEntry as
     * an extra and is sent with the approval call in doInBackground.
     */
    ArrayList<ComponentData> componentDataArrayList = new ArrayList<>();
    /**
     * Twelve positional values from a single-document reply, in this order: 0 doc date, 1 bank GL
     * code, 2 receipt mode, 3 instrument date, 4 instrument number, 5 bank short description, 6
     * bank name, 7 bank branch, 8 narration, 9 instrument amount, 10 recovery against, 11 recovery
     * value. The approval branch of doInBackground reads these by index, so the order must not
     * change.
     */
    ArrayList<String> recoveryDet = new ArrayList<>();
    ArrayList<String> arrayListmode = new ArrayList<>();

    /**
     * Key passed to MenuListTable.ScreenModeAccess to read which toolbar actions this screen
     * grants.
     */
    String V_MenuName="Recovery";
    /**
     * Records whether the scroll view has already been shortened by the toolbar height: 0 means
     * not yet, 1 means done. A row tap sets it to 1, and a new filter result resets it to 0 after
     * restoring the height.
     */
    int V_accessModeScroll=0;
    /**
     * V_Mode holds the button text of the chosen action, for example "MODIFY". It is passed to
     * RecoveryEntry as the "Mode" extra.
     */
    String V_Mode="",P_unit="",bMode="";
    TableLayout tbl_recoveryDet;
    /**
     * tableRow is the header row. tableRow_det holds one row per list element and is indexed by
     * list position, so addHeader_Row must allocate it before addDetails_Row or a row tap uses it.
     */
    TableRow tableRow, tableRow_det[];
    View view_snackBar;
    ProgressBar progressBar;
    LinearLayout linear_table,linear_error,fabtoolbar_toolbar;
    TextView lbl_error;
    Button btn_refresh;
    ProgressDialog progressDialog;
    /**
     * p_action selects the request. FV fetches the list; SV, SE, SA and SC fetch one document; A
     * submits an approval. It starts as FV so the first load is a list fetch. The remaining fields
     * are the working request parameters, and fn_FetchSingleTrData blanks most of them before a
     * single-document fetch.
     */
    String userId="",p_action= "FV",company="",unit="",docNo="",recoveryAgainst="",recoveryValue="",docDate="",receiptMode="",glCode="",instrumentNo="",instrumentDate="",instrumentBankName="",
            instrumentBankBranch="",narration="",instrumentAmount="",status="";
    /**
     * Copies of the selection criteria as last received from the intent or the filter screen. They
     * are kept apart from the working fields that fn_FetchSingleTrData overwrites.
     */
    String R_status="",R_docNo="",R_receiptMode="",R_recoveryAgainst="",R_docDate="";

    //For Fetching
    JSONObject jObject = null;

    /**
     * The application object cast to GlobalVariable. It supplies the user id, company and unit
     * short code for every request.
     */
    GlobalVariable globalVariable;
    RecoveryDetailData recoveryDetailData;
    ComponentData  componentData;
    GeneralScreenMode generalScreenMode;
    RecoveryEntryService recoveryEntryService;
    WebService webService;
    SessionTimerClass sessionTimerClass;
    Internet_Connection internet_connection;
    /**
     * The most recently started task. onTaskCompleted checks isCancelled on this field, so each
     * new launch replaces it before running.
     */
    RecoveryDetail_task recoveryDetail_task;
    ScrollView scrollView;
    String currentDate;

    //For Toolbar
    RelativeLayout addLayout, approveLayout, deleteLayout, modifyLayout, viewLayout, executeLayout, cancelLayout,docLayout;
    /**
     * Icons in the mode-access toolbar. The row click handler re-tints them according to the
     * selected row's status.
     */
    ImageView addImageView,approveImageView,deleteImageView,modifyImageView,viewImageView,executeImageView,cancelImageView,img_doc;
    TextView txt_modify,txt_view,txt_approve,txt_cancel,txt_doc;

    /**
     * Overlays drawn with a red block icon over the toolbar actions. The ENTERED branch of the row
     * click handler hides them.
     */
    View view_addblock,view_approveblock,view_deleteblock,view_modifyblock,view_viewblock,view_executeblock,view_cancelblock,view_docblock;

    /**
     * The order matters: globals and intent extras are read first, then setToolbar, then
     * fn_controls binds every view, including the toolbar through FN_ModeAccessControl.
     * fn_loadData comes last because it touches those views and sends the criteria just read.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recovery_detail);

        // Replaces the thread policy with one that permits every operation, so StrictMode reports
        // no violations on this thread.
        if (android.os.Build.VERSION.SDK_INT >= 9)
        {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        //For Internet Checking
        internet_connection= new Internet_Connection(RecoveryDetailActivity.this);

        //For Global Variable
        globalVariable = (GlobalVariable)getApplicationContext();
        //for GeneralScreenMode
        generalScreenMode= new GeneralScreenMode(RecoveryDetailActivity.this);
        //For Session
        sessionTimerClass= new SessionTimerClass(RecoveryDetailActivity.this);
        //For RecEntry Service
        recoveryEntryService= new RecoveryEntryService(RecoveryDetailActivity.this);
        //For Service
        webService= new WebService(RecoveryDetailActivity.this);

        //For Getting Value from Global class and intent
        userId=globalVariable.Get_UserId().toString();
        // Calling toString on these getters means the global values must already be set when this
        // screen opens; a null here throws a NullPointerException before any view is built.
        company=globalVariable.Get_Company().toString();
        unit=globalVariable.getLocShortCd().toString();

        // These extras become the criteria of the first FV request. getStringExtra returns null
        // for any extra the caller did not put.
        status =  getIntent().getStringExtra("Status");
        docNo = getIntent().getStringExtra("DocNo");
        receiptMode =  getIntent().getStringExtra("ReceiptMode");
        recoveryAgainst =  getIntent().getStringExtra("RecoveryAgainst");
        docDate =  getIntent().getStringExtra("DocDate");

        // Snapshot of the incoming criteria, taken before later actions reuse the working fields.
        R_status=status;
        R_docNo=docNo;
        R_receiptMode=receiptMode;
        R_recoveryAgainst=recoveryAgainst;
        R_docDate=docDate;

        currentDate = "";

        //Calling Methods
        setToolbar();
        // fn_controls must run before fn_loadData, because fn_loadData immediately shows, hides
        // and clears the views bound there.
        fn_controls();
        fn_loadData();

    }

    /***
     * Toolbar is added
     ***/
    private void setToolbar()
    {
        //For ToolBar
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);

        // setSupportActionBar must come first, otherwise getSupportActionBar on the next line has
        // no toolbar to return.
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        // Delegates the title "Recovery Data" and the user display to GeneralScreenMode.
        generalScreenMode.Fn_setSupportActionBar(RecoveryDetailActivity.this,actionBar,userId,"Recovery Data","");
    }

    /***
     * Controls
     ***/
    private void fn_controls()
    {
        tbl_recoveryDet= (TableLayout) findViewById(R.id.tbl_recoveryDet);
        // The activity's root content view, used as the anchor for snackbar error messages.
        view_snackBar = findViewById(android.R.id.content);
        progressBar= (ProgressBar) findViewById(R.id.progressBar);
        linear_table= (LinearLayout) findViewById(R.id.linear_table);
        linear_error= (LinearLayout) findViewById(R.id.linear_error);
        lbl_error= (TextView) findViewById(R.id.lbl_error);
        btn_refresh= (Button) findViewById(R.id.btn_refresh);

        btn_refresh.setOnClickListener(this);

        // Binds and configures the mode-access toolbar. The row click listener and
        // onActivityResult both use its views, so this must run during setup.
        FN_ModeAccessControl();
        scrollView= (ScrollView) findViewById(R.id.scrollView);
    }

    /***
     * Load Data
     ***/
    private void fn_loadData()
    {
        // With a connection, this resets the error state, clears the table and the list so no
        // stale rows remain, shows the progress bar and starts the task. The task sends whatever
        // p_action currently holds. Without a connection, it shows an inline error with the
        // refresh button instead.
        if(internet_connection.isConnectingToInternet())
        {
            //For Clearing
            lbl_error.setVisibility(View.GONE);
            lbl_error.setText("");
            btn_refresh.setVisibility(View.GONE);
            linear_table.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            // Clearing both the views and the backing list keeps them in step, so a failed fetch
            // leaves an empty table rather than old rows.
            tbl_recoveryDet.removeAllViews();
            recoveryDetailArrayList.clear();

            // Visible until onTaskCompleted, which hides the progress bar on every path that
            // reaches its end.
            progressBar.setVisibility(View.VISIBLE);
            recoveryDetail_task = new RecoveryDetail_task(RecoveryDetailActivity.this);
            // Plain execute runs on AsyncTask's serial executor, unlike the single-document fetch,
            // which uses the thread pool.
            recoveryDetail_task.execute();
        }
        else
        {
            // No connection: the table stays hidden and the refresh button becomes the way to
            // retry.
            Log.e("Internet","==================");
            progressBar.setVisibility(View.GONE);
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText("Internet Connection Unavailable...");
            btn_refresh.setVisibility(View.VISIBLE);
        }
    }

    /***On Click Listener***/
     @Override
     public void onClick(View view)
     {
         // Dispatches on the clicked view id. The toolbar cases read recoveryDetailData, which is
         // the row selected by the last tap.
         switch (view.getId())
         {
             // Clears the error UI, then repeats the load through fn_loadData.
             case R.id.btn_refresh:
                 //For Clearing
                 lbl_error.setVisibility(View.GONE);
                 lbl_error.setText("");
                 btn_refresh.setVisibility(View.GONE);
                 linear_table.setVisibility(View.GONE);
                 fn_loadData();
                 break;

             // View needs no status check, so any selected row can be opened read-only through an
             // SV fetch.
             case R.id.viewLayout:
                 fn_FetchSingleTrData("SV", "VIEW");
                 break;

             case R.id.modifyLayout:
                 // Modify proceeds only when the row status equals "entered", ignoring case. For
                 // any other status the tap does nothing.
                 if (recoveryDetailData.getStatus().toLowerCase().toString().equals("entered"))
                     fn_FetchSingleTrData("SE", "MODIFY");
                 break;

             case R.id.approveLayout:

                 // Approve first fetches the document with SA. When that succeeds, onTaskCompleted
                 // chains straight into callApprovalTask.
                 if (recoveryDetailData.getStatus().toLowerCase().toString().equals("entered"))
                     fn_FetchSingleTrData("SA", "APPROVE");
                 break;

             case R.id.cancelLayout:

                 // Cancel is also allowed only for "entered" rows. After the SC fetch, the
                 // document opens in RecoveryEntry.
                 if (recoveryDetailData.getStatus().toLowerCase().toString().equals("entered"))
                     fn_FetchSingleTrData("SC", "CANCEL");
                 break;

             // The add, delete, execute and doc layouts also report here but reach no case, so
             // clicking them has no effect.
             default:
                 break;
         }
     }

    //For Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.recovery_det_menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    /**
     * Runs each time the menu is prepared, including after invalidateOptionsMenu in
     * onActivityResult. It assumes the inflated menu has an item at index 0 and tints that icon
     * white.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        //Setting Menu Icon Color
        menu.getItem(0).setIcon(generalScreenMode.settingIconsColor(R.drawable.ic_nav_history, R.color.white));

        return true;
    }

    /**
     * Options Menu Item Click Listener
     **/
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        switch (item.getItemId())
        {
            // Opens the filter screen with request code 1. The "Activity" extra names this screen
            // to the filter, and onActivityResult reads the criteria it returns.
            case R.id.action_search:
                Intent intent = new Intent(RecoveryDetailActivity.this, RecoveryDataFilter.class);
                intent.putExtra("Activity", "RecoveryDetailActivity");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1);
                generalScreenMode.Animation(3);
                break;
            case R.id.action_logout:
                generalScreenMode.AlertDialogOpen_forLogout(RecoveryDetailActivity.this);
                break;
        }
        // Both handled items fall through to the superclass, which keeps its default handling for
        // other items.
        return super.onOptionsItemSelected(item);
    }
    /**************************************************************************************************************/

    /*******
     * When Call Activity is Ended, the function is called
     ****/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // invalidateOptionsMenu re-runs onPrepareOptionsMenu. Resetting p_action to FV makes any
        // reload below a list fetch, even if a single-document action ran last.
        super.onActivityResult(requestCode, resultCode, data);
        invalidateOptionsMenu();
        p_action= "FV";
        if(requestCode == 1)
        {
            // Only result code 1001 from the filter changes anything: the five criteria extras
            // replace the working and R_ fields, and the list reloads. Other result codes leave
            // the screen as it was.
            if(resultCode == 1001)
            {
                status= data.getStringExtra("Status");
                docNo= data.getStringExtra("DocNo");
                receiptMode= data.getStringExtra("ReceiptMode");
                recoveryAgainst= data.getStringExtra("RecoveryAgainst");
                docDate= data.getStringExtra("DocDate");

                R_status= status;
                R_docNo= docNo;
                R_receiptMode= receiptMode;
                R_recoveryAgainst= recoveryAgainst;
                R_docDate= docDate;
                // Adds the toolbar height back to the scroll view's bottom, undoing the reduction
                // made on the first row tap. For example, height 1050 plus toolbar 150 gives
                // bottom 1200. Resetting the flag lets the next tap shrink it again.
                scrollView.setBottom(scrollView.getHeight() + fabtoolbar_toolbar.getHeight());

                V_accessModeScroll= 0;
                // The reload drops the old selection, so the toolbar for it is closed.
                modeaccesstoolbarlayout.hide();


                fn_loadData();

            }

        }
        else if(requestCode==2)
        {
            // Request code 2 is the RecoveryEntry screen. When it returns 1001, this screen closes
            // too, with the back animation.
            if(resultCode==1001)
            {
                finish();
                generalScreenMode.Animation(2);
            }
        }
    }

    /**
     * Sends the request chosen by p_action off the main thread. The reply list is handed to
     * onTaskCompleted from onPostExecute, which runs on the main thread.
     */
    private class RecoveryDetail_task extends AsyncTask<Void,Void,Void>
    {
        /**
         * Starts as an empty list. Both branches of doInBackground replace it with the service's
         * reply list.
         */
        ArrayList<String> authResult= new ArrayList<>();
        RecoveryDetailActivity activity;
        boolean completed;

        /**
         * Keeps a reference to the activity so the result can be delivered back to it.
         */
        protected RecoveryDetail_task(RecoveryDetailActivity activity)
        {
            this.activity = activity; active_Task=true;
        }

        @Override
        protected void onPreExecute()
        {

        }

        @Override
        protected Void doInBackground(Void... voids)
        {
            // Approval branch: it unpacks recoveryDet by index into the request fields, skipping
            // slot 5, and posts them with the component list. recoveryDet must already hold the
            // document parsed by the preceding SA fetch, which is the only path into
            // callApprovalTask.
            if(p_action.toUpperCase().equals("A"))
            {
                receiptMode= recoveryDet.get(2);
                glCode= recoveryDet.get(1);
                docDate= recoveryDet.get(0);
                recoveryAgainst= recoveryDet.get(10);
                recoveryValue= recoveryDet.get(11);
                instrumentNo= recoveryDet.get(4);
                instrumentDate= recoveryDet.get(3);
                instrumentAmount= recoveryDet.get(9);
                instrumentBankName= recoveryDet.get(6);
                instrumentBankBranch= recoveryDet.get(7);
                narration= recoveryDet.get(8);
                authResult= recoveryEntryService.MB_SpRecEntry(p_action, company, unit, docNo, receiptMode,
                        glCode, docDate, recoveryAgainst, recoveryValue, instrumentNo, instrumentDate, instrumentAmount,
                        instrumentBankName, instrumentBankBranch, narration, userId,componentDataArrayList);
            }
            else
            {
                // List and single-document fetches pass an empty GL code. For SV, SE, SA and SC,
                // fn_FetchSingleTrData has blanked the other fields, so the request is keyed by
                // docNo with company, unit and user. For FV, it carries the filter criteria.
                authResult= FN_RecoveryDetail(p_action, company, unit, docNo, receiptMode,
                        "", docDate, recoveryAgainst, recoveryValue, instrumentNo, instrumentDate, instrumentAmount,
                        instrumentBankName, instrumentBankBranch, narration, userId,status);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {
            // Runs on the main thread, so the callback below may update views directly.
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted()
        {
            // Delivers authResult only when the task still holds an activity reference.
            if ( null != this.activity )
            {
                ((RecoveryDetailActivity)activity).onTaskCompleted(authResult);
            }
        }
    }

    /**
     * Handles the result of the background task
     **/
    private void onTaskCompleted(ArrayList<String> authResult)
    {
        // Routes the reply by its first element and by p_action. Exception text, "1001", "1002"
        // and "1003" each get their own branch, and anything else is shown as no records.
        Log.e("onTaskCompleted", authResult.get(0).toString());

        try
        {
            // Checks the task stored in the field, which is the most recently launched one.
            if (!recoveryDetail_task.isCancelled())
            {
                Log.e("Task",authResult.toString());
                if (authResult.size() > 0)
                {
                    // FN_RecoveryDetail puts exception text into element 0, so a socket timeout is
                    // recognised by its class name in that text and reported in a snackbar.
                    if (authResult.get(0).toString().contains("java.net.SocketTimeoutException"))
                    {
                        Log.e("Message",authResult.get(0).toString());
                        generalScreenMode.ShowErrorMesg(view_snackBar, "Request Time Out.Try Again...");
                    }
                    else if (authResult.get(0).toString().equals("1001"))
                    {
                        // FV: the list has been parsed, so the header and detail rows are built
                        // and the table is shown.
                        if (p_action.toUpperCase().equals("FV"))
                        {
                            progressBar.setVisibility(View.GONE);
                            lbl_error.setVisibility(View.GONE);
                            lbl_error.setText("");
                            btn_refresh.setVisibility(View.GONE);
                            addHeader_Row();
                            addDetails_Row();

                            linear_table.setVisibility(View.VISIBLE);
                        }
                        else if(p_action.toUpperCase().equals("SV") || p_action.toUpperCase().equals("SE") || p_action.toUpperCase().equals("SC") )
                        {
                            progressDialog.dismiss();
                            Intent intent = new Intent(RecoveryDetailActivity.this, RecoveryEntry.class);
                            intent.putExtra("Mode",V_Mode);
                            intent.putExtra("docNo",docNo);
                            intent.putExtra("recoveryDet",recoveryDet);
                            intent.putExtra("componentDataArrayList", componentDataArrayList);
                            startActivityForResult(intent, 2);
                        }
                        else if(p_action.toUpperCase().equals("SA"))
                        {
                            progressDialog.dismiss();
                            callApprovalTask("A", "APPROVE");
                        }
                        else if(p_action.toUpperCase().equals("A"))
                        {
                            progressDialog.dismiss();
                            ShowResultAlert(authResult.get(1).toString(),authResult.get(2).toString(),p_action);
                        }

                    }
                    else if(authResult.get(0).toString().equals("1002"))
                    {
                        Log.e("Message 1002",authResult.get(1).toString());
                        if(p_action.toLowerCase().equals("fv"))
                            progressBar.setVisibility(View.GONE);
                        else
                            progressDialog.dismiss();

                        lbl_error.setVisibility(View.VISIBLE);
                        lbl_error.setText(authResult.get(1).toString());
                        btn_refresh.setVisibility(View.VISIBLE);
                        linear_table.setVisibility(View.GONE);
                    }
                    else if (authResult.get(0).toString().equals("1003"))
                    {
                        Log.e("Message","No Internet Connection");
                        if(p_action.toLowerCase().equals("fv"))
                            progressBar.setVisibility(View.GONE);
                        else
                            progressDialog.dismiss();
                        lbl_error.setVisibility(View.VISIBLE);
                        lbl_error.setText(authResult.get(1).toString());
                        btn_refresh.setVisibility(View.VISIBLE);
                        btn_refresh.setVisibility(View.VISIBLE);
                        linear_table.setVisibility(View.GONE);
                    }
                    else
                    {
                        Log.e("Message","No record");
                        if(p_action.toLowerCase().equals("fv"))
                            progressBar.setVisibility(View.GONE);
                        else
                            progressDialog.dismiss();

                        lbl_error.setVisibility(View.VISIBLE);
                        lbl_error.setText("No records found");
                        btn_refresh.setVisibility(View.VISIBLE);
                        btn_refresh.setVisibility(View.VISIBLE);
                        linear_table.setVisibility(View.GONE);
                    }
                }
                else
                {
                    Log.e("Message","No Data");
                    if(p_action.toLowerCase().equals("fv"))
                        progressBar.setVisibility(View.GONE);
                    else
                        progressDialog.dismiss();
                    lbl_error.setVisibility(View.VISIBLE);
                    lbl_error.setText("No records found");
                    btn_refresh.setVisibility(View.VISIBLE);
                    linear_table.setVisibility(View.GONE);
                }
            }
            else
            {
                Log.e("Error","Task Cancelled");
                if(p_action.toLowerCase().equals("fv"))
                    progressBar.setVisibility(View.GONE);
                else
                    progressDialog.dismiss();
                lbl_error.setVisibility(View.VISIBLE);
                lbl_error.setText("Error fetching data");
                btn_refresh.setVisibility(View.VISIBLE);
                linear_table.setVisibility(View.GONE);
            }

            // Hides the progress bar on every path above, including the timeout path, which does
            // not touch it itself.
            progressBar.setVisibility(View.GONE);
        }
        catch (Exception e)
        {
            // Any exception while routing is only logged; the screen keeps whatever state it
            // reached.
            Log.e("Exception",e.toString());
        }
    }


    /**
     * For Add New Header Row
     **/
    public void addHeader_Row()
    {
        try
        {
            // Removes old rows and allocates tableRow_det to the list size before addDetails_Row
            // fills it by index. The header has nine columns separated by eight dividers, in the
            // same order as the cells in addDetails_Row.
            tbl_recoveryDet.removeAllViews();
            tableRow_det= new TableRow[recoveryDetailArrayList.size()];
            tableRow= new TableRow(RecoveryDetailActivity.this);
            tableRow.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            tableRow.setBackgroundResource(R.drawable.tablerow_border);
            tableRow.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
            tableRow.addView(addHeader_Text("Doc Number"));
            tableRow.addView(addDivider());
            tableRow.addView(addHeader_Text("Receipt Mode"));
            tableRow.addView(addDivider());
            tableRow.addView(addHeader_Text("Narration"));
            tableRow.addView(addDivider());
            tableRow.addView(addHeader_Text("Doc Date"));
            tableRow.addView(addDivider());
            tableRow.addView(addHeader_Text("Recovery Against"));
            tableRow.addView(addDivider());
            tableRow.addView(addHeader_Text("Recovery Value"));
            tableRow.addView(addDivider());
            tableRow.addView(addHeader_Text("Status"));
            tableRow.addView(addDivider());
            tableRow.addView(addHeader_Text("Company"));
            tableRow.addView(addDivider());
            tableRow.addView(addHeader_Text("Unit"));
            tbl_recoveryDet.addView(tableRow, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        catch (Exception e)
        {
            Log.e("Error addHeader_Row", e.toString());
        }
    }

    /**
     * For Add New Details Row
     **/
    public void addDetails_Row()
    {

        // Builds one row per list element. The try sits inside the loop, so a failure on one
        // element skips only that row.
        for (int i = 0; i < recoveryDetailArrayList.size(); i++)
        {
            try
            {
                RecoveryDetailData data = recoveryDetailArrayList.get(i);
                final String P_Company = data.getCompany();
                final String P_Unit = data.getUnit();
                final String P_DocNo = data.getDocNo();
                final String P_RAgainst = data.getRecoveryAgainst();
                final String P_RValue = data.getRecoveryValue();
                final String P_DocDt = data.getDocDate();
                final String P_ReceiptMode = data.getReceiptMode();
                final String P_Narration = data.getNarration();
                final String P_Value = data.getStatus();

                tableRow_det[i]= new TableRow(RecoveryDetailActivity.this);
                tableRow_det[i].setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                tableRow_det[i].setBackgroundResource(R.drawable.tablerow_border);
                // Even rows get the helptablerow2 colour and odd rows keep the border drawable.
                // The row click handler restores this striping when the selection moves.
                if (i % 2 == 0)
                {
                    tableRow_det[i].setBackgroundColor(getApplication().getResources().getColor(R.color.helptablerow2));
                }

                // Each cell carries its row index and data, so tapping any cell selects the whole
                // row. The cell order must match the header built in addHeader_Row.
                tableRow_det[i].addView(addDetails_Text(P_DocNo, i, data));
                tableRow_det[i].addView(addDivider());
                tableRow_det[i].addView(addDetails_Text(P_ReceiptMode,i, data));
                tableRow_det[i].addView(addDivider());
                tableRow_det[i].addView(addDetails_Text(P_Narration,i, data));
                tableRow_det[i].addView(addDivider());
                tableRow_det[i].addView(addDetails_Text(P_DocDt,i, data));
                tableRow_det[i].addView(addDivider());
                tableRow_det[i].addView(addDetails_Text(P_RAgainst, i, data));
                tableRow_det[i].addView(addDivider());
                tableRow_det[i].addView(addDetails_Text(P_RValue, i, data));
                tableRow_det[i].addView(addDivider());
                tableRow_det[i].addView(addDetails_Text(P_Value, i, data));
                tableRow_det[i].addView(addDivider());
                tableRow_det[i].addView(addDetails_Text(P_Company, i, data));
                tableRow_det[i].addView(addDivider());
                tableRow_det[i].addView(addDetails_Text(P_Unit, i, data));

                tbl_recoveryDet.addView(tableRow_det[i], new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            catch (Exception e)
            {
                Log.e("Error addRow loop", e.toString());
            }
        }
    }

    /**
     * For Add Header Text
     **/
    public TextView addHeader_Text(String header_text)
    {
        TextView header = new TextView(RecoveryDetailActivity.this);
        header.setText(header_text);

        try
        {
            // White, centred, bold text with the same padding as detail cells.
            header.setTextColor(Color.WHITE);
            header.setGravity(Gravity.CENTER);
            header.setTypeface(Typeface.create("sans-serif-medium",Typeface.BOLD));
            header.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            header.setPadding(10, 15, 10, 15);
        }
        catch (Exception e)
        {
            Log.e("Error addHeader_Text", e.toString());
        }

        return header;
    }

    /**
     * For Adding Details Text
     **/
    public TextView addDetails_Text(final String details_text, final int position, final RecoveryDetailData p_recoveryDetailData)
    {
        // Builds one detail cell whose click listener performs row selection: it highlights the
        // tapped row, restores the others, stores the selection and styles the toolbar by the
        // row's status.
        TextView details = new TextView(RecoveryDetailActivity.this);
        try
        {
            details.setText(details_text);
            details.setTextColor(Color.BLACK);
            details.setTypeface(Typeface.create("sans-serif-medium",Typeface.NORMAL));
            details.setLayoutParams(new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            details.setPadding(10, 15, 10, 15);

            details.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // On the first tap since the last reset, the scroll view's bottom is pulled up
                    // by the toolbar height, for example 1200 minus 150 gives 1050, so the toolbar
                    // does not cover the last rows. The flag stops later taps from shrinking it
                    // again.
                    if (V_accessModeScroll == 0)
                    {
                        Log.e("Height", String.valueOf(fabtoolbar_toolbar.getHeight()));
                        Log.e("getHeight", String.valueOf(scrollView.getHeight()));
                        scrollView.setBottom(scrollView.getHeight() - fabtoolbar_toolbar.getHeight());
                        V_accessModeScroll = 1;
                    }

                    // Walks every row. The tapped one is highlighted with white text; the rest
                    // return to their stripe colour, helptablerow2 for even i and white for odd i,
                    // with black text.
                    for (int i = 0; i < recoveryDetailArrayList.size(); i++)
                    {
                        if (position == i)
                        {
                            FN_ChangerowbackgrounColor(1, tableRow_det[i], getResources().getColor(R.color.alternatetablebackground1),Color.WHITE);
                            // This is the selection that the toolbar handlers in onClick read.
                            recoveryDetailData= p_recoveryDetailData;
                            Log.e("arrayListmode", String.valueOf(arrayListmode.size()));

                            modeaccesstoolbarlayout.show();


                            // Status is compared upper-cased. ENTERED enables every action
                            // visually. LIVE and CANCELLED grey out all but View. Any other status
                            // leaves the toolbar styled as it was for the previous selection.
                            switch (recoveryDetailData.getStatus().toUpperCase())
                            {
                                // Hides all block overlays and tints modify, view, approve and
                                // cancel white; the doc action stays greyed.
                                case "ENTERED":
                                    view_modifyblock.setVisibility(View.GONE);
                                    view_approveblock.setVisibility(View.GONE);
                                    view_executeblock.setVisibility(View.GONE);
                                    view_cancelblock.setVisibility(View.GONE);
                                    view_deleteblock.setVisibility(View.GONE);
                                    view_docblock.setVisibility(View.GONE);

                                    //for Imageview Color Setting
                                    modifyImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_modify_24dp, R.color.white));
                                    viewImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_view_24dp, R.color.white));
                                    approveImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_approve_24dp, R.color.white));
                                    cancelImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_reject_24dp, R.color.white));
                                    img_doc.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_fileicon_24dp, R.color.secondary_text));
                                    txt_approve.setText("Approve");

                                    //for text color setting
                                    txt_modify.setTextColor(getResources().getColor(R.color.modeaccesstextcolor));
                                    txt_view.setTextColor(getResources().getColor(R.color.modeaccesstextcolor));
                                    txt_approve.setTextColor(getResources().getColor(R.color.modeaccesstextcolor));
                                    txt_cancel.setTextColor(getResources().getColor(R.color.modeaccesstextcolor));
                                    txt_doc.setTextColor(getResources().getColor(R.color.secondary_text));

                                    break;

                                // Only View keeps its active colour. This branch leaves the block
                                // overlays as they are, apart from the doc one.
                                case "LIVE":
                                    modifyImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_modify_24dp, R.color.secondary_text));
                                    viewImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_view_24dp, R.color.white));
                                    approveImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_approve_24dp, R.color.secondary_text));
                                    cancelImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_reject_24dp, R.color.secondary_text));
                                    img_doc.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_fileicon_24dp, R.color.secondary_text));
                                    view_docblock.setVisibility(View.GONE);

                                    //for text color setting
                                    txt_modify.setTextColor(getResources().getColor(R.color.secondary_text));
                                    txt_view.setTextColor(getResources().getColor(R.color.modeaccesstextcolor));
                                    txt_approve.setTextColor(getResources().getColor(R.color.secondary_text));
                                    txt_cancel.setTextColor(getResources().getColor(R.color.secondary_text));
                                    txt_doc.setTextColor(getResources().getColor(R.color.secondary_text));

                                    break;
                                // Same greying as LIVE, except the View label is set white rather
                                // than to the access text colour.
                                case "CANCELLED":
                                    modifyImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_modify_24dp, R.color.secondary_text));
                                    viewImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_view_24dp, R.color.white));
                                    approveImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_approve_24dp, R.color.secondary_text));
                                    cancelImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_reject_24dp, R.color.secondary_text));
                                    img_doc.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_fileicon_24dp, R.color.secondary_text));

                                    //for text color setting
                                    txt_modify.setTextColor(getResources().getColor(R.color.secondary_text));
                                    txt_view.setTextColor(getResources().getColor(R.color.white));
                                    txt_approve.setTextColor(getResources().getColor(R.color.secondary_text));
                                    txt_cancel.setTextColor(getResources().getColor(R.color.secondary_text));
                                    txt_doc.setTextColor(getResources().getColor(R.color.secondary_text));

                                    break;
                            }
                            Log.e("position", String.valueOf(position));
                        }
                        else
                        {
                            // Restores the same striping rule that addDetails_Row used when
                            // building the row.
                            if (i % 2 == 0)
                            {
                                FN_ChangerowbackgrounColor(0, tableRow_det[i], getApplication().getResources().getColor(R.color.helptablerow2),Color.BLACK);
                            }
                            else
                            {
                                FN_ChangerowbackgrounColor(0, tableRow_det[i], getApplication().getResources().getColor(R.color.white),Color.BLACK);
                            }
                            Log.e("STATE_COLLAPSED11111", "STATE_COLLAPSED");
                        }
                    }
                }

            });
        }
        catch (Exception e)
        {
            Log.e("Error addDetails_Text", e.toString());
        }

        return details;
    }

    /**
     * For Divider
     **/
    public View addDivider()
    {
        // A vertical black divider 3 pixels wide that fills the row height; it is placed between
        // cells.
        View v = new View(RecoveryDetailActivity.this);
        v.setLayoutParams(new TableRow.LayoutParams(3, ViewGroup.LayoutParams.MATCH_PARENT));
        v.setBackgroundColor(Color.BLACK);
        return v;
    }

    /**
     * Sets the row background to p_backColor whichever value p_clickableStatus has, then recolours
     * the text of every cell.
     */
    public void FN_ChangerowbackgrounColor(int p_clickableStatus, TableRow p_tableRow, int p_backColor, int textColor)
    {
        try
        {
            if (p_clickableStatus == 1)
            {
                p_tableRow.setBackgroundColor(p_backColor);
            }
            else
            {
                p_tableRow.setBackgroundColor(p_backColor);
            }

            // Only TextView children are recoloured; the dividers are plain Views and fail the
            // instanceof check.
            for (int j = 0; j < p_tableRow.getChildCount(); j++)
            {
                try
                {
                    View v = p_tableRow.getChildAt(j);
                    if (v instanceof TextView)
                    {
                        ((TextView) v).setTextColor(textColor);
                        Log.e("items ", ((TextView) v).getText().toString());
                    }
                }
                catch (Exception e)
                {
                    Log.e("Error", e.toString());
                }
            }
        }
        catch (Exception e)
        {
            Log.e("Error Changerowback", e.toString());
        }
    }

    /*******Function for Screen Mode Access Start*****/
    public void FN_ModeAccessControl()
    {
        // Binds the toolbar views, tints their icons, registers click listeners, then makes
        // visible only the actions that Fn_ScreenModeAccess grants.
        modeaccesstoolbarlayout = (ModeAccessToolbarLayout) findViewById(R.id.fabtoolbar);
        fabtoolbar_toolbar= (LinearLayout)  findViewById(R.id.fabtoolbar_toolbar);

        addLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.addLayout);
        approveLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.approveLayout);
        deleteLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.deleteLayout);
        modifyLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.modifyLayout);
        viewLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.viewLayout);
        executeLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.executeLayout);
        cancelLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.cancelLayout);
        docLayout = (RelativeLayout) modeaccesstoolbarlayout.findViewById(R.id.docLayout);

        view_addblock = (View) modeaccesstoolbarlayout.findViewById(R.id.view_addblock);
        view_modifyblock = (View) modeaccesstoolbarlayout.findViewById(R.id.view_modifyblock);
        view_viewblock = (View) modeaccesstoolbarlayout.findViewById(R.id.view_viewblock);
        view_approveblock = (View) modeaccesstoolbarlayout.findViewById(R.id.view_approveblock);
        view_executeblock = (View) modeaccesstoolbarlayout.findViewById(R.id.view_executeblock);
        view_cancelblock = (View) modeaccesstoolbarlayout.findViewById(R.id.view_cancelblock);
        view_deleteblock = (View) modeaccesstoolbarlayout.findViewById(R.id.view_deleteblock);
        view_docblock = (View) modeaccesstoolbarlayout.findViewById(R.id.view_docblock);

        // Every action gets a red block overlay. The ENTERED branch of the row click handler hides
        // these overlays.
        view_addblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp, R.color.red));
        view_modifyblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp, R.color.red));
        view_viewblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp, R.color.red));
        view_approveblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp, R.color.red));
        view_executeblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp, R.color.red));
        view_cancelblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp, R.color.red));
        view_deleteblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp, R.color.red));
        view_docblock.setBackgroundDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_block_24dp, R.color.red));

        addImageView = (ImageView) modeaccesstoolbarlayout.findViewById(R.id.img_add);
        modifyImageView = (ImageView) modeaccesstoolbarlayout.findViewById(R.id.img_modify);
        viewImageView = (ImageView) modeaccesstoolbarlayout.findViewById(R.id.img_view);
        approveImageView = (ImageView) modeaccesstoolbarlayout.findViewById(R.id.img_approve);
        executeImageView = (ImageView) modeaccesstoolbarlayout.findViewById(R.id.img_execute);
        cancelImageView = (ImageView) modeaccesstoolbarlayout.findViewById(R.id.img_cancel);
        deleteImageView = (ImageView) modeaccesstoolbarlayout.findViewById(R.id.img_delete);
        img_doc = (ImageView) modeaccesstoolbarlayout.findViewById(R.id.img_doc);


        // Default tint, kept until a row tap applies status-based colours.
        addImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_add_icon, R.color.actionbariconcolor));
        modifyImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_modify_24dp, R.color.actionbariconcolor));
        viewImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_view_24dp, R.color.actionbariconcolor));
        approveImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_approve_24dp, R.color.actionbariconcolor));
        executeImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_execute_24dp, R.color.actionbariconcolor));
        cancelImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_reject_24dp, R.color.actionbariconcolor));
        deleteImageView.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_delete_24dp, R.color.actionbariconcolor));
        img_doc.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_fileicon_24dp, R.color.actionbariconcolor));

        txt_modify= (TextView) modeaccesstoolbarlayout.findViewById(R.id.txt_modify);
        txt_view= (TextView) modeaccesstoolbarlayout.findViewById(R.id.txt_view);
        txt_approve= (TextView) modeaccesstoolbarlayout.findViewById(R.id.txt_appove);
        txt_cancel= (TextView) modeaccesstoolbarlayout.findViewById(R.id.txt_cancel);
        txt_doc= (TextView) modeaccesstoolbarlayout.findViewById(R.id.txt_doc);

        // Every layout reports to this activity's onClick, but only view, modify, approve and
        // cancel have cases there.
        addLayout.setOnClickListener(this);
        approveLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        modifyLayout.setOnClickListener(this);
        viewLayout.setOnClickListener(this);
        docLayout.setOnClickListener(this);

        executeLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);

        // The doc action stays hidden regardless of the access rights below.
        docLayout.setVisibility(View.GONE);//For Making the View Invisible

        // Names are upper-cased before matching, so "Modify" matches "MODIFY". Grants for Print,
        // DeActivate, ReActivate and Review have no case and change nothing here.
        ArrayList<String> getData=Fn_ScreenModeAccess();
        for(int i=0;i<getData.size();i++)
        {
            switch (getData.get(i).toUpperCase())
            {
                case "MODIFY":
                    modifyLayout.setVisibility(View.VISIBLE);
                    break;
                case "VIEW":
                    viewLayout.setVisibility(View.VISIBLE);
                    break;
                case "DELETE":
                    deleteLayout.setVisibility(View.VISIBLE);
                    break;
                case "APPROVE":
                    approveLayout.setVisibility(View.VISIBLE);
                    break;
                case "CANCEL":
                    cancelLayout.setVisibility(View.VISIBLE);
                    break;
                case "EXECUTE":
                    executeLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Reads the first row returned for V_MenuName from the local menu table. Each listed column
     * equal to 1 adds its name, in a fixed order. With no row, the list comes back empty and no
     * action is made visible. An exception is logged and the list built so far is returned.
     */
    public ArrayList<String> Fn_ScreenModeAccess()
    {
        ArrayList<String> arrayListmode=new ArrayList<>();
        try {
            MenuListTable menuListTable = new MenuListTable(RecoveryDetailActivity.this);
            menuListTable.openToRead();
            Cursor cursor = menuListTable.ScreenModeAccess(V_MenuName);
            int count = cursor.getCount();
            if (cursor != null && count > 0) {
                cursor.moveToFirst();
                if (cursor.getInt(cursor.getColumnIndex("Modify")) == 1) {
                    arrayListmode.add("Modify");
                }
                if (cursor.getInt(cursor.getColumnIndex("View")) == 1) {
                    arrayListmode.add("View");
                }
                if (cursor.getInt(cursor.getColumnIndex("Delete")) == 1) {
                    arrayListmode.add("Delete");
                }
                if (cursor.getInt(cursor.getColumnIndex("Print")) == 1) {
                    arrayListmode.add("Print");
                }
                if (cursor.getInt(cursor.getColumnIndex("DeActivate")) == 1) {
                    arrayListmode.add("DeActivate");
                }
                if (cursor.getInt(cursor.getColumnIndex("ReActivate")) == 1) {
                    arrayListmode.add("ReActivate");
                }
                if (cursor.getInt(cursor.getColumnIndex("Approve")) == 1) {
                    arrayListmode.add("Approve");
                }
                if (cursor.getInt(cursor.getColumnIndex("Cancel")) == 1) {
                    arrayListmode.add("Cancel");
                }
                if (cursor.getInt(cursor.getColumnIndex("Review")) == 1) {
                    arrayListmode.add("Review");
                }
                if (cursor.getInt(cursor.getColumnIndex("Execute")) == 1) {
                    arrayListmode.add("Execute");
                }

                cursor.close();
            }
            menuListTable.close();
        }
        catch (Exception e)
        {
            Log.e("Error ScreenModeAccess",e.toString());
        }

        return arrayListmode;
    }

    /**
     * Sets p_action, takes the document number from the selected row and blanks the other request
     * fields. The status blanked here is what FN_RecoveryDetail later sends as P_BankBranch.
     */
    public  void fn_FetchSingleTrData(String mode, String buttonText)
    {
        p_action=mode;
        docNo=recoveryDetailData.getDocNo();
        recoveryAgainst="";
        recoveryValue="";
        docDate = "";
        receiptMode = "";
        instrumentNo = "";
        instrumentDate = "";
        instrumentBankName = "";
        instrumentBankBranch = "";
        narration = "";
        instrumentAmount = "";
        status = "";

        // Only the four single-document modes start a fetch; any other mode still changes p_action
        // but sends nothing.
        if(p_action.toLowerCase().equals("sv") || p_action.toLowerCase().equals("se") || p_action.toLowerCase().equals("sa") || p_action.toLowerCase().equals("sc"))
        {
            // Re-reads the unit from the globals so the request uses the current location.
            unit=globalVariable.getLocShortCd().toString();
            // Kept so RecoveryEntry receives the action name as its "Mode" extra.
            V_Mode=buttonText;

            if(internet_connection.isConnectingToInternet())
            {
                // A dialog that cannot be cancelled blocks the screen until onTaskCompleted
                // dismisses it.
                progressDialog = new ProgressDialog(RecoveryDetailActivity.this);
                progressDialog.setMessage("Fetching Data...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                recoveryDetail_task = new RecoveryDetail_task(RecoveryDetailActivity.this);
                // Runs on the thread pool executor rather than the serial one used by fn_loadData.
                recoveryDetail_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else
            {
                generalScreenMode.ShowErrorMesg(view_snackBar,"Internet Connection Unavailable...");
            }
        }
    }

    /**
     * when fetching data is called
     **/
    public ArrayList<String> FN_RecoveryDetail(String p_action, String company, String unit, String docNo, String recMode, String glCode, String docdt,
                                                       String recAgainst, String recValue, String instrNo, String istrDt, String instrAmt, String bankName, String bankBranch,
                                                       String narration, String userId, String status)
    {
        // Every action except FV sends the sub-module id "1501"; FV sends it blank.
        String M_SubModuleID = "";
        if(!p_action.toUpperCase().equals("FV"))
        {
            M_SubModuleID = "1501";
        }
        String M_SysDate = "";
        // Device time in the dd/MM/yyyy HH:mm:ss pattern, using the default locale and time zone,
        // sent as P_SysDate.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date date = new Date();
        M_SysDate = dateFormat.format(date);
        Log.e("P_SysDate",M_SysDate);

        // The action string is the shared SOAP address with the service method name appended.
        String soapAction = GeneralScreenMode.SOAP_ADDRESS+"MB_SpRecEntry";

        ArrayList<String> result = new ArrayList<>();
        String jsonText="";
        try
        {
            // Required JSon Input
            JSONObject jsonObj = new JSONObject();

            // Each argument maps to one key of the JSON request body.
            jsonObj.put("P_action", p_action);
            jsonObj.put("P_Company", company);
            jsonObj.put("P_unit", unit);
            jsonObj.put("P_DocNo", docNo);
            jsonObj.put("P_RcptMode", recMode);
            jsonObj.put("P_Glcode", glCode);
            jsonObj.put("P_DocDt", docdt);
            jsonObj.put("P_Recoveryagainst", recAgainst);
            jsonObj.put("P_Recvalue", recValue);
            jsonObj.put("P_InstrNo", instrNo);
            jsonObj.put("P_InstrDt", istrDt);
            jsonObj.put("P_InstrAmt", instrAmt);
            jsonObj.put("P_BankName", bankName);
            // The status is sent in the bank branch field
            jsonObj.put("P_BankBranch", status);
            jsonObj.put("P_Narration", narration);
            // P_strXml and P_MenuSlNo always go out empty from this method.
            jsonObj.put("P_strXml", "");
            jsonObj.put("P_SysDate", M_SysDate);
            jsonObj.put("P_UserId", userId);
            jsonObj.put("P_SubModuleId", M_SubModuleID);
            jsonObj.put("P_MenuSlNo", "");

            jsonText = jsonObj.toString();
            // The parsed reply is kept in the jObject field because Fn_DataInFetching reads it
            // again.
            String responce = webService.FN_GetDataFromService(soapAction, jsonText);
            jObject = new JSONObject(responce);
            // A non-empty reply is checked at its first TABLE0 row. If that row has RESULT, the
            // server sent a status pair, returned as [RESULT, MESSAGE]; otherwise the tables hold
            // data, which Fn_DataInFetching parses. An empty reply object becomes ["1002", "No
            // Record Found..."].
            if (jObject.length() > 0)
            {
                JSONArray jsonArray = jObject.getJSONArray("TABLE0");
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                if(jsonObject.has("RESULT"))
                {
                    result.add(jsonObject.getString("RESULT"));
                    result.add(jsonObject.getString("MESSAGE"));
                }
                else
                    result= Fn_DataInFetching(p_action);
            }
            else
            {
                Log.e("No Data", "Count 0");
                result.add("1002");
                result.add("No Record Found...");
            }

            Log.e("======","Step2");
        }
        catch (Exception e)
        {
            Log.e("Exception in RecService", e.toString());
            // Any failure here, whether network, JSON parsing or a missing TABLE0, becomes a
            // one-element list holding the exception text. onTaskCompleted searches that text for
            // SocketTimeoutException.
            result.add(e.toString());

        }
        return result;
    }

    /**
     * Parses the reply stored in jObject according to p_action and returns the result list that
     * onTaskCompleted routes. Success ends with "1001".
     */
    public  ArrayList<String> Fn_DataInFetching(String p_action)
    {
        ArrayList<String> result= new ArrayList<>();
        try
        {
            if (p_action.toUpperCase().equals("FV"))
            {
                // getJSONObject(0) runs before the length check, so an empty TABLE0 throws here
                // and the outer catch returns the exception text.
                JSONArray jsonArray = jObject.getJSONArray("TABLE0");
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                if (jsonArray.length() > 0)
                {
                    // A row that fails to parse adds its exception text to result before "1001" is
                    // appended. Element 0 is then that text, and onTaskCompleted shows "No records
                    // found".
                    recoveryDetailArrayList.clear();
                    for (int i = 0; i < jsonArray.length(); i++)
                    {
                        try
                        {
                            jsonObject = jsonArray.getJSONObject(i);
                            String PK_ID = jsonObject.getString("PK_ID");
                            String Company = jsonObject.getString("COMPSHRTDESCR");
                            String Unit =  jsonObject.getString("UNITSHRTDESCR");
                            String DocNo =  jsonObject.getString("DOCNO");
                            String RecoveryAgainst =  jsonObject.getString("RECOVERYAGAINST");
                            String RecoveryAgainstValue =  jsonObject.getString("RECOVERYAGAINSTVALUE");
                            String DocDate =  jsonObject.getString("DOCDT");
                            String ReceiptMode = jsonObject.getString("RECEIPTMODE");
                            String Narration = jsonObject.getString("NARRATION");
                            String Status = jsonObject.getString("STATUS");

                            // Any receipt mode containing "cheq", ignoring case, is shown as
                            // "Cheque"; for example, "CHEQ-LOCAL" becomes "Cheque".
                            if(ReceiptMode.toLowerCase().contains("cheq"))
                            {
                                ReceiptMode= "Cheque";
                            }

                            // recoveryDetailData is reassigned on every row, so after the loop it
                            // holds the last parsed row until a row tap replaces it.
                            recoveryDetailData= new RecoveryDetailData(PK_ID, Company, Unit, DocNo, RecoveryAgainst, RecoveryAgainstValue,
                                    DocDate, ReceiptMode, Narration, Status);
                            recoveryDetailArrayList.add(recoveryDetailData);
                        }
                        catch (Exception e)
                        {
                            Log.e("Error DataFetching for", e.toString());
                            result.add(e.toString());
                        }
                    }

                    result.add("1001");
                    Log.e("======","Step1");
                }
                else
                {
                    if (jsonObject.has("RESULT"))
                    {
                        result.add("1002");
                        result.add("No Record Found...");
                    }
                    else
                    {
                        result.add("1002");
                        result.add("Error Fetching Data...");
                    }
                }

            }
            else if (p_action.toUpperCase().equals("SV") || p_action.toUpperCase().equals("SE") || p_action.toUpperCase().equals("SA") || p_action.toUpperCase().equals("SC"))
            {
                // Single-document reply: the first TABLE0 row must contain DOCDATE for anything to
                // be parsed. Without it, the result is just ["1001"] and recoveryDet and the
                // component list keep their previous contents.
                if(jObject.length() > 0)
                {
                    try
                    {
                        JSONArray jsonArray = jObject.getJSONArray("TABLE0");
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        if(jsonObject.has("DOCDATE"))
                        {
                            recoveryDet.clear();
                            componentDataArrayList.clear();

                            String DocDate = jsonObject.getString("DOCDATE");
                            String BankGLCode = jsonObject.getString("BANKGLCODE");
                            String RcptMode = jsonObject.getString("RECEIPTMODE");
                            String InstrDt = jsonObject.getString("INSTRDT");
                            String InstrNo = jsonObject.getString("INSTRNO");
                            String BankShrtDesc = "";

                            // BANKSHRTDESCR is read only for SV and SC. For SE and SA, slot 5
                            // stays empty and then becomes a single space.
                            if(p_action.toUpperCase().equals("SV") || p_action.toUpperCase().equals("SC"))
                                BankShrtDesc = jsonObject.getString("BANKSHRTDESCR");

                            String BankName = jsonObject.getString("BANKNAME");
                            String BankBranch = jsonObject.getString("BANKBRANCH");
                            String Narration = jsonObject.getString("NARRATION");
                            String InstrAmount = jsonObject.getString("INSTRAMOUNT");
                            String RecoveryAgainst = jsonObject.getString("RECOVERYAGAINST");
                            String RecoveryAgainstValue = jsonObject.getString("RECOVERYAGAINSTVALUE");

                            // changeBlank turns each empty value into one space before it enters
                            // recoveryDet.
                            DocDate= changeBlank(DocDate);
                            BankGLCode= changeBlank(BankGLCode);
                            RcptMode= changeBlank(RcptMode);
                            InstrDt= changeBlank(InstrDt);
                            InstrNo= changeBlank(InstrNo);
                            BankShrtDesc= changeBlank(BankShrtDesc);
                            BankName= changeBlank(BankName);
                            BankBranch= changeBlank(BankBranch);
                            Narration= changeBlank(Narration);
                            InstrAmount= changeBlank(InstrAmount);
                            RecoveryAgainst= changeBlank(RecoveryAgainst);
                            RecoveryAgainstValue= changeBlank(RecoveryAgainstValue);

                            // The add order fixes the slot indexes that the approval branch of
                            // doInBackground reads.
                            recoveryDet.add(DocDate);
                            recoveryDet.add(BankGLCode);
                            recoveryDet.add(RcptMode);
                            recoveryDet.add(InstrDt);
                            recoveryDet.add(InstrNo);
                            recoveryDet.add(BankShrtDesc);
                            recoveryDet.add(BankName);
                            recoveryDet.add(BankBranch);
                            recoveryDet.add(Narration);
                            recoveryDet.add(InstrAmount);
                            recoveryDet.add(RecoveryAgainst);
                            recoveryDet.add(RecoveryAgainstValue);

                            // TABLE1 holds the components. Rows without COMPONENTCODE are skipped.
                            jsonArray = jObject.getJSONArray("TABLE1");

                            for (int i = 0; i < jsonArray.length(); i++)
                            {
                                jsonObject = jsonArray.getJSONObject(i);

                                if(jsonObject.has("COMPONENTCODE"))
                                {
                                    // Boolean.parseBoolean yields true only for "true", ignoring
                                    // case. Integer.parseInt throws on a non-numeric PK_ID, which
                                    // ends parsing through the catch below.
                                    boolean mflag = Boolean.parseBoolean(jsonObject.getString("SELECT"));
                                    int mPKID = Integer.parseInt(jsonObject.getString("PK_ID"));
                                    String mComponentCode = jsonObject.getString("COMPONENTCODE");
                                    String mDescr = jsonObject.getString("DESCR");
                                    String mRAmount = jsonObject.getString("RAMOUNT");
                                    String maxLimit = jsonObject.getString("HDNMAXLIMIT");
                                    String hdnIssValidate = jsonObject.getString("HDNISVALIDATE");
                                    String hdnPrevAmt = jsonObject.getString("HDNPREVAMT");
                                    String mRecoveryFrom = jsonObject.getString("RECOVERYFROM");

                                    // The two trailing fields of ComponentData are left empty.
                                    componentData= new ComponentData(mflag,mPKID,mComponentCode,mDescr,mRAmount,mRecoveryFrom,maxLimit,hdnIssValidate,hdnPrevAmt,"","");
                                    componentDataArrayList.add(componentData);
                                }
                            }
                        }
                    }
                    catch (Exception e)
                    {
                        // The error text is added first and "1001" is still appended after it, so
                        // element 0 becomes the error text and onTaskCompleted routes it as no
                        // records.
                        Log.e("Error DataFetching for", e.toString());
                        result.add(e.toString());
                    }

                    result.add("1001");
                    Log.e("======","Step1");
                }
                else
                {
                    // An empty reply object maps to the same "1002" pair that FN_RecoveryDetail
                    // uses.
                    result.add("1002");
                    result.add("No Record Found...");
                }
            }
        }
        catch (Exception e)
        {
            result.add(e.toString());
        }
        return result;
    }
    /**
     * Maps "" to " " and returns any other value unchanged. A null argument throws a
     * NullPointerException from equals.
     */
    public String changeBlank(String key)
    {
        if(key.equals(""))
            return " ";
        else
            return key;
    }

    /**
     * Starts the approval request. It is called from onTaskCompleted after a successful SA fetch,
     * so recoveryDet already holds the document being approved.
     */
    public void callApprovalTask(String mode, String buttonText)
    {
        p_action=mode;
        if(p_action.toLowerCase().equals("a"))
        {
            unit=globalVariable.getLocShortCd().toString();
            V_Mode=buttonText;

            // The connectivity check is repeated here; without a connection, a snackbar is shown
            // and no request is sent.
            if(internet_connection.isConnectingToInternet())
            {
                progressDialog = new ProgressDialog(RecoveryDetailActivity.this);
                progressDialog.setMessage("Sending for approval...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();

                recoveryDetail_task = new RecoveryDetail_task(RecoveryDetailActivity.this);
                recoveryDetail_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
            else
            {
                generalScreenMode.ShowErrorMesg(view_snackBar,"Internet Connection Unavailable...");
            }
        }
    }

    /**
     * Builds the success text from p_action. For "A", document number "R12" and message
     * "Successfully", the text is "Document No R12 Approved Successfully". An action with no case
     * shows the document number alone.
     */
    public void ShowResultAlert(String DocNo, String confirmresult, String p_action)
    {
        try
        {
            String result=DocNo;
            switch (p_action.toUpperCase().toString())
            {
                case "I":
                    result= "Document No "+DocNo+" Added "+confirmresult;
                    break;

                case "E":
                    result= "Document No "+DocNo+" Modified "+confirmresult;
                    break;

                case "A":
                    result= "Document No "+DocNo+" Approved "+confirmresult;
                    break;

                case "C":
                    result= "Document No "+" Cancelled";
                    break;

                case "IA":
                    result= "Document No "+DocNo+" Added & Approved "+confirmresult;
                    break;

                case "EA":
                    result= "Document No "+DocNo+" Modified & Approved "+confirmresult;
                    break;

            }

            // The dialog cannot be dismissed by back or outside touch. Its Done button closes this
            // screen with the back animation.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(RecoveryDetailActivity.this);
            // set title
            alertDialogBuilder.setTitle("Success");

            // set dialog message
            alertDialogBuilder
                    .setMessage(result)
                    .setCancelable(false)
                    .setPositiveButton("Done",new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog,int id)
                        {
                            finish();
                            generalScreenMode.Animation(2);
                        }
                    });

            // create alert dialog
            AlertDialog alertDialog = alertDialogBuilder.create();

            // show it
            alertDialog.show();
        }
        catch (Exception e)
        {
            Log.e("Exception",e.toString());
        }
    }

    /**back button pressed code**/
    @Override
    public  void onBackPressed()
    {
        // Closes the screen with the shared back animation instead of calling the superclass.
        finish();
        generalScreenMode.Animation(2);
    }

}//End of the main code
