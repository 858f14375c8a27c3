/*
 * Shows credit-card transaction rows in a RecyclerView, lets the user mark or unmark rows for
 * adjustment in ADD or MODIFY mode, and reports totals and edits back to the CreditCardAdjDetails
 * screen. A row's mark lives in the V_Chk flag of its shared CreditCardAdjData object, so binding,
 * clicks, sums and filtering all read the same state. onBindViewHolder fills the row, restores
 * marks from the saved-entry list by PKId, and attaches click and text listeners. Marking or
 * unmarking recomputes the sum of balance amounts over marked rows and passes it to FN_Sum. Amount
 * and remark edits go to changedatasave, which needs the context to be a CreditCardAdjDetails,
 * since the code casts it.
 */
package com.eldenex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.CreditCardAdjData;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.CreditCardAdjDetails;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class CreditCartAdjAdapter extends RecyclerView.Adapter<CreditCartAdjAdapter.MyViewHolder> {
    /**
     * Rows currently shown and bound; this is the caller's own list, so filter clearing and
     * refilling it changes that list too.
     */
    ArrayList<CreditCardAdjData> creditCardAdjDataArrayList = new ArrayList<>();
    /**
     * Full set of rows, copied from the shown list in the constructor; filter always rebuilds the
     * shown list from here.
     */
    ArrayList<CreditCardAdjData> FiltercreditCardAdjDataArrayList = new ArrayList<>();

    /**
     * Rows of the saved entry; bind matches them to shown rows by PKId, and unmarking a row resets
     * the matching entries here.
     */
    ArrayList<CreditCardAdjData> exist_creditCardAdjDataArrayList = new ArrayList<>();
    /**
     * Maps an adapter position to whether the last tick or cross click on it left it marked; only
     * clicks write to it, and getSelectionList counts its true values.
     */
    HashMap<Integer, Boolean> HashList = new HashMap<>();
    private int counterOnCreateViewHolder = 0;
    private int counterOnBindViewHolder = 0;
    /**
     * Holds the item of the most recent bind; the restore loop in onBindViewHolder compares saved
     * rows against it.
     */
    CreditCardAdjData creditCardAdjData;
    CreditCardAdjDetails creditCardAdjDetails;
    GeneralScreenMode generalScreenMode;
    /**
     * Compared in upper case against VIEW, ADD and MODIFY; marking and unmarking only change state
     * in ADD or MODIFY.
     */
    String V_Mode="";
    /**
     * Recomputed from zero on every click, never carried over between clicks.
     */
    Double Sum=0.0;
    Context mcontext;

    // One view type per position, so holders are never shared between rows
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        public ImageButton imageButton;
        public TextView txtempcode,txtCreditCardno,txtTrandate,txtSupplier,lbl_BalenceAmt,txtBalenceAmt;
        public TextView lbl_AdjAmt,txtAdjAmt,lbl_Amount,txtAmount,lbl_CurAdjAmt,lbl_rupee;
        public EditText txtCurAdjAmt,txtremarks;
        public Button selectedImage,btndeviation;
        public ImageButton imgbtnshowimage;
        public ImageButton img_showdet;
        public LinearLayout relative;

        public MyViewHolder(View view) {
            super(view);
            Log.d("LOG_TAG", "Construct");
            txtempcode = (TextView) view.findViewById(R.id.txtempcode);
            txtCreditCardno = (TextView) view.findViewById(R.id.txtCreditCardno);
            txtTrandate = (TextView) view.findViewById(R.id.txtTrandate);
            txtSupplier = (TextView) view.findViewById(R.id.txtSupplier);
            lbl_BalenceAmt = (TextView) view.findViewById(R.id.lbl_BalenceAmt);
            txtBalenceAmt = (TextView) view.findViewById(R.id.txtBalenceAmt);
            lbl_AdjAmt = (TextView) view.findViewById(R.id.lbl_AdjAmt);
            txtAdjAmt = (TextView) view.findViewById(R.id.txtAdjAmt);
            lbl_Amount = (TextView) view.findViewById(R.id.lbl_Amount);
            txtAmount = (TextView) view.findViewById(R.id.txtAmount);
            lbl_CurAdjAmt = (TextView) view.findViewById(R.id.lbl_CurAdjAmt);
            lbl_rupee = (TextView) view.findViewById(R.id.lbl_rupee);
            txtCurAdjAmt = (EditText) view.findViewById(R.id.txtCurAdjAmt);
            txtremarks = (EditText) view.findViewById(R.id.txtremarks);
            selectedImage = (Button) view.findViewById(R.id.selectedImage);
            btndeviation = (Button) view.findViewById(R.id.btndeviation);
            imgbtnshowimage = (ImageButton) view.findViewById(R.id.imgbtnshowimage);
            img_showdet = (ImageButton) view.findViewById(R.id.img_showdet);
            relative = (LinearLayout) view.findViewById(R.id.relative);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = getAdapterPosition();
                }
            });
        }
    }

    /**
     * The shown list is kept by reference while the full copy holds the same element objects, so a
     * V_Chk change made through either list is seen in both.
     */
    public CreditCartAdjAdapter(
            ArrayList<CreditCardAdjData> creditCardAdjDataArrayList,
            ArrayList<CreditCardAdjData> exist_creditCardAdjDataArrayList,
                                                                     Context  context,
                                                                     String V_Mode,
                                                                     CreditCardAdjDetails creditCardAdjDetails
    ) {
        this.creditCardAdjDataArrayList = creditCardAdjDataArrayList;
        this.FiltercreditCardAdjDataArrayList.addAll(creditCardAdjDataArrayList);
        this.exist_creditCardAdjDataArrayList=exist_creditCardAdjDataArrayList;
        this.mcontext=context;
        this.V_Mode=V_Mode;
        this.creditCardAdjDetails=creditCardAdjDetails;
        this.generalScreenMode=generalScreenMode;
        HashList.clear();
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Log.d("LOG_TAG", "onCreateViewHolder (" + ++counterOnCreateViewHolder + ")");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_credit_cart_adj_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // Each bind attaches new TextWatchers, so keeping this holder out of the recycle pool
        // stops watchers from piling up on a reused EditText.
        holder.setIsRecyclable(false);
        Log.d("LOG_TAG", "onBindViewHolder (" + ++counterOnBindViewHolder + ")");
        // These setText calls run before this bind attaches its watchers, so on a first bind they
        // do not reach changedatasave.
        creditCardAdjData = creditCardAdjDataArrayList.get(position);
        holder.txtempcode.setText("Emp Code :- " + creditCardAdjData.getV_EmpCode().toString());
        holder.txtCreditCardno.setText(creditCardAdjData.getV_CreditCardNum().toString());
        holder.txtTrandate.setText(creditCardAdjData.getV_TranDate().toString());
        holder.txtSupplier.setText(creditCardAdjData.getV_Supplier().toString());
        holder.txtAdjAmt.setText(mcontext.getResources().getString(R.string.Rs) + " " + creditCardAdjData.getV_AdjsutedAmt().toString());
        holder.txtAmount.setText(mcontext.getResources().getString(R.string.Rs) + " " + creditCardAdjData.getV_Amount().toString());
        holder.txtBalenceAmt.setText(mcontext.getResources().getString(R.string.Rs) + " " + creditCardAdjData.getV_BalanceAmt().toString());
        holder.txtCurAdjAmt.setText("  " + creditCardAdjData.getV_CurAdjustedAmt().toString());
        holder.txtremarks.setText(creditCardAdjData.getRemarks().toString());
        holder.lbl_rupee.setText(mcontext.getResources().getString(R.string.Rs));

        // Unmarked rows get a transparent background and the tick button; marked rows get the grey
        // background and the cross button.
        if (creditCardAdjDataArrayList.get(position).isV_Chk() == false) {
            holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.transparent));
            holder.selectedImage.setVisibility(View.VISIBLE);
            holder.imgbtnshowimage.setVisibility(View.GONE);
        }else
        {
            holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(R.color.approvalSelect_LightGrey));
            holder.selectedImage.setVisibility(View.GONE);
            holder.imgbtnshowimage.setVisibility(View.VISIBLE);
        }

        // Unmarked rows start with both fields disabled and empty remarks, so nothing can be typed
        // until the row is marked.
        if(creditCardAdjDataArrayList.get(holder.getAdapterPosition()).isV_Chk()==false)
        {
            holder.txtCurAdjAmt.setEnabled(false);
            holder.txtremarks.setEnabled(false);
            holder.txtremarks.setText("");
        }

        // Restore the rows already marked in the saved entry
        try{
            // Count follows the for-each index, so get(Count) is the same saved element as the
            // loop variable.
            int Count=0;
            if(exist_creditCardAdjDataArrayList.size()>0)
            {
                for (final CreditCardAdjData getexist_creditCardAdjData:exist_creditCardAdjDataArrayList)
                {
                    if(getexist_creditCardAdjData.getV_PKId()==creditCardAdjData.getV_PKId())
                    {
                        if(exist_creditCardAdjDataArrayList.get(Count).isV_Chk())
                        {
                            // In VIEW mode a saved mark only swaps the buttons; amounts and
                            // remarks are not copied and the row's flag is left as it is.
                            if(V_Mode.toUpperCase().toString().equals("VIEW"))
                            {
                                holder.selectedImage.setVisibility(View.GONE);
                                holder.imgbtnshowimage.setVisibility(View.VISIBLE);
                            }
                            else if(V_Mode.toUpperCase().toString().equals("MODIFY")||V_Mode.toUpperCase().toString().equals("ADD"))
                            {
                                // Change button image from tick to cross
                                holder.selectedImage.setVisibility(View.GONE);
                                holder.imgbtnshowimage.setVisibility(View.VISIBLE);
                                holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(R.color.approvalSelect_LightGrey));
                                holder.txtCurAdjAmt.setText(exist_creditCardAdjDataArrayList.get(Count).getV_CurAdjustedAmt().toString());
                                holder.txtremarks. setText(exist_creditCardAdjDataArrayList.get(Count).getRemarks().toString());
                                holder.txtCurAdjAmt.setEnabled(true);
                                holder.txtremarks.setEnabled(true);
                                for (int i=0;i<creditCardAdjDataArrayList.size();i++)
                                {
                                    if(getexist_creditCardAdjData.getV_PKId()==creditCardAdjDataArrayList.get(i).getV_PKId())
                                    {
                                        creditCardAdjDataArrayList.get(i).setV_Chk(true);
                                        creditCardAdjDataArrayList.get(i).setV_CurAdjustedAmt(exist_creditCardAdjDataArrayList.get(Count).getV_CurAdjustedAmt());
                                        creditCardAdjDataArrayList.get(i).setRemarks(exist_creditCardAdjDataArrayList.get(Count).getRemarks());
                                    }
                                }
                            }
                        }
                    }
                    Count=Count+1;
                }
            }
        }catch (Exception ex)
        {
            // Any exception in the restore step, such as a null getter result, is logged and
            // binding carries on with the mode and listener setup below.
            Log.e("filter",ex.toString());
        }
        // Runs after the restore step, so in VIEW mode it overrides the fields that restore
        // enabled and leaves both buttons inert.
        if(V_Mode.toUpperCase().toString().equals("VIEW")) {
            holder.selectedImage.setEnabled(false);
            holder.imgbtnshowimage.setEnabled(false);
            holder.txtCurAdjAmt.setEnabled(false);
            holder.txtremarks.setEnabled(false);
        }
        holder.selectedImage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                // Marking only happens for an unmarked row in ADD or MODIFY mode; otherwise the
                // click does nothing.
                if (creditCardAdjDataArrayList.get(position).isV_Chk() == false&&(V_Mode.toUpperCase().toString().equals("ADD")||V_Mode.toUpperCase().toString().equals("MODIFY")))
                {
                    // The flag is set before the amount text changes, so the amount watcher fires
                    // with the row already reported as marked.
                    creditCardAdjDataArrayList.get(position).setV_Chk(true);
                    holder.relative.setBackgroundColor(view.getContext().getResources().getColor(R.color.approvalSelect_LightGrey));
                    holder.selectedImage.setVisibility(View.GONE);
                    holder.imgbtnshowimage.setVisibility(View.VISIBLE);
                    // Prefills the current adjustment with the row's full balance.
                    holder.txtCurAdjAmt.setText(" " + creditCardAdjDataArrayList.get(position).getV_BalanceAmt());

                    HashList.put(position, true);
                    holder.txtCurAdjAmt.setEnabled(true);
                    holder.txtremarks.setEnabled(true);

                    // Sums the balance amounts, not the typed current amounts, of marked rows in
                    // the shown list only. Example: marked balances "100.00" and "250.50" give
                    // 350.5.
                    Sum = 0.0;
                    for (int i = 0; i < creditCardAdjDataArrayList.size(); i++) {
                        if (creditCardAdjDataArrayList.get(i).isV_Chk() == true)
                        {
                            Sum = Sum + Double.parseDouble(creditCardAdjDataArrayList.get(i).getV_BalanceAmt());
                        }
                    }
                    creditCardAdjDetails.FN_Sum(Sum);
                }
            }
        });
        holder.imgbtnshowimage.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View view) {
                if (creditCardAdjDataArrayList.get(position).isV_Chk() == true)
                {
                    if((V_Mode.toUpperCase().toString().equals("MODIFY")||V_Mode.toUpperCase().toString().equals("ADD")))
                    {
                        // Clearing the flag first means the watchers fired by the text resets
                        // below report the row as unmarked.
                        creditCardAdjDataArrayList.get(position).setV_Chk(false);
                        holder.relative.setBackgroundColor(view.getContext().getResources().getColor(android.R.color.transparent));
                        holder.selectedImage.setVisibility(View.VISIBLE);
                        holder.imgbtnshowimage.setVisibility(View.GONE);
                        HashList.put(position, false);
                        holder.txtCurAdjAmt.setText(" 0.00");
                        holder.txtremarks.setText("");
                        holder.txtCurAdjAmt.setEnabled(false);
                        // After the watchers fire for " 0.00" and the empty remarks, the next
                        // statement also reports the reset to the screen directly.
                        holder.txtremarks.setEnabled(false);

                        ((CreditCardAdjDetails) mcontext).changedatasave(holder.txtCurAdjAmt.getText().toString(), holder.txtremarks.getText().toString(),creditCardAdjDataArrayList.get(holder.getAdapterPosition()).getV_PKId(), false);
                    }

                    // Clear the unmarked row in the saved entry as well
                    int Count=0;
                    // Clears the matching saved entries so a later bind of this row does not mark
                    // it again from the saved entry.
                    for(final CreditCardAdjData CreditCardAdjData:exist_creditCardAdjDataArrayList)
                    {
                        if(CreditCardAdjData.getV_PKId()==creditCardAdjDataArrayList.get(position).getV_PKId())
                        {
                            exist_creditCardAdjDataArrayList.get(Count).setV_Chk(false);
                            exist_creditCardAdjDataArrayList.get(Count).setV_CurAdjustedAmt("0.00");
                            exist_creditCardAdjDataArrayList.get(Count).setRemarks("");
                        }
                        Count=Count+1;
                    }
                }
                // The total is recomputed even when the row was not marked, so FN_Sum always gets
                // the current sum.
                Sum=0.0;
                for(int i=0;i<creditCardAdjDataArrayList.size();i++)
                {
                    if(creditCardAdjDataArrayList.get(i).isV_Chk()==true)
                    {
                        Sum=Sum+Double.parseDouble(creditCardAdjDataArrayList.get(i).getV_BalanceAmt());
                    }
                }
                creditCardAdjDetails.FN_Sum(Sum);
            }
        });

        // Call for Text Watcher //
        holder.txtCurAdjAmt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each amount edit reports the new amount, the current remarks, the row's PKId and its
            // mark to the screen, looking the row up by its position when the edit happens.
            @Override
            public void afterTextChanged(Editable s)
            {

                    ((CreditCardAdjDetails) mcontext).changedatasave(s.toString(),holder.txtremarks.getText().toString(),creditCardAdjDataArrayList.get(holder.getAdapterPosition()).getV_PKId(),creditCardAdjDataArrayList.get(holder.getAdapterPosition()).isV_Chk());
            }
        });
        holder.txtremarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Each remarks edit reports the current amount text with the new remarks, the PKId and
            // the mark, in the same way as the amount watcher.
            @Override
            public void afterTextChanged(Editable s)
            {
                ((CreditCardAdjDetails) mcontext).changedatasave(holder.txtCurAdjAmt.getText().toString(),s.toString(),creditCardAdjDataArrayList.get(holder.getAdapterPosition()).getV_PKId(),creditCardAdjDataArrayList.get(holder.getAdapterPosition()).isV_Chk());
            }
        });




    }

    /**
     * Counts the positions whose last click left them marked; marks restored from the saved entry
     * are not counted. Example: mark 0, mark 3, unmark 0 gives {0:false, 3:true} and returns 1.
     */
    public int getSelectionList()
    {
        int Count=0;
        for(Boolean selected:HashList.values())
        {
            if(Boolean.TRUE.equals(selected))
            {
                Count=Count+1;
            }
        }
        return Count;
    }

    @Override
    public int getItemCount() {
        // Logs the shown row count on each call.
        Log.d("LOG_TAG", String.valueOf(creditCardAdjDataArrayList.size()));
        return creditCardAdjDataArrayList.size();
    }

    /**
     * All four terms and the compared fields are lowercased with the default locale, so matching
     * ignores case.
     */
    public void filter(String EmpCode, String TranDate, String Supp, String Amt)
    {
        // Keep the rows the user has marked when filtering //
        EmpCode = EmpCode.toLowerCase(Locale.getDefault());
        TranDate = TranDate.toLowerCase(Locale.getDefault());
        Supp=Supp.toLowerCase(Locale.getDefault());
        Amt=Amt.toLowerCase(Locale.getDefault());
        // Each marked row in the shown list replaces the full-copy entry with the same PKId, so
        // its mark, amount and remarks carry into the rebuilt list.
        for (int i=0;i<creditCardAdjDataArrayList.size();i++)
        {
            if(creditCardAdjDataArrayList.get(i).isV_Chk())
            {
                for (int j=0;j<FiltercreditCardAdjDataArrayList.size();j++)
                {
                    if(creditCardAdjDataArrayList.get(i).getV_PKId()==FiltercreditCardAdjDataArrayList.get(j).getV_PKId())
                    {

                        FiltercreditCardAdjDataArrayList.set(j,creditCardAdjDataArrayList.get(i));

                    }
                }
            }
        }
        // Clears the shown list, which is the caller's list, before rebuilding it from the full
        // copy.
        creditCardAdjDataArrayList.clear();
        // With all four terms empty, every row in the full copy is shown again.
        if (EmpCode.length() == 0&&TranDate.length()==0&&Supp.length()==0&&Amt.length()==0) {
            creditCardAdjDataArrayList.addAll(FiltercreditCardAdjDataArrayList);
        } else {

            for (CreditCardAdjData creditCardAdvReqData : FiltercreditCardAdjDataArrayList) {

                // A row must contain all four terms; an empty term matches any value. Example:
                // EmpCode "e1" with the rest empty keeps only rows whose employee code contains
                // "e1".
                if (creditCardAdvReqData.getV_EmpCode().toLowerCase(Locale.getDefault()).contains(EmpCode)&&(creditCardAdvReqData.getV_TranDate().toLowerCase(Locale.getDefault()).contains(TranDate))&&creditCardAdvReqData.getV_Supplier().toLowerCase(Locale.getDefault()).contains(Supp)&&(creditCardAdvReqData.getV_Amount().toLowerCase(Locale.getDefault()).contains(Amt)))
                {
                    creditCardAdjDataArrayList.add(creditCardAdvReqData);
                }
                else
                {
                    // FN_ShowError is called once for each row that fails any term, so several
                    // failing rows mean several calls.
                    creditCardAdjDetails.FN_ShowError("No Records Found...\nKindly click Refresh Button");
                }
            }

        }
    }
}
