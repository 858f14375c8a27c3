/*
 * Lists scanned-document records from a local table in a RecyclerView and opens or downloads their
 * files. goToViewFileMode is the entry point: if the file at the given path exists, images (.JPG,
 * .JPEG, .PNG, .TIF) open in ViewDocument_Activity and other types through FileOpen. Otherwise,
 * after an internet check and a yes/no prompt, DownloadFileFromURL fetches the file into FullPath
 * while a progress dialog tracks it, then opens it the same way. FullPath, scanFileData and
 * downloadFileFromURL are fields set by one step and read by later ones, so goToViewFileMode must
 * run before a download starts. Partial or failed downloads are removed through File_Exists.
 */
package com.eldenex.UnoPackage;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.DividerItemDecoration;
import com.eldenex.Class.FileOpen;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.ViewScanData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.adapter.ViewScanAdapter;
import com.eldenex.commonactivity.ViewDocument_Activity;
import com.eldenex.database.ApproveDetailsTable;
import com.eldenex.library.GeneralScreenMode;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class Downloadfile extends AppCompatActivity {
    EditText edit1;
    Button button;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place, so the adapter sees
     * the new rows after notifyDataSetChanged.
     */
    private List<ViewScanData> viewScanDataList = new ArrayList<>();
    private ViewScanAdapter mAdapter;
    RecyclerView recyclerView;

    View view_snackbar;
    Internet_Connection internet_conn;
    GeneralScreenMode generalScreenMode;
    ViewScanData viewScanData;

    /**
     * Id passed to showDialog and dismissDialog; onCreateDialog builds the progress dialog for it.
     */
    public static final int progress_bar_type = 0;
    public static final String FILEPATH = Environment.getExternalStorageDirectory() + "/Download/";
    /**
     * Target file for the current view or download, set by goToViewFileMode and read by the
     * download task and the cleanup calls; null until then.
     */
    String FullPath = null;
    private ProgressDialog pDialog;
    String Result = null;
    String CreateFileName;
    ScanFileData scanFileData;
    /**
     * Kept so the progress dialog's cancel button can stop the running task.
     */
    DownloadFileFromURL downloadFileFromURL;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewscan);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_24dp, null));
        } else {
            getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_24dp));
        }
        toolbar.setTitleTextColor(getResources().getColor(R.color.actionbartitletextcolor));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        generalScreenMode = new GeneralScreenMode(this);
        internet_conn = new Internet_Connection(this);
        view_snackbar = (View) findViewById(android.R.id.content);
        recyclerView = findViewById(R.id.recycler_scanview);
        mAdapter = new ViewScanAdapter(this, this, viewScanDataList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);

        prepareApproveData();
    }

    private void prepareApproveData() {

        // Clearing first keeps repeated calls from duplicating rows.
        viewScanDataList.clear();

        ApproveDetailsTable mdb = new ApproveDetailsTable(this);
        mdb.openToRead();

        Cursor cursor = mdb.getDocScanDetails();
        Integer num_rows = cursor.getCount();

        if (cursor != null && num_rows > 0) {
            cursor.moveToFirst();

            // Rows are read in cursor order, and each becomes one ViewScanData with its ids,
            // voucher number, file name, uri string, path and extension.
            for (int i = 0; i < num_rows; i++) {
                String v_filename = cursor.getString(cursor.getColumnIndex("FILENAME"));
                String v_fileuristring = cursor.getString(cursor.getColumnIndex("ColumnValue"));
                String v_filepath = cursor.getString(cursor.getColumnIndex("FILEPATH"));
                String v_extension = cursor.getString(cursor.getColumnIndex("FILEEXTENSION"));
                int v_docpk_id = cursor.getInt(cursor.getColumnIndex("DOCPK_ID"));

                // The VoucherId column is what gets passed as the module id.
                int v_ModuleID = cursor.getInt(cursor.getColumnIndex("VoucherId"));
                String v_VoucherNo = cursor.getString(cursor.getColumnIndex("VoucherNo"));

                viewScanData = new ViewScanData(v_docpk_id, v_ModuleID, v_VoucherNo, v_filename, v_fileuristring, v_filepath, v_extension);
                viewScanDataList.add(viewScanData);
                cursor.moveToNext();
            }
            cursor.close();
        }
        mdb.close();
        // The adapter is notified once, after all rows are added and the table is closed.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Checks connectivity first; without it a snackbar error is shown and no download prompt
     * appears.
     */
    public void goToDownloadMode(String FileName, String FileUrl) {
        Log.e("listener", "==============");
        if (internet_conn.isConnectingToInternet() == true) {
            AlertDialogOpen(FileName, FileUrl);
        } else {
            generalScreenMode.ShowErrorMesg(view_snackbar, "Internet Connection UnAvailable...");
        }
    }

    public void goToViewFileMode(String FullFilePath, String FileName, String FileUrl, ViewScanData viewScanData,ScanFileData scanFileData) {
        try {
            // Both records are stored in fields because the download's onPostExecute reuses them
            // to open the file later.
            this.scanFileData = scanFileData;
            this.viewScanData=viewScanData;

            generalScreenMode.FN_CreateFolder();
            FullPath = FullFilePath;
            Log.e("listener", FullFilePath);
            File myFile = new File(FullPath);
            Log.e("FileUrl", FileUrl);
            // A missing file falls through to goToDownloadMode, which downloads to this same
            // FullPath.
            if (myFile.exists()) {
                String FileType = generalScreenMode.FN_GetFileExtension(FileName).toUpperCase();
                int option;
                // The extension is compared in upper case with its dot, so photo.jpg gives .JPG
                // and option 0; the four image types share one branch below, and anything else
                // gets -1.
                switch (FileType) {
                    case ".JPG":
                        option = 0;
                        break;
                    case ".JPEG":
                        option = 1;
                        break;
                    case ".PNG":
                        option = 2;
                        break;
                    case ".TIF":
                        option = 3;
                        break;
                    default:
                        option = -1;
                }
                switch (option) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        // The image viewer receives the local path through scanFileData before
                        // scanFileData is put in the intent.
                        this.scanFileData.setV_FilePath(FullPath);

                        Intent intent = new Intent(Downloadfile.this, ViewDocument_Activity.class);
                        intent.putExtra("scanFileData",this.scanFileData);
                        startActivity(intent);

                        generalScreenMode.Animation(1);
                        break;
                    default:
                        // Non-image files are handed to FileOpen together with the record's uri
                        // string.
                        FileOpen.openFile(this, myFile,this.scanFileData.getV_uristring());
                        break;
                }
            } else {
                goToDownloadMode(FileName, FileUrl);
            }
        } catch (Exception e) {
            Log.e("Error goToViewFileMode", e.toString());
        }
    }

    /**
     * Called through the legacy showDialog(progress_bar_type) in onPreExecute; other ids get no
     * dialog.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case progress_bar_type:
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Downloading file. Please wait...");
                pDialog.setIndeterminate(false);
                // A maximum of 100 matches the percentage values published by doInBackground.
                pDialog.setMax(100);
                pDialog.setProgress(0);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(false);
                pDialog.setCanceledOnTouchOutside(false);
                pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialogInterface) {
                        finish();
                        File_Exists(FullPath);
                    }
                });
                pDialog.setButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Log.e("===================", String.valueOf(which));
                        // Cancels the task with interruption allowed, then deletes whatever part
                        // of the file was already written.
                        downloadFileFromURL.cancel(true);
                        File_Exists(FullPath);
                    }
                });
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }

    /**
     * Only Yes starts a download; FileUrl goes to the task, which writes to FullPath rather than
     * to a path built from FileName.
     */
    public void AlertDialogOpen(final String FileName, final String FileUrl) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are You Want To Download File...");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                System.out.println("Download File 0 : FileUrl" + FileUrl);

                try {
                    CreateFileName = FileName;
                    downloadFileFromURL = new DownloadFileFromURL();
                    downloadFileFromURL.execute(FileUrl);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("MalformedURLException", e.toString());
                }

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog mAlertDialog = builder.create();
        mAlertDialog.show();
    }

    /**
     * Result is "1" on success, "2" for a non-200 status, or the exception text on failure;
     * onPostExecute branches on these values.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        String Result;
        /**
         * Highest percentage applied so far; it keeps the bar from moving backwards.
         */
        int Static_Counter = 0;

        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("onPreExecute","========================");
            // The progress dialog is shown on the UI thread before the background work starts.
            showDialog(progress_bar_type);
        }

        protected String doInBackground(String... f_url) {
            int count;
            Log.e("doInBackground","========================");
            HttpURLConnection connection = null;
            try {

                URL url = new URL(f_url[0]);
                connection = (HttpURLConnection) url.openConnection();
                int responseCode = connection.getResponseCode();
                if (responseCode != 200) {
                    Log.e("responseCode=====2", String.valueOf(responseCode));
                    Result = "2";
                } else {
                    // Content-Disposition is only looked up and logged; its filename does not
                    // change where the file is saved.
                    String disposition = connection.getHeaderField("Content-Disposition");
                    Log.e("disposition", String.valueOf(disposition));

                    if (disposition != null) {
                        int i = disposition.indexOf("filename=");
                        Log.e("Index", String.valueOf(i));
                    }

                    int lenghtOfFile = connection.getContentLength();
                    // The body is read through url.openStream(), a second request to the same URL,
                    // with an 8 KB buffer; the first connection only supplies the status and the
                    // length.
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    // Any existing file at FullPath is deleted before writing, so the new download
                    // replaces it.
                    File_Exists(FullPath);
                    OutputStream output = new FileOutputStream(FullPath);
                    Log.e("===============", "Step1");

                    byte data[] = new byte[1024];
                    long total = 0;

                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // The percentage is bytes read so far over Content-Length, e.g. 512000 of
                        // 1024000 bytes gives 50.
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                        output.write(data, 0, count);
                    }
                    output.flush();
                    output.close();
                    input.close();

                    Log.e("responseCode====1", String.valueOf(responseCode));
                    Result = "1";
                }
            } catch (Exception error) {
                // A failed transfer removes the partial file so goToViewFileMode does not take it
                // as complete next time.
                File_Exists(FullPath);
                Result = error.toString();
                Log.e("Error:", String.valueOf(error.getMessage()));
                Log.e("Error1:", String.valueOf(error.getLocalizedMessage()));
                Log.e("Error2:", String.valueOf(error.getCause()));
            } finally {
                // Disconnecting in finally closes the status-check connection on both success and
                // failure.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return Result;
        }

        /**
         * Runs on the UI thread; only increases are applied, so the repeated values published for
         * each 1 KB chunk are skipped.
         */
        protected void onProgressUpdate(String... progress) {
            int Progressvalue = Integer.parseInt(progress[0]);

            if (Progressvalue > Static_Counter) {
                Static_Counter = Progressvalue;
                pDialog.setProgress(Integer.parseInt(progress[0]));
            }
        }

        @Override
        protected void onPostExecute(String result) {
            Log.e("==result====", result);
            if (result.equals("1")) {
                int option;
                dismissDialog(progress_bar_type);

                CreateFileName = "";
                mAdapter.notifyDataSetChanged();

                generalScreenMode.ShowMesg(view_snackbar, "File Dowloaded....");
                // The downloaded file is classified by its own name, using the same extension
                // mapping as goToViewFileMode.
                String Get_FileUrl = FullPath;
                File Temp_File = new File(Get_FileUrl);

                String FileType = generalScreenMode.FN_GetFileExtension(Temp_File.getName().toString()).toUpperCase();
                switch (FileType) {
                    case ".JPG":
                        option = 0;
                        break;
                    case ".JPEG":
                        option = 1;
                        break;
                    case ".PNG":
                        option = 2;
                        break;
                    case ".TIF":
                        option = 3;
                        break;
                    default:
                        option = -1;
                }
                switch (option) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        Intent intent = new Intent(Downloadfile.this, ViewDocument_Activity.class);
                        // scanFileData is the record stored by goToViewFileMode for the item that
                        // started this download.
                        intent.putExtra("scanFileData",scanFileData);
                        startActivity(intent);

                        generalScreenMode.Animation(1);
                        break;
                    default:
                        FileOpen.openFile(Downloadfile.this, Temp_File,scanFileData.getV_uristring());
                        break;
                }
            } else if (result.equals("2")) {
                dismissDialog(progress_bar_type);
                generalScreenMode.ShowErrorMesg(view_snackbar, result.toString());
                File_Exists(FullPath);

            } else {
                dismissDialog(progress_bar_type);
                generalScreenMode.ShowErrorMesg(view_snackbar, result.toString());

                File_Exists(FullPath);
            }
        }
    }

    /**
     * Deletes the file at FullPath when it exists and only logs otherwise; it is used to clear
     * stale or partial downloads.
     */
    public void File_Exists(String FullPath) {
        File myFile = new File(FullPath);
        if (myFile.exists()) {
            Log.e("=====", "Deleted");
            myFile.delete();
        } else {
            Log.e("=====", "Not Exists");
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
