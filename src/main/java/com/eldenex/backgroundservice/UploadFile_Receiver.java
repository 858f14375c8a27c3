/*
 * Queues pending scanned-file uploads and tracks their progress. A connectivity broadcast, or a
 * "call" mode broadcast, makes FN_ExisInterimScanData load waiting rows from InterimScanTable, and
 * FN_CallService hands them to UploadFile_Service. A "receive" broadcast deletes the row of one
 * uploaded file and sends a local progress broadcast. A "complete" broadcast sends a completion
 * broadcast once while TravelRequisition_Activity's flag is set.
 */
package com.eldenex.backgroundservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.ScanFileData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.database.InterimScanTable;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.Random;

public class UploadFile_Receiver extends BroadcastReceiver
{
    /**
     * Filled by FN_ExisInterimScanData and passed whole to UploadFile_Service.
     */
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<ScanFileData>();
    Context context;
    ScanFileData scanFileData;
    Bundle bundle;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;

    /**
     * Local broadcast actions are built from this class's name plus a suffix, so they do not
     * collide with the service's action.
     */
    public static final String ACTION_LOCATION_BROADCAST = UploadFile_Receiver.class.getName() + "LocationBroadcast";
    public static final String ACTION_LOCATION_BROADCASTComplete = UploadFile_Receiver.class.getName() + "LocationBroadcastComplete";
    /**
     * An empty value selects scans of all users; only "call" mode sets it.
     */
    String P_Userid="";
    @Override
    public void onReceive(Context context, Intent intent) {

        // Stored so that the helper methods called later can open tables and send broadcasts.
        this.context=context;
        generalScreenMode=new GeneralScreenMode(context);
        internet_connection=new Internet_Connection(context);

        try
        {
            bundle = intent.getExtras();
            // A broadcast with no extras makes bundle null; the exception is caught and logged
            // below.
            Log.e("bundle.size ",""+bundle.size());
            Log.e("bundle ",""+bundle.toString());

            // Connectivity and Wi-Fi state broadcasts carry these extras. They start an upload
            // only when a connection exists and UploadFile_Service is not already running, which
            // avoids starting it twice.
            if ((bundle.containsKey("networkInfo") || bundle.containsKey("wifi_state"))) {

                Log.e("service ","started");

                if(internet_connection.isConnectingToInternet_ForService())
                {
                    if (!generalScreenMode.FN_isMyServiceRunning(UploadFile_Service.class)) {
                        FN_ExisInterimScanData();
                    }
                }
            }
           else
            {
                Log.e("BroadcastReceiver", "Start");
                // Every other broadcast must carry a "mode" extra; without one this throws and the
                // catch logs it. Modes are matched case-insensitively.
                Log.e("mode", intent.getStringExtra("mode").toString());
                if (intent.getStringExtra("mode").toLowerCase().equals("call"))
                {
                    // In call mode only this user's pending scans are loaded.
                    P_Userid=intent.getStringExtra("userid").toString();
                    FN_ExisInterimScanData();
                }
                if (intent.getStringExtra("mode").toLowerCase().equals("receive"))
                {
                    bundle = intent.getExtras();
                    Log.e("Step1", "==============");
                    scanFileData = (ScanFileData) bundle.getSerializable("scanFileData");
                    Log.e("Step2", "==============");
                    Log.e("getV_VoucherId", scanFileData.getV_VoucherId());
                    Log.e("getV_PKId", String.valueOf(scanFileData.getV_PKId()));
                    Log.e("Step3", "==============");
                    // The row is located by its PK id and voucher id, taken from the serialized
                    // ScanFileData.
                    int row = FN_DeleteInterimScanData(scanFileData.getV_PKId(), scanFileData.getV_VoucherId());
                    Log.e("row", String.valueOf(row));
                    sendBroadcastMessage();
                }
                if (intent.getStringExtra("mode").toLowerCase().equals("complete"))
                {
                    // The flag is cleared before broadcasting, so a repeated "complete" does not
                    // send a second completion broadcast.
                    if(TravelRequisition_Activity._broadcastcalling)
                    {
                        TravelRequisition_Activity._broadcastcalling=false;
                        Intent LocalBroadcast = new Intent(ACTION_LOCATION_BROADCASTComplete);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(LocalBroadcast);
                    }
                }
                Log.e("BroadcastReceiver", "Start");
            }
        }
        catch(Exception ex)
        {
            Log.e("Error onReceive",ex.toString());
        }
    }

