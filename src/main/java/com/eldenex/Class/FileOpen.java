/*
 * Opens a local file in another app by guessing a MIME type from its path and handing it to
 * Android's ACTION_VIEW. openFile picks the type by substring checks on the path and records a
 * readable label in the static ApplicationName. It then calls CheckApplicationAlert, which builds
 * the launch intent, wraps the file in a content Uri through FileProvider on Android 7.0 and
 * later, and starts the viewer. ApplicationName is the only state shared between the two methods
 * and must be set before CheckApplicationAlert runs, because its toast reads it.
 */
package com.eldenex.Class;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.io.File;

public class FileOpen {
 public static void openFile(Context context ,File url,String url2) {
        Uri uri = null;
        System.out.println("Openn File Url : "  + url  +"-"+url2);
        // A path containing .pdf anywhere goes straight to the PDF type without looking at url2.
        if (url.toString().contains(".pdf")) {
            System.out.println("Document Open Pdf" + url);
            ApplicationName = "PDF Document";
            CheckApplicationAlert("application/pdf",url,context);
        } else {


            if (url2.length() > 1) {
                uri = Uri.parse(url2);
            } else {
                uri = Uri.fromFile(url);
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The checks run top to bottom on substrings, so the first match wins. A path like
            // photo.jpg.txt contains .jpg and gets image/jpeg, and .docx is caught by the .doc
            // test.
            if (url.toString().contains(".doc") || url.toString().contains(".docx")) {
                // Word document
                ApplicationName = "Word Document";
                intent.setDataAndType(uri, "application/msword");
                CheckApplicationAlert("application/msword",url,context);
            } else if (url.toString().contains(".pdf")) {
                // PDF file

                System.out.println("Document Open Pdf" + url);
                ApplicationName = "PDF Document";
                intent.setDataAndType(uri, "application/pdf");
                CheckApplicationAlert("application/pdf",url,context);
            } else if (url.toString().contains(".ppt") || url.toString().contains(".pptx")) {
                // Powerpoint file
                ApplicationName = "Powerpoint Document";
                intent.setDataAndType(uri, "application/vnd.ms-powerpoint");
                CheckApplicationAlert("application/vnd.ms-powerpoint",url,context);
            } else if (url.toString().contains(".xls") || url.toString().contains(".xlsx") || url.toString().contains(".xlsb")) {
                // Excel file
                ApplicationName = "Excel Document";
                intent.setDataAndType(uri, "application/vnd.ms-excel");
                CheckApplicationAlert("application/vnd.ms-excel",url,context);
            } else if (url.toString().contains(".zip") || url.toString().contains(".rar")) {
                // Archive file
                ApplicationName = "ZIP Document";
                intent.setDataAndType(uri, "application/zip");
                CheckApplicationAlert("application/zip",url,context);
            } else if (url.toString().contains(".rtf")) {
                // RTF file
                ApplicationName = "RTF Document";
                intent.setDataAndType(uri, "application/rtf");
                CheckApplicationAlert("application/rtf",url,context);
            } else if (url.toString().contains(".wav") || url.toString().contains(".mp3")) {
                // Audio file
                ApplicationName = "WAV Document";
                intent.setDataAndType(uri, "audio/x-wav");
                CheckApplicationAlert("audio/x-wav",url,context);
            } else if (url.toString().contains(".gif")) {
                // GIF file
                ApplicationName = "GIF Document";
                intent.setDataAndType(uri, "image/gif");
                CheckApplicationAlert("image/gif",url,context);
            } else if (url.toString().contains(".jpg") || url.toString().contains(".jpeg") || url.toString().contains(".png") || url.toString().contains(".tif")) {
                // Image file
                ApplicationName = "Image Document";
                intent.setDataAndType(uri, "image/jpeg");
                CheckApplicationAlert("image/jpeg",url,context);
            } else if (url.toString().contains(".txt")) {
                // Text file
                ApplicationName = "Image Document";
                intent.setDataAndType(uri, "text/plain");
                CheckApplicationAlert("text/plain",url,context);
            } else if (url.toString().contains(".3gp") || url.toString().contains(".mpg") ||
                    url.toString().contains(".mpeg") || url.toString().contains(".mpe") || url.toString().contains(".mp4") ||
                    url.toString().contains(".avi")) {
                // Video files
                ApplicationName = "Video Document";
                intent.setDataAndType(uri, "video/*");
                CheckApplicationAlert("video/*",url,context);
            } else {
                intent.setDataAndType(uri, "*/*");
                CheckApplicationAlert("*/*",url,context);
            }

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    /**
     * This is the label shown in the no-viewer toast. It is static, so each openFile call
     * overwrites it for all callers.
     */
    static String ApplicationName = "";

    /**
     * The PDF parameter carries whichever MIME type to open, not only PDF. The File is always
     * converted to its own Uri here, independently of any Uri openFile computed.
     */
    public static void CheckApplicationAlert(String PDF,File url ,Context context) {
        try {
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            // FLAG_ACTIVITY_NEW_TASK is required when context is not an Activity, such as an
            // application context.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            System.out.println("Document File PDF Open" + url);
            GeneralScreenMode.systemLog("Document File PDF Open : ", String.valueOf(url));
            Uri SharedUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                System.out.println("Document File PDF Open12" + url);
                SharedUri = FileProvider.getUriForFile(context, context.getResources().getString(R.string.app_provider), url);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                mIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                // Below API 24 the plain file Uri is still accepted by receiving apps.
                SharedUri = Uri.fromFile(url);
            }
            mIntent.setDataAndType(SharedUri, PDF);
            try {
                context.startActivity(mIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "No Application Available to View " + ApplicationName, Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                GeneralScreenMode.systemException(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("CheckApplicationAlert", e.toString());
        }
    }
}
