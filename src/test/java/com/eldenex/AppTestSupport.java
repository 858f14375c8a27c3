package com.eldenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Fragment.ByLoginFragment;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.mbservice.MBServiceServer;
import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the app's tests share: the backend stand-in started fresh for each test with the app pointed at it,
 * the device id of user EMP001's M-PIN device, waiting for the app's background work, a log-in through the
 * real LoginScreen and the home screen it leads to, and what a user does on the screens: a drawer item, a
 * screen started by another (its result handed back), a row picked in a lookup, a date, a drop-down, the
 * dialogs and the texts shown.
 */
public abstract class AppTestSupport {
    /** The device the seed binds to EMP001's M-PIN 1234 (ANDROID_ID stands for the IMEI here). */
    protected static final String EMP001_DEVICE = "a1b2c3d4e5f60001";
    /**
     * Limit for waitFor, in milliseconds (20 s).
     */
    private static final long TIMEOUT_MS = 20000;

    protected MBServiceServer server;
    protected GlobalVariable app;
    /** The Intent each screen opened by the test was started with (its result goes back with it). */
    private final Map<Activity, Intent> startedBy = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        app = (GlobalVariable) RuntimeEnvironment.getApplication();
        // Started on port 0. The address it actually got is read back through baseUrl().
        server = MBServiceServer.start(0);
        String base = server.baseUrl();
        GeneralScreenMode.SOAP_ADDRESS = base + "MBService.asmx/";
        GeneralScreenMode.UploadFileURL = base + "UploadFile.aspx";
        GeneralScreenMode.DownloadFileUrl = base + "Downloadfile.aspx?";
        GeneralScreenMode.GSTURL = base + "GstHelp.aspx";
        GeneralScreenMode.MailAttachmentReadUrl = base + "ReadMailAttachment.aspx";
        GeneralScreenMode.MailAttachmentUrl = base + "MailAttchmentsdawnload.aspx?";
        GeneralScreenMode.OCRURL = base + "ocr.aspx?";
        GeneralScreenMode.VendorDetailsURL = base + "VedorDetails.aspx?";
        // The M-PIN device check on login must find this id to match EMP001's seeded device.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, EMP001_DEVICE);
    }

    @After
    public void stopServer() {
        // messages still showing end here (snackbars stay up to 2 minutes), so the next test's are not queued behind them
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        server.stop();
    }

    /** One value from the stand-in's data (null when there is no row), e.g. an OTP the server sent. */
    protected String dbValue(String sql, Object... args) {
        try {
            // SQLException becomes an AssertionError, so the test fails at this point and tests
            // need not declare the exception.
            return server.db().value(sql, args);
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper (AsyncTasks run on real threads) until the condition holds; fails after 20 s. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            // Idling first runs onPostExecute callbacks that finished background tasks have
            // posted, before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked once more before the deadline test, so a condition that
            // holds on the last round still passes.
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                // A short sleep gives the background threads time to progress between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** As waitFor, letting a frame of time pass each round, so that lists lay out the rows they were given. */
    protected void waitForScreen(BooleanSupplier condition) {
        waitFor(() -> {
            idle();
            return condition.getAsBoolean();
        });
    }

    /** Runs what the main looper has to do now and in the next frame. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Waits until the activity has started another one and returns (and takes) that Intent. */
    protected Intent waitForStartedActivity(Activity activity) {
        // peek leaves the Intent in the queue and get removes it, so each started Intent is
        // returned only once.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Whether a shown TextView of the activity (a label, a snackbar's text) contains that text. */
    protected boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private boolean shows(View view, String text) {
        // isShown is false when the view or any ancestor is not visible, so hidden labels never
        // count.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** LoginScreen as the launcher opens it, shown (created, started, resumed, laid out). */
    protected LoginScreen launchLoginScreen() {
        return Robolectric.buildActivity(LoginScreen.class).setup().get();
    }

    /** The fragment of that type the activity holds (e.g. a login tab). */
    protected <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /**
     * Logs in on the "By Login" tab of a fresh LoginScreen (user id, password, Login) and returns the Intent
     * LoginScreen then started: ModuleList, or ChangePasswordActivity when the user must change the password.
     * GlobalVariable (app) then holds the user's profile and the local menu table the user's modules.
     */
    protected Intent logIn(String userId, String password) {
        LoginScreen login = launchLoginScreen();
        ByLoginFragment tab = fragment(login, ByLoginFragment.class);
        ((EditText) tab.getView().findViewById(R.id.edittext_userid)).setText(userId);
        ((EditText) tab.getView().findViewById(R.id.editText_pwd)).setText(password);
        tab.getView().findViewById(R.id.btn_login).performClick();
        Intent started = waitForStartedActivity(login);
        assertNotNull(started);
        return started;
    }

    /** The user's home screen after logging in: the module list goes straight to it for a user with one module,
        else the first module is chosen. */
    protected MainNavigationDrawerActivity home(String userId, String password) {
        // ModuleList is built with the very Intent that LoginScreen started.
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn(userId, password)).setup().get();
        Intent home = shadowOf(modules).getNextStartedActivity();
        // null means ModuleList did not move on by itself, so the first module tile is tapped.
        if (home == null) {
            GridView grid = modules.findViewById(R.id.gridview_module);
            grid.performItemClick(grid.getChildAt(0), 0, 0);
            home = shadowOf(modules).getNextStartedActivity();
        }
        return Robolectric.buildActivity(MainNavigationDrawerActivity.class, home).setup().get();
    }

    /** Chooses an item of the home screen's drawer (it must be shown to the user) and returns the screen it started. */
    protected <T extends Activity> T drawer(MainNavigationDrawerActivity home, int itemId, Class<T> screen) {
        MenuItem item = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(itemId);
        assertTrue(item.isVisible());
        // Calls the drawer's listener directly rather than opening the drawer and tapping.
        home.onNavigationItemSelected(item);
        return started(home, screen);
    }

    /** The next screen of that type the activity started (others it started on the way are passed over), shown. */
    protected <T extends Activity> T started(Activity from, Class<T> type) {
        // Intents for other screens are consumed and skipped. If none of the wanted type comes,
        // waitFor fails after 20 s.
        while (true) {
            Intent intent = waitForStartedActivity(from);
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return open(type, intent);
            }
        }
    }

    /** The screen an Intent starts, shown; the Intent reaches it as the system hands it on (through a Parcel, so
        that Serializable extras are copies, not the sender's own objects). */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen gets a parceled copy, but the original is kept so that returnTo hands back
        // the same Intent as the request.
        T activity = Robolectric.buildActivity(type, parceled(intent)).setup().get();
        startedBy.put(activity, intent);
        return activity;
    }

    /** Hands the result of a finished screen (from started or open) back to the screen that started it. */
    protected void returnTo(Activity screen, Activity finished) {
        assertTrue(finished.isFinishing());
        Intent result = shadowOf(finished).getResultIntent();
        // Removing the entry hands each screen's result back only once and lets go of finished
        // activities.
        shadowOf(screen).receiveResult(startedBy.remove(finished), shadowOf(finished).getResultCode(),
                result == null ? null : parceled(result));
        idle();
    }

    private static Intent parceled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            // Rewinds the parcel so reading starts at what was just written.
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // Recycled in finally, so the parcel goes back to the pool even when reading throws.
            parcel.recycle();
        }
    }

    /** Taps a view of the screen. */
    protected void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps the row (or other clickable view) that shows that text. */
    protected void tap(Activity activity, String text) {
        View view = withText(activity, text);
        assertNotNull("nothing shows " + text, view);
        // The shown text must sit in or under a view with an OnClickListener. The search climbs
        // parents until it finds one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Taps a lookup button and picks the row showing that text in the lookup list. */
    protected void pick(Activity screen, int helpButton, String text) {
        click(screen, helpButton);
        pick(screen, text);
    }

    /** Picks the row showing the text in the lookup (HelpMasterActivity) the screen has just opened, and hands the
        lookup's result back to the screen. */
    protected void pick(Activity screen, String text) {
        HelpMasterActivity lookup = started(screen, HelpMasterActivity.class);
        waitForScreen(() -> withText(lookup, text) != null);
        tap(lookup, text);
        returnTo(screen, lookup);
    }

    /** Opens the date picker of a date button and sets the date. */
    protected void pickDate(Activity activity, int dateButton, LocalDate date) {
        click(activity, dateButton);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // LocalDate months run 1–12 and the picker's run 0–11; for example, March is 3 in
        // LocalDate and 2 in the picker.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Chooses an item of a drop-down field (BetterSpinner) as a tap on it in the drop-down list does. */
    protected void choose(Activity activity, int spinnerId, String item) {
        AutoCompleteTextView spinner = activity.findViewById(spinnerId);
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(item)) {
                // setText with filter false does not pop up the filtered drop-down. The listener
                // then gets position i and id i, as a tap would give it.
                spinner.setText(item, false);
                spinner.getOnItemClickListener().onItemClick(null, spinner, i, i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    /** Types into a text field of the screen. */
    protected void type(Activity activity, int fieldId, String text) {
        ((TextView) activity.findViewById(fieldId)).setText(text);
    }

    protected String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The error a field shows (null when none). */
    protected String error(Activity activity, int fieldId) {
        CharSequence error = ((TextView) activity.findViewById(fieldId)).getError();
        return error == null ? null : error.toString();
    }

    /** The shown view under root holding a text that is (trimmed) the text, or with a trailing '*' starts with it;
        null when none. */
    protected View withText(View root, String text) {
        if (root instanceof TextView && root.isShown()) {
            String shown = ((TextView) root).getText().toString().trim();
            // Example: "Total*" matches a shown "Total: 150.00", while "Total" matches only a text
            // that is exactly "Total" after trimming.
            if (text.endsWith("*") ? shown.startsWith(text.substring(0, text.length() - 1)) : shown.equals(text)) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** The list row (a child of the RecyclerView or table) holding that text. */
    protected View rowWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for a shown dialog with that text (title, message, list or buttons) and returns it. */
    protected Dialog waitForDialog(String text) {
        waitForScreen(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && dialogText(dialog).contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    /** The message of the message box (AlertDialog) shown last, once it shows. */
    protected String alertMessage() {
        // Only an androidx AlertDialog satisfies this wait. A framework android.app.AlertDialog
        // times it out.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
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
        View button = withText(dialog.getWindow().getDecorView(), label);
        assertNotNull("no button " + label, button);
        ((Button) button).performClick();
        idle();
    }

    /** Answers the confirmation shown last with its positive button (Yes, OK). */
    protected void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no confirmation shown", dialog);
        (dialog instanceof androidx.appcompat.app.AlertDialog ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        idle();
    }

    /** Chooses the item of a list dialog (an AlertDialog with items, e.g. Camera / Gallery / PDF) that carries that label. */
    protected void choose(Dialog dialog, String label) {
        ListView list = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getListView() : ((android.app.AlertDialog) dialog).getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (String.valueOf(list.getAdapter().getItem(i)).equals(label)) {
                // No row view is passed; the list's item listener gets position i and id i.
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no item " + label);
    }
}
