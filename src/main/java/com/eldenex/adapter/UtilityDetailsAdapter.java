/*
 * Lists recurring utility expenses with their utility ID and net payable amount, and routes two
 * actions to UtilityExpenseBkgActivity. Tapping a row opens that item's details by position. The
 * attach button starts the scan option dialog for the item. V_Mode is fixed at construction and
 * decides whether the attach button is offered: in VIEW or CANCEL mode it is hidden.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.UtilityRecurringExpensesData;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.UtilityExpenseBkgActivity;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class UtilityDetailsAdapter extends RecyclerView.Adapter<UtilityDetailsAdapter.MyViewHolder> {
    /**
     * Receives both the row and the attach-button callbacks, so it must be non-null for either tap
     * to work.
     */
    UtilityExpenseBkgActivity utilityExpenseBkgActivity;
    List<UtilityRecurringExpensesData> utilityRecurringExpensesDataList;
    Context mcontext;
    /**
     * Compared case-insensitively with VIEW and CANCEL, so "view" and "View" count too.
     */
    String V_Mode = "";
    GeneralScreenMode generalScreenMode;


    public UtilityDetailsAdapter(Context context, UtilityExpenseBkgActivity utilityExpenseBkgActivity,
                                 List<UtilityRecurringExpensesData> utilityRecurringExpensesDataList,String V_Mode){
        this.mcontext=context;
        this.utilityExpenseBkgActivity=utilityExpenseBkgActivity;
        this.V_Mode=V_Mode;
        this.utilityRecurringExpensesDataList=utilityRecurringExpensesDataList;
        generalScreenMode=new GeneralScreenMode(mcontext);
    }

    @Override
    public UtilityDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_utility_expenses_detailview, parent, false);
        final MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder



        return vh; // return the View Holder
    }

    @Override
    public void onBindViewHolder(final UtilityDetailsAdapter.MyViewHolder holder, final int position) {
        // set the data in items
        final UtilityRecurringExpensesData position1 = utilityRecurringExpensesDataList.get(position);

        holder.lblpaymode.setText(String.valueOf(position1.getV_UtilityId()));
        // The amount gets the Rs string resource and a space as a prefix.
        holder.lblamt.setText(mcontext.getResources().getString(R.string.Rs)+" "+position1.getV_NetPayable());

        // V_Mode does not change during this adapter's life, so the button is hidden for every row
        // or for none. A recycled holder therefore never needs the button made visible again.
        if (V_Mode.toUpperCase().equals("VIEW") ||
                V_Mode.toUpperCase().equals("CANCEL")) {
            holder.img_attachdoc.setVisibility(View.GONE);
        }


        // Set on each bind so the listener captures this row's position and item. A holder reused
        // for another row gets a new listener that replaces the old one.
        holder.img_attachdoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                utilityExpenseBkgActivity.FN_CallScanOption_Dialog(position,position1);

            }
        });
    }

    @Override
    public int getItemCount() {
        return utilityRecurringExpensesDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView lblpaymode,lblamt;
        public ImageButton img_attachdoc;

        public MyViewHolder(View view) {
            super(view);

            lblpaymode = (TextView)view.findViewById(R.id.lblpaymode) ;
            lblamt = (TextView)view.findViewById(R.id.lblamt) ;
            img_attachdoc=(ImageButton)view.findViewById(R.id.img_attachdoc);


            // Set once per holder. getPosition is read at tap time, so the tapped row's current
            // position is the one passed on.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    UtilityRecurringExpensesData position1 = utilityRecurringExpensesDataList.get(getPosition());

                    utilityExpenseBkgActivity.FN_UtlityDetails(getPosition());


                }
            });
        }
    }
}
