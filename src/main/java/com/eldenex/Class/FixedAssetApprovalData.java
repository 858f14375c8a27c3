/*
 * Holds one row of a fixed-asset approval list as plain strings plus a selection flag. Six
 * constructors each fill a different subset of the fields, and getters and setters read or replace
 * single values afterwards. Anything a constructor does not assign keeps its declared start value:
 * null for most strings, an empty string for PONo, hdnCrtdBy, BatchNumber, Model and Manufacturer,
 * and "0" for Enterqty. Every constructor does assign the shared approval columns (row number,
 * statuses, last approver, date and remarks, next sequence, key, batch id, quantity, next approval
 * id, selection flag, action mode and remarks), so those come from the caller for every kind of
 * row.
 */
package com.eldenex.Class;

/**
 * The fields have no access modifier, so any class in com.eldenex.Class can read or write them
 * directly without the setters. No value is parsed or checked here, so numbers and dates stay as
 * whatever text the caller supplied.
 */
public class FixedAssetApprovalData {
    String RowNo;
    String AprvdStatus;
    String ToBeAprvdStatus;
    String LastApprovedName;
    String LastApprovedDate;
    String LastRemarks;
    String NextSequence;
    String PK_Id;
    String BatchId;
    String Qty;
    String Company;
    String Unit;
    /**
     * This is a separate field from PONo below. Only the overload that takes batchNumber fills it,
     * while the purchase-order overloads fill PONo instead.
     */
    String PurchaseOrderNumber;
    /**
     * Starts as the empty string rather than null. The overloads taking a poNo argument replace
     * it, while the proposal, batch and asset overloads leave it empty.
     */
    String PONo = "";
    String Purchaseorderdate;
    String ChildPO;
    String QuotationNo;
    String VendorShrtDescr;
    String VendorName;
    String SubNature;
    String POBasicCost;
    String hdnSource;
    /**
     * Stays empty unless the row is built by one of the three overloads that take poNo and
     * hdnCrtdBy, or the setter is called.
     */
    String hdnCrtdBy = "";
    String NextApprovalId = "";
    String WorkComplPercent;
    String WorkComplDate;
    String GrossWCAmount;
    String WCTDSAmount;
    String NetWCAmount;
    /**
     * Every constructor takes this flag explicitly. It is the only non-String parameter, and its
     * position is what tells overloads of the same length apart.
     */
    boolean selectionlist;
    String Actionmode;
    String Remarks;
    /**
     * Stays empty unless the overload with batchNumber, batchDt and paymentAgainst is used.
     */
    String BatchNumber = "";
    String BatchDt;

    String PaymentAgainst;
    String InvoiceNo;
    String InvoiceDate;
    String TotalAmt;
    String GrossInvAmount;
    String NetInvAmount;
    String LastApprvdQty;
    String ProposalNo;
    String ProposalDt;
    String DeliveryUnit;
    String SubCategory;
    String Category;
    String BroadCategory;
    String CustodianCode;
    String AssetUserID;
    String SubUnit;
    String SubUnitLocation;
    String CrtdUserID;
    String CrtdUsername;
    String Source;
    String AssetId;
    String AssetDescr;
      /**
       * Starts as the text "0". Only the overload with lastApprvdQty and the proposal fields
       * overwrites it, together with Model and Manufacturer, and passing null there replaces these
       * start values with null.
       */
      String Enterqty = "0";
      String Model = "";
      String Manufacturer= "";


