/*
 * Opens RecoveryDetails for a new recovery after EMP001 logs in. It first saves with receipt mode
 * CHEQUE and no unit, to get the unit error. It then fills the unit, the bank GL code and
 * component lookups and the cheque fields, and saves again. The second save must return result
 * code 1 with a RecoveryData carrying the chosen codes and the amount.
 */
package com.eldenex.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.eldenex.Class.RecoveryData;
import com.eldenex.AppTestSupport;
import com.eldenex.UnoPackage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecoveryDetailsTest extends AppTestSupport {

    /** The recovery of a travel voucher (opened as the booking screen opens it for a new recovery): a cheque into the
        unit's bank account (GL code lookup) for an employee recovery component (component lookup) comes back to it. */
    @Test
    public void chequeRecoveryComesBackToTheVoucher() {
        logIn("EMP001", "Emp@123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecoveryDetails.class);
        // These are the extras of a new recovery; Action and data hold the literal text Null, not
        // a null value.
        intent.putExtra("Mode", "add");
        intent.putExtra("Action", "Null");
        intent.putExtra("data", "Null");
        intent.putExtra("VoucherType", "EMP");
        intent.putExtra("RevisedFlag", "N");
        RecoveryDetails recovery = open(RecoveryDetails.class, intent);

        choose(recovery, R.id.spnReceiptMode, "CHEQUE");
        recovery.findViewById(R.id.btnsave).performClick();
        // With only the receipt mode set, the save must stop on the empty unit and set this error
        // on its field.
        assertEquals("Enter Recovery Unit...", error(recovery, R.id.txtRecoveryUnit));

        type(recovery, R.id.txtRecoveryUnit, "HO");
        pick(recovery, R.id.helpBankGLCode, "HDFC-CA-0060");
        pick(recovery, R.id.helpComponentCode, "ADVREC");
        type(recovery, R.id.txtInstrumentNo, "104522");
        type(recovery, R.id.txtInstrumentDate, "10/06/2024");
        type(recovery, R.id.txtInstrumentBankName, "HDFC Bank");
        type(recovery, R.id.txtInstrumentBankBranch, "Andheri East");
        type(recovery, R.id.txtInstrumentAmount, "1500");
        recovery.findViewById(R.id.btnsave).performClick();

        assertEquals(1, shadowOf(recovery).getResultCode());
        RecoveryData data = (RecoveryData) shadowOf(recovery).getResultIntent().getSerializableExtra("recoveryData");
        assertEquals("HDFC-CA-0060", data.getV_BnkGlCode());
        assertEquals("ADVREC", data.getV_InstrCompCode());
        // The amount typed as the text 1500 comes back as a double, compared within 0.001.
        assertEquals(1500.0, data.getV_InstrAmt(), 0.001);
    }
}
