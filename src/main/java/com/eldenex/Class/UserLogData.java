/*
 * Holds one log entry: an int key and seven strings for action, date, user id, user name, role,
 * designation and remarks. Each field has a getter and setter, and values are stored exactly as
 * passed.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class UserLogData implements Serializable {
    int PKId;
    String V_Action;
    String V_Date;
    String V_UserID;
    String V_UserName;
    String V_Role;
    String V_Designation;
    String V_Remarks;

    public String getV_Remarks() {
        return V_Remarks;
    }

    public void setV_Remarks(String v_Remarks) {
        V_Remarks = v_Remarks;
    }

    public String getV_Designation() {
        return V_Designation;
    }

    public void setV_Designation(String v_Designation) {
        V_Designation = v_Designation;
    }

    public String getV_Action() {
        return V_Action;
    }

    public void setV_Action(String v_Action) {
        V_Action = v_Action;
    }

    public String getV_Date() {
        return V_Date;
    }

    public void setV_Date(String v_Date) {
        V_Date = v_Date;
    }

    public String getV_UserID() {
        return V_UserID;
    }

    public void setV_UserID(String v_UserID) {
        V_UserID = v_UserID;
    }

    public String getV_UserName() {
        return V_UserName;
    }

    public void setV_UserName(String v_UserName) {
        V_UserName = v_UserName;
    }

    public String getV_Role() {
        return V_Role;
    }

    public void setV_Role(String v_Role) {
        V_Role = v_Role;
    }

    /**
     * The key field is named PKId, but its accessors are getV_PKId and setV_PKId. Search by the
     * accessor name when tracing its uses.
     */
    public int getV_PKId() {
        return PKId;
    }

    public void setV_PKId(int v_PKId) {
        PKId = v_PKId;
    }

    /**
     * Argument order is key, action, date, user id, user name, role, designation, remarks, which
     * differs from the order of the accessors above.
     */
    public UserLogData(int PKId, String v_Action, String v_Date, String v_UserID,
                       String v_UserName, String v_Role,String v_Designation,String V_Remarks) {
        this.PKId=PKId;
        this.V_Action = v_Action;
        this.V_Date = v_Date;
        this.V_UserID = v_UserID;
        this.V_UserName = v_UserName;
        this.V_Role = v_Role;
        this.V_Designation=v_Designation;
        // The parameter V_Remarks has the field's exact name and shadows it, so this. is what
        // stores the remark. The other parameters are lower-case v_ and do not clash.
        this.V_Remarks=V_Remarks;

    }
}
