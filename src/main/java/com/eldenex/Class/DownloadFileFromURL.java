/*
 * Downloads either an APK or a database file from a URL on a background AsyncTask while a
 * horizontal progress dialog shows the percentage, then either opens the package installer or
 * builds the offline database and stores its version in shared preferences. FN_DownloadFile stores
 * the action, URL and version in fields that the inner task, the completion handler and the retry
 * dialog all read, so it has to run first. An action equal to "APP", ignoring case, selects the
 * APK path, and any other action selects the database path. If connectivity drops mid-read, the
 * task cancels itself and offers a retry or closes the app's activities.
 */
package com.eldenex.Class;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.offlinedatabase.OfflineDBHelper;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class DownloadFileFromURL {
    Internet_Connection internet_conn;
    OfflineDBHelper offlineDBHelper;
    GeneralScreenMode generalScreenMode;

    ProgressDialog pDialog;
    String V_Action = "";
    String V_message = "";
    String Result;
    String UrlString;
    public static final int progress_bar_type = 2;
    DownloadFileFromURL_SynkTask downloadFileFromURL_synkTask;
    Context context;
    Activity mactivity;
    int v_NewDbVersion = 0;
    boolean active_Task;

    /**
     * The activity reference is assigned only when the context is one of the two activity types
     * the class later casts to, and that reference is what the connection and screen helpers
     * receive.
     */
    public DownloadFileFromURL(Context cntxt) {
        context = cntxt;
        if (cntxt instanceof LoginScreen) {
            mactivity = ((LoginScreen) cntxt);
        } else if (cntxt instanceof MainNavigationDrawerActivity) {
            mactivity = ((MainNavigationDrawerActivity) cntxt);
        }
        internet_conn = new Internet_Connection(mactivity);
        generalScreenMode = new GeneralScreenMode(mactivity);
    }
    public void FN_DownloadFile(String Action,String DownloadUrl,int DbVersion)
    {
        V_Action=Action;
        UrlString=DownloadUrl;
        v_NewDbVersion=DbVersion;
        // A fresh task is built on every call because an AsyncTask instance can execute only once.
        downloadFileFromURL_synkTask = new DownloadFileFromURL_SynkTask(mactivity);
        // The branches differ only in the dialog message, and both run on the shared thread pool
        // so the download is not queued behind other serial AsyncTasks.
        if(V_Action.toUpperCase().equals("APP")) {
             V_message = "Downloading UnoPackage.apk file. Please wait...";
            downloadFileFromURL_synkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        else
        {
            V_message = "Downloading Database file. Please wait...";
            downloadFileFromURL_synkTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }
    /**
     * Background Async Task to download file
     */
    public class DownloadFileFromURL_SynkTask extends AsyncTask<String, String, String> {
        Activity activity;

        public DownloadFileFromURL_SynkTask(Activity activity) {
            this.activity = activity;
            active_Task = true;
        }

        /**
         * Before starting background thread Show Progress Bar Dialog
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground, so pDialog exists before
            // any progress update, dismiss or Cancel click touches it.
            FN_DownLoadingDialog(V_Action,V_message);
        }

        /**
         * Downloading file in background thread
         */
        @Override
        protected String doInBackground(String... f_url) {
            // The varargs are not read; the URL and action come from the fields set by
            // FN_DownloadFile.
            int count;
            try {
                Log.e("===============", "Step1");
                URL url = new URL(UrlString);
                URLConnection conection = url.openConnection();
                Log.e("===============", "Step1");
                conection.connect();
                // getting file length
                Log.e("===============", "Step2");
                int lenghtOfFile = conection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);
                generalScreenMode.FN_CreateFolder();
                // Output stream to write file
                OutputStream output ;
                // The APK is written to the app's private files directory under the same name that
                // DownloadCompleted_task later hands to the installer, while the database goes to
                // UnoPackage/Database on external storage under the name in R.string.app_db.
                if (V_Action.toUpperCase().equals("APP"))
                { output = new FileOutputStream(new File(context.getFilesDir(), "MyExpense.apk"));}
                else
                {
                    output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath().toString() + "/UnoPackage/Database/" +context.getResources().getString(R.string.app_db));
                }

                Log.e("===============", "Step3");
                // Chunks of up to 1,024 bytes are pulled from the 8,192-byte buffered stream.
                byte data[] = new byte[1024];

                long total = 0;

                // Connectivity is checked before each chunk is counted or written, so a dropped
                // connection stops the copy at the next chunk.
                while ((count = input.read(data)) != -1) {
                    if (internet_conn.isConnectingToInternet()) {
                        // total is a long so total * 100 does not overflow past about 21 MB; for
                        // example 8,192 of 40,960 bytes gives 819,200 / 40,960 = 20 percent.
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        publishProgress("" + (int) ((total * 100) / lenghtOfFile));

                        // writing data to file
                        output.write(data, 0, count);
                    } else {
                        // After cancel(true) the framework skips onPostExecute, so the "Completed"
                        // result this path still returns is never handled.
                        cancel(true);
                        // The dialog and alerts must be touched on the UI thread, while this code
                        // runs on the worker thread.
                        activity.runOnUiThread(() -> {
                            pDialog.dismiss();
                            if (context instanceof MainNavigationDrawerActivity) {
                                // The retry dialog is shown only while the activity has window
                                // focus; otherwise a plain error message is shown instead.
                                if (((MainNavigationDrawerActivity) context).hasWindowFocus()) {
                                    AlertDialogOpen_forAppDownloladRetry(UrlString);
                                }
                                else
                                {
                                    ((MainNavigationDrawerActivity) context).FN_ErrorMesg("Download Failed.No Internet Connection");
                                }

                            } else {
                                // Any context other than MainNavigationDrawerActivity is treated
                                // as LoginScreen here.
                                if (((LoginScreen) context).hasWindowFocus()) {
                                    AlertDialogOpen_forAppDownloladRetry(UrlString);
                                }
                                else
                                {
                                    Toast.makeText(mactivity, "Download Failed.....\nNo Internet Connection", Toast.LENGTH_LONG).show();

                                }
                            }
                        });
                        // Leaving the loop still reaches the flush and close below, so the partial
                        // file stays on disk.
                        break;
                    }
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();
                // The exact string "Completed" is produced only when the copy ends without an
                // exception; any failure returns the exception's text instead.
                Result = "Completed";
            } catch (Exception e) {
                Result = e.toString();
                Log.e("Error:", String.valueOf(e.getMessage()));
                Log.e("Error1:", String.valueOf(e.getLocalizedMessage()));
                Log.e("Error2:", e.getCause() + "");
            }
            return Result;
        }

        /**
         * Updating progress bar
         */
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        @Override
        protected void onPostExecute(String file_url) {
            Log.e("file_url", file_url);
            // A case-insensitive match is used here, while DownloadCompleted_task compares the
            // exact string; both accept the value set on success.
            if (file_url.toUpperCase().toString().equals("COMPLETED")) {
                DownloadCompleted_task( file_url);
            } else {
                // Any other result is an exception text, so the dialog is closed and the user
                // asked to retry.
                pDialog.dismiss();
                Toast.makeText(mactivity, "Download Failed...Try Again", Toast.LENGTH_LONG).show();
            }
        }
    }
    public void DownloadCompleted_task(String file_url) {
        // The dialog is dismissed before any branch, so it closes even when nothing further runs.
        pDialog.dismiss();
        if (!downloadFileFromURL_synkTask.isCancelled()) {
            if (file_url.equals("Completed")) {
                if(V_Action.toUpperCase().equals("APP")) {
                    // the app's own storage, handed to the installer through the app's file provider
                    File toInstall = new File(context.getFilesDir(), "MyExpense.apk");

                    // The installer receives a content URI from the app's FileProvider authority,
                    // and the read-permission flag lets it open the file in private storage.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(FileProvider.getUriForFile(context, context.getResources().getString(R.string.app_provider), toInstall), "application/vnd.android.package-archive");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    mactivity.startActivity(intent);
                    // The calling activity is finished once the installer has been launched.
                    mactivity.finish();
                }
                else
                {
                    FN_CreateDatabase(v_NewDbVersion);
                }
            }

        }
    }
    public void FN_CreateDatabase(int newDBVerion) {
        try {
            SharedPreferences v_Sharepref_UserIdName = context.getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
             // The helper is built and create is called with the downloaded version before that
             // version is recorded, so "DBCode" is updated only after create returns without an
             // IOException.
             offlineDBHelper = new OfflineDBHelper(context,newDBVerion);
             offlineDBHelper.create(newDBVerion);

            SharedPreferences.Editor editor =  v_Sharepref_UserIdName.edit();
            editor.putInt("DBCode", newDBVerion);
            // commit writes synchronously on the calling thread, here the UI thread, and its
            // boolean result is not checked.
            editor.commit();
            if(context instanceof MainNavigationDrawerActivity) {
                ((MainNavigationDrawerActivity) context).FN_ErrorMesg("DB File Upgraded...");
            }
        } catch(IOException v_Create_DB_Exc) {
            // The IOException is turned into an unchecked Error, which no shown caller catches.
            throw new Error("Unable to create database");
        }
    }
    /**
     * Showing Dialog
     * */
    public void FN_DownLoadingDialog(String V_Action,String V_Message)
    {
        // The dialog is determinate with a 0 to 100 range matching the published percentages.
        pDialog = new ProgressDialog(context);
        pDialog.setMessage(V_Message);
        pDialog.setIndeterminate(false);
        pDialog.setMax(100);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back presses and outside touches cannot close it; only the CANCEL button can.
        pDialog.setCancelable(false);
        pDialog.setButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // cancel(true) may interrupt the worker thread, and on the login screen the
                // activity is also finished.
                downloadFileFromURL_synkTask.cancel(true);
                Log.e("===================", String.valueOf(which));
                if (context instanceof LoginScreen) {
                    ((LoginScreen) context).finish();
                }
            }
        });
        pDialog.show();

    }
    /**
     * The parameter shadows the field of the same name; the new task still reads the URL from the
     * field.
     */
    public void AlertDialogOpen_forAppDownloladRetry(String UrlString) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Internet Connection Unavailable.\nYou want to Download Again...");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // a task runs once: the retry is a new one
                downloadFileFromURL_synkTask = new DownloadFileFromURL_SynkTask(mactivity);
                if(V_Action.toUpperCase().equals("APP")) {
                    // execute uses AsyncTask's default serial executor, unlike the thread pool
                    // used for the first attempt.
                    downloadFileFromURL_synkTask.execute("APP", UrlString);
                }
                else
                {
                    downloadFileFromURL_synkTask.execute("DB", UrlString);
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the same task.
                ActivityCompat.finishAffinity(mactivity);

            }

        });
        AlertDialog dialog = builder.create();
        // The user must press Yes or No; touching outside or pressing back does nothing.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
