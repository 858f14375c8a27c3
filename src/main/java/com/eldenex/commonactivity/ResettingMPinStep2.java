/*
 * Runs a two-stage M-PIN reset for the user id passed in the "User_Id" extra, using one 4-digit
 * entry field for both stages. First the user types an OTP, which is sent to LoginService.MB_MPIN
 * with "MO". If the reply is exactly "1001", the screen switches to M-PIN mode (isOtp becomes
 * false), and the same field and button then send the new M-PIN with "MP". A second "1001" reply
 * opens LoginScreen and closes this screen. Each call runs in MPinOtp_Task, while a progress
 * dialog shows and the inputs are disabled, and onTaskCompleted restores the UI or shows the reply
 * in lbl_error.
 */
package com.eldenex.commonactivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.Class.SmsListener;
import com.eldenex.Class.SmsReceiver;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.R;
import com.eldenex.WebService.LoginService;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.PinEntryView;

public class ResettingMPinStep2 extends AppCompatActivity implements View.OnClickListener {
    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    LoginService loginService;
    LinearLayout mpinLinear;
    TextView textView, lbl_error;
    ProgressDialog pd;
    PinEntryView txt_pin;
    Button btn_next;
    Toolbar toolbar;
    /**
     * The task that is running now or ran last. onTaskCompleted checks it for cancellation and
     * onDestroy detaches it.
     */
    MPinOtp_Task mPinOtp_task;
    boolean active_Task;
    View view_snackbar;
    /**
     * Stage flag: true while an OTP is expected and false while a new M-PIN is expected. It drives
     * the button handler, the background call, the result handling and back navigation.
     */
    boolean isOtp = true;
    String V_UserId = "";
    /**
     * Both are filled from the same 4-digit text by validation, and the background call reads only
     * the one that matches the stage.
     */
    int V_Otp = 0, V_Mpin = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resetting_mpin_step2);

        Intent intent = getIntent();
        // Stays null if the extra is missing, and is passed as-is to both service calls.
        V_UserId = intent.getStringExtra("User_Id");


        // permitAll removes every thread-policy check, so disk or network work done on the main
        // thread is not flagged.
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            StrictMode.ThreadPolicy policy =
                    new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        internet_connection = new Internet_Connection(this);
        generalScreenMode = new GeneralScreenMode(this);
        loginService = new LoginService(this);

        toolbar = findViewById(R.id.toolbar);
        Fn_setSupportActionBar();

        mpinLinear = findViewById(R.id.mpinLinear);
        textView = findViewById(R.id.textView);
        lbl_error = findViewById(R.id.lbl_error);
        txt_pin = findViewById(R.id.txt_pin);
        btn_next = findViewById(R.id.btn_next);
        view_snackbar = findViewById(android.R.id.content);

        btn_next.setOnClickListener(this);

        // the OTP of the text message fills the OTP field
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                txt_pin.setText(messageText);
            }
        });


    }

    /**
     * Any failure while setting up the toolbar, for example a missing action bar, is only logged
     * and the screen still opens.
     */
    public void Fn_setSupportActionBar() {
        try {

            setSupportActionBar(toolbar);
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop on, the theme-aware getDrawable overload is used, with no theme.
                getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_24dp, null));
            } else {
                Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_24dp);
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }
            toolbar.setTitleTextColor(getResources().getColor(R.color.actionbartitletextcolor));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The arrow calls onBack rather than onBackPressed, so in the M-PIN stage it steps
            // back to the OTP stage instead of leaving.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBack();
                }
            });
        } catch (Exception e) {
            Log.e("Error Fn_setActionBar", e.toString());
        }

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.btn_next) {
            // One button serves both stages, and the word passed in is only used in the length
            // error message.
            if (isOtp) {
                validation("OTP");
            } else {
                validation("MPIN");
            }
        }

    }

    /**
     * Accepts only text of exactly 4 characters. For "0427", both V_Otp and V_Mpin become 427,
     * because parsing drops the leading zero. For a 3-character entry in the OTP stage, the label
     * reads "Enter 4 Digit OTP.. ".
     */
    public void validation(String Str) {
        if (txt_pin.getText().toString().length() == 4) {
            V_Otp = Integer.parseInt(txt_pin.getText().toString());
            V_Mpin = Integer.parseInt(txt_pin.getText().toString());
            Execution();
        } else {
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText("Enter 4 Digit " + Str + ".. ");
        }
    }

    public void Execution() {
        // Clears any earlier error before the connectivity check, which may set a new one.
        lbl_error.setVisibility(View.GONE);
        if (internet_connection.isConnectingToInternet()) {

            pd = new ProgressDialog(this);
            pd.setMessage("Processing...");
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
            // Disabling the field and the button blocks a second submission while the request
            // runs. Every reply path in onTaskCompleted except the early return enables them
            // again.
            txt_pin.setEnabled(false);
            btn_next.setEnabled(false);

            mPinOtp_task = new MPinOtp_Task(this);
            // The thread-pool executor runs this task at once rather than queuing it behind other
            // AsyncTasks on the default serial executor.
            mPinOtp_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        } else {
            Log.e("Internet", "==================");
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText("Internet Connection UnAvailable...");
        }
    }

    /**
     * Makes the service call off the main thread and hands the reply string back to the activity
     * it holds, if any.
     */
    private class MPinOtp_Task extends AsyncTask<Void, Void, Void> {
        String authresult;
        ResettingMPinStep2 activity;
        boolean completed;

        protected MPinOtp_Task(ResettingMPinStep2 activity) {
            this.activity = activity;
            // Sets the outer flag as soon as a task is created, before it runs.
            active_Task = true;
        }

        @Override
        protected void onPreExecute() {


        }

        @Override
        protected Void doInBackground(Void... FN_Param) {
            // isOtp is read when the task runs, so the stage at submit time picks "MO" with the
            // OTP or "MP" with the M-PIN, and the other number is sent as 0.
            if (isOtp) {
                authresult = loginService.MB_MPIN("MO", V_UserId, "", V_Otp, 0, "", "");
            } else {
                authresult = loginService.MB_MPIN("MP", V_UserId, "", 0, V_Mpin, "", "");
            }
            Log.e("Step 1", "====================");
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Remembering completion lets setActivity deliver the result later to an activity
            // attached after this point.
            completed = true;
            notifyActivityTaskCompleted();
        }

        private void notifyActivityTaskCompleted() {
            Log.e("notifyActivityTaskComp", "=======================");
            if (null != activity) {
                activity.onTaskCompleted(authresult);
            }
        }

        /**
         * Attaches a new activity and, if the call has already finished, delivers the stored reply
         * to it at once.
         */
        private void setActivity(ResettingMPinStep2 activity) {
            Log.e("setActivity", "=============================");
            this.activity = activity;
            if (completed) {
                notifyActivityTaskCompleted();
            }
        }
    }

    private void onTaskCompleted(String authresult) {
        // A cancelled task or an empty reply returns without changing the dialog, the field or the
        // button.
        if (mPinOtp_task.isCancelled() || authresult.length() == 0) {
            return;
        }
        // A reply that contains the socket-timeout exception text is shown as a timeout, and the
        // user can retry with the same stage.
        if (authresult.toString().contains("java.net.SocketTimeoutException")) {
            pd.dismiss();
            txt_pin.setEnabled(true);
            btn_next.setEnabled(true);
            Log.e("Message1", authresult.toString());
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText("Request Time Out. Please Try Again");

        } else {
            // Only a reply exactly equal to "1001" moves the flow forward, and its effect depends
            // on the current stage.
            if (authresult.equals("1001")) {
                Log.e("Result", "Sending Pin Code");
                pd.dismiss();
                txt_pin.setEnabled(true);
                btn_next.setEnabled(true);
                if (isOtp) {
                    // Switching the flag before the UI changes means the next button press goes to
                    // the M-PIN call.
                    isOtp = false;
                    txt_pin.setText("");
                    textView.setText("Set 4 Digit M-PIN");
                    textView.setTextColor(Color.RED);
                    btn_next.setText("Submit");

                    // Starts blinking the prompt, and onBack stops it when the user returns to the
                    // OTP stage.
                    generalScreenMode.FN_BlinkControl(textView);

                    mpinLinear.setBackground(getResources().getDrawable(R.drawable.mpin_edittext_background));

                } else {

                    generalScreenMode.ShowErrorMesg(view_snackbar, "MPin Set Successfully...");
                    // Second success: opens LoginScreen and finishes this screen so Back does not
                    // return to it.
                    startActivity(new Intent(this, LoginScreen.class));
                    finish();


                }

            } else {
                // Any other reply text is shown to the user exactly as received.
                pd.dismiss();
                txt_pin.setEnabled(true);
                btn_next.setEnabled(true);
                lbl_error.setVisibility(View.VISIBLE);
                lbl_error.setText(authresult.toString());
                Log.e("Custom Error", authresult.toString());
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mPinOtp_task != null) {
            // Detaching the task means a reply that arrives after destruction does not reach this
            // activity's views.
            mPinOtp_task.activity = null;
        }
        // Dismisses the dialog while the window still exists.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In the OTP stage Back leaves normally, and in the M-PIN stage it returns to the OTP
        // stage instead.
        if (isOtp) {
            super.onBackPressed();
        } else {
            onBack();
        }
    }

    public void onBack() {

        if (isOtp) {
            finish();
        } else {
            // Undoes the switch made after the first "1001" reply, so the next submit sends an OTP
            // again. The field text is left as it is.
            isOtp = true;
            textView.setText("Enter OTP");
            textView.setTextColor(getResources().getColor(R.color.actionbariconcolor));
            btn_next.setText("Next");
            generalScreenMode.FN_StopBlinking(textView);
            lbl_error.setVisibility(View.GONE);
            mpinLinear.setBackground(null);
        }
    }

}
