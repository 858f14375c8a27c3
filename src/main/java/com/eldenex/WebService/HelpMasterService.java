/*
 * Fetches one page of help rows from the MB_HelpMaster web service and caches them in the local
 * help table. HelpMaster wraps the caller's filter and paging values in an XML dataset inside a
 * JSON request, clears previously cached rows, then reads the reply. Column headers go to the
 * application-wide header list and the field-name list through GetColumnNames, and each data row
 * is stored through ListOfHelpData. The column count and field names are instance state that must
 * be filled before any row is read.
 */
package com.eldenex.WebService;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.MultiSelectHelpMasterActivity;
import com.eldenex.database.HelpMasterTable;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HelpMasterService {

    Context context;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;

    HelpMasterTable helpMasterTable;

    /**
     * Set only inside the branches below. A one-key reply without RESULT leaves the previous
     * value, which is null on a new instance.
     */
    String Result = null;
    WebService webService;
    /**
     * Number of TABLE1 entries in the reply; ListOfHelpData reads this many fields, at most 15.
     */
    int V_HelpColumnCount = 0;
    /**
     * Field names in TABLE1 order, so entry n is the JSON key read into colN.
     */
    ArrayList<String> helpColumnsNameList = new ArrayList<>();

    public HelpMasterService(Context context) {
        this.context = context;
        globalVariable = (GlobalVariable) context.getApplicationContext();
        internet_connection = new Internet_Connection(this.context);
        generalScreenMode = new GeneralScreenMode(this.context);
        webService = new WebService(context);
    }

    /**
     * Returns "1001" on success, the server MESSAGE when RESULT is 1002, "No Record Found..." for
     * an empty TABLE0, or the exception text on any failure, including network and JSON parse
     * errors.
     */
    public String HelpMaster(String SelColName, String cust_bvid, String companyid, String branchid, String menuid, String filteridvalue, int pgno, int p_RecPerPage, String rfid, String pParamstr1, String srchtxt) {
        helpMasterTable = new HelpMasterTable(this.context);
        // Cleared first so the global header list holds only the headers read from this reply.
        globalVariable.Clear_HeaderName();
        String soapMethod = "MB_HelpMaster";
        String soapAction = GeneralScreenMode.SOAP_ADDRESS + soapMethod;

        Log.e("Ste1", "Step 1");

        // Each argument becomes one child of a single Table element; numbers are written in
        // decimal, so pgno 2 gives <pgno>2</pgno>.
        String connectionString = "<Dataset><Table>" +
                "<pValue>" + cust_bvid + "</pValue>" +
                "<ParamStr1>" + companyid + "</ParamStr1>" +
                "<ParamStr2>" + branchid + "</ParamStr2>" +
                "<ParamStr3>" + menuid + "</ParamStr3>" +
                "<FltrColumn>" + filteridvalue + "</FltrColumn>" +
                "<pgno>" + pgno + "</pgno>" +
                "<p_RecPerPage>" + p_RecPerPage + "</p_RecPerPage>" +
                "<ParamStr4>" + rfid + "</ParamStr4>" +
                "<ParamStr5>" + pParamstr1 + "</ParamStr5>" +
                "<ParamStr6>" + srchtxt + "</ParamStr6>" +
                "</Table></Dataset>";

        JSONObject jsonObject = new JSONObject();

        JSONArray TABLE0list = null;
        try {
            jsonObject.put("P_ColumnName", SelColName);
            jsonObject.put("P_strXML", connectionString);
            String requestData = jsonObject.toString();

            String soapPrimitive = webService.FN_GetDataFromService(soapAction, requestData);

            JSONObject jsonObject1 = new JSONObject(soapPrimitive);

            helpMasterTable.openToRead();

            // Existing cached rows are deleted before parsing, so after a data reply the table
            // holds only this call's rows.
            Cursor helpData=helpMasterTable.Details();

            if(helpData!=null) {

                if(helpData.getCount()>0){
                    Log.e("===============","Delete");
                    helpMasterTable.delete();
                }
            }
            helpData.close();

            helpMasterTable.openToWrite();


            // A reply with a single key is treated as a status reply whose first TABLE0 object
            // carries RESULT and possibly MESSAGE.
            if (jsonObject1.length() == 1) {

                if (jsonObject1.has("TABLE1")) {

                    V_HelpColumnCount = jsonObject1.getJSONArray("TABLE1").length();
                    GetColumnNames(jsonObject1.getJSONArray("TABLE1"));
                }

                JSONObject objectError = jsonObject1.getJSONArray("TABLE0").getJSONObject(0);

                if (objectError.has("RESULT")) {

                    Result = objectError.getString("RESULT");

                    // RESULT 1002 means the MESSAGE text is handed back to the caller; any other
                    // RESULT is reported as 1001.
                    if (Result.equals("1002")) {
                        Result = objectError.getString("MESSAGE");
                    } else {
                        Result = "1001";
                    }

                }
            } else if (jsonObject1.has("TABLE3")) {
                // A multi-key reply containing TABLE3 carries its status there, under the same
                // 1002/MESSAGE rule.
                JSONObject objectError = jsonObject1.getJSONArray("TABLE3").getJSONObject(0);
                if (objectError.has("RESULT")) {
                    Result = objectError.getString("RESULT");

                    if (Result.equals("1002")) {
                        Result = objectError.getString("MESSAGE");
                    } else {
                        Result = "1001";
                    }
                }
            } else {
                // Any other reply is a data reply. TABLE1 must be read before the TABLE0 rows,
                // because ListOfHelpData depends on the count and the names it sets.
                V_HelpColumnCount = jsonObject1.getJSONArray("TABLE1").length();
                GetColumnNames(jsonObject1.getJSONArray("TABLE1"));

                TABLE0list = jsonObject1.getJSONArray("TABLE0");

                if (TABLE0list.length() > 0) {
                    for (int hc = 0; hc < TABLE0list.length(); hc++) {

                        // Logs rows whose COL0 matches this code, ignoring case; this has no
                        // effect on what is stored.
                        if (TABLE0list.getJSONObject(hc).getString("COL0").equalsIgnoreCase("EE031")){
                            Log.e("newcheckresult", TABLE0list.getJSONObject(hc).toString());
                        }

                        // Rows are stored only while the single-select help screen is alive, or
                        // when the context is the multi-select screen. Otherwise the loop stops,
                        // rows already stored stay, and Result is still 1001.
                        if (HelpMasterActivity.HelpMasterActivityIsAlive){
                            ListOfHelpData(SelColName,TABLE0list.getJSONObject(hc));
                        }else if (context instanceof MultiSelectHelpMasterActivity) {
                            ListOfHelpData(SelColName,TABLE0list.getJSONObject(hc));
                        }else {
                            break;
                        }
                    }

                    Result = "1001";
                } else {
                    Result = "No Record Found...";
                }
            }
            // Reached only on the normal path; the catch returns without this call.
            helpMasterTable.close();
        } catch (Exception ex) {
            Log.e("error", ex.toString());
            return ex.toString();
        }
        return Result;
    }

    /**
     * For each TABLE1 object, HEADERNAME is added to the global header list and FIELDNAME is
     * appended to helpColumnsNameList in the same order. A missing key throws JSONException, which
     * HelpMaster returns as text.
     */
    public void GetColumnNames(JSONArray TABLE1list) throws JSONException {
        for (int hc = 0; hc < TABLE1list.length(); hc++) {
            JSONObject objHead_Column = TABLE1list.getJSONObject(hc);

            String headerName=objHead_Column.getString("HEADERNAME");
            globalVariable.Set_HeaderName(headerName);
            helpColumnsNameList.add(objHead_Column.getString("FIELDNAME"));
        }
    }

    /**
     * Copies the first V_HelpColumnCount fields of one row into col0..col14 and inserts them as
     * one table row. Columns that are not read stay "".
     */
    public void ListOfHelpData(String SelColName,JSONObject helpData) throws JSONException {

            String col1 = "";
            String col2 = "";
            String col3 = "";
            String col4 = "";
            String col5 = "";
            String col6 = "";
            String col7 = "";
            String col8 = "";
            String col9 = "";
            String col10 = "";
            String col11 = "";
            String col12 = "";
            String col13 = "";
            String col14 = "";

            String col0 = "";

            // Cases fall through so every column below the count is read
            switch (V_HelpColumnCount) {

                case 15:

                    // Field names are upper-cased before lookup, so a FIELDNAME of "code" reads
                    // the key "CODE". A missing key throws JSONException.
                    col14 = helpData.getString(helpColumnsNameList.get(14).toUpperCase());

                case 14:

                    col13 = helpData.getString(helpColumnsNameList.get(13).toUpperCase());

                case 13:

                    col12 = helpData.getString(helpColumnsNameList.get(12).toUpperCase());

                case 12:
                    col11 = helpData.getString(helpColumnsNameList.get(11).toUpperCase());

                case 11:
                    col10 = helpData.getString(helpColumnsNameList.get(10).toUpperCase());

                case 10:
                    col9 = helpData.getString(helpColumnsNameList.get(9).toUpperCase());

                case 9:
                    col8 = helpData.getString(helpColumnsNameList.get(8).toUpperCase());

                case 8:
                    col7 = helpData.getString(helpColumnsNameList.get(7).toUpperCase());

                case 7:
                    col6 = helpData.getString(helpColumnsNameList.get(6).toUpperCase());

                case 6:
                    col5 = helpData.getString(helpColumnsNameList.get(5).toUpperCase());

                case 5:
                    col4 = helpData.getString(helpColumnsNameList.get(4).toUpperCase());

                case 4:
                    col3 = helpData.getString(helpColumnsNameList.get(3).toUpperCase());

                case 3:
                    col2 = helpData.getString(helpColumnsNameList.get(2).toUpperCase());

                case 2:
                    col1 = helpData.getString(helpColumnsNameList.get(1).toUpperCase());

                case 1:
                    col0 = helpData.getString(helpColumnsNameList.get(0).toUpperCase());

                    break;
            }

            // SelColName is stored with every row alongside the 15 column values.
            helpMasterTable.insert_HelpMasterList(SelColName, col0, col1, col2, col3, col4, col5, col6, col7, col8, col9, col10, col11, col12, col13, col14);

    }

    /**
     * Returns "" when the value equals "anytype{}" ignoring case, and otherwise returns the input
     * unchanged. A null argument throws.
     */
    public String fun_ChangeblankValue(String strVal) {

        String s = strVal.toLowerCase().toString();
        if (s.equals("anytype{}")) {
            strVal = "";
        }
        return strVal;
    }

}
