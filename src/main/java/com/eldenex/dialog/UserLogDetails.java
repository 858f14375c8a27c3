/*
 * Lists the user log entries passed in the intent in a vertical RecyclerView below a toolbar.
 * onCreate loosens the main thread's StrictMode policy, reads the user id from GlobalVariable for
 * the toolbar, takes the ready-made list from the UserLog extra and hands it to UserLogAdapter.
 * The shared session timer is restarted on every user interaction and on each resume.
 */
package com.eldenex.dialog;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.Class.UserLogData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.UserLogAdapter;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class UserLogDetails extends AppCompatActivity {

    // recycler
    RecyclerView userLogRecycler;
    UserLogAdapter userLogAdapter;
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<>();

    // class
    GlobalVariable globalVariable;
    Internet_Connection internet_connection;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;
    Bundle bundle;

    String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userlogdet);

        // classes
        if (Build.VERSION.SDK_INT >= 9) {
            // permitAll lets disk and network work run on the main thread without StrictMode
            // flagging it.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        internet_connection = new Internet_Connection(this);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        sessionTimerClass = new SessionTimerClass(this);

        // get session value of class
        userId = globalVariable.Get_UserId().toString();

        // bundle
        bundle = getIntent().getExtras();
        // The caller supplies the whole log as a serialized ArrayList under UserLog, and this
        // screen fetches nothing itself. The empty list created when the field was initialised is
        // replaced.
        userLogDataArrayList = (ArrayList<UserLogData>) bundle.getSerializable("UserLog");

        // set up toolbar
        setToolbar();

        fn_UserLogAdapter();
    }

    private void setToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        // The home icon is hidden, and the title and user id are applied through the shared screen
        // helper.
        generalScreenMode.Fn_setSupportActionBar(this, actionBar, userId, "User Log", "");
    }

    public void fn_UserLogAdapter() {
        userLogRecycler = (RecyclerView) findViewById(R.id.userLogRecycler);
        userLogAdapter = new UserLogAdapter(this, userLogDataArrayList);

        RecyclerView.LayoutManager userLogManager = new LinearLayoutManager(this);
        userLogRecycler.setLayoutManager(userLogManager);
        userLogRecycler.setItemAnimator(new DefaultItemAnimator());
        userLogRecycler.setAdapter(userLogAdapter);
    }

    /**
     * Returns the English ordinal suffix for a day number. 11, 12 and 13 give "th" as exceptions;
     * otherwise the last digit decides, so 1 and 21 give "st", 22 gives "nd", 23 gives "rd" and 24
     * gives "th".
     */
    String getDayOfMonthSuffix(final int n) {
        if (n >= 11 && n <= 13) {
            return "th";
        }
        switch (n % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Stopping before starting restarts the shared static timer from the beginning on each
        // touch or key event.
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On resume a new SessionTimerClass is bound to this activity before the static timer is
        // restarted, so returning to this screen also restarts it.
        sessionTimerClass = new SessionTimerClass(this);
        Log.e("MenuActivity", "onResume");
        SessionTimerClass.stopTimer();
        Log.e("Timer", "restart");
        SessionTimerClass.startTimer();
    }
}
