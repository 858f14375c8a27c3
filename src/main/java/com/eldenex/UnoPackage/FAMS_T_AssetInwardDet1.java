/*
 * Shows the detail screen for one asset inward entry, built from data that the launching Intent
 * carries in its extras. onCreate copies header strings and five serialized lists out of the
 * extras, binds the views in fn_Controls, and fills the header and amount fields from the first
 * element of two of those lists in FN_LoadData. It then wires six section buttons to onClick. Each
 * click shows one section, builds that section's RecyclerView adapter on demand and highlights the
 * chosen button; the user-log button opens a separate screen instead. The lists and view fields
 * are shared state, set once in onCreate and read by every later method.
 */
package com.eldenex.UnoPackage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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

import com.eldenex.Class.AssetInwardData;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.UserLogData;
import com.eldenex.adapter.AssetInwardAdvanceAdapter;
import com.eldenex.adapter.AssetInwardAssetAdapter;
import com.eldenex.adapter.AssetInwardInvoiceAdapter;
import com.eldenex.adapter.ScanDetailsAdapter;
import com.eldenex.dialog.UserLogDetails;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

/**
 * The activity is its own click listener, so the single onClick below serves all six section
 * buttons by switching on the view id.
 */
public class FAMS_T_AssetInwardDet1 extends AppCompatActivity implements View.OnClickListener {
    ScrollView scrollView;
    /**
     * Labels bound in fn_Controls; of these, only lblstatus is written later, and only when the
     * entry's status flag is "L".
     */
    TextView lblstatus,lbltrno,lblUnit,lblCompany,lblPurchaseNo,lblPurchaseOrderDate,lblInvoiceNo,lblInvoiceDate,lblvendorcode,lblvendorname, lblgstno,lblpaidamt,lblgrossinvamt,lbladvanceadjamt,lblnetinvoiceamt,lblinprocessamt,lbladjustedtdsamt,textView2,textView3,textView4;
    /**
     * FN_LoadData fills these fields from the V_ strings below; nothing in this class reads their
     * text back.
     */
    EditText txtPurchaseNo, txtPurchaseOrderDate,txtInvoiceNo,txtInvoiceReceivedDate,txtInvoiceDate,txtCreditNoteAmt,txtgstno,txtvendorcode,txtvendorname,txtgrossinvamt,txtadvanceadjamt,txtnetinvoiceamt,txtinprocessamt,txtpaidamt,txtadjustedtdsamt,txttrno,txtUnit,txtCompany;
    /**
     * btndraft and btnconfirm are bound in fn_Controls but get no listener here, so only the six
     * section buttons react to taps.
     */
    Button  vendorinvoceentry, vendor_advancedetails, vendor_assetdetails, vendoruserlog, vendorattachments,vendordetails,btndraft,btnconfirm;
    GeneralScreenMode generalScreenMode;
    Bundle bundle;
    /**
     * Toolbar title handed to GeneralScreenMode together with the login id; V_TAG stays empty and
     * is passed with it.
     */
    String V_Title = "Asset Inward Entry";
    String V_TAG = "";
    String V_LoginId = "";
    /**
     * The unit, company, PO number and invoice number come straight from the extras; the other V_
     * strings are copied out of the first list elements in FN_LoadData before they are shown.
     */
    String V_UnitShrtDesc="";
    String V_CompShrtDescr="";
    String V_PONo="";
    String V_InvoiceNo="";
    String V_InvoiceDt="";
    String V_InvoiceRecievedDate="";
    String V_GstNo="";
    String V_PODt="";
    String V_VendorShrtDescr="";
    String V_Name="";
    String V_GrossInvAmount="";
    String V_AdvAdjAmount="";
    String V_NetInvAmount="";
    String V_InProcessAmount="";
    String V_PaidAmount="";
    String V_AdjTDSAmount="";
    /**
     * Unlike its neighbours this starts as null; FN_LoadData assigns it before the credit note
     * field is filled.
     */
    String V_CreditNoteAmt;
    /**
     * Layout groups that onClick toggles so one section shows at a time; liner_voucherdet holds
     * the header block that the vendor details button brings back.
     */
    LinearLayout viewgroup,liner_tr, liner_Unit,liner_company,liner_PurchaseNo, liner_PurchaseOrderDate,liner_InvoiceDate,liner_vendorcode, liner_vendorname,liner_InvoiceNo,liner_gstno,liner_voucherdet,linear_advancedetails, linear_assetdetails,linear_invoiceentry, liner_calAmt;
    /**
     * Cards wrapping each section; onClick sets these to VISIBLE or GONE together with the
     * matching linear layout.
     */
    CardView cardView_scan, cardView_advancedetails, cardView_assetdetails,cardView_paymentdetails, cardView_invoiceentry;
    ImageButton btnUnit, btnCompany,btnPurchaseNo, btnInvoiceNo, btngstno,imgarrow1, imgarrow3, imgarrow4;
    /**
     * None of these gets an adapter in onCreate; each one is set up only when its section button
     * is pressed.
     */
    RecyclerView recycler_scan, recycler_invoiceentry, recycler_advancedetails, recycler_assetdetails;
    /**
     * Replaced in onCreate by the list from the "ScanDet" extra and handed to ScanDetailsAdapter
     * as the attachment rows.
     */
    ArrayList<ScanFileData> scanFileDataArrayList;
    private ScanDetailsAdapter scanDetailsAdapter;
    AssetInwardAdvanceAdapter assetInwardAdvanceAdapter;
    AssetInwardAssetAdapter assetInwardAssetAdapter;
    AssetInwardInvoiceAdapter assetInwardInvoiceAdapter;
    /**
     * These empty lists are only initial values; onCreate replaces each one with the list
     * deserialized from the extras.
     */
    ArrayList<AssetInwardData> assetInwardDataArrayList = new ArrayList<>();
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<>();
    ArrayList<AssetInwardData.AssetInwardData_InvoiceDetails> assetInwardDatainvoiceDetailsArrayList = new ArrayList<>();
    ArrayList<AssetInwardData.AssetInwardData_AdvanceDetails> assetInwardDataAdvanceDetailsArrayList = new ArrayList<>();
    ArrayList<AssetInwardData.AssetInwardData_AssetDetails> assetInwardDataAssetDetailsArrayList = new ArrayList<>();
    String V_UserId = "";
    String V_Action = "";
    /**
     * Passed in upper case to ScanDetailsAdapter; nothing in this class changes it from "VIEW".
     */
    String V_Mode = "VIEW";
    LinearLayout liner_approvescan,liner_scan;
    /**
     * Order matters here: generalScreenMode and V_LoginId must be set before
     * Fn_setSupportActionBar uses them, and fn_Controls must bind the views before FN_LoadData
     * fills them and before vendordetails gets its listener at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fams_t_asset_inward_det1);
        generalScreenMode = new GeneralScreenMode(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        bundle=getIntent().getExtras();
        // The keys must match those used by the screen that starts this one; a missing string key
        // gives null, which setText later shows as empty text.
        V_LoginId = bundle.getString("LoginId");
        V_UnitShrtDesc=bundle.getString("ProposalUnit");
        V_CompShrtDescr=bundle.getString("Company");
        V_PONo=bundle.getString("PONo");
        V_InvoiceNo=bundle.getString("InvoiceNo");
        Fn_setSupportActionBar(toolbar);
        // The lists arrive as Serializable extras and are cast back unchecked, so their element
        // types depend on what the sender put in.
        assetInwardDataArrayList = (ArrayList<AssetInwardData>) bundle.getSerializable("AssetInwardDataArrayList");

        assetInwardDatainvoiceDetailsArrayList = (ArrayList<AssetInwardData.AssetInwardData_InvoiceDetails>) bundle.getSerializable("AssetInwarddatainvoicedetailarraylist");
        assetInwardDataAdvanceDetailsArrayList = (ArrayList<AssetInwardData.AssetInwardData_AdvanceDetails>) bundle.getSerializable("AssetInwarddataadvancedetailarraylist");
        assetInwardDataAssetDetailsArrayList = (ArrayList<AssetInwardData.AssetInwardData_AssetDetails>) bundle.getSerializable("AssetInwarddataassetdetailarraylist");
        userLogDataArrayList =(ArrayList<UserLogData>)bundle.getSerializable("UserLog");
        // size() is read at once, so the "UserLog" and "ScanDet" extras must be present; without
        // them onCreate stops with an exception before any view is bound.
        Log.e("userLogDataArrayList",String.valueOf(userLogDataArrayList.size()));
        scanFileDataArrayList =(ArrayList<ScanFileData>)bundle.getSerializable("ScanDet");
        Log.e("scanFileDataArrayList",String.valueOf(scanFileDataArrayList.size()));

        // fn_Controls binds the views and FN_LoadData then fills them from the extras just read,
        // so these two calls must stay in this order.
        fn_Controls();
        FN_LoadData();
        // These five buttons are looked up here rather than in fn_Controls; vendordetails is bound
        // there, which is why its listener is set only after that call.
        vendorinvoceentry = (Button)findViewById(R.id.vendorinvoceentry);
        vendor_advancedetails = (Button)findViewById(R.id.vendor_advancedetails);
        vendor_assetdetails = (Button)findViewById(R.id.vendor_assetdetails);

        vendoruserlog = (Button)findViewById(R.id.vendoruserlog);
        vendorattachments = (Button)findViewById(R.id.vendorattachments);

        vendorinvoceentry.setOnClickListener(this);
        vendor_advancedetails.setOnClickListener(this);
        vendor_assetdetails.setOnClickListener(this);

        vendoruserlog.setOnClickListener(this);
        vendorattachments.setOnClickListener(this);
        vendordetails.setOnClickListener(this);
    }

    /**
     * Installs the toolbar as the action bar and hides the home icon. It then passes V_LoginId,
     * V_Title and V_TAG to GeneralScreenMode to finish setting up the bar, so it needs
     * generalScreenMode to be created first.
     */
    public void Fn_setSupportActionBar(Toolbar mToolbar) {
        // Set the title & SupportActionBar on the Toolbar
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(this, actionBar, V_LoginId, V_Title, V_TAG);
    }

