/*
 * Drives the OCR screen under Robolectric from the home screen of EMP001. A bill image is handed
 * back as the gallery's result, cropped and sent with Go. The reimbursement screen this starts
 * must show the expense description and the cropped file name, and its first expense line must
 * carry remarks built from the image.
 */
package com.eldenex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.AppTestSupport;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.commonactivity.ShowAllSystemImageActivity;
import com.yalantis.ucrop.UCropActivity;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OCRTest extends AppTestSupport {

    /** A bill picked from the gallery is cropped, read by ocr.aspx and opens a reimbursement prefilled with it. */
    @Test
    public void scannedBillOpensPrefilledReimbursement() throws Exception {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        // The image-read permission is granted before Attach, ahead of the gallery choice that
        // reads images.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        OCR ocr = drawer(home, R.id.nav_ocr, OCR.class);
        pick(ocr, R.id.helpExpDescription, "MOBILE BILL");

        click(ocr, R.id.btnAttach);
        choose(ShadowDialog.getLatestDialog(), "Gallery");
        Intent gallery = waitForStartedActivity(ocr);
        assertEquals(ShowAllSystemImageActivity.class.getName(), gallery.getComponent().getClassName());
        File bill = new File(app.getCacheDir(), "bill.png");
        // A real 640 x 480 white PNG is written to the cache directory; its size is what the
        // remarks must report at the end.
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D pen = image.createGraphics();
        pen.setColor(Color.WHITE);
        pen.fillRect(0, 0, 640, 480);
        pen.dispose();
        ImageIO.write(image, "png", bill);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(bill.getPath());
        // The gallery's answer is faked as result code 1 with FilePathList holding the one path,
        // then the looper is drained so the crop screen gets started.
        shadowOf(ocr).receiveResult(gallery, 1, new Intent().putExtra("FilePathList", picked));
        idle();

        UCropActivity crop = started(ocr, UCropActivity.class);
        returnTo(ocr, crop);
        assertTrue(text(ocr, R.id.lblAttachfilename).startsWith("IMG_CROP_"));
        click(ocr, R.id.btngGo);

        // The name is read again after Go, because the reimbursement must show the name the screen
        // holds at that point.
        String cropped = text(ocr, R.id.lblAttachfilename);
        TravelRequisition_Activity booking = started(ocr, TravelRequisition_Activity.class);
        assertTrue(shows(booking, "MOBILE BILL") && shows(booking, cropped));
        ((RecyclerView) booking.findViewById(R.id.recycler_expdet)).getChildAt(0).findViewById(R.id.linearLayout).performClick();
        ExpensesDetails line = started(booking, ExpensesDetails.class);
        assertEquals("Bill " + cropped + " scanned, 640 x 480 px", text(line, R.id.txtRemarks));
    }
}
