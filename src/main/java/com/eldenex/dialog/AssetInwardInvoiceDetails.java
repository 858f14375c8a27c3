/*
 * Shows one invoice-detail record of an asset inward entry on a form, with saving and deleting
 * switched off. The launching Intent's extras supply the record's position as a string and a
 * serialized list of AssetInwardData.AssetInwardData_InvoiceDetails. onCreate runs three steps in
 * order. fn_Controls binds every widget to a field. FN_LoadData copies each getter of the chosen
 * record into a V_ string field and then writes those strings into the EditTexts and
 * BetterSpinners. FN_Enable_Disable_Cntr disables save and delete. The order matters because the
 * last two steps read the widget fields that the first step assigns, and the cancel button, which
 * closes the screen, is the only registered click source.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.eldenex.Class.AssetInwardData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

/**
 * Implements View.OnClickListener so fn_Controls can pass this activity to the cancel button as
 * its listener; onClick then branches on the clicked view's id. All state is held in instance
 * fields that onCreate fills once, and none of the methods here reloads them afterwards, so the
 * screen reflects the record as it was passed in.
 */
public class AssetInwardInvoiceDetails extends Activity implements View.OnClickListener {

    /**
     * Position of the displayed record inside assetInwardDatainvoiceDetailsArrayList. onCreate
     * overwrites the default 0 from the "Index" extra before anything reads it. FN_LoadData
     * indexes the list with it on every read, so it must lie between 0 and size minus one; any
     * other value makes the first get throw and leaves every view unfilled.
     */
    int _Index = 0;
    /**
     * Working copies of the chosen record, one per getter of AssetInwardData_InvoiceDetails,
     * written only in FN_LoadData and read from there into the views. Each starts as "", so if the
     * read phase stops partway, the fields it has not reached hold an empty string rather than
     * null.
     */
    String V_InvoiceNo = "",
            V_InvoiceDate = "",
            V_ChallanNo = "",
            V_ChallanDate = "",
            V_ExpectedDeliveryDate = "",
            V_ProposalUnit = "",
            V_ProposalNo = "",
            V_AssetSubCategory = "",
            V_AssetCategory = "",
            V_AssetBroadCategory = "",
            V_AssetDescription = "",
            V_NewAsset = "",
            V_SubUnit = "",
            V_SubUnitLocation = "",
            V_SubUnitLocationDescription = "",
            V_UoM = "",
            V_ProposalQty = "",
            V_POQty = "",
            V_ReceivedQty = "",
            V_TotalPendingQty = "",
            V_AssetMfgr = "",
            V_AssetModel = "",
            V_AssetCost = "",
            V_BasicCostPerQty = "",
            V_BasicCost = "",
            V_VATPercent = "",
            V_VATAmt = "",
            V_ServicePercent = "",
            V_ServiceTax = "",
            V_OtherTaxPercent = "",
            V_OtherTax = "",
            V_RCMApplicable = "",
            V_HSNNo = "",
            V_TotalGST = "",
            V_GSTTax = "",
            V_CGST = "",
            V_CGSTTax = "",
            V_SGST_UGST = "",
            V_SGST_UGSTTax = "",
            V_IGST = "",
            V_IGSTTax = "",
            V_CESS = "",
            V_CESSTax = "",
            V_Charges1 = "",
            V_Charges2 = "",
            V_TDS = "",
            V_TDSPercent = "",
            V_ESICPercent = "",
            V_ESIC = "",
            V_NetPayable = "",
            V_Retention = "",
            V_WCTPercent = "",
            V_WCT = "",
            V_RCMPercent = "",
            V_RCM = "",
            V_Total = "",
            V_Addition = "",
            V_Deduction = "",
            V_CustodianCode = "",
            V_CustodianName = "",
            V_LeasedFrom = "",
            V_LeasedTo = "",
            V_DeliveryUnit = "",
            V_Mode = "",
            V_ProcessorSpeed = "",
            V_ProcessorType = "",
            V_HardDiskSize = "",
            V_AdditionalHardDisk = "",
            V_MonitorTypeAndSize = "",
            V_RAMType = "",
            V_RAMSize = "",
            V_CDorDVD = "",
            V_PropFK = "",
            V_Capitalisation = "",
            V_PODeviation = "",
            V_BasicCostPerQtyOriginal = "",
            V_ReceivedBy = "",
            V_ReceivedDate = "",
            V_Status = "",
            V_ReceivedBefore = "",
            V_WorkCompletion = "",
            V_InwardofAsset = "",
            V_TDSApp = "",
            V_CommonUsageAsset = "",
            V_Charges1original = "",
            V_Charges2original = "",
            V_SubNature = "",
            V_Nature = "",
            V_WorkCompDt = "",
            V_TotPendingQtyOriginal = "",
            V_RetentionPercent = "",
            V_ChildPO = "",
            V_ChildPOAssetCost = "",
            V_MainAssetId = "",
            V_BuyBackValue = "",
            V_BuyBackAssetID = "",
            V_UserId = "",
            V_UserName = "",
            V_AsstAccCode = "",
            V_TDSBasedOn = "",
            V_hdnhsnno = "",
            V_hdngst = "",
            V_hdncgst = "",
            V_hdnsgst = "",
            V_hdnigst = "",
            V_hdncess = "",
            V_GrossInvAmount = "",
            V_AdvAdjAmount = "",
            V_NetInvAmount = "",
            V_InProcessAmount = "",
            V_PaidAmount = "",
            V_AdjTDSAmount = "",
            V_LeasedCode = "",
            V_OriginalLeasedEndDt = "",
            V_LeaseRemark = "",
            V_LeaseDiffMnt = "";
    /**
     * Unlike the group above these have no initializer, so they are null until FN_LoadData assigns
     * them from the record's TDS and TCS getters. They are the last values read before any view is
     * written. An exception earlier in the read sequence therefore leaves them null, but it also
     * skips every setText that would use them, so a null never reaches a field from here.
     */
    String V_BasicTDSSection,
            V_BasicTDSRate,
            V_ChargesTDSSection,
            V_ChargesTDSRate,
            V_ChargesTDSAmt,
            V_TotalTDSAmt,
            V_TcsAmt;
    /**
     * Footer buttons. Only btncancel receives a click listener in fn_Controls; btnsave and btndel
     * are bound so that FN_Enable_Disable_Cntr can switch them off.
     */
    Button btnsave, btndel, btncancel;
    /**
     * Called in onClick right after finish(). The call sits inside onClick's try block, so an
     * exception from it is logged instead of escaping the click handler.
     */
    GeneralScreenMode generalScreenMode;
    /**
     * Lookup buttons placed beside several fields. fn_Controls binds them but registers no
     * listener on them, so tapping one never reaches onClick.
     */
    ImageButton BtnHSnno, btnLeasedCode, btnCustCode, btnDeliveryUnit, btnSubUnitLocation, btnAssetSubCategory;
    /**
     * Extras of the launching Intent, kept after onCreate reads them. They must carry the "Index"
     * string and the serialized list under the key "AssetInwarddatainvoicedetailarraylist";
     * onCreate checks neither key before using it.
     */
    Bundle bundle;
    /**
     * Starts as an empty list, but onCreate replaces it with the deserialized list from the
     * extras. If that key is absent, Bundle.getSerializable returns null and the first get in
     * FN_LoadData throws; that method catches the exception, so the form simply stays at its
     * layout text.
     */
    ArrayList<AssetInwardData.AssetInwardData_InvoiceDetails> assetInwardDatainvoiceDetailsArrayList = new ArrayList<>();
    /**
     * Dropdowns that only receive text here. ddlnewasset shows Yes or No derived from V_NewAsset.
     * ddlSubUnit and ddlLeaseRemark show the stored strings unchanged. No item list or selection
     * listener is attached to any of them in this class.
     */
    BetterSpinner ddlnewasset, ddlSubUnit, ddlLeaseRemark;
    /**
     * One field per displayed value. Some field names differ from the value they receive; for
     * example txtgstpaidby shows V_RCMApplicable and txtAsetCost shows V_AssetCost. FN_LoadData is
     * the single place that decides which value goes into which field, so a change to a field's
     * meaning has to be made there.
     */
    EditText txtchalno,
            txtchalDt,
            txtdelDt,
            txtProposalUnit,
            txtProposalNo,
            txtAssetSubCategory,
            txtAsstCate,
            txtBrdCate,
            txtdescr,
            txtSubUnitLocation,
            txtSubUnitLocationDescr,
            txtUoM,
            txtProposalQty,
            txtPOQty,
            txtReceivedQty,
            txtPendingQty,
            txtAssetMfgr,
            txtAssetModel,
            txtMode,
            txtBasicCostPerQty,
            txtBasicCost,
            txtVATpercent,
            txtVATAmt,
            txtServiceTaxpercent,
            txtServiceTax,
            txtOtherTaxpercent,
            txtOtherTax,
            txtgstpaidby,
            txthsnnumber,
            txtgstpercent,
            txtcgstpercent,
            txtcgst,
            txtsgstpercent,
            txtsgst,
            txtigstpercent,
            txtigst,
            txtcesspercent,
            txtcess,
            txtCharges1,
            txtCharges2,
            txttot,
            txtTDSpercent,
            txtTDS,
            txtESICpercent,
            txtESIC,
            txtWCTpercent,
            txtWCT,
            txtRCMpercent,
            txtRCM,
            txtRetention,
            txtDeduction,
            txtNetPayable,
            txtAsetCost,
            txtOriginalLeasedEndDt,
            txtLeasedFrom,
            txtLeasedTo,
            txtBasicTDSSection,
            txtBasicTDSRate,
            txtChargesTDSSection,
            txtChargesTDSRate,
            txtChargesTDSAmt,
            txtTotalTDSAmt,
            txtLeasedCode,
            txtCustCode,
            txtCustName,
            txtProcessorSpeed,
            txtProcessorType,
            txtHardDiskSize,
            txtAdditionalHardDisk,
            txtMonitorTypeAndSize,
            txtRAMType,
            txtRAMSize,
            txtCDorDVD,
            txtreceivedby,
            txtReceivedDt,
            txtstat,
            txtBuyBackAssetID,
            txtBuyBackValue,
            txtMainAssetId,
            txtAsstAccCode,
            txtdelunit,
            txtTCSAmt;
    /**
     * LinearLayout rows that wrap individual fields in the layout. fn_Controls binds them by ids
     * that mostly follow the pattern liner_X for the row around txtX, as in liner_chalno around
     * txtchalno.
     */
    LinearLayout liner_chalno, liner_chalDt, liner_delDt, liner_ProposalUnit, liner_ProposalNo, liner_AssetSubCategory,
            liner_AsstCate, liner_BrdCate, liner_descr, liner_newasset, liner_SubUnit, liner_SubUnitLocation,
            liner_SubUnitLocationDescr, liner_UoM, liner_ProposalQty, liner_POQty, liner_ReceivedQty, liner_PendingQty,
            liner_AssetMfgr, liner_Mode, liner_BasicCostPerQty, liner_VATpercent, liner_ServiceTax,
            liner_OtherTax, liner_gstpaidby, liner_hsnnumber, liner_TotalGST, liner_CGST, liner_SGST_UGST,
            liner_IGST, liner_CESS, liner_Charges1, liner_Charges2, liner_tot, liner_TDS, liner_ESIC, liner_WCT,
            liner_RCM, liner_Retention, liner_Deduction, liner_NetPayable, liner_AsetCost, liner_LeasedCode,
            liner_LeasedFrom, liner_LeasedTo, liner_OriginalLeasedEndDt,
            liner_LeaseRemark,
            liner_CustCode,
            liner_CustName,
            liner_ProcessorSpeed,
            liner_ProcessorType,
            liner_HardDiskSize,
            liner_AdditionalHardDisk,
            liner_MonitorTypeAndSize,
            liner_RAMType,
            liner_RAMSize,
            liner_CDorDVD,
            liner_receivedby,
            liner_ReceivedDt,
            liner_stat,
            liner_BuyBackAssetID,
            liner_BuyBackValue,
            liner_MainAssetId,
            liner_AsstAccCode,
            liner_delunit;
    /**
     * Caption TextViews for the fields. fn_Controls binds them by ids of the form lblX, matching
     * the caption of txtX or of a dropdown such as ddlnewasset.
     */
    TextView lbldelunit,
            lblchalno,
            lblchalDt,
            lbldelDt,
            lblProposalUnit,
            lblProposalNo,
            lblAssetSubCategory,
            lblAsstCate,
            lblBrdCate,
            lbldescr,
            lblnewasset,
            lblSubUnit,
            lblSubUnitLocation,
            lblSubUnitLocationDescr,
            lblUoM,
            lblProposalQty,
            lblPOQty,
            lblReceivedQty,
            lblPendingQty,
            lblAssetMfgr,
            lblMode,
            lblBasicCostPerQty,
            lblBasicCost,
            lblVATpercent,
            lblServiceTax,
            lblOtherTax,
            lblgstpaidby,
            lblhsnnumber,
            lblTotalGST,
            lblCGST,
            lblSGST_UGST,
            lblIGST,
            lblCESS,
            lblCharges1,
            lblCharges2,
            lbltot,
            lblTDS,
            lblESIC,
            lblWCT,
            lblRCM,
            lblRetention,
            lblDeduction,
            lblNetPayable,
            lblAsetCost,
            lblLeasedCode,
            lblLeasedFrom,
            lblLeasedTo,
            lblOriginalLeasedEndDt,
            lblLeaseRemark,
            lblCustCode,
            lblCustName,
            lblProcessorSpeed,
            lblProcessorType,
            lblHardDiskSize,
            lblAdditionalHardDisk,
            lblMonitorTypeAndSize,
            lblRAMType,
            lblRAMSize,
            lblCDorDVD,
            lblreceivedby,
            lblReceivedDt,
            lblstat,
            lblBuyBackAssetID,
            lblBuyBackValue,
            lblMainAssetId,
            lblAsstAccCode;
    /**
     * Root scroll container of the layout. It is bound last in fn_Controls, so it is assigned only
     * if every lookup before it succeeded.
     */
    ScrollView scrollview;

