/*
 * Carries one employee row (code, name, relieving remarks and date, and several amounts) as
 * strings plus a check flag. One constructor assigns all eighteen fields by position, and the
 * getters and setters then read or replace them one at a time. Amounts are kept as text and never
 * combined here, so no total changes when its parts are edited through the setters.
 */
package com.eldenex.Class;

public class FnfData {
    private String Pk_Id;
    private String EmpCode;
    private String EmpName;
    private String RelievingRemarks;
    private String Gratuity;
    private String addition;
    private String Deduction;
    private String WriteOff;
    private String TotalFnFPayable;
    private String GrossPayable;
    private String RelievedDate;
    private String GrdAdjAmt;
    private boolean checkList;
    private String TCADMBalances;
    /**
     * The hdn fields are separate values beside WriteOff, addition and Deduction. Nothing here
     * keeps them in step, so updating one side leaves the other unchanged.
     */
    private String hdnwriteoff;
    private String hdnaddition;
    private String hdndeduction;
    private String hdnNetFNFAmt;

    /**
     * Every parameter except checkList is a String and is assigned strictly by position, so
     * swapping two amount arguments compiles and silently stores each in the other's field. The
     * check flag is the 13th of 18 arguments.
     */
    public FnfData(String Pk_Id, String EmpCode, String EmpName, String RelievingRemarks, String Gratuity,
                   String addition,
                   String Deduction,
                   String WriteOff,
                   String TotalFnFPayable,
                   String GrossPayable,
                   String RelievedDate, String GrdAdjAmt,
                   boolean checkList, String TCADMBalances, String hdnwriteoff, String hdnaddition,
                    String hdndeduction, String hdnNetFNFAmt) {
        this.Pk_Id = Pk_Id;
        this.EmpCode = EmpCode;
        this.EmpName = EmpName;
        this.RelievingRemarks = RelievingRemarks;
        this.Gratuity = Gratuity;
        this.addition = addition;
        this.Deduction = Deduction;
        this.WriteOff = WriteOff;
        this.TotalFnFPayable = TotalFnFPayable;
        this.GrossPayable = GrossPayable;
        this.RelievedDate = RelievedDate;
        this.GrdAdjAmt = GrdAdjAmt;
        this.checkList = checkList;
        this.TCADMBalances = TCADMBalances;
        this.hdnwriteoff = hdnwriteoff;
        this.hdnaddition = hdnaddition;
        this.hdndeduction = hdndeduction;
        this.hdnNetFNFAmt = hdnNetFNFAmt;
    }

    public String getPk_Id() {
        return Pk_Id;
    }

    public void setPk_Id(String pk_Id) {
        Pk_Id = pk_Id;
    }

    public String getEmpCode() {
        return EmpCode;
    }

    public void setEmpCode(String empCode) {
        EmpCode = empCode;
    }

    public String getEmpName() {
        return EmpName;
    }

    public void setEmpName(String empName) {
        EmpName = empName;
    }

    public String getRelievingRemarks() {
        return RelievingRemarks;
    }

    public void setRelievingRemarks(String relievingRemarks) {
        RelievingRemarks = relievingRemarks;
    }

    public String getGratuity() {
        return Gratuity;
    }

    public void setGratuity(String gratuity) {
        Gratuity = gratuity;
    }

    public String getAddition() {
        return addition;
    }

    public void setAddition(String addition) {
        this.addition = addition;
    }

    public String getDeduction() {
        return Deduction;
    }

    public void setDeduction(String deduction) {
        Deduction = deduction;
    }

    public String getWriteOff() {
        return WriteOff;
    }

    public void setWriteOff(String writeOff) {
        WriteOff = writeOff;
    }

    /**
     * Returned exactly as supplied; it is not recalculated from gratuity, addition, deduction or
     * write-off.
     */
    public String getTotalFnFPayable() {
        return TotalFnFPayable;
    }

    public void setTotalFnFPayable(String totalFnFPayable) {
        TotalFnFPayable = totalFnFPayable;
    }

    public String getGrossPayable() {
        return GrossPayable;
    }

    public void setGrossPayable(String grossPayable) {
        GrossPayable = grossPayable;
    }

    public String getRelievedDate() {
        return RelievedDate;
    }

    public void setRelievedDate(String relievedDate) {
        RelievedDate = relievedDate;
    }

    public String getGrdAdjAmt() {
        return GrdAdjAmt;
    }

    public void setGrdAdjAmt(String grdAdjAmt) {
        GrdAdjAmt = grdAdjAmt;
    }

    /**
     * This boolean accessor uses the is prefix, unlike the String getters.
     */
    public boolean isCheckList() {
        return checkList;
    }

    public void setCheckList(boolean checkList) {
        this.checkList = checkList;
    }

    public String getTCADMBalances() {
        return TCADMBalances;
    }

    public void setTCADMBalances(String TCADMBalances) {
        this.TCADMBalances = TCADMBalances;
    }

    public String getHdnwriteoff() {
        return hdnwriteoff;
    }

    public void setHdnwriteoff(String hdnwriteoff) {
        this.hdnwriteoff = hdnwriteoff;
    }

    public String getHdnaddition() {
        return hdnaddition;
    }

    public void setHdnaddition(String hdnaddition) {
        this.hdnaddition = hdnaddition;
    }

    public String getHdndeduction() {
        return hdndeduction;
    }

    public void setHdndeduction(String hdndeduction) {
        this.hdndeduction = hdndeduction;
    }

    public String getHdnNetFNFAmt() {
        return hdnNetFNFAmt;
    }

    public void setHdnNetFNFAmt(String hdnNetFNFAmt) {
        this.hdnNetFNFAmt = hdnNetFNFAmt;
    }
}
