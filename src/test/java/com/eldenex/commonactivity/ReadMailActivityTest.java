/*
 * Opens Email from the drawer and checks that the mail list holds only the expected mails, newest
 * first. It opens one mail and checks its sender, date and single attachment. Tapping the
 * attachment and confirming fetches the file into the app's attachment folder and opens it in the
 * document viewer. The file's bytes are compared with the server's attachment row, and the viewer
 * must end up showing a decoded bitmap.
 */
package com.eldenex.commonactivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.TouchImageView;

import com.google.android.material.navigation.NavigationView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadMailActivityTest extends DocumentTestSupport {

    /** Email (drawer): the user's mails with bills, newest first; a mail opens with its text and attachments, and an
        attachment is fetched from the mail server's drive and shown. */
    @Test
    public void opensAMailAndShowsItsAttachment() throws Exception {
        MainNavigationDrawerActivity home = home("EMP001", "Emp@123");
        NavigationView drawer = home.findViewById(R.id.nav_view);
        // The menu item is handed straight to the activity's own handler rather than clicked
        // through the shadow.
        home.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_Email));
        ReadMailActivity mails = started(home, ReadMailActivity.class);
        RecyclerView list = mails.findViewById(R.id.recycler_readmail);
        // The list fills after the screen starts, so the test waits for exactly two rows before
        // reading them.
        waitForScreen(() -> list.getChildCount() == 2);
        // Row 0 holds the invoice mail and row 1 the later-dated ride mail, which shows the
        // ordering.
        assertNotNull(withText(list.getChildAt(0), "Subject      : Your invoice HPV/2411/778"));
        assertNotNull(withText(list.getChildAt(1), "Mail Date  : 28/11/2024 21:40:00"));
        assertNull(withText(list, "Subject      : Travel policy update"));

        // The tap goes to the row's relloadmail child, which opens the mail view.
        rowWithText(list, "Subject      : Ride receipt 28 Nov 2024").findViewById(R.id.relloadmail).performClick();
        MailViewActivity mail = started(mails, MailViewActivity.class);
        assertEquals("receipts@cabs.example", ((TextView) mail.findViewById(R.id.lbl_mailfrom)).getText().toString());
        assertEquals("28/11/2024 21:40:00", ((TextView) mail.findViewById(R.id.lbl_maildate)).getText().toString());
        RecyclerView attachments = mail.findViewById(R.id.recycler_attachment);
        waitForScreen(() -> attachments.getChildCount() == 1);

        rowWithText(attachments, "RideReceipt_281124.png").performClick();
        // Tapping the attachment asks first; the viewer starts only after the confirmation.
        confirm();
        ViewDocument_Activity viewer = started(mail, ViewDocument_Activity.class);
        // The downloaded file in MailAttachmentPath must match the server's stored content byte
        // for byte.
        assertArrayEquals(blob("SELECT CONTENT FROM MB_MAILATTACHMENT WHERE FILENAME = 'RideReceipt_281124.png'"),
                bytes(new File(GeneralScreenMode.MailAttachmentPath, "RideReceipt_281124.png")));
        TouchImageView photo = viewer.findViewById(R.id.photoImageView);
        waitForScreen(() -> photo.getDrawable() instanceof BitmapDrawable && photo.isShown());
        Bitmap shown = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        // The image view holds a real bitmap only after loading, which the wait for a
        // BitmapDrawable guards.
        assertEquals(32, shown.getWidth());
    }
}
