/*
 * Carries one expense line as a mutable bean: identifiers, travel details, limit settings, money
 * totals, tax fields and vendor name and address, all filled by one constructor and exposed
 * through getters and setters. Money totals are doubles, while limits, rates, tax amounts and
 * dates are stored as text exactly as given, with no parsing, validation or derivation between
 * fields. All fields are package-private and declared in several blocks between the accessors, so
 * same-package code can read and write them without the accessors. Several amount setters take
 * float, and setV_Amount, setV_CrdCrdAdjAmt and setV_NetPayAmt have both float and double
 * overloads.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * Default serialization with a computed serialVersionUID applies, so changing the field set breaks
 * reading instances written before the change.
 */
public class ExpensesData implements Serializable {


    /**
     * The empty-string initializer runs before the constructor body, which then overwrites it with
     * the VENDNAME argument, so passing null still leaves this field null.
     */
    String VENDNAME="";


    /**
     * Returns what the constructor or setVENDNAME stored, with no trimming or defaulting on read.
     */
    public String getVENDNAME() {

        return this.VENDNAME;
    }

    public void setVENDNAME(String VENDNAME) {
        this.VENDNAME = VENDNAME;
    }

    /**
     * Though declared between accessors, this initializer also runs before the constructor body
     * and is then replaced by the VENDADRS argument, the same as VENDNAME.
     */
    String VENDADRS="";


    public String getVENDADRS() {
        return this.VENDADRS;
    }

    public void setVENDADRS(String VENDADRS) {
        this.VENDADRS = VENDADRS;
    }

