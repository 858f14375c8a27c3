/*
 * Fetches approval detail rows for one menu from a SOAP web service in the background and hands
 * them to an ApprovalCountDetailDataActivity. FN_FetchDetails stores the filter values and starts
 * the inner AsyncTask. The task's onPreExecute shows a blocking progress dialog, doInBackground
 * calls FN_DashBoardData, and onPostExecute passes the result list to onTaskCompleted. The first
 * element of that list is a status: "1001" for success, "1002" followed by a message, or an error
 * text. On success the rows and column headers filled by Fn_DataInFetching are passed to the
 * activity.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.eldenex.Class.ApprovalConutDashBoardData;
import com.eldenex.commonactivity.ApprovalCountDetailDataActivity;
import com.eldenex.library.GeneralScreenMode;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Instance fields are written on the background thread by FN_DashBoardData and Fn_DataInFetching,
 * then read on the UI thread in onTaskCompleted after onPostExecute.
 */
public class ApprovalDashDetailDataTask {
		
		
	    /**
	     * Only when mContext is an ApprovalCountDetailDataActivity does FN_FetchDetails create the
	     * task, and only then do the branches of onTaskCompleted report anything.
	     */
	    Context mContext;
	    GeneralScreenMode generalScreenMode;
	    /**
	     * mActivity is the window the progress dialog is attached to.
	     */
	    Activity mActivity;
	    
