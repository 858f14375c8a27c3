/*
 * Carries one voucher record: an integer key plus company, unit, user, voucher, invoice, amount
 * and tour start and end fields, all kept as raw text. The single constructor fixes the values and
 * they are exposed through getters only, with no setters. The fields are package-private, though,
 * so code in the same package can still write them directly. It implements Serializable so
 * instances can go through Java serialization as a whole.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class ApprovalConutDashBoardData implements Serializable {
    int V_PK_Id;
String V_Company;
String V_Unit;
String V_UserId;
String V_VoucherType;
String V_VoucherDt;
String V_TotalAmt;
String V_ApprvlStatus;
String V_VoucherNo;
String V_InvoiceNo;
String V_AdvanceAdjAmt;
String V_CreditCardAdjAmt;
String V_VoucherAmt;
String V_TourStartDt;
String V_TourStartTime;
String V_TourEnddate;
String V_TourEndTime;

    /**
     * Takes seventeen values in a fixed order, and sixteen of them are Strings. Swapping two of
     * them, such as the tour start date and the tour start time, still compiles and only shows up
     * as wrong data. Amounts such as the total and the adjustment figures arrive as text and are
     * never parsed here.
     */
    public ApprovalConutDashBoardData(int v_PK_Id, String v_Company, String v_Unit, String v_UserId, String v_VoucherType, String v_VoucherDt, String v_TotalAmt, String v_ApprvlStatus, String v_VoucherNo, String v_InvoiceNo, String v_AdvanceAdjAmt, String v_CreditCardAdjAmt, String v_VoucherAmt, String v_TourStartDt, String v_TourStartTime, String v_TourEnddate, String v_TourEndTime) {
        V_PK_Id = v_PK_Id;
        V_Company = v_Company;
        V_Unit = v_Unit;
        V_UserId = v_UserId;
        V_VoucherType = v_VoucherType;
        V_VoucherDt = v_VoucherDt;
        V_TotalAmt = v_TotalAmt;
        V_ApprvlStatus = v_ApprvlStatus;
        V_VoucherNo = v_VoucherNo;
        V_InvoiceNo = v_InvoiceNo;
        V_AdvanceAdjAmt = v_AdvanceAdjAmt;
        V_CreditCardAdjAmt = v_CreditCardAdjAmt;
        V_VoucherAmt = v_VoucherAmt;
        V_TourStartDt = v_TourStartDt;
        V_TourStartTime = v_TourStartTime;
        V_TourEnddate = v_TourEnddate;
        V_TourEndTime = v_TourEndTime;
    }

    public int getV_PK_Id() {
        return V_PK_Id;
    }

    public String getV_Company() {
        return V_Company;
    }

    public String getV_Unit() {
        return V_Unit;
    }

    public String getV_UserId() {
        return V_UserId;
    }

    public String getV_VoucherType() {
        return V_VoucherType;
    }

    public String getV_VoucherDt() {
        return V_VoucherDt;
    }

    public String getV_TotalAmt() {
        return V_TotalAmt;
    }

    public String getV_ApprvlStatus() {
        return V_ApprvlStatus;
    }

    public String getV_VoucherNo() {
        return V_VoucherNo;
    }

    public String getV_InvoiceNo() {
        return V_InvoiceNo;
    }

    public String getV_AdvanceAdjAmt() {
        return V_AdvanceAdjAmt;
    }

    public String getV_CreditCardAdjAmt() {
        return V_CreditCardAdjAmt;
    }

    public String getV_VoucherAmt() {
        return V_VoucherAmt;
    }

    public String getV_TourStartDt() {
        return V_TourStartDt;
    }

    public String getV_TourStartTime() {
        return V_TourStartTime;
    }

    public String getV_TourEnddate() {
        return V_TourEnddate;
    }

    public String getV_TourEndTime() {
        return V_TourEndTime;
    }
}
