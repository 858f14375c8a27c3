/*
 * Lets the user change either a login password or a 4-digit MPIN, with the mode chosen by the
 * "Action" intent extra ("MPIN" in any case, otherwise password). Inputs are checked locally
 * first, and Execution then shows a blocking progress dialog and starts ChangePass_Task. The task
 * calls LoginService.MBChangePassword off the UI thread and returns the result list to
 * onTaskCompleted, which closes the dialog and branches on the first element. V_Action, V_UserId
 * and V_PasswordChange1stLogin come from the intent and are read both by the UI and by the
 * background task. A static session timer is restarted on every user interaction and on resume.
 */
package com.eldenex.commonactivity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.UnoPackage.R;
import com.eldenex.WebService.LoginService;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.PinEntryView;

import java.util.ArrayList;

public class ChangePasswordActivity extends AppCompatActivity implements View.OnClickListener {
    /***********************************************
     * Variable Declaration
     ***********************************************/
    SessionTimerClass sessionTimerClass;
    View view_snackbar;
    Bundle bundle;
    EditText txtUserId, txtCurrentPassword, txtNewPassword, txtConformPassword, txtUserId_Mpin;
    PinEntryView txtCurrent_Mpin, txtNew_Mpin, txtConform_Mpin;
    TextView lblCurrentPassword, lblNewPassword, lbConformPassword, lbl_errormesg;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    /**
     * Filled from intent extras: the user id that is sent to the service, the first-login flag
     * that picks the screen shown after success, and the mode.
     */
    String V_UserId = "", V_PasswordChange1stLogin = "", V_Action = "";
    /**
     * V_ProgressMsg depends on the mode and is set in FN_Controls; user_id comes from global state
     * and is shown only in the action bar.
     */
    String V_ProgressMsg = "", user_id = "", _actionbartext = "";
     Internet_Connection internet_conn;
    ChangePass_Task changePass_task;
    ProgressDialog progressDialog;
    boolean active_Task;
    Button btnChangePassword, btnChangeMPin;
    LinearLayout linear_changePassword, linear_changeMPin;

