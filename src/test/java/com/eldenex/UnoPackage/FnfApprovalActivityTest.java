/*
 * Robolectric tests for approving full and final settlements as approver FAA001. openSettlements
 * logs in and picks the module from the grid. It then builds the approval list's intent by hand
 * from FAA001's MB_APPROVALBUCKET row for menu 13050 and waits until the first row is bound. row
 * and dialogSays read that list and the latest alert. One test reviews a settlement's four tabs
 * and approves it, then checks both the list and the database; the others cover a details screen
 * given an empty list and a settlement deleted on the server after the list has loaded.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.eldenex.AppTestSupport;
import com.eldenex.Class.FNFEmpDetData0;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FnfApprovalActivityTest extends AppTestSupport {

    /** FAA001 in the FNF / ELMS module opens the settlement card (MainNavigationDrawerActivity.FN_CallApproval,
        module 11, menu 13050); the list once loaded. */
    private FnfApprovalActivity openSettlements() {
        // The module list is started from the intent that logIn returns.
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn("FAA001", "Faa@123")).setup().get();
        GridView grid = modules.findViewById(R.id.gridview_module);
        // Position 2 is the third module in FAA001's grid, and the next assertion pins it to
        // module 11.
        grid.performItemClick(grid.getChildAt(2), 2, 0);
        assertEquals(11, shadowOf(modules).getNextStartedActivity().getIntExtra("ModuleId", 0));
        // The list is not reached through the drawer: its intent is assembled here, and its
        // voucher type and filter are read from the same bucket row.
        Intent intent = new Intent(app, FnfApprovalActivity.class);
        intent.putExtra("Company", app.Get_Company());
        intent.putExtra("MenuId", "ALL");
        intent.putExtra("MenuSlNo", "13050");
        intent.putExtra("MenuName", "ALL");
        intent.putExtra("VocuherType", dbValue("SELECT VOUCHERTYPE FROM MB_APPROVALBUCKET WHERE USERID = 'FAA001' AND MENUSLNO = '13050'"));
        intent.putExtra("FilterBy", dbValue("SELECT FILTERVOUCHERNO FROM MB_APPROVALBUCKET WHERE USERID = 'FAA001' AND MENUSLNO = '13050'"));
        intent.putExtra("Unit", app.getLocShortCd());
        intent.putExtra("Action", "SA");
        FnfApprovalActivity list = Robolectric.buildActivity(FnfApprovalActivity.class, intent).setup().get();
        // row(list, 0) can be used only once position 0 has a view holder; until then
        // findViewHolderForAdapterPosition returns null.
        waitForScreen(() -> ((RecyclerView) list.findViewById(R.id.fnf_recycler_view)).findViewHolderForAdapterPosition(0) != null);
        return list;
    }

    /** Whether the dialog now shown says that. */
    private boolean dialogSays(String message) {
        // This is also false when no dialog has been shown yet, since null is not an instance of
        // AlertDialog.
        if (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)) {
            return false;
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView text = dialog.findViewById(android.R.id.message);
        // A dismissed dialog, or one with no message view, does not count.
        return dialog.isShowing() && text != null && text.getText().toString().equals(message);
    }

    private View row(FnfApprovalActivity list, int position) {
        // Only a position that has already been laid out has a view holder; any other position
        // makes this throw a NullPointerException.
        return ((RecyclerView) list.findViewById(R.id.fnf_recycler_view)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A settlement opens the employee's details, earnings, deductions and documents as tabs; approving it
        takes it off the approver's settlements. */
    @Test
    public void settlementIsReviewedThenApproved() {
        FnfApprovalActivity list = openSettlements();
        // Two settlements are waiting for FAA001, and Kiran Patil's, at 217472.38, is at position
        // 0.
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.fnf_recycler_view)).getAdapter().getItemCount());
        assertTrue(shows(list, "Kiran Patil"));
        assertTrue(shows(list, "217472.38"));

        row(list, 0).findViewById(R.id.fnf_relative).performClick();
        // The click only records the started intent, so the details screen is built from that
        // intent here.
        Intent started = waitForStartedActivity(list);
        assertEquals(FNFEmpDet_Activity.class.getName(), started.getComponent().getClassName());
        FNFEmpDet_Activity details = Robolectric.buildActivity(FNFEmpDet_Activity.class, started).setup().get();
        assertEquals(4, ((TabLayout) details.findViewById(R.id.tab_layout)).getTabCount());
        assertTrue(shows(details, "Senior Engineer"));
        assertTrue(shows(details, "6 Years 11 Months"));
        ViewPager pages = details.findViewById(R.id.pager);
        pages.setCurrentItem(1);
        // Each page change is followed by 50 ms of main-looper time, so the new page's views exist
        // before they are searched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(shows(details, "Leave Encashment"));
        pages.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(shows(details, "Professional Tax"));
        pages.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(shows(details, "E0871_clearance.pdf"));

        // Selecting the row first makes the approval apply to that settlement; Approve then shows
        // a confirmation, and its positive button is pressed.
        row(list, 0).findViewById(R.id.selectedImage).performClick();
        list.findViewById(R.id.approveLayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialogSays("Department Approved Successfully"));
        // The list refreshes after the success message, so the looper runs a little longer before
        // the rows are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertFalse(shows(list, "Kiran Patil"));
        assertTrue(shows(list, "Meera Joshi"));
        // Only E0871 is approved; E0925 stays pending and the bucket's count shows one left.
        assertEquals("A", dbValue("SELECT STATUS FROM FNF_SETTLEMENT WHERE EMPCODE = 'E0871'"));
        assertEquals("P", dbValue("SELECT STATUS FROM FNF_SETTLEMENT WHERE EMPCODE = 'E0925'"));
        assertEquals("1", dbValue("SELECT \"COUNT\" FROM MB_APPROVALBUCKET WHERE USERID = 'FAA001' AND MENUSLNO = '13050'"));
    }

    /** A settlement handed on without its employee's details: the details tab says so instead of staying blank. */
    @Test
    public void settlementWithoutEmployeeDetailsSaysSo() {
        FnfApprovalActivity list = openSettlements();
        row(list, 0).findViewById(R.id.fnf_relative).performClick();
        Intent started = waitForStartedActivity(list);
        // The employee-details extra is replaced with an empty list before the details screen is
        // built from the intent.
        started.putExtra("fnfempdetarraylist", new ArrayList<FNFEmpDetData0>());
        FNFEmpDet_Activity details = Robolectric.buildActivity(FNFEmpDet_Activity.class, started).setup().get();
        waitFor(() -> shows(details, "No Details Found..."));
    }

    /** When the server has no settlement for the employee, the list says so instead of the app failing. */
    @Test
    public void missingSettlementShowsAMessage() throws Exception {
        FnfApprovalActivity list = openSettlements();
        // After the list has loaded, settlement 1 and its component rows are deleted on the
        // server, components first, so the first row stays on screen with nothing behind it.
        server.db().update("DELETE FROM FNF_COMPONENT WHERE FNFPK = 1");
        server.db().update("DELETE FROM FNF_SETTLEMENT WHERE PK_ID = 1");

        row(list, 0).findViewById(R.id.fnf_relative).performClick();
        // Clicking the row then shows No Data, and no details screen is started.
        waitFor(() -> shows(list, "No Data"));
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }
}
