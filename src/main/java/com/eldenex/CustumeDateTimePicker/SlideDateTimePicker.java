/*
 * Builds and shows a dialog fragment holding Android date and time picker widgets. The Builder
 * collects a fragment manager, listener, start date and mode; show() fills in defaults, removes
 * any dialog under the same tag and hands the values to a new fragment by direct field assignment.
 * The fragment creates the pickers in onCreateDialog and, on OK, merges their values into a copy
 * of the start date before calling the listener.
 */
package com.eldenex.CustumeDateTimePicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Calendar;
import java.util.Date;

/**
 * Date and/or time picker dialog. Mode "date" and "monthyear" show a date picker, "time" a
 * time picker, "datetime" both; OK reports the chosen moment to the SlideDateTimeListener,
 * Cancel (or back) reports onDateTimeCancel.
 */
public class SlideDateTimePicker {

    /**
     * Tag under which the fragment is shown and by which show() finds an older one to remove, so a
     * new dialog replaces the old rather than stacking on it.
     */
    public static final String TAG_SLIDE_DATE_TIME_DIALOG_FRAGMENT = "tagSlideDateTimeDialogFragment";

    private FragmentManager mFragmentManager;
    private SlideDateTimeListener mListener;
    private Date mInitialDate;
    private String mMode;

    private SlideDateTimePicker(FragmentManager fm, SlideDateTimeListener listener, Date initialDate, String mode) {
        mFragmentManager = fm;
        mListener = listener;
        mInitialDate = initialDate;
        mMode = mode;
    }

    public void show() {
        //A dialog left from an earlier instance of the screen has lost its listener
        Fragment previous = mFragmentManager.findFragmentByTag(TAG_SLIDE_DATE_TIME_DIALOG_FRAGMENT);
        if (previous != null) {
            // The removal and the show below are transactions run in commit order, so the old
            // fragment is gone before the new one is added.
            mFragmentManager.beginTransaction().remove(previous).commit();
        }
        SlideDateTimeDialogFragment dialogFragment = new SlideDateTimeDialogFragment();
        // Values go into plain fields, not an arguments Bundle; a fragment recreated by the system
        // after a configuration change gets the field defaults instead, which is why the listener
        // is null-checked in every callback.
        dialogFragment.mListener = mListener;
        dialogFragment.mInitialDate = mInitialDate == null ? new Date() : mInitialDate;
        // A null mode means "datetime"; lower-casing lets "Time" or "DATETIME" match the exact
        // equals checks in onCreateDialog.
        dialogFragment.mMode = mMode == null ? "datetime" : mMode.toLowerCase();
        dialogFragment.show(mFragmentManager, TAG_SLIDE_DATE_TIME_DIALOG_FRAGMENT);
    }

    public static class Builder {
        private FragmentManager fm;
        private SlideDateTimeListener listener;
        private Date initialDate;
        private String mode;

        /**
         * fm must not be null, since show() calls findFragmentByTag on it; listener, date and mode
         * may be left unset and are then defaulted or skipped.
         */
        public Builder(FragmentManager fm) {
            this.fm = fm;
        }

        public Builder setListener(SlideDateTimeListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInitialDate(Date initialDate) {
            this.initialDate = initialDate;
            return this;
        }

        public Builder setMode(String mode) {
            this.mode = mode;
            return this;
        }

        public SlideDateTimePicker build() {
            return new SlideDateTimePicker(fm, listener, initialDate, mode);
        }
    }

    public static class SlideDateTimeDialogFragment extends DialogFragment {
        SlideDateTimeListener mListener;
        Date mInitialDate = new Date();
        String mMode = "datetime";
        DatePicker datePicker;
        TimePicker timePicker;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mInitialDate);

            LinearLayout layout = new LinearLayout(getActivity());
            layout.setOrientation(LinearLayout.VERTICAL);
            // Every mode except "time" gets a date picker, so "monthyear", "date" or an unknown
            // value shows dates only, while "datetime" shows both.
            if (!mMode.equals("time")) {
                datePicker = new DatePicker(getActivity());
                // Calendar.MONTH is zero-based, the same as DatePicker months, so it is passed
                // through without adjustment.
                datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                layout.addView(datePicker);
            }
            if (mMode.equals("time") || mMode.equals("datetime")) {
                timePicker = new TimePicker(getActivity());
                timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
                timePicker.setMinute(calendar.get(Calendar.MINUTE));
                layout.addView(timePicker);
            }
            ScrollView scrollView = new ScrollView(getActivity());
            scrollView.addView(layout);

            return new AlertDialog.Builder(getActivity())
                    .setView(scrollView)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Calendar selected = Calendar.getInstance();
                            // Starting from the initial date keeps whatever the shown pickers do
                            // not set: in "time" mode with a start of 10:15:30, picking 14:05
                            // gives the same day at 14:05:30, and in "date" mode the time of day
                            // is kept.
                            selected.setTime(mInitialDate);
                            if (datePicker != null) {
                                selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                            }
                            if (timePicker != null) {
                                selected.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                                selected.set(Calendar.MINUTE, timePicker.getMinute());
                            }
                            if (mListener != null) {
                                mListener.onDateTimeSet(selected.getTime());
                            }
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (mListener != null) {
                                mListener.onDateTimeCancel();
                            }
                        }
                    })
                    .create();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Back or a touch outside cancels; the Cancel button dismisses instead, so each way
            // out reports onDateTimeCancel once.
            super.onCancel(dialog);
            if (mListener != null) {
                mListener.onDateTimeCancel();
            }
        }
    }
}
