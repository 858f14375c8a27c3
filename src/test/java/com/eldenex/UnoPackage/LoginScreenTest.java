package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldenex.AppTestSupport;
import com.eldenex.Fragment.ByLoginFragment;
import com.eldenex.Fragment.ByMPinFragment;
import com.eldenex.Fragment.ByOTPFragment;
import com.eldenex.commonactivity.ChangePasswordActivity;
import com.eldenex.dialog.ForgotPassword;
import com.eldenex.library.PinEntryView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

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

    /** Empty fields get the app's own prompt; a wrong password stays on the login screen with the server's refusal shown. */
    @Test
    public void wrongPasswordShowsTheRefusal() {
        LoginScreen login = launchLoginScreen();
        View page = fragment(login, ByLoginFragment.class).getView();
        TextView error = login.findViewById(R.id.lbl_error);
        page.findViewById(R.id.btn_login).performClick();
        assertEquals("Please Enter UserId...", error.getText().toString());
        ((EditText) page.findViewById(R.id.edittext_userid)).setText("EMP001");
        page.findViewById(R.id.btn_login).performClick();
        assertEquals("Please Enter Password...", error.getText().toString());

        ((EditText) page.findViewById(R.id.editText_pwd)).setText("wrong");
        page.findViewById(R.id.btn_login).performClick();

        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Invalid User Id or Password", error.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(page.findViewById(R.id.btn_login).isEnabled());
    }

    /** A user who must change the password at the first login gets the change screen, which leads to the modules;
        the old password is refused afterwards and the new one logs in. */
    @Test
    public void firstLoginAsksForANewPassword() {
        Intent started = logIn("NEW001", "Welcome@1");

        assertEquals(ChangePasswordActivity.class.getName(), started.getComponent().getClassName());
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, started).setup().get();
        assertEquals("NEW001", ((EditText) change.findViewById(R.id.txtUserId)).getText().toString());
        ((EditText) change.findViewById(R.id.txtCurrentPassword)).setText("Welcome@1");
        ((EditText) change.findViewById(R.id.txtNewPassword)).setText("Anita@2024");
        ((EditText) change.findViewById(R.id.txtConformPassword)).setText("Anita@2024");
        change.findViewById(R.id.btnChangePassword).performClick();
        assertEquals(ModuleList.class.getName(), waitForStartedActivity(change).getComponent().getClassName());

        LoginScreen login = launchLoginScreen();
        View page = fragment(login, ByLoginFragment.class).getView();
        ((EditText) page.findViewById(R.id.edittext_userid)).setText("NEW001");
        ((EditText) page.findViewById(R.id.editText_pwd)).setText("Welcome@1");
        page.findViewById(R.id.btn_login).performClick();
        TextView error = login.findViewById(R.id.lbl_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Invalid User Id or Password", error.getText().toString());
        assertEquals(ModuleList.class.getName(), logIn("NEW001", "Anita@2024").getComponent().getClassName());
    }

    /** When the server has a newer version of the app, logging in downloads it into the app's own storage and hands
        it from there to the installer. Cancel on the download's progress stops it before anything is installed; a
        connection lost during the download stops it and offers to download it again. */
    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        server.db().update("UPDATE MB_COMPANY SET MOBIVERSION = '99.0', MOBIDOWNURL = ?", server.baseUrl() + "OfflineDatabase.aspx");
        File apk = new File(app.getFilesDir(), "MyExpense.apk");
        Intent install = logIn("EMP001", "Emp@123");
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(new File("src/main/assets/UnoOffline.db").length(), apk.length());

        // a slow download page: it answers a request once let go (a download asks twice, for the length and the file)
        Semaphore letGo = new Semaphore(0);
        try (ServerSocket slow = new ServerSocket(0)) {
            new Thread(() -> {
                try {
                    while (true) {
                        try (Socket request = slow.accept()) {
                            BufferedReader headers = new BufferedReader(new InputStreamReader(request.getInputStream()));
                            while (!headers.readLine().isEmpty()) { }
                            letGo.acquire();
                            request.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 3\r\nConnection: close\r\n\r\napk".getBytes());
                        }
                    }
                } catch (Exception closed) { }
            }).start();
            server.db().update("UPDATE MB_COMPANY SET MOBIDOWNURL = ?", "http://127.0.0.1:" + slow.getLocalPort() + "/UnoPackage.apk");

            LoginScreen login = logInToTheDownload().get();
            ((ProgressDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertTrue(login.isFinishing());
            letGo.release(2);
            waitFor(() -> apk.length() == 3);
            Thread.sleep(500);   // the download's end reaches the screen
            idle();
            assertNull(shadowOf(login).getNextStartedActivity());

            // the connection is lost while the file comes: the download stops and says so, or, where the login
            // screen has the focus, offers to download it again, and Yes downloads it anew
            ActivityController<LoginScreen> screen = logInToTheDownload();
            ConnectivityManager connectivity = (ConnectivityManager) screen.get().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivity.getActiveNetworkInfo();
            shadowOf(connectivity).setActiveNetworkInfo(null);
            letGo.release(2);
            waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).equals("Download Failed.....\nNo Internet Connection"));
            shadowOf(connectivity).setActiveNetworkInfo(network);

            screen = logInToTheDownload().windowFocusChanged(true);
            connectivity = (ConnectivityManager) screen.get().getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(connectivity).setActiveNetworkInfo(null);
            letGo.release(2);
            Dialog retry = waitForDialog("You want to Download Again...");
            shadowOf(connectivity).setActiveNetworkInfo(network);
            letGo.release(2);
            press(retry, "Yes");
            assertEquals(Intent.ACTION_VIEW, waitForStartedActivity(screen.get()).getAction());
        }
    }

    /** Logs EMP001 in on a fresh LoginScreen, up to the download of the newer version of the app. */
    private ActivityController<LoginScreen> logInToTheDownload() {
        ActivityController<LoginScreen> screen = Robolectric.buildActivity(LoginScreen.class).setup();
        View page = fragment(screen.get(), ByLoginFragment.class).getView();
        ((EditText) page.findViewById(R.id.edittext_userid)).setText("EMP001");
        ((EditText) page.findViewById(R.id.editText_pwd)).setText("Emp@123");
        page.findViewById(R.id.btn_login).performClick();
        waitForDialog("Downloading UnoPackage.apk file");
        return screen;
    }

    /** By OTP: Go sends an OTP to the user's mobile and shows the OTP entry; a wrong OTP is refused, the sent one logs the user in. */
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

        PinEntryView pin = page.findViewById(R.id.byotp_txt_pin);
        pin.setText("0000");
        page.findViewById(R.id.byotp_btn_login).performClick();
        TextView error = login.findViewById(R.id.lbl_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Invalid OTP", error.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());

        pin.setText(otp);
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
        shadowOf(Looper.getMainLooper()).idle();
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

    /** Forgot password: the user id and the date of birth picked in the dialog; a mismatch is refused, a match resets the password on the server. */
    @Test
    public void forgotPasswordResetsThePassword() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginScreen login = launchLoginScreen();
        ((EditText) fragment(login, ByLoginFragment.class).getView().findViewById(R.id.edittext_userid)).setText("EMP001");

        askForANewPassword(login, 1991, 7, 15);
        TextView error = login.findViewById(R.id.lbl_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("User Id and Date of Birth do not match", error.getText().toString());
        assertEquals("Emp@123", dbValue("SELECT PASSWORD FROM MB_USER WHERE USERID = ?", "EMP001"));

        askForANewPassword(login, 1990, 7, 15);
        waitFor(() -> shows(login, "Password has been reset"));
        assertEquals("EMP00115081990", dbValue("SELECT PASSWORD FROM MB_USER WHERE USERID = ?", "EMP001"));
        assertEquals(View.GONE, error.getVisibility());
    }

    /** Forgot password on the login tab: the dialog with the user id, a date of birth from its date picker, Send. */
    private void askForANewPassword(LoginScreen login, int year, int month, int day) {
        fragment(login, ByLoginFragment.class).getView().findViewById(R.id.lbl_forgotpassword).performClick();
        Intent dialogIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgotPassword.class.getName(), dialogIntent.getComponent().getClassName());
        ForgotPassword dialog = Robolectric.buildActivity(ForgotPassword.class, dialogIntent).setup().get();
        assertEquals("EMP001", ((EditText) dialog.findViewById(R.id.txtuserid)).getText().toString());
        dialog.findViewById(R.id.helpdob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btn_send).performClick();
        assertTrue(dialog.isFinishing());
        shadowOf(login).receiveResult(dialogIntent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    }

    /** Logout from the toolbar menu or the drawer asks first; Yes returns to LoginScreen, which records the logout with
        the server and forgets the user. */
    @Test
    public void logoutEndsTheSession() {
        MainNavigationDrawerActivity home = openHome();
        shadowOf(home).clickMenuItem(R.id.menu_logout);
        Intent fromToolbar = answerYesToLogout(home);

        home = openHome();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        answerYesToLogout(home);

        Robolectric.buildActivity(LoginScreen.class, fromToolbar).setup();
        waitFor(() -> app.Get_UserId() == null);
        assertEquals("1", dbValue("SELECT COUNT(*) FROM MB_USER WHERE USERID = ? AND LASTLOGOUTTIME IS NOT NULL", "EMP001"));
    }

    /** EMP001's home screen after a password login (one module: the module list goes straight on to it), loaded. */
    private MainNavigationDrawerActivity openHome() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        waitFor(() -> !home.findViewById(R.id.progressBar_IsProcess).isShown());   // its cards have their answer
        return home;
    }

    /** Yes on the logout question: the home screen closes and LoginScreen is started to log the user out. */
    private Intent answerYesToLogout(MainNavigationDrawerActivity home) {
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure,want to Logout...", ((TextView) question.findViewById(android.R.id.message)).getText().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent started = waitForStartedActivity(home);
        assertEquals(LoginScreen.class.getName(), started.getComponent().getClassName());
        assertEquals("LOGOUT", started.getStringExtra("Action"));
        assertEquals("EMP001", started.getStringExtra("UserID"));
        assertTrue(home.isFinishing());
        return started;
    }

    /** A finger's tap on a view of the activity; the activity's focus is then the view the tap left focused. */
    private static void tap(Activity activity, View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(activity).setCurrentFocus(activity.getWindow().getDecorView().findFocus());
    }
}
