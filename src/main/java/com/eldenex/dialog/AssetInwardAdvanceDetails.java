/*
 * Shows one advance-detail record, picked by position from a list passed in through the launching
 * Intent, in a view-only form. onCreate parses the position from the "Index" extra and takes the
 * list, binds the views, copies the record's nine string values into the edit fields through the
 * V_ fields, then disables save and delete. Only the cancel button is given a listener, and it
 * closes the screen.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eldenex.Class.AssetInwardData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

/**
 * Implements OnClickListener so the activity itself can act as the cancel button's handler.
 */
public class AssetInwardAdvanceDetails extends Activity implements View.OnClickListener {

    EditText txtcurrentadjtds, txtBalanceTDSAmt, txtAdjustedTDSAmt,
            txtAdvanceTDSAmt, txtcurrentadjAmt, txtBalanceAmount,
            txtAdjustedAmount, txtAdvanceAmount, txtSource;
    TextView lblcurrentadjtds, lblBalanceTDSAmt, lblAdjustedTDSAmt, lblAdvanceTDSAmt,
            lblSource, lblAdvanceAmount, lblAdjustedAmount, lblBalanceAmount, lblcurrentadjAmt;
    LinearLayout liner_delunit, liner_currentadjtds, liner_BalanceTDSAmt,
            liner_AdjustedTDSAmt, liner_AdvanceTDSAmt, liner_currentadjAmt,
            liner_BalanceAmount, liner_AdjustedAmount, liner_AdvanceAmount, viewgroup;
    Bundle bundle;
    Button btncancel, btnsave, btndel;
    ScrollView scrollview;
    GeneralScreenMode generalScreenMode;
    /**
     * Starts empty but is replaced in onCreate by the list from the extras; FN_LoadData reads only
     * the element at _Index.
     */
    ArrayList<AssetInwardData.AssetInwardData_AdvanceDetails> assetInwardDataAdvanceDetailsArrayList = new ArrayList<AssetInwardData.AssetInwardData_AdvanceDetails>();
    /**
     * Each value starts as an empty string; FN_LoadData overwrites nine of them from the chosen
     * record before they are shown.
     */
    String V_SrNo = "", V_Source = "", V_AdvanceAmt = "", V_AdjustedAmt = "", V_BalanceAmt = "", V_currentadjAmt = "", V_AdvancetdsAmt = "", V_AdjustedtdsAmt = "", V_BalanceTDSAmt = "", V_currentadjtds = "", V_PkId = "";
    /**
     * Zero-based position of the record to show, parsed from the Index extra.
     */
    int _Index = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asset_inward_advance_details);

        // The extras must hold Index as a decimal string and the list as a Serializable; parseInt
        // throws on a missing or non-numeric value. For example, Index "2" selects the third
        // element.
        bundle = getIntent().getExtras();
        _Index = Integer.parseInt(bundle.getString("Index"));
        assetInwardDataAdvanceDetailsArrayList = (ArrayList<AssetInwardData.AssetInwardData_AdvanceDetails>) bundle.getSerializable("AssetInwarddataadvancedetailarraylist");

        // Views are bound first because the load and enable steps both call methods on the bound
        // fields.
        fn_Controls();
        FN_LoadData();
        FN_Enable_Disable_Cntr();

    }

    public void fn_Controls() {
        // Exceptions here are swallowed without logging, so any view not yet bound when one occurs
        // stays null.
        try {
            txtSource = (EditText) findViewById(R.id.txtSource);
            txtAdvanceAmount = (EditText) findViewById(R.id.txtAdvanceAmount);
            txtAdjustedAmount = (EditText) findViewById(R.id.txtAdjustedAmount);
            txtBalanceAmount = (EditText) findViewById(R.id.txtBalanceAmount);
            txtcurrentadjAmt = (EditText) findViewById(R.id.txtcurrentadjAmt);

            txtAdvanceTDSAmt = (EditText) findViewById(R.id.txtAdvanceTDSAmt);
            txtAdjustedTDSAmt = (EditText) findViewById(R.id.txtAdjustedTDSAmt);
            txtBalanceTDSAmt = (EditText) findViewById(R.id.txtBalanceTDSAmt);
            txtcurrentadjtds = (EditText) findViewById(R.id.txtcurrentadjtds);


            lblSource = (TextView) findViewById(R.id.lblSource);
            lblAdvanceAmount = (TextView) findViewById(R.id.lblAdvanceAmount);
            lblAdjustedAmount = (TextView) findViewById(R.id.lblAdjustedAmount);
            lblBalanceAmount = (TextView) findViewById(R.id.lblBalanceAmount);
            lblcurrentadjAmt = (TextView) findViewById(R.id.lblcurrentadjAmt);

            lblAdvanceTDSAmt = (TextView) findViewById(R.id.lblAdvanceTDSAmt);
            lblAdjustedTDSAmt = (TextView) findViewById(R.id.lblAdjustedTDSAmt);
            lblBalanceTDSAmt = (TextView) findViewById(R.id.lblBalanceTDSAmt);
            lblcurrentadjtds = (TextView) findViewById(R.id.lblcurrentadjtds);


            viewgroup = (LinearLayout) findViewById(R.id.viewgroup);
            liner_delunit = (LinearLayout) findViewById(R.id.liner_delunit);
            liner_AdvanceAmount = (LinearLayout) findViewById(R.id.liner_AdvanceAmount);
            liner_AdjustedAmount = (LinearLayout) findViewById(R.id.liner_AdjustedAmount);
            liner_BalanceAmount = (LinearLayout) findViewById(R.id.liner_BalanceAmount);
            liner_currentadjAmt = (LinearLayout) findViewById(R.id.liner_currentadjAmt);

            liner_AdvanceTDSAmt = (LinearLayout) findViewById(R.id.liner_AdvanceTDSAmt);
            liner_AdjustedTDSAmt = (LinearLayout) findViewById(R.id.liner_AdjustedTDSAmt);
            liner_BalanceTDSAmt = (LinearLayout) findViewById(R.id.liner_BalanceTDSAmt);
            liner_currentadjtds = (LinearLayout) findViewById(R.id.liner_currentadjtds);

            scrollview = (ScrollView) findViewById(R.id.scrollview);
            btnsave = (Button) findViewById(R.id.btnsave);
            btndel = (Button) findViewById(R.id.btndel);
            btncancel = (Button) findViewById(R.id.btncancel);
            // Only cancel gets this activity as its listener; save and delete have no handler in
            // this class.
            btncancel.setOnClickListener(this);

        } catch (Exception e) {
        }
    }


    @Override
    public void onClick(View v) {
        try {

            // Views are matched by id; the cancel case closes the screen, and any other id falls
            // through with no effect.
            switch (v.getId()) {
                case R.id.btncancel:
                    this.finish();
                    // finish() only schedules the close, so this call still runs afterwards.
                    generalScreenMode.Animation(4);
                    break;


            }

        } catch (Exception e) {
            // Any exception in the handler is logged under this tag instead of propagating.
            Log.e("Error onClick", e.toString());
        }
    }

    /**
     * Leaves the record open to inspection and dismissal only, with save and delete turned off.
     */
    public void FN_Enable_Disable_Cntr() {
        btnsave.setEnabled(false);
        btncancel.setEnabled(true);
        btndel.setEnabled(false);
    }

    public void FN_LoadData() {
        try {
            // Each getter reads the element at _Index; an index outside the list throws
            // IndexOutOfBoundsException, which the catch logs, leaving every field with its layout
            // default.
            V_Source = assetInwardDataAdvanceDetailsArrayList.get(_Index).getV_Source();
            V_AdvanceAmt = assetInwardDataAdvanceDetailsArrayList.get(_Index).getV_AdvanceAmt();
            V_AdjustedAmt = assetInwardDataAdvanceDetailsArrayList.get(_Index).getV_AdjustedAmt();
            V_BalanceAmt = assetInwardDataAdvanceDetailsArrayList.get(_Index).getV_BalanceAmt();
            V_currentadjAmt = assetInwardDataAdvanceDetailsArrayList.get(_Index).getV_currentadjAmt();
            V_AdvancetdsAmt = assetInwardDataAdvanceDetailsArrayList.get(_Index).getV_AdvancetdsAmt();
            V_AdjustedtdsAmt = assetInwardDataAdvanceDetailsArrayList.get(_Index).getV_AdjustedtdsAmt();
            V_BalanceTDSAmt = assetInwardDataAdvanceDetailsArrayList.get(_Index).getV_BalanceTDSAmt();
            V_currentadjtds = assetInwardDataAdvanceDetailsArrayList.get(_Index).getV_currentadjtds();


            // Values go to the edit fields in the order they were read; a null from a getter is
            // shown as empty text.
            txtSource.setText(V_Source);
            txtAdvanceAmount.setText(V_AdvanceAmt);
            txtAdjustedAmount.setText(V_AdjustedAmt);
            txtBalanceAmount.setText(V_BalanceAmt);
            txtcurrentadjAmt.setText(V_currentadjAmt);
            txtAdvanceTDSAmt.setText(V_AdvancetdsAmt);
            txtAdjustedTDSAmt.setText(V_AdjustedtdsAmt);
            txtBalanceTDSAmt.setText(V_BalanceTDSAmt);
            txtcurrentadjtds.setText(V_currentadjtds);

        } catch (Exception e) {
            Log.e("LoadData", e.toString());
        }
    }

}
