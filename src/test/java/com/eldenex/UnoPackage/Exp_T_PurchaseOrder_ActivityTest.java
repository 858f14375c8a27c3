/*
 * Follows the purchase-order path out of APR001's approval inbox. The first row's detail icon
 * starts the voucher screen, whose header fields, amounts and item descriptions are checked.
 * Tapping the first item line starts the line dialog, whose cost breakdown and basis are checked.
 * Each screen is built from the intent the screen before it started, so the test uses the same
 * extras the app passes on.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.dialog.PoDetails_dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A 2000dp-tall display gives each screen room to lay out its lower views while they are checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class Exp_T_PurchaseOrder_ActivityTest extends ApprovalTestSupport {

    /** A purchase order of the approval inbox opens as the PO voucher, its lines in the line dialog. */
    @Test
    public void showsThePurchaseOrderOfAnApproval() throws Exception {
        commonapprovalActivity inbox = inbox("APR001", "Apr@123", "PO");
        // Row 0 is used only once this voucher's number is on screen, so the click below lands on
        // this voucher's row and not on an empty or older list.
        waitFor(() -> shows(inbox, "VR No :POPUN2500901"));

        row(inbox, 0).findViewById(R.id.img_showdet).performClick();
        Intent opened = waitForStartedActivity(inbox);
        // The voucher screen is built from the intent the inbox row started, so it reads the same
        // extras the app would hand it.
        Exp_T_PurchaseOrder_Activity po = Robolectric.buildActivity(Exp_T_PurchaseOrder_Activity.class, opened).setup().get();
        assertEquals("POPUN2500901", text(po, R.id.txt_PONo));
        assertEquals("Vendor", text(po, R.id.spn_POFor));
        assertEquals("Sharma Office Supplies", text(po, R.id.txt_POForName));
        assertEquals("PR/2025/0417", text(po, R.id.txt_PRNo));
        assertEquals("54750.00", text(po, R.id.txt_TotPOAmt));
        assertEquals("53800.00", text(po, R.id.txt_TotNetPay));
        assertEquals("5365.50", text(po, R.id.txt_TotAdvAmt));
        assertTrue(shows(po, "Printer cartridges"));
        assertTrue(shows(po, "A4 paper reams"));

        RecyclerView lines = po.findViewById(R.id.recycler_PODetails);
        lines.findViewHolderForAdapterPosition(0).itemView.performClick();
        // No wait is used here: the tap on the line is expected to start the dialog within the
        // click itself, so the next started activity is read at once.
        PoDetails_dialog line = Robolectric.buildActivity(PoDetails_dialog.class, shadowOf(po).getNextStartedActivity()).setup().get();
        assertEquals("Printer cartridges", text(line, R.id.txtExpDescription));
        assertEquals("25000.00", text(line, R.id.txtBasicCost));
        assertEquals("2500.00", text(line, R.id.txtDiscountAmt));
        assertEquals("4050.00", text(line, R.id.txtVATAmt));
        assertEquals("26750.00", text(line, R.id.txtTotal));
        assertEquals("26300.00", text(line, R.id.txtNetPayableAmt));
        assertEquals("Quantity", text(line, R.id.spnPOBasedOn));
    }
}
