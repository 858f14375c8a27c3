/*
 * Binds the invoice records of an asset inward entry to a RecyclerView, each row showing challan
 * number and asset subcategory. Tapping a row opens AssetInwardInvoiceDetails with the whole
 * invoice list and the tapped index, launched through the FAMS_T_AssetInwardDet1 activity rather
 * than the adapter's context.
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
import com.eldenex.dialog.AssetInwardInvoiceDetails;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class AssetInwardInvoiceAdapter extends RecyclerView.Adapter<AssetInwardInvoiceAdapter.MyViewHolder>
{
    Context mcontext ;
    private Activity mactivity;
    ArrayList<AssetInwardData.AssetInwardData_InvoiceDetails> assetInwardDatainvoiceDetailsArrayList;
    GeneralScreenMode generalScreenMode;
    FAMS_T_AssetInwardDet1 fams_t_assetInwardDet1;


    /**
     * Finds the challan and subcategory labels and the clickable container once per inflated view.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lblchalno,lblAssetSubCategory;
        LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            lblchalno = (TextView) view.findViewById(R.id.lblchalno);
            lblAssetSubCategory = (TextView) view.findViewById(R.id.lblAssetSubCategory);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        }
    }


    public AssetInwardInvoiceAdapter(Context mcontext, FAMS_T_AssetInwardDet1 fams_t_assetInwardDet1, ArrayList<AssetInwardData.AssetInwardData_InvoiceDetails> assetInwardDatainvoiceDetailsArrayList) {
        this.mcontext = mcontext;
        this.assetInwardDatainvoiceDetailsArrayList = assetInwardDatainvoiceDetailsArrayList;
        generalScreenMode =new GeneralScreenMode(this.mcontext);
        this.fams_t_assetInwardDet1 = fams_t_assetInwardDet1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_assetinwardentryinvoiceview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AssetInwardData.AssetInwardData_InvoiceDetails assetInwardData_invoiceDetails = assetInwardDatainvoiceDetailsArrayList.get(position);
        // Both labels are overwritten on every bind, so a recycled row never shows the previous
        // invoice's values.
        holder.lblchalno.setText(assetInwardData_invoiceDetails.getV_ChallanNo());
        holder.lblAssetSubCategory.setText(assetInwardData_invoiceDetails.getV_AssetSubCategory());

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                AssetInwardData.AssetInwardData_InvoiceDetails AssetInwardData = assetInwardDatainvoiceDetailsArrayList.get(position);
                Log.e("Click","============");
                // Built with the application context but started from the activity below, so it
                // opens in that activity's task without a new-task flag.
                Intent intent = new Intent(mcontext.getApplicationContext(), AssetInwardInvoiceDetails.class);
                // The full list goes as a Serializable extra, so each element must be serializable
                // at runtime or writing the intent's extras fails when it is sent; the receiver
                // picks the row by Index.
                intent.putExtra("AssetInwarddatainvoicedetailarraylist",assetInwardDatainvoiceDetailsArrayList);
                // The index travels as text, for example position 3 becomes "3".
                intent.putExtra("Index",String.valueOf(position));
                fams_t_assetInwardDet1.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return assetInwardDatainvoiceDetailsArrayList.size();
    }




}
