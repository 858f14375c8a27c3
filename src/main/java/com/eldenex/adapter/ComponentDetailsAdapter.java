/*
 * Lists the components of a recovery entry, showing code and amount, and lets the user delete a
 * row or open it. When the context is a RecoveryEntry screen, a delete makes that screen recompute
 * the total and refresh its views, and a row tap asks it to show that component's details. With
 * any other context, only the list itself changes. The mode string, compared in lower case,
 * controls whether deletion is offered or allowed.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ComponentData;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.RecoveryEntry;

import java.util.ArrayList;

public class ComponentDetailsAdapter extends RecyclerView.Adapter<ComponentDetailsAdapter.MyViewHolder> {

    Context mContext;
    /**
     * This list is shared with the caller and not copied, so deletions here also remove items from
     * the caller's list.
     */
    ArrayList<ComponentData> componentDataArrayList;
    String mode;

    public ComponentDetailsAdapter(Context mContext, ArrayList<ComponentData> componentDataArrayList, String mode) {
        this.mContext = mContext;
        this.componentDataArrayList = componentDataArrayList;
        this.mode = mode;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_component_detail, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ComponentData componentData = componentDataArrayList.get(position);
        holder.txtComponentCode.setText(componentData.getV_ComponentCode());
        holder.txtAmount.setText("\u20B9 " + componentData.getV_Amount());

        // In view or cancel mode the delete button is set to INVISIBLE, which hides it but keeps
        // its space in the row.
        if (mode.toLowerCase().equals("view") || mode.toLowerCase().equals("cancel")) {
            holder.imgDeleteRow.setVisibility(View.INVISIBLE);
        }

        holder.imgDeleteRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In modify mode the first row, position 0, cannot be removed, and an error is
                // shown instead. In add or other modes any row may be deleted.
                if (mode.toLowerCase().equals("modify") && position == 0) {
                    if (mContext instanceof RecoveryEntry) {
                        ((RecoveryEntry) mContext).showError("Cannot delete first record");
                    }
                } else {
                    componentDataArrayList.remove(position);
                    // A full refresh rebinds every row, so the positions captured by the remaining
                    // click listeners match the shortened list again.
                    notifyDataSetChanged();
                    if (mContext instanceof RecoveryEntry) {
                        ((RecoveryEntry) mContext).updateTotalAmount(componentDataArrayList);
                        ((RecoveryEntry) mContext).enableDisableViews(mode);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return componentDataArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtComponentCode, txtAmount;
        public ImageButton imgDeleteRow;

        public MyViewHolder(View view) {
            super(view);
            txtComponentCode = (TextView) view.findViewById(R.id.txtComponentCode);
            txtAmount = (TextView) view.findViewById(R.id.txtAmount);
            imgDeleteRow = (ImageButton) view.findViewById(R.id.imgDeleteRow);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is looked up at tap time by its current position, and that same
                    // position is what gets passed to callComponentDetail.
                    ComponentData componentDatalist = componentDataArrayList.get(getPosition());
                    Log.e("Click", "============");
                    if (mContext instanceof RecoveryEntry) {
                        ((RecoveryEntry) mContext).callComponentDetail(getPosition());
                    }
                }
            });
        }
    }
}
