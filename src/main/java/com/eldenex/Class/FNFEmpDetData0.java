/*
 * Carries one employee's details as twenty-five String values, filled in a single constructor call
 * and then read or changed field by field through getters and setters. Dates, day counts, service
 * years and the lastBasic amount are all kept as text, so no format, range or number check happens
 * here and any value may be null. Implementing Serializable lets an instance be written out with
 * standard Java serialization, and every field is a String, which is itself serializable.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and instances serialized before that change then fail to
 * deserialize.
 */
public class FNFEmpDetData0 implements Serializable {

    /**
     * These fields are package-private, so other classes in com.eldenex.Class can bypass the
     * setters and assign them directly.
     */
    String EmpCode;
    String EmpName;
    String Designation;
    String Department;
    String Location;
    String TotalLeavesPayable;
    /**
     * NPRecoveryDays and NPRecoveryDays1 are separate values with separate accessors, and nothing
     * here keeps them in step.
     */
    String NPRecoveryDays;
    String NPRecoveryDays1;
    String PLAdjustmentDays;
    String ServiceYears;
    /**
     * DateofJoining, EmpGrpDOJ and the other date fields below are free text, so comparing or
     * sorting them needs parsing by the caller.
     */
    String DateofJoining;
    String EmpGrpDOJ;
    String DateOfResignation;
    String RelievedDate;
    String LastWorkingDate;
    String PayOutDate;
    String AbandDate;
    String TerminatedDate;
    String RelRemarks;
    /**
     * Unlike its neighbours this field starts with a lower-case letter, but its accessors are
     * still getLastBasic and setLastBasic.
     */
    String lastBasic;
    String confirmationdate;
    String FRELTAStartDt;
    String FNFRemarks;
    String NomineeNames;
    String StateName;

    /**
     * The twenty-five String parameters are bound purely by position. Because every type is
     * String, swapping two arguments (for example DateOfResignation and RelievedDate) compiles and
     * silently stores each in the other's field, so callers must follow this exact order.
     */
    public FNFEmpDetData0(String EmpCode, String EmpName, String Designation, String Department,String Location, String TotalLeavesPayable
            , String NPRecoveryDays, String NPRecoveryDays1, String PLAdjustmentDays
            , String ServiceYears, String DateofJoining, String EmpGrpDOJ, String DateOfResignation, String RelievedDate, String LastWorkingDate,String PayOutDate, String AbandDate, String TerminatedDate
            , String RelRemarks, String lastBasic, String confirmationdate, String FRELTAStartDt, String FNFRemarks, String NomineeNames, String StateName) {

        // Each argument is stored as given, without trimming or null checks, so the getters return
        // exactly what was passed here until a setter replaces it.
        this.EmpCode = EmpCode;
        this.EmpName = EmpName;
        this.Designation = Designation;
        this.Department = Department;
        this.Location = Location;
        this.TotalLeavesPayable = TotalLeavesPayable;
        this.NPRecoveryDays = NPRecoveryDays;
        this.NPRecoveryDays1 = NPRecoveryDays1;
        this.PLAdjustmentDays = PLAdjustmentDays;
        this.ServiceYears = ServiceYears;
        this.DateofJoining = DateofJoining;
        this.EmpGrpDOJ = EmpGrpDOJ;
        this.DateOfResignation = DateOfResignation;
        this.RelievedDate = RelievedDate;
        this.LastWorkingDate = LastWorkingDate;
        this.PayOutDate = PayOutDate;
        this.AbandDate = AbandDate;
        this.TerminatedDate = TerminatedDate;
        this.RelRemarks = RelRemarks;
        this.lastBasic = lastBasic;
        this.confirmationdate = confirmationdate;
        this.FRELTAStartDt = FRELTAStartDt;
        this.FNFRemarks = FNFRemarks;
        this.NomineeNames = NomineeNames;
        this.StateName = StateName;
    }

    public String getEmpCode() {
        return EmpCode;
    }


    public void setEmpCode(String EmpCode) {
        this.EmpCode = EmpCode;
    }


    public String getEmpName() {
        return EmpName;
    }


    public void setEmpName(String EmpName) {
        this.EmpName = EmpName;
    }

    public String getDesignation() {
        return Designation;
    }


    public void setDesignation(String Designation) {
        this.Designation = Designation;
    }


    public String getDepartment() {
        return Department;
    }


