/*
 * Binds a list of expense entries to rows that show each entry's description, its amount and a
 * deviation button. The button is shown only when the policy and limit flags both equal "Y"
 * (ignoring case) and one of two checks passes. If the limit text is numeric, the entry amount
 * must exceed it. If the limit text is not numeric, the travel mode sequence must exceed the
 * approved travel mode value. When the button is shown, FN_drawable_for_Deviation recolours its
 * background and the button is passed to generalScreenMode.FN_BlinkControl. The list is held by
 * reference, so the item count always matches the caller's list.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ExpensesData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class ExpCategoryListAdapter extends RecyclerView.Adapter<ExpCategoryListAdapter.MyViewHolder> {

    /**
     * Built from the context in the constructor; it formats amounts and receives the deviation
     * button on every bind that shows it.
     */
    GeneralScreenMode generalScreenMode;
    Context mcontext;
    List<ExpensesData> expensesDataList;
    /**
     * Picks how the amount column is filled. It is upper-cased before matching, so "emp" behaves
     * like "EMP".
     */
    String V_VoucherType = "";

    public ExpCategoryListAdapter(Context context_, List<ExpensesData> expensesDataList,String vouchertype) {
        this.mcontext = context_;
        this.expensesDataList = expensesDataList;
        this.V_VoucherType = vouchertype;
        generalScreenMode = new GeneralScreenMode(mcontext);
        // The list must be non-null here because its size is read straight away.
        Log.e("Size",String.valueOf(expensesDataList.size()));
    }

    @Override
    public ExpCategoryListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expcategorylistadapter, parent, false);


        return new ExpCategoryListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ExpCategoryListAdapter.MyViewHolder holder, int position) {
        double LimitAmount=0;
        boolean isParseable = false;
        Log.e("expensesDataList",String.valueOf(expensesDataList.size()));

        final ExpensesData expensesData = expensesDataList.get(position);

        holder.lblpaymode.setText(String.valueOf(expensesData.getV_ExpDescr().toString()));

        Log.e("PolicyApp", expensesData.getV_PolicyApp().toUpperCase());
        Log.e("LimitApp", expensesData.getV_LimitApp());

        try {

            // Both flags must read "Y" after upper-casing. Any other pair of values hides the
            // deviation button.
            if (expensesData.getV_PolicyApp().toUpperCase().equals("Y") && expensesData.getV_LimitApp().toUpperCase().equals("Y")) {

                try {
                    // A numeric limit such as "1000" parses to 1000.0 and leads to the amount
                    // comparison below. Text that is not a number throws, the exception is caught,
                    // and the travel mode comparison runs instead.
                    LimitAmount = Double.parseDouble(expensesData.getV_LimitAmount());
                    isParseable = true;
                } catch (Exception e) {
                    isParseable = false;
                    Log.e("Parsing", e.toString());
                }

                if (!isParseable) {
                    Log.e("Step 1", "============");
                    // Both values are parsed as integers. A sequence of "3" against an approved
                    // "2" shows the button, while "2" against "2" hides it. A value that is not an
                    // integer throws into the outer catch.
                    if (Integer.parseInt(expensesData.getV_TrvModeSequence()) > Integer.parseInt(expensesData.getV_TrvModeApp())) {

                        Log.e("Step 2", "============");
                        holder.btndeviation.setVisibility(View.VISIBLE);
                        FN_drawable_for_Deviation(holder.btndeviation.getBackground());
                        generalScreenMode.FN_BlinkControl(holder.btndeviation);

                    } else {
                        holder.btndeviation.setVisibility(View.GONE);
                    }

                } else {


                    if (expensesData.getV_Amount() > LimitAmount) {
                        holder.btndeviation.setVisibility(View.VISIBLE);
                        FN_drawable_for_Deviation(holder.btndeviation.getBackground());
                        generalScreenMode.FN_BlinkControl(holder.btndeviation);


                    }


                    // With a limit of 1000.0, an amount of 1200.0 shows the button. An amount of
                    // exactly 1000.0 is not over the limit, so the button is hidden.
                    if (expensesData.getV_Amount() > LimitAmount) {
                        holder.btndeviation.setVisibility(View.VISIBLE);
                        FN_drawable_for_Deviation(holder.btndeviation.getBackground());
                        generalScreenMode.FN_BlinkControl(holder.btndeviation);

                    } else {
                        holder.btndeviation.setVisibility(View.GONE);
                    }
                }
                // End Parsable

            }

            else{
                Log.e("Step 1","deviation");
                holder.btndeviation.setVisibility(View.GONE);
            }

            Log.e("hdnMobDoc",expensesData.getV_hdnMobDoc());


        }catch (Exception ex)
        {
            // Any exception from the checks above, including failed integer parsing, is only
            // logged. Binding then goes on to fill the amount.
            Log.e("Exception ex",ex.toString());
        }


        // For "EMP", "EMPAD" and "EMPTR", the amount is written as formatted by FN_DoubleToString.
        // For any other voucher type, this bind leaves the amount label untouched.
        switch (V_VoucherType.toUpperCase().toString())
        {
            case "EMP":
                holder.lblamt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));
                break;


            case "EMPAD":
                Log.e("getV_Amount",generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));
                Log.e("getV_Amount",String.valueOf(expensesData.getV_Amount()));
                holder.lblamt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));
                break;

            case "EMPTR":
                holder.lblamt.setText(generalScreenMode.FN_DoubleToString(expensesData.getV_Amount()));
                break;
        }


    }

    @Override
    public int getItemCount() {
        return expensesDataList.size();
    }

    /**
     * Looks up the description label, amount label and deviation button once per inflated row, so
     * later binds need no view searches.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lblpaymode,lblamt;
        Button btndeviation;



        public MyViewHolder(View view) {
            super(view);
            lblpaymode = (TextView) view.findViewById(R.id.lblpaymode);
            lblamt=(TextView)view.findViewById(R.id.lblamt);
            btndeviation=(Button)view.findViewById(R.id.btndeviation);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {




                }
            });
        }
    }


    /**
     * Recolours the given background in place according to its drawable type. A ShapeDrawable's
     * paint becomes holo orange dark. A GradientDrawable gets a red fill and a 3-pixel red stroke.
     * A ColorDrawable becomes holo red dark. Any other type, including null, is left unchanged.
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
