/*
 * A RecyclerView adapter that lists mail attachments given as file paths, showing only each file's
 * name per row. A tap on a row sends the path, the file name and the row's current adapter
 * position to the MailViewActivity passed to the constructor. The constructor also builds a
 * GeneralScreenMode from the context. FN_CallScan uses it to open a path in the viewer directly,
 * without going through the activity. FN_drawable_for_Deviation recolours a background drawable
 * according to its concrete type.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ScanFileData;
import com.eldenex.UnoPackage.R;
import com.eldenex.commonactivity.MailViewActivity;
import com.eldenex.library.GeneralScreenMode;

import java.io.File;
import java.util.ArrayList;

public class MailAttachmentAdapter extends RecyclerView.Adapter<MailAttachmentAdapter.MyViewHolder> {
    Context mcontext;
    String V_ScrenMode;
    private Activity mactivity;
    ArrayList<String > scanFileDataList;
    GeneralScreenMode generalScreenMode;
    MailViewActivity mailViewActivity;

    /**
     * Wraps a bare file path in a ScanFileData record and opens it through GeneralScreenMode. The
     * record's name is the last path segment, its type is the upper-cased extension, and its
     * source tag is "GALLERY". The stored context is cast to Activity, so the adapter must be
     * built with an Activity context for this call to work.
     */
    public void FN_CallScan(String Fpath)
    {
        File file = new File(Fpath);
        String extension = generalScreenMode.FN_GetFileExtension(file.getName());
        ScanFileData sData = new ScanFileData("temp", 0, 0,"",file.getName(),Fpath,extension.toUpperCase(),"","GALLERY","","","","",null);
        generalScreenMode.goToViewFileMode((Activity) mcontext, Fpath, sData.getV_FileName().toString(),"", sData);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView lbl_filename;
        public LinearLayout linearLayout;



        public MyViewHolder(View view) {
            super(view);
            lbl_filename = (TextView) view.findViewById(R.id.lbl_filename);
            linearLayout = (LinearLayout)view.findViewById(R.id.linearLayout);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getPosition() is read when the tap happens, not when the row is bound, so
                    // the path always matches the row that is currently shown.
                    String str_filepath = scanFileDataList.get(getPosition()).toString();
                    File file = new File(String.valueOf(str_filepath));
                    mailViewActivity.goToViewFileMode(str_filepath, file.getName(),getPosition());
                }
            });
        }



    }


    /**
     * Only the caller's list reference is stored, so later changes to that list show up after the
     * adapter is notified.
     */
    public MailAttachmentAdapter(Context context,ArrayList<String> scanFileDataList,MailViewActivity mailViewActivity) {
        this.mcontext = context;
        this.scanFileDataList= scanFileDataList;
        this.generalScreenMode = new GeneralScreenMode(mcontext);
        this.mailViewActivity=mailViewActivity;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.mailattachmentlist, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Only the last path segment is displayed, e.g. "/storage/docs/inv.pdf" shows as
        // "inv.pdf".
        File file = new File(scanFileDataList.get(position));
        holder.lbl_filename.setText(String.valueOf(file.getName()));

    }




    @Override
    public int getItemCount() {
        return scanFileDataList.size();
    }




    /**
     * The drawable's type decides the colour. A ShapeDrawable's paint turns holo orange. A
     * GradientDrawable gets a red fill and a red 3px stroke. A ColorDrawable turns holo red. Any
     * other type is left as it is.
     */
    public void FN_drawable_for_Deviation(Drawable background) {
        if (background instanceof ShapeDrawable) {
            ((ShapeDrawable)background).getPaint().setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));
        } else if (background instanceof GradientDrawable) {
            ((GradientDrawable)background).setColor(mcontext.getApplicationContext().getResources().getColor(R.color.red));
            ((GradientDrawable)background).setStroke(3,mcontext.getApplicationContext().getResources().getColor(R.color.red));
        } else if (background instanceof ColorDrawable) {
            ((ColorDrawable)background).setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }
    }


}
