/*
 * Carries one purchase-order row as 65 string fields, copied in by a single positional constructor
 * and read through one getter per field. The values span quotation and vendor details, advance and
 * TDS amounts, the asset with its custodian and delivery place, costing, taxes and lease data.
 * Nothing is parsed, computed or checked here. The nested PaymentDetails type holds one payment
 * stage and is built and read on its own, with no outer instance.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class PurchaseOrderGenerationData implements Serializable {

    /**
     * Amounts, rates, quantities and dates are all kept as the strings given, with no parsing or
     * rounding, so code doing arithmetic on them must parse at the point of use. The fields have
     * package access, so classes in com.eldenex.Class can read or overwrite them directly without
     * going through the getters.
     */
    String V_QuotationNO,V_QuatationDate,V_VendorName,V_GSTIN_NO,V_POAmount,V_GrossAdvAmount,V_NetAdvAmount,
            V_AdvTDSAmount,V_InProcessAmount,V_PODt,V_VendorShrtDescr,V_StatFlag,V_InteriorPO,V_ProposalUnit,
            V_DeliveryUnit,V_ProposalNo,V_AssetSubCategory,V_AssetCategory,V_AssetBroadCategory,
            V_AssetDescription,V_MainAssetID,V_UoM,V_Area,V_PerSquareFeetRate,V_Qty,V_AssetMfgr,V_AssetModel,
            V_CustodianCode,V_CustodianName,V_AssetUserID,V_AssetUserName,V_ContactPersonNumber,
            V_DeliveryAddress,V_SubUnit,V_SubUnitLocation,V_DeliveryAt,V_RateApplyTo,V_BasicCostPerQty,
            V_BasicCost,V_Discount,V_BasicCostPerQtyAfterDiscount,V_BasicCostAfterDiscount,V_Charges1,
            V_Charges2,V_VAT,V_ServiceTax,V_OtherTax,V_Total,V_BasicTDSSection,V_BasicTDSRate,V_TDSApplicable,
            V_Mode,V_NewAsset,V_LeasedCode,V_LeasedFrom,V_OriginalLeasedEndDt,V_LeaseRemark,V_LeasedTo,
            V_AttachedtoChildPO,V_FinalizedBy,V_AdvanceBasicTDSAmt,V_ChargesTDSSection,V_ChargesTDSRate,
            V_ChargesTDSAmt,V_AdvanceChargeTDSAmt;

    /**
     * Every parameter is a String, so arguments are matched only by position: two passed in
     * swapped order still compile and each value is silently stored under the other's field.
     * Callers must follow the exact order of this list, which is the order of the field
     * declaration above.
     */
    public PurchaseOrderGenerationData(String v_QuotationNO, String v_QuatationDate, String v_VendorName, String v_GSTIN_NO, String v_POAmount, String v_GrossAdvAmount, String v_NetAdvAmount, String v_AdvTDSAmount, String v_InProcessAmount, String v_PODt, String v_VendorShrtDescr, String v_StatFlag, String v_InteriorPO, String v_ProposalUnit, String v_DeliveryUnit, String v_ProposalNo, String v_AssetSubCategory, String v_AssetCategory, String v_AssetBroadCategory, String v_AssetDescription, String v_MainAssetID, String v_UoM, String v_Area, String v_PerSquareFeetRate, String v_Qty, String v_AssetMfgr, String v_AssetModel, String v_CustodianCode, String v_CustodianName, String v_AssetUserID, String v_AssetUserName, String v_ContactPersonNumber, String v_DeliveryAddress, String v_SubUnit, String v_SubUnitLocation, String v_DeliveryAt, String v_RateApplyTo, String v_BasicCostPerQty, String v_BasicCost, String v_Discount, String v_BasicCostPerQtyAfterDiscount, String v_BasicCostAfterDiscount, String v_Charges1, String v_Charges2, String v_VAT, String v_ServiceTax, String v_OtherTax, String v_Total, String v_BasicTDSSection, String v_BasicTDSRate, String v_TDSApplicable, String v_Mode, String v_NewAsset, String v_LeasedCode, String v_LeasedFrom, String v_OriginalLeasedEndDt, String v_LeaseRemark, String v_LeasedTo, String v_AttachedtoChildPO, String v_FinalizedBy, String v_AdvanceBasicTDSAmt, String v_ChargesTDSSection, String v_ChargesTDSRate, String v_ChargesTDSAmt, String v_AdvanceChargeTDSAmt) {
        // Each parameter is copied to its field one for one; null is accepted and stored as is,
        // and the matching getter then returns null.
        V_QuotationNO = v_QuotationNO;
        V_QuatationDate = v_QuatationDate;
        V_VendorName = v_VendorName;
        V_GSTIN_NO = v_GSTIN_NO;
        V_POAmount = v_POAmount;
        // Gross, net and advance TDS amounts are stored independently; no relation between them,
        // such as net being gross less TDS, is worked out or enforced here.
        V_GrossAdvAmount = v_GrossAdvAmount;
        V_NetAdvAmount = v_NetAdvAmount;
        V_AdvTDSAmount = v_AdvTDSAmount;
        V_InProcessAmount = v_InProcessAmount;
        V_PODt = v_PODt;
        V_VendorShrtDescr = v_VendorShrtDescr;
        V_StatFlag = v_StatFlag;
        V_InteriorPO = v_InteriorPO;
        V_ProposalUnit = v_ProposalUnit;
        V_DeliveryUnit = v_DeliveryUnit;
        V_ProposalNo = v_ProposalNo;
        V_AssetSubCategory = v_AssetSubCategory;
        V_AssetCategory = v_AssetCategory;
        V_AssetBroadCategory = v_AssetBroadCategory;
        V_AssetDescription = v_AssetDescription;
        V_MainAssetID = v_MainAssetID;
        V_UoM = v_UoM;
        V_Area = v_Area;
        V_PerSquareFeetRate = v_PerSquareFeetRate;
        V_Qty = v_Qty;
        V_AssetMfgr = v_AssetMfgr;
        V_AssetModel = v_AssetModel;
        V_CustodianCode = v_CustodianCode;
        V_CustodianName = v_CustodianName;
        V_AssetUserID = v_AssetUserID;
        V_AssetUserName = v_AssetUserName;
        V_ContactPersonNumber = v_ContactPersonNumber;
        V_DeliveryAddress = v_DeliveryAddress;
        V_SubUnit = v_SubUnit;
        V_SubUnitLocation = v_SubUnitLocation;
        V_DeliveryAt = v_DeliveryAt;
        V_RateApplyTo = v_RateApplyTo;
        V_BasicCostPerQty = v_BasicCostPerQty;
        V_BasicCost = v_BasicCost;
        V_Discount = v_Discount;
        V_BasicCostPerQtyAfterDiscount = v_BasicCostPerQtyAfterDiscount;
        V_BasicCostAfterDiscount = v_BasicCostAfterDiscount;
        V_Charges1 = v_Charges1;
        V_Charges2 = v_Charges2;
        V_VAT = v_VAT;
        V_ServiceTax = v_ServiceTax;
        V_OtherTax = v_OtherTax;
        V_Total = v_Total;
        V_BasicTDSSection = v_BasicTDSSection;
        V_BasicTDSRate = v_BasicTDSRate;
        V_TDSApplicable = v_TDSApplicable;
        V_Mode = v_Mode;
        V_NewAsset = v_NewAsset;
        V_LeasedCode = v_LeasedCode;
        V_LeasedFrom = v_LeasedFrom;
        V_OriginalLeasedEndDt = v_OriginalLeasedEndDt;
        V_LeaseRemark = v_LeaseRemark;
        V_LeasedTo = v_LeasedTo;
        V_AttachedtoChildPO = v_AttachedtoChildPO;
        V_FinalizedBy = v_FinalizedBy;
        V_AdvanceBasicTDSAmt = v_AdvanceBasicTDSAmt;
        V_ChargesTDSSection = v_ChargesTDSSection;
        V_ChargesTDSRate = v_ChargesTDSRate;
        V_ChargesTDSAmt = v_ChargesTDSAmt;
        V_AdvanceChargeTDSAmt = v_AdvanceChargeTDSAmt;
    }

    /**
     * The getters return the stored strings unchanged, one per field, in the same order as the
     * constructor parameters.
     */
    public String getV_QuotationNO() {
        return V_QuotationNO;
    }

    public String getV_QuatationDate() {
        return V_QuatationDate;
    }

    public String getV_VendorName() {
        return V_VendorName;
    }

    public String getV_GSTIN_NO() {
        return V_GSTIN_NO;
    }

    /**
     * Returns the PO amount exactly as passed in, so an empty or non-numeric string reaches the
     * caller unchanged.
     */
    public String getV_POAmount() {
        return V_POAmount;
    }

    public String getV_GrossAdvAmount() {
        return V_GrossAdvAmount;
    }

    public String getV_NetAdvAmount() {
        return V_NetAdvAmount;
    }

    public String getV_AdvTDSAmount() {
        return V_AdvTDSAmount;
    }

    public String getV_InProcessAmount() {
        return V_InProcessAmount;
    }

    public String getV_PODt() {
        return V_PODt;
    }

    public String getV_VendorShrtDescr() {
        return V_VendorShrtDescr;
    }

    public String getV_StatFlag() {
        return V_StatFlag;
    }

    public String getV_InteriorPO() {
        return V_InteriorPO;
    }

    public String getV_ProposalUnit() {
        return V_ProposalUnit;
    }

    public String getV_DeliveryUnit() {
        return V_DeliveryUnit;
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

    public String getV_MainAssetID() {
        return V_MainAssetID;
    }

    public String getV_UoM() {
        return V_UoM;
    }

    public String getV_Area() {
        return V_Area;
    }

    public String getV_PerSquareFeetRate() {
        return V_PerSquareFeetRate;
    }

    /**
     * Quantity is returned as text and no cost is recomputed from it here, so a caller needing
     * quantity times rate must parse both strings itself.
     */
    public String getV_Qty() {
        return V_Qty;
    }

    public String getV_AssetMfgr() {
        return V_AssetMfgr;
    }

    public String getV_AssetModel() {
        return V_AssetModel;
    }

    public String getV_CustodianCode() {
        return V_CustodianCode;
    }

    public String getV_CustodianName() {
        return V_CustodianName;
    }

    public String getV_AssetUserID() {
        return V_AssetUserID;
    }

    public String getV_AssetUserName() {
        return V_AssetUserName;
    }

    public String getV_ContactPersonNumber() {
        return V_ContactPersonNumber;
    }

    public String getV_DeliveryAddress() {
        return V_DeliveryAddress;
    }

    public String getV_SubUnit() {
        return V_SubUnit;
    }

    public String getV_SubUnitLocation() {
        return V_SubUnitLocation;
    }

    public String getV_DeliveryAt() {
        return V_DeliveryAt;
    }

    public String getV_RateApplyTo() {
        return V_RateApplyTo;
    }

    /**
     * The before- and after-discount cost pairs are four separate strings; V_Discount is not
     * applied to any of them here, and each getter returns only what the constructor received.
     */
    public String getV_BasicCostPerQty() {
        return V_BasicCostPerQty;
    }

    public String getV_BasicCost() {
        return V_BasicCost;
    }

    public String getV_Discount() {
        return V_Discount;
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

    public String getV_VAT() {
        return V_VAT;
    }

    public String getV_ServiceTax() {
        return V_ServiceTax;
    }

    public String getV_OtherTax() {
        return V_OtherTax;
    }

    /**
     * V_Total is returned as stored and is not checked against the cost, charge and tax fields
     * that precede it.
     */
    public String getV_Total() {
        return V_Total;
    }

    /**
     * Basic TDS and charges TDS each have their own section, rate and amount fields, returned
     * separately; no TDS amount is derived from its rate in this class.
     */
    public String getV_BasicTDSSection() {
        return V_BasicTDSSection;
    }

    public String getV_BasicTDSRate() {
        return V_BasicTDSRate;
    }

    public String getV_TDSApplicable() {
        return V_TDSApplicable;
    }

    public String getV_Mode() {
        return V_Mode;
    }

    public String getV_NewAsset() {
        return V_NewAsset;
    }

    /**
     * The lease fields are kept whatever the other values are; nothing here ties them to
     * V_NewAsset or V_Mode or blanks them.
     */
    public String getV_LeasedCode() {
        return V_LeasedCode;
    }

    public String getV_LeasedFrom() {
        return V_LeasedFrom;
    }

    public String getV_OriginalLeasedEndDt() {
        return V_OriginalLeasedEndDt;
    }

    public String getV_LeaseRemark() {
        return V_LeaseRemark;
    }

    public String getV_LeasedTo() {
        return V_LeasedTo;
    }

    public String getV_AttachedtoChildPO() {
        return V_AttachedtoChildPO;
    }

    public String getV_FinalizedBy() {
        return V_FinalizedBy;
    }

    public String getV_AdvanceBasicTDSAmt() {
        return V_AdvanceBasicTDSAmt;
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

    /**
     * Last getter; adding a field means extending the declaration, the constructor's parameter
     * list and the assignments together, or values land in the wrong fields.
     */
    public String getV_AdvanceChargeTDSAmt() {
        return V_AdvanceChargeTDSAmt;
    }

    /**
     * Static nested class, so a payment stage can be created and serialized without any
     * PurchaseOrderGenerationData instance and without carrying one along.
     */
    public static class PaymentDetails implements Serializable {

        String V_Stage,V_PaymentIn,V_WorkCompletionPercentage,V_Value,V_RetentionDays;

        /**
         * Arguments are positional strings like the outer constructor; the work completion
         * percentage and retention days stay text, so a value such as "150" is not checked against
         * a 0 to 100 range.
         */
        public PaymentDetails(String v_Stage, String v_PaymentIn, String v_WorkCompletionPercentage, String v_Value, String v_RetentionDays) {
            V_Stage = v_Stage;
            V_PaymentIn = v_PaymentIn;
            V_WorkCompletionPercentage = v_WorkCompletionPercentage;
            V_Value = v_Value;
            V_RetentionDays = v_RetentionDays;
        }

        public String getV_Stage() {
            return V_Stage;
        }

        public String getV_PaymentIn() {
            return V_PaymentIn;
        }

        public String getV_WorkCompletionPercentage() {
            return V_WorkCompletionPercentage;
        }

        public String getV_Value() {
            return V_Value;
        }

        /**
         * Retention days come back as the string passed in; turning them into a number or a date
         * is left to the caller.
         */
        public String getV_RetentionDays() {
            return V_RetentionDays;
        }
    }
}
