/*
 * Carries one invoice detail line as plain strings: the constructor copies each argument into its
 * package-private field and the getters hand the same values back, with no parsing, arithmetic or
 * checks between them. Instances are Serializable, so they can be stored or passed whole. Any
 * relation between the quantity, cost, tax and total fields holds only if whoever builds the
 * object supplies consistent strings.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * renaming a field changes it, and data serialized with the earlier shape then fails to
 * deserialize with an InvalidClassException.
 */
public class InvoiceDetailsData implements Serializable {

    /**
     * Every value, including quantities, rates and amounts, is a String, so a number such as
     * 1,250.50 is kept exactly as the source wrote it and must be parsed by the reader; null and
     * empty strings are accepted and returned unchanged. The fields are package-private, so other
     * classes in com.eldenex.Class can read or overwrite them directly without going through the
     * getters.
     */
    String V_POForId,V_POForName,V_Company,V_ExpSubCategory,V_ExpDescr,V_hdnDocCategory,V_hdnDocName,
            V_CostCenter,V_ExpensePurposeShrtDescr,V_ReceivedQty,V_POQty,V_PendingQty,V_BasicCostPerQty,
            V_BasicCost,V_Discount,V_DiscAmt,V_BasicCostPerQtyAfterDiscount,V_BasicCostAfterDiscount,V_VATAmt,
            V_VAT,V_STRate,V_STNetAmt,V_CompanyPortion,V_VendorPortion,V_STChargedByVendor,V_CompanyPortionAmt,
            V_VendorPortionAmt,V_OtherTaxAmt,V_OtherTax,V_Charges1,V_Charges2,V_Total,V_TDSBasedOn,
            V_TDSBasedOnId,V_TDS,V_TDSAmt,V_TDSSection,V_WCTAmt,V_WCT,V_OtherDeduction,V_CreditCardAdjAmt,
            V_NetPayable,V_Pk_Id,V_CrdtcrdXml,V_PK_Id1,V_hdnTDSRate,V_hdnSchargeRate,V_hdnEduRate,V_Limit,
            V_ReceivedBefore,V_hdnGLCode,V_SerCategoryshrt,V_payPurpose_fk,V_InvBasedon,V_ExpensePurpose,
            V_TDSAppl,V_ESIC,V_ESICAmt,V_HSNNumber,V_RCMApplicable,V_GSTRate,V_GSTAmt,V_CGSTRate,V_CGSTAmt,
            V_SGST_UGSTRate,V_SGST_UGSTAmt,V_IGSTRate,V_IGSTAmt,V_CESSRate,V_CESSAmt,V_Id,V_hdnHSN_PKId,
            V_hdnPurpose,V_hdnGSTAmt,V_REMPID,V_LRemarks,V_ProductCode,V_CompanyGst,V_GlCode;

