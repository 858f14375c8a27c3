/*
 * Shows asset proposal rows, each with its delivery unit and asset subcategory, and opens a
 * details screen for the tapped row. The adapter reads straight from the list passed in and keeps
 * no copy, so changes the caller makes to that list appear once the RecyclerView is refreshed. A
 * tap builds an intent that carries the full list and the tapped index. It starts that intent
 * through the proposal entry screen handed to the constructor.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.AssetProposalData;
import com.eldenex.UnoPackage.FAMS_T_ProposalEntry;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.AssetProposalDetails;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class AssetProposalDetailsAdapter extends RecyclerView.Adapter<AssetProposalDetailsAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView lblDeliveryUnit, lblAssetSubCategory;
        Button btndeviation;
        LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            lblDeliveryUnit = (TextView) view.findViewById(R.id.lblDeliveryUnit);
            lblAssetSubCategory = (TextView) view.findViewById(R.id.lblAssetSubCategory);
            btndeviation = (Button) view.findViewById(R.id.btndeviation);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        }
    }

    Context mcontext;
    ArrayList<AssetProposalData> assetProposalDataList;
    FAMS_T_ProposalEntry famsTProposalEntry;
    private Activity mactivity;
    GeneralScreenMode generalScreenMode;

    /**
     * The proposal entry screen passed here is what later launches the details screen when a row
     * is tapped.
     */
    public AssetProposalDetailsAdapter(Context context, FAMS_T_ProposalEntry famsTProposalEntry, ArrayList<AssetProposalData> assetProposalDataList) {
        this.mcontext = context;
        this.assetProposalDataList = assetProposalDataList;
        this.generalScreenMode = new GeneralScreenMode(mcontext);
        this.famsTProposalEntry = famsTProposalEntry;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_assetproposaldetailsview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AssetProposalData assetProposalData = assetProposalDataList.get(position);

        holder.lblDeliveryUnit.setText(assetProposalData.getV_DeliveryUnit().toString());
        holder.lblAssetSubCategory.setText(assetProposalData.getV_AssetSubCategory().toString());

        // The listener uses the position from this bind, and the whole list, not only the tapped
        // item, travels in the intent.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssetProposalData assetProposalDatalist = assetProposalDataList.get(position);
                Log.e("Click", "============");

                Intent intent = new Intent(mcontext.getApplicationContext(), AssetProposalDetails.class);
                intent.putExtra("AssetProposalArrayList", assetProposalDataList);
                // The index is sent as text, so position 3 arrives as "3" and the receiving screen
                // has to read it as a String extra.
                intent.putExtra("Index", String.valueOf(position));
                // Because the launch goes through the entry activity, no new-task flag is needed,
                // even though the intent was built with the application context.
                famsTProposalEntry.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return assetProposalDataList.size();
    }
}
