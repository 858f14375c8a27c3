/*
 * Records one delegation entry as six strings in a Serializable bean: from and to employees, from
 * and to dates, a status and a primary key. The constructor sets the fields, and setters can
 * replace them. No date order or status value is checked here.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class DelegationData implements Serializable {

    String FromEmployee;
    String ToEmployee;
    String FromDate;
    String ToDate;
    String Status;
    String PK_Id;

    /**
     * PK_Id comes last in the parameter list; all six parameters are Strings, so ordering mistakes
     * at a call site compile silently.
     */
    public DelegationData(String fromEmployee, String toEmployee, String fromDate, String toDate, String status, String PK_Id) {
        FromEmployee = fromEmployee;
        ToEmployee = toEmployee;
        FromDate = fromDate;
        ToDate = toDate;
        Status = status;
        this.PK_Id = PK_Id;
    }

    public String getFromEmployee() {
        return FromEmployee;
    }

    public void setFromEmployee(String fromEmployee) {
        FromEmployee = fromEmployee;
    }

    public String getToEmployee() {
        return ToEmployee;
    }

    public void setToEmployee(String toEmployee) {
        ToEmployee = toEmployee;
    }

    public String getFromDate() {
        return FromDate;
    }

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public String getToDate() {
        return ToDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getPK_Id() {
        return PK_Id;
    }

    public void setPK_Id(String PK_Id) {
        this.PK_Id = PK_Id;
    }
}
