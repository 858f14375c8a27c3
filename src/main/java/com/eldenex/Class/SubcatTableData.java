/*
 * Holds a mutable row of three text values: subcategory, amount and percent, each with a getter
 * and a setter.
 */
package com.eldenex.Class;

/**
 * Unlike the neighbouring classes this one does not implement Serializable, so writing it with
 * ObjectOutputStream throws NotSerializableException.
 */
public class SubcatTableData {

     String Subcat ;
     String Amount ;
     String Percent ;

    public SubcatTableData(String subcat, String amount, String percent) {
        Subcat = subcat;
        Amount = amount;
        Percent = percent;
    }

    public String getPercent() {
        return Percent;
    }

    public void setPercent(String percent) {
        Percent = percent;
    }

    public String getSubcat() {
        return Subcat;
    }

    public void setSubcat(String subcat) {
        Subcat = subcat;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }
}
