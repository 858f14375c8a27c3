/*
 * Holds one recurring-expense record as a set of text values. The constructor copies fifty-four
 * String arguments into same-named fields, and each field has a plain getter and setter. Nothing
 * is parsed, validated or derived, so amounts, percentages, dates and codes stay exactly as the
 * caller passed them, nulls included. No field is kept in step with any other. The class is
 * Serializable and every field is a String, so an instance can be written whole with Java
 * serialization.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * Fields are package-private, so classes in com.eldenex.Class can read and write them directly
 * without going through the accessors.
 */
public class RecurringExpenseData implements Serializable {

    /**
     * Every field is a String, including counts such as V_NoOfDays and money values such as
     * V_TotalAmt. A caller doing arithmetic must parse them and handle null or non-numeric text
     * itself.
     */
    String V_CurrentReading,V_VendorFavour,V_UnoUnit,V_FromDate,V_ToDate,V_CurrentReadingDate,V_TotalAmt,V_BasicVatAMt,V_NoOfDays,V_BillableCopiesVAT,V_BILLINGPERIOD,V_RCMApplicable;
    /**
     * V_GST_PKID is declared here, passed as the first constructor argument, and assigned last.
     * Declaration order, argument order and assignment order all differ, so match arguments by
     * name when editing the constructor.
     */
    String V_PayMode,V_PayLocation,V_EmpCode,V_InvoiceNo,V_InvoiceDate,V_VendorCode,V_UnitShrtDescr,V_GST_PKID;

    /**
     * The tax and cost values sit side by side with no rule linking them. V_GSTPercent and
     * V_GSTAmount, and each CGST, SGST_UGST, IGST and CESS percent and amount pair, are
     * independent, so changing a percent never updates its amount.
     */
    String V_StateName,V_StateCode,V_AssetId,V_AssetSubCategory,V_HSNNo,V_GSTNo,V_AssetDescr,V_BatchNumber,V_PONo,V_BillingDate,V_BasicCost,V_VATAmt,V_ServiceTax,V_GSTPercent,V_GSTAmount,V_CGSTPercent,V_CGSTAmount,V_SGST_UGSTPercent,V_SGST_UGSTAmount,V_IGSTPercent,V_IGSTAmount;
    /**
     * V_Total and V_NetPayable are not computed from V_Addition, V_Deduction, V_TDS or any other
     * amount here; whatever text the caller supplies is kept as given.
     */
    String V_CESSPercent,V_CESSAmount,V_OtherTax,V_Charges1,V_Charges2,V_Addition,V_Total,V_Deduction,V_TDS,V_WCT,V_RCM,V_NetPayable,V_Remarks;



