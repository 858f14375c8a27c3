/*
 * Runs one round of server notification polling each time it is started with
 * Activity=AlarmReceiver, then stops itself. onStartCommand checks connectivity and that extra,
 * and FN_ExecuteTask runs Notification_Task off the main thread, which calls FN_Notification to
 * post a JSON request and read the TABLE0 reply. Rows without a RESULT column go to
 * getNotificationData, which turns them into one system notification per lot id through
 * getNotification and records those lot ids as XML in the shared xmlStringBuilder. When that NOTI
 * call returns "Success" with XML pending, onPostExecute starts a second NOTIR call carrying the
 * XML. A reply row with EMPSUMMARY is sent out as a local broadcast instead.
 */
package com.eldenex.backgroundservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.View;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.eldenex.Class.NotificationData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.WebService.WebService;
import com.eldenex.dialog.NotificationDialogActivity;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonBackground_Service extends Service {

    /**
     * Shared between the NOTI and NOTIR rounds: getNotificationData appends the lot XML,
     * onPostExecute reads it, and the NOTIR path resets it.
     */
    StringBuilder xmlStringBuilder = new StringBuilder();
    ArrayList<NotificationData> notificationDataArrayList = new ArrayList<NotificationData>();
    /**
     * Lot ids are added without duplicates and are not cleared in this class, so ids from earlier
     * NOTI replies handled by the same instance stay in it.
     */
    ArrayList<String> uniqueLotIdArrayList = new ArrayList<String>();
    Bitmap largeIcon;
    String FromActivity = "";
    static int serviceCallCount;
    Internet_Connection internet_connection;
    GeneralScreenMode generalScreenMode;
    WebService webService;
    /**
     * Read from SharedPreferences before each task run, with "I" when no value is saved.
     */
    String NotificationType = "I";
    Notification_Task notification_Task;

    /**
     * Action string of the local broadcast sent by sendBroadcastToTravelReqDet; it equals this
     * class's fully qualified name.
     */
    public static final String ACTION_BROADCAST_TO_TRAVELREQDET =
            CommonBackground_Service.class.getName();

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    /**
     * The helpers are rebuilt on every start, because FN_Notification and getNotification use them
     * from the background task.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        Log.e("Service","Start");

        generalScreenMode=new GeneralScreenMode(getBaseContext());
        internet_connection= new Internet_Connection(getBaseContext());
        webService=new WebService(getBaseContext());

        // A null intent or a missing extra becomes "", which takes the default branch and stops
        // the service.
        FromActivity = (intent == null || intent.getStringExtra("Activity") == null) ? "" : intent.getStringExtra("Activity");
        Log.e("FromActivity",FromActivity);

        // Without a connection nothing is polled, and the service stops itself at once.
        if (internet_connection.isConnectingToInternet())
        {
            switch (FromActivity)
            {
                // Only alarm starts poll; the first round always uses action NOTI with empty XML
                // and user id.
                case "AlarmReceiver":
                    Log.e("FromActivity1", FromActivity);
                   FN_ExecuteTask("NOTI","","");
                    break;

                // Any other caller only stops the service, so a stray start does no work.
                default:
                    Log.e("FromActivity3", FromActivity);
                    stopService(new Intent(getBaseContext(), CommonBackground_Service.class));
                    break;
            }
        }
        else
        {
            Log.e("Internet ","Connection UnAvailable");
            stopService(new Intent(getBaseContext(), CommonBackground_Service.class));
        }

        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Each call starts a new Notification_Task on the shared thread pool. onPostExecute calls this
     * again for the NOTIR round, so one NOTI round can lead to a second task.
     */
    public void FN_ExecuteTask(String V_Action,String V_xml,String userId)
    {
        SharedPreferences sharedPreferences=getSharedPreferences("SharedPreferences", Context.MODE_PRIVATE);
        NotificationType=sharedPreferences.getString("SharedPrefsNotificationType","I");
        Log.e("notificationType2",NotificationType);

        notification_Task = new Notification_Task();
        // The three strings arrive in doInBackground as sUrl[0..2], in the order action, XML, user
        // id.
        notification_Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, V_Action,V_xml,userId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("Service","Stop");
    }

    /**
     * jObject keeps the last parsed reply. Result is set on several paths but is returned only as
     * "No Data Found...".
     */
    JSONObject jObject = null;
    String Result =null;

    /**
     * The returned string drives onPostExecute: only "Success" on a NOTI call leads to the NOTIR
     * follow-up. Error paths return the exception text, and the fallthrough returns "".
     */
    public String FN_Notification(String V_Action,String V_Category, String V_Source, String V_XML, String V_Userid, String V_NotificationType)
    {
        try
        {
            // The endpoint is the shared base address with the method name appended. The request
            // is a JSON object whose P_ keys carry the arguments plus the device IMEI.
            String S_PropertyName = GeneralScreenMode.SOAP_ADDRESS + "FN_Notification";

            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put("P_Action", V_Action);
            jsonObjectInput.put("P_Category", V_Category);
            jsonObjectInput.put("P_Source", V_Source);
            jsonObjectInput.put("P_XML", V_XML);
            jsonObjectInput.put("P_IMEINo", generalScreenMode.FN_GetIMEINO().toString());
            jsonObjectInput.put("P_Userid", V_Userid);
            String jsonObjectStringInput = jsonObjectInput.toString();

            // This runs on the task's worker thread, so the blocking service call stays off the
            // main thread.
            String jsonObjectStringOutput = webService.FN_GetDataFromService(S_PropertyName, jsonObjectStringInput);

            jObject = new JSONObject(jsonObjectStringOutput);

            // Only NOTI replies are parsed; any other action, such as NOTIR, skips straight to
            // resetting the XML buffer.
            if(V_Action.equals("NOTI"))
            {
                if (jObject.length() > 0)
                {
                    // A missing TABLE0 key or an empty array throws here, and the catch block
                    // returns the exception text.
                    JSONArray Main_JsonArray = jObject.getJSONArray("TABLE0");
                    JSONObject firstRow = Main_JsonArray.getJSONObject(0);
                    // An EMPSUMMARY row is forwarded as a broadcast instead of becoming
                    // notifications. "Success" is returned even if the broadcast itself fails
                    // inside its own catch.
                    if (firstRow.has("EMPSUMMARY"))
                    {
                        Log.e("inside", "if");
                        sendBroadcastToTravelReqDet(firstRow);
                        return "Success";
                    }
                    // Rows without a RESULT column are data rows; rows with one are status rows
                    // handled below.
                    if (!firstRow.has("RESULT"))
                    {
                        return getNotificationData(Main_JsonArray);	// Build and show notifications from the rows.
                    }
                    String resultCode = firstRow.get("RESULT").toString();
                    // Status 1001 counts as success only with the message "No Record Found" or
                    // "Success". Status 1002 passes the server message back. Anything else falls
                    // through to return "".
                    if (resultCode.equals("1001"))
                    {
                        if (firstRow.getString("MESSAGE").equals("No Record Found"))
                            return "Success";
                        if (firstRow.getString("MESSAGE").equals("Success"))
                            return "Success";
                    }
                    else if (resultCode.equals("1002"))
                    {
                        return firstRow.getString("MESSAGE");
                    }
                    Result="1001";
                }
                else
                {
                    // An empty JSON object returns this text, which is not "Success", so no NOTIR
                    // follow-up runs.
                    return Result="No Data Found...";
                }
            }
            else
            {
                // On a NOTIR call (any action other than NOTI) the pending lot XML is dropped, so
                // the next NOTI round starts with an empty buffer.
                this.xmlStringBuilder = new StringBuilder();
                xmlStringBuilder.append("");

                Result="1001";
            }
        }

        catch(Exception e)
        {
            Log.e("error",e.toString());
            // The buffer is also emptied when a NOTIR call fails, so the same XML is not sent
            // again by this round.
            if(V_Action.equals("NOTIR"))
            {
                this.xmlStringBuilder = new StringBuilder();
                xmlStringBuilder.append("");
            }
            return e.toString();
        }
        return "";
    }

    /**
     * Returns "Success" only when every row parses and the XML is appended. A bad row, such as a
     * non-numeric PK_ID, returns "Success1", and that value stops the NOTIR follow-up.
     */
    public String getNotificationData(JSONArray Main_JsonArray) {
        try {

            // Only the detail list is reset per reply; uniqueLotIdArrayList keeps its earlier
            // entries.
            notificationDataArrayList.clear();
            for (int r = 0; r < Main_JsonArray.length(); r++) {
                JSONObject jsonObject = Main_JsonArray.getJSONObject(r);

                String uniquelotid = jsonObject.getString("UNIQUELOTID").toString();

                // Several rows can share one lot id; the id is stored once, so rows with that id
                // end up in one notification.
                if (!uniqueLotIdArrayList.contains(uniquelotid))
                    uniqueLotIdArrayList.add(uniquelotid);

                int pkId = Integer.parseInt(jsonObject.getString("PK_ID"));
                String category = jsonObject.getString("CATEGORY");
                String notificationTo = jsonObject.getString("NOTIFICATIONTO");
                String title = jsonObject.getString("TITLE");
                String desc = jsonObject.getString("DESCRIPTION");

                NotificationData notificationData = new NotificationData(pkId, uniquelotid, category, notificationTo, title, desc);
                notificationDataArrayList.add(notificationData);
            }


            // Notifications are posted before the XML is built, so they are still shown if
            // appending the XML fails.
            getNotification();

            // Builds one Table element per lot id, e.g. ids A and B give
            // <Dataset><Table><UniqueLotId>A</UniqueLotId></Table><Table><UniqueLotId>B</UniqueLotId></Table></Dataset>.
            xmlStringBuilder.append("<Dataset>");
            for (String uniquelotid: uniqueLotIdArrayList)
            {
                xmlStringBuilder.append("<Table>"
                        + "<UniqueLotId>" + uniquelotid + "</UniqueLotId>"
                        + "</Table>");
            }

            xmlStringBuilder.append("</Dataset>");
            return "Success";
        } catch (Exception e) {
            Log.e("ListOfValueData",e.toString());
        }
        return "Success1";
    }

    /**
     * Posts one notification per lot id. Each one carries all of that lot's rows as text and as a
     * list of maps for NotificationDialogActivity.
     */
    public void getNotification() {

        String nTitle = "";
        String nContentText = "";

        // The random id serves as both the notification id and the PendingIntent request code, so
        // each lot's notification and click intent are kept apart.
        Random random = new Random();
        int nNotificationId = 0;
        int nLogoId=GeneralScreenMode.getResourseId(getBaseContext(),getBaseContext().getResources().getString(R.string.logo),"mipmap",getBaseContext().getPackageName());

        for (String uniqueId : uniqueLotIdArrayList) {
             nNotificationId = random.nextInt();
            Log.e("uniqueId",""+uniqueId);
            ArrayList data = new ArrayList();
            nContentText="";
            for (NotificationData n :notificationDataArrayList)
            {
                if (uniqueId.equals(n.getV_UniqueLotId())) {
                    // The title comes from the category of the last matching row. An unlisted
                    // category keeps the previous title, which carries over from the previous lot
                    // because nTitle is declared outside the loop.
                    String category=n.getV_Category().toUpperCase();
                    switch (category)
                    {
                        case "APPROVE":
                            nTitle="Approval Pending";
                            break;

                        case "REVISION":
                            nTitle="Voucher Revised ";
                            break;

                        case "REJECT":
                            nTitle="Voucher Rejected";
                            break;

                        case "PAYMENT":
                            nTitle="Payment Processed";
                            break;
                    }
                    // Raw HashMaps of Title and Desc are passed in the intent extra, and the
                    // dialog activity reads them back from "NotificationData".
                    HashMap singleRowMap = new HashMap();
                    singleRowMap.put("Title", n.getV_Title());
                    singleRowMap.put("Desc", n.getV_Description());
                    data.add(singleRowMap);

                    // Rows are joined as "Title : Desc" lines, e.g. two rows give "T1 : D1\nT2 :
                    // D2".
                    if(nContentText.equals(""))
                        nContentText=nContentText+ n.getV_Title()+" : " + n.getV_Description();
                    else
                        nContentText=nContentText+"\n"+ n.getV_Title()+" : " + n.getV_Description();
                }
            }
            Log.e("nContentText",""+nContentText);
            Log.e("longText",""+"".toString());
            Intent intent = new Intent(getBaseContext(), NotificationDialogActivity.class);
            intent.putExtra("NotificationTitle", nTitle);
            intent.putExtra("NotificationData", data);
            // Flags 0 with a per-notification request code gives each lot its own PendingIntent,
            // so tapping a notification opens its own data.
            PendingIntent pIntent = PendingIntent.getActivity(getBaseContext(),
                    nNotificationId
                    , intent,0);
            // Android O and later need a notification channel, so those versions go through
            // FN_CallNotification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                FN_CallNotification(nNotificationId, nTitle, nContentText, nLogoId, pIntent);
            }
            else
            {
                Notification notification = null;
                // BigTextStyle lets the multi-line content text expand on Jelly Bean and later.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    notification = new Notification.Builder(getBaseContext())
                            .setContentTitle(nTitle)
                            .setContentText(nContentText)
                            .setSmallIcon(nLogoId)
                            .setContentIntent(pIntent)
                            .setStyle(new Notification.BigTextStyle()
                                    .bigText(nContentText))
                            .build();

                    // The right_icon view is hidden only on API 21 to 23, and only when the
                    // platform exposes that id (a non-zero identifier).
                    if (android.os.Build.VERSION.SDK_INT >= 21
                            && android.os.Build.VERSION.SDK_INT<=23)
                    {
                        // hide the system "right_icon" view in the notification layouts
                        final int nButtonWidgetId = this.getResources().getIdentifier( "right_icon", "id", android.R.class.getPackage()
                                .getName() );
                        if (nButtonWidgetId != 0)
                        {
                            if (notification.contentIntent != null)
                                notification.contentView.setViewVisibility( nButtonWidgetId, View.INVISIBLE );
                            if (notification.headsUpContentView != null)
                                notification.headsUpContentView.setViewVisibility( nButtonWidgetId, View.INVISIBLE );
                            if (notification.bigContentView != null)
                                notification.bigContentView.setViewVisibility( nButtonWidgetId, View.INVISIBLE );
                        }
                    }
                }
                else
                {
                    // Below Jelly Bean there is no build(), so getNotification() is used and the
                    // text shows without big-text style.
                    notification = new Notification.Builder(getBaseContext())
                            .setContentTitle(nTitle)
                            .setContentText(nContentText)
                            .setContentIntent(pIntent)
                            .setSmallIcon(nLogoId).getNotification();

                }

                NotificationManager mNotificationManager = (NotificationManager) getBaseContext().getSystemService(Context.NOTIFICATION_SERVICE);
                // Auto-cancel removes the notification once it is tapped, matching setAutoCancel
                // in FN_CallNotification.
                notification.flags |= Notification.FLAG_AUTO_CANCEL;
                mNotificationManager.notify(nNotificationId, notification);
            }
        }
    }

    /**
     * Used only on Android O and later. Every notification posted here shares the channel
     * "my_channel_01".
     */
    public void FN_CallNotification(int nNotificationId, String nTitle,String nContentText,int nLogoId, PendingIntent pIntent)
    {
        NotificationManager ntfManager=(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        String channelId = "my_channel_01";
        // The channel is created on every call. Creating a channel whose id already exists does
        // not reset its importance or any settings the user changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Approval Pending";
            String Description = "";
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(channelId, name, importance);
            mChannel.setDescription(Description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            ntfManager.createNotificationChannel(mChannel);
        }

        Notification notification = new NotificationCompat.Builder(getBaseContext(),channelId)
                .setContentTitle(nTitle)
                .setContentText(nContentText)
                .setSmallIcon(nLogoId)
                .setContentIntent(pIntent)
                .setShowWhen(true)
                .setAutoCancel(true) //Dismiss Notification
                .setChannelId(channelId)  //Channel Id for 'Android Oreo and above' devices
                .build();

        ntfManager.notify(nNotificationId, notification);
    }

    /**
     * Inner class, so it reads and writes the service's fields such as xmlStringBuilder and
     * NotificationType.
     */
    class Notification_Task extends AsyncTask<String, String, String>
    {
        /**
         * The parameters are kept in fields so that onPostExecute can tell whether the finished
         * call was NOTI or NOTIR.
         */
        String V_Result = "";

        String V_action="";
        String V_xml="";
        String V_userId="";


        protected void onPreExecute()
        {
            super.onPreExecute();
            Log.e("Service","onPreExecute");
        }

        @Override
        protected String doInBackground(String... sUrl)
        {
            Log.e("Service","doInBackground");

            V_action=sUrl[0];
            V_xml=sUrl[1];
            V_userId=sUrl[2];
            // Category is empty and the source is always "MB". NotificationType is read at this
            // point, after FN_ExecuteTask has loaded it.
            V_Result = FN_Notification(V_action,  "", "MB", V_xml,V_userId,NotificationType);
            return  V_Result;
        }

        /**
         * Runs on the main thread after the network call. It stops the service first, then may
         * start a NOTIR task that calls the service's methods directly.
         */
        protected void onPostExecute(String V_Result)
        {
            Log.e("=====",V_Result);

            stopService(new Intent(getBaseContext(), CommonBackground_Service.class));

            String result=V_Result;
            Log.e("result33",result);

            // The follow-up runs only for NOTI with "Success" and a non-empty buffer, so a NOTIR
            // result never starts another round.
            if(V_action.equals("NOTI"))
            {
                if(result.equals("Success"))
                {
                    if(!xmlStringBuilder.toString().equals(""))
                    {
                        Log.e("Service","Call");
                        FN_ExecuteTask("NOTIR",xmlStringBuilder.toString(),"");
                    }
                }
            }
        }
    }

    /**
     * Sends the summary and the two flags to in-process receivers registered for
     * ACTION_BROADCAST_TO_TRAVELREQDET.
     */
    public void sendBroadcastToTravelReqDet(JSONObject jsonObject) {
        try {
            Log.e("Step 1", "======================");

            // If any of the three keys is missing, getString throws, the catch logs it, and no
            // broadcast is sent.
            String P_EmpSummary=jsonObject.getString("EMPSUMMARY");
            String P_MOBILEFLAG=jsonObject.getString("MOBILEFLAG");
            String P_EMAILFLAG=jsonObject.getString("EMAILFLG");

            Intent actionBroadCastTravelRequisition = new Intent(ACTION_BROADCAST_TO_TRAVELREQDET);
            actionBroadCastTravelRequisition.putExtra("EmpSummary", P_EmpSummary);
            actionBroadCastTravelRequisition.putExtra("MOBILEFLAG", P_MOBILEFLAG);
            actionBroadCastTravelRequisition.putExtra("EMAILFLG", P_EMAILFLAG);

            // LocalBroadcastManager delivers only within this app's process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(actionBroadCastTravelRequisition);

            Log.e("Step 2", "======================");
        } catch (Exception e) {
            Log.e("BroadcastToTravelReqDet", "Error");
        }
    }
}
