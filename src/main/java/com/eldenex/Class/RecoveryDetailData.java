/*
 * Serializable record of one recovery document: ten strings set once in the constructor and read
 * through getters, with no parsing of the value or the date.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class RecoveryDetailData implements Serializable {

    String PK_ID,Company,Unit,DocNo,RecoveryAgainst,RecoveryValue,DocDate,ReceiptMode,Narration,Status;

    public RecoveryDetailData(String PK_ID, String company, String unit, String docNo, String recoveryAgainst,
                              String recoveryValue, String docDate, String receiptMode, String narration, String status) {
        // this. is needed because the parameter PK_ID has the same name as the field; the
        // lower-case parameters below differ from their fields, so plain assignment reaches them.
        this.PK_ID = PK_ID;
        Company = company;
        Unit = unit;
        DocNo = docNo;
        RecoveryAgainst = recoveryAgainst;
        RecoveryValue = recoveryValue;
        DocDate = docDate;
        ReceiptMode = receiptMode;
        Narration = narration;
        Status = status;
    }

    public String getCompany() {
        return Company;
    }

    public String getUnit() {
        return Unit;
    }

    public String getDocNo() {
        return DocNo;
    }

    public String getRecoveryAgainst() {
        return RecoveryAgainst;
    }

    public String getRecoveryValue() {
        return RecoveryValue;
    }

    public String getDocDate() {
        return DocDate;
    }

    public String getReceiptMode() {
        return ReceiptMode;
    }

    public String getNarration() {
        return Narration;
    }

    public String getStatus() {
        return Status;
    }
}
