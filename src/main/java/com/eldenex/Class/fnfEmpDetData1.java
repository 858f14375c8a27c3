/*
 * A serializable row of five Strings: PkId, Component and three figures named CTCForMonth,
 * PaidSalaryAsPerReg and BalacePayable. Nothing links the figures, so BalacePayable is stored as
 * passed rather than derived from the other two.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class fnfEmpDetData1 implements Serializable
{
    /**
     * PkId is a String here, whereas UtilityRecurringExpensesData and ViewScanData hold their ids
     * as ints, so callers must convert when moving ids between them.
     */
    String PkId, Component, CTCForMonth, PaidSalaryAsPerReg, BalacePayable;

    public fnfEmpDetData1(String PkId, String Component, String CTCForMonth, String PaidSalaryAsPerReg, String BalacePayable) {
        this.PkId = PkId;
        this.Component = Component;
        this.CTCForMonth = CTCForMonth;
        this.PaidSalaryAsPerReg = PaidSalaryAsPerReg;
        this.BalacePayable = BalacePayable;
    }


    public String getPkId() {        return PkId;    }

    public void setPkId(String PkId) {        this.PkId = PkId;    }

    public String getComponent() {        return Component;    }

    public void setComponent(String Component) {        this.Component = Component;    }

    public String getCTCForMonth() {        return CTCForMonth;    }

    public void setCTCForMonth(String CTCForMonth) {        this.CTCForMonth = CTCForMonth;    }

    public String getPaidSalaryAsPerReg() {        return PaidSalaryAsPerReg;    }

    public void setPaidSalaryAsPerReg(String PaidSalaryAsPerReg) {        this.PaidSalaryAsPerReg = PaidSalaryAsPerReg;    }

    public String getBalacePayable() {        return BalacePayable;    }

    public void setBalacePayable(String BalacePayable) {        this.BalacePayable = BalacePayable;    }
}
