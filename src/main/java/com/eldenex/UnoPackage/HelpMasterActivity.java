/*
 * Shows a tabular pick list for the column code passed in the launching intent, and hands a chosen
 * row back through callIntent as the activity result. The "OnlineOffline" extra picks the source.
 * Online, Execution starts HelpMaster_Task, whose service call runs in the background, and
 * onTaskCompleted then reads the stored rows back from HelpMasterTable in fetch_DetailsData.
 * Offline, CreateOfflineQuery looks up the column metadata and passes the matching cursor to
 * fetch_OfflineDetailsData. Both paths share arrayListhelpmasterDatas and arrayList_header, hide
 * headers containing "hdn", and build a header row, a filter row and data rows in helptable
 * through HelpMaster_Temp, or an IconicHelpAdapter list for two travel columns; filtering redraws
 * only the data rows, so a full render has to happen first.
 */
package com.eldenex.UnoPackage;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.HelpmasterData;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.HelpMasterService;
import com.eldenex.adapter.IconicHelpAdapter;
import com.eldenex.database.HelpMasterTable;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.HelpMaster_Temp;
import com.eldenex.offlinedatabase.OfflineDBHelper;

import java.util.ArrayList;

public class HelpMasterActivity extends AppCompatActivity implements  View.OnClickListener{	
	
	/*	Variable Declarations	*/
	
	public static boolean HelpMasterActivityIsAlive = false; 
	private Toolbar toolbar;
	TextView lblerror;
	ProgressBar progressBar; 
	View view_snackbar;
	Button button_tryagain, btnclearfilter;
	ListView list_iconichelp;
	ScrollView scrollView;
	private ActionBar actionBar;	
	/**
	 * Paging values passed to HelpMasterService; onCreate fixes them at page 0 with 100000 records
	 * per page.
	 */
	int V_pgno, V_pRecPerPage, V_columnCount;
	String V_UserId = "",V_Target, V_ParamStr2, V_ParamStr1,V_ParamStr3, V_ParamStr4, V_ParamStr5, V_ParamStr6;
    public static int pagingEndVoule = 100, pagingStartVoule = 0;
	String V_ColumnName, V_FltrColumn, V_pValue;
	/**
	 * Total stored row count read by fetch_DetailsData and reused by onlineDatabase as the
	 * denominator of the "Row n/total" title.
	 */
	int v_TotalCount = 0;
	/**
	 * Rows of the current render; every loader clears it before refilling, and the adapter and
	 * table builders read this same list object.
	 */
	ArrayList<HelpmasterData> arrayListhelpmasterDatas = new ArrayList<HelpmasterData>();
	/**
	 * Header labels: online they come from GlobalVariable, offline from column 0 of the metadata
	 * cursor. Entries containing "hdn" are never displayed.
	 */
	ArrayList<String> arrayList_header = new ArrayList<String>();
	/**
	 * Data table name taken from column 1 of the offline metadata rows; used by the offline
	 * queries and by Get_RowCount.
	 */
	String tableColName = "";
	boolean active_Task;

	/*	Class Declarations	*/
	
