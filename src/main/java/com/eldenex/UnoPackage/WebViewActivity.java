/*
 * Shows one remote document, passed as the "onlineURL" intent extra, inside a WebView through the
 * Google Docs embedded viewer, with a progress bar shown while it loads. onCreate copies the URL
 * into a one-element array, and the field i indexes that array; the previous and next image
 * buttons move i and call showPdfFile. showPdfFile loads the viewer URL and installs a
 * WebViewClient. When a page that reported a start finishes, the client runs a script that removes
 * the viewer's toolbar and then hides the progress bar.
 */
package com.eldenex.UnoPackage;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

public class WebViewActivity extends AppCompatActivity {

    private WebView pdfView;
    private ProgressBar progress;
    private ImageView imageViewLeft, imageViewRight;
    /**
     * Index into strArray of the document on screen; both arrow listeners read and move it, so it
     * is shared state between them.
     */
    private int i = 0;
    // Script that removes the toolbar from the embedded document viewer
    private String removePdfTopIcon = "javascript:(function() {" +
            "document.querySelector('[role=\"toolbar\"]').remove();})()";

    private String ValueStr = "";
    Toolbar toolbar;
    private String[] strArray;
    private ArrayList<String> docList = new ArrayList<>();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_webview);

        try {

            pdfView = findViewById(R.id.pdfView);
            progress = findViewById(R.id.progress);
            imageViewLeft = findViewById(R.id.iv_previous);
            imageViewRight = findViewById(R.id.iv_next);

            // The list is rebuilt from the intent on every onCreate, so it holds exactly one URL;
            // strArray is a plain-array copy that the click handlers index.
            docList.clear();
            ValueStr = getIntent().getStringExtra("onlineURL");
            docList.add(ValueStr);

            strArray = new String[docList.size()];
            for (int i = 0; i < docList.size(); i++) {
                strArray[i] = docList.get(i);
            }

            // The loop variable above shadows the field, so the field i is still 0 here and the
            // only document is shown; an empty extra gives a toast instead.
            if (!ValueStr.equalsIgnoreCase("")) {
                showPdfFile(strArray[i]);
            } else {
                Toast.makeText(this, "No Data Found", Toast.LENGTH_SHORT).show();
            }

            imageViewLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Left arrow: at index 0 it only shows a toast; otherwise it decrements i
                    // before loading that entry.
                    if (i != 0) {
                        showPdfFile(strArray[--i]);
                    } else {
                        Toast.makeText(WebViewActivity.this, "You're on first Page", Toast.LENGTH_SHORT).show();
                    }
                }
            });


            imageViewRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Right arrow loads strArray[i] before incrementing, so from 0 it reloads the
                    // same URL and leaves i at 1; once i equals the length it loads index 0 but
                    // does not reset i.
                    if (i != strArray.length) {
                        showPdfFile(strArray[i++]);
                    } else { // if you are on the end of the page then after click go to first index
                        Toast.makeText(WebViewActivity.this, "Going to first Page", Toast.LENGTH_SHORT).show();
                        showPdfFile(strArray[0]);
                    }
                }
            });

        } catch (Exception e) {
        }
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void showPdfFile(final String imageString) {

        showProgress();

        pdfView.invalidate();
        pdfView.getSettings().setJavaScriptEnabled(true);
        pdfView.getSettings().setSupportZoom(true);

        final String encodedURL = Uri.encode(imageString);
        String embeddedUrl1 = "https://docs.google.com/gview?embedded=true&url=" + encodedURL;

        pdfView.loadUrl(embeddedUrl1);

        // Every call installs a fresh client, which replaces the one set by the previous call,
        // together with its started flag.
        pdfView.setWebViewClient(new WebViewClient() {

            // Set by onPageStarted; onPageFinished uses it to tell a load that began normally from
            // a finish with no matching start.
            boolean checkOnPageStartedCalled = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                checkOnPageStartedCalled = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (checkOnPageStartedCalled) {
                    // The toolbar-removal script relies on JavaScript being enabled above, and it
                    // runs only after the viewer page has finished loading.
                    pdfView.loadUrl(removePdfTopIcon);
                    hideProgress();
                } else {
                    // finished without a start event: load the document again
                    showPdfFile(imageString);
                }
            }
        });

    }


    /**
     * Also reached on the retry path in onPageFinished, so the bar stays visible until a load with
     * a start event finishes.
     */
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);

    }

    public void hideProgress() {
        progress.setVisibility(View.GONE);

    }
}
