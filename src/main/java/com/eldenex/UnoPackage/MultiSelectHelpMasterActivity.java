/*
 * Shows lookup rows in a table (or, for two column names, an icon list) and builds a
 * comma-separated list of chosen values that it returns to the calling screen. onCreate reads the
 * request from the intent extras and calls Execution, which picks a path from the "OnlineOffline"
 * extra. The online path runs HelpMaster_Task to call the web service; onTaskCompleted then loads
 * headers from GlobalVariable and rows from HelpMasterTable through fetch_DetailsData. The offline
 * path reads column metadata in CreateOfflineQuery and rows in fetch_OfflineDetailsData. Every
 * loader shares arrayListhelpmasterDatas, arrayList_header and helptable, whose first two children
 * may be the header and filter rows that FN_RemoveTableChilds keeps. FN_AddUser fills
 * selectedArrayList, and sendData joins it into the result.
 */
package com.eldenex.UnoPackage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.HelpMasterService;
import com.eldenex.adapter.IconicHelpAdapter;
import com.eldenex.adapter.MultiSelectHelpGridAdapter;
import com.eldenex.database.HelpMasterTable;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.HelpMaster_Temp;
import com.eldenex.offlinedatabase.OfflineDBHelper;

import java.util.ArrayList;

/**
 * One onClick serves the retry, clear-filter and done buttons; each registers this activity as its
 * listener.
 */
public class MultiSelectHelpMasterActivity extends AppCompatActivity implements View.OnClickListener {

    private ActionBar actionBar;
    Toolbar toolbar;
    GlobalVariable globalVariable;

    Internet_Connection internet_conn;
    /**
     * The HelpMaster_Task constructor sets this to true; it is not reset here.
     */
    boolean active_Task;
    MultiSelectHelpGridAdapter multiSelectHelpGridAdapter;
    IconicHelpAdapter iconicHelpAdapter;
    /**
     * V_pValue holds the caller's comma-separated preselected values, which onCreate splits into
     * selectedArrayList; it is also sent to the web service.
     */
    String V_UserId = "", V_Target, V_ColumnName, V_pValue;
    String V_ParamStr1, V_ParamStr2, V_ParamStr3, V_ParamStr4, V_ParamStr5, V_ParamStr6, V_FltrColumn;
    /**
     * V_pgno and V_pRecPerPage are fixed at 0 and 100000 for every service call. v_TotalCount is
     * the HelpMasterTable row count and becomes the denominator of the "Row n/total" title.
     */
    int V_pgno, V_pRecPerPage, V_columnCount, v_TotalCount = 0;
    LinearLayout selectedUserIdLayout;
    GridView grid;
    View view_snackbar;
    TextView lblerror;
    ProgressBar progressBar;
    ScrollView scrollView;
    TableLayout helptable;
    Button button_tryagain, btnclearfilter, doneButton;
    HelpMaster_Temp helpMaster_temp;
    HelpMaster_Task helpMaster_task;
    HelpmasterData helpmasterData;
    /**
     * Rows currently displayed, rebuilt from scratch by each loader; the table builder and
     * IconicHelpAdapter both read this same list.
     */
    ArrayList<HelpmasterData> arrayListhelpmasterDatas = new ArrayList<HelpmasterData>();
    /**
     * Header names. The online path replaces this reference with GlobalVariable's list, and the
     * offline path appends one entry per metadata row. Any name containing "hdn" is left out of
     * the drawn header.
     */
    ArrayList<String>
            arrayList_header = new ArrayList<String>();
    /**
     * Chosen values in insertion order. The grid adapter holds this same list, so each change must
     * be followed by notifyDataSetChanged for the grid to show it.
     */
    ArrayList<String> selectedArrayList = new ArrayList<>();
    GeneralScreenMode generalScreenMode;
    HelpMasterService helpMasterService;
    Bundle bundle;
    ListView list_iconichelp;
    /**
     * Static flag that onCreate sets to true; only a successful cancel in FN_CloseActivity sets it
     * back to false.
     */
    public static boolean HelpMasterActivityIsAlive;

    /**
     * IsOnline comes from the "OnlineOffline" extra and is forced to false when no connection is
     * found. IsSearchData is true while offline filter results are shown, and it stops the header
     * and filter rows from being added again.
     */
    boolean IsOnline = false, IsSearchData = false;

    OfflineDBHelper offlineDBHelper;
    SessionTimerClass sessionTimerClass;
    /**
     * Offline table name, taken from the second column of the column-metadata rows; each row
     * overwrites it, so the last row's value is used.
     */
    String tableColName = "";

