/*
 * Holds one advance record as a plain serializable value: an integer key, a cost center, a
 * transaction number and four monetary amounts kept as doubles. The constructor fills every field,
 * and each getter and setter pair reads or replaces one field. Nothing here computes one amount
 * from another or checks that they agree, so the balance only holds what was passed in.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class AdvanceData implements Serializable {


    int V_PKId;
    String V_TrNo;
    double V_AdvAmount;
    double V_AdjAmount;
    double V_BalAdvance;
    double V_CurAdjAmount;
    String V_CostCenter;

    /**
     * The argument order differs from the field order: the cost center comes second, before the
     * transaction number. Because these two adjacent parameters are both Strings, passing them the
     * wrong way round still compiles and only shows up as wrong data.
     */
    public AdvanceData(int v_PKId, String v_CostCenter,String v_TrNo, double v_AdvAmount, double v_AdjAmount, double v_BalAdvance, double v_CurAdjAmount) {
        V_PKId = v_PKId;
        V_CostCenter = v_CostCenter;
        V_TrNo = v_TrNo;
        V_AdvAmount = v_AdvAmount;
        V_AdjAmount = v_AdjAmount;
        V_BalAdvance = v_BalAdvance;
        V_CurAdjAmount = v_CurAdjAmount;
    }

    public int getV_PKId() {
        return V_PKId;
    }

    public void setV_PKId(int v_PKId) {
        V_PKId = v_PKId;
    }

    public String getV_TrNo() {
        return V_TrNo;
    }

    public void setV_TrNo(String v_TrNo) {
        V_TrNo = v_TrNo;
    }

    public double getV_AdvAmount() {
        return V_AdvAmount;
    }

    public void setV_AdvAmount(double v_AdvAmount) {
        V_AdvAmount = v_AdvAmount;
    }

    public double getV_AdjAmount() {
        return V_AdjAmount;
    }

    public void setV_AdjAmount(double v_AdjAmount) {
        V_AdjAmount = v_AdjAmount;
    }

    public double getV_BalAdvance() {
        return V_BalAdvance;
    }

    public void setV_BalAdvance(double v_BalAdvance) {
        V_BalAdvance = v_BalAdvance;
    }

    public double getV_CurAdjAmount() {
        return V_CurAdjAmount;
    }

    public void setV_CurAdjAmount(double v_CurAdjAmount) {
        V_CurAdjAmount = v_CurAdjAmount;
    }

    public String getV_CostCenter() {
        return V_CostCenter;
    }

    public void setV_CostCenter(String v_CostCenter) {
        V_CostCenter = v_CostCenter;
    }
}
