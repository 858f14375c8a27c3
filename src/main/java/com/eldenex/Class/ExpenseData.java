/*
 * Holds one expense row as a mutable bean of text values plus a single boolean flag, filled all at
 * once by the constructor and then read or changed through a getter and setter per field. Nothing
 * is parsed, checked or computed: amounts, dates and identifiers stay exactly as the caller
 * supplied them. The one behavior beyond plain storage is in the constructor, which records the
 * selected subcategory code and description twice, once in the editable pair and once in the _org
 * pair. Setters on one pair never touch the other, so the two pairs diverge only through explicit
 * setter calls.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * Uses default Java serialization with no declared serialVersionUID, so the JVM computes one from
 * the class shape; adding, removing or retyping a field changes it and stops earlier serialized
 * instances from loading.
 */
public class ExpenseData implements Serializable {

    /**
     * Each String field starts null and keeps whatever the constructor or its setter stores,
     * including null or empty text, since no input is checked.
     */
    private String V_hdnMenuID;
    private String V_hdnScreenUrl;
    private String V_hdnDashBoardShrtDescr;
    private String V_hdnDashBoardDescr;
    private String V_hdnDashBoardType;
    private String V_hdnSrNo;
    private String V_hdnCompany;
    private String V_hdnUnit;
    private String V_hdnVoucherType;
    private String V_hdnPKID;
    /**
     * The amount, adjusted amount and voucher amount are all text with no relation kept between
     * them, so any arithmetic or comparison needs parsing outside this class.
     */
    private String V_hdnAmount;
    private String V_hdnAdjustedAmount;
    private String V_VoucherAmount;
    private String V_MerchantDescr;
    private String V_Trandate;
    /**
     * Held as an ordinary String, so it is written out by default serialization like every other
     * non-transient field here.
     */
    private String V_CreditCardNumber;
    private String V_Expsubcategory;
    private String V_Decsr;
    private String V_hdnOptionSubcategories;
    private String V_hdnScreenNavigaionAppl;
    private String V_hdnScreenNavigaionURL;
    private String V_hdnMailNavigaionAppl;
    private String V_hdnMailNavigaionURL;
    /**
     * Unlike its neighbors this flag has package access, so code in the same package can read or
     * flip it without isV_Chk or setV_Chk; it defaults to false.
     */
    boolean V_Chk;
    private String V_SelectedSubCategory;
    private String V_SelectedSubCategoryDescr;
    /**
     * Both _org fields hold a copy of the starting selection that setV_SelectedSubCategory and
     * setV_SelectedSubCategoryDescr never change.
     */
    private String V_SelectedSubCategory_org;
    private String V_SelectedSubCategoryDescr_org;


    /**
     * Arguments are positional and every one except V_Chk is a String, so two swapped values still
     * compile and land in the wrong fields; call sites must follow this exact order.
     */
    public ExpenseData(String V_hdnMenuID, String V_hdnScreenUrl, String V_hdnDashBoardShrtDescr, String V_hdnDashBoardDescr, String V_hdnDashBoardType, String V_hdnSrNo, String V_hdnCompany, String V_hdnUnit, String V_hdnVoucherType, String V_hdnPKID, String V_hdnAmount, String V_hdnAdjustedAmount, String V_VoucherAmount, String V_MerchantDescr, String V_Trandate, String V_CreditCardNumber, String V_Expsubcategory, String V_Decsr, String V_hdnOptionSubcategories, String V_hdnScreenNavigaionAppl, String V_hdnScreenNavigaionURL, String V_hdnMailNavigaionAppl, String V_hdnMailNavigaionURL, boolean V_Chk, String V_SelectedSubCategory,String V_SelectedSubCategoryDescr,String V_SelectedSubCategory_org,String V_SelectedSubCategoryDescr_org) {
        // The first twenty-four fields go through their setters while the last four are assigned
        // directly; since each setter is a plain assignment the stored values match, but a
        // subclass overriding a setter affects only the fields routed through it.
        this.setV_hdnMenuID(V_hdnMenuID);
        this.setV_hdnScreenUrl(V_hdnScreenUrl);
        this.setV_hdnDashBoardShrtDescr(V_hdnDashBoardShrtDescr);
        this.setV_hdnDashBoardDescr(V_hdnDashBoardDescr);
        this.setV_hdnDashBoardType(V_hdnDashBoardType);
        this.setV_hdnSrNo(V_hdnSrNo);
        this.setV_hdnCompany(V_hdnCompany);
        this.setV_hdnUnit(V_hdnUnit);
        this.setV_hdnVoucherType(V_hdnVoucherType);
        this.setV_hdnPKID(V_hdnPKID);
        this.setV_hdnAmount(V_hdnAmount);
        this.setV_hdnAdjustedAmount(V_hdnAdjustedAmount);
        this.setV_VoucherAmount(V_VoucherAmount);
        this.setV_MerchantDescr(V_MerchantDescr);
        this.setV_Trandate(V_Trandate);
        this.setV_CreditCardNumber(V_CreditCardNumber);
        this.setV_Expsubcategory(V_Expsubcategory);
        this.setV_Decsr(V_Decsr);
        this.setV_hdnOptionSubcategories(V_hdnOptionSubcategories);
        this.setV_hdnScreenNavigaionAppl(V_hdnScreenNavigaionAppl);
        this.setV_hdnScreenNavigaionURL(V_hdnScreenNavigaionURL);
        this.setV_hdnMailNavigaionAppl(V_hdnMailNavigaionAppl);
        this.setV_hdnMailNavigaionURL(V_hdnMailNavigaionURL);
        this.setV_Chk(V_Chk);
        this.V_SelectedSubCategory=V_SelectedSubCategory;
        this.V_SelectedSubCategoryDescr=V_SelectedSubCategoryDescr;
        // Each _org field starts with the same value as its selected counterpart, so the two pairs
        // compare equal right after construction.
        this.V_SelectedSubCategory_org=V_SelectedSubCategory;
        this.V_SelectedSubCategoryDescr_org=V_SelectedSubCategoryDescr;
    }

