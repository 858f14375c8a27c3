/*
 * Runs a dialog-styled screen where the user picks an expense subcategory through a lookup screen,
 * attaches one document from the camera, the gallery or a PDF picker, and posts it as a multipart
 * upload to the address in GeneralScreenMode.OCRURL. Camera and gallery images first go through a
 * UCrop crop screen whose saved file becomes the attachment, while a picked PDF is recorded
 * straight from its content URI. The attachment state lives in shared fields (V_FilePath,
 * V_FileName, uriString, myFile, scanFileDataArrayList) that onActivityResult writes and that the
 * Upload task and openFileinOCR read. Upload decrypts the server reply and hands it to getJsondata
 * and FN_GetBookingData_OCR, which fill the expense, advance, payment and header fields. On a
 * "1001" result, FN_ScreenNavigation forwards all of them to TravelRequisition_Activity and closes
 * this screen.
 */
package com.eldenex.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldenex.Class.AdvanceData;
import com.eldenex.Class.EmployeeExpHdrData;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.FileOpen;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.PathUtil;
import com.eldenex.Class.PayModeData;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.RecoveryData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.library.CameraIntentHelper;
import com.eldenex.library.GeneralScreenMode;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that handles its own clicks through onClick, so every button, image button and the
 * file-name field in fn_controls share one switch keyed on view id.
 */
public class OCR  extends Activity implements View.OnClickListener{

    Button btngGo, btnCancel, btnAttach;
    EditText txtExpDescription, lblAttachfilename;
    ImageButton imgdelfile, helpExpDescription;
    TextView lblExpDescription, errorTextViewlabel;
    LinearLayout liner_ExpDescription, liner_attach, linear_attachfilename, linear_GoAndCancel;

    /**
     * V_Company and V_PaytoId come from the application state in onCreate and are passed to the
     * subcategory lookup; uriString stays null until a PDF is picked, and the camera and gallery
     * paths set it to "" so that Upload and openFileinOCR treat the attachment as a local file.
     */
    String V_Company="", V_PaytoId = "", V_FileName, V_FilePath, uriString = null, subcatValue = null;
    /**
     * dest_uri is the crop output file name, and its "IMG_CROP_" or "CAM_CROP_" prefix is the only
     * thing the crop-result handler uses to tell gallery crops from camera crops.
     */
    String cropCameraFilePath, cropImageFilePath, dest_uri;
    /**
     * Request codes that onActivityResult matches on; Camera_RequestCode is also reused as the
     * permission request code when asking for the camera permission.
     */
    public final int Dialog_RequestCode = 1001, PDF_RequestCode = 1007, Camera_RequestCode = 1005, Gallery_RequestCode = 1006;
    /**
     * V_DocCategory and V_DocName are filled from the chosen subcategory row and copied into every
     * ScanFileData; V_Value is rebuilt by Upload as the comma-joined form field.
     */
    String V_Value = "", V_DocCategory = "",V_DocName = "";

    public static Uri pdfUri;
    Uri cameraUri;

    /**
     * Attachment records forwarded to the next screen as "ScanData"; each new camera, gallery or
     * PDF result clears the list and the delete button empties it, while crop results and accepted
     * PDFs append to it.
     */
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
    String V_CameraFileName = "";

    ScanFileData scanFileData;
    File file, myFile;
    /**
     * Built in onClick just before Upload starts and read by Upload.doInBackground to open the
     * connection, so the task must not run before onClick sets it.
     */
    URL connectURL;
    InputStream inputStream;
    FileInputStream fileInputStream;
    Upload upload;
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 200;
    View view_snackbar;
    JSONObject jObject = null;
    /**
     * Ordered header values ("TrDet") filled by FN_GetBookingData_OCR; positions are fixed, so the
     * order of the add calls there must not change.
     */
    ArrayList<String> arraytable1 = new ArrayList<String>();

    /**
     * Expense, advance and recovery lists are cleared at the start of each parse and forwarded as
     * extras by FN_ScreenNavigation.
     */
    ArrayList<ExpensesData> expensesDataArrayList = new ArrayList<>();
    ArrayList<AdvanceData> advanceDataArrayList = new ArrayList<>();
    ArrayList<RecoveryData> recoveryDataArrayList = new ArrayList<>();

    AdvanceData advanceData;

    ExpensesData expensesData;

    ArrayList<PaymentData> paymentDataArrayList = new ArrayList<>();
    ArrayList<PayModeData> payModeDataArrayList = new ArrayList<>();

    PaymentData paymentData;
    PayModeData payModeData;
    /**
     * Application object cast from getApplicationContext, supplying company, pay-to id, location
     * code and user id.
     */
    GlobalVariable globalVariable;

    /**
     * Header record built from the first TABLE0 row of the server reply and forwarded as "HdrDet".
     */
    EmployeeExpHdrData employeeExpHdrData;

    GeneralScreenMode generalScreenMode;
    CommonDialogs commonDialogs;
    /**
     * Taken from the HDNVOUCHERTYPE of the last parsed expense row; it decides whether tour times
     * are read and is passed on as "VoucherType".
     */
    String V_VoucherType = "";

    /**
     * Read from the TABLE0 row during parsing.
     */
    String PendingForDoc="";

