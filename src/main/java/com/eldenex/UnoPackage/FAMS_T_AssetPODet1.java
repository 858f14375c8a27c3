/*
 * Shows one purchase order read-only: the header fields, its entry lines, its payment lines and
 * its attached scan files. All data arrives in the launching Intent's extras; the activity does no
 * loading or saving of its own. onCreate reads the extras into fields, fn_Controls binds views and
 * attaches the three list adapters, and FN_LoadData copies the first order record into the header
 * fields. The row of buttons then acts as tabs: onClick swaps which panels are visible and
 * highlights the chosen button, except the user-log button, which opens a separate screen.
 */
package com.eldenex.UnoPackage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.PurchaseOrderGenerationData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.UserLogData;
import com.eldenex.adapter.PurchaseOrderEntryAdapter;
import com.eldenex.adapter.PurchaseOrderPaymentAdapter;
import com.eldenex.adapter.ScanDetailsAdapter;
import com.eldenex.dialog.UserLogDetails;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.GeneralScreenMode;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the six tab buttons itself; they are registered in onCreate, and onClick
 * tells them apart by view id.
 */
public class FAMS_T_AssetPODet1 extends AppCompatActivity implements View.OnClickListener {

    /**
     * The six tab buttons, wired to this activity in onCreate after the panels have been bound.
     */
    Button vendorinvoceentry, vendorpayment, vendordetails, btn_termsandcondition, vendoruserlog, vendorattachments;

    ImageButton imgarrow1, imgarrow3, imgarrow4, btnunit, btnCompany, btnPONumber, btnVendorCode, btnvendorname, btnGstNo, btnQuatationNo, expected_deldate, btnMainPO;

    TextView QuatationNo, lblUnit, lblCompany, lblPONumber, lblPoDate, lblVendorCode, lblVendorName, lblGstNumber, lblQuatationDate, lblPOAmt, lblexpected_deldate, lblmainpo, lblstatus, textView2, textView3, textView4;
    EditText txtUnit, txtCompany, txtPONumber, txtPoDate, txtVendorCode, txtVendorName, txtGstNumber, txtQuatationNo, txtQuatationDate, txtPOAmt, txtexpected_deldate, txtmainpo, txtGrossAmt, txtAdvTdsAmt, txtNetAdvAmt, txtProcAmt, txtCancelledBy;

    ScrollView scrollView;
    RecyclerView recycler_paymentdetails, recycler_purchaseentry, recycler_scan;
    LinearLayout viewgroup, linear_paymentdetails, linear_purchaseentry, liner_approvescan, liner_scan, liner_voucherdet, liner_status, liner_Unit, liner_Company, liner_PONumber, liner_PoDate, liner_VendorCode, liner_VendorName, liner_GstNumber, liner_QuatationNo, liner_QuatationDate, liner_POAmt, liner_expected_deldate, liner_mainpo, liner_calAmt, linear_termsandconditions;
    CardView cardView_paymentdetails, cardView_purchaseentry, cardView_vendordetails, cardView_expenses, cardView_userLog, cardView_scan;
    FloatingActionButton fab_Entry;
    /**
     * Payment rows taken from the "paymentDetailsArrayList" extra and handed to the payment list
     * adapter.
     */
    ArrayList<PurchaseOrderGenerationData.PaymentDetails> paymentDetailsArrayList;
    PurchaseOrderPaymentAdapter purchaseOrderPaymentAdapter;
    PurchaseOrderEntryAdapter purchaseOrderEntryAdapter;
    /**
     * Order records from the "PurchaseOrderGenerationArrayList" extra. FN_LoadData reads only
     * element 0 for the header, while the entry list adapter receives the whole list.
     */
    ArrayList<PurchaseOrderGenerationData> purchaseOrderGenerationDataArrayList;
    public final int PDF_RequestCode = 1008;

