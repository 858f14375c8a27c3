/*
 * Opens invoice VEHO2500901 through the InvoiceTestSupport helpers as EMP001 and shows its vendor
 * details on the invoice screen. It then opens VendorDetails, whose WebView must be given the test
 * server's VedorDetails.aspx page for vendor V001. Finally it fetches that page over HTTP and
 * checks its content.
 */
package com.eldenex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.eldenex.InvoiceTestSupport;
import com.eldenex.UnoPackage.EXP_T_InvoiceEntryActivity;
import com.eldenex.UnoPackage.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class VendorDetailsTest extends InvoiceTestSupport {

    /** The vendor of an invoice: its details on the invoice screen, and its page from the server in VendorDetails. */
    @Test
    public void showsTheVendorPageOfAnInvoice() throws Exception {
        EXP_T_InvoiceEntryActivity invoice = view(history(home("EMP001", "Emp@123"), "V001"), "VEHO2500901");
        invoice.findViewById(R.id.btn_vendordetails).performClick();
        // The details appear after the click, so the test waits until both the heading and the
        // code 27AAPFS1234K1ZW are shown.
        waitFor(() -> shows(invoice, "Vendor Details") && shows(invoice, "27AAPFS1234K1ZW"));

        invoice.findViewById(R.id.imgarrow_VendorDetails).performClick();
        VendorDetails page = started(invoice, VendorDetails.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webViewVendorDetails)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "VedorDetails.aspx?vendorid=V001", url);

        // Robolectric's WebView only records the URL it was given, so the page is fetched directly
        // from the same server to check its content.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        String html;
        try (InputStream in = connection.getInputStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The whole page is the failure message, so a mismatch shows what the server sent.
        assertTrue(html, html.contains("<h3>Sharma Stationers</h3>"));
        assertTrue(html, html.contains("27AAPFS1234K1ZW"));
        assertTrue(html, html.contains("AAPFS1234K"));
        assertTrue(html, html.contains("1 for Rs. 5600.00"));
    }
}
