/*
 * A single Robolectric test, run on a 2000dp-tall display, covers the approval search screen
 * opened from the expense approval inbox. It first checks that opening the inbox locks as many
 * vouchers as the approver's bucket counts. Clear Lock must then release all of them. Finally,
 * picking a voucher number and searching must narrow the inbox to that voucher.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class SearchApprovalActivityTest extends ApprovalTestSupport {

    /** From the inbox: Clear Lock releases the vouchers the inbox holds; a voucher picked by number narrows the inbox. */
    @Test
    public void clearsTheLockAndNarrowsTheInbox() throws Exception {
        commonapprovalActivity inbox = inbox("APR001", "Apr@123", "EO");
        waitFor(() -> shows(inbox, "VR No :EOHO2500902"));
        // The COUNT stored in the bucket for APR001 and EO must equal the number of
        // VOUCHERAPPROVAL rows locked by APR001.
        assertEquals(dbValue("SELECT COUNT FROM MB_APPROVALBUCKET_EXPENSE WHERE USERID = 'APR001' AND VOUCHERTYPE = 'EO'"),
                dbValue("SELECT COUNT(*) FROM VOUCHERAPPROVAL WHERE LOCKEDBY = 'APR001'"));

        shadowOf(inbox).clickMenuItem(R.id.action_search);
        SearchApprovalActivity search = started(inbox, SearchApprovalActivity.class);
        waitFor(() -> search.findViewById(R.id.btnclearlock).getVisibility() == View.VISIBLE);
        // Both the menu and the voucher-type selectors open set to ALL.
        assertEquals("ALL", ((TextView) search.findViewById(R.id.spinnermenuid)).getText().toString());
        assertEquals("ALL", ((TextView) search.findViewById(R.id.spnvouchertype)).getText().toString());

        search.findViewById(R.id.btnclearlock).performClick();
        confirm();
        waitFor(() -> shows(search, "Lock Cleared..."));
        // After confirming, no VOUCHERAPPROVAL row is locked by APR001 any longer.
        assertEquals("0", dbValue("SELECT COUNT(*) FROM VOUCHERAPPROVAL WHERE LOCKEDBY = 'APR001'"));

        search.findViewById(R.id.helpvoucherno).performClick();
        pick(search, "TRHO2500901");
        search.findViewById(R.id.btnserach).performClick();
        returnTo(inbox, search);

        waitFor(() -> shows(inbox, "VR No :TRHO2500901"));
        // Once narrowed to TRHO2500901, the other voucher no longer shows.
        assertFalse(shows(inbox, "EOHO2500901"));
    }
}
