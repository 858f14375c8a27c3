/*
 * Lists recovery entries, one row per RecoveryData, showing the instrument company code and the
 * amount formatted by GeneralScreenMode. A tap on a row is forwarded by position to the hosting
 * context when that context implements TravelRequisition_Interface; otherwise the tap has no
 * effect.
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

import com.eldenex.Class.RecoveryData;
import com.eldenex.Class.TravelRequisition_Interface;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class RecoveryDetailsAdapter extends RecyclerView.Adapter<RecoveryDetailsAdapter.MyViewHolder> {

    Context mcontext;
    private Activity mactivity;
    List<RecoveryData> recoveryDataList;
    GeneralScreenMode generalScreenMode;


    public RecoveryDetailsAdapter(Context mcontext, List<RecoveryData> recoveryDataList) {
        this.mcontext = mcontext;
        this.recoveryDataList = recoveryDataList;
        // Built from the same context and used in onBindViewHolder to turn the numeric amount into
        // display text.
        generalScreenMode = new GeneralScreenMode(mcontext);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView lblpaymode, lblamt;
        public ImageButton imgdelrow;

        public MyViewHolder(View view) {
            super(view);
            lblpaymode = (TextView) view.findViewById(R.id.lblpaymode);
            lblamt = (TextView) view.findViewById(R.id.lblamt);
            imgdelrow = (ImageButton) view.findViewById(R.id.imgdelrow);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RecoveryData recoveryData = recoveryDataList.get(getPosition());

                    // The instanceof check lets this adapter sit in a screen whose context does
                    // not implement the interface without a ClassCastException. getPosition is
                    // read at click time, so it reflects the row's current place in the list.
                    if (mcontext instanceof TravelRequisition_Interface) {
                        ((TravelRequisition_Interface) mcontext).callRecoveryDet(getPosition());
                    }
                }
            });
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_paymentview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each bind reads the item at the given position, so the list passed to the constructor
        // must hold at least getItemCount() entries while it is shown.
        final RecoveryData recoveryData = recoveryDataList.get(position);
        holder.lblpaymode.setText(String.valueOf(recoveryData.getV_InstrCompCode().toString()));
        holder.lblamt.setText(generalScreenMode.FN_DoubleToString(recoveryData.getV_InstrAmt()));

        holder.imgdelrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public int getItemCount() {
        return recoveryDataList.size();
    }

}
