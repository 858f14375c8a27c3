/*
 * Shows one scanned document as a zoomable image, either from a file already on the device or
 * through a remote-fetch path. onCreate reads a ScanFileData from the intent extras, binds the
 * views and starts FetchDocument_Task. The task records its outcome in the shared field fileExist,
 * may rewrite filePath and fills a result list. onTaskCompleted then switches the screen between
 * the image panel, an error label and a retry button. A session timer restarts on every user
 * interaction and on resume, and static or public helpers render a PDF's first page into the same
 * view or hand a file to another app.
 */
package com.eldenex.commonactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.TouchImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

/**
 * The activity registers itself as the click listener for the retry button, so onClick only needs
 * to match that button's id.
 */
public class ViewDocument_Activity extends AppCompatActivity implements View.OnClickListener {
    Bundle bundle;
    ScanFileData scanFileData;
    Button btn_refresh;
    TouchImageView photoImageView;
    LinearLayout liner_viewimg, liner_progress;
    TextView lbl_error;
    ProgressBar progressBar;
    GlobalVariable globalVariable;
    SessionTimerClass sessionTimerClass;
    Internet_Connection internet_connection;
    FetchDocument_Task fetchDocument_task;
    GeneralScreenMode generalScreenMode;
    /**
     * V_VoucherNo and V_PkId are filled from scanFileData on the background thread, just before
     * the connectivity check.
     */
    String V_VoucherNo = "", V_UserId = "",fileFrom;
    boolean active_Task;
    int V_PkId;
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 200;
    String filePath = "";
    File file;
    /**
     * Outcome code set by doInBackground and read by onTaskCompleted. 1 means a local file was
     * shown, 2 means a camera or gallery file is missing, and 3 means the file must come from the
     * network; 0 is the start value and reaches the default case, which changes nothing.
     */
    int fileExist = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewdocument);

        // Every API level this library runs on is at least 9, so the thread policy is always
        // relaxed to permit all operations on the main thread.
        if (Build.VERSION.SDK_INT >= 9) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        }
        bundle = getIntent().getExtras();

        // The caller must put a ScanFileData under "scanFileData"; if the extras or that entry are
        // absent, the calls below throw a NullPointerException before any view is shown.
        scanFileData =  (ScanFileData) bundle.getSerializable("scanFileData");

        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        internet_connection = new Internet_Connection(this);
        sessionTimerClass = new SessionTimerClass(this);
        V_UserId = globalVariable.Get_UserId();

        FN_SetActionBar();
        FN_Controls();
        // file and filePath are set here, before FN_Execution, because doInBackground tests
        // file.exists() in the "temp" branch without rebuilding it.
        filePath = scanFileData.getV_FilePath().toString();
        file = new File(filePath);
        FN_Execution();
        Log.e("View filePath ", filePath.toString());

    }
    /**
     * Any touch or key event stops and restarts the session countdown, so the timeout counts only
     * idle time.
     */
    public void onUserInteraction() {
        super.onUserInteraction();
        sessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        sessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionTimerClass replaces the one built in onCreate each time the activity
        // resumes, and the countdown is then restarted.
        sessionTimerClass = new SessionTimerClass(ViewDocument_Activity.this);
        Log.e("MenuActivity", "onResume");
        sessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        sessionTimerClass.startTimer();

    }
    //==============================. Set ActionBar .=============================//
    public void FN_SetActionBar()
    {
        try
        {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);

            final ActionBar actionbar = getSupportActionBar();
            actionbar.setDisplayShowHomeEnabled(false);
            generalScreenMode.Fn_setSupportActionBar(this, actionbar, V_UserId, "Scan View", "");
        }
        catch (Exception e)
        {
            Log.e("Error FN_SetActionBar", e.toString());
        }
    }
    //------------------ END ------------------//
    @Override
    public void onClick(View v) {
        // Retry reruns the whole fetch with a fresh task, because an AsyncTask instance can be
        // executed only once.
        switch (v.getId()) {
            case R.id.btn_refresh:
                FN_Execution();
                break;
        }
    }

    //---------------------------------. Controls .------------------------------//
    public void FN_Controls()
    {
        liner_viewimg = (LinearLayout) findViewById(R.id.liner_viewimg);
        liner_progress = (LinearLayout) findViewById(R.id.liner_progress);
        photoImageView = (TouchImageView) findViewById(R.id.photoImageView);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        lbl_error = (TextView) findViewById(R.id.lbl_error);
        btn_refresh = (Button) findViewById(R.id.btn_refresh);
        btn_refresh.setOnClickListener(this);
    }
    //------------------ END ---------------------//

    //---------------------------------------. Execution .-----------------------------------//
    public void FN_Execution() {

        // Resets the screen to its loading state before each run; onTaskCompleted later hides or
        // changes these same views, depending on the result.
        liner_progress.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        lbl_error.setVisibility(View.GONE);
        btn_refresh.setVisibility(View.GONE);

        try {

            // fetchDocument_task always holds the latest task, and onTaskCompleted checks this
            // field's isCancelled flag.
            fetchDocument_task = new FetchDocument_Task(ViewDocument_Activity.this);
            fetchDocument_task.execute();
        }  catch (Exception e) {
            Log.e("Error FN_Execution", e.toString());
        }
    }
    //------------------ END ---------------------//

    //---------------------------------. View Existing File .--------------------------------//
    public void FN_ViewExistFile(String path1) {
        // Runs on the UI thread, called through runOnUiThread from the task or directly from
        // onTaskCompleted. If decoding fails, decodeFile returns null, which clears the image
        // instead of throwing.
        try {
            File f = new File(path1);
            Bitmap bm = decodeFile(f);
            photoImageView.setImageBitmap(bm);

        } catch (Exception e) {
            Log.e("setImageURI", e.toString());
        }
    }
    // pdf to jpg
    public void FN_Pdftojpg(Bitmap bitmap) {
        try {
            photoImageView.setImageBitmap(bitmap);

        } catch (Exception e) {
            Log.e("setImageURI", e.toString());
        }
    }

    /**
     * Decodes an image downsampled by a power of two, keeping both sides at or above 500 where the
     * source allows. A first pass reads only the dimensions; a second pass decodes the pixels. It
     * returns null if the file cannot be opened.
     */
    private Bitmap decodeFile(File f) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            final int REQUIRED_SIZE = 500;
            BitmapFactory.decodeStream(new FileInputStream(f), null, o);
            while (true) {
                // Doubling continues only while both halved sides stay at least 500. For a
                // 2000x1500 image, scale 1 gives 1000 and 750, so scale becomes 2. Then 500 and
                // 375 stops the loop, and the image decodes at 1000x750.
                if (o.outWidth / scale / 2 >= REQUIRED_SIZE
                        && o.outHeight / scale / 2 >= REQUIRED_SIZE)
                    scale *= 2;
                else
                    break;
            }
            // decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // A fresh Options object is used because the first one still has inJustDecodeBounds
            // set, which would return no bitmap.
            o2.inSampleSize = scale;
            return BitmapFactory.decodeStream(new FileInputStream(f), null, o2);
        } catch (FileNotFoundException e) {
        }
        return null;
    }

    //==========================. On Task Completed .==============================//
    private void onTaskCompleted(ArrayList<String> authresult) {
        // The branch is chosen by fileExist, which the background task set, not by the list
        // contents. The list is read only in case 3.
        switch (fileExist) {
            // The image was already set by FN_ViewExistFile through runOnUiThread, so only panel
            // visibility changes here.
            case 1:

                liner_progress.setVisibility(View.GONE);
                liner_viewimg.setVisibility(View.VISIBLE);

                break;

            // The progress container stays visible because it also holds the error label. No retry
            // button is offered for a missing temp file.
            case 2:

                progressBar.setVisibility(View.GONE);
                liner_progress.setVisibility(View.VISIBLE);
                lbl_error.setVisibility(View.VISIBLE);
                lbl_error.setText("File Not Found");
                break;

            case 3:

                try {
                    // A cancelled task leaves the loading screen untouched.
                    if (!fetchDocument_task.isCancelled()) {
                        Log.e("Error 2", authresult.toString());
                        if (authresult.size() > 0) {
                            // The first entry is the status: a socket-timeout text, "1001" with
                            // the image as a string in the second entry, "1002" with a message in
                            // the second entry, or any other text shown as it is.
                            if (authresult.get(0).toString().contains("java.net.SocketTimeoutException")) {
                                progressBar.setVisibility(View.GONE);
                                lbl_error.setVisibility(View.VISIBLE);
                                lbl_error.setText("Request Time Out.Try Again...");
                                btn_refresh.setVisibility(View.VISIBLE);
                            } else if (authresult.get(0).toString().equals("1001")) {
                                // Store the received image and show it
                                Bitmap bm = generalScreenMode.FN_ByteToImage(authresult.get(1));
                                // The decoded bitmap is saved under the document's file name in
                                // generalScreenMode.MediaPath and then re-read from that path, so
                                // the view gets the downsampled copy from decodeFile.
                                generalScreenMode.FN_StoreAndViewImg(scanFileData.getV_FileName(), bm);

                                FN_ViewExistFile(generalScreenMode.MediaPath + "/" + scanFileData.getV_FileName().toString());

                                liner_progress.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);

                                lbl_error.setVisibility(View.GONE);
                                lbl_error.setText("");

                                btn_refresh.setVisibility(View.GONE);
                                Log.e("Image", authresult.get(1));
                                liner_viewimg.setVisibility(View.VISIBLE);

                            } else if (authresult.get(0).toString().equals("1002")) {
                                // Used for the offline case that doInBackground adds, so the user
                                // sees the message and can retry after reconnecting.
                                progressBar.setVisibility(View.GONE);
                                lbl_error.setVisibility(View.VISIBLE);
                                lbl_error.setText(authresult.get(1).toString());

                                btn_refresh.setVisibility(View.VISIBLE);
                            } else {
                                // Any other status text is shown as the error, with the retry
                                // button.
                                progressBar.setVisibility(View.GONE);
                                lbl_error.setVisibility(View.VISIBLE);
                                lbl_error.setText(authresult.get(0).toString());

                                btn_refresh.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // An empty list only hides the spinner. The error label and retry
                            // button stay hidden, which happens when the connected branch adds
                            // nothing to the list.
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Error onTaskCompleted", e.toString());
                }

                break;

            default:

                break;
        }

    }
    //======================= END ===================//

    //=================================. Fetch Document Task .======================================//
    private class FetchDocument_Task extends AsyncTask<Void, Void, Void> {

        /**
         * Filled on the background thread and read on the UI thread only after onPostExecute, so
         * the two threads never touch it at the same time.
         */
        ArrayList<String> authresult = new ArrayList<String>();
        ViewDocument_Activity activity;
        /**
         * Lets setActivity deliver the result immediately if it attaches after the task has
         * already finished.
         */
        boolean completed;

        /**
         * Holds the activity passed in and marks active_Task.
         */
        protected FetchDocument_Task(ViewDocument_Activity activity) {
            this.activity = activity;
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Void... m) {

            try {
                // Mode is matched in lower case and scan option in upper case, so input in any
                // letter case selects the same branch.
                switch
                (scanFileData.getV_Mode().toLowerCase()) {

                    case "temp":
                        // file from camera or gallery
                        switch (scanFileData.getV_ScanOption().toUpperCase()) {

                            // Camera and gallery files are only shown locally and never fetched.
                            // Other scan options under "temp" leave fileExist unchanged.
                            case "CAMERA":
                            case "GALLERY":
                                if (file.exists()) {
                                    fileExist = 1;
                                    runOnUiThread(() -> FN_ViewExistFile(filePath));
                                } else {
                                    fileExist = 2;
                                    Log.e("File ", "Not Exist");
                                }

                                break;

                            default:
                                break;
                        }

                        break;

                    default:
                        // file is rebuilt here because a previous run may have rewritten filePath
                        // to the media-folder path.
                        file = new File(filePath);

                        // if the file is already there, open it directly
                        if (file.exists()) {
                            fileExist = 1;
                            runOnUiThread(() -> FN_ViewExistFile(filePath));
                        } else {

                            // not there yet: point to the media folder and check the connection
                            filePath = generalScreenMode.MediaPath + "/" + scanFileData.getV_FileName().toString();
                            // filePath is pointed at the media-folder copy, so on a retry the
                            // existence check finds a stored download and shows it directly.
                            fileExist = 3;
                            V_PkId = scanFileData.getV_PKId();
                            V_VoucherNo = scanFileData.getV_VoucherId().toLowerCase();
                            Log.e("V_PkId",String.valueOf(V_PkId));
                            Log.e("V_VoucherNo",String.valueOf(V_VoucherNo));

                            // Only the offline case adds anything to authresult in this branch.
                            // When connected, the list stays empty.
                            if (internet_connection.isConnectingToInternet()) {
                                try {
                                    Log.e("======","Step4");
                                } catch (Exception e) {
                                    Log.e("Error doInBackground", e.toString());
                                }
                            } else {
                                // Status "1002" plus a message, which onTaskCompleted shows with a
                                // retry button.
                                authresult.add("1002");
                                authresult.add("Internet Connection Unavailable...");
                            }


                        }

                        break;
                }
            } catch (Exception e) {
                Log.e("Error catch", e.toString());
                // Any exception on the background thread closes the screen. The finish() call does
                // not wait for onPostExecute.
                ViewDocument_Activity.this.finish();
            }
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground, so onTaskCompleted can update views
         * directly.
         */
        protected void onPostExecute(Void result) {
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            // Skips delivery while no activity is attached. setActivity then delivers the result
            // later, using the completed flag.
            if (null != activity) {
                activity.onTaskCompleted(authresult);
            }

        }

        /**
         * Re-attaches an activity and replays a result that has already finished.
         */
        private void setActivity(ViewDocument_Activity activity) {
            Log.e("setActivity", "=============================");
            this.activity = activity;
            if (completed) {
                notifyActivityTaskCompleted();
            }
        }
    }
    //----------------------------------------- END -----------------------------------------//

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /**
     * Renders only page 0 into the image view. It scales points to pixels by densityDpi / 72 in
     * integer math, so 480 dpi gives 6 and a 612x792 page becomes 3672x4752, while 200 dpi
     * truncates to 2.
     */
    public void displayPDF(Context context, File file) {
        try {
            // Open the PDF file
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));

            // Create a PdfRenderer.Page for the first page
            PdfRenderer.Page page = renderer.openPage(0);

            // Create a bitmap from the page
            Bitmap bitmap = Bitmap.createBitmap(
                    page.getWidth() * (context.getResources().getDisplayMetrics().densityDpi / 72),
                    page.getHeight() * (context.getResources().getDisplayMetrics().densityDpi / 72),
                    Bitmap.Config.ARGB_8888
            );

            // Render the page to the bitmap
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);

            // Set the bitmap to the ImageView
            photoImageView.setImageBitmap(bitmap);



            // Close the page and renderer
            page.close();
            // The renderer is closed after the page, because a page must be closed before its
            // renderer. The bitmap stays in the view after both are closed.
            renderer.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens file in an external app chosen by mimeType. It adds FLAG_ACTIVITY_NEW_TASK so a
     * non-activity context can start it.
     */
    public static void CheckApplicationAlert(String mimeType, File file, Context context) {
        try {

            Intent showAttachment = new Intent(Intent.ACTION_VIEW);
            showAttachment.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            System.out.println("Document File PDF Open"+file);
            GeneralScreenMode.systemLog("Document File PDF Open : ",String.valueOf(file));
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                System.out.println("Document File PDF Open12"+file);
                context.getResources().getString(R.string.app_provider);
                // The authority string must match a provider declared in the manifest, or
                // getUriForFile throws IllegalArgumentException, which the outer catch logs.
                uri = FileProvider.getUriForFile(context, "com.eldenex.SLICUnoPackage.provider", file);
                showAttachment.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                showAttachment.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else
                uri = Uri.fromFile(file);
            // setDataAndType is used because setting the data and the type separately would clear
            // each other.
            showAttachment.setDataAndType(uri, mimeType);
            try {
                // ActivityNotFoundException, raised when no installed app handles this type, is
                // caught here and passed to the shared exception logger.
                context.startActivity(showAttachment);
            } catch (Exception e) {
                GeneralScreenMode.systemException(e);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("CheckApplicationAlert", e.toString());
        }

    }
}
