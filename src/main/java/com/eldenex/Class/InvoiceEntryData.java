/*
 * Holds one invoice header as strings copied straight from constructor arguments, with getters
 * returning them unchanged and no parsing or validation in between. It is Serializable for storage
 * or for passing between components. Dates, amounts and flags alike are left for readers to
 * interpret.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * As with the other Serializable holders here, no serialVersionUID is declared, so any change to
 * the field list changes the computed one, and previously serialized instances stop deserializing.
 */
public class InvoiceEntryData implements Serializable {

    /**
     * Dates such as V_InvoiceDate, V_DueDate and V_ExpPeriodFrom/To are plain strings in whatever
     * format the source used. Nothing checks that the period's start precedes its end or that
     * V_WithPO holds any particular set of values.
     */
    String V_CompShrtDescr,V_VoucherNo,V_InvoiceDate,V_InvoiceNo,V_VoucherAmt,V_WithPO,V_PONo,V_VendorId,
            V_GSTNumber,V_VendorName,V_AdvanceAdjAmt,V_RecoveryAmt,V_ExpPeriodFrom,V_ExpPeriodTo,V_Status,
            V_Remarks,V_CreditCardAdjAmt,V_Pk_Id,V_InvFor,V_StatFlag,V_DueDate,V_PaymentDate,V_CreditDays,
            V_InvoiceAmt,V_TaxOtherDeduction,V_AuctionCode,V_AuCtionCodehideShow,V_VendorGSTNo,V_TotalDeduction,
            V_DocExist,V_VoucherPk_Id,V_UnitShrtDescr,V_BeneficiaryMailID,V_AdjustedAdvTds,V_CreditNoteAmt,
            V_PettyCash;

    /**
     * All parameters are String and positional, so swapping neighbours such as v_InvoiceDate and
     * v_InvoiceNo compiles and stores each in the wrong field.
     */
    public InvoiceEntryData(String v_CompShrtDescr, String v_VoucherNo, String v_InvoiceDate, String v_InvoiceNo, String v_VoucherAmt, String v_WithPO, String v_PONo, String v_VendorId, String v_GSTNumber, String v_VendorName, String v_AdvanceAdjAmt, String v_RecoveryAmt, String v_ExpPeriodFrom, String v_ExpPeriodTo, String v_Status, String v_Remarks, String v_CreditCardAdjAmt, String v_Pk_Id, String v_InvFor, String v_StatFlag, String v_DueDate, String v_PaymentDate, String v_CreditDays, String v_InvoiceAmt, String v_TaxOtherDeduction, String v_AuctionCode, String v_AuCtionCodehideShow, String v_VendorGSTNo, String v_TotalDeduction, String v_DocExist, String v_VoucherPk_Id, String v_UnitShrtDescr, String v_BeneficiaryMailID, String v_AdjustedAdvTds, String v_CreditNoteAmt, String v_PettyCash) {
        V_CompShrtDescr = v_CompShrtDescr;
        V_VoucherNo = v_VoucherNo;
        V_InvoiceDate = v_InvoiceDate;
        V_InvoiceNo = v_InvoiceNo;
        V_VoucherAmt = v_VoucherAmt;
        V_WithPO = v_WithPO;
        V_PONo = v_PONo;
        V_VendorId = v_VendorId;
        // V_GSTNumber and V_VendorGSTNo, set further down, are separate fields; only V_GSTNumber
        // has a getter.
        V_GSTNumber = v_GSTNumber;
        V_VendorName = v_VendorName;
        // V_AdvanceAdjAmt, V_RecoveryAmt and, later, V_Status, V_TotalDeduction, V_DocExist and
        // V_VoucherPk_Id are stored without getters, so outside this class they are visible only
        // through the package-private fields.
        V_AdvanceAdjAmt = v_AdvanceAdjAmt;
        V_RecoveryAmt = v_RecoveryAmt;
        V_ExpPeriodFrom = v_ExpPeriodFrom;
        V_ExpPeriodTo = v_ExpPeriodTo;
        V_Status = v_Status;
        V_Remarks = v_Remarks;
        V_CreditCardAdjAmt = v_CreditCardAdjAmt;
        V_Pk_Id = v_Pk_Id;
        V_InvFor = v_InvFor;
        V_StatFlag = v_StatFlag;
        V_DueDate = v_DueDate;
        V_PaymentDate = v_PaymentDate;
        V_CreditDays = v_CreditDays;
        // V_InvoiceAmt and V_VoucherAmt are independent; no code here derives one from the other
        // or from the deduction fields.
        V_InvoiceAmt = v_InvoiceAmt;
        V_TaxOtherDeduction = v_TaxOtherDeduction;
        V_AuctionCode = v_AuctionCode;
        V_AuCtionCodehideShow = v_AuCtionCodehideShow;
        V_VendorGSTNo = v_VendorGSTNo;
        V_TotalDeduction = v_TotalDeduction;
        V_DocExist = v_DocExist;
        V_VoucherPk_Id = v_VoucherPk_Id;
        V_UnitShrtDescr = v_UnitShrtDescr;
        V_BeneficiaryMailID = v_BeneficiaryMailID;
        V_AdjustedAdvTds = v_AdjustedAdvTds;
        V_CreditNoteAmt = v_CreditNoteAmt;
        V_PettyCash = v_PettyCash;
    }

