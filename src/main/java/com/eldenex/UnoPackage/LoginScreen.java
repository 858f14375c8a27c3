/*
 * Signs a user in by password, OTP, M-PIN or fingerprint, and also sends the OTP, resets a
 * forgotten password and records logout. Every request goes through Execution, which saves its
 * inputs in fields, shows a blocking progress dialog and starts Login_Task. The task calls
 * LoginService off the main thread and hands one result string back to onTaskCompleted, where
 * "1001" means success and any other string is shown as the error. On success, FN_LoginSuccess
 * either downloads a newer app, forces a password change or opens ModuleList, and in the last two
 * cases closes this screen.
 */
package com.eldenex.UnoPackage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.eldenex.Class.DownloadFileFromURL;
import com.eldenex.Class.FingerprintHandler;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.Fragment.ByLoginFragment;
import com.eldenex.Fragment.ByMPinFragment;
import com.eldenex.Fragment.ByOTPFragment;
import com.eldenex.System.Internet_Connection;
import com.eldenex.WebService.LoginService;
import com.eldenex.adapter.LoginPagerAdapter;
import com.eldenex.commonactivity.ChangePasswordActivity;
import com.eldenex.library.GeneralScreenMode;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.UUID;

public class LoginScreen extends AppCompatActivity {

    // "Y": a PDF not yet saved may be previewed in DocViewerActivity
    public static String enPDFbfview = "Y";
    /**
     * This is the request code the forgot-password dialog must be started with; onActivityResult
     * acts only on this code.
     */
    public final int ForgotPassword_Dialog = 1003;

