/*
 * Exercises the approval inbox for two voucher types: EO vouchers are opened and approved as a
 * batch, and a TS voucher is rejected only once remarks are given. Each test opens the inbox for
 * APR001 and one voucher type, then selects rows through their selection image. It acts through
 * the approve or reject layout and a confirmation. Finally it reads the voucher, inbox, log and
 * count tables to see where each voucher went.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class commonapprovalActivityTest extends ApprovalTestSupport {

    /** The reimbursement card's inbox: opening a voucher, then approving two; each moves along its path. */
    @Test
    public void approvedVouchersMoveAlongTheirPath() throws Exception {
        // Both counts are read before acting, so the end can check that approving two vouchers
        // lowers each by exactly two. For example, a bucket of 5 should end at 3.
        String bucket = "SELECT COUNT FROM MB_APPROVALBUCKET_EXPENSE WHERE USERID = 'APR001' AND VOUCHERTYPE = 'EO'";
        int reimbursements = Integer.parseInt(dbValue(bucket));
        String waiting = dbValue("SELECT APPROVALCOUNT FROM MB_APPROVALCOUNT WHERE USERID = 'APR001'");
        commonapprovalActivity inbox = inbox("APR001", "Apr@123", "EO");
        waitFor(() -> shows(inbox, "VR No :EOHO2500902"));
        assertTrue(shows(inbox, "VR No :EOHO2500901"));
        assertTrue(shows(inbox, "Ravi Kumar"));
        // The inbox is limited to the requested type, so this approver's TS voucher does not
        // appear.
        assertFalse(shows(inbox, "TSHO2500901"));

        // a tap opens the voucher: its details are asked of the server (MB_EmpExpBooking SV)
        row(inbox, 0).findViewById(R.id.relative).performClick();
        // The tap shows a progress dialog at once. Waiting for it to close ensures the server's
        // answer has been handled before any rows are selected.
        ProgressDialog opening = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Processing...", shadowOf(opening).getMessage().toString());
        waitFor(() -> !opening.isShowing());

        row(inbox, 0).findViewById(R.id.selectedImage).performClick();
        row(inbox, 1).findViewById(R.id.selectedImage).performClick();
        assertEquals("Selected 2", inbox.getTitle().toString());
        inbox.findViewById(R.id.approveLayout).performClick();
        confirm();

        waitFor(() -> !shows(inbox, "VR No :EOHO2500901") && !shows(inbox, "VR No :EOHO2500902"));
        // The two approved vouchers end differently. EOHO2500901 takes status L, while EOHO2500902
        // becomes A and lands in FAA001's inbox, and its latest log entry records APR001's
        // approval.
        assertEquals("L", dbValue("SELECT STATUS FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500901'"));
        assertEquals("A", dbValue("SELECT STATUS FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500902'"));
        assertEquals("FAA001", dbValue("SELECT I.USERID FROM MB_APPROVALINBOX I JOIN VOUCHER V ON V.PK_ID = I.VOUCHERPK"
                + " WHERE V.VOUCHERNO = 'EOHO2500902'"));
        assertEquals("Approved APR001", dbValue("SELECT L.ACTION || ' ' || L.USERID FROM VOUCHERLOG L JOIN VOUCHER V"
                + " ON V.PK_ID = L.VOUCHERPK WHERE V.VOUCHERNO = 'EOHO2500902' ORDER BY L.PK_ID DESC LIMIT 1"));
        assertEquals(String.valueOf(reimbursements - 2), dbValue(bucket));
        assertEquals(String.valueOf(Integer.parseInt(waiting) - 2), dbValue("SELECT APPROVALCOUNT FROM MB_APPROVALCOUNT WHERE USERID = 'APR001'"));
    }

    /** A rejection without remarks is stopped on the phone; with remarks the voucher is rejected. */
    @Test
    public void rejectingNeedsRemarks() throws Exception {
        commonapprovalActivity inbox = inbox("APR001", "Apr@123", "TS");
        waitFor(() -> shows(inbox, "VR No :TSHO2500901"));
        row(inbox, 0).findViewById(R.id.selectedImage).performClick();

        inbox.findViewById(R.id.rejectLayout).performClick();

        // Without remarks, the reject stops before any confirmation: a message and a field error
        // appear, no AlertDialog is shown, and the voucher keeps status A.
        waitFor(() -> shows(inbox, "Plase Enter Remarks..."));
        EditText remarks = row(inbox, 0).findViewById(R.id.txtremarks);
        assertEquals("Please Enter Remarks", remarks.getError().toString());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("A", dbValue("SELECT STATUS FROM VOUCHER WHERE VOUCHERNO = 'TSHO2500901'"));

        remarks.setText("Fare above the travel policy");
        inbox.findViewById(R.id.rejectLayout).performClick();
        confirm();

        waitFor(() -> !shows(inbox, "VR No :TSHO2500901"));
        assertEquals("R", dbValue("SELECT STATUS FROM VOUCHER WHERE VOUCHERNO = 'TSHO2500901'"));
        // The remarks reach the log: the last VOUCHERLOG row reads the action followed by the
        // remarks typed above.
        assertEquals("Rejected Fare above the travel policy", dbValue("SELECT L.ACTION || ' ' || L.REMARKS FROM VOUCHERLOG L"
                + " JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK WHERE V.VOUCHERNO = 'TSHO2500901' ORDER BY L.PK_ID DESC LIMIT 1"));
    }
}
