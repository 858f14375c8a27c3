/*
 * Shows one purchase order line item on a detail screen where save and delete stay disabled.
 * onCreate reads the launching Intent's extras for a list of PurchaseOrderGenerationData and the
 * position of the row to show. fn_Controls then binds the layout's views, and FN_LoadData copies
 * that row's values into the V_ fields and from there into the views, turning one-letter codes for
 * delivery point, rate scope, TDS, mode and new-asset flag into display labels.
 * FN_Enable_Disable_Cntr runs last. Cancel closes the screen, and the existing-assets button opens
 * ExsistingAsset with values from the loaded row.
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
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.PurchaseOrderGenerationData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

/**
 * Activity that takes its own button clicks through onClick; fn_Controls registers it only on the
 * cancel button and the existing-assets button.
 */
public class PurchaseOrderDetails extends Activity implements View.OnClickListener {

    /**
     * Only request code that onActivityResult reacts to. A result also needs result code 1 before
     * the Target and HelpmasterData extras are read.
     */
    public final int ActivtyRequest_Code = 2;
    BetterSpinner ddlAppRej;
    LinearLayout liner_AppRej;

    /**
     * Text fields bound by id in fn_Controls and filled from the selected row by FN_LoadData. If a
     * cast inside fn_Controls throws, every field bound after that point stays null.
     */
    EditText txtProposalUnit, txtDeliveryUnit, txtProposalNo, txtAssetSubCategory, txtAsstCate, txtBrdCate, txtAssetDescription, txtMainasstId, txtUoM, txtArea,
            txtPerSquareFeetRate, txtQty, txtAssetMfgr, txtAssetModel, txtCustodianCode, txtCustodianName, txtEmployeeCode,
            txtEmpName, txtContactPersonName, txtContactPersonNumber, txtDeliveryAddress, txtBasicCostPerQty, txtBasicCost, txtBasicTDSSection, txtBasicTDSAmt,
            txtAdvanceBasicTDSAmt, txtChargesTDSSection, txtChargesTDSRate, txtChargesTDSAmt, txtAdvanceChargeTDSAmt,
            txtDiscount, txtDiscountAmt, txtBasicCostPerQtyAfterDiscount, txtBasicCostAfterDiscount, txtCharges1, txtCharges2, txtVAT, txtVATAmt, txtServicetax, txtServiceTaxAmt,
            txtOtherTax, txtothertaxAmt, txttotal, txtSubUnitLocation,
            txtLeasedFrom, txtOriginalLeasedEndDt, txtLeasedTo, txtLeasedCode,
            txtFinalizedBy, txtAttachedtoChildPO, txtGrossAdvAmount, txtAdvTDSAmount, txtNetAdvAmount;

    TextView lblProposalUnit, lblDeliveryUnit, lblProposalNo, lblAssetSubCategory, lblAsstCate, lblBrdCate, lblAssetDescription,
            lblUoM, lblArea, lblPerSquareFeetRate, lblQty, lblAssetMfgr, lblAssetModel,
            lblCustodianCode, lblCustodianName, lblEmployeeCode, lblEmpName, lblContactPersonName,
            lblContactPersonNumber, lblDeliveryAddress, lblSubUnit, lblDeliveryAt, lblRateApplyto, lblBasicCostPerQty,
            lblBasicCost, lblDiscount, lblBasicCostPerQtyAfterDiscount,
            lblCharges1, lblCharges2, lblVAT, lblServiceTax, lblOtherTax, lbltotal, lblLeasedCode, lblLeasedFrom, lblOriginalLeasedEndDt, lblLeasedTo, lblFinalizedBy, lblAttachedtoChildPO,
            lblMainasstId, lblAdvTDSAmount, lblGrossAdvAmount,
            lblNetAdvAmount, lblSubUnitLocation, lblTDSApplicable, lblnewasset, lblLeaseRemark, lblSinmul, lblAppRej;

    /**
     * Request code passed to startActivityForResult whenever ExsistingAsset is opened, from both
     * onClick and FN_CallExsistingAsset. onActivityResult compares only against
     * ActivtyRequest_Code, so a result under this code is logged and otherwise left alone.
     */
    public final int CreditCardAdjDet_Dialog_RequestCode = 1008;
    /**
     * Lookup buttons bound in fn_Controls. Of these, only helpExistingAssets gets this activity as
     * click listener, so taps on the others reach no handler in this class.
     */
    ImageButton btnMainasstId, btnDeliveryUnit, helpExistingAssets, btnAssetSubCategory, btnAssetMfgr, btnCustodianCode, btnEmployeeCode,
            btnContactPersonName, btnSubUnitLocation, btnLeasedCode, btnAttachedtoChildPO;

    /**
     * Row containers that wrap each field with its label, bound by id in fn_Controls.
     */
    LinearLayout liner_LeasedCode, liner_LeasedFrom, liner_OriginalLeasedEndDt, liner_LeasedTo, liner_FinalizedBy, liner_AttachedtoChildPO, liner_GrossAdvAmount, liner_LeaseRemark,
            liner_AdvTDSAmount, liner_NetAdvAmount, liner_AsstCate, liner_BrdCate, liner_Area, liner_PerSquareFeetRate, liner_DeliveryUnit, liner_ProposalUnit, liner_lblSinmul,
            liner_ProposalNo, liner_AssetSubCategory, liner_MainasstId, liner_total, liner_TDSApplicable,
            liner_AssetDescription, liner_UoM, liner_Qty, liner_AssetMfgr, liner_AssetModel, liner_newasset,
            liner_CustodianCode, liner_CustodianName, liner_EmployeeCode, liner_EmpName, liner_ContactPersonName,
            liner_ContactPersonNumber, liner_DeliveryAddress, liner_SubUnit, liner_DeliveryAt, liner_RateApplyto, liner_BasicCostPerQty, liner_BasicCost,
            liner_Discount, liner_txtBasicCostPerQtyAfterDiscount, liner_BasicCostAfterDiscount, liner_Charges1, liner_Charges2, liner_VAT, liner_ServiceTax,
            liner_OtherTax, liner_SubUnitLocation;

