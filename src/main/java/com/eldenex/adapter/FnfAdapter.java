/*
 * Binds a list of FnfData records to RecyclerView rows that show an employee's name and code, the
 * gratuity, payable, addition, deduction, write-off, adjustment and total amounts, and a relieved
 * date. Each row's selection is held in its record's checkList flag and mirrored by adapter
 * position in HashList, and getSelectionList counts the true entries there. A row's two toggle
 * buttons update both stores and call FnfApprovalActivity.goToActionMode when the count rises from
 * zero to one or falls back to zero. Tapping the row body asks the same activity to load that
 * employee's details, using user and company values read once from GlobalVariable.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.FnfData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.UnoPackage.FnfApprovalActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.HashMap;
import java.util.List;

/**
 * FnfAdapter:
 * selectedImage and imgbtnshowimage toggle the selection of a row.
 * Selecting the first row starts the action mode, clearing the last selection ends it.
 */

public class FnfAdapter extends RecyclerView.Adapter<FnfAdapter.MyViewHolder>{
    Context mcontext;
    private static final String TAG = "FnfAdapter";
    private List<FnfData> fnfapprovalList;
    FnfApprovalActivity fnfApprovalActivity;
    GeneralScreenMode generalScreenMode;
    /**
     * Maps an adapter position to its selected state. It holds only positions that have been bound
     * or clicked, so a record whose checkList is true but that was never bound adds nothing to
     * getSelectionList.
     */
    HashMap<Integer,Boolean> HashList =new HashMap<>();
    GlobalVariable globalVariable;
    /**
     * These values are passed to callFnfEmpDetATask on every row tap. V_Departement and V_Empcode
     * keep their empty initial values because nothing in this adapter assigns them.
     */
    String V_UserId="",V_Company="",V_Action="",V_Departement="",V_Empcode="";

    /**
     * Reads the user id and company once from the application object, so the context's application
     * must be a GlobalVariable or the cast throws; later changes to those globals are not picked
     * up by this adapter.
     */
    public FnfAdapter(Context mcontext, FnfApprovalActivity fnfApprovalActivity, List<FnfData> fnfapprovalList) {
        this.mcontext = mcontext;
        this.fnfapprovalList = fnfapprovalList;
        this.fnfApprovalActivity = fnfApprovalActivity;
        generalScreenMode = new GeneralScreenMode(mcontext);
        globalVariable = (GlobalVariable) mcontext.getApplicationContext();
        V_UserId= globalVariable.Get_UserId();
        V_Company= globalVariable.Get_Company();
        V_Action="EA";
        HashList.clear();
    }

    /**
     * Counts the true values in HashList. For example, {0:false, 3:true, 5:true} gives 2, and an
     * empty map gives 0.
     */
    public int getSelectionList() {
        int itemCount = 0;
        for (Boolean selected : HashList.values()) {
            if (selected) {
                itemCount++;
            }
        }
        return itemCount;
    }

