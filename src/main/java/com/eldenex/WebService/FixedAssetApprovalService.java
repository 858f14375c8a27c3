/*
 * Sends fixed-asset approval calls to a web service as JSON and turns the replies into result
 * strings or rows for the approval screen. Service_FixedAssetApproval and
 * Fetch_FixedAssetApprovalList both build the same six-key payload and post it through
 * WebService.FN_GetDataFromService to the MB_FixedAssetApprovalDetals operation. Both then read
 * the reply's "TABLE0" array. The fetch path passes each data row to InsertFixedApprovalList,
 * which reads a menu-specific key set into a FixedAssetApprovalData and hands it to the
 * FixedAssetApprovalActivity that must be this service's context. Callers get back a server
 * MESSAGE, "1001", "1002", the text of a caught exception, or the Result left over from an earlier
 * call.
 */
package com.eldenex.WebService;

import android.content.Context;
import android.util.Log;

import com.eldenex.Class.FixedAssetApprovalData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.FixedAssetApprovalActivity;
import com.eldenex.database.ApproveListTable;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FixedAssetApprovalService {
    /**
     * InsertFixedApprovalList casts this to FixedAssetApprovalActivity, so the service must be
     * built with that activity; any other Context makes each row insert throw ClassCastException,
     * which Fetch_FixedAssetApprovalList catches and returns as text.
     */
    Context context;
    WebService webService;
    Internet_Connection internet_connection;
    GeneralScreenMode generalScreenMode;
    /**
     * Overwritten for every row inserted; it only holds the most recently built item.
     */
    FixedAssetApprovalData fixedAssetApprovalData;
    ArrayList<FixedAssetApprovalData> approvalList = new ArrayList<FixedAssetApprovalData>();
    final int TimeOut = 8000;
    /**
     * Shared by both request methods and never reset, so a call that assigns nothing returns the
     * value from the previous call, or null on the first call.
     */
    String Result = null;
    ApproveListTable approveListTable;

    /**
     * All three helpers are built from the same context passed in here.
     */
    public FixedAssetApprovalService(Context context) {
        this.context = context;
        internet_connection = new Internet_Connection(this.context);
        webService = new WebService(this.context);
        generalScreenMode = new GeneralScreenMode(this.context);
    }

    // Maps the service's "anyType{}" placeholder to an empty string
    public String fun_ChangeblankValue(String fieldName) {
        // Lower-casing first makes the match case-insensitive, so "AnyType{}" is blanked too;
        // every other value comes back unchanged, and a null argument throws NullPointerException.
        if (fieldName.toLowerCase().toString().equals("anytype{}"))
            fieldName = "";
        return fieldName;
    }

    /**
     * Submits an approval action with its XML body and returns the MESSAGE of the first TABLE0 row
     * when that row has a RESULT key, otherwise "1001". Network, parse and empty-array failures
     * all return the exception's toString(), so callers can only tell them apart by comparing the
     * returned text.
     */
    public String Service_FixedAssetApproval(String p_Action, String menuid, String company, String userId, String region, String xml) {
        try {
            approveListTable = new ApproveListTable(context);
            // Both methods call the same operation; the server tells a submit from a fetch by the
            // P_Action value.
            String SOAP_ACTION = GeneralScreenMode.SOAP_ADDRESS + "MB_FixedAssetApprovalDetals";
            // Key names are the parameter names the service reads, so they must stay spelled
            // exactly as written.
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("P_Action", p_Action);
            jsonobject.put("P_MenuSlNo", menuid);
            jsonobject.put("P_Company", company);
            jsonobject.put("P_userId", userId);
            jsonobject.put("P_Region", region);
            jsonobject.put("P_Xml", xml);

            String jsonString = jsonobject.toString();


            // The reply must be a JSON object with a TABLE0 array; otherwise the JSONObject or
            // getJSONArray call throws and the catch below returns the exception text.
            String response = webService.FN_GetDataFromService(SOAP_ACTION, jsonString);
            JSONObject object = new JSONObject(response);
            JSONArray jsonArray = object.getJSONArray("TABLE0");

            Log.e("jsonArray", jsonArray.toString());
            // Only the first row is checked; if TABLE0 is empty, getJSONObject(0) throws
            // JSONException instead of returning a code.
            JSONObject c = jsonArray.getJSONObject(0);
            // A RESULT key marks a status row, but the text returned is taken from its MESSAGE
            // key, not from RESULT.
            if (c.has("RESULT")) {
                Result = c.getString("MESSAGE");
            } else {
                // "1001" is the success code here and in the fetch method.
                Result = "1001";
            }
            return Result;
        } catch (Exception e) {
            Log.e("error", e.toString());
            // The exception is returned as a string, not rethrown, so it reaches the caller as an
            // ordinary result value.
            return e.toString();
        }
    }

    /**
     * Loads pending approvals for one menu by sending the same payload with an empty P_Xml. Rows
     * are added to the activity's list as a side effect; the return value only reports the
     * outcome.
     */
    public String Fetch_FixedAssetApprovalList(String p_Action, String menuid, String company, String userId, String region) {
        try {
            approveListTable = new ApproveListTable(context);
            String SOAP_ACTION = GeneralScreenMode.SOAP_ADDRESS + "MB_FixedAssetApprovalDetals";
            JSONObject jsonobject = new JSONObject();
            jsonobject.put("P_Action", p_Action);
            jsonobject.put("P_MenuSlNo", menuid);
            jsonobject.put("P_Company", company);
            jsonobject.put("P_userId", userId);
            jsonobject.put("P_Region", region);
            // An empty string is sent rather than leaving the key out, so the server always
            // receives all six parameters.
            jsonobject.put("P_Xml", "");
            String jsonString = jsonobject.toString();


            String response = webService.FN_GetDataFromService(SOAP_ACTION, jsonString);
            JSONObject object = new JSONObject(response);
            JSONArray jsonArray = object.getJSONArray("TABLE0");

            Log.e("jsonArray", jsonArray.toString());
            // Branches on row count: with two or more rows every row is treated as data, even one
            // carrying RESULT; a single row may be a status or a data row; with none, TABLE1 is
            // consulted.
            if (jsonArray.length() > 1) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject c = jsonArray.getJSONObject(i);
                    // A missing key in any row throws JSONException and ends the loop. Rows added
                    // before it stay in the activity's list. With three rows where the second
                    // lacks PK_ID, row one is added and the caller gets the exception text.
                    InsertFixedApprovalList(menuid, jsonArray.getJSONObject(i));
                }
                // "1001" is set only after every row has been inserted.
                Result = "1001";
            } else if (jsonArray.length() > 0) {
                JSONObject c = jsonArray.getJSONObject(0);
                // For a lone row, RESULT decides between a server message and a single data row.
                if (c.has("RESULT")) {
                    Result = c.getString("MESSAGE");
                } else {
                    InsertFixedApprovalList(menuid, jsonArray.getJSONObject(0));
                    Result = "1001";
                }
            } else {
                // TABLE1 is read only when TABLE0 is empty; if TABLE1 exists but is empty,
                // getJSONObject(0) throws. When TABLE1 is absent, Result is not assigned here.
                if (object.has("TABLE1")) {
                    JSONArray jsonArray1 = object.getJSONArray("TABLE1");
                    JSONObject c = jsonArray1.getJSONObject(0);
                    if (c.has("RESULT")) {
                        Result = c.getString("MESSAGE");
                    } else {
                        // "1002" signals a TABLE1 row with no RESULT key, distinct from the "1001"
                        // data outcome.
                        Result = "1002";
                    }
                }
            }
            // On the empty-TABLE0, no-TABLE1 path this returns whatever Result held before the
            // call.
            return Result;
        } catch (Exception e) {
            Log.e("error", e.toString());
            return e.toString();
        }
    }

    /**
     * Chooses the key set and FixedAssetApprovalData constructor by menu id; only 5104, 5101,
     * 5343, 5107, 5106 and 5203 are handled, and any other id adds nothing without an error. Every
     * getString throws JSONException when its key is absent, so a row must carry the full set for
     * its menu.
     */
    public void InsertFixedApprovalList(String menuid, JSONObject jObject) throws JSONException {
        // Menu 5104 rows carry purchase order, child PO, quotation and vendor fields. They use the
        // 26-argument constructor, ending with false, "", "".
        if (menuid.equals("5104")) {

            // The first ten keys, ROWNO through QTY, are read in every branch and passed in the
            // same ten leading positions.
            String strrowno = jObject.getString("ROWNO");
            String strmobileaprvstatus = jObject.getString("APRVDSTATUS");
            String strtobeAprvstatus = jObject.getString("TOBEAPRVDSTATUS");
            String strLstapprvname = jObject.getString("LASTAPPROVEDNAME");
            String strLstapprvdate = jObject.getString("LASTAPPROVEDDATE");
            String strlstRemarks = jObject.getString("LASTREMARKS");
            String strnxtseq = jObject.getString("NEXTSEQUENCE");
            String strKy = jObject.getString("PK_ID");
            String strApprovalId = jObject.getString("BATCHID");
            // The QTY value is held in strStatus and passed in the tenth position.
            String strStatus = jObject.getString("QTY");
            String strcomp = jObject.getString("COMPANY");
            String strregn = jObject.getString("UNIT");
            String strPono = jObject.getString("PONO");
            String strPoDt = jObject.getString("PURCHASEORDERDATE");
            String strCpno = jObject.getString("CHILDPO");
            String strQuno = jObject.getString("QUOTATIONNO");
            String strVendor = jObject.getString("VENDORSHRTDESCR");
            String strVendorName = jObject.getString("VENDORNAME");
            String strSubNature = jObject.getString("SUBNATURE");
            String strBasicCost = jObject.getString("POBASICCOST");
            String strHdn_Source = jObject.getString("HDNSOURCE");
            String strHdn_CreatedBy = jObject.getString("HDNCRTDBY");
            String strnxt_apprvid = jObject.getString("NEXTAPPROVALID");

            fixedAssetApprovalData = new FixedAssetApprovalData(strrowno, strmobileaprvstatus, strtobeAprvstatus, strLstapprvname, strLstapprvdate, strlstRemarks,
                    strnxtseq, strKy, strApprovalId, strStatus, strcomp, strregn, strPono, strPoDt, strCpno, strQuno, strVendor, strVendorName, strSubNature, strBasicCost, strHdn_Source,
                    strHdn_CreatedBy, strnxt_apprvid, false, "", "");

            ((FixedAssetApprovalActivity) context).FN_AddDataToFixedAssetApprovalList(fixedAssetApprovalData);

        } else if (menuid.equals("5101")) {

            // Menu 5101 rows carry proposal, category, custodian and sub-unit fields. They use a
            // 31-argument constructor where false, "", "" sit before the last three values rather
            // than at the end.
            String strrowno = jObject.getString("ROWNO");
            String strmobileaprvstatus = jObject.getString("APRVDSTATUS");
            String strtobeAprvstatus = jObject.getString("TOBEAPRVDSTATUS");
            String strLstapprvname = jObject.getString("LASTAPPROVEDNAME");
            String strLstapprvdate = jObject.getString("LASTAPPROVEDDATE");
            String strlstRemarks = jObject.getString("LASTREMARKS");
            String strnxtseq = jObject.getString("NEXTSEQUENCE");
            String strKy = jObject.getString("PK_ID");
            String strApprovalId = jObject.getString("BATCHID");
            String strStatus = jObject.getString("QTY");
            String strSubNature = jObject.getString("SUBNATURE");
            String strnxtapprvid = jObject.getString("NEXTAPPROVALID");
            // This key and the keys below up to MANUFACTURER are read only in this branch.
            String strlastapprvdqty = jObject.getString("LASTAPPRVDQTY");
            String strproposalno = jObject.getString("PROPOSALNO");
            String strproposaldt = jObject.getString("PROPOSALDT");
            String strdeliverunit = jObject.getString("DELIVERYUNIT");
            String strsubcatdesc = jObject.getString("SUBCATEGORY");
            String strcatdesc = jObject.getString("CATEGORY");
            String strbroadcatdesc = jObject.getString("BROADCATEGORY");
            String strcuscode = jObject.getString("CUSTODIANCODE");
            String strassetuser = jObject.getString("ASSETUSERID");
            String strsubunitname = jObject.getString("SUBUNIT");
            String strsubunitloc = jObject.getString("SUBUNITLOCATION");
            String strcrtdby = jObject.getString("CRTDUSERID");
            String strcrtdusrname = jObject.getString("CRTDUSERNAME");
            // QTY is passed a second time, in the position after the false, "", "" group.
            String strqtyadmin = strStatus;
            String strmodel = jObject.getString("MODEL");
            String strmanufacturer = jObject.getString("MANUFACTURER");

            fixedAssetApprovalData = new FixedAssetApprovalData(strrowno, strmobileaprvstatus, strtobeAprvstatus, strLstapprvname, strLstapprvdate, strlstRemarks,
                    strnxtseq, strKy, strApprovalId, strStatus, strSubNature, strnxtapprvid, strlastapprvdqty, strproposalno,
                    strproposaldt, strdeliverunit, strsubcatdesc, strcatdesc, strbroadcatdesc, strcuscode, strassetuser, strsubunitname,
                    strsubunitloc, strcrtdby, strcrtdusrname, false, "", "", strqtyadmin, strmodel, strmanufacturer);
            ((FixedAssetApprovalActivity) context).FN_AddDataToFixedAssetApprovalList(fixedAssetApprovalData);

        } else if (menuid.equals("5343")) {
            // Menu 5343 rows carry batch, invoice and payment details and use the 27-argument
            // constructor, ending with false and three empty strings.
            String strrowno = jObject.getString("ROWNO");
            String strmobileaprvstatus = jObject.getString("APRVDSTATUS");
            String strtobeAprvstatus = jObject.getString("TOBEAPRVDSTATUS");
            String strLstapprvname = jObject.getString("LASTAPPROVEDNAME");
            String strLstapprvdate = jObject.getString("LASTAPPROVEDDATE");
            String strlstRemarks = jObject.getString("LASTREMARKS");
            String strnxtseq = jObject.getString("NEXTSEQUENCE");
            String strKy = jObject.getString("PK_ID");
            String strApprovalId = jObject.getString("BATCHID");
            String strStatus = jObject.getString("QTY");
            String strcomp = jObject.getString("COMPANY");
            String strregn = jObject.getString("UNIT");
            // The PO number is read from PURCHASEORDERNUMBER here, while the 5104, 5107 and 5106
            // branches read PONO.
            String strPono = jObject.getString("PURCHASEORDERNUMBER");
            String strHdn_Source = jObject.getString("HDNSOURCE");
            String strnxt_apprvid = jObject.getString("NEXTAPPROVALID");
            String strbtchno = jObject.getString("BATCHNUMBER");
            // BATCHDT and INVOICEDATE are the date keys for this menu; the 5107 branch reads its
            // invoice date from INVOICEDT.
            String strBatchDate = jObject.getString("BATCHDT");
            String strVendorCode = jObject.getString("VENDORCODE");
            String strVendorName = jObject.getString("VENDORNAME");
            String strPayAgainst = jObject.getString("PAYMENTAGAINST");
            String strInvNo = jObject.getString("INVOICENO");
            String strInvDate = jObject.getString("INVOICEDATE");
            String strTtlAmt = jObject.getString("TOTALAMT");

            fixedAssetApprovalData = new FixedAssetApprovalData(strrowno, strmobileaprvstatus, strtobeAprvstatus, strLstapprvname, strLstapprvdate, strlstRemarks,
                    strnxtseq, strKy, strApprovalId, strStatus, strcomp, strregn, strPono, strHdn_Source, strnxt_apprvid, strbtchno, strBatchDate, strVendorCode, strVendorName, strPayAgainst,
                    strInvNo, strInvDate, strTtlAmt, false, "", "", "");
            ((FixedAssetApprovalActivity) context).FN_AddDataToFixedAssetApprovalList(fixedAssetApprovalData);

        } else if (menuid.equals("5107")) {
            // Menu 5107 rows carry PO, invoice and vendor-code details and use the 29-argument
            // constructor. The literal "5107" is passed as the 26th argument.
            String strrowno = jObject.getString("ROWNO");
            String strmobileaprvstatus = jObject.getString("APRVDSTATUS");
            String strtobeAprvstatus = jObject.getString("TOBEAPRVDSTATUS");
            String strLstapprvname = jObject.getString("LASTAPPROVEDNAME");
            String strLstapprvdate = jObject.getString("LASTAPPROVEDDATE");
            String strlstRemarks = jObject.getString("LASTREMARKS");
            String strnxtseq = jObject.getString("NEXTSEQUENCE");
            String strKy = jObject.getString("PK_ID");
            String strApprovalId = jObject.getString("BATCHID");
            String strStatus = jObject.getString("QTY");
            String strcomp = jObject.getString("COMPANY");
            String strregn = jObject.getString("UNIT");
            String strPono = jObject.getString("PONO");
            String strPoDt = jObject.getString("PURCHASEORDERDATE");
            String strInvNo = jObject.getString("INVOICENO");
            // The invoice date key is INVOICEDT here, not the INVOICEDATE used by menu 5343.
            String strInvDate = jObject.getString("INVOICEDT");
            String strVendorCode = jObject.getString("VENDORCODE");
            String strVendor = jObject.getString("VENDORNAME");
            String strSubNature = jObject.getString("SUBNATURE");
            String strBasicCost = jObject.getString("POBASICCOST");
            // Gross and net invoice amounts are read only for this menu.
            String strInvGrossAmt = jObject.getString("GROSSINVAMOUNT");
            String strInvNetAmt = jObject.getString("NETINVAMOUNT");
            String strHdn_Source = jObject.getString("HDNSOURCE");
            String strHdn_CreatedBy = jObject.getString("HDNCRTDBY");
            String strnxt_apprvid = jObject.getString("NEXTAPPROVALID");

            fixedAssetApprovalData = new FixedAssetApprovalData(strrowno, strmobileaprvstatus, strtobeAprvstatus, strLstapprvname, strLstapprvdate, strlstRemarks,
                    strnxtseq, strKy, strApprovalId, strStatus, strcomp, strregn, strPono, strPoDt, strInvNo, strInvDate, strVendorCode, strVendor, strSubNature, strBasicCost,
                    strInvGrossAmt, strInvNetAmt, strHdn_Source, strHdn_CreatedBy, strnxt_apprvid, "5107", false, "", "");

            ((FixedAssetApprovalActivity) context).FN_AddDataToFixedAssetApprovalList(fixedAssetApprovalData);

        } else if (menuid.equals("5106")) {
            // Menu 5106 rows carry work-completion details on top of the 5104-style PO fields.
            // They also use a 31-argument call, but with a different argument order than 5101, so
            // the overload used depends on argument types and positions, not just the count.
            String strrowno = jObject.getString("ROWNO");
            String strmobileaprvstatus = jObject.getString("APRVDSTATUS");
            String strtobeAprvstatus = jObject.getString("TOBEAPRVDSTATUS");
            String strLstapprvname = jObject.getString("LASTAPPROVEDNAME");
            String strLstapprvdate = jObject.getString("LASTAPPROVEDDATE");
            String strlstRemarks = jObject.getString("LASTREMARKS");
            String strnxtseq = jObject.getString("NEXTSEQUENCE");
            String strKy = jObject.getString("PK_ID");
            String strApprovalId = jObject.getString("BATCHID");
            String strStatus = jObject.getString("QTY");
            String strcomp = jObject.getString("COMPANY");
            String strregn = jObject.getString("UNIT");
            String strPono = jObject.getString("PONO");
            String strPoDt = jObject.getString("PURCHASEORDERDATE");
            String strCpno = jObject.getString("CHILDPO");
            String strQuno = jObject.getString("QUOTATIONNO");
            String strVendor = jObject.getString("VENDORSHRTDESCR");
            String strVendorName = jObject.getString("VENDORNAME");
            String strSubNature = jObject.getString("SUBNATURE");
            // POAMOUNT is read into strBasicCost here, where 5104 and 5107 read POBASICCOST into
            // it.
            String strBasicCost = jObject.getString("POAMOUNT");
            String strHdn_Source = jObject.getString("HDNSOURCE");
            String strnxt_apprvid = jObject.getString("NEXTAPPROVALID");
            // These completion and amount keys, through NETWCAMOUNT, are read only for menu 5106.
            // HDNCRTDBY is not read for this menu, and an empty string is passed in its place.
            String strWorkCompletionPercent = jObject.getString("WORKCOMPLPERCENT");
            String strWorkCompletionDate = jObject.getString("WORKCOMPLDATE");
            String strGrossAmt = jObject.getString("GROSSWCAMOUNT");
            String strTdsAmt = jObject.getString("WCTDSAMOUNT");
            String strNetAmt = jObject.getString("NETWCAMOUNT");

            fixedAssetApprovalData = new FixedAssetApprovalData(strrowno, strmobileaprvstatus, strtobeAprvstatus, strLstapprvname, strLstapprvdate, strlstRemarks,
                    strnxtseq, strKy, strApprovalId, strStatus, strcomp, strregn, strPono, strPoDt, strCpno, strQuno, strVendor, strVendorName,
                    strSubNature, strBasicCost, strHdn_Source, "", strnxt_apprvid, strWorkCompletionPercent, strWorkCompletionDate, strGrossAmt,
                    strTdsAmt, strNetAmt, false, "", "");

            ((FixedAssetApprovalActivity) context).FN_AddDataToFixedAssetApprovalList(fixedAssetApprovalData);

        } else if (menuid.equals("5203")) {
            // Menu 5203 rows describe a single asset with its broad category, category and
            // sub-category short descriptions. They read no COMPANY key and use the 21-argument
            // constructor, ending with false, "", "".
            String strrowno = jObject.getString("ROWNO");
            String strmobileaprvstatus = jObject.getString("APRVDSTATUS");
            String strtobeAprvstatus = jObject.getString("TOBEAPRVDSTATUS");
            String strLstapprvname = jObject.getString("LASTAPPROVEDNAME");
            String strLstapprvdate = jObject.getString("LASTAPPROVEDDATE");
            String strlstRemarks = jObject.getString("LASTREMARKS");
            String strnxtseq = jObject.getString("NEXTSEQUENCE");
            String strKy = jObject.getString("PK_ID");
            String strApprovalId = jObject.getString("BATCHID");
            String strStatus = jObject.getString("QTY");
            String strregn = jObject.getString("UNIT");
            String strassetid = jObject.getString("ASSETID");
            String strassetdesc = jObject.getString("ASSETDESCR");
            String strbroadcatshortdesc = jObject.getString("BROADCATEGORYSHRTDESCR");
            String strcatshortdesc = jObject.getString("CATEGORYSHRTDESCR");
            String strsubcatshortdesc = jObject.getString("SUBCATEGORYSHRTDESCR");
            String strSubNature = jObject.getString("SUBNATURE");
            // As in every branch, the next approval id is the last value read before the
            // constructor call.
            String strnxtapprvid = jObject.getString("NEXTAPPROVALID");

            fixedAssetApprovalData = new FixedAssetApprovalData(strrowno, strmobileaprvstatus, strtobeAprvstatus, strLstapprvname, strLstapprvdate, strlstRemarks,
                    strnxtseq, strKy, strApprovalId, strStatus, strregn, strassetid, strassetdesc, strbroadcatshortdesc, strcatshortdesc,
                    strsubcatshortdesc, strSubNature, strnxtapprvid, false, "", "");
            ((FixedAssetApprovalActivity) context).FN_AddDataToFixedAssetApprovalList(fixedAssetApprovalData);

        }
    }
}
