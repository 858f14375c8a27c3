/*
 * Shows a list of mail items in a RecyclerView, one row per ReadMailData, with received date,
 * sender, subject and attachment names. Each row has a pair of buttons that toggle the item's
 * checked flag. The flag is stored on the data object itself, so it survives rebinding, and each
 * change is reported to ReadMailActivity by position. Tapping the row's load area asks the
 * activity to open that mail. The mode string given at construction decides where attachment names
 * come from.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ReadMailData;
import com.eldenex.UnoPackage.R;
import com.eldenex.commonactivity.ReadMailActivity;
import com.eldenex.library.GeneralScreenMode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ReadMailAdapter extends RecyclerView.Adapter<ReadMailAdapter.MyViewHolder> {
    GeneralScreenMode generalScreenMode;
    ArrayList<ReadMailData> readMailDataArrayList = new ArrayList<>();
    Context mcontext;
    ReadMailData readMailData;
    /**
     * Records the selection state last set from a row's buttons, keyed by adapter position.
     * Entries are added only by the two click handlers in onBindViewHolder.
     */
    HashMap<Integer, Boolean> HashList = new HashMap<Integer, Boolean>();
    ReadMailActivity readMailActivity;
    /**
     * Compared case-insensitively with "SERVER" in onBindViewHolder. Any other value, including
     * the empty default, takes the file-path branch.
     */
    String _MailModeType = "";

    public ReadMailAdapter(ArrayList<ReadMailData> readMailData, Context mcontext, ReadMailActivity readMailActivity, String _MailModeType) {
        this.mcontext = mcontext;
        this.readMailDataArrayList = readMailData;
        HashList.clear();
        this.readMailActivity = readMailActivity;
        this._MailModeType = _MailModeType;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_reciveddate, txt_emailfrom, txt_subject, txt_attachment;
        public ImageButton imgbtnshowimage, img_showdet;
        public ImageView img_attachdoc;
        public LinearLayout relative;
        public RelativeLayout relloadmail;
        public Button selectedImage;


        public MyViewHolder(View view) {
            super(view);
            txt_reciveddate = (TextView) view.findViewById(R.id.txt_reciveddate);
            txt_emailfrom = (TextView) view.findViewById(R.id.txt_emailfrom);
            txt_subject = (TextView) view.findViewById(R.id.txt_subject);
            txt_attachment = (TextView) view.findViewById(R.id.txt_attachment);
            img_attachdoc = (ImageView) view.findViewById(R.id.img_attachdoc);
            selectedImage = (Button) view.findViewById(R.id.selectedImage);
            imgbtnshowimage = (ImageButton) view.findViewById(R.id.imgbtnshowimage);
            img_showdet = (ImageButton) view.findViewById(R.id.img_showdet);
            relative = (LinearLayout) view.findViewById(R.id.relative);
            relloadmail = (RelativeLayout) view.findViewById(R.id.relloadmail);

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();

                }

            });
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.readmail_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Turning off recycling, together with one view type per position in getItemViewType,
        // keeps each holder tied to one row. That way the attachment text appended below is not
        // stacked on another row's text.
        holder.setIsRecyclable(false);
        readMailData = readMailDataArrayList.get(position);
        String strrecdate = readMailData.get_MailRecivedDate().toString();
        ArrayList<String> array = new ArrayList<String>();
        // The received date is split on '+' and only the first piece is shown. For a value "X+Y"
        // the row reads "Mail Date  : X", and a value with no '+' is shown whole.
        String actualnumbers[] = strrecdate.split("[+]");
        for (String st : actualnumbers) {
            array.add(st);
        }

        for (int i = 0; i < array.size(); i++) {
            holder.txt_reciveddate.setText("Mail Date  : " + array.get(0));
        }
        holder.txt_emailfrom.setText("Mail From : " + readMailData.get_MailFromId().toString());
        holder.txt_subject.setText("Subject      : " + readMailData.get_MailSubject().toString());
        String _Attachment = readMailData.get_Attachments().toString();

        ArrayList<String> arrayattachment = new ArrayList<String>();
        // SERVER mode takes attachment names from one comma-separated string, so "a.pdf,b.doc"
        // becomes two lines, a.pdf and b.doc, each followed by the platform line separator. An
        // empty string leaves the attachment icon at its layout visibility.
        if (_MailModeType.toUpperCase().equals("SERVER")) {
            if (readMailData.get_Attachments().length() != 0) {
                holder.img_attachdoc.setVisibility(View.VISIBLE);
                String attachment[] = _Attachment.split(",");
                for (String st1 : attachment) {
                    arrayattachment.add(st1);
                }
                int size = arrayattachment.size();
                for (int i = 0; i < arrayattachment.size(); i++) {
                    holder.txt_attachment.append(arrayattachment.get(i) + System.getProperty("line.separator"));
                }
            }
        } else {
            // Other modes hold full file paths and show only the last path element of each, so
            // "/x/y/report.pdf" appears as report.pdf.
            if (readMailData.get_arrayList_FilePath().size() > 0) {
                holder.img_attachdoc.setVisibility(View.VISIBLE);
                for (int i = 0; i < readMailData.get_arrayList_FilePath().size(); i++) {
                    File file = new File(readMailData.get_arrayList_FilePath().get(i));
                    holder.txt_attachment.append(file.getName().toString() + System.getProperty("line.separator"));
                }
            }
        }

        // The row's look is derived from the stored checked flag on every bind. Unchecked rows are
        // transparent and offer selectedImage, while checked rows are light grey and offer
        // imgbtnshowimage, so only one of the two buttons is visible.
        if (!readMailDataArrayList.get(position).is_ischk()) {

            holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.transparent));
            holder.selectedImage.setVisibility(View.VISIBLE);
            holder.imgbtnshowimage.setVisibility(View.GONE);
        } else {

            holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(R.color.approvalSelect_LightGrey));
            holder.selectedImage.setVisibility(View.GONE);
            holder.imgbtnshowimage.setVisibility(View.VISIBLE);
        }

        // Selecting acts only when the item is unchecked, so a repeated tap does nothing. It
        // updates the data flag first, then the views, the local map and finally the activity, all
        // using the position captured at bind time.
        holder.selectedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!readMailDataArrayList.get(position).is_ischk()) {
                    readMailDataArrayList.get(position).set_ischk(true);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(R.color.approvalSelect_LightGrey));
                    holder.selectedImage.setVisibility(View.GONE);
                    holder.imgbtnshowimage.setVisibility(View.VISIBLE);
                    HashList.put(position, true);
                    readMailActivity.FN_SetSelectedValuepos(position, true);
                }
            }
        });


        // Mirror of the select handler: it clears the flag only if it is set and reports false to
        // the activity for the same position.
        holder.imgbtnshowimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (readMailDataArrayList.get(position).is_ischk()) {
                    readMailDataArrayList.get(position).set_ischk(false);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(android.R.color.transparent));
                    holder.selectedImage.setVisibility(View.VISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.GONE);
                    HashList.put(position, false);
                    readMailActivity.FN_SetSelectedValuepos(position, false);
                }
            }
        });

        holder.relloadmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening a mail is handed to the activity by position.
                readMailActivity.FN_CallViewMail(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        Log.d("LOG_TAG", String.valueOf(readMailDataArrayList.size()));
        return readMailDataArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView does not hand
        // one row's holder to another position. onCreateViewHolder ignores the type and inflates
        // the same layout each time.
        return position;
    }

}