    Internet_Connection internet_connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocr);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
        getWindow().getAttributes().windowAnimations = R.style.pausedialog;
        // Touches outside the dialog-styled window do not close it, so the screen ends only
        // through Cancel, back or a successful navigation.
        this.setFinishOnTouchOutside(false);

        // The application object is expected to be a GlobalVariable; any other type would make
        // this cast throw when the screen is created.
        globalVariable = (GlobalVariable) getApplicationContext();

        generalScreenMode = new GeneralScreenMode(this);
        commonDialogs = new CommonDialogs(this);

        internet_connection = new Internet_Connection(this);
        view_snackbar = findViewById(android.R.id.content);

        // Company and pay-to id are read once here, so a change to the global values later is not
        // seen by the subcategory lookup.
        V_Company = globalVariable.Get_Company();
        V_PaytoId = globalVariable.getV_PayToID();
        // Views must be bound before any click or result callback touches them, which is why this
        // runs last in onCreate.
        fn_controls();

    }

    /**
     * Binds the layout views and registers this activity as click listener for the six controls
     * that onClick handles.
     */
    private void fn_controls() {
        liner_ExpDescription = (LinearLayout) findViewById(R.id.liner_ExpDescription);
        liner_attach = (LinearLayout) findViewById(R.id.liner_attach);
        linear_GoAndCancel = (LinearLayout) findViewById(R.id.linear_GoAndCancel);

        lblExpDescription = (TextView) findViewById(R.id.lblExpDescription);
        lblAttachfilename = (EditText) findViewById(R.id.lblAttachfilename);
        errorTextViewlabel = (TextView) findViewById(R.id.errorTextViewlabel);

        txtExpDescription = (EditText) findViewById(R.id.txtExpDescription);

        helpExpDescription = (ImageButton) findViewById(R.id.helpExpDescription);
        imgdelfile = (ImageButton) findViewById(R.id.imgdelfile);
        btnAttach = (Button) findViewById(R.id.btnAttach);
        btngGo = (Button) findViewById(R.id.btngGo);
        btnCancel = (Button) findViewById(R.id.btnCancel);

        btnAttach.setOnClickListener(this);
        btngGo.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        imgdelfile.setOnClickListener(this);
        helpExpDescription.setOnClickListener(this);
        // The file-name field is clickable so that tapping it opens the attached document through
        // the lookup in onClick.
        lblAttachfilename.setOnClickListener(this);

    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Log.e("onActivity requestCode", String.valueOf(requestCode));
            // The lookup screen reports success with result code 1 rather than RESULT_OK, so only
            // that code is accepted here.
            if (requestCode == Dialog_RequestCode && resultCode == 1) {

                String Target = data.getStringExtra("Target");
                HelpmasterData hpdata = (HelpmasterData) data.getSerializableExtra("HelpmasterData");
                // The lookup was started with Target "SubCategory"; the case-insensitive compare
                // lets "subcategory" match it.
                if (Target.equalsIgnoreCase("subcategory") && hpdata != null) {
                    // Column 2 is shown as the description, column 1 becomes the document category
                    // and column 10 the document name used in each ScanFileData.
                    subcatValue = hpdata.getV_Col2().toString();
                    V_DocCategory = hpdata.getV_Col1().toString();
                    V_DocName = hpdata.getV_Col10().toString();
                    Log.e(" V_DocCategory", V_DocCategory);
                    Log.e(" V_DocName", V_DocName);

                    txtExpDescription.setText(subcatValue);
                    txtExpDescription.setError(null);
                    txtExpDescription.requestFocus();
                }
            } else if (requestCode == PDF_RequestCode && resultCode == Activity.RESULT_OK) {
                // Picking a new PDF drops any earlier attachment record before the new one is
                // added.
                scanFileDataArrayList.clear();
                Uri pdfUri = data.getData();
                uriString = pdfUri.toString();
                Log.e("uriString", uriString);
                // The display name comes from PathUtil rather than the URI path, because a content
                // URI path is not a readable file name.
                V_FileName = PathUtil.getname(pdfUri, getApplicationContext());
                Log.e("pdf V_FileName", V_FileName);
                // For a content URI this is only the URI's path part, so myFile may not point to a
                // real file; the PDF flow therefore reads the data through uriString instead.
                V_FilePath = pdfUri.getPath();
                myFile = new File(V_FilePath);
                Log.e("FileUrl", myFile.toString());

                boolean mExists = false;

                if (V_FileName != null) {

                    // The attachment is recorded only when the URI can still be resolved;
                    // otherwise the label and list are left empty and the Go button will ask for a
                    // file.
                    mExists = generalScreenMode.FN_checkURIExist(getApplicationContext(), uriString);
                    if (mExists) {

                        btnAttach.setVisibility(View.GONE);
                        imgdelfile.setVisibility(View.VISIBLE);
                        lblAttachfilename.setText(V_FileName);

                        lblAttachfilename.setError(null);
                        lblAttachfilename.requestFocus();

                    // PDF records carry the original uriString and URI, marked as source "system"
                    // with type "file" and extension ".pdf".
                    scanFileData = new ScanFileData("temp", 0, 0, "", V_FileName, V_FilePath, ".pdf", "file", "system", V_DocCategory, V_DocName, globalVariable.Get_UserId().toString(), uriString,pdfUri);

                    scanFileDataArrayList.add(scanFileData);
                    }

                }


            } else if (requestCode == Camera_RequestCode && resultCode == Activity.RESULT_OK) {
                // Setting uriString to "" marks the coming attachment as a local file, which makes
                // Upload read from the cropped file instead of a content URI.
                scanFileDataArrayList.clear();
                uriString = "";
                Log.e("Step 1", "===============");
                Log.e("resultCode", String.valueOf(resultCode));
                // cameraUri was saved by FN_ScanOption_Dialog when the camera intent was built; it
                // is the input image for the crop.
                Log.e("FileName6666", String.valueOf(cameraUri.toString()));

                // Example: a time of 1700000000000 ms gives "CAM_CROP_1700000000000.jpg", saved in
                // the public Pictures folder.
                dest_uri = "CAM_CROP_" + System.currentTimeMillis() + ".jpg";

                File cropImagedir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                cropCameraFilePath = cropImagedir.getPath() + "/" + dest_uri;
                Log.e("CAM_CROP_ file path", cropCameraFilePath.toString());
                UCrop.Options options = new UCrop.Options();
                // Crop output is saved as JPEG at quality 50 to keep the upload small.
                options.setCompressionQuality(50);
                options.setBrightnessEnabled(true);
                options.setFreeStyleCropEnabled(true);
                options.setShowCropGrid(true);
                options.setAllowedGestures(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL);

                // The crop screen reports back with UCrop.REQUEST_CROP, which is handled further
                // down in this same method.
                UCrop.of(cameraUri, Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dest_uri)))
                        .withOptions(options)
                        .withAspectRatio(0, 0)
                        .useSourceImageAspectRatio()
                        .withMaxResultSize(2000, 2000)
                        .start(this);

            } else if (requestCode == Gallery_RequestCode && resultCode == 1) {
                scanFileDataArrayList.clear();
                uriString = "";
                if (data != null) {
                    try {
                        // The gallery screen returns a list of file paths; a missing list makes
                        // size() throw, which the inner catch only logs.
                        ArrayList<String> filePathList = (ArrayList<String>) data.getSerializableExtra("FilePathList");
                        Log.e("FilePathList", String.valueOf(filePathList.size()));
                        // Each path starts its own crop, and each iteration overwrites dest_uri
                        // and cropImageFilePath, so the crop-result handler sees the name and path
                        // set by the last iteration.
                        for (int i = 0; i < filePathList.size(); i++) {

                            String imagePath = filePathList.get(i);
                            final Uri imageUri = Uri.fromFile(new File(imagePath));
                            Log.e("image uri", imageUri.toString());
                            Log.e("imagePath", imagePath);

                            // Timestamped names keep separate crops from overwriting each other
                            // within the Pictures folder.
                            dest_uri = "IMG_CROP_" + System.currentTimeMillis() + ".jpg";

                            File cropImagedir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                            cropImageFilePath = cropImagedir.getPath() + "/" + dest_uri;
                            Log.e("IMG_CROP file path", cropImageFilePath.toString());
                            UCrop.Options options = new UCrop.Options();
                            options.setCompressionQuality(50);
                            options.setFreeStyleCropEnabled(true);
                            options.setShowCropGrid(true);
                            options.setAllowedGestures(UCropActivity.ALL, UCropActivity.ALL, UCropActivity.ALL);
                            UCrop.of(imageUri, Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dest_uri)))
                                    .withOptions(options)
                                    .withAspectRatio(0, 0)
                                    .useSourceImageAspectRatio()
                                    .withMaxResultSize(2000, 2000)
                                    .start(this);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("exec", e.toString());
                    }
                }

            }

            // Checked after the if-else chain rather than inside it, because the crop result
            // arrives under UCrop's own request code.
            if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
                // resultUri is the crop output URI and is stored in ScanFileData next to the file
                // path built earlier.
                final Uri resultUri = UCrop.getOutput(data);
                Log.e("crop image uri", resultUri.toString());

                // The prefix chosen when the crop was started decides whether the gallery or
                // camera path and source label are used.
                if (dest_uri.contains("IMG_CROP_")) {
                    V_FilePath = cropImageFilePath;
                    myFile = new File(V_FilePath);
                    Log.e("FileUrl", myFile.toString());
                    V_FileName = dest_uri;
                    Log.e("gallery V_FileName", V_FileName);

                    btnAttach.setVisibility(View.GONE);
                    imgdelfile.setVisibility(View.VISIBLE);
                    lblAttachfilename.setText(V_FileName);

                    lblAttachfilename.setError(null);
                    lblAttachfilename.requestFocus();
                    // Gallery records store an empty URI string, so later steps go through
                    // cropImageFilePath; name and extension are split from that path by
                    // GeneralScreenMode.
                    scanFileData = new ScanFileData("temp", 0, 0, "", generalScreenMode.FN_GetFileName(cropImageFilePath), cropImageFilePath,
                            generalScreenMode.FN_GetFileExtension(generalScreenMode.FN_GetFileName(cropImageFilePath)), "img", "gallery", V_DocCategory, V_DocName, globalVariable.Get_UserId().toString(),
                            "",resultUri);

                    scanFileDataArrayList.add(scanFileData);

                } else if (dest_uri.contains("CAM_CROP_")) {
                    V_FilePath = cropCameraFilePath;
                    myFile = new File(V_FilePath);
                    Log.e("FileUrl", myFile.toString());
                    V_FileName = dest_uri;
                    Log.e("Camera V_FileName", V_FileName);

                    btnAttach.setVisibility(View.GONE);
                    imgdelfile.setVisibility(View.VISIBLE);
                    lblAttachfilename.setText(V_FileName);

                    lblAttachfilename.setError(null);
                    lblAttachfilename.requestFocus();

                    // Camera records are the same as gallery ones except for the path and the
                    // "camera" source label.
                    scanFileData = new ScanFileData("temp", 0, 0, "", generalScreenMode.FN_GetFileName(cropCameraFilePath), cropCameraFilePath,
                            generalScreenMode.FN_GetFileExtension(generalScreenMode.FN_GetFileName(cropCameraFilePath)), "img", "camera", V_DocCategory, V_DocName, globalVariable.Get_UserId().toString(), "",resultUri);

                    scanFileDataArrayList.add(scanFileData);
                }


            }

        } catch (Exception exc) {
            exc.printStackTrace();
            Log.e("OCR OnActivity Error", exc.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAttach:
                errorTextViewlabel.setText("");
                // When the description check fails, the error is set on the description and focus
                // is then moved to the file label, so both fields are touched before returning.
                if (!generalScreenMode.isEmptytxt(txtExpDescription)) {
                    txtExpDescription.setError("Select Exp Description...");
                    txtExpDescription.requestFocus();

                    lblAttachfilename.setError(null);
                    lblAttachfilename.requestFocus();
                }else {
                    // Opens the source chooser only after a subcategory is set, so V_DocCategory
                    // is available for the camera file name.
                    FN_ScanOption_Dialog();
                }


                break;
            case R.id.btngGo:

                if (!generalScreenMode.isEmptytxt(txtExpDescription)) {
                    txtExpDescription.setError("Select Exp Description...");
                    txtExpDescription.requestFocus();

                    lblAttachfilename.setError(null);
                    lblAttachfilename.requestFocus();
                } else if (lblAttachfilename.length() < 1) {
                    txtExpDescription.setError(null);
                    txtExpDescription.requestFocus();

                    Toast.makeText(this, "Attach document", Toast.LENGTH_SHORT).show();
                    lblAttachfilename.setError("Please Select file");
                    lblAttachfilename.requestFocus();


                    lblAttachfilename.setText("");
                }  else {

                    txtExpDescription.setError(null);
                    txtExpDescription.requestFocus();

                    lblAttachfilename.setError(null);
                    lblAttachfilename.requestFocus();
                    try {
                            // The URL is stored in a field read by Upload; a malformed value is
                            // only printed and the upload is not started.
                            connectURL = new URL(GeneralScreenMode.OCRURL);
                            // The current uriString is copied into the task, while the shared
                            // field is still what decides which stream the task reads.
                            upload = new Upload(OCR.this,uriString);
                            upload.execute();

                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }


                }

                break;
            case R.id.btnCancel:
                errorTextViewlabel.setText("");
                finish();
                // Animation(4) is applied after finish to set the closing transition.
                generalScreenMode.Animation(4);

                break;
            case R.id.helpExpDescription:
                errorTextViewlabel.setText("");
                // Opens the lookup for subcategories of this company and pay-to id with a "%"
                // value; the reply arrives in onActivityResult under Dialog_RequestCode.
                Intent intent = new Intent(OCR.this, HelpMasterActivity.class);
                intent.putExtra("Target", "SubCategory");
                intent.putExtra("ColumnName", "EXP_TrvSubcategory");
                intent.putExtra("pValue", "%");
                intent.putExtra("ParamStr1", V_Company);

                intent.putExtra("ParamStr2", V_PaytoId.toString());
                intent.putExtra("ParamStr3", "EMP");
                intent.putExtra("FltrColumn", "ALL");
                intent.putExtra("ParamStr4", "");

                intent.putExtra("ParamStr5", "");
                intent.putExtra("ParamStr6", "");

                intent.putExtra("OnlineOffline", "Online");
                startActivityForResult(intent, Dialog_RequestCode);
                break;
            case R.id.imgdelfile:
                // Removing the attachment clears the record list and label and brings back the
                // attach button, without touching the description or the crop files on disk.
                scanFileDataArrayList.clear();
                lblAttachfilename.setText("");
                errorTextViewlabel.setText("");
                btnAttach.setVisibility(View.VISIBLE);
                imgdelfile.setVisibility(View.GONE);
                break;

            case R.id.lblAttachfilename:
                // Tapping the file name opens the attachment; the check used depends on the
                // upper-cased extension of V_FileName.
                String extension = "";
                if (lblAttachfilename.length() == 0) {
                    txtExpDescription.setError(null);
                    txtExpDescription.requestFocus();

                    Toast.makeText(this, "Attach document", Toast.LENGTH_SHORT).show();
                    lblAttachfilename.setError("Please Select file");
                    lblAttachfilename.requestFocus();


                    lblAttachfilename.setText("");
                } else {
                    // Example: "IMG_CROP_1700000000000.jpg" gives ".JPG", so the image branch
                    // checks that myFile exists before opening it.
                    extension = generalScreenMode.FN_GetFileExtension(V_FileName).toUpperCase();
                    switch (extension) {
                        case ".DOC":
                        case ".DOCX":
                        case ".XLS":
                        case ".XLSX":
                        case ".XLSB":
                        case ".PPT":
                        case ".PPTX":

                            // Office documents and PDFs arrive as content URIs, so their existence
                            // is checked through the URI instead of myFile.
                            if (generalScreenMode.FN_checkURIExist(getApplicationContext(), uriString)) {
                                openFileinOCR(V_FileName, myFile, uriString);
                            } else {

                                errorTextViewlabel.setVisibility(View.VISIBLE);
                                errorTextViewlabel.setText("File does not exist..!");
                            }
                            break;
                        case ".PDF":
                            if (generalScreenMode.FN_checkURIExist(getApplicationContext(), uriString)) {
                                openFileinOCR(V_FileName, myFile, uriString);
                            } else {

                                errorTextViewlabel.setVisibility(View.VISIBLE);
                                errorTextViewlabel.setText("File does not exist..!");
                            }
                            break;
                        case ".JPG":
                        case ".PNG":
                        case ".JPEG":
                        case ".TIF":
                            // Cropped images are local files, so myFile is checked directly.
                            if (myFile.exists()) {
                                openFileinOCR(V_FileName, myFile, uriString);
                            } else {

                                errorTextViewlabel.setVisibility(View.VISIBLE);
                                errorTextViewlabel.setText("File does not exist..!");
                            }
                            break;
                        default:
                            // Any other extension is opened without an existence check.
                            openFileinOCR(V_FileName, myFile, uriString);
                            break;
                    }

                }
                break;

        }

    }

    /**
     * Shows a three-item chooser whose item index (0 camera, 1 gallery, 2 PDF) selects the branch
     * and is also passed to openMedia.
     */
    public void FN_ScanOption_Dialog() {
        try {

            final String[] items = {"Camera", "Gallery", "PDF"};

            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
            builder.setTitle("Attach Document");
            builder.setItems(items, (dialog, item) -> {
                switch (item) {

                    case 0:

                        // On API 33 and above READ_MEDIA_IMAGES is checked first (-1 is the denied
                        // value); when it is missing, only the request is sent and the user must
                        // pick the option again after granting.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(OCR.this, Manifest.permission.READ_MEDIA_IMAGES) == -1) {
                                // Requesting the permission
                                ActivityCompat.requestPermissions(OCR.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, STORAGE_PERMISSION_REQUEST_CODE);
                            } else {

                                // The camera file name starts with V_DocCategory, for example
                                // "ABC_1700000000000.jpg" for category "ABC".
                                V_CameraFileName = V_DocCategory + "_" + System.currentTimeMillis() + ".jpg";

                                // Without camera permission the request is sent under
                                // Camera_RequestCode and nothing is launched in this tap.
                                if (ContextCompat.checkSelfPermission(OCR.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    ActivityCompat.requestPermissions(OCR.this, new String[]{Manifest.permission.CAMERA}, Camera_RequestCode);
                                } else {

                                    Intent intent = CameraIntentHelper.getCameraIntent(OCR.this, V_CameraFileName);
                                    // The output URI is read back from the intent's EXTRA_OUTPUT
                                    // because onActivityResult needs it as the crop input.
                                    cameraUri = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
                                    startActivityForResult(intent, Camera_RequestCode);

                                    Log.e("cameraUri", cameraUri.toString());
                                }
                            }

                        } else {
                            // Below API 33 a missing permission is not requested here; the user is
                            // sent to the settings dialog instead.
                            if (generalScreenMode.FN_CheckSinglePermission(Manifest.permission.CAMERA)) {
                                V_CameraFileName = V_DocCategory + "_" + System.currentTimeMillis() + ".jpg";

                                Intent intent = CameraIntentHelper.getCameraIntent(OCR.this, V_CameraFileName);
                                cameraUri = intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
                                startActivityForResult(intent, Camera_RequestCode);
                                Log.e("cameraUri", cameraUri.toString());

                            } else {
                                commonDialogs.FN_StoragePermissionDialog(OCR.this, "Camera Permision Not Given.Please Use Setting Menu for Access...");
                            }
                        }


                        break;
                    case 1:

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(OCR.this, Manifest.permission.READ_MEDIA_IMAGES) == -1) {
                                // Requesting the permission
                                ActivityCompat.requestPermissions(OCR.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, STORAGE_PERMISSION_REQUEST_CODE);
                            } else {
                                // The gallery result returns under Gallery_RequestCode with result
                                // code 1, matching the check in onActivityResult.
                                generalScreenMode.openMedia(OCR.this, item, Gallery_RequestCode);
                            }

                        } else {
                            if (generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.STORAGE_PERMISSION)) {
                                generalScreenMode.openMedia(OCR.this, item, Gallery_RequestCode);
                            } else {
                                commonDialogs.FN_StoragePermissionDialog(OCR.this, "Storage Permision Not Given.Please Use Setting Menu for Access...");
                            }

                        }


                        break;
                    case 2:

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ContextCompat.checkSelfPermission(OCR.this, Manifest.permission.READ_MEDIA_IMAGES) == -1) {
                                // Requesting the permission
                                ActivityCompat.requestPermissions(OCR.this, new String[]{Manifest.permission.READ_MEDIA_IMAGES}, STORAGE_PERMISSION_REQUEST_CODE);
                            } else {
                                // The PDF picker is also gated on READ_MEDIA_IMAGES on API 33 and
                                // above, and its result returns under PDF_RequestCode.
                                generalScreenMode.openMedia(OCR.this, item, PDF_RequestCode);
                            }

                        } else {
                            if (generalScreenMode.FN_CheckSinglePermission(GeneralScreenMode.STORAGE_PERMISSION)) {
                                generalScreenMode.openMedia(OCR.this, item, PDF_RequestCode);
                            } else {
                                commonDialogs.FN_StoragePermissionDialog(OCR.this, "Storage Permision Not Given.Please Use Setting Menu for Access...");
                            }

                        }

                        break;

                }
            });
            // Building the dialog is wrapped so that a failure only logs the message and leaves
            // the screen as it is.
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception exc) {
            Log.e("Attach", exc.toString());
        }

    }


    /**
     * Background task that streams the attachment to connectURL as multipart form data, parses the
     * decrypted reply and either navigates on or shows the server message. Progress dialog
     * handling uses the given context, so it must be started from this activity.
     */
    class Upload extends AsyncTask<Void, Void, String> {
        private final Context c;
        ArrayList<String> authresult;
        private ProgressDialog pd;
        String Tag = "newfSnd";
        String V_Result = "";
        int V_NotificationPer = 0;
        private String uriText;

        /**
         * The context is used for the progress dialog, the content resolver and toasts.
         */
        public Upload(Context context,String uriText) {
            this.c = context;
            this.uriText = uriText;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog stays up until onPostExecute, or is dismissed earlier by the
            // reply-parsing code.
            pd = ProgressDialog.show(c, "Uploading", "Please Wait");

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Runs on the UI thread after doInBackground, including after the earlier dismiss on
            // the parsing path.
            pd.dismiss();

        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                String docCat = V_DocCategory;
                String LocShortCd = globalVariable.getLocShortCd();
                String UserId = globalVariable.Get_UserId();

                // Example: category "A", location "B" and user "C" give the form value "A,B,C".
                V_Value = docCat + "," + LocShortCd + "," + UserId;
                Log.e("V_Value", V_Value);

                file = new File(V_FilePath);
                // The file is replaced by the compressed copy from GeneralScreenMode before any
                // bytes are read.
                file = GeneralScreenMode.Fn_getCompressedImageFile(file);

                Log.e("file", file.toString());

                // Compressed file size in KB
                Log.e("Length2", String.valueOf((Math.round((file.length() / 1024) * 10) / 10)));
            // An empty uriString (camera or gallery crop) reads the compressed file; otherwise the
            // PDF is read through the content resolver from the URI passed to the constructor, so
            // the compressed copy is not what gets sent.
            if(uriString=="") {
                fileInputStream = new FileInputStream(file);
            }else {
                Uri uri = Uri.parse(uriText.toString());
                inputStream = c.getContentResolver().openInputStream(uri);
            }

                // Open a HTTP  connection to  the URL

                HttpURLConnection conn = (HttpURLConnection) connectURL.openConnection();
                conn.setDoOutput(true); // Allow Outputs
                conn.setUseCaches(false); // Don't use a Cached Copy
                conn.setDoInput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");

                // The same "*****" boundary text must appear in this header, before each part and
                // in the closing line, or the server cannot split the parts.
                conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + "*****");
                DataOutputStream dos = new DataOutputStream(conn.getOutputStream());

                dos.writeBytes("--" + "*****" + "\r\n");

                // The first part, named "value", carries the comma-joined V_Value text.
                dos.writeBytes("Content-Disposition: form-data; name=\""
                        + "value" + "\"" + "\r\n");
                dos.writeBytes("\r\n");
                dos.writeBytes(V_Value);
                dos.writeBytes("\r\n");

                dos.writeBytes("--" + "*****" + "\r\n");

                // The file part is named "uploadedfile" and uses V_FileName as the file name the
                // server sees.
                dos.writeBytes("Content-Disposition: form-data; name=\""
                        + "uploadedfile" + "\";filename=\""
                        + V_FileName + "\"" + "\r\n");

                dos.writeBytes("\r\n");

                int bytesRead, bufferSize;
                byte buffer[];
                // Data is copied in chunks of at most 1024 bytes until read returns -1 (or 0).
                int maxBufferSize = 1024;
                bufferSize = maxBufferSize;                                // Setting the buffer size

                buffer = new byte[bufferSize];
                // The same uriString test as above picks which stream to read, so the stream
                // opened earlier is the one read here.
                bytesRead = (uriString == "")? fileInputStream.read(buffer, 0, bufferSize) : inputStream.read(buffer, 0, bufferSize);

                long Totalbytes = 0;
                while (bytesRead > 0) {
                    dos.write(buffer, 0, bytesRead);
                    Totalbytes = Totalbytes + bytesRead;
                    int per = (int) (((float) Totalbytes / 0) * 100);
                    if (per > V_NotificationPer) {
                        V_NotificationPer = per;
                    }
                    bytesRead = (uriString == "")? fileInputStream.read(buffer, 0, bufferSize) : inputStream.read(buffer, 0, bufferSize);
                }
                // A CRLF ends the file data and the boundary followed by "--" closes the multipart
                // body.
                dos.writeBytes("\r\n");
                dos.writeBytes("--" + "*****"  + "--" + "\r\n");
                dos.flush();
                dos.close();

                // Asking for the response code finishes the request and waits for the server's
                // status.
                Log.e(Tag, "File Sent, Response: " + String.valueOf(conn.getResponseCode()));
                Log.e(Tag, "Response Message: " + conn.getResponseMessage());
                // The source stream is closed only after the body is fully written.
                if(uriString=="") {
                    fileInputStream.close();
                }else {
                    inputStream.close();
                }
                // Only HTTP 200 replies are read; the body is collected one byte at a time into a
                // string.
                if (conn.getResponseCode() == 200) {

                    InputStream is;
                    is = conn.getInputStream();
                    int ch;

                    StringBuffer sb = new StringBuffer();
                    while ((ch = is.read()) != -1) {
                        sb.append((char) ch);
                    }

                    String response = sb.toString();
                    Log.e("Response", response);

                    try {

                        // The reply text is encrypted; it is decrypted before JSON parsing, and a
                        // list whose first item is "1001" means success.
                        String response1 = generalScreenMode.FN_DecryptString(response);
                        authresult = getJsondata(response1);

                        // Dismissed here so the dialog is gone before navigation or the error
                        // message appears.
                        pd.dismiss();

                        if (authresult.get(0).equalsIgnoreCase("1001")) {
                            Log.e(Tag, "authresult is: " + authresult);
                            // Navigation is called from this background thread; the activity it
                            // opens receives all lists filled by the parse.
                            FN_ScreenNavigation();
                        } else {
                            Log.e(Tag, "Error msg of authresult: " + authresult);
                            // View changes must run on the UI thread, so the server message (first
                            // list item) is shown through runOnUiThread in both the label and a
                            // snackbar.
                            runOnUiThread(() -> {
                                errorTextViewlabel.setVisibility(View.VISIBLE);
                                errorTextViewlabel.setText(authresult.get(0).toString());
                                FN_ErrorMesg(authresult.get(0).toString());
                            });

                        }
                    } catch (Exception e) {
                        pd.dismiss();

                        e.printStackTrace();
                    }
                } else {
                    // Any status other than 200 sets "1002" and shows the file name and result in
                    // a toast.
                    V_Result = "1002";

                    Log.e(Tag, "file name is: " + V_FileName + "result is" + V_Result);
                    runOnUiThread(() -> Toast.makeText(c, "file name is: " + V_FileName + "result is: " + V_Result, Toast.LENGTH_SHORT).show());
                }


            } catch (IOException e) {
                e.printStackTrace();
                Log.e(Tag, "file name is: " + V_FileName + "Error is:" + e);
                runOnUiThread(() -> {
                    errorTextViewlabel.setVisibility(View.VISIBLE);
                    errorTextViewlabel.setText("Error is:" + e.toString());
                });
            }
            return V_Result;
        }
    }


    /**
     * Prepares a view intent for the attachment and passes the chosen MIME type and file to
     * FileOpen.CheckApplicationAlert, which receives the application context.
     */
    public void openFileinOCR(String FileName, File myfile, String uriString) {
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                m.invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Uri uri;
        // A stored content URI (longer than one character) is used as it is; an empty uriString
        // falls back to a file URI built from myFile.
        if(uriString.length()>1){
            uri = Uri.parse(uriString);
        }else {
            uri = Uri.fromFile(myfile);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);


        if (FileName.contains(".pdf")) {
            System.out.println("Document Open Pdf OCR" + myfile);
            intent.setDataAndType(uri, "application/pdf");
             FileOpen.CheckApplicationAlert("application/pdf", myfile, getApplicationContext());
        } else if (!FileName.toString().contains(".jpg") && !FileName.toString().contains(".jpeg") && !FileName.toString().contains(".png") && !FileName.toString().contains(".tif")) {
            intent.setDataAndType(uri, "*/*");
             FileOpen.CheckApplicationAlert("*/*", myfile, getApplicationContext());

        } else {

            intent.setDataAndType(uri, "image/jpeg");
            FileOpen.CheckApplicationAlert("image/jpeg", myfile, getApplicationContext());
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }


    public ArrayList<String> getJsondata(String response1) {
        // Turns the decrypted reply into a result list for Upload: when TABLE0's first row has
        // RESULT "1002" the list holds only its MESSAGE, any other RESULT value gives "1001", and
        // a row without RESULT hands the whole object to FN_GetBookingData_OCR. An empty object or
        // empty TABLE0 returns an empty list.
        ArrayList<String> result = new ArrayList<String>();

        try {
            jObject = new JSONObject(response1);


            // jObject is also kept in a field, so it holds the last parsed reply after this
            // returns.
            if (jObject.length() > 0 && jObject != null) {
                JSONArray jsonarray = jObject.getJSONArray("TABLE0");
                if (jsonarray.length() > 0) {
                    JSONObject jsonobject = jsonarray.getJSONObject(0);

                    if (jsonobject.has("RESULT")) {
                        String status = jsonobject.getString("RESULT");
                        if (status.equals("1002")) {
                            String error_msg = jsonobject.getString("MESSAGE");
                            result.add(error_msg);
                            Log.e("Result List is: ", String.valueOf(result));

                        } else {
                            result.add("1001");
                        }
                    } else {

                        result = FN_GetBookingData_OCR(jObject);

                    }
                }
            }

            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("error", e.toString());
            result.add(e.toString());
            return result;
        }

    }

    /**
     * Shows the message as a snackbar on the activity's content view.
     */
    public void FN_ErrorMesg(String Message) {
        generalScreenMode.ShowErrorMesg(view_snackbar, Message);
    }

    public ArrayList<String> FN_GetBookingData_OCR(JSONObject jObject) {
        // Fills the shared lists and header from a full booking reply and returns ["1001"]; a
        // reply with a single table returns ["1002", Message] when its first row has RESULT. Any
        // exception, such as a missing key or a number that fails to parse, appends the exception
        // text, so the caller sees a non-"1001" first item or, after "1002", the message followed
        // by the error.
        ArrayList<String> result = new ArrayList<String>();

        // The shared lists are cleared first so a second upload from the same screen does not add
        // to the previous results.
        arraytable1.clear();
        expensesDataArrayList.clear();
        recoveryDataArrayList.clear();
        advanceDataArrayList.clear();
        paymentDataArrayList.clear();


        try {
            // More than one top-level key means the reply carries the booking tables (TABLE0 to
            // TABLE3); otherwise only TABLE0 with a result row is expected.
            if (jObject.length() > 1) {
                Log.e("Step2", "=============================");
                JSONArray jArrayExpense = jObject.getJSONArray("TABLE1");
                // Each TABLE1 row that has EXPSUBCATEGORY becomes one ExpensesData; rows without
                // it are skipped.
                for (int i = 0; i < jArrayExpense.length(); i++) {
                    JSONObject json_dataexp = jArrayExpense.getJSONObject(i);

                    Log.e("Step EXPSUBCATEGORY", "=============================");

                        // Expenses
                        if (json_dataexp.has("EXPSUBCATEGORY")) {
                            String eclEXPSUBCATEGORY = json_dataexp.getString("EXPSUBCATEGORY");
                            String eclEXPSUBCATEGORYDESC = json_dataexp.getString("EXPSUBCATEGORYDESC");
                            String eclCOSTCENTER = json_dataexp.getString("COSTCENTER");
                            String eclEXPPURPOSE = json_dataexp.getString("EXPPURPOSE");
                            String eclSHARING = json_dataexp.getString("SHARING");
                            String eclSHARINGWITH = json_dataexp.getString("SHARINGWITH");
                            String eclTRVMODE = json_dataexp.getString("TRVMODE");
                            String eclTRAVELTYPE = json_dataexp.getString("TRAVELTYPE");

                            String eclCARRIERCODE = json_dataexp.getString("CARRIERCODE");
                            String eclFLIGHT = json_dataexp.getString("FLIGHT");
                            String eclFROMLOCATION = json_dataexp.getString("FROMLOCATION");
                            String eclPAIDBYCOMPANY = json_dataexp.getString("PAIDBYCOMPANY");

                            String eclSTARTDATE = json_dataexp.getString("STARTDATE");
                            String eclENDDATE = json_dataexp.getString("ENDDATE");
                            // Day count and amounts are parsed from strings, so an empty or
                            // non-numeric value throws and ends the whole parse through the outer
                            // catch.
                            int eclNOOFDAYS = Integer.parseInt(json_dataexp.getString("NOOFDAYS"));
                            String eclTOURCITY = json_dataexp.getString("TOURCITY");
                            String eclLIMITAMT = json_dataexp.getString("LIMITAMT").toString();
                            double eclGROSSAMT = Double.parseDouble(json_dataexp.getString("GROSSAMT"));

                            double eclDEDUCTIONAMT = Double.parseDouble(json_dataexp.getString("DEDUCTIONAMT"));
                            double eclAMOUNT = Double.parseDouble(json_dataexp.getString("AMOUNT"));
                            double eclCREDITCARDADJAMOUNT = Double.parseDouble(json_dataexp.getString("CREDITCARDADJAMOUNT"));
                            double eclNETPAYBLE = Double.parseDouble(json_dataexp.getString("NETPAYBLE"));
                            String eclREMARKS = json_dataexp.getString("REMARKS");

                            String eclCRDTCRDXML = json_dataexp.getString("CRDTCRDXML");

                            Log.e("P_CrdtcrdXml", eclCRDTCRDXML);

                            String HDNLOCATIONCLASSIFICATIONAPPL = json_dataexp.getString("LOCATIONCLASSIFICATIONAPPL");
                            String HDNTRVMODEAPP = json_dataexp.getString("TRVMODEAPP");
                            String HDNLIMITAPP = json_dataexp.getString("LIMITAPP");
                            String HDNTABLELIMITAMT = json_dataexp.getString("TABLELIMITAMT");
                            String HDNLIMIRES = json_dataexp.getString("LIMIRES");
                            String HDNTRVMODESEQUENCE = json_dataexp.getString("TRVMODESEQUENCE");

                            String HDNCONVEYANCE = json_dataexp.getString("HDNCONVEYANCE");
                            String HDNACTUALLIMAMT = json_dataexp.getString("HDNACTUALLIMAMT");
                            String HDNSCANATTACHED = json_dataexp.getString("HDNSCANATTACHED");
                            String HDNMOBDOC = json_dataexp.getString("HDNMOBDOC");


                            String eclPURPOSEDESC = json_dataexp.getString("EXPPURPOSEDESC");
                            String eclPOLICYAPP = json_dataexp.getString("POLICYAPP");
                            String eclCARRIER = json_dataexp.getString("CARRIER");

                            String UNSETTLEADVFLG = json_dataexp.getString("UNSETTLEADVFLG");
                            String LODGINGALERT = json_dataexp.getString("LODGINGALERT");

                            String eclSHARINGACTUAL = json_dataexp.getString("SHARING_ACTUAL");

                            String eclTRVTYPE = json_dataexp.getString("HDNTRVTYPE");

                            String eclPRODUCTCODE = json_dataexp.getString("PRODUCTCODE");
                            String eclCOMPANYGST = json_dataexp.getString("COMPANYGST");
                            String eclINVOICENO = json_dataexp.getString("INVOICENO");
                            String eclINVOICEDATE = json_dataexp.getString("INVOICEDATE");
                            String eclVENDORGSTNO = json_dataexp.getString("VENDORGSTNO");
                            String eclHSNNUMBER = json_dataexp.getString("HSNNUMBER");
                            String eclGSTRATE = json_dataexp.getString("GSTRATE");
                            String eclGSTAMOUNT = json_dataexp.getString("GSTAMOUNT");
                            String eclCGSTRATE = json_dataexp.getString("CGSTRATE");
                            String eclCGSTAMOUNT = json_dataexp.getString("CGSTAMOUNT");
                            String eclSGSTUGSTRATE = json_dataexp.getString("SGSTUGSTRATE");
                            String eclSGSTUGSTAMOUNT = json_dataexp.getString("SGSTUGSTAMOUNT");
                            String eclIGSTRATE = json_dataexp.getString("IGSTRATE");
                            String eclIGSTAMOUNT = json_dataexp.getString("IGSTAMOUNT");
                            String eclCESSRATE = json_dataexp.getString("CESSRATE");
                            String eclCESSAMOUNT = json_dataexp.getString("CESSAMOUNT");
                            String eclHSNPKID = json_dataexp.getString("HSNPK_ID");

                            String hdnpurpose = json_dataexp.getString("HDNPURPOSE");
                            String hdngstappl = json_dataexp.getString("HDNGSTAPPL");

                            String eclRATEPERUNIT = json_dataexp.getString("RATEPERUNIT");
                            String eclQUANTITY = json_dataexp.getString("QUANTITY");
                            String eclUOM = json_dataexp.getString("UOM");

                            // This flag is optional in a row and, when present, is stored in the
                            // application state where other screens can read it.
                            if(json_dataexp.has("HDNPRODUCTCODEAPPL")) {
                                String HdnProductCodeAppl = json_dataexp.getString("HDNPRODUCTCODEAPPL");
                                globalVariable.setHdnProductcodeAppl(HdnProductCodeAppl);
                            }


                            // Overwritten for each expense row, so the voucher type of the last
                            // row is the one used below and passed to the next screen.
                            V_VoucherType = json_dataexp.getString("HDNVOUCHERTYPE");

                            // The record id is 0 for a new entry and the last two arguments are
                            // passed as empty strings.
                            expensesData = new ExpensesData(0,eclEXPSUBCATEGORY, eclEXPSUBCATEGORYDESC, eclCOSTCENTER, eclEXPPURPOSE, eclSHARING,
                                    eclSHARINGWITH, eclTRVMODE, eclTRAVELTYPE, eclCARRIERCODE, eclFLIGHT, eclSTARTDATE, eclENDDATE,
                                    eclNOOFDAYS, eclFROMLOCATION, eclTOURCITY, eclLIMITAMT, eclGROSSAMT, eclDEDUCTIONAMT, eclAMOUNT,
                                    eclCREDITCARDADJAMOUNT, eclNETPAYBLE, eclREMARKS, eclCRDTCRDXML,
                                    HDNLOCATIONCLASSIFICATIONAPPL, HDNTRVMODEAPP, HDNLIMITAPP, HDNTABLELIMITAMT, HDNLIMIRES,
                                    HDNTRVMODESEQUENCE, HDNCONVEYANCE, HDNACTUALLIMAMT, HDNSCANATTACHED, HDNMOBDOC, eclPURPOSEDESC,
                                    eclPOLICYAPP, eclCARRIER, UNSETTLEADVFLG, LODGINGALERT, eclSHARINGACTUAL, eclPRODUCTCODE, eclTRVTYPE,
                                    eclRATEPERUNIT, eclQUANTITY, eclUOM, eclPAIDBYCOMPANY,
                                    eclCOMPANYGST, eclINVOICENO, eclINVOICEDATE, eclVENDORGSTNO, eclHSNNUMBER,
                                    eclGSTRATE, eclGSTAMOUNT, eclCGSTRATE, eclCGSTAMOUNT, eclSGSTUGSTRATE,
                                    eclSGSTUGSTAMOUNT, eclIGSTRATE, eclIGSTAMOUNT, eclCESSRATE, eclCESSAMOUNT, eclHSNPKID,
                                    hdngstappl,"","");

                            expensesDataArrayList.add(expensesData);

                        }
                }


                // The first TABLE0 row holds the voucher header fields used for arraytable1 and
                // the header record.
                JSONArray jArrayBooking = jObject.getJSONArray("TABLE0");
                JSONObject json_databooking = jArrayBooking.getJSONObject(0);

                // When TRMANDATETORY is present a short header is built first; it is replaced by
                // the full header built a few lines below.
                if (json_databooking.has("TRMANDATETORY")) {
                    String TrMandatotry = json_databooking.getString("TRMANDATETORY");
                    Log.i("Step12","HPAIDBYCOMP");
                    String hpaidbycomp = json_databooking.getString("HPAIDBYCOMP");
                    employeeExpHdrData = new EmployeeExpHdrData("", "", "", "", "", "", "", "", "", "", "", "","", TrMandatotry, "", "", "", "",hpaidbycomp,"0.00");

                    Log.e("TrMandatotry", employeeExpHdrData.getTRMandatetory().toString());
                }

                // arraytable1 order: voucher date, tour start date, tour end date, total, advance
                // adjustment, card adjustment, net payable, status, advance request, TR number,
                // PK_ID, eleven entries in all.
                arraytable1.add(json_databooking.getString("VOUCHERDT"));
                PendingForDoc = json_databooking.getString("PENDINGFORDOC");

                // Tour times are only sent for EMPTR vouchers
                String tourStartTime;
                String tourEndTime;
                // Both branches add the tour dates at the same positions; only the times differ,
                // being read for "EMPTR" and set to "" for any other type.
                if (V_VoucherType.toUpperCase().equals("EMPTR")) {
                    arraytable1.add(json_databooking.getString("TOURSTARTDATE"));
                    arraytable1.add(json_databooking.getString("TOURENDDATE"));
                    tourStartTime = json_databooking.getString("TOURSTARTTIME");
                    tourEndTime = json_databooking.getString("TOURENDTIME");

                } else {
                    arraytable1.add(json_databooking.getString("TOURSTARTDATE"));
                    arraytable1.add(json_databooking.getString("TOURENDDATE"));
                    tourStartTime = "";
                    tourEndTime = "";

                }

                Log.e("Step3", "=============================");
                arraytable1.add(json_databooking.getString("TOTALAMT"));
                arraytable1.add(json_databooking.getString("ADVANCEADJAMT"));
                arraytable1.add(json_databooking.getString("CREDITCARDADJAMT"));
                arraytable1.add(json_databooking.getString("NETPAYBLE"));

                String STATUS = "";
                // A missing STATUS still adds "" so the entries after it keep their positions.
                if (json_databooking.has("STATUS")) {
                    arraytable1.add(json_databooking.getString("STATUS"));
                    STATUS = json_databooking.getString("STATUS");
                }else {
                    arraytable1.add("");
                }

                arraytable1.add(json_databooking.getString("ADVANCEREQ"));
                arraytable1.add(json_databooking.getString("TRNO"));
                arraytable1.add(json_databooking.getString("PK_ID"));

                Log.i("Step13","HPAIDBYCOMP");

                // The full header needs REVISED, REVISION, REMARK, TRLPURPOS, HPAIDBYCOMP and
                // GSTAMT to be present; a missing key throws and stops the parse.
                employeeExpHdrData = new EmployeeExpHdrData(json_databooking.getString("VOUCHERDT"), json_databooking.getString("TOURSTARTDATE"), json_databooking.getString("TOURENDDATE"),
                        json_databooking.getString("TOTALAMT"), json_databooking.getString("ADVANCEADJAMT"), json_databooking.getString("CREDITCARDADJAMT"),
                        json_databooking.getString("NETPAYBLE"), tourStartTime, tourEndTime,
                        json_databooking.getString("ADVANCEREQ"), json_databooking.getString("TRNO"), json_databooking.getString("PK_ID"),
                        json_databooking.getString("REVISED"), json_databooking.getString("TRMANDATETORY"), STATUS, json_databooking.getString("REVISION"),
                        json_databooking.getString("REMARK"), json_databooking.getString("TRLPURPOS"),json_databooking.getString("HPAIDBYCOMP"),json_databooking.getString("GSTAMT"));

                //Advance
                Log.e("Step ADVANCEAMT", "=============================");
                JSONArray jArrayAdvance = null;

                jArrayAdvance = jObject.getJSONArray("TABLE2");

                // Each TABLE2 row that has ADVANCEAMT becomes one AdvanceData with its PK_ID, cost
                // centre, TR number and the four amounts.
                for (int i = 0; i < jArrayAdvance.length(); i++) {
                    JSONObject json_dataadv = jArrayAdvance.getJSONObject(i);
                    // Advance Amt
                    if (json_dataadv.has("ADVANCEAMT")) {
                        int ADVpk_id = Integer.parseInt(json_dataadv.getString("PK_ID"));
                        String ADVcostcenter = json_dataadv.getString("COSTCENTER");
                        String ADVtrno = json_dataadv.getString("TRNO");
                        double ADVammount = Double.parseDouble(json_dataadv.getString("ADVANCEAMT"));
                        double ADVadjustamt = Double.parseDouble(json_dataadv.getString("ADJUSTEDAMT"));
                        double ADVbalancemt = Double.parseDouble(json_dataadv.getString("BALANCEADV"));
                        double ADVcurrentadjustamt = Double.parseDouble(json_dataadv.getString("CURRENTADJUSTAMT"));

                        advanceData = new AdvanceData(ADVpk_id, ADVcostcenter, ADVtrno, ADVammount, ADVadjustamt, ADVbalancemt, ADVcurrentadjustamt);
                        advanceDataArrayList.add(advanceData);
                    }
                }


                //Payment
                JSONArray jArrayPayType = jObject.getJSONArray("TABLE3");

                // Only the first TABLE3 row is read, so at most one payment record is produced,
                // and only when it has PAYTOID.
                if (jArrayPayType.length() > 0) {



                    JSONObject json_datapay = jArrayPayType.getJSONObject(0);

                    if (json_datapay.has("PAYTOID")) {
                        int pPAYPKID = Integer.parseInt(json_datapay.getString("PAYPKID"));
                        // The payment amount is parsed as a float, unlike the double amounts used
                        // for expenses and advances.
                        float pAMOUNT = Float.parseFloat(json_datapay.getString("AMOUNT"));
                        String pPAYTOID = json_datapay.getString("PAYTOID");
                        String pFAVOURINGNAME = json_datapay.getString("FAVOURINGNAME");
                        String pPAYMODE = json_datapay.getString("PAYMODE");
                        String pACCOUNTNO = json_datapay.getString("ACCOUNTNO");
                        String pIFSCCODE = json_datapay.getString("IFSCCODE");
                        String pBANKNAME = json_datapay.getString("BANKNAME");

                        String pPRINTLOCATION = json_datapay.getString("PRINTLOCATION");
                        String pPAYABLELOCATION = json_datapay.getString("PAYABLELOCATION");
                        String pINSTRNO = json_datapay.getString("INSTRNO");
                        String pINSTRDATE = json_datapay.getString("INSTRDATE");
                        String pPAYMODEDESCR = json_datapay.getString("PAYMODEDESCR");

                        paymentData = new PaymentData(pPAYPKID, pAMOUNT, pPAYMODE, pACCOUNTNO, pIFSCCODE, pBANKNAME,
                                pPAYTOID, pFAVOURINGNAME,pPAYMODEDESCR);

                        paymentDataArrayList.add(paymentData);
                    }
                }

                // Success is reported only after every table has been read without an exception.
                result.add("1001");

                Log.e("======","Step1");
            } else {
                // Short replies carry an error row; note the key here is "Message", not the
                // "MESSAGE" read in getJsondata.
                JSONArray jArray = jObject.getJSONArray("TABLE0");
                JSONObject json_data = jArray.getJSONObject(0);

                if (json_data.has("RESULT")) {
                    result.add("1002");
                    result.add(json_data.getString("Message"));
                }

            }
        } catch (Exception e) {
            result.add(e.toString());
        }
        return result;
    }

    /**
     * Packs the parsed data, the attachment records and the current user and location into the
     * intent for TravelRequisition_Activity, starting it in "add" mode with Tag "OCR".
     */
    public void FN_ScreenNavigation() {
        Log.e("tested","==================");
        Intent intent = new Intent(OCR.this, TravelRequisition_Activity.class);
        intent.putExtra("MenuName", " ");
        intent.putExtra("Mode", "add");
        intent.putExtra("Unit", globalVariable.getLocShortCd());
        intent.putExtra("UserId", globalVariable.Get_UserId());
        intent.putExtra("VoucherType", V_VoucherType);
        // "TrDet" is the ordered arraytable1 list; its positions match the add order in
        // FN_GetBookingData_OCR.
        intent.putExtra("TrDet", arraytable1);
        intent.putExtra("HdrDet", employeeExpHdrData);
        intent.putExtra("expDet", expensesDataArrayList);

        intent.putExtra("advanceDet", advanceDataArrayList);

        intent.putExtra("PayDet", paymentDataArrayList);
        intent.putExtra("PayMode", payModeDataArrayList);
        // The attachment records go along so the next screen receives the uploaded document with
        // its category and name.
        intent.putExtra("ScanData", scanFileDataArrayList);
        intent.putExtra("Tag", "OCR");
        startActivity(intent);
        generalScreenMode.Animation(1);
        // Finishing here removes this dialog, so going back from the requisition screen does not
        // return to it.
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
