/*
 * Binds TravelRequisitionData vouchers to RecyclerView rows that show number, amount, date and
 * final status, with an icon tinted by voucher type. For each row, onBindViewHolder builds a
 * one-element list holding a new TravelRequisitionData made from the row's fields, and the row's
 * relative layout passes that list to openDetailDialog when tapped. openDetailDialog chooses by
 * voucher status: some statuses open VoucherViewDetails in "REVISION" or "MAINVIEW" mode, and all
 * others start CommonVoucherDetailDialog with the list as an extra. User and pay-to ids come from
 * the GlobalVariable application object at click time.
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
import com.eldenex.dialog.CommonVoucherDetailDialog;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InProcessListAdapter extends RecyclerView.Adapter<InProcessListAdapter.MyViewHolder> {
    Context mcontext;
    GeneralScreenMode generalScreenMode;
    /**
     * Nothing in this adapter writes to this map, so it stays empty unless other code fills it.
     */
    HashMap<Integer,Boolean> HashList =new HashMap<>();
    GlobalVariable globalVariable;
    private List<TravelRequisitionData> travelRequisitionDataList;
    MainNavigationDrawerActivity mainNavigationDrawerActivity;

    public InProcessListAdapter(Context mcontext, MainNavigationDrawerActivity mainNavigationDrawerActivity, List<TravelRequisitionData> travelRequisitionDataList) {
        this.mcontext = mcontext;
        this.travelRequisitionDataList = travelRequisitionDataList;
        this.mainNavigationDrawerActivity = mainNavigationDrawerActivity;
        generalScreenMode = new GeneralScreenMode(mcontext);
        // The context's application must be a GlobalVariable, or this cast throws.
        globalVariable = (GlobalVariable) mcontext.getApplicationContext();
    }

    /**
     * Counts the keys 0 through size - 1 that map to true. It reads the map by index, so it
     * assumes the keys run contiguously from 0; with an empty map the loop never runs and the
     * result is 0.
     */
    public int getSelectionList() {
        int itemCount = 0;
        for (int i = 0; i < HashList.size(); i++) {
            if (HashList.get(i)) {
                itemCount++;
            }
        }
        return itemCount;
    }

    @Override
    public InProcessListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inprocesslistadapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {

        Log.e("onBindViewHolder", "refresh");
        // getVoucherDate and getFinalStatus must be non-null here, since toString is called on
        // them. The amount is shown after the R.string.Rs text and one space.
        final TravelRequisitionData travelRequisitionData = travelRequisitionDataList.get(position);

        myViewHolder.txtvoucher.setText(travelRequisitionData.getVoucherNo());
        myViewHolder.txtamt.setText(mcontext.getResources().getString(R.string.Rs) + " " + travelRequisitionData.getVoucherAmt());
        myViewHolder.txtVoucherDate.setText(travelRequisitionData.getVoucherDate().toString());
        myViewHolder.txtstaus.setText(travelRequisitionData.getFinalStatus().toString());

        // The list holds a single TravelRequisitionData built field by field from the row's record
        // through its constructor. The detail path therefore gets its own object carrying the same
        // fifteen values.
        final ArrayList<TravelRequisitionData> travelRequisitionDataArrayList = new ArrayList<>();
        TravelRequisitionData clone=new TravelRequisitionData(travelRequisitionData.getVoucherPkId(),
                travelRequisitionData.getCompany(),
                travelRequisitionData.getUnit(),
                travelRequisitionData.getVoucherNo(),
                travelRequisitionData.getVoucherDate(),
                travelRequisitionData.getTourStartDate(),
                travelRequisitionData.getTourEndDate(),
                travelRequisitionData.getTotalAmt(),
                travelRequisitionData.getAdvanceAdjAmt(),
                travelRequisitionData.getCreditCardAdjAmt(),
                travelRequisitionData.getVoucherAmt(),
                travelRequisitionData.getVoucherType(),
                travelRequisitionData.getStatus(),
                travelRequisitionData.getFinalStatus(),
                travelRequisitionData.getDocExists());

        travelRequisitionDataArrayList.add(clone);

        // The click goes through the relative layout rather than the whole item view, and it
        // passes the list prepared for this binding.
        myViewHolder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDetailDialog(travelRequisitionDataArrayList);
            }
        });

        // getVoucherType must be non-null. The type is uppercased, so "emp" and "EMP" both map to
        // code 0.
        String V_Type = clone.getVoucherType().toString().toUpperCase();
        int i;
        switch (V_Type) {
            case "EMP":
                i = 0;
                break;
            case "EMPAD":
                i = 2;
                break;
            case "EMPIF":
                i = 3;
                break;
            case "EMPTR":
                i = 1;
                break;
            // For a type outside EMP, EMPTR, EMPAD and EMPIF, the second switch sets no icon, and
            // imgbtnshowimage keeps whatever drawable the holder already had.
            default:
                i = -1;
                break;
        }

        // Each known code pairs a drawable with its own color resource, both passed to
        // generalScreenMode.settingIconsColor.
        switch (i) {
            case 0:
            {
                myViewHolder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_nav_rupee_reimbursement, R.color.iconReimbursement));
                break;
            }
            case 1:
            {
                myViewHolder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_nav_travel_booking, R.color.iconTravelBooking));
                break;
            }
            case 2:
            {
                myViewHolder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_nav_advance_coin, R.color.iconAdvance));
                break;
            }
            case 3:
            {
                myViewHolder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_nav_funding, R.color.iconInitialFunding));
                break;
            }

        }
    }


    /**
     * Only element 0 is read. The status is lowercased before comparison, so "Pending For
     * Document" and "pending for document" take the same branch, and a null status throws here.
     */
    private void openDetailDialog(ArrayList<TravelRequisitionData> travelRequisitionDataArrayList) {
        Log.e("On click", "In InProcessListAdapter");
        TravelRequisitionData object = travelRequisitionDataArrayList.get(0);
        // The "entered" and "pending for document" statuses both open VoucherViewDetails in
        // "REVISION" mode, with the same company, unit, voucher number, user, voucher type and
        // pay-to arguments.
        if(object.getStatus().toLowerCase().equals("entered")) {
            new VoucherViewDetails(mcontext).FN_CallScreenViewDetails(
                    "REVISION",
                    object.getCompany(),
                    object.getUnit(),
                    object.getVoucherNo(),
                    globalVariable.Get_UserId(),
                    "",
                    object.getVoucherType(),
                    globalVariable.getV_PayToID());
        } else if(object.getStatus().toLowerCase().equals("pending for document")) {
            new VoucherViewDetails(mcontext).FN_CallScreenViewDetails(
                    "REVISION",
                    object.getCompany(),
                    object.getUnit(),
                    object.getVoucherNo(),
                    globalVariable.Get_UserId(),
                    "",
                    object.getVoucherType(),
                    globalVariable.getV_PayToID());
        } else if(object.getStatus().toLowerCase().equals("live")) {
            // A "live" status uses the same call in "MAINVIEW" mode.
            new VoucherViewDetails(mcontext).FN_CallScreenViewDetails(
                    "MAINVIEW",
                    object.getCompany(),
                    object.getUnit(),
                    object.getVoucherNo(),
                    globalVariable.Get_UserId(),
                    "",
                    object.getVoucherType(),
                    globalVariable.getV_PayToID());
        } else {
            // Any other status, such as an approved or rejected one, starts
            // CommonVoucherDetailDialog as an activity, marked with v_type "InProcess".
            Intent myDetailViewPrActivity = new Intent(mcontext, CommonVoucherDetailDialog.class);
            myDetailViewPrActivity.putExtra("v_type", "InProcess");
            // The ArrayList goes through putExtra's Serializable overload, so
            // TravelRequisitionData must be Serializable for the extra to be written when the
            // activity starts.
            myDetailViewPrActivity.putExtra("travelRequisitionDataArrayList", travelRequisitionDataArrayList);
            mcontext.startActivity(myDetailViewPrActivity);
        }
    }


    @Override
    public int getItemCount() {
        return travelRequisitionDataList.size();
    }


    /**
     * Views are looked up once per holder. linearMain is looked up but not used in binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvoucher, txtamt, txtVoucherDate, txtstaus;
        public LinearLayout linearMain;
        ImageButton imgbtnshowimage;
        public LinearLayout relative;

        public MyViewHolder(View view) {
            super(view);
            txtvoucher = (TextView) view.findViewById(R.id.txtvoucher);
            txtamt = (TextView) view.findViewById(R.id.txtamt);
            txtVoucherDate = (TextView) view.findViewById(R.id.txtVoucherDate);
            txtstaus = (TextView) view.findViewById(R.id.txtstatus);
            linearMain=(LinearLayout)view.findViewById(R.id.linearMain);
            imgbtnshowimage = (ImageButton) view.findViewById(R.id.imgbtnshowimage);
            relative = (LinearLayout) view.findViewById(R.id.relative);

            // This listener on the whole item view only reads the adapter position and logs;
            // opening the detail view is handled by the relative layout listener set in
            // onBindViewHolder.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int position = getAdapterPosition();
                    Log.e("InProcessListAdapter","Clicked");

                }
            });
        }
    }
}
