/*
 * Exercises approval delegation for APR001. One test enters a delegation running from today to
 * three days out, approves it from the delegation history, checks its stored status, and then
 * opens FAA001's EO inbox. The other test modifies the existing delegation to E1004 and then
 * cancels it. Each action goes through a confirmation prompt and ends with the screen finishing,
 * and the database is read to see what was stored.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ApprovalDeligationTest extends ApprovalTestSupport {
    /**
     * Day/month/year with a two-digit day and month, the form typed into the date fields.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    /** APR001 delegates to Mahesh Iyer (E1003) with Confirm and approves the delegation; then Mahesh sees APR001's approvals. */
    @Test
    public void anApprovedDelegationGivesTheDelegateTheApprovals() throws Exception {
        MainNavigationDrawerActivity home = home("APR001", "Apr@123");
        ApprovalDeligation add = drawer(home, R.id.nav_approval_delication, ApprovalDeligation.class);
        add.findViewById(R.id.helptoEmployee).performClick();
        pick(add, "E1003");
        assertEquals("E1003", ((EditText) add.findViewById(R.id.txttoEmployee)).getText().toString());
        ((EditText) add.findViewById(R.id.txtStartdt)).setText(LocalDate.now().format(DATE));
        ((EditText) add.findViewById(R.id.txtEndDt)).setText(LocalDate.now().plusDays(3).format(DATE));
        add.findViewById(R.id.btnconfirm).performClick();
        alertMessage();
        confirm();
        assertTrue(add.isFinishing());

        Approval_delegation_historyData history = drawer(home, R.id.nav_approval_delication_history_data, Approval_delegation_historyData.class);
        // The history row is found by its end-date text, the value this test entered.
        waitFor(() -> shows(history, LocalDate.now().plusDays(3).format(DATE)));
        tap(history, LocalDate.now().plusDays(3).format(DATE));
        history.findViewById(R.id.approveLayout).performClick();
        alertMessage();
        confirm();
        assertTrue(history.isFinishing());
        // The query binds a LocalDate, and after approval the delegation's status is expected to
        // read L.
        assertEquals("L", dbValue("SELECT STATUS FROM MB_APPROVALDELEGATION WHERE TOEMPLOYEE = 'E1003' AND TODATE = ?",
                LocalDate.now().plusDays(3)));

        // With the delegation approved, FAA001's EO inbox is expected to list both vouchers;
        // waiting for one lets the list load before the other is asserted.
        commonapprovalActivity inbox = inbox("FAA001", "Faa@123", "EO");
        waitFor(() -> shows(inbox, "VR No :EOHO2500902"));
        assertTrue(shows(inbox, "VR No :EOHO2500901"));
    }

    /** An entered delegation is changed from its history, then cancelled. */
    @Test
    public void anEnteredDelegationIsModifiedThenCancelled() throws Exception {
        MainNavigationDrawerActivity home = home("APR001", "Apr@123");
        String end = LocalDate.now().plusDays(40).format(DATE);

        Approval_delegation_historyData history = history(home);
        tap(history, "E1004");
        history.findViewById(R.id.modifyLayout).performClick();
        ApprovalDeligation edit = started(history, ApprovalDeligation.class);
        // The history opens the same entry screen in MODIFY mode, prefilled with the delegate.
        assertEquals("MODIFY", edit.getIntent().getStringExtra("MODE"));
        assertEquals("E1004", ((EditText) edit.findViewById(R.id.txttoEmployee)).getText().toString());
        ((EditText) edit.findViewById(R.id.txtEndDt)).setText(end);
        edit.findViewById(R.id.btndraft).performClick();
        alertMessage();
        confirm();
        assertTrue(edit.isFinishing());
        // TODATE is compared in the ISO form that LocalDate.toString() gives, not in the
        // dd/MM/yyyy form typed into the field.
        assertEquals(LocalDate.now().plusDays(40).toString(),
                dbValue("SELECT TODATE FROM MB_APPROVALDELEGATION WHERE TOEMPLOYEE = 'E1004'"));

        // The history is reopened so it reloads, and the row is then found by the new end date,
        // which shows the change is listed.
        history = history(home);
        tap(history, end);
        history.findViewById(R.id.cancelLayout).performClick();
        ApprovalDeligation cancel = started(history, ApprovalDeligation.class);
        // The cancel screen also submits through btndraft, and the status afterwards reads C.
        cancel.findViewById(R.id.btndraft).performClick();
        alertMessage();
        confirm();
        assertTrue(cancel.isFinishing());
        assertEquals("C", dbValue("SELECT STATUS FROM MB_APPROVALDELEGATION WHERE TOEMPLOYEE = 'E1004'"));
    }

    /**
     * Opens the history from the drawer and waits for the E1004 delegation, so taps only happen on
     * a loaded list.
     */
    private Approval_delegation_historyData history(MainNavigationDrawerActivity home) {
        Approval_delegation_historyData history = drawer(home, R.id.nav_approval_delication_history_data, Approval_delegation_historyData.class);
        waitFor(() -> shows(history, "E1004"));
        return history;
    }
}
