/*
 * Binds a list of credit card dashboard records to list rows, one row per record, showing the
 * holder's name, the card number, and the count and amount for the fully claimed, partly claimed
 * and unclaimed groups. Rows are recycled through a view holder kept in each row's tag, so the
 * view lookups run only when a row is first inflated. Each bind also attaches an arrow that shows
 * or hides the row's count details, and makes the unclaimed section a tap target that opens the
 * statement screen.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.Class.CreditCartDashboardData;
import com.eldenex.UnoPackage.R;
import com.eldenex.commonactivity.CredicardStatementActivity;

import java.util.ArrayList;

public class CreditCardDashboardDetailsAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater mInflater;
    /**
     * The constructor replaces this initial list with the caller's list by reference. Later
     * changes to that list reach the rows once the adapter is notified, and a null argument makes
     * getCount throw.
     */
    public ArrayList<CreditCartDashboardData> creditCartDataArrayList = new ArrayList<CreditCartDashboardData>();

    public CreditCardDashboardDetailsAdapter(Context context, ArrayList<CreditCartDashboardData> reimbursementDashboardDatas) {
        this.context = context;
        this.creditCartDataArrayList = reimbursementDashboardDatas;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return creditCartDataArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return creditCartDataArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id follows the slot rather than the record when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means the list has no row to recycle. A new row is inflated and its
        // views are looked up once, then stored in the tag for later binds.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.creditcartdetails_row, null);
            holder.lbl_employeeName = (TextView) convertView.findViewById(R.id.lbl_employeeName);
            holder.lbl_creditCardNo = (TextView) convertView.findViewById(R.id.lbl_creditCardNo);
            holder.lbl_fullyClaimedCount = (TextView) convertView.findViewById(R.id.lbl_fullyClaimedCount);
            holder.lbl_fullyClaimedAmount = (TextView) convertView.findViewById(R.id.lbl_fullyClaimedAmount);
            holder.lbl_partialyClaimedCount = (TextView) convertView.findViewById(R.id.lbl_partialyClaimedCount);
            holder.lbl_partialyClaimedAmount = (TextView) convertView.findViewById(R.id.lbl_partialyClaimedAmount);
            holder.lbl_unClaimedCount = (TextView) convertView.findViewById(R.id.lbl_unClaimedCount);
            holder.lbl_unClaimedAmount = (TextView) convertView.findViewById(R.id.lbl_unClaimedAmount);
            holder.imageView_updown = (ImageView) convertView.findViewById(R.id.imageView_updown);
            holder.linear_countdetails = (LinearLayout) convertView.findViewById(R.id.linear_countdetail);
            holder.linear_fullyclaimed = (LinearLayout) convertView.findViewById(R.id.linear_fullyclaimed);
            holder.linear_Partialyclaimed = (LinearLayout) convertView.findViewById(R.id.linear_Partialyclaimed);
            holder.linear_Unclaimed = (LinearLayout) convertView.findViewById(R.id.linear_Unclaimed);
            holder.lbl_unclaimed = (TextView) convertView.findViewById(R.id.lbl_unclaimed);
            convertView.setTag(holder);
        } else {

            // A recycled row reuses the holder saved in its tag, which avoids another round of
            // findViewById calls.
            holder = (ViewHolder) convertView.getTag();
        }
        // Every text is set on each bind because a recycled row still shows the values of the
        // record it displayed before.
        CreditCartDashboardData reimbursementDashboardData = creditCartDataArrayList.get(position);
        holder.lbl_employeeName.setText(reimbursementDashboardData.getV_Name());
        holder.lbl_creditCardNo.setText(reimbursementDashboardData.getV_CreditCardNo());
        holder.lbl_fullyClaimedCount.setText(reimbursementDashboardData.getV_FullyClaimedCount());
        // Amounts are prefixed with the R.string.Rs resource and a space; an amount of "250" shows
        // as that string, a space, then "250".
        holder.lbl_fullyClaimedAmount.setText(context.getResources().getString(R.string.Rs) + " " + reimbursementDashboardData.getV_FullyClaimedAmount());
        holder.lbl_partialyClaimedCount.setText(reimbursementDashboardData.getV_PartClaimedCount());
        holder.lbl_partialyClaimedAmount.setText(context.getResources().getString(R.string.Rs) + " " + reimbursementDashboardData.getV_PartClaimedAmount());
        // OR-ing the underline flag keeps the view's other paint flags. Repeating it on a recycled
        // row changes nothing.
        holder.lbl_unclaimed.setPaintFlags(holder.lbl_unclaimed.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.lbl_unClaimedCount.setText(reimbursementDashboardData.getV_UncliamedCount());
        holder.lbl_unClaimedAmount.setPaintFlags(holder.lbl_unClaimedAmount.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.lbl_unClaimedAmount.setText(context.getResources().getString(R.string.Rs) + " " + reimbursementDashboardData.getV_UncliamedAmount());

        final ViewHolder finalHolder = holder;
        // The listener is replaced on every bind, so it always acts on this row's current holder.
        // The details panel's visibility is not reset here, so a recycled row keeps the expanded
        // or collapsed state it had before.
        holder.imageView_updown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE counts as closed; VISIBLE or INVISIBLE both lead to hiding the panel
                // and showing the expand icon.
                if (finalHolder.linear_countdetails.getVisibility() == View.GONE) {
                    finalHolder.linear_countdetails.setVisibility(View.VISIBLE);
                    finalHolder.imageView_updown.setBackgroundResource(R.drawable.ic_action_decreasee);
                } else {
                    finalHolder.linear_countdetails.setVisibility(View.GONE);
                    finalHolder.imageView_updown.setBackgroundResource(R.drawable.ic_action_increasee);
                }
            }
        });


        // The intent carries no extras, so tapping any row's unclaimed section opens the statement
        // screen in the same way.
        holder.linear_Unclaimed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CredicardStatementActivity.class);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds one row's child views, which are filled once when the row is inflated.
     */
    public class ViewHolder {
        TextView lbl_employeeName;
        TextView lbl_creditCardNo;
        TextView lbl_unClaimedAmount;
        TextView lbl_unClaimedCount;
        TextView lbl_expireDate;
        TextView lbl_fullyClaimedAmount;
        TextView lbl_fullyClaimedCount;
        TextView lbl_partialyClaimedAmount;
        TextView lbl_partialyClaimedCount;
        TextView lbl_unclaimed;
        LinearLayout linear_fullyclaimed;
        LinearLayout linear_Partialyclaimed;
        LinearLayout linear_Unclaimed;
        ImageView imageView_updown;
        LinearLayout linear_countdetails;
    }
}
