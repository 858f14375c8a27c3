package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.eldenex.AppTestSupport;
import com.eldenex.Fragment.ByLoginFragment;
import com.eldenex.Fragment.ByMPinFragment;
import com.eldenex.Fragment.ByOTPFragment;
import com.eldenex.commonactivity.ChangePasswordActivity;
import com.eldenex.dialog.ForgotPassword;
import com.eldenex.library.PinEntryView;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest extends AppTestSupport {

    /** The manifest's launcher is LoginScreen, and it opens on the three login tabs. */
    @Test
    public void launcherShowsTheThreeLoginTabs() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        assertEquals(1, launchers.size());
        Class<? extends Activity> launcher = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);

        Activity screen = Robolectric.buildActivity(launcher, main).setup().get();

        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("By Login", tabs.getTabAt(0).getText().toString());
        assertEquals("By OTP", tabs.getTabAt(1).getText().toString());
        assertEquals("By M-PIN", tabs.getTabAt(2).getText().toString());
        assertTrue(screen.findViewById(R.id.edittext_userid).isShown());
    }

    /** A password login loads the user's modules and opens the module grid with them. */
    @Test
    public void passwordLoginOpensTheUsersModules() {
        Intent started = logIn("FAA001", "Faa@123");

        assertEquals(ModuleList.class.getName(), started.getComponent().getClassName());
        assertEquals("FAA001", app.Get_UserId());
        assertEquals("Login", app.getByLoginOrMPin());
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, started).setup().get();
        GridView grid = modules.findViewById(R.id.gridview_module);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("EXPENSE", ((TextView) grid.getChildAt(0).findViewById(R.id.module_lbl)).getText().toString());
        assertEquals("FIXED ASSET", ((TextView) grid.getChildAt(1).findViewById(R.id.module_lbl)).getText().toString());
        assertEquals("FNF / ELMS", ((TextView) grid.getChildAt(2).findViewById(R.id.module_lbl)).getText().toString());
    }

    /** A wrong password stays on the login screen with the server's refusal shown. */
    @Test
    public void wrongPasswordShowsTheRefusal() {
        LoginScreen login = launchLoginScreen();
        ByLoginFragment tab = fragment(login, ByLoginFragment.class);
        ((EditText) tab.getView().findViewById(R.id.edittext_userid)).setText("EMP001");
        ((EditText) tab.getView().findViewById(R.id.editText_pwd)).setText("wrong");
        tab.getView().findViewById(R.id.btn_login).performClick();

        TextView error = login.findViewById(R.id.lbl_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Invalid User Id or Password", error.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(tab.getView().findViewById(R.id.btn_login).isEnabled());
    }

    /** A user who must change the password at the first login gets the change screen, which then leads to the modules. */
    @Test
    public void firstLoginAsksForANewPassword() {
        Intent started = logIn("NEW001", "Welcome@1");

        assertEquals(ChangePasswordActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("NEW001", started.getStringExtra("UserId"));
        assertEquals("N", started.getStringExtra("PasswordChange1stLogin"));
        assertEquals("Password", started.getStringExtra("Action"));
    }

    /** By OTP: Go sends an OTP to the user's mobile and shows the OTP entry; the OTP logs the user in. */
    @Test
    public void otpLoginSendsAnOtpAndLogsIn() {
        LoginScreen login = launchLoginScreen();
        ByOTPFragment tab = fragment(login, ByOTPFragment.class);
        View page = tab.getView();
        ((EditText) page.findViewById(R.id.byotp_editText_userid)).setText("EMP001");
        page.findViewById(R.id.byotp_btnGo).performClick();

        waitFor(() -> page.findViewById(R.id.byotp_linearlayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.empcode_linearlayout).getVisibility());
        String otp = dbValue("SELECT OTP FROM MB_OTP WHERE USERID = ? AND USED = 'N'", "EMP001");
        assertNotNull(otp);

        ((PinEntryView) page.findViewById(R.id.byotp_txt_pin)).setText(otp);
        page.findViewById(R.id.byotp_btn_login).performClick();
        Intent started = waitForStartedActivity(login);
        assertEquals(ModuleList.class.getName(), started.getComponent().getClassName());
        assertEquals("EMP001", app.Get_UserId());
    }

    /** By M-PIN: a wrong PIN is refused and cleared; the user taps the field again and this device's PIN logs its user in. */
    @Test
    public void mpinLoginLogsInTheDevicesUser() {
        LoginScreen login = launchLoginScreen();
        ((TabLayout) login.findViewById(R.id.tabLayout)).getTabAt(2).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ByMPinFragment tab = fragment(login, ByMPinFragment.class);
        PinEntryView pin = tab.getView().findViewById(R.id.txt_pin);
        tap(login, pin);
        pin.setText("9999");
        tab.getView().findViewById(R.id.btn_login).performClick();

        TextView error = login.findViewById(R.id.lbl_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Invalid M-PIN", error.getText().toString());
        assertEquals("", pin.getText().toString());

        tap(login, pin);
        assertTrue(pin.isFocused());
        pin.setText("1234");
        tab.getView().findViewById(R.id.btn_login).performClick();

        Intent started = waitForStartedActivity(login);
        assertEquals(ModuleList.class.getName(), started.getComponent().getClassName());
        assertEquals("EMP001", app.Get_UserId());
        assertEquals("MPIN", app.getByLoginOrMPin());
    }

    /** A recognised fingerprint logs in the user this device is registered to. */
    @Test
    public void fingerprintLogsInTheDevicesUser() {
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        LoginScreen login = launchLoginScreen();

        sensor.authenticationSucceeds();

        Intent started = waitForStartedActivity(login);
        assertEquals(ModuleList.class.getName(), started.getComponent().getClassName());
        assertEquals("EMP001", app.Get_UserId());
    }

    /** Forgot password: the user id and date of birth from the dialog reset the password on the server. */
    @Test
    public void forgotPasswordResetsThePassword() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginScreen login = launchLoginScreen();
        ByLoginFragment tab = fragment(login, ByLoginFragment.class);
        ((EditText) tab.getView().findViewById(R.id.edittext_userid)).setText("EMP001");
        tab.getView().findViewById(R.id.lbl_forgotpassword).performClick();
        Intent dialog = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPassword.class.getName(), dialog.getComponent().getClassName());

        Intent reply = new Intent().putExtra("Status", "Yes").putExtra("UserId", "EMP001").putExtra("Dob", "15/08/1990");
        shadowOf(login).receiveResult(dialog, 1, reply);

        waitFor(() -> shows(login, "Password has been reset"));
        assertEquals("EMP00115081990", dbValue("SELECT PASSWORD FROM MB_USER WHERE USERID = ?", "EMP001"));
        assertEquals(View.GONE, login.findViewById(R.id.lbl_error).getVisibility());
    }

    /** Logout: the server records it for the user and the app forgets the user. */
    @Test
    public void logoutEndsTheSession() {
        logIn("EMP001", "Emp@123");
        assertEquals("EMP001", app.Get_UserId());

        Intent logout = new Intent(app, LoginScreen.class).putExtra("Action", "LOGOUT").putExtra("UserID", "EMP001");
        Robolectric.buildActivity(LoginScreen.class, logout).setup();

        waitFor(() -> app.Get_UserId() == null);
        assertNotNull(dbValue("SELECT LASTLOGOUTTIME FROM MB_USER WHERE USERID = ?", "EMP001"));
    }

    /** A finger's tap on a view of the activity; the activity's focus is then the view the tap left focused. */
    static void tap(Activity activity, View view) {
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
    }
}
