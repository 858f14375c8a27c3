/*
 * Shows the files queued for upload with their upload status and lets the user open or delete each
 * one. Two parallel lists are kept in step by index: the ScanFileData items and their status
 * strings. On bind, a row shows its name and status, hides the delete icon once the status reads
 * "uploaded", and shows a local path line when the file is found. A row tap opens images and PDFs
 * in DocViewerActivity through a server URL built from the item's key, and hands other types to
 * the hosting activity's goToViewFileMode. Delete removes the item from both lists and the
 * InterimScanTable store, then reports the position to the activity through
 * OnClickItemDeleteListener.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ScanFileData;
import com.eldenex.UnoPackage.DocViewerActivity;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.UploadingList_Activity;
import com.eldenex.database.InterimScanTable;
import com.eldenex.library.GeneralScreenMode;

import java.util.List;

public class UploadingListAdapter extends RecyclerView.Adapter<UploadingListAdapter.MyViewHolder> {
    /**
     * Hosting screen whose goToViewFileMode opens local or downloaded non-image files.
     */
    UploadingList_Activity uploadingList_activity;
    Context mcontext;
    GeneralScreenMode generalScreenMode;
    private List<ScanFileData> scanFileDataList;
    /**
     * Upload status per row, at the same index as scanFileDataList; both lists must keep the same
     * length and order.
     */
    private List<String> fileStatus;
    /**
     * Local scan-record store; it is reassigned in each ViewHolder constructor and reopened for
     * writing on every delete.
     */
    InterimScanTable  interimScanTable;
    /**
     * The hosting activity, cast from the context in the constructor, told of each deleted
     * position.
     */
    OnClickItemDeleteListener onClickItemDeleteListener;

    /**
     * Wires the row tap and delete icon once per created holder; both listeners look up the
     * current item through getPosition() at click time, because a recycled holder can show a
     * different row than when it was created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imagefileicon;
        public TextView  txtfileName,txtfilepath,txtstatus;
        public ImageView deleteImageView;
        public MyViewHolder(View view) {
            super(view);
            interimScanTable=new InterimScanTable(mcontext);
            imagefileicon = (ImageView) view.findViewById(R.id.imagefileicon);
            deleteImageView = (ImageView) view.findViewById(R.id.deleteImageView );
            txtfileName = (TextView) view.findViewById(R.id.txtfilename);
            txtfilepath = (TextView) view.findViewById(R.id.txtfilepath);
            txtstatus= (TextView) view.findViewById(R.id.txtstatus);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the item at click time rather than capturing it, since the holder is
                    // reused across positions.
                    final ScanFileData scanFileData = scanFileDataList.get(getPosition());
                    Log.e("Extension",  generalScreenMode.FN_GetFileExtension(scanFileData.getV_FileName().toString()));

                    // For a key of 42 this gives DownloadFileUrl followed by "ImageID=42", the
                    // address the viewer loads from.
                    String fileUrl=GeneralScreenMode.DownloadFileUrl + "ImageID=" +String.valueOf(scanFileData.getV_PKId());

                    String filename= generalScreenMode.FN_GetFileExtension(scanFileData.getV_FileName().toString()).toUpperCase();
                // Images and PDFs always open from the server URL without checking the phone for a
                // local copy.
                if(  filename.equalsIgnoreCase(".JPG") ||  filename.equalsIgnoreCase(".PNG") || filename.equalsIgnoreCase(".JPEG") || filename.equalsIgnoreCase(".PDF")                             ){
                    switch(generalScreenMode.FN_GetFileExtension(scanFileData.getV_FileName().toString()).toUpperCase()){

                        case ".JPG":
                        case ".PNG":
                        case ".JPEG":
                    {
                        Intent intent = new Intent(mcontext, DocViewerActivity.class);
                        intent.putExtra("urlFile",fileUrl);
                        // "I" marks an image and "P" a PDF for the viewer; both use urlFlag "A"
                        // with the server URL.
                        intent.putExtra("urlTpe","I");
                        intent.putExtra("urlFlag","A");
                        mcontext.startActivity(intent);
                    }
                    break;

                    case ".PDF":
                    {
                        Intent intent = new Intent(mcontext, DocViewerActivity.class);
                        intent.putExtra("urlFile",fileUrl);
                        intent.putExtra("urlTpe","P");
                        intent.putExtra("urlFlag","A");
                        mcontext.startActivity(intent);
                    }

                    break;

                }








                }else{

                    // Other types are opened from the stored path when that file exists on the
                    // device.
                    if( generalScreenMode.FN_CheckFileExist(scanFileData.getV_FilePath().toString()))
                    {

                                switch(generalScreenMode.FN_GetFileExtension(scanFileData.getV_FileName().toString()).toUpperCase()){
                                    case ".DOC":
                                    case ".DOCX":
                                    case ".PDF":
                                    case ".XLS":
                                    case ".XLSX":
                                    case ".XLSB":
                                    case ".PPT":
                                    case ".PPTX":
                                    case ".TXT":
                                    {

                                        Log.e("Esists","=====================");
                                        // The activity receives the local path, the file name and
                                        // the server URL and decides how to open it.
                                        uploadingList_activity.goToViewFileMode(scanFileData.getV_FilePath().toString(),scanFileData.getV_FileName().toString(),fileUrl,scanFileData);


                                    }

                                    break;

                                    case ".JPG":
                                    case ".PNG":
                                    case ".JPEG":
                                    {

                                        Log.e("Temp Position", " " + getPosition());
                                        Log.e("Esists","=====================");
                                        uploadingList_activity.goToViewFileMode(scanFileData.getV_FilePath().toString(),scanFileData.getV_FileName().toString(),fileUrl,scanFileData);

                                    }

                                    break;

                                    default:
                                    {
                                        break;

                                    }

                                }


                    }else {



                        // When the stored path is missing, office documents are looked for by name
                        // in the download folder; ".TXT" is not listed here, so a missing text
                        // file falls to default and nothing opens.
                        switch(generalScreenMode.FN_GetFileExtension(scanFileData.getV_FileName().toString()).toUpperCase()){
                            case ".DOC":
                            case ".DOCX":
                            case ".PDF":
                            case ".XLS":
                            case ".XLSX":
                            case ".XLSB":
                            case ".PPT":
                            case ".PPTX": {
                                Log.e("Not Esists", "=====================");
                                // For "report.docx" this becomes Downloadpath + "/report.docx",
                                // the expected location of a downloaded copy.
                                String filepath = GeneralScreenMode.Downloadpath + "/" + scanFileData.getV_FileName().toString();
                                Log.e("FilePath", filepath.toString());
                                uploadingList_activity.goToViewFileMode(filepath, scanFileData.getV_FileName().toString(), fileUrl,scanFileData);

                            }
                            break;

                            case ".JPG":
                            case ".PNG":
                            case ".JPEG":
                            {
                                Log.e("Temp Position", " " + getPosition());
                                Log.e("Not Esists", "=====================");
                                Log.e("FilePath","");
                                String filepath = GeneralScreenMode.MediaPath + "/" + scanFileData.getV_FileName().toString();
                                uploadingList_activity.goToViewFileMode(filepath, scanFileData.getV_FileName().toString(), fileUrl,scanFileData);

                            }

                            break;

                            default:
                            {
                                break;

                            }

                        }


                    }



                    }

                }
            });


            // Delete is offered only while the icon is visible, which onBindViewHolder limits to
            // rows not yet uploaded.
            deleteImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    try {
                        final ScanFileData scanFileData = scanFileDataList.get(getPosition());
                        // The same index is removed from both lists so every remaining status
                        // stays aligned with its item.
                        scanFileDataList.remove(getPosition());
                        fileStatus.remove(getPosition());

                        Log.e("getV_PKId",String.valueOf(scanFileData.getV_PKId()));
                        // Opens the store for writing, deletes the row matching both the key and
                        // the voucher id, logs the returned count and closes the store again.
                        interimScanTable = interimScanTable.openToWrite();
                        Log.e("Count ", "" + interimScanTable.FN_DeleteScan(scanFileData.getV_PKId(), scanFileData.getV_VoucherId()));
                        interimScanTable.close();
                        // Redraws every row, since each following row has shifted up by one
                        // position.
                        notifyDataSetChanged();
                        // Tells the hosting activity which position was removed so it can react to
                        // the deletion.
                        onDeleteClick(getPosition());

                    } catch (Exception e) {
                        // A failure anywhere above is only logged; steps already done, such as
                        // removing items from the lists, stay in effect.
                        Log.e("Exception ", e.toString());
                    }
                }
            });
        }

    }


    /**
     * scanFileDataList and fileStatus must be the same length and in the same order, since rows
     * read both by one index.
     */
    public UploadingListAdapter(Context context, UploadingList_Activity uploadingList_activity, List<ScanFileData> scanFileDataList,List<String> fileStatus) {
        this.mcontext = context;
        this.generalScreenMode=new GeneralScreenMode(mcontext);
        this.scanFileDataList = scanFileDataList;
        this.fileStatus=fileStatus;
        // The context must be an UploadingList_Activity, or this cast throws ClassCastException
        // when the adapter is built.
        onClickItemDeleteListener=(UploadingList_Activity)mcontext;
        this.uploadingList_activity=uploadingList_activity;
    }

    @Override
    public UploadingListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uploadinglistview_adapter, parent, false);

        return new UploadingListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final UploadingListAdapter.MyViewHolder holder, final int position) {
        // Name and status come from the two parallel lists at the same position.
        final ScanFileData scanFileData = scanFileDataList.get(position);
        holder.txtfileName.setText(scanFileData.getV_FileName().toString());
        holder.txtstatus.setText(fileStatus.get(position));
        // The comparison lowercases the status first, so "Uploaded" and "UPLOADED" also hide the
        // delete icon.
        if (fileStatus.get(position).toLowerCase().equals("uploaded")){
            holder.deleteImageView.setVisibility(View.GONE);
        }else {
            holder.deleteImageView.setVisibility(View.VISIBLE);
        }


        // Uppercased extension used to choose how the path line below is filled.
        String extension = generalScreenMode.FN_GetFileExtension(scanFileData.getV_FileName().toString()).toUpperCase();

        if (extension.equalsIgnoreCase(".JPG1") || extension.equalsIgnoreCase(".PNG1") || extension.equalsIgnoreCase(".JPEG1")|| extension.equalsIgnoreCase(".PDF1")) {

            switch( generalScreenMode.FN_GetFileExtension(scanFileData.getV_FileName().toString()).toUpperCase()){
                case ".PDF":
                    if (scanFileData.getV_Mode().toLowerCase().equals("temp")) {
                        String path = scanFileData.getV_pdfUri().toString();

                        System.out.println("Document Flow4 :" + path);

                        if (LoginScreen.enPDFbfview.equalsIgnoreCase("Y")) {
                            Intent intent = new Intent(mcontext, DocViewerActivity.class);
                            intent.putExtra("urlFile",path);
                            intent.putExtra("urlTpe","P");
                            intent.putExtra("urlFlag","B");
                            mcontext.startActivity(intent);
                        } else {
                            Toast.makeText(mcontext, "PDF File Can't able to view until save", Toast.LENGTH_SHORT).show();
                        }


                    } else {


                        Intent intent = new Intent(mcontext, DocViewerActivity.class);
                        intent.putExtra("urlTpe","P");
                        intent.putExtra("urlFlag","A");
                        mcontext.startActivity(intent);


                    }
                    break;

                case ".JPG":
                case ".PNG":
                case ".JPEG":
                {


                    Log.e("", String.valueOf(generalScreenMode.FN_CheckFileExist(scanFileData.getV_FilePath())));

                    if (generalScreenMode.FN_CheckFileExist(scanFileData.getV_FilePath())) {
                        holder.txtfilepath.setVisibility(View.VISIBLE);
                        holder.txtfilepath.setText(scanFileData.getV_FilePath());
                    } else {
                        if (generalScreenMode.FN_CheckFileExist(GeneralScreenMode.MediaPath + "/" + scanFileData.getV_FileName())) {
                            holder.txtfilepath.setVisibility(View.VISIBLE);
                            holder.txtfilepath.setText(GeneralScreenMode.MediaPath + "/");
                        } else {
                            holder.txtfilepath.setVisibility(View.GONE);
                            holder.txtfilepath.setText(GeneralScreenMode.MediaPath + "/");
                        }

                    }

                }
            break;

                default:
                {
                    break;

                }

            }
        }else {
            // Every case sets both visibility and text because recycled holders keep the previous
            // row's state.
            switch( generalScreenMode.FN_GetFileExtension(scanFileData.getV_FileName().toString()).toUpperCase()){
                case ".DOC":
                case ".DOCX":
                case ".PDF":
                case ".XLS":
                case ".XLSX":
                case ".XLSB":
                case ".PPT":
                case ".PPTX":
                {

                    // A stored path that exists is shown in full.
                    if (generalScreenMode.FN_CheckFileExist(scanFileData.getV_FilePath())) {
                        holder.txtfilepath.setVisibility(View.VISIBLE);
                        holder.txtfilepath.setText(scanFileData.getV_FilePath());
                    } else {
                        // Otherwise the download folder is checked by file name; when the file is
                        // found there only the folder, ending in "/", is shown, and when it is not
                        // the line is hidden.
                        if (generalScreenMode.FN_CheckFileExist(GeneralScreenMode.Downloadpath + "/" + scanFileData.getV_FileName().toString())) {
                            holder.txtfilepath.setVisibility(View.VISIBLE);
                            holder.txtfilepath.setText(GeneralScreenMode.Downloadpath + "/");
                        } else {
                            holder.txtfilepath.setVisibility(View.GONE);
                            holder.txtfilepath.setText(GeneralScreenMode.Downloadpath + "/");
                        }

                    }

                }
                break;

                case ".JPG":
                case ".PNG":
                case ".JPEG":
                {

                    Log.e("", String.valueOf(generalScreenMode.FN_CheckFileExist(scanFileData.getV_FilePath())));
                    // Images follow the same three steps as documents, but fall back to the media
                    // folder instead of the download folder.
                    if (generalScreenMode.FN_CheckFileExist(scanFileData.getV_FilePath())) {
                        holder.txtfilepath.setVisibility(View.VISIBLE);
                        holder.txtfilepath.setText(scanFileData.getV_FilePath());
                    } else {
                        if (generalScreenMode.FN_CheckFileExist(GeneralScreenMode.MediaPath + "/" + scanFileData.getV_FileName())) {
                            holder.txtfilepath.setVisibility(View.VISIBLE);
                            holder.txtfilepath.setText(GeneralScreenMode.MediaPath + "/");
                        } else {
                            holder.txtfilepath.setVisibility(View.GONE);
                            holder.txtfilepath.setText(GeneralScreenMode.MediaPath + "/");
                        }

                    }



                }

                break;

                default:
                {
                    // Types without a known location get no path line, and the text is cleared so
                    // a recycled view shows no stale path.
                    holder.txtfilepath.setVisibility(View.GONE);
                    holder.txtfilepath.setText("");
                    break;

                }

            }
        }



    }

    @Override
    public int getItemCount(){

        // Row count follows the item list alone, so fileStatus must hold at least as many entries.
        return scanFileDataList.size();
    }

    /**
     * Callback the hosting activity implements to learn the position of each deleted row.
     */
    public interface OnClickItemDeleteListener{
        public void onDeleteClick(int position);
    }

    public void onDeleteClick(int position){

        // Forwards straight to the activity captured in the constructor.
        onClickItemDeleteListener.onDeleteClick(position);

    }

}
