package com.eldenex.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import com.eldenex.Class.ExpensesData;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ExpensesDetails extends Activity implements View.OnClickListener {
    Button btndeviation;
    GeneralScreenMode generalScreenMode;
    ExpensesData expensesData;
    String V_VoucherType, hdnPolicyApp, V_LimitApp;

    // Decides whether the deviation button is shown, and sets its colour and blinking,
    // based on the expense data.
    public void hideShowDevation() {
        try {
            double dblV_LimitAmount = 0;
            boolean isNumeric = true;
            if (hdnPolicyApp.equalsIgnoreCase("Y") && V_LimitApp.equalsIgnoreCase("Y")) {
                try {
                    dblV_LimitAmount = Double.parseDouble(expensesData.getV_LimitAmount());
                } catch (Exception e) {
                    isNumeric = false;
                    Log.e("Parsing", e.toString());
                }
                if (!isNumeric) {
                    Log.e("Step 1", "============");
                    if (Integer.parseInt(expensesData.getV_TrvModeSequence()) > Integer.parseInt(expensesData.getV_TrvModeApp())) {
                        Log.e("Step 2", "============");
                        btndeviation.setVisibility(View.VISIBLE);
                        FN_drawable_for_Deviation(btndeviation.getBackground());
                        generalScreenMode.FN_BlinkControl(btndeviation);
                    } else {
                        btndeviation.setVisibility(View.GONE);
                    }
                } else {
                    SimpleDateFormat df;
                    Calendar cal;
                    df = new SimpleDateFormat("yyyyMM");
                    cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, -3);
                    Log.e("before 3 month", df.format(cal.getTime()));
                    int dblBefore3Mondth = Integer.valueOf(df.format(cal.getTime())) - (Integer.valueOf(expensesData.getV_StartDate().split("/")[2] + expensesData.getV_StartDate().split("/")[1]));
                    if (V_VoucherType.toUpperCase().toString().equals("EMP")) {
                        if ((expensesData.getV_Amount() > dblV_LimitAmount) && (expensesData.getV_UOM().toString().toUpperCase().equals("AMOUNT"))) {
                            btndeviation.setVisibility(View.VISIBLE);
                            FN_drawable_for_Deviation(btndeviation.getBackground());
                            generalScreenMode.FN_BlinkControl(btndeviation);
                        } else if ((Double.parseDouble(expensesData.getV_Quantity()) > dblV_LimitAmount) && (expensesData.getV_UOM().toString().toUpperCase().equals("LITERS"))) {
                            btndeviation.setVisibility(View.VISIBLE);
                            FN_drawable_for_Deviation(btndeviation.getBackground());
                            generalScreenMode.FN_BlinkControl(btndeviation);
                        } else {
                            btndeviation.setVisibility(View.GONE);
                        }
                    } else {
                        if ((expensesData.getV_Amount() > dblV_LimitAmount)) {
                            btndeviation.setVisibility(View.VISIBLE);
                            FN_drawable_for_Deviation(btndeviation.getBackground());
                            generalScreenMode.FN_BlinkControl(btndeviation);
                        } else if (dblBefore3Mondth >= 0) {
                            Log.e("greater add deviation", dblBefore3Mondth + "");
                            btndeviation.setVisibility(View.VISIBLE);
                            FN_drawable_for_Deviation(btndeviation.getBackground());
                            generalScreenMode.FN_BlinkControl(btndeviation);
                        } else {
                            btndeviation.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                Log.e("Step 1", "deviation");
                btndeviation.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Log.e("Exception ex", ex.toString());
        }
    }

    public void FN_drawable_for_Deviation(Drawable dbdDeviation) {
        if (dbdDeviation instanceof ShapeDrawable) {
            ((ShapeDrawable) dbdDeviation).getPaint().setColor(getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));
        } else if (dbdDeviation instanceof GradientDrawable) {
            ((GradientDrawable) dbdDeviation).setColor(getApplicationContext().getResources().getColor(R.color.red));
            ((GradientDrawable) dbdDeviation).setStroke(3, getApplicationContext().getResources().getColor(R.color.red));
        } else if (dbdDeviation instanceof ColorDrawable) {
            ((ColorDrawable) dbdDeviation).setColor(getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }
    }

}
