/*
 * Downloads a remote file to a local path and then opens it, in one of two modes. In the single
 * mode, FN_CallDownload checks connectivity and asks the user to confirm. DownloadFileFromURL then
 * streams the file behind a progress dialog, and on success opens images in ViewDocument_Activity
 * and other types through FileOpen. In the batch mode, FN_CallMainServerDownload fetches every
 * SERVERMAIL item of a ScanFileData list with no UI. Both tasks share mFullPath and the
 * _DownloadFromMailServer flag, and the flag decides whether any dialog or progress is shown, so
 * it must be set before a task starts.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.eldenex.Class.FileOpen;
import com.eldenex.Class.ScanFileData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.commonactivity.ViewDocument_Activity;
import com.eldenex.library.GeneralScreenMode;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DownloadFile_Task {

    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    DownloadFileFromURL downloadFileFromURL;
    DownloadFileFromMailServerURL downloadFileFromMailServerURL;

    /**
     * Built only when a single download starts; the batch mode never creates it, so its callbacks
     * must not touch it.
     */
    ProgressDialog pDialog;
    Activity mactivity;
    View mviewforsnackbar;

    /**
     * "N" means a single download with dialog and progress, "Y" means a silent batch run; both
     * tasks read it on every callback.
     */
    String _DownloadFromMailServer = "N";

    /**
     * Replaced wholesale by FN_CallMainServerDownload and read item by item on the batch task's
     * background thread.
     */
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<ScanFileData>();
    ScanFileData mscanFileData;

    /**
     * Target file path shared by the cancel handlers, both tasks and onPostExecute; the batch task
     * overwrites it for each item it handles.
     */
    String mFullPath = null;
    String CreateFileName = null;
    String Result = null;

    /**
     * Helpers are built from the activity, which must stay alive while dialogs and snackbars are
     * shown.
     */
    public DownloadFile_Task(Activity Mactivity) {
        mactivity = Mactivity;
        generalScreenMode = new GeneralScreenMode(mactivity);
        internet_connection = new Internet_Connection(mactivity);
    }

    /**
     * Shows a determinate 0 to 100 bar that back presses and outside touches cannot dismiss, so
     * the CANCEL button is the user's only way out.
     */
    public void FN_CallProgressDialog() {
        pDialog = new ProgressDialog(mactivity);
        pDialog.setMessage(
                "Downloading file. Please wait...");
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgress(0);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setCancelable(false);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                File_Exists(mFullPath);
            }
        });

        // Cancelling with true interrupts the running transfer, and the follow-up delete removes
        // the partly written file at mFullPath.
        pDialog.setButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int sumthin) {
                dlg.dismiss();
                Log.e("===================", String.valueOf(sumthin));
                downloadFileFromURL.cancel(true);
                // Stop the downloading process
                File_Exists(mFullPath);
            }
        });
        pDialog.show();
    }

    /**
     * Makes sure the app folder exists, then deletes the file at the given path if it is there. It
     * is used both to clear the target before writing and to remove a failed or cancelled
     * download. Any error is only logged.
     */
    public void File_Exists(String FolderName) {

        try {

            System.out.println("File Exists");
            generalScreenMode.FN_CreateFolder();

            File myFile = new File(FolderName);
            // Remove any earlier copy of the file
            if (myFile.exists()) {
                Log.e("=====", "Deleted");
                myFile.delete();
            } else {
                Log.e("=====", "Not Exists");
            }
        } catch (Exception e) {
            Log.e("Error File_Exists", e.toString());
        }
    }

    /**
     * Asks for confirmation before downloading. Yes starts DownloadFileFromURL on the shared
     * thread pool, so it runs in parallel instead of queuing behind other AsyncTasks; No only
     * closes the dialog.
     */
    public void AlertDialogOpen(final String CreateFileName, final String URL_Path) {
        try {

            AlertDialog.Builder builder = new AlertDialog.Builder(
                    mactivity);
            builder.setMessage("Are You Want To Download File...");

            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {


                            try {
                                String Url = URL_Path;
                                System.out.println("Download File 1 :" + Url);

                                System.out.println("Download File 11 :" + CreateFileName);
                                // The parameter hides the outer field, so the outer instance is
                                // named explicitly.
                                DownloadFile_Task.this.CreateFileName = CreateFileName;
                                downloadFileFromURL = new DownloadFileFromURL();
                                downloadFileFromURL.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, Url);

                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.e("MalformedURLException",
                                        e.toString());
                            }
                        }
                    });

            builder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
            Log.e("Error AlertDialogOpen", e.toString());
        }
    }

    /**
     * Must run before the task, because onPostExecute reads the view, ScanFileData and path stored
     * here. The flag is reset to "N" so the dialog and progress appear even after an earlier batch
     * run. When offline, no dialog is shown and an error snackbar appears instead.
     */
    public void FN_CallDownload(View viewforsnackbar, String CreateFileName, String fullpath,
                                String DownloadURL, ScanFileData mScanFileData) {
        mviewforsnackbar = viewforsnackbar;
        mscanFileData = mScanFileData;
        mFullPath = fullpath;
        _DownloadFromMailServer = "N";
        if (internet_connection.isConnectingToInternet()) {
            AlertDialogOpen(CreateFileName, DownloadURL);
        } else {
            generalScreenMode.ShowErrorMesg(mviewforsnackbar, "Internet Connection UnAvailable...");
        }

    }

    /**
     * Starts the batch task at once, with no confirmation and no connectivity check here;
     * connectivity is checked per item in the background. The empty string argument is never read.
     */
    public void FN_CallMainServerDownload(ArrayList<ScanFileData> DownloadFromMailServerarrayList) {
        scanFileDataArrayList = DownloadFromMailServerarrayList;
        _DownloadFromMailServer = "Y";
        downloadFileFromMailServerURL = new DownloadFileFromMailServerURL();
        downloadFileFromMailServerURL.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "");
    }

    /**
     * Returns "1" on success, "2" when the server answers with anything other than 200, or the
     * exception text on an I/O or other error.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {
        /**
         * Highest percentage shown so far, so the bar only moves forward.
         */
        int Static_Counter = 0;
        String Result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("onPreExecute", "========================");
            if (_DownloadFromMailServer.equals("N")) {
                FN_CallProgressDialog();
            }
        }

        @Override
        protected String doInBackground(String... f_url) {
            Log.e("doInBackground", "========================");
            int count;
            System.out.println("Document Travel File FullPath0 :" + f_url);
            HttpURLConnection conn = null;
            try {
                URL url = new URL(f_url[0]);

                conn = (HttpURLConnection) url.openConnection();
                // Asking for the status code is what actually sends the request.
                int response = conn.getResponseCode();
                if (response != HttpURLConnection.HTTP_OK) {
                    Log.e("responseCode=====2", String.valueOf(response));
                    Result = "2";
                    System.out.println("File Exists after3" + String.valueOf(response));
                } else {
                    String disposition = conn.getHeaderField("Content-Disposition");
                    Log.e("disposition", String.valueOf(disposition));

                    if (disposition != null) {
                        Log.e("Index", String.valueOf(disposition.indexOf("filename=")));
                    }

                    int lenghtOfFile = conn.getContentLength();

                    // download the file
                    InputStream input = new BufferedInputStream(url.openStream(), 8192);
                    // Output stream

                    System.out.println("Document Travel File FullPath1 :" + mFullPath);

                    // Creates the app folder and removes any old copy before the new one is
                    // written.
                    File_Exists(mFullPath);
                    OutputStream output = new FileOutputStream(mFullPath);
                    Log.e("===============", "Step1");
                    System.out.println("File Exists after1" + mFullPath);
                    byte data[] = new byte[1024];

                    long total = 0;

                    // Each pass reads up to 1024 bytes and adds them to the running total.
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        if (_DownloadFromMailServer.equals("N")) {
                            // Percentage of bytes received: with a 512000 byte length and 256000
                            // bytes read, (256000 * 100) / 512000 = 50 is published.
                            publishProgress(String.valueOf((int) ((total * 100) / lenghtOfFile)));
                        }

                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    input.close();

                    Log.e("responseCode====1", String.valueOf(response));
                    Result = "1";
                    System.out.println("File Exists after2" + mFullPath);
                }

            } catch (FileNotFoundException e) {
                // Only logs here: Result keeps its earlier value and the target file is not
                // deleted.
                System.out.println("File Exists after4" + e);
            } catch (IOException e) {
                // Deletes the partial file; the exception text becomes the result, and
                // onPostExecute shows it to the user.
                File_Exists(mFullPath);
                Result = e.toString();
                Log.e("Error: IO", String.valueOf(e.getMessage()));
                Log.e("Error1: IO", String.valueOf(e.getLocalizedMessage()));
                Log.e("Error2: IO", String.valueOf(e.getCause()));
                System.out.println("File Exists after5" + Result);
            } catch (Exception e) {
                File_Exists(mFullPath);
                Result = e.toString();
                Log.e("Error:", String.valueOf(e.getMessage()));
                Log.e("Error1:", String.valueOf(e.getLocalizedMessage()));
                Log.e("Error2:", String.valueOf(e.getCause()));
                System.out.println("File Exists after6" + Result);
            } finally {
                // Runs on success and on every caught failure, so the connection is always
                // released.
                if (conn != null)
                    conn.disconnect();
            }

            return Result;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // Skips any value not above Static_Counter, so an update of 10 after 12, or a repeated
            // 12, leaves the bar unchanged.
            try {
                // setting progress percentage
                if (_DownloadFromMailServer.equals("N")) {
                    int progressint = Integer.parseInt(progress[0]);
                    if (progressint > Static_Counter) {
                        Static_Counter = progressint;
                        pDialog.setProgress(Integer.parseInt(progress[0]));
                    }
                }
            } catch (Exception e) {
                Log.e("Error onProgressUpdate", e.toString());
            }

        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(String file_url) {
            // dismiss the dialog after the file was downloaded

            if (_DownloadFromMailServer.equals("N")) {
                // Only the single mode reacts here; a "1" result opens the file, and any other
                // result dismisses the dialog, shows the result text and deletes the file.
                try {

                    Log.e("==result====", file_url);
                    if (file_url.equals("1")) {
                        pDialog.dismiss();
                        // Clears the name stored by the confirmation dialog once the download has
                        // succeeded.
                        CreateFileName = "";
                        generalScreenMode.ShowMesg(mviewforsnackbar, "File Downloaded....");
                        File myFile = new File(mFullPath);
                        Log.e("myFile", myFile.getName());
                        // The cases expect the extension with its leading dot, upper-cased so that
                        // "photo.jpg" matches ".JPG".
                        switch (generalScreenMode.FN_GetFileExtension(myFile.getName().toString()).toUpperCase()) {
                            case ".JPG":
                            case ".JPEG":
                            case ".PNG": {
                                // The viewer receives the local downloaded path rather than the
                                // item's earlier path.
                                mscanFileData.setV_FilePath(mFullPath);
                                Intent mintent = new Intent(mactivity, ViewDocument_Activity.class);
                                mintent.putExtra("scanFileData", mscanFileData);
                                mactivity.startActivity(mintent);
                                break;
                            }
                            default: {
                                GeneralScreenMode.systemLog("Downloaded File Open :", mscanFileData.getV_uristring());
                                // Non-image types are opened with the downloaded file and the
                                // item's stored URI string.
                                FileOpen.openFile(mactivity, myFile, mscanFileData.getV_uristring());
                                break;
                            }
                        }
                    } else {
                        // The "2" and error branches do the same things, and the raw result text
                        // is shown as the error message.
                        if (file_url.equals("2")) {
                            pDialog.dismiss();
                            generalScreenMode.ShowErrorMesg(mviewforsnackbar, file_url.toString());
                            File_Exists(mFullPath);
                        } else {
                            pDialog.dismiss();
                            generalScreenMode.ShowErrorMesg(mviewforsnackbar, file_url.toString());
                            File_Exists(mFullPath);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Error onPostExecute", e.toString());
                }
            }
        }
    }

    /**
     * Batch counterpart of DownloadFileFromURL with no dialog and an empty onPostExecute; it
     * returns the result of the last item it attempted.
     */
    class DownloadFileFromMailServerURL extends AsyncTask<String, String, String> {

        int Static_Counter = 0;
        String Result;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("onPreExecute", "========================");
        }

        @Override
        protected String doInBackground(String... f_url) {
            Log.e("doInBackground", "========================");
            // Items are fetched one after another, and only those whose scan option is
            // "SERVERMAIL" in any letter case. An item is skipped while the device is offline, and
            // an empty list returns the initial null Result.
            for (int i = 0; i < scanFileDataArrayList.size(); i++) {
                if (scanFileDataArrayList.get(i).getV_ScanOption().toUpperCase().equals("SERVERMAIL")) {
                    if (internet_connection.isConnectingToInternet()) {
                        // The request URL is the attachment base URL, then "FromDrive,", then the
                        // item's file name; the file is saved to the item's own file path.
                        String Url = GeneralScreenMode.MailAttachmentUrl + "FromDrive," + scanFileDataArrayList.get(i).getV_FileName();
                        // The shared path now points at this item, so after the loop it holds the
                        // last SERVERMAIL item that was attempted.
                        mFullPath = scanFileDataArrayList.get(i).getV_FilePath().toString();

                        HttpURLConnection conn = null;
                        try {
                            URL url = new URL(Url);

                            conn = (HttpURLConnection) url.openConnection();
                            int response = conn.getResponseCode();
                            if (response != HttpURLConnection.HTTP_OK) {
                                Log.e("responseCode=====2", String.valueOf(response));
                                Result = "2";
                            } else {
                                String disposition = conn.getHeaderField("Content-Disposition");
                                Log.e("disposition", String.valueOf(disposition));

                                if (disposition != null) {
                                    Log.e("Index", String.valueOf(disposition.indexOf("filename=")));
                                }

                                int lenghtOfFile = conn.getContentLength();

                                // download the file
                                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                                // Output stream

                                File_Exists(mFullPath);
                                OutputStream output = new FileOutputStream(mFullPath);
                                Log.e("===============", "Step1");
                                byte data[] = new byte[1024];
                                int count;
                                long total = 0;

                                while ((count = input.read(data)) != -1) {
                                    total += count;
                                    // publishing the progress....
                                    // After this onProgressUpdate will be called
                                    if (_DownloadFromMailServer.equals("N")) {
                                        // Batch runs set the flag to "Y" before starting, so no
                                        // progress is published here.
                                        publishProgress(String.valueOf((int) ((total * 100) / lenghtOfFile)));
                                    }

                                    // writing data to file
                                    output.write(data, 0, count);
                                }

                                // flushing output

                                output.flush();

                                // closing streams
                                output.close();
                                input.close();

                                Log.e("responseCode====1", String.valueOf(response));
                                Result = "1";
                            }
                        } catch (IOException e) {
                            // Removes the partial file and moves on to the next item, overwriting
                            // Result with this item's error text.
                            File_Exists(mFullPath);
                            Result = e.toString();
                            Log.e("Error: IO", String.valueOf(e.getMessage()));
                            Log.e("Error1: IO", String.valueOf(e.getLocalizedMessage()));
                            Log.e("Error2: IO", String.valueOf(e.getCause()));
                        } catch (Exception e) {
                            File_Exists(mFullPath);
                            Result = e.toString();
                            Log.e("Error:", String.valueOf(e.getMessage()));
                            Log.e("Error1:", String.valueOf(e.getLocalizedMessage()));
                            Log.e("Error2:", String.valueOf(e.getCause()));
                        } finally {
                            if (conn != null)
                                conn.disconnect();
                        }
                    }
                }
            }
            // Nothing reads this value, because onPostExecute below does nothing.
            return Result;
        }

        @Override
        protected void onPostExecute(String file_url) {
        }

    }

}
