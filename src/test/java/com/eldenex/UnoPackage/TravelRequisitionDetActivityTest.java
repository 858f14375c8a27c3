/*
 * A Robolectric test of the voucher history. The history search is run from the filter, and the
 * history is shown with the sent-back voucher EOHO2500002 listed. That voucher is opened
 * read-only, then modified: a remark is added to its first line and it is sent for approval again.
 * The list must then show it as In Approval, and both the voucher status and the line remark are
 * checked in the database.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;
import com.eldenex.dialog.ExistingVoucherFilter;
import com.eldenex.dialog.ExpensesDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TravelRequisitionDetActivityTest extends AppTestSupport {

    /** The voucher history: a voucher sent back is viewed, revised and sent for approval again, and the list shows it. */
    @Test
    public void voucherSentBackIsViewedRevisedAndResent() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        ExistingVoucherFilter filter = drawer(home, R.id.nav_history_data, ExistingVoucherFilter.class);
        click(filter, R.id.btnsearch);
        // The filter returns to the home screen, and the history activity is the one home starts
        // next.
        returnTo(home, filter);
        TravelRequisitionDetActivity history = started(home, TravelRequisitionDetActivity.class);
        waitForScreen(() -> shows(history, "EOHO2500002"));
        // Both seeded vouchers are listed, along with the sent-back status text.
        assertEquals(true, shows(history, "TRHO2500001") && shows(history, "Sent back for revision"));

        tap(history, "EOHO2500002");
        // View acts on the row selected by the tap. It shows the voucher's status and its total of
        // 1200.00.
        click(history, R.id.viewLayout);
        TravelRequisition_Activity view = started(history, TravelRequisition_Activity.class);
        assertEquals("SENT BACK FOR REVISION", text(view, R.id.lblstatus));
        assertEquals("1200.00", text(view, R.id.txt_totamt));

        click(history, R.id.modifyLayout);
        // Modify, on the same selection, opens the voucher for editing under its existing number.
        TravelRequisition_Activity revision = started(history, TravelRequisition_Activity.class);
        assertEquals("EOHO2500002", text(revision, R.id.txttrno));
        ((RecyclerView) revision.findViewById(R.id.recycler_expdet)).getChildAt(0).findViewById(R.id.linearLayout).performClick();
        ExpensesDetails line = started(revision, ExpensesDetails.class);
        type(line, R.id.txtRemarks, "Bill of 01/09/2025 to 30/09/2025");
        click(line, R.id.btnsave);
        returnTo(revision, line);
        click(revision, R.id.btnconfirm);
        press(waitForDialog("Send For Approval"), "OK");
        press(waitForDialog("Voucher No EOHO2500002 Modify & Approved."), "Done");
        // After Done, control comes back to the history, which is expected to refresh with the new
        // status.
        returnTo(history, revision);

        waitForScreen(() -> shows(history, "In Approval"));
        assertEquals("A", dbValue("SELECT STATUS FROM VOUCHER WHERE VOUCHERNO = 'EOHO2500002'"));
        // The remark typed on the line screen is saved to the line's REMARKS column.
        assertEquals("Bill of 01/09/2025 to 30/09/2025", dbValue("SELECT L.REMARKS FROM EXP_VOUCHERLINE L"
                + " JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK WHERE V.VOUCHERNO = 'EOHO2500002'"));
    }
}
