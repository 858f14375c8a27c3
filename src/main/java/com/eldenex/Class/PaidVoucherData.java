/*
 * Holds one paid voucher record as fifteen mutable String fields, all set by one constructor and
 * each with a getter and a setter. Amounts, dates and bank details are kept as text and never
 * parsed or checked, so their format is whatever the code that builds the object supplies. No
 * field depends on another; for example, changing PayMode does not clear or require any of the
 * bank fields.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class PaidVoucherData implements Serializable {

    /**
     * The field names start with a capital letter while the parameters use lower camel case. The
     * parameters therefore do not shadow the fields, and the assignments need no this. prefix.
     */
    String  Company,Unit,VoucherType,VoucherNo,VoucherDt,VoucherAmt,PayMode,PayToFavour,PayToBnkAccNo,PayToIFSCCode,PayToBankName,PrintLocation,PayLocation,InstrNo,InstrDt;

    /**
     * The arguments follow the field order exactly. Because all of them are Strings, swapping two
     * arguments such as voucherNo and voucherDt compiles without error and stores each value in
     * the wrong field.
     */
    public PaidVoucherData(String company, String unit, String voucherType, String voucherNo, String voucherDt, String voucherAmt, String payMode, String payToFavour, String payToBnkAccNo, String payToIFSCCode, String payToBankName, String printLocation, String payLocation, String instrNo, String instrDt) {
        Company = company;
        Unit = unit;
        VoucherType = voucherType;
        VoucherNo = voucherNo;
        VoucherDt = voucherDt;
        // VoucherAmt is text; any arithmetic on it needs parsing first, and a value that is not a
        // number is only detected there.
        VoucherAmt = voucherAmt;
        PayMode = payMode;
        PayToFavour = payToFavour;
        // The payee's account number, IFSC code and bank name are stored as given, whatever
        // PayMode holds.
        PayToBnkAccNo = payToBnkAccNo;
        PayToIFSCCode = payToIFSCCode;
        PayToBankName = payToBankName;
        PrintLocation = printLocation;
        PayLocation = payLocation;
        // InstrNo and InstrDt are plain text with no format enforced here.
        InstrNo = instrNo;
        InstrDt = instrDt;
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

    public String getVoucherType() {
        return VoucherType;
    }

    public void setVoucherType(String voucherType) {
        VoucherType = voucherType;
    }

    public String getVoucherNo() {
        return VoucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        VoucherNo = voucherNo;
    }

    public String getVoucherDt() {
        return VoucherDt;
    }

    public void setVoucherDt(String voucherDt) {
        VoucherDt = voucherDt;
    }

    public String getVoucherAmt() {
        return VoucherAmt;
    }

    public void setVoucherAmt(String voucherAmt) {
        VoucherAmt = voucherAmt;
    }

    public String getPayMode() {
        return PayMode;
    }

    public void setPayMode(String payMode) {
        PayMode = payMode;
    }

    public String getPayToFavour() {
        return PayToFavour;
    }

    public void setPayToFavour(String payToFavour) {
        PayToFavour = payToFavour;
    }

    public String getPayToBnkAccNo() {
        return PayToBnkAccNo;
    }

    public void setPayToBnkAccNo(String payToBnkAccNo) {
        PayToBnkAccNo = payToBnkAccNo;
    }

    public String getPayToIFSCCode() {
        return PayToIFSCCode;
    }

    public void setPayToIFSCCode(String payToIFSCCode) {
        PayToIFSCCode = payToIFSCCode;
    }

    public String getPayToBankName() {
        return PayToBankName;
    }

    public void setPayToBankName(String payToBankName) {
        PayToBankName = payToBankName;
    }

    public String getPrintLocation() {
        return PrintLocation;
    }

    public void setPrintLocation(String printLocation) {
        PrintLocation = printLocation;
    }

    public String getPayLocation() {
        return PayLocation;
    }

    public void setPayLocation(String payLocation) {
        PayLocation = payLocation;
    }

    public String getInstrNo() {
        return InstrNo;
    }

    public void setInstrNo(String instrNo) {
        InstrNo = instrNo;
    }

    public String getInstrDt() {
        return InstrDt;
    }

    public void setInstrDt(String instrDt) {
        InstrDt = instrDt;
    }
}