    /**
     * Builds a purchase-order row that also carries the five work-completion values (percent,
     * date, gross, TDS and net) beside the PO, quotation and vendor columns. Like the proposal
     * overload it takes 31 arguments, and the two differ only in where the boolean sits: 29th
     * here, 26th there. Because every other argument is a String, a misplaced argument still
     * compiles and lands in the wrong field.
     */
    public FixedAssetApprovalData(String rowNo, String aprvdStatus, String toBeAprvdStatus, String lastApprovedName, String lastApprovedDate, String lastRemarks, String nextSequence,
                                  String pK_Id, String batchId, String qty, String company, String unit, String poNo,
                                  String purchaseorderdate, String childPO, String quotationNo, String vendorShrtDescr,
                                  String vendorName, String SubNature, String poBasicCost,
                                  String hdnSource, String hdnCrtdBy,
                                  String NextApprovalId, String wcpercent, String wcdate, String wcamount, String wctds,
                                  String wcnet, boolean selectionlist, String Actionmode, String remarks) {
        this.RowNo = rowNo;
        this.AprvdStatus = aprvdStatus;
        this.ToBeAprvdStatus = toBeAprvdStatus;
        this.LastApprovedName = lastApprovedName;
        this.LastApprovedDate = lastApprovedDate;
        this.LastRemarks = lastRemarks;
        this.NextSequence = nextSequence;
        this.PK_Id = pK_Id;
        this.BatchId = batchId;
        this.Qty = qty;
        this.Company = company;
        this.Unit = unit;
        this.PONo = poNo;
        this.Purchaseorderdate = purchaseorderdate;
        this.ChildPO = childPO;
        this.QuotationNo = quotationNo;
        this.VendorShrtDescr = vendorShrtDescr;
        this.VendorName = vendorName;
        this.SubNature = SubNature;
        this.POBasicCost = poBasicCost;
        this.hdnSource = hdnSource;
        this.hdnCrtdBy = hdnCrtdBy;
        this.NextApprovalId = NextApprovalId;
        this.WorkComplPercent = wcpercent;
        this.WorkComplDate = wcdate;
        this.GrossWCAmount = wcamount;
        this.WCTDSAmount = wctds;
        this.NetWCAmount = wcnet;
        this.selectionlist = selectionlist;
        this.Actionmode = Actionmode;
        this.Remarks = remarks;

    }

      /**
       * Builds a purchase-order row with invoice figures. It fills InvoiceNo, InvoiceDate,
       * GrossInvAmount from invamount and NetInvAmount from nltamount, where the first overload
       * fills the child PO and quotation columns. ChildPO and QuotationNo therefore stay null. The
       * selection flag is the 27th of 29 arguments.
       */
      public FixedAssetApprovalData(String rowNo, String aprvdStatus, String toBeAprvdStatus, String lastApprovedName, String lastApprovedDate, String lastRemarks, String nextSequence,
                                  String pK_Id, String batchId, String qty, String company, String unit, String poNo,
                                  String purchaseorderdate, String invoiceno, String invoicedate, String vendorShrtDescr,
                                  String vendorName, String SubNature, String poBasicCost, String invamount,
                                  String nltamount, String hdnSource, String hdnCrtdBy,
                                  String NextApprovalId, String wcnet, boolean selectionlist, String Actionmode, String remarks) {
        this.RowNo = rowNo;
        this.AprvdStatus = aprvdStatus;
        this.ToBeAprvdStatus = toBeAprvdStatus;
        this.LastApprovedName = lastApprovedName;
        this.LastApprovedDate = lastApprovedDate;
        this.LastRemarks = lastRemarks;
        this.NextSequence = nextSequence;
        this.PK_Id = pK_Id;
        this.BatchId = batchId;
        this.Qty = qty;
        this.Company = company;
        this.Unit = unit;
        this.PONo = poNo;
        this.Purchaseorderdate = purchaseorderdate;
        this.InvoiceNo = invoiceno;
        this.InvoiceDate = invoicedate;
        this.VendorShrtDescr = vendorShrtDescr;
        this.VendorName = vendorName;
        this.SubNature = SubNature;
        this.POBasicCost = poBasicCost;
        this.GrossInvAmount = invamount;
        this.NetInvAmount = nltamount;
        this.hdnSource = hdnSource;
        this.hdnCrtdBy = hdnCrtdBy;
        this.NextApprovalId = NextApprovalId;
        this.selectionlist = selectionlist;
        this.Actionmode = Actionmode;
        this.Remarks = remarks;

    }