	HelpmasterData helpmasterData;
	GlobalVariable globalVariable;
	Internet_Connection internet_conn;
	SessionTimerClass sessionTimerClass;
	HelpMaster_Temp helpMaster_temp;
	HelpMasterService helpMasterService;
	GeneralScreenMode generalScreenMode;
	IconicHelpAdapter iconicHelpAdapter;
	Bundle bundle;
	TableLayout helptable;
	HelpMaster_Task helpMaster_task;
	/**
	 * IsSearchData is true while an offline filter result is shown; it makes CreateOfflineQuery
	 * run the filtered query and makes fetch_OfflineDetailsData keep the existing header and
	 * filter rows.
	 */
	boolean IsOnline = true, IsSearchData=false;
	OfflineDBHelper offlineDBHelper;
	final String SHAREDPREFERENCES = "SharedPreferences";
	SharedPreferences prefs = null;

//region  "onCreate"
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helpmaster);
		// permitAll lifts the StrictMode thread checks for this thread, so disk or network work on
		// the main thread is not flagged.
		if (Build.VERSION.SDK_INT >= 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		HelpMasterActivityIsAlive = true;
		/*	Method Initialization	*/
	toolbar = (Toolbar) findViewById(R.id.toolbar);
	globalVariable = (GlobalVariable) getApplicationContext();
	internet_conn = new Internet_Connection(HelpMasterActivity.this);
	sessionTimerClass = new SessionTimerClass(HelpMasterActivity.this);
	helpMaster_temp = new HelpMaster_Temp(HelpMasterActivity.this);
	generalScreenMode = new GeneralScreenMode(HelpMasterActivity.this);
	helpMasterService = new HelpMasterService(HelpMasterActivity.this);
        prefs = getSharedPreferences(SHAREDPREFERENCES, MODE_PRIVATE);	
	// The offline database is opened with the version code saved under "DBCode" in private
	// preferences, falling back to the offline_db_version resource parsed as an int; a non-numeric
	// resource would throw NumberFormatException here.
	offlineDBHelper = new OfflineDBHelper(HelpMasterActivity.this, prefs.getInt("DBCode",Integer.parseInt(getString(R.string.offline_db_version))));
	
	/*	Get Global Value	*/
	V_UserId = globalVariable.Get_UserId();
	/*	Get Bundle Data	*/
	bundle = getIntent().getExtras();
	// Extras are read without null checks; the bundle must exist, and ParamStr2 and
	// "OnlineOffline" must be non-null because they are upper-cased below.
	V_Target = bundle.getString("Target");
	V_ColumnName = bundle.getString("ColumnName");
	V_ParamStr1 = bundle.getString("ParamStr1");
	V_ParamStr2 = bundle.getString("ParamStr2");        
	// For user id STFUSER with ParamStr2 EMPAD (both compared case-insensitively) the lookup value
	// is forced to "BRANCH VISIT" instead of the pValue extra.
	if(V_UserId.toUpperCase().equals("STFUSER") && V_ParamStr2.toUpperCase().equals("EMPAD"))
	{
		V_pValue = "BRANCH VISIT";
	}
	else{
		 V_pValue = bundle.getString("pValue");
	}
	
	V_ParamStr3 = bundle.getString("ParamStr3");
	V_FltrColumn = bundle.getString("FltrColumn");
	V_pgno = 0;
	V_pRecPerPage = 100000;
	V_ParamStr4 = bundle.getString("ParamStr4");
	V_ParamStr5 = bundle.getString("ParamStr5");
	V_ParamStr6 = bundle.getString("ParamStr6");
	
	/*	Activity Title "ActionBar"	*/
	Fn_setSupportActionBar(toolbar);
	
	/*	Choose online or offline data source	*/
	if(bundle.getString("OnlineOffline").toUpperCase().equals
			("ONLINE")){
		
		IsOnline = true;
	} else{
		
		IsOnline = false;
	}
	
	/*	Normal Declaration	*/	
	helptable = (TableLayout) findViewById(R.id.helptable);
	
	view_snackbar = (View) findViewById(android.R.id.content);
	
	progressBar = (ProgressBar) findViewById(R.id.progressBar);
	
	lblerror = (TextView) findViewById(R.id.lbl_error);
	button_tryagain = (Button) findViewById(R.id.btn_refresh);
	button_tryagain.setOnClickListener(this);
	
	scrollView = (ScrollView) findViewById(R.id.scrollView);
	list_iconichelp = (ListView) findViewById(R.id.list_iconichelp);

	/*	Method Call	*/
	 Execution();

	}

	/*	Override Method	*/
	
	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
		//this method is called whenever the user interacts with the screen 
		SessionTimerClass.stopTimer();
		Log.e("Timer", "restart");
		SessionTimerClass.startTimer();
	}
	
	@SuppressWarnings("static-access")
	@Override
	protected void onResume() {
		super.onResume();	
		// A new SessionTimerClass is bound to this activity on each resume before the static timer
		// is restarted.
		sessionTimerClass = new SessionTimerClass(HelpMasterActivity.this);
		Log.e("MenuActivity", "onResume");
		SessionTimerClass.stopTimer();
		Log.e("Timer", "restart");
		SessionTimerClass.startTimer();
	}
	
	/**
	 * Installs the toolbar, lets GeneralScreenMode set the title from the user id and target with
	 * empty row text, and hides the clear-filter button until a render shows more than 12 rows.
	 * Any exception is only logged, which can leave the bar partly set up.
	 */
	public void Fn_setSupportActionBar(Toolbar toolbar){
		/*	Displays Action Bar	*/		
		try{	
	setSupportActionBar(toolbar);		
	actionBar=getSupportActionBar();
	actionBar.setDisplayShowHomeEnabled(false);
	generalScreenMode.Fn_setSupportActionBar(HelpMasterActivity.this, actionBar, V_UserId, V_Target, "");
			
	btnclearfilter = (Button)findViewById(R.id.btnclearfilter);
	btnclearfilter.setOnClickListener(this);
	btnclearfilter.setVisibility(View.GONE);
	
			} catch (Exception Ex) {
				Log.e("Error Fn_setActionBar", Ex.toString());
			}
	}
	
	/*	User Defined Method	*/	

	
	/*	Force to close page, when back button pressed	*/

	@Override
	public void onBackPressed() {

		// The screen is finished first; GeneralScreenMode then applies exit animation 2.
		FN_CloseActivity();
		generalScreenMode.Animation(2);
	}
	
	public void FN_CloseActivity()
	{
		// Only the online path has a task to stop; cancel(true) also interrupts its thread. If the
		// task already finished, cancel returns false and the alive flag stays true.
		if (IsOnline && helpMaster_task != null) {
			if (helpMaster_task.cancel(true)) {

				Log.e("helpMaster_task", "true");
				HelpMasterActivityIsAlive = false;
			}
		}
		finish();	
	}
	
	public void FN_DisplayIconic()
	{
		list_iconichelp.setVisibility(View.VISIBLE);
		// Two columns use this list instead of the table; the adapter gets the same list object
		// the loaders fill.
		iconicHelpAdapter = new IconicHelpAdapter(HelpMasterActivity.this, arrayListhelpmasterDatas);
		list_iconichelp.setAdapter(iconicHelpAdapter);
	}
	
	/**
	 * Returns result code 1 with the original Target extra and the chosen row, then finishes; the
	 * Target extra must be non-null here.
	 */
	public void callIntent(HelpmasterData helpMasterclass)
    {
    	Intent intent = new Intent();
        intent.putExtra("Target", bundle.get("Target").toString());
        intent.putExtra("HelpmasterData", helpMasterclass);
        setResult(1, intent);
    	finish();//finishing activity 
    }