    /**
     * Takes fifty-four Strings by position. Because they all share one type, swapping two
     * arguments compiles and runs without error and only shows up later as wrong values. For
     * example, passing strFromDate and strToDate in reversed order leaves V_FromDate holding the
     * value meant for V_ToDate.
     */
    public RecurringExpenseData(String strGSTPKID,String strStateName, String strStateCode, String strAssetId, String strAssetSubCategory, String strHSNNo,
                          String strGSTNo, String strAssetDescr, String strBatchNumber, String strPONo, String strBillingDate,
                          String strBasicCost, String strVatAMt, String strServiceTax, String strGSTPercent, String strGSTAmount,
                          String strCGSTPercent, String strCGSTAmount, String strSGST_UGSTPercent, String strSGST_UGSTAmount, String strIGSTPercent, String strIGSTAmount,
                          String strCESSPercent, String strCESSAmount, String strOtherTax, String strCharges1, String strCharges2,
                          String strAddition, String strTotal, String strDeduction, String strTDS, String strWCT,
                          String strRCM, String strNetPayable, String strRemarks, String strCurrentReading,String strVendorFavour,String strUnoUnit,
                          String strFromDate,String strToDate,String strCurrentReadingDate,String strTotalAmt, String strBasicVatAMt,String strNoOfDays,String strBillableCopiesVAT,
                          String strBILLINGPERIOD,String strRCMApplicable, String strPayMode, String strPayLocation,String strEmpCode,String strInvoiceNo,String strInvoiceDate,
                          String strVendorCode,String strUnitShrtDescr){
        // Each argument is stored by reference as given. String is immutable, so the stored values
        // cannot change unless a setter replaces them.
        V_StateName=strStateName;
        V_StateCode=strStateCode;
        V_AssetId=strAssetId;
        V_AssetSubCategory=strAssetSubCategory;
        V_HSNNo=strHSNNo;
        V_GSTNo=strGSTNo;
        V_AssetDescr=strAssetDescr;
        V_BatchNumber=strBatchNumber;
        V_PONo=strPONo;
        V_BillingDate=strBillingDate;
        V_BasicCost=strBasicCost;
        V_VATAmt=strVatAMt;
        V_ServiceTax=strServiceTax;
        V_GSTPercent=strGSTPercent;
        V_GSTAmount=strGSTAmount;
        V_CGSTPercent=strCGSTPercent;
        V_CGSTAmount=strCGSTAmount;
        V_SGST_UGSTPercent=strSGST_UGSTPercent;
        V_SGST_UGSTAmount=strSGST_UGSTAmount;
        V_IGSTPercent=strIGSTPercent;
        V_IGSTAmount=strIGSTAmount;
        V_CESSPercent=strCESSPercent;
        V_CESSAmount=strCESSAmount;
        V_OtherTax=strOtherTax;
        V_Charges1=strCharges1;
        V_Charges2=strCharges2;
        V_Addition=strAddition;
        V_Total=strTotal;
        V_Deduction=strDeduction;
        V_TDS=strTDS;
        V_WCT=strWCT;
        V_RCM=strRCM;
        V_NetPayable=strNetPayable;
        // V_Remarks is stored without trimming or any length limit, like every other field.
        V_Remarks = strRemarks;
        // The values from here on come from the later parameters. They follow strRemarks in the
        // argument list but are declared first, on the first two field lines.
        V_CurrentReading=strCurrentReading;
        V_VendorFavour=strVendorFavour;
        V_UnoUnit=strUnoUnit;
        V_FromDate=strFromDate;
        V_ToDate=strToDate;
        V_CurrentReadingDate=strCurrentReadingDate;
        V_TotalAmt=strTotalAmt;
        V_BasicVatAMt=strBasicVatAMt;
        V_NoOfDays=strNoOfDays;
        V_BillableCopiesVAT=strBillableCopiesVAT;
        V_BILLINGPERIOD=strBILLINGPERIOD;
        V_RCMApplicable=strRCMApplicable;
        V_PayMode=strPayMode;
        V_PayLocation=strPayLocation;
        V_EmpCode=strEmpCode;
        V_InvoiceNo=strInvoiceNo;
        V_InvoiceDate=strInvoiceDate;
        V_VendorCode=strVendorCode;
        V_UnitShrtDescr=strUnitShrtDescr;
        // The first argument, strGSTPKID, is assigned here at the very end. Callers must still
        // pass it first, ahead of strStateName.
        V_GST_PKID=strGSTPKID;


    }

    /**
     * Each getter below returns the stored reference unchanged, so a null passed to the
     * constructor comes back as null. Each setter overwrites one field and touches no other.
     */
    public String getV_StateName() {
        return V_StateName;
    }

    public void setV_StateName(String v_StateName) {
        V_StateName = v_StateName;
    }

    public String getV_StateCode() {
        return V_StateCode;
    }

    public void setV_StateCode(String v_StateCode) {
        V_StateCode = v_StateCode;
    }

    public String getV_AssetId() {
        return V_AssetId;
    }

    public void setV_AssetId(String v_AssetId) {
        V_AssetId = v_AssetId;
    }

    public String getV_AssetSubCategory() {
        return V_AssetSubCategory;
    }

    public void setV_AssetSubCategory(String v_AssetSubCategory) {
        V_AssetSubCategory = v_AssetSubCategory;
    }

    public String getV_HSNNo() {
        return V_HSNNo;
    }

    public void setV_HSNNo(String v_HSNNo) {
        V_HSNNo = v_HSNNo;
    }

    public String getV_GSTNo() {
        return V_GSTNo;
    }

    public void setV_GSTNo(String v_GSTNo) {
        V_GSTNo = v_GSTNo;
    }

    public String getV_AssetDescr() {
        return V_AssetDescr;
    }

    public void setV_AssetDescr(String v_AssetDescr) {
        V_AssetDescr = v_AssetDescr;
    }

    public String getV_BatchNumber() {
        return V_BatchNumber;
    }

    public void setV_BatchNumber(String v_BatchNumber) {
        V_BatchNumber = v_BatchNumber;
    }

    public String getV_PONo() {
        return V_PONo;
    }

    public void setV_PONo(String v_PONo) {
        V_PONo = v_PONo;
    }

    public String getV_BillingDate() {
        return V_BillingDate;
    }

    public void setV_BillingDate(String v_BillingDate) {
        V_BillingDate = v_BillingDate;
    }

    public String getV_BasicCost() {
        return V_BasicCost;
    }

    public void setV_BasicCost(String v_BasicCost) {
        V_BasicCost = v_BasicCost;
    }

