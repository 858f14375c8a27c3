/*
 * Shows the document images attached to one voucher and collects new ones for a background upload.
 * onCreate reads the voucher id, key and status from the intent extras and builds the views. It
 * then loads locally saved scans from InterimScanTable and starts DocScan_Task, which calls the
 * FN_DocScan web method on a worker thread; onTaskCompleted then updates the screen on the main
 * thread. Camera or gallery images arrive through onActivityResult and go to the top of the list.
 * The upload button passes the local entries to TravelRequisitionService.FN_StoreDoc, broadcasts
 * the upload intent and closes the activity.
 */
package com.eldenex.UnoPackage;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AsynkTask.DownloadFile_Task;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.FileOpen;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.TravelRequisitionService;
import com.eldenex.WebService.WebService;
import com.eldenex.adapter.UploadingListAdapter;
import com.eldenex.backgroundservice.UploadFile_Receiver;
import com.eldenex.backgroundservice.UploadFile_Service;
import com.eldenex.commonactivity.ViewDocument_Activity;
import com.eldenex.database.InterimScanTable;
import com.eldenex.dialog.CommonDialogs;
import com.eldenex.library.GeneralScreenMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadingList_Activity extends AppCompatActivity implements View.OnClickListener, UploadingListAdapter.OnClickItemDeleteListener {

    TextView lbl_error;
    Button btn_refresh, btnupload;
    ImageView img_attachdoc;
    View viewforsnackbar;
    ProgressBar progressBar;
    LinearLayout liner_progress;
    Internet_Connection internet_connection;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    CommonDialogs commonDialogs;
    View view_snackbar;
    GlobalVariable globalVariable;
    /**
     * Static, so it is shared by every instance of this activity: set true in onStart and false in
     * onStop, and readable from outside without an instance.
     */
    static
    boolean isActivityVisible;
    /**
     * Kept so onTaskCompleted can check whether the running task was cancelled before it touches
     * the views.
     */
    DocScan_Task docScan_task;
    private ProgressDialog pDialog;
    public static final int progress_bar_type = 0;
    UploadingListAdapter uploadingListAdapter;
    RecyclerView recycler_Uploadview;
    RecyclerView.LayoutManager mLayoutManager;
    TravelRequisitionService travelRequisitionService;
    boolean active_Task;
    /**
     * Shared scratch field: the cursor loop, the FN_DocScan loop and goToViewFileMode all
     * overwrite it, so it only holds the last entry one of them set.
     */
    ScanFileData scanFileData;
    /**
     * Status strings that run parallel to scanFileDataArrayList and are read by the adapter by
     * position: "Processing" for rows loaded from InterimScanTable, "Pending" for new picks,
     * "Uploaded" for server rows.
     */
    List<String> fileStatus = new ArrayList<String>();
    /**
     * Entries shown by the adapter, both local and server ones; changed only on the main thread.
     */
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<ScanFileData>();
    /**
     * Only local entries (interim rows and new picks); this is the list sent to FN_StoreDoc, so
     * server rows never reach it.
     */
    ArrayList<ScanFileData> tempScanFileDataArrayList = new ArrayList<ScanFileData>();
    /**
     * Filled from the intent extras in onCreate; P_Status decides whether the attach and upload
     * controls are hidden.
     */
    String P_VoucherId = "", P_Status = "", V_UserId = "", CreateFileName = "";
    Bundle bundle;
    int P_VoucherPkId = 0;
    /**
     * Request codes that let onActivityResult tell a camera result from a gallery result.
     */
    public final int Camera_RequestCode = 1001, Gallery_RequestCode = 1002;
    Uri cameraUri;
    WebService webService;
    String V_CameraFileName = "", V_DocCategory = "";
    final int TimeOut = 8000;
    /**
     * Local path of the file last opened through goToViewFileMode.
     */
    String FullPath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uploadinglist);
        // Relaxes the thread policy so that every operation, disk and network access included, is
        // allowed on the main thread.
        if (Build.VERSION.SDK_INT >= 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        commonDialogs = new CommonDialogs(this);
        // The activity expects extras VoucherId, VoucherPkId and Status; without any extras
        // getExtras returns null and the next line throws.
        bundle = getIntent().getExtras();
        P_VoucherId = bundle.getString("VoucherId");
        P_VoucherPkId = bundle.getInt("VoucherPkId");
        P_Status = bundle.getString("Status");
        Log.e("P_VoucherId", P_VoucherId);
        internet_connection = new Internet_Connection(this);
        generalScreenMode = new GeneralScreenMode(this);
        // The application object must be a GlobalVariable, or this cast throws; it supplies the
        // user id used in every ScanFileData built here.
        globalVariable = (GlobalVariable) getApplicationContext();
        sessionTimerClass = new SessionTimerClass(this);
        webService = new WebService(UploadingList_Activity.this);
        V_UserId = globalVariable.Get_UserId();
        // Order matters: FN_Control creates the adapter and buttons that FN_ExisInterimScanData
        // updates, and FN_Execution needs the progress views it finds.
        FN_SetActionBar();
        FN_Control();
        FN_ExisInterimScanData(P_VoucherId);
        FN_Execution();
    }

    @Override
    public void onStart() {
        super.onStart();
        UploadingList_Activity.isActivityVisible = true;
        Log.e("lifecycle", "onStart invoked");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch or key event restarts the session timer, so the timer only runs out after a
        // stretch of no input.
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    public void onStop() {
        super.onStop();
        UploadingList_Activity.isActivityVisible = false;
        Log.e("lifecycle", "onStop invoked");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionTimerClass is bound to this activity on each resume before the static timer
        // is restarted.
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity", "onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
        Log.e("lifecycle", "onResume invoked");
        // Redraws the list on return from the camera, gallery or preview screens; the adapter
        // always exists here because onCreate built it.
        uploadingListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("lifecycle", "onPause invoked");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Camera_RequestCode && resultCode == RESULT_OK) {
            try {
                // With no output file given to the capture intent, the camera returns only a small
                // bitmap under the "data" extra; a null extra ends in the catch and nothing is
                // added.
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                // The image is saved again under a name made of the current millisecond count plus
                // ".png", so each capture gets its own file.
                String V_FilePath = generalScreenMode.FN_StoreCameraImg(String.valueOf(System.currentTimeMillis()) + ".png", photo);
                String V_FileName = generalScreenMode.FN_GetFileName(V_FilePath);

                // A new entry has mode "temp", record id 0 and voucher key 0, scan option "camera"
                // and no uri string; FN_AddElementOnTop puts it first in all three lists.
                FN_AddElementOnTop(new ScanFileData("temp", 0, 0, P_VoucherId,
                        V_FileName, V_FilePath, ".png", "img",
                        "camera", "", "", globalVariable.Get_UserId(),"",null));
            } catch (Exception e) {
                Log.e("Error onActivityResult", e.toString());
            }
        } else if (requestCode == Gallery_RequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                try {

                    Log.e("V_FilePath",data.getData().toString());
                    // The picked content uri is decoded into a full bitmap and then stored as a
                    // new png, so the entry points to a local copy and not to the picked uri.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), data.getData());

                    String V_FilePath = generalScreenMode.FN_StoreCameraImg(String.valueOf(System.currentTimeMillis()) + ".png", bitmap);

                    Log.e("V_FilePath",V_FilePath);
                    Log.e("FN_GetFileName",generalScreenMode.FN_GetFileName(V_FilePath));
                    FN_AddElementOnTop(new ScanFileData("temp", 0, 0, P_VoucherId,
                            generalScreenMode.FN_GetFileName(V_FilePath), V_FilePath, ".png", "img",
                            "gallery", "", "", globalVariable.Get_UserId(),"",null));
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("exec", e.toString());
                }
            }
        }
    }

    public void FN_SetActionBar() {
        try {

            Toolbar tolbar_set_all = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(tolbar_set_all);
            ActionBar actionBar = getSupportActionBar();
            // The toolbar is set up first; GeneralScreenMode then fills in the user id and the
            // "Upload File" title.
            actionBar.setDisplayShowHomeEnabled(false);
            generalScreenMode.Fn_setSupportActionBar(UploadingList_Activity.this, actionBar, V_UserId, "Upload File", "");
        } catch (Exception e) {
            Log.e("Error FN_SetActionBar", e.toString());
        }
    }

    public void FN_Control() {
        travelRequisitionService = new TravelRequisitionService(UploadingList_Activity.this);
        btnupload = findViewById(R.id.btnupload);
        btnupload.setOnClickListener(this);
        // Starts hidden; it is shown only once a local entry exists, either from InterimScanTable
        // or from a new pick.
        btnupload.setVisibility(View.GONE);
        // Builds a second GeneralScreenMode, which replaces the one made in onCreate.
        generalScreenMode = new GeneralScreenMode(this);
        img_attachdoc = findViewById(R.id.img_attachdoc);
        img_attachdoc.setOnClickListener(this);

        // The comparison ignores case, so "LIVE" or "Live" also hides the upload and attach
        // controls.
        if (P_Status.toLowerCase().equals("live")) {
            btnupload.setVisibility(View.GONE);
            img_attachdoc.setVisibility(View.GONE);
        }
        liner_progress = findViewById(R.id.liner_progress);
        progressBar = findViewById(R.id.progressBar);
        lbl_error = findViewById(R.id.lbl_error);
        btn_refresh = findViewById(R.id.btn_refresh);
        btn_refresh.setOnClickListener(this);
        // The content root is the anchor for every snackbar message shown through ShowErrorMesg.
        viewforsnackbar = findViewById(android.R.id.content);
        recycler_Uploadview = (RecyclerView) findViewById(R.id.recycler_Uploadview);
        // The adapter gets the shown list and the status list by reference, so later changes to
        // them appear after notifyDataSetChanged with no new adapter.
        uploadingListAdapter = new UploadingListAdapter(this, this, scanFileDataArrayList, fileStatus);
        mLayoutManager = new LinearLayoutManager(this);
        recycler_Uploadview.setLayoutManager(mLayoutManager);
        recycler_Uploadview.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recycler_Uploadview.setItemAnimator(new DefaultItemAnimator());
        recycler_Uploadview.setAdapter(uploadingListAdapter);

    }

    /**
     * Loads the scans saved locally for this voucher and marks each one "Processing". Every row is
     * added to both the shown list and the upload list, so the two start with the same local
     * entries.
     */
    public void FN_ExisInterimScanData(String P_SearchVoucherId) {
        try {
            InterimScanTable interimScanTable = new InterimScanTable(UploadingList_Activity.this);
            interimScanTable.openToRead();
            Cursor cursor = interimScanTable.FN_GetScanDet(P_SearchVoucherId);
            // getCount is read before the null test, so a null cursor throws here and the catch
            // only logs it.
            int cursorCount = cursor.getCount();
            if (cursor != null && cursorCount > 0) {
                cursor.moveToFirst();
                for (int i = 0; i < cursorCount; i++) {
                    int recid = cursor.getInt(cursor.getColumnIndex("_id"));
                    int V_VoucherPkId = cursor.getInt(cursor.getColumnIndex("VoucherPkId"));
                    String V_VoucherId = cursor.getString(cursor.getColumnIndex("VoucherId"));
                    String v_FileName = cursor.getString(cursor.getColumnIndex("FileName"));
                    String v_FilePath = cursor.getString(cursor.getColumnIndex("FilePath"));
                    String V_FileType = cursor.getString(cursor.getColumnIndex("FileType"));
                    String V_FileExtension = cursor.getString(cursor.getColumnIndex("FileExtension"));
                    String V_Scanoption = cursor.getString(cursor.getColumnIndex("ScanOption"));
                    String V_uristring = cursor.getString(cursor.getColumnIndex("uristring"));
                    // Each row keeps its table _id as the record id, so local entries can be told
                    // apart later; the mode is "temp" like new picks.
                    scanFileData = new ScanFileData("temp", recid, V_VoucherPkId, V_VoucherId,
                            v_FileName, v_FilePath, V_FileExtension, V_FileType, V_Scanoption, "", "", globalVariable.Get_UserId(),V_uristring,null);
                    scanFileDataArrayList.add(scanFileData);
                    tempScanFileDataArrayList.add(scanFileData);
                    fileStatus.add("Processing");
                    cursor.moveToNext();
                }
                // The cursor is closed only when it had rows; the table itself is closed on both
                // paths.
                cursor.close();
            }
            interimScanTable.close();
            uploadingListAdapter.notifyDataSetChanged();
            // Shows the upload button only if at least one local row was loaded.
            if (scanFileDataArrayList.size() > 0) {
                btnupload.setVisibility(View.VISIBLE);
            } else {
                btnupload.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Log.e("Error ExisInterimScan", ex.toString());
        }
    }

    @Override
    public void onClick(View v) {
        int viewid = v.getId();
        switch (viewid) {
            case R.id.btn_refresh: {
                // Refresh runs the server fetch again; its rows are added to the lists that are
                // already there.
                FN_Execution();
                break;
            }
            case R.id.btnupload: {
                try {
                    // The upload only starts when a connection exists; otherwise a snackbar is
                    // shown and the activity stays open.
                    boolean result = internet_connection.isConnectingToInternet();
                    if (result) {
                        // Hands the whole local list to FN_StoreDoc with mode "I", then starts the
                        // upload broadcast and closes the screen; entries removed through
                        // onDeleteClick are no longer in this list.
                        new TravelRequisitionService(UploadingList_Activity.this).FN_StoreDoc(globalVariable.Get_UserId(), "I", P_VoucherPkId, P_VoucherId,tempScanFileDataArrayList);
                        FN_UploadingFile_BroadcastIntent();
                        finish();
                    } else {
                        generalScreenMode.ShowErrorMesg(viewforsnackbar, "Internet Connection Unavailable");
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                }
                break;
            }
            case R.id.img_attachdoc: {
                // The pick dialog opens only when storage permission is granted, since chosen
                // images are saved to local storage.
                if (generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.STORAGE_PERMISSION)) {
                    FN_ScanOption_Dialog();
                } else {
                    generalScreenMode.ShowErrorMesg(viewforsnackbar, "Storage Permision Not Given.Please Use Setting Menu for Access...");
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Shows the progress area and, when online, fetches this voucher's server files in the
     * background. Offline, the progress, error label and refresh button are hidden and a snackbar
     * is shown, but any local entries already loaded stay visible.
     */
    public void FN_Execution() {
        liner_progress.setVisibility(View.VISIBLE);
        boolean result = internet_connection.isConnectingToInternet();
        if (result) {
            progressBar.setVisibility(View.VISIBLE);
            try {
                docScan_task = new DocScan_Task(UploadingList_Activity.this);
                // Runs on the shared thread pool, so it does not wait behind other AsyncTasks the
                // way the default serial executor would.
                docScan_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } catch (Exception e) {
                Log.e("Error FN_Execution", e.toString());
            }
        } else {
            generalScreenMode.ShowErrorMesg(viewforsnackbar, "Internet Connection Unavailable...");
            liner_progress.setVisibility(View.GONE);
            Log.e("Internet", "==================");
            progressBar.setVisibility(View.GONE);
            lbl_error.setVisibility(View.GONE);
            lbl_error.setText("Internet Connection Unavailable...");
            btn_refresh.setVisibility(View.GONE);
            if (scanFileDataArrayList.size() > 0) {
                recycler_Uploadview.setVisibility(View.VISIBLE);
                liner_progress.setVisibility(View.GONE);
            }
        }
    }

    public void FN_ScanOption_Dialog() {
        try {
            // Dialog index 0 is "Camera" and index 1 is "Gallery"; the switch below uses these
            // positions.
            String[] scanOption = new String[]{"Camera", "Gallery"};
            Log.e("Step ------", "Sacn");
            AlertDialog.Builder builder = new AlertDialog.Builder(UploadingList_Activity.this);
            builder.setTitle("Scan Option...");
            builder.setItems(scanOption, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int index) {
                    switch (index) {
                        case 0: {
                            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
                            startActivityForResult(cameraIntent, Camera_RequestCode);
                            break;
                        }
                        case 1: {
                            Intent i = new Intent();
                            i.setType("image/*");
                            i.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(Intent.createChooser(i, "Select File"), Gallery_RequestCode);
                            break;
                        }
                        default:
                            break;
                    }
                }
            });
            builder.show();
        } catch (Exception e) {
            Log.e("Error ScanOption_Dialog", e.toString());
        }
    }


    /**
     * Sends the upload broadcast only if UploadFile_Service is not already running, so a running
     * upload is not started a second time. The intent carries mode "call" and the current user id.
     */
    public void FN_UploadingFile_BroadcastIntent() {
        try {
            Log.e("Service Status ", generalScreenMode.FN_isMyServiceRunning(UploadFile_Service.class) + "");
            if (!generalScreenMode.FN_isMyServiceRunning(UploadFile_Service.class)) {
                Log.e("Service  ", "Running");
                Intent intent = new Intent();
                intent.putExtra("mode", "call");
                intent.putExtra("userid", V_UserId);

                intent.setAction("com.unopackage.UPLOAD_INTENT");
                try {
                    // Oreo+ needs the receiver registered at runtime
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        IntentFilter filter = new IntentFilter("com.unopackage.UPLOAD_INTENT");

                        // A new UploadFile_Receiver is registered on each call; if registration
                        // fails, the exception is swallowed and the broadcast is still sent.
                        this.registerReceiver(new UploadFile_Receiver(), filter);

                    }
                } catch (Exception e) {
                }

                sendBroadcast(intent);
            }
        } catch (Exception e) {
            Log.e("Error BroadcastIntent", e.toString());
        }
    }

    /**
     * Inserts at index 0 in all three lists, which keeps fileStatus lined up by position with the
     * shown list and puts the newest pick first. For the first entry the progress area is hidden
     * as well; in both cases the list and upload button are shown.
     */
    public void FN_AddElementOnTop(ScanFileData scanFileData) {
        try {
            scanFileDataArrayList.add(0, scanFileData);
            fileStatus.add(0, "Pending");
            tempScanFileDataArrayList.add(0, scanFileData);
            if (scanFileDataArrayList.size() == 1) {
                Log.e("size", "1");
                liner_progress.setVisibility(View.GONE);
                recycler_Uploadview.setVisibility(View.VISIBLE);
                uploadingListAdapter.notifyDataSetChanged();
            } else {
                Log.e("size", scanFileDataArrayList.size() + "");
                recycler_Uploadview.setVisibility(View.VISIBLE);
                uploadingListAdapter.notifyDataSetChanged();
            }
            btnupload.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            Log.e("Error AddElementOnTop", ex.toString());
        }
    }

    @Override
    public void onDeleteClick(int pos) {
        try {
            Log.e("Listener ", "call " + pos);
            ScanFileData scanFileData = tempScanFileDataArrayList.get(pos);
            Log.e("scanFileDataList", scanFileData.getV_FileName());
            Log.e("fileStatus", fileStatus.get(pos));
            Log.e("Pk id", scanFileData.getV_PKId() + "");
            // Only the upload list loses the entry, so it is left out of FN_StoreDoc, while the
            // shown list and fileStatus keep it.
            tempScanFileDataArrayList.remove(pos);
            if (tempScanFileDataArrayList.size() > 0) {
                btnupload.setVisibility(View.VISIBLE);
            } else {
                btnupload.setVisibility(View.GONE);
            }
            uploadingListAdapter.notifyDataSetChanged();
        } catch (Exception ex) {
            Log.e("Error ", ex.toString());
        }
    }

    /**
     * Runs on the main thread after DocScan_Task ends and maps FN_DocScan's result to the screen.
     * A cancelled task skips this mapping but still reaches the final block.
     */
    private void onTaskCompleted(ArrayList<String> result) {
        try {
            if (!docScan_task.isCancelled()) {
                Log.e("Error 2", result.toString());
                if (result.size() > 0) {
                    // FN_DocScan puts the exception text in slot 0 on failure, so a timeout is
                    // recognised by searching that text for the exception class name.
                    if (result.get(0).toString().contains("java.net.SocketTimeoutException")) {
                        progressBar.setVisibility(View.GONE);
                        lbl_error.setVisibility(View.GONE);
                        lbl_error.setText("Request Time Out.Try Again...");
                        btn_refresh.setVisibility(View.GONE);
                        generalScreenMode.ShowErrorMesg(viewforsnackbar, "Request Time Out.Try Again...");
                    } else if (result.get(0).toString().equals("1001")) {
                        liner_progress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        lbl_error.setVisibility(View.GONE);
                        lbl_error.setText("");
                        btn_refresh.setVisibility(View.GONE);
                        recycler_Uploadview.setVisibility(View.VISIBLE);
                        uploadingListAdapter.notifyDataSetChanged();
                    } else if (result.get(0).toString().equals("1002")) {
                        progressBar.setVisibility(View.GONE);
                        lbl_error.setVisibility(View.GONE);
                        lbl_error.setText(result.get(1).toString());
                        btn_refresh.setVisibility(View.GONE);
                        generalScreenMode.ShowErrorMesg(viewforsnackbar, result.get(1).toString());
                    } else {
                        progressBar.setVisibility(View.GONE);
                        lbl_error.setVisibility(View.GONE);
                        lbl_error.setText(result.get(0).toString());
                        btn_refresh.setVisibility(View.GONE);
                        generalScreenMode.ShowErrorMesg(viewforsnackbar, result.get(0).toString());
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
            // Runs for every outcome, so local entries stay visible even after a server error; for
            // example, two interim rows with a timeout still show the list.
            if (scanFileDataArrayList.size() > 0) {
                recycler_Uploadview.setVisibility(View.VISIBLE);
                liner_progress.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Log.e("Error onTaskCompleted", ex.toString());
        }
    }

    /**
     * Calls the FN_DocScan web method and turns its reply into a result list. The list holds
     * "1001" when TABLE0 had rows, or "1002" plus a message from TABLE1 or "No Data Found..."; it
     * is empty when RESULT is present but not "1002", and holds the exception text on any failure.
     */
    public ArrayList<String> FN_DocScan(String P_action, String P_AttachToValue) {
        ArrayList<String> Result = new ArrayList<>();
        try {
            // The endpoint is the shared service address followed by the method name; only the
            // action and the voucher id change per call, and the other fields are sent empty or 0.
            String METHOD_URL = GeneralScreenMode.SOAP_ADDRESS + "FN_DocScan";
            JSONObject jObject = new JSONObject();
            jObject.put("P_action", P_action);
            jObject.put("P_VoucherType", "");
            jObject.put("P_AttachToValue", P_AttachToValue);
            jObject.put("P_AttachFk", 0);
            jObject.put("P_DocPkid", "");
            jObject.put("P_userId", "");
            String requestData = jObject.toString();
            String results = webService.FN_GetDataFromService(METHOD_URL, requestData);
            JSONObject jsonObject = new JSONObject(results);
            JSONArray Table0 = jsonObject.getJSONArray("TABLE0");

            // "1001" is added once TABLE0 has any row, even if no row has a FILENAME key and
            // nothing is added to the lists.
            if (Table0.length() > 0) {

                for (int i = 0; i < Table0.length(); i++) {
                    JSONObject object = Table0.getJSONObject(i);
                    if (object.has("FILENAME")) {
                        // PK_ID and VOUCHERPKID must be numeric text; a parse failure ends the
                        // loop in the catch, so the result holds only the exception text and rows
                        // already posted stay in the lists.
                        int V_PKId = Integer.parseInt(object.getString("PK_ID"));
                        String V_VoucherPkId = object.getString("VOUCHERPKID");
                        String V_VoucherId = object.getString("VOUCHERID");
                        String v_FileName = object.getString("FILENAME");
                        String V_FilePath = object.getString("FILEPATH");
                        String V_FileExtension = object.getString("FILEEXTENSION");
                        Log.e("v_FileName", v_FileName);
                        Log.e("v_PKId", V_PKId + "");
                        // Server entries have mode "server", which goToViewFileMode uses to
                        // download a missing file instead of reporting it.
                        scanFileData = new ScanFileData("server", V_PKId, Integer.parseInt(V_VoucherPkId), V_VoucherId, v_FileName, V_FilePath, V_FileExtension, "IMG", "", "", "", globalVariable.Get_UserId(),"",null);
                        Log.e("path", V_FilePath);
                        // A final copy is needed for the lambda, because the shared field is
                        // overwritten on the next pass of the loop.
                        final ScanFileData serverFile = scanFileData;
                        // the shown lists change on the main thread only
                        runOnUiThread(() -> {
                            scanFileDataArrayList.add(serverFile);
                            fileStatus.add("Uploaded");
                        });
                    }
                }
                Result.add("1001");
            } else {
                JSONArray Table1 = jsonObject.getJSONArray("TABLE1");
                // Reached only when TABLE0 is empty; the first row of TABLE1 then carries the
                // outcome.
                JSONObject datatable1 = Table1.getJSONObject(0);
                if (datatable1.has("RESULT")) {
                    if (datatable1.getString("RESULT").toString().equals("1002")) {
                        Result.add("1002");
                        Result.add(datatable1.getString("MESSAGE"));
                    }
                } else {
                    Result.add("1002");
                    Result.add("No Data Found...");
                }
            }
        } catch (Exception e) {
            Log.e("error", e.toString());
            Result.add(e.toString());
        }
        return Result;
    }

    /**
     * Runs FN_DocScan off the main thread and passes its result back to the activity it holds. The
     * constructor sets active_Task on the outer activity, and onPostExecute records completion
     * before it delivers the result.
     */
    private class DocScan_Task extends AsyncTask<Void, Void, Void> {

        ArrayList<String> authresult;
        UploadingList_Activity activity;
        boolean completed;

        protected DocScan_Task(UploadingList_Activity activity) {
            this.activity = activity;
            UploadingList_Activity.this.active_Task = true;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // The fetch always uses action "V" and the voucher id from the intent.
                authresult = FN_DocScan("V", P_VoucherId);
                Log.e("======", "Step4");
            } catch (Exception e) {
                Log.e("Error doInBackground", e.toString());
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            completed = true;
            notifyActivityTaskCompleted();
        }

        /**
         * Does nothing while no activity is attached, so a result can wait until setActivity
         * supplies one.
         */
        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            if (null != activity) {
                activity.onTaskCompleted(authresult);
            }
        }

        private void setActivity(UploadingList_Activity activity) {
            Log.e("setActivity", "=============================");
            this.activity = activity;
            // If the task already ended, the newly attached activity gets the stored result at
            // once instead of waiting for onPostExecute.
            if (completed) {
                notifyActivityTaskCompleted();
            }
        }
    }

    /**
     * V_File_URL is treated as the local path and V_FileUrl as the remote address for a download;
     * the given entry replaces the shared scanFileData field.
     */
    public void goToViewFileMode(String V_File_URL, String V_FileName, String V_FileUrl,ScanFileData scanFileData) {
        try {
            this.scanFileData=scanFileData;
            generalScreenMode.FN_CreateFolder();
            FullPath = V_File_URL;

            Log.e("listener", V_File_URL);

            File file = new File(FullPath);
            Log.e("goToViewFileMode", file.getAbsolutePath());
            Log.e("goToViewFileMode", file.getAbsolutePath());
            Log.e("FileUrl", V_FileUrl);
            // A local file is opened directly: images go to the in-app preview and other types to
            // FileOpen with the entry's uri string.
            if (file.exists()) {

                // The cases compare against dotted extensions in upper case, so "scan.jpg" and
                // "scan.JPG" both match ".JPG".
                String V_Ext = generalScreenMode.FN_GetFileExtension(V_FileName).toUpperCase();
                switch (V_Ext) {
                    // The ".JPG" and ".JPEG" cases are empty and fall through into ".PNG", so all
                    // three open ViewDocument_Activity.
                    case ".JPG": {

                    }
                    case ".JPEG": {

                    }
                    case ".PNG": {

                        this.scanFileData.setV_FilePath(FullPath.toString());
                        Intent gotoPreview = new Intent(UploadingList_Activity.this, ViewDocument_Activity.class);
                        // The whole entry travels as an intent extra, so ScanFileData must be
                        // Parcelable or Serializable, with its path set to the local file.
                        gotoPreview.putExtra("scanFileData", this.scanFileData);
                        startActivity(gotoPreview);
                        generalScreenMode.Animation(1);
                        break;
                    }
                    default: {
                        FileOpen.openFile(this, file,this.scanFileData.getV_uristring());
                        break;
                    }
                }
            } else {
                // A missing "temp" file has no server copy, so only a message is shown; any other
                // mode is downloaded from V_FileUrl to FullPath.
                if (this.scanFileData.getV_Mode().toLowerCase().equals("temp")) {
                    generalScreenMode.ShowErrorMesg(view_snackbar, "File Does Not Exist");
                } else {
                    new DownloadFile_Task(this).FN_CallDownload(viewforsnackbar, V_FileName, FullPath, V_FileUrl,this.scanFileData);
                }
            }
        } catch (Exception e) {
            Log.e("Error goToViewFileMode", e.toString());
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        // The screen transition runs after finish, with the same helper used when opening the
        // preview.
        generalScreenMode.Animation(2);


    }
}
