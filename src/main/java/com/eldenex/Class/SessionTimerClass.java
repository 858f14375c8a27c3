/*
 * Runs one app-wide countdown: a static CountDownTimer of one hour, 3,600,000 ms, ticking every
 * 1,000 ms with an empty onTick. When it finishes, it opens SessionTimeOutActivity from the
 * Activity last passed to the constructor, unless the foreground top activity's name already
 * contains SessionTimeOutActivity or LoginScreen. A SessionTimerClass must be constructed before
 * the timer can finish, because onFinish reads the static activity.
 */
package com.eldenex.Class;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;

import com.eldenex.dialog.SessionTimeOutActivity;

public class SessionTimerClass {
    /**
     * Static and overwritten by each construction, so the most recently passed Activity is the one
     * used to launch the timeout screen.
     */
    public static  Activity activity;
    public SessionTimerClass(Activity mActivity){
        activity=mActivity;
    }
    public static  CountDownTimer timer = new CountDownTimer(3600000,1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);

// The first in the list of RunningTasks is always the foreground task.
            ActivityManager.RunningTaskInfo foregroundTaskInfo = am.getRunningTasks(1).get(0);

            ComponentName topActivity = foregroundTaskInfo.topActivity;
            Log.e("ComponentName"," cn " +  topActivity.toString());
            // ComponentName.toString() includes the class name, so this substring test keeps the
            // timeout screen from being launched over itself or over the login screen.
            if(!topActivity.toString().contains("SessionTimeOutActivity") && !topActivity.toString().contains("LoginScreen")){
                Log.e("Contain"," yes");
                Intent mIntent=new Intent(activity,SessionTimeOutActivity.class);
                activity.startActivity(mIntent);
            }
        }
    };
    public static void startTimer(){
        timer.start();
    }
    public static void stopTimer(){
        timer.cancel();
    }
}
