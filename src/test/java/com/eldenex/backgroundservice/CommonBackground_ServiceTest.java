/*
 * Checks the notification polling started from the home screen, and the bell's list. homeWithBell
 * counts EMP001's notifications from the last 30 days into current, then waits until the bell
 * shows that number. Both tests then compare posted notifications, acknowledgement rows and list
 * rows against that count. Firing the alarm only records a service start, so the test builds the
 * service and calls onStartCommand itself. It counts stop requests to tell when the service's work
 * is done.
 */
package com.eldenex.backgroundservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.UnoPackage.NotificationsActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.NotificationDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class CommonBackground_ServiceTest extends AppTestSupport {

    /** How many of EMP001's notifications are current (the revision, the rejection and two payments of the seed). */
    private int current;

    /**
     * This must run before the other checks in a test, since it sets current. The count is taken
     * from the database before login so the bell can be compared with it.
     */
    private MainNavigationDrawerActivity homeWithBell() {
        current = Integer.parseInt(dbValue("SELECT COUNT(*) FROM MB_NOTIFICATION WHERE USERID = 'EMP001'"
                + " AND NOTIFIEDON >= DATEADD('DAY', -30, CURRENT_DATE)"));
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        TextView bell = home.findViewById(R.id.countTextView);
        waitFor(() -> bell.getText().toString().equals(String.valueOf(current)));
        return home;
    }

    /** The home screen's alarm polls the notifications: one system notification per lot, which opens the
        notification dialog; the lots are acknowledged, so the next poll brings nothing again. */
    @Test
    public void alarmShowsNewNotificationsOnce() throws Exception {
        homeWithBell();
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The poll repeats every 30 minutes: 30 × 60 × 1000 = 1,800,000 ms.
        assertEquals(30 * 60 * 1000, alarm.interval);
        alarm.operation.send();
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent poll = shadowOf(app).getNextStartedService();
        assertEquals(CommonBackground_Service.class.getName(), poll.getComponent().getClassName());

        // Robolectric records a started service rather than running it. The service is therefore
        // created here from the recorded intent and given startId 1.
        CommonBackground_Service service = Robolectric.buildService(CommonBackground_Service.class, poll).create().get();
        service.onStartCommand(poll, 0, 1);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == current);
        Notification revision = null;
        for (Notification notification : shadowOf(notifications).getAllNotifications()) {
            // Titles are matched exactly, including the trailing space.
            if (notification.extras.getString(Notification.EXTRA_TITLE).equals("Voucher Revised ")) {
                revision = notification;
            }
        }
        assertNotNull(revision);
        // The dialog is built from the intent saved in the notification's content PendingIntent,
        // which is what tapping the notification would start.
        NotificationDialogActivity dialog = Robolectric.buildActivity(NotificationDialogActivity.class,
                shadowOf(revision.contentIntent).getSavedIntent()).setup().get();
        assertTrue(shows(dialog, "EOHO2500914"));
        assertTrue(shows(dialog, "Sent back for revision by Sunita Rao: Attach the restaurant bill"));

        // Acknowledgement shows up as one MB_NOTIFICATIONREAD row per current notification for
        // EMP001.
        waitFor(() -> String.valueOf(current).equals(dbValue("SELECT COUNT(*) FROM MB_NOTIFICATIONREAD WHERE USERID = ?", "EMP001")));
        int[] stopped = {0};   // the poll and the acknowledgement each stop the service when done
        // Stop requests are drained and counted until both have arrived. This way the second poll
        // below starts with no leftover stop in the queue that could satisfy its wait too early.
        waitFor(() -> {
            while (shadowOf(app).getNextStoppedService() != null) {
                stopped[0]++;
            }
            return stopped[0] == 2;
        });
        // A second poll, with startId 2, must post nothing: once it stops, the notification count
        // still equals current.
        service.onStartCommand(poll, 0, 2);
        waitFor(() -> shadowOf(app).getNextStoppedService() != null);
        assertEquals(current, shadowOf(notifications).getAllNotifications().size());
    }

    /** The bell opens the list of the user's current notifications, acknowledged ones included. */
    @Test
    public void bellListsTheNotifications() {
        MainNavigationDrawerActivity home = homeWithBell();
        home.findViewById(R.id.menu_notification).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationsActivity.class.getName(), started.getComponent().getClassName());

        NotificationsActivity list = Robolectric.buildActivity(NotificationsActivity.class, started).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_notifications);
        // The list shows every current notification, acknowledged or not, so its row count equals
        // current.
        waitFor(() -> rows.getAdapter().getItemCount() == current && shows(list, "EOHO2500914"));
        assertTrue(shows(list, "Sent back for revision by Sunita Rao: Attach the restaurant bill"));
        assertTrue(shows(list, "Valid Till: "));
    }
}