    /**
     * Returns V_VATAmt, which the constructor fills from strVatAMt. V_BasicVatAMt, further down,
     * is a separate field filled from strBasicVatAMt.
     */
    public String getV_VATAmt() {
        return V_VATAmt;
    }

    public void setV_VATAmt(String v_VATAmt) {
        V_VATAmt = v_VATAmt;
    }

    public String getV_ServiceTax() {
        return V_ServiceTax;
    }

    public void setV_ServiceTax(String v_ServiceTax) {
        V_ServiceTax = v_ServiceTax;
    }

    public String getV_GSTPercent() {
        return V_GSTPercent;
    }

    public void setV_GSTPercent(String v_GSTPercent) {
        V_GSTPercent = v_GSTPercent;
    }

    public String getV_GSTAmount() {
        return V_GSTAmount;
    }

    public void setV_GSTAmount(String v_GSTAmount) {
        V_GSTAmount = v_GSTAmount;
    }

    public String getV_CGSTPercent() {
        return V_CGSTPercent;
    }

    public void setV_CGSTPercent(String v_CGSTPercent) {
        V_CGSTPercent = v_CGSTPercent;
    }

    public String getV_CGSTAmount() {
        return V_CGSTAmount;
    }

    public void setV_CGSTAmount(String v_CGSTAmount) {
        V_CGSTAmount = v_CGSTAmount;
    }

    public String getV_SGST_UGSTPercent() {
        return V_SGST_UGSTPercent;
    }

    public void setV_SGST_UGSTPercent(String v_SGST_UGSTPercent) {
        V_SGST_UGSTPercent = v_SGST_UGSTPercent;
    }

    public String getV_SGST_UGSTAmount() {
        return V_SGST_UGSTAmount;
    }

    public void setV_SGST_UGSTAmount(String v_SGST_UGSTAmount) {
        V_SGST_UGSTAmount = v_SGST_UGSTAmount;
    }

    public String getV_IGSTPercent() {
        return V_IGSTPercent;
    }

    public void setV_IGSTPercent(String v_IGSTPercent) {
        V_IGSTPercent = v_IGSTPercent;
    }

    public String getV_IGSTAmount() {
        return V_IGSTAmount;
    }

    public void setV_IGSTAmount(String v_IGSTAmount) {
        V_IGSTAmount = v_IGSTAmount;
    }

    public String getV_CESSPercent() {
        return V_CESSPercent;
    }

    public void setV_CESSPercent(String v_CESSPercent) {
        V_CESSPercent = v_CESSPercent;
    }

    public String getV_CESSAmount() {
        return V_CESSAmount;
    }

    public void setV_CESSAmount(String v_CESSAmount) {
        V_CESSAmount = v_CESSAmount;
    }

    public String getV_OtherTax() {
        return V_OtherTax;
    }

    public void setV_OtherTax(String v_OtherTax) {
        V_OtherTax = v_OtherTax;
    }

    public String getV_Charges1() {
        return V_Charges1;
    }

    public void setV_Charges1(String v_Charges1) {
        V_Charges1 = v_Charges1;
    }

    public String getV_Charges2() {
        return V_Charges2;
    }

    public void setV_Charges2(String v_Charges2) {
        V_Charges2 = v_Charges2;
    }

    public String getV_Addition() {
        return V_Addition;
    }

    public void setV_Addition(String v_Addition) {
        V_Addition = v_Addition;
    }

    public String getV_Total() {
        return V_Total;
    }

    public void setV_Total(String v_Total) {
        V_Total = v_Total;
    }

    public String getV_Deduction() {
        return V_Deduction;
    }

    public void setV_Deduction(String v_Deduction) {
        V_Deduction = v_Deduction;
    }

    public String getV_TDS() {
        return V_TDS;
    }

    public void setV_TDS(String v_TDS) {
        V_TDS = v_TDS;
    }

    public String getV_WCT() {
        return V_WCT;
    }

    public void setV_WCT(String v_WCT) {
        V_WCT = v_WCT;
    }

    public String getV_RCM() {
        return V_RCM;
    }

    public void setV_RCM(String v_RCM) {
        V_RCM = v_RCM;
    }

    public String getV_NetPayable() {
        return V_NetPayable;
    }

    public void setV_NetPayable(String v_NetPayable) {
        V_NetPayable = v_NetPayable;
    }

    public String getV_Remarks() {
        return V_Remarks;
    }

    public void setV_Remarks(String v_Remarks) {
        V_Remarks = v_Remarks;
    }

