/*
 * Read-only view of one asset proposal: header strings and a serialized list of AssetProposalData
 * lines arrive as Intent extras. onCreate reads them, sets the toolbar, binds and locks the six
 * header fields, fills them, then lists the lines through AssetProposalDetailsAdapter. Header
 * values left empty in the extras are taken from the first line.
 */
package com.eldenex.UnoPackage;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.AssetProposalData;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.adapter.AssetProposalDetailsAdapter;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class FAMS_T_ProposalEntry extends AppCompatActivity {

    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    EditText txtUnit, txtCompany, txtProposalNo, txtProposedBy, txtProposedDate, txtRemarks;
    RecyclerView recycler_assetproposal;
    AssetProposalDetailsAdapter assetProposalDetailsAdapter;
    ArrayList<AssetProposalData> assetProposalDataArrayList = new ArrayList<>();
    /**
     * These empty defaults are replaced by whatever getString returns in onCreate, which is null
     * for an absent key.
     */
    String V_loginid = "", V_Title = "Asset Proposal Entry", V_TAG = "", V_UnitShrtDescr = "", V_CompShrtDescr = "",
            V_ProposalNo = "", V_Remarks = "", V_ProposedBy = "", V_ProposedDate = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fams_t_proposal_entry);
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);

        // Extras must be present; ProposedBy, ProposedDate and Remarks must be non-null because
        // fn_Loaddata calls length() on them, and AssetProposalArrayList must be present because
        // its size is read.
        Bundle bundle = getIntent().getExtras();
        V_loginid = bundle.getString("LoginId");
        V_UnitShrtDescr = bundle.getString("ProposalUnit");
        V_CompShrtDescr = bundle.getString("Company");
        V_ProposalNo = bundle.getString("ProposalNo");
        V_Remarks = bundle.getString("Remarks");
        V_ProposedBy = bundle.getString("ProposedBy");
        V_ProposedDate = bundle.getString("ProposedDate");
        assetProposalDataArrayList = (ArrayList<AssetProposalData>) bundle.getSerializable("AssetProposalArrayList");

        // Order matters: the toolbar needs V_loginid from the extras, and fn_Controls must bind
        // the views before fn_Loaddata writes to them.
        Fn_setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        fn_Controls();
        fn_Loaddata();
        FN_AssetProposalDetails();
    }

    public void Fn_setSupportActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Hides the home icon before the shared helper styles the bar.
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar(this, actionBar, V_loginid, V_Title, V_TAG);
    }

    public void fn_Controls() {
        txtUnit = (EditText) findViewById(R.id.txtUnit);
        txtCompany = (EditText) findViewById(R.id.txtCompany);
        txtProposalNo = (EditText) findViewById(R.id.txtProposalNo);
        txtProposedBy = (EditText) findViewById(R.id.txtProposedBy);
        txtProposedDate = (EditText) findViewById(R.id.txtProposedDate);
        txtRemarks = (EditText) findViewById(R.id.txtRemarks);
        recycler_assetproposal = (RecyclerView) findViewById(R.id.recycler_assetproposal);
        // All six header fields get the same "d" call, and nothing on this screen reads their text
        // back.
        generalScreenMode.txt_enable_disable("d", txtUnit);
        generalScreenMode.txt_enable_disable("d", txtCompany);
        generalScreenMode.txt_enable_disable("d", txtProposalNo);
        generalScreenMode.txt_enable_disable("d", txtProposedBy);
        generalScreenMode.txt_enable_disable("d", txtProposedDate);
        generalScreenMode.txt_enable_disable("d", txtRemarks);
    }

    public void fn_Loaddata() {
        // The proposal header comes with each proposal line
        if (assetProposalDataArrayList.size() > 0) {
            // Only the first line is consulted and header values on later lines are ignored; a
            // non-empty extra always wins, so ProposedBy "" with a first line whose proposal-by is
            // "A" shows "A".
            AssetProposalData firstLine = assetProposalDataArrayList.get(0);
            if (V_ProposedBy.length() == 0) {
                V_ProposedBy = firstLine.getV_ProposalBy();
            }
            if (V_ProposedDate.length() == 0) {
                V_ProposedDate = firstLine.getV_ProposalDt();
            }
            if (V_Remarks.length() == 0) {
                V_Remarks = firstLine.getV_Remarks();
            }
        }
        txtUnit.setText(V_UnitShrtDescr);
        txtCompany.setText(V_CompShrtDescr);
        txtProposalNo.setText(V_ProposalNo);
        txtProposedBy.setText(V_ProposedBy);
        txtProposedDate.setText(V_ProposedDate);
        txtRemarks.setText(V_Remarks);
    }

    public void FN_AssetProposalDetails() {
        assetProposalDetailsAdapter = new AssetProposalDetailsAdapter(this, this, assetProposalDataArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler_assetproposal.setLayoutManager(linearLayoutManager);
        // Each call adds another divider decoration, so this runs only once, from onCreate.
        recycler_assetproposal.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_assetproposal.setItemAnimator(new DefaultItemAnimator());
        recycler_assetproposal.setAdapter(assetProposalDetailsAdapter);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Stop then start makes the inactivity countdown run from this touch.
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate already built a timer; this replaces it on each resume, then restarts the
        // static countdown.
        sessionTimerClass = new SessionTimerClass(this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }
}
