/*
 * Binds each StudentApprovalData in the given list to a student_approval_list_row showing its
 * application details, an editable remarks field and a selection badge. Selection is kept in two
 * places that every bind and tap update together: the item's own selected flag and the HashList
 * map that getSelectionList counts. Tapping the badge selects a row, tapping the check icon
 * deselects it and a long press toggles it. Each change reports to the StudentApprovalActivity,
 * which enters action mode when the count reaches one, leaves it at zero and otherwise gets a
 * "Selected n" label. Remark edits are written straight back into the data object, and detail
 * views open through CallDetails.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.StudentApprovalData;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.StudentApprovalActivity;
import com.eldenex.library.GeneralScreenMode;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class StudentApprovalAdapter extends RecyclerView.Adapter<StudentApprovalAdapter.MyViewHolder> {

    /**
     * Holds the row's views, looked up once per inflated row, so each rebind only sets text, icons
     * and listeners; taps that matter are handled by listeners set in onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtApplicationNo, txtAmount, txtCreatedDate, txtStudentName, txtSchoolName, txtAadharNo, txtStudentDOB, txtClassPassed;
        public ImageButton imageButton, imgbtnshowimage, img_showdet;
        public Button selectedImage, btndeviation;
        public LinearLayout relative;
        public EditText txt_remarks;


        public MyViewHolder(View itemView) {
            super(itemView);
            txtApplicationNo = itemView.findViewById(R.id.txtApplicationNo);
            txtAmount = itemView.findViewById(R.id.txtAmount);
            txtCreatedDate = itemView.findViewById(R.id.txtCreatedDate);
            txtStudentName = itemView.findViewById(R.id.txtStudentName);
            txtSchoolName = itemView.findViewById(R.id.txtSchoolName);
            txtAadharNo = itemView.findViewById(R.id.txtAadharNo);
            txtStudentDOB=itemView.findViewById(R.id.txtStudentDOB);
            txtClassPassed=itemView.findViewById(R.id.txtClassPassed);
            selectedImage=itemView.findViewById(R.id.selectedImage);
            btndeviation=itemView.findViewById(R.id.btndeviation);
            imgbtnshowimage=itemView.findViewById(R.id.imgbtnshowimage);
            img_showdet=itemView.findViewById(R.id.img_showdet);
            relative=itemView.findViewById(R.id.relative);
            // The id txtremarks is also used in onBindViewHolder as the tag key under which this
            // field's current TextWatcher is stored.
            txt_remarks= itemView.findViewById(R.id.txtremarks);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                }
            });
        }
    }

    /**
     * Items are changed in place: selection toggles and remark edits write into these objects, so
     * the caller's list sees the changes.
     */
    @NonNull
    private List<StudentApprovalData> approveList;
    /**
     * Receives the action-mode, selection-count and detail-view callbacks.
     */
    @NonNull
    private StudentApprovalActivity myListFragment;

    Context mcontext;

    /**
     * Seeded from the current time and drawn from only in generateRandomColor.
     */
    final Random mRandom = new Random(System.currentTimeMillis());

    // Selection state of each bound row, keyed by adapter position
    HashMap<Integer, Boolean> HashList = new HashMap<>();
    /**
     * Used to tint the row icons and to blink the deviation button.
     */
    GeneralScreenMode generalScreenMode;

    public StudentApprovalAdapter(Context context,  @NonNull StudentApprovalActivity myListFragment,  @NonNull List<StudentApprovalData> approveList) {
        super();

        this.mcontext= context;
        this.approveList = approveList;
        this.myListFragment = myListFragment;
        generalScreenMode=new GeneralScreenMode(context);
        HashList.clear();
    }

    /**
     * Counts the true values in HashList, treating null and false as not selected; e.g. {0:true,
     * 1:false, 3:true} gives 2. Positions enter the map only when bound, so an item whose selected
     * flag is true but which has never been bound is not counted.
     */
    public int getSelectionList()
    {
        int selectionList = 0 ;

        for(Boolean selected : HashList.values())
        {
            if(selected != null && selected)
            {
            selectionList++;
            }
        }
        return selectionList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_approval_list_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Log.e("onBindViewHolder", "refresh");

        final StudentApprovalData approvalData = approveList.get(position);

        holder.txtApplicationNo.setText("APP No :"+approvalData.getV_AppNo());
        holder.txtCreatedDate.setText("APP Date "+approvalData.getV_hdnCrtdDt());
        holder.txtStudentName.setText(approvalData.getV_Name());
        holder.txtStudentDOB.setText(approvalData.getV_DOB());
        holder.txtSchoolName.setText(approvalData.getV_SchoolName());
        holder.txtClassPassed.setText(approvalData.getV_Classpassed()+"th");
        // The holder is recycled, so the watcher added by its previous bind must be removed before
        // setText; otherwise setting this item's remarks would fire the old watcher and write the
        // text into the previously bound item.
        if (holder.txt_remarks.getTag(R.id.txtremarks) instanceof TextWatcher) {
            holder.txt_remarks.removeTextChangedListener((TextWatcher) holder.txt_remarks.getTag(R.id.txtremarks));
        }
        holder.txt_remarks.setText(approvalData.getV_Remarks());
        holder.txtAadharNo.setText(approvalData.getV_AadharNo());
        holder.txtAmount.setText(mcontext.getResources().getString(R.string.Rs)+" "+approvalData.getV_AmountH());

        // The badge shows the first two characters of the application number, which must be at
        // least two characters long or substring throws.
        holder.selectedImage.setText(approvalData.getV_AppNo().substring(0,2));
        holder.imgbtnshowimage.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_check_24dp,R.color.white));
        holder.img_showdet.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_right_navi_24dp,R.color.white));

        // Recolours the badge background drawable in place according to its type.
        this.drawable_for_button(holder.selectedImage.getBackground(),approvalData.getV_AppNo().substring(0,2));

        // The deviation button appears only when the remarks are non-blank after trimming;
        // getV_Remarks must not be null here.
        if(!approvalData.getV_Remarks().trim().toString().equals("") && (approvalData.getV_Remarks().trim().toString().length() > 0))
        {
            holder.btndeviation.setVisibility(View.VISIBLE);
            this.FN_drawable_for_Deviation(holder.btndeviation.getBackground());
            generalScreenMode.FN_BlinkControl(holder.btndeviation);
        }
        else
        {
            holder.btndeviation.setVisibility(View.GONE);
        }


        // The entry is reset and then set again from the item's flag below, so after every bind
        // the map matches the data for this position.
        HashList.put(position, false);

        // Both branches set background and icon visibility explicitly, since a recycled holder
        // keeps whatever the previous item left.
        if (!approvalData.isV_Selected()) {
            HashList.put(position, false);
          holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.transparent));
          holder.selectedImage.setVisibility(View.VISIBLE);
          holder.imgbtnshowimage.setVisibility(View.INVISIBLE);
        }

        if (approvalData.isV_Selected()) {
            HashList.put(position, true);
            holder.relative.setBackgroundColor(mcontext.getApplicationContext().getResources().getColor(R.color.approvalSelect_LightGrey));
            holder.selectedImage.setVisibility(View.INVISIBLE);
            holder.imgbtnshowimage.setVisibility(View.VISIBLE);
        }

        // Remarks are marked required only when empty and the action mode is "R"; e.g. "" with
        // mode R shows the error, while a single space has length 1 and does not.
        if(approvalData.getV_Remarks().toString().length()==0 && approvalData.getV_Actionmode().equals("R") )
        {
            holder.txt_remarks.setError("Please Enter Remarks");
        }
        else
        {
            holder.txt_remarks.setError(null);
        }

        // The badge only selects, and it is hidden once selected. The first selection, when the
        // count becomes 1, starts action mode; later ones only update the label, e.g. a third
        // selected row sends "Selected 3".
        holder.selectedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (!approvalData.isV_Selected()) {
                    approvalData.setV_Selected(true);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(R.color.approvalSelect_LightGrey));
                    holder.selectedImage.setVisibility(View.INVISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.VISIBLE);

                    HashList.put(position, true);
                    if (getSelectionList() == 1) {
                        myListFragment.goToActionMode(true, getSelectionList());
                    } else {
                        myListFragment.onUpdateSelectCount("Selected " + String.valueOf(getSelectionList()));
                    }
                }
            }
        });

        // The check icon only deselects; when the count drops to 0 the activity leaves action
        // mode, otherwise the label shows the remaining count.
        holder.imgbtnshowimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (approvalData.isV_Selected()) {
                    approvalData.setV_Selected(false);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(android.R.color.transparent));
                    holder.selectedImage.setVisibility(View.VISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.INVISIBLE);

                    HashList.put(position, false);
                    if (getSelectionList() == 0) {
                        myListFragment.goToActionMode(false, getSelectionList());
                    } else {
                        myListFragment.onUpdateSelectCount("Selected " + String.valueOf(getSelectionList()));
                    }
                }
            }
        });

        // A long press toggles selection with the same bookkeeping as the two taps; returning true
        // consumes it so the plain click on relative, which opens the detail view, does not also
        // run.
        holder.relative.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                if (approvalData.isV_Selected()) {
                    approvalData.setV_Selected(false);
                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(android.R.color.transparent));
                    holder.selectedImage.setVisibility(View.VISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.INVISIBLE);
                    HashList.put(position, false);

                    if (getSelectionList() == 0) {
                        myListFragment.goToActionMode(false, getSelectionList());
                    } else {
                        myListFragment.onUpdateSelectCount("Selected " + String.valueOf(getSelectionList()));
                    }

                } else if (!approvalData.isV_Selected()) {
                    approvalData.setV_Selected(true);

                    holder.relative.setBackgroundColor(v.getContext().getResources().getColor(R.color.approvalSelect_LightGrey));
                    holder.selectedImage.setVisibility(View.INVISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.VISIBLE);

                    HashList.put(position, true);
                    if (getSelectionList() == 1) {
                        myListFragment.goToActionMode(true, getSelectionList());
                    } else {
                        myListFragment.onUpdateSelectCount("Selected " + String.valueOf(getSelectionList()));
                    }
                }
                return true;
            }
        });

        final TextWatcher remarksWatcher = new TextWatcher(){
            public void afterTextChanged(Editable s)
            {
                approvalData.setV_Remarks(holder.txt_remarks.getText().toString());
                holder.txt_remarks.setError(null);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            public void onTextChanged(CharSequence s, int start, int before, int count){}
        };
        // Added only after setText and setError above, so binding does not trigger it; the first
        // edit then stores the text and clears the required error. It is tagged so the next bind
        // can remove it.
        holder.txt_remarks.addTextChangedListener(remarksWatcher);
        holder.txt_remarks.setTag(R.id.txtremarks, remarksWatcher);

        // The arrow and a plain tap on the row both call CallDetails with the position captured at
        // this bind, differing only in the mode strings passed.
        holder.img_showdet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListFragment.CallDetails("EXPENSESDET", position, "STUD");
            }
        });

        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myListFragment.CallDetails("VIEW", position, "");
            }
        });
    }

    /**
     * Returns an opaque colour with red in 100..254, green in 8..162 and blue in 1..155, drawn
     * from a fresh Random; e.g. draws of 0, 0, 0 give rgb(100, 8, 1).
     */
    public int generateRandomColor() {

        Color.red(-1);
        Color.green(-1);
        Color.blue(-1);
        int red = mRandom.nextInt(256);
        int green = mRandom.nextInt(256);
        int blue = mRandom.nextInt(256);
        Random random = new Random();
        int rRandomColor = 100 + random.nextInt(155);
        int gRandomColor = 8 + random.nextInt(155);
        int bRandomColor = 1 + random.nextInt(155);

        return Color.rgb(rRandomColor, gRandomColor, bRandomColor);
    }

    @Override
    public int getItemCount() {

        return approveList.size();

    }
    /**
     * Paints the given background in place by drawable type: shape and gradient backgrounds turn
     * dark orange, and the gradient also gets a 3-pixel stroke of the same colour. A plain colour
     * background turns dark red, and any other type is left unchanged.
     */
    public void drawable_for_button(Drawable background, String orange) {

        if (background instanceof ShapeDrawable) {

            ((ShapeDrawable) background).getPaint().setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));

        } else if (background instanceof GradientDrawable) {


            int color = mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark);

            ((GradientDrawable)background).setColor(color );
            ((GradientDrawable)background).setStroke(3, color);

        } else if (background instanceof ColorDrawable) {

            ((ColorDrawable) background).setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }
    }
    /**
     * Works like drawable_for_button, except that a gradient background takes the app's red colour
     * for both fill and 3-pixel stroke.
     */
    public void FN_drawable_for_Deviation(Drawable background) {

        if (background instanceof ShapeDrawable) {

            ((ShapeDrawable) background).getPaint().setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));

        } else if (background instanceof GradientDrawable) {


            int color = mcontext.getApplicationContext().getResources().getColor(R.color.red);

            ((GradientDrawable)background).setColor(color);
            ((GradientDrawable)background).setStroke(3, color);

        } else if (background instanceof ColorDrawable) {

            ((ColorDrawable) background).setColor(mcontext.getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
        }
    }

}