    /**
     * Sets up the screen in a fixed order: inflate the layout, read the extras, bind the widgets,
     * fill them, then set the button states. fn_Controls and FN_LoadData catch their own
     * exceptions. The extras handling and FN_Enable_Disable_Cntr do not, so missing extras, a
     * non-numeric index or an unbound save, cancel or delete button ends onCreate with an
     * exception.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before fn_Controls runs, because findViewById searches the
        // content view and returns null for every id while no content view exists.
        setContentView(R.layout.asset_inward_invoice_details);
        // getExtras returns null when the Intent carries no extras. The next line dereferences the
        // result without a check, so the launching screen must always supply both extras.
        bundle = getIntent().getExtras();
        // The index arrives as a string and is parsed here. For example, an extra of "2" selects
        // the third record in the list. A value such as "" or "2.0", or a missing key, makes this
        // line throw, and nothing in onCreate catches it.
        _Index = Integer.parseInt(bundle.getString("Index"));
        // Unchecked cast of the serialized extra: only the list itself is cast here, not its
        // elements. If the elements are of another type, the failure comes later as a
        // ClassCastException in FN_LoadData, when an element is used as
        // AssetInwardData_InvoiceDetails, and that method's try block catches it.
        assetInwardDatainvoiceDetailsArrayList = (ArrayList<AssetInwardData.AssetInwardData_InvoiceDetails>) bundle.getSerializable("AssetInwarddatainvoicedetailarraylist");
        // Must run before FN_LoadData, which writes into the widgets bound here. A widget left
        // null would make its setText throw and stop the fill at that point.
        fn_Controls();
        // Fills the form from the record at _Index. It needs both _Index and the list, which is
        // why it runs only after both have been read from the extras.
        FN_LoadData();
        // Runs last, on buttons fn_Controls has already bound. It is the only one of the three
        // setup steps without a try block, so a problem here surfaces as a crash rather than as a
        // log entry.
        FN_Enable_Disable_Cntr();
    }

    /**
     * Looks up every widget by id and stores it in a field. Its only other effect is registering
     * this activity as the cancel button's click listener. The whole body is one try block with an
     * empty catch. If one cast fails, for instance because an id names a view of another class,
     * every lookup after it is skipped, those fields stay null, and nothing is logged. Later
     * setText or setEnabled calls on such a field then throw.
     */
    public void fn_Controls() {
        try {
            //Button
            btnsave = (Button) findViewById(R.id.btnsave);
            btndel = (Button) findViewById(R.id.btndel);
            btncancel = (Button) findViewById(R.id.btncancel);
            // This is the only click listener set in the class, so onClick receives clicks only
            // from the cancel button.
            btncancel.setOnClickListener(this);
            //Dropdown
            ddlnewasset = (BetterSpinner) findViewById(R.id.ddlnewasset);
            ddlSubUnit = (BetterSpinner) findViewById(R.id.ddlSubUnit);
            ddlLeaseRemark = (BetterSpinner) findViewById(R.id.ddlLeaseRemark);
            //ImageButton
            btnDeliveryUnit = (ImageButton) findViewById(R.id.btnDeliveryUnit);
            btnAssetSubCategory = (ImageButton) findViewById(R.id.btnAssetSubCategory);
            btnSubUnitLocation = (ImageButton) findViewById(R.id.btnSubUnitLocation);
            BtnHSnno = (ImageButton) findViewById(R.id.BtnHSnno);
            btnLeasedCode = (ImageButton) findViewById(R.id.btnLeasedCode);
            btnCustCode = (ImageButton) findViewById(R.id.btnCustCode);
            //Edittext
            txtdelunit = (EditText) findViewById(R.id.txtdelunit);
            txtAssetModel = (EditText) findViewById(R.id.txtAssetModel);
            txtMode = (EditText) findViewById(R.id.txtMode);
            txtchalno = (EditText) findViewById(R.id.txtchalno);
            txtVATpercent = (EditText) findViewById(R.id.txtVATpercent);
            txtBasicTDSSection = (EditText) findViewById(R.id.txtBasicTDSSection);
            txtBasicTDSRate = (EditText) findViewById(R.id.txtBasicTDSRate);
            txtChargesTDSSection = (EditText) findViewById(R.id.txtChargesTDSSection);
            txtChargesTDSRate = (EditText) findViewById(R.id.txtChargesTDSRate);
            txtChargesTDSAmt = (EditText) findViewById(R.id.txtChargesTDSAmt);
            txtTotalTDSAmt = (EditText) findViewById(R.id.txtTotalTDSAmt);
            txtchalDt = (EditText) findViewById(R.id.txtchalDt);
            txtdelDt = (EditText) findViewById(R.id.txtdelDt);
            txtProposalUnit = (EditText) findViewById(R.id.txtProposalUnit);
            txtProposalNo = (EditText) findViewById(R.id.txtProposalNo);
            txtAssetSubCategory = (EditText) findViewById(R.id.txtAssetSubCategory);
            txtAsstCate = (EditText) findViewById(R.id.txtAsstCate);
            txtBrdCate = (EditText) findViewById(R.id.txtBrdCate);
            txtdescr = (EditText) findViewById(R.id.txtdescr);
            txtSubUnitLocation = (EditText) findViewById(R.id.txtSubUnitLocation);
            txtSubUnitLocationDescr = (EditText) findViewById(R.id.txtSubUnitLocationDescr);
            txtUoM = (EditText) findViewById(R.id.txtUoM);
            txtProposalQty = (EditText) findViewById(R.id.txtProposalQty);
            txtPOQty = (EditText) findViewById(R.id.txtPOQty);
            txtReceivedQty = (EditText) findViewById(R.id.txtReceivedQty);
            txtPendingQty = (EditText) findViewById(R.id.txtPendingQty);
            txtAssetMfgr = (EditText) findViewById(R.id.txtAssetMfgr);
            txtMode = (EditText) findViewById(R.id.txtMode);
            txtBasicCostPerQty = (EditText) findViewById(R.id.txtBasicCostPerQty);
            txtBasicCost = (EditText) findViewById(R.id.txtBasicCost);
            txtVATAmt = (EditText) findViewById(R.id.txtVATAmt);
            txtServiceTaxpercent = (EditText) findViewById(R.id.txtServiceTaxpercent);
            txtServiceTax = (EditText) findViewById(R.id.txtServiceTax);
            txtOtherTaxpercent = (EditText) findViewById(R.id.txtOtherTaxpercent);
            txtOtherTax = (EditText) findViewById(R.id.txtOtherTax);
            txtgstpaidby = (EditText) findViewById(R.id.txtgstpaidby);
            txthsnnumber = (EditText) findViewById(R.id.txthsnnumber);
            txtgstpercent = (EditText) findViewById(R.id.txtgstpercent);
            txtcgstpercent = (EditText) findViewById(R.id.txtcgstpercent);
            txtcgst = (EditText) findViewById(R.id.txtcgst);
            txtsgstpercent = (EditText) findViewById(R.id.txtsgstpercent);
            txtsgst = (EditText) findViewById(R.id.txtsgst);
            txtigstpercent = (EditText) findViewById(R.id.txtigstpercent);
            txtigst = (EditText) findViewById(R.id.txtigst);
            txtcesspercent = (EditText) findViewById(R.id.txtcesspercent);
            txtcess = (EditText) findViewById(R.id.txtcess);
            txtCharges1 = (EditText) findViewById(R.id.txtCharges1);
            txtCharges2 = (EditText) findViewById(R.id.txtCharges2);
            txttot = (EditText) findViewById(R.id.txttot);
            txtTDSpercent = (EditText) findViewById(R.id.txtTDSpercent);
            txtTDS = (EditText) findViewById(R.id.txtTDS);
            txtESICpercent = (EditText) findViewById(R.id.txtESICpercent);
            txtESIC = (EditText) findViewById(R.id.txtESIC);
            txtWCTpercent = (EditText) findViewById(R.id.txtWCTpercent);
            txtWCT = (EditText) findViewById(R.id.txtWCT);
            txtRCMpercent = (EditText) findViewById(R.id.txtRCMpercent);
            txtRCM = (EditText) findViewById(R.id.txtRCM);
            txtRetention = (EditText) findViewById(R.id.txtRetention);
            txtDeduction = (EditText) findViewById(R.id.txtDeduction);
            txtNetPayable = (EditText) findViewById(R.id.txtNetPayable);
            txtAsetCost = (EditText) findViewById(R.id.txtAsetCost);
            txtLeasedCode = (EditText) findViewById(R.id.txtLeasedCode);
            txtLeasedFrom = (EditText) findViewById(R.id.txtLeasedFrom);
            txtOriginalLeasedEndDt = (EditText) findViewById(R.id.txtOriginalLeasedEndDt);
            txtLeasedTo = (EditText) findViewById(R.id.txtLeasedTo);
            txtCustCode = (EditText) findViewById(R.id.txtCustCode);
            txtCustName = (EditText) findViewById(R.id.txtCustName);
            txtProcessorSpeed = (EditText) findViewById(R.id.txtProcessorSpeed);
            txtProcessorType = (EditText) findViewById(R.id.txtProcessorType);
            txtHardDiskSize = (EditText) findViewById(R.id.txtHardDiskSize);
            txtAdditionalHardDisk = (EditText) findViewById(R.id.txtAdditionalHardDisk);
            txtMonitorTypeAndSize = (EditText) findViewById(R.id.txtMonitorTypeAndSize);
            txtRAMType = (EditText) findViewById(R.id.txtRAMType);
            txtRAMSize = (EditText) findViewById(R.id.txtRAMSize);
            txtCDorDVD = (EditText) findViewById(R.id.txtCDorDVD);
            txtreceivedby = (EditText) findViewById(R.id.txtreceivedby);
            txtReceivedDt = (EditText) findViewById(R.id.txtReceivedDt);
            txtstat = (EditText) findViewById(R.id.txtstat);
            txtBuyBackAssetID = (EditText) findViewById(R.id.txtBuyBackAssetID);
            txtBuyBackValue = (EditText) findViewById(R.id.txtBuyBackValue);
            txtMainAssetId = (EditText) findViewById(R.id.txtMainAssetId);
            txtAsstAccCode = (EditText) findViewById(R.id.txtAsstAccCode);
            txtTCSAmt = (EditText) findViewById(R.id.txtTCSAmt);

            //TextView
            lbldelunit = (TextView) findViewById(R.id.lbldelunit);
            lblchalno = (TextView) findViewById(R.id.lblchalno);
            lblchalDt = (TextView) findViewById(R.id.lblchalDt);
            lbldelDt = (TextView) findViewById(R.id.lbldelDt);
            lblProposalUnit = (TextView) findViewById(R.id.lblProposalUnit);
            lblProposalNo = (TextView) findViewById(R.id.lblProposalNo);
            lblAssetSubCategory = (TextView) findViewById(R.id.lblAssetSubCategory);
            lblAsstCate = (TextView) findViewById(R.id.lblAsstCate);
            lblBrdCate = (TextView) findViewById(R.id.lblBrdCate);
            lbldescr = (TextView) findViewById(R.id.lbldescr);
            lblnewasset = (TextView) findViewById(R.id.lblnewasset);
            lblSubUnit = (TextView) findViewById(R.id.lblSubUnit);
            lblSubUnitLocation = (TextView) findViewById(R.id.lblSubUnitLocation);
            lblSubUnitLocationDescr = (TextView) findViewById(R.id.lblSubUnitLocationDescr);
            lblUoM = (TextView) findViewById(R.id.lblUoM);
            lblProposalQty = (TextView) findViewById(R.id.lblProposalQty);
            lblPOQty = (TextView) findViewById(R.id.lblPOQty);
            lblReceivedQty = (TextView) findViewById(R.id.lblReceivedQty);
            lblPendingQty = (TextView) findViewById(R.id.lblPendingQty);
            lblAssetMfgr = (TextView) findViewById(R.id.lblAssetMfgr);
            lblMode = (TextView) findViewById(R.id.lblMode);
            lblBasicCostPerQty = (TextView) findViewById(R.id.lblBasicCostPerQty);
            lblBasicCost = (TextView) findViewById(R.id.lblBasicCost);
            lblVATpercent = (TextView) findViewById(R.id.lblVATpercent);
            lblServiceTax = (TextView) findViewById(R.id.lblServiceTax);
            lblOtherTax = (TextView) findViewById(R.id.lblOtherTax);
            lblgstpaidby = (TextView) findViewById(R.id.lblgstpaidby);
            lblhsnnumber = (TextView) findViewById(R.id.lblhsnnumber);
            lblTotalGST = (TextView) findViewById(R.id.lblTotalGST);
            lblCGST = (TextView) findViewById(R.id.lblCGST);
            lblSGST_UGST = (TextView) findViewById(R.id.lblSGST_UGST);
            lblIGST = (TextView) findViewById(R.id.lblIGST);
            lblCESS = (TextView) findViewById(R.id.lblCESS);
            lblCharges1 = (TextView) findViewById(R.id.lblCharges1);
            lblCharges2 = (TextView) findViewById(R.id.lblCharges2);
            lbltot = (TextView) findViewById(R.id.lbltot);
            lblTDS = (TextView) findViewById(R.id.lblTDS);
            lblESIC = (TextView) findViewById(R.id.lblESIC);
            lblWCT = (TextView) findViewById(R.id.lblWCT);
            lblRCM = (TextView) findViewById(R.id.lblRCM);
            lblRetention = (TextView) findViewById(R.id.lblRetention);
            lblDeduction = (TextView) findViewById(R.id.lblDeduction);
            lblNetPayable = (TextView) findViewById(R.id.lblNetPayable);
            lblAsetCost = (TextView) findViewById(R.id.lblAsetCost);
            lblLeasedCode = (TextView) findViewById(R.id.lblLeasedCode);
            lblLeasedFrom = (TextView) findViewById(R.id.lblLeasedFrom);
            lblOriginalLeasedEndDt = (TextView) findViewById(R.id.lblOriginalLeasedEndDt);
            lblLeaseRemark = (TextView) findViewById(R.id.lblLeaseRemark);
            lblLeasedTo = (TextView) findViewById(R.id.lblLeasedTo);
            lblCustCode = (TextView) findViewById(R.id.lblCustCode);
            lblCustName = (TextView) findViewById(R.id.lblCustName);
            lblProcessorSpeed = (TextView) findViewById(R.id.lblProcessorSpeed);
            lblProcessorType = (TextView) findViewById(R.id.lblProcessorType);
            lblHardDiskSize = (TextView) findViewById(R.id.lblHardDiskSize);
            lblAdditionalHardDisk = (TextView) findViewById(R.id.lblAdditionalHardDisk);
            lblMonitorTypeAndSize = (TextView) findViewById(R.id.lblMonitorTypeAndSize);
            lblRAMType = (TextView) findViewById(R.id.lblRAMType);
            lblRAMSize = (TextView) findViewById(R.id.lblRAMSize);
            lblCDorDVD = (TextView) findViewById(R.id.lblCDorDVD);
            lblreceivedby = (TextView) findViewById(R.id.lblreceivedby);
            lblReceivedDt = (TextView) findViewById(R.id.lblReceivedDt);
            lblstat = (TextView) findViewById(R.id.lblstat);
            lblBuyBackAssetID = (TextView) findViewById(R.id.lblBuyBackAssetID);
            lblBuyBackValue = (TextView) findViewById(R.id.lblBuyBackValue);
            lblMainAssetId = (TextView) findViewById(R.id.lblMainAssetId);
            lblAsstAccCode = (TextView) findViewById(R.id.lblAsstAccCode);
            //Linear
            liner_delunit = (LinearLayout) findViewById(R.id.liner_delunit);
            liner_chalno = (LinearLayout) findViewById(R.id.liner_chalno);
            liner_chalDt = (LinearLayout) findViewById(R.id.liner_chalDt);
            liner_delDt = (LinearLayout) findViewById(R.id.liner_delDt);
            liner_ProposalUnit = (LinearLayout) findViewById(R.id.liner_ProposalUnit);
            liner_ProposalNo = (LinearLayout) findViewById(R.id.liner_ProposalNo);
            liner_AssetSubCategory = (LinearLayout) findViewById(R.id.liner_AssetSubCategory);
            liner_AsstCate = (LinearLayout) findViewById(R.id.liner_AsstCate);
            liner_BrdCate = (LinearLayout) findViewById(R.id.liner_BrdCate);
            liner_descr = (LinearLayout) findViewById(R.id.liner_descr);
            liner_newasset = (LinearLayout) findViewById(R.id.liner_newasset);
            liner_SubUnit = (LinearLayout) findViewById(R.id.liner_SubUnit);
            liner_SubUnitLocation = (LinearLayout) findViewById(R.id.liner_SubUnitLocation);
            liner_SubUnitLocationDescr = (LinearLayout) findViewById(R.id.liner_SubUnitLocationDescr);
            liner_UoM = (LinearLayout) findViewById(R.id.liner_UoM);
            liner_ProposalQty = (LinearLayout) findViewById(R.id.liner_ProposalQty);
            liner_POQty = (LinearLayout) findViewById(R.id.liner_POQty);
            liner_ReceivedQty = (LinearLayout) findViewById(R.id.liner_ReceivedQty);
            liner_PendingQty = (LinearLayout) findViewById(R.id.liner_PendingQty);
            liner_AssetMfgr = (LinearLayout) findViewById(R.id.liner_AssetMfgr);
            liner_Mode = (LinearLayout) findViewById(R.id.liner_Mode);
            liner_BasicCostPerQty = (LinearLayout) findViewById(R.id.liner_BasicCostPerQty);
            liner_VATpercent = (LinearLayout) findViewById(R.id.liner_VATpercent);
            liner_ServiceTax = (LinearLayout) findViewById(R.id.liner_ServiceTax);
            liner_OtherTax = (LinearLayout) findViewById(R.id.liner_OtherTax);
            liner_gstpaidby = (LinearLayout) findViewById(R.id.liner_gstpaidby);
            liner_hsnnumber = (LinearLayout) findViewById(R.id.liner_hsnnumber);
            liner_TotalGST = (LinearLayout) findViewById(R.id.liner_TotalGST);
            liner_CGST = (LinearLayout) findViewById(R.id.liner_CGST);
            liner_SGST_UGST = (LinearLayout) findViewById(R.id.liner_SGST_UGST);
            liner_IGST = (LinearLayout) findViewById(R.id.liner_IGST);
            liner_CESS = (LinearLayout) findViewById(R.id.liner_CESS);
            liner_Charges1 = (LinearLayout) findViewById(R.id.liner_Charges1);
            liner_Charges2 = (LinearLayout) findViewById(R.id.liner_Charges2);
            liner_tot = (LinearLayout) findViewById(R.id.liner_tot);
            liner_TDS = (LinearLayout) findViewById(R.id.liner_TDS);
            liner_ESIC = (LinearLayout) findViewById(R.id.liner_ESIC);
            liner_WCT = (LinearLayout) findViewById(R.id.liner_WCT);
            liner_RCM = (LinearLayout) findViewById(R.id.liner_RCM);
            liner_Retention = (LinearLayout) findViewById(R.id.liner_Retention);
            liner_Deduction = (LinearLayout) findViewById(R.id.liner_Deduction);
            liner_NetPayable = (LinearLayout) findViewById(R.id.liner_NetPayable);
            liner_AsetCost = (LinearLayout) findViewById(R.id.liner_AsetCost);
            liner_LeasedCode = (LinearLayout) findViewById(R.id.liner_LeasedCode);
            liner_LeasedFrom = (LinearLayout) findViewById(R.id.liner_LeasedFrom);
            liner_OriginalLeasedEndDt = (LinearLayout) findViewById(R.id.liner_OriginalLeasedEndDt);
            liner_LeaseRemark = (LinearLayout) findViewById(R.id.liner_LeaseRemark);
            liner_LeasedTo = (LinearLayout) findViewById(R.id.liner_LeasedTo);
            liner_CustCode = (LinearLayout) findViewById(R.id.liner_CustCode);
            liner_CustName = (LinearLayout) findViewById(R.id.liner_CustName);
            liner_ProcessorSpeed = (LinearLayout) findViewById(R.id.liner_ProcessorSpeed);
            liner_ProcessorType = (LinearLayout) findViewById(R.id.liner_ProcessorType);
            liner_HardDiskSize = (LinearLayout) findViewById(R.id.liner_HardDiskSize);
            liner_AdditionalHardDisk = (LinearLayout) findViewById(R.id.liner_AdditionalHardDisk);
            liner_MonitorTypeAndSize = (LinearLayout) findViewById(R.id.liner_MonitorTypeAndSize);
            liner_RAMType = (LinearLayout) findViewById(R.id.liner_RAMType);
            liner_RAMSize = (LinearLayout) findViewById(R.id.liner_RAMSize);
            liner_CDorDVD = (LinearLayout) findViewById(R.id.liner_CDorDVD);
            liner_receivedby = (LinearLayout) findViewById(R.id.liner_receivedby);
            liner_ReceivedDt = (LinearLayout) findViewById(R.id.liner_ReceivedDt);
            liner_stat = (LinearLayout) findViewById(R.id.liner_stat);
            liner_BuyBackAssetID = (LinearLayout) findViewById(R.id.liner_BuyBackAssetID);
            liner_BuyBackValue = (LinearLayout) findViewById(R.id.liner_BuyBackValue);
            liner_MainAssetId = (LinearLayout) findViewById(R.id.liner_MainAssetId);
            liner_AsstAccCode = (LinearLayout) findViewById(R.id.liner_AsstAccCode);

            // Final lookup in the block. It is reached only when every cast before it has
            // succeeded, so a non-null scrollview means the whole block completed.
            scrollview = (ScrollView) findViewById(R.id.scrollview);

        } catch (Exception ignored) {

        }
    }

