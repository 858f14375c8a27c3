/*
 * Builds two modal alert dialogs for an activity. One asks the user to confirm a permission
 * request; on Yes it requests storage or camera permission, based on text in the message. The
 * other lists expense entries in a RecyclerView under a voucher number and closes only from its
 * close button. The Context passed to the constructor is used for permission checks and for the
 * expense adapter.
 */
package com.eldenex.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ExpensesData;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.ExpCategoryListAdapter;

import java.util.ArrayList;

public class CommonDialogs {

    Context context;
    /**
     * Request codes passed to requestPermissions, which let the activity's
     * onRequestPermissionsResult tell a camera result (100) from a storage result (200).
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 200;

    public CommonDialogs(Context context) {

        this.context = context;
    }

    /**
     * The message picks the request: it must contain "Storage Permision" or "Camera Permision"
     * exactly as spelled here. If it contains both, both requests are made; if neither, Yes just
     * closes the dialog.
     */
    public void FN_StoragePermissionDialog(Activity activity, String Message)

    {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(Message);
            // Add Positive button und Action performing by Click
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // User clicked "Yes" button
                    // Request permission
                    if (Message.contains("Storage Permision")) {
                        // Only the read permission is checked, so if read access is already
                        // granted, nothing is requested even when write access is not.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
                        }
                    }
                    if (Message.contains("Camera Permision")) {
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
                        }
                    }

                }

            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // User clicked "Cancel" button
                    dialog.dismiss();
                }
            });
            AlertDialog alertDialog = builder.create();
            // Both flags together stop a touch outside the dialog or the back key from closing it,
            // so the user must answer with Yes or Cancel.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            alertDialog.show();

        } catch (Exception e) {

            Log.e("Exception", e.toString());
        }


    }

    /**
     * Shows the given expense list in a RecyclerView with Txn_No as the heading. Because
     * setCancelable(false) blocks back and outside touches, closeImgButton is the only way to
     * dismiss the dialog.
     */
    public void ShowDeatilsDialog_Exp(Activity activity, ArrayList<ExpensesData> expensesDataArrayList, String Txn_No) {

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(activity);
        final View mView = activity.getLayoutInflater().inflate(R.layout.expcategorylist, null);
        mBuilder.setView(mView);
        mBuilder.setCancelable(false);
        RecyclerView recycler_det =  mView.findViewById(R.id.recycler_det);
        TextView txtVoucherNo= mView.findViewById(R.id.txtVoucherNo);
        ImageButton closeImgButton =  mView.findViewById(R.id.closeImgButton);
        txtVoucherNo.setText(Txn_No);

        Log.e("Size", String.valueOf(expensesDataArrayList.size()));
        // The adapter gets the constructor's context rather than the activity, the list passed in,
        // and the fixed mode string "EMP".
        ExpCategoryListAdapter expCategoryListAdapter = new ExpCategoryListAdapter(context, expensesDataArrayList, "EMP");
        recycler_det.setLayoutManager(new LinearLayoutManager(activity));
        recycler_det.setAdapter(expCategoryListAdapter);
        // The dialog is created before the close listener is attached because that listener
        // captures this final instance to dismiss it.
        final AlertDialog dialog = mBuilder.create();

        closeImgButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
