/*
 * Runs the M-PIN reset across its screens: login, step one, step two, and login again. Step one
 * sends the user id and starts step two with it as "User_Id". Step two reuses one PIN field and
 * one Next button, first for the OTP read from the server table, then for the new PIN. The server
 * row is keyed by the device id written to secure settings, so logging in with the new PIN on that
 * device alone identifies the user. A second case shows an unknown id stopped at step one with an
 * error.
 */
package com.eldenex.commonactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldenex.AppTestSupport;
import com.eldenex.Fragment.ByMPinFragment;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.PinEntryView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResettingMPinTest extends AppTestSupport {
    /**
     * Written into ANDROID_ID before the login screen starts; the same value is the IMEINO the new
     * PIN is stored under.
     */
    private static final String NEW_DEVICE = "a1b2c3d4e5f60009";

    /** Set PIN: the user id sends an OTP, the OTP is verified, the new PIN is bound to this device and logs its user in. */
    @Test
    public void setPinBindsANewPinToThisDevice() {
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, NEW_DEVICE);
        // The phone-state permission is granted before the login screen is built.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginScreen login = launchLoginScreen();
        fragment(login, ByMPinFragment.class).getView().findViewById(R.id.lblSetPin).performClick();
        // Clicking Set PIN only records the started intent; the next screen is then built by hand
        // from that intent.
        Intent step1Intent = shadowOf(login).getNextStartedActivity();
        assertEquals(ResettingMPinStep1.class.getName(), step1Intent.getComponent().getClassName());

        ResettingMPinStep1 step1 = Robolectric.buildActivity(ResettingMPinStep1.class, step1Intent).setup().get();
        ((EditText) step1.findViewById(R.id.txt_userid)).setText("APR001");
        step1.findViewById(R.id.btn_next).performClick();
        Intent step2Intent = waitForStartedActivity(step1);
        assertEquals(ResettingMPinStep2.class.getName(), step2Intent.getComponent().getClassName());
        assertEquals("APR001", step2Intent.getStringExtra("User_Id"));
        // Only an unused OTP (USED = 'N') for the user counts, so the one just issued is read.
        String otp = dbValue("SELECT OTP FROM MB_OTP WHERE USERID = ? AND USED = 'N'", "APR001");
        assertNotNull(otp);

        ResettingMPinStep2 step2 = Robolectric.buildActivity(ResettingMPinStep2.class, step2Intent).setup().get();
        PinEntryView pin = step2.findViewById(R.id.txt_pin);
        pin.setText(otp);
        step2.findViewById(R.id.btn_next).performClick();
        TextView caption = step2.findViewById(R.id.textView);
        // The caption change shows the OTP was accepted and that the same field now takes the new
        // PIN.
        waitFor(() -> "Set 4 Digit M-PIN".equals(caption.getText().toString()));
        pin.setText("9999");
        step2.findViewById(R.id.btn_next).performClick();

        Intent back = waitForStartedActivity(step2);
        assertEquals(LoginScreen.class.getName(), back.getComponent().getClassName());
        // The new PIN is bound to this device and user together.
        assertEquals("9999", dbValue("SELECT MPIN FROM MB_USERDEVICE WHERE IMEINO = ? AND USERID = ?", NEW_DEVICE, "APR001"));

        LoginScreen again = Robolectric.buildActivity(LoginScreen.class, back).setup().get();
        ((TabLayout) again.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Running the main looper's pending tasks lets the tab switch finish before the fragment's
        // view is read.
        shadowOf(Looper.getMainLooper()).idle();
        View page = fragment(again, ByMPinFragment.class).getView();
        PinEntryView loginPin = page.findViewById(R.id.txt_pin);
        shadowOf(again).setCurrentFocus(loginPin);   // the user taps the PIN field
        loginPin.setText("9999");
        page.findViewById(R.id.btn_login).performClick();
        assertEquals(ModuleList.class.getName(), waitForStartedActivity(again).getComponent().getClassName());
        // Only the PIN was entered, yet the logged-in user is the one bound to this device.
        assertEquals("APR001", app.Get_UserId());
    }

    /** An unknown user id gets no OTP: the refusal is shown and step two is not opened. */
    @Test
    public void unknownUserIsRefused() {
        // With no device id or permission set up, the step fails on the unknown user id.
        ResettingMPinStep1 step1 = Robolectric.buildActivity(ResettingMPinStep1.class).setup().get();
        ((EditText) step1.findViewById(R.id.txt_userid)).setText("NOBODY");
        step1.findViewById(R.id.btn_next).performClick();

        TextView error = step1.findViewById(R.id.lbl_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("User Id or device is not registered", error.getText().toString());
        // A null next intent shows that no screen was started.
        assertEquals(null, shadowOf(step1).getNextStartedActivity());
    }
}
