/*
 * Builds a camera capture intent whose photo is written to a new MediaStore image entry.
 * getPhotoUri has GeneralScreenMode create its media folder, then inserts a row describing a JPEG
 * at MediaPath plus the given name and returns the content URI. getCameraIntent puts that URI into
 * EXTRA_OUTPUT, and every call inserts one new row.
 */
package com.eldenex.library;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class CameraIntentHelper {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss",
            Locale.US);

    /**
     * Get uri to store photo.
     *
     * @param context application context
     * @param incidentno name of the photo file
     * @return uri uri of the photo
     */
    public static Uri getPhotoUri(Context context, String incidentno) {
        GeneralScreenMode screenMode = new GeneralScreenMode(context);
        GregorianCalendar gcalendar = new GregorianCalendar();
        String  mediapathDocPhoto =null;
        // The folder is created before the path is built, so the photo's directory exists when the
        // camera writes to it.
        screenMode.FN_CreateFolder();
        mediapathDocPhoto = screenMode.MediaPath+"/"+incidentno;
        File file = new File(mediapathDocPhoto);

        String Title = incidentno;
        ContentValues contentValues = new ContentValues(6);
        contentValues.put(MediaStore.Images.Media.TITLE, Title);
        contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, Title);
        contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // DATA holds the absolute file path, built as MediaPath + "/" + the given name.
        contentValues.put(MediaStore.Images.Media.DATA, mediapathDocPhoto);
        contentValues.put(MediaStore.Images.Media.DATE_TAKEN, gcalendar.getTimeInMillis());
        // DATE_TAKEN is stored in milliseconds and DATE_MODIFIED in seconds, so 1700000000000 ms
        // becomes 1700000000.
        contentValues.put(MediaStore.Images.Media.DATE_MODIFIED, gcalendar.getTimeInMillis() / 1000);
        contentValues.put(MediaStore.Images.Media.HEIGHT, "");
        contentValues.put(MediaStore.Images.Media.WIDTH, "");
        // SIZE is set only when a file already exists at that path, for example when the same name
        // is reused.
        if (file.exists()) {contentValues.put(MediaStore.Images.Media.SIZE, file.length());}

        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        Log.e("Path",uri.getPath().toString());
        return uri;

    }

    /**
     * Creates a camera intent that writes the photo to the uri from getPhotoUri.
     *
     * @return Camera Intent
     */

    public static Intent getCameraIntent(Context context, String PhotoName) {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // A fresh MediaStore row and URI are created each time the intent is built.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getPhotoUri(context,PhotoName ));


        return intent;
    }
}
