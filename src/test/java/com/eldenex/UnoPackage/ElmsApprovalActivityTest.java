/*
 * Tests the loan-proposal approval list of FAA001. openProposals logs in and checks that the third
 * module tile belongs to module 11. It then builds ElmsApprovalActivity itself, using extras read
 * from FAA001's approval-bucket row for menu 110120102. row finds a laid-out row by its proposal
 * number. act selects a row, presses an action, confirms it and waits for the outcome dialog. The
 * test opens one proposal's details, approves it at a lower amount, rejects the other with
 * remarks, and checks both the list and the stored proposals.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ElmsApprovalActivityTest extends AppTestSupport {

    /** FAA001 in the FNF / ELMS module opens the loan card (MainNavigationDrawerActivity.FN_CallApproval,
        module 11, menu 110120102, with the card's unit); the list once loaded. */
    private ElmsApprovalActivity openProposals() {
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn("FAA001", "Faa@123")).setup().get();
        GridView grid = modules.findViewById(R.id.gridview_module);
        // Position 2 is the third tile; only the module id of the intent it starts is checked, and
        // the list is opened with the intent built below.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        assertEquals(11, shadowOf(modules).getNextStartedActivity().getIntExtra("ModuleId", 0));
        // The shared tail of the three queries that read the bucket row's voucher type, filter and
        // unit.
        String bucket = " FROM MB_APPROVALBUCKET WHERE USERID = 'FAA001' AND MENUSLNO = '110120102'";
        Intent intent = new Intent(app, ElmsApprovalActivity.class);
        intent.putExtra("Company", app.Get_Company());
        intent.putExtra("MenuId", "ALL");
        intent.putExtra("MenuSlNo", "110120102");
        intent.putExtra("MenuName", "ALL");
        intent.putExtra("VocuherType", dbValue("SELECT VOUCHERTYPE" + bucket));
        intent.putExtra("FilterBy", dbValue("SELECT FILTERVOUCHERNO" + bucket));
        intent.putExtra("Unit", dbValue("SELECT UNIT" + bucket));
        intent.putExtra("Action", "SX");
        ElmsApprovalActivity list = Robolectric.buildActivity(ElmsApprovalActivity.class, intent).setup().get();
        waitFor(() -> list.findViewById(R.id.elms_recycler_view).isShown());
        return list;
    }

    private View row(ElmsApprovalActivity list, String proposalNo) {
        RecyclerView rows = list.findViewById(R.id.elms_recycler_view);
        // Idling the main looper briefly lets pending layout and binding run before the children
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Only rows currently laid out are searched, and a row matches when its number text ends
        // with the given proposal number.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView number = rows.getChildAt(i).findViewById(R.id.elms_proposalNo);
            if (number.getText().toString().endsWith(proposalNo)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + proposalNo);
    }

    /** Selects a proposal, acts on it, confirms, and waits for the outcome the screen reports. */
    private void act(ElmsApprovalActivity list, String proposalNo, int action, String outcome) {
        row(list, proposalNo).findViewById(R.id.elms_selectedImage).performClick();
        list.findViewById(action).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The outcome comes as a new dialog, and waiting for its exact message shows the server
        // has answered.
        waitFor(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            TextView message = shown.findViewById(android.R.id.message);
            return shown.isShowing() && message != null && message.getText().toString().equals(outcome);
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the list refresh after the outcome is dismissed, so the row acted on is gone when
        // the test asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** A loan proposal opens its details (with its documents); the loan is approved for a lower amount and the
        settlement rejected, and each leaves the list. */
    @Test
    public void loanIsApprovedAndSettlementRejected() {
        ElmsApprovalActivity list = openProposals();
        // Two proposals at the start; after both actions the list is empty.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.elms_recycler_view)).getAdapter().getItemCount());
        assertTrue(shows(list, "Net Eligible Amount : 144000.00"));

        row(list, "LP/PUN/2024/0012").findViewById(R.id.elms_relative).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(ElmsDetActivity.class.getName(), started.getComponent().getClassName());
        ElmsDetActivity details = Robolectric.buildActivity(ElmsDetActivity.class, started).setup().get();
        assertTrue(shows(details, "Medical treatment of a parent"));
        assertTrue(shows(details, "24 x 5427.27"));
        // Waits until the latest dialog is no longer showing, so no dialog from the details screen
        // is taken for the approval's confirmation.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        ((EditText) row(list, "LP/PUN/2024/0012").findViewById(R.id.elms_apprvdAmt)).setText("100000");
        act(list, "LP/PUN/2024/0012", R.id.approveLayout, "Proposal Approved Successfully");
        assertFalse(shows(list, "LP/PUN/2024/0012"));
        assertEquals("100000.00", dbValue("SELECT APPRVDAMT FROM ELMS_PROPOSAL WHERE PROPOSALNO = 'LP/PUN/2024/0012' AND STATUS = 'A'"));

        ((EditText) row(list, "LS/PUN/2024/0003").findViewById(R.id.elms_remarks)).setText("Loan to be recovered from the FNF");
        act(list, "LS/PUN/2024/0003", R.id.rejectLayout, "Proposal Rejected Successfully");
        // With both proposals gone, the screen shows its empty-bucket message.
        assertTrue(shows(list, "bucket list is empty !"));
        assertEquals("Loan to be recovered from the FNF",
                dbValue("SELECT REMARKS FROM ELMS_PROPOSAL WHERE PROPOSALNO = 'LS/PUN/2024/0003' AND STATUS = 'R'"));
    }
}
