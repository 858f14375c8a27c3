/*
 * Holds string values for an asset inward entry in four record types: an eight-value header in the
 * outer class and three static nested records, whose fields cover invoice amounts and taxes,
 * advance balances, and per-asset details. Each type copies every constructor argument into a
 * package-private field of the same name and hands it back unchanged through a getter. No type
 * parses, checks, defaults or derives anything, and none has a setter. The outer class holds no
 * reference to the nested records, and a value that appears in more than one type reaches each one
 * through its own constructor argument. Every type implements Serializable itself, so any one of
 * them can be serialized without the others.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * The header record is built in one step by the eight-argument constructor. Java deserialization
 * does not call that constructor; it fills the fields directly. No serialVersionUID is declared,
 * so the runtime computes one from the class shape. Adding, removing or retyping a field changes
 * that value, and bytes written before the change will then fail to load.
 */
public class AssetInwardData implements Serializable {

    /**
     * All eight values are Strings, including the dates and the credit note amount, so their text
     * is kept exactly as passed. For example, "1,250.00" comes back as "1,250.00", not as 1250.0,
     * so any number or date handling belongs to the caller. The fields are neither private nor
     * final, so other classes in com.eldenex.Class can read or overwrite them directly without
     * going through the getters.
     */
    String V_InvoiceDt,V_InvoiceReceivedDate,V_CreditNoteAmt,V_GstNo,V_PODt,V_VendorShrtDescr,V_Name,
            V_StatFlag;

    /**
     * Copies each argument into its field with no null, empty or format check, so a null argument
     * later comes back as a null getter result. All eight parameters share the type String, so the
     * compiler cannot catch two arguments given in the wrong order. A value meant for v_GstNo
     * passed in the v_PODt position compiles and is returned by getV_PODt.
     */
    public AssetInwardData(String v_InvoiceDt, String v_InvoiceReceivedDate, String v_CreditNoteAmt, String v_GstNo, String v_PODt, String v_VendorShrtDescr, String v_Name, String v_StatFlag) {
        // The assignments rely on case alone: V_ names the field and v_ the parameter, so no this
        // qualifier is needed. If a parameter were renamed to match its field exactly, the line
        // would assign the parameter to itself and leave the field null.
        V_InvoiceDt = v_InvoiceDt;
        V_InvoiceReceivedDate = v_InvoiceReceivedDate;
        V_CreditNoteAmt = v_CreditNoteAmt;
        V_GstNo = v_GstNo;
        V_PODt = v_PODt;
        V_VendorShrtDescr = v_VendorShrtDescr;
        V_Name = v_Name;
        V_StatFlag = v_StatFlag;
    }

    /**
     * Getters return the stored reference directly. Because String is immutable, a caller cannot
     * change this record through the returned value. Each getter yields whatever the constructor
     * received, including null, so callers that need a number or a date must handle that case
     * themselves.
     */
    public String getV_InvoiceDt() {
        return V_InvoiceDt;
    }

    public String getV_InvoiceReceivedDate() {
        return V_InvoiceReceivedDate;
    }

    /**
     * The credit note amount is plain text, so "-500" and "500" are both accepted and no sign or
     * range rule is applied.
     */
    public String getV_CreditNoteAmt() {
        return V_CreditNoteAmt;
    }

    public String getV_GstNo() {
        return V_GstNo;
    }

    /**
     * V_PODt and V_InvoiceDt are separate text values, and nothing here compares them or checks
     * that either parses as a date.
     */
    public String getV_PODt() {
        return V_PODt;
    }

    public String getV_VendorShrtDescr() {
        return V_VendorShrtDescr;
    }

    public String getV_Name() {
        return V_Name;
    }

    /**
     * V_StatFlag is returned as raw text. This class attaches no meaning to any particular value
     * and compares it with nothing.
     */
    public String getV_StatFlag() {
        return V_StatFlag;
    }

    /**
     * This record is static, so an instance carries no hidden reference to an AssetInwardData
     * object and is created as new AssetInwardData.AssetInwardData_InvoiceDetails(...) without any
     * header instance. It declares Serializable itself because a nested class does not inherit the
     * interfaces of its enclosing class. Serializing it writes only its own 123 String fields.
     */
    public static class AssetInwardData_InvoiceDetails implements Serializable {

