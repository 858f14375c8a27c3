/*
 * Holds seven values for one row: two sub-category descriptions, an int voucher key, a document
 * name, a start and an end date, and an invoice number. Every field has a plain getter and setter
 * with no checks, and all values except the key are kept as text.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class UploadDocExpenceData implements Serializable {

    String V_ExpSubCategoryDescr;
    String V_ExpSubCategoryShrtDescr;
    String V_HdnDocName;
    String V_StartDate;
    String V_EndDate;
    String V_InvoiceNo;

    /**
     * Declared apart from the strings, but passed third to the constructor, between the short
     * description and the document name.
     */
    int V_VoucherPkId;

    /**
     * Parameters are named v_ while fields are named V_, so the unqualified assignments below
     * reach the fields. Renaming a parameter to match its field would turn its line into a
     * self-assignment.
     */
    public UploadDocExpenceData(String v_ExpSubCategoryDescr, String v_ExpSubCategoryShrtDescr,
                                int v_VoucherPkId, String v_HdnDocName, String v_StartDate, String
                                        v_EndDate, String v_InvoiceNo) {
        V_ExpSubCategoryDescr = v_ExpSubCategoryDescr;
        V_ExpSubCategoryShrtDescr = v_ExpSubCategoryShrtDescr;
        V_VoucherPkId = v_VoucherPkId;
        V_HdnDocName = v_HdnDocName;
        V_StartDate = v_StartDate;
        V_EndDate = v_EndDate;
        V_InvoiceNo = v_InvoiceNo;
    }

    /**
     * Getters are grouped before setters here. Each returns the stored reference unchanged, null
     * included.
     */
    public String getV_ExpSubCategoryDescr() {
        return V_ExpSubCategoryDescr;
    }

    public String getV_ExpSubCategoryShrtDescr() {
        return V_ExpSubCategoryShrtDescr;
    }

    public int getV_VoucherPkId() {
        return V_VoucherPkId;
    }

    public String getV_HdnDocName() {
        return V_HdnDocName;
    }

    public String getV_StartDate() {
        return V_StartDate;
    }

    public String getV_EndDate() {
        return V_EndDate;
    }

    public String getV_InvoiceNo() {
        return V_InvoiceNo;
    }

    public void setV_ExpSubCategoryDescr(String v_ExpSubCategoryDescr) {
        V_ExpSubCategoryDescr = v_ExpSubCategoryDescr;
    }

    public void setV_ExpSubCategoryShrtDescr(String v_ExpSubCategoryShrtDescr) {
        V_ExpSubCategoryShrtDescr = v_ExpSubCategoryShrtDescr;
    }

    public void setV_VoucherPkId(int v_VoucherPkId) {
        V_VoucherPkId = v_VoucherPkId;
    }

    public void setV_HdnDocName(String v_HdnDocName) {
        V_HdnDocName = v_HdnDocName;
    }

    public void setV_StartDate(String v_StartDate) {
        V_StartDate = v_StartDate;
    }

    public void setV_EndDate(String v_EndDate) {
        V_EndDate = v_EndDate;
    }

    public void setV_InvoiceNo(String v_InvoiceNo) {
        V_InvoiceNo = v_InvoiceNo;
    }
}
