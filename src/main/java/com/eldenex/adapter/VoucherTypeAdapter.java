/*
 * Lists the voucher types for VoucherTypeDialog as rows, each with a description and a tinted type
 * icon. It uses two parallel collections: a short-code array and a description list, both indexed
 * by row position. The description list sets the row count and each row's text, while the short
 * code picks the icon. A tap passes the row's short code back to the dialog through onItemClick.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.VoucherTypeDialog;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class VoucherTypeAdapter extends RecyclerView.Adapter<VoucherTypeAdapter.MyViewHolder>  {
    private Context mContext;
    GeneralScreenMode generalScreenMode;
    VoucherTypeDialog voucherTypeDialog;
    /**
     * Indexed in step with arrayListVoucherDescr. It must have at least as many entries as that
     * list, or a bind or click at a higher position throws ArrayIndexOutOfBoundsException.
     */
    String[] arrayVoucherShrtDescr ;
    /**
     * Its size is the row count. The constructor replaces the initial empty list with the list it
     * is given.
     */
    ArrayList<String> arrayListVoucherDescr = new ArrayList<String>();


    public VoucherTypeAdapter(Context context, VoucherTypeDialog vd, String[] avsd, ArrayList<String> avd) {
        mContext = context;
        generalScreenMode = new GeneralScreenMode(mContext);
        arrayVoucherShrtDescr = avsd;
        arrayListVoucherDescr = avd;
        voucherTypeDialog = vd;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvouchername;
        public ImageView imgvouhertype;

        public MyViewHolder(View view) {
            super(view);
            txtvouchername = (TextView) view.findViewById(R.id.txt_vouchername);
            imgvouhertype = (ImageView) view.findViewById(R.id.img_vouchertype);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog gets the short code, not the description, of the tapped row.
                    voucherTypeDialog.onItemClick(arrayVoucherShrtDescr[getPosition()].toString());
                    Log.e("arrayVoucherShrtDescr ",arrayVoucherShrtDescr[getPosition()].toString());
                    Log.e("arrayListVoucherDescr ",arrayListVoucherDescr.get(getPosition()).toString());
                }
            });

        }
    }

    @Override
    public VoucherTypeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vouchertypeadapter, parent, false);
        return new VoucherTypeAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VoucherTypeAdapter.MyViewHolder holder, int position) {
        holder.txtvouchername.setText(arrayListVoucherDescr.get(position).toString());
        // Codes are compared in upper case, so "emptr" and "EMPTR" pick the same icon.
        switch (arrayVoucherShrtDescr[position].toString().toUpperCase()) {
            case "EMP":
                holder.imgvouhertype.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.icon_reimbursement, R.color.actionbariconcolor));
                break;
            case "EMPTR":
                holder.imgvouhertype.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.icon_booking, R.color.actionbariconcolor));
                break;

            case "EMPAD":
                holder.imgvouhertype.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.icon_advance, R.color.actionbariconcolor));
                break;

            // EMPIF uses the same icon_advance drawable as EMPAD.
            case "EMPIF":
                holder.imgvouhertype.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.icon_advance, R.color.actionbariconcolor));
                break;

            // For any other code the ImageView is left as it was, so a reused holder keeps the
            // icon it last showed.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count comes only from the description list, so the short-code array does not limit
        // how many rows are created.
        return arrayListVoucherDescr.size();
    }


}
