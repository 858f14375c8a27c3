/*
 * Holds one work completion record of 25 values: 23 texts and two int identifiers, V_PKId and
 * V_WrkcompPKId, all set at once by the constructor. Getter and setter pairs then read or replace
 * single fields. No value is parsed, validated or derived from another, so V_BasicCost is never
 * computed from V_BasicCostPerQty and V_ProposalQty, and each must be supplied separately. As a
 * Serializable class, an instance can be written out with all of its fields.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the derived value changes with the field list, and older
 * serialized forms then stop loading.
 */
public class AssetWorkCompletionData implements Serializable {


    /**
     * V_PODt comes first, then the two int ids, then 22 Strings by position. The 15th and 16th
     * arguments fill V_WorkComplPercent and V_WorkComplPercentP, and the last fills V_hdndate. The
     * ids are primitives, so a caller with no id must still pass some int.
     */
    public AssetWorkCompletionData(String v_PODt, int v_PKId, int v_WrkcompPKId, String v_VendorShrtDescr, String v_Name, String v_DeliveryUnit, String v_ProposalUnit, String v_ProposalNo, String v_AssetSubCategory, String v_AssetCategory, String v_AssetBroadCategory,
                                   String v_AssetDescription, String v_UOM, String v_ProposalQty, String v_WorkComplPercent, String v_WorkComplPercentP,String v_WorkCompletionDate,
                                   String v_AssetMfgr, String v_AssetModel, String v_Mode,String v_BasicCostPerQty,
                                   String v_BasicCost, String v_StatFlag, String v_ApprvlStatus, String v_hdndate) {
        V_PODt = v_PODt;
        V_PKId = v_PKId;
        V_WrkcompPKId = v_WrkcompPKId;
        V_VendorShrtDescr = v_VendorShrtDescr;
        V_Name = v_Name;
        V_DeliveryUnit = v_DeliveryUnit;
        V_ProposalUnit = v_ProposalUnit;
        V_ProposalNo = v_ProposalNo;
        V_AssetSubCategory = v_AssetSubCategory;
        V_AssetCategory = v_AssetCategory;
        V_AssetBroadCategory = v_AssetBroadCategory;
        V_AssetDescription = v_AssetDescription;
        V_UOM = v_UOM;
        V_ProposalQty = v_ProposalQty;
        // The fields named V_WorkComplPercent and V_WorkComplPercentP are stored side by side from
        // separate arguments. Neither is derived from or checked against the other.
        V_WorkComplPercent = v_WorkComplPercent;
        V_WorkComplPercentP = v_WorkComplPercentP;
        V_WorkCompletionDate = v_WorkCompletionDate;
        V_AssetMfgr = v_AssetMfgr;
        V_AssetModel = v_AssetModel;
        V_Mode = v_Mode;
        // The cost fields stay as text. A total such as quantity times cost per quantity, for
        // example "4" and "250" giving 1000, is only possible after the caller parses both values.
        V_BasicCostPerQty = v_BasicCostPerQty;
        V_BasicCost = v_BasicCost;
        V_StatFlag = v_StatFlag;
        V_ApprvlStatus = v_ApprvlStatus;
        V_hdndate = v_hdndate;
    }


    /**
     * Fields have package access, so same-package code can change them, including V_WrkcompPKId,
     * without any setter.
     */
    String V_PODt;
    int V_PKId;
    int V_WrkcompPKId;
    String V_VendorShrtDescr;
    String V_Name;
    String V_DeliveryUnit;
    String V_ProposalUnit;
    String V_ProposalNo;
    String V_AssetSubCategory;
    String V_AssetCategory;
    String V_AssetBroadCategory;
    String V_AssetDescription;
    String V_UOM;
    String V_ProposalQty;
    String V_WorkComplPercent;
    String V_WorkComplPercentP;
    String V_WorkCompletionDate;
    String V_AssetMfgr;
    String V_AssetModel;
    String V_Mode;
    String V_BasicCostPerQty;
    String V_BasicCost;
    String V_StatFlag;
    String V_ApprvlStatus;
    String V_hdndate;

    public String getV_PODt() {
        return V_PODt;
    }

    public void setV_PODt(String v_PODt) {
        V_PODt = v_PODt;
    }

    /**
     * Returns a primitive int, so unlike the String getters it never yields null; a record built
     * with 0 reads back 0.
     */
    public int getV_PKId() {
        return V_PKId;
    }

    /**
     * Changing the id here does not alter V_WrkcompPKId, which is kept separately.
     */
    public void setV_PKId(int v_PKId) {
        V_PKId = v_PKId;
    }

    public String getV_VendorShrtDescr() {
        return V_VendorShrtDescr;
    }

