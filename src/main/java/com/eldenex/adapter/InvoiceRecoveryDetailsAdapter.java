/*
 * Renders InvoiceRecoveryDetailsData records as RecyclerView rows inflated from
 * recycler_paymentview. Each row shows the unit's short description and the instrument amount. The
 * constructor keeps the caller's list reference, so the item count and the bound values follow
 * whatever that list holds when RecyclerView asks. Each holder also carries a delete-row image
 * button, and a listener is set on it every time a row is bound.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.InvoiceRecoveryDetailsData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class InvoiceRecoveryDetailsAdapter extends RecyclerView.Adapter<InvoiceRecoveryDetailsAdapter.MyViewHolder> {
    List<InvoiceRecoveryDetailsData> invoiceRecoveryDetailsDataList;
    private Activity mactivity;
    Context mcontext;
    GeneralScreenMode generalScreenMode;


    public class MyViewHolder extends RecyclerView.ViewHolder {



        public TextView lblpaymode,lblamt;
        public ImageButton imgdelrow;


        public MyViewHolder(final View view) {
            super(view);
            lblpaymode = view.findViewById(R.id.lblpaymode);
            lblamt = view.findViewById(R.id.lblamt);
            // The delete button is looked up once per holder and reused for every row that holder
            // is bound to.
            imgdelrow = view.findViewById(R.id.imgdelrow);

        }
    }

    /**
     * The context is used only to build GeneralScreenMode here. The list is stored as given and
     * not copied.
     */
    public InvoiceRecoveryDetailsAdapter(Context context, List<InvoiceRecoveryDetailsData> invoiceRecoveryDetailsDatas) {
        this.mcontext = context;
        this.invoiceRecoveryDetailsDataList = invoiceRecoveryDetailsDatas;
        generalScreenMode = new GeneralScreenMode(mcontext);


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_paymentview, parent, false);
        return new MyViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final InvoiceRecoveryDetailsData invoiceRecoveryDetailsData = invoiceRecoveryDetailsDataList.get(position);

        // toString is called on the unit description, so it must be non-null for the bind to
        // succeed.
        holder.lblpaymode.setText(invoiceRecoveryDetailsData.getV_UnitShrtDescr().toString());
        holder.lblamt.setText(invoiceRecoveryDetailsData.getV_InstrAmt());

        holder.imgdelrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }
    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and the recycler then draws nothing.
        return invoiceRecoveryDetailsDataList.size();
    }



}
