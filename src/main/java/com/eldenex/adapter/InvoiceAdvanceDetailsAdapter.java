/*
 * Binds a list of InvoiceAdvanceDetailsData records to RecyclerView rows inflated from
 * recycler_advanceview. Each row shows the record's PO number, its current adjusted amount and its
 * balance with a "Bal:- " prefix. A tap on a row sends the row's adapter position to
 * callAdvanceDet on the hosting EXP_T_InvoiceEntryActivity, and that activity decides what happens
 * next. The adapter keeps the caller's list reference without copying it, so the caller must
 * notify the adapter after changing that list.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.InvoiceAdvanceDetailsData;
import com.eldenex.UnoPackage.EXP_T_InvoiceEntryActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class InvoiceAdvanceDetailsAdapter extends RecyclerView.Adapter<InvoiceAdvanceDetailsAdapter.MyViewHolder> {
    List<InvoiceAdvanceDetailsData> invoiceAdvanceDetailsDataList;
    private Activity mactivity;
    Context mcontext;
    GeneralScreenMode generalScreenMode;


    public class MyViewHolder extends RecyclerView.ViewHolder {



        public TextView lblpaymode, lblamt,lblbalanceamt;


        public MyViewHolder(final View view) {
            super(view);
            lblpaymode = view.findViewById(R.id.lblpaymode);
            lblbalanceamt = view.findViewById(R.id.lblbalanceamt);
            lblamt = view.findViewById(R.id.lblamt);


            // The listener is set once per holder, not on each bind, so it reads the position when
            // the tap happens rather than capturing the index that was bound.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap does nothing unless the adapter was built with that activity as its
                    // context. An application context, for example, makes every tap a no-op.
                    if(mcontext instanceof EXP_T_InvoiceEntryActivity)
                    {
                        EXP_T_InvoiceEntryActivity activity =(EXP_T_InvoiceEntryActivity)mcontext;
                        activity.callAdvanceDet(getPosition());
                    }

                }
            });


        }
    }

    public InvoiceAdvanceDetailsAdapter(Context context, List<InvoiceAdvanceDetailsData> invoiceAdvanceDetailsDatas) {
        this.mcontext = context;
        this.invoiceAdvanceDetailsDataList = invoiceAdvanceDetailsDatas;
        generalScreenMode = new GeneralScreenMode(mcontext);


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_advanceview, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final InvoiceAdvanceDetailsData invoiceAdvanceDetailsData = invoiceAdvanceDetailsDataList.get(position);

        // toString is called on the PO number, so a null value throws while the row is being
        // bound.
        holder.lblpaymode.setText(invoiceAdvanceDetailsData.getV_PONo().toString());
        holder.lblamt.setText(invoiceAdvanceDetailsData.getV_CurrentAdjAmt());
        holder.lblbalanceamt.setText("Bal:- "+invoiceAdvanceDetailsData.getV_BalanceAdvance());






    }
    @Override
    public int getItemCount() {
        // The count comes straight from the shared list, so it follows the caller's changes as
        // soon as they are made.
        return invoiceAdvanceDetailsDataList.size();
    }



}
