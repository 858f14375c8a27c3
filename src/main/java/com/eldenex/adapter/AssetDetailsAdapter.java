/*
 * Binds asset work-completion records to a RecyclerView, each row showing the asset description
 * and basic cost. A row tap is forwarded with the row's position to the
 * FAMS_T_AssetWorkComplnEntry screen given to the constructor, but only when the adapter's context
 * is of that screen type.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.AssetWorkCompletionData;
import com.eldenex.UnoPackage.FAMS_T_AssetWorkComplnEntry;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class AssetDetailsAdapter extends RecyclerView.Adapter<AssetDetailsAdapter.MyViewHolder>
{
    Context mcontext ;
    private Activity mactivity;
    ArrayList<AssetWorkCompletionData> assetWorkDataList;
    GeneralScreenMode generalScreenMode;
    FAMS_T_AssetWorkComplnEntry fams_t_assetWorkComplnEntry;
    /**
     * Looks up the two labels and the clickable container once per inflated view, so binding only
     * sets text and the listener.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lblAssetdescription,lblbasiccost;
        LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            lblAssetdescription = (TextView) view.findViewById(R.id.lblAssetdescription);
            lblbasiccost = (TextView) view.findViewById(R.id.lblbasiccost);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        }
    }


    public AssetDetailsAdapter(Context mcontext,FAMS_T_AssetWorkComplnEntry fams_t_assetWorkComplnEntry, ArrayList<AssetWorkCompletionData> assetWorkDataList) {
        this.mcontext = mcontext;
        this.assetWorkDataList = assetWorkDataList;
        generalScreenMode =new GeneralScreenMode(this.mcontext);
        this.fams_t_assetWorkComplnEntry = fams_t_assetWorkComplnEntry;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_assetwork, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The list is read by index on each bind and is the constructor's own reference, so
        // changes to it show once the adapter is notified.
        final AssetWorkCompletionData assetWorkCompletionDataobj = assetWorkDataList.get(position);
        holder.lblAssetdescription.setText(assetWorkCompletionDataobj.getV_AssetDescription());
        // The cost becomes text through toString, so a null cost makes the bind throw
        // NullPointerException.
        holder.lblbasiccost.setText((assetWorkCompletionDataobj.getV_BasicCost()).toString());
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time. If mcontext is not a
                // FAMS_T_AssetWorkComplnEntry the tap does nothing, even though the screen
                // reference is set.
                if (mcontext instanceof FAMS_T_AssetWorkComplnEntry) {
                    fams_t_assetWorkComplnEntry.FN_AssetworkDetails(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return assetWorkDataList.size();
    }




}