    /**
     * Handles taps from the one registered source, the cancel button. Any exception inside is
     * caught and logged under the tag "Error onClick" with its toString() text only, so a failure
     * here never crashes the activity.
     */
    @Override
    public void onClick(View v) {
        try {
            // Views other than the cancel button fall through without effect; none of them is
            // registered with this listener anyway.
            if (v.getId() == R.id.btncancel) {
                // finish() only asks the system to close the activity; the method continues, so
                // the next line still runs. Because finish() comes first, the screen closes even
                // if that next call throws.
                finish();
                // The argument is passed to GeneralScreenMode as is; its meaning is defined there.
                generalScreenMode.Animation(4);
            }

        } catch (Exception e) {
            Log.e("Error onClick", e.toString());
        }
    }

    /**
     * Puts the screen in view mode: save and delete are disabled and only cancel stays enabled. It
     * needs fn_Controls to have bound all three buttons, since a null button throws here with no
     * catch. The text fields and dropdowns are not disabled, so their text can still change on
     * screen, but no method in this class reads their text back.
     */
    public void FN_Enable_Disable_Cntr() {

        btnsave.setEnabled(false);
        // Set explicitly so the one way out of the screen is enabled whatever the layout declares
        // as its default state.
        btncancel.setEnabled(true);
        // Delete is disabled together with save, so the record shown here cannot be changed or
        // removed from this screen through these buttons.
        btndel.setEnabled(false);
    }

