/*
 * Sends approval-delegation actions to a SOAP service and routes the answer back to one of two
 * delegation screens. A public FN_ method stores its arguments in the V_ fields and starts the
 * inner AsyncTask. That task's background step passes those fields to MB_ApprovalDelegation, and
 * the result list then reaches onTaskCompleted on the main thread. There, a "1001" code leads to
 * FN_ScreenNavigation, and other codes become error messages on the calling screen. Rows fetched
 * for action "FS" are parsed by Fn_DataInFetching into delegationDataArrayList, which navigation
 * hands to the history screen.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.eldenex.Class.DelegationData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.ApprovalDeligation;
import com.eldenex.UnoPackage.Approval_delegation_historyData;
import com.eldenex.library.GeneralScreenMode;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ApprovalDelegationDetail_Task {
    Activity mactivity;
    Context mcontext;
    private ApprovalDelegation_Task approvalDelegation_task;
    private ApprovalDeligation approvalDeligation;
    private Approval_delegation_historyData approval_delegation_historyData;

    ProgressDialog progressDialog;
    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    /**
     * Rows parsed from an "FS" fetch: Fn_DataInFetching appends to this list and
     * FN_ScreenNavigation passes it to the history screen.
     */
    ArrayList<DelegationData> delegationDataArrayList = new ArrayList<>();
    ArrayList<DelegationData> delegationHistoryData = new ArrayList<>();
    private DelegationData delegationData;
    /**
     * Request values written by the public FN_ methods before the task starts and read by the
     * background task; V_Action also decides whether a dialog is shown and how success is handled.
     */
    String V_Action = "",V_Mode="",V_FromEmployee = "",V_ToEmployee = "",V_FromDate = "",V_ToDate = "",V_UserId = "",V_PK_Id = "";

    /**
     * Working SOAP nodes kept as fields, so MB_ApprovalDelegation and Fn_DataInFetching overwrite
     * the same table_Row in turn.
     */
    SoapObject responsebody = null, table = null, table_Row = null;
    View view_snackbar;
    boolean active_Task;

    public ApprovalDelegationDetail_Task(Context mcontext) {
        this.mcontext = mcontext;
        generalScreenMode = new GeneralScreenMode(this.mcontext);
        internet_connection = new Internet_Connection(mcontext);

        // mactivity is set only when the context is one of the two delegation screens; for any
        // other context it stays null, and the task then never calls onTaskCompleted.
        if (mcontext instanceof ApprovalDeligation) {
            this.mactivity = (ApprovalDeligation) mcontext;
        } else if (mcontext instanceof Approval_delegation_historyData) {
            this.mactivity = (Approval_delegation_historyData) mcontext;
        }
    }

    /**
     * Used for write actions; each call starts a new task and replaces the reference kept in
     * approvalDelegation_task, which onTaskCompleted checks for cancellation.
     */
    public void FN_CallScreenAddDetail(String V_Action, String V_FromEmployee, String V_ToEmployee, String V_FromDate,
                                       String V_ToDate, String V_UserId, String V_PK_Id) {
        this.V_Action = V_Action;
        this.V_FromEmployee = V_FromEmployee;
        this.V_ToEmployee = V_ToEmployee;
        this.V_FromDate = V_FromDate;
        this.V_ToDate = V_ToDate;
        this.V_UserId = V_UserId;
        this.V_PK_Id = V_PK_Id;

        approvalDelegation_task = new ApprovalDelegation_Task(mactivity);
        approvalDelegation_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same as FN_CallScreenAddDetail but also records V_Mode; MB_ApprovalDelegation sends only the
     * seven P_ values, so V_Mode is not part of the request.
     */
    public void FN_CallScreenViewDetails(String V_Action, String V_Mode, String V_FromEmployee, String V_ToEmployee,
                                         String V_FromDate, String V_ToDate, String V_UserId, String V_PK_Id) {
        this.V_Action = V_Action;
        this.V_Mode = V_Mode;
        this.V_FromEmployee = V_FromEmployee;
        this.V_ToEmployee = V_ToEmployee;
        this.V_FromDate = V_FromDate;
        this.V_ToDate = V_ToDate;
        this.V_UserId = V_UserId;
        this.V_PK_Id = V_PK_Id;

        approvalDelegation_task = new ApprovalDelegation_Task(mactivity);
        approvalDelegation_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void FN_FetchApprDelegationData(String V_FromEmployee, String V_ToEmployee,
                                           String V_FromDate, String V_ToDate, String V_UserId, String V_PK_Id) {
        // Fixing the action to "FS" makes onPreExecute skip the progress dialog and makes
        // MB_ApprovalDelegation parse the whole table instead of a single status row.
        this.V_Action = "FS";
        this.V_FromEmployee = V_ToEmployee;
        this.V_ToEmployee = V_FromDate;
        this.V_FromDate = V_ToDate;
        this.V_ToDate = V_UserId;
        this.V_UserId = V_PK_Id;

        approvalDelegation_task = new ApprovalDelegation_Task(mactivity);
        approvalDelegation_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Blocks the screen with a dialog the user cannot cancel; it must be created on the main
     * thread, which onPreExecute provides, and onTaskCompleted dismisses it.
     */
    public void FN_Dialog(String msg) {
        Log.e("Step1", "============");
        progressDialog = new ProgressDialog(this.mactivity);
        progressDialog.setMessage(msg.toString());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Runs on the main thread from onPostExecute. The first entry of auth is a code: "1001" means
     * success, "1002" means the server's message is in the second entry, and any other text is
     * shown as the error itself.
     */
    public void onTaskCompleted(ArrayList<String> auth) {
        if (!approvalDelegation_task.isCancelled()) {
            Log.e("Error 2", auth.toString());
            if (auth.size() > 0) {
                // The dialog is dismissed only for actions other than "FS", matching onPreExecute,
                // which shows it only for those actions.
                if (!V_Action.toString().toUpperCase().equals("FS")) {
                    progressDialog.dismiss();
                }
                // Matched by substring, so an exception text such as
                // "java.net.SocketTimeoutException: timeout" from the generic catch in
                // MB_ApprovalDelegation maps to the fixed timeout message; the history screen's
                // FN_ErrorMesg also receives V_Action.
                if (auth.get(0).toString().contains("SocketTimeoutException")) {
                    Log.e("Message", auth.get(0).toString());
                    if (mcontext instanceof ApprovalDeligation) {
                        ((ApprovalDeligation) mcontext).FN_ErrorMesg("Request Time Out.Try Again...");
                    } else if (mcontext instanceof Approval_delegation_historyData) {
                        ((Approval_delegation_historyData) mcontext).FN_ErrorMesg(V_Action, "Request Time Out.Try Again...");
                    }
                } else if (auth.get(0).toString().equals("1001")) {
                    FN_ScreenNavigation();
                } else if (auth.get(0).toString().equals("1002")) {
                    Log.e("Message333", auth.get(1).toString());
                    if (mcontext instanceof ApprovalDeligation) {
                        ((ApprovalDeligation) mcontext).FN_ErrorMesg(auth.get(1).toString());
                    } else if (mcontext instanceof Approval_delegation_historyData) {
                        ((Approval_delegation_historyData) mcontext).FN_ErrorMesg(V_Action, auth.get(1).toString());
                    }
                } else {
                    Log.e("Message222", auth.get(0).toString());
                    if (mcontext instanceof ApprovalDeligation) {
                        ((ApprovalDeligation) mcontext).FN_ErrorMesg(auth.get(0).toString());
                    } else if (mcontext instanceof Approval_delegation_historyData) {
                        ((Approval_delegation_historyData) mcontext).FN_ErrorMesg(V_Action, auth.get(0).toString());
                    }
                }
            } else {
                Log.e("Message111", "No Result Found...");
                if (mcontext instanceof ApprovalDeligation) {
                    ((ApprovalDeligation) mcontext).FN_ErrorMesg("No Result Found...");
                } else if (mcontext instanceof Approval_delegation_historyData) {
                    ((Approval_delegation_historyData) mcontext).FN_ErrorMesg(V_Action, "No Result Found...");
                }
            }
        }
    }

    //===========Approval Delegation===========//
    public ArrayList<String> MB_ApprovalDelegation(String V_Action, String V_FromEmployee,
                                                   String V_ToEmployee, String V_FromDate, String V_ToDate, String V_UserId, String V_PK_Id) {
        ArrayList<String> result_value = new ArrayList<>();
        Log.e("Step1", "Step 1");
        // Without a connection no request is sent, and the single entry "Internet Connection
        // UnAvailable..." is returned for onTaskCompleted to show as the error.
        if (internet_connection.isConnectingToInternet()) {

            String URL = "MB_ApprovalDelegation";
            String NAMESPACE = "http://tempuri.org/";

            // The method name is also the SOAP operation name, and DATA_SOAP_ACTION below joins
            // the namespace and that name.
            SoapObject Request = new SoapObject(NAMESPACE, URL);

            Request.addProperty("P_Action", V_Action);
            Request.addProperty("P_FromEmployee", V_FromEmployee);
            Request.addProperty("P_ToEmployee", V_ToEmployee);
            Request.addProperty("P_FromDate", V_FromDate);
            Request.addProperty("P_ToDate", V_ToDate);
            Request.addProperty("P_UserId", V_UserId );
            Request.addProperty("P_PK_Id", V_PK_Id);


            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // dotNet = true tells ksoap2 to encode the envelope in the form a .NET web service
            // expects.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(Request);
            HttpTransportSE Transport = new HttpTransportSE(generalScreenMode.SOAP_ADDRESS);

            try {
                String DATA_SOAP_ACTION = NAMESPACE + URL;
                Transport.call(DATA_SOAP_ACTION, envelope);

                responsebody = (SoapObject) envelope.getResponse();

                Log.e("responsebody", responsebody.toString());
                // The response's second property is taken as the container of tables, and its
                // first child as the table whose rows are read; a response of another shape throws
                // and falls into the generic catch.
                responsebody = (SoapObject) responsebody.getProperty(1);
                Log.e("responsebody", responsebody.toString());
                if (responsebody.getPropertyCount() > 0) {
                    table = (SoapObject) (responsebody.getProperty(0));
                    Log.e("Count", String.valueOf(table.getPropertyCount()));

                    // "FS" returns a list of rows; every other action returns a status row whose
                    // first column is "SUCCESS" or whose second column holds the message.
                    if (V_Action.toString().toUpperCase().equals("FS"))
                    {

                        result_value = Fn_DataInFetching(V_Action,table);
                    }
                    else
                    {
                        table_Row = (SoapObject) table.getProperty(0);
                        String output = table_Row.getProperty(0).toString();
                        Log.e("output", output.toString());
                        // The match ignores case, so "Success" yields "1001"; any other first
                        // column, for example "FAILED", returns the second column as the error
                        // text.
                        if (output.toUpperCase().equals("SUCCESS")) {
                            result_value.add("1001");
                        } else {
                            result_value.add(table_Row.getProperty(1).toString());
                        }

                    }
                } else {
                    // An empty table container is reported as a timeout-style text; it does not
                    // contain "SocketTimeoutException", so onTaskCompleted shows it through the
                    // general error branch.
                    result_value.add("Request Time Out Error....");
                }
            }
            catch (SocketException e) {

                // SocketTimeoutException is not a subclass of SocketException, so both catches are
                // needed; both yield the same fixed text, which lacks the class name and so
                // reaches the general error branch of onTaskCompleted.
                Log.e("SocketTimeoutException", e.toString());
                result_value.add("Request Time Out.Try Again...");
            } catch (SocketTimeoutException e) {

                Log.e("SocketTimeoutException", e.toString());
                result_value.add("Request Time Out.Try Again...");
            } catch (Exception e) {
                // Any other failure, such as a ClassCastException on an unexpected response, is
                // returned as its toString text.
                Log.e("error", e.toString());
                result_value.add(e.toString());
            }
        } else {
            result_value.add("Internet Connection UnAvailable...");
        }
        return result_value;

    }

    /**
     * Runs one request: onPreExecute on the main thread, the SOAP call on a pool thread, then
     * onTaskCompleted back on the main thread. It reads the outer V_ fields rather than taking
     * arguments.
     */
    private class ApprovalDelegation_Task extends AsyncTask<Void, Void, Void> {

        Activity activity;
        boolean completed;
        ArrayList<String> authresult;

        protected ApprovalDelegation_Task(Activity activity) {
            this.activity = activity;
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {

            if (!V_Action.toString().toUpperCase().equals("FS")) {
                FN_Dialog("Processing...");
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            {

                // The V_ fields were set by the FN_ method before executeOnExecutor was called, so
                // their values are visible on this background thread.
                authresult = MB_ApprovalDelegation(V_Action, V_FromEmployee, V_ToEmployee,
                        V_FromDate, V_ToDate,V_UserId, V_PK_Id);
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void param) {
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            // With a null activity the result is dropped and onTaskCompleted is never called.
            if (null != activity) {
                onTaskCompleted(authresult);
            }
        }
    }

    /**
     * Decides what success means for each screen and action. On the add screen, I, E and C show a
     * result alert. On the history screen, A shows an alert, FS shows the fetched rows, and SV or
     * SE opens the add screen in VIEW mode with delegationHistoryData. Any other action does
     * nothing.
     */
    public void FN_ScreenNavigation() {
        if (mcontext instanceof ApprovalDeligation) {
            if (V_Action.toUpperCase().equals("I") || V_Action.toUpperCase().equals("E") || V_Action.toUpperCase().equals("C")) {
                ((ApprovalDeligation) mcontext).ShowResultAlert(V_Action);

            }
        } else if (mcontext instanceof Approval_delegation_historyData) {
            if (V_Action.toUpperCase().equals("A")) {
                ((Approval_delegation_historyData) mcontext).ShowResultAlert(V_Action);
            } else if (V_Action.toUpperCase().equals("FS")) {
                ((Approval_delegation_historyData) mcontext).DisplayDelegationHistoryData(delegationDataArrayList);
            }
            else if (V_Action.toUpperCase().equals("SV") || V_Action.toUpperCase().equals("SE")) {

                Intent intent = new Intent(mactivity, ApprovalDeligation.class);
                // An ArrayList goes through the Intent as a Serializable extra, so each
                // DelegationData in it must be serializable when the activity starts.
                intent.putExtra("delegationHistoryData", delegationHistoryData);
                intent.putExtra("Mode", "VIEW");
                mactivity.startActivity(intent);
            }
        }
    }

    //===========Onclick Fetching button============//
    public ArrayList<String> Fn_DataInFetching(String V_Action,SoapObject table) {
        // Returns "1001" after adding rows, or "1002" plus the server message when the single row
        // has a Result column; any exception, including a missing column or an empty table,
        // returns its toString text.
        ArrayList<String> result = new ArrayList<>();
        String FROMEMPLOYEE = "", TOEMPLOYEE ="",FROMDATE="",TODATE ="",STATUS="",PK_ID="";
        try {
            // With two or more rows, every row is a data row. With exactly one row, it may be a
            // data row or a server message row, so it is checked for a Result column. For example,
            // three rows add three DelegationData objects and one "1001".
            if (table.getPropertyCount() > 1) {

                for (int index = 0; index < table.getPropertyCount(); index++) {

                    table_Row = (SoapObject) table.getProperty(index);

                    FROMEMPLOYEE = generalScreenMode.fun_ChangeblankValue(table_Row.getProperty("FROMEMPLOYEE").toString());
                    TOEMPLOYEE = generalScreenMode.fun_ChangeblankValue(table_Row.getProperty("TOEMPLOYEE").toString());
                    FROMDATE = generalScreenMode.fun_ChangeblankValue(table_Row.getProperty("FROMDATE").toString());
                    TODATE = generalScreenMode.fun_ChangeblankValue(table_Row.getProperty("TODATE").toString());
                    STATUS = generalScreenMode.fun_ChangeblankValue(table_Row.getProperty("STATUS").toString());
                    PK_ID = generalScreenMode.fun_ChangeblankValue(table_Row.getProperty("PK_ID").toString());
                    delegationData = new DelegationData(FROMEMPLOYEE, TOEMPLOYEE, FROMDATE, TODATE, STATUS,PK_ID);

                    delegationDataArrayList.add(delegationData);
                }

                result.add("1001");
            } else {
                // An empty table makes getProperty(0) throw, and the catch turns that into an
                // error string.
                table_Row = (SoapObject) table.getProperty(0);

                if (table_Row.hasProperty("Result")) {
                    result.add("1002");
                    result.add(table_Row.getProperty("Message").toString());
                }else {

                    FROMEMPLOYEE = generalScreenMode.fun_ChangeblankValue(table_Row.getProperty("FROMEMPLOYEE").toString());
                    TOEMPLOYEE = generalScreenMode.fun_ChangeblankValue(table_Row.getProperty("TOEMPLOYEE").toString());
                    FROMDATE = generalScreenMode.fun_ChangeblankValue(table_Row.getProperty("FROMDATE").toString());
                    TODATE = generalScreenMode.fun_ChangeblankValue(table_Row.getProperty("TODATE").toString());
                    STATUS = generalScreenMode.fun_ChangeblankValue(table_Row.getProperty("STATUS").toString());
                    PK_ID = generalScreenMode.fun_ChangeblankValue(table_Row.getProperty("PK_ID").toString());
                    delegationData = new DelegationData(FROMEMPLOYEE, TOEMPLOYEE, FROMDATE, TODATE, STATUS,PK_ID);

                    delegationDataArrayList.add(delegationData);
                    result.add("1001");
                }
            }
        }
        catch (Exception e)
        {
            result.add(e.toString());
        }
        return  result;

    }
}