//endregion

//region "onClick"
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		/*	Method	Calling From Here	*/
		lblerror.setText("");
		switch (v.getId()) {
		case R.id.btn_refresh:
			button_tryagain.setVisibility(View.GONE);
			Execution();
			break;	
		case R.id.btnclearfilter:
			// Clear filter: online reloads every stored row from HelpMasterTable and rebuilds the
			// whole table; offline resets the search flag, the lists and every table row, so
			// CreateOfflineQuery renders from scratch with the unfiltered query.
			if(IsOnline)
			{
				fetch_DetailsData(V_ColumnName);
			}
			else
			{
				IsSearchData=false;
				arrayListhelpmasterDatas.clear();				
				arrayList_header.clear();
				helptable.removeAllViews();
			// sqlEscapeString wraps the value in single quotes and doubles inner quotes;
			// String.valueOf turns a null pValue into the text "null".
			CreateOfflineQuery(" col4 = "+DatabaseUtils.sqlEscapeString(String.valueOf(V_pValue)));
			}
			
			break;
		default:
			break;
		}
	}

    public  void  Execution()
	{
		/*	Get Data Online or Offline	*/
		
		if(IsOnline)
		{        	 
        // Without connectivity only the error label and retry button appear; the retry button
        // calls Execution again.
        if (internet_conn.isConnectingToInternet()) {
        	/*	remove Error Msg	*/
        	lblerror.setVisibility(View.GONE);
    		lblerror.setText("");
        	
        	/*	ProgressBar Declarations	*/
    		progressBar.setVisibility(View.VISIBLE);
            try {
            	/*	Call Async Class	*/
            	helpMaster_task = new HelpMaster_Task(HelpMasterActivity.this);
				// THREAD_POOL_EXECUTOR runs this task in parallel with other AsyncTasks instead of
				// queuing it on the serial default executor.
				helpMaster_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                
            } catch (Exception e) {
            	Log.e("Error Execution",e.toString()); 
            }	                        
                         
        }// End ConnectionAvailable 
        else
       {
    	   	/*	Displays ErrorMsg at Textview	*/
	   			button_tryagain.setVisibility(View.VISIBLE);
	   			lblerror.setVisibility(View.VISIBLE);
	   			lblerror.setText("Internet Connection UnAvailable...");		        	                
        }// End else cntn
        
	}
		else
		{
		/*	ProgressBar Declarations	*/
			progressBar.setVisibility(View.VISIBLE);
			
		// If the offline database cannot be opened, the message is shown and the progress bar
		// hidden, but no retry button is offered.
		if (offlineDBHelper.open()) {
			
			CreateOfflineQuery(" col4 = "+DatabaseUtils.sqlEscapeString(String.valueOf(V_pValue)));	
			
		} else {    
			
			Log.e("Log ", "Con't Open Database ");
			lblerror.setVisibility(View.VISIBLE);
			lblerror.setText("Con't Open Database");	
			progressBar.setVisibility(View.GONE);
		}
		
		
		}
	} 

	/*	Async Task To Get Data From Cloud	*/
	
	private class HelpMaster_Task extends AsyncTask<Void, Void, Void> {
		private HelpMasterActivity activity; String auth; boolean completed;
		protected HelpMaster_Task(HelpMasterActivity activity) {
			this.activity = activity;
			active_Task = true;
		}
		
		@Override		
		protected void onPreExecute() {
			super.onPreExecute();	
	       }

		@Override
		protected Void doInBackground(Void... params) {
			try {
				
				/*	Call Service From Here	*/
				auth =  helpMasterService.HelpMaster(V_ColumnName, V_pValue, V_ParamStr1, V_ParamStr2, V_ParamStr3, V_FltrColumn, V_pgno, V_pRecPerPage, V_ParamStr4, V_ParamStr5, V_ParamStr6);

			} catch (Exception e) {
				// An exception here leaves auth null, so onTaskCompleted's first log call throws
				// into its own catch, which only logs, and the progress bar stays visible.
				Log.e("Error doInBackground",e.toString());
			}
			return null;	

		}
		/**
		 * onPostExecute runs on the UI thread, so onTaskCompleted can change views directly.
		 */
		@Override
		protected void onPostExecute(final Void unused) {
			completed = true;
			notifyActivityTaskCompleted();	
		}

		private void notifyActivityTaskCompleted() {
			Log.e("notifyActivityTaskComp", "=======================");
			if (null != activity) {	
				activity.onTaskCompleted(auth);	
			}	
		}
		private void setActivity(HelpMasterActivity activity) {
			Log.e("setActivity", "=============================");
			this.activity = activity;
			if (completed) {
				notifyActivityTaskCompleted();
				
			}
		}
	}


	/*	Success Or Error Method Runs Here	*/
	
	private void onTaskCompleted(String auth) {
		try {        			
			Log.e("Error 1",auth.toString());
			Log.e("Error 3",String.valueOf(helpMaster_task.isCancelled()));

			if(!helpMaster_task.isCancelled()){
				Log.e("Error 2",auth.toString());
				if(auth.length() == 0){
					progressBar.setVisibility(View.GONE);
					finish();
				}else if(auth.toUpperCase().toString().contains("SOCKETTIMEOUTEXCEPTION")){
					progressBar.setVisibility(View.GONE);
					lblerror.setVisibility(View.VISIBLE);
					button_tryagain.setVisibility(View.VISIBLE);
					lblerror.setText(auth.toString());
					Log.e("Custom Error", auth.toString());
				}else if(auth == "1001"){
					progressBar.setVisibility(View.GONE);
					lblerror.setVisibility(View.GONE);
					button_tryagain.setVisibility(View.GONE);
					arrayList_header = globalVariable.Get_HeaderName();
					fetch_DetailsData(V_ColumnName);
				}else {
					progressBar.setVisibility(View.GONE);
					lblerror.setVisibility(View.VISIBLE);
					if(auth.toLowerCase().toString().equals("no record found...")){
						button_tryagain.setVisibility(View.GONE);
					}else if(auth.toUpperCase().toString().contains("SOCKETTIMEOUTEXCEPTION")){
						progressBar.setVisibility(View.GONE);
						lblerror.setVisibility(View.VISIBLE);
						button_tryagain.setVisibility(View.VISIBLE);
						lblerror.setText(auth.toString());
						Log.e("Custom Error", auth.toString());
					}else {
						button_tryagain.setVisibility(View.VISIBLE);
					}
					
					lblerror.setText(auth.toString());
					Log.e("Custom Error", auth.toString());
				}		
			}				
		} catch (Exception e) {
			Log.e("Error onTaskCompleted", e.toString());
		}  	   		
	}   
	
