/*
 * A Robolectric test in which the approver opens the student approvals list from the drawer,
 * selects the submitted application SA/HO/0002, approves it and confirms the prompt. The list must
 * then be empty, and the change is checked in the database.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudentApprovalActivityTest extends AppTestSupport {

    /** The approver opens the student approvals from the drawer, selects the application the employee sent and
        approves it: it becomes live and leaves the list. */
    @Test
    public void approverApprovesASubmittedApplication() {
        MainNavigationDrawerActivity home = home("APR001", "Apr@123");
        StudentApprovalActivity approvals = drawer(home, R.id.nav_student_approval, StudentApprovalActivity.class);
        RecyclerView list = approvals.findViewById(R.id.recycler_view);
        // The list is filled after the screen opens, so the test waits for the row text before
        // touching it.
        waitFor(() -> withText(list, "APP No :SA/HO/0002") != null);

        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.selectedImage).performClick();
        approvals.findViewById(R.id.approveLayout).performClick();
        ((AlertDialog) waitForDialog("Approve Application...")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Once approved, the application leaves the list, which shows its empty-state text.
        waitFor(() -> shows(approvals, "No Records Found..."));
        // The application's own flag becomes L, while the approver's row in STU_APPROVAL, keyed by
        // APPPK 2, is marked A.
        assertEquals("L", dbValue("SELECT STATFLAG FROM STU_APPLICATION WHERE APPNO = 'SA/HO/0002'"));
        assertEquals("A", dbValue("SELECT STATUS FROM STU_APPROVAL WHERE APPPK = 2 AND APPROVERID = 'APR001'"));
    }
}
