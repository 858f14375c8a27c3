/*
 * Calls two JSON web-service endpoints for the approval screens: one fetches the pending approval
 * list, the other submits approve or reject decisions. Each method builds a JSONObject of
 * P_-prefixed parameters and posts it through WebService.FN_GetDataFromService to
 * GeneralScreenMode.SOAP_ADDRESS plus an endpoint name. It then reads the TABLE0 and TABLE1 arrays
 * of the reply and turns them into a status string: "1001" for success, a server MESSAGE, or the
 * exception text when anything throws. Fetch_ApprovalList passes rows through InsertApprovalList
 * to the hosting Activity, so the constructor's Context must be the Activity matching the row
 * shape. Result is an instance field that both methods write.
 */
package com.eldenex.WebService;

import android.content.Context;
import android.util.Log;

import com.eldenex.Class.ApprovalData;
import com.eldenex.Class.StudentApprovalData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.StudentApprovalActivity;
import com.eldenex.UnoPackage.commonapprovalActivity;
import com.eldenex.database.ApproveListTable;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalService {
    Context context;
    Internet_Connection internet_connection;
    WebService webService;
    GeneralScreenMode generalScreenMode;
    final int TimeOut = 8000;
    /**
     * Holds the last status; a call whose branches set nothing returns whatever an earlier call
     * left here, or null on a fresh instance.
     */
    String Result = null;
    ArrayList<ApprovalData> approvalList = new ArrayList<ApprovalData>();

    ApproveListTable approveListTable;
    ApprovalData approvalData;
    StudentApprovalData studentApprovalData;

    /**
     * The Context is kept for the Activity casts in InsertApprovalList, so it must be the approval
     * Activity that receives the rows.
     */
    public ApprovalService(Context con) {
        this.context = con;
        internet_connection = new Internet_Connection(context);
        webService = new WebService(context);
        this.generalScreenMode = new GeneralScreenMode(context);
    }

    /**
     * Returns "1001" after rows were handed to the Activity, "1002" when TABLE1 has a row without
     * RESULT, a server MESSAGE, or e.toString() if the request or parsing fails.
     */
    public String Fetch_ApprovalList(String action, String MenuSlNo, String Company, String VoucherType, String userId, String FilterBy) {
        try {
            {
                approveListTable = new ApproveListTable(context);
                String wsUrl = GeneralScreenMode.SOAP_ADDRESS + "MB_ApprovalList", Data;

                JSONObject jsonData = new JSONObject();
                jsonData.put("P_Action", action);
                jsonData.put("P_MenuSlNo", MenuSlNo);
                jsonData.put("P_Company", Company);
                jsonData.put("P_VoucherType", VoucherType);
                jsonData.put("P_userId", userId);
                jsonData.put("P_FilterBy", FilterBy);

                Data = jsonData.toString();
                String getResult = webService.FN_GetDataFromService(wsUrl, Data);

                JSONObject JsonResponse = new JSONObject(getResult);
                JSONArray jsonArray0 = JsonResponse.getJSONArray("TABLE0");

                // Two or more rows are all treated as data without checking for RESULT; a single
                // row may be either a status row, whose MESSAGE is returned, or one data row.
                if (jsonArray0.length() > 1) {
                    for (int i = 0; i < jsonArray0.length(); i++) {
                        JSONObject jsonObj = jsonArray0.getJSONObject(i);
                        InsertApprovalList(jsonObj);
                    }
                    Result = "1001";
                } else if (jsonArray0.length() > 0) {
                    JSONObject jsonObj = jsonArray0.getJSONObject(0);
                    if (jsonObj.has("RESULT")) {
                        Result = jsonObj.getString("MESSAGE");
                    } else {
                        jsonObj = jsonArray0.getJSONObject(0);
                        InsertApprovalList(jsonObj);
                        Result = "1001";
                    }
                } else {
                    // With TABLE0 empty, only TABLE1's first row is checked; if TABLE1 is absent,
                    // Result is not reassigned.
                    if (JsonResponse.has("TABLE1")) {
                        JSONArray jsonArray1 = JsonResponse.getJSONArray("TABLE1");
                        JSONObject jsonObj = jsonArray1.getJSONObject(0);
                        if (jsonObj.has("RESULT")) {
                            Result = jsonObj.getString("MESSAGE");
                        } else {
                            Result = "1002";  //NO DATA
                        }
                    }
                }
                return Result;
            }
        } catch (Exception e) {
            Log.e("error", e.toString());
            return e.toString();
        }

    }

    /**
     * Dispatches on row shape: VOUCHERNO rows become ApprovalData for commonapprovalActivity,
     * APPNO rows become StudentApprovalData for StudentApprovalActivity, and rows with neither key
     * are skipped. getString throws JSONException for any missing key, which ends the whole fetch
     * in Fetch_ApprovalList's catch.
     */
    public void InsertApprovalList(JSONObject jsonObj) throws JSONException {
        if (jsonObj.has("VOUCHERNO")) {

            String PK_ID = jsonObj.getString("PK_ID");
            String M_Approve = jsonObj.getString("APPROVE");
            String m_ToBeApproved = jsonObj.getString("HDNTOBEAPRVDSTATUS");
            String m_GroupId = jsonObj.getString("HDNGROUPID");
            String m_Company = jsonObj.getString("HDNCOMPANY");
            String M_Unit = jsonObj.getString("UNIT");

            String M_AppNo = jsonObj.getString("VOUCHERNO");
            String M_PONo = jsonObj.getString("VOUCHERDATE");
            String m_Amount = jsonObj.getString("VOUCHERAMT");
            String m_Name = jsonObj.getString("TOTALPOAMOUNT");
            String M_Date = jsonObj.getString("LASTAPPROVEDNAME");
            String LastApprovedDate = jsonObj.getString("LASTAPPROVEDDATE");
            String LastRemarks = jsonObj.getString("LASTREMARKS");

            String EmpId = jsonObj.getString("EMPID");
            String EmpName = jsonObj.getString("EMPNAME");
            String NEXTSEQUENCE = jsonObj.getString("HDNNEXTSEQUENCE");
            String BATCHID = jsonObj.getString("HDNBATCHID");
            String M_CRTDBY = jsonObj.getString("HDNCRTDBY");
            String exceptionremarks = jsonObj.getString("EXCEPTIONREMARKS");

            String Role = jsonObj.getString("ROLE");
            String Designation = jsonObj.getString("DESIGNATION");
            String COMPANYNAME = jsonObj.getString("NEXTAPPROVER");
            String AttachTo = jsonObj.getString("HDNATTACHTO");
            String VoucherType = jsonObj.getString("HDNVOUCHERTYPE");

            String InvoiceNo = jsonObj.getString("INVOICENO");
            String Expenses = jsonObj.getString("EXPENSES");
            String HDNUNITDESC = jsonObj.getString("HDNUNITDESC");
            String NEXTAPPROVEDBYGRP = jsonObj.getString("HDNNEXTAPPROVEDBYGRP");
            String NEXTAPPROVER = jsonObj.getString("HDNNEXTAPPROVER");
            String PAYTOFAVOUR = jsonObj.getString("PAYTOFAVOUR");
            String HDNMENUSLNO = jsonObj.getString("HDNMENUSLNO");
            String ADVANCEREMARKS = jsonObj.getString("ADVANCEREMARKS");

            // Arguments are positional, and several locals hold a column other than their name
            // suggests (M_PONo holds VOUCHERDATE, M_Date holds LASTAPPROVEDNAME), so this order,
            // not the names, decides which column reaches which ApprovalData slot; the literals
            // fill slots that have no column.
            approvalData = new ApprovalData(M_AppNo, m_Company, M_Unit, m_Amount, m_Name, M_PONo, PK_ID, "150120201", m_ToBeApproved, EmpId, NEXTSEQUENCE, BATCHID, "", M_CRTDBY, false, "", m_GroupId, exceptionremarks, Role, Designation, COMPANYNAME, EmpName, AttachTo, VoucherType, InvoiceNo, Expenses, HDNUNITDESC, NEXTAPPROVEDBYGRP, NEXTAPPROVER, PAYTOFAVOUR, HDNMENUSLNO, ADVANCEREMARKS);

            ((commonapprovalActivity) context).FN_AddDataToApprovalList(approvalData);
        } else if (jsonObj.has("APPNO")) {

            String PK_ID = jsonObj.getString("PK_ID");
            String M_Approve = jsonObj.getString("APPROVE");
            String REMARKS = jsonObj.getString("REMARKS");
            String LOCK = jsonObj.getString("LOCK");
            String m_ToBeApproved = jsonObj.getString("HDNTOBEAPRVDSTATUS");
            String m_GroupId = jsonObj.getString("HDNGROUPID");
            String COMPSHRTDESCR = jsonObj.getString("COMPSHRTDESCR");
            String M_Unit = jsonObj.getString("UNIT");

            String APPNO = jsonObj.getString("APPNO");
            String NAME = jsonObj.getString("NAME");
            String DOB = jsonObj.getString("DOB");
            String SCHOOLNAME = jsonObj.getString("SCHOOLNAME");
            String CLASSPASSED = jsonObj.getString("CLASSPASSED");
            String AMOUNTH = jsonObj.getString("AMOUNTH");
            String TOTAL = jsonObj.getString("TOTAL");
            String MARKS = jsonObj.getString("MARKS");
            String PERCENTAGE = jsonObj.getString("PERCENTAGE");
            String MOBNO = jsonObj.getString("MOBNO");
            String AADHARNO = jsonObj.getString("AADHARNO");

            String M_Company = jsonObj.getString("HDNCOMPANY");

            String UNIQUEAPPNO = jsonObj.getString("UNIQUEAPPNO");
            String M_CRTDBY = jsonObj.getString("HDNCRTDBY");
            String APPLICATIONTYPE = jsonObj.getString("APPLICATIONTYPE");
            String LASTAPPROVEDNAME = jsonObj.getString("LASTAPPROVEDNAME");
            String LASTAPPROVEDDATE = jsonObj.getString("LASTAPPROVEDDATE");
            String LASTREMARKS = jsonObj.getString("LASTREMARKS");

            String NEXTSEQUENCE = jsonObj.getString("HDNNEXTSEQUENCE");
            String BATCHID = jsonObj.getString("HDNBATCHID");
            String CRTDDT = jsonObj.getString("HDNCRTDDT");

            String COMPANYNAME = jsonObj.getString("NEXTAPPROVER");
            String AttachTo = jsonObj.getString("HDNATTACHTO");

            String VOUCHERTYPE = jsonObj.getString("HDNVOUCHERTYPE");
            String MENUSLNO = jsonObj.getString("HDNMENUSLNO");
            String TABLENAME = jsonObj.getString("TABLENAME");
            String NEXTAPPROVEDBYGRP = jsonObj.getString("HDNNEXTAPPROVEDBYGRP");
            String NEXTAPPROVER = jsonObj.getString("HDNNEXTAPPROVER");

            // Dates arrive wrapped as "/Date(ms)/"; stripping the wrapper leaves the millisecond
            // count, e.g. "/Date(1577836800000)/" becomes "1577836800000", which is parsed as a
            // long and formatted as dd/MM/yyyy. Any other text left inside the wrapper makes
            // parseLong throw.
            DOB = DOB.replace("/Date(", "").replace(")/", "");
            CRTDDT = CRTDDT.replace("/Date(", "").replace(")/", "");

            DOB = GeneralScreenMode.getDate(Long.parseLong(DOB), "dd/MM/yyyy");
            CRTDDT = GeneralScreenMode.getDate(Long.parseLong(CRTDDT), "dd/MM/yyyy");

            studentApprovalData = new StudentApprovalData(PK_ID, M_Approve, REMARKS, LOCK, m_ToBeApproved, m_GroupId, COMPSHRTDESCR, M_Unit, APPNO, NAME, DOB, SCHOOLNAME, CLASSPASSED, AMOUNTH, TOTAL, MARKS, PERCENTAGE, MOBNO, AADHARNO, M_Company, UNIQUEAPPNO, M_CRTDBY, APPLICATIONTYPE, LASTAPPROVEDNAME, LASTAPPROVEDDATE, LASTREMARKS, NEXTSEQUENCE, BATCHID, CRTDDT, COMPANYNAME, AttachTo, VOUCHERTYPE, MENUSLNO, TABLENAME, NEXTAPPROVEDBYGRP, NEXTAPPROVER, "", false);
            ((StudentApprovalActivity) context).FN_AddDataToApprovalList(studentApprovalData);

        }
    }

    /**
     * Returns "" when str equals "anytype{}" ignoring case (e.g. "anyType{}"); any other string is
     * returned unchanged, and a null str throws.
     */
    public String fun_ChangeblankValue(String str) {
        return str.toLowerCase().toString().equals("anytype{}") ? "" : str;
    }

    /**
     * Reports "1001" for success, the server's MESSAGE when RESULT is something else, "No Table
     * Found..." when no status row is found, or e.toString() on any exception.
     */
    public String ApproveReject_Voucher(String action, String MenuSlNo, String Company, String VoucherType, String xml, String ApprovedBy, String userId) {
        try {

            String wsUrl = GeneralScreenMode.SOAP_ADDRESS + "MB_ApproveRejectVoucher", Data;

            JSONObject jsonData = new JSONObject();
            jsonData.put("P_Action", action);
            jsonData.put("P_MenuSlNo", MenuSlNo);
            jsonData.put("P_Company", Company);
            jsonData.put("P_VoucherType", VoucherType);
            jsonData.put("P_Xml", xml);
            jsonData.put("P_ApprovedBy", ApprovedBy);
            jsonData.put("P_userId", userId);

            Data = jsonData.toString();
            String getResult = webService.FN_GetDataFromService(wsUrl, Data);

            JSONObject JsonResponse = new JSONObject(getResult);
            // Both arrays are read up front, so a reply missing either TABLE0 or TABLE1 throws
            // here and its exception text is returned.
            JSONArray jsonArray0 = JsonResponse.getJSONArray("TABLE0");
            JSONArray jsonArray1 = JsonResponse.getJSONArray("TABLE1");

            // TABLE0's first row wins: a SUCCESS key gives "1001", and a RESULT key gives "1001"
            // only if its value is "1001", otherwise MESSAGE. TABLE1's first row is checked the
            // same way only when that TABLE0 row has neither key. A TABLE1 row with neither key
            // leaves Result unchanged.
            if (jsonArray0.length() > 0) {
                JSONObject jsonObj = jsonArray0.getJSONObject(0);
                if (jsonObj.has("SUCCESS")) {
                    Result = "1001";
                } else if (jsonObj.has("RESULT")) {
                    Result = jsonObj.getString("RESULT");
                    if (!Result.equals("1001")) {
                        Result = jsonObj.getString("MESSAGE");
                    }
                } else if (jsonArray1.length() > 0) {
                    jsonObj = jsonArray1.getJSONObject(0);
                    if (jsonObj.has("SUCCESS")) {
                        Result = "1001";
                    } else if (jsonObj.has("RESULT")) {
                        Result = jsonObj.getString("RESULT");
                        if (!Result.equals("1001")) {
                            Result = jsonObj.getString("MESSAGE");
                        }
                    }
                } else {
                    Result = "No Table Found...";
                }
            } else {
                Result = "No Table Found...";
            }

            return Result;

        } catch (Exception e) {
            Log.e("error", e.toString());
            return e.toString();
        }
    }
}
