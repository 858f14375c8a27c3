/*
 * Shows expense entries as selectable rows for the ExpenseBucket screen, with card number,
 * transaction date, merchant, amounts and subcategory. Selection is stored on each ExpenseData
 * through setV_Chk. Tapping selectedImage checks a row and tapping imgbtnshowimage unchecks it.
 * Each tap reports the position's new state to the screen, recomputes the total voucher amount of
 * all checked entries and passes that total to expenseBucket.FN_Sum. Tapping the subcategory of a
 * checked row asks the screen for its subcategory dialog, and filter rebuilds the shown list from
 * a copy taken at construction.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ExpenseData;
import com.eldenex.UnoPackage.R;
import com.eldenex.commonactivity.ExpenseBucket;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class ExpenseBucketAdjAdapter extends RecyclerView.Adapter<ExpenseBucketAdjAdapter.MyViewHolder> {


    /**
     * This is the caller's own list object, so changes made here, including those made by filter,
     * are visible to the caller.
     */
    ArrayList<ExpenseData> expenseDetailDataArrayList = new ArrayList<>();
    /**
     * Holds the caller's entries as they were at construction. filter rebuilds the shown list from
     * this copy after clearing it.
     */
    ArrayList<ExpenseData> FiltercreditCardAdjDataArrayList = new ArrayList<>();
    ArrayList<ExpenseData> dummyarraylist = new ArrayList<>();
    ArrayList<ExpenseData> exist_creditCardAdjDataArrayList = new ArrayList<>();

    Context mcontext;
    GeneralScreenMode generalScreenMode;

    ExpenseData expenseData;
    ExpenseBucket expenseBucket;

    /**
     * Stores the checked state set by the most recent tap on each adapter position.
     */
    HashMap<Integer,Boolean> HashList=new HashMap<>();

    /**
     * These counters feed the debug log only.
     */
    private int counterOnCreateViewHolder=0;
    private int counterOnBindViewHolder=0;
    String V_Mode = "";
    /**
     * Total voucher amount of the checked rows. It is rebuilt from zero on every tap rather than
     * adjusted.
     */
    Double Sum=0.00 ,Deduct=0.00;



    public  ExpenseBucketAdjAdapter(ArrayList<ExpenseData> arrayList,Context context_,String mode,ExpenseBucket expenseBucket)
    {
        this.expenseDetailDataArrayList=arrayList;
        // Copies the entry references, so clearing the shown list later does not lose the entries.
        this.FiltercreditCardAdjDataArrayList.addAll(arrayList);
        this.mcontext=context_;
        this.V_Mode=mode;
        this.expenseDetailDataArrayList=arrayList;
        HashList.clear();
        this.expenseBucket=expenseBucket;

    }



    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtCreditCardno,txtTrandate,txtmerchantdescr,lbl_BalenceAmt,txtBalenceAmt,lbl_AdjAmt,txtAdjAmt,lbl_Amount,txtAmount,txtSubCategory;
        public Button selectedImage,btndeviation;
        public ImageButton imageButton,img_showdet;
        public ImageButton imgbtnshowimage;
        public LinearLayout relative;

        public MyViewHolder(View view) {
            super(view);
            Log.d("LOG_TAG", "Construct");
            txtCreditCardno = (TextView) view.findViewById(R.id.txtCreditCardno);
            txtTrandate = (TextView) view.findViewById(R.id.txtTrandate);
            txtmerchantdescr = (TextView) view.findViewById(R.id.txtmerchantdescr);
            lbl_BalenceAmt=(TextView)view.findViewById(R.id.lbl_BalenceAmt);
            txtBalenceAmt=(TextView)view.findViewById(R.id.txtBalenceAmt);
            lbl_AdjAmt=(TextView)view.findViewById(R.id.lbl_AdjAmt);
            txtAdjAmt=(TextView)view.findViewById(R.id.txtAdjAmt);
            lbl_Amount=(TextView)view.findViewById(R.id.lbl_Amount);
            txtAmount=(TextView)view.findViewById(R.id.txtAmount);
            txtSubCategory=(TextView)view.findViewById(R.id.txtSubCategory);

            selectedImage=(Button)view.findViewById(R.id.selectedImage);
            btndeviation=(Button)view.findViewById(R.id.btndeviation);
            imgbtnshowimage=(ImageButton)view.findViewById(R.id.imgbtnshowimage);
            img_showdet=(ImageButton)view.findViewById(R.id.img_showdet);
            relative=(LinearLayout)view.findViewById(R.id.relative);



            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos=getAdapterPosition();

                }
            });


        }

    }

    @Override
    public void onBindViewHolder(final  MyViewHolder holder, final int position) {
        // Recycling is off and each position has its own view type, so a holder stays tied to one
        // row. The listeners below capture this position and therefore keep acting on that row.
        holder.setIsRecyclable(false);
        Log.d("LOG_TAG", "onBindViewHolder (" + ++counterOnBindViewHolder + ")");





            // Stored in a field, so once binding finishes it holds whichever entry was bound last.
            expenseData = expenseDetailDataArrayList.get(position);

            holder.txtCreditCardno.setText(expenseData.getV_CreditCardNumber().toString());
            holder.txtTrandate.setText(expenseData.getV_Trandate().toString());
            holder.txtmerchantdescr.setText(expenseData.getV_MerchantDescr().toString());
            holder.txtAdjAmt.setText(expenseData.getV_hdnAmount().toString());
            holder.txtAmount.setText(expenseData.getV_hdnAdjustedAmount());
            holder.txtBalenceAmt.setText(expenseData.getV_VoucherAmount().toString());
            holder.txtSubCategory.setText(expenseData.getV_SelectedSubCategoryDescr().toString());


        // Restores the row's look from the stored flag. A checked row gets a grey background, the
        // unselect button and an enabled subcategory. An unchecked row gets a transparent
        // background, the select button and a disabled subcategory.
        if(expenseDetailDataArrayList.get(position).isV_Chk() != false){

            holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(R.color.approvalSelect_LightGrey));
            holder.selectedImage.setVisibility(View.GONE);
            holder.imgbtnshowimage.setVisibility(View.VISIBLE);
            holder.txtSubCategory.setEnabled(true);

        }else{

            holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.transparent));
            holder.selectedImage.setVisibility(View.VISIBLE);
            holder.imgbtnshowimage.setVisibility(View.GONE);
            holder.txtSubCategory.setEnabled(false);



        }


        holder.selectedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Runs only for an unchecked row, so the row is never marked or reported twice.
                if(expenseDetailDataArrayList.get(position).isV_Chk()== false){

                    expenseDetailDataArrayList.get(position).setV_Chk(true);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(R.color.approvalSelect_LightGrey));
                    holder.selectedImage.setVisibility(View.GONE);
                    holder.imgbtnshowimage.setVisibility(View.VISIBLE);
                    HashList.put(position, true);
                    expenseBucket.FN_SetSelectedValuepos(position,true);
                    holder.txtSubCategory.setEnabled(true);

                    Sum= 0.00;

                    // Adds up every checked entry's voucher amount; for example, "100.50" and
                    // "200" give 300.5. Each checked amount must parse as a double, or the tap
                    // throws.
                    for(int i=0; i<expenseDetailDataArrayList.size(); i++)
                    { if(expenseDetailDataArrayList.get(i).isV_Chk() != false) {


                        Sum = Sum + Double.parseDouble(expenseDetailDataArrayList.get(i).getV_VoucherAmount());
                    }

                    }
                    expenseBucket.FN_Sum(Sum);


                }



            }

        });

        holder.imgbtnshowimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs only for a checked row. Unlike selecting, unchecking also calls
                // FN_SetOriginalSubcategory for this position.
                if(expenseDetailDataArrayList.get(position).isV_Chk()!= false){

                    expenseDetailDataArrayList.get(position).setV_Chk(false);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(android.R.color.transparent));
                    holder.selectedImage.setVisibility(View.VISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.GONE);
                    HashList.put(position, false);
                    expenseBucket.FN_SetSelectedValuepos(position,false);
                    holder.txtSubCategory.setEnabled(false);
                    expenseBucket.FN_SetOriginalSubcategory(position);

                    Sum= 0.00;

                    // The same full recount, now without this row. With "100.50" and "200"
                    // checked, unchecking the first leaves 200.0.
                    for(int i=0; i<expenseDetailDataArrayList.size(); i++){

                        if(expenseDetailDataArrayList.get(i).isV_Chk() != false) {

                            Sum = Sum + Double.parseDouble(expenseDetailDataArrayList.get(i).getV_VoucherAmount());
                        }

                    }
                    expenseBucket.FN_Sum(Sum);


                }
            }
        });



        holder.txtSubCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Unchecked rows disable this label, and a disabled view receives no clicks. As a
                // result, the dialog opens only for checked rows, and it is given the row's option
                // subcategories text.
                expenseBucket.FN_Subcategorylist_Dialog(position,expenseDetailDataArrayList.get(position).getV_hdnOptionSubcategories().toString());


            }
        });



    }

    @Override
    public ExpenseBucketAdjAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("LOG_TAG", "onCreateViewHolder (" + ++counterOnCreateViewHolder + ")");
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.expense_bucket_adj_adapter, parent, false);


        return new MyViewHolder(itemView);
    }

    /**
     * Returning the position gives every row its own view type, so no holder is shared between
     * positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {

        Log.d("LOG_TAG", String.valueOf(expenseDetailDataArrayList.size()));
        return expenseDetailDataArrayList.size();
    }


    public void filter(String charText) {
        // The query and, below, each voucher amount are lower-cased in the default locale before a
        // substring test.
        charText = charText.toLowerCase(Locale.getDefault());

        for(int i=0; i<expenseDetailDataArrayList.size(); i++){

            if(expenseDetailDataArrayList.get(i).isV_Chk() != false){

                for (int j=0;j<FiltercreditCardAdjDataArrayList.size();j++){

                    if(expenseDetailDataArrayList.get(i).getV_VoucherAmount().toString().contains(charText)){

                        FiltercreditCardAdjDataArrayList.set(j,expenseDetailDataArrayList.get(i));


                    }

                }
            }

        }



        // Clearing and refilling this list also changes the caller's list, because they are the
        // same object.
        expenseDetailDataArrayList.clear();

        // An empty query restores every entry in FiltercreditCardAdjDataArrayList. Otherwise, a
        // query of "25" keeps amounts "125.00" and "250" and drops "300".
        if (charText.length() == 0) {
            expenseDetailDataArrayList.addAll(FiltercreditCardAdjDataArrayList);
        } else {


            for (ExpenseData creditCardAdjData : FiltercreditCardAdjDataArrayList) {
                if (creditCardAdjData.getV_VoucherAmount().toLowerCase(Locale.getDefault()).contains(charText)) {

                    expenseDetailDataArrayList.add(creditCardAdjData);

                }
            }

        }




    }

}