    /**
     * Binds every view field by id. Any exception is caught with nothing logged, so if one lookup
     * throws, the fields after it stay null. A view added to the layout has to be bound here
     * before the methods that use it.
     */
    public void fn_Controls() {
        try {

            recycler_advancedetails = findViewById(R.id.recycler_advancedetails);
            recycler_assetdetails = findViewById(R.id.recycler_assetdetails);
            recycler_invoiceentry = findViewById(R.id.recycler_invoiceentry);
            recycler_scan = findViewById(R.id.recycler_scan);

            cardView_advancedetails = findViewById(R.id.cardView_advancedetails);
            cardView_assetdetails = findViewById(R.id.cardView_assetdetails);
            cardView_paymentdetails = findViewById(R.id.cardView_paymentdetails);
            cardView_invoiceentry = findViewById(R.id.cardView_invoiceentry);

            // The header lookup buttons and arrow images are bound but given no listeners in this
            // class.
            btnUnit = findViewById(R.id.btnUnit);
            btnCompany = findViewById(R.id.btnCompany);
            btnPurchaseNo = findViewById(R.id.btnPurchaseNo);
            btnInvoiceNo = findViewById(R.id.btnInvoiceNo);
            btngstno = findViewById(R.id.btngstno);

            imgarrow1 = findViewById(R.id.imgarrow1);
            imgarrow3 = findViewById(R.id.imgarrow3);
            imgarrow4 = findViewById(R.id.imgarrow4);

            // Targets for FN_LoadData; each id must exist in fams_t_asset_inward_det1 or the later
            // setText on that field fails.
            txttrno=findViewById(R.id.txttrno);
            txtUnit = findViewById(R.id.txtUnit);
            txtCompany = findViewById(R.id.txtCompany);
            txtPurchaseNo = findViewById(R.id.txtPurchaseNo);
            txtPurchaseOrderDate = findViewById(R.id.txtPurchaseOrderDate);
            txtInvoiceNo = findViewById(R.id.txtInvoiceNo);
            txtgstno = findViewById(R.id.txtgstno);
            txtInvoiceDate = findViewById(R.id.txtInvoiceDate);
            txtInvoiceReceivedDate = findViewById(R.id.txtInvoiceReceivedDate);
            txtCreditNoteAmt = findViewById(R.id.txtCreditNoteAmt);
            txtvendorcode = findViewById(R.id.txtvendorcode);
            txtvendorname = findViewById(R.id.txtvendorname);
            txtgrossinvamt = findViewById(R.id.txtgrossinvamt);
            txtadvanceadjamt = findViewById(R.id.txtadvanceadjamt);
            txtnetinvoiceamt = findViewById(R.id.txtnetinvoiceamt);
            txtinprocessamt = findViewById(R.id.txtinprocessamt);
            txtpaidamt = findViewById(R.id.txtpaidamt);
            txtadjustedtdsamt = findViewById(R.id.txtadjustedtdsamt);

            lblstatus=findViewById(R.id.lblstatus);
            lbltrno=findViewById(R.id.lbltrno);
            lblUnit = findViewById(R.id.lblUnit);
            lblCompany = findViewById(R.id.lblCompany);
            lblPurchaseNo = findViewById(R.id.lblPurchaseNo);
            lblPurchaseOrderDate = findViewById(R.id.lblPurchaseOrderDate);
            lblInvoiceNo = findViewById(R.id.lblInvoiceNo);
            lblgstno = findViewById(R.id.lblgstno);
            lblInvoiceDate = findViewById(R.id.lblInvoiceDate);
            lblvendorcode = findViewById(R.id.lblvendorcode);
            lblvendorname = findViewById(R.id.lblvendorname);
            textView2 = findViewById(R.id.textView2);
            textView3 = findViewById(R.id.textView3);
            textView4 = findViewById(R.id.textView4);
            lblgrossinvamt = findViewById(R.id.lblgrossinvamt);
            lbladvanceadjamt = findViewById(R.id.lbladvanceadjamt);
            lblnetinvoiceamt = findViewById(R.id.lblnetinvoiceamt);
            lblinprocessamt = findViewById(R.id.lblinprocessamt);
            lblpaidamt = findViewById(R.id.lblpaidamt);
            lbladjustedtdsamt = findViewById(R.id.lbladjustedtdsamt);


            // liner_voucherdet is the block that the vendor details tab shows and every other tab
            // hides.
            viewgroup=findViewById(R.id.viewgroup);
            liner_voucherdet=findViewById(R.id.liner_voucherdet);
            liner_tr=findViewById(R.id.liner_tr);
            liner_Unit=findViewById(R.id.liner_Unit);
            liner_company=findViewById(R.id.liner_company);
            liner_PurchaseNo = findViewById(R.id.liner_PurchaseNo);
            liner_PurchaseOrderDate = findViewById(R.id.liner_PurchaseOrderDate);
            liner_InvoiceNo = findViewById(R.id.liner_InvoiceNo);
            liner_gstno = findViewById(R.id.liner_gstno);
            liner_InvoiceDate = findViewById(R.id.liner_InvoiceDate);
            liner_vendorcode = findViewById(R.id.liner_vendorcode);
            liner_vendorname = findViewById(R.id.liner_vendorname);
            linear_advancedetails = findViewById(R.id.linear_advancedetails);
            linear_assetdetails = findViewById(R.id.linear_assetdetails);
            liner_approvescan = findViewById(R.id.liner_approvescan);
            liner_calAmt = findViewById(R.id.liner_calAmt);
            linear_invoiceentry=findViewById(R.id.linear_invoiceentry);

            // btnconfirm, btndraft and vendordetails are bound here; vendordetails needs its
            // listener set in onCreate after this method runs.
            cardView_scan = findViewById(R.id.cardView_scan);
            liner_scan = findViewById(R.id.liner_scan);
            btnconfirm=findViewById(R.id.btnconfirm);
            btndraft=findViewById(R.id.btndraft);
            vendordetails=findViewById(R.id.vendordetails);
            scrollView=findViewById(R.id.scrollView);

        } catch (Exception e) {
        }
    }

