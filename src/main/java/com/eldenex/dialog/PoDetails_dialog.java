/*
 * Shows one purchase-order expense line as a read-only dialog. onCreate reads the launch extras
 * and picks the row at Index from the serialized list. FN_Controls binds the views, fills the
 * three spinners and then calls FN_LoadData to copy the row's values into them. FN_EnableDisable
 * then switches every input, help button, spinner, save and delete off. Only cancel has a click
 * listener, and it closes the screen. The order matters: the row must be chosen before the views
 * are filled, and the views must be bound before they are disabled.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.POExpensesData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class PoDetails_dialog extends Activity implements View.OnClickListener {

    /**
     * Input fields for the expense row. FN_Controls binds them and FN_LoadData fills them with the
     * row's strings as given, with no formatting or recalculation.
     */
    EditText txtExpSubCategory1, txtExpDescription,
            txtCostCenter, txtExpPurpose, txtQty, txtDeliveryAddress,
            txtBasicCostPerQty, txtBasicCost, txtDiscountPer, txtDiscountAmt,
            txtBasicCostPerQtyAfterDiscount, txtBasicCostAfterDiscount,
            txtVATPer, txtVATAmt, txtOtherTaxPer, txtOtherTaxAmt, txtCharges1,
            txtCharges2, txtTotal, txtTDSPer, txtTDSAmt, txtNetPayableAmt,
            txtAdvAmt, txtAdvTdsAmt, txtGrossAdvancePercnt,
            txtGrossAdvanceAmount, txtEMPID;
    TextView lblEMPID, lbl_errormesg;
    ImageButton helpExpDescription, helpCostCenter, helpExpPurpose, helpSTRate;
    Button btnsave, btndel, btncancel;

    GeneralScreenMode generalScreenMode;
    double V_CalToTal;
    String V_Mode = "", V_Data = "", V_UserId = "", V_Unit = "",
            V_Company = "", V_VoucherType = "", V_PaytoId = "",
            V_Action = "";
    /**
     * Position of the shown row in poExpensesDataArrayList, taken from the int extra "Index".
     */
    int Index = 0;

    LinearLayout liner_EMPID;
    double V_CalCurAdjustedAmt = 0;
    Bundle bundle;
    Internet_Connection connection;
    GlobalVariable globalVariable;

    SessionTimerClass sessionTimerClass;

    /**
     * The list built here is replaced in onCreate by the list deserialized from the launch extras.
     */
    ArrayList<POExpensesData> poExpensesDataArrayList = new ArrayList<POExpensesData>();

    BetterSpinner spnPOBasedOn, spnRateApplyTo, spnTDSBasedOn;
    /**
     * The row being shown. FN_LoadData reads it, so it must be set before FN_Controls runs.
     */
    POExpensesData poExpensesData;


    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Every step after setContentView sits in one try block. A missing extra, a null field or
        // an out-of-range Index is only logged under "OnCreate", and the steps after the failing
        // one are skipped. For example, if Index is 5 and the list holds 3 rows, get(Index)
        // throws, so no views are bound or disabled.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.podetails_dialog);
        try {
            if (Build.VERSION.SDK_INT >= 9) {
                // permitAll lifts every StrictMode thread check for this activity's thread,
                // including checks on disk and network access from the main thread.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }
            getWindow()
                    .setBackgroundDrawableResource(R.drawable.dialog_background_liner);

            bundle = getIntent().getExtras();
            globalVariable = (GlobalVariable) getApplicationContext();
            generalScreenMode = new GeneralScreenMode(this);
            connection = new Internet_Connection(this);

            sessionTimerClass = new SessionTimerClass(this);

            // getString returns null for a missing "Mode". The next three keys use
            // get(...).toString(), so a missing one throws NullPointerException, which the catch
            // below logs.
            V_Mode = bundle.getString("Mode");
            V_Action = bundle.get("Action").toString();
            V_Data = bundle.get("data").toString();
            V_VoucherType = bundle.get("VoucherType").toString();
            Index = bundle.getInt("Index");
            // The caller must put an ArrayList of POExpensesData under "PODataArrayList", because
            // this unchecked cast assumes that type.
            poExpensesDataArrayList = (ArrayList<POExpensesData>) bundle
                    .getSerializable("PODataArrayList");
            Log.e("poExpensesDataArrayList",
                    String.valueOf(poExpensesDataArrayList.size()));
            poExpensesData = poExpensesDataArrayList.get(Index);
            Log.e("getV_ExpDescr", String.valueOf(poExpensesData.getV_ExpDescr()));

            // FN_Controls calls FN_LoadData at its end, so by the next line the views already show
            // the row.
            FN_Controls();

            // Runs last so that it can override the enabled state set while the spinners were
            // filled.
            FN_EnableDisable(V_Mode);

        } catch (Exception e) {
            Log.e("OnCreate", e.toString());
        }
    }

    /**
     * Looks up every view by id, attaches the cancel listener and gives each spinner its fixed
     * choices. It then loads the row into the views. It must run after setContentView and after
     * poExpensesData is set.
     */
    public void FN_Controls() {

        txtExpSubCategory1 = (EditText) findViewById(R.id.txtExpSubCategory1);
        txtExpDescription = (EditText) findViewById(R.id.txtExpDescription);
        txtCostCenter = (EditText) findViewById(R.id.txtCostCenter);
        txtExpPurpose = (EditText) findViewById(R.id.txtExpPurpose);
        txtQty = (EditText) findViewById(R.id.txtQty);

        txtDeliveryAddress = (EditText) findViewById(R.id.txtDeliveryAddress);
        txtBasicCostPerQty = (EditText) findViewById(R.id.txtBasicCostPerQty);
        txtBasicCost = (EditText) findViewById(R.id.txtBasicCost);
        txtDiscountPer = (EditText) findViewById(R.id.txtDiscountPer);
        txtDiscountAmt = (EditText) findViewById(R.id.txtDiscountAmt);

        txtBasicCostPerQtyAfterDiscount = (EditText) findViewById(R.id.txtBasicCostPerQtyAfterDiscount);
        txtBasicCostAfterDiscount = (EditText) findViewById(R.id.txtBasicCostAfterDiscount);
        txtVATPer = (EditText) findViewById(R.id.txtVATPer);
        txtVATAmt = (EditText) findViewById(R.id.txtVATAmt);
        txtOtherTaxPer = (EditText) findViewById(R.id.txtOtherTaxPer);

        txtOtherTaxAmt = (EditText) findViewById(R.id.txtOtherTaxAmt);
        txtCharges1 = (EditText) findViewById(R.id.txtCharges1);
        txtCharges2 = (EditText) findViewById(R.id.txtCharges2);
        txtTotal = (EditText) findViewById(R.id.txtTotal);
        txtTDSPer = (EditText) findViewById(R.id.txtTDSPer);

        txtTDSAmt = (EditText) findViewById(R.id.txtTDSAmt);
        txtNetPayableAmt = (EditText) findViewById(R.id.txtNetPayableAmt);
        txtGrossAdvancePercnt = (EditText) findViewById(R.id.txtGrossAdvancePercnt);
        txtGrossAdvanceAmount = (EditText) findViewById(R.id.txtGrossAdvanceAmount);
        txtAdvTdsAmt = (EditText) findViewById(R.id.txtAdvTdsAmt);

        txtAdvAmt = (EditText) findViewById(R.id.txtAdvAmt);

        liner_EMPID = (LinearLayout) findViewById(R.id.liner_EMPID);

        txtEMPID = (EditText) findViewById(R.id.txtEMPID);

        lblEMPID = (TextView) findViewById(R.id.lblEMPID);

        helpExpDescription = (ImageButton) findViewById(R.id.helpExpDescription);
        helpCostCenter = (ImageButton) findViewById(R.id.helpCostCenter);
        helpExpPurpose = (ImageButton) findViewById(R.id.helpExpPurpose);
        helpSTRate = (ImageButton) findViewById(R.id.helpSTRate);

        btnsave = (Button) findViewById(R.id.btnsave);
        btndel = (Button) findViewById(R.id.btndel);
        btncancel = (Button) findViewById(R.id.btncancel);

        spnPOBasedOn = (BetterSpinner) findViewById(R.id.spnPOBasedOn);
        spnRateApplyTo = (BetterSpinner) findViewById(R.id.spnRateApplyTo);
        spnTDSBasedOn = (BetterSpinner) findViewById(R.id.spnTDSBasedOn);

        // Cancel is the only view given this listener, so onClick only ever sees its id.
        btncancel.setOnClickListener(this);

        List<String> list_POBasedOn = new ArrayList<String>();
        list_POBasedOn.add("Value");
        list_POBasedOn.add("Quantity");

        // Gives the PO-based-on spinner the choices "Value" and "Quantity". No default text is set
        // here; FN_LoadData always sets one.
        ArrayAdapter<String> spn_POBasedOn_adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_dropdown_item,
                list_POBasedOn);
        spn_POBasedOn_adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnPOBasedOn.setAdapter(spn_POBasedOn_adapter);

        List<String> list_TDSBaseOn = new ArrayList<String>();
        list_TDSBaseOn.add("All");
        list_TDSBaseOn.add("Per Unit");

        ArrayAdapter<String> spn_TDSBaseOn_adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_dropdown_item,
                list_TDSBaseOn);
        spn_TDSBaseOn_adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // spnRateApplyTo gets the "All"/"Per Unit" list. Its first entry is shown until
        // FN_LoadData replaces it.
        spnRateApplyTo.setAdapter(spn_TDSBaseOn_adapter);
        spnRateApplyTo.setText(list_TDSBaseOn.get(0));

        List<String> list_PurschaseApplyTo = new ArrayList<String>();
        list_PurschaseApplyTo.add("BasicCost");
        list_PurschaseApplyTo.add("BasicCost + Charge1");

        ArrayAdapter<String> spn_CustomerCurrency_adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_dropdown_item,
                list_PurschaseApplyTo);
        spn_CustomerCurrency_adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // spnTDSBasedOn gets the "BasicCost"/"BasicCost + Charge1" list. Its first entry is the
        // default until FN_LoadData sets the row's value.
        spnTDSBasedOn.setAdapter(spn_CustomerCurrency_adapter);
        spnTDSBasedOn.setText(list_PurschaseApplyTo.get(0));

        FN_LoadData();

    }

    /**
     * Copies each stored string of the row into its view, then maps the three stored code letters
     * to spinner text. Any code other than the matching letter, including an empty string, falls
     * to the second choice. A null code throws NullPointerException, which the try in onCreate
     * logs.
     */
    public void FN_LoadData() {

        txtExpSubCategory1.setText(poExpensesData.getV_ExpSubCategory());
        txtExpDescription.setText(poExpensesData.getV_ExpDescr());
        Log.e("getV_ExpDescr", String.valueOf(poExpensesData.getV_ExpDescr()));
        txtCostCenter.setText(poExpensesData.getV_CostCenter());
        txtExpPurpose.setText(poExpensesData.getV_ExpPurpose());
        txtQty.setText(poExpensesData.getV_Qty());

        txtDeliveryAddress.setText(poExpensesData.getV_DeliveryAddress());
        txtBasicCostPerQty.setText(poExpensesData.getV_BasicCostPerQty());
        txtBasicCost.setText(poExpensesData.getV_BasicCost());
        txtDiscountPer.setText(poExpensesData.getV_Discount());
        txtDiscountAmt.setText(poExpensesData.getV_DiscountAmt());

        txtBasicCostPerQtyAfterDiscount.setText(poExpensesData.getV_BasicCostPerQtyAfterDiscount());
        txtBasicCostAfterDiscount.setText(poExpensesData.getV_BasicCostAfterDiscount());
        txtVATPer.setText(poExpensesData.getV_VATPer());
        txtVATAmt.setText(poExpensesData.getV_VATAmt());
        txtOtherTaxPer.setText(poExpensesData.getV_OtherTaxPer());
        txtOtherTaxAmt.setText(poExpensesData.getV_OtherTaxAmt());
        txtCharges1.setText(poExpensesData.getV_Charges1());
        txtCharges2.setText(poExpensesData.getV_Charges2());
        txtTotal.setText(poExpensesData.getV_Total());
        txtTDSPer.setText(poExpensesData.getV_TDS());
        txtTDSAmt.setText(poExpensesData.getV_TDSAmt());
        txtNetPayableAmt.setText(poExpensesData.getV_NetPayable());
        txtAdvAmt.setText(poExpensesData.getV_AdvAmt());
        txtAdvTdsAmt.setText(poExpensesData.getV_AdvTdsAmt());
        txtGrossAdvancePercnt.setText(poExpensesData.getV_GrossAdvPerc());
        txtGrossAdvanceAmount.setText(poExpensesData.getV_GrossAdvAmt());

        txtEMPID.setText(poExpensesData.getV_Empid());

        spnPOBasedOn.setEnabled(false);
        spnTDSBasedOn.setEnabled(false);
        spnRateApplyTo.setEnabled(false);

        // Lower-casing makes both "V" and "v" show "Value". Any other code, such as "Q", shows
        // "Quantity".
        if (poExpensesData.getV_POBasedOn().toLowerCase().equals("v")) {
            spnPOBasedOn.setText("Value");
        } else {
            spnPOBasedOn.setText("Quantity");
        }
        // A code of "a" or "A" shows "ALL". Anything else shows "Per Unit".
        if (poExpensesData.getV_RateApplyTo().toLowerCase().equals("a")) {
            spnRateApplyTo.setText("ALL");
        } else {
            spnRateApplyTo.setText("Per Unit");
        }
        // Upper-casing means "b" and "B" both show "BasicCost". Any other code shows "BasicCost +
        // Charge1".
        if (poExpensesData.getV_TDSBasedOn().toUpperCase().equals("B")) {
            spnTDSBasedOn.setText("BasicCost");
        } else {
            spnTDSBasedOn.setText("BasicCost + Charge1");
        }
    }

    /**
     * Passes each amount and text field to GeneralScreenMode.txt_enable_disable with "d". It also
     * turns off the help buttons, spinners, save and delete, so the screen stays read-only
     * whatever mode was passed in.
     */
    private void FN_EnableDisable(String V_Mode) {

        generalScreenMode.txt_enable_disable("d", txtExpDescription);
        generalScreenMode.txt_enable_disable("d", txtCostCenter);
        generalScreenMode.txt_enable_disable("d", txtExpPurpose);
        generalScreenMode.txt_enable_disable("d", txtQty);
        generalScreenMode.txt_enable_disable("d", txtDeliveryAddress);
        generalScreenMode.txt_enable_disable("d", txtBasicCostPerQty);
        generalScreenMode.txt_enable_disable("d", txtBasicCost);
        generalScreenMode.txt_enable_disable("d", txtDiscountPer);
        generalScreenMode.txt_enable_disable("d", txtDiscountAmt);
        generalScreenMode.txt_enable_disable("d", txtBasicCostPerQtyAfterDiscount);
        generalScreenMode.txt_enable_disable("d", txtBasicCostAfterDiscount);
        generalScreenMode.txt_enable_disable("d", txtVATPer);
        generalScreenMode.txt_enable_disable("d", txtVATAmt);
        generalScreenMode.txt_enable_disable("d", txtOtherTaxPer);
        generalScreenMode.txt_enable_disable("d", txtOtherTaxAmt);
        generalScreenMode.txt_enable_disable("d", txtCharges1);
        generalScreenMode.txt_enable_disable("d", txtCharges2);
        generalScreenMode.txt_enable_disable("d", txtTotal);
        generalScreenMode.txt_enable_disable("d", txtTDSPer);
        generalScreenMode.txt_enable_disable("d", txtTDSAmt);
        generalScreenMode.txt_enable_disable("d", txtNetPayableAmt);
        generalScreenMode.txt_enable_disable("d", txtAdvAmt);
        generalScreenMode.txt_enable_disable("d", txtAdvTdsAmt);
        generalScreenMode.txt_enable_disable("d", txtGrossAdvancePercnt);
        generalScreenMode.txt_enable_disable("d", txtGrossAdvanceAmount);


        helpExpDescription.setEnabled(false);
        helpCostCenter.setEnabled(false);
        helpExpPurpose.setEnabled(false);
        helpSTRate.setEnabled(false);
        spnPOBasedOn.setEnabled(false);
        spnRateApplyTo.setEnabled(false);
        spnTDSBasedOn.setEnabled(false);
        btnsave.setEnabled(false);
        btndel.setEnabled(false);

    }


    @Override
    public void onClick(View v) {

        // Finishing returns to the launching screen without sending back any result.
        if (v.getId() == R.id.btncancel) {
            finish();
        }
    }
}
