/*
 * Runs the FN_MBDashBoard web-service call off the UI thread and sends the outcome back to one of
 * three screens, chosen by which constructor built the object. Each FN_CallDashBoard variant
 * stores its arguments and starts its own AsyncTask on the thread pool. That task calls
 * FN_DashBoardData in the background, which posts the six parameters as JSON, picks a response
 * table and turns it into a list of strings. On the UI thread the task's onPostExecute hands that
 * list to the matching onTaskCompleted method, which reads the first element as a status and calls
 * back into the activity. In that list "1001" means success, "1002" followed by a message means a
 * reported failure, and any other first element is usually an exception's text.
 */
package com.eldenex.AsynkTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.WebService.WebService;
import com.eldenex.dashboard.Dashboard_360_View;
import com.eldenex.dashboard.ViewDashboardSettingsActivity;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DashBoardTask {
	Context mcontext;
	MainNavigationDrawerActivity mactivity;
	GeneralScreenMode generalScreenMode;
	DashBoard_Task dashBoard_task;
	DashBoard_Task1 dashBoard_task1;
	TestingDashboard testingDashboard;
	Dashboard_360_View tActivity;
	ProgressDialog progressDialog;
	boolean active_Task;
	/**
	 * Copies of the latest FN_CallDashBoard arguments; the tasks get the same values as execute
	 * parameters, so a later call overwriting these fields does not change a task that is already
	 * running.
	 */
	String v_Action, v_UserId, v_RepoType, v_Xml, v_AsonDate, v_ComponentCode;
	final int TimeOut = 8000;
	WebService webService;
	/**
	 * Only one of mcontext, tcontext and vdcontext is set per instance; Fn_DataInFetching tests
	 * tcontext and vdcontext to decide which screen parses MBD13 data.
	 */
	Context vdcontext,tcontext;
	ViewDashboardSettingsActivity vActivity;

	/**
	 * Makes vactivity.blinking() run on the first DashBoard_Task1 completion of this instance
	 * only.
	 */
	boolean blinking = false;

	/**
	 * For the navigation-drawer screen; no ProgressDialog is created here, so this instance suits
	 * FN_CallDashBoard, whose task shows no dialog.
	 */
	public DashBoardTask(Context mcontext, MainNavigationDrawerActivity mactivity) {
		super();
		this.mcontext = mcontext;
		this.mactivity = mactivity;
		generalScreenMode = new GeneralScreenMode(this.mcontext);
		webService=new WebService(mcontext);
	}

	/**
	 * For the 360 view; pairs with FN_CallDashBoard2, and sets tcontext so that MBD13 data is read
	 * by this screen.
	 */
	public DashBoardTask(Context tcontext, Dashboard_360_View tActivity) {
		super();
		this.tcontext = tcontext;
		this.tActivity = tActivity;
		progressDialog = new ProgressDialog(tActivity);
		generalScreenMode = new GeneralScreenMode(this.tcontext);
		webService=new WebService(tcontext);
	}

	/**
	 * For the settings screen; pairs with FN_CallDashBoard1, and sets vdcontext so that MBD13 data
	 * is read by this screen.
	 */
	public DashBoardTask(Context vdcontext, ViewDashboardSettingsActivity vActivity) {
		super();
		this.vdcontext = vdcontext;
		this.vActivity = vActivity;
		progressDialog = new ProgressDialog(vActivity);
		generalScreenMode = new GeneralScreenMode(this.vdcontext);
		webService=new WebService(vdcontext);
	}

	public void FN_CallDashBoard(String _Action, String userId, String repoType, String xml, String asOnDate, String component_code) {
		v_Action = _Action;
		v_UserId = userId;
		v_RepoType = repoType;
		v_Xml = xml;
		v_AsonDate = asOnDate;
		v_ComponentCode = component_code;
		// A new task is made on every call and kept in dashBoard_task, which onTaskCompleted
		// checks for cancellation; executeOnExecutor with the thread pool lets it run alongside
		// other AsyncTasks instead of waiting in the serial default queue.
		dashBoard_task = new DashBoard_Task(mactivity);
		dashBoard_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, v_Action, v_UserId, v_RepoType, v_Xml, v_AsonDate, v_ComponentCode);
	}

	public void FN_CallDashBoard1(String _Action, String userId, String repoType, String xml, String asOnDate, String component_code) {
		v_Action = _Action;
		v_UserId = userId;
		v_RepoType = repoType;
		v_Xml = xml;
		v_AsonDate = asOnDate;
		v_ComponentCode = component_code;
		dashBoard_task1 = new DashBoard_Task1(vActivity);
		dashBoard_task1.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, v_Action, v_UserId, v_RepoType, v_Xml, v_AsonDate, v_ComponentCode);
	}

	public void FN_CallDashBoard2(String _Action, String userId, String repoType, String xml, String asOnDate, String component_code) {
		v_Action = _Action;
		v_UserId = userId;
		v_RepoType = repoType;
		v_Xml = xml;
		v_AsonDate = asOnDate;
		v_ComponentCode = component_code;
		testingDashboard = new TestingDashboard(tActivity);
		testingDashboard.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, v_Action, v_UserId, v_RepoType, v_Xml, v_AsonDate, v_ComponentCode);
	}


	/**
	 * Needs the ProgressDialog made by the second or third constructor; back press and outside
	 * touches cannot close it, so it stays up until onPostExecute dismisses it.
	 */
	public void ViewDashobard_Dialog(String mesg) {
		progressDialog.setMessage(mesg.toString());
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	/**
	 * Any non-empty result whose first element lacks "SocketTimeoutException" counts as success; a
	 * timeout or an empty list is only logged, so the settings screen gets no callback in those
	 * cases.
	 */
	public void onTaskCompleted1(ArrayList<String> result,String action){
		if (!(dashBoard_task1.isCancelled())) {
			Log.e("Error 2", action);
			if (result.size() > 0) {
				if (result.get(0).toString().contains("SocketTimeoutException")) {
					Log.e("Error 2", result.toString());
				} else {
					vActivity.FN_SuccessDashBoard1(action);
				}
			}
		}
	}

	/**
	 * Same rules as onTaskCompleted1, but the success callback goes to the 360 view.
	 */
	public void onTaskCompleted2(ArrayList<String> result,String action){
		if (!(testingDashboard.isCancelled())) {
			Log.e("Error 2", action);
			if (result.size() > 0) {
				if (result.get(0).toString().contains("SocketTimeoutException")) {
					Log.e("Error 2", result.toString());
				} else {
					tActivity.FN_SuccessDashBoard1(action);
				}
			}
		}
	}


	/**
	 * Turns the status list into callbacks: ["1001"] gives FN_SuccessDashBoard, ["1002","Invalid
	 * user"] gives FN_ErrorDashBoard(action,"Invalid user"), exception text is passed on as the
	 * message, and an empty list gives the fixed "No Result Found..." error. Nothing is called if
	 * the task stored in dashBoard_task was cancelled.
	 */
	public void onTaskCompleted(ArrayList<String> result,String action){
		if (!(dashBoard_task.isCancelled())) {
			Log.e("Error 2", result.toString());
			if (result.size() > 0) {
				if (result.get(0).toString().contains("SocketTimeoutException")) {
					mactivity.FN_ErrorDashBoard(action,result.get(0).toString());// SocketTimeoutException
				} else if (result.get(0).toString().equals("1001")) {
					mactivity.FN_SuccessDashBoard(action);
				}else if (result.get(0).toString().equals("1002")) {
					mactivity.FN_ErrorDashBoard(action,result.get(1).toString());
				} else {
					mactivity.FN_ErrorDashBoard(action,result.get(0).toString());
				}
			}else {
				mactivity.FN_ErrorDashBoard(action,"No Result Found...");
			}
		}
	}

	/**
	 * Runs on a worker thread. Posts the six values as one JSON object to the service URL and
	 * expects back a JSON object holding arrays named TABLE0 and up; a missing key, bad JSON or
	 * network error is caught and returned as a one-element list holding the exception text.
	 */
	public ArrayList<String> FN_DashBoardData(String p_Action, String P_UserId, String p_Repotype, String p_Xml, String p_AsonDate, String p_ComponentCode) {
		String method = "FN_MBDashBoard";
		ArrayList<String> list = new ArrayList<String>();
		try {
            String soap_address = GeneralScreenMode.SOAP_ADDRESS + method;

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("P_Action",p_Action);
            jsonObject.put("P_UserId",P_UserId);
            jsonObject.put("P_RepoType",p_Repotype);
            jsonObject.put("P_Xml",p_Xml);
            jsonObject.put("P_AsonDate",p_AsonDate);
            jsonObject.put("P_ComponentCode",p_ComponentCode);

            String paramJson = jsonObject.toString();
            String res = webService.FN_GetDataFromService(soap_address,paramJson);

            JSONObject TABLE_JsonObject = new JSONObject(res);
            JSONArray mainArray = null;
            JSONObject mainobjectResponse = null;
            // MBD13 takes the first non-empty table of TABLE0, TABLE1, TABLE2
            if (p_Action.equals("MBD13")) {
                // getJSONArray throws when a key is absent, so MBD13 needs TABLE1 and TABLE2
                // present whenever the tables before them are empty.
                mainArray = TABLE_JsonObject.getJSONArray("TABLE0");
                if (mainArray.length() == 0) {
                    mainArray = TABLE_JsonObject.getJSONArray("TABLE1");
                    if (mainArray.length() == 0) {
                        mainArray = TABLE_JsonObject.getJSONArray("TABLE2");
                    }
                }
            } else {
                mainArray = TABLE_JsonObject.getJSONArray("TABLE0");
            }
            // A single row is checked as a possible status row, while more rows go straight to the
            // screen parser. Example: one row {RESULT:"1002", MESSAGE:"No Records Found"} yields
            // ["1001"], because lower-cased "no records found" is taken as an empty but successful
            // result; MESSAGE "Invalid user" yields ["1002","Invalid user"].
            if (mainArray.length() > 0) {
                mainobjectResponse = mainArray.getJSONObject(0);
                if (mainArray.length() > 1) {
                    list = Fn_DataInFetching(p_Action, TABLE_JsonObject);
                } else {
                    if (mainobjectResponse.has("RESULT")) {
                        if (mainobjectResponse.getString("RESULT").equals("1002")) {
                            if (mainobjectResponse.getString("MESSAGE").toLowerCase().contains("no records found")) {
                                list.add("1001");
                            } else {
                                list.add("1002");
                                list.add(mainobjectResponse.getString("MESSAGE"));
                            }
                        } else {
                            // A single row with any RESULT other than "1002" is treated as data.
                            list = Fn_DataInFetching(p_Action, TABLE_JsonObject);
                        }
                    } else {
                        list = Fn_DataInFetching(p_Action, TABLE_JsonObject);
                    }
                }
            } else {
                list.add("1002");
                list.add("No Result Found...");
            }
            Log.e("======", "Step2");
		} catch (Exception e) {
			Log.e("======", "Step3");
			Log.e("error", e.toString());
			list.add(e.toString());
		}
		return list;
	}

	/**
	 * For MBD13 the parsing screen is picked by which context field is set; an instance from the
	 * first constructor has neither, so the list stays empty and onTaskCompleted reports "No
	 * Result Found...". Other actions are parsed by mactivity, so they need an instance from the
	 * first constructor.
	 */
	public ArrayList<String> Fn_DataInFetching(String action, JSONObject TABLE_JSONObject) {
		ArrayList<String> list = new ArrayList<String>();
		try {
			if (action.toString().toUpperCase().equals("MBD13")) {
				if (vdcontext instanceof ViewDashboardSettingsActivity) {
					list = vActivity.FN_ReadMBD13Data(TABLE_JSONObject);
				}else if (tcontext instanceof Dashboard_360_View){
					list = tActivity.FN_ReadMBD13Data(TABLE_JSONObject);
				}
			} else {
				list = mactivity.FN_InProcessData(action, TABLE_JSONObject);
			}
		} catch (Exception ex) {
			list.add(ex.toString());
		}
		return list;
	}

	/**
	 * Task for the navigation-drawer screen; it shows no dialog, keeps its result in authresult
	 * and delivers it from onPostExecute on the UI thread.
	 */
	private class DashBoard_Task extends AsyncTask<String, Void, Void> {
		MainNavigationDrawerActivity activity;
		ArrayList<String> authresult;
		boolean completed;
		String _Action = "";

		protected DashBoard_Task(MainNavigationDrawerActivity activity) {
			super();
			this.activity = activity;
			active_Task = true;
		}


		@Override
		protected void onPreExecute() {

		}
		@Override
		protected Void doInBackground(String... str) {
			// All six execute arguments must be present and non-null, because each one is
			// dereferenced with toString here.
			_Action=str[0].toString();
			Log.e("_Action", _Action);
			authresult = FN_DashBoardData(str[0].toString(), str[1].toString(), str[2].toString(), str[3].toString(), str[4].toString(), str[5].toString());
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
			if (null != activity) {
				onTaskCompleted(authresult,_Action);
			}
		}
	}




	private class DashBoard_Task1 extends AsyncTask<String, Void, Void> {
		ViewDashboardSettingsActivity vactivity;
		ArrayList<String> authresult1;
		boolean completed;
		String _Action = "";

		protected DashBoard_Task1(ViewDashboardSettingsActivity activity) {
			super();
			this.vactivity = activity;
			active_Task = true;
		}


		@Override
		protected void onPreExecute() {
			ViewDashobard_Dialog("Loading Data...");
		}
		@Override
		protected Void doInBackground(String... str) {
			_Action=str[0].toString();
			Log.e("_Action1", _Action);
			authresult1 = FN_DashBoardData(str[0].toString(), str[1].toString(), str[2].toString(), str[3].toString(), str[4].toString(), str[5].toString());
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			// Dismisses the dialog shown in onPreExecute before the result is delivered, whether
			// the call succeeded or failed.
			progressDialog.dismiss();
			if (!blinking) {
				vactivity.blinking();
				blinking = true;
			}
			completed = true;
			notifyActivityTaskCompleted(); // here notify activity that
			// AsyncTask is completed
		}

		private void notifyActivityTaskCompleted() {
			Log.e("notifyActivityTaskComp1", "=======================");
			if (null != vactivity) {
				onTaskCompleted1(authresult1,_Action);
			}
		}
	}



	/**
	 * Task for the 360 view; it works like DashBoard_Task1 without the blinking call, and reports
	 * through onTaskCompleted2.
	 */
	private class TestingDashboard extends AsyncTask<String, Void, Void> {
		Dashboard_360_View tactivity;
		ArrayList<String> authresult1;
		boolean completed;
		String _Action = "";

		protected TestingDashboard(Dashboard_360_View activity) {
			super();
			this.tactivity = activity;
			active_Task = true;
		}


		@Override
		protected void onPreExecute() {
			ViewDashobard_Dialog("Loading Data...");
		}
		@Override
		protected Void doInBackground(String... str) {
			_Action=str[0].toString();
			Log.e("_Action1", _Action);
			authresult1 = FN_DashBoardData(str[0].toString(), str[1].toString(), str[2].toString(), str[3].toString(), str[4].toString(), str[5].toString());
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			progressDialog.dismiss();
			completed = true;
			notifyActivityTaskCompleted(); // here notify activity that
			// AsyncTask is completed
		}

		private void notifyActivityTaskCompleted() {
			Log.e("notifyActivityTaskComp1", "=======================");
			if (null != tactivity) {
				onTaskCompleted2(authresult1,_Action);
			}
		}
	}
}
