package com.eldenex.UnoPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.eldenex.AppTestSupport;
import com.eldenex.library.GeneralScreenMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends AppTestSupport {

    /** Started with a document's online URL (as the document list builds it), the viewer loads that document of the
        server in the embedded viewer and hides its progress once the page has loaded; paging forward and back
        returns to that document. */
    @Test
    public void documentOfTheServerLoads() {
        String document = GeneralScreenMode.DownloadFileUrl + "ImageID=7";
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("onlineURL", document);
        WebViewActivity viewer = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView page = viewer.findViewById(R.id.pdfView);

        String loaded = shadowOf(page).getLastLoadedUrl();
        // The document URL reaches the viewer encoded as its url= parameter, so only the end of
        // the loaded URL is checked.
        assertTrue(loaded, loaded.endsWith("url=" + Uri.encode(document)));
        // The download URL points at the test server, so the document is one the server holds.
        assertTrue(document.startsWith(server.baseUrl()));
        // The progress indicator stays visible until the page reports it has finished.
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.progress).getVisibility());

        // Robolectric's WebView loads nothing, so the page callbacks are driven by hand.
        shadowOf(page).getWebViewClient().onPageStarted(page, loaded, null);
        shadowOf(page).getWebViewClient().onPageFinished(page, loaded);
        assertEquals(View.GONE, viewer.findViewById(R.id.progress).getVisibility());

        viewer.findViewById(R.id.iv_next).performClick();
        viewer.findViewById(R.id.iv_previous).performClick();
        // Next then previous must load the same document again.
        loaded = shadowOf(page).getLastLoadedUrl();
        assertTrue(loaded, loaded.endsWith("url=" + Uri.encode(document)));
    }
}
