/*
 * Submits one employee expense voucher to a remote service and turns the reply into a short list
 * of strings. MB_EmpExpBooking builds three XML Dataset strings from the expense lines, advance
 * adjustments and payment rows. It copies the first recovery row into flat fields, joins the ids
 * of attachments that have a server id, and puts all of it with the scalar arguments into one JSON
 * object. That object goes to WebService.FN_GetDataFromService. DataRead reads the JSON reply; for
 * actions I, E, IA and EA it calls FN_StoreDoc, which queues attachments that have no server id in
 * the local InterimScanTable with status "pending". The caller always gets an ArrayList<String>
 * whose first element is a status value or, if the booking path throws, the exception text.
 */
package com.eldenex.WebService;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.eldenex.Class.AdvanceData;
import com.eldenex.Class.CreditCardAdjData;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.RecoveryData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.database.InterimScanTable;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelRequisitionService
{

    final int TimeOut = 8000;
    /**
     * Holds the list that MB_EmpExpBooking returns. Each call first replaces it with a new empty
     * list, so a list handed back by an earlier call is not changed by later calls on this
     * instance.
     */
    ArrayList<String> arrayListResult = new ArrayList<String>();
    /**
     * Built once in the constructor with the same Context; every booking request goes through this
     * instance.
     */
    WebService ws;
    Internet_Connection ic;
    Context context;
    GeneralScreenMode generalScreenMode;
    /**
     * Taken from the application context in the constructor and read only for P_EmpCode, so the
     * application object must be a GlobalVariable or the constructor throws ClassCastException.
     */
    GlobalVariable globalVariable;


    /**
     * Creates the helpers this service needs from the given Context. Nothing here contacts the
     * server; the request is sent only when MB_EmpExpBooking runs.
     */
    public TravelRequisitionService(Context context)
    {
        this.context = context;
        ic = new Internet_Connection(this.context);
        ws = new WebService(this.context);
        globalVariable = (GlobalVariable) context.getApplicationContext();
    }

    /**
     * Serialises a full expense voucher, sends it, and returns DataRead's list built from the
     * reply. ScanData is the list checked for files to queue locally after a successful save,
     * while AL_attachment only supplies the server ids sent as P_DocPkId. Any exception, including
     * one from a null list or a null getter value hit by toString(), is caught and returned as its
     * text instead of being thrown.
     */
    public ArrayList<String> MB_EmpExpBooking(String P_action, String P_Company, String P_unit, String P_voucherno, String P_voucherDate,
                                              String P_TRStrtDate, String P_TREndDate, String P_TotAmount, String P_AdvAdjAmt,
                                              String P_CreAdjAmt, String P_NetPayable, String P_UserRole, String P_UserDept,
                                              ArrayList<ExpensesData> arrayListExDetails, ArrayList<AdvanceData> arrayListAdvDetails,
                                              ArrayList<PaymentData> arrayListPayDetails, ArrayList<RecoveryData> arrayListRecoveryDetails,
                                              String P_UserLogXml, String P_Username, String P_UserId, String P_SysDate,
                                              String P_bnkshrt, String P_UniqueCode, String P_VoucherType, String P_VoucherstartTime,
                                              String P_VoucherEndTime, ArrayList<ScanFileData> ScanData, String P_AdvRequired, String P_WithTRNo,
                                              ArrayList<ScanFileData> AL_attachment, String CreditCardAdjXml, String P_Remarks, String P_TrlPurpose, String P_HPaidByComp,
                                              String P_GSTAmt)
    {

        String methodName = "MB_EmpExpBooking";
        // A fresh GeneralScreenMode is made on each call; it formats every double amount through
        // FN_DoubleToString and parses CreditCardAdjXml into rows.
        generalScreenMode = new GeneralScreenMode(context);
        // Reset before any work so the catch block below appends exception text to an empty list
        // and not to the result of a previous call.
        arrayListResult = new ArrayList<String>();

        try {

            // Defaults sent as the recovery fields when arrayListRecoveryDetails is empty, so the
            // request always carries these keys; the amount defaults to "0.00" and not to an empty
            // string.
            String P_Recuinit = "", P_ReceiptMode = "", P_BankGLCode = "", P_InstruNo = "", P_InstrDate = "", P_BnkName = "", P_BankBranch = "", P_ComponentCode = "", P_Amt = "0.00";
            StringBuilder PAY_XML = new StringBuilder();
            StringBuilder EXP_XML = new StringBuilder();
            StringBuilder ADV_XML = new StringBuilder();
            // An empty GST total is sent as "0.00". A null P_GSTAmt throws here and ends in the
            // catch block, so the method returns the exception text.
            if (P_GSTAmt.equals("")) {
                P_GSTAmt = "0.00";
            }

            // Each expense becomes one Table element inside one Dataset. An empty list yields
            // "<Dataset></Dataset>", so P_ExpDetXmlData is never absent from the request.
            if (arrayListExDetails.size() > 0)
            {
                EXP_XML.append("<Dataset>");

                for (int i = 0; i < arrayListExDetails.size(); i++) {
                    ExpensesData expensesData1 = arrayListExDetails.get(i);
                    Log.e("getV_Share", expensesData1.getV_Share());
                    Log.e("getV_ShareWith", expensesData1.getV_ShareWith());
                    // Every row is sent with All set to Y; there is no per-row selection flag in
                    // ExpensesData here.
                    EXP_XML.append("<Table>");
                    EXP_XML.append("<All>");
                    EXP_XML.append("Y");
                    EXP_XML.append("</All>");

                    EXP_XML.append("<ExpSubCategory>");
                    // Most values are appended as the getters return them, with no escaping. Only
                    // the Remarks, VENDNAME and VENDADRS text is passed through
                    // TextUtils.htmlEncode.
                    EXP_XML.append(expensesData1.getV_ExpSubCate());
                    EXP_XML.append("</ExpSubCategory>");

                    EXP_XML.append("<ExpSubCategoryDesc>");
                    EXP_XML.append(expensesData1.getV_ExpDescr());
                    EXP_XML.append("</ExpSubCategoryDesc>");

                    EXP_XML.append("<CostCenter>");
                    EXP_XML.append(expensesData1.getV_CostCenter());
                    EXP_XML.append("</CostCenter>");

                    EXP_XML.append("<ExpPurpose>");
                    EXP_XML.append(expensesData1.getV_ExpPurpose());
                    EXP_XML.append("</ExpPurpose>");

                    EXP_XML.append("<ExpPurposeDesc>");
                    EXP_XML.append(expensesData1.getV_ExpPurposeDesc());
                    EXP_XML.append("</ExpPurposeDesc>");

                    EXP_XML.append("<Sharing>");
                    EXP_XML.append(expensesData1.getV_Share());
                    EXP_XML.append("</Sharing>");

                    EXP_XML.append("<SharingWith>");
                    EXP_XML.append(expensesData1.getV_ShareWith());
                    EXP_XML.append("</SharingWith>");

                    EXP_XML.append("<TrvMode>");
                    EXP_XML.append(expensesData1.getV_TravelMode());
                    EXP_XML.append("</TrvMode>");


                    EXP_XML.append("<TravelType>");
                    EXP_XML.append(expensesData1.getV_TravelType());
                    EXP_XML.append("</TravelType>");

                    EXP_XML.append("<Carrier>");
                    EXP_XML.append(expensesData1.getV_CarrieCode().toString());
                    EXP_XML.append("</Carrier>");

                    EXP_XML.append("<CarrierCode>");
                    EXP_XML.append(expensesData1.getV_Carrier().toString());
                    EXP_XML.append("</CarrierCode>");


                    EXP_XML.append("<Flight>");
                    EXP_XML.append(expensesData1.getV_FlightTrainNo());
                    EXP_XML.append("</Flight>");


                    EXP_XML.append("<StartDate>");
                    EXP_XML.append(expensesData1.getV_StartDate());
                    EXP_XML.append("</StartDate>");

                    EXP_XML.append("<EndDate>");
                    EXP_XML.append(expensesData1.getV_EndDate());
                    EXP_XML.append("</EndDate>");

                    EXP_XML.append("<NoOfDays>");
                    EXP_XML.append(expensesData1.getV_NoOfDays());
                    EXP_XML.append("</NoOfDays>");

                    EXP_XML.append("<FromLocation>");
                    EXP_XML.append(expensesData1.getV_FromCity());
                    EXP_XML.append("</FromLocation>");

                    EXP_XML.append("<TourCity>");
                    EXP_XML.append(expensesData1.getV_ToCity());
                    EXP_XML.append("</TourCity>");

                    EXP_XML.append("<LimitAmt>");
                    EXP_XML.append(expensesData1.getV_LimitAmount());
                    EXP_XML.append("</LimitAmt>");

                    EXP_XML.append("<GrossAmt>");
                    EXP_XML.append(expensesData1.getV_GrossAmount());
                    EXP_XML.append("</GrossAmt>");

                    EXP_XML.append("<DeductionAmt>");
                    EXP_XML.append(expensesData1.getV_DeductionAmount());
                    EXP_XML.append("</DeductionAmt>");

                    EXP_XML.append("<Quantity>");
                    EXP_XML.append(expensesData1.getV_Quantity());
                    EXP_XML.append("</Quantity>");

                    EXP_XML.append("<RatePerUnit>");
                    EXP_XML.append(expensesData1.getV_RatePerUnit());
                    EXP_XML.append("</RatePerUnit>");

                    EXP_XML.append("<UOM>");
                    EXP_XML.append(expensesData1.getV_UOM());
                    EXP_XML.append("</UOM>");

                    EXP_XML.append("<Amount>");
                    // Amount, CreditCardAdjAmount and NetPayble are doubles formatted by
                    // FN_DoubleToString. The GST rate and amount fields further down are appended
                    // as returned, without that formatting.
                    EXP_XML.append(generalScreenMode.FN_DoubleToString(expensesData1.getV_Amount()));
                    EXP_XML.append("</Amount>");

                    EXP_XML.append("<CreditCardAdjAmount>");
                    EXP_XML.append(generalScreenMode.FN_DoubleToString(expensesData1.getV_CrdCrdAdjAmt()));
                    EXP_XML.append("</CreditCardAdjAmount>");

                    EXP_XML.append("<NetPayble>");
                    EXP_XML.append(generalScreenMode.FN_DoubleToString(expensesData1.getV_NetPayAmt()));
                    EXP_XML.append("</NetPayble>");


                    EXP_XML.append("<CompanyGST>");
                    EXP_XML.append(expensesData1.getV_CompanyGST());
                    EXP_XML.append("</CompanyGST>");

                    EXP_XML.append("<InvoiceNo>");
                    EXP_XML.append(expensesData1.getV_InvoiceNo());
                    EXP_XML.append("</InvoiceNo>");

                    EXP_XML.append("<InvoiceDate>");
                    EXP_XML.append(expensesData1.getV_InvoiceDate());
                    EXP_XML.append("</InvoiceDate>");

                    EXP_XML.append("<VendorGSTNo>");
                    EXP_XML.append(expensesData1.getV_VendorGstNo());
                    EXP_XML.append("</VendorGSTNo>");


                    EXP_XML.append("<HSNNumber>");
                    EXP_XML.append(expensesData1.getV_HSNNo());
                    EXP_XML.append("</HSNNumber>");

                    EXP_XML.append("<GSTRate>");
                    EXP_XML.append(expensesData1.getV_GSTRate());
                    EXP_XML.append("</GSTRate>");

                    EXP_XML.append("<GSTAmount>");
                    EXP_XML.append(expensesData1.getV_GSTAmt());
                    EXP_XML.append("</GSTAmount>");

                    EXP_XML.append("<CGSTRate>");
                    EXP_XML.append(expensesData1.getV_CGSTRate());
                    EXP_XML.append("</CGSTRate>");

                    EXP_XML.append("<CGSTAmount>");
                    EXP_XML.append(expensesData1.getV_CGSTAmt());
                    EXP_XML.append("</CGSTAmount>");

                    EXP_XML.append("<SGSTUGSTRate>");
                    EXP_XML.append(expensesData1.getV_SGST_UGSTRate());
                    EXP_XML.append("</SGSTUGSTRate>");

                    EXP_XML.append("<SGSTUGSTAmount>");
                    EXP_XML.append(expensesData1.getV_SGST_UGSTAmt());
                    EXP_XML.append("</SGSTUGSTAmount>");

                    EXP_XML.append("<IGSTRate>");
                    EXP_XML.append(expensesData1.getV_IGSTRate());
                    EXP_XML.append("</IGSTRate>");

                    EXP_XML.append("<IGSTAmount>");
                    EXP_XML.append(expensesData1.getV_IGSTAmt());
                    EXP_XML.append("</IGSTAmount>");

                    EXP_XML.append("<CESSRate>");
                    EXP_XML.append(expensesData1.getV_CESSRate());
                    EXP_XML.append("</CESSRate>");

                    EXP_XML.append("<CESSAmount>");
                    EXP_XML.append(expensesData1.getV_CESSAmt());
                    EXP_XML.append("</CESSAmount>");



                    EXP_XML.append("<Remarks>");
                    // String.valueOf turns a null remark into the text "null" before encoding.
                    // htmlEncode then escapes markup characters, so "Taxi & toll" is written as
                    // "Taxi &amp; toll" and cannot break the surrounding XML.
                    EXP_XML.append(TextUtils.htmlEncode(String.valueOf(expensesData1.getV_Remarks())));
                    EXP_XML.append("</Remarks>");

                    EXP_XML.append("<PaidByComp>");
                    EXP_XML.append(expensesData1.getV_PaidbyCompany());
                    EXP_XML.append("</PaidByComp>");

                    EXP_XML.append("<PolicyApp>");
                    EXP_XML.append(expensesData1.getV_PolicyApp());
                    EXP_XML.append("</PolicyApp>");


                    EXP_XML.append("<ProductCode>");
                    EXP_XML.append(expensesData1.getV_ProductCode());
                    EXP_XML.append("</ProductCode>");

                    EXP_XML.append("<PK_ID>");
                    // PK_ID is the expense row's own id. It sits beside the HSNPK_ID sent later,
                    // which comes from a different getter.
                    EXP_XML.append(expensesData1.getPkId());
                    EXP_XML.append("</PK_ID>");


                    // CreditCardAdjXml is parsed again for every expense line, so the same
                    // credit-card block is nested inside each expense Table. Calling toString() on
                    // a null string throws and sends control to the catch block.
                    ArrayList<CreditCardAdjData> creditCardAdjDataList = generalScreenMode.parseXML_CreditCardDetails(CreditCardAdjXml.toString());
                    Log.e("creditCardAd", String.valueOf(creditCardAdjDataList.size()));

                    if (creditCardAdjDataList.size() > 0) {
                        EXP_XML.append("<CrdtcrdXml>");
                        EXP_XML.append("<Dataset>");
                        for (int i1 = 0; i1 < creditCardAdjDataList.size(); i1++) {
                            CreditCardAdjData adjData = creditCardAdjDataList.get(i1);

                            // Only rows whose V_Chk flag is set are written. If rows exist but
                            // none is checked, the block becomes an empty Dataset inside
                            // CrdtcrdXml.
                            if (adjData.isV_Chk()) {
                                EXP_XML.append("<Table>");
                                EXP_XML.append("<chk>");
                                EXP_XML.append("Y");
                                EXP_XML.append("</chk>");
                                EXP_XML.append("<CompShrtDescr>");
                                EXP_XML.append(adjData.getV_Company());
                                EXP_XML.append("</CompShrtDescr>");
                                EXP_XML.append("<Empcode>");
                                EXP_XML.append(adjData.getV_EmpCode());
                                EXP_XML.append("</Empcode>");
                                EXP_XML.append("<CreditCardNumber>");
                                EXP_XML.append(adjData.getV_CreditCardNum());
                                EXP_XML.append("</CreditCardNumber>");
                                EXP_XML.append("<PostingDate>");
                                EXP_XML.append(adjData.getV_PostingDate());
                                EXP_XML.append("</PostingDate>");
                                EXP_XML.append("<TranDate>");
                                EXP_XML.append(adjData.getV_TranDate());
                                EXP_XML.append("</TranDate>");
                                EXP_XML.append("<Supplier>");
                                EXP_XML.append(adjData.getV_Supplier());
                                EXP_XML.append("</Supplier>");
                                EXP_XML.append("<Amount>");
                                EXP_XML.append(adjData.getV_Amount());
                                EXP_XML.append("</Amount>");
                                EXP_XML.append("<AdjustedAmt>");
                                EXP_XML.append(adjData.getV_AdjsutedAmt());
                                EXP_XML.append("</AdjustedAmt>");
                                EXP_XML.append("<BalanceAmt>");
                                EXP_XML.append(adjData.getV_BalanceAmt());
                                EXP_XML.append("</BalanceAmt>");
                                EXP_XML.append("<curAdjustedAmount>");
                                EXP_XML.append(adjData.getV_CurAdjustedAmt());
                                EXP_XML.append("</curAdjustedAmount>");
                                EXP_XML.append("<pk_id>");
                                EXP_XML.append(adjData.getV_PKId());
                                EXP_XML.append("</pk_id>");
                                EXP_XML.append("<Remarks>");
                                // The credit-card remark is encoded the same way as the expense
                                // remark, so a null remark is sent as the text "null".
                                EXP_XML.append(TextUtils.htmlEncode(String.valueOf(adjData.getRemarks())));
                                EXP_XML.append("</Remarks>");
                                EXP_XML.append("</Table>");
                            }
                        }
                        EXP_XML.append("</Dataset>");
                        EXP_XML.append("</CrdtcrdXml>");

                    } else {
                        // With no parsed credit-card rows, a fixed set of empty self-closing
                        // elements is sent in place of the rows. These sit directly under Dataset,
                        // with no Table wrapper.
                        EXP_XML.append("<CrdtcrdXml>");
                        EXP_XML.append("<Dataset>");
                        EXP_XML.append("<chk/>");
                        EXP_XML.append("<CompShrtDescr/>");
                        EXP_XML.append("<Empcode/>");
                        EXP_XML.append("<CreditCardNumber/>");
                        EXP_XML.append("<PostingDate/>");
                        EXP_XML.append("<TranDate/>");
                        EXP_XML.append("<Supplier/>");
                        EXP_XML.append("<Amount/>");
                        EXP_XML.append("<AdjustedAmt/>");
                        EXP_XML.append("<BalanceAmt/>");
                        EXP_XML.append("<curAdjustedAmount/>");
                        EXP_XML.append("<pk_id/>");
                        EXP_XML.append("</Dataset>");
                        EXP_XML.append("</CrdtcrdXml>");
                    }

                    Log.e("P_expXml", String.valueOf(EXP_XML));


                    // The fields after the nested credit-card block belong to the same expense
                    // Table. The block is closed above before these are appended, so the nesting
                    // stays balanced.
                    EXP_XML.append("<LocationClassificationAppl>");
                    EXP_XML.append(expensesData1.getV_LocationClassificationAppl());
                    EXP_XML.append("</LocationClassificationAppl>");

                    EXP_XML.append("<TrvModeApp>");
                    EXP_XML.append(expensesData1.getV_TrvModeApp());
                    EXP_XML.append("</TrvModeApp>");

                    EXP_XML.append("<limitApp>");
                    EXP_XML.append(expensesData1.getV_LimitApp());
                    EXP_XML.append("</limitApp>");

                    EXP_XML.append("<TablelimitAmt>");
                    EXP_XML.append(expensesData1.getV_TablelimitAmt());
                    EXP_XML.append("</TablelimitAmt>");

                    EXP_XML.append("<limiRes>");
                    EXP_XML.append(expensesData1.getV_LimiRes());
                    EXP_XML.append("</limiRes>");

                    EXP_XML.append("<TrvModeSequence>");
                    EXP_XML.append(expensesData1.getV_TrvModeSequence());
                    EXP_XML.append("</TrvModeSequence>");

                    EXP_XML.append("<hdnconveyance>");
                    EXP_XML.append(expensesData1.getV_hdnConveyance());
                    EXP_XML.append("</hdnconveyance>");
                    EXP_XML.append("<Sharing_Actual>");
                    EXP_XML.append(expensesData1.getV_ShareAppl());
                    EXP_XML.append("</Sharing_Actual>");
                    EXP_XML.append("<HSNPK_ID>");
                    EXP_XML.append(expensesData1.getV_HSNPK_ID());
                    EXP_XML.append("</HSNPK_ID>");
                    EXP_XML.append("<hdnGSTappl>");
                    EXP_XML.append(expensesData1.getV_hdnGSTappl());
                    EXP_XML.append("</hdnGSTappl>");
                    EXP_XML.append("<VENDNAME>");
                    // Vendor name and address are free text, so they are encoded like the remarks;
                    // a null value becomes the text "null".
                    EXP_XML.append(TextUtils.htmlEncode(String.valueOf(expensesData1.getVENDNAME())));
                    EXP_XML.append("</VENDNAME>");
                    EXP_XML.append("<VENDADRS>");
                    EXP_XML.append(TextUtils.htmlEncode(String.valueOf(expensesData1.getVENDADRS())));
                    EXP_XML.append("</VENDADRS>");
                    // Closes the Table opened for this expense. Each loop pass must open and close
                    // exactly one Table, or the Dataset is unbalanced.
                    EXP_XML.append("</Table>");

                }

                // Closes the Dataset only after all expense rows, so the whole expense list goes
                // out as one XML string.
                EXP_XML.append("</Dataset>");


            }
            else {
                EXP_XML.append("<Dataset></Dataset>");
            }

            Log.e("P_expXml", EXP_XML.toString());


            // 2) For Advance Details

            Log.e("P_advanceXml", "===============124668===================");

            // Advance rows are all sent with Select set to Y, and their four amounts are formatted
            // by FN_DoubleToString. For example, two advances produce two Table elements inside
            // one Dataset.
            if (arrayListAdvDetails.size() > 0) {
                ADV_XML.append("<Dataset>");
                for (int i = 0; i < arrayListAdvDetails.size(); i++) {
                    AdvanceData advanceData = arrayListAdvDetails.get(i);

                    ADV_XML.append("<Table>");

                    ADV_XML.append("<PK_ID>");
                    ADV_XML.append(advanceData.getV_PKId());
                    ADV_XML.append("</PK_ID>");

                    ADV_XML.append("<Select>");
                    ADV_XML.append("Y");
                    ADV_XML.append("</Select>");

                    ADV_XML.append("<CostCenter>");
                    ADV_XML.append(advanceData.getV_CostCenter());
                    ADV_XML.append("</CostCenter>");

                    ADV_XML.append("<TRNo>");
                    ADV_XML.append(advanceData.getV_TrNo());
                    ADV_XML.append("</TRNo>");

                    ADV_XML.append("<AdvanceAmt>");
                    ADV_XML.append(generalScreenMode.FN_DoubleToString(advanceData.getV_AdvAmount()));
                    ADV_XML.append("</AdvanceAmt>");

                    ADV_XML.append("<AdjustedAmt>");
                    ADV_XML.append(generalScreenMode.FN_DoubleToString(advanceData.getV_AdjAmount()));
                    ADV_XML.append("</AdjustedAmt>");

                    ADV_XML.append("<BalanceAdv>");
                    ADV_XML.append(generalScreenMode.FN_DoubleToString(advanceData.getV_BalAdvance()));
                    ADV_XML.append("</BalanceAdv>");

                    ADV_XML.append("<CurrentAdjustAmt>");
                    ADV_XML.append(generalScreenMode.FN_DoubleToString(advanceData.getV_CurAdjAmount()));
                    ADV_XML.append("</CurrentAdjustAmt>");

                    ADV_XML.append("</Table>");
                }
                ADV_XML.append("</Dataset>");
            } else {
                // With no advances the service still gets one Table, with Select N and every other
                // element empty. The request shape is therefore the same whether or not advances
                // exist.
                ADV_XML.append("<Dataset><Table><PK_ID /><Select>N</Select><CostCenter /><TRNo /><AdvanceAmt /><AdjustedAmt /><BalanceAdv /><CurrentAdjustAmt /></Table></Dataset>");
            }

            Log.e("P_advanceXml", ADV_XML.toString());

            // 3) For Payment Details

            if (arrayListRecoveryDetails.size() > 0) {
                // Only the first recovery row is read; any further rows in the list are ignored.
                // Each getter result has toString() called on it, so a null field throws and the
                // method returns the exception text.
                RecoveryData recoveryData = arrayListRecoveryDetails.get(0);

                P_Recuinit = recoveryData.getV_RecUnit().toString();
                P_ReceiptMode = recoveryData.getV_RecptMode().toString();

                P_BankGLCode = recoveryData.getV_BnkGlCode().toString();
                P_InstruNo = recoveryData.getV_InstrNo().toString();
                P_InstrDate = recoveryData.getV_InstrDate().toString();
                P_BnkName = recoveryData.getV_InstrBnkName().toString();
                P_BankBranch = recoveryData.getV_InstrBnkBranch().toString();
                P_ComponentCode = recoveryData.getV_InstrCompCode().toString();
                // The recovery amount is the only recovery value formatted from a double; it
                // replaces the "0.00" default set above.
                P_Amt = generalScreenMode.FN_DoubleToString(recoveryData.getV_InstrAmt());

            }
            // Every payment row is sent with Chk Y and Select true. The payablelocation, IntstrNo
            // and InstrDate elements are always written empty, whatever the PaymentData holds.
            if (arrayListPayDetails.size() > 0) {
                PAY_XML.append("<Dataset>");

                for (int i = 0; i < arrayListPayDetails.size(); i++) {
                    PaymentData paymentData = arrayListPayDetails.get(i);

                    PAY_XML.append("<Table>");
                    PAY_XML.append("<Chk>");
                    PAY_XML.append("Y");
                    PAY_XML.append("</Chk>");

                    PAY_XML.append("<PayPKID>");
                    PAY_XML.append(paymentData.getPkId());
                    PAY_XML.append("</PayPKID>");

                    PAY_XML.append("<Select>");
                    PAY_XML.append("true");
                    PAY_XML.append("</Select>");

                    PAY_XML.append("<Amount>");
                    PAY_XML.append(generalScreenMode.FN_DoubleToString(paymentData.getAmount()));
                    PAY_XML.append("</Amount>");

                    PAY_XML.append("<PayToID>");
                    PAY_XML.append(paymentData.getPaytoId());
                    PAY_XML.append("</PayToID>");

                    PAY_XML.append("<FavouringName>");
                    PAY_XML.append(paymentData.getPayToName());
                    PAY_XML.append("</FavouringName>");

                    PAY_XML.append("<PayMode>");
                    PAY_XML.append(paymentData.getPaymentMode());
                    PAY_XML.append("</PayMode>");

                    PAY_XML.append("<AccountNo>");
                    PAY_XML.append(paymentData.getAccountNo());
                    PAY_XML.append("</AccountNo>");

                    PAY_XML.append("<IFSCCode>");
                    PAY_XML.append(paymentData.getIfscCode());
                    PAY_XML.append("</IFSCCode>");

                    PAY_XML.append("<BankName>");
                    PAY_XML.append(paymentData.getBankName());
                    PAY_XML.append("</BankName>");

                    PAY_XML.append("<payablelocation>");
                    PAY_XML.append("");
                    PAY_XML.append("</payablelocation>");

                    PAY_XML.append("<IntstrNo>");
                    PAY_XML.append("");
                    PAY_XML.append("</IntstrNo>");

                    PAY_XML.append("<InstrDate>");
                    PAY_XML.append("");
                    PAY_XML.append("</InstrDate>");

                    PAY_XML.append("</Table>");

                }


                PAY_XML.append("</Dataset>");
            } else {
                // With no payments, one placeholder Table is sent with Chk N, Select false and
                // Amount 0, so P_PayDetXmlData always holds a row.
                PAY_XML.append("<Dataset><Table><Chk>N</Chk><PK_ID>0</PK_ID><Select>false</Select><Amount>0</Amount><PayToID /><FavouringName /><PayMode /><AccountNo /><IFSCCode /><BankName /><payablelocation /><IntstrNo /><InstrDate /></Table></Dataset>");
            }

            Log.e("P_payXml", PAY_XML.toString());

            // Comma-separated ids of attachments that are already stored on the server
            StringBuilder DocId = new StringBuilder();
            // Every id is followed by a comma, so the string keeps a trailing one. For ids 12, 0
            // and 15 the loop gives "12,15,", and an empty list gives "".
            if (AL_attachment.size() > 0) {
                for (int i = 0; i < AL_attachment.size(); i++) {

                    // Attachments with id 0 are left out here. Those are the ones FN_StoreDoc
                    // later queues from ScanData as pending files.
                    if (AL_attachment.get(i).getV_PKId() > 0) {

                        DocId.append(AL_attachment.get(i).getV_PKId());
                        DocId.append(",");
                    }
                }
            }

            // The endpoint is the shared GeneralScreenMode.SOAP_ADDRESS with the method name
            // appended, so each service call is told apart only by this suffix.
            String url = GeneralScreenMode.SOAP_ADDRESS + methodName;
            Log.e("app26 url=====", url);

            // The keys are the parameter names the service reads, and several differ from the
            // local names: P_Recuinit is sent as P_RecUnit, P_TrlPurpose as TrlPurpos. Renaming a
            // key changes what the service receives.
            JSONObject jObjBooleanValues = new JSONObject();
            jObjBooleanValues.put("P_action", P_action);
            jObjBooleanValues.put("P_Company", P_Company);
            jObjBooleanValues.put("P_unit", P_unit);
            jObjBooleanValues.put("P_voucherno", P_voucherno);

            jObjBooleanValues.put("P_voucherDate", P_voucherDate);
            jObjBooleanValues.put("P_TRStrtDate", P_TRStrtDate);
            jObjBooleanValues.put("P_TREndDate", P_TREndDate);

            jObjBooleanValues.put("P_TotAmount", P_TotAmount);
            jObjBooleanValues.put("P_AdvAdjAmt", P_AdvAdjAmt);

            jObjBooleanValues.put("P_CreAdjAmt", P_CreAdjAmt);
            jObjBooleanValues.put("P_NetPayable", P_NetPayable);

            // The recovery keys carry either the first recovery row's values or the empty defaults
            // set at the top of the method.
            jObjBooleanValues.put("P_RecUnit", P_Recuinit);


            jObjBooleanValues.put("P_RecieptMode", P_ReceiptMode);
            jObjBooleanValues.put("P_GLCode", P_BankGLCode);
            jObjBooleanValues.put("P_InstruNo", P_InstruNo);
            jObjBooleanValues.put("P_InstruDate", P_InstrDate);
            jObjBooleanValues.put("P_InstBankName", P_BnkName);
            jObjBooleanValues.put("P_InstBnkBranch", P_BankBranch);

            jObjBooleanValues.put("P_InstrAmt", P_Amt);
            jObjBooleanValues.put("P_UserRole", P_UserRole);
            jObjBooleanValues.put("P_UserDept", P_UserDept);

            // The three XML datasets are sent as plain string values, so JSONObject escapes their
            // quotes and slashes inside the JSON text.
            jObjBooleanValues.put("P_ExpDetXmlData", EXP_XML.toString());

            jObjBooleanValues.put("P_AdvDetXmlData", ADV_XML.toString());

            jObjBooleanValues.put("P_PayDetXmlData", PAY_XML.toString());

            // The P_UserLogXml argument is not used. This key always carries a fixed Dataset
            // holding one Table of empty elements.
            jObjBooleanValues.put("P_UserLogXml", "<Dataset><Table><Action /><UserID /><UserName /><Role /><Date /><Remarks /><Designation /></Table></Dataset>");

            jObjBooleanValues.put("P_Username", P_Username);

            jObjBooleanValues.put("P_ComponentCode", P_ComponentCode);

            jObjBooleanValues.put("P_UserId", P_UserId);
            jObjBooleanValues.put("P_SysDate", P_SysDate);

            jObjBooleanValues.put("P_bnkshrt", P_bnkshrt);

            jObjBooleanValues.put("P_UniqueCode", P_UniqueCode);
            jObjBooleanValues.put("P_VoucherType", P_VoucherType);
            jObjBooleanValues.put("P_VoucherstartTime", P_VoucherstartTime);
            jObjBooleanValues.put("P_VoucherEndTime", P_VoucherEndTime);

            jObjBooleanValues.put("P_AdvRequired", P_AdvRequired);
            jObjBooleanValues.put("P_WithTRNo", P_WithTRNo);

            jObjBooleanValues.put("P_DocPkId", DocId.toString());
            // The employee code comes from the application-wide GlobalVariable and not from the
            // arguments, so it must be set before booking; a null value throws here.
            jObjBooleanValues.put("P_EmpCode", globalVariable.getV_PayToID().toString());

            jObjBooleanValues.put("P_GSTAmt", P_GSTAmt);
            jObjBooleanValues.put("P_Remarks", P_Remarks);
            jObjBooleanValues.put("TrlPurpos", P_TrlPurpose);
            jObjBooleanValues.put("P_HPaidByComp", P_HPaidByComp);

            String data_services = jObjBooleanValues.toString();
            // The reply string must parse as a JSON object on the next line. Any other text raises
            // JSONException, which is caught below and returned as its message.
            String respose = ws.FN_GetDataFromService(url, data_services);
            Log.e("app26 request====", data_services);
            JSONObject object = new JSONObject(respose);

            // ScanData, not AL_attachment, is passed on, so the files queued after a successful
            // save come from ScanData.
            arrayListResult = DataRead(P_UserId, P_action, object, ScanData);
        } catch (Exception e) {
            // All failures end up here. The result is then a one-element list holding the
            // exception text, for example a JSONException when the reply has no TABLE0 array.
            Log.e("error", e.toString());
            arrayListResult.add(e.toString());
        }
        return arrayListResult;
    }


    /**
     * Turns the service reply into a result list. With SUCCESS present it holds a status code, the
     * VOUCHERNO value and a third string. Without SUCCESS it holds RESULT and, when RESULT is
     * 1002, MESSAGE. Missing keys or arrays throw JSONException to the caller. A non-numeric
     * HDR_FK throws NumberFormatException, which MB_EmpExpBooking's catch turns into its
     * one-element error list.
     */
    public ArrayList<String> DataRead(String P_UserId, String action, JSONObject object, ArrayList<ScanFileData> AL_attachment) throws JSONException {
        ArrayList<String> arrayListResult = new ArrayList<>();
        String venderId;
        JSONObject beginObject = null;
        // Only the first row of TABLE0 is inspected; an empty array throws JSONException.
        JSONArray jsonArray = object.getJSONArray("TABLE0");
        beginObject = jsonArray.getJSONObject(0);
        // The presence of a SUCCESS key, not its value, picks the branch. A reply without it is
        // read through the RESULT/MESSAGE path below.
        if (beginObject.has("SUCCESS")) {
            // For action C the status and voucher number come from the first row of TABLE1 instead
            // of TABLE0. The third element is always empty, and no attachments are queued.
            if (action.toUpperCase().equals("C")) {
                JSONArray jsonArrayNew = object.getJSONArray("TABLE1");
                JSONObject beginObjectnew = jsonArrayNew.getJSONObject(0);
                String result = beginObjectnew.getString("SUCCESS");
                String tranNo = beginObjectnew.getString("VOUCHERNO");
                // The text is lower-cased and trimmed first, so " Success " counts as success. Any
                // other value, including an empty one, adds "1002".
                if (result.toLowerCase().toString().trim().equals("success")) {
                    arrayListResult.add("1001");
                } else {
                    arrayListResult.add("1002");
                }

                arrayListResult.add(tranNo);
                arrayListResult.add("");
            } else {
                // For actions other than C, the status and message are read from the same TABLE0
                // row that held the SUCCESS key.
                String result = beginObject.getString("SUCCESS");
                String message = beginObject.getString("VOUCHERNO");
                if (result.toLowerCase().toString().trim().equals("success")) {
                    arrayListResult.add("1001");

                    // Queue new attachments for upload against the saved voucher
                    switch (action.toUpperCase()) {
                        case "I":
                        case "E":
                        case "IA":
                        case "EA":
                            // Runs only after a success. FN_StoreDoc is always given category "I",
                            // whichever of the four actions matched, and the header key comes from
                            // HDR_FK parsed as an int.
                            FN_StoreDoc(P_UserId, "I", Integer.parseInt(beginObject.getString("HDR_FK")), message, AL_attachment);
                            break;
                    }

                    // For action S the restriction flag is not read, so a reply to S does not need
                    // RESTRICTENTRYFLG. For every other successful action it must be present or
                    // JSONException is thrown.
                    if (!action.toUpperCase().equals("S")) {
                        venderId = beginObject.getString("RESTRICTENTRYFLG");
                    } else {
                        venderId = "";
                    }
                } else {
                    arrayListResult.add("1002");
                    // On a non-success value no further keys are read, and the third element is an
                    // empty string.
                    venderId = "";
                }
                arrayListResult.add(message);
                arrayListResult.add(venderId);
            }
        } else {
            // RESULT is added as returned. MESSAGE is read only when RESULT upper-cased equals
            // "1002", so this path gives one or two elements, for example ["1002", message] or a
            // single code.
            String result = beginObject.getString("RESULT");
            arrayListResult.add(result);
            if (result.toUpperCase().equals("1002")) {
                arrayListResult.add(beginObject.getString("MESSAGE"));
            }
        }
        return arrayListResult;
    }

    /**
     * Queues unsent attachments in local storage for a saved voucher header. Categories other than
     * I, E, S and A do nothing. Any exception, such as a database error, is only logged, so a
     * successful booking result is not changed by a failure here.
     */
    public void FN_StoreDoc(String P_UserId, String docCate, int HDR_FK, String message, ArrayList<ScanFileData> AL_attachment) {
        try {
            switch (docCate.toUpperCase()) {
                case "I":
                case "E":
                case "S":
                case "A":
                    InterimScanTable interimScanTable = new InterimScanTable(context);
                    // The table is opened for writing once, before the loop, and every insert in
                    // the loop uses that same open handle.
                    interimScanTable.openToWrite();
                    for (int i = 0; i < AL_attachment.size(); i++) {
                        ScanFileData data = AL_attachment.get(i);
                        // Only files with id 0 are stored. Files with a positive id were already
                        // sent to the server as P_DocPkId.
                        if (data.getV_PKId() == 0) {
                            // Each row is keyed by the header key and the returned voucher number,
                            // gets status "pending", and carries the user id. Later code can then
                            // find and send the files for that voucher.
                            interimScanTable.insert_PendingScanList(HDR_FK, message, data.getV_FileName(), data.getV_FilePath(), data.getV_FileType(), data.getV_FileExtension(), data.getV_ScanOption(), "pending", data.getV_DocCate().toString(), data.getV_DocName().toString(), P_UserId, data.getV_uristring());
                        }
                    }
                    // The handle is closed once, after all inserts and before leaving the switch.
                    interimScanTable.close();
                    break;
            }
        } catch (Exception e) {
            // Errors are only logged under the InterimScanTable tag and are not passed back, so
            // the caller cannot tell that files were not queued.
            Log.e("InterimScanTable", e.toString());
        }
    }
}
