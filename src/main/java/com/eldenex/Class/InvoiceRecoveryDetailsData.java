/*
 * Keeps one recovery entry as ten strings set in the constructor; the class is Serializable so the
 * entry can be passed or stored whole.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class InvoiceRecoveryDetailsData implements Serializable {

    /**
     * Only V_UnitShrtDescr and V_InstrAmt have getters; the other eight fields are readable only
     * through package-private access.
     */
    String V_UnitShrtDescr,V_ReceiptMode,V_AccCode,V_InstrNo,V_InstrDate,V_InstrBankName,V_InstrBankBranch,
            V_RecoveryAgainst,V_InstrAmt,V_RecvApprvl;

    public InvoiceRecoveryDetailsData(String v_UnitShrtDescr, String v_ReceiptMode, String v_AccCode, String v_InstrNo, String v_InstrDate, String v_InstrBankName, String v_InstrBankBranch, String v_RecoveryAgainst, String v_InstrAmt, String v_RecvApprvl) {
        V_UnitShrtDescr = v_UnitShrtDescr;
        V_ReceiptMode = v_ReceiptMode;
        V_AccCode = v_AccCode;
        V_InstrNo = v_InstrNo;
        V_InstrDate = v_InstrDate;
        V_InstrBankName = v_InstrBankName;
        V_InstrBankBranch = v_InstrBankBranch;
        V_RecoveryAgainst = v_RecoveryAgainst;
        // V_InstrAmt stays a string, so totals across entries require parsing by the caller.
        V_InstrAmt = v_InstrAmt;
        V_RecvApprvl = v_RecvApprvl;
    }

    public String getV_UnitShrtDescr() {
        return V_UnitShrtDescr;
    }

    public String getV_InstrAmt() {
        return V_InstrAmt;
    }
}
