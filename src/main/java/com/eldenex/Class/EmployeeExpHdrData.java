/*
 * Carries one expense header as text fields covering voucher and tour dates and times, amounts,
 * references, status and remarks, set in one constructor call and accessed through getters and
 * setters. Implementing Serializable lets an instance be written whole, for example into an Intent
 * extra or a Bundle, and read back as a copy. All values are stored as given; nothing is parsed,
 * checked or computed here.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping a field changes it, and data serialized before the change then fails to deserialize
 * with InvalidClassException.
 */
public class EmployeeExpHdrData implements Serializable {

    /**
     * Every parameter is a String and assignment is positional, so swapping two arguments compiles
     * and stores values in the wrong fields; the last three set PurposeTravel, HPAIDBYCOMP and
     * V_GSTAmt.
     */
    public EmployeeExpHdrData(String voucherDt, String tourStartDate, String tourEndDate, String totalAmt
            , String advanceAdjAmt, String creditCardAdjAmt, String netPayble, String tourStartTime
            , String tourEndTime, String advanceReq, String tRNo, String pK_Id, String revised,
                              String tRMandatetory, String status, String revision, String remarks,String purposeTravel,String HPAIDBYCOMP,String V_GSTAmt) {
        VoucherDt = voucherDt;
        TourStartDate = tourStartDate;
        TourEndDate = tourEndDate;
        TotalAmt = totalAmt;
        AdvanceAdjAmt = advanceAdjAmt;
        CreditCardAdjAmt = creditCardAdjAmt;
        // NetPayble is stored as passed and is not computed from TotalAmt, AdvanceAdjAmt or
        // CreditCardAdjAmt.
        NetPayble = netPayble;
        TourStartTime = tourStartTime;
        TourEndTime = tourEndTime;
        AdvanceReq = advanceReq;
        TRNo = tRNo;
        PK_Id = pK_Id;
        Revised = revised;
        TRMandatetory = tRMandatetory;
        Status = status;
        Revision = revision;
        Remarks = remarks;
        PurposeTravel = purposeTravel;
        this.HPAIDBYCOMP= HPAIDBYCOMP;
        this.V_GSTAmt= V_GSTAmt;

    }

    public String getPurposeTravel() {
        return PurposeTravel;
    }

    public void setPurposeTravel(String purposeTravel) {
        PurposeTravel = purposeTravel;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getVoucherDt() {
        return VoucherDt;
    }

    public void setVoucherDt(String voucherDt) {
        VoucherDt = voucherDt;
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

    /**
     * Returns the stored text as it was set, not a difference of the other amount fields.
     */
    public String getNetPayble() {
        return NetPayble;
    }

    public void setNetPayble(String netPayble) {
        NetPayble = netPayble;
    }

    public String getTourStartTime() {
        return TourStartTime;
    }

    public void setTourStartTime(String tourStartTime) {
        TourStartTime = tourStartTime;
    }

    public String getTourEndTime() {
        return TourEndTime;
    }

    public void setTourEndTime(String tourEndTime) {
        TourEndTime = tourEndTime;
    }

    public String getAdvanceReq() {
        return AdvanceReq;
    }

    public void setAdvanceReq(String advanceReq) {
        AdvanceReq = advanceReq;
    }

    public String getTRNo() {
        return TRNo;
    }

    public void setTRNo(String tRNo) {
        TRNo = tRNo;
    }

    public String getPK_Id() {
        return PK_Id;
    }

    public void setPK_Id(String pK_Id) {
        PK_Id = pK_Id;
    }

    public String getRevised() {
        return Revised;
    }

    public void setRevised(String revised) {
        Revised = revised;
    }

    public String getTRMandatetory() {
        return TRMandatetory;
    }

    public void setTRMandatetory(String tRMandatetory) {
        TRMandatetory = tRMandatetory;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRevision() {
        return Revision;
    }

    public void setRevision(String revision) {
        Revision = revision;
    }

    public String getHPAIDBYCOMP()
    {
        return HPAIDBYCOMP;
    }
    public void setHPAIDBYCOMP(String HPAIDBYCOMP)
    {
         this.HPAIDBYCOMP=HPAIDBYCOMP;
    }

    /**
     * V_GSTAmt is independent of TotalAmt; setting either leaves the other unchanged.
     */
    public String getV_GSTAmt() {
        return V_GSTAmt;
    }

    public void setV_GSTAmt(String v_GSTAmt) {
        V_GSTAmt = v_GSTAmt;
    }

    /**
     * Package-private, so same-package code can change these values directly; each one takes part
     * in default serialization.
     */
    String VoucherDt,TourStartDate,TourEndDate,TotalAmt,AdvanceAdjAmt,CreditCardAdjAmt,NetPayble,TourStartTime,TourEndTime,AdvanceReq,TRNo,PK_Id,Revised,TRMandatetory,Status,Revision,Remarks,PurposeTravel,HPAIDBYCOMP,V_GSTAmt;
}