    /**
     * Arguments are positional and all of type String, so passing two in swapped order, for
     * example v_GSTRate and v_GSTAmt, still compiles and silently stores each in the other's
     * field; when adding a field, its parameter, its assignment and every call site must move
     * together in the same position.
     */
    public InvoiceDetailsData(String v_POForId, String v_POForName, String v_Company, String v_ExpSubCategory, String v_ExpDescr, String v_hdnDocCategory, String v_hdnDocName, String v_CostCenter, String v_ExpensePurposeShrtDescr, String v_ReceivedQty, String v_POQty, String v_PendingQty, String v_BasicCostPerQty, String v_BasicCost, String v_Discount, String v_DiscAmt, String v_BasicCostPerQtyAfterDiscount, String v_BasicCostAfterDiscount, String v_VATAmt, String v_VAT, String v_STRate, String v_STNetAmt, String v_CompanyPortion, String v_VendorPortion, String v_STChargedByVendor, String v_CompanyPortionAmt, String v_VendorPortionAmt, String v_OtherTaxAmt, String v_OtherTax, String v_Charges1, String v_Charges2, String v_Total, String v_TDSBasedOn, String v_TDSBasedOnId, String v_TDS, String v_TDSAmt, String v_TDSSection, String v_WCTAmt, String v_WCT, String v_OtherDeduction, String v_CreditCardAdjAmt, String v_NetPayable, String v_Pk_Id, String v_CrdtcrdXml, String v_PK_Id1, String v_hdnTDSRate, String v_hdnSchargeRate, String v_hdnEduRate, String v_Limit, String v_ReceivedBefore, String v_hdnGLCode, String v_SerCategoryshrt, String v_payPurpose_fk, String v_InvBasedon, String v_ExpensePurpose, String v_TDSAppl, String v_ESIC, String v_ESICAmt, String v_HSNNumber, String v_RCMApplicable, String v_GSTRate, String v_GSTAmt, String v_CGSTRate, String v_CGSTAmt, String v_SGST_UGSTRate, String v_SGST_UGSTAmt, String v_IGSTRate, String v_IGSTAmt, String v_CESSRate, String v_CESSAmt, String v_Id, String v_hdnHSN_PKId, String v_hdnPurpose, String v_hdnGSTAmt, String v_REMPID, String v_LRemarks, String v_ProductCode, String v_CompanyGst, String v_GlCode) {
        V_POForId = v_POForId;
        V_POForName = v_POForName;
        // V_Company has no getter below; outside this class it can be read only through the field,
        // from within the same package.
        V_Company = v_Company;
        V_ExpSubCategory = v_ExpSubCategory;
        V_ExpDescr = v_ExpDescr;
        V_hdnDocCategory = v_hdnDocCategory;
        V_hdnDocName = v_hdnDocName;
        V_CostCenter = v_CostCenter;
        V_ExpensePurposeShrtDescr = v_ExpensePurposeShrtDescr;
        V_ReceivedQty = v_ReceivedQty;
        V_POQty = v_POQty;
        V_PendingQty = v_PendingQty;
        V_BasicCostPerQty = v_BasicCostPerQty;
        V_BasicCost = v_BasicCost;
        V_Discount = v_Discount;
        V_DiscAmt = v_DiscAmt;
        V_BasicCostPerQtyAfterDiscount = v_BasicCostPerQtyAfterDiscount;
        V_BasicCostAfterDiscount = v_BasicCostAfterDiscount;
        V_VATAmt = v_VATAmt;
        V_VAT = v_VAT;
        V_STRate = v_STRate;
        V_STNetAmt = v_STNetAmt;
        V_CompanyPortion = v_CompanyPortion;
        V_VendorPortion = v_VendorPortion;
        V_STChargedByVendor = v_STChargedByVendor;
        // V_CompanyPortionAmt and V_VendorPortionAmt, like V_Company, are stored without getters.
        V_CompanyPortionAmt = v_CompanyPortionAmt;
        V_VendorPortionAmt = v_VendorPortionAmt;
        V_OtherTaxAmt = v_OtherTaxAmt;
        V_OtherTax = v_OtherTax;
        V_Charges1 = v_Charges1;
        V_Charges2 = v_Charges2;
        // V_Total is stored as given; nothing here sums basic cost, taxes and charges into it, so
        // it can disagree with those fields.
        V_Total = v_Total;
        V_TDSBasedOn = v_TDSBasedOn;
        // V_TDSBasedOnId has no getter, unlike V_TDSBasedOn, so only package code reading the
        // field sees it.
        V_TDSBasedOnId = v_TDSBasedOnId;
        V_TDS = v_TDS;
        V_TDSAmt = v_TDSAmt;
        V_TDSSection = v_TDSSection;
        V_WCTAmt = v_WCTAmt;
        V_WCT = v_WCT;
        V_OtherDeduction = v_OtherDeduction;
        // V_CreditCardAdjAmt is kept without a getter in this class.
        V_CreditCardAdjAmt = v_CreditCardAdjAmt;
        // V_NetPayable, like V_Total, is not derived from the deduction fields; it holds whatever
        // string the caller computed.
        V_NetPayable = v_NetPayable;
        V_Pk_Id = v_Pk_Id;
        V_CrdtcrdXml = v_CrdtcrdXml;
        // V_PK_Id1 is a separate field from V_Pk_Id two lines above; the names differ only in case
        // and suffix, so check which one a caller means.
        V_PK_Id1 = v_PK_Id1;
        V_hdnTDSRate = v_hdnTDSRate;
        V_hdnSchargeRate = v_hdnSchargeRate;
        V_hdnEduRate = v_hdnEduRate;
        V_Limit = v_Limit;
        V_ReceivedBefore = v_ReceivedBefore;
        // V_hdnGLCode and V_GlCode, set near the end, are independent fields; nothing keeps them
        // equal.
        V_hdnGLCode = v_hdnGLCode;
        V_SerCategoryshrt = v_SerCategoryshrt;
        V_payPurpose_fk = v_payPurpose_fk;
        V_InvBasedon = v_InvBasedon;
        V_ExpensePurpose = v_ExpensePurpose;
        V_TDSAppl = v_TDSAppl;
        V_ESIC = v_ESIC;
        V_ESICAmt = v_ESICAmt;
        V_HSNNumber = v_HSNNumber;
        V_RCMApplicable = v_RCMApplicable;
        V_GSTRate = v_GSTRate;
        V_GSTAmt = v_GSTAmt;
        V_CGSTRate = v_CGSTRate;
        V_CGSTAmt = v_CGSTAmt;
        V_SGST_UGSTRate = v_SGST_UGSTRate;
        V_SGST_UGSTAmt = v_SGST_UGSTAmt;
        V_IGSTRate = v_IGSTRate;
        V_IGSTAmt = v_IGSTAmt;
        V_CESSRate = v_CESSRate;
        V_CESSAmt = v_CESSAmt;
        V_Id = v_Id;
        V_hdnHSN_PKId = v_hdnHSN_PKId;
        V_hdnPurpose = v_hdnPurpose;
        // V_hdnGSTAmt is likewise independent of V_GSTAmt; each getter returns only its own field.
        V_hdnGSTAmt = v_hdnGSTAmt;
        V_REMPID = v_REMPID;
        V_LRemarks = v_LRemarks;
        V_ProductCode = v_ProductCode;
        V_CompanyGst = v_CompanyGst;
        // Assignment order matches the parameter list, which in turn matches the field declaration
        // order; keeping the three aligned makes a missing or doubled field easier to spot.
        V_GlCode = v_GlCode;
    }

