/*
 * Drives one utility bill from start to finish through Robolectric. The booking screen is filled
 * in, and a detail line with its cost-centre split and an advance adjustment are added through
 * their own screens. The draft is saved, then the same voucher is found in the history and sent
 * for approval. Each child screen is started from its parent and handed back with returnTo before
 * the parent goes on. The database is queried after each save to check the stored status, the
 * amounts and the pending approver.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import com.eldenex.AppTestSupport;
import com.eldenex.dialog.CostCenterDetails;
import com.eldenex.dialog.UtilityAdvanceDetails;
import com.eldenex.dialog.UtilityDataFilter;
import com.eldenex.dialog.UtilityDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * VOUCHER_NO depends on the current year. In 2025, year % 100 is 25, so the number is UEHO2500001.
 * In 2007, %02d keeps the leading zero and gives UEHO0700001.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityExpenseBkgActivityTest extends AppTestSupport {
    /** The unit's first utility voucher of the year: code UE, unit HO, the year, serial 00001. */
    private static final String VOUCHER_NO = String.format("UEHO%02d00001", LocalDate.now().getYear() % 100);

    /** A utility bill is booked from the drawer (sub-category, vendor, GST, a connection split over two cost centres
        with GST, part of an advance adjusted), saved, found in the history and sent for approval from there. */
    @Test
    public void billIsSavedListedAndSentForApproval() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        UtilityExpenseBkgActivity booking = drawer(home, R.id.nav_utility_entry, UtilityExpenseBkgActivity.class);
        RecyclerView advances = booking.findViewById(R.id.recycler_UtilityAdvanceDetails);
        // The advance list fills in asynchronously, and its only row is clicked near the end, so
        // the test first waits until the adapter holds exactly one item.
        waitFor(() -> advances.getAdapter() != null && advances.getAdapter().getItemCount() == 1);

        // Saving a blank draft is refused by validation, and the first field it flags is the
        // expense description.
        booking.findViewById(R.id.btndraft).performClick();
        assertEquals("Select Exp Description", error(booking, R.id.txt_ExpDescription));

        pick(booking, R.id.help_ExpDescription, "Electricity Charges");
        pick(booking, R.id.help_PayToName, "Maharashtra State Electricity Board");
        pick(booking, R.id.help_Frequency, "Monthly");
        pick(booking, R.id.help_GSTNo, "27AAACM2931R1ZS");
        type(booking, R.id.txt_InvoiceNo, "MSEB/2406/1187");
        for (int date : new int[] {R.id.help_InvoiceDate, R.id.help_DueDate, R.id.help_PaymentDate,
                R.id.help_ExpensePeriodfrom, R.id.help_ExpensePeriodTo}) {
            pickDate(booking, date, LocalDate.now());
        }
        type(booking, R.id.txt_LateFee, "0");
        type(booking, R.id.txt_Remarks, "June bill, 3rd floor");

        click(booking, R.id.linear_UtilityDetails);
        UtilityDetails line = started(booking, UtilityDetails.class);
        pick(line, R.id.helpUtilityId, "HO-EL-01");
        type(line, R.id.txtUnitConsumed, "1520");
        type(line, R.id.txtAmount, "1000");
        click(line, R.id.btncostcenter);
        CostCenterDetails split = started(line, CostCenterDetails.class);
        waitFor(() -> split.findViewById(R.id.btnsave).isShown());
        split.findViewById(R.id.btnsave).performClick();
        returnTo(line, split);
        // After the split screen returns, GST reads 180.0 on the 1000 amount, which is 18 percent.
        assertEquals("180.0", ((android.widget.TextView) line.findViewById(R.id.txtGSTAmount)).getText().toString());
        line.findViewById(R.id.btnsave).performClick();
        returnTo(booking, line);

        advances.findViewHolderForAdapterPosition(0).itemView.performClick();
        UtilityAdvanceDetails advance = started(booking, UtilityAdvanceDetails.class);
        type(advance, R.id.txtCurrentAdjustAmt, "500");
        advance.findViewById(R.id.btnsave).performClick();
        returnTo(booking, advance);

        booking.findViewById(R.id.btndraft).performClick();
        android.app.Dialog saved = waitForDialog(" Added.");
        // The stored figures follow from the inputs: 1000 plus 180 GST less the 500 adjusted gives
        // the voucher amount of 680.00. Status E marks the saved draft, and the advance's adjusted
        // total is expected at 1500.00 once this 500 is counted.
        assertEquals("E", dbValue("SELECT STATUS FROM VOUCHER WHERE VOUCHERNO = ?", VOUCHER_NO));
        assertEquals("680.00", dbValue("SELECT VOUCHERAMT FROM VOUCHER WHERE VOUCHERNO = ?", VOUCHER_NO));
        assertEquals("1500.00", dbValue("SELECT ADJUSTEDAMT FROM UTL_ADVANCE WHERE PONO = 'ADV/HO/0007'"));
        ((androidx.appcompat.app.AlertDialog) saved).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        UtilityDataFilter filter = drawer(home, R.id.nav_utility_history_data, UtilityDataFilter.class);
        filter.findViewById(R.id.btnSearch).performClick();
        UtilityDetailActivity history = started(filter, UtilityDetailActivity.class);
        // The history table fills in asynchronously. The voucher is then opened by clicking the
        // parent of the cell that holds its number.
        waitFor(() -> withText(history.findViewById(R.id.tbl_voucherDet), VOUCHER_NO) != null);
        ((android.view.View) withText(history.findViewById(R.id.tbl_voucherDet), VOUCHER_NO).getParent()).performClick();
        history.findViewById(R.id.approveLayout).performClick();
        waitForDialog("Voucher No " + VOUCHER_NO + " Sent for Approval.");
        // Sending moves the status from E to A, and one pending (P) approval row names APR001 as
        // the approver.
        assertEquals("A", dbValue("SELECT STATUS FROM VOUCHER WHERE VOUCHERNO = ?", VOUCHER_NO));
        assertEquals("APR001", dbValue("SELECT A.APPROVERID FROM VOUCHERAPPROVAL A JOIN VOUCHER V ON V.PK_ID = A.VOUCHERPK"
                + " WHERE V.VOUCHERNO = ? AND A.STATUS = 'P'", VOUCHER_NO));
    }
}
