/*
 * Lists scanned files with a name, a file icon and a download button, and sends a tapped row or a
 * pressed button to the Downloadfile handler through goToViewFileMode. The file extension decides
 * the local folder: document types go under GeneralScreenMode.DocuMentPath and image types under
 * GeneralScreenMode.MediaPath. onBindViewHolder works out that path, hides the download button
 * when the file is found, and tints both icons. The fields V_FullFilePath and DownloadFileUrl are
 * scratch values that each bind rewrites, so every row's listener works from copies taken during
 * its own bind.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.ViewScanData;
import com.eldenex.UnoPackage.Downloadfile;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.io.File;
import java.util.List;

public class ViewScanAdapter extends RecyclerView.Adapter<ViewScanAdapter.MyViewHolder> {

    /**
     * Kept by reference. Both the holder's row click and each bind read it by position.
     */
    private List<ViewScanData> viewScanDataList;
    /**
     * Receives every open or download request, along with the local path, file name, download URL,
     * record and ScanFileData.
     */
    private  Downloadfile downloadfile;
    Context mcontext;
    GeneralScreenMode generalScreenMode;
    /**
     * Set during each bind from the row's extension. It is read only while that same bind runs and
     * when the bind copies it for the button listener.
     */
    String  V_FullFilePath ="";
    /**
     * Set during each bind to the download URL for the row's DockPkId, then copied for the button
     * listener.
     */
    String DownloadFileUrl ="";

    public ViewScanAdapter(Context context,Downloadfile df,List<ViewScanData> moviesList) {
        mcontext = context;
        generalScreenMode = new GeneralScreenMode(mcontext);
        this.viewScanDataList = moviesList;
        this.downloadfile = df;
        generalScreenMode = new GeneralScreenMode(mcontext);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageButton imagefiledwn;
        public ImageView imagefileicon;
        public TextView txtfileName;


        public MyViewHolder(View view) {
            super(view);
            imagefileicon =  (ImageView) view.findViewById(R.id.imagefileicon);
            txtfileName = (TextView) view.findViewById(R.id.txtfilename);
            imagefiledwn = (ImageButton) view.findViewById(R.id.imagefiledwn);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getPosition gives the holder's current position, which picks the record that
                    // is on screen now rather than the one captured at creation.
                    final ViewScanData viewScanData  = viewScanDataList.get(getPosition());
                    // Built the same way as in onBindViewHolder, with the path always formed from
                    // MediaPath and the file name.
                    ScanFileData scanFileData = new ScanFileData("view",viewScanData.getDockPkId(),viewScanData.getVoucherPkId(),viewScanData.getVoucherId(),
                            viewScanData.getFileName(),
                            GeneralScreenMode.MediaPath+ "/"+ viewScanData.getFileName(),viewScanData.getFileExtension(),"img","","","","","",null);
                      // This checks the record's own stored path, not the extension-based folder
                      // path that onBindViewHolder checks.
                      File file = new File(viewScanData.getFilePath().toString());
                    // This local name hides the field of the same name, so the field is not
                    // changed by a click. The URL is the shared base followed by "ImageID=" and
                    // the DockPkId, e.g. a DockPkId of 42 gives the base plus "ImageID=42".
                    String DownloadFileUrl = GeneralScreenMode.DownloadFileUrl+"ImageID="+viewScanData.getDockPkId();
                    // When the stored file exists, both extension groups open its absolute path.
                    // Otherwise each group builds a path in its own folder.
                    if (file.exists()) {
                        Log.e("Extension",generalScreenMode.FN_GetFileExtension(viewScanData.getFileName().toString()));
                        // The cases include the leading dot, so a name matches only if the
                        // extension comes back with the dot, e.g. "scan.jpg" giving ".jpg" and
                        // then ".JPG". Any other extension matches no case, and the click does
                        // nothing.
                        switch (generalScreenMode.FN_GetFileExtension(viewScanData.getFileName().toString()).toUpperCase())
                        {
                            case ".DOC":
                            case ".DOCX":
                            case ".PDF":
                            case ".XLS":
                            case ".XLSX":
                            case ".XLSB":
                            case ".PPT":
                            case ".PPTX":
                            case ".TXT":
                                downloadfile.goToViewFileMode(file.getAbsolutePath().toString(),viewScanData.getFileName(),DownloadFileUrl,viewScanData,scanFileData);
                                break;
                            case ".JPG":
                            case ".PNG":
                            case ".JPEG":
                            case ".TIF":
                                downloadfile.goToViewFileMode(file.getAbsolutePath().toString(),viewScanData.getFileName(),DownloadFileUrl,viewScanData,scanFileData);
                                break;

                        }
                    }
                    else
                    {
                        Log.e("Extension",generalScreenMode.FN_GetFileExtension(viewScanData.getFileName().toString()));
                        Log.e("DownloadFileUrl", DownloadFileUrl);

                        switch (generalScreenMode.FN_GetFileExtension(viewScanData.getFileName().toString()).toUpperCase())
                        {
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
                                // A document that is not stored locally is expected under
                                // DocuMentPath with its file name.
                                String fullFilePath = GeneralScreenMode.DocuMentPath+ "/"+ viewScanData.getFileName().toString();
                                downloadfile.goToViewFileMode(fullFilePath,viewScanData.getFileName(),DownloadFileUrl,viewScanData,scanFileData);
                                break;
                            }
                            case ".JPG":
                            case ".PNG":
                            case ".JPEG":
                            case ".TIF":
                            {
                                // An image that is not stored locally is expected under MediaPath
                                // with its file name.
                                String fullFilePath = GeneralScreenMode.MediaPath+ "/"+ viewScanData.getFileName().toString();
                                downloadfile.goToViewFileMode(fullFilePath,viewScanData.getFileName(),DownloadFileUrl,viewScanData,scanFileData);
                                break;
                            }

                        }
                    }

                }
            });
        }
    }

    @Override
    public ViewScanAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.scanlist, parent, false);

        return new ViewScanAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewScanAdapter.MyViewHolder holder, int position) {
        final ViewScanData viewScanData = viewScanDataList.get(position);
        final ScanFileData scanFileData = new ScanFileData("view",viewScanData.getDockPkId(),viewScanData.getVoucherPkId(),viewScanData.getVoucherId(),
                viewScanData.getFileName(),
                GeneralScreenMode.MediaPath+ "/"+ viewScanData.getFileName(),viewScanData.getFileExtension(),"img","","","","","",null);
        DownloadFileUrl = GeneralScreenMode.DownloadFileUrl+"ImageID="+viewScanData.getDockPkId();
        holder.txtfileName.setText(viewScanData.getFileName());
        // For an extension outside both lists V_FullFilePath is not reassigned, so it keeps
        // whatever the previous bind stored.
        switch (generalScreenMode.FN_GetFileExtension(viewScanData.getFileName().toString()).toUpperCase())
        {
            case ".DOC":
            case ".DOCX":
            case ".PDF":
            case ".XLS":
            case ".XLSX":
            case ".XLSB":
            case ".PPT":
            case ".PPTX":
            case ".TXT":
                V_FullFilePath = GeneralScreenMode.DocuMentPath+ "/"+ viewScanData.getFileName().toString();
                break;
            case ".JPG":
            case ".PNG":
            case ".JPEG":
            case ".TIF":
                V_FullFilePath = GeneralScreenMode.MediaPath+ "/"+ viewScanData.getFileName().toString();
                break;

        }
        // The first check uses the lowercased path. Whenever it succeeds the button is hidden,
        // whatever the type.
        if (generalScreenMode.FN_CheckFileExist(V_FullFilePath.toLowerCase()))
        {
            Log.e("=====","Exists");
            switch (generalScreenMode.FN_GetFileExtension(viewScanData.getFileName().toString()).toUpperCase())
            {
                case ".DOC":
                case ".DOCX":
                case ".PDF":
                case ".XLS":
                case ".XLSX":
                case ".XLSB":
                case ".PPT":
                case ".PPTX":
                case ".TXT":
                    holder.imagefiledwn.setVisibility(View.GONE);

                    break;
                case ".JPG":
                case ".PNG":
                case ".JPEG":
                case ".TIF":
                    holder.imagefiledwn.setVisibility(View.GONE);

                    break;

            }
        }
        else
        {
            Log.e("=====","Not Exists");
            // If the lowercased path is not found, documents get a second check with the path in
            // its original case, but images always show the button. So the two groups can differ
            // when only the original-case path is found.
            switch (generalScreenMode.FN_GetFileExtension(viewScanData.getFileName().toString()).toUpperCase())
            {
                case ".DOC":
                case ".DOCX":
                case ".PDF":
                case ".XLS":
                case ".XLSX":
                case ".XLSB":
                case ".PPT":
                case ".PPTX":
                case ".TXT":
                    if (generalScreenMode.FN_CheckFileExist(V_FullFilePath))
                    {
                        holder.imagefiledwn.setVisibility(View.GONE);
                    }
                    else
                    {
                        holder.imagefiledwn.setVisibility(View.VISIBLE);
                    }
                    break;
                case ".JPG":
                case ".PNG":
                case ".JPEG":
                case ".TIF":
                    holder.imagefiledwn.setVisibility(View.VISIBLE);

                    break;

            }
        }
        // Both icons are drawn with the same tint colour through settingIconsColor on every bind,
        // so a reused holder never keeps a stale drawable.
        holder.imagefileicon.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_fileicon_24dp,R.color.actionbariconcolor));
        holder.imagefiledwn.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_file_download_24dp,R.color.actionbariconcolor));
        // the fields are overwritten by later binds, so keep this row's values
        final String fullFilePath = V_FullFilePath;
        final String downloadFileUrl = DownloadFileUrl;
        holder.imagefiledwn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An extension outside both lists matches no case, so pressing the button does
                // nothing.
                switch (generalScreenMode.FN_GetFileExtension(viewScanData.getFileName().toString()).toUpperCase())
                {
                    case ".DOC":
                    case ".DOCX":
                    case ".PDF":
                    case ".XLS":
                    case ".XLSX":
                    case ".XLSB":
                    case ".PPT":
                    case ".PPTX":
                    case ".TXT":
                        // This uses the captured path and URL, not the fields, so the button opens
                        // the file for the row it was bound to.
                        downloadfile.goToViewFileMode(fullFilePath,viewScanData.getFileName(),downloadFileUrl,viewScanData,scanFileData);
                        break;
                    case ".JPG":
                    case ".PNG":
                    case ".JPEG":
                    case ".TIF":
                        downloadfile.goToViewFileMode(fullFilePath,viewScanData.getFileName(),downloadFileUrl,viewScanData,scanFileData);
                        break;

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return viewScanDataList.size();
    }



}
