/*
 * Holds one row of per-sub-category figures (a description, a count, several double amounts, a
 * checked flag and an int colour) as a mutable Serializable value object. The constructor sets
 * every field at once, and the getters and setters then read or replace single values. No field is
 * checked or derived from another.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class Chart_CategoryDetData implements Serializable {

    /**
     * Fields have package access, so other classes in com.eldenex.Class can read and write them
     * directly without going through the setters.
     */
    String v_ExpSubCategoryDescr;
    int v_Count;
    double v_Amount;


    double v_NetAmt;
    double v_LimitAmt;
    double v_CreditCardAdjAmount;
    /**
     * Stored as a plain int; nothing here limits its range.
     */
    int v_Colors;

    public int getV_Colors() {
        return v_Colors;
    }

    public void setV_Colors(int v_Colors) {
        this.v_Colors = v_Colors;
    }

    boolean v_Ischeckd;

    public boolean isV_Ischeckd() {
        return v_Ischeckd;
    }

    public void setV_Ischeckd(boolean v_Ischeckd) {
        this.v_Ischeckd = v_Ischeckd;
    }

    /**
     * The checked flag and the colour come last, after the five text and number values. Four of
     * those values are doubles, so swapping two of them, such as v_NetAmt and v_LimitAmt, compiles
     * and silently stores amounts in the wrong fields.
     */
    public Chart_CategoryDetData(String v_ExpSubCategoryDescr, int v_Count, double v_Amount, double v_NetAmt, double v_LimitAmt, double v_CreditCardAdjAmount,boolean ischeckd,int color)
    {
        this.v_ExpSubCategoryDescr = v_ExpSubCategoryDescr;
        this.v_Count = v_Count;
        this.v_Amount = v_Amount;
        this.v_NetAmt = v_NetAmt;
        this.v_LimitAmt = v_LimitAmt;
        this.v_CreditCardAdjAmount = v_CreditCardAdjAmount;
        this.v_Ischeckd = ischeckd;
        this.v_Colors = color;
    }


    public String getV_ExpSubCategoryDescr() {
        return v_ExpSubCategoryDescr;
    }

    public void setV_ExpSubCategoryDescr(String v_ExpSubCategoryDescr) {
        this.v_ExpSubCategoryDescr = v_ExpSubCategoryDescr;
    }

    public int getV_Count() {
        return v_Count;
    }

    public void setV_Count(int v_Count) {
        this.v_Count = v_Count;
    }

    public double getV_Amount() {
        return v_Amount;
    }

    public void setV_Amount(double v_Amount) {
        this.v_Amount = v_Amount;
    }

    public double getV_NetAmt() {
        return v_NetAmt;
    }

    public void setV_NetAmt(double v_NetAmt) {
        this.v_NetAmt = v_NetAmt;
    }

    public double getV_LimitAmt() {
        return v_LimitAmt;
    }

    public void setV_LimitAmt(double v_LimitAmt) {
        this.v_LimitAmt = v_LimitAmt;
    }

    public double getV_CreditCardAdjAmount() {
        return v_CreditCardAdjAmount;
    }

    public void setV_CreditCardAdjAmount(double v_CreditCardAdjAmount) {
        this.v_CreditCardAdjAmount = v_CreditCardAdjAmount;
    }
}
