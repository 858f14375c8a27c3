/*
 * One Robolectric test follows a photo through a voucher's documents screen and the upload queue.
 * The photo is taken with the camera and kept while a second photo is deleted. It stays queued
 * when the upload fails twice, and is then sent from the home screen's upload-pending card. The
 * upload target is the static GeneralScreenMode.UploadFileURL, switched between stages.
 * UploadFile_Service is never run by itself: each time, its start intent is taken and the service
 * is built and started by hand, while queued and stored check the queue and the server's copy for
 * the voucher.
 */
package com.eldenex.UnoPackage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.backgroundservice.UploadFile_Service;
import com.eldenex.commonactivity.DocumentTestSupport;
import com.eldenex.library.GeneralScreenMode;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tall screen lets every list row be laid out, since the checks count rows with getChildCount,
 * which counts only attached children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class UploadingList_ActivityTest extends DocumentTestSupport {
    /**
     * A voucher from the test data that already has two documents, with 1_HotelBill.jpg among them
     * marked Uploaded.
     */
    private static final String VOUCHER = "EOHO2400921";

    /** A voucher's documents (opened from the voucher history): a photo added there is queued; while the server
        cannot be reached, or answers with no upload reply, it stays queued and on the home screen's upload-pending
        card, whose Upload then sends it. */
    @Test
    public void queuedDocumentStaysUntilItIsUploaded() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn("EMP001", "Emp@123")).setup().get();
        // EMP001 has a single module, so the module list starts the home screen at once; that
        // intent is kept to build the home screen near the end.
        Intent home = shadowOf(modules).getNextStartedActivity();

        // as TravelRequisitionDetActivity opens a voucher's documents
        Intent documents = new Intent(app, UploadingList_Activity.class).putExtra("VoucherId", VOUCHER)
                .putExtra("VoucherPkId", Integer.parseInt(dbValue("SELECT PK_ID FROM VOUCHER WHERE VOUCHERNO = ?", VOUCHER)))
                .putExtra("Status", "Pending For Document");
        UploadingList_Activity list = Robolectric.buildActivity(UploadingList_Activity.class, documents).setup().get();
        RecyclerView files = list.findViewById(R.id.recycler_Uploadview);
        waitForScreen(() -> files.getChildCount() == 2);
        assertNotNull(withText(rowWithText(files, "1_HotelBill.jpg"), "Uploaded"));

        list.findViewById(R.id.img_attachdoc).performClick();
        choose(ShadowDialog.getLatestDialog(), "Camera");
        Intent camera = shadowOf(list).getNextStartedActivity();
        // The camera is answered the way a camera thumbnail comes back: RESULT_OK with a bitmap in
        // the data extra.
        shadowOf(list).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        waitForScreen(() -> files.getChildCount() == 3);
        // The new photo is the only row showing Pending; its file name is kept for the later
        // checks.
        View added = rowWithText(files, "Pending");
        String photo = ((TextView) added.findViewById(R.id.txtfilename)).getText().toString();

        // a second photo comes on top and is deleted again: the first stays the one queued
        idle();
        list.findViewById(R.id.img_attachdoc).performClick();
        choose(ShadowDialog.getLatestDialog(), "Camera");
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888)));
        waitForScreen(() -> files.getChildCount() == 4);
        // The newest photo is the first row, so deleting row 0 removes the second photo and leaves
        // the first.
        files.getChildAt(0).findViewById(R.id.deleteImageView).performClick();
        waitForScreen(() -> files.getChildCount() == 3);
        assertNotNull(withText(files, photo));

        // the server cannot be reached: the upload fails and the photo stays queued
        try (ServerSocket closed = new ServerSocket(0)) {
            GeneralScreenMode.UploadFileURL = "http://127.0.0.1:" + closed.getLocalPort() + "/mobileservice/UploadFile.aspx";
        }
        // Upload closes the screen and leaves exactly one queued file for the voucher.
        list.findViewById(R.id.btnupload).performClick();
        assertTrue(list.isFinishing());
        assertEquals(1, queued(VOUCHER));
        // The service's start intent is taken and the service is run by hand, with no flags and
        // start id 1; the same intent is reused for the second attempt.
        Intent upload = startedService(UploadFile_Service.class);
        Robolectric.buildService(UploadFile_Service.class, upload).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The failure shows up as a notification title; the check waits because the upload does
        // not finish within the start call.
        waitFor(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(n ->
                "ConnectException: Internet Connection not available...".equals(n.extras.getString(Notification.EXTRA_TITLE))));
        assertEquals(1, queued(VOUCHER));

        // a page that is no upload reply answers: the upload fails and the photo stays queued
        GeneralScreenMode.UploadFileURL = server.baseUrl() + "GstHelp.aspx";
        // The help page answers, but it is not an upload reply, so the upload fails with its own
        // notification title.
        Robolectric.buildService(UploadFile_Service.class, upload).create().startCommand(0, 1);
        waitFor(() -> shadowOf(notifications).getAllNotifications().stream().anyMatch(n ->
                "Failed To File Uplaode".equals(n.extras.getString(Notification.EXTRA_TITLE))));
        assertEquals(1, queued(VOUCHER));

        // back online: the home screen shows it waiting, and its Upload sends it
        GeneralScreenMode.UploadFileURL = server.baseUrl() + "UploadFile.aspx";
        MainNavigationDrawerActivity main = Robolectric.buildActivity(MainNavigationDrawerActivity.class, home).setup().get();
        View card = main.findViewById(R.id.cardview_UploadPendingDoc);
        RecyclerView pending = main.findViewById(R.id.recycler_UploadPendingDoc);
        waitForScreen(() -> pending.getChildCount() == 1);
        assertNotNull(withText(pending, photo));
        // The pending count is shown with a space on each side.
        assertEquals(" 1 ", ((TextView) main.findViewById(R.id.lbl_CountInfoMyPending)).getText().toString());

        // Forgetting earlier starts makes startedServices count only the starts caused by the taps
        // below.
        forgetStartedServices();
        main.findViewById(R.id.btn_UploadPendingDoc).performClick();
        int started = startedServices();
        main.findViewById(R.id.btn_UploadPendingDoc).performClick();   // tapped again before the upload has run
        assertEquals(started, startedServices());
        main.findViewById(R.id.btn_UploadPendingDoc).performClick();
        Robolectric.buildService(UploadFile_Service.class, startedService(UploadFile_Service.class)).create().startCommand(0, 1);
        // Once the service has run, nothing is queued for the voucher and the card is hidden.
        waitForScreen(() -> queued(VOUCHER) == 0 && !card.isShown());
        // The bytes the server stored equal those of the photo file under
        // GeneralScreenMode.MediaPath.
        assertArrayEquals(bytes(new File(GeneralScreenMode.MediaPath, photo)), stored(VOUCHER, photo));
    }
}