    /**
     * Builds a row keyed by proposal details rather than a purchase order. It stores the last
     * approved quantity, proposal number and date, delivery unit, three category levels,
     * custodian, asset user, sub-unit and location, creator id and name, plus Enterqty, Model and
     * Manufacturer. Company and Unit are not assigned, so they read as null, and PONo reads as the
     * empty string.
     */
    public FixedAssetApprovalData(String rowNo, String aprvdStatus, String toBeAprvdStatus, String lastApprovedName,
                                  String lastApprovedDate, String lastRemarks, String nextSequence,
                                  String pK_Id, String batchId, String qty, String subNature, String nextApprovalId,
                                  String lastApprvdQty, String proposalNo, String proposalDt, String deliveryUnit,
                                  String subCategory, String category, String broadCategory,
                                  String custodianCode, String assetUserID, String subUnit,
                                  String subUnitLocation, String crtdUserID, String crtdUsername,
                                  boolean selectionlist, String Actionmode, String remarks,String enterqty,String model,String manufacturer) {
        this.RowNo = rowNo;
        this.AprvdStatus = aprvdStatus;
        this.ToBeAprvdStatus = toBeAprvdStatus;
        this.LastApprovedName = lastApprovedName;
        this.LastApprovedDate = lastApprovedDate;
        this.LastRemarks = lastRemarks;
        this.NextSequence = nextSequence;
        this.PK_Id = pK_Id;
        this.BatchId = batchId;
        this.Qty = qty;
        this.SubNature = subNature;
        this.NextApprovalId = nextApprovalId;
        this.LastApprvdQty = lastApprvdQty;
        this.ProposalNo = proposalNo;
        this.ProposalDt = proposalDt;
        this.DeliveryUnit = deliveryUnit;
        this.SubCategory = subCategory;
        this.Category = category;
        this.BroadCategory = broadCategory;
        this.CustodianCode = custodianCode;
        this.AssetUserID = assetUserID;
        this.SubUnit = subUnit;
        this.SubUnitLocation = subUnitLocation;
        this.CrtdUserID = crtdUserID;
        this.CrtdUsername = crtdUsername;
        this.selectionlist = selectionlist;
        this.Actionmode = Actionmode;
        this.Remarks = remarks;
        this.Enterqty = enterqty;
        this.Model = model;
        this.Manufacturer = manufacturer;
    }
    /**
     * Takes the same purchase-order columns as the first overload but without the five
     * work-completion values, so those stay null. It has 26 arguments, with the boolean 24th.
     */
    public FixedAssetApprovalData(String rowNo, String aprvdStatus, String toBeAprvdStatus, String lastApprovedName, String lastApprovedDate, String lastRemarks, String nextSequence,
                                  String pK_Id, String batchId, String qty, String company, String unit, String poNo,
                                  String purchaseorderdate, String childPO, String quotationNo, String vendorShrtDescr,
                                  String vendorName, String SubNature, String poBasicCost,
                                  String hdnSource, String hdnCrtdBy,
                                  String NextApprovalId,  boolean selectionlist, String Actionmode, String remarks) {
        this.RowNo = rowNo;
        this.AprvdStatus = aprvdStatus;
        this.ToBeAprvdStatus = toBeAprvdStatus;
        this.LastApprovedName = lastApprovedName;
        this.LastApprovedDate = lastApprovedDate;
        this.LastRemarks = lastRemarks;
        this.NextSequence = nextSequence;
        this.PK_Id = pK_Id;
        this.BatchId = batchId;
        this.Qty = qty;
        this.Company = company;
        this.Unit = unit;
        this.PONo = poNo;
        this.Purchaseorderdate = purchaseorderdate;
        this.ChildPO = childPO;
        this.QuotationNo = quotationNo;
        this.VendorShrtDescr = vendorShrtDescr;
        this.VendorName = vendorName;
        this.SubNature = SubNature;
        this.POBasicCost = poBasicCost;
        this.hdnSource = hdnSource;
        this.hdnCrtdBy = hdnCrtdBy;
        this.NextApprovalId = NextApprovalId;

        this.selectionlist = selectionlist;
        this.Actionmode = Actionmode;
        this.Remarks = remarks;

    }

