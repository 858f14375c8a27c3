/*
 * Holds one voucher approval entry: voucher identity, company and unit, amounts, dates, employee
 * details, workflow markers such as sequence, batch, group and next approver, remarks, and a
 * selection flag. It can be built fully through a 32-argument constructor, or built empty through
 * the no-argument constructor and then filled by setters. Several fields have two accessor
 * spellings that read and write the same field, so either name can be used. Two fields have a
 * getter but no setter. The class is not Serializable.
 */
package com.eldenex.Class;

public class ApprovalData {

    /**
     * All fields are private. Every value except the selection flag is a String, so amounts and
     * dates are stored exactly as the text supplied.
     */
    private String VoucherNo;
    private String Company;
    private String Unit;
    private String VoucherAmt;
    private String TotalPoAmt;
    private String VoucherDate;
    private String VocuherId;
    private String MenuId;
    private String hdnToBeAprvdStatus;
    private String EmpId;
    private String hdnNextSequence;
    private String hdnBatchId;
    private String Remarks;
    /**
     * This is the only non-String field; it defaults to false when the no-argument constructor is
     * used.
     */
    private boolean selectionlist;
    private String hdnCrtBy;
    private String Actionmode;
    private String hdnGroupId;
    private String ExceptionRemarks;
    private String EmpRole;
    private String EmpDesignation;
    /**
     * This is separate from hdnNextApprover below; each has its own accessors, and setting one
     * leaves the other unchanged.
     */
    private String NextApprover;
    private String EmpName;
    private String v_hdnAttachTo;
    private String v_hdnVoucherType;
    private String v_InvoiceNo;
    private String v_Expenses;
    private String v_hdnUnitDescr;
    private String hdnNextApprovedByGrp;
    /**
     * Like hdnNextApprovedByGrp above, this field has a getter but no setter. It keeps the value
     * passed to the full constructor, or stays null after the no-argument one.
     */
    private String hdnNextApprover;
    private String PayToFavour;
    private String hdnMenuslno;
    private String AdvanceRemarks;

    /**
     * The parameter order does not match the field order: hdnCrtBy is passed before selectionlist,
     * while the fields declare selectionlist first. Because 31 of the 32 parameters are Strings, a
     * misplaced String argument still compiles and only shows up as a wrong value. The compiler
     * checks the position of the boolean only.
     */
    public ApprovalData(String voucherNo, String company, String unit, String voucherAmt, String totalPoAmt, String voucherDate, String vocuherId, String menuId, String hdnToBeAprvdStatus, String empId, String hdnNextSequence, String hdnBatchId, String remarks, String hdnCrtBy, boolean selectionlist, String actionmode, String hdnGroupId, String exceptionRemarks, String empRole, String empDesignation, String nextApprover, String empName, String v_hdnAttachTo, String v_hdnVoucherType, String v_InvoiceNo, String v_Expenses, String v_hdnUnitDescr, String hdnNextApprovedByGrp, String hdnNextApprover, String payToFavour, String hdnMenuslno, String advanceRemarks) {
        VoucherNo = voucherNo;
        Company = company;
        Unit = unit;
        VoucherAmt = voucherAmt;
        TotalPoAmt = totalPoAmt;
        VoucherDate = voucherDate;
        VocuherId = vocuherId;
        MenuId = menuId;
        this.hdnToBeAprvdStatus = hdnToBeAprvdStatus;
        EmpId = empId;
        this.hdnNextSequence = hdnNextSequence;
        this.hdnBatchId = hdnBatchId;
        Remarks = remarks;
        this.selectionlist = selectionlist;
        this.hdnCrtBy = hdnCrtBy;
        Actionmode = actionmode;
        this.hdnGroupId = hdnGroupId;
        ExceptionRemarks = exceptionRemarks;
        EmpRole = empRole;
        EmpDesignation = empDesignation;
        NextApprover = nextApprover;
        EmpName = empName;
        this.v_hdnAttachTo = v_hdnAttachTo;
        this.v_hdnVoucherType = v_hdnVoucherType;
        this.v_InvoiceNo = v_InvoiceNo;
        this.v_Expenses = v_Expenses;
        this.v_hdnUnitDescr = v_hdnUnitDescr;
        this.hdnNextApprovedByGrp = hdnNextApprovedByGrp;
        this.hdnNextApprover = hdnNextApprover;
        PayToFavour = payToFavour;
        this.hdnMenuslno = hdnMenuslno;
        AdvanceRemarks = advanceRemarks;
    }