    TabLayout tabLayout;
    ViewPager viewPager;
    LoginPagerAdapter loginPagerAdapter;
    TextView lbl_error;
    View view_snackbar;
    ProgressDialog progressDialog;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    LoginService loginService;
    FingerprintHandler fingerprintHandler;
    DownloadFileFromURL downloadFileFromURL;
    Login_Task login_task;
    Fragment V_Fragment;
    /**
     * These fields hold the inputs of the current request, and Login_Task reads them from its
     * background thread, so Execution sets them before starting the task. V_OtpUserId is set only
     * by a successful MOTP request, and it is the user id that LOTP logs in with.
     */
    String V_Action = "", V_UserId = "", V_Pwd = "", V_Pin = "", V_Unit = "", V_Dob = "", V_OtpUserId = "", V_Message = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_screen);
        // This lifts every StrictMode thread check on the main thread, so disk or network work
        // done there is not reported.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        internet_connection = new Internet_Connection(this);
        loginService = new LoginService(this);
        view_snackbar = findViewById(android.R.id.content);
        lbl_error = (TextView) findViewById(R.id.lbl_error);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.pager);

        ArrayList<String> tabNameArraylist = new ArrayList<String>();
        tabNameArraylist.add("By Login");
        tabNameArraylist.add("By OTP");
        tabNameArraylist.add("By M-PIN");
        for (String tabName : tabNameArraylist) {
            tabLayout.addTab(tabLayout.newTab().setText(tabName));
        }
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The adapter gets the tab count, which is three here, and the tab names.
        loginPagerAdapter = new LoginPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), tabNameArraylist);
        viewPager.setAdapter(loginPagerAdapter);
        // With three pages, a limit of two keeps every login fragment alive, so typed input
        // survives a tab switch.
        viewPager.setOffscreenPageLimit(2);
        // Swiping the pager moves the tab indicator, and the listener below does the reverse.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Any error left from the previous sign-in method is hidden when the user switches
                // method.
                lbl_error.setVisibility(View.GONE);
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        Bundle bundle = getIntent().getExtras();
        // This runs after a logout elsewhere. The session timer stops first; when online, the
        // logout time is sent and data are cleared once the reply returns; when offline, data are
        // cleared at once.
        if (bundle != null && "LOGOUT".equals(bundle.getString("Action"))) {
            SessionTimerClass.stopTimer();
            if (internet_connection.isConnectingToInternet()) {
                Execution("LTIME", bundle.getString("UserID"), "", "", "", null);
            } else {
                globalVariable.FN_ClearData();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(FINGERPRINT_SERVICE);
            // Fingerprint sign-in is offered only from API level M, and only when a sensor is
            // present and at least one finger is enrolled; listening restarts on every resume.
            if (fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                fingerprintHandler = new FingerprintHandler(this);
                fingerprintHandler.startAuth(fingerprintManager, null);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (fingerprintHandler != null) {
            // Listening stops when the screen leaves the foreground, and the handler is dropped so
            // that onResume builds a fresh one.
            fingerprintHandler.setCancellationSignal();
            fingerprintHandler = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching the activity makes a task that is still running skip onTaskCompleted, which
        // would otherwise touch views of a destroyed screen.
        if (login_task != null) {
            login_task.activity = null;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    public void FN_DisplayErrorMessage(String Message) {
        lbl_error.setVisibility(View.VISIBLE);
        lbl_error.setText(Message);
    }

    // Login, MPIN, Thumb, LOTP, MOTP (send the OTP), Forgot (reset the password), LTIME (logout)
    public void Execution(String Action, String UserId, String Pwd, String PinOrOtp, String Unit, Fragment fragment) {
        // The previous error is hidden first; when offline, nothing is stored or started and only
        // the error label is shown.
        lbl_error.setVisibility(View.GONE);
        if (internet_connection.isConnectingToInternet()) {
            V_Action = Action;
            V_UserId = UserId;
            V_Pwd = Pwd;
            V_Pin = PinOrOtp;
            V_Unit = Unit;
            V_Fragment = fragment;
            // The password form is locked while the request runs and is unlocked again in
            // onTaskCompleted.
            if (V_Fragment instanceof ByLoginFragment) {
                ((ByLoginFragment) V_Fragment).enableDisableComponents(false);
            }
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(V_Action.equals("LTIME") ? "Logging Out..." : "Please Wait...");
            // Neither the back key nor an outside tap closes the dialog; only onTaskCompleted
            // dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            login_task = new Login_Task(this);
            // The task runs on the shared thread pool, so it does not wait behind other AsyncTasks
            // on the serial executor.
            login_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            FN_DisplayErrorMessage("Internet Connection UnAvailable...");
        }
    }

    private class Login_Task extends AsyncTask<Void, Void, Void> {
        String authresult = "";
        /**
         * This is set to null in onDestroy, so the result is dropped once the screen is gone.
         */
        LoginScreen activity;

        protected Login_Task(LoginScreen activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                String versionCode = String.valueOf(BuildConfig.VERSION_CODE);
                String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
                // Each request is sent with a fresh random session id.
                String sessionId = UUID.randomUUID().toString();
                switch (V_Action) {
                    case "Login":
                        authresult = loginService.Login("USER", V_UserId, V_Pwd, "", V_Unit, versionCode, BuildConfig.VERSION_NAME, sdkVersion, sessionId);
                        break;
                    case "MPIN":
                        authresult = loginService.Login("MPIN", "", "", V_Pin, V_Unit, versionCode, BuildConfig.VERSION_NAME, sdkVersion, sessionId);
                        break;
                    case "Thumb":
                        authresult = loginService.Login("THUMB", "", "", "", V_Unit, versionCode, BuildConfig.VERSION_NAME, sdkVersion, sessionId);
                        break;
                    case "LOTP":
                        authresult = loginService.Login("LOTP", V_OtpUserId, "", V_Pin, V_Unit, versionCode, BuildConfig.VERSION_NAME, sdkVersion, sessionId);
                        break;
                    case "MOTP":
                        // MI answers the mobile number only for a known user; then MOTP sends the OTP to it
                        String mobileNo = loginService.MB_MPIN("MI", V_UserId, "", 0, 0, "", "");
                        // Only an all-digit reply counts as a mobile number; any other reply, such
                        // as an error text, becomes the result shown to the user. For example, a
                        // reply of "9800000000" sets authresult to "1001" and triggers the MOTP
                        // call that sends the OTP.
                        if (mobileNo.matches("\\d+")) {
                            V_OtpUserId = V_UserId;
                            // Success here means the OTP was requested, and the MOTP reply kept in
                            // V_Message is shown to the user.
                            authresult = "1001";
                            V_Message = loginService.MB_MPIN("MOTP", V_UserId, mobileNo, 0, 0, "", "");
                        } else {
                            authresult = mobileNo;
                        }
                        break;
                    case "Forgot":
                        authresult = loginService.MBForgotPassword(V_UserId, V_Dob);
                        break;
                    case "LTIME":
                        authresult = loginService.Login("LTIME", V_UserId, "", "", "", versionCode, BuildConfig.VERSION_NAME, sdkVersion, sessionId);
                        break;
                }
            } catch (Exception ex) {
                Log.e("Error doInBackground", ex.toString());
                // Exceptions become the result string, so onTaskCompleted can spot a timeout by
                // the exception's class name.
                authresult = ex.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (null != activity) {
                activity.onTaskCompleted(authresult);
            }
        }
    }

    private void onTaskCompleted(String authresult) {
        // The dialog is dismissed and the form unlocked whatever the result.
        progressDialog.dismiss();
        if (V_Fragment instanceof ByLoginFragment) {
            ((ByLoginFragment) V_Fragment).enableDisableComponents(true);
        }
        // Logout clears local data whether or not the server accepted it, and shows nothing.
        if (V_Action.equals("LTIME")) {
            globalVariable.FN_ClearData();
            return;
        }
        // The timeout check comes before the 1001 test; otherwise a timeout would be shown as raw
        // exception text.
        if (authresult.contains("java.net.SocketTimeoutException")) {
            FN_DisplayErrorMessage("Request Time Out. Please Try Again");
        } else if (!authresult.equals("1001")) {
            // A failed M-PIN is cleared so the user types it again.
            if (V_Fragment instanceof ByMPinFragment) {
                ((ByMPinFragment) V_Fragment).clearText();
            }
            FN_DisplayErrorMessage(authresult);
        } else if (V_Action.equals("MOTP")) {
            ByOTPFragment.GetInstance().hideAndShowOTP();
            generalScreenMode.ShowMesg(view_snackbar, V_Message);
        } else if (V_Action.equals("Forgot")) {
            generalScreenMode.ShowMesg(view_snackbar, "Password has been reset and sent to your registered mobile number...");
        } else {
            FN_LoginSuccess();
        }
    }

    private void FN_LoginSuccess() {
        // The method that signed in is stored as its action name, such as "Login" or "MPIN".
        globalVariable.setByLoginOrMPin(V_Action);
        if (V_Fragment instanceof ByLoginFragment) {
            ((ByLoginFragment) V_Fragment).clearText();
        } else if (V_Fragment instanceof ByMPinFragment) {
            ((ByMPinFragment) V_Fragment).clearText();
        }
        // When the access flag is "Y" in any letter case and the server's version name differs
        // from this build, the new app is downloaded and this screen stays open with no further
        // navigation.
        if (globalVariable.getMobiAccessFlag().toUpperCase().equals("Y")
                && !globalVariable.getMobiVersion().equals(BuildConfig.VERSION_NAME)) {
            // a newer version of the app: download and install it
            downloadFileFromURL = new DownloadFileFromURL(this);
            downloadFileFromURL.FN_DownloadFile("APP", globalVariable.getMobiDownURL(), 0);
            return;
        }
        // A "Y" flag sends a first-time user to change the password before any module opens.
        if (globalVariable.getPasswordChange1stLogin().toUpperCase().equals("Y")) {
            Intent intent = new Intent(LoginScreen.this, ChangePasswordActivity.class);
            intent.putExtra("UserId", globalVariable.Get_UserId());
            intent.putExtra("PasswordChange1stLogin", "N");
            intent.putExtra("Action", "Password");
            startActivity(intent);
        } else {
            startActivity(new Intent(LoginScreen.this, ModuleList.class));
        }
        // Finishing here keeps the login screen out of the back stack.
        finish();
        generalScreenMode.Animation(1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed dialog, with result code 1 and Status "Yes", starts a reset. The date
        // of birth is saved first because the Forgot branch of Login_Task reads it from V_Dob.
        if (requestCode == ForgotPassword_Dialog && resultCode == 1 && data.getStringExtra("Status").equals("Yes")) {
            V_Dob = data.getStringExtra("Dob");
            Execution("Forgot", data.getStringExtra("UserId"), "", "", "", null);
        }
    }
}