    /**
     * Fills the header and amount fields. The extras-based strings go in first; then every list
     * value is read into a V_ string, and only after that is each field set. For example, if the
     * invoice-detail list is empty, get(0) throws IndexOutOfBoundsException and the catch logs it.
     * The date, GST, vendor and amount fields then all stay empty.
     */
    public void FN_LoadData() {

        try {
            // These four come from the extras, so they still show if a later list read throws.
            txtUnit.setText(V_UnitShrtDesc);
            txtCompany.setText(V_CompShrtDescr);
            txtPurchaseNo.setText(V_PONo);
            txtInvoiceNo.setText(V_InvoiceNo);

            // Only element 0 is used; any further elements in assetInwardDataArrayList are
            // ignored. The toString() calls make a null getter result throw NullPointerException,
            // which ends the method in the catch.
            V_InvoiceDt = assetInwardDataArrayList.get(0).getV_InvoiceDt().toString();
            // This read has no toString(), so a null received date passes through and shows as
            // empty text instead of aborting the load.
            V_InvoiceRecievedDate =assetInwardDataArrayList.get(0).getV_InvoiceReceivedDate();
            V_CreditNoteAmt= assetInwardDataArrayList.get(0).getV_CreditNoteAmt().toString();
            V_GstNo = assetInwardDataArrayList.get(0).getV_GstNo().toString();
            V_PODt = assetInwardDataArrayList.get(0).getV_PODt().toString();
            V_VendorShrtDescr = assetInwardDataArrayList.get(0).getV_VendorShrtDescr().toString();
            V_Name = assetInwardDataArrayList.get(0).getV_Name().toString();

            // The amounts come from the first invoice-detail row, not from
            // assetInwardDataArrayList.
            V_GrossInvAmount = assetInwardDatainvoiceDetailsArrayList.get(0).getV_GrossInvAmount().toString();
            V_AdvAdjAmount = assetInwardDatainvoiceDetailsArrayList.get(0).getV_AdvAdjAmount().toString();
            V_NetInvAmount = assetInwardDatainvoiceDetailsArrayList.get(0).getV_NetInvAmount().toString();
            V_InProcessAmount = assetInwardDatainvoiceDetailsArrayList.get(0).getV_InProcessAmount().toString();
            V_PaidAmount = assetInwardDatainvoiceDetailsArrayList.get(0).getV_PaidAmount().toString();
            V_AdjTDSAmount = assetInwardDatainvoiceDetailsArrayList.get(0).getV_AdjTDSAmount().toString();


            // Because every read above runs before any of these calls, a getter that fails leaves
            // all of the fields below empty rather than half filled.
            txtInvoiceDate.setText(V_InvoiceDt);
            txtInvoiceReceivedDate.setText(V_InvoiceRecievedDate);
            txtCreditNoteAmt.setText(V_CreditNoteAmt);
            txtgstno.setText(V_GstNo);
            txtPurchaseOrderDate.setText(V_PODt);
            txtvendorcode.setText(V_VendorShrtDescr);
            txtvendorname.setText(V_Name);
            txtgrossinvamt.setText(V_GrossInvAmount);
            txtadvanceadjamt.setText(V_AdvAdjAmount);
            txtnetinvoiceamt.setText(V_NetInvAmount);
            txtinprocessamt.setText(V_InProcessAmount);
            txtpaidamt.setText(V_PaidAmount);
            txtadjustedtdsamt.setText(V_AdjTDSAmount);

            // Only the flag "L" changes the label; any other value leaves whatever text the layout
            // gave lblstatus.
            if(assetInwardDataArrayList.get(0).getV_StatFlag().toString().equals("L")) {
                lblstatus.setText("Live");
            }

        } catch (Exception e) {
            // Failures from the reads above end up here under the tag "LoadData"; the screen still
            // opens with whatever fields were set before the throw.
            Log.e("LoadData", e.toString());
        }
    }

