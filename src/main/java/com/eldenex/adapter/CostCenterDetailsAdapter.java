/*
 * Binds cost-center rows to an expandable RecyclerView item where the CGST, SGST/UGST and IGST
 * taxes are edited either as a percent or as an amount, and recomputes the row total.
 * onBindViewHolder fills the fields and decides which fields are editable from the mode string,
 * the RCM flag and whether the row is based on "A". It then attaches focus-lost and Done listeners
 * to each editable field. Each listener first calls setZeroForBlankText so the fields parse as
 * numbers, then calls calculateGST. calculateGST derives the missing percent or amount, checks
 * caps, writes the results into the views and passes a rebuilt CostCenterData for that position to
 * the hosting CostCenterDetails dialog. Caps for "A" rows live in three float arrays indexed by
 * adapter position: calculateGST rewrites them when the base amount changes, and the listeners
 * read them at event time.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.CostCenterData;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.CostCenterDetails;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.Textbox_InputFilter;

import java.util.ArrayList;

/**
 * Holds the displayed rows, a second list searched by primary key, the mode strings that pick
 * editable fields, and the per-position tax caps shared between the listeners created at bind time
 * and calculateGST.
 */
public class CostCenterDetailsAdapter extends RecyclerView.Adapter<CostCenterDetailsAdapter.MyViewHolder> {
    /**
     * Only a V_Mode of "ADD" or "MODIFY" (any case) leaves any field editable. V_spAction,
     * compared with "SI", chooses whether the enabling checks in onBindViewHolder use percents or
     * max amounts.
     */
    String V_Mode,V_spAction,V_screenAction;
     /**
      * Upper bound per position for the CGST amount of "A" rows; a typed amount, or an amount
      * derived from a typed percent, above it is refused with "Cannot increase Amount".
      */
     float[] A_CGSTAmount;
    /**
     * Same per-position bound for the SGST/UGST amount; sized together with the other two arrays
     * in the constructor.
     */
    float[] A_SGST_UGSTAmount;
    /**
     * Same per-position bound for the IGST amount.
     */
    float[] A_IGSTAmount;
     /**
      * One row per adapter position; the constructor replaces this empty list with the caller's
      * list, and the three cap arrays are sized from it once, at that point.
      */
     ArrayList<CostCenterData> costCenterDataArrayList = new ArrayList<>();
    /**
     * Searched linearly by getV_PK_Id to find the entry whose percents seed an "A" row; the first
     * entry with an equal id wins.
     */
    ArrayList<CostCenterData> costCenterDataArrayListAmountBased = new ArrayList<>();
    /**
     * Switches fields through txt_enable_disable with "e" or "d", and supplies isEmptytxt to
     * setZeroForBlankText.
     */
    GeneralScreenMode generalScreenMode;
    private boolean keepChangingText = true;
    /**
     * Errors and row updates reach the dialog only when this is a CostCenterDetails; with any
     * other Context those calls are skipped without notice.
     */
    private Context mContext;
    /**
     * Caches every view of one item so binding doesn't repeat findViewById; the input filters are
     * set here once per holder, so they stay on a recycled view across binds.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView txt_unit,txt_unit_h,txt_utilityId,txt_PercentageId,txt_GSTAmount,txt_TotalAmount;
        EditText gstPercent_editText,gstAmount_editText,cgstPercent_editText,cgstAmount_editText,sgst_ugstPercent_editText,
                sgst_ugstAmount_editText,igstPercent_editText,igstAmount_editText,cessPercent_editText,cessAmount_editText,
                addition_editText,deduction_editText,txt_amount;
        LinearLayout linearHeader,linearDetail;
        ImageView imageView_up_down;
        Button saveButton;

        public MyViewHolder(View itemView) {
            super(itemView);

            linearHeader = itemView.findViewById(R.id.linearHeader);
            linearDetail = itemView.findViewById(R.id.linearDetail);
            txt_utilityId=  itemView.findViewById(R.id.txt_utilityId);
            txt_unit=itemView.findViewById(R.id.txt_unit);
            txt_unit_h=itemView.findViewById(R.id.txt_unit_h);
            txt_PercentageId=  itemView.findViewById(R.id.txt_PercentageId);
            txt_amount=  itemView.findViewById(R.id.txt_amount);
            txt_TotalAmount=  itemView.findViewById(R.id.txt_TotalAmount);

            gstPercent_editText=  itemView.findViewById(R.id.gstPercent_editText);
            gstAmount_editText=  itemView.findViewById(R.id.gstAmount_editText);
            cgstPercent_editText=  itemView.findViewById(R.id.cgstPercent_editText);
            cgstAmount_editText=  itemView.findViewById(R.id.cgstAmount_editText);
            sgst_ugstPercent_editText=  itemView.findViewById(R.id.sgst_ugstPercent_editText);
            sgst_ugstAmount_editText=  itemView.findViewById(R.id.sgst_ugstAmount_editText);
            igstPercent_editText=  itemView.findViewById(R.id.igstPercent_editText);
            igstAmount_editText=  itemView.findViewById(R.id.igstAmount_editText);
            cessPercent_editText=  itemView.findViewById(R.id.cessPercent_editText);
            cessAmount_editText=  itemView.findViewById(R.id.cessAmount_editText);

            addition_editText=  itemView.findViewById(R.id.addition_editText);
            deduction_editText=  itemView.findViewById(R.id.deduction_editText);
            saveButton=  itemView.findViewById(R.id.saveButton);


            imageView_up_down=  itemView.findViewById(R.id.imageView_up_down);
            // The detail section starts visible, and the toggle listeners pair a visible section
            // with this decrease icon.
            imageView_up_down.setImageResource(R.drawable.ic_action_decrease);


            // setFilters replaces any filters declared in the layout; percent fields all share one
            // configuration and amount fields another.
            gstPercent_editText.setFilters(new InputFilter[]{new Textbox_InputFilter(10,4)});
            cgstPercent_editText.setFilters(new InputFilter[]{new Textbox_InputFilter(10,4)});
            sgst_ugstPercent_editText.setFilters(new InputFilter[]{new Textbox_InputFilter(10,4)});
            igstPercent_editText.setFilters(new InputFilter[]{new Textbox_InputFilter(10,4)});
            cessPercent_editText.setFilters(new InputFilter[]{new Textbox_InputFilter(10,4)});

            gstAmount_editText.setFilters(new InputFilter[]{new Textbox_InputFilter(10,2)});
            cgstAmount_editText.setFilters(new InputFilter[]{new Textbox_InputFilter(10,2)});
            sgst_ugstAmount_editText.setFilters(new InputFilter[]{new Textbox_InputFilter(10,2)});
            igstAmount_editText.setFilters(new InputFilter[]{new Textbox_InputFilter(10,2)});
            cessAmount_editText.setFilters(new InputFilter[]{new Textbox_InputFilter(10,2)});
        }
    }

    /**
     * SW becomes V_spAction. The three cap arrays get one slot per row of the main list as it is
     * now. They stay zero until a bind or calculateGST fills them; the loop writes the zeros Java
     * already gives new float arrays.
     */
    public CostCenterDetailsAdapter(Context context, ArrayList<CostCenterData> costCenterDataArrayList,
            ArrayList<CostCenterData> costCenterDataArrayListAmountBased, String V_Mode, String SW,String V_screenAction) {
        this.mContext=context;
        this.costCenterDataArrayList=costCenterDataArrayList;
        this.costCenterDataArrayListAmountBased=costCenterDataArrayListAmountBased;
        this.V_Mode=V_Mode;
        this.V_spAction=SW;
        this.V_screenAction=V_screenAction;

        // One GeneralScreenMode is created per adapter and reused for every bind and every
        // calculation.
        generalScreenMode = new GeneralScreenMode(context);
        this.A_CGSTAmount = new float[costCenterDataArrayList.size()];
        this.A_SGST_UGSTAmount = new float[costCenterDataArrayList.size()];
        this.A_IGSTAmount = new float[costCenterDataArrayList.size()];
        for (int rows = 0; rows < costCenterDataArrayList.size(); rows++) {

                A_CGSTAmount[rows]=0;
                A_SGST_UGSTAmount[rows]=0;
                A_IGSTAmount[rows]=0;

        }
    }