    /**
     * Header values start as empty strings, so any field that FN_LoadData does not reach keeps ""
     * rather than null. V_Title and V_TAG are passed to the shared toolbar setup.
     */
    String V_UserId = "", V_Title = "Purchase Order Generation", V_TAG = "", V_LoginId = "", V_UnitShrtDesc = "", V_CompShrtDescr = "", V_DirectPO = "";
    String V_PONo = "", V_PODt = "", V_VendorCode = "", V_VendorName = "", V_GSTIN_NO = "", V_QuotationNo = "";
    String V_QuatationDate = "", V_POAmount = "", V_ExpectedDelivryDt = "", V_MainPONo = "", V_GrossAdvAmount = "", V_AdvTDSAmount = "";
    /**
     * V_Mode stays "VIEW" and is sent upper-cased to the scan adapter. V_InteriorPo holds "Y" or
     * "N" and is set both by FN_LoadData and by the spinner.
     */
    String V_NetAdvAmount = "", V_InProcessAmount = "", V_ContactPersonName = "", V_Mode = "VIEW", V_InteriorPo = "";

    Button btnconfirm, btndraft;
    BetterSpinner spn_InteriorPo;
    ArrayList<UserLogData> userLogDataArrayList;

    GlobalVariable globalVariable;
    Bundle bundle;
    GeneralScreenMode generalScreenMode;
    /**
     * Attachment rows from the "ScanDet" extra, shown by scanDetailsAdapter in recycler_scan.
     */
    ArrayList<ScanFileData> scanFileDataArrayList;
    private ScanDetailsAdapter scanDetailsAdapter;

