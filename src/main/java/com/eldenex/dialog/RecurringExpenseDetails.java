/*
 * Shows one recurring expense record from a list in read-only form. onCreate reads three extras
 * from the launching Intent: a string index, a string selector and a serialized list of
 * RecurringExpenseData. It then binds the views in fn_Controls, copies the chosen record into the
 * V_ string fields and the text boxes in FN_LoadData, and disables save and delete in
 * FN_Enable_Disable_Cntr. The steps must run in that order, because loading writes into views that
 * fn_Controls looks up and the enable step needs the bound buttons. Only the cancel button has a
 * click handler, and it closes the screen.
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

import com.eldenex.Class.RecurringExpenseData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

/**
 * Activity for one record, and its own click listener for the cancel button registered in
 * fn_Controls.
 */
public class RecurringExpenseDetails extends Activity implements View.OnClickListener {

    /**
     * Row containers that wrap each label and field pair; in this code only the four asset rows
     * (UnoUnit, AssetId, AssetSubCategory, AssetDescr) ever have their visibility changed.
     */
    LinearLayout viewgroup,liner_VATAmt,
                  liner_ServiceTax,liner_GSTPercent,liner_GSTAmount,liner_CGSTPercent,liner_CGSTAmount,
                  liner_SGST_UGSTPercent,liner_SGST_UGSTAmount,liner_IGSTPercent,liner_IGSTAmount,
                  liner_CESSPercent,liner_CESSAmount,liner_Charges2,liner_Add,liner_tot,liner_Deduct,
                  liner_TDS,liner_WCT,liner_RCM,liner_NetPayable,liner_CurrReadingDate,
                  liner_ponumber,liner_BillingDate,liner_StateName,liner_HSNNo,liner_BasicCost,
                  liner_UnoUnit,liner_AssetId,liner_AssetSubCategory,liner_AssetDescr;

    /**
     * Label views bound in fn_Controls; their text is left as the layout defines it.
     */
    TextView lblVATAmt,lblServiceTax,
            lblGSTPercent,lblGSTAmount,lblCGSTPercent,lblCGSTAmount,
            lblSGST_UGSTPercent,lblSGST_UGSTAmount,lblIGSTPercent,lblIGSTAmount,lblCESSPercent,lblCESSAmount,
            lblCharges2,lblAdd,lbltot,lblDeduct,lblTDS,lblWCT,lblRCM,lblNetPayable,
            lblCurrReadingDate,lblPoNumber,lblBillingDate,lblStateName,lblHSNNo,
            lblBasicCost;

    /**
     * Fields for the asset, PO and billing part of the record, filled by FN_LoadData.
     */
    EditText txtUnoUnit1,txtAssetId1,txtAssetSubCategory1,txtAssetDescr1,txtPoNumber,txtBillingDate;

    /**
     * Amount, tax and date fields, each shown with the record value of the matching name, except
     * that txtOtherTax1, txtAdd, txttot and txtDeduct take V_OtherTax, V_Addition, V_Total and
     * V_Deduction.
     */
    EditText  txtServiceTax,txtGSTPercent,
              txtGSTAmount,txtCGSTPercent,txtCGSTAmount, txtSGST_UGSTPercent,txtSGST_UGSTAmount,
              txtIGSTPercent,txtIGSTAmount,txtCESSPercent,txtCESSAmount,
              txtOtherTax1,txtCharges1,txtCharges2,txtAdd,txttot,txtDeduct,txtTDS,txtWCT,
              txtRCM,txtNetPayable,txtCurrReadingDate,txtStateName,
              txtFromDate,txtToDate,txtHSNNo,txtBasicCost,txtVATAmt;

    String  V_InvoiceNo,V_InvoiceDate, V_EmpCode;
    /**
     * Starts empty but is replaced in onCreate by the "Against" extra, which FN_LoadData tests to
     * decide whether the asset rows are shown.
     */
    String  V_Against = "";

    /**
     * Per-record copies set once in FN_LoadData, one getter call each, and then written into the
     * matching text box.
     */
    String  V_UnoUnit,V_AssetId,V_AssetSubCategory,V_AssetDescr,V_PONo,V_BillingDate,V_StateName,V_FromDate,
            V_ToDate,V_HSNNo,V_BasicCost,V_VATAmt,V_ServiceTax,V_GSTPercent,V_GSTAmount,V_CGSTPercent,
            V_CGSTAmount,V_CESSAmount,V_OtherTax,V_Charges1,V_CESSPercent,V_Charges2,
            V_Addition,V_Total,V_Deduction,V_TDS,V_WCT,V_RCM,V_NetPayable,V_CurrentReadingDate,
            V_Remarks,V_SGST_UGSTPercent,V_SGST_UGSTAmount,V_IGSTPercent,V_IGSTAmount;

