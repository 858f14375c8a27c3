/*
 * Activity that fetches a list of approval vouchers for one menu, approval status, employee and
 * date range, shows them as a striped table, and opens a detail screen for the row the user picks.
 * onCreate reads the intent extras, sets up the toolbar and views, then calls Execution, which
 * shows a loading state and starts ApprovalDashDetailDataTask with this activity. The public
 * methods FN_SuccessApprovalDashBoardDetail and FN_ErrorMesg replace that loading state with the
 * table or with an error message. Tapping any cell stores its row and index in shared fields and
 * shows the Go button. Go chooses a detail type from the voucher number prefix, and CallDetails
 * opens the matching detail class. Any touch and every resume restart the session timer.
 */
package com.eldenex.commonactivity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.AsynkTask.ApprovalDashDetailDataTask;
import com.eldenex.AsynkTask.EXPInvoiceEntryDetails;
import com.eldenex.AsynkTask.PODetails;
import com.eldenex.AsynkTask.UtilityUnitExpensesDetails;
import com.eldenex.AsynkTask.VoucherViewDetails;
import com.eldenex.Class.ApprovalConutDashBoardData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

/**
 * Acts as the click listener for btnGo and btn_refresh only; table cells get their own anonymous
 * listeners in addDetails_Text.
 */
public class ApprovalCountDetailDataActivity extends AppCompatActivity implements View.OnClickListener{

    Button btn_refresh,btnGo;
    LinearLayout linear_error,liner_table;
    TextView lbl_error;
    ProgressBar progressBar;
    TableLayout table_layout;
    /**
     * tableRow holds the header row. tableRow_det holds one row per data item, indexed by list
     * position, so a cell's click handler can recolour every row; the array is allocated in
     * addHeader_Row.
     */
    TableRow tableRow,  tableRow_det[];
    ScrollView scrollView;
    View viewforsnackbar;

    /**
     * Both lists are replaced, not filled, by FN_SuccessApprovalDashBoardDetail; the header list
     * supplies the column titles.
     */
    ArrayList<String> approvalDashBoardHeaderArrayList  = new ArrayList<String>();
    ArrayList<ApprovalConutDashBoardData> approvalConutDashBoardDataArrayList  = new ArrayList<ApprovalConutDashBoardData>();
    /**
     * The row last selected by tapping a cell; it stays null until a cell is tapped, and the Go
     * handler reads its voucher number.
     */
    ApprovalConutDashBoardData approvalConutDashBoardData;


    SessionTimerClass sessionTimerClass;
    GeneralScreenMode generalScreenMode;