    /**
     * Parameters map one-to-one onto fields in a long positional list mixing int, double and
     * String; swapped Strings or swapped doubles compile and land in the wrong fields, so call
     * sites must keep this exact order. An int such as 3 passed for a double parameter silently
     * widens to 3.0.
     */
    public ExpensesData(int pkId,String v_ExpSubCate, String v_ExpDescr, String v_CostCenter, String v_ExpPurpose,
                        String v_Share, String v_ShareWith, String v_TravelMode, String v_TravelType,
                        String v_Carrier, String v_FlightTrainNo, String v_StartDate, String v_EndDate, int v_NoOfDays,
                        String v_FromCity, String v_ToCity, String v_LimitAmount, double v_GrossAmount, double v_DeductionAmount,
                        double v_Amount, double v_CrdCrdAdjAmt, double v_NetPayAmt, String v_Remarks,String v_CrdtcrdXml,
                        String v_LocationClassificationAppl,String v_TrvModeApp,String v_LimitApp,String v_TablelimitAmt,String v_LimiRes,String v_TrvModeSequence,
                        String v_hdnConveyance,String v_hdnActualLimAmt,String v_hdnScanAttach,String v_hdnMobDoc,String v_ExpPurposeDesc,String v_PolicyApp,
                        String v_CarrieCode,String v_UnsettleADvFlg,String v_LodgingAlert,String v_ShareAppl,String v_ProductCode,String v_CarrierTrvType,
                        String V_RatePerUnit,String V_Quantity,String V_UOM,String V_PaidbyCompany,String V_CompanyGST,String V_InvoiceNo,String V_InvoiceDate,String V_VendorGstNo,String V_HSNNo,String V_GSTRate,String V_GSTAmt,
                        String V_CGSTRate,String V_CGSTAmt,String V_SGST_UGSTRate,String V_SGST_UGSTAmt,String V_IGSTRate,String V_IGSTAmt,String V_CESSRate,String V_CESSAmt,String V_HSNPK_ID,String V_hdnGSTappl,String VENDNAME,String VENDADRS) {
        // The first group of parameters uses a lowercase v_ prefix, so these names differ from the
        // fields; the tax group further down reuses the exact field names instead.
        this.PkId = pkId;
        this.V_ExpSubCate = v_ExpSubCate;
        this.V_ExpDescr = v_ExpDescr;
        this.V_CostCenter = v_CostCenter;
        this.V_ExpPurpose = v_ExpPurpose;
        this.V_Share = v_Share;
        this.V_ShareWith = v_ShareWith;
        this.V_TravelMode = v_TravelMode;
        this.V_TravelType = v_TravelType;
        this.V_Carrier = v_Carrier;
        this.V_FlightTrainNo = v_FlightTrainNo;
        this.V_StartDate = v_StartDate;
        this.V_EndDate = v_EndDate;
        // The day count is stored as given and is not derived from the start and end dates, so
        // changing either date leaves it unchanged.
        this.V_NoOfDays = v_NoOfDays;
        this.V_FromCity = v_FromCity;
        this.V_ToCity = v_ToCity;
        this.V_LimitAmount = v_LimitAmount;
        // The five money totals are stored independently; any relation among gross, deduction,
        // amount, card adjustment and net pay holds only if the caller maintains it.
        this.V_GrossAmount = v_GrossAmount;
        this.V_DeductionAmount = v_DeductionAmount;
        this.V_Amount = v_Amount;
        this.V_CrdCrdAdjAmt = v_CrdCrdAdjAmt;
        this.V_NetPayAmt = v_NetPayAmt;
        this.V_Remarks = v_Remarks;
        // The XML text is stored unparsed; reading or validating it happens only in callers of
        // getV_CrdtcrdXml.
        this.V_CrdtcrdXml=v_CrdtcrdXml;
        this.V_LocationClassificationAppl=v_LocationClassificationAppl;
        this.V_TrvModeApp=v_TrvModeApp;
        this.V_LimitApp=v_LimitApp;
        this.V_TablelimitAmt=v_TablelimitAmt;
        this.V_LimiRes=v_LimiRes;
        this.V_TrvModeSequence=v_TrvModeSequence;
        this.V_hdnConveyance=v_hdnConveyance;
        this.V_hdnActualLimAmt=v_hdnActualLimAmt;
        this.V_hdnScanAttach=v_hdnScanAttach;
        this.V_hdnMobDoc=v_hdnMobDoc;
        this.V_ExpPurposeDesc=v_ExpPurposeDesc;
        this.V_PolicyApp=v_PolicyApp;
        this.V_CarrieCode=v_CarrieCode;
        this.V_UnsettleADvFlg=v_UnsettleADvFlg;
        this.V_LodgingAlert=v_LodgingAlert;
        this.V_ShareAppl=v_ShareAppl;
        this.V_ProductCode=v_ProductCode;
        this.V_CarrierTrvType=v_CarrierTrvType;

        // These parameters shadow the fields of the same name, so without this. each assignment
        // would write the parameter to itself and the field would stay null.
        this.V_RatePerUnit=V_RatePerUnit;
        this.V_Quantity=V_Quantity;
        this.V_UOM=V_UOM;
        this.V_PaidbyCompany=V_PaidbyCompany;
        this.V_CompanyGST=V_CompanyGST;
        this.V_InvoiceNo=V_InvoiceNo;
        this.V_InvoiceDate=V_InvoiceDate;
        this.V_VendorGstNo=V_VendorGstNo;
        this.V_HSNNo=V_HSNNo;
        this.V_GSTRate=V_GSTRate;
        this.V_GSTAmt=V_GSTAmt;
        this.V_CGSTRate=V_CGSTRate;
        this.V_CGSTAmt=V_CGSTAmt;
        this.V_SGST_UGSTRate=V_SGST_UGSTRate;
        this.V_SGST_UGSTAmt=V_SGST_UGSTAmt;
        this.V_IGSTRate=V_IGSTRate;
        this.V_IGSTAmt=V_IGSTAmt;
        this.V_CESSRate=V_CESSRate;
        this.V_CESSAmt=V_CESSAmt;
        this.V_HSNPK_ID=V_HSNPK_ID;
        this.V_hdnGSTappl=V_hdnGSTappl;

        // Assigned last, these replace the empty-string defaults left by the field initializers.
        this.VENDNAME=VENDNAME;
        this.VENDADRS=VENDADRS;
    }

    public String getV_ShareAppl() {
        return V_ShareAppl;
    }

    public void setV_ShareAppl(String v_ShareAppl) {
        this.V_ShareAppl = v_ShareAppl;
    }

    public String getV_UnsettleADvFlg() {
        return V_UnsettleADvFlg;
    }

    public void setV_UnsettleADvFlg(String v_UnsettleADvFlg) {
        this.V_UnsettleADvFlg = v_UnsettleADvFlg;
    }

    public String getV_LodgingAlert() {
        return V_LodgingAlert;
    }

