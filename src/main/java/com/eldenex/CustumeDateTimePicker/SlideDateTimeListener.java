/*
 * Subclasses must implement onDateTimeSet; cancellation defaults to doing nothing.
 */
package com.eldenex.CustumeDateTimePicker;

import java.util.Date;

public abstract class SlideDateTimeListener {
    public abstract void onDateTimeSet(Date date);

    public void onDateTimeCancel() {
    }
}
