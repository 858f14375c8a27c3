/*
 * Follows an e-invoice QR code through the app from end to end. A JWT-shaped token is built whose
 * payload's "data" claim holds the invoice JSON. It is read first by QRCodeFinal, opened from the
 * home screen's toolbar, and stored. The same token is then scanned on the invoice entry, filling
 * the vendor and invoice fields. A line is added, a document is attached and dates are set. Save &
 * Submit is pressed twice, first to check against the stored code and then to save. scan() stands
 * in for the zxing scanner by answering the activity the screen started.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.eldenex.InvoiceTestSupport;
import com.eldenex.dialog.InvoiceDetails;
import com.journeyapps.barcodescanner.CaptureActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QRCodeFinalTest extends InvoiceTestSupport {

    /** An e-invoice's signed QR code is read with the app (QR scan of the toolbar) and kept; scanned again on the invoice
        entry it fills in the invoice, and on Save & Submit the invoice is checked against the QR code kept. */
    @Test
    public void readsAnEInvoiceQrCodeAndBooksTheInvoiceFromIt() throws Exception {
        // One token serves both scans, so the invoice checked on Save & Submit matches the one
        // stored.
        String qr = signedEInvoiceQr();
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        shadowOf(home).clickMenuItem(R.id.menu_qrscan);
        QRCodeFinal reader = open(QRCodeFinal.class, shadowOf(home).getNextStartedActivity());
        // scan() expects the reader to have already started CaptureActivity.
        scan(reader, qr);
        waitFor(() -> text(reader, R.id.txtDocNo).equals("KI/24-25/0457"));
        assertEquals("29AAACK5678M1ZT", text(reader, R.id.txtSellerGst));
        assertEquals("11800", text(reader, R.id.txtTotalInvVal));
        reader.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> shows(reader, "Data inserted Successfully"));

        EXP_T_InvoiceEntryActivity entry = drawer(home, R.id.nav_invoice_entry, EXP_T_InvoiceEntryActivity.class);
        choose(entry, R.id.spn_invoicewithpo, "NO");
        entry.findViewById(R.id.qrcode).performClick();
        scan(entry, qr);
        waitFor(() -> text(entry, R.id.txt_vendorid).equals("V002"));
        assertEquals("KI/24-25/0457", text(entry, R.id.txtinvoiceno));
        assertEquals("15/01/2025", text(entry, R.id.txtinvoicedate));
        assertEquals("29AAACK5678M1ZT", text(entry, R.id.txtGstNo));
        assertEquals("Kaveri Infotech Pvt Ltd", text(entry, R.id.txtvendorname));

        entry.findViewById(R.id.buttonGo).performClick();
        waitFor(() -> shows(entry, "Details Loaded Successfully"));
        // Worked numbers: IGST 1800 is 18% of 10000, total 11800 equals the QR's TotInvVal, and
        // TDS 1000 is 10% of 10000.
        InvoiceDetails line = addLine(entry, "IT Services", "Software maintenance", "10000", "998313");
        assertEquals("1800.00", text(line, R.id.txtIGSTAmt));
        assertEquals("11800.00", text(line, R.id.txtTotal));
        assertEquals("1000", text(line, R.id.txtTDSAmt));
        saveLine(entry, line);
        attachInvoiceDocument(entry, "KI-24-25-0457.jpg");
        dueAndPaymentDate(entry);

        // The first press only starts the check, and the wait holds until the entry's
        // V_EInvoiceValidate flag turns true.
        entry.findViewById(R.id.btnconfirm).performClick();   // the invoice is checked against the QR code read before
        waitFor(() -> entry.V_EInvoiceValidate);
        entry.findViewById(R.id.btnconfirm).performClick();   // and saved
        String message = alertMessage();
        assertTrue(message, message.contains("Add & Approved"));
        // substring(11, 22) takes the eleven characters from index 11 of the alert, where the
        // voucher number is expected. It must equal the voucher joined to the stored QR row for
        // this DocNo.
        assertEquals(message.substring(11, 22), dbValue("SELECT V.VOUCHERNO FROM INV_QRCODE Q JOIN VOUCHER V ON V.PK_ID = Q.VOUCHERPK"
                + " WHERE Q.DOCNO = 'KI/24-25/0457'"));
    }

    /** A zxing scan result, as the scanner activity started by the screen returns it. */
    private void scan(Activity screen, String contents) {
        // The assert fails at once if the screen did not start the zxing CaptureActivity.
        Intent scanner = shadowOf(screen).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The result is delivered to onActivityResult with the extras zxing's scanner returns,
        // SCAN_RESULT and SCAN_RESULT_FORMAT.
        shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", contents).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
    }

    /** The QR code of an e-invoice: a signed token whose payload's "data" claim is the invoice as JSON text. */
    private static String signedEInvoiceQr() throws Exception {
        JSONObject invoice = new JSONObject().put("SellerGstin", "29AAACK5678M1ZT").put("BuyerGstin", "27AAACU9603R1ZO")
                .put("DocNo", "KI/24-25/0457").put("DocTyp", "INV").put("DocDt", "15/01/2025").put("TotInvVal", 11800)
                .put("ItemCnt", 1).put("MainHsnCode", "998313")
                .put("Irn", "a5c12dca80e743321740b0e1fd70953cd7ed4d3f2b3d1b6e5d7c8e9f0a4b2c3d").put("IrnDt", "2025-01-15 12:48:00");
        JSONObject payload = new JSONObject().put("data", invoice.toString()).put("iss", "NIC");
        // Each of the three dot-separated segments is URL-safe Base64 without padding, as JWT
        // segments are. The third is a fixed text encoded the same way.
        Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
        return base64.encodeToString("{\"alg\":\"RS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString("signature-of-the-e-invoice-portal".getBytes(StandardCharsets.UTF_8));
    }
}