    /**
     * Builds a batch row. It stores PurchaseOrderNumber rather than PONo, along with the batch
     * number and date, payment-against, invoice number and date, total amount, and both hdnSource
     * and Source. SubNature, Purchaseorderdate and POBasicCost are not set and read as null, while
     * hdnCrtdBy keeps the empty string.
     */
    public FixedAssetApprovalData(String rowNo, String aprvdStatus, String toBeAprvdStatus, String lastApprovedName,
                                  String lastApprovedDate, String lastRemarks, String nextSequence,
                                  String pK_Id, String batchId, String qty, String company, String unit, String purchaseOrderNumber,
                                  String hdnSource, String nextApprovalId, String batchNumber,
                                  String batchDt, String vendorShrtDescr, String vendorName, String paymentAgainst,
                                  String invoiceNo, String invoiceDate, String totalAmt,
                                  boolean selectionlist, String Actionmode, String remarks, String source) {
        this.RowNo = rowNo;

        this.AprvdStatus = aprvdStatus;
        this.ToBeAprvdStatus = toBeAprvdStatus;
        this.LastApprovedName = lastApprovedName;
        this.LastApprovedDate = lastApprovedDate;
        this.LastRemarks = lastRemarks;
        this.NextSequence = nextSequence;
        this.PK_Id = pK_Id;
        this.BatchId = batchId;
        this.Qty = qty;
        this.Company = company;
        this.Unit = unit;
        this.PurchaseOrderNumber = purchaseOrderNumber;
        this.hdnSource = hdnSource;
        this.NextApprovalId = nextApprovalId;
        this.BatchNumber = batchNumber;

        this.BatchDt = batchDt;
        this.VendorShrtDescr = vendorShrtDescr;
        this.VendorName = vendorName;
        this.PaymentAgainst = paymentAgainst;
        this.InvoiceNo = invoiceNo;
        this.InvoiceDate = invoiceDate;
        this.TotalAmt = totalAmt;
        this.selectionlist = selectionlist;
        this.Actionmode = Actionmode;
        this.Remarks = remarks;

        this.Source = source;

    }

    /**
     * Builds an existing-asset row with asset id, description, unit and the three category levels.
     * The arguments come in the order broadCategory, subCategory, category, which differs from the
     * field layout, so callers must follow the parameter list. Company, vendor and PO fields are
     * left unset.
     */
    public FixedAssetApprovalData(String rowNo, String aprvdStatus, String toBeAprvdStatus, String lastApprovedName, String lastApprovedDate, String lastRemarks, String nextSequence,
                                  String pK_Id, String batchId, String qty, String unit, String assetId, String assetDescr, String broadCategory,
                                  String subCategory, String category, String SubNature,
                                  String NextApprovalId,boolean selectionlist, String Actionmode, String remarks) {
        this.RowNo = rowNo;
        this.AprvdStatus = aprvdStatus;
        this.ToBeAprvdStatus = toBeAprvdStatus;
        this.LastApprovedName = lastApprovedName;
        this.LastApprovedDate = lastApprovedDate;
        this.LastRemarks = lastRemarks;
        this.NextSequence = nextSequence;
        this.PK_Id = pK_Id;
        this.BatchId = batchId;
        this.Qty = qty;
        this.Unit = unit;
        this.AssetId = assetId;
        this.AssetDescr = assetDescr;
        this.SubCategory = subCategory;
        this.Category = category;
        this.BroadCategory = broadCategory;
        this.SubNature = SubNature;
        this.NextApprovalId = NextApprovalId;
        this.selectionlist = selectionlist;
        this.Actionmode = Actionmode;
        this.Remarks = remarks;

    }

    public String getRowNo() {
        return RowNo;
    }

    public void setRowNo(String rowNo) {
        RowNo = rowNo;
    }

    public String getAprvdStatus() {
        return AprvdStatus;
    }

    public void setAprvdStatus(String aprvdStatus) {
        AprvdStatus = aprvdStatus;
    }

    public String getToBeAprvdStatus() {
        return ToBeAprvdStatus;
    }

    public void setToBeAprvdStatus(String toBeAprvdStatus) {
        ToBeAprvdStatus = toBeAprvdStatus;
    }

    public String getLastApprovedName() {
        return LastApprovedName;
    }

    public void setLastApprovedName(String lastApprovedName) {
        LastApprovedName = lastApprovedName;
    }

    public String getLastApprovedDate() {
        return LastApprovedDate;
    }

    public void setLastApprovedDate(String lastApprovedDate) {
        LastApprovedDate = lastApprovedDate;
    }

    public String getLastRemarks() {
        return LastRemarks;
    }

    public void setLastRemarks(String lastRemarks) {
        LastRemarks = lastRemarks;
    }

    public String getNextSequence() {
        return NextSequence;
    }

    public void setNextSequence(String nextSequence) {
        NextSequence = nextSequence;
    }

    /**
     * PK_Id, BatchId and Qty are assigned by every constructor, so every kind of row carries them.
     */
    public String getPK_Id() {
        return PK_Id;
    }

    public void setPK_Id(String PK_Id) {
        this.PK_Id = PK_Id;
    }

    public String getBatchId() {
        return BatchId;
    }

