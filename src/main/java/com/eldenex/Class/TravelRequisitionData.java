/*
 * Holds one record of fifteen values: an int VoucherPkId and fourteen strings for company, unit,
 * voucher number and date, tour start and end dates, four amounts, voucher type, two statuses and
 * DocExists. Values go in through the constructor, and each field has a getter and setter pair
 * that reads or overwrites it. Nothing is parsed, checked or derived here, so dates and amounts
 * stay exactly as the caller's text. Serializable can carry instances through Java serialization
 * because every field is a String or an int.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class TravelRequisitionData implements Serializable {

    /**
     * Fields have package access, so other classes in com.eldenex.Class can read and write them
     * directly without going through the accessors.
     */
    String Company;
    String Unit;
    String VoucherNo;
    String VoucherDate;
    String TourStartDate;
    String TourEndDate;
    /**
     * Amounts are kept as strings, so any arithmetic needs the caller to parse them first. A null
     * or non-numeric value is stored as given.
     */
    String TotalAmt;
    String AdvanceAdjAmt;
    String CreditCardAdjAmt;
    String VoucherAmt;
    String VoucherType;
    String Status;
    String FinalStatus;
    String DocExists;
    /**
     * This is the only numeric field. It is the first constructor argument even though it is
     * declared last.
     */
    int VoucherPkId;

    /**
     * Arguments are positional and fourteen of them are Strings. Swapping two, for example
     * TourStartDate and TourEndDate, still compiles but stores each in the other's field, so call
     * sites must keep this exact order.
     */
    public TravelRequisitionData(
            int  VoucherPkId,
            String Company,
            String Unit,
            String VoucherNo,
            String VoucherDate,
            String TourStartDate,
            String TourEndDate,
            String TotalAmt,
            String AdvanceAdjAmt,
            String CreditCardAdjAmt,
            String VoucherAmt,
            String VoucherType,
            String Status,
            String FinalStatus,
            String DocExists
    ) {
        // Each parameter has the same name as its field, so the this. prefix is what makes these
        // assignments reach the fields. Without it each line would assign the parameter to itself,
        // and the field would stay null or 0.
        this.VoucherPkId=VoucherPkId;
        this.Company=Company;
        this.Unit= Unit;
        this.VoucherNo=VoucherNo;
        this.VoucherDate=VoucherDate;
        this.TourStartDate=TourStartDate;
        this.TourEndDate=TourEndDate;
        this.TotalAmt=TotalAmt;
        this.AdvanceAdjAmt=AdvanceAdjAmt;
        this.CreditCardAdjAmt=CreditCardAdjAmt;
        this.VoucherAmt=VoucherAmt;
        this.VoucherType=VoucherType;
        this.Status=Status;
        this.FinalStatus=FinalStatus;
        this.DocExists=DocExists;
    }
    /**
     * DocExists accessors come first here but work like the rest: a plain read and a plain
     * overwrite, null included.
     */
    public String getDocExists() {
        return DocExists;
    }

    public void setDocExists(String docExists) {
        DocExists = docExists;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getVoucherNo() {
        return VoucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        VoucherNo = voucherNo;
    }

    public String getVoucherDate() {
        return VoucherDate;
    }

    public void setVoucherDate(String voucherDate) {
        VoucherDate = voucherDate;
    }

    public String getTourStartDate() {
        return TourStartDate;
    }

    public void setTourStartDate(String tourStartDate) {
        TourStartDate = tourStartDate;
    }

    public String getTourEndDate() {
        return TourEndDate;
    }

    public void setTourEndDate(String tourEndDate) {
        TourEndDate = tourEndDate;
    }

    public String getTotalAmt() {
        return TotalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        TotalAmt = totalAmt;
    }

    public String getAdvanceAdjAmt() {
        return AdvanceAdjAmt;
    }

    public void setAdvanceAdjAmt(String advanceAdjAmt) {
        AdvanceAdjAmt = advanceAdjAmt;
    }

    public String getCreditCardAdjAmt() {
        return CreditCardAdjAmt;
    }

    public void setCreditCardAdjAmt(String creditCardAdjAmt) {
        CreditCardAdjAmt = creditCardAdjAmt;
    }

    public String getVoucherAmt() {
        return VoucherAmt;
    }

    public void setVoucherAmt(String voucherAmt) {
        VoucherAmt = voucherAmt;
    }

    public String getVoucherType() {
        return VoucherType;
    }

    public void setVoucherType(String voucherType) {
        VoucherType = voucherType;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getFinalStatus() {
        return FinalStatus;
    }

    public void setFinalStatus(String finalStatus) {
        FinalStatus = finalStatus;
    }

    public int getVoucherPkId() {
        return VoucherPkId;
    }

    public void setVoucherPkId(int voucherPkId) {
        VoucherPkId = voucherPkId;
    }
}
