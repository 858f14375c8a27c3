/*
 * Holds one application row in an approval flow: identifiers, the student and school details shown
 * for review, the last approval's name, date and remarks, values for routing the next step, and a
 * selection flag. Unlike the other application classes here, every field has a setter, so an
 * instance can be edited in place after construction. All values are text except V_Selected, which
 * is a primitive boolean.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * All fields, the private boolean included, are written by Java serialization because none is
 * marked transient.
 */
public class StudentApprovalData implements Serializable {

    /**
     * These String fields are package-private. Only V_Selected is private, so it is reachable from
     * outside solely through isV_Selected and setV_Selected.
     */
    String V_PK_Id;
    String V_Approve;
    String V_Remarks;
    String V_Lock;
    /**
     * The fields whose names start with V_hdn are plain strings like the rest; nothing in this
     * class treats them differently.
     */
    String V_hdnToBeAprvdStatus;
    String V_hdnGroupId;
    String V_CompShrtDescr;
    String V_Unit;
    String V_AppNo;
    String V_Name;
    String V_DOB;
    String V_SchoolName;
    String V_Classpassed;
    String V_AmountH;
    /**
     * V_Total, V_Marks and V_Percentage are independent text values; the class neither computes
     * nor checks one from the others.
     */
    String V_Total;
    String V_Marks;
    String V_Percentage;
    String V_MobNo;
    String V_AadharNo;
    String V_hdnCompany;
    String V_UniqueAppNo;
    String V_hdnCrtdBy;
    String V_ApplicationType;
    String V_LastApprovedName;
    /**
     * Stored as text, so ordering dates is left to the caller. Plain string comparison sorts
     * correctly only for fixed-width formats that put the year first.
     */
    String V_LastApprovedDate;
    String V_LastRemarks;
    /**
     * Held as text, so String.compareTo puts "10" before "9". Parse the value to a number before
     * comparing sequences.
     */
    String V_hdnNextSequence;
    String V_hdnBatchId;
    String V_hdnCrtdDt;
    /**
     * V_NextApprover and V_hdnNextApprover are separate fields with separate setters. Updating one
     * leaves the other unchanged.
     */
    String V_NextApprover;
    String V_hdnAttachTo;
    String V_hdnVoucherType;
    String V_hdnMenuslno;
    String V_TableName;
    String V_hdnNextApprovedByGrp;
    String V_hdnNextApprover;
    String V_Actionmode;

    /**
     * Takes 37 String values in field declaration order, followed by the selection flag. Because
     * the strings share one type, swapped arguments compile without warning.
     */
    public StudentApprovalData(String v_PK_Id, String v_Approve, String v_Remarks, String v_Lock, String v_hdnToBeAprvdStatus,
                               String v_hdnGroupId, String v_CompShrtDescr, String v_Unit, String v_AppNo, String v_Name, String v_DOB,
                               String v_SchoolName, String v_Classpassed, String v_AmountH, String v_Total, String v_Marks,
                               String v_Percentage, String v_MobNo, String v_AadharNo, String v_hdnCompany,
                               String v_UniqueAppNo, String v_hdnCrtdBy, String v_ApplicationType, String v_LastApprovedName,
                               String v_LastApprovedDate, String v_LastRemarks, String v_hdnNextSequence, String v_hdnBatchId,
                               String v_hdnCrtdDt, String v_NextApprover, String v_hdnAttachTo, String v_hdnVoucherType,
                               String v_hdnMenuslno, String v_TableName, String v_hdnNextApprovedByGrp, String v_hdnNextApprover,
                               String v_Actionmode, boolean V_Selected) {
        // The String parameters start with a lowercase v_, so the unqualified names on the left
        // resolve to the fields and need no this.
        V_PK_Id = v_PK_Id;
        V_Approve = v_Approve;
        V_Remarks = v_Remarks;
        V_Lock = v_Lock;
        V_hdnToBeAprvdStatus = v_hdnToBeAprvdStatus;
        V_hdnGroupId = v_hdnGroupId;
        V_CompShrtDescr = v_CompShrtDescr;
        V_Unit = v_Unit;
        V_AppNo = v_AppNo;
        V_Name = v_Name;
        V_DOB = v_DOB;
        V_SchoolName = v_SchoolName;
        V_Classpassed = v_Classpassed;
        V_AmountH = v_AmountH;
        V_Total = v_Total;
        V_Marks = v_Marks;
        V_Percentage = v_Percentage;
        V_MobNo = v_MobNo;
        V_AadharNo = v_AadharNo;
        V_hdnCompany = v_hdnCompany;
        V_UniqueAppNo = v_UniqueAppNo;
        V_hdnCrtdBy = v_hdnCrtdBy;
        V_ApplicationType = v_ApplicationType;
        V_LastApprovedName = v_LastApprovedName;
        V_LastApprovedDate = v_LastApprovedDate;
        V_LastRemarks = v_LastRemarks;
        V_hdnNextSequence = v_hdnNextSequence;
        V_hdnBatchId = v_hdnBatchId;
        V_hdnCrtdDt = v_hdnCrtdDt;
        V_NextApprover = v_NextApprover;
        V_hdnAttachTo = v_hdnAttachTo;
        V_hdnVoucherType = v_hdnVoucherType;
        V_hdnMenuslno = v_hdnMenuslno;
        V_TableName = v_TableName;
        V_hdnNextApprovedByGrp = v_hdnNextApprovedByGrp;
        V_hdnNextApprover = v_hdnNextApprover ;
        V_Actionmode = v_Actionmode;
        // The boolean parameter has the same name as the field and shadows it. Without this. the
        // assignment would target the parameter and the flag would remain false.
        this.V_Selected = V_Selected;
    }

