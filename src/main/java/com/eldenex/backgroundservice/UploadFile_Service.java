/*
 * Uploads a batch of scanned files to a server in the background, one multipart POST per file, and
 * reports progress and outcomes through notifications and broadcasts. Each start reads a voucher
 * type and a ScanFileData list from the intent extras, then hands them to an UploadFile_Task
 * running on the AsyncTask thread pool. The task streams each file after two text fields and reads
 * Code/Message values from the XML reply. On code 1001 it broadcasts the uploaded item, and after
 * the last file it broadcasts completion and stops the service. The task and the notification
 * helpers share mBuilder and mNotifyManager, which notification() must set up before the pre-O
 * branches use them.
 */
package com.eldenex.backgroundservice;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eldenex.Class.ScanFileData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * onStartCommand is overridden without calling super, so IntentService's own worker and
 * onHandleIntent take no part; each start's work runs on an UploadFile_Task instead.
 */
public class UploadFile_Service extends IntentService {

    /**
     * Replaced on every start by the list from the extras; each task copies the reference when it
     * is constructed.
     */
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<>();
    ScanFileData scanFileData;

    GeneralScreenMode generalScreenMode;

    FileInputStream fileInputStream;
    File file;
    Context context;

    NotificationManager mNotifyManager;
    NotificationCompat.Builder mBuilder;
    NotificationChannel channel;
    UploadFile_Task uploadFile_task;
    UploadFile_Receiver broadcastReceiver;

    /**
     * UploadFile_Task declares its own V_Result, V_vouchertype and V_Value, which hide these
     * inside the task.
     */
    String
            V_Result = "",
            V_vouchertype = "", V_Value = "";

    int Num = 0;

    /**
     * V_VoucherId is written from the task's background thread and holds the voucher id of the
     * latest file started.
     */
    String iFileName, V_VoucherId;

    URL connectURL;
    InputStream inputStream;

    int V_NotificationPer = 0;
    int notifyID = 2;
    String CHANNEL_ID1 = "my_channel_01";
    String CHANNEL_ID2 = "my_channel_02";// The id of the channel.
    CharSequence name = "channel_name";
    NotificationChannel mChannel;
    int importance = NotificationManager.IMPORTANCE_HIGH;
    /**
     * ProgressNotificationid 1001 identifies the one progress notification shared by
     * notification(), Notification_Progressbar and onPostExecute; per-file results on O+ use the
     * task's random ids instead.
     */
    int Notificationid = 1, ProgressNotificationid = 1001;
    String notificationTitle = "", notificationText = "Uploading File";


    LocalBroadcastManager broadcaster;
    /**
     * The action is the class name with "LocationBroadcast" appended; only sendBroadcastMessage
     * sends it, through LocalBroadcastManager.
     */
    public static final String ACTION_LOCATION_BROADCAST = UploadFile_Service.class.getName() + "LocationBroadcast";

