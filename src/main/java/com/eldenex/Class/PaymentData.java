/*
 * Holds one payment line with an int id, a double amount and text for the mode, bank details and
 * payee. Every field has a getter and a setter, and all are set by one constructor. Unlike the
 * text-only records beside it, the id and amount here are typed numbers, so callers pass numbers
 * rather than strings.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class PaymentData implements Serializable {

    int PkId;
    /**
     * Amount is a double, so decimal sums are inexact. For example, adding 0.1 and 0.2 gives
     * 0.30000000000000004, not 0.3, which matters when amounts are totalled or compared for
     * equality.
     */
    double Amount;
    /**
     * PaymentMode and PayModeDescr are stored independently; nothing here keeps the description in
     * step with the mode.
     */
    String PaymentMode, AccountNo, IfscCode, BankName, PaytoId,PayToName,PayModeDescr;

    public PaymentData(int pkId, double amount, String paymentMode, String accountNo, String ifscCode, String bankName, String paytoId, String payToName, String payModeDescr) {
        PkId = pkId;
        Amount = amount;
        PaymentMode = paymentMode;
        AccountNo = accountNo;
        IfscCode = ifscCode;
        BankName = bankName;
        PaytoId = paytoId;
        PayToName = payToName;
        PayModeDescr = payModeDescr;
    }

    public int getPkId() {
        return PkId;
    }

    public void setPkId(int pkId) {
        PkId = pkId;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public String getPaymentMode() {
        return PaymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        PaymentMode = paymentMode;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String accountNo) {
        AccountNo = accountNo;
    }

    public String getIfscCode() {
        return IfscCode;
    }

    public void setIfscCode(String ifscCode) {
        IfscCode = ifscCode;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getPaytoId() {
        return PaytoId;
    }

    public void setPaytoId(String paytoId) {
        PaytoId = paytoId;
    }

    public String getPayToName() {
        return PayToName;
    }

    public void setPayToName(String payToName) {
        PayToName = payToName;
    }

    public String getPayModeDescr() {
        return PayModeDescr;
    }

    public void setPayModeDescr(String payModeDescr) {
        PayModeDescr = payModeDescr;
    }
}
