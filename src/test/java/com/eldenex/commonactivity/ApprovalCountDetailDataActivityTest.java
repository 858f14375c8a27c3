/*
 * Follows an approver's count on the home screen down to the vouchers behind it. The count list is
 * searched for its Reimbursement group, which is expanded so its pending count can be tapped. Each
 * following screen, from the filter dialog to the detail list, is built by hand from the intent
 * the previous one recorded. The filter carries the menu number and status P, and an employee code
 * typed into it narrows the vouchers listed.
 */
package com.eldenex.commonactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.eldenex.AppTestSupport;
import com.eldenex.Class.ApprovalCountDashboardHeaderData;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.ApprovalCountFilterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApprovalCountDetailDataActivityTest extends AppTestSupport {

    /** The approver's counts per voucher type on the home screen; a count opens the filter, which lists the
        vouchers behind it (of the employees chosen). */
    @Test
    public void approvalCountOpensTheVouchersBehindIt() {
        MainNavigationDrawerActivity home = home("APR001", "Apr@123");
        ExpandableListView counts = home.findViewById(R.id.list_ApproveCount);
        // The adapter is only set once the counts have arrived, so it is checked for null before
        // its groups are counted.
        waitFor(() -> counts.getExpandableListAdapter() != null && counts.getExpandableListAdapter().getGroupCount() > 0);
        // -1 marks "not found". The loop keeps the last group named Reimbursement, and the
        // assertion after it fails if there is none.
        int reimbursement = -1;
        for (int i = 0; i < counts.getExpandableListAdapter().getGroupCount(); i++) {
            if (((ApprovalCountDashboardHeaderData) counts.getExpandableListAdapter().getGroup(i)).getName().equals("Reimbursement")) {
                reimbursement = i;
            }
        }
        assertTrue(reimbursement >= 0);
        counts.expandGroup(reimbursement);
        counts.setSelectedGroup(reimbursement);   // scrolled to it
        // The wait checks for null first, because the pending count view may not be found until
        // the expanded group is shown.
        waitFor(() -> home.findViewById(R.id.linear_Pending) != null && home.findViewById(R.id.linear_Pending).isShown());
        assertTrue(shows(home, "Reimbursement"));

        home.findViewById(R.id.linear_Pending).performClick();
        Intent filter = shadowOf(home).getNextStartedActivity();
        assertEquals(ApprovalCountFilterDialog.class.getName(), filter.getComponent().getClassName());
        assertEquals("15203", filter.getStringExtra("MenuSlNo"));
        assertEquals("P", filter.getStringExtra("ApprovalStatus"));
        ApprovalCountFilterDialog dialog = Robolectric.buildActivity(ApprovalCountFilterDialog.class, filter).setup().get();
        ((EditText) dialog.findViewById(R.id.txtempcode)).setText("NEW001");
        dialog.findViewById(R.id.btnsearch).performClick();
        Intent started = shadowOf(dialog).getNextStartedActivity();
        assertEquals(ApprovalCountDetailDataActivity.class.getName(), started.getComponent().getClassName());

        ApprovalCountDetailDataActivity detail = Robolectric.buildActivity(ApprovalCountDetailDataActivity.class, started).setup().get();
        // With NEW001 typed as the employee code, only EOPUN2500911 is listed and EOHO2500911 is
        // left out.
        waitFor(() -> shows(detail, "EOPUN2500911"));
        assertTrue(shows(detail, "Pending"));
        assertFalse(shows(detail, "EOHO2500911"));
    }
}
