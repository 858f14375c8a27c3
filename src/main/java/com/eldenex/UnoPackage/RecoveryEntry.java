/*
 * Lets a user add, modify, view, approve or cancel a recovery document raised against a vendor or
 * an employee, with the screen's behaviour chosen by the "Mode" intent extra. onCreate fills the
 * form from intent extras for existing documents. enableDisableViews, hideCrossIcons and
 * FN_ScreenActionExcees then lock fields and pick the visible buttons for that mode and for the
 * rights held in the local menu table. A button press sets p_action and runs validation or
 * FN_GetComponentData; on success, execution starts RecoveryEntry_task, which sends the activity's
 * String fields and exist_componentDataArrayList to RecoveryEntryService and hands the returned
 * string list to onTaskCompleted. Component lines are edited in ComponentCodeDetails, and its
 * result comes back through onActivityResult to replace the component list and the total.
 */
package com.eldenex.UnoPackage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ComponentData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.RecoveryEntryService;
import com.eldenex.adapter.ComponentDetailsAdapter;
import com.eldenex.database.MenuListTable;
import com.eldenex.dialog.ComponentCodeDetails;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A single onClick implementation serves every registered button, help icon and the component
 * label, dispatching on the view id, so each new clickable view needs both a setOnClickListener
 * call in fn_controls and a case in onClick.
 */
public class RecoveryEntry extends AppCompatActivity implements View.OnClickListener {

    /**
     * spnCompany lists only the session company; spnRecoveryAgainst shows "Vendor" and "Employee",
     * and its listener stores the one-letter code in recoveryAgainst rather than the display text.
     */
    BetterSpinner spnCompany,spnRecoveryAgainst;
    Spinner spnReceiptMode;

    /**
     * CrossIcon_EditText fields can hide their clear icon through hideCrossIcon, which
     * enableDisableViews and hideCrossIcons use once a field is locked.
     */
    CrossIcon_EditText txtUnit,txtDocNo,txtNarration,txtInstrumentNo,txtInstrumentBankName,txtInstrumentBankBranch,txtInstrumentNoNEFT,txtRecoveryValue;
    EditText txtDocDate,txtInstrumentAmount,txtInstrumentDate;
    Button btnClear,btnSave,btnSendForApproval,btnCancel;
    TextView componentDetTextView;
    ImageButton helpUnit,helpDocNo,helpRecoveryValue,imgArrowComp,helpInstrDate;
    LinearLayout linear_Unit,linear_DocNo,linear_RecoveryAgainst,linear_ReceiptMode,linear_RecoveryValue,linear_Instrument,linear_componentDet,
            linear_amt,linear_company,linear_DocDate,linear_InstrumentNo,linear_InstrumentDate,linear_InstrumentBankName,linear_InstrumentBankBranch,linear_Narration,linear_InstrumentAmount;


    /**
     * Holds exactly one entry, the session company, added in fn_controls.
     */
    List<String> companyList = new ArrayList<>();
    // Recovery Against types: Vendor -> V, Employee -> E
    List<String> recoveryAgainstList = new ArrayList<>();
    /**
     * Filled in fn_controls as Cheque, Cash, NEFT and, for one company code only, Adjustment;
     * onCreate relies on this order when it maps a stored receipt mode to a spinner position.
     */
    List<String> receiptModeList = new ArrayList<>();

