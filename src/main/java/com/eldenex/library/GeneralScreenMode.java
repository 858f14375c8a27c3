/*
 * Collects helper routines shared by the app's screens: recursive clear, enable and disable walks
 * over view trees, styled snackbars, date parsing and pickers, image encoding, scaling and
 * storage, folder creation, permission checks, symmetric string encryption, and opening or
 * downloading documents. Static fields define the server endpoints and the external-storage folder
 * layout that the file methods read and write. Each instance wraps one Context, and several
 * methods cast it to Activity or to specific screen classes, so it should be built with the
 * calling screen. The date and time pickers share the instance fields test1, test2 and Result, so
 * a time pick reuses whichever date was last picked on the same instance.
 */
package com.eldenex.library;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eldenex.AsynkTask.DownloadFile_Task;
import com.eldenex.Class.CreditCardAdjData;
import com.eldenex.Class.FileOpen;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.ScanFileData;
import com.eldenex.commonactivity.ShowAllSystemImageActivity;
import com.eldenex.Help.AppPermissions;
import com.eldenex.UnoPackage.ApprovalDeligation;
import com.eldenex.UnoPackage.EXP_T_InvoiceEntryActivity;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.StudentApplFormActivity;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.UnoPackage.UtilityExpenseBkgActivity;
import com.eldenex.commonactivity.ViewDocument_Activity;
import com.eldenex.dialog.ApprovalCountFilterDialog;
import com.eldenex.dialog.ExistingVoucherFilter;
import com.eldenex.dialog.ExpensesDetails;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Methods read the Context passed to the constructor. Those that call overridePendingTransition or
 * dispatch date validation only work when that Context is an Activity or one of the screen types
 * listed in FN_callingActivitydatevalidation.
 */
public class GeneralScreenMode {

    // Section Start : General

    Context context;
    /**
     * Holds the ScanFileData last handed to goToViewFileMode, so the viewer and download paths
     * receive the same object whose file path the image branch updates.
     */
    ScanFileData scanFileData1;
    /**
     * Date part chosen in FN_DateTime, stored as dd/MM/yyyy. It stays empty until a date is picked
     * on this instance, and it is prefixed to every later time pick.
     */
    String test1 = "";
    /**
     * Time part from the last time pick, as two-digit hour and minute followed by AM or PM.
     */
    String test2 = "";
    /**
     * Last combined date and time string written into the target EditText.
     */
    String Result = "";
    public static final String NAMESPACE="http://tempuri.org/";
    public static final String ApplicationName = "UnoPackage";
    /**
     * Host segment that is joined with WebAddress and HostName into every endpoint below, so
     * changing it redirects all service, upload, download and OCR calls together.
     */
    public static final String ServerName = "appserver.example/";
    public static final String HostName = "mobileservice/";
    public static final String WebAddress = "https://";
    public static final String MediaName = "Media";
    public static final String Document = "Document";
    public static final String MailAttachment = "MailAttachment";
    public static final String Database = "Database";
    public static final String SHAREDPREFERENCES = "SharedPreferences";
    public static final String NotificationType = "SharedPrefsNotificationType";
    public static final int SoapTimeOut = 120*1000;   // 2 min 
    /**
     * Passed to Snackbar.make as a custom duration in milliseconds, so an error snackbar stays up
     * to 120,000 ms unless its Skip action dismisses it first.
     */
    public static final int SnackBarTimeOut = 120*1000;   // 2 min 
    public static final int SessionTimeOut = 60*1000*60;   // 1 Hr
    public static final String ChatBotUrl = "https://chatbot.example/mvcdemo/final.html?Userid=";
    /**
     * The endpoint strings are static but not final, so any code can repoint them at runtime. All
     * of them are built from the same three prefix constants when the class loads.
     */
    public static String SOAP_ADDRESS = WebAddress + ServerName + HostName + "MBService.asmx/";
    public static String UploadFileURL = WebAddress + ServerName + HostName + "UploadFile.aspx";
    public static String DownloadFileUrl = WebAddress + ServerName + HostName + "Downloadfile.aspx?";
    public static String GSTURL = WebAddress + ServerName + HostName + "GstHelp.aspx";
    public static String MailAttachmentReadUrl = WebAddress + ServerName + HostName + "ReadMailAttachment.aspx";
    public static String MailAttachmentUrl = WebAddress + ServerName + HostName + "MailAttchmentsdawnload.aspx?";
    public static String OCRURL = WebAddress + ServerName + HostName + "ocr.aspx?";
    public static String VendorDetailsURL = WebAddress + ServerName + HostName + "VedorDetails.aspx?";
    /**
     * Evaluated once when the class loads. Every app folder below is a child of this root, so
     * FN_CreateFolder has to create ApplicationPath before it can create its subfolders.
     */
    public static final String ExternalePath = Environment.getExternalStorageDirectory().getPath();
    public static String ApplicationPath = ExternalePath + "/" + ApplicationName;
    public static String DocuMentPath = ExternalePath + "/" + ApplicationName + "/" + Document;
    /**
     * The public Downloads directory, which sits outside the app's own folder tree.
     */
    public static String Downloadpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
    public static String MediaPath = ExternalePath + "/" + ApplicationName + "/" + MediaName;
    public static String DatabasePath = ExternalePath + "/" + ApplicationName + "/" + Database;
    public static String MailAttachmentPath = ExternalePath + "/" + ApplicationName + "/" + MailAttachment;
    View view_snackbar;
    public static final String CAMERA_PERMISSION = "android.permission.CAMERA";
    public static final String CANTACT_PERMISSION = "android.permission.READ_PHONE_STATE";
    public static final String LOCATION_PERMISSION = "android.permission.ACCESS_FINE_LOCATION";
    public static String STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String READ_SMS="android.permission.READ_SMS";
    public static final String RECEIVE_SMS="android.permission.RECEIVE_SMS";
    /**
     * Rebuilt on each FN_CheckAllPermissions call: it is cleared, then filled with the permissions
     * to verify, in order.
     */
    List<String> appPermissionList = new ArrayList<>();

    /**
     * The current date and time are captured here when a picker opens and passed to the dialog as
     * its starting values.
     */
    private int  mDay, mMonth, mYear, mHour, mMinute, mAMPM;

    /**
     * Only stores the Context for resource lookups, system services and Activity casts. The folder
     * tree is not created here; that happens only when a file method calls FN_CreateFolder.
     */
    public GeneralScreenMode(Context context) {
        this.context=context;
    }

    /**
     * Writes to standard output in the form title ==> msg rather than through android.util.Log.
     */
    public static void systemLog(String title, String msg) {
        System.out.println(title + " ==> " + msg);
    }

    public static void systemException(Exception e) {
        e.printStackTrace();
    }

