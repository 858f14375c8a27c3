/*
 * Holds one recovery entry: an int id, a double instrument amount and eight Strings for the unit,
 * receipt mode, V_BnkGlCode and instrument details. All ten fields are set by one constructor and
 * each has a getter and a setter, so an instance stays fully mutable. Values are stored as given
 * without checks or parsing.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class RecoveryData implements Serializable {
    int V_PKId;
    String V_RecUnit,V_RecptMode,V_BnkGlCode,V_InstrNo,V_InstrDate,V_InstrBnkName,V_InstrBnkBranch,V_InstrCompCode;
    /**
     * V_InstrAmt is a double, so decimal amounts are inexact when added or compared for equality.
     */
    double V_InstrAmt;

    /**
     * V_PKId comes first and V_InstrAmt last, with the eight Strings in field order between them.
     * Two swapped String arguments still compile and end up in the wrong fields.
     */
    public RecoveryData(int v_PKId, String v_RecUnit, String v_RecptMode, String v_BnkGlCode, String v_InstrNo, String v_InstrDate, String v_InstrBnkName, String v_InstrBnkBranch, String v_InstrCompCode, double v_InstrAmt) {
        V_PKId = v_PKId;
        V_RecUnit = v_RecUnit;
        V_RecptMode = v_RecptMode;
        V_BnkGlCode = v_BnkGlCode;
        V_InstrNo = v_InstrNo;
        V_InstrDate = v_InstrDate;
        V_InstrBnkName = v_InstrBnkName;
        V_InstrBnkBranch = v_InstrBnkBranch;
        V_InstrCompCode = v_InstrCompCode;
        V_InstrAmt = v_InstrAmt;
    }

    public String getV_RecUnit() {
        return V_RecUnit;
    }

    public void setV_RecUnit(String v_RecUnit) {
        V_RecUnit = v_RecUnit;
    }

    public String getV_RecptMode() {
        return V_RecptMode;
    }

    public void setV_RecptMode(String v_RecptMode) {
        V_RecptMode = v_RecptMode;
    }

    public String getV_BnkGlCode() {
        return V_BnkGlCode;
    }

    public void setV_BnkGlCode(String v_BnkGlCode) {
        V_BnkGlCode = v_BnkGlCode;
    }

    public String getV_InstrNo() {
        return V_InstrNo;
    }

    public void setV_InstrNo(String v_InstrNo) {
        V_InstrNo = v_InstrNo;
    }

    public String getV_InstrDate() {
        return V_InstrDate;
    }

    public void setV_InstrDate(String v_InstrDate) {
        V_InstrDate = v_InstrDate;
    }

    public String getV_InstrBnkName() {
        return V_InstrBnkName;
    }

    public void setV_InstrBnkName(String v_InstrBnkName) {
        V_InstrBnkName = v_InstrBnkName;
    }

    public String getV_InstrBnkBranch() {
        return V_InstrBnkBranch;
    }

    public void setV_InstrBnkBranch(String v_InstrBnkBranch) {
        V_InstrBnkBranch = v_InstrBnkBranch;
    }

    public String getV_InstrCompCode() {
        return V_InstrCompCode;
    }

    public void setV_InstrCompCode(String v_InstrCompCode) {
        V_InstrCompCode = v_InstrCompCode;
    }

    public double getV_InstrAmt() {
        return V_InstrAmt;
    }

    public void setV_InstrAmt(double v_InstrAmt) {
        V_InstrAmt = v_InstrAmt;
    }

    /**
     * V_PKId can be changed after construction through setV_PKId, and nothing here stops two
     * entries from sharing the same id.
     */
    public int getV_PKId() {
        return V_PKId;
    }

    public void setV_PKId(int v_PKId) {
        V_PKId = v_PKId;
    }
}