    public void setV_LodgingAlert(String v_LodgingAlert) {
        this.V_LodgingAlert = v_LodgingAlert;
    }

    public String getV_CarrieCode() {
        return V_CarrieCode;
    }

    public void setV_CarrieCode(String v_CarrieCode) {
        this.V_CarrieCode = v_CarrieCode;
    }
   public String getV_PolicyApp() {
        return V_PolicyApp;
    }

    public void setV_PolicyApp(String v_PolicyApp) {
        this.V_PolicyApp = v_PolicyApp;
    }

    public String getV_ExpPurposeDesc() {
        return V_ExpPurposeDesc;
    }

    public void setV_ExpPurposeDesc(String v_ExpPurposeDesc) {
        this.V_ExpPurposeDesc = v_ExpPurposeDesc;
    }

    public String getV_hdnScanAttach() {
        return V_hdnScanAttach;
    }

    public void setV_hdnScanAttach(String v_hdnScanAttach) {
        this.V_hdnScanAttach = v_hdnScanAttach;
    }

    public String getV_hdnMobDoc() {
        return V_hdnMobDoc;
    }

    public void setV_hdnMobDoc(String v_hdnMobDoc) {
        this.V_hdnMobDoc = v_hdnMobDoc;
    }

    public String getV_hdnActualLimAmt() {
        return V_hdnActualLimAmt;
    }

    public void setV_hdnActualLimAmt(String v_hdnActualLimAmt) {
        this.V_hdnActualLimAmt = v_hdnActualLimAmt;
    }

    /**
     * A double argument selects this overload; an int, long or float argument selects the float
     * overload further down, since float is the more specific parameter type.
     */
    public void setV_Amount(double v_Amount) {
        this.V_Amount = v_Amount;
    }

    /**
     * Same overload rule as setV_Amount: only a double argument reaches this version.
     */
    public void setV_CrdCrdAdjAmt(double v_CrdCrdAdjAmt) {
        this.V_CrdCrdAdjAmt = v_CrdCrdAdjAmt;
    }

    /**
     * Same overload rule as setV_Amount: only a double argument reaches this version.
     */
    public void setV_NetPayAmt(double v_NetPayAmt) {
        this.V_NetPayAmt = v_NetPayAmt;
    }

    /**
     * Kept apart from the main field block but behaving the same: package access, null until the
     * constructor or a setter assigns them.
     */
    String V_TravelType;
    String V_Carrier;
    String V_FlightTrainNo;



    public String getV_TravelType() {
        return V_TravelType;
    }

    public void setV_TravelType(String v_TravelType) {
        this.V_TravelType = v_TravelType;
    }

    public String getV_Carrier() {
        return V_Carrier;
    }

    public void setV_Carrier(String v_Carrier) {
        this.V_Carrier = v_Carrier;
    }

    public String getV_FlightTrainNo() {
        return V_FlightTrainNo;
    }

    public void setV_FlightTrainNo(String v_FlightTrainNo) {
        this.V_FlightTrainNo = v_FlightTrainNo;
    }

    public String getV_hdnConveyance() {
        return V_hdnConveyance;
    }

    public void setV_hdnConveyance(String v_hdnConveyance) {
        this.V_hdnConveyance = v_hdnConveyance;
    }

    public String getV_FromCity() {
        return V_FromCity;
    }

    public void setV_FromCity(String v_FromCity) {
        this.V_FromCity = v_FromCity;
    }

    /**
     * As an int this can never be null; the constructor stores whatever number it is given,
     * including 0 or a negative value.
     */
    int PkId;
    String V_ExpSubCate;
    String V_ExpDescr;
    String V_CostCenter;
    String V_ExpPurpose;
    String V_Share;
    String V_ShareWith;
    String V_TravelMode;
    String V_StartDate;
    String V_EndDate;
    String V_FromCity;
    String V_ToCity;
    String V_Remarks;
    int V_NoOfDays;
    String V_LocationClassificationAppl;
    String V_TrvModeApp;
    String V_LimitApp;
    String V_TablelimitAmt;
    String V_LimiRes;
    String V_TrvModeSequence;
    /**
     * Limit amounts are held as text while the money totals below are doubles, so comparing them
     * needs a parse step outside this class.
     */
    String V_LimitAmount;
    /**
     * Doubles are binary floating point, so a value such as 0.1 is stored approximately and sums
     * of many amounts can drift by tiny fractions.
     */
    double V_GrossAmount;
    double V_DeductionAmount;
    double V_Amount;
    double V_CrdCrdAdjAmt;
    double V_NetPayAmt;

