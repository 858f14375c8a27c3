package com.eldenex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Fragment.ByLoginFragment;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.mbservice.MBServiceServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the app's tests share: the backend stand-in started fresh for each test with the app pointed at it,
 * the device id of user EMP001's M-PIN device, waiting for the app's background work, and a log-in through
 * the real LoginScreen.
 */
public abstract class AppTestSupport {
    /** The device the seed binds to EMP001's M-PIN 1234 (ANDROID_ID stands for the IMEI here). */
    protected static final String EMP001_DEVICE = "a1b2c3d4e5f60001";
    private static final long TIMEOUT_MS = 20000;

    protected MBServiceServer server;
    protected GlobalVariable app;

    @Before
    public void startServer() throws Exception {
        app = (GlobalVariable) RuntimeEnvironment.getApplication();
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
            return server.db().value(sql, args);
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper (AsyncTasks run on real threads) until the condition holds; fails after 20 s. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for the app");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity has started another one and returns (and takes) that Intent. */
    protected Intent waitForStartedActivity(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Whether a shown TextView of the activity (a label, a snackbar's text) contains that text. */
    protected boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    private boolean shows(View view, String text) {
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
}
