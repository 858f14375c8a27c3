/*
 * Shows the app name from resources and the build's version name and code under the common
 * toolbar, and restarts the shared session timer on each touch and each return to the screen.
 */
package com.eldenex.Help;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.BuildConfig;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

public class Aboutus extends AppCompatActivity {
    TextView lbl_appname, lbl_version;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus);
        // The application object must be a GlobalVariable or this cast throws; it supplies the
        // user id shown in the action bar.
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        generalScreenMode.Fn_setSupportActionBar(Aboutus.this, actionBar, globalVariable.Get_UserId(), "About Us", "");

        lbl_appname = (TextView) findViewById(R.id.lbl_appname);
        lbl_version = (TextView) findViewById(R.id.lbl_version);
        lbl_appname.setText(getResources().getString(R.string.app_name));
        // Reads as "Version <name> (<code>)", both taken from BuildConfig at build time.
        lbl_version.setText("Version " + BuildConfig.VERSION_NAME + " (" + BuildConfig.VERSION_CODE + ")");
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Stopping before starting makes the inactivity countdown run from the latest touch.
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new SessionTimerClass is bound to this screen each time it comes to the front, before
        // the static timer is restarted.
        sessionTimerClass = new SessionTimerClass(Aboutus.this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }
}
