/*
 * Lists scanned or attached files for a voucher, showing each file's name and whether it is
 * already uploaded or still waiting to be sent, with a delete button only on pending rows. Binding
 * sets the labels from each ScanFileData. A tap on a row picks a viewer from the file extension
 * and mode: server copies and pending PDFs open DocViewerActivity through an Intent, and every
 * other file is handed back to the hosting UploladDocForVoucher through FN_CallScan. Delete taps
 * also go to that host, so the Context passed in must be an UploladDocForVoucher for those paths
 * to work.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ScanFileData;
import com.eldenex.UnoPackage.DocViewerActivity;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.R;
import com.eldenex.commonactivity.UploladDocForVoucher;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class PendingDcScanDetailsAdapter extends RecyclerView.Adapter<PendingDcScanDetailsAdapter.MyViewHolder> {

    /**
     * Backing list shared with the host; items are read by position both at bind time and at click
     * time, so the adapter must be notified after the host changes it.
     */
    List<ScanFileData> scanFileDataList;
    Context mcontext;
    private Activity mactivity;
    GeneralScreenMode generalScreenMode;
    /**
     * Screen mode passed by the host; it is only compared, lower-cased, against "add" in the PDF
     * branches of a row click.
     */
    String V_ScrenMode = "";

    /**
     * Hands a file to the host for viewing. The Context is cast to UploladDocForVoucher, which
     * throws ClassCastException if the adapter was built with any other Context. goToViewFileMode
     * then receives the local path, the file name, the download URL and the item.
     */
    public void FN_CallScan(String url, ScanFileData scanFileData, String urlMedia) {

        UploladDocForVoucher mFragment = (UploladDocForVoucher) mcontext;
        mFragment.goToViewFileMode(url, scanFileData.getV_FileName().toString(), urlMedia, scanFileData);
    }

    /**
     * Keeps the context for casts, intents and resources; GeneralScreenMode is built from it once
     * and reused for the extension and file-existence checks on every click.
     */
    public PendingDcScanDetailsAdapter(Context context, String V_ScreenMode, List<ScanFileData> scanFileDataList) {
        this.mcontext = context;
        this.scanFileDataList = scanFileDataList;
        this.V_ScrenMode = V_ScreenMode;
        generalScreenMode = new GeneralScreenMode(mcontext);
    }
    //***********fill the view with screen
    @Override
    public PendingDcScanDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView itself adds the row view to the list.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_pending_doc_scanview, parent, false);
        return new PendingDcScanDetailsAdapter.MyViewHolder(view);
    }


    /**
     * Recolours a background according to its concrete drawable type: a ShapeDrawable's paint
     * becomes dark orange, a GradientDrawable gets a red fill and a 3-pixel red stroke, and a
     * ColorDrawable becomes dark red. Any other Drawable is left unchanged.
     */
    public void FN_drawable_for_Deviation(Drawable mDrawable) {
        if (mDrawable instanceof ShapeDrawable) {
            ((ShapeDrawable) mDrawable).getPaint().setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));
        } else if (mDrawable instanceof GradientDrawable) {
            ((GradientDrawable) mDrawable).setColor(mcontext.getApplicationContext().getResources().getColor(R.color.red));
            ((GradientDrawable) mDrawable).setStroke(3, mcontext.getApplicationContext().getResources().getColor(R.color.red));
        } else if (mDrawable instanceof ColorDrawable) {
            ((ColorDrawable) mDrawable).setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }
    }

    @Override
    public void onBindViewHolder(final PendingDcScanDetailsAdapter.MyViewHolder holder, final int position) {
        final ScanFileData scanFileData = scanFileDataList.get(position);

        holder.lbl_filename.setText(String.valueOf(scanFileData.getV_FileName()));
        // The mode is lower-cased so "Server" or "TEMP" also match. Server rows read Uploaded in
        // black with the delete button hidden, and temp rows read ToBeSent in red with it shown.
        // Any other mode runs neither case, so a reused holder keeps the status text and button
        // state of the row it last showed.
        switch (scanFileData.getV_Mode().toLowerCase()) {
            case "server":
                holder.lbl_filestatus.setText("Uploaded");
                holder.lbl_filestatus.setTextColor(Color.BLACK);
                holder.imgdelrow.setVisibility(View.INVISIBLE);
                break;
            case "temp":
                holder.lbl_filestatus.setText("ToBeSent");
                holder.lbl_filestatus.setTextColor(Color.RED);
                holder.imgdelrow.setVisibility(View.VISIBLE);
                break;
        }
        Log.e("FileName", String.valueOf(scanFileData.getV_FileName()));

        //**************REMOVE CALLING HERE
        holder.imgdelrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is the one captured at bind time, not re-read on click, so the
                // host's callRemoveScanFile receives that index together with the item.
                UploladDocForVoucher mFragment = (UploladDocForVoucher) mcontext;
                mFragment.callRemoveScanFile(position, scanFileData);

            }
        });
    }

    @Override
    public int getItemCount() {
        return scanFileDataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lblamt, lbl_filename, lbl_filestatus;
        public ImageButton imgdelrow;
        public LinearLayout linearLayout;


        public MyViewHolder(View view) {
            super(view);
            lbl_filename = (TextView) view.findViewById(R.id.lbl_filename);
            lbl_filestatus = (TextView) view.findViewById(R.id.lbl_filestatus);
            imgdelrow = (ImageButton) view.findViewById(R.id.imgdelrow);
            linearLayout = (LinearLayout) view.findViewById(R.id.linearLayout);

            // The listener is set once per holder and reads the item at the holder's current
            // position when tapped, so it follows rebinds without being re-created.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ScanFileData scanFileData = scanFileDataList.get(getPosition());

                    Log.e("Extension", generalScreenMode.FN_GetFileExtension(scanFileData.getV_FileName().toString()));
                    // Download URL for the stored copy; for example, a PKId of 42 gives
                    // DownloadFileUrl followed by ImageID=42. It is passed along even when a local
                    // file is opened.
                    String urlfile = GeneralScreenMode.DownloadFileUrl + "ImageID=" + String.valueOf(scanFileData.getV_PKId());

                    //***************Based on File Extension- File Viewing Options
                    String Extension = generalScreenMode.FN_GetFileExtension(scanFileData.getV_FileName().toString()).toUpperCase();
                    System.out.println("Document Extension :" + Extension);
                    //********PDF,JPG,PNG OPEN Doc Viewer Activity
                    if ((Extension.equalsIgnoreCase(".JPG")) || (Extension.equalsIgnoreCase(".PNG")) || (Extension.equalsIgnoreCase(".JPEG")) || (Extension.equalsIgnoreCase(".PDF"))) {

                        switch (Extension) {
                            case ".PDF":
                                System.out.println("Document Flow1 :" + Extension);
                                // A temp PDF exists only on the device, so its stored URI string
                                // is shown, and only when LoginScreen.enPDFbfview is Y in any
                                // letter case; otherwise a toast tells the user to save first.
                                // Server PDFs open from the download URL.
                                if (scanFileData.getV_Mode().toLowerCase().equals("temp")) {
                                    String pdfstr = scanFileData.getV_pdfUri().toString();
                                    System.out.println("Document Flow4 :" + pdfstr);
                                    if (LoginScreen.enPDFbfview.equalsIgnoreCase("Y")) {
                                        Intent intent = new Intent(mcontext, DocViewerActivity.class);
                                        intent.putExtra("urlFile", pdfstr);
                                        intent.putExtra("urlTpe", "P");
                                        intent.putExtra("urlFlag", "B");
                                        mcontext.startActivity(intent);
                                    } else {
                                        Toast.makeText(mcontext, "PDF File Can't able to view until save", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Intent intent = new Intent(mcontext, DocViewerActivity.class);
                                    intent.putExtra("urlFile", urlfile);
                                    intent.putExtra("urlTpe", "P");
                                    intent.putExtra("urlFlag", "A");
                                    mcontext.startActivity(intent);
                                }
                                break;
                            case ".JPG":
                            case ".JPEG":
                            case ".PNG":
                            case ".TIF":
                                Log.e("Temp Position", " " + getPosition());
                                // A temp image opens from its recorded path if that file still
                                // exists, and otherwise from the same name under MediaPath. Server
                                // images open in DocViewerActivity from the download URL.
                                if (scanFileData.getV_Mode().toLowerCase().equals("temp")) {
                                    if (generalScreenMode.FN_CheckFileExist(scanFileData.getV_FilePath().toString())) {
                                        FN_CallScan(scanFileData.getV_FilePath().toString(), scanFileData, urlfile);
                                    } else {
                                        String filename = GeneralScreenMode.MediaPath + "/" + scanFileData.getV_FileName().toString();
                                        FN_CallScan(filename, scanFileData, urlfile);
                                    }
                                } else {
                                    Intent intent = new Intent(mcontext, DocViewerActivity.class);
                                    intent.putExtra("urlFile", urlfile);
                                    intent.putExtra("urlTpe", "I");
                                    intent.putExtra("urlFlag", "A");
                                    mcontext.startActivity(intent);
                                }
                                break;

                        }
                    } else {
                        //***************.DOC, .DOCX,.XLS ,.XLSX ,.XLSB, .PPT,.PPTX LOCAL FILE
                        if (generalScreenMode.FN_CheckFileExist(scanFileData.getV_FilePath().toString())) {

                            //****Call Scan View Technical Attach Mode for View
                            switch (generalScreenMode.FN_GetFileExtension(scanFileData.getV_FileName().toString()).toUpperCase()) {
                                // The recorded path exists here, so every listed extension, TIF
                                // included, is opened from that path unchanged. An extension with
                                // no case leaves the tap with no effect.
                                case ".DOC":
                                case ".DOCX":
                                case ".XLSX":
                                case ".XLSB":
                                case ".XLS":
                                case ".PPT":
                                case ".PPTX":
                                case ".TXT":
                                    FN_CallScan(scanFileData.getV_FilePath().toString(), scanFileData, urlfile);
                                    break;
                                case ".JPG":
                                case ".JPEG":
                                case ".PNG":
                                case ".TIF":
                                    Log.e("Temp Position", " " + getPosition());
                                    FN_CallScan(scanFileData.getV_FilePath().toString(), scanFileData, urlfile);
                                    break;
                                case ".PDF":
                                    if (V_ScrenMode.toLowerCase().equals("add")) {
                                        FN_CallScan(scanFileData.getV_FilePath().toString(), scanFileData, urlfile);
                                    } else {
                                        FN_CallScan(scanFileData.getV_FilePath().toString(), scanFileData, urlfile);
                                    }

                                    break;
                            }

                        } else {
                            //*****************Else Means Download Folder goTo AppFolder MOBApp Folder Attach Tehnical Activity
                            switch (generalScreenMode.FN_GetFileExtension(scanFileData.getV_FileName().toString()).toUpperCase()) {
                                // When the recorded path is missing, the file is looked up by name
                                // instead: office files and PDFs under DocuMentPath, and images
                                // and TIF under MediaPath. A .TXT file has no case here, so a
                                // missing one is not opened.
                                case ".DOC":
                                case ".DOCX":
                                case ".XLSX":
                                case ".XLSB":
                                case ".XLS":
                                case ".PPT":
                                case ".PPTX":

                                    // For example, report.docx resolves to DocuMentPath followed
                                    // by /report.docx.
                                    String path = GeneralScreenMode.DocuMentPath + "/" + scanFileData.getV_FileName().toString();
                                    FN_CallScan(path, scanFileData, urlfile);
                                    break;
                                case ".PDF":
                                    //***************Doc Get
                                    String docPath = GeneralScreenMode.DocuMentPath + "/" + scanFileData.getV_FileName().toString();
                                    if (V_ScrenMode.toLowerCase().equals("add")) {
                                        FN_CallScan(docPath, scanFileData, urlfile);
                                    } else {
                                        FN_CallScan(docPath, scanFileData, urlfile);
                                    }
                                    break;
                                case ".JPG":
                                case ".JPEG":
                                case ".PNG":
                                case ".TIF":
                                    //*****************Media Get
                                    String mediaPath = GeneralScreenMode.MediaPath + "/" + scanFileData.getV_FileName().toString();
                                    FN_CallScan(mediaPath, scanFileData, urlfile);

                                    break;

                            }
                        }

                    }

                }
            });
        }
    }

}