        /**
         * These 123 String fields are each set once by the constructor. Several names also appear
         * in AssetInwardData_AssetDetails, such as V_AssetCost, V_BasicCost, V_ProcessorSpeed and
         * V_hdngst, but the two classes keep separate copies and nothing here keeps them equal.
         * Some values have an Original twin, such as V_BasicCostPerQty with
         * V_BasicCostPerQtyOriginal and V_TotalPendingQty with V_TotPendingQtyOriginal; both are
         * stored as given and neither is derived from the other.
         */
        String V_GrossInvAmount,V_AdvAdjAmount,V_NetInvAmount,V_InProcessAmount,V_PaidAmount,V_AdjTDSAmount,
                V_InvoiceNo,V_InvoiceDate,V_ChallanNo,V_ChallanDate,V_ExpectedDeliveryDate,V_ProposalUnit,
                V_ProposalNo,V_AssetSubCategory,V_AssetCategory,V_AssetBroadCategory,V_AssetDescription,V_NewAsset,
                V_SubUnit,V_SubUnitLocation,V_SubUnitLocationDescription,V_UoM,V_ProposalQty,V_POQty,V_ReceivedQty,
                V_TotalPendingQty,V_AssetMfgr,V_AssetModel,V_AssetCost,V_BasicCostPerQty,V_BasicCost,V_VATPercent,
                V_VATAmt,V_ServicePercent,V_ServiceTax,V_OtherTaxPercent,V_OtherTax,V_RCMApplicable,V_HSNNo,
                V_TotalGST,V_GSTTax,V_CGST,V_CGSTTax,V_SGST_UGST,V_SGST_UGSTTax,V_IGST,V_IGSTTax,V_CESS,V_CESSTax,
                V_Charges1,V_Charges2,V_TDS,V_TDSPercent,V_ESICPercent,V_ESIC,V_NetPayable,V_Retention,V_WCTPercent,
                V_WCT,V_RCMPercent,V_RCM,V_Total,V_Addition,V_Deduction,V_CustodianCode,V_CustodianName,
                V_LeasedFrom,V_LeasedTo,V_DeliveryUnit,V_Mode,V_ProcessorSpeed,V_ProcessorType,V_HardDiskSize,
                V_AdditionalHardDisk,V_MonitorTypeAndSize,V_RAMType,V_RAMSize,V_CDorDVD,V_PropFK,V_Capitalisation,
                V_PODeviation,V_BasicCostPerQtyOriginal,V_ReceivedBy,V_ReceivedDate,V_Status,V_ReceivedBefore,
                V_WorkCompletion,V_InwardofAsset,V_TDSApp,V_CommonUsageAsset,V_Charges1original,V_Charges2original,
                V_SubNature,V_Nature,V_WorkCompDt,V_TotPendingQtyOriginal,V_RetentionPercent,V_ChildPO,
                V_ChildPOAssetCost,V_MainAssetId,V_BuyBackValue,V_BuyBackAssetID,V_UserId,V_UserName,V_AsstAccCode,
                V_TDSBasedOn,V_hdnhsnno,V_hdngst,V_hdncgst,V_hdnsgst,V_hdnigst,V_hdncess,V_LeasedCode,
                V_OriginalLeasedEndDt,V_LeaseRemark,V_LeaseDiffMnt,V_BasicTDSSection,V_BasicTDSRate,
                V_ChargesTDSSection,V_ChargesTDSRate,V_ChargesTDSAmt,V_TotalTDSAmt,V_TCSAmount;