    View view_snackBar;
    Bundle bundle;
    /**
     * These Strings mirror the form: validation and FN_GetComponentData copy text from the fields
     * into them, and RecoveryEntry_task reads them directly when it calls the service, so they
     * must hold final values before execution runs.
     */
    String company="", unit = "",docNo="",recoveryAgainst="",recoveryValue="",docDate="",receiptMode = "",instrumentNo="",instrumentDate="",instrumentBankName="",
    instrumentBankBranch="",narration="",instrumentAmount="",mode,v_userId;
    double V_InstrumentAmt=0;
    GlobalVariable globalVariable;
    Internet_Connection internet_connection;
    ProgressDialog progressDialog;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    boolean active_Task;
    /**
     * Request codes that onActivityResult uses to tell results apart; each value must stay
     * distinct, and the date result is accepted only when its result code is 1.
     */
    int helpUnit_RequestCode=1,helpDocNo_RequestCode=2,helpRecoveryValue_RequestCode=3,dialogComponentDetail=4,Request_dateDialog=5;
    ComponentData componentData;
    ArrayList<ComponentData>componentDataArrayList=new ArrayList<>();
    /**
     * The component list that is actually sent to the service; in modify, view and cancel it
     * starts as the same object as componentDataArrayList, and a ComponentCodeDetails result
     * replaces it.
     */
    ArrayList<ComponentData>exist_componentDataArrayList=new ArrayList<>();
    RecoveryEntryService recoveryEntryService;
    RecoveryEntry_task recoveryEntry_task;
    boolean val;
    /**
     * p_action holds the action code sent to the service: I, E, V, A, C, IA, EA or SI. currentDate
     * is today in dd/MM/yyyy and is what the task passes as the document date.
     */
    String p_action,currentDate;
    ComponentDetailsAdapter componentDetailsAdapter;
    RecyclerView recycler_componentDetails;
    ArrayList<String> recoveryDet = new ArrayList<>();
    /**
     * Sum of the component amounts; validation refuses to submit while it is 0.0.
     */
    double totalAmount = 0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recovery_entry);
        // Permitting everything on the main thread's StrictMode policy stops it from raising
        // penalties for network or disk work done on the UI thread.
        if (Build.VERSION.SDK_INT >= 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        internet_connection=new Internet_Connection(this);
        globalVariable = (GlobalVariable) RecoveryEntry.this.getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass=new SessionTimerClass(this);
        recoveryEntryService = new RecoveryEntryService(this);

        // Session values come from the application object; unit starts as the location short code,
        // which add mode shows and the unit help uses as its search prefix.
        v_userId=globalVariable.Get_UserId().toString();
        company=globalVariable.Get_Company().toString();
        unit=globalVariable.getLocShortCd().toString();

        // setToolbar needs generalScreenMode and v_userId, and fn_controls reads company for the
        // company list and the Adjustment check, so both calls must come after the assignments
        // above.
        setToolbar();
        fn_controls();
        currentDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        // screen mode
        bundle = getIntent().getExtras();
        // Mode is a required extra; every later mode test lower-cases it, so "Modify" and "modify"
        // behave the same.
        mode=bundle.getString("Mode");

        // A new document starts with the session unit and today's date; the remaining fields wait
        // for user input.
        if(mode.toLowerCase().equals("add")){
            txtUnit.setText(unit);
            txtDocDate.setText(currentDate);
        }
        else if(mode.toLowerCase().equals("modify")){
            componentDataArrayList.clear();
            docNo=getIntent().getStringExtra("docNo");
            recoveryDet=getIntent().getStringArrayListExtra("recoveryDet");
            // Both fields now point at the same list, so FN_LoadComponentData's changes to one are
            // visible through the other until onActivityResult assigns a new
            // exist_componentDataArrayList.
            exist_componentDataArrayList=componentDataArrayList=(ArrayList<ComponentData>)  getIntent().getSerializableExtra("componentDataArrayList");
            Log.e("componentDataArrayList",""+componentDataArrayList.size());
            spnCompany.setText(company);
            txtUnit.setText(unit);
            recoveryAgainst=recoveryDet.get(10);
            if(recoveryAgainst.toUpperCase().equals("V")){ spnRecoveryAgainst.setText("Vendor"); }
            else if(recoveryAgainst.toUpperCase().equals("E")) {spnRecoveryAgainst.setText("Employee");}
            txtRecoveryValue.setText(recoveryDet.get(11));
            recoveryValue = recoveryDet.get(11);

            txtDocDate.setText(recoveryDet.get(0));
            receiptMode = recoveryDet.get(2);
            txtInstrumentNo.setText(recoveryDet.get(4));
            txtInstrumentDate.setText(recoveryDet.get(3));
            txtInstrumentBankName.setText(recoveryDet.get(6));
            txtInstrumentBankBranch.setText(recoveryDet.get(7));
            txtNarration.setText(recoveryDet.get(8));
            txtInstrumentAmount.setText(recoveryDet.get(9));
            // Seeding totalAmount from the stored amount lets validation's zero check pass without
            // reopening the component dialog; a non-numeric value here makes Double.parseDouble
            // throw.
            totalAmount = Double.parseDouble(recoveryDet.get(9));
        }
        else if(mode.toLowerCase().equals("view")){
            componentDataArrayList.clear();
            docNo=getIntent().getStringExtra("docNo");
            recoveryDet=getIntent().getStringArrayListExtra("recoveryDet");
            exist_componentDataArrayList=componentDataArrayList=(ArrayList<ComponentData>)  getIntent().getSerializableExtra("componentDataArrayList");
            Log.e("componentDataArrayList",""+componentDataArrayList.size());
            spnCompany.setText(company);
            txtUnit.setText(unit);
            recoveryAgainst=recoveryDet.get(10);
            if(recoveryAgainst.toUpperCase().equals("V")){ spnRecoveryAgainst.setText("Vendor"); }
            else if(recoveryAgainst.toUpperCase().equals("E")) {spnRecoveryAgainst.setText("Employee");}
            txtRecoveryValue.setText(recoveryDet.get(11));
            txtDocDate.setText(recoveryDet.get(0));
            receiptMode = recoveryDet.get(2);
            txtInstrumentNo.setText(recoveryDet.get(4));
            txtInstrumentDate.setText(recoveryDet.get(3));
            txtInstrumentBankName.setText(recoveryDet.get(6));
            txtInstrumentBankBranch.setText(recoveryDet.get(7));
            txtNarration.setText(recoveryDet.get(8));
            txtInstrumentAmount.setText(recoveryDet.get(9));
        }
        else if(mode.toLowerCase().equals("approve")){

        }
        else if(mode.toLowerCase().equals("cancel")){
            componentDataArrayList.clear();
            recoveryDet.clear();
            docNo=getIntent().getStringExtra("docNo");
            recoveryDet=getIntent().getStringArrayListExtra("recoveryDet");
            exist_componentDataArrayList=componentDataArrayList=(ArrayList<ComponentData>)  getIntent().getSerializableExtra("componentDataArrayList");
            Log.e("componentDataArrayList",""+componentDataArrayList.size());
            spnCompany.setText(company);
            txtUnit.setText(unit);
            recoveryAgainst=recoveryDet.get(10);
            if(recoveryAgainst.toUpperCase().equals("V")){ spnRecoveryAgainst.setText("Vendor"); }
            else if(recoveryAgainst.toUpperCase().equals("E")) {spnRecoveryAgainst.setText("Employee");}
            txtRecoveryValue.setText(recoveryDet.get(11));
            txtDocDate.setText(recoveryDet.get(0));
            receiptMode = recoveryDet.get(2);
            txtInstrumentNo.setText(recoveryDet.get(4));
            txtInstrumentDate.setText(recoveryDet.get(3));
            txtInstrumentBankName.setText(recoveryDet.get(6));
            txtInstrumentBankBranch.setText(recoveryDet.get(7));
            txtNarration.setText(recoveryDet.get(8));
            txtInstrumentAmount.setText(recoveryDet.get(9));
            totalAmount = Double.parseDouble(recoveryDet.get(9));
        }

        // Maps the stored receipt mode code onto the spinner order Cheque 0, Cash 1, NEFT 2,
        // Adjustment 3; the spinner's selection listener then rewrites receiptMode from the
        // selected item and shows or hides the instrument block.
        if(receiptMode.toLowerCase().equals("chequ")){
            spnReceiptMode.setSelection(0);
        }
        else if(receiptMode.toLowerCase().equals("cash")){
            spnReceiptMode.setSelection(1);
        }
        else if(receiptMode.toLowerCase().equals("neft")){
            spnReceiptMode.setSelection(2);
        }
        else if(receiptMode.toLowerCase().equals("adj")){
            spnReceiptMode.setSelection(3);
        }

        // FN_ScreenActionExcees must run after enableDisableViews, because it first hides all
        // action buttons and re-shows only those the access table allows, overriding the
        // visibility that enableDisableViews set for modify.
        enableDisableViews(mode);
        Log.e("componentDataArrayList",""+componentDataArrayList.size());
        hideCrossIcons(mode);
        FN_ScreenActionExcees(mode);
    } // end onCreate method

    /**
     * Button visibility depends on the mode and the access flags; a mode with no case here leaves
     * save, send-for-approval and cancel all hidden.
     */
    public void FN_ScreenActionExcees(String Mode) {
        btnSendForApproval.setVisibility(View.GONE);
        btnSave.setVisibility(View.GONE);
        btnCancel.setVisibility(View.GONE);

        switch (Mode.toLowerCase()) {
            case "add":
                // Example: with Add = 1 and Approve = 0 in the Recovery row, add mode shows only
                // Save.
                if (Fn_ScreenModeAccess("Add") == 1) {
                    btnSave.setVisibility(View.VISIBLE);
                }
                if (Fn_ScreenModeAccess("Approve") == 1) {
                    btnSendForApproval.setVisibility(View.VISIBLE);
                }
                break;
            case "view":
                btnSendForApproval.setVisibility(View.GONE);
                btnSave.setVisibility(View.GONE);
                btnCancel.setVisibility(View.GONE);
                break;
            case "modify":
                if (Fn_ScreenModeAccess("Modify") == 1) {
                    btnSave.setVisibility(View.VISIBLE);
                }
                if (Fn_ScreenModeAccess("Approve") == 1) {
                    btnSendForApproval.setVisibility(View.VISIBLE);
                }
                break;
            // Approve mode reuses btnSave relabelled "Send for Approval"; its click sends p_action
            // "A", not the "IA"/"EA" codes of btnSendForApproval.
            case "approve":
                if (Fn_ScreenModeAccess("Approve") == 1) {
                    btnSave.setVisibility(View.VISIBLE);
                    btnSendForApproval.setVisibility(View.GONE);
                    btnSave.setText("Send for Approval");
                    btnCancel.setVisibility(View.GONE);
                }
                break;
            case "cancel":
                if (Fn_ScreenModeAccess("Cancel") == 1) {
                    btnSave.setVisibility(View.GONE);
                    btnSendForApproval.setVisibility(View.GONE);
                    btnCancel.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Returns the integer stored in the column named strFieldNm ("Add", "Modify", "Approve" or
     * "Cancel") of the "Recovery" row in the local menu table. No row gives 0, and any exception
     * is logged and also gives 0, so a failed lookup hides the matching button.
     */
    public int Fn_ScreenModeAccess(String strFieldNm) {
        int returnVal = 0;
        try {
            MenuListTable ObjMenuListTble = new MenuListTable(this);
            ObjMenuListTble.openToRead();
            Cursor cursor = ObjMenuListTble.ScreenModeAccess("Recovery");
            int rowCount = cursor.getCount();
            if (cursor != null && rowCount > 0) {
                // Only the first row of the cursor is read.
                cursor.moveToFirst();
                returnVal = cursor.getInt(cursor.getColumnIndex(strFieldNm));
                cursor.close();
            }
            ObjMenuListTble.close();
        } catch (Exception e) {
            Log.e("Error ScreenModeAccess", e.toString());
        }
        return returnVal;
    }

    /**
     * Binds every view and wires the spinners, help buttons and action buttons. The spinner
     * listeners refer to txtUnit and txtRecoveryValue, which are bound further down, but that is
     * fine because the listeners only run after this method returns.
     */
    private void fn_controls() {

        linear_componentDet=(LinearLayout)findViewById(R.id.linear_componentDet);
        linear_amt=(LinearLayout)findViewById(R.id.linear_amt);
        linear_Instrument=(LinearLayout)findViewById(R.id.linear_Instrument);
        linear_company=(LinearLayout)findViewById(R.id.linear_company);
        linear_Unit=(LinearLayout)findViewById(R.id.linear_Unit);
        linear_DocNo=(LinearLayout)findViewById(R.id.linear_DocNo);
        linear_RecoveryAgainst=(LinearLayout)findViewById(R.id.linear_RecoveryAgainst);
        linear_RecoveryValue=(LinearLayout)findViewById(R.id.linear_RecoveryValue);
        linear_DocDate=(LinearLayout)findViewById(R.id.linear_DocDate);
        linear_ReceiptMode=(LinearLayout)findViewById(R.id.linear_ReceiptMode);
        linear_InstrumentNo=(LinearLayout)findViewById(R.id.linear_InstrumentNo);
        linear_InstrumentDate=(LinearLayout)findViewById(R.id.linear_InstrumentDate);
        linear_InstrumentBankName=(LinearLayout)findViewById(R.id.linear_InstrumentBankName);
        linear_InstrumentBankBranch=(LinearLayout)findViewById(R.id.linear_InstrumentBankBranch);
        linear_Narration=(LinearLayout)findViewById(R.id.linear_Narration);
        linear_InstrumentAmount=(LinearLayout)findViewById(R.id.linear_InstrumentAmount);


        componentDetTextView=(TextView)findViewById(R.id.componentDetTextView);
        componentDetTextView.setOnClickListener(this);

        spnCompany=(BetterSpinner)findViewById(R.id.spnCompany);
        spnRecoveryAgainst=(BetterSpinner)findViewById(R.id.spnRecoveryAgainst);
        spnReceiptMode=(Spinner)findViewById(R.id.spnReceiptMode);

        companyList.add(company);
        // The same dropdown layout is used both for the closed spinner and for its drop-down rows.
        ArrayAdapter adapter=new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,companyList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnCompany.setAdapter(adapter);
        spnCompany.setText(company);
        spnCompany.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spnCompany.setError(null);
                if(spnCompany.getText().toString().toUpperCase() == company.toUpperCase()){
                    txtUnit.setText("");
                    txtRecoveryValue.setText("");

                    // Picking a company drops every component and calls enableDisableViews so
                    // that, in add mode, the header fields unlock again, and updateTotalAmount
                    // resets the amount field to 0.0.
                    componentDataArrayList.clear();
                    enableDisableViews(mode);
                    updateTotalAmount(componentDataArrayList);
                }
            }
        });


        recoveryAgainstList.add("Vendor");
        recoveryAgainstList.add("Employee");
        ArrayAdapter adapter1=new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,recoveryAgainstList);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnRecoveryAgainst.setAdapter(adapter1);
        // Changing Vendor/Employee stores V or E and clears the recovery value and components,
        // since the values offered by the recovery value help depend on this code.
        spnRecoveryAgainst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                spnRecoveryAgainst.setError(null);

                switch(spnRecoveryAgainst.getText().toString().toUpperCase()){
                    case "VENDOR":
                                recoveryAgainst = "V";
                                recoveryValue = "";
                            txtRecoveryValue.setText("");

                            componentDataArrayList.clear();
                            enableDisableViews(mode);
                            updateTotalAmount(componentDataArrayList);
                        break;
                    case "EMPLOYEE":
                        recoveryAgainst = "E";
                        recoveryValue = "";
                        txtRecoveryValue.setText("");

                        componentDataArrayList.clear();
                        enableDisableViews(mode);
                        updateTotalAmount(componentDataArrayList);
                        break;
                }
            }
        });

        receiptModeList.add("Cheque");
        receiptModeList.add("Cash");
        receiptModeList.add("NEFT");
       // Adjustment is offered only when the company code equals "SFS" ignoring case, which makes
       // it position 3 for onCreate's "adj" mapping.
       if(company.toUpperCase().equals("SFS")){
        receiptModeList.add("Adjustment");
        }
        ArrayAdapter adapter2=new ArrayAdapter(this,android.R.layout.simple_spinner_dropdown_item,receiptModeList);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnReceiptMode.setAdapter(adapter2);
        spnReceiptMode.setAdapter(adapter2);
        // Maps the chosen label to the receipt mode code sent to the service. Cash and Adjustment
        // hide the instrument block and blank its fields so that no stale cheque data is
        // submitted; NEFT and Cheque show it and keep any entered values.
        spnReceiptMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Object item = parent.getItemAtPosition(position);

                switch (item.toString().toString().toUpperCase()){
                    case "ADJUSTMENT":
                        receiptMode = "Adj";
                        linear_Instrument.setVisibility(View.GONE);
                        txtInstrumentNo.setText("");
                        txtInstrumentDate.setText("");
                        txtInstrumentBankName.setText("");
                        txtInstrumentBankBranch.setText("");
                        break;
                    case "CASH":
                        receiptMode = "Cash";
                        linear_Instrument.setVisibility(View.GONE);
                        txtInstrumentNo.setText("");
                        txtInstrumentDate.setText("");
                        txtInstrumentBankName.setText("");
                        txtInstrumentBankBranch.setText("");
                        break;
                    case "NEFT":
                        receiptMode = "NEFT";
                        linear_Instrument.setVisibility(View.VISIBLE);
                        break;
                    case "CHEQUE":
                        receiptMode = "Cheque";
                        linear_Instrument.setVisibility(View.VISIBLE);
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        txtUnit=(CrossIcon_EditText)findViewById(R.id.txtUnit);
        txtDocNo=(CrossIcon_EditText)findViewById(R.id.txtDocNo);
        txtRecoveryValue=(CrossIcon_EditText)findViewById(R.id.txtRecoveryValue);
        txtDocDate=(EditText)findViewById(R.id.txtDocDate);
        txtInstrumentNo=(CrossIcon_EditText)findViewById(R.id.txtInstrumentNo);
        txtInstrumentDate=(EditText)findViewById(R.id.txtInstrumentDate);
        txtInstrumentBankName=(CrossIcon_EditText)findViewById(R.id.txtInstrumentBankName);
        txtInstrumentBankBranch=(CrossIcon_EditText)findViewById(R.id.txtInstrumentBankBranch);
        txtNarration=(CrossIcon_EditText)findViewById(R.id.txtNarration);
        txtInstrumentAmount=(EditText)findViewById(R.id.txtInstrumentAmount);

        helpUnit=(ImageButton)findViewById(R.id.helpUnit);
        helpDocNo=(ImageButton)findViewById(R.id.helpDocNo);
        helpRecoveryValue=(ImageButton)findViewById(R.id.helpRecoveryValue);
        imgArrowComp=(ImageButton)findViewById(R.id.imgArrowComp);
        helpInstrDate=(ImageButton)findViewById(R.id.helpInstrDate);

        helpUnit.setOnClickListener(this);
        helpDocNo.setOnClickListener(this);
        helpRecoveryValue.setOnClickListener(this);
        helpInstrDate.setOnClickListener(this);

        // Each editor listener returns false, so the keyboard's default action (moving focus or
        // closing) still takes place.
        txtUnit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtDocNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtRecoveryValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtInstrumentNo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtInstrumentDate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtInstrumentBankName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtInstrumentBankBranch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtNarration.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });
        txtInstrumentAmount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        btnSave=(Button)findViewById(R.id.btnSave);
        btnSendForApproval=(Button)findViewById(R.id.btnSendForApproval);
        btnCancel=(Button)findViewById(R.id.btnCancel);
        btnSave.setOnClickListener(this);
        btnSendForApproval.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // The activity's root content view is the anchor for every error message shown through
        // ShowErrorMesg.
        view_snackBar=findViewById(android.R.id.content);

        btnClear=(Button)findViewById(R.id.btnClear);
        btnClear.setOnClickListener(this);
    }

    /**
     * Hides the home icon and delegates the title and user display to generalScreenMode.
     */
    public void setToolbar() {
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar=getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);

        generalScreenMode.Fn_setSupportActionBar(this,actionBar,v_userId,"Recovery Entry","");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            // Clear always resets p_action to "I" and opens a confirmation dialog; nothing is
            // reset unless the user confirms.
            case R.id.btnClear:
                p_action="I";
                clearAll();
                break;
            case R.id.btnSave:

                // Save maps the current mode to its action code, for example modify to "E", before
                // validating; view maps to "V" even though FN_ScreenActionExcees keeps Save hidden
                // in view mode.
                switch (mode.toLowerCase()){
                    case "add": p_action="I"; break;
                    case "modify": p_action="E"; break;
                    case "view": p_action="V"; break;
                    case "approve": p_action="A"; break;
                    case "cancel": p_action="C"; break;
                }
                validation();
                break;
            // Only add and modify set a code here; in any other mode p_action keeps whatever value
            // it last held.
            case R.id.btnSendForApproval:
                if(mode.toLowerCase().equals("add")){
                    p_action="IA";
                }else if(mode.toLowerCase().equals("modify")){
                    p_action="EA";
                }
                validation();
                break;
            case R.id.btnCancel:
                p_action="C";
                validation();
                break;

            // Opens the shared lookup screen for units. pValue is the current unit followed by "%"
            // as a prefix pattern, and company, unit and user are passed as parameters; the choice
            // comes back under helpUnit_RequestCode.
            case R.id.helpUnit:
                txtUnit.setError(null);
                Intent intentUnit=new Intent(this,HelpMasterActivity.class);
                intentUnit.putExtra("Target", "Unit");
                intentUnit.putExtra("ColumnName", "UTL_Unit");

                intentUnit.putExtra("pValue", unit + "%");
                intentUnit.putExtra("ParamStr1", company);
                intentUnit.putExtra("ParamStr2", unit);
                intentUnit.putExtra("ParamStr3", v_userId);
                intentUnit.putExtra("FltrColumn", "ALL" );

                intentUnit.putExtra("ParamStr4", "");
                intentUnit.putExtra("ParamStr5", "");
                intentUnit.putExtra("ParamStr6", "");
                intentUnit.putExtra("OnlineOffline", "Online");
                startActivityForResult(intentUnit,helpUnit_RequestCode);
                break;
            // The document number lookup is filtered by user, company and the unit currently in
            // txtUnit.
            case R.id.helpDocNo:
                txtDocNo.setError(null);
                Intent intentDocNo = new Intent(this, HelpMasterActivity.class);
                intentDocNo.putExtra("Target", "Document No.");
                intentDocNo.putExtra("ColumnName", "Utility_DocumentNo");

                intentDocNo.putExtra("pValue", txtDocNo.getText().toString() + "%");
                intentDocNo.putExtra("ParamStr1", "Modify");
                intentDocNo.putExtra("ParamStr2", v_userId);
                intentDocNo.putExtra("ParamStr3", company);
                intentDocNo.putExtra("FltrColumn", "ALL" );

                intentDocNo.putExtra("ParamStr4", txtUnit.getText());
                intentDocNo.putExtra("ParamStr5", "");
                intentDocNo.putExtra("ParamStr6", "");
                intentDocNo.putExtra("OnlineOffline", "Online");
                startActivityForResult(intentDocNo,helpDocNo_RequestCode);
                break;
            // The recovery value lookup cannot run until Vendor or Employee is chosen, because the
            // V/E code is sent as its first parameter and decides which values are listed.
            case R.id.helpRecoveryValue:
                txtRecoveryValue.setError(null);
                if(recoveryAgainst.equals("")){
                    txtRecoveryValue.setError("Select Recovery Against");
                }
                else{
                    Intent intentRecoveryValue = new Intent(this, HelpMasterActivity.class);
                    intentRecoveryValue.putExtra("Target", "Recovery Value");
                    intentRecoveryValue.putExtra("ColumnName", "UTL_RECAGAINSTVAL");

                    intentRecoveryValue.putExtra("pValue", txtRecoveryValue.getText().toString() + "%");
                    intentRecoveryValue.putExtra("ParamStr1", recoveryAgainst);
                    intentRecoveryValue.putExtra("ParamStr2", txtUnit.getText().toString());
                    intentRecoveryValue.putExtra("ParamStr3", company);
                    intentRecoveryValue.putExtra("FltrColumn", "ALL" );


                    intentRecoveryValue.putExtra("ParamStr4", "");
                    intentRecoveryValue.putExtra("ParamStr5", "1501");
                    intentRecoveryValue.putExtra("ParamStr6", v_userId.toString());
                    intentRecoveryValue.putExtra("OnlineOffline", "Online");
                    startActivityForResult(intentRecoveryValue,helpRecoveryValue_RequestCode);
                }
                break;

            // The date picker writes its result straight into txtInstrumentDate rather than
            // through onActivityResult.
            case R.id.helpInstrDate:
                generalScreenMode.FN_Date(RecoveryEntry.this,txtInstrumentDate);
                break;

            case R.id.componentDetTextView:
            case R.id.linear_amt:
            case R.id.imgArrowComp:
                // Opening components requires a recovery type and a recovery value first, because
                // the component data depends on both.
                if(recoveryAgainst.equals("") || txtRecoveryValue.getText().toString().equals("") || txtRecoveryValue.getText().toString().equals(null)){
                    generalScreenMode.ShowErrorMesg(view_snackBar,"fill details above");
                }else{
                    // In add mode the components are requested from the service with action "SI"
                    // after a header check in FN_GetComponentData; other modes open the dialog
                    // with the list already loaded from the intent.
                    if(mode.toUpperCase().equals("ADD")){
                        p_action="SI";
                        componentDataArrayList = new ArrayList<>();
                        FN_GetComponentData();
                    }
                    else{
                        FN_LoadComponentData(componentDataArrayList);
                    }
                }

                break;
            default: break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, marking the field or showing
     * a message: company, unit, recovery type, recovery value, document date, receipt mode, the
     * instrument fields for Cheque or NEFT, narration, amount and then components. Each passing
     * field's text is copied into the String fields the background task sends, and execution is
     * called only when every check passes.
     */
    private boolean validation() {
        val = true;
        txtUnit.setError(null);
        txtDocNo.setError(null);
        txtRecoveryValue.setError(null);
        txtDocDate.setError(null);
        txtInstrumentNo.setError(null);
        txtInstrumentDate.setError(null);
        txtInstrumentBankName.setError(null);
        txtInstrumentBankBranch.setError(null);
        txtNarration.setError(null);
        txtInstrumentAmount.setError(null);

            if(company.equals("")){
                generalScreenMode.ShowErrorMesg(view_snackBar,"Please Select Company");
                val = false;
                return false;
            }


            if (!generalScreenMode.isEmptytxt(txtUnit)) {
                txtUnit.setError("Required");
                txtUnit.requestFocus();
                val = false;
                return false;
            } else {
                unit =txtUnit.getText().toString();
            }

            if (recoveryAgainst.equals("")) {
                generalScreenMode.ShowErrorMesg(view_snackBar, "Please Select Recovery Against");
                val = false;
                return false;
            }

            if(!generalScreenMode.isEmptytxt(txtRecoveryValue)){
                txtRecoveryValue.setError("Required");
                txtRecoveryValue.requestFocus();
                val = false;
                return false;
            }
            else{
                recoveryValue = txtRecoveryValue.getText().toString();
            }

            if(!generalScreenMode.isEmptytxt(txtDocDate)){
                txtDocDate.setError("Required");
                txtDocDate.requestFocus();
                val = false;
                return false;
            }

            if(receiptMode.equals("")){
                generalScreenMode.ShowErrorMesg(view_snackBar,"Please Select Receipt Mode");
                val = false;
                return false;
            }
            if(txtInstrumentNo.equals("")) {
                generalScreenMode.ShowErrorMesg(view_snackBar, "Please Select Instrument No");
                val = false;
                return false;
            }

            // receiptMode holds "Cheque" after a spinner selection, so this lower-cased comparison
            // matches it and applies the cheque rules.
            if(receiptMode.toLowerCase().equals("cheque")) {

                if (!generalScreenMode.isEmptytxt(txtInstrumentNo)) {
                    txtInstrumentNo.setInputType(InputType.TYPE_CLASS_NUMBER);
                    txtInstrumentNo.setError("Required");
                    txtInstrumentNo.requestFocus();
                    val = false;
                    return false;
                }

                String NoVal = txtInstrumentNo.getText().toString();
                // A cheque number must be exactly 6 characters: "12345" and "1234567" are
                // rejected, "000000" is rejected by the next branch, and "123456" is accepted into
                // instrumentNo.
                if ((txtInstrumentNo.getText().toString().length()) < 6 || (txtInstrumentNo.getText().toString().length()) > 6) {
                    txtInstrumentNo.setError("Instrument Number should be integer only and length should be 6");
                    txtInstrumentNo.requestFocus();
                    val = false;
                    return false;
                }
                     else if (NoVal.equalsIgnoreCase("000000")) {
                    txtInstrumentNo.setError("Invalid Instrument Number");
                    txtInstrumentNo.requestFocus();
                    val = false;
                    return false;
                } else {
                    instrumentNo = txtInstrumentNo.getText().toString();
                }

                // For cheques the instrument date, bank name and branch are all required and
                // copied into their fields in that order.
                if(!generalScreenMode.isEmptytxt(txtInstrumentDate)){
                    txtInstrumentDate.setError("Required");
                    txtInstrumentDate.requestFocus();
                    val = false;
                    return false;
                }
                else{
                    instrumentDate = txtInstrumentDate.getText().toString();
                }

                if(!generalScreenMode.isEmptytxt(txtInstrumentBankName)){
                    txtInstrumentBankName.setError("Required");
                    txtInstrumentBankName.requestFocus();
                    val = false;
                    return false;
                }
                else{
                    instrumentBankName = txtInstrumentBankName.getText().toString();
                }

                if(!generalScreenMode.isEmptytxt(txtInstrumentBankBranch)){
                    txtInstrumentBankBranch.setError("Required");
                    txtInstrumentBankBranch.requestFocus();
                    val = false;
                    return false;
                }
                else{
                    instrumentBankBranch = txtInstrumentBankBranch.getText().toString();
                }
            }


            if(receiptMode.equals("")){
                generalScreenMode.ShowErrorMesg(view_snackBar,"Please Select Receipt Mode");
                val = false;
                return false;
            }

            // NEFT references may be up to 24 characters long: a 25-character value fails the >=
            // 25 test, and "000000" is rejected as well.
            if(receiptMode.toLowerCase().equals("neft")) {

                if (!generalScreenMode.isEmptytxt(txtInstrumentNo)) {
                    txtInstrumentNo.setError("Required");
                    txtInstrumentNo.requestFocus();
                    val = false;
                    return false;
                }

                if(txtInstrumentNo.getText().toString().equalsIgnoreCase("000000")){
                    txtInstrumentNo.setError("Invalid Instrument Number");
                    txtInstrumentNo.requestFocus();
                    val = false;
                    return false;
                }

                if ((txtInstrumentNo.getText().toString().length()) >= 25) {
                    txtInstrumentNo.setError("Instrument no allow upto 25 ");
                    txtInstrumentNo.requestFocus();
                    val = false;
                    return false;
                } else {
                    instrumentNo = txtInstrumentNo.getText().toString();
                }

                // NEFT needs the same date, bank and branch details as a cheque; Cash and
                // Adjustment skip all instrument checks.
                if(!generalScreenMode.isEmptytxt(txtInstrumentDate)){
                    txtInstrumentDate.setError("Required");
                    txtInstrumentDate.requestFocus();
                    val = false;
                    return false;
                }
                else{
                    instrumentDate = txtInstrumentDate.getText().toString();
                }

                if(!generalScreenMode.isEmptytxt(txtInstrumentBankName)){
                    txtInstrumentBankName.setError("Required");
                    txtInstrumentBankName.requestFocus();
                    val = false;
                    return false;
                }
                else{
                    instrumentBankName = txtInstrumentBankName.getText().toString();
                }

                if(!generalScreenMode.isEmptytxt(txtInstrumentBankBranch)){
                    txtInstrumentBankBranch.setError("Required");
                    txtInstrumentBankBranch.requestFocus();
                    val = false;
                    return false;
                }
                else{
                    instrumentBankBranch = txtInstrumentBankBranch.getText().toString();
                }
            }

            // Narration is required in every mode, including cancel.
            if(!generalScreenMode.isEmptytxt(txtNarration)){
                txtNarration.setError("Required");
                txtNarration.requestFocus();
                val = false;
                return false;
            }
            else{
                narration = txtNarration.getText().toString();
            }

            // The amount field is disabled and filled by updateTotalAmount or by the component
            // dialog result, so an empty value here means no components have been totalled.
            if(!generalScreenMode.isEmptytxt(txtInstrumentAmount)) {
                txtInstrumentAmount.setError("Required");
                txtInstrumentAmount.requestFocus();
                val = false;
                return false;
            }

        // Both a non-zero total and a non-empty component list are needed; in modify and cancel
        // both come from the intent, so these modes can pass without reopening the component
        // dialog.
        if(totalAmount == 0.0 || componentDataArrayList.size() == 0){
                generalScreenMode.ShowErrorMesg(view_snackBar, "Enter Component Details");
                val = false;
                return false;
        }
        else
        {
            // The amount is sent as the field's text, which is String.valueOf of a double, for
            // example "1500.0".
            instrumentAmount = txtInstrumentAmount.getText().toString();

            if (val)
                execution();
        }

        return true;
    }

    /**
     * Checks the same four header fields as validation but does not stop at the first failure, so
     * several errors can appear at once; the service is called only when all four pass. It is
     * reached only from the component click in add mode, with p_action already set to "SI".
     */
    public void FN_GetComponentData(){
        val = true;
        txtUnit.setError(null);
        txtDocNo.setError(null);
        txtRecoveryValue.setError(null);

        if(company.equals("")){
            generalScreenMode.ShowErrorMesg(view_snackBar,"Please Select Company");
            val = false;
        }

        if(!generalScreenMode.isEmptytxt(txtUnit)){
            txtUnit.setError("Required");
            txtUnit.requestFocus();
            val = false;
        }
        else{
            unit = txtUnit.getText().toString();
        }

        if(recoveryAgainst.equals("")){
            generalScreenMode.ShowErrorMesg(view_snackBar,"Please Select Recovery Against");
            val = false;
        }

        if(!generalScreenMode.isEmptytxt(txtRecoveryValue)){
            txtRecoveryValue.setError("Required");
            txtRecoveryValue.requestFocus();
            val = false;
        }
        else{
            recoveryValue = txtRecoveryValue.getText().toString();
        }

        if(val)
            execution();

    }


    /**
     * Without connectivity only a message appears and no task starts. Otherwise a non-cancellable
     * progress dialog is shown and a new task is created each time; onTaskCompleted dismisses the
     * dialog and checks this latest task for cancellation.
     */
    private void execution() {
        if (internet_connection.isConnectingToInternet()) {

            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Processing...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            recoveryEntry_task = new RecoveryEntry_task(this);
            recoveryEntry_task.execute();
        } else {

            Log.e("Internet", "==================");
            generalScreenMode.ShowErrorMesg(view_snackBar, "Internet Connection UnAvailable...");
        }
    }

    /**
     * result.get(0) holds a status code or the text of an exception. A socket timeout asks the
     * user to retry, "1001" is success, "1002" and "1003" show the server message in index 1, and
     * any other value is shown as-is.
     */
    private void onTaskCompleted(ArrayList<String> result) {

        Log.e("onTaskCompleted", result.get(0).toString());
        if (!recoveryEntry_task.isCancelled()) {

            Log.e("TaskCancelled", result.toString());
            progressDialog.dismiss();
            if (result.size() > 0) {
                // Exception
                if (result.get(0).toString().contains("java.net.SocketTimeoutException")) {
                    progressDialog.dismiss();
                    Log.e("Message", result.get(0).toString());
                    generalScreenMode.ShowErrorMesg(view_snackBar, "Request Time Out.Try Again...");
                } else if (result.get(0).toString().equals("1001")) {
                    progressDialog.dismiss();
                    if (!p_action.toUpperCase().equals("SI")) {
                        ShowResultAlert(result.get(1).toString(), result.get(2).toString(), p_action);
                    }
                } else if (result.get(0).toString().equals("1002")) {

                    progressDialog.dismiss();
                    Log.e("Message", result.get(1).toString());
                    generalScreenMode.ShowErrorMesg(view_snackBar, result.get(1).toString());
                } else if (result.get(0).toString().equals("1003")) {
                    progressDialog.dismiss();
                    Log.e("Message", result.get(1).toString());
                    generalScreenMode.ShowErrorMesg(view_snackBar, result.get(1).toString());
                } else {
                    progressDialog.dismiss();
                    Log.e("Message", result.get(0).toString());
                    generalScreenMode.ShowErrorMesg(view_snackBar, result.get(0).toString());
                }
            } else {
                if (result.get(0).toString().equals("1002")) {

                    progressDialog.dismiss();
                    Log.e("Message", result.get(1).toString());
                    generalScreenMode.ShowErrorMesg(view_snackBar, result.get(1).toString());
                } else if (result.get(0).toString().equals("1003")) {
                    progressDialog.dismiss();
                    Log.e("Message", result.get(1).toString());
                    generalScreenMode.ShowErrorMesg(view_snackBar, result.get(1).toString());
                } else {
                    progressDialog.dismiss();
                    Log.e("Message", result.get(0).toString());
                    generalScreenMode.ShowErrorMesg(view_snackBar, result.get(0).toString());
                }
            }
        } else {
            progressDialog.dismiss();
            Log.e("Message", result.get(0).toString());
            generalScreenMode.ShowErrorMesg(view_snackBar, result.get(0).toString());
        }
    }

    /**
     * Runs the service call off the UI thread and returns its string list to the activity. The
     * constructor marks active_Task on the activity, doInBackground reads the activity's fields
     * when it runs, so they must not change while the task is in flight, and onPostExecute runs on
     * the UI thread and calls onTaskCompleted.
     */
    private class RecoveryEntry_task extends AsyncTask<Void, Void, Void> {

        private RecoveryEntry activity;
        boolean completed;
        ArrayList<String> authResult;

        protected RecoveryEntry_task(RecoveryEntry activity) {
            this.activity = activity;
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Arguments are positional and must match the service's parameter order. docNo is set
            // from the intent in modify, view and cancel and stays empty in add; the empty literal
            // fills one slot, and currentDate, not the document date field, is sent as the date.
            authResult = recoveryEntryService.MB_SpRecEntry(p_action,company,unit,docNo,receiptMode,"",currentDate,recoveryAgainst,recoveryValue,instrumentNo,instrumentDate,instrumentAmount,
                   instrumentBankName,instrumentBankBranch,narration, v_userId,exist_componentDataArrayList);
            return null;
        }

        @Override
        protected void onPostExecute(final Void result) {
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            // The activity reference comes from the constructor and is only checked for null
            // before the callback.
            if (null != activity) {

                activity.onTaskCompleted(authResult);
            }
        }
    }

    /**
     * Each lookup result is applied according to its request code. Any exception, for example from
     * a null data Intent when a screen returns without a selection, is caught and only logged, so
     * the form stays unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            Log.e("onActivityResult", String.valueOf(requestCode));
            // A new unit clears the recovery value, because the recovery value lookup is filtered
            // by unit.
            if (requestCode == helpUnit_RequestCode) {
                HelpmasterData helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
                txtUnit.setText(helpmasterData.getV_Col1().toString());
                txtRecoveryValue.setText("");
            } else if (requestCode == helpDocNo_RequestCode) {
                HelpmasterData helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
                txtDocNo.setText(helpmasterData.getV_Col1().toString());
            } else if (requestCode == helpRecoveryValue_RequestCode) {
                HelpmasterData helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
                txtRecoveryValue.setText(helpmasterData.getV_Col1().toString());
            }
            else if(requestCode==dialogComponentDetail){
                exist_componentDataArrayList=(ArrayList<ComponentData>) data.getSerializableExtra("exist_componentDataArrayList");
                totalAmount = 0.0;
                totalAmount = (Double.parseDouble(data.getStringExtra("InstumentAmt").toString()));
                txtInstrumentAmount.setText(String.valueOf(totalAmount));
            }
            else if(requestCode == Request_dateDialog && resultCode == 1) {
                String result=data.getStringExtra("date");
                txtInstrumentDate.setText(result);
            }
        }catch (Exception e){
            Log.e("Catch Exception",e.toString());
        }

    }

    /**
     * Sets which controls can be edited for the given mode, using "d" to disable and "e" to enable
     * through txt_enable_disable. It is called again from the spinner listeners, so the add branch
     * must be safe to repeat.
     */
    public void enableDisableViews(String mode) {

        // In add mode the document number row is hidden, and the date, amount, instrument date and
        // recovery value text stay disabled so that they are filled only by pickers, lookups or
        // totals.
        if (mode.toLowerCase().equals("add")) {
            linear_DocNo.setVisibility(View.GONE);
            generalScreenMode.txt_enable_disable("d", txtRecoveryValue);
            generalScreenMode.txt_enable_disable("d", txtDocDate);
            generalScreenMode.txt_enable_disable("d",txtInstrumentAmount);
            generalScreenMode.txt_enable_disable("d",txtInstrumentDate);
            btnClear.setVisibility(View.GONE);
            // Once components exist, company, unit, recovery type and recovery value are locked,
            // because the components were fetched for those exact values; clearing the list
            // through a spinner change or Clear unlocks them again.
            if(componentDataArrayList.size() > 0){
                spnCompany.setEnabled(false);
                spnCompany.setClickable(false);
                generalScreenMode.txt_enable_disable("d", txtUnit);
                helpUnit.setEnabled(false);
                spnRecoveryAgainst.setEnabled(false);
                spnRecoveryAgainst.setClickable(false);
                generalScreenMode.txt_enable_disable("d", txtRecoveryValue);
                helpRecoveryValue.setEnabled(false);
                txtUnit.setTextIsSelectable(false);
                txtRecoveryValue.setTextIsSelectable(false);
                txtUnit.hideCrossIcon();
                txtRecoveryValue.hideCrossIcon();
            }
            else{
                spnCompany.setEnabled(true);
                spnCompany.setClickable(true);
                generalScreenMode.txt_enable_disable("e", txtUnit);
                helpUnit.setEnabled(true);
                spnRecoveryAgainst.setEnabled(true);
                spnRecoveryAgainst.setClickable(true);
                generalScreenMode.txt_enable_disable("e", txtRecoveryValue);
                helpRecoveryValue.setEnabled(true);
                txtUnit.setTextIsSelectable(true);
                txtRecoveryValue.setTextIsSelectable(true);
            }

        }
        else if (mode.toLowerCase().equals("modify")) {
            spnCompany.setEnabled(false);
            spnCompany.setClickable(false);
            generalScreenMode.txt_enable_disable("d", txtUnit);
            helpUnit.setEnabled(false);
            generalScreenMode.txt_enable_disable("d", txtDocNo);
            spnRecoveryAgainst.setEnabled(false);
            spnRecoveryAgainst.setClickable(false);
            generalScreenMode.txt_enable_disable("d", txtRecoveryValue);
            helpRecoveryValue.setEnabled(false);
            generalScreenMode.txt_enable_disable("d", txtDocDate);
            componentDetTextView.setClickable(true);
            imgArrowComp.setClickable(true);
            spnReceiptMode.setEnabled(true);
            spnReceiptMode.setClickable(true);
            Log.e("receiptMode",receiptMode.toLowerCase());
            if(receiptMode.toLowerCase().contains("cheq")){
                linear_Instrument.setVisibility(View.VISIBLE);
             }
            generalScreenMode.txt_enable_disable("e", txtNarration);
            generalScreenMode.txt_enable_disable("d", txtInstrumentAmount);
            btnSave.setVisibility(View.VISIBLE);
            btnSendForApproval.setVisibility(View.VISIBLE);
        }
        else if (mode.toLowerCase().equals("view")) {
            spnCompany.setEnabled(false);
            spnCompany.setClickable(false);
            generalScreenMode.txt_enable_disable("d", txtUnit);
            helpUnit.setEnabled(false);
            generalScreenMode.txt_enable_disable("d", txtDocNo);
            spnRecoveryAgainst.setEnabled(false);
            spnRecoveryAgainst.setClickable(false);
            generalScreenMode.txt_enable_disable("d", txtRecoveryValue);
            helpRecoveryValue.setEnabled(false);
            generalScreenMode.txt_enable_disable("d", txtDocDate);
            componentDetTextView.setClickable(true);
            imgArrowComp.setClickable(true);
            spnReceiptMode.setEnabled(false);
            spnReceiptMode.setClickable(false);
            Log.e("receiptMode",receiptMode.toLowerCase());
            if(receiptMode.toLowerCase().contains("cheq")){
                linear_Instrument.setVisibility(View.VISIBLE);
                generalScreenMode.txt_enable_disable("d", txtInstrumentNo);
                generalScreenMode.txt_enable_disable("d", txtInstrumentDate);
                generalScreenMode.txt_enable_disable("d", txtInstrumentBankName);
                generalScreenMode.txt_enable_disable("d", txtInstrumentBankBranch);
                helpInstrDate.setClickable(false);
            }
            generalScreenMode.txt_enable_disable("d", txtNarration);
            generalScreenMode.txt_enable_disable("d", txtInstrumentAmount);
            btnSave.setVisibility(View.GONE);
            btnSendForApproval.setVisibility(View.GONE);
            generalScreenMode.txt_enable_disable("d", txtInstrumentDate);
        }
        else if (mode.toLowerCase().equals("approve")) {

        }
        else if (mode.toLowerCase().equals("cancel")) {
            spnCompany.setEnabled(false);
            spnCompany.setClickable(false);
            generalScreenMode.txt_enable_disable("d", txtUnit);
            helpUnit.setEnabled(false);
            generalScreenMode.txt_enable_disable("d", txtDocNo);
            spnRecoveryAgainst.setEnabled(false);
            spnRecoveryAgainst.setClickable(false);
            generalScreenMode.txt_enable_disable("d", txtRecoveryValue);
            helpRecoveryValue.setEnabled(false);
            generalScreenMode.txt_enable_disable("d", txtDocDate);
            componentDetTextView.setClickable(true);
            imgArrowComp.setClickable(true);
            spnReceiptMode.setEnabled(false);
            spnReceiptMode.setClickable(false);
            Log.e("receiptMode",receiptMode.toLowerCase());
            if(receiptMode.toLowerCase().contains("cheq")){
                linear_Instrument.setVisibility(View.VISIBLE);
                generalScreenMode.txt_enable_disable("d", txtInstrumentNo);
                generalScreenMode.txt_enable_disable("d", txtInstrumentDate);
                generalScreenMode.txt_enable_disable("d", txtInstrumentBankName);
                generalScreenMode.txt_enable_disable("d", txtInstrumentBankBranch);
                helpInstrDate.setClickable(false);
            }
            generalScreenMode.txt_enable_disable("d", txtNarration);
            generalScreenMode.txt_enable_disable("d", txtInstrumentAmount);
            btnSave.setVisibility(View.GONE);
            btnSendForApproval.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
        }
    }//end enableDisableViews function

    /**
     * Binds the recycler view to an adapter built over the current componentDataArrayList and
     * mode; the adapter is given that list object, not a snapshot of it.
     */
    public void fn_ComponentDet(){
        recycler_componentDetails=(RecyclerView)findViewById(R.id.recycler_componentDetails);

        componentDetailsAdapter=new ComponentDetailsAdapter(this,componentDataArrayList,mode);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_componentDetails.setLayoutManager(mLayoutManager);
        recycler_componentDetails.setItemAnimator(new DefaultItemAnimator());
        recycler_componentDetails.setAdapter(componentDetailsAdapter);
    }

    public void callComponentDetail(int position){
    }

    /**
     * Adds every component amount parsed as a double and shows the sum in the amount field. For
     * example, amounts "100" and "250.5" give 350.5; an empty list gives "0.0", and an unparsable
     * amount makes Double.parseDouble throw.
     */
    public void updateTotalAmount(ArrayList<ComponentData> componentDataArrayList){
        totalAmount = 0;
        for(int i = 0; i < componentDataArrayList.size(); i++) {
            totalAmount = totalAmount + Double.parseDouble(componentDataArrayList.get(i).getV_Amount());
        }
        txtInstrumentAmount.setText(String.valueOf(totalAmount));
        Log.e("totalAmount",totalAmount+" Rs");
    }

    /**
     * Builds the success text for the action code; a code with no case, such as "V" or "SI", shows
     * just the document number. Pressing Done returns result code 1001 with the mode in "bMode" to
     * the calling screen, then finishes this one.
     */
    public void ShowResultAlert(String docNo, String status, String p_action){
        try {
            String Msg=docNo;
            switch (p_action.toUpperCase()) {
                case "I":
                    Msg = "Document No " + docNo + " Added " + status;
                    break;
                case "E":
                    Msg = "Document No " + docNo + " Modified " + status;
                    break;
                case "A":
                    Msg = "Document No " + docNo + " Approved " + status;
                    break;
                case "C":
                    Msg = "Document No " + docNo + " Cancelled";
                    break;
                case "IA":
                    Msg = "Document No " + docNo + " Added & Approved " + status;
                    break;
                case "EA":
                    Msg = "Document No " + docNo + " Modified & Approved " + status;
                    break;
                default:
                    break;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Success");
            builder.setMessage(Msg);
            builder.setCancelable(false);
            builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {


                    Intent intent = new Intent();
                    intent.putExtra("bMode", mode);
                    setResult(1001, intent);
                    finish();

                    generalScreenMode.Animation(2);
                }
            });

            AlertDialog alert = builder.create();
            alert.show();

        }catch (Exception ex) {
            Log.e("Exception", ex.toString());
        }
    }

    /**
     * After confirmation, resets the recovery type and value, the date to today, the receipt mode,
     * the instrument and narration fields, the component list and the total. Company and unit are
     * kept. The field clears run before updateTotalAmount so that the total reflects the now empty
     * list.
     */
    public void clearAll(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Clear data?");
        builder.setCancelable(false);
        builder.setPositiveButton("Clear", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                recoveryAgainst="";
                spnRecoveryAgainst.setText("");
                recoveryValue="";
                txtRecoveryValue.setText("");

                docDate = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                txtDocDate.setText(docDate);

                componentDataArrayList.clear();
                receiptMode = "";
                txtInstrumentNo.setText("");
                txtInstrumentDate.setText("");
                txtInstrumentBankName.setText("");
                txtInstrumentBankBranch.setText("");
                txtNarration.setText("");

                instrumentNo = "";
                instrumentDate = "";
                instrumentBankName = "";
                instrumentBankBranch = "";
                narration = "";
                updateTotalAmount(componentDataArrayList);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    public void showError(String Message){
        generalScreenMode.ShowErrorMesg(view_snackBar,Message);
    }

    /**
     * finish is called and the exit animation requested before the superclass handles the back
     * press.
     */
    @Override
    public void onBackPressed() {
        finish();
        generalScreenMode.Animation(2);
        super.onBackPressed();
    }

    /**
     * Locked text fields lose their clear icon so the user is not offered an icon that clears a
     * field they cannot edit; modify keeps the icons on the still-editable instrument and
     * narration fields.
     */
    private void hideCrossIcons(String mode) {
        if(mode.toLowerCase().equals("modify") )
        {
            txtUnit.hideCrossIcon();
            txtRecoveryValue.hideCrossIcon();


        }
        if(mode.toLowerCase().equals("view") )
        {
            txtUnit.hideCrossIcon();
            txtRecoveryValue.hideCrossIcon();
            txtInstrumentNo.hideCrossIcon();
            txtNarration.hideCrossIcon();
            txtInstrumentBankName.hideCrossIcon();
            txtInstrumentBankBranch.hideCrossIcon();

        }
        if(mode.toLowerCase().equals("cancel") )
        {
            txtUnit.hideCrossIcon();
            txtRecoveryValue.hideCrossIcon();
            txtInstrumentNo.hideCrossIcon();
            txtNarration.hideCrossIcon();
            txtInstrumentBankName.hideCrossIcon();
            txtInstrumentBankBranch.hideCrossIcon();
        }

    }

    /**
     * Stores the given list as componentDataArrayList. Every entry whose getV_PkId matches an
     * entry in exist_componentDataArrayList is flagged as selected and takes that entry's amount;
     * for example, an existing PkId 7 with amount "300" marks the matching row as selected with
     * "300".
     */
    public void FN_LoadComponentData(ArrayList<ComponentData>componentDataArrayList){
        this.componentDataArrayList=componentDataArrayList;
        for(int i=0;i<exist_componentDataArrayList.size();i++)
        {
            for(int j=0;j<this.componentDataArrayList.size();j++)
            {
                if(exist_componentDataArrayList.get(i).getV_PkId() == this.componentDataArrayList.get(j).getV_PkId()){
                    this.componentDataArrayList.get(j).setV_Select(true);
                    this.componentDataArrayList.get(j).setV_Amount(exist_componentDataArrayList.get(i).getV_Amount());
                }
            }
        }

        // The dialog receives the mode as both "Mode" and "Action", along with the full list and
        // the existing selections; its result returns under dialogComponentDetail.
        Intent intentComponentDetails = new Intent(RecoveryEntry.this,ComponentCodeDetails.class);
        intentComponentDetails.putExtra("Mode",mode);
        intentComponentDetails.putExtra("Action",mode);
        intentComponentDetails.putExtra("ComponentDataArrayList",this.componentDataArrayList);
        intentComponentDetails.putExtra("ExistingComponentDataArrayList",exist_componentDataArrayList);
        startActivityForResult(intentComponentDetails,dialogComponentDetail);
        generalScreenMode.Animation(3);

    }
}
