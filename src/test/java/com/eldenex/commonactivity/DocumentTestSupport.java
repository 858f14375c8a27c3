package com.eldenex.commonactivity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.eldenex.AppTestSupport;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.ModuleList;
import com.eldenex.database.InterimScanTable;
import com.eldenex.library.GeneralScreenMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the tests of the document jobs share: the home screen after a real login, the device's storage
    folders, files made there, the upload queue, and finding the views the user taps. */
public abstract class DocumentTestSupport extends AppTestSupport {

    /** The app's folders on the device's storage (the storage root is a fresh temporary folder). */
    @Before
    public void storageFolders() {
        new File(GeneralScreenMode.MediaPath).mkdirs();
        new File(GeneralScreenMode.DocuMentPath).mkdirs();
        new File(GeneralScreenMode.MailAttachmentPath).mkdirs();
    }

    /** EMP001 logged in, on the home screen the module list leads to. */
    protected MainNavigationDrawerActivity homeScreen() {
        ModuleList modules = Robolectric.buildActivity(ModuleList.class, logIn("EMP001", "Emp@123")).setup().get();
        return Robolectric.buildActivity(MainNavigationDrawerActivity.class, shadowOf(modules).getNextStartedActivity()).setup().get();
    }

    /** Waits as waitFor does, letting the screens lay out what changed (a frame of time passes each round). */
    protected void waitForScreen(BooleanSupplier condition) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The next activity the screen started of that class (others it started on the way are passed over). */
    protected Intent started(Activity activity, Class<? extends Activity> type) {
        while (true) {
            Intent intent = waitForStartedActivity(activity);
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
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

    /** Passes over the services started so far (each registration of the upload receiver starts the upload once more). */
    protected void forgetStartedServices() {
        while (shadowOf(app).getNextStartedService() != null) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The shown view under root holding a TextView whose text is (or, with a trailing '*', starts with) the text; null when none. */
    protected View withText(View root, String text) {
        if (root instanceof TextView && root.isShown()) {
            String shown = ((TextView) root).getText().toString();
            if (text.endsWith("*") ? shown.startsWith(text.substring(0, text.length() - 1)) : shown.equals(text)) {
                return root;
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    /** The list row (a child of the RecyclerView or table) holding that text. */
    protected View rowWithText(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Taps an item of the list dialog shown last (e.g. Camera / Gallery / PDF). */
    protected void chooseInDialog(int item) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
    }

    /** Taps the button of the message dialog shown last (Yes / OK of a confirmation). */
    protected void confirmDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
