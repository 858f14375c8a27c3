/*
 * Binds each UnsettleAdvanceData to an inprocesslistadapter row showing voucher number, amount,
 * date and status, with an icon chosen from the voucher type. Each bind also builds a one-element
 * list holding a new UnsettleAdvanceData made from that row's fields. Taps on the row area,
 * voucher number, amount or status all pass this list to openDetailDialog, which starts
 * CommonVoucherDetailDialog with the list as an intent extra.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.UnsettleAdvanceData;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.CommonVoucherDetailDialog;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * Displays the unsettled advance vouchers and opens their details on click.
 */
public class UnsettleAdvanceListAdapter extends RecyclerView.Adapter<UnsettleAdvanceListAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvoucher, txtamt, txtStatus, txtVoucherDate;
        public LinearLayout linearMain, relative;
        ImageButton imgbtnshowimage;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtvoucher = itemView.findViewById(R.id.txtvoucher);
            txtamt = itemView.findViewById(R.id.txtamt);
            txtStatus = itemView.findViewById(R.id.txtstatus);
            txtVoucherDate = itemView.findViewById(R.id.txtVoucherDate);
            relative = itemView.findViewById(R.id.relative);
            imgbtnshowimage = itemView.findViewById(R.id.imgbtnshowimage);

            // This listener only logs; opening details is handled by the per-view listeners set in
            // onBindViewHolder.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    Log.e("InProcessListAdapter", "Clicked");
                }
            });
        }
    }

    private List<UnsettleAdvanceData> unsettleAdvanceDataList;
    Context mcontext;
    MainNavigationDrawerActivity mainNavigationDrawerActivity;
    HashMap<Integer, Boolean> HashList = new HashMap<>();
    GeneralScreenMode generalScreenMode;

    public UnsettleAdvanceListAdapter(Context context, MainNavigationDrawerActivity mainNavigationDrawerActivity, List<UnsettleAdvanceData> unsettleAdvanceDataList) {
        super();

        this.mcontext = context;
        this.unsettleAdvanceDataList = unsettleAdvanceDataList;
        this.mainNavigationDrawerActivity = mainNavigationDrawerActivity;
        generalScreenMode = new GeneralScreenMode(context);
    }

    /**
     * Checks keys 0 up to size-1 in order, so the map's keys must be exactly those consecutive
     * positions, each holding a non-null flag; e.g. {0:true, 1:false, 2:true} gives 2, and an
     * empty map gives 0 without looping.
     */
    public int getSelectionList() {
        int Count = 0;

        for (int i = 0; i < HashList.size(); i++) {
            if (HashList.get(i)) {
                Count++;
            }
        }
        return Count;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView;

        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inprocesslistadapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Log.e("onBindViewHolder", "refresh");
        UnsettleAdvanceData UnsettleAdvanceData = unsettleAdvanceDataList.get(position);

        holder.txtvoucher.setText(UnsettleAdvanceData.getV_VoucherNo());
        // The amount is prefixed with the R.string.Rs symbol and a space.
        holder.txtamt.setText(mcontext.getResources().getString(R.string.Rs) + " " + UnsettleAdvanceData.getV_TotalAmt());
        holder.txtVoucherDate.setText(UnsettleAdvanceData.getV_VoucherDate());
        // The status must be non-null, since toString is called on it.
        holder.txtStatus.setText(UnsettleAdvanceData.getV_Status().toString());

        // The type is upper-cased before matching, so "emptr" picks the travel icon. A null type
        // throws, and a type matching none of the four cases leaves whatever icon the recycled
        // holder last showed.
        switch (UnsettleAdvanceData.getV_VoucherType().toString().toUpperCase()) {
            case "EMP": // unsettleReimb
                holder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_nav_rupee_reimbursement, R.color.iconReimbursement));
                break;
            case "EMPTR":     // unsettleTravel
                holder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_nav_travel_booking, R.color.iconTravelBooking));
                break;
            case "EMPAD": // unsettleAdv
                holder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_nav_advance_coin, R.color.iconAdvance));
                break;
            case "EMPIF": // unsettleInitFunding
                holder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_nav_funding, R.color.iconInitialFunding));
                break;
        }

        //--Copy of the row passed to the detail view--
        ArrayList<UnsettleAdvanceData> unsettleAdvanceDataArrayList = new ArrayList<>();
        // The fields are passed in this constructor order, and the copy is rebuilt on every bind.
        // The list goes into the intent as a Serializable, so its element type must be
        // serializable when the intent is delivered.
        unsettleAdvanceDataArrayList.add(new UnsettleAdvanceData(UnsettleAdvanceData.getV_PK_Id(), UnsettleAdvanceData.getV_Company(), UnsettleAdvanceData.getV_Unit(), UnsettleAdvanceData.getV_VoucherNo(), UnsettleAdvanceData.getV_VoucherDate(), UnsettleAdvanceData.getV_TourStartDate(),
                UnsettleAdvanceData.getV_TourEndDate(), UnsettleAdvanceData.getV_TotalAmt(), UnsettleAdvanceData.getV_AdvanceAdjAmt(), UnsettleAdvanceData.getV_CreditCardAdjAmt(), UnsettleAdvanceData.getV_VoucherAmt(), UnsettleAdvanceData.getV_VoucherType(),
                UnsettleAdvanceData.getV_Status(), UnsettleAdvanceData.getV_FinalStatus(), UnsettleAdvanceData.getV_DocExists()));

        // Four views share the same handler, so a tap on any of them opens the details of the copy
        // captured at this bind.
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openDetailDialog(unsettleAdvanceDataArrayList);
            }
        });
        holder.txtvoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetailDialog(unsettleAdvanceDataArrayList);
            }
        });
        holder.txtamt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetailDialog(unsettleAdvanceDataArrayList);
            }
        });
        holder.txtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetailDialog(unsettleAdvanceDataArrayList);
            }
        });
    }

    /**
     * mcontext must be an activity context, because the intent carries no new-task flag; the
     * dialog receives the type "UnsettleAdv" and the one-row list under the key
     * "UnsettleAdvanceData".
     */
    private void openDetailDialog(ArrayList<UnsettleAdvanceData> unsettleAdvanceDataArrayList) {
        Log.e("On click", " UnsettleAdapter");

        Intent in = new Intent(mcontext, CommonVoucherDetailDialog.class);
        in.putExtra("v_type", "UnsettleAdv");
        in.putExtra("UnsettleAdvanceData", unsettleAdvanceDataArrayList);
        mcontext.startActivity(in);

    }

    @Override
    public int getItemCount() {
        return unsettleAdvanceDataList.size();
    }
}