    public String getV_hdnMenuID() {
        return V_hdnMenuID;
    }

    public void setV_hdnMenuID(String sV_hdnMenuID) {
        this.V_hdnMenuID = sV_hdnMenuID;
    }

    public String getV_hdnScreenUrl() {
        return V_hdnScreenUrl;
    }

    public void setV_hdnScreenUrl(String sV_hdnScreenUrl) {
        this.V_hdnScreenUrl = sV_hdnScreenUrl;
    }

    public String getV_hdnDashBoardShrtDescr() {
        return V_hdnDashBoardShrtDescr;
    }

    public void setV_hdnDashBoardShrtDescr(String sV_hdnDashBoardShrtDescr) {
        this.V_hdnDashBoardShrtDescr = sV_hdnDashBoardShrtDescr;
    }

    public String getV_hdnDashBoardDescr() {
        return V_hdnDashBoardDescr;
    }

    public void setV_hdnDashBoardDescr(String sV_hdnDashBoardDescr) {
        this.V_hdnDashBoardDescr = sV_hdnDashBoardDescr;
    }

    public String getV_hdnDashBoardType() {
        return V_hdnDashBoardType;
    }

    public void setV_hdnDashBoardType(String sV_hdnDashBoardType) {
        this.V_hdnDashBoardType = sV_hdnDashBoardType;
    }

    public String getV_hdnSrNo() {
        return V_hdnSrNo;
    }

    public void setV_hdnSrNo(String sV_hdnSrNo) {
        this.V_hdnSrNo = sV_hdnSrNo;
    }

    public String getV_hdnCompany() {
        return V_hdnCompany;
    }

    public void setV_hdnCompany(String sV_hdnCompany) {
        this.V_hdnCompany = sV_hdnCompany;
    }

    public String getV_hdnUnit() {
        return V_hdnUnit;
    }

    public void setV_hdnUnit(String sV_hdnUnit) {
        this.V_hdnUnit = sV_hdnUnit;
    }

    public String getV_hdnVoucherType() {
        return V_hdnVoucherType;
    }

    public void setV_hdnVoucherType(String sV_hdnVoucherType) {
        this.V_hdnVoucherType = sV_hdnVoucherType;
    }

    public String getV_hdnPKID() {
        return V_hdnPKID;
    }

    public void setV_hdnPKID(String sV_hdnPKID) {
        this.V_hdnPKID = sV_hdnPKID;
    }

    public String getV_hdnAmount() {
        return V_hdnAmount;
    }

    public void setV_hdnAmount(String sV_hdnAmount) {
        this.V_hdnAmount = sV_hdnAmount;
    }

    public String getV_hdnAdjustedAmount() {
        return V_hdnAdjustedAmount;
    }

    public void setV_hdnAdjustedAmount(String sV_hdnAdjustedAmount) {
        this.V_hdnAdjustedAmount = sV_hdnAdjustedAmount;
    }