    public String getHdnNextApprovedByGrp() {
        return hdnNextApprovedByGrp;
    }

    public String getHdnNextApprover() {
        return hdnNextApprover;
    }

    public String getAdvanceRemarks() {
        return AdvanceRemarks;
    }

    public void setAdvanceRemarks(String advanceRemarks) {
        AdvanceRemarks = advanceRemarks;
    }

    /**
     * The setter for the invoice number sits here, while its getter appears further down; both act
     * on v_InvoiceNo.
     */
    public void setV_InvoiceNo(String v_InvoiceNo) {
        this.v_InvoiceNo = v_InvoiceNo;
    }

    public String getV_hdnUnitDescr() {
        return v_hdnUnitDescr;
    }

    public void setV_hdnUnitDescr(String v_hdnUnitDescr) {
        this.v_hdnUnitDescr = v_hdnUnitDescr;
    }

    public String getV_Expenses() {
        return v_Expenses;
    }

    public void setV_Expenses(String v_Expenses) {
        this.v_Expenses = v_Expenses;
    }


    /**
     * Returns NextApprover, not hdnNextApprover; the latter is read only through
     * getHdnNextApprover.
     */
    public String getNextApprover() {
        return NextApprover;
    }

    public void setNextApprover(String nextApprover) {
        NextApprover = nextApprover;
    }

    public String getEmpRole() {
        return EmpRole;
    }

    public void setEmpRole(String empRole) {
        EmpRole = empRole;
    }

    public String getExceptionRemarks() {
        return ExceptionRemarks;
    }

    public void setExceptionRemarks(String exceptionRemarks) {
        ExceptionRemarks = exceptionRemarks;
    }

    public String getEmpDesignation() {
        return EmpDesignation;
    }

    public void setEmpDesignation(String empDesignation) {
        EmpDesignation = empDesignation;
    }

    /**
     * Leaves every String field null and selectionlist false. Callers must set whatever they later
     * read, or they get null back. The two fields with no setter always stay null on this path.
     */
    public ApprovalData() {
    }

    /**
     * Reads the same field as gethdnToBeAprvdStatus further down, so both spellings return one
     * value.
     */
    public String getHdnToBeAprvdStatus() {
        return hdnToBeAprvdStatus;
    }

    public void setHdnToBeAprvdStatus(String hdnToBeAprvdStatus) {
        this.hdnToBeAprvdStatus = hdnToBeAprvdStatus;
    }

    /**
     * Reads the same field as gethdnNextSequence, so a write through either setter is seen by both
     * getters.
     */
    public String getHdnNextSequence() {
        return hdnNextSequence;
    }

    public void setHdnNextSequence(String hdnNextSequence) {
        this.hdnNextSequence = hdnNextSequence;
    }

    /**
     * hdnBatchId can also be reached through gethdnBatchId and sethdnBatchId.
     */
    public String getHdnBatchId() {
        return hdnBatchId;
    }

    public void setHdnBatchId(String hdnBatchId) {
        this.hdnBatchId = hdnBatchId;
    }

    /**
     * hdnCrtBy can also be reached through gethdnCrtBy and sethdnCrtBy.
     */
    public String getHdnCrtBy() {
        return hdnCrtBy;
    }

    public void setHdnCrtBy(String hdnCrtBy) {
        this.hdnCrtBy = hdnCrtBy;
    }

    public String getEmpName() {
        return EmpName;
    }

    public void setEmpName(String empName) {
        EmpName = empName;
    }


