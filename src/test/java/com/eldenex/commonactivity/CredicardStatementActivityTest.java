/*
 * Checks, from the home screen's credit-card menu, that a card transaction adjusted against a
 * reimbursement voucher drops off the unclaimed statement. The one test reads the card summary and
 * the statement, then books a mobile-bill expense of 899 in a reimbursement and adjusts the first
 * listed card transaction against it. It then saves the voucher as a draft and opens the statement
 * again. The same home activity starts the statement both times and the reimbursement screen, so
 * the checks before and after the adjustment read the same logged-in session.
 */
package com.eldenex.commonactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.dialog.CreditCardAdjDetails;
import com.eldenex.dialog.ExpensesDetails;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class CredicardStatementActivityTest extends AppTestSupport {

    /** The card summary and statement of the home screen; a card transaction adjusted in a reimbursement leaves
        the statement. */
    @Test
    public void cardTransactionAdjustedInAVoucherLeavesTheStatement() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        shadowOf(home).clickMenuItem(R.id.nav_creadit_card_detail);
        waitForScreen(() -> shows(home, "4375-XXXX-XXXX-1234"));
        // The unclaimed total is shown behind the app's rupee string, so the expected text is
        // built from that resource plus the amount.
        assertTrue(shows(home, home.getString(R.string.Rs) + " 2789.00"));
        tap(home, "Unclaimed");
        CredicardStatementActivity statement = started(home, CredicardStatementActivity.class);
        waitForScreen(() -> shows(statement, "AIRTEL POSTPAID"));
        assertTrue(shows(statement, "UBER INDIA") && shows(statement, "CITY CABS"));

        TravelRequisition_Activity booking = drawer(home, R.id.nav_reimbursment, TravelRequisition_Activity.class);
        click(booking, R.id.cardView_expenses);
        ExpensesDetails mobile = started(booking, ExpensesDetails.class);
        pickDate(mobile, R.id.helpstartdate, LocalDate.now());
        pick(mobile, R.id.helpExpDescription, "MOBILE BILL");
        // The limit appears only once both the date and the description are picked; 1500.00 is the
        // limit for a mobile bill.
        waitForScreen(() -> text(mobile, R.id.txtLimitAmount).equals("1500.00"));
        type(mobile, R.id.txtamount, "899");
        click(mobile, R.id.btnsave);
        returnTo(booking, mobile);

        click(booking, R.id.helpCreditCardAdjAmt);
        CreditCardAdjDetails adjustment = started(booking, CreditCardAdjDetails.class);
        waitForScreen(() -> shows(adjustment, "AIRTEL POSTPAID"));
        RecyclerView transactions = adjustment.findViewById(R.id.recycler_creditcardadj);
        // Ticking the first transaction fills the total with 899.00, the amount of the mobile
        // expense saved just before.
        transactions.getLayoutManager().findViewByPosition(0).findViewById(R.id.selectedImage).performClick();
        assertEquals("899.00", text(adjustment, R.id.lbl_totaladjamt));
        EditText amount = transactions.getLayoutManager().findViewByPosition(0).findViewById(R.id.txtCurAdjAmt);
        amount.setText(".");   // an amount begun with its decimal point
        // A lone decimal point counts as zero in the total instead of breaking the sum.
        assertEquals("0.00", text(adjustment, R.id.lbl_totaladjamt));
        amount.setText("899");
        click(adjustment, R.id.btnsave);
        returnTo(booking, adjustment);
        assertEquals("899.00", text(booking, R.id.txtCreditCardAdjAmt));
        // The 899 expense is fully covered by the 899 card adjustment, so the net payable is 899 -
        // 899 = 0.00.
        assertEquals("0.00", text(booking, R.id.txt_netpayamt));
        click(booking, R.id.btndraft);
        // Saving as draft asks for confirmation first, and then reports the voucher as added.
        press(waitForDialog("Do You Want To"), "Confirm");
        press(waitForDialog(" Added."), "Done");

        tap(home, "Unclaimed");
        CredicardStatementActivity after = started(home, CredicardStatementActivity.class);
        waitForScreen(() -> shows(after, "UBER INDIA"));
        // Only the adjusted transaction leaves the statement; the other unclaimed ones are still
        // listed.
        assertFalse(shows(after, "AIRTEL POSTPAID"));
        assertEquals("899.00", dbValue("SELECT A.AMOUNT FROM EXP_CCADJUSTMENT A JOIN EXP_CCTRANSACTION T ON T.PK_ID = A.TRANSACTIONPK"
                + " WHERE T.SUPPLIER = 'AIRTEL POSTPAID'"));
    }
}
