/*
 * Shows a single asset proposal, picked by position from a list passed in the launching Intent, as
 * a form with save and delete disabled. onCreate reads the extras, binds the views in fn_Controls,
 * and copies the chosen entry's fields into the V_ strings and onto the widgets in FN_LoadData. It
 * then sets the button states in FN_Enable_Disable_Cntr. Two buttons start ExsistingAsset for a
 * result with Action "SS" or "SX", forwarding the sub-category, delivery unit, user code and main
 * asset id. The cancel button closes the screen, and each navigation is followed by a
 * generalScreenMode animation.
 */
package com.eldenex.dialog;

import android.app.Activity;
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

import com.eldenex.Class.AssetProposalData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

/**
 * The activity is its own click listener; onClick handles the three buttons that fn_Controls
 * registers.
 */
public class AssetProposalDetails extends Activity implements View.OnClickListener {
    /**
     * Label views located by fn_Controls; nothing in this class changes their text or visibility.
     */
    TextView lblmode, deliveryunit, assetsubcategory, assetcategory, assetbroadcategory, assetdescription
            , assetid, uom, quantity, assetmfgr, assetmodel, custodiancode, custodianname, userid, username
            , contactpersonname, contactpersonnumber, deliveryaddress, lblsubunit, subunitlocation, lbldeliveryat
            , approvalremarks;
    /**
     * Input fields that FN_LoadData fills from the selected AssetProposalData entry.
     */
    EditText txtDeliveryUnit, txtAssetSubCategory, txtAssetCategory, txtAssetBroadCategory, txtassdescr
            , txtMainasstId, txtUoM, txtQty, txtAssetMfgr, txtAssetModel, txtCustodianCode, txtCustodianName
            , txtUserCode, txtUserName, txtContactPersonName, txtContactPersonNumber, txtDeliveryAddress
            , txtSubUnitLocation, txtApprovalRemarks;
    Button lblExsistingAssets, lblExcessAssets, btnExistingAssets, btnExcessAssets;
    /**
     * These spinners are only driven through setText here: ddlSubUnit shows the stored sub-unit as
     * is, while ddlDeliveryAt and ddlSinmul show labels mapped from code letters.
     */
    BetterSpinner ddlSubUnit, ddlSinmul, ddlDeliveryAt;
    ImageButton btnDeliveryUnit, btnAssetSubCategory, btnMainasstId, btnAssetMfgr, btnCustodianCode
            , btnEmployeeCode, btnContactPersonName, btnSubUnitLocation;
    /**
     * Launch extras. onCreate reads from this without a null check and outside any try block, so
     * the activity must be started with extras or it fails on the first getString.
     */
    Bundle bundle;
    /**
     * Used as the request code for both ExsistingAsset launches, so the code alone does not tell
     * which button started the child screen.
     */
    public final int CreditCardAdjDet_Dialog_RequestCode = 1008;
    /**
     * Each field defaults to "" and most are overwritten by FN_LoadData. V_DeliveryUnit,
     * V_AssetSubCategory and V_MainAssetID are first set from the extras, so if loading stops
     * early the ones not yet reached keep those extra values, and they are what onClick forwards.
     */
    String V_DeliveryUnit = "", V_AssetSubCategory = "", V_AssetCategory = "", V_AssetBroadCategory = ""
            , V_AssetDescription = "", V_UoM = "", V_AssetMfgr = "", V_StatFlag = "", V_ApprovalRemarks = ""
            , V_ApprlStatus = "", V_AssetModel = "", V_CustodianName = "", V_UserName = ""
            , V_ContactPersonName = "", V_DeliveryAddress = "", V_SubUnit = "", V_SubUnitLocation = ""
            , V_Mode = "", V_Hiddenxml = "", V_Remarks = "", V_HiddenCapitlsnMode = ""
            , V_ApprvlStatus = "", V_ProposalBy = "", V_ProposalDt = "", V_workCompletionFlag = ""
            , V_DeliveryAt = "", V_ParentDeliveryAdd = "", V_RRDeliveryAdd = "", V_CommonUsage = ""
            , V_MainAssetID = "", V_CustodianCode = "", V_UserId = "", V_Action = ""
            , V_ContactPersonNumber = "", V_Qty = "", V_PKId = "";
    Button btnsave, btndel, btncancel, btnBuybackDetails;
    ScrollView scrollview;
    LinearLayout viewgroup, liner_deliverunit, liner_assetsubcategory, liner_assetcategory, liner_assetbroadcategory
            , liner_assetdescription, liner_assetid, liner_uom, liner_quantity, liner_buybackdetails, liner_assetmfgr
            , liner_assetmodel, liner_custodiancode, liner_custodianname, liner_userid, liner_username
            , liner_contactpersonname, liner_contactpersonnumber, liner_deliveryaddress, liner_subunit
            , liner_subunitlocation, liner_deliveryat, liner_mode, liner_approvalremarks;
    GeneralScreenMode generalScreenMode;
    /**
     * Replaced in onCreate by the list from the extras. If that extra is absent the field becomes
     * null, and the first get in FN_LoadData throws, which is caught and logged.
     */
    ArrayList<AssetProposalData> assetProposalDataArrayList = new ArrayList<>();
    /**
     * Position of the entry to show. An index outside the list makes FN_LoadData throw on its
     * first read, leaving every field and widget at its initial value.
     */
    int _Index = 0;
    /**
     * Set only from the "UserCode" extra and never from the list entry; it is passed on unchanged
     * to ExsistingAsset.
     */
    String V_AssetUserID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asset_proposal_details);
        generalScreenMode = new GeneralScreenMode(this);
        bundle = getIntent().getExtras();
        // The index arrives as a string and is parsed here with no guard. For example, "2" gives
        // entry 2, while a missing or non-numeric value throws NumberFormatException and ends
        // onCreate.
        _Index = Integer.parseInt(bundle.getString("Index"));
        V_Action = bundle.getString("Action");
        V_AssetSubCategory = bundle.getString("SubCateShrtDesc");
        V_DeliveryUnit = bundle.getString("UnitShrtDesc");
        V_AssetUserID = bundle.getString("UserCode");
        V_MainAssetID = bundle.getString("MainAssetId");
        // Unchecked cast of the serialized list; a wrong type under this key throws
        // ClassCastException here, outside any try block.
        assetProposalDataArrayList = (ArrayList<AssetProposalData>) bundle.getSerializable("AssetProposalArrayList");
        // Views are bound before loading because FN_LoadData writes straight into them.
        // FN_Enable_Disable_Cntr runs last, after the data is in place.
        fn_Controls();
        FN_LoadData();
        FN_Enable_Disable_Cntr();
    }

    /**
     * Every getter result has toString called on it, so a null property throws
     * NullPointerException and skips all remaining reads. All reads come before any setText, so
     * such a failure leaves every widget empty. For example, a null sub-category stops at that
     * line after V_DeliveryUnit and the contact fields have already been updated.
     */
    public void FN_LoadData() {
        try {
            V_DeliveryUnit = assetProposalDataArrayList.get(_Index).getV_DeliveryUnit().toString();
            V_UserName = assetProposalDataArrayList.get(_Index).getV_UserName().toString();
            V_ContactPersonName = assetProposalDataArrayList.get(_Index).getV_ContactPersonName().toString();
            V_ContactPersonNumber = assetProposalDataArrayList.get(_Index).getV_ContactPersonNumber().toString();
            V_DeliveryAddress = assetProposalDataArrayList.get(_Index).getV_DeliveryAddress().toString();
            V_AssetSubCategory = assetProposalDataArrayList.get(_Index).getV_AssetSubCategory().toString();
            V_AssetCategory = assetProposalDataArrayList.get(_Index).getV_AssetCategory().toString();
            V_AssetBroadCategory = assetProposalDataArrayList.get(_Index).getV_AssetBroadCategory().toString();
            V_AssetDescription = assetProposalDataArrayList.get(_Index).getV_AssetDescription().toString();
            V_UoM = assetProposalDataArrayList.get(_Index).getV_UoM().toString();
            V_AssetMfgr = assetProposalDataArrayList.get(_Index).getV_AssetMfgr().toString();
            V_StatFlag = assetProposalDataArrayList.get(_Index).getV_StatFlag().toString();
            V_ApprovalRemarks = assetProposalDataArrayList.get(_Index).getV_ApprovalRemarks().toString();
            V_ApprlStatus = assetProposalDataArrayList.get(_Index).getV_ApprlStatus().toString();
            V_AssetModel = assetProposalDataArrayList.get(_Index).getV_AssetModel().toString();
            V_CustodianName = assetProposalDataArrayList.get(_Index).getV_CustodianName().toString();
            V_SubUnit = assetProposalDataArrayList.get(_Index).getV_SubUnit().toString();
            V_SubUnitLocation = assetProposalDataArrayList.get(_Index).getV_SubUnitLocation().toString();
            V_Mode = assetProposalDataArrayList.get(_Index).getV_Mode().toString();
            V_Hiddenxml = assetProposalDataArrayList.get(_Index).getV_Hiddenxml().toString();
            V_Remarks = assetProposalDataArrayList.get(_Index).getV_Remarks().toString();
            V_HiddenCapitlsnMode = assetProposalDataArrayList.get(_Index).getV_HiddenCapitlsnMode().toString();
            V_ApprvlStatus = assetProposalDataArrayList.get(_Index).getV_ApprvlStatus().toString();
            V_ProposalBy = assetProposalDataArrayList.get(_Index).getV_ProposalBy().toString();
            V_ProposalDt = assetProposalDataArrayList.get(_Index).getV_ProposalDt().toString();
            V_workCompletionFlag = assetProposalDataArrayList.get(_Index).getV_workCompletionFlag().toString();
            V_DeliveryAt = assetProposalDataArrayList.get(_Index).getV_DeliveryAt().toString();
            V_ParentDeliveryAdd = assetProposalDataArrayList.get(_Index).getV_ParentDeliveryAdd().toString();
            V_RRDeliveryAdd = assetProposalDataArrayList.get(_Index).getV_RRDeliveryAdd().toString();
            V_CommonUsage = assetProposalDataArrayList.get(_Index).getV_CommonUsage().toString();
            V_MainAssetID = assetProposalDataArrayList.get(_Index).getV_MainAssetID().toString();
            V_CustodianCode = assetProposalDataArrayList.get(_Index).getV_CustodianCode().toString();
            V_UserId = assetProposalDataArrayList.get(_Index).getV_UserId().toString();
            V_Qty = assetProposalDataArrayList.get(_Index).getV_Qty().toString();
            V_PKId = assetProposalDataArrayList.get(_Index).getV_PKId().toString();
            // Widgets are filled only after all reads succeed. The main asset id, custodian code
            // and user id shown here come from the entry, not from the extras.
            txtDeliveryUnit.setText(V_DeliveryUnit);
            txtAssetSubCategory.setText(V_AssetSubCategory);
            txtAssetCategory.setText(V_AssetCategory);
            txtAssetBroadCategory.setText(V_AssetBroadCategory);
            txtassdescr.setText(V_AssetDescription);
            txtMainasstId.setText(V_MainAssetID);
            txtUoM.setText(V_UoM);
            txtQty.setText(V_Qty);
            txtAssetMfgr.setText(V_AssetMfgr);
            txtAssetModel.setText(V_AssetModel);
            txtCustodianCode.setText(V_CustodianCode);
            txtCustodianName.setText(V_CustodianName);
            txtUserCode.setText(V_UserId);
            txtUserName.setText(V_UserName);
            txtContactPersonName.setText(V_ContactPersonName);
            txtContactPersonNumber.setText(V_ContactPersonNumber);
            txtDeliveryAddress.setText(V_DeliveryAddress);
            // Unlike the other two spinners, the sub-unit value is shown without any mapping.
            ddlSubUnit.setText(V_SubUnit);
            txtSubUnitLocation.setText(V_SubUnitLocation);
            // Delivery-at codes map to labels by substring checks, and the later check wins. "P"
            // shows Parent, "R" shows RR, "PR" ends as RR, and a value with neither letter leaves
            // the spinner's text unchanged.
            if (V_DeliveryAt.contains("P")) {
                ddlDeliveryAt.setText("Parent");
            }
            if (V_DeliveryAt.contains("R")) {
                ddlDeliveryAt.setText("RR");
            }
            // Same pattern for the mode: "S" shows Single Id, "M" shows Multiple Id, a value with
            // both ends as Multiple Id, and a value with neither leaves the spinner's text
            // unchanged.
            if (V_Mode.contains("S")) {
                ddlSinmul.setText("Single Id");
            }
            if (V_Mode.contains("M")) {
                ddlSinmul.setText("Multiple Id");
            }
            txtApprovalRemarks.setText(V_ApprovalRemarks);

        } catch (Exception ex) {
            // Any failure is only logged under the tag "LoadData", and onCreate carries on with
            // whatever was set before the exception.
            Log.e("LoadData", ex.toString());
        }
    }

    /**
     * Finds every view in asset_proposal_details and registers click handling on three buttons
     * only: cancel and the two asset-list buttons. The catch below swallows exceptions without
     * logging, so a view of the wrong type stops the binding at that point. Every field after it
     * stays null, and later code that touches those fields throws.
     */
    public void fn_Controls() {
        try {
            txtDeliveryUnit = (EditText) findViewById(R.id.txtDeliveryUnit);
            txtAssetSubCategory = (EditText) findViewById(R.id.txtAssetSubCategory);
            txtAssetCategory = (EditText) findViewById(R.id.txtAssetCategory);
            txtAssetBroadCategory = (EditText) findViewById(R.id.txtAssetBroadCategory);
            txtassdescr = (EditText) findViewById(R.id.txtassdescr);
            txtMainasstId = (EditText) findViewById(R.id.txtMainasstId);
            txtUoM = (EditText) findViewById(R.id.txtUoM);
            txtQty = (EditText) findViewById(R.id.txtQty);
            txtAssetMfgr = (EditText) findViewById(R.id.txtAssetMfgr);
            txtAssetModel = (EditText) findViewById(R.id.txtAssetModel);
            txtCustodianCode = (EditText) findViewById(R.id.txtCustodianCode);
            txtCustodianName = (EditText) findViewById(R.id.txtCustodianName);
            txtUserCode = (EditText) findViewById(R.id.txtUserCode);
            txtUserName = (EditText) findViewById(R.id.txtUserName);
            txtContactPersonName = (EditText) findViewById(R.id.txtContactPersonName);
            txtContactPersonNumber = (EditText) findViewById(R.id.txtContactPersonNumber);
            txtDeliveryAddress = (EditText) findViewById(R.id.txtDeliveryAddress);
            txtSubUnitLocation = (EditText) findViewById(R.id.txtSubUnitLocation);
            txtApprovalRemarks = (EditText) findViewById(R.id.txtApprovalRemarks);
            btnDeliveryUnit = (ImageButton) findViewById(R.id.btnDeliveryUnit);
            btnAssetSubCategory = (ImageButton) findViewById(R.id.btnAssetSubCategory);
            btnMainasstId = (ImageButton) findViewById(R.id.btnMainasstId);
            btnAssetMfgr = (ImageButton) findViewById(R.id.btnAssetMfgr);
            btnCustodianCode = (ImageButton) findViewById(R.id.btnCustodianCode);
            btnEmployeeCode = (ImageButton) findViewById(R.id.btnEmployeeCode);
            btnContactPersonName = (ImageButton) findViewById(R.id.btnContactPersonName);
            btnSubUnitLocation = (ImageButton) findViewById(R.id.btnSubUnitLocation);
            lblExsistingAssets = (Button) findViewById(R.id.lblExsistingAssets);
            lblExcessAssets = (Button) findViewById(R.id.lblExcessAssets);
            deliveryunit = (TextView) findViewById(R.id.deliveryunit);
            assetsubcategory = (TextView) findViewById(R.id.assetsubcategory);
            assetcategory = (TextView) findViewById(R.id.assetcategory);
            assetbroadcategory = (TextView) findViewById(R.id.assetbroadcategory);
            assetdescription = (TextView) findViewById(R.id.assetdescription);
            assetid = (TextView) findViewById(R.id.assetid);
            uom = (TextView) findViewById(R.id.uom);
            quantity = (TextView) findViewById(R.id.quantity);
            assetmfgr = (TextView) findViewById(R.id.assetmfgr);
            assetmodel = (TextView) findViewById(R.id.assetmodel);
            custodiancode = (TextView) findViewById(R.id.custodiancode);
            custodianname = (TextView) findViewById(R.id.custodianname);
            userid = (TextView) findViewById(R.id.userid);
            username = (TextView) findViewById(R.id.username);
            contactpersonname = (TextView) findViewById(R.id.contactpersonname);
            contactpersonnumber = (TextView) findViewById(R.id.contactpersonnumber);
            deliveryaddress = (TextView) findViewById(R.id.deliveryaddress);
            lblsubunit = (TextView) findViewById(R.id.lblsubunit);
            subunitlocation = (TextView) findViewById(R.id.subunitlocation);
            lbldeliveryat = (TextView) findViewById(R.id.lbldeliveryat);
            lblmode = (TextView) findViewById(R.id.lblmode);
            approvalremarks = (TextView) findViewById(R.id.approvalremarks);
            scrollview = (ScrollView) findViewById(R.id.scrollview);
            viewgroup = (LinearLayout) findViewById(R.id.viewgroup);
            liner_deliverunit = (LinearLayout) findViewById(R.id.liner_deliverunit);
            liner_assetsubcategory = (LinearLayout) findViewById(R.id.liner_assetsubcategory);
            liner_assetcategory = (LinearLayout) findViewById(R.id.liner_assetcategory);
            liner_assetbroadcategory = (LinearLayout) findViewById(R.id.liner_assetbroadcategory);
            liner_assetdescription = (LinearLayout) findViewById(R.id.liner_assetdescription);
            liner_assetid = (LinearLayout) findViewById(R.id.liner_assetid);
            liner_uom = (LinearLayout) findViewById(R.id.liner_uom);
            liner_quantity = (LinearLayout) findViewById(R.id.liner_quantity);
            liner_buybackdetails = (LinearLayout) findViewById(R.id.liner_buybackdetails);
            liner_assetmfgr = (LinearLayout) findViewById(R.id.liner_assetmfgr);
            liner_assetmodel = (LinearLayout) findViewById(R.id.liner_assetmodel);
            liner_custodiancode = (LinearLayout) findViewById(R.id.liner_custodiancode);
            liner_custodianname = (LinearLayout) findViewById(R.id.liner_custodianname);
            liner_userid = (LinearLayout) findViewById(R.id.liner_userid);
            liner_username = (LinearLayout) findViewById(R.id.liner_username);
            liner_contactpersonname = (LinearLayout) findViewById(R.id.liner_contactpersonname);
            liner_contactpersonnumber = (LinearLayout) findViewById(R.id.liner_contactpersonnumber);
            liner_deliveryaddress = (LinearLayout) findViewById(R.id.liner_deliveryaddress);
            liner_subunit = (LinearLayout) findViewById(R.id.liner_subunit);
            liner_subunitlocation = (LinearLayout) findViewById(R.id.liner_subunitlocation);
            liner_deliveryat = (LinearLayout) findViewById(R.id.liner_deliveryat);
            liner_mode = (LinearLayout) findViewById(R.id.liner_mode);
            liner_approvalremarks = (LinearLayout) findViewById(R.id.liner_approvalremarks);
            liner_subunit = (LinearLayout) findViewById(R.id.liner_subunit);
            liner_subunit = (LinearLayout) findViewById(R.id.liner_subunit);
            btnBuybackDetails = (Button) findViewById(R.id.btnBuybackDetails);
            btnExistingAssets = (Button) findViewById(R.id.btnExistingAssets);
            btnExcessAssets = (Button) findViewById(R.id.btnExcessAssets);
            btnsave = (Button) findViewById(R.id.btnsave);
            btndel = (Button) findViewById(R.id.btndel);
            btncancel = (Button) findViewById(R.id.btncancel);
            // Cancel is wired before the spinner and asset-button lookups, so it still works if
            // one of those lookups throws.
            btncancel.setOnClickListener(this);
            ddlSubUnit = (BetterSpinner) findViewById(R.id.ddlSubUnit);
            ddlDeliveryAt = (BetterSpinner) findViewById(R.id.ddlDeliveryAt);
            ddlSinmul = (BetterSpinner) findViewById(R.id.ddlSinmul);
            // These two listeners are registered last, so any exception earlier in this method
            // leaves both buttons without a handler.
            lblExsistingAssets.setOnClickListener(this);
            lblExcessAssets.setOnClickListener(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Dispatches on the clicked view's id; ids other than the three registered buttons
            // fall through the switch and do nothing.
            switch ((v.getId())) {
                // Opens ExsistingAsset with Action "SS". It forwards the V_ values as they stand
                // after loading, plus V_AssetUserID from the launch extras.
                case R.id.lblExsistingAssets:
                    Intent intent = new Intent(AssetProposalDetails.this, ExsistingAsset.class);
                    intent.putExtra("Action", "SS");
                    intent.putExtra("SubCateShrtDesc", V_AssetSubCategory);
                    intent.putExtra("UnitShrtDesc", V_DeliveryUnit);
                    intent.putExtra("UserCode", V_AssetUserID);
                    intent.putExtra("MainAssetId", V_MainAssetID);
                    startActivityForResult(intent, CreditCardAdjDet_Dialog_RequestCode);
                    // The animation call comes after the launch; the codes 3 here and 4 on cancel
                    // are simply passed to GeneralScreenMode.
                    generalScreenMode.Animation(3);
                    break;
                // Same launch as above but with Action "SX". It reuses the intent variable
                // declared in the previous case, since both cases share one switch scope.
                case R.id.lblExcessAssets:
                    intent = new Intent(AssetProposalDetails.this, ExsistingAsset.class);
                    intent.putExtra("Action", "SX");
                    intent.putExtra("SubCateShrtDesc", V_AssetSubCategory);
                    intent.putExtra("UnitShrtDesc", V_DeliveryUnit);
                    intent.putExtra("UserCode", V_AssetUserID);
                    intent.putExtra("MainAssetId", V_MainAssetID);
                    startActivityForResult(intent, CreditCardAdjDet_Dialog_RequestCode);
                    generalScreenMode.Animation(3);
                    break;
                case R.id.btncancel:
                    // finish is followed by the closing animation, and no result is set before
                    // this activity closes.
                    finish();
                    generalScreenMode.Animation(4);
                    break;
            }
        } catch (Exception ex) {
            // Errors from starting the child activity or from the animation are logged, not shown
            // to the user.
            Log.e("Error onClick", ex.toString());
        }
    }

    /**
     * Save and delete are disabled and cancel stays enabled. This runs outside a try block, so if
     * fn_Controls failed before binding these buttons, the null reference throws from onCreate.
     */
    public void FN_Enable_Disable_Cntr() {
        btnsave.setEnabled(false);
        btncancel.setEnabled(true);
        btndel.setEnabled(false);
    }
}