    /**
     * Each setter stores whatever it is given, null included, with no validation and no effect on
     * any other field.
     */
    public String getV_PK_Id() {
        return V_PK_Id;
    }

    public void setV_PK_Id(String v_PK_Id) {
        V_PK_Id = v_PK_Id;
    }

    public String getV_Approve() {
        return V_Approve;
    }

    public void setV_Approve(String v_Approve) {
        V_Approve = v_Approve;
    }

    public String getV_Remarks() {
        return V_Remarks;
    }

    public void setV_Remarks(String v_Remarks) {
        V_Remarks = v_Remarks;
    }

    public String getV_Lock() {
        return V_Lock;
    }

    public void setV_Lock(String v_Lock) {
        V_Lock = v_Lock;
    }

    public String getV_hdnToBeAprvdStatus() {
        return V_hdnToBeAprvdStatus;
    }

    public void setV_hdnToBeAprvdStatus(String v_hdnToBeAprvdStatus) {
        V_hdnToBeAprvdStatus = v_hdnToBeAprvdStatus;
    }

    public String getV_hdnGroupId() {
        return V_hdnGroupId;
    }

    public void setV_hdnGroupId(String v_hdnGroupId) {
        V_hdnGroupId = v_hdnGroupId;
    }

    public String getV_CompShrtDescr() {
        return V_CompShrtDescr;
    }

    public void setV_CompShrtDescr(String v_CompShrtDescr) {
        V_CompShrtDescr = v_CompShrtDescr;
    }

    public String getV_Unit() {
        return V_Unit;
    }

    public void setV_Unit(String v_Unit) {
        V_Unit = v_Unit;
    }

    public String getV_AppNo() {
        return V_AppNo;
    }

    public void setV_AppNo(String v_AppNo) {
        V_AppNo = v_AppNo;
    }

    public String getV_Name() {
        return V_Name;
    }

    public void setV_Name(String v_Name) {
        V_Name = v_Name;
    }

    public String getV_DOB() {
        return V_DOB;
    }

    public void setV_DOB(String v_DOB) {
        V_DOB = v_DOB;
    }

    public String getV_SchoolName() {
        return V_SchoolName;
    }

    public void setV_SchoolName(String v_SchoolName) {
        V_SchoolName = v_SchoolName;
    }

    public String getV_Classpassed() {
        return V_Classpassed;
    }

    public void setV_Classpassed(String v_Classpassed) {
        V_Classpassed = v_Classpassed;
    }

    public String getV_AmountH() {
        return V_AmountH;
    }

    public void setV_AmountH(String v_AmountH) {
        V_AmountH = v_AmountH;
    }

    public String getV_Total() {
        return V_Total;
    }

    public void setV_Total(String v_Total) {
        V_Total = v_Total;
    }

    public String getV_Marks() {
        return V_Marks;
    }

    public void setV_Marks(String v_Marks) {
        V_Marks = v_Marks;
    }

    public String getV_Percentage() {
        return V_Percentage;
    }

    public void setV_Percentage(String v_Percentage) {
        V_Percentage = v_Percentage;
    }

    public String getV_MobNo() {
        return V_MobNo;
    }

    public void setV_MobNo(String v_MobNo) {
        V_MobNo = v_MobNo;
    }

