package com.eldenex.library;

import android.util.Log;
import android.widget.EditText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateValidator {
    /**
     * dateToValidate is the pattern, not the date; the date text comes from the field. Non-lenient
     * parsing rejects "31/02/2020" with "dd/MM/yyyy".
     */
    public boolean isThisDateValid(final EditText MyEdit_TxeDate, String dateToValidate) {

        if (MyEdit_TxeDate.getText().toString() == null) {
            return false;
        }

        final SimpleDateFormat SimD = new SimpleDateFormat(dateToValidate);
        SimD.setLenient(false);
        try  {
            //if not valid, it will throw ParseException
            Date date = SimD.parse(MyEdit_TxeDate.getText().toString());
            System.out.println(date);

        }  catch (ParseException ex)  {
            ex.printStackTrace();
            Log.e("ParseException",ex.toString());
            // The error is shown on the field itself, next to the bad input.
            MyEdit_TxeDate.setError("Invalid Date");

            return false;
        }

        return true;
    }

    /**
     * Returns End.compareTo(Str), which is -1, 0 or 1, or -2 when parsing fails. With
     * "dd/MM/yyyy", afterDate "01/01/2020" and beforeDate "05/01/2020" return 1. Leniency is not
     * turned off, so "32/01/2020" parses as 01/02/2020.
     */
    public int IscompareDate(String afterDate, String beforeDate,String GivenDate,String Pagern)
    {
        try
        {
            Log.e("newcheck12c == ", afterDate);
            Log.e("newcheck12c == ", beforeDate);
            Log.e("newcheck12c == ", Pagern);
            final SimpleDateFormat sdf = new SimpleDateFormat(Pagern);
            Date Str=sdf.parse(afterDate.toString());
            Date End=sdf.parse(beforeDate.toString());
            Log.e("newcheck12c == ", sdf.format(Str));
            Log.e("newcheck12c == ", sdf.format(End));
            Log.e("newcheck12c == ", String.valueOf(End.compareTo(Str)));
            //Return 1 : if later entered date is greater than first entered date
            //Return 0 : if later entered date is equal to first entered date
            //Return -1: if later entered date is less than first entered date
            //Return -2: if a date cannot be parsed
            return End.compareTo(Str);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            Log.e("Error ", e.toString());
            return  -2;
        }
    }
    /**
     * Same as IscompareDate with the sign reversed, so the same example returns -1. -2 still means
     * a parse failure.
     */
    public int IscompareEndDate(String afterDate, String beforeDate,String GivenDate,String Pagern)
    {
        try
        {
            Log.e("newcheck12c == ", afterDate);
            Log.e("newcheck12c == ", beforeDate);
            Log.e("newcheck12c == ", Pagern);
            final SimpleDateFormat sdf = new SimpleDateFormat(Pagern);
            Date Str=sdf.parse(afterDate.toString());
            Date End=sdf.parse(beforeDate.toString());
            Log.e("newcheck12c == ", sdf.format(Str));
            Log.e("newcheck12c == ", sdf.format(End));
            Log.e("newcheck12c == ", String.valueOf(Str.compareTo(End)));
            //Return 1 : if later entered date is less than first entered date
            //Return 0 : if later entered date is equal to first entered date
            //Return -1: if later entered date is greater than first entered date
            //Return -2: if a date cannot be parsed
            return Str.compareTo(End);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            Log.e("Error ", e.toString());
            return  -2;
        }
    }
}
