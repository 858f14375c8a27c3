/*
 * Starts DateDialog under Robolectric with the extras the filters pass and sets a date on the
 * picker dialog it shows. It then checks the result the activity sets: result code 1, the date as
 * dd/MM/yyyy and the dateMode that was passed in.
 */
package com.eldenex.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DateDialogTest {

    /** Started as the filters start it (Mode Date, dateMode 2), the date picked comes back as dd/MM/yyyy with its date mode. */
    @Test
    public void pickedDateComesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DateDialog.class);
        intent.putExtra("Mode", "Date");
        intent.putExtra("dateMode", 2);
        DateDialog dateDialog = Robolectric.buildActivity(DateDialog.class, intent).setup().get();

        // The picker dialog is posted to the main looper during setup, so the looper is drained
        // before the latest dialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 5 is June and the expected text is 10/06/2024.
        datePicker(picker.getWindow().getDecorView()).updateDate(2024, 5, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(1, shadowOf(dateDialog).getResultCode());
        assertEquals("10/06/2024", shadowOf(dateDialog).getResultIntent().getStringExtra("date"));
        assertEquals(2, shadowOf(dateDialog).getResultIntent().getIntExtra("dateMode", 0));
    }

    /**
     * Searches the view tree depth-first and returns the first DatePicker it meets, or null when
     * none is under the view.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