        /**
         * Takes all 123 values by position, in the order the fields are declared, from
         * v_GrossInvAmount first to v_TCSAmount last. Leaving one out fails to compile. Swapping
         * two neighbours, say v_CGST and v_CGSTTax, compiles and files each value under the
         * other's getter, so any change to this signature must be matched at every call site
         * argument by argument.
         */
        public AssetInwardData_InvoiceDetails(String v_GrossInvAmount, String v_AdvAdjAmount, String v_NetInvAmount, String v_InProcessAmount, String v_PaidAmount, String v_AdjTDSAmount, String v_InvoiceNo, String v_InvoiceDate, String v_ChallanNo, String v_ChallanDate, String v_ExpectedDeliveryDate, String v_ProposalUnit, String v_ProposalNo, String v_AssetSubCategory, String v_AssetCategory, String v_AssetBroadCategory, String v_AssetDescription, String v_NewAsset, String v_SubUnit, String v_SubUnitLocation, String v_SubUnitLocationDescription, String v_UoM, String v_ProposalQty, String v_POQty, String v_ReceivedQty, String v_TotalPendingQty, String v_AssetMfgr, String v_AssetModel, String v_AssetCost, String v_BasicCostPerQty, String v_BasicCost, String v_VATPercent, String v_VATAmt, String v_ServicePercent, String v_ServiceTax, String v_OtherTaxPercent, String v_OtherTax, String v_RCMApplicable, String v_HSNNo, String v_TotalGST, String v_GSTTax, String v_CGST, String v_CGSTTax, String v_SGST_UGST, String v_SGST_UGSTTax, String v_IGST, String v_IGSTTax, String v_CESS, String v_CESSTax, String v_Charges1, String v_Charges2, String v_TDS, String v_TDSPercent, String v_ESICPercent, String v_ESIC, String v_NetPayable, String v_Retention, String v_WCTPercent, String v_WCT, String v_RCMPercent, String v_RCM, String v_Total, String v_Addition, String v_Deduction, String v_CustodianCode, String v_CustodianName, String v_LeasedFrom, String v_LeasedTo, String v_DeliveryUnit, String v_Mode, String v_ProcessorSpeed, String v_ProcessorType, String v_HardDiskSize, String v_AdditionalHardDisk, String v_MonitorTypeAndSize, String v_RAMType, String v_RAMSize, String v_CDorDVD, String v_PropFK, String v_Capitalisation, String v_PODeviation, String v_BasicCostPerQtyOriginal, String v_ReceivedBy, String v_ReceivedDate, String v_Status, String v_ReceivedBefore, String v_WorkCompletion, String v_InwardofAsset, String v_TDSApp, String v_CommonUsageAsset, String v_Charges1original, String v_Charges2original, String v_SubNature, String v_Nature, String v_WorkCompDt, String v_TotPendingQtyOriginal, String v_RetentionPercent, String v_ChildPO, String v_ChildPOAssetCost, String v_MainAssetId, String v_BuyBackValue, String v_BuyBackAssetID, String v_UserId, String v_UserName, String v_AsstAccCode, String v_TDSBasedOn, String v_hdnhsnno, String v_hdngst, String v_hdncgst, String v_hdnsgst, String v_hdnigst, String v_hdncess, String v_LeasedCode, String v_OriginalLeasedEndDt, String v_LeaseRemark, String v_LeaseDiffMnt, String v_BasicTDSSection, String v_BasicTDSRate, String v_ChargesTDSSection, String v_ChargesTDSRate, String v_ChargesTDSAmt, String v_TotalTDSAmt, String v_TCSAmount) {
            // The opening six amounts are kept as text with no conversion. "0", "0.00" and null
            // therefore stay distinct inputs and come back exactly as they were given.
            // V_NetInvAmount is not computed from V_GrossInvAmount and V_AdvAdjAmount; it holds
            // only what the caller passes.
            V_GrossInvAmount = v_GrossInvAmount;
            V_AdvAdjAmount = v_AdvAdjAmount;
            V_NetInvAmount = v_NetInvAmount;
            V_InProcessAmount = v_InProcessAmount;
            V_PaidAmount = v_PaidAmount;
            V_AdjTDSAmount = v_AdjTDSAmount;
            V_InvoiceNo = v_InvoiceNo;
            V_InvoiceDate = v_InvoiceDate;
            V_ChallanNo = v_ChallanNo;
            V_ChallanDate = v_ChallanDate;
            V_ExpectedDeliveryDate = v_ExpectedDeliveryDate;
            V_ProposalUnit = v_ProposalUnit;
            V_ProposalNo = v_ProposalNo;
            V_AssetSubCategory = v_AssetSubCategory;
            V_AssetCategory = v_AssetCategory;
            V_AssetBroadCategory = v_AssetBroadCategory;
            V_AssetDescription = v_AssetDescription;
            V_NewAsset = v_NewAsset;
            V_SubUnit = v_SubUnit;
            V_SubUnitLocation = v_SubUnitLocation;
            V_SubUnitLocationDescription = v_SubUnitLocationDescription;
            V_UoM = v_UoM;
            V_ProposalQty = v_ProposalQty;
            V_POQty = v_POQty;
            V_ReceivedQty = v_ReceivedQty;
            V_TotalPendingQty = v_TotalPendingQty;
            V_AssetMfgr = v_AssetMfgr;
            V_AssetModel = v_AssetModel;
            V_AssetCost = v_AssetCost;
            // V_BasicCostPerQty, V_BasicCost and V_AssetCost are stored independently. If a basic
            // cost is meant to be 2500.00 per unit times a V_ReceivedQty of 4, the caller must
            // pass "10000.00" itself, because this class does no arithmetic.
            V_BasicCostPerQty = v_BasicCostPerQty;
            V_BasicCost = v_BasicCost;
            V_VATPercent = v_VATPercent;
            V_VATAmt = v_VATAmt;
            V_ServicePercent = v_ServicePercent;
            V_ServiceTax = v_ServiceTax;
            V_OtherTaxPercent = v_OtherTaxPercent;
            V_OtherTax = v_OtherTax;
            // V_RCMApplicable is a separate value from V_RCMPercent and V_RCM further down, and
            // the constructor does not check that the three agree.
            V_RCMApplicable = v_RCMApplicable;
            V_HSNNo = v_HSNNo;
            V_TotalGST = v_TotalGST;
            V_GSTTax = v_GSTTax;
            V_CGST = v_CGST;
            V_CGSTTax = v_CGSTTax;
            V_SGST_UGST = v_SGST_UGST;
            V_SGST_UGSTTax = v_SGST_UGSTTax;
            V_IGST = v_IGST;
            V_IGSTTax = v_IGSTTax;
            V_CESS = v_CESS;
            V_CESSTax = v_CESSTax;
            // V_Charges1 and V_Charges2 sit alongside V_Charges1original and V_Charges2original,
            // which are set later. Both members of each pair are stored as passed, so any earlier
            // value kept for comparison exists only if the caller supplies it in the original
            // argument.
            V_Charges1 = v_Charges1;
            V_Charges2 = v_Charges2;
            V_TDS = v_TDS;
            V_TDSPercent = v_TDSPercent;
            V_ESICPercent = v_ESICPercent;
            V_ESIC = v_ESIC;
            // V_NetPayable and V_Total are stored as passed, just like V_Addition and V_Deduction.
            // They are not computed here, so they can disagree with the component amounts without
            // any error.
            V_NetPayable = v_NetPayable;
            V_Retention = v_Retention;
            V_WCTPercent = v_WCTPercent;
            V_WCT = v_WCT;
            V_RCMPercent = v_RCMPercent;
            V_RCM = v_RCM;
            V_Total = v_Total;
            V_Addition = v_Addition;
            V_Deduction = v_Deduction;
            V_CustodianCode = v_CustodianCode;
            V_CustodianName = v_CustodianName;
            V_LeasedFrom = v_LeasedFrom;
            V_LeasedTo = v_LeasedTo;
            V_DeliveryUnit = v_DeliveryUnit;
            V_Mode = v_Mode;
            V_ProcessorSpeed = v_ProcessorSpeed;
            V_ProcessorType = v_ProcessorType;
            V_HardDiskSize = v_HardDiskSize;
            V_AdditionalHardDisk = v_AdditionalHardDisk;
            V_MonitorTypeAndSize = v_MonitorTypeAndSize;
            V_RAMType = v_RAMType;
            V_RAMSize = v_RAMSize;
            V_CDorDVD = v_CDorDVD;
            V_PropFK = v_PropFK;
            V_Capitalisation = v_Capitalisation;
            V_PODeviation = v_PODeviation;
            V_BasicCostPerQtyOriginal = v_BasicCostPerQtyOriginal;
            V_ReceivedBy = v_ReceivedBy;
            V_ReceivedDate = v_ReceivedDate;
            // V_Status is free text like every other field; no set of allowed values is checked or
            // enforced.
            V_Status = v_Status;
            V_ReceivedBefore = v_ReceivedBefore;
            V_WorkCompletion = v_WorkCompletion;
            V_InwardofAsset = v_InwardofAsset;
            V_TDSApp = v_TDSApp;
            V_CommonUsageAsset = v_CommonUsageAsset;
            V_Charges1original = v_Charges1original;
            V_Charges2original = v_Charges2original;
            V_SubNature = v_SubNature;
            V_Nature = v_Nature;
            V_WorkCompDt = v_WorkCompDt;
            V_TotPendingQtyOriginal = v_TotPendingQtyOriginal;
            V_RetentionPercent = v_RetentionPercent;
            V_ChildPO = v_ChildPO;
            V_ChildPOAssetCost = v_ChildPOAssetCost;
            V_MainAssetId = v_MainAssetId;
            V_BuyBackValue = v_BuyBackValue;
            V_BuyBackAssetID = v_BuyBackAssetID;
            // V_UserId and V_UserName are also stored, from separate arguments, in
            // AssetInwardData_AssetDetails, so the two records can carry different users without
            // any error.
            V_UserId = v_UserId;
            V_UserName = v_UserName;
            V_AsstAccCode = v_AsstAccCode;
            V_TDSBasedOn = v_TDSBasedOn;
            // The V_hdn values are distinct fields filled from distinct arguments, apart from
            // V_HSNNo, V_TotalGST, V_CGST, V_SGST_UGST, V_IGST and V_CESS. A caller must supply
            // both members of each pair, and nothing copies one into the other.
            V_hdnhsnno = v_hdnhsnno;
            V_hdngst = v_hdngst;
            V_hdncgst = v_hdncgst;
            V_hdnsgst = v_hdnsgst;
            V_hdnigst = v_hdnigst;
            V_hdncess = v_hdncess;
            V_LeasedCode = v_LeasedCode;
            V_OriginalLeasedEndDt = v_OriginalLeasedEndDt;
            V_LeaseRemark = v_LeaseRemark;
            V_LeaseDiffMnt = v_LeaseDiffMnt;
            // The TDS breakdown is kept next to the earlier V_TDS, V_TDSPercent and
            // V_AdjTDSAmount: a section, a rate and an amount for basic cost and for charges, plus
            // V_TotalTDSAmt. None of these is computed from the others. For 200.00 on basic and
            // 50.00 on charges, the total reads 250.00 only if the caller passes "250.00".
            V_BasicTDSSection = v_BasicTDSSection;
            V_BasicTDSRate = v_BasicTDSRate;
            V_ChargesTDSSection = v_ChargesTDSSection;
            V_ChargesTDSRate = v_ChargesTDSRate;
            V_ChargesTDSAmt = v_ChargesTDSAmt;
            V_TotalTDSAmt = v_TotalTDSAmt;
            // V_TCSAmount is the last positional argument. Adding a field means adding a parameter
            // after it here and a value at the end of every call that builds this record.
            V_TCSAmount = v_TCSAmount;
        }