    /**
     * Runs on each press of the invoice button. It builds a fresh adapter over the invoice-detail
     * list and attaches it with a vertical LinearLayoutManager, a divider and the default item
     * animator. The activity is passed as both of the first two adapter arguments.
     */
    public void FN_AssetInwardInvoideDetails() {
        recycler_invoiceentry.setVisibility(View.VISIBLE);

        assetInwardInvoiceAdapter = new AssetInwardInvoiceAdapter(this, this, assetInwardDatainvoiceDetailsArrayList);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recycler_invoiceentry.setLayoutManager(mManager);
        recycler_invoiceentry.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_invoiceentry.setItemAnimator(new DefaultItemAnimator());
        recycler_invoiceentry.setAdapter(assetInwardInvoiceAdapter);
    }
    /**
     * Unlike the invoice and asset sections, this one skips the adapter setup when the advance
     * list is empty. The RecyclerView is still made visible, but with no adapter it draws no rows.
     */
    public void FN_AssetInwardAdvanceDetails() {
        recycler_advancedetails.setVisibility(View.VISIBLE);

        if(assetInwardDataAdvanceDetailsArrayList.size()>0) {
            assetInwardAdvanceAdapter = new AssetInwardAdvanceAdapter(this, this, assetInwardDataAdvanceDetailsArrayList);
            LinearLayoutManager mManager = new LinearLayoutManager(this);
            recycler_advancedetails.setLayoutManager(mManager);
            recycler_advancedetails.addItemDecoration(new DividerItemDecoration(this, 1));
            recycler_advancedetails.setItemAnimator(new DefaultItemAnimator());
            recycler_advancedetails.setAdapter(assetInwardAdvanceAdapter);
        }
    }
    /**
     * Same setup as the invoice section, over the asset-detail list; an empty list still gets an
     * adapter and simply shows no rows.
     */
    public void FN_AssetInwardDetails() {
        recycler_assetdetails.setVisibility(View.VISIBLE);

        assetInwardAssetAdapter = new AssetInwardAssetAdapter(this, this, assetInwardDataAssetDetailsArrayList);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recycler_assetdetails.setLayoutManager(mManager);
        recycler_assetdetails.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_assetdetails.setItemAnimator(new DefaultItemAnimator());
        recycler_assetdetails.setAdapter(assetInwardAssetAdapter);
    }
    /**
     * Looks recycler_scan up again before using it, so this does not depend on fn_Controls having
     * reached that line. The adapter receives V_Mode in upper case, which is "VIEW" in this class.
     */
    public void  FN_ScanDetails() {
        recycler_scan = findViewById(R.id.recycler_scan);
        scanDetailsAdapter = new ScanDetailsAdapter( this, String.valueOf(V_Mode.toUpperCase()), scanFileDataArrayList);
        LinearLayoutManager mManager = new LinearLayoutManager(this);
        recycler_scan.setLayoutManager(mManager);
        recycler_scan.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_scan.setItemAnimator(new DefaultItemAnimator());
        recycler_scan.setAdapter(scanDetailsAdapter);
    }

