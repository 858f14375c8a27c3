/*
 * Holds one reimbursement data point as five strings: Month, ProcMonth, Category, LimitAmt and
 * UtlizeAmt. Each has a getter and a setter, and none is parsed or checked.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class ReimbursementChartData implements Serializable {

    String Month,Category,LimitAmt,UtlizeAmt,ProcMonth;

    /**
     * The argument order differs from the field order: the second argument, Procmonth, goes to
     * ProcMonth, and then category, limitamt and utlizeamt follow. Because all five are Strings, a
     * swapped argument compiles without error.
     */
    public ReimbursementChartData(String month,String Procmonth,String category,String limitamt,String utlizeamt){
        Month=month;
        Category=category;
        LimitAmt=limitamt;
        UtlizeAmt=utlizeamt;
        ProcMonth=Procmonth;
    }

    public String getProcMonth() {
        return ProcMonth;
    }

    public void setProcMonth(String procMonth) {
        ProcMonth = procMonth;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getLimitAmt() {
        return LimitAmt;
    }

    public void setLimitAmt(String limitAmt) {
        LimitAmt = limitAmt;
    }

    public String getUtlizeAmt() {
        return UtlizeAmt;
    }

    public void setUtlizeAmt(String utlizeAmt) {
        UtlizeAmt = utlizeAmt;
    }
}
