/*
 * Holds a name, a count and a menu serial number, all as text, fixed by the constructor and
 * exposed only through getters.
 */
package com.eldenex.Class;

public class ApprovalCountDashboardHeaderData {
    String Name;
    String Count;
    String MenuSlNo;

    public ApprovalCountDashboardHeaderData(String name, String count, String menuSlNo) {
        Name = name;
        Count = count;
        MenuSlNo = menuSlNo;
    }

    public String getName() {
        return Name;
    }

    public String getCount() {
        return Count;
    }

    public String getMenuSlNo() {
        return MenuSlNo;
    }
}
