/*
 * Edits one expense line of an invoice on an Android screen. onCreate reads the mode, action and
 * invoice context from the launching intent, FN_Controls binds and wires the views,
 * FN_EnableDisable sets what can be edited, and, when the action is not ADD, FN_LoadData fills the
 * form from the entry at Index. Lookup buttons open HelpMasterActivity with one shared request
 * code, and onActivityResult dispatches on the returned Target string to fill boxes and hidden
 * fields. FN_Calculate recomputes discount, VAT, service-tax portions, GST, total, TDS and net
 * payable; save, delete and back each close the screen with their own result.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eldenex.AsynkTask.EXPInvoiceEntryDetails;
import com.eldenex.Class.GSTData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.InvoiceDetailsData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.EXP_T_InvoiceEntryActivity;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.Textbox_InputFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity holding every box of the line-item form plus two groups of state. The V_ fields hold
 * strings and doubles taken from intent extras, the stored entry and lookup results. The working
 * numbers of FN_Calculate are declared further down. Because those numbers persist between calls,
 * the order in which boxes lose focus and lookups return affects what the next calculation sees.
 * This matters most in ADD mode, where FN_Calculate parses only the box named by its action.
 */
public class InvoiceDetails extends Activity implements View.OnClickListener
{
    /**
     * Entry being edited or viewed. It is set only when the action is not ADD, taken from the list
     * at Index, and stays null in add mode. FN_LoadData reads it, and FN_SaveClick copies from it
     * the ids and stored values that the form does not show into the rebuilt entry.
     */
    InvoiceDetailsData invoiceDetailsData;
    /**
     * Whole list of entries passed in by the caller under invoiceDataArrayList; this screen only
     * reads it to pick the entry at Index and never sends it back.
     */
    ArrayList<InvoiceDetailsData> invoiceDetailsDataArrayList=new ArrayList<InvoiceDetailsData>();
    EditText txtExpDescription,txtExpPurpose,txtPendingQty,txtTDSSection,txtLimit,txtEMPID,txtProductCode,txtBankGLCode,txtCompanyGST;
    EditText txtHSNNumber,txtRCMApplicable,txtGSTRate,txtGSTAmt,txtCGSTAmt,txtCGSTRate,txtSGST_CGSTRate,txtSGST_UGSTAmt;
    EditText txtIGSTRate,txtIGSTAmt,txtCESSRate,txtCESSAmt,txtpoqty,txtTotal,txtTDSPer,txtTDSAmt,txtWCTPer,txtWCTAmt,txtSTRat1,txtRemark;
    /**
     * Numeric boxes of the custom CrossIcon_EditText type. In view-only mode FN_EnableDisable
     * calls hideCrossIcon on them. txtBasicCostAfterDiscount has its icon hidden in every mode
     * because FN_Calculate writes that box.
     */
    CrossIcon_EditText txtReceiveQuetity,txtPendingQuentity,txtBasicCostPerQty,txtBasicCost,txtDiscountPer;
    CrossIcon_EditText txtDiscountAmt,txtBasicCostPerQtyAfterDiscount,txtBasicCostAfterDiscount,txtVATPer;
    CrossIcon_EditText txtVATAmt,txtSTRate,txtSTChargeByVendor,txtCompanyPortion,txtVendorPortion,txtOtherTaxPer;
    CrossIcon_EditText txtOtherTaxAmt,txtCharges1,txtCharges2,txtOtherDeduction,txtNetPayableAmt,txtESICPer,txtESICAmt;
    ImageButton helpExpDescription,helpCostCenter,helpExpPurpose,helpSTRate,helpHSNNumber,helpEMPID,helpProductCode,helpBankGLCode;
    ImageButton helpCompanyGST;
    /**
     * spnInvoiceBasedOn switches between value and quantity entry and drives V_InvBasedOn.
     * spnTDSBasedOn picks whether TDS applies to basic cost alone or to basic cost plus Charges1;
     * FN_Calculate reads it back by its displayed text, not by position.
     */
    BetterSpinner spnInvoiceBasedOn,spnTDSBasedOn;
    EditText txtCostCenter;
    Button btnsave,btndel,btncancel;
    LinearLayout  linear_allgstdetails,liner_ReceiveQuetity,liner_BasicCostPerQty,liner_BasicCostPerQtyAfterDiscount,liner_TDSBasedOn,liner_TDSSection,liner_TDS;
    LinearLayout linear_ServiceTax,liner_ProductCode,liner_BankGLCode;
    RelativeLayout relatve_invoicedetails;
    ImageView imgviewGSThideShow;
    Bundle bundle;
    TextView lblTDSSection,lbl_errormesg;
    /**
     * Option texts for the two spinners, filled in FN_Controls. FN_Calculate compares the TDS
     * spinner text in upper case, and FN_LoadData picks invoice options by index, so these
     * strings, their order and those comparisons must change together.
     */
    List<String> invoiceBasedOnList = new ArrayList<String>();
    List<String> TDSBasedOnList = new ArrayList<String>();
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    Internet_Connection connection ;
    SessionTimerClass sessionTimerClass;
    DateValidator dateValidator;
    /**
     * V_Mode comes from the Mode extra and is passed on to FN_EnableDisable and to the GST
     * request. V_Data is copied from the data extra when editing and echoed back unchanged on
     * delete.
     */
    String V_Mode="",V_Data="";
    /**
     * Invoice context copied once in onCreate from the application object and intent extras; the
     * lookups and the GST request send these as parameters. V_SubCategoryId is replaced by the
     * sub-category lookup and feeds the purpose and service-tax lookups.
     */
    String V_UserId="",V_Unit="",V_Company="",V_VoucherType="",V_Action="",V_VendorId="",V_SubCategoryId="";
    /**
     * Hidden values tied to the chosen sub-category, purpose and HSN code. V_InvBasedOn starts as
     * V to match the Value item shown first. The spinner listener and FN_ClearFields keep it in
     * step with the spinner, and FN_Calculate treats Q as quantity-based.
     */
    String V_hdnTDSApp="",V_ExpPurposeShrtDesc="",V_PurposeHSNNo="",V_HSNNo="",V_GSTNumber="",V_InvBasedOn="V",V_HSNNoPKId="";

    /**
     * V_hdnGLCode comes from the sub-category lookup and is sent to the service-tax lookup.
     * V_InvoiceDate is compared against a fixed cutoff to decide whether service tax is shown.
     * V_hdnLimit mirrors the limit box.
     */
    String V_hdnGLCode="",V_InvoiceDate="",V_InvoiceFor="",V_hdnLimit="", V_STCode="";
    /**
     * Stored service-tax and purpose keys. V_InvoiceWithPO decides which purpose value the HSN
     * lookup sends: when it is Y in any case, V_hdnPurpose is sent; otherwise V_PurposeHSNNo is
     * sent.
     */
    String  V_hdnSerCategoryShrt="", V_hdnPayPurposeFk="", V_hdnDocCategory = "", V_hdnDocName = "",  V_hdnPurpose = "", V_InvoiceWithPO="",V_STRate="";
    /**
     * V_Focus names the FN_Calculate action of the box that last gained or lost focus. Save and
     * the HSN and service-tax buttons replay it, so a value still being typed is applied before
     * they act. V_hdnGSTAmt keeps the GST amount from the last GST data load and is saved with the
     * entry.
     */
    String V_Focus="",V_hdnGSTAmt="",V_ProductCode="",V_CompanyGst="",V_GlCode="",V_GlBankName="";

    /**
     * Index is the position of the edited entry in the caller's list and is returned with save and
     * delete. V_BasicCost holds the basic cost truncated to int. The basiccost action compares
     * against it to decide whether the GST boxes must be cleared.
     */
    int Index=0,V_DiscountAmt=0,V_ReceivedQty=0,V_BasicCost=0,V_BasicCostPerQty=0,V_VATAmt=0;

    /**
     * V_TotalAmt and V_NetPayable hold the last total and net payable from FN_Calculate.
     * V_hdnTDSRate, V_hdnSchargeRate and V_hdnEduRate come from the sub-category lookup or the
     * stored entry; only the TDS rate enters the TDS amount.
     */
    double V_TotalAmt=0,V_OtherDeduction=0,V_NetPayable=0,V_hdnTDSRate=0,V_hdnSchargeRate=0,V_hdnEduRate=0;
    /**
     * Multipliers from the service-tax lookup (columns 5 and 6) or from the stored entry.
     * FN_Calculate scales the used rate by the first to get the company portion, and the computed
     * tax by the second to get the vendor share.
     */
    double V_hdnCompanyPortion=0,V_hdnVendorPortion=0;

    /**
     * Single request code for every lookup launched from onClick. onActivityResult therefore
     * cannot tell lookups apart by code and instead switches on the Target extra returned with the
     * result.
     */
    public final int Dialog_RequestCode=1001;

