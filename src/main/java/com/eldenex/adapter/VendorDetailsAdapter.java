/*
 * Shows VendorDetailData entries as title and value rows in a RecyclerView. onCreateViewHolder
 * inflates recycler_vendordetail, the holder looks up its two TextViews once, and onBindViewHolder
 * fills them from the entry at the requested position.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.VendorDetailData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class VendorDetailsAdapter extends RecyclerView.Adapter<VendorDetailsAdapter.MyViewHolder> {
    Context mcontext;
    /**
     * The list is kept by reference, not copied. getItemCount and every bind read it directly, so
     * whoever changes it must call the adapter's notify methods.
     */
    List<VendorDetailData> vendorDetailsList;
    GeneralScreenMode generalScreenMode;

    public  VendorDetailsAdapter(Context context,List<VendorDetailData> dataList){
        mcontext = context;
        vendorDetailsList = dataList;
        generalScreenMode = new GeneralScreenMode(mcontext);
    }

    @Override
    public VendorDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType ){
        View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.recycler_vendordetail,parent,false);
        return new VendorDetailsAdapter.MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final VendorDetailData vendorDetailData = vendorDetailsList.get(position);
        // String.valueOf turns whatever each getter returns into display text before it is set.
        holder.lbl_title.setText(String.valueOf(vendorDetailData.getV_Title()));
        holder.txt_value.setText(String.valueOf(vendorDetailData.getV_Value()));
    }
    @Override
    public int getItemCount() {
        return vendorDetailsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lbl_title,txt_value;
        public MyViewHolder(View itemview){
            super(itemview);
            // Both lookups run once per holder, so each later bind only sets text and does no view
            // search.
            lbl_title = (TextView) itemview.findViewById(R.id.lbl_title);
            txt_value = (TextView) itemview.findViewById(R.id.txt_value);
        }

    }




}
