/*
 * Holds one dashboard row of a category name with fully claimed, partly claimed and unclaimed
 * counts, set only by the constructor and read through getters; it is not Serializable.
 */
package com.eldenex.Class;

public class CreditCardDashboardData {

    /**
     * The counts are strings, so a caller that sums or compares them must parse each one first.
     */
    String Category,FullyClaimed_Count,PartlyClaimed_Count,Unclaimed_Count;

    public CreditCardDashboardData(String category, String fullyClaimed_Count, String partlyClaimed_Count, String unclaimed_Count) {
        Category = category;
        FullyClaimed_Count = fullyClaimed_Count;
        PartlyClaimed_Count = partlyClaimed_Count;
        Unclaimed_Count = unclaimed_Count;
    }

    public String getCategory() {
        return Category;
    }

    public String getFullyClaimed_Count() {
        return FullyClaimed_Count;
    }

    public String getPartlyClaimed_Count() {
        return PartlyClaimed_Count;
    }

    public String getUnclaimed_Count() {
        return Unclaimed_Count;
    }
}
