/*
 * Lists scanned PDF files and hands the tapped row's map back to the file chooser screen. Each row
 * is a map with the keys FileName, FilePath and FileSize, and every row shows the same PDF icon.
 * After setFilter swaps in a new copy of a search result, binding and taps read from that copy
 * rather than from the list given to the constructor.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.UnoPackage.R;
import com.eldenex.commonactivity.ChoosePDFFile;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;
import java.util.HashMap;

public class ChoosePDFAdapter extends RecyclerView.Adapter<ChoosePDFAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView txtfileName, txtfilepath, txtfileSize;
        public ImageView imagefileicon;
        public MyViewHolder(final View view) {
            super(view);
            imagefileicon = (ImageView) view.findViewById(R.id.imagefileicon);
            txtfileName = (TextView) view.findViewById(R.id.txtfilename);
            txtfilepath = (TextView) view.findViewById(R.id.txtfilepath);
            txtfileSize = (TextView) view.findViewById(R.id.txtfileSize);

            // The row is looked up by its current position in the adapter's list at tap time, so
            // after setFilter a tap maps to the filtered entry, and returnIntent receives the
            // whole map, not just the name.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("FileName",scanFileDataList.get(getPosition()).get("FileName"));
                    choosePDFFile.returnIntent(scanFileDataList.get(getPosition()));
                }
            });
        }
    }

    Context mcontext;
    private ArrayList<HashMap<String, String>> scanFileDataList;
    GeneralScreenMode generalScreenMode;
    ChoosePDFFile choosePDFFile;

    public ChoosePDFAdapter(Context context,ChoosePDFFile chooses, ArrayList<HashMap<String, String>> scanFileDataList) {
        this.mcontext = context;
        this.generalScreenMode = new GeneralScreenMode(mcontext);
        this.scanFileDataList = scanFileDataList;
        this.choosePDFFile = chooses;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.choose_pdf_file_adapter, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Each map needs all three keys, since toString is called on every looked-up value.
        HashMap<String, String> filedata = scanFileDataList.get(position);
        holder.txtfileName.setText(filedata.get("FileName").toString());
        holder.txtfilepath.setText(filedata.get("FilePath").toString());
        holder.txtfileSize.setText(filedata.get("FileSize").toString());
        holder.imagefileicon.setImageDrawable(mcontext.getResources().getDrawable(R.mipmap.ic_pdf));
    }

    @Override
    public int getItemCount() {
        return scanFileDataList.size();
    }

    /**
     * Copies searchList into a fresh list before refreshing, so later changes to the caller's list
     * do not alter the rows. An empty searchList leaves no rows.
     */
    public void setFilter(ArrayList<HashMap<String, String>> searchList) {
        scanFileDataList = new ArrayList<>();
        scanFileDataList.addAll(searchList);
        notifyDataSetChanged();
    }
}