    public String getV_AadharNo() {
        return V_AadharNo;
    }

    public void setV_AadharNo(String v_AadharNo) {
        V_AadharNo = v_AadharNo;
    }

    public String getV_hdnCompany() {
        return V_hdnCompany;
    }

    public void setV_hdnCompany(String v_hdnCompany) {
        V_hdnCompany = v_hdnCompany;
    }

    public String getV_UniqueAppNo() {
        return V_UniqueAppNo;
    }

    public void setV_UniqueAppNo(String v_UniqueAppNo) {
        V_UniqueAppNo = v_UniqueAppNo;
    }

    public String getV_hdnCrtdBy() {
        return V_hdnCrtdBy;
    }

    public void setV_hdnCrtdBy(String v_hdnCrtdBy) {
        V_hdnCrtdBy = v_hdnCrtdBy;
    }

    public String getV_ApplicationType() {
        return V_ApplicationType;
    }

    public void setV_ApplicationType(String v_ApplicationType) {
        V_ApplicationType = v_ApplicationType;
    }

    public String getV_LastApprovedName() {
        return V_LastApprovedName;
    }

    public void setV_LastApprovedName(String v_LastApprovedName) {
        V_LastApprovedName = v_LastApprovedName;
    }

    public String getV_LastApprovedDate() {
        return V_LastApprovedDate;
    }

    public void setV_LastApprovedDate(String v_LastApprovedDate) {
        V_LastApprovedDate = v_LastApprovedDate;
    }

    public String getV_LastRemarks() {
        return V_LastRemarks;
    }

    public void setV_LastRemarks(String v_LastRemarks) {
        V_LastRemarks = v_LastRemarks;
    }

    public String getV_hdnNextSequence() {
        return V_hdnNextSequence;
    }

    public void setV_hdnNextSequence(String v_hdnNextSequence) {
        V_hdnNextSequence = v_hdnNextSequence;
    }

    public String getV_hdnBatchId() {
        return V_hdnBatchId;
    }

    public void setV_hdnBatchId(String v_hdnBatchId) {
        V_hdnBatchId = v_hdnBatchId;
    }

    public String getV_hdnCrtdDt() {
        return V_hdnCrtdDt;
    }

    public void setV_hdnCrtdDt(String v_hdnCrtdDt) {
        V_hdnCrtdDt = v_hdnCrtdDt;
    }

    public String getV_NextApprover() {
        return V_NextApprover;
    }

    public void setV_NextApprover(String v_NextApprover) {
        V_NextApprover = v_NextApprover;
    }

    public String getV_hdnAttachTo() {
        return V_hdnAttachTo;
    }

    public void setV_hdnAttachTo(String v_hdnAttachTo) {
        V_hdnAttachTo = v_hdnAttachTo;
    }

    public String getV_hdnVoucherType() {
        return V_hdnVoucherType;
    }

    public void setV_hdnVoucherType(String v_hdnVoucherType) {
        V_hdnVoucherType = v_hdnVoucherType;
    }

    public String getV_hdnMenuslno() {
        return V_hdnMenuslno;
    }

    public void setV_hdnMenuslno(String v_hdnMenuslno) {
        V_hdnMenuslno = v_hdnMenuslno;
    }

    public String getV_TableName() {
        return V_TableName;
    }

    public void setV_TableName(String v_TableName) {
        V_TableName = v_TableName;
    }

    public String getV_hdnNextApprovedByGrp() {
        return V_hdnNextApprovedByGrp;
    }

    public void setV_hdnNextApprovedByGrp(String v_hdnNextApprovedByGrp) {
        V_hdnNextApprovedByGrp = v_hdnNextApprovedByGrp;
    }

    public String getV_hdnNextApprover() {
        return V_hdnNextApprover;
    }

    public void setV_hdnNextApprover(String v_hdnNextApprover) {
        V_hdnNextApprover = v_hdnNextApprover;
    }

    public String getV_Actionmode() {
        return V_Actionmode;
    }

    public void setV_Actionmode(String v_Actionmode) {
        V_Actionmode = v_Actionmode;
    }

    /**
     * Declared after the methods, but Java fields are visible throughout the class regardless of
     * position, and the constructor always assigns this one.
     */
    private boolean V_Selected ;

    public boolean isV_Selected() {
        return V_Selected;
    }

    /**
     * Changes only the selection flag and leaves every other field untouched, so a row can be
     * marked or unmarked without rebuilding it.
     */
    public void setV_Selected(boolean v_Selected) {
        V_Selected = v_Selected;
    }
}