    /**
     * Each getter returns the stored reference unchanged, so a field that was passed null comes
     * back null, and callers must check for that before parsing or displaying it.
     */
    public String getV_POForId() {
        return V_POForId;
    }

    public String getV_POForName() {
        return V_POForName;
    }

    public String getV_ExpSubCategory() {
        return V_ExpSubCategory;
    }

    public String getV_ExpDescr() {
        return V_ExpDescr;
    }

    public String getV_hdnDocCategory() {
        return V_hdnDocCategory;
    }

    public String getV_hdnDocName() {
        return V_hdnDocName;
    }

    public String getV_CostCenter() {
        return V_CostCenter;
    }

    public String getV_ExpensePurposeShrtDescr() {
        return V_ExpensePurposeShrtDescr;
    }

    public String getV_ReceivedQty() {
        return V_ReceivedQty;
    }

    public String getV_POQty() {
        return V_POQty;
    }

    public String getV_PendingQty() {
        return V_PendingQty;
    }

    public String getV_BasicCostPerQty() {
        return V_BasicCostPerQty;
    }

    public String getV_BasicCost() {
        return V_BasicCost;
    }

    public String getV_Discount() {
        return V_Discount;
    }

    public String getV_DiscAmt() {
        return V_DiscAmt;
    }

    public String getV_BasicCostPerQtyAfterDiscount() {
        return V_BasicCostPerQtyAfterDiscount;
    }

    public String getV_BasicCostAfterDiscount() {
        return V_BasicCostAfterDiscount;
    }

    public String getV_VATAmt() {
        return V_VATAmt;
    }

    public String getV_VAT() {
        return V_VAT;
    }

    public String getV_STRate() {
        return V_STRate;
    }

    public String getV_STNetAmt() {
        return V_STNetAmt;
    }

    /**
     * Returns the portion string only; the matching amount field V_CompanyPortionAmt has no
     * accessor in this class.
     */
    public String getV_CompanyPortion() {
        return V_CompanyPortion;
    }

    public String getV_VendorPortion() {
        return V_VendorPortion;
    }

    public String getV_STChargedByVendor() {
        return V_STChargedByVendor;
    }

