/*
 * Exercises FAA001's fixed-asset approval list across several menus. Each test logs in, checks
 * that the second module tile leads to module 5, and then opens a menu's list directly with the
 * extras taken from FAA001's bucket row for that menu. row scrolls a position into view and idles
 * so its holder exists; openRow uses it to open the first row's document screen after checking
 * which screen was started. The tests approve a proposal line for part of its quantity, open each
 * document kind with its sub-details, and reject a recurring batch with and without remarks. Each
 * outcome is read back from the database.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;
import com.eldenex.dialog.AssetInwardAdvanceDetails;
import com.eldenex.dialog.AssetInwardDetails;
import com.eldenex.dialog.AssetInwardInvoiceDetails;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FixedAssetApprovalActivityTest extends AppTestSupport {

    /** FAA001 logs in and picks the Fixed Asset module. */
    private void logInToFixedAssets() {
        // The module grid is built from the intent the login started; tile 1 is the second module
        // in the user's list.
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn("FAA001", "Faa@123")).setup().get();
        GridView grid = modules.findViewById(R.id.gridview_module);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        // Only the started intent is checked. The module screen itself is never built; openMenu
        // starts the approval list on its own.
        assertEquals(5, shadowOf(modules).getNextStartedActivity().getIntExtra("ModuleId", 0));
    }

    /** The approval list of a menu, opened as its home-screen card does (MainNavigationDrawerActivity.FN_CallApproval,
        module 5, with the card's bucket), once loaded. */
    private FixedAssetApprovalActivity openMenu(String menuSlNo) {
        Intent intent = new Intent(app, FixedAssetApprovalActivity.class);
        intent.putExtra("Company", app.Get_Company());
        intent.putExtra("MenuId", "ALL");
        intent.putExtra("MenuSlNo", menuSlNo);
        intent.putExtra("MenuName", "ALL");
        intent.putExtra("VocuherType", "ALL");
        // The voucher type and the filter both come from FAA001's bucket row for this menu, so the
        // list asks for the same vouchers the card would.
        intent.putExtra("VocuherType1", dbValue("SELECT VOUCHERTYPE FROM MB_APPROVALBUCKET WHERE USERID = 'FAA001' AND MENUSLNO = ?", menuSlNo));
        intent.putExtra("FilterBy", dbValue("SELECT FILTERVOUCHERNO FROM MB_APPROVALBUCKET WHERE USERID = 'FAA001' AND MENUSLNO = ?", menuSlNo));
        FixedAssetApprovalActivity list = Robolectric.buildActivity(FixedAssetApprovalActivity.class, intent).setup().get();
        // Waiting on either view lets the method return whether the menu has rows or shows only
        // its error label.
        waitFor(() -> list.findViewById(R.id.recycler_view).isShown() || list.findViewById(R.id.lbl_error).isShown());
        return list;
    }

    /** A list row, laid out. */
    private View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // Scrolling brings the position into the list, and the short looper idle lets the layout
        // pass run. Without it, findViewHolderForAdapterPosition returns null for a row not yet
        // laid out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The screen a row of the list opens, shown. */
    private <T extends Activity> T openRow(FixedAssetApprovalActivity list, Class<T> screen) {
        row(list, R.id.recycler_view, 0).findViewById(R.id.relative).performClick();
        Intent started = waitForStartedActivity(list);
        // Checking the component first reports a row that opens the wrong kind of screen as a
        // plain class-name mismatch, before any activity is built.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The proposal card lists each pending proposal line; its view shows the proposal, and approving a line
        for a smaller quantity takes it off the list and off the card's count. */
    @Test
    public void approvingAProposalLineTakesItOffTheList() {
        logInToFixedAssets();
        FixedAssetApprovalActivity list = openMenu("5101");
        assertTrue(shows(list, "PE No :PE/PUN/2024/0015"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        // Menu 5101 starts with two pending lines; after one is approved the count must drop to
        // one.
        assertEquals(2, rows.getAdapter().getItemCount());

        FAMS_T_ProposalEntry proposal = openRow(list, FAMS_T_ProposalEntry.class);
        assertTrue(shows(proposal, "Laptops for the two new design engineers"));
        assertTrue(shows(proposal, "Anita Desai"));
        assertEquals(2, ((RecyclerView) proposal.findViewById(R.id.recycler_assetproposal)).getAdapter().getItemCount());

        // The row is looked up again on the list after the proposal screen was opened in between.
        View line = row(list, R.id.recycler_view, 0);
        ((EditText) line.findViewById(R.id.txt_enterqty)).setText("1");
        line.findViewById(R.id.selectedImage).performClick();
        list.findViewById(R.id.approveLayout).performClick();
        confirm();
        waitFor(() -> shows(list, "Executed Successfully..."));

        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("L", dbValue("SELECT STATFLAG FROM FA_PROPOSALLINE WHERE PK_ID = 1"));
        assertEquals("1", dbValue("SELECT APPRVDQTY FROM FA_PROPOSALLINE WHERE PK_ID = 1"));
        assertEquals("1", dbValue("SELECT \"COUNT\" FROM MB_APPROVALBUCKET WHERE USERID = 'FAA001' AND MENUSLNO = '5101'"));
    }

    /** Each of the other cards opens its kind of document from a row: purchase order, work completion, inward
        (with its invoice, asset and advance details), split and recurring-expense batch. */
    @Test
    public void eachKindOfDocumentOpensItsView() {
        logInToFixedAssets();

        // Each menu number selects one card, and the first row of each card must open the screen
        // class passed to openRow.
        FAMS_T_AssetPODet1 order = openRow(openMenu("5104"), FAMS_T_AssetPODet1.class);
        assertTrue(shows(order, "PO/PUN/2024/0031"));
        assertTrue(shows(order, "Infotech Systems Pvt Ltd"));
        assertTrue(shows(order, "289808.00"));

        FAMS_T_AssetWorkComplnEntry work = openRow(openMenu("5106"), FAMS_T_AssetWorkComplnEntry.class);
        assertTrue(shows(work, "Spaceform Interiors"));
        assertEquals("22/04/2024", text(work, R.id.txtPurchaseOrderDate));

        FAMS_T_AssetInwardDet1 inward = openRow(openMenu("5107"), FAMS_T_AssetInwardDet1.class);
        assertTrue(shows(inward, "INF/24-25/0381"));
        assertTrue(shows(inward, "228330.00"));
        // Each detail tab is clicked before its list row is fetched, and each dialog is built from
        // the intent that row started, with no wait.
        inward.findViewById(R.id.vendorinvoceentry).performClick();
        row(inward, R.id.recycler_invoiceentry, 0).findViewById(R.id.linearLayout).performClick();
        AssetInwardInvoiceDetails invoiceLine = Robolectric.buildActivity(AssetInwardInvoiceDetails.class,
                shadowOf(inward).getNextStartedActivity()).setup().get();
        assertTrue(shows(invoiceLine, "48 port managed switch"));
        inward.findViewById(R.id.vendor_assetdetails).performClick();
        // Position 1 takes the inward's second asset line, whose serial number is checked.
        row(inward, R.id.recycler_assetdetails, 1).findViewById(R.id.linearLayout).performClick();
        AssetInwardDetails asset = Robolectric.buildActivity(AssetInwardDetails.class,
                shadowOf(inward).getNextStartedActivity()).setup().get();
        assertTrue(shows(asset, "FOC2418Y1AC"));
        inward.findViewById(R.id.vendor_advancedetails).performClick();
        row(inward, R.id.recycler_advancedetails, 0).findViewById(R.id.linearLayout).performClick();
        AssetInwardAdvanceDetails advance = Robolectric.buildActivity(AssetInwardAdvanceDetails.class,
                shadowOf(inward).getNextStartedActivity()).setup().get();
        assertTrue(shows(advance, "ADV/PUN/2024/0031"));

        FAMS_T_AsstSpliting split = openRow(openMenu("5203"), FAMS_T_AsstSpliting.class);
        assertTrue(shows(split, "Modular workstation, 6 seater"));

        FAMS_P_RecProcessing batch = openRow(openMenu("5343"), FAMS_P_RecProcessing.class);
        assertTrue(shows(batch, "CCS/24-25/0219"));
        assertTrue(shows(batch, "Copier Care Services"));
    }

    /** Rejecting needs remarks: without them nothing is sent; with them the batch is rejected. */
    @Test
    public void rejectingABatchNeedsRemarks() {
        logInToFixedAssets();
        FixedAssetApprovalActivity list = openMenu("5343");
        View batch = row(list, R.id.recycler_view, 0);
        // The batch is selected first, so both reject attempts act on this row.
        batch.findViewById(R.id.selectedImage).performClick();

        list.findViewById(R.id.rejectLayout).performClick();
        waitFor(() -> shows(list, "Plase Enter Remarks..."));
        // The approval step still reading 'P' shows that nothing was sent without remarks.
        assertEquals("P", dbValue("SELECT STATUS FROM FA_APPROVALSTEP WHERE MENUSLNO = '5343' AND DOCPK = 1"));

        ((EditText) row(list, R.id.recycler_view, 0).findViewById(R.id.txtremarks)).setText("Reading does not match the meter");
        // Remarks go into the row's own field, looked up afresh, before the second reject.
        list.findViewById(R.id.rejectLayout).performClick();
        confirm();
        // The empty-bucket message means the rejected batch was the menu's only row.
        waitFor(() -> shows(list, "bucket list is empty !"));
        assertEquals("R", dbValue("SELECT STATFLAG FROM FA_RECBATCH WHERE BATCHNUMBER = 'RB/PUN/2024/0007'"));
        assertEquals("Reading does not match the meter",
                dbValue("SELECT REMARKS FROM FA_APPROVALSTEP WHERE MENUSLNO = '5343' AND DOCPK = 1"));
    }
}