    /**
     * V_CurrentReading and V_CurrentReadingDate are independent; setting one leaves the other
     * unchanged.
     */
    public String getV_CurrentReading() {
        return V_CurrentReading;
    }

    public void setV_CurrentReading(String v_CurrentReading) {
        V_CurrentReading = v_CurrentReading;
    }

    public String getV_VendorFavour() {
        return V_VendorFavour;
    }

    public void setV_VendorFavour(String v_VendorFavour) {
        V_VendorFavour = v_VendorFavour;
    }

    public String getV_UnoUnit() {
        return V_UnoUnit;
    }

    public void setV_UnoUnit(String v_UnoUnit) {
        V_UnoUnit = v_UnoUnit;
    }

    /**
     * V_FromDate and V_ToDate are plain text with no format or ordering check. V_NoOfDays is never
     * derived from them, so all three can disagree after any setter call.
     */
    public String getV_FromDate() {
        return V_FromDate;
    }

    public void setV_FromDate(String v_FromDate) {
        V_FromDate = v_FromDate;
    }

    public String getV_ToDate() {
        return V_ToDate;
    }

    public void setV_ToDate(String v_ToDate) {
        V_ToDate = v_ToDate;
    }

    public String getV_CurrentReadingDate() {
        return V_CurrentReadingDate;
    }

    public void setV_CurrentReadingDate(String v_CurrentReadingDate) {
        V_CurrentReadingDate = v_CurrentReadingDate;
    }

    /**
     * V_TotalAmt and V_Total are separate fields filled from separate constructor arguments, and
     * neither accessor reads the other.
     */
    public String getV_TotalAmt() {
        return V_TotalAmt;
    }

    public void setV_TotalAmt(String v_TotalAmt) {
        V_TotalAmt = v_TotalAmt;
    }

    public String getV_BasicVatAMt() {
        return V_BasicVatAMt;
    }

    public void setV_BasicVatAMt(String v_BasicVatAMt) {
        V_BasicVatAMt = v_BasicVatAMt;
    }

    public String getV_NoOfDays() {
        return V_NoOfDays;
    }

    public void setV_NoOfDays(String v_NoOfDays) {
        V_NoOfDays = v_NoOfDays;
    }

    public String getV_BillableCopiesVAT() {
        return V_BillableCopiesVAT;
    }

    public void setV_BillableCopiesVAT(String v_BillableCopiesVAT) {
        V_BillableCopiesVAT = v_BillableCopiesVAT;
    }

    public String getV_BILLINGPERIOD() {
        return V_BILLINGPERIOD;
    }

    public void setV_BILLINGPERIOD(String v_BILLINGPERIOD) {
        V_BILLINGPERIOD = v_BILLINGPERIOD;
    }

    /**
     * V_RCMApplicable and V_RCM are separate values; setting one neither clears nor fills the
     * other.
     */
    public String getV_RCMApplicable() {
        return V_RCMApplicable;
    }

    public void setV_RCMApplicable(String v_RCMApplicable) {
        V_RCMApplicable = v_RCMApplicable;
    }

    public String getV_PayMode() {
        return V_PayMode;
    }

    public void setV_PayMode(String v_PayMode) {
        V_PayMode = v_PayMode;
    }

    public String getV_PayLocation() {
        return V_PayLocation;
    }

    public void setV_PayLocation(String v_PayLocation) {
        V_PayLocation = v_PayLocation;
    }

    public String getV_EmpCode() {
        return V_EmpCode;
    }

    public void setV_EmpCode(String v_EmpCode) {
        V_EmpCode = v_EmpCode;
    }

    public String getV_InvoiceNo() {
        return V_InvoiceNo;
    }

    public void setV_InvoiceNo(String v_InvoiceNo) {
        V_InvoiceNo = v_InvoiceNo;
    }

    public String getV_InvoiceDate() {
        return V_InvoiceDate;
    }

    public void setV_InvoiceDate(String v_InvoiceDate) {
        V_InvoiceDate = v_InvoiceDate;
    }

    public String getV_VendorCode() {
        return V_VendorCode;
    }

    public void setV_VendorCode(String v_VendorCode) {
        V_VendorCode = v_VendorCode;
    }

    public String getV_UnitShrtDescr() {
        return V_UnitShrtDescr;
    }

    public void setV_UnitShrtDescr(String v_UnitShrtDescr) {
        V_UnitShrtDescr = v_UnitShrtDescr;
    }

    /**
     * These accessors read and write the field filled from the first constructor argument.
     */
    public String getV_GST_PKID() {
        return V_GST_PKID;
    }

    public void setV_GST_PKID(String v_GST_PKID) {
        V_GST_PKID = v_GST_PKID;
    }
}
