/*
 * Binds the advance records of an asset inward entry to a RecyclerView, each row showing adjusted
 * and balance amounts. Tapping a row opens AssetInwardAdvanceDetails with the whole advance list
 * and the tapped index, launched through the FAMS_T_AssetInwardDet1 activity rather than the
 * adapter's context.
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

import com.eldenex.Class.AssetInwardData;
import com.eldenex.UnoPackage.FAMS_T_AssetInwardDet1;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.AssetInwardAdvanceDetails;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class AssetInwardAdvanceAdapter extends RecyclerView.Adapter<AssetInwardAdvanceAdapter.MyViewHolder>
{
    Context mcontext ;
    private Activity mactivity;
    ArrayList<AssetInwardData.AssetInwardData_AdvanceDetails> assetInwardDataAdvanceDetailsArrayList;
    GeneralScreenMode generalScreenMode;
    FAMS_T_AssetInwardDet1 fams_t_assetInwardDet1;


    /**
     * Finds both amount labels and the clickable container once per inflated view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lblAdjustedAmount,lblBalanceAmount;
        LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            lblAdjustedAmount = (TextView) view.findViewById(R.id.lblAdjustedAmount);
            lblBalanceAmount = (TextView) view.findViewById(R.id.lblBalanceAmount);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        }
    }


    public AssetInwardAdvanceAdapter(Context mcontext, FAMS_T_AssetInwardDet1 fams_t_assetInwardDet1, ArrayList<AssetInwardData.AssetInwardData_AdvanceDetails> assetInwardDataAdvanceDetailsArrayList) {
        this.mcontext = mcontext;
        this.assetInwardDataAdvanceDetailsArrayList = assetInwardDataAdvanceDetailsArrayList;
        generalScreenMode =new GeneralScreenMode(this.mcontext);
        this.fams_t_assetInwardDet1 = fams_t_assetInwardDet1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_assetinwardentryadvanceview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AssetInwardData.AssetInwardData_AdvanceDetails assetInwardData_advanceDetails = assetInwardDataAdvanceDetailsArrayList.get(position);
        // Both labels are overwritten on every bind, so a recycled row never keeps the previous
        // record's amounts.
        holder.lblAdjustedAmount.setText(assetInwardData_advanceDetails.getV_AdjustedAmt());
        holder.lblBalanceAmount.setText(assetInwardData_advanceDetails.getV_BalanceAmt());
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                AssetInwardData.AssetInwardData_AdvanceDetails AssetInwardData = assetInwardDataAdvanceDetailsArrayList.get(position);
                Log.e("Click","============");
                // Built with the application context but started from the activity below, so it
                // opens in that activity's task without a new-task flag.
                Intent intent = new Intent(mcontext.getApplicationContext(), AssetInwardAdvanceDetails.class);
                // The full list goes as a Serializable extra, so every element must be
                // serializable at runtime or writing the intent's extras fails when it is sent;
                // the receiver picks the row by Index.
                intent.putExtra("AssetInwarddataadvancedetailarraylist",assetInwardDataAdvanceDetailsArrayList);
                // The index travels as text, for example position 2 becomes "2".
                intent.putExtra("Index",String.valueOf(position));
                fams_t_assetInwardDet1.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return assetInwardDataAdvanceDetailsArrayList.size();
    }




}
