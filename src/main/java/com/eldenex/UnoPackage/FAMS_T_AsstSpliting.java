/*
 * Shows a read-only summary of one asset together with the list of split rows for it. onCreate
 * takes text values and two serialized lists from the launching intent and sets up the toolbar
 * through GeneralScreenMode. It then binds the views, copies the first header record into the text
 * fields and attaches the split-row list to a RecyclerView. Two public methods open
 * AssetSplitDetails for a result with request code 1001, passing an index and the shared lists.
 * fn_Controls must run before fn_Loaddata and FN_SplitDetails, because both of those write into
 * the views it binds.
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

import com.eldenex.Class.AssetSplitData;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.adapter.SplitDetailsAdapter;
import com.eldenex.dialog.AssetSplitDetails;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

/**
 * Acts as its own click listener; fn_Controls registers it on the split-details card, its
 * container layout and the arrow button.
 */
public class FAMS_T_AsstSpliting extends AppCompatActivity implements View.OnClickListener {
    ScrollView scrollView;
    LinearLayout liner_voucherdet, liner_tr, liner_ape, liner_company, liner_assetid, liner_assetsubcategory, liner_assetcategory,
            liner_assetbroadcategory, liner_assetdescription, liner_leasedfromdate, liner_leasedtill, liner_quantity, liner_invoiceno,
            liner_invoicedate, liner_assetvalue, liner_acctypecode, viewgroup, linear_splitdetails;

    RecyclerView recycler_splitdetails;
    EditText txttrno, txtUnit, txtCompany, txtAsstId, txtAsstSubcat, txtAsstCat, txtAsstBrdCat, txtAsstDescr, txtleasedfromdate,
            txtleasedtodate, txtQty, txtInvNo, txtInvDt, txtAsstVal, txtAstCatTypeCode;

    TextView lbltrno, lblunit, lblcompany, lblassetid, lblassetsubcat, lblassetcat, lblassetbroadcat, lblassetdescription,
            lblleasedfromdate, lblleasedtill, lblquantity, lblinvoiceno, lblinvoicedate, lblassetvalue, lblacctypecode, textView2, textView4;

    Button btnconfirm, btndraft;
    ImageButton btnunit, btnCompany, btnAssId, imgarrow1;
    CardView cardView_splitdetails;

    /**
     * Header records for the asset, replaced in onCreate by the list from the intent; fn_Loaddata
     * reads only element 0.
     */
    ArrayList<AssetSplitData> assetSplitDataArrayList = new ArrayList<>();
    /**
     * Split rows, replaced in onCreate by the intent's list; the same list object backs the
     * adapter and is sent to AssetSplitDetails.
     */
    ArrayList<AssetSplitData.AssetSplitData_Footer> assetSplitDataArrayList1 = new ArrayList<>();

