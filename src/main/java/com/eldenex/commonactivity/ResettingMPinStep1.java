package com.eldenex.commonactivity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.WebService.LoginService;
import com.eldenex.library.GeneralScreenMode;

// Setting an M-PIN, step 1: the user id; the OTP is sent to the user's registered mobile number
public class ResettingMPinStep1 extends AppCompatActivity implements View.OnClickListener {
    /**
     * Built in onCreate and asked in onClick whether the user id field passes before any request
     * goes out.
     */
    GeneralScreenMode generalScreenMode;
    Internet_Connection internet_connection;
    LoginService loginService;
    EditText txt_userid;
    TextView lbl_error;
    Button btn_next;
    Toolbar toolbar;
    ProgressDialog pd;
    SendOtp_Task sendOtp_task;
    String V_UserId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resetting_mpin_step1);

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

        txt_userid = findViewById(R.id.txt_userid);
        lbl_error = findViewById(R.id.lbl_error);
        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
    }

    /**
     * Any exception while styling the toolbar is only logged, so the screen still opens with a
     * plain bar. The back arrow finishes this screen.
     */
    public void Fn_setSupportActionBar() {
        try {
            setSupportActionBar(toolbar);
            // getDrawable(int, Theme) exists only from API 21 (LOLLIPOP); older devices use the
            // one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(R.drawable.ic_arrow_back_24dp, null));
            } else {
                Drawable upArrow = getResources().getDrawable(R.drawable.ic_arrow_back_24dp);
                getSupportActionBar().setHomeAsUpIndicator(upArrow);
            }
            toolbar.setTitleTextColor(getResources().getColor(R.color.actionbartitletextcolor));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception e) {
            Log.e("Error Fn_setActionBar", e.toString());
        }
    }

    @Override
    protected void onDestroy() {
        if (sendOtp_task != null) {
            // The task keeps running after the screen is gone. With its activity cleared,
            // onPostExecute skips onTaskCompleted and does not touch views of a destroyed screen.
            sendOtp_task.activity = null;
        }
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    public void dismissKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != activity.getCurrentFocus()) {
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            dismissKeyboard(this);
            // The code proceeds when isEmptytxt is true and prompts for the user id when it is
            // false. The id is trimmed before it is sent.
            if (generalScreenMode.isEmptytxt(txt_userid)) {
                V_UserId = txt_userid.getText().toString().trim();
                Execution();
            } else {
                lbl_error.setVisibility(View.VISIBLE);
                lbl_error.setText("Please Enter UserId...");
            }
        }
    }

    public void Execution() {
        lbl_error.setVisibility(View.GONE);
        if (internet_connection.isConnectingToInternet()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Sending OTP...");
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
            // Stays disabled while the task runs, so a second tap cannot start a second request.
            // onTaskCompleted enables it again.
            btn_next.setEnabled(false);

            sendOtp_task = new SendOtp_Task(this);
            sendOtp_task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText("Internet Connection UnAvailable...");
        }
    }

    private class SendOtp_Task extends AsyncTask<Void, Void, Void> {
        String authresult = "", message = "";
        /**
         * Cleared by onDestroy; null means nobody gets the result.
         */
        ResettingMPinStep1 activity;

        protected SendOtp_Task(ResettingMPinStep1 activity) {
            this.activity = activity;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // MI answers the registered mobile number of a known user; MOTP sends the OTP to it
            String mobileNo = loginService.MB_MPIN("MI", V_UserId, "", 0, 0, "", "");
            // Only an all-digit answer counts as a mobile number. Anything else, including an
            // empty string or an error text, becomes authresult and is shown as it is.
            if (mobileNo.matches("\\d+")) {
                message = loginService.MB_MPIN("MOTP", V_UserId, mobileNo, 0, 0, "", "");
                // "1001" is the success code that onTaskCompleted checks. message holds the
                // server's text for the toast.
                authresult = "1001";
            } else {
                authresult = mobileNo;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            if (null != activity) {
                activity.onTaskCompleted(authresult, message);
            }
        }
    }

    private void onTaskCompleted(String authresult, String message) {
        // pd is always set here, because Execution creates it before it starts the task.
        pd.dismiss();
        btn_next.setEnabled(true);
        // A timeout arrives as the exception's text inside authresult, so it is matched by class
        // name.
        if (authresult.contains("java.net.SocketTimeoutException")) {
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText("Request Time Out. Please Try Again");
        } else if (authresult.equals("1001")) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, ResettingMPinStep2.class);
            // Step 2 reads the user id from the "User_Id" extra.
            intent.putExtra("User_Id", V_UserId);
            startActivity(intent);
            finish();
            generalScreenMode.Animation(1);
        } else {
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText(authresult);
        }
    }
}
