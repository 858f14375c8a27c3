/*
 * Holds one cost-center allocation line as a Serializable record of 26 strings. It starts with
 * identifiers, unit, amount and percentage, then tax percentages and amounts split into GST, CGST,
 * SGST/UGST, IGST and CESS, followed by additions, deductions, a total, an RCM flag and three
 * maximum tax amounts. Everything is set once by the constructor and exposed only through getters.
 * Outside com.eldenex.Class, an instance cannot change after it is built. No value is computed
 * here, so the total, tax amounts and percentages are whatever the caller passes, and nothing
 * keeps them consistent with each other.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class CostCenterData implements Serializable {
    /**
     * Every value is a string, including numbers and flags, so formatting and parsing stay with
     * the caller.
     */
    String V_PK_Id;
    String V_Unit;
    String V_Amount;
    String V_UtilityId;
    String V_Percentage;


    String V_CostCenterBasedOn;
    String V_GSTIN_Number;
    String V_HSNNo;
    String V_PayToID;
    String V_GSTPercent;
    String V_GSTAmount;
    /**
     * CGST, SGST/UGST and IGST each have a percent field and an amount field; this class never
     * derives one from the other.
     */
    String V_CGSTPercent;
    String V_CGSTAmount;
    String V_SGST_UGSTPercent;
    String V_SGST_UGSTAmount;
    String V_IGSTPercent;
    String V_IGSTAmount;
    String V_CESSPercent;
    String V_CESSAmount;
    String V_Addition;
    String V_Deduction;
    String V_Total;
    String V_RCMApplicable;
    /**
     * The three Max_ fields pair with the CGST, SGST/UGST and IGST amounts. They are stored here,
     * but no amount is ever checked against its maximum.
     */
    String V_Max_CGSTAmount;
    String V_Max_SGST_UGSTAmount;
    String V_Max_IGSTAmount;

    /**
     * There are twenty-six String parameters in field order. Because they all share one type, a
     * transposed pair such as v_CGSTAmount and v_SGST_UGSTPercent compiles and silently stores
     * values in the wrong fields, so call sites must match this order exactly.
     */
    public CostCenterData(String v_PK_Id, String v_Unit, String v_Amount, String v_UtilityId, String v_Percentage, String v_CostCenterBasedOn, String v_GSTIN_Number, String v_HSNNo, String v_PayToID, String v_GSTPercent, String v_GSTAmount, String v_CGSTPercent, String v_CGSTAmount, String v_SGST_UGSTPercent, String v_SGST_UGSTAmount, String v_IGSTPercent, String v_IGSTAmount, String v_CESSPercent, String v_CESSAmount, String v_Addition, String v_Deduction, String v_Total, String v_RCMApplicable, String v_Max_CGSTAmount, String v_Max_SGST_UGSTAmount, String v_Max_IGSTAmount) {
        V_PK_Id = v_PK_Id;
        V_Unit = v_Unit;
        V_Amount = v_Amount;
        V_UtilityId = v_UtilityId;
        V_Percentage = v_Percentage;
        V_CostCenterBasedOn = v_CostCenterBasedOn;
        V_GSTIN_Number = v_GSTIN_Number;
        V_HSNNo = v_HSNNo;
        V_PayToID = v_PayToID;
        V_GSTPercent = v_GSTPercent;
        V_GSTAmount = v_GSTAmount;
        V_CGSTPercent = v_CGSTPercent;
        V_CGSTAmount = v_CGSTAmount;
        V_SGST_UGSTPercent = v_SGST_UGSTPercent;
        V_SGST_UGSTAmount = v_SGST_UGSTAmount;
        V_IGSTPercent = v_IGSTPercent;
        V_IGSTAmount = v_IGSTAmount;
        V_CESSPercent = v_CESSPercent;
        V_CESSAmount = v_CESSAmount;
        V_Addition = v_Addition;
        V_Deduction = v_Deduction;
        V_Total = v_Total;
        V_RCMApplicable = v_RCMApplicable;
        V_Max_CGSTAmount = v_Max_CGSTAmount;
        V_Max_SGST_UGSTAmount = v_Max_SGST_UGSTAmount;
        V_Max_IGSTAmount = v_Max_IGSTAmount;
    }

    /**
     * There are getters only and no setters, so apart from direct package access an instance keeps
     * its constructor values.
     */
    public String getV_PK_Id() {
        return V_PK_Id;
    }

    public String getV_Unit() {
        return V_Unit;
    }

    public String getV_Amount() {
        return V_Amount;
    }

    public String getV_UtilityId() {
        return V_UtilityId;
    }

    public String getV_Percentage() {
        return V_Percentage;
    }

    public String getV_CostCenterBasedOn() {
        return V_CostCenterBasedOn;
    }

    public String getV_GSTIN_Number() {
        return V_GSTIN_Number;
    }

    public String getV_HSNNo() {
        return V_HSNNo;
    }

    public String getV_PayToID() {
        return V_PayToID;
    }

    public String getV_GSTPercent() {
        return V_GSTPercent;
    }

    public String getV_GSTAmount() {
        return V_GSTAmount;
    }

    public String getV_CGSTPercent() {
        return V_CGSTPercent;
    }

    public String getV_CGSTAmount() {
        return V_CGSTAmount;
    }

    public String getV_SGST_UGSTPercent() {
        return V_SGST_UGSTPercent;
    }

    public String getV_SGST_UGSTAmount() {
        return V_SGST_UGSTAmount;
    }

    public String getV_IGSTPercent() {
        return V_IGSTPercent;
    }

    public String getV_IGSTAmount() {
        return V_IGSTAmount;
    }

    public String getV_CESSPercent() {
        return V_CESSPercent;
    }

    public String getV_CESSAmount() {
        return V_CESSAmount;
    }

    public String getV_Addition() {
        return V_Addition;
    }

    public String getV_Deduction() {
        return V_Deduction;
    }

    public String getV_Total() {
        return V_Total;
    }

    public String getV_RCMApplicable() {
        return V_RCMApplicable;
    }

    public String getV_Max_CGSTAmount() {
        return V_Max_CGSTAmount;
    }

    public String getV_Max_SGST_UGSTAmount() {
        return V_Max_SGST_UGSTAmount;
    }

    public String getV_Max_IGSTAmount() {
        return V_Max_IGSTAmount;
    }
}