    /**
     * Requires a non-empty scanFileDataArrayList because its first entry is sent separately as
     * "scanFileData". Connectivity is checked again before starting the service.
     */
    public void FN_CallService()
    {
        try {

            internet_connection=new Internet_Connection(context);

            if(internet_connection.isConnectingToInternet_ForService()) {
                Random r = new Random();
                scanFileData = scanFileDataArrayList.get(0);
                Intent myIntent = new Intent(context, UploadFile_Service.class);
                myIntent.putExtra("scanFileDataArrayList", scanFileDataArrayList);
                myIntent.putExtra("vouchertype", "Advance");
                myIntent.putExtra("scanFileData", scanFileData);
                // A random notifyId is passed along for the service to use.
                myIntent.putExtra("notifyId", r.nextInt());

                    context.startService(myIntent);
            }
        } catch (Exception ex) {
            Log.e("Error FN_CallService",ex.toString());
        }
    }

    /**
     * Rebuilds the pending list from InterimScanTable: the rows of P_Userid if one is set,
     * otherwise every row. It starts the upload service only when at least one row is found.
     */
    public void FN_ExisInterimScanData() {
        try {
            scanFileDataArrayList.clear();
            InterimScanTable scanTable = new InterimScanTable(context);
            scanTable.openToRead();
            Cursor cursorScan=null;
            if(P_Userid.length()>0)
            {
                 cursorScan = scanTable.FN_GetUserScanData(P_Userid);
            }
            else
            {
                 cursorScan = scanTable.FN_ScanDetails();
            }
            int scanCount = cursorScan.getCount();
            if (cursorScan != null && scanCount > 0) {
                cursorScan.moveToFirst();
                for (int j = 0; j < scanCount; j++)
                {
                    int PK_ID = 0;
                    int VoucherPkId = 0;
                    String VoucherId = "";
                    String FileName = "";
                    String FilePath = "";
                    String FileType = "";
                    String FileExtension = "";
                    String ScanOption = "";
                    String DocType = "";
                    String DocDetails = "";
                    String V_UserId_Scan = "";
                    String uristring = "";

                    // Columns are looked up by name on each row. The table's DocCate and DocName
                    // feed the document type and details.
                    PK_ID = cursorScan.getInt(cursorScan.getColumnIndex("_id"));
                    VoucherPkId = cursorScan.getInt(cursorScan.getColumnIndex("VoucherPkId"));
                    VoucherId = cursorScan.getString(cursorScan.getColumnIndex("VoucherId"));
                    FileName = cursorScan.getString(cursorScan.getColumnIndex("FileName"));
                    FilePath = cursorScan.getString(cursorScan.getColumnIndex("FilePath"));
                    FileType = cursorScan.getString(cursorScan.getColumnIndex("FileType"));
                    FileExtension = cursorScan.getString(cursorScan.getColumnIndex("FileExtension"));
                    ScanOption = cursorScan.getString(cursorScan.getColumnIndex("ScanOption"));
                    DocType = cursorScan.getString(cursorScan.getColumnIndex("DocCate"));
                    DocDetails = cursorScan.getString(cursorScan.getColumnIndex("DocName"));
                    V_UserId_Scan = cursorScan.getString(cursorScan.getColumnIndex("UserID"));
                    uristring = cursorScan.getString(cursorScan.getColumnIndex("uristring"));

                    // Each row becomes a ScanFileData tagged "temp", with a null final argument.
                    scanFileData = new ScanFileData("temp", PK_ID, VoucherPkId, VoucherId, FileName, FilePath, FileExtension, FileType, ScanOption, DocType, DocDetails, V_UserId_Scan, uristring,null);
                    scanFileDataArrayList.add(scanFileData);
                    cursorScan.moveToNext();
                }
                cursorScan.close();
            }
            // The cursor is closed when rows were read, and the table is closed on every path that
            // reaches this line.
            scanTable.close();

            if (scanFileDataArrayList.size() > 0)
            {
                FN_CallService();
            }
        } catch (Exception ex) {
            Log.e("ex", ex.toString());
        }
    }
    /**
     * Returns FN_DeleteScan's result, or 0 when opening the table or deleting throws.
     */
    public int FN_DeleteInterimScanData(int p_InterimDataPkId, String ActivityKey)
    {
        int retValue = 0;
        try {
            InterimScanTable interimScanTable = new InterimScanTable(context);
            interimScanTable.openToWrite();
            retValue = interimScanTable.FN_DeleteScan(p_InterimDataPkId, ActivityKey);
            interimScanTable.close();
        } catch (Exception ex) {
            Log.e("ex Reciever", ex.toString());
        }
        return retValue;
    }
    /**
     * Tells in-app listeners that one file finished uploading and its interim row was removed.
     */
    private void sendBroadcastMessage()
    {
        Intent intent = new Intent(ACTION_LOCATION_BROADCAST);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
