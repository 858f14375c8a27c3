package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.InvoiceTestSupport;
import com.eldenex.dialog.InvoiceAdvanceDetails;
import com.eldenex.dialog.InvoiceDetails;
import com.eldenex.dialog.InvoicePaymentDetails;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EXP_T_InvoiceEntryActivityTest extends InvoiceTestSupport {

    /** Invoice entry from the drawer: header, Go, a line with GST from its HSN code, an advance adjusted, the payment,
        the invoice document, Save & Submit; the voucher goes to its approver. */
    @Test
    public void booksAndSubmitsAVendorInvoice() throws Exception {
        EXP_T_InvoiceEntryActivity entry = open(EXP_T_InvoiceEntryActivity.class, fromDrawer(home(), R.id.nav_invoice_entry));
        header(entry, "27AAPFS1234K1ZW", "SS/2425/131");
        waitFor(() -> shows(entry, "Details Loaded Successfully"));

        entry.findViewById(R.id.vendorinvoceentry).performClick();
        entry.findViewById(R.id.fab_Entry).performClick();
        Intent lineIntent = shadowOf(entry).getNextStartedActivity();
        InvoiceDetails line = open(InvoiceDetails.class, lineIntent);
        pick(line, R.id.helpExpDescription, "Office Supplies");
        pick(line, R.id.helpCostCenter, "HOADM");
        pick(line, R.id.helpExpPurpose, "Stationery for office use");
        EditText basicCost = line.findViewById(R.id.txtBasicCost);
        basicCost.requestFocus();
        basicCost.setText("10000");
        pick(line, R.id.helpHSNNumber, "4820");
        waitFor(() -> text(line, R.id.txtCGSTAmt).equals("600.00"));
        assertEquals("6.00", text(line, R.id.txtSGST_CGSTRate));
        assertEquals("0.00", text(line, R.id.txtIGSTAmt));
        assertEquals("11200.00", text(line, R.id.txtTotal));
        line.findViewById(R.id.btnsave).performClick();
        handBack(entry, lineIntent, line);
        assertEquals("₹ 11200.00", text(entry, R.id.txt_invoicevalue));

        entry.findViewById(R.id.invoice_advancedeails).performClick();
        RecyclerView advances = entry.findViewById(R.id.recycler_advancedet);
        waitFor(() -> advances.getChildCount() == 1 && shows(entry, "ADV/HO/2024/0007"));
        advances.getChildAt(0).performClick();
        Intent advanceIntent = shadowOf(entry).getNextStartedActivity();
        InvoiceAdvanceDetails advance = open(InvoiceAdvanceDetails.class, advanceIntent);
        assertEquals("3000.00", text(advance, R.id.txtBalanceAdvance));
        ((EditText) advance.findViewById(R.id.txtCurrentAdjustAmt)).setText("3000");
        advance.findViewById(R.id.btnsave).performClick();
        handBack(entry, advanceIntent, advance);
        assertEquals("₹ 8200.00", text(entry, R.id.txt_netpayble));

        entry.findViewById(R.id.vendorpayment).performClick();
        entry.findViewById(R.id.help_netpayble).performClick();
        Intent paymentIntent = shadowOf(entry).getNextStartedActivity();
        InvoicePaymentDetails payment = open(InvoicePaymentDetails.class, paymentIntent);
        pick(payment, R.id.helpFavouringName, "Sharma Stationers");
        pick(payment, R.id.helpaccountno, "912020012345678");
        assertEquals("UTIB0000004", text(payment, R.id.txtifsccode));
        payment.findViewById(R.id.btnsave).performClick();
        handBack(entry, paymentIntent, payment);

        attachInvoiceDocument(entry);
        entry.findViewById(R.id.vendordetails).performClick();
        pickDate(entry, R.id.helpDueDate, 2025, 2, 14);
        pickDate(entry, R.id.helpPaymentDate, 2025, 2, 14);
        entry.findViewById(R.id.btnconfirm).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.matches("Voucher No VEHO\\d{4}0001 Add & Approved.\\nSuccess"));
        String voucherNo = message.substring(11, 23);
        assertEquals("A", dbValue("SELECT STATUS FROM VOUCHER WHERE VOUCHERNO = ?", voucherNo));
        assertEquals("11200.00", dbValue("SELECT TOTALAMT FROM VOUCHER WHERE VOUCHERNO = ?", voucherNo));
        assertEquals("8200.00", dbValue("SELECT VOUCHERAMT FROM VOUCHER WHERE VOUCHERNO = ?", voucherNo));
        assertEquals("APR001", dbValue("SELECT A.APPROVERID FROM VOUCHERAPPROVAL A JOIN VOUCHER V ON V.PK_ID = A.VOUCHERPK"
                + " WHERE V.VOUCHERNO = ? AND A.STATUS = 'P'", voucherNo));
        assertEquals("1200.00", dbValue("SELECT L.CGSTAMOUNT + L.SGST_UGSTAMOUNT FROM INV_LINE L JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK"
                + " WHERE V.VOUCHERNO = ?", voucherNo));
        assertEquals("912020012345678", dbValue("SELECT P.ACCOUNTNO FROM INV_PAYMENT P JOIN VOUCHER V ON V.PK_ID = P.VOUCHERPK"
                + " WHERE V.VOUCHERNO = ?", voucherNo));
    }

    /** The server checks the vendor's GSTIN on Go: a GSTIN with a wrong check character is refused. */
    @Test
    public void refusesAWrongVendorGstin() {
        EXP_T_InvoiceEntryActivity entry = open(EXP_T_InvoiceEntryActivity.class, fromDrawer(home(), R.id.nav_invoice_entry));
        header(entry, "27AAKFS4321Q1ZM", "SC/7781");
        waitFor(() -> shows(entry, "Invalid GSTIN 27AAKFS4321Q1ZM (the check character does not match) of vendor V003"));
        assertNull(dbValue("SELECT VOUCHERNO FROM VOUCHER V JOIN INV_INVOICE I ON I.VOUCHERPK = V.PK_ID WHERE I.VENDORID = 'V003'"));
    }

    /** Without purchase order, the vendor by its GSTIN, an invoice number and date; Go. */
    private void header(EXP_T_InvoiceEntryActivity entry, String gstin, String invoiceNo) {
        choose(entry, R.id.spn_invoicewithpo, "NO");
        pick(entry, R.id.helpGstNo, gstin);
        ((EditText) entry.findViewById(R.id.txtinvoiceno)).setText(invoiceNo);
        pickDate(entry, R.id.helpinvoicedate, 2025, 1, 15);
        entry.findViewById(R.id.buttonGo).performClick();
    }

    /** The invoice line's document: Attach, Gallery, one picture chosen. */
    private void attachInvoiceDocument(EXP_T_InvoiceEntryActivity entry) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        entry.findViewById(R.id.vendorinvoceentry).performClick();
        RecyclerView lines = entry.findViewById(R.id.recycler_invoicedet);
        waitFor(() -> lines.getChildCount() == 1);
        lines.getChildAt(0).findViewById(R.id.img_attachdoc).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(entry).getNextStartedActivity();
        File picture = new File(app.getFilesDir(), "SS-2425-131.jpg");
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        shadowOf(entry).receiveResult(gallery, 1, new Intent().putExtra("FilePathList", chosen));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