        /**
         * Like the header getters, each of the 123 getters below returns its field unchanged.
         * There are no setters, so after construction a value can change only through code in this
         * package writing the package-private field directly.
         */
        public String getV_GrossInvAmount() {
            return V_GrossInvAmount;
        }

        public String getV_AdvAdjAmount() {
            return V_AdvAdjAmount;
        }

        public String getV_NetInvAmount() {
            return V_NetInvAmount;
        }

        public String getV_InProcessAmount() {
            return V_InProcessAmount;
        }

        public String getV_PaidAmount() {
            return V_PaidAmount;
        }

        public String getV_AdjTDSAmount() {
            return V_AdjTDSAmount;
        }

        public String getV_InvoiceNo() {
            return V_InvoiceNo;
        }

        public String getV_InvoiceDate() {
            return V_InvoiceDate;
        }

        public String getV_ChallanNo() {
            return V_ChallanNo;
        }

        public String getV_ChallanDate() {
            return V_ChallanDate;
        }

        public String getV_ExpectedDeliveryDate() {
            return V_ExpectedDeliveryDate;
        }

        public String getV_ProposalUnit() {
            return V_ProposalUnit;
        }

        public String getV_ProposalNo() {
            return V_ProposalNo;
        }

        public String getV_AssetSubCategory() {
            return V_AssetSubCategory;
        }

        public String getV_AssetCategory() {
            return V_AssetCategory;
        }

        public String getV_AssetBroadCategory() {
            return V_AssetBroadCategory;
        }

        public String getV_AssetDescription() {
            return V_AssetDescription;
        }

        public String getV_NewAsset() {
            return V_NewAsset;
        }

        public String getV_SubUnit() {
            return V_SubUnit;
        }

        public String getV_SubUnitLocation() {
            return V_SubUnitLocation;
        }

        public String getV_SubUnitLocationDescription() {
            return V_SubUnitLocationDescription;
        }

        public String getV_UoM() {
            return V_UoM;
        }

        public String getV_ProposalQty() {
            return V_ProposalQty;
        }

        public String getV_POQty() {
            return V_POQty;
        }

        public String getV_ReceivedQty() {
            return V_ReceivedQty;
        }

        public String getV_TotalPendingQty() {
            return V_TotalPendingQty;
        }

        public String getV_AssetMfgr() {
            return V_AssetMfgr;
        }

        public String getV_AssetModel() {
            return V_AssetModel;
        }

        public String getV_AssetCost() {
            return V_AssetCost;
        }

        public String getV_BasicCostPerQty() {
            return V_BasicCostPerQty;
        }

        public String getV_BasicCost() {
            return V_BasicCost;
        }

        public String getV_VATPercent() {
            return V_VATPercent;
        }

        public String getV_VATAmt() {
            return V_VATAmt;
        }

        public String getV_ServicePercent() {
            return V_ServicePercent;
        }

        public String getV_ServiceTax() {
            return V_ServiceTax;
        }

        public String getV_OtherTaxPercent() {
            return V_OtherTaxPercent;
        }

        public String getV_OtherTax() {
            return V_OtherTax;
        }

        public String getV_RCMApplicable() {
            return V_RCMApplicable;
        }

        public String getV_HSNNo() {
            return V_HSNNo;
        }