    public String getV_CompShrtDescr() {
        return V_CompShrtDescr;
    }

    public String getV_VoucherNo() {
        return V_VoucherNo;
    }

    public String getV_StatFlag() {
        return V_StatFlag;
    }

    public String getV_UnitShrtDescr() {
        return V_UnitShrtDescr;
    }

    public String getV_InvoiceDate() {
        return V_InvoiceDate;
    }

    public String getV_InvoiceNo() {
        return V_InvoiceNo;
    }

    public String getV_VoucherAmt() {
        return V_VoucherAmt;
    }

    public String getV_WithPO() {
        return V_WithPO;
    }

    public String getV_PONo() {
        return V_PONo;
    }

    public String getV_VendorId() {
        return V_VendorId;
    }

    public String getV_GSTNumber() {
        return V_GSTNumber;
    }

    public String getV_VendorName() {
        return V_VendorName;
    }

    public String getV_ExpPeriodFrom() {
        return V_ExpPeriodFrom;
    }

    public String getV_ExpPeriodTo() {
        return V_ExpPeriodTo;
    }

    public String getV_Remarks() {
        return V_Remarks;
    }

    public String getV_CreditCardAdjAmt() {
        return V_CreditCardAdjAmt;
    }

    /**
     * Returns the invoice's V_Pk_Id, which is distinct from V_VoucherPk_Id; the latter has no
     * getter.
     */
    public String getV_Pk_Id() {
        return V_Pk_Id;
    }

    public String getV_InvFor() {
        return V_InvFor;
    }

    public String getV_DueDate() {
        return V_DueDate;
    }

    public String getV_PaymentDate() {
        return V_PaymentDate;
    }

    public String getV_CreditDays() {
        return V_CreditDays;
    }

    public String getV_InvoiceAmt() {
        return V_InvoiceAmt;
    }

    public String getV_TaxOtherDeduction() {
        return V_TaxOtherDeduction;
    }

    public String getV_AuctionCode() {
        return V_AuctionCode;
    }

    public String getV_AuCtionCodehideShow() {
        return V_AuCtionCodehideShow;
    }

    public String getV_BeneficiaryMailID() {
        return V_BeneficiaryMailID;
    }

    public String getV_AdjustedAdvTds() {
        return V_AdjustedAdvTds;
    }

    public String getV_CreditNoteAmt() {
        return V_CreditNoteAmt;
    }

    public String getV_PettyCash() {
        return V_PettyCash;
    }
}
