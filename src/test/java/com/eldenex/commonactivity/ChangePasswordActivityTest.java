/*
 * Logs EMP001 in by M-PIN and uses the drawer to change first the password and then the M-PIN,
 * checking the stored values in MB_USER and MB_USERDEVICE. Each change screen is built from the
 * intent the home screen recorded when its drawer item was chosen. closeSuccessMessage waits for
 * the success alert, answers it, and waits for the screen to finish. The M-PIN login in
 * openHomeByMPin uses 1234, which is also the current M-PIN the second change must be given.
 */
package com.eldenex.commonactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eldenex.AppTestSupport;
import com.eldenex.Fragment.ByMPinFragment;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.PinEntryView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordActivityTest extends AppTestSupport {

    /** From the drawer of a user logged in by M-PIN: Change Password, then Change MPIN, where a wrong current
        M-PIN is refused; both changes reach the server. */
    @Test
    public void drawerChangesPasswordAndMPin() {
        MainNavigationDrawerActivity home = openHomeByMPin();
        Menu drawer = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu();
        // The Change MPIN item must be visible here, because it is selected from the same menu
        // later.
        assertTrue(drawer.findItem(R.id.nav_change_mpin).isVisible());

        // performIdentifierAction selects the item as a tap would. The activity it starts is only
        // recorded, so it is built from the recorded intent.
        drawer.performIdentifierAction(R.id.nav_change_pass, 0);
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) change.findViewById(R.id.txtCurrentPassword)).setText("Emp@123");
        ((EditText) change.findViewById(R.id.txtNewPassword)).setText("Ravi@2024");
        ((EditText) change.findViewById(R.id.txtConformPassword)).setText("Ravi@2024");
        change.findViewById(R.id.btnChangePassword).performClick();
        closeSuccessMessage(change);
        assertEquals("Ravi@2024", dbValue("SELECT PASSWORD FROM MB_USER WHERE USERID = ?", "EMP001"));

        drawer.performIdentifierAction(R.id.nav_change_mpin, 0);
        ChangePasswordActivity changePin = Robolectric.buildActivity(ChangePasswordActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // The user id field comes pre-filled with the logged-in user.
        assertEquals("EMP001", ((EditText) changePin.findViewById(R.id.txtUserId_Mpin)).getText().toString());
        ((PinEntryView) changePin.findViewById(R.id.txtCurrent_Mpin)).setText("1111");
        ((PinEntryView) changePin.findViewById(R.id.txtNew_Mpin)).setText("4321");
        ((PinEntryView) changePin.findViewById(R.id.txtConform_Mpin)).setText("4321");
        // 1111 is not the current M-PIN, so the change is refused: the error label appears instead
        // of the success alert.
        changePin.findViewById(R.id.btnChangeMPin).performClick();
        TextView error = changePin.findViewById(R.id.lbl_errormesg);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("Current M-PIN is incorrect", error.getText().toString());

        ((PinEntryView) changePin.findViewById(R.id.txtCurrent_Mpin)).setText("1234");
        // Retried with 1234, the PIN used to log in, the change succeeds and 4321 is saved against
        // the device.
        changePin.findViewById(R.id.btnChangeMPin).performClick();
        closeSuccessMessage(changePin);
        assertEquals("4321", dbValue("SELECT MPIN FROM MB_USERDEVICE WHERE IMEINO = ?", EMP001_DEVICE));
    }

    /** Waits for the change screen's success message, answers Ok, and sees the screen close. */
    private void closeSuccessMessage(ChangePasswordActivity change) {
        // The alert is matched by visibility and message, since the latest alert could still be
        // one from an earlier step. Both changes show the same success text.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && "Password Changed Successfully...".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(change::isFinishing);
    }

    /** EMP001's home screen after an M-PIN login on EMP001's device, loaded. */
    private MainNavigationDrawerActivity openHomeByMPin() {
        LoginScreen login = launchLoginScreen();
        ((TabLayout) login.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // Idling the main looper lets the third tab's selection bring ByMPinFragment onto the
        // screen before its view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View page = fragment(login, ByMPinFragment.class).getView();
        PinEntryView pin = page.findViewById(R.id.txt_pin);
        shadowOf(login).setCurrentFocus(pin);   // the user taps the PIN field
        pin.setText("1234");
        page.findViewById(R.id.btn_login).performClick();
        // Login starts ModuleList, which in turn records the start of the home screen. Each screen
        // is built from the intent its predecessor recorded.
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, waitForStartedActivity(login)).setup().get();
        MainNavigationDrawerActivity home = Robolectric.buildActivity(MainNavigationDrawerActivity.class, shadowOf(modules).getNextStartedActivity()).setup().get();
        waitFor(() -> !home.findViewById(R.id.progressBar_IsProcess).isShown());   // its cards have their answer
        return home;
    }
}
