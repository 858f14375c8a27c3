/*
 * Lists purchase-order lines with their asset description and net advance amount, and opens a
 * PurchaseOrderDetails screen for the tapped line. The whole list travels with the intent together
 * with the tapped index. The intent is built from the application context, but the
 * FAMS_T_AssetPODet1 activity passed to the constructor is what starts it.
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
import com.eldenex.dialog.PurchaseOrderDetails;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class PurchaseOrderEntryAdapter extends RecyclerView.Adapter<PurchaseOrderEntryAdapter.MyViewHolder> {


    ArrayList<PurchaseOrderGenerationData> purchaseOrderGenerationDataArrayList;
    Context mcontext;
    private Activity mactivity;
    GeneralScreenMode generalScreenMode;
    FAMS_T_AssetPODet1 fams_t_assetPODet1;

    /**
     * The activity is kept separately from the context because it is the one that starts the
     * details screen.
     */
    public PurchaseOrderEntryAdapter(Context context, FAMS_T_AssetPODet1 fams_t_assetPODet1, ArrayList<PurchaseOrderGenerationData> purchaseOrderGenerationDataArrayList) {

        this.mcontext = context;
        this.purchaseOrderGenerationDataArrayList = purchaseOrderGenerationDataArrayList;
        generalScreenMode=new GeneralScreenMode(mcontext);
        this.fams_t_assetPODet1 = fams_t_assetPODet1;

    }

    @Override
    public PurchaseOrderEntryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_purchaseorderentryview, parent, false);
        return new PurchaseOrderEntryAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(PurchaseOrderEntryAdapter.MyViewHolder holder, final int position) {
        final PurchaseOrderGenerationData purchaseOrderGenerationData = purchaseOrderGenerationDataArrayList.get(position);
        // Both getters are followed by toString, so a null description or amount throws
        // NullPointerException during binding.
        holder.lblAssetDescription.setText(purchaseOrderGenerationData.getV_AssetDescription().toString());
        holder.lblNetAdvAmount.setText(purchaseOrderGenerationData.getV_NetAdvAmount().toString());
        // The listener captures the position at bind time and re-reads that item when clicked.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                PurchaseOrderGenerationData purchaseOrderGenerationData = purchaseOrderGenerationDataArrayList.get(position);
                Log.e("Click", "============");

                Intent intent = new Intent(mcontext.getApplicationContext(), PurchaseOrderDetails.class);
                // The list is sent as a Serializable extra, so its items must be serializable.
                // Index is sent as a string; for example, the third row sends "2".
                intent.putExtra("PurchaseOrderGenerationArrayList", purchaseOrderGenerationDataArrayList);
                intent.putExtra("Index", String.valueOf(position));
                fams_t_assetPODet1.startActivity(intent);


            }
        });
    }

    @Override
    public int getItemCount() {
        return purchaseOrderGenerationDataArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView lblAssetDescription,lblNetAdvAmount;
        LinearLayout linearLayout;


        public MyViewHolder(View view) {
            super(view);
            lblAssetDescription = (TextView) view.findViewById(R.id.lblAssetDescription);
            lblNetAdvAmount = (TextView) view.findViewById(R.id.lblNetAdvAmount);
            linearLayout=(LinearLayout)view.findViewById(R.id.linearLayout);


        }
    }


}