    /**
     * FN_Enable_Disable_Cntr leaves only cancel enabled, and onClick closes the screen when it is
     * tapped.
     */
    Button btnsave, btncancel;
    /**
     * Application object cast from getApplicationContext in onCreate, which needs GlobalVariable
     * to be the app's application class or the cast throws ClassCastException. FN_LoadData reads
     * the current user id from it.
     */
    GlobalVariable globalVariable;
    /**
     * Delete button, disabled by FN_Enable_Disable_Cntr and given no click listener here.
     */
    Button btndel;
    /**
     * Extras of the launching Intent, kept after onCreate has read the index and the list from
     * them.
     */
    Bundle bundle;
    /**
     * Position in purchaseOrderGenerationDataArrayList of the row this screen shows, parsed from
     * the string extra Index. Every getter in FN_LoadData goes through it, so an out-of-range
     * value throws IndexOutOfBoundsException on the first get; that is caught there and logged.
     */
    int _Index = 0;
    /**
     * onCreate replaces this with the deserialized list from the extras, so the empty list created
     * here only holds until then. FN_CallExsistingAsset forwards the whole list.
     */
    ArrayList<PurchaseOrderGenerationData> purchaseOrderGenerationDataArrayList = new ArrayList<PurchaseOrderGenerationData>();
    /**
     * Helper built with this activity in onCreate and used to run Animation after a screen is
     * started or finished.
     */
    GeneralScreenMode generalScreenMode;
    PurchaseOrderDetails purchaseOrderDetails;

    /**
     * Drop-down views whose text FN_LoadData sets directly. ddlSubUnit and ddlLeaseRemark get raw
     * values; the others get the expanded label of a one-letter code.
     */
    BetterSpinner ddlSubUnit, ddlDeliveryAt, cboRateApplyto, ddlTDSApplicable, ddlSinmul, ddlnewasset, ddlLeaseRemark;

    //Data members
    String V_ProposalUnit = "";
    /**
     * Sent to ExsistingAsset by onClick as UnitShrtDesc; starts empty so the extra is never null.
     */
    String V_DeliveryUnit = "";
    String V_ProposalNo = "";
    /**
     * Sent to ExsistingAsset by onClick as SubCateShrtDesc.
     */
    String V_AssetSubCategory = "";
    String V_AssetCategory = "";
    String V_AssetBroadCategory = "";
    String V_AssetDescription = "";
    /**
     * Sent to ExsistingAsset by onClick as MainAssetId.
     */
    String V_MainAssetID = "";
    String V_UoM = "";
    String V_Qty = "";
    String V_AssetMfgr = "";
    String V_AssetModel = "";
    String V_CustodianCode = "";
    String V_CustodianName = "";
    /**
     * Starts null, unlike most of these fields, and is set from GlobalVariable.Get_UserId in
     * FN_LoadData once the text fields are filled.
     */
    String V_UserId;
    /**
     * Asset user code, shown in txtEmployeeCode and passed on as UserCode by onClick and as User
     * by FN_CallExsistingAsset.
     */
    String V_AssetUserID = "";
    String V_AssetUserName = "";
    String V_ContactPersonName = "";
    String V_ContactPersonNumber = "";
    String V_DeliveryAddress = "";
    String V_SubUnit = "";
    String V_SubUnitLocation = "";
    /**
     * Declared without a value, so it is null until FN_LoadData assigns the raw code; it is then
     * overwritten with Parent or RR when the code holds a capital P or R.
     */
    String V_DeliveryAt;
    /**
     * Holds the raw code until FN_LoadData replaces it with All or Per Unit.
     */
    String V_RateApplyTo = "";
    String V_BasicCostPerQty = "";
    String V_BasicCost = "";
    String V_Discount = "";
    String V_DiscountAmt = "";
    String V_BasicCostPerQtyAfterDiscount = "";
    String V_BasicCostAfterDiscount = "";
    String V_Charges1 = "";
    String V_Charges2 = "";
    String V_VAT = "";
    String V_VATAmt = "";
    String V_ServiceTax = "";
    String V_ServiceTaxAmt = "";
    String V_OtherTax = "";
    String V_OtherTaxAmt = "";
    String V_Total = "";
    String V_BasicTDSSection;
    String V_BasicTDSRate = "";
    /**
     * Raw code until FN_LoadData replaces it with Yes or No.
     */
    String V_TDSApplicable = "";
    /**
     * Raw code until FN_LoadData replaces it with Single Id or Multiple Id.
     */
    String V_Mode = "";
    /**
     * Raw code until FN_LoadData replaces it with Yes or No.
     */
    String V_NewAsset = "";
    String V_LeasedCode;
    String V_LeasedFrom = "";
    String V_OriginalLeasedEndDt;
    String V_LeasedTo = "";
    String V_FinalizedBy = "";
    String V_GrossAdvAmount;
    String V_AdvTDSAmount;
    String V_NetAdvAmount;
    String V_Hiddenxml = "";
    String V_VendorShrtDescr = "";
    String V_VendorName = "";
    String V_QuotationNO = "";
    String V_PODt = "";
    String V_POAmount = "";
    String V_CancBy = "";
    String V_ExpectedDeliveryDt = "";
    String V_CancDt = "";
    String V_TermsAndConditions = "";
    String V_Annexure = "";
    String V_HiddenCapitlsnMode = "";
    String V_ProposalDet_Fk = "";
    String V_QuatationDate, V_PKId;
    String V_CommonUsage = "", V_workCompletionFlag = "", V_StatFlag = "";
    /**
     * The last five, from V_AdvanceBasicTDSAmt on, start null and are copied from the row without
     * toString. They can stay null and are passed to setText as they are, which TextView shows as
     * empty text.
     */
    String V_Nature = "", V_AttachedtoChildPO = "", V_DirectPO = "", V_ChildPO = "", V_Area = "", V_PerSquareFeetRate = "",
            V_AreaUnit = "", V_ITNONIT = "",
            V_AdvanceBasicTDSAmt, V_ChargesTDSSection, V_ChargesTDSRate, V_ChargesTDSAmt, V_AdvanceChargeTDSAmt;
    String V_PoAcceptance = "", V_PoMail = "", V_PoCourier = "", V_poTax = "", V_Warranty = "", V_MainPoNo = "", V_COUNTRYNAME = "", V_PINCODE = "";
    String V_AdvAmount, V_Annexure3n4;
    String V_CITYNAME, V_STATENAME;
    String V_ADDRESS1, V_ADDRESS2, V_AREA1, V_GSTIN_NO;
    /**
     * V_LeaseRemark is shown raw in ddlLeaseRemark, with no code expansion.
     */
    String V_DispatchDays, V_PenaltyDays, V_RRDeliveryAdd, V_ParentDeliveryAdd, V_LeaseDiffMnt, V_LeaseRemark, V_Deliverydone;
    String V_GrossAmount, V_InProcessAmount, V_NetAmount;

