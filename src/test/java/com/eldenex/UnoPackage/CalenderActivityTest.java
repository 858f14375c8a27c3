/*
 * Checks that CalenderActivity returns a tapped day as RESULT_OK with a day/month/year string.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CalenderActivityTest {

    /** A day tapped in the calendar comes back as the result, day/month/year. */
    @Test
    public void pickedDayComesBack() {
        CalenderActivity calender = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        CalendarView calendarView = calender.findViewById(R.id.calendarView);

        // CalendarView keeps its listener in an internal delegate with no getter, so the test
        // reads it by reflection and calls it as a tap would.
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(
                ReflectionHelpers.getField(calendarView, "mDelegate"), "mOnDateChangeListener");
        // Months are zero-based here: 5 is June, so the result is 10/6/2024, with no zero padding.
        listener.onSelectedDayChange(calendarView, 2024, 5, 10);

        assertEquals(Activity.RESULT_OK, shadowOf(calender).getResultCode());
        assertEquals("10/6/2024", shadowOf(calender).getResultIntent().getStringExtra("result"));
    }
}