    @NonNull
    @Override
    public FnfAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fnf_approval_list_row, parent, false);
        Log.i(TAG, "onCreateViewHolder Invoked");
        return new FnfAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FnfAdapter.MyViewHolder holder, final int position) {
        // Shows each field as the string the record returns, with no formatting, and then sets the
        // toggle buttons from the record's own flag, because a recycled holder may still show the
        // previous row's state.
        final FnfData fnfData = fnfapprovalList.get(position);
        holder.empName.setText(fnfData.getEmpName());
        holder.empCode.setText(fnfData.getEmpCode());
        holder.gratuity_amt.setText(fnfData.getGratuity());
        holder.grossPayable_amt.setText(fnfData.getGrossPayable());
        holder.addition_amt.setText(fnfData.getAddition());
        holder.deduction_amt.setText(fnfData.getDeduction());
        holder.writeoff_amt.setText(fnfData.getWriteOff());
        holder.grdadj_amt.setText(fnfData.getGrdAdjAmt());
        holder.totalfnfPayable_amt.setText(fnfData.getTotalFnFPayable());
        holder.relievedDate_date.setText(fnfData.getRelievedDate());

        // Exactly one of the two buttons is visible: selectedImage while the row is unselected and
        // imgbtnshowimage while it is selected. Binding also rewrites this position's HashList
        // entry from the record, which keeps the two stores in step.
        if (!fnfData.isCheckList()) {
            HashList.put(position, false);
            holder.selectedImage.setVisibility(View.VISIBLE);
            holder.imgbtnshowimage.setVisibility(View.INVISIBLE);
        }
        if (fnfData.isCheckList()) {
            HashList.put(position, true);
            holder.selectedImage.setVisibility(View.INVISIBLE);
            holder.imgbtnshowimage.setVisibility(View.VISIBLE);
        }

        // Selecting writes the flag into the record first, so the choice survives rebinding, then
        // swaps the buttons and records the position.
        holder.selectedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!fnfData.isCheckList()) {
                    fnfData.setCheckList(true);
                    holder.selectedImage.setVisibility(View.INVISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.VISIBLE);
                    HashList.put(position, true);
                    // Action mode starts only on the first selection. With nothing selected,
                    // tapping row 3 makes the count 1 and the activity is called; tapping row 5
                    // next makes it 2, and no call is made.
                    if (getSelectionList() == 1)
                    {
                        fnfApprovalActivity.goToActionMode(true, getSelectionList());
                    }
                }
            }
        });


        // Deselecting mirrors the select path: it clears the record's flag, swaps the buttons back
        // and stores false for this position.
        holder.imgbtnshowimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fnfData.isCheckList()) {
                    fnfData.setCheckList(false);
                    holder.selectedImage.setVisibility(View.VISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.INVISIBLE);
                    HashList.put(position, false);
                    // Action mode ends only when the last selection is cleared. With rows 3 and 5
                    // selected, clearing 3 leaves a count of 1 and makes no call; clearing 5 then
                    // gives 0, and goToActionMode(false, 0) is called.
                    if (getSelectionList() == 0) {
                        fnfApprovalActivity.goToActionMode(false, getSelectionList());
                    }
                }
            }
        });

        //        Load the FnF details of the employee in this row
        holder.fnf_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the fixed action "EA", the cached user, company and department values,
                // and this row's employee code to the activity.
                fnfApprovalActivity.callFnfEmpDetATask(V_Action,V_UserId,V_Company,V_Departement,fnfData.getEmpCode());
            }
        });

        Log.i(TAG, "onBindViewHolder Invoked");
    }


    @Override
    public int getItemCount() {
        return fnfapprovalList.size();
    }


    /**
     * Looks up every row view once when the holder is created. Only the button views, the row
     * container and the value TextViews are used in binding; the label views are only looked up.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtcompany, empName,openBracket, empCode,closeBracket;
        TextView gratuity,gratuity_amt,grossPayable,grossPayable_amt,addition,addition_amt,deduction,deduction_amt,writeoff,writeoff_amt,grdadj,grdadj_amt,totalfnfPayable,totalfnfPayable_amt,relievedDate,relievedDate_date;
        LinearLayout fnf_relative;
        Button selectedImage;
        ImageButton imgbtnshowimage;

        public MyViewHolder(View view) {
            super(view);
            fnf_relative =(LinearLayout) itemView.findViewById(R.id.fnf_relative);
            selectedImage=(Button)itemView.findViewById(R.id.selectedImage);
            imgbtnshowimage =(ImageButton)itemView.findViewById(R.id.imgbtnshowimage);

            txtcompany = (TextView) itemView.findViewById(R.id.txtcompany);
            empName = (TextView) itemView.findViewById(R.id.empName);
            openBracket = (TextView) itemView.findViewById(R.id.openBracket);
            empCode = (TextView) itemView.findViewById(R.id.empCode);
            closeBracket =(TextView) itemView.findViewById(R.id.closeBracket);

            gratuity_amt = (TextView) itemView.findViewById(R.id.gratuity_amt);
            grossPayable_amt = (TextView) itemView.findViewById(R.id.grossPayable_amt);

            gratuity  = (TextView)itemView.findViewById(R.id.gratuity);
            grossPayable  = (TextView)itemView.findViewById(R.id.grossPayable);

            addition  = (TextView)itemView.findViewById(R.id.addition);
            addition_amt  = (TextView)itemView.findViewById(R.id.addition_amt);
            deduction  = (TextView)itemView.findViewById(R.id.deduction);
            deduction_amt  = (TextView)itemView.findViewById(R.id.deduction_amt);
            writeoff  = (TextView)itemView.findViewById(R.id.writeoff);
            writeoff_amt  = (TextView)itemView.findViewById(R.id.writeoff_amt);
            grdadj  = (TextView)itemView.findViewById(R.id.grdadj);
            grdadj_amt  = (TextView)itemView.findViewById(R.id.grdadj_amt);
            totalfnfPayable  = (TextView)itemView.findViewById(R.id.totalfnfPayable);
            totalfnfPayable_amt  = (TextView)itemView.findViewById(R.id.totalfnfPayable_amt);
            relievedDate  = (TextView)itemView.findViewById(R.id.relievedDate);
            relievedDate_date  = (TextView)itemView.findViewById(R.id.relievedDate_date);
        }
    }
}
