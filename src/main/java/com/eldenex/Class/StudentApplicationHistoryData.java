/*
 * Holds one row of a student application history as text values set once in the constructor and
 * read through getters. These include status-related values such as V_StatFlag, V_ApprovalStatus
 * and V_DocExists. There are no setters and no derived values, and every field is stored exactly
 * as passed, null included.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class StudentApplicationHistoryData implements Serializable {

    /**
     * The fields are package-private, so classes in the same package can write them directly
     * despite the absence of setters.
     */
    String V_PKID;
    /**
     * The spelling V_Companny also appears in the getter name. Renaming the field changes the
     * serialized form, and renaming the getter breaks its callers.
     */
    String V_Companny;
    String V_Unit;
    String V_AppNo;
    String V_Name;
    String V_SchoolName;
    String V_Classpassed;
    String V_Amount;
    String V_Percentage;
    String V_Fathername;
    String V_AadharNo;
    String V_ApplicationType;
    String V_UniqueAppNo;
    String V_StatFlag;
    String V_ApprovalStatus;
    String V_DocExists;
    String V_InstrNo;

    /**
     * Every parameter has the same name as its field, so each assignment needs this. to reach the
     * field. The 17 String arguments must follow the declaration order, because a swapped pair
     * still compiles.
     */
    public StudentApplicationHistoryData(String V_PKID, String V_Companny, String V_Unit, String V_AppNo, String V_Name, String V_SchoolName,
                                         String V_Classpassed, String V_Amount, String V_Percentage, String V_Fathername, String V_AadharNo,
                                         String V_ApplicationType, String V_UniqueAppNo, String V_StatFlag,
                                         String V_ApprovalStatus, String V_DocExists, String V_InstrNo) {
        this.V_PKID = V_PKID;
        this.V_Companny = V_Companny;
        this.V_Unit = V_Unit;
        this.V_AppNo = V_AppNo;
        this.V_Name = V_Name ;
        this.V_SchoolName = V_SchoolName ;
        this.V_Classpassed = V_Classpassed;
        this.V_Amount = V_Amount;
        this.V_Percentage = V_Percentage;
        this.V_Fathername = V_Fathername;
        this.V_AadharNo = V_AadharNo;
        this.V_ApplicationType = V_ApplicationType ;
        this.V_UniqueAppNo = V_UniqueAppNo ;
        this.V_StatFlag = V_StatFlag;
        this.V_ApprovalStatus = V_ApprovalStatus;
        this.V_DocExists = V_DocExists ;
        this.V_InstrNo = V_InstrNo;
    }

    public String getV_PKID() {
        return V_PKID;
    }

    public String getV_Companny() {
        return V_Companny;
    }

    public String getV_Unit() {
        return V_Unit;
    }

    public String getV_AppNo() {
        return V_AppNo;
    }

    public String getV_Name() {
        return V_Name;
    }

    public String getV_SchoolName() {
        return V_SchoolName;
    }

    public String getV_Classpassed() {
        return V_Classpassed;
    }

    public String getV_Amount() {
        return V_Amount;
    }

    public String getV_Percentage() {
        return V_Percentage;
    }

    public String getV_Fathername() {
        return V_Fathername;
    }

    public String getV_AadharNo() {
        return V_AadharNo;
    }

    public String getV_ApplicationType() {
        return V_ApplicationType;
    }

    public String getV_UniqueAppNo() {
        return V_UniqueAppNo;
    }

    public String getV_StatFlag() {
        return V_StatFlag;
    }

    public String getV_ApprovalStatus() {
        return V_ApprovalStatus;
    }

    /**
     * Returns text, not a boolean, so callers must compare the string themselves and decide how to
     * treat null.
     */
    public String getV_DocExists() {
        return V_DocExists;
    }

    public String getV_InstrNo() {
        return V_InstrNo;
    }
}
