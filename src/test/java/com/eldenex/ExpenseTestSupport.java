package com.eldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.UnoPackage.R;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the expense screens' tests share: the home screen after a real login, the dialogs and lookups a screen
 * starts for a result (built from the Intent the screen started, filled, finished and their result handed back
 * to the screen), the date pickers and the alert dialogs.
 */
public abstract class ExpenseTestSupport extends AppTestSupport {

    /** The home screen of a user with the expense module, after logging in. */
    protected MainNavigationDrawerActivity home(String userId, String password) {
        ModuleList modules = open(ModuleList.class, logIn(userId, password));
        return open(MainNavigationDrawerActivity.class, shadowOf(modules).getNextStartedActivity());
    }

    /** Chooses an item of the home screen's drawer. */
    protected void drawer(MainNavigationDrawerActivity home, int item) {
        NavigationView navigation = home.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(item, 0);
    }

    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity of that type built from the Intent the screen started last (waiting for it). */
    protected <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = parceled(waitForStartedActivity(from));
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = open(type, intent);
        startedBy.put(activity, intent);
        return activity;
    }

    private final Map<Activity, Intent> startedBy = new HashMap<>();

    /** Hands the result of a finished dialog activity (from started(...)) back to the screen that started it. */
    protected void returnTo(Activity screen, Activity finished) {
        Intent result = shadowOf(finished).getResultIntent();
        shadowOf(screen).receiveResult(startedBy.remove(finished), shadowOf(finished).getResultCode(), result == null ? null : parceled(result));
        idle();
    }

    /** A copy of an Intent as the system hands it to another activity: through a Parcel, so that the screens'
        Serializable extras are copies, not the sender's own objects. */
    protected Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** As AppTestSupport's, letting frames pass too, so that lists lay out the rows they were given. */
    @Override
    protected void waitFor(BooleanSupplier condition) {
        super.waitFor(() -> {
            idle();
            return condition.getAsBoolean();
        });
    }

    /** Runs what the main looper has to do now and the next frame (so that lists lay out their new rows). */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    /** Opens the date picker of a help button and sets a date. */
    protected void pickDate(Activity activity, int helpButton, LocalDate date) {
        click(activity, helpButton);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Opens the lookup of a help button, waits for its rows and picks the row showing that text. */
    protected void lookUp(Activity activity, int helpButton, String row) {
        click(activity, helpButton);
        HelpMasterActivity lookup = started(activity, HelpMasterActivity.class);
        waitFor(() -> viewWithText(lookup.getWindow().getDecorView(), row) != null);
        tap(lookup, row);
        returnTo(activity, lookup);
    }

    /** Taps the row (or other clickable view) that shows that text. */
    protected void tap(Activity activity, String text) {
        View view = viewWithText(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** A shown view whose text is exactly that text. */
    protected View viewWithText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().trim().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a shown dialog with that text (title, message or list) and returns it. */
    protected Dialog waitForDialog(String text) {
        waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialogText(dialog).contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    protected String dialogText(Dialog dialog) {
        StringBuilder text = new StringBuilder();
        collectText(dialog.getWindow().getDecorView(), text);
        return text.toString();
    }

    private void collectText(View view, StringBuilder text) {
        if (view instanceof TextView && view.isShown()) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Presses the button of a dialog that carries that label. */
    protected void press(Dialog dialog, String label) {
        View button = viewWithText(dialog.getWindow().getDecorView(), label);
        assertNotNull("no button " + label, button);
        ((Button) button).performClick();
        idle();
    }

    /** Chooses the item of a list dialog (an AlertDialog with items) that carries that label. */
    protected void choose(Dialog dialog, String label) {
        ListView list = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getListView() : ((android.app.AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).equals(label)) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }
}
