package com.eldenex.commonactivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;

import com.eldenex.UnoPackage.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowAllSystemImageActivityTest {

    /** The phone's pictures, as the media store lists them. */
    public static class Pictures extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID});
            cursor.addRow(new Object[] {"/sdcard/DCIM/Camera/bill_june.jpg", 2});
            cursor.addRow(new Object[] {"/sdcard/DCIM/Camera/receipt_taxi.jpg", 1});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The gallery shows the phone's pictures; the ones tapped come back as the chosen file paths. */
    @Test
    public void tappedPicturesComeBack() throws Exception {
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        ShowAllSystemImageActivity gallery = Robolectric.buildActivity(ShowAllSystemImageActivity.class).setup().get();
        GridView grid = gallery.findViewById(R.id.galleryGridView);
        for (int i = 0; i < 500 && grid.getChildCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        ((ViewGroup) grid.getChildAt(1)).getChildAt(0).performClick();
        gallery.findViewById(R.id.selectImgButton).performClick();

        assertEquals(1, shadowOf(gallery).getResultCode());
        assertEquals(new ArrayList<>(Arrays.asList("/sdcard/DCIM/Camera/receipt_taxi.jpg")),
                shadowOf(gallery).getResultIntent().getSerializableExtra("FilePathList"));
    }
}
