/*
 * Shows UserLogData entries as numbered rows giving the action, remark, user name, user ID,
 * designation, role and date. onBindViewHolder copies those values into TextViews that the holder
 * looked up once. Tapping a row toggles the linearMoreData section inside it, so each row works as
 * a collapsible item that reads only its own view.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.UserLogData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class VoucherStatusAdapter extends RecyclerView.Adapter<VoucherStatusAdapter.MyViewHolder> {
    Context mcontext;
    Activity mactivity;
    /**
     * Kept by reference, not copied. The item count and each bind read it directly.
     */
    List<UserLogData> userLogDataList;
    UserLogData userLogData;
    GeneralScreenMode generalScreenMode;

    public VoucherStatusAdapter(Context context, Activity activity, List<UserLogData> dataList){
        mcontext = context;
        mactivity = activity;
        userLogDataList = dataList;
        generalScreenMode = new GeneralScreenMode(mcontext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_voucher_status, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final UserLogData userLogData = userLogDataList.get(position);
        // The number shown counts from one, e.g. position 0 shows "1" and position 4 shows "5".
        // Concatenating with an empty string turns the int into text.
        holder.lblCount.setText(""+(position+1) );
        // The getters' values are passed straight to setText.
        holder.lblAction.setText(userLogData.getV_Action());
        holder.lblRemark.setText(userLogData.getV_Remarks());
        holder.lblUsername.setText(userLogData.getV_UserName());
        holder.lblUserID.setText(userLogData.getV_UserID());
        holder.lblDesignation.setText(userLogData.getV_Designation());
        holder.lblRole.setText(userLogData.getV_Role());
        holder.lblDate.setText(userLogData.getV_Date());
    }
    @Override
    public int getItemCount() {
        return userLogDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView lblCount,lblAction,lblRemark,lblUsername,lblUserID,lblDesignation,lblRole,lblDate;
        public LinearLayout linearMoreData;
        public MyViewHolder(View itemView){
            super(itemView);
            lblCount = (TextView) itemView.findViewById(R.id.itemCountTextView);
            lblAction = (TextView) itemView.findViewById(R.id.statusActionTextView);
            lblRemark = (TextView) itemView.findViewById(R.id.statusRemarkTextView);
            lblUsername = (TextView) itemView.findViewById(R.id.statusUserNameTextView);
            lblUserID = (TextView) itemView.findViewById(R.id.statusUserIDTextView);
            lblDesignation = (TextView) itemView.findViewById(R.id.statusDesignationTextView);
            lblRole = (TextView) itemView.findViewById(R.id.statusRoleTextView);
            lblDate = (TextView) itemView.findViewById(R.id.statusDateTextView);
            // This section is the part that the row click shows and hides.
            linearMoreData = (LinearLayout) itemView.findViewById(R.id.linearMoreData);

            // The click changes only this holder's view and does not touch the data list.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                 Log.e("Clicked","");
                 // Any state other than VISIBLE, including INVISIBLE, counts as collapsed, so one
                 // tap always toggles between VISIBLE and GONE.
                 if (linearMoreData.getVisibility() == View.VISIBLE)
                 {
                     linearMoreData.setVisibility(View.GONE);
                 }
                 else
                 {
                     linearMoreData.setVisibility(View.VISIBLE);
                 }
                }
            });
        }

    }


}
