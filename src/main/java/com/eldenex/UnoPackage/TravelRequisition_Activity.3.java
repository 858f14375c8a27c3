package com.eldenex.UnoPackage;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.TravelRequisition_Interface;
import com.eldenex.adapter.ScanDetailsAdapter;
import com.eldenex.dialog.CommonDialogs;
import com.eldenex.library.CameraIntentHelper;
import com.eldenex.library.GeneralScreenMode;
import java.util.ArrayList;

public class TravelRequisition_Activity extends AppCompatActivity implements View.OnClickListener, TravelRequisition_Interface {
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<ScanFileData>();
    GeneralScreenMode generalScreenMode;
    GlobalVariable globalVariable;
    String V_CameraFileName;
    CommonDialogs commonDialogs;
    private ScanDetailsAdapter scanDetailsAdapter;
    Uri cameraUri;
    String V_Mode = ""; // ADD, MODIFY

    int V_DocAttachIndex = 0;
    String V_DocCategory = "";
    String V_DocName = "";
    String V_DocCatDescr = "";


    @Override
    public void FN_CallScanOption_Dialog(int index, ExpensesData expensesData) {
        try {
            V_DocAttachIndex = index;
            V_DocCategory = expensesData.getV_ExpSubCate();
            V_DocCatDescr = expensesData.getV_ExpDescr();
            V_DocName = expensesData.getV_hdnMobDoc();

            if (globalVariable.Get_PendingForDoc() != null && globalVariable.Get_PendingForDoc().equals("P")) {
                V_Mode = "MODIFY";
            }

            Log.e("V_DocCategory", V_DocCategory);
            Log.e("V_DocName", V_DocName);
            switch (V_Mode.toUpperCase().toString()) {
                case "ADD":
                    FN_ScanOption_Dialog();
                    break;

                case "MODIFY":
                    FN_ScanOption_Dialog();
                    break;
            }
        } catch (Exception e) {
            Log.e("FN_CallScanOption", e.toString());
        }
    }

    @Override
    public void FN_DeleteExpCategoryFile(String categoryName) {
        try {
            Log.e("Size", String.valueOf(scanFileDataArrayList.size()));
            for (int position = 0; position < scanFileDataArrayList.size(); position++) {
                ScanFileData scanFileData = scanFileDataArrayList.get(position);
                Log.e("Category", categoryName.toUpperCase());
                Log.e("scanFileDataArrayList", scanFileData.getV_FileName());
                Log.e("scanFileDataArrayList", scanFileData.getV_DocName());
                Log.e("scanFileDataArrayList", scanFileData.getV_DocCate());

                if (scanFileData.getV_DocCate().toUpperCase().equals(categoryName.toUpperCase())) {
                    Log.e("Category", categoryName);
                    scanFileDataArrayList.remove(position);
                    // the next item has shifted into this position
                    position--;
                }
            }
            scanDetailsAdapter.notifyDataSetChanged();

            hideAttachDocLayoutIfNoData(scanFileDataArrayList);
        } catch (Exception e) {
            Log.e("Delete scan", e.toString());
        }
    }

