/*
 * Shows a CalendarView, returns the first day the user taps to the caller as the "result" extra
 * with RESULT_OK, then closes. The date is built as day/month/year without zero padding, and 1 is
 * added to the zero-based month: dayOfMonth 5 with month 2 gives "5/3/" followed by the year.
 */
package com.eldenex.UnoPackage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CalendarView;

import androidx.appcompat.app.AppCompatActivity;

public class CalenderActivity extends AppCompatActivity {

    String V_Date;
    String mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calenderview);

        CalendarView calendarView = findViewById(R.id.calendarView);
        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener()
        {

            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth)
            {
                V_Date=String.valueOf(dayOfMonth + "/" + (month + 1) + "/" + year);

                Intent intent=new Intent();
                intent.putExtra("result", V_Date);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }
}
