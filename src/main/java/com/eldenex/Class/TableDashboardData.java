/*
 * Holds one category row of dashboard values as text: to be submitted, unclaimed, in process,
 * rejected, claimed and all. Every value is fixed at construction and read through getters, with
 * no setters.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class TableDashboardData implements Serializable {

    String Category;
    String ToBeSubmit;
    String Unclaimed;
    String Inprocess;
    String Rejected;
    String Claimed;
    /**
     * Stored independently of the other columns, so nothing checks that it equals their sum. For
     * example, "3", "2" and "9" are all kept exactly as given.
     */
    String All;

    public TableDashboardData(String category, String toBeSubmit, String unclaimed, String inprocess, String rejected, String claimed, String all) {
        Category = category;
        ToBeSubmit = toBeSubmit;
        Unclaimed = unclaimed;
        Inprocess = inprocess;
        Rejected = rejected;
        Claimed = claimed;
        All = all;
    }

    public String getCategory() {
        return Category;
    }

    public String getToBeSubmit() {
        return ToBeSubmit;
    }

    public String getUnclaimed() {
        return Unclaimed;
    }

    public String getInprocess() {
        return Inprocess;
    }

    public String getRejected() {
        return Rejected;
    }

    public String getClaimed() {
        return Claimed;
    }

    public String getAll() {
        return All;
    }
}