    String V_CrdtcrdXml;


    String V_hdnConveyance;
    String V_hdnActualLimAmt;
    String V_hdnScanAttach;
    String V_hdnMobDoc;

    String V_ExpPurposeDesc;
    String V_PolicyApp;
    String V_CarrieCode;
    String V_UnsettleADvFlg;
    String V_LodgingAlert;
    String V_ShareAppl;
    String V_ProductCode;
    String V_CarrierTrvType;



    /**
     * The tax block keeps rates and amounts as Strings, so "18" and "18.00" are stored exactly as
     * typed and no rate-against-amount check happens here.
     */
    String V_RatePerUnit;
    String V_Quantity;
    String V_UOM;
    String V_PaidbyCompany;
    String V_CompanyGST;
    String V_InvoiceNo;
    String V_InvoiceDate;
    String V_VendorGstNo;
    String V_HSNNo;
    String V_GSTRate;
    String V_GSTAmt;
    String V_CGSTRate;
    String V_CGSTAmt;
    String V_SGST_UGSTRate;
    String V_SGST_UGSTAmt;
    String V_IGSTRate;
    String V_IGSTAmt;
    String V_CESSRate;
    String V_CESSAmt;
    String V_HSNPK_ID;
    String V_hdnGSTappl;


    public String getV_ProductCode() {
        return V_ProductCode;
    }

    public void setV_ProductCode(String v_ProductCode) {
        this.V_ProductCode = v_ProductCode;
    }

    public String getV_CarrierTrvType() {
        return V_CarrierTrvType;
    }

    public void setV_CarrierTrvType(String v_CarrierTrvType) {
        this.V_CarrierTrvType = v_CarrierTrvType;
    }

    public String getV_CompanyGST() {
        return V_CompanyGST;
    }

    public void setV_CompanyGST(String v_CompanyGST) {
        this.V_CompanyGST = v_CompanyGST;
    }

    public String getV_InvoiceNo() {
        return V_InvoiceNo;
    }

    public void setV_InvoiceNo(String v_InvoiceNo) {
        this.V_InvoiceNo = v_InvoiceNo;
    }

    public String getV_InvoiceDate() {
        return V_InvoiceDate;
    }

    public void setV_InvoiceDate(String v_InvoiceDate) {
        this.V_InvoiceDate = v_InvoiceDate;
    }

    public String getV_VendorGstNo() {
        return V_VendorGstNo;
    }

    public void setV_VendorGstNo(String v_VendorGstNo) {
        this.V_VendorGstNo = v_VendorGstNo;
    }

    public String getV_HSNNo() {
        return V_HSNNo;
    }

    public void setV_HSNNo(String v_HSNNo) {
        this.V_HSNNo = v_HSNNo;
    }

    public String getV_GSTRate() {
        return V_GSTRate;
    }

    public void setV_GSTRate(String v_GSTRate) {
        this.V_GSTRate = v_GSTRate;
    }

    public String getV_GSTAmt() {
        return V_GSTAmt;
    }

    public void setV_GSTAmt(String v_GSTAmt) {
        this.V_GSTAmt = v_GSTAmt;
    }

    public String getV_CGSTRate() {
        return V_CGSTRate;
    }

    public void setV_CGSTRate(String v_CGSTRate) {
        this.V_CGSTRate = v_CGSTRate;
    }

    public String getV_CGSTAmt() {
        return V_CGSTAmt;
    }

    public void setV_CGSTAmt(String v_CGSTAmt) {
        this.V_CGSTAmt = v_CGSTAmt;
    }

    public String getV_SGST_UGSTRate() {
        return V_SGST_UGSTRate;
    }

    public void setV_SGST_UGSTRate(String v_SGST_UGSTRate) {
        this.V_SGST_UGSTRate = v_SGST_UGSTRate;
    }

    public String getV_SGST_UGSTAmt() {
        return V_SGST_UGSTAmt;
    }

