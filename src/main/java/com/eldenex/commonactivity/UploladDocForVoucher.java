/*
 * Loads a voucher's expense categories and already-stored attachments from a web service, lets the
 * user attach camera, gallery or PDF files per category, queues those files in a local interim
 * table for a broadcast-driven uploader, and can send the voucher for approval. A voucher number
 * arrives through the launching intent or the lookup screen, then Execute clears all lists and
 * starts TravelDoc_Task, whose worker thread fills the lists through MB_GetVoucherCategory before
 * onTaskCompleted adds interim rows and builds both adapters. V_ServiesTask is the mode switch
 * shared by Execute, the task, onTaskCompleted and the confirmation dialog, so it must be set
 * before each Execute call. The displayed attachment list is backed by separate temp and interim
 * lists, and their sizes decide which action button is visible.
 */
package com.eldenex.commonactivity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AsynkTask.DownloadFile_Task;
import com.eldenex.AsynkTask.EXPInvoiceEntryDetails;
import com.eldenex.AsynkTask.UtilityUnitExpensesDetails;
import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.FileOpen;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.PathUtil;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.TravelRequisition_Interface;
import com.eldenex.Class.UploadDocExpenceData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.WebService.TravelRequisitionService;
import com.eldenex.WebService.WebService;
import com.eldenex.adapter.ExpensesCategoryAdapter;
import com.eldenex.adapter.PendingDcScanDetailsAdapter;
import com.eldenex.backgroundservice.UploadFile_Receiver;
import com.eldenex.database.InterimScanTable;
import com.eldenex.dialog.CommonDialogs;
import com.eldenex.library.CameraIntentHelper;
import com.eldenex.library.GeneralScreenMode;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploladDocForVoucher extends AppCompatActivity implements View.OnClickListener, TravelRequisition_Interface {

    /**
     * btnUpload and btnSendForApproval are looked up in Fn_setSupportActionBar rather than
     * initializeComponent, so that method must run before anything touches them.
     */
    Button btn_refresh, btnUpload, btnSendForApproval;
    /**
     * Stays null until FN_UploadingFile_BroadcastIntent registers a receiver on Android 8.0 or
     * later; onDestroy unregisters it only when it is non-null.
     */
    BroadcastReceiver myReceiver;
    TextView lbl_error;
    LinearLayout liner_progress;
    /**
     * V_CameraFileName is set just before the camera opens and read again when the camera result
     * arrives; V_HdnDocName comes from the selected expense row and is stamped on each new
     * attachment.
     */
    String V_CameraFileName = "", V_HdnDocName = "";
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    TravelRequisitionService travelRequisitionService;
    WebService webService;
    CommonDialogs commonDialogs;
    EXPInvoiceEntryDetails expInvoiceEntryDetails;
    UtilityUnitExpensesDetails utilityUnitExpensesDetails;
    ExpensesCategoryAdapter expensesCategoryAdapter;
    PendingDcScanDetailsAdapter pendingDcScanDetailsAdapter;
    /**
     * scanFileData is overwritten for each server or interim row while lists are built;
     * scanFileData1 holds the attachment last opened in goToViewFileMode.
     */
    ScanFileData scanFileData, scanFileData1;
    InterimScanTable interimScanTable;

    ProgressDialog progressDialog;
    CardView cardView_expenses, cardView_scan;
    View view_snackbar;
    RecyclerView recycler_expdet, recycler_scan;
    ProgressBar progressBar;
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 200;


    /**
     * Expense category rows filled by MB_GetVoucherCategory; btnSendForApproval reads the invoice
     * number of its first element.
     */
    ArrayList<UploadDocExpenceData> uploadDocExpenceDataArrayList = new ArrayList<>();
    /**
     * Every attachment shown in recycler_scan, in the order server files, interim files, then new
     * attachments; it is the list the scan adapter is built on, so it is mutated in place and
     * never replaced.
     */
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
    /**
     * Files already stored on the server for this voucher, with mode "server".
     */
    ArrayList<ScanFileData> serverScanFileDataArrayList = new ArrayList<>();
    /**
     * Files already saved in the local interim table for this voucher pk; a non-empty list makes
     * the send-for-approval button appear.
     */
    ArrayList<ScanFileData> interimscanFileDataArrayList = new ArrayList<>();
    /**
     * Attachments made in this session and not yet saved; only these are written to the interim
     * table when the user confirms.
     */
    ArrayList<ScanFileData> tempScanFileDataArrayList = new ArrayList<>();

    boolean active_Task;
    /**
     * Output Uri taken from the camera intent's EXTRA_OUTPUT when the camera opens, and handed to
     * FN_GetRealpathForCamera when the photo comes back.
     */
    Uri cameraUri;
    /**
     * Request codes matched in onActivityResult; Camera_RequestCode is also passed as the
     * permission request code when the camera permission is asked for.
     */
    public final int Camera_RequestCode = 1005, Gallery_RequestCode = 1006, PDF_RequestCode = 1007, TRNo_Dialog_RequestCode = 1009;
    /**
     * V_ServiesTask is "Voucher" for loading a voucher and "Approval" after btnSendForApproval;
     * all checks compare it case-insensitively. V_Mode is passed upper-cased to the scan adapter.
     */
    String V_ServiesTask = "Voucher", V_From = "", V_UserId = "", V_VoucherNo = "", V_VoucherStatus = "",V_Mode="ADD";
    String V_SubCategoryDesc = "", V_SubCategoryShortDesc = "",
            V_StartDate = "", V_EndDate = "", V_PK_Id = "", V_VoucherType = "", V_Company = "", V_Unit = "", V_InvoiceNo = "";
    /**
     * V_DocAttachIndex is the adapter position of the expense row being attached to; new file
     * names are prefixed with that position plus one.
     */
    int V_VoucherPkId = 0, V_DocAttachIndex = 0;
    EditText txtVoucherNo;
    ImageButton helpVoucherNo;
    final int TimeOut = 8000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Company, unit and user come from the application-wide GlobalVariable, so that state must
        // be filled before this screen opens.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_doc_for_voucher);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(UploladDocForVoucher.this);
        internet_connection = new Internet_Connection(UploladDocForVoucher.this);
        interimScanTable = new InterimScanTable(UploladDocForVoucher.this);
        commonDialogs = new CommonDialogs(UploladDocForVoucher.this);
        travelRequisitionService = new TravelRequisitionService(UploladDocForVoucher.this);
        expInvoiceEntryDetails = new EXPInvoiceEntryDetails(UploladDocForVoucher.this, UploladDocForVoucher.this);
        utilityUnitExpensesDetails = new UtilityUnitExpensesDetails(UploladDocForVoucher.this, UploladDocForVoucher.this);
        webService = new WebService(UploladDocForVoucher.this);
        V_UserId = globalVariable.Get_UserId();
        V_Company = globalVariable.Get_Company();
        V_Unit = globalVariable.getLocShortCd();
        // The "From" extra is expected; only the value REVPENDINGDOCVOUCHER, in any case, makes
        // the screen load a voucher at once.
        V_From = getIntent().getStringExtra("From");
        Fn_setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        initializeComponent();
        // When opened from the pending list the voucher number and status come from the intent,
        // but V_VoucherType stays empty, so a later approval from this path goes through
        // TravelDoc_Task rather than a VE or UE helper.
        if (V_From.toUpperCase().equals("REVPENDINGDOCVOUCHER")) {
            V_VoucherNo = getIntent().getStringExtra("VoucherNo");
            V_VoucherStatus = getIntent().getStringExtra("VoucherStatus");
            txtVoucherNo.setText(V_VoucherNo);
            V_ServiesTask = "Voucher";
            Execute();
        }
    }

    /**
     * Installs the toolbar with the title "Pending Document" and wires the two action buttons,
     * which live in the toolbar setup rather than in initializeComponent.
     */
    public void Fn_setSupportActionBar(Toolbar vv_toolbar) {
        setSupportActionBar(vv_toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        generalScreenMode.Fn_setSupportActionBar( UploladDocForVoucher.this, actionBar, V_UserId, "Pending Document", "");
        btnUpload = (Button) findViewById(R.id.btnUpload);
        btnSendForApproval = (Button) findViewById(R.id.btnSendForApproval);
        btnUpload.setOnClickListener(this);
        btnSendForApproval.setOnClickListener(this);

    }

    /**
     * Looks up the progress/error panel, the two cards, the voucher field and both recyclers, and
     * makes the lookup and refresh buttons report to onClick.
     */
    public void initializeComponent() {
        view_snackbar = (View) findViewById(android.R.id.content);
        liner_progress = (LinearLayout) findViewById(R.id.liner_progress);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        lbl_error = (TextView) findViewById(R.id.lbl_error);
        btn_refresh = (Button) findViewById(R.id.btn_refresh);
        cardView_expenses = (CardView) findViewById(R.id.cardView_expenses);
        cardView_scan = (CardView) findViewById(R.id.cardView_scan);
        txtVoucherNo = (EditText) findViewById(R.id.txtVoucherNo);
        helpVoucherNo = (ImageButton) findViewById(R.id.helpVoucherNo);
        recycler_expdet = (RecyclerView) findViewById(R.id.recycler_expdet);
        recycler_scan = (RecyclerView) findViewById(R.id.recycler_scan);
        helpVoucherNo.setOnClickListener(this);
        btn_refresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // Dispatches the activity's own click listener on the id of the tapped view: lookup,
        // upload, send for approval and refresh.
        switch (view.getId()) {
            case R.id.helpVoucherNo:
                // Opens the shared lookup screen for voucher numbers filtered by the current user;
                // the chosen row comes back in onActivityResult under TRNo_Dialog_RequestCode.
                intent = new Intent(UploladDocForVoucher.this, HelpMasterActivity.class);
                intent.putExtra("Target", "VoucherNo");
                intent.putExtra("ColumnName", "Expense_DocvoucherNo");
                intent.putExtra("pValue", "%");
                intent.putExtra("ParamStr1", V_UserId);
                intent.putExtra("ParamStr2", "");
                intent.putExtra("ParamStr3", "");
                intent.putExtra("FltrColumn", "ALL");
                intent.putExtra("ParamStr4", "");
                intent.putExtra("ParamStr5", "");
                intent.putExtra("ParamStr6", "");
                intent.putExtra("OnlineOffline", "Online");
                startActivityForResult(intent, TRNo_Dialog_RequestCode);
                break;
            case R.id.btnUpload:
                // Upload is only offered when there is something to save, either new attachments
                // or interim rows; otherwise a snackbar asks for attachments.
                if (tempScanFileDataArrayList.size() > 0 || interimscanFileDataArrayList.size() > 0) {
                    Dialog_forConformation();
                } else {
                    generalScreenMode.ShowMesg(view_snackbar, "Select Attachements");
                }
                break;
            case R.id.btnSendForApproval:
                // The invoice number is taken from the first expense row before the mode switches
                // to Approval, so the expense list must hold at least one row here.
                V_InvoiceNo = uploadDocExpenceDataArrayList.get(0).getV_InvoiceNo();
                V_ServiesTask = "Approval";
                Dialog_forConformation();
                break;
            case R.id.btn_refresh:
                // Refresh always reloads in voucher mode, even if the last attempt was an
                // approval.
                V_ServiesTask = "Voucher";
                Execute();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        String FileName = "",
                FN_uri = "",
                imagePath = "";
        try {
            HelpmasterData helpmasterData;
            // The lookup screen reports a selection with result code 1, not RESULT_OK. Column 1 is
            // the voucher number, column 4 its status and column 6 its type, which Execute later
            // uses to choose VE, UE or the default approval path.
            if (requestCode == TRNo_Dialog_RequestCode && resultCode == 1) {
                helpmasterData = (HelpmasterData) imageReturnedIntent.getSerializableExtra("HelpmasterData");
                V_VoucherNo = helpmasterData.getV_Col1().toString();
                txtVoucherNo.setText(V_VoucherNo);
                Log.e("Step 222", "=============================");
                V_VoucherStatus = helpmasterData.getV_Col4().toString();
                Log.e("V_VoucherStatus", V_VoucherStatus);
                V_VoucherType = helpmasterData.getV_Col6().toString();
                V_ServiesTask = "Voucher";
                Execute();
            } else if (requestCode == Camera_RequestCode && resultCode == -1) {
                Log.e("Step 1", "===============");
                Log.e("V_CameraFileName", String.valueOf(V_CameraFileName));
                Log.e("FileName6666", String.valueOf(cameraUri.toString()));
                String realPath=generalScreenMode.FN_GetRealpathForCamera(UploladDocForVoucher.this,V_CameraFileName,cameraUri);
                ScanFileData scanFileData = new ScanFileData("temp", 0,
                        0, "", (V_DocAttachIndex + 1) + "_" + generalScreenMode.FN_GetFileName(realPath),
                        realPath, generalScreenMode.FN_GetFileExtension(generalScreenMode.FN_GetFileName(realPath)), "img", "camera", V_SubCategoryShortDesc,
                        V_HdnDocName, V_UserId, "",null);
                // Each new attachment goes into both the displayed list and the temp list; the
                // temp list is what Dialog_forConformation saves and what FN_HideUploadButton
                // counts.
                scanFileDataArrayList.add(scanFileData);
                pendingDcScanDetailsAdapter.notifyDataSetChanged();
                tempScanFileDataArrayList.add(scanFileData);
                FN_HideUploadButton();
                hideAttachDocLayoutIfNoData();
            } else if (requestCode == Gallery_RequestCode && resultCode == 1) {
                if (imageReturnedIntent == null) {
                    return;
                }
                try {
                    ArrayList<String> filePathList = (ArrayList<String>) imageReturnedIntent.getSerializableExtra("FilePathList");
                    Log.e("FilePathList", String.valueOf(filePathList.size()));
                    // Every selected path becomes its own temp attachment tagged "gallery", with
                    // the same index prefix and category fields as a camera shot.
                    for (int i = 0; i < filePathList.size(); i++) {
                        String imagePathT = filePathList.get(i);
                        Log.e("imagePathT", imagePathT);
                        ScanFileData scanFileData = new ScanFileData("temp", 0,
                                0, "", (V_DocAttachIndex + 1) + "_" + generalScreenMode.FN_GetFileName(imagePathT),
                                imagePathT, generalScreenMode.FN_GetFileExtension(generalScreenMode.FN_GetFileName(imagePathT)), "img", "gallery", V_SubCategoryShortDesc,
                                V_HdnDocName, V_UserId, "",null);
                        scanFileDataArrayList.add(scanFileData);
                        pendingDcScanDetailsAdapter.notifyDataSetChanged();
                        tempScanFileDataArrayList.add(scanFileData);
                        FN_HideUploadButton();
                        hideAttachDocLayoutIfNoData();
                    }
                    FN_HideUploadButton();
                    hideAttachDocLayoutIfNoData();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("exec", e.toString());
                }
            } else if (requestCode == PDF_RequestCode && resultCode == RESULT_OK) {
                Uri uri = imageReturnedIntent.getData();
                FN_uri = uri.toString();
                FileName = PathUtil.getname(uri, getApplicationContext());
                imagePath = PathUtil.getPathFromUri(UploladDocForVoucher.this, uri);
                // Unlike camera and gallery images, the extension is fixed to ".pdf" and the type
                // to "file".
                ScanFileData scanFileData = new ScanFileData("temp", 0, 0, "",
                        (V_DocAttachIndex + 1) + "_" + FileName, imagePath, ".pdf", "file", "system",
                        V_SubCategoryShortDesc, V_HdnDocName, V_UserId,FN_uri,uri);
                scanFileDataArrayList.add(scanFileData);
                pendingDcScanDetailsAdapter.notifyDataSetChanged();
                tempScanFileDataArrayList.add(scanFileData);
                FN_HideUploadButton();
                hideAttachDocLayoutIfNoData();
            }
        } catch (Exception localException) {
            Log.e("Error", localException.toString());
        }
    }

    /**
     * Starts a load or an approval depending on V_ServiesTask. All five lists are cleared first,
     * so anything unsaved in tempScanFileDataArrayList is dropped at this point.
     */
    private void Execute() {
        if (internet_connection.isConnectingToInternet()) {
            btnUpload.setVisibility(View.GONE);
            scanFileDataArrayList.clear();
            serverScanFileDataArrayList.clear();
            interimscanFileDataArrayList.clear();
            tempScanFileDataArrayList.clear();
            uploadDocExpenceDataArrayList.clear();
            // Voucher loads show the inline progress panel; approval work uses a modal,
            // non-cancellable ProgressDialog, which onTaskCompleted and FN_OnErrorCallback later
            // dismiss.
            if (V_ServiesTask.toLowerCase().equals("voucher")) {
                liner_progress.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                lbl_error.setVisibility(View.GONE);
                btn_refresh.setVisibility(View.GONE);
            } else {
                progressDialog = new ProgressDialog(UploladDocForVoucher.this);
                progressDialog.setMessage("Processing...");
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
            if (V_ServiesTask.toLowerCase().equals("voucher")) {
                travelDocTask = new TravelDoc_Task(UploladDocForVoucher.this);
                travelDocTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                // For approval, type VE goes to the invoice entry helper, UE to the utility
                // expenses helper, and any other type, including an empty one, to TravelDoc_Task,
                // which then calls MB_EmpExpBooking.
                if (V_VoucherType.toUpperCase().equals("VE")) {
                    expInvoiceEntryDetails.FN_CallInvoiceScreenViewDetails("", "DA", V_Company, V_Unit, V_VoucherStatus,
                            V_InvoiceNo, V_VoucherNo, "0.00", "", "", "", "", V_UserId, "0.00", "N");
                } else if (V_VoucherType.toUpperCase().equals("UE")) {
                    utilityUnitExpensesDetails.FN_FetchUtilityData("", "A", V_Company, V_Unit, V_VoucherStatus,
                            V_VoucherNo, "0.00", "", V_UserId);
                } else {
                    travelDocTask = new TravelDoc_Task(UploladDocForVoucher.this);
                    travelDocTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        } else {
            // Offline, no request starts; the panel shows the message with the refresh button, and
            // the lists stay cleared.
            Log.e("Internet", "==================");
            liner_progress.setVisibility(View.VISIBLE);
            lbl_error.setVisibility(View.VISIBLE);
            btn_refresh.setVisibility(View.VISIBLE);
            lbl_error.setText("Internet Connection UnAvailable...");
        }
    }

    /**
     * Builds a new expense adapter over uploadDocExpenceDataArrayList, passing voucher status and
     * type, with this activity as the adapter's callback target.
     */
    public void FN_Expensesdet() {
        recycler_expdet = (RecyclerView) findViewById(R.id.recycler_expdet);
        expensesCategoryAdapter = new ExpensesCategoryAdapter(UploladDocForVoucher.this,this, uploadDocExpenceDataArrayList,V_VoucherStatus,V_VoucherType);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(UploladDocForVoucher.this);
        recycler_expdet.setLayoutManager(mLayoutManager);
        recycler_expdet.addItemDecoration(new DividerItemDecoration(UploladDocForVoucher.this, 1));
        recycler_expdet.setItemAnimator(new DefaultItemAnimator());
        recycler_expdet.setAdapter(expensesCategoryAdapter);
    }

    /**
     * Builds the scan adapter over scanFileDataArrayList itself, so later add and remove calls on
     * that list only need notifyDataSetChanged.
     */
    public void FN_ScanDetails() {
        recycler_scan = (RecyclerView) findViewById(R.id.recycler_scan);
        pendingDcScanDetailsAdapter = new PendingDcScanDetailsAdapter(UploladDocForVoucher.this, V_Mode.toUpperCase(),scanFileDataArrayList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(UploladDocForVoucher.this);
        recycler_scan.setLayoutManager(mLayoutManager);
        recycler_scan.addItemDecoration(new DividerItemDecoration(UploladDocForVoucher.this, 1));
        recycler_scan.setItemAnimator(new DefaultItemAnimator());
        recycler_scan.setAdapter(pendingDcScanDetailsAdapter);
    }

    /**
     * Records which expense row the next attachment belongs to: its position, category
     * descriptions, voucher pk and hidden document name. Those fields are copied into each
     * ScanFileData created in onActivityResult, so they must be set before the chooser opens.
     */
    public void FN_CallScanOption_Dialog(int position, UploadDocExpenceData uploadDocExpenceData) {
        try {
            V_DocAttachIndex = position;
            V_SubCategoryDesc = uploadDocExpenceData.getV_ExpSubCategoryDescr();
            V_SubCategoryShortDesc = uploadDocExpenceData.getV_ExpSubCategoryShrtDescr();
            V_VoucherPkId = uploadDocExpenceData.getV_VoucherPkId();
            V_HdnDocName = uploadDocExpenceData.getV_HdnDocName();
            Log.e("V_SubCategoryDesc", V_SubCategoryDesc);
            Log.e("V_SubCategoryShortDesc", V_SubCategoryShortDesc);
            FN_ScanOption_Dialog();
        } catch (Exception localException) {
            Log.e("FN_CallScanOption", localException.toString());
        }
    }

    /**
     * Offers Camera, Gallery or PDF. On Android 13 and later each choice first checks
     * READ_MEDIA_IMAGES; if it is missing, only the permission request is made and the user has to
     * pick the option again after granting.
     */
    public void FN_ScanOption_Dialog() {
        try {
            String[] arrayOfString1;
            arrayOfString1 = new String[]{"Camera", "Gallery", "PDF"};
            AlertDialog.Builder localBuilder = new AlertDialog.Builder(UploladDocForVoucher.this);
            localBuilder.setTitle("Attach Document");
            localBuilder.setItems(arrayOfString1, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface paramDialogInterface, int i) {
                    Intent intent;
                    switch (i) {
                        case 0:
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (ContextCompat.checkSelfPermission(UploladDocForVoucher.this, Manifest.permission.READ_MEDIA_IMAGES) == -1) {
                                    ActivityCompat.requestPermissions(UploladDocForVoucher.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, STORAGE_PERMISSION_REQUEST_CODE);
                                } else {
                                    // The camera file name is the category short description plus
                                    // the current milliseconds, for example
                                    // "TAXI_1700000000000.jpg", so repeated shots in one category
                                    // get different names.
                                    V_CameraFileName = V_SubCategoryShortDesc + "_" + System.currentTimeMillis() + ".jpg";
                                    if (ContextCompat.checkSelfPermission(UploladDocForVoucher.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                        // Without camera permission only the request is made,
                                        // reusing Camera_RequestCode; the camera opens only on a
                                        // later tap once the permission is granted.
                                        ActivityCompat.requestPermissions(UploladDocForVoucher.this, new String[]{Manifest.permission.CAMERA}, Camera_RequestCode);
                                    } else {
                                        Intent cameraIntents = CameraIntentHelper.getCameraIntent(UploladDocForVoucher.this, V_CameraFileName);
                                        // The output Uri is read back from the intent built by
                                        // CameraIntentHelper and kept, because the camera result
                                        // handler needs it to locate the photo.
                                        cameraUri = cameraIntents.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                                        startActivityForResult(cameraIntents, Camera_RequestCode);
                                        Log.e("cameraUri", cameraUri.toString());
                                    }
                                }
                            } else {
                                // Below Android 13 a missing permission is not requested here; a
                                // dialog tells the user to grant it in settings.
                                if (generalScreenMode.FN_CheckSinglePermission(Manifest.permission.CAMERA)) {
                                    V_CameraFileName = V_SubCategoryShortDesc + "_" + System.currentTimeMillis() + ".jpg";
                                    intent = CameraIntentHelper.getCameraIntent(UploladDocForVoucher.this, V_CameraFileName);
                                    cameraUri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                                    startActivityForResult(intent, Camera_RequestCode);
                                    Log.e("cameraUri", cameraUri.toString());
                                } else {
                                    commonDialogs.FN_StoragePermissionDialog(UploladDocForVoucher.this, "Camera Permision Not Given.Please Use Setting Menu for Access...");
                                }
                            }
                            break;
                        case 1:
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (ContextCompat.checkSelfPermission(UploladDocForVoucher.this, Manifest.permission.READ_MEDIA_IMAGES) == -1) {
                                    ActivityCompat.requestPermissions(UploladDocForVoucher.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, STORAGE_PERMISSION_REQUEST_CODE);
                                } else {
                                    intent = new Intent(UploladDocForVoucher.this, ShowAllSystemImageActivity.class);
                                    // The picker is asked to allow at most 10 images per pick.
                                    intent.putExtra("limit", 10);
                                    startActivityForResult(intent, Gallery_RequestCode);
                                }
                            } else {
                                if (generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.STORAGE_PERMISSION)) {
                                    intent = new Intent(UploladDocForVoucher.this, ShowAllSystemImageActivity.class);
                                    intent.putExtra("limit", 10);
                                    startActivityForResult(intent, Gallery_RequestCode);
                                } else {
                                    commonDialogs.FN_StoragePermissionDialog(UploladDocForVoucher.this, "Storage Permision Not Given.Please Use Setting Menu for Access...");
                                }
                            }
                            break;
                        case 2:
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (ContextCompat.checkSelfPermission(UploladDocForVoucher.this, Manifest.permission.READ_MEDIA_IMAGES) == -1) {
                                    ActivityCompat.requestPermissions(UploladDocForVoucher.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, STORAGE_PERMISSION_REQUEST_CODE);
                                } else {
                                    // The chosen item index i (2 here) is passed to openMedia
                                    // together with PDF_RequestCode, and the result returns to the
                                    // PDF branch of onActivityResult.
                                    generalScreenMode.openMedia(UploladDocForVoucher.this, i, PDF_RequestCode);
                                }
                            } else {
                                if (generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.STORAGE_PERMISSION)) {
                                    generalScreenMode.openMedia(UploladDocForVoucher.this, i, PDF_RequestCode);
                                } else {
                                    commonDialogs.FN_StoragePermissionDialog(UploladDocForVoucher.this, "Storage Permision Not Given.Please Use Setting Menu for Access...");
                                }
                            }
                            break;
                    }
                }
            });
            localBuilder.show();
        } catch (Exception localException) {
            Log.e("Scan", localException.toString());
        }
    }

    @Override
    public void callRemoveScanFile(int index, ScanFileData scanFileData) {
        try {
            scanFileDataArrayList.remove(index);
            // The shown list holds server files first, then interim files, then newly attached files.
            try {
                if (interimscanFileDataArrayList.size() > 0) {
                    interimscanFileDataArrayList.remove(scanFileData);
                }
            } catch (Exception il) {
                ;
            }
            try {
                if (tempScanFileDataArrayList.size() > 0) {
                    tempScanFileDataArrayList.remove(scanFileData);
                }
            } catch (Exception il) {
                ;
            }
            pendingDcScanDetailsAdapter.notifyDataSetChanged();
            FN_HideUploadButton();
            Log.e("scanFileData", scanFileData.getV_Mode());
            // Both interim rows and new attachments have mode "temp", so the interim table delete
            // runs for either; new attachments carry pk 0 and the success message only appears
            // when a row was actually deleted.
            if (scanFileData.getV_Mode().toLowerCase().equals("temp")) {
                interimScanTable=interimScanTable.openToWrite();
                long ll = interimScanTable.FN_DeleteScan(scanFileData.getV_PKId(), scanFileData.getV_VoucherId());
                if (ll > 0) {
                    generalScreenMode.ShowMesg(view_snackbar, "Successfully Delete");
                }
            }
            // The buttons and the scan card are refreshed again after the database work, since
            // removing the last pending file brings back the upload button and may hide the card.
            FN_HideUploadButton();
            hideAttachDocLayoutIfNoData();
        } catch (Exception localException) {
            Log.e("callRemoveScanFile", localException.toString());
            hideAttachDocLayoutIfNoData();
        }
    }

    /**
     * The task that last ran; onTaskCompleted reads its cancelled state, so it must be assigned
     * before the task can finish.
     */
    TravelDoc_Task travelDocTask;

    /**
     * Runs either the voucher load or the default approval booking on the thread pool and passes
     * the resulting status list back to the activity. The activity reference can be replaced
     * through setActivity, and a result that already arrived is then delivered again.
     */
    private class TravelDoc_Task extends AsyncTask<Void, Void, Void> {

        UploladDocForVoucher activity;

        ArrayList<String> auth;

        boolean completed;

        protected TravelDoc_Task(UploladDocForVoucher activity) {
            this.activity = activity;
            // Sets the activity-wide active_Task flag as soon as a task is created.
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... unused) {
            try {
                if (V_ServiesTask.toLowerCase().equals("voucher")) {
                    // MB_GetVoucherCategory fills the activity's lists directly from this worker
                    // thread, so the UI reads them only after onPostExecute.
                    auth = MB_GetVoucherCategory("aa", V_VoucherNo, V_UserId);
                } else {
                    // Approval booking passes mostly empty values, action "A", the voucher number
                    // and type, and the current attachment list, which Execute has already
                    // cleared.
                    auth = travelRequisitionService.MB_EmpExpBooking("A", globalVariable.Get_Company(), globalVariable.getLocShortCd(),
                            V_VoucherNo, "", "", "", "", "", "", "", "",
                            "", new ArrayList<>(),
                            new ArrayList<>(),
                            new ArrayList<>(), new ArrayList<>(),
                            "", "", V_UserId, "sysdate", "",
                            "", V_VoucherType, "",
                            "", scanFileDataArrayList, "",
                            "", new ArrayList<>(), "",
                            "", "", "N", "0.00");
                }
            } catch (Exception localException) {
                Log.e("Error doInBackground", localException.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void r) {
            // completed is set before notifying so a later setActivity call knows to deliver the
            // result again.
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            if (null != activity) {
                activity.onTaskCompleted(auth);
            }
        }

        /**
         * Swaps in another activity instance and replays the stored result if the task has already
         * finished.
         */
        private void setActivity(UploladDocForVoucher activity) {
            Log.e("setActivity", "=============================");
            this.activity = activity;
            if (completed) {
                notifyActivityTaskCompleted();
            }
        }
    }

    /**
     * Interprets the status list: element 0 is either a status code or, after an exception, its
     * text. Text containing SocketTimeoutException means a timeout, "1001" means success, and
     * anything else shows the last element, for example "Error occure..." from ["1002", "Error
     * occure..."] or the exception text itself when the list holds only that.
     */
    private void onTaskCompleted(ArrayList<String> auth) {
        Log.e("onTaskCompleted", auth.get(0).toString());
        if (!travelDocTask.isCancelled()) {
            Log.e("Error 2", auth.toString());
            if (auth.size() > 0) {
                if (auth.get(0).toString().contains("SocketTimeoutException")) {
                    Log.e("Message", auth.get(0).toString());
                    if (V_ServiesTask.toLowerCase().equals("voucher")) {
                        liner_progress.setVisibility(View.VISIBLE);
                        lbl_error.setVisibility(View.VISIBLE);
                        btn_refresh.setVisibility(View.VISIBLE);
                        lbl_error.setText("Timeout Exception...");
                        btnUpload.setVisibility(View.GONE);
                    } else {
                        progressDialog.dismiss();
                        generalScreenMode.ShowErrorMesg(view_snackbar, "Timeout Exception...");
                    }
                } else if (auth.get(0).toString().equals("1001")) {
                    if (V_ServiesTask.toLowerCase().equals("voucher")) {
                        Log.e("ExpenceDataArrayList", "" + uploadDocExpenceDataArrayList.size());
                        liner_progress.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        // Interim rows are merged before the card visibility checks, so the scan
                        // card also shows when only locally queued files exist.
                        FN_ExisInterimScanData(V_VoucherNo);
                        if (uploadDocExpenceDataArrayList.size() > 0) {
                            cardView_expenses.setVisibility(View.VISIBLE);
                        } else {
                            cardView_expenses.setVisibility(View.GONE);
                        }
                        if (scanFileDataArrayList.size() > 0) {
                            cardView_scan.setVisibility(View.VISIBLE);
                        } else {
                            cardView_scan.setVisibility(View.GONE);
                        }
                        FN_HideUploadButton();
                        // Both adapters are created after the lists are complete; the buttons are
                        // set just before, from the counts of temp and interim files.
                        FN_Expensesdet();
                        FN_ScanDetails();
                        expensesCategoryAdapter.notifyDataSetChanged();
                        pendingDcScanDetailsAdapter.notifyDataSetChanged();
                    } else {
                        // A successful approval closes the progress dialog and shows a
                        // confirmation whose OK button closes the screen.
                        progressDialog.dismiss();
                        Dialog_forMessage();
                    }
                } else {
                    Log.e("Message", auth.get(0).toString());
                    if (V_ServiesTask.toLowerCase().equals("voucher")) {
                        liner_progress.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                        lbl_error.setVisibility(View.VISIBLE);
                        btn_refresh.setVisibility(View.VISIBLE);
                        // The last element is shown because failure lists put the message after
                        // the "1002" code, and an exception text is the only element.
                        lbl_error.setText(auth.get(auth.size() - 1).toString());
                        btnUpload.setVisibility(View.GONE);
                    } else {
                        progressDialog.dismiss();
                        generalScreenMode.ShowErrorMesg(view_snackbar, "" + auth.get(auth.size() - 1).toString());
                    }
                }
            }
        }
    }

    /**
     * Posts action, voucher number and user id as JSON to the FN_UploadDocForVoucher endpoint and
     * parses the reply. Results are appended to the activity's expense and scan lists, and the
     * returned list is ["1001"] on success, ["1002", message] on a reported failure, or a
     * one-element exception text.
     */
    public ArrayList<String> MB_GetVoucherCategory(String P_Action, String P_VoucherNo, String P_Userid) {
        ArrayList<String> returnedData = new ArrayList<>();
        JSONObject params;
        String resultData, resultMessage, v_FileName, v_FilePath, v_FileExtension;
        int v_PKId;
        try {
            String token = GeneralScreenMode.SOAP_ADDRESS + "FN_UploadDocForVoucher";
            params = new JSONObject();
            params.put("P_Action", P_Action);
            params.put("P_VoucherNo", P_VoucherNo);
            params.put("P_Userid", P_Userid);
            String responseAsset = webService.FN_GetDataFromService(token, params.toString());
            JSONObject jsonObject = new JSONObject(responseAsset);
            if (jsonObject.length() > 0) {
                JSONArray jsonArray = jsonObject.getJSONArray("TABLE0");
                JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                // A RESULT column in the first TABLE0 row marks an error reply: code 1002 carries
                // the server's MESSAGE, any other code gets a generic message. An empty TABLE0
                // makes getJSONObject(0) throw, so the caller gets the exception text.
                if (jsonObject1.has("RESULT")) {
                    resultData = jsonObject1.getString("RESULT").toString();
                    if (resultData.toString().equals("1002")) {
                        resultMessage = jsonObject1.getString("MESSAGE");
                        returnedData.add("1002");
                        returnedData.add(resultMessage);
                    } else {
                        returnedData.add("1002");
                        returnedData.add("Error occure...");
                    }
                } else {
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            jsonObject1 = jsonArray.getJSONObject(i);
                            // Only rows with EXPSUBCATEGORYDESCR become expense rows; every row is
                            // given the activity's current V_VoucherPkId, not a value from the
                            // reply.
                            if (jsonObject1.has("EXPSUBCATEGORYDESCR")) {
                                String expSubCategoryDescription = jsonObject1.getString("EXPSUBCATEGORYDESCR");
                                String expSubCategoryShortDescription = jsonObject1.getString("EXPSUBCATEGORYSHRTDESCR");
                                String v_HdnDocName = jsonObject1.getString("HDNDOCNAME");
                                String startDate = jsonObject1.getString("STARTDATE");
                                String endDate = jsonObject1.getString("ENDDATE");
                                String invoiceNo = jsonObject1.getString("INVOICENO");

                                UploadDocExpenceData uploadDocExpenceData = new UploadDocExpenceData(expSubCategoryDescription, expSubCategoryShortDescription, V_VoucherPkId,
                                        v_HdnDocName, startDate, endDate, invoiceNo);
                                uploadDocExpenceDataArrayList.add(uploadDocExpenceData);
                            }
                        }
                        // TABLE1 is optional; each of its rows with FILENAME becomes a "server"
                        // attachment added to both the displayed and the server lists. A PK_ID or
                        // VOUCHERPKID that is not an integer throws, and the whole call returns
                        // the exception text.
                        if (jsonObject.has("TABLE1")) {
                            jsonArray = jsonObject.getJSONArray("TABLE1");
                            for (int k = 0; k < jsonArray.length(); k++) {
                                JSONObject jsonObject2 = jsonArray.getJSONObject(k);
                                if (jsonObject2.has("FILENAME")) {
                                    v_PKId = Integer.parseInt(jsonObject2.getString("PK_ID"));
                                    String v_VoucherPKId = jsonObject2.getString("VOUCHERPKID");
                                    String v_VoucherId = jsonObject2.getString("VOUCHERID");
                                    v_FileName = jsonObject2.getString("FILENAME");
                                    v_FilePath = jsonObject2.getString("FILEPATH");
                                    v_FileExtension = jsonObject2.getString("FILEEXTENSION");
                                    String v_DocCategory = jsonObject2.getString("DOCCATEGORY");
                                    String v_DocName = jsonObject2.getString("DOCNAME");
                                    String UserId = jsonObject2.getString("USERID");
                                    Log.e("v_FileName", v_FileName);
                                    Log.e("v_PKId", String.valueOf(v_PKId));
                                    scanFileData = new ScanFileData("server", v_PKId,
                                            Integer.parseInt(v_VoucherPKId), v_VoucherId, v_FileName, v_FilePath,
                                            v_FileExtension, "IMG", "", v_DocCategory, v_DocName, UserId.toString(),"",null);
                                    scanFileDataArrayList.add(scanFileData);
                                    serverScanFileDataArrayList.add(scanFileData);
                                }
                            }
                        }
                        // Success is reported even when no rows matched, leaving both lists empty
                        // and their cards hidden.
                        returnedData.add("1001");
                    } else {
                        returnedData.add("1002");
                        returnedData.add("Error occure...");
                    }
                }
            } else {
                returnedData.add("1002");
                returnedData.add("Error occure...");
            }
        } catch (Exception localException) {
            Log.e("error", localException.toString());
            returnedData.add(localException.toString());
        }
        return returnedData;
    }

    /**
     * Pending files, new or interim, show send-for-approval instead of upload. With none, upload
     * is shown and send-for-approval is hidden whatever the voucher status.
     */
    public void FN_HideUploadButton() {
        if (tempScanFileDataArrayList.size() > 0 || interimscanFileDataArrayList.size() > 0) {
            btnUpload.setVisibility(View.GONE);
            btnSendForApproval.setVisibility(View.VISIBLE);
        } else {
            btnUpload.setVisibility(View.VISIBLE);
            if (V_VoucherStatus.toUpperCase().equals("E") || V_VoucherStatus.toUpperCase().equals("P")) {
                btnSendForApproval.setVisibility(View.GONE);
            }
            else
            {
                btnSendForApproval.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens an attachment. If navUrl exists as a local file, JPG, JPEG and PNG open in
     * ViewDocument_Activity with that path set on the item, and other types go to FileOpen with
     * the saved Uri string. A missing local file is only an error for temp items; server items are
     * downloaded to that path.
     */
    public void goToViewFileMode(String navUrl, String FileName, String path, ScanFileData scanFileData1) {
        try {
            this.scanFileData1 = scanFileData1;
            generalScreenMode.FN_CreateFolder();
            // FullPath is a field, so the path of the last opened file stays available after this
            // method returns.
            FullPath = navUrl;
            Log.e("listener", navUrl);
            File myFile = new File(FullPath);
            Log.e("FileUrl", path);
            Log.e("myFile", myFile.getAbsolutePath().toString());
            if (myFile.exists()) {
                String v_Extensions = generalScreenMode.FN_GetFileExtension(FileName).toUpperCase();
                switch (v_Extensions) {
                    case ".JPG":
                    case ".JPEG":
                    case ".PNG":
                        this.scanFileData1.setV_FilePath(FullPath.toString());
                        Intent intent = new Intent(UploladDocForVoucher.this, ViewDocument_Activity.class);
                        intent.putExtra("scanFileData", this.scanFileData1);
                        startActivity(intent);
                        break;
                    default:
                        FileOpen.openFile(UploladDocForVoucher.this, myFile,this.scanFileData1.getV_uristring());
                        break;
                }
            } else {
                if (scanFileData1.getV_Mode().toLowerCase().equals("temp")) {
                    generalScreenMode.ShowErrorMesg(view_snackbar, "File Does Not Exist");
                } else {
                    new DownloadFile_Task(UploladDocForVoucher.this).FN_CallDownload(view_snackbar, FileName, FullPath, path, this.scanFileData1);
                }
            }
        } catch (Exception localException) {
            Log.e("goToViewFileMode", localException.toString());
        }
    }

    /**
     * Appends interim-table rows for the voucher number, keeping only those whose VoucherPkId
     * equals the current V_VoucherPkId. Each kept row becomes a "temp" attachment carrying its
     * table id as pk, so callRemoveScanFile can delete it later.
     */
    public void FN_ExisInterimScanData(String VoucherNo) {
        try {
            InterimScanTable interimScanTable = new InterimScanTable(UploladDocForVoucher.this);
            interimScanTable.openToRead();
            int pKId = 0, VoucherPKId = 0;
            String VoucherId, FileName, Path, uristring;
            Cursor cursor = interimScanTable.FN_GetScanDet(VoucherNo);
            // The count is read before the null test, so the null check guards nothing; rows are
            // visited by moving the cursor once per counted row.
            int i = cursor.getCount();
            if (cursor != null && i > 0) {
                cursor.moveToFirst();
                for (int j = 0; j < i; j++) {
                    pKId = cursor.getInt(cursor.getColumnIndex("_id"));
                    VoucherPKId = cursor.getInt(cursor.getColumnIndex("VoucherPkId"));
                    if (V_VoucherPkId == VoucherPKId) {
                        VoucherId = cursor.getString(cursor.getColumnIndex("VoucherId"));
                        FileName = cursor.getString(cursor.getColumnIndex("FileName"));
                        Path = cursor.getString(cursor.getColumnIndex("FilePath"));
                        String FileType = cursor.getString(cursor.getColumnIndex("FileType"));
                        String FileExt = cursor.getString(cursor.getColumnIndex("FileExtension"));
                        String ScanOption = cursor.getString(cursor.getColumnIndex("ScanOption"));
                        uristring=cursor.getString(cursor.getColumnIndex("uristring"));
                        scanFileData = new ScanFileData("temp", pKId,
                                VoucherPKId, VoucherId, FileName, Path,
                                FileExt, FileType, ScanOption, "", "", globalVariable.Get_UserId(),uristring,null);
                        scanFileDataArrayList.add(scanFileData);
                        interimscanFileDataArrayList.add(scanFileData);
                    }
                    cursor.moveToNext();
                }
                cursor.close();
            }
            interimScanTable.close();
            pendingDcScanDetailsAdapter.notifyDataSetChanged();
        } catch (Exception localException) {
            Log.e("Error ExisInterimScan", localException.toString());
        }
    }

    String FullPath = null;

    /**
     * Shows the scan card exactly when the displayed attachment list is non-empty.
     */
    public void hideAttachDocLayoutIfNoData() {

        if (scanFileDataArrayList.size() == 0) {
            cardView_scan.setVisibility(View.GONE);
        } else {
            cardView_scan.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks for confirmation before saving. In both modes each new attachment with pk 0 is inserted
     * into the interim table as "pending" under the current voucher pk and number, and the
     * uploader broadcast is then sent.
     */
    public void Dialog_forConformation() {
        try {
            String show_Mesg = "";
            if (V_ServiesTask.toLowerCase().equals("voucher")) {
                show_Mesg = "Upload...";
            } else {
                show_Mesg = "Send For Approval...";
            }
            AlertDialog.Builder builder1 = new AlertDialog.Builder(UploladDocForVoucher.this);
            builder1.setMessage(show_Mesg);
            builder1.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            if (V_ServiesTask.toLowerCase().equals("voucher")) {
                                InterimScanTable mydb = new InterimScanTable(UploladDocForVoucher.this);
                                mydb.openToWrite();
                                for (int i = 0; i < tempScanFileDataArrayList.size(); i++) {
                                    ScanFileData scanFileData = tempScanFileDataArrayList.get(i);
                                    if (scanFileData.getV_PKId() == 0) {
                                        mydb.insert_PendingScanList(V_VoucherPkId,
                                                V_VoucherNo,
                                                scanFileData.getV_FileName(),
                                                scanFileData.getV_FilePath(),
                                                scanFileData.getV_FileType(),
                                                scanFileData.getV_FileExtension(),
                                                scanFileData.getV_ScanOption(), "pending", scanFileData.getV_DocCate().toString(),
                                                scanFileData.getV_DocName().toString(), V_UserId,
                                                scanFileData.getV_uristring());
                                    }
                                }
                                mydb.close();
                                FN_UploadingFile_BroadcastIntent();
                                // Voucher mode then clears the screen back to an empty voucher
                                // field; the files are left to the background uploader.
                                cardView_expenses.setVisibility(View.GONE);
                                cardView_scan.setVisibility(View.GONE);
                                txtVoucherNo.setText("");
                                generalScreenMode.Animation(2);
                            } else {
                                InterimScanTable mydb = new InterimScanTable(UploladDocForVoucher.this);
                                mydb.openToWrite();
                                for (int i = 0; i < tempScanFileDataArrayList.size(); i++) {
                                    ScanFileData scanFileData = tempScanFileDataArrayList.get(i);
                                    if (scanFileData.getV_PKId() == 0) {
                                        mydb.insert_PendingScanList(V_VoucherPkId,
                                                V_VoucherNo,
                                                scanFileData.getV_FileName(),
                                                scanFileData.getV_FilePath(),
                                                scanFileData.getV_FileType(),
                                                scanFileData.getV_FileExtension(),
                                                scanFileData.getV_ScanOption(), "pending", scanFileData.getV_DocCate().toString(),
                                                scanFileData.getV_DocName().toString(), V_UserId,
                                                scanFileData.getV_uristring());
                                    }
                                }
                                mydb.close();
                                FN_UploadingFile_BroadcastIntent();
                                // Approval mode reloads through Execute with V_ServiesTask still
                                // "Approval", so the VE, UE or default booking path runs right
                                // after the files are queued.
                                Execute();
                            }
                        }
                    });
            builder1.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog alert = builder1.create();
            alert.setCanceledOnTouchOutside(true);
            alert.setCancelable(true);
            alert.show();
        } catch (Exception localException) {
            Log.e("ErrorGSM DialogLogout", localException.toString());
        }
    }

    /**
     * Confirms a successful approval; OK finishes the screen with the exit animation.
     */
    public void Dialog_forMessage() {
        try {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(UploladDocForVoucher.this);
            builder1.setMessage("Success..");
            builder1.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                            generalScreenMode.Animation(2);
                        }
                    });
            AlertDialog alert = builder1.create();
            alert.setCanceledOnTouchOutside(true);
            alert.setCancelable(true);
            alert.show();
        } catch (Exception localException) {
            Log.e("ErrorGSM DialogLogout", localException.toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters only the receiver this screen registered in
        // FN_UploadingFile_BroadcastIntent.
        if (myReceiver != null) {
            unregisterReceiver(myReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While the progress or error panel is visible, the first back press hides it together
        // with the cards and the upload button instead of leaving; the next press finishes the
        // screen.
        if (liner_progress.getVisibility() == View.VISIBLE) {
            liner_progress.setVisibility(View.GONE);
            cardView_expenses.setVisibility(View.GONE);
            cardView_scan.setVisibility(View.GONE);
            btnUpload.setVisibility(View.GONE);
        } else {
            finish();
            generalScreenMode.Animation(2);
        }
    }

    /**
     * Sends the upload broadcast with mode "call" and the user id. From Android 8.0, implicit
     * broadcasts generally do not reach manifest-declared receivers, so on those versions an
     * UploadFile_Receiver is registered at runtime first, at most once per screen, because of the
     * null check.
     */
    public void FN_UploadingFile_BroadcastIntent() {
        try {
            Intent uploadIntent = new Intent();
            uploadIntent.putExtra("mode", "call");
            uploadIntent.putExtra("userid", V_UserId);
            uploadIntent.setAction("com.unopackage.UPLOAD_INTENT");
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && myReceiver == null) {
                    IntentFilter intentFilter = new IntentFilter("com.unopackage.UPLOAD_INTENT");
                    myReceiver = new UploadFile_Receiver();
                    registerReceiver(myReceiver, intentFilter);
                }
            } catch (Exception ex) {
                ;
            }
            // Any failure while building or sending the broadcast is swallowed, so queued rows
            // stay in the interim table and no message is shown.
            sendBroadcast(uploadIntent);
        } catch (Exception ex) {
            ;
        }
    }

    /**
     * Required by TravelRequisition_Interface; this screen does nothing with expense, advance or
     * recovery row taps.
     */
    @Override
    public void callExpensesDet(int pos) {

    }

    @Override
    public void callAdvanceDet(int pos) {

    }

    @Override
    public void callRecoveryDet(int pos) {

    }

    /**
     * Closes the progress dialog and shows the message as an error snackbar. It relies on
     * progressDialog existing, which Execute guarantees only for non-voucher tasks.
     */
    public void FN_OnErrorCallback(String message) {
        progressDialog.dismiss();
        generalScreenMode.ShowErrorMesg(view_snackbar, message);
    }
}
