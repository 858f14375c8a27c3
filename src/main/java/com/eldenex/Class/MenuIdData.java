/*
 * Serializable holder of four strings (id, serial number, name and voucher type), set in the
 * constructor and read through getters.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class MenuIdData implements Serializable {

    /**
     * MenuSlNo is a String, so sorting on it is lexical: "10" comes before "2".
     */
    String MenuId,MenuSlNo,MenuName,VoucherType;

    public MenuIdData(String menuId, String menuSlNo, String menuName, String voucherType) {
        MenuId = menuId;
        MenuSlNo = menuSlNo;
        MenuName = menuName;
        VoucherType = voucherType;
    }

    public String getMenuId() {
        return MenuId;
    }

    public String getMenuSlNo() {
        return MenuSlNo;
    }

    public String getMenuName() {
        return MenuName;
    }

    public String getVoucherType() {
        return VoucherType;
    }
}
