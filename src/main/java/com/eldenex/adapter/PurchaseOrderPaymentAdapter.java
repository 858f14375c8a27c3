/*
 * Lists the payment terms of a purchase order, each shown as a stage name and a percentage, and
 * opens PurchaseOrderPaymentDetails for the tapped term. Binding turns the stage code into a
 * label. The click sends the full list with the tapped index and is started from the
 * FAMS_T_AssetPODet1 activity given to the constructor.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.PurchaseOrderGenerationData;
import com.eldenex.UnoPackage.FAMS_T_AssetPODet1;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.PurchaseOrderPaymentDetails;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class PurchaseOrderPaymentAdapter extends RecyclerView.Adapter<PurchaseOrderPaymentAdapter.MyViewHolder> {


    ArrayList<PurchaseOrderGenerationData.PaymentDetails> paymentDetailsArrayList;
    Context mcontext;
    private Activity mactivity;
    GeneralScreenMode generalScreenMode;
    FAMS_T_AssetPODet1 fams_t_assetPODet1;
/**
 * Holds the stage code of the row being bound; each bind overwrites it, so it only ever holds the
 * last bound row's code.
 */
String V_Stage="";
    public PurchaseOrderPaymentAdapter(Context context, FAMS_T_AssetPODet1 fams_t_assetPODet1, ArrayList<PurchaseOrderGenerationData.PaymentDetails> paymentDetailsArrayList) {

        this.mcontext = context;
        this.paymentDetailsArrayList = paymentDetailsArrayList;
        generalScreenMode=new GeneralScreenMode(mcontext);
        this.fams_t_assetPODet1 = fams_t_assetPODet1;

    }

    @Override
    public PurchaseOrderPaymentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_purchaseorderpaymentview, parent, false);
        return new PurchaseOrderPaymentAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PurchaseOrderPaymentAdapter.MyViewHolder holder, final int position) {
        final PurchaseOrderGenerationData.PaymentDetails paymentDetails = paymentDetailsArrayList.get(position);
        // toString on the getter throws NullPointerException if a term has no stage.
        V_Stage=paymentDetails.getV_Stage().toString();

        // The checks are independent rather than else-if, so the last matching letter wins: a code
        // "AD" contains A and then D, so it shows Delivery. A code with none of these letters
        // leaves the label with whatever a reused holder showed before.
        if(V_Stage.contains("I")){
            holder.lblstage.setText("Installation");
        }
        if(V_Stage.contains("A")){
            holder.lblstage.setText("Advance");
        }
        if(V_Stage.contains("D")){
            holder.lblstage.setText("Delivery");
        }
        if(V_Stage.contains("P")){
            holder.lblstage.setText("Proforma Invoice");
        }
        if(V_Stage.contains("R")){
            holder.lblstage.setText("Retention");
        }
        if(V_Stage.contains("W")){
            holder.lblstage.setText("WorkCompletion");
        }
        // The value is shown with a percent sign; for example, 25 becomes "25 %".
        holder.lblValue.setText(paymentDetails.getV_Value().toString()+" %");

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PurchaseOrderGenerationData.PaymentDetails paymentDetails1 = paymentDetailsArrayList.get(position);
                Log.e("Click", "============");

                Intent intent = new Intent(mcontext.getApplicationContext(), PurchaseOrderPaymentDetails.class);
                // The list is sent as a Serializable extra, so its PaymentDetails items must be
                // serializable. Index is the bind-time position as a string, for example "0" for
                // the first term.
                intent.putExtra("paymentDetailsArrayList", paymentDetailsArrayList);
                intent.putExtra("Index", String.valueOf(position));
                fams_t_assetPODet1.startActivity(intent);


            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentDetailsArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView lblstage,lblValue;
        LinearLayout linearLayout;


        public MyViewHolder(View view) {
            super(view);
            lblstage = (TextView) view.findViewById(R.id.lblstage);
            lblValue = (TextView) view.findViewById(R.id.lblValue);

            linearLayout=(LinearLayout)view.findViewById(R.id.linearLayout);


        }
    }


}
