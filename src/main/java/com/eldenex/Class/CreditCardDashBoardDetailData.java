/*
 * Represents one detail line of a credit card dashboard as a Serializable bean of eleven strings.
 * These are company, employee code, card number, supplier, voucher date, batch number, start and
 * end dates, amount, balance and adjusted amount. The constructor sets them all, and each has a
 * getter and setter. Values are held exactly as given, with no parsing, date ordering or amount
 * checks.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class CreditCardDashBoardDetailData implements Serializable {
    String v_company;
    String v_empCode;
    String v_voucherDate;
    String v_batchNumber;
    String v_startDate;
    String v_endDate;
    String v_amount;
    String v_balanceAmt;
    String v_adjustedAmt;
    /**
     * Card number and supplier are declared last but are passed third and fourth to the
     * constructor.
     */
    String v_CredicardNumber;
    String v_Supplier;

    /**
     * Parameter order differs from field order: card number and supplier come right after the
     * employee code, before the voucher date. All eleven are Strings, so a caller following field
     * order would still compile but would store, for example, the voucher date as the card number.
     */
    public CreditCardDashBoardDetailData(String v_company, String v_empCode,String v_CredicardNum, String v_Supplier, String v_voucherDate, String v_batchNumber, String v_startDate, String v_endDate, String v_amount, String v_balanceAmt, String v_adjustedAmt) {
        this.v_company = v_company;
        this.v_empCode = v_empCode;
        this.v_voucherDate = v_voucherDate;
        this.v_batchNumber = v_batchNumber;
        this.v_startDate = v_startDate;
        this.v_endDate = v_endDate;
        this.v_amount = v_amount;
        this.v_balanceAmt = v_balanceAmt;
        this.v_adjustedAmt = v_adjustedAmt;
        this.v_CredicardNumber = v_CredicardNum;
        this.v_Supplier = v_Supplier;
    }

    public String getV_CredicardNumber() {
        return v_CredicardNumber;
    }

    public void setV_CredicardNumber(String v_CredicardNumber) {
        this.v_CredicardNumber = v_CredicardNumber;
    }

    public String getV_Supplier() {
        return v_Supplier;
    }

    public void setV_Supplier(String v_Supplier) {
        this.v_Supplier = v_Supplier;
    }

    public String getV_company() {
        return v_company;
    }

    public void setV_company(String v_company) {
        this.v_company = v_company;
    }

    public String getV_empCode() {
        return v_empCode;
    }

    public void setV_empCode(String v_empCode) {
        this.v_empCode = v_empCode;
    }

    public String getV_voucherDate() {
        return v_voucherDate;
    }

    public void setV_voucherDate(String v_voucherDate) {
        this.v_voucherDate = v_voucherDate;
    }

    public String getV_batchNumber() {
        return v_batchNumber;
    }

    public void setV_batchNumber(String v_batchNumber) {
        this.v_batchNumber = v_batchNumber;
    }

    public String getV_startDate() {
        return v_startDate;
    }

    public void setV_startDate(String v_startDate) {
        this.v_startDate = v_startDate;
    }

    public String getV_endDate() {
        return v_endDate;
    }

    public void setV_endDate(String v_endDate) {
        this.v_endDate = v_endDate;
    }

    public String getV_amount() {
        return v_amount;
    }

    public void setV_amount(String v_amount) {
        this.v_amount = v_amount;
    }

    public String getV_balanceAmt() {
        return v_balanceAmt;
    }

    public void setV_balanceAmt(String v_balanceAmt) {
        this.v_balanceAmt = v_balanceAmt;
    }

    public String getV_adjustedAmt() {
        return v_adjustedAmt;
    }

    public void setV_adjustedAmt(String v_adjustedAmt) {
        this.v_adjustedAmt = v_adjustedAmt;
    }
}
