package com.eldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.UnoPackage.R;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the tests of the booking screens share: the home screen after a real log-in, a drawer item chosen there,
 * a screen started with the Intent its caller built, a row picked in a lookup list, a date confirmed in the date
 * picker, and a dialog screen's result handed back to the screen that started it.
 */
public abstract class JobTestSupport extends AppTestSupport {

    /** The home screen (drawer) of the user's single module, after logging in with the password. */
    protected MainNavigationDrawerActivity home(String userId, String password) {
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn(userId, password)).setup().get();
        Intent home = shadowOf(modules).getNextStartedActivity();
        return Robolectric.buildActivity(MainNavigationDrawerActivity.class, home).setup().get();
    }

    /** Chooses a drawer item and returns the Intent of the screen it started. */
    protected Intent drawer(MainNavigationDrawerActivity home, int itemId) {
        NavigationView navigation = home.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        return waitForStartedActivity(home);
    }

    /** A screen started (created, shown) with the Intent its caller built. */
    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps a view of the screen and returns the screen it started for a result. */
    protected Intent tap(Activity host, int viewId) {
        host.findViewById(viewId).performClick();
        return waitForStartedActivity(host);
    }

    /** Taps a lookup button, picks the row showing that text in the lookup list and hands the choice back. */
    protected void pick(Activity host, int helpButtonId, String text) {
        Intent request = tap(host, helpButtonId);
        HelpMasterActivity help = start(HelpMasterActivity.class, request);
        waitFor(() -> find(help.findViewById(R.id.helptable), text) != null);
        ((View) find(help.findViewById(R.id.helptable), text).getParent()).performClick();
        returnResult(host, request, help);
    }

    /** Hands a finished dialog screen's result back to the screen that started it. */
    protected void returnResult(Activity host, Intent request, Activity dialog) {
        assertEquals(true, dialog.isFinishing());
        shadowOf(host).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        waitFor(() -> true);
    }

    /** Taps a date button and confirms the date picker (today). */
    protected void pickDate(Activity host, int dateButtonId) {
        host.findViewById(dateButtonId).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Types into a text field of the screen. */
    protected void type(Activity host, int fieldId, String text) {
        ((TextView) host.findViewById(fieldId)).setText(text);
    }

    /** Chooses an item of a drop-down field (BetterSpinner) as a tap on it in the drop-down list does. */
    protected void choose(Activity host, int spinnerId, String item) {
        AutoCompleteTextView spinner = host.findViewById(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(item)) {
                spinner.setText(item, false);
                spinner.getOnItemClickListener().onItemClick(null, null, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** The error a field shows (null when none). */
    protected String error(Activity host, int fieldId) {
        CharSequence error = ((TextView) host.findViewById(fieldId)).getError();
        return error == null ? null : error.toString();
    }

    /** Waits for the latest alert dialog to show a message containing that text and returns it. */
    protected android.app.Dialog alertShowing(String text) {
        waitFor(() -> {
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog == null || !dialog.isShowing()) {
                return false;
            }
            TextView message = dialog.findViewById(android.R.id.message);
            return message != null && message.getText().toString().contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The TextView under a view whose text is exactly that text. */
    protected TextView find(View view, String text) {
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
}