	    final int TimeOut = 8000;
	    /**
	     * These hold the latest FN_FetchDetails arguments. Fn_DataInFetching reads v_MenuSlno to
	     * choose the header columns, and it is passed back to the activity on success.
	     */
	    String v_Action = "",v_UserId="",v_ApprovedBy = "",v_MenuSlno = "",v_ApprovalStatus = "",V_EmpCode = "",V_FromDate="",V_ToDate = "";
	    /**
	     * The header and row lists are only appended to in this class, so they start empty only on
	     * a fresh instance. On success both lists go to the activity.
	     */
	    ArrayList<String> approvalDashBoardHeaderArrayList = new ArrayList<String>();
	    ArrayList<ApprovalConutDashBoardData> approvalConutDashBoardDataArrayList = new ArrayList<ApprovalConutDashBoardData>();
	    boolean active_Task;
	    /**
	     * These intermediate SOAP nodes are overwritten on each FN_DashBoardData call.
	     */
	    SoapObject responsebody = null , table = null , table_Row = null;
	    ProgressDialog progressDialog;
	    /**
	     * The task is created in FN_FetchDetails, and onTaskCompleted checks its cancelled flag
	     * before touching the dialog.
	     */
	    ApprovalDashDetailTask approvalDashDetailTask;
	 	
	    
	    /**
	     * The GeneralScreenMode helper is built here because Fn_DataInFetching runs every field
	     * value of every row through it.
	     */
	    public ApprovalDashDetailDataTask(Context c,Activity a) {
	    	mContext = c;
	        mActivity = a;
	        generalScreenMode = new GeneralScreenMode(mContext);
	    }
	
	    
	    //Fetch the Dash Board Values
	    public void FN_FetchDetails(String p_Action,String P_UserId,String P_MenuSlno,String P_ApprovalStatus,String P_EmpId, String P_FDate, String P_TDate){
			    // v_ApprovedBy and v_UserId both take P_UserId, so the approver sent to the
			    // service is the calling user.
			    v_Action = p_Action; v_UserId = P_UserId; v_ApprovedBy = P_UserId; v_MenuSlno = P_MenuSlno; 
			    v_ApprovalStatus = P_ApprovalStatus; V_EmpCode = P_EmpId; V_FromDate = P_FDate; V_ToDate = P_TDate;
			    
			    // A new task object is made per call, since an AsyncTask instance can be executed
			    // only once.
			    if(mContext instanceof ApprovalCountDetailDataActivity)  	
			    	approvalDashDetailTask = new ApprovalDashDetailTask((ApprovalCountDetailDataActivity) mContext);  
			    
			    // THREAD_POOL_EXECUTOR runs this fetch alongside other AsyncTasks instead of
			    // queuing it on the serial default executor. doInBackground reads the seven values
			    // by position, so their order must stay as written.
			    approvalDashDetailTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,v_Action,v_ApprovedBy,v_MenuSlno,v_ApprovalStatus,V_EmpCode,V_FromDate,V_ToDate);
	    }
		    
	    //Progress Dialog Initialization.
	    public void FN_Dialog(String dialogmessage) {
			 	Log.e("Step1","============");
	 		 	progressDialog = new ProgressDialog(mActivity);
	 		 	progressDialog.setMessage(dialogmessage.toString());
	 		 	// Neither the back key nor an outside touch closes the dialog, so it stays until
	 		 	// onTaskCompleted dismisses it.
	 		 	progressDialog.setCancelable(false);
	            progressDialog.setCanceledOnTouchOutside(false);
	            progressDialog.show();
	 	}
	    
	    
	    /**
	     * Runs on the UI thread from onPostExecute; AutrizedStatus is the action string the task
	     * got as its first parameter. For example, ["1002","Invalid user"] shows "Invalid user",
	     * ["1001"] delivers the lists, and [] shows "No Result Found...".
	     */
	    public void onTaskCompleted(ArrayList<String> response,String AutrizedStatus) {
	    	
	    	// If the task was cancelled, nothing happens here, including the dialog dismissal.
	    	if (!approvalDashDetailTask.isCancelled()) {
	    	Log.e("Error 2",response.toString());
	    	progressDialog.dismiss();
			
			if(response.size()>0){
				// The timeout messages added by FN_DashBoardData do not contain this text, so they
				// reach the final else and are shown as they are.
				if(response.get(0).toString().contains("SocketTimeoutException"))
				{
					if(mContext instanceof ApprovalCountDetailDataActivity)    ((ApprovalCountDetailDataActivity) mContext).FN_ErrorMesg("Request Time Out.Try Again...");
				}
				else if(response.get(0).toString().equals("1001"))
				{
					if(mContext instanceof ApprovalCountDetailDataActivity)    ((ApprovalCountDetailDataActivity) mContext).FN_SuccessApprovalDashBoardDetail(AutrizedStatus,v_MenuSlno,approvalDashBoardHeaderArrayList,approvalConutDashBoardDataArrayList);
				}
				else  if(response.get(0).toString().equals("1002"))
				{
					// Every "1002" list built by FN_DashBoardData carries its message in the
					// second element.
					if(mContext instanceof ApprovalCountDetailDataActivity)    ((ApprovalCountDetailDataActivity) mContext).FN_ErrorMesg(response.get(1).toString());
				}
				else
				{
					if(mContext instanceof ApprovalCountDetailDataActivity)    ((ApprovalCountDetailDataActivity)mContext).FN_ErrorMesg(response.get(0).toString());
				}
			}
			else
			{
				if(mContext instanceof ApprovalCountDetailDataActivity)    ((ApprovalCountDetailDataActivity) mContext).FN_ErrorMesg("No Result Found...");
			}
	    }
 	}
	    
	    //Fetch the Values From the server
	    public ArrayList<String> FN_DashBoardData(String AutrizedStatus,String P_ApprovedBy, String P_MenuSlno, String P_ApprovalStatus,String P_EmpId, String P_FDate, String P_TDate) {
	    	ArrayList<String> result = new ArrayList<String>();
	    	try {
	        	String NAMESPACE = "http://tempuri.org/";
	        	String METHOD_NAME = "FN_ApprovalDashBoardDetail";
	        	String SOAP_ACTION = NAMESPACE + METHOD_NAME;
	        	
	        	SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
	        	// P_Action carries the first task parameter, which the activity later receives as
	        	// AutrizedStatus.
	        	request.addProperty("P_Action", AutrizedStatus);
	        	request.addProperty("P_ApprovedBy", P_ApprovedBy);
	        	request.addProperty("P_MenuSlno", P_MenuSlno);
	        	request.addProperty("P_ApprovalStatus", P_ApprovalStatus);
	        	request.addProperty("P_FromDate", P_FDate);
	        	request.addProperty("P_ToDate", P_TDate);
	        	request.addProperty("P_EmpId", P_EmpId);
	        	request.addProperty("P_UserId", P_ApprovedBy);
	    		 
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// dotNet makes ksoap2 qualify parameters with the namespace the way .NET services
				// expect.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				
				// The timeout is 10*1000*12 = 120000 ms, two minutes, set here rather than taken
				// from the TimeOut field.
				HttpTransportSE androidHttpTransport = new HttpTransportSE(GeneralScreenMode.SOAP_ADDRESS,10*1000*12);
				
				Log.e("Step 123", "================");
	        	androidHttpTransport.call(SOAP_ACTION,envelope);
	        	
	        	responsebody = (SoapObject) envelope.getResponse();
	        	Log.e("responsebody111", responsebody.toString());
	        	Log.e("responsebodyCountxxx", String.valueOf(responsebody.getPropertyCount()));
	        	// The data is read from the second child of the response, at index 1; the first
	        	// child is skipped.
	        	responsebody = (SoapObject) responsebody.getProperty(1);
	        	Log.e("responsebody1122", responsebody.toString());
	        	Log.e("responsebodyCount1122", String.valueOf(responsebody.getPropertyCount()));
	        	
	        	// An empty second child is reported as a "1002" failure with "No Result Found...".
	        	if(responsebody.getPropertyCount() > 0)
	            {
	                                
	            	table = (SoapObject) responsebody.getProperty(0);
	            	Log.e("responsebody11333", String.valueOf(responsebody.getPropertyCount()));
	            	Log.e("Countxxx", String.valueOf(table.getPropertyCount()));
	            	// A table with two or more rows is parsed directly, while a single row may be
	            	// a status row instead.
	            	if(table.getPropertyCount() > 1){
	                    result = Fn_DataInFetching(AutrizedStatus,table);		
	            	}else{
	            	table_Row = (SoapObject) table.getProperty(0);
	            	// A single row whose first value is "1002" is a server message; any other
	            	// single row is treated as data.
	            	if (table_Row.getProperty(0).toString().equals("1002")) {
	            		Log.e("table_Row "+AutrizedStatus, String.valueOf(table_Row));
						// This check ignores case. Such a reply becomes a bare "1001" without
						// calling Fn_DataInFetching, so the activity gets success with the lists
						// unchanged.
						if(table_Row.getProperty(1).toString().toLowerCase().contains("no records found")){
			         		result.add("1001");
			         	}else{
			         	result.add("1002");
			         	result.add(table_Row.getProperty(1).toString());
			         	}
					}else{
					    		result = Fn_DataInFetching(AutrizedStatus,table);
					}}}else{
						result.add("1002");
	                    result.add("No Result Found...");
	            }
	        	Log.e("======", "Step2");
	        } catch (SocketException se) {
	        	Log.e("SocketException",se.toString());
				// Socket errors and timeouts give the same message, which onTaskCompleted shows
				// through its final branch.
				result.add("Request Time Out.Try Again...");
			} catch (SocketTimeoutException tee) {
				Log.e("SocketTimeoutException",tee.toString());
				result.add("Request Time Out.Try Again...");
			} catch (Exception err) {
				Log.e("======", "Step3");
				Log.e("error",err.toString());
				// Any other failure, such as a ClassCastException when a node is not a SoapObject,
				// returns the exception text as the only element.
				result.add(err.toString());
	        }
		return result;
	}
	
	
	/**
	 * Builds the column headers for the current menu, then turns each child of soapProperties into
	 * an ApprovalConutDashBoardData. It returns ["1001"] on success or the exception text.
	 */
	public ArrayList<String> Fn_DataInFetching(String AutrizedStatus,SoapObject soapProperties ){
		ArrayList<String> result = new ArrayList<String>();
		
		try{
			approvalDashBoardHeaderArrayList.add("Company");
			approvalDashBoardHeaderArrayList.add("Unit");
			approvalDashBoardHeaderArrayList.add("VoucherType");
			approvalDashBoardHeaderArrayList.add("VoucherDt");
			approvalDashBoardHeaderArrayList.add("TotalAmt");
			approvalDashBoardHeaderArrayList.add("ApprvlStatus");
			approvalDashBoardHeaderArrayList.add("VoucherNo");
			approvalDashBoardHeaderArrayList.add("AdvanceAdjAmt");
			approvalDashBoardHeaderArrayList.add("CreditCardAdjAmt");
			
			// The header count is 10 by default, 15 for menus 15201 and 15202, and 11 for 15205;
			// UserId is always added last.
			if(v_MenuSlno.equals("15201") || v_MenuSlno.equals("15202")){
			approvalDashBoardHeaderArrayList.add("VoucherAmt");	
			approvalDashBoardHeaderArrayList.add("TourStartDt");			
			approvalDashBoardHeaderArrayList.add("TourStartTime");	
			approvalDashBoardHeaderArrayList.add("TourEnddate");	
			approvalDashBoardHeaderArrayList.add("TourEndTime");
			}else if(v_MenuSlno.equals("15205")){
			approvalDashBoardHeaderArrayList.add("InvoiceNo");	
			}
			approvalDashBoardHeaderArrayList.add("UserId");
					
			// Every row reads all 17 fields whatever the menu, and rows keep the server's order.
			for(int i  = 0 ; i < soapProperties.getPropertyCount(); i ++ )
			{
				SoapObject Obj = (SoapObject) soapProperties.getProperty(i);
				// A non-numeric PK_ID makes parseInt throw, which ends the loop early.
				int PIM_ID = Integer.parseInt(Obj.getProperty("PK_ID").toString());
				String COMPANY      = generalScreenMode.fun_ChangeblankValue(Obj.getProperty("COMPANY").toString());
				String UNIT 		= generalScreenMode.fun_ChangeblankValue(Obj.getProperty("UNIT").toString());
				String USERID     = generalScreenMode.fun_ChangeblankValue(Obj.getProperty("USERID").toString());
				String  VOUCHERTYPE	= generalScreenMode.fun_ChangeblankValue(Obj.getProperty("VOUCHERTYPE").toString());
				String VOUCHERDATE     = generalScreenMode.fun_ChangeblankValue(Obj.getProperty("VOUCHERDATE").toString());
				String TOTALAMT 		= generalScreenMode.fun_ChangeblankValue(Obj.getProperty("TOTALAMT").toString());
				String CURRENTSTATUS     = generalScreenMode.fun_ChangeblankValue(Obj.getProperty("CURRENTSTATUS").toString());
				String VOUCHERNO 		= generalScreenMode.fun_ChangeblankValue(Obj.getProperty("VOUCHERNO").toString());
				String INVOICENO 		= generalScreenMode.fun_ChangeblankValue(Obj.getProperty("INVOICENO").toString());
				String ADVANCEAMT     = generalScreenMode.fun_ChangeblankValue(Obj.getProperty("ADVANCEAMT").toString());
				String CREDITCARDADJAMT = generalScreenMode.fun_ChangeblankValue(Obj.getProperty("CREDITCARDADJAMT").toString());
				
				String VOUCHERAMT     = generalScreenMode.fun_ChangeblankValue(Obj.getProperty("VOUCHERAMT").toString());        
				String TOURSTARTDATE  = generalScreenMode.fun_ChangeblankValue(Obj.getProperty("TOURSTARTDATE").toString());		
				String TOURSTARTTIME  = generalScreenMode.fun_ChangeblankValue(Obj.getProperty("TOURSTARTTIME").toString());	
				String TOURENDDATE    = generalScreenMode.fun_ChangeblankValue(Obj.getProperty("TOURENDDATE").toString());	
				String TOURENDTIME    = generalScreenMode.fun_ChangeblankValue(Obj.getProperty("TOURENDTIME").toString());
				
				ApprovalConutDashBoardData aDashBoardData = new ApprovalConutDashBoardData(PIM_ID, COMPANY, UNIT, USERID, VOUCHERTYPE, 
						VOUCHERDATE, TOTALAMT, CURRENTSTATUS, VOUCHERNO,INVOICENO, ADVANCEAMT, CREDITCARDADJAMT, VOUCHERAMT,
						TOURSTARTDATE,TOURSTARTTIME,TOURENDDATE,TOURENDTIME);
				
				approvalConutDashBoardDataArrayList.add(aDashBoardData);																			
			}
			result.add("1001");	
			}
			catch(Exception e)
			{
				// Rows added before the failing one, and all headers, stay in the lists. The
				// returned list holds only the exception text, so onTaskCompleted shows it as an
				// error.
				result.add(e.toString());
			}
			return result;
		}
		
		// AyncTask To fetch the values from Server    
		private class ApprovalDashDetailTask extends AsyncTask<String, Void, Void>
	    {
			
	    	/**
	    	 * doInBackground writes authresult and onPostExecute reads it; AsyncTask runs
	    	 * onPostExecute only after doInBackground returns.
	    	 */
	    	ArrayList<String> authresult;
	    	boolean completed;
	    	Activity  activity;
	    	/**
	    	 * _Action keeps params[0] so the callback can pass it on as AutrizedStatus.
	    	 */
	    	String _Action = "";
	    	
	        protected ApprovalDashDetailTask(Activity activity) {
	           this.activity = activity;
	           active_Task    = true;
	        }
	        @Override
	        protected void onPreExecute(){
	        	// This runs on the UI thread before the request starts, so the dialog is showing
	        	// while doInBackground works.
	        	FN_Dialog("Fetching Exepnses...");
	        }
		    @Override
		    protected Void doInBackground(String ...params ) {
				
		    	 _Action  = params[0].toString();  
		    	Log.e("_Action", _Action);
		    	
			    // The parameters arrive as action, approver, menu, status, employee, from date and
			    // to date, the same order FN_DashBoardData takes.
			    authresult = FN_DashBoardData(params[0].toString(),params[1].toString(),params[2].toString(),params[3].toString(),params[4].toString(),params[5].toString(),params[6].toString());
		    	return null;   
				    
		    }
		    @Override
		    protected void onPostExecute(Void result)
		    {
		            completed = true;
		            notifyActivityTaskCompleted();
		    }
		
	        private void notifyActivityTaskCompleted()
	        {
	        	Log.e("notifyActivityTaskComp","=======================");
	        	
	            // activity is mContext, which passed the instanceof test in FN_FetchDetails, so it
	            // is not null here and the callback runs.
	            if ( null != activity )
	            {
	                onTaskCompleted(authresult,_Action);
	            }
	        }

	    }
	}
