/*
 * Holds one asset proposal as 35 text values. The constructor sets all of them in one call, and
 * getter and setter pairs then read or replace them one field at a time. Every value is kept
 * exactly as passed, including the quantity, the date and the flags, with no parsing, trimming or
 * checking, so null and empty strings pass straight through. Because the class is Serializable, a
 * whole instance can be written out with all 35 fields in it.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping a field changes that value, and instances serialized earlier can then no
 * longer be read back into this class.
 */
public class AssetProposalData  implements Serializable {


    /**
     * All 35 arguments are Strings taken by position, so the compiler cannot catch two swapped
     * values. Each argument lands in the field of the same name, in the same order as the field
     * declarations below: the first becomes V_PKId and the 35th becomes V_Qty.
     */
    public AssetProposalData(String v_PKId,String v_DeliveryUnit,String v_AssetSubCategory, String v_AssetCategory, String v_AssetBroadCategory,
                             String v_AssetDescription, String v_UoM, String v_AssetMfgr, String v_StatFlag, String v_ApprovalRemarks,
                             String v_ApprlStatus, String v_AssetModel, String v_CustodianName, String v_UserName, String v_ContactPersonName,
                             String v_DeliveryAddress, String v_SubUnit, String v_SubUnitLocation, String v_Mode, String v_Hiddenxml,
                             String v_Remarks, String v_HiddenCapitlsnMode, String v_ApprvlStatus,String v_ProposalBy,
                             String v_ProposalDt, String v_workCompletionFlag,String v_DeliveryAt, String v_ParentDeliveryAdd,
                             String v_RRDeliveryAdd, String v_CommonUsage, String v_MainAssetID,String v_CustodianCode,
                             String v_UserId,String v_ContactPersonNumber,String v_Qty) {
        // Only the reference is stored, but Strings are immutable, so nothing the caller does
        // later with its own variables can alter this record.
        V_PKId = v_PKId;
        V_DeliveryUnit = v_DeliveryUnit;
        V_AssetSubCategory = v_AssetSubCategory;
        V_AssetCategory = v_AssetCategory;
        V_AssetBroadCategory = v_AssetBroadCategory;
        V_AssetDescription = v_AssetDescription;
        V_UoM = v_UoM;
        V_AssetMfgr = v_AssetMfgr;
        V_StatFlag = v_StatFlag;
        V_ApprovalRemarks = v_ApprovalRemarks;
        // V_ApprlStatus is filled from the 11th argument. V_ApprvlStatus, filled from the 23rd, is
        // a separate field with a near-identical name, so a value passed to one never shows up in
        // the other.
        V_ApprlStatus = v_ApprlStatus;
        V_AssetModel = v_AssetModel;
        V_CustodianName = v_CustodianName;
        V_UserName = v_UserName;
        V_ContactPersonName = v_ContactPersonName;
        V_DeliveryAddress = v_DeliveryAddress;
        V_SubUnit = v_SubUnit;
        V_SubUnitLocation = v_SubUnitLocation;
        V_Mode = v_Mode;
        V_Hiddenxml = v_Hiddenxml;
        V_Remarks = v_Remarks;
        V_HiddenCapitlsnMode = v_HiddenCapitlsnMode;
        // V_ApprvlStatus comes from the 23rd argument; see the note on V_ApprlStatus above before
        // changing either one.
        V_ApprvlStatus = v_ApprvlStatus;
        V_ProposalBy = v_ProposalBy;
        // V_ProposalDt is plain text with no format imposed. Comparing or sorting these values as
        // strings only gives date order if every producer writes the same format.
        V_ProposalDt = v_ProposalDt;
        V_workCompletionFlag = v_workCompletionFlag;
        V_DeliveryAt = v_DeliveryAt;
        V_ParentDeliveryAdd = v_ParentDeliveryAdd;
        V_RRDeliveryAdd = v_RRDeliveryAdd;
        V_CommonUsage = v_CommonUsage;
        V_MainAssetID = v_MainAssetID;
        V_CustodianCode = v_CustodianCode;
        V_UserId = v_UserId;
        V_ContactPersonNumber = v_ContactPersonNumber;
        // V_Qty receives the last argument. Since it is text, any code that totals quantities must
        // parse it and handle null, empty or non-numeric values itself.
        V_Qty = v_Qty;


    }


