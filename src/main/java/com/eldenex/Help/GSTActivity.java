/*
 * Sets up the common toolbar with the user id from GlobalVariable, fills a WebView with a fixed
 * page and restarts the shared session timer on each touch and each resume.
 */
package com.eldenex.Help;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SessionTimerClass;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

// GST help page of the server (GeneralScreenMode.GSTURL)
public class GSTActivity extends AppCompatActivity {
    WebView webView;
    GlobalVariable globalVariable;
    GeneralScreenMode generalScreenMode;
    SessionTimerClass sessionTimerClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gst_activity);
        globalVariable = (GlobalVariable) getApplicationContext();
        generalScreenMode = new GeneralScreenMode(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        generalScreenMode.Fn_setSupportActionBar(GSTActivity.this, actionBar, globalVariable.Get_UserId(), "GST", "");

        webView = (WebView) findViewById(R.id.webView);
        // JavaScript is switched on because WebView disables it by default.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks and redirects inside this WebView instead of
        // handing them to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(GeneralScreenMode.GSTURL);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer is rebuilt with this activity on every resume, then stopped and started so the
        // countdown begins afresh.
        sessionTimerClass = new SessionTimerClass(GSTActivity.this);
        SessionTimerClass.stopTimer();
        SessionTimerClass.startTimer();
    }
}