    public void setBatchId(String batchId) {
        BatchId = batchId;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getCompany() {
        return Company;
    }

    public void setCompany(String company) {
        Company = company;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    /**
     * Returns a value only for rows built by the batch overload or set through the setter.
     * Purchase-order rows leave it null and use getPONo instead.
     */
    public String getPurchaseOrderNumber() {
        return PurchaseOrderNumber;
    }

    public void setPurchaseOrderNumber(String purchaseOrderNumber) {
        PurchaseOrderNumber = purchaseOrderNumber;
    }
    /**
     * Returns the empty string rather than null unless a constructor or the setter was handed
     * null, because the field starts empty.
     */
    public String getPONo() {
        return PONo;
    }

    public void setPONo(String PONo) {
        this.PONo = PONo;
    }

    public String getPurchaseorderdate() {
        return Purchaseorderdate;
    }

    public void setPurchaseorderdate(String purchaseorderdate) {
        Purchaseorderdate = purchaseorderdate;
    }

    public String getChildPO() {
        return ChildPO;
    }

    public void setChildPO(String childPO) {
        ChildPO = childPO;
    }

    public String getQuotationNo() {
        return QuotationNo;
    }

    public void setQuotationNo(String quotationNo) {
        QuotationNo = quotationNo;
    }

    public String getVendorShrtDescr() {
        return VendorShrtDescr;
    }

    public void setVendorShrtDescr(String vendorShrtDescr) {
        VendorShrtDescr = vendorShrtDescr;
    }

    public String getVendorName() {
        return VendorName;
    }

    public void setVendorName(String vendorName) {
        VendorName = vendorName;
    }

    public String getSubNature() {
        return SubNature;
    }

    public void setSubNature(String subNature) {
        SubNature = subNature;
    }

    public String getPOBasicCost() {
        return POBasicCost;
    }

    public void setPOBasicCost(String POBasicCost) {
        this.POBasicCost = POBasicCost;
    }

    /**
     * Filled by the purchase-order and batch overloads. A batch row also carries a separate Source
     * value, read through getSource.
     */
    public String getHdnSource() {
        return hdnSource;
    }

    public void setHdnSource(String hdnSource) {
        this.hdnSource = hdnSource;
    }

    public String getHdnCrtdBy() {
        return hdnCrtdBy;
    }

    public void setHdnCrtdBy(String hdnCrtdBy) {
        this.hdnCrtdBy = hdnCrtdBy;
    }

    /**
     * Every constructor assigns this from an argument, so the field's empty-string start value
     * never survives construction and the result is whatever the caller passed.
     */
    public String getNextApprovalId() {
        return NextApprovalId;
    }

    public void setNextApprovalId(String nextApprovalId) {
        NextApprovalId = nextApprovalId;
    }

    /**
     * Only the proposal overload fills this, so other rows return null.
     */
    public String getLastApprvdQty() {
        return LastApprvdQty;
    }

    public void setLastApprvdQty(String lastApprvdQty) {
        LastApprvdQty = lastApprvdQty;
    }

    public String getProposalNo() {
        return ProposalNo;
    }

    public void setProposalNo(String proposalNo) {
        ProposalNo = proposalNo;
    }

    public String getProposalDt() {
        return ProposalDt;
    }

    public void setProposalDt(String proposalDt) {
        ProposalDt = proposalDt;
    }

    public String getDeliveryUnit() {
        return DeliveryUnit;
    }

    public void setDeliveryUnit(String deliveryUnit) {
        DeliveryUnit = deliveryUnit;
    }

    public String getSubCategory() {
        return SubCategory;
    }

    public void setSubCategory(String subCategory) {
        SubCategory = subCategory;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getBroadCategory() {
        return BroadCategory;
    }

    public void setBroadCategory(String broadCategory) {
        BroadCategory = broadCategory;
    }

    public String getCustodianCode() {
        return CustodianCode;
    }

    public void setCustodianCode(String custodianCode) {
        CustodianCode = custodianCode;
    }

    public String getAssetUserID() {
        return AssetUserID;
    }

    public void setAssetUserID(String assetUserID) {
        AssetUserID = assetUserID;
    }

    public String getSubUnit() {
        return SubUnit;
    }

    public void setSubUnit(String subUnit) {
        SubUnit = subUnit;
    }

    public String getSubUnitLocation() {
        return SubUnitLocation;
    }

    public void setSubUnitLocation(String subUnitLocation) {
        SubUnitLocation = subUnitLocation;
    }

    public String getCrtdUserID() {
        return CrtdUserID;
    }

    public void setCrtdUserID(String crtdUserID) {
        CrtdUserID = crtdUserID;
    }

    public String getCrtdUsername() {
        return CrtdUsername;
    }

    public void setCrtdUsername(String crtdUsername) {
        CrtdUsername = crtdUsername;
    }

    public String getBatchNumber() {
        return BatchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        BatchNumber = batchNumber;
    }

    public String getBatchDt() {
        return BatchDt;
    }

    public void setBatchDt(String batchDt) {
        BatchDt = batchDt;
    }

    public String getPaymentAgainst() {
        return PaymentAgainst;
    }

    public void setPaymentAgainst(String paymentAgainst) {
        PaymentAgainst = paymentAgainst;
    }

    /**
     * Filled by both the invoice-figure overload and the batch overload, so its meaning follows
     * whichever one built the row.
     */
    public String getInvoiceNo() {
        return InvoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        InvoiceNo = invoiceNo;
    }

    public String getInvoiceDate() {
        return InvoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        InvoiceDate = invoiceDate;
    }

    public String getTotalAmt() {
        return TotalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        TotalAmt = totalAmt;
    }

    /**
     * Comes from the invamount argument, and NetInvAmount comes from nltamount. Both are stored as
     * given, with no arithmetic between them.
     */
    public String getGrossInvAmount() {
        return GrossInvAmount;
    }

    public void setGrossInvAmount(String grossInvAmount) {
        GrossInvAmount = grossInvAmount;
    }

    public String getNetInvAmount() {
        return NetInvAmount;
    }

    public void setNetInvAmount(String netInvAmount) {
        NetInvAmount = netInvAmount;
    }

    /**
     * The five work-completion getters return values only for rows built by the first overload or
     * set afterwards, and null otherwise.
     */
    public String getWorkComplPercent() {
        return WorkComplPercent;
    }

    public void setWorkComplPercent(String workComplPercent) {
        WorkComplPercent = workComplPercent;
    }

    public String getWorkComplDate() {
        return WorkComplDate;
    }

    public void setWorkComplDate(String workComplDate) {
        WorkComplDate = workComplDate;
    }

    public String getGrossWCAmount() {
        return GrossWCAmount;
    }

    public void setGrossWCAmount(String grossWCAmount) {
        GrossWCAmount = grossWCAmount;
    }

    public String getWCTDSAmount() {
        return WCTDSAmount;
    }

    public void setWCTDSAmount(String WCTDSAmount) {
        this.WCTDSAmount = WCTDSAmount;
    }

    public String getNetWCAmount() {
        return NetWCAmount;
    }

    public void setNetWCAmount(String netWCAmount) {
        NetWCAmount = netWCAmount;
    }

    public String getAssetId() {
        return AssetId;
    }

    public void setAssetId(String assetId) {
        AssetId = assetId;
    }

    public String getAssetDescr() {
        return AssetDescr;
    }

    public void setAssetDescr(String assetDescr) {
        AssetDescr = assetDescr;
    }

    /**
     * Named with a get prefix and a lowercase property rather than isSelectionlist, so callers
     * must use this exact name.
     */
    public boolean getselectionlist() {
        return selectionlist;
    }

    public void setselectionlist(boolean selectionlist) {
        this.selectionlist = selectionlist;
    }

    public String getActionmode() {
        return Actionmode;
    }

    public void setActionmode(String actionmode) {
        Actionmode = actionmode;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    /**
     * Only the batch overload fills Source, and it is a different field from hdnSource.
     */
    public String getSource() {
        return Source;
    }

    public void setSource(String source) {
        Source = source;
    }
    /**
     * Returns the text "0" for rows not built by the proposal overload, unless setEnterqty changed
     * it.
     */
    public String getEnterqty() {
        return Enterqty;
    }

    public void setEnterqty(String enterqty) {
        Enterqty = enterqty;
    }

    /**
     * The empty string by default, replaced only by the proposal overload or setModel.
     * getManufacturer behaves the same way.
     */
    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        Model = model;
    }

    public String getManufacturer() {
        return Manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        Manufacturer = manufacturer;
    }
}