    public UploadFile_Service() {
        super(UploadFile_Service.class.getName());
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onStartCommand, so the upload URL, compression helper and icon
        // lookup are ready for the task.
        generalScreenMode = new GeneralScreenMode(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may recreate a killed service and deliver a null intent;
        // there is no batch to upload then, so the service stops.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        Bundle bundle = intent.getExtras();
        // The same voucher type is sent as the "vouchertype" field for every file of this batch.
        V_vouchertype = bundle.getString("vouchertype");

        // The list order is the upload order, and its size is the N in the "k/N" notification
        // title.
        scanFileDataArrayList = (ArrayList<ScanFileData>) bundle.getSerializable("scanFileDataArrayList");
        Log.e("scanFileDataArrayList", String.valueOf(scanFileDataArrayList.size()));

        Num = bundle.getInt("Num");

        try {
            // A malformed URL lands in the catch below, and no task starts for this batch.
            connectURL = new URL(generalScreenMode.UploadFileURL);
            uploadFile_task = new UploadFile_Task();
            // THREAD_POOL_EXECUTOR lets tasks from several starts run at once instead of queuing
            // on AsyncTask's serial executor.
            uploadFile_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } catch (Exception exception) {
            exception.printStackTrace();
            Log.e("MalformedURLException", exception.toString());

            onDestroy();
        }

        return START_STICKY;
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the system to stop this service, including when onDestroy is called directly from
        // the catch above or from onPostExecute.
        stopService(new Intent(getBaseContext(), UploadFile_Service.class));
    }


    /**
     * Its progress values are whole percentages as strings, and its result is the V_Result of the
     * last file processed.
     */
    class UploadFile_Task extends AsyncTask<String, String, String> {

        /**
         * Highest percentage seen so far by onProgressUpdate.
         */
        int Static_Counter = 0;
        String V_Result = "", Tag = "fSnd";
        Random random;
        // What this start uploads, with the file, streams and progress of its own upload
        ArrayList<ScanFileData> scanFileDataArrayList = UploadFile_Service.this.scanFileDataArrayList;
        String V_vouchertype = UploadFile_Service.this.V_vouchertype, V_Value = "", iFileName, notificationTitle = "";
        File file;
        FileInputStream fileInputStream;
        InputStream inputStream;
        /**
         * Notificationid is a fresh random id per file; V_NotificationPer is the last percentage
         * published for the current file.
         */
        int Notificationid = 1, V_NotificationPer = 0;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Log.e("onPreExecute", "========================");
            // A random id per file keeps each file's result as its own notification on O+.
            random = new Random();
            // Runs on the main thread before doInBackground, so mBuilder and mNotifyManager exist
            // before any progress or result is shown.
            notification();
        }

        @Override
        protected String doInBackground(String... params) {

            int V_Counter = 0;

            // A failure is reported for its file and the loop moves on, except after a
            // ConnectException, which ends the batch.
            for (ScanFileData scanFileData : scanFileDataArrayList) {

                V_Counter++;

                try {
                    Log.e("Counter======", String.valueOf(V_Counter));
                    // For the third of five files the title becomes "Uploading File    3/5".
                    notificationTitle = "Uploading File" + "    " + V_Counter + "/" + scanFileDataArrayList.size();
                    Notificationid = random.nextInt();
                    V_NotificationPer = 0;
                    // Resetting V_NotificationPer and publishing 0 restarts the bar at 0 for this
                    // file, so every percentage from 1 up is published again.
                    publishProgress(String.valueOf(0));

                    int V_VoucherPkId = scanFileData.getV_VoucherPkId();
                    String V_VoucherId = scanFileData.getV_VoucherId();
                    String V_FileName = scanFileData.getV_FileName();
                    String V_FilePath = scanFileData.getV_FilePath();
                    String V_FileExtension = scanFileData.getV_FileExtension();
                    String V_DocCate = scanFileData.getV_DocCate();
                    String V_DocName = scanFileData.getV_DocName();
                    String V_UserId = scanFileData.getV_UserId();

                    // The eight fields are joined in this fixed order with plain commas and no
                    // quoting, and sent as the "value" form field.
                    V_Value = V_VoucherPkId + "," + V_VoucherId + "," + V_FileName + "," + V_FilePath + "," + V_FileExtension + "," + V_DocCate + "," + V_DocName + "," + V_UserId;
                    Log.e("V_Value", V_Value);

                    // This writes the service's field; on the next line V_VoucherId is the local
                    // declared above.
                    UploadFile_Service.this.V_VoucherId = scanFileData.getV_VoucherId().toString();
                    Log.e("V_VoucherId", V_VoucherId);

                    iFileName = scanFileData.getV_FileName().toString();
                    Log.e("iFileName", iFileName);

                    file = new File(scanFileData.getV_FilePath());

                    // The returned file is streamed when no URI is set, and its length is the
                    // progress total in both cases.
                    file = generalScreenMode.Fn_getCompressedImageFile(file);

                    Log.e("file", file.toString());
                    // Whole kilobytes from integer division; used only for logging.
                    long Length2 = file.length() / 1024;
                    Log.e("Length2", "" + (Math.round(Length2 * 10L) / 10L));

                    // A non-empty uristring selects the content resolver stream; an empty one
                    // selects the file. The same test is repeated at each read and at close, so
                    // one stream is used throughout.
                    if(!scanFileData.getV_uristring().equals("")){
                        final Uri imageUri = Uri.parse(scanFileData.getV_uristring());
                        inputStream = getContentResolver().openInputStream(imageUri);
                    } else {
                        fileInputStream = new FileInputStream(file);
                    }


                    Log.e(Tag, "Starting Http File Sending to URL");
                    HttpURLConnection connection = (HttpURLConnection) connectURL.openConnection();
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setUseCaches(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Connection", "Keep-Alive");
                    // Each part opens with "--*****", and the body ends with "--*****--"; the
                    // server finds the parts by this marker.
                    String boundary = "*****";
                    connection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
                    // With no fixed-length or chunked mode set, HttpURLConnection buffers the body
                    // before sending, so the progress below counts bytes handed to the connection.
                    OutputStream os = connection.getOutputStream();
                    DataOutputStream outputStream = new DataOutputStream(os);
                    // writeBytes keeps only the low eight bits of each char, so each text field
                    // goes out as one byte per character.
                    outputStream.writeBytes("--" + boundary + "\r\n");
                    outputStream.writeBytes("Content-Disposition: form-data; name=\"vouchertype\"" + "\r\n");
                    outputStream.writeBytes("\r\n");
                    outputStream.writeBytes(V_vouchertype);
                    outputStream.writeBytes("\r\n");
                    outputStream.writeBytes("--" + boundary + "\r\n");
                    outputStream.writeBytes("Content-Disposition: form-data; name=\"value\"" + "\r\n");
                    outputStream.writeBytes("\r\n");
                    outputStream.writeBytes(V_Value);
                    outputStream.writeBytes("\r\n");
                    outputStream.writeBytes("--" + boundary + "\r\n");
                    // The file part names "uploadedfile" with the ScanFileData file name and has
                    // no Content-Type line; its raw bytes follow the blank line.
                    outputStream.writeBytes("Content-Disposition: form-data; name=\"uploadedfile\";filename=\"" + iFileName + "\"" + "\r\n");
                    outputStream.writeBytes("\r\n");
                    Log.e(Tag, "Headers are written");
                    int maxBufferSize = 1024;
                    int bufferSize = maxBufferSize;
                    byte[] buffer = new byte[bufferSize];
                    // Reads at most 1024 bytes; -1 at end of stream ends the loop.
                    int bytesRead = scanFileData.getV_uristring().equals("")?fileInputStream.read(buffer, 0, bufferSize) : inputStream.read(buffer, 0, bufferSize);
                    float totalSize = (float) file.length();
                    long bytesWriten = 0;
                    while (bytesRead > 0) {
                        outputStream.write(buffer, 0, bytesRead);
                        bytesWriten += bytesRead;
                        // For a 5000-byte total, the first 1024 bytes give (int) 20.48 = 20 and
                        // 2048 bytes give 40; a value is published only when it exceeds the last,
                        // so at most one update per whole percent.
                        int progress = (int) (((float) bytesWriten / totalSize) * 100);

                        if (progress > V_NotificationPer) {
                            V_NotificationPer = progress;
                            publishProgress("" + progress);
                        }

                        bytesRead = scanFileData.getV_uristring().equals("")?fileInputStream.read(buffer, 0, bufferSize): inputStream.read(buffer, 0, bufferSize);
                    }

                    // The CRLF ends the file data, and "--*****--" closes the multipart body.
                    outputStream.writeBytes("\r\n");
                    outputStream.writeBytes("--" + boundary + "--" + "\r\n");
                    if(!scanFileData.getV_uristring().equals("")){
                        inputStream.close();
                    }else{
                        fileInputStream.close();
                    }
                    outputStream.flush();
                    // getResponseCode completes the request and waits for the status; the second
                    // call below returns the same cached status.
                    Log.e(Tag, "File Sent, Response: " + String.valueOf(connection.getResponseCode()));
                    InputStream is;
                    // Any status other than 200 counts as failure, and the body is not read.
                    if (connection.getResponseCode() != 200) {
                        V_Result = "1002";
                        displayNotification("Failed To File Uplaode", iFileName, Notificationid);
                    } else {
                        is = connection.getInputStream();
                        int ch;
                        StringBuffer sb = new StringBuffer();
                        // Each byte becomes one char, so a multi-byte UTF-8 character in the reply
                        // arrives as several chars.
                        while ((ch = is.read()) != -1) {
                            sb.append((char) ch);
                        }
                        String responseText = sb.toString();
                        Log.e("Response", responseText);
                        // The list holds Code and Message texts in document order, so index 0 is
                        // the first Code when Code comes first.
                        ArrayList<String> xmlvalues = parseXML_Result(responseText);

                        Boolean PublishIntent = false;

                        // Only a first value of "1001" counts as success; that alone leads to the
                        // "File Uploaded" notice and the item broadcast.
                        if (xmlvalues.size() > 0 && xmlvalues.get(0).toString().equals("1001")) {
                            V_Result = "1001";
                            PublishIntent = true;
                        } else {
                            // Examples: ["1002","Duplicate"] gives "Duplicate", ["1003"] gives
                            // "1003", and an empty list gives "Failed To File Uplaode".
                            V_Result = xmlvalues.size() > 0 ? xmlvalues.get(0).toString() : "Failed To File Uplaode";
                            if (V_Result.equals("1002")) {
                                V_Result = xmlvalues.size() > 1 ? xmlvalues.get(1).toString() : "Failed To File Uplaode";
                            } else {
                                V_Result = xmlvalues.size() > 1 ? xmlvalues.get(1).toString() : V_Result;
                            }
                        }

                        if (PublishIntent) {
                            displayNotificationProgress("File Uploaded", iFileName, Notificationid);
                        } else {
                            displayNotificationProgress(V_Result, iFileName, Notificationid);
                        }

                        if (PublishIntent) {
                            // Listeners get the ScanFileData of each successful file, with mode
                            // "receive".
                            FN_BroadcastIntent(scanFileData);
                        }
                    }
                    outputStream.close();

                } catch (MalformedURLException ex) {
                    Log.e(Tag, "URL error: " + ex.getMessage(), ex);
                    V_Result = "1002";
                    displayNotification("URL error: " + ex.getMessage(), iFileName, Notificationid);
                } catch (ConnectException ex) {
                    Log.e(Tag, "ConnectException: " + ex.getMessage(), ex);
                    V_Result = "1002";
                    displayNotification("ConnectException: Internet Connection not available...", iFileName, Notificationid);
                    // No connection: stop uploading the remaining files
                    break;
                } catch (IOException ioe) {
                    Log.e(Tag, "IO error: " + ioe.getMessage(), ioe);
                    V_Result = "1002";
                    displayNotification("IO error: " + ioe.getMessage(), iFileName, Notificationid);
                }
            }

            // After an empty list this is still "", because no pass sets it.
            return V_Result;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            try {
                // values[0] is a percentage string from publishProgress; a parse failure is
                // swallowed and no update is shown.
                int Count = Integer.parseInt(values[0]);

                // Both branches show the same notification; Static_Counter only records the
                // highest value.
                if (Count > Static_Counter) {
                    Static_Counter = Count;
                    Notification_Progressbar(notificationTitle, "File Uploade " + Count, Count);
                } else {
                    Notification_Progressbar(notificationTitle, "File Uploade " + Count, Count);
                }

            } catch (Exception ex) {

            }
        }

        @Override
        protected void onPostExecute(String s) {
            Log.e("=====", s);

            // The "complete" broadcast is sent once after the loop, however many files failed.
            FN_BroadcastIntentCompleted();

            // AsyncTask has no onDestroy, so this is the service's method, which stops the
            // service.
            onDestroy();

            // The O+ update is followed at once by cancel, so notification 1001 is removed on
            // every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.setContentText("Upload complete");
                // Removes the progress bar
                mBuilder
                        .setProgress(0, 0, false);
                mNotifyManager.notify(ProgressNotificationid, mBuilder.build());
            }

            mNotifyManager.cancel(ProgressNotificationid);
        }

    }


