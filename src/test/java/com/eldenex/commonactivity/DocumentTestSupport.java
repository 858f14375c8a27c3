package com.eldenex.commonactivity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.eldenex.AppTestSupport;
import com.eldenex.database.InterimScanTable;
import com.eldenex.library.GeneralScreenMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Before;

/** What the tests of the document jobs share: the device's storage folders, files made there, the services
    the app starts, the upload queue and the documents the stand-in keeps. */
public abstract class DocumentTestSupport extends AppTestSupport {

    /** The app's folders on the device's storage (the storage root is a fresh temporary folder). */
    @Before
    public void storageFolders() {
        new File(GeneralScreenMode.MediaPath).mkdirs();
        new File(GeneralScreenMode.DocuMentPath).mkdirs();
        new File(GeneralScreenMode.MailAttachmentPath).mkdirs();
    }

    /** The next service started of that class, as the app started it. */
    protected Intent startedService(Class<?> type) {
        while (true) {
            waitFor(() -> shadowOf(app).peekNextStartedService() != null);
            Intent intent = shadowOf(app).getNextStartedService();
            if (intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
    }

    /** Passes over the services started so far (the manifest's upload receiver and a screen's each start the upload). */
    protected void forgetStartedServices() {
        while (shadowOf(app).getNextStartedService() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** How many services were started since the last look (and forgets them). */
    protected int startedServices() {
        idle();
        int started = 0;
        while (shadowOf(app).getNextStartedService() != null) {
            started++;
        }
        return started;
    }

    /** A photo as a camera or gallery app leaves it on the device: a JPEG of that size at the path. */
    protected File photo(String path, int width, int height) throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(240, 230, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    protected static byte[] bytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /** How many documents of the voucher wait in the upload queue (MB_InterimScan). */
    protected int queued(String voucherNo) {
        InterimScanTable queue = new InterimScanTable(app).openToRead();
        try (android.database.Cursor rows = queue.FN_GetScanDet(voucherNo)) {
            return rows.getCount();
        } finally {
            queue.close();
        }
    }

    /** What the stand-in stores for a document of the voucher. */
    protected byte[] stored(String voucherNo, String fileName) throws Exception {
        return blob("SELECT CONTENT FROM VOUCHERFILE WHERE VOUCHERID = ? AND FILENAME = ?", voucherNo, fileName);
    }

    /** A file's content in the stand-in's data (null when there is no row). */
    protected byte[] blob(String sql, Object... args) throws Exception {
        try (java.sql.PreparedStatement statement = server.db().connection().prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                statement.setObject(i + 1, args[i]);
            }
            try (java.sql.ResultSet row = statement.executeQuery()) {
                return row.next() ? row.getBytes(1) : null;
            }
        }
    }
}
