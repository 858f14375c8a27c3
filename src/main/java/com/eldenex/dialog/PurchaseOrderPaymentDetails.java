/*
 * Shows one payment-term row of a purchase order as a read-only screen. onCreate parses the row
 * index from the extras, takes the serialized payment list, binds the views, loads that row and
 * then turns off save and delete. The stage and payment-type codes of the row are mapped to
 * readable spinner text. Cancel finishes the activity and then calls GeneralScreenMode.Animation
 * with 4.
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

import com.eldenex.Class.PurchaseOrderGenerationData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class PurchaseOrderPaymentDetails extends Activity implements
        View.OnClickListener {

    /**
     * Position of the shown row in paymentDetailsArrayList.
     */
    int _Index = 0;

    ArrayList<PurchaseOrderGenerationData.PaymentDetails> paymentDetailsArrayList = new ArrayList<PurchaseOrderGenerationData.PaymentDetails>();
    Bundle bundle;
    GeneralScreenMode generalScreenMode;

    TextView lblstage, lblPaymentIn, lblworkper, lblValue, lblRetentionDays;
    EditText txtworkper, txtValue, txtRetentionDays;
    BetterSpinner ddlstage, ddlPaymentIn;
    ScrollView scrollview;
    LinearLayout linear_stage, linear_PaymentIn, liner_workper, liner_Value,
            liner_RetentionDays, viewgroup;

    Button btnsave, btndel, btncancel;

    String V_Stage = "", V_WorkCompletionPercentage = "", V_Value = "",
            V_PaymentIn = "", V_RetentionDays = "", V_Pk_Id = "";

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_order_payment_details);
        generalScreenMode = new GeneralScreenMode(this);
        bundle = getIntent().getExtras();
        // The index arrives as a String extra and is parsed here. A missing or non-numeric value
        // makes parseInt throw, and this code is not inside a try.
        _Index = Integer.parseInt(bundle.getString("Index"));
        // The caller must store an ArrayList of PaymentDetails under "paymentDetailsArrayList" for
        // this unchecked cast to hold.
        paymentDetailsArrayList = (ArrayList<PurchaseOrderGenerationData.PaymentDetails>) bundle
                .getSerializable("paymentDetailsArrayList");
        // The views are bound first because FN_Loaddata and FN_Enable_Disable_Cntr both use them.
        fn_Controls();
        FN_Loaddata();
        FN_Enable_Disable_Cntr();
    }

    /**
     * Function to declare and bind the objects
     */
    public void fn_Controls() {
        // Any exception during binding is dropped without a log, so later steps work with
        // whichever views were found before it.
        try {
            // Labels
            lblstage = (TextView) this.findViewById(R.id.lblstage);
            lblPaymentIn = (TextView) this.findViewById(R.id.lblPaymentIn);
            lblworkper = (TextView) this.findViewById(R.id.lblworkper);
            lblValue = (TextView) this.findViewById(R.id.lblValue);
            lblRetentionDays = (TextView) this
                    .findViewById(R.id.lblRetentionDays);
            // Editable Fields
            ddlstage = (BetterSpinner) this.findViewById(R.id.ddlstage);
            ddlPaymentIn = (BetterSpinner) this.findViewById(R.id.ddlPaymentIn);
            txtworkper = (EditText) this.findViewById(R.id.txtworkper);
            txtValue = (EditText) this.findViewById(R.id.txtValue);
            txtRetentionDays = (EditText) this
                    .findViewById(R.id.txtRetentionDays);
            // Layout

            scrollview = (ScrollView) this.findViewById(R.id.scrollview);

            viewgroup = (LinearLayout) this.findViewById(R.id.viewgroup);
            linear_stage = (LinearLayout) this.findViewById(R.id.linear_stage);
            linear_PaymentIn = (LinearLayout) this
                    .findViewById(R.id.linear_PaymentIn);
            liner_workper = (LinearLayout) this
                    .findViewById(R.id.liner_workper);
            liner_Value = (LinearLayout) this.findViewById(R.id.liner_Value);
            liner_RetentionDays = (LinearLayout) this
                    .findViewById(R.id.liner_RetentionDays);

            // footer
            btnsave = (Button) this.findViewById(R.id.btnsave);

            btndel = (Button) this.findViewById(R.id.btndel);
            btncancel = (Button) this.findViewById(R.id.btncancel);

            // Cancel is the only button given a click listener. Save and delete are also disabled
            // by FN_Enable_Disable_Cntr.
            btncancel.setOnClickListener(this);

        } catch (Exception ex) {

        }
    }

    /**
     * Click handler; the cancel button closes the dialog
     */
    @Override
    public void onClick(View v) {
        try {

            if (v.getId() == R.id.btncancel) {
                // finish() is called before Animation(4), and any exception from either call is
                // only logged.
                finish();
                generalScreenMode.Animation(4);
            }
        } catch (Exception e) {
            Log.e("Error onClick", e.toString());

        }

    }

    /**
     * Leaves cancel as the only active button.
     */
    public void FN_Enable_Disable_Cntr() {

        btnsave.setEnabled(false);
        btncancel.setEnabled(true);
        btndel.setEnabled(false);
    }

    // Load the selected payment detail into the fields
    public void FN_Loaddata() {
        try {
            // If _Index is outside the list, get throws and the catch below logs it. In that case
            // no field is filled.
            V_Stage = paymentDetailsArrayList.get(_Index).getV_Stage();
            V_PaymentIn = paymentDetailsArrayList.get(_Index).getV_PaymentIn();
            V_WorkCompletionPercentage = paymentDetailsArrayList.get(_Index)
                    .getV_WorkCompletionPercentage();
            V_Value = paymentDetailsArrayList.get(_Index).getV_Value();
            V_RetentionDays = paymentDetailsArrayList.get(_Index)
                    .getV_RetentionDays();
            // contains is case-sensitive, so only an uppercase P gives "Percent". For any other
            // value the spinner text is left unchanged. A null value throws before any view is
            // filled.
            if (V_PaymentIn.contains("P")) {
                ddlPaymentIn.setText("Percent");
            }

            // The checks run in this order, and each match overwrites the text set by the one
            // before. For a code such as "AD", "Advance" is set first and then replaced by
            // "Delivery". If no letter matches, the spinner keeps its text.
            if (V_Stage.contains("I")) {
                ddlstage.setText("Installation");
            }
            if (V_Stage.contains("A")) {
                ddlstage.setText("Advance");
            }
            if (V_Stage.contains("P")) {
                ddlstage.setText("Proforma Invoice");
            }
            if (V_Stage.contains("R")) {
                ddlstage.setText("Retention");
            }
            if (V_Stage.contains("D")) {
                ddlstage.setText("Delivery");
            }
            if (V_Stage.contains("W")) {
                ddlstage.setText("WorkCompletion");
            }

            txtworkper.setText(V_WorkCompletionPercentage);
            txtValue.setText(V_Value);
            txtRetentionDays.setText(V_RetentionDays);
        } catch (Exception ex) {
            Log.e("LoadData", ex.toString());
        }
    }
}
