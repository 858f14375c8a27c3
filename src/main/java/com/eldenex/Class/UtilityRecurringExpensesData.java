/*
 * Holds one row of recurring-expense values as a read-only record: the constructor captures all
 * fourteen values at once and the getters return them unchanged, with no setters to alter them
 * afterwards. Every value except v_PkId is kept as a String, so parsing any amount or flag is left
 * to the caller.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class UtilityRecurringExpensesData implements Serializable
{
    /**
     * These fields are package-private, so other classes in com.eldenex.Class can read or change
     * them directly without going through the getters.
     */
    String v_UtlIdentificationNo,v_Frequency,v_UtilityId,v_UnitConsumed,v_Amount,v_CostCenterBasedOn,v_OnCstCntrChngFlag;
    String  v_Addition,v_Deduction,v_GSTAmount,v_NetPayable,v_CreditCardAdjAmount,v_CrdtcrdXml;
    int v_PkId;
    /**
     * Arguments are positional and thirteen of them are Strings, so swapping two compiles
     * silently; v_PkId comes sixth here, not last as in the field declarations.
     */
    public UtilityRecurringExpensesData(String v_UtlIdentificationNo, String v_Frequency, String v_UtilityId,
                                        String v_UnitConsumed, String v_Amount, int v_PkId,String v_CostCenterBasedOn,
                                        String v_OnCstCntrChngFlag,String v_Addition, String v_Deduction,
                                        String v_GSTAmount, String v_NetPayable,String v_CreditCardAdjAmount,String v_CrdtcrdXml) {
        this.v_UtlIdentificationNo = v_UtlIdentificationNo;
        this.v_Frequency = v_Frequency;
        this.v_UtilityId = v_UtilityId;
        this.v_UnitConsumed = v_UnitConsumed;
        this.v_Amount = v_Amount;
        // This is the only non-String value, and since there are no setters it keeps whatever the
        // caller passed.
        this.v_PkId = v_PkId;
        this.v_CostCenterBasedOn=v_CostCenterBasedOn;
        this.v_OnCstCntrChngFlag=v_OnCstCntrChngFlag;
        this.v_Addition = v_Addition;
        this.v_Deduction = v_Deduction;
        this.v_GSTAmount = v_GSTAmount;
        this.v_NetPayable = v_NetPayable;
        this.v_CreditCardAdjAmount=v_CreditCardAdjAmount;
        this.v_CrdtcrdXml=v_CrdtcrdXml;
    }

    public String getV_UtlIdentificationNo() {
        return v_UtlIdentificationNo;
    }

    public String getV_Frequency() {
        return v_Frequency;
    }

    public String getV_UtilityId() {
        return v_UtilityId;
    }

    public String getV_UnitConsumed() {
        return v_UnitConsumed;
    }

    public String getV_Amount() {
        return v_Amount;
    }

    public int getV_PkId() {
        return v_PkId;
    }

    public String getV_CostCenterBasedOn() {
        return v_CostCenterBasedOn;
    }

    public String getV_OnCstCntrChngFlag() {
        return v_OnCstCntrChngFlag;
    }

    public String getV_Addition() {
        return v_Addition;
    }

    public String getV_Deduction() {
        return v_Deduction;
    }

    public String getV_GSTAmount() {
        return v_GSTAmount;
    }

    public String getV_NetPayable() {
        return v_NetPayable;
    }

    public String getV_CreditCardAdjAmount() {
        return v_CreditCardAdjAmount;
    }

    public String getV_CrdtcrdXml() {
        return v_CrdtcrdXml;
    }
}