    /**
     * Helper created in onCreate and used by Fn_setSupportActionBar to fill the action bar from
     * the user id, title and tag.
     */
    com.eldenex.library.GeneralScreenMode GeneralScreenMode;
    /**
     * V_Title and V_TAG feed the action bar; the fields from V_SubCateShrtDescr to
     * V_ActTypeShrtDesc are overwritten in fn_Loaddata from the first header record.
     */
    String V_UserId = "", V_Title = "Asset Splitting", V_TAG = "", V_Action = "", V_UnitShrtDescr = "", V_CompShrtDescr = "",
            V_AssetID = "", V_pkid = "", V_Mode = "View", V_SubCateShrtDescr = "", V_CateShrtDescr = "", V_BroadCateShrtDescr = "",
            V_AssetDesc = "", V_LeasedFromdDt = "", V_LeasedTo = "", V_Qty1 = "", V_InvoiceNoo = "", V_InvoiceDt = "",
            V_AsstValue1 = "", V_ActTypeShrtDesc = "", V_loginid;
    /**
     * Built in FN_SplitDetails over assetSplitDataArrayList1; kept as a field so the list it
     * renders stays reachable from the activity.
     */
    SplitDetailsAdapter splitDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fams_t_asst_spliting);
        GeneralScreenMode = new GeneralScreenMode(FAMS_T_AsstSpliting.this);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // The launching intent is expected to carry every key read below; Bundle.getString returns
        // null for an absent key, so an unset value reaches the text fields as null.
        Bundle extras = getIntent().getExtras();
        V_Action = extras.getString("Action");
        V_UnitShrtDescr = extras.getString("UnitShrtDescr");
        V_CompShrtDescr = extras.getString("CompanyshrtDescr");
        V_AssetID = extras.getString("AssetId");
        V_UserId = extras.getString("UserId");
        V_pkid = extras.getString("P_pkid");
        V_loginid = extras.getString("loginid");
        // The unchecked casts rely on the caller having put ArrayLists of these element types
        // under these keys; an absent key yields null and replaces the empty initial list.
        assetSplitDataArrayList = (ArrayList<AssetSplitData>) extras.getSerializable("assetSplitDataArrayList");
        assetSplitDataArrayList1 = (ArrayList<AssetSplitData.AssetSplitData_Footer>) extras.getSerializable("assetSplitDataArrayList1");


        // Order matters: the toolbar is set first, then views are bound, then data is written into
        // them and the list adapter is attached.
        Fn_setSupportActionBar(toolbar);
        fn_Controls();
        fn_Loaddata();
        FN_SplitDetails();

    }

    // for setting action bar
    public void Fn_setSupportActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        // Hides the home icon; everything else about the bar's content is delegated to
        // GeneralScreenMode.
        actionBar.setDisplayShowHomeEnabled(false);
        GeneralScreenMode.Fn_setSupportActionBar(FAMS_T_AsstSpliting.this, actionBar, V_UserId, V_Title, V_TAG);
    }

    // to initialize the controls
    public void fn_Controls() {
        // Every lookup resolves against the layout set in onCreate, so this must run after
        // setContentView or each findViewById returns null.
        try {
            recycler_splitdetails = (RecyclerView) findViewById(R.id.recycler_splitdetails);
            cardView_splitdetails = (CardView) findViewById(R.id.cardView_splitdetails);

            btnunit = (ImageButton) findViewById(R.id.btnunit);
            btnCompany = (ImageButton) findViewById(R.id.btnCompany);
            btnAssId = (ImageButton) findViewById(R.id.btnAssId);
            imgarrow1 = (ImageButton) findViewById(R.id.imgarrow1);

            txttrno = (EditText) findViewById(R.id.txttrno);
            txtUnit = (EditText) findViewById(R.id.txtUnit);
            txtCompany = (EditText) findViewById(R.id.txtCompany);
            txtAsstId = (EditText) findViewById(R.id.txtAsstId);
            txtAsstSubcat = (EditText) findViewById(R.id.txtAsstSubcat);
            txtAsstCat = (EditText) findViewById(R.id.txtAsstCat);
            txtAsstBrdCat = (EditText) findViewById(R.id.txtAsstBrdCat);
            txtAsstDescr = (EditText) findViewById(R.id.txtAsstDescr);
            txtleasedfromdate = (EditText) findViewById(R.id.txtleasedfromdate);
            txtleasedtodate = (EditText) findViewById(R.id.txtleasedtodate);
            txtQty = (EditText) findViewById(R.id.txtQty);
            txtInvNo = (EditText) findViewById(R.id.txtInvNo);
            txtInvDt = (EditText) findViewById(R.id.txtInvDt);
            txtAsstVal = (EditText) findViewById(R.id.txtAsstVal);
            txtAstCatTypeCode = (EditText) findViewById(R.id.txtAstCatTypeCode);

            btnconfirm = (Button) findViewById(R.id.btnconfirm);
            btndraft = (Button) findViewById(R.id.btndraft);
            scrollView = (ScrollView) findViewById(R.id.scrollview);
            viewgroup = (LinearLayout) findViewById(R.id.viewgroup);

            liner_voucherdet = (LinearLayout) findViewById(R.id.liner_voucherdet);
            liner_tr = (LinearLayout) findViewById(R.id.liner_tr);
            liner_ape = (LinearLayout) findViewById(R.id.liner_ape);
            liner_company = (LinearLayout) findViewById(R.id.liner_company);
            liner_assetid = (LinearLayout) findViewById(R.id.liner_assetid);
            liner_assetsubcategory = (LinearLayout) findViewById(R.id.liner_assetsubcategory);
            liner_assetcategory = (LinearLayout) findViewById(R.id.liner_assetcategory);
            liner_assetbroadcategory = (LinearLayout) findViewById(R.id.liner_assetbroadcategory);
            liner_assetdescription = (LinearLayout) findViewById(R.id.liner_assetdescription);
            liner_leasedfromdate = (LinearLayout) findViewById(R.id.liner_leasedfromdate);
            liner_leasedtill = (LinearLayout) findViewById(R.id.liner_leasedtill);
            liner_quantity = (LinearLayout) findViewById(R.id.liner_quantity);
            liner_invoiceno = (LinearLayout) findViewById(R.id.liner_invoiceno);
            liner_invoicedate = (LinearLayout) findViewById(R.id.liner_invoicedate);
            liner_assetvalue = (LinearLayout) findViewById(R.id.liner_assetvalue);
            liner_acctypecode = (LinearLayout) findViewById(R.id.liner_acctypecode);
            linear_splitdetails = (LinearLayout) findViewById(R.id.linear_splitdetails);

            lbltrno = (TextView) findViewById(R.id.lbltrno);
            lblunit = (TextView) findViewById(R.id.lblunit);
            lblcompany = (TextView) findViewById(R.id.lblcompany);
            lblassetid = (TextView) findViewById(R.id.lblassetid);
            lblassetsubcat = (TextView) findViewById(R.id.lblassetsubcat);
            lblassetcat = (TextView) findViewById(R.id.lblassetcat);
            lblassetbroadcat = (TextView) findViewById(R.id.lblassetbroadcat);
            lblassetdescription = (TextView) findViewById(R.id.lblassetdescription);
            lblleasedfromdate = (TextView) findViewById(R.id.lblleasedfromdate);
            lblleasedtill = (TextView) findViewById(R.id.lblleasedtill);
            lblquantity = (TextView) findViewById(R.id.lblquantity);
            lblinvoiceno = (TextView) findViewById(R.id.lblinvoiceno);
            lblinvoicedate = (TextView) findViewById(R.id.lblinvoicedate);
            lblassetvalue = (TextView) findViewById(R.id.lblassetvalue);
            lblacctypecode = (TextView) findViewById(R.id.lblacctypecode);

            textView2 = (TextView) findViewById(R.id.textView2);
            textView4 = (TextView) findViewById(R.id.textView4);

            // Clicks on these three views are routed to onClick below.
            cardView_splitdetails.setOnClickListener(this);

            linear_splitdetails.setOnClickListener(this);
            imgarrow1.setOnClickListener(this);


        } catch (Exception e) {
            // do nothing
        }

    }


    /**
     * Requires a non-empty header list: get(0) throws IndexOutOfBoundsException on an empty list.
     * Values are first copied into the V_ fields and then shown, so the fields hold the same data
     * as the screen.
     */
    public void fn_Loaddata() {
        // These three come straight from intent extras, not from the header record.
        txtUnit.setText(V_UnitShrtDescr);
        txtCompany.setText(V_CompShrtDescr);
        txtAsstId.setText(V_AssetID);
        // Unlike the following lines, this one calls toString on the getter's result, so it needs
        // a non-null sub-category value.
        V_SubCateShrtDescr = assetSplitDataArrayList.get(0).getV_SubCateShrtDescr().toString();
        V_CateShrtDescr = assetSplitDataArrayList.get(0).getV_CateShrtDescr();
        V_BroadCateShrtDescr = assetSplitDataArrayList.get(0).getV_BroadCateShrtDescr();
        V_AssetDesc = assetSplitDataArrayList.get(0).getV_AssetDesc();
        V_LeasedFromdDt = assetSplitDataArrayList.get(0).getV_LeasedFromdDt();
        V_LeasedTo = assetSplitDataArrayList.get(0).getV_LeasedTo();
        V_Qty1 = assetSplitDataArrayList.get(0).getV_Qty1();
        V_InvoiceNoo = assetSplitDataArrayList.get(0).getV_InvoiceNoo();
        V_InvoiceDt = assetSplitDataArrayList.get(0).getV_InvoiceDt();
        V_AsstValue1 = assetSplitDataArrayList.get(0).getV_AsstValue1();
        V_ActTypeShrtDesc = assetSplitDataArrayList.get(0).getV_ActTypeShrtDesc();
        txtAsstSubcat.setText(V_SubCateShrtDescr);
        txtAsstCat.setText(V_CateShrtDescr);
        txtAsstBrdCat.setText(V_BroadCateShrtDescr);
        txtAsstDescr.setText(V_AssetDesc);
        txtleasedfromdate.setText(V_LeasedFromdDt);
        txtleasedtodate.setText(V_LeasedTo);
        txtQty.setText(V_Qty1);
        txtInvNo.setText(V_InvoiceNoo);
        txtInvDt.setText(V_InvoiceDt);
        txtAsstVal.setText(V_AsstValue1);
        txtAstCatTypeCode.setText(V_ActTypeShrtDesc);

    }

    @Override
    public void onClick(View view) {
        try {
            view.getId();
        } catch (Exception ex) {
            // Exceptions here are logged under the tag OnClick instead of propagating.
            Log.e("OnClick", ex.toString());
        }
    }


    /**
     * Opens AssetSplitDetails for a result with code 1001. The int is sent as text under "Index"
     * (for example 3 becomes "3"), and both lists go along so the detail screen gets the header
     * and the split rows. It is public so an object holding this activity can trigger it.
     */
    public void FN_splitDetails(int quntity) {
        Intent intent;
        intent = new Intent(FAMS_T_AsstSpliting.this, AssetSplitDetails.class);
        intent.putExtra("Index", String.valueOf(quntity));
        intent.putExtra("assetSplitDataArrayList1", assetSplitDataArrayList1);
        intent.putExtra("assetSplitDataArrayList", assetSplitDataArrayList);
        FAMS_T_AsstSpliting.this.startActivityForResult(intent, 1001);
    }

    /**
     * Attaches the split rows to the RecyclerView in a vertical list with dividers and default
     * change animations.
     */
    public void FN_SplitDetails() {
//Adapter
        recycler_splitdetails.setVisibility(View.VISIBLE);
        // The activity is handed to the adapter twice, once as a context and once as this
        // activity.
        splitDetailsAdapter = new SplitDetailsAdapter(this, FAMS_T_AsstSpliting.this, assetSplitDataArrayList1);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(FAMS_T_AsstSpliting.this);
        recycler_splitdetails.setLayoutManager(mLayoutManager);
        // addItemDecoration appends rather than replaces, so calling this method again would stack
        // a second divider on each row.
        recycler_splitdetails.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_splitdetails.setItemAnimator(new DefaultItemAnimator());
        recycler_splitdetails.setAdapter(splitDetailsAdapter);
    }


    /**
     * Same launch as FN_splitDetails but sends only the split-row list, not the header list. It
     * uses the same request code 1001, so a result cannot be told apart by code alone; for example
     * an id of 42 is sent as "42" under "Index".
     */
    public void FN_splitworkDetails(int n_pkAssetId) {
        Intent intent;
        intent = new Intent(FAMS_T_AsstSpliting.this, AssetSplitDetails.class);
        intent.putExtra("Index", String.valueOf(n_pkAssetId));
        intent.putExtra("assetSplitDataArrayList1", assetSplitDataArrayList1);
        FAMS_T_AsstSpliting.this.startActivityForResult(intent, 1001);
    }


    /**
     * Turns off only the card; linear_splitdetails and imgarrow1 keep their click listeners and
     * stay enabled.
     */
    public void FN_Enable_Disable_Cntr() {
        cardView_splitdetails.setEnabled(false);
    }
}