        public String getV_TotalGST() {
            return V_TotalGST;
        }

        public String getV_GSTTax() {
            return V_GSTTax;
        }

        public String getV_CGST() {
            return V_CGST;
        }

        public String getV_CGSTTax() {
            return V_CGSTTax;
        }

        public String getV_SGST_UGST() {
            return V_SGST_UGST;
        }

        public String getV_SGST_UGSTTax() {
            return V_SGST_UGSTTax;
        }

        public String getV_IGST() {
            return V_IGST;
        }

        public String getV_IGSTTax() {
            return V_IGSTTax;
        }

        public String getV_CESS() {
            return V_CESS;
        }

        public String getV_CESSTax() {
            return V_CESSTax;
        }

        public String getV_Charges1() {
            return V_Charges1;
        }

        public String getV_Charges2() {
            return V_Charges2;
        }

        public String getV_TDS() {
            return V_TDS;
        }

        public String getV_TDSPercent() {
            return V_TDSPercent;
        }

        public String getV_ESICPercent() {
            return V_ESICPercent;
        }

        public String getV_ESIC() {
            return V_ESIC;
        }

        public String getV_NetPayable() {
            return V_NetPayable;
        }

        public String getV_Retention() {
            return V_Retention;
        }

        public String getV_WCTPercent() {
            return V_WCTPercent;
        }

        public String getV_WCT() {
            return V_WCT;
        }

        public String getV_RCMPercent() {
            return V_RCMPercent;
        }

        public String getV_RCM() {
            return V_RCM;
        }

        public String getV_Total() {
            return V_Total;
        }

        public String getV_Addition() {
            return V_Addition;
        }

        public String getV_Deduction() {
            return V_Deduction;
        }

        public String getV_CustodianCode() {
            return V_CustodianCode;
        }

        public String getV_CustodianName() {
            return V_CustodianName;
        }

        public String getV_LeasedFrom() {
            return V_LeasedFrom;
        }

        public String getV_LeasedTo() {
            return V_LeasedTo;
        }

        public String getV_DeliveryUnit() {
            return V_DeliveryUnit;
        }

        public String getV_Mode() {
            return V_Mode;
        }

        public String getV_ProcessorSpeed() {
            return V_ProcessorSpeed;
        }

        public String getV_ProcessorType() {
            return V_ProcessorType;
        }

        public String getV_HardDiskSize() {
            return V_HardDiskSize;
        }

        public String getV_AdditionalHardDisk() {
            return V_AdditionalHardDisk;
        }

        public String getV_MonitorTypeAndSize() {
            return V_MonitorTypeAndSize;
        }

        public String getV_RAMType() {
            return V_RAMType;
        }

        public String getV_RAMSize() {
            return V_RAMSize;
        }

        public String getV_CDorDVD() {
            return V_CDorDVD;
        }

        public String getV_PropFK() {
            return V_PropFK;
        }

        public String getV_Capitalisation() {
            return V_Capitalisation;
        }

        public String getV_PODeviation() {
            return V_PODeviation;
        }

        public String getV_BasicCostPerQtyOriginal() {
            return V_BasicCostPerQtyOriginal;
        }

        public String getV_ReceivedBy() {
            return V_ReceivedBy;
        }

        public String getV_ReceivedDate() {
            return V_ReceivedDate;
        }

        public String getV_Status() {
            return V_Status;
        }

        public String getV_ReceivedBefore() {
            return V_ReceivedBefore;
        }

        public String getV_WorkCompletion() {
            return V_WorkCompletion;
        }

        public String getV_InwardofAsset() {
            return V_InwardofAsset;
        }

        public String getV_TDSApp() {
            return V_TDSApp;
        }

        public String getV_CommonUsageAsset() {
            return V_CommonUsageAsset;
        }

        public String getV_Charges1original() {
            return V_Charges1original;
        }

        public String getV_Charges2original() {
            return V_Charges2original;
        }

        public String getV_SubNature() {
            return V_SubNature;
        }

        public String getV_Nature() {
            return V_Nature;
        }

        public String getV_WorkCompDt() {
            return V_WorkCompDt;
        }

        public String getV_TotPendingQtyOriginal() {
            return V_TotPendingQtyOriginal;
        }

        public String getV_RetentionPercent() {
            return V_RetentionPercent;
        }

        public String getV_ChildPO() {
            return V_ChildPO;
        }

        public String getV_ChildPOAssetCost() {
            return V_ChildPOAssetCost;
        }

        public String getV_MainAssetId() {
            return V_MainAssetId;
        }

        public String getV_BuyBackValue() {
            return V_BuyBackValue;
        }

        public String getV_BuyBackAssetID() {
            return V_BuyBackAssetID;
        }

        public String getV_UserId() {
            return V_UserId;
        }

        public String getV_UserName() {
            return V_UserName;
        }

        public String getV_AsstAccCode() {
            return V_AsstAccCode;
        }

        public String getV_TDSBasedOn() {
            return V_TDSBasedOn;
        }

        /**
         * getV_hdnhsnno and the other V_hdn getters keep the lowercase field spelling. Java names
         * are case-sensitive, so calls must match it exactly.
         */
        public String getV_hdnhsnno() {
            return V_hdnhsnno;
        }

        public String getV_hdngst() {
            return V_hdngst;
        }

        public String getV_hdncgst() {
            return V_hdncgst;
        }

        public String getV_hdnsgst() {
            return V_hdnsgst;
        }

        public String getV_hdnigst() {
            return V_hdnigst;
        }

        public String getV_hdncess() {
            return V_hdncess;
        }

        public String getV_LeasedCode() {
            return V_LeasedCode;
        }

        public String getV_OriginalLeasedEndDt() {
            return V_OriginalLeasedEndDt;
        }

