/*
 * Holds one record of employee and proposal fields as plain strings plus a boolean checkList flag,
 * filled in a single constructor call and read or changed through matching getters and setters.
 * Amounts, dates and statuses are stored as text exactly as passed, with no parsing, validation or
 * derived values, so callers must convert them before comparing or calculating. The string fields
 * are package-private, so other classes in com.eldenex.Class can read and write them directly,
 * while checkList is private and reachable only through isCheckList and setCheckList.
 */
package com.eldenex.Class;

public class ELmsData {
    /**
     * Arguments are assigned by position into a long run of String parameters, so swapping two
     * adjacent arguments still compiles and silently stores values in the wrong fields; callers
     * must follow this parameter order, not the field declaration order. Null arguments are stored
     * as null.
     */
    public ELmsData( String empCode, String empName, String approvedReject, String proposalNo, String scheme, String grossEligibleAmt, String previousLoanBalance, String netEligibleAmt, String eligibilityRemarks, String proposalStat, String eligible, String proposalAmt, String apprvdAmt, String lastApprvdBy,String lastApprovedAmount,String pk_Id, String statFlag, String remarks, String hdnStatFlag, String proposalDate, String bankAcNo, String bankName, String proposalRemarks, String grosssalary, String DateofJoining, String Employmentyear,String PreviousLoanBalAsOnDate,String DateofResignation, String DateofRelieving, String TenureEMI,String Tenure,String EMIAmount,String DPID,String CLID,String DPNAME,boolean checkList) {
        EmpCode = empCode;
        EmpName = empName;
        ApprovedReject = approvedReject;
        ProposalNo = proposalNo;
        Scheme = scheme;
        GrossEligibleAmt = grossEligibleAmt;
        PreviousLoanBalance = previousLoanBalance;
        NetEligibleAmt = netEligibleAmt;
        EligibilityRemarks = eligibilityRemarks;
        ProposalStat = proposalStat;
        Eligible = eligible;
        ProposalAmt = proposalAmt;
        ApprvdAmt=apprvdAmt;
        LastApprvdBy=lastApprvdBy;
        LastApprovedAmount=lastApprovedAmount;
        Pk_Id = pk_Id;
        StatFlag = statFlag;
        Remarks = remarks;
        // hdnStatFlag is stored independently of StatFlag; setting one never changes the other.
        this.hdnStatFlag = hdnStatFlag;
        ProposalDate = proposalDate;
        BankAcNo = bankAcNo;
        BankName = bankName;
        ProposalRemarks = proposalRemarks;
        Grosssalary=grosssalary;
        this.DateofJoining=DateofJoining;
        this.Employmentyear=Employmentyear;
        this.PreviousLoanBalAsOnDate=PreviousLoanBalAsOnDate;
        this.DateofResignation=DateofResignation;
        this.DateofRelieving=DateofRelieving;
        this.TenureEMI=TenureEMI;
        this.Tenure= Tenure;
        this.EMIAmount=EMIAmount;
        this.DPID=DPID;
        this.CLID=CLID;
        this.DPNAME=DPNAME;
        // The only non-string value; it takes whatever the caller passes, with no default applied
        // here.
        this.checkList=checkList;

    }

    /**
     * Getters return the stored reference unchanged, including null if that was passed in.
     */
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

    public String getApprovedReject() {
        return ApprovedReject;
    }

    public void setApprovedReject(String approvedReject) {
        ApprovedReject = approvedReject;
    }

    public String getProposalNo() {
        return ProposalNo;
    }

    public void setProposalNo(String proposalNo) {
        ProposalNo = proposalNo;
    }

    public String getScheme() {
        return Scheme;
    }

    public void setScheme(String scheme) {
        Scheme = scheme;
    }

    /**
     * GrossEligibleAmt, PreviousLoanBalance and NetEligibleAmt are independent strings; the net
     * value is not recomputed when either of the other two setters runs.
     */
    public String getGrossEligibleAmt() {
        return GrossEligibleAmt;
    }

    public void setGrossEligibleAmt(String grossEligibleAmt) {
        GrossEligibleAmt = grossEligibleAmt;
    }

    public String getPreviousLoanBalance() {
        return PreviousLoanBalance;
    }

    public void setPreviousLoanBalance(String previousLoanBalance) {
        PreviousLoanBalance = previousLoanBalance;
    }

    public String getNetEligibleAmt() {
        return NetEligibleAmt;
    }

    public void setNetEligibleAmt(String netEligibleAmt) {
        NetEligibleAmt = netEligibleAmt;
    }

    public String getEligibilityRemarks() {
        return EligibilityRemarks;
    }

    public void setEligibilityRemarks(String eligibilityRemarks) {
        EligibilityRemarks = eligibilityRemarks;
    }

    public String getProposalStat() {
        return ProposalStat;
    }

    public void setProposalStat(String proposalStat) {
        ProposalStat = proposalStat;
    }

    public String getEligible() {
        return Eligible;
    }

    public void setEligible(String eligible) {
        Eligible = eligible;
    }

    public String getProposalAmt() {
        return ProposalAmt;
    }

    public void setProposalAmt(String proposalAmt) {
        ProposalAmt = proposalAmt;
    }

    /**
     * ApprvdAmt and LastApprovedAmount are separate fields; updating one leaves the other as it
     * was.
     */
    public String getApprvdAmt() {
        return ApprvdAmt;
    }

