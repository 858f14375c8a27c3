/*
 * Has the same five-String shape as fnfEmpDetData1, but every field except PkId carries a D
 * prefix. Its accessors are therefore named getDComponent and so on rather than getComponent.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class fnfEmpDetData2 implements Serializable
{
    String PkId, DComponent, DCTCForMonth, DPaidSalaryAsPerReg, DBalacePayable;

    /**
     * Parameters keep the unprefixed names and are copied in order into the D-prefixed fields,
     * from Component into DComponent through BalacePayable into DBalacePayable.
     */
    public fnfEmpDetData2(String PkId, String Component, String CTCForMonth, String PaidSalaryAsPerReg, String BalacePayable) {
        this.PkId = PkId;
        this.DComponent = Component;
        this.DCTCForMonth = CTCForMonth;
        this.DPaidSalaryAsPerReg = PaidSalaryAsPerReg;
        this.DBalacePayable = BalacePayable;
    }

    public String getPkId() {   return PkId;   }
    public void setPkId(String PkId) {  this.PkId = PkId;  }
    public String getDComponent() {    return DComponent;   }
    public void setDComponent(String Component) {  this.DComponent = Component;   }
    public String getDCTCForMonth() { return DCTCForMonth;  }
    public void setDCTCForMonth(String CTCForMonth) {  this.DCTCForMonth = CTCForMonth;  }
    public String getDPaidSalaryAsPerReg() { return DPaidSalaryAsPerReg;   }
    public void setDPaidSalaryAsPerReg(String PaidSalaryAsPerReg) {   this.DPaidSalaryAsPerReg = PaidSalaryAsPerReg;  }
    public String getDBalacePayable() { return DBalacePayable;   }
    public void setDBalacePayable(String BalacePayable) {   this.DBalacePayable = BalacePayable;  }
}
