/*
 * Describes one group of vouchers: a voucher type and name, an integer count, an integer colour
 * value, a menu serial number, a voucher-number filter, a module id and name, and a unit. The
 * constructor sets all nine fields, and each field has a getter and a setter. It implements
 * Serializable so instances can go through Java serialization as a whole.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class ApproveBucketData implements Serializable {
    String VoucherType;
    String VoucherName;
    int Count;
    int Colors;
    String MenuSlNo;
    String FilterVoucherNo;
    String   Module_Id;
    String Module_Name;
    String Unit;

    /**
     * The arguments follow a different order than the fields: the menu serial number comes third,
     * before the count, and the filter comes before the colour. Both ints sit between Strings, so
     * swapping the count and the colour compiles without any error.
     */
    public ApproveBucketData(String voucherType, String voucherName,  String  menuSlNo, int count, String filterVoucherNo, int colors, String moduleId, String moduleName, String unit) {

        VoucherType = voucherType;
        VoucherName = voucherName;
        Count = count;
        Colors = colors;
        MenuSlNo =menuSlNo;
        FilterVoucherNo = filterVoucherNo;
        Module_Id = moduleId;
        Module_Name = moduleName;
        Unit = unit;
    }


    public String getFilterVoucherNo() {
        return FilterVoucherNo;
    }

    public void setFilterVoucherNo(String filterVoucherNo) {
        FilterVoucherNo = filterVoucherNo;
    }

    public String  getMenuSlNo() {
        return MenuSlNo;
    }

    public void setMenuSlNo(String menuSlNo) {
        MenuSlNo = menuSlNo;

    }

    public int getColors() {
        return Colors;
    }

    public void setColors(int colors) {
        Colors = colors;
    }

    public String getVoucherType() {
        return VoucherType;
    }

    public void setVoucherType(String voucherType) {
        VoucherType = voucherType;
    }

    public String getVoucherName() {
        return VoucherName;
    }

    public void setVoucherName(String voucherName) {
        VoucherName = voucherName;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    public String getModule_Id() {
        return Module_Id;
    }

    /**
     * The parameter is named moduleId, but it writes the Module_Id field.
     */
    public void setModule_Id(String moduleId) {
        Module_Id = moduleId;
    }

    public String getModule_Name() {
        return Module_Name;
    }

    public void setModule_Name(String moduleName) {
        Module_Name = moduleName;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }
}
