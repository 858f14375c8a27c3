/*
 * Checks the lists of existing and excess fixed assets that a proposal line and a purchase-order
 * line open, for the fixed-asset user FAA001. openMenu starts the approval list of a menu number
 * with the extras the home-screen card passes, reading the voucher type and filter from that
 * user's approval bucket row. tap opens the first row of a list and builds the screen it starts.
 * open presses a line's button and returns the asset list once either its rows or its error label
 * is shown. The test goes from module 5 to a proposal (menu 5101) and to an order (menu 5104), and
 * counts and reads the rows of each list.
 */
package com.eldenex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;
import com.eldenex.UnoPackage.FAMS_T_AssetPODet1;
import com.eldenex.UnoPackage.FAMS_T_ProposalEntry;
import com.eldenex.UnoPackage.FixedAssetApprovalActivity;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.UnoPackage.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExsistingAssetTest extends AppTestSupport {

    /** The approval list of a fixed-asset menu as its home-screen card opens it (FN_CallApproval, module 5). */
    private FixedAssetApprovalActivity openMenu(String menuSlNo) {
        Intent intent = new Intent(app, FixedAssetApprovalActivity.class);
        intent.putExtra("Company", app.Get_Company());
        intent.putExtra("MenuId", "ALL");
        intent.putExtra("MenuSlNo", menuSlNo);
        intent.putExtra("MenuName", "ALL");
        intent.putExtra("VocuherType", "ALL");
        // The voucher type and filter come from the approval-bucket row of this user and menu, as
        // the home card reads them; a missing row gives whatever dbValue returns for no row.
        intent.putExtra("VocuherType1", dbValue("SELECT VOUCHERTYPE FROM MB_APPROVALBUCKET WHERE USERID = 'FAA001' AND MENUSLNO = ?", menuSlNo));
        intent.putExtra("FilterBy", dbValue("SELECT FILTERVOUCHERNO FROM MB_APPROVALBUCKET WHERE USERID = 'FAA001' AND MENUSLNO = ?", menuSlNo));
        FixedAssetApprovalActivity list = Robolectric.buildActivity(FixedAssetApprovalActivity.class, intent).setup().get();
        // The list view becomes shown only after the approvals have loaded.
        waitFor(() -> list.findViewById(R.id.recycler_view).isShown());
        return list;
    }

    /** Taps a list row's view (laid out first) and shows the screen it starts. */
    private <T extends Activity> T tap(Activity activity, int listId, int viewId, Class<T> screen) {
        RecyclerView list = activity.findViewById(listId);
        // Advancing the looper by 50 ms lets the list lay out its rows; before that, the view
        // holder at position 0 can be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(viewId).performClick();
        Intent started = waitForStartedActivity(activity);
        // The started screen must be the expected class before it is built, so a wrong destination
        // fails here, not later on a missing view.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private ExsistingAsset open(Activity activity, View button) {
        button.performClick();
        ExsistingAsset assets = Robolectric.buildActivity(ExsistingAsset.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // Either result ends the wait: the rows list for found assets, or the error label when the
        // server returns none.
        waitFor(() -> assets.findViewById(R.id.recycler_CreditCardDetails).isShown() || assets.findViewById(R.id.lbl_error).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return assets;
    }

    /** A proposal line's "existing assets" lists what its unit already has of the sub-category, its "excess assets"
        and an order line's list the idle (excess) ones of the company. */
    @Test
    public void showsTheUnitsExistingAndTheCompanysExcessAssets() {
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn("FAA001", "Faa@123")).setup().get();
        GridView grid = modules.findViewById(R.id.gridview_module);
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        // The second module tile opens module 5, the fixed-asset module that the approval menus
        // below belong to.
        assertEquals(5, shadowOf(modules).getNextStartedActivity().getIntExtra("ModuleId", 0));

        FAMS_T_ProposalEntry proposal = tap(openMenu("5101"), R.id.recycler_view, R.id.relative, FAMS_T_ProposalEntry.class);
        AssetProposalDetails line = tap(proposal, R.id.recycler_assetproposal, R.id.linearLayout, AssetProposalDetails.class);
        ExsistingAsset existing = open(line, line.findViewById(R.id.lblExsistingAssets));
        // The unit already holds two assets of the line's sub-category.
        assertEquals(2, ((RecyclerView) existing.findViewById(R.id.recycler_CreditCardDetails)).getAdapter().getItemCount());
        assertTrue(shows(existing, "SEFAHM0000173"));
        // The excess list of the same line has two rows too, with 174 but not 173, the asset that
        // appears among the unit's existing ones.
        ExsistingAsset lineExcess = open(line, line.findViewById(R.id.lblExcessAssets));
        assertEquals(2, ((RecyclerView) lineExcess.findViewById(R.id.recycler_CreditCardDetails)).getAdapter().getItemCount());
        assertTrue(shows(lineExcess, "SEFAHM0000174"));
        assertFalse(shows(lineExcess, "SEFAHM0000173"));

        FAMS_T_AssetPODet1 order = tap(openMenu("5104"), R.id.recycler_view, R.id.relative, FAMS_T_AssetPODet1.class);
        order.findViewById(R.id.vendorinvoceentry).performClick();
        PurchaseOrderDetails orderLine = tap(order, R.id.recycler_purchaseentry, R.id.linearLayout, PurchaseOrderDetails.class);
        ExsistingAsset excess = open(orderLine, orderLine.findViewById(R.id.helpExistingAssets));
        // The order line's excess list holds a single idle asset of the company.
        assertEquals(1, ((RecyclerView) excess.findViewById(R.id.recycler_CreditCardDetails)).getAdapter().getItemCount());
        assertTrue(shows(excess, "SEFAHO0000061"));
    }
}
