/*
 * Shows an asset work completion record in view mode, built entirely from the launching intent's
 * extras: unit, company, purchase order number, user ids, and three serialized lists holding asset
 * work rows, user log entries and scan files. onCreate reads those extras into fields, then binds
 * the views, fills the header fields, and fills the asset and scan RecyclerViews, in that order,
 * because each step reads fields set by the one before. Taps on the user log card open a separate
 * log screen. FN_AssetworkDetails, which is public, opens a detail screen for one asset row and
 * waits for its result.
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
import android.widget.Toolbar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.AssetWorkCompletionData;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.UserLogData;
import com.eldenex.adapter.AssetDetailsAdapter;
import com.eldenex.adapter.ScanDetailsAdapter;
import com.eldenex.adapter.UserLogDetailsAdapter;
import com.eldenex.dialog.AssetWorkCompletionDetails;
import com.eldenex.dialog.UserLogDetails;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class FAMS_T_AssetWorkComplnEntry extends AppCompatActivity implements View.OnClickListener {

    GlobalVariable globalVariable;
    Toolbar toolbar;
    GeneralScreenMode generalScreenMode;
    RecyclerView recycler_assetworkproposal,recycler_userlog,recycler_scan;
    ScrollView scrollView;
    EditText txttrno, txtUnit,txtCompany,txtPurchaseNo,txtPurchaseOrderDate,txtvendorcode,txtvendorname,txtexistTRNo;
    ImageButton btnUnit, btnCompany,btnPurchaseNo, helpTRNo, imgarrow1,imgarrow3;
    Button btndraft, btnconfirm;
    TextView lbltrno,lblunit,lblcompany,lblPurchaseNo,lblPurchaseOrderDate, lblvendorcode,lblvendorname,lblexistTRNo, textView2, textView3;
    LinearLayout liner_status, liner_voucherdet, liner_tr, liner_ape, liner_company, liner_PurchaseNo, liner_PurchaseOrderDate, liner_vendorcode, liner_vendorname, liner_existtrno;
    CardView cardView_userlog;
    LinearLayout viewgroup,liner_approvescan;
    String V_loginid;
    /**
     * V_Mode stays "View" in this class and is handed to the scan adapter; V_UserId, V_Title and
     * V_TAG feed the action bar set up in Fn_setSupportActionBar.
     */
    String V_UserId="",V_Title="Asset Work Completion Entry",V_TAG="",V_Action="",V_UnitShrtDescr="",V_CompShrtDescr="",V_PONo="",V_PODt="",V_VendorShrtDescr="",V_Name="",V_Mode="View";
    /**
     * Replaced in onCreate by the list deserialized from the extras, so the empty list assigned
     * here is not what the screens below use.
     */
    ArrayList<AssetWorkCompletionData> assetworkDataArrayList = new ArrayList<>();
    ArrayList<UserLogData> userLogDataArrayList;
    UserLogData userLogData;
    private UserLogDetailsAdapter userLogDetailsAdapter;
    LinearLayout linear_assetdetails, linear_scan, linear_userlog;
    CardView cardView_assetdetails, cardView_scan;
    RecyclerView recycler_assetdetails;
    ArrayList<ScanFileData> scanFileDataArrayList;
    ImageButton imgarrow4;
    private ScanDetailsAdapter scanDetailsAdapter;
    private AssetDetailsAdapter assetDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fams_t_asset_work_compln_entry);
        generalScreenMode=new GeneralScreenMode(this);
        androidx.appcompat.widget.Toolbar toolbar =  findViewById(R.id.toolbar);
        // The extras must be present, and every later step depends on the three lists read below.
        // bundle is dereferenced directly, so an intent without extras fails here.
        Bundle bundle = getIntent().getExtras();
        V_Action =  bundle.getString("Action");
        V_CompShrtDescr = bundle.getString("CompanyshrtDescr");
        V_UnitShrtDescr = bundle.getString("UnitShrtDescr");
        V_PONo = bundle.getString("PONo");
        V_UserId = bundle.getString("UserId");
        V_loginid = bundle.getString("loginid");
        assetworkDataArrayList = (ArrayList<AssetWorkCompletionData>) bundle.getSerializable("assetworkDataArrayList");
        userLogDataArrayList=(ArrayList<UserLogData>) bundle.getSerializable("UserLog");
        scanFileDataArrayList = (ArrayList<ScanFileData>) bundle.getSerializable("ScanDet");
        // Runs after the extras are read because V_UserId goes into the action bar. fn_Controls
        // must run before fn_Loaddata, FN_AssetDetails and FN_Enable_Disable_Cntr, which all use
        // the views it binds.
        Fn_setSupportActionBar(toolbar);
        fn_Controls();
        fn_Loaddata();
        FN_AssetDetails();
        FN_Enable_Disable_Cntr();
        FN_ScanDetails();
    }

    public void Fn_setSupportActionBar(androidx.appcompat.widget.Toolbar toolbar) {
        // setSupportActionBar has to come first; until it runs, getSupportActionBar has no
        // toolbar-backed bar to return.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        // Hands the user id, title and tag to GeneralScreenMode, which applies them to the action
        // bar.
        generalScreenMode.Fn_setSupportActionBar(this,actionBar,V_UserId,V_Title,V_TAG);
    }

    public void  fn_Controls(){
        // Looks up every view and registers this activity as the click listener for the asset
        // details, user log and scan sections. Any exception is swallowed, so a failure part-way
        // leaves the listeners after that point unregistered.
        try {
            recycler_assetworkproposal= (RecyclerView) findViewById(R.id.recycler_assetworkproposal);
            recycler_userlog= (RecyclerView) findViewById(R.id.recycler_userlog);
            recycler_scan= (RecyclerView) findViewById(R.id.recycler_scan);
            btnconfirm=(Button) findViewById(R.id.btnconfirm);
            btndraft=(Button) findViewById(R.id.btndraft);
            scrollView= (ScrollView) findViewById(R.id.scrollview);
            txttrno= (EditText) findViewById(R.id.txttrno);
            txtUnit= (EditText) findViewById(R.id.txtUnit);
            txtCompany= (EditText) findViewById(R.id.txtCompany);
            txtPurchaseNo= (EditText) findViewById(R.id.txtPurchaseNo);
            txtPurchaseOrderDate= (EditText) findViewById(R.id.txtPurchaseOrderDate);
            txtvendorcode= (EditText) findViewById(R.id.txtvendorcode);
            txtvendorname= (EditText) findViewById(R.id.txtvendorname);
            txtexistTRNo= (EditText) findViewById(R.id.txtexistTRNo);
            btnUnit=(ImageButton) findViewById(R.id.btnUnit);
            btnCompany=(ImageButton) findViewById(R.id.btnCompany);
            btnPurchaseNo=(ImageButton) findViewById(R.id.btnPurchaseNo);
            helpTRNo=(ImageButton) findViewById(R.id.helpTRNo);
            imgarrow1=(ImageButton) findViewById(R.id.imgarrow1);
            imgarrow3=(ImageButton) findViewById(R.id.imgarrow3);
            cardView_assetdetails = (CardView) findViewById(R.id.cardView_assetdetails);
            cardView_userlog = (CardView) findViewById(R.id.cardView_userlog);
            cardView_scan = (CardView) findViewById(R.id.cardView_scan);
            recycler_assetdetails = (RecyclerView) findViewById(R.id.recycler_assetdetails);
            recycler_userlog = (RecyclerView) findViewById(R.id.recycler_userlog);
            viewgroup= (LinearLayout) findViewById(R.id.viewgroup);
            liner_status= (LinearLayout) findViewById(R.id.liner_status);
            liner_voucherdet= (LinearLayout) findViewById(R.id.liner_voucherdet);
            liner_tr= (LinearLayout) findViewById(R.id.liner_tr);
            liner_ape= (LinearLayout) findViewById(R.id.liner_ape);
            liner_company= (LinearLayout) findViewById(R.id.liner_company);
            liner_PurchaseNo= (LinearLayout) findViewById(R.id.liner_PurchaseNo);
            liner_PurchaseOrderDate= (LinearLayout) findViewById(R.id.liner_PurchaseOrderDate);
            liner_vendorcode = (LinearLayout) findViewById(R.id.liner_vendorcode);
            liner_vendorname = (LinearLayout) findViewById(R.id.liner_vendorname);
            liner_existtrno = (LinearLayout) findViewById(R.id.liner_existtrno);
            liner_approvescan = (LinearLayout) findViewById(R.id.liner_approvescan);
            linear_assetdetails = (LinearLayout) findViewById(R.id.linear_assetdetails);
            linear_userlog = (LinearLayout) findViewById(R.id.linear_userlog);
            lbltrno= (TextView) findViewById(R.id.lbltrno);
            lblunit= (TextView) findViewById(R.id.lblunit);
            lblcompany= (TextView) findViewById(R.id.lblcompany);
            lblPurchaseNo= (TextView) findViewById(R.id.lblPurchaseNo);
            lblPurchaseOrderDate= (TextView) findViewById(R.id.lblPurchaseOrderDate);
            lblvendorcode= (TextView) findViewById(R.id.lblvendorcode);
            lblvendorname = (TextView) findViewById(R.id.lblvendorname);
            lblexistTRNo = (TextView) findViewById(R.id.lblexistTRNo);
            textView2 = (TextView) findViewById(R.id.textView2);
            textView3 = (TextView) findViewById(R.id.textView3);
            // Only the user log ids are handled in onClick, so clicks on the asset details and
            // scan views registered here fall through the switch and do nothing.
            cardView_assetdetails.setOnClickListener(this);
            linear_assetdetails.setOnClickListener(this);
            imgarrow1.setOnClickListener(this);
            cardView_userlog.setOnClickListener(this);
            linear_userlog.setOnClickListener(this);
            imgarrow3.setOnClickListener(this);
            cardView_scan.setOnClickListener(this);
            linear_scan.setOnClickListener(this);
            imgarrow4.setOnClickListener(this);
        }catch (Exception e){

        }
    }

    /**
     * The asset list must be non-null and hold at least one row. Vendor code, vendor name and PO
     * date all come from index 0, and an empty list throws IndexOutOfBoundsException here. Unit,
     * company and PO number come straight from the extras instead.
     */
    public void fn_Loaddata() {
        txtUnit.setText(V_UnitShrtDescr);
        txtCompany.setText(V_CompShrtDescr);
        txtPurchaseNo.setText(V_PONo);
        // The toString calls throw if the row returns null for any of these three values, so each
        // must be set on the first row.
        V_VendorShrtDescr = assetworkDataArrayList.get(0).getV_VendorShrtDescr().toString();
        V_Name = assetworkDataArrayList.get(0).getV_Name().toString();
        V_PODt = (assetworkDataArrayList.get(0).getV_PODt().toString());
        txtvendorcode.setText(V_VendorShrtDescr);
        txtvendorname.setText(V_Name);
        txtPurchaseOrderDate.setText(V_PODt);

    }

    @Override
    public void onClick(View v) {
        try {
            // The card, its arrow and its inner layout share one branch, so a tap on any of them
            // opens the same user log screen.
            switch (v.getId()) {
                case R.id.cardView_userlog:
                case R.id.imgarrow3:
                case R.id.linear_userlog:
                    Intent intent = new Intent(FAMS_T_AssetWorkComplnEntry.this, UserLogDetails.class);
                    // The list goes into the intent as a Serializable extra, so the log screen
                    // works on its own deserialized copy.
                    intent.putExtra("UserLog", userLogDataArrayList);
                    startActivity(intent);
                    // Screen-transition animation is delegated to GeneralScreenMode, right after
                    // the new activity starts.
                    generalScreenMode.Animation(3);
                    break;
            }
        } catch (Exception e) {
            // Failures are logged under the tag "OnClick" and the screen stays as it is.
            Log.e("OnClick", e.toString());
        }
    }

    /**
     * Every row of assetworkDataArrayList, not just the first, is shown in
     * recycler_assetworkproposal. Each call adds another divider decoration, so calling this more
     * than once would stack dividers.
     */
    public void FN_AssetDetails() {
        recycler_assetworkproposal.setVisibility(View.VISIBLE);
        assetDetailsAdapter = new AssetDetailsAdapter(this, this, assetworkDataArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_assetworkproposal.setLayoutManager(linearLayoutManager);
        recycler_assetworkproposal.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_assetworkproposal.setItemAnimator(new DefaultItemAnimator());
        recycler_assetworkproposal.setAdapter(assetDetailsAdapter);
    }

    public void FN_Enable_Disable_Cntr() {
        // Disabling the card stops it from receiving clicks, so its listener from fn_Controls
        // never fires. The inner layout and arrow keep their own listeners.
        cardView_assetdetails.setEnabled(false);
    }

    /**
     * The row index travels as a String, for example index 2 becomes "2", alongside the whole
     * list. The receiving screen must parse it back and look it up in that list. The result comes
     * back to this activity under request code 1001.
     */
    public void FN_AssetworkDetails(int index) {
        Intent intent = new Intent(FAMS_T_AssetWorkComplnEntry.this, AssetWorkCompletionDetails.class);
        intent.putExtra("Index", String.valueOf(index));
        intent.putExtra("assetworkDataArrayList", assetworkDataArrayList);
        startActivityForResult(intent, 1001);
    }

    public void FN_ScanDetails() {
        // Looks up the view again instead of relying on the field bound in fn_Controls.
        recycler_scan = (RecyclerView) findViewById(R.id.recycler_scan);
        // The mode is passed uppercased, so the default "View" reaches the adapter as "VIEW".
        scanDetailsAdapter = new ScanDetailsAdapter(this, V_Mode.toUpperCase(), scanFileDataArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_scan.setLayoutManager(linearLayoutManager);
        recycler_scan.addItemDecoration(new DividerItemDecoration(this, 1));
        recycler_scan.setItemAnimator(new DefaultItemAnimator());
        recycler_scan.setAdapter(scanDetailsAdapter);
        // scanFileDataArrayList must be non-null, or size() throws. The recycler is made visible
        // only when there is at least one scan file; with none, it keeps whatever visibility the
        // layout gives it.
        if (scanFileDataArrayList.size() > 0) {
            recycler_scan.setVisibility(View.VISIBLE);
        }
    }
}