        public String getV_LeaseRemark() {
            return V_LeaseRemark;
        }

        public String getV_LeaseDiffMnt() {
            return V_LeaseDiffMnt;
        }

        public String getV_BasicTDSSection() {
            return V_BasicTDSSection;
        }

        public String getV_BasicTDSRate() {
            return V_BasicTDSRate;
        }

        public String getV_ChargesTDSSection() {
            return V_ChargesTDSSection;
        }

        public String getV_ChargesTDSRate() {
            return V_ChargesTDSRate;
        }

        public String getV_ChargesTDSAmt() {
            return V_ChargesTDSAmt;
        }

        public String getV_TotalTDSAmt() {
            return V_TotalTDSAmt;
        }

        public String getV_TCSAmount() {
            return V_TCSAmount;
        }
    }

    /**
     * This static nested record holds one advance line of nine String values. It needs no outer
     * instance and declares Serializable on its own, for the same reason as the invoice record.
     */
    public static class AssetInwardData_AdvanceDetails implements Serializable {

        /**
         * The amounts form two parallel groups of four: advance, adjusted, balance and current
         * adjustment for the base amount, and the same four for TDS. No relation between them is
         * enforced. With V_AdvanceAmt "1000" and V_AdjustedAmt "400", the balance reads "600" only
         * if the caller passes "600".
         */
        String V_Source,V_AdvanceAmt,V_AdjustedAmt,V_BalanceAmt,V_currentadjAmt,V_AdvancetdsAmt,V_AdjustedtdsAmt,
                V_BalanceTDSAmt,V_currentadjtds;

        /**
         * The record takes nine positional String parameters with v_Source first. Argument order
         * is the only thing tying each argument to its field, so swapping v_AdjustedAmt and
         * v_BalanceAmt compiles and files each value under the other's getter.
         */
        public AssetInwardData_AdvanceDetails(String v_Source, String v_AdvanceAmt, String v_AdjustedAmt, String v_BalanceAmt, String v_currentadjAmt, String v_AdvancetdsAmt, String v_AdjustedtdsAmt, String v_BalanceTDSAmt, String v_currentadjtds) {
            V_Source = v_Source;
            V_AdvanceAmt = v_AdvanceAmt;
            V_AdjustedAmt = v_AdjustedAmt;
            V_BalanceAmt = v_BalanceAmt;
            V_currentadjAmt = v_currentadjAmt;
            V_AdvancetdsAmt = v_AdvancetdsAmt;
            V_AdjustedtdsAmt = v_AdjustedtdsAmt;
            V_BalanceTDSAmt = v_BalanceTDSAmt;
            V_currentadjtds = v_currentadjtds;
        }

        public String getV_Source() {
            return V_Source;
        }

        public String getV_AdvanceAmt() {
            return V_AdvanceAmt;
        }

        public String getV_AdjustedAmt() {
            return V_AdjustedAmt;
        }

        public String getV_BalanceAmt() {
            return V_BalanceAmt;
        }

        public String getV_currentadjAmt() {
            return V_currentadjAmt;
        }

        public String getV_AdvancetdsAmt() {
            return V_AdvancetdsAmt;
        }

        public String getV_AdjustedtdsAmt() {
            return V_AdjustedtdsAmt;
        }

        public String getV_BalanceTDSAmt() {
            return V_BalanceTDSAmt;
        }

        /**
         * getV_currentadjtds keeps the lowercase spelling of its field. Java names are
         * case-sensitive, so a call written as getV_CurrentAdjTds would not compile.
         */
        public String getV_currentadjtds() {
            return V_currentadjtds;
        }
    }

    /**
     * This static nested record holds 67 String values for one asset row. It repeats many
     * invoice-record names and adds per-item values such as serial numbers, installation and
     * warranty dates, residual value, V_AssetID, V_Rowno and V_UniqueCode. It needs no outer
     * instance and declares Serializable on its own.
     */
    public static class AssetInwardData_AssetDetails implements Serializable {

        /**
         * Where the invoice record pairs a percent with an amount, as with V_VATPercent and
         * V_VATAmt, this record pairs a name with a Value twin: V_VATAmt with V_VATAmtValue,
         * V_CGST with V_CGSTTaxValue, V_WCT with V_WCTValue. So V_VATAmt here and V_VATAmt in
         * AssetInwardData_InvoiceDetails are unrelated fields filled from different arguments.
         */
        String V_DeliveryUnit,V_AssetSubCategory,V_AssetCategory,V_AssetBroadCategory,V_AssetDescription,
                V_NewAsset,V_CustodianCode,V_CustodianName,V_UserId,V_UserName,V_Qty,V_AssetCost,V_ResidualValue,
                V_InstallationDate,V_WarrantyValidUpToDate,V_SerialNumber,V_MonitorSerialNumber,V_OtherSerialNumber,
                V_ProcessorSpeed,V_ProcessorType,V_HardDiskSize,V_AdditionalHardDisk,V_MonitorTypeAndSize,V_RAMType,
                V_RAMSize,V_CDorDVD,V_BasicCost,V_VATAmt,V_VATAmtValue,V_ServiceTax,V_ServiceTaxValue,V_OtherTax,
                V_OtherTaxValue,V_RCMApplicable,V_HSNNo,V_TotalGST,V_GSTTaxValue,V_CGST,V_CGSTTaxValue,V_SGST_UGST,
                V_SGST_UGSTTaxValue,V_IGST,V_IGSTTaxValue,V_CESS,V_CESSTaxValue,V_Charges1,V_Charges2,V_WCT,
                V_WCTValue,V_RCM,V_RCMValue,V_Addition,V_CommonUsage,V_SubNature,V_Nature,V_WorkCompDt,V_AssetID,
                V_ChildPOAssetCost,V_Rowno,V_UniqueCode,V_hdnhsnno,V_hdngst,V_hdncgst,V_hdnsgst,V_hdnigst,V_hdncess,
                V_DelayRemark;

