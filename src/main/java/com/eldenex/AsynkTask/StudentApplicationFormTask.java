/*
 * Sends a student application request to a remote web service on a background thread and routes
 * the outcome back to one of two screens. One of the two FN_Call methods copies the caller's
 * values into shared V_ fields and starts VoucherView_Task. That task shows a blocking progress
 * dialog, runs FN_ExpStudentApplicationDet off the UI thread, then hands the result list to
 * onTaskCompleted on the UI thread. FN_ExpStudentApplicationDet packs the fields into one JSON
 * body, with scholarship rows as an XML string, posts it and checks the first returned row for
 * RESULT or REMARKS. Fn_DataInFetching then fills the shared lists or form data for the chosen
 * action. The result list uses "1001" for the success path and "1002" followed by a message for a
 * reported failure, which onTaskCompleted turns into FN_ScreenNavigation or FN_ShowErrorMessage.
 */
package com.eldenex.AsynkTask;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.StudentApplicationFormData;
import com.eldenex.Class.StudentApplicationHistoryData;
import com.eldenex.Class.StudentScholershipAvailedData;
import com.eldenex.Class.UserLogData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.StudentApplFormActivity;
import com.eldenex.UnoPackage.StudentApplicationDetailActivity;
import com.eldenex.WebService.WebService;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StudentApplicationFormTask {

    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    /**
     * Parsed service reply, written by FN_ExpStudentApplicationDet and read again by
     * Fn_DataInFetching; the second method relies on the first having set it during the same task
     * run.
     */
    JSONObject jObject = null;
    /**
     * mcontext is used for the instanceof checks and casts to the two screen classes, while
     * mactivity owns the progress dialog and starts the next screen; callers may pass the same
     * object for both.
     */
    Context mcontext;
    Activity mactivity;
    /**
     * Created in onPreExecute through FN_Dialog and dismissed in onTaskCompleted, so it exists
     * before any result arrives.
     */
    ProgressDialog progressDialog;
    /**
     * Used only by FN_ExpStudentApplicationDet to post the request body and obtain the reply text.
     */
    WebService webService;
    /**
     * Holds the most recently started task; onTaskCompleted checks this one for cancellation, and
     * each FN_Call invocation replaces it.
     */
    VoucherView_Task voucherView_task;

    /**
     * Request parameters, set on the UI thread and serialised on the worker thread; every one
     * starts empty, so an action that sets only some of them still sends a value for each P_ key.
     */
    String V_Mode = "", V_Action = "", V_Company = "", V_Unit = "", V_UserId = "", V_ApplicationType = "", V_ApplicationNo = "", V_Title = "",
            V_Name = "", V_DOB = "", V_School = "", V_Class = "", V_Marks = "", V_Total = "", V_Percentage = "", V_Address = "", V_City = "",
            V_State = "", V_EmailId = "", V_ProgressCard = "", V_Selection = "", V_AssociationName = "", V_AccountHolderName = "", V_BankName = "",
            V_BankAddress = "", V_BankAccNo = "", V_IFSCCode = "", V_MICRCode = "", V_FatherName = "", V_FatherOccupation = "", V_MotherName = "",
            V_MotherOccupation = "", V_DriveLicenceNo = "", V_ParentAadharNo = "", V_ParentConcent = "", V_CustomerType = "", V_OwnerName = "",
            V_FinanceBy = "", V_AgreementNo = "", V_BuyVehicle = "", V_Experience = "", V_VehicleBuy = "", V_WhenToBuy = "", V_TranCompName = "",
            V_CompName = "", V_Make = "", V_Model = "", V_YearOfManu = "", V_VehicalNo = "", V_SysDate = "", V_UniqueAppNo = "";
    int V_ApplicationPkId, V_Amount = 0, V_PinCode = 0, V_FatherAge = 0, V_MotherAge = 0, V_NoofVehicle = 0;
    double V_FatherMonthlyIncome = 0.0, V_MotherMonthlyIncome = 0.0;
    long V_MobileNo = 0, V_AadharNo = 0, V_FatherMobileNo = 0, V_MotherMobileNo = 0;

    /**
     * Scholarship rows, sent as XML by FN_ExpStudentApplicationDet and, for the SV/SE/SC/SI
     * actions, cleared and refilled from TABLE1 of the reply.
     */
    ArrayList<StudentScholershipAvailedData> studentScholershipAvailedDataArrayList = new ArrayList<>();
    StudentScholershipAvailedData studentScholershipAvailedData;
    StudentApplicationHistoryData studentApplicationHistoryData;
    /**
     * Filled only for the FS action and passed whole to the detail screen.
     */
    ArrayList<StudentApplicationHistoryData> studentApplicationHistoryDataArrayList = new ArrayList<>();
    /**
     * Log and file rows, read from TABLE2 and TABLE3 for the SV/SE/SC/SI actions and forwarded as
     * intent extras.
     */
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<UserLogData>();
    ArrayList<ScanFileData> scanFileDataArrayList = new ArrayList<ScanFileData>();
    UserLogData userLogData;
    ScanFileData scanFileData;
    /**
     * Form header built from the first TABLE0 row of an SV/SE/SC/SI reply; it is not reset between
     * runs, so a reply whose first row lacks NAME leaves the previous value, or null on a new
     * instance.
     */
    StudentApplicationFormData studentApplicationFormData;


    /**
     * Builds the helper objects once per instance; no request runs until one of the FN_Call
     * methods is invoked.
     */
    public StudentApplicationFormTask(Context context, Activity activity) {
        this.mcontext = context;
        this.mactivity = activity;
        generalScreenMode = new GeneralScreenMode(mcontext);
        internet_connection = new Internet_Connection(context);
        webService = new WebService(mcontext);
    }

    /**
     * Sets only the ten lookup fields and leaves the form fields at their previous values or empty
     * defaults, so the request still carries every P_ key. V_Mode is set here and is read only
     * when building the form-screen intent. With the scholarship list untouched and empty, the XML
     * becomes the single placeholder row.
     */
    public void FN_CallStudentApplicationViewDetails(String v_Mode, String v_Action, String v_Company, String v_Unit, String v_ApplicationNo, int v_ApplicationPkId, String v_ApplicationType,
                                                     String v_UniqueAppNo, String v_Title, String v_UserId) {
        this.V_Mode = v_Mode;
        this.V_Action = v_Action;
        this.V_Company = v_Company;
        this.V_Unit = v_Unit;
        this.V_ApplicationNo = v_ApplicationNo;
        this.V_ApplicationPkId = v_ApplicationPkId;
        this.V_ApplicationType = v_ApplicationType;
        this.V_UniqueAppNo = v_UniqueAppNo;
        this.V_Title = v_Title;
        this.V_UserId = v_UserId;
        // A new task is needed for each call, because an AsyncTask instance can execute only once;
        // THREAD_POOL_EXECUTOR lets it run alongside other AsyncTasks instead of queuing behind
        // them on the serial executor.
        voucherView_task = new VoucherView_Task(mactivity);
        voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    /**
     * Copies every form value into the shared fields before starting the task, so the worker
     * thread sees the complete set as long as no other FN_Call method runs on this instance during
     * the request. V_Mode is not set here and keeps its earlier value.
     */
    public void FN_CallStudentApplicationAddDetails(String v_Action, String v_Company, String v_Unit, String v_ApplicationNo, String v_UserId, int v_ApplicationPkId, String v_ApplicationType,
                                                    String v_Title, String v_Name, String v_DOB, String v_School, String v_Class, int v_Amount, String v_Marks, String v_Total,
                                                    String v_Percentage, String v_Address, String v_City, String v_State, int v_PinCode, long v_MobileNo, long v_AadharNo,
                                                    String v_EmailId, String v_ProgressCard, String v_Selection, String v_AssociationName, ArrayList<StudentScholershipAvailedData> v_StudentScholershipXml,
                                                    String v_AccountHolderName, String v_BankName, String v_BankAddress, String v_BankAccNo, String v_IFSCCode, String v_MICRCode,
                                                    String v_FatherName, int v_FatherAge, long v_FatherMobileNo, String v_FatherOccupation, double v_FatherMonthlyIncome,
                                                    String v_MotherName, int v_MotherAge, long v_MotherMobileNo, String v_MotherOccupation, double v_MotherMonthlyIncome,
                                                    String v_DriveLicenceNo, String v_ParentAadharNo, String v_ParentConcent, String v_CustomerType, String v_OwnerName,
                                                    int v_NoofVehicle, String v_FinanceBy, String v_AgreementNo, String v_BuyVehicle, String v_Experience,
                                                    String v_VehicleBuy, String v_WhenToBuy, String v_TranCompName, String v_CompName, String v_Make,
                                                    String v_Model, String v_YearOfManu, String v_VehicalNo, String v_SysDate, String v_UniqueAppNo) {

        this.V_Action = v_Action;
        this.V_Company = v_Company;
        this.V_Unit = v_Unit;
        this.V_UserId = v_UserId;
        this.V_ApplicationPkId = v_ApplicationPkId;
        this.V_ApplicationType = v_ApplicationType;
        this.V_ApplicationNo = v_ApplicationNo;
        this.V_Title = v_Title;
        this.V_Name = v_Name;
        this.V_DOB = v_DOB;
        this.V_School = v_School;
        this.V_Class = v_Class;
        this.V_Amount = v_Amount;
        this.V_Marks = v_Marks;
        this.V_Total = v_Total;
        this.V_Percentage = v_Percentage;
        this.V_Address = v_Address;
        this.V_City = v_City;
        this.V_State = v_State;
        this.V_PinCode = v_PinCode;
        this.V_MobileNo = v_MobileNo;
        this.V_AadharNo = v_AadharNo;
        this.V_EmailId = v_EmailId;
        this.V_ProgressCard = v_ProgressCard;
        this.V_Selection = v_Selection;
        this.V_AssociationName = v_AssociationName;
        // Stores the caller's list reference rather than a copy, so a later SV/SE/SC/SI fetch on
        // this instance clears and refills that same list object; a null list makes the size check
        // in FN_ExpStudentApplicationDet throw, which is returned as an error string.
        this.studentScholershipAvailedDataArrayList = v_StudentScholershipXml;
        this.V_AccountHolderName = v_AccountHolderName;
        this.V_BankName = v_BankName;
        this.V_BankAddress = v_BankAddress;
        this.V_BankAccNo = v_BankAccNo;
        this.V_IFSCCode = v_IFSCCode;
        this.V_MICRCode = v_MICRCode;
        this.V_FatherName = v_FatherName;
        this.V_FatherAge = v_FatherAge;
        this.V_FatherMobileNo = v_FatherMobileNo;
        this.V_FatherOccupation = v_FatherOccupation;
        this.V_FatherMonthlyIncome = v_FatherMonthlyIncome;
        this.V_MotherName = v_MotherName;
        this.V_MotherAge = v_MotherAge;
        this.V_MotherMobileNo = v_MotherMobileNo;
        this.V_MotherOccupation = v_MotherOccupation;
        this.V_MotherMonthlyIncome = v_MotherMonthlyIncome;
        this.V_DriveLicenceNo = v_DriveLicenceNo;
        this.V_ParentAadharNo = v_ParentAadharNo;
        this.V_ParentConcent = v_ParentConcent;
        this.V_CustomerType = v_CustomerType;
        this.V_OwnerName = v_OwnerName;
        this.V_NoofVehicle = v_NoofVehicle;
        this.V_FinanceBy = v_FinanceBy;
        this.V_AgreementNo = v_AgreementNo;
        this.V_BuyVehicle = v_BuyVehicle;
        this.V_Experience = v_Experience;
        this.V_VehicleBuy = v_VehicleBuy;
        this.V_WhenToBuy = v_WhenToBuy;
        this.V_TranCompName = v_TranCompName;
        this.V_CompName = v_CompName;
        this.V_Make = v_Make;
        this.V_Model = v_Model;
        this.V_YearOfManu = v_YearOfManu;
        this.V_VehicalNo = v_VehicalNo;
        this.V_SysDate = v_SysDate;
        this.V_UniqueAppNo = v_UniqueAppNo;
        voucherView_task = new VoucherView_Task(mactivity);
        voucherView_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Replaces progressDialog with a new dialog on each call; back-press cancel and outside-touch
     * cancel are both off, so the user cannot leave the dialog while the request runs and only
     * onTaskCompleted dismisses it.
     */
    public void FN_Dialog(String message) {
        Log.e("Step1","============");
        progressDialog = new ProgressDialog(mactivity);
        progressDialog.setMessage(message.toString());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    boolean active_Task;

    /**
     * Runs on the UI thread, and a cancelled task skips all handling. Otherwise index 0 picks the
     * path: text containing Timeout shows a retry message, "1001" navigates, "1002" shows the
     * entry at index 1, and anything else, such as an exception string from the worker, is shown
     * as is. An empty list, for example from an unrecognised REMARKS value or an empty reply for
     * any action but si, shows No records found.
     */
    public void onTaskCompleted(ArrayList<String> authresult) {
        if (!voucherView_task.isCancelled()) {
            Log.e("Error 2",authresult.toString());
            if (authresult.size() > 0) {
                // Uses contains rather than equals, so an exception string whose class name
                // includes Timeout, such as java.net.SocketTimeoutException, also matches.
                if (authresult.get(0).toString().contains("Timeout")) {
                    Log.e("Message", authresult.get(0).toString());
                    // The dialog is dismissed before reporting on every branch, so it never stays
                    // up once a result has been handled.
                    progressDialog.dismiss();
                    FN_ShowErrorMessage("Request Time Out.Try Again...");
                } else if (authresult.get(0).toString().equals("1001")) {
                    progressDialog.dismiss();
                    FN_ScreenNavigation();

                } else if (authresult.get(0).toString().equals("1002")) {

                    // Every place that adds "1002" adds a second entry right after it, so index 1
                    // exists on this path.
                    Log.e("Message", authresult.get(1).toString());
                    progressDialog.dismiss();
                    FN_ShowErrorMessage(authresult.get(1).toString());
                } else {
                    Log.e("Message", authresult.get(0).toString());
                    progressDialog.dismiss();
                    FN_ShowErrorMessage(authresult.get(0).toString());
                }
            } else {
                progressDialog.dismiss();
                FN_ShowErrorMessage("No records found...");
            }
        }
    }

    /**
     * Dispatches on the runtime type of mcontext; the detail screen also receives V_Action, and a
     * context of any other type shows nothing.
     */
    public void FN_ShowErrorMessage(String v_ErrorMesg) {
        if (mcontext instanceof StudentApplFormActivity) {
            ((StudentApplFormActivity) mcontext).FN_ErrorMesg(v_ErrorMesg);
        } else if (mcontext instanceof StudentApplicationDetailActivity) {
            ((StudentApplicationDetailActivity) mcontext).FN_ErrorMesg(V_Action, v_ErrorMesg);
        }
    }

    public void FN_ScreenNavigation() {
        if (mcontext instanceof StudentApplFormActivity) {
            ((StudentApplFormActivity) mcontext).ShowResultAlert(V_ApplicationNo, "Success", V_Action, V_ApplicationPkId, V_UniqueAppNo);
        } else if (V_Action.equals("FS")) {
            ((StudentApplicationDetailActivity) mcontext).FN_OnSuccess(V_Action, studentApplicationHistoryDataArrayList, "");
        } else if (V_Action.equals("A")) {
            ((StudentApplicationDetailActivity) mcontext).FN_OnSuccess(V_Action, null, "Success");
        } else if (V_Action.equals("SV") || V_Action.equals("SE") || V_Action.equals("SI") || V_Action.equals("SC")) {
            // Started for a result with request code 2, which the calling activity's
            // onActivityResult receives when the form screen finishes.
            Intent intent = new Intent(mactivity,StudentApplFormActivity.class);
            intent.putExtra("Mode", V_Mode);
            intent.putExtra("Company",V_Company);
            intent.putExtra("Unit",V_Unit);
            intent.putExtra("UserId",V_UserId);
            intent.putExtra("FromScreen","StudentApplicationDetailActivity");
            intent.putExtra("ApplicationType",V_ApplicationType);
            intent.putExtra("ApplicationNo",V_ApplicationNo);
            // Put as an int extra, so the receiving screen has to read it with an int getter to
            // get the value back.
            intent.putExtra("ApplicationPkId",V_ApplicationPkId);
            // These four extras carry what Fn_DataInFetching just built from TABLE0 through TABLE3
            // of the same reply.
            intent.putExtra("HeaderData",studentApplicationFormData);
            intent.putExtra("ScholershipAvailData",studentScholershipAvailedDataArrayList);
            intent.putExtra("UserLogData",userLogDataArrayList);
            intent.putExtra("ScanData",scanFileDataArrayList);
            mactivity.startActivityForResult(intent,2);
        }
    }

    /**
     * Single-use AsyncTask wrapping one request: onPreExecute on the UI thread shows the dialog,
     * doInBackground does the network call and parsing, and onPostExecute hands the stored result
     * back to the outer class on the UI thread.
     */
    private class VoucherView_Task extends AsyncTask<Void, Void, Void> {

        ArrayList<String> authresult;
        boolean completed;
        Activity activity;

        protected VoucherView_Task(Activity activity) {
            this.activity = activity;
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before doInBackground, so progressDialog is assigned before
            // onTaskCompleted can dismiss it.
            FN_Dialog("Processing...");
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The result is kept in a field rather than returned, because the task's result type
            // is Void; onPostExecute reads it after the worker finishes.
            authresult = FN_ExpStudentApplicationDet();
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            // Reports only when an activity was supplied when the task was built.
            if (null != activity) {
                onTaskCompleted(authresult);
            }
        }
    }

    // Escapes a value for use as XML element text
    private static String escapeXml(Object value) {
        // htmlEncode replaces <, >, &, ' and " with entities, so a Standard of 8 & 9 is sent as 8
        // &amp; 9 and cannot break the element; String.valueOf turns a null value into the text
        // null.
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Runs on the worker thread. Builds the scholarship XML and the JSON body from the shared
     * fields, posts them, stores the parsed reply in jObject and returns the result list that
     * onTaskCompleted interprets. Any exception along the way, including a missing TABLE0 key or a
     * reply that is not JSON, is caught, and its toString becomes the list's only entry.
     */
    public ArrayList<String> FN_ExpStudentApplicationDet() {
        ArrayList<String> responsevalue = new ArrayList<String>();
        try {
            StringBuilder scholershipXml = new StringBuilder();
            // Each scholarship becomes one Table element; for example one row with Standard 8 and
            // Amount 5000 yields
            // <Dataset><Table><Select>N</Select><Year>..</Year><Standard>8</Standard>..<Amount>5000</Amount>..</Table></Dataset>,
            // with Select fixed at N.
            if (studentScholershipAvailedDataArrayList.size() > 0) {
                scholershipXml.append("<Dataset>");
                for (StudentScholershipAvailedData scholershipAvail : studentScholershipAvailedDataArrayList) {
                    scholershipXml.append("<Table>");
                    scholershipXml.append("<Select>"+"N"+"</Select>");
                    scholershipXml.append("<Year>"+escapeXml(scholershipAvail.getV_Year())+"</Year>");
                    scholershipXml.append("<Standard>"+escapeXml(scholershipAvail.getV_Standard())+"</Standard>");
                    scholershipXml.append("<Percetage_Grade>"+escapeXml(scholershipAvail.getV_Percentage_Grade())+"</Percetage_Grade>");
                    scholershipXml.append("<Amount>"+escapeXml(scholershipAvail.getV_Amount())+"</Amount>");
                    scholershipXml.append("<PK_ID>"+escapeXml(scholershipAvail.getV_PK_ID())+"</PK_ID>");
                    scholershipXml.append("<Hdr_fk>"+escapeXml(scholershipAvail.getV_Hdr_fk())+"</Hdr_fk>");
                    scholershipXml.append("</Table>");
                }
                scholershipXml.append("</Dataset>");
            }
            else {
                // With no rows, a single Table of empty elements is still sent, so the XML
                // parameter is never an empty string.
                scholershipXml.append("<Dataset><Table><Select>N</Select><Year /><Standard /><Percetage_Grade /><Amount /><PK_ID /><Hdr_fk /></Table></Dataset>");
            }
            // The endpoint is the shared service base address followed by the operation name.
            String sosAddress = GeneralScreenMode.SOAP_ADDRESS + "MB_ExpStudentApplication";
            // Create the JSONObject "jsonobj1" and set various parameters.
            JSONObject jsonobj1 = new JSONObject();

            // Every P_ key is sent for every action, whether or not the action uses it; int, long
            // and double fields go in as JSON numbers, and the XML goes in as one string value.
            jsonobj1.put("P_Action", V_Action);
            jsonobj1.put("P_Company", V_Company);
            jsonobj1.put("P_Unit", V_Unit);
            jsonobj1.put("P_UserId", V_UserId);
            jsonobj1.put("P_ApplicationType", V_ApplicationType);
            jsonobj1.put("P_ApplicationNo", V_ApplicationNo);
            jsonobj1.put("P_Title", V_Title);
            jsonobj1.put("P_Name", V_Name);
            jsonobj1.put("P_DOB", V_DOB);
            jsonobj1.put("P_School", V_School);
            jsonobj1.put("P_Class", V_Class);
            jsonobj1.put("P_Amount", V_Amount);
            jsonobj1.put("P_Marks", V_Marks);
            jsonobj1.put("P_Total", V_Total);
            jsonobj1.put("P_Percentage", V_Percentage);
            jsonobj1.put("P_Address", V_Address);
            jsonobj1.put("P_City", V_City);
            jsonobj1.put("P_State", V_State);
            jsonobj1.put("P_PinCode", V_PinCode);
            jsonobj1.put("P_MobileNo", V_MobileNo);
            jsonobj1.put("P_AadharNo", V_AadharNo);
            jsonobj1.put("P_EmailId", V_EmailId);
            jsonobj1.put("P_ProgressCard", V_ProgressCard);
            jsonobj1.put("P_Selection", V_Selection);
            jsonobj1.put("P_AssociationName", V_AssociationName);
            jsonobj1.put("P_StudentScholershipXml", scholershipXml.toString());
            jsonobj1.put("P_AccountHolderName", V_AccountHolderName);
            jsonobj1.put("P_BankName", V_BankName);
            jsonobj1.put("P_BankAddress", V_BankAddress);
            jsonobj1.put("P_BankAccNo", V_BankAccNo);
            jsonobj1.put("P_IFSCCode", V_IFSCCode);
            jsonobj1.put("P_MICRCode", V_MICRCode);
            jsonobj1.put("P_FatherName", V_FatherName);
            jsonobj1.put("P_FatherAge", V_FatherAge);
            jsonobj1.put("P_FatherMobileNo", V_FatherMobileNo);
            jsonobj1.put("P_FatherOccupation", V_FatherOccupation);
            jsonobj1.put("P_FatherMonthlyIncome", V_FatherMonthlyIncome);
            jsonobj1.put("P_MotherName", V_MotherName);
            jsonobj1.put("P_MotherAge", V_MotherAge);
            jsonobj1.put("P_MotherMobileNo", V_MotherMobileNo);
            jsonobj1.put("P_MotherOccupation", V_MotherOccupation);
            jsonobj1.put("P_MotherMonthlyIncome", V_MotherMonthlyIncome);
            jsonobj1.put("P_DriveLicenceNo", V_DriveLicenceNo);
            jsonobj1.put("P_ParentAadharNo", V_ParentAadharNo);
            jsonobj1.put("P_ParentConcent", V_ParentConcent);
            jsonobj1.put("P_CustomerType", V_CustomerType);
            jsonobj1.put("P_OwnerName", V_OwnerName);
            jsonobj1.put("P_NoofVehicle", V_NoofVehicle);
            jsonobj1.put("P_FinanceBy", V_FinanceBy);
            jsonobj1.put("P_AgreementNo", V_AgreementNo);
            jsonobj1.put("P_BuyVehicle", V_BuyVehicle);
            jsonobj1.put("P_Experience", V_Experience);
            jsonobj1.put("P_VehicleBuy", V_VehicleBuy);
            jsonobj1.put("P_WhenToBuy", V_WhenToBuy);
            jsonobj1.put("P_TranCompName", V_TranCompName);
            jsonobj1.put("P_CompName", V_CompName);
            jsonobj1.put("P_Make", V_Make);
            jsonobj1.put("P_Model", V_Model);
            jsonobj1.put("P_YearOfManu", V_YearOfManu);
            jsonobj1.put("P_VehicalNo", V_VehicalNo);
            jsonobj1.put("P_SysDate", V_SysDate);
            jsonobj1.put("P_UniqueAppNo", V_UniqueAppNo);

            String json_string = jsonobj1.toString();

            // Blocking network call, made on the worker thread because doInBackground is the only
            // caller shown.
            String resultData = webService.FN_GetDataFromService(sosAddress, json_string);

            // Parse the service response
            jObject = new JSONObject(resultData);
            // Check the returned dataset is not empty
            if (jObject.length() > 0) {
                // getJSONArray throws when TABLE0 is absent, which ends in the catch; an empty
                // TABLE0 instead falls through to the TABLE1 check.
                JSONArray authJson = jObject.getJSONArray("TABLE0");


                if (authJson.length() > 0) {
                    JSONObject authJson_object = authJson.getJSONObject(0);
                    // First-row status check: RESULT equal to 1002, or a REMARKS value other than
                    // SUCCESS (compared in upper case), is a reported failure carrying MESSAGE.
                    // Any other RESULT, a SUCCESS remark, or a row with neither key goes on to
                    // action-specific parsing.
                    if (authJson_object.has("RESULT")) {

                        if ((authJson_object.getString("RESULT")).equals("1002")) {
                            responsevalue.add("1002");
                            responsevalue.add(authJson_object.getString("MESSAGE"));
                        } else {
                            // The returned list replaces responsevalue entirely instead of being
                            // appended to it.
                            responsevalue = Fn_DataInFetching(V_Action);
                        }
                    } else if (authJson_object.has("REMARKS")) {
                        if (authJson_object.getString("REMARKS").toUpperCase().equals("SUCCESS")) {
                            responsevalue = Fn_DataInFetching(V_Action);
                        } else {
                            responsevalue.add("1002");
                            responsevalue.add(authJson_object.getString("MESSAGE"));
                        }
                    } else {
                        responsevalue = Fn_DataInFetching(V_Action);
                    }
                }
                else if (jObject.has("TABLE1"))
                {
                    // Used only when TABLE0 exists but is empty; row 0 of TABLE1 gets the same
                    // status checks, while Fn_DataInFetching still reads from jObject starting at
                    // TABLE0.
                    JSONArray authJsonTab2 = jObject.getJSONArray("TABLE1");
                    // An empty TABLE1 adds nothing, so onTaskCompleted reports No records found.
                    if (authJsonTab2.length() > 0) {
                        JSONObject authJson_object = authJsonTab2.getJSONObject(0);
                        if (authJson_object.has("RESULT")) // To check whether a return table has the cell RESULT.
                        {
                            if ((authJson_object.getString("RESULT")).equals("1002")) {
                                responsevalue.add("1002");
                                responsevalue.add(authJson_object.getString("MESSAGE"));
                            } else {
                                responsevalue = Fn_DataInFetching(V_Action);
                            }
                        } else if (authJson_object.has("REMARKS")) { // To check whether a return table has the cell REMARKS
                            if (authJson_object.getString("REMARKS").toUpperCase().equals("SUCCESS")) {
                                responsevalue = Fn_DataInFetching(V_Action);
                            } else {
                                responsevalue.add("1002");
                                responsevalue.add(authJson_object.getString("MESSAGE"));
                            }
                        } else {
                            responsevalue = Fn_DataInFetching(V_Action);
                        }
                    }
                }
                else {
                    // An empty TABLE0 with no TABLE1 is reported as a 1002 failure with a fixed
                    // message.
                    responsevalue.add("1002");
                    responsevalue.add("No records found...");
                }
            }
            else {
                // An empty dataset counts as success only for the "si" action
                if (V_Action.toLowerCase().equals("si")) {
                    // The action is lowercased before comparing, so SI and si both succeed on an
                    // empty reply; any other action leaves the list empty, which onTaskCompleted
                    // shows as No records found.
                    responsevalue.add("1001");
                }
            }


        } catch (Exception e) {
            Log.e("======", "Step3");
            Log.e("error", e.toString());
            // The exception text becomes index 0, which onTaskCompleted shows directly or, when it
            // contains Timeout, replaces with the retry message.
            responsevalue.add(e.toString());

        }
        return responsevalue;
    }

    /**
     * Reads jObject as set by FN_ExpStudentApplicationDet, so it must run only after that method
     * has parsed a reply. The action, compared in upper case, selects which tables are read and
     * which shared fields or lists are filled; the returned list follows the same 1001/1002
     * convention. Any parse failure, such as a non-numeric key or a missing column, is caught and
     * its text appended, leaving lists partly filled.
     */
    public ArrayList<String> Fn_DataInFetching(String v_action) {
        ArrayList<String> data_result = new ArrayList<String>();
        try {
            Log.e("P_action", v_action);
            // TABLE0 is read before the length check, so a reply without it throws into the catch.
            JSONArray authJson = jObject.getJSONArray("TABLE0");

            // Check the returned dataset is not empty
            if (jObject.length() > 0) {
                // Insert actions: a SUCCESS remark carries the new application number, numeric key
                // and unique number, which replace the shared fields so that FN_ScreenNavigation
                // shows them.
                if (v_action.toUpperCase().equals("I") || v_action.toUpperCase().equals("IA")) {
                    JSONObject authJson_object = authJson.getJSONObject(0);
                    if (authJson_object.has("REMARKS")) {
                        if (authJson_object.getString("REMARKS").toUpperCase().equals("SUCCESS")) {
                            V_ApplicationNo = authJson_object.getString("APPLICATIONNUMBER");
                            // The key arrives as a string and is parsed; for example "57" becomes
                            // 57, while an empty or non-numeric value throws NumberFormatException
                            // and the result becomes that exception's text instead of 1001.
                            V_ApplicationPkId = Integer.parseInt(authJson_object.getString("APPLICATIONPK_ID"));
                            V_UniqueAppNo = authJson_object.getString("UNIQUEAPPNO");
                            data_result.add("1001");
                        }
                        else if (authJson_object.getString("REMARKS").toLowerCase().equals("1002")) {
                            data_result.add("1002");
                            data_result.add(authJson_object.getString("MESSAGE"));
                        }
                    }
                    else {
                        // Without REMARKS the row counts as a failure and must contain MESSAGE; if
                        // it does not, getString throws and the list holds 1002 followed by the
                        // exception text.
                        data_result.add("1002");
                        data_result.add(authJson_object.getString("MESSAGE"));
                    }
                }
                else if (v_action.toUpperCase().equals("E") || v_action.toUpperCase().equals("EA") || v_action.toUpperCase().equals("A") || v_action.toUpperCase().equals("C")) {
                    JSONObject authJson_object = authJson.getJSONObject(0);
                    if (authJson_object.has("REMARKS")) {
                        if (authJson_object.getString("REMARKS").toUpperCase().equals("SUCCESS")) {
                            data_result.add("1001");
                        }
                        else if (authJson_object.getString("REMARKS").toLowerCase().equals("1002")) {
                            data_result.add("1002");
                            data_result.add(authJson_object.getString("MESSAGE"));
                        }
                    }
                    else {
                        data_result.add("1002");
                        data_result.add(authJson_object.getString("MESSAGE"));
                    }
                }
                else if (v_action.toUpperCase().equals("FS")) {
                    // The history list is cleared first so repeated FS runs do not pile up rows;
                    // rows without APPNO are skipped, and 1001 is added even when no row
                    // qualifies, so the detail screen can receive an empty list.
                    studentApplicationHistoryDataArrayList.clear();
                    for (int tab1 = 0; tab1 < authJson.length(); tab1++) {
                        // Here Go through the  tab1 table of the dataset
                        JSONObject authJson_object = authJson.getJSONObject(tab1);
                        String v_PkId = "", v_Company = "", v_Unit = "", v_ApplicationNo = "", v_Name = "", v_SchoolName = "", v_ClassPassed = "", v_Amount = "",
                                v_Percentage = "", v_FatherName = "", v_AadharNo = "", v_ApplicationType = "", v_UniqueAppNo = "", v_StatFlag = "", v_ApprvlStatus = "", v_DocExists = "", v_InstrNo = "";
                        if (authJson_object.has("APPNO")) {

                            v_PkId = authJson_object.getString("PK_ID");
                            v_Company = authJson_object.getString("COMPANY");
                            v_Unit = authJson_object.getString("UNIT");
                            v_ApplicationNo = authJson_object.getString("APPNO");
                            v_Name = authJson_object.getString("NAME");
                            v_SchoolName = authJson_object.getString("SCHOOLNAME");
                            v_ClassPassed = authJson_object.getString("CLASSPASSED");
                            v_Amount = authJson_object.getString("AMOUNT");
                            v_Percentage = authJson_object.getString("PERCENTAGE");
                            v_FatherName = authJson_object.getString("FATHERNAME");
                            v_AadharNo = authJson_object.getString("AADHARNO");
                            v_ApplicationType = authJson_object.getString("APPLICATIONTYPE");
                            v_UniqueAppNo = authJson_object.getString("UNIQUEAPPNO");
                            v_StatFlag = authJson_object.getString("STATFLAG");
                            v_ApprvlStatus = authJson_object.getString("APPRVLSTATUS");
                            v_DocExists = authJson_object.getString("DOCEXISTS");
                            v_InstrNo = authJson_object.getString("INSTRNO");

                            // Only APPLICATIONTYPE is trimmed; every other column is passed
                            // exactly as returned.
                            studentApplicationHistoryData = new StudentApplicationHistoryData(v_PkId, v_Company, v_Unit, v_ApplicationNo, v_Name,
                                    v_SchoolName, v_ClassPassed, v_Amount, v_Percentage, v_FatherName,
                                    v_AadharNo, v_ApplicationType.trim(), v_UniqueAppNo, v_StatFlag, v_ApprvlStatus,
                                    v_DocExists, v_InstrNo);
                            studentApplicationHistoryDataArrayList.add(studentApplicationHistoryData);
                        }

                    }
                    data_result.add("1001");
                } else if (v_action.toUpperCase().equals("SV") || v_action.toUpperCase().equals("SE") || v_action.toUpperCase().equals("SC") || v_action.toUpperCase().equals("SI")) {

                    // All three detail lists are cleared before refilling, so a failure midway
                    // leaves only the rows read up to that point.
                    studentScholershipAvailedDataArrayList.clear();
                    userLogDataArrayList.clear();
                    scanFileDataArrayList.clear();

                    JSONObject authJson_object = authJson.getJSONObject(0);

                    String v_Title = "", v_Name = "", v_BirthDate = "", v_School = "", v_Grade = "", v_AmountH = "", v_Marks = "", v_Total = "", v_Percentage = "", v_Address = "",
                            v_City = "", v_State = "", v_PinCode = "", v_MobNo = "", v_AadharNo = "", v_EmailId = "", v_ProgressCard = "", v_RefSelection = "",
                            v_AssociationName = "", v_AccHName = "", v_BankName = "", v_BankAdd = "", v_BAccNo = "", v_IfscCode = "", v_MicrCode = "",
                            v_FName = "", v_FAge = "", v_FMobNo = "", v_FOccupation = "", v_FMnthIncome = "",
                            v_MName = "", v_MAge = "", v_MMobNo = "", v_MOccupation = "", v_MMnthIncome = "",
                            v_DriveLicenceNo = "", v_PAdharNo = "", v_Consent = "", v_CustomerType = "", v_OwnerName = "", v_NoVehicle = "",
                            v_FinanceBy = "", v_AgreementNo = "", v_BuyVehicle = "", v_Experience = "", v_VehicleBuy = "", v_WhenToBuy = "",
                            v_TranCompName = "", v_CompName = "", v_Make = "", v_Model = "", v_VYear = "", v_RegNo = "", v_UniqueAppNo = "";

                    // The header is built only when the first row has NAME; every other listed
                    // column must then exist, since getString throws on a missing key.
                    if (authJson_object.has("NAME")) {

                        v_Title = authJson_object.getString("TITLE");
                        v_Name = authJson_object.getString("NAME");
                        v_BirthDate = authJson_object.getString("BIRTHDATE");
                        v_School = authJson_object.getString("SCHOOL");
                        v_Grade = authJson_object.getString("GRADE");
                        v_AmountH = authJson_object.getString("AMOUNTH");
                        v_Marks = authJson_object.getString("MARKS");
                        v_Total = authJson_object.getString("TOTAL");
                        v_Percentage = authJson_object.getString("PERCENTAGE");
                        v_Address = authJson_object.getString("ADDRESS");
                        v_City = authJson_object.getString("CITY");
                        v_State = authJson_object.getString("STATE");
                        v_PinCode = authJson_object.getString("PINCODE");
                        v_MobNo = authJson_object.getString("MOBNO");
                        v_AadharNo = authJson_object.getString("AADHARNO");
                        v_EmailId = authJson_object.getString("EMAILID");
                        v_ProgressCard = authJson_object.getString("PROGRESSCARD");
                        v_RefSelection = authJson_object.getString("REFSELECTION");
                        v_AssociationName = authJson_object.getString("ASSOCIATIONNAME");
                        v_AccHName = authJson_object.getString("ACCHNAME");
                        v_BankName = authJson_object.getString("BANKNAME");
                        v_BankAdd = authJson_object.getString("BANKADD");
                        v_BAccNo = authJson_object.getString("BACCNO");
                        v_IfscCode = authJson_object.getString("IFSCCODE");
                        v_MicrCode = authJson_object.getString("MICRCODE");
                        v_FName = authJson_object.getString("FNAME");
                        v_FAge = authJson_object.getString("FAGE");
                        v_FMobNo = authJson_object.getString("FMOBNO");
                        v_FOccupation = authJson_object.getString("FOCCUPATION");
                        v_FMnthIncome = authJson_object.getString("FMNTHINCOME");
                        v_MName = authJson_object.getString("MNAME");
                        v_MAge = authJson_object.getString("MAGE");
                        v_MMobNo = authJson_object.getString("MMOBNO");
                        v_MOccupation = authJson_object.getString("MOCCUPATION");
                        v_MMnthIncome = authJson_object.getString("MMNTHINCOME");
                        v_DriveLicenceNo = authJson_object.getString("DRIVELICENCENO");
                        v_PAdharNo = authJson_object.getString("PADHARNO");
                        v_Consent = authJson_object.getString("CONSENT");
                        v_CustomerType = authJson_object.getString("CUSTOMERTYPE");
                        v_OwnerName = authJson_object.getString("OWNERNAME");
                        v_NoVehicle = authJson_object.getString("NOVEHICLE");
                        v_FinanceBy = authJson_object.getString("FINANCEBY");
                        v_AgreementNo = authJson_object.getString("AGREEMENTNO");
                        v_BuyVehicle = authJson_object.getString("BUYVEHICLE");
                        v_Experience = authJson_object.getString("EXPERIENCE");
                        v_VehicleBuy = authJson_object.getString("VEHICLEBUY");
                        v_WhenToBuy = authJson_object.getString("WHENTOBUY");
                        v_TranCompName = authJson_object.getString("TRANCOMPNAME");
                        v_CompName = authJson_object.getString("COMPNAME");
                        v_Make = authJson_object.getString("MAKE");
                        v_Model = authJson_object.getString("MODEL");
                        v_VYear = authJson_object.getString("VYEAR");
                        v_RegNo = authJson_object.getString("REGNO");
                        v_UniqueAppNo = authJson_object.getString("UNIQUEAPPNO");

                        studentApplicationFormData = new StudentApplicationFormData(v_Title, v_Name, v_BirthDate, v_School, v_Grade, v_AmountH, v_Marks, v_Total, v_Percentage, v_Address,
                                v_City, v_State, v_PinCode, v_MobNo, v_AadharNo, v_EmailId, v_ProgressCard, v_RefSelection,
                                v_AssociationName, v_AccHName, v_BankName, v_BankAdd, v_BAccNo, v_IfscCode, v_MicrCode,
                                v_FName, v_FAge, v_FMobNo, v_FOccupation, v_FMnthIncome, v_MName, v_MAge, v_MMobNo, v_MOccupation, v_MMnthIncome, v_DriveLicenceNo, v_PAdharNo,
                                v_Consent, v_CustomerType, v_OwnerName, v_NoVehicle, v_FinanceBy, v_AgreementNo, v_BuyVehicle, v_Experience, v_VehicleBuy, v_WhenToBuy,
                                v_TranCompName, v_CompName, v_Make, v_Model, v_VYear, v_RegNo, v_UniqueAppNo);
                    }

                    // Each later table is optional, and within it rows lacking the marker column
                    // (YEAR, ACTION or FILENAME) are skipped.
                    if (jObject.has("TABLE1")) {
                        JSONArray authJson2 = jObject.getJSONArray("TABLE1");

                        for (int tab2 = 0; tab2 < authJson2.length(); tab2++) {
                            JSONObject authJson_tab2 = authJson2.getJSONObject(tab2);
                            String v_Year = "", v_Standard = "", v_Percentage_Grade = "", v_Amount = "", v_Pk_Id = "", v_Hdr_Fk = "";
                            if (authJson_tab2.has("YEAR")) {
                                v_Year = authJson_tab2.getString("YEAR");
                                v_Standard = authJson_tab2.getString("STANDARD");
                                // The column is read as PERCETAGE_GRADE, the same spelling as the
                                // element in the request XML, so the key must stay as written to
                                // match the reply.
                                v_Percentage_Grade = authJson_tab2.getString("PERCETAGE_GRADE");
                                v_Amount = authJson_tab2.getString("AMOUNT");
                                v_Pk_Id = authJson_tab2.getString("PK_ID");
                                v_Hdr_Fk = authJson_tab2.getString("HDR_FK");

                                studentScholershipAvailedData = new StudentScholershipAvailedData(v_Year, v_Standard, v_Percentage_Grade, v_Amount, v_Pk_Id, v_Hdr_Fk);
                                studentScholershipAvailedDataArrayList.add(studentScholershipAvailedData);
                            }
                        }
                    }

                    if (jObject.has("TABLE2")) {
                        JSONArray authJson3 = jObject.getJSONArray("TABLE2");

                        for (int tab3 = 0; tab3 < authJson3.length(); tab3++) {
                            JSONObject authJson_tab3 = authJson3.getJSONObject(tab3);
                            String v_Remarks = "", v_Date = "", v_Status = "", v_UserId = "", v_PkId;
                            int v_VoucherPkId = 0;
                            String v_Role = "";
                            String v_UserName = "";
                            String v_Designation = "";

                            if (authJson_tab3.has("ACTION")) {
                                v_PkId = authJson_tab3.getString("PAYPKID");
                                // PAYPKID is parsed to int; a non-numeric value stops the whole
                                // parse and sends control to the catch.
                                v_VoucherPkId = Integer.parseInt(v_PkId);
                                v_Status = authJson_tab3.getString("ACTION");
                                v_UserId = authJson_tab3.getString("USERID");
                                v_UserName = authJson_tab3.getString("USERNAME");
                                v_Role = authJson_tab3.getString("ROLE");
                                v_Designation = authJson_tab3.getString("DESIGNATION");
                                v_Date = authJson_tab3.getString("DATE");
                                v_Remarks = authJson_tab3.getString("REMARKS");

                                userLogData = new UserLogData(v_VoucherPkId, v_Status, v_Date, v_UserId, v_UserName, v_Role, v_Designation, v_Remarks);
                                userLogDataArrayList.add(userLogData);
                            }
                        }
                    }

                    if (jObject.has("TABLE3")) {
                        JSONArray authJson4 = jObject.getJSONArray("TABLE3");

                        for (int tab4 = 0; tab4 < authJson4.length(); tab4++) {
                            JSONObject authJson_tab4 = authJson4.getJSONObject(tab4);
                            int v_PkId = 0;
                            String v_VoucherPkId = "";
                            String v_VoucherId = "";
                            String v_FileName = "";
                            String v_FilePath = "";

                            String v_FileExtension= "";
                            String v_DocCategory= "";
                            String v_DocName= "";
                            String v_User_id= "";

                            if (authJson_tab4.has("FILENAME")) {
                                // PK_ID and VOUCHERPKID are both parsed to int, the latter inline
                                // in the constructor call; either one failing stops the rest of
                                // the parse.
                                v_PkId = Integer.parseInt(authJson_tab4.getString("PK_ID"));
                                v_VoucherPkId = authJson_tab4.getString("VOUCHERPKID");
                                v_VoucherId = authJson_tab4.getString("VOUCHERID");
                                v_FileName = authJson_tab4.getString("FILENAME");
                                v_FilePath =  authJson_tab4.getString("FILEPATH");

                                v_FileExtension = authJson_tab4.getString("FILEEXTENSION");
                                v_DocCategory =  authJson_tab4.getString("DOCCATEGORY");
                                v_DocName =  authJson_tab4.getString("DOCNAME");
                                v_User_id =  authJson_tab4.getString("USERID");
                                Log.e("v_FileName",v_FileName);
                                Log.e("v_PKId",String.valueOf(v_PkId));
                                // Every file row gets the same literal values in the constructor
                                // positions not taken from columns; only the column values differ
                                // between rows.
                                scanFileData = new ScanFileData("server",v_PkId,Integer.parseInt(v_VoucherPkId),v_VoucherId,v_FileName,v_FilePath,v_FileExtension,"IMG","",v_DocCategory,v_DocName,v_User_id.toString(),"",null);
                                scanFileDataArrayList.add(scanFileData);
                            }
                        }
                    }

                    // Reached only when no exception occurred, so 1001 here means every present
                    // row with its marker column was parsed.
                    data_result.add("1001");
                }
            }
        } catch (Exception e) {
            data_result.add(e.toString());
        }
        return data_result;
    }
}
