/*
 * Binds a list of ExsistingAsset1 records into the rows of a RecyclerView. For each of its ten
 * text fields, a bind hides the view whose name ends in 1 when the value is empty, and otherwise
 * writes the value into the matching view without the suffix. Each position gets its own view type
 * and every holder is marked not recyclable. Because of that, the one-way hiding done in one bind
 * never carries over to another row.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ExsistingAsset1;
import com.eldenex.Class.PurchaseOrderGenerationData;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.ExsistingAsset;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.HashMap;

public class ExsistingAdapter extends RecyclerView.Adapter<ExsistingAdapter.MyViewHolder> {
    /**
     * Starts empty but is replaced by the caller's list in the constructor. Since that reference
     * is kept, changes the caller makes to the list appear on the next count or bind.
     */
    ArrayList<ExsistingAsset1> exsistingAsset1ArrayList = new ArrayList<ExsistingAsset1>();
    Context mcontext;
    ExsistingAsset exsistingAsset;

    /**
     * Returning the position makes every row its own view type, so a holder is never reused for a
     * different position. onCreateViewHolder ignores viewType because all rows share one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds only the item from the most recent bind and is overwritten by every onBindViewHolder
     * call.
     */
    ExsistingAsset1 exsistingAsset1;

    GeneralScreenMode generalScreenMode;
    PurchaseOrderGenerationData purchaseOrderGenerationData;
    String V_Mode = "";

    HashMap<Integer, Boolean> HashList = new HashMap<>();
    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views without the 1 suffix receive the field values; the views with the suffix are the
         * ones hidden when the matching value is empty.
         */
        public TextView txtPurchaseOrderNo, txtPurchaseOrderDate,
                txtSubCategory, txtAssetDescr,
                txtASSETID, txtUNIT, txtBROADCATEGORY,
                txtCATEGORY, txtUSERID,
                txtCUSTODIANCODE,
                txtPurchaseOrderNo1, txtPurchaseOrderDate1,
                txtSubCategory1, txtAssetDescr1,
                txtASSETID1, txtUNIT1, txtBROADCATEGORY1,
                txtCATEGORY1, txtUSERID1,
                txtCUSTODIANCODE1;

        public EditText txtremarks, txtCurAdjAmt;
        public LinearLayout relative;
        public ImageButton imgbtnshowimage;
        /**
         * Of these layouts, only linearlayoutPONO, linearlayoutPODate and linearlayoutAssetdescr
         * are looked up in the constructor below. The rest, like the edit texts and image buttons,
         * stay null.
         */
        public LinearLayout linearCUSTODIANCODE, linearlayoutUSERID, linearlayoutCATEGORY, linearlayoutBROADCATEGORY, linearlayoutUNIT, linearlayoutASSETID, linearlayoutAssetsubCategory,linearlayoutPONO,linearlayoutPODate,linearlayoutAssetdescr;

        public ImageButton imageButton;
        public ImageButton img_showdet;


        public MyViewHolder(View view) {
            super(view);

            txtPurchaseOrderNo = (TextView) view.findViewById(R.id.txtPurchaseOrderNo);
            txtPurchaseOrderDate = (TextView) view.findViewById(R.id.txtPurchaseOrderDate);
            txtSubCategory = (TextView) view.findViewById(R.id.txtSubCategory);
            txtAssetDescr = (TextView) view.findViewById(R.id.txtAssetDescr);
            txtASSETID = (TextView) view.findViewById(R.id.txtASSETID);
            txtUNIT = (TextView) view.findViewById(R.id.txtUNIT);
            txtBROADCATEGORY = (TextView) view.findViewById(R.id.txtBROADCATEGORY);
            txtCATEGORY = (TextView) view.findViewById(R.id.txtCATEGORY);
            txtUSERID = (TextView) view.findViewById(R.id.txtUSERID);
            txtCUSTODIANCODE = (TextView) view.findViewById(R.id.txtCUSTODIANCODE);

            txtPurchaseOrderNo1 = (TextView) view.findViewById(R.id.txtPurchaseOrderNo1);
            txtPurchaseOrderDate1 = (TextView) view.findViewById(R.id.txtPurchaseOrderDate1);
            txtSubCategory1 = (TextView) view.findViewById(R.id.txtSubCategory1);
            txtAssetDescr1 = (TextView) view.findViewById(R.id.txtAssetDescr1);
            txtASSETID1 = (TextView) view.findViewById(R.id.txtASSETID1);
            txtUNIT1 = (TextView) view.findViewById(R.id.txtUNIT1);
            txtBROADCATEGORY1 = (TextView) view.findViewById(R.id.txtBROADCATEGORY1);
            txtCATEGORY1 = (TextView) view.findViewById(R.id.txtCATEGORY1);
            txtUSERID1 = (TextView) view.findViewById(R.id.txtUSERID1);
            txtCUSTODIANCODE1 = (TextView) view.findViewById(R.id.txtCUSTODIANCODE1);

            linearlayoutPONO=(LinearLayout)view.findViewById(R.id.linearlayoutPONO);
            linearlayoutPODate=(LinearLayout)view.findViewById(R.id.linearlayoutPODate);
            linearlayoutAssetdescr=(LinearLayout)view.findViewById(R.id.linearlayoutAssetdescr);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = getAdapterPosition();
                }
            });
        }
    }
    /**
     * Keeps the caller's list by reference, along with the context, the ExsistingAsset instance
     * and the mode string.
     */
    public ExsistingAdapter(ArrayList<ExsistingAsset1> exsistingAsset1ArrayList, Context mcontext,
                            ExsistingAsset exsistingAsset, String V_Mode)
    {

        this.exsistingAsset1ArrayList = exsistingAsset1ArrayList;
        this.mcontext = mcontext;
        this.mcontext=mcontext;
        this.V_Mode=V_Mode;
        this.exsistingAsset=exsistingAsset;
        this.generalScreenMode=generalScreenMode;
        HashList.clear();
    }
    @Override
    public ExsistingAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.activity_existingasset1, parent, false);
        return new ExsistingAdapter.MyViewHolder(itemView);
    } private int counterOnCreateViewHolder = 0;
        private int counterOnBindViewHolder = 0;

    @Override
    public void onBindViewHolder(final ExsistingAdapter.MyViewHolder holder, final int position)
    {holder.setIsRecyclable(false);
         Log.d("LOG_TAG", "onBindViewHolder (" + (++counterOnBindViewHolder) + ")");
        exsistingAsset1 = exsistingAsset1ArrayList.get(position);
        // Every getter must return a non-null string, since equals and length are called on it
        // directly. The emptiness tests here and the length tests below are exact complements, so
        // a whitespace-only value counts as present and is shown.
        if(exsistingAsset1.getAssetID().equals("")){
            holder.txtASSETID1.setVisibility(View.GONE);
        }
        if(exsistingAsset1.getUnit().equals("")){
            holder.txtUNIT1.setVisibility(View.GONE);

        }
        if(exsistingAsset1.getBroadCategory().equals("")){
            holder.txtBROADCATEGORY1.setVisibility(View.GONE);

        }
        if(exsistingAsset1.getCategory().equals("")){
            holder.txtCATEGORY1.setVisibility(View.GONE);

        }
        if(exsistingAsset1.getUserID().equals("")){
            holder.txtUSERID1.setVisibility(View.GONE);

        }
        if(exsistingAsset1.getCustodianCode().equals("")){
            holder.txtCUSTODIANCODE1.setVisibility(View.GONE);

        }

        if(exsistingAsset1.getPurchaseOrderNo().equals("")){
            holder.txtPurchaseOrderNo1.setVisibility(View.GONE);

        }
        if(exsistingAsset1.getPurchaseOrderDate().equals("")){
            holder.txtPurchaseOrderDate1.setVisibility(View.GONE);

        }
        if(exsistingAsset1.getAssetDescr().equals("")){
            holder.txtAssetDescr1.setVisibility(View.GONE);

        }
        if(exsistingAsset1.getSubCategory().equals("")){
            holder.txtSubCategory1.setVisibility(View.GONE);

        }

        // A value is written only when it is non-empty; an empty field keeps the text the inflated
        // layout started with.
        if(exsistingAsset1.getPurchaseOrderNo().length() > 0){
            holder.txtPurchaseOrderNo.setText(exsistingAsset1.getPurchaseOrderNo().toString());

        }
        if(exsistingAsset1.getPurchaseOrderDate().length() > 0){
            holder.txtPurchaseOrderDate.setText(exsistingAsset1.getPurchaseOrderDate());

        }
        if(exsistingAsset1.getAssetDescr().length() > 0){
            holder.txtAssetDescr.setText(exsistingAsset1.getAssetDescr());

        }
        if(exsistingAsset1.getSubCategory().length() > 0){
            holder.txtSubCategory.setText(exsistingAsset1.getSubCategory());

        }


        //-------------------------------------------------------


        if(exsistingAsset1.getUnit().length() > 0 ){
            holder.txtUNIT.setText(exsistingAsset1.getUnit());
        }
    if(exsistingAsset1.getAssetID().length() > 0 ){
        holder.txtASSETID.setText(exsistingAsset1.getAssetID());
    }
    if(exsistingAsset1.getBroadCategory().length() > 0){
        holder.txtBROADCATEGORY.setText(exsistingAsset1.getBroadCategory());
    }
    if(exsistingAsset1.getCategory().length() > 0){
        holder.txtCATEGORY.setText(exsistingAsset1.getCategory());
    }
    if(exsistingAsset1.getUserID().length() > 0 ){
        holder.txtUSERID.setText(exsistingAsset1.getUserID());
    }
        if(exsistingAsset1.getCustodianCode().length() > 0 ){
            holder.txtCUSTODIANCODE.setText(exsistingAsset1.getCustodianCode());
        }
    }

    @Override
    public int getItemCount() {
        return exsistingAsset1ArrayList.size();
    }


}
