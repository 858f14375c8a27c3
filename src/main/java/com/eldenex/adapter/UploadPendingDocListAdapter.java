/*
 * Lists scanned documents that are still waiting to be uploaded, showing each row's voucher
 * number, file name and on-disk size in kilobytes. onBindViewHolder fills a row from the
 * ScanFileData at the same index of the list passed to the constructor and wires a row tap to
 * goToViewFileMode. That method checks the file on disk and picks a viewer by file extension:
 * images go to ViewDocument_Activity, other types go to FileOpen.openFile, and a missing file gets
 * a message. openDetailDialog separately starts CommonVoucherDetailDialog for a list of paid
 * vouchers.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.FileOpen;
import com.eldenex.Class.PaidVoucherData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.commonactivity.ViewDocument_Activity;
import com.eldenex.dialog.CommonVoucherDetailDialog;
import com.eldenex.library.GeneralScreenMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class UploadPendingDocListAdapter extends RecyclerView.Adapter<UploadPendingDocListAdapter.MyViewHolder> {
    Context mcontext;
    /**
     * Selection flags keyed by row position; getSelectionList reads them back to count the
     * selected rows.
     */
    HashMap<Integer, Boolean> HashList=new HashMap<Integer, Boolean>();
    private ArrayList<ScanFileData> uploadPendingDataArrayList;
    MainNavigationDrawerActivity mainNavigationDrawerActivity;
    GeneralScreenMode generalScreenMode;
    /**
     * FullPath and scanFileData1 keep the path and item of the most recent goToViewFileMode call,
     * so they are shared state that each tap overwrites.
     */
    String FullPath = null;
    ScanFileData scanFileData1;
    /**
     * Counts the true flags by reading keys 0 through size()-1 in turn, so every position in that
     * range needs an entry; an empty map gives 0.
     */
    public  int getSelectionList(){
        int count=0;
        for (int i=0;i<HashList.size();i++){
            if (HashList.get(i))
                count++;
        }
        return count;
    }

    /**
     * Anchor view handed to ShowMesg when the tapped file is not on disk.
     */
    View view_snackbar;

    public UploadPendingDocListAdapter(Context context, MainNavigationDrawerActivity mainNavigationDrawerActivity, ArrayList<ScanFileData> uploadPendingDataArrayList) {
        this.mcontext = context;
        this.uploadPendingDataArrayList = uploadPendingDataArrayList;
        this.mainNavigationDrawerActivity=mainNavigationDrawerActivity;
        // One GeneralScreenMode per adapter supplies folder creation, extension parsing and the
        // message helper used in goToViewFileMode.
        generalScreenMode =new GeneralScreenMode(mcontext);


    }

    @Override
    public UploadPendingDocListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upload_pending_doc_listadapter, parent, false);
        return new UploadPendingDocListAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "refresh");
        final ScanFileData scanFileData = uploadPendingDataArrayList.get(position);
        holder.txtvoucherNo.setText(scanFileData.getV_VoucherId());

        File fileimage = new File(scanFileData.getV_FilePath());
        // Integer division truncates toward zero, so a 2560-byte file shows "2 KB " and anything
        // under 1024 bytes shows "0 KB "; a missing file has length 0 and also shows 0.
        long b = (fileimage.length() / 1024);
        int file_size = Integer.parseInt(String.valueOf(b));
        holder.txtFileName.setText(scanFileData.getV_FileName().toString());
        holder.txtFilesize.setText(String.valueOf(file_size) + " KB ");


        holder.linear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
              // The item is captured per bind, so each row opens its own file; no download URL
              // applies here, so an empty string is passed.
              goToViewFileMode(scanFileData.getV_FilePath(),scanFileData.getV_FileName(),"",scanFileData);
            }
        });



    }

    @Override
    public int getItemCount() {
        return uploadPendingDataArrayList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtvoucherNo, txtFilesize, txtFileName;
        public LinearLayout linear;
        ImageButton imgbtnshowimage;


        public MyViewHolder(View itemView) {
            super(itemView);
            txtvoucherNo = (TextView) itemView.findViewById(R.id.txtvoucherNo);
            txtFilesize = (TextView) itemView.findViewById(R.id.txtFilesize);
            txtFileName = (TextView) itemView.findViewById(R.id.txtFileName);
            imgbtnshowimage = (ImageButton) itemView.findViewById(R.id.imgbtnshowimage);
            linear = (LinearLayout) itemView.findViewById(R.id.linear);
            Log.e("PaidVouchersListAdapter", "In PaidVouchersListAdapter");
        }
    }
    //call details openDetails
    public void openDetailDialog(ArrayList<PaidVoucherData> vPaidVoucherArrayList) {
        Log.e("On click", "In PaidVouchersListAdapter");
        // The list goes out as an intent extra with the type flag "Paid", which tells the dialog
        // screen what kind of vouchers it receives.
        Intent intent = new Intent(mcontext, CommonVoucherDetailDialog.class);
        intent.putExtra("v_type", "Paid");
        intent.putExtra("paidVoucherDataArrayList", vPaidVoucherArrayList);
        mcontext.startActivity(intent);
    }
    public void goToViewFileMode(String imagepath,String filename,String url,ScanFileData scanFileData) {

        try {

                // Keeps a reference to the tapped item, which the image branch below updates
                // before handing it on.
                scanFileData1=scanFileData;
                //storage checking
                generalScreenMode.FN_CreateFolder();

                        FullPath =imagepath;

                        Log.e("listener", FullPath);
                        File file = new File(FullPath);
                        Integer.parseInt(String.valueOf(file.length() / 1024));
                        Log.e("FileUrl", url);

                        Log.e("myFile", file.getAbsolutePath().toString());
                        // Only a file present on disk is opened; otherwise the user sees a "File
                        // Not Availble" message instead.
                        if (file.exists()) {

                            // The extension is uppercased so ".jpg", ".Jpg" and ".JPG" all reach
                            // the same image case.
                            String F_name=generalScreenMode.FN_GetFileExtension(filename).toUpperCase();
                            switch (F_name) {
                                case ".JPG":
                                case ".PNG":
                                case ".JPEG": {
                                    // Writes the checked path back into the item so the viewer
                                    // activity receives the same path that was just tested for
                                    // existence.
                                    scanFileData1.setV_FilePath(FullPath.toString());
                                    Intent intent = new Intent(mcontext, ViewDocument_Activity.class);
                                    intent.putExtra("scanFileData", scanFileData1);
                                    mcontext.startActivity(intent);
                                }


                                break;

                                default: {
                                    // Any extension other than the three image types goes to
                                    // FileOpen together with the item's stored URI string.
                                    FileOpen.openFile(mcontext, file,scanFileData1.getV_uristring());


                                }
                                break;

                            }

                        } else {
                            generalScreenMode.ShowMesg(view_snackbar, "File Not Availble");


                        }

        }catch(Exception e)
        {
            // Any failure while opening is only logged, so the list stays on screen unchanged.
            Log.e("goToViewFileMode",e.toString());

        }
    }
}
