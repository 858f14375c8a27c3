/*
 * Leaves the home screen of EMP001 idle on the Robolectric main looper and checks that the
 * time-out screen starts only once an hour has passed. It then checks that the screen's OK button
 * starts LoginScreen with a LOGOUT action for the same user, and that the screen finishes itself.
 */
package com.eldenex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Looper;

import com.eldenex.AppTestSupport;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.UnoPackage.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTimeOutActivityTest extends AppTestSupport {

    /** An hour without a touch on the home screen opens the time-out screen; its OK goes back to LoginScreen to log out. */
    @Test
    public void idleHourEndsTheSession() {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        waitFor(() -> !home.findViewById(R.id.progressBar_IsProcess).isShown());   // its cards have their answer
        ActivityManager.RunningTaskInfo foreground = new ActivityManager.RunningTaskInfo();
        foreground.topActivity = home.getComponentName();
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(List.of(foreground));   // the device's task in front

        // After 59 minutes nothing may have started. Two more minutes make 61, past the hour, so
        // the time-out intent must then be the next started activity. The two steps bracket the
        // limit from both sides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(59));
        assertNull(shadowOf(home).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        Intent timeOut = shadowOf(home).getNextStartedActivity();
        assertEquals(SessionTimeOutActivity.class.getName(), timeOut.getComponent().getClassName());

        // The started intent is built into a live screen so that its OK button can be clicked.
        SessionTimeOutActivity screen = Robolectric.buildActivity(SessionTimeOutActivity.class, timeOut).setup().get();
        screen.findViewById(R.id.okButton).performClick();
        Intent logout = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginScreen.class.getName(), logout.getComponent().getClassName());
        assertEquals("LOGOUT", logout.getStringExtra("Action"));
        assertEquals("EMP001", logout.getStringExtra("UserID"));
        // The time-out screen must finish itself once it has started the login screen.
        assertTrue(screen.isFinishing());
    }
}