    String V_CancBy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fams_t_asset_podet1);
        generalScreenMode = new GeneralScreenMode(FAMS_T_AssetPODet1.this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The launching Intent must carry extras, because getExtras() is used directly. The login
        // id, unit, company and PO number come out as plain strings, and a missing key gives null.
        bundle = getIntent().getExtras();
        V_LoginId = bundle.getString("LoginId");
        V_UnitShrtDesc = bundle.getString("ProposalUnit");
        V_CompShrtDescr = bundle.getString("Company");
        V_PONo = bundle.getString("PONo");

        // Runs after generalScreenMode is created and V_LoginId is read, since the toolbar setup
        // uses both.
        Fn_setSupportActionBar(toolbar);

        // The four lists come in as Serializable extras and are cast straight to ArrayList of the
        // matching element type.
        purchaseOrderGenerationDataArrayList = (ArrayList<PurchaseOrderGenerationData>) bundle.getSerializable("PurchaseOrderGenerationArrayList");
        paymentDetailsArrayList = (ArrayList<PurchaseOrderGenerationData.PaymentDetails>) bundle.getSerializable("paymentDetailsArrayList");
        userLogDataArrayList = (ArrayList<UserLogData>) bundle.getSerializable("UserLog");
        scanFileDataArrayList = (ArrayList<ScanFileData>) bundle.getSerializable("ScanDet");

        // size() is called on the scan list here, so the "ScanDet" extra must be present.
        Log.e("scanFileDataArrayList", String.valueOf(scanFileDataArrayList.size()));
        // Views must be bound before FN_LoadData runs, because FN_LoadData writes into them. If a
        // view were still null, the resulting exception would be caught and logged in FN_LoadData,
        // and the header would stop filling at that point.
        fn_Controls();
        // Fills the header from the first order record once the views and adapters exist.
        FN_LoadData();
        vendorinvoceentry = (Button) findViewById(R.id.vendorinvoceentry);
        vendorpayment = (Button) findViewById(R.id.vendorpayment);
        vendordetails = (Button) findViewById(R.id.vendordetails);
        btn_termsandcondition = (Button) findViewById(R.id.btn_termsandcondition);
        vendoruserlog = (Button) findViewById(R.id.vendoruserlog);
        vendorattachments = (Button) findViewById(R.id.vendorattachments);

        // All six buttons share this activity's onClick, which chooses the action by view id.
        vendorinvoceentry.setOnClickListener(this);
        vendorpayment.setOnClickListener(this);
        vendordetails.setOnClickListener(this);
        btn_termsandcondition.setOnClickListener(this);
        vendoruserlog.setOnClickListener(this);
        vendorattachments.setOnClickListener(this);
    }

    /**
     * Installs the toolbar as the action bar, then hands it to GeneralScreenMode along with the
     * login id, title and tag.
     */
    public void Fn_setSupportActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Turns off the home icon before the shared helper adjusts the bar further.
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(this, actionBar, V_LoginId, V_Title, V_TAG);
    }

    /**
     * Binds every view the screen uses, fills the interior-PO spinner with YES and NO, and builds
     * the three lists. An exception anywhere inside the try skips every step after it, including
     * the list setup.
     */
    public void fn_Controls() {
        try {
            recycler_paymentdetails = (RecyclerView) findViewById(R.id.recycler_paymentdetails);
            recycler_purchaseentry = findViewById(R.id.recycler_purchaseentry);
            recycler_scan = findViewById(R.id.recycler_scan);
            fab_Entry = findViewById(R.id.fab_Entry);
            cardView_expenses = findViewById(R.id.cardView_expenses);
            cardView_paymentdetails = findViewById(R.id.cardView_paymentdetails);
            cardView_purchaseentry = findViewById(R.id.cardView_purchaseentry);
            cardView_vendordetails = findViewById(R.id.cardView_vendordetails);
            cardView_userLog = findViewById(R.id.cardView_userLog);
            cardView_scan = findViewById(R.id.cardView_scan);

            btnunit = findViewById(R.id.btnunit);
            btnCompany = findViewById(R.id.btnCompany);
            btnPONumber = findViewById(R.id.btnPONumber);
            btnVendorCode = findViewById(R.id.btnVendorCode);
            btnvendorname = findViewById(R.id.btnvendorname);
            btnGstNo = findViewById(R.id.btnGstNo);
            btnQuatationNo = findViewById(R.id.btnQuatationNo);
            expected_deldate = findViewById(R.id.expected_deldate);
            btnMainPO = findViewById(R.id.btnMainPO);
            imgarrow1 = findViewById(R.id.imgarrow1);
            imgarrow3 = findViewById(R.id.imgarrow3);
            imgarrow4 = findViewById(R.id.imgarrow4);

            txtUnit = findViewById(R.id.txtUnit);
            txtCompany = findViewById(R.id.txtCompany);
            txtPONumber = findViewById(R.id.txtPONumber);
            txtPoDate = findViewById(R.id.txtPoDate);
            txtVendorCode = findViewById(R.id.txtVendorCode);
            txtVendorName = findViewById(R.id.txtVendorName);
            txtGstNumber = findViewById(R.id.txtGstNumber);
            txtQuatationNo = findViewById(R.id.txtQuatationNo);
            txtQuatationDate = findViewById(R.id.txtQuatationDate);
            txtPOAmt = findViewById(R.id.txtPOAmt);
            txtexpected_deldate = findViewById(R.id.txtexpected_deldate);
            txtmainpo = findViewById(R.id.txtmainpo);
            lblstatus = findViewById(R.id.lblstatus);
            txtGrossAmt = findViewById(R.id.txtGrossAmt);
            txtAdvTdsAmt = findViewById(R.id.txtAdvTdsAmt);
            txtNetAdvAmt = findViewById(R.id.txtNetAdvAmt);
            txtProcAmt = findViewById(R.id.txtProcAmt);
            txtCancelledBy = findViewById(R.id.txtCancelledBy);

            lblUnit = findViewById(R.id.lblUnit);
            lblCompany = findViewById(R.id.lblCompany);
            lblPONumber = findViewById(R.id.lblPONumber);
            lblPoDate = findViewById(R.id.lblPoDate);
            lblVendorCode = findViewById(R.id.lblVendorCode);
            lblVendorName = findViewById(R.id.lblVendorName);
            lblGstNumber = findViewById(R.id.lblGstNumber);
            QuatationNo = findViewById(R.id.QuatationNo);
            lblQuatationDate = findViewById(R.id.lblQuatationDate);
            lblPOAmt = findViewById(R.id.lblPOAmt);
            lblexpected_deldate = findViewById(R.id.lblexpected_deldate);
            lblmainpo = findViewById(R.id.lblmainpo);

            textView2 = findViewById(R.id.textView2);
            textView3 = findViewById(R.id.textView3);
            textView4 = findViewById(R.id.textView4);

            viewgroup = findViewById(R.id.viewgroup);
            liner_status = findViewById(R.id.liner_status);
            liner_voucherdet = findViewById(R.id.liner_voucherdet);
            liner_Unit = findViewById(R.id.liner_Unit);
            liner_Company = findViewById(R.id.liner_Company);
            liner_PONumber = findViewById(R.id.liner_PONumber);
            liner_PoDate = findViewById(R.id.liner_PoDate);
            liner_VendorCode = findViewById(R.id.liner_VendorCode);
            liner_VendorName = findViewById(R.id.liner_VendorName);
            liner_GstNumber = findViewById(R.id.liner_GstNumber);
            liner_QuatationNo = findViewById(R.id.liner_QuatationNo);
            liner_QuatationDate = findViewById(R.id.liner_QuatationDate);
            liner_POAmt = findViewById(R.id.liner_POAmt);
            liner_expected_deldate = findViewById(R.id.liner_expected_deldate);
            liner_mainpo = findViewById(R.id.liner_mainpo);
            linear_paymentdetails = findViewById(R.id.linear_paymentdetails);
            liner_approvescan = findViewById(R.id.liner_approvescan);
            linear_purchaseentry = findViewById(R.id.linear_purchaseentry);
            liner_calAmt = findViewById(R.id.liner_calAmt);
            liner_scan = findViewById(R.id.liner_scan);


            spn_InteriorPo = findViewById(R.id.spn_InteriorPo);


            btnconfirm = findViewById(R.id.btnconfirm);
            btndraft = findViewById(R.id.btndraft);
            scrollView = (ScrollView) findViewById(R.id.scrollview);

            // Only the two choices the click listener below understands, in this order: YES at
            // position 0 and NO at position 1.
            List<String> categories = new ArrayList<String>();
            categories.add("YES");
            categories.add("NO");


            ArrayAdapter<String> adapter = new ArrayAdapter<String>(FAMS_T_AssetPODet1.this, android.R.layout.simple_spinner_dropdown_item, categories);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spn_InteriorPo.setAdapter(adapter);
            // Works from the text the spinner shows after a pick, not from the position, and turns
            // it into the one-letter flag.
            spn_InteriorPo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    spn_InteriorPo.setError(null);
                    // Upper-casing the text lets "yes" or "Yes" match as well. Text that is
                    // neither YES nor NO leaves V_InteriorPo as it was.
                    switch (spn_InteriorPo.getText().toString().toUpperCase()) {
                        case "YES":
                            V_InteriorPo = "Y";
                            break;
                        case "NO":
                            V_InteriorPo = "N";
                            break;
                    }
                }
            });

            // These three calls must come after the recycler views above are bound, since each one
            // sets up one of them.
            FN_PurchaseOrderEntryDetails();
            FN_PurchaseOrderPaymentDetails();
            FN_ScanDetails();
        } catch (Exception ex) {

        }
    }

    /**
     * Copies the PO identifiers from the extras and the remaining header values from the first
     * order record into both the string fields and the text fields. An empty list or a null getter
     * result throws; the exception is logged, and every field after the failing step stays as it
     * was.
     */
    public void FN_LoadData() {
        try {
            txtUnit.setText(V_UnitShrtDesc);
            txtCompany.setText(V_CompShrtDescr);
            txtPONumber.setText(V_PONo);
            // Each value is read from element 0 and turned into a string with toString(), so every
            // getter used here must return a non-null value.
            V_QuotationNo = purchaseOrderGenerationDataArrayList.get(0).getV_QuotationNO().toString();
            V_QuatationDate = purchaseOrderGenerationDataArrayList.get(0).getV_QuatationDate().toString();
            V_VendorName = purchaseOrderGenerationDataArrayList.get(0).getV_VendorName().toString();
            V_GSTIN_NO = purchaseOrderGenerationDataArrayList.get(0).getV_GSTIN_NO().toString();
            V_POAmount = purchaseOrderGenerationDataArrayList.get(0).getV_POAmount().toString();
            V_GrossAdvAmount = purchaseOrderGenerationDataArrayList.get(0).getV_GrossAdvAmount().toString();
            V_NetAdvAmount = purchaseOrderGenerationDataArrayList.get(0).getV_NetAdvAmount().toString();
            V_AdvTDSAmount = purchaseOrderGenerationDataArrayList.get(0).getV_AdvTDSAmount().toString();
            V_InProcessAmount = purchaseOrderGenerationDataArrayList.get(0).getV_InProcessAmount().toString();
            V_PODt = purchaseOrderGenerationDataArrayList.get(0).getV_PODt().toString();
            V_VendorCode = purchaseOrderGenerationDataArrayList.get(0).getV_VendorShrtDescr().toString();
            txtQuatationNo.setText(V_QuotationNo);

            txtQuatationDate.setText(V_QuatationDate);
            txtVendorName.setText(V_VendorName);
            txtGstNumber.setText(V_GSTIN_NO);
            txtPOAmt.setText(V_POAmount);

            txtGrossAmt.setText(V_GrossAdvAmount);
            txtAdvTdsAmt.setText(V_AdvTDSAmount);
            txtNetAdvAmt.setText(V_NetAdvAmount);
            txtProcAmt.setText(V_InProcessAmount);
            txtPoDate.setText(V_PODt);

            txtVendorCode.setText(V_VendorCode);

            // Only the flag "L" changes the status label, which then reads "Live". Any other flag
            // leaves the label with its layout text.
            if (purchaseOrderGenerationDataArrayList.get(0).getV_StatFlag().toString().equals("L")) {
                lblstatus.setText("Live");
            }

            // The check ignores case. For example, "Y" becomes "y" after lowering and matches,
            // giving V_InteriorPo "Y" and spinner text "YES". Any other value, "n" or empty alike,
            // falls to "N" and "NO".
            if (purchaseOrderGenerationDataArrayList.get(0).getV_InteriorPO().toString().toLowerCase().equals("y")) {
                V_InteriorPo = "Y";
                spn_InteriorPo.setText("YES");
            } else {
                V_InteriorPo = "N";
                spn_InteriorPo.setText("NO");
            }



        } catch (Exception e) {
            Log.e("LoadData", e.toString());
        }
    }


    /**
     * Makes the entry list visible and binds it to the full order list. It uses a vertical
     * LinearLayoutManager, a divider decoration and the default item animator, then sets the
     * adapter last.
     */
    public void FN_PurchaseOrderEntryDetails() {
        recycler_purchaseentry.setVisibility(View.VISIBLE);
        recycler_purchaseentry = findViewById(R.id.recycler_purchaseentry);
        purchaseOrderEntryAdapter = new PurchaseOrderEntryAdapter(this, this, purchaseOrderGenerationDataArrayList);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        recycler_purchaseentry.setLayoutManager(layoutManager);
        recycler_purchaseentry.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_purchaseentry.setItemAnimator(new DefaultItemAnimator());

        recycler_purchaseentry.setAdapter(purchaseOrderEntryAdapter);
    }

    /**
     * Builds the payment list the same way as the entry list, from paymentDetailsArrayList. It
     * only makes the RecyclerView visible; its card stays hidden until the payment tab is chosen.
     */
    public void FN_PurchaseOrderPaymentDetails() {
        recycler_paymentdetails.setVisibility(View.VISIBLE);
        recycler_paymentdetails = (RecyclerView) findViewById(R.id.recycler_paymentdetails);
        purchaseOrderPaymentAdapter = new PurchaseOrderPaymentAdapter(this, this, paymentDetailsArrayList);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        recycler_paymentdetails.setLayoutManager(layoutManager);
        recycler_paymentdetails.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_paymentdetails.setItemAnimator(new DefaultItemAnimator());

        recycler_paymentdetails.setAdapter(purchaseOrderPaymentAdapter);
    }

    /**
     * Builds the attachment list. Unlike the other two methods, it does not change visibility,
     * since the attachments tab shows cardView_scan.
     */
    public void FN_ScanDetails() {
        recycler_scan = (RecyclerView) findViewById(R.id.recycler_scan);
        // The adapter gets the mode string "VIEW" along with the scan rows.
        scanDetailsAdapter = new ScanDetailsAdapter(this, V_Mode.toUpperCase(), scanFileDataArrayList);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);

        recycler_scan.setLayoutManager(layoutManager);
        recycler_scan.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_scan.setItemAnimator(new DefaultItemAnimator());

        recycler_scan.setAdapter(scanDetailsAdapter);

    }


    /**
     * Acts as a tab switcher. Each case shows its own panel, hides the panels named in that case
     * and recolours the buttons: colorPrimary marks the chosen tab and colorPrimaryDark the rest.
     * Any exception is logged and the remaining steps in that case are skipped.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // Shows only the details panel and recolours three buttons. The other panels, and
                // the terms, user-log and attachment buttons, keep the state they were left in.
                case R.id.vendordetails:
                    liner_voucherdet.setVisibility(View.VISIBLE);
                    vendordetails.setBackgroundResource(R.color.colorPrimary);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorpayment.setBackgroundResource(R.color.colorPrimaryDark);

                    break;
                // Shows the entry card and its list and hides the details, scan, amount and
                // payment sections. Only the details, entry and payment buttons are recoloured.
                case R.id.vendorinvoceentry:
                    liner_voucherdet.setVisibility(View.GONE);
                    liner_approvescan.setVisibility(View.GONE);
                    cardView_scan.setVisibility(View.GONE);
                    liner_calAmt.setVisibility(View.GONE);
                    cardView_purchaseentry.setVisibility(View.VISIBLE);
                    linear_purchaseentry.setVisibility(View.VISIBLE);
                    cardView_paymentdetails.setVisibility(View.GONE);
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimary);
                    vendorpayment.setBackgroundResource(R.color.colorPrimaryDark);

                    break;
                // Mirror of the entry case. It shows the payment card and list, hides the entry
                // ones, and recolours the same three buttons.
                case R.id.vendorpayment:
                    liner_voucherdet.setVisibility(View.GONE);
                    liner_approvescan.setVisibility(View.GONE);
                    cardView_scan.setVisibility(View.GONE);
                    liner_calAmt.setVisibility(View.GONE);
                    linear_paymentdetails.setVisibility(View.VISIBLE);
                    cardView_paymentdetails.setVisibility(View.VISIBLE);
                    cardView_purchaseentry.setVisibility(View.GONE);
                    linear_purchaseentry.setVisibility(View.GONE);
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorpayment.setBackgroundResource(R.color.colorPrimary);

                    break;
                // Shows the scan card and list and hides the details, entry and payment sections.
                // It is the first case here to recolour all six buttons.
                case R.id.vendorattachments:
                    cardView_scan.setVisibility(View.VISIBLE);
                    liner_scan.setVisibility(View.VISIBLE);
                    liner_voucherdet.setVisibility(View.GONE);
                    cardView_purchaseentry.setVisibility(View.GONE);
                    linear_purchaseentry.setVisibility(View.GONE);
                    linear_paymentdetails.setVisibility(View.GONE);
                    cardView_paymentdetails.setVisibility(View.GONE);
                    btn_termsandcondition.setBackgroundResource(R.color.colorPrimaryDark);
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorpayment.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorattachments.setBackgroundResource(R.color.colorPrimary);
                    break;
                // Sends the user-log list to the UserLogDetails screen under the same "UserLog"
                // key it arrived with, and starts that screen.
                case R.id.vendoruserlog:
                    Intent intent = new Intent(this, UserLogDetails.class);
                    intent.putExtra("UserLog", userLogDataArrayList);
                    startActivity(intent);
                    // After starting the screen, this activity plays a transition through
                    // GeneralScreenMode, then hides its own panels and highlights the user-log
                    // tab.
                    generalScreenMode.Animation(3);
                    liner_voucherdet.setVisibility(View.GONE);
                    cardView_purchaseentry.setVisibility(View.GONE);
                    linear_purchaseentry.setVisibility(View.GONE);
                    linear_paymentdetails.setVisibility(View.GONE);
                    cardView_paymentdetails.setVisibility(View.GONE);
                    cardView_scan.setVisibility(View.GONE);
                    btn_termsandcondition.setBackgroundResource(R.color.colorPrimaryDark);
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorpayment.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimary);
                    vendorattachments.setBackgroundResource(R.color.colorPrimaryDark);

                    break;

                // Hides the details, entry and payment sections and highlights this tab, but shows
                // no terms panel from this class. Scan visibility is left as it was.
                case R.id.btn_termsandcondition:
                    liner_voucherdet.setVisibility(View.GONE);
                    cardView_purchaseentry.setVisibility(View.GONE);
                    linear_purchaseentry.setVisibility(View.GONE);
                    linear_paymentdetails.setVisibility(View.GONE);
                    cardView_paymentdetails.setVisibility(View.GONE);
                    btn_termsandcondition.setBackgroundResource(R.color.colorPrimary);
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorpayment.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorattachments.setBackgroundResource(R.color.colorPrimaryDark);


                    break;
            }
        } catch (Exception ex) {
            Log.e("onClick", ex.toString());
        }
    }


}
