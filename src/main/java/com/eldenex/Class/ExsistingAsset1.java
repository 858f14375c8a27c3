/*
 * Holds one asset record as ten plain String values, set all at once through the constructor and
 * then read or replaced one at a time through matching getters and setters. No value is parsed or
 * checked, so the purchase order date stays in whatever text form the caller supplies and any
 * field may be null.
 */
package com.eldenex.Class;

public class ExsistingAsset1 {

    /**
     * These fields have package access, so classes in com.eldenex.Class can read and write them
     * directly without going through the setters.
     */
    String  PurchaseOrderNo ;
    String  PurchaseOrderDate;
    String  SubCategory;
    String  AssetDescr;
    String  AssetID;
    String  Unit;
    String  BroadCategory ;
    String  Category;
    String  UserID ;
    String CustodianCode;


    /**
     * All ten parameters are Strings, so passing them in the wrong order still compiles. Only this
     * order maps each argument to its field: order number, order date, sub-category, description,
     * ID, unit, broad category, category, user ID, custodian code.
     */
    public ExsistingAsset1(String PurchaseOrderNo, String PurchaseOrderDate, String SubCategory ,String AssetDescr, String AssetID ,String Unit,String BroadCategory,String Category,String UserID,String CustodianCode) {
        this.PurchaseOrderNo=PurchaseOrderNo;
        this.PurchaseOrderDate=PurchaseOrderDate;
        this.SubCategory=SubCategory;
        this.AssetDescr=AssetDescr;
        this.AssetID=AssetID;
        this.Unit=Unit;
        this.BroadCategory=BroadCategory;
        this.Category=Category;
        this.UserID=UserID;
        this.CustodianCode=CustodianCode;
    }

    public String getPurchaseOrderNo() {
        return PurchaseOrderNo;
    }

    public void setPurchaseOrderNo(String PurchaseOrderNo) {
        this.PurchaseOrderNo = PurchaseOrderNo;
    }

    public String getPurchaseOrderDate() {
        return PurchaseOrderDate;
    }

    public void setPurchaseOrderDate(String PurchaseOrderDate) {
        this.PurchaseOrderDate = PurchaseOrderDate;
    }

    public String getSubCategory() {
        return SubCategory;
    }

    public void setSubCategory(String SubCategory) {
        this.SubCategory = SubCategory;
    }

    public String getAssetDescr() {
        return AssetDescr;
    }

    public void setAssetDescr(String AssetDescr) {
        this.AssetDescr = AssetDescr;
    }

    public String getAssetID() {
        return AssetID;
    }

    public void setAssetID(String AssetID) {
        this.AssetID = AssetID;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String Unit) {
        this.Unit = Unit;
    }

    public String getBroadCategory() {
        return BroadCategory;
    }

    public void setBroadCategory(String BroadCategory) {
        this.BroadCategory = BroadCategory;
    }
    public String getCategory() {
        return Category;
    }

    public void setCategory(String Category) {
        this.Category = Category;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }

    public String getCustodianCode() {
        return CustodianCode;
    }

    public void setCustodianCode(String CustodianCode) {
        this.CustodianCode = CustodianCode;
    }

}
