/*
 * Shows a list of attached document files, each row giving a file name, a red "ToBeSent" tag for
 * files not yet on the server, and a delete button that appears only in some screen modes. Tapping
 * a row works out a local path and a server download URL from the file's extension, its mode and
 * whether it exists on disk. It then either opens DocViewerActivity or passes the path to the host
 * screen's goToViewFileMode through FN_CallScan. Deletes are sent back to the host, which owns the
 * list. Helper methods open local files in outside apps through FileProvider content URIs.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.TravelRequisition_Interface;
import com.eldenex.UnoPackage.DocViewerActivity;
import com.eldenex.UnoPackage.EXP_T_InvoiceEntryActivity;
import com.eldenex.UnoPackage.Exp_T_PurchaseOrder_Activity;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.StudentApplFormActivity;
import com.eldenex.UnoPackage.TravelRequisition_Activity;
import com.eldenex.UnoPackage.UtilityExpenseBkgActivity;
import com.eldenex.UnoPackage.WebViewActivity;
import com.eldenex.commonactivity.UploladDocForVoucher;
import com.eldenex.library.GeneralScreenMode;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * The adapter only reads scanFileDataList and never changes it, so a host that removes an item
 * must also notify the adapter itself.
 */
public class ScanDetailsAdapter extends RecyclerView.Adapter<ScanDetailsAdapter.MyViewHolder> {

    /**
     * The host screen. Its runtime type picks the callback used for viewing and deleting, and on
     * the fallback viewing path it must also be an Activity.
     */
    Context mcontext;
    private Activity mactivity;
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 900;
    List<ScanFileData> scanFileDataList;
    GeneralScreenMode generalScreenMode;
    /**
     * Compared without regard to case, for example "add" in the click handler and "VIEW", "CANCEL"
     * or "APPROVE" in binding.
     */
    String V_ScrenMode;
    /**
     * Read once from the application object in the constructor, so a later change to the global
     * pending flag does not reach this adapter.
     */
    String V_PendingDOC;
    GlobalVariable globalVariable;