    public void setDepartment(String Department) {
        this.Department = Department;
    }


    public String getLocation() {
        return Location;
    }


    public void setLocation(String Location) {
        this.Location = Location;
    }


    /**
     * The value is returned as text, so callers that need a number must parse it and handle null
     * or non-numeric values themselves.
     */
    public String getTotalLeavesPayable() {
        return TotalLeavesPayable;
    }


    public void setTotalLeavesPayable(String TotalLeavesPayable) {
        this.TotalLeavesPayable = TotalLeavesPayable;
    }

    public String getNPRecoveryDays() {
        return NPRecoveryDays;
    }


    public void setNPRecoveryDays(String NPRecoveryDays) {
        this.NPRecoveryDays = NPRecoveryDays;
    }

    public String getNPRecoveryDays1() {
        return NPRecoveryDays1;
    }


    public void setNPRecoveryDays1(String NPRecoveryDays1) {
        this.NPRecoveryDays1 = NPRecoveryDays1;
    }

    public String getPLAdjustmentDays() {
        return PLAdjustmentDays;
    }


    public void setPLAdjustmentDays(String PLAdjustmentDays) {
        this.PLAdjustmentDays = PLAdjustmentDays;
    }


    public String getServiceYears() {
        return ServiceYears;
    }


    public void setServiceYears(String ServiceYears) {
        this.ServiceYears = ServiceYears;
    }


    public String getDateofJoining() {
        return DateofJoining;
    }


    public void setDateofJoining(String DateofJoining) {
        this.DateofJoining = DateofJoining;
    }

    public String getEmpGrpDOJ() {
        return EmpGrpDOJ;
    }


    public void setEmpGrpDOJ(String EmpGrpDOJ) {
        this.EmpGrpDOJ = EmpGrpDOJ;
    }


    public String getDateOfResignation() {
        return DateOfResignation;
    }


    public void setDateOfResignation(String DateOfResignation) {
        this.DateOfResignation = DateOfResignation;
    }


    public String getRelievedDate() {
        return RelievedDate;
    }


    public void setRelievedDate(String RelievedDate) {
        this.RelievedDate = RelievedDate;
    }


    public String getLastWorkingDate() {
        return LastWorkingDate;
    }


    public void setLastWorkingDate(String LastWorkingDate) {
        this.LastWorkingDate = LastWorkingDate;
    }


    public String getPayOutDate() {
        return PayOutDate;
    }


    public void setPayOutDate(String PayOutDate) {
        this.PayOutDate = PayOutDate;
    }

    public String getAbandDate() {
        return AbandDate;
    }


    public void setAbandDate(String AbandDate) {
        this.AbandDate = AbandDate;
    }

    public String getTerminatedDate() {
        return TerminatedDate;
    }


    public void setTerminatedDate(String TerminatedDate) {
        this.TerminatedDate = TerminatedDate;
    }


    public String getRelRemarks() {
        return RelRemarks;
    }


    public void setRelRemarks(String RelRemarks) {
        this.RelRemarks = RelRemarks;
    }



    /**
     * Returns the value passed as the constructor's twentieth argument, unless setLastBasic has
     * replaced it since.
     */
    public String getLastBasic() {
        return lastBasic;
    }


    public void setLastBasic(String lastBasic) {
        this.lastBasic = lastBasic;
    }

    public String getConfirmationdate() {
        return confirmationdate;
    }


    public void setConfirmationdate(String confirmationdate) {
        this.confirmationdate = confirmationdate;
    }

    public String getFRELTAStartDt() {
        return FRELTAStartDt;
    }


    public void setFRELTAStartDt(String FRELTAStartDt) {
        this.FRELTAStartDt = FRELTAStartDt;
    }

    public String getFNFRemarks() {
        return FNFRemarks;
    }


    public void setFNFRemarks(String FNFRemarks) {
        this.FNFRemarks = FNFRemarks;
    }



    /**
     * NomineeNames is a single String, so any number of names share one value, and how they are
     * separated is up to whoever sets it.
     */
    public String getNomineeNames() {
        return NomineeNames;
    }


    public void setNomineeNames(String NomineeNames) {
        this.NomineeNames = NomineeNames;
    }


    public String getStateName() {
        return StateName;
    }


    /**
     * Like every setter here, this overwrites the stored value with no validation, and passing
     * null clears it.
     */
    public void setStateName(String StateName) {
        this.StateName = StateName;
    }

}
