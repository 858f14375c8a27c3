/*
 * Hosts a SlideDateTimePicker: onCreate reads the "Mode" and "dateMode" extras and opens the
 * picker at the current time, and the listener formats the chosen Date by mode. The caller gets
 * result code 1 with "date" and the echoed "dateMode", or 0 on cancel, and the activity finishes
 * either way. User touches and resumes restart the session timer.
 */
package com.eldenex.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.eldenex.Class.SessionTimerClass;
import com.eldenex.CustumeDateTimePicker.SlideDateTimeListener;
import com.eldenex.CustumeDateTimePicker.SlideDateTimePicker;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDialog extends FragmentActivity {

    /**
     * 12-hour clock plus the default locale's AM/PM marker, so a 2:07 pm pick shows its time as
     * 02:07PM.
     */
    private SimpleDateFormat mDateTimeFormatter = new SimpleDateFormat("dd/MM/yyyy hh:mmaa");
    private SimpleDateFormat mDateFormatter = new SimpleDateFormat("dd/MM/yyyy");
    private SimpleDateFormat mTimeFormatter = new SimpleDateFormat("hh:mmaa");
    /**
     * Same pattern as mDateFormatter, so "monthyear" mode also returns day, month and year.
     */
    private SimpleDateFormat mMonthYearFormatter = new SimpleDateFormat("dd/MM/yyyy");
    int dateMode;
    SessionTimerClass sessionTimerClass;
    public static String mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionTimerClass= new SessionTimerClass(this);
        mode = getIntent().getStringExtra("Mode");
        // Defaults to 0 when absent; it is only echoed back in the result.
        dateMode = getIntent().getIntExtra("dateMode", 0);
        new SlideDateTimePicker.Builder(getSupportFragmentManager())
                .setListener(listener)
                .setInitialDate(new Date())
                .setMode(mode)
                .build()
                .show();

    }

    private SlideDateTimeListener listener = new SlideDateTimeListener() {

        @Override
        public void onDateTimeSet(Date date) {
            Intent intent = new Intent();

            intent.putExtra("dateMode", dateMode);

            // The mode is lowercased first, so "Date" matches "date"; a mode that matches no
            // branch still returns code 1, but with no "date" extra.
            if (mode.toLowerCase().toString().equals("datetime")) {
                intent.putExtra("date", mDateTimeFormatter.format(date));
                Log.e("Date", mDateTimeFormatter.format(date));
            } else if (mode.toLowerCase().toString().equals("date")) {
                intent.putExtra("date", mDateFormatter.format(date));
                Log.e("Date", mDateFormatter.format(date));
            } else if (mode.toLowerCase().toString().equals("time")) {
                intent.putExtra("date", mTimeFormatter.format(date));
                Log.e("Date", mTimeFormatter.format(date));
            } else if (mode.toLowerCase().toString().equals("monthyear")) {
                intent.putExtra("date", mMonthYearFormatter.format(date));
                Log.e("Date", mMonthYearFormatter.format(date));
            }
            // 1 rather than RESULT_OK; callers such as ExistingVoucherFilter test for resultCode
            // == 1.
            setResult(1, intent);
            finish();
        }

        @Override
        public void onDateTimeCancel() {
            Intent intent = new Intent();
            setResult(0, intent);
            finish();
        }


    };

    /**
     * Resets the SessionTimerClass timer on each touch, stopping it before starting it again.
     */
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        Log.e("Timer","restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {

        super.onResume();
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity","onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer","restart");
        SessionTimerClass.startTimer();
    }
}
