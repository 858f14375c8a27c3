package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class VoucherStatusTest extends ApprovalTestSupport {

    /**
     * The submitter looks up an advance (nothing in the app starts this screen, so it is opened as it
     * stands): its trail, in place of the search, shows who did what, then who it waits for; an unknown number
     * finds no status.
     */
    @Test
    public void showsTheTrailOfAVoucher() {
        logIn("EMP001", "Emp@123");
        // Started without extras: company and unit come from the logged-in user.
        VoucherStatus status = Robolectric.buildActivity(VoucherStatus.class).setup().get();
        assertEquals("UNO", ((TextView) status.findViewById(R.id.txtCompany)).getText().toString());
        assertEquals("HO", ((TextView) status.findViewById(R.id.txtUnit)).getText().toString());

        ((TextView) status.findViewById(R.id.txtVoucherNo)).setText("TRHO2500999");
        status.findViewById(R.id.btnGo).performClick();
        // A number that does not exist shows this message.
        waitFor(() -> shows(status, "No Voucher Status Found..."));

        ((TextView) status.findViewById(R.id.txtVoucherNo)).setText("TRHO");
        status.findViewById(R.id.helpVoucherNo).performClick();
        pick(status, "TRHO2500902");
        status.findViewById(R.id.btnGo).performClick();

        waitFor(() -> shows(status, "Pending"));
        assertTrue(shows(status, "Sent for Approval"));
        assertTrue(shows(status, "Approved"));
        assertTrue(shows(status, "Sunita Rao"));
        assertTrue(shows(status, "Budget available"));
        assertTrue(shows(status, "Mahesh Iyer"));
        assertFalse(shows(status, "No Voucher Status Found..."));
        // Once a trail is shown, Go is hidden.
        assertFalse(status.findViewById(R.id.btnGo).isShown());
    }
}