    public String getV_VoucherAmount() {
        return V_VoucherAmount;
    }

    public void setV_VoucherAmount(String sV_VoucherAmount) {
        this.V_VoucherAmount = sV_VoucherAmount;
    }

    public String getV_MerchantDescr() {
        return V_MerchantDescr;
    }

    public void setV_MerchantDescr(String sV_MerchantDescr) {
        this.V_MerchantDescr = sV_MerchantDescr;
    }

    public String getV_Trandate() {
        return V_Trandate;
    }

    public void setV_Trandate(String sV_Trandate) {
        this.V_Trandate = sV_Trandate;
    }

    public String getV_CreditCardNumber() {
        return V_CreditCardNumber;
    }

    public void setV_CreditCardNumber(String sV_CreditCardNumber) {
        this.V_CreditCardNumber = sV_CreditCardNumber;
    }

    public String getV_Expsubcategory() {
        return V_Expsubcategory;
    }

    public void setV_Expsubcategory(String sV_Expsubcategory) {
        this.V_Expsubcategory = sV_Expsubcategory;
    }

    public String getV_Decsr() {
        return V_Decsr;
    }

    public void setV_Decsr(String sV_Decsr) {
        this.V_Decsr = sV_Decsr;
    }

    public String getV_hdnOptionSubcategories() {
        return V_hdnOptionSubcategories;
    }

    public void setV_hdnOptionSubcategories(String sV_hdnOptionSubcategories) {
        this.V_hdnOptionSubcategories = sV_hdnOptionSubcategories;
    }

    public String getV_hdnScreenNavigaionAppl() {
        return V_hdnScreenNavigaionAppl;
    }

    public void setV_hdnScreenNavigaionAppl(String sV_hdnScreenNavigaionAppl) {
        this.V_hdnScreenNavigaionAppl = sV_hdnScreenNavigaionAppl;
    }

    public String getV_hdnScreenNavigaionURL() {
        return V_hdnScreenNavigaionURL;
    }

    public void setV_hdnScreenNavigaionURL(String sV_hdnScreenNavigaionURL) {
        this.V_hdnScreenNavigaionURL = sV_hdnScreenNavigaionURL;
    }

    public String getV_hdnMailNavigaionAppl() {
        return V_hdnMailNavigaionAppl;
    }

    public void setV_hdnMailNavigaionAppl(String sV_hdnMailNavigaionAppl) {
        this.V_hdnMailNavigaionAppl = sV_hdnMailNavigaionAppl;
    }

    public String getV_hdnMailNavigaionURL() {
        return V_hdnMailNavigaionURL;
    }

    public void setV_hdnMailNavigaionURL(String sV_hdnMailNavigaionURL) {
        this.V_hdnMailNavigaionURL = sV_hdnMailNavigaionURL;
    }

    /**
     * Returns the flag set by the constructor or setV_Chk, or by same-package code writing the
     * field directly.
     */
    public boolean isV_Chk() {
        return V_Chk;
    }

    public void setV_Chk(boolean V_Chk) {
        this.V_Chk = V_Chk;
    }

    /**
     * Changing this leaves V_SelectedSubCategory_org at its constructor value, so comparing the
     * two shows whether the selection moved since construction.
     */
    public String getV_SelectedSubCategory() {
        return V_SelectedSubCategory;
    }

    public void setV_SelectedSubCategory(String V_SelectedSubCategory) {
        this.V_SelectedSubCategory = V_SelectedSubCategory;
    }

    public String getV_SelectedSubCategoryDescr() {
        return V_SelectedSubCategoryDescr;
    }

    public void setV_SelectedSubCategoryDescr(String V_SelectedSubCategoryDescr) {
        this.V_SelectedSubCategoryDescr = V_SelectedSubCategoryDescr;
    }


    /**
     * Setting an _org value replaces the baseline itself; later comparisons with the selected pair
     * then measure from the new value instead of the constructor's.
     */
    public String getV_SelectedSubCategory_org() {
        return V_SelectedSubCategory_org;
    }

    public void setV_SelectedSubCategory_org(String V_SelectedSubCategory_org) {
        this.V_SelectedSubCategory_org = V_SelectedSubCategory_org;
    }

    public String getV_SelectedSubCategoryDescr_org() {
        return V_SelectedSubCategoryDescr_org;
    }

    public void setV_SelectedSubCategoryDescr_org(String V_SelectedSubCategoryDescr_org) {
        this.V_SelectedSubCategoryDescr_org = V_SelectedSubCategoryDescr_org;
    }
}
