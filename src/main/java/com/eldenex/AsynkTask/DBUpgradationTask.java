/*
 * Asks a SOAP service whether a newer local database version exists and, if so, offers to download
 * it. FN_DBUpgradtion reads the stored version from shared preferences and starts the inner task,
 * whose constructor shows a progress dialog the user cannot cancel. The background step calls
 * FN_MBDashBoard with action "DB" and flattens the first row of the returned table into a string
 * list. When the task completes, the dialog is dismissed. A code of "1001" with flag "Y" opens an
 * update prompt, and its Update button passes the download path and new version to
 * DownloadFileFromURL. Other outcomes are shown through the navigation activity's FN_ErrorMesg.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.eldenex.Class.DownloadFileFromURL;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.library.GeneralScreenMode;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class DBUpgradationTask {
    GeneralScreenMode generalScreenMode;
    Context mcontext;
    Activity mactivity;
    String v_Type,v_UserId;
    DBupgradation_Task dBupgradation_task;
    ProgressDialog progressDialog;
    DownloadFileFromURL downloadfileFromURL;
    final String SHAREDPREFERENCES="SharedPreferences";
    SharedPreferences prefs=null;
    int v_OlDBVersion=0,v_NewDBVersion=0;
    boolean active_Task;

    public DBUpgradationTask(Context mcontext) {
        this.mcontext=mcontext;
        // mactivity stays null for any other context, and both dialogs and the task are built from
        // mactivity.
        if(mcontext instanceof MainNavigationDrawerActivity) {
            this.mactivity=(MainNavigationDrawerActivity)mcontext;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        prefs=mcontext.getSharedPreferences(SHAREDPREFERENCES,0);
        generalScreenMode=new GeneralScreenMode(this.mcontext);
    }

    public void FN_DBUpgradtion(String p_UserId, String p_type) {
        this.v_UserId=p_UserId;
        this.v_Type=p_type;
         // When no version has been stored yet, version 1 is sent to the service.
         v_OlDBVersion= prefs.getInt("DBCode",1);
        // The task constructor shows the progress dialog, so this method is called from the main
        // thread.
        dBupgradation_task = new DBupgradation_Task(this.mactivity);
        // No arguments are passed because doInBackground reads v_UserId, v_Type and v_OlDBVersion
        // from the outer fields.
        dBupgradation_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    /**
     * Each call replaces the progressDialog field, and onTaskCompleted dismisses whichever dialog
     * is current. Because the dialog cannot be cancelled, the user waits until the check finishes.
     */
    public void FN_Dialog(String p_Mesg) {
        progressDialog= new ProgressDialog(mactivity);
        progressDialog.setMessage(p_Mesg.toString());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void AlertDialogOpen_forDatabaseUpdate(final String v_Path) {

        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
            builder.setMessage("New version of Database available.\nPlease Update...");
            builder.setPositiveButton("Update",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            downloadfileFromURL = new DownloadFileFromURL(mactivity);
                            // v_NewDBVersion is read at click time. onTaskCompleted sets it right
                            // after showing this dialog, so a click sees the parsed version.
                            downloadfileFromURL.FN_DownloadFile("DB", v_Path,v_NewDBVersion);
                        }
                    });

            builder.setNegativeButton("Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.show();
        } catch (Exception ex) {
            Log.e("Error Dialog_AppUpdate", ex.toString());
        }
    }


    private class DBupgradation_Task extends AsyncTask<String, Void, Void> {

        boolean completed;
        Activity activity;
        ArrayList<String> authresult;
        String _Action = "";
        SoapObject responsebody = null, table = null, table_Row = null;
        final int TimeOut = 8000;

        protected DBupgradation_Task(Activity activity) {
            this.activity = activity;
            active_Task = true;
            FN_Dialog("DB Version Checking...");

        }

        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected Void doInBackground(String... params) {
            authresult = FN_ServiceDBUpgrade(v_UserId,v_Type,String.valueOf(v_OlDBVersion));
            return null;

        }


        @Override
        protected void onPostExecute(Void result) {
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            if (null != activity) {
                onTaskCompleted(authresult);
            }
        }


        public void onTaskCompleted(ArrayList<String> authresult) {
            // Refers to the outer field, meaning the latest task started by FN_DBUpgradtion.
            if(!dBupgradation_task.isCancelled()) {
                Log.e("Error 2", authresult.toString());
                // Dismissed before branching, so every outcome of a task that was not cancelled
                // clears the "DB Version Checking..." dialog.
                progressDialog.dismiss();
                if (authresult.size() > 0) {
                    if (authresult.get(0).toString().contains("SocketTimeoutException")) {
                        ((MainNavigationDrawerActivity) mcontext).FN_ErrorMesg(authresult.get(0).toString());
                    } else {
                        if (authresult.get(0).toString().equals("1001")) {
                            // For example, ["1001","Y","path","5"] opens the prompt for "path" and
                            // sets version 5, while ["1001","N"] shows "N" through FN_ErrorMesg.
                            // The flag comparison ignores case.
                            if(authresult.get(1).toString().toUpperCase().equals("Y")){
                                AlertDialogOpen_forDatabaseUpdate(authresult.get(2).toString());
                                // Index 3 must parse as an integer. It is only present when the
                                // flag at index 1 is "Y".
                                v_NewDBVersion=Integer.parseInt(authresult.get(3).toString());
                            }
                            else {
                                if (mcontext instanceof MainNavigationDrawerActivity) {
                                 ((MainNavigationDrawerActivity) mcontext).FN_ErrorMesg(authresult.get(1).toString());
                                }
                            }
                        } else if (authresult.get(0).toString().equals("1002")) {
                            if (mcontext instanceof MainNavigationDrawerActivity) {
                                ((MainNavigationDrawerActivity) mcontext).FN_ErrorMesg(authresult.get(1).toString());
                            }
                        } else {
                            if (mcontext instanceof MainNavigationDrawerActivity) {
                                ((MainNavigationDrawerActivity) mcontext).FN_ErrorMesg(authresult.get(0).toString());
                            }
                        }
                    }
                } else {
                    if (mcontext instanceof MainNavigationDrawerActivity) {
                        ((MainNavigationDrawerActivity) mcontext).FN_ErrorMesg("No Result Found...");
                    }
                }

            }
        }


        public ArrayList<String> FN_ServiceDBUpgrade(String v_UserId, String v_Type, String v_DBVersion) {
            ArrayList<String> repsonse_data = new ArrayList<String>();
            try {
                String METHOD_NAME = "FN_MBDashBoard";
                SoapObject request = new SoapObject("http://tempuri.org/", METHOD_NAME);
                request.addProperty("P_Action", "DB");
                request.addProperty("P_UserId", v_UserId);
                request.addProperty("P_RepoType", v_Type);
                request.addProperty("P_Xml", "");
                request.addProperty("P_AsonDate", "");
                // The current local database version is sent in the P_ComponentCode slot.
                request.addProperty("P_ComponentCode", v_DBVersion);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // ksoap2's dotNet flag formats the request the way .NET SOAP services expect.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                // The transport timeout is 120000 ms, two minutes. The unused TimeOut field plays
                // no part.
                HttpTransportSE httpTransport = new HttpTransportSE(GeneralScreenMode.SOAP_ADDRESS,120000);
                Log.e("Step 123", "================");
                httpTransport.call("http://tempuri.org/FN_MBDashBoard", envelope);
                responsebody = (SoapObject) envelope.getResponse();
                Log.e("responsebody111", responsebody.toString());
                Log.e("responsebodyCountxxx", String.valueOf(responsebody.getPropertyCount()));
                // The second property of the response is taken as the container of tables. Its
                // first property is the first table, and that table's first property is the first
                // row.
                responsebody = (SoapObject) responsebody.getProperty(1);
                Log.e("responsebody1122", responsebody.toString());
                Log.e("responsebodyCount1122", String.valueOf(responsebody.getPropertyCount()));
                if (responsebody.getPropertyCount() > 0) {
                    table = (SoapObject) responsebody.getProperty(0);
                    Log.e("responsebody11333", String.valueOf(responsebody.getPropertyCount()));
                    Log.e("Countxxx", String.valueOf(table.getPropertyCount()));
                    table_Row = (SoapObject) table.getProperty(0);
                    // In the row, field 0 is the status code and field 1 is a message or the
                    // update flag. Fields 2 and 3, the download path and the new version, are read
                    // only when the flag is "Y", compared without regard to case.
                    if (table_Row.getProperty(0).toString().equals("1002")) {
                        repsonse_data.add("1002");
                        repsonse_data.add(table_Row.getProperty(1).toString());
                    }
                    else {
                        repsonse_data.add(table_Row.getProperty(0).toString());
                        repsonse_data.add(table_Row.getProperty(1).toString());
                        if (table_Row.getProperty(1).toString().toUpperCase().equals("Y")) {
                            repsonse_data.add(table_Row.getProperty(2).toString());
                            repsonse_data.add(table_Row.getProperty(3).toString());
                         }
                    }
                }
                else {
                    repsonse_data.add("1002");
                    repsonse_data.add("No Result Found...");
                 }

                Log.e("======", "Step2");
            } catch (SocketException e) {
                Log.e("SocketException", e.toString());
                repsonse_data.add("Request Time Out.Try Again...");
            } catch (SocketTimeoutException e) {
                Log.e("SocketTimeoutException", e.toString());
                repsonse_data.add("Request Time Out.Try Again...");
            } catch (Exception e) {
                Log.e("======", "Step3");
                Log.e("error", e.toString());
                // Any other failure leaves the exception text as the only entry, which
                // onTaskCompleted shows as the error message.
                repsonse_data.add(e.toString());
            }

            return repsonse_data;
        }
    }

}
