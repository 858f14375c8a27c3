package com.eldenex.UnoPackage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;
import com.google.android.material.navigation.NavigationView;

import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the approval screens' tests share: a user's home screen, the approval inbox of a home-screen card,
 * picking a row of a lookup, answering a confirmation.
 */
public abstract class ApprovalTestSupport extends AppTestSupport {

    /** The user's home screen of the expense module, after a log-in through the login screen. */
    protected MainNavigationDrawerActivity homeScreen(String userId, String password) {
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn(userId, password)).setup().get();
        Intent home = shadowOf(modules).getNextStartedActivity();
        if (home == null) {
            GridView grid = modules.findViewById(R.id.gridview_module);
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            home = shadowOf(modules).getNextStartedActivity();
        }
        return Robolectric.buildActivity(MainNavigationDrawerActivity.class, home).setup().get();
    }

    /** Chooses an entry of the home screen's drawer and returns the Intent of the screen of that type it started. */
    protected Intent drawer(MainNavigationDrawerActivity home, int entry, Class<? extends Activity> type) {
        MenuItem item = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(entry);
        assertTrue(item.isVisible());
        home.onNavigationItemSelected(item);
        return started(home, type);
    }

    /** The last activity of that type the activity has started. */
    protected Intent started(Activity activity, Class<? extends Activity> type) {
        Intent found = null;
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent().getClassName().equals(type.getName())) {
                found = intent;
            }
        }
        assertNotNull("no " + type.getSimpleName() + " started", found);
        return found;
    }

    /**
     * The approval inbox of the user's home-screen card of a bucket (EO, TS, ...): the card's row of the
     * "My Approval" buckets handed to FN_CallApproval as the card does.
     */
    protected commonapprovalActivity inbox(String userId, String password, String bucket) throws Exception {
        MainNavigationDrawerActivity home = homeScreen(userId, password);
        Map<String, String> card = server.db().first("SELECT * FROM MB_APPROVALBUCKET_EXPENSE WHERE USERID = ? AND VOUCHERTYPE = ?",
                userId, bucket);
        assertNotNull("no " + bucket + " card for " + userId, card);
        home.FN_CallApproval(card.get("MODULE_ID"), card.get("MENUSLNO"), card.get("FILTERVOUCHERNO"), card.get("VOUCHERTYPE"),
                card.get("UNIT"));
        return Robolectric.buildActivity(commonapprovalActivity.class, started(home, commonapprovalActivity.class)).setup().get();
    }

    /** The view of a row of the inbox's list. */
    protected static View row(commonapprovalActivity inbox, int position) {
        RecyclerView list = inbox.findViewById(R.id.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks the row showing the text in the lookup (HelpMasterActivity) the caller has just opened, and hands
        the lookup's result back to the caller. */
    protected void pick(Activity caller, String text) {
        Intent lookup = waitForStartedActivity(caller);
        HelpMasterActivity help = Robolectric.buildActivity(HelpMasterActivity.class, lookup).setup().get();
        waitFor(() -> find(help.getWindow().getDecorView(), text) != null);
        ((View) find(help.getWindow().getDecorView(), text).getParent()).performClick();
        shadowOf(caller).receiveResult(lookup, shadowOf(help).getResultCode(), shadowOf(help).getResultIntent());
    }

    /** Taps the first shown text that reads exactly so. */
    protected static void tap(Activity activity, String text) {
        TextView view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        view.performClick();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until a message box (AlertDialog) is shown. */
    protected void waitForAlert() {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Answers the confirmation now shown with its positive button. */
    protected void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation shown", dialog);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
