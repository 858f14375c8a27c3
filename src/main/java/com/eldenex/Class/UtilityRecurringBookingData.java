/*
 * Holds twenty-nine string values for one row: company, unit, voucher and invoice numbers and
 * dates, a period range, limit and voucher amounts, remarks, purpose, due date, expense
 * sub-category and description, payee id and favour, frequency, voucher status, credit days,
 * payment date, GST and HSN numbers, two document fields, voucher key, two adjustment amounts and
 * a late fee. The constructor fixes every value, and getters read them. The late fee is the only
 * value with a setter.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class UtilityRecurringBookingData implements Serializable {

    /**
     * Fields are package-private and use a lower-case v_, while getters capitalise the prefix
     * (getV_Company). A search for the field and a search for its accessor need different
     * spellings.
     */
    String v_Company;
    String v_Unit;
    String v_VoucherNo;
    String v_VoucherAmount;
    String v_InvoiceNo;
    String v_InvoiceDate;
    String v_Periodfrom;
    String v_periodTo;
    String v_LimitAmt;
    String v_Remarks;
    String v_ExpPurpose;
    String v_DueDate;
    String v_ExpSubCategory;
    String v_ExpDescr;
    String v_PayToID;
    String v_PayToFavour;
    String v_Frequency;
    String v_VoucherDt;
    String v_VoucherStatus;
    String v_CreditDays;
    String v_PaymentDate;
    String v_GSTNo;
    String v_HSNNo;
    String v_DocShrtDescr;
    String v_DocExists;
    /**
     * Unlike the int voucher keys in the other classes, this key is a String. Matching it against
     * them needs a conversion such as Integer.parseInt, which throws on null or non-numeric text.
     */
    String v_VoucherPkId;
    String v_AdvanceAdjAmt;
    String v_CreditCardAdjAmount;
    /**
     * Late fee is the last constructor argument and the only field with a setter, so it can be
     * updated after the other twenty-eight values are fixed.
     */
    String v_LateFee;

    /**
     * Twenty-nine positional Strings mean any swap, for example v_InvoiceDate with v_DueDate,
     * still compiles. Callers must follow this parameter order, which matches the field
     * declaration order.
     */
    public UtilityRecurringBookingData(String v_Company, String v_Unit, String v_VoucherNo,
                                       String v_VoucherAmount, String v_InvoiceNo, String v_InvoiceDate, String v_Periodfrom, String v_periodTo,
                                       String v_LimitAmt, String v_Remarks, String v_ExpPurpose, String v_DueDate, String v_ExpSubCategory,
                                       String v_ExpDescr, String v_PayToID, String v_PayToFavour, String v_Frequency, String v_VoucherDt,
                                       String v_VoucherStatus, String v_CreditDays, String v_PaymentDate, String v_GSTNo, String v_HSNNo,
                                       String v_DocShrtDescr, String v_DocExists, String v_VoucherPkId, String v_AdvanceAdjAmt, String
                                               v_CreditCardAdjAmount, String v_LateFee) {
        // Parameter names equal field names, so this. is required on every line. Dropping it would
        // leave the field null.
        this.v_Company = v_Company;
        this.v_Unit = v_Unit;
        this.v_VoucherNo = v_VoucherNo;
        this.v_VoucherAmount = v_VoucherAmount;
        this.v_InvoiceNo = v_InvoiceNo;
        this.v_InvoiceDate = v_InvoiceDate;
        this.v_Periodfrom = v_Periodfrom;
        this.v_periodTo = v_periodTo;
        this.v_LimitAmt = v_LimitAmt;
        this.v_Remarks = v_Remarks;
        this.v_ExpPurpose = v_ExpPurpose;
        this.v_DueDate = v_DueDate;
        this.v_ExpSubCategory = v_ExpSubCategory;
        this.v_ExpDescr = v_ExpDescr;
        this.v_PayToID = v_PayToID;
        this.v_PayToFavour = v_PayToFavour;
        this.v_Frequency = v_Frequency;
        this.v_VoucherDt = v_VoucherDt;
        this.v_VoucherStatus = v_VoucherStatus;
        this.v_CreditDays = v_CreditDays;
        this.v_PaymentDate = v_PaymentDate;
        this.v_GSTNo = v_GSTNo;
        this.v_HSNNo = v_HSNNo;
        this.v_DocShrtDescr = v_DocShrtDescr;
        this.v_DocExists = v_DocExists;
        this.v_VoucherPkId = v_VoucherPkId;
        this.v_AdvanceAdjAmt = v_AdvanceAdjAmt;
        this.v_CreditCardAdjAmount = v_CreditCardAdjAmount;
        this.v_LateFee = v_LateFee;
    }

    public String getV_Company() {
        return v_Company;
    }

    public String getV_Unit() {
        return v_Unit;
    }

    public String getV_VoucherNo() {
        return v_VoucherNo;
    }

    public String getV_VoucherAmount() {
        return v_VoucherAmount;
    }

    public String getV_InvoiceNo() {
        return v_InvoiceNo;
    }

    public String getV_InvoiceDate() {
        return v_InvoiceDate;
    }

    public String getV_Periodfrom() {
        return v_Periodfrom;
    }

    /**
     * The getter is getV_periodTo with a lower-case p, following its field name, while the start
     * of the period is read with getV_Periodfrom.
     */
    public String getV_periodTo() {
        return v_periodTo;
    }

    public String getV_LimitAmt() {
        return v_LimitAmt;
    }

    public String getV_Remarks() {
        return v_Remarks;
    }

    public String getV_ExpPurpose() {
        return v_ExpPurpose;
    }

    public String getV_DueDate() {
        return v_DueDate;
    }

    public String getV_ExpSubCategory() {
        return v_ExpSubCategory;
    }

    public String getV_ExpDescr() {
        return v_ExpDescr;
    }

    public String getV_PayToID() {
        return v_PayToID;
    }

    public String getV_PayToFavour() {
        return v_PayToFavour;
    }

    public String getV_Frequency() {
        return v_Frequency;
    }

    public String getV_VoucherDt() {
        return v_VoucherDt;
    }

    public String getV_VoucherStatus() {
        return v_VoucherStatus;
    }

    public String getV_CreditDays() {
        return v_CreditDays;
    }

    public String getV_PaymentDate() {
        return v_PaymentDate;
    }

    public String getV_GSTNo() {
        return v_GSTNo;
    }

    public String getV_HSNNo() {
        return v_HSNNo;
    }

    public String getV_DocShrtDescr() {
        return v_DocShrtDescr;
    }

    public String getV_DocExists() {
        return v_DocExists;
    }

    public String getV_VoucherPkId() {
        return v_VoucherPkId;
    }

    public String getV_AdvanceAdjAmt() {
        return v_AdvanceAdjAmt;
    }

    public String getV_CreditCardAdjAmount() {
        return v_CreditCardAdjAmount;
    }

    public String getV_LateFee() {
        return v_LateFee;
    }

    /**
     * Replaces only the late fee. No other field changes, so v_VoucherAmount keeps its earlier
     * text.
     */
    public void setV_LateFee(String v_LateFee) {
        this.v_LateFee = v_LateFee;
    }
}
