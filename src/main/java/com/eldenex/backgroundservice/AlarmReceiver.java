/*
 * Wakes the device on a repeating alarm and, on each alarm, starts CommonBackground_Service with
 * the extra Activity=AlarmReceiver, the only value that makes that service run its notification
 * poll. setAlarm registers the schedule and cancelAlarm removes it.
 */
package com.eldenex.backgroundservice;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {
    /**
     * Assigned only in setAlarm, so cancelAlarm needs setAlarm to have run earlier in the same
     * process.
     */
    public static AlarmManager am;

   @Override
   public void onReceive(Context context, Intent intent)  {
       // The partial wake lock covers only onReceive; startService just queues the start, so the
       // lock is released before the service runs.
       PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
       PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "");
       wakeLock.acquire();
       Intent backgroundService = new Intent(context,CommonBackground_Service.class);
       backgroundService.putExtra("Activity", "AlarmReceiver");
       context.startService(backgroundService);
       Log.e("AlarmReceiver", "invoked");
       wakeLock.release();
   }
public static void setAlarm(Context context, int AlarmMin)
{
    // here we set up a repeating alarm that triggers this receiver
    am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    Intent i = new Intent(context, AlarmReceiver.class);
    PendingIntent pi = PendingIntent.getBroadcast(context, 0, i, 0);

    // The first trigger is immediate and the period is in milliseconds, e.g. AlarmMin 15 gives
    // 15*60*1000 = 900000.
    am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmMin*60*1000, pi);
}
public static void cancelAlarm(Context context)
{
    // Cancel the repeating alarm.
    Intent intent = new Intent(context, AlarmReceiver.class);
    // Same component and request code 0 as in setAlarm, so this PendingIntent matches the
    // registered one and cancel removes that alarm.
    PendingIntent pending = PendingIntent.getBroadcast(context, 0, intent, 0);
    am.cancel(pending);
}
}
