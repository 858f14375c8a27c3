/*
 * Shows a session-timeout dialog whose only exit is its OK control. Tapping OK opens LoginScreen
 * with a logout request and the current user id from the application object, then finishes every
 * activity in this task affinity. Back presses are swallowed, so the dialog cannot be dismissed
 * any other way.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.R;

public class SessionTimeOutActivity extends Activity {
    TextView okButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.session_timeout_layout);
        // Replaces the window background with a drawable so the activity looks like a dialog over
        // the screen below.
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);

        okButton = (TextView) findViewById(R.id.okButton);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the app's Application class to be GlobalVariable; any other
                // class throws ClassCastException here.
                GlobalVariable globalVariable = (GlobalVariable) getApplicationContext();
                Intent logoutIntent = new Intent(SessionTimeOutActivity.this, LoginScreen.class);
                // LoginScreen receives "Action" set to "LOGOUT" and the user id under "UserID",
                // read before the current activities are closed.
                logoutIntent.putExtra("Action", "LOGOUT");
                logoutIntent.putExtra("UserID", globalVariable.Get_UserId());
                startActivity(logoutIntent);
                // The login screen is started first and the task's activities are finished after,
                // so the launch is already queued when this stack goes away.
                ActivityCompat.finishAffinity(SessionTimeOutActivity.this);
            }
        });

    }

    /**
     * Overriding without calling super leaves the back key with no effect, so OK stays the only
     * way out.
     */
    @Override
    public void onBackPressed() {

    }
}
