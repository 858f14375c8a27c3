/*
 * Holds one cost-center table row as three strings (cost center, amount and percent), set by the
 * constructor and changed through plain setters; unlike most classes in this package it is not
 * Serializable.
 */
package com.eldenex.Class;

public class CostcenterTableData {
    String CostCenter;
    String Amount;
    String  Percent;

    public CostcenterTableData(String costcenter, String amount, String Percent)
    {
      this.CostCenter = costcenter;
      this.Amount = amount;
        this.Percent = Percent;
    }

    public String getPercent() {
        return Percent;
    }

    public void setPercent(String percent) {
        Percent = percent;
    }

    /**
     * The accessors are spelled Costcenter while the field is CostCenter; both refer to the same
     * value.
     */
    public String getCostcenter() {
        return CostCenter;
    }

    public void setCostcenter(String costcenter) {
        this.CostCenter = costcenter;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        this.Amount = amount;
    }

}