    /**
     * On O+ each call posts its own notification under the given id; before O it reuses mBuilder
     * under id 1001, replacing the progress notification and ignoring Notificationid.
     */
    public void displayNotification(String Title, String Text, int Notificationid) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int icon = generalScreenMode.getResourseId(this, getResources().getString(R.string.logo), "mipmap", getPackageName());

            // Creating a channel with an id that already exists keeps the existing channel, so
            // calling this on every notification still leaves a single channel.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID1,
                    name,
                    importance);
            Notification n = new Notification.Builder(this)
                    .setContentTitle(Title)
                    .setContentText(Text)
                    .setSmallIcon(icon)
                    .setChannelId(CHANNEL_ID1)
                    .build();
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            notificationManager.notify(Notificationid, n);
        } else {
            int icon = generalScreenMode.getResourseId(this, getResources().getString(R.string.logo), "mipmap", getPackageName());
            mBuilder.setContentTitle(Title).setContentText(Text)
                    .setSmallIcon(icon)
                    .setProgress(0, 0, false);
            mNotifyManager.notify(ProgressNotificationid, mBuilder.build());
        }
    }

    /**
     * Results go to channel my_channel_02, apart from progress. Before O the shared mBuilder is
     * posted under the given id with its bar removed; the next Notification_Progressbar call sets
     * the bar on that builder again.
     */
    public void displayNotificationProgress(String Title, String Text, int Notificationid) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            int icon = generalScreenMode.getResourseId(this, getResources().getString(R.string.logo), "mipmap", getPackageName());

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID2,
                    name,
                    importance);
            Notification n = new Notification.Builder(this)
                    .setContentTitle(Title)
                    .setContentText(Text)
                    .setSmallIcon(icon)
                    .setChannelId(CHANNEL_ID2)
                    .build();
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
            notificationManager.cancel(Notificationid);
            notificationManager.notify(Notificationid, n);
        } else {
            mBuilder.setContentTitle(Title).setContentText(Text)
                    .setSmallIcon(getNotificationIcon())
                    .setProgress(0, 0, false);
            mNotifyManager.notify(Notificationid, mBuilder.build());
        }
    }



    private int getNotificationIcon() {
        int icon = generalScreenMode.getResourseId(this, getResources().getString(R.string.logo), "mipmap", getPackageName());
        return icon;
    }


    /**
     * Sets up mNotifyManager and mBuilder and posts the starting notification under id 1001; the
     * task calls it from onPreExecute.
     */
    public void notification() {

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        } else {
            mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            String id = "default";
            String title = "Channel name";
            channel = new NotificationChannel(id, title, NotificationManager.IMPORTANCE_DEFAULT);

            channel.setDescription("Channel description");

            mNotifyManager.createNotificationChannel(channel);
        }

        int icon = generalScreenMode.getResourseId(this, getResources().getString(R.string.logo), "mipmap", getPackageName());

        mBuilder = new NotificationCompat.Builder(this);
        // notificationTitle here is the service's field, still "", not the task's per-file title.
        mBuilder.setContentTitle(notificationTitle)
                .setContentText(notificationText)
                .setSmallIcon(icon);
        // Issue the initial notification
        mNotifyManager.notify(ProgressNotificationid, mBuilder.build());
    }

    /**
     * Every call posts under id 1001 with a maximum of 100, so each percentage replaces the
     * previous bar instead of adding a notification.
     */
    public void Notification_Progressbar(String title, String message, int progress) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int icon = generalScreenMode.getResourseId(this, getResources().getString(R.string.logo), "mipmap", getPackageName());
            mChannel = new NotificationChannel(CHANNEL_ID1,
                    name,
                    importance);
            Notification n = new Notification.Builder(this)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(icon)
                    .setChannelId(CHANNEL_ID1)
                    .setProgress(100, progress, false)
                    .build();
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
            notificationManager.notify(ProgressNotificationid, n);
        } else {
            int icon = generalScreenMode.getResourseId(this, getResources().getString(R.string.logo), "mipmap", getPackageName());
            mBuilder.setContentTitle(title).setContentText(message)
                    .setAutoCancel(false)
                    .setSmallIcon(icon)
                    .setProgress(100, progress, false);
            mNotifyManager.notify(ProgressNotificationid, mBuilder.build());
        }
    }


    /**
     * Announces one uploaded item to receivers of com.unopackage.UPLOAD_INTENT.
     */
    public void FN_BroadcastIntent(ScanFileData scanFileData) {

        Intent localIntent = new Intent();
        String mode = "receive";
        localIntent.putExtra("mode", mode);
        localIntent.putExtra("scanFileData", scanFileData);
        localIntent.setAction("com.unopackage.UPLOAD_INTENT");

        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                IntentFilter intentFilter = new IntentFilter("com.unopackage.UPLOAD_INTENT");
                // The receiver is registered only on the first call per service instance; later
                // calls reuse it, and registration errors are ignored.
                if (broadcastReceiver == null) {
                    broadcastReceiver = new UploadFile_Receiver();
                    this.registerReceiver(broadcastReceiver, intentFilter);
                }
            }
        } catch (Exception ex) {

        }

        // Sent through the system with sendBroadcast, not LocalBroadcastManager.
        this.sendBroadcast(localIntent);


    }

    /**
     * Same action and registration as FN_BroadcastIntent, but with mode "complete" and no item,
     * marking the end of a batch.
     */
    public void FN_BroadcastIntentCompleted() {
        Intent localIntent = new Intent();
        String mode = "complete";
        localIntent.putExtra("mode", mode);
        localIntent.setAction("com.unopackage.UPLOAD_INTENT");

        try {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                IntentFilter intentFilter = new IntentFilter("com.unopackage.UPLOAD_INTENT");
                if (broadcastReceiver == null) {
                    broadcastReceiver = new UploadFile_Receiver();
                    this.registerReceiver(broadcastReceiver, intentFilter);
                }
            }
        } catch (Exception ex) {

        }

        this.sendBroadcast(localIntent);


    }


    //  parseXML_Result
    public ArrayList<String> parseXML_Result(String input) {

        // Gathers the text of every Code and Message element, in document order.
        ArrayList<String> ResultValues = new ArrayList<String>();

        XmlPullParserFactory parserFactory;
        int eventType;
        String Text = null;

        // The reply is encoded back to UTF-8 bytes; a null encoding in setInput lets the parser
        // take it from the XML declaration or its default.
        InputStream stream = new ByteArrayInputStream(input.getBytes(Charset.forName("UTF-8")));
        XmlPullParser xmlPullParser = null;
        try {
            parserFactory = XmlPullParserFactory.newInstance();
            xmlPullParser = parserFactory.newPullParser();
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            xmlPullParser.setInput(stream, null);
            Log.d("Tag Name", "Before cal");
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }

        try {
            // If parser setup failed, xmlPullParser is null; the resulting exception is caught
            // below and an empty list is returned.
            eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                Map<String, ArrayList<String>> data = new HashMap<String, ArrayList<String>>();
                String name = xmlPullParser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        break;
                    // Text keeps the most recent text event and is never cleared, so an empty
                    // <Code></Code> records whatever text came before it.
                    case XmlPullParser.TEXT:
                        Text = xmlPullParser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        // Names match exactly and case-sensitively; with namespace processing off,
                        // a prefixed name such as "a:Code" does not match.
                        if (name.equals("Code")) {
                            ResultValues.add(Text);
                        } else if (name.equals("Message")) {
                            ResultValues.add(Text);
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Errror ", e.toString());
        }

        return ResultValues;
    }


    /**
     * Sends the voucher id and file name as a broadcast inside this app's process, under
     * ACTION_LOCATION_BROADCAST.
     */
    private void sendBroadcastMessage(String VouhcerId, String File) {
        Intent intent = new Intent(ACTION_LOCATION_BROADCAST);
        intent.putExtra("VoucherId", VouhcerId);
        intent.putExtra("FileName", File);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }


}
