/*
 * Sends a recovery entry to the server and turns the reply into a short status list. MB_SpRecEntry
 * serializes the chosen components into an XML string and puts it, with the header fields, into a
 * JSON object. It posts that JSON through WebService.FN_GetDataFromService and passes the parsed
 * reply to DataRead. DataRead returns a list that starts with "1001" or "1002". For an "SI"
 * action, DataRead instead rebuilds componentDataArrayList and pushes it into the RecoveryEntry
 * screen held as the context.
 */
package com.eldenex.WebService;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.eldenex.Class.ComponentData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.RecoveryEntry;
import com.eldenex.library.GeneralScreenMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecoveryEntryService {
    Context context;
    Internet_Connection internet_connection;
    GeneralScreenMode generalScreenMode;
    WebService webService;
    ComponentData componentData;
    /**
     * Reused across calls: DataRead clears and refills it on every SI reply. The same instance is
     * handed to the RecoveryEntry screen, so a later SI call changes the list that screen already
     * holds.
     */
    ArrayList<ComponentData> componentDataArrayList = new ArrayList<>();
    final int TimeOut=8000;

    public RecoveryEntryService(Context mcontext)
    {
        context=mcontext;
        internet_connection=new Internet_Connection(context);
        webService=new WebService(context);
    }

    @SuppressLint("SimpleDateFormat")
    public ArrayList<String> MB_SpRecEntry(final String P_action, final String P_Company, final String P_unit, final String P_DocNo, final String P_RcptMode, final String P_Glcode, final String P_DocDt, final String P_Recoveryagainst, final String P_Recvalue, final String P_InstrNo, final String P_InstrDt, final String P_InstrAmt, final String P_BankName, final String P_BankBranch, final String P_Narration, final String P_UserId, ArrayList<ComponentData> componentDatalist){
        String P_SysDate="";

        SimpleDateFormat df=new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date d = new Date();
        // Send time comes from the device clock, formatted as day/month/year with a 24-hour time.
        P_SysDate = df.format(d);

        ArrayList<String> Result = new ArrayList<>();
        ComponentData componentData;

        // Fixed sub-module id sent with every call from this method.
        String P_SubModuleId="1501";

        generalScreenMode=new GeneralScreenMode(context);
        final String METHOD_NAME = "MB_SpRecEntry";

        StringBuilder stringBuilder=new StringBuilder();
        try {
            // One <Table> row per selected component
            if (componentDatalist.size() > 0) {
                // For example, two components give
                // <Dataset><Table>…</Table><Table>…</Table></Dataset>, and every row has Column1
                // set to Y.
                stringBuilder.append("<Dataset>");
                for (int i = 0; i < componentDatalist.size(); i++) {
                    componentData = componentDatalist.get(i);
                    stringBuilder.append("<Table>");

                    stringBuilder.append("<Column1>");
                    stringBuilder.append("Y");
                    stringBuilder.append("</Column1>");

                    stringBuilder.append("<ComponentCode>");
                    // Text fields are HTML-encoded so that &, <, > and quotes stay inside their
                    // tags. The numeric and flag fields further down are appended as they are.
                    stringBuilder.append(TextUtils.htmlEncode(String.valueOf(componentData.getV_ComponentCode())));
                    stringBuilder.append("</ComponentCode>");

                    stringBuilder.append("<ComponentDescription>");
                    stringBuilder.append(TextUtils.htmlEncode(String.valueOf(componentData.getV_ComponentDescription())));
                    stringBuilder.append("</ComponentDescription>");

                    stringBuilder.append("<RecoveryFrom>");
                    // RecoveryFrom comes from the header's P_Recvalue, so every row carries the
                    // same value.
                    stringBuilder.append(TextUtils.htmlEncode(String.valueOf(P_Recvalue)));
                    stringBuilder.append("</RecoveryFrom>");

                    stringBuilder.append("<Amount>");
                    stringBuilder.append(componentData.getV_Amount());
                    stringBuilder.append("</Amount>");

                    stringBuilder.append("<AvailableRecoveryAmt>");
                    stringBuilder.append(componentData.getV_hdnMaxlimit());
                    stringBuilder.append("</AvailableRecoveryAmt>");

                    stringBuilder.append("<hdnisvalidate>");
                    stringBuilder.append(componentData.getV_hdnIsValidate());
                    stringBuilder.append("</hdnisvalidate>");

                    stringBuilder.append("<PK_ID>");
                    stringBuilder.append(componentData.getV_PkId());
                    stringBuilder.append("</PK_ID>");

                    stringBuilder.append("<hdnprevamt>");
                    stringBuilder.append(componentData.getV_hdnPrevAmt());
                    stringBuilder.append("</hdnprevamt>");


                    stringBuilder.append("</Table>");


                }
                stringBuilder.append("</Dataset>");
            }
            else {
                // With no components, P_strXml is sent as an empty string rather than an empty
                // Dataset.
                stringBuilder.append("");
            }
            Log.e("P_strXml", stringBuilder.toString());

            // The endpoint is GeneralScreenMode's base address with the method name appended.
            String REQUEST_URL= generalScreenMode.SOAP_ADDRESS+ METHOD_NAME;

            JSONObject jsonObject=new JSONObject();
            jsonObject.put("P_action",P_action);
            jsonObject.put("P_Company",P_Company);
            jsonObject.put("P_unit",P_unit);
            jsonObject.put("P_DocNo",P_DocNo);
            jsonObject.put("P_RcptMode",P_RcptMode);
            jsonObject.put("P_Glcode",P_Glcode);
            jsonObject.put("P_DocDt",P_DocDt);
            jsonObject.put("P_Recoveryagainst",P_Recoveryagainst);
            jsonObject.put("P_Recvalue",P_Recvalue);
            jsonObject.put("P_InstrNo",P_InstrNo);
            jsonObject.put("P_InstrDt",P_InstrDt);
            jsonObject.put("P_InstrAmt",P_InstrAmt);
            jsonObject.put("P_BankName",P_BankName);
            jsonObject.put("P_BankBranch",P_BankBranch);
            jsonObject.put("P_Narration",P_Narration);
            jsonObject.put("P_strXml",stringBuilder.toString());
            jsonObject.put("P_SysDate",P_SysDate);
            jsonObject.put("P_UserId",P_UserId);
            jsonObject.put("P_SubModuleId",P_SubModuleId);
            // org.json's put with a null value removes the key, so P_MenuSlNo does not appear in
            // the sent JSON.
            jsonObject.put("P_MenuSlNo",null);

            String jsondata=jsonObject.toString();

            // WebService returns a string even on failure, shaped as a one-row TABLE0 with RESULT
            // and MESSAGE.
            String response=webService.FN_GetDataFromService(REQUEST_URL,jsondata);

            JSONObject jsonObject1 = new JSONObject(response);
            Result=DataRead(P_action,jsonObject1);
            Log.e("result",Result.toString());

        }
        catch (Exception ex)
        {
            Log.e("Exception in RecService",ex.toString());
            Result.add(ex.toString());

        }

        return Result;
    }

    /**
     * Reads the first row of TABLE0 for REMARKS and DOCNO, or falls back to TABLE1 when TABLE0 is
     * empty. Missing arrays or keys throw JSONException to the caller.
     */
    public ArrayList<String> DataRead(String P_Action, JSONObject jsonObject) throws JSONException {
        ArrayList<String> Result = new ArrayList<>();
        JSONArray jsonArray=jsonObject.getJSONArray("TABLE0");
        String Remarks="", Docno="";
        if(jsonArray.length()>0){

            JSONObject object=jsonArray.getJSONObject(0);
            // Only the first row's REMARKS and DOCNO count. Without REMARKS both stay empty, which
            // is the case for WebService's error rows. For a non-SI action those rows therefore
            // end as ["1002", ""].
            if(object.has("REMARKS")) {
                Remarks = object.getString("REMARKS");
                Docno = object.getString("DOCNO");

            }

            // The match ignores case, so "si" works too. Rows without COMPONENTCODE are skipped.
            // An error row therefore leaves the list empty, yet the result is still "1001".
            if(P_Action.toUpperCase().equals( "SI")){
                componentDataArrayList.clear();
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject JOComponentdetail=jsonArray.getJSONObject(i);
                    if(JOComponentdetail.has("COMPONENTCODE")) {
                        // parseBoolean gives true only for "true" in any letter case. PK_ID must
                        // be an integer string, otherwise NumberFormatException escapes to
                        // MB_SpRecEntry's catch.
                        boolean selected = Boolean.parseBoolean(JOComponentdetail.getString("SELECT"));
                        int PK_Id = Integer.parseInt(JOComponentdetail.getString("PK_ID"));
                        String ComponentCode = JOComponentdetail.getString("COMPONENTCODE");
                        String Description = JOComponentdetail.getString("DESCR");
                        String Amount = JOComponentdetail.getString("RAMOUNT");
                        String RecoveryFrom= JOComponentdetail.getString("RECOVERYFROM");
                        String MaxLimit = JOComponentdetail.getString("HDNMAXLIMIT");
                        String IsValidate = JOComponentdetail.getString("HDNISVALIDATE");
                        String PrevAmt = JOComponentdetail.getString("HDNPREVAMT");
                        String TranDate = JOComponentdetail.getString("TRANDATE");
                        String Supplier = JOComponentdetail.getString("SUPPLIER");

                        componentData=new ComponentData(selected,PK_Id, ComponentCode, Description, Amount, RecoveryFrom, MaxLimit, IsValidate, PrevAmt, TranDate, Supplier);
                        componentDataArrayList.add(componentData);
                    }
                }
                ((RecoveryEntry)context).FN_LoadComponentData(componentDataArrayList);
                Result.add("1001");

            }else{
                // The match ignores case and surrounding spaces, so " SUCCESS " counts. A success
                // gives ["1001", docno, "Successfully"].
                if(Remarks.toLowerCase().toString().trim().equals("success")) {
                    Result.add("1001");
                    Result.add(Docno);
                    Result.add("Successfully");
                }else{
                    Result.add("1002");
                    Result.add(Docno);
                }
            }
        }else{

            // With an empty TABLE0, the reply must carry a TABLE1 with at least one row, or
            // JSONException reaches the caller. Both branches report 1002, and only a RESULT key
            // lets the server's MESSAGE through.
            JSONArray jsonArray1=jsonObject.getJSONArray("TABLE1");
            JSONObject jsonObject1=jsonArray1.getJSONObject(0);
            if(jsonObject1.has("RESULT")){
                Result.add("1002");
                Result.add(jsonObject1.getString("MESSAGE"));

            }else{

                Result.add("1002");
                Result.add("Error fetching data");
            }
        }

        return Result;
    }
}