    /**
     * The call order matters: fn_Controls must bind the views before FN_LoadData writes into them
     * and before FN_Enable_Disable_Cntr calls setEnabled. Both of those use the bound fields with
     * no null check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_order_details);
        generalScreenMode = new GeneralScreenMode(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        globalVariable = (GlobalVariable) getApplicationContext();

        // getExtras returns null when the Intent carries no extras, so a launch without them
        // throws NullPointerException on the next line, before fn_Controls runs.
        bundle = getIntent().getExtras();
        // Index arrives as a string. Integer.parseInt turns "3" into row 3, but throws
        // NumberFormatException for a missing value or one such as " 3" with a space.
        _Index = Integer.parseInt(bundle.getString("Index"));
        // Only the ArrayList part of this cast is checked here. An element of another type fails
        // later, inside FN_LoadData's try, and a missing extra gives null, which makes FN_LoadData
        // throw on its first get.
        purchaseOrderGenerationDataArrayList = (ArrayList<PurchaseOrderGenerationData>) bundle.getSerializable("PurchaseOrderGenerationArrayList");
        fn_Controls();
        // When loading throws, the error is logged inside FN_LoadData and onCreate goes on, so the
        // buttons are still set up below.
        FN_LoadData();
        FN_Enable_Disable_Cntr();
    }

    /**
     * Binds every view field by id from purchase_order_details and registers this activity for two
     * click events. The whole body sits in one try with an empty catch: findViewById itself
     * returns null rather than throwing, but if a cast fails because an id names a view of another
     * type, the fields after it stay null and the listener calls are skipped with no log.
     */
    public void fn_Controls() {
        try {
            btnDeliveryUnit = (ImageButton) findViewById(R.id.btnDeliveryUnit);
            helpExistingAssets = (ImageButton) findViewById(R.id.helpExistingAssets);
            btnAssetSubCategory = (ImageButton) findViewById(R.id.btnAssetSubCategory);
            btnMainasstId = (ImageButton) findViewById(R.id.btnMainasstId);
            btnAssetMfgr = (ImageButton) findViewById(R.id.btnAssetMfgr);
            btnCustodianCode = (ImageButton) findViewById(R.id.btnCustodianCode);
            btnEmployeeCode = (ImageButton) findViewById(R.id.btnEmployeeCode);
            btnContactPersonName = (ImageButton) findViewById(R.id.btnContactPersonName);
            btnSubUnitLocation = (ImageButton) findViewById(R.id.btnSubUnitLocation);
            btnLeasedCode = (ImageButton) findViewById(R.id.btnLeasedCode);
            btnAttachedtoChildPO = (ImageButton) findViewById(R.id.btnAttachedtoChildPO);

            ddlAppRej = (BetterSpinner) findViewById(R.id.ddlAppRej);
            ddlSubUnit = (BetterSpinner) findViewById(R.id.ddlSubUnit);
            ddlDeliveryAt = (BetterSpinner) findViewById(R.id.ddlDeliveryAt);
            cboRateApplyto = (BetterSpinner) findViewById(R.id.cboRateApplyto);
            ddlTDSApplicable = (BetterSpinner) findViewById(R.id.ddlTDSApplicable);
            ddlSinmul = (BetterSpinner) findViewById(R.id.ddlSinmul);
            ddlnewasset = (BetterSpinner) findViewById(R.id.ddlnewasset);
            ddlLeaseRemark = (BetterSpinner) findViewById(R.id.ddlLeaseRemark);

            txtProposalUnit = (EditText) findViewById(R.id.txtProposalUnit);
            txtBasicCostAfterDiscount = (EditText) findViewById(R.id.txtBasicCostAfterDiscount);
            txtDeliveryUnit = (EditText) findViewById(R.id.txtDeliveryUnit);
            txtProposalNo = (EditText) findViewById(R.id.txtProposalNo);
            txtAssetSubCategory = (EditText) findViewById(R.id.txtAssetSubCategory);
            txtAsstCate = (EditText) findViewById(R.id.txtAsstCate);
            txtBrdCate = (EditText) findViewById(R.id.txtBrdCate);
            txtAssetDescription = (EditText) findViewById(R.id.txtAssetDescription);
            txtMainasstId = (EditText) findViewById(R.id.txtMainasstId);
            txtUoM = (EditText) findViewById(R.id.txtUoM);
            txtBasicTDSSection = (EditText) findViewById(R.id.txtBasicTDSSection);
            txtBasicTDSAmt = (EditText) findViewById(R.id.txtBasicTDSAmt);
            txtAdvanceBasicTDSAmt = (EditText) findViewById(R.id.txtAdvanceBasicTDSAmt);
            txtChargesTDSSection = (EditText) findViewById(R.id.txtChargesTDSSection);
            txtChargesTDSRate = (EditText) findViewById(R.id.txtChargesTDSRate);
            txtChargesTDSAmt = (EditText) findViewById(R.id.txtChargesTDSAmt);
            txtAdvanceChargeTDSAmt = (EditText) findViewById(R.id.txtAdvanceChargeTDSAmt);
            txtArea = (EditText) findViewById(R.id.txtArea);
            txtPerSquareFeetRate = (EditText) findViewById(R.id.txtPerSquareFeetRate);
            txtQty = (EditText) findViewById(R.id.txtQty);
            txtAssetMfgr = (EditText) findViewById(R.id.txtAssetMfgr);
            txtAssetModel = (EditText) findViewById(R.id.txtAssetModel);
            txtCustodianCode = (EditText) findViewById(R.id.txtCustodianCode);
            txtCustodianName = (EditText) findViewById(R.id.txtCustodianName);
            txtEmployeeCode = (EditText) findViewById(R.id.txtEmployeeCode);
            txtEmpName = (EditText) findViewById(R.id.txtEmpName);
            txtContactPersonName = (EditText) findViewById(R.id.txtContactPersonName);
            txtContactPersonNumber = (EditText) findViewById(R.id.txtContactPersonNumber);
            txtDeliveryAddress = (EditText) findViewById(R.id.txtDeliveryAddress);
            txtSubUnitLocation = (EditText) findViewById(R.id.txtSubUnitLocation);
            txtBasicCostPerQty = (EditText) findViewById(R.id.txtBasicCostPerQty);
            txtBasicCost = (EditText) findViewById(R.id.txtBasicCost);
            txtDiscount = (EditText) findViewById(R.id.txtDiscount);
            txtDiscountAmt = (EditText) findViewById(R.id.txtDiscountAmt);
            txtBasicCostPerQtyAfterDiscount = (EditText) findViewById(R.id.txtBasicCostPerQtyAfterDiscount);
            txtCharges1 = (EditText) findViewById(R.id.txtCharges1);
            txtCharges2 = (EditText) findViewById(R.id.txtCharges2);
            txtVAT = (EditText) findViewById(R.id.txtVAT);
            txtVATAmt = (EditText) findViewById(R.id.txtVATAmt);
            txtServicetax = (EditText) findViewById(R.id.txtServicetax);
            txtServiceTaxAmt = (EditText) findViewById(R.id.txtServiceTaxAmt);
            txtOtherTax = (EditText) findViewById(R.id.txtOtherTax);
            txtothertaxAmt = (EditText) findViewById(R.id.txtothertaxAmt);
            txttotal = (EditText) findViewById(R.id.txttotal);
            txtLeasedCode = (EditText) findViewById(R.id.txtLeasedCode);
            txtLeasedFrom = (EditText) findViewById(R.id.txtLeasedFrom);
            txtOriginalLeasedEndDt = (EditText) findViewById(R.id.txtOriginalLeasedEndDt);
            txtLeasedTo = (EditText) findViewById(R.id.txtLeasedTo);
            txtAttachedtoChildPO = (EditText) findViewById(R.id.txtAttachedtoChildPO);
            txtFinalizedBy = (EditText) findViewById(R.id.txtFinalizedBy);
            txtGrossAdvAmount = (EditText) findViewById(R.id.txtGrossAdvAmount);
            txtAdvTDSAmount = (EditText) findViewById(R.id.txtAdvTDSAmount);
            txtNetAdvAmount = (EditText) findViewById(R.id.txtNetAdvAmount);

            liner_AppRej = (LinearLayout) findViewById(R.id.liner_AppRej);
            liner_ProposalUnit = (LinearLayout) findViewById(R.id.liner_ProposalUnit);
            liner_DeliveryUnit = (LinearLayout) findViewById(R.id.liner_DeliveryUnit);
            liner_ProposalNo = (LinearLayout) findViewById(R.id.liner_ProposalNo);
            liner_AssetSubCategory = (LinearLayout) findViewById(R.id.liner_AssetSubCategory);
            liner_AsstCate = (LinearLayout) findViewById(R.id.liner_AsstCate);
            liner_BrdCate = (LinearLayout) findViewById(R.id.liner_BrdCate);
            liner_AssetDescription = (LinearLayout) findViewById(R.id.liner_AssetDescription);
            liner_MainasstId = (LinearLayout) findViewById(R.id.liner_MainasstId);
            liner_UoM = (LinearLayout) findViewById(R.id.liner_UoM);
            liner_Area = (LinearLayout) findViewById(R.id.liner_Area);
            liner_PerSquareFeetRate = (LinearLayout) findViewById(R.id.liner_PerSquareFeetRate);
            liner_Qty = (LinearLayout) findViewById(R.id.liner_Qty);
            liner_AssetMfgr = (LinearLayout) findViewById(R.id.liner_AssetMfgr);
            liner_AssetModel = (LinearLayout) findViewById(R.id.liner_AssetModel);
            liner_CustodianCode = (LinearLayout) findViewById(R.id.liner_CustodianCode);
            liner_CustodianName = (LinearLayout) findViewById(R.id.liner_CustodianName);
            liner_EmployeeCode = (LinearLayout) findViewById(R.id.liner_EmployeeCode);
            liner_EmpName = (LinearLayout) findViewById(R.id.liner_EmpName);
            liner_ContactPersonName = (LinearLayout) findViewById(R.id.liner_ContactPersonName);
            liner_ContactPersonNumber = (LinearLayout) findViewById(R.id.liner_ContactPersonNumber);
            liner_DeliveryAddress = (LinearLayout) findViewById(R.id.liner_DeliveryAddress);
            liner_SubUnit = (LinearLayout) findViewById(R.id.liner_SubUnit);
            liner_SubUnitLocation = (LinearLayout) findViewById(R.id.liner_SubUnitLocation);
            liner_DeliveryAt = (LinearLayout) findViewById(R.id.liner_DeliveryAt);
            liner_RateApplyto = (LinearLayout) findViewById(R.id.liner_RateApplyto);
            liner_BasicCostPerQty = (LinearLayout) findViewById(R.id.liner_BasicCostPerQty);
            liner_BasicCost = (LinearLayout) findViewById(R.id.liner_BasicCost);
            liner_Discount = (LinearLayout) findViewById(R.id.liner_Discount);
            liner_txtBasicCostPerQtyAfterDiscount = (LinearLayout) findViewById(R.id.liner_txtBasicCostPerQtyAfterDiscount);
            liner_BasicCostAfterDiscount = (LinearLayout) findViewById(R.id.liner_BasicCostAfterDiscount);
            liner_Charges1 = (LinearLayout) findViewById(R.id.liner_Charges1);
            liner_Charges2 = (LinearLayout) findViewById(R.id.liner_Charges2);
            liner_VAT = (LinearLayout) findViewById(R.id.liner_VAT);
            liner_ServiceTax = (LinearLayout) findViewById(R.id.liner_ServiceTax);
            liner_OtherTax = (LinearLayout) findViewById(R.id.liner_OtherTax);
            liner_total = (LinearLayout) findViewById(R.id.liner_total);
            liner_TDSApplicable = (LinearLayout) findViewById(R.id.liner_TDSApplicable);
            liner_lblSinmul = (LinearLayout) findViewById(R.id.liner_lblSinmul);
            liner_newasset = (LinearLayout) findViewById(R.id.liner_newasset);
            liner_LeasedCode = (LinearLayout) findViewById(R.id.liner_LeasedCode);
            liner_LeasedFrom = (LinearLayout) findViewById(R.id.liner_LeasedFrom);
            liner_OriginalLeasedEndDt = (LinearLayout) findViewById(R.id.liner_OriginalLeasedEndDt);
            liner_LeaseRemark = (LinearLayout) findViewById(R.id.liner_LeaseRemark);
            liner_LeasedTo = (LinearLayout) findViewById(R.id.liner_LeasedTo);
            liner_AttachedtoChildPO = (LinearLayout) findViewById(R.id.liner_AttachedtoChildPO);
            liner_FinalizedBy = (LinearLayout) findViewById(R.id.liner_FinalizedBy);
            liner_GrossAdvAmount = (LinearLayout) findViewById(R.id.liner_GrossAdvAmount);
            liner_AdvTDSAmount = (LinearLayout) findViewById(R.id.liner_AdvTDSAmount);
            liner_NetAdvAmount = (LinearLayout) findViewById(R.id.liner_NetAdvAmount);

            // These three must be bound, because FN_Enable_Disable_Cntr calls setEnabled on each
            // of them directly.
            btnsave = (Button) findViewById(R.id.btnsave);
            btndel = (Button) findViewById(R.id.btndel);
            btncancel = (Button) findViewById(R.id.btncancel);

            // Only these two buttons route to onClick.
            btncancel.setOnClickListener(this);
            helpExistingAssets.setOnClickListener(this);

        } catch (Exception ex) {
        }

    }

