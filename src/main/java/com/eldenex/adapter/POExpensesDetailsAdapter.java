/*
 * A RecyclerView adapter listing the expense lines of a purchase order. Each row shows the expense
 * description and its total. A tap on a row sends the row's current position to callExpensesDet on
 * the Exp_T_PurchaseOrder_Activity given to the constructor. The holder also looks up the attach,
 * blank and deviation controls. FN_drawable_for_Deviation recolours a background drawable
 * according to its type.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.POExpensesData;
import com.eldenex.UnoPackage.Exp_T_PurchaseOrder_Activity;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class POExpensesDetailsAdapter extends RecyclerView.Adapter<POExpensesDetailsAdapter.MyViewHolder> {
    Context mcontext;
    String V_VoucherType="";
    private Activity mactivity;
    /**
     * This is the caller's list reference, and getItemCount follows its size.
     */
    List<POExpensesData> poExpensesDataList;
    GeneralScreenMode generalScreenMode;
    Exp_T_PurchaseOrder_Activity exp_t_purchaseOrder_activity;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lblpaymode,lblamt;
        public ImageButton img_attachdoc,img_blank;
        Button btndeviation;

        public MyViewHolder(View view) {
            super(view);
            lblpaymode = (TextView) view.findViewById(R.id.lblpaymode);
            lblamt = (TextView) view.findViewById(R.id.lblamt);
            img_attachdoc = (ImageButton) view.findViewById(R.id.img_attachdoc);
            img_blank = (ImageButton)view.findViewById(R.id.img_blank);
            btndeviation = (Button) view.findViewById(R.id.btndeviation);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    POExpensesData poExpensesData= poExpensesDataList.get(getPosition());
                    Log.e("Click", "============");
                    // Only the current adapter position, read at tap time, is passed to the
                    // activity.
                    exp_t_purchaseOrder_activity.callExpensesDet(getPosition());

                }
            });

        }

    }

    /**
     * The GeneralScreenMode helper is built from the given context, while the activity reference
     * is stored separately for row-click callbacks.
     */
    public POExpensesDetailsAdapter(Context context, Exp_T_PurchaseOrder_Activity activity,List<POExpensesData> poExpensesDataList) {
        this.mcontext = context;
        this.poExpensesDataList = poExpensesDataList;
        this.generalScreenMode = new GeneralScreenMode(mcontext);
        this.exp_t_purchaseOrder_activity=activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_po_expenses_detailview, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final POExpensesData poExpensesData = poExpensesDataList.get(position);
        holder.lblpaymode.setText(poExpensesData.getV_ExpDescr().toString());
        holder.lblamt.setText(poExpensesData.getV_Total());

        holder.img_attachdoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }
    @Override
    public int getItemCount() {
        return poExpensesDataList.size();
    }

    /**
     * A ShapeDrawable's paint turns holo orange, and a GradientDrawable gets a red fill with a red
     * 3px stroke. A ColorDrawable turns holo red, and any other drawable type is left unchanged.
     */
    public void FN_drawable_for_Deviation(Drawable background) {
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable)background).getPaint().setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable)background).setColor(mcontext.getApplicationContext().getResources().getColor(R.color.red));
            ((GradientDrawable)background).setStroke(3,mcontext.getApplicationContext().getResources().getColor(R.color.red));
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable)background).setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }
    }
}