    public String getV_OtherTaxAmt() {
        return V_OtherTaxAmt;
    }

    public String getV_OtherTax() {
        return V_OtherTax;
    }

    public String getV_Charges1() {
        return V_Charges1;
    }

    public String getV_Charges2() {
        return V_Charges2;
    }

    public String getV_Total() {
        return V_Total;
    }

    public String getV_TDSBasedOn() {
        return V_TDSBasedOn;
    }

    public String getV_TDS() {
        return V_TDS;
    }

    public String getV_TDSAmt() {
        return V_TDSAmt;
    }

    public String getV_TDSSection() {
        return V_TDSSection;
    }

    public String getV_WCTAmt() {
        return V_WCTAmt;
    }

    public String getV_WCT() {
        return V_WCT;
    }

    public String getV_OtherDeduction() {
        return V_OtherDeduction;
    }

    public String getV_NetPayable() {
        return V_NetPayable;
    }

    public String getV_Pk_Id() {
        return V_Pk_Id;
    }

    /**
     * The value is handed back as a raw string; this class never reads or checks its content.
     */
    public String getV_CrdtcrdXml() {
        return V_CrdtcrdXml;
    }

    /**
     * Returns V_PK_Id1, not V_Pk_Id; the two getters differ only by this suffix and case.
     */
    public String getV_PK_Id1() {
        return V_PK_Id1;
    }

    public String getV_hdnTDSRate() {
        return V_hdnTDSRate;
    }

    public String getV_hdnSchargeRate() {
        return V_hdnSchargeRate;
    }

    public String getV_hdnEduRate() {
        return V_hdnEduRate;
    }

    public String getV_Limit() {
        return V_Limit;
    }

    public String getV_ReceivedBefore() {
        return V_ReceivedBefore;
    }

    public String getV_hdnGLCode() {
        return V_hdnGLCode;
    }

    public String getV_SerCategoryshrt() {
        return V_SerCategoryshrt;
    }

    public String getV_payPurpose_fk() {
        return V_payPurpose_fk;
    }

    public String getV_InvBasedon() {
        return V_InvBasedon;
    }

    public String getV_ExpensePurpose() {
        return V_ExpensePurpose;
    }

    public String getV_TDSAppl() {
        return V_TDSAppl;
    }

    public String getV_ESIC() {
        return V_ESIC;
    }

    public String getV_ESICAmt() {
        return V_ESICAmt;
    }

    public String getV_HSNNumber() {
        return V_HSNNumber;
    }

    public String getV_RCMApplicable() {
        return V_RCMApplicable;
    }

    /**
     * Rate and amount come back as separate strings; nothing here computes V_GSTAmt from V_GSTRate
     * or checks that the CGST, SGST_UGST and IGST parts add up to it.
     */
    public String getV_GSTRate() {
        return V_GSTRate;
    }

    public String getV_GSTAmt() {
        return V_GSTAmt;
    }

    public String getV_CGSTRate() {
        return V_CGSTRate;
    }

    public String getV_CGSTAmt() {
        return V_CGSTAmt;
    }

    public String getV_SGST_UGSTRate() {
        return V_SGST_UGSTRate;
    }

    public String getV_SGST_UGSTAmt() {
        return V_SGST_UGSTAmt;
    }

    public String getV_IGSTRate() {
        return V_IGSTRate;
    }

    public String getV_IGSTAmt() {
        return V_IGSTAmt;
    }

    public String getV_CESSRate() {
        return V_CESSRate;
    }

    public String getV_CESSAmt() {
        return V_CESSAmt;
    }

    public String getV_Id() {
        return V_Id;
    }

    public String getV_hdnHSN_PKId() {
        return V_hdnHSN_PKId;
    }

    public String getV_hdnPurpose() {
        return V_hdnPurpose;
    }

    public String getV_hdnGSTAmt() {
        return V_hdnGSTAmt;
    }

    public String getV_REMPID() {
        return V_REMPID;
    }

    public String getV_LRemarks() {
        return V_LRemarks;
    }

    public String getV_ProductCode() {
        return V_ProductCode;
    }

    public String getV_CompanyGst() {
        return V_CompanyGst;
    }

    public String getV_GlCode() {
        return V_GlCode;
    }
}
