/*
 * Displays one document passed in through intent extras. A urlTpe of P shows it as a PDF in
 * PDFView, and any other type loads it as an image with Picasso into the zoom view. For PDFs, a
 * urlFlag of B treats urlFile as a Uri and loads it directly with page listeners attached. Any
 * other flag treats it as a web URL that RetrievePDFfromUrl fetches off the main thread before
 * streaming it into the view. The activity is its own page-change, load-complete and page-error
 * listener, and onPageChanged keeps pageNumber and the title in step with the visible page.
 */
package com.eldenex.UnoPackage;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.impulsive.zoomimageview.ZoomImageView;
import com.shockwave.pdfium.PdfDocument;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;


/**
 * Implementing all three listener interfaces lets the builder in onCreate pass this for every
 * callback.
 */
public class DocViewerActivity extends AppCompatActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    PDFView pdfView;
    Uri pdfUri;
    String pdfFileName;
    ZoomImageView imagefiles;
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 900;
    private float mScaleFactor = 1.0f;
    /**
     * url stays empty when urlFlag is B, because the location is then held in pdfUri instead.
     */
    String url = "", urlTpe = "",urlFlg="";
    /**
     * Last page reported by onPageChanged; onCreate passes it as defaultPage, so loading starts at
     * 0, the first page.
     */
    Integer pageNumber = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doc_viewer);

        pdfView = findViewById(R.id.idPDFView);
        imagefiles = findViewById(R.id.imagefile);

        Intent intent = getIntent();
        urlTpe = intent.getStringExtra("urlTpe");
        urlFlg = intent.getStringExtra("urlFlag");
        // urlFlag B means urlFile holds a Uri string to open directly; any other flag means it is
        // a web address.
        if (urlFlg.equalsIgnoreCase("B")) {
            pdfUri = Uri.parse(intent.getStringExtra("urlFile"));
        } else {
            url = intent.getStringExtra("urlFile");
        }
        System.out.println("DOC Type and Url :"+urlTpe+"/"+url);

        File myFile = new File(url);
        if (urlTpe.equalsIgnoreCase("P")) {
            pdfView.setVisibility(View.VISIBLE);
            imagefiles.setVisibility(View.GONE);
            try {
                if (urlFlg.equalsIgnoreCase("B")) {
                    // The name is read before loading so onPageChanged can put it in the title.
                    pdfFileName = getFileName(pdfUri);
                    pdfView.fromUri(pdfUri)
                            .defaultPage(pageNumber)
                            .onPageChange(this)
                            .enableAnnotationRendering(true)
                            .onLoad(this)
                            .scrollHandle(new DefaultScrollHandle(this))
                            .spacing(10)
                            .onPageError(this)
                            .load();
                } else {
                    // The download runs in an AsyncTask so the network call stays off the main
                    // thread; the PDF is loaded in its onPostExecute.
                    new RetrievePDFfromUrl().execute(url);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            imagefiles.setVisibility(View.VISIBLE);
            pdfView.setVisibility(View.GONE);

            // Any type other than P is treated as an image and fetched from url by Picasso.
            Picasso.with(getApplicationContext()).load(url).into(imagefiles);
        }
    }

    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                // Closing in finally releases the cursor even when reading the column throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // page is zero-based, so it is shown plus one: page 0 of a 5-page file appears as "name 1
        // / 5".
        setTitle(String.format("%s %s / %s", pdfFileName, page + 1, pageCount));
    }

    @Override
    public void onPageError(int page, Throwable t) {
        Log.e("Error","Cannot load page " + page);
    }


    @Override
    public void loadComplete(int nbPages) {
        // Document metadata and the table of contents are read here because they are only
        // available once loading has completed.
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        Log.e("Errort", "title = " + meta.getTitle());
        Log.e("Errort", "author = " + meta.getAuthor());
        Log.e("Errort", "subject = " + meta.getSubject());
        Log.e("Errort", "keywords = " + meta.getKeywords());
        Log.e("Errort", "creator = " + meta.getCreator());
        Log.e("Errort", "producer = " + meta.getProducer());
        Log.e("Errort", "creationDate = " + meta.getCreationDate());
        Log.e("Errort", "modDate = " + meta.getModDate());

        printBookmarksTree(pdfView.getTableOfContents(), "-");

    }
    /**
     * Walks the bookmark tree depth first, adding one dash per level, so a child of a top-level
     * entry logs as "-- title, p 3".
     */
    public void printBookmarksTree(List<PdfDocument.Bookmark> tree, String sep) {
        for (PdfDocument.Bookmark b : tree) {
            Log.e("Errort", String.format("%s %s, p %d", sep, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                printBookmarksTree(b.getChildren(), sep + "-");
            }
        }
    }
    /**
     * Returns the buffered response body when the server answers 200, otherwise null; a null from
     * either a non-200 status or an IOException makes onPostExecute show a toast instead of
     * loading.
     */
    class RetrievePDFfromUrl extends AsyncTask<String, Void, InputStream> {
        @Override
        protected InputStream doInBackground(String... strings) {
            // we are using inputstream
            // to get the PDF using url connection
            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                if (urlConnection.getResponseCode() == 200) {
                    // if url connection response is
                    // equal to 200 we are getting our response in
                    // input stream and storing in
                    // our variable.
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }

            } catch (IOException e) {
                // this is the method
                // to handle errors.
                e.printStackTrace();
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // after the execution of our async
            // task we are loading our pdf in our pdf view.
            if (inputStream == null) {
                Toast.makeText(DocViewerActivity.this, "Unable to load document", Toast.LENGTH_LONG).show();
                return;
            }
                    // Unlike the Uri path, no listeners or page options are set on this load, so
                    // onPageChanged and loadComplete are not registered for it.
                    pdfView.fromStream(inputStream)
                    .load();
        }
    }
}
