/*
 * Shows one recurring-expense record in view mode, using values passed in the launching Intent's
 * extras. onCreate reads header strings and three serialized lists from the extras. It sets up the
 * toolbar, then looks up every control. Next it fills the header fields from the first expense
 * row, binds the expense and scan lists to two RecyclerViews, and disables the asset proposal
 * card. Taps on the user-proposal card open the user log screen. Row selections can reopen the
 * expense details screen for a given index through FN_CallRecurringDetails.
 */
package com.eldenex.UnoPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.RecurringExpenseData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.UserLogData;
import com.eldenex.adapter.RecurringDetailsAdapter;
import com.eldenex.adapter.ScanDetailsAdapter;
import com.eldenex.adapter.UserLogDetailsAdapter;
import com.eldenex.dialog.RecurringExpenseDetails;
import com.eldenex.dialog.UserLogDetails;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.List;

public class FAMS_P_RecProcessing  extends AppCompatActivity implements View.OnClickListener{
    GeneralScreenMode generalScreenMode;
    Context mcontext;
    Activity mactivity;
    ScrollView scrollView;
    LinearLayout linear_assetproposal,linear_userproposal,linear_scan;
    /**
     * Holds the expense rows; the empty list created here is replaced in onCreate by the
     * serialized extra, and FN_Loaddata reads element 0, so the extra must hold at least one row.
     */
    ArrayList<RecurringExpenseData> recurringExpenseDataArrayList = new ArrayList<RecurringExpenseData>();
    ArrayList<ScanFileData> scanFileDataArrayList;
    ArrayList<UserLogData> userLogDataArrayList;

    UserLogData userLogData;
    private RecurringDetailsAdapter recurringDetailsAdapter;
    RecyclerView recycler_assetproposal,recycler_scan;
    private UserLogDetailsAdapter userLogDetailsAdapter;
    private ScanDetailsAdapter scanDetailsAdapter;

    ImageButton btnBatchNO,btnunit,btnCompany,btnVndrShrt,btnVendFav,btnAssSubCat,btnGSTNo,btnHSNNo,btnPayableLocation;
    ImageButton imgarrow1,imgarrow4,imgarrow5;
    TextView lblCompany,lblPayableLocation,lblProposalUnit,lbltrno,lblagainst,lblInvoiceNo,lblInvoiceDate,lblMonth,lblPayMode,lblVndrShrtDescr;
    TextView lblGSTNo,lblHSNNo,lblAsstSubCat,lblVendorName,lblVendFav,lblBatchNO,lblfromDate,lblToDate,lblRemarks;
    LinearLayout liner_status,liner_PayableLocation,liner_voucherdet,liner_trno,liner_unit,liner_Company,liner_Against,liner_BatchNumber,liner_VendorCode,liner_Month,liner_PayMode;
    LinearLayout liner_InvoiceDate,liner_InvoiceNo,liner_VendFav,liner_AsstSubCat,liner_GSTNo,liner_HSNNo,liner_VendorName,liner_fromDate,liner_ToDate,liner_Remarks,liner_PONO;
    LinearLayout liner_txtTotAmt;
    TextView textView2,lbl_txtTotAmt,textView3;
    BetterSpinner ddlAgainst, ddlPayMode;
    EditText txtInvoiceNo, txtPoNo1, txtInvoiceDate,txtfromDate,txtToDate,txtVendorName,txtRemarks1;
    EditText txtProposalUnit, txtCompany,txtGSTNo,txtAsstSubCat,txtPayableLocation,txtBatchNO,txtHSNNo,txtMonth,txtVendFav,txtVndrShrtDescr,txttrno,txtTotAmt;
    LinearLayout viewgroup;
    Button btnconfirm,btndraft;
    CardView cardView_assetproposal,cardView_userproposal,cardView_scan;