    /***********************************************
     * Variable Declaration End
     ***********************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        if (android.os.Build.VERSION.SDK_INT >= 9) {
            // Relaxes the thread policy so that StrictMode does not flag disk or network work on
            // the main thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        globalVariable = ((GlobalVariable) getApplicationContext());
        internet_conn = new Internet_Connection(this);
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(ChangePasswordActivity.this);
        bundle = getIntent().getExtras();
        // The "UserId", "PasswordChange1stLogin" and "Action" extras must be present, since
        // V_Action and the first-login flag are upper-cased later without null checks.
        V_UserId = bundle.getString("UserId");
        V_PasswordChange1stLogin = bundle.getString("PasswordChange1stLogin");
        V_Action = bundle.getString("Action");
        user_id = globalVariable.Get_UserId();
          Toolbar toolbar = findViewById(R.id.toolbar);
        Fn_setSupportActionBar(toolbar);
        FN_Controls();

    }
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionTimerClass is bound to this activity before the static timer is restarted.
        sessionTimerClass = new SessionTimerClass(ChangePasswordActivity.this);
        Log.e("MenuActivity", "onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();

    }

    public void Fn_setSupportActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        if (V_Action.toUpperCase().toString().equals("MPIN")) {
            _actionbartext = "Change MPIN";
        } else {
            _actionbartext = "Change Password";
        }

        generalScreenMode.Fn_setSupportActionBar(ChangePasswordActivity.this, actionBar, user_id, _actionbartext, "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnChangeMPin:
                FN_PinValidations();
                break;

            case R.id.btnChangePassword:
                FN_SaveRecords();
                break;
        }

    }

    /**
     * Shown after a successful change that is not the first-login path; pressing Ok closes the
     * screen.
     */
    public void AlertDialogOpen_ChangePassword() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setMessage("Password Changed Successfully...");
            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    finish();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } catch (Exception ex) {
            Log.e("Error DialogforLogout", ex.toString());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        changePass_task = new ChangePass_Task(this);
        changePass_task.isCancelled();
        finish();
        generalScreenMode.Animation(2);
    }

    public void FN_Controls() {
        view_snackbar = findViewById(android.R.id.content);
        linear_changePassword = (LinearLayout) findViewById(R.id.linear_changePassword);
        linear_changeMPin = (LinearLayout) findViewById(R.id.linear_changeMPin);
        //-------------Change Password Code
        txtUserId = (EditText) findViewById(R.id.txtUserId);
        txtCurrentPassword = (EditText) findViewById(R.id.txtCurrentPassword);
        txtNewPassword = (EditText) findViewById(R.id.txtNewPassword);
        txtConformPassword = (EditText) findViewById(R.id.txtConformPassword);
        lbl_errormesg = (TextView) findViewById(R.id.lbl_errormesg);
        lblCurrentPassword = (TextView) findViewById(R.id.lblCurrentPassword);
        lblNewPassword = (TextView) findViewById(R.id.lblNewPassword);
        lbConformPassword = (TextView) findViewById(R.id.lbConformPassword);
        //--------------Change Mpin Code
        txtUserId_Mpin = (EditText) findViewById(R.id.txtUserId_Mpin);
        txtCurrent_Mpin = (PinEntryView) findViewById(R.id.txtCurrent_Mpin);
        txtNew_Mpin = (PinEntryView) findViewById(R.id.txtNew_Mpin);
        txtConform_Mpin = (PinEntryView) findViewById(R.id.txtConform_Mpin);

        // Only the section for the current mode is made visible and prefilled with the user id,
        // and the matching progress text is chosen here.
        if (V_Action.toUpperCase().toString().equals("MPIN")) {
            linear_changeMPin.setVisibility(View.VISIBLE);
            txtUserId_Mpin.setText(V_UserId);
            setTitle(getResources().getString(R.string.change_mpin));
            V_ProgressMsg = "Changing MPIN...";
        } else {
            txtUserId.setText(V_UserId);
            linear_changePassword.setVisibility(View.VISIBLE);
            setTitle(getResources().getString(R.string.change_password));
            V_ProgressMsg = "Changing Password...";
        }
        btnChangePassword = (Button) findViewById(R.id.btnChangePassword);
        btnChangeMPin = (Button) findViewById(R.id.btnChangeMPin);
        btnChangePassword.setOnClickListener(this);
        btnChangeMPin.setOnClickListener(this);


    }

    /**
     * Previous errors are cleared, then the checks run in order, and only the first failure gets
     * an error and focus. For example "abc1234" (7 characters) fails the minimum of 8, while
     * "abc12345" passes.
     */
    private void FN_SaveRecords() {
        txtCurrentPassword.setError(null);
        txtNewPassword.setError(null);
        txtConformPassword.setError(null);

        // isEmptytxt must return true for a filled field, because the negated call is what marks
        // the field "Required".
        if (!(generalScreenMode.isEmptytxt(txtCurrentPassword))) {
            txtCurrentPassword.setError("Required");
            txtCurrentPassword.requestFocus();
        } else if (!(generalScreenMode.isEmptytxt(txtNewPassword))) {
            txtNewPassword.setError("Required");
            txtNewPassword.requestFocus();
        } else if (!(generalScreenMode.isEmptytxt(txtConformPassword))) {
            txtConformPassword.setError("Required");
            txtConformPassword.requestFocus();
        } else if ((txtNewPassword.getText().toString().length())<8) {
            txtNewPassword.setError("Minimum 8 characters ");
            txtNewPassword.requestFocus();
        } else if (!(txtNewPassword.getText().toString().equals(txtConformPassword.getText().toString()))) {
            txtConformPassword.setError("confirm password not match with new password");
            txtConformPassword.requestFocus();
        }else if(txtCurrentPassword.getText().toString().equals(txtNewPassword.getText().toString())) {
            // A new password equal to the current one is rejected with a dialog rather than a
            // field error.
            ErrorDialogForSamePassword();
        } else {
            Execution();
        }
    }

    public void ErrorDialogForSamePassword() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        builder.setMessage("Current Password cannot be same to New Password Please change the New Password");
        // The OK handler does nothing; the dialog just dismisses, and so does a tap outside it.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        dialog.show();
    }


    /**
     * Each MPIN must be exactly 4 characters, and the new one must equal the confirmation. Errors
     * go to the shared label, not to the fields.
     */
    public void FN_PinValidations() {
        lbl_errormesg.setVisibility(View.GONE);
        if (!(txtCurrent_Mpin.getText().toString().length() == 4)) {
            lbl_errormesg.setVisibility(View.VISIBLE);
            lbl_errormesg.setText("Enter Current MPIN ");
        } else if (!(txtNew_Mpin.getText().toString().length() == 4)) {
            lbl_errormesg.setVisibility(View.VISIBLE);
            lbl_errormesg.setText("Enter  New MPIN ");
        } else if (!(txtConform_Mpin.getText().toString().length() == 4)) {
            lbl_errormesg.setVisibility(View.VISIBLE);
            lbl_errormesg.setText("Enter Confirm MPIN ");
        } else if (!(txtNew_Mpin.getText().toString().equals(txtConform_Mpin.getText().toString()))) {
            lbl_errormesg.setVisibility(View.VISIBLE);
            lbl_errormesg.setText("New MPIN do not match with Confirm MPIN");
        } else {
            Execution();
        }
    }

    /**
     * The error label is hidden first, so any message left after this comes from this attempt.
     */
    public void Execution() {


        lbl_errormesg.setVisibility(View.GONE);
        if (internet_conn.isConnectingToInternet()) {
            // The dialog cannot be cancelled by the user and stays open until onTaskCompleted
            // dismisses it.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(V_ProgressMsg);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            try {
                changePass_task = new ChangePass_Task(this);
                changePass_task.execute();

            } catch (Exception ex) {
                Log.e("Error Execution", ex.toString());
            }
        } else {
            lbl_errormesg.setVisibility(View.VISIBLE);
            lbl_errormesg.setText("Internet Connection UnAvailable..");
        }
    }

    /**
     * Inner class, so doInBackground reads the mode, user id and entered values straight from the
     * enclosing activity's fields.
     */
    private class ChangePass_Task extends AsyncTask<Void, Void, Void> {

        boolean completed;
        /**
         * Replaced by the service result: element 0 is a status code or error text, and element 1
         * is a message.
         */
        ArrayList<String> authresult = new ArrayList<String>();
        private ChangePasswordActivity activity;

        protected ChangePass_Task(ChangePasswordActivity activity) {
            this.activity = activity;
            active_Task = true;
        }

        @Override

        protected void onPreExecute() {
         }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                LoginService login = new LoginService(ChangePasswordActivity.this);
                if (V_Action.toUpperCase().toString().equals("MPIN")) {
                       // In MPIN mode both password arguments are empty; in password mode both
                       // MPIN arguments are empty.
                       authresult = login.MBChangePassword("MPIN", V_UserId, "", "", txtCurrent_Mpin.getText().toString(), txtNew_Mpin.getText().toString());

                } else {
                     authresult = login.MBChangePassword("USER", V_UserId, txtCurrentPassword.getText().toString(), txtNewPassword.getText().toString(), "", "");
                }
            } catch (Exception ex) {
                Log.e("Error doInBackground", ex.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            try {
                // Records completion so that setActivity can still deliver the result if a new
                // activity is attached later.
                this.completed = true;
                notifyActivityTaskCompleted();
            } catch (Exception ex) {
                Log.e("Error onPostExecute", ex.toString());
            }
        }

        private void notifyActivityTaskCompleted() {

            Log.e("notifyActivityTaskComp", "=======================");
            // The result is delivered only while an activity reference is held.
            if (null != this.activity) {

                this.activity.onTaskCompleted(authresult);
            }
        }

        /**
         * Swaps in a new activity; if the task has already finished, the stored result is
         * delivered to it right away.
         */
        private void setActivity(ChangePasswordActivity activity) {
            Log.e("setActivity", "=============================");
            this.activity = activity;
            if (this.completed) {
                notifyActivityTaskCompleted();
            }
        }
    }

    /* Method Name         : onTaskCompleted
     * Method Description  : this Method handles the response of the change request and closes the progress dialog
     */
    private void onTaskCompleted(ArrayList<String> result) {
        // The progress dialog opened by Execution is closed before any branch runs.
        progressDialog.dismiss();
        if (!(changePass_task.isCancelled())) {
            // Element 0 is matched as text: a socket timeout shows a retry message, "1001" is
            // success, and "1002" or any other value shows element 1 in the error label.
            if (result.get(0).toString().contains("java.net.SocketTimeoutException")) {
                lbl_errormesg.setVisibility(View.VISIBLE);
                lbl_errormesg.setText("Request Time Out.Try Again...");
            } else if (result.get(0).toString().equals("1001")) {
                Log.e("V_PasswordChange", V_PasswordChange1stLogin);
                // A first-login flag of "N" (any case) opens ModuleList and closes this screen;
                // any other value shows the success dialog, whose Ok closes the screen.
                if (V_PasswordChange1stLogin.toUpperCase().equals("N")) {
                    startActivity(new Intent(ChangePasswordActivity.this, ModuleList.class));
                    finish();
                    generalScreenMode.Animation(1);
                } else {
                    AlertDialogOpen_ChangePassword();
                    generalScreenMode.Animation(2);
                }
            } else if (result.get(0).toString().equals("1002")) {
                lbl_errormesg.setVisibility(View.VISIBLE);
                lbl_errormesg.setText(result.get(1).toString());
            } else  {
                Log.e("Error 30", result.get(1).toString());
                lbl_errormesg.setVisibility(View.VISIBLE);
                lbl_errormesg.setText(result.get(1).toString());
            }
        }

    }
}