    @NonNull
    @Override
    public CostCenterDetailsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cost_center_expand_list_recycler,parent,false);
        return new CostCenterDetailsAdapter.MyViewHolder(itemView);
    }

    /**
     * Works in three stages: pick the tax values for the row, set which fields are editable, then
     * fill the texts and attach listeners. The listeners close over this row object, this position
     * and the values picked here.
     */
    @Override
    public void onBindViewHolder(@NonNull final CostCenterDetailsAdapter.MyViewHolder holder, final int position) {

        // The listeners below keep using this object as the row for every later calculation.
        final CostCenterData costCenterData=costCenterDataArrayList.get(position);
        // The D_*Percent values only steer enabling below, where a value above zero makes that tax
        // pair editable; depending on the branch they hold either percents or max amounts.
        float D_CGSTPercent;
        float D_CGSTAmount=0,D_SGST_UGSTAmount=0,D_IGSTAmount=0;
        // Each parse needs numeric text from the row; Float.parseFloat throws
        // NumberFormatException on non-numeric text and NullPointerException on null, which ends
        // the bind.
        float D_GSTPercent= Float.parseFloat(costCenterData.getV_GSTPercent());
        D_CGSTPercent= Float.parseFloat(costCenterData.getV_CGSTPercent());
        float D_SGST_UGSTPercent= Float.parseFloat(costCenterData.getV_SGST_UGSTPercent());
        float D_IGSTPercent= Float.parseFloat(costCenterData.getV_IGSTPercent());
        float D_Addition= Float.parseFloat(costCenterData.getV_Addition());
        float D_Deduction= Float.parseFloat(costCenterData.getV_Deduction());

        // Stays null unless an "A" row finds an entry with the same primary key. calculateGST
        // reads the percents of this match when the base amount changes, so that path needs it to
        // be non-null.
        CostCenterData amountBasedMatch=null;

        // Rows based on "A" (any case) take their enabling percents from the matched entry in "SI"
        // mode; in any other mode the enabling checks use the row's max amounts.
        if(costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")){
            if (V_spAction.toUpperCase().equals("SI")) {

                amountBasedMatch=null;
                // Linear search by primary key; the break keeps the first match, and with no match
                // the row's own percents parsed above remain.
                for(int i=0;i<costCenterDataArrayListAmountBased.size();i++){
                    if(costCenterData.getV_PK_Id().equals(costCenterDataArrayListAmountBased.get(i).getV_PK_Id())){
                        amountBasedMatch=costCenterDataArrayListAmountBased.get(i);
                        D_CGSTPercent= Float.parseFloat(amountBasedMatch.getV_CGSTPercent());
                        D_SGST_UGSTPercent= Float.parseFloat(amountBasedMatch.getV_SGST_UGSTPercent());
                        D_IGSTPercent= Float.parseFloat(amountBasedMatch.getV_IGSTPercent());

                        break;
                    }
                }
            }else {
                // The match is still looked up here, because calculateGST needs its percents when
                // the base amount is edited.
                amountBasedMatch=null;
                for(int i=0;i<costCenterDataArrayListAmountBased.size();i++){
                    if(costCenterData.getV_PK_Id().equals(costCenterDataArrayListAmountBased.get(i).getV_PK_Id())){
                        amountBasedMatch=costCenterDataArrayListAmountBased.get(i);
                        break;
                    }
                }
                // With these values a tax pair is editable when its max amount is above zero.
                D_CGSTPercent= Float.parseFloat(costCenterData.getV_Max_CGSTAmount());
                D_SGST_UGSTPercent= Float.parseFloat(costCenterData.getV_Max_SGST_UGSTAmount());
                D_IGSTPercent= Float.parseFloat(costCenterData.getV_Max_IGSTAmount());

                // Refills the caps of every row, not only this one, from their max amounts. Any
                // cap stored by calculateGST after a base amount change is replaced on the next
                // bind of an "A" row in this mode.
                for (int rows = 0; rows < costCenterDataArrayList.size(); rows++) {

                    A_CGSTAmount[rows]=Float.parseFloat(costCenterDataArrayList.get(rows).getV_Max_CGSTAmount());
                    A_SGST_UGSTAmount[rows]=Float.parseFloat(costCenterDataArrayList.get(rows).getV_Max_SGST_UGSTAmount());
                    A_IGSTAmount[rows]=Float.parseFloat(costCenterDataArrayList.get(rows).getV_Max_IGSTAmount());

                }
            }
            // These values are captured below as rD_*, but the listeners of "A" rows read the cap
            // arrays instead.
            D_CGSTAmount= Float.parseFloat(costCenterData.getV_Max_CGSTAmount());
            D_SGST_UGSTAmount= Float.parseFloat(costCenterData.getV_Max_SGST_UGSTAmount());
            D_IGSTAmount= Float.parseFloat(costCenterData.getV_Max_IGSTAmount());
        }else {
            // For rows not based on "A" the max amounts become the fixed caps their listeners
            // compare against.
            D_CGSTAmount= Float.parseFloat(costCenterData.getV_Max_CGSTAmount());
            D_SGST_UGSTAmount= Float.parseFloat(costCenterData.getV_Max_SGST_UGSTAmount());
            D_IGSTAmount= Float.parseFloat(costCenterData.getV_Max_IGSTAmount());

            // Addition and deduction are closed for rows not based on "A"; the mode block below
            // reopens them only for "A" rows.
            generalScreenMode.txt_enable_disable("d",holder.addition_editText);
            generalScreenMode.txt_enable_disable("d",holder.deduction_editText);
            amountBasedMatch=null;

            // In "SI" mode the enabling checks use the row's percents, otherwise its max amounts.
            if (V_spAction.toUpperCase().equals("SI")) {
                D_CGSTPercent= Float.parseFloat(costCenterData.getV_CGSTPercent());
                D_SGST_UGSTPercent= Float.parseFloat(costCenterData.getV_SGST_UGSTPercent());
                D_IGSTPercent= Float.parseFloat(costCenterData.getV_IGSTPercent());

            }else {
                D_CGSTPercent= Float.parseFloat(costCenterData.getV_Max_CGSTAmount());
                D_SGST_UGSTPercent= Float.parseFloat(costCenterData.getV_Max_SGST_UGSTAmount());
                D_IGSTPercent= Float.parseFloat(costCenterData.getV_Max_IGSTAmount());
            }
        }



        // Everything starts disabled; the tax pairs then open by RCM flag and their D_*Percent
        // value, and amount, addition and deduction reopen only for "A" rows.
        if(V_Mode.toUpperCase().equals("ADD") || V_Mode.toUpperCase().equals("MODIFY")) {
            generalScreenMode.txt_enable_disable("d",holder.txt_amount);
            generalScreenMode.txt_enable_disable("d",holder.addition_editText);
            generalScreenMode.txt_enable_disable("d",holder.deduction_editText);
            // A disabled field is also made unfocusable, so it can't take focus and later fire a
            // focus-lost recalculation.
            holder.txt_amount.setFocusable(false);

            holder.addition_editText.setFocusable(false);
            holder.deduction_editText.setFocusable(false);


            // The combined GST percent and amount are outputs written by calculateGST and are
            // never typed.
            generalScreenMode.txt_enable_disable("d",holder.gstPercent_editText);
            generalScreenMode.txt_enable_disable("d",holder.gstAmount_editText);


            // With RCM flag "N" each of CGST, SGST/UGST and IGST opens as a percent/amount pair
            // when its value is above zero. For example, values 9, 9 and 0 open CGST and SGST/UGST
            // and keep IGST closed. Any other flag keeps all three pairs closed.
            if (costCenterData.getV_RCMApplicable().toUpperCase().equals("N")) {
                if (D_CGSTPercent > 0) {
                    generalScreenMode.txt_enable_disable("e", holder.cgstPercent_editText);
                    generalScreenMode.txt_enable_disable("e", holder.cgstAmount_editText);
                } else {
                    generalScreenMode.txt_enable_disable("d", holder.cgstPercent_editText);
                    generalScreenMode.txt_enable_disable("d", holder.cgstAmount_editText);
                    holder.cgstPercent_editText.setFocusable(false);
                    holder.cgstAmount_editText.setFocusable(false);
                }

                if (D_SGST_UGSTPercent > 0) {
                    generalScreenMode.txt_enable_disable("e", holder.sgst_ugstPercent_editText);
                    generalScreenMode.txt_enable_disable("e", holder.sgst_ugstAmount_editText);
                } else {
                    generalScreenMode.txt_enable_disable("d", holder.sgst_ugstPercent_editText);
                    generalScreenMode.txt_enable_disable("d", holder.sgst_ugstAmount_editText);
                    holder.sgst_ugstPercent_editText.setFocusable(false);
                    holder.sgst_ugstAmount_editText.setFocusable(false);
                }

                if (D_IGSTPercent > 0) {
                    generalScreenMode.txt_enable_disable("e", holder.igstPercent_editText);
                    generalScreenMode.txt_enable_disable("e", holder.igstAmount_editText);
                } else {
                    generalScreenMode.txt_enable_disable("d", holder.igstPercent_editText);
                    generalScreenMode.txt_enable_disable("d", holder.igstAmount_editText);
                    holder.igstPercent_editText.setFocusable(false);
                    holder.igstAmount_editText.setFocusable(false);
                }
            }else {
                generalScreenMode.txt_enable_disable("d",holder.cgstPercent_editText);
                generalScreenMode.txt_enable_disable("d",holder.cgstAmount_editText);

                generalScreenMode.txt_enable_disable("d",holder.sgst_ugstPercent_editText);
                generalScreenMode.txt_enable_disable("d",holder.sgst_ugstAmount_editText);

                generalScreenMode.txt_enable_disable("d",holder.igstPercent_editText);
                generalScreenMode.txt_enable_disable("d",holder.igstAmount_editText);
            }

            // Cess is shown but never edited or recalculated; calculateGST copies the row's stored
            // cess values into the rebuilt row.
            generalScreenMode.txt_enable_disable("d",holder.cessPercent_editText);
            generalScreenMode.txt_enable_disable("d",holder.cessAmount_editText);

            // Undoes the disabling above for "A" rows; setFocusable(true) is needed as well, since
            // the earlier steps also cleared focusability.
            if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {
                generalScreenMode.txt_enable_disable("e",holder.txt_amount);
                generalScreenMode.txt_enable_disable("e",holder.addition_editText);
                generalScreenMode.txt_enable_disable("e",holder.deduction_editText);
                holder.txt_amount.setFocusable(true);

                holder.addition_editText.setFocusable(true);
                holder.deduction_editText.setFocusable(true);
            }
        }else {
            // Any other mode shows the row read-only: every field is disabled and unfocusable, so
            // none of the listeners attached below receives input.
            generalScreenMode.txt_enable_disable("d",holder.txt_amount);
            generalScreenMode.txt_enable_disable("d",holder.gstPercent_editText);
            generalScreenMode.txt_enable_disable("d",holder.gstAmount_editText);
            generalScreenMode.txt_enable_disable("d",holder.cgstPercent_editText);
            generalScreenMode.txt_enable_disable("d",holder.cgstAmount_editText);
            generalScreenMode.txt_enable_disable("d",holder.sgst_ugstPercent_editText);
            generalScreenMode.txt_enable_disable("d",holder.sgst_ugstAmount_editText);
            generalScreenMode.txt_enable_disable("d",holder.igstPercent_editText);
            generalScreenMode.txt_enable_disable("d",holder.igstAmount_editText);
            generalScreenMode.txt_enable_disable("d",holder.cessPercent_editText);
            generalScreenMode.txt_enable_disable("d",holder.cessAmount_editText);
            generalScreenMode.txt_enable_disable("d",holder.addition_editText);
            generalScreenMode.txt_enable_disable("d",holder.deduction_editText);

            holder.txt_amount.setFocusable(false);

            holder.gstPercent_editText.setFocusable(false);
            holder.gstAmount_editText.setFocusable(false);
            holder.cgstPercent_editText.setFocusable(false);

            holder.cgstAmount_editText.setFocusable(false);
            holder.sgst_ugstPercent_editText.setFocusable(false);
            holder.sgst_ugstAmount_editText.setFocusable(false);
            holder.igstPercent_editText.setFocusable(false);

            holder.igstAmount_editText.setFocusable(false);
            holder.cessPercent_editText.setFocusable(false);
            holder.cessAmount_editText.setFocusable(false);
            holder.addition_editText.setFocusable(false);
            holder.deduction_editText.setFocusable(false);
        }


        // Overwrites whatever a recycled holder showed with this row's stored strings; these are
        // what setZeroForBlankText and calculateGST later parse.
        holder.txt_utilityId.setText(costCenterData.getV_UtilityId());

        holder.txt_unit.setText(costCenterData.getV_Unit());
        holder.txt_unit_h.setText(costCenterData.getV_Unit());
        holder.txt_PercentageId.setText(costCenterData.getV_Percentage());
        holder.txt_amount.setText(costCenterData.getV_Amount());
        holder.txt_TotalAmount.setText(costCenterData.getV_Total());

        holder.gstPercent_editText.setText(costCenterData.getV_GSTPercent());
        holder.gstAmount_editText.setText(costCenterData.getV_GSTAmount());

        holder.cgstPercent_editText.setText(costCenterData.getV_CGSTPercent());
        holder.cgstAmount_editText.setText(costCenterData.getV_CGSTAmount());


        holder.sgst_ugstPercent_editText.setText(costCenterData.getV_SGST_UGSTPercent());
        holder.sgst_ugstAmount_editText.setText(costCenterData.getV_SGST_UGSTAmount());

        holder.igstPercent_editText.setText(costCenterData.getV_IGSTPercent());
        holder.igstAmount_editText.setText(costCenterData.getV_IGSTAmount());

        holder.cessPercent_editText.setText(costCenterData.getV_CESSPercent());
        holder.cessAmount_editText.setText(costCenterData.getV_CESSAmount());

        holder.addition_editText.setText(costCenterData.getV_Addition());
        holder.deduction_editText.setText(costCenterData.getV_Deduction());

        // Tapping the arrow or the header flips the detail section, and the icon follows: decrease
        // when open, increase when collapsed. Bind never resets visibility, so a recycled holder
        // keeps the open or closed state it had.
        holder.imageView_up_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(holder.linearDetail.getVisibility()==View.VISIBLE) {
                    holder.linearDetail.setVisibility(View.GONE);
                    holder.imageView_up_down.setImageResource(R.drawable.ic_action_increase);
                }else {
                    holder.linearDetail.setVisibility(View.VISIBLE);
                    holder.imageView_up_down.setImageResource(R.drawable.ic_action_decrease);
                }
            }
        });


        // Same toggle as the arrow, so the whole header works as a tap target.
        holder.linearHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(holder.linearDetail.getVisibility()==View.VISIBLE) {
                    holder.linearDetail.setVisibility(View.GONE);
                    holder.imageView_up_down.setImageResource(R.drawable.ic_action_increase);
                }else {
                    holder.linearDetail.setVisibility(View.VISIBLE);
                    holder.imageView_up_down.setImageResource(R.drawable.ic_action_decrease);
                }
            }
        });


        // Anonymous classes can only use effectively final locals, hence these copies of the match
        // and of the three caps chosen at bind.
        final CostCenterData costCenterDataAmountBasedNew=amountBasedMatch;
        final float rD_CGSTAmount=D_CGSTAmount,rD_SGST_UGSTAmount=D_SGST_UGSTAmount,rD_IGSTAmount=D_IGSTAmount;

        // On losing focus a percent edit is recomputed against the cap. "A" rows read A_CGSTAmount
        // when the event fires, so a cap set by a later base amount change applies; other rows use
        // the cap fixed at bind.
        holder.cgstPercent_editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Log.d("focusChanged","CGST %");
                    // Normalises blanks in all tax fields, not just this one, because calculateGST
                    // parses every one of them.
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {

                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "cgstPercent_editText", A_CGSTAmount[position]);
                    }else {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "cgstPercent_editText", rD_CGSTAmount);
                    }
                }
            }
        });


        // An amount edit is checked against the cap before calculateGST runs, because calculateGST
        // itself doesn't cap typed amounts. For example, with cap 225 an input of 230 shows
        // "Cannot increase Amount", leaves 230 in the field and recomputes nothing.
        holder.cgstAmount_editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Log.d("focusChanged","CGST Amt");
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {

                        if (Float.parseFloat(holder.cgstAmount_editText.getText().toString())>A_CGSTAmount[position])
                        {
                            // The error only reaches the user when the adapter was built with a
                            // CostCenterDetails context.
                            if(mContext instanceof CostCenterDetails) {
                                 Log.d("errorAmount",Float.parseFloat(holder.cgstAmount_editText.getText().toString())+" "+A_CGSTAmount[position]);
                                ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                            }
                        }
                        else {
                            calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "cgstAmount_editText", A_CGSTAmount[position]);
                        }

                    }else {
                        // Rows not based on "A" compare against the max CGST amount captured at
                        // bind.
                        if (Float.parseFloat(holder.cgstAmount_editText.getText().toString())>rD_CGSTAmount)
                        {
                            if(mContext instanceof CostCenterDetails) {
                                Log.d("errorAmount",Float.parseFloat(holder.cgstAmount_editText.getText().toString())+" "+rD_CGSTAmount);
                                ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                            }
                        }
                        else {
                            calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "cgstAmount_editText", rD_CGSTAmount);
                        }
                    }
                }
            }
        });

        // SGST/UGST percent follows the CGST percent path, with the SGST/UGST cap.
        holder.sgst_ugstPercent_editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Log.d("focusChanged","SGST %");
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "sgst_ugstPercent_editText", A_SGST_UGSTAmount[position]);
                    }else {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "sgst_ugstPercent_editText", rD_SGST_UGSTAmount);
                    }
                }
            }
        });

        // SGST/UGST amount: same cap check and error as the CGST amount listener, against the
        // SGST/UGST cap.
        holder.sgst_ugstAmount_editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Log.d("focusChanged","SGST Amt");
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {

                        if (Float.parseFloat(holder.sgst_ugstAmount_editText.getText().toString())>A_SGST_UGSTAmount[position])
                        {
                            if(mContext instanceof CostCenterDetails) {
                                Log.d("errorAmount",Float.parseFloat(holder.sgst_ugstAmount_editText.getText().toString())+" "+A_SGST_UGSTAmount[position]);
                                ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                            }
                        }
                        else {
                            calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "sgst_ugstAmount_editText", A_SGST_UGSTAmount[position]);
                        }
                    }else {

                        if (Float.parseFloat(holder.sgst_ugstAmount_editText.getText().toString())>rD_SGST_UGSTAmount)
                        {
                            if(mContext instanceof CostCenterDetails) {
                                Log.d("errorAmount",Float.parseFloat(holder.sgst_ugstAmount_editText.getText().toString())+" "+rD_SGST_UGSTAmount);
                                ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                            }
                        }
                        else {
                            calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "sgst_ugstAmount_editText", rD_SGST_UGSTAmount);
                        }
                    }
                }
            }
        });


        // IGST percent follows the CGST percent path, with the IGST cap.
        holder.igstPercent_editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Log.d("focusChanged","IGST %");
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "igstPercent_editText", A_IGSTAmount[position]);

                    }else {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "igstPercent_editText", rD_IGSTAmount);
                    }
                }
            }
        });

        // IGST amount: same cap check and error as the CGST amount listener, against the IGST cap.
        holder.igstAmount_editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Log.d("focusChanged","IGST Amt");
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {

                        if (Float.parseFloat(holder.igstAmount_editText.getText().toString())>A_IGSTAmount[position])
                        {
                            if(mContext instanceof CostCenterDetails) {
                                Log.d("errorAmount",Float.parseFloat(holder.igstAmount_editText.getText().toString())+" "+A_IGSTAmount[position]);
                                ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                            }
                        }
                        else {
                            calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "igstAmount_editText", A_IGSTAmount[position]);
                        }
                    }else {

                        if (Float.parseFloat(holder.igstAmount_editText.getText().toString())>rD_IGSTAmount)
                        {
                            if(mContext instanceof CostCenterDetails) {
                                Log.d("errorAmount",Float.parseFloat(holder.igstAmount_editText.getText().toString())+" "+rD_IGSTAmount);
                                ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                            }
                        }
                        else {
                            calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "igstAmount_editText", rD_IGSTAmount);
                        }
                    }
                }
            }
        });

        // A second final alias of the same match, used by the base amount, addition and deduction
        // listeners and by some Done listeners.
        final CostCenterData costCenterDataAmountBasedNew1=costCenterDataAmountBasedNew;

        // Base amount losing focus: above zero, calculateGST spreads the matched percents over it
        // and sets new caps. At zero or below, every GST field and the total become 0.0 without
        // calling calculateGST, so no updated row goes to the dialog.
        holder.txt_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Log.d("focusChanged","Amount");
                    setZeroForBlankText(holder);
                    // setZeroForBlankText turned an empty base amount into "0", so this parse sees
                    // a number for empty input.
                    float localTotal=Float.parseFloat(holder.txt_amount.getText().toString());
                    Log.d("txt_amount"+holder.txt_amount.getText().toString(),localTotal+"");
                    if(localTotal>0) {
                        // The cap argument is 0 because the base amount branch of calculateGST
                        // checks no cap; it writes new ones instead.
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew1, position, "txt_amount", 0);
                    }else {
                        // Clears the derived fields so no tax remains on a zero base; the cap
                        // arrays and the cess fields keep their values.
                        holder.gstPercent_editText.setText(String.valueOf(0.0));
                        holder.gstAmount_editText.setText(String.valueOf(0.0));
                        holder.cgstAmount_editText.setText(String.valueOf(0.0));
                        holder.cgstPercent_editText.setText(String.valueOf(0.0));
                        holder.sgst_ugstAmount_editText.setText(String.valueOf(0.0));
                        holder.sgst_ugstPercent_editText.setText(String.valueOf(0.0));
                        holder.igstAmount_editText.setText(String.valueOf(0.0));
                        holder.igstPercent_editText.setText(String.valueOf(0.0));
                        holder.txt_TotalAmount.setText(String.valueOf(0.0));
                    }
                }
            }
        });

        // Done runs the same logic as losing focus. Done followed by a focus loss runs the
        // calculation twice, which gives the same result for the same input.
        holder.txt_amount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setZeroForBlankText(holder);
                    float localTotal=Float.parseFloat(holder.txt_amount.getText().toString());
                    Log.d("txt_amount"+holder.txt_amount.getText().toString(),localTotal+"");
                    if(localTotal>0) {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew1, position, "txt_amount", 0);
                    }else {
                        holder.gstPercent_editText.setText(String.valueOf(0.0));
                        holder.gstAmount_editText.setText(String.valueOf(0.0));
                        holder.cgstAmount_editText.setText(String.valueOf(0.0));
                        holder.cgstPercent_editText.setText(String.valueOf(0.0));
                        holder.sgst_ugstAmount_editText.setText(String.valueOf(0.0));
                        holder.sgst_ugstPercent_editText.setText(String.valueOf(0.0));
                        holder.igstAmount_editText.setText(String.valueOf(0.0));
                        holder.igstPercent_editText.setText(String.valueOf(0.0));
                        holder.txt_TotalAmount.setText(String.valueOf(0.0));
                    }
                }
                // Returning false leaves the action unconsumed, so the keyboard's default Done
                // handling still happens.
                return false;
            }
        });

        // Done on the CGST percent repeats the focus-lost calculation with the same cap choice.
        holder.cgstPercent_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew1, position, "cgstPercent_editText", A_CGSTAmount[position]);
                    }else {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew1, position, "cgstPercent_editText", rD_CGSTAmount);
                    }
                }
                return false;
            }
        });

        // Done on the CGST amount applies the same cap check as the focus listener before
        // recomputing.
        holder.cgstAmount_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {

                        if (Float.parseFloat(holder.cgstAmount_editText.getText().toString())>A_CGSTAmount[position])
                        {
                            if(mContext instanceof CostCenterDetails) {
                                Log.d("errorAmount",Float.parseFloat(holder.cgstAmount_editText.getText().toString())+" "+A_CGSTAmount[position]);
                                ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                            }
                        }
                        else {
                            calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "cgstAmount_editText", A_CGSTAmount[position]);
                        }
                    }else {

                        if (Float.parseFloat(holder.cgstAmount_editText.getText().toString())>rD_CGSTAmount)
                        {
                            if(mContext instanceof CostCenterDetails) {
                                Log.d("errorAmount",Float.parseFloat(holder.cgstAmount_editText.getText().toString())+" "+rD_CGSTAmount);
                                ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                            }
                        }
                        else {
                            calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "cgstAmount_editText", rD_CGSTAmount);
                        }
                    }
                }
                return false;
            }
        });

        // Done on the SGST/UGST percent repeats its focus-lost calculation.
        holder.sgst_ugstPercent_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew1, position, "sgst_ugstPercent_editText", A_SGST_UGSTAmount[position]);
                    }else {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew1, position, "sgst_ugstPercent_editText", rD_SGST_UGSTAmount);
                    }
                }
                return false;
            }
        });

        // Done on the SGST/UGST amount applies the same cap check as its focus listener.
        holder.sgst_ugstAmount_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {

                        if (Float.parseFloat(holder.sgst_ugstAmount_editText.getText().toString())>A_SGST_UGSTAmount[position])
                        {
                            if(mContext instanceof CostCenterDetails) {
                                Log.d("errorAmount",Float.parseFloat(holder.sgst_ugstAmount_editText.getText().toString())+" "+A_SGST_UGSTAmount[position]);
                                ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                            }
                        }
                        else {
                            calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "sgst_ugstAmount_editText", A_SGST_UGSTAmount[position]);
                        }
                    }else {

                        if (Float.parseFloat(holder.sgst_ugstAmount_editText.getText().toString())>rD_SGST_UGSTAmount)
                        {
                            if(mContext instanceof CostCenterDetails) {
                                Log.d("errorAmount",Float.parseFloat(holder.sgst_ugstAmount_editText.getText().toString())+" "+rD_SGST_UGSTAmount);
                                ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                            }
                        }
                        else {
                            calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "sgst_ugstAmount_editText", rD_SGST_UGSTAmount);
                        }
                    }
                }
                return false;
            }
        });

        // Done on the IGST percent repeats its focus-lost calculation.
        holder.igstPercent_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "igstPercent_editText", A_IGSTAmount[position]);

                    }else {
                    calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "igstPercent_editText", rD_IGSTAmount);
                }
                }
                return false;
            }
        });

        // Done on the IGST amount applies the same cap check as its focus listener.
        holder.igstAmount_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {

                        if (Float.parseFloat(holder.igstAmount_editText.getText().toString())>A_IGSTAmount[position])
                        {
                            if(mContext instanceof CostCenterDetails) {
                                Log.d("errorAmount",Float.parseFloat(holder.igstAmount_editText.getText().toString())+" "+A_IGSTAmount[position]);
                                ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                            }
                        }
                        else {
                            calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "igstAmount_editText", A_IGSTAmount[position]);
                        }
                    }else {

                        if (Float.parseFloat(holder.igstAmount_editText.getText().toString())>rD_IGSTAmount)
                        {
                            if(mContext instanceof CostCenterDetails) {
                                Log.d("errorAmount",Float.parseFloat(holder.igstAmount_editText.getText().toString())+" "+rD_IGSTAmount);
                                ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                            }
                        }
                        else {
                            calculateGST(holder, costCenterData, costCenterDataAmountBasedNew, position, "igstAmount_editText", rD_IGSTAmount);
                        }
                    }
                }
                return false;
            }
        });

        // Addition and deduction only recalculate for "A" rows; for other rows losing focus only
        // normalises blanks.
        holder.addition_editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Log.d("focusChanged","addition_editText Amt");
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew1, position, "addition_editText", 0);
                    }

                }
            }
        });

        // Same as addition: only "A" rows get the total recalculated.
        holder.deduction_editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    Log.d("focusChanged","deduction_editText Amt");
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew1, position, "deduction_editText", 0);
                    }

                }
            }
        });

        // Done on addition recalculates the total like the focus listener.
        holder.addition_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setZeroForBlankText(holder);
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew1, position, "addition_editText", 0);
                    }
                }
                return false;
            }
        });

        // Done on deduction recalculates the total like the focus listener.
        holder.deduction_editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    setZeroForBlankText(holder);
                    if (costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {
                        calculateGST(holder, costCenterData, costCenterDataAmountBasedNew1, position, "deduction_editText", 0);
                    }

                }
                return false;
            }
        });


    }

    /**
     * Counts the main list only; the amount-based list is a lookup table and adds no rows.
     */
    @Override
    public int getItemCount() {
        return costCenterDataArrayList.size();
    }
    /**
     * Returns the share of total as a percent rounded to two decimals: 225 on 2500 gives
     * 225/2500*100 = 9.0. With total 0 and amount 0 the NaN rounds to 0. With total 0 and a
     * positive amount the result is a very large number, which calculateGST's above-100 check
     * rejects.
     */
    public float calculatePercent(float total,float localCGSTAmount){
        return (float) (Math.round((localCGSTAmount / total) * 100.0f * 100.0) / 100.0);
    }
    /**
     * Returns the percent of total rounded to two decimals: 2500 at 9 gives 2500*9/100 = 225.0,
     * and 1000 at 12.5 gives 125.0. Callers round again to whole units where they show amounts.
     */
    public float calculateAmount(float total,float localCGSTAmount){
        return (float) (Math.round(((total * localCGSTAmount) / 100.0f)*100.0) / 100.0);
    }

    /**
     * Puts "0" into fields so the Float.parseFloat calls in calculateGST and the listeners get
     * numbers. The base amount is checked for an exactly empty string. The six CGST, SGST/UGST and
     * IGST fields plus addition and deduction get "0" whenever isEmptytxt returns false for them.
     * The combined GST and cess fields are not touched.
     */
    public void setZeroForBlankText(MyViewHolder holder){
        if (holder.txt_amount.getText().toString().equals(""))
            holder.txt_amount.setText("0");

        if(!generalScreenMode.isEmptytxt(holder.cgstAmount_editText)){
            holder.cgstAmount_editText.setText("0");
        }
        if(!generalScreenMode.isEmptytxt(holder.sgst_ugstAmount_editText)){
            holder.sgst_ugstAmount_editText.setText("0");
        }
        if(!generalScreenMode.isEmptytxt(holder.igstAmount_editText)){
            holder.igstAmount_editText.setText("0");
        }
        if(!generalScreenMode.isEmptytxt(holder.cgstPercent_editText)){
            holder.cgstPercent_editText.setText("0");
        }
        if(!generalScreenMode.isEmptytxt(holder.sgst_ugstPercent_editText)){
            holder.sgst_ugstPercent_editText.setText("0");
        }
        if(!generalScreenMode.isEmptytxt(holder.igstPercent_editText)){
            holder.igstPercent_editText.setText("0");
        }
        if(!generalScreenMode.isEmptytxt(holder.addition_editText)){
            holder.addition_editText.setText("0");
        }
        if(!generalScreenMode.isEmptytxt(holder.deduction_editText)){
            holder.deduction_editText.setText("0");
        }
    }

    // Recomputes the GST split and the row total after the field named by txtName changed,
    // then hands the updated row back to the dialog.
    public void calculateGST(MyViewHolder holder, final CostCenterData costCenterData, CostCenterData costCenterDataAmountBased,int position, String txtName,float dcgstAmount){
        // txtName must be one of the field names the listeners pass; it picks the branch.
        // dcgstAmount is the cap for the edited tax on percent edits and is ignored elsewhere.
        // Every field parsed here must hold a number. A failed check shows an error and skips the
        // dialog update.
        float localTotal=Float.parseFloat(holder.txt_amount.getText().toString());


        float localAddition=Float.parseFloat(holder.addition_editText.getText().toString());
        float localDeduction=Float.parseFloat(holder.deduction_editText.getText().toString());
        float localCGSTAmount=0,localSGSTAmount=0,localIGSTAmount=0,localCGSTPercent=0,localSGSTPercent=0,localIGSTPercent=0
                ,localGSTPercent=0,localGSTAmount=0,localTotalAmount=0;

        // A base amount change starts over: the three tax amounts are zeroed and the percents
        // reloaded from the matched entry. Zeroing first keeps the amount sum below at 0, so the
        // above-100 check weighs only the percents.
        if (txtName.equals("txt_amount")){
            holder.cgstAmount_editText.setText(String.valueOf(0.0));
            holder.sgst_ugstAmount_editText.setText(String.valueOf(0.0));
            holder.igstAmount_editText.setText(String.valueOf(0.0));

            holder.cgstPercent_editText.setText(String.valueOf(costCenterDataAmountBased.getV_CGSTPercent()));
            holder.sgst_ugstPercent_editText.setText(String.valueOf(costCenterDataAmountBased.getV_SGST_UGSTPercent()));
            holder.igstPercent_editText.setText(String.valueOf(costCenterDataAmountBased.getV_IGSTPercent()));

        }


         // Sums across the three taxes, read after any reset above; for example, percents 9, 9 and
         // 0 give 18, and amounts 225, 225 and 0 give 450.
         float localGSTPercentTotal=Float.parseFloat(holder.cgstPercent_editText.getText().toString())+Float.parseFloat(holder.sgst_ugstPercent_editText.getText().toString())+Float.parseFloat(holder.igstPercent_editText.getText().toString());
        float localGSTAmountTotal=Float.parseFloat(holder.cgstAmount_editText.getText().toString())+Float.parseFloat(holder.sgst_ugstAmount_editText.getText().toString())+Float.parseFloat(holder.igstAmount_editText.getText().toString());

         // For a typed amount, that tax's percent and the overall percent are derived from the
         // amounts, and the total is rounded to two decimals. For example, total 2500 with CGST
         // 200 and SGST 225 gives CGST 8.0 percent, overall 17.0 percent and a total of 2925.0
         // before addition and deduction.
         if(txtName.equals("cgstAmount_editText")){

             localCGSTPercent=calculatePercent(localTotal,Float.parseFloat(holder.cgstAmount_editText.getText().toString()));
             localGSTPercent=calculatePercent(localTotal,localGSTAmountTotal);
             localTotalAmount= (float) (Math.round(((localTotal+localGSTAmountTotal+localAddition-localDeduction)*100.0))/100.0);

         }else {
             localCGSTPercent=0;

         }
        if(txtName.equals("sgst_ugstAmount_editText")){
            localSGSTPercent=calculatePercent(localTotal,Float.parseFloat(holder.sgst_ugstAmount_editText.getText().toString()));
            localGSTPercent=calculatePercent(localTotal,localGSTAmountTotal);
            localTotalAmount= (float) (Math.round(((localTotal+localGSTAmountTotal+localAddition-localDeduction)*100.0))/100.0);

        }
        else {
            localSGSTPercent=0;
        }
        if(txtName.equals("igstAmount_editText")){
            localIGSTPercent=calculatePercent(localTotal,Float.parseFloat(holder.igstAmount_editText.getText().toString()));
            localGSTPercent=calculatePercent(localTotal,localGSTAmountTotal);
            localTotalAmount= (float) (Math.round(((localTotal+localGSTAmountTotal+localAddition-localDeduction)*100.0))/100.0);
        }
        else {
            localIGSTPercent=0;
        }
        // Guards both kinds of sum: typed percents (CGST 60 plus SGST 50 gives 110) and the
        // percent implied by typed amounts. On failure nothing is written and the dialog isn't
        // updated.
        if(localGSTPercentTotal>100 || localGSTPercent>100 ){
            Log.e("cc gstPerTotal ","GST percentage cannot be greater than 100"+localGSTPercentTotal);
            if(mContext instanceof CostCenterDetails)
                ((CostCenterDetails) mContext).displayError("GST percentage cannot be greater than 100");
        }else {
            // A typed CGST percent sets the CGST amount, and the percent sum sets the combined
            // amount, both rounded to whole units. For example, total 2500 with CGST 9 and SGST 9
            // gives CGST 225, combined 450 and total 2950 plus addition minus deduction.
            if(txtName.equals("cgstPercent_editText")){
                localCGSTAmount=calculateAmount(localTotal,Float.parseFloat(holder.cgstPercent_editText.getText().toString()));
                localGSTAmount=calculateAmount(localTotal,localGSTPercentTotal);

                // Rounded to two decimals for display only; the combined amount above used the
                // unrounded sum.
                localGSTPercentTotal=(float) (Math.round((localGSTPercentTotal)*100.0)/100.0);

                int localGSTAmount_i = Math.round(localGSTAmount);
                int localCGSTAmount_i = Math.round(localCGSTAmount);

                // The cap is compared with the whole-unit amount: with cap 224.6, a computed 225
                // is refused. Returning skips the dialog update, so the dialog's row stays as it
                // was.
                if(localCGSTAmount_i>dcgstAmount) {
                    if (mContext instanceof CostCenterDetails) {
                        ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                    }
                    return;
                }else {

                    holder.gstPercent_editText.setText(String.valueOf(localGSTPercentTotal));
                    holder.gstAmount_editText.setText(String.valueOf(localGSTAmount_i));
                    holder.cgstAmount_editText.setText(String.valueOf(localCGSTAmount_i));

                    holder.txt_TotalAmount.setText(String.valueOf(Math.round(localGSTAmount_i + localTotal + localAddition - localDeduction)));
                }
            }

            // A typed CGST amount is kept as typed, and the derived percents are written back; the
            // combined amount is the whole-unit rounding of the three amounts, and the total is
            // shown as a whole number.
            if(txtName.equals("cgstAmount_editText")){
                holder.gstPercent_editText.setText(String.valueOf(localGSTPercent));
                holder.gstAmount_editText.setText(String.valueOf(Math.round(localGSTAmountTotal)));
                holder.cgstPercent_editText.setText(String.valueOf(localCGSTPercent));
                holder.txt_TotalAmount.setText(String.valueOf(Math.round(localTotalAmount)));
            }


            // Mirrors the CGST percent branch, writing the SGST/UGST amount and checking it
            // against the passed cap.
            if(txtName.equals("sgst_ugstPercent_editText")){
                localSGSTAmount=calculateAmount(localTotal,Float.parseFloat(holder.sgst_ugstPercent_editText.getText().toString()));
                localGSTAmount=calculateAmount(localTotal,localGSTPercentTotal);
                localGSTPercentTotal=(float) (Math.round((localGSTPercentTotal)*100.0)/100.0);

                int localGSTAmount_i = Math.round(localGSTAmount);
                int localSGSTAmount_i = Math.round(localSGSTAmount);

                if(localSGSTAmount_i>dcgstAmount) {
                    if (mContext instanceof CostCenterDetails) {
                        ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                    }
                    return;
                }else {
                    holder.gstPercent_editText.setText(String.valueOf(localGSTPercentTotal));
                    holder.gstAmount_editText.setText(String.valueOf(localGSTAmount_i));
                    holder.sgst_ugstAmount_editText.setText(String.valueOf(localSGSTAmount_i));

                    holder.txt_TotalAmount.setText(String.valueOf(Math.round(localGSTAmount_i + localTotal + localAddition - localDeduction)));
                }

            }

            // Mirrors the CGST amount branch for SGST/UGST.
            if(txtName.equals("sgst_ugstAmount_editText")){
                holder.gstPercent_editText.setText(String.valueOf(localGSTPercent));
                holder.gstAmount_editText.setText(String.valueOf(Math.round(localGSTAmountTotal)));
                holder.sgst_ugstPercent_editText.setText(String.valueOf(localSGSTPercent));
                holder.txt_TotalAmount.setText(String.valueOf(Math.round(localTotalAmount)));
            }


            // Mirrors the other percent branches. Here the combined amount and the total are
            // rounded from the unrounded float values rather than from a whole-unit GST amount.
            if(txtName.equals("igstPercent_editText")){
                localIGSTAmount=calculateAmount(localTotal,Float.parseFloat(holder.igstPercent_editText.getText().toString()));

                int localIGSTAmount_i = Math.round(localIGSTAmount);

                localGSTAmount=calculateAmount(localTotal,localGSTPercentTotal);
                localGSTPercentTotal=(float) (Math.round((localGSTPercentTotal)*100.0)/100.0);

                if(localIGSTAmount_i>dcgstAmount) {
                    if (mContext instanceof CostCenterDetails) {
                        ((CostCenterDetails) mContext).displayError("Cannot increase Amount");
                    }
                    return;
                }else {
                    holder.gstPercent_editText.setText(String.valueOf(localGSTPercentTotal));
                    holder.gstAmount_editText.setText(String.valueOf(Math.round(localGSTAmount)));
                    holder.igstAmount_editText.setText(String.valueOf(localIGSTAmount_i));

                    holder.txt_TotalAmount.setText(String.valueOf(Math.round(localGSTAmount + localTotal + localAddition - localDeduction)));
                }
            }

            // Like the other amount branches, except that the total is shown with its two-decimal
            // rounding rather than as a whole number.
            if(txtName.equals("igstAmount_editText")){
                holder.gstPercent_editText.setText(String.valueOf(localGSTPercent));
                holder.gstAmount_editText.setText(String.valueOf(Math.round(localGSTAmountTotal)));
                holder.igstPercent_editText.setText(String.valueOf(localIGSTPercent));
                holder.txt_TotalAmount.setText(String.valueOf(localTotalAmount));
            }


            // Base amount changed: every tax amount is recomputed from the matched percents and
            // stored as this position's new caps. Until onBindViewHolder refills the arrays, later
            // edits of the row can lower these amounts but not raise them. For example, 2500 with
            // 9, 9 and 0 gives 225, 225 and 0, combined 450 and a total of 2950.
            if(txtName.equals("txt_amount")){

                // The combined percent is the two-decimal sum of the reloaded percents.
                localGSTPercent=(float) (Math.round((localGSTPercentTotal)*100.0)/100.0);
                localGSTAmount=calculateAmount(localTotal,localGSTPercent);

                localCGSTAmount=calculateAmount(localTotal,Float.parseFloat(costCenterDataAmountBased.getV_CGSTPercent()));
                localSGSTAmount=calculateAmount(localTotal,Float.parseFloat(costCenterDataAmountBased.getV_SGST_UGSTPercent()));
                localIGSTAmount=calculateAmount(localTotal,Float.parseFloat(costCenterDataAmountBased.getV_IGSTPercent()));

                 int localGSTAmount_i = Math.round(localGSTAmount);
                 int localCGSTAmount_i = Math.round(localCGSTAmount);
                 int localSGSTAmount_i = Math.round(localSGSTAmount);
                 int localIGSTAmount_i = Math.round(localIGSTAmount);

                 A_CGSTAmount[position]=localCGSTAmount_i;
                 A_SGST_UGSTAmount[position]=localSGSTAmount_i;
                 A_IGSTAmount[position]=localIGSTAmount_i;


                holder.gstPercent_editText.setText(String.valueOf(localGSTPercent));
                holder.gstAmount_editText.setText(String.valueOf(localGSTAmount_i));
                holder.cgstAmount_editText.setText(String.valueOf(localCGSTAmount_i));
                holder.sgst_ugstAmount_editText.setText(String.valueOf(localSGSTAmount_i));
                holder.igstAmount_editText.setText(String.valueOf(localIGSTAmount_i));

                holder.txt_TotalAmount.setText(String.valueOf(Math.round(localTotal+localGSTAmount_i+localAddition-localDeduction)));

            }

            // Addition or deduction change: total = amount + shown combined GST + addition -
            // deduction, without rounding; for example, 2500 + 450 + 100 - 50 shows 3000.0.
            if(txtName.equals("addition_editText")){
                localTotal=Float.parseFloat(holder.txt_amount.getText().toString());
                localGSTAmount=Float.parseFloat(holder.gstAmount_editText.getText().toString());
                holder.txt_TotalAmount.setText(String.valueOf(localTotal+localGSTAmount+localAddition-localDeduction));
            }
            if(txtName.equals("deduction_editText")){
                localTotal=Float.parseFloat(holder.txt_amount.getText().toString());
                localGSTAmount=Float.parseFloat(holder.gstAmount_editText.getText().toString());
                holder.txt_TotalAmount.setText(String.valueOf(localTotal+localGSTAmount+localAddition-localDeduction));
            }


                // Builds a new CostCenterData from the current view texts and hands it to the
                // dialog for this position; identifying, cess and RCM fields come unchanged from
                // the bound row. Rows not based on "A" keep their original max amounts in the last
                // three slots.
                if(!costCenterData.getV_CostCenterBasedOn().toUpperCase().equals("A")) {
                    CostCenterData costCenterData1=new CostCenterData(costCenterData.getV_PK_Id(),costCenterData.getV_Unit(),
                            holder.txt_amount.getText().toString(),costCenterData.getV_UtilityId(),costCenterData.getV_Percentage(),
                            costCenterData.getV_CostCenterBasedOn(),costCenterData.getV_GSTIN_Number(),costCenterData.getV_HSNNo(),
                            costCenterData.getV_PayToID(),holder.gstPercent_editText.getText().toString(),holder.gstAmount_editText.getText().toString(),
                            holder.cgstPercent_editText.getText().toString(),holder.cgstAmount_editText.getText().toString(),
                            holder.sgst_ugstPercent_editText.getText().toString(),holder.sgst_ugstAmount_editText.getText().toString(),
                            holder.igstPercent_editText.getText().toString(),holder.igstAmount_editText.getText().toString(),
                            costCenterData.getV_CESSPercent(),costCenterData.getV_CESSAmount(),holder.addition_editText.getText().toString(),
                            holder.deduction_editText.getText().toString(),holder.txt_TotalAmount.getText().toString(),costCenterData.getV_RCMApplicable(),
                            costCenterData.getV_Max_CGSTAmount(),costCenterData.getV_Max_SGST_UGSTAmount(),costCenterData.getV_Max_IGSTAmount());
                    // Without a CostCenterDetails context the recalculated values exist only in
                    // the views.
                    if (mContext instanceof CostCenterDetails)
                    ((CostCenterDetails) mContext).updateCostCenterArrayList(position,costCenterData1);
                }else{
                    // For "A" rows the last three slots carry the current caps instead, as strings
                    // such as "225.0", so the dialog's copy records the caps from the latest base
                    // amount change.
                    String cgstAmount_editText= String.valueOf(A_CGSTAmount[position]);
                    String sgst_ugstAmount_editText= String.valueOf(A_SGST_UGSTAmount[position]);
                    String igstAmount_editText= String.valueOf(A_IGSTAmount[position]);



                    CostCenterData costCenterData1=new CostCenterData (costCenterData.getV_PK_Id(),costCenterData.getV_Unit(),
                            holder.txt_amount.getText().toString(),costCenterData.getV_UtilityId(),costCenterData.getV_Percentage(),
                            costCenterData.getV_CostCenterBasedOn(),costCenterData.getV_GSTIN_Number(),costCenterData.getV_HSNNo(),
                            costCenterData.getV_PayToID(),holder.gstPercent_editText.getText().toString(),holder.gstAmount_editText.getText().toString(),
                            holder.cgstPercent_editText.getText().toString(),holder.cgstAmount_editText.getText().toString(),
                            holder.sgst_ugstPercent_editText.getText().toString(),holder.sgst_ugstAmount_editText.getText().toString(),
                            holder.igstPercent_editText.getText().toString(),holder.igstAmount_editText.getText().toString(),
                            costCenterData.getV_CESSPercent(),costCenterData.getV_CESSAmount(),holder.addition_editText.getText().toString(),
                            holder.deduction_editText.getText().toString(),holder.txt_TotalAmount.getText().toString(),costCenterData.getV_RCMApplicable(),
                            cgstAmount_editText,sgst_ugstAmount_editText,igstAmount_editText);
                    if (mContext instanceof CostCenterDetails)
                    ((CostCenterDetails) mContext).updateCostCenterArrayList(position,costCenterData1);
                }


        }






    }





}