    /**
     * Reads extras in a fixed order that the rest depends on. Context strings come first; outside
     * ADD, the list and the entry at Index follow; then view binding, editability and finally data
     * loading. Each required extra is read with getString().toString(), so a missing one throws.
     * The single catch logs the exception and skips every remaining step, which can leave views
     * unbound and listeners unset.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invoicedetails);
        try
        {
            // StrictMode exists from API 9, hence the version test. permitAll lets network and
            // disk work run on the main thread without a policy violation.
            if (Build.VERSION.SDK_INT >= 9)
            {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            bundle=getIntent().getExtras();
            // The cast requires the application object to be a GlobalVariable; if it is not, the
            // ClassCastException goes to the catch below and setup stops.
            globalVariable = (GlobalVariable) getApplicationContext();
            generalScreenMode=new GeneralScreenMode(this);
            connection=new Internet_Connection(this);
            sessionTimerClass=new SessionTimerClass(this);
            dateValidator=new DateValidator();
            V_Company = globalVariable.Get_Company();
            V_UserId = globalVariable.Get_UserId();
            // Mode, Action, Unit, InvoiceDate, VendorId, GSTNumber, InvoiceFor and InvoiceWithPO
            // are required in every action. An empty GSTNumber later makes FN_Calculate leave GST
            // out of the total.
            V_Mode= bundle.getString("Mode").toString();
            V_Action = bundle.getString("Action").toString();
            V_Unit = bundle.getString("Unit").toString();
            V_InvoiceDate = bundle.getString("InvoiceDate").toString();
            V_VendorId = bundle.getString("VendorId").toString();
            V_GSTNumber = bundle.getString("GSTNumber").toString();
            V_InvoiceFor = bundle.getString("InvoiceFor").toString();
            V_InvoiceWithPO = bundle.getString("InvoiceWithPO").toString();

            // Only ADD carries the CompanyGst extra. Any other action instead needs data,
            // VoucherType, Index and the serialized list, and the entry at Index becomes
            // invoiceDetailsData. The test uses toUpperCase, so add or Add also count as ADD.
            if(V_Action.toUpperCase().equals("ADD"))
            {
                V_CompanyGst=bundle.getString("CompanyGst").toString();
            }
            else
            {
                V_Data = bundle.get("data").toString();
                V_VoucherType = bundle.get("VoucherType").toString();
                Index=bundle.getInt("Index");
                // The list arrives as a Serializable and is cast unchecked. An Index outside its
                // size throws, and the catch below ends setup.
                invoiceDetailsDataArrayList=(ArrayList<InvoiceDetailsData>)bundle.getSerializable("invoiceDataArrayList");
                invoiceDetailsData=invoiceDetailsDataArrayList.get(Index);
            }

            // FN_Controls must run before the other two calls because both touch the views it
            // binds. FN_LoadData runs last so that its setText calls overwrite the defaults
            // FN_Controls puts on the spinners and the quantity rows.
            FN_Controls();
            FN_EnableDisable(V_Mode);
            if(!V_Action.toUpperCase().equals("ADD"))
            {
                FN_LoadData();
            }
            else
            {
                // In add mode nothing is loaded: the cost center starts empty and the company GST
                // box shows the value passed by the caller.
                txtCostCenter.setText("");
                txtCompanyGST.setText(V_CompanyGst.toString());
            }

        }
        catch(Exception e)
        {
            Log.e("Error", e.toString());
        }
    }


    /**
     * Binds every view, applies input filters, fills both spinners, and attaches the click,
     * editor-action and focus listeners. The focus listeners drive recalculation. Each calls
     * FN_Calculate with its own action key when its box loses focus, and records that key in
     * V_Focus on both gain and loss.
     */
    public void FN_Controls()
    {
        txtExpDescription=(EditText) findViewById(R.id.txtExpDescription);
        txtCostCenter=(EditText) findViewById(R.id.txtCostCenter);
        txtExpPurpose=(EditText) findViewById(R.id.txtExpPurpose);
        txtReceiveQuetity=(CrossIcon_EditText) findViewById(R.id.txtReceiveQuetity);
        txtPendingQuentity=(CrossIcon_EditText) findViewById(R.id.txtPendingQuentity);
        txtBasicCostPerQty=(CrossIcon_EditText) findViewById(R.id.txtBasicCostPerQty);
        txtBasicCost=(CrossIcon_EditText) findViewById(R.id.txtBasicCost);
        txtDiscountPer=(CrossIcon_EditText) findViewById(R.id.txtDiscountPer);
        txtDiscountAmt=(CrossIcon_EditText) findViewById(R.id.txtDiscountAmt);
        txtBasicCostPerQtyAfterDiscount=(CrossIcon_EditText) findViewById(R.id.txtBasicCostPerQtyAfterDiscount);
        txtBasicCostAfterDiscount=(CrossIcon_EditText) findViewById(R.id.txtBasicCostAfterDiscount);
        txtVATPer=(CrossIcon_EditText) findViewById(R.id.txtVATPer);
        txtVATAmt=(CrossIcon_EditText) findViewById(R.id.txtVATAmt);
        txtSTRate=(CrossIcon_EditText) findViewById(R.id.txtSTRate);
        txtSTChargeByVendor=(CrossIcon_EditText) findViewById(R.id.txtSTChargeByVendor);
        txtCompanyPortion=(CrossIcon_EditText) findViewById(R.id.txtCompanyPortion);
        txtVendorPortion=(CrossIcon_EditText) findViewById(R.id.txtVendorPortion);
        txtOtherTaxPer=(CrossIcon_EditText) findViewById(R.id.txtOtherTaxPer);
        txtOtherTaxAmt=(CrossIcon_EditText) findViewById(R.id.txtOtherTaxAmt);
        txtCharges1=(CrossIcon_EditText) findViewById(R.id.txtCharges1);
        txtCharges2=(CrossIcon_EditText) findViewById(R.id.txtCharges2);
        txtESICPer=(CrossIcon_EditText) findViewById(R.id.txtESICPer);
        txtESICAmt=(CrossIcon_EditText) findViewById(R.id.txtESICAmt);

        txtPendingQty=(EditText) findViewById(R.id.txtPendingQty);
        txtSTRat1=(EditText) findViewById(R.id.txtSTRat1);
        txtHSNNumber=(EditText) findViewById(R.id.txtHSNNumber);
        txtRCMApplicable=(EditText) findViewById(R.id.txtRCMApplicable);
        txtGSTRate=(EditText) findViewById(R.id.txtGSTRate);
        txtGSTAmt=(EditText) findViewById(R.id.txtGSTAmt);
        txtCGSTAmt=(EditText) findViewById(R.id.txtCGSTAmt);
        txtCGSTRate=(EditText) findViewById(R.id.txtCGSTRate);
        txtSGST_CGSTRate=(EditText) findViewById(R.id.txtSGST_CGSTRate);
        txtSGST_UGSTAmt=(EditText) findViewById(R.id.txtSGST_UGSTAmt);
        txtIGSTRate=(EditText) findViewById(R.id.txtIGSTRate);
        txtIGSTAmt=(EditText) findViewById(R.id.txtIGSTAmt);
        txtCESSRate=(EditText) findViewById(R.id.txtCESSRate);
        txtCESSAmt=(EditText) findViewById(R.id.txtCESSAmt);
        txtpoqty=(EditText) findViewById(R.id.txtpoqty);
        txtTotal=(EditText) findViewById(R.id.txtTotal);
        txtTDSPer=(EditText) findViewById(R.id.txtTDSPer);
        txtTDSAmt=(EditText) findViewById(R.id.txtTDSAmt);
        txtTDSSection=(EditText) findViewById(R.id.txtTDSSection);
        txtWCTPer=(EditText) findViewById(R.id.txtWCTPer);
        txtWCTAmt=(EditText) findViewById(R.id.txtWCTAmt);
        txtOtherDeduction=(CrossIcon_EditText) findViewById(R.id.txtOtherDeduction);
        txtNetPayableAmt=(CrossIcon_EditText) findViewById(R.id.txtNetPayableAmt);
        txtLimit=(EditText) findViewById(R.id.txtLimit);
        txtEMPID=(EditText) findViewById(R.id.txtEMPID);
        txtRemark=(EditText) findViewById(R.id.txtRemark);
        txtProductCode=(EditText) findViewById(R.id.txtProductCode);
        txtCompanyGST=(EditText) findViewById(R.id.txtCompanyGST);
        txtBankGLCode=(EditText) findViewById(R.id.txtBankGLCode);

        helpExpDescription=(ImageButton) findViewById(R.id.helpExpDescription);
        helpCostCenter=(ImageButton) findViewById(R.id.helpCostCenter);
        helpExpPurpose=(ImageButton) findViewById(R.id.helpExpPurpose);
        helpSTRate=(ImageButton) findViewById(R.id.helpSTRate);
        helpHSNNumber=(ImageButton) findViewById(R.id.helpHSNNumber);
        helpEMPID=(ImageButton) findViewById(R.id.helpEMPID);
        helpProductCode=(ImageButton) findViewById(R.id.helpProductCode);
        helpBankGLCode=(ImageButton) findViewById(R.id.helpBankGLCode);
        helpCompanyGST=(ImageButton) findViewById(R.id.helpCompanyGST);

        // The GST detail panel starts with the expand icon; the onClick toggle swaps the icon each
        // time it shows or hides the panel.
        imgviewGSThideShow=(ImageView) findViewById(R.id.imgviewGSThideShow);
        imgviewGSThideShow.setBackgroundResource(R.drawable.ic_action_increasee);

        btnsave=(Button)findViewById(R.id.btnsave);
        btndel=(Button)findViewById(R.id.btndel);
        btncancel=(Button)findViewById(R.id.btncancel);

        spnInvoiceBasedOn=(BetterSpinner)findViewById(R.id.spnInvoiceBasedOn);
        spnTDSBasedOn=(BetterSpinner)findViewById(R.id.spnTDSBasedOn);

        linear_allgstdetails=(LinearLayout)findViewById(R.id.linear_allgstdetails);
        liner_ReceiveQuetity=(LinearLayout)findViewById(R.id.liner_ReceiveQuetity);
        liner_BasicCostPerQty=(LinearLayout)findViewById(R.id.liner_BasicCostPerQty);
        liner_BasicCostPerQtyAfterDiscount=(LinearLayout)findViewById(R.id.liner_BasicCostPerQtyAfterDiscount);
        liner_TDSBasedOn=(LinearLayout)findViewById(R.id.liner_TDSBasedOn);
        liner_TDSSection=(LinearLayout)findViewById(R.id.liner_TDSSection);
        liner_TDS=(LinearLayout)findViewById(R.id.liner_TDS);
        linear_ServiceTax=(LinearLayout)findViewById(R.id.linear_ServiceTax);
        liner_ProductCode=(LinearLayout)findViewById(R.id.liner_ProductCode);
        liner_BankGLCode=(LinearLayout)findViewById(R.id.liner_BankGLCode);

        relatve_invoicedetails=(RelativeLayout) findViewById(R.id.relatve_invoicedetails);

        // Rate boxes share Textbox_InputFilter(10,4) and amount boxes Textbox_InputFilter(10,2).
        // setFilters replaces any filters the layout declared for these boxes.
        txtGSTRate.setFilters(new InputFilter[]{new Textbox_InputFilter(10,4)});
        txtCGSTRate.setFilters(new InputFilter[]{new Textbox_InputFilter(10,4)});
        txtSGST_CGSTRate.setFilters(new InputFilter[]{new Textbox_InputFilter(10,4)});
        txtIGSTRate.setFilters(new InputFilter[]{new Textbox_InputFilter(10,4)});
        txtCESSRate.setFilters(new InputFilter[]{new Textbox_InputFilter(10,4)});
        txtGSTAmt.setFilters(new InputFilter[]{new Textbox_InputFilter(10,2)});
        txtCGSTAmt.setFilters(new InputFilter[]{new Textbox_InputFilter(10,2)});
        txtSGST_UGSTAmt.setFilters(new InputFilter[]{new Textbox_InputFilter(10,2)});
        txtIGSTAmt.setFilters(new InputFilter[]{new Textbox_InputFilter(10,2)});
        txtCESSAmt.setFilters(new InputFilter[]{new Textbox_InputFilter(10,2)});

        // FN_Calculate writes this box, so its clear icon is hidden even when the form is
        // editable.
        txtBasicCostAfterDiscount.hideCrossIcon();

        // Index 0 must stay Value and index 1 Quantity, because FN_LoadData picks the shown text
        // by index from the stored code.
        invoiceBasedOnList.add("Value");
        invoiceBasedOnList.add("Quantity");
        ArrayAdapter adapterInvoiceBasedOn = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, invoiceBasedOnList);
        adapterInvoiceBasedOn.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnInvoiceBasedOn.setAdapter(adapterInvoiceBasedOn);
        // Reads the spinner's displayed text rather than the clicked position, so it relies on
        // BetterSpinner having set that text before the callback. A text matching neither case
        // leaves V_InvBasedOn and the rows unchanged. Quantity shows the received-quantity and
        // per-quantity cost rows; Value hides them. The pick does not trigger a recalculation.
        spnInvoiceBasedOn.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
            {
                switch (spnInvoiceBasedOn.getText().toString().toUpperCase())
                {
                    case "VALUE":
                        V_InvBasedOn = "V";
                        liner_ReceiveQuetity.setVisibility(View.GONE);
                        liner_BasicCostPerQty.setVisibility(View.GONE);
                        liner_BasicCostPerQtyAfterDiscount.setVisibility(View.GONE);
                        break;
                    case "QUANTITY":
                        V_InvBasedOn = "Q";
                        liner_ReceiveQuetity.setVisibility(View.VISIBLE);
                        liner_BasicCostPerQty.setVisibility(View.VISIBLE);
                        liner_BasicCostPerQtyAfterDiscount.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Default is Value with the quantity rows hidden, matching the initial V in V_InvBasedOn;
        // FN_LoadData may override this afterwards.
        spnInvoiceBasedOn.setText(invoiceBasedOnList.get(0));
        liner_ReceiveQuetity.setVisibility(View.GONE);
        liner_BasicCostPerQty.setVisibility(View.GONE);
        liner_BasicCostPerQtyAfterDiscount.setVisibility(View.GONE);




        // FN_Calculate compares these texts in upper case as BASIC COST and BASIC COST + CHARGES1.
        // If an option is renamed without updating that comparison, neither branch matches and
        // TDSAmt keeps its previous value.
        TDSBasedOnList.add("Basic Cost");
        TDSBasedOnList.add("Basic Cost + Charges1");
        ArrayAdapter adapterTDSBasedOn = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, TDSBasedOnList);
        adapterTDSBasedOn.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnTDSBasedOn.setAdapter(adapterTDSBasedOn);
        // Here the text is set from the clicked position before recalculating. The action
        // tdsbasedon matches no case in FN_Calculate, so only the shared totals and TDS steps run,
        // plus the full re-read of the boxes outside ADD.
        spnTDSBasedOn.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
            {
                spnTDSBasedOn.setText(TDSBasedOnList.get(arg2));
                FN_Calculate("tdsbasedon");
            }
        });
        spnTDSBasedOn.setText(TDSBasedOnList.get(0));


        // All buttons, the GST toggle and the lookup buttons share this activity's onClick, which
        // dispatches on view id.
        btnsave.setOnClickListener(this);
        btndel.setOnClickListener(this);
        btncancel.setOnClickListener(this);

        imgviewGSThideShow.setOnClickListener(this);

        helpExpDescription.setOnClickListener(this);
        helpCostCenter.setOnClickListener(this);
        helpExpPurpose.setOnClickListener(this);
        helpSTRate.setOnClickListener(this);
        helpHSNNumber.setOnClickListener(this);
        helpEMPID.setOnClickListener(this);
        helpProductCode.setOnClickListener(this);
        helpBankGLCode.setOnClickListener(this);
        helpCompanyGST.setOnClickListener(this);


        // Each editor-action listener returns false, so the keyboard action is not consumed and
        // the default behaviour, such as moving to the next box, still happens. Recalculation
        // comes from the focus listeners further down, not from these.
        txtReceiveQuetity.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });

        txtPendingQuentity.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtBasicCostPerQty.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtBasicCost.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtDiscountPer.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtDiscountAmt.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });

        txtBasicCostPerQtyAfterDiscount.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtBasicCostAfterDiscount.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtVATPer.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtVATAmt.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtSTRate.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtSTChargeByVendor.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtCompanyPortion.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtVendorPortion.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtOtherTaxPer.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtOtherTaxAmt.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtCharges1.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtCharges2.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });


        txtCGSTRate.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtCGSTAmt.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtOtherDeduction.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtNetPayableAmt.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtESICPer.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });
        txtESICAmt.setOnEditorActionListener(new EditText.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                return false;
            }
        });

        // Recalculation happens on focus loss only. V_Focus is set on gain too, so while a box is
        // being edited V_Focus already names it. A button that does not take focus can then still
        // apply the pending value by replaying V_Focus.
        txtReceiveQuetity.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("receivedqty");
                }
                V_Focus="receivedqty";
            }
        });
        txtBasicCost.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("basiccost");
                }
                V_Focus="basiccost";
            }
        });
        txtDiscountPer.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("discountper");
                }
                V_Focus="discountper";
            }
        });
        txtDiscountAmt.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("discountamt");
                }
                V_Focus="discountamt";
            }
        });
        txtVATPer.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("vatper");
                }
                V_Focus="vatper";
            }
        });
        txtVATAmt.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("vatamt");
                }
                V_Focus="vatamt";
            }
        });
        txtSTChargeByVendor.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("stchargebyvendor");
                }
                V_Focus="stchargebyvendor";
            }
        });
        txtOtherTaxPer.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("othertaxper");
                }
                V_Focus="othertaxper";
            }
        });
        txtOtherTaxAmt.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("othertaxamt");
                }
                V_Focus="othertaxamt";
            }
        });
        txtCharges1.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("charges1");
                }
                V_Focus="charges1";
            }
        });
        txtCharges2.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("charges2");
                }
                V_Focus="charges2";
            }
        });
        // GST component amounts may be lowered but not raised. An empty box, or a value no greater
        // than CGSTAmt, recalculates; anything larger gets an error and no recalculation. CGSTAmt
        // starts from the GST data load, but each accepted value replaces it, so the cap follows
        // the last accepted amount. Example: loaded 90, typed 80 is accepted, and then 85 is
        // refused.
        txtCGSTAmt.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    if(txtCGSTAmt.getText().toString().equals("") || CGSTAmt>= Double.parseDouble(txtCGSTAmt.getText().toString()))
                    {
                        FN_Calculate("cgstamt");
                    }
                    else
                    {
                        txtCGSTAmt.setError("CGST Amt connot be greater than "+CGSTAmt);
                    }
                }
                V_Focus="cgstamt";
            }
        });
        // Same cap rule as CGST, checked against SGST_UGSTAmt. The action key sgst_cgstamt must
        // match the case label in FN_Calculate exactly.
        txtSGST_UGSTAmt.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    if(txtSGST_UGSTAmt.getText().toString().equals("") || SGST_UGSTAmt>= Double.parseDouble(txtSGST_UGSTAmt.getText().toString()))
                    {
                        FN_Calculate("sgst_cgstamt");
                    }
                    else
                    {
                        txtSGST_UGSTAmt.setError("SGST UGST Amt connot be greater than "+SGST_UGSTAmt);
                    }
                }
                V_Focus="sgst_cgstamt";
            }
        });
        // Same cap rule, checked against IGSTAmt.
        txtIGSTAmt.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    if(txtIGSTAmt.getText().toString().equals("") || IGSTAmt>= Double.parseDouble(txtIGSTAmt.getText().toString()))
                    {
                        FN_Calculate("igstamt");
                    }
                    else
                    {
                        txtIGSTAmt.setError("IGST Amt connot be greater than "+IGSTAmt);
                    }
                }
                V_Focus="igstamt";
            }
        });
        // Same cap rule, checked against CESSAmt.
        txtCESSAmt.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    if(txtCESSAmt.getText().toString().equals("") || CESSAmt>= Double.parseDouble(txtCESSAmt.getText().toString()))
                    {
                        FN_Calculate("cessamt");
                    }
                    else
                    {
                        txtCESSAmt.setError("CESS Amt connot be greater than "+CESSAmt);
                    }
                }
                V_Focus="cessamt";
            }
        });
        // WCT and ESIC percentage and amount boxes each recalculate their partner against the
        // post-discount basic cost in FN_Calculate.
        txtWCTPer.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("wctper");
                }
                V_Focus="wctper";
            }
        });
        txtWCTAmt.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("wctamt");
                }
                V_Focus="wctamt";
            }
        });
        txtESICPer.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("esicper");
                }
                V_Focus="esicper";
            }
        });
        txtESICAmt.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("esicamt");
                }
                V_Focus="esicamt";
            }
        });
        // Other deduction is only parsed in its case; it is subtracted from the total when the net
        // payable is worked out.
        txtOtherDeduction.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                if (!hasFocus)
                {
                    // code to execute when EditText loses focus
                    FN_Calculate("otherdeduction");
                }
                V_Focus="otherdeduction";
            }
        });
    }

    /**
     * Copies the stored entry into the boxes and hidden fields, then sets both spinners and the
     * quantity rows from the stored codes. Several stored strings go through Double.parseDouble.
     * An empty or non-numeric basic cost, TDS rate, surcharge, education rate, service-tax net
     * amount or portion therefore throws; onCreate catches it, and later fields and the spinners
     * stay unset. FN_Calculate is not called, so the totals shown are the stored ones until the
     * next recalculation.
     */
    public void FN_LoadData()
    {
        txtExpDescription.setText(invoiceDetailsData.getV_ExpDescr());
        txtCostCenter.setText(invoiceDetailsData.getV_CostCenter());
        txtExpPurpose.setText(invoiceDetailsData.getV_ExpensePurpose());
        txtReceiveQuetity.setText(invoiceDetailsData.getV_ReceivedQty());
        txtPendingQuentity.setText(invoiceDetailsData.getV_PendingQty());
        txtBasicCostPerQty.setText(invoiceDetailsData.getV_BasicCostPerQty());
        txtBasicCost.setText(invoiceDetailsData.getV_BasicCost());
        txtDiscountPer.setText(invoiceDetailsData.getV_Discount());
        txtDiscountAmt.setText(invoiceDetailsData.getV_DiscAmt());
        txtBasicCostPerQtyAfterDiscount.setText(invoiceDetailsData.getV_BasicCostPerQtyAfterDiscount());
        txtBasicCostAfterDiscount.setText(invoiceDetailsData.getV_BasicCostAfterDiscount());
        txtVATPer.setText(invoiceDetailsData.getV_VAT());
        txtVATAmt.setText(invoiceDetailsData.getV_VATAmt());
        txtSTRate.setText(invoiceDetailsData.getV_STRate());
        txtSTChargeByVendor.setText(invoiceDetailsData.getV_STChargedByVendor());
        txtCompanyPortion.setText(invoiceDetailsData.getV_CompanyPortion());
        txtVendorPortion.setText(invoiceDetailsData.getV_VendorPortion());
        txtOtherTaxPer.setText(invoiceDetailsData.getV_OtherTax());
        txtOtherTaxAmt.setText(invoiceDetailsData.getV_OtherTaxAmt());
        txtCharges1.setText(invoiceDetailsData.getV_Charges1());
        txtCharges2.setText(invoiceDetailsData.getV_Charges2());
        // The pending quantity goes into both quantity boxes, and the service-tax rate into both
        // txtSTRate and txtSTRat1.
        txtPendingQty.setText(invoiceDetailsData.getV_PendingQty());
        txtSTRat1.setText(invoiceDetailsData.getV_STRate());
        txtHSNNumber.setText(invoiceDetailsData.getV_HSNNumber());
        txtRCMApplicable.setText(invoiceDetailsData.getV_RCMApplicable());
        txtGSTRate.setText(invoiceDetailsData.getV_GSTRate());
        txtGSTAmt.setText(invoiceDetailsData.getV_GSTAmt());
        txtCGSTRate.setText(invoiceDetailsData.getV_CGSTRate());
        txtCGSTAmt.setText(invoiceDetailsData.getV_CGSTAmt());
        txtSGST_CGSTRate.setText(invoiceDetailsData.getV_SGST_UGSTRate());
        txtSGST_UGSTAmt.setText(invoiceDetailsData.getV_SGST_UGSTAmt());
        txtIGSTRate.setText(invoiceDetailsData.getV_IGSTRate());
        txtIGSTAmt.setText(invoiceDetailsData.getV_IGSTAmt());
        txtCESSRate.setText(invoiceDetailsData.getV_CESSRate());
        txtCESSAmt.setText(invoiceDetailsData.getV_CESSAmt());
        txtTotal.setText(invoiceDetailsData.getV_Total());
        txtTDSSection.setText(invoiceDetailsData.getV_TDSSection());
        txtTDSPer.setText(invoiceDetailsData.getV_TDS());
        txtTDSAmt.setText(invoiceDetailsData.getV_TDSAmt());
        txtWCTPer.setText(invoiceDetailsData.getV_WCT());
        txtWCTAmt.setText(invoiceDetailsData.getV_WCTAmt());
        txtOtherDeduction.setText(invoiceDetailsData.getV_OtherDeduction());
        txtNetPayableAmt.setText(invoiceDetailsData.getV_NetPayable());
        txtLimit.setText(invoiceDetailsData.getV_Limit());
        txtEMPID.setText(invoiceDetailsData.getV_REMPID());
        txtRemark.setText(invoiceDetailsData.getV_LRemarks());
        txtProductCode.setText(invoiceDetailsData.getV_ProductCode());
        txtCompanyGST.setText(invoiceDetailsData.getV_CompanyGst());
        txtBankGLCode.setText(invoiceDetailsData.getV_GlCode());

        // Both copies of the basic cost are seeded, so the first basiccost recalculation clears
        // GST only when the integer part really changes. Example: stored 1500.40 and typed 1500.90
        // both truncate to 1500, so the GST boxes are kept.
        V_BasicCost=(int)Double.parseDouble(invoiceDetailsData.getV_BasicCost());
        BasicCost=Double.parseDouble(invoiceDetailsData.getV_BasicCost());
        txtpoqty.setText(invoiceDetailsData.getV_POQty());
        V_SubCategoryId=invoiceDetailsData.getV_ExpSubCategory();
        V_hdnTDSApp=invoiceDetailsData.getV_TDSAppl();
        V_hdnTDSRate=Double.parseDouble(invoiceDetailsData.getV_hdnTDSRate());

        V_ExpPurposeShrtDesc=invoiceDetailsData.getV_ExpensePurposeShrtDescr();
        // Both purpose fields start from the same stored value. Only V_PurposeHSNNo is later
        // replaced by the purpose lookup, which matters because the HSN lookup chooses between the
        // two by V_InvoiceWithPO.
        V_PurposeHSNNo=invoiceDetailsData.getV_hdnPurpose();
        V_hdnPurpose=invoiceDetailsData.getV_hdnPurpose();
        V_hdnGLCode=invoiceDetailsData.getV_hdnGLCode();
        V_HSNNo=invoiceDetailsData.getV_HSNNumber();
        V_hdnSchargeRate=Double.parseDouble(invoiceDetailsData.getV_hdnSchargeRate());
        V_hdnEduRate=Double.parseDouble(invoiceDetailsData.getV_hdnEduRate());
        V_hdnLimit=invoiceDetailsData.getV_Limit();

        V_hdnGLCode=invoiceDetailsData.getV_hdnGLCode();
        V_hdnDocCategory=invoiceDetailsData.getV_hdnDocCategory();
        V_hdnDocName=invoiceDetailsData.getV_hdnDocName();

        V_HSNNoPKId= invoiceDetailsData.getV_hdnHSN_PKId();
        V_STRate= invoiceDetailsData.getV_STRate();
        // These seed the service-tax inputs of FN_Calculate without a lookup, and RCMApplicable
        // decides whether GST enters the total.
        STNetAmt= Double.parseDouble(invoiceDetailsData.getV_STNetAmt());
        V_hdnCompanyPortion=Double.parseDouble(invoiceDetailsData.getV_CompanyPortion());
        V_hdnVendorPortion=Double.parseDouble(invoiceDetailsData.getV_VendorPortion());
        V_hdnSerCategoryShrt=invoiceDetailsData.getV_SerCategoryshrt();
        V_hdnPayPurposeFk=invoiceDetailsData.getV_payPurpose_fk();
        RCMApplicable=invoiceDetailsData.getV_RCMApplicable();

        V_ProductCode=invoiceDetailsData.getV_ProductCode();
        V_hdnGSTAmt=invoiceDetailsData.getV_hdnGSTAmt();
        V_GlCode=invoiceDetailsData.getV_GlCode();


        // A stored V shows Value with the quantity rows hidden; any other code shows Quantity with
        // the rows visible. The comparison is upper-cased, so a lower-case v also counts as Value.
        if(invoiceDetailsData.getV_InvBasedon().toUpperCase().equals("V"))
        {
            spnInvoiceBasedOn.setText(invoiceBasedOnList.get(0));
            liner_ReceiveQuetity.setVisibility(View.GONE);
            liner_BasicCostPerQty.setVisibility(View.GONE);
            liner_BasicCostPerQtyAfterDiscount.setVisibility(View.GONE);
        }
        else
        {
            spnInvoiceBasedOn.setText(invoiceBasedOnList.get(1));
            liner_ReceiveQuetity.setVisibility(View.VISIBLE);
            liner_BasicCostPerQty.setVisibility(View.VISIBLE);
            liner_BasicCostPerQtyAfterDiscount.setVisibility(View.VISIBLE);
        }
        // A stored B maps to the basic-cost option; any other code, including an empty one, maps
        // to basic cost plus Charges1.
        if(invoiceDetailsData.getV_TDSBasedOn().equals("B"))
        {
            spnTDSBasedOn.setText("Basic Cost");
        }
        else
        {
            spnTDSBasedOn.setText("Basic Cost + Charges1");
        }
    }

    /**
     * Sets which parts of the form can be used. The service-tax section and its lookup depend on
     * where the invoice date falls relative to a fixed cutoff, shown when DateValidator returns 1.
     * The rest branches on V_Action. ADD and MODIFY keep the form editable and differ only in that
     * MODIFY turns off the sub-category and cost-center lookups; any other action makes the form
     * read-only. The product-code and bank GL code rows each belong to one company code.
     */
    private void FN_EnableDisable(String mode)
    {
        if(dateValidator.IscompareDate(V_InvoiceDate,"01/07/2017","Date","dd/MM/yyyy")==1)
        {
            linear_ServiceTax.setVisibility(View.VISIBLE);
            helpSTRate.setEnabled(true);
        }
        else
        {
            linear_ServiceTax.setVisibility(View.GONE);
            helpSTRate.setEnabled(false);
        }
        if(V_Action.toUpperCase().equals("ADD"))
        {
            // The post-discount boxes and the net payable are outputs of FN_Calculate. In both
            // editable modes they get the same "d" call to GeneralScreenMode that every box gets
            // in the read-only branch.
            generalScreenMode.txt_enable_disable("d",txtBasicCostPerQtyAfterDiscount);
            generalScreenMode.txt_enable_disable("d",txtBasicCostAfterDiscount);

            helpExpDescription.setEnabled(true);
            helpCostCenter.setEnabled(true);
            helpCompanyGST.setEnabled(true);
            helpExpPurpose.setEnabled(true);
            helpHSNNumber.setEnabled(true);
            helpEMPID.setEnabled(true);

            spnInvoiceBasedOn.setEnabled(true);
            spnTDSBasedOn.setEnabled(true);
            btnsave.setEnabled(true);
            btndel.setEnabled(true);
            generalScreenMode.txt_enable_disable("d",txtNetPayableAmt);
        }
        else if(V_Action.toUpperCase().equals("MODIFY"))
        {
            generalScreenMode.txt_enable_disable("d",txtBasicCostPerQtyAfterDiscount);
            generalScreenMode.txt_enable_disable("d",txtBasicCostAfterDiscount);

            helpExpDescription.setEnabled(false);
            helpCostCenter.setEnabled(false);
            helpCompanyGST.setEnabled(true);
            helpExpPurpose.setEnabled(true);
            helpHSNNumber.setEnabled(true);
            helpEMPID.setEnabled(true);

            spnInvoiceBasedOn.setEnabled(true);
            spnTDSBasedOn.setEnabled(true);
            btnsave.setEnabled(true);
            btndel.setEnabled(true);
            generalScreenMode.txt_enable_disable("d",txtNetPayableAmt);
        }
        else
        {
            // Read-only branch. The listed boxes, the sub-category, cost-center, company GST,
            // purpose, service-tax, HSN, employee and product lookups, both spinners, save and
            // delete are switched off, and the clear icons are hidden. The service-tax lookup is
            // switched off here even when the date check enabled it.
            generalScreenMode.txt_enable_disable("d",txtExpDescription);
            generalScreenMode.txt_enable_disable("d",txtCostCenter);
            generalScreenMode.txt_enable_disable("d",txtExpPurpose);
            generalScreenMode.txt_enable_disable("d",txtReceiveQuetity);
            generalScreenMode.txt_enable_disable("d",txtPendingQuentity);
            generalScreenMode.txt_enable_disable("d",txtBasicCostPerQty);
            generalScreenMode.txt_enable_disable("d",txtBasicCost);
            generalScreenMode.txt_enable_disable("d",txtDiscountPer);
            generalScreenMode.txt_enable_disable("d",txtDiscountAmt);
            generalScreenMode.txt_enable_disable("d",txtBasicCostPerQtyAfterDiscount);
            generalScreenMode.txt_enable_disable("d",txtBasicCostAfterDiscount);
            generalScreenMode.txt_enable_disable("d",txtVATPer);
            generalScreenMode.txt_enable_disable("d",txtVATAmt);
            generalScreenMode.txt_enable_disable("d",txtSTRate);
            generalScreenMode.txt_enable_disable("d",txtSTChargeByVendor);
            generalScreenMode.txt_enable_disable("d",txtCompanyPortion);
            generalScreenMode.txt_enable_disable("d",txtVendorPortion);
            generalScreenMode.txt_enable_disable("d",txtOtherTaxPer);
            generalScreenMode.txt_enable_disable("d",txtOtherTaxAmt);
            generalScreenMode.txt_enable_disable("d",txtCharges1);
            generalScreenMode.txt_enable_disable("d",txtCharges2);
            generalScreenMode.txt_enable_disable("d",txtTotal);
            generalScreenMode.txt_enable_disable("d",txtTDSSection);
            generalScreenMode.txt_enable_disable("d",txtTDSPer);
            generalScreenMode.txt_enable_disable("d",txtTDSAmt);
            generalScreenMode.txt_enable_disable("d",txtWCTPer);
            generalScreenMode.txt_enable_disable("d",txtWCTAmt);
            generalScreenMode.txt_enable_disable("d",txtOtherDeduction);
            generalScreenMode.txt_enable_disable("d",txtNetPayableAmt);
            generalScreenMode.txt_enable_disable("d",txtLimit);
            generalScreenMode.txt_enable_disable("d",txtEMPID);
            generalScreenMode.txt_enable_disable("d",txtRemark);
            generalScreenMode.txt_enable_disable("d",txtHSNNumber);
            generalScreenMode.txt_enable_disable("d",txtRCMApplicable);
            generalScreenMode.txt_enable_disable("d",txtGSTRate);
            generalScreenMode.txt_enable_disable("d",txtGSTAmt);
            generalScreenMode.txt_enable_disable("d",txtCGSTRate);
            generalScreenMode.txt_enable_disable("d",txtCGSTAmt);
            generalScreenMode.txt_enable_disable("d",txtSGST_CGSTRate);
            generalScreenMode.txt_enable_disable("d",txtSGST_UGSTAmt);
            generalScreenMode.txt_enable_disable("d",txtIGSTRate);
            generalScreenMode.txt_enable_disable("d",txtIGSTAmt);
            generalScreenMode.txt_enable_disable("d",txtCESSRate);
            generalScreenMode.txt_enable_disable("d",txtCESSAmt);

            helpExpDescription.setEnabled(false);
            helpCostCenter.setEnabled(false);
            helpCompanyGST.setEnabled(false);
            helpExpPurpose.setEnabled(false);
            helpSTRate.setEnabled(false);
            helpHSNNumber.setEnabled(false);
            helpEMPID.setEnabled(false);
            helpProductCode.setEnabled(false);

            spnInvoiceBasedOn.setEnabled(false);
            spnTDSBasedOn.setEnabled(false);
            btnsave.setEnabled(false);
            btndel.setEnabled(false);

            txtReceiveQuetity.hideCrossIcon();
            txtPendingQuentity.hideCrossIcon();
            txtBasicCostPerQty.hideCrossIcon();
            txtBasicCost.hideCrossIcon();
            txtDiscountPer.hideCrossIcon();
            txtDiscountAmt.hideCrossIcon();
            txtBasicCostPerQtyAfterDiscount.hideCrossIcon();
            txtBasicCostAfterDiscount.hideCrossIcon();
            txtVATPer.hideCrossIcon();
            txtVATAmt.hideCrossIcon();
            txtSTRate.hideCrossIcon();
            txtSTChargeByVendor.hideCrossIcon();
            txtCompanyPortion.hideCrossIcon();
            txtVendorPortion.hideCrossIcon();
            txtOtherTaxPer.hideCrossIcon();
            txtOtherTaxAmt.hideCrossIcon();
            txtCharges1.hideCrossIcon();
            txtCharges2.hideCrossIcon();

            txtOtherDeduction.hideCrossIcon();
            txtNetPayableAmt.hideCrossIcon();
        }
        // Company codes are compared after toUpperCase. These visibility checks run for every
        // action, read-only included.
        if(V_Company.toUpperCase().toString().equals("SFS"))
        {
            liner_ProductCode.setVisibility(View.VISIBLE);
        }
        else
        {
            liner_ProductCode.setVisibility(View.GONE);
        }
        if(V_Company.toUpperCase().toString().equals("AISPL"))
        {
            liner_BankGLCode.setVisibility(View.VISIBLE);
        }
        else
        {
            liner_BankGLCode.setVisibility(View.GONE);
        }
    }
    /**
     * Save, cancel and delete go to FN_SaveClick, onBackPressed and FN_DeleteRecord. Each lookup
     * builds an intent for HelpMasterActivity with a Target, a ColumnName, a pValue pattern, six
     * positional parameters, a filter column and an online/offline flag. It then starts that
     * intent with Dialog_RequestCode. onActivityResult matches the returned Target in lower case,
     * so every Target sent here needs a case there.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btnsave:
                FN_SaveClick();
                break;
            case R.id.btncancel:
                onBackPressed();
                break;
            case R.id.btndel:
                FN_DeleteRecord();
                break;
            case R.id.helpExpDescription:
                // Sub-category lookup, filtered by company, vendor, unit and invoice date. Its
                // result also sets the TDS applicability, the TDS and other rates, the limit, the
                // GL code and the document fields.
                Intent HelpExpDescription = new Intent(this, HelpMasterActivity.class);
                HelpExpDescription.putExtra("Target", "SubCategory");
                HelpExpDescription.putExtra("ColumnName","EXP_SuBCatInv");
                HelpExpDescription.putExtra("pValue", "%");
                HelpExpDescription.putExtra("ParamStr1",V_Company);//Company
                HelpExpDescription.putExtra("ParamStr2",  V_VendorId);//Vendor Id
                HelpExpDescription.putExtra("ParamStr3",  V_Unit);//Unit
                HelpExpDescription.putExtra("FltrColumn", "");
                HelpExpDescription.putExtra("ParamStr4", "");
                HelpExpDescription.putExtra("ParamStr5", V_InvoiceDate);
                HelpExpDescription.putExtra("ParamStr6","");
                HelpExpDescription.putExtra("OnlineOffline", "Online");
                startActivityForResult(HelpExpDescription, Dialog_RequestCode);
                break;
            case R.id.helpCostCenter:
                // Cost-center lookup; it sends the current box text as a parameter, and its result
                // also replaces the company GST box.
                Intent HelpCostCenter = new Intent(this, HelpMasterActivity.class);
                HelpCostCenter.putExtra("Target", "CostCenter");
                HelpCostCenter.putExtra("ColumnName","EXP_CostCenter_INV");
                HelpCostCenter.putExtra("pValue", "%");
                HelpCostCenter.putExtra("ParamStr1",V_Company);//Company
                HelpCostCenter.putExtra("ParamStr2", txtCostCenter.getText().toString());//Cost Center
                HelpCostCenter.putExtra("ParamStr3", V_UserId.toString());//User Id
                HelpCostCenter.putExtra("FltrColumn", "");
                HelpCostCenter.putExtra("ParamStr4", "");
                HelpCostCenter.putExtra("ParamStr5", "");
                HelpCostCenter.putExtra("ParamStr6","");
                HelpCostCenter.putExtra("OnlineOffline", "Online");
                startActivityForResult(HelpCostCenter, Dialog_RequestCode);
                break;
            case R.id.helpExpPurpose:
                // Purpose lookup, parameterised by V_SubCategoryId, which is empty in add mode
                // until a sub-category has been chosen. Picking a purpose clears the amounts
                // through FN_ClearFields.
                Intent HelpExpPurpose = new Intent(this, HelpMasterActivity.class);
                HelpExpPurpose.putExtra("Target", "Purpose");
                HelpExpPurpose.putExtra("ColumnName","EXP_Purpose");
                HelpExpPurpose.putExtra("pValue", "%");
                HelpExpPurpose.putExtra("ParamStr1",V_SubCategoryId);//Sub Category
                HelpExpPurpose.putExtra("ParamStr2",V_Company);//Company
                HelpExpPurpose.putExtra("ParamStr3", "");
                HelpExpPurpose.putExtra("FltrColumn", "");
                HelpExpPurpose.putExtra("ParamStr4","");
                HelpExpPurpose.putExtra("ParamStr5", "");
                HelpExpPurpose.putExtra("ParamStr6","");
                HelpExpPurpose.putExtra("OnlineOffline", "Online");
                startActivityForResult(HelpExpPurpose, Dialog_RequestCode);
                break;
            case R.id.helpSTRate:
                // Pending edits are applied first. The date check is then repeated, so the lookup
                // opens only when the service-tax section would be shown.
                FN_Calculate(V_Focus);
                if(dateValidator.IscompareDate(V_InvoiceDate,"01/07/2017","Date","dd/MM/yyyy")==1)
                {
                    Intent HelpSTRate = new Intent(this, HelpMasterActivity.class);
                    HelpSTRate.putExtra("Target", "STRate");
                    HelpSTRate.putExtra("ColumnName", "STRate");
                    HelpSTRate.putExtra("pValue", "%");
                    HelpSTRate.putExtra("ParamStr1", V_VendorId);//Vendor Id
                    HelpSTRate.putExtra("ParamStr2", V_SubCategoryId);//Sub Category Id
                    HelpSTRate.putExtra("ParamStr3", V_InvoiceDate);//Date
                    HelpSTRate.putExtra("FltrColumn", "");
                    HelpSTRate.putExtra("ParamStr4", V_hdnGLCode);
                    HelpSTRate.putExtra("ParamStr5", "");
                    HelpSTRate.putExtra("ParamStr6", "");
                    HelpSTRate.putExtra("OnlineOffline", "Online");
                    startActivityForResult(HelpSTRate, Dialog_RequestCode);
                }
                break;
            case R.id.helpHSNNumber:
                // FN_Calculate runs first so that BasicCostAfterDisc, sent as ParamStr4, reflects
                // the box being typed in. ParamStr3 carries V_hdnPurpose when the invoice is
                // against a PO (Y) and V_PurposeHSNNo otherwise.
                FN_Calculate(V_Focus);
                Intent HelpHSNNumber = new Intent(this, HelpMasterActivity.class);
                HelpHSNNumber.putExtra("Target", "HSNNumber");
                HelpHSNNumber.putExtra("ColumnName", "EXP_HSNNo");
                HelpHSNNumber.putExtra("pValue", "%");
                HelpHSNNumber.putExtra("ParamStr1", V_GSTNumber);//GST Number
                HelpHSNNumber.putExtra("ParamStr2", V_Unit);//Unit Name
                if(V_InvoiceWithPO.toUpperCase().equals("Y"))
                {
                    HelpHSNNumber.putExtra("ParamStr3", V_hdnPurpose);
                }
                else
                {
                    HelpHSNNumber.putExtra("ParamStr3", V_PurposeHSNNo);
                }
                HelpHSNNumber.putExtra("FltrColumn", "");
                HelpHSNNumber.putExtra("ParamStr4",BasicCostAfterDisc+"");
                HelpHSNNumber.putExtra("ParamStr5", V_InvoiceDate);
                HelpHSNNumber.putExtra("ParamStr6","");
                HelpHSNNumber.putExtra("OnlineOffline", "Online");
                startActivityForResult(HelpHSNNumber, Dialog_RequestCode);
                break;
            case R.id.helpEMPID:
                // The employee lookup is the only offline one here; it sends no filter values and
                // uses FltrColumn ALL.
                Intent HelpEMPID = new Intent(this, HelpMasterActivity.class);
                HelpEMPID.putExtra("Target", "EMPIDInv");
                HelpEMPID.putExtra("ColumnName", "Emp_Id");
                HelpEMPID.putExtra("pValue", "");
                HelpEMPID.putExtra("ParamStr1", "");
                HelpEMPID.putExtra("ParamStr2", "");
                HelpEMPID.putExtra("ParamStr3", "");
                HelpEMPID.putExtra("FltrColumn", "ALL");
                HelpEMPID.putExtra("ParamStr4", "");
                HelpEMPID.putExtra("ParamStr5", "");
                HelpEMPID.putExtra("ParamStr6","");
                HelpEMPID.putExtra("OnlineOffline", "Offline");
                startActivityForResult(HelpEMPID, Dialog_RequestCode);
                break;
            case R.id.helpProductCode:
                // The product lookup passes a fixed company code rather than V_Company;
                // FN_EnableDisable shows its row only for that company.
                Intent HelpProductCode = new Intent(this, HelpMasterActivity.class);
                HelpProductCode.putExtra("Target", "ProductCode");
                HelpProductCode.putExtra("ColumnName", "EXP_ProductCode");
                HelpProductCode.putExtra("pValue", "");
                HelpProductCode.putExtra("ParamStr1", "SFS");
                HelpProductCode.putExtra("ParamStr2", "");
                HelpProductCode.putExtra("ParamStr3", "");
                HelpProductCode.putExtra("FltrColumn", "ALL");
                HelpProductCode.putExtra("ParamStr4", "");
                HelpProductCode.putExtra("ParamStr5", "");
                HelpProductCode.putExtra("ParamStr6","");
                HelpProductCode.putExtra("OnlineOffline", "Online");
                startActivityForResult(HelpProductCode, Dialog_RequestCode);
                break;
            case R.id.helpBankGLCode:
                Intent HelpBankGLCode = new Intent(this, HelpMasterActivity.class);
                HelpBankGLCode.putExtra("Target", "GLcode");
                HelpBankGLCode.putExtra("ColumnName", "Exp_InvGLCode");
                HelpBankGLCode.putExtra("pValue", "%");
                HelpBankGLCode.putExtra("ParamStr1", V_Company);//Company Name
                HelpBankGLCode.putExtra("ParamStr2", "");
                HelpBankGLCode.putExtra("ParamStr3", "");
                HelpBankGLCode.putExtra("FltrColumn", "ALL");
                HelpBankGLCode.putExtra("ParamStr4", "");
                HelpBankGLCode.putExtra("ParamStr5", "");
                HelpBankGLCode.putExtra("ParamStr6","");
                HelpBankGLCode.putExtra("OnlineOffline", "Online");
                startActivityForResult(HelpBankGLCode, Dialog_RequestCode);
                break;
            case R.id.helpCompanyGST:
                // The company GST lookup uses the same string as both target and column name, and
                // sends the current cost center and the user id.
                Intent HelpCompanyGST = new Intent(this, HelpMasterActivity.class);
                HelpCompanyGST.putExtra("Target", "EXP_CompanyGST_INV");
                HelpCompanyGST.putExtra("ColumnName", "EXP_CompanyGST_INV");
                HelpCompanyGST.putExtra("pValue", "%");
                HelpCompanyGST.putExtra("ParamStr1", V_Company);//Company Name
                HelpCompanyGST.putExtra("ParamStr2", txtCostCenter.getText().toString());
                HelpCompanyGST.putExtra("ParamStr3", V_UserId.toString());
                HelpCompanyGST.putExtra("FltrColumn", "ALL");
                HelpCompanyGST.putExtra("ParamStr4", "");
                HelpCompanyGST.putExtra("ParamStr5", "");
                HelpCompanyGST.putExtra("ParamStr6","");
                HelpCompanyGST.putExtra("OnlineOffline", "Online");
                startActivityForResult(HelpCompanyGST, Dialog_RequestCode);
                break;
            // Toggles the GST panel between VISIBLE and GONE and moves focus onto the icon or the
            // panel. A panel that is INVISIBLE matches neither test and stays as it is. Taking
            // focus away from a text box fires that box's focus listener, so opening or closing
            // the panel can also trigger a recalculation.
            case R.id.imgviewGSThideShow:
                if(linear_allgstdetails.getVisibility()==View.VISIBLE)
                {
                    linear_allgstdetails.setVisibility(View.GONE);
                    findViewById(R.id.imgviewGSThideShow).requestFocusFromTouch();
                    imgviewGSThideShow.setBackgroundResource(R.drawable.ic_action_increasee);
                }
                else if(linear_allgstdetails.getVisibility()==View.GONE)
                {
                    linear_allgstdetails.setVisibility(View.VISIBLE);
                    findViewById(R.id.linear_allgstdetails).requestFocusFromTouch();
                    imgviewGSThideShow.setBackgroundResource(R.drawable.ic_action_decreasee);
                }
                break;
        }
    }

    /**
     * Handles only result code 1 for the shared lookup request code; any other code, a cancelled
     * lookup included, is ignored. The Target echoed back is mapped to a small index, and the
     * columns of helpData are unpacked per target. A missing extra or a non-numeric rate column
     * throws. The catch then logs it after whatever assignments already ran, so a lookup can be
     * applied only in part.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        try
        {
            Log.e("requestCode",String.valueOf(requestCode));
            Log.e("resultCode",String.valueOf(resultCode));

            if (requestCode == Dialog_RequestCode)//help master result
            {
                if (resultCode == 1)    {
                    Log.e("onActivityResult1", "====================");
                    String target_str = data.getStringExtra("Target");
                    HelpmasterData helpData = (HelpmasterData) data
                            .getSerializableExtra("HelpmasterData");
                    // Unknown targets stay at -1 and match no case below, so the result is
                    // dropped.
                    int target = -1;
                    switch (target_str.toLowerCase().toString()) {
                        case "subcategory":
                            target = 0;
                            break;
                        case "costcenter":
                            target = 1;
                            break;
                        case "purpose":
                            target = 2;
                            break;
                        case "hsnnumber":
                            target = 3;
                            break;
                        case "strate":
                            target = 4;
                            break;
                        case "empidinv":
                            target = 5;
                            break;
                        case "productcode":
                            target = 6;
                            break;
                        case "glcode":
                            target = 7;
                            break;
                        case "exp_companygst_inv":
                            target = 8;
                            break;
                    }

                    switch (target) {
                        // Sub-category result. Column 1 is shown, 2 is the id, 3 the TDS
                        // applicability, 4 to 6 the rates, 7 the limit, 8 the GL code, and 9 and
                        // 10 the document category and name. The TDS rows are hidden only for N in
                        // any case; every other value shows them, while FN_Calculate applies TDS
                        // only for Y.
                        case 0:
                            txtExpDescription.setError(null);
                            txtExpDescription.setText(helpData.getV_Col1().toString());
                            V_SubCategoryId=helpData.getV_Col2().toString();
                            V_hdnTDSApp=helpData.getV_Col3().toString();
                            V_hdnTDSRate= Double.parseDouble(helpData.getV_Col4().toString());
                            V_hdnSchargeRate= Double.parseDouble(helpData.getV_Col5().toString());
                            V_hdnEduRate= Double.parseDouble(helpData.getV_Col6().toString());
                            V_hdnLimit=helpData.getV_Col7().toString();
                            V_hdnGLCode=helpData.getV_Col8().toString();
                            V_hdnDocCategory=helpData.getV_Col9().toString();
                            V_hdnDocName=helpData.getV_Col10().toString();

                            txtTDSPer.setText(V_hdnTDSRate+"");
                            txtLimit.setText(V_hdnLimit);
                            if(V_hdnTDSApp.toUpperCase().equals("N"))
                            {
                                liner_TDSBasedOn.setVisibility(View.GONE);
                                liner_TDS.setVisibility(View.GONE);
                            }
                            else
                            {
                                liner_TDSBasedOn.setVisibility(View.VISIBLE);
                                liner_TDS.setVisibility(View.VISIBLE);
                            }
                            break;

                        // Cost-center result: column 1 fills the cost center and column 4 replaces
                        // the company GST box.
                        case 1:
                            txtCostCenter.setError(null);
                            txtCostCenter.setText(helpData.getV_Col1().toString());
                            txtCompanyGST.setText(helpData.getV_Col4().toString());
                            break;
                        // A new purpose invalidates amounts and GST tied to the old one, so
                        // FN_ClearFields resets those boxes and the working numbers.
                        case 2:
                            txtExpPurpose.setError(null);
                            txtExpPurpose.setText(helpData.getV_Col1().toString());
                            V_ExpPurposeShrtDesc=helpData.getV_Col2().toString();
                            V_PurposeHSNNo=helpData.getV_Col3().toString();
                            FN_ClearFields();
                            break;
                        // HSN result: the code and its key from column 3 are stored, then GST
                        // figures are requested using them together with the cost center and the
                        // post-discount basic cost.
                        case 3:
                            txtHSNNumber.setError(null);
                            V_HSNNo=helpData.getV_Col1().toString();
                            V_HSNNoPKId=helpData.getV_Col3().toString();
                            txtHSNNumber.setText(V_HSNNo);

                            FN_GetGSTData();

                            break;
                        // Service-tax result. Column 2 becomes STNetAmt, the rate FN_Calculate
                        // uses, and columns 5 and 6 become the company and vendor multipliers.
                        // Nothing is recalculated here; the next FN_Calculate call picks the new
                        // values up.
                        case 4:
                            txtSTRate.setError(null);
                            txtSTRate.setText(helpData.getV_Col1().toString());
                            STNetAmt= Double.parseDouble(helpData.getV_Col2().toString());
                            V_hdnCompanyPortion=Double.parseDouble(helpData.getV_Col5().toString());
                            V_hdnVendorPortion=Double.parseDouble(helpData.getV_Col6().toString());
                            V_hdnSerCategoryShrt=helpData.getV_Col7().toString();
                            V_hdnPayPurposeFk=helpData.getV_Col8().toString();
                            break;
                        case 5:
                            txtEMPID.setText(helpData.getV_Col1().toString());
                            break;
                        case 6:
                            V_ProductCode=helpData.getV_Col1().toString();
                            txtProductCode.setText(V_ProductCode);
                            break;
                        // Bank GL result: the code is kept for saving and shown, and the bank name
                        // from column 2 is stored only in V_GlBankName.
                        case 7:
                            V_GlCode=helpData.getV_Col1().toString();
                            V_GlBankName=helpData.getV_Col2().toString();
                            txtBankGLCode.setText(V_GlCode);
                            break;
                        // Company GST result: the same value goes to the box and to V_CompanyGst.
                        case 8:
                            txtCompanyGST.setText(helpData.getV_Col1().toString());
                            V_CompanyGst=helpData.getV_Col1().toString();
                            break;
                    }
                }
            }
        }
        catch (Exception e)
        {
            Log.e("Error",String.valueOf(e));
        }
    }
    /**
     * Cancel and back both end here with RESULT_OK and an empty intent. This differs from the
     * result code 1 used by save and delete, so a caller that checks for 1 sees no change.
     */
    @Override
    public void onBackPressed()
    {
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
        generalScreenMode.Animation(4);
    }

    /**
     * Applies the pending edit through V_Focus, then checks the required boxes in order and stops
     * at the first failure, marking that box with an error. An error is raised whenever isEmptytxt
     * returns false for the box. When every check passes, it builds a new InvoiceDetailsData from
     * the boxes and hidden fields and returns it with result code 1.
     */
    public void FN_SaveClick()
    {
        FN_Calculate(V_Focus);

        if(!generalScreenMode.isEmptytxt(txtExpDescription))
        {
            txtExpDescription.setError("Select Sub Category");
            txtExpDescription.setFocusable(true);
        }
        else if(!generalScreenMode.isEmptytxt(txtCostCenter))
        {
            txtCostCenter.setError("Select Cost Center");
            txtCostCenter.setFocusable(true);
        }
        else if(!generalScreenMode.isEmptytxt(txtExpPurpose))
        {
            txtExpPurpose.setError("Select Exp Purpose");
            txtExpPurpose.setFocusable(true);
        }
        else if(!generalScreenMode.isEmptytxt(txtBasicCost))
        {
            txtBasicCost.setError("Select Basic Cost");
            txtBasicCost.setFocusable(true);
        }
        else if(!generalScreenMode.isEmptytxt(txtHSNNumber))
        {
            txtHSNNumber.setError("Select HSN Number");
            txtHSNNumber.setFocusable(true);
        }
        else if(!generalScreenMode.isEmptytxt(txtTotal))
        {
            txtTotal.setError("Select Total");
            txtTotal.setFocusable(true);
        }
        else if (V_Company.equals("AISPL") && txtOtherDeduction.getText().toString().equals("") && !txtBankGLCode.getText().toString().equals(""))
        {
            txtOtherDeduction.setError("Select Other Deduction");
            txtOtherDeduction.setFocusable(true);
        }
        else if (V_Company.equals("AISPL") && !txtOtherDeduction.getText().toString().equals("") && txtBankGLCode.getText().toString().equals(""))
        {
            txtBankGLCode.setError("Select Bank Gl Code");
            txtBankGLCode.setFocusable(true);
        }
        else
        {
            if(V_Action.toUpperCase().equals("ADD"))
            {
                // New entry: the leading id arguments and several stored-only positions are empty
                // strings, and the TDS-based-on position receives the spinner's display text. The
                // constructor is positional, so the arguments must stay in exactly the order that
                // the InvoiceDetailsData constructor declares.
                InvoiceDetailsData ExpInvoiceData = new InvoiceDetailsData("","",V_Company,V_SubCategoryId
                        ,txtExpDescription.getText().toString(),V_hdnDocCategory,V_hdnDocName
                        ,txtCostCenter.getText().toString(),V_ExpPurposeShrtDesc
                        ,txtReceiveQuetity.getText().toString(),"",txtPendingQuentity.getText().toString(),txtBasicCostPerQty.getText().toString()
                        ,txtBasicCost.getText().toString(),txtDiscountPer.getText().toString(),txtDiscountAmt.getText().toString()
                        ,txtBasicCostPerQtyAfterDiscount.getText().toString(),txtBasicCostAfterDiscount.getText().toString()
                        ,txtVATAmt.getText().toString(),txtVATPer.getText().toString()
                        ,txtSTRate.getText().toString(),"",txtCompanyPortion.getText().toString(),txtVendorPortion.getText().toString()
                        ,txtSTChargeByVendor.getText().toString()
                        ,txtCompanyPortion.getText().toString(),txtVendorPortion.getText().toString()
                        ,txtOtherTaxAmt.getText().toString(),txtOtherTaxPer.getText().toString()
                        ,txtCharges1.getText().toString(),txtCharges2.getText().toString()
                        ,txtTotal.getText().toString(),spnTDSBasedOn.getText().toString(),""
                        ,txtTDSPer.getText().toString(),txtTDSAmt.getText().toString()
                        ,txtTDSSection.getText().toString(),txtWCTAmt.getText().toString(),txtWCTPer.getText().toString()
                        ,txtOtherDeduction.getText().toString(),"",txtNetPayableAmt.getText().toString(),"","","",V_hdnTDSRate+"",V_hdnSchargeRate+""
                        ,V_hdnEduRate+""
                        ,txtLimit.getText().toString(),"",V_hdnGLCode,"","",V_InvBasedOn,txtExpPurpose.getText().toString(),V_hdnTDSApp
                        ,ESICPer+"",ESICAmt+"",V_HSNNo,txtRCMApplicable.getText().toString(),txtGSTRate.getText().toString()
                        ,txtGSTAmt.getText().toString(),txtCGSTRate.getText().toString(),txtCGSTAmt.getText().toString()
                        ,txtSGST_CGSTRate.getText().toString(),txtSGST_UGSTAmt.getText().toString()
                        ,txtIGSTRate.getText().toString(),txtIGSTAmt.getText().toString()
                        ,txtCESSRate.getText().toString(),txtCESSAmt.getText().toString(),"",V_HSNNoPKId,V_PurposeHSNNo,V_hdnGSTAmt,txtEMPID.getText().toString()
                        ,txtRemark.getText().toString(),V_ProductCode,txtCompanyGST.getText().toString(),V_GlCode);


                // The intent names the invoice entry activity but is only handed to setResult, so
                // nothing is started. The caller receives Action, Index and the new entry under
                // InvoiceExpData.
                Intent backToEMPOrderDetails = new Intent(this,EXP_T_InvoiceEntryActivity.class);
                backToEMPOrderDetails.putExtra("Action", V_Action);
                backToEMPOrderDetails.putExtra("Index", Index);
                backToEMPOrderDetails.putExtra("InvoiceExpData", ExpInvoiceData);
                setResult(1, backToEMPOrderDetails);
                finish();
            }
            else
            {
                // Edited entry: same positional layout as the new one. The ids, PO fields, stored
                // service-tax net amount, received-before value and service-category fields are
                // copied from the original entry, so they survive the edit even though the form
                // does not show them.
                InvoiceDetailsData ExpInvoiceData = new InvoiceDetailsData(invoiceDetailsData.getV_POForId().toString()
                        ,invoiceDetailsData.getV_POForName(),V_Company,V_SubCategoryId
                        ,txtExpDescription.getText().toString(),invoiceDetailsData.getV_hdnDocCategory()
                        ,invoiceDetailsData.getV_hdnDocName()
                        ,txtCostCenter.getText().toString(),V_ExpPurposeShrtDesc
                        ,txtReceiveQuetity.getText().toString(),"",txtPendingQuentity.getText().toString(),txtBasicCostPerQty.getText().toString()
                        ,txtBasicCost.getText().toString(),txtDiscountPer.getText().toString(),txtDiscountAmt.getText().toString()
                        ,txtBasicCostPerQtyAfterDiscount.getText().toString(),txtBasicCostAfterDiscount.getText().toString()
                        ,txtVATAmt.getText().toString(),txtVATPer.getText().toString()
                        ,txtSTRate.getText().toString(),invoiceDetailsData.getV_STNetAmt(),txtCompanyPortion.getText().toString(),txtVendorPortion.getText().toString()
                        ,txtSTChargeByVendor.getText().toString()
                        ,txtCompanyPortion.getText().toString(),txtVendorPortion.getText().toString()
                        ,txtOtherTaxAmt.getText().toString(),txtOtherTaxPer.getText().toString()
                        ,txtCharges1.getText().toString(),txtCharges2.getText().toString()
                        ,txtTotal.getText().toString(),spnTDSBasedOn.getText().toString(),""
                        ,txtTDSPer.getText().toString(),txtTDSAmt.getText().toString()
                        ,txtTDSSection.getText().toString(),txtWCTAmt.getText().toString(),txtWCTPer.getText().toString()
                        ,txtOtherDeduction.getText().toString(),"",txtNetPayableAmt.getText().toString(),invoiceDetailsData.getV_Pk_Id(),""
                        ,invoiceDetailsData.getV_PK_Id1(),V_hdnTDSRate+""
                        ,V_hdnSchargeRate+""
                        ,V_hdnEduRate+""
                        ,txtLimit.getText().toString(),invoiceDetailsData.getV_ReceivedBefore()
                        ,V_hdnGLCode,invoiceDetailsData.getV_SerCategoryshrt(),invoiceDetailsData.getV_payPurpose_fk()
                        ,V_InvBasedOn,txtExpPurpose.getText().toString(),V_hdnTDSApp,ESICPer+"",ESICAmt+"",V_HSNNo,txtRCMApplicable.getText().toString()
                        ,txtGSTRate.getText().toString(),txtGSTAmt.getText().toString(),txtCGSTRate.getText().toString(),txtCGSTAmt.getText().toString()
                        ,txtSGST_CGSTRate.getText().toString(),txtSGST_UGSTAmt.getText().toString()
                        ,txtIGSTRate.getText().toString(),txtIGSTAmt.getText().toString()
                        ,txtCESSRate.getText().toString(),txtCESSAmt.getText().toString(),invoiceDetailsData.getV_Id(),V_HSNNoPKId,V_PurposeHSNNo,V_hdnGSTAmt
                        ,txtEMPID.getText().toString(),txtRemark.getText().toString(),V_ProductCode,txtCompanyGST.getText().toString(),V_GlCode);


                Intent backToEMPOrderDetails = new Intent(this,EXP_T_InvoiceEntryActivity.class);
                backToEMPOrderDetails.putExtra("Action", V_Action);
                backToEMPOrderDetails.putExtra("Index", Index);
                backToEMPOrderDetails.putExtra("InvoiceExpData", ExpInvoiceData);
                setResult(1, backToEMPOrderDetails);
                finish();
            }
        }
    }
    /**
     * Returns result code 1 with Action Delete, the Index, the data extra and the original entry,
     * then closes. In add mode V_Data is empty and invoiceDetailsData is null, and both are sent
     * as they are.
     */
    public void FN_DeleteRecord()
    {
        try
        {
            Intent intent = new Intent();
            intent.putExtra("Action", "Delete");
            intent.putExtra("Index", Index);
            intent.putExtra("data", V_Data);
            intent.putExtra("InvoiceExpData", invoiceDetailsData);
            setResult(1, intent);
            finish();
            generalScreenMode.Animation(4);
        }
        catch (Exception e)
        {
            Log.e("Error FN_DeleteRecord",e.toString());
        }
    }
    /**
     * Builds the GST request through EXPInvoiceEntryDetails, passing this activity twice. The
     * request carries mode, company, unit, user, invoice date and invoice-for value, GST number,
     * vendor, HSN code and key, cost center, and the post-discount basic cost read from its box.
     * That box text is sent as shown, so its value depends on the last FN_Calculate run.
     */
    public void FN_GetGSTData()
    {
        EXPInvoiceEntryDetails expInvoiceEntryDetails=new EXPInvoiceEntryDetails(this,this);
        expInvoiceEntryDetails.FN_CallInvoiceScreenAddDetails(V_Mode,"H",V_Company,V_Unit,"",V_UserId,"",V_InvoiceDate,
                V_InvoiceFor,"",V_InvoiceFor,V_GSTNumber,V_VendorId,"","","","","","","",null,null,null,null,"0","0","0","0","0",V_HSNNo
                ,txtCostCenter.getText().toString(),txtBasicCostAfterDiscount.getText().toString(),V_HSNNoPKId,"","","","0.00","",null);
    }
    /**
     * Shows the GST figures from a GSTData and stores RCMApplicable and the GST amount for saving.
     * When RCM is N, rates and amounts are parsed into the working fields, which become the caps
     * used by the component-amount focus listeners. In that case the four component amount boxes
     * are left out of the txt_enable_disable calls; for other RCM values every GST box is passed.
     * FN_Calculate("") then matches no case and runs only the re-read outside ADD and the totals.
     */
    public void FN_LoadGstData(GSTData gstData)
    {
        RCMApplicable=gstData.getV_RCMApplicable();
        V_hdnGSTAmt=gstData.getV_GST_Amt();

        txtRCMApplicable.setText(RCMApplicable);
        txtGSTRate.setText(gstData.getV_GST());
        txtGSTAmt.setText(gstData.getV_GST_Amt());
        txtCGSTRate.setText(gstData.getV_CGST());
        txtCGSTAmt.setText(gstData.getV_CGST_Amt());
        txtSGST_CGSTRate.setText(gstData.getV_SGST_UGST());
        txtSGST_UGSTAmt.setText(gstData.getV_SGST_UGST_Amt());
        txtIGSTRate.setText(gstData.getV_IGST());
        txtIGSTAmt.setText(gstData.getV_IGST_Amt());
        txtCESSRate.setText(gstData.getV_CESS());
        txtCESSAmt.setText(gstData.getV_CESS_Amt());

        // Parsing happens only for N, so a non-numeric GST value then throws out of this method.
        // For other RCM values the working GST fields keep their earlier values, and FN_Calculate
        // leaves GST out of the total.
        if(gstData.getV_RCMApplicable().toUpperCase().toString().equals("N"))
        {
            GSTRate=Double.parseDouble(gstData.getV_GST());
            GSTAmt=Double.parseDouble(gstData.getV_GST_Amt());
            CGSTRate=Double.parseDouble(gstData.getV_CGST());
            CGSTAmt=Double.parseDouble(gstData.getV_CGST_Amt());
            SGST_UGSTRate=Double.parseDouble(gstData.getV_SGST_UGST());
            SGST_UGSTAmt=Double.parseDouble(gstData.getV_SGST_UGST_Amt());
            IGSTRate=Double.parseDouble(gstData.getV_IGST());
            IGSTAmt=Double.parseDouble(gstData.getV_IGST_Amt());
            CESSRate=Double.parseDouble(gstData.getV_CESS());
            CESSAmt=Double.parseDouble(gstData.getV_CESS_Amt());

            generalScreenMode.txt_enable_disable("d",txtGSTRate);
            generalScreenMode.txt_enable_disable("d",txtGSTAmt);
            generalScreenMode.txt_enable_disable("d",txtCGSTRate);
            generalScreenMode.txt_enable_disable("d",txtSGST_CGSTRate);
            generalScreenMode.txt_enable_disable("d",txtIGSTRate);
            generalScreenMode.txt_enable_disable("d",txtCESSRate);
        }
        else
        {
            generalScreenMode.txt_enable_disable("d",txtGSTRate);
            generalScreenMode.txt_enable_disable("d",txtGSTAmt);
            generalScreenMode.txt_enable_disable("d",txtCGSTRate);
            generalScreenMode.txt_enable_disable("d",txtCGSTAmt);
            generalScreenMode.txt_enable_disable("d",txtSGST_CGSTRate);
            generalScreenMode.txt_enable_disable("d",txtSGST_UGSTAmt);
            generalScreenMode.txt_enable_disable("d",txtIGSTRate);
            generalScreenMode.txt_enable_disable("d",txtIGSTAmt);
            generalScreenMode.txt_enable_disable("d",txtCESSRate);
            generalScreenMode.txt_enable_disable("d",txtCESSAmt);
        }
        FN_Calculate("");
    }
    /**
     * Working numbers shared by FN_Calculate, the GST focus listeners and FN_ClearFields. They
     * outlive each call. In ADD mode FN_Calculate refreshes only the one named by its action, so
     * the rest hold whatever earlier calls, FN_LoadGstData or FN_LoadData left there. Result
     * carries the intermediate service-tax amount.
     */
    double Charges1=0,Charges2=0,TDSAmt=0,WCTPer=0,WCTAmt=0,ESICPer=0,ESICAmt=0,OtherDeduction=0,Result=0,GSTRate=0,GSTAmt=0,CGSTRate=0;
    double CGSTAmt=0,SGST_UGSTRate=0,SGST_UGSTAmt=0,IGSTRate=0,IGSTAmt=0,CESSRate=0,CESSAmt=0,STNetAmt=0;
    /**
     * ReceivedQty is an int, so the quantity box is parsed with Integer.parseInt, and a decimal
     * quantity such as 2.5 throws NumberFormatException.
     */
    int ReceivedQty=0;
    double BasicCostPerQty=0,BasicCost=0,DiscountPer=0,DiscountAmt=0,BasicCostPerQtyAfterDisc=0,BasicCostAfterDisc=0,VATPer=0,VATAmt=0,STChargeByVendor=0
            ,CompanyPortion=0,VendorPortion=0,OtherTaxPer=0,OtherTaxAmt=0;
    /**
     * RCMApplicable starts empty, which FN_Calculate treats like any non-N value: GST stays out of
     * the total until FN_LoadData or FN_LoadGstData sets N.
     */
    String RCMApplicable="";
    /**
     * Recalculates the form in three stages. Outside ADD, it first re-parses every numeric box
     * into the working fields, counting empty boxes as 0. Next, the action string picks a case
     * that parses the box just edited and, for percentage and amount pairs, writes the partner
     * box. Finally, for every action, it derives the post-discount cost, VAT, service-tax
     * portions, GST sum, total, TDS and net payable, and writes them back. An action with no case,
     * such as "" or tdsbasedon, runs only the first and last stages.
     */
    public void FN_Calculate(String Action)
    {
        // In edit or view mode every input is re-read, so the result reflects the whole form. In
        // add mode this block is skipped and values set by earlier calls are reused.
        if(!V_Action.toUpperCase().equals("ADD"))
        {
            if (txtReceiveQuetity.getText().toString().equals(""))
            {
                ReceivedQty = 0;
            }
            else
            {
                ReceivedQty = Integer.parseInt(txtReceiveQuetity.getText().toString());
            }


            if (BasicCostPerQty > 0)
            {
                BasicCost = ReceivedQty * BasicCostPerQty;
            }

            if (txtBasicCost.getText().toString().equals(""))
            {
                BasicCost = 0;
            }
            else
            {
                BasicCost = Double.parseDouble(txtBasicCost.getText().toString());
            }

            // In quantity mode the per-unit cost is rederived from the typed basic cost; for
            // example, 1200 over 4 units gives 300.
            if (V_InvBasedOn.toUpperCase().toString().equals("Q"))
            {
                BasicCostPerQty = (BasicCost / ReceivedQty);
            }


            if (txtDiscountPer.getText().toString().equals(""))
            {
                DiscountPer = 0;
            }
            else
            {
                DiscountPer = Double.parseDouble(txtDiscountPer.getText().toString());
            }


            DiscountAmt = (DiscountPer / 100) * BasicCost;

            if (txtDiscountAmt.getText().toString().equals(""))
            {
                DiscountAmt = 0;
            }
            else
            {
                DiscountAmt = Double.parseDouble(txtDiscountAmt.getText().toString());
            }


            // After both discount boxes are read, the percentage is recomputed from the amount, so
            // the amount box wins. Example: basic cost 2000 with 100 off gives 5 percent, whatever
            // the percentage box said.
            DiscountPer = (DiscountAmt / BasicCost) * 100;

            if (txtBasicCostPerQtyAfterDiscount.getText().toString().equals(""))
            {
                BasicCostPerQtyAfterDisc = 0;
            }
            else
            {
                BasicCostPerQtyAfterDisc = Double.parseDouble(txtBasicCostPerQtyAfterDiscount.getText().toString());
            }

            if (txtBasicCostAfterDiscount.getText().toString().equals(""))
            {
                BasicCostAfterDisc = 0;
            }
            else
            {
                BasicCostAfterDisc = Double.parseDouble(txtBasicCostAfterDiscount.getText().toString());
            }


            if (txtGSTRate.getText().toString().equals(""))
            {
                GSTRate = 0;
            }
            else
            {
                GSTRate = Double.parseDouble(txtGSTRate.getText().toString());
            }

            if (txtGSTAmt.getText().toString().equals(""))
            {
                GSTAmt = 0;
            }
            else
            {
                GSTAmt = Double.parseDouble(txtGSTAmt.getText().toString());
            }

            if (txtVATPer.getText().toString().equals(""))
            {
                VATPer = 0;
            }
            else
            {
                VATPer = Double.parseDouble(txtVATPer.getText().toString());
            }

            if (txtVATAmt.getText().toString().equals(""))
            {
                VATAmt = 0;
            }
            else
            {
                VATAmt = Double.parseDouble(txtVATAmt.getText().toString());
            }

            if (txtSTChargeByVendor.getText().toString().equals(""))
            {
                STChargeByVendor = 0;
            }
            else
            {
                STChargeByVendor = Double.parseDouble(txtSTChargeByVendor.getText().toString());
            }

            if (txtCGSTAmt.getText().toString().equals(""))
            {
                CGSTAmt = 0;
            }
            else
            {
                CGSTAmt = Double.parseDouble(txtCGSTAmt.getText().toString());
            }
            if (txtSGST_UGSTAmt.getText().toString().equals(""))
            {
                SGST_UGSTAmt = 0;
            }
            else
            {
                SGST_UGSTAmt = Double.parseDouble(txtSGST_UGSTAmt.getText().toString());
            }
            if (txtIGSTAmt.getText().toString().equals(""))
            {
                IGSTAmt = 0;
            }
            else
            {
                IGSTAmt = Double.parseDouble(txtIGSTAmt.getText().toString());
            }
            if (txtCESSAmt.getText().toString().equals(""))
            {
                CESSAmt = 0;
            }
            else
            {
                CESSAmt = Double.parseDouble(txtCESSAmt.getText().toString());
            }

            if (txtOtherTaxPer.getText().toString().equals(""))
            {
                OtherTaxPer = 0;
            }
            else

            {
                OtherTaxPer = Double.parseDouble(txtOtherTaxPer.getText().toString());
            }

            if (txtOtherTaxAmt.getText().toString().equals(""))
            {
                OtherTaxAmt = 0;
            }
            else

            {
                OtherTaxAmt = Double.parseDouble(txtOtherTaxAmt.getText().toString());
            }

            if (txtCharges1.getText().toString().equals(""))
            {
                Charges1 = 0;
            }
            else

            {
                Charges1 = Double.parseDouble(txtCharges1.getText().toString());
            }
            if (txtCharges2.getText().toString().equals(""))
            {
                Charges2 = 0;
            }
            else
            {
                Charges2 = Double.parseDouble(txtCharges2.getText().toString());
            }

            if (txtWCTPer.getText().toString().equals(""))
            {
                WCTPer = 0;
            }
            else
            {
                WCTPer = Double.parseDouble(txtWCTPer.getText().toString());
            }

            if (txtWCTAmt.getText().toString().equals(""))
            {
                WCTAmt = 0;
            }
            else
            {
                WCTAmt = Double.parseDouble(txtWCTAmt.getText().toString());
            }

            if (txtESICPer.getText().toString().equals(""))
            {
                ESICPer = 0;
            }
            else
            {
                ESICPer = Double.parseDouble(txtESICPer.getText().toString());
            }

            ESICAmt = (ESICPer / 100) * BasicCostAfterDisc;
            if (txtESICAmt.getText().toString().equals(""))
            {
                ESICAmt = 0;
            }
            else
            {
                ESICAmt = Double.parseDouble(txtESICAmt.getText().toString());
            }

            // As with discount, the ESIC amount box wins and the percentage is rederived from it
            // against the post-discount cost; 90 on 9000 gives 1 percent.
            ESICPer = (ESICAmt / BasicCostAfterDisc) * 100;
            if (txtOtherDeduction.getText().toString().equals(""))
            {
                OtherDeduction = 0;
            }
            else
            {
                OtherDeduction = Double.parseDouble(txtOtherDeduction.getText().toString());
            }
        }

        switch (Action)
        {
            // Received quantity: the per-unit cost is redivided from the current basic cost and
            // shown, for example 1000 over 8 gives 125. The per-unit box is left alone when the
            // basic cost is 0.
            case "receivedqty":
                if (txtReceiveQuetity.getText().toString().equals(""))
                {
                    ReceivedQty = 0;
                }
                else
                {
                    ReceivedQty = Integer.parseInt(txtReceiveQuetity.getText().toString());
                }

                if (BasicCost > 0)
                {
                    BasicCostPerQty = (BasicCost / ReceivedQty);
                    txtBasicCostPerQty.setText(generalScreenMode.FN_DoubleToString(BasicCostPerQty));
                }
                break;

            // Basic cost: besides the per-unit update in quantity mode, any change in the integer
            // part of the basic cost clears the HSN and every GST box. Those figures were computed
            // for the old cost, so an HSN has to be picked again to fetch new ones. The GST
            // working fields themselves are not zeroed here.
            case "basiccost":
                if (txtBasicCost.getText().toString().equals(""))
                {
                    BasicCost = 0;
                }
                else
                {
                    BasicCost = Double.parseDouble(txtBasicCost.getText().toString());
                }
                if (V_InvBasedOn.toUpperCase().toString().equals("Q"))
                {
                    if (ReceivedQty > 0)
                    {
                        BasicCostPerQty = (BasicCost / ReceivedQty);
                        txtBasicCostPerQty.setText(generalScreenMode.FN_DoubleToString(BasicCostPerQty));
                    }
                }
                if(V_BasicCost!=(int)BasicCost)
                {
                    txtHSNNumber.setText("");
                    txtRCMApplicable.setText("");
                    txtGSTAmt.setText("");
                    txtGSTRate.setText("");
                    txtCGSTAmt.setText("");
                    txtCGSTRate.setText("");
                    txtSGST_CGSTRate.setText("");
                    txtSGST_UGSTAmt.setText("");
                    txtIGSTAmt.setText("");
                    txtIGSTRate.setText("");
                    txtCESSAmt.setText("");
                    txtCESSRate.setText("");
                }
                // Remembers the truncated cost so that only the next real change clears GST again.
                V_BasicCost=(int)BasicCost;
                break;

            // Percentage to amount: 10 percent of 5000 gives 500, written to the amount box.
            case "discountper":
                if (txtDiscountPer.getText().toString().equals(""))
                {
                    DiscountPer = 0;
                }
                else
                {
                    DiscountPer = Double.parseDouble(txtDiscountPer.getText().toString());
                }

                DiscountAmt = (DiscountPer / 100) * BasicCost;
                txtDiscountAmt.setText(generalScreenMode.FN_DoubleToString(DiscountAmt));
                break;

            // Amount to percentage against the basic cost: 250 off 5000 writes 5.
            case "discountamt":
                if (txtDiscountAmt.getText().toString().equals(""))
                {
                    DiscountAmt = 0;
                }
                else
                {
                    DiscountAmt = Double.parseDouble(txtDiscountAmt.getText().toString());
                }

                DiscountPer = (DiscountAmt / BasicCost) * 100;
                txtDiscountPer.setText(generalScreenMode.FN_DoubleToString(DiscountPer));
                break;

            case "basiccostperqtyaftdisc":
                BasicCostPerQtyAfterDisc = Double.parseDouble(txtBasicCostPerQtyAfterDiscount.getText().toString());
                break;


            // The VAT pair, like the other tax pairs, works on the post-discount cost from the
            // previous run or the re-read box, because this stage comes before the post-discount
            // cost is recomputed below.
            case "vatper":
                if (txtVATPer.getText().toString().equals(""))
                {
                    VATPer = 0;
                }
                else
                {
                    VATPer = Double.parseDouble(txtVATPer.getText().toString());
                }

                VATAmt = (VATPer / 100) * BasicCostAfterDisc;
                txtVATAmt.setText(generalScreenMode.FN_DoubleToString(VATAmt));
                break;

            // Amount to percentage: 450 on 9000 writes 5. The final stage then rederives the VAT
            // amount from this percentage.
            case "vatamt":
                if (txtVATAmt.getText().toString().equals(""))
                {
                    VATAmt = 0;
                }
                else
                {
                    VATAmt = Double.parseDouble(txtVATAmt.getText().toString());
                }

                VATPer = (VATAmt / BasicCostAfterDisc) * 100;
                txtVATPer.setText(generalScreenMode.FN_DoubleToString(VATPer));
                break;

            // The vendor's service-tax charge is only stored here; it caps the vendor portion in
            // the final stage.
            case "stchargebyvendor":
                if (txtSTChargeByVendor.getText().toString().equals(""))
                {
                    STChargeByVendor = 0;
                }
                else
                {
                    STChargeByVendor = Double.parseDouble(txtSTChargeByVendor.getText().toString());
                }
                break;

            case "vendorportion":
                if (txtVendorPortion.getText().toString().equals(""))
                {
                    VendorPortion = 0;
                }
                else
                {
                    VendorPortion = Double.parseDouble(txtVendorPortion.getText().toString());
                }
                break;

            case "companyportion":
                if (txtCompanyPortion.getText().toString().equals(""))
                {
                    CompanyPortion = 0;
                }
                else
                {
                    CompanyPortion = Double.parseDouble(txtCompanyPortion.getText().toString());
                }
                break;

            // GST component amounts are only stored here. They add up to the GST amount in the
            // final stage when RCM is N and a vendor GST number is present.
            case "cgstamt":
                if (txtCGSTAmt.getText().toString().equals(""))
                {
                    CGSTAmt = 0;
                }
                else
                {
                    CGSTAmt = Double.parseDouble(txtCGSTAmt.getText().toString());
                }
                break;

            case "sgst_cgstamt":
                if (txtSGST_UGSTAmt.getText().toString().equals(""))
                {
                    SGST_UGSTAmt = 0;
                }
                else
                {
                    SGST_UGSTAmt = Double.parseDouble(txtSGST_UGSTAmt.getText().toString());
                }
                break;

            case "igstamt":
                if (txtIGSTAmt.getText().toString().equals(""))
                {
                    IGSTAmt = 0;
                }
                else
                {
                    IGSTAmt = Double.parseDouble(txtIGSTAmt.getText().toString());
                }
                break;

            case "cessamt":
                if (txtCESSAmt.getText().toString().equals(""))
                {
                    CESSAmt = 0;
                }
                else
                {
                    CESSAmt = Double.parseDouble(txtCESSAmt.getText().toString());
                }
                break;

            // The other-tax and WCT pairs follow the VAT pattern against the post-discount cost: 2
            // percent of 9000 is 180, and 180 back gives 2.
            case "othertaxper":
                if (txtOtherTaxPer.getText().toString().equals(""))
                {
                    OtherTaxPer = 0;
                }
                else
                {
                    OtherTaxPer = Double.parseDouble(txtOtherTaxPer.getText().toString());
                }

                OtherTaxAmt = (OtherTaxPer / 100) * BasicCostAfterDisc;
                txtOtherTaxAmt.setText(generalScreenMode.FN_DoubleToString(OtherTaxAmt));
                break;

            case "othertaxamt":
                if (txtOtherTaxAmt.getText().toString().equals(""))
                {
                    OtherTaxAmt = 0;
                }
                else
                {
                    OtherTaxAmt = Double.parseDouble(txtOtherTaxAmt.getText().toString());
                }

                OtherTaxPer = (OtherTaxAmt / BasicCostAfterDisc) * 100;
                txtOtherTaxPer.setText(generalScreenMode.FN_DoubleToString(OtherTaxPer));
                break;

            // Charges only update their fields. Both go into the total, and Charges1 also enters
            // the TDS base when the combined option is picked.
            case "charges1":
                if (txtCharges1.getText().toString().equals(""))
                {
                    Charges1 = 0;
                }
                else
                {
                    Charges1 = Double.parseDouble(txtCharges1.getText().toString());
                }
                break;

            case "charges2":
                if (txtCharges2.getText().toString().equals(""))
                {
                    Charges2 = 0;
                }
                else
                {
                    Charges2 = Double.parseDouble(txtCharges2.getText().toString());
                }
                break;

            case "wctper":
                if (txtWCTPer.getText().toString().equals(""))
                {
                    WCTPer = 0;
                }
                else
                {
                    WCTPer = Double.parseDouble(txtWCTPer.getText().toString());
                }

                WCTAmt = (WCTPer / 100) * BasicCostAfterDisc;
                txtWCTAmt.setText(generalScreenMode.FN_DoubleToString(WCTAmt));
                break;

            case "wctamt":
                if (txtWCTAmt.getText().toString().equals(""))
                {
                    WCTAmt = 0;
                }
                else
                {
                    WCTAmt = Double.parseDouble(txtWCTAmt.getText().toString());
                }

                WCTPer = (WCTAmt / BasicCostAfterDisc) * 100;
                txtWCTPer.setText(generalScreenMode.FN_DoubleToString(WCTPer));
                break;

            // ESIC pair: 1.5 percent of 8000 writes 120, and 120 back writes 1.5.
            case "esicper":
                if (txtESICPer.getText().toString().equals(""))
                {
                    ESICPer = 0;
                }
                else
                {
                    ESICPer = Double.parseDouble(txtESICPer.getText().toString());
                }

                ESICAmt = (ESICPer / 100) * BasicCostAfterDisc;
                txtESICAmt.setText(generalScreenMode.FN_DoubleToString(ESICAmt));
                break;

            case "esicamt":
                if (txtESICAmt.getText().toString().equals(""))
                {
                    ESICAmt = 0;
                }
                else
                {
                    ESICAmt = Double.parseDouble(txtESICAmt.getText().toString());
                }

                ESICPer = (ESICAmt / BasicCostAfterDisc) * 100;
                txtESICPer.setText(generalScreenMode.FN_DoubleToString(ESICPer));
                break;

            case "otherdeduction":
                if (txtOtherDeduction.getText().toString().equals("")) {
                    OtherDeduction = 0;
                } else {
                    OtherDeduction = Double.parseDouble(txtOtherDeduction.getText().toString());
                }

                break;

        }

        // Final stage, run for every action. The post-discount cost is basic cost minus discount
        // amount, for example 10000 - 1000 = 9000, and it is shown through FN_DoubleToString like
        // the other outputs.
        BasicCostAfterDisc = BasicCost - DiscountAmt;
        txtBasicCostAfterDiscount.setText(generalScreenMode.FN_DoubleToString(BasicCostAfterDisc));

        // Quantity mode also rederives the per-unit post-discount cost: 9000 over 10 units gives
        // 900.
        if (V_InvBasedOn.toUpperCase().toString().equals("Q"))
        {
            BasicCostPerQtyAfterDisc = (BasicCostAfterDisc / ReceivedQty);
            txtBasicCostPerQtyAfterDiscount.setText(generalScreenMode.FN_DoubleToString(BasicCostPerQtyAfterDisc));
        }
        // VAT is always recomputed here from the percentage. After a VAT amount edit, the amount
        // shown is therefore the derived percentage applied back to the cost.
        VATAmt = (VATPer / 100) * BasicCostAfterDisc;
        txtVATAmt.setText(generalScreenMode.FN_DoubleToString(VATAmt));

        // When the rate is 18 or 28, half the rate is used and the half amount is later rounded up
        // and doubled; otherwise the full rate is used and then scaled by the vendor multiplier.
        // Rate 18 on 1000: half rate 9 gives 90, and 90 rounded up and doubled is 180. Rate 15 on
        // 9000 gives 1350, and a vendor multiplier of 50 turns that into 675.
        double STRateUsed = STNetAmt;
        if (STNetAmt == 18 || STNetAmt == 28)
        {
            STRateUsed = STNetAmt / 2;
            Result = (STRateUsed / 100) * BasicCostAfterDisc; // service tax amount
        }
        else
        {
            Result = (STNetAmt / 100) * BasicCostAfterDisc;
        }


        // The company portion is the used rate times the company multiplier, not a share of the
        // cost. Rate 15 with multiplier 50 gives 7.5; for rate 18 the halved 9 is used, giving
        // 4.5.
        CompanyPortion = (STRateUsed / 100) * V_hdnCompanyPortion;
        txtCompanyPortion.setText(generalScreenMode.FN_DoubleToString(CompanyPortion));

        if (STNetAmt == 18 || STNetAmt == 28)
        {
            Result = Math.ceil(Result) * 2; // service tax amount
        }
        else
        {
            Result = (Result / 100) * V_hdnVendorPortion;
        }

        // The vendor portion is the smaller of the computed amount and the vendor's charge,
        // rounded up. Computed 675 with a charge of 600.2 gives 601, and with a charge of 800 it
        // gives 675. With an empty charge, counted as 0, the portion is 0.
        if (Result > STChargeByVendor)
        {
            VendorPortion = Math.ceil(STChargeByVendor);
            txtVendorPortion.setText(generalScreenMode.FN_DoubleToString(VendorPortion));
        }
        else
        {
            VendorPortion = Math.ceil(Result);
            txtVendorPortion.setText(generalScreenMode.FN_DoubleToString(VendorPortion));
        }

        // Without a vendor GST number no GST is added. With one, GST joins the total only when RCM
        // is N, as the sum of the CGST, SGST/UGST, IGST and CESS amounts; any other RCM value
        // leaves GST out. Example: 9000 post-discount, 450 VAT, 4.5 company, 601 vendor, 1620 GST
        // and 100 Charges1 total 11775.5.
        if (V_GSTNumber.equals(""))
        {
            V_TotalAmt = BasicCostAfterDisc + VATAmt + CompanyPortion + VendorPortion + OtherTaxAmt + Charges1 + Charges2;
        }
        else
        {
            if (RCMApplicable.toUpperCase().equals("N"))
            {
                GSTAmt = CGSTAmt + SGST_UGSTAmt + IGSTAmt + CESSAmt;
                // The GST box gets the plain double text, for example 1620.0, not the
                // FN_DoubleToString form used for the other outputs.
                txtGSTAmt.setText(GSTAmt+"");
                V_TotalAmt = BasicCostAfterDisc + VATAmt + CompanyPortion + VendorPortion + GSTAmt + OtherTaxAmt + Charges1 + Charges2;
            }
            else
            {
                V_TotalAmt = BasicCostAfterDisc + VATAmt + CompanyPortion + VendorPortion + OtherTaxAmt + Charges1 + Charges2;
            }
        }

        txtTotal.setText(generalScreenMode.FN_DoubleToString(V_TotalAmt));

        //*********TDS Calculation*********

        if (V_hdnTDSApp.toUpperCase().equals("Y"))
        {
            // TDS applies only for Y. The rate is cast to float before dividing, and the amount is
            // rounded to a whole number both for display and for the net payable. Rate 2 with the
            // combined option on 9000 plus Charges1 100 gives 182; on 12345 alone it gives 246.9,
            // shown as 247. If the spinner text matches neither option, TDSAmt keeps its previous
            // value.
            if (spnTDSBasedOn.getText().toString().toUpperCase().equals("BASIC COST"))
            {
                TDSAmt = ((float) V_hdnTDSRate / 100) * BasicCostAfterDisc;
            }
            else if (spnTDSBasedOn.getText().toString().toUpperCase().equals("BASIC COST + CHARGES1"))
            {
                TDSAmt = ((float) V_hdnTDSRate / 100) * (BasicCostAfterDisc + Charges1);

            }
            txtTDSAmt.setText(Math.round(TDSAmt) + "");
        }
        else
        {
            TDSAmt = 0;
            txtTDSAmt.setText(Math.round(TDSAmt) + "");
        }

        // The net payable subtracts the rounded TDS plus WCT, ESIC and other deduction from the
        // total: 11775.5 - (182 + 0 + 0 + 50) = 11543.5.
        V_NetPayable = V_TotalAmt - (Math.round(TDSAmt) + WCTAmt + ESICAmt + OtherDeduction);
        txtNetPayableAmt.setText(generalScreenMode.FN_DoubleToString(V_NetPayable));
    }
    /**
     * Resets the amount, service-tax, GST, TDS, WCT, ESIC and deduction boxes, puts both spinners
     * back on their first option and V_InvBasedOn on V, and zeroes the working numbers. Boxes
     * outside that list, such as received quantity, pending quantity and the per-unit costs, keep
     * their text.
     */
    public void FN_ClearFields()
    {
        txtBasicCost.setText("");
        txtDiscountAmt.setText("");
        txtDiscountPer.setText("");
        txtBasicCostAfterDiscount.setText("");
        txtVATAmt.setText("");
        txtSTRate.setText("");
        txtSTChargeByVendor.setText("");
        txtCompanyPortion.setText("");
        txtVendorPortion.setText("");
        txtHSNNumber.setText("");
        txtRCMApplicable.setText("");
        txtGSTAmt.setText("");
        txtGSTRate.setText("");
        txtCGSTAmt.setText("");
        txtCGSTRate.setText("");
        txtSGST_CGSTRate.setText("");
        txtSGST_UGSTAmt.setText("");
        txtIGSTAmt.setText("");
        txtIGSTRate.setText("");
        txtCESSAmt.setText("");
        txtCESSRate.setText("");
        txtOtherTaxAmt.setText("");
        txtOtherTaxPer.setText("");
        txtCharges1.setText("");
        txtCharges2.setText("");
        txtTotal.setText("");
        txtTDSSection.setText("");
        txtTDSAmt.setText("");
        txtWCTAmt.setText("");
        txtWCTPer.setText("");
        txtESICAmt.setText("");
        txtESICPer.setText("");
        txtOtherDeduction.setText("");
        txtNetPayableAmt.setText("");

        spnTDSBasedOn.setText("Basic Cost");
        spnInvoiceBasedOn.setText("Value");
        V_InvBasedOn="V";


        // STNetAmt goes back to 0 as well, so both service-tax portions compute as 0 until a new
        // service-tax rate is picked; with a 0 rate the computed amount is 0 and the vendor
        // portion rounds to 0.
        BasicCostPerQty=0;BasicCost=0;DiscountPer=0;DiscountAmt=0;BasicCostPerQtyAfterDisc=0;BasicCostAfterDisc=0;VATPer=0;VATAmt=0;STChargeByVendor=0
                ;CompanyPortion=0;VendorPortion=0;OtherTaxPer=0;OtherTaxAmt=0;Charges1=0;Charges2=0;TDSAmt=0;WCTPer=0;WCTAmt=0;ESICPer=0
                ;ESICAmt=0;OtherDeduction=0;Result=0;GSTRate=0;GSTAmt=0;CGSTRate=0;CGSTAmt=0;SGST_UGSTRate=0;SGST_UGSTAmt=0;IGSTRate=0;IGSTAmt=0;CESSRate=0
                ;CESSAmt=0;STNetAmt=0;
    }

}