    /*Declaration of Variables*/
    String V_UserId    = "";
    /**
     * Passed with V_loginid and V_TAG to GeneralScreenMode when the action bar is set up.
     */
    String V_Title     = "Recurring Expense CheckList";
    String V_TAG       = "";
    /**
     * Fixed at "View"; FN_ScanDetails hands it to the scan adapter upper-cased, as "VIEW".
     */
    String V_Mode      = "View";
    String V_Action    = "";
    String V_Unit      = "";
    String V_Company   = "";
    String V_Against   = "";
    String V_BatchNo   = "";
    String V_VendCode  = "";
    String V_PONo      = "";
    String V_VendorName      = "";
    String V_VendorFavour = "";
    String V_Assetsubcategory = "";
    String V_ProcessMonth = "";
    String V_GSTNo   = "";
    String V_HSNNo   = "";
    String V_PayMode  = "";
    String V_PayLocation= "";
    String V_InvoiceNo= "";
    String V_InvoiceDate= "";
    String V_FromDate = "";
    String V_ToDate = "";
    String V_PONO = "";
    String V_Remarks = "";
    String V_Amount = "";
    String V_CatShrtDescr    = "";
    String V_Source    = "";
    String V_loginid       = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fams_p_rec_processing);
        generalScreenMode = new GeneralScreenMode(FAMS_P_RecProcessing.this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        linear_assetproposal = (LinearLayout)findViewById(R.id.linear_assetproposal);

        // getExtras() gives the Intent's extras, and each getString below runs on that result, so
        // the Intent must carry extras; a missing key yields null for that field.
        Bundle bundle = getIntent().getExtras();
        V_Action     = bundle.getString("Action");
        V_Unit       = bundle.getString("Unit");
        V_Company    = bundle.getString("Company");
        V_Against    = bundle.getString("Against");
        V_BatchNo    = bundle.getString("BatchNo");
        V_VendCode   = bundle.getString("VendCode");
        // The key is lower-case "vendourfavour"; this value is overwritten in FN_Loaddata with the
        // first expense row's vendor favour anyway.
        V_VendorFavour   = bundle.getString("vendourfavour");
        V_CatShrtDescr   = bundle.getString("CatShrtDescr");
        V_PONo       = bundle.getString("PONo");
        V_Source     = bundle.getString("Source");
        V_ProcessMonth       = bundle.getString("ProcessMonth");
        V_UserId         = bundle.getString("UserId");
        V_loginid         = bundle.getString("loginid");

        // Runs after generalScreenMode is created above, because Fn_setSupportActionBar passes the
        // action bar to it.
        Fn_setSupportActionBar(toolbar);

        // These casts take whatever Serializable was stored under each key; a missing key gives
        // null, which later breaks FN_Loaddata (expense list) or FN_ScanDetails (scan list).
        recurringExpenseDataArrayList   =  (ArrayList<RecurringExpenseData>) bundle.getSerializable("RecurringExpenseDataArrayList");
        userLogDataArrayList        =  (ArrayList<UserLogData>) bundle.getSerializable("UserLog");
        scanFileDataArrayList       =  (ArrayList<ScanFileData>) bundle.getSerializable("ScanDet");

    // Order matters: fn_Controls binds the views that FN_Loaddata fills, and FN_RecurringDetails
    // and FN_ScanDetails configure. Both lists must already be read from the bundle.
    fn_Controls();
    FN_Loaddata();
    FN_RecurringDetails();
    FN_Enable_Disable_Cntr();
    FN_ScanDetails();



    }
    /**
     * Installs the toolbar as the action bar and hides the home icon, then lets GeneralScreenMode
     * apply the title and login details; the two buttons bound here are looked up again in
     * fn_Controls.
     */
    public  void Fn_setSupportActionBar(Toolbar toolbar){
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar( FAMS_P_RecProcessing.this,actionBar,V_loginid, V_Title,V_TAG );
        btndraft  = (Button)findViewById(R.id.btndraft);
        btnconfirm  = (Button)findViewById(R.id.btnconfirm);

    }
    /**
     * Binds every field to its view in the fams_p_rec_processing layout, registers this activity
     * as click handler for the user-proposal and scan groups, and fills both dropdowns. Any
     * exception is discarded without logging; fields after the failing lookup stay null.
     */
    public void fn_Controls() {
        try{
            recycler_assetproposal = (RecyclerView) findViewById(R.id.recycler_assetproposal);
            cardView_assetproposal =(CardView)findViewById(R.id.cardView_assetproposal);

            cardView_userproposal =(CardView)findViewById(R.id.cardView_userproposal);
            cardView_scan =(CardView)findViewById(R.id.cardView_scan);
            ddlAgainst = (BetterSpinner) findViewById(R.id.ddlAgainst);
            ddlPayMode = (BetterSpinner) findViewById(R.id.ddlPayMode);
            btnunit  = (ImageButton)findViewById(R.id.btnunit);
            btnCompany  = (ImageButton)findViewById(R.id.btnCompany);
            btnBatchNO  = (ImageButton)findViewById(R.id.btnBatchNO);
            btnVndrShrt  = (ImageButton)findViewById(R.id.btnVndrShrt);
            btnVendFav = (ImageButton) findViewById(R.id.btnVendFav);
            btnAssSubCat = (ImageButton) findViewById(R.id.btnAssSubCat);
            btnGSTNo = (ImageButton) findViewById(R.id.btnGSTNo);
            btnHSNNo = (ImageButton) findViewById(R.id.btnHSNNo);
            btnPayableLocation = (ImageButton) findViewById(R.id.btnPayableLocation);
            imgarrow1 = (ImageButton) findViewById(R.id.imgarrow1);
            imgarrow4 = (ImageButton) findViewById(R.id.imgarrow4);
            imgarrow5 = (ImageButton) findViewById(R.id.imgarrow5);

            txttrno = (EditText) findViewById(R.id.txttrno);
            txtProposalUnit = (EditText) findViewById(R.id.txtProposalUnit);
            txtCompany = (EditText) findViewById(R.id.txtCompany);
            txtBatchNO = (EditText) findViewById(R.id.txtBatchNO);


            txtVndrShrtDescr = (EditText) findViewById(R.id.txtVndrShrtDescr);
            txtVendorName    = (EditText) findViewById(R.id.txtVendorName);
            txtVendFav = (EditText) findViewById(R.id.txtVendFav);
            txtAsstSubCat = (EditText) findViewById(R.id.txtAsstSubCat);
            txtMonth = (EditText) findViewById(R.id.txtMonth);
            txtGSTNo = (EditText) findViewById(R.id.txtGSTNo);
            txtHSNNo = (EditText) findViewById(R.id.txtHSNNo);
            txtPayableLocation = (EditText) findViewById(R.id.txtPayableLocation);
            txtInvoiceNo = (EditText) findViewById(R.id.txtInvoiceNo);
            txtPoNo1 = (EditText) findViewById(R.id.txtPoNo1);
            txtInvoiceDate = (EditText) findViewById(R.id.txtInvoiceDate);
            txtfromDate = (EditText) findViewById(R.id.txtfromDate);
            txtToDate = (EditText) findViewById(R.id.txtToDate);
            txtRemarks1 = (EditText) findViewById(R.id.txtRemarks1);
            txtTotAmt =(EditText) findViewById(R.id.txtTotAmt);


            lbltrno = (TextView) findViewById(R.id.lbltrno);
            lblProposalUnit = (TextView) findViewById(R.id.lblProposalUnit);
            lblCompany = (TextView) findViewById(R.id.lblCompany);
            lblagainst = (TextView) findViewById(R.id.lblagainst);
            lblBatchNO = (TextView) findViewById(R.id.lblBatchNO);

            lblVndrShrtDescr = (TextView) findViewById(R.id.lblVndrShrtDescr);
            lblVendorName = (TextView) findViewById(R.id.lblVendorName);
            lblVendFav = (TextView) findViewById(R.id.lblVendFav);
            lblAsstSubCat = (TextView) findViewById(R.id.lblAsstSubCat);
            lblMonth = (TextView) findViewById(R.id.lblMonth);
            lblGSTNo = (TextView) findViewById(R.id.lblGSTNo);
            lblHSNNo = (TextView) findViewById(R.id.lblHSNNo);
            lblPayMode = (TextView) findViewById(R.id.lblPayMode);
            lblPayableLocation = (TextView) findViewById(R.id.lblPayableLocation);
            lblInvoiceNo = (TextView) findViewById(R.id.lblInvoiceNo);
            lblInvoiceDate = (TextView) findViewById(R.id.lblInvoiceDate);
            textView2         = (TextView)findViewById(R.id.textView2);
            lbl_txtTotAmt         = (TextView)findViewById(R.id.lbl_txtTotAmt);
            textView3         = (TextView)findViewById(R.id.textView3);

            viewgroup = (LinearLayout)findViewById(R.id.viewgroup);
            liner_status = (LinearLayout) findViewById(R.id.liner_status);
            liner_voucherdet = (LinearLayout) findViewById(R.id.liner_voucherdet);
            liner_trno = (LinearLayout) findViewById(R.id.liner_trno);
            liner_unit = (LinearLayout) findViewById(R.id.liner_unit);
            liner_Company = (LinearLayout) findViewById(R.id.liner_Company);
            liner_Against = (LinearLayout) findViewById(R.id.liner_Against);
            liner_BatchNumber = (LinearLayout) findViewById(R.id.liner_BatchNumber);
            liner_VendorCode = (LinearLayout) findViewById(R.id.liner_VendorCode);
            liner_VendorName = (LinearLayout) findViewById(R.id.liner_VendorName);
            liner_Month = (LinearLayout) findViewById(R.id.liner_Month);
            liner_GSTNo = (LinearLayout) findViewById(R.id.liner_GSTNo);
            liner_HSNNo = (LinearLayout) findViewById(R.id.liner_HSNNo);
            liner_PayMode = (LinearLayout) findViewById(R.id.liner_PayMode);
            liner_PayableLocation = (LinearLayout) findViewById(R.id.liner_PayableLocation);
            liner_VendFav = (LinearLayout) findViewById(R.id.liner_VendFav);
            liner_AsstSubCat = (LinearLayout) findViewById(R.id.liner_AsstSubCat);
            liner_InvoiceNo = (LinearLayout) findViewById(R.id.liner_InvoiceNo);
            liner_InvoiceDate = (LinearLayout) findViewById(R.id.liner_InvoiceDate);
            linear_assetproposal  = (LinearLayout) findViewById(R.id.linear_assetproposal);
            linear_scan  = (LinearLayout) findViewById(R.id.linear_scan);
            linear_userproposal  = (LinearLayout) findViewById(R.id.linear_userproposal);
            liner_txtTotAmt = (LinearLayout) findViewById(R.id.liner_txtTotAmt);
            liner_PONO = (LinearLayout) findViewById(R.id.liner_PONO);
            scrollView = (ScrollView) findViewById(R.id.scrollView);


            // Only the user-proposal and scan views get listeners here; onClick has no case for
            // the scan ids, so those three views react to nothing.
            cardView_userproposal.setOnClickListener(this);
            linear_userproposal.setOnClickListener(this);
            imgarrow4.setOnClickListener(this);


            cardView_scan.setOnClickListener(this);
            linear_scan.setOnClickListener(this);
            imgarrow5.setOnClickListener(this);

            btnconfirm = (Button)findViewById(R.id.btnconfirm);
            btndraft = (Button)findViewById(R.id.btndraft);

            // Four fixed choices for the Against dropdown; FN_Loaddata may still set text such as
            // "OTHER" directly, which need not be one of these.
            List<String> list = new ArrayList<String>();
            list.add("AMC");
            list.add("DataCard");
            list.add("RentalPrinter");
            list.add("Connectivity");

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,list);
            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ddlAgainst.setAdapter(dataAdapter);


            // Two fixed payment modes; FN_Loaddata later overwrites the shown text with the
            // record's pay mode.
            List<String> list1 = new ArrayList<String>();
            list1.add("NEFT");
            list1.add("Cheque");
            ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(FAMS_P_RecProcessing.this, android.R.layout.simple_spinner_dropdown_item, list1);
            dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            ddlPayMode.setAdapter(dataAdapter1);

        }catch (Exception ex){

        }

    }
    /**
     * Copies the header extras and the fields of expense row 0 into the form, and hides rows that
     * do not apply to the Against type. Requires fn_Controls to have run and the expense list to
     * be non-empty, or get(0) throws IndexOutOfBoundsException.
     */
    public void FN_Loaddata(){
        txtProposalUnit.setText(V_Unit);
        txtCompany.setText(V_Company);
        txtBatchNO.setText(V_BatchNo);
        txtVndrShrtDescr.setText(V_VendCode);
        txtMonth.setText(V_ProcessMonth);
        // Tests are case-sensitive substring checks in order, so "A" wins when both letters
        // appear. Example: V_Against "OTHER" shows "OTHER", while "AMC" has no "O" and shows
        // "AMC".
        if(V_Against.contains("O")){
            ddlAgainst.setText("OTHER");
        }
        if(V_Against.contains("A")){
            ddlAgainst.setText("AMC");
        }
        V_VendorFavour = recurringExpenseDataArrayList.get(0).getV_VendorFavour();
        // The toString() calls throw NullPointerException if the matching getter returns null, so
        // row 0 must have these fields set.
        V_GSTNo = recurringExpenseDataArrayList.get(0).getV_GSTNo().toString();
        V_HSNNo = recurringExpenseDataArrayList.get(0).getV_HSNNo().toString();
        V_PayMode = recurringExpenseDataArrayList.get(0).getV_PayMode().toString();
        V_PayLocation = recurringExpenseDataArrayList.get(0).getV_PayLocation().toString();
        V_InvoiceNo = recurringExpenseDataArrayList.get(0).getV_InvoiceNo().toString();
        V_InvoiceDate = recurringExpenseDataArrayList.get(0).getV_InvoiceDate().toString();
        V_FromDate = recurringExpenseDataArrayList.get(0).getV_FromDate().toString();
        V_ToDate = recurringExpenseDataArrayList.get(0).getV_ToDate().toString();
        V_PONO = recurringExpenseDataArrayList.get(0).getV_PONo().toString();
        V_Remarks = recurringExpenseDataArrayList.get(0).getV_Remarks().toString();
        V_Assetsubcategory = recurringExpenseDataArrayList.get(0).getV_AssetSubCategory().toString();
        // These repeat earlier assignments without toString(); each reads the same getter, so the
        // values stay the same.
        V_InvoiceNo = recurringExpenseDataArrayList.get(0).getV_InvoiceNo();
        V_Amount = recurringExpenseDataArrayList.get(0).getV_TotalAmt();
        V_InvoiceDate = recurringExpenseDataArrayList.get(0).getV_InvoiceDate();
        V_Assetsubcategory = recurringExpenseDataArrayList.get(0).getV_AssetSubCategory();
        V_PayLocation = recurringExpenseDataArrayList.get(0).getV_PayLocation();
        // V_VendorName reads the vendor favour getter, the same source as V_VendorFavour.
        V_VendorName = recurringExpenseDataArrayList.get(0).getV_VendorFavour();

        // Against containing "O" hides the PO number row; containing "A" hides the asset
        // sub-category row, so a value with both letters hides both.
        if(V_Against.contains("O")){
            liner_PONO.setVisibility(View.GONE);
        }
        if(V_Against.contains("A")){
            liner_AsstSubCat.setVisibility(View.GONE);
        }

        // Logs the GST and HSN values at error level under their own tags; both are non-null here
        // because they came from toString().
        Log.e("V_GSTNo",V_GSTNo);
        Log.e("V_HSNNo",V_HSNNo);
        txtVendFav.setText(V_VendorFavour);
        txtGSTNo.setText(V_GSTNo);
        txtBatchNO.setText(V_BatchNo);
        txtCompany.setText(V_Company);
        txtHSNNo.setText(V_HSNNo);
        // BetterSpinner setText shows the stored pay mode directly, whether or not it matches the
        // NEFT or Cheque choices.
        ddlPayMode.setText(V_PayMode);
        txtPayableLocation.setText(V_PayLocation);
        txtInvoiceNo.setText(V_InvoiceNo);
        txtInvoiceDate.setText(V_InvoiceDate);
        txtInvoiceDate.setText(V_InvoiceDate);
        txtfromDate.setText(V_FromDate);
        txtToDate.setText(V_ToDate);
        txtRemarks1.setText(V_Remarks);
        txtTotAmt.setText(V_Amount);
        // Vendor name shows the vendor favour value, which equals V_VendorName because both come
        // from getV_VendorFavour().
        txtVendorName.setText(V_VendorFavour);
        txtAsstSubCat.setText(V_Assetsubcategory);
        txtPoNo1.setText(V_PONO);



    }

    /**
     * Routes taps by view id to detail screens, passing the relevant serialized list. Exceptions,
     * for example from starting an activity, are logged under "OnClick" and not rethrown.
     */
    @Override
    public void onClick(View view) {
            try {
                switch (view.getId()) {
                    case R.id.cardView_expenses:
                    case R.id.linear_assetproposal:
                    case R.id.imgarrow1:
                        // The first group starts RecurringExpenseDetails with the whole expense
                        // list; with no break, the same tap then also starts UserLogDetails.
                        Intent asset = new Intent(this, RecurringExpenseDetails.class);
                        asset.putExtra("recurringExpenseDataArrayList", recurringExpenseDataArrayList);
                        startActivity(asset);
                        // falls through to the user log screen

                    case R.id.cardView_userproposal:
                    case R.id.linear_userproposal:
                    case R.id.imgarrow4:
                        // Sends the user log list received in onCreate under the same "UserLog"
                        // key it was read from.
                        Intent userlog = new Intent(this, UserLogDetails.class);
                        userlog.putExtra("UserLog", userLogDataArrayList);
                        startActivity(userlog);

                        // Runs GeneralScreenMode's transition with argument 3 after the user log
                        // screen is started, for both case groups.
                        generalScreenMode.Animation(3);
                        break;

                }
            } catch (Exception ex) {
                Log.e("OnClick", ex.toString());
            }
    }

    /*START: RECURRRING REPORT DETAILS*/
    public void FN_RecurringDetails(){
        // Uses the field bound in fn_Controls, so it must run after fn_Controls. The lookup below
        // returns the same view again.
        recycler_assetproposal.setVisibility(View.VISIBLE);
        recycler_assetproposal = (RecyclerView) findViewById(R.id.recycler_assetproposal);
        // Passes this activity both as Context and as the activity argument; the adapter shows the
        // same list object this class holds.
        recurringDetailsAdapter = new RecurringDetailsAdapter(this, FAMS_P_RecProcessing.this , recurringExpenseDataArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_assetproposal.setLayoutManager(mLayoutManager);
        // Each call adds another divider decoration, so this method is meant to run once, from
        // onCreate.
        recycler_assetproposal.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_assetproposal.setItemAnimator(new DefaultItemAnimator());
        recycler_assetproposal.setAdapter(recurringDetailsAdapter);

    }
    /*END: RECURRRING REPORT DETAILS*/

    public void FN_Enable_Disable_Cntr(){
        // Only the asset proposal card is disabled; the user-proposal and scan cards stay enabled
        // with their listeners.
        cardView_assetproposal.setEnabled(false);
    }

    /*START RECURRING DATA CLIK*/
    public void FN_CallRecurringDetails(int pos){
        // Opens RecurringExpenseDetails for one row and expects a result back under request code
        // 1001.
        Intent recurringtdetails = new Intent(this, RecurringExpenseDetails.class);
        // The position is sent as a String. For example pos 2 becomes "2", so the receiver must
        // parse it back to a number.
        recurringtdetails.putExtra("Index",String.valueOf(pos));
        recurringtdetails.putExtra("Against",V_Against);
        // This key starts with a capital R, while onClick uses lower-case
        // "recurringExpenseDataArrayList"; extra keys are case-sensitive.
        recurringtdetails.putExtra("RecurringExpenseDataArrayList",recurringExpenseDataArrayList);
        startActivityForResult(recurringtdetails, 1001);
    }

    /*START: SCAN DETAILS*/
    public void FN_ScanDetails(){
        recycler_scan = (RecyclerView) findViewById(R.id.recycler_scan);
        // The adapter gets the mode as "VIEW" and the scan list from the extras; a null list would
        // fail at size() below.
        scanDetailsAdapter = new ScanDetailsAdapter(this, V_Mode.toUpperCase() , scanFileDataArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_scan.setLayoutManager(mLayoutManager);
        recycler_scan.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_scan.setItemAnimator(new DefaultItemAnimator());
        recycler_scan.setAdapter(scanDetailsAdapter);
        // The list is shown only when it has at least one file; when empty, the RecyclerView keeps
        // the visibility set in the layout.
        if(scanFileDataArrayList.size() > 0){
            recycler_scan.setVisibility(View.VISIBLE);
        }
    }
    /*END: SCAN DETAILS*/

}
