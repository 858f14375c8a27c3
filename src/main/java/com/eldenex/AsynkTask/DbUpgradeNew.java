/*
 * Synchronises the offline database with the MB_DbUpgrade service in the background and reports
 * the outcome as system notifications. FN_DBUpgradtion stores the action, key and user in fields,
 * and the task's doInBackground reads those fields, not execute parameters, to call FN_DbUpgrade.
 * For the DBSYNC action FN_DbUpgrade applies the returned inserts and deletes through
 * OfflineDBHelper and returns a "1001" or "1002"-plus-message list. onTaskCompleted then notifies
 * the user of failures and, after a successful DBSYNC, starts a follow-up "E" call. Notifications
 * are raised only while the action is DBSYNC.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.eldenex.UnoPackage.R;
import com.eldenex.WebService.WebService;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.offlinedatabase.OfflineDBHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DbUpgradeNew {
	Context mcontext;
	Activity mactivity;
	ProgressDialog progressDialog;
	/**
	 * Read by doInBackground rather than passed to execute, so a run sends whatever these hold
	 * when it starts.
	 */
	String V_Action="",V_Pk_Id="",V_UserId="";
	DbUpgradeNew_Task dbUpgradeNew_Task;
	GeneralScreenMode generalScreenMode;
	NotificationCompat.Builder mBuilder;
	NotificationManager mNotifyManager;
	SharedPreferences prefs = null;
	int Notificationid = 1;
	boolean active_Task;
	String CHANNEL_ID1 = "my_channel_01";
	CharSequence name = "channel_name";
	NotificationChannel channel;
	NotificationChannel mChannel;
	int importance = NotificationManager.IMPORTANCE_HIGH;
	String V_NotificationTitle="DB Upgrade";
	final int TimeOut = 8000;
	WebService webService;
	OfflineDBHelper offlineDBHelper;

	/**
	 * Opens OfflineDBHelper with the version taken from the offline_db_version string resource; a
	 * non-numeric value throws NumberFormatException during construction.
	 */
	public DbUpgradeNew(Context mcontext) {
		super();
		this.mcontext = mcontext;
		offlineDBHelper=new OfflineDBHelper(this.mcontext,Integer.parseInt(this.mcontext.getResources().getString(R.string.offline_db_version)));
		generalScreenMode = new GeneralScreenMode(this.mcontext);

		webService=new WebService(mcontext);
	}

	/**
	 * Also used to chain the "E" call after a successful DBSYNC, which overwrites V_Action and
	 * replaces dbUpgradeNew_Task.
	 */
	public void FN_DBUpgradtion(String action, String pk_id,String userId) {
		V_Action=action;
		V_Pk_Id=pk_id;
		V_UserId=userId;
		dbUpgradeNew_Task = new DbUpgradeNew_Task(mactivity);
		dbUpgradeNew_Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}


	public void FN_Dialog(String mesg) {
		progressDialog = new ProgressDialog(mactivity);
		progressDialog.setMessage(mesg.toString());
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	/**
	 * Both branches post with id 0, so each new message replaces the previous one instead of
	 * stacking. The icon is looked up under mipmap by the name held in the logo string resource.
	 * From Android 8.0 a notification must name a channel, so the channel is registered before
	 * notify.
	 */
	public void displayNotification(String msg) {
		int logo_Id =GeneralScreenMode.getResourseId(mcontext,mcontext.getResources().getString(R.string.logo),"mipmap",mcontext.getPackageName());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel channel = new NotificationChannel(CHANNEL_ID1, name,importance);
			Notification notification = new Notification.Builder(mcontext).setContentTitle(V_NotificationTitle).setContentText(msg).setSmallIcon(logo_Id).setChannelId(CHANNEL_ID1).build();
			NotificationManager mNotificationManager = (NotificationManager) mcontext.getSystemService(Context.NOTIFICATION_SERVICE);
			mNotificationManager.createNotificationChannel(channel);
			mNotificationManager.notify(0, notification);
		} else {
			mNotifyManager = (NotificationManager) mcontext.getSystemService(Context.NOTIFICATION_SERVICE);
			mBuilder = new NotificationCompat.Builder(mcontext);
			// setProgress(0, 0, false) shows no progress bar, only the title and message.
			mBuilder.setContentTitle(V_NotificationTitle).setContentText(msg).setSmallIcon(logo_Id).setProgress(0, 0, false);
			mNotifyManager.notify(0, mBuilder.build());
		}
	}

	private class DbUpgradeNew_Task extends AsyncTask<String, Void, Void> {
		Activity activity;
		ArrayList<String> authresult;
		boolean completed;
		String _Action = "";

		protected DbUpgradeNew_Task(Activity activity) {
			super();
			this.activity = activity;
			active_Task = true;
		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected Void doInBackground(String... str) {
			authresult = FN_DbUpgrade(V_Action,V_Pk_Id,V_UserId);
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			completed = true;
			notifyActivityTaskCompleted(); // here notify activity that
			// AsyncTask is completed
		}

		private void notifyActivityTaskCompleted() {
			Log.e("notifyActivityTaskComp", "=======================");
			onTaskCompleted(authresult);
		}

		/**
		 * Example: a timeout makes FN_DbUpgrade return
		 * ["1002","java.net.SocketTimeoutException..."], so the first element is "1002" and the
		 * last branch shows the text at index 1; ["1002","Db Synck Already..."] shows that message
		 * the same way. For actions other than DBSYNC only logging happens here.
		 */
		public  void onTaskCompleted(ArrayList<String> result){
			if (!(dbUpgradeNew_Task.isCancelled())) {
				Log.e("Error 2",result.toString());
				if (result.size() >0){
					if (result.get(0).toString().contains("SocketTimeoutException")) {
						if (V_Action.toUpperCase().equals("DBSYNC")){
							displayNotification("Internet connection failed.Try to synk again.");// SocketTimeoutException
						}
					}else if (result.get(0).toString().contains("Request Time Out.Try Again...")) {
						if (V_Action.toUpperCase().equals("DBSYNC")){
							displayNotification("Internet connection failed.Try to synk again.");
						}
					}else if (result.get(0).toString().equals("1001")){
						// a successful sync is followed by an "E" call
						if (V_Action.toUpperCase().equals("DBSYNC")){
							FN_DBUpgradtion("E","",V_UserId);
						}
						Log.e("Db Successful","Db Successful");
					}else {
						if (V_Action.toUpperCase().equals("DBSYNC")){
							displayNotification(result.get(1).toString());
						}
					}
				}else {
					if (result.get(0).toString().equals("1002")) {
						if (V_Action.toUpperCase().equals("DBSYNC")){
							displayNotification(result.get(0).toString());
						}
					} else {
						if (V_Action.toUpperCase().equals("DBSYNC")){
							displayNotification(result.get(0).toString());
						}
					}
				}
			}else {
				if (V_Action.toUpperCase().equals("DBSYNC")){
					displayNotification("No Result Found...");
				}
			}
		}

	}

/**
 * Runs on the worker thread. A response with more than one top-level key counts as success and
 * yields ["1001"], with DBSYNC tables applied first. A single key means a status row in TABLE0,
 * giving "1002" plus its MESSAGE when it has RESULT, or else "1002" plus "Db Synck Already...".
 * Any exception, such as a missing key or a non-numeric id, yields "1002" plus the exception text.
 */
public ArrayList<String> FN_DbUpgrade(String action,String pk_id,String userId)
{
	String method = "MB_DbUpgrade";
	ArrayList<String> list=new ArrayList<String>();
	try
	{
		String soap_address = GeneralScreenMode.SOAP_ADDRESS + method;
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("P_Action", action);
		jsonObject.put("P_PkId", pk_id);
		jsonObject.put("P_UserId", userId);
		String paramJson = jsonObject.toString();
		String response = webService.FN_GetDataFromService(soap_address,paramJson);

		JSONObject TABLE_JsonObject=new JSONObject(response);
		if (TABLE_JsonObject.length()>1) {
            if (action.toUpperCase().equals("DBSYNC")) {
                // TABLE0: employee rows, TABLE1: carrier rows, TABLE2: rows to delete
                JSONArray JsonArray_Result = TABLE_JsonObject.getJSONArray("TABLE0");
                for (int i = 0; i < JsonArray_Result.length(); i++) {
                    JSONObject TABLE_JSONObject = JsonArray_Result.getJSONObject(i);
                    String colname1 = "", colname2 = "";
                    // Only TABLE0 rows that carry STATUS and whose TABLENAME is EXP_EMP, in any
                    // letter case, are stored; all other rows are skipped.
                    if (TABLE_JSONObject.has("STATUS")) {
                        if (TABLE_JSONObject.getString("TABLENAME").toUpperCase().equals("EXP_EMP")) {
                            colname1 = TABLE_JSONObject.getString("COL1");
                            colname2 = TABLE_JSONObject.getString("COL2");
                            String pk_id1 = TABLE_JSONObject.getString("COL3");
                            // A non-numeric id throws here and ends the whole sync in the catch,
                            // after earlier rows have already been passed to the helper.
                            int pkId = Integer.parseInt(pk_id1);
                            String tablename = TABLE_JSONObject.getString("TABLENAME");
                            offlineDBHelper.Insert_TableEmpData(tablename, colname1, colname2, pkId);
                            Log.e("Empinsert","" + pkId);
                        }
                    }
                }
                // TABLE1 and TABLE2 are optional, while TABLE0 must exist or getJSONArray throws;
                // deletes from TABLE2 run only after all inserts.
                if (TABLE_JsonObject.has("TABLE1")) {
                    JSONArray JsonArray_Result1 = TABLE_JsonObject.getJSONArray("TABLE1");
                    for (int i = 0; i < JsonArray_Result1.length(); i++) {
                        JSONObject TABLE_JSONObject = JsonArray_Result1.getJSONObject(i);
                        String colname1 = "", colname2 = "", colname3 = "", colname4 = "", tablename = "";
                        colname1 = TABLE_JSONObject.getString("COL1");
                        colname2 = TABLE_JSONObject.getString("COL2");
                        colname3 = TABLE_JSONObject.getString("COL3");
                        colname4 = TABLE_JSONObject.getString("COL4");
                        String pk_id1 = TABLE_JSONObject.getString("COL5");
                        int pkId = Integer.parseInt(pk_id1);
                        tablename = TABLE_JSONObject.getString("TABLENAME");
                        offlineDBHelper.Insert_TableCarrierData(colname1, colname2, colname3, colname4, tablename, pkId);
                        Log.e("Carrinsert", "" + pkId);
                    }
                }
                if (TABLE_JsonObject.has("TABLE2")) {
                    JSONArray JsonArray_Result2 = TABLE_JsonObject.getJSONArray("TABLE2");
                    for (int i = 0; i < JsonArray_Result2.length(); i++) {
                        JSONObject TABLE_JSONObject = JsonArray_Result2.getJSONObject(i);
                        String tablename = "", pk_id2 = "";
                        tablename = TABLE_JSONObject.getString("TABLENAME");
                        pk_id2 = TABLE_JSONObject.getString("PK_ID");
                        offlineDBHelper.DbUpgrade_DeleteTableData(tablename, pk_id2);
                    }
                }

            }
			// Reached for every action once the response has more than one table, so an action
			// such as "E" reports success without touching the database.
			list.add("1001");
		}else {
			JSONArray  JsonArray=TABLE_JsonObject.getJSONArray("TABLE0");
			JSONObject TABLE_JSONObject=JsonArray.getJSONObject(0);
			if (TABLE_JSONObject.has("RESULT")){
				list.add("1002");
				list.add(TABLE_JSONObject.getString("MESSAGE"));
			}else {
				list.add("1002");
				list.add("Db Synck Already...");
			}
		}
		Log.e("======", "Step2");
	}catch(Exception ex)
	{
		Log.e("======", "Step3");
		Log.e("error", ex.toString());
		list.add("1002");
		list.add(ex.toString());
	}
	return list;
}

}
