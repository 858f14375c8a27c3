/*
 * Carries one selectable component row as a Serializable bean: a selection flag, an int key and
 * nine strings, including the amount, limit and previous-amount values, all kept as text. The
 * constructor fills every field in declaration order, and each field then has its own getter and
 * setter. Nothing is parsed, validated or derived here, so callers must convert the string amounts
 * themselves.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class ComponentData implements Serializable{

    /**
     * The selection state is read with isV_Select rather than a get-prefixed method.
     */
    boolean V_Select;
    int V_PkId;
    String V_ComponentCode;
    String V_ComponentDescription;
    /**
     * Amounts are held as strings, so a blank or non-numeric value is accepted here and only fails
     * where a caller parses it.
     */
    String V_Amount;
    String V_RecoveryFrom;
    /**
     * The three hdn-prefixed values are stored and returned unchanged; this class never compares
     * the amount against them.
     */
    String V_hdnMaxlimit;
    String V_hdnIsValidate;
    String V_hdnPrevAmt;
    String V_TranDate;
    String V_Supplier;

    /**
     * Parameters follow field order. The nine Strings after the int can be transposed without a
     * compile error, e.g. v_Amount and v_RecoveryFrom, which would misplace values silently.
     */
    public ComponentData(boolean v_Select, int v_PkId, String v_ComponentCode, String v_ComponentDescription, String v_Amount, String v_RecoveryFrom, String v_hdnMaxlimit, String v_hdnIsValidate, String v_hdnPrevAmt, String v_TranDate, String v_Supplier) {
        V_Select = v_Select;
        V_PkId = v_PkId;
        V_ComponentCode = v_ComponentCode;
        V_ComponentDescription = v_ComponentDescription;
        V_Amount = v_Amount;
        V_RecoveryFrom = v_RecoveryFrom;
        V_hdnMaxlimit = v_hdnMaxlimit;
        V_hdnIsValidate = v_hdnIsValidate;
        V_hdnPrevAmt = v_hdnPrevAmt;
        V_TranDate = v_TranDate;
        V_Supplier = v_Supplier;
    }

    public boolean isV_Select() {
        return V_Select;
    }

    public void setV_Select(boolean v_Select) {
        V_Select = v_Select;
    }

    public int getV_PkId() {
        return V_PkId;
    }

    public void setV_PkId(int v_PkId) {
        V_PkId = v_PkId;
    }

    public String getV_ComponentCode() {
        return V_ComponentCode;
    }

    public void setV_ComponentCode(String v_ComponentCode) {
        V_ComponentCode = v_ComponentCode;
    }

    public String getV_ComponentDescription() {
        return V_ComponentDescription;
    }

    public void setV_ComponentDescription(String v_ComponentDescription) {
        V_ComponentDescription = v_ComponentDescription;
    }

    public String getV_Amount() {
        return V_Amount;
    }

    public void setV_Amount(String v_Amount) {
        V_Amount = v_Amount;
    }

    public String getV_RecoveryFrom() {
        return V_RecoveryFrom;
    }

    public void setV_RecoveryFrom(String v_RecoveryFrom) {
        V_RecoveryFrom = v_RecoveryFrom;
    }

    public String getV_hdnMaxlimit() {
        return V_hdnMaxlimit;
    }

    public void setV_hdnMaxlimit(String v_hdnMaxlimit) {
        V_hdnMaxlimit = v_hdnMaxlimit;
    }

    public String getV_hdnIsValidate() {
        return V_hdnIsValidate;
    }

    public void setV_hdnIsValidate(String v_hdnIsValidate) {
        V_hdnIsValidate = v_hdnIsValidate;
    }

    public String getV_hdnPrevAmt() {
        return V_hdnPrevAmt;
    }

    public void setV_hdnPrevAmt(String v_hdnPrevAmt) {
        V_hdnPrevAmt = v_hdnPrevAmt;
    }

    public String getV_TranDate() {
        return V_TranDate;
    }

    public void setV_TranDate(String v_TranDate) {
        V_TranDate = v_TranDate;
    }

    public String getV_Supplier() {
        return V_Supplier;
    }

    public void setV_Supplier(String v_Supplier) {
        V_Supplier = v_Supplier;
    }
}
