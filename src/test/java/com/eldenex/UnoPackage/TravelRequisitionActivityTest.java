/*
 * Robolectric tests drive TravelRequisition_Activity as opened from four drawer entries:
 * reimbursement, advance, booking and initial funding. Lines are built through child screens
 * (ExpensesDetails, AdvanceDetails, PaymentDetails). Each one returns its result to the voucher
 * screen, where totals and net pay are checked. Vouchers are then saved or sent for approval
 * through dialogs, and the VOUCHER, line, payment and approval rows are verified with SQL. Voucher
 * numbers are not fixed beforehand, so each is read back as the newest matching VOUCHER row.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.eldenex.AppTestSupport;
import com.eldenex.dialog.AdvanceDetails;
import com.eldenex.dialog.ExpensesDetails;
import com.eldenex.dialog.PaymentDetails;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TravelRequisitionActivityTest extends AppTestSupport {

    /** A reimbursement of two bills, one adjusted against an open advance: saved, reloaded, then sent for approval. */
    @Test
    public void reimbursementIsSavedAndSentForApproval() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        TravelRequisition_Activity booking = drawer(home, R.id.nav_reimbursment, TravelRequisition_Activity.class);

        click(booking, R.id.cardView_expenses);
        ExpensesDetails mobile = started(booking, ExpensesDetails.class);
        pickDate(mobile, R.id.helpstartdate, LocalDate.now());
        pick(mobile, R.id.helpExpDescription, "MOBILE BILL");
        // Choosing MOBILE BILL loads its limit of 1500.00. The test waits until that text appears
        // before typing the amount.
        waitForScreen(() -> text(mobile, R.id.txtLimitAmount).equals("1500.00"));
        type(mobile, R.id.txtamount, "899");
        click(mobile, R.id.btnsave);
        returnTo(booking, mobile);

        click(booking, R.id.cardView_expenses);
        ExpensesDetails taxi = started(booking, ExpensesDetails.class);
        pickDate(taxi, R.id.helpstartdate, LocalDate.now());
        pick(taxi, R.id.helpExpDescription, "LOCAL CONVEYANCE");
        waitForScreen(() -> text(taxi, R.id.txtLimitAmount).equals("3000.00"));
        // Only the conveyance line is given a cost centre.
        pick(taxi, R.id.helpCostCenter, "PUN");
        type(taxi, R.id.txtamount, "450");
        click(taxi, R.id.btnsave);
        returnTo(booking, taxi);
        // The total is the sum of both lines: 899 + 450 = 1349.00.
        assertEquals("1349.00", text(booking, R.id.txt_totamt));

        ((RecyclerView) booking.findViewById(R.id.recycler_advancedet)).getChildAt(0).performClick();
        // The first advance row opens AdvanceDetails, which shows 7500.00 still open on that
        // advance.
        AdvanceDetails advance = started(booking, AdvanceDetails.class);
        assertEquals("7500.00", text(advance, R.id.txtBalanceAdvance));
        type(advance, R.id.txtCurrentAdjustAmt, "500");
        click(advance, R.id.btnsave);
        returnTo(booking, advance);
        // Net pay is the total less the adjusted advance: 1349 − 500 = 849.00.
        assertEquals("849.00", text(booking, R.id.txt_netpayamt));

        click(booking, R.id.btndraft);
        press(waitForDialog("Do You Want To"), "Confirm & Approve");
        Dialog saved = waitForDialog("Added.");
        // The newest entered (status E) voucher of EMP001 is taken as the one just saved, and the
        // dialog must name it.
        String voucherNo = dbValue("SELECT VOUCHERNO FROM VOUCHER WHERE USERID = 'EMP001' AND STATUS = 'E' ORDER BY PK_ID DESC LIMIT 1");
        assertTrue(dialogText(saved).contains("Voucher No " + voucherNo + " Added."));
        press(saved, "Done");

        // After Done, the screen is started again with the saved voucher, showing its number and
        // the same net of 849.00.
        TravelRequisition_Activity reloaded = started(booking, TravelRequisition_Activity.class);
        assertEquals(voucherNo, text(reloaded, R.id.txttrno));
        assertEquals("849.00", text(reloaded, R.id.txt_netpayamt));
        click(reloaded, R.id.btnconfirm);
        press(waitForDialog("Send For Approval"), "OK");
        Dialog sent = waitForDialog("Modify & Approved.");
        // The confirmation names the person the voucher was sent to.
        assertTrue(dialogText(sent).contains("Sent to Sunita Rao for approval"));

        assertEquals("A", dbValue("SELECT STATUS FROM VOUCHER WHERE VOUCHERNO = ?", voucherNo));
        // VOUCHERAMT holds the net 849.00, not the gross of 1349.00.
        assertEquals("849.00", dbValue("SELECT VOUCHERAMT FROM VOUCHER WHERE VOUCHERNO = ?", voucherNo));
        assertEquals("2", dbValue("SELECT COUNT(*) FROM EXP_VOUCHERLINE L JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK WHERE V.VOUCHERNO = ?", voucherNo));
        // A pending (P) approval row for APR001 is created for the voucher.
        assertEquals("APR001", dbValue("SELECT A.APPROVERID FROM VOUCHERAPPROVAL A JOIN VOUCHER V ON V.PK_ID = A.VOUCHERPK"
                + " WHERE V.VOUCHERNO = ? AND A.STATUS = 'P'", voucherNo));
    }

    /** The screens' own checks: a voucher without lines, a line without amount, a line beyond what is left of its limit. */
    @Test
    public void incompleteOrOverLimitLinesAreRefused() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        TravelRequisition_Activity booking = drawer(home, R.id.nav_reimbursment, TravelRequisition_Activity.class);
        // A draft with no lines is refused with a message, and nothing is saved.
        click(booking, R.id.btndraft);
        assertTrue(shows(booking, "Add Expenses Details..."));

        click(booking, R.id.cardView_expenses);
        ExpensesDetails line = started(booking, ExpensesDetails.class);
        pickDate(line, R.id.helpstartdate, LocalDate.now());
        pick(line, R.id.helpExpDescription, "MOBILE BILL");
        waitForScreen(() -> text(line, R.id.txtLimitAmount).equals("1500.00"));
        click(line, R.id.btnsave);
        // An empty amount is refused with a field error. String.valueOf lets the returned error
        // text be compared as a String.
        assertEquals("Enter Amount...", String.valueOf(error(line, R.id.txtamount)));
        type(line, R.id.txtamount, "1600");
        click(line, R.id.btnsave);
        // An amount of 1600 exceeds the 1500.00 limit, so it is refused and the line screen stays
        // open.
        assertEquals("Amount Cannot not be greater than Limit...", String.valueOf(error(line, R.id.txtamount)));
        assertFalse(line.isFinishing());
    }

    /** A travel advance: tour dates, the advance amount and the account it is paid to, sent for approval at once. */
    @Test
    public void travelAdvanceIsRequestedWithItsPayment() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        TravelRequisition_Activity request = drawer(home, R.id.nav_advance, TravelRequisition_Activity.class);
        // The tour runs from tomorrow to three days ahead.
        pickDate(request, R.id.helpstartdate, LocalDate.now().plusDays(1));
        pickDate(request, R.id.helpendtdate, LocalDate.now().plusDays(3));

        ((RecyclerView) request.findViewById(R.id.recycler_expdet)).getChildAt(0).findViewById(R.id.linearLayout).performClick();
        ExpensesDetails advance = started(request, ExpensesDetails.class);
        assertEquals("EMPLOYEE TRAVEL ADVANCE", text(advance, R.id.txtExpDescription));
        type(advance, R.id.txtamount, "6000");
        click(advance, R.id.btnsave);
        returnTo(request, advance);
        // With no advance adjusted, net pay equals the line amount.
        assertEquals("6000.00", text(request, R.id.txt_netpayamt));

        ((RecyclerView) request.findViewById(R.id.recycler_paydet)).getChildAt(0).performClick();
        PaymentDetails payment = started(request, PaymentDetails.class);
        pick(payment, R.id.helppaymode, "NEFT");
        // The bank name is never typed: picking the account fills it, and it later reaches
        // EXP_VOUCHERPAYMENT as ICICI Bank.
        pick(payment, R.id.helpaccountno, "30200045678901");
        click(payment, R.id.btnsave);
        returnTo(request, payment);

        click(request, R.id.btnconfirm);
        press(waitForDialog("Send For Approval"), "OK");
        Dialog sent = waitForDialog("Add & Approved.");
        // The advance is read back as the newest voucher of type EMPAD.
        String voucherNo = dbValue("SELECT VOUCHERNO FROM VOUCHER WHERE VOUCHERTYPE = 'EMPAD' ORDER BY PK_ID DESC LIMIT 1");
        assertTrue(dialogText(sent).contains("Voucher No " + voucherNo));
        assertEquals("A", dbValue("SELECT STATUS FROM VOUCHER WHERE VOUCHERNO = ?", voucherNo));
        assertEquals("ICICI Bank 6000.00", dbValue("SELECT P.BANKNAME || ' ' || P.AMOUNT FROM EXP_VOUCHERPAYMENT P"
                + " JOIN VOUCHER V ON V.PK_ID = P.VOUCHERPK WHERE V.VOUCHERNO = ?", voucherNo));
    }

    /** A travel booking is saved as soon as a line is added to it (here a hotel stay limited by the city's class),
        then sent for approval. */
    @Test
    public void travelBookingIsSavedWithItsFirstLine() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        TravelRequisition_Activity booking = drawer(home, R.id.nav_booking, TravelRequisition_Activity.class);
        // The stay runs from two days ago to today.
        pickDate(booking, R.id.helpstartdate, LocalDate.now().minusDays(2));
        pickDate(booking, R.id.helpendtdate, LocalDate.now());

        click(booking, R.id.cardView_expenses);
        ExpensesDetails hotel = started(booking, ExpensesDetails.class);
        pick(hotel, R.id.helpExpDescription, "HOTEL STAY");
        // Typing PU in the city field comes before picking PUNE from the city help.
        type(hotel, R.id.txtToCity, "PU");
        pick(hotel, R.id.helpToCity, "PUNE");
        // The hotel-stay limit of 9000.00 comes from the chosen city.
        assertEquals("9000.00", text(hotel, R.id.txtLimitAmount));
        type(hotel, R.id.txtamount, "7500");
        click(hotel, R.id.btnsave);
        returnTo(booking, hotel);

        // The booking is saved as soon as the first line returns, without the draft button.
        press(waitForDialog("Entry Added Successfully."), "Done");
        String voucherNo = dbValue("SELECT VOUCHERNO FROM VOUCHER WHERE VOUCHERTYPE = 'EMPTR' ORDER BY PK_ID DESC LIMIT 1");
        TravelRequisition_Activity saved = started(booking, TravelRequisition_Activity.class);
        assertEquals(voucherNo, text(saved, R.id.txttrno));
        click(saved, R.id.btnconfirm);
        press(waitForDialog("Send For Approval"), "OK");
        // In these tests, a voucher that was already saved reports "Modify & Approved", while one
        // sent at first save reports "Add & Approved".
        waitForDialog("Voucher No " + voucherNo + " Modify & Approved.");
        assertEquals("A", dbValue("SELECT STATUS FROM VOUCHER WHERE VOUCHERNO = ?", voucherNo));
        assertEquals("PUNE 7500.00", dbValue("SELECT L.TOURCITY || ' ' || L.AMOUNT FROM EXP_VOUCHERLINE L"
                + " JOIN VOUCHER V ON V.PK_ID = L.VOUCHERPK WHERE V.VOUCHERNO = ?", voucherNo));
    }

    /** Initial funding starts with its one line (sub-category, purpose and cost centre given); its amount is
        entered and it is sent for approval. */
    @Test
    public void initialFundingIsRequestedFromItsLine() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        TravelRequisition_Activity funding = drawer(home, R.id.nav_initial_funding, TravelRequisition_Activity.class);
        ((RecyclerView) funding.findViewById(R.id.recycler_expdet)).getChildAt(0).findViewById(R.id.linearLayout).performClick();
        ExpensesDetails line = started(funding, ExpensesDetails.class);
        assertEquals("INITIAL FUNDING", text(line, R.id.txtExpDescription));
        type(line, R.id.txtamount, "15000");
        click(line, R.id.btnsave);
        returnTo(funding, line);

        click(funding, R.id.btnconfirm);
        press(waitForDialog("Send For Approval"), "OK");
        waitForDialog("Add & Approved.");
        // The query has no voucher number, so it expects the EMPIF voucher made here to be the one
        // row it reads.
        assertEquals("A 15000.00", dbValue("SELECT STATUS || ' ' || VOUCHERAMT FROM VOUCHER WHERE VOUCHERTYPE = 'EMPIF'"));
    }
}
