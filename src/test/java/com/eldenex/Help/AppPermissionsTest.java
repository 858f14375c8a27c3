/*
 * Checks what happens on the login tab when the phone permission is not granted. Tapping Forgot
 * password starts AppPermissions, tagged with the calling screen. The test builds that screen from
 * the captured intent and toggles its single "Phone" row. It answers the recorded permission
 * request by hand and expects the screen to finish.
 */
package com.eldenex.Help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;
import com.eldenex.Fragment.ByLoginFragment;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.R;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AppPermissionsTest extends AppTestSupport {

    /** Without the phone permission the login side opens AppPermissions, which asks for it and goes back once given. */
    @Test
    public void asksForThePhonePermissionAndReturns() {
        LoginScreen login = launchLoginScreen();
        ByLoginFragment tab = fragment(login, ByLoginFragment.class);
        ((EditText) tab.getView().findViewById(R.id.edittext_userid)).setText("EMP001");
        tab.getView().findViewById(R.id.lbl_forgotpassword).performClick();
        // Robolectric records started activities instead of launching them, so the test takes the
        // intent and builds the screen itself.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(AppPermissions.class.getName(), started.getComponent().getClassName());
        assertEquals("LoginScreen", started.getStringExtra("Activity"));

        // setup() runs create through resume and lays the screen out, so the list's first row
        // exists as a child view.
        AppPermissions permissions = Robolectric.buildActivity(AppPermissions.class, started).setup().get();
        RecyclerView list = permissions.findViewById(R.id.recycler_permissions);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Phone", ((TextView) list.getChildAt(0).findViewById(R.id.lbl_permission)).getText().toString());
        CheckBox box = list.getChildAt(0).findViewById(R.id.chechBoxEnablePermition);
        // The box starts unchecked because the permission has not been granted yet.
        assertFalse(box.isChecked());

        box.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(permissions).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);
        // Robolectric does not answer permission requests itself. The app is granted the
        // permission first, so its state agrees with the GRANTED result delivered next.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        permissions.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertTrue(permissions.isFinishing());
    }
}
