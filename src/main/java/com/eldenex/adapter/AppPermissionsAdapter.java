/*
 * Lists app permissions, each row showing a name, an icon and a checkbox. The checkbox starts from
 * the item's status. Checking it on API 23 or higher asks AppPermissions to request that
 * permission with its code. Below 23, and on any uncheck, the box is set back to checked, so a row
 * cannot be switched off here.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.AppPermissionData;
import com.eldenex.Help.AppPermissions;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class AppPermissionsAdapter extends RecyclerView.Adapter<AppPermissionsAdapter.MyViewHolder> {
    Context mcontext;
    ArrayList<AppPermissionData> appPermissionDataArrayList=new ArrayList<>();
    GeneralScreenMode generalScreenMode;
    /**
     * Read once at construction and compared with 23, the first level with runtime permission
     * requests.
     */
    int currentapiVersion;
    AppPermissions appPermissions;

    public AppPermissionsAdapter(Context mcontext, AppPermissions appPermissions, ArrayList<AppPermissionData> appPermissionDataArrayList) {
        this.mcontext = mcontext;
        this.appPermissionDataArrayList = appPermissionDataArrayList;
        this.appPermissions=appPermissions;
        generalScreenMode=new GeneralScreenMode(this.mcontext);
        currentapiVersion = android.os.Build.VERSION.SDK_INT;
    }

    @Override
    public AppPermissionsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_app_permissions_row,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AppPermissionsAdapter.MyViewHolder holder, int position) {

        final AppPermissionData appPermissionData=appPermissionDataArrayList.get(position);

        Log.e("Size",""+appPermissionDataArrayList.size());
        holder.lbl_permission.setText(appPermissionData.getPermimssionName());
        holder.imgpemission.setImageDrawable(mcontext.getResources().getDrawable(
                appPermissionData.getImageResource()));

        Log.e("Verssion",""+currentapiVersion);
        // The checkbox is set from isStatus on every bind, since a recycled row keeps the previous
        // item's check state.
        if(appPermissionData.isStatus()) {
            holder.chechBoxEnablePermition.setChecked(true);
        }else {
            holder.chechBoxEnablePermition.setChecked(false);
        }



// A fresh listener is set on each bind, replacing the old one, so it captures this row's holder
// and data.
holder.chechBoxEnablePermition.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {
        // A CheckBox toggles before onClick runs, so isChecked is already the new state.
        if (holder.chechBoxEnablePermition.isChecked()) {
                if (currentapiVersion >= 23) {
                    // The box keeps the checked state the click gave it, whatever the request
                    // result. It only returns to isStatus when the row is bound again.
                    appPermissions.requestPermission(appPermissionData.getPermimssion(), appPermissionData.getPermissionCode());

                } else {
                    // Allow
                    holder.chechBoxEnablePermition.setChecked(true);
                }

        }else {
            // Unchecking is undone at once, so the box always shows checked after a click.
            holder.chechBoxEnablePermition.setChecked(true);
        }
    }
});

    }

    @Override
    public int getItemCount() {
        return appPermissionDataArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lbl_permission;
        public CheckBox chechBoxEnablePermition;
        public ImageView imgpemission;


        public MyViewHolder(View view) {
            super(view);
            lbl_permission=(TextView) view.findViewById(R.id.lbl_permission);
            chechBoxEnablePermition=view.findViewById(R.id.chechBoxEnablePermition);
            imgpemission=view.findViewById(R.id.imgpemission);

        }
    }
}
