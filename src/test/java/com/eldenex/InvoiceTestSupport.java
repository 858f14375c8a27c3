package com.eldenex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.eldenex.UnoPackage.EXP_T_InvoiceEntryActivity;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.InvoiceDetailActivity;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.InvoiceDataFilter;
import com.eldenex.library.BetterSpinner;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the vendor-invoice tests share: EMP001's home screen after a real login, its drawer, the lookup lists
 * and date pickers of the invoice screens, the dialogs that hand their result back, and an invoice opened
 * from the invoice history.
 */
public abstract class InvoiceTestSupport extends AppTestSupport {

    /** EMP001's home screen, reached as after logging in (one module: straight from the module list). */
    protected MainNavigationDrawerActivity home() {
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn("EMP001", "Emp@123")).setup().get();
        return open(MainNavigationDrawerActivity.class, shadowOf(modules).getNextStartedActivity());
    }

    /** Taps a drawer item (it must be shown for the user) and returns what the home screen started. */
    protected Intent fromDrawer(MainNavigationDrawerActivity home, int itemId) {
        MenuItem item = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(itemId);
        assertTrue(item.isVisible());
        home.onNavigationItemSelected(item);
        return shadowOf(home).getNextStartedActivity();
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the lookup button of a screen, taps the row showing the text in the lookup list and hands the choice back. */
    protected void pick(Activity screen, int button, String text) {
        screen.findViewById(button).performClick();
        Intent lookup = shadowOf(screen).getNextStartedActivity();
        HelpMasterActivity list = open(HelpMasterActivity.class, lookup);
        waitFor(() -> row(list.getWindow().getDecorView(), text) != null);
        row(list.getWindow().getDecorView(), text).performClick();
        handBack(screen, lookup, list);
    }

    /** The result a dialog activity finished with goes back to the screen that started it. */
    protected void handBack(Activity screen, Intent started, Activity dialog) {
        assertTrue(dialog.isFinishing());
        shadowOf(screen).receiveResult(started, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    /** Chooses an item of a drop-down (BetterSpinner) as a tap on it does. */
    protected void choose(Activity screen, int spinner, String item) {
        BetterSpinner list = screen.findViewById(spinner);
        list.setText(item, false);
        list.getOnItemClickListener().onItemClick(null, list, 0, 0);
    }

    /** Taps a date button and sets the date (month 1-12) in the picker it opens. */
    protected void pickDate(Activity screen, int button, int year, int month, int day) {
        screen.findViewById(button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The invoice history of a vendor (drawer, filter "All" + vendor, Search), its rows shown. */
    protected InvoiceDetailActivity history(MainNavigationDrawerActivity home, String vendorId) {
        InvoiceDataFilter filter = open(InvoiceDataFilter.class, fromDrawer(home, R.id.nav_invoice_history_data));
        choose(filter, R.id.spnStatus, "All");
        pick(filter, R.id.helpVendorId, vendorId);
        filter.findViewById(R.id.btnSearch).performClick();
        InvoiceDetailActivity list = open(InvoiceDetailActivity.class, shadowOf(filter).getNextStartedActivity());
        waitFor(() -> shows(list, "Voucher No") || shows(list, "No records found"));
        return list;
    }

    /** Taps an invoice of the history and View: the invoice screen the history opens, shown. */
    protected EXP_T_InvoiceEntryActivity view(InvoiceDetailActivity list, String voucherNo) {
        waitFor(() -> row(list.getWindow().getDecorView(), voucherNo) != null);
        row(list.getWindow().getDecorView(), voucherNo).performClick();
        list.findViewById(R.id.viewLayout).performClick();
        return open(EXP_T_InvoiceEntryActivity.class, waitForStartedActivity(list));
    }

    /** The clickable table row holding a cell with exactly this text, or null. */
    protected static View row(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                && view.getParent() instanceof TableRow && ((View) view.getParent()).hasOnClickListeners()) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
