/*
 * Lists asset split lines, each showing an asset description and a split quantity. Tapping a row
 * passes its bind-time position to the asset splitting screen's FN_splitworkDetails, which gets
 * the details for that line.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.AssetSplitData;
import com.eldenex.UnoPackage.FAMS_T_AsstSpliting;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class SplitDetailsAdapter extends RecyclerView.Adapter<SplitDetailsAdapter.MyViewHolder> {

    /**
     * assetSplitDataList is the caller's list, kept by reference, and getItemCount reads its size
     * directly.
     */
    Context mcontext; private Activity mactivity; ArrayList<AssetSplitData.AssetSplitData_Footer> assetSplitDataList;
    GeneralScreenMode generalScreenMode; FAMS_T_AsstSpliting fams_t_assetSplitting;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lblAssetdescription, lblSplitQuantity; LinearLayout linearLayout;
        public MyViewHolder( View view) {
            super(view);
            lblAssetdescription = (TextView) view.findViewById(R.id.lblAssetdescription);
            lblSplitQuantity = (TextView) view.findViewById(R.id.lblSplitQuantity);
            linearLayout = (LinearLayout)view.findViewById(R.id.linearLayout);
        }
    }

    /**
     * The splitting screen is passed both as the context and as a typed reference, and the click
     * handler calls the typed one.
     */
    public SplitDetailsAdapter(Context mcontext, FAMS_T_AsstSpliting fams_t_assetSplitting, ArrayList<AssetSplitData.AssetSplitData_Footer> assetSplitList){
        this.mcontext = mcontext; this.assetSplitDataList = assetSplitList;
        generalScreenMode = new GeneralScreenMode(this.mcontext);
        this.fams_t_assetSplitting = fams_t_assetSplitting;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_splitdetails, parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Sets the two labels and a click handler for the row's layout. That handler captures the
     * bind-time position.
     */
    @Override
    public void onBindViewHolder( MyViewHolder holder, int position) {
        // set the data in items
        final AssetSplitData.AssetSplitData_Footer assetSplitData = assetSplitDataList.get(position);

        holder.lblAssetdescription.setText(assetSplitData.getV_AssetDescr());
        holder.lblSplitQuantity.setText(assetSplitData.getV_SplitQuantity() );

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssetSplitData.AssetSplitData_Footer assetSplitFooterData = assetSplitDataList.get(position);
                Log.e("Click", "============");

                // The context's type only gates the call; the method is invoked on the separately
                // passed screen reference, so both must refer to the same splitting screen.
                if(mcontext instanceof FAMS_T_AsstSpliting){
                    fams_t_assetSplitting.FN_splitworkDetails(position);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return assetSplitDataList.size();
    }


}