    String  V_GST_PKID;

    String V_TotalAmt, V_CurrentReading, V_PayMode, V_PayLocation;
    String V_VendorCode,V_VendorFavour, V_GSTNo;
    String V_NoOfDays, V_BILLINGPERIOD;
    String V_BatchNumber, V_BillableCopiesVAT;
    String V_StateCode, V_BasicVatAMt, V_RCMApplicable, V_UnitShrtDescr;

    Button btnsave,btndel,btncancel;
    ScrollView scrollview;
    /**
     * Position of the shown record in recurringExpenseDataArrayList; the default 0 is always
     * overwritten from the "Index" extra.
     */
    int     _Index = 0;

    Bundle bundle;
    GeneralScreenMode generalScreenMode;

    /**
     * The empty list created here is replaced by the deserialized extra in onCreate, so it must
     * hold at least _Index + 1 entries.
     */
    ArrayList<RecurringExpenseData> recurringExpenseDataArrayList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recurring_expense_details);

        bundle=getIntent().getExtras();
        // The index arrives as a string; for example "2" parses to 2 and selects the third record,
        // while a non-numeric or missing value throws before any view is set up.
        _Index=Integer.parseInt(bundle.getString("Index"));
        // The "Against" extra must be present, since toString is called on it directly.
        V_Against =  bundle.getString("Against").toString();

        // The cast is unchecked at runtime, so the sender must have stored an ArrayList of
        // RecurringExpenseData under this key; a wrong element type would only surface on the
        // first get in FN_LoadData.
        recurringExpenseDataArrayList=(ArrayList<RecurringExpenseData>)bundle.getSerializable("RecurringExpenseDataArrayList");


        // Binding must come first, because FN_LoadData and FN_Enable_Disable_Cntr both call
        // methods on the views found here.
        fn_Controls();
        FN_LoadData();
        FN_Enable_Disable_Cntr();

    }

    /**
     * Looks up every view by id and casts it to its field type. The whole block shares one try
     * with an empty catch, so an exception stops binding at that view, leaves every later field
     * null and is dropped without a log.
     */
    public void fn_Controls() {

        try {

            txtUnoUnit1              =(EditText)findViewById(R.id.txtUnoUnit1);
            txtAssetId1              =(EditText)findViewById(R.id.txtAssetId1);
            txtAssetSubCategory1     =(EditText)findViewById(R.id.txtAssetSubCategory1);
            txtAssetDescr1           =(EditText)findViewById(R.id.txtAssetDescr1);
            txtPoNumber              =(EditText)findViewById(R.id.txtPoNumber);
            txtBillingDate           =(EditText)findViewById(R.id.txtBillingDate);
            txtStateName             =(EditText)findViewById(R.id.txtStateName);
            txtFromDate              =(EditText)findViewById(R.id.txtFromDate);
            txtToDate                =(EditText)findViewById(R.id.txtToDate);
            txtHSNNo                 =(EditText)findViewById(R.id.txtHSNNo);
            txtBasicCost             =(EditText)findViewById(R.id.txtBasicCost);
            txtVATAmt                =(EditText)findViewById(R.id.txtVATAmt);
            txtServiceTax            =(EditText)findViewById(R.id.txtServiceTax);
            txtGSTPercent            =(EditText)findViewById(R.id.txtGSTPercent);
            txtGSTAmount             =(EditText)findViewById(R.id.txtGSTAmount);
            txtCGSTPercent           =(EditText)findViewById(R.id.txtCGSTPercent);
            txtCGSTAmount            =(EditText)findViewById(R.id.txtCGSTAmount);
            txtSGST_UGSTPercent      =(EditText)findViewById(R.id.txtSGST_UGSTPercent);
            txtSGST_UGSTAmount       =(EditText)findViewById(R.id.txtSGST_UGSTAmount);
            txtIGSTPercent           =(EditText)findViewById(R.id.txtIGSTPercent);
            txtIGSTAmount            =(EditText)findViewById(R.id.txtIGSTAmount);
            txtCESSPercent           =(EditText)findViewById(R.id.txtCESSPercent);
            txtCESSAmount            =(EditText)findViewById(R.id.txtCESSAmount);
            txtOtherTax1             =(EditText)findViewById(R.id.txtOtherTax1);
            txtCharges1              =(EditText)findViewById(R.id.txtCharges1);
            txtCharges2              =(EditText)findViewById(R.id.txtCharges2);
            txtAdd                   =(EditText)findViewById(R.id.txtAdd);
            txttot                   =(EditText)findViewById(R.id.txttot);
            txtDeduct                =(EditText)findViewById(R.id.txtDeduct);
            txtTDS                   =(EditText)findViewById(R.id.txtTDS);
            txtWCT                   =(EditText)findViewById(R.id.txtWCT);
            txtRCM                   =(EditText)findViewById(R.id.txtRCM);
            txtNetPayable            =(EditText)findViewById(R.id.txtNetPayable);
            txtCurrReadingDate       =(EditText)findViewById(R.id.txtCurrReadingDate);


            lblPoNumber             =(TextView)findViewById(R.id.lblPoNumber);
            lblBillingDate          =(TextView)findViewById(R.id.lblBillingDate);
            lblStateName            =(TextView)findViewById(R.id.lblStateName);
            lblHSNNo                 =(TextView)findViewById(R.id.lblHSNNo);
            lblBasicCost            =(TextView)findViewById(R.id.lblBasicCost);
            lblVATAmt               =(TextView)findViewById(R.id.lblVATAmt);
            lblServiceTax           =(TextView)findViewById(R.id.lblServiceTax);
            lblGSTPercent           =(TextView)findViewById(R.id.lblGSTPercent);
            lblGSTAmount            =(TextView)findViewById(R.id.lblGSTAmount);
            lblCGSTPercent          =(TextView)findViewById(R.id.lblCGSTPercent);
            lblCGSTAmount           =(TextView)findViewById(R.id.lblCGSTAmount);
            lblSGST_UGSTPercent     =(TextView)findViewById(R.id.lblSGST_UGSTPercent);
            lblSGST_UGSTAmount      =(TextView)findViewById(R.id.lblSGST_UGSTAmount);
            lblIGSTPercent          =(TextView)findViewById(R.id.lblIGSTPercent);
            lblIGSTAmount           =(TextView)findViewById(R.id.lblIGSTAmount);
            lblCESSPercent          =(TextView)findViewById(R.id.lblCESSPercent);
            lblCESSAmount           =(TextView)findViewById(R.id.lblCESSAmount);
            lblCharges2             =(TextView)findViewById(R.id.lblCharges2);
            lblAdd                  =(TextView)findViewById(R.id.lblAdd);
            lbltot                  =(TextView)findViewById(R.id.lbltot);
            lblDeduct               =(TextView)findViewById(R.id.lblDeduct);
            lblTDS                  =(TextView)findViewById(R.id.lblTDS);
            lblWCT                  =(TextView)findViewById(R.id.lblWCT);
            lblRCM                  =(TextView)findViewById(R.id.lblRCM);
            lblNetPayable           =(TextView)findViewById(R.id.lblNetPayable);
            lblCurrReadingDate      =(TextView)findViewById(R.id.lblCurrReadingDate);

            scrollview              = (ScrollView)findViewById(R.id.scrollview);
            viewgroup               = (LinearLayout)findViewById(R.id.viewgroup);


            liner_ponumber          = (LinearLayout)findViewById(R.id.liner_ponumber);
            liner_BillingDate       = (LinearLayout)findViewById(R.id.liner_BillingDate);
            liner_StateName         = (LinearLayout)findViewById(R.id.liner_StateName);
            liner_HSNNo             = (LinearLayout)findViewById(R.id.liner_HSNNo);
            liner_BasicCost         = (LinearLayout)findViewById(R.id.liner_BasicCost);
            liner_VATAmt            = (LinearLayout)findViewById(R.id.liner_VATAmt);
            liner_ServiceTax        = (LinearLayout)findViewById(R.id.liner_ServiceTax);
            liner_GSTPercent        = (LinearLayout)findViewById(R.id.liner_GSTPercent);
            liner_GSTAmount         = (LinearLayout)findViewById(R.id.liner_GSTAmount);
            liner_CGSTPercent       = (LinearLayout)findViewById(R.id.liner_CGSTPercent);
            liner_CGSTAmount        = (LinearLayout)findViewById(R.id.liner_CGSTAmount);
            liner_SGST_UGSTPercent  = (LinearLayout)findViewById(R.id.liner_SGST_UGSTPercent);
            liner_SGST_UGSTAmount   = (LinearLayout)findViewById(R.id.liner_SGST_UGSTAmount);
            liner_IGSTPercent       = (LinearLayout)findViewById(R.id.liner_IGSTPercent);
            liner_IGSTAmount        = (LinearLayout)findViewById(R.id.liner_IGSTAmount);
            liner_CESSPercent       = (LinearLayout)findViewById(R.id.liner_CESSPercent);
            liner_CESSAmount        = (LinearLayout)findViewById(R.id.liner_CESSAmount);
            liner_Charges2          = (LinearLayout)findViewById(R.id.liner_Charges2);
            liner_Add               = (LinearLayout)findViewById(R.id.liner_Add);
            liner_tot               = (LinearLayout)findViewById(R.id.liner_tot);
            liner_Deduct            = (LinearLayout)findViewById(R.id.liner_Deduct);
            liner_WCT               = (LinearLayout)findViewById(R.id.liner_WCT);
            liner_TDS               = (LinearLayout)findViewById(R.id.liner_TDS);
            liner_RCM               = (LinearLayout)findViewById(R.id.liner_RCM);
            liner_NetPayable        = (LinearLayout)findViewById(R.id.liner_NetPayable);
            liner_CurrReadingDate   = (LinearLayout)findViewById(R.id.liner_CurrReadingDate);

            liner_UnoUnit           = (LinearLayout)findViewById(R.id.liner_UnoUnit);
            liner_AssetId           = (LinearLayout)findViewById(R.id.liner_AssetId);
            liner_AssetSubCategory  = (LinearLayout)findViewById(R.id.liner_AssetSubCategory);
            liner_AssetDescr        = (LinearLayout)findViewById(R.id.liner_AssetDescr);

            btnsave           =(Button)findViewById(R.id.btnsave) ;
            btndel            =(Button)findViewById(R.id.btndel) ;
            btncancel         =(Button)findViewById(R.id.btncancel) ;

            // Only cancel gets this activity as its listener; save and delete have no handler
            // attached here.
            btncancel.setOnClickListener(this);


        } catch (Exception e) {

        }
    }

    /**
     * Reads the record at _Index one field at a time into the V_ strings and then pushes each
     * string into its text box. Last, it hides the asset rows when the selector matches.
     */
    public void FN_LoadData() {

        // Each getter call indexes the list again; an _Index outside 0 to size minus 1 throws
        // IndexOutOfBoundsException on this first call, before any text is set.
        V_UnoUnit = (recurringExpenseDataArrayList.get(_Index).getV_UnoUnit());
        V_AssetId = (recurringExpenseDataArrayList.get(_Index).getV_AssetId());
        V_AssetSubCategory = (recurringExpenseDataArrayList.get(_Index).getV_AssetSubCategory());
        V_AssetDescr = (recurringExpenseDataArrayList.get(_Index).getV_AssetDescr());
        V_PONo = (recurringExpenseDataArrayList.get(_Index).getV_PONo());
        V_BillingDate = (recurringExpenseDataArrayList.get(_Index).getV_BillingDate());
        V_StateName=(recurringExpenseDataArrayList.get(_Index).getV_StateName());
        V_FromDate = (recurringExpenseDataArrayList.get(_Index).getV_FromDate());
        V_ToDate = (recurringExpenseDataArrayList.get(_Index).getV_ToDate());
        V_HSNNo = (recurringExpenseDataArrayList.get(_Index).getV_HSNNo());
        V_BasicCost = (recurringExpenseDataArrayList.get(_Index).getV_BasicCost());
        V_VATAmt = (recurringExpenseDataArrayList.get(_Index).getV_VATAmt());
        V_ServiceTax = (recurringExpenseDataArrayList.get(_Index).getV_ServiceTax());
        V_GSTPercent = (recurringExpenseDataArrayList.get(_Index).getV_GSTPercent());
        V_GSTAmount = (recurringExpenseDataArrayList.get(_Index).getV_GSTAmount());
        V_CGSTPercent = (recurringExpenseDataArrayList.get(_Index).getV_CGSTPercent());
        V_CGSTAmount = (recurringExpenseDataArrayList.get(_Index).getV_CGSTAmount());
        V_CESSAmount = (recurringExpenseDataArrayList.get(_Index).getV_CESSAmount());
        V_OtherTax = (recurringExpenseDataArrayList.get(_Index).getV_OtherTax());
        V_Charges1 = (recurringExpenseDataArrayList.get(_Index).getV_Charges1());
        V_CESSPercent = (recurringExpenseDataArrayList.get(_Index).getV_CESSPercent());
        V_Charges2 = (recurringExpenseDataArrayList.get(_Index).getV_Charges2());
        V_Addition = (recurringExpenseDataArrayList.get(_Index).getV_Addition());
        V_Total = (recurringExpenseDataArrayList.get(_Index).getV_Total());
        V_Deduction = (recurringExpenseDataArrayList.get(_Index).getV_Deduction());
        V_TDS = (recurringExpenseDataArrayList.get(_Index).getV_TDS());
        V_WCT = (recurringExpenseDataArrayList.get(_Index).getV_WCT());
        V_RCM = (recurringExpenseDataArrayList.get(_Index).getV_RCM());
        V_NetPayable = (recurringExpenseDataArrayList.get(_Index).getV_NetPayable());
        V_CurrentReadingDate = (recurringExpenseDataArrayList.get(_Index).getV_CurrentReadingDate());
        V_SGST_UGSTPercent = (recurringExpenseDataArrayList.get(_Index).getV_SGST_UGSTPercent());
        V_SGST_UGSTAmount = (recurringExpenseDataArrayList.get(_Index).getV_SGST_UGSTAmount());
        V_IGSTPercent = (recurringExpenseDataArrayList.get(_Index).getV_IGSTPercent());
        V_IGSTAmount = (recurringExpenseDataArrayList.get(_Index).getV_IGSTAmount());

        // The text boxes are written only after every V_ field has been read, so a failing read
        // leaves all of them as the layout defines them.
        txtUnoUnit1.setText(V_UnoUnit);
        txtAssetId1.setText(V_AssetId);
        txtAssetSubCategory1.setText(V_AssetSubCategory);
        txtAssetDescr1.setText(V_AssetDescr);
        txtPoNumber.setText(V_PONo);
        txtBillingDate.setText(V_BillingDate);
        txtStateName.setText(V_StateName);
        txtFromDate.setText(V_FromDate);
        txtToDate.setText(V_ToDate);
        txtHSNNo.setText(V_HSNNo);
        txtBasicCost.setText(V_BasicCost);
        txtVATAmt.setText(V_VATAmt);
        txtServiceTax.setText(V_ServiceTax);
        txtGSTPercent.setText(V_GSTPercent);
        txtGSTAmount.setText(V_GSTAmount);
        txtCGSTPercent.setText(V_CGSTPercent);
        txtCGSTAmount.setText(V_CGSTAmount);
        txtSGST_UGSTPercent.setText(V_SGST_UGSTPercent);
        txtSGST_UGSTAmount.setText(V_SGST_UGSTAmount);
        txtIGSTPercent.setText(V_IGSTPercent);
        txtIGSTAmount.setText(V_IGSTAmount);
        txtCESSPercent.setText(V_CESSPercent);
        txtCESSAmount.setText(V_CESSAmount);
        txtOtherTax1.setText(V_OtherTax);
        txtCharges1.setText(V_Charges1);
        txtCharges2.setText(V_Charges2);
        txtAdd.setText(V_Addition);
        txttot.setText(V_Total);
        txtDeduct.setText(V_Deduction);
        txtTDS.setText(V_TDS);
        txtWCT.setText(V_WCT);
        txtRCM.setText(V_RCM);
        txtNetPayable.setText(V_NetPayable);
        txtCurrReadingDate.setText(V_CurrentReadingDate);

        // contains is a case-sensitive substring test: "A" or any value holding an uppercase A,
        // such as "XA", hides the four asset rows, while "" or "a" leaves them visible.
        if(V_Against.contains("A"))
        {
                    liner_UnoUnit.setVisibility(View.GONE);
                    liner_AssetId.setVisibility(View.GONE);
                    liner_AssetSubCategory.setVisibility(View.GONE);
                    liner_AssetDescr.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the final button states for the read-only view; it must run after fn_Controls has bound
     * all three buttons.
     */
    public void FN_Enable_Disable_Cntr() {

        // Details are read-only: only cancel stays enabled
        btnsave.setEnabled(false);

        btncancel.setEnabled(true);

        btndel.setEnabled(false);

    }

    /**
     * Dispatches on the id of the clicked view; cancel is the only view registered with this
     * listener, so the single branch covers every call.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btncancel) {
                // finish only asks the system to close the activity, so the statement after it
                // still runs inside this handler.
                finish();
                generalScreenMode.Animation(4);
            }

        }
        catch (Exception Ex) {
            // Any exception raised while closing is logged under the tag "Error onClick" instead
            // of being passed on to the framework.
            Log.e("Error onClick", Ex.toString());
        }
    }
}
