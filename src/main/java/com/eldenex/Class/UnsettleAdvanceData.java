/*
 * Carries the same fifteen values as TravelRequisitionData under V_-prefixed names: an int key
 * first in the constructor, then fourteen strings for company, unit, voucher number and date, tour
 * dates, four amounts, voucher type, two statuses and V_DocExists. Each field has a plain getter
 * and setter, and nothing is validated, parsed or computed. The class only moves values from
 * whoever builds it to whoever reads it. Serializable works because every field is a String or an
 * int.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class UnsettleAdvanceData implements Serializable {
    /**
     * Fields are package-private, so code in the same package can bypass the setters; a setter is
     * not the only place a value can change.
     */
    String V_Company;
    String V_Unit;
    String V_VoucherNo;
    String V_VoucherDate;
    String V_TourStartDate;
    String V_TourEndDate;
    /**
     * The four amount fields are text. A caller that adds or compares them must parse them and
     * decide how to handle null or empty strings.
     */
    String V_TotalAmt;
    String V_AdvanceAdjAmt;
    String V_CreditCardAdjAmt;
    String V_VoucherAmt;
    String V_VoucherType;
    String V_Status;
    String V_FinalStatus;
    String V_DocExists;
    /**
     * Declared last but passed first to the constructor, which matches the argument order of
     * TravelRequisitionData.
     */
    int V_PK_Id;

    /**
     * Fourteen adjacent String arguments mean a swapped pair still compiles. The order here must
     * match the order in which callers supply the values.
     */
    public UnsettleAdvanceData(int V_PK_Id, String V_Company, String V_Unit, String V_VoucherNo,
                               String V_VoucherDate, String V_TourStartDate, String V_TourEndDate,
                               String V_TotalAmt, String V_AdvanceAdjAmt, String V_CreditCardAdjAmt,
                               String V_VoucherAmt, String V_VoucherType, String V_Status, String
                                       V_FinalStatus, String V_DocExists) {
        // Parameter names equal field names, so this. is required. A bare V_Company=V_Company
        // would only reassign the parameter.
        this.V_PK_Id = V_PK_Id;
        this.V_Company=V_Company;
        this.V_Unit=V_Unit;
        this.V_VoucherNo=V_VoucherNo;
        this.V_VoucherDate=V_VoucherDate;
        this.V_TourStartDate=V_TourStartDate;
        this.V_TourEndDate=V_TourEndDate;
        this.V_TotalAmt=V_TotalAmt;
        this.V_AdvanceAdjAmt=V_AdvanceAdjAmt;
        this.V_CreditCardAdjAmt=V_CreditCardAdjAmt;
        this.V_VoucherAmt=V_VoucherAmt;
        this.V_VoucherType=V_VoucherType;
        this.V_Status=V_Status;
        this.V_FinalStatus=V_FinalStatus;
        this.V_DocExists=V_DocExists;
    }

    /**
     * Accessor names keep the V_ prefix and underscore, for example getV_PK_Id. This differs from
     * the getVoucherPkId style of TravelRequisitionData.
     */
    public int getV_PK_Id() {
        return V_PK_Id;
    }

    public void setV_PK_Id(int v_PK_Id) {
        V_PK_Id = v_PK_Id;
    }

    public String getV_Company() {
        return V_Company;
    }

    public void setV_Company(String v_Company) {
        V_Company = v_Company;
    }

    public String getV_Unit() {
        return V_Unit;
    }

    public void setV_Unit(String v_Unit) {
        V_Unit = v_Unit;
    }

    public String getV_VoucherNo() {
        return V_VoucherNo;
    }

    public void setV_VoucherNo(String v_VoucherNo) {
        V_VoucherNo = v_VoucherNo;
    }

    public String getV_VoucherDate() {
        return V_VoucherDate;
    }

    public void setV_VoucherDate(String v_VoucherDate) {
        V_VoucherDate = v_VoucherDate;
    }

    public String getV_TourStartDate() {
        return V_TourStartDate;
    }

    public void setV_TourStartDate(String v_TourStartDate) {
        V_TourStartDate = v_TourStartDate;
    }

    public String getV_TourEndDate() {
        return V_TourEndDate;
    }

    public void setV_TourEndDate(String v_TourEndDate) {
        V_TourEndDate = v_TourEndDate;
    }

    public String getV_TotalAmt() {
        return V_TotalAmt;
    }

    public void setV_TotalAmt(String v_TotalAmt) {
        V_TotalAmt = v_TotalAmt;
    }

    public String getV_AdvanceAdjAmt() {
        return V_AdvanceAdjAmt;
    }

    public void setV_AdvanceAdjAmt(String v_AdvanceAdjAmt) {
        V_AdvanceAdjAmt = v_AdvanceAdjAmt;
    }

    public String getV_CreditCardAdjAmt() {
        return V_CreditCardAdjAmt;
    }

    public void setV_CreditCardAdjAmt(String v_CreditCardAdjAmt) {
        V_CreditCardAdjAmt = v_CreditCardAdjAmt;
    }

    public String getV_VoucherAmt() {
        return V_VoucherAmt;
    }

    public void setV_VoucherAmt(String v_VoucherAmt) {
        V_VoucherAmt = v_VoucherAmt;
    }

    public String getV_VoucherType() {
        return V_VoucherType;
    }

    public void setV_VoucherType(String v_VoucherType) {
        V_VoucherType = v_VoucherType;
    }

    public String getV_Status() {
        return V_Status;
    }

    public void setV_Status(String v_Status) {
        V_Status = v_Status;
    }

    public String getV_FinalStatus() {
        return V_FinalStatus;
    }

    public void setV_FinalStatus(String v_FinalStatus) {
        V_FinalStatus = v_FinalStatus;
    }

    public String getV_DocExists() {
        return V_DocExists;
    }

    public void setV_DocExists(String v_DocExists) {
        V_DocExists = v_DocExists;
    }
}