//endregion

	/* Normal Method  */
	
	public void fetch_DetailsData(String ColumnName) {

		  try {
			  
			  helptable.removeAllViews();			  
	    	  arrayListhelpmasterDatas.clear();
	    	  
	    	  HelpMasterTable dbhelper_Table = new HelpMasterTable(
					HelpMasterActivity.this);
	    	  
	    	  dbhelper_Table.openToRead();

	    	  /*	Get total count	*/
	    	  
	    	  v_TotalCount = dbhelper_Table.Get_TotalRowCount();	          
	          
	          Cursor cursor = dbhelper_Table.Get_helpData(ColumnName); 
	          int count = cursor.getCount();
	          
	          if (cursor != null && count > 0) {
	        	  cursor.moveToFirst();
	        	  // Columns Col1 to Col15 are read by name, in order, into the 15 HelpmasterData
	        	  // constructor arguments.
	        	  for (int i = 0; i < count; i++) {
	        		  Log.e("cal "+i, cursor.getString(cursor.getColumnIndex("Col1")));
	        		  helpmasterData = new HelpmasterData(
	        				  cursor.getString(cursor.getColumnIndex("Col1")),
	        				  cursor.getString(cursor.getColumnIndex("Col2")),
	        				  cursor.getString(cursor.getColumnIndex("Col3")),
	        				  cursor.getString(cursor.getColumnIndex("Col4")),
	        				  cursor.getString(cursor.getColumnIndex("Col5")),
	        				  cursor.getString(cursor.getColumnIndex("Col6")),
	        				  cursor.getString(cursor.getColumnIndex("Col7")),
	        				  cursor.getString(cursor.getColumnIndex("Col8")),
	        				  cursor.getString(cursor.getColumnIndex("Col9")),
	        				  cursor.getString(cursor.getColumnIndex("Col10")),
	        				  cursor.getString(cursor.getColumnIndex("Col11")),
	        				  cursor.getString(cursor.getColumnIndex("Col12")),
	        				  cursor.getString(cursor.getColumnIndex("Col13")),
	        				  cursor.getString(cursor.getColumnIndex("Col14")),
	        				  cursor.getString(cursor.getColumnIndex("Col15")));
	        		  arrayListhelpmasterDatas.add(helpmasterData);
	        		  cursor.moveToNext();
	        	  } // end of for loop
	        	  cursor.close();
	          }
	          
	          dbhelper_Table.close();
			  
			  ArrayList<String> arrayList = new ArrayList<String>();
			  // Headers containing "hdn" anywhere are dropped, so the column count given to
			  // addDetails_Row is the number of remaining headers; e.g. four headers with one
			  // "hdn" give 3.
			  for (int j = 0; j < arrayList_header.size() ; j++) {		    
		    String single_header_data = arrayList_header.get(j).toString();
		    		  if (single_header_data.contains("hdn")) {

								Log.e("Hidden ", single_header_data);
								
							} else {
								
								Log.e("header ", single_header_data);

								arrayList.add(single_header_data);			

							}	
		    	}
		    	  Log.e("arrayList_header",String.valueOf(arrayList_header.size()));
		    	  if(arrayList_header.size() == 0)
	    	   {
	    		   arrayList_header.add("COL 0");
	    	   }

		    	  generalScreenMode.Fn_setSupportActionBar(HelpMasterActivity.this, actionBar, V_UserId, V_Target, "Row "+arrayListhelpmasterDatas.size()+"/"+v_TotalCount);   
				    
				    Log.e("V_ColumnName", V_ColumnName.toUpperCase());
				    
				    if(V_ColumnName.toUpperCase().equals("EXP_TRVSUBCATEGORY") || V_ColumnName.toUpperCase().equals("EXP_EXPTRVMODE"))
					{
				    	FN_DisplayIconic();
						
					}else
					{
						scrollView.setVisibility(View.VISIBLE);				

							/*	Add Top Row In Table Top Assign to headData var	*/
							View headData = helpMaster_temp.addHeader_Row(arrayList);
							/*	Add Table Row	*/
							helptable.addView(headData, new TableLayout.LayoutParams(
											LayoutParams.FILL_PARENT,
											LayoutParams.WRAP_CONTENT));

								// The filter row is added in both branches; the row count only
								// decides the clear-filter button, e.g. 13 rows show it and 12
								// hide it.
								if (arrayListhelpmasterDatas.size() > 12) {
									helpMaster_temp.addHeaderFilter_Row(
											helptable, arrayList);
									btnclearfilter.setVisibility(View.VISIBLE);
								} else {
									
									helpMaster_temp.addHeaderFilter_Row(helptable,
											arrayList);
									btnclearfilter.setVisibility(View.GONE);
				                 	
								}

							
							/*	Add Details About Data	*/
				helpMaster_temp.addDetails_Row(arrayList.size(),
								helptable, arrayListhelpmasterDatas);
					
					}// end of else

		  } catch (Exception e) {
			  
			  Log.e("Error", e.toString());
		  }
	  
	}
	
	/**
	 * Applies the given where condition. Offline it also clears the header list, because
	 * CreateOfflineQuery appends headers again from the metadata; online the headers stay as
	 * loaded. Either way the table keeps its first two rows.
	 */
	public void FN_SearchFilterData(String P_Wherecondition) {
        if(!IsOnline)
        {
        	IsSearchData = true;
        	arrayListhelpmasterDatas.clear();	          
	    	
	    	arrayList_header.clear();
	    	
	    	FN_RemoveTableChilds(helptable);
    	    
	    	CreateOfflineQuery(P_Wherecondition);
        	
        }else{
        	
        	/*	Online Query Calling From Here	*/
        onlineDatabase(P_Wherecondition);
        }
	}
	
	/**
	 * Filters the locally stored online rows with the where condition and redraws only the data
	 * rows under the existing header and filter rows. The title still divides by v_TotalCount from
	 * the last full load, e.g. 4 matches of 35 stored give "Row 4/35".
	 */
	private void onlineDatabase(String P_Wherecondition) {
		try {
			
			Log.e("P_Wherecondition", P_Wherecondition);

	    	  arrayListhelpmasterDatas.clear();
	    	  
	    	  HelpMasterTable dbhelper_Table = new HelpMasterTable(
					HelpMasterActivity.this);
	    	  
	    	  dbhelper_Table.openToRead();

	          Cursor cursor = dbhelper_Table.Get_FetchFilterdata(P_Wherecondition); 
	          int count = cursor.getCount();
	          
	          if (cursor != null && count > 0) {
	        	  cursor.moveToFirst();
	        	  for (int i = 0; i < count; i++) {
	        		  Log.e("cal "+i, cursor.getString(cursor.getColumnIndex("Col1")));
	        		  helpmasterData = new HelpmasterData(
	        				  cursor.getString(cursor.getColumnIndex("Col1")),
	        				  cursor.getString(cursor.getColumnIndex("Col2")),
	        				  cursor.getString(cursor.getColumnIndex("Col3")),
	        				  cursor.getString(cursor.getColumnIndex("Col4")),
	        				  cursor.getString(cursor.getColumnIndex("Col5")),
	        				  cursor.getString(cursor.getColumnIndex("Col6")),
	        				  cursor.getString(cursor.getColumnIndex("Col7")),
	        				  cursor.getString(cursor.getColumnIndex("Col8")),
	        				  cursor.getString(cursor.getColumnIndex("Col9")),
	        				  cursor.getString(cursor.getColumnIndex("Col10")),
	        				  cursor.getString(cursor.getColumnIndex("Col11")),
	        				  cursor.getString(cursor.getColumnIndex("Col12")),
	        				  cursor.getString(cursor.getColumnIndex("Col13")),
	        				  cursor.getString(cursor.getColumnIndex("Col14")),
	        				  cursor.getString(cursor.getColumnIndex("Col15")));
	        		  arrayListhelpmasterDatas.add(helpmasterData);
	        		  cursor.moveToNext();
	        	  } // end of for loop
	        	  cursor.close();
	          }
	          
	          dbhelper_Table.close();
	          
	          ArrayList<String> arrayList = new ArrayList<String>();
		    	  	    		
		    	  for (int j = 0; j < arrayList_header.size() ; j++) {		    
			    		 
		    		 String single_header_data = arrayList_header.get(j).toString();
		    		    
		    			if (single_header_data.contains("hdn")) {

							Log.e("Hidden ", single_header_data);
							
						} else {
							
							Log.e("header ", single_header_data);

							arrayList.add(single_header_data);			

						}	 
	    			 
		    	}

				    
		    	// Old data rows are removed after the new rows are read, just before the new rows
		    	// are drawn.
		    	FN_RemoveTableChilds(helptable);
		    	
		    	Log.e("row count2",String.valueOf(helptable.getChildCount()));
	    		
				generalScreenMode.Fn_setSupportActionBar(HelpMasterActivity.this, actionBar, V_UserId, V_Target, "Row "+arrayListhelpmasterDatas.size()+"/"+v_TotalCount);			
	    	
								
				helpMaster_temp.addDetails_Row(arrayList
							.size(), helptable, arrayListhelpmasterDatas);				

		} catch (Exception e) {

			Log.e("Erroe", e.toString());
		}
  
	}
	
   public void FN_RemoveTableChilds(TableLayout tableLayout) {
	  
	  try {
		  
		  	Log.e("row count",String.valueOf(tableLayout.getChildCount()));
		  
		  /*	Keep the header and filter rows, drop the data rows	*/
		  tableLayout.removeViews(2, tableLayout.getChildCount()-2);
		  
	} catch (Exception e) {
		Log.e("Error RemoveTableChilds",e.toString());
	}
	}
	
   @Override
	protected void onDestroy() {
  	  super.onDestroy();
  	
  }
   
   /**
    * Reads the metadata rows for V_ColumnName: column 0 is the header label, column 1 the data
    * table name and column 2 the database column. It then picks one of four queries by search mode
    * and by whether the column is EXP_CARRIER, the carrier queries also taking V_pValue; only the
    * search queries receive the where condition. Any exception shows "No Record Found".
    */
   public void CreateOfflineQuery(String P_Wherecondition)
   {
   try {
	   
	    ArrayList<String> arrayList_dbcolumname = new ArrayList<String>();
	    Cursor CreateOfflineQuery = offlineDBHelper.Get_ColumnData(V_ColumnName);
		if (CreateOfflineQuery != null && CreateOfflineQuery.getCount() > 0) {
			
			CreateOfflineQuery.moveToFirst();

			for (int i = 0; i < CreateOfflineQuery.getCount(); i++) {

				// Headers are appended, not replaced, so callers that need a fresh list clear
				// arrayList_header first, as FN_SearchFilterData and clear filter do.
				arrayList_header.add(CreateOfflineQuery.getString(0));
				// Each metadata row overwrites tableColName, so the last row's table name is the
				// one used.
				tableColName = CreateOfflineQuery.getString(1);
				arrayList_dbcolumname.add(CreateOfflineQuery.getString(2));
				CreateOfflineQuery.moveToNext();

			}
			
			/*	Next Cursor Display Data	*/
			if(IsSearchData)
			{
				if(!V_ColumnName.toUpperCase().equals("EXP_CARRIER"))
				{
				
					Cursor Get_FetchFilterdata = offlineDBHelper.Get_FetchFilterdata(tableColName, FN_getArralistToString(arrayList_dbcolumname), P_Wherecondition);
			
					// In search mode a query with no rows leaves the screen as it was, with the
					// progress bar and labels unchanged.
					if(Get_FetchFilterdata.getCount() > 0)
					{
						fetch_OfflineDetailsData(Get_FetchFilterdata);
						progressBar.setVisibility(View.GONE);
						lblerror.setVisibility(View.GONE);
						button_tryagain.setVisibility(View.GONE);
					}				
				}
				else if(V_ColumnName.toUpperCase().equals("EXP_CARRIER"))
				{  
				
					 Cursor Get_FetchFilterCarrierdata = offlineDBHelper.Get_FetchFilterCarrierdata(tableColName, FN_getArralistToString(arrayList_dbcolumname), P_Wherecondition,V_pValue);
					 if(Get_FetchFilterCarrierdata.getCount() > 0)
						{
					  fetch_OfflineDetailsData(Get_FetchFilterCarrierdata);
					  progressBar.setVisibility(View.GONE);
						lblerror.setVisibility(View.GONE);
						button_tryagain.setVisibility(View.GONE);
						}			   
				}else
				{
					progressBar.setVisibility(View.GONE);
					lblerror.setVisibility(View.VISIBLE);
					lblerror.setText("No Data Found");
					button_tryagain.setVisibility(View.GONE);
				}
			}
			
			else
			{
				if(!V_ColumnName.toUpperCase().equals("EXP_CARRIER"))
				{
						
					Cursor Get_helpData = offlineDBHelper.Get_helpData(tableColName, FN_getArralistToString(arrayList_dbcolumname));
			
					if(Get_helpData.getCount() > 0)
					{
					  fetch_OfflineDetailsData(Get_helpData);
					  progressBar.setVisibility(View.GONE);
						lblerror.setVisibility(View.GONE);
						button_tryagain.setVisibility(View.GONE);
					}
					else
					{
						progressBar.setVisibility(View.GONE);
						lblerror.setVisibility(View.VISIBLE);
						lblerror.setText("No Data Found");
						button_tryagain.setVisibility(View.GONE);
					}		
				}
				else
				{
				
					 Cursor Get_CarrierhelpData = offlineDBHelper.Get_CarrierhelpData(tableColName, FN_getArralistToString(arrayList_dbcolumname),V_pValue);
			
					 if(Get_CarrierhelpData.getCount() > 0)
					 {
					  fetch_OfflineDetailsData(Get_CarrierhelpData);
					  progressBar.setVisibility(View.GONE);
						lblerror.setVisibility(View.GONE);
						button_tryagain.setVisibility(View.GONE);
					 }
				}
				
			}
		
		} else {
			
			progressBar.setVisibility(View.GONE);
			lblerror.setVisibility(View.VISIBLE);
			lblerror.setText("No Data Found");
			button_tryagain.setVisibility(View.GONE);
		}
		 
	} catch (Exception e) {
		progressBar.setVisibility(View.GONE);
		lblerror.setVisibility(View.VISIBLE);
		button_tryagain.setVisibility(View.GONE);
		lblerror.setText("No Record Found");
	}
		 
   }
   
   /**
    * Turns each cursor row into HelpmasterData by column position, appends it to the shared list,
    * closes the cursor, then renders. In search mode the header and filter rows already in the
    * table are kept and only data rows are added.
    */
   public void fetch_OfflineDetailsData(Cursor c) {
       int index = c.getCount(); //count of rows
       int index_col = c.getColumnCount(); //count of columns
       if (c != null && index > 0) {
			c.moveToFirst();
	   for(int i = 0; i < index; i++)
	   { 
		  String carName = "";
		  String carBrand = "";
          String carDesc = "";
          String carCapacity = "";
          String carTransmission = "";
          String carAlias = "";
          String carDetail1 = "";
          String carDetail2 = "";
          String carDetail3 = "";
          String carDetail4 = "";
          String carDetail5 = "";
          String carDetail6 = "";
          String carDetail7 = "";
          String carDetail8 = "";
          String carDetail9 = "";

		// Each case falls through, so every column below the count is read too
		switch(index_col){
				case 15:
					carDetail9 = c.getString(14);
				case 14:
					carDetail8 = c.getString(13);
				case 13:
					carDetail7 = c.getString(12);
				case 12:
					carDetail6 = c.getString(11);
				case 11:
					carDetail5 = c.getString(10);
				case 10:
					carDetail4 = c.getString(9);
				case 9:
					carDetail3 = c.getString(8);
				case 8:
					carDetail2 = c.getString(7);
				case 7:
					carDetail1 = c.getString(6);
				case 6:
					carAlias = c.getString(5);
				case 5:
					carTransmission = c.getString(4);
				case 4:
					carCapacity = c.getString(3);
				case 3:
					carDesc = c.getString(2);
				case 2:
					carBrand = c.getString(1);
				case 1:
					carName = c.getString(0);
					break;
			 		   
				default:
				
						break;
		 			      	}// end of switch 
			
			helpmasterData = new HelpmasterData(carName, carBrand, carDesc, carCapacity, carTransmission,
					carAlias, carDetail1, carDetail2, carDetail3, carDetail4, carDetail5, carDetail6,
					carDetail7, carDetail8, carDetail9);

			arrayListhelpmasterDatas.add(helpmasterData);
		

	   c.moveToNext();
	   }//end of for loop
	   c.close();
		}
       
       ArrayList<String> arrayList = new ArrayList<String>();
	   for (int i = 0; i < arrayList_header.size(); i++) {

			if (arrayList_header.get(i).contains("hdn")) {

				Log.e("Hidden ", arrayList_header.get(i));

			} else {
				
				Log.e("header ", arrayList_header.get(i));
				arrayList.add(arrayList_header.get(i));
			}
		 }
	   
	   Cursor Get_RowCount = offlineDBHelper.Get_RowCount(tableColName);
	   // Offline, the title shows only the row count of the Get_RowCount cursor for the data
	   // table, e.g. "Row 42", not a shown/total pair.
	   generalScreenMode.Fn_setSupportActionBar(HelpMasterActivity.this, actionBar, V_UserId, V_Target, "Row "+Get_RowCount.getCount());
	 
	   Log.e("arrayList", String.valueOf(arrayList.size()));
	   
	   if(V_ColumnName.toUpperCase().equals("EXP_TRVSUBCATEGORY") || V_ColumnName.toUpperCase().equals("EXP_EXPTRVMODE"))
		{
			FN_DisplayIconic();  
		}else
		{
		scrollView.setVisibility(View.VISIBLE);
		
		// Header and filter rows are built only for an unfiltered render; a filtered render reuses
		// the two rows that FN_RemoveTableChilds kept.
		if(!IsSearchData)
		{
			/*	Add Top Row In Table Top Assign to headData var	*/
			View headData = helpMaster_temp.addHeader_Row(arrayList);
			/*	Add Table Row	*/
			helptable.addView(headData, new TableLayout.LayoutParams(
							LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT));
			/*	Filter row; clear-filter button only for longer lists	*/

				if (arrayListhelpmasterDatas.size() > 12) {
					helpMaster_temp.addHeaderFilter_Row(
							helptable, arrayList);
					btnclearfilter.setVisibility(View.VISIBLE);
				} else {
					
					helpMaster_temp.addHeaderFilter_Row(helptable,
							arrayList);
					btnclearfilter.setVisibility(View.GONE);
                 	
				}			
		}//end of if loop
		helpMaster_temp.addDetails_Row(arrayList.size(),
				helptable, arrayListhelpmasterDatas);
		}
	   

   }// end of fetch_data

   
   /**
    * Joins the database column names with commas for the select list. A comma follows an entry
    * while the running count is below the size of arrayList_header, so three names with three
    * headers, ["a","b","c"], give "a,b,c".
    */
   public String FN_getArralistToString(ArrayList<String> arrayList)
   {
	   String addColumnValue = "";
	   int countValue = 0;
	   for(int i = 0 ; i < arrayList.size(); i++)
		{
			
			addColumnValue += arrayList.get(i).toString();
			countValue ++;
			
			if (countValue < arrayList_header.size())
			{
				addColumnValue += ",";
			}
		}
		  
		   Log.e("FN_getArralistToString", addColumnValue);
		   return addColumnValue;
		  
   }
	
}// End of Activity