    /**
     * Works as a tab bar: most cases show their own card, hide the others and give their button
     * colorPrimary while the other five get colorPrimaryDark. The switch on R.id values compiles
     * only where those ids are constant, as they are in an application module.
     */
    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // Invoice tab: hides the header block, the advance, asset and scan cards, then
                // builds the invoice list inside its card.
                case R.id.vendorinvoceentry:
                    liner_voucherdet.setVisibility(View.GONE);
                    cardView_invoiceentry.setVisibility(View.VISIBLE);
                    linear_invoiceentry.setVisibility(View.VISIBLE);
                    cardView_advancedetails.setVisibility(View.GONE);
                    cardView_assetdetails.setVisibility(View.GONE);
                    linear_advancedetails.setVisibility(View.GONE);
                    linear_assetdetails.setVisibility(View.GONE);
                    cardView_scan.setVisibility(View.GONE);
                    FN_AssetInwardInvoideDetails();
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimary);
                    vendor_advancedetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_assetdetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
                    break;
                // Advance tab: same pattern as the invoice tab; the list stays blank when there
                // are no advance rows.
                case R.id.vendor_advancedetails:
                    liner_voucherdet.setVisibility(View.GONE);
                    cardView_advancedetails.setVisibility(View.VISIBLE);
                    linear_advancedetails.setVisibility(View.VISIBLE);
                    linear_invoiceentry.setVisibility(View.GONE);
                    linear_assetdetails.setVisibility(View.GONE);
                    cardView_invoiceentry.setVisibility(View.GONE);
                    cardView_assetdetails.setVisibility(View.GONE);
                    cardView_scan.setVisibility(View.GONE);
                    FN_AssetInwardAdvanceDetails();
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_advancedetails.setBackgroundResource(R.color.colorPrimary);
                    vendor_assetdetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
                    break;
                // Asset tab: shows the asset card, hides the header block and the other cards,
                // then builds the asset list.
                case R.id.vendor_assetdetails:
                    liner_voucherdet.setVisibility(View.GONE);
                    cardView_assetdetails.setVisibility(View.VISIBLE);
                    linear_assetdetails.setVisibility(View.VISIBLE);
                    linear_invoiceentry.setVisibility(View.GONE);
                    linear_advancedetails.setVisibility(View.GONE);
                    cardView_invoiceentry.setVisibility(View.GONE);
                    cardView_advancedetails.setVisibility(View.GONE);
                    cardView_scan.setVisibility(View.GONE);
                    FN_AssetInwardDetails();
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_advancedetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_assetdetails.setBackgroundResource(R.color.colorPrimary);
                    vendorattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
                    break;
                // The user log opens UserLogDetails with the list as an extra rather than showing
                // a card here. It hides the invoice, advance and asset cards, but leaves
                // liner_voucherdet and cardView_scan in whatever state they had.
                case R.id.vendoruserlog:
                    Intent inUserLog = new Intent(this, UserLogDetails.class);
                    inUserLog.putExtra("UserLog", userLogDataArrayList);
                    startActivity(inUserLog);
                    generalScreenMode.Animation(3);
                    cardView_invoiceentry.setVisibility(View.GONE);
                    cardView_advancedetails.setVisibility(View.GONE);
                    cardView_assetdetails.setVisibility(View.GONE);
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_advancedetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_assetdetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimary);
                    break;
                // Attachments tab: shows the scan card and its list, hides the header block and
                // the other sections, then builds the scan adapter through FN_ScanDetails.
                case R.id.vendorattachments:
                    cardView_scan.setVisibility(View.VISIBLE);
                    liner_scan.setVisibility(View.VISIBLE);
                    liner_voucherdet.setVisibility(View.GONE);
                    cardView_invoiceentry.setVisibility(View.GONE);
                    linear_invoiceentry.setVisibility(View.GONE);
                    linear_advancedetails.setVisibility(View.GONE);
                    liner_voucherdet.setVisibility(View.GONE);
                    cardView_advancedetails.setVisibility(View.GONE);
                    cardView_assetdetails.setVisibility(View.GONE);
                    linear_advancedetails.setVisibility(View.GONE);
                    linear_assetdetails.setVisibility(View.GONE);
                    cardView_invoiceentry.setVisibility(View.GONE);
                    linear_invoiceentry.setVisibility(View.GONE);
                    FN_ScanDetails();
                    vendordetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_advancedetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_assetdetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorattachments.setBackgroundResource(R.color.colorPrimary);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
                    break;
                // Returns to the header block shown when the screen opens and hides all four
                // cards; no adapter is built for this tab.
                case R.id.vendordetails:
                    liner_voucherdet.setVisibility(View.VISIBLE);
                    cardView_invoiceentry.setVisibility(View.GONE);
                    cardView_advancedetails.setVisibility(View.GONE);
                    cardView_assetdetails.setVisibility(View.GONE);
                    cardView_scan.setVisibility(View.GONE);
                    vendordetails.setBackgroundResource(R.color.colorPrimary);
                    vendorinvoceentry.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_advancedetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendor_assetdetails.setBackgroundResource(R.color.colorPrimaryDark);
                    vendorattachments.setBackgroundResource(R.color.colorPrimaryDark);
                    vendoruserlog.setBackgroundResource(R.color.colorPrimaryDark);
                    break;

            }
        } catch (Exception e) {
            // An exception from any case, including adapter construction, is logged under
            // "onClick", and the views keep whatever visibility and colours that case had set
            // before the throw.
            Log.e("onClick", e.toString());
        }
    }

}