    /**
     * Acts only when requestCode equals ActivtyRequest_Code and resultCode is 1. It then reads the
     * Target string and a HelpmasterData extra and logs its first three columns; nothing on screen
     * changes. Every other combination is only logged by the two Log calls below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode", String.valueOf(requestCode));
        Log.e("resultCode", String.valueOf(resultCode));
        if (requestCode == ActivtyRequest_Code) {
            if (resultCode == 1) {

                Log.e("onActivityResult1", "====================");
                // data is used without a null check, so a matching result delivered with no Intent
                // throws NullPointerException here.
                String v_Target = data.getStringExtra("Target");
                Log.e("v_Target", v_Target);
                // getSerializableExtra returns null when the key is absent, and in that case the
                // getV_Col1 call below throws.
                HelpmasterData helpmasterData = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
                Log.e("onActivityResult1", helpmasterData.getV_Col1());
                Log.e("onActivityResult1", helpmasterData.getV_Col2());
                Log.e("onActivityResult1", helpmasterData.getV_Col3());
            }
        }
    }

    /**
     * Dispatches on the clicked view's id. Any exception from building the Intent or starting the
     * activity is caught and logged under Error onClick.
     */
    @Override
    public void onClick(View view) {
        try {

            switch (view.getId()) {
                case R.id.helpExistingAssets:
                    // These extras come from the V_ fields FN_LoadData filled, so they carry the
                    // values of the row at _Index. If loading stopped early, the fields not yet
                    // reached are still empty strings.
                    Intent intent = new Intent(this, ExsistingAsset.class);
                    intent.putExtra("Action", "SX");
                    intent.putExtra("SubCateShrtDesc", V_AssetSubCategory);
                    intent.putExtra("UnitShrtDesc", V_DeliveryUnit);
                    intent.putExtra("UserCode", V_AssetUserID);
                    intent.putExtra("MainAssetId", V_MainAssetID);

                    // The result comes back under 1008, which onActivityResult only logs.
                    startActivityForResult(intent, CreditCardAdjDet_Dialog_RequestCode);
                    generalScreenMode.Animation(3);
                    break;

                case R.id.btncancel:
                    finish();
                    // finish only schedules the close, so this Animation call still runs on this
                    // activity afterward.
                    generalScreenMode.Animation(4);
                    break;

            }


        } catch (Exception ex) {
            Log.e("Error onClick", ex.toString());
        }
    }

