/*
 * Shows utility vouchers in a list whose first row is a header, so each adapter position is the
 * data index plus one. getItemViewType marks position 0 as TYPE_HEAD and all others as TYPE_LIST,
 * and onCreateViewHolder inflates the matching layout. The holder records its own type so binding
 * knows which views it has. Each data row opens CommonVoucherDetailDialog in two ways: tapping the
 * description passes a one-item list holding a copy of that voucher, while tapping elsewhere on
 * the row passes the displayed texts.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.UtilityData;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.CommonVoucherDetailDialog;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UtilityVoucherListAdapter extends RecyclerView.Adapter<UtilityVoucherListAdapter.MyViewHolder> {

    MainNavigationDrawerActivity mainNavigationDrawerActivity;
    /**
     * View type ids returned by getItemViewType. 0 is used only for the header at position 0.
     */
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_LIST = 1;

    private List<UtilityData> utilityVoucherDataList;
    Context mcontext;
    GeneralScreenMode generalScreenMode;
    /**
     * Selection flags keyed by index; getSelectionList reads the keys from 0 to size-1.
     */
    HashMap<Integer, Boolean> HashList = new HashMap<>();
    int view_Type;

    public UtilityVoucherListAdapter(Context context, MainNavigationDrawerActivity mainNavigationDrawerActivity, List<UtilityData> utilityVoucherDataList) {
        this.mcontext = context;
        this.utilityVoucherDataList = utilityVoucherDataList;
        this.mainNavigationDrawerActivity = mainNavigationDrawerActivity;
        generalScreenMode = new GeneralScreenMode(mcontext);
    }

    /**
     * Counts the true entries for keys 0 through size-1; for example, {0:true, 1:false, 2:true}
     * gives 2. Every key in that range must be present, because a missing key yields null, which
     * cannot be unboxed to boolean.
     */
    public int getSelectionList() {
        int count = 0;
        for (int i = 0; i < HashList.size(); i++) {
            if (HashList.get(i)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public UtilityVoucherListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the two types returned by getItemViewType arrive here; any other type returns null.
        if (viewType == TYPE_LIST) {// infalte the item Layout
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.utilityvoucherlistadapter, parent, false);
            MyViewHolder vh = new MyViewHolder(v, viewType); // pass the view to View Holder
            return vh;
        } else if (viewType == TYPE_HEAD) {
            // infalte the header Layout
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.utility_voucherlistheader, parent, false);
            MyViewHolder vh = new MyViewHolder(v, viewType); // pass the view to View Holder
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final UtilityVoucherListAdapter.MyViewHolder holder, int position) {

        // Branches on the type stored in the holder, because header and list holders look up
        // different views and leave the others null.
        if (holder.view_Type == TYPE_LIST) {
            Log.e("onBindViewHolder", "refresh");
            // position 0 is the header row
            final UtilityData utilityVoucherData = utilityVoucherDataList.get(position - 1);
            holder.txtUtilityShrtDescr.setText(utilityVoucherData.getSubcategorDescr());
            holder.txtCurrentMonthPaymentDueDateDiffDays.setText(utilityVoucherData.getCurrentMonthPaymentDueDateDiffDays());
            holder.txtCurrentMonthDueDtDiffDays.setText(utilityVoucherData.getCurrentMonthDueDtDiffDays());

            // Builds a new one-element list holding a copy of this voucher on each bind. The click
            // listener below captures it, so the dialog receives the data of the row that was
            // bound.
            final ArrayList<UtilityData> utilityVoucherDataArrayList = new ArrayList<>();
            utilityVoucherDataArrayList.add(new UtilityData(utilityVoucherData.getBillingDate(),utilityVoucherData
                    .getPaymentDueDate(),utilityVoucherData.getExpSubCategory(),utilityVoucherData.getCurrentMonthDueDt(),
                    utilityVoucherData.getCurrentMonthPaymentDueDate(), utilityVoucherData.getUnitShrtDescr(),utilityVoucherData
                    .getUtilityId(),utilityVoucherData.getUtilityName(),utilityVoucherData.getPayToID(), utilityVoucherData
                    .getPayToFavour(),utilityVoucherData.getContactPerson(),utilityVoucherData.getEMailId(),
                    utilityVoucherData.getCurrentMonthDueDtDiffDays(),utilityVoucherData.getCurrentMonthPaymentDueDateDiffDays(),
                    utilityVoucherData.getSubcategorDescr(),utilityVoucherData.getSubcategoryShrtDescr()));


            // Tapping the description opens the detail dialog with the copied voucher. Because
            // this text view handles its own clicks, the row listener below does not run for taps
            // on it.
            holder.txtUtilityShrtDescr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    openDetailDialog(utilityVoucherDataArrayList);
                }
            });

        } else if (view_Type == TYPE_HEAD) {
            // Header cells get fixed column titles.
            holder.nameUtilityShrtDescr.setText("UtilityShrtDescr");
            holder.namePaymentDiffDays.setText("PaymentDiffDays");
            holder.nameCurrentMonthDueDtDiffDays.setText("CurrentMonthDueDtDiffDays");
        }


    }

    /**
     * One extra row for the header, so an empty list still shows a header.
     */
    @Override
    public int getItemCount() {
        return utilityVoucherDataList.size() + 1;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Either TYPE_HEAD or TYPE_LIST. Only the views for that type are looked up; the rest stay
         * null.
         */
        public int view_Type;
        public LinearLayout relative;
        public TextView txtUtilityShrtDescr, txtCurrentMonthPaymentDueDateDiffDays, txtCurrentMonthDueDtDiffDays, nameUtilityShrtDescr, namePaymentDiffDays, nameCurrentMonthDueDtDiffDays;


        public MyViewHolder(View view, int viewType) {
            super(view);
            if (viewType == TYPE_HEAD) {


                nameUtilityShrtDescr = (TextView) view.findViewById(R.id.nameUtilityShrtDescr);
                namePaymentDiffDays = (TextView) view.findViewById(R.id.namePaymentDiffDays);
                nameCurrentMonthDueDtDiffDays = (TextView) view.findViewById(R.id.nameCurrentMonthDueDtDiffDays);
                view_Type = TYPE_HEAD;


            } else if (viewType == TYPE_LIST) {
                txtUtilityShrtDescr = (TextView) view.findViewById(R.id.txtUtilityShrtDescr);
                txtCurrentMonthPaymentDueDateDiffDays = (TextView) view.findViewById(R.id.txtCurrentMonthPaymentDueDateDiffDays);
                txtCurrentMonthDueDtDiffDays = (TextView) view.findViewById(R.id.txtCurrentMonthDueDtDiffDays);
                view_Type = TYPE_LIST;

                Log.e("UtilityVouchersList", "In UtilityVouchersListAdapter");
                // A tap elsewhere on the row starts the detail dialog with the row's displayed
                // texts rather than the voucher object, then shows a "Clicked" toast.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("On click", "In UtilityVouchersListAdapter");

                        Intent i = new Intent(mcontext, CommonVoucherDetailDialog.class);
                        i.putExtra("Voucher", txtUtilityShrtDescr.getText());
                        i.putExtra("Day", txtCurrentMonthPaymentDueDateDiffDays.getText());
                        i.putExtra("Day", txtCurrentMonthDueDtDiffDays.getText());
                        mcontext.startActivity(i);
                        Toast.makeText(mcontext, "Clicked", Toast.LENGTH_LONG).show();

                    }
                });

            }
        }
    }

    /**
     * Starts CommonVoucherDetailDialog with v_type set to "Utility" and the list added as an
     * ArrayList extra, which is Serializable, under the key utilityVoucherDataArrayList.
     */
    public void openDetailDialog(ArrayList<UtilityData> utilityVoucherDataArrayList) {
        Log.e("On click", "In UtilityVouchersListAdapter");
        Intent i = new Intent(mcontext, CommonVoucherDetailDialog.class);
        i.putExtra("v_type", "Utility");
        i.putExtra("utilityVoucherDataArrayList", utilityVoucherDataArrayList);
        mcontext.startActivity(i);

    }

    /**
     * Position 0 is always the header, and every other position is the data row at index position
     * - 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEAD;
        else
            return TYPE_LIST;
    }
}