    public void setV_VendorShrtDescr(String v_VendorShrtDescr) {
        V_VendorShrtDescr = v_VendorShrtDescr;
    }

    public String getV_Name() {
        return V_Name;
    }

    public void setV_Name(String v_Name) {
        V_Name = v_Name;
    }

    public String getV_DeliveryUnit() {
        return V_DeliveryUnit;
    }

    public void setV_DeliveryUnit(String v_DeliveryUnit) {
        V_DeliveryUnit = v_DeliveryUnit;
    }

    public String getV_ProposalUnit() {
        return V_ProposalUnit;
    }

    public void setV_ProposalUnit(String v_ProposalUnit) {
        V_ProposalUnit = v_ProposalUnit;
    }

    public String getV_ProposalNo() {
        return V_ProposalNo;
    }

    public void setV_ProposalNo(String v_ProposalNo) {
        V_ProposalNo = v_ProposalNo;
    }

    public String getV_AssetSubCategory() {
        return V_AssetSubCategory;
    }

    public void setV_AssetSubCategory(String v_AssetSubCategory) {
        V_AssetSubCategory = v_AssetSubCategory;
    }

    public String getV_AssetCategory() {
        return V_AssetCategory;
    }

    public void setV_AssetCategory(String v_AssetCategory) {
        V_AssetCategory = v_AssetCategory;
    }

    public String getV_AssetBroadCategory() {
        return V_AssetBroadCategory;
    }

    public void setV_AssetBroadCategory(String v_AssetBroadCategory) {
        V_AssetBroadCategory = v_AssetBroadCategory;
    }

    public String getV_AssetDescription() {
        return V_AssetDescription;
    }

    public void setV_AssetDescription(String v_AssetDescription) {
        V_AssetDescription = v_AssetDescription;
    }

    public String getV_UOM() {
        return V_UOM;
    }

    public void setV_UOM(String v_UOM) {
        V_UOM = v_UOM;
    }

    /**
     * The proposal quantity is text, so callers must parse it and deal with blanks or non-numeric
     * values themselves.
     */
    public String getV_ProposalQty() {
        return V_ProposalQty;
    }

    public void setV_ProposalQty(String v_ProposalQty) {
        V_ProposalQty = v_ProposalQty;
    }

    public String getV_WorkComplPercent() {
        return V_WorkComplPercent;
    }

    public void setV_WorkComplPercent(String v_WorkComplPercent) {
        V_WorkComplPercent = v_WorkComplPercent;
    }

    public String getV_WorkComplPercentP() {
        return V_WorkComplPercentP;
    }

    public void setV_WorkComplPercentP(String v_WorkComplPercentP) {
        V_WorkComplPercentP = v_WorkComplPercentP;
    }

    /**
     * V_WorkCompletionDate and V_hdndate are independent texts. The class never copies one into
     * the other, so they can differ after a setter call.
     */
    public String getV_WorkCompletionDate() {
        return V_WorkCompletionDate;
    }

    public void setV_WorkCompletionDate(String v_WorkCompletionDate) {
        V_WorkCompletionDate = v_WorkCompletionDate;
    }

    public String getV_AssetMfgr() {
        return V_AssetMfgr;
    }

    public void setV_AssetMfgr(String v_AssetMfgr) {
        V_AssetMfgr = v_AssetMfgr;
    }

    public String getV_AssetModel() {
        return V_AssetModel;
    }

    public void setV_AssetModel(String v_AssetModel) {
        V_AssetModel = v_AssetModel;
    }

    public String getV_Mode() {
        return V_Mode;
    }

    public void setV_Mode(String v_Mode) {
        V_Mode = v_Mode;
    }

    public String getV_BasicCostPerQty() {
        return V_BasicCostPerQty;
    }

    public void setV_BasicCostPerQty(String v_BasicCostPerQty) {
        V_BasicCostPerQty = v_BasicCostPerQty;
    }

    public String getV_BasicCost() {
        return V_BasicCost;
    }

    public void setV_BasicCost(String v_BasicCost) {
        V_BasicCost = v_BasicCost;
    }

    public String getV_StatFlag() {
        return V_StatFlag;
    }

    public void setV_StatFlag(String v_StatFlag) {
        V_StatFlag = v_StatFlag;
    }

    public String getV_ApprvlStatus() {
        return V_ApprvlStatus;
    }

    public void setV_ApprvlStatus(String v_ApprvlStatus) {
        V_ApprvlStatus = v_ApprvlStatus;
    }

    /**
     * Returns V_hdndate exactly as set, the 25th constructor argument, with no date formatting
     * applied.
     */
    public String getV_hdndate() {
        return V_hdndate;
    }

    public void setV_hdndate(String v_hdndate) {
        V_hdndate = v_hdndate;
    }
}