    /**
     * The fields have package access, so any code in com.eldenex.Class can read and write them
     * directly without the accessors. Such direct writes bypass any logic later added to a setter.
     */
    String V_PKId;
    String V_DeliveryUnit;
    String V_AssetSubCategory;
    String V_AssetCategory;
    String V_AssetBroadCategory;
    String V_AssetDescription;
    String V_UoM;
    String V_AssetMfgr;
    String V_StatFlag;
    String V_ApprovalRemarks;
    String V_ApprlStatus;
    String V_AssetModel;
    String V_CustodianName;
    String V_UserName;
    String V_ContactPersonName;
    String V_DeliveryAddress;
    String V_SubUnit;
    String V_SubUnitLocation;
    String V_Mode;
    String V_Hiddenxml;
    String V_Remarks;
    String V_HiddenCapitlsnMode;
    String V_ApprvlStatus;
    String V_ProposalBy;
    String V_ProposalDt;
    String V_workCompletionFlag;
    String V_DeliveryAt;
    String V_ParentDeliveryAdd;
    String V_RRDeliveryAdd;
    String V_CommonUsage;
    String V_MainAssetID;
    String V_CustodianCode;
    String V_UserId;
    String V_ContactPersonNumber;
    String V_Qty;

    /**
     * Each getter returns the stored reference unchanged. It is null whenever null was passed to
     * the constructor or setter, so callers should check before calling String methods on it.
     */
    public String getV_DeliveryUnit() {
        return V_DeliveryUnit;
    }

    /**
     * Each setter replaces one field and touches no other. V_DeliveryUnit, V_SubUnit and
     * V_SubUnitLocation, for instance, can disagree after a partial update, because nothing keeps
     * them consistent with each other.
     */
    public void setV_DeliveryUnit(String v_DeliveryUnit) {
        V_DeliveryUnit = v_DeliveryUnit;
    }

    public String getV_AssetSubCategory() {
        return V_AssetSubCategory;
    }

    /**
     * The three category fields are set independently. Changing V_AssetSubCategory does not clear
     * or recompute V_AssetCategory or V_AssetBroadCategory.
     */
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

    public String getV_UoM() {
        return V_UoM;
    }

    public void setV_UoM(String v_UoM) {
        V_UoM = v_UoM;
    }

    public String getV_AssetMfgr() {
        return V_AssetMfgr;
    }

    public void setV_AssetMfgr(String v_AssetMfgr) {
        V_AssetMfgr = v_AssetMfgr;
    }

    public String getV_StatFlag() {
        return V_StatFlag;
    }

    public void setV_StatFlag(String v_StatFlag) {
        V_StatFlag = v_StatFlag;
    }

    public String getV_ApprovalRemarks() {
        return V_ApprovalRemarks;
    }

    public void setV_ApprovalRemarks(String v_ApprovalRemarks) {
        V_ApprovalRemarks = v_ApprovalRemarks;
    }

    /**
     * Reads V_ApprlStatus, not V_ApprvlStatus; getV_ApprvlStatus further down reads the other
     * field.
     */
    public String getV_ApprlStatus() {
        return V_ApprlStatus;
    }

    public void setV_ApprlStatus(String v_ApprlStatus) {
        V_ApprlStatus = v_ApprlStatus;
    }

    public String getV_AssetModel() {
        return V_AssetModel;
    }

    public void setV_AssetModel(String v_AssetModel) {
        V_AssetModel = v_AssetModel;
    }

    public String getV_CustodianName() {
        return V_CustodianName;
    }

    public void setV_CustodianName(String v_CustodianName) {
        V_CustodianName = v_CustodianName;
    }

    public String getV_UserName() {
        return V_UserName;
    }

    public void setV_UserName(String v_UserName) {
        V_UserName = v_UserName;
    }

    public String getV_ContactPersonName() {
        return V_ContactPersonName;
    }

    public void setV_ContactPersonName(String v_ContactPersonName) {
        V_ContactPersonName = v_ContactPersonName;
    }

    public String getV_DeliveryAddress() {
        return V_DeliveryAddress;
    }

    public void setV_DeliveryAddress(String v_DeliveryAddress) {
        V_DeliveryAddress = v_DeliveryAddress;
    }

    public String getV_SubUnit() {
        return V_SubUnit;
    }

    public void setV_SubUnit(String v_SubUnit) {
        V_SubUnit = v_SubUnit;
    }

    public String getV_SubUnitLocation() {
        return V_SubUnitLocation;
    }

    public void setV_SubUnitLocation(String v_SubUnitLocation) {
        V_SubUnitLocation = v_SubUnitLocation;
    }

    public String getV_Mode() {
        return V_Mode;
    }