    final String SHAREDPREFERENCES = "SharedPreferences";
    SharedPreferences prefs = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_select_helpmaster);

        // Applies a permit-all thread policy so StrictMode reports nothing for disk or network
        // work done on the main thread.
        if (Build.VERSION.SDK_INT >= 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }


        HelpMasterActivityIsAlive = true;
        toolbar = findViewById(R.id.toolbar);

        globalVariable = (GlobalVariable) getApplicationContext();
        internet_conn = new Internet_Connection(MultiSelectHelpMasterActivity.this);
        sessionTimerClass = new SessionTimerClass(MultiSelectHelpMasterActivity.this);

        generalScreenMode = new GeneralScreenMode(MultiSelectHelpMasterActivity.this);
        helpMaster_temp = new HelpMaster_Temp(MultiSelectHelpMasterActivity.this);
        helpMasterService = new HelpMasterService(MultiSelectHelpMasterActivity.this);

        // The offline_db_version string resource must hold an integer. Otherwise parseInt throws
        // and onCreate fails before any view is set up.
        int version = Integer.parseInt(getResources().getString(R.string.offline_db_version));
        offlineDBHelper = new OfflineDBHelper(MultiSelectHelpMasterActivity.this, version);


        V_UserId = globalVariable.Get_UserId();

        // The extras bundle must be present and must contain "OnlineOffline" and "pValue". Both
        // are dereferenced below without null checks.
        bundle = getIntent().getExtras();
        V_Target = bundle.getString("Target");
        V_ColumnName = bundle.getString("ColumnName");
        V_pValue = bundle.getString("pValue");
        V_ParamStr1 = bundle.getString("ParamStr1");
        V_ParamStr2 = bundle.getString("ParamStr2");
        V_ParamStr3 = bundle.getString("ParamStr3");
        V_FltrColumn = bundle.getString("FltrColumn");
        V_pgno = 0;
        V_pRecPerPage = 100000;
        V_ParamStr4 = bundle.getString("ParamStr4");
        V_ParamStr5 = bundle.getString("ParamStr5");
        V_ParamStr6 = bundle.getString("ParamStr6");

        // Called after V_UserId and V_Target are read, because the title uses them. It also looks
        // up btnclearfilter before any loader toggles that button's visibility.
        Fn_setSupportActionBar(toolbar);

        // The comparison ignores case, so "online", "Online" and "ONLINE" all select the
        // web-service path; any other value selects the offline database.
        if (bundle.getString("OnlineOffline").toUpperCase().equals("ONLINE")) {
            IsOnline = true;
        } else {
            IsOnline = false;
        }


        helptable = findViewById(R.id.helptable);
        selectedUserIdLayout = findViewById(R.id.selectedUserIdLayout);
        view_snackbar = findViewById(android.R.id.content);
        progressBar = findViewById(R.id.progressBar);
        lblerror = findViewById(R.id.lbl_error);

        button_tryagain = findViewById(R.id.btn_refresh);
        button_tryagain.setOnClickListener(this);

        doneButton = findViewById(R.id.doneButton);
        doneButton.setOnClickListener(this);

        grid = findViewById(R.id.multipleSelectGridView);
        multiSelectHelpGridAdapter = new MultiSelectHelpGridAdapter(this, selectedArrayList);
        grid.setAdapter(multiSelectHelpGridAdapter);

        scrollView = findViewById(R.id.scrollView);
        list_iconichelp = findViewById(R.id.list_iconichelp);

        // Execution runs before the preselection below. On the online path it only starts the
        // task, so the preselected grid can appear before any rows do.
        Execution();

        // For example, "U1,U2" adds "U1" and "U2". split keeps spaces, so "U1, U2" yields " U2",
        // and repeated values are not filtered out here, unlike in FN_AddUser.
        if (!V_pValue.equals("")) {
            String[] words = V_pValue.split(",");
            for (String word : words) {

                selectedArrayList.add(word);
            }

            multiSelectHelpGridAdapter.notifyDataSetChanged();
            selectedUserIdLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // restart the session timer
        sessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        sessionTimerClass.startTimer();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A fresh SessionTimerClass replaces the one created in onCreate before the stop and
        // start, so later onUserInteraction calls act on this new instance.
        sessionTimerClass = new SessionTimerClass(MultiSelectHelpMasterActivity.this);
        Log.e("MenuActivity", "onResume");
        sessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        sessionTimerClass.startTimer();

    }

    /**
     * Installs the toolbar and lets generalScreenMode fill it with an empty row text. Any
     * exception is only logged, which can leave actionBar or btnclearfilter unset for later calls.
     */
    public void Fn_setSupportActionBar(Toolbar toolbar) {
        try {

            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();

            actionBar.setDisplayShowHomeEnabled(false);
            generalScreenMode.Fn_setSupportActionBar(MultiSelectHelpMasterActivity.this, actionBar, V_UserId, V_Target, "");

            btnclearfilter = (Button) findViewById(R.id.btnclearfilter);
            btnclearfilter.setOnClickListener(this);
            btnclearfilter.setVisibility(View.GONE);

        } catch (Exception e) {
            Log.e("Error Fn_setActionBar", e.toString());
        }
    }

    @Override
    public void onBackPressed() {

        FN_CloseActivity();
    }

    /**
     * On the online path it cancels the task with interruption. The alive flag is cleared only
     * when cancel returns true, meaning the task had not already finished. The screen then closes
     * with animation 2 and no result is set.
     */
    public void FN_CloseActivity() {
        if (IsOnline) {

            if (helpMaster_task.cancel(true)) {
                Log.e("helpMaster_task", "true");
                HelpMasterActivityIsAlive = false;
            }
        }

        finish();
        generalScreenMode.Animation(2);
    }


    /**
     * Shows the icon list in place of the table, binding a new IconicHelpAdapter to the shared row
     * list each time it is called.
     */
    public void FN_DisplayIconic() {



        list_iconichelp.setVisibility(View.VISIBLE);
        iconicHelpAdapter = new IconicHelpAdapter(this, arrayListhelpmasterDatas);
        list_iconichelp.setAdapter(iconicHelpAdapter);


    }

    /**
     * Returns a single row to the caller under "HelpmasterData", with result code 1 and the Target
     * extra it was given, then closes.
     */
    public void callIntent(HelpmasterData mData) {

        Intent in = new Intent();
        in.putExtra("Target", bundle.get("Target").toString());
        in.putExtra("HelpmasterData", mData);
        setResult(1, in);
        finish();
        generalScreenMode.Animation(2);

    }

    @Override
    public void onClick(View v) {
        // Clears the error text before any button is handled, so an old message does not stay on
        // screen after a retry or filter reset.
        lblerror.setText("");
        switch (v.getId()) {

            case R.id.btn_refresh:
                button_tryagain.setVisibility(View.GONE);
                Execution();
                break;

            // The online reset reloads every row of the local table; fetch_DetailsData clears the
            // table itself. The offline reset clears the lists and the table, and because
            // IsSearchData is now false, CreateOfflineQuery takes its unfiltered branch and does
            // not pass on the string argument.
            case R.id.btnclearfilter:

                if (IsOnline) {
                    fetch_DetailsData(V_ColumnName);
                } else {
                    IsSearchData = false;
                    arrayListhelpmasterDatas.clear();
                    arrayList_header.clear();
                    helptable.removeAllViews();
                    CreateOfflineQuery("like cal1 like '%%' or col2 like '%%'");


                }


                break;

            case R.id.doneButton:

                sendData();
                break;
            default:
                break;
        }
    }


    /**
     * Starts loading. The offline path is synchronous and needs the database open. The online path
     * checks connectivity and then starts the background task.
     */
    public void Execution() {

        if (!IsOnline) {
            progressBar.setVisibility(View.VISIBLE);
            // open() reports success as a boolean. On failure the spinner is hidden and the error
            // label is shown, but the retry button is not.
            if (offlineDBHelper.open()) {
                CreateOfflineQuery("");
            } else {
                Log.e("Log ", "Con't Open Database ");
                lblerror.setVisibility(View.VISIBLE);
                lblerror.setText("Con't Open Database");
                progressBar.setVisibility(View.GONE);
            }

        } else {

            if (internet_conn.isConnectingToInternet()) {
                // Internet connection is available, so fetch the help data from the web service.

                lblerror.setVisibility(View.GONE);
                lblerror.setText("");
                progressBar.setVisibility(View.VISIBLE);


                try {

                    helpMaster_task = new HelpMaster_Task(MultiSelectHelpMasterActivity.this);
                    // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks
                    // instead of queuing behind them on the default serial executor.
                    helpMaster_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } catch (Exception e) {
                    Log.e("Error Execution", e.toString());
                }


            } else {
                // Internet connection is not available, so show the retry option.
                IsOnline = false;
                button_tryagain.setVisibility(View.VISIBLE);
                lblerror.setVisibility(View.VISIBLE);
                lblerror.setText("Internet Connection UnAvailable...");
            }
        }
    }

    /**
     * Handles the service reply on the UI thread and does nothing if the task was cancelled. A
     * reply containing SOCKETTIMEOUTEXCEPTION (any case) shows a retry option; exactly "1001"
     * loads the data; "no record found..." (any case) shows the text without a retry; other text
     * shows the text with a retry; an empty reply closes the screen. A null reply throws at the
     * first toString and is only logged.
     */
    private void onTaskCompleted(String s) {

        try {
            Log.e("Error 1", s.toString());
            Log.e("Error 3", String.valueOf(helpMaster_task.isCancelled()));
            if (!helpMaster_task.isCancelled()) {

                Log.e("Error 2", s.toString());
                if (s.length() != 0) {
                    if (s.toUpperCase().toString().contains("SOCKETTIMEOUTEXCEPTION")) {

                        progressBar.setVisibility(View.GONE);
                        lblerror.setVisibility(View.VISIBLE);
                        button_tryagain.setVisibility(View.VISIBLE);
                        lblerror.setText(s.toString());
                        Log.e("Custom Error", s.toString());

                    } else if ("1001".equals(s)) {

                        progressBar.setVisibility(View.GONE);
                        lblerror.setVisibility(View.GONE);
                        button_tryagain.setVisibility(View.GONE);

                        // The header list must be replaced before fetch_DetailsData runs, because
                        // that method reads arrayList_header to build the visible header row.
                        arrayList_header = ((GlobalVariable) getApplicationContext()).Get_HeaderName();
                        fetch_DetailsData(V_ColumnName);


                    } else {

                        progressBar.setVisibility(View.GONE);
                        lblerror.setVisibility(View.VISIBLE);
                        if (s.toLowerCase().toString().equals("no record found...")) {
                            button_tryagain.setVisibility(View.GONE);
                        } else {
                            if (s.toUpperCase().toString().contains("SOCKETTIMEOUTEXCEPTION")) {

                                progressBar.setVisibility(View.GONE);
                                lblerror.setVisibility(View.VISIBLE);
                                button_tryagain.setVisibility(View.VISIBLE);
                                lblerror.setText(s.toString());
                                Log.e("Custom Error", s.toString());

                            } else {
                                button_tryagain.setVisibility(View.VISIBLE);
                            }
                        }
                        lblerror.setText(s.toString());
                        Log.e("Custom Error", s.toString());
                    }

                } else {
                    // An empty reply closes the screen without setting a result.
                    progressBar.setVisibility(View.GONE);
                    this.finish();

                }
            }
        } catch (Exception e) {
            Log.e("Error onTaskCompleted", e.toString());
        }

    }

    //--***** fetching data from database ****
    public void fetch_DetailsData(String columnName) {

        try {
            String cal1, cal2, cal3, cal4, cal5, cal6, cal7, cal8, cal9, cal10, cal11, cal12, cal13, cal14, cal15, header;

            // Clearing the table and the list first lets a clear-filter reload replace the content
            // instead of adding to it.
            helptable.removeAllViews();
            arrayListhelpmasterDatas.clear();

            HelpMasterTable helpMasterTable = new HelpMasterTable(MultiSelectHelpMasterActivity.this);
            helpMasterTable.openToRead();

            // The total comes from the whole table, not from this query, so the title can read,
            // for example, "Row 40/40" now and "Row 5/40" after a filter.
            v_TotalCount = helpMasterTable.Get_TotalRowCount();
            Cursor cursor = helpMasterTable.Get_helpData(columnName);
            int rowCount = cursor.getCount();

            // Values are read by the names "Col1" to "Col15". getColumnIndex returns -1 for a
            // missing name.
            if (cursor != null && rowCount > 0) {
                cursor.moveToFirst();
                for (int k = 0; k < rowCount; k++) {

                    cal1 = cursor.getString(cursor.getColumnIndex("Col1"));
                    cal2 = cursor.getString(cursor.getColumnIndex("Col2"));
                    cal3 = cursor.getString(cursor.getColumnIndex("Col3"));
                    cal4 = cursor.getString(cursor.getColumnIndex("Col4"));
                    cal5 = cursor.getString(cursor.getColumnIndex("Col5"));
                    cal6 = cursor.getString(cursor.getColumnIndex("Col6"));
                    cal7 = cursor.getString(cursor.getColumnIndex("Col7"));
                    cal8 = cursor.getString(cursor.getColumnIndex("Col8"));
                    cal9 = cursor.getString(cursor.getColumnIndex("Col9"));
                    cal10 = cursor.getString(cursor.getColumnIndex("Col10"));
                    cal11 = cursor.getString(cursor.getColumnIndex("Col11"));
                    cal12 = cursor.getString(cursor.getColumnIndex("Col12"));
                    cal13 = cursor.getString(cursor.getColumnIndex("Col13"));
                    cal14 = cursor.getString(cursor.getColumnIndex("Col14"));
                    cal15 = cursor.getString(cursor.getColumnIndex("Col15"));


                    Log.e("cal " + k, cal1);

                    helpmasterData = new HelpmasterData(cal1, cal2, cal3, cal4, cal5, cal6, cal7, cal8, cal9, cal10, cal11, cal12, cal13, cal14, cal15);

                    arrayListhelpmasterDatas.add(helpmasterData);
                    cursor.moveToNext();
                }
                cursor.close();
            }

            helpMasterTable.close();

            ArrayList<String> headerrow = new ArrayList<String>();
            for (int k = 0; k < arrayList_header.size(); k++) {
                header = arrayList_header.get(k).toString();
                // Names containing "hdn" are dropped. For example, ["Code","hdnId","Name"] becomes
                // ["Code","Name"], and that size of 2 is the column count passed to
                // addDetails_Row.
                if (header.contains("hdn")) {
                    Log.e("Hidden ", header);
                } else {
                    Log.e("header ", header);
                    headerrow.add(header);
                }
            }


            Log.e("arrayList_header", String.valueOf(arrayList_header.size()));
            // This runs after headerrow has been built, so the "COL 0" entry changes only
            // arrayList_header and not the header row drawn below.
            if (arrayList_header.size() == 0) {

                arrayList_header.add("COL 0");
            }

            generalScreenMode.Fn_setSupportActionBar(MultiSelectHelpMasterActivity.this, actionBar, V_UserId, V_Target, "Row " + arrayListhelpmasterDatas.size() + "/" + v_TotalCount);

            Log.e("V_ColumnName", V_ColumnName.toUpperCase());
            // The comparison ignores case, so "exp_trvsubcategory" also selects the icon list.
            if (V_ColumnName.toUpperCase().equals("EXP_TRVSUBCATEGORY") || V_ColumnName.toUpperCase().equals("EXP_EXPTRVMODE")) {
                FN_DisplayIconic();

            } else {

                scrollView.setVisibility(View.VISIBLE);

                helptable.addView(helpMaster_temp.addHeader_Row(headerrow), new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));

                // For example, 13 rows add the filter row and show the clear button, while 12 rows
                // hide the button and add no filter row.
                if (arrayListhelpmasterDatas.size() > 12) {
                    helpMaster_temp.addHeaderFilter_Row(helptable, headerrow);
                    btnclearfilter.setVisibility(View.VISIBLE);
                } else {
                    btnclearfilter.setVisibility(View.GONE);
                }

                helpMaster_temp.addDetails_Row(headerrow.size(), helptable, arrayListhelpmasterDatas);
            }


        } catch (Exception e) {
            Log.e("Error", e.toString());
        }
    }


    /**
     * Applies a filter condition. Offline, it switches to search mode, clears the rows and
     * headers, keeps the table's first two children and reruns the offline query. Online, it
     * re-queries the local table instead.
     */
    public void FN_SearchFilterData(String P_Wherecondition) {

        if (!IsOnline) {
            IsSearchData = true;
            arrayListhelpmasterDatas.clear();
            // The headers must be cleared because CreateOfflineQuery appends a header for each
            // metadata row; without this, the names would appear twice.
            arrayList_header.clear();
            FN_RemoveTableChilds(helptable);
            CreateOfflineQuery(P_Wherecondition);
        } else {
            onlineDatabase(P_Wherecondition);

        }
    }

    /**
     * Filters the local HelpMasterTable with the given condition and replaces only the detail
     * rows, keeping the header and filter rows. The title reuses v_TotalCount from the last full
     * load, for example "Row 3/40".
     */
    private void onlineDatabase(String P_Wherecondition) {
        try {
            String cal1, cal2, cal3, cal4, cal5, cal6, cal7, cal8, cal9, cal10, cal11, cal12, cal13, cal14, cal15, header;

            Log.e("P_Wherecondition", P_Wherecondition);
            arrayListhelpmasterDatas.clear();
            HelpMasterTable helpMasterTable = new HelpMasterTable(MultiSelectHelpMasterActivity.this);
            helpMasterTable.openToRead();

            Cursor cursor = helpMasterTable.Get_FetchFilterdata(P_Wherecondition);
            int rowCount = cursor.getCount();

            if (cursor != null && rowCount > 0) {
                // moving our cursor to first position.
                cursor.moveToFirst();
                for (int k = 0; k < rowCount; k++) {

                    cal1 = cursor.getString(cursor.getColumnIndex("Col1"));
                    cal2 = cursor.getString(cursor.getColumnIndex("Col2"));
                    cal3 = cursor.getString(cursor.getColumnIndex("Col3"));
                    cal4 = cursor.getString(cursor.getColumnIndex("Col4"));
                    cal5 = cursor.getString(cursor.getColumnIndex("Col5"));
                    cal6 = cursor.getString(cursor.getColumnIndex("Col6"));
                    cal7 = cursor.getString(cursor.getColumnIndex("Col7"));
                    cal8 = cursor.getString(cursor.getColumnIndex("Col8"));
                    cal9 = cursor.getString(cursor.getColumnIndex("Col9"));
                    cal10 = cursor.getString(cursor.getColumnIndex("Col10"));
                    cal11 = cursor.getString(cursor.getColumnIndex("Col11"));
                    cal12 = cursor.getString(cursor.getColumnIndex("Col12"));
                    cal13 = cursor.getString(cursor.getColumnIndex("Col13"));
                    cal14 = cursor.getString(cursor.getColumnIndex("Col14"));
                    cal15 = cursor.getString(cursor.getColumnIndex("Col15"));

                    Log.e("cal " + k, cal1);

                    helpmasterData = new HelpmasterData(cal1, cal2, cal3, cal4, cal5, cal6, cal7, cal8, cal9, cal10, cal11, cal12, cal13, cal14, cal15);

                    arrayListhelpmasterDatas.add(helpmasterData);
                    cursor.moveToNext();
                }
                cursor.close();
            }

            helpMasterTable.close();

            ArrayList<String> headerrow = new ArrayList<String>();
            for (int k = 0; k < arrayList_header.size(); k++) {
                header = arrayList_header.get(k).toString();
                if (header.contains("hdn")) {
                    Log.e("Hidden ", header);
                } else {
                    Log.e("header ", header);
                    headerrow.add(header);
                }
            }

            // Old detail rows are removed only after the new data has been read, just before the
            // new rows are added.
            FN_RemoveTableChilds(helptable);

            Log.e("row count2", String.valueOf(helptable.getChildCount()));
            generalScreenMode.Fn_setSupportActionBar(MultiSelectHelpMasterActivity.this, actionBar, V_UserId, V_Target, "Row " + arrayListhelpmasterDatas.size() + "/" + v_TotalCount);

            helpMaster_temp.addDetails_Row(headerrow.size(), helptable, arrayListhelpmasterDatas);


        } catch (Exception e) {
            Log.e("Erroe", e.toString());
        }
    }


    /**
     * Calls the web service on a worker thread and stores the reply string in auth. onPostExecute
     * runs on the UI thread and passes the reply to the activity's onTaskCompleted. If the call
     * throws, auth stays null.
     */
    private class HelpMaster_Task extends AsyncTask<Void, Void, Void> {
        String auth;

        private MultiSelectHelpMasterActivity activity;
        boolean completed;

        protected HelpMaster_Task(MultiSelectHelpMasterActivity activity) {
            this.activity = activity;
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... arg0) {


            try {

                // Sends the column name, the preselected values, the six parameter strings, the
                // filter column and the fixed paging values, in the order the service method takes
                // them.
                auth = helpMasterService.HelpMaster(V_ColumnName, V_pValue, V_ParamStr1, V_ParamStr2, V_ParamStr3, V_FltrColumn, V_pgno, V_pRecPerPage, V_ParamStr4, V_ParamStr5, V_ParamStr6);


            } catch (Exception e) {
                Log.e("Error doInBackground", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void content) {
            // Recording completion lets setActivity deliver the reply again if it is called after
            // the task has finished.
            completed = true;
            notifyActivityTaskCompleted();

        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            if (null != activity) {
                activity.onTaskCompleted(auth);
            }
        }

        /**
         * Points the task at a given activity instance and, if the reply has already arrived,
         * passes it to that activity straight away.
         */
        private void setActivity(MultiSelectHelpMasterActivity activity) {
            Log.e("setActivity", "=============================");
            this.activity = activity;
            if (completed) {
                notifyActivityTaskCompleted();
            }
        }
    }


    /**
     * Removes every child from index 2 onward. For example, 10 children leave 2 and exactly 2
     * children leave the table unchanged. Exceptions are logged and ignored.
     */
    public void FN_RemoveTableChilds(TableLayout tableLayout) {

        try {
            Log.e("row count", String.valueOf(tableLayout.getChildCount()));

            // keep the header row and the filter row
            tableLayout.removeViews(2, tableLayout.getChildCount() - 2);
        } catch (Exception e) {
            Log.e("Error RemoveTableChilds", e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Adds a value picked from the table and shows the selection area and the done button.
     * Duplicates are detected with an exact, case-sensitive match and answered with an "Already
     * Added..." snackbar instead of being added.
     */
    public void FN_AddUser(String userName) {

        selectedUserIdLayout.setVisibility(View.VISIBLE);
        doneButton.setVisibility(View.VISIBLE);


        if (!selectedArrayList.contains(userName)) {

            selectedArrayList.add(userName);
            multiSelectHelpGridAdapter.notifyDataSetChanged();

        } else {
            generalScreenMode.ShowMesg(view_snackbar, "Already Added...");
        }


    }

    /**
     * Builds a 15sp label with a 50-pixel left margin and a reject icon on its right. Touching the
     * icon hides the label with GONE; selectedArrayList is not changed.
     */
    private TextView createNewTextView(String text) {
        final LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lparams.setMargins(50, 0, 0, 0);

        final TextView textView = new TextView(this);
        textView.setLayoutParams(lparams);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        textView.setText(text);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_reject_24dp, 0);

        textView.setOnTouchListener(new View.OnTouchListener() {
            final int DRAWABLE_LEFT = 0;
            final int DRAWABLE_TOP = 1;
            final int DRAWABLE_RIGHT = 2;
            final int DRAWABLE_BOTTOM = 3;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // A touch counts as on the icon when its raw x is at or beyond the view's
                    // right edge minus the icon width. For example, with a right edge of 400 and a
                    // 48-wide icon, any x of 352 or more hides the label.
                    if (event.getRawX() >= (textView.getRight() - textView.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        // touch on the right drawable hides the view
                        textView.setVisibility(View.GONE);
                        return true;
                    }
                }
                return false;
            }
        });
        return textView;
    }


    /**
     * Reads the column metadata for V_ColumnName. Each row gives a header name (column 0), the
     * table name (column 1) and a column to select (column 2). It then runs the filtered or
     * unfiltered query over those columns and passes any rows to fetch_OfflineDetailsData. An
     * empty result shows "No Data Found"; any exception shows "No Record Found", and neither case
     * offers a retry.
     */
    public void CreateOfflineQuery(String whereCondition) {

        try {
            ArrayList<String> arrayList_column = new ArrayList<String>();

            Cursor cursor = offlineDBHelper.Get_ColumnData(V_ColumnName);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();

                for (int i = 0; i < cursor.getCount(); i++) {

                    arrayList_header.add(cursor.getString(0));
                    Log.e("column " + i, cursor.getColumnName(i));
                    tableColName = cursor.getString(1);
                    arrayList_column.add(cursor.getString(2));
                    cursor.moveToNext();
                }

            }

            if (IsSearchData) {
                // The filtered query is used only in search mode; the selected columns are the
                // metadata column names joined by FN_getArralistToString.
                Cursor cursor1 = offlineDBHelper.Get_FetchFilterdata(tableColName, FN_getArralistToString(arrayList_column), whereCondition);
                if (cursor1.getCount() > 0) {

                    fetch_OfflineDetailsData(cursor1);

                    progressBar.setVisibility(View.GONE);
                    lblerror.setVisibility(View.GONE);
                    button_tryagain.setVisibility(View.GONE);


                } else {
                    progressBar.setVisibility(View.GONE);
                    lblerror.setVisibility(View.VISIBLE);
                    lblerror.setText("No Data Found");
                    button_tryagain.setVisibility(View.GONE);

                }

            } else {

                Cursor cursor1 = offlineDBHelper.Get_helpData(tableColName, FN_getArralistToString(arrayList_column));
                if (cursor1.getCount() > 0) {

                    fetch_OfflineDetailsData(cursor1);

                    progressBar.setVisibility(View.GONE);
                    lblerror.setVisibility(View.GONE);
                    button_tryagain.setVisibility(View.GONE);


                } else {
                    progressBar.setVisibility(View.GONE);
                    lblerror.setVisibility(View.VISIBLE);
                    lblerror.setText("No Data Found");
                    button_tryagain.setVisibility(View.GONE);
                }

            }


        } catch (Exception e) {
            progressBar.setVisibility(View.GONE);
            lblerror.setVisibility(View.VISIBLE);
            button_tryagain.setVisibility(View.GONE);
            lblerror.setText("No Record Found");
        }

    }

    //--***** fetching data from database ****
    public void fetch_OfflineDetailsData(Cursor cursor) {

        String cal1, cal2, cal3, cal4, cal5, cal6, cal7, cal8, cal9, cal10, cal11, cal12, cal13, cal14, cal15, header;


        int rowCount = cursor.getCount();
        int columnCount = cursor.getColumnCount();


        if (cursor != null && rowCount > 0) {
            // moving our cursor to first position.
            cursor.moveToFirst();
            for (int k = 0; k < rowCount; k++) {

                // The cursor's column count picks how many fields are read. For example, with 3
                // columns, fields 1 to 3 come from the cursor and 4 to 15 are "". Any count above
                // 15, or zero, falls to default and leaves every field "".
                switch (columnCount) {

                    case 1:
                        cal1 = cursor.getString(0);
                        cal2 = "";
                        cal3 = "";
                        cal4 = "";
                        cal5 = "";
                        cal6 = "";
                        cal7 = "";
                        cal8 = "";
                        cal9 = "";
                        cal10 = "";
                        cal11 = "";
                        cal12 = "";
                        cal13 = "";
                        cal14 = "";
                        cal15 = "";
                        break;
                    case 2:
                        cal1 = cursor.getString(0);
                        cal2 = cursor.getString(1);
                        cal3 = "";
                        cal4 = "";
                        cal5 = "";
                        cal6 = "";
                        cal7 = "";
                        cal8 = "";
                        cal9 = "";
                        cal10 = "";
                        cal11 = "";
                        cal12 = "";
                        cal13 = "";
                        cal14 = "";
                        cal15 = "";
                        break;
                    case 3:
                        cal1 = cursor.getString(0);
                        cal2 = cursor.getString(1);
                        cal3 = cursor.getString(2);
                        cal4 = "";
                        cal5 = "";
                        cal6 = "";
                        cal7 = "";
                        cal8 = "";
                        cal9 = "";
                        cal10 = "";
                        cal11 = "";
                        cal12 = "";
                        cal13 = "";
                        cal14 = "";
                        cal15 = "";
                        break;

                    case 4:
                        cal1 = cursor.getString(0);
                        cal2 = cursor.getString(1);
                        cal3 = cursor.getString(2);
                        cal4 = cursor.getString(3);
                        cal5 = "";
                        cal6 = "";
                        cal7 = "";
                        cal8 = "";
                        cal9 = "";
                        cal10 = "";
                        cal11 = "";
                        cal12 = "";
                        cal13 = "";
                        cal14 = "";
                        cal15 = "";
                        break;

                    case 5:
                        cal1 = cursor.getString(0);
                        cal2 = cursor.getString(1);
                        cal3 = cursor.getString(2);
                        cal4 = cursor.getString(3);
                        cal5 = cursor.getString(4);
                        cal6 = "";
                        cal7 = "";
                        cal8 = "";
                        cal9 = "";
                        cal10 = "";
                        cal11 = "";
                        cal12 = "";
                        cal13 = "";
                        cal14 = "";
                        cal15 = "";
                        break;
                    case 6:
                        cal1 = cursor.getString(0);
                        cal2 = cursor.getString(1);
                        cal3 = cursor.getString(2);
                        cal4 = cursor.getString(3);
                        cal5 = cursor.getString(4);
                        cal6 = cursor.getString(5);
                        cal7 = "";
                        cal8 = "";
                        cal9 = "";
                        cal10 = "";
                        cal11 = "";
                        cal12 = "";
                        cal13 = "";
                        cal14 = "";
                        cal15 = "";
                        break;
                    case 7:
                        cal1 = cursor.getString(0);
                        cal2 = cursor.getString(1);
                        cal3 = cursor.getString(2);
                        cal4 = cursor.getString(3);
                        cal5 = cursor.getString(4);
                        cal6 = cursor.getString(5);
                        cal7 = cursor.getString(6);
                        cal8 = "";
                        cal9 = "";
                        cal10 = "";
                        cal11 = "";
                        cal12 = "";
                        cal13 = "";
                        cal14 = "";
                        cal15 = "";
                        break;
                    case 8:
                        cal1 = cursor.getString(0);
                        cal2 = cursor.getString(1);
                        cal3 = cursor.getString(2);
                        cal4 = cursor.getString(3);
                        cal5 = cursor.getString(4);
                        cal6 = cursor.getString(5);
                        cal7 = cursor.getString(6);
                        cal8 = cursor.getString(7);
                        cal9 = "";
                        cal10 = "";
                        cal11 = "";
                        cal12 = "";
                        cal13 = "";
                        cal14 = "";
                        cal15 = "";
                        break;
                    case 9:
                        cal1 = cursor.getString(0);
                        cal2 = cursor.getString(1);
                        cal3 = cursor.getString(2);
                        cal4 = cursor.getString(3);
                        cal5 = cursor.getString(4);
                        cal6 = cursor.getString(5);
                        cal7 = cursor.getString(6);
                        cal8 = cursor.getString(7);
                        cal9 = cursor.getString(8);
                        cal10 = "";
                        cal11 = "";
                        cal12 = "";
                        cal13 = "";
                        cal14 = "";
                        cal15 = "";
                        break;

                    case 10:
                        cal1 = cursor.getString(0);
                        cal2 = cursor.getString(1);
                        cal3 = cursor.getString(2);
                        cal4 = cursor.getString(3);
                        cal5 = cursor.getString(4);
                        cal6 = cursor.getString(5);
                        cal7 = cursor.getString(6);
                        cal8 = cursor.getString(7);
                        cal9 = cursor.getString(8);
                        cal10 = cursor.getString(9);
                        cal11 = "";
                        cal12 = "";
                        cal13 = "";
                        cal14 = "";
                        cal15 = "";
                        break;

                    case 11:
                        cal1 = cursor.getString(0);
                        cal2 = cursor.getString(1);
                        cal3 = cursor.getString(2);
                        cal4 = cursor.getString(3);
                        cal5 = cursor.getString(4);
                        cal6 = cursor.getString(5);
                        cal7 = cursor.getString(6);
                        cal8 = cursor.getString(7);
                        cal9 = cursor.getString(8);
                        cal10 = cursor.getString(9);
                        cal11 = cursor.getString(10);
                        cal12 = "";
                        cal13 = "";
                        cal14 = "";
                        cal15 = "";

                        break;

                    case 12:
                        cal1 = cursor.getString(0);
                        cal2 = cursor.getString(1);
                        cal3 = cursor.getString(2);
                        cal4 = cursor.getString(3);
                        cal5 = cursor.getString(4);
                        cal6 = cursor.getString(5);
                        cal7 = cursor.getString(6);
                        cal8 = cursor.getString(7);
                        cal9 = cursor.getString(8);
                        cal10 = cursor.getString(9);
                        cal11 = cursor.getString(10);
                        cal12 = cursor.getString(11);
                        cal13 = "";
                        cal14 = "";
                        cal15 = "";
                        break;

                    case 13:
                        cal1 = cursor.getString(0);
                        cal2 = cursor.getString(1);
                        cal3 = cursor.getString(2);
                        cal4 = cursor.getString(3);
                        cal5 = cursor.getString(4);
                        cal6 = cursor.getString(5);
                        cal7 = cursor.getString(6);
                        cal8 = cursor.getString(7);
                        cal9 = cursor.getString(8);
                        cal10 = cursor.getString(9);
                        cal11 = cursor.getString(10);
                        cal12 = cursor.getString(11);
                        cal13 = cursor.getString(12);
                        cal14 = "";
                        cal15 = "";
                        break;
                    case 14:
                        cal1 = cursor.getString(0);
                        cal2 = cursor.getString(1);
                        cal3 = cursor.getString(2);
                        cal4 = cursor.getString(3);
                        cal5 = cursor.getString(4);
                        cal6 = cursor.getString(5);
                        cal7 = cursor.getString(6);
                        cal8 = cursor.getString(7);
                        cal9 = cursor.getString(8);
                        cal10 = cursor.getString(9);
                        cal11 = cursor.getString(10);
                        cal12 = cursor.getString(11);
                        cal13 = cursor.getString(12);
                        cal14 = cursor.getString(13);
                        cal15 = "";
                        break;
                    case 15:
                        cal1 = cursor.getString(0);
                        cal2 = cursor.getString(1);
                        cal3 = cursor.getString(2);
                        cal4 = cursor.getString(3);
                        cal5 = cursor.getString(4);
                        cal6 = cursor.getString(5);
                        cal7 = cursor.getString(6);
                        cal8 = cursor.getString(7);
                        cal9 = cursor.getString(8);
                        cal10 = cursor.getString(9);
                        cal11 = cursor.getString(10);
                        cal12 = cursor.getString(11);
                        cal13 = cursor.getString(12);
                        cal14 = cursor.getString(13);
                        cal15 = cursor.getString(14);

                        break;
                    default:
                        cal1 = "";
                        cal2 = "";
                        cal3 = "";
                        cal4 = "";
                        cal5 = "";
                        cal6 = "";
                        cal7 = "";
                        cal8 = "";
                        cal9 = "";
                        cal10 = "";
                        cal11 = "";
                        cal12 = "";
                        cal13 = "";
                        cal14 = "";
                        cal15 = "";
                }


                helpmasterData = new HelpmasterData(cal1, cal2, cal3, cal4, cal5, cal6, cal7, cal8, cal9, cal10, cal11, cal12, cal13, cal14, cal15);

                arrayListhelpmasterDatas.add(helpmasterData);
                cursor.moveToNext();
            }

            cursor.close();
        }

        ArrayList<String> headerrow = new ArrayList<String>();
        for (int k = 0; k < arrayList_header.size(); k++) {
            header = arrayList_header.get(k).toString();

            if (header.contains("hdn")) {
                Log.e("Hidden ", header);
            } else {
                Log.e("header ", header);

                headerrow.add(header);
            }

        }

        // The offline title shows only "Row N", where N is the number of rows in the Get_RowCount
        // cursor for the table, with no total.
        Cursor cursor1 = offlineDBHelper.Get_RowCount(tableColName);
        generalScreenMode.Fn_setSupportActionBar(MultiSelectHelpMasterActivity.this, actionBar, V_UserId, V_Target, "Row " + cursor1.getCount());
        Log.e("arrayList", String.valueOf(headerrow.size()));
        if (V_ColumnName.toUpperCase().equals("EXP_TRVSUBCATEGORY") || V_ColumnName.toUpperCase().equals("EXP_EXPTRVMODE")) {
            FN_DisplayIconic();
        } else {

            scrollView.setVisibility(View.VISIBLE);
            // Only a full load adds the header row and, when there are more than 12 rows, the
            // filter row. A search load adds detail rows below the two rows that
            // FN_SearchFilterData kept.
            if (!IsSearchData) {
                helptable.addView(helpMaster_temp.addHeader_Row(headerrow), new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));


                if (arrayListhelpmasterDatas.size() > 12) {
                    helpMaster_temp.addHeaderFilter_Row(helptable, headerrow);

                    btnclearfilter.setVisibility(View.VISIBLE);
                } else {
                    btnclearfilter.setVisibility(View.GONE);
                }
            }

            helpMaster_temp.addDetails_Row(headerrow.size(), helptable, arrayListhelpmasterDatas);
        }


    }


    /**
     * Joins the selected values with commas and no trailing comma; for example, ["A","B","C"]
     * gives "A,B,C" and an empty list gives "". The string is returned under "UserId" with result
     * code 1 and the original Target.
     */
    void sendData() {
        int size = selectedArrayList.size();
        String list = "";
        for (int i = 0; i < size; i++) {

            if (i == size - 1)
                list = list + selectedArrayList.get(i);
            else {
                list = list + selectedArrayList.get(i) + ",";
            }
        }
        Log.d("list", list);


        Intent in = new Intent();
        in.putExtra("Target", bundle.get("Target").toString());
        in.putExtra("UserId", list);
        setResult(1, in);
        finish();
        generalScreenMode.Animation(2);
    }


    //--- get values from arayList in String----//
    public String FN_getArralistToString(ArrayList<String> arrayList_column) {

        String val = "";
        int st = 0;
        for (int index = 0; index < arrayList_column.size(); index++) {

            val = val + arrayList_column.get(index).toString();
            st++;
            if (st < arrayList_header.size()) {
                val = val + ",";

            }


        }
        Log.e("FN_getArralistToString", val);
        return val;
    }
}
