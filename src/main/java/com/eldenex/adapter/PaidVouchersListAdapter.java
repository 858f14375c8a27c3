/*
 * Shows paid vouchers in a RecyclerView, one row per PaidVoucherData, with voucher number, amount,
 * pay mode, date and an icon picked by voucher type. The adapter keeps the list and a Context
 * given at construction, and holders use that Context to start CommonVoucherDetailDialog. Taps on
 * the number, amount, pay mode or icon send a one-element copy of the row's voucher marked "Paid".
 * Taps elsewhere on the row send the three displayed texts instead.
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
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.PaidVoucherData;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.CommonVoucherDetailDialog;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaidVouchersListAdapter extends RecyclerView.Adapter<PaidVouchersListAdapter.MyViewHolder> {


    MainNavigationDrawerActivity mainNavigationDrawerActivity;

    /**
     * getSelectionList reads this map with the integer keys 0 to size minus 1.
     */
    HashMap<Integer, Boolean> HashList = new HashMap<Integer, Boolean>();
    /**
     * Built from the constructor's Context and used in onBindViewHolder to tint the voucher type
     * icons.
     */
    GeneralScreenMode generalScreenMode;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvoucher, txtamt, txtpaymode, txtVoucherDate;
        public LinearLayout relative;
        ImageButton imgbtnshowimage;

        public MyViewHolder(View view) {
            super(view);
            txtvoucher = (TextView) view.findViewById(R.id.txtvoucher);
            txtamt = (TextView) view.findViewById(R.id.txtamt);
            txtpaymode = (TextView) view.findViewById(R.id.txtpaymode);
            txtVoucherDate = (TextView) view.findViewById(R.id.txtVoucherDate);
            imgbtnshowimage = (ImageButton) view.findViewById(R.id.imgbtnshowimage);
            Log.e("PaidVouchersListAdapter", "In PaidVouchersListAdapter");

            // Handles taps on the row outside the child views. Those children get their own
            // listeners in onBindViewHolder, so they take their own clicks. This path sends the
            // texts as displayed, so Amount keeps the currency prefix and PayMod keeps the
            // "PayMode " prefix.
            view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e("On click", "In PaidVouchersListAdapter");
                        // mcontext belongs to the enclosing adapter and is set in its constructor.
                        Intent intent = new Intent(mcontext, CommonVoucherDetailDialog.class);
                        intent.putExtra("Voucher", txtvoucher.getText());
                        intent.putExtra("Amount", txtamt.getText());
                        intent.putExtra("PayMod", txtpaymode.getText());
                        mcontext.startActivity(intent);
                        Toast.makeText(mcontext,"Clicked",Toast.LENGTH_LONG).show();
                    }
                });

        }
    }


    private List<PaidVoucherData> paidVoucherDataList;

    Context mcontext;

    /**
     * The list is stored by reference, not copied, so the caller's later changes show once the
     * adapter is notified.
     */
    public PaidVouchersListAdapter(Context mcontext, MainNavigationDrawerActivity mainActivity, List<PaidVoucherData> paidVoucherDataList) {
        this.mcontext = mcontext;
        this.paidVoucherDataList = paidVoucherDataList;
        this.mainNavigationDrawerActivity = mainActivity;
        generalScreenMode = new GeneralScreenMode(mcontext);
    }


    /**
     * Counts the keys 0 through size minus 1 whose value is true. For example, {0:true, 1:false,
     * 2:true} gives 2. Keys outside that range are never checked.
     */
    public int getSelectionList() {
        int count = 0;

        for (int i = 0; i < HashList.size(); i++) {


            if (HashList.get(i) == true) {
                count++;

            }

        }

        return count;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.paidvoucherslistadapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "refresh");
        final PaidVoucherData paidVoucherData = paidVoucherDataList.get(position);
        holder.txtvoucher.setText(paidVoucherData.getVoucherNo());

        // The currency string and the amount are joined by a space, so an amount of 1500 shows as
        // the Rs resource followed by " 1500".
        holder.txtamt.setText(mcontext.getResources().getString(R.string.Rs)+" "+paidVoucherData.getVoucherAmt());
        holder.txtpaymode.setText("PayMode "+paidVoucherData.getPayMode().toString());
        holder.txtVoucherDate.setText(paidVoucherData.getVoucherDt().toString());
        Log.e("VoucherDt2", paidVoucherData.getVoucherDt().toString());

        // Upper-casing makes the match case-insensitive, so "empad" picks the advance icon. A type
        // outside these four sets no drawable here.
        switch (paidVoucherData.getVoucherType().toString().toUpperCase()) {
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
        // Builds a fresh list holding a field-by-field copy of this row's voucher on each bind.
        // The four listeners below capture it, so a tap sends the voucher bound at that moment.
        ArrayList<PaidVoucherData> paidVoucherDataArrayList = new ArrayList<PaidVoucherData>();
        paidVoucherDataArrayList.add(new PaidVoucherData(paidVoucherData.getCompany(), paidVoucherData.getUnit(),
                paidVoucherData.getVoucherType(), paidVoucherData.getVoucherNo(),paidVoucherData.getVoucherDt(),
                paidVoucherData.getVoucherAmt(), paidVoucherData.getPayMode(), paidVoucherData.getPayToFavour(),
                paidVoucherData.getPayToBnkAccNo(), paidVoucherData.getPayToIFSCCode(), paidVoucherData.getPayToBankName(),
                paidVoucherData.getPrintLocation(), paidVoucherData.getPayLocation(), paidVoucherData.getInstrNo(), paidVoucherData.getInstrDt()
        ));

        // These four listeners replace any set by an earlier bind of this recycled holder, so each
        // tap stays tied to the current row.
        holder.txtvoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetailDialog(paidVoucherDataArrayList);
            }
        });

        holder.txtamt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetailDialog(paidVoucherDataArrayList);
            }
        });

        holder.txtpaymode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetailDialog(paidVoucherDataArrayList);
            }
        });

        holder.imgbtnshowimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetailDialog(paidVoucherDataArrayList);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paidVoucherDataList.size();
    }


    /**
     * Passes the list through the Serializable overload of putExtra under
     * "paidVoucherDataArrayList", with v_type set to "Paid".
     */
    public void openDetailDialog(ArrayList<PaidVoucherData> paidVoucherDataArrayListPass) {
        Log.e("On click", "In PaidVouchersListAdapter");
        Intent intent = new Intent(mcontext, CommonVoucherDetailDialog.class);
        intent.putExtra("v_type", "Paid");
        intent.putExtra("paidVoucherDataArrayList", paidVoucherDataArrayListPass);
        mcontext.startActivity(intent);
    }



}