    public void setV_Mode(String v_Mode) {
        V_Mode = v_Mode;
    }

    public String getV_Hiddenxml() {
        return V_Hiddenxml;
    }

    public void setV_Hiddenxml(String v_Hiddenxml) {
        V_Hiddenxml = v_Hiddenxml;
    }

    public String getV_Remarks() {
        return V_Remarks;
    }

    public void setV_Remarks(String v_Remarks) {
        V_Remarks = v_Remarks;
    }

    public String getV_HiddenCapitlsnMode() {
        return V_HiddenCapitlsnMode;
    }

    public void setV_HiddenCapitlsnMode(String v_HiddenCapitlsnMode) {
        V_HiddenCapitlsnMode = v_HiddenCapitlsnMode;
    }

    /**
     * Reads V_ApprvlStatus, the 23rd constructor argument, which is separate from what
     * getV_ApprlStatus returns.
     */
    public String getV_ApprvlStatus() {
        return V_ApprvlStatus;
    }

    public void setV_ApprvlStatus(String v_ApprvlStatus) {
        V_ApprvlStatus = v_ApprvlStatus;
    }

    public String getV_ProposalBy() {
        return V_ProposalBy;
    }

    public void setV_ProposalBy(String v_ProposalBy) {
        V_ProposalBy = v_ProposalBy;
    }

    public String getV_ProposalDt() {
        return V_ProposalDt;
    }

    public void setV_ProposalDt(String v_ProposalDt) {
        V_ProposalDt = v_ProposalDt;
    }

    /**
     * V_workCompletionFlag starts with a lower-case letter unlike the other fields, so bean-style
     * or reflective tools may derive a different property name for it than for its neighbours.
     */
    public String getV_workCompletionFlag() {

        return V_workCompletionFlag;
    }

    public void setV_workCompletionFlag(String v_workCompletionFlag) {
        V_workCompletionFlag = v_workCompletionFlag;
    }

    public String getV_DeliveryAt() {
        return V_DeliveryAt;
    }

    public void setV_DeliveryAt(String v_DeliveryAt) {
        V_DeliveryAt = v_DeliveryAt;
    }

    public String getV_ParentDeliveryAdd() {
        return V_ParentDeliveryAdd;
    }

    public void setV_ParentDeliveryAdd(String v_ParentDeliveryAdd) {
        V_ParentDeliveryAdd = v_ParentDeliveryAdd;
    }

    /**
     * V_RRDeliveryAdd, V_ParentDeliveryAdd and V_DeliveryAddress are three independent texts.
     * Setting one never fills in the others.
     */
    public String getV_RRDeliveryAdd() {
        return V_RRDeliveryAdd;
    }

    public void setV_RRDeliveryAdd(String v_RRDeliveryAdd) {
        V_RRDeliveryAdd = v_RRDeliveryAdd;
    }

    public String getV_CommonUsage() {
        return V_CommonUsage;
    }

    public void setV_CommonUsage(String v_CommonUsage) {
        V_CommonUsage = v_CommonUsage;
    }

    public String getV_MainAssetID() {
        return V_MainAssetID;
    }

    public void setV_MainAssetID(String v_MainAssetID) {
        V_MainAssetID = v_MainAssetID;
    }

    public String getV_CustodianCode() {
        return V_CustodianCode;
    }

    public void setV_CustodianCode(String v_CustodianCode) {
        V_CustodianCode = v_CustodianCode;
    }

    public String getV_UserId() {
        return V_UserId;
    }

    public void setV_UserId(String v_UserId) {
        V_UserId = v_UserId;
    }

    public String getV_ContactPersonNumber() {
        return V_ContactPersonNumber;
    }

    public void setV_ContactPersonNumber(String v_ContactPersonNumber) {
        V_ContactPersonNumber = v_ContactPersonNumber;
    }

    /**
     * Returns the quantity text unparsed, so "5" stays "5" and " 5" keeps its leading space.
     */
    public String getV_Qty() {
        return V_Qty;
    }

    public void setV_Qty(String v_Qty) {
        V_Qty = v_Qty;
    }

    /**
     * V_PKId is a String, so comparing two ids needs equals rather than ==. Since no equals or
     * hashCode override is declared, two records with the same id text are still different objects
     * in a HashSet or as map keys.
     */
    public String getV_PKId() {
        return V_PKId;
    }

    /**
     * Replacing the id does not change anything else in the record, so the other fields keep the
     * values that belonged to the old id.
     */
    public void setV_PKId(String v_PKId) {
        V_PKId = v_PKId;
    }
}
