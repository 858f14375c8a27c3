package com.eldenex;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.UnoPackage.EXP_T_InvoiceEntryActivity;
import com.eldenex.UnoPackage.InvoiceDetailActivity;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.InvoiceDataFilter;
import com.eldenex.dialog.InvoiceDetails;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;

import org.robolectric.shadows.ShadowDialog;

/**
 * What the vendor-invoice tests share: the steps of an invoice entry (header, line, document, dates) and an invoice
 * opened from the invoice history.
 */
public abstract class InvoiceTestSupport extends AppTestSupport {

    /** The invoice history of a vendor (drawer, filter "All" + vendor, Search), its rows shown. */
    protected InvoiceDetailActivity history(MainNavigationDrawerActivity home, String vendorId) {
        InvoiceDataFilter filter = drawer(home, R.id.nav_invoice_history_data, InvoiceDataFilter.class);
        // With "All", the vendor's invoices are listed whatever their status.
        choose(filter, R.id.spnStatus, "All");
        pick(filter, R.id.helpVendorId, vendorId);
        filter.findViewById(R.id.btnSearch).performClick();
        InvoiceDetailActivity list = open(InvoiceDetailActivity.class, shadowOf(filter).getNextStartedActivity());
        // The search has finished when either the heading or the empty message shows; callers tell
        // the two apart themselves.
        waitFor(() -> shows(list, "Voucher No") || shows(list, "No records found"));
        return list;
    }

    /** Taps an invoice of the history and View: the invoice screen the history opens, shown. */
    protected EXP_T_InvoiceEntryActivity view(InvoiceDetailActivity list, String voucherNo) {
        // Waits until the voucher's row is on screen; it cannot be tapped before then.
        waitForScreen(() -> withText(list, voucherNo) != null);
        tap(list, voucherNo);
        list.findViewById(R.id.viewLayout).performClick();
        return started(list, EXP_T_InvoiceEntryActivity.class);
    }

    /** Without purchase order, the vendor by its GSTIN, an invoice number and date; Go. */
    protected void header(EXP_T_InvoiceEntryActivity entry, String gstin, String invoiceNo) {
        // Without a purchase order, the vendor is picked by its GSTIN.
        choose(entry, R.id.spn_invoicewithpo, "NO");
        pick(entry, R.id.helpGstNo, gstin);
        ((EditText) entry.findViewById(R.id.txtinvoiceno)).setText(invoiceNo);
        // Fixed invoice date; dueAndPaymentDate puts its dates 30 days later (15 Jan to 14 Feb
        // 2025).
        pickDate(entry, R.id.helpinvoicedate, LocalDate.of(2025, 1, 15));
        entry.findViewById(R.id.buttonGo).performClick();
    }

    /** An invoice line without purchase order (+, sub-category, cost centre HOADM, purpose, basic cost, HSN code), its GST
        shown; the dialog is left open (Save hands it back). */
    protected InvoiceDetails addLine(EXP_T_InvoiceEntryActivity entry, String subCategory, String purpose, String basicCost,
            String hsn) {
        // The entry tab has to be shown before its + button can be used.
        entry.findViewById(R.id.vendorinvoceentry).performClick();
        entry.findViewById(R.id.fab_Entry).performClick();
        InvoiceDetails line = started(entry, InvoiceDetails.class);
        pick(line, R.id.helpExpDescription, subCategory);
        pick(line, R.id.helpCostCenter, "HOADM");
        pick(line, R.id.helpExpPurpose, purpose);
        EditText basic = line.findViewById(R.id.txtBasicCost);
        // Focused first, as when a user types into the field.
        basic.requestFocus();
        basic.setText(basicCost);
        pick(line, R.id.helpHSNNumber, hsn);
        // The GST rate fills in after the HSN code is picked; returning sooner would leave the
        // line without its GST.
        waitFor(() -> !text(line, R.id.txtGSTRate).isEmpty());
        return line;
    }

    /** Save on an invoice line dialog: the line goes back to the invoice. */
    protected void saveLine(EXP_T_InvoiceEntryActivity entry, InvoiceDetails line) {
        line.findViewById(R.id.btnsave).performClick();
        // Hands the dialog's result back to the invoice entry.
        returnTo(entry, line);
    }

    /** Due date and payment date a month after the invoice. */
    protected void dueAndPaymentDate(EXP_T_InvoiceEntryActivity entry) {
        // The due and payment dates are on the vendor details tab.
        entry.findViewById(R.id.vendordetails).performClick();
        pickDate(entry, R.id.helpDueDate, LocalDate.of(2025, 2, 14));
        pickDate(entry, R.id.helpPaymentDate, LocalDate.of(2025, 2, 14));
    }

    /** The invoice line's document: Attach, Gallery, one picture chosen. */
    protected void attachInvoiceDocument(EXP_T_InvoiceEntryActivity entry, String fileName) throws Exception {
        // With the permission already granted, Gallery starts the picker instead of asking for it.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        entry.findViewById(R.id.vendorinvoceentry).performClick();
        RecyclerView lines = entry.findViewById(R.id.recycler_invoicedet);
        // Exactly one line is expected: the one addLine saved.
        waitFor(() -> lines.getChildCount() == 1);
        lines.getChildAt(0).findViewById(R.id.img_attachdoc).performClick();
        choose(ShadowDialog.getLatestDialog(), "Gallery");
        Intent gallery = shadowOf(entry).getNextStartedActivity();
        // Written under the app's files directory, so the path handed back points at a file that
        // exists.
        File picture = new File(app.getFilesDir(), fileName);
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        // Plays the gallery's answer: request code 1 and the chosen paths under "FilePathList".
        shadowOf(entry).receiveResult(gallery, 1, new Intent().putExtra("FilePathList", chosen));
    }
}
