package com.eldenex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.UnoPackage.EXP_T_InvoiceEntryActivity;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.InvoiceDetailActivity;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.InvoiceDataFilter;
import com.eldenex.dialog.InvoiceDetails;
import com.eldenex.library.BetterSpinner;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the vendor-invoice tests share: EMP001's home screen after a real login, its drawer, the lookup lists,
 * drop-downs and date pickers of the invoice screens, the dialogs that hand their result back, the steps of an
 * invoice entry (header, line, document, dates) and an invoice opened from the invoice history.
 */
public abstract class InvoiceTestSupport extends AppTestSupport {

    private final Map<Activity, Intent> lineIntents = new HashMap<>();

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

    /** Waits until the app's background tasks have all run and their results have reached the screens, including
        the tasks those results start in turn (all done before the main looper ran, and it started none). */
    protected void waitForBackgroundWork() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        waitFor(() -> {
            long started = pool.getTaskCount();
            boolean done = pool.getCompletedTaskCount() == started;
            shadowOf(Looper.getMainLooper()).idle();
            return done && pool.getTaskCount() == started;
        });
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

    /** Without purchase order, the vendor by its GSTIN, an invoice number and date; Go. */
    protected void header(EXP_T_InvoiceEntryActivity entry, String gstin, String invoiceNo) {
        choose(entry, R.id.spn_invoicewithpo, "NO");
        pick(entry, R.id.helpGstNo, gstin);
        ((EditText) entry.findViewById(R.id.txtinvoiceno)).setText(invoiceNo);
        pickDate(entry, R.id.helpinvoicedate, 2025, 1, 15);
        entry.findViewById(R.id.buttonGo).performClick();
    }

    /** An invoice line without purchase order (+, sub-category, cost centre HOADM, purpose, basic cost, HSN code), its GST
        shown; the dialog is left open (Save hands it back). */
    protected InvoiceDetails addLine(EXP_T_InvoiceEntryActivity entry, String subCategory, String purpose, String basicCost,
            String hsn) {
        entry.findViewById(R.id.vendorinvoceentry).performClick();
        entry.findViewById(R.id.fab_Entry).performClick();
        Intent lineIntent = shadowOf(entry).getNextStartedActivity();
        InvoiceDetails line = open(InvoiceDetails.class, lineIntent);
        lineIntents.put(line, lineIntent);
        pick(line, R.id.helpExpDescription, subCategory);
        pick(line, R.id.helpCostCenter, "HOADM");
        pick(line, R.id.helpExpPurpose, purpose);
        EditText basic = line.findViewById(R.id.txtBasicCost);
        basic.requestFocus();
        basic.setText(basicCost);
        pick(line, R.id.helpHSNNumber, hsn);
        waitFor(() -> !text(line, R.id.txtGSTRate).isEmpty());
        return line;
    }

    /** Save on an invoice line dialog: the line goes back to the invoice. */
    protected void saveLine(EXP_T_InvoiceEntryActivity entry, InvoiceDetails line) {
        line.findViewById(R.id.btnsave).performClick();
        handBack(entry, lineIntents.remove(line), line);
    }

    /** Due date and payment date a month after the invoice. */
    protected void dueAndPaymentDate(EXP_T_InvoiceEntryActivity entry) {
        entry.findViewById(R.id.vendordetails).performClick();
        pickDate(entry, R.id.helpDueDate, 2025, 2, 14);
        pickDate(entry, R.id.helpPaymentDate, 2025, 2, 14);
    }

    /** The message of the alert dialog shown last, once it shows. */
    protected String alertMessage() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The invoice line's document: Attach, Gallery, one picture chosen. */
    protected void attachInvoiceDocument(EXP_T_InvoiceEntryActivity entry, String fileName) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        entry.findViewById(R.id.vendorinvoceentry).performClick();
        RecyclerView lines = entry.findViewById(R.id.recycler_invoicedet);
        waitFor(() -> lines.getChildCount() == 1);
        lines.getChildAt(0).findViewById(R.id.img_attachdoc).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(entry).getNextStartedActivity();
        File picture = new File(app.getFilesDir(), fileName);
        Files.write(picture.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(picture.getPath());
        shadowOf(entry).receiveResult(gallery, 1, new Intent().putExtra("FilePathList", chosen));
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
