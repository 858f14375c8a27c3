/*
 * Loads a vendor details web page inside a dialog-styled activity. onCreate reads the vendor list
 * and identifiers from the intent extras and builds the URL from
 * GeneralScreenMode.VendorDetailsURL plus the vendor id. It then binds and configures the views
 * through FN_Control, and either restores the saved WebView state or loads the URL fresh.
 * MyWebViewClient switches between the progress layout and the web layout as each page starts,
 * finishes or fails, and holds the screen orientation fixed while a page loads. The refresh button
 * reloads the page through Execution, which checks connectivity first.
 */
package com.eldenex.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.eldenex.Class.UserLogData;
import com.eldenex.Class.UtilityVendorData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class VendorDetails extends Activity implements View.OnClickListener {
    UserLogData userLogData;
    ArrayList<UtilityVendorData> utilityVendorDataArrayList = new ArrayList<>();
    Bundle bundle;
    Internet_Connection internet_conn;
    GeneralScreenMode generalScreenMode;
    String url;
    TableLayout tbl_userlog;
    TableRow tableRow;
    ScrollView scrollView;
    LinearLayout liner_progress, webLayout;
    LinearLayout closeButtonLayout;
    ImageButton closeButton;
    ProgressBar progressBar;
    TextView lbl_error;
    WebView browser;
    Button btn_refresh;
    /**
     * These defaults are replaced in onCreate by the intent's extras; Bundle.getString returns
     * null for a missing key, so an absent extra leaves the field null rather than keeping the
     * default.
     */
    String P_Action = "SV", P_Company = "STFC", P_Unit = "AIBHO", P_VoucherNo = "UEAIBHO17031401", P_VendorId = "";

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vendor_details);
        generalScreenMode = new GeneralScreenMode(VendorDetails.this);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
        getWindow().getAttributes().windowAnimations = R.style.pausedialog;
        bundle = getIntent().getExtras();
        // getSerializable returns null when no "Vendor" extra was sent, and the cast is unchecked,
        // so the element type is not verified here.
        utilityVendorDataArrayList = (ArrayList<UtilityVendorData>) bundle.getSerializable("Vendor");
        P_Action = bundle.getString("Action");
        P_Company = bundle.getString("Company");
        P_Unit = bundle.getString("Unit");
        P_VoucherNo = bundle.getString("VoucherNo");
        P_VendorId = bundle.getString("VendorId");
        internet_conn = new Internet_Connection(VendorDetails.this);
        // No separator is added between the base and "vendorid=", so the base string has to end
        // with whatever must precede the parameter; with a vendor id of V01 the URL ends in
        // "vendorid=V01".
        url = generalScreenMode.VendorDetailsURL + "vendorid=" + P_VendorId;
        // FN_Control must run before the branch below, because it is the only place browser and
        // the layouts are assigned.
        FN_Control();
        if (savedInstanceState != null) {
            //Restore the saved WebView state
            Log.i("restoreState", "==================");
            // The web layout is made visible before restoring, so the restored page is shown
            // without waiting for a load callback.
            webLayout.setVisibility(View.VISIBLE);
            browser.setWebViewClient(new VendorDetails.MyWebViewClient());
            // restoreState returns null when it could not restore anything, so the page is then
            // loaded from the URL instead.
            if (browser.restoreState(savedInstanceState) == null) {
                browser.loadUrl(url);
            }
        } else {
            //Go to the URL held in the url variable
            Log.i("savedInstanceState", "==================");
            browser.setWebViewClient(new VendorDetails.MyWebViewClient());
            browser.loadUrl(url);
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the WebView history into the bundle that onCreate receives when the activity is
        // recreated, for example after a rotation.
        browser.saveState(outState);
    }

    /**
     * Binds every view field used elsewhere and configures the WebView; later calls such as
     * loadUrl and the visibility changes depend on these assignments.
     */
    public void FN_Control() {
        browser = (WebView) findViewById(R.id.webViewVendorDetails);
        browser.getSettings().setBuiltInZoomControls(true);
        browser.getSettings().setDisplayZoomControls(false);
        browser.setFocusable(true);
        browser.setFocusableInTouchMode(true);
        // JavaScript, DOM storage and the database API are enabled for pages that need them.
        browser.getSettings().setJavaScriptEnabled(true);
        browser.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // LOAD_NO_CACHE makes every load, including a refresh, fetch the page from the network.
        browser.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        browser.getSettings().setDomStorageEnabled(true);
        browser.getSettings().setDatabaseEnabled(true);
        browser.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        browser.getSettings().setLoadWithOverviewMode(true);
        lbl_error = (TextView) findViewById(R.id.lbl_error);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        closeButtonLayout = findViewById(R.id.closeButtonLayout);
        closeButton = findViewById(R.id.closeButton);
        webLayout = findViewById(R.id.webLayout);
        liner_progress = findViewById(R.id.liner_progress);

        btn_refresh = (Button) findViewById(R.id.btn_refresh);

        btn_refresh.setOnClickListener(this);
        closeButtonLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_refresh:
                // The refresh button is hidden before retrying; Execution shows it again only when
                // there is no connection.
                btn_refresh.setVisibility(View.GONE);
                Execution();
                break;
            case R.id.closeButton:
                finish();
                generalScreenMode.Animation(4);
                break;
        }
    }

    /**
     * Shows the progress container, then loads the URL if a connection is available; otherwise it
     * shows the refresh button and an offline message. Any exception thrown along the way is shown
     * in lbl_error and logged.
     */
    public void Execution() {
        liner_progress.setVisibility(View.VISIBLE);
        try {
            {
                if (internet_conn.isConnectingToInternet()) {
//Show the progress indicator
                    progressBar.setVisibility(View.VISIBLE);
                    browser.loadUrl(url);
                } else {
                    btn_refresh.setVisibility(View.VISIBLE);
                    lbl_error.setVisibility(View.VISIBLE);
                    lbl_error.setText("Internet Connection UnAvailable...");
                }
            }
        } catch (Exception e) {
            lbl_error.setVisibility(View.VISIBLE);
            lbl_error.setText(e.toString());
            Log.e("Error Execution", e.toString());
        }
    }

    /**
     * Keeps navigation inside this WebView and drives the progress and web layouts from the page
     * load events.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                Log.e("shouldOver", "shouldOverrideUrlLoading");
                //Keep navigation inside this WebView
                view.loadUrl(url);
                return true;
            } catch (Exception e) {
                Log.e("Error shouldOverrideUrl", e.toString());
                return false;
            }

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.e("onPageStarted", "onPageStarted");
            try {
                //Lock the current orientation while the page loads
                switch (getResources().getConfiguration().orientation) {
                    case Configuration.ORIENTATION_LANDSCAPE:
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        break;
                    case Configuration.ORIENTATION_PORTRAIT:
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                }
                liner_progress.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                // The web layout stays hidden while loading, so only the progress indicator is
                // visible.
                webLayout.setVisibility(View.GONE);
                super.onPageStarted(view, url, favicon);


            } catch (Exception e) {
                Log.e("Error onPageStarted", e.toString());
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.e("onPageFinished", "onPageFinished");
            liner_progress.setVisibility(View.GONE);
//Hide the progress indicator when the page has finished loading
            progressBar.setVisibility(View.GONE);
//Set the WebView visible once the page has loaded in the WebView
            webLayout.setVisibility(View.VISIBLE);
            // UNSPECIFIED releases the orientation lock set in onPageStarted.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            try {
                Log.e("errorCode", String.valueOf(errorCode));
                Log.e("description", description);
                Log.e("failingUrl", failingUrl);
                // The orientation lock is released here as well, so a failed load does not leave
                // the screen fixed.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                liner_progress.setVisibility(View.GONE);
//Hide the progress indicator
                progressBar.setVisibility(View.GONE);
                webLayout.setVisibility(View.VISIBLE);
                // -14 is WebViewClient's file-not-found error code; it gets a short message, and
                // every other code shows the full details.
                if (errorCode == -14) {
                    String summary = "<h3>" + "File Not Found..." + "</h3>";
                    browser.loadData(summary, "text/html", "UTF-8");
                } else {

                    String summary1 = "<h3>" + errorCode + "</h3>";
                    // The description and the URL are HTML-encoded so that characters such as <
                    // and & show as text in the error page; errorCode is an int and needs no
                    // encoding.
                    String summary2 = "<h3>" + TextUtils.htmlEncode(description) + "</h3>";
                    String summary3 = "<h3>" + TextUtils.htmlEncode(failingUrl) + "</h3>";

                    browser.loadData("errorCode = " + summary1 + "description = " + summary2 + "failingUrl = " + summary3, "text/html", "UTF-8");
                }

            } catch (Exception e) {
                Log.e("Error onReceivedError", e.toString());
            }
        }
    }


}
