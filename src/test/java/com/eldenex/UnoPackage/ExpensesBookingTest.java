/*
 * Checks the single-voucher approval screen from start to finish. After a password login, the
 * voucher's server id and its pending approval step are read from the database and written into
 * the local approval list and detail tables. The screen is then started with matching extras. From
 * there the test follows the documents link to the download list, the more-details link to a web
 * page, and the revision action, whose effect is read back from the voucher row and its log.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.eldenex.database.ApproveDetailsTable;
import com.eldenex.database.ApproveListTable;
import com.eldenex.library.GeneralScreenMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ExpensesBookingTest extends ApprovalTestSupport {

    /**
     * The single-voucher approval screen. Nothing in the app starts it or fills the local tables it reads
     * (MB_ApproveList, MB_ApproveDetails), so the test puts the PO voucher's rows there and starts it with
     * the extras it reads; it shows the voucher, its documents and its detail page, and sends it back for
     * revision (remarks required).
     */
    @Test
    public void showsTheVoucherAndSendsItBackForRevision() {
        logIn("APR001", "Apr@123");
        // Parsed to int because the screen's VoucherId extra is an int, as the getIntExtra check
        // on the details intent further down shows.
        int voucherId = Integer.parseInt(dbValue("SELECT PK_ID FROM VOUCHER WHERE VOUCHERNO = 'POPUN2500901'"));
        // The step is this voucher's pending (STATUS 'P') approval row. It goes into the list row
        // and into hdnBatchId, so the local row and the extras name the same step.
        String step = dbValue("SELECT PK_ID FROM VOUCHERAPPROVAL WHERE VOUCHERPK = ? AND STATUS = 'P'", voucherId);
        ApproveListTable list = new ApproveListTable(app).openToWrite();
        list.insert_ApproveList(voucherId, "UNO", "PUN", "POPUN2500901", "03/06/2025", "53800.00", "", "", "", "", "P", "",
                "EMP001", "Ravi Kumar", 1, step, "EMP001", "", "EMPLOYEE", "Sales Executive", "", "POPUN2500901", "PO", "",
                "Printer cartridges,A4 paper reams", "Pune Plant", "", "");
        list.close();
        ApproveDetailsTable details = new ApproveDetailsTable(app).openToWrite();
        // The DOCSCAN row is what the documents list shows by its file name. The WEBVIEW row below
        // carries the URL that the details page loads.
        details.insert_ApproveDetails(voucherId, "POPUN2500901", "DOCSCAN", "Quotation",
                GeneralScreenMode.DownloadFileUrl + "ImageID=7", 1, 9, 1, "Quotation_V0101.pdf", "", ".pdf", 7);
        details.insert_ApproveDetails(voucherId, "POPUN2500901", "WEBVIEW", "Url",
                GeneralScreenMode.VendorDetailsURL + "vendorid=V0101", 1, 10, 1, "", "", "", 0);
        details.close();

        Intent intent = new Intent(app, ExpensesBooking.class)
                .putExtra("MenuSlNo", "150120201").putExtra("Company", "UNO").putExtra("Unit", "PUN")
                .putExtra("hdnToBeAprvdStatus", "P").putExtra("hdnGroupId", "").putExtra("hdnNextSequence", "1")
                .putExtra("hdnBatchId", step).putExtra("EmpId", "EMP001").putExtra("VoucherId", voucherId)
                .putExtra("VoucherNo", "POPUN2500901").putExtra("VoucherType", "PO").putExtra("ExceptionRemarks", "")
                .putExtra("EmpRole", "EMPLOYEE").putExtra("EmpDesignation", "Sales Executive").putExtra("NextApprover", "")
                .putExtra("hdnAttachTo", "POPUN2500901").putExtra("hdnVoucherType", "PO");
        // The screen reads its voucher from the local rows written above together with these
        // extras, so both must use the same voucher id and number.
        ExpensesBooking booking = Robolectric.buildActivity(ExpensesBooking.class, intent).setup().get();
        assertEquals("Purchase Order", booking.getTitle().toString());
        assertTrue(shows(booking, "POPUN2500901"));
        assertTrue(shows(booking, "Ravi Kumar"));

        booking.findViewById(R.id.liner_docscan).performClick();
        Downloadfile documents = Robolectric.buildActivity(Downloadfile.class, shadowOf(booking).getNextStartedActivity()).setup().get();
        assertTrue(shows(documents, "Quotation_V0101.pdf"));

        booking.findViewById(R.id.liner_moredet).performClick();
        Intent more = shadowOf(booking).getNextStartedActivity();
        assertEquals(voucherId, more.getIntExtra("VoucherId", 0));
        ExpensesScreenview page = Robolectric.buildActivity(ExpensesScreenview.class, more).setup().get();
        WebView web = page.findViewById(R.id.WebView);
        // The loaded URL must equal the WEBVIEW row's URL exactly, vendorid suffix included, which
        // ties the page to the detail row.
        assertEquals(GeneralScreenMode.VendorDetailsURL + "vendorid=V0101", shadowOf(web).getLastLoadedUrl());

        EditText remarks = booking.findViewById(R.id.txtremarks);
        booking.findViewById(R.id.revisionLayout).performClick();
        // With empty remarks, revision is refused on the remarks field itself, and no confirmation
        // is answered.
        assertEquals("Please Enter Remarks...", remarks.getError().toString());

        remarks.setText("Attach the second quotation");
        booking.findViewById(R.id.revisionLayout).performClick();
        confirm();

        // Finishing marks the end of the revision call. The result code and the server rows are
        // only read after it.
        waitFor(booking::isFinishing);
        assertEquals(1001, shadowOf(booking).getResultCode());
        assertEquals("V", dbValue("SELECT STATUS FROM VOUCHER WHERE PK_ID = ?", voucherId));
        // The voucher's newest log row (highest PK_ID) joins ACTION and REMARKS with a space:
        // 'Revision' + ' ' + 'Attach the second quotation'.
        assertEquals("Revision Attach the second quotation", dbValue("SELECT ACTION || ' ' || REMARKS FROM VOUCHERLOG"
                + " WHERE VOUCHERPK = ? ORDER BY PK_ID DESC LIMIT 1", voucherId));
    }
}