    /**
     * Looks up the row views once per inflated layout and sets a row click handler that reads the
     * item at the holder's current position, not at the position it was bound with.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lbl_filename, lbl_filestatus;
        public ImageButton imgdelrow;
        public LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            lbl_filename = (TextView) view.findViewById(R.id.lbl_filename);
            lbl_filestatus = (TextView) view.findViewById(R.id.lbl_filestatus);
            imgdelrow =  (ImageButton)view.findViewById(R.id.imgdelrow);
            linearLayout =  (LinearLayout) view.findViewById(R.id.linearLayout);

            // Chooses how to open the tapped file. Images and PDFs take the first branch; any
            // other extension tries the stored file path first and falls back to a download or
            // media folder path built from the file name.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Call get on list of the click position
                    ScanFileData clickedDataItem = scanFileDataList.get(getPosition());

                    String clekfleextension=generalScreenMode.FN_GetFileExtension(clickedDataItem.getV_FileName().toString());
                    Log.e("Extension",clekfleextension);

                    // Server location of the file, built from its primary key. With a PKId of 42
                    // the URL ends in "ImageID=42".
                    String onlineUrl =  GeneralScreenMode.DownloadFileUrl + "ImageID=" + clickedDataItem.getV_PKId();
                    System.out.println("Document Url :"+ onlineUrl);

                    // The extension is upper-cased and compared with its leading dot, so
                    // "scan.jpeg" gives ".JPEG".
                    String ext = generalScreenMode.FN_GetFileExtension(clickedDataItem.getV_FileName().toString()).toUpperCase();
                    System.out.println("Document Extension :"+ ext);

                    // Only these four extensions get the switch below; every other extension,
                    // ".TIF" included, goes to the else branch further down.
                    if(ext.equalsIgnoreCase(".JPG")||ext.equalsIgnoreCase(".PNG")||ext.equalsIgnoreCase(".JPEG")||ext.equalsIgnoreCase(".PDF"))
                    {
                        switch (ext) {
                            case ".DOC":
                            case ".DOCX":
                                Intent intent;
                                intent = new Intent(mcontext, WebViewActivity.class);
                                intent.putExtra("onlineURL",onlineUrl);
                                mcontext.startActivity(intent);
                                break;
                            case ".XLS":
                            case ".XLSX":
                            case ".XLSB":
                                intent = new Intent(mcontext, WebViewActivity.class);
                                intent.putExtra("onlineURL",onlineUrl);
                                mcontext.startActivity(intent);
                                break;
                            case ".PPT":
                            case ".PPTX":

                                String filepath = GeneralScreenMode.Downloadpath+"/"+clickedDataItem.getV_FileName().toString();

                                FN_CallScan(filepath, clickedDataItem, onlineUrl);

                                break;
                            case ".PDF":
                                System.out.println("Document Flow1 :" + ext);
                                // A "temp" PDF has not been uploaded yet, so it is read from its
                                // stored pdf Uri rather than from the server URL.
                                if(clickedDataItem.getV_Mode().toLowerCase().equals("temp")) {

                                    String pathfile = clickedDataItem.getV_pdfUri().toString();

                                    System.out.println("Document Flow4 :" + pathfile);
                                    // A global login setting decides whether unsaved PDFs can be
                                    // previewed. Any value other than "Y" only shows the toast.
                                    if(LoginScreen.enPDFbfview.equalsIgnoreCase("Y"))
                                    {

                                        Intent intent1 = new Intent(mcontext, DocViewerActivity.class);
                                        intent1.putExtra("urlFile",pathfile);
                                        intent1.putExtra("urlTpe","P");
                                        intent1.putExtra("urlFlag","B");
                                        mcontext.startActivity(intent1);
                                    }else { Toast.makeText(mcontext, "PDF File Can't able to view until save", Toast.LENGTH_SHORT).show(); }

                                } else {

                                    // preview the pdf online
                                    Intent intent1 = new Intent(mcontext, DocViewerActivity.class);
                                    intent1.putExtra("urlFile",onlineUrl);
                                    // In this handler, urlTpe "P" marks a PDF and "I" an image;
                                    // urlFlag "A" goes with the server URL and "B" with the local
                                    // pdf Uri.
                                    intent1.putExtra("urlTpe","P");
                                    intent1.putExtra("urlFlag","A");
                                    mcontext.startActivity(intent1);
                                }

                                break;
                            case ".JPG":
                            case ".PNG":
                            case ".JPEG":
                                // An unsent image is opened from its own file path when that file
                                // exists. Otherwise the path is rebuilt as MediaPath plus the file
                                // name.
                                if(clickedDataItem.getV_Mode().toLowerCase().equals("temp")) {
                                    if(generalScreenMode.FN_CheckFileExist(clickedDataItem.getV_FilePath().toString())){

                                        String filepathIMG = clickedDataItem.getV_FilePath().toString();

                                        FN_CallScan(filepathIMG, clickedDataItem, onlineUrl);

                                    } else {

                                        String filepathIMG = GeneralScreenMode.MediaPath + "/" + clickedDataItem.getV_FileName().toString();

                                        FN_CallScan(filepathIMG, clickedDataItem, onlineUrl);

                                    }
                                } else {

                                    // An image already on the server is shown straight from the
                                    // download URL, with no local path needed.
                                    Intent intent1 = new Intent(mcontext, DocViewerActivity.class);
                                    intent1.putExtra("urlFile",onlineUrl);
                                    intent1.putExtra("urlTpe","I");
                                    intent1.putExtra("urlFlag","A");
                                    mcontext.startActivity(intent1);

                                }

                                break;
                            case ".TIF":

                                String filepathIMG = GeneralScreenMode.MediaPath + "/" + clickedDataItem.getV_FileName().toString();

                                FN_CallScan(filepathIMG, clickedDataItem, onlineUrl);

                                break;

                            default:
                                String filepathtemp = GeneralScreenMode.MediaPath + "/" + clickedDataItem.getV_FileName().toString();

                                FN_CallScan(filepathtemp, clickedDataItem, onlineUrl);

                                break;

                        }
                    }else{
                        // check whether the file is already stored locally
                        if (generalScreenMode.FN_CheckFileExist(clickedDataItem.getV_FilePath().toString())){
                            // Only the listed extensions act here, so a file that exists locally
                            // but has any other extension does nothing when tapped.
                            switch (generalScreenMode.FN_GetFileExtension(clickedDataItem.getV_FileName().toString()).toUpperCase()) {
                                case ".DOC":
                                case ".DOCX":
                                case ".XLS":
                                case ".XLSX":
                                case ".XLSB":
                                case ".PPT":
                                case ".PPTX":
                                case ".TXT":

                                    FN_CallScan(clickedDataItem.getV_FilePath().toString(), clickedDataItem, onlineUrl);
                                    break;
                                case ".PDF":
                                    if (V_ScrenMode.toLowerCase().equals("add"))
                                    {
                                        System.out.println("Document Flow2 :" + onlineUrl);

                                        FN_CallScan(clickedDataItem.getV_FilePath().toString(), clickedDataItem, onlineUrl);

                                    } else {

                                        System.out.println("Document Flow3 :" + onlineUrl);

                                        FN_CallScan(clickedDataItem.getV_FilePath().toString(), clickedDataItem, onlineUrl);
                                    }

                                    break;
                                case ".JPG":
                                case ".PNG":
                                case ".JPEG":
                                case ".TIF":
                                    // getPosition is logged only for tracing; the item itself was
                                    // already taken from the list at the top of the handler.
                                    Log.e("Temp Position", " " + getPosition());

                                    FN_CallScan(clickedDataItem.getV_FilePath().toString(), clickedDataItem, onlineUrl);
                                    break;

                            }
                        } else {

                            // not stored locally: use the download or media folder path

                            switch (generalScreenMode.FN_GetFileExtension(clickedDataItem.getV_FileName().toString()).toUpperCase()) {
                                // Office documents that are not on disk are looked for under the
                                // download folder, for example Downloadpath + "/report.xlsx".
                                case ".DOC":
                                case ".DOCX":
                                case ".XLS":
                                case ".XLSX":
                                case ".XLSB":
                                case ".PPT":
                                case ".PPTX":

                                    String fileUrlFordocdown = GeneralScreenMode.Downloadpath + "/" + clickedDataItem.getV_FileName().toString();

                                    FN_CallScan(fileUrlFordocdown, clickedDataItem, onlineUrl);
                                    break;

                                case ".PDF":
                                    String fileUrlForpdfdown =GeneralScreenMode.Downloadpath + "/" + clickedDataItem.getV_FileName().toString() ;
                                    System.out.println("Document Flow4 :" + fileUrlForpdfdown);
                                    if (V_ScrenMode.toLowerCase().equals("add"))
                                    {
                                        FN_CallScan(fileUrlForpdfdown, clickedDataItem, onlineUrl);

                                    } else {
                                        FN_CallScan(fileUrlForpdfdown, clickedDataItem, onlineUrl);
                                    }

                                    break;
                                case ".JPG":
                                case ".PNG":
                                case ".JPEG":
                                case ".TIF":
                                    // Images and TIF files not on disk are looked for under the
                                    // media folder, the same way as in the branch above.
                                    String fileUrlForimgdown = GeneralScreenMode.MediaPath + "/" + clickedDataItem.getV_FileName().toString();
                                    FN_CallScan(fileUrlForimgdown, clickedDataItem, onlineUrl);

                                    break;
                                // Any extension not listed, such as ".ZIP", also gets a media
                                // folder path and is passed on for viewing.
                                default:
                                    String fileUrlFordown=GeneralScreenMode.MediaPath+"/" + clickedDataItem.getV_FileName().toString();
                                    FN_CallScan(fileUrlFordown, clickedDataItem, onlineUrl);


                            }
                        } //END OF FN_CheckFileExist
                    }  // END OF ext

                }
            });

        }

    }

    /**
     * Sends the chosen local path, the file name, the download URL and the item to the host's
     * goToViewFileMode. Hosts are checked in a fixed order, and the first type that matches wins.
     */
    public void FN_CallScan(String filepath, ScanFileData clickedDataItem, String Docdurl){


        if(mcontext instanceof TravelRequisition_Activity){

            System.out.println("DownloadFile Flow 1"+ Docdurl);
            ((TravelRequisition_Activity)mcontext).goToViewFileMode(filepath, clickedDataItem.getV_FileName().toString(), Docdurl, clickedDataItem);

        }else if(mcontext instanceof EXP_T_InvoiceEntryActivity){

            System.out.println("DownloadFile Flow 2");
            ((EXP_T_InvoiceEntryActivity)mcontext).goToViewFileMode(filepath, clickedDataItem.getV_FileName().toString(), Docdurl, clickedDataItem);

        }else if(mcontext instanceof UtilityExpenseBkgActivity){

            System.out.println("DownloadFile Flow 3");
            ((UtilityExpenseBkgActivity)mcontext).goToViewFileMode(filepath, clickedDataItem.getV_FileName().toString(), Docdurl, clickedDataItem);

        }else if(mcontext instanceof Exp_T_PurchaseOrder_Activity){

            System.out.println("DownloadFile Flow 4");
            ((Exp_T_PurchaseOrder_Activity)mcontext).goToViewFileMode(filepath, clickedDataItem.getV_FileName().toString(), Docdurl, clickedDataItem);

        }else if(mcontext instanceof UploladDocForVoucher){

            System.out.println("DownloadFile Flow 5");
            ((UploladDocForVoucher)mcontext).goToViewFileMode(filepath, clickedDataItem.getV_FileName().toString(), Docdurl, clickedDataItem);

        }else if(mcontext instanceof StudentApplFormActivity){

            System.out.println("DownloadFile Flow 6");
            // This host has no viewing method of its own here, so the shared GeneralScreenMode
            // helper is used with the context cast to Activity.
            generalScreenMode.goToViewFileMode((Activity)mcontext, filepath, clickedDataItem.getV_FileName().toString(), Docdurl, clickedDataItem);

        }else{

            System.out.println("DownloadFile Flow 0");

            // Any other host also uses the shared helper. The cast means mcontext must be an
            // Activity here, or a ClassCastException is thrown.
            generalScreenMode.goToViewFileMode((Activity)mcontext, filepath, clickedDataItem.getV_FileName().toString(), Docdurl, clickedDataItem);

            System.out.println("DownloadFile Flow 7");

        }

    }

