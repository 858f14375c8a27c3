/*
 * Binds each log entry to a detail row of plain text fields, one view per property, with no
 * formatting and no hiding of empty values. The list is held by reference and its size is the row
 * count, so the caller must notify the adapter after changing it.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.UserLogData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class UserLogDetailsAdapter extends RecyclerView.Adapter<UserLogDetailsAdapter.MyViewHolder> {
    List<UserLogData> UserLogList;
    String V_ScrenMode = "";
    Context mcontext;
    GeneralScreenMode generalScreenMode;

    /**
     * The list is not copied; binding reads whatever it holds at that moment.
     */
    public UserLogDetailsAdapter(Context context, String screenmode, List<UserLogData> UserLogList ) {
        this.mcontext = context;
        this.UserLogList = UserLogList;
        this.V_ScrenMode = screenmode;
        generalScreenMode=new GeneralScreenMode(mcontext);
    }


    /**
     * Holds the seven text views of recycler_userlogdetail, looked up once per inflated row rather
     * than on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txt_action,txt_actiondate,txt_actionby,txt_remark,txt_userid,
                txt_role,txt_designation;

        public MyViewHolder(View view) {
            super(view);

            txt_action = (TextView) view.findViewById(R.id.txt_action);
            txt_actiondate = (TextView) view.findViewById(R.id.txt_actiondate);
            txt_actionby = (TextView) view.findViewById(R.id.txt_actionby);
            txt_remark = (TextView) view.findViewById(R.id.txt_remark);
            txt_userid = (TextView) view.findViewById(R.id.txt_userid);
            txt_role = (TextView) view.findViewById(R.id.txt_role);
            txt_designation = (TextView) view.findViewById(R.id.txt_designation);

        }
    }


    @Override
    public UserLogDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_userlogdetail, parent, false);
        final MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder

        return vh; // return the View Holder
    }


    @Override
    public void onBindViewHolder(final UserLogDetailsAdapter.MyViewHolder holder, final int position) {
        // set the data in items
        final UserLogData position1 = UserLogList.get(position);

        // Every value passes through String.valueOf before display, so each setText receives a
        // String whatever type the getter returns.
        holder.txt_action.setText(String.valueOf(position1.getV_Action()));
        holder.txt_actiondate.setText(String.valueOf(position1.getV_Date()));
        holder.txt_actionby.setText(String.valueOf(position1.getV_UserID()));
        holder.txt_remark.setText(String.valueOf(position1.getV_Remarks()));
        holder.txt_userid.setText(String.valueOf(position1.getV_UserName()));
        holder.txt_role.setText(String.valueOf(position1.getV_Role()));
        holder.txt_designation.setText(String.valueOf(position1.getV_Designation()));

    }

    @Override
    public int getItemCount() {
        return UserLogList.size();
    }
}
