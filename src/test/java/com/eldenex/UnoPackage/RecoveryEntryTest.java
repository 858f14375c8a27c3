/*
 * Two Robolectric tests drive the recovery screens from the home screen's drawer and check each
 * result both on screen and in the server's database through dbValue. In the first, employee
 * EMP001 is stopped by validation, then fills a recovery with one component of 1000, saves it as
 * RC/HO/0002, and finds it in the history with status Entered; a search for Cancelled then finds
 * nothing. In the second, approver APR001 approves RC/HO/0001 from the same history. The expected
 * document numbers rest on the test data, where RC/HO/0001 already exists.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;
import com.eldenex.dialog.ComponentCodeDetails;
import com.eldenex.dialog.RecoveryDataFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecoveryEntryTest extends AppTestSupport {

    /** An employee records cash received back against part of his unsettled advance; the entry is saved and
        shows in the recovery history as entered. */
    @Test
    public void recoveryIsSavedAndListed() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        // The drawer item yields the screen it opens, typed as the given class, so that screen's
        // views can be used directly.
        RecoveryEntry entry = drawer(home, R.id.nav_recovery_entry, RecoveryEntry.class);

        // Saving an empty form is refused, with the message about Recovery Against.
        entry.findViewById(R.id.btnSave).performClick();
        waitFor(() -> shows(entry, "Please Select Recovery Against"));

        choose(entry, R.id.spnRecoveryAgainst, "Employee");
        pick(entry, R.id.helpRecoveryValue, "EMP001");
        entry.findViewById(R.id.componentDetTextView).performClick();
        // The component dialog is opened only after employee EMP001 is chosen; it lists two
        // components, with ADVREC at position 0, which is the row used here.
        ComponentCodeDetails components = started(entry, ComponentCodeDetails.class);
        RecyclerView rows = components.findViewById(R.id.recycler_componentcode);
        assertEquals(2, rows.getAdapter().getItemCount());
        View advanceRow = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("ADVREC", ((TextView) advanceRow.findViewById(R.id.txtComponentCode)).getText().toString());
        // Tapping the selection image marks the ADVREC row as chosen for the recovery.
        advanceRow.findViewById(R.id.selectedImage).performClick();
        // an amount cleared, then the row unselected and selected again
        ((TextView) advanceRow.findViewById(R.id.txtAmount)).setText("");
        advanceRow.findViewById(R.id.imgbtnshowimage).performClick();
        // Once the row is selected again, its amount is set to 1000, the value later stored as
        // INSTRAMOUNT 1000.00.
        advanceRow.findViewById(R.id.selectedImage).performClick();
        ((TextView) advanceRow.findViewById(R.id.txtAmount)).setText("1000");
        // Saving the dialog and returning to the entry screen carries the chosen component and its
        // amount into the entry.
        components.findViewById(R.id.btnsave).performClick();
        returnTo(entry, components);
        ((Spinner) entry.findViewById(R.id.spnReceiptMode)).setSelection(1);
        type(entry, R.id.txtNarration, "Advance returned in cash");

        entry.findViewById(R.id.btnSave).performClick();
        // The success message names the new document number, which the queries below look up.
        waitForDialog("Document No RC/HO/0002 Added Successfully");
        assertEquals("1000.00", dbValue("SELECT INSTRAMOUNT FROM REC_DOC WHERE DOCNO = 'RC/HO/0002'"));
        // Receipt mode item 1, chosen above, is the one stored as Cash.
        assertEquals("Cash", dbValue("SELECT RECEIPTMODE FROM REC_DOC WHERE DOCNO = 'RC/HO/0002'"));

        // The history is reached through its filter screen; a search with the filter's defaults
        // lists the new entry.
        RecoveryDataFilter filter = drawer(home, R.id.nav_recovery_history_data, RecoveryDataFilter.class);
        filter.findViewById(R.id.btnSearch).performClick();
        RecoveryDetailActivity history = started(filter, RecoveryDetailActivity.class);
        waitFor(() -> withText(history.findViewById(R.id.tbl_recoveryDet), "RC/HO/0002") != null);
        // The status is read from the history table's row, not from the database.
        assertEquals("Entered", dbStatusShown(history, "RC/HO/0002"));
        // the actions follow the user's rights on Recovery, which give no Cancel
        assertEquals(View.GONE, history.findViewById(R.id.cancelLayout).getVisibility());

        // The search action reopens the filter over the history; with status Cancelled nothing
        // matches, and the history shows its empty message.
        shadowOf(history).clickMenuItem(R.id.action_search);
        RecoveryDataFilter search = started(history, RecoveryDataFilter.class);
        choose(search, R.id.spnStatus, "Cancelled");
        search.findViewById(R.id.btnSearch).performClick();
        returnTo(history, search);
        waitFor(() -> shows(history, "No Record Found..."));
    }

    /** The approver opens the entered recoveries from the history and approves one: it becomes live. */
    @Test
    public void approverApprovesAnEnteredRecovery() {
        MainNavigationDrawerActivity home = home("APR001", "Apr@123");
        RecoveryDataFilter filter = drawer(home, R.id.nav_recovery_history_data, RecoveryDataFilter.class);
        filter.findViewById(R.id.btnSearch).performClick();
        RecoveryDetailActivity history = started(filter, RecoveryDetailActivity.class);
        waitFor(() -> withText(history.findViewById(R.id.tbl_recoveryDet), "RC/HO/0001") != null);

        // Tapping the document's cell selects its row, which the Approve action then acts on.
        withText(history.findViewById(R.id.tbl_recoveryDet), "RC/HO/0001").performClick();
        history.findViewById(R.id.approveLayout).performClick();
        waitForDialog("Document No RC/HO/0001 Approved Successfully");
        // Approval writes status A and the approver's user id.
        assertEquals("A", dbValue("SELECT STATUS FROM REC_DOC WHERE DOCNO = 'RC/HO/0001'"));
        assertEquals("APR001", dbValue("SELECT APPROVEDBY FROM REC_DOC WHERE DOCNO = 'RC/HO/0001'"));
    }

    /** The status cell of a document's row in the history table. */
    private String dbStatusShown(RecoveryDetailActivity history, String docNo) {
        // The cell holding the document number sits in a TableRow, and the status is that row's
        // child at index 12, so any change to the table's columns moves it.
        android.widget.TableRow row = (android.widget.TableRow) withText(history.findViewById(R.id.tbl_recoveryDet), docNo).getParent();
        return ((TextView) row.getChildAt(12)).getText().toString();
    }
}
