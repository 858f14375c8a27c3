package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.JobTestSupport;
import com.eldenex.dialog.ComponentCodeDetails;
import com.eldenex.dialog.RecoveryDataFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecoveryEntryTest extends JobTestSupport {

    /** An employee records cash received back against part of his unsettled advance; the entry is saved and
        shows in the recovery history as entered. */
    @Test
    public void recoveryIsSavedAndListed() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        RecoveryEntry entry = start(RecoveryEntry.class, drawer(home, R.id.nav_recovery_entry));

        entry.findViewById(R.id.btnSave).performClick();
        waitFor(() -> shows(entry, "Please Select Recovery Against"));

        choose(entry, R.id.spnRecoveryAgainst, "Employee");
        pick(entry, R.id.helpRecoveryValue, "EMP001");
        entry.findViewById(R.id.componentDetTextView).performClick();
        Intent componentsRequest = waitForStartedActivity(entry);
        ComponentCodeDetails components = start(ComponentCodeDetails.class, componentsRequest);
        RecyclerView rows = components.findViewById(R.id.recycler_componentcode);
        assertEquals(2, rows.getAdapter().getItemCount());
        View advanceRow = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("ADVREC", ((TextView) advanceRow.findViewById(R.id.txtComponentCode)).getText().toString());
        advanceRow.findViewById(R.id.selectedImage).performClick();
        ((TextView) advanceRow.findViewById(R.id.txtAmount)).setText("1000");
        components.findViewById(R.id.btnsave).performClick();
        returnResult(entry, componentsRequest, components);
        ((Spinner) entry.findViewById(R.id.spnReceiptMode)).setSelection(1);
        type(entry, R.id.txtNarration, "Advance returned in cash");

        entry.findViewById(R.id.btnSave).performClick();
        alertShowing("Document No RC/HO/0002 Added Successfully");
        assertEquals("1000.00", dbValue("SELECT INSTRAMOUNT FROM REC_DOC WHERE DOCNO = 'RC/HO/0002'"));
        assertEquals("Cash", dbValue("SELECT RECEIPTMODE FROM REC_DOC WHERE DOCNO = 'RC/HO/0002'"));

        RecoveryDataFilter filter = start(RecoveryDataFilter.class, drawer(home, R.id.nav_recovery_history_data));
        filter.findViewById(R.id.btnSearch).performClick();
        RecoveryDetailActivity history = start(RecoveryDetailActivity.class, waitForStartedActivity(filter));
        waitFor(() -> find(history.findViewById(R.id.tbl_recoveryDet), "RC/HO/0002") != null);
        assertEquals("Entered", dbStatusShown(history, "RC/HO/0002"));

        shadowOf(history).clickMenuItem(R.id.action_search);
        Intent searchRequest = waitForStartedActivity(history);
        RecoveryDataFilter search = start(RecoveryDataFilter.class, searchRequest);
        choose(search, R.id.spnStatus, "Cancelled");
        search.findViewById(R.id.btnSearch).performClick();
        returnResult(history, searchRequest, search);
        waitFor(() -> shows(history, "No Record Found..."));
    }

    /** The approver opens the entered recoveries from the history and approves one: it becomes live. */
    @Test
    public void approverApprovesAnEnteredRecovery() {
        MainNavigationDrawerActivity home = home("APR001", "Apr@123");
        RecoveryDataFilter filter = start(RecoveryDataFilter.class, drawer(home, R.id.nav_recovery_history_data));
        filter.findViewById(R.id.btnSearch).performClick();
        RecoveryDetailActivity history = start(RecoveryDetailActivity.class, waitForStartedActivity(filter));
        waitFor(() -> find(history.findViewById(R.id.tbl_recoveryDet), "RC/HO/0001") != null);

        find(history.findViewById(R.id.tbl_recoveryDet), "RC/HO/0001").performClick();
        history.findViewById(R.id.approveLayout).performClick();
        alertShowing("Document No RC/HO/0001 Approved Successfully");
        assertEquals("A", dbValue("SELECT STATUS FROM REC_DOC WHERE DOCNO = 'RC/HO/0001'"));
        assertEquals("APR001", dbValue("SELECT APPROVEDBY FROM REC_DOC WHERE DOCNO = 'RC/HO/0001'"));
    }

    /** The status cell of a document's row in the history table. */
    private String dbStatusShown(RecoveryDetailActivity history, String docNo) {
        android.widget.TableRow row = (android.widget.TableRow) find(history.findViewById(R.id.tbl_recoveryDet), docNo).getParent();
        return ((TextView) row.getChildAt(12)).getText().toString();
    }
}