    public void setApprvdAmt(String apprvdAmt) {
        ApprvdAmt = apprvdAmt;
    }

    public String getLastApprvdBy() {
        return LastApprvdBy;
    }

    public void setLastApprvdBy(String lastApprvdBy) {
        LastApprvdBy = lastApprvdBy;
    }

    public String getLastApprovedAmount() {
        return LastApprovedAmount;
    }

    public void setLastApprovedAmount(String lastApprovedAmount) {
        LastApprovedAmount = lastApprovedAmount;
    }

    public String getPk_Id() {
        return Pk_Id;
    }

    public void setPk_Id(String pk_Id) {
        Pk_Id = pk_Id;
    }

    public String getStatFlag() {
        return StatFlag;
    }

    public void setStatFlag(String statFlag) {
        StatFlag = statFlag;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    /**
     * Has its own accessor; the value of StatFlag plays no part in what this returns.
     */
    public String getHdnStatFlag() {
        return hdnStatFlag;
    }

    public void setHdnStatFlag(String hdnStatFlag) {
        this.hdnStatFlag = hdnStatFlag;
    }

    public String getProposalDate() {
        return ProposalDate;
    }

    public void setProposalDate(String proposalDate) {
        ProposalDate = proposalDate;
    }

    public String getBankAcNo() {
        return BankAcNo;
    }

    public void setBankAcNo(String bankAcNo) {
        BankAcNo = bankAcNo;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getProposalRemarks() {
        return ProposalRemarks;
    }

    public void setProposalRemarks(String proposalRemarks) {
        ProposalRemarks = proposalRemarks;
    }

    public String getGrosssalary() {
        return Grosssalary;
    }

    public void setGrosssalary(String grosssalary) {
        Grosssalary = grosssalary;
    }

    /**
     * Dates such as DateofJoining are plain strings in whatever format the caller used; nothing
     * here checks or normalises them.
     */
    public String getDateofJoining() {
        return DateofJoining;
    }

    public void setDateofJoining(String dateofJoining) {
        DateofJoining = dateofJoining;
    }

    public String getEmploymentyear() {
        return Employmentyear;
    }

    public void setEmploymentyear(String employmentyear) {
        Employmentyear = employmentyear;
    }

    public String getPreviousLoanBalAsOnDate() {
        return PreviousLoanBalAsOnDate;
    }

    public void setPreviousLoanBalAsOnDate(String previousLoanBalAsOnDate) {
        PreviousLoanBalAsOnDate = previousLoanBalAsOnDate;
    }

    public String getDateofResignation() {
        return DateofResignation;
    }

    public void setDateofResignation(String dateofResignation) {
        DateofResignation = dateofResignation;
    }

    public String getDateofRelieving() {
        return DateofRelieving;
    }

    public void setDateofRelieving(String dateofRelieving) {
        DateofRelieving = dateofRelieving;
    }

    /**
     * TenureEMI and Tenure are separate fields with separate setters; neither is derived from the
     * other.
     */
    public String getTenureEMI() {
        return TenureEMI;
    }

    public void setTenureEMI(String tenureEMI) {
        TenureEMI = tenureEMI;
    }

    public String getTenure() {
        return Tenure;
    }

    public void setTenure(String tenure) {
        Tenure = tenure;
    }

    /**
     * EMIAmount is not derived from Tenure or any amount field; it holds whatever text was last
     * set.
     */
    public String getEMIAmount() {
        return EMIAmount;
    }

    public void setEMIAmount(String EMIAmount) {
        this.EMIAmount = EMIAmount;
    }

    public String getDPID() {
        return DPID;
    }

    public void setDPID(String DPID) {
        this.DPID = DPID;
    }

    public String getCLID() {
        return CLID;
    }

    public void setCLID(String CLID) {
        this.CLID = CLID;
    }

    public String getDPNAME() {
        return DPNAME;
    }

    public void setDPNAME(String DPNAME) {
        this.DPNAME = DPNAME;
    }

    /**
     * The boolean accessor uses the is prefix, unlike the get names used for the string fields.
     */
    public boolean isCheckList() {
        return checkList;
    }

    /**
     * Overwrites the flag in place; the object is mutable, so every holder of this same instance
     * sees the change.
     */
    public void setCheckList(boolean isChecked) {
        this.checkList = isChecked;
    }

    /**
     * Declared without an access modifier, so these fields are package-private and a same-package
     * caller can change them without going through the setters.
     */
    String EmpCode,EmpName,ApprovedReject,ProposalNo,Scheme,GrossEligibleAmt,PreviousLoanBalance,NetEligibleAmt,EligibilityRemarks,ProposalStat,Eligible,ProposalAmt,ApprvdAmt,LastApprvdBy,LastApprovedAmount,Pk_Id,StatFlag,Remarks,hdnStatFlag,ProposalDate,BankAcNo,BankName,ProposalRemarks,Grosssalary,DateofJoining,Employmentyear,PreviousLoanBalAsOnDate,DateofResignation,DateofRelieving,TenureEMI,Tenure,EMIAmount,DPID,CLID,DPNAME;
    /**
     * Private, unlike the string fields above, so only the constructor and setCheckList can change
     * it.
     */
    private boolean checkList;
}