    /**
     * Keeps a reference to scanList rather than a copy, so changes the host makes to that list
     * show after notifying the adapter.
     */
    public ScanDetailsAdapter(Context mcontext, String view_screen_mode, List<ScanFileData> scanList) {
        this.mcontext = mcontext;
        this.scanFileDataList = scanList;
        this.V_ScrenMode = view_screen_mode;

        // Requires the application class to be GlobalVariable; any other application object makes
        // this cast fail at construction.
        this.V_PendingDOC = ((GlobalVariable) mcontext.getApplicationContext()).Get_PendingForDoc();

        generalScreenMode =new GeneralScreenMode(this.mcontext);

    }

    @Override
    public  MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_scantview,
                parent, false);
        return new MyViewHolder(v);
    }

    /**
     * Fills one row and wires its delete button. The delete handler captures the position given at
     * bind time, not the holder's current position.
     */
    @Override
    public void onBindViewHolder( MyViewHolder holder, int position) {
        // set the data in items
        final ScanFileData scanFileData = scanFileDataList.get(position);

        holder.lbl_filename.setText(String.valueOf(scanFileData.getV_FileName()));

        // Only mode "server", in any case, clears the status. Every other mode marks the file as
        // still to be sent.
        if(scanFileData.getV_Mode().toLowerCase().equals("server")) {
            holder.lbl_filestatus.setText("");
        } else {

            holder.lbl_filestatus.setText("ToBeSent");
            holder.lbl_filestatus.setTextColor(Color.RED);

        }


        Log.e("FileName", String.valueOf(scanFileData.getV_FileName()));
        Log.e("Status", String.valueOf(scanFileData.getV_Mode()));

        // Only the three review modes change the delete button's visibility. In them it shows only
        // when the pending flag is "P", so a flag of "N" hides it.
        switch (V_ScrenMode.toUpperCase()){
            case "VIEW":
            case "CANCEL":
            case "APPROVE":

                if(V_PendingDOC !="" && V_PendingDOC !=null) {

                    if(V_PendingDOC.equals("P")){

                        holder.imgdelrow.setVisibility(View.VISIBLE);

                    } else {

                        holder.imgdelrow.setVisibility(View.GONE);

                    }

                } else {
                    holder.imgdelrow.setVisibility(View.GONE);
                }



                break;
            // Other modes, for example "ADD", leave the button at whatever visibility the layout
            // or an earlier bind gave it.
            default:
                break;
        }

        // remove the file when the delete button is tapped
        holder.imgdelrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The host removes the file; hosts that match none of these types get no action on
                // delete.
                if(mcontext instanceof TravelRequisition_Interface){

                    ((TravelRequisition_Interface)mcontext).callRemoveScanFile(position, scanFileData);

                } else if(mcontext instanceof UploladDocForVoucher){

                    ((UploladDocForVoucher)mcontext).callRemoveScanFile(position,scanFileData);

                } else if(mcontext instanceof UtilityExpenseBkgActivity){

                    ((UtilityExpenseBkgActivity)mcontext).callRemoveScanFile(position,scanFileData);

                } else if(mcontext instanceof EXP_T_InvoiceEntryActivity){

                    ((EXP_T_InvoiceEntryActivity)mcontext).callRemoveScanFile(position,scanFileData);

                } else if(mcontext instanceof StudentApplFormActivity){

                    ((StudentApplFormActivity) mcontext).callRemoveScanFile(position, scanFileData);

                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so it changes as soon as the host edits that
        // list.
        return scanFileDataList.size();
    }


    /**
     * Recolours a drawable by its concrete type: orange paint for a ShapeDrawable, red fill with a
     * 3-pixel red stroke for a GradientDrawable, dark red for a ColorDrawable. Any other type is
     * left unchanged.
     */
    public void FN_drawable_for_Deviation(Drawable drawable) {

        if (drawable instanceof ShapeDrawable) {
            ((ShapeDrawable) drawable).getPaint().setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));
        } else if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(mcontext.getApplicationContext().getResources().getColor(R.color.red));
            ((GradientDrawable) drawable).setStroke(3, mcontext.getApplicationContext().getResources().getColor(R.color.red));
        } else if (drawable instanceof ColorDrawable) {
            ((ColorDrawable) drawable).setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }
    }


    /**
     * Opens a local file as a Word document in an outside app. The path is wrapped in a content
     * URI from the named FileProvider authority, which fails if the file lies outside that
     * provider's configured roots.
     */
    public void docMethsod(String pathname) {
        File WordFile = new File(pathname);
        Uri ppturi = FileProvider.getUriForFile(Objects.requireNonNull(mcontext), "com.eldenex.SLICUnoPackage.provider", WordFile);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The grant flags let the receiving app read and write through the content URI without
        // holding storage permission itself.
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(ppturi, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        mcontext.startActivity(intent);
    }

    /**
     * Same steps as docMethsod, but with the spreadsheet MIME type.
     */
    public void xlsMethsod(String pathname) {
        File WordFile = new File(pathname);
        Uri ppturi = FileProvider.getUriForFile(Objects.requireNonNull(mcontext), "com.eldenex.SLICUnoPackage.provider", WordFile);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(ppturi, "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        mcontext.startActivity(intent);
    }

    /**
     * Same steps as docMethsod, but with the presentation MIME type.
     */
    public void pptMethsod(String pathname) {
        File pptFile = new File(pathname);
        Uri PptUri = FileProvider.getUriForFile(Objects.requireNonNull(mcontext), "com.eldenex.SLICUnoPackage.provider", pptFile);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(PptUri, "application/vnd.openxmlformats-officedocument.presentationml.presentation");
        mcontext.startActivity(intent);
    }



    /**
     * Opens a local file with the given MIME type through a system app chooser. It can be called
     * without an adapter instance, using only the context passed in.
     */
    public static void CheckApplicationAlert(String FileMimeType, File file, Context context) {
        try {

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Uri url = null;
            System.out.println("Document File PDF Open" + file);
            GeneralScreenMode.systemLog("Document File PDF Open : ", String.valueOf(file));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                System.out.println("Document File PDF Open12" + file);


                // The provider authority comes from a string resource, not from the literal used
                // by the helper methods above.
                url = FileProvider.getUriForFile(context, context.getResources().getString(R.string.app_provider), file);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_GRANT_READ_URI_PERMISSION);


            } else {
                // Older versions still accept a plain file URI.
                url = Uri.fromFile(file);
            }
            System.out.println("Document File PDF Open uri " + url);

            intent.setDataAndType(url, FileMimeType);

            // A failure to start the chooser, for example when nothing handles the MIME type, is
            // logged through GeneralScreenMode and does not reach the outer catch.
            try {
                context.startActivity(Intent.createChooser(intent, "Choose Pdf File"));
            } catch (Exception e) {
                GeneralScreenMode.systemException(e);
            }
        } catch (Exception e) {
            // Catches failures while building the URI, such as a file outside the provider's
            // roots, and logs them.
            e.printStackTrace();
            Log.e("CheckApplicationAlert", e.toString());
        }
    }

}
