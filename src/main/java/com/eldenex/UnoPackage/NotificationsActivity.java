/*
 * Loads the user's notifications from the server and lists them. onCreate binds the adapter to
 * notificationDataArrayList and calls Execution, which shows a blocking dialog and runs
 * Notification_Task. The task calls FN_Notification off the main thread and fills its own list.
 * Back on the main thread, onTaskCompleted puts those rows on screen only when the result is
 * "1001"; otherwise it shows the result text in the error label.
 */
package com.eldenex.UnoPackage;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.NotificationData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.WebService;
import com.eldenex.adapter.NotificationsAdapter;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// The notifications of the logged-in user (the bell of the home screen), from web method FN_Notification
public class NotificationsActivity extends AppCompatActivity {
    RecyclerView recycler_notifications;
    TextView lbl_error;
    NotificationsAdapter notificationsAdapter;
    /**
     * The adapter keeps this same list object, so the list is only cleared and refilled, never
     * replaced.
     */
    ArrayList<NotificationData> notificationDataArrayList = new ArrayList<>();
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    WebService webService;
    SessionTimerClass sessionTimerClass;
    ProgressDialog progressDialog;
    Notification_Task notification_task;
    String P_UserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notifications);
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            // This turns off all StrictMode thread checks on this screen's main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        internet_connection = new Internet_Connection(this);
        webService = new WebService(this);
        P_UserId = globalVariable.Get_UserId();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        generalScreenMode.Fn_setSupportActionBar(NotificationsActivity.this, actionBar, P_UserId, "Notifications", "");

        lbl_error = (TextView) findViewById(R.id.lbl_error);
        recycler_notifications = (RecyclerView) findViewById(R.id.recycler_notifications);
        recycler_notifications.setLayoutManager(new LinearLayoutManager(this));
        notificationsAdapter = new NotificationsAdapter(this, notificationDataArrayList);
        recycler_notifications.setAdapter(notificationsAdapter);

        Execution();
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sessionTimerClass = new SessionTimerClass(NotificationsActivity.this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }

    /**
     * When offline, the task is not started and the list keeps its current rows.
     */
    public void Execution() {
        lbl_error.setVisibility(View.GONE);
        if (internet_connection.isConnectingToInternet()) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading Notifications...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            notification_task = new Notification_Task(this);
            notification_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            FN_ErrorMesg("Internet Connection UnAvailable...");
        }
    }

    private class Notification_Task extends AsyncTask<Void, Void, Void> {
        String authresult = "";
        /**
         * This list is filled on the background thread and copied into the adapter's list only in
         * onTaskCompleted, so the list shown on screen never changes off the main thread.
         */
        ArrayList<NotificationData> resultList = new ArrayList<>();
        NotificationsActivity activity;

        protected Notification_Task(NotificationsActivity activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            authresult = FN_Notification(resultList);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (null != activity) {
                activity.onTaskCompleted(authresult, resultList);
            }
        }
    }

    // FN_Notification "NOTI": rows UNIQUELOTID, PK_ID, CATEGORY, NOTIFICATIONTO, TITLE, DESCRIPTION, VALIDTODATE,
    // or one row with RESULT and MESSAGE (1001 "No Record Found", 1002 an error)
    public String FN_Notification(ArrayList<NotificationData> resultList) {
        try {
            JSONObject jsonObjectInput = new JSONObject();
            jsonObjectInput.put("P_Action", "NOTI");
            jsonObjectInput.put("P_Category", "");
            jsonObjectInput.put("P_Source", "MB");
            jsonObjectInput.put("P_XML", "");
            jsonObjectInput.put("P_IMEINo", generalScreenMode.FN_GetIMEINO());
            jsonObjectInput.put("P_Userid", P_UserId);

            String response = webService.FN_GetDataFromService(GeneralScreenMode.SOAP_ADDRESS + "FN_Notification", jsonObjectInput.toString());
            JSONArray jsonArray = new JSONObject(response).getJSONArray("TABLE0");
            // An empty TABLE0 makes this call throw, and the exception text becomes the result.
            JSONObject firstRow = jsonArray.getJSONObject(0);
            // A first row with RESULT is a status row, and its MESSAGE is returned instead of
            // "1001". So when there are no records, the label shows "No Record Found" and the list
            // stays empty.
            if (firstRow.has("RESULT")) {
                return firstRow.getString("MESSAGE");
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // PK_ID must be numeric text, and every column except VALIDTODATE must be present.
                // Any failure ends the load with the exception text, and the rows already added
                // are discarded because the result is then not "1001".
                resultList.add(new NotificationData(Integer.parseInt(jsonObject.getString("PK_ID")),
                        jsonObject.getString("UNIQUELOTID"), jsonObject.getString("CATEGORY"),
                        jsonObject.getString("NOTIFICATIONTO"), jsonObject.getString("TITLE"),
                        jsonObject.getString("DESCRIPTION"), jsonObject.optString("VALIDTODATE")));
            }
            return "1001";
        } catch (Exception ex) {
            Log.e("Error FN_Notification", ex.toString());
            return ex.toString();
        }
    }

    private void onTaskCompleted(String result, ArrayList<NotificationData> resultList) {
        // Old rows are cleared whatever the result, so a failed reload shows an empty list along
        // with the error.
        progressDialog.dismiss();
        notificationDataArrayList.clear();
        if (result.equals("1001")) {
            notificationDataArrayList.addAll(resultList);
        } else if (result.contains("java.net.SocketTimeoutException")) {
            FN_ErrorMesg("Request Time Out. Please Try Again");
        } else {
            FN_ErrorMesg(result);
        }
        // The adapter is notified on every outcome, because the list was cleared above.
        notificationsAdapter.notifyDataSetChanged();
    }

    public void FN_ErrorMesg(String P_Mesg) {
        lbl_error.setVisibility(View.VISIBLE);
        lbl_error.setText(P_Mesg);
    }
}
