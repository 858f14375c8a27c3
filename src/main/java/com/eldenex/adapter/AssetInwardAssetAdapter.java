/*
 * Binds the asset records of an asset inward entry to a RecyclerView, each row showing asset cost
 * and subcategory. Tapping a row opens AssetInwardDetails with the whole asset list and the tapped
 * index, launched through the FAMS_T_AssetInwardDet1 activity rather than the adapter's context.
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
import com.eldenex.dialog.AssetInwardDetails;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class AssetInwardAssetAdapter extends RecyclerView.Adapter<AssetInwardAssetAdapter.MyViewHolder>
{
    Context mcontext ;
    private Activity mactivity;
    ArrayList<AssetInwardData.AssetInwardData_AssetDetails> assetInwardDataAssetDetailsArrayList;
    GeneralScreenMode generalScreenMode;
    FAMS_T_AssetInwardDet1 fams_t_assetInwardDet1;


    /**
     * Finds the cost and subcategory labels and the clickable container once per inflated view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lblAssetCost,lblAssetSubCategory;
        LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            lblAssetCost = (TextView) view.findViewById(R.id.lblAssetCost);
            lblAssetSubCategory = (TextView) view.findViewById(R.id.lblAssetSubCategory);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        }
    }


    public AssetInwardAssetAdapter(Context mcontext, FAMS_T_AssetInwardDet1 fams_t_assetInwardDet1, ArrayList<AssetInwardData.AssetInwardData_AssetDetails> assetInwardDataAssetDetailsArrayList) {
        this.mcontext = mcontext;
        this.assetInwardDataAssetDetailsArrayList = assetInwardDataAssetDetailsArrayList;
        generalScreenMode =new GeneralScreenMode(this.mcontext);
        this.fams_t_assetInwardDet1 = fams_t_assetInwardDet1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_assetinwardentryassetview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AssetInwardData.AssetInwardData_AssetDetails assetInwardData_assetDetails = assetInwardDataAssetDetailsArrayList.get(position);
        // Both labels are overwritten on every bind, so a recycled row never shows the previous
        // asset's values.
        holder.lblAssetCost.setText(assetInwardData_assetDetails.getV_AssetCost());
        holder.lblAssetSubCategory.setText(assetInwardData_assetDetails.getV_AssetSubCategory());
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                AssetInwardData.AssetInwardData_AssetDetails AssetInwardData = assetInwardDataAssetDetailsArrayList.get(position);
                Log.e("Click","============");
                // Built with the application context but started from the activity below, so it
                // opens in that activity's task without a new-task flag.
                Intent intent = new Intent(mcontext.getApplicationContext(), AssetInwardDetails.class);
                // The full list goes as a Serializable extra, so each element must be serializable
                // at runtime or writing the intent's extras fails when it is sent; the receiver
                // picks the row by Index.
                intent.putExtra("AssetInwarddataassetdetailarraylist",assetInwardDataAssetDetailsArrayList);
                // The index travels as text, for example position 0 becomes "0".
                intent.putExtra("Index",String.valueOf(position));
                fams_t_assetInwardDet1.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return assetInwardDataAssetDetailsArrayList.size();
    }




}
