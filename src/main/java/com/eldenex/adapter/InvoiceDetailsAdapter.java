/*
 * Shows an invoice's expense lines as RecyclerView rows inflated from recycler_invoicedetailview,
 * each with its expense description and net payable amount. A row that stores a document name
 * shows an attachment button, which opens the activity's scan option dialog for that row. A row
 * whose basic cost is above its limit shows a deviation button that is recoloured and made to
 * blink. A tap on the row calls callExpensesDet on the activity passed to the constructor, while
 * the attachment button casts the stored context instead, so both must refer to the same
 * EXP_T_InvoiceEntryActivity.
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

import com.eldenex.Class.InvoiceDetailsData;
import com.eldenex.UnoPackage.EXP_T_InvoiceEntryActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class InvoiceDetailsAdapter extends RecyclerView.Adapter<InvoiceDetailsAdapter.MyViewHolder> {
    List<InvoiceDetailsData> invoiceDetailsDataList;
    private Activity mactivity;
    Context mcontext;
    GeneralScreenMode generalScreenMode;
    String V_VoucherType ="";
    /**
     * This is the receiver for row taps and must be non-null before any row is tapped.
     */
    EXP_T_InvoiceEntryActivity exp_t_invoiceEntryActivity;


    public class MyViewHolder extends RecyclerView.ViewHolder {



        public TextView lblpaymode,lblamt;
        public ImageButton img_attachdoc,img_blank;
        Button btndeviation;


        public MyViewHolder(final View view) {
            super(view);
            lblpaymode = view.findViewById(R.id.lblpaymode);
            lblamt = view.findViewById(R.id.lblamt);
            img_attachdoc = view.findViewById(R.id.img_attachdoc);
            img_blank = view.findViewById(R.id.img_blank);
            btndeviation = view.findViewById(R.id.btndeviation);


            // The position is read when the tap happens, and only that index is passed to the
            // activity.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    InvoiceDetailsData invoiceDetailsData = invoiceDetailsDataList.get(getPosition());
                    Log.e("Click","============");

                    exp_t_invoiceEntryActivity.callExpensesDet(getPosition());
                }

         });

}

    }

    public InvoiceDetailsAdapter(Context context, EXP_T_InvoiceEntryActivity exp_t_invoiceEntryActivity1, List<InvoiceDetailsData> invoiceDetailsDatas) {
        this.mcontext = context;
        this.invoiceDetailsDataList = invoiceDetailsDatas;
        generalScreenMode = new GeneralScreenMode(mcontext);
        this.exp_t_invoiceEntryActivity = exp_t_invoiceEntryActivity1;



    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_invoicedetailview, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final InvoiceDetailsData invoiceDetailsData = invoiceDetailsDataList.get(position);

        holder.lblpaymode.setText(invoiceDetailsData.getV_ExpDescr().toString());
        holder.lblamt.setText(invoiceDetailsData.getV_NetPayable());

        // equals is called on the document name, so it must be non-null. An empty name marks a row
        // with no attachment. Both branches set the visibility because holders are recycled and
        // would otherwise keep the previous row's state.
        if(invoiceDetailsData.getV_hdnDocName().equals(""))
        {
            holder.img_attachdoc.setVisibility(View.GONE);
        }
        else
        {
            holder.img_attachdoc.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind so that it captures this row's position and
        // record. The captured position goes stale if rows are inserted or removed without a
        // rebind.
        holder.img_attachdoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The cast throws ClassCastException if the adapter's context is not an
                // EXP_T_InvoiceEntryActivity.
                EXP_T_InvoiceEntryActivity exp_t_invoiceEntryActivity = (EXP_T_InvoiceEntryActivity) mcontext;
                exp_t_invoiceEntryActivity.FN_CallScanOption_Dialog(position,invoiceDetailsData);
            }
        });

        // Both strings are parsed as floats, so a non-numeric value throws NumberFormatException
        // during binding. For example, a basic cost of "1200" against a limit of "1000" shows the
        // button. "1000" against "1000" hides it, because the test is strictly greater than.
        if(Float.parseFloat(invoiceDetailsData.getV_BasicCost())>Float.parseFloat(invoiceDetailsData.getV_Limit()))
        {
            holder.btndeviation.setVisibility(View.VISIBLE);
            // The button's own background drawable is recoloured in place before the blinking
            // starts.
            FN_drawable_for_Deviation(holder.btndeviation.getBackground());
            generalScreenMode.FN_BlinkControl(holder.btndeviation);
        }
        else
        {
            holder.btndeviation.setVisibility(View.GONE);
        }

    }
    @Override
    public int getItemCount() {
        return invoiceDetailsDataList.size();
    }


    /**
     * Picks a colour by the drawable's concrete type: a ShapeDrawable's paint turns dark orange, a
     * GradientDrawable gets a red fill and a 3-pixel red stroke, and a ColorDrawable turns dark
     * red. Any other drawable type is left unchanged.
     */
    public void FN_drawable_for_Deviation(Drawable drawable1)
    {

        if (drawable1 instanceof ShapeDrawable) {
            ((ShapeDrawable)drawable1).getPaint().setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));
        } else if (drawable1 instanceof GradientDrawable) {
            // The fill and the stroke use the same colour, so the border blends into the fill.
            int color1 = mcontext.getApplicationContext().getResources().getColor(R.color.red);
            ((GradientDrawable)drawable1).setColor(color1);
            ((GradientDrawable)drawable1).setStroke(3,color1);
        } else if (drawable1 instanceof ColorDrawable) {
            ((ColorDrawable)drawable1).setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }


    }


}