    /**
     * Leaves cancel as the only enabled action button, so the screen cannot save or delete. It
     * runs last in onCreate, after the views are bound and filled.
     */
    public void FN_Enable_Disable_Cntr() {
        btnsave.setEnabled(false);
        btncancel.setEnabled(true);
        btndel.setEnabled(false);
    }

    /**
     * Copies the row at _Index field by field into the V_ strings, writes them into the views and
     * turns one-letter codes into labels. Every step sits in one try. A getter that returns null
     * followed by toString throws NullPointerException, which is logged under LoadData and ends
     * the load, so views after that point keep their layout text.
     */
    public void FN_LoadData() {
        try {


            // Each line calls get(_Index) again. All the calls reach the same element because
            // nothing changes the list in between.
            V_ProposalUnit = purchaseOrderGenerationDataArrayList.get(_Index).getV_ProposalUnit().toString();
            V_DeliveryUnit = purchaseOrderGenerationDataArrayList.get(_Index).getV_DeliveryUnit().toString();
            V_ProposalNo = purchaseOrderGenerationDataArrayList.get(_Index).getV_ProposalNo().toString();
            V_AssetSubCategory = purchaseOrderGenerationDataArrayList.get(_Index).getV_AssetSubCategory().toString();
            V_AssetCategory = purchaseOrderGenerationDataArrayList.get(_Index).getV_AssetCategory().toString();
            V_AssetBroadCategory = purchaseOrderGenerationDataArrayList.get(_Index).getV_AssetBroadCategory().toString();
            V_AssetDescription = purchaseOrderGenerationDataArrayList.get(_Index).getV_AssetDescription().toString();
            V_MainAssetID = purchaseOrderGenerationDataArrayList.get(_Index).getV_MainAssetID().toString();
            V_UoM = purchaseOrderGenerationDataArrayList.get(_Index).getV_UoM().toString();
            V_Area = purchaseOrderGenerationDataArrayList.get(_Index).getV_Area().toString();
            V_PerSquareFeetRate = purchaseOrderGenerationDataArrayList.get(_Index).getV_PerSquareFeetRate().toString();
            V_Qty = purchaseOrderGenerationDataArrayList.get(_Index).getV_Qty().toString();
            V_AssetMfgr = purchaseOrderGenerationDataArrayList.get(_Index).getV_AssetMfgr().toString();
            V_AssetModel = purchaseOrderGenerationDataArrayList.get(_Index).getV_AssetModel().toString();
            V_CustodianCode = purchaseOrderGenerationDataArrayList.get(_Index).getV_CustodianCode().toString();
            V_CustodianName = purchaseOrderGenerationDataArrayList.get(_Index).getV_CustodianName().toString();
            V_AssetUserID = purchaseOrderGenerationDataArrayList.get(_Index).getV_AssetUserID().toString();
            V_AssetUserName = purchaseOrderGenerationDataArrayList.get(_Index).getV_AssetUserName().toString();
            V_ContactPersonNumber = purchaseOrderGenerationDataArrayList.get(_Index).getV_ContactPersonNumber().toString();
            V_DeliveryAddress = purchaseOrderGenerationDataArrayList.get(_Index).getV_DeliveryAddress().toString();
            V_SubUnit = purchaseOrderGenerationDataArrayList.get(_Index).getV_SubUnit().toString();
            V_SubUnitLocation = purchaseOrderGenerationDataArrayList.get(_Index).getV_SubUnitLocation().toString();
            V_DeliveryAt = purchaseOrderGenerationDataArrayList.get(_Index).getV_DeliveryAt().toString();
            V_RateApplyTo = purchaseOrderGenerationDataArrayList.get(_Index).getV_RateApplyTo().toString();
            V_BasicCostPerQty = purchaseOrderGenerationDataArrayList.get(_Index).getV_BasicCostPerQty().toString();
            V_BasicCost = purchaseOrderGenerationDataArrayList.get(_Index).getV_BasicCost().toString();
            V_Discount = purchaseOrderGenerationDataArrayList.get(_Index).getV_Discount().toString();
            V_BasicCostPerQtyAfterDiscount = purchaseOrderGenerationDataArrayList.get(_Index).getV_BasicCostPerQtyAfterDiscount().toString();
            V_BasicCostAfterDiscount = purchaseOrderGenerationDataArrayList.get(_Index).getV_BasicCostAfterDiscount().toString();
            V_Charges1 = purchaseOrderGenerationDataArrayList.get(_Index).getV_Charges1().toString();
            V_Charges2 = purchaseOrderGenerationDataArrayList.get(_Index).getV_Charges2().toString();
            V_VAT = purchaseOrderGenerationDataArrayList.get(_Index).getV_VAT().toString();
            V_ServiceTax = purchaseOrderGenerationDataArrayList.get(_Index).getV_ServiceTax().toString();
            V_OtherTax = purchaseOrderGenerationDataArrayList.get(_Index).getV_OtherTax().toString();
            V_Total = purchaseOrderGenerationDataArrayList.get(_Index).getV_Total().toString();
            V_BasicTDSSection = purchaseOrderGenerationDataArrayList.get(_Index).getV_BasicTDSSection().toString();
            V_BasicTDSRate = purchaseOrderGenerationDataArrayList.get(_Index).getV_BasicTDSRate().toString();
            V_TDSApplicable = purchaseOrderGenerationDataArrayList.get(_Index).getV_TDSApplicable().toString();
            V_Mode = purchaseOrderGenerationDataArrayList.get(_Index).getV_Mode().toString();
            V_NewAsset = purchaseOrderGenerationDataArrayList.get(_Index).getV_NewAsset().toString();
            V_LeasedCode = purchaseOrderGenerationDataArrayList.get(_Index).getV_LeasedCode().toString();
            V_LeasedFrom = purchaseOrderGenerationDataArrayList.get(_Index).getV_LeasedFrom().toString();
            V_OriginalLeasedEndDt = purchaseOrderGenerationDataArrayList.get(_Index).getV_OriginalLeasedEndDt().toString();
            V_LeaseRemark = purchaseOrderGenerationDataArrayList.get(_Index).getV_LeaseRemark().toString();
            V_LeasedTo = purchaseOrderGenerationDataArrayList.get(_Index).getV_LeasedTo().toString();
            V_AttachedtoChildPO = purchaseOrderGenerationDataArrayList.get(_Index).getV_AttachedtoChildPO().toString();
            V_FinalizedBy = purchaseOrderGenerationDataArrayList.get(_Index).getV_FinalizedBy().toString();
            V_GrossAdvAmount = purchaseOrderGenerationDataArrayList.get(_Index).getV_GrossAdvAmount().toString();
            V_AdvTDSAmount = purchaseOrderGenerationDataArrayList.get(_Index).getV_AdvTDSAmount().toString();
            V_NetAdvAmount = purchaseOrderGenerationDataArrayList.get(_Index).getV_NetAdvAmount().toString();

            // No toString here, so a null from these five getters does not end the load.
            V_AdvanceBasicTDSAmt = purchaseOrderGenerationDataArrayList.get(_Index).getV_AdvanceBasicTDSAmt();
            V_ChargesTDSSection = purchaseOrderGenerationDataArrayList.get(_Index).getV_ChargesTDSSection();
            V_ChargesTDSRate = purchaseOrderGenerationDataArrayList.get(_Index).getV_ChargesTDSRate();
            V_ChargesTDSAmt = purchaseOrderGenerationDataArrayList.get(_Index).getV_ChargesTDSAmt();
            V_AdvanceChargeTDSAmt = purchaseOrderGenerationDataArrayList.get(_Index).getV_AdvanceChargeTDSAmt();

            txtProposalUnit.setText(V_ProposalUnit);
            txtDeliveryUnit.setText(V_DeliveryUnit);
            txtProposalNo.setText(V_ProposalNo);
            txtAssetSubCategory.setText(V_AssetSubCategory);
            txtAsstCate.setText(V_AssetCategory);
            txtBrdCate.setText(V_AssetBroadCategory);
            txtAssetDescription.setText(V_AssetDescription);
            txtMainasstId.setText(V_MainAssetID);
            txtUoM.setText(V_UoM);
            txtArea.setText(V_Area);
            txtPerSquareFeetRate.setText(V_PerSquareFeetRate);
            txtQty.setText(V_Qty);
            txtAssetMfgr.setText(V_AssetMfgr);
            txtAssetModel.setText(V_AssetModel);
            txtCustodianCode.setText(V_CustodianCode);
            txtCustodianName.setText(V_CustodianName);
            txtEmployeeCode.setText(V_AssetUserID);
            txtEmpName.setText(V_AssetUserName);
            txtContactPersonNumber.setText(V_ContactPersonNumber);
            txtDeliveryAddress.setText(V_DeliveryAddress);
            // The sub-unit goes to the drop-down as raw text, with no code expansion.
            ddlSubUnit.setText(V_SubUnit);
            txtBasicTDSSection.setText(V_BasicTDSSection);
            txtBasicTDSAmt.setText(V_BasicTDSRate);
            txtAdvanceBasicTDSAmt.setText(V_AdvanceBasicTDSAmt);
            txtChargesTDSSection.setText(V_ChargesTDSSection);
            txtChargesTDSRate.setText(V_ChargesTDSRate);
            txtChargesTDSAmt.setText(V_ChargesTDSAmt);
            txtAdvanceChargeTDSAmt.setText(V_AdvanceChargeTDSAmt);
            txtSubUnitLocation.setText(V_SubUnitLocation);
            // Relies on globalVariable being set in onCreate. A null user id throws here, which
            // skips every code expansion and field below.
            V_UserId = globalVariable.Get_UserId().toString();


            // contains is case-sensitive, and the P test comes first. A raw P becomes Parent, and
            // since Parent has no capital R the next test leaves it alone. A raw R skips this
            // block and becomes RR. A value with neither letter stays as it is, and the drop-down
            // keeps its layout text.
            if (V_DeliveryAt.contains("P")) {
                V_DeliveryAt = "Parent";
                ddlDeliveryAt.setText("Parent");
            }
            if (V_DeliveryAt.contains("R")) {
                V_DeliveryAt = "RR";
                ddlDeliveryAt.setText("RR");
            }


            // Same pattern: raw A gives All and raw P gives Per Unit. A raw value holding both,
            // such as AP, first becomes All, and All has no capital P, so All stands.
            if (V_RateApplyTo.contains("A")) {
                V_RateApplyTo = "All";
                cboRateApplyto.setText("All");
            }

            if (V_RateApplyTo.contains("P")) {
                V_RateApplyTo = "Per Unit";
                cboRateApplyto.setText("Per Unit");
            }

            // Cost and tax figures are shown exactly as stored; nothing here recomputes discount,
            // tax or total from them.
            txtBasicCostPerQty.setText(V_BasicCostPerQty);
            txtBasicCost.setText(V_BasicCost);
            txtDiscount.setText(V_Discount);
            txtBasicCostPerQtyAfterDiscount.setText(V_BasicCostPerQtyAfterDiscount);
            txtBasicCostAfterDiscount.setText(V_BasicCostAfterDiscount);
            txtCharges1.setText(V_Charges1);
            txtCharges2.setText(V_Charges2);
            txtVAT.setText(V_VAT);
            txtServicetax.setText(V_ServiceTax);
            txtOtherTax.setText(V_OtherTax);
            txttotal.setText(V_Total);

            // N is tested before Y. No has no capital Y, so a value such as NY ends as No.
            if (V_TDSApplicable.contains("N")) {
                V_TDSApplicable = "No";
                ddlTDSApplicable.setText("No");
            }
            if (V_TDSApplicable.contains("Y")) {
                V_TDSApplicable = "Yes";
                ddlTDSApplicable.setText("Yes");
            }

            // Multiple Id has no capital S, so the S test cannot overwrite it, while a raw S alone
            // gives Single Id.
            if (V_Mode.contains("M")) {
                V_Mode = "Multiple Id";
                ddlSinmul.setText("Multiple Id");
            }

            if (V_Mode.contains("S")) {
                V_Mode = "Single Id";
                ddlSinmul.setText("Single Id");
            }

            // Here Y wins over N, the reverse of the TDS pair, because Yes has no capital N. Raw
            // YN shows Yes, whereas NY in the TDS field shows No.
            if (V_NewAsset.contains("Y")) {
                V_NewAsset = "Yes";
                ddlnewasset.setText("Yes");
            }

            if (V_NewAsset.contains("N")) {
                V_NewAsset = "No";
                ddlnewasset.setText("No");
            }


            // Lease, child PO and advance fields are shown raw. A null lease code or date from the
            // row has already ended the load above, because toString was called on it.
            txtLeasedCode.setText(V_LeasedCode);
            txtLeasedFrom.setText(V_LeasedFrom);
            txtOriginalLeasedEndDt.setText(V_OriginalLeasedEndDt);
            ddlLeaseRemark.setText(V_LeaseRemark);
            txtLeasedTo.setText(V_LeasedTo);
            txtAttachedtoChildPO.setText(V_AttachedtoChildPO);
            txtFinalizedBy.setText(V_FinalizedBy);
            txtGrossAdvAmount.setText(V_GrossAdvAmount);
            txtAdvTDSAmount.setText(V_AdvTDSAmount);
            txtNetAdvAmount.setText(V_NetAdvAmount);


        } catch (Exception ex) {
            // Only the exception text is logged; the screen still opens with whatever was filled
            // before the failure.
            Log.e("LoadData", ex.toString());
        }
    }

