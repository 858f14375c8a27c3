/*
 * Shows a single purchase order, entered through an intent extras bundle, as a form with lists of
 * expense lines, payments and attached files, and lets the user open detail screens for the
 * vendor, the user log, payments and attachments. onCreate reads the mode and, unless it is ADD,
 * the header, expense, payment, user-log, vendor and scan lists from the extras. It then binds
 * views and list adapters, fills the header fields from the first header record, locks the form
 * when the mode is neither ADD nor MODIFY, and picks which attachment card to show. Child screens
 * started for a result are told apart by PaymentDetRequest_Code and Expenses_Dialog_RequestCode,
 * and attachments are opened from a local path or downloaded first.
 */
package com.eldenex.UnoPackage;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AsynkTask.DownloadFile_Task;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.FileOpen;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.POExpensesData;
import com.eldenex.Class.POHeaderData;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.UserLogData;
import com.eldenex.Class.UtilityVendorData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.adapter.POExpensesDetailsAdapter;
import com.eldenex.adapter.PaymnetDetailsAdapter;
import com.eldenex.adapter.ScanDetailsAdapter;
import com.eldenex.commonactivity.ViewDocument_Activity;
import com.eldenex.dialog.PaymentDetails;
import com.eldenex.dialog.PoDetails_dialog;
import com.eldenex.dialog.UserLogDetails;
import com.eldenex.dialog.VendorDetails;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Exp_T_PurchaseOrder_Activity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout liner_status, liner_pono,liner_VendorDetails,liner_UserLog,linear_PODetails,liner_company;
    TextView lblstatus,lbl_AdditionalRemarks,lbl_TotalTDSAmount;
    EditText txt_company, txt_Unit, txt_PRNo, txt_PRDate, txt_POForId,txt_Remarks2,txt_TotPOAmt,txt_TotTdsAmt, txt_TotNetPay,
            txt_AdvTdsAmt,txt_TotAdvAmt,txt_AdditionalRemarks,txt_TotalTDSAmount;
    View view_snackbar;
    ScanFileData scanFileData1;
    BetterSpinner spn_POFor, spn_withPR;
    CrossIcon_EditText txt_POForName,txt_PONo;
    EditText  txt_Podate;
    EditText txt_GrossAdvancePercnt,txt_GrossAdvanceAmount;
    RecyclerView recycler_PODetails, recycler_paydet, recycler_scan;
    ImageButton help_company, help_Unit, help_PRNo, help_PRDate, help_POForId,help_TotNetPay;
    ImageButton img_UserLog,imgarrow_VendorDetails,img_PODetails;
    PaymnetDetailsAdapter paymnetDetailsAdapter;
    CardView cardView_payment,cardView_UserLog,cardView_VendorDetails,cardView_PODetails;
    CardView cardView_scan,cardView_approvescan;
    RecyclerView  recycler_approvescan;
    POExpensesDetailsAdapter poExpensesDetailsAdapter;
    /**
     * Each list starts empty so adapters and size checks have a non-null list in ADD mode, where
     * onCreate leaves them untouched; otherwise onCreate replaces them with the lists deserialized
     * from the extras.
     */
    ArrayList<PaymentData> paymentDataArrayList=new ArrayList<>();
    ArrayList<UserLogData> userLogDataArrayList=new ArrayList<>();
    ArrayList<UtilityVendorData> utilityVendorDataArrayList=new ArrayList<>();
    ArrayList<ScanFileData> scanFileDataArrayList=new ArrayList<>();
    ArrayList<POHeaderData> poHeaderDataArrayList=new ArrayList<>();

    ArrayList<POExpensesData> poExpensesDataArrayList=new ArrayList<>();
    Bundle bundle;
    /**
     * All start as an empty string so the upper-case comparisons in hideAttachDocLayoutIfNoData
     * and the adapters work in ADD mode; a missing extra makes getString return null and replaces
     * that value.
     */
    String v_Mode="",v_MenuName="",v_VoucherType="",v_unit="", v_VoucherNo = "",v_FromScreen="";
    ScanDetailsAdapter scanDetailsAdapter;
    GeneralScreenMode generalScreenMode;
    GlobalVariable globalVariable;
    /**
     * Request code passed to startActivityForResult when a payment row is opened, so its result
     * can be told apart from the expense dialog's 1002.
     */
    public final int PaymentDetRequest_Code = 3;
    Internet_Connection internet_connection;
    public final int Expenses_Dialog_RequestCode = 1002;
    /**
     * Local path of the attachment last handled by goToViewFileMode, kept alongside scanFileData1.
     */
    String FullPath=null;
    String V_UserId="";
    Button btndraft,btnconfirm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SDK 9 is the first level with StrictMode; permitAll lifts every thread-policy check,
        // such as disk and network access on the main thread.
        if (Build.VERSION.SDK_INT >= 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);// Hide soft key pad
        setContentView(R.layout.exp_t_purchaseorder);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        internet_connection = new Internet_Connection(this);
        V_UserId=globalVariable.Get_UserId();
        // Runs before the try block so btndraft and btnconfirm are bound before
        // FN_EnableDisableCnt may hide them.
        Fn_setSupportActionBar(toolbar);
        try {
            // A missing bundle or Mode extra throws a NullPointerException here, which the catch
            // only logs, leaving the screen with no bound controls or data.
            bundle = getIntent().getExtras();
            v_Mode = bundle.getString("Mode");
            // In ADD mode none of the keys below are read, so the voucher fields stay empty and
            // the lists stay empty.
            if (!v_Mode.toUpperCase().equals("ADD")) {
                v_FromScreen = bundle.getString("FromScreen");
                v_MenuName=bundle.getString("MenuName");
                v_unit = bundle.getString("Unit");
                v_VoucherType = bundle.getString("VoucherType");
                v_VoucherNo = bundle.getString("VoucherNo");

               // The casts are unchecked; the caller must put ArrayLists of these exact element
               // types under these keys, and a key that is absent yields null for that list.
               poHeaderDataArrayList= (ArrayList<POHeaderData>) bundle.getSerializable("Header");
               poExpensesDataArrayList= (ArrayList<POExpensesData>) bundle.getSerializable("POExpenses");

               paymentDataArrayList= (ArrayList<PaymentData>) bundle.getSerializable("PayDet");
               userLogDataArrayList= (ArrayList<UserLogData>) bundle.getSerializable("UserDet");
               utilityVendorDataArrayList= (ArrayList<UtilityVendorData>) bundle.getSerializable("Vendor");
               scanFileDataArrayList= (ArrayList<ScanFileData>) bundle.getSerializable("ScanDet");
            }
            // The order matters: controls must exist before FN_LoadData writes to them, and
            // FN_EnableDisableCnt and hideAttachDocLayoutIfNoData act on views bound here.
            FN_Controls();
            FN_LoadData();
            FN_EnableDisableCnt(v_Mode);
            hideAttachDocLayoutIfNoData(scanFileDataArrayList);
        } catch (Exception e) {
            Log.e("OnCreate", e.toString());
        }
    }

    public void Fn_setSupportActionBar(Toolbar toolbar) {
        //Initializing Toolbar and setting it as the actionbar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar just installed, so it is non-null here; the
        // title text and user id are applied by GeneralScreenMode.
        actionBar.setDisplayShowHomeEnabled(false);
        // Get the ActionBar here to configure the way it behaves.
        generalScreenMode.Fn_setSupportActionBar(this,actionBar, V_UserId, "Purchase Order Entry", "");
        btndraft = (Button)findViewById(R.id.btndraft);
        btndraft.setOnClickListener(this);
        btnconfirm = (Button) findViewById(R.id.btnconfirm);
        btnconfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        try{
            switch (view.getId()) {
                // The net-pay help button opens only the first payment row, and does nothing when
                // no payment data was passed.
                case R.id.help_TotNetPay:
                    if(paymentDataArrayList.size()>0) {
                        callPaymentDet(0);
                    }
                    break;
                case R.id.liner_UserLog:
                case R.id.img_UserLog:
                    // The whole user-log list is handed to the UserLogDetails screen, which is
                    // started without expecting a result.
                    Intent intent_pd = new Intent(this, UserLogDetails.class);
                    intent_pd.putExtra("UserLog",userLogDataArrayList);
                    startActivity(intent_pd);
                    generalScreenMode.Animation(3);
                    break;
                case R.id.liner_VendorDetails:
                case R.id.imgarrow_VendorDetails:
                    Intent vendorintent = new Intent(this, VendorDetails.class);
                    vendorintent.putExtra("Vendor", utilityVendorDataArrayList);
                    // The vendor screen gets the current text of the company, unit, PO number and
                    // vendor id fields, so it reflects what FN_LoadData put there rather than the
                    // raw header record.
                    vendorintent.putExtra("Action","SV");
                    vendorintent.putExtra("Company",txt_company.getText().toString());
                    vendorintent.putExtra("Unit",txt_Unit.getText().toString());
                    vendorintent.putExtra("VoucherNo",txt_PONo.getText().toString());
                    vendorintent.putExtra("VendorId",txt_POForId.getText().toString());
                    startActivity(vendorintent);
                    generalScreenMode.Animation(3);
                    break;
            }
        }catch (Exception e){
            Log.e("onClick",e.toString());
        }
    }
    public void FN_Controls() {
        view_snackbar=findViewById(android.R.id.content);
        liner_status = (LinearLayout) findViewById(R.id.liner_status);
        liner_pono = (LinearLayout) findViewById(R.id.liner_pono);
        liner_VendorDetails= (LinearLayout) findViewById(R.id.liner_VendorDetails);
        liner_UserLog= (LinearLayout) findViewById(R.id.liner_UserLog);
        linear_PODetails= (LinearLayout) findViewById(R.id.linear_PODetails);
        // The row layouts and their arrow icons share one onClick case each, so tapping either
        // opens the same detail screen.
        liner_VendorDetails.setOnClickListener(this);
        liner_UserLog.setOnClickListener(this);
        lblstatus = (TextView) findViewById(R.id.lblstatus);
        txt_company = (EditText) findViewById(R.id.txt_company);
        txt_Unit = (EditText) findViewById(R.id.txt_Unit);
        txt_PONo = (CrossIcon_EditText) findViewById(R.id.txt_PONo);
        txt_Podate = (EditText) findViewById(R.id.txt_Podate);
        txt_PRNo = (EditText) findViewById(R.id.txt_PRNo);
        txt_PRDate = (EditText) findViewById(R.id.txt_PRDate);
        txt_POForId = (EditText) findViewById(R.id.txt_POForId);
        txt_POForName = (CrossIcon_EditText) findViewById(R.id.txt_POForName);
        txt_Remarks2 = (EditText) findViewById(R.id.txt_Remarks2);
        txt_TotPOAmt = (EditText) findViewById(R.id.txt_TotPOAmt);
        txt_TotTdsAmt = (EditText) findViewById(R.id.txt_TotTdsAmt);
        txt_TotNetPay = (EditText) findViewById(R.id.txt_TotNetPay);
        lbl_AdditionalRemarks= (TextView) findViewById(R.id.lbl_AdditionalRemarks);
        txt_AdditionalRemarks= (EditText) findViewById(R.id.txt_AdditionalRemarks);
        lbl_TotalTDSAmount= (TextView) findViewById(R.id.lbl_TotalTDSAmount);
        txt_TotalTDSAmount= (EditText) findViewById(R.id.txt_TotalTDSAmount);
        //Advance Details
        txt_AdvTdsAmt= (EditText)findViewById(R.id.txt_AdvTdsAmt);
        txt_TotAdvAmt= (EditText)findViewById(R.id.txt_TotAdvAmt);
        recycler_PODetails = (RecyclerView) findViewById(R.id.recycler_PODetails);
        recycler_paydet = (RecyclerView) findViewById(R.id.recycler_paydet);
        recycler_scan = (RecyclerView) findViewById(R.id.recycler_scan);
         help_company = (ImageButton) findViewById(R.id.help_company);
         help_Unit = (ImageButton) findViewById(R.id.help_Unit);
         help_PRNo = (ImageButton) findViewById(R.id.help_PRNo);
         help_PRDate = (ImageButton) findViewById(R.id.help_PRDate);
         help_POForId = (ImageButton) findViewById(R.id.help_POForId);
        imgarrow_VendorDetails= (ImageButton) findViewById(R.id.imgarrow_VendorDetails);
        img_UserLog= (ImageButton) findViewById(R.id.img_UserLog);
        img_PODetails= (ImageButton) findViewById(R.id.img_PODetails);
        help_TotNetPay = (ImageButton) findViewById(R.id.help_TotNetPay);

        img_UserLog.setOnClickListener(this);
        img_PODetails.setOnClickListener(this);
        help_TotNetPay.setOnClickListener(this);
        spn_POFor=(BetterSpinner)findViewById(R.id.spn_POFor);
        spn_withPR=(BetterSpinner)findViewById(R.id.spn_withPR);
        cardView_scan=(CardView) findViewById(R.id.cardView_scan);
        cardView_approvescan=(CardView) findViewById(R.id.cardView_approvescan);
        recycler_approvescan=(RecyclerView)findViewById(R.id.recycler_approvescan);
        // Both editor listeners return false, so the keyboard action still gets the default
        // handling and no search or lookup is triggered.
        txt_PONo.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return false;

            }
        });

        txt_POForName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return false;
            }
        });
        // The order Employee, Vendor matches the two texts FN_LoadData sets for POFOR values other
        // than V and for V.
        List<String> list = new ArrayList<String>();
        list.add("Employee");
        list.add("Vendor");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>
                (this, android.R.layout.simple_spinner_dropdown_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spn_POFor.setAdapter(dataAdapter);
        spn_POFor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });
        List<String> list1 = new ArrayList<String>();
        list1.add("YES");
        list1.add("NO");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>
                (this, android.R.layout.simple_spinner_dropdown_item, list1);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        spn_withPR.setAdapter(dataAdapter1);
        spn_withPR.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            }
        });

        // The adapters are built here with the list fields as they stand at this point, so the
        // lists read from the extras in onCreate must already be assigned.
        FN_PoExpensesdet();
        FN_Paymentdet();
        FN_ScanDetails();
        FN_ApproveScanDetails();
    }
    /**
     * ADD and MODIFY leave every control editable; any other mode, for example VIEW, hides both
     * action buttons and disables the header fields, spinners and lookup buttons.
     */
    public void FN_EnableDisableCnt(String Mode){
        if(Mode.toUpperCase().equals("ADD")||Mode.toUpperCase().equals("MODIFY")) {

        }else{
            btndraft.setVisibility(View.GONE);
            btnconfirm.setVisibility(View.GONE);
            generalScreenMode.txt_enable_disable("d",txt_company);
            generalScreenMode.txt_enable_disable("d",txt_Unit);
            generalScreenMode.txt_enable_disable("d",txt_PONo);
            generalScreenMode.txt_enable_disable("d",txt_Podate);
            generalScreenMode.txt_enable_disable("d",txt_PRNo);
            generalScreenMode.txt_enable_disable("d",txt_PRDate);
            generalScreenMode.txt_enable_disable("d",txt_POForId);
            generalScreenMode.txt_enable_disable("d",txt_POForName);
            generalScreenMode.txt_enable_disable("d",txt_Remarks2);
            generalScreenMode.txt_enable_disable("d",txt_TotPOAmt);
            generalScreenMode.txt_enable_disable("d",txt_TotNetPay);
            generalScreenMode.txt_enable_disable("d",txt_TotAdvAmt);
            generalScreenMode.txt_enable_disable("d",txt_AdvTdsAmt);
            generalScreenMode.txt_enable_disable("d",txt_AdditionalRemarks);
            spn_POFor.setEnabled(false);
            spn_withPR.setEnabled(false);
            help_company.setEnabled(false);
            help_Unit.setEnabled(false);
            help_PRNo.setEnabled(false);
            help_PRDate.setEnabled(false);
            help_POForId.setEnabled(false);
            // With the fields disabled, the cross icons are hidden as well, so the PO number and
            // PO-for name cannot be cleared.
            txt_PONo.hideCrossIcon();
            txt_POForName.hideCrossIcon();
        }
    }
    /**
     * Every header value comes from the first header record, while net pay and the total TDS
     * amount come from the first expense record. With an empty header list, as in ADD mode, get(0)
     * throws at the first line and the catch only logs it, so all fields stay blank.
     */
    public void FN_LoadData(){
        try{
            txt_company.setText(poHeaderDataArrayList.get(0).getV_Company());
            txt_Unit.setText(poHeaderDataArrayList.get(0).getV_Unit());
            // The PO number is the voucher number from the extras, not a value from the header
            // record.
            txt_PONo.setText(v_VoucherNo.toString());
            txt_Podate.setText(poHeaderDataArrayList.get(0).getV_PODate());
            // A WITHPR of N in any case gives NO; every other value, including an empty string,
            // gives YES. A null value throws, and all fields after this point stay blank.
            if (poHeaderDataArrayList.get(0).getV_WITHPR().toString().toUpperCase().equals("N")){
                spn_withPR.setText("NO");
            }else {
                spn_withPR.setText("YES");
            }
            txt_PRNo.setText(poHeaderDataArrayList.get(0).getV_PRNO());
            txt_PRDate.setText(poHeaderDataArrayList.get(0).getV_PRDATE());
            // A POFOR of V or v shows Vendor; anything else shows Employee.
            if (poHeaderDataArrayList.get(0).getV_POFOR().toString().toUpperCase().equals("V")){
                spn_POFor.setText("Vendor");
            }else { spn_POFor.setText("Employee"); }
            txt_POForId.setText(poHeaderDataArrayList.get(0).getV_POFORId());
            txt_POForName.setText(poHeaderDataArrayList.get(0).getV_POFORName());
            txt_TotPOAmt.setText(poHeaderDataArrayList.get(0).getV_TOTALPO());
            txt_TotTdsAmt.setText(poHeaderDataArrayList.get(0).getV_TOTTDS());
            txt_TotNetPay.setText(poExpensesDataArrayList.get(0).getV_TOTNETPAY());
            txt_AdvTdsAmt.setText(poHeaderDataArrayList.get(0).getV_AdvTdsAmt());
            txt_Remarks2.setText(poHeaderDataArrayList.get(0).getV_REMARKS());
            txt_TotAdvAmt.setText(poHeaderDataArrayList.get(0).getV_TOTALADV());
            txt_AdditionalRemarks.setText(poHeaderDataArrayList.get(0).getV_AddREMARKS());
            txt_TotalTDSAmount.setText(poExpensesDataArrayList.get(0).getV_TDSAmt());
        }
        catch (Exception ex){
            Log.e("LoadData",ex.toString());
        }
    }
    /**
     * Wires the expense-line list into its RecyclerView with a vertical linear layout and divider.
     * The adapter also receives the activity, and callExpensesDet takes a row index.
     */
    public void FN_PoExpensesdet(){
        recycler_PODetails = (RecyclerView) findViewById(R.id.recycler_PODetails);
        poExpensesDetailsAdapter = new POExpensesDetailsAdapter(this, this, poExpensesDataArrayList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_PODetails.setLayoutManager(layoutManager);
        recycler_PODetails.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_PODetails.setItemAnimator(new DefaultItemAnimator());
        recycler_PODetails.setAdapter(poExpensesDetailsAdapter);
    }
    public void FN_Paymentdet() {
        recycler_paydet = (RecyclerView) findViewById(R.id.recycler_paydet);
        // The PO tag and the activity are passed to the payment adapter; callPaymentDet opens a
        // single payment row by its index.
        paymnetDetailsAdapter = new PaymnetDetailsAdapter(this, "PO",this, paymentDataArrayList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_paydet.setLayoutManager(layoutManager);
        recycler_paydet.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_paydet.setItemAnimator(new DefaultItemAnimator());
        recycler_paydet.setAdapter(paymnetDetailsAdapter);
    }
    /**
     * The scan adapter gets the upper-cased mode along with the attachment list, which
     * goToViewFileMode then opens.
     */
    public void FN_ScanDetails() {
        recycler_scan = (RecyclerView) findViewById(R.id.recycler_scan);
        scanDetailsAdapter = new ScanDetailsAdapter(this, v_Mode.toUpperCase(),scanFileDataArrayList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_scan.setLayoutManager(layoutManager);
        recycler_scan.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_scan.setItemAnimator(new DefaultItemAnimator());
        recycler_scan.setAdapter(scanDetailsAdapter);
    }
    /**
     * Builds a second adapter over the same attachment list for the approval card. Both this and
     * FN_ScanDetails assign recycler_scan and scanDetailsAdapter, so after FN_Controls these
     * fields refer to the approval list and its adapter.
     */
    public void FN_ApproveScanDetails() {
        recycler_scan = (RecyclerView) findViewById(R.id.recycler_approvescan);
        scanDetailsAdapter = new ScanDetailsAdapter(this, v_Mode.toUpperCase(),scanFileDataArrayList);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recycler_scan.setLayoutManager(layoutManager);
        recycler_scan.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_scan.setItemAnimator(new DefaultItemAnimator());
        recycler_scan.setAdapter(scanDetailsAdapter);
    }
    /**
     * Sends the whole expense list with the chosen index, not just one row, so the dialog can show
     * that entry in context. The mode is passed as both Mode and Action, and the result comes back
     * under request code 1002.
     */
    public void callExpensesDet(int index) {
        try {
            Log.e("callExpensesDet", ""+index);
            Intent intent = new Intent(this, PoDetails_dialog.class);
            intent.putExtra("Mode", v_Mode);
            intent.putExtra("VoucherType", v_VoucherType);
            intent.putExtra("Action", v_Mode);
            intent.putExtra("Index", (index));
            intent.putExtra("data", "Exist");
            intent.putExtra("PODataArrayList",poExpensesDataArrayList);
            startActivityForResult(intent, Expenses_Dialog_RequestCode);
            generalScreenMode.Animation(3);
        } catch (Exception ex) {
            Log.e("callExpensesDet", ex.toString());
        }
    }
    /**
     * An index outside the payment list throws at get and is only logged, so no screen opens. The
     * amount extra is always an empty string, and the chosen row is passed on its own as
     * paymentData.
     */
    public void callPaymentDet(int Index) {
        try {
            Log.e("Payment","==========");
            PaymentData paymentData=paymentDataArrayList.get(Index);
            Intent intent = new Intent(this, PaymentDetails.class);
            intent.putExtra("Mode", v_Mode);
            intent.putExtra("Index", Index);
            intent.putExtra("data", "Exist");
            intent.putExtra("Action", v_Mode);
            intent.putExtra("amount","");
            intent.putExtra("paymentData",paymentData);
            intent.putExtra("VoucherType",v_VoucherType);
            startActivityForResult(intent, PaymentDetRequest_Code);
            generalScreenMode.Animation(3);
        } catch (Exception e) {
            Log.e("callPaymentDet", e.toString());
        }
    }

    /**
     * Action carries the local file path, FileUrl the remote address whose extension picks the
     * viewer, and ImagePath is passed on to the download task. The chosen record is kept in
     * scanFileData1 and the path in FullPath.
     */
    public void goToViewFileMode(String Action,String FileUrl,String ImagePath,ScanFileData sdf) {
        try {
            scanFileData1=sdf;
            // The local folder is created before checking the file, so a later download has a
            // place to write.
            generalScreenMode.FN_CreateFolder();
            FullPath=Action;
            Log.e("listener",Action);
            File myFile=new File(FullPath);
            Log.e("FileUrl",ImagePath);
            Log.e("myFile",myFile.getAbsolutePath().toString());
            if (myFile.exists()) {
                // The cases compare upper-cased extensions that begin with a dot, so a FileUrl
                // ending in photo.jpg gives .JPG and opens in the in-app image viewer, while
                // report.pdf gives .PDF and falls to the default case.
                switch (generalScreenMode.FN_GetFileExtension(FileUrl).toUpperCase()){
                    case ".JPG":
                    case ".JPEG":
                    case ".PNG":
                        // The local path is stored on the record before it is passed, so the image
                        // viewer reads the file from disk rather than the URL.
                        scanFileData1.setV_FilePath(FullPath.toString());
                        Intent intent=new Intent(this, ViewDocument_Activity.class);
                        intent.putExtra("scanFileData",scanFileData1);
                        startActivity(intent);
                        break;
                    default:
                        // Types other than images are handed to FileOpen with the record's URI
                        // string.
                        FileOpen.openFile(this,myFile,scanFileData1.getV_uristring());
                        break;
                }
            } else {
                // A file not yet on disk is downloaded to FullPath. The snackbar view is passed so
                // the task can report progress or errors on this screen.
                new DownloadFile_Task(this).FN_CallDownload(view_snackbar,FileUrl, FullPath,ImagePath,scanFileData1);
            }
             } catch (Exception e) {
            Log.e("goToViewFileMode", e.toString());
        }
    }
    /**
     * With no attachments both cards are hidden. Otherwise exactly one card is shown: the approval
     * card when FromScreen is APPROVE in any case, the normal scan card in all other cases,
     * including ADD mode where FromScreen stays empty.
     */
    public void hideAttachDocLayoutIfNoData(ArrayList<ScanFileData> scanFileDataArrayList) {
        if (scanFileDataArrayList.size() == 0) {
            cardView_approvescan.setVisibility(View.GONE);
            cardView_scan.setVisibility(View.GONE);
        } else {
            if (v_FromScreen.toUpperCase().toString().equals("APPROVE")) {
                cardView_approvescan.setVisibility(View.VISIBLE);
                cardView_scan.setVisibility(View.GONE);
            }else{
                cardView_scan.setVisibility(View.VISIBLE);
                cardView_approvescan.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Shows the payment card only when the given list has at least one row. cardView_payment is
     * not looked up in FN_Controls, so it must be bound before this is called.
     */
    public void hidePayDetLayoutIfNoData(ArrayList<PaymentData> paymentDataArrayList) {
        if (paymentDataArrayList.size() == 0) {
            cardView_payment.setVisibility(View.GONE);
        } else {
            cardView_payment.setVisibility(View.VISIBLE);
        }
    }
}
