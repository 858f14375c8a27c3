/*
 * Robolectric tests that drive the vendor invoice entry screen end to end through the
 * InvoiceTestSupport helpers, then check what the server's database holds. The first test follows
 * the order the screen needs: header and Go, a line, an advance adjustment, the payment, the
 * document and dates, then confirm. Each step's amounts feed the next, so the totals on screen are
 * checked before the saved voucher rows. The second test stops at Go with a refused GSTIN and
 * checks that no voucher was booked.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.InvoiceTestSupport;
import com.eldenex.dialog.InvoiceAdvanceDetails;
import com.eldenex.dialog.InvoiceDetails;
import com.eldenex.dialog.InvoicePaymentDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EXP_T_InvoiceEntryActivityTest extends InvoiceTestSupport {

    /** Invoice entry from the drawer: header, Go, a line with GST from its HSN code, an advance adjusted, the payment,
        the invoice document, Save & Submit; the voucher goes to its approver. */
    @Test
    public void booksAndSubmitsAVendorInvoice() throws Exception {
        // Logs EMP001 in and opens the entry screen from the home screen's drawer item.
        EXP_T_InvoiceEntryActivity entry = drawer(home("EMP001", "Emp@123"), R.id.nav_invoice_entry, EXP_T_InvoiceEntryActivity.class);
        header(entry, "27AAPFS1234K1ZW", "SS/2425/131");
        // Waits for the load message, so the line is added only after the header's details have
        // come back.
        waitFor(() -> shows(entry, "Details Loaded Successfully"));

        InvoiceDetails line = addLine(entry, "Office Supplies", "Stationery for office use", "10000", "4820");
        // The line's rate of 6.00 applies to CGST and SGST each: 10000 × 6% = 600 per side and
        // IGST is 0, so the total is 10000 + 600 + 600 = 11200.
        assertEquals("600.00", text(line, R.id.txtCGSTAmt));
        assertEquals("6.00", text(line, R.id.txtSGST_CGSTRate));
        assertEquals("0.00", text(line, R.id.txtIGSTAmt));
        assertEquals("11200.00", text(line, R.id.txtTotal));
        type(line, R.id.txtRemark, "Paper & toner");
        saveLine(entry, line);
        // With a single line, the invoice value equals that line's total.
        assertEquals("₹ 11200.00", text(entry, R.id.txt_invoicevalue));

        entry.findViewById(R.id.invoice_advancedeails).performClick();
        RecyclerView advances = entry.findViewById(R.id.recycler_advancedet);
        // The advances list fills in asynchronously, so the wait needs both exactly one row and
        // the advance number on screen before the row is clicked.
        waitFor(() -> advances.getChildCount() == 1 && shows(entry, "ADV/HO/2024/0007"));
        advances.getChildAt(0).performClick();
        // This first pass saves an empty adjustment amount, which must adjust nothing: net payable
        // stays at the full 11200.
        InvoiceAdvanceDetails blank = started(entry, InvoiceAdvanceDetails.class);
        ((EditText) blank.findViewById(R.id.txtCurrentAdjustAmt)).setText("");
        blank.findViewById(R.id.btnsave).performClick();
        returnTo(entry, blank);
        assertEquals("₹ 11200.00", text(entry, R.id.txt_netpayble));
        advances.getChildAt(0).performClick();
        InvoiceAdvanceDetails advance = started(entry, InvoiceAdvanceDetails.class);
        // The open advance has 3000 left, and adjusting all of it brings net payable to 11200 −
        // 3000 = 8200.
        assertEquals("3000.00", text(advance, R.id.txtBalanceAdvance));
        ((EditText) advance.findViewById(R.id.txtCurrentAdjustAmt)).setText("3000");
        advance.findViewById(R.id.btnsave).performClick();
        returnTo(entry, advance);
        assertEquals("₹ 8200.00", text(entry, R.id.txt_netpayble));

        // Vendor payment is chosen before the net payable help opens the payment dialog.
        entry.findViewById(R.id.vendorpayment).performClick();
        entry.findViewById(R.id.help_netpayble).performClick();
        InvoicePaymentDetails payment = started(entry, InvoicePaymentDetails.class);
        // Picking the account fills in its IFSC code, which is checked before saving.
        pick(payment, R.id.helpFavouringName, "Sharma Stationers");
        pick(payment, R.id.helpaccountno, "912020012345678");
        assertEquals("UTIB0000004", text(payment, R.id.txtifsccode));
        payment.findViewById(R.id.btnsave).performClick();
        returnTo(entry, payment);

        attachInvoiceDocument(entry, "SS-2425-131.jpg");
        dueAndPaymentDate(entry);
        // Confirm is pressed only once the document and dates are set, and the result arrives as
        // an alert.
        entry.findViewById(R.id.btnconfirm).performClick();

        String message = alertMessage();
        assertTrue(message, message.matches("Voucher No VEHO\\d{7} Add & Approved.\\nSuccess"));
        // "Voucher No " is 11 characters and the number is VEHO plus 7 digits, so characters 11 to
        // 21 hold the voucher number.
        String voucherNo = message.substring(11, 22);
        assertEquals("A", dbValue("SELECT STATUS FROM VOUCHER WHERE VOUCHERNO = ?", voucherNo));
        // The voucher's total keeps the gross 11200, while the voucher amount is net of the 3000
        // advance.
        assertEquals("11200.00", dbValue("SELECT TOTALAMT FROM VOUCHER WHERE VOUCHERNO = ?", voucherNo));
        assertEquals("8200.00", dbValue("SELECT VOUCHERAMT FROM VOUCHER WHERE VOUCHERNO = ?", voucherNo));
        assertEquals("APR001", dbValue("SELECT A.APPROVERID FROM VOUCHERAPPROVAL A JOIN VOUCHER V ON V.PK_ID = A.VOUCHERPK"
                + " WHERE V.VOUCHERNO = ? AND A.STATUS = 'P'", voucherNo));
        // The CGST and SGST stored on the line add up to 600 + 600 = 1200.
        assertEquals("1200.00", dbValue("SELECT L.CGSTAMOUNT + L.SGST_UGSTAMOUNT FROM INV_LINE L JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK"
                + " WHERE V.VOUCHERNO = ?", voucherNo));
        assertEquals("Paper & toner", dbValue("SELECT L.LREMARKS FROM INV_LINE L JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK"
                + " WHERE V.VOUCHERNO = ?", voucherNo));
        assertEquals("912020012345678", dbValue("SELECT P.ACCOUNTNO FROM INV_PAYMENT P JOIN VOUCHER V ON V.PK_ID = P.VOUCHERPK"
                + " WHERE V.VOUCHERNO = ?", voucherNo));
    }

    /** The server checks the vendor's GSTIN on Go: a GSTIN with a wrong check character is refused. */
    @Test
    public void refusesAWrongVendorGstin() {
        EXP_T_InvoiceEntryActivity entry = drawer(home("EMP001", "Emp@123"), R.id.nav_invoice_entry, EXP_T_InvoiceEntryActivity.class);
        header(entry, "27AAKFS4321Q1ZM", "SC/7781");
        // The refusal names vendor V003, the same id the assertion below looks up.
        waitFor(() -> shows(entry, "Invalid GSTIN 27AAKFS4321Q1ZM (the check character does not match) of vendor V003"));
        // No voucher is linked to an invoice of V003, so the refused Go booked nothing.
        assertNull(dbValue("SELECT VOUCHERNO FROM VOUCHER V JOIN INV_INVOICE I ON I.VOUCHERPK = V.PK_ID WHERE I.VENDORID = 'V003'"));
    }
}