        /**
         * Takes 67 positional String parameters, from v_DeliveryUnit to v_DelayRemark, and stores
         * them without checks. A swapped pair such as v_SerialNumber and v_MonitorSerialNumber
         * still compiles, and each getter then returns the other's value.
         */
        public AssetInwardData_AssetDetails(String v_DeliveryUnit, String v_AssetSubCategory, String v_AssetCategory, String v_AssetBroadCategory, String v_AssetDescription, String v_NewAsset, String v_CustodianCode, String v_CustodianName, String v_UserId, String v_UserName, String v_Qty, String v_AssetCost, String v_ResidualValue, String v_InstallationDate, String v_WarrantyValidUpToDate, String v_SerialNumber, String v_MonitorSerialNumber, String v_OtherSerialNumber, String v_ProcessorSpeed, String v_ProcessorType, String v_HardDiskSize, String v_AdditionalHardDisk, String v_MonitorTypeAndSize, String v_RAMType, String v_RAMSize, String v_CDorDVD, String v_BasicCost, String v_VATAmt, String v_VATAmtValue, String v_ServiceTax, String v_ServiceTaxValue, String v_OtherTax, String v_OtherTaxValue, String v_RCMApplicable, String v_HSNNo, String v_TotalGST, String v_GSTTaxValue, String v_CGST, String v_CGSTTaxValue, String v_SGST_UGST, String v_SGST_UGSTTaxValue, String v_IGST, String v_IGSTTaxValue, String v_CESS, String v_CESSTaxValue, String v_Charges1, String v_Charges2, String v_WCT, String v_WCTValue, String v_RCM, String v_RCMValue, String v_Addition, String v_CommonUsage, String v_SubNature, String v_Nature, String v_WorkCompDt, String v_AssetID, String v_ChildPOAssetCost, String v_Rowno, String v_UniqueCode, String v_hdnhsnno, String v_hdngst, String v_hdncgst, String v_hdnsgst, String v_hdnigst, String v_hdncess, String v_DelayRemark) {
            V_DeliveryUnit = v_DeliveryUnit;
            V_AssetSubCategory = v_AssetSubCategory;
            V_AssetCategory = v_AssetCategory;
            V_AssetBroadCategory = v_AssetBroadCategory;
            V_AssetDescription = v_AssetDescription;
            V_NewAsset = v_NewAsset;
            V_CustodianCode = v_CustodianCode;
            V_CustodianName = v_CustodianName;
            V_UserId = v_UserId;
            V_UserName = v_UserName;
            // V_Qty is kept as text, so a quantity of "2" is not tied to V_AssetCost by any
            // multiplication here. Whether that cost is per unit or for the whole quantity depends
            // only on what the caller passes.
            V_Qty = v_Qty;
            V_AssetCost = v_AssetCost;
            V_ResidualValue = v_ResidualValue;
            V_InstallationDate = v_InstallationDate;
            V_WarrantyValidUpToDate = v_WarrantyValidUpToDate;
            V_SerialNumber = v_SerialNumber;
            V_MonitorSerialNumber = v_MonitorSerialNumber;
            V_OtherSerialNumber = v_OtherSerialNumber;
            V_ProcessorSpeed = v_ProcessorSpeed;
            V_ProcessorType = v_ProcessorType;
            V_HardDiskSize = v_HardDiskSize;
            V_AdditionalHardDisk = v_AdditionalHardDisk;
            V_MonitorTypeAndSize = v_MonitorTypeAndSize;
            V_RAMType = v_RAMType;
            V_RAMSize = v_RAMSize;
            V_CDorDVD = v_CDorDVD;
            V_BasicCost = v_BasicCost;
            V_VATAmt = v_VATAmt;
            V_VATAmtValue = v_VATAmtValue;
            V_ServiceTax = v_ServiceTax;
            V_ServiceTaxValue = v_ServiceTaxValue;
            V_OtherTax = v_OtherTax;
            V_OtherTaxValue = v_OtherTaxValue;
            V_RCMApplicable = v_RCMApplicable;
            V_HSNNo = v_HSNNo;
            V_TotalGST = v_TotalGST;
            V_GSTTaxValue = v_GSTTaxValue;
            V_CGST = v_CGST;
            V_CGSTTaxValue = v_CGSTTaxValue;
            V_SGST_UGST = v_SGST_UGST;
            V_SGST_UGSTTaxValue = v_SGST_UGSTTaxValue;
            V_IGST = v_IGST;
            V_IGSTTaxValue = v_IGSTTaxValue;
            V_CESS = v_CESS;
            V_CESSTaxValue = v_CESSTaxValue;
            V_Charges1 = v_Charges1;
            V_Charges2 = v_Charges2;
            V_WCT = v_WCT;
            V_WCTValue = v_WCTValue;
            V_RCM = v_RCM;
            V_RCMValue = v_RCMValue;
            V_Addition = v_Addition;
            V_CommonUsage = v_CommonUsage;
            V_SubNature = v_SubNature;
            V_Nature = v_Nature;
            V_WorkCompDt = v_WorkCompDt;
            // V_AssetID, V_Rowno and V_UniqueCode are stored as text with no uniqueness check, so
            // two instances with the same V_UniqueCode are both accepted. equals and hashCode are
            // not overridden, so two instances built from identical arguments are still unequal
            // and occupy separate entries in a HashSet.
            V_AssetID = v_AssetID;
            V_ChildPOAssetCost = v_ChildPOAssetCost;
            V_Rowno = v_Rowno;
            V_UniqueCode = v_UniqueCode;
            V_hdnhsnno = v_hdnhsnno;
            V_hdngst = v_hdngst;
            V_hdncgst = v_hdncgst;
            V_hdnsgst = v_hdnsgst;
            V_hdnigst = v_hdnigst;
            V_hdncess = v_hdncess;
            // V_DelayRemark is stored as given. Nothing here compares V_InstallationDate,
            // V_WarrantyValidUpToDate or V_WorkCompDt with any other date to decide whether a
            // remark applies.
            V_DelayRemark = v_DelayRemark;
        }