    public void setV_SGST_UGSTAmt(String v_SGST_UGSTAmt) {
        this.V_SGST_UGSTAmt = v_SGST_UGSTAmt;
    }

    public String getV_IGSTRate() {
        return V_IGSTRate;
    }

    public void setV_IGSTRate(String v_IGSTRate) {
        this.V_IGSTRate = v_IGSTRate;
    }

    public String getV_IGSTAmt() {
        return V_IGSTAmt;
    }

    public void setV_IGSTAmt(String v_IGSTAmt) {
        this.V_IGSTAmt = v_IGSTAmt;
    }

    public String getV_CESSRate() {
        return V_CESSRate;
    }

    public void setV_CESSRate(String v_CESSRate) {
        this.V_CESSRate = v_CESSRate;
    }

    public String getV_CESSAmt() {
        return V_CESSAmt;
    }

    public void setV_CESSAmt(String v_CESSAmt) {
        this.V_CESSAmt = v_CESSAmt;
    }

    public String getV_RatePerUnit() {
        return V_RatePerUnit;
    }

    public void setV_RatePerUnit(String v_RatePerUnit) {
        this.V_RatePerUnit = v_RatePerUnit;
    }

    public String getV_Quantity() {
        return V_Quantity;
    }

    public void setV_Quantity(String v_Quantity) {
        this.V_Quantity = v_Quantity;
    }

    public String getV_UOM() {
        return V_UOM;
    }

    public void setV_UOM(String v_UOM) {
        this.V_UOM = v_UOM;
    }

    public String getV_PaidbyCompany() {
        return V_PaidbyCompany;
    }

    public void setV_PaidbyCompany(String v_PaidbyCompany) {
        this.V_PaidbyCompany = v_PaidbyCompany;
    }

    public String getV_HSNPK_ID() {
        return V_HSNPK_ID;
    }

    public void setV_HSNPK_ID(String v_HSNPK_ID) {
        this.V_HSNPK_ID = v_HSNPK_ID;
    }

    public String getV_hdnGSTappl() {
        return V_hdnGSTappl;
    }

    public void setV_hdnGSTappl(String v_hdnGSTappl) {
        this.V_hdnGSTappl = v_hdnGSTappl;
    }

    public int getPkId() {
        return PkId;
    }

    public void setPkId(int pkId) {
        this.PkId = pkId;
    }

    public String getV_LimitAmount() {
        return V_LimitAmount;
    }

    public void setV_LimitAmount(String v_LimitAmount) {
        this.V_LimitAmount = v_LimitAmount;
    }

    public double getV_GrossAmount() {
        return V_GrossAmount;
    }

    /**
     * Only a float setter exists here, so a double argument needs an explicit cast and the value
     * passes through float precision before widening back; setV_GrossAmount(1234567.89f) reads
     * back as 1234567.875. The constructor takes a double and keeps full precision.
     */
    public void setV_GrossAmount(float v_GrossAmount) {
        this.V_GrossAmount = v_GrossAmount;
    }

    public double getV_DeductionAmount() {
        return V_DeductionAmount;
    }

    /**
     * Float-only like the gross setter: from 131072 upward the float step is 1/64 or coarser, so
     * nearby cent values stop being distinguishable.
     */
    public void setV_DeductionAmount(float v_DeductionAmount) {
        this.V_DeductionAmount = v_DeductionAmount;
    }

    public double getV_Amount() {
        return V_Amount;
    }

    /**
     * Shares its name with the double overload above and stores into the same double field;
     * setV_Amount(100) and setV_Amount(100f) run this one, while setV_Amount(100.0) runs the
     * double one.
     */
    public void setV_Amount(float v_Amount) {
        this.V_Amount = v_Amount;
    }

    public double getV_CrdCrdAdjAmt() {
        return V_CrdCrdAdjAmt;
    }

    /**
     * Float overload: an int, long or float argument ends up here and loses precision the double
     * version would keep.
     */
    public void setV_CrdCrdAdjAmt(float v_CrdCrdAdjAmt) {
        this.V_CrdCrdAdjAmt = v_CrdCrdAdjAmt;
    }

    public double getV_NetPayAmt() {
        return V_NetPayAmt;
    }

