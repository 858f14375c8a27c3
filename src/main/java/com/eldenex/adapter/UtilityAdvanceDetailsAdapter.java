/*
 * Lists advance adjustments, and each row shows a PO number, the amount adjusted now and the
 * remaining balance. Tapping a row reports its adapter position back to the hosting screen. This
 * happens only when the context is a UtilityExpenseBkgActivity; with any other context the tap
 * does nothing.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.UtilityAdvanceDetailsData;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.UtilityExpenseBkgActivity;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class UtilityAdvanceDetailsAdapter extends RecyclerView.Adapter<UtilityAdvanceDetailsAdapter.MyViewHolder> {

    List<UtilityAdvanceDetailsData> utilityAdvanceDetailsDataList;
    Context mcontext;
    private Activity mactivity;
    GeneralScreenMode generalScreenMode;



    /**
     * The list is kept by reference and the row count follows its size, so the caller must notify
     * the adapter after changing the list.
     */
    public  UtilityAdvanceDetailsAdapter(Context context, List<UtilityAdvanceDetailsData> utilityAdvanceDetailsDataList){
        this.mcontext=context;
        this.utilityAdvanceDetailsDataList=utilityAdvanceDetailsDataList;
        generalScreenMode=new GeneralScreenMode(mcontext);
    }

    @Override
    public UtilityAdvanceDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_advanceview, parent, false);
        final MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder

        return vh; // return the View Holder
    }

    @Override
    public void onBindViewHolder(final UtilityAdvanceDetailsAdapter.MyViewHolder holder, int position) {

        final UtilityAdvanceDetailsData position1 = utilityAdvanceDetailsDataList.get(position);

        // lblpaymode carries the PO number here, not a payment mode.
        holder.lblpaymode.setText(String.valueOf(position1.getV_PONo().toString()));

        holder.lblamt.setText(position1.getV_CurrentAdjAmt());
        // The balance gets a "Bal:- " prefix, while the current adjusted amount above is shown as
        // is.
        holder.lblbalanceamt.setText("Bal:- "+position1.getV_BalanceAdvance());


    }



    @Override
    public int getItemCount() {
        return utilityAdvanceDetailsDataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView lblpaymode,lblbalanceamt,lblamt;

        public MyViewHolder(View view) {
            super(view);

            lblpaymode = (TextView) view.findViewById(R.id.lblpaymode);
            lblbalanceamt = (TextView) view.findViewById(R.id.lblbalanceamt);
            lblamt = (TextView) view.findViewById(R.id.lblamt);


            // The listener is set once per holder, not on each bind, so it reads the row's
            // position at tap time instead of holding a captured one.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mcontext instanceof UtilityExpenseBkgActivity) {
                        ((UtilityExpenseBkgActivity) mcontext).callAdvanceDet(getPosition());
                    }
                }
            });
        }

    }
}
