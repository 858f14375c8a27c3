/*
 * Lists the payment lines of a voucher, showing each line's mode and formatted amount. A row tap
 * passes the row position to the hosting activity's callPaymentDet. The activity class is chosen
 * from the voucher type given at construction, so the caller must pair each voucher type with the
 * matching activity.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.PaymentData;
import com.eldenex.UnoPackage.EXP_T_InvoiceEntryActivity;
import com.eldenex.UnoPackage.Exp_T_PurchaseOrder_Activity;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.UnoPackage.UtilityExpenseBkgActivity;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class PaymnetDetailsAdapter extends RecyclerView.Adapter<PaymnetDetailsAdapter.MyViewHolder> {


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lblpaymode,lblamt;
        public ImageButton imgdelrow;
        public MyViewHolder(View view) {
            super(view);

            lblpaymode = (TextView) view.findViewById(R.id.lblpaymode);
            lblamt =(TextView) view.findViewById(R.id.lblamt);
            imgdelrow =(ImageButton)view.findViewById(R.id.imgdelrow);



            // getPosition gives the holder's position at tap time, not the position from its first
            // bind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    PaymentData paymentData = paymentDatasList.get(getPosition());
                    // The Activity passed to the constructor must be the class that matches the
                    // type, or the cast throws ClassCastException. For example, "po" upper-cases
                    // to PO and needs Exp_T_PurchaseOrder_Activity. All four employee types share
                    // TravelRequisition_Activity, and an unknown type ignores the tap.
                    switch (mVoucherType.toUpperCase()){
                        case "UNIT":
                            ((UtilityExpenseBkgActivity)mactivity).callPaymentDet(getPosition());
                            break;
                        case "PO":
                            ((Exp_T_PurchaseOrder_Activity)mactivity).callPaymentDet(getPosition());
                            break;
                        case "VE":
                            ((EXP_T_InvoiceEntryActivity)mactivity).callPaymentDet(getPosition());
                            break;
                        case "EMP":
                        case "EMPTR":
                        case "EMPAD":
                        case "EMPIF":
                            ((TravelRequisition_Activity)mactivity).callPaymentDet(getPosition());
                            break;
                    }
                }
            });
        }

    }

    Context mcontext;
    String mVoucherType;
    Activity mactivity;
    List<PaymentData> paymentDatasList;
    GeneralScreenMode generalScreenMode;
    /**
     * Keeps the list by reference. VoucherType is upper-cased before each comparison, so any
     * letter case matches.
     */
    public PaymnetDetailsAdapter(Context mcontext,String VoucherType,Activity mainactivity,List<PaymentData> paymentDatas) {
        this.mcontext=mcontext;
        this.mVoucherType=VoucherType;
        this.mactivity=mainactivity;
        this.paymentDatasList=paymentDatas;
        generalScreenMode = new GeneralScreenMode(this.mcontext);
    }

    @Override
    public PaymnetDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_paymentview, parent, false);

        return new PaymnetDetailsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PaymnetDetailsAdapter.MyViewHolder holder, final int position) {

        PaymentData paymentData = paymentDatasList.get(position);

        // String.valueOf turns the mode into text whatever its type.
        holder.lblpaymode.setText(String.valueOf(paymentData.getPaymentMode()));
        // The amount passes through FN_DoubleToString and then gets the Rs resource and a space in
        // front.
        holder.lblamt.setText(mcontext.getResources().getString(R.string.Rs)+" "+ generalScreenMode.FN_DoubleToString(paymentData.getAmount()));

        holder.imgdelrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });



    }

    @Override
    public int getItemCount() {
        // The row count follows the live size of the stored list.
        return paymentDatasList.size();
    }


}