    // Variables
    String P_Action = "", V_UserId = "",V_MenuSlNo="",V_ApprovalStatus="",V_EmpCode="",V_FromDate="",V_ToDate ="",V_ViewData ="";
    /**
     * Index of the selected row in approvalConutDashBoardDataArrayList, passed to CallDetails,
     * which reads the row again from the list.
     */
    int V_Position = 0;
    Internet_Connection internet_conn;
    GlobalVariable globalVariable;
    Bundle bundle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.approval_count_dashboard_detail);
        sessionTimerClass = new SessionTimerClass(this);
        generalScreenMode = new GeneralScreenMode(this);
        internet_conn = new Internet_Connection(this);
        globalVariable = (GlobalVariable)getApplicationContext();
        // This value is overwritten by the UserId extra a few lines below, so the toolbar shows
        // the extra's user id, while Execution still sends globalVariable.Get_UserId().
        V_UserId = globalVariable.Get_UserId();
        // All eight keys are read with toString, so the starting intent must supply every one; a
        // missing key makes Bundle.get return null and the toString call throws.
        bundle = getIntent().getExtras();
        P_Action = bundle.get("Action").toString();
        V_UserId = bundle.get("UserId").toString();
        V_ApprovalStatus = bundle.get("ApprovalStatus").toString();
        V_MenuSlNo = bundle.get("MenuSlNo").toString();
        V_FromDate = bundle.get("FromDate").toString();
        V_ToDate = bundle.get("ToDate").toString();
        V_EmpCode = bundle.get("EmpCode").toString();
        V_ViewData = bundle.get("ViewData").toString();
        // Order matters: the toolbar needs V_UserId and V_ViewData read above, and FN_Controls
        // must bind the views before Execution changes their visibility.
        Fn_setSupportActionBar();
        FN_Controls();
        Execution();
    }

    public void Fn_setSupportActionBar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // Hides the home icon; the title and user details are left to GeneralScreenMode.
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(this, actionBar, V_UserId, V_ViewData, "");
    }


    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Stopping and then starting the static timer resets the session countdown on every touch,
        // so an active user is not timed out.
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the countdown when the screen comes back to the foreground, with a timer object
        // bound to this activity.
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity","onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    // Initialisation
    public void FN_Controls() {
        linear_error = findViewById(R.id.linear_error);
        liner_table = findViewById(R.id.liner_table);
        lbl_error = findViewById(R.id.lbl_error);
        btn_refresh = findViewById(R.id.btn_refresh);
        progressBar =findViewById(R.id.progressBar);
        table_layout = (TableLayout) findViewById(R.id.table_layout);
        btnGo =findViewById(R.id.btnGo);
        // The activity's root content view, used as the anchor for the offline message that
        // CallDetails shows.
        viewforsnackbar = this.findViewById(android.R.id.content);
        btnGo.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnGo) {
            // The voucher number prefix decides which detail screen is opened
            switch (approvalConutDashBoardData.getV_VoucherNo().substring(0,2)) {
                // Mapping of prefixes to detail types, for example voucher "PO12345" gives "PO"
                // and opens PODetails. The voucher number needs at least two characters, and a
                // prefix not listed here opens nothing.
                case "EO":
                    CallDetails("EXPENSESDET",V_Position,"EMP");
                    break;
                case "TS":
                    CallDetails("EXPENSESDET",V_Position,"EMPTR");
                    break;
                case "TR":
                    CallDetails("EXPENSESDET",V_Position,"EMPAD");
                    break;
                case "IF":
                    CallDetails("EXPENSESDET",V_Position,"EMPIF");
                    break;
                case "PO":
                    CallDetails("EXPENSESDET",V_Position,"PO");
                    break;
                case "UE":
                    CallDetails("EXPENSESDET",V_Position,"UNIT");
                    break;
                case "VE":
                    CallDetails("EXPENSESDET",V_Position,"VEND");
                    break;
            }
        } else if (id == R.id.btn_refresh) {
            // Refresh fetches the data again with the same filters taken from the intent.
            Execution();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // Plays exit transition 2 after the activity is finished.
        generalScreenMode.Animation(2);
    }

    /**
     * Online, linear_error serves as the loading area with only the progress bar visible and the
     * table hidden. Offline, it shows the message and the refresh button instead, and no request
     * is made.
     */
    public void Execution()
    {
        if (internet_conn.isConnectingToInternet()) {
            linear_error.setVisibility(View.VISIBLE);
            liner_table.setVisibility(View.GONE);
            lbl_error.setVisibility(View.GONE);
            btn_refresh.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // Always sends action "V" and the global user id, whatever the Action and UserId
            // extras hold.
            new ApprovalDashDetailDataTask(this, this).FN_FetchDetails("V",globalVariable.Get_UserId(),V_MenuSlNo,V_ApprovalStatus,V_EmpCode,V_FromDate,V_ToDate);
        } else {
            linear_error.setVisibility(View.VISIBLE);
            liner_table.setVisibility(View.GONE);
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText("Internet Connection UnAvailable..");
            btn_refresh.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }


    /**
     * Also allocates tableRow_det to the size of the data list, so this method must run after the
     * lists are set and before addDetails_Row.
     */
    public void addHeader_Row() {
        tableRow = new TableRow(this);
        tableRow.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        tableRow_det = new TableRow[approvalConutDashBoardDataArrayList.size()];
        tableRow.setBackgroundResource(R.drawable.tablerow_border); //define your shape border xml file inside drawable
        tableRow.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        // Each title is followed by a divider, so n titles give 2n child views.
        for (String str : approvalDashBoardHeaderArrayList) {
            tableRow.addView(addHeader_Text(str));
            tableRow.addView(addDivider());
        }
        table_layout.addView(tableRow, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
    }


    public TextView addHeader_Text(String text) // This is header field
    {
        TextView header_Text = new TextView(this);
        header_Text.setText(text);
        header_Text.setTextColor(Color.WHITE);
        header_Text.setGravity(Gravity.CENTER);
        header_Text.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
        header_Text.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        header_Text.setPadding(10, 15, 10, 15);
        return header_Text;
    }


    public View addDivider() {
        View divider = new View(this);
        // A divider 3 pixels wide; -1 is MATCH_PARENT, so it spans the full row height.
        divider.setLayoutParams(new TableRow.LayoutParams(3, -1));
        divider.setBackgroundColor(Color.BLACK);
        return divider;
    }

    /**
     * Each row gets nine fixed columns, then columns that depend on the menu, then the user id.
     * Menus 15201 and 15202 add five tour and amount cells (15 in all), 15205 adds the invoice
     * number (11), and any other menu gives 10. The columns line up only if the header list has
     * the same count.
     */
    public void addDetails_Row() {
        for (int i = 0; i < approvalConutDashBoardDataArrayList.size(); i++) {
            ApprovalConutDashBoardData row = approvalConutDashBoardDataArrayList.get(i);
            final String V_Company = row.getV_Company();
            final String V_Unit = row.getV_Unit();
            final String V_VoucherType = row.getV_VoucherType();
            final String V_VoucherDt = row.getV_VoucherDt();
            final String V_TotalAmt = row.getV_TotalAmt();
            final String V_ApprvlStatus = row.getV_ApprvlStatus();
            final String V_VoucherNo = row.getV_VoucherNo();
            final String V_InvoiceNo = row.getV_InvoiceNo();
            final String V_AdvanceAdjAmt = row.getV_AdvanceAdjAmt();
            final String V_CreditCardAdjAmt = row.getV_CreditCardAdjAmt();
            final String V_VoucherAmt = row.getV_VoucherAmt();
            final String V_TourStartDt = row.getV_TourStartDt();
            final String V_TourStartTime = row.getV_TourStartTime();
            final String V_TourEnddate = row.getV_TourEnddate();
            final String V_TourEndTime = row.getV_TourEndTime();
            // Shadows the activity's V_UserId field with the user id of this row.
            final String V_UserId = row.getV_UserId();
            final ApprovalConutDashBoardData finalRow = row;
            tableRow_det[i] = new TableRow(this);
            tableRow_det[i].setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            tableRow_det[i].setBackgroundResource(R.drawable.tablerow_border); //define your shape border xml file inside drawable
            // Even rows get the stripe colour and odd rows keep the border drawable; the click
            // handler restores the same pattern, using white for odd rows.
            if ((i%2)==0) {
                tableRow_det[i].setBackgroundColor(getApplication().getResources().getColor(R.color.helptablerow2));
            }
            tableRow_det[i].addView(addDetails_Text(V_Company,i,finalRow,"N"));		                        tableRow_det[i].addView(addDivider());
            tableRow_det[i].addView(addDetails_Text(V_Unit,i,finalRow,"N"));		                            tableRow_det[i].addView(addDivider());
            tableRow_det[i].addView(addDetails_Text(V_VoucherType,i,finalRow,"N"));		                        tableRow_det[i].addView(addDivider());
            tableRow_det[i].addView(addDetails_Text(V_VoucherDt,i,finalRow,"N"));		                        tableRow_det[i].addView(addDivider());
            tableRow_det[i].addView(addDetails_Text(V_TotalAmt,i,finalRow,"N"));		                        tableRow_det[i].addView(addDivider());
            tableRow_det[i].addView(addDetails_Text(V_ApprvlStatus,i,finalRow,"N"));		                    tableRow_det[i].addView(addDivider());
            tableRow_det[i].addView(addDetails_Text(V_VoucherNo,i,finalRow,"N"));		                        tableRow_det[i].addView(addDivider());
            tableRow_det[i].addView(addDetails_Text(V_AdvanceAdjAmt,i,finalRow,"N"));		                    tableRow_det[i].addView(addDivider());
            tableRow_det[i].addView(addDetails_Text(V_CreditCardAdjAmt,i,finalRow,"N"));		                tableRow_det[i].addView(addDivider());
            // The menu filter from the intent, not the row's own data, decides the optional
            // columns, so every row has the same shape.
            if (V_MenuSlNo.equals("15201") || V_MenuSlNo.equals("15202")) {
                tableRow_det[i].addView(addDetails_Text(V_VoucherAmt,i,finalRow,"N"));				        tableRow_det[i].addView(addDivider());
                tableRow_det[i].addView(addDetails_Text(V_TourStartDt,i,finalRow,"N"));	                    tableRow_det[i].addView(addDivider());
                tableRow_det[i].addView(addDetails_Text(V_TourStartTime,i,finalRow,"N"));	                tableRow_det[i].addView(addDivider());
                tableRow_det[i].addView(addDetails_Text(V_TourEnddate,i,finalRow,"N"));				        tableRow_det[i].addView(addDivider());
                tableRow_det[i].addView(addDetails_Text(V_TourEndTime,i,finalRow,"N"));	                    tableRow_det[i].addView(addDivider());
            } else if (V_MenuSlNo.equals("15205")) {
                tableRow_det[i].addView(addDetails_Text(V_InvoiceNo,i,finalRow,"N"));						    tableRow_det[i].addView(addDivider());
            }



            tableRow_det[i].addView(addDetails_Text(V_UserId,i,finalRow,"N"));			                        tableRow_det[i].addView(addDivider());
            table_layout.addView(tableRow_det[i], new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT));
        }
    }


    /**
     * Maps the voucher type codes to labels, ignoring case, and shows any other text unchanged. A
     * cell in any column whose value is exactly "emp" still reads "Reimbursement". text must not
     * be null, because toUpperCase is called on it.
     */
    public TextView addDetails_Text(String text, final int position, final ApprovalConutDashBoardData row, String V_Action) {
        TextView details_Text = new TextView(this);
        switch (text.toUpperCase()) {
            case "EMPTR" :
                details_Text.setText("Booking");
                break;
            case "EMPAD" :
                details_Text.setText("Advance");
                break;
            case "EMP" :
                details_Text.setText("Reimbursement");
                break;
            case "EMPIF" :
                details_Text.setText("Initial Funding");
                break;
            default:
                details_Text.setText(text);
        }
        details_Text.setTextColor(Color.BLACK);
        details_Text.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        details_Text.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
        details_Text.setPadding(10, 15, 10, 15);
        // Each cell captures its row index and row object, so a tap on any cell of a row selects
        // the whole row.
        details_Text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a tap in row 3 highlights row 3 with white text, and rows 0 and 2
                // get the stripe colour and row 1 white, all with black text. The chosen row and
                // index are stored for Go.
                for (int i = 0; i < approvalConutDashBoardDataArrayList.size(); i++) {
                    if (position == i) {
                        FN_ChangerowbackgrounColor(1,tableRow_det[i],getResources().getColor(R.color.alternatetablebackground1),Color.WHITE);
                        approvalConutDashBoardData = row;
                        V_Position = position;
                        btnGo.setVisibility(View.VISIBLE);
                    } else {
                        if ((i%2)==0) {
                            FN_ChangerowbackgrounColor(0,tableRow_det[i],getApplication().getResources().getColor(R.color.helptablerow2),Color.BLACK);
                        } else {
                            FN_ChangerowbackgrounColor(0,tableRow_det[i],getApplication().getResources().getColor(R.color.white),Color.BLACK);
                        }
                        Log.e("STATE_COLLAPSED11111", "STATE_COLLAPSED");
                    }
                }
            }
        });
        return details_Text;
    }


    /**
     * Sets the background to V_Color for either value of v_Action, then applies the text colour to
     * each TextView child. Dividers are plain Views, so they keep their black fill. Exceptions are
     * logged and swallowed, so a bad child does not stop the other cells from being recoloured.
     */
    public void FN_ChangerowbackgrounColor(int v_Action,TableRow row,int V_Color,int V_TxtColor) {
        try {
            if (v_Action == 1) {
                row.setBackgroundColor(V_Color);
            } else {
                row.setBackgroundColor(V_Color);
            }
            for (int j = 0; j < row.getChildCount(); ++j) {
                try {
                    View views = row.getChildAt(j);
                    if (views instanceof TextView) {
                        ((TextView) views).setTextColor(V_TxtColor);
                        Log.e("items ", ((TextView) views).getText().toString());
                    }
                } catch(Exception ee) {
                    Log.e("Error",ee.toString());
                }
            }
        } catch(Exception e) {
            Log.e("Error Changerowback",e.toString());
        }
    }


    /**
     * Position must be a valid index into the current list. V_Action, upper-cased, picks the
     * handler: the four employee types share VoucherViewDetails and also pass the global pay-to
     * id, UNIT goes to UtilityUnitExpensesDetails, VEND to the invoice view with mode "SV" and the
     * invoice number, and PO to PODetails. Any other value does nothing.
     */
    public void CallDetails(String P_DetType, int Position, String V_Action){
        if (internet_conn.isConnectingToInternet()) {
            final ApprovalConutDashBoardData row = approvalConutDashBoardDataArrayList.get(Position);
            Log.e("EXPInvoiceEntryDetails",V_Action.toUpperCase().toString());
            switch (V_Action.toUpperCase().toString()) {
                case "EMP" :
                case "EMPTR" :
                case "EMPAD" :
                case "EMPIF" :
                    new VoucherViewDetails(this).FN_CallScreenViewDetails(P_DetType, row.getV_Company(), row.getV_Unit(), row.getV_VoucherNo(), row.getV_UserId().toString(),
                            "", V_Action ,globalVariable.getV_PayToID());
                break;
                case "UNIT" :
                    new UtilityUnitExpensesDetails(this,this).FN_CallScreenViewDetails(P_DetType, row.getV_Company(), row.getV_Unit(), row.getV_VoucherNo(), row.getV_UserId().toString(),
                            "", V_Action);
                    break;
                case "VEND" :
                    Log.e("EXPInvoiceEntryDetails","VE");
                    new EXPInvoiceEntryDetails(this,this).FN_CallInvoiceScreenViewDetails(P_DetType, "SV",row.getV_Company(), row.getV_Unit(), "", row.getV_InvoiceNo(),
                            row.getV_VoucherNo(), "", "", "", "", "", row.getV_UserId().toString(),"","");
                    break;
                case "PO" :
                    Log.e("EXPInvoiceEntryDetails","PO");
                    new PODetails(this,this).FN_CallScreenViewDetails(P_DetType, row.getV_Company(), row.getV_Unit(), row.getV_VoucherNo(), row.getV_UserId().toString());
                    break;
            }
        } else {
            // Offline, the table stays in place and only a message appears on the content view.
            generalScreenMode.ShowErrorMesg(viewforsnackbar, "Internet Connection UnAvailable...");
        }
    }

    /**
     * Gives the same layout as the offline branch of Execution, with the error text supplied by
     * the caller and the refresh button offered for a retry.
     */
    public void FN_ErrorMesg(String V_MsgDesc) {
        linear_error.setVisibility(View.VISIBLE);
        liner_table.setVisibility(View.GONE);
        lbl_error.setVisibility(View.VISIBLE);
        lbl_error.setText(V_MsgDesc);
        btn_refresh.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }


    /**
     * Takes over the given lists, then builds the header before the details, because addHeader_Row
     * allocates the row array that addDetails_Row fills. The loading area is hidden only after the
     * rows have been added.
     */
    public void FN_SuccessApprovalDashBoardDetail(String V_MenuName, String V_FromDate, ArrayList<String> approvalDashBoardHeaderArrayList, ArrayList<ApprovalConutDashBoardData> approvalConutDashBoardDataArrayList) {
        this.approvalDashBoardHeaderArrayList = approvalDashBoardHeaderArrayList;
        this.approvalConutDashBoardDataArrayList = approvalConutDashBoardDataArrayList;
        addHeader_Row();
        addDetails_Row();
        linear_error.setVisibility(View.GONE);
        liner_table.setVisibility(View.VISIBLE);
    }
}
