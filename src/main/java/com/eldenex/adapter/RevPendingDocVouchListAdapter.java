/*
 * Lists vouchers, one row per TravelRequisitionData, with voucher number, amount prefixed by a
 * currency string, date, final status and an icon picked by voucher type. A row tap branches on
 * the voucher's status code. "P" starts UploladDocForVoucher for that voucher number, and "E" asks
 * VoucherViewDetails to open it in REVISION mode using the user and pay-to ids from the
 * application's GlobalVariable. Any other status does nothing. Each bind makes a copy of the row's
 * data, and the click handler and the icon choice read that copy.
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

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AsynkTask.VoucherViewDetails;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.TravelRequisitionData;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.commonactivity.UploladDocForVoucher;
import com.eldenex.dialog.CommonVoucherDetailDialog;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RevPendingDocVouchListAdapter extends RecyclerView.Adapter<RevPendingDocVouchListAdapter.MyViewHolder> {

    private List<TravelRequisitionData> travelRequisitionDataList;
    Context mcontext;
    /**
     * Position-to-checked map read by getSelectionList.
     */
    HashMap<Integer, Boolean> HashList = new HashMap<Integer, Boolean>();
    MainNavigationDrawerActivity mainNavigationDrawerActivity;

    GeneralScreenMode generalScreenMode;
    GlobalVariable globalVariable;

    public RevPendingDocVouchListAdapter(Context mcontext, MainNavigationDrawerActivity mainNavigationDrawerActivity, List<TravelRequisitionData> travelRequisitionDataList) {
        this.mcontext = mcontext;
        this.travelRequisitionDataList = travelRequisitionDataList;
        this.mainNavigationDrawerActivity = mainNavigationDrawerActivity;
        generalScreenMode = new GeneralScreenMode(mcontext);
        // The application object must be a GlobalVariable, or this cast throws ClassCastException
        // when the adapter is built.
        globalVariable = (GlobalVariable) mcontext.getApplicationContext();
    }

    /**
     * Counts true values for keys 0 through size()-1, so it assumes the keys run contiguously from
     * 0; for example, the map {0:true, 1:false, 2:true} gives 2. Each value is unboxed, so a key
     * missing from that range would throw NullPointerException.
     */
    public int getSelectionList() {
        int j = 0;
        for (int i = 0; i < HashList.size(); i++) {
            boolean checked1 = HashList.get(i);
            if (checked1) {
                j++;
            }
        }
        return j;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvoucher, txtamt, txtVoucherDate, txtstaus;
        public LinearLayout relative;
        ImageButton imgbtnshowimage;

        public MyViewHolder(View view) {
            super(view);
            txtvoucher = (TextView) view.findViewById(R.id.txtvoucher);
            txtamt = (TextView) view.findViewById(R.id.txtamt);
            txtVoucherDate = (TextView) view.findViewById(R.id.txtVoucherDate);
            txtstaus = (TextView) view.findViewById(R.id.txtstatus);
            relative = (LinearLayout) view.findViewById(R.id.relative);
            imgbtnshowimage = (ImageButton) view.findViewById(R.id.imgbtnshowimage);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int i = getAdapterPosition();
                    Log.e("InProcessListAdapter", "Clicked");
                }
            });
        }
    }

    /**
     * Opens the detail screen as an activity with type "InProcess". The list goes through the
     * Serializable putExtra overload, so its elements must be serializable when the intent is
     * sent.
     */
    private void openDetailDialog(ArrayList<TravelRequisitionData> travelRequisitionDataArrayList) {
        Log.e("On click", "In PaidVouchersListAdapter");
        Intent intent = new Intent(mcontext, CommonVoucherDetailDialog.class);
        intent.putExtra("v_type", "InProcess");
        intent.putExtra("travelRequisitionDataArrayList", travelRequisitionDataArrayList);
        mcontext.startActivity(intent);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rev_pending_doc_vouch_listadapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "refresh");
        TravelRequisitionData travelRequisitionData = travelRequisitionDataList.get(position);
        // The status is upper-cased once here, so lower-case codes such as "p" still match the
        // checks in the click handler.
        final String status = travelRequisitionData.getStatus().toUpperCase();
        final String voucherNo = travelRequisitionData.getVoucherNo();
        holder.txtvoucher.setText(voucherNo);
        holder.txtamt.setText(mcontext.getResources().getString(R.string.Rs) + " " + travelRequisitionData.getVoucherAmt());
        holder.txtVoucherDate.setText(travelRequisitionData.getVoucherDate().toString());
        holder.txtstaus.setText(travelRequisitionData.getFinalStatus().toString());

        ArrayList<TravelRequisitionData> travelRequisitionDataArrayList = new ArrayList<>();
        TravelRequisitionData mData = travelRequisitionData;
        // A new TravelRequisitionData is built from fifteen fields of the row's item. The click
        // handler and the icon switch read this copy rather than the list element.
        final TravelRequisitionData finalTravelRequisitionData = new TravelRequisitionData(mData.getVoucherPkId(), mData.getCompany(), mData.getUnit(), mData.getVoucherNo(),
                mData.getVoucherDate(), mData.getTourStartDate(), mData.getTourEndDate(), mData.getTotalAmt(), mData.getAdvanceAdjAmt(), mData.getCreditCardAdjAmt(),
                mData.getVoucherAmt(), mData.getVoucherType(), mData.getStatus(), mData.getFinalStatus(), mData.getDocExists());
        travelRequisitionDataArrayList.add(finalTravelRequisitionData);

        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status.toUpperCase().equals("P")) {
                    // The intent is built with the navigation activity as its context but started
                    // through mcontext. The extras tell the upload screen which voucher and status
                    // it serves and that the request came from this list.
                    Intent intent = new Intent(mainNavigationDrawerActivity, UploladDocForVoucher.class);
                    intent.putExtra("From", "RevPendingDocVoucher");
                    intent.putExtra("VoucherNo", voucherNo);
                    intent.putExtra("VoucherStatus", status);
                    mcontext.startActivity(intent);
                } else if (status.toUpperCase().equals("E")) {
                    VoucherViewDetails mvoucherViewDetails = new VoucherViewDetails(mcontext);

                    // Opens the voucher in REVISION mode, passing company, unit, voucher number
                    // and type from the copy, plus the user and pay-to ids held in GlobalVariable.
                    mvoucherViewDetails.FN_CallScreenViewDetails("REVISION", finalTravelRequisitionData.getCompany(), finalTravelRequisitionData.getUnit(),
                            finalTravelRequisitionData.getVoucherNo(), globalVariable.Get_UserId(), "", finalTravelRequisitionData.getVoucherType(), globalVariable.getV_PayToID());
                }

            }
        });


        // The voucher type is upper-cased before matching, so "emp" picks the EMP icon. Each of
        // the four codes maps to its own drawable and tint color, and any other type leaves the
        // button's image as it was.
        switch (finalTravelRequisitionData.getVoucherType().toString().toUpperCase()) {
            case "EMP":
                holder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_nav_rupee_reimbursement, R.color.iconReimbursement));
                break;
            case "EMPTR":
                holder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_nav_travel_booking, R.color.iconTravelBooking));
                break;
            case "EMPAD":
                holder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_nav_advance_coin, R.color.iconAdvance));
                break;
            case "EMPIF":
                holder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_nav_funding, R.color.iconInitialFunding));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return travelRequisitionDataList.size();
    }
}
