/*
 * Shows one row per runtime permission with its current grant state in a RecyclerView backed by
 * appPermissionDataArrayList. requestPermission asks the system for one permission under the code
 * given. Every result rebuilds the whole list from fresh checks, redraws it, and closes the screen
 * as soon as each listed permission reports granted.
 */
package com.eldenex.Help;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.AppPermissionData;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.AppPermissionsAdapter;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

// The runtime permissions the app needs (GeneralScreenMode.FN_CheckAllPermissions): asks for them and
// returns to the caller (the login side or the drawer) once all are granted
public class AppPermissions extends AppCompatActivity {
    /**
     * The result handler does not branch on these codes, so they only tag the request.
     */
    public final int Phone_PermissionCode = 101;
    public final int Location_PermissionCode = 102;
    Toolbar toolbar;
    RecyclerView recycler_permissions;
    AppPermissionsAdapter appPermissionsAdapter;
    /**
     * FN_PermissionList clears and refills this one list object rather than replacing it, since
     * the adapter was given this reference.
     */
    ArrayList<AppPermissionData> appPermissionDataArrayList = new ArrayList<>();
    GeneralScreenMode generalScreenMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_permissions);
        generalScreenMode = new GeneralScreenMode(this);

        toolbar = findViewById(R.id.toolbar);
        Fn_setSupportActionBar();

        recycler_permissions = (RecyclerView) findViewById(R.id.recycler_permissions);
        recycler_permissions.setLayoutManager(new LinearLayoutManager(this));
        // The list is filled before the adapter is created, so the first layout already shows
        // every row.
        FN_PermissionList();
        appPermissionsAdapter = new AppPermissionsAdapter(this, this, appPermissionDataArrayList);
        recycler_permissions.setAdapter(appPermissionsAdapter);
    }

    public void Fn_setSupportActionBar() {
        try {
            setSupportActionBar(toolbar);
            // From Lollipop on, the two-argument getDrawable is used, with no theme passed.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_24dp, null));
            } else {
                Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_24dp);
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }
            getSupportActionBar().setTitle("App Permissions");
            toolbar.setTitleTextColor(getResources().getColor(R.color.actionbartitletextcolor));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception e) {
            Log.e("Error Fn_setActionBar", e.toString());
        }
    }

    // The same permissions FN_CheckAllPermissions asks for, each with its present state
    public void FN_PermissionList() {
        appPermissionDataArrayList.clear();
        appPermissionDataArrayList.add(new AppPermissionData("Phone", GeneralScreenMode.CANTACT_PERMISSION,
                generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.CANTACT_PERMISSION), Phone_PermissionCode, R.drawable.ic_permission));
        // The Location row is added only when the LOCATIONFLAG resource reads "y" or "Y"; any
        // other value leaves Phone as the sole row.
        if (getResources().getString(R.string.LOCATIONFLAG).toLowerCase().equals("y")) {
            appPermissionDataArrayList.add(new AppPermissionData("Location", GeneralScreenMode.LOCATION_PERMISSION,
                    generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.LOCATION_PERMISSION), Location_PermissionCode, R.drawable.ic_permission));
        }
    }

    public void requestPermission(String permission, int permissionCode) {
        ActivityCompat.requestPermissions(this, new String[]{permission}, permissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The list is rebuilt from fresh checks rather than from grantResults, so a permission
        // granted elsewhere in the meantime is picked up too.
        FN_PermissionList();
        appPermissionsAdapter.notifyDataSetChanged();
        // If Phone is granted but Location is denied, allGranted ends false and the screen stays
        // open; the list always holds the Phone row, so it is never empty here.
        boolean allGranted = true;
        for (AppPermissionData appPermissionData : appPermissionDataArrayList) {
            if (!appPermissionData.isStatus()) {
                allGranted = false;
            }
        }
        if (allGranted) {
            finish();
        }
    }
}
