/*
 * Carries ten String columns for one voucher row, including Amount, which is held as text, so
 * sorting or summing needs parsing by the caller. Every field can be set through the constructor
 * or changed later by its paired setter, and no value is validated, converted or defaulted. The
 * class does not implement Serializable.
 */
package com.eldenex.Class;

public class VoucherNumberTableData
{
    /**
     * These fields are package-private, so other classes in this package can read or write them
     * without the accessors.
     */
    String VoucherNo, UnitShrtDescr, CrtdBy, EmpID, VoucherType, ExpCategDesc, ExpSubCategDesc, Amount, CompShrtDescr, Invoiceno;

    /**
     * All ten parameters are Strings and map to fields in declaration order, so the compiler
     * cannot catch two arguments passed in the wrong position, for example EmpID and CrtdBy
     * swapped.
     */
    public VoucherNumberTableData(String VoucherNo, String UnitShrtDescr, String CrtdBy,String EmpID, String VoucherType, String ExpCategDesc, String ExpSubCategDesc, String Amount, String CompShrtDescr, String Invoiceno)
    {
        this.VoucherNo = VoucherNo;
        this.UnitShrtDescr = UnitShrtDescr;
        this.CrtdBy = CrtdBy;
        this.EmpID = EmpID;
        this.VoucherType = VoucherType;
        this.ExpCategDesc = ExpCategDesc;
        this.ExpSubCategDesc = ExpSubCategDesc;
        this.Amount = Amount;
        this.CompShrtDescr = CompShrtDescr;
        this.Invoiceno = Invoiceno;
    }

    public String getVoucherNo() {   return VoucherNo; }
    public void setVoucherNo(String VoucherNo) {    this.VoucherNo = VoucherNo;  }

    public String getUnitShrtDescr() {  return UnitShrtDescr; }
    public void setUnitShrtDescr(String UnitShrtDescr) {  this.UnitShrtDescr = UnitShrtDescr;   }

    public String getCrtdBy() {   return CrtdBy; }
    public void setCrtdBy(String CrtdBy) {    this.CrtdBy = CrtdBy;  }

    public String getEmpID() {return EmpID;}
    public void setEmpID(String EmpID) {this.EmpID = EmpID;}

    public String getVoucherType() {   return VoucherType; }
    public void setVoucherType(String VoucherType) {    this.VoucherType = VoucherType;  }

    public String getExpCategDesc() {   return ExpCategDesc; }
    public void setExpCategDesc(String ExpCategDesc) {    this.ExpCategDesc = ExpCategDesc;  }

    public String getExpSubCategDesc() {   return ExpSubCategDesc; }
    public void setExpSubCategDesc(String ExpSubCategDesc) {    this.ExpSubCategDesc = ExpSubCategDesc; }

    public String getAmount() {   return Amount; }
    public void setAmount(String Amount) {    this.Amount = Amount;  }

    public String getCompShrtDescr() {   return CompShrtDescr; }
    public void setCompShrtDescr(String CompShrtDescr) {    this.CompShrtDescr = CompShrtDescr;  }

    public String getInvoiceno() {   return Invoiceno; }
    public void setInvoiceno(String Invoiceno) {    this.Invoiceno = Invoiceno;  }

}
