/*
 * Holds one expense line as a serializable value object made of thirty-seven String fields, all
 * set at once by a single constructor and each read back through its own getter. Quantities,
 * rates, discounts, taxes, totals and ids are all kept as text. Nothing here parses, checks or
 * recalculates them, so a value such as V_BasicCostAfterDiscount or V_NetPayable is exactly what
 * the caller computed and passed in. After construction only six fields have setters. The rest
 * change only through direct field access from classes in the same package.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class POExpensesData implements Serializable {

    /**
     * The fields have no access modifier, so any class in com.eldenex.Class can read or overwrite
     * them directly, bypassing the getters. The declaration order here differs from the
     * constructor's parameter order in its last six entries.
     */
    String  V_ExpSubCategory,V_ExpDescr,V_CostCenter,V_ExpensePurposeShrtDescr,V_DeliveryAddress,V_Qty,V_RateApplyTo,
            V_BasicCostPerQty,V_BasicCost,V_Discount,V_DiscountAmt,V_BasicCostPerQtyAfterDiscount,
            V_BasicCostAfterDiscount,V_Charges1,V_Charges2,V_Total,V_TDS,V_TDSAmt,V_TOTNETPAY,V_NetPayable,V_Pk_Id,
            V_Status,V_ApprvlStatus,V_TDSBasedOn,V_POBasedOn,V_ExpPurpose,V_TDSAppl,V_VATPer,V_VATAmt,V_OtherTaxPer,
            V_OtherTaxAmt,V_AdvAmt,V_Empid,V_ISINNo,V_AdvTdsAmt,V_GrossAdvPerc,V_GrossAdvAmt;

    /**
     * Every parameter is a String and they are matched by position, so two swapped arguments still
     * compile and land in the wrong fields. The tail comes in the order AdvAmt, AdvTdsAmt,
     * GrossAdvPerc, GrossAdvAmt, Empid, ISINNo, which is not the field order, so callers must
     * follow this signature rather than the field list. A null argument is stored as null.
     */
    public POExpensesData(String v_ExpSubCategory, String v_ExpDescr, String v_CostCenter, String v_ExpensePurposeShrtDescr, String v_DeliveryAddress, String v_Qty, String v_RateApplyTo, String v_BasicCostPerQty, String v_BasicCost, String v_Discount, String v_DiscountAmt, String v_BasicCostPerQtyAfterDiscount, String v_BasicCostAfterDiscount, String v_Charges1, String v_Charges2, String v_Total, String v_TDS, String v_TDSAmt, String v_TOTNETPAY, String v_NetPayable, String v_Pk_Id, String v_Status, String v_ApprvlStatus,String v_TDSBasedOn,String v_POBasedOn,String v_ExpPurpose,String v_TDSAppl,String v_VATPer,String v_VATAmt,String v_OtherTaxPer,String v_OtherTaxAmt,String v_AdvAmt,String v_AdvTdsAmt,String v_GrossAdvPerc,String v_GrossAdvAmt,String v_Empid,String v_ISINNo) {
        V_ExpSubCategory = v_ExpSubCategory;
        V_ExpDescr = v_ExpDescr;
        V_CostCenter = v_CostCenter;
        V_ExpensePurposeShrtDescr = v_ExpensePurposeShrtDescr;
        V_DeliveryAddress = v_DeliveryAddress;
        V_Qty = v_Qty;
        V_RateApplyTo = v_RateApplyTo;
        V_BasicCostPerQty = v_BasicCostPerQty;
        V_BasicCost = v_BasicCost;
        V_Discount = v_Discount;
        V_DiscountAmt = v_DiscountAmt;
        V_BasicCostPerQtyAfterDiscount = v_BasicCostPerQtyAfterDiscount;
        V_BasicCostAfterDiscount = v_BasicCostAfterDiscount;
        V_Charges1 = v_Charges1;
        V_Charges2 = v_Charges2;
        // V_Total, V_TOTNETPAY and V_NetPayable are stored independently of each other and of the
        // cost, discount and tax fields. No sum or difference among them is checked.
        V_Total = v_Total;
        V_TDS = v_TDS;
        V_TDSAmt = v_TDSAmt;
        V_TOTNETPAY = v_TOTNETPAY;
        V_NetPayable = v_NetPayable;
        V_Pk_Id = v_Pk_Id;
        V_Status = v_Status;
        V_ApprvlStatus = v_ApprvlStatus;
        V_TDSBasedOn = v_TDSBasedOn;
        V_POBasedOn = v_POBasedOn;
        V_ExpPurpose = v_ExpPurpose;
        V_TDSAppl = v_TDSAppl;
        V_VATPer = v_VATPer;
        V_VATAmt = v_VATAmt;
        V_OtherTaxPer = v_OtherTaxPer;
        V_OtherTaxAmt = v_OtherTaxAmt;
        V_AdvAmt = v_AdvAmt;
        // Each assignment writes a different field, so the order of these last lines has no
        // effect; only the parameter-to-field pairing matters.
        V_Empid = v_Empid;
        V_ISINNo = v_ISINNo;
        V_AdvTdsAmt = v_AdvTdsAmt;
        V_GrossAdvPerc = v_GrossAdvPerc;
        V_GrossAdvAmt = v_GrossAdvAmt;
    }

    public String getV_ExpSubCategory() {
        return V_ExpSubCategory;
    }

    public String getV_ExpDescr() {
        return V_ExpDescr;
    }

    public String getV_CostCenter() {
        return V_CostCenter;
    }

    public String getV_ExpensePurposeShrtDescr() {
        return V_ExpensePurposeShrtDescr;
    }

    public String getV_DeliveryAddress() {
        return V_DeliveryAddress;
    }

    public String getV_Qty() {
        return V_Qty;
    }

    public String getV_RateApplyTo() {
        return V_RateApplyTo;
    }

    public String getV_BasicCostPerQty() {
        return V_BasicCostPerQty;
    }

    public String getV_BasicCost() {
        return V_BasicCost;
    }

    public String getV_Discount() {
        return V_Discount;
    }

    public String getV_DiscountAmt() {
        return V_DiscountAmt;
    }

    public String getV_BasicCostPerQtyAfterDiscount() {
        return V_BasicCostPerQtyAfterDiscount;
    }

    public String getV_BasicCostAfterDiscount() {
        return V_BasicCostAfterDiscount;
    }

    public String getV_Charges1() {
        return V_Charges1;
    }

    public String getV_Charges2() {
        return V_Charges2;
    }

    public String getV_Total() {
        return V_Total;
    }

    public String getV_TDS() {
        return V_TDS;
    }

    public String getV_TDSAmt() {
        return V_TDSAmt;
    }

    public String getV_TOTNETPAY() {
        return V_TOTNETPAY;
    }

    public String getV_NetPayable() {
        return V_NetPayable;
    }

    public String getV_Pk_Id() {
        return V_Pk_Id;
    }

    public String getV_Status() {
        return V_Status;
    }

    public String getV_ApprvlStatus() {
        return V_ApprvlStatus;
    }

    public String getV_TDSBasedOn() {
        return V_TDSBasedOn;
    }

    public String getV_POBasedOn() {
        return V_POBasedOn;
    }

    public String getV_ExpPurpose() {
        return V_ExpPurpose;
    }

    public String getV_TDSAppl() {
        return V_TDSAppl;
    }

    public String getV_VATPer() {
        return V_VATPer;
    }

    public String getV_VATAmt() {
        return V_VATAmt;
    }

    public String getV_OtherTaxPer() {
        return V_OtherTaxPer;
    }

    public String getV_OtherTaxAmt() {
        return V_OtherTaxAmt;
    }

    public String getV_AdvAmt() {
        return V_AdvAmt;
    }

    public String getV_AdvTdsAmt() {
        return V_AdvTdsAmt;
    }

    public String getV_Empid() {
        return V_Empid;
    }

    public String getV_ISINNo() {
        return V_ISINNo;
    }

    /**
     * V_GrossAdvPerc and V_GrossAdvAmt have separate setters, so changing one leaves the other as
     * it was.
     */
    public String getV_GrossAdvPerc() {
        return V_GrossAdvPerc;
    }

    /**
     * One of the six setters in this class, together with those for V_GrossAdvAmt, V_AdvAmt,
     * V_Empid, V_ISINNo and V_AdvTdsAmt. These are the only fields that can be changed through a
     * public method after construction.
     */
    public void setV_GrossAdvPerc(String v_GrossAdvPerc) {
        V_GrossAdvPerc = v_GrossAdvPerc;
    }

    public String getV_GrossAdvAmt() {
        return V_GrossAdvAmt;
    }

    public void setV_GrossAdvAmt(String v_GrossAdvAmt) {
        V_GrossAdvAmt = v_GrossAdvAmt;
    }

    public void setV_AdvAmt(String v_AdvAmt) {
        V_AdvAmt = v_AdvAmt;
    }

    public void setV_Empid(String v_Empid) {
        V_Empid = v_Empid;
    }

    public void setV_ISINNo(String v_ISINNo) {
        V_ISINNo = v_ISINNo;
    }

    public void setV_AdvTdsAmt(String v_AdvTdsAmt) {
        V_AdvTdsAmt = v_AdvTdsAmt;
    }
}
