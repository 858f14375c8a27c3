/*
 * Logs in EMP001 and opens VoucherTypeDialog under Robolectric without extras. It clicks the
 * parent of the row text EMPLOYEE TRAVEL REQUEST and checks that the activity sets result code 1.
 */
package com.eldenex.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;
import com.eldenex.UnoPackage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VoucherTypeDialogTest extends AppTestSupport {

    /** After login it lists the voucher types the user may book; the one tapped comes back as the result. */
    @Test
    public void tappedVoucherTypeComesBack() {
        logIn("EMP001", "Emp@123");
        VoucherTypeDialog types = Robolectric.buildActivity(VoucherTypeDialog.class).setup().get();
        RecyclerView list = types.findViewById(R.id.recycler_vouchertype);

        ((android.view.View) withText(list, "EMPLOYEE TRAVEL REQUEST").getParent()).performClick();

        assertEquals(1, shadowOf(types).getResultCode());
        // The result carries the type code EMPAD, not the label that was tapped.
        assertEquals("EMPAD", shadowOf(types).getResultIntent().getStringExtra("VoucherType"));
    }
}