    /**
     * Float overload: an int, long or float argument ends up here and loses precision the double
     * version would keep.
     */
    public void setV_NetPayAmt(float v_NetPayAmt) {
        this.V_NetPayAmt = v_NetPayAmt;
    }


    public String getV_ExpSubCate() {
        return V_ExpSubCate;
    }

    public void setV_ExpSubCate(String v_ExpSubCate) {
        this.V_ExpSubCate = v_ExpSubCate;
    }

    public String getV_ExpDescr() {
        return V_ExpDescr;
    }

    public void setV_ExpDescr(String v_ExpDescr) {
        this.V_ExpDescr = v_ExpDescr;
    }

    public String getV_CostCenter() {
        return V_CostCenter;
    }

    public void setV_CostCenter(String v_CostCenter) {
        this.V_CostCenter = v_CostCenter;
    }

    public String getV_ExpPurpose() {
        return V_ExpPurpose;
    }

    public void setV_ExpPurpose(String v_ExpPurpose) {
        this.V_ExpPurpose = v_ExpPurpose;
    }

    public String getV_Share() {
        return V_Share;
    }

    public void setV_Share(String v_Share) {
        this.V_Share = v_Share;
    }

    public String getV_ShareWith() {
        return V_ShareWith;
    }

    public void setV_ShareWith(String v_ShareWith) {
        this.V_ShareWith = v_ShareWith;
    }

    public String getV_TravelMode() {
        return V_TravelMode;
    }

    public void setV_TravelMode(String v_TravelMode) {
        this.V_TravelMode = v_TravelMode;
    }

    public String getV_StartDate() {
        return V_StartDate;
    }

    public void setV_StartDate(String v_StartDate) {
        this.V_StartDate = v_StartDate;
    }

    public String getV_EndDate() {
        return V_EndDate;
    }

    public void setV_EndDate(String v_EndDate) {
        this.V_EndDate = v_EndDate;
    }

    public String getV_ToCity() {
        return V_ToCity;
    }

    public void setV_ToCity(String v_ToCity) {
        this.V_ToCity = v_ToCity;
    }

    public String getV_Remarks() {
        return V_Remarks;
    }

    public void setV_Remarks(String v_Remarks) {
        this.V_Remarks = v_Remarks;
    }

    /**
     * Returns the stored count, which can disagree with the dates since no setter updates the
     * other.
     */
    public int getV_NoOfDays() {
        return V_NoOfDays;
    }

    public void setV_NoOfDays(int v_NoOfDays) {
        this.V_NoOfDays = v_NoOfDays;
    }

    public String getV_LocationClassificationAppl() {
        return V_LocationClassificationAppl;
    }

    public void setV_LocationClassificationAppl(String v_LocationClassificationAppl) {
        this.V_LocationClassificationAppl = v_LocationClassificationAppl;
    }

    public String getV_TrvModeApp() {
        return V_TrvModeApp;
    }

    public void setV_TrvModeApp(String v_TrvModeApp) {
        this.V_TrvModeApp = v_TrvModeApp;
    }

    public String getV_LimitApp() {
        return V_LimitApp;
    }

    public void setV_LimitApp(String v_LimitApp) {
        this.V_LimitApp = v_LimitApp;
    }

    /**
     * Stored alongside V_LimitAmount and V_hdnActualLimAmt with no link between them; setting one
     * leaves the others as they were.
     */
    public String getV_TablelimitAmt() {
        return V_TablelimitAmt;
    }

    public void setV_TablelimitAmt(String v_TablelimitAmt) {
        this.V_TablelimitAmt = v_TablelimitAmt;
    }

    public String getV_LimiRes() {
        return V_LimiRes;
    }

    public void setV_LimiRes(String v_LimiRes) {
        this.V_LimiRes = v_LimiRes;
    }

    public String getV_TrvModeSequence() {
        return V_TrvModeSequence;
    }

    public void setV_TrvModeSequence(String v_TrvModeSequence) {
        this.V_TrvModeSequence = v_TrvModeSequence;
    }

    /**
     * Returns the XML text exactly as stored, or null if null was supplied.
     */
    public String getV_CrdtcrdXml() {
        return V_CrdtcrdXml;
    }

    public void setV_CrdtcrdXml(String v_CrdtcrdXml) {
        this.V_CrdtcrdXml = v_CrdtcrdXml;
    }

}