    /**
     * Display Scan Option Dialog
     */
    public void FN_ScanOption_Dialog() {
        String[] mediaoption = {"Camera", "Gallery", "PDF"};
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Attach Document");
            builder.setItems(mediaoption, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case 0:

                            if (Build.VERSION.SDK_INT >= 33) {
                                if (ContextCompat.checkSelfPermission(TravelRequisition_Activity.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                                    // Permission is not granted, request it
                                    ActivityCompat.requestPermissions(TravelRequisition_Activity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 200);
                                    GeneralScreenMode.systemLog("App Flow Comes Here00", "");
                                } else {
                                    GeneralScreenMode.systemLog("App Flow Comes Here0", "");
                                    V_CameraFileName = V_DocCategory + "_" + System.currentTimeMillis() + ".jpg";
                                    Log.e("cameraFileName", V_CameraFileName);
                                    GeneralScreenMode.systemLog("App Flow Comes Here1", V_CameraFileName);
                                    if (ContextCompat.checkSelfPermission(TravelRequisition_Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                        ActivityCompat.requestPermissions(TravelRequisition_Activity.this, new String[]{Manifest.permission.CAMERA}, 1005);
                                    } else {
                                        Intent cameraIntent = CameraIntentHelper.getCameraIntent(TravelRequisition_Activity.this, V_CameraFileName);
                                        cameraUri = cameraIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                                        startActivityForResult(cameraIntent, 1005);
                                        Log.e("cameraUri", cameraUri.toString());
                                        GeneralScreenMode.systemLog("App Flow Comes Here2", cameraUri.toString());
                                    }
                                }
                            } else {
                                /**
                                 * Check Camera Permission
                                 */
                                if (generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.STORAGE_PERMISSION)) {
                                    if (generalScreenMode.FN_CheckSinglePermission(Manifest.permission.CAMERA)) {
                                        V_CameraFileName = V_DocCategory + "_" + System.currentTimeMillis() + ".jpg";
                                        Intent cameraIntent = CameraIntentHelper.getCameraIntent(TravelRequisition_Activity.this, V_CameraFileName);
                                        cameraUri = cameraIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                                        startActivityForResult(cameraIntent, 1005);
                                        Log.e("cameraUri", cameraUri.toString());
                                    } else if (!generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.STORAGE_PERMISSION)) {
                                        commonDialogs.FN_StoragePermissionDialog(TravelRequisition_Activity.this, "Storage Permision Not Given.Please Use Setting Menu for Access...");
                                    } else {
                                        commonDialogs.FN_StoragePermissionDialog(TravelRequisition_Activity.this, "Camera Permision Not Given.Please Use Setting Menu for Access...");
                                    }
                                } else {
                                    commonDialogs.FN_StoragePermissionDialog(TravelRequisition_Activity.this, "Storage Permision Not Given.Please Use Setting Menu for Access...");
                                }
                            }
                            break;
                        case 1:
                            if (Build.VERSION.SDK_INT >= 33) {
                                if (ContextCompat.checkSelfPermission(TravelRequisition_Activity.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                                    // Permission is not granted, request it
                                    ActivityCompat.requestPermissions(TravelRequisition_Activity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 200);
                                } else {
                                    generalScreenMode.openMedia(TravelRequisition_Activity.this, which, 1006);
                                }
                            } else {
                                /**
                                 * Check Media Permission
                                 */
                                if (generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.STORAGE_PERMISSION)) {
                                    generalScreenMode.openMedia(TravelRequisition_Activity.this, which, 1006);
                                } else {
                                    commonDialogs.FN_StoragePermissionDialog(TravelRequisition_Activity.this, "Storage Permision Not Given.Please Use Setting Menu for Access...");
                                }
                            }
                            break;

                        case 2:
                            /**
                             * Check Media Permission
                             */
                            if (Build.VERSION.SDK_INT >= 33) {
                                if (ContextCompat.checkSelfPermission(TravelRequisition_Activity.this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_DENIED) {
                                    // Permission is not granted, request it
                                    ActivityCompat.requestPermissions(TravelRequisition_Activity.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 200);
                                } else {
                                    generalScreenMode.openMedia(TravelRequisition_Activity.this, which, 1007);
                                }
                            } else {
                                if (generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.STORAGE_PERMISSION)) {
                                    generalScreenMode.openMedia(TravelRequisition_Activity.this, which, 1007);
                                } else {
                                    commonDialogs.FN_StoragePermissionDialog(TravelRequisition_Activity.this, "Storage Permision Not Given.Please Use Setting Menu for Access...");
                                }
                            }
                            break;
                    }

                }

            });
            builder.show();
        } catch (Exception e) {
            Log.e("Scan", e.toString());
        }
    }
}
