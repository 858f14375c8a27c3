/*
 * Follows EMP001 from the home drawer into invoice history filtered on vendor V001. The test
 * checks the listed invoice's number, vendor and amount, then opens it with View and reads the
 * invoice screen's header fields and its line and payment sections.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.eldenex.InvoiceTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvoiceHistoryTest extends InvoiceTestSupport {

    /** Invoice history from the drawer: the filter lists the vendor's invoices; View opens one on the invoice screen. */
    @Test
    public void listsTheInvoicesOfAVendorAndOpensOne() {
        InvoiceDetailActivity list = history(home("EMP001", "Emp@123"), "V001");
        assertNotNull(withText(list, "VEHO2500901"));
        assertTrue(shows(list, "SS/2425/118"));
        assertTrue(shows(list, "Sharma Stationers"));
        assertTrue(shows(list, "5600.00"));

        EXP_T_InvoiceEntryActivity invoice = view(list, "VEHO2500901");
        assertEquals("SS/2425/118", ((EditText) invoice.findViewById(R.id.txtinvoiceno)).getText().toString());
        assertEquals("06/01/2025", ((EditText) invoice.findViewById(R.id.txtinvoicedate)).getText().toString());
        assertEquals("Sharma Stationers", ((EditText) invoice.findViewById(R.id.txtvendorname)).getText().toString());
        assertEquals("27AAPFS1234K1ZW", ((EditText) invoice.findViewById(R.id.txtGstNo)).getText().toString());
        invoice.findViewById(R.id.vendorinvoceentry).performClick();
        // The line and payment sections fill only after their tabs are clicked, so each check
        // waits for its text.
        waitFor(() -> shows(invoice, "Office Supplies"));
        invoice.findViewById(R.id.vendorpayment).performClick();
        waitFor(() -> shows(invoice, "5600.00"));
    }
}
