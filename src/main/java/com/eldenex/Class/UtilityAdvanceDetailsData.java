/*
 * Holds ten string values for one row, including two separate key strings, V_PK_ID and V_PK_ID1.
 * It exposes them through getters only, so they are fixed after construction except for direct
 * field writes from the same package.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class UtilityAdvanceDetailsData implements Serializable {

    /**
     * V_Select is stored as text like the amounts, so any comparison on it is left to callers.
     */
    String V_Select;
    String V_CostCenter;
    String V_PONo;
    String V_AdvanceAmount;
    String V_AdjustAmt;
    String V_BalanceAdvance;
    String V_CurrentAdjAmt;
    /**
     * Both key values are strings, so callers comparing them with numbers must parse them first.
     * The constructor takes them as its eighth and ninth arguments.
     */
    String V_PK_ID;
    String V_PK_ID1;
    String V_AdvanceAgainst;

    public UtilityAdvanceDetailsData(String v_Select, String v_CostCenter, String v_PONo, String
            v_AdvanceAmount, String v_AdjustAmt, String v_BalanceAdvance, String v_CurrentAdjAmt,
                                     String v_PK_ID,String v_PK_ID1, String v_AdvanceAgainst) {
        V_Select = v_Select;
        V_CostCenter = v_CostCenter;
        V_PONo = v_PONo;
        V_AdvanceAmount = v_AdvanceAmount;
        V_AdjustAmt = v_AdjustAmt;
        V_BalanceAdvance = v_BalanceAdvance;
        V_CurrentAdjAmt = v_CurrentAdjAmt;
        V_PK_ID=v_PK_ID;
        V_PK_ID1=v_PK_ID1;
        V_AdvanceAgainst=v_AdvanceAgainst;
    }

    public String getV_Select() {
        return V_Select;
    }

    public String getV_CostCenter() {
        return V_CostCenter;
    }

    public String getV_PONo() {
        return V_PONo;
    }

    public String getV_AdvanceAmount() {
        return V_AdvanceAmount;
    }

    public String getV_AdjustAmt() {
        return V_AdjustAmt;
    }

    public String getV_BalanceAdvance() {
        return V_BalanceAdvance;
    }

    public String getV_CurrentAdjAmt() {
        return V_CurrentAdjAmt;
    }

    public String getV_PK_ID() {
        return V_PK_ID;
    }

    public String getV_PK_ID1() {
        return V_PK_ID1;
    }

    public String getV_AdvanceAgainst() {
        return V_AdvanceAgainst;
    }
}
