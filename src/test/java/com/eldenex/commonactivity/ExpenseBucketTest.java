/*
 * Covers the pending card-transaction bucket. Two rows are marked, and one is moved to another
 * sub-category. They are booked as a single draft reimbursement through the booking screen. The
 * test then checks that they leave the bucket and are saved as voucher lines and card adjustments
 * on the server. Opening and cancelling the filter first shows that cancelling only closes it,
 * without touching the list.
 */
package com.eldenex.commonactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.dialog.ExpenseBucketFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ExpenseBucketTest extends AppTestSupport {

    /** Card transactions marked in the bucket (one under another sub-category) are booked as one reimbursement
        and leave the bucket. */
    @Test
    public void markedCardTransactionsAreBookedAndLeaveTheBucket() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        ExpenseBucket bucket = drawer(home, R.id.nav_Pending_cc_Transaction, ExpenseBucket.class);
        waitForScreen(() -> shows(bucket, "CITY CABS"));
        assertTrue(shows(bucket, "AIRTEL POSTPAID") && shows(bucket, "UBER INDIA"));

        click(bucket, R.id.imgbtn_filter);
        ExpenseBucketFilter filter = started(bucket, ExpenseBucketFilter.class);
        click(filter, R.id.btncancel);
        assertTrue(filter.isFinishing());

        RecyclerView list = bucket.findViewById(R.id.recycler_expensebucket);
        // Rows 1 and 2 are marked; their amounts together make the 1890.00 total checked next.
        row(list, 1).findViewById(R.id.selectedImage).performClick();
        row(list, 2).findViewById(R.id.selectedImage).performClick();
        assertEquals(bucket.getString(R.string.Rs) + " 1890.00", text(bucket, R.id.lbl_totalamount));
        // Tapping the sub-category of row 1 opens a choice dialog. After choosing, idle lets the
        // change settle before booking.
        row(list, 1).findViewById(R.id.txtSubCategory).performClick();
        choose(ShadowDialog.getLatestDialog(), "MOBILE BILL");
        idle();

        click(bucket, R.id.btnbook);
        TravelRequisition_Activity booking = started(bucket, TravelRequisition_Activity.class);
        // The whole marked total goes to the card adjustment, leaving 0.00 to pay.
        assertEquals("1890.00", text(booking, R.id.txtCreditCardAdjAmt));
        assertEquals("0.00", text(booking, R.id.txt_netpayamt));
        click(booking, R.id.btndraft);
        press(waitForDialog("Do You Want To"), "Confirm");
        Dialog saved = waitForDialog(" Added.");
        // The newest draft (status 'E') of the user, taken by highest PK_ID, is the voucher just
        // saved; its number must appear in the added message.
        String voucherNo = dbValue("SELECT VOUCHERNO FROM VOUCHER WHERE USERID = 'EMP001' AND STATUS = 'E' ORDER BY PK_ID DESC LIMIT 1");
        assertTrue(dialogText(saved).contains("Voucher No " + voucherNo + " Added."));
        press(saved, "Done");
        assertTrue(booking.isFinishing());

        ExpenseBucket after = drawer(home, R.id.nav_Pending_cc_Transaction, ExpenseBucket.class);
        waitForScreen(() -> shows(after, "AIRTEL POSTPAID"));
        // Only the unmarked row remains in the bucket.
        assertFalse(shows(after, "UBER INDIA") || shows(after, "CITY CABS"));
        // Lines are joined in PK_ID order: the changed row's sub-category comes first, then the
        // other row's unchanged one.
        assertEquals("MOBILE,CONVEY", dbValue("SELECT LISTAGG(L.EXPSUBCATEGORY, ',') WITHIN GROUP (ORDER BY L.PK_ID) FROM EXP_VOUCHERLINE L"
                + " JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK WHERE V.VOUCHERNO = ?", voucherNo));
        assertEquals("1890.00", dbValue("SELECT SUM(A.AMOUNT) FROM EXP_CCADJUSTMENT A JOIN VOUCHER V ON V.PK_ID = A.VOUCHERPK"
                + " WHERE V.VOUCHERNO = ?", voucherNo));
    }

    /**
     * Returns null when that position is not laid out, which the tall-screen qualifier avoids for
     * the rows used here.
     */
    private View row(RecyclerView list, int position) {
        return list.getLayoutManager().findViewByPosition(position);
    }
}