    /**
     * isSelectionlist and getselectionlist return the same field, and setSelectionlist and
     * setselectionlist both write it.
     */
    public boolean isSelectionlist() {
        return selectionlist;
    }

    public void setSelectionlist(boolean selectionlist) {
        this.selectionlist = selectionlist;
    }

    public String getHdnGroupId() {
        return hdnGroupId;
    }

    public void setHdnGroupId(String hdnGroupId) {
        this.hdnGroupId = hdnGroupId;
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
     * The accessor name keeps the field's own spelling, VocuherId.
     */
    public String getVocuherId() {
        return VocuherId;
    }

    public void setVocuherId(String vocuherId) {
        VocuherId = vocuherId;
    }

    public String getMenuId() {
        return MenuId;
    }

    public void setMenuId(String menuId) {
        MenuId = menuId;
    }

    public String getVoucherNo() {
        return VoucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        VoucherNo = voucherNo;
    }

    public String getVoucherDate() {
        return VoucherDate;
    }

    public void setVoucherDate(String voucherDate) {
        VoucherDate = voucherDate;
    }

    /**
     * Returns the amount as stored text; no formatting or parsing happens here.
     */
    public String getVoucherAmt() {
        return VoucherAmt;
    }

    public void setVoucherAmt(String voucherAmt) {
        VoucherAmt = voucherAmt;
    }

    /**
     * Lower-case twin of isSelectionlist.
     */
    public boolean getselectionlist() {
        return selectionlist;
    }

    public void setselectionlist(boolean selectionlist) {
        this.selectionlist = selectionlist;
    }

    /**
     * Twin of getHdnToBeAprvdStatus, with no separate storage.
     */
    public String gethdnToBeAprvdStatus() {
        return hdnToBeAprvdStatus;
    }

    public void sethdnToBeAprvdStatus(String hdnToBeAprvdStatus) {
        this.hdnToBeAprvdStatus = hdnToBeAprvdStatus;
    }

    public String getEmpId() {
        return EmpId;
    }

    public void setEmpId(String empId) {
        EmpId = empId;
    }

    public String gethdnNextSequence() {
        return hdnNextSequence;
    }

    public void sethdnNextSequence(String hdnNextSequence) {
        this.hdnNextSequence = hdnNextSequence;
    }

    public String gethdnBatchId() {
        return hdnBatchId;
    }

    public void sethdnBatchId(String hdnBatchId) {
        this.hdnBatchId = hdnBatchId;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String gethdnCrtBy() {
        return hdnCrtBy;
    }

    public void sethdnCrtBy(String hdnCrtBy) {
        this.hdnCrtBy = hdnCrtBy;
    }

    /**
     * The action mode is a free String; nothing here limits it to a set of values.
     */
    public String getActionmode() {
        return Actionmode;
    }

    public void setActionmode(String actionmode) {
        Actionmode = actionmode;
    }

    public String getV_hdnAttachTo() {
        return v_hdnAttachTo;
    }

    public void setV_hdnAttachTo(String v_hdnAttachTo) {
        this.v_hdnAttachTo = v_hdnAttachTo;
    }

    public String getV_hdnVoucherType() {
        return v_hdnVoucherType;
    }

    public void setV_hdnVoucherType(String v_hdnVoucherType) {
        this.v_hdnVoucherType = v_hdnVoucherType;
    }

    public String getV_InvoiceNo() {
        return v_InvoiceNo;
    }

    public String getPayToFavour() {
        return PayToFavour;
    }

    public void setPayToFavour(String payToFavour) {
        PayToFavour = payToFavour;
    }

    public String getHdnMenuslno() {
        return hdnMenuslno;
    }

    public void setHdnMenuslno(String hdnMenuslno) {
        this.hdnMenuslno = hdnMenuslno;
    }

    /**
     * Independent of VoucherAmt; no method relates the two amounts.
     */
    public String getTotalPoAmt() {
        return TotalPoAmt;
    }

    public void setTotalPoAmt(String totalPoAmt) {
        TotalPoAmt = totalPoAmt;
    }
}
