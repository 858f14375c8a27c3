/*
 * Carries one credit card transaction row for an adjustment list. It holds a check flag, an int
 * key, company, employee code, card number, posting and transaction dates, supplier, amount,
 * balance, adjusted and current adjusted amounts, and remarks. The constructor sets all thirteen
 * fields, and each has a plain getter and setter, so a row can be ticked or its current adjusted
 * amount and remarks edited in place. Amounts and dates are strings, and nothing here parses them
 * or keeps the balance and the adjusted figures consistent.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class CreditCardAdjData implements Serializable {
    /**
     * The tick state, read with isV_Chk.
     */
    boolean V_Chk;
    int V_PKId;
    String V_Company;
    String V_EmpCode;
    String V_CreditCardNum;
    String V_PostingDate;
    String V_TranDate;
    String V_Supplier;
    String V_Amount;
    String V_BalanceAmt;
    /**
     * The field's spelling carries into its accessors, so callers must use getV_AdjsutedAmt and
     * setV_AdjsutedAmt.
     */
    String V_AdjsutedAmt;
    String V_CurAdjustedAmt;
    String Remarks;


    /**
     * Parameters follow field order. The eleven trailing Strings can be transposed without a
     * compile error, e.g. v_Amount and v_BalanceAmt.
     */
    public CreditCardAdjData(boolean v_Chk, int v_PKId, String v_Company, String v_EmpCode, String v_CreditCardNum, String v_PostingDate, String v_TranDate, String v_Supplier, String v_Amount, String v_BalanceAmt, String v_AdjsutedAmt, String v_CurAdjustedAmt, String remarks) {
        V_Chk = v_Chk;
        V_PKId = v_PKId;
        V_Company = v_Company;
        V_EmpCode = v_EmpCode;
        V_CreditCardNum = v_CreditCardNum;
        V_PostingDate = v_PostingDate;
        V_TranDate = v_TranDate;
        V_Supplier = v_Supplier;
        V_Amount = v_Amount;
        V_BalanceAmt = v_BalanceAmt;
        V_AdjsutedAmt = v_AdjsutedAmt;
        V_CurAdjustedAmt = v_CurAdjustedAmt;
        Remarks =remarks;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getV_Company() {
        return V_Company;
    }

    public void setV_Company(String v_Company) {
        V_Company = v_Company;
    }

    public String getV_EmpCode() {
        return V_EmpCode;
    }

    public void setV_EmpCode(String v_EmpCode) {
        V_EmpCode = v_EmpCode;
    }

    public String getV_CreditCardNum() {
        return V_CreditCardNum;
    }

    public void setV_CreditCardNum(String v_CreditCardNum) {
        V_CreditCardNum = v_CreditCardNum;
    }

    public String getV_PostingDate() {
        return V_PostingDate;
    }

    public void setV_PostingDate(String v_PostingDate) {
        V_PostingDate = v_PostingDate;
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

    public String getV_Amount() {
        return V_Amount;
    }

    public void setV_Amount(String v_Amount) {
        V_Amount = v_Amount;
    }

    public String getV_BalanceAmt() {
        return V_BalanceAmt;
    }

    public void setV_BalanceAmt(String v_BalanceAmt) {
        V_BalanceAmt = v_BalanceAmt;
    }

    public String getV_AdjsutedAmt() {
        return V_AdjsutedAmt;
    }

    public void setV_AdjsutedAmt(String v_AdjsutedAmt) {
        V_AdjsutedAmt = v_AdjsutedAmt;
    }

    public String getV_CurAdjustedAmt() {
        return V_CurAdjustedAmt;
    }

    public void setV_CurAdjustedAmt(String v_CurAdjustedAmt) {
        V_CurAdjustedAmt = v_CurAdjustedAmt;
    }

    public boolean isV_Chk() {
        return V_Chk;
    }

    public void setV_Chk(boolean v_Chk) {
        V_Chk = v_Chk;
    }

    public int getV_PKId() {
        return V_PKId;
    }

    public void setV_PKId(int v_PKId) {
        V_PKId = v_PKId;
    }

}
