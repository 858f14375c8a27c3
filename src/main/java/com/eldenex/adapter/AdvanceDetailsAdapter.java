/*
 * Shows a list of advance rows: the TrNo, the current adjustment amount and the balance. Amounts
 * are formatted by GeneralScreenMode. Tapping a row reports its position to the hosting context
 * through TravelRequisition_Interface.callAdvanceDet, if the context implements it.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.AdvanceData;
import com.eldenex.Class.TravelRequisition_Interface;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class AdvanceDetailsAdapter extends RecyclerView.Adapter<AdvanceDetailsAdapter.MyViewHolder> {
    Context mcontext;
    List<AdvanceData> advanceDataList;
    GeneralScreenMode generalScreenMode;
    private Activity mactivity;

    public AdvanceDetailsAdapter(Context mcontext, List<AdvanceData> advanceDataList) {
        this.mcontext = mcontext;
        this.advanceDataList = advanceDataList;
        generalScreenMode=new GeneralScreenMode(this.mcontext);
    }

    @Override
    public AdvanceDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_advanceview,parent,false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AdvanceData advanceData=advanceDataList.get(position);
        holder.lblpaymode.setText(String.valueOf(advanceData.getV_TrNo().toString()));
        holder.lblamt.setText(generalScreenMode.FN_DoubleToString(advanceData.getV_CurAdjAmount()));
        // The balance is prefixed with "Bal:- "; the adjustment amount has no label.
        holder.lblbalanceamt.setText("Bal:- "+generalScreenMode.FN_DoubleToString(advanceData.getV_BalAdvance()));
    }

    @Override
    public int getItemCount() {
        return advanceDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lblpaymode,lblbalanceamt,lblamt;
        public MyViewHolder(View view) {
            super(view);
            lblpaymode=(TextView) view.findViewById(R.id.lblpaymode);
            lblbalanceamt=(TextView)view.findViewById(R.id.lblbalanceamt);
            lblamt=(TextView)view.findViewById(R.id.lblamt);
            // Set once per holder, and the position is read at tap time, so it follows recycling.
            // If the context does not implement the interface, a tap does nothing.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AdvanceData travelDocumentData= advanceDataList.get(MyViewHolder.this.getPosition());
                    if(mcontext instanceof TravelRequisition_Interface){
                        ((TravelRequisition_Interface)mcontext).callAdvanceDet(MyViewHolder.this.getPosition());
                    }
                }
            });

        }
    }
}
