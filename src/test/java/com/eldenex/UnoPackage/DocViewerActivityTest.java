/*
 * Opens a voucher's document-upload screen the way the home screen's pending-documents card does,
 * waits for its two uploaded files, and opens each one in DocViewerActivity. The photo is checked
 * against the server's download URL and against the size of the decoded bitmap. The PDF is checked
 * by comparing the bytes handed to the shadowed PdfiumCore with the stored file.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.commonactivity.DocumentTestSupport;
import com.eldenex.commonactivity.UploladDocForVoucher;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * instrumentedPackages lets Robolectric apply the shadow to the library's PdfiumCore, a class
 * outside the Android framework.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DocViewerActivityTest.ShadowPdfiumCore.class, instrumentedPackages = "com.shockwave.pdfium")
public class DocViewerActivityTest extends DocumentTestSupport {
    private static final String VOUCHER = "EOHO2400921";

    /** A voucher's uploaded documents open from the server in the document viewer: the photo is shown, the PDF
        is handed to the PDF view. */
    @Test
    public void showsTheUploadedDocumentsOfAVoucher() throws Exception {
        logIn("EMP001", "Emp@123");
        // as the home screen's card of vouchers pending for documents opens one
        Intent pendingDocuments = new Intent(app, UploladDocForVoucher.class).putExtra("From", "RevPendingDocVoucher")
                .putExtra("VoucherNo", VOUCHER).putExtra("VoucherStatus", "P");
        UploladDocForVoucher screen = Robolectric.buildActivity(UploladDocForVoucher.class, pendingDocuments).setup().get();
        RecyclerView documents = screen.findViewById(R.id.recycler_scan);
        // The list fills after the server answers, so the test waits for both document rows.
        waitForScreen(() -> documents.getChildCount() == 2);

        rowWithText(documents, "1_HotelBill.jpg").performClick();
        DocViewerActivity photoViewer = started(screen, DocViewerActivity.class);
        String photoId = dbValue("SELECT PK_ID FROM VOUCHERFILE WHERE FILENAME = '1_HotelBill.jpg'");
        // The viewer is given the download URL keyed by the file's PK_ID in VOUCHERFILE.
        assertEquals(server.baseUrl() + "Downloadfile.aspx?ImageID=" + photoId, photoViewer.getIntent().getStringExtra("urlFile"));
        ImageView image = photoViewer.findViewById(R.id.imagefile);
        waitForScreen(() -> image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertEquals(32, shown.getWidth());
        assertEquals(20, shown.getHeight());

        rowWithText(documents, "1_HotelInvoice.pdf").performClick();
        DocViewerActivity pdfViewer = started(screen, DocViewerActivity.class);
        assertEquals("P", pdfViewer.getIntent().getStringExtra("urlTpe"));
        assertEquals(View.VISIBLE, pdfViewer.findViewById(R.id.idPDFView).getVisibility());
        // The PDF is fetched in the background, and once its bytes reach newDocument they must
        // equal the stored file.
        waitFor(() -> ShadowPdfiumCore.opened != null);
        assertArrayEquals(stored(VOUCHER, "1_HotelInvoice.pdf"), ShadowPdfiumCore.opened);
    }

    /** The PDF renderer's native library is for devices only: here the document it is given is kept. */
    @Implements(PdfiumCore.class)
    public static class ShadowPdfiumCore {
        /**
         * Holds the bytes last passed to newDocument. It is static because Robolectric creates the
         * shadow instance and the test reads the field from outside.
         */
        static byte[] opened;

        @Implementation
        protected PdfDocument newDocument(byte[] data, String password) throws IOException {
            opened = data;
            // Throwing after the bytes are recorded means no PdfDocument is created and no native
            // code runs.
            throw new IOException("no native PDF renderer here");
        }
    }
}
