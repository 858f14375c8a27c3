/*
 * Drives the Pending Document screen for one expense voucher, attaching camera, gallery and PDF
 * documents to its lines and checking what reaches the upload queue and the server. The first test
 * builds each source the screen reads from. It writes JPEGs where the camera insert points, feeds
 * a media cursor for the gallery, and supplies a name cursor and input stream for the picked PDF.
 * It then sends the voucher for approval and runs the upload service by hand. The second test
 * compares how many services each Upload press starts. The third opens the screen for a voucher
 * the server no longer holds as pending.
 */
package com.eldenex.commonactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ScanFileData;
import com.eldenex.UnoPackage.HelpMasterActivity;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.backgroundservice.UploadFile_Service;
import com.eldenex.library.GeneralScreenMode;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class UploladDocForVoucherTest extends DocumentTestSupport {
    /**
     * The voucher has two expense lines and already carries an uploaded hotel bill.
     */
    private static final String VOUCHER = "EOHO2400921";

    /** Pending Document (drawer): pick the voucher, attach a photo, two gallery pictures and a PDF to its lines, send it
        for approval; the documents are queued and the upload service puts them on the server byte for byte. */
    @Test
    public void attachesDocumentsToThePendingVoucherAndUploadsThem() throws Exception {
        // Granted up front, so neither the camera nor the gallery choice waits on a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        UploladDocForVoucher screen = drawer(home, R.id.nav_Pending_Doc, UploladDocForVoucher.class);

        // the voucher from the lookup of the user's vouchers pending for documents
        pick(screen, R.id.helpVoucherNo, VOUCHER);

        RecyclerView lines = screen.findViewById(R.id.recycler_expdet);
        RecyclerView documents = screen.findViewById(R.id.recycler_scan);
        // Rows arrive from the server after the voucher is picked; each line is labelled with its
        // number, expense and date.
        waitForScreen(() -> lines.getChildCount() == 2);
        assertNotNull(withText(lines, "1.Lodging (27/11/2024)"));
        assertNotNull(withText(lines, "2.Local Conveyance (28/11/2024)"));
        // Document names carry the number of their line as a prefix, and each document row shows
        // its upload state.
        assertNotNull(withText(rowWithText(documents, "1_HotelBill.jpg"), "Uploaded"));

        // line 2: a photo from the camera, written where the camera intent's media entry points
        lines.getChildAt(1).findViewById(R.id.img_attachdoc).performClick();
        choose(ShadowDialog.getLatestDialog(), "Camera");
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        List<ShadowContentResolver.InsertStatement> media = shadowOf(app.getContentResolver()).getInsertStatements();
        // The camera intent points at the media entry the screen just inserted, so the last
        // insert's DATA path is where a 60x40 JPEG is written as the camera's photo.
        File cab = photo(media.get(media.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DATA), 60, 40);
        // No result data is needed, because the photo is already at the inserted entry's path.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);

        // line 1: two pictures tapped in the app's gallery of the phone's pictures, and the hotel's PDF chosen in the document picker
        File hotel = photo(Environment.getExternalStorageDirectory() + "/DCIM/Camera/IMG_20241128_0702.jpg", 80, 50);
        File parking = photo(Environment.getExternalStorageDirectory() + "/DCIM/Camera/IMG_20241128_0915.jpg", 50, 30);
        // The gallery reads the phone's pictures through this cursor, with the parking picture
        // first with _ID 2 and the hotel picture second with _ID 1.
        RoboCursor pictures = new RoboCursor();
        pictures.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID));
        pictures.setResults(new Object[][] {{parking.getPath(), 2}, {hotel.getPath(), 1}});
        shadowOf(app.getContentResolver()).setCursor(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pictures);
        lines.getChildAt(0).findViewById(R.id.img_attachdoc).performClick();
        choose(ShadowDialog.getLatestDialog(), "Gallery");
        ShowAllSystemImageActivity gallery = started(screen, ShowAllSystemImageActivity.class);
        GridView grid = gallery.findViewById(R.id.galleryGridView);
        // The two cells are tapped in reverse order of the cursor rows, the hotel picture and then
        // the parking one, before the selection is confirmed.
        waitForScreen(() -> grid.getChildCount() == 2);
        ((ViewGroup) grid.getChildAt(1)).getChildAt(0).performClick();
        ((ViewGroup) grid.getChildAt(0)).getChildAt(0).performClick();
        click(gallery, R.id.selectImgButton);
        returnTo(screen, gallery);

        File folio = new File(Environment.getExternalStorageDirectory(), "Download/HotelFolio.pdf");
        folio.getParentFile().mkdirs();
        // Written as ISO-8859-1 bytes so that the stored copy can be compared with the file byte
        // for byte.
        java.nio.file.Files.write(folio.toPath(), "%PDF-1.4 folio of room 304\n%%EOF\n".getBytes("ISO-8859-1"));
        // The URI the document picker returns for the file in the Download folder of primary
        // storage.
        Uri folioUri = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Download/HotelFolio.pdf");
        RoboCursor name = new RoboCursor();
        name.setColumnNames(Arrays.asList(OpenableColumns.DISPLAY_NAME));
        name.setResults(new Object[][] {{"HotelFolio.pdf"}});
        // The display-name query on that URI yields HotelFolio.pdf, which the screen stores as
        // 1_HotelFolio.pdf.
        shadowOf(app.getContentResolver()).setCursor(folioUri, name);
        // Opening the URI reads the real file, and a missing file fails the test instead of being
        // swallowed.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(folioUri, () -> {
            try {
                return new FileInputStream(folio);
            } catch (java.io.FileNotFoundException e) {
                throw new AssertionError(e);
            }
        });
        lines.getChildAt(0).findViewById(R.id.img_attachdoc).performClick();
        choose(ShadowDialog.getLatestDialog(), "PDF");
        Intent picker = shadowOf(screen).getNextStartedActivity();
        // The PDF picker is started wrapped in a chooser, and its result comes back through that
        // same intent.
        assertEquals(Intent.ACTION_CHOOSER, picker.getAction());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(folioUri));

        String cabName = "2_" + cab.getName();
        waitForScreen(() -> documents.getChildCount() == 6);
        // Each of the four new documents is marked ToBeSent until the upload runs.
        for (String attached : new String[] {cabName, "1_IMG_20241128_0702.jpg", "1_IMG_20241128_0915.jpg", "1_HotelFolio.pdf"}) {
            assertNotNull(attached, withText(rowWithText(documents, attached), "ToBeSent"));
        }

        // send for approval: the documents go into the upload queue and the upload starts
        screen.findViewById(R.id.btnSendForApproval).performClick();
        confirm();
        // Sending for approval queues exactly the four ToBeSent documents; the uploaded hotel bill
        // is not queued again.
        assertEquals(4, queued(VOUCHER));
        Intent upload = startedService(UploadFile_Service.class);
        assertEquals(4, ((ArrayList<ScanFileData>) upload.getSerializableExtra("scanFileDataArrayList")).size());
        // Robolectric only records the service start, so the service is built from that intent and
        // given a start command (flags 0, start id 1) to do the upload.
        Robolectric.buildService(UploadFile_Service.class, upload).create().startCommand(0, 1);

        // Each document leaves the queue once it is uploaded, so an empty queue means all four are
        // done.
        waitFor(() -> queued(VOUCHER) == 0);
        assertArrayEquals(bytes(cab), stored(VOUCHER, cabName));
        // The gallery pictures are compared with the same-named files in
        // GeneralScreenMode.MediaPath, where the attached copies are held, not with the DCIM
        // originals.
        assertArrayEquals(bytes(new File(GeneralScreenMode.MediaPath, hotel.getName())), stored(VOUCHER, "1_IMG_20241128_0702.jpg"));
        assertArrayEquals(bytes(new File(GeneralScreenMode.MediaPath, parking.getName())), stored(VOUCHER, "1_IMG_20241128_0915.jpg"));
        assertArrayEquals(bytes(folio), stored(VOUCHER, "1_HotelFolio.pdf"));
        // The camera photo's document name and the PDF's category are also stored with the files.
        assertEquals("Cab Receipt", dbValue("SELECT DOCNAME FROM VOUCHERFILE WHERE FILENAME = ?", cabName));
        assertEquals("LODGING", dbValue("SELECT DOCCATEGORY FROM VOUCHERFILE WHERE FILENAME = '1_HotelFolio.pdf'"));
        // the voucher's approval request (MB_EmpExpBooking A, the expense booking's) has been answered
        waitFor(() -> !screen.progressDialog.isShowing());
    }

    /** A photo uploaded for the voucher, then another: the second upload starts the upload as often as the first. */
    @Test
    public void eachUploadFromTheScreenStartsTheUploadOnce() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        UploladDocForVoucher screen = drawer(home("EMP001", "Emp@123"), R.id.nav_Pending_Doc, UploladDocForVoucher.class);
        // Each call re-picks the voucher and attaches and uploads a fresh photo, so both calls
        // count from the same point.
        int started = uploadACameraPhoto(screen);
        assertEquals(started, uploadACameraPhoto(screen));
    }

    /** Picks the voucher, attaches a camera photo to its second line and confirms Upload: the services started. */
    private int uploadACameraPhoto(UploladDocForVoucher screen) throws Exception {
        pick(screen, R.id.helpVoucherNo, VOUCHER);
        RecyclerView lines = screen.findViewById(R.id.recycler_expdet);
        waitForScreen(() -> lines.getChildCount() == 2);
        lines.getChildAt(1).findViewById(R.id.img_attachdoc).performClick();
        choose(ShadowDialog.getLatestDialog(), "Camera");
        Intent camera = shadowOf(screen).getNextStartedActivity();
        List<ShadowContentResolver.InsertStatement> media = shadowOf(app.getContentResolver()).getInsertStatements();
        photo(media.get(media.size() - 1).getContentValues().getAsString(MediaStore.Images.Media.DATA), 60, 40);
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // Service starts from before the Upload press are dropped, so the count covers only what
        // the press itself starts.
        forgetStartedServices();
        screen.findViewById(R.id.btnUpload).performClick();
        confirm();
        return startedServices();
    }

    /** A voucher that is no longer pending for documents (here already in approval) is refused with the server's reason. */
    @Test
    public void refusesAVoucherNotPendingForDocuments() throws Exception {
        logIn("EMP001", "Emp@123");
        // Status A puts the voucher in approval on the server while the app's intent still says it
        // is pending (P).
        server.db().update("UPDATE VOUCHER SET STATUS = 'A' WHERE VOUCHERNO = 'TSHO2400921'");
        Intent pendingDocuments = new Intent(app, UploladDocForVoucher.class).putExtra("From", "RevPendingDocVoucher")
                .putExtra("VoucherNo", "TSHO2400921").putExtra("VoucherStatus", "P");
        UploladDocForVoucher screen = Robolectric.buildActivity(UploladDocForVoucher.class, pendingDocuments).setup().get();
        waitFor(() -> shows(screen, "Voucher No. TSHO2400921 is not pending for documents"));
        // After the refusal the refresh button is offered and the expense card stays hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_refresh).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.cardView_expenses).getVisibility());
    }
}