        /**
         * The 67 getters return the fields as stored and map one to one onto the constructor
         * positions. Code outside the package can read a new field only if it gets both a
         * parameter and a getter.
         */
        public String getV_DeliveryUnit() {
            return V_DeliveryUnit;
        }

        public String getV_AssetSubCategory() {
            return V_AssetSubCategory;
        }

        public String getV_AssetCategory() {
            return V_AssetCategory;
        }

        public String getV_AssetBroadCategory() {
            return V_AssetBroadCategory;
        }

        public String getV_AssetDescription() {
            return V_AssetDescription;
        }

        public String getV_NewAsset() {
            return V_NewAsset;
        }

        public String getV_CustodianCode() {
            return V_CustodianCode;
        }

        public String getV_CustodianName() {
            return V_CustodianName;
        }

        public String getV_UserId() {
            return V_UserId;
        }

        public String getV_UserName() {
            return V_UserName;
        }

        public String getV_Qty() {
            return V_Qty;
        }

        public String getV_AssetCost() {
            return V_AssetCost;
        }

        public String getV_ResidualValue() {
            return V_ResidualValue;
        }

        public String getV_InstallationDate() {
            return V_InstallationDate;
        }

        public String getV_WarrantyValidUpToDate() {
            return V_WarrantyValidUpToDate;
        }

        public String getV_SerialNumber() {
            return V_SerialNumber;
        }

        public String getV_MonitorSerialNumber() {
            return V_MonitorSerialNumber;
        }

        public String getV_OtherSerialNumber() {
            return V_OtherSerialNumber;
        }

        public String getV_ProcessorSpeed() {
            return V_ProcessorSpeed;
        }

        public String getV_ProcessorType() {
            return V_ProcessorType;
        }

        public String getV_HardDiskSize() {
            return V_HardDiskSize;
        }

        public String getV_AdditionalHardDisk() {
            return V_AdditionalHardDisk;
        }

        public String getV_MonitorTypeAndSize() {
            return V_MonitorTypeAndSize;
        }

        public String getV_RAMType() {
            return V_RAMType;
        }

        public String getV_RAMSize() {
            return V_RAMSize;
        }

        public String getV_CDorDVD() {
            return V_CDorDVD;
        }

        public String getV_BasicCost() {
            return V_BasicCost;
        }

        public String getV_VATAmt() {
            return V_VATAmt;
        }

        public String getV_VATAmtValue() {
            return V_VATAmtValue;
        }

        public String getV_ServiceTax() {
            return V_ServiceTax;
        }

        public String getV_ServiceTaxValue() {
            return V_ServiceTaxValue;
        }

        public String getV_OtherTax() {
            return V_OtherTax;
        }

        public String getV_OtherTaxValue() {
            return V_OtherTaxValue;
        }

        public String getV_RCMApplicable() {
            return V_RCMApplicable;
        }

        public String getV_HSNNo() {
            return V_HSNNo;
        }

        public String getV_TotalGST() {
            return V_TotalGST;
        }

        public String getV_GSTTaxValue() {
            return V_GSTTaxValue;
        }

        public String getV_CGST() {
            return V_CGST;
        }

        public String getV_CGSTTaxValue() {
            return V_CGSTTaxValue;
        }

        public String getV_SGST_UGST() {
            return V_SGST_UGST;
        }

        public String getV_SGST_UGSTTaxValue() {
            return V_SGST_UGSTTaxValue;
        }

        public String getV_IGST() {
            return V_IGST;
        }

        public String getV_IGSTTaxValue() {
            return V_IGSTTaxValue;
        }

        public String getV_CESS() {
            return V_CESS;
        }

        public String getV_CESSTaxValue() {
            return V_CESSTaxValue;
        }

        public String getV_Charges1() {
            return V_Charges1;
        }

        public String getV_Charges2() {
            return V_Charges2;
        }

        public String getV_WCT() {
            return V_WCT;
        }

        public String getV_WCTValue() {
            return V_WCTValue;
        }

        public String getV_RCM() {
            return V_RCM;
        }

        public String getV_RCMValue() {
            return V_RCMValue;
        }

        public String getV_Addition() {
            return V_Addition;
        }

        public String getV_CommonUsage() {
            return V_CommonUsage;
        }

        public String getV_SubNature() {
            return V_SubNature;
        }

        public String getV_Nature() {
            return V_Nature;
        }

        public String getV_WorkCompDt() {
            return V_WorkCompDt;
        }

        public String getV_AssetID() {
            return V_AssetID;
        }

        public String getV_ChildPOAssetCost() {
            return V_ChildPOAssetCost;
        }

        public String getV_Rowno() {
            return V_Rowno;
        }

        public String getV_UniqueCode() {
            return V_UniqueCode;
        }

        public String getV_hdnhsnno() {
            return V_hdnhsnno;
        }

        public String getV_hdngst() {
            return V_hdngst;
        }

        public String getV_hdncgst() {
            return V_hdncgst;
        }

        public String getV_hdnsgst() {
            return V_hdnsgst;
        }

        public String getV_hdnigst() {
            return V_hdnigst;
        }

        public String getV_hdncess() {
            return V_hdncess;
        }

        public String getV_DelayRemark() {
            return V_DelayRemark;
        }
    }
}