    /**
     * Works in two phases. First it copies every getter of the record at _Index into a V_ field
     * with toString(). Then it writes the fields into the widgets. Because every read comes before
     * any write, one failing read leaves every widget at its layout text. Reads fail on an index
     * out of range, a null list, or a getter returning null, which makes toString() throw. A
     * failure during the write phase leaves the widgets before it filled and those after it
     * untouched. In both cases the exception is caught and logged under the tag "LoadData".
     */
    public void FN_LoadData() {
        try {
            // This first read has no toString(), so a null invoice number is stored as null
            // instead of throwing. Every other read below dereferences the getter's result and
            // throws on null.
            V_InvoiceNo = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_InvoiceNo();
            // The list is indexed again on each line, but every get(_Index) returns the same
            // element, so all the V_ values come from one record.
            V_InvoiceDate = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_InvoiceDate().toString();
            V_ChallanNo = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ChallanNo().toString();
            V_ChallanDate = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ChallanDate().toString();
            V_ExpectedDeliveryDate = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ExpectedDeliveryDate().toString();
            V_ProposalUnit = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ProposalUnit().toString();
            V_ProposalNo = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ProposalNo().toString();
            V_AssetSubCategory = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_AssetSubCategory().toString();
            V_AssetCategory = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_AssetCategory().toString();
            V_AssetBroadCategory = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_AssetBroadCategory().toString();
            V_AssetDescription = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_AssetDescription().toString();
            V_NewAsset = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_NewAsset().toString();
            V_SubUnit = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_SubUnit().toString();
            V_SubUnitLocation = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_SubUnitLocation().toString();
            V_SubUnitLocationDescription = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_SubUnitLocationDescription().toString();
            V_UoM = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_UoM().toString();
            V_ProposalQty = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ProposalQty().toString();
            V_POQty = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_POQty().toString();
            V_ReceivedQty = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ReceivedQty().toString();
            V_TotalPendingQty = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_TotalPendingQty().toString();
            V_AssetMfgr = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_AssetMfgr().toString();
            V_AssetModel = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_AssetModel().toString();
            V_AssetCost = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_AssetCost().toString();
            V_BasicCostPerQty = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_BasicCostPerQty().toString();
            V_BasicCost = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_BasicCost().toString();
            V_VATPercent = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_VATPercent().toString();
            V_VATAmt = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_VATAmt().toString();
            V_ServicePercent = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ServicePercent().toString();
            V_ServiceTax = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ServiceTax().toString();
            V_OtherTaxPercent = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_OtherTaxPercent().toString();
            V_OtherTax = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_OtherTax().toString();
            V_RCMApplicable = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_RCMApplicable().toString();
            V_HSNNo = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_HSNNo().toString();
            V_TotalGST = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_TotalGST().toString();
            V_GSTTax = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_GSTTax().toString();
            V_CGST = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_CGST().toString();
            V_CGSTTax = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_CGSTTax().toString();
            V_SGST_UGST = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_SGST_UGST().toString();
            V_SGST_UGSTTax = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_SGST_UGSTTax().toString();
            V_IGST = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_IGST().toString();
            V_IGSTTax = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_IGSTTax().toString();
            V_CESS = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_CESS().toString();
            V_CESSTax = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_CESSTax().toString();
            V_Charges1 = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_Charges1().toString();
            V_Charges2 = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_Charges2().toString();
            V_TDS = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_TDS().toString();
            V_TDSPercent = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_TDSPercent().toString();
            V_ESICPercent = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ESICPercent().toString();
            V_ESIC = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ESIC().toString();
            V_NetPayable = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_NetPayable().toString();
            V_Retention = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_Retention().toString();
            V_WCTPercent = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_WCTPercent().toString();
            V_WCT = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_WCT().toString();
            V_RCMPercent = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_RCMPercent().toString();
            V_RCM = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_RCM().toString();
            V_Total = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_Total().toString();
            V_Addition = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_Addition().toString();
            V_Deduction = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_Deduction().toString();
            V_CustodianCode = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_CustodianCode().toString();
            V_CustodianName = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_CustodianName().toString();
            V_LeasedFrom = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_LeasedFrom().toString();
            V_LeasedTo = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_LeasedTo().toString();
            V_DeliveryUnit = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_DeliveryUnit().toString();
            V_Mode = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_Mode().toString();
            V_ProcessorSpeed = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ProcessorSpeed().toString();
            V_ProcessorType = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ProcessorType().toString();
            V_HardDiskSize = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_HardDiskSize().toString();
            V_AdditionalHardDisk = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_AdditionalHardDisk().toString();
            V_MonitorTypeAndSize = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_MonitorTypeAndSize().toString();
            V_RAMType = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_RAMType().toString();
            V_RAMSize = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_RAMSize().toString();
            V_CDorDVD = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_CDorDVD().toString();
            V_PropFK = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_PropFK().toString();
            V_Capitalisation = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_Capitalisation().toString();
            V_PODeviation = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_PODeviation().toString();
            V_BasicCostPerQtyOriginal = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_BasicCostPerQtyOriginal().toString();
            V_ReceivedBy = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ReceivedBy().toString();
            V_ReceivedDate = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ReceivedDate().toString();
            V_Status = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_Status().toString();
            V_ReceivedBefore = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ReceivedBefore().toString();
            V_WorkCompletion = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_WorkCompletion().toString();
            V_InwardofAsset = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_InwardofAsset().toString();
            V_TDSApp = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_TDSApp().toString();
            V_CommonUsageAsset = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_CommonUsageAsset().toString();
            V_Charges1original = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_Charges1original().toString();
            V_Charges2original = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_Charges2original().toString();
            V_SubNature = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_SubNature().toString();
            V_Nature = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_Nature().toString();
            V_WorkCompDt = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_WorkCompDt().toString();
            V_TotPendingQtyOriginal = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_TotPendingQtyOriginal().toString();
            V_RetentionPercent = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_RetentionPercent().toString();
            V_ChildPO = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ChildPO().toString();
            V_ChildPOAssetCost = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ChildPOAssetCost().toString();
            V_MainAssetId = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_MainAssetId().toString();
            V_BuyBackValue = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_BuyBackValue().toString();
            V_BuyBackAssetID = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_BuyBackAssetID().toString();
            V_UserId = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_UserId().toString();
            V_UserName = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_UserName().toString();
            V_AsstAccCode = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_AsstAccCode().toString();
            V_TDSBasedOn = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_TDSBasedOn().toString();
            V_hdnhsnno = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_hdnhsnno().toString();
            V_hdngst = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_hdngst().toString();
            V_hdncgst = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_hdncgst().toString();
            V_hdnsgst = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_hdnsgst().toString();
            V_hdnigst = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_hdnigst().toString();
            V_hdncess = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_hdncess().toString();
            V_GrossInvAmount = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_GrossInvAmount().toString();
            V_AdvAdjAmount = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_AdvAdjAmount().toString();
            V_NetInvAmount = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_NetInvAmount().toString();
            V_InProcessAmount = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_InProcessAmount().toString();
            V_PaidAmount = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_PaidAmount().toString();
            V_AdjTDSAmount = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_AdjTDSAmount().toString();
            V_LeasedCode = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_LeasedCode().toString();
            V_OriginalLeasedEndDt = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_OriginalLeasedEndDt().toString();
            V_LeaseRemark = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_LeaseRemark().toString();
            V_LeaseDiffMnt = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_LeaseDiffMnt().toString();
            V_BasicTDSSection = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_BasicTDSSection().toString();
            V_BasicTDSRate = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_BasicTDSRate().toString();
            V_ChargesTDSSection = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ChargesTDSSection().toString();
            V_ChargesTDSRate = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ChargesTDSRate().toString();
            V_ChargesTDSAmt = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_ChargesTDSAmt().toString();
            V_TotalTDSAmt = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_TotalTDSAmt().toString();
            // The record's getter here is getV_TCSAmount while the field is V_TcsAmt. As the last
            // read, it marks the end of the read phase: reaching the next line means all reads
            // succeeded.
            V_TcsAmt = assetInwardDatainvoiceDetailsArrayList.get(_Index).getV_TCSAmount().toString();

            // Write phase. The TDS and TCS values are written among the first fields, before the
            // new-asset dropdown. A failure later in this phase therefore still leaves them shown.
            txtchalno.setText(V_ChallanNo);
            txtdelunit.setText(V_DeliveryUnit);
            txtchalDt.setText(V_ChallanDate);
            txtdelDt.setText(V_ExpectedDeliveryDate);
            txtProposalUnit.setText(V_ProposalUnit);
            txtProposalNo.setText(V_ProposalNo);
            txtAssetSubCategory.setText(V_AssetSubCategory);
            txtAsstCate.setText(V_AssetCategory);
            txtBrdCate.setText(V_AssetBroadCategory);
            txtdescr.setText(V_AssetDescription);
            // The TDS section, rate and amount fields receive the values that were
            // null-initialized; by this point every one of them has been assigned by the read
            // phase.
            txtBasicTDSSection.setText(V_BasicTDSSection);
            txtBasicTDSRate.setText(V_BasicTDSRate);
            txtChargesTDSSection.setText(V_ChargesTDSSection);
            txtChargesTDSRate.setText(V_ChargesTDSRate);
            txtChargesTDSAmt.setText(V_ChargesTDSAmt);
            txtTotalTDSAmt.setText(V_TotalTDSAmt);
            txtTCSAmt.setText(V_TcsAmt);

            // Maps the stored flag to the dropdown text with case-sensitive substring checks. "Y"
            // gives Yes and "N" gives No. A value containing both letters, such as "YN", first
            // becomes Yes and is then overwritten to No by the second check, which is not an else
            // branch. A value with neither letter, including "" or a lower-case "y", leaves the
            // dropdown's current text unchanged.
            if (V_NewAsset.contains("Y")) {
                ddlnewasset.setText("Yes");
            }
            if (V_NewAsset.contains("N")) {
                ddlnewasset.setText("No");
            }
            // Sub unit is shown by setting the dropdown's text straight to the stored string; no
            // list item is looked up or selected. The lease remark below is handled the same way.
            ddlSubUnit.setText(V_SubUnit);
            txtSubUnitLocation.setText(V_SubUnitLocation);
            txtSubUnitLocationDescr.setText(V_SubUnitLocationDescription);
            txtUoM.setText(V_UoM);
            txtProposalQty.setText(V_ProposalQty);
            txtPOQty.setText(V_POQty);
            txtReceivedQty.setText(V_ReceivedQty);
            txtPendingQty.setText(V_TotalPendingQty);
            txtAssetMfgr.setText(V_AssetMfgr);
            txtAssetModel.setText(V_AssetModel);
            txtMode.setText(V_Mode);
            // For the cost, VAT, service tax and other tax fields, each percent field gets the
            // value named with Percent and each amount field gets the bare or Amt value. For
            // example, txtVATpercent gets V_VATPercent and txtVATAmt gets V_VATAmt.
            txtBasicCostPerQty.setText(V_BasicCostPerQty);
            txtBasicCost.setText(V_BasicCost);
            txtVATpercent.setText(V_VATPercent);
            txtVATAmt.setText(V_VATAmt);
            txtServiceTaxpercent.setText(V_ServicePercent);
            txtServiceTax.setText(V_ServiceTax);
            txtOtherTaxpercent.setText(V_OtherTaxPercent);
            txtOtherTax.setText(V_OtherTax);
            // The field named for who pays GST displays V_RCMApplicable. This line alone sets that
            // pairing, so a change to either side belongs here.
            txtgstpaidby.setText(V_RCMApplicable);
            txthsnnumber.setText(V_HSNNo);
            // In the GST group the naming shifts. Each percent field receives the bare value
            // (V_TotalGST, V_CGST, V_SGST_UGST, V_IGST, V_CESS), and each amount field receives
            // the value ending in Tax. For example, txtcgstpercent gets V_CGST and txtcgst gets
            // V_CGSTTax.
            txtgstpercent.setText(V_TotalGST);
            txtcgstpercent.setText(V_CGST);
            txtcgst.setText(V_CGSTTax);
            txtsgstpercent.setText(V_SGST_UGST);
            txtsgst.setText(V_SGST_UGSTTax);
            txtigstpercent.setText(V_IGST);
            txtigst.setText(V_IGSTTax);
            txtcesspercent.setText(V_CESS);
            txtcess.setText(V_CESSTax);
            // Charges and total are written as stored; no sum is recomputed here, so txttot shows
            // whatever V_Total held, even if it disagrees with the amounts around it.
            txtCharges1.setText(V_Charges1);
            txtCharges2.setText(V_Charges2);
            txttot.setText(V_Total);
            // TDS, ESIC, WCT and RCM use the plain pattern again: the percent field gets the value
            // named with Percent and the amount field gets the bare value, for example
            // txtTDSpercent gets V_TDSPercent and txtTDS gets V_TDS.
            txtTDSpercent.setText(V_TDSPercent);
            txtTDS.setText(V_TDS);
            txtESICpercent.setText(V_ESICPercent);
            txtESIC.setText(V_ESIC);
            txtWCTpercent.setText(V_WCTPercent);
            txtWCT.setText(V_WCT);
            txtRCMpercent.setText(V_RCMPercent);
            txtRCM.setText(V_RCM);
            // Retention, deduction, net payable and asset cost are copied without any arithmetic,
            // so all the figures on this form come directly from the record.
            txtRetention.setText(V_Retention);
            txtDeduction.setText(V_Deduction);
            txtNetPayable.setText(V_NetPayable);
            txtAsetCost.setText(V_AssetCost);
            // Lease code, start, original end and end values are shown as plain strings, in
            // whatever format the record stores them; nothing here parses or compares them.
            txtLeasedCode.setText(V_LeasedCode);
            txtLeasedFrom.setText(V_LeasedFrom);
            txtOriginalLeasedEndDt.setText(V_OriginalLeasedEndDt);
            ddlLeaseRemark.setText(V_LeaseRemark);
            txtLeasedTo.setText(V_LeasedTo);
            txtCustCode.setText(V_CustodianCode);
            txtCustName.setText(V_CustodianName);
            // The processor, disk, monitor, RAM and drive fields are plain text copies, filled the
            // same way whether or not the record's values for them are empty.
            txtProcessorSpeed.setText(V_ProcessorSpeed);
            txtProcessorType.setText(V_ProcessorType);
            txtHardDiskSize.setText(V_HardDiskSize);
            txtAdditionalHardDisk.setText(V_AdditionalHardDisk);
            txtMonitorTypeAndSize.setText(V_MonitorTypeAndSize);
            txtRAMType.setText(V_RAMType);
            txtRAMSize.setText(V_RAMSize);
            txtCDorDVD.setText(V_CDorDVD);
            // Receiver, received date and status are displayed as stored; with save disabled, any
            // edit to them stays only on screen.
            txtreceivedby.setText(V_ReceivedBy);
            txtReceivedDt.setText(V_ReceivedDate);
            txtstat.setText(V_Status);
            txtBuyBackAssetID.setText(V_BuyBackAssetID);
            txtBuyBackValue.setText(V_BuyBackValue);
            txtMainAssetId.setText(V_MainAssetId);
            // Last write of the phase; reaching the end of this line means every widget listed
            // above has been filled from the record.
            txtAsstAccCode.setText(V_AsstAccCode);

        } catch (Exception e) {
            // Logs only the exception's toString(), without a stack trace. The activity stays
            // open, showing whatever had been filled before the failure.
            Log.e("LoadData", e.toString());
        }
    }


}
