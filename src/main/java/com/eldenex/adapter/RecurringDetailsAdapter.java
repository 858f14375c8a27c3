/*
 * Lists recurring expense records, one row per RecurringExpenseData, each showing a label and the
 * net payable amount. The label is the asset sub-category when one is present and the PO number
 * otherwise. Tapping a row's layout passes its position to the FAMS_P_RecProcessing screen given
 * at construction.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.RecurringExpenseData;
import com.eldenex.UnoPackage.FAMS_P_RecProcessing;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class RecurringDetailsAdapter extends RecyclerView.Adapter<RecurringDetailsAdapter.MyViewHolder> {

    Context mcontext;
    private Activity mactivity;
    ArrayList<RecurringExpenseData> recurringexpenseDataList;
    GeneralScreenMode generalScreenMode;
    /**
     * Receives row taps. A tap is sent here only when the constructor's context is itself a
     * FAMS_P_RecProcessing.
     */
    FAMS_P_RecProcessing fams_p_recProcessing;
    Button btndeviation;


    public RecurringDetailsAdapter(Context mcontext, FAMS_P_RecProcessing fams_p_recProcessing, ArrayList<RecurringExpenseData> recurringexpenseDataList) {
        this.mcontext = mcontext;
        this.recurringexpenseDataList = recurringexpenseDataList;
        generalScreenMode = new GeneralScreenMode(mcontext);
        this.fams_p_recProcessing = fams_p_recProcessing;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView lblAsstSubCat, lblNetPayable;
        LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            lblAsstSubCat = (TextView) view.findViewById(R.id.lblAsstSubCat);
            lblNetPayable = (TextView) view.findViewById(R.id.lblNetPayable);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_recurringexpenseview, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final RecurringExpenseData recurringexpenseData = recurringexpenseDataList.get(position);

        // An empty sub-category string selects the PO number as the label. The check is written as
        // "".equals(...), so a null sub-category takes the first branch instead of failing.
        if (!"".equals(recurringexpenseData.getV_AssetSubCategory())) {
            holder.lblAsstSubCat.setText(recurringexpenseData.getV_AssetSubCategory());
            holder.lblNetPayable.setText(recurringexpenseData.getV_NetPayable().toString());
        } else {
            holder.lblAsstSubCat.setText(recurringexpenseData.getV_PONo().toString());
            holder.lblNetPayable.setText(recurringexpenseData.getV_NetPayable().toString());
        }

        // The position is captured when the row is bound, so the callback uses the index the row
        // had at that time.
        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RecurringExpenseData recurringexpenseData = recurringexpenseDataList.get(position);
                // The check is made on mcontext while the call goes to the separately passed
                // fams_p_recProcessing, so both constructor arguments are expected to refer to the
                // same screen.
                if (mcontext instanceof FAMS_P_RecProcessing) {
                    fams_p_recProcessing.FN_CallRecurringDetails(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return recurringexpenseDataList.size();
    }

}