    /**
     * A second launch of ExsistingAsset. It sends the whole list plus the quotation date,
     * sub-category and description of the first row, not of the row at _Index. The list must be
     * non-empty or get(0) throws, and this method has no try of its own, so that exception reaches
     * the caller.
     */
    private void FN_CallExsistingAsset() {
        Intent intent = new Intent(this, ExsistingAsset.class);
        // An ArrayList goes through the Serializable overload of putExtra, so each
        // PurchaseOrderGenerationData must be serializable for the Intent to be sent.
        intent.putExtra("POpurchase", purchaseOrderGenerationDataArrayList);
        intent.putExtra("PurchaseOrderDate", purchaseOrderGenerationDataArrayList.get(0).getV_QuatationDate().toString());
        intent.putExtra("SubCategory", purchaseOrderGenerationDataArrayList.get(0).getV_AssetSubCategory().toString());
        intent.putExtra("AssetDescr", purchaseOrderGenerationDataArrayList.get(0).getV_AssetDescription().toString());
        intent.putExtra("User", V_AssetUserID);
        // Uses the same request code 1008 as onClick, so onActivityResult cannot tell results from
        // the two launches apart.
        startActivityForResult(intent, CreditCardAdjDet_Dialog_RequestCode);
        generalScreenMode.Animation(3);
    }


}