    // Get Current Date and Time in Particular Pattern
    public static String getDate(long milliSeconds, String dateFormat) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat);

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        Calendar calendar = Calendar.getInstance();
        // The Calendar uses the device's default time zone and locale, so the same millisecond
        // value can format differently on different devices. The pattern follows SimpleDateFormat
        // syntax, and an invalid pattern throws IllegalArgumentException from the constructor
        // above.
        calendar.setTimeInMillis(milliSeconds);
        return formatter.format(calendar.getTime());
    }


    // Clear allcontrols in the View
    public void clearForm(ViewGroup group) {
        // Walks the tree depth-first: each EditText is emptied, then any child ViewGroup with
        // children is cleared recursively, so nested layouts are reached at any depth. The try
        // sits inside the loop, so a failing child is only logged and its siblings are still
        // visited.
        for (int i = 0, count = group.getChildCount(); i < count; ++i) {
            try {
                View view = group.getChildAt(i);
                if (view instanceof EditText) {
                    ((EditText) view).setText("");
                }
                if(view instanceof ViewGroup && (((ViewGroup)view).getChildCount() > 0))
                    clearForm((ViewGroup)view);
            } catch (Exception ex) {
                Log.e("Error GSM clearForm", ex.toString());
            }
        }
    }
    /**
     * Uses the same depth-first walk as clearForm to enable EditText, ImageButton and Button
     * descendants. CheckBox and other Button subclasses are included through instanceof, while
     * widgets such as spinners keep their state. The ViewGroup passed in is not changed, only its
     * descendants.
     */
    public void enableFormControl(ViewGroup group) {
        for (int i = 0, count = group.getChildCount(); i < count; ++i) {
            try {
                View view = group.getChildAt(i);
                if (view instanceof EditText) {
                    ((EditText) view).setEnabled(true);
                }
                if (view instanceof ImageButton) {
                    ((ImageButton) view).setEnabled(true);
                }
                if (view instanceof Button) {
                    ((Button) view).setEnabled(true);
                }
                if(view instanceof ViewGroup && (((ViewGroup)view).getChildCount() > 0))
                    enableFormControl((ViewGroup)view);
            } catch (Exception ex) {
                Log.e("Error GSM enableControl", ex.toString());
            }
        }
    }
    /**
     * Mirrors enableFormControl with the same type checks, so calling one after the other affects
     * exactly the same set of widgets.
     */
    public void disableFormControl(ViewGroup group) {
        for (int i = 0, count = group.getChildCount(); i < count; ++i) {
            try {
                View view = group.getChildAt(i);
                if (view instanceof EditText) {
                    ((EditText) view).setEnabled(false);
                }
                if (view instanceof ImageButton) {
                    ((ImageButton) view).setEnabled(false);
                }
                if (view instanceof Button) {
                    ((Button) view).setEnabled(false);
                }
                if(view instanceof ViewGroup && (((ViewGroup)view).getChildCount() > 0))
                    disableFormControl((ViewGroup)view);
            } catch (Exception ex) {
                Log.e("ErrorGSM disableControl", ex.toString());
            }
        }
    }

    // Show Error Message in SnackBar
    public void ShowErrorMesg(View view_snackbar, String msg)
    {
        try
        {
            // The custom duration comes from SnackBarTimeOut. The final local lets the Skip
            // listener reach the snackbar it dismisses.
            final Snackbar snackbar = Snackbar.make(view_snackbar,msg, SnackBarTimeOut);
            snackbar.setAction("Skip", new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    snackbar.dismiss();
                }
            });

            snackbar.setActionTextColor(Color.YELLOW);

            //set Text style
            View snackbarView = snackbar.getView();
            // Styling is applied before show(): the snackbar_border background, and a red bold
            // message TextView found through the snackbar_text id. If any step throws, for example
            // when the view is not found, the error is logged and the snackbar is never shown.
            snackbarView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.snackbar_border));
            TextView textView = (TextView) snackbarView.findViewById(androidx.navigation.ui.R.id.snackbar_text);
            textView.setTextColor(Color.RED);
            textView.setTypeface(null, Typeface.BOLD);
            snackbar.show();
        }catch (Exception ex){
            Log.e("ErrorGSM ShowErrorMesg", ex.toString());
        }

    }

    // Show Message in SnackBar
    public void ShowMesg(View view_snackbar, String msg)
    {
        try
        {
            // Uses LENGTH_LONG and no action button, but otherwise the same border and red bold
            // text as ShowErrorMesg.
            Snackbar snackbar = Snackbar.make(view_snackbar,msg, Snackbar.LENGTH_LONG);
            //set Text style
            View snackbarView = snackbar.getView();
            TextView textView = snackbarView.findViewById(androidx.navigation.ui.R.id.snackbar_text);
            //Set Border and BackGround Color
            snackbarView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.snackbar_border));

            TextView textView1 = snackbarView.findViewById(androidx.navigation.ui.R.id.snackbar_text);
            textView1.setTextColor(Color.RED);
            textView1.setTypeface(null, Typeface.BOLD);
            snackbar.show();
        }catch (Exception ex){
            Log.e("ErrorGSM ShowErrorMesg", ex.toString());
        }

    }

    // Set Color for Title Icons
    public Drawable settingIconsColor(int mIcon, int mColor) {
        // Loads the drawable by resource id and tints it with the colour resource mColor using
        // SRC_ATOP, which paints the colour over the drawable's opaque pixels only. A bad colour
        // id is logged and the drawable comes back untinted; a bad icon id throws before the try
        // is reached.
        Drawable mDrawable = context.getResources().getDrawable(mIcon);
        try
        {
            mDrawable.setColorFilter(context.getResources().getColor(mColor), PorterDuff.Mode.SRC_ATOP);
        }catch (Exception ex){
            Log.e("ErrorGSM setIconsColor", ex.toString());
        }
        return mDrawable;
    }

    // Get default background/highlight color
    private static int getAttribute(Context context, int attribute) {
        // Resolves a theme attribute and returns its raw data, or 0 when resolution throws. For a
        // colour attribute, that data is the ARGB value.
        int color = 0;
        try
        {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(attribute, typedValue, true);
            color = typedValue.data;
        }catch (Exception ex){
            Log.e("ErrorGSM getAttribute", ex.toString());
        }
        return color;
    }

    // Change blank value
    public String fun_ChangeblankValue(String value){
        // Maps the literal anytype{}, in any letter case, to an empty string and returns every
        // other value unchanged. Null input raises inside the try and also yields an empty string.
        String Value="";
        try
        {
            if(value.toLowerCase().toString().equals("anytype{}")){
                Value="";
            }else
            {
                Value=value;
            }
        }catch (Exception ex){
            Value="";
            Log.e("ErrorGSM ChangeblankVal", ex.toString());
        }
        return Value;
    }

    // Off default Keyboard when open Activity and hide cursour
    public void txt_enable_disable(String TxtEnableDisable, final EditText txt)
    {
        try
        {
            // The flag e, in any case, enables the field with a cursor but hides the soft keyboard
            // now and whenever the field gains focus. The flag d disables the field and makes its
            // text selectable. Any other flag leaves the field as it was. Each call replaces the
            // field's focus listener.
            if(TxtEnableDisable.toLowerCase().equals("e"))
            {
                txt.setEnabled(true);
                txt.setCursorVisible(true);
                txt.setTextIsSelectable(false);
                txt.setOnFocusChangeListener(new View.OnFocusChangeListener()
                {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus)
                    {
                        if (hasFocus)
                        {
                            InputMethodManager imm1 = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm1.hideSoftInputFromWindow(txt.getApplicationWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
                        }
                    }
                });
                txt.setFocusableInTouchMode(true);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(txt.getApplicationWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
            if(TxtEnableDisable.toLowerCase().equals("d"))
            {
                txt.setEnabled(false);
                txt.setCursorVisible(false);
                txt.setTextIsSelectable(true);
                txt.setOnFocusChangeListener(new View.OnFocusChangeListener()
                {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus)
                    {
                        if (hasFocus)
                        {
                            InputMethodManager imm1 = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm1.hideSoftInputFromWindow(txt.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                    }
                });
            }
        }catch (Exception ex){
            Log.e("ErrorGSM enable_disable", ex.toString());
        }

    }

    // Check Empty editext and return boolen value
    public boolean isEmptytxt(EditText txtlevelname){
        // Returns false when the text is empty or only whitespace, and true otherwise. If reading
        // the field throws, the initial value true is returned.
        boolean blntxtnotempty=true;
        try
        {
            if(txtlevelname.getText().toString().trim().length() ==0)
            {
                blntxtnotempty=false;
            } else {
                blntxtnotempty=true;
            }
        }catch (Exception ex){
            Log.e("ErrorGSM isEmptytxt", ex.toString());
        }
        return blntxtnotempty;
    }

    // Calculate Difference between two Date and return long valua
    public long FN_calculateDays(String startDate, String endDate, String Pattern) {
        // Returns the inclusive day count between two dates given in Pattern. Dates on the 1st and
        // 3rd of a month differ by 172,800,000 ms, which is 2 whole days, so 3 is returned.
        // Truncating division drops partial days, and equal dates give 1. If either string fails
        // to parse, the null date raises, the outer catch logs it, and the default 1 comes back.
        long durationInDays=1;
        try
        {
            SimpleDateFormat dateFormat = new SimpleDateFormat(Pattern);
            Date d1 = null;
            Date d2 = null;
            try {
                d1 = dateFormat.parse(startDate);
                d2 = dateFormat.parse(endDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //in milliseconds
            long diff = d2.getTime() - d1.getTime();
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours = diff / (60 * 60 * 1000) % 24;
            long Diffdays = diff / (24 * 60 * 60 * 1000); //Day Different
            durationInDays = Diffdays+1; //display Difference Day
        }catch (Exception ex){
            Log.e("ErrorGSM FN_calDays", ex.toString());
        }
        return durationInDays;
    }

    // Read XML File and return arraylist
    public ArrayList<CreditCardAdjData> parseXML_CreditCardDetails(String getXMLString) {
        // ArrayList for credit card rows
        ArrayList<CreditCardAdjData> creditdetailsDatalist  = new ArrayList<>();
        // If the factory or parser setup throws XmlPullParserException, parser stays null. The
        // loop below then fails at once and the returned list is empty.
        XmlPullParser parser = null;
        try {
            Log.e("StandardCharsets1", "=============");
            InputStream inputStream = new ByteArrayInputStream(getXMLString.getBytes(Charset.forName("UTF-8")));
            Log.e("StandardCharsets2", "=============");
            // Create a new XmlPullParserFactory
            XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
            // From the factory get the XmlPullParser
            // this will be responsible for parsing the XML
            parser = parserFactory.newPullParser();
            // Change this to true if you need processing
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // No encoding given, the parser detects it
            parser.setInput(inputStream, null);
            Log.d("Tag Name", "Before cal");
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        // Row fields live outside the loop and are not reset after a row is emitted. A Table
        // element that lacks one of the tags therefore inherits that value from the previous row.
        boolean chk = false;
        int pk_id = 0;
        String CompShrtDescr = "";
        String Empcode = "";
        String CreditCardNumber = "";
        String PostingDate = "";
        String TranDate = "";
        String Supplier = "";
        String Amount = "";
        String BalanceAmt = "";
        String AdjustedAmt = "";
        String curAdjustedAmount = "";
        String Remarks = "";

        try {


            // Get the first event type
            int eventType = parser.getEventType();
            // text holds the content of the most recent TEXT event. Whitespace between elements
            // also arrives as TEXT, but an element's own text overwrites it before that element's
            // END_TAG.
            String text = null;
            String strdata = "";

            // Loop through pull events until we reach END_DOCUMENT
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Get the current tag
                String tagName = parser.getName();

                // Only END_TAG and TEXT events matter. A field is assigned when its closing tag
                // arrives, using the text seen just before it, and the closing Table tag emits one
                // CreditCardAdjData built from the current values.
                switch (eventType) {
                    case XmlPullParser.END_TAG:
                        // check if we are closing a 'Table' tag
                        if (tagName.equals("Table")) {
                            // we are at the end of a 'Table'
                            // Add entry to array list
                            strdata = strdata + "\nCHK : " + chk + "\n" +
                                    "pk_id : " + pk_id + "\n"+
                                    "CompShrtDescr : " + CompShrtDescr + "\n" +
                                    "Empcode : " + Empcode + "\n" +
                                    "CreditCardNumber : " + CreditCardNumber + "\n" +
                                    "PostingDate : " + PostingDate + "\n" +
                                    "TranDate : " + TranDate + "\n" +
                                    "Supplier : " + Supplier + "\n" +
                                    "Amount : " + Amount + "\n" +
                                    "BalanceAmt : " + BalanceAmt + "\n" +
                                    "AdjustedAmt : " + AdjustedAmt + "\n"+
                                    "curAdjustedAmount : " + curAdjustedAmount + "\n" +
                                    "Remarks : " + Remarks + "\n" +" ------------------------------------------";
                            creditdetailsDatalist.add(new CreditCardAdjData(chk, pk_id, CompShrtDescr, Empcode, CreditCardNumber, PostingDate, TranDate, Supplier, Amount, BalanceAmt, AdjustedAmt,curAdjustedAmount, Remarks));
                        }
                        else if (tagName.equals("chk")) {
                            // chk becomes true only when the text is y, in any letter case.
                            chk = text.toLowerCase().toString().equals("y");
                        } else if (tagName.equals("pk_id")) {
                            // A non-numeric pk_id throws NumberFormatException, which the outer
                            // catch swallows. The returned list then holds only the rows completed
                            // before that point.
                            pk_id = Integer.parseInt(text);
                        } else if (tagName.equals("CompShrtDescr")) {
                            CompShrtDescr = text;
                        } else if (tagName.equals("Empcode")) {
                            Empcode = text;
                        } else if (tagName.equals("CreditCardNumber")) {
                            CreditCardNumber = text;
                        } else if (tagName.equals("PostingDate")) {
                            PostingDate = text;
                        } else if (tagName.equals("TranDate")) {
                            TranDate = text;
                        } else if (tagName.equals("Supplier")) {
                            Supplier = text;
                        } else if (tagName.equals("Amount")) {
                            Amount = text;
                        } else if (tagName.equals("BalanceAmt")) {
                            BalanceAmt = text;
                        } else if (tagName.equals("AdjustedAmt")) {
                            AdjustedAmt = text;
                        } else if (tagName.equals("curAdjustedAmount")) {
                            curAdjustedAmount = text;
                        } else if (tagName.equals("Remarks")) {
                            Remarks = text;
                        }
                        // reset the text after every closing tag
                        text = "";
                        // Because text is reset before the break, an element with no content, such
                        // as an empty Remarks, stores an empty string instead of the text of the
                        // previous field.
                        break;
                    case XmlPullParser.TEXT:
                        text = parser.getText();
                        break;
                    default:
                        break;
                }
                // move to next element
                eventType = parser.next();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return creditdetailsDatalist;
    }


    /**
     * Parses old_date with old_format and reformats it with new_format; on a ParseException the
     * result stays empty. For example, 05/03 read with dd/MM and written with MM-dd gives 03-05.
     */
    public String Get_DateFormat(String old_date, String old_format, String new_format){
        String api = "";
        SimpleDateFormat sdf=new SimpleDateFormat(old_format);
        Date newDate = null;
        try {
            newDate = sdf.parse(old_date);
            sdf = new SimpleDateFormat(new_format);
            api = sdf.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return api.toString();
    }

    // Convert Image To Byte
    public String FN_ImageToByte(String SourcePath, String fileFullPath){
        // For camera, fileFullPath is a file path and the image is re-encoded as PNG. For gallery,
        // it is a content URI string loaded through MediaStore and re-encoded as JPEG at quality
        // 100. Any other source, or any failure including a null bitmap, returns an empty string.
        // The Base64 output uses DEFAULT flags, which insert line breaks.
        String base64Data = "";
        try
        {
            if(SourcePath.toLowerCase().equals("camera"))
            {
                File myFile = new File(fileFullPath);
                FileInputStream fileInputStream = null;
                try {
                    fileInputStream = new FileInputStream(myFile);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Bitmap bmp = BitmapFactory.decodeStream(fileInputStream);
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.PNG, 100, bos);
                byte[] b = bos.toByteArray();
                base64Data = Base64.encodeToString(b, Base64.DEFAULT);
            } else if(SourcePath.toLowerCase().equals("gallery")){
                Bitmap bitmap = null;
                Uri selectedFileUri = null;
                try {
                    if (fileFullPath != null) {
                        selectedFileUri = Uri.parse(fileFullPath);
                        bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedFileUri);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("imgerror",e.toString());
                }
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] b = bos.toByteArray();
                base64Data = Base64.encodeToString(b, Base64.DEFAULT);
            }
        }catch (Exception ex){
            Log.e("ErrorGSM FN_calDays", ex.toString());
        }
        return base64Data;
    }

    // Convert Byte to Image
    public Bitmap FN_ByteToImage(String FileBytes) {
        // Flag 0 is Base64.DEFAULT, the same flag FN_ImageToByte encodes with. Bytes that do not
        // form a decodable image give null, and malformed Base64 throws IllegalArgumentException
        // to the caller.
        byte[] imageBytes = Base64.decode(FileBytes, 0);
        Bitmap decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0 , imageBytes.length);
        return decodedImage;
    }

    // Get Image name from Full Path
    public String FN_GetFileName(String DocPathname){
        String Docname = "";
        try
        {
            //Extract filename from existing path...
            File filename = new File(DocPathname);
            // Returns the last path segment, so a/b/c.pdf gives c.pdf. A null path raises and
            // yields an empty string.
            Docname = String.valueOf(filename.getName());
        }catch (Exception ex){
            Log.e("ErrorGSM FN_GetFileName", ex.toString());
        }
        return Docname;
    }

    // Check whether a file exists at the full path
    public boolean FN_CheckFileExist(String DocPathname){
        // Creates the app folder tree as a side effect before checking, so even a plain existence
        // check touches external storage.
        FN_CreateFolder();
        boolean  found = false;
        try
        {
            File filename = new File(DocPathname);
            found = filename.exists();
        }catch (Exception ex){
            Log.e("ErrorGSM FN_GetFileName", ex.toString());
        }
        return found;
    }

    // Store , Compress image and return image full path
    public String FN_StoreCameraImg(String fileName, Bitmap bitmap){
        // Encodes the bitmap as lossless PNG, scales it down when the encoding is too large,
        // writes the bytes to MediaPath/fileName and returns the absolute path. Any I/O failure
        // returns an empty string. The bytes are PNG whatever extension fileName carries.
        String Fullfilepath="";
        Log.e("Log", " FN_StoreCameraImg");
        try
        {
            Bitmap thumbnail = bitmap;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            // Uses integer division: 3,145,727 bytes gives 2 and skips scaling, while 3,145,728
            // bytes gives 3 and enters the loop.
            if(bytes.size()/1048576 >= 3)
            {
                while(true) {
                    // Each pass halves width and height, about a quarter of the pixels, re-encodes
                    // from scratch, and stops once the encoding is below 3,145,728 bytes. Only the
                    // latest encoding is kept for writing.
                    thumbnail = Bitmap.createScaledBitmap(thumbnail, thumbnail.getWidth() / 2, thumbnail.getHeight() / 2, false);
                    bytes = new ByteArrayOutputStream();
                    thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bytes);
                    if(bytes.size()/1048576 <= 2)
                    {
                        break;
                    }
                    Log.e("Loop", " Loop");
                }
            }
            // The folders are ensured right before the write because MediaPath may not exist yet.
            FN_CreateFolder();
            Fullfilepath =  MediaPath + "/" + fileName;
            File destination = new File(Fullfilepath);
            Log.e("thumbnail",thumbnail.toString() );
            Log.e("destination",destination.getAbsoluteFile().toString() );
            // createNewFile does nothing if the file already exists. The FileOutputStream then
            // truncates it, so old content is replaced.
            destination.createNewFile();
            FileOutputStream fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
            Fullfilepath = destination.getAbsoluteFile().toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("FileNotFoundException",e.toString());
            Fullfilepath = "";
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("IOException",e.toString());
            Fullfilepath = "";
        }
        return Fullfilepath;
    }

    // Store and View image and return image full path
    public String FN_StoreAndViewImg(String fileName, Bitmap bitmap){
        // Follows the same write path as FN_StoreCameraImg but has no size loop, so the PNG is
        // stored at full resolution whatever its size.
        String Fullfilepath="";
        Log.e("Log", " FN_StoreAndViewImg");
        try
        {
            Bitmap thumbnail = bitmap;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            thumbnail.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            FN_CreateFolder();
            Fullfilepath =  MediaPath + "/" + fileName;
            File destination = new File(Fullfilepath);
            Log.e("thumbnail",thumbnail.toString() );
            Log.e("destination",destination.getAbsoluteFile().toString() );
            destination.createNewFile();
            FileOutputStream fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.close();
            Fullfilepath = destination.getAbsoluteFile().toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.e("FileNotFoundException",e.toString());
            Fullfilepath = "";
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("IOException",e.toString());
            Fullfilepath = "";
        }
        return Fullfilepath;
    }

    //Section End : General

    //Section Start : File Upload

    public void FN_CreateFolder(){
        try
        {
            // mkdir creates one level only, so the app root must exist before its children. The
            // first block handles a missing root. The checks after it add any subfolder that is
            // missing when the root already existed, including MailAttachment, which the first
            // block does not create.
            File folder = new File(ApplicationPath);
            if (!folder.exists())
            {
                folder.mkdir();
                File Media = new File(MediaPath);
                if (!Media.exists())
                {
                    Media.mkdir();
                }
                File Document = new File(DocuMentPath);
                if (!Document.exists())
                {
                    Document.mkdir();
                }
                File Database = new File(DatabasePath);
                if (!Database.exists())
                {
                    Database.mkdir();
                }

            }

            File Media = new File(MediaPath);
            if (!Media.exists())
            {
                Media.mkdir();
            }

            File Document = new File(DocuMentPath);
            if (!Document.exists())
            {
                Document.mkdir();
            }
            File Mailattachment = new File(MailAttachmentPath);
            if (!Mailattachment.exists())
            {
                Mailattachment.mkdir();
            }
            File Database = new File(DatabasePath);
            if (!Database.exists())
            {
                Database.mkdir();
            }
        }catch (Exception ex){
            Log.e("Make Directory...", ex.toString());
        }

    }

    // Get Extension from fullpath name
    public String FN_GetFileExtension(String filename){
        String extension = "";
        try
        {
            // Returns the suffix from the last dot, dot included and upper-cased, so scan.page.jpg
            // gives .JPG. A name without a dot makes substring(-1) throw, and an empty string is
            // returned. goToViewFileMode relies on the leading dot in its case labels.
            extension = filename.substring(filename.lastIndexOf(".")).toUpperCase();
        }catch (Exception ex){
            Log.e("ErrorGSM FileExtension", ex.toString());
        }
        return extension;
    }

    // Delete file using file full path
    public String FN_RemoveFile(String UploadImagepath){
        // Returns Delete whenever no exception occurs, whether or not a file existed or was
        // removed. If the inner block throws, the exception's text is returned instead.
        String FileStatus = "";
        try
        {
            File file = new File(UploadImagepath);
            try
            {
                // RemoveFile File
                if (file.exists()) file.delete();
                FileStatus = "Delete";
            }catch (Exception ex){
                FileStatus = ex.toString();
            }
        }catch (Exception ex){
            Log.e("ErrorGSM FN_RemoveFile", ex.toString());
        }
        return FileStatus;
    }

    // Convert Double to String value
    public String FN_DoubleToString(double value ) {
        String FinalValue = "";
        try
        {
            // Formats to two fixed decimals with DecimalFormat's default HALF_EVEN rounding and
            // the device locale's decimal separator. So 1.5 gives 1.50 and 2.125 gives 2.12, and
            // some locales write 2,12.
            DecimalFormat formatter = new DecimalFormat("0.00");
            FinalValue = formatter.format(value);
        }catch (Exception ex){
            Log.e("ErrorGSM DoubleToString", ex.toString());
        }
        return FinalValue;
    }


    // Check service is run or not
    public boolean FN_isMyServiceRunning(Class<?> serviceClass) {
        try
        {
            // Compares the fully qualified class name with each running service's component class.
            // The first match returns true; an empty list or any error returns false. On newer
            // Android versions, getRunningServices reports only the caller's own services.
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                Log.e("Service", serviceClass.getName().toString());
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception ex){
            Log.e("ErrorGSM isServiceRun", ex.toString());
        }
        return false;
    }

    // Get display name of the selected file
    public String FN_GetRealFileNameFromURI(Intent data) {
        String filepath = "";
        try
        {
            // Queries every column of the picked URI and reads DISPLAY_NAME from the first row,
            // which is a name rather than a filesystem path. With no rows, the placeholder
            // no-path-found is returned. A null intent, URI or cursor yields an empty string
            // through the catch.
            Uri uri = data.getData();
            String filePath = "no-path-found";
            String[] filePathColumn = {MediaStore.MediaColumns.DISPLAY_NAME};
            Cursor cursor = context.getContentResolver().query(uri , null, null, null, null);
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);
                Log.e("File Name ",filePath);
            }
            cursor.close();
            filepath = filePath;
        }catch (Exception ex){
            Log.e("ErrorGSM getPath", ex.toString());
        }
        return filepath;
    }


    // Blink Effect
    public void FN_BlinkControl(View mView)
    {
        try
        {
            // Fades alpha from 1 to 0 over 1000 ms and back again, repeating without end until
            // FN_StopBlinking runs or another animation replaces it.
            Animation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(1000); //You can manage the time of the blink with this parameter
            anim.setInterpolator(new LinearInterpolator());
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            mView.startAnimation(anim);
        }catch (Exception ex){
            Log.e("ErrorGSM BlinkControl", ex.toString());
        }
    }
    public void FN_StopBlinking(View mView)
    {
        try
        {
            // clearAnimation removes whatever animation the view holds, not only the blink.
            mView.clearAnimation();
        }catch (Exception ex){
            Log.e("ErrorGSM StopBlinking", ex.toString());
        }
    }

    // Logout Dialog
    public void AlertDialogOpen_forLogout(final Activity activity){
        try
        {
            // On Yes, if the application's SSO flag is Y, every activity in the task closes and no
            // login screen is shown. Otherwise LoginScreen opens with Action LOGOUT and the user
            // id, the right-to-left transition is applied, and the task's activities are finished
            // behind it. Animation(2) casts this object's Context to Activity, so the instance
            // must have been built with an Activity.
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
            dialog.setMessage("Are you sure,want to Logout...");
            dialog.setPositiveButton("Yes",new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which){
                    GlobalVariable globalVariable = (GlobalVariable) activity.getApplicationContext();
                    // The click handler runs later, outside this method's try, so an exception
                    // raised here, such as a null flag, is not caught by it.
                    String SSOLogin=globalVariable.getV_BySSOLogin().toString();
                    if(SSOLogin.toUpperCase().equals("Y"))
                    {
                        ActivityCompat.finishAffinity(activity);

                    } else {
                        Intent intent = new Intent(activity, LoginScreen.class);
                        intent.putExtra("Action", "LOGOUT");
                        intent.putExtra("UserID", globalVariable.Get_UserId());
                        activity.startActivity(intent);
                        Animation(2);
                        ActivityCompat.finishAffinity(activity);
                    }
                }
            });
            dialog.setNegativeButton("No",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            dialog.create().show();
        }catch (Exception ex){
            Log.e("ErrorGSM DialogLogout", ex.toString());
        }
    }


    // Check READ_PHONE_STATE  runtime permission
    public boolean FN_CheckAllPermissions(Activity activity){
        // Returns true only when every listed permission is granted. READ_PHONE_STATE is always
        // checked, and fine location is added when the LOCATIONFLAG string resource is y in any
        // case. Inside the loop the flag is inverted: it turns true at the first missing
        // permission and the loop stops. The AppPermissions screen is then launched with Activity
        // set to LoginScreen, and false is returned.
        boolean FinalPermission = false;
        appPermissionList.clear();
        appPermissionList.add(CANTACT_PERMISSION);

        if(context.getResources().getString(R.string.LOCATIONFLAG).toString().toLowerCase().equals("y"))
        {
            appPermissionList.add(LOCATION_PERMISSION);

        }
        for(int i=0; i<appPermissionList.size(); i++)
        {
            FinalPermission = FN_CheckSinglePermission(appPermissionList.get(i));
            if(!FinalPermission)
            {
                FinalPermission=true;
                break;
            }else {
                FinalPermission=false;
            }
        }

        if(FinalPermission)
        {
            Log.e("App Permition ", "finish");
            Intent mIntent = new Intent(activity,
                    AppPermissions.class);
            mIntent.putExtra("Activity", "LoginScreen");
            activity.startActivity(mIntent);
            return false;
        }else {
            return true;
        }
    }
    public boolean FN_CheckSinglePermission(String appPermission){
        boolean FinalPermission = false;
        try
        {
            int FilePermission = 0;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if(appPermission.equals("android.permission.WRITE_EXTERNAL_STORAGE_EXT") && appPermission.equals("android.permission.WRITE_EXTERNAL_STORAGE") && appPermission.equals("android.permission.READ_MEDIA_IMAGES"))
                {
                    return Environment.isExternalStorageManager();
                }
            }
            // Returns true only for PERMISSION_GRANTED; any other result, or an exception, returns
            // false.
            FilePermission = ContextCompat.checkSelfPermission(context, appPermission);
            if (FilePermission == PackageManager.PERMISSION_GRANTED) {
                FinalPermission = true;
            } else {
                FinalPermission = false;
            }
        }catch (Exception ex){
            Log.e("ErrorGSM checkPermi", ex.toString());
        }
        return FinalPermission;
    }

    /**
     * Recursively scans dir for names ending in .pdf in any case and adds FilePath, FileName and
     * FileSize maps to the shared files_list field. Recursive calls add into that same list. The
     * method does not clear the list, so entries from earlier calls remain. A directory that
     * cannot be listed gives null and is skipped.
     */
    public ArrayList<HashMap<String, String>> FN_FindAllPDF(File dir){

        final String pdfPattern = ".pdf";
        try
        {
            File listFile[] = dir.listFiles();

            if (listFile != null) {
                for (int i = 0; i < listFile.length; i++) {

                    if (listFile[i].isDirectory()) {
                        FN_FindAllPDF(listFile[i]);
                    } else {
                        HashMap<String, String> file_map = new HashMap<String, String>();

                        if (listFile[i].getName().toLowerCase().endsWith(pdfPattern)) {
                            file_map.put("FilePath", listFile[i].toString());
                            file_map.put("FileName", listFile[i].getName());
                            Log.e( "Size in Byte",""+listFile[i].length());
                            Log.e( "Size in Mb",""+listFile[i].length()/1048576);
                            Log.e( "Size in Mb rem",""+listFile[i].length()%1048576);
                            // Under 1024 KB the size is shown in whole KB. Otherwise it is whole
                            // MB, a dot, and the leftover KB without padding: 2,600 KB gives 2 and
                            // 552, shown as 2.552 MB.
                            long filesizeKB=listFile[i].length()/1024;
                            if(filesizeKB<1024)
                            {
                                 file_map.put("FileSize",filesizeKB+" KB");
                                files_list.add(file_map);

                            }else
                            {

                                  long kbsize= filesizeKB%1024;
                                Log.e( "fileSize : " + filesizeKB, "  kbsize : " + kbsize);

                                file_map.put("FileSize",filesizeKB/1024 + "."+ kbsize  +" MB");
                                files_list.add(file_map);
                            }
                        }
                    }
                }
            }
        }catch (Exception ex){
            Log.e("ErrorGSM FN_FindAllPDF", ex.toString());
        }
        return files_list;
    }

    // Get IMEINO
    public String FN_GetIMEINO(){
        // Tries TelephonyManager.getDeviceId first and substitutes 123 when the value is empty. It
        // falls back to the ANDROID_ID secure setting when that call throws or produces nothing.
        // An exception outside those steps returns a fixed fallback string.
        String P_MB_IMEINO="";
        try
        {
            TelephonyManager tManager = (TelephonyManager)  context.getSystemService(Context.TELEPHONY_SERVICE);
            if(tManager != null) {
                try {

                    P_MB_IMEINO = String.valueOf(tManager.getDeviceId());
                    if (P_MB_IMEINO.length() == 0) {
                        P_MB_IMEINO = "123";
                    }
                } catch (Exception e) {
                    Log.e("FN_GetIMEINO",e.toString());
                    P_MB_IMEINO = null;
                }
            }

            if(P_MB_IMEINO == null || "null" == P_MB_IMEINO || P_MB_IMEINO.length() == 0 ) {
                P_MB_IMEINO= Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
        }catch (Exception ex)
        {
            Log.e("FN_GetIMEINO",ex.toString());
            P_MB_IMEINO="0000000000000000";
        }
        Log.e("P_MB_IMEINO",P_MB_IMEINO.toString());
        return P_MB_IMEINO.toString();
    }

    // Create Cicular Image
    public static ShapeDrawable drawCircle(Context context, int width, int height, int color){
        // Returns an oval with the given intrinsic size in pixels, filled with the ARGB colour;
        // when width equals height it draws as a circle.
        ShapeDrawable background = new ShapeDrawable(new OvalShape());
        background.setIntrinsicHeight(height);
        background.setIntrinsicWidth(width);
        Paint paint = background.getPaint();
        paint.setColor(color);
        return background;
    }

    //FlipAnimation
    public void FN_FlipAnimation(final View view_Status) {
        // Inflates the flipping animator resource and targets it at the view. The 1000 ms duration
        // set here replaces any duration defined in the resource.
        ObjectAnimator flipping = (ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping);
        flipping.setTarget(view_Status);
        flipping.setDuration(1000);
        flipping.start();
    }

    // Animation
    // 1. Left to Right, 2. Right to left, 3. Slide up, 4. Slide down
    public void Animation(int mMode)
    {
        // The Context must be an Activity, or the cast throws ClassCastException. The transition
        // only takes effect when called right after startActivity or finish. Values outside 1 to 4
        // do nothing.
        switch (mMode)
        {
            case 1:
                ((Activity) context).overridePendingTransition(R.anim.anim_lefttoright_1, R.anim.anim_lefttoright_2);
                break;
            case 2:
                ((Activity) context).overridePendingTransition(R.anim.anim_righttoleft_1, R.anim.anim_righttoleft_2);
                break;
            case 3:
                ((Activity) context).overridePendingTransition(R.anim.anim_slideup_1, R.anim.anim_slideup_2);
                break;
            case 4:
                ((Activity) context).overridePendingTransition(R.anim.anim_slidedown_1, R.anim.anim_slidedown_2);
                break;
            default:
                break;
        }
    }

    // Activity Title
    public void Fn_setSupportActionBar(final Activity activity, ActionBar actionBar,  String P_MB_USERID, String DisplayTitle, String Activityname ){
        // Replaces the action bar content with the action_bar_back_button layout: DisplayTitle as
        // the title, and Activityname as the subtitle when it is non-empty, except that the listed
        // screen names keep the subtitle hidden. A null user id turns the button into a blank
        // 50-pixel strip; otherwise it shows Userid and the upper-cased id on two lines. Tapping
        // the button calls onBackPressed.
        actionBar.setDisplayShowHomeEnabled(false); //get rid of logo
        // Action Bar
        View view = activity.getLayoutInflater().inflate(R.layout.action_bar_back_button, null);
        final Button btnLogin = view.findViewById(R.id.backButton);
        final TextView reqTextView = view.findViewById(R.id.titleTextView);
        final TextView subTitleTextView = view.findViewById(R.id.subTitleTextView);
        reqTextView.setText(DisplayTitle);
        if(!Activityname.equals("")) {
            subTitleTextView.setVisibility(View.VISIBLE);
            subTitleTextView.setText(Activityname);
        }
        if(Activityname.toString().equals("TravelRequisition_Activity") || Activityname.toString().equals("TravelRequisitionDetActivity") || Activityname.toString().equals("MainNavigationDrawerActivity") || Activityname.toString().equals("commonapprovalActivity") ||
                Activityname.toString().equals("ApprovalCountDetailDataActivity") )
        {
            subTitleTextView.setVisibility(View.GONE);
        }
        actionBar.setCustomView(view);
        // Passing DISPLAY_SHOW_CUSTOM alone clears the title and home flags, so only the custom
        // view is shown.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        if(P_MB_USERID == null)
        {
            btnLogin.setText("");
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(50, LinearLayout.LayoutParams.MATCH_PARENT);
            btnLogin.setLayoutParams(params);



        }else {
            btnLogin.setText("Userid\n" + P_MB_USERID.toUpperCase());
        }
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }
    //Section End : File Upload

    // Section Start : Formatter

    // Get integer value from android resourse path
    public static int getResourseId(Context context, String pVariableName, String pResourcename, String pPackageName) throws RuntimeException {
        try {
            // getIdentifier returns 0 when no resource matches rather than throwing. The catch
            // only wraps unexpected failures in a RuntimeException.
            return context.getResources().getIdentifier(pVariableName, pResourcename, pPackageName);
        } catch (Exception e) {
            throw new RuntimeException("Error getting Resource ID.", e);
        }
    }

    // Section End : Formatter



    //Section Start : Cerdential
    public String FN_EncryptString(String plainText) throws Exception {
        // Derives a 16-byte AES key as the MD5 digest of the encryption_key string resource in
        // UTF-16LE. It then encrypts the UTF-16LE bytes of plainText with AES in ECB mode with
        // PKCS7 padding and returns Base64 with DEFAULT flags. Output grows in 16-byte blocks: 3
        // characters become 6 bytes, padded to one 16-byte block, which is 24 Base64 characters
        // plus a trailing newline. Every error propagates to the caller.
        String FinalEncryptionkey = context.getResources().getString(R.string.encryption_key);
        byte[] key = (MessageDigest.getInstance("md5").digest(FinalEncryptionkey.getBytes("UTF-16LE")));
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

        return Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-16LE")),Base64.DEFAULT);

    }
    /**
     * Reverses FN_EncryptString with the same key derivation, so it can only read text produced
     * with the same encryption_key resource. The decrypted bytes are read back as UTF-16LE. A
     * wrong key or damaged input surfaces as an exception from decode or doFinal.
     */
    public String FN_DecryptString(String DecryptText) throws Exception {
        String FinalEncryptionkey = context.getResources().getString(R.string.encryption_key);
        byte[] key = (MessageDigest.getInstance("md5").digest(FinalEncryptionkey.getBytes("UTF-16LE")));
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        return new String(cipher.doFinal(Base64.decode(DecryptText.getBytes("UTF-16LE"), Base64.DEFAULT)), "UTF-16LE");

    }

    /**
     * Only names ending in JPG, JPEG, PNG, GIF or TIF go on; any other file is returned as it is.
     * For those, a scaled copy is decoded, rotated upright, and written into MediaPath.
     */
    public static File Fn_getCompressedImageFile(File file) {
        switch (getFileExt(file.getName().toString().toUpperCase())) {
            case "JPG":
            case "JPEG":
            case "PNG":
            case "GIF":
            case "TIF":
                break;
            default:
                return file;
        }
        try
        {

            BitmapFactory.Options o = new BitmapFactory.Options();
            // The bounds-only pass reads the dimensions without building a bitmap.
            o.inJustDecodeBounds = true;
            o.inSampleSize = 6;

            long fileSizeInKB = Math.round(file.length()/1024*10)/10;
            Log.e("Length0",fileSizeInKB+"");
            FileInputStream inputStream = new FileInputStream(file);
            BitmapFactory.decodeStream(inputStream, null, o);
            inputStream.close();

            // The new size we want to scale to
            final int REQUIRED_SIZE = 100;

            // Find the correct scale value. It should be the power of 2.
            int scale = 1;
            // scale doubles while both halved dimensions stay at least 100 pixels. For 4000×3000,
            // the pairs 2000/1500, 1000/750, 500/375 and 250/187 pass, giving 16; 125/93 then
            // fails, so the decode is about 250×187.
            while (true) {
                if (o.outWidth / scale / 2 >= REQUIRED_SIZE
                        && o.outHeight / scale / 2 >= REQUIRED_SIZE) {
                    scale *= 2;
                } else {
                    break;
                }
            }

            // Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            inputStream = new FileInputStream(file);
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, o2);

            // Orientation comes from the EXIF tag of the original file. Rotations of 90, 180 and
            // 270 are applied to the decoded bitmap so the saved copy is upright; every other
            // value, normal included, goes through a 0-degree rotation.
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    bitmap = rotateImage(bitmap, 90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    bitmap = rotateImage(bitmap, 180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    bitmap = rotateImage(bitmap, 270);
                    break;
                case ExifInterface.ORIENTATION_NORMAL:
                    bitmap = rotateImage(bitmap, 0);
                default:
                    bitmap = rotateImage(bitmap, 0);
                    break;
            }

            inputStream.close();

            // Write the compressed copy into the media folder
            File Destination = new File(MediaPath);
            // If MediaPath is missing and cannot be created, the original file is returned
            // unchanged.
            boolean success = true;
            if (!Destination.exists())
            {
                success = Destination.mkdir();
            }
            if (!success)
            {
                return file;
            }
            // The copy keeps the original name inside MediaPath and replaces any file already
            // there. Decoding has already finished at this point, so this works even when the
            // source itself lives in MediaPath.
            File file1 = new File(new File(Destination.getAbsolutePath()), file.getName());
            if (file1.exists()) {
                file1.delete();
            }

            FileOutputStream outputStream = new FileOutputStream(file1);

            // The encoder follows the extension in lower or upper case: PNG stays PNG, and JPG or
            // JPEG become JPEG at quality 100.
            if(getFileExt(file.getName()).equals("png") || getFileExt(file.getName()).equals("PNG")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            }else if(getFileExt(file.getName()).equals("jpg")  || getFileExt(file.getName()).equals("JPG")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }else if(getFileExt(file.getName()).equals("jpeg") || getFileExt(file.getName()).equals("JPEG")) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            }
            long fileSizeInKB1 = Math.round(file1.length()/1024*10)/10;
            Log.e("Length",fileSizeInKB1+"");
            return file1;

        } catch (Exception e) {
            // Failures fall back to returning the original file.
            Log.e("CompressedImage",e.getMessage().toString());
            return file;
        }
    }

    public static String getFileExt(String fileName) {
        // Returns the text after the last dot with its case kept, so photo.Jpg gives Jpg. A name
        // without a dot returns the whole name, because lastIndexOf gives -1 and the start index
        // becomes 0.
        return fileName.substring((fileName.lastIndexOf(".") + 1), fileName.length());

    }

    /**
     * Rotates about the origin and lets createBitmap compute the new bounds, so 90 or 270 degrees
     * swap width and height. Filtering is turned on for smoother edges.
     */
    public static Bitmap rotateImage(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),matrix, true);
    }

    //Section End : Cerdential

    // Section Start : Document

    public String FN_Showdeduction_Company(){
        String dedcomp = "";
        // Reads the deduction company from the GlobalVariable application object. If that lookup
        // throws, an empty string is upper-cased and returned.
        try { dedcomp = ((GlobalVariable) context.getApplicationContext()).getDeductionCompany(); } catch (Exception ex){ Log.e("Showdeduction_Company", ex.toString()); }
        Log.e("DeductionCompany",dedcomp);
        return dedcomp.toUpperCase().toString();
    }

    /**
     * Shared result list for FN_FindAllPDF; it grows across calls on the same instance.
     */
    ArrayList<HashMap<String, String>> files_list = new ArrayList<HashMap<String, String>>();
    /**
     * Path of the last document passed to goToViewFileMode.
     */
    String FullPath = null;
    public void goToViewFileMode(final Activity activity, final String filepath, String filename, String doturl, final ScanFileData scanFileData)
    {
        try
        {
            // A file already on disk is opened directly: JPG, JPEG and PNG go to
            // ViewDocument_Activity carrying scanFileData with its path set, and any other type
            // goes to FileOpen with the stored URI string. A missing file is fetched by
            // DownloadFile_Task from doturl into filepath, with the view_snackbar field as its
            // message anchor. The folder tree is ensured first so the download has a folder to
            // write into.
            scanFileData1 = scanFileData;
            FN_CreateFolder();
            FullPath = filepath;
            Log.e("listener",filepath);
            System.out.println("Document PDF URL"+FullPath);
            File myFile = new File(FullPath);
            Log.e("FileUrl",doturl);
            Log.e("myFile",myFile.getAbsolutePath().toString());
            System.out.println("Document PDF URL 1"+doturl);
            System.out.println("Document PDF URL 2"+myFile.getAbsolutePath().toString());


            if(myFile.exists()){
                // FN_GetFileExtension keeps the leading dot, which is why the case labels include
                // it.
                switch (FN_GetFileExtension(filename).toUpperCase()) {
                    case ".JPG":
                    case ".JPEG":
                    case ".PNG":
                        scanFileData1.setV_FilePath(FullPath.toString());
                        Intent iintent = new Intent(this.context, ViewDocument_Activity.class);
                        iintent.putExtra("scanFileData",scanFileData1);
                        activity.startActivity(iintent);
                        break;
                    default:
                        System.out.println("Document PDF URL 3"+scanFileData.getV_uristring());
                        FileOpen.openFile(this.context,myFile, scanFileData.getV_uristring());
                        break;
                }
            }
            else{
                System.out.println("Document PDF URL 4"+FullPath);
                DownloadFile_Task DownloadTask_attachemnt = new DownloadFile_Task(activity);
                DownloadTask_attachemnt.FN_CallDownload(view_snackbar, filename, FullPath, doturl, scanFileData1);
            }
        }catch (Exception ex){
            Log.e("goToViewFileMode", ex.toString());
        }
    }




 // Section End : Document

    // Date Time Picker

    public void FN_DateTime(final Activity activity, final EditText txtstartdate2){
        // Both dialogs open together, starting from the current date and time. The time dialog is
        // shown first and the date dialog last. The date callback only stores dd/MM/yyyy in test1.
        // The time callback converts the time to 12-hour form, joins test1 and the time into
        // Result, writes it to the field and passes it to the screen's date validation. If the
        // time is confirmed before the date, the text uses whatever test1 held before.
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,new DatePickerDialog.OnDateSetListener()
        {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                //get Month
                int month = monthOfYear + 1;
                String formattedMonth = "" + month;

                //get day of month
                String formattedDayOfMonth = "" + dayOfMonth;

                //check Month is < 10 or not
                if (month < 10) {

                    formattedMonth = "0" + month;
                }
                //check day of month < 10 or not
                if (dayOfMonth < 10) {

                    formattedDayOfMonth = "0" + dayOfMonth;
                }

                //Set date as dd/MM/yyyy
                test1 = formattedDayOfMonth + "/" + formattedMonth + "/" + year;
            }
        }, mYear, mMonth, mDay);
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mAMPM=c.get(Calendar.AM_PM);
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener()
        {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String AM_PM = "AM";
                // 12-hour conversion: hour 0 becomes 12 AM, 12 stays 12 PM, and 13 to 23 drop by
                // 12. For example, 15 and 5 give 03:05PM, with no space before the marker.
                if (hourOfDay >= 12) {
                    AM_PM = "PM";
                    if (hourOfDay >= 13 && hourOfDay < 24) {
                        hourOfDay -= 12;
                    } else {
                        hourOfDay = 12;
                    }
                } else if (hourOfDay == 0) {
                    hourOfDay = 12;
                }

                test2=String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute)+AM_PM;
                Result=test1+" "+test2;
                txtstartdate2.setText(Result);
                FN_callingActivitydatevalidation(txtstartdate2.getText().toString());
            }
        }, mHour , mMinute, false).show();
        datePickerDialog.show();
    }

    /**
     * Shows one date dialog starting at today and writes the pick as zero-padded dd/MM/yyyy, so
     * day 7 of month index 2 gives 07/03/ followed by the year. The text is then sent to the
     * screen's date validation.
     */
    public void FN_Date(final Activity activity, final EditText txtstartdate1){

        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,new DatePickerDialog.OnDateSetListener()
        {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                //get day of month
                String formattedDayOfMonth = "" + dayOfMonth;

                //get Month
                int month = monthOfYear + 1;
                String formattedMonth = "" + month;

                //get day of month
                if(dayOfMonth < 10){

                    formattedDayOfMonth = "0" + dayOfMonth;
                }
                //get Month
                if(month < 10){

                    formattedMonth = "0" + month;
                }

                //Set date according to date format
                txtstartdate1.setText(formattedDayOfMonth  + "/" + formattedMonth + "/" + year);
                Log.e("newcheck8 == ", formattedDayOfMonth  + "/" + formattedMonth + "/" + year );
                FN_callingActivitydatevalidation(txtstartdate1.getText().toString());
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }


    /**
     * Shows only the time dialog and prefixes the result with test1, the date from an earlier
     * FN_DateTime on this instance. With no date picked, the field gets a leading space, for
     * example " 09:30AM".
     */
    public void FN_Time(final Activity activity, final EditText txtstartdate2){
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mAMPM=c.get(Calendar.AM_PM);
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener()
        {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String AM_PM = "AM";
                // Uses the same 12-hour conversion as FN_DateTime.
                if (hourOfDay >= 12) {
                    AM_PM = "PM";
                    if (hourOfDay >= 13 && hourOfDay < 24) {
                        hourOfDay -= 12;
                    } else {
                        hourOfDay = 12;
                    }
                } else if (hourOfDay == 0) {
                    hourOfDay = 12;
                }

                test2=String.format("%02d", hourOfDay) + ":" + String.format("%02d", minute)+AM_PM;
                Result=test1+" "+test2;
                txtstartdate2.setText(Result);
                FN_callingActivitydatevalidation(txtstartdate2.getText().toString()); // After set time get the all date time
            }
        }, mHour , mMinute, false).show();
    }

    /**
     * The day is ignored: the field gets the year followed by the two-digit month, so month index
     * 0 gives the year then 01.
     */
    public void FN_YearMonth(final Activity activity, final EditText txtstartdate3){

        // Get Current Date
        final Calendar c = Calendar.getInstance();
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity,new DatePickerDialog.OnDateSetListener()
        {

            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                //get Month
                int month = monthOfYear + 1;
                String formattedMonth = "" + month;

                //get Month
                if(month < 10){

                    formattedMonth = "0" + month;
                }

                //Set date as yyyyMM
                txtstartdate3.setText(year+formattedMonth);
                FN_callingActivitydatevalidation(txtstartdate3.getText().toString());
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    // Pass the picked date to the calling screen for validation
    public void FN_callingActivitydatevalidation(String date)
    {
        // Sends the picked value to FN_DateValidation on the first matching screen type, checked
        // in this order; for any other Context nothing happens. Validation only runs when the
        // instance was built with one of these screens as its Context.
        if(context instanceof  ExpensesDetails){
            ((ExpensesDetails) context).FN_DateValidation(date);
        } else if(context instanceof TravelRequisition_Activity ){
            ((TravelRequisition_Activity) context).FN_DateValidation(date);
        }else if(context instanceof UtilityExpenseBkgActivity ){
            ((UtilityExpenseBkgActivity) context).FN_DateValidation(date);
        }
        else if(context instanceof StudentApplFormActivity)
        {
            ((StudentApplFormActivity) context).FN_DateValidation(date);
        }
        else if(context instanceof EXP_T_InvoiceEntryActivity)
        {
            ((EXP_T_InvoiceEntryActivity) context).FN_DateValidation(date);
        }  else if(context instanceof ApprovalDeligation) {
            ((ApprovalDeligation) context).FN_DateValidation(date);
        } else if(context instanceof ExistingVoucherFilter) {
            ((ExistingVoucherFilter) context).FN_DateValidation(date);
        }
        else if (context instanceof ApprovalCountFilterDialog){
            ((ApprovalCountFilterDialog) context).FN_DateValidation(date);
        }
    }

    //get Real path for camera click image after crop
    public String FN_GetRealpathForCamera(Context context, String imagepath, Uri FullPath_filePath ) {

        // Returns MediaPath/imagepath when that file exists; otherwise the path is looked up from
        // the content URI through getRealPathFromURI.
        String FullPath = MediaPath + "/" + imagepath.toString();
        File file = new File(FullPath);
        boolean exists = file.exists();
        if(exists)
        {
            return FullPath;
        }else
        {
            return getRealPathFromURI(context, FullPath_filePath);
        }

    }

    public String getRealPathFromURI(Context context, Uri contentUri) {
        // Reads the DATA column of the first row of the query. A null resolver or a null cursor
        // returns an empty string.
        String result = "";
        if (context.getContentResolver() != null) {
            Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                int idx = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                result = cursor.getString(idx);
                cursor.close();
            }
        }
        return result;
    }


    public void openMedia(Activity activity, int type, int FN_CallBack){
        // Type 1 opens the in-app image picker with a limit of 10. Type 2 opens the system chooser
        // for PDFs and requests read and write URI grants. FN_CallBack is the request code
        // delivered back to the activity's onActivityResult; any other type starts nothing.
        switch (type) {
            case 1:
                Intent alIntent = new Intent(activity, ShowAllSystemImageActivity.class);
                alIntent.putExtra("limit", 10);
                activity.startActivityForResult(alIntent, FN_CallBack);
                break;
            case 2:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("application/pdf");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                activity.startActivityForResult(Intent.createChooser(intent, "Select a PDF"), FN_CallBack);
                break;
        }
    }

    public boolean FN_checkURIExist(Context context,String ContentPath){
        // Tests existence by opening the content stream: success returns true, and any exception,
        // such as a revoked permission or a deleted document, returns false.
        Uri uri = Uri.parse(ContentPath);
        if (uri != null) {
            try {
                System.out.println("Document URI Check"+ContentPath);
                InputStream inputStream = context.getContentResolver().openInputStream(uri);
                inputStream.available();
                inputStream.close();
                return true;
            } catch (Exception ex) {
                Log.w("FN_checkURIExist", uri.toString());
                return false;
            }
        }
        return false;
    }
}
