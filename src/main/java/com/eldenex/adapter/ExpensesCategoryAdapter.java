/*
 * Lists the expense subcategories of a voucher for document upload, numbering the rows from 1.
 * Each row shows the subcategory description. The start date follows in brackets unless the
 * voucher type is EMPAD or EMPIF. Tapping a row's attach icon passes its position and data item to
 * UploladDocForVoucher.FN_CallScanOption_Dialog. The list is held by reference, so the row count
 * matches the caller's list.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.UploadDocExpenceData;
import com.eldenex.UnoPackage.R;
import com.eldenex.commonactivity.UploladDocForVoucher;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class ExpensesCategoryAdapter extends RecyclerView.Adapter<ExpensesCategoryAdapter.MyViewHolder> {

    GeneralScreenMode generalScreenMode;
    Context mcontext;
    List<UploadDocExpenceData> uploadDocExpenceDataList;
    /**
     * The screen that receives attach-icon taps. It must be non-null before any tap.
     */
    UploladDocForVoucher uploladDocForVoucher;
    String voucherStatus = "";
    String voucherType = "";


    public ExpensesCategoryAdapter(Context context_,
                                   UploladDocForVoucher context,
                                   List<UploadDocExpenceData> uploadDocExpenceDataList, String VoucherState
            , String vouchertype) {
        this.mcontext = context_;
        this.uploadDocExpenceDataList = uploadDocExpenceDataList;
        generalScreenMode = new GeneralScreenMode(mcontext);
        this.uploladDocForVoucher = context;
        this.voucherStatus = VoucherState;
        this.voucherType = vouchertype;
    }

    @Override
    public ExpensesCategoryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_uplod_doc_expensesdetail, parent, false);


        return new ExpensesCategoryAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExpensesCategoryAdapter.MyViewHolder holder, int position) {



        final UploadDocExpenceData uploadDocExpenceData = uploadDocExpenceDataList.get(position);
        holder.lblpaymode.setText(position+1+"."+uploadDocExpenceData.getV_ExpSubCategoryDescr().toString());


        // The type check ignores case. For position 0 with the description "Hotel", EMPAD or EMPIF
        // gives "1.Hotel". Any other type gives "1.Hotel (" followed by the start date and ")".
        if(voucherType.toUpperCase().equals("EMPAD") || voucherType.toUpperCase().equals("EMPIF")) {
            holder.lblpaymode.setText(position + 1 + "." + uploadDocExpenceData.getV_ExpSubCategoryDescr().toString());

        }else{
            holder.lblpaymode.setText(position + 1 + "." + uploadDocExpenceData.getV_ExpSubCategoryDescr().toString()+" ("+uploadDocExpenceData.getV_StartDate()+")");
        }

        holder.img_attachdoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.e("v_ExpSubCategoryDescr", "dfd " + uploadDocExpenceData.getV_ExpSubCategoryDescr());
                Log.e("v_ExpSubCateShrtDescr", "sdvc " + uploadDocExpenceData.getV_ExpSubCategoryShrtDescr());

                // Passes the position and entry captured when this row was bound.
                uploladDocForVoucher.FN_CallScanOption_Dialog(position, uploadDocExpenceData);

            }
        });

    }





    @Override
    public int getItemCount() {
        return uploadDocExpenceDataList.size();
    }

    /**
     * Looks up the label and the attach icon once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lblpaymode;
        public ImageView img_attachdoc;


        public MyViewHolder(View view) {
            super(view);
            lblpaymode = (TextView) view.findViewById(R.id.lblpaymode);
            img_attachdoc = (ImageView) view.findViewById(R.id.img_attachdoc);

        }
    }

    /**
     * Recolours the background in place by drawable type. A ShapeDrawable's paint becomes holo
     * orange dark. A GradientDrawable gets a red fill with a 3-pixel red stroke. A ColorDrawable
     * becomes holo red dark. Any other type, or null, stays unchanged.
     */
    public void FN_drawable_for_Deviation(Drawable bgShape) {

        if (bgShape instanceof ShapeDrawable) {


            ((ShapeDrawable) bgShape).getPaint().setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));


        } else if (bgShape instanceof GradientDrawable) {

            ((GradientDrawable) bgShape).setColor(mcontext.getApplicationContext().getResources().getColor(R.color.red));
            ((GradientDrawable) bgShape).setStroke(3, mcontext.getApplicationContext().getResources().getColor(R.color.red));

        } else if (bgShape instanceof ColorDrawable) {

            ((ColorDrawable) bgShape).setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }
    }


}
